/*
 * Shows the signed-in user's plays as a paged, pull-to-refresh list, fetched ten per page from the
 * play list endpoint through the presenter, which answers through viewDataSuccess and
 * viewDataFailure. The refresh, load-more and visibility paths share pageNum and getMyPlayPower:
 * an answer while pageNum is 1 replaces the rows, a later page appends them, and redrawFragment
 * then switches between the list and the empty-state image. Row taps arrive through the adapter
 * listener, where the play's status decides what happens. A delete removes the row locally after
 * the server accepts it. An edit first requests the play's details, which come back through the
 * same viewDataSuccess and open the editor with the play id kept in playIds.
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
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing_Details;
import com.calnonor.app.apptwo.ui.adapters.myplay.Adapter_Mini_Play_All;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Modify_Request;
import com.calnonor.app.newscript.activity.Act_Label_Create_Script;
import com.calnonor.app.newscript.activity.Act_New_Script_Details;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.conversation.dialog.Dialog_MyPlay_List;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_MyPlay_All extends Base_Fragment implements IView {

    private RecyclerView home_room_recycleView;
    private AppCompatImageView img_frag_allView;
    private Adapter_Mini_Play_All mAdapter_Play_All;
    private final IPresenterImpl iPresenter = new IPresenterImpl(this);
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Rows loaded so far across pages, handed to the adapter by redrawFragment. It is null until
     * the first answer or redraw, and modifyDelete removes rows from it by adapter position.
     */
    private List<Entity_Find_Writing.DataEntity> getMyPlayPower = null;
    private int pageNum = 1;
    private PopupWindow mPop;
    /**
     * Set when the view is inflated and cleared in onDestroyView, so setUserVisibleHint only
     * requests the list while a view exists.
     */
    private boolean isFirstLoad = false;
    /**
     * True from a load-more request until its answer arrives, so that viewDataFailure steps
     * pageNum back only for a failed load-more and not for a failed refresh.
     */
    private boolean isLoadingMore = false;

    private int mPlayStatus;
    /**
     * Play whose details were requested for editing. The details answer is tied back to its play
     * only through this field, so a second edit tap before the answer replaces it.
     */
    private long playIds;

    public Fragment_MyPlay_All() {
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_play_all, container, false);
        isFirstLoad = true;
        // Page 1 is asked once, by initJoinData: a second ask here was answered after a load-more
        // had moved pageNum on, and its rows were appended again.
        return view;
    }


    @Override
    protected void initView(View allView) {
        img_frag_allView = allView.findViewById(R.id.img_fragWorks_empty);
        home_room_recycleView = allView.findViewById(R.id.home_room_recycleView);
        swipeRefreshLayout = allView.findViewById(R.id.refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        home_room_recycleView.setLayoutManager(layoutManager);
        mAdapter_Play_All = new Adapter_Mini_Play_All(getActivity());
        home_room_recycleView.setAdapter(mAdapter_Play_All);

        mAdapter_Play_All.setMiniPowerPlayListener(new Adapter_Mini_Play_All.MiniPowerPlayListener() {
            @Override
            public void onPowerPlayClick(int position, long playId, int playStatus) {
                mPlayStatus = playStatus;
                // Status 10 or 30 opens the dialog with its flag true, and status 40 opens it with
                // the flag false. Any other status only shows a toast.
                if (mPlayStatus == 10 || mPlayStatus == 30) {
                    saveWhetherWritesUpData(playId, position, true);
                } else if (mPlayStatus == 40) {
                    saveWhetherWritesUpData(playId, position, false);
                } else {
                    Toast.makeText(getActivity(), "当前状态不可编辑", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPowerDetailClick(int position, Entity_Find_Writing.DataEntity playEntity, int playStatus) {
                if (playStatus == 40) {//跳转至剧本详情页面 ==》点赞
                    if (playEntity != null) {
                        LogManager.i("点赞状态传递 " + playEntity.getPlay().getPlayLiked());
                        // The details screen receives the play id, owner id, row position and
                        // liked state as separate extras, and the whole row entity as a
                        // Serializable.
                        Intent intent = new Intent(getActivity(), Act_New_Script_Details.class);
                        Bundle bundle = new Bundle();
                        bundle.putLong("playId", playEntity.getPlay().getPlayId());
                        bundle.putLong("userId", playEntity.getPlay().getUserId());
                        bundle.putInt("position", position);
                        bundle.putInt("playLiked", playEntity.getPlay().getPlayLiked());
                        bundle.putSerializable("script", playEntity);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    } else {
                        ToastUtil.toastShortMessage("数据异常");
                    }
                } else {
                    Toast.makeText(getActivity(),
                            "剧本未发布完成，请查看已发布剧本", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isFirstLoad && isVisibleToUser) {
            pageNum = 1;
            requestTheatreListData(pageNum);
            isFirstLoad = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = false;
    }

    @Override
    protected void initListener(View view) {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData(View view) {
        initJoinData();
    }

    /**
     * isStuts is passed straight to the dialog. Its three callbacks either delete the play, fetch
     * the play's details for editing, or dismiss the dialog.
     */
    private void saveWhetherWritesUpData(long playId, int position, boolean isStuts) {
        Dialog_MyPlay_List dialogMyPlayList = new Dialog_MyPlay_List(getContext(), isStuts);
        dialogMyPlayList.setAllSoClick(new Dialog_MyPlay_List.AllSo() {
            @Override
            public void onClick() {
                // A playId of 0 or below sends no delete request.
                if (playId > 0)
                    modifyDelete(playId, position);
            }
        });

        dialogMyPlayList.setFailureClick(new Dialog_MyPlay_List.FailureClick() {
            @Override
            public void onClick() {
                //跳转到编辑页面：先查剧本详情，编辑页由详情填写
                playIds = playId;
                initDataDetails(playId);
            }
        });

        dialogMyPlayList.setCancelClick(new Dialog_MyPlay_List.CancelClick() {
            @Override
            public void onClick() {
                dialogMyPlayList.dismiss();
            }
        });

        dialogMyPlayList.show();
    }

    /**
     * Wires refresh to go back to page 1 and load-more to ask for the next page, marked in
     * isLoadingMore, then asks for the current page. It needs swipeRefreshLayout, which initView
     * sets.
     */
    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestTheatreListData(pageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                isLoadingMore = true;
                requestTheatreListData(pageNum);
            }
        });

        requestTheatreListData(pageNum);
    }

    /**
     * With no signed-in user the userId sent is 0. For example, a second load-more sends pageNum 3
     * with pageSize 10, which asks for rows 21 to 30.
     */
    private void requestTheatreListData(int pageNums) {
        Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", loggedInEntityUser != null ? loggedInEntityUser.getUserId() : 0L);
        map.put("pageNum", pageNums);
        map.put("pageSize", 10);
        iPresenter.postPresenterData(getActivity(),
                "/open/v1.1.0/play/findPlayList",
                new JSONObject(map),
                Entity_Find_Writing.class);
    }

    /**
     * Creates the list if it is still null, then shows the RecyclerView with its rows, or shows
     * only the empty-state image when there are none.
     */
    private void redrawFragment() {
        if (getMyPlayPower == null) {
            getMyPlayPower = new ArrayList<>();
        }

        if (getMyPlayPower != null && getMyPlayPower.size() > 0) {
            img_frag_allView.setVisibility(View.GONE);
            home_room_recycleView.setVisibility(View.VISIBLE);
            mAdapter_Play_All.setData(getMyPlayPower);
        } else {
            img_frag_allView.setVisibility(View.VISIBLE);
            home_room_recycleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void viewDataSuccess(Object data) {
        // A list answer arriving while pageNum is at or below 1 counts as a refresh, so the old
        // rows are cleared before the new ones are added. For example, after pages 1 and 2 the
        // list holds 20 rows, and a refresh answer leaves 10.
        if (data instanceof Entity_Find_Writing) {
            Entity_Find_Writing scriptWorkModels = (Entity_Find_Writing) data;
            isLoadingMore = false;
            if (getMyPlayPower == null) {
                getMyPlayPower = new ArrayList<>();
            } else {
                if (pageNum <= 1 && getMyPlayPower.size() > 0) {
                    getMyPlayPower.clear();
                }
            }
            if (scriptWorkModels.getData() != null && scriptWorkModels.getData().size() > 0) {
                getMyPlayPower.addAll(scriptWorkModels.getData());
            }
            // Both indicators are stopped because the answer does not say whether a refresh or a
            // load-more asked for it.
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
            redrawFragment();
        } else if (data instanceof Entity_Find_Writing_Details) {
            // As in Fragment_MyPlay_AuditFailure: the editor is filled from the play's details.
            Fragment_MyPlay_AuditFailure.openEditor(this, (Entity_Find_Writing_Details) data, playIds);
        }
    }

    /**
     * Requests one play's details. The answer arrives in viewDataSuccess as
     * Entity_Find_Writing_Details.
     */
    private void initDataDetails(long playId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("playId", playId);
        iPresenter.getPresenterData(getActivity(), "/open/v1.1.0/play/findPlayByPlayId", new JSONObject(maps), Entity_Find_Writing_Details.class);
    }

    @Override
    public void viewDataFailure(String data) {
        // A failure stops the refresh and load-more indicators. The list stays as it was, and a
        // failed load-more steps pageNum back so the same page is requested again.
        if (isLoadingMore && pageNum > 1) {
            pageNum--;
        }
        isLoadingMore = false;
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter that was created with it.
        iPresenter.onDetach();
    }

    /**
     * Sends a modify request with isDelete set to 1. On success the row at the tapped position is
     * removed from the local list and the view is redrawn, with no new list request. A failure or
     * timeout leaves the list unchanged.
     */
    private void modifyDelete(long playId, int position) {
        Network_Modify_Request params = new Network_Modify_Request();
        params.setPlayId(playId);
        params.setIsDelete(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), params, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                ToastUtil.toastShortMessage("删除成功");
                getMyPlayPower.remove(position);
                mAdapter_Play_All.notifyDataSetChanged();
                redrawFragment();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }
}
