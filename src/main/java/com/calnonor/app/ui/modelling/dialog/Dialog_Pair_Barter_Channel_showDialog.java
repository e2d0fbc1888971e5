/*
 * Bottom sheet dialog that requests the selectable avatar roles from the server, shows them next
 * to five scene cards, and passes the chosen scene and role to a callback. initView creates both
 * RecyclerViews and their adapters, initData starts the role request and fills the scene cards,
 * and initListener wires the taps, so initView has to run before the other two. The role list is
 * filled only by the request's success callback, so it stays empty until a response arrives. Only
 * the scene choice is required: onClick sends 0 in place of a missing role id, and every dismiss()
 * also reports onDismiss.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Channel_Scene;
import com.calnonor.app.datamodel.Entity_Sub_WorldUserCal;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPickRoleList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Channel_Scene;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Channel_VC_List;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Pair_Barter_Channel_showDialog extends Base_Dialog implements View.OnClickListener{



    /**
     * Optional listener; onClick and dismiss() both check it for null, so a dialog without one
     * still closes normally.
     */
    private OnSelectCompletedCallback callback;
    private RecyclerView rec_vc_list;
    private Adapter_Modelling_Channel_VC_List adapterModellingChannelVcList;
    /**
     * Filled only by the network success callback; tap positions index into it, so it must keep
     * the same order that is passed to the adapter.
     */
    private List<Entity_Sub_WorldUserCal> sub_worldUserCalArrayList = new ArrayList<>();
    /**
     * Five scene entries built in initData, with sceneType 1 to 5 at positions 0 to 4.
     */
    private final List<Entity_Channel_Scene> list = new ArrayList<Entity_Channel_Scene>();
    private RecyclerView rv_pair_scene_List;
    private Adapter_Modelling_Channel_Scene modelling_channel_scene;
    private AppCompatTextView tv_stop_matching;
    private final Context mCtx;
    /**
     * Avatar role id of the selected role, or null; selecting a role is optional here, and a null
     * value is sent as 0.
     */
    private Long roleId;
    /**
     * Channel type derived from the selected scene card, with 0 meaning none; onClick completes
     * only when it is above 0.
     */
    private int channelType;


    public Dialog_Pair_Barter_Channel_showDialog(Context context) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_barter_channel_show, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();

        // Multiplying by 1.0 makes the dialog as wide as the screen; with BOTTOM gravity and a dim
        // amount of 0, it appears as a sheet at the bottom without darkening the screen behind it.
        params.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 1.0);
        window.setAttributes(params);
        window.setDimAmount(0f);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rv_pair_scene_List = findViewById(R.id.rv_pair_scene_List);
        tv_stop_matching = findViewById(R.id.tv_stop_matching);

        final GridLayoutManager manager = new GridLayoutManager(mCtx, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Scene cards fill a 2-column grid, and position 4, the fifth and last card, takes
                // both columns, so the rows are 0-1, 2-3, then 4 alone.
                if (position==4){
                    return 2;
                }
                return 1;

            }
        });
        manager.setOrientation(LinearLayoutManager.VERTICAL);//这里可以选择设置横向/竖向
        rv_pair_scene_List.setLayoutManager(manager);
        modelling_channel_scene = new Adapter_Modelling_Channel_Scene(mCtx);
        rv_pair_scene_List.setAdapter(modelling_channel_scene);

        rec_vc_list = findViewById(R.id.rec_vc_list);
        adapterModellingChannelVcList = new Adapter_Modelling_Channel_VC_List(mCtx);
        rec_vc_list.setAdapter(adapterModellingChannelVcList);
    }

    @Override
    protected void initData() {
        // The request's success callback only touches the role list and its adapter, so building
        // the scene cards right after it does not depend on the response.
        network_selectPickRoleList();
        // sceneType is 1-based: i = 0 gives sceneType 1 and i = 4 gives sceneType 5.
        for (int i = 0; i < 5; i++) {
            Entity_Channel_Scene modelling_channel = new Entity_Channel_Scene();
            modelling_channel.setSceneType(i + 1);
            list.add(modelling_channel);
        }

        modelling_channel_scene.setData(list);
    }

    @Override
    protected void initListener() {
        tv_stop_matching.setOnClickListener(this);
        adapterModellingChannelVcList.setSelectedListener(new Adapter_Modelling_Channel_VC_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object item, boolean focus) {
                // Single selection: every role is unfocused first, then the tapped one is focused
                // and its avatar role id is stored; when focus is true the tapped role is
                // unfocused again and roleId is reset to null, so nothing stays selected.
                Entity_Sub_WorldUserCal sub_worldUserCal = (Entity_Sub_WorldUserCal) item;
                if (sub_worldUserCal!=null){
                    if (sub_worldUserCalArrayList!=null){
                        for (int i = 0; i < sub_worldUserCalArrayList.size(); i++) {
                            sub_worldUserCalArrayList.get(i).setOnFocus(false);
                            roleId = null;
                        }
                        sub_worldUserCalArrayList.get(position).setOnFocus(true);
                        roleId = sub_worldUserCal.getAvatarRoleId();
                        if (focus){
                            sub_worldUserCalArrayList.get(position).setOnFocus(false);
                            roleId = null;
                        }
                    }
                    // Redraws the whole list because the focus flag of any row may have changed.
                    adapterModellingChannelVcList.notifyDataSetChanged();
                }
                return false;
            }
        });
        modelling_channel_scene.setSelectedListener(new Adapter_Modelling_Channel_Scene.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object item, boolean focus) {
                // Scenes use the same single-selection scheme, but sceneType 4 and 5 are swapped
                // when stored: tapping position 3 (sceneType 4) sets channelType 5, position 4
                // (sceneType 5) sets 4, and types 1 to 3 pass through unchanged. A tap with focus
                // true clears the selection and sets channelType back to 0.
                Entity_Channel_Scene modelling_channel = (Entity_Channel_Scene) item;
                if (modelling_channel != null) {
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setOnFocus(false);
                            channelType = 0;
                        }
                        list.get(position).setOnFocus(true);
                        if (modelling_channel.getSceneType() == 4) {
                            channelType = 5;
                        } else if (modelling_channel.getSceneType() == 5) {
                            channelType = 4;
                        } else {
                            channelType = modelling_channel.getSceneType();
                        }
                        if (focus) {
                            list.get(position).setOnFocus(false);
                            channelType = 0;
                        }
                    }
                    modelling_channel_scene.notifyDataSetChanged();
                }


                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 停止配对
        if(id == R.id.tv_stop_matching){
            // Only the scene is checked; a null roleId is replaced by 0, so the long parameter of
            // onCompleted never receives null. For example, picking only the scene at position 0
            // completes with channelType 1 and roleId 0.
            if(channelType>0){
                if(callback != null){
                    callback.onCompleted(channelType,roleId == null ? 0 : roleId);
                }
                // Because dismiss() runs after onCompleted, the callback receives onCompleted
                // first and then onDismiss; without a scene, the dialog stays open and only a
                // toast appears.
                dismiss();
            }else {

                ToastUtil.toastLongMessage("请先选择场地");
            }



        }
    }

    @Override
    public void dismiss() {
        // Each call to dismiss(), including the one after a completed selection, reports onDismiss
        // after the dialog itself has been closed.
        super.dismiss();
        if(callback != null){
            callback.onDismiss();
        }
    }

    /**
     * Receives the final selection: channelType is the swapped scene value from 1 to 5, and roleId
     * is the chosen avatar role id or 0 when none was chosen.
     */
    public interface OnSelectCompletedCallback{
        void onCompleted(int channelType,long roleId);

        void onDismiss();

    }

    /**
     * Returning this lets the caller chain setSelectedCallback onto construction before showing
     * the dialog.
     */
    public Dialog_Pair_Barter_Channel_showDialog setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;//返回Dialog给调用者, 以方便修改Dialog的属性

    }
   // 请求可选的VC形象列表
    private void network_selectPickRoleList() {
        //申请网络请求的实体类
        Network_SelectPickRoleList submitModel = new Network_SelectPickRoleList();
        // When the application has no user entity, the request is sent without a user id set.
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        if(entity_user != null){
            submitModel.setUserId(entity_user.getUserId());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, submitModel, Entity_Sub_WorldUserCal.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object httpClient, String info) {

                // entity.getData() is serialized back to JSON and parsed again as a typed list,
                // turning whatever generic structure it holds into Entity_Sub_WorldUserCal
                // objects.
                List<Entity_Sub_WorldUserCal> netEntity = JSON.parseArray(JSON.toJSONString(entity.getData()), Entity_Sub_WorldUserCal.class);

                // Old entries are cleared before the new ones are added, so a repeated response
                // replaces the list instead of appending to it.
                if (sub_worldUserCalArrayList == null){
                    sub_worldUserCalArrayList = new ArrayList<>();
                }else {
                    sub_worldUserCalArrayList.clear();
                }
                if (netEntity!=null&&netEntity.size()>0){
                    sub_worldUserCalArrayList.addAll(netEntity);
                }
                // An empty or null parse result skips setData, so the adapter is not refreshed in
                // that case.
                if (sub_worldUserCalArrayList!=null&&sub_worldUserCalArrayList.size()>0){
                    adapterModellingChannelVcList.setData(sub_worldUserCalArrayList);
                }




            }

            // Failure and timeout do nothing, so the role list stays empty and the dialog still
            // completes with roleId 0 once a scene is chosen.
            @Override
            public void onFailure(Response_JsonModel entity, Object httpClient, String info) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);


    }
}
