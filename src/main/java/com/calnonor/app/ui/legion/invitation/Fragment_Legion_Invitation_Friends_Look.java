/*
 * Shows the users the logged-in user follows as a paged, searchable list from which contacts can
 * be selected for a legion invitation. Loading waits for a login: initData either starts loading
 * at once or opens the login screen, and onResume starts the load once a login appears.
 * initJoinData wires pull-to-refresh and load-more and fetches page 1 through initFriendsLookList
 * to the getFocus endpoint. The presenter answers on viewDataSuccess or viewDataFailure, which
 * keep the accumulated rows and the shared page counter lookPageNum. Selected contacts live in the
 * adapter and are read or cleared through the public selection methods.
 */
package com.calnonor.app.ui.legion.invitation;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_User_Look;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:通讯录 --> 关注
 */
@SuppressLint("ValidFragment")
public class Fragment_Legion_Invitation_Friends_Look extends Base_Fragment implements IView {
   /**
    * Page last requested, counted from 1. Load-more raises it before the request and a failed
    * request lowers it again, so a retry asks for the same page.
    */
   private int lookPageNum = 1; //页码
   private AppCompatImageView img_fragWorks_empty;
   private RecyclerView rv_fragWorks_worksList;//关注列表
   private SmartRefreshLayout swipeRefreshLayout;//下拉刷新、上拉加载
   private IPresenterImpl iPresenter;
   /**
    * Stays null until a logged-in user is found. Its being null is also what tells onResume that
    * loading has not started yet.
    */
   private Entity_User userEntity;
   private String searchUserName = null;
   /**
    * Rows of every page loaded since the last page-1 request. It stays null until the first
    * successful response arrives.
    */
   private List<Entity_User_Look.DataBean> lookInfoEntities = null;//关注展示的列表

   private Entity_Legion curLegion;

   private Adapter_Legion_Invitation_Friends_Look mAdapter_user_look;

