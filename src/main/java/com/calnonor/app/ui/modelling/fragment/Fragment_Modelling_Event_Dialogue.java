/*
 * Shows a paged list of event schemas for one role and lets the user add, edit, publish, take
 * down, delete or preview the event entries inside each schema. Rows come from a POST list request
 * built from the role, an optional event type and the filters chosen in a screen dialog. Pages of
 * ten accumulate in eventSchemaListList, which is the single list handed to the adapter. The
 * adapter's item callback dispatches on a type code either to a network call or to another
 * activity. Publish, take-down and delete results patch that shared list at the reported indices
 * and resend it. The list reloads from page 1 on every resume, pull-to-refresh and filter change,
 * while load-more advances pageNum and a failed page rolls it back.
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
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddEventEntity;
import com.calnonor.app.networkutils.networkmodel.Network_DelEventEntity;
import com.calnonor.app.networkutils.networkmodel.Network_PublishEventEntity;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogEditList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventSchemaList;
import com.calnonor.app.networkutils.networkmodel.Network_UnShelveEventEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.Act_AddEventDialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Word_Event;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Release;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Screen;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the dialogue-type event list; the click listener it implements is attached to the
 * screen icon and the sub-world name view.
 */
public class Fragment_Modelling_Event_Dialogue extends Base_Fragment implements View.OnClickListener {

    private SmartRefreshLayout smart_event;
    private RecyclerView event_rec_list;
    private AppCompatImageView img_event_screen;
    private Adapter_Modelling_Word_Event adapterModellingWordEvent;
    private AppCompatTextView tv_event_tips_content;

    private ConstraintLayout ll_subWorld_bg;
    private AppCompatTextView tv_select_subWorldName;
    /**
     * Page currently requested; 1 means the next success replaces the list instead of appending to
     * it.
     */
    private int pageNum = 1;
    /**
     * Accumulated schemas across all loaded pages; the adapter always receives this same list, and
     * publish, take-down and delete edit it in place by index.
     */
    private List<Entity_EventSchemaList> eventSchemaListList = new ArrayList<>();
    private Entity_AddRole addRole;
    private Entity_AvatarHouse avatarHouse;
    /**
     * Boxed so the request builder can tell "no type" (null) from a set type; only values greater
     * than 0 become a filter.
     */
    private Integer eventType;

    /**
     * isTrain filter picked in the screen dialog; null sends no isTrain filter.
     */
    private Integer queryFlag;
    /**
     * Place filter from the screen dialog; 0 or less means no place filter is sent.
     */
    private long avatarPlaceId;

    private final Dialog_Modelling_Event_Release dialogModellingEventRelease = null;
    private Integer feelLevel;
    private Integer giftLevel;
    private Integer eventObj;

    /**
     * No-argument constructor leaves addRole, avatarHouse and eventType null, so requests then go
     * out without a role or type filter.
     */
    public Fragment_Modelling_Event_Dialogue() {
    }

    /**
     * Stores the role, house and event type that every request and launched activity is scoped to;
     * the int type is boxed into eventType.
     */
    public Fragment_Modelling_Event_Dialogue(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, int eventType) {
        this.addRole = addRole;
        this.avatarHouse = avatarHouse;
        this.eventType = eventType;
    }

