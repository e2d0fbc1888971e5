/*
 * Shows a bottom sheet of the maps belonging to one world line and reports the tapped map to a
 * listener. The world passed to the constructor drives the whole flow. initData fetches maps only
 * when that world is non-null, and filters by its id only when the id is positive. The success
 * callback rebuilds avatarAiWorldMapResponseArrayList with a leading "全部" row before handing it to
 * Adapter_WorldMap. Sizing, layout and button handling match the world-line picker, using the same
 * dialog_select_pre_task layout with a different title. initView has to run before initListener
 * and before a response arrives, since both use the adapter it creates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldMapList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_WorldMap;

import java.util.ArrayList;
import java.util.List;

//选择地图弹窗
public class Dialog_SelectWorldMap extends Base_Dialog implements View.OnClickListener {
    /**
     * Receives the chosen map. It may be null, so taps then only close the dialog;
     * setVideoListener can swap it.
     */
    private OnItemCloseListener Listener;
    /**
     * The world whose maps are listed. When it is null, initData sends no request and the list
     * stays empty.
     */
    private AvatarAiWorldResponse avatarAiWorldResponse;
    private AppCompatTextView dialog_role_selectTitle, event_edit_role_select_determine;
    private AppCompatImageView event_edit_role_select_Close;
    private RecyclerView dialog_rec_openness_selectList;
    private final Context mCtx;
    private Adapter_WorldMap adapterWorldMap;
    /**
     * Backing list for the adapter. Each successful load clears and refills it, and setData is
     * always called with this same object.
     */
    private List<AvatarAiWorldMapResponse> avatarAiWorldMapResponseArrayList = new ArrayList<>();


    public Dialog_SelectWorldMap(Context context, AvatarAiWorldResponse avatarAiWorldResponse, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.avatarAiWorldResponse = avatarAiWorldResponse;
        Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_select_pre_task, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // The window takes full width and 40% of the height at the bottom; a 1080x2400 screen
        // gives 1080 by 960 pixels after truncation.
        lp.width = d.widthPixels * 1;
        lp.height = (int) (d.heightPixels * 0.4);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_role_selectTitle = (AppCompatTextView) findViewById(R.id.dialog_role_selectTitle);
        // The title is overwritten because the layout is shared with the world-line picker.
        dialog_role_selectTitle.setText("请选择地图");
        event_edit_role_select_determine = (AppCompatTextView) findViewById(R.id.event_edit_role_select_determine);
        event_edit_role_select_Close = (AppCompatImageView) findViewById(R.id.event_edit_role_select_Close);
        dialog_rec_openness_selectList = (RecyclerView) findViewById(R.id.dialog_rec_openness_selectList);
        adapterWorldMap = new Adapter_WorldMap(mCtx);
        dialog_rec_openness_selectList.setAdapter(adapterWorldMap);
    }

    @Override
    protected void initData() {
        // With no world there is nothing to filter by, so no request is made and the dialog shows
        // an empty list.
        if (avatarAiWorldResponse != null) {
            network_selectAiWorldMapList(avatarAiWorldResponse);
        }
    }

    @Override
    protected void initListener() {
        event_edit_role_select_determine.setOnClickListener(this);
        event_edit_role_select_Close.setOnClickListener(this);
        adapterWorldMap.setSelectedListener(new Adapter_WorldMap.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int id, Object object, boolean isSelect) {
                // Only id 2 forwards the tapped map to Listener. Any non-null item closes the
                // dialog whatever its id, while a null item keeps it open.
                AvatarAiWorldMapResponse avatarAiWorldMapResponse = (AvatarAiWorldMapResponse) object;
                if (avatarAiWorldMapResponse != null) {
                    if (id == 2) {
                        if (Listener != null) {
                            Listener.selectAction(avatarAiWorldMapResponse);
                        }
                    }
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both controls only dismiss, so choosing a map always goes through a row tap.
        switch (view.getId()) {
            case R.id.event_edit_role_select_Close:
                dismiss();
                break;
            case R.id.event_edit_role_select_determine:
                dismiss();
                break;
        }
    }

    /**
     * Replaces the constructor's listener; passing null stops reporting.
     */
    public void setVideoListener(OnItemCloseListener onItemClickListener) {
        Listener = onItemClickListener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * 获取世界线地图
     */
    private void network_selectAiWorldMapList(AvatarAiWorldResponse avatarAiWorldResponse) {
        Network_SelectAiWorldMapList network_selectAiWorldMapList = new Network_SelectAiWorldMapList();
        // Only a positive id is copied onto the request. For zero or negative ids, the request
        // keeps the default value of its own field.
        if (avatarAiWorldResponse.getAvatarAiWorldId() > 0) {
            network_selectAiWorldMapList.setAvatarAiWorldId(avatarAiWorldResponse.getAvatarAiWorldId());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAiWorldMapList, AvatarAiWorldMapResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel dataModel, Object responseSupport, String data) {
                        // The untyped payload is re-serialised and parsed into map objects. A null
                        // result adds nothing, so the list then holds only the "全部" row.
                        List<AvatarAiWorldMapResponse> temp_taskInfo_list = JSON.parseArray(JSON.toJSONString(
                                dataModel.getData()), AvatarAiWorldMapResponse.class);
                        if (avatarAiWorldMapResponseArrayList == null) {
                            avatarAiWorldMapResponseArrayList = new ArrayList<>();
                        } else {
                            avatarAiWorldMapResponseArrayList.clear();
                        }
                        if (temp_taskInfo_list != null) {
                            avatarAiWorldMapResponseArrayList.addAll(temp_taskInfo_list);
                        }
                        // The "全部" row is added unconditionally after the server rows, then moved
                        // to the front by inserting at index 0. For example, five maps give six
                        // rows, and an empty result still shows one.
                        AvatarAiWorldMapResponse avatarAiWorldMapResponse = new AvatarAiWorldMapResponse();
                        avatarAiWorldMapResponse.setMapName("全部");
                        avatarAiWorldMapResponseArrayList.add(0, avatarAiWorldMapResponse);
                        if (avatarAiWorldMapResponseArrayList != null) {
                            adapterWorldMap.setData(avatarAiWorldMapResponseArrayList);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel dataModel, Object responseSupport, String data) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }


    /**
     * Callback contract for callers. This dialog calls selectAction with the tapped map.
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(AvatarAiWorldMapResponse avatarAiWorldMapResponse);
    }
}
