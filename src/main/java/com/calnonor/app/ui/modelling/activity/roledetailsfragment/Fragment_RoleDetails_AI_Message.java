/*
 * Shows the interaction events between the user's own role (addRole) and another role in a
 * sub-world (subWorldAllUserList), and acts on a tapped event. initView reads both roles from the
 * fragment arguments, and initData then loads the event list from the server into the adapter. If
 * the list is empty, a placeholder takes its place. A tapped event is handled by its flag: one
 * value shows a toast, one opens a dialog that can load an avatar house and open the modelling
 * home, and one posts a visit request and opens the Unity event screen. If the visit fails with
 * code "10012", a power dialog appears whose callback uses potions and then reloads the list, so
 * the two roles stored as fields are shared by every request.
 */
package com.calnonor.app.ui.modelling.activity.roledetailsfragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_Friends_Event_Active;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_SelectChatEventList;
import com.calnonor.app.networkutils.networkmodel.Network_UrgeUpdate;
import com.calnonor.app.networkutils.networkmodel.Network_UseApPotions;
import com.calnonor.app.networkutils.networkmodel.Network_VisitEvent;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_SubWorld;
import com.calnonor.app.ui.modelling.adapter.Adapter_DialogUe_Interaction;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_PowerInsufficient;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_RoleDetails_AI_Message extends Base_Fragment implements View.OnClickListener {

    /**
     * The requesting side, sent as avatarRoleId in the list, visit, house and potion requests; the
     * visit request marks it as "my roleID".
     */
    private Entity_AddRole addRole;  //角色信息
    /**
     * The role being viewed, sent as the target or visited role and shown by name in the
     * empty-list text.
     */
    private Entity_Sub_WorldAllUserList subWorldAllUserList;   //子世界角色信息

    //活跃事件也相当于是互动事件
    private List<Entity_Friends_Event_Active> eventList = new ArrayList<>();
    /**
     * Created in initView and given the event list on each successful load; initListener attaches
     * its selection callback.
     */
    private Adapter_DialogUe_Interaction adapterDialogUe;

    private RecyclerView rec_subWorld_list;
    /**
     * Shown together with dialog_tv_empty_comfort_list when the loaded list is empty, and hidden
     * when it has entries.
     */
    private LinearLayout ll_empty_comfort; //空安抚调整
    private AppCompatTextView dialog_tv_empty_comfort_list;  //空安抚调整
    /**
     * Only its colours and one scroll option are set here; no refresh listener is attached in this
     * class.
     */
    private SmartRefreshLayout smart_event; //下拉刷新

    /**
     * Kept as a field so that a successful potion request can dismiss the same dialog that
     * triggered it.
     */
    private Dialog_Modelling_PowerInsufficient modelling_powerInsufficient = null;  //活力提升

    /**
     * Needed so the system can recreate the fragment; the roles then come back from the saved
     * arguments rather than from constructor parameters.
     */
    public Fragment_RoleDetails_AI_Message() {
    }

    /**
     * Both entities are kept in the arguments, which a fragment Android rebuilds through the empty
     * constructor gets back, and initView reads them from there. initData and the list request
     * read them without null checks, so both values have to be non-null.
     */
    public Fragment_RoleDetails_AI_Message(Entity_AddRole addRole, Entity_Sub_WorldAllUserList subWorldAllUserList){
        Bundle arguments = new Bundle();
        arguments.putParcelable("addRole", addRole);
        arguments.putParcelable("subWorldAllUserList", subWorldAllUserList);
        setArguments(arguments);
    }

    /**
     * Builds the fragment through the two-argument constructor, so the arguments bundle is always
     * set.
     */
    public static Fragment_RoleDetails_AI_Message newInstance(Entity_AddRole addRole, Entity_Sub_WorldAllUserList subWorldAllUserList) {
        return new Fragment_RoleDetails_AI_Message(addRole,subWorldAllUserList);
    }

    /**
     * Only passes the flag to the superclass and adds nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the layout_ attributes on the root of the layout are not
        // resolved against the container.
        View inflate = inflater.inflate(R.layout.fgm_role_details_im_message, null);
        return inflate;
    }

    @Override
    protected void initView(View view) {
        // getArguments() returns null on an instance made with the empty constructor and no
        // arguments set, and this line would then throw; newInstance avoids that.
        addRole = getArguments().getParcelable("addRole");
        subWorldAllUserList = getArguments().getParcelable("subWorldAllUserList");
        // 刷新+加载
        smart_event = view.findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // Turns off scrolling the content after a load finishes, as the original comment says.
        smart_event.setEnableScrollContentWhenLoaded(false); //禁用滑动中的内容

        ll_empty_comfort = view.findViewById(R.id.ll_empty_comfort);
        rec_subWorld_list = view.findViewById(R.id.rec_subWorld_list); //角色推荐列表
        adapterDialogUe = new Adapter_DialogUe_Interaction(getActivity());
        rec_subWorld_list.setAdapter(adapterDialogUe);

        dialog_tv_empty_comfort_list = view.findViewById(R.id.dialog_tv_empty_comfort_list);
    }

    @Override
    protected void initData(View view) {
        // Loads the events with the user's own role id; the target id comes from
        // subWorldAllUserList inside requestEventByActive.
        requestEventByActive(addRole.getAvatarRoleId());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener(View view) {
        // Casts the selected item to an event and branches on its flag; a null item, or a flag
        // other than 10, 20 or 30, does nothing.
        adapterDialogUe.setSelectedListener(new Adapter_DialogUe_Interaction.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, Object itemSelected) {
                Entity_Friends_Event_Active event_active = (Entity_Friends_Event_Active) itemSelected;
                if(event_active!=null){
                    // Flag 10 marks a non-guardian event, flag 20 a guardian-time event that
                    // suggests raising affection, and flag 30 a normal event that can be visited
                    // at once.
                    if(event_active.getFlag()==10){
                        //非守护按钮不能点击
                        ToastUtil.toastLongMessage("非守护不可使用");
                    }else if (event_active.getFlag()==20) {
                        //角色守护时间
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,"提示", "和Ta的AI对话或送礼物都可以提升好感度哦！", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {

                            @Override
                            public void doLeftJob() {
                                // The left button carries the viewed role's ids into the house
                                // screen, but the house lookup itself uses addRole's id.
                                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                if(subWorldAllUserList!=null){
                                    selectFriendList.setAvatarRoleId(subWorldAllUserList.getAvatarRoleId());
                                    selectFriendList.setUserId(subWorldAllUserList.getUserId());
                                }
                                // If addRole is null, the left button does nothing beyond closing
                                // the dialog.
                                if(addRole!=null){
                                    network_findMyAvatarHouse(selectFriendList);
                                }
                            }

                            // The right button ("知道了") has no action of its own here.
                            @Override
                            public void doRightJob() {

                            }
                        }).show();
                    }else if (event_active.getFlag()==30) {
                        //角色普通时间
                        network_visitRoleEvent(event_active);
                    }
                }
                // Always returns false, whichever branch ran.
                return false;
            }
        });
    }

    //加载推荐列表
    private void requestEventByActive(long roleId) {
        Network_SelectChatEventList network_selectChatEventList = new Network_SelectChatEventList();
        network_selectChatEventList.setAvatarRoleId(roleId);
        // Sets the sender and target separately, so the server returns events seen from the viewed
        // role's side, as the inline note says.
        network_selectChatEventList.setTargetAvatarRoleId(subWorldAllUserList.getAvatarRoleId());  //对话目标roleId 观察对方的数据
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectChatEventList, Entity_Friends_Event_Active.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object respond, String url) {
                // Turns the raw data back into JSON and parses it as a typed list; a null result
                // leaves the list empty, which falls into the placeholder branch below.
                List<Entity_Friends_Event_Active> data = JSON.parseArray(JSON.toJSONString(response.getData()),Entity_Friends_Event_Active.class);
                if(eventList==null){
                    eventList = new ArrayList<>();
                }else {
                    eventList.clear();
                }
                if(data!=null){
                    eventList.addAll(data);
                }
                // With at least one event, the list is shown and both empty views are hidden; with
                // none, the list is hidden and the text uses the viewed role's name.
                if(eventList!=null && eventList.size()>0){
                    rec_subWorld_list.setVisibility(View.VISIBLE);
                    dialog_tv_empty_comfort_list.setVisibility(View.GONE);
                    ll_empty_comfort.setVisibility(View.GONE);
                    adapterDialogUe.setData(eventList,0,0,1);
                }else {
                    rec_subWorld_list.setVisibility(View.GONE);
                    dialog_tv_empty_comfort_list.setVisibility(View.VISIBLE);
                    ll_empty_comfort.setVisibility(View.VISIBLE);
                    dialog_tv_empty_comfort_list.setText(subWorldAllUserList.getRoleName()+"还没调教过如何聊天哦");
                }
            }

            // Failure and timeout change nothing, so the list and visibility stay as the last
            // successful load left them.
            @Override
            public void onFailure(Response_JsonModel response, Object respond, String url) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    @Override
    public void onClick(View v) {
        // Every view id falls to the default branch, so a click does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * The ids are set only for non-null inputs, but the success callback below reads addRole,
     * event_active and subWorldAllUserList directly.
     */
    private void network_visitRoleEvent(Entity_Friends_Event_Active event_active) {
        Network_VisitEvent network_visitEvent = new Network_VisitEvent();
        if(addRole!=null){
            network_visitEvent.setAvatarRoleId(addRole.getAvatarRoleId()); //我的roleID
        }
        if(subWorldAllUserList!=null){
            network_visitEvent.setVisitAvatarRoleId(subWorldAllUserList.getAvatarRoleId()); //被查看的角色
        }
        if(event_active!=null){
            network_visitEvent.setVisitEventEntityId(event_active.getAvatarEventEntityId()); //事件entityID
        }
        RequestManager.getInstance().requestListDataByPost(getContext(),network_visitEvent, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object respond, String url) {
                // The returned dialog entries are used only to pick an avatar URL; everything else
                // in carryData comes from the two roles and the event.
                List<Entity_DialogEntityList> data = JSON.parseArray(JSON.toJSONString(response.getData()),Entity_DialogEntityList.class);
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setAddRole(addRole);
                LogManager.i("传递的角色id遇见"+addRole.getAvatarRoleId());
                EntityList entityList = new EntityList(); //信息列表 (其中包含ENITYID项) 透传entity
                entityList.setAvatarEventEntityId(event_active.getAvatarEventEntityId());
                entityList.setAvatarRoleId(subWorldAllUserList.getAvatarRoleId()); //对应的AI角色
                carryData.setEntityList(entityList);
                Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                eventSchemaList.setAvatarRoleId(subWorldAllUserList.getAvatarRoleId());
                carryData.setEventSchemaList(eventSchemaList);  //临时的数据模型

                //找出头像
                for (int i = 0; data != null && i < data.size(); i++) {
                    if(data.get(i).getDialogType()==1){
                        if (StringUtil.isNotBlank(data.get(i).getRoleHeadUrl())) {
                            carryData.setUrl(data.get(i).getRoleHeadUrl());
                            break;
                        }
                    }
                }
                // activityType true, onlookers false and modellingType 4 mark the user as a
                // participant in an AI-to-user dialog rather than an onlooker.
                carryData.setActivityType(true);  //是否加入
                carryData.setSubWorldAllUserList(subWorldAllUserList); //携带角色信息

                carryData.setRoleId(subWorldAllUserList.getAvatarRoleId()); //携带角色id

                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                selectFriendList.setAvatarRoleId(subWorldAllUserList.getAvatarRoleId());
                carryData.setSelectFriendList(selectFriendList);

                carryData.setOnlookers(false); //不是旁观者
                carryData.setModellingType(4); //AI与用户对话
                //进入事件
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if(entityUser!=null){
                    carryData.setEntityUser(entityUser);
                }
                // Opens the Unity event screen with all the gathered data once the visit has been
                // accepted.
                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, carryData);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object respond, String url) {
                // Only code "10012" (low energy) gets a response; any other failure, and a
                // timeout, are ignored.
                if(response.getCode().equals("10012")){ //活力不足
                    // The dialog's dismiss callback starts the potion request, which on success
                    // reloads the list and closes this same dialog.
                    modelling_powerInsufficient = new Dialog_Modelling_PowerInsufficient(getContext(), addRole, new Dialog_Modelling_PowerInsufficient.OnFunctionListener() {
                        @Override
                        public void disMiss() {
                            //使用电池
                            network_useApPotions();
                        }
                    });
                    modelling_powerInsufficient.show();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Looks up the house for the user's own role and opens the modelling home only when the
     * response object is not null; the friend list passed in travels along unchanged.
     */
    private void network_findMyAvatarHouse(Entity_SelectFriendList selectFriendList) {
        Network_FindMyAvatarHouse network_findMyAvatarHouse = new Network_FindMyAvatarHouse();
        network_findMyAvatarHouse.setAvatarRoleId(addRole.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_findMyAvatarHouse, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object respond, String url) {
                // The request is made for Entity_AvatarHouse, so the parsed respond object is cast
                // directly to it.
                Entity_AvatarHouse avatarHouse = (Entity_AvatarHouse) respond;
                if(avatarHouse!=null){
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    if(selectFriendList!=null){
                        carryData.setSelectFriendList(selectFriendList);
                    }
                    carryData.setAvatarHouse(avatarHouse);
                    IntentData.startNewActivity(getActivity(), Act_Friends_Modelling_Home.class, carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object respond, String url) {

            }

            @Override
            public void onTimeOut() {
                //请求超时
            }
        }, true, true, true);
    }

    //使用电池
    private void network_useApPotions() {
        // Without addRole, the request goes out with no role id set.
        Network_UseApPotions network_useApPotions =  new Network_UseApPotions();
        if(addRole!=null){
            network_useApPotions.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_useApPotions, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object respond, String url) {
                //刷新
                requestEventByActive(addRole.getAvatarRoleId());
                if(modelling_powerInsufficient!=null && modelling_powerInsufficient.isShowing()){
                    modelling_powerInsufficient.dismiss();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object respond, String url) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Sends the viewed role's id and world id as an urge-update request; on success it shows a
     * notice and pauses the sub-world flag for a while.
     */
    private void network_urgeUpdate() {
        Network_UrgeUpdate urgeUpdate = new Network_UrgeUpdate();
        if(subWorldAllUserList!=null){
            urgeUpdate.setUrgedRoleId(subWorldAllUserList.getAvatarRoleId()); //查看对方的roleId
            urgeUpdate.setAvatarWorldId(subWorldAllUserList.getAvatarWorldId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), urgeUpdate, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object respond, String url) {
                // Act_Modelling_SubWorld.sendMessage is static and shared, so it is false for
                // everyone for 10*1000 = 10000 ms and is then set back to true.
                Act_Modelling_SubWorld.sendMessage = false;
                // new Handler() uses the Looper of the calling thread, so the reset runs on that
                // thread once the delay has passed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Act_Modelling_SubWorld.sendMessage = true;
                    }
                }, 10*1000);
                // A simple dialog with no actions on either button; it only confirms the urge.
                new ConfirmDialog(getContext(),ConfirmDialog.DIALOG_SIMPLE, "提示", "催更成功！请关注更新提醒哦~", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {

                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {

                    }
                }).show();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object respond, String url) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void initJoinData() {


    }

    /**
     * Loading happens in initData, so this hook does no work.
     */
    @Override
    protected void lazyLoad() {

    }
}
