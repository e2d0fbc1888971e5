/*
 * Shows a role picker as a bottom sheet-style dialog that fills the screen width and 40% of its
 * height, listing seven fixed role labels through Adapter_Dialog_Event_RoleSelect. The Base_Dialog
 * hooks build the window, find the views and create the adapter, fill the data, then wire the two
 * buttons. initData uses the adapter created in initView, so initView must run before it. Both
 * buttons only dismiss the dialog.
 */
package com.calnonor.app.ui.worldevent.dialog;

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
import com.calnonor.app.datamodel.Entity_PreEvent;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.worldevent.adapter.Adapter_Dialog_Event_RoleSelect;

import java.util.ArrayList;
import java.util.List;

public class Dialog_SelectRole extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private OnItemCloseListener Listener;
    private List<String> list = new ArrayList<>();

    private AppCompatTextView event_edit_role_select_determine;
    private AppCompatImageView event_edit_role_select_Close;
    private RecyclerView dialog_rec_role_selectList;

    private Adapter_Dialog_Event_RoleSelect adapterDialogEventRoleSelect;


    /**
     * The listener passed in here can be replaced later through setVideoListener.
     */
    public Dialog_SelectRole(Context context, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // A window feature must be requested before setContentView adds content, otherwise Android
        // throws, so this line has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_select_role, null);
        //*********************重点（设置满宽）************************************
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // On a 1080 × 2340 display, this gives a width of 1080 and a height of (int)(2340 × 0.4) =
        // 936 pixels; the cast truncates any fraction. Setting the attributes after setContentView
        // makes this size apply to the window that is shown.
        lp.width = (int) (dm.widthPixels * 1.0); // 宽度
        lp.height = (int) (dm.heightPixels * 0.4); // 高度
        dialogWindow.setAttributes(lp);
        //*******************************************************************
        setCancelable(true);
    }


    @Override
    protected void initView() {
        event_edit_role_select_determine = findViewById(R.id.event_edit_role_select_determine);
        event_edit_role_select_Close = findViewById(R.id.event_edit_role_select_Close);
        dialog_rec_role_selectList = findViewById(R.id.dialog_rec_role_selectList);

        adapterDialogEventRoleSelect = new Adapter_Dialog_Event_RoleSelect(mCtx);
        dialog_rec_role_selectList.setAdapter(adapterDialogEventRoleSelect);
    }

    @Override
    protected void initData() {
        // The list is cleared before refilling, so running initData again does not add duplicate
        // labels.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        list.add("角色一");
        list.add("角色二");
        list.add("角色三");
        list.add("角色四");
        list.add("角色五");
        list.add("角色六");
        list.add("角色七");

        // The adapter copies these seven labels, and the first one is shown highlighted.
        adapterDialogEventRoleSelect.setData(list);
    }

    @Override
    protected void initListener() {
        event_edit_role_select_determine.setOnClickListener(this);
        event_edit_role_select_Close.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The close and confirm ids are handled the same way; each simply dismisses the dialog.
        switch (v.getId()) {
            case R.id.event_edit_role_select_Close:
                dismiss();
                break;
            case R.id.event_edit_role_select_determine:
                dismiss();
                break;
        }

    }

    /**
     * This replaces the listener given to the constructor; only one listener is held at a time.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnItemCloseListener {
        void selectAction(Entity_PreEvent preEvent);

        void disMiss();
    }

}
