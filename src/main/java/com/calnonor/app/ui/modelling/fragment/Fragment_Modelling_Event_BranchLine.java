/*
 * Shows a paged list of event schemas for one role and lets the user add, edit, publish,
 * unpublish, delete and script events under them, scoped to one chosen sub-world. On each onResume
 * it first asks the server how many sub-worlds the role has joined. Zero opens a dialog that leads
 * to creating one; otherwise the user's sub-world list is fetched, the current sub-world is
 * restored from shared preferences or set to the first one, and page 1 of schemas is requested.
 * Fetched schemas build up in eventSchemaListList, which the adapter redraws from, and action
 * callbacks update that list in place instead of reloading. The screen filters, the selected
 * sub-world and pageNum are shared fields read by every schema request.
 */
package com.calnonor.app.ui.modelling.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Sub_WorldRedEvent;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_User_SubWorld;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddEventEntity;
import com.calnonor.app.networkutils.networkmodel.Network_DelEventEntity;
import com.calnonor.app.networkutils.networkmodel.Network_GetJoinWorldNum;
import com.calnonor.app.networkutils.networkmodel.Network_PublishEventEntity;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogEditList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventSchemaList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldEventChooseList;
import com.calnonor.app.networkutils.networkmodel.Network_UnShelveEventEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.Act_AddEventDialog;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_SubWorld;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Word_Event;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Release;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Screen;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_No_SubWorld;
import com.calnonor.app.ui.modelling.dialog.Dialog_User_SubWorldList;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Modelling_Event_BranchLine extends Base_Fragment implements View.OnClickListener {
    /**
     * Each item action reports two indexes: position, the schema's index in eventSchemaListList,
     * and positionAdjust, the event entity's index inside that schema's entity list.
     */
    private RecyclerView event_rec_list;
    private Adapter_Modelling_Word_Event adapterModellingWordEvent;
    /**
     * One-based page counter for the schema list. Refresh, filter changes and sub-world changes
     * reset it to 1, load-more increments it, and a failed load-more steps it back.
     */
    private int pageNum = 1;
    private AppCompatImageView img_event_screen;
    /**
     * queryFlag and avatarPlaceId are set by the screen dialog. queryFlag is sent as isTrain only
     * when it is non-null, and avatarPlaceId is sent only when it is positive.
     */
    private Integer eventObj;
    private Integer queryFlag;
    private long avatarPlaceId;
    private Integer feelLevel;
    private Integer giftLevel;
    private Entity_AddRole addRole;
    private Entity_AvatarHouse avatarHouse;
    /**
     * Holds every schema loaded so far across pages. The adapter is always given this same list,
     * and the publish, unpublish and delete callbacks edit it in place.
     */
    private List<Entity_EventSchemaList> eventSchemaListList = new ArrayList<>();
    private Integer eventType;
    private SmartRefreshLayout smart_event;
    private AppCompatTextView tv_event_tips_content;
    /**
     * Kept as a field so that a sub-world picked from inside the release dialog can update the
     * world name that dialog shows.
     */
    private Dialog_Modelling_Event_Release dialogModellingEventRelease = null;
    private AppCompatTextView tv_select_subWorldName;
    /**
     * The currently selected sub-world. A value of 0 or less means none is selected, in which case
     * requests leave the world id out and publishing is refused.
     */
    private long avatarWorldId;
    private String worldName = "";
    private Dialog_Modelling_No_SubWorld dialog_modelling_no_subWorld = null;
    private List<Entity_User_SubWorld> subWorldList = new ArrayList<>();


    /**
     * Leaves addRole, avatarHouse and eventType null. The null checks on addRole throughout this
     * class let requests go out without a role id in that case.
     */
    public Fragment_Modelling_Event_BranchLine() {
    }

    public Fragment_Modelling_Event_BranchLine(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, int eventType) {
        this.addRole = addRole;
        this.avatarHouse = avatarHouse;
        this.eventType = eventType;
    }

    /**
     * Passes the role, house and event type directly to the constructor, which stores them in
     * fields.
     */
    public static Fragment_Modelling_Event_BranchLine newInstance(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, int eventType) {
        return new Fragment_Modelling_Event_BranchLine(addRole, avatarHouse, eventType);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Left empty because loading starts from onResume through the sub-world check and not from
     * lazy loading.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates with a null parent, so the layout root is not attached here and the base
        // fragment handles placing the view.
        return inflater.inflate(R.layout.fgm_modelling_event, null);
    }

    @Override
    protected void initView(View view) {
        smart_event = (SmartRefreshLayout) view.findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // After a load-more completes, the content is not scrolled automatically to reveal the new
        // rows.
        smart_event.setEnableScrollContentWhenLoaded(false);
        img_event_screen = (AppCompatImageView) view.findViewById(R.id.img_event_screen);
        tv_event_tips_content = (AppCompatTextView) view.findViewById(R.id.tv_event_tips_content);
        // Fixed hint text shown above the list for this branch-line tab.
        tv_event_tips_content.setText("* 提示： 在主线事件以外，自由地创作VC的故事吧。可以将任何主线或支线设置为前置事件，将会在次世界出现。");
        event_rec_list = (RecyclerView) view.findViewById(R.id.event_rec_list);
        // The adapter is created without data. The first setData call comes from
        // redrawLiveRoomBannerList once a schema page arrives.
        adapterModellingWordEvent = new Adapter_Modelling_Word_Event(getActivity());
        event_rec_list.setAdapter(adapterModellingWordEvent);
        tv_select_subWorldName = (AppCompatTextView) view.findViewById(R.id.tv_select_subWorldName);
    }

    @Override
    protected void initData(View view) {
        initJoinData();
    }

    /**
     * Pull-to-refresh reloads from page 1 and replaces the list. Load-more requests the next page
     * and appends it. For example, with pages 1 and 2 loaded, load-more sets pageNum to 3 and asks
     * for rows 21 to 30.
     */
    private void initJoinData() {
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                network_selectEventSchemaList(pageNum);
            }
        });
        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                network_selectEventSchemaList(pageNum);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from creating a sub-world or editing an event
        // re-checks the sub-world count and reloads page 1.
        network_selectWorldUnVisitEventList();
    }

    @Override
    protected void initListener(View view) {
        img_event_screen.setOnClickListener(this);
        tv_select_subWorldName.setOnClickListener(this);
        adapterModellingWordEvent.setSelectedListener(new Adapter_Modelling_Word_Event.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int positionAdjust, Object baseData, Entity_EventSchemaList person, int dataType) {
                switch (dataType) {
                    case 0:   //添加
                        if (person != null) {
                            network_addEventEntity(person, position);
                        }
                        break;
                    case 1:   //编辑
                        EntityList entityList = (EntityList) baseData;
                        if (entityList != null && person != null) {
                            network_selectEventDialogEntityList(entityList, person, position, positionAdjust);
                        }
                        break;
                    case 2:   //发布
                        EntityList entityLists = (EntityList) baseData;
                        // The dialog starts with the current worldName. Its sub-world picker calls
                        // goChoiceSubWorld(1), which updates avatarWorldId and the name shown in
                        // the dialog without saving them to preferences or reloading the list.
                        dialogModellingEventRelease = new Dialog_Modelling_Event_Release(getContext(), entityLists.getEventName(), worldName, new Dialog_Modelling_Event_Release.OnItemCloseListener() {
                            @Override
                            public void selectSubWorld() {
                                goChoiceSubWorld(1);
                            }

                            @Override
                            public void onConfirm() {
                                if (entityLists != null) {
                                    // Publishing needs a selected sub-world, because
                                    // network_publishEventEntity sends avatarWorldId as the
                                    // target. Without one, a toast asks the user to choose a
                                    // sub-world first.
                                    if (avatarWorldId > 0) {
                                        network_publishEventEntity(entityLists, position, positionAdjust);
                                    } else {
                                        ToastUtil.toastLongMessage("先选择一个次世界吧！");
                                    }

                                }
                            }

                            @Override
                            public void disMiss() {

                            }
                        });
                        dialogModellingEventRelease.show();
                        break;
                    case 3:  // 删除
                        EntityList entityDel = (EntityList) baseData;
                        // Left-button confirm runs the delete, and the right button closes the
                        // dialog with no action. The dialog message includes the event's name.
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认要删除“" + entityDel.getEventName() + "”吗?", "确认", "再想想",
                                new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        if (entityDel != null) {
                                            network_delEventEntity(entityDel, position, positionAdjust);
                                        }
                                    }

                                    @Override
                                    public void doRightJob() {

                                    }
                                }).show();
                        break;
                    case 4:  //下架
                        EntityList entityPublish = (EntityList) baseData;
                        if (entityPublish != null) {
                            // After confirmation, network_unShelveEventEntity stores the status
                            // returned by the server on this entity.
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "下架后可以编辑该事件，但别人无法触发该事件。是否下架？", "确认", "再想想",
                                    new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doLeftJob() {
                                            network_unShelveEventEntity(entityPublish, position, positionAdjust);
                                        }

                                        @Override
                                        public void doRightJob() {

                                        }
                                    }).show();
                        }
                        break;
                    case 5:  //  创作剧情
                        EntityList entityPlot = (EntityList) baseData;
                        // Plot writing needs both addRole and avatarHouse. The house's role id is
                        // used as the roleId and as the single selected friend.
                        if (entityPlot != null && addRole != null && avatarHouse != null) {
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setAddRole(addRole);
                            LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                            data.setEntityList(entityPlot);
                            // Copies the entity's place background onto the schema object before
                            // the schema is passed on, so the opened activity receives it through
                            // the schema.
                            person.setPlaceBackground(entityPlot.getPlaceBackground());
                            data.setEventSchemaList(person);
                            data.setAvatarHouse(avatarHouse);
                            data.setRoleId(avatarHouse.getAvatarRoleId());
                            data.setPosition(position);
                            data.setActivityType(false);
                            data.setOnlookers(true);
                            // Fixed modelling type 3, with this tab's eventType passed as the
                            // function code. The activity is opened for a result.
                            data.setModellingType(3);
                            data.setFunctionCode(eventType);
                            Entity_SelectFriendList friendList = new Entity_SelectFriendList();
                            friendList.setAvatarRoleId(avatarHouse.getAvatarRoleId());
                            data.setSelectFriendList(friendList);
                            Entity_User user = VCApplication.getInstance().getUserEntity();
                            if (user != null) {
                                data.setEntityUser(user);
                            }
                            IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, data);
                        }
                        break;
                }
                // Every case returns false to the adapter.
                return false;
            }
        });
    }

    /**
     * Both indicators are finished because one helper serves refresh, load-more and every action
     * request. The null check covers a callback arriving before initView has run.
     */
    private void clearLoadingStatus() {
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

    /**
     * Builds the query from the shared filter fields, adding each optional one only when set, and
     * always sends pageSize 10. The pageNum parameter stays fixed for this request even if the
     * field changes before the response arrives.
     */
    private void network_selectEventSchemaList(int pageNum) {
        List<Integer> eventTypeList = new ArrayList<>();
        // A new list is built for each request. eventType is sent as a one-element list and only
        // when it is positive.
        eventTypeList.clear();
        Network_SelectEventSchemaList eventSchemaList = new Network_SelectEventSchemaList();
        if (avatarPlaceId > 0) {
            eventSchemaList.setAvatarPlaceId(avatarPlaceId);
        }
        if (addRole != null) {
            eventSchemaList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (eventType != null && eventType > 0) {
            eventTypeList.add(eventType);
            eventSchemaList.setEventTypeList(eventTypeList);
        }
        if (queryFlag != null) {
            eventSchemaList.setIsTrain(queryFlag);
        }
        eventSchemaList.setPageNum(pageNum);
        eventSchemaList.setPageSize(10);
        if (avatarWorldId > 0) {
            eventSchemaList.setAvatarWorldId(avatarWorldId);
        }
        RequestManager.getInstance().requestListDataByPost(getContext(), eventSchemaList, Entity_EventSchemaList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                // The response data is turned into typed schema objects by serializing it back to
                // JSON and parsing that JSON.
                List<Entity_EventSchemaList> eventSchemaLists = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_EventSchemaList.class);
                if (eventSchemaListList == null) {
                    eventSchemaListList = new ArrayList<>();
                } else {
                    // Only page 1 replaces what is loaded, and later pages append. For example,
                    // after a refresh with 25 rows shown, page 1 clears them and adds the new 10.
                    if (pageNum <= 1 && eventSchemaListList.size() > 0) {
                        eventSchemaListList.clear();
                    }
                }
                // An empty or null page adds nothing, so a load-more past the last page keeps the
                // rows already shown.
                if (eventSchemaLists != null && eventSchemaLists.size() > 0) {
                    eventSchemaListList.addAll(eventSchemaLists);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                // A failure or timeout stops the indicators and steps a load-more page back, and
                // the rows already shown stay in place.
                if (pageNum > 1 && Fragment_Modelling_Event_BranchLine.this.pageNum == pageNum) {
                    Fragment_Modelling_Event_BranchLine.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // For example, if load-more moved the field from 2 to 3 and page 3 times out, the
                // field goes back to 2 so the next load-more asks for page 3 again. The equality
                // check leaves the field alone if a refresh has reset it in the meantime.
                if (pageNum > 1 && Fragment_Modelling_Event_BranchLine.this.pageNum == pageNum) {
                    Fragment_Modelling_Event_BranchLine.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Hides the list when nothing is loaded and otherwise hands the whole accumulated list to the
     * adapter. In both cases it stops the refresh and load-more indicators.
     */
    private void redrawLiveRoomBannerList() {
        if (eventSchemaListList != null && eventSchemaListList.size() > 0) {
            event_rec_list.setVisibility(View.VISIBLE);
            adapterModellingWordEvent.setData(eventSchemaListList);
        } else {
            event_rec_list.setVisibility(View.GONE);
        }
        clearLoadingStatus();
    }

    /**
     * Creates a new event entity from the chosen schema on the server and opens the event dialog
     * editor on the result. The schema list is not reloaded here; the next onResume reloads it.
     */
    private void network_addEventEntity(Entity_EventSchemaList person, int position) {
        Network_AddEventEntity addEventEntity = new Network_AddEventEntity();
        addEventEntity.setAvatarEventSchemaId(person.getAvatarEventSchemaId());
        if (addRole != null) {
            addEventEntity.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), addEventEntity, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                EntityList entityList = (EntityList) likeModel;
                if (entityList != null) {
                    Entity_DialogEntityList entityDial = new Entity_DialogEntityList();
                    entityDial.setDialogType(4);
                    entityDial.setIsBranch(0);
                    entityDial.setRoleHeadUrl("");
                    // Before opening the editor, an extra entry with dialogType 4, isBranch 0 and
                    // an empty head URL is put at index 0 of the dialog list. The edit path in
                    // network_selectEventDialogEntityList adds the same entry.
                    entityList.getDialogEntityList().add(0, entityDial);
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setDialogEntityLists(entityList.getDialogEntityList());
                    data.setAddRole(addRole);
                    data.setEntityList(entityList);
                    data.setPosition(position);
                    data.setAvatarHouse(avatarHouse);
                    data.setEventSchemaList(person);
                    LogManager.i("添加调教世界id " + avatarWorldId);
                    // avatarWorldId is passed on only when a sub-world is selected.
                    if (avatarWorldId > 0) {
                        data.setAvatarWorldId(avatarWorldId);
                    }
                    IntentData.startNewActivity(getActivity(), Act_AddEventDialog.class, data);
                    // Stores 1 under the "eventType" preference after launching the editor. The
                    // edit path stores the same value.
                    SharedPreferenceUtil.putLong("eventType", 1);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Publishes the entity to the selected sub-world. On success, the server's data is cast to
     * Integer as the new event status, and the entity is put back at its indexes so the row
     * redraws.
     */
    private void network_publishEventEntity(EntityList entityList, int position, int positionAdjust) {
        Network_PublishEventEntity eventEntity = new Network_PublishEventEntity();
        eventEntity.setAvatarEventEntityId(entityList.getAvatarEventEntityId());
        if (avatarWorldId > 0) {
            eventEntity.setAvatarWorldId(avatarWorldId);
        }
        if (addRole != null) {
            eventEntity.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), eventEntity, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                if (entityList != null) {
                    // The indexes captured when the action was tapped are used as they are, so
                    // they must still match eventSchemaListList when the response arrives.
                    entityList.setEventStatus((Integer) jsonModel.getData());
                    eventSchemaListList.get(position).getEntityList().set(positionAdjust, entityList);
                    adapterModellingWordEvent.setData(eventSchemaListList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Unpublishes the entity, sending no world id. Like publishing, it writes the returned status
     * into the entity at the same indexes and redraws.
     */
    private void network_unShelveEventEntity(EntityList entityList, int position, int positionAdjust) {
        Network_UnShelveEventEntity uUnShelveEventEntity = new Network_UnShelveEventEntity();
        uUnShelveEventEntity.setAvatarEventEntityId(entityList.getAvatarEventEntityId());
        if (addRole != null) {
            uUnShelveEventEntity.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), uUnShelveEventEntity, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                if (entityList != null) {
                    entityList.setEventStatus((Integer) jsonModel.getData());
                    eventSchemaListList.get(position).getEntityList().set(positionAdjust, entityList);
                    adapterModellingWordEvent.setData(eventSchemaListList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * After the server confirms the delete, the entity is removed only from the local list at
     * positionAdjust, with no refetch. Rows after it in the same schema move up by one.
     */
    private void network_delEventEntity(EntityList entityList, int position, int positionAdjust) {
        Network_DelEventEntity uDelEventEntity = new Network_DelEventEntity();
        uDelEventEntity.setAvatarEventEntityId(entityList.getAvatarEventEntityId());
        if (addRole != null) {
            uDelEventEntity.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), uDelEventEntity, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                eventSchemaListList.get(position).getEntityList().remove(positionAdjust);
                adapterModellingWordEvent.setData(eventSchemaListList);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Loads the top-level dialog entries of an existing event, using parent id 0, then opens the
     * same editor as the add path. Failures and timeouts do nothing here.
     */
    private void network_selectEventDialogEntityList(EntityList entityList, Entity_EventSchemaList person, int position, int positionAdjust) {
        Network_SelectDialogEditList selectDialogEditList = new Network_SelectDialogEditList();
        selectDialogEditList.setAvatarEventId(entityList.getAvatarEventEntityId());
        selectDialogEditList.setParentDialogEntityId(0L);
        RequestManager.getInstance().requestListDataByGet(getActivity(), selectDialogEditList, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                List<Entity_DialogEntityList> dialogEntityLists = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_DialogEntityList.class);
                if (dialogEntityLists != null) {
                    Entity_DialogEntityList entityDial = new Entity_DialogEntityList();
                    entityDial.setDialogType(4);
                    entityDial.setIsBranch(0);
                    entityDial.setRoleHeadUrl("");
                    dialogEntityLists.add(0, entityDial);
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setDialogEntityLists(dialogEntityLists);
                    data.setAddRole(addRole);
                    data.setEntityList(entityList);
                    data.setPosition(position);
                    data.setAvatarHouse(avatarHouse);
                    data.setEventSchemaList(person);
                    // The label is one-based from the entity index. For example, positionAdjust 0
                    // gives "事件1".
                    data.setItemName("事件" + (positionAdjust + 1));
                    LogManager.i("编辑调教世界id " + avatarWorldId);
                    if (avatarWorldId > 0) {
                        data.setAvatarWorldId(avatarWorldId);
                    }
                    IntentData.startNewActivity(getActivity(), Act_AddEventDialog.class, data);
                    SharedPreferenceUtil.putLong("eventType", 1);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object likeModel, String stringData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_event_screen:
                // The filter dialog opens with the current queryFlag and avatarPlaceId. Applying
                // it replaces both fields and reloads from page 1.
                new Dialog_Modelling_Event_Screen(getActivity(), true, queryFlag, avatarPlaceId, new Dialog_Modelling_Event_Screen.OnItemCloseListener() {
                    @Override
                    public void selectAction(long avatarPlaceIds, Integer isEdit) {
                        queryFlag = isEdit;
                        avatarPlaceId = avatarPlaceIds;
                        pageNum = 1;
                        network_selectEventSchemaList(pageNum);
                    }

                    @Override
                    public void disMiss() {

                    }
                }).show();
                break;
            case R.id.tv_select_subWorldName:
                // Type 0 is the header picker. Unlike type 1 from the release dialog, it saves the
                // choice and reloads the list.
                goChoiceSubWorld(0);
                break;
        }
    }

    /**
     * Opens the user's sub-world list for addRole and applies the chosen sub-world. A null
     * selection changes nothing.
     */
    private void goChoiceSubWorld(int type) {
        new Dialog_User_SubWorldList(getActivity(), type, addRole).setSelectedCallback(new Dialog_User_SubWorldList.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(Object obj) {
                Entity_User_SubWorld subWorld = (Entity_User_SubWorld) obj;
                if (null != subWorld) {
                    // Type 1 changes only the in-memory world and the open release dialog's text.
                    // The list and the saved preference stay as they were until another type 0
                    // choice or the next resume.
                    if (type == 1) {
                        avatarWorldId = subWorld.getAvatarWorldId();
                        worldName = subWorld.getWorldName();
                        if (dialogModellingEventRelease != null) {
                            dialogModellingEventRelease.setWorldName(subWorld.getWorldName());
                        }
                    } else {
                        avatarWorldId = subWorld.getAvatarWorldId();
                        worldName = subWorld.getWorldName();
                        // Saving the name and id means the next network_selectWorldEventChooseList
                        // restores this choice instead of defaulting to the first sub-world.
                        SharedPreferenceUtil.putString("worldName", subWorld.getWorldName());
                        SharedPreferenceUtil.putLong("avatarWorldId", subWorld.getAvatarWorldId());
                        avatarWorldId = subWorld.getAvatarWorldId();
                        tv_select_subWorldName.setText(subWorld.getWorldName());
                        pageNum = 1;
                        network_selectEventSchemaList(pageNum);
                    }
                }
            }

            @Override
            public void onCompletedIp() {

            }
        }).show();
    }

    /**
     * Runs the sub-world gate on each resume. The data holds a joined sub-world count, which is
     * parsed from its string form. Failures and timeouts are ignored, so the list then stays as it
     * was.
     */
    private void network_selectWorldUnVisitEventList() {
        Network_GetJoinWorldNum joinWorldNum = new Network_GetJoinWorldNum();
        if (addRole != null) {
            joinWorldNum.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), joinWorldNum, Entity_Sub_WorldRedEvent.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                int countResult = Integer.parseInt(jsonModel.getData().toString());
                if (countResult == 0) {
                    isShowNoSubWorldDialog();
                } else {
                    // When sub-worlds now exist, a no-sub-world dialog still showing from an
                    // earlier resume is closed before loading continues.
                    if (dialog_modelling_no_subWorld != null && dialog_modelling_no_subWorld.isShowing()) {
                        dialog_modelling_no_subWorld.dismiss();
                    }
                    network_selectWorldEventChooseList();
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object likeModel, String stringData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Returns early when the dialog is already showing, so repeated resumes with zero sub-worlds
     * do not stack dialogs. Confirming opens sub-world creation for a result, with eventType set
     * to true.
     */
    private void isShowNoSubWorldDialog() {
        if (dialog_modelling_no_subWorld != null && dialog_modelling_no_subWorld.isShowing()) {
            return;
        }
        dialog_modelling_no_subWorld = new Dialog_Modelling_No_SubWorld(getContext(), 1, new Dialog_Modelling_No_SubWorld.OnItemCloseListener() {
            @Override
            public void onConfirm() {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setAddRole(addRole);
                data.setEventType(true);
                IntentData.startNewActivityForResult(getActivity(), Act_Modelling_SubWorld.class, data);
            }

            @Override
            public void disMiss() {
                // Closing the dialog without creating a sub-world finishes the host activity, so
                // the screen cannot be used with no sub-world.
                getActivity().finish();
            }
        });
        if (null != dialog_modelling_no_subWorld && !dialog_modelling_no_subWorld.isShowing()) {
            dialog_modelling_no_subWorld.show();
        }
    }

    /**
     * Fetches the logged-in user's sub-worlds and decides the current one, then loads page 1 of
     * schemas for it. The userId is sent only when a user entity is available.
     */
    private void network_selectWorldEventChooseList() {
        Network_SelectWorldEventChooseList selectWorldEventChoose = new Network_SelectWorldEventChooseList();
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            selectWorldEventChoose.setUserId(userEntity.getUserId());
        }
        RequestManager.getInstance().requestListDataByGet(getActivity(), selectWorldEventChoose, Entity_User_SubWorld.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object likeModel, String stringData) {
                List<Entity_User_SubWorld> subWorldLists = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_User_SubWorld.class);
                if (subWorldList == null) {
                    subWorldList = new ArrayList<>();
                } else {
                    subWorldList.clear();
                }
                if (subWorldLists != null && subWorldLists.size() > 0) {
                    subWorldList.addAll(subWorldLists);
                }
                // A stored id is kept only if it still appears in the fetched list. For example,
                // if the stored id 42 is not among the fetched ids, the first fetched sub-world
                // replaces it and is saved.
                avatarWorldId = SharedPreferenceUtil.getLong("avatarWorldId");
                if (avatarWorldId > 0) {
                    // Turns false once the stored avatarWorldId is found among the fetched
                    // sub-worlds. While it is true, the first fetched sub-world is taken as the current one.
                    boolean isSharedWorld = true;
                    for (int i = 0; i < subWorldList.size(); i++) {
                        if (subWorldList.get(i).getAvatarWorldId() == avatarWorldId) {
                            isSharedWorld = false;
                            break;
                        }
                    }
                    if (isSharedWorld) {
                        worldName = subWorldList.get(0).getWorldName();
                        SharedPreferenceUtil.putString("worldName", subWorldList.get(0).getWorldName());
                        SharedPreferenceUtil.putLong("avatarWorldId", subWorldList.get(0).getAvatarWorldId());
                        avatarWorldId = subWorldList.get(0).getAvatarWorldId();
                        tv_select_subWorldName.setText(subWorldList.get(0).getWorldName());
                    } else {
                        // The stored id and name are read again, so the header shows the saved
                        // name and not the one from the fetched list.
                        avatarWorldId = SharedPreferenceUtil.getLong("avatarWorldId");
                        worldName = SharedPreferenceUtil.getString("worldName");
                        tv_select_subWorldName.setText(worldName);
                    }
                } else {
                    // With no positive stored id, the first fetched sub-world is chosen, saved to
                    // preferences and shown in the header.
                    worldName = subWorldList.get(0).getWorldName();
                    SharedPreferenceUtil.putString("worldName", subWorldList.get(0).getWorldName());
                    SharedPreferenceUtil.putLong("avatarWorldId", subWorldList.get(0).getAvatarWorldId());
                    avatarWorldId = subWorldList.get(0).getAvatarWorldId();
                    tv_select_subWorldName.setText(subWorldList.get(0).getWorldName());
                }
                // This is the only place in the resume chain where the schema list is loaded, so
                // it always runs after a sub-world has been chosen.
                pageNum = 1;
                network_selectEventSchemaList(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object likeModel, String stringData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
