/*
 * Shows the events of a visited role in a two-column grid and lets the user open an unlocked event
 * or urge the role's owner to add more. Two entries drive every request: AddRole, whose id goes
 * out as the acting role, and Sub_worldAllUserList, whose id goes out as the visited role. Both
 * are read from the arguments in initView, and a Role_NewIntentEvent can swap them. The list is
 * fetched on each onResume with both filters at 0, and on each Role_Event with the filter values
 * that event carries; redrawLiveRoomBannerList then switches between the grid and an empty state
 * that has an urge button. Tapping an unlocked item opens Act_Unity_Event with a payload built
 * from both entries, and urging is throttled through the static flag
 * Act_Modelling_SubWorld.sendMessage.
 */
package com.calnonor.app.ui.modelling.activity.roledetailsfragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Sub_WorldRoleEvent;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldMainEventList;
import com.calnonor.app.networkutils.networkmodel.Network_UrgeUpdate;
import com.calnonor.app.networkutils.networkmodel.Network_VisitMainEvent;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_SubWorld;
import com.calnonor.app.ui.modelling.adapter.Adapter_SubWorldRoleDetails_Event;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_PowerInsufficient;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.Role_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.Role_NewIntentEvent;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 事件
 */
public class Fragment_RoleDetails_Event extends Base_Fragment implements View.OnClickListener {
    private RecyclerView rec_subWorld_list;
    private AppCompatTextView dialog_tv_empty_comfort_list;
    /**
     * Backing list for the grid. Each successful fetch clears and refills this same object rather
     * than replacing it, and this is the list handed to the adapter.
     */
    private List<Entity_Sub_WorldRoleEvent> Sub_worldAllUserLists = new ArrayList<>();
    private LinearLayout ll_empty_comfort;
    private AppCompatTextView tv_urge_change;
    private Adapter_SubWorldRoleDetails_Event adapterSubWorldRoleDetailsEvent;
    /**
     * Entry for the visited role. Its avatarRoleId is the visited id in the list request, the role
     * id throughout the event payload and the urged id; its avatarWorldId is the world sent with
     * an urge.
     */
    private Entity_Sub_WorldAllUserList Sub_worldAllUserList;
    /**
     * The acting role. Its avatarRoleId is sent as avatarRoleId in the list, visit and house
     * requests, and the whole object is carried in the event payload and given to the
     * power-insufficient dialog.
     */
    private Entity_AddRole AddRole;
    /**
     * Last filter values taken from a Role_Event; both start at 0. A later Role_Event that leaves
     * one of them null reuses the stored value, while onResume sends 0 for both without changing
     * these fields.
     */
    private int unLock;
    private int unRead;
    /**
     * Holds the most recent power-insufficient dialog; every failure with that code builds and
     * shows a new one.
     */
    private Dialog_Modelling_PowerInsufficient modelling_powerInsufficient = null;


    /**
     * The system needs a no-argument constructor to recreate the fragment. AddRole and
     * Sub_worldAllUserList come back on this path from the arguments the other constructor set.
     */
    public Fragment_RoleDetails_Event() {}