    public static Fragment_Modelling_Event_Dialogue newInstance(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, int eventType) {
        return new Fragment_Modelling_Event_Dialogue(addRole, avatarHouse, eventType);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fgm_modelling_event, null);
    }

    @Override
    protected void initView(View view) {
        this.smart_event = (SmartRefreshLayout) view.findViewById(R.id.smart_event);

        this.smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        this.smart_event.setEnableScrollContentWhenLoaded(false);

        this.img_event_screen = (AppCompatImageView) view.findViewById(R.id.img_event_screen);
        this.tv_event_tips_content = (AppCompatTextView) view.findViewById(R.id.tv_event_tips_content);

        // Fixed hint text explaining when this kind of event is triggered.
        this.tv_event_tips_content.setText("* 提示： 当对方向你抛出话题时，你的VC将如何回应？当你的粉丝与你的AI聊天时触发此类事件。");

        this.event_rec_list = (RecyclerView) view.findViewById(R.id.event_rec_list);
        this.adapterModellingWordEvent = new Adapter_Modelling_Word_Event(getActivity());
        this.event_rec_list.setAdapter(this.adapterModellingWordEvent);

        this.tv_select_subWorldName = view.findViewById(R.id.tv_select_subWorldName);
        this.ll_subWorld_bg = (ConstraintLayout) view.findViewById(R.id.ll_subWorld_bg);
        // The sub-world selector row is always hidden here, although its name view still gets a
        // click listener.
        this.ll_subWorld_bg.setVisibility(View.GONE);

    }

    @Override
    protected void initData(View view) {
        initJoinData();
    }

    /**
     * Binds pull-to-refresh and load-more to the paged request; the first load itself is triggered
     * from onResume, not here.
     */
    private void initJoinData() {


        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1 so the success handler clears the old rows
                // before adding the new ones.
                pageNum = 1;
                network_selectEventSchemaList(pageNum);
            }
        });
        this.smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting it; if the request fails, the failure
                // callbacks step this back so the same page is retried next time.
                pageNum++;
                network_selectEventSchemaList(pageNum);
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads page 1 on every resume, so changes made in an editor activity appear when the
        // user comes back.
        super.onResume();
        pageNum = 1;
        network_selectEventSchemaList(1);
    }

    @Override
    protected void initListener(View view) {
        this.img_event_screen.setOnClickListener(this);
        this.tv_select_subWorldName.setOnClickListener(this);

        // Item callback from the adapter: type picks the action, position indexes the schema in
        // eventSchemaListList and currPosition indexes the entry inside that schema's entity list.
        // For types 1 to 5 obj is cast to EntityList, so the adapter must pass that type or the
        // cast throws.
        this.adapterModellingWordEvent.setSelectedListener(new Adapter_Modelling_Word_Event.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int currPosition, Object obj, Entity_EventSchemaList person, int type) {
                switch (type) {
                    // Type 0 creates a new event entry under the schema and then opens the
                    // dialogue editor on it.
                    case 0:
                        if (person != null) {
                            network_addEventEntity(person, position);
                        }
                        break;
                    // Type 1 loads the existing dialogue lines of an entry before opening the
                    // editor.
                    case 1:
                        EntityList entityList = (EntityList) obj;
                        if (entityList != null && person != null) {
                            network_selectEventDialogEntityList(entityList, person, position, currPosition);
                        }
                        break;
                    // Type 2 asks for confirmation, naming the event, and publishes only when the
                    // left (confirm) action runs; the right action does nothing.
                    case 2:
                        EntityList entityLists = (EntityList) obj;
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认发布“" + entityLists.getEventName() + "”吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                                if (entityLists != null) {
                                    network_publishEventEntity(entityLists, position, currPosition);
                                }

                            }

                            @Override
                            public void doRightJob() {
                            }
                        }).show();
                        break;
                    // Type 3 asks for confirmation before deleting the entry; the entry is removed
                    // from the list only after the server call succeeds.
                    case 3:
                        EntityList entityDel = (EntityList) obj;
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "确认要删除“" + entityDel.getEventName() + "”吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                                if (entityDel != null) {
                                    network_delEventEntity(entityDel, position, currPosition);
                                }

                            }

                            @Override
                            public void doRightJob() {
                            }
                        }).show();
                        break;
                    // Type 4 confirms taking the entry down before calling the server; the text
                    // warns that a taken-down event can be edited but not triggered by others.
                    case 4:
                        EntityList entityPublish = (EntityList) obj;
                        if (entityPublish != null) {
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "下架后可以编辑该事件，但别人无法触发该事件。是否下架？", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    network_unShelveEventEntity(entityPublish, position, currPosition);

                                }

                                @Override
                                public void doRightJob() {
                                }
                            }).show();
                        }

                        break;
                    // Type 5 opens the event scene activity for a result, passing the role, entry,
                    // schema and house. addRole and avatarHouse are read without null checks here,
                    // so this path needs the three-argument constructor.
                    case 5:
                        EntityList list = (EntityList) obj;

                        BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                        data1.setAddRole(addRole);
                        LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                        data1.setEntityList(list);
                        data1.setEventSchemaList(person);
                        data1.setAvatarHouse(avatarHouse);
                        // Both the role id and the friend entry below use the house's role id
                        // rather than addRole's.
                        data1.setRoleId(avatarHouse.getAvatarRoleId());
                        data1.setPosition(position);
                        Entity_SelectFriendList friendList = new Entity_SelectFriendList();
                        friendList.setAvatarRoleId(avatarHouse.getAvatarRoleId());
                        data1.setSelectFriendList(friendList);
                        data1.setActivityType(false);
                        data1.setOnlookers(true);
                        // Marks the launch as watching-only with modelling type 3, read by the
                        // launched activity.
                        data1.setModellingType(3);
                        Entity_User userEntity1 = VCApplication.getInstance().getUserEntity();
                        // The current user is attached only when the application has a user
                        // entity; otherwise the carry data goes without one.
                        if (userEntity1 != null) {
                            data1.setEntityUser(userEntity1);
                        }

                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, data1);
                        break;
                }


                // Always returns false whatever the type.
                return false;
            }
        });

    }

    /**
     * Ends both the refresh and the load-more indicators, because the caller does not track which
     * gesture started the request; the null check covers calls before the view is bound.
     */
    private void clearLoadingStatus() {
        if (this.smart_event != null) {
            this.smart_event.finishRefresh();
            this.smart_event.finishLoadMore();
        }
    }

    /**
     * Builds the schema list request from whichever filters are set and posts it. The pageNum
     * parameter shadows the field, so the callbacks compare against the page this request was sent
     * for.
     */
    private void network_selectEventSchemaList(int pageNum) {
        // A fresh one-element list is built each call, so the event type filter never carries over
        // between requests.
        List<Integer> integerList = new ArrayList<>();
        integerList.clear();
        final Network_SelectEventSchemaList selectEventSchemaList = new Network_SelectEventSchemaList();
        // Place id is sent only when positive; a filter reset to 0 in the dialog sends nothing.
        if (avatarPlaceId > 0) {
            selectEventSchemaList.setAvatarPlaceId(this.avatarPlaceId);
        }
        if (addRole != null) {
            selectEventSchemaList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (eventType != null && eventType > 0) {
            integerList.add(eventType);
            selectEventSchemaList.setEventTypeList(integerList);
        }
        if (queryFlag != null) {
            selectEventSchemaList.setIsTrain(queryFlag);
        }

        selectEventSchemaList.setPageNum(pageNum);
        // Page size is fixed at 10 for every request.
        selectEventSchemaList.setPageSize(10);
        RequestManager.getInstance().requestListDataByPost(getContext(),
                selectEventSchemaList, Entity_EventSchemaList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel rp, Object responseSupport, String jsonString) {
                        // Converts the untyped response data to JSON and parses it back to get a
                        // typed schema list.
                        List<Entity_EventSchemaList> entityUserList = JSON.parseArray(JSON.toJSONString(rp.getData()), Entity_EventSchemaList.class);
                        if (eventSchemaListList == null) {
                            eventSchemaListList = new ArrayList<>();
                        } else {
                            // Only a page-1 response clears the old rows; later pages append. For
                            // example page 2 with 10 rows turns 10 rows into 20, while a refresh
                            // returning 4 rows leaves 4.
                            if (pageNum <= 1) {
                                if (eventSchemaListList.size() > 0) {
                                    eventSchemaListList.clear();
                                }
                            }
                        }
                        // A null or empty page adds nothing, but the redraw below still runs so
                        // the loading indicators are ended.
                        if (entityUserList != null && entityUserList.size() > 0) {
                            eventSchemaListList.addAll(entityUserList);
                        }
                        redrawLiveRoomBannerList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel rp, Object responseSupport, String jsonString) {
                        // Steps the field back only if this was a later page and no other request
                        // has moved the field since. For example a failed page 3 with the field
                        // still at 3 sets it to 2, so the next load-more asks for 3 again; if a
                        // refresh has already reset it to 1, it is left alone.
                        if (pageNum > 1 && Fragment_Modelling_Event_Dialogue.this.pageNum == pageNum) Fragment_Modelling_Event_Dialogue.this.pageNum--;
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        if (pageNum > 1 && Fragment_Modelling_Event_Dialogue.this.pageNum == pageNum) Fragment_Modelling_Event_Dialogue.this.pageNum--;
                        clearLoadingStatus();
                    }

                }, true, true, true);
    }

    /**
     * Shows the list and hands the whole accumulated list to the adapter when it has rows; with no
     * rows the list view is hidden and the adapter is not updated. Loading indicators are ended in
     * both cases.
     */
    private void redrawLiveRoomBannerList() {
        if (this.eventSchemaListList != null && this.eventSchemaListList.size() > 0) {
            event_rec_list.setVisibility(View.VISIBLE);
            this.adapterModellingWordEvent.setData(this.eventSchemaListList);
        } else {
            event_rec_list.setVisibility(View.GONE);
        }
        clearLoadingStatus();

    }

    /**
     * Creates a new event entry for the schema under the current role and, on success, opens the
     * dialogue editor on the returned entry.
     */
    private void network_addEventEntity(Entity_EventSchemaList eventSchemaList, int position) {
        final Network_AddEventEntity addEventEntity = new Network_AddEventEntity();
        addEventEntity.setAvatarEventSchemaId(eventSchemaList.getAvatarEventSchemaId());
        if (addRole != null) {
            addEventEntity.setAvatarRoleId(addRole.getAvatarRoleId());
        }


        RequestManager.getInstance().requestComDataByPost(getContext(),
                addEventEntity, EntityList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel rp, Object responseSupport, String jsonString) {
                        // For this call the request manager passes the parsed EntityList as
                        // responseSupport; a null result opens nothing.
                        EntityList entityWrapper = (EntityList) responseSupport;
                        if (entityWrapper != null) {
                            // A header item with dialog type 4, no branch and an empty head URL is
                            // put at index 0 of the entry's dialogue list before it goes to the
                            // editor; the loaded-lines path below adds the same header.
                            Entity_DialogEntityList entityDialogEntityList = new Entity_DialogEntityList();
                            entityDialogEntityList.setDialogType(4);
                            entityDialogEntityList.setIsBranch(0);
                            entityDialogEntityList.setRoleHeadUrl("");
                            // This changes the returned entry's own list, so the entry passed to
                            // the editor carries the header too.
                            entityWrapper.getDialogEntityList().add(0, entityDialogEntityList);
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setDialogEntityLists(entityWrapper.getDialogEntityList());
                            data.setAddRole(addRole);
                            data.setEntityList(entityWrapper);
                            data.setPosition(position);
                            data.setAvatarHouse(avatarHouse);
                            data.setEventSchemaList(eventSchemaList);
                            IntentData.startNewActivity(getActivity(), Act_AddEventDialog.class, data);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel rp, Object responseSupport, String jsonString) {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }

                }, true, true, true);
    }

    /**
     * Publishes one entry and stores the status returned by the server on it.
     */
    private void network_publishEventEntity(EntityList entityList, int position, int currPosition) {
        final Network_PublishEventEntity unShelveEventEntity = new Network_PublishEventEntity();
        unShelveEventEntity.setAvatarEventEntityId(entityList.getAvatarEventEntityId());
        if (addRole != null) {
            unShelveEventEntity.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), unShelveEventEntity, EntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel rp, Object responseSupport, String jsonString) {
                        if (entityList != null) {
                            // The response data is cast straight to Integer as the new status, so
                            // the server must return a number here.
                            entityList.setEventStatus((Integer) rp.getData());
                            // Puts the entry back at the indices captured at click time and
                            // resends the whole list; this relies on those indices still pointing
                            // at the same entry, which a reload in the meantime would change.
                            eventSchemaListList.get(position).getEntityList().set(currPosition, entityList);
                            Fragment_Modelling_Event_Dialogue.this.adapterModellingWordEvent.setData(eventSchemaListList);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel rp, Object responseSupport, String jsonString) {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }

                }, true, true, true);
    }

    /**
     * Takes an entry down and stores the returned status on it, in the same way as publishing.
     */
    private void network_unShelveEventEntity(EntityList entityList, int position, int currPosition) {
        final Network_UnShelveEventEntity unShelveEventEntity = new Network_UnShelveEventEntity();
        unShelveEventEntity.setAvatarEventEntityId(entityList.getAvatarEventEntityId());
        if (addRole != null) {
            unShelveEventEntity.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), unShelveEventEntity, EntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel rp, Object responseSupport, String jsonString) {
                        if (entityList != null) {
                            // As with publishing, the response data must be an Integer status.
                            entityList.setEventStatus((Integer) rp.getData());
                            // Same index-based update as publishing: it relies on position and
                            // currPosition still naming the same entry after any reload.
                            eventSchemaListList.get(position).getEntityList().set(currPosition, entityList);
                            Fragment_Modelling_Event_Dialogue.this.adapterModellingWordEvent.setData(eventSchemaListList);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel rp, Object responseSupport, String jsonString) {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }

                }, true, true, true);
    }

    /**
     * Deletes an entry on the server and then drops it from the local list without reloading.
     */
    private void network_delEventEntity(EntityList entityList, int position, int currPosition) {
        final Network_DelEventEntity unShelveEventEntity = new Network_DelEventEntity();
        unShelveEventEntity.setAvatarEventEntityId(entityList.getAvatarEventEntityId());
        if (addRole != null) {
            unShelveEventEntity.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), unShelveEventEntity, EntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel rp, Object responseSupport, String jsonString) {
                        // currPosition is an int, so this is the index-based List.remove; the
                        // index must still be in range for that schema's entry list.
                        eventSchemaListList.get(position).getEntityList().remove(currPosition);
                        Fragment_Modelling_Event_Dialogue.this.adapterModellingWordEvent.setData(eventSchemaListList);
                    }

                    @Override
                    public void onFailure(Response_JsonModel rp, Object responseSupport, String jsonString) {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }

                }, true, true, true);
    }

    /**
     * Fetches an entry's existing dialogue lines with a GET keyed by its entity id, then opens the
     * editor with them.
     */
    private void network_selectEventDialogEntityList(EntityList entityList, Entity_EventSchemaList eventSchemaList, int position, int currPosition) {
        final Network_SelectDialogEditList selectDialogEditList = new Network_SelectDialogEditList();
        selectDialogEditList.setAvatarEventId(entityList.getAvatarEventEntityId());

        RequestManager.getInstance().requestListDataByGet(getActivity(),
                selectDialogEditList, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel rp, Object responseSupport, String jsonString) {
                        // Same JSON round trip as the schema list, giving typed dialogue items.
                        List<Entity_DialogEntityList> entityDialogEntityLists = JSON.parseArray(JSON.toJSONString(rp.getData()), Entity_DialogEntityList.class);

                        // A null list opens nothing; an empty list still opens the editor holding
                        // only the header item added below.
                        if (entityDialogEntityLists != null) {
                            Entity_DialogEntityList entityDialogEntityList = new Entity_DialogEntityList();
                            entityDialogEntityList.setDialogType(4);
                            entityDialogEntityList.setIsBranch(0);
                            entityDialogEntityList.setRoleHeadUrl("");
                            entityDialogEntityLists.add(0, entityDialogEntityList);

                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setDialogEntityLists(entityDialogEntityLists);
                            data.setAddRole(addRole);
                            data.setEntityList(entityList);
                            data.setPosition(position);
                            data.setAvatarHouse(avatarHouse);
                            data.setEventSchemaList(eventSchemaList);
                            // Label is a fixed prefix plus the one-based entry index, so
                            // currPosition 0 gives 1 and currPosition 2 gives 3.
                            data.setItemName("事件" + (currPosition + 1));
                            IntentData.startNewActivity(getActivity(), Act_AddEventDialog.class, data);
                        }
                    }

                    // Failure and timeout do nothing here and leave the loading indicators as they
                    // are.
                    @Override
                    public void onFailure(Response_JsonModel rp, Object responseSupport, String jsonString) {

                    }

                    @Override
                    public void onTimeOut() {

                    }

                }, true, true, true);
    }


    /**
     * Only the screen icon's id is handled; a click on the sub-world name view falls through and
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_event_screen) {
            // Opens the filter dialog pre-set with the current isTrain and place filters.
            new Dialog_Modelling_Event_Screen(getActivity(), false, queryFlag, avatarPlaceId, new Dialog_Modelling_Event_Screen.OnItemCloseListener() {
                @Override
                public void selectAction(long avatarPlaceId, Integer isTrain) {
                    queryFlag = isTrain;
                    Fragment_Modelling_Event_Dialogue.this.avatarPlaceId = avatarPlaceId;
                    pageNum = 1;
                    network_selectEventSchemaList(pageNum);
                }

                @Override
                public void disMiss() {

                }
            }).show();
        }
    }
}
