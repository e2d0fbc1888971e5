/*
 * Shows a paged list of every role in one sub-world, using the world and the viewer's role read
 * from the launch parcel. The first load, pull-to-refresh and load-more all go through
 * network_selectWorldUserList and share the pageNum field: refresh sets it to 1, load-more raises
 * it, and a failed request lowers it again. Each page is added to sub_worldAllUserLists, which is
 * emptied when page one arrives, and redrawLiveRoomBannerList then hands the whole list to the
 * adapter and stops the spinners. initView and initData read sub_world and addRole, so
 * getCurrentIntent must have filled them first. Tapping a row opens that role's details, and the
 * move button opens the member list.
 */
package com.calnonor.app.ui.modelling.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarWorldRoleResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldRoleList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Role;
import com.calnonor.app.ui.modelling.utils.OverlapDecoration;
import com.calnonor.app.ui.modelling.view.ScaleRecyclerView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_Sub_WorldRoleList extends Base_Activity implements View.OnClickListener {
    /**
     * The world being listed. Its id goes into every page request, and its name is used in the
     * title and in the payload for the details screen.
     */
    private Entity_Sub_World sub_world;

    private SmartRefreshLayout smart_event;
    /**
     * One-based page number of the latest request.
     */
    private int pageNum = 1;
    private Adapter_Modelling_Role adapterSubWorldAllUser;
    private ScaleRecyclerView rec_subWorld_list;

    private AppCompatTextView tv_roleList_worldName;
    private AppCompatImageView img_subWorld_move;
    private AppCompatImageView img_subWorld_RoleList_back;
    /**
     * Rows from every page loaded so far, in the order they arrived.
     */
    private List<AvatarWorldRoleResponse> sub_worldAllUserLists = new ArrayList<>();
    /**
     * The viewer's own role. It is passed on to the details and member screens and compared with
     * the world's creator.
     */
    private Entity_AddRole addRole;
    private AppCompatImageView img_subWorld_Cover;

    @Override
    protected void getCurrentIntent() {
        // If the parcel is missing, sub_world and addRole both stay null.
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData!=null){
            sub_world = baseIntent_carryData.getTemp_SubWorld();
            addRole = baseIntent_carryData.getAddRole();
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_sub_world_role_list;
    }

    @Override
    protected void initView() {
        smart_event = findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);//设置主题颜色
        smart_event.setEnableScrollContentWhenLoaded(false);   //是否在加载完成时滚动列表显示新的内容

        img_subWorld_RoleList_back = (AppCompatImageView) findViewById(R.id.img_subWorld_RoleList_back);
        tv_roleList_worldName = (AppCompatTextView) findViewById(R.id.tv_roleList_worldName);
        img_subWorld_move = (AppCompatImageView) findViewById(R.id.img_subWorld_move);
        img_subWorld_Cover = (AppCompatImageView) findViewById(R.id.img_subWorld_Cover);

        rec_subWorld_list = (ScaleRecyclerView) findViewById(R.id.rec_subWorld_list);
        // A negative 50dp offset makes the rows overlap. The second argument is read once here,
        // while the list is still empty, so it is -1.
        rec_subWorld_list.addItemDecoration(new OverlapDecoration(DisplayUtil.dip2px(this,-50), sub_worldAllUserLists.size() - 1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Not stacking from the end keeps the first row at the top of the list.
        layoutManager.setStackFromEnd(false);
        rec_subWorld_list.setLayoutManager(layoutManager);
        adapterSubWorldAllUser = new Adapter_Modelling_Role(getContext());
        rec_subWorld_list.setAdapter(adapterSubWorldAllUser);
        // The move button is shown only when the viewer's role id equals the world's creator role
        // id.
        if(addRole.getAvatarRoleId() == sub_world.getCreatorRoleId()){
            img_subWorld_move.setVisibility(View.VISIBLE);
        }else {
            img_subWorld_move.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        if(sub_world!=null){
            tv_roleList_worldName.setText(sub_world.getWorldName() + "所有角色列表");
        }
        // The same drawable is shown while the cover loads and if it fails to load.
        Glide.with(this).load(sub_world.getCover()).placeholder(R.drawable.modelling_friends_list_bg).error(R.drawable.modelling_friends_list_bg).into(img_subWorld_Cover);
        initJoinData();
    }

    //初始化刷新与加载更多
    private void initJoinData() {
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes onSuccess replace the old rows instead of adding to
                // them.
                pageNum = 1;
                network_selectWorldUserList(pageNum);
            }
        });

        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request goes out, and the failure callbacks
                // lower it again.
                pageNum++;
                network_selectWorldUserList(pageNum);
            }
        });

        // The first load uses the starting value of 1.
        network_selectWorldUserList(pageNum);
    }

    @Override
    protected void initListener() {
        img_subWorld_RoleList_back.setOnClickListener(this);
        img_subWorld_move.setOnClickListener(this);
        adapterSubWorldAllUser.setSelectedListener(new Adapter_Modelling_Role.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object entity) {
                AvatarWorldRoleResponse subWorldRoleResponse = (AvatarWorldRoleResponse) entity;
                if(subWorldRoleResponse!=null){
                    BaseIntent_CarryData intent = new BaseIntent_CarryData();
                    intent.setAddRole(addRole);
                    // The details payload takes the user and role ids from the tapped row, and the
                    // world name and id from this screen.
                    Entity_Sub_WorldAllUserList subWorldAllUserList = new Entity_Sub_WorldAllUserList();
                    subWorldAllUserList.setUserId(subWorldRoleResponse.getUserId());
                    subWorldAllUserList.setAvatarRoleId(subWorldRoleResponse.getAvatarRoleId());
                    subWorldAllUserList.setWorldName(sub_world.getWorldName());
                    subWorldAllUserList.setAvatarWorldId(sub_world.getAvatarWorldId());
                    intent.setSubWorldAllUserList(subWorldAllUserList);
                    IntentData.startNewActivity(Act_Sub_WorldRoleList.this, Act_Sub_World_RoleDetails.class, intent);
                }
                return false;
            }
        });
    }

    //获取世界频道下的全部用户
    private void network_selectWorldUserList(int pageNum) {
        Network_SelectWorldRoleList RoleList = new Network_SelectWorldRoleList();
        RoleList.setAvatarWorldId(sub_world.getAvatarWorldId());
        RoleList.setPageNum(pageNum);
        // Each request asks for pages of 10 rows.
        RoleList.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getContext(), RoleList, AvatarWorldRoleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The response data is written back to JSON and parsed again, which turns the
                // untyped data object into a typed list.
                List<AvatarWorldRoleResponse> listTemps = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarWorldRoleResponse.class);
                // pageNum here is the method parameter, which hides the field. Each callback
                // therefore sees the page number of its own request, even if the field has changed
                // since.
                if (sub_worldAllUserLists == null) {
                    sub_worldAllUserLists = new ArrayList<>();
                } else if (pageNum <= 1 && sub_worldAllUserLists.size() > 0) {
                    sub_worldAllUserLists.clear();
                }
                // A null page leaves the existing rows alone, but the redraw still runs so the
                // spinners stop.
                if (listTemps != null) {
                    sub_worldAllUserLists.addAll(listTemps);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // On failure or timeout the current list is kept, a load-more page number is
                // stepped back so the same page is asked for again, and the spinners stop.
                if (pageNum > 1) {
                    // The field has to be named with Act_Sub_WorldRoleList.this because the
                    // parameter hides it. For example, if load-more raised it to 3 and the request
                    // fails, it goes back to 2, so the next load-more asks for page 3 again.
                    Act_Sub_WorldRoleList.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1) {
                    Act_Sub_WorldRoleList.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * The adapter always gets the full list built so far, not just the newest page. An empty list
     * hides the RecyclerView.
     */
    private void redrawLiveRoomBannerList() {
        if (sub_worldAllUserLists != null && sub_worldAllUserLists.size() > 0) {
            rec_subWorld_list.setVisibility(View.VISIBLE);
            adapterSubWorldAllUser.setData(sub_worldAllUserLists,sub_world.getWorldName());
        } else {
            rec_subWorld_list.setVisibility(View.GONE);
        }
        clearLoadingStatus();
    }

    /**
     * Both indicators are finished because this one method serves the first load, refresh and
     * load-more.
     */
    private void clearLoadingStatus() {
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_subWorld_RoleList_back) {
            finish();
        }else if(v.getId() == R.id.img_subWorld_move){
            BaseIntent_CarryData intent = new BaseIntent_CarryData();
            intent.setTemp_SubWorld(sub_world);
            intent.setAddRole(addRole);
            // Opens the member list with request code 3400, passing the same world and the
            // viewer's role.
            IntentData.startNewActivityForResult(getContext(), Act_SubWorld_MemberList.class, intent,3400);
        }
    }
}
