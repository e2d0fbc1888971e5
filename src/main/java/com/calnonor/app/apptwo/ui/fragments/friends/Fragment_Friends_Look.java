/*
 * Shows a paged list of the users the current user follows, and lets the user follow or unfollow
 * each one from its row. Page requests go through the presenter to getFocus with the user's id,
 * the page number and a page size of 10. Replies come back through viewDataSuccess or
 * viewDataFailure and are told apart by type. A list page merges into lookInfoEntities, and a
 * follow reply updates the row saved in followItem. onResume and pull-to-refresh reload from page
 * 1, load-more advances the page, and a failed load-more steps it back.
 */
package com.calnonor.app.apptwo.ui.fragments.friends;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addLook;
import com.calnonor.app.apptwo.entitys.Entity_User_Look;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Friends_User_Look;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_Friends_Look extends Base_Fragment implements IView {

    private RecyclerView rv_fragWorks_worksList ;

    private AppCompatImageView img_fragWorks_empty;

    /**
     * Page number of the latest list request. viewDataSuccess reads it, and a value of 1 or less
     * makes the next list reply replace the rows instead of appending them.
     */
    private int lookPageNum = 1;
    /**
     * Rows gathered across pages and handed to the adapter by setDatas. It stays null until the
     * first list reply or redraw creates it.
     */
    private List<Entity_User_Look.DataBean> lookInfoEntities = null;

    private Adapter_Friends_User_Look mAdapter_user_look;
    /**
     * Current user, read in initView. Its id goes into every request, so initView must run before
     * any load.
     */
    private Entity_User userEntity;

    /**
     * Row of the last follow toggle, taken at click time and read when the addOrModify response
     * arrives.
     */
    private Entity_User_Look.DataBean followItem ;

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.fragment_friends_look, null);
    }

    private SmartRefreshLayout swipeRefreshLayout;
    private IPresenterImpl iPresenter;

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initView(View view) {
        // The presenter gets this fragment as its IView, so its replies arrive at viewDataSuccess
        // or viewDataFailure.
        iPresenter = new IPresenterImpl(this);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);

        userEntity = VCApplication.getInstance().getUserEntity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        // The adapter is created in initView, before onResume triggers the first load that sets
        // its listener.
        mAdapter_user_look = new Adapter_Friends_User_Look(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_look);
    }

    @Override
    public void onResume() {
        // Reloads from page 1, so the page-1 response clears the list before it is refilled.
        super.onResume();
        lookPageNum = 1 ;
        initFriendsLookList(lookPageNum) ;
    }

    @Override
    protected void initData(View view) {
        // Only the refresh and load-more listeners are installed here; the RecyclerView is already
        // set up in initView.
        initJoinData();
    }

    @Override
    protected void lazyLoad() {

    }

    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                    lookPageNum = 1 ;
                    initFriendsLookList(lookPageNum) ;
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is advanced before the request, so viewDataSuccess appends the
                // reply. viewDataFailure steps it back if this load fails.
                lookPageNum++;
                initFriendsLookList(lookPageNum) ;
            }
        });
    }

    private void initFriendsLookList(int pageNums) {
        Map<String, Object> map = new HashMap<>();
        // The current user's id goes under userId for getFocus. The fans fragment sends it as
        // followUserId to getFans.
        map.put("userId", userEntity.getUserId()) ;
        map.put("pageNum", pageNums) ;
        map.put("pageSize", 10) ;
        iPresenter.postPresenterData(getActivity(), "/auth/v1.1.5/userFollow/getFocus",
                new JSONObject(map), Entity_User_Look.class);

        // The row listener is set again on every page request, not once at setup.
        mAdapter_user_look.setFriendsLookListener(new Adapter_Friends_User_Look.FriendsLookListener() {
            @Override
            public void onLookClick(long userId) {
                BaseIntent_CarryData data = new BaseIntent_CarryData() ;
                data.setUserID(userId);
                IntentData.startNewActivityForResult(getActivity(), Act_Personal_HomePage.class, data) ;
                // The hosting activity is finished right after the profile screen is started.
                getActivity().finish();
            }

            @Override
            public void onUserLookClick(long userId, int id, int po) {
                // po indexes lookInfoEntities directly, so it must match the row's position in the
                // list given to the adapter. A value of id of 1 or more takes the confirm path.
                followItem = lookInfoEntities.get(po) ;
                // Already following: confirm before unfollowing
                if (id >= 1){
                    CPDialog dialog = new CPDialog(getActivity());
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("是否取消关注");
                    // The positive button only closes the dialog; the negative button sends the
                    // request.
                    dialog.setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.setNegativeButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This is the same addOrModify request as the direct branch. How the
                            // row changes depends only on the reply's followStatus.
                            Map<String, Object> map = new HashMap<>();
                            map.put("followUserId", userEntity.getUserId()) ;
                            map.put("userId" ,userId ) ;
                            iPresenter.postPresenterData(getActivity(),"/auth/v1.1.5/userFollow/addOrModify",
                                    new JSONObject(map), Entity_Personal_addLook.class);
                        }
                    }).show();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("followUserId", userEntity.getUserId()) ;
                    map.put("userId" ,userId ) ;
                    iPresenter.postPresenterData(getActivity(),"/auth/v1.1.5/userFollow/addOrModify",
                            new JSONObject(map), Entity_Personal_addLook.class);
                }

            }
        });
    }

    private void look_redrawWorksList() {

        // A null list becomes empty here. An empty list shows the placeholder image and hides the
        // RecyclerView without calling setDatas.
        if (lookInfoEntities == null)
            lookInfoEntities = new ArrayList<>();

        if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);

            mAdapter_user_look.setDatas(lookInfoEntities) ;
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_User_Look) {
            Entity_User_Look mEntity = (Entity_User_Look) data ;
            LogManager.i("我的关注：" + mEntity.getMessage() + "/"
                    + (mEntity.getData() == null ? 0 : mEntity.getData().size()));
            // The first reply creates the list, and later replies for page 1 clear it. For
            // example, page 1 with 10 rows and then page 2 with 3 rows leave 13; a refresh whose
            // reply has 8 rows leaves 8.
            if (lookInfoEntities == null)
                lookInfoEntities = new ArrayList<>();
            else {
                if (lookPageNum <= 1 && lookInfoEntities.size() > 0) {
                    lookInfoEntities.clear();
                }
            }

            if(mEntity.getData() != null && mEntity.getData().size() > 0) {
                lookInfoEntities.addAll(mEntity.getData()) ;
                // Both refresh and load-more are finished whether or not the page had rows.
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            } else {
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            look_redrawWorksList();
        } else if (data instanceof Entity_Personal_addLook) {
            Entity_Personal_addLook addLookEntity = (Entity_Personal_addLook) data;
            LogManager.i("点击的关注或者取消  " + addLookEntity.getData().getFollowStatus());
            // The response does not identify its row; the row is taken at click time, so a
            // refresh that reloads the list before this reply arrives does not move it.
            LogManager.i("关注状态  " + followItem.getFollowCount());
            // With followStatus 1, followCount moves as follows: 1 or more becomes 0, 0 becomes 1,
            // and -1 becomes 0. For example, a row at 0 ends at 1.
            if (addLookEntity.getData().getFollowStatus() == 1) {

                ToastUtils.toastShortMsg(getActivity(), "已关注");
                if (followItem.getFollowCount() >= 1) {
                    followItem.setFollowCount(0);
                } else if(followItem.getFollowCount() == 0){
                    followItem.setFollowCount(1);
                } else if(followItem.getFollowCount() == -1){
                    followItem.setFollowCount(0);
                }
            } else if (addLookEntity.getData().getFollowStatus() == 0) {
                // With followStatus 0, 1 or more becomes 0, 0 becomes -1, and -1 becomes 0. Here a
                // row at -1 changes, unlike in the fans list.
                if (followItem.getFollowCount() >= 1) {
                    followItem.setFollowCount(0);
                } else if(followItem.getFollowCount() == 0){
                    followItem.setFollowCount(-1);
                } else if(followItem.getFollowCount() == -1){
                    followItem.setFollowCount(0);
                }
                ToastUtils.toastShortMsg(getActivity(), "已取消关注");
            }
            // The whole list is handed back to the adapter so the changed row is redrawn.
            mAdapter_user_look.setDatas(lookInfoEntities) ;
        }



    }

    @Override
    public void viewDataFailure(String data) {
        // Only a failed load-more above page 1 steps the counter back, so the next pull-up retries
        // the same page. A failed refresh stays at page 1.
        if (swipeRefreshLayout.getState() == RefreshState.Loading && lookPageNum > 1) {
            lookPageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached when the fragment is destroyed.
        iPresenter.onDetach();
    }

}
