/*
 * Shows pia rooms in a two-column vertical grid and falls back to an empty-state layout when
 * piaList is null or empty. refreshList resets the page counter and keeps at most one positive
 * ipId, without starting a request. InstanceGME builds a "pia_" chat target and launches
 * Act_EnterRoom with the room data. It then asks the Tencent IM SDK to mark that group's messages
 * as read. The tap listener needs the adapter created in initView, so initView must run before
 * initListener.
 */
package com.calnonor.app.ui.live.fragment.scriptroom;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_PiaFriendRoomList;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.live.adapter.Adapter_Script_AllRoom;
import com.calnonor.app.ui.piascript.activity.Act_EnterRoom;
import com.calnonor.app.ui.piascript.mycenter.adapter.Adapter_My_Pia_List;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Script_Conduct_Room extends Base_Fragment implements View.OnClickListener {
    private int pageNum = 1;
    private long userId;
    private RecyclerView home_main_rl_list;
    private Adapter_My_Pia_List adapterMyPiaList;
    private Adapter_Script_AllRoom adapter_script_allRoom;
    private List<Entity_PiaFriendRoomList> piaList = new ArrayList<>();
    /**
     * Holds at most one id after refreshList. A positive id replaces the old content, and zero or
     * negative values just empty it.
     */
    private List<Long> ipIdList = new ArrayList<>();
    private LinearLayout img_subjectPostsFrag_empty;
    private AppCompatImageView img_Create_Live;

    public Fragment_Script_Conduct_Room() {
        super();
    }

    /**
     * The record argument is not stored, so construction matches the no-arg constructor.
     */
    public Fragment_Script_Conduct_Room(Entity_FindPiaRecord findPiaRecord) {
        super();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        //填充视图
        return inflater.inflate(R.layout.home_main_script_conduct_room, null);
    }

    protected void initView(View view) {
        img_subjectPostsFrag_empty = view.findViewById(R.id.img_subjectPostsFrag_empty);
        img_Create_Live = view.findViewById(R.id.img_Create_Live);
        home_main_rl_list = view.findViewById(R.id.home_main_rl_list);
        // Two columns, vertical scrolling.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        home_main_rl_list.setLayoutManager(manager);
        adapter_script_allRoom = new Adapter_Script_AllRoom(getActivity());
        home_main_rl_list.setAdapter(adapter_script_allRoom);
    }

    //刷新 pia列表
    public void refreshList(long ipId) {
        pageNum = 1;
        // Clearing before adding keeps only the newest id. For example, refreshList(5) gives [5]
        // and a later refreshList(-1) gives an empty list.
        if (ipIdList == null) {
            ipIdList = new ArrayList<>();
        } else {
            ipIdList.clear();
        }
        if (ipId > 0) {
            ipIdList.add(ipId);
        }
    }

    //当页面 onResume
    public void onResume() {
        super.onResume();
    }


    protected void initData(View view) {
    }

    protected void initListener(View view) {
        // The tapped item is cast to a room entry and the callback returns false with no further
        // action.
        adapter_script_allRoom.setSelectedListener(new Adapter_Script_AllRoom.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int itemPosition, int mouseClick, Object itemObject, boolean hasFocus) {
                Entity_PiaFriendRoomList item = (Entity_PiaFriendRoomList) itemObject;
                return false;
            }
        });
    }

    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 根据 piaList 显示列表或空视图
     */
    private void redrawLiveRoomBannerList() {
        // A null or empty list hides the grid and shows the empty layout. The adapter is left
        // untouched then, so earlier rows stay in it while hidden.
        if (piaList != null && piaList.size() > 0) {
            img_subjectPostsFrag_empty.setVisibility(View.GONE);
            home_main_rl_list.setVisibility(View.VISIBLE);
            adapter_script_allRoom.setData(piaList);
        } else {
            home_main_rl_list.setVisibility(View.GONE);
            img_subjectPostsFrag_empty.setVisibility(View.VISIBLE);
        }

        //清楚下拉加载状态
        clearLoadingStatus();
    }


    protected void lazyLoad() {
    }

    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    //进入房间
    private void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail, int startType) {
        // Type 2 and the id "pia_" plus the room id name the group chat. joinRoomBean must be
        // non-null since its room id is read.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());
        // startType and both data objects ride along as extras with the chat info.
        Intent intent = new Intent(getActivity(), Act_EnterRoom.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("joinRoomBean", joinRoomBean);
        intent.putExtra("piaDramaDetail", piaDramaDetail);
        intent.putExtra("startType", startType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        // The group with the same "pia_" id is marked read after the room screen is started. The
        // call is asynchronous and its outcome is only logged, so a failure here does not stop
        // entry into the room.
        V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogManager.i("markGroupMessageAsRead success");
            }

            @Override
            public void onError(int code, String desc) {
                LogManager.i("rkGroupMessageAsRead failed, code = " + code + ", desc = " + desc);
            }
        });

        LogManager.i("加入房间");
    }

    private void clearLoadingStatus() {
    }
}
