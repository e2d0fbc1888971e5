/*
 * Shows the logged-in user's plays that have status 10 as a paged, pull-to-refresh vertical list,
 * with an empty-state image when there are no rows. It follows the same cycle as the status-40
 * list. requestTheatreListData posts the query, the presenter calls viewDataSuccess or
 * viewDataFailure, and the rows are merged into getMyPlayPower before redrawFragment updates the
 * view. pageNum is reset by refresh, raised by load-more and lowered after a failed request. Items
 * with status 10 or 30 open an edit dialog, and items with status 40 open a detail screen that
 * receives only the play id.
 */
package com.calnonor.app.apptwo.ui.fragments.mini.play;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Write_Details;
import com.calnonor.app.apptwo.ui.activitys.Act_Menu_Create_Script;
import com.calnonor.app.apptwo.ui.activitys.Act_Menu_Create_Script_Details;
import com.calnonor.app.apptwo.ui.adapters.myplay.Adapter_Mini_Play_Redact;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_MyPlay_Redact extends Base_Fragment implements IView {

    /**
     * Built with this fragment as its IView, so list results arrive through viewDataSuccess and
     * viewDataFailure; it is detached in onDestroy.
     */
    private final IPresenterImpl iPresenter = new IPresenterImpl(Fragment_MyPlay_Redact.this);

    private final Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();

    /**
     * Rows collected across pages; a page-1 response replaces its contents and any later page is
     * appended.
     */
    private List<Entity_Find_Writing.DataEntity> getMyPlayPower = null;

    private PopupWindow mPop;

    private Adapter_Mini_Play_Redact mAdapter_Play_Redact;
    private AppCompatImageView img_frag_allView;
    private RecyclerView home_room_recycleView;
    private SmartRefreshLayout swipeRefreshLayout;

    /**
     * 1-based page of the latest request; it must be updated before each request, because the
     * success handler reads it to choose between replacing and appending.
     */
    private int pageNum = 1;
    private int mPlayStatus;
    /**
     * Cleared in onDestroyView, so setUserVisibleHint sends no request while no view exists.
     */
    private boolean isFirstLoad = false;

    public Fragment_MyPlay_Redact() {
        // Required empty public constructor
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_play_all, container, false);
        isFirstLoad = true;//自行加一个标记
        // If the fragment is already visible when its view is created, page 1 is requested at
        // once; pageNum itself is not reset here.
        if (getUserVisibleHint()) {
            requestTheatreListData(1);//http请求的方法
            isFirstLoad = true;
        }
        return view;
    }

    @Override
    protected void initView(View allView) {
        img_frag_allView = (AppCompatImageView) allView.findViewById(R.id.img_fragWorks_empty);
        home_room_recycleView = (RecyclerView) allView.findViewById(R.id.home_room_recycleView);
        swipeRefreshLayout = (SmartRefreshLayout) allView.findViewById(R.id.refreshLayout);
        //创作的垂直布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        home_room_recycleView.setLayoutManager(layoutManager);
        mAdapter_Play_Redact = new Adapter_Mini_Play_Redact(getActivity());
        home_room_recycleView.setAdapter(mAdapter_Play_Redact);
        /*点击*/
        mAdapter_Play_Redact.setMiniPowerPlayListener(new Adapter_Mini_Play_Redact.MiniPowerPlayListener() {
            @Override
            public void onPowerPlayClick(int position, long playId,int playStatus) {
                //编辑
                mPlayStatus = playStatus;
                // Statuses 10 and 30 open the edit dialog; any other status only shows a toast.
                if (mPlayStatus == 10 || mPlayStatus == 30) {
                    saveWhetherWritesUpData(playId);
                } else {
                    Toast.makeText(getActivity(), "当前状态不可编辑", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPowerDetailClick(int position, long playId,int playStatus) {
                //详情
                if (playStatus == 40){
                    Intent writeDetails = new Intent(getActivity(), Act_Find_Hot_Write_Details.class);
                    writeDetails.putExtra("playId",playId);
                    startActivity(writeDetails);
                }else {
                    Toast.makeText(getActivity(), "剧本未发布完成，请查看已发布剧本", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible while the view exists restarts the list from page 1.
        if (isFirstLoad && isVisibleToUser) {
            pageNum = 1;
            requestTheatreListData(1);//http请求的方法
            isFirstLoad = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = false;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(View view) {
        initJoinData();
    }

    @Override
    protected void initListener(View view) {

    }

    /**
     * The positive button opens the create-script screen with an empty carry-data object and
     * request code 2000. The negative button opens the script editor for this play with flag 99.
     */
    private void saveWhetherWritesUpData(long write){
        CPDialog cpDialog = new CPDialog(getActivity());
        cpDialog.setTitle("是否继续编辑");
        cpDialog.setMessage("该剧本有正在编辑的记录,重新编辑将删除已编辑的记录");
        cpDialog.setPositiveButton("重新编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                IntentData.startNewActivityForResult(getActivity(), Act_Menu_Create_Script.class,carryData, 2000);

            }
        });
        cpDialog.setNegativeButton("继续编辑", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent attempt = new Intent(getActivity(), Act_Menu_Create_Script_Details.class);
                attempt.putExtra("flag", 99);
                attempt.putExtra("playId_myWrite", write);
                startActivity(attempt);
            }
        }).show();
    }



    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the success handler clear the old rows before adding the new ones.
                pageNum = 1;
                requestTheatreListData(pageNum);//网络数据请求
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; a failed request lowers it again in
                // viewDataFailure.
                pageNum += 1;
                requestTheatreListData(pageNum);//网络数据请求
            }
        });
        // This is the initial load, using pageNum, which is 1 on a new instance.
        requestTheatreListData(pageNum);//网络数据请求
    }


    /**
     * 网络数据请求
     *
     * @param pageNums
     */
    private void requestTheatreListData(int pageNums) {
        // The JSON body holds userId, the page number, a page size of 10 and playStatus 10, and is
        // posted to findPlayList with Entity_Find_Writing as the response type.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", loggedInEntityUser.getUserId());
        map.put("pageNum", pageNums);
        map.put("pageSize", 10);
        map.put("playStatus", 10);
        JSONObject jsonObject = new JSONObject(map);
        iPresenter.postPresenterData(getActivity(), "/open/v1.1.0/play/findPlayList", jsonObject, Entity_Find_Writing.class);
    }

    /**
     * 重新刷新界面

     */
    private void redrawFragment() {
        if (getMyPlayPower == null) {
            getMyPlayPower = new ArrayList<>();
        }
        // The adapter is updated only when rows exist; otherwise the recycler is hidden and the
        // empty image is shown.
        if (getMyPlayPower != null && getMyPlayPower.size() > 0) {
            img_frag_allView.setVisibility(View.GONE);
            home_room_recycleView.setVisibility(View.VISIBLE);
            mAdapter_Play_Redact.setData(getMyPlayPower);
        }  else{
            img_frag_allView.setVisibility(View.VISIBLE);
            home_room_recycleView.setVisibility(View.GONE);
        }
    }

    /**
     * 接口回调 和验证回调
     *
     * @param data
     */
    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Find_Writing) {
            Entity_Find_Writing writing = (Entity_Find_Writing) data;
            // Example: with 10 rows held and pageNum 2, a response of 4 rows gives 14; had pageNum
            // been 1, the list would be cleared and hold 4.
            if (getMyPlayPower == null) {
                getMyPlayPower = new ArrayList<>();
            } else if (pageNum <= 1) {
                if (getMyPlayPower.size() > 0) getMyPlayPower.clear();
            }
            if (writing.getData() != null && writing.getData().size() > 0) {
                getMyPlayPower.addAll(writing.getData());
                // Both indicators are finished in either branch, so an empty page also stops the
                // refresh or load-more animation.
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            } else {
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
            redrawFragment();
        }

    }

    @Override
    public void viewDataFailure(String data) {
        // Undoes the raise made by load-more. Example: a failed request for page 2 resets pageNum
        // to 1, so the next load-more retries page 2.
        if (pageNum > 1) pageNum -= 1;
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter when the fragment is destroyed.
        iPresenter.onDetach();
    }



}