    /**
     * The keys "addRole" and "sub_worldAllUserList" must match the ones initView reads back.
     */
    public Fragment_RoleDetails_Event(Entity_AddRole addRole, Entity_Sub_WorldAllUserList sub_worldAllUserList) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("addRole", addRole);
        arguments.putParcelable("sub_worldAllUserList", sub_worldAllUserList);
        setArguments(arguments);

    }

    /**
     * The role and user entries go into the arguments bundle, which an instance the system
     * recreates through the empty constructor gets back; initView reads them from there, and a
     * Role_NewIntentEvent replaces them.
     */
    public static Fragment_RoleDetails_Event newInstance(Entity_AddRole addRole,Entity_Sub_WorldAllUserList subWorldAllUserList) {
        return new Fragment_RoleDetails_Event(addRole, subWorldAllUserList);
    }

    /**
     * Only logs when the tab becomes visible; the list itself is loaded from onResume and
     * Role_Event.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("事件Tab_setUserVisibleHint");
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated with a null parent, so the container plays no part in building
        // the root's layout parameters.
        View inflate = inflater.inflate(R.layout.fgm_role_details_event, null);
        return inflate;
    }

    @Override
    protected void initView(View view) {
        // Runs on every view creation, so both fields go back to the argument values and drop any
        // replacement a Role_NewIntentEvent made before the view was rebuilt.
        AddRole = getArguments().getParcelable("addRole");
        Sub_worldAllUserList = getArguments().getParcelable("sub_worldAllUserList");
        // The check keeps a rebuilt view from registering an instance that is still registered,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        rec_subWorld_list = (RecyclerView) view.findViewById(R.id.rec_subWorld_list);
        dialog_tv_empty_comfort_list = (AppCompatTextView) view.findViewById(R.id.dialog_tv_empty_comfort_list);
        tv_urge_change = (AppCompatTextView) view.findViewById(R.id.tv_urge_change);
        ll_empty_comfort = (LinearLayout) view.findViewById(R.id.ll_empty_comfort);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rec_subWorld_list.setLayoutManager(manager);
        adapterSubWorldRoleDetailsEvent = new Adapter_SubWorldRoleDetails_Event(getActivity());
        rec_subWorld_list.setAdapter(adapterSubWorldRoleDetailsEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Role_Event Role_event) {
        // A null value in the event keeps the stored one, so the refetch uses the latest known
        // pair. For example, after an earlier unlock of 2, an event with unRead 1 and unlock null
        // requests (2, 1).
        if (Role_event != null) {
            if (Role_event.getUnRead() != null) {
                unRead = Role_event.getUnRead();
            }

            if (Role_event.getUnlock() != null) {
                unLock = Role_event.getUnlock();
            }
            network_selectWorldUnVisitEventList(unLock, unRead);

        }
    }

    /**
     * Swaps in new role entries without refetching; the next onResume or Role_Event request uses
     * them. A null entry in the event keeps the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Role_NewIntentEvent role_newIntentEvent) {
        if (role_newIntentEvent != null) {
            if (role_newIntentEvent.getAddRole() != null) {
                AddRole = role_newIntentEvent.getAddRole();
            }

            if (role_newIntentEvent.getSub_worldAllUserList() != null) {
                Sub_worldAllUserList = role_newIntentEvent.getSub_worldAllUserList();
            }

        }
    }


    /**
     * Refetches with both filters at 0 every time the fragment resumes, which includes coming back
     * from the event screen opened below.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogManager.i("事件Tab_onResume事件");
        network_selectWorldUnVisitEventList(0, 0);
    }

    @Override
    protected void initListener(View view) {
        // Needs the urge view and the adapter that initView creates.
        tv_urge_change.setOnClickListener(this);
        adapterSubWorldRoleDetailsEvent.setSelectedListener(new Adapter_SubWorldRoleDetails_Event.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, Object o, int unlock) {
                // The item object is cast without a check, so the adapter must pass
                // Entity_Sub_WorldRoleEvent instances.
                Entity_Sub_WorldRoleEvent Sub_worldRoleEvent = (Entity_Sub_WorldRoleEvent) o;

                // 0 opens the event, 1 and 2 only show a toast, and any other value does nothing.
                // The open path needs AddRole and Sub_worldAllUserList and does nothing while
                // either is null.
                if (unlock == 0) {
                    if (Sub_worldRoleEvent != null && AddRole != null && Sub_worldAllUserList != null) {
                        BaseIntent_CarryData baseCarryData = new BaseIntent_CarryData();
                        baseCarryData.setAddRole(AddRole);
                        LogManager.i("传递的角色id遇见"+AddRole.getAvatarRoleId());

                        // The event id comes from the tapped item, while every role id in the
                        // payload is the visited role's, not AddRole's.
                        EntityList entityList = new EntityList();
                        entityList.setAvatarEventEntityId(Sub_worldRoleEvent.getAvatarEventId());
                        entityList.setAvatarRoleId(Sub_worldAllUserList.getAvatarRoleId());
                        baseCarryData.setEntityList(entityList);

                        Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                        eventSchemaList.setPlaceBackground(Sub_worldRoleEvent.getPlaceBackground());
                        eventSchemaList.setEventName(Sub_worldRoleEvent.getEventName());
                        eventSchemaList.setAvatarRoleId(Sub_worldAllUserList.getAvatarRoleId());
                        baseCarryData.setEventSchemaList(eventSchemaList);

                        baseCarryData.setActivityType(true);
                        baseCarryData.setSubWorldAllUserList(Sub_worldAllUserList);
                        baseCarryData.setRoleId(Sub_worldAllUserList.getAvatarRoleId());
                        Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                        selectFriendList.setAvatarRoleId(Sub_worldAllUserList.getAvatarRoleId());
                        baseCarryData.setSelectFriendList(selectFriendList);

                        baseCarryData.setOnlookers(false);
                        baseCarryData.setModellingType(4);
                        // The user entity is attached only when the application holds one; the
                        // activity is started either way.
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        if (userEntity != null) {
                            baseCarryData.setEntityUser(userEntity);
                        }
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, baseCarryData); //进入事件


                    }
                } else if (unlock == 1) {
                    ToastUtil.toastLongMessage("成为守护解锁事件》");
                } else if (unlock == 2) {
                    // Names the event that must be finished first, taken from the tapped item's
                    // preEventName.
                    ToastUtil.toastLongMessage("完成《" + Sub_worldRoleEvent.getPreEventName() + "》后解锁事件");
                }


                return false;
            }

            @Override
            public boolean onItemUrgeSelected(int position, Object object, int type) {
                // Same throttle as the urge button in onClick: while the static flag is false,
                // only a toast is shown.
                if (Act_Modelling_SubWorld.sendMessage) {
                    network_urgeUpdate(); //催更
                } else {
                    ToastUtil.toastLongMessage("催更太频繁啦，请稍等再试试吧。");
                }
                return false;
            }
        });




    }


    /**
     * 显示平行世界的所有事件
     */
    private void network_selectWorldUnVisitEventList(int Unlock, int Unread) {
        // Builds the list request. A missing visited entry or id, or a null AddRole, leaves that
        // parameter unset, and the two filters are sent exactly as passed in.
        Network_SelectWorldMainEventList logic = new Network_SelectWorldMainEventList();
        if (Sub_worldAllUserList != null && Sub_worldAllUserList.getAvatarRoleId() != null) {
            logic.setVisitedRoleId(Sub_worldAllUserList.getAvatarRoleId());
        }
        if (AddRole != null)
            logic.setAvatarRoleId(AddRole.getAvatarRoleId());

        logic.setUnlock(Unlock);
        logic.setUnread(Unread);

        RequestManager.getInstance().requestListDataByGet(getActivity(), logic, Entity_Sub_WorldRoleEvent.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object response, String totalcount) {
                // model.getData() is turned back into JSON and parsed as an array of events, so
                // the list holds typed entries whatever form the response object had.
                List<Entity_Sub_WorldRoleEvent> successList = JSON.parseArray(JSON.toJSONString(model.getData()), Entity_Sub_WorldRoleEvent.class);

                // The list is cleared before the add, so each success replaces the earlier
                // results; a null parse leaves it empty, and the empty state is shown.
                if (Sub_worldAllUserLists == null) {
                    Sub_worldAllUserLists = new ArrayList<>();
                } else {
                    Sub_worldAllUserLists.clear();
                }


                if (successList != null) {
                    Sub_worldAllUserLists.addAll(successList);
                }

                redrawLiveRoomBannerList();

            }

            // Failure and timeout leave the list and the views as they were.
            @Override
            public void onFailure(Response_JsonModel model, Object response, String totalcount) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }


    /**
     * 重绘事件列表，无数据时显示空状态
     */
    private void redrawLiveRoomBannerList() {
        // Only a non-empty list reaches the adapter. When the list is empty the adapter keeps its
        // old data but the grid is hidden, and the urge button is visible only in this empty
        // state.
        if (Sub_worldAllUserLists != null && Sub_worldAllUserLists.size() > 0) {
            rec_subWorld_list.setVisibility(View.VISIBLE);
            dialog_tv_empty_comfort_list.setVisibility(View.GONE);
            tv_urge_change.setVisibility(View.GONE);
            ll_empty_comfort.setVisibility(View.GONE);
            adapterSubWorldRoleDetailsEvent.setData(Sub_worldAllUserLists);
        } else {
            rec_subWorld_list.setVisibility(View.GONE);
            dialog_tv_empty_comfort_list.setVisibility(View.VISIBLE);
            ll_empty_comfort.setVisibility(View.VISIBLE);
            tv_urge_change.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_urge_change: //弹出催更
                if (Act_Modelling_SubWorld.sendMessage) {
                    network_urgeUpdate();
                } else {
                    ToastUtil.toastLongMessage("催更太频繁啦，请稍等再试试吧。");
                }

                break;


        }


    }

    @Override
    protected void initData(View view) {

    }


    @Override
    protected void lazyLoad() {

    }


    /**
     * 访问事件，获取对话列表后进入事件
     */
    private void network_visitRoleEvent(Entity_Sub_WorldRoleEvent Sub_worldRoleEvent) {
        // Posts a visit for the event, and on success opens Act_Unity_Event with the same payload
        // an item tap builds, plus a head image URL. The success path reads AddRole, the event and
        // Sub_worldAllUserList without checks, so all three must be set.
        Network_VisitMainEvent logic = new Network_VisitMainEvent();
        if (AddRole != null)
            logic.setAvatarRoleId(AddRole.getAvatarRoleId());
        if (Sub_worldRoleEvent != null)
            logic.setVisitedEventId(Sub_worldRoleEvent.getAvatarEventId()); //事件ID

        RequestManager.getInstance().requestListDataByPost(getActivity(), logic, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object response, String totalcount) {
                List<Entity_DialogEntityList> successList = JSON.parseArray(JSON.toJSONString(model.getData()), Entity_DialogEntityList.class);
                BaseIntent_CarryData baseCarryData = new BaseIntent_CarryData();
                baseCarryData.setAddRole(AddRole);
                LogManager.i("传递的角色id遇见"+AddRole.getAvatarRoleId());
                EntityList entityList = new EntityList();
                entityList.setAvatarEventEntityId(Sub_worldRoleEvent.getAvatarEventId());
                entityList.setAvatarRoleId(Sub_worldAllUserList.getAvatarRoleId());
                baseCarryData.setEntityList(entityList);

                Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                eventSchemaList.setPlaceBackground(Sub_worldRoleEvent.getPlaceBackground());
                eventSchemaList.setEventName(Sub_worldRoleEvent.getEventName());
                eventSchemaList.setAvatarRoleId(Sub_worldAllUserList.getAvatarRoleId());
                baseCarryData.setEventSchemaList(eventSchemaList);

                // Uses the first entry that has dialogType 1 and a non-blank roleHeadUrl. For
                // entries [type 2 with a URL, type 1 blank, type 1 with URL U], U is used; with no
                // match, no URL is set.
                for (int i = 0; i < successList.size(); i++) {
                    if (successList.get(i).getDialogType() == 1) {
                        if (StringUtil.isNotBlank(successList.get(i).getRoleHeadUrl())) {
                            baseCarryData.setUrl(successList.get(i).getRoleHeadUrl());
                            break;
                        }
                    }
                }


                baseCarryData.setActivityType(true);
                baseCarryData.setSubWorldAllUserList(Sub_worldAllUserList);
                baseCarryData.setRoleId(Sub_worldAllUserList.getAvatarRoleId());
                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                selectFriendList.setAvatarRoleId(Sub_worldAllUserList.getAvatarRoleId());
                baseCarryData.setSelectFriendList(selectFriendList);
                baseCarryData.setOnlookers(false);
                baseCarryData.setModellingType(4);
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    baseCarryData.setEntityUser(userEntity);
                }
                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, baseCarryData); //进入事件


            }

            @Override
            public void onFailure(Response_JsonModel model, Object response, String totalcount) {

                // Only this code opens the power-insufficient dialog for AddRole, whose dismiss
                // callback does nothing; other codes are ignored. model and its code must be
                // non-null here.
                if (model.getCode().equals("10012")) {   //能量不足
                    modelling_powerInsufficient = new Dialog_Modelling_PowerInsufficient(getContext(), AddRole, new Dialog_Modelling_PowerInsufficient.OnFunctionListener() {
                        @Override
                        public void disMiss() {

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
     * 我的任意一个角色空间
     */
    private void network_findMyAvatarHouse(Entity_SelectFriendList selectFriendList) {
        // Looks up a room for AddRole, so AddRole must be set. It then opens
        // Act_Friends_Modelling_Home with the result and, when one is given, the friend entry; a
        // null response opens nothing.
        Network_FindMyAvatarHouse logic = new Network_FindMyAvatarHouse();
        logic.setAvatarRoleId(AddRole.getAvatarRoleId());

        RequestManager.getInstance().requestComDataByGet(getActivity(), logic, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel model, Object response, String totalcount) {
                Entity_AvatarHouse findMyAvatarHouse = (Entity_AvatarHouse) response;
                if (findMyAvatarHouse != null) {
                    BaseIntent_CarryData baseCarryData = new BaseIntent_CarryData();
                    if (selectFriendList != null) {
                        baseCarryData.setSelectFriendList(selectFriendList);
                    }
                    baseCarryData.setAvatarHouse(findMyAvatarHouse);
                    IntentData.startNewActivity(getActivity(), Act_Friends_Modelling_Home.class, baseCarryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel model, Object response, String totalcount) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);


    }


    /**
     * 催更
     */
    private void network_urgeUpdate() {
        // Without a visited entry, the request goes out with neither the role id nor the world id
        // set.
        Network_UrgeUpdate logic = new Network_UrgeUpdate();
        if (Sub_worldAllUserList != null) {
            logic.setUrgedRoleId(Sub_worldAllUserList.getAvatarRoleId());  //被催更角色ID
            logic.setAvatarWorldId(Sub_worldAllUserList.getAvatarWorldId()); //所属平行世界ID
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), logic, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object response, String totalcount) {
                // A success closes the throttle for 10 000 ms. Both urge paths in this fragment
                // check this static flag, so any urge inside that window only shows the
                // too-frequent toast.
                Act_Modelling_SubWorld.sendMessage = false;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Act_Modelling_SubWorld.sendMessage = true;
                    }
                }, 10000);

                // Both button handlers are empty, so the dialog only reports that the urge went
                // through.
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "催更成功！请关注更新提醒哦~", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {

                    }

                    @Override
                    public void doLeftJob() {


                    }
                }).show();

            }

            // A failed urge leaves the flag unchanged, so the user can retry at once.
            @Override
            public void onFailure(Response_JsonModel model, Object response, String totalcount) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }


}
