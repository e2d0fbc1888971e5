/*
 * Shows a centred, non-cancelable notice that stamina is insufficient, and fills in how many
 * stamina potions remain, fetched for the role in the given Entity_AddRole. initData starts the
 * query, and its success callback writes the count into the text view that initView looked up. The
 * cancel image closes the dialog; the confirm image only notifies the listener and leaves closing
 * to it.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindHpNum;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * 体力不足弹窗
 */
public class Dialog_Modelling_PowerInsufficient extends Base_Dialog implements View.OnClickListener{

    private AppCompatImageView dialog_img_cancel,dialog_img_confirm;
    private AppCompatTextView dialog_tv_power_number;


    private final Context mCtx;
    private final Entity_AddRole addRole;

    public interface OnFunctionListener {
        void disMiss();
    }

    private OnFunctionListener functionListener = null;

    public Dialog_Modelling_PowerInsufficient(Context context, Entity_AddRole addRole, OnFunctionListener onFunctionListener) {
        super(context, R.style.dialog_Translucent);
        this.addRole = addRole;
        mCtx = context;
        functionListener = onFunctionListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_power_insufficient, null);
        setContentView(view);
        // A transparent background, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // The width is 80% of the screen, for example 864 pixels on a 1080-pixel-wide display; the
        // height stays as the window's attributes already had it.
        double params = 0.8;
        lp.width = (int) (metrics.widthPixels * params);
        dialogWindow.setAttributes(lp);

        // Neither the back key nor an outside tap closes it, so it closes only through code such
        // as the cancel handler or the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        dialog_img_cancel =  (AppCompatImageView) findViewById(R.id.dialog_img_cancel);
        dialog_img_confirm =  (AppCompatImageView) findViewById(R.id.dialog_img_confirm);
        dialog_tv_power_number =  (AppCompatTextView) findViewById(R.id.dialog_tv_power_number);
    }

    @Override
    protected void initData() {
        network_modellingFindHpNum();
    }


    @Override
    protected void initListener() {
        dialog_img_cancel.setOnClickListener(this);
        dialog_img_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*取消*/
            case R.id.dialog_img_cancel:
                dismiss();
                break;
            /*确定*/
            case R.id.dialog_img_confirm:
                if (functionListener != null) {
                    // The dialog stays open here; closing it is left to the listener.
                    functionListener.disMiss();
                }
                break;
        }
    }

    /**
     * 查询体力药剩余数量
     */
    private void network_modellingFindHpNum() {
        Network_ModellingFindHpNum bean = new Network_ModellingFindHpNum();
        // Without a role, the request goes out with no role id set.
        if(addRole!=null){
            bean.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, bean, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Writes the raw data field of the response into the sentence, so 3 gives
                // 当前体力药剩余3瓶; on failure or timeout the text keeps the layout's value.
                dialog_tv_power_number.setText("当前体力药剩余" + responseJsonModel.getData() + "瓶");
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
