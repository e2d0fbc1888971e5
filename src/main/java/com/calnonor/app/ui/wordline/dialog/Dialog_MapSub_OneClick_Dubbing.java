/*
 * Shows a centred confirmation dialog for one-click dubbing. It fetches, by drama id, how many
 * lines the dubbing will cover and displays that count. Confirm calls
 * OnItemSelectedListener.onItemSelected and closes the dialog, ignoring the returned boolean.
 * Cancel just closes it, with no callback.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;
import com.calnonor.app.datamodel.OneClick_Dubbing;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindDramaDubCost;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_MapSub_OneClick_Dubbing extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AvatarAiWorldDramaResponse avatarAiWorldDramaResponse;
    private AppCompatTextView tv_dialog_scene_physicalNumber;
    private AppCompatImageView img_dialog_cancel;
    private AppCompatImageView img_dialog_define;
    private AppCompatTextView dialog_tv_content;
    private AppCompatTextView dialog_tv_content1;
    private AppCompatTextView dialog_tv_content2;

    private int size;

    /**
     * 确认回调
     */
    private final OnItemSelectedListener selectedListener;


    public Dialog_MapSub_OneClick_Dubbing(Context context, AvatarAiWorldDramaResponse avatarAiWorldDramaResponse,
                                          int size,OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.avatarAiWorldDramaResponse = avatarAiWorldDramaResponse;
        this.size = size;
        this.selectedListener = selectedListener;
    }

    /**
     * 设置布局
     */
    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_one_click_dubbing, null));

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width is 90% of the display, truncated: a 1080-pixel-wide display gives 972. Height is
        // left to the layout.
        params.width = (int) (dm.widthPixels * 0.9);
        //背景变暗程度
        params.dimAmount = 0.3f;
        this.getWindow().setAttributes(params);
        //设置可取消
        setCancelable(true);
    }

    /**
     * 加载布局view
     */
    @Override
    protected void initView() {
        tv_dialog_scene_physicalNumber = findViewById(R.id.tv_dialog_scene_physicalNumber);
        img_dialog_cancel = findViewById(R.id.img_dialog_cancel);
        img_dialog_define = findViewById(R.id.img_dialog_define);
        dialog_tv_content = findViewById(R.id.dialog_tv_content);
        dialog_tv_content1 = findViewById(R.id.dialog_tv_content1);
        dialog_tv_content2 = findViewById(R.id.dialog_tv_content2);
        // The second content line is hidden from the start, and nothing in this dialog shows it
        // again.
        dialog_tv_content1.setVisibility(View.GONE);
    }

    /**
     * 加载初始数据data
     */
    @Override
    protected void initData() {
        networkSelectDrawStyleList();
    }

    /**
     * 为某元素添加监听器
     */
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
                // 确认
                if (selectedListener != null) {
                    // The boolean result is ignored; the dialog dismisses whatever the listener
                    // returns.
                    selectedListener.onItemSelected();
                }
                dismiss();
                break;
        }
    }

    public interface OnItemSelectedListener {
        /**
         * Not called by this dialog; only onItemSelected is used on confirm.
         */
        boolean onItemSelectedPlay(int position);

        boolean onItemSelected();
    }

    /************************************************ 网络请求 **************************************************************/
    private void networkSelectDrawStyleList() {
        Network_FindDramaDubCost network = new Network_FindDramaDubCost();
        if (avatarAiWorldDramaResponse != null) {
            // If no drama was passed in, the cost request is sent without an id.
            network.setAvatarAiWorldDramaId(avatarAiWorldDramaResponse.getAvatarAiWorldDramaId());
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, network, OneClick_Dubbing.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String errmsg) {
                // The count comes from the raw response data, not the parsed object o. The cast
                // and unboxing require it to be a non-null Integer; for example, 12 displays
                // 本次配音12条.
                int dataSize = (Integer) response_jsonModel.getData();
                dialog_tv_content.setText("本次配音" + dataSize + "条");
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o,  String errmsg) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }
}
