/*
 * Confirmation dialog for one-click AI dubbing that fetches the cost and the user's power when its
 * data is initialised and then adapts its texts and confirm button. The GET request carries the
 * avatar event id of the given entity; on success the parsed OneClick_Dubbing is kept in
 * mOneClick_Dubbing, which the confirm tap later reads to choose a listener method. With enough
 * power confirm passes the fetched data to onItemSelected; when short it passes the current power
 * to onItemSelectedPlay. Every confirm or cancel tap dismisses, and before any response arrives
 * confirm just closes.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.OneClick_Dubbing;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindDialogDubCost;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_OneClick_Dubbing extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private AppCompatTextView dialog_tv_content, dialog_tv_content1,dialog_tv_content2;
    private AppCompatTextView tv_dialog_scene_physicalNumber;

    private AppCompatImageView img_dialog_cancel, img_dialog_define;

    private final EntityList entityList;
    private final Context mCtx;
    private final OnItemSelectedListener selectedListener;

    public interface OnItemSelectedListener {
        /**
         * Called on confirm when power covers the cost, and on failure code 10014 with whatever
         * mOneClick_Dubbing then holds.
         */
        boolean onItemSelected(OneClick_Dubbing oneClickDrawing);
        /**
         * Called on confirm with the current power when it is below the cost; return values of
         * both methods are ignored.
         */
        boolean onItemSelectedPlay(int power);
    }

    public Dialog_OneClick_Dubbing(Context context, EntityList entityList, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.entityList = entityList;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_one_click_dubbing, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // 90% of the screen width, truncated: 1080 px gives 972.
        params.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * .9);
        params.dimAmount = .3f;
        dialogWindow.setAttributes(params);
        // Back press or outside tap closes it without any listener call.
        setCancelable(true);

    }

    @Override
    protected void initView() {

        tv_dialog_scene_physicalNumber = (AppCompatTextView) findViewById(R.id.tv_dialog_scene_physicalNumber);

        img_dialog_cancel = (AppCompatImageView) findViewById(R.id.img_dialog_cancel);
        img_dialog_define = (AppCompatImageView) findViewById(R.id.img_dialog_define);
        dialog_tv_content = (AppCompatTextView) findViewById(R.id.dialog_tv_content);
        dialog_tv_content1 = (AppCompatTextView) findViewById(R.id.dialog_tv_content1);
        dialog_tv_content2 = (AppCompatTextView) findViewById(R.id.dialog_tv_content2);
    }

    @Override
    protected void initData() {
        // The request is sent each time initData runs; texts stay at their layout defaults until
        // it answers.
        networkSelectDrawStyleList();
    }

    @Override
    protected void initListener() {
        img_dialog_cancel.setOnClickListener(this);
        img_dialog_define.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dialog_cancel: // 取消
                dismiss();
                break;

            case R.id.img_dialog_define: // 确定
                // Example: costPower 5 and power 3 calls onItemSelectedPlay(3); power 8 calls
                // onItemSelected. A costPower of 0 or less, or no response yet, calls neither.
                if (mOneClick_Dubbing != null){
                    if (mOneClick_Dubbing.getCostPower() > 0) {
                        if (mOneClick_Dubbing.getPower() < mOneClick_Dubbing.getCostPower()) {
                            if (selectedListener != null){
                                selectedListener.onItemSelectedPlay(mOneClick_Dubbing.getPower());
                            }
                        } else {
                            if (selectedListener != null){
                                selectedListener.onItemSelected(mOneClick_Dubbing);
                            }
                        }
                    }
                }
                // Reached on every confirm tap, whichever branch ran.
                dismiss();
                break;
        }
    }

    /**
     * Set only by a successful response; null until then, so confirm tapped early only dismisses.
     */
    private OneClick_Dubbing mOneClick_Dubbing;

    // 配音
    private void networkSelectDrawStyleList() {
        Network_FindDialogDubCost network_findDialogDubCost = new Network_FindDialogDubCost();
        // With a null entity the request is sent without an avatar event id.
        if (entityList != null){
            network_findDialogDubCost.setAvatarEventId(entityList.getAvatarEventEntityId());
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, network_findDialogDubCost, OneClick_Dubbing.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {
                    }

                    @Override
                    public void onSuccess(Response_JsonModel result, Object bean, String responseRawJsonBody) {
                        mOneClick_Dubbing = (OneClick_Dubbing) bean;
                        if (mOneClick_Dubbing != null){
                            if (mOneClick_Dubbing.getCostPower() > 0){
                                dialog_tv_content.setText("本次AI配音共消耗" + mOneClick_Dubbing.getCostPower() + "点电量");
                                dialog_tv_content1.setText("是否启动一键AI配音？");
                                dialog_tv_content2.setVisibility(View.GONE);

                                // Power below cost greys the button but leaves it enabled, so
                                // confirm still fires and goes to onItemSelectedPlay.
                                if (mOneClick_Dubbing.getPower() < mOneClick_Dubbing.getCostPower()){//电量不足
                                    ColorMatrix cm = new ColorMatrix();
                                    cm.setSaturation(0);//饱和度 0 为灰色
                                    ColorMatrixColorFilter colorFilter =new ColorMatrixColorFilter(cm);
                                    img_dialog_define.setColorFilter(colorFilter);
                                    img_dialog_define.setEnabled(true);
                                }
                            }else {
                                // Zero or negative cost shifts the texts down one line, putting
                                // the server message on top, the cost line second and the prompt
                                // third.
                                dialog_tv_content2.setVisibility(View.VISIBLE);
                                dialog_tv_content2.setText("是否启动一键AI配音？");
                                dialog_tv_content1.setText("本次AI配音共消耗" + mOneClick_Dubbing.getCostPower() + "点电量");
                                dialog_tv_content.setText(mOneClick_Dubbing.getMsg());
                                //设置颜色
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);//饱和度 0 为灰色
                                ColorMatrixColorFilter colorFilter =new ColorMatrixColorFilter(cm);
                                img_dialog_define.setColorFilter(colorFilter);
                                // Disabled views do not fire click listeners, so confirm cannot be
                                // tapped in this case.
                                img_dialog_define.setEnabled(false);
                            }
                            // Cost over power, e.g. costPower 5 and power 3 give "5/3".
                            tv_dialog_scene_physicalNumber.setText(mOneClick_Dubbing.getCostPower() + "/" + mOneClick_Dubbing.getPower());
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel result, Object bean, String responseRawJsonBody) {
                        // Only this code is acted on; timeouts and other failures leave the dialog
                        // open with its default texts. Here mOneClick_Dubbing is passed as it
                        // stands, which is null unless an earlier success set it.
                        if (result.getCode().equals("10014")) {
                            if (selectedListener != null) {
                                selectedListener.onItemSelected(mOneClick_Dubbing);
                            }
                            dismiss();
                        }
                    }

                }, true, true, true);
    }
}
