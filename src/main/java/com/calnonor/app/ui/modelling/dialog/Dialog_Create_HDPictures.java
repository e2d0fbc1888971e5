/*
 * Shows a centered confirm dialog that fetches, for the given draw type, how much power a
 * high-definition picture costs and displays it against the user's power. initData starts the
 * request, and its success callback fills findAiDrawPannelData and the text. Confirming passes
 * that object to the listener and closes the dialog, while cancelling just closes it.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.FindAiDrawPannelData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDrawStyleList;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Create_HDPictures extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;

    private final int drawType;

    private AppCompatTextView tv_dialog_scene_physicalNumber;

    private AppCompatImageView img_dialog_cancel;
    private AppCompatImageView img_dialog_define;

    /**
     * Filled only by a successful response, so it stays null until the request returns and after a
     * failure or timeout.
     */
    private FindAiDrawPannelData findAiDrawPannelData;

    private final OnItemSelectedListener selectedListener;


    public interface OnItemSelectedListener {
        boolean onItemSelected(FindAiDrawPannelData findAiDrawPannelData);
    }

    public Dialog_Create_HDPictures(@NonNull Context context, int drawType, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        this.drawType = drawType;
        selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_create_hd_pictures, null));
        Window wmWindows = getWindow();
        wmWindows.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wParams = wmWindows.getAttributes();
        // Uses 90% of the screen width, so 720 px becomes 648 px, with a light 0.3 dim behind the
        // dialog.
        wParams.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.9);
        wParams.dimAmount = 0.3f;
        wmWindows.setAttributes(wParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_scene_physicalNumber = (AppCompatTextView) findViewById(R.id.tv_dialog_scene_physicalNumber);

        img_dialog_cancel = (AppCompatImageView) findViewById(R.id.img_dialog_cancel);
        img_dialog_define = (AppCompatImageView) findViewById(R.id.img_dialog_define);
    }

    @Override
    protected void initData() {
        // The request starts as soon as the data step runs, and the power text is filled later, in
        // onSuccess.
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
            case R.id.img_dialog_cancel:
                dismiss();
                break;

            // If the user confirms before the response arrives, or after the request failed, the
            // listener receives null and must handle it. The listener's boolean result is ignored.
            case R.id.img_dialog_define:
                if (selectedListener != null) {
                    selectedListener.onItemSelected(findAiDrawPannelData);
                }
                dismiss();
                break;
        }
    }

    /**
     * 只用于获取高清画卷需要使用的电力
     */
    private void networkSelectDrawStyleList() {
        Network_SelectDrawStyleList network_selectDrawStyleList = new Network_SelectDrawStyleList();
        network_selectDrawStyleList.setDrawType(drawType);
        RequestManager.getInstance().requestComDataByGet(mCtx, network_selectDrawStyleList, FindAiDrawPannelData.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                // The cast expects responseSupport to be a FindAiDrawPannelData or null, and a
                // null value leaves the text unchanged.
                findAiDrawPannelData = (FindAiDrawPannelData) responseSupport;
                if (findAiDrawPannelData != null) {
                    // Uses the high-definition cost rather than getCostPower(), so
                    // getHighCostPower() 30 and getUserPower() 250 show "30/250".
                    tv_dialog_scene_physicalNumber.setText(findAiDrawPannelData.getHighCostPower() + "/" + findAiDrawPannelData.getUserPower());
                }
            }

            // Failure and timeout change nothing, so the text keeps its layout value and confirm
            // still sends whatever findAiDrawPannelData holds.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
