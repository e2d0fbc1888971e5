/*
 * Centered dialog listing the next chapters of an event, where tapping one hands it to the
 * listener given to the constructor and closes the dialog. The constructor copies the list,
 * initView attaches an Adapter_Chapter to the RecyclerView, initData passes the copy to the
 * adapter when it is not empty, and initListener forwards the adapter's item selection to the
 * listener.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.EventNext;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Chapter;

import java.util.ArrayList;
import java.util.List;

public class Dialog_EventNextChapterList extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private Context mCtx;
    private RecyclerView dialog_rec_chapterLit;
    private Adapter_Chapter adapterChapter;
    private List<EventNext> eventNextList;

    /**
     * constructor
     *
     * @param context
     * @param list
     * @param finished
     */
    public Dialog_EventNextChapterList(Context context, List<EventNext> list, OnItemSelectedListener finished) {
        super(context, R.style.dialogNormalDark);
        // The caller's list is copied into a fresh ArrayList, so later changes to the caller's
        // list do not alter the dialog's rows; a null list leaves the copy empty.
        eventNextList = new ArrayList<>();
        if (eventNextList == null) {
            eventNextList = new ArrayList<>();
        } else {
            eventNextList.clear();
        }
        if (null != list) {
            eventNextList.addAll(list);
        }
        mCtx = context;
        selectedListener = finished;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_event_next_chapter_list, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//设置 位置 底/中/顶部
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width is 90% and height 60% of the screen, for example 972 by 1404 px on a 1080 by 2340
        // screen; the int cast drops any fraction.
        lp.width = (int) (dm.widthPixels * 0.90);
        lp.height = (int) (dm.heightPixels * 0.60);

        //调节灰色背景透明度[0-1]
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_rec_chapterLit = findViewById(R.id.dialog_rec_chapterLit);

        adapterChapter = new Adapter_Chapter(mCtx);
        dialog_rec_chapterLit.setAdapter(adapterChapter);
    }

    @Override
    protected void initData() {
        // An empty list is not passed to the adapter at all.
        if (null != eventNextList && eventNextList.size() > 0) {
            adapterChapter.setData(eventNextList);
        }
    }

    @Override
    protected void initListener() {
        adapterChapter.setSelectedListener(new Adapter_Chapter.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object o) {
                // A null item leaves the dialog open and notifies no one; the listener's boolean
                // result is not used here.
                EventNext chapterBean = (EventNext) o;
                if (chapterBean != null) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(chapterBean);
                    }
                    dismiss();
                }

                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
    }

    private OnItemSelectedListener selectedListener;

    public interface OnItemSelectedListener {

        boolean onItemSelected(EventNext item);
    }
}
