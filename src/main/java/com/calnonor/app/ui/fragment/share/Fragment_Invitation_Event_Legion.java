/*
 * Shows the user's legion and world group list so rows can be picked as invitation targets, and
 * reports the picks to a host callback. A host can call Invitation_Legion to pass in room details
 * and the callback. initData runs the full fetch, pull-to-refresh repeats it, and
 * searchUserByNickname fetches a list filtered by name. Both fetches refill the shared legions
 * list and re-mark rows whose id and type are already in myIdList, so picks survive refreshes and
 * searches. Each tap edits myIdList and hands the whole list to the callback.
 */
package com.calnonor.app.ui.fragment.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion_SubWorld;
import com.calnonor.app.datamodel.Entity_PiaRoom_Invitation;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectGroupChatList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.piascript.adapter.Adapter_Invitation_LegionItem;
import com.calnonor.app.ui.piascript.callback.InvitationListCallback;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Invitation_Event_Legion extends Base_Fragment implements View.OnClickListener {

    private SmartRefreshLayout smart_fragFriends_legionList;
    private RecyclerView rv_fragFriends_legionList;
    private Adapter_Invitation_LegionItem adapter_friends_legionItem;
    private LinearLayout ll_fragFriends_empty;
    /**
     * Created on the first successful response, then cleared and refilled on each later one, so
     * the same list object is reused.
     */
    private List<Entity_Legion_SubWorld> legions;


    private Context mContext;
    private long piaRoomId;
    private String piaRoomName, videoCover;
    private String userName, searchUserName;


    private Entity_User entityUser;

    private InvitationListCallback invitationListCallback;

    public Fragment_Invitation_Event_Legion() {

    }

    /**
     * Stores the host's room details and selection callback. The callback may stay null, because
     * the tap handler checks it before each use.
     */
    public void Invitation_Legion(Context context, long piaRoomId, String piaRoomName, String videoCover, String userName, InvitationListCallback invitationListCallback) {
        this.mContext = context;
        this.piaRoomId = piaRoomId;
        this.piaRoomName = piaRoomName;
        this.videoCover = videoCover;
        this.userName = userName;
        this.invitationListCallback = invitationListCallback;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_friends_my_legion, null);
    }

    @Override
    protected void initView(View rootView) {
        smart_fragFriends_legionList = (SmartRefreshLayout) rootView.findViewById(R.id.smart_fragFriends_legionList);
        smart_fragFriends_legionList.setEnableRefresh(true);
        // Pull-to-refresh always reruns the unfiltered fetch and drops any search filter.
        // Load-more is turned off, so the list is only ever replaced, never paged.
        smart_fragFriends_legionList.setOnRefreshListener(refreshLayout -> requestSelectLegion());
        smart_fragFriends_legionList.setEnableLoadMore(false);
        smart_fragFriends_legionList.setPrimaryColorsId(R.color.white, R.color.theme_color);

        rv_fragFriends_legionList = (RecyclerView) rootView.findViewById(R.id.rv_fragFriends_legionList);
        ll_fragFriends_empty = (LinearLayout) rootView.findViewById(R.id.ll_fragFriends_empty);

        adapter_friends_legionItem = new Adapter_Invitation_LegionItem(getContext());
        rv_fragFriends_legionList.setAdapter(adapter_friends_legionItem);
    }


    @Override
    protected void initData(View view) {
        requestSelectLegion();

    }

    @Override
    protected void initListener(View view) {
        // Tapping a row flips its selection. Selecting appends an entry with message type 2 and
        // the legion's id and type. Deselecting removes the entry carrying the legion's id and type.
        adapter_friends_legionItem.setListener((position, objects, data) -> {
            // The adapter hands back the tapped row's entity, and the toggle changes that object's
            // selected flag in place.
            final Entity_Legion_SubWorld event = (Entity_Legion_SubWorld) data;
            if (event != null) {
                Entity_PiaRoom_Invitation idList = new Entity_PiaRoom_Invitation();
                idList.setMessageType(2);
                idList.setType(idList.getType());
                if (event != null) {
                    if (event.isSelected()) {
                        event.setSelected(false);
                        // Finds the entry by the group's id and type, since entries are in tap order
                        // and a legion and a world can share an id.
                        for (int i = 0; i < myIdList.size(); i++) {
                            if (myIdList.get(i).getId() == event.getId() && myIdList.get(i).getType() == event.getType()) {
                                myIdList.remove(i);
                                break;
                            }
                        }
                    } else {
                        event.setSelected(true);
                        idList.setId(event.getId());
                        idList.setType(event.getType());
                        // Tapping a row twice adds an entry and then removes it, so each selected
                        // row has exactly one entry.
                        myIdList.add(idList);
                    }
                    // Redraws every row so the changed selected flag on the entity shows up.
                    adapter_friends_legionItem.notifyDataSetChanged();
                    LogManager.i("选中的ipId "+myIdList.size());
                }
            }

            // The same final list object goes out on every tap, including taps whose data is null.
            // A receiver that keeps it sees later changes unless it copies it.
            if (this.invitationListCallback != null) {
                this.invitationListCallback.userIdList(myIdList);
            }
            return false;
        });

    }


    //查询军团列表
    private void requestSelectLegion() {
        Network_SelectGroupChatList request = new Network_SelectGroupChatList();
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Legion_SubWorld.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseData, String sourceData) {
                clearLoading();
                if (response != null) {
                    if (response.getData() != null) {
                        // Writes the generic payload back to JSON text and parses it again, which
                        // turns it into typed entities.
                        List<Entity_Legion_SubWorld> data = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_Legion_SubWorld.class);
                        if (legions == null) {
                            legions = new ArrayList<>();
                        } else {
                            legions.clear();
                        }
                        if (data != null && data.size() > 0) {
                            // Restores checkmarks from earlier taps. For example, if myIdList
                            // holds id 7 with type 1, a fetched item with id 7 and type 1 shows as
                            // selected, but id 7 with type 2 does not.
                            for (Entity_Legion_SubWorld item : data) for (Entity_PiaRoom_Invitation listed : myIdList) if (listed.getId() == item.getId() && listed.getType() == item.getType()) item.setSelected(true);
                            legions.addAll(data);
                            if (legions != null && legions.size() > 0) {
                                adapter_friends_legionItem.setData(legions);
                                rv_fragFriends_legionList.setVisibility(View.VISIBLE);
                                ll_fragFriends_empty.setVisibility(View.GONE);
                            } else {
                                rv_fragFriends_legionList.setVisibility(View.GONE);
                                ll_fragFriends_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseData, String sourceData) {
                // Failure and timeout only stop the refresh spinner and leave the current rows on
                // screen.
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        }, true, true, true);
    }

    /**
     * Called on every outcome of the full fetch, so a pull-to-refresh spinner is always stopped.
     */
    private void clearLoading() {
        if (smart_fragFriends_legionList != null) {
            smart_fragFriends_legionList.finishRefresh();
            smart_fragFriends_legionList.finishLoadMore();
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClick(View view) {

    }


    //根据输入的名称搜索
    private void searchListByInput(String userName) {
        Network_SelectGroupChatList request = new Network_SelectGroupChatList();
        // The same request type as the full fetch, narrowed by the typed name.
        request.setSearchName(userName);
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Legion_SubWorld.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseData, String sourceData) {
                if (response != null) {
                    if (response.getData() != null) {
                        List<Entity_Legion_SubWorld> data = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_Legion_SubWorld.class);
                        if (legions == null) {
                            legions = new ArrayList<>();
                        } else {
                            legions.clear();
                        }
                        if (data != null && data.size() > 0) {
                            for (Entity_Legion_SubWorld item : data) for (Entity_PiaRoom_Invitation listed : myIdList) if (listed.getId() == item.getId() && listed.getType() == item.getType()) item.setSelected(true);
                            legions.addAll(data);
                        }
                        // This path always updates the adapter and switches between the list and
                        // the empty view. A search with no matches therefore shows the empty view.
                        adapter_friends_legionItem.setData(legions);
                        rv_fragFriends_legionList.setVisibility(legions.isEmpty() ? View.GONE : View.VISIBLE);
                        ll_fragFriends_empty.setVisibility(legions.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseData, String sourceData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * 根据输入框内容搜索军团
     */
    public void searchUserByNickname(String searchInput) {
        // Keeps the latest search text and sends it as it is. Pull-to-refresh does not reuse it.
        this.searchUserName = searchInput;
        searchListByInput(this.searchUserName);
    }

    /**
     * One entry per selected row, keyed by id and type. It outlives every refetch, and that is
     * what lets the fetch handlers re-mark selected rows.
     */
    private final List<Entity_PiaRoom_Invitation> myIdList = new ArrayList<>();
}
