/*
 * Shows a centered dialog listing the share targets fetched from the server for one AI drawing,
 * lets the user check or uncheck each one, and hands the resulting list to the caller on confirm.
 * The network callback fills ai_worldListArrayList, which feeds the adapter, and copies its
 * elements into worldList, so both lists hold the same item objects. Tapping an item flips its
 * isShare value and its focus flag together, and the confirm button passes worldList to
 * OnItemSelectedListener. initListener uses the views and adapter created in initView, so initView
 * must run first.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.datamodel.Ai_WorldList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldShareList;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ai_World;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Ai_Share_World extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    private final AiDrawPhotoList aiDrawPhotoList;
    private final OnItemSelectedListener selectedListener;
    private RecyclerView dialog_rec_worldList;
    private AppCompatImageView img_dialog_cancel;
    private AppCompatImageView img_dialog_define;
    private Adapter_Ai_World adapterAiWorld;
    //查看共享列表
    private List<Ai_WorldList> ai_worldListArrayList = new ArrayList<>();
    /**
     * List returned to the caller on confirm. After a successful load it holds the same item
     * objects as ai_worldListArrayList, so an isShare change made through either list shows in
     * both.
     */
    private final List<Ai_WorldList> worldList = new ArrayList<>();

    public Dialog_Ai_Share_World(Context context, AiDrawPhotoList mData, OnItemSelectedListener listener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        aiDrawPhotoList = mData;
        selectedListener = listener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_share_world, null));
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // Width is 90% of the screen width, truncated to int: on a 1080 px screen the dialog is
        // 972 px wide.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        // 设置背景变暗程度为0.3
        lp.dimAmount = 0.3f;
        dialogWindow.setAttributes(lp);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_rec_worldList = findViewById(R.id.dialog_rec_worldList);
        img_dialog_cancel = findViewById(R.id.img_dialog_cancel);
        img_dialog_define = findViewById(R.id.img_dialog_define);
        adapterAiWorld = new Adapter_Ai_World(mCtx);
        dialog_rec_worldList.setAdapter(adapterAiWorld);
    }

    @Override
    protected void initData() {
        // Only starts the request. The adapter stays empty, and confirm only shows a toast, until
        // onSuccess runs.
        network_selectWorldShareList();
    }

    @Override
    protected void initListener() {
        img_dialog_cancel.setOnClickListener(this);
        img_dialog_define.setOnClickListener(this);
        adapterAiWorld.setSelectedListener(new Adapter_Ai_World.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object object, boolean isOnFocus) {
                Ai_WorldList modelWorld = (Ai_WorldList) object;
                if (modelWorld != null) {
                    if (isOnFocus) {
                        // The loop changes only the element at position, so its effect is the same
                        // as a direct set whenever position is inside worldList.
                        for (int i = 0; i < worldList.size(); i++) {
                            if (position == i) {
                                worldList.get(position).setIsShare(0);
                            }
                        }
                        ai_worldListArrayList.get(position).setOnFocus(false);
                    } else {
                        for (int i = 0; i < worldList.size(); i++) {
                            if (position == i) {
                                worldList.get(position).setIsShare(1);
                            }
                        }
                        ai_worldListArrayList.get(position).setOnFocus(true);
                    }
                    // Redraws every row because only the flags on the item objects were changed in
                    // place.
                    adapterAiWorld.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dialog_cancel:
                dismiss();
                break;
            case R.id.img_dialog_define:
                // worldList is empty when loading failed, timed out or returned no items. In that
                // case the toast shows and the dialog stays open.
                if (worldList != null && worldList.size() > 0) {
                    if (selectedListener != null) {
                        // Passes every loaded item, checked or not; the caller tells them apart by
                        // isShare.
                        selectedListener.onItemSelected(worldList);
                    }
                    dismiss();
                } else {
                    ToastUtil.toastLongMessage("请输入场景名称");
                }
                break;
        }
    }

    public interface OnItemSelectedListener {
        boolean onItemSelected(List<Ai_WorldList> data);
    }

    private void network_selectWorldShareList() {
        Network_SelectWorldShareList request = new Network_SelectWorldShareList();
        // With no drawing the request is sent without a photo id.
        if (aiDrawPhotoList != null) {
            request.setAiDrawPhotoId(aiDrawPhotoList.getAiDrawPhotoId());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Ai_WorldList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String msg) {
                // Serializes the untyped payload back to JSON and parses it into typed
                // Ai_WorldList objects.
                List<Ai_WorldList> mData = JSON.parseArray(JSON.toJSONString(data.getData()), Ai_WorldList.class);
                if (ai_worldListArrayList == null) {
                    ai_worldListArrayList = new ArrayList<>();
                } else {
                    ai_worldListArrayList.clear();
                }
                if (mData != null) {
                    ai_worldListArrayList.addAll(mData);
                }
                if (ai_worldListArrayList != null) {
                    // Items the server already marks as shared (isShare 1) start checked. Others
                    // keep their parsed focus value.
                    for (int i = 0; i < ai_worldListArrayList.size(); i++) {
                        //说明默认以选择分享列表
                        if (ai_worldListArrayList.get(i).getIsShare() == 1) {
                            ai_worldListArrayList.get(i).setOnFocus(true);
                        }
                    }
                    worldList.addAll(ai_worldListArrayList);
                    // The adapter is given ai_worldListArrayList, the list whose focus flags the
                    // item listener changes before notifyDataSetChanged.
                    adapterAiWorld.setData(ai_worldListArrayList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
