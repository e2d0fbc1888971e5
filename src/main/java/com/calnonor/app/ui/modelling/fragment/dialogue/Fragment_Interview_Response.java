/*
 * Shows the template events of one role and event type as a grouped list, and lets the user
 * publish, take down, delete or edit those events or create new interview entries. The role, the
 * place data and the event type come from the fragment arguments. Every request reads them, and
 * the list request runs again on each resume. Adapter click callbacks pass a group index and an
 * item index into templateEventArrayList. The publish and modify handlers use those indexes to
 * patch the cached list in place and bind it again. The quick-edit dialog is kept in a shared
 * field, so the chat-action picker and the quick-dialog response both act on whichever dialog was
 * opened last. Tip strings are loaded once and added as pages of the ViewFlipper.
 */
package com.calnonor.app.ui.modelling.fragment.dialogue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarEventResponse;
import com.calnonor.app.datamodel.AvatarEventTemplateCustomResponse;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Add_EventActionList;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_TemplateEvent;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddEventTemplateCustom;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyEvent;
import com.calnonor.app.networkutils.networkmodel.Network_PublishEvent;
import com.calnonor.app.networkutils.networkmodel.Network_QuickDialog;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogEditList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventTipsList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectTemplateEventList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.Act_AddEventDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogUe_Response;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogUe_Tuning_Custom;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogUe_Tuning_Quick_Edit;
import com.calnonor.app.ui.modelling.dialog.Dialog_Quick_Edit_ChatAction;
import com.calnonor.app.ui.modelling.fragment.dialogue.adapter.Adapter_Interview_ResponseName;
import com.calnonor.app.ui.modelling.view.ParentRecyclerView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Interview_Response extends Base_Fragment  implements View.OnClickListener  {
    /**
     * Cache of the groups last loaded by network_selectTemplateEventList. Adapter callbacks give
     * positions into this list and into each group's getEventList(), so any in-place patch assumes
     * no reload has reordered it since the click.
     */
    private List<Entity_TemplateEvent> templateEventArrayList  = new ArrayList<>();
    private Adapter_Interview_ResponseName adapterInterviewResponse;
    private ParentRecyclerView rv_fragWorks_worksList;
    private AppCompatImageView img_fragWorks_empty;
    private Entity_User userEntity;
    private final int lookPageNum = 1;

    private final String searchContent = "";
    /**
     * May be null. Every request checks it and leaves out the role id, or sends 0L to the action
     * picker, when it is absent.
     */
    private Entity_AddRole addRole;
    private Entity_AvatarHouse avatarHouse;

    /**
     * Read from the arguments in initView. The list, tips, modify, quick-dialog and
     * custom-template requests, and the adapter binding, all use this value.
     */
    private Integer eventType;

    /**
     * Gets one child view per tip string, added by network_selectEventTipsList.
     */
    private ViewFlipper filpper;

    /**
     * Holds the quick-edit dialog opened most recently by any of the three paths that build one.
     * The chat-action callbacks and the network_quickDialog response act on this field as it
     * stands when they run, not on the dialog that was current when they were created.
     */
    private Dialog_DialogUe_Tuning_Quick_Edit dialogDialogUeTuningQuickEdit = null;

    /**
     * Tip strings from the last successful tips request. They are copied into filpper as views.
     */
    private List<String> listTips  = new ArrayList<>();

    /**
     * Opens the custom-question dialog through onClick. Its label is set in initView.
     */
    private AppCompatTextView tv_join_world;

    /**
     * Opens the create-answer dialog through onClick. Its label is set in initView.
     */
    private AppCompatTextView tv_newly_build_world;
    /**
     * The framework uses this no-argument constructor when it recreates the fragment. In that case
     * addRole, avatarHouse and eventType come back from the arguments the other constructor set,
     * which initView reads.
     */
    public Fragment_Interview_Response(){}

    /**
     * The values are kept in the arguments; initView reads them back, boxing eventType into an
     * Integer field so that the requests and the adapter all receive the same value.
     */
    public Fragment_Interview_Response(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse,int eventType){
        Bundle arguments = new Bundle();
        arguments.putParcelable("addRole", addRole);
        arguments.putParcelable("avatarHouse", avatarHouse);
        arguments.putInt("eventType", eventType);
        setArguments(arguments);
    }

    /**
     * 返回当前界面对象
     * **/
    public static Fragment_Interview_Response newInstance(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse,int eventType){
        return new Fragment_Interview_Response(addRole,avatarHouse,eventType);
    }

    /**
     * 创建RootView
     * **/
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated with a null parent, so the root view's layout_* attributes from
        // the XML are not applied here.
        return inflater.inflate(R.layout.fragment_interview_response, null);
    }

    /**
     * Needs the arguments set by the three-argument constructor. If the "eventType" key is
     * missing, Bundle.getInt returns 0, and that 0 is then boxed into eventType and sent with
     * every request.
     */
    @Override
    protected void initView(View view) {
        addRole = getArguments().getParcelable("addRole");
        avatarHouse = getArguments().getParcelable("avatarHouse");
        eventType = getArguments().getInt("eventType");
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);
        // The adapter starts empty. Rows appear only after redrawLiveRoomBannerList hands it data
        // from the list request.
        adapterInterviewResponse = new Adapter_Interview_ResponseName(getActivity());
        rv_fragWorks_worksList.setAdapter(adapterInterviewResponse);
        filpper = view.findViewById(R.id.filpper);



        tv_join_world = view.findViewById(R.id.tv_join_world);

        // The label reads "custom interview question". A click leads to
        // network_addEventTemplateCustom.
        tv_join_world.setText("自定义采访问题");


        tv_newly_build_world = view.findViewById(R.id.tv_newly_build_world);

        // The label reads "create interview answer". A click opens Dialog_DialogUe_Response.
        tv_newly_build_world.setText("创建采访回答");
    }

    @Override
    protected void initData(View view) {
        userEntity = VCApplication.getInstance().getUserEntity();
        // The tips are fetched only here, while the event list is fetched on every resume.
        initJoinData();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume means that changes made in Act_AddEventDialog, or in any other
        // screen, show up when this fragment is in front again.
        network_selectTemplateEventList();
    }

    @Override
    protected void initListener(View view) {

        tv_newly_build_world.setOnClickListener(this);
        tv_join_world.setOnClickListener(this);

        // Of these callbacks, only onEventClick does any work. The other three are empty.
        adapterInterviewResponse.setFriendsLookListener(new Adapter_Interview_ResponseName.FriendsLookListener() {
            @Override
            public void onLookClick(Object entityAvPageServerDataBean) {

            }

            @Override
            public void onUserLookClick(int po, Object avatarRoleEntity) {
            }
            @Override
            public void onEventClick(int position,Object avatarRoleEntity,int positionItem, AvatarEventResponse entityEventMyMain,int type) {
                if(entityEventMyMain != null){
                    switch (type){
                        case 1:
                            // An event with status 20 needs confirmation before it is taken down.
                            // Any other status is published at once. Because a successful publish
                            // sets the local status to 20, a second click on the same row goes
                            // down this branch.
                            if(entityEventMyMain.getEventStatus() == 20){

                                // The message says that after taking the event down it can be
                                // edited, but others cannot trigger it. The left button confirms
                                // and runs doLeftJob. The right button does nothing.
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "下架后可以编辑该事件，但别人无法触发该事件。是否下架？", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {

                                        // eventStatus is 10 and IsDelete is null. On success,
                                        // network_modifyEvent only patches the cached item's
                                        // status and does not reload.
                                        network_modifyEvent(entityEventMyMain,position,positionItem,10,null);
                                    }

                                    @Override
                                    public void doRightJob() {

                                    }
                                });
                                confirmDialog.show();
                            }else {
                                network_publishEvent(entityEventMyMain,position,positionItem);
                            }

                            break;

                        case 2:

                            // The event name is shown in quotes inside the delete confirmation.
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认要删除“"+entityEventMyMain.getEventName()+"”吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {

                                    // IsDelete is 1 and eventStatus is null. On success the whole
                                    // list is reloaded, because removing an item shifts the
                                    // indexes.
                                    network_modifyEvent(entityEventMyMain,position,positionItem,null,1);
                                }

                                @Override
                                public void doRightJob() {

                                }
                            });
                            confirmDialog.show();


                            break;

                        case 3:

                            // network_selectDialogEditList takes an Entity_EventMyMain, so the
                            // needed fields are copied one by one. Only the fields set here carry
                            // over. Anything else that the method reads from eventMyMain keeps the
                            // new object's default.
                            Entity_EventMyMain eventMyMain = new Entity_EventMyMain();
                            eventMyMain.setNpcRoleId(entityEventMyMain.getNpcRoleId());
                            eventMyMain.setEventStatus(entityEventMyMain.getEventStatus());
                            eventMyMain.setAvatarEventId(entityEventMyMain.getAvatarEventId());
                            eventMyMain.setAvatarEventTemplateId(entityEventMyMain.getAvatarEventTemplateId());
                            eventMyMain.setAvatarPlaceId(entityEventMyMain.getAvatarPlaceId());
                            eventMyMain.setAvatarRoleId(entityEventMyMain.getAvatarRoleId());
                            eventMyMain.setFlagList(entityEventMyMain.getFlagList());
                            eventMyMain.setAvatarWorldId(entityEventMyMain.getAvatarWorldId());
                            eventMyMain.setIsProtector(entityEventMyMain.getIsProtector());
                            eventMyMain.setPreEventId(entityEventMyMain.getPreEventId());
                            eventMyMain.setPointTime(entityEventMyMain.getPointTime());
                            eventMyMain.setPreEventName(entityEventMyMain.getPreEventName());
                            eventMyMain.setSex(entityEventMyMain.getSex());
                            eventMyMain.setUserId(entityEventMyMain.getUserId());
                            eventMyMain.setWeather(entityEventMyMain.getWeather());
                            // Only the group position reaches the edit screen. positionItem is not
                            // passed on.
                            network_selectDialogEditList(eventMyMain,position);
                            break;

                        case 4:

                            // In this case the second callback argument must be an
                            // Entity_TemplateEvent. The cast throws ClassCastException for any
                            // other type, while a null passes the cast and is then skipped.
                            Entity_TemplateEvent templateEvent = (Entity_TemplateEvent) avatarRoleEntity;
                            if(templateEvent != null){
                                // Loads the event's top-level dialogue entries first, then opens
                                // the quick editor seeded with them.
                                network_selectEventDialogEntityList(entityEventMyMain,templateEvent,position,positionItem);

                            }

                            break;

                        default:
                            break;
                    }
                }
            }
            @Override
            public void onSendMessageClick(long userId, String nackName) {

            }
        });
    }

    private void initJoinData(){

        network_selectEventTipsList();
    }

    /**
     * The role id is sent only when addRole exists, and eventType is always sent. On success the
     * cache is refilled and the view is redrawn. On failure or timeout the current list stays on
     * screen.
     */
    private void network_selectTemplateEventList() {
        Network_SelectTemplateEventList network_selectTemplateEventList = new Network_SelectTemplateEventList();
        if(addRole != null){
            network_selectTemplateEventList.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        network_selectTemplateEventList.setEventType(eventType);
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectTemplateEventList, Entity_TemplateEvent.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String responseText) {
                        // The untyped response data goes through a round trip: it is serialized to
                        // JSON and then parsed again as a typed list.
                        List<Entity_TemplateEvent> entityEventMyMains = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_TemplateEvent.class);
                        //把将要绑定的数据进行缓存
                        if (templateEventArrayList == null) {
                            templateEventArrayList = new ArrayList<>();
                        }else {
                            templateEventArrayList.clear();
                        }
                        if (entityEventMyMains.size() > 0) {
                            templateEventArrayList.addAll(entityEventMyMains);
                        }
                        redrawLiveRoomBannerList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object responseSupport, String responseText) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * When the cache is empty, only the visibility is switched. The adapter is not given the empty
     * list, so it keeps its previous rows hidden behind the empty image.
     */
    private void redrawLiveRoomBannerList() {
        if(templateEventArrayList != null && templateEventArrayList.size()>0){
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            img_fragWorks_empty.setVisibility(View.GONE);
            adapterInterviewResponse.setDatas(templateEventArrayList,eventType);
        }else {
            rv_fragWorks_worksList.setVisibility(View.GONE);
            img_fragWorks_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the two label views are handled. Clicks from any other id do nothing.
        int id = v.getId();
        if (id == R.id.tv_join_world) {

            // Only onCenterClick acts. The entered name is posted as a new custom template, and
            // the quick editor opens after the server answers.
            Dialog_DialogUe_Tuning_Custom dialog_dialogUeTuningCustom1 = new Dialog_DialogUe_Tuning_Custom(getActivity(), 60).setSelectedCallback(new Dialog_DialogUe_Tuning_Custom.OnSelectCompletedCallback() {
                @Override
                public void onCompleted(int clickType, long envModelId, List<Long> ipIdList, String notice, String roomName, String backgroundUrl, long roomId, long roomRecommendPageId) {

                }

                @Override
                public void onCenterClick(String templateCustomName) {

                    network_addEventTemplateCustom(templateCustomName);
                }
            });

            dialog_dialogUeTuningCustom1.show();

        } else if (id == R.id.tv_newly_build_world) {
            // The callback gives back a template id and a name. These seed a new quick-edit dialog
            // with no existing dialogue entity and no template.
            Dialog_DialogUe_Response dialog_dialogUeTuningCustom = new Dialog_DialogUe_Response(getActivity(),addRole, 60).setSelectedCallback(new Dialog_DialogUe_Response.OnSelectCompletedCallback() {
                @Override
                public void onCompleted(int clickType, long envModelId, List<Long> ipIdList, String notice, String roomName, String backgroundUrl, long roomId, long roomRecommendPageId) {

                }

                @Override
                public void onCenterClick(long avatarEventTemplateId, String name) {
                    // The stub response carries only the template id. The submit callback later
                    // reads that id back as the template to post against.
                    AvatarEventResponse avatarEventResponse = new AvatarEventResponse();
                    avatarEventResponse.setAvatarEventTemplateId(avatarEventTemplateId);
                    Entity_DialogEntityList entity_dialogEntityList = new Entity_DialogEntityList();
                    DialogListBean dialogListBean = new DialogListBean();
                    dialogListBean.setDialogContent(name);
                    entity_dialogEntityList.getDialogList().add(dialogListBean);
                    // The new dialog is stored in the shared field before it is shown, so the
                    // action picker opened from it adds actions to it.
                    dialogDialogUeTuningQuickEdit = new Dialog_DialogUe_Tuning_Quick_Edit(getActivity(), null, avatarEventResponse, eventType,null, 1).setSelectedCallback(new Dialog_DialogUe_Tuning_Quick_Edit.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted(int clickType, long envModelId, List<Long> ipIdList, String notice, String roomName, String backgroundUrl, long roomId, long roomRecommendPageId) {

                        }
                        @Override
                        public void onCenterClick(String templateCustomName, int quickAddAction, Entity_DialogEntityList entity_dialogEntityList1) {
                            // Positions 0 and 0 with dialogType 1 make network_quickDialog reload
                            // the whole list on success instead of patching an item.
                            network_quickDialog(avatarEventResponse.getAvatarEventTemplateId(),entity_dialogEntityList1,templateCustomName,quickAddAction,0, 0,1);
                        }

                        @Override
                        public void onClickAction(int quickAddAction) {

                            // The picker gets the role id, or 0L when there is no role, and a
                            // starting action type of 0.
                            Dialog_Quick_Edit_ChatAction dialog_Quick_Edit_ChatAction =  new Dialog_Quick_Edit_ChatAction(getActivity(),addRole !=null ? addRole.getAvatarRoleId() :0L,0,new Dialog_Quick_Edit_ChatAction.OnItemCloseListener() {
                                @Override
                                public void selectAction(Entity_Add_EventActionList entity_add_eventActionList) {
                                    if(entity_add_eventActionList != null){
                                        // The call goes through the field, so the action is added
                                        // to the most recently opened quick-edit dialog.
                                        dialogDialogUeTuningQuickEdit.addAction(entity_add_eventActionList.getActionType());
                                    }
                                }

                                @Override
                                public void disMiss(int type) {
                                    if(type == 1){
                                        // A dismissal of type 1 adds the action -1 to the current
                                        // quick-edit dialog.
                                        dialogDialogUeTuningQuickEdit.addAction(-1);
                                    }
                                }

                                @Override
                                public void onAddJust(int addJustType) {

                                }

                                @Override
                                public void onRightAddJust() {

                                }
                            });


                            dialog_Quick_Edit_ChatAction.show();
                        }

                    });

                    if(dialogDialogUeTuningQuickEdit != null){
                        dialogDialogUeTuningQuickEdit.show();
                    }
                }
            });

            dialog_dialogUeTuningCustom.show();
        }
    }

    /**
     * Posts the typed name with the event type, and the role id when a role is set. On success it
     * opens a quick editor with no entity, response or template. Submitting that editor posts
     * against the id of the newly created custom template.
     */
    private void network_addEventTemplateCustom(String templateCustomName){
        Network_AddEventTemplateCustom network_addEventTemplateCustom =  new Network_AddEventTemplateCustom();
        network_addEventTemplateCustom.setEventType(eventType);

        network_addEventTemplateCustom.setTemplateCustomName(templateCustomName);
        if(addRole != null){
            network_addEventTemplateCustom.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_addEventTemplateCustom, AvatarEventTemplateCustomResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String responseText) {

                        // responseSupport is cast to the class passed to the request. When it is
                        // null, nothing opens.
                        AvatarEventTemplateCustomResponse eventTemplateCustomResponse = (AvatarEventTemplateCustomResponse) responseSupport;
                        if(eventTemplateCustomResponse != null){


                            dialogDialogUeTuningQuickEdit = new Dialog_DialogUe_Tuning_Quick_Edit(getActivity(), null, null, eventType,null, 1).setSelectedCallback(new Dialog_DialogUe_Tuning_Quick_Edit.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int clickType, long envModelId, List<Long> ipIdList, String notice, String roomName, String backgroundUrl, long roomId, long roomRecommendPageId) {

                                }
                                @Override
                                public void onCenterClick(String templateCustomName, int quickAddAction, Entity_DialogEntityList entity_dialogEntityList1) {
                                    if(eventTemplateCustomResponse != null){
                                        // The new custom template's id is passed in as the
                                        // template id, then 0 and 0 for the positions, and
                                        // dialogType 1, which makes the list reload.
                                        network_quickDialog(eventTemplateCustomResponse.getAvatarEventTemplateCustomId(),entity_dialogEntityList1,templateCustomName,quickAddAction,0, 0,1);
                                    }

                                }

                                @Override
                                public void onClickAction(int quickAddAction) {

                                    Dialog_Quick_Edit_ChatAction dialog_Quick_Edit_ChatAction =  new Dialog_Quick_Edit_ChatAction(getActivity(),addRole !=null ? addRole.getAvatarRoleId() :0L,0,new Dialog_Quick_Edit_ChatAction.OnItemCloseListener() {
                                        @Override
                                        public void selectAction(Entity_Add_EventActionList entity_add_eventActionList) {
                                            if(entity_add_eventActionList != null){
                                                dialogDialogUeTuningQuickEdit.addAction(entity_add_eventActionList.getActionType());
                                            }
                                        }

                                        @Override
                                        public void disMiss(int type) {
                                            if(type == 1){
                                                dialogDialogUeTuningQuickEdit.addAction(-1);
                                            }
                                        }

                                        @Override
                                        public void onAddJust(int addJustType) {

                                        }

                                        @Override
                                        public void onRightAddJust() {

                                        }
                                    });


                                    dialog_Quick_Edit_ChatAction.show();
                                }

                            });

                            if(dialogDialogUeTuningQuickEdit != null){
                                dialogDialogUeTuningQuickEdit.show();
                            }

                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object responseSupport, String responseText) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * Fetches the dialogue entities of one event and adds a header entry in front of them. It then
     * packs them with the role, place data and event fields into BaseIntent_CarryData and opens
     * Act_AddEventDialog. Nothing opens on failure or timeout.
     */
    private void network_selectDialogEditList(Entity_EventMyMain entityEventMyMain,int position) {
        Network_SelectDialogEditList network_selectDialogEditList = new Network_SelectDialogEditList();
        if(entityEventMyMain != null){
            network_selectDialogEditList.setAvatarEventId(entityEventMyMain.getAvatarEventId());
        }
        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectDialogEditList, Entity_DialogEntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String responseText) {
                        List<Entity_DialogEntityList> entityEventMyMains = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_DialogEntityList.class);
                        if(entityEventMyMains != null ){

                            Entity_DialogEntityList entityDialog = new Entity_DialogEntityList();
                            // The header entry gets dialogType 4, isBranch 0 and an empty head
                            // URL. None of its other fields are set.
                            entityDialog.setDialogType(4);
                            entityDialog.setIsBranch(0);
                            entityDialog.setRoleHeadUrl("");
                            // Inserted at index 0, so the server's entries start at index 1 in the
                            // list the edit screen receives.
                            entityEventMyMains.add(0,entityDialog);
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            baseIntent_carryData.setDialogEntityLists(entityEventMyMains);
                            baseIntent_carryData.setAddRole(addRole);
                            EntityList entityList = new EntityList();
                            entityList.setEventType(eventType);
                            entityList.setAvatarEventEntityId(entityEventMyMain.getAvatarEventId());
                            entityList.setAvatarRoleId(entityEventMyMain.getAvatarRoleId());
                            baseIntent_carryData.setEntityList(entityList);
                            baseIntent_carryData.setPosition(position);
                            baseIntent_carryData.setAvatarHouse(avatarHouse);
                            Entity_EventSchemaList entity_eventSchemaList = new Entity_EventSchemaList();
                            // The template name and content fill the schema, while getEventName
                            // fills the item name. Both are read from the object built in
                            // onEventClick.
                            entity_eventSchemaList.setEventName(entityEventMyMain.getTemplateName());
                            entity_eventSchemaList.setEventDetail(entityEventMyMain.getTemplateContent());
                            entity_eventSchemaList.setAvatarPlaceId(entityEventMyMain.getAvatarPlaceId());
                            baseIntent_carryData.setEventSchemaList(entity_eventSchemaList);

                            baseIntent_carryData.setEventMyMain(entityEventMyMain);

                            baseIntent_carryData.setItemName(entityEventMyMain.getEventName());

                            // When the user returns from the started screen, onResume reloads the
                            // list.
                            IntentData.startNewActivity(getActivity(), Act_AddEventDialog.class,baseIntent_carryData);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object responseSupport, String responseText) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * On success the local status becomes 20, and the same object is written back at
     * templateEventArrayList.get(position).getEventList() index positionAdjust, with no reload.
     * For position 2 and positionAdjust 0, that is group 2, item 0. A reload that finished between
     * the click and this response would leave these indexes pointing into the new list.
     */
    private void network_publishEvent(AvatarEventResponse entityEventMyMain,int position,int positionAdjust) {
        Network_PublishEvent network_publishEvent = new Network_PublishEvent();
        network_publishEvent.setAvatarEventId(entityEventMyMain.getAvatarEventId());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_publishEvent, EntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String responseText) {
                        entityEventMyMain.setEventStatus(20);
                        templateEventArrayList.get(position).getEventList().set(positionAdjust, entityEventMyMain);
                        adapterInterviewResponse.setDatas(templateEventArrayList, eventType);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object responseSupport, String responseText) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * A null eventStatus or IsDelete means the field is not sent. A delete reloads the whole list.
     * A status change patches only the cached item. All other event fields are copied from
     * entityEventMyMain, and eventType is taken from the fragment.
     */
    private void network_modifyEvent(AvatarEventResponse entityEventMyMain,int position,int positionItem,Integer eventStatus ,Integer IsDelete) {
        Network_ModifyEvent network_publishEvent = new Network_ModifyEvent();
        if(IsDelete != null){
            network_publishEvent.setIsDelete(IsDelete);
        }

        network_publishEvent.setAvatarEventId(entityEventMyMain.getAvatarEventId());
        network_publishEvent.setAvatarEventTemplateId(entityEventMyMain.getAvatarEventTemplateId());
        network_publishEvent.setEventName(entityEventMyMain.getEventName());

        network_publishEvent.setEventType(eventType);
        network_publishEvent.setAvatarRoleId(entityEventMyMain.getAvatarRoleId());
        network_publishEvent.setPreEventId(entityEventMyMain.getPreEventId());
        if(eventStatus != null){
            network_publishEvent.setEventStatus(eventStatus);
        }

        network_publishEvent.setAvatarPlaceId(entityEventMyMain.getAvatarPlaceId());
        network_publishEvent.setSex(entityEventMyMain.getSex());
        network_publishEvent.setWeather(entityEventMyMain.getWeather());
        network_publishEvent.setIsProtector(entityEventMyMain.getIsProtector());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_publishEvent, EntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String responseText) {
                        if(IsDelete != null){
                            network_selectTemplateEventList();
                        }else {
                            if(eventStatus != null){
                                // The cached status is set to 10 whatever value eventStatus
                                // carried. The only caller of this branch passes 10.
                                templateEventArrayList.get(position).getEventList().get(positionItem).setEventStatus(10);
                            }
                        }
                        // This runs on both branches. After a delete it binds the old cache again
                        // until the reload started above returns.
                        adapterInterviewResponse.setDatas(templateEventArrayList, eventType);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object responseSupport, String responseText) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * urlContent is sent as the dialogue content, but only when it is not blank. The role id is
     * sent only when it is above 0, and the action type only when it is above 0. With dialogType 1
     * the list is reloaded. Any other value replaces the item at position and positionItem with
     * the returned event. All callers shown pass 0, 0 and 1.
     */
    private void network_quickDialog(long avatarEventTemplateCustomId, Entity_DialogEntityList entity_dialogEntityList,String urlContent,int actionType, int position, int positionItem,int dialogType) {
        Network_QuickDialog network_quickDialog = new Network_QuickDialog();
        if (addRole != null) {
            if(addRole.getAvatarRoleId() > 0L){
                network_quickDialog.setAvatarRoleId(addRole.getAvatarRoleId());
            }
        }
        if(actionType > 0){
            network_quickDialog.setActionType(actionType);
        }
        network_quickDialog.setEventType(eventType);
        if(entity_dialogEntityList != null){
            // When a dialogue list is given, its first line must exist. get(0) on an empty dialog
            // list throws IndexOutOfBoundsException.
            network_quickDialog.setAvatarEventDialogEntityId(entity_dialogEntityList.getDialogList().get(0).getAvatarEventDialogEntityId());
        }
        // The id is sent as the template id, whether it came from a template or from a custom
        // template.
        network_quickDialog.setAvatarEventTemplateId(avatarEventTemplateCustomId);
        if (StringUtil.isNotBlank(urlContent)) {
            network_quickDialog.setDialogContent(urlContent);
        }

        RequestManager.getInstance().requestComDataByPost(getActivity(), network_quickDialog, AvatarEventResponse.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String responseText) {
                        AvatarEventResponse eventResponse = (AvatarEventResponse) responseSupport;
                        if(eventResponse != null){
                            if(dialogType == 1){
                                network_selectTemplateEventList();
                            }else {

                                templateEventArrayList.get(position).getEventList().set(positionItem, eventResponse);
                                adapterInterviewResponse.setDatas(templateEventArrayList, eventType);
                            }

                        }
                        // The open quick-edit dialog is closed on any success, even when the
                        // response body is null. On failure or timeout it stays open so the user
                        // can submit again.
                        if(dialogDialogUeTuningQuickEdit != null){
                            if(dialogDialogUeTuningQuickEdit.isShowing()){
                                dialogDialogUeTuningQuickEdit.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel reExData, Object responseSupport, String backMessage) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * Asks for the event's entries under parent id 0L, which are its top-level dialogue entries.
     * The first entry, or null when there is none, seeds a quick editor built for this event and
     * template.
     */
    private void network_selectEventDialogEntityList(AvatarEventResponse avatarEventResponse,Entity_TemplateEvent templateEvent,int position,int positionItem) {
        Network_SelectDialogEditList network_selectDialogEditList = new Network_SelectDialogEditList();
        network_selectDialogEditList.setAvatarEventId(avatarEventResponse.getAvatarEventId());
        network_selectDialogEditList.setParentDialogEntityId(0L);
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectDialogEditList, Entity_DialogEntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    // These are fields of the callback object, so the dialog callbacks created
                    // later inside onSuccess can still read the parsed response.
                    private Entity_DialogEntityList dialogEntityList = null;
                    private List<Entity_DialogEntityList> response;
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String responseText) {
                        response = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_DialogEntityList.class);
                        if(response != null && response.size() >0){
                            // With an empty or null response, dialogEntityList stays null and the
                            // editor opens with no entity.
                            dialogEntityList = response.get(0);
                        }


                        dialogDialogUeTuningQuickEdit = new Dialog_DialogUe_Tuning_Quick_Edit(getActivity(), dialogEntityList, avatarEventResponse, eventType,templateEvent, 1).setSelectedCallback(new Dialog_DialogUe_Tuning_Quick_Edit.OnSelectCompletedCallback() {
                            // The starting action type for the picker. It stays 0 unless the
                            // response had entries.
                            private int dialogType = 0;
                            @Override
                            public void onCompleted(int clickType, long envModelId, List<Long> ipIdList, String notice, String roomName, String backgroundUrl, long roomId, long roomRecommendPageId) {

                            }

                            @Override
                            public void onCenterClick(String templateCustomName, int quickAddAction, Entity_DialogEntityList entity_dialogEntityList1) {

                                // The template id of the clicked event is reused, and dialogType 1
                                // makes the list reload after saving.
                                network_quickDialog(avatarEventResponse.getAvatarEventTemplateId(),entity_dialogEntityList1,templateCustomName,quickAddAction,0, 0,1);
                            }

                            @Override
                            public void onClickAction(int quickAddAction) {

                                if(response != null && response.size()>0){
                                    // The first entry must have at least one dialogue line. get(0)
                                    // throws IndexOutOfBoundsException on an empty dialog list.
                                    dialogType = response.get(0).getDialogList().get(0).getActionType();
                                }

                                Dialog_Quick_Edit_ChatAction dialog_Quick_Edit_ChatAction =  new Dialog_Quick_Edit_ChatAction(getActivity(),addRole !=null ? addRole.getAvatarRoleId() :0L,dialogType,new Dialog_Quick_Edit_ChatAction.OnItemCloseListener() {
                                    @Override
                                    public void selectAction(Entity_Add_EventActionList entity_add_eventActionList) {

                                        if(entity_add_eventActionList != null){
                                            dialogDialogUeTuningQuickEdit.addAction(entity_add_eventActionList.getActionType());
                                        }
                                    }

                                    @Override
                                    public void disMiss(int type) {
                                        if(type == 1){
                                            dialogDialogUeTuningQuickEdit.addAction(-1);
                                        }
                                    }

                                    @Override
                                    public void onAddJust(int addJustType) {

                                    }

                                    @Override
                                    public void onRightAddJust() {

                                    }
                                });


                                dialog_Quick_Edit_ChatAction.show();
                            }

                        });

                        if(dialogDialogUeTuningQuickEdit != null){
                            dialogDialogUeTuningQuickEdit.show();
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object responseSupport, String responseText) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * Requests the tip strings for eventType and adds one flipper page per string. Failure and
     * timeout leave the flipper as it is.
     */
    private void network_selectEventTipsList() {
        Network_SelectEventTipsList network_selectEventTipsList = new Network_SelectEventTipsList();
        network_selectEventTipsList.setEventType(eventType);
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectEventTipsList, String.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String responseText) {
                        List<String> entityEventMyMains = JSON.parseArray(JSON.toJSONString(responseModel.getData()), String.class);
                        //把将要绑定的数据进行缓存
                        if (listTips == null) {
                            listTips = new ArrayList<>();
                        }else {
                            listTips.clear();
                        }
                        // The size is read without a null check, so the parsed list must not be
                        // null here.
                        if (entityEventMyMains.size() > 0) {
                            listTips.addAll(entityEventMyMains);
                        }
                        if(listTips != null && listTips.size()>0){


                            // filpper is not cleared first, so each successful response adds its
                            // pages after any pages already there.
                            for (int i = 0;i<listTips.size();i++){

                                // Each page is a fresh inflation of layout_custom with a null
                                // parent. Only the text of tv_FlipperText is set.
                                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom,null);
                                AppCompatTextView textView = view.findViewById(R.id.tv_FlipperText);
                                textView.setText(listTips.get(i));
                                filpper.addView(view);
                            }



                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object responseSupport, String responseText) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }
}
