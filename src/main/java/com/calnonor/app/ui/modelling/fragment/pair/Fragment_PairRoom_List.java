/*
 * A list of pair live rooms with pull-to-refresh, where tapping a room joins it. The room list is
 * fetched by GET when the data is set up and again each time the fragment becomes visible. The raw
 * results are handed to the adapter, and an empty result swaps in an empty view. Tapping a room
 * sends a join POST. Its result, or a room lookup used after one specific failure code, goes to
 * InstanceGME. InstanceGME sets the user's IM group name card to the returned role name and starts
 * the live room activity.
 */
package com.calnonor.app.ui.modelling.fragment.pair;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_SelectRoomShowList;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.Network_SelectRoomShowList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindAvatarLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingJoinLiveRoom;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_LiveRoom;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_V_Live_RoomList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Fragment_PairRoom_List extends Base_Fragment implements View.OnClickListener {

    private Adapter_Modelling_V_Live_RoomList adapterModellingLiveRoomList;

    private RelativeLayout              rl_title_bg;
    private RecyclerView modelling_Live_RoomList;
    private AppCompatImageView img_create_party_room;
    private LinearLayout modelling_live_room_empty;
    private SmartRefreshLayout                     smart_fragHomepage;

    /**
     * Only refresh changes this, always back to 1, because no load-more listener is set here.
     */
    private int pageNum = 1;
    /**
     * When non-null, its role id is sent with the join request and the object is passed to the
     * live room as the extra "addRole".
     */
    private Entity_AddRole addRole;

    /**
     * Holds untyped list items exactly as parsed and passes them to the adapter unchanged.
     */
    private List<Object> liveRoomListList = new ArrayList<>();

    public Fragment_PairRoom_List() {
    }

    public Fragment_PairRoom_List(Entity_FindPiaRecord findPiaRecord) { }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible the current page is requested again, in addition
        // to the load started from initData.
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
            network_selectRoomShowList(pageNum);
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.act_modelling_live_room_list, null);
    }

    @Override
    protected void initView(View view) {
        rl_title_bg = view.findViewById(R.id.rl_title_bg);
        // The title bar and the create-room button from the shared layout are hidden in this
        // fragment.
        rl_title_bg.setVisibility(View.GONE);
        smart_fragHomepage = view.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // After a load-more finishes, the content is not scrolled to show the new items.
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);
        modelling_live_room_empty = view.findViewById(R.id.modelling_live_room_empty);
        img_create_party_room = view.findViewById(R.id.img_create_party_room);
        img_create_party_room.setVisibility(View.GONE);
        modelling_Live_RoomList = view.findViewById(R.id.modelling_Live_RoomList);
        adapterModellingLiveRoomList = new Adapter_Modelling_V_Live_RoomList(getActivity());
        modelling_Live_RoomList.setAdapter(adapterModellingLiveRoomList);
    }

    @Override
    protected void initData(View view) {
        initJoinData();
    }

    @Override
    protected void lazyLoad() { }

    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                network_selectRoomShowList(pageNum);
            }
        });
        network_selectRoomShowList(pageNum);
    }

    @Override
    protected void initListener(View view) {
        adapterModellingLiveRoomList.setSelectedListener(new Adapter_Modelling_V_Live_RoomList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object object) {
                Entity_SelectRoomShowList entity_sel = (Entity_SelectRoomShowList) object;
                // A tapped room enters the join flow using its room id.
                if (entity_sel != null)
                    network_modellingJoinLiveRoom(entity_sel.getAvatarLiveRoomId());
                return false;
            }

            @Override
            public boolean onAddItemSelected(boolean AddVideo) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 清理加载状态
     */
    private void clearLoadingStatus() {
        // This is guarded so the call does nothing while the layout field is still unset.
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * 刷新列表
     */
    private void redrawLiveRoomBannerList() {

        if (liveRoomListList != null && liveRoomListList.size() > 0) {
            modelling_live_room_empty.setVisibility(View.GONE);
            modelling_Live_RoomList.setVisibility(View.VISIBLE);
            adapterModellingLiveRoomList.setData(liveRoomListList);
        } else {
            modelling_Live_RoomList.setVisibility(View.GONE);
            modelling_live_room_empty.setVisibility(View.VISIBLE);
        }
        // Indicators are closed after every successful response, whether or not it held rooms.
        clearLoadingStatus();
    }

    /**
     * 获取房间列表
     */
    private void network_selectRoomShowList(int pageNum) {
        Network_SelectRoomShowList selectRoomShowList = new Network_SelectRoomShowList();
        selectRoomShowList.setPageNum(pageNum);
        selectRoomShowList.setPageSize(-1);

        RequestManager.getInstance().requestComDataByGet(getContext(), selectRoomShowList, Entity_SelectRoomShowList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Items are parsed as plain Object elements and not as room entities, and
                // responseSupport is not used here.
                List<Object> banner = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Object.class);
                if (liveRoomListList == null) {
                    liveRoomListList = new ArrayList<>();
                } else {
                    // This pageNum is the parameter, the page that was requested. A page-1
                    // response replaces the held rooms instead of adding to them.
                    if (pageNum <= 1) {
                        if (liveRoomListList.size() > 0) {
                            liveRoomListList.clear();
                        }
                    }
                }
                if (banner != null && banner.size() > 0) {
                    liveRoomListList.addAll(banner);
                }

                redrawLiveRoomBannerList();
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


    /**
     * 进入配对直播间
     */
    private void network_modellingJoinLiveRoom(long avatarLiveRoomId) {

        Network_ModellingJoinLiveRoom joinLiveRoom = new Network_ModellingJoinLiveRoom();
        // The room id is only set when it is positive. Zero or a negative id leaves the request
        // field unset.
        if (avatarLiveRoomId > 0) {
            joinLiveRoom.setAvatarLiveRoomId(avatarLiveRoomId);
        }
        if (addRole != null)
            joinLiveRoom.setAvatarRoleId(addRole.getAvatarRoleId());
        joinLiveRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), joinLiveRoom, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // responseSupport is cast to the class passed to the request, and a null result
                // means nothing happens.
                Entity_CreateModellingLiveRoom data = (Entity_CreateModellingLiveRoom) responseSupport;
                if (data != null) {
                    InstanceGME(data);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Only when the failure code string equals "10011" does it fall back to looking up
                // the same room id and entering it from that response. Any other failure, and a
                // timeout, end silently.
                if (responseJsonModel.getCode().equals("10011")) {
                    network_findAvatarLiveRoom(avatarLiveRoomId);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * Builds the live room intent and sets the name card. The IM group id is "avatarlive_" plus
     * the room id, so room 1234 becomes "avatarlive_1234". The chat id and the setGroupMemberInfo
     * call must use the same string to refer to the same group.
     */
    private void InstanceGME(Entity_CreateModellingLiveRoom data) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("avatarlive_" + data.getLiveRoom().getAvatarLiveRoomId());
        Intent intent = new Intent(getActivity(), Act_Modelling_LiveRoom.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("addRole", addRole);
        MyPlaceListBean bean = new MyPlaceListBean();
        // The room cover becomes the background only when it is not blank. Otherwise the bean is
        // sent without a background URL.
        if (StringUtil.isNotBlank(data.getLiveRoom().getCover())) {
            bean.setBackgroundUrl(data.getLiveRoom().getCover());
        }

        intent.putExtra("placeListBean", bean);
        intent.putExtra("createModellingLiveRoom", data);
        // NEW_TASK lets the activity start from whatever context getActivity supplies.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = new V2TIMGroupMemberFullInfo();
        // The name card is set for the user currently logged in to the IM SDK.
        v2TIMGroupMemberFullInfo.setUserID(V2TIMManager.getInstance().getLoginUser());
        v2TIMGroupMemberFullInfo.setNameCard(data.getLiveRoomUser().getRoleName());
        LogManager.i("修改成员资料 name " + data.getLiveRoomUser().getRoleName());
        LogManager.i("修改成员资料 id" + V2TIMManager.getInstance().getLoginUser());
        V2TIMManager.getGroupManager().setGroupMemberInfo("avatarlive_" + data.getLiveRoom().getAvatarLiveRoomId(), v2TIMGroupMemberFullInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {
                LogManager.i("修改名片成功");

            }
        });
        // The activity starts right after the name card request is sent, without waiting for its
        // result, so an error there does not block entry.
        startActivity(intent);
    }

    /**
     * 搜索配对直播间
     */
    private void network_findAvatarLiveRoom(long avatarLiveRoomId) {

        Network_FindAvatarLiveRoom findAvatarLiveRoom = new Network_FindAvatarLiveRoom();
        // The same positive-id rule as the join request applies to the lookup.
        if (avatarLiveRoomId > 0) {
            findAvatarLiveRoom.setAvatarLiveRoomId(avatarLiveRoomId);
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), findAvatarLiveRoom, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String responseJson) {
                Entity_CreateModellingLiveRoom data1 = (Entity_CreateModellingLiveRoom) data;
                if (data1 != null) {
                    // A room found by the lookup enters through the same InstanceGME path as a
                    // successful join.
                    InstanceGME(data1);
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

}
