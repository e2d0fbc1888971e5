/*
 * Bottom sheet listing the twelve zodiac signs vertically and reporting the tapped sign to a
 * listener. initView sets up the adapter with a centering layout manager, and initData fills in
 * the names in traditional order from Aries to Pisces. initListener wires the adapter's item
 * callback, which reports a non-blank sign and then closes the dialog. The close button only
 * dismisses.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_VirtualDubService;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Constellation;
import com.calnonor.app.ui.modelling.view.CenterScrollLayoutManager;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  星座选择
 */
public class Dialog_Constellation extends Base_Dialog implements View.OnClickListener {

    /**
     * Cleared and refilled on each initData call, so repeated calls don't duplicate the twelve
     * entries.
     */
    private List<String> list = new ArrayList<>();

    private RecyclerView dialog_rec_event_Screen_scene;

    private AppCompatTextView event_screen_Confirm;
    private AppCompatTextView event_screen_Close;

    private Adapter_Dialog_Constellation adapterDialogEventPreEvent;

    private final int pageNum = 1;
    private CenterScrollLayoutManager scrollLayoutManager;

    private final Context mCtx;
    private Entity_AddRole addRole;
    private final String constellation;
    private Entity_VirtualDubService word_place;

    /**
     * selectAction receives the sign's text exactly as it is listed.
     */
    public interface OnItemCloseListener {
        void disMiss();
        void selectAction(String scene);
    }

    private OnItemCloseListener Listener;

    /**
     * The listener can be replaced later through setVideoListener.
     */
    public Dialog_Constellation(Context context, String constellation, OnItemCloseListener listener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.addRole = addRole;
        this.constellation = constellation;
        Listener = listener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_virtua_dub_screen, null));
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // Full width and 40% of the screen height, anchored at the bottom, e.g. 936 pixels on a
        // 2340-pixel-high display.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度设置为屏幕的1.0
        lp.height = (int) (d.heightPixels * 0.4); // 高度设置为屏幕的0.4
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {

        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);

        event_screen_Confirm = findViewById(R.id.event_screen_Confirm);
        event_screen_Close = findViewById(R.id.event_screen_Close);
        adapterDialogEventPreEvent = new Adapter_Dialog_Constellation(mCtx);
        scrollLayoutManager=new CenterScrollLayoutManager(mCtx, RecyclerView.VERTICAL,false);
        dialog_rec_event_Screen_scene.setLayoutManager(scrollLayoutManager);

        dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventPreEvent);
    }

    @Override
    protected void initData() {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        list.add("白羊座");
        list.add("金牛座");
        list.add("双子座");
        list.add("巨蟹座");
        list.add("狮子座");
        list.add("处女座");
        list.add("天秤座");
        list.add("天蝎座");
        list.add("射手座");
        list.add("摩羯座");
        list.add("水瓶座");
        list.add("双鱼座");



        initJoinData();


    }

    /**
     * 将星座列表设置到适配器
     */
    private void initJoinData() {
        adapterDialogEventPreEvent.setData(list);
    }

    @Override
    protected void initListener() {
        event_screen_Confirm.setOnClickListener(this);
        event_screen_Close.setOnClickListener(this);

        // Selection happens here with no confirm step: the item's data is cast to String, and a
        // blank value is ignored without closing.
        adapterDialogEventPreEvent.setSelectedListener(new Adapter_Dialog_Constellation.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data, boolean focus) {
                String constellation1 = (String) data;
                if (StringUtil.isNotBlank(constellation1)){
                    if (Listener != null) {
                        Listener.selectAction(constellation1);
                    }
                    dismiss();
                }
                // Returns false in every case, whether or not a sign was reported.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the close button has an action; any other view id falls to default and is ignored.
        switch (v.getId()) {
            case R.id.event_screen_Close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setVideoListener(OnItemCloseListener listener) {
        Listener = listener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }




}
