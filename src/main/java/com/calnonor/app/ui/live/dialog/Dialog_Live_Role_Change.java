/*
 * Shows a bottom dialog listing live person entries so the user can pick one, then hands the
 * chosen entry to a callback on confirm. The constructor copies the given entries into its own
 * list and preselects the first one. initView creates the adapter that initData fills and
 * initListener hooks up, so both rely on initView having run first. The list, the selected bean
 * and the focus flags on the beans are shared by the item listener, which moves the highlight, and
 * onClick, which reports the selection.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.LivePersonModelListBean;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Selectd_LiveRoom_ChangeList_Room;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:账号切换
 */
public class Dialog_Live_Role_Change extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Holds the same bean objects as the caller's list, so focus flags set here also show on the
     * caller's beans.
     */
    private List<LivePersonModelListBean> livePersonModelListBeanArrayList = new ArrayList<>();
    /**
     * Current selection sent on confirm; stays null when the dialog is built with an empty or null
     * list.
     */
    private LivePersonModelListBean livePersonModelListBean = null;
    private OnSelectCompletedCallback callback;
    private RecyclerView rv_live_ChangeList;
    private AppCompatImageView img_dialog_go_back;
    private Adapter_Selectd_LiveRoom_ChangeList_Room adapterSelectdLiveRoomChangeListRoom;
    private AppCompatTextView tv_dialog_Yes_Click;


    /**
     * 说明：构造函数
     */
    public Dialog_Live_Role_Change(Context context, List<LivePersonModelListBean> personModelList) {
        super(context, R.style.dialog_Translucent);
        if (livePersonModelListBeanArrayList == null) {
            livePersonModelListBeanArrayList = new ArrayList<>();
        } else {
            livePersonModelListBeanArrayList.clear();
        }
        // A null or empty input leaves the list empty, so nothing is preselected and confirm
        // reports null.
        if (personModelList != null && personModelList.size() > 0) {
            livePersonModelListBeanArrayList.addAll(personModelList);
        }
        if (livePersonModelListBeanArrayList != null && livePersonModelListBeanArrayList.size() > 0) {
            // Defaults the selection to the first entry, matching the highlight initData puts on
            // entry 0.
            livePersonModelListBean = livePersonModelListBeanArrayList.get(0);
        }
        this.mCtx = context;
    }


    /**
     * 作用:设置Dialog布局
     */
    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_role_change, null));
        Window window = this.getWindow();
        //设置显示位置
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Uses the full screen width, with the dialog pinned to the bottom edge.
        lp.width = (int) (d.widthPixels * 1.0);      //设置宽度
        window.setAttributes(lp);
        // Back key and taps outside do nothing, so only the back icon or the confirm button closes
        // the dialog.
        this.setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    /**
     * 作用:加载布局View
     */
    @Override
    protected void initView() {
        img_dialog_go_back = findViewById(R.id.img_dialog_go_back);
        tv_dialog_Yes_Click = findViewById(R.id.tv_dialog_Yes_Click);
        rv_live_ChangeList = findViewById(R.id.rv_live_ChangeList);
        adapterSelectdLiveRoomChangeListRoom = new Adapter_Selectd_LiveRoom_ChangeList_Room(mCtx);
        rv_live_ChangeList.setAdapter(adapterSelectdLiveRoomChangeListRoom);
    }


    /**
     * 作用:初始化数据
     */
    @Override
    protected void initData() {
        if (livePersonModelListBeanArrayList != null && livePersonModelListBeanArrayList.size() > 0) {
            // Highlights the first row so the display agrees with the selection chosen in the
            // constructor.
            livePersonModelListBeanArrayList.get(0).setOnFocus(true);
        }
        adapterSelectdLiveRoomChangeListRoom.setData(livePersonModelListBeanArrayList);
    }


    /**
     * 作用:显示监听
     */
    @Override
    protected void initListener() {
        img_dialog_go_back.setOnClickListener(this);
        tv_dialog_Yes_Click.setOnClickListener(this);
        adapterSelectdLiveRoomChangeListRoom.setSelectedListener(new Adapter_Selectd_LiveRoom_ChangeList_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int Position, int evenType, Object object, boolean hasFocus) {
                // Assumes Position indexes this same list, since it is used below to pick which
                // bean gets the focus flag.
                livePersonModelListBean = (LivePersonModelListBean) object;
                if (livePersonModelListBean != null && livePersonModelListBeanArrayList != null) {
                    // Clears every flag before setting one, so exactly one row stays highlighted
                    // when the list is not empty.
                    for (int i = 0; i < livePersonModelListBeanArrayList.size(); i++) {
                        livePersonModelListBeanArrayList.get(i).setOnFocus(false);
                    }
                    livePersonModelListBeanArrayList.get(Position).setOnFocus(true);
                }
                // Redraws every row so both the old and the new highlight update.
                adapterSelectdLiveRoomChangeListRoom.notifyDataSetChanged();
                return false;
            }
        });
    }


    /**
     * 作用:显示Dialog点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_dialog_go_back) {
            this.dismiss();
        } else if (id == R.id.tv_dialog_Yes_Click) {
            if (callback != null) {
                // Reports the current selection, which may be null for an empty list, then closes
                // whether or not a callback is set.
                callback.onCompleted(livePersonModelListBean);
            }
            this.dismiss();
        }
    }


    /**
     * 作用:设置回调
     */
    public Dialog_Live_Role_Change setSelectedCallback(OnSelectCompletedCallback callback) {
        // Returns this so the dialog can be built, given a callback and shown in one chained
        // expression.
        this.callback = callback;
        return this;
    }

    /**
     * 类作用描述: 回调
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(Object object);
    }
}