   public  void Invitation_Friends_LookId(Entity_Legion curLegion){
        this.curLegion = curLegion;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.fragment_friends_look, null);
        return view;
    }

    @Override
    protected void initView(View view) {
        //请求网络工具
        iPresenter = new IPresenterImpl(this);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);
    }

    @Override
    protected void initListener(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a login completed on the login screen. This runs only after initData has built
        // the adapter, while no user is loaded and once a login exists. Setting userEntity makes
        // the check fail on later resumes, so listeners are wired and page 1 is fetched only once.
        if (userEntity == null && mAdapter_user_look != null && VCApplication.getInstance().isHasLogin()) {
            userEntity = VCApplication.getInstance().getUserEntity();
            initJoinData();
        }
    }

    @Override
    protected void initData(View view) {
      /*数据配置*/
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(linearLayout);
        // The adapter is created even without a login, and onResume relies on that to know
        // initData has already run.
        mAdapter_user_look = new Adapter_Legion_Invitation_Friends_Look(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_look);

        // Without a login, the login screen opens with request code 1010. No listeners are set and
        // nothing is loaded until onResume finds a logged-in user.
        if (VCApplication.getInstance().isHasLogin()) {
            userEntity = VCApplication.getInstance().getUserEntity();
            initJoinData();
        }else {
            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
            //如果未登录，则先登录
            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, intentCarryData, 1010);
        }
    }

    private void initJoinData() {
        /*下拉及上拉刷新监听*/
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);//主题陈色&白色
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() { //数据重新刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, which makes viewDataSuccess clear the old rows
                // instead of appending to them.
                lookPageNum = 1;
                initFriendsLookList(lookPageNum, searchUserName);
                // Closes the refresh indicator after a fixed 2000 ms, independent of when the
                // response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        //上拉加载更多配置
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//分页加载数据
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances before requesting: from page 2 the next call asks for page 3, and
                // viewDataFailure steps back to 2 if that call fails.
                lookPageNum++;
                initFriendsLookList(lookPageNum, searchUserName);
                refreshlayout.finishLoadMore(2000);
            }
        });

        initFriendsLookList(lookPageNum, searchUserName);
    }

    /*通过昵称搜索用户列表*/
    public void searchUserByNickname(String userNickname){
        // Resets paging so the results replace the current rows. The request reads userEntity, so
        // this needs a logged-in user already loaded.
        searchUserName = userNickname;
        lookPageNum = 1;
        initFriendsLookList(lookPageNum, searchUserName);
    }

    /*按条件搜索用户*/
    private void initFriendsLookList(int pageNum, String searchNickname){
        Map<String, Object> params = new HashMap<>();
        // getFocus takes the id as userId, not followUserId as the fans request does. It asks for
        // 10 rows per page, and searchContent is sent only when StringUtil.isNotBlank accepts the
        // name.
        params.put("userId", userEntity.getUserId());
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        if(StringUtil.isNotBlank(searchNickname))
            params.put("searchContent", searchNickname);

        JSONObject jsonObject = new JSONObject(params);
        // The response is parsed into Entity_User_Look and delivered to viewDataSuccess or
        // viewDataFailure on this fragment.
        iPresenter.postPresenterData(getActivity(), "/auth/v1.1.5/userFollow/getFocus", jsonObject, Entity_User_Look.class);
    }
    /*刷新关注列表的显示*/
    private void look_redrawWorksList(){

        if(lookInfoEntities == null)
            lookInfoEntities = new ArrayList<>();
        // With zero rows the empty image replaces the list, and the adapter keeps whatever it last
        // received.
        if(lookInfoEntities != null && lookInfoEntities.size()>0){
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            // Passes the whole accumulated list each time, not only the new page.
            mAdapter_user_look.setDatas(lookInfoEntities);
        }else{
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_User_Look) {
            Entity_User_Look mEntityLook = (Entity_User_Look)data;
            LogManager.i("我的关注："+mEntityLook.getMessage()+"/"+(mEntityLook.getData() == null ? 0 : mEntityLook.getData().size()));
            if(lookInfoEntities == null)
                lookInfoEntities = new ArrayList<>();
            else{
                // A page-1 response replaces the rows instead of appending. Example: after pages 1
                // to 3 hold 30 rows, a search returning 4 rows leaves 4.
                if(lookPageNum <= 1 && lookInfoEntities.size() > 0)//搜索用户的一页缓存只要有value就需要清空
                    lookInfoEntities.clear();
            }

            // An empty page is taken as the end and turns load-more off; a later non-empty page
            // turns it back on.
            if(mEntityLook.getData() !=null && mEntityLook.getData().size() > 0){
                lookInfoEntities.addAll(mEntityLook.getData());
                swipeRefreshLayout.setEnableLoadMore(true);
            }else{
                swipeRefreshLayout.setEnableLoadMore(false);
            }
            look_redrawWorksList();
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // Undoes the load-more increment so the same page is requested next; page 1 is never
        // lowered.
        if (lookPageNum > 1)
            lookPageNum--;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // iPresenter is assigned in initView, and this call dereferences it without a check.
        iPresenter.onDetach();
    }
    /**
     * @return
     * 获取已选中的联系人的用户ID列表
     */
    public List<Long> getSelectedUserIdList(){
        // Returns null until initData has created the adapter, so callers must handle that case.
        if(mAdapter_user_look!=null){
            return mAdapter_user_look.getCheckedUserList();
        }else {
            return null;
        }
    }

    /**
     * @return
     * 获取已选中的联系人的用户ID列表
     */
    public List<String> getSelectedUserIdListSdk(){
        if(mAdapter_user_look!=null){
            return mAdapter_user_look.getCheckedUserListSdk();
        }else {
            return null;
        }
    }

    /**
     * 清空已选的联系人
     */
    public void clearSelectedUser(){
        // Does nothing before the adapter exists.
        if(mAdapter_user_look!=null){
            mAdapter_user_look.clearCheckedType();
        }
    }
}
