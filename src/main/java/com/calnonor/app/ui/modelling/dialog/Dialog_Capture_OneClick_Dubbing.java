/*
 * A centered confirmation dialog for one-click AI dubbing that fetches the cost for the current
 * selfie before the user confirms. initData sends a GET through RequestManager, and onSuccess
 * stores the OneClick_Dubbing result and fills the texts and the cost/power counter. The confirm
 * icon is grayed when the cost is not positive or power is short. On confirm, power is compared
 * with cost, and either onItemSelectedPlay or onItemSelected is called on the listener before the
 * dialog dismisses. A request failure with code "10014" also calls onItemSelected and dismisses.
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
import com.calnonor.app.datamodel.AvatarSelfieResponse;
import com.calnonor.app.datamodel.OneClick_Dubbing;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindSelfieDubCost;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Capture_OneClick_Dubbing extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final OnItemSelectedListener selectedListener;
    private final Context mCtx;
    private final AvatarSelfieResponse avatarSelfieResponse;
    /**
     * Null until the request succeeds; onClick and onFailure both read it.
     */
    private OneClick_Dubbing oneClick_dubbing;

    private AppCompatTextView tv_dialog_scene_physicalNumber;
    private AppCompatImageView img_dialog_cancel;
    private AppCompatImageView img_dialog_define;
    private AppCompatTextView dialog_tv_content;
    private AppCompatTextView dialog_tv_content1;
    private AppCompatTextView dialog_tv_content2;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public Dialog_Capture_OneClick_Dubbing(Context context,
                                           AvatarSelfieResponse avatarSelfieResponse,
                                           OnItemSelectedListener listener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        this.avatarSelfieResponse = avatarSelfieResponse;
        selectedListener = listener;
    }

    /**
     * xml文件
     */
    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_one_click_dubbing, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Ninety percent of screen width, e.g. a 1080 px display gives 972 px; dimAmount 0.3
        // lightly darkens what is behind.
        lp.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.90);
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);
        setCancelable(true);
    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        tv_dialog_scene_physicalNumber = findViewById(R.id.tv_dialog_scene_physicalNumber);
        img_dialog_cancel = findViewById(R.id.img_dialog_cancel);
        img_dialog_define = findViewById(R.id.img_dialog_define);
        dialog_tv_content = findViewById(R.id.dialog_tv_content);
        dialog_tv_content1 = findViewById(R.id.dialog_tv_content1);
        dialog_tv_content2 = findViewById(R.id.dialog_tv_content2);
    }

    /**
     * 网络请求获取数据
     */
    @Override
    protected void initData() {
        // The request is asynchronous, so the texts and counter stay at their layout values until
        // onSuccess runs.
        network_findSelfieDubCost();
    }

    // 初始化监听
    @Override
    protected void initListener() {
        img_dialog_cancel.setOnClickListener(this);
        img_dialog_define.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dialog_cancel:
                dismiss();
                break;
            case R.id.img_dialog_define:
                // Confirm acts only once a result with positive cost exists. With cost 10 and
                // power 6 it calls onItemSelectedPlay(6); with power 10 or more it calls
                // onItemSelected.
                if (oneClick_dubbing != null && oneClick_dubbing.getCostPower() > 0) {
                    if (oneClick_dubbing.getPower() < oneClick_dubbing.getCostPower()) {
                        if (selectedListener != null) {
                            selectedListener.onItemSelectedPlay(oneClick_dubbing.getPower());
                        }
                    } else {
                        if (selectedListener != null) {
                            selectedListener.onItemSelected(oneClick_dubbing);
                        }
                    }
                }
                // Reached for every confirm tap, including when no result has arrived.
                dismiss();
                break;
        }
    }

    /**
     * 查询一键配音消耗
     */
    private void network_findSelfieDubCost() {
        Network_FindSelfieDubCost network_findSelfieDubCost = new Network_FindSelfieDubCost();
        // With no selfie response the request goes out without an id.
        if (avatarSelfieResponse != null) {
            network_findSelfieDubCost.setAvatarSelfieId(avatarSelfieResponse.getAvatarSelfieId());
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, network_findSelfieDubCost, OneClick_Dubbing.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object contentModel, String nextParams) {
                // Stored so onClick can repeat the power-versus-cost check later.
                oneClick_dubbing = (OneClick_Dubbing) contentModel;
                if (oneClick_dubbing != null) {

                    if (oneClick_dubbing.getCostPower() > 0) {
                        dialog_tv_content.setText("本次AI配音共消耗" + oneClick_dubbing.getCostPower() + "点电量");
                        dialog_tv_content1.setText("是否启动一键AI配音？");
                        dialog_tv_content2.setVisibility(View.GONE);
                        if (oneClick_dubbing.getPower() < oneClick_dubbing.getCostPower()) {
                            // Saturation 0 turns the icon gray, but it stays enabled, so a tap
                            // still reaches onClick and goes to onItemSelectedPlay.
                            ColorMatrix cm = new ColorMatrix();
                            cm.setSaturation(0);
                            ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                            img_dialog_define.setColorFilter(grayColorFilter);
                            img_dialog_define.setEnabled(true);
                        }
                    } else {
                        // For a cost of zero or less, the server message takes the top line and
                        // the confirm icon is grayed and disabled.
                        dialog_tv_content2.setVisibility(View.VISIBLE);
                        dialog_tv_content2.setText("是否启动一键AI配音？");
                        dialog_tv_content1.setText("本次AI配音共消耗" + oneClick_dubbing.getCostPower() + "点电量");
                        dialog_tv_content.setText(oneClick_dubbing.getMsg());
                        ColorMatrix cm = new ColorMatrix();
                        cm.setSaturation(0);
                        ColorMatrixColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                        img_dialog_define.setColorFilter(grayColorFilter);
                        img_dialog_define.setEnabled(false);
                    }
                    // Counter shows cost over power, e.g. "10/6".
                    tv_dialog_scene_physicalNumber.setText(oneClick_dubbing.getCostPower() + "/" + oneClick_dubbing.getPower());
                }

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object contentModel, String nextParams) {
                // Only this code is handled. oneClick_dubbing may still be null here when no
                // earlier success set it, and that null is passed on.
                if (response_jsonModel.getCode().equals("10014")) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(oneClick_dubbing);
                    }
                    dismiss();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * The boolean results are not read by this dialog.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(OneClick_Dubbing oneClick_dubbing);

        boolean onItemSelectedPlay(int dialog_play_dialog);
    }
}
