/*
 * Displays the template events for one role and event type, each template carrying its own list of
 * events, and lets the user create dialogue, publish, take down, delete, edit and view those
 * events. The role, house and event type come from the fragment arguments, which initView copies
 * into fields. initData loads the flipper tips once, and onResume fetches the template list into
 * templateEventArrayList and hands it to the adapter. Adapter callbacks open dialogs or send
 * requests. Their success handlers either refetch the whole list or patch the event at (position,
 * positionItem) and reset the adapter data. The shared dialogDialogUeTuningQuickEdit field lets
 * nested action-picker callbacks add actions to the open quick-edit dialog, and lets a
 * quick-dialog success dismiss it.
 */
package com.calnonor.app.ui.modelling.fragment.dialogue;

import android.os.Bundle;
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
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Add_EventActionList;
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
import com.calnonor.app.networkutils.networkmodel.Network_ModifyEvent;
import com.calnonor.app.networkutils.networkmodel.Network_PublishEvent;
import com.calnonor.app.networkutils.networkmodel.Network_QuickDialog;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogEditList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventTipsList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectTemplateEventList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.Act_AddEventDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogUe_Response;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogUe_Tuning_Quick_Edit;
import com.calnonor.app.ui.modelling.dialog.Dialog_Quick_Edit_ChatAction;
import com.calnonor.app.ui.modelling.fragment.dialogue.adapter.Adapter_Interview_ResponseName;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 触发反馈
 */
public class Fragment_Trigger_Feedback extends Base_Fragment implements View.OnClickListener {

    private RecyclerView rv_fragWorks_worksList;
    private Adapter_Interview_ResponseName adapterInterviewResponse;
    private Entity_User userEntity;
    /**
     * Holds the fetched template events, each with its own event list. Adapter callbacks index
     * into it with position for the template and positionItem for the event inside that template.
     * Each successful fetch clears and refills it in place rather than replacing it, so the
     * adapter is always handed this same list instance.
     */
    private List<Entity_TemplateEvent> templateEventArrayList = new ArrayList<>();

    private final int lookPageNum = 1;
    private final String searchContent = "";
    private AppCompatTextView tv_newly_build_world, tv_join_world;
    private Entity_AddRole addRole;
    private Entity_AvatarHouse avatarHouse;
    /**
     * Boxed, but it is filled from Bundle.getInt in initView, so it reads 0 when the "eventType"
     * key is absent. It is sent with every request this class builds and passed to every dialog
     * and adapter update.
     */
    private Integer eventType;
    private ViewFlipper filpper;
    private AppCompatImageView img_fragWorks_empty;
    /**
     * Holds the most recently created quick-edit dialog. Action-picker callbacks call addAction on
     * whatever this field holds when they fire, and a successful quick-dialog post dismisses it if
     * it is still showing.
     */
    private Dialog_DialogUe_Tuning_Quick_Edit dialogDialogUeTuningQuickEdit = null;
    /**
     * Tip strings shown in the flipper. It is cleared and refilled on each tips response.
     */
    private List<String> listTips = new ArrayList<>();


    public Fragment_Trigger_Feedback() {
    }


    /**
     * The values are kept in the arguments, which a fragment Android rebuilds through the
     * no-argument constructor gets back, and initView reads them from there.
     */
    public Fragment_Trigger_Feedback(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, int eventType) {
        super();
        Bundle arguments = new Bundle();
        arguments.putParcelable("addRole", addRole);
        arguments.putParcelable("avatarHouse", avatarHouse);
        arguments.putInt("eventType", eventType);
        setArguments(arguments);
    }


