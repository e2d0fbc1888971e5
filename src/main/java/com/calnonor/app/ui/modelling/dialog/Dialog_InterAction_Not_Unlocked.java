/*
 * Offers two ways to unlock something and shows how many of each resource the user holds. initData
 * starts a GET request whose success handler stores the returned entity in unlockd and writes the
 * diamond and card counts into two labels. Each of the two buttons passes its type code and that
 * entity to the optional listener, then dismisses. The request is asynchronous, so a tap before it
 * succeeds, or after it failed or timed out, hands the listener a null entity.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUnlockPoseNum;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_InterAction_Not_Unlocked extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private Context                   mCtx;
    private AppCompatTextView         dialog_tv_consumption_card, dialog_tv_number_blue, dialog_tv_use_yellow,dialog_tv_use_blue;
    /**
     * This stays null until a successful response arrives; only the success callback assigns it.
     */
    private Entity_Unlockd unlockd;
    private OnItemSelectedListener selectedListener;
    public Dialog_InterAction_Not_Unlocked(Context context,OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx=context;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void initData() {
        //网络请求
        network_findUnlockPoseNum();
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_interaction_not_unlocked, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width is 90% of the screen, so 1080 px becomes 972 px. The dim amount of 0.3 is lighter
        // than the 0.8 used by the friends dialog.
        wl.width = (int) (dm.widthPixels * 0.9);
        wl.dimAmount = 0.3f;
        window.setAttributes(wl);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_consumption_card =findViewById(R.id.dialog_tv_consumption_card);
        dialog_tv_number_blue =findViewById(R.id.dialog_tv_number_blue);
        dialog_tv_use_yellow =findViewById(R.id.dialog_tv_use_yellow);
        dialog_tv_use_blue =findViewById(R.id.dialog_tv_use_blue);

        // setFlags replaces every paint flag with the fake-bold flag alone, which is why
        // anti-aliasing is turned back on afterwards. Swapping these two lines would leave the
        // text without anti-aliasing.
        dialog_tv_use_yellow.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        dialog_tv_use_yellow.getPaint().setAntiAlias(true);
        dialog_tv_use_yellow.getPaint().setFakeBoldText(true);

        dialog_tv_use_blue.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        dialog_tv_use_blue.getPaint().setAntiAlias(true);
        dialog_tv_use_blue.getPaint().setFakeBoldText(true);

    }

    @Override
    protected void initListener() {
        dialog_tv_use_yellow.setOnClickListener(this);
        dialog_tv_use_blue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_tv_use_yellow:
                // Type 1 identifies the yellow button and type 2 the blue one. The listener's
                // boolean result is not used.
                if(selectedListener!=null)selectedListener.onItemSelected(1,unlockd);
                dismiss();
                break;
            case R.id.dialog_tv_use_blue:
                if(selectedListener!=null)selectedListener.onItemSelected(2,unlockd);
                dismiss();
                break;

        }
    }

    //查询功能
    private void network_findUnlockPoseNum() {
        // The request object is sent as built, with no fields set here.
        Network_FindUnlockPoseNum requestData = new Network_FindUnlockPoseNum();
        RequestManager.getInstance().requestComDataByGet(mCtx, requestData, Entity_Unlockd.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseData, Object responseSupport, String data) {
                // The entity is read only when both the response and its data are present.
                // Otherwise the labels keep their layout text.
                if (responseData != null && responseData.getData()!= null) {
                     unlockd = (Entity_Unlockd) responseSupport;
                    if (unlockd != null) {
                        dialog_tv_number_blue.setText("当前有"+unlockd.getDiamondNum()+"个蓝钻");
                        dialog_tv_consumption_card.setText("当前有"+unlockd.getUnlockPropNum()+"张姿势卡");
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseData, Object responseSupport, String data) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    public interface OnItemSelectedListener{
        boolean onItemSelected(int type,Entity_Unlockd unlockd);
    }
}
