/*
 * Shows one role's main-line event outlines for a chosen sub-world as a paged list and runs the
 * add, edit, publish, delete, unshelve and play actions on their events. Each onResume starts a
 * chain: ask how many sub-worlds the role has joined, prompt to create one if there are none,
 * otherwise load the selectable sub-worlds, restore or reset the saved selection, then load page 1
 * of the outlines. Pull-to-refresh and load-more reuse the same page request and share the pageNum
 * counter. eventSchemaListList is the list the adapter shows, and the action callbacks change it
 * in place by group index and event index before handing it back to the adapter. The chosen
 * sub-world is kept in avatarWorldId and worldName and saved under the "threadAvatarWorldId" and
 * "threadWorldName" preference keys.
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
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_No_SubWorld;
import com.calnonor.app.ui.modelling.dialog.Dialog_User_SubWorldList;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主线
 */
public class Fragment_Modelling_Event_Thread extends Base_Fragment implements View.OnClickListener {

    //已选择的角色实体类
    private Entity_AddRole addRole;
    /**
     * Sent with the outline query only when it is non-null and greater than zero; otherwise the
     * request carries no place filter.
     */
    private Long avatarPlaceId;
    //类型
    private Integer eventType;
    private Integer eventObj;
    /**
     * Passed to the outline query as the isTrain value only when non-null.
     */
    private Integer queryFlag;
    private Integer feelLevel;
    private Integer giftLevel;
    private Entity_AvatarHouse avatarHouse;
    private SmartRefreshLayout smart_event;
    private AppCompatImageView img_event_screen;
    private AppCompatTextView tv_event_tips_content, tv_select_subWorldName;
    private RecyclerView event_rec_list;
    private Adapter_Modelling_Word_Event adapterModellingWordEvent;
    /**
     * One-based page of the outline query. Refresh and a new sub-world reset it to 1, load-more
     * increments it, and a failed or timed-out request moves it back one page.
     */
    private int pageNum = 1;
    /**
     * Every loaded page, in order; the adapter renders this list. In the action callbacks,
     * position indexes a group here and positionAdjust indexes an event inside that group's
     * getEntityList().
     */
    private List<Entity_EventSchemaList> eventSchemaListList = new ArrayList<>();

    /**
     * Holds the most recent publish dialog so that choosing a sub-world from inside it can update
     * the world name it shows.
     */
    private Dialog_Modelling_Event_Release dialogModellingEventRelease = null;

    /**
     * Name of the selected sub-world; the publish dialog shows it when it is created.
     */
    private String worldName = "";
    //没有次世界时的提示弹框
    private Dialog_Modelling_No_SubWorld dialog_modelling_no_subWorld = null;
    //子世界列表
    private List<Entity_User_SubWorld> subWorldList = new ArrayList<>();
    /**
     * Selected sub-world id. Zero means none is selected: publishing is refused, and the queries
     * leave out the world id.
     */
    private long avatarWorldId;

    /**
     * Leaves addRole, avatarHouse and eventType null. The null checks further down then leave the
     * role id and event-type filter out of the requests, and the play action does nothing.
     */
    public Fragment_Modelling_Event_Thread() {
    }

    /**
     * Stores the role, its house and the event-type filter that every request and action in this
     * fragment reads.
     */
    public Fragment_Modelling_Event_Thread(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, int eventType) {
        this.addRole = addRole;
        this.avatarHouse = avatarHouse;
        this.eventType = eventType;
    }

