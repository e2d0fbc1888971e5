/*
 * Shows a role's template events, each with child events, in a vertical list, and lets the user
 * create, publish, unpublish, delete, edit or open those events. The role, house and event type
 * arrive through the fragment arguments, which initView copies into fields that every network
 * method reads. initData loads tip strings into a ViewFlipper once, and onResume reloads the
 * template list each time the fragment comes back. Adapter callbacks and button clicks go to the
 * network_ methods, which send requests through RequestManager. On success they either patch
 * templateEventArrayList by the adapter's parent and child positions and hand it back to the
 * adapter, or fetch the dialog data and open the editor activity.
 */
package com.calnonor.app.ui.modelling.fragment.dialogue;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarEventResponse;
import com.calnonor.app.datamodel.AvatarEventTemplateCustomResponse;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_TemplateEvent;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddEvent;
import com.calnonor.app.networkutils.networkmodel.Network_AddEventTemplateCustom;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyEvent;
import com.calnonor.app.networkutils.networkmodel.Network_PublishEvent;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogEditList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventTipsList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectTemplateEventList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.Act_AddEventDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogUe_Response;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogUe_Tuning_Custom;
import com.calnonor.app.ui.modelling.fragment.dialogue.adapter.Adapter_Guard_ListenName;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Guard_Listen extends Base_Fragment implements View.OnClickListener {

    private RecyclerView rv_fragWorks_worksList;
    private Adapter_Guard_ListenName adapterIntegralRecord;
    private AppCompatImageView img_fragWorks_empty;
    private AppCompatTextView tv_join_world, tv_newly_build_world;
    /**
     * Parent rows shown by the adapter; the parent and child positions from adapter callbacks
     * index into this list and its getEventList(), so its order must match what the adapter was
     * last given.
     */
    private List<Entity_TemplateEvent> templateEventArrayList = new ArrayList<>();
    private Entity_User userEntity;
    private Entity_AddRole addRole;
    private final int lookPageNum = 1;
    private Entity_AvatarHouse avatarHouse;
    private ViewFlipper filpper;
    /**
     * Boxed copy of the "eventType" argument; it stays null until initView runs, so no request may
     * be built before that.
     */
    private Integer eventType;
    private final String searchContent = "";
    /**
     * Tip texts for the flipper, cleared and refilled on each successful tips response.
     */
    private List<String> listTips = new ArrayList<>();


    /**
     * Leaves the arguments unset, so initView's getArguments() calls only work when the framework
     * has restored a saved arguments bundle into this instance.
     */
    public Fragment_Guard_Listen() {

    }

    /**
     * eventType is sent with every request made from this fragment. addRole is only added to
     * requests when it is present. The values are kept in the arguments, which a fragment Android
     * rebuilds through the no-argument constructor gets back, and initView reads them from there.
     */
    public Fragment_Guard_Listen(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, int eventType) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("addRole", addRole);
        arguments.putParcelable("avatarHouse", avatarHouse);
        arguments.putInt("eventType", eventType);
        setArguments(arguments);
    }

    /**
     * Same as calling the three-argument constructor; all state goes through the arguments bundle.
     */
    public static Fragment_Guard_Listen newInstance(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, int eventType) {
        return new Fragment_Guard_Listen(addRole, avatarHouse, eventType);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the layout's root parameters are not resolved against
        // container.
        return inflater.inflate(R.layout.fragment_interview_response, null);
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    protected void initView(View view) {
        // getInt returns 0 when "eventType" is missing, so eventType is never null after this
        // line.
        addRole = getArguments().getParcelable("addRole");
        avatarHouse = getArguments().getParcelable("avatarHouse");
        eventType = getArguments().getInt("eventType");


        rv_fragWorks_worksList = (RecyclerView) view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = (AppCompatImageView) view.findViewById(R.id.img_fragWorks_empty);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //滑动的方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(layoutManager);


        // The adapter starts empty and only gets data from redrawLiveRoomBannerList or the modify
        // and publish callbacks.
        adapterIntegralRecord = new Adapter_Guard_ListenName(getActivity());
        rv_fragWorks_worksList.setAdapter(adapterIntegralRecord);


        filpper = (ViewFlipper) view.findViewById(R.id.filpper);

        tv_join_world = (AppCompatTextView) view.findViewById(R.id.tv_join_world);
        tv_join_world.setText("自定义话题");//tv_join_world代表自定义话题

        tv_newly_build_world = (AppCompatTextView) view.findViewById(R.id.tv_newly_build_world);
        tv_newly_build_world.setText("创建守护专属对话");//tv_newly_build_world代表创建守护专属对话

    }

    @Override
    protected void initData(View view) {
        userEntity = VCApplication.getInstance().getUserEntity();
        // Tips are requested once per view creation, while the template list is requested in
        // onResume; so the list, but not the tips, refreshes on return from another screen.
        network_selectEventTipsList();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including return from Act_AddEventDialog after an edit, so the
        // list shows the server's latest state.
        network_selectTemplateEventList();
    }

    @Override
    protected void initListener(View view) {
        tv_join_world.setOnClickListener(this);
        tv_newly_build_world.setOnClickListener(this);
        adapterIntegralRecord.setFriendsLookListener(new Adapter_Guard_ListenName.FriendsLookListener() {
            @Override
            public void onUserLookClick(int position, Object mEventListFatherName) {
                // The adapter passes the parent template row as a plain Object; the cast assumes
                // it only ever sends Entity_TemplateEvent here.
                Entity_TemplateEvent itemData = (Entity_TemplateEvent) mEventListFatherName;
                if (itemData != null) {
                    // Creates a new child event from the tapped template, then
                    // network_addEventEntity opens the dialog editor for it, passing on this row
                    // position.
                    network_addEventEntity(itemData.getTemplateName(), itemData.getAvatarEventTemplateId(), position);
                }
            }

            @Override
            public void onLookClick(Object mEventListBeanSon) {

            }


            @Override
            public void onEventClick(int position, Object mEventListFatherName, int positionSon,
                                     AvatarEventResponse mEventListBeanSon, int viewTag) {


                if (mEventListBeanSon != null) {
                    // viewTag picks the action: 1 toggles the shelf state, 2 deletes, 3 edits, 6
                    // opens the Unity event screen; any other tag does nothing.
                    switch (viewTag) {
                        case 1://上架
                            // Status 20 is the value network_publishEvent writes after publishing,
                            // so a child at 20 is taken down after confirmation and any other
                            // status is published directly.
                            if (mEventListBeanSon.getEventStatus() == 20) {
                                ConfirmDialog dialog1 = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "下架后可以编辑该事件，但别人无法触发该事件。是否下架？", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        // eventStatus 10 with isDelete null makes the modify
                                        // callback set this child's status to 10 locally instead
                                        // of reloading.
                                        network_modifyEvent(mEventListBeanSon, position, positionSon, 10, null);
                                    }

                                    @Override
                                    public void doRightJob() {
                                    }
                                });
                                dialog1.show();
                            } else {
                                network_publishEvent(mEventListBeanSon, position, positionSon);
                            }
                            break;
                        case 2://删除
                            ConfirmDialog dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认要删除“" + mEventListBeanSon.getEventName() + "”吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    // isDelete 1 with no status makes the modify callback reload
                                    // the whole template list after the delete.
                                    network_modifyEvent(mEventListBeanSon, position, positionSon, null, 1);
                                }

                                @Override
                                public void doRightJob() {
                                }
                            });
                            dialog.show();
                            break;
                        case 3://编辑
                            // Copies the child event into an Entity_EventMyMain because
                            // network_selectDialogEditList reads its event id, role id, event
                            // name, template name, template content and place id.
                            Entity_EventMyMain entityEventMyMain = new Entity_EventMyMain();
                            entityEventMyMain.setNpcRoleId(mEventListBeanSon.getNpcRoleId());
                            entityEventMyMain.setEventStatus(mEventListBeanSon.getEventStatus());
                            entityEventMyMain.setAvatarEventId(mEventListBeanSon.getAvatarEventId());
                            entityEventMyMain.setAvatarEventTemplateId(mEventListBeanSon.getAvatarEventTemplateId());
                            entityEventMyMain.setAvatarPlaceId(mEventListBeanSon.getAvatarPlaceId());
                            entityEventMyMain.setAvatarRoleId(mEventListBeanSon.getAvatarRoleId());
                            entityEventMyMain.setFlagList(mEventListBeanSon.getFlagList());
                            entityEventMyMain.setAvatarWorldId(mEventListBeanSon.getAvatarWorldId());
                            entityEventMyMain.setIsProtector(mEventListBeanSon.getIsProtector());
                            entityEventMyMain.setPreEventId(mEventListBeanSon.getPreEventId());
                            entityEventMyMain.setPointTime(mEventListBeanSon.getPointTime());
                            entityEventMyMain.setPreEventName(mEventListBeanSon.getPreEventName());
                            entityEventMyMain.setSex(mEventListBeanSon.getSex());
                            entityEventMyMain.setUserId(mEventListBeanSon.getUserId());
                            entityEventMyMain.setWeather(mEventListBeanSon.getWeather());
                            entityEventMyMain.setEventName(mEventListBeanSon.getEventName());
                            entityEventMyMain.setTemplateName(mEventListBeanSon.getTemplateName());
                            entityEventMyMain.setTemplateContent(mEventListBeanSon.getTemplateContent());
                            network_selectDialogEditList(entityEventMyMain, position);
                            break;
                        case 6:
                            // For tag 6 an EntityList is built from the tapped child event, as in
                            // network_selectDialogEditList.
                            EntityList eventSourceBeanSon = new EntityList();
                            // The fragment's eventType is used, not a value from the tapped child
                            // event.
                            eventSourceBeanSon.setEventType(eventType);
                            eventSourceBeanSon.setAvatarEventEntityId(mEventListBeanSon.getAvatarEventId());
                            eventSourceBeanSon.setAvatarRoleId(mEventListBeanSon.getAvatarRoleId());
                            if (eventSourceBeanSon != null) {
                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                // This branch needs avatarHouse to be non-null, since it is
                                // dereferenced below.
                                baseIntentCarryData.setAddRole(addRole);
                                if (addRole != null) {
                                    LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                }
                                baseIntentCarryData.setEntityList(eventSourceBeanSon);
                                baseIntentCarryData.setAvatarHouse(avatarHouse);
                                baseIntentCarryData.setRoleId(avatarHouse.getAvatarRoleId());
                                baseIntentCarryData.setPosition(position);
                                baseIntentCarryData.setActivityType(false);
                                baseIntentCarryData.setOnlookers(true);
                                // Fixed flags handed to Act_Unity_Event along with the event, role
                                // and house; their values are not taken from the tapped item.
                                baseIntentCarryData.setModellingType(3);
                                Entity_SelectFriendList entitySelectFriendList = new Entity_SelectFriendList();
                                entitySelectFriendList.setAvatarRoleId(avatarHouse.getAvatarRoleId());
                                baseIntentCarryData.setSelectFriendList(entitySelectFriendList);


                                // The user is read fresh from the application rather than from the
                                // userEntity field, and is only attached when present.
                                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                if (entityUser != null) {
                                    baseIntentCarryData.setEntityUser(entityUser);
                                }
                                // Started for a result, with the parent row position carried in
                                // the intent data.
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, baseIntentCarryData);
                            }
                            break;
                    }
                }

            }

            @Override
            public void onSendMessageClick(long chatUserId, String local) {

            }


        });
    }

    //选择模板事件列表
    private void network_selectTemplateEventList() {
        // GET request for the template rows; the role id is only sent when addRole exists, while
        // eventType is always set.
        final Network_SelectTemplateEventList network_selectTemplateEventList = new Network_SelectTemplateEventList();
        if (addRole != null) {
            network_selectTemplateEventList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_selectTemplateEventList.setEventType(eventType);
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectTemplateEventList, Entity_TemplateEvent.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonDataExt) {
                // The response data is serialized back to JSON and parsed again to get typed
                // Entity_TemplateEvent objects.
                List<Entity_TemplateEvent> Entity_TemplateEvents = JSON.parseArray(JSON.toJSONString(json.getData()), Entity_TemplateEvent.class);
                if (templateEventArrayList == null) {
                    templateEventArrayList = new ArrayList<>();
                } else {
                    // The same list object is cleared and refilled rather than replaced, so any
                    // reference the adapter keeps sees the new contents.
                    templateEventArrayList.clear();//清空列表
                }
                if (Entity_TemplateEvents.size() > 0) {
                    templateEventArrayList.addAll(Entity_TemplateEvents);
                }
                // Called after every successful load, so an empty result switches the screen to
                // the empty image.
                redrawLiveRoomBannerList();//组装UI
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonDataExt) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 根据模板事件列表刷新列表或空状态的显示。
     */
    private void redrawLiveRoomBannerList() {
        // A non-empty list shows the RecyclerView and feeds the adapter; an empty or null list
        // hides it and shows the empty image without changing the adapter's data.
        if (templateEventArrayList != null && templateEventArrayList.size() > 0) {
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            img_fragWorks_empty.setVisibility(View.GONE);
            adapterIntegralRecord.setDatas(templateEventArrayList);
        } else {
            rv_fragWorks_worksList.setVisibility(View.GONE);
            img_fragWorks_empty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_join_world://模板自定义
                // The custom dialog's onCenterClick returns a typed name, which becomes a custom
                // template and then a new event; onCompleted is ignored.
                new Dialog_DialogUe_Tuning_Custom(getActivity(), Gravity.BOTTOM).setSelectedCallback(new Dialog_DialogUe_Tuning_Custom.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int envModelId, long timeModelId, List<Long> ipIdList, String cover, String title, String pictoral, long roleId, long dyeIngId) {
                    }

                    @Override
                    public void onCenterClick(String value) {
                        network_addEventTemplateCustom(value);
                    }
                }).show();
                break;
            case R.id.tv_newly_build_world://模板
                // The response dialog receives addRole and returns a chosen template id and name,
                // from which an event is created at position 0.
                new Dialog_DialogUe_Response(getActivity(), addRole, Gravity.BOTTOM).setSelectedCallback(new Dialog_DialogUe_Response.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int envModelId, long timeModelId, List<Long> ipIdList, String cover, String title, String pictoral, long roleId, long dyeIngId) {
                    }

                    @Override
                    public void onCenterClick(long avatarEventTemplateId, String templateName) {
                        // Position 0 is passed because this event comes from the button, not from
                        // a tapped row.
                        network_addEventEntity(templateName, avatarEventTemplateId, 0);
                    }
                }).show();
                break;
        }
    }


    //新增模板事件
    private void network_addEventEntity(String eventName, long avatarEventTemplateId, final int position) {
        // POSTs a new event under a template and, on success, opens the dialog editor for the
        // event the server returns.
        Network_AddEvent network_addEvent = new Network_AddEvent();
        network_addEvent.setEventName(eventName);
        // A template id of 0 or less is left out of the request, e.g. 0 sends only the name, event
        // type and optional role id.
        if (avatarEventTemplateId > 0) {
            network_addEvent.setAvatarEventTemplateId(avatarEventTemplateId);
        }
        network_addEvent.setEventType(eventType);
        if (addRole != null) {
            network_addEvent.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), network_addEvent, Entity_EventMyMain.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonDataExt) {
                // The response is expected to be parsed by RequestManager into Entity_EventMyMain;
                // a null result ends the flow without opening the editor.
                Entity_EventMyMain recentlyListRowsBean = (Entity_EventMyMain) responseSupport;
                if (recentlyListRowsBean != null) {
                    network_selectDialogEditList(recentlyListRowsBean, position);
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonDataExt) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //修改事件
    private void network_modifyEvent(AvatarEventResponse entityEventMyMain, final int position, final int positionItem, final Integer eventStatus, final Integer isDelete) {
        // Builds an update from the child event's own fields plus the fragment's eventType;
        // isDelete and eventStatus are only sent when non-null, which lets one method both delete
        // and change status.
        Network_ModifyEvent network_modifyEvent = new Network_ModifyEvent();
        if (isDelete != null) {
            network_modifyEvent.setIsDelete(isDelete);
        }
        network_modifyEvent.setAvatarEventId(entityEventMyMain.getAvatarEventId());
        network_modifyEvent.setAvatarEventTemplateId(entityEventMyMain.getAvatarEventTemplateId());
        network_modifyEvent.setEventName(entityEventMyMain.getEventName());
        network_modifyEvent.setEventType(eventType);
        network_modifyEvent.setAvatarRoleId(entityEventMyMain.getAvatarRoleId());
        network_modifyEvent.setPreEventId(entityEventMyMain.getPreEventId());
        if (eventStatus != null) {
            network_modifyEvent.setEventStatus(eventStatus);
        }
        network_modifyEvent.setAvatarPlaceId(entityEventMyMain.getAvatarPlaceId());
        network_modifyEvent.setSex(entityEventMyMain.getSex());
        network_modifyEvent.setWeather(entityEventMyMain.getWeather());
        network_modifyEvent.setIsProtector(entityEventMyMain.getIsProtector());


        RequestManager.getInstance().requestComDataByPost(getContext(), network_modifyEvent, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonDataExt) {
                // isDelete wins over eventStatus. Example: the delete path (null, 1) reloads the
                // list, while the unpublish path (10, null) writes status 10 at
                // templateEventArrayList[position].eventList[positionItem].
                if (isDelete != null) {//删除
                    network_selectTemplateEventList();
                } else if (eventStatus != null) {
                    // Writes the literal 10, which matches the only status the callers pass here.
                    templateEventArrayList.get(position).getEventList().get(positionItem).setEventStatus(10);
                }
                // Runs in both branches; on the delete path it re-sends the current list before
                // the asynchronous reload replaces it.
                adapterIntegralRecord.setDatas(templateEventArrayList);
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonDataExt) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //事件上架
    private void network_publishEvent(final AvatarEventResponse avatarEventResponse, final int position, final int positionAdjust) {
        // Only the event id is sent to publish; on success the local object is marked with status
        // 20.
        Network_PublishEvent network_publishEvent = new Network_PublishEvent();
        network_publishEvent.setAvatarEventId(avatarEventResponse.getAvatarEventId());

        RequestManager.getInstance().requestComDataByPost(getContext(), network_publishEvent, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonDataExt) {
                avatarEventResponse.setEventStatus(20);
                // The mutated object is written back at the same parent and child positions, so
                // those positions must still point at this event when the response arrives.
                templateEventArrayList.get(position).getEventList().set(positionAdjust, avatarEventResponse);
                adapterIntegralRecord.setDatas(templateEventArrayList);
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonDataExt) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    //查询对话、剧本编辑信息
    private void network_selectDialogEditList(Entity_EventMyMain entityEventMyMain, final int position) {
        // GETs the dialog entries of one event and opens Act_AddEventDialog with them and the
        // event context; position is passed through to the editor.
        Network_SelectDialogEditList network_selectDialogEditLis = new Network_SelectDialogEditList();
        if (entityEventMyMain != null) {
            network_selectDialogEditLis.setAvatarEventId(entityEventMyMain.getAvatarEventId());
        }

        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectDialogEditLis, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonDataExt) {
                List<Entity_DialogEntityList> entity_dialogEntityLists = JSON.parseArray(JSON.toJSONString(json.getData()), Entity_DialogEntityList.class);
                if (entity_dialogEntityLists != null) {
                    // A marker entry with dialogType 4, isBranch 0 and an empty head URL is put at
                    // index 0. Example: 3 dialogs from the server become 4 entries, with the
                    // server's entries at indices 1 to 3.
                    Entity_DialogEntityList entity_dialogEntityList = new Entity_DialogEntityList();//传递对应的状态
                    entity_dialogEntityList.setDialogType(4);
                    entity_dialogEntityList.setIsBranch(0);
                    entity_dialogEntityList.setRoleHeadUrl("");
                    entity_dialogEntityLists.add(0, entity_dialogEntityList);

                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setDialogEntityLists(entity_dialogEntityLists);
                    baseIntent_carryData.setAddRole(addRole);
                    // The EntityList uses the fragment's eventType with the event's own id and
                    // role id, as the Unity branch does for tag 6.
                    EntityList entityList = new EntityList();
                    entityList.setEventType(eventType);
                    entityList.setAvatarEventEntityId(entityEventMyMain.getAvatarEventId());
                    entityList.setAvatarRoleId(entityEventMyMain.getAvatarRoleId());
                    baseIntent_carryData.setEntityList(entityList);
                    baseIntent_carryData.setPosition(position);
                    baseIntent_carryData.setAvatarHouse(avatarHouse);
                    ///传递模板对象
                    Entity_EventSchemaList entityEventSchemaList = new Entity_EventSchemaList();
                    entityEventSchemaList.setEventName(entityEventMyMain.getTemplateName());
                    entityEventSchemaList.setEventDetail(entityEventMyMain.getTemplateContent());
                    entityEventSchemaList.setAvatarPlaceId(entityEventMyMain.getAvatarPlaceId());
                    baseIntent_carryData.setEventSchemaList(entityEventSchemaList);
                    baseIntent_carryData.setEventMyMain(entityEventMyMain);
                    baseIntent_carryData.setItemName(entityEventMyMain.getEventName());
                    // Started without waiting for a result; changes show up through the reload in
                    // onResume.
                    IntentData.startNewActivity(getActivity(), Act_AddEventDialog.class, baseIntent_carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonDataExt) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }


    //自定义事件模板
    private void network_addEventTemplateCustom(final String templateCustomName) {
        // POSTs a custom template name for this event type (and role when present), then creates
        // an event from the template the server returns.
        final Network_AddEventTemplateCustom network_addEventTemplateCustom = new Network_AddEventTemplateCustom();
        network_addEventTemplateCustom.setEventType(eventType);
        network_addEventTemplateCustom.setTemplateCustomName(templateCustomName);
        if (addRole != null) {
            network_addEventTemplateCustom.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_addEventTemplateCustom, AvatarEventTemplateCustomResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonDataExt) {
                AvatarEventTemplateCustomResponse avatarEventTemplateCustomResponse = (AvatarEventTemplateCustomResponse) responseSupport;
                if (avatarEventTemplateCustomResponse != null) {
                    // The returned custom template id goes into network_addEventEntity's
                    // template-id parameter, so a value of 0 or less is left out of that request;
                    // position 0 marks a button-started creation.
                    network_addEventEntity(avatarEventTemplateCustomResponse.getTemplateCustomName(), avatarEventTemplateCustomResponse.getAvatarEventTemplateCustomId(), 0);
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonDataExt) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //查询用户提示文段
    private void network_selectEventTipsList() {

        // GETs the tip strings for this eventType and adds one flipper page per tip.
        final Network_SelectEventTipsList network_selectEventTipsList = new Network_SelectEventTipsList();
        network_selectEventTipsList.setEventType(eventType);
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectEventTipsList, String.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object responseSupport, String jsonDataExt) {
                // The data is re-parsed as a list of plain strings, in the same way as the
                // template list.
                List<String> strings = JSON.parseArray(JSON.toJSONString(json.getData()), String.class);
                if (listTips == null) {
                    listTips = new ArrayList<>();
                } else {
                    listTips.clear();//清空列表
                }
                if (strings.size() > 0) {
                    listTips.addAll(strings);
                }
                // With no tips the method returns and the flipper stays as it is.
                if (listTips == null || listTips.size() <= 0) {
                    return;
                } else {
                    for (int i = 0; i < listTips.size(); i++) {
                        // Each tip gets its own inflated layout_custom view, using the application
                        // context; views are appended after any the flipper already holds.
                        View inflate = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.layout_custom, null);
                        AppCompatTextView tv_FlipperText = inflate.findViewById(R.id.tv_FlipperText);
                        tv_FlipperText.setText(listTips.get(i));
                        filpper.addView(inflate);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object responseSupport, String jsonDataExt) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

}
