/*
 * Shows a bottom sheet listing avatar cameras fetched from the server and reports the one the user
 * picks. initData sends a GET request built from the two support values given to the constructor,
 * fills listCameraId from the response and hands the list to the adapter. The item listener reads
 * the same list: it clears focus on every item, then either focuses the tapped item and reports
 * its id, or reports 0 when the adapter says the item was selected.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCameraResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCameraList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_CameraCapture;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Unity_CaptureCamera extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private RecyclerView dialog_rec_event_Screen_scene;
    private Adapter_CameraCapture adapterDialogCaptureScreen;
    /**
     * Shared by the request callback, which refills it in place, and the item listener, which
     * indexes it by adapter position.
     */
    private List<AvatarCameraResponse> listCameraId = new ArrayList<>();
    private final OnSelectCompletedCallback Listener;
    private final int support2d;
    private final int support3d;

    public Dialog_Unity_CaptureCamera(Context context, int supportVideo, int supportImage, OnSelectCompletedCallback anchorID) {
        super(context, R.style.BottomSheetEdit);
        mCtx = context;
        // support2d takes the supportVideo argument and support3d takes the supportImage argument.
        support2d = supportVideo;
        support3d = supportImage;
        this.Listener = anchorID;
    }

    @Override
    protected void setContentLayout() {
        // 隐藏title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 绑定布局文件
        final View inflate = LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_capture_camera, null);
        // The no-title feature is requested before the content view is set, because Android
        // rejects feature requests after content has been added.
        setContentView(inflate);
        // 设置window属性
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background and a dim amount of zero keep the screen behind the
        // sheet visible and undarkened.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        float dialog_width = 1.0f;     // 宽度
        // 获取屏幕参数
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // 设置Dialog显示的尺寸
        lp.width = (int) (metrics.widthPixels * dialog_width);
        // The sheet spans the full width and 60% of the screen height; on a 1080 by 2400 pixel
        // display that is 1080 by 1440.
        lp.height = (int) (metrics.heightPixels * 0.6);
        window.setAttributes(lp);
        window.setDimAmount(0f);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {

        dialog_rec_event_Screen_scene = (RecyclerView) findViewById(R.id.dialog_rec_event_Screen_scene);
        adapterDialogCaptureScreen = new Adapter_CameraCapture(mCtx);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogCaptureScreen);
    }

    @Override
    protected void initData() {
        //网络请求 获取列表数据；
        network_selectCameraList(support2d, support3d);
    }

    @Override
    protected void initListener() {
        adapterDialogCaptureScreen.setSelectedListener(new Adapter_CameraCapture.OnItemFocusListener() {
            @Override
            public boolean onItemImagePreview(int position, Object data, boolean isSelected) {
                AvatarCameraResponse camera = (AvatarCameraResponse) data;
                if (camera != null) {
                    if (listCameraId != null) {
                        for (int i = 0; i < listCameraId.size(); i++) {
                            // Focus is first cleared on every item, so at most one item is focused
                            // afterwards.
                            listCameraId.get(i).setOnFocus(false);
                        }
                        // The adapter position is used as an index into listCameraId. Example:
                        // tapping an unselected item at position 2 focuses it and reports its
                        // camera id, and tapping it again while it is selected reports 0 and
                        // leaves nothing focused.
                        if (isSelected) {
                            listCameraId.get(position).setOnFocus(false);
                            if (Listener != null) {
                                Listener.onCompleted(0);
                            }
                        } else {
                            listCameraId.get(position).setOnFocus(true);
                            if (Listener != null) {
                                Listener.onCompleted(camera.getAvatarCameraId());
                            }
                        }
                    }
                    // The adapter is redrawn after each tap on a non-null item so that the new
                    // focus state shows.
                    adapterDialogCaptureScreen.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    private void network_selectCameraList(int support2d, int support3d) {
        Network_SelectCameraList refreshCamera = new Network_SelectCameraList();
        // Only positive values are set on the request; zero or a negative value leaves that field
        // unset.
        if (support2d > 0) {
            refreshCamera.setSupport2d(support2d);
        }
        if (support3d > 0) {
            refreshCamera.setSupport3d(support3d);
        }

        RequestManager.getInstance().requestListDataByGet(mCtx, refreshCamera, AvatarCameraResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel listReturnData, Object responseSupport, String resultJson) {
                // The response data is serialized back to JSON and parsed as a typed list of
                // AvatarCameraResponse.
                List<AvatarCameraResponse> list = JSON.parseArray(JSON.toJSONString(listReturnData.getData()), AvatarCameraResponse.class);
                if (listCameraId == null) {
                    listCameraId = new ArrayList<>();
                } else {
                    // The list is cleared and refilled instead of being replaced, so it stays the
                    // same object that the item listener reads.
                    listCameraId.clear();
                }
                if (list != null) {
                    listCameraId.addAll(list);
                }
                // The adapter receives the list only when it is non-empty, so an empty response
                // leaves the adapter's current content in place.
                if (listCameraId != null && listCameraId.size() > 0) {
                    adapterDialogCaptureScreen.setData(listCameraId);
                }
            }

            // Failure and timeout change nothing, so the list and adapter keep their previous
            // state.
            @Override
            public void onFailure(Response_JsonModel items, Object responseSupport, String resultJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    //自定义一个接口
    public interface OnSelectCompletedCallback {
        void onCompleted(long selectedCameraId);
    }

}
