/*
 * Shows the logged-in user's plays that have status 40 as a paged, pull-to-refresh vertical list,
 * with an empty-state image when there are no rows. Each request goes out through
 * requestTheatreListData. The presenter answers through viewDataSuccess or viewDataFailure, which
 * merge the page into getMyPlayPower and call redrawFragment. pageNum is shared by all of these:
 * refresh and a successful delete reset it to 1, load-more raises it before the request, and a
 * failed request lowers it again. Tapping an item opens either a detail screen or an action dialog
 * that can delete the play or open it in the script editor.
 */
package com.calnonor.app.apptwo.ui.fragments.mini.play;

import android.content.Intent;
import android.os.Bundle;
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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;
import com.calnonor.app.apptwo.ui.activitys.Act_Menu_Create_Script_Details;
import com.calnonor.app.apptwo.ui.adapters.myplay.Adapter_Mini_Play_Power;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Modify_Request;
import com.calnonor.app.newscript.activity.Act_New_Script_Details;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.conversation.dialog.Dialog_MyPlay_List;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 剧本
 */
public class Fragment_MyPlay_Power extends Base_Fragment implements IView {

    /**
     * Built with this fragment as its IView, so request results come back through viewDataSuccess
     * and viewDataFailure; it is detached in onDestroy.
     */
    private final IPresenterImpl iPresenter = new IPresenterImpl(Fragment_MyPlay_Power.this);

    /**
     * Read once when the fragment is constructed; its user id goes into each list request.
     */
    private final Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();

    /**
     * Rows collected across pages; it stays null until the first successful response or redraw,
     * and a page-1 response replaces its contents.
     */
    private List<Entity_Find_Writing.DataEntity> getMyPlayPower = null;

    private PopupWindow mPop;

    private Adapter_Mini_Play_Power mAdapter_Play_Power;
    private AppCompatImageView img_frag_allView;
    private RecyclerView home_room_recycleView;
    private SmartRefreshLayout swipeRefreshLayout;

    /**
     * 1-based page of the latest request; viewDataSuccess reads it to choose between replacing and
     * appending, so it must be set before the request is sent.
     */
    private int pageNum = 1;
    private int mPlayStatus;
    /**
     * Set true when the view is created and false in onDestroyView, so visibility changes that
     * happen while no view exists send no request.
     */
    private boolean isFirstLoad = false;

