/*
 * A fragment that lists rooms in a two-column vertical grid, with an empty-state view in its place
 * when there is nothing to show. initView inflates the views and creates the adapter, and
 * initListener then attaches an item listener to that adapter. redrawLiveRoomBannerList chooses
 * between the grid and the placeholder from piaList. refreshList resets paging and the id filter.
 * InstanceGME opens Act_EnterRoom for a room, passing a group ChatInfo and the join and drama data
 * as intent extras.
 */
package com.calnonor.app.ui.live.fragment.scriptroom;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * 好友开的所有房间
 */
public class Fragment_Script_In_team_Room extends Base_Fragment implements View.OnClickListener {

    private int pageNum = 1;
    private LinearLayout img_subjectPostsFrag_empty;
    private long userId;
    private Adapter_Script_AllRoom adapter_script_allRoom;
    private RecyclerView home_main_rl_list;
    /**
     * Rooms shown by the grid; redrawLiveRoomBannerList treats null and empty the same and shows
     * the placeholder for both.
     */
    private List<Entity_PiaFriendRoomList> piaList=new ArrayList<>();
    private Adapter_My_Pia_List adapterMyPiaList;

    public Fragment_Script_In_team_Room(Entity_FindPiaRecord findPiaRecord) {
    }

    public Fragment_Script_In_team_Room() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null root, so the layout params of the XML root are not resolved against
        // container.
        return inflater.inflate(R.layout.home_main_script_in_team_room, null);
    }


    @Override
    protected void initView(View view) {

        img_subjectPostsFrag_empty=view.findViewById(R.id.img_subjectPostsFrag_empty);

        home_main_rl_list=view.findViewById(R.id.home_main_rl_list);


        // Two spans per row, so items fill left then right before moving down a row.
        GridLayoutManager gridLayoutManager1 =new GridLayoutManager(getActivity(),2);
        gridLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        home_main_rl_list.setLayoutManager(gridLayoutManager1);
        adapter_script_allRoom =new Adapter_Script_AllRoom(getActivity());
        // initListener calls a method on adapter_script_allRoom, so it depends on this assignment
        // having run first.
        home_main_rl_list.setAdapter(adapter_script_allRoom);
    }

    /**
     * Id filter for the next load; refreshList rebuilds it, holding at most one id.
     */
    private List<Long> ipIdList = new ArrayList<>();
    public void refreshList(long piaId) {
        pageNum=1;
        if (ipIdList == null) {
            ipIdList = new ArrayList<>();
        } else {
            ipIdList.clear();
        }
        // Only positive ids are kept: refreshList(0) sets pageNum to 1 and leaves the filter
        // empty, while refreshList(7) leaves it as [7].
        if (piaId > 0) {
            ipIdList.add(piaId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData(View view) {
    }
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initListener(View view) {
        adapter_script_allRoom.setSelectedListener(new Adapter_Script_AllRoom.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isFirstDef) {
                // The adapter's item object is cast to a room entry, so any other type passed here
                // throws ClassCastException.
                Entity_PiaFriendRoomList piaFriendRoomList = (Entity_PiaFriendRoomList) obj;
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void redrawLiveRoomBannerList() {
        if (piaList != null&&piaList.size() > 0) {
            img_subjectPostsFrag_empty.setVisibility(View.GONE);
            home_main_rl_list.setVisibility(View.VISIBLE);
            // The adapter receives data only in this branch; when the list becomes empty it keeps
            // its old items behind the hidden grid.
            adapter_script_allRoom.setData(piaList);
        } else {
            home_main_rl_list.setVisibility(View.GONE);
            img_subjectPostsFrag_empty.setVisibility(View.VISIBLE);
        }
        clearLoadingStatus();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail, int startType) {
        ChatInfo chatInfo = new ChatInfo();
        // 2: group conversation
        chatInfo.setType(2);
        // Room id 42 gives the conversation id "pia_42".
        chatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());
        Intent intent = new Intent(getActivity(), Act_EnterRoom.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("joinRoomBean", joinRoomBean);
        intent.putExtra("piaDramaDetail", piaDramaDetail);
        intent.putExtra("startType", startType);
        // NEW_TASK lets the activity start even when the context in use is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        LogManager.i("加入房间");
    }

    private void clearLoadingStatus() {
    }
}