    /**
     * Delegates to the three-argument constructor, so the values travel in the arguments bundle.
     */
    public static Fragment_Trigger_Feedback newInstance(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, int eventType) {
        return new Fragment_Trigger_Feedback(addRole, avatarHouse, eventType);
    }


    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means layout_* attributes on the layout's root are not
        // resolved against the container.
        return inflater.inflate(R.layout.fragment_interview_response, null);
    }

    @Override
    protected void initView(View mContentView) {
        // Expects the arguments bundle written by the three-argument constructor; the parcelables
        // may still be null when null was passed in, which later code checks for in some places.
        addRole = getArguments().getParcelable("addRole");
        avatarHouse = getArguments().getParcelable("avatarHouse");
        eventType = getArguments().getInt("eventType");
        rv_fragWorks_worksList = mContentView.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = mContentView.findViewById(R.id.img_fragWorks_empty);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(llm);
        adapterInterviewResponse = new Adapter_Interview_ResponseName(getActivity());
        rv_fragWorks_worksList.setAdapter(adapterInterviewResponse);
        filpper = mContentView.findViewById(R.id.filpper);
        tv_join_world = mContentView.findViewById(R.id.tv_join_world);
        // Only the create button is used here; the join button is hidden and gets no listener.
        tv_join_world.setVisibility(View.GONE);
        tv_newly_build_world = mContentView.findViewById(R.id.tv_newly_build_world);
        // The button is relabelled here, and onClick matches it by its id.
        tv_newly_build_world.setText("创建触发反馈");
    }

    @Override
    protected void initData(View mContentView) {
        // The tips request in initJoinData reads eventType, so it relies on initView having filled
        // that field first.
        userEntity = VCApplication.getInstance().getUserEntity();
        initJoinData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means the list reflects changes made in screens started from
        // here, such as Act_AddEventDialog, when the fragment returns to the foreground.
        network_selectTemplateEventList();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener(View mContentView) {
        tv_newly_build_world.setOnClickListener(this);

        // Two adapter callbacks do work. onUserLookClick acts on a whole template and onEventClick
        // acts on one event inside a template. The other callbacks are empty.
        adapterInterviewResponse.setFriendsLookListener(new Adapter_Interview_ResponseName.FriendsLookListener() {
            @Override
            public void onUserLookClick(int position, Object obj) {

                // The adapter is expected to pass the clicked template as obj; any other type
                // would fail this cast.
                Entity_TemplateEvent templateEvent = (Entity_TemplateEvent) obj;

                // Only the template id is set on the response object. The quick-edit dialog is
                // built without an existing dialog entity list, with this template and with flag
                // 1.
                AvatarEventResponse response = new AvatarEventResponse();
                response.setAvatarEventTemplateId(templateEvent.getAvatarEventTemplateId());

                dialogDialogUeTuningQuickEdit = new Dialog_DialogUe_Tuning_Quick_Edit(getActivity(), null, response, eventType, templateEvent
                        , 1).setSelectedCallback(new Dialog_DialogUe_Tuning_Quick_Edit.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int type, long avatarEventTemplateIdDialog, List<Long> rightEntityIdList, String notice, String webUrl, String avatarWebUrl, long envModelId, long walkId) {
                    }

                    @Override
                    public void onCenterClick(String templateCustomName, int quickAddAction, Entity_DialogEntityList dialogEntityList) {
                        //发表，快速添加
                        if (templateEvent != null) {
                            // Type 1 makes network_quickDialog refetch the whole list on success,
                            // so the 0, 0 position arguments are never used on this path.
                            network_quickDialog(templateEvent.getAvatarEventTemplateId(), dialogEntityList, templateCustomName, quickAddAction, 0, 0, 1);
                        }
                    }

                    @Override
                    public void onClickAction(int quickAddAction) {
                        //选择事件条件
                        final Dialog_Quick_Edit_ChatAction dialog_quick_edit_chatAction = new Dialog_Quick_Edit_ChatAction(getActivity(), addRole != null ? addRole.getAvatarRoleId() : 0L, 0, new Dialog_Quick_Edit_ChatAction.OnItemCloseListener() {
                            @Override
                            public void selectAction(Entity_Add_EventActionList addActionList) {
                                if (addActionList != null) {
                                    // Goes through the shared field, so the action lands on the
                                    // quick-edit dialog created just above, unless another was
                                    // created since.
                                    dialogDialogUeTuningQuickEdit.addAction(addActionList.getActionType());
                                }
                            }

                            @Override
                            public void onAddJust(int mode) {

                            }

                            @Override
                            public void onRightAddJust() {

                            }

                            @Override
                            public void disMiss(int isOpenES) {
                                // When the picker closes with isOpenES equal to 1, -1 is added to
                                // the quick-edit dialog as the action value.
                                if (isOpenES == 1) {
                                    //不满足条件
                                    dialogDialogUeTuningQuickEdit.addAction(-1);

                                }
                            }
                        });
                        dialog_quick_edit_chatAction.show();
                    }
                });
                if (dialogDialogUeTuningQuickEdit != null) {
                    dialogDialogUeTuningQuickEdit.show();
                }


            }

            @Override
            public void onSendMessageClick(long packId, String nickName) {

            }

            @Override
            public void onEventClick(int position, Object object, int positionItem, AvatarEventResponse entityEventMyMain, int type) {


                // A null event does nothing. The type values 1, 2, 3, 4 and 6 each pick an action,
                // and any other value falls through the switch untouched.
                if (entityEventMyMain != null) {
                    switch (type) {
                        case 1:
                            //已发布则下架，否则发布
                            if (entityEventMyMain.getEventStatus() == 20) {
                                // Status 20 is treated as published. Confirming sends status 10
                                // with no delete flag, so network_modifyEvent's success path
                                // updates the stored event's status locally instead of refetching.
                                ConfirmDialog dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,
                                        "提示", "下架后可以编辑该事件，但别人无法触发该事件。是否下架？", "确认"
                                        , "再想想", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        network_modifyEvent(entityEventMyMain, position, positionItem, 10, null);
                                    }

                                    @Override
                                    public void doRightJob() {

                                    }
                                });
                                dialog.show();
                            } else {
                                //发布
                                network_publishEvent(entityEventMyMain, position, positionItem);
                            }

                            break;
                        case 2:
                            //删除

                            ConfirmDialog dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,
                                    "提示", "确认要删除“" + entityEventMyMain.getEventName() + "”吗?", "确认"
                                    , "再想想", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {

                                    // Sends delete flag 1 with no status, so the success path
                                    // refetches the whole template list instead of patching an
                                    // entry.
                                    network_modifyEvent(entityEventMyMain, position, positionItem, null, 1);
                                }

                                @Override
                                public void doRightJob() {

                                }
                            });
                            dialog.show();

                            break;
                        case 3:
                            //编辑事件
                            Entity_EventMyMain mainEvent = new Entity_EventMyMain();
                            mainEvent.setNpcRoleId(entityEventMyMain.getNpcRoleId());
                            mainEvent.setEventStatus(entityEventMyMain.getEventStatus());
                            mainEvent.setAvatarEventId(entityEventMyMain.getAvatarEventId());
                            mainEvent.setAvatarEventTemplateId(entityEventMyMain.getAvatarEventTemplateId());
                            mainEvent.setAvatarPlaceId(entityEventMyMain.getAvatarPlaceId());
                            mainEvent.setAvatarRoleId(entityEventMyMain.getAvatarRoleId());
                            mainEvent.setFlagList(entityEventMyMain.getFlagList());
                            mainEvent.setAvatarWorldId(entityEventMyMain.getAvatarWorldId());
                            mainEvent.setIsProtector(entityEventMyMain.getIsProtector());
                            mainEvent.setPreEventId(entityEventMyMain.getPreEventId());
                            mainEvent.setPointTime(entityEventMyMain.getPointTime());
                            mainEvent.setPreEventName(entityEventMyMain.getPreEventName());
                            mainEvent.setSex(entityEventMyMain.getSex());
                            mainEvent.setUserId(entityEventMyMain.getUserId());
                            mainEvent.setWeather(entityEventMyMain.getWeather());
                            mainEvent.setEventName(entityEventMyMain.getEventName());
                            mainEvent.setTemplateName(entityEventMyMain.getTemplateName());
                            mainEvent.setTemplateContent(entityEventMyMain.getTemplateContent());
                            // Only the template position is passed on; the edit screen opens from
                            // that request's success callback.
                            network_selectDialogEditList(mainEvent, position);
                            break;
                        case 6:
                            //查看
                            EntityList entityList = (EntityList) object;
                            if (entityList != null) {
                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                baseIntent_carryData.setAddRole(addRole);
                                // This branch dereferences addRole and avatarHouse directly, so
                                // both must be non-null. That holds only when the fragment was
                                // built with non-null arguments.
                                LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                baseIntent_carryData.setEntityList(entityList);
                                baseIntent_carryData.setAvatarHouse(avatarHouse);
                                // The role id and the friend-list role id are taken from
                                // avatarHouse, while the carried role object is addRole.
                                baseIntent_carryData.setRoleId(avatarHouse.getAvatarRoleId());
                                baseIntent_carryData.setPosition(position);
                                baseIntent_carryData.setActivityType(false);
                                baseIntent_carryData.setOnlookers(true);
                                baseIntent_carryData.setModellingType(3);
                                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                selectFriendList.setAvatarRoleId(avatarHouse.getAvatarRoleId());
                                baseIntent_carryData.setSelectFriendList(selectFriendList);
                                // The current user is read again here instead of using the cached
                                // userEntity, and it is attached only when present.
                                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                                if (entity_user != null) {
                                    baseIntent_carryData.setEntityUser(entity_user);
                                }
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, baseIntent_carryData);
                            }
                            break;
                        case 4:
                            //对话
                            Entity_TemplateEvent templateEvent = (Entity_TemplateEvent) object;

                            if (templateEvent != null) {
                                // Opens the quick-edit dialog only after fetching the event's
                                // existing dialogue, so the dialog can start in either the new or
                                // the existing mode.
                                network_selectEventDialogEntityList(entityEventMyMain, templateEvent, position, positionItem);
                            }

                            break;
                    }
                }


            }

            @Override
            public void onLookClick(Object obj) {

            }
        });

    }

    /**
     * Loads only the tips. The template list is loaded separately in onResume.
     */
    private void initJoinData() {
        network_selectEventTipsList();
    }


    /**
     * 获取模板事件
     */
    private void network_selectTemplateEventList() {
        // The role id is set only when a role was supplied, while eventType is always sent.
        Network_SelectTemplateEventList network_selectTemplateEventList = new Network_SelectTemplateEventList();
        if (addRole != null) {
            network_selectTemplateEventList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_selectTemplateEventList.setEventType(eventType);
        RequestManager.getInstance()
                .requestListDataByGet(getActivity(),
                        network_selectTemplateEventList,
                        Entity_TemplateEvent.class,
                        new RequestManager.IResponseResultCallBack() {
                            @Override
                            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {
                                // Round-trips the response data through JSON text to turn the
                                // generic parsed data into typed Entity_TemplateEvent objects.
                                List<Entity_TemplateEvent> templateEventList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_TemplateEvent.class);
                                if (templateEventArrayList == null) {
                                    templateEventArrayList = new ArrayList<>();
                                } else {
                                    templateEventArrayList.clear();
                                }
                                // An empty result leaves the list empty, and
                                // redrawLiveRoomBannerList then shows the empty image.
                                if (templateEventList.size() > 0) {
                                    templateEventArrayList.addAll(templateEventList);
                                }
                                // The redraw runs on every successful fetch, including empty ones.
                                // onFailure and onTimeOut leave the list and views as they were.
                                redrawLiveRoomBannerList();
                            }

                            @Override
                            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {


                            }

                            @Override
                            public void onTimeOut() {
                            }
                        }, true, true, true);
    }

    /**
     * Toggles between the list and the empty image. The adapter only gets new data when the list
     * is non-empty, so after an empty result it keeps its previous items while the view is hidden.
     */
    private void redrawLiveRoomBannerList() {
        if (templateEventArrayList != null && templateEventArrayList.size() > 0) {
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            img_fragWorks_empty.setVisibility(View.GONE);
            adapterInterviewResponse.setDatas(templateEventArrayList, eventType);


        } else {
            rv_fragWorks_worksList.setVisibility(View.GONE);
            img_fragWorks_empty.setVisibility(View.VISIBLE);


        }


    }


    @Override
    public void onClick(View view) {
        // Only tv_newly_build_world registers this listener, so its case is the only one that does
        // anything.
        switch (view.getId()) {

            case R.id.tv_newly_build_world:

                // Creation is a two-step chain: this dialog picks a template id and name, then its
                // center callback opens the quick-edit dialog for that template.
                Dialog_DialogUe_Response dialog_dialogUe = new Dialog_DialogUe_Response(getActivity(), addRole, 70);
                dialog_dialogUe.setSelectedCallback(new Dialog_DialogUe_Response.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int type, long avatarEventTemplateIdDialog, List<Long> rightEntityIdList, String notice, String webUrl, String avatarWebUrl, long envModelId, long walkId) {

                    }

                    @Override
                    public void onCenterClick(long avatarEventTemplateIdDialog, String name) {
                        // The quick-edit dialog opens with only the chosen template id, no
                        // existing dialog entity list and no template event.
                        AvatarEventResponse response = new AvatarEventResponse();
                        response.setAvatarEventTemplateId(avatarEventTemplateIdDialog);
                        Entity_DialogEntityList dialogEntityList = new Entity_DialogEntityList();
                        DialogListBean dialogListBean = new DialogListBean();
                        dialogListBean.setDialogContent(name);
                        dialogEntityList.getDialogList().add(dialogListBean);
                        dialogDialogUeTuningQuickEdit = new Dialog_DialogUe_Tuning_Quick_Edit(getActivity(), null, response, eventType, null
                                , 1).setSelectedCallback(new Dialog_DialogUe_Tuning_Quick_Edit.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(int type, long avatarEventTemplateIdDialog, List<Long> rightEntityIdList, String notice, String webUrl, String avatarWebUrl, long envModelId, long walkId) {

                            }

                            @Override
                            public void onCenterClick(String templateCustomName, int quickAddAction, Entity_DialogEntityList dialogEntityList) {
                                // avatarEventTemplateIdDialog is the id captured from the outer
                                // onCenterClick. The post is skipped unless it is positive, for
                                // example when the first dialog reports id 0, and type 1 refetches
                                // the list on success.
                                if (avatarEventTemplateIdDialog > 0) {
                                    network_quickDialog(avatarEventTemplateIdDialog, dialogEntityList, templateCustomName, quickAddAction, 0, 0, 1);
                                }
                            }

                            @Override
                            public void onClickAction(int quickAddAction) {
                                //选择事件条件
                                final Dialog_Quick_Edit_ChatAction dialog_quick_edit_chatAction = new Dialog_Quick_Edit_ChatAction(getActivity(), addRole != null ? addRole.getAvatarRoleId() : 0L, 0, new Dialog_Quick_Edit_ChatAction.OnItemCloseListener() {
                                    @Override
                                    public void selectAction(Entity_Add_EventActionList addActionList) {
                                        if (addActionList != null) {
                                            dialogDialogUeTuningQuickEdit.addAction(addActionList.getActionType());

                                        }
                                    }

                                    @Override
                                    public void onAddJust(int mode) {

                                    }

                                    @Override
                                    public void onRightAddJust() {

                                    }

                                    @Override
                                    public void disMiss(int isOpenES) {
                                        if (isOpenES == 1) {
                                            //不满足条件
                                            dialogDialogUeTuningQuickEdit.addAction(-1);

                                        }
                                    }
                                });
                                dialog_quick_edit_chatAction.show();
                            }
                        });
                        if (dialogDialogUeTuningQuickEdit != null) {
                            dialogDialogUeTuningQuickEdit.show();
                        }


                    }
                });


                // dialog_dialogUe was just constructed, so this check always passes and the dialog
                // is shown.
                if (dialog_dialogUe != null) {
                    dialog_dialogUe.show();
                }


                break;
            default:
                break;
        }

    }


    /**
     * 获取事件编辑界面详情
     */
    private void network_selectDialogEditList(Entity_EventMyMain entityEventMyMain, int position) {
        // The event id is set only when an event was given. The request's success path reads the
        // event again without checking it.
        Network_SelectDialogEditList network_selectDialogEditList = new Network_SelectDialogEditList();
        if (entityEventMyMain != null) {
            network_selectDialogEditList.setAvatarEventId(entityEventMyMain.getAvatarEventId());
        }
        RequestManager.getInstance()
                .requestListDataByGet(getContext(), network_selectDialogEditList
                        , Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
                            @Override
                            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {
                                List<Entity_DialogEntityList> dialogEntityLists = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_DialogEntityList.class);
                                // A null parse result opens nothing. An empty list still opens the
                                // edit screen, with only the extra entry built below.
                                if (dialogEntityLists != null) {


                                    // An extra entry with dialogType 4, no branch and an empty
                                    // head URL is placed at index 0, ahead of the entries the
                                    // server returned.
                                    Entity_DialogEntityList dialogEntityList = new Entity_DialogEntityList();
                                    dialogEntityList.setDialogType(4);
                                    dialogEntityList.setIsBranch(0);
                                    dialogEntityList.setRoleHeadUrl("");
                                    dialogEntityLists.add(0, dialogEntityList);
                                    //跳转到编辑文案界面
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    baseIntent_carryData.setDialogEntityLists(dialogEntityLists);
                                    baseIntent_carryData.setAddRole(addRole);
                                    EntityList entityList = new EntityList();
                                    // eventType comes from this fragment, while the event and role
                                    // ids come from the edited event.
                                    entityList.setEventType(eventType);
                                    // This reads entityEventMyMain without a null check, so this
                                    // path expects the caller's non-null event. The templateName,
                                    // templateContent and eventName used below are among the
                                    // fields copied in the edit case.
                                    entityList.setAvatarEventEntityId(entityEventMyMain.getAvatarEventId());
                                    entityList.setAvatarRoleId(entityEventMyMain.getAvatarRoleId());
                                    baseIntent_carryData.setEntityList(entityList);
                                    baseIntent_carryData.setPosition(position);
                                    baseIntent_carryData.setAvatarHouse(avatarHouse);
                                    Entity_EventSchemaList entityEventList = new Entity_EventSchemaList();
                                    entityEventList.setEventName(entityEventMyMain.getTemplateName());
                                    entityEventList.setEventDetail(entityEventMyMain.getTemplateContent());
                                    entityEventList.setAvatarPlaceId(entityEventMyMain.getAvatarPlaceId());
                                    baseIntent_carryData.setEventSchemaList(entityEventList);
                                    baseIntent_carryData.setEventMyMain(entityEventMyMain);
                                    baseIntent_carryData.setItemName(entityEventMyMain.getEventName());
                                    // Started without a result; this fragment picks up any edits
                                    // through the refetch in onResume.
                                    IntentData.startNewActivity(getActivity(), Act_AddEventDialog.class, baseIntent_carryData);
                                }
                            }

                            @Override
                            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {

                            }

                            @Override
                            public void onTimeOut() {

                            }
                        }, true, true, true);
    }


    /**
     * 发布事件
     */

    private void network_publishEvent(AvatarEventResponse avatarEventResponse, int position, int positionItem) {
        Network_PublishEvent network_publishEvent = new Network_PublishEvent();
        // Only the event id is sent. The position arguments are used solely to patch the local
        // list on success.
        network_publishEvent.setAvatarEventId(avatarEventResponse.getAvatarEventId());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_publishEvent, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {
                // Marks the event published locally and writes it back into its template's event
                // list without refetching. For example, position 2 and positionItem 0 replace
                // templateEventArrayList.get(2).getEventList().get(0).
                avatarEventResponse.setEventStatus(20);
                templateEventArrayList.get(position).getEventList().set(positionItem, avatarEventResponse);
                adapterInterviewResponse.setDatas(templateEventArrayList, eventType);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);


    }

    /**
     * 修改事件（下架或删除）
     *
     * @param entityEventMyMain 事件
     * @param position          模板位置
     * @param positionItem      位置
     * @param eventStatus       新状态，可为空
     * @param IsDelete          删除标记，可为空
     */
    private void network_modifyEvent(AvatarEventResponse entityEventMyMain, int position, int positionItem, Integer eventStatus, Integer IsDelete) {
        // The delete flag and the status are sent only when non-null, and the remaining fields are
        // copied from the event. The event type comes from this fragment rather than from the
        // event.
        Network_ModifyEvent network_modifyEvent = new Network_ModifyEvent();
        if (IsDelete != null) {
            network_modifyEvent.setIsDelete(IsDelete);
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
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {
                // A delete starts a full refetch, which runs asynchronously. A status change sets
                // status 10 on the stored entry directly, because the only status caller passes
                // 10. Either way the adapter is reset at once with the current list.
                if (IsDelete != null) {
                    network_selectTemplateEventList();
                } else if (eventStatus != null) {
                    AvatarEventResponse entityEventMyMain = templateEventArrayList.get(position).getEventList().get(positionItem);
                    entityEventMyMain.setEventStatus(10);
                }
                adapterInterviewResponse.setDatas(templateEventArrayList, eventType);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    /**
     * @param avatarEventTemplateId
     * @param dialogEntityList
     * @param text
     * @param quickAddAction        大于0时设置动作类型
     */
    private void network_quickDialog(long avatarEventTemplateId, Entity_DialogEntityList dialogEntityList, String text, int quickAddAction, int position, int positionItem, int type) {
        // Optional fields are sent only when meaningful: the role id when positive, the action
        // type when positive, the dialog entity id when a list is given, and the content when it
        // is not blank.
        Network_QuickDialog network_quickDialog = new Network_QuickDialog();
        if (addRole != null && addRole.getAvatarRoleId() > 0) {
            network_quickDialog.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (quickAddAction > 0) {
            network_quickDialog.setActionType(quickAddAction);
        }
        network_quickDialog.setEventType(eventType);
        if (dialogEntityList != null) {
            // Takes the id from the first dialog entry, so a non-null list must hold at least one
            // entry.
            network_quickDialog.setAvatarEventDialogEntityId(dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId());
        }

        network_quickDialog.setAvatarEventTemplateId(avatarEventTemplateId);
        if (StringUtil.isNotBlank(text)) {
            network_quickDialog.setDialogContent(text);
        }


        RequestManager.getInstance().requestComDataByPost(getActivity(), network_quickDialog, AvatarEventResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {
                // The request manager hands back the parsed AvatarEventResponse as
                // responseSupport. Type 1 refetches the whole list, while type 0 replaces the
                // event at (position, positionItem) with the server's version.
                AvatarEventResponse entityEventMyMain = (AvatarEventResponse) responseSupport;
                if (entityEventMyMain != null) {

                    if (type == 1) {
                        network_selectTemplateEventList();
                    } else {
                        templateEventArrayList.get(position).getEventList().set(positionItem, entityEventMyMain);
                    }

                    adapterInterviewResponse.setDatas(templateEventArrayList, eventType);

                }
                // Dismisses the shared dialog after any successful response, even a null one. On
                // failure or timeout the dialog stays open, so the user can retry.
                if (dialogDialogUeTuningQuickEdit != null && dialogDialogUeTuningQuickEdit.isShowing()) {
                    dialogDialogUeTuningQuickEdit.dismiss();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);


    }


    /**
     * 查询已有的对话
     */
    private void network_selectEventDialogEntityList(AvatarEventResponse avatarEventResponse, Entity_TemplateEvent entityTemplateEvent, int position, int positionItem) {
        Network_SelectDialogEditList network_selectDialogEditList = new Network_SelectDialogEditList();
        network_selectDialogEditList.setAvatarEventId(avatarEventResponse.getAvatarEventId());
        // Requests the event's dialogue with parent dialog entity id 0L.
        network_selectDialogEditList.setParentDialogEntityId(0L);
        RequestManager.getInstance().requestListDataByGet(getActivity()
                , network_selectDialogEditList
                , Entity_DialogEntityList.class
                , new RequestManager.IResponseResultCallBack() {

                    // Both fields are set in onSuccess; only dialogEntityList is read afterwards,
                    // as the quick-edit dialog's starting entry.
                    private int mode;
                    private Entity_DialogEntityList dialogEntityList;

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {

                        List<Entity_DialogEntityList> response = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_DialogEntityList.class);
                        // A non-empty response starts the dialog from the first returned entry; an
                        // empty or null one starts it with no entry.
                        if (response != null && response.size() > 0) {
                            mode = 2;
                            dialogEntityList = response.get(0);
                        } else {
                            mode = 1;
                            dialogEntityList = null;
                        }
                        // This path passes flag 0 and the fetched entry. Its center click calls
                        // network_quickDialog with type 0, so success patches only this event in
                        // place instead of refetching.
                        dialogDialogUeTuningQuickEdit = new Dialog_DialogUe_Tuning_Quick_Edit(getActivity(), dialogEntityList, avatarEventResponse, eventType, entityTemplateEvent
                                , 0).setSelectedCallback(new Dialog_DialogUe_Tuning_Quick_Edit.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(int type, long avatarEventTemplateIdDialog, List<Long> rightEntityIdList, String notice, String webUrl, String avatarWebUrl, long envModelId, long walkId) {

                            }

                            @Override
                            public void onCenterClick(String quickAddFlagIda, int quickAddAction, Entity_DialogEntityList dialogEntityList) {
                                network_quickDialog(avatarEventResponse.getAvatarEventTemplateId(), dialogEntityList, quickAddFlagIda, quickAddAction, position, positionItem, 0);

                            }

                            @Override
                            public void onClickAction(int quickAddAction) {
                                //选择事件条件
                                int dialogType = 0;
                                if (response != null && response.size() > 0) {
                                    dialogType = response.get(0).getDialogList().get(0).getActionType();
                                }
                                final Dialog_Quick_Edit_ChatAction dialog_quick_edit_chatAction = new Dialog_Quick_Edit_ChatAction(getActivity(), addRole != null ? addRole.getAvatarRoleId() : 0L, dialogType, new Dialog_Quick_Edit_ChatAction.OnItemCloseListener() {
                                    @Override
                                    public void selectAction(Entity_Add_EventActionList addActionList) {
                                        if (addActionList != null) {
                                            dialogDialogUeTuningQuickEdit.addAction(addActionList.getActionType());

                                        }
                                    }

                                    @Override
                                    public void onAddJust(int mode) {

                                    }

                                    @Override
                                    public void onRightAddJust() {

                                    }

                                    @Override
                                    public void disMiss(int isOpenES) {
                                        if (isOpenES == 1) {
                                            //不满足条件
                                            dialogDialogUeTuningQuickEdit.addAction(-1);

                                        }
                                    }
                                });
                                dialog_quick_edit_chatAction.show();
                            }
                        });
                        if (dialogDialogUeTuningQuickEdit != null) {
                            dialogDialogUeTuningQuickEdit.show();
                        }
                    }
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {
                    }
                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    private void network_selectEventTipsList() {
        Network_SelectEventTipsList network_selectEventTipsList = new Network_SelectEventTipsList();
        // Sends the fragment's eventType; no role id is set on this request.
        network_selectEventTipsList.setEventType(eventType);
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectEventTipsList, String.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {
                List<String> listTipsM = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), String.class);
                // Only the tips list is cleared. The views below are appended to whatever the
                // flipper already holds, so each successful response adds one view per tip.
                if (listTips == null) {
                    listTips = new ArrayList<>();
                } else {
                    listTips.clear();
                }
                if (listTipsM.size() > 0) {
                    listTips.addAll(listTipsM);
                }
                if (listTips != null && listTips.size() > 0) {
                    for (int i = 0; i < listTips.size(); i++) {
                        // Each tip is inflated from layout_custom using the application context,
                        // and its text view shows the tip.
                        View view = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.layout_custom, null);
                        AppCompatTextView tv_text = view.findViewById(R.id.tv_FlipperText);
                        tv_text.setText(listTips.get(i));
                        filpper.addView(view);
                    }


                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String fromCache) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


}
