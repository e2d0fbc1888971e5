/*
 * Lists the scripts a user has written, page by page from the play search endpoint, and opens a
 * script's details screen when it is tapped. Refresh and load-more set videoPageNum and call
 * initWritingList, which posts through IPresenterImpl. The reply comes back to viewDataSuccess or
 * viewDataFailure, and both close the refresh and load-more indicators. Successful pages build up
 * in writeInfoEntities, which write_redrawWorksList either shows through the adapter or replaces
 * with the empty image.
 */
package com.calnonor.app.apptwo.ui.fragments.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_Write;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Write_Details;
import com.calnonor.app.apptwo.ui.adapters.Adapter_User_Play;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_Personal_Play extends Base_Fragment implements IView {
    private IPresenterImpl iPresenter;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_fragWorks_worksList;
    private AppCompatImageView img_fragWorks_empty;
    /**
     * Page last requested. Refresh sets it to 1, load-more raises it by one before the request,
     * and viewDataFailure lowers it again while it is above 1.
     */
    private int videoPageNum = 1;
    /**
     * Scripts gathered across pages in arrival order. It is null until the first reply.
     */
    private List<Entity_Search_Write.DataBean> writeInfoEntities = null;
    private Adapter_User_Play mAdapter_user_play;
    private long userID;
    public Fragment_Personal_Play() {
        // Required empty public constructor: the system rebuilds the fragment with it
    }
    /**
     * The user's id is kept in the arguments, which a rebuilt fragment gets back, and initView
     * reads it from there.
     */
    public Fragment_Personal_Play(long userid) {
        Bundle arguments = new Bundle();
        arguments.putLong("userId", userid);
        setArguments(arguments);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_personal_workslist, null);
    }

    @Override
    protected void initView(View view) {
        // Precondition: arguments must exist, as the one-argument constructor sets them. A missing
        // "userId" key reads as 0.
        userID = getArguments().getLong("userId");
        iPresenter = new IPresenterImpl(this);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);
    }

    @Override
    protected void initData(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        mAdapter_user_play = new Adapter_User_Play(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_play);
        // initJoinData sends the first request, which sets a listener on mAdapter_user_play, so
        // the adapter must exist first.
        initJoinData();
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void lazyLoad() {

    }

    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                videoPageNum = 1;
                initWritingList(videoPageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raising the page before the request means a load-more after page 1 asks for page
                // 2. If that fails, viewDataFailure sets it back to 1.
                videoPageNum = videoPageNum + 1;
                initWritingList(videoPageNum);
            }
        });
        // The first load uses videoPageNum, which is 1 on a new instance.
        initWritingList(videoPageNum);
    }




    /**
     * 请求用户剧本列表
     * @param pageNums 页码
     */
    private void initWritingList(int pageNums) {
        Map<String,Object> params = new HashMap();
        params.put("userId", userID);
        params.put("pageNum", pageNums);
        params.put("pageSize", 10);
        JSONObject jsonObject = new JSONObject(params);
        // Posts user id, page and page size 10. The reply arrives as Entity_Search_Write.
        iPresenter.postPresenterData(getActivity(),"/open/v4/searchEs/searchPlayList" ,jsonObject, Entity_Search_Write.class);

        // Each request sets the adapter's click listener again. A tapped script opens its details
        // screen with its playId.
        mAdapter_user_play.setFindHotWriteListener(new Adapter_User_Play.FindHotWriteListener() {
            @Override
            public void onHotWriteClick(long playId) {
                Intent intent = new Intent(getActivity(), Act_Find_Hot_Write_Details.class);
                intent.putExtra("playId", playId);
                startActivity(intent);
            }
        });

    }
    /**
     * Makes sure the list exists, then shows the adapter only when it holds at least one item.
     * Otherwise the list is hidden and the empty image is shown.
     */
    private void write_redrawWorksList() {
        if (writeInfoEntities == null) {
            writeInfoEntities = new ArrayList<>();
        }
        if (writeInfoEntities != null&&writeInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            mAdapter_user_play.setData(writeInfoEntities);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }
    @Override
    public void viewDataSuccess(Object iView) {
        if (iView instanceof Entity_Search_Write) {
            Entity_Search_Write iModel = (Entity_Search_Write) iView;
            // Logs the reply message and the page's item count, counting a null data list as 0.
            LogManager.i("个人剧本"+iModel.getMessage()+"//"+(iModel.getData() == null ? 0 : iModel.getData().size()));
            if (writeInfoEntities == null) {
                writeInfoEntities = new ArrayList<>();
            }else{
                // A reply for page 1 clears the stored items before adding, so a refresh replaces
                // the list and later pages append.
                if (videoPageNum <= 1 && writeInfoEntities.size() > 0) {
                    writeInfoEntities.clear();
                }
            }

            // A null or empty page adds nothing. After an empty later page the items already shown
            // stay visible.
            if (iModel.getData() != null&&iModel.getData().size() > 0) {
                writeInfoEntities.addAll(iModel.getData());
            }
            // Any page, empty or not, closes both indicators.
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
            write_redrawWorksList();
        }
    }

    @Override
    public void viewDataFailure(String iView) {
        // Failure steps a load-more page back, closes both indicators and leaves the shown items
        // unchanged.
        if (videoPageNum > 1) {
            videoPageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        iPresenter.onDetach();
    }
}
