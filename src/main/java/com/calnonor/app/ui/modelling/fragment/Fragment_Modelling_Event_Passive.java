/*
 * Shows a paged list of event schemas for one role, each holding event entries, and lets the user
 * add, edit, publish, delete, take down or preview those entries. The list is fetched ten items
 * per page by network_selectEventSchemaList. The fetch runs on every onResume, on pull-to-refresh,
 * on load-more and after the filter dialog picks a sub-world, and each response either replaces or
 * extends eventSchemaListList. Item actions from the adapter arrive as a flag, and most go through
 * a confirm dialog before a request is sent. Publish, take-down and delete responses patch the
 * shared list in place by schema position and entry position, then hand the whole list back to the
 * adapter. Add and edit open Act_AddEventDialog with a dialog list whose first element is a header
 * entry built here.
 */
package com.calnonor.app.ui.modelling.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddEventEntity;
import com.calnonor.app.networkutils.networkmodel.Network_DelEventEntity;
import com.calnonor.app.networkutils.networkmodel.Network_PublishEventEntity;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogEditList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventSchemaList;
import com.calnonor.app.networkutils.networkmodel.Network_UnShelveEventEntity;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.Act_AddEventDialog;
import com.calnonor.app.ui.modelling.activity.Act_Event_Preview;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Word_Event;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Release;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Screen;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件-被动事件
 */
public class Fragment_Modelling_Event_Passive extends Base_Fragment implements View.OnClickListener {
    /**
     * Role whose events are listed; its avatarRoleId goes on every request when it is non-null.
     * The no-argument constructor leaves it null, so requests then carry no role id.
     */
    private Entity_AddRole addRole;//角色信息
    private Entity_AvatarHouse avatarHouse;//所在次元世界信息
    /**
     * Boxed so the no-argument constructor leaves it null; the list request only adds a type
     * filter when it is non-null and above zero.
     */
    private Integer eventType;//事件类型

    private SmartRefreshLayout smart_event;
    private AppCompatTextView tv_event_tips_content;
    private AppCompatImageView img_event_screen;//筛选按键
    private RecyclerView event_rec_list;//列表
    private Adapter_Modelling_Word_Event adapterModellingWordEvent;
    /**
     * 1-based page counter shared by refresh, load-more, onResume and the filter dialog;
     * restorePageNum steps it back when a page fails.
     */
    private int pageNum = 1;//分页
    /**
     * Schemas shown by the adapter; page 1 replaces its contents and later pages append. Item
     * actions index into it by the adapter's position and itemPosition.
     */
    private List<Entity_EventSchemaList> eventSchemaListList = new ArrayList<>();
    private final Dialog_Modelling_Event_Release dialogModellingEventRelease = null;//发布事件的dialog

    //次元世界信息
    private AppCompatTextView tv_select_subWorldName;//子世界名称
    private AppCompatImageView img_subWorld_icon;//切换按钮
    private ConstraintLayout ll_subWorld_bg;//子世界的背景

    /**
     * Filter chosen in the screen dialog; 0 (the default) means no place filter is sent.
     */
    private long avatarPlaceId;//子世界id
    /**
     * Null until the screen dialog sets it; a null value keeps isTrain off the request.
     */
    private Integer isTrain;//子世界是否可编辑

    //构造------------------------------------------------------------------------------------------------------------
    public Fragment_Modelling_Event_Passive() {
    }


    /**
     * Stores the arguments directly in fields, so they survive only as long as this instance. The
     * int eventType is boxed into the Integer field.
     */
    public Fragment_Modelling_Event_Passive(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, int eventType) {
        this.addRole = addRole;
        this.avatarHouse = avatarHouse;
        this.eventType = eventType;
    }


    /**
     * Same as calling the three-argument constructor.
     */
    public static Fragment_Modelling_Event_Passive newInstance(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, int eventType) {
        return new Fragment_Modelling_Event_Passive(addRole, avatarHouse, eventType);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
//--------------------------------------------------------------自写方法
    //---------------------------------------页面处理

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so no layout params from the container are applied;
        // Base_Fragment decides how the view is attached.
        return inflater.inflate(R.layout.fgm_modelling_event, null);
    }

