/*
 * Shows a full-screen, translucent dialog with a role image taken from a call-success event.
 * Tapping the background closes it. Every dismissal, by tap or by cancel, passes through the
 * overridden dismiss, which notifies the callback registered with setSelectedCallback.
 */
package com.calnonor.app.ui.planbfetters.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.unity.im.thirdpush.event.PlanAB_Call_Success_Event;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Call_success extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final PlanAB_Call_Success_Event event;


    private RelativeLayout rl_dialog_bg;
    private AppCompatImageView img_role;

    public Dialog_Call_success(Context context, PlanAB_Call_Success_Event event) {
        super(context, R.style.dialog_Translucent_NoBackground);
        mCtx = context;
        this.event=event;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_call_success, null);
        setContentView(view);
        Window window = getWindow();
        // The window is centred and its dim amount is 0, so the screen behind is not darkened.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        windowParams.height = dm.heightPixels;
        windowParams.width = dm.widthPixels;
        window.setDimAmount(0);
        setCancelable(true);


    }

    @Override
    protected void initView() {
        rl_dialog_bg=findViewById(R.id.rl_dialog_bg);
        img_role=findViewById(R.id.img_role);
        // With no event, the image keeps whatever the layout provides. A blank URL shows the empty
        // placeholder directly. Glide also falls back to that placeholder while loading and on
        // error.
        if(event!=null){
            if(StringUtil.isNotBlank(event.getRoleImgurl())){
                Glide.with(mCtx).load(event.getRoleImgurl()).placeholder(R.drawable.item_empty_radius_6dp).error( R.drawable.item_empty_radius_6dp).into(img_role);
            }else{
                img_role.setImageResource(R.drawable.item_empty_radius_6dp);
            }
        }
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        rl_dialog_bg.setOnClickListener(this);
    }

    /**
     * Only the background view is registered with this listener, so dismissing is the only action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_dialog_bg:
                dismiss();
                break;
        }
    }


    public interface OnSelectCompletedCallback {
        void onCompleted(Object data , long price);

        void onDismiss();
    }

    private OnSelectCompletedCallback callback;

    /**
     * Calls super first so the dialog is already closed when onDismiss runs; a null callback is
     * skipped.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(callback != null){
            callback.onDismiss();
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_Call_success setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
}
