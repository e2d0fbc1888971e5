/*
 * Shows a paged list of the users who follow the current user, and lets the user follow or
 * unfollow each one from its row. Each page request goes through the presenter to getFans with the
 * user's id, the page number and a page size of 10. The presenter answers through viewDataSuccess
 * or viewDataFailure, which tell replies apart by type. A list page merges into fonsInfoEntities,
 * and a follow reply updates the row saved in followItem. Pull-to-refresh and onResume reset the
 * page to 1, load-more advances it, and a failed load-more steps it back.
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
import com.calnonor.app.apptwo.ui.adapters.Adapter_Friends_User_Fons;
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

public class Fragment_Friends_Fons extends Base_Fragment implements IView {

    private RecyclerView rv_fragWorks_worksList ;

    private AppCompatImageView img_fragWorks_empty;

    /**
     * Page number of the latest list request. viewDataSuccess reads it, and a value of 1 or less
     * makes the next list reply replace the rows instead of appending them.
     */
    private int videoPageNum = 1;
    /**
     * Rows gathered across pages and handed to the adapter by setData. It stays null until the
     * first list reply or redraw creates it.
     */
    private List<Entity_User_Look.DataBean> fonsInfoEntities = null;

    private Adapter_Friends_User_Fons mAdapter_user_fons;
    /**
     * Current user, read once in initView. Its id goes into every request, so initView must run
     * before any load.
     */
    private Entity_User userEntity;

    /**
     * Row of the last follow toggle, taken at click time. It is read back when the addOrModify
     * response arrives.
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
        // The presenter gets this fragment as its IView, so every request made through it reports
        // back to viewDataSuccess or viewDataFailure.
        iPresenter = new IPresenterImpl(this);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);
        userEntity = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void initData(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        // initFriendsLookList uses this adapter, so initData must have run before the first load
        // from onResume.
        mAdapter_user_fons = new Adapter_Friends_User_Fons (getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_fons);

        initJoinData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes the reply clear the existing rows, so the list is rebuilt each
        // time the fragment resumes.
        videoPageNum = 1;
        initFriendsLookList(videoPageNum) ;
    }

    @Override
    protected void lazyLoad() {


    }


    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                videoPageNum = 1;
                initFriendsLookList(videoPageNum) ;
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is advanced before the request, so viewDataSuccess sees a page above
                // 1 and appends. viewDataFailure steps it back if this load fails.
                videoPageNum++;
                initFriendsLookList(videoPageNum) ;
            }
        });
    }

    private void initFriendsLookList(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        // The current user's id goes under followUserId for getFans. The following-list fragment
        // sends it as userId to getFocus.
        map.put("followUserId", userEntity.getUserId()) ;
        map.put("pageNum", pageNum) ;
        map.put("pageSize", 10) ;
        iPresenter.postPresenterData(getActivity(), "/auth/v1.1.5/userFollow/getFans",
                new JSONObject(map), Entity_User_Look.class);

        // The row listener is set again on every page request, not once at setup.
        mAdapter_user_fons.setFriendsFonsListener(new Adapter_Friends_User_Fons.FriendsFonsListener() {
            @Override
            public void onFonsClick(long userId) {
                BaseIntent_CarryData data = new BaseIntent_CarryData() ;
                data.setUserID(userId);
                IntentData.startNewActivityForResult(getActivity(), Act_Personal_HomePage.class, data) ;
                // The hosting activity is finished right after the profile screen is started.
                getActivity().finish();
            }

            @Override
            public void onUserFonsClick(long userId, int id, int po) {
                // po indexes fonsInfoEntities directly, so it must match the row's position in the
                // list given to the adapter. A value of id of 1 or more takes the confirm path.
                followItem = fonsInfoEntities.get(po) ;
                // Already following: confirm before unfollowing
                if (id >= 1) {
                    CPDialog dialog = new CPDialog(getActivity());
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("是否取消关注");
                    // The positive button only closes the dialog; the negative button is the one
                    // that sends the request.
                    dialog.setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.setNegativeButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This is the same addOrModify request as the direct branch. The
                            // reply's followStatus, not which branch sent it, decides how the row
                            // changes.
                            Map<String, Object> map = new HashMap<>();
                            map.put("followUserId", userEntity.getUserId());
                            map.put("userId", userId);
                            iPresenter.postPresenterData(getActivity(), "/auth/v1.1.5/userFollow/addOrModify",
                                    new JSONObject(map), Entity_Personal_addLook.class);
                        }
                    }).show();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("followUserId", userEntity.getUserId());
                    map.put("userId", userId);
                    iPresenter.postPresenterData(getActivity(), "/auth/v1.1.5/userFollow/addOrModify",
                            new JSONObject(map), Entity_Personal_addLook.class);
                }
            }
        });
    }

    private void fons_redrawWorksList() {

        // A null list becomes empty here. An empty list shows the placeholder image and hides the
        // RecyclerView without calling setData.
        if (fonsInfoEntities == null)
            fonsInfoEntities = new ArrayList<>();

        if (fonsInfoEntities != null && fonsInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);

            mAdapter_user_fons.setData(fonsInfoEntities) ;
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_User_Look) {
            Entity_User_Look mEntity = (Entity_User_Look) data ;
            LogManager.i("我的粉丝：" + mEntity.getMessage() + "/"
                    + (mEntity.getData() == null ? 0 : mEntity.getData().size()));
            // The first reply creates the list, and later replies for page 1 clear it. For
            // example, page 1 with 10 rows and then page 2 with 4 rows leave 14; a new page-1
            // reply with 10 rows leaves 10.
            if (fonsInfoEntities == null)
                fonsInfoEntities = new ArrayList<>();
            else {
                if (videoPageNum <= 1 && fonsInfoEntities.size() > 0) {
                    fonsInfoEntities.clear();
                }
            }

            if(mEntity.getData() != null && mEntity.getData().size() > 0) {
                fonsInfoEntities.addAll(mEntity.getData()) ;
                // Both refresh and load-more are finished whether or not the page had rows.
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            } else {
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            fons_redrawWorksList();
        } else if (data instanceof Entity_Personal_addLook) {
            Entity_Personal_addLook addLookEntity = (Entity_Personal_addLook) data;
            // The response does not say which row it belongs to; the row is taken at click time,
            // so a refresh that reloads the list before this reply arrives does not move it.
            LogManager.i("关注状态" + followItem.getFollowCount());
            LogManager.i("关注和取消关注  " + addLookEntity.getData().getFollowStatus());

            // With followStatus 1, followCount moves as follows: 1 or more becomes 0, 0 becomes 1,
            // and -1 becomes 0. For example, a row at 0 ends at 1.
            if (addLookEntity.getData().getFollowStatus() == 1) {
                if (followItem.getFollowCount() >= 1) {
                    followItem.setFollowCount(0);
                } else if(followItem.getFollowCount() == 0){
                    followItem.setFollowCount(1);
                } else if(followItem.getFollowCount() == -1){
                    followItem.setFollowCount(0);
                }
                ToastUtils.toastShortMsg(getActivity(), "已关注");

            } else if (addLookEntity.getData().getFollowStatus() == 0) {
                // With followStatus 0, 1 or more becomes 0 and 0 becomes -1. A row already at -1
                // is left unchanged.
                if (followItem.getFollowCount() >= 1) {
                    followItem.setFollowCount(0);
                } else if(followItem.getFollowCount() == 0){
                    followItem.setFollowCount(-1);
                }

                ToastUtils.toastShortMsg(getActivity(), "已取消关注");
            }
            // The whole list is handed back to the adapter so the changed row is redrawn.
            mAdapter_user_fons.setData(fonsInfoEntities) ;
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // Only a failed load-more above page 1 steps the counter back, so the next pull-up asks
        // for the same page again. A failed refresh stays at page 1.
        if (swipeRefreshLayout.getState() == RefreshState.Loading && videoPageNum > 1) {
            videoPageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers the case where initView never ran and no presenter was created.
        if (iPresenter != null) {
            iPresenter.onDetach();
        }
    }

}
