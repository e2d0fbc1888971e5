/*
 * Shows a user's representative roles, the proficiency records returned by the server, in a
 * two-column grid loaded six per page. postPersonProficiency builds the request for a given page.
 * Its success callback stops the spinners, clears roleList for page 1, appends the parsed records
 * and passes roleList to redrawClassicsRolesList. initData, becoming visible while gameListList is
 * empty, pull-to-refresh and load-more all call it; refresh and load-more first change pageNum and
 * pass it in. The callback captures the page as a method argument, so the choice between clearing
 * and appending follows the page that was requested.
 */
package com.calnonor.app.ui.personalcentre.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_Game_List;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ReadPersonProficiency_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_ClassicsRole_RoleList;
import com.calnonor.app.ui.base.Base_Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 代表性角色
 */
public class Fragment_PersonalRole extends Base_Fragment {

    private SmartRefreshLayout smart_SubjectPosts;
    /**
     * Only the refresh and load-more handlers change it: refresh sets it to 1 and load-more adds
     * 1.
     */
    private int pageNum = 1;
    private RecyclerView rv_personal_representativeRoles;
    private Adapter_ClassicsRole_RoleList adapterPersonalClassicsRoles;
    private AppCompatImageView img_subjectPostsFrag_empty;
    private AppCompatTextView tv_pia_LikeNum , tv_pia_number_show , tv_pia_mvp_show;
    /**
     * 0 when the no-argument constructor is used, and then the request is sent without setUserId.
     */
    private long userID;
    private final List<Entity_Game_List> gameListList = new ArrayList<>();
    /**
     * Records gathered across loaded pages. It is final, so it is cleared and refilled rather than
     * replaced, and every redraw hands the adapter this same list.
     */
    private final List<Entity_PersonModelProficiency> roleList = new ArrayList<>();
    private Entity_FindPiaRecord findPiaRecord;


    /**
     * Public no-argument constructor that the system uses when it recreates the fragment.
     */
    public Fragment_PersonalRole(){}

    public Fragment_PersonalRole(long userID){
        this.userID = userID;
    }

    /**
     * 点击并且是当前选中页 , Fragment加载的缓存没有的情况 请求数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // The empty if-body means a non-empty gameListList skips the request; in every other
            // case the current pageNum is requested.
            if(gameListList != null && gameListList.size() > 0){}
            else{
                postPersonProficiency(pageNum);
            }
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater , ViewGroup container){
        // With a null root, the layout's own layout_* attributes are not resolved against
        // container.
        return inflater.inflate(R.layout.frag_personal_center_role , null);
    }

    @Override
    protected void initView(View view){
        smart_SubjectPosts = (SmartRefreshLayout) view.findViewById(R.id.smart_SubjectPosts);
        img_subjectPostsFrag_empty = view.findViewById(R.id.img_subjectPostsFrag_empty);

        tv_pia_number_show = view.findViewById(R.id.tv_pia_number_show);
        tv_pia_mvp_show = view.findViewById(R.id.tv_pia_mvp_show);
        tv_pia_LikeNum = view.findViewById(R.id.tv_pia_LikeNum);

        rv_personal_representativeRoles = view.findViewById(R.id.rv_personal_representativeRoles);

        // Two columns scrolling vertically, with staggered placement for items of different
        // heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2 , StaggeredGridLayoutManager.VERTICAL);
        rv_personal_representativeRoles.setLayoutManager(staggeredGridLayoutManager);
        adapterPersonalClassicsRoles = new Adapter_ClassicsRole_RoleList(getActivity());
        rv_personal_representativeRoles.setAdapter(adapterPersonalClassicsRoles);
    }

    @Override
    protected void initData(View view){
        // First load uses pageNum, which is 1 unless a handler has changed it.
        postPersonProficiency(pageNum);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    protected void initListener(View view){

        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(RefreshLayout refreshlayout){
                // Refresh goes back to page 1, which clears roleList on success.
                pageNum = 1;
                postPersonProficiency(pageNum);
            }
        });
        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore(RefreshLayout refreshlayout){
                // Load-more requests the next page, whose records are appended on success.
                pageNum += 1;
                postPersonProficiency(pageNum);
            }
        });

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    //刷新recyclerView
    private void redrawClassicsRolesList(List<Entity_PersonModelProficiency> findPiaRecords){
        // A null or empty list hides the grid. Otherwise the grid is shown and the adapter gets
        // the list.
        if(findPiaRecords != null && findPiaRecords.size() > 0){
            rv_personal_representativeRoles.setVisibility(View.VISIBLE);
            adapterPersonalClassicsRoles.setData(findPiaRecords);
        }else{
            rv_personal_representativeRoles.setVisibility(View.GONE);
        }
    }

    /**
     * 请求数据
     */
    private void postPersonProficiency(int pageNum){
        // This pageNum parameter shadows the field, and it is the value the callback below reads.
        Network_ReadPersonProficiency_Request networkReadPersonProficiencyRequest =
                new Network_ReadPersonProficiency_Request();

        // Only a positive id is sent.
        if(userID > 0){
            networkReadPersonProficiencyRequest.setUserId(userID);
        }
        // Six records are asked for per page.
        networkReadPersonProficiencyRequest.setPageSize(6);
        networkReadPersonProficiencyRequest.setPageNum(pageNum);

        RequestManager.getInstance().requestListDataByPost(getContext() , networkReadPersonProficiencyRequest,
                Entity_PersonModelProficiency.class, new RequestManager.IResponseResultCallBack(){
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel , Object responseSupport ,
                                          String responseBodyStr){
                        // Both spinners are stopped before parsing, so they are already stopped
                        // whatever the parse below does.
                        smart_SubjectPosts.finishRefresh();
                        smart_SubjectPosts.finishLoadMore();
                        // Page 1 replaces the list and later pages add to it. On page 1, missing
                        // data, a failed parse or an empty list all end with the list hidden.
                        if(pageNum <= 1) roleList.clear();
                        if(responseJsonModel != null && responseJsonModel.getData() != null){
                            // The data is re-serialised and parsed so the items become typed
                            // Entity_PersonModelProficiency objects.
                            List<Entity_PersonModelProficiency> personModelProficiencyList =
                                    JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()) ,
                                            Entity_PersonModelProficiency.class);
                            if(personModelProficiencyList != null){
                                // Logs the whole parsed page as JSON.
                                LogManager.i("personModelProficiencyList:\n" + JSON.toJSONString(personModelProficiencyList));
                                roleList.addAll(personModelProficiencyList);
                            }
                        }
                        // Redraws with the accumulated list, not just this page.
                        redrawClassicsRolesList(roleList);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel , Object responseSupport ,
                                          String responseBodyStr){
                        // Failure and timeout only stop the spinners; roleList and pageNum stay as
                        // they were.
                        smart_SubjectPosts.finishRefresh();
                        smart_SubjectPosts.finishLoadMore();
                    }

                    @Override
                    public void onTimeOut(){
                        smart_SubjectPosts.finishRefresh();
                        smart_SubjectPosts.finishLoadMore();
                    }
                } , true , true , true);
    }

    @Override
    protected void lazyLoad(){

    }

}