    public Fragment_MyPlay_Power() {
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
        mAdapter_Play_Power = new Adapter_Mini_Play_Power(getActivity());
        home_room_recycleView.setAdapter(mAdapter_Play_Power);
        /*点击*/
        mAdapter_Play_Power.setMiniPowerPlayListener(new Adapter_Mini_Play_Power.MiniPowerPlayListener() {
            @Override
            public void onPowerPlayClick(int position ,long playId,int playStatus) {
                // The status is stored before the check; only status 40 opens the action dialog,
                // and any other status only shows a toast.
                mPlayStatus = playStatus;
                if (mPlayStatus == 40){
                    //编辑
                    saveWhetherWritesUpData(playId,position);
                }else {
                    Toast.makeText(getActivity(),"当前状态不可编辑",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onPowerDetailClick(int position ,Entity_Find_Writing.DataEntity playId,int playStatus) {
                //详情
                if (playStatus == 40){
                    if (playId != null){
                        LogManager.i("点赞状态传递 "+playId.getPlay().getPlayLiked());
                        Intent writeDetails = new Intent(getActivity(),Act_New_Script_Details.class);
                        Bundle bundle = new Bundle();
                        // The bundle carries the row's play id, user id, list position and like
                        // flag, and the row itself as a Serializable.
                        bundle.putLong("playId",playId.getPlay().getPlayId());
                        bundle.putLong("userId",playId.getPlay().getUserId());
                        bundle.putInt("position",position);
                        bundle.putInt("playLiked",playId.getPlay().getPlayLiked());
                        bundle.putSerializable("script",playId);
                        writeDetails.putExtras(bundle);
                        getActivity().startActivity(writeDetails);
                    }else {
                        ToastUtil.toastShortMessage("数据异常");
                    }
                }else {
                    Toast.makeText(getActivity(), "剧本未发布完成，请查看已发布剧本", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible while its view exists, the list restarts from
        // page 1 so the response replaces the old rows.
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
     * The dialog offers three actions: AllSo deletes the play, Failure opens the script editor for
     * it, and Cancel only dismisses the dialog.
     */
    private void saveWhetherWritesUpData(long plyId,int position){
        Dialog_MyPlay_List dialog_redact = new Dialog_MyPlay_List(getContext(),false);
        dialog_redact.setAllSoClick(new Dialog_MyPlay_List.AllSo() {
            @Override
            public void onClick() {
                // A delete is sent only for a positive id; an id of 0 or below does nothing.
                if (plyId > 0){
                    modifyDelete(plyId,position);
                }
            }
        });
        dialog_redact.setFailureClick(new Dialog_MyPlay_List.FailureClick() {
            @Override
            public void onClick() {
                Intent attempt = new Intent(getActivity(), Act_Menu_Create_Script_Details.class);
                // The editor receives flag 99 together with the play id under the key
                // playId_myWrite.
                attempt.putExtra("flag", 99);
                attempt.putExtra("playId_myWrite", plyId);
                startActivity(attempt);
            }
        });
        dialog_redact.setCancelClick(new Dialog_MyPlay_List.CancelClick() {
            @Override
            public void onClick() {
                dialog_redact.dismiss();
            }
        });
        dialog_redact.show();
    }



    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes viewDataSuccess clear the list before it adds the new
                // rows.
                pageNum = 1;
                requestTheatreListData(pageNum);//网络数据请求
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if the request fails, viewDataFailure
                // lowers it again.
                pageNum += 1;
                requestTheatreListData(pageNum);//网络数据请求
            }
        });
        // This is the initial load; it uses the current pageNum, which is 1 on a new instance.
        requestTheatreListData(pageNum);//网络数据请求
    }


    /**
     * 网络数据请求
     *
     * @param pageNums
     */
    private void requestTheatreListData(int pageNums) {
        // The JSON body carries userId, the page number, a page size of 10 and playStatus 40, and
        // is posted to findPlayList with Entity_Find_Writing as the response type.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", loggedInEntityUser.getUserId());
        map.put("pageNum", pageNums);
        map.put("pageSize", 10);
        map.put("playStatus", 40);//40
        JSONObject jsonObject = new JSONObject(map);
        iPresenter.postPresenterData(getActivity(), "/open/v1.1.0/play/findPlayList", jsonObject, Entity_Find_Writing.class);
    }

    /**
     * 重新刷新界面

     */
    private void redrawFragment() {
        // A null list is replaced with an empty one, so the empty-state branch still runs before
        // anything has loaded.
        if (getMyPlayPower == null) {
            getMyPlayPower = new ArrayList<>();
        }
        // The adapter receives the list only when it has rows; with no rows the recycler is hidden
        // and the empty image is shown instead.
        if (getMyPlayPower != null && getMyPlayPower.size() > 0) {
            img_frag_allView.setVisibility(View.GONE);
            home_room_recycleView.setVisibility(View.VISIBLE);
            mAdapter_Play_Power.setData(getMyPlayPower);
        } else {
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
            // First response: the list is created. Later responses: page 1 clears it, and any
            // higher page appends. Example: with 20 rows held and pageNum 3, a response of 10 rows
            // gives 30.
            if (getMyPlayPower == null) {
                getMyPlayPower = new ArrayList<>();
            } else if (pageNum <= 1) {
                if (getMyPlayPower.size() > 0) getMyPlayPower.clear();
            }
            if (writing.getData() != null && writing.getData().size() > 0) {
                getMyPlayPower.addAll(writing.getData());
                // Both finish calls run in either branch, so whichever indicator is spinning,
                // refresh or load-more, is stopped even on an empty page.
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
        // Lowering the page undoes the raise made by load-more. Example: a failed request for page
        // 3 leaves pageNum at 2, so the next load-more asks for page 3 again; page 1 never goes
        // below 1.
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

    private void modifyDelete(long writeId,int position) {

        Network_Modify_Request model = new Network_Modify_Request();
        model.setPlayId(writeId);
        model.setIsDelete(1);
        // Deletion is sent as a modify request with isDelete = 1. On success the list is requested
        // again from page 1; failure and timeout leave the list unchanged.
        RequestManager.getInstance().requestComDataByPost(getContext(), model, Entity_User.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object data, String msg) {
                        ToastUtil.toastShortMessage("删除成功");
                        pageNum = 1;
                        requestTheatreListData(pageNum);//网络数据请求
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object data, String msg) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true);

    }

}