    @Override
    protected void initView(View rootView) {
        smart_event = rootView.findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_event.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表显示新的内容
        tv_event_tips_content = rootView.findViewById(R.id.tv_event_tips_content);
        // The tip text is fixed here in code and overrides whatever the layout sets.
        tv_event_tips_content.setText("* 提示： 在特定条件下，你的VC会如何与他人对话当条件满足时，你的粉丝会触发这类事件。");

        img_event_screen = rootView.findViewById(R.id.img_event_screen);
        //--------------------------------------------列表
        event_rec_list = rootView.findViewById(R.id.event_rec_list);
        // The adapter gets no data yet; redrawLiveRoomBannerList hands it the list after the first
        // successful fetch.
        adapterModellingWordEvent = new Adapter_Modelling_Word_Event(getActivity());
        event_rec_list.setAdapter(adapterModellingWordEvent);
        //--------------------------------------------次元世界信息
        tv_select_subWorldName = rootView.findViewById(R.id.tv_select_subWorldName);
        img_subWorld_icon = rootView.findViewById(R.id.img_subWorld_icon);
        ll_subWorld_bg = rootView.findViewById(R.id.ll_subWorld_bg);
        // The sub-world bar is hidden, so its name and icon, though given click listeners, are not
        // visible to the user.
        ll_subWorld_bg.setVisibility(View.GONE);//次元世界信息隐藏
    }


    @Override
    protected void initData(View rootView) {
        //刷新方式
        initJoinData();
    }