    public static Fragment_Modelling_Event_Thread newInstance(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, int eventType) {
        return new Fragment_Modelling_Event_Thread(addRole, avatarHouse, eventType);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 初始化View
     */
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {

        // Inflates the outline layout. No parent is passed, so the layout params are not taken
        // from the container.
        View view = inflater.inflate(R.layout.fgm_modelling_event, null);
        return view;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView(View view) {
        smart_event = (SmartRefreshLayout) view.findViewById(R.id.smart_event);
        // The first colour is the refresh header background and the second is its foreground.
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_event.setEnableScrollContentWhenLoaded(false);

        img_event_screen = (AppCompatImageView) view.findViewById(R.id.img_event_screen);
        tv_event_tips_content = (AppCompatTextView) view.findViewById(R.id.tv_event_tips_content);
        tv_event_tips_content.setText("* 提示：为你所在的次世界创建属于你的主线故事吧！");
        // The filter button is hidden on this screen, so nothing here opens it.
        img_event_screen.setVisibility(View.GONE);

        event_rec_list = (RecyclerView) view.findViewById(R.id.event_rec_list);
        // The adapter is created before initListener runs, which then attaches the item callback
        // to it.
        adapterModellingWordEvent = new Adapter_Modelling_Word_Event(getActivity());
        event_rec_list.setAdapter(adapterModellingWordEvent);

        tv_select_subWorldName = view.findViewById(R.id.tv_select_subWorldName);

    }

    @Override
    protected void initData(View view) {
        // Only wires the refresh and load-more listeners. The first data load comes from the chain
        // that onResume starts.
        initJoinData();
    }

    private void initJoinData() {
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Pull-to-refresh always starts again from the first page, and the success
                // callback then clears the old rows.
                pageNum = 1;
                network_selectEventSchemaList(pageNum);
            }
        });
        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the counter before the request. If the request fails, the failure
                // callback moves it back, so the next load-more asks for the same page again.
                pageNum++;
                network_selectEventSchemaList(pageNum);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to this screen, for example after creating a sub-world or leaving
        // the editor, so the sub-world selection and the list are fetched again each time.
        network_selectWorldUnVisitEventList();
    }

    /**
     * 初始化监听事件
     */
    @Override
    protected void initListener(View view) {

        tv_select_subWorldName.setOnClickListener(this);
        // funCode picks the action: 0 add, 1 edit, 2 publish, 3 delete, 4 unshelve, 5 play. For 1
        // to 5, obj is the event (an EntityList) inside outline person, at group position and
        // index positionAdjust.
        adapterModellingWordEvent.setSelectedListener(new Adapter_Modelling_Word_Event.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int positionAdjust, Object obj, Entity_EventSchemaList person, int funCode) {
                switch (funCode) {
                    case 0:
                        //添加
                        if (person != null) {
                            // Adding needs only the outline. The server creates the event, and the
                            // editor opens from the success callback.
                            network_addEventEntity(person, position);
                        }
                        break;
                    case 1:
                        //编辑
                        EntityList entityList = (EntityList) obj;
                        if (entityList != null && person != null) {
                            // Editing first fetches the event's saved dialog lines, then opens the
                            // same editor as adding.
                            network_selectEventDialogEntityList(entityList, person, position, positionAdjust);
                        }
                        break;
                    case 2:
                        //发布
                        EntityList entityListPublish = (EntityList) obj;
                        // The dialog is built each time with the current worldName. Its
                        // selectSubWorld button can change the world before the user confirms.
                        dialogModellingEventRelease = new Dialog_Modelling_Event_Release(getContext(), entityListPublish.getEventName(), worldName, new Dialog_Modelling_Event_Release.OnItemCloseListener() {
                            @Override
                            public void disMiss() {
                            }

                            @Override
                            public void onConfirm() {
                                if (entityListPublish != null) {
                                    // Checked when the user confirms, not when the dialog opens,
                                    // so a world picked inside the dialog still counts.
                                    if (avatarWorldId > 0) {
                                        network_publishEventEntity(entityListPublish, position, positionAdjust);
                                    } else {
                                        ToastUtil.toastLongMessage("先选择一个次世界吧！");
                                    }

                                }
                            }

                            @Override
                            public void selectSubWorld() {
                                // Type 1 updates only the in-memory world and the dialog's label.
                                // The saved selection and the list stay as they are.
                                goChoiceSubWorld(1);
                            }
                        });
                        dialogModellingEventRelease.show();
                        break;
                    case 3:
                        //删除
                        EntityList entityListDel = (EntityList) obj;
                        // The left button is the confirm action. Deleting happens only after the
                        // user agrees.
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认要删除“" + entityListDel.getEventName() + "”吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                                if (entityListDel != null) {
                                    network_delEventEntity(entityListDel, position, positionAdjust);
                                }
                            }

                            @Override
                            public void doRightJob() {
                            }
                        }).show();
                        break;
                    case 4:
                        //下架
                        EntityList entityListOut = (EntityList) obj;
                        if (entityListOut != null) {
                            // Unshelving is also confirmed first. The message says the event stays
                            // editable but others cannot trigger it.
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "下架后可以编辑该事件，但别人无法触发该事件。是否下架？", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    network_unShelveEventEntity(entityListOut, position, positionAdjust);
                                }

                                @Override
                                public void doRightJob() {
                                }
                            }).show();
                        }

                        break;
                    case 5:
                        //进入剧情
                        EntityList entityListPlay = (EntityList) obj;
                        // Playing needs the event, the role and the house. If any of them is null,
                        // the tap does nothing.
                        if (entityListPlay != null && addRole != null && avatarHouse != null) {
                            BaseIntent_CarryData entity = new BaseIntent_CarryData();
                            entity.setAddRole(addRole);

                            LogManager.i("传递的角色id遇见"+addRole.getAvatarRoleId());
                            entity.setEntityList(entityListPlay);
                            // Copies the event's place background onto its outline, which is the
                            // object passed on, so the next screen sees the event's background.
                            person.setPlaceBackground(entityListPlay.getPlaceBackground());
                            entity.setEventSchemaList(person);
                            entity.setAvatarHouse(avatarHouse);
                            // The role id for the played scene and for the friend-list carrier
                            // comes from avatarHouse, not from addRole.
                            entity.setRoleId(avatarHouse.getAvatarRoleId());
                            entity.setPosition(position);
                            Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                            selectFriendList.setAvatarRoleId(avatarHouse.getAvatarRoleId());
                            entity.setSelectFriendList(selectFriendList);
                            entity.setActivityType(false);
                            entity.setOnlookers(true);
                            entity.setModellingType(3);//建模

                            // Passes the fragment's event-type filter through as the function
                            // code.
                            entity.setFunctionCode(eventType);
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            if (userEntity != null) {
                                entity.setEntityUser(userEntity);
                            }
                            // Started for a result, so this screen resumes afterwards and the
                            // onResume chain reloads the list.
                            IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, entity);
                        }

                        break;
                    }

                // Returns false for every funCode.
                return false;
            }
        });
    }

    /**
     * 关闭下拉刷新
     */

    private void clearLoadingStatus() {
        // Ends both the refresh and the load-more animation at once, whichever one started the
        // request.
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

    /**
     * 事件信息 大纲
     */

    private void network_selectEventSchemaList(final int pageNum) {

        // Filled with eventType only when it is positive. A null or zero type sends no event-type
        // list.
        List<Integer> list = new ArrayList<>();
        list.clear();

        Network_SelectEventSchemaList mEntityBase = new Network_SelectEventSchemaList();

        if (avatarPlaceId != null && avatarPlaceId > 0L) {
            mEntityBase.setAvatarPlaceId(avatarPlaceId);
        }

        if (addRole != null) {
            mEntityBase.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        if (eventType != null && eventType > 0) {

            list.add(eventType);
            mEntityBase.setEventTypeList(list);
        }

        if (queryFlag!=null) {
            mEntityBase.setIsTrain(queryFlag);
        }

        // Ten outlines per page. With pageNum 3, for example, the request asks for the third group
        // of ten.
        mEntityBase.setPageNum(pageNum);
        mEntityBase.setPageSize(10);

        // The query is limited to the selected sub-world only when one is chosen.
        if (avatarWorldId > 0) {
            mEntityBase.setAvatarWorldId(avatarWorldId);
        }

        RequestManager.getInstance().requestListDataByPost(getContext(), mEntityBase, Entity_EventSchemaList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object context, String nullData) {

                // Converts the response data back to JSON and parses it as a list of outlines.
                List<Entity_EventSchemaList> list = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_EventSchemaList.class);

                if (eventSchemaListList == null) {
                    eventSchemaListList = new ArrayList<>();
                } else {

                    // Page 1 replaces the list and later pages append to it. Old rows stay in
                    // place until a first-page response actually arrives.
                    if (pageNum <= 1 && eventSchemaListList.size() > 0) {
                        eventSchemaListList.clear();
                    }
                }

                // An empty page adds nothing, but the redraw still runs so the loading animation
                // stops.
                if (list != null && list.size() > 0) {
                    eventSchemaListList.addAll(list);
                }


                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object context, String nullData) {
                // Steps back only if no other request has changed the counter meanwhile. Example:
                // load-more moves 2 to 3, the page-3 request fails and the counter goes back to 2.
                // If a refresh had already reset it to 1, it stays at 1.
                if (pageNum > 1 && Fragment_Modelling_Event_Thread.this.pageNum == pageNum) Fragment_Modelling_Event_Thread.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // Rolls back the same way as a failure when the request times out.
                if (pageNum > 1 && Fragment_Modelling_Event_Thread.this.pageNum == pageNum) Fragment_Modelling_Event_Thread.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 刷新布局
     */
    private void redrawLiveRoomBannerList() {
        LogManager.i("刷新了主线");
        // With no outlines the list view is hidden and the adapter keeps its previous data.
        if (eventSchemaListList != null && eventSchemaListList.size() > 0) {
            event_rec_list.setVisibility(View.VISIBLE);
            adapterModellingWordEvent.setData(eventSchemaListList);
        } else {
            event_rec_list.setVisibility(View.GONE);
        }

        // Called from the success path, so the loading animations stop here on success as they do
        // in the failure callbacks.
        clearLoadingStatus();
    }

    /**
     * 添加事件
     */
    private void network_addEventEntity(Entity_EventSchemaList person, final int position) {
        Network_AddEventEntity mEntityBase = new Network_AddEventEntity();
        // The server creates a new event from this outline for the current role and returns it as
        // the response context.
        mEntityBase.setAvatarEventSchemaId(person.getAvatarEventSchemaId());
        if (addRole != null) {
            mEntityBase.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), mEntityBase, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object context, String nullData) {
                EntityList entityList = (EntityList) context;

                if (entityList != null) {

                    // Inserts a leading dialog entry of type 4 with no branch and an empty head
                    // URL before the real lines. The edit path inserts the same leading entry, so
                    // the editor receives the same list shape either way.
                    Entity_DialogEntityList entity = new Entity_DialogEntityList();
                    entity.setDialogType(4);
                    entity.setIsBranch(0);
                    entity.setRoleHeadUrl("");
                    entityList.getDialogEntityList().add(0, entity);

                    BaseIntent_CarryData entity2 = new BaseIntent_CarryData();
                    entity2.setDialogEntityLists(entityList.getDialogEntityList());
                    entity2.setAddRole(addRole);
                    entity2.setEntityList(entityList);
                    entity2.setPosition(position);
                    entity2.setAvatarHouse(avatarHouse);
                    entity2.setEventSchemaList(person);
                    // The editor receives the world id only when a sub-world is selected.
                    if (avatarWorldId > 0) {
                        entity2.setAvatarWorldId(avatarWorldId);
                    }
                    IntentData.startNewActivity(getActivity(), Act_AddEventDialog.class, entity2);
                    // Stores 2 under "eventType" in the shared preferences each time the editor is
                    // opened from this screen.
                    SharedPreferenceUtil.putLong("eventType", 2l);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object context, String nullData) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 发布事件
     */
    private void network_publishEventEntity(EntityList entityListPublish, final int position, final int positionAdjust) {
        Network_PublishEventEntity mEntityBase = new Network_PublishEventEntity();
        // Publishes into the selected world. The confirm handler only calls this when
        // avatarWorldId is positive.
        mEntityBase.setAvatarEventEntityId(entityListPublish.getAvatarEventEntityId());
        if (avatarWorldId > 0) {
            mEntityBase.setAvatarWorldId(avatarWorldId);
        }
        if (addRole != null) {
            mEntityBase.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), mEntityBase, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object context, String nullData) {

                if (entityListPublish != null) {
                    // The response data is the new event status, cast to Integer, and it is
                    // written onto the event.
                    entityListPublish.setEventStatus((Integer) response.getData());
                    // Puts the updated event back at the same group and index, then gives the
                    // whole list to the adapter again so the row redraws.
                    eventSchemaListList.get(position).getEntityList().set(positionAdjust, entityListPublish);
                    adapterModellingWordEvent.setData(eventSchemaListList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object context, String nullData) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 下架事件
     */
    private void network_unShelveEventEntity(EntityList entityListUnShelve, final int position, final int positionAdjust) {
        Network_UnShelveEventEntity mEntityBase = new Network_UnShelveEventEntity();
        mEntityBase.setAvatarEventEntityId(entityListUnShelve.getAvatarEventEntityId());
        if (addRole != null) {
            mEntityBase.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), mEntityBase, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object context, String nullData) {

                if (entityListUnShelve != null) {
                    // Same update as publishing: the returned status replaces the event's status
                    // in place, so the row shows its new state without a reload.
                    entityListUnShelve.setEventStatus((Integer) response.getData());
                    eventSchemaListList.get(position).getEntityList().set(positionAdjust, entityListUnShelve);
                    adapterModellingWordEvent.setData(eventSchemaListList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object context, String nullData) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 删除事件
     */
    private void network_delEventEntity(EntityList entityListDel, final int position, final int positionAdjust) {
        Network_DelEventEntity mEntityBase = new Network_DelEventEntity();
        mEntityBase.setAvatarEventEntityId(entityListDel.getAvatarEventEntityId());
        if (addRole != null) {
            mEntityBase.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), mEntityBase, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object context, String nullData) {

                // Removes the event from its group locally once the server confirms. The groups
                // and pageNum stay the same, so no reload is needed.
                eventSchemaListList.get(position).getEntityList().remove(positionAdjust);
                adapterModellingWordEvent.setData(eventSchemaListList);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object context, String nullData) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 查询事件对话列表 编辑
     */
    private void network_selectEventDialogEntityList(EntityList entityList, Entity_EventSchemaList person, final int position, final int positionAdjust) {
        Network_SelectDialogEditList mEntityBase = new Network_SelectDialogEditList();
        // The dialog lines are looked up by the event's entity id.
        mEntityBase.setAvatarEventId(entityList.getAvatarEventEntityId());
        RequestManager.getInstance().requestListDataByGet(getActivity(), mEntityBase, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object context, String nullData) {

                // A null parse result skips opening the editor. Failure and timeout also leave the
                // screen unchanged and do not stop the loading animation.
                List<Entity_DialogEntityList> list = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_DialogEntityList.class);

                if (list != null) {
                    Entity_DialogEntityList entity = new Entity_DialogEntityList();
                    entity.setDialogType(4);
                    entity.setIsBranch(0);
                    entity.setRoleHeadUrl("");
                    list.add(0, entity);

                    BaseIntent_CarryData entity2 = new BaseIntent_CarryData();
                    entity2.setDialogEntityLists(list);
                    entity2.setAddRole(addRole);
                    entity2.setEntityList(entityList);
                    entity2.setPosition(position);
                    entity2.setAvatarHouse(avatarHouse);
                    entity2.setEventSchemaList(person);
                    // Names the item after its one-based index in the group: positionAdjust 0
                    // gives "事件1" and 2 gives "事件3".
                    entity2.setItemName("事件" + (positionAdjust + 1));
                    if(avatarWorldId>0){
                        entity2.setAvatarWorldId(avatarWorldId);
                    }
                    IntentData.startNewActivity(getActivity(), Act_AddEventDialog.class, entity2);
                    SharedPreferenceUtil.putLong("eventType", 2l);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object context, String nullData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_subWorldName:
                // Type 0 is the top-of-screen picker. Its choice is saved and the list reloads.
                goChoiceSubWorld(0);
                break;
            default:
                break;
        }
    }

    private void goChoiceSubWorld(int type) {

        // One dialog type serves both pickers; type tells onCompleted which path to take.
        new Dialog_User_SubWorldList(getActivity(), type, addRole).setSelectedCallback(new Dialog_User_SubWorldList.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(Object obj) {
                Entity_User_SubWorld subWorldList = (Entity_User_SubWorld) obj;
                if (subWorldList != null) {
                    // The publish-dialog path changes the world only while a publish dialog
                    // exists.
                    if (type == 1) {
                        if (dialogModellingEventRelease != null) {
                            avatarWorldId = subWorldList.getAvatarWorldId();
                            worldName = subWorldList.getWorldName();
                            dialogModellingEventRelease.setWorldName(subWorldList.getWorldName());
                        }
                    } else {
                        // The selection is saved so the next onResume chain can restore it, and
                        // the list restarts from page 1 for the new world.
                        avatarWorldId = subWorldList.getAvatarWorldId();
                        worldName = subWorldList.getWorldName();
                        SharedPreferenceUtil.putString("threadWorldName", subWorldList.getWorldName());
                        SharedPreferenceUtil.putLong("threadAvatarWorldId", subWorldList.getAvatarWorldId());
                        avatarWorldId = subWorldList.getAvatarWorldId();
                        tv_select_subWorldName.setText(subWorldList.getWorldName());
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
     * 查询已加入的次世界个数
     */
    private void network_selectWorldUnVisitEventList() {
        Network_GetJoinWorldNum mEntityBase = new Network_GetJoinWorldNum();


        if (addRole != null) {
            mEntityBase.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        // The response data is read as the number of sub-worlds the role has joined.
        RequestManager.getInstance().requestComDataByGet(getActivity(), mEntityBase, Entity_Sub_WorldRedEvent.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object context, String nullData) {
                // The data's string form is parsed as an int.
                int num = Integer.parseInt(response.getData().toString());
                // With no joined sub-world, the create prompt is shown and no list is loaded.
                if (num == 0) {
                    isShowNoSubWorldDialog();
                } else {
                    // Closes a prompt left over from an earlier resume once the role has a
                    // sub-world, for example after coming back from creating one.
                    if (dialog_modelling_no_subWorld != null && dialog_modelling_no_subWorld.isShowing()) {
                        dialog_modelling_no_subWorld.dismiss();
                    }
                    network_selectWorldEventChooseList();
                }


            }

            @Override
            public void onFailure(Response_JsonModel response, Object context, String nullData) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 展示没有次世界的弹框
     */
    private void isShowNoSubWorldDialog() {
        // Returns early so that repeated resumes do not open a second prompt over one that is
        // already showing.
        if (dialog_modelling_no_subWorld != null && dialog_modelling_no_subWorld.isShowing()) {
            return;
        }
        //此弹框用于没有生出次世界 显示去生出弹框
        dialog_modelling_no_subWorld = new Dialog_Modelling_No_SubWorld(getContext(), 2, new Dialog_Modelling_No_SubWorld.OnItemCloseListener() {
            @Override
            public void disMiss() {
                // Closing the prompt without creating a world also finishes the host activity.
                getActivity().finish();
            }

            @Override
            public void onConfirm() {
                // Opens sub-world creation for the role, started for a result, so the resume
                // afterwards checks the count again.
                BaseIntent_CarryData intentCarryData=new BaseIntent_CarryData();
                intentCarryData.setAddRole(addRole);
                intentCarryData.setEventType(true);
                IntentData.startNewActivityForResult(getActivity(), Act_Modelling_SubWorld.class, intentCarryData);
            }
        });
        // A new dialog object is built when none is showing; this check only guards that fresh instance.
        if (dialog_modelling_no_subWorld != null && !dialog_modelling_no_subWorld.isShowing()) {
            dialog_modelling_no_subWorld.show();
        }
    }

    /**
     * 查询可选择的子世界列表
     */
    private void network_selectWorldEventChooseList() {
        Network_SelectWorldEventChooseList mEntityBase = new Network_SelectWorldEventChooseList();

        // Without a signed-in user the request is sent without a user id.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            mEntityBase.setUserId(userEntity.getUserId());
        }

        RequestManager.getInstance().requestListDataByGet(getActivity(), mEntityBase, Entity_User_SubWorld.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object context, String nullData) {
                // Replaces the cached sub-world list with the response each time; the old entries
                // are cleared first.
                List<Entity_User_SubWorld> list = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_User_SubWorld.class);
                if (subWorldList == null) {
                    subWorldList = new ArrayList<>();
                } else {
                    subWorldList.clear();
                }

                if (list != null && list.size() > 0) {
                    subWorldList.addAll(list);
                }
                // Restores the id saved by an earlier pick or fallback.
                avatarWorldId = SharedPreferenceUtil.getLong("threadAvatarWorldId");
                if (avatarWorldId > 0) {
                    boolean isSharedWorld = true;
                    // The flag starts true and is cleared when the saved id is found. True means
                    // the saved world is not in the current list.
                    for (int i = 0; i < subWorldList.size(); i++) {
                        if (subWorldList.get(i).getAvatarWorldId() == avatarWorldId) {
                            isSharedWorld = false;
                            break;
                        }
                    }
                    // A saved world that is no longer offered is replaced by the first listed
                    // world, and that world is saved in its place.
                    if (isSharedWorld) {
                        worldName = subWorldList.get(0).getWorldName();
                        SharedPreferenceUtil.putString("threadWorldName", subWorldList.get(0).getWorldName());
                        SharedPreferenceUtil.putLong("threadAvatarWorldId", subWorldList.get(0).getAvatarWorldId());
                        avatarWorldId = subWorldList.get(0).getAvatarWorldId();

                        tv_select_subWorldName.setText(subWorldList.get(0).getWorldName());

                    } else {
                        // A saved world that is still listed is kept, and its name comes from the
                        // stored preference, not from the list entry.
                        avatarWorldId = SharedPreferenceUtil.getLong("threadAvatarWorldId");
                        worldName = SharedPreferenceUtil.getString("threadWorldName");
                        tv_select_subWorldName.setText(worldName);
                    }
                } else {

                    // With no positive saved id, the first listed world becomes the selection and
                    // is saved.
                    worldName = subWorldList.get(0).getWorldName();
                    SharedPreferenceUtil.putString("threadWorldName", subWorldList.get(0).getWorldName());
                    SharedPreferenceUtil.putLong("threadAvatarWorldId", subWorldList.get(0).getAvatarWorldId());
                    avatarWorldId = subWorldList.get(0).getAvatarWorldId();

                    tv_select_subWorldName.setText(subWorldList.get(0).getWorldName());
                }
                // Every path above ends with a fresh first-page load for the chosen world.
                pageNum = 1;
                network_selectEventSchemaList(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object context, String nullData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