    /**
     * Wires the two gestures to the list fetch: refresh resets to page 1, load-more advances the
     * counter before asking. For example, after pages 1 and 2 have loaded, load-more requests page
     * 3.
     */
    private void initJoinData() {
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset first so the success handler sees page 1 and clears the old list before
                // adding the new results.
                pageNum = 1;
                network_selectEventSchemaList(pageNum);
            }
        });
        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; if the request fails, restorePageNum moves it back
                // so the next load-more asks for the same page again.
                pageNum += 1;
                network_selectEventSchemaList(pageNum);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, including when an activity started
        // from here closes, so edits made there show up in the list.
        pageNum = 1;
        network_selectEventSchemaList(pageNum);
    }

    @Override
    protected void initListener(View rootView) {
        img_event_screen.setOnClickListener(this);
        tv_select_subWorldName.setOnClickListener(this);
        img_subWorld_icon.setOnClickListener(this);
        //条目点击事件
        adapterModellingWordEvent.setSelectedListener(new Adapter_Modelling_Word_Event.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int itemPosition, Object item, Entity_EventSchemaList entity_eventSchemaList,
                                          int flag) {
                switch (flag) {
                    case 0://添加事件
                        if (entity_eventSchemaList != null) {
                            network_addEventEntity(entity_eventSchemaList, position);
                        }
                        break;
                    case 1://修改事件
                        EntityList entityList = (EntityList) item;
                        if (entityList != null && entity_eventSchemaList != null) {
                            network_selectEventDialogEntityList(entityList, entity_eventSchemaList, position, itemPosition);
                        }
                        break;
                    case 2://发布事件
                        EntityList entityListPublish = (EntityList) item;

                        // The left button, labelled as the confirm button, runs doLeftJob and
                        // triggers the publish; the right button does nothing and just lets the
                        // dialog close.
                        new ConfirmDialog(getContext(),ConfirmDialog.DIALOG_CONFIRM,"提示", "确认发布“"+entityListPublish.getEventName()+"”吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                                if (entityListPublish != null) {
                                    network_publishEventEntity(entityListPublish, position, itemPosition);
                                }
                            }
                            @Override
                            public void doRightJob() {

                            }
                        }).show();

                        break;
                    case 3://删除事件
                        EntityList entityListDel = (EntityList) item;
                        // Same confirm pattern as publish: only the left button sends the delete
                        // request.
                        new ConfirmDialog(getContext(),ConfirmDialog.DIALOG_CONFIRM,"提示", "确认要删除“"+entityListDel.getEventName()+"”吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                                if (entityListDel != null) {
                                    network_delEventEntity(entityListDel, position, itemPosition);
                                }
                            }
                            @Override
                            public void doRightJob() {

                            }
                        }).show();
                        break;
                    case 4://下架事件
                        EntityList entityList2 = (EntityList) item;

                        // The take-down dialog is only shown for a non-null entry, so the request
                        // inside it needs no further check.
                        if (entityList2 != null) {
                            new ConfirmDialog(getContext(),ConfirmDialog.DIALOG_CONFIRM,"提示", "下架后可以编辑该事件，但别人无法触发该事件。是否下架？", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    network_unShelveEventEntity(entityList2, position, itemPosition);
                                }
                                @Override
                                public void doRightJob() {

                                }
                            }).show();
                        }

                        break;
                    case 5://事件预览
                        EntityList entityList3 = (EntityList) item;
                        if (entityList3 != null) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setAddRole(addRole);
                            carryData.setEntityList(entityList3);
                            carryData.setEventSchemaList(entity_eventSchemaList);
                            carryData.setAvatarHouse(avatarHouse);
                            // Marks the preview as opened by an onlooker; the preview activity is
                            // started for a result with role, entry, schema and world attached.
                            carryData.setOnlookers(true);//旁观者
                            IntentData.startNewActivityForResult(getActivity(), Act_Event_Preview.class,
                                    carryData);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one is running. It skips the
     * calls when the view has not been created yet.
     */
    private void clearLoadingStatus() {
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

    /**
     * Steps the page counter back when the page that did not load is still the current one.
     */
    private void restorePageNum(int failedPage) {
        // Only steps back for pages after the first and only if no newer request has moved the
        // counter. For example, if page 3 fails while pageNum is still 3, pageNum becomes 2. If
        // page 1 fails, nothing changes.
        if (failedPage > 1 && pageNum == failedPage) {
            pageNum = failedPage - 1;
        }
    }

    /**
     * 查询受动事件列表
     */
    private void network_selectEventSchemaList(int pageNum) {
        List<Integer> eventTypeList = new ArrayList<>();// 事件类型
        eventTypeList.clear();

        Network_SelectEventSchemaList request = new Network_SelectEventSchemaList();
        // Sub-world filter is sent only after the screen dialog has set a positive id.
        if (avatarPlaceId > 0) {
            request.setAvatarPlaceId(avatarPlaceId);
        }
        if (addRole != null) {
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // Only when a type was given, the request filters on a list holding that type followed by
        // 10. For example, eventType 3 sends [3, 10].
        if (eventType != null && eventType > 0) {
            eventTypeList.add(eventType);
            eventTypeList.add(10);
            request.setEventTypeList(eventTypeList);
        }
        //        判断子世界是否能编辑
        if (isTrain != null) {
            request.setIsTrain(isTrain);
        }
        request.setPageNum(pageNum);
        // Page size is fixed at 10 entries per request.
        request.setPageSize(10);
        RequestManager.getInstance().requestListDataByPost(getActivity(), request, Entity_EventSchemaList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The response data is serialised back to JSON and parsed as a list of
                        // Entity_EventSchemaList. This turns the generic data object into typed
                        // schemas.
                        List<Entity_EventSchemaList> tmpList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                Entity_EventSchemaList.class);
                        if (eventSchemaListList == null) {
                            eventSchemaListList = new ArrayList<>();
                        } else {
                            // Uses the requested page: page 1 (or lower) discards the old list
                            // before adding, and any later page appends. For example, page 2 adds
                            // its ten schemas after those of page 1.
                            if (pageNum <= 1) {
                                if (eventSchemaListList.size() > 0) {
                                    eventSchemaListList.clear();
                                }
                            }
                        }
                        // A null parse result adds nothing, but the redraw still runs and stops
                        // the loading animation.
                        if (tmpList != null) {
                            eventSchemaListList.addAll(tmpList);
                        }
                        redrawLiveRoomBannerList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Passes the requested page so only a counter still at that page is
                        // stepped back, then the spinner is stopped.
                        restorePageNum(pageNum);
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        restorePageNum(pageNum);
                        clearLoadingStatus();
                    }
                }, true,
                true, true);
    }

    /**
     * 事件列表条目处理
     */
    private void redrawLiveRoomBannerList() {
        // An empty result hides the RecyclerView instead of passing an empty list to the adapter.
        // Either way, the loading status is cleared afterwards.
        if (eventSchemaListList != null && eventSchemaListList.size() > 0) {
            event_rec_list.setVisibility(View.VISIBLE);
            adapterModellingWordEvent.setData(eventSchemaListList);
        } else {
            event_rec_list.setVisibility(View.GONE);
        }
        clearLoadingStatus();
    }

    //    添加事件
    private void network_addEventEntity(Entity_EventSchemaList entity_eventSchemaList, int position) {
        // Creates a new event entry under the schema on the server. The response entry is then
        // opened in the dialog editor.
        Network_AddEventEntity entity = new Network_AddEventEntity();
        entity.setAvatarEventSchemaId(entity_eventSchemaList.getAvatarEventSchemaId());
        if (addRole != null) {
            entity.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), entity, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                EntityList entityList = (EntityList) responseSupport;
                if (entityList != null) {
                    Entity_DialogEntityList dialogEntityList = new Entity_DialogEntityList();
                    dialogEntityList.setDialogType(4);
                    dialogEntityList.setIsBranch(0);
                    dialogEntityList.setRoleHeadUrl("");
                    // A header entry is put in front of the server's dialog list before it is
                    // passed on, so the editor receives it at index 0. This relies on
                    // getDialogEntityList returning a non-null list.
                    entityList.getDialogEntityList().add(0, dialogEntityList);
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setDialogEntityLists(entityList.getDialogEntityList());
                    carryData.setAddRole(addRole);
                    carryData.setEntityList(entityList);
                    carryData.setPosition(position);
                    carryData.setAvatarHouse(avatarHouse);
                    carryData.setEventSchemaList(entity_eventSchemaList);
                    // Started without a result; the list is refreshed by onResume when this
                    // fragment comes back.
                    IntentData.startNewActivity(getActivity(),
                            Act_AddEventDialog.class, carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                clearLoadingStatus();

            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();

            }
        }, true, true, true);
    }

    //    发布事件
    private void network_publishEventEntity(EntityList entityListPublish, int position, int itemPosition) {
        // Sends only the entry id and role id. The new status comes back as the response data.
        Network_PublishEventEntity entity = new Network_PublishEventEntity();
        entity.setAvatarEventEntityId(entityListPublish.getAvatarEventEntityId());
        if (addRole != null) {
            entity.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), entity, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (entityListPublish != null) {
                    // The response data is read as an Integer status and written onto the same
                    // entry object that was shown.
                    entityListPublish.setEventStatus((Integer) responseJsonModel.getData());
                    // position and itemPosition must still point to the clicked entry in
                    // eventSchemaListList for this replacement to hit the right slot. The whole
                    // list is then handed to the adapter again.
                    eventSchemaListList.get(position).getEntityList().set(itemPosition, entityListPublish);
                    adapterModellingWordEvent.setData(eventSchemaListList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    //    下架事件
    private void network_unShelveEventEntity(EntityList entityList2, int position, int itemPosition) {
        // Same flow as publish: the entry's status is replaced with the Integer the server
        // returns, and the list is redrawn.
        Network_UnShelveEventEntity entity = new Network_UnShelveEventEntity();
        entity.setAvatarEventEntityId(entityList2.getAvatarEventEntityId());
        if (addRole != null) {
            entity.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), entity, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (entityList2 != null) {
                    entityList2.setEventStatus((Integer) responseJsonModel.getData());
                    eventSchemaListList.get(position).getEntityList().set(itemPosition, entityList2);
                    adapterModellingWordEvent.setData(eventSchemaListList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    //    删除事件
    private void network_delEventEntity(EntityList entityListDel, int position, int itemPosition) {
        Network_DelEventEntity entity = new Network_DelEventEntity();
        entity.setAvatarEventEntityId(entityListDel.getAvatarEventEntityId());
        if (addRole != null) {
            entity.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), entity, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Removes the entry at itemPosition from its schema locally instead of
                // re-fetching. Any entries after it shift down by one.
                eventSchemaListList.get(position).getEntityList().remove(itemPosition);
                adapterModellingWordEvent.setData(eventSchemaListList);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    //        查询事件对话列表
    private void network_selectEventDialogEntityList(EntityList entityList, Entity_EventSchemaList entity_eventSchemaList, int position, int itemPosition) {
        // Loads the existing dialog lines of the entry by GET. The entry's preEventEntityId is
        // sent as the parent dialog id.
        Network_SelectDialogEditList request = new Network_SelectDialogEditList();
        request.setAvatarEventId(entityList.getAvatarEventEntityId());
        request.setParentDialogEntityId(entityList.getPreEventEntityId());
        RequestManager.getInstance().requestListDataByGet(getActivity(), request,
                Entity_DialogEntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                        List<Entity_DialogEntityList> tmpList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                Entity_DialogEntityList.class);
                        // On success the same index-0 header as in the add flow is put in front of
                        // the lines before the editor is opened.
                        if (tmpList != null) {
                            Entity_DialogEntityList dialogEntityList = new Entity_DialogEntityList();
                            dialogEntityList.setDialogType(4);
                            dialogEntityList.setIsBranch(0);
                            dialogEntityList.setRoleHeadUrl("");
                            tmpList.add(0, dialogEntityList);
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setDialogEntityLists(tmpList);
                            carryData.setAddRole(addRole);
                            carryData.setEntityList(entityList);
                            carryData.setPosition(position);
                            carryData.setAvatarHouse(avatarHouse);
                            carryData.setEventSchemaList(entity_eventSchemaList);
                            // The editor title is 1-based. For example, itemPosition 0 becomes
                            // "事件1" and itemPosition 2 becomes "事件3".
                            carryData.setItemName("事件" + (itemPosition + 1));
                            IntentData.startNewActivity(getActivity(),
                                    Act_AddEventDialog.class, carryData);
                        }
                    }

                    // Failures and timeouts here neither show anything nor touch the refresh
                    // layout.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true,
                true, true);
    }


    @Override
    public void onClick(View v) {
        // Only the filter button has a branch. Clicks on the sub-world name and icon reach this
        // method but match no branch.
        int viewId = v.getId();
        if (viewId == R.id.img_event_screen) {//事件筛选按钮
            // The dialog is opened with the current isTrain and avatarPlaceId, so it can show the
            // filter that is already active.
            Dialog_Modelling_Event_Screen dialogModellingEventScreen = new Dialog_Modelling_Event_Screen(getActivity(), false, isTrain, avatarPlaceId,
                    new Dialog_Modelling_Event_Screen.OnItemCloseListener() {
                        @Override
                        public void selectAction(long avatarPlaceIds, Integer isEdit) {
                            // Stores the new filter before reloading from page 1, so the request
                            // and later load-more pages use it.
                            isTrain = isEdit;
                            avatarPlaceId = avatarPlaceIds;
                            pageNum = 1;
                            network_selectEventSchemaList(pageNum);
                        }

                        @Override
                        public void disMiss() {

                        }
                    });
            dialogModellingEventScreen.show();
        }
    }

    /**
     * Left empty; the list is loaded from onResume and the refresh listeners instead.
     */
    @Override
    protected void lazyLoad() {

    }
}
