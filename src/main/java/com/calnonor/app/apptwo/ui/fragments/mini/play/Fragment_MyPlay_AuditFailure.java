/*
 * Shows the logged-in user's plays with play status 30 in a vertical list, fetched ten per page
 * through a presenter, with pull-to-refresh and load-more. Every presenter result comes back
 * through viewDataSuccess: a list response adds to the accumulated list and redraws, while a
 * details response opens the script editor. Tapping an item's edit control shows a dialog that can
 * delete the play and reload page 1, or fetch its details to edit it. pageNum is shared by
 * requests and responses: a response for page 1 or lower replaces the list, and a failed load-more
 * winds the page back.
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
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing_Details;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Write_Details;
import com.calnonor.app.apptwo.ui.adapters.myplay.Adapter_Mini_Play_AuditFailure;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Modify_Request;
import com.calnonor.app.newscript.activity.Act_Label_Create_Script;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.conversation.dialog.Dialog_MyPlay_List;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_MyPlay_AuditFailure extends Base_Fragment implements IView {

    private AppCompatImageView img_frag_allView;
    private RecyclerView home_room_recycleView;
    private Adapter_Mini_Play_AuditFailure mAdapter_Play_AuditFailure;
    private PopupWindow mPop;

    /**
     * The presenter sends results to this fragment's IView callbacks and is detached in onDestroy.
     */
    private final IPresenterImpl iPresenter = new IPresenterImpl(this);
    /**
     * Read once, when the fragment is constructed; if it is null, list requests go out without a
     * userId.
     */
    private final Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();

    /**
     * Rows accumulated across pages; null until the first list response, then cleared by each
     * later response for page 1.
     */
    private List<Entity_Find_Writing.DataEntity> getMyPlayPower = null;
    private SmartRefreshLayout swipeRefreshLayout; // 上拉刷新
    /**
     * One-based page of the next or current list request; load-more raises it before requesting,
     * and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    /*剧本id*/
    private long playIds;

    /**
     * Becomes true when the view is created and false in onDestroyView, so setUserVisibleHint only
     * reloads while a view exists.
     */
    private boolean isFirstLoad = false;
    /**
     * 标记编辑状态
     */
    private int mPlayStatus;

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_play_all, container, false);
        isFirstLoad = true;
        // Loads page 1 at once if the fragment is already visible when its view is created;
        // initData also issues a request.
        if (getUserVisibleHint()) {
            requestTheatreListData(1);
            isFirstLoad = true;
        }
        return view;
    }

    @Override
    protected void initView(View allView) {

        img_frag_allView = allView.findViewById(R.id.img_fragWorks_empty);

        home_room_recycleView = allView.findViewById(R.id.home_room_recycleView);

        swipeRefreshLayout = allView.findViewById(R.id.refreshLayout);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        home_room_recycleView.setLayoutManager(manager);

        mAdapter_Play_AuditFailure = new Adapter_Mini_Play_AuditFailure(getActivity());
        home_room_recycleView.setAdapter(mAdapter_Play_AuditFailure);
        mAdapter_Play_AuditFailure.setMiniPowerPlayListener(new Adapter_Mini_Play_AuditFailure.MiniPowerPlayListener() {
            @Override
            public void onPowerPlayClick(int mposition, long playId, int status) {
                // The status and id are kept in fields because the details response arrives later
                // and needs the play id.
                mPlayStatus = status;
                playIds = playId;
                // Only statuses 10 and 30 open the operation dialog; any other status, for example
                // 20, only shows a toast.
                if (mPlayStatus == 10 || mPlayStatus == 30) {
                    saveWhetherWritesUpData(playId, mposition);
                } else {
                    Toast.makeText(getActivity(), "当前状态不可编辑", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPowerDetailClick(int mposition, long playId, int status) {
                // The details screen opens only for status 40 and gets the play id as the "playId"
                // extra.
                if (status == 40) {
                    Intent intent = new Intent(getActivity(), Act_Find_Hot_Write_Details.class);
                    intent.putExtra("playId", playId);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "剧本未发布完成，请查看已发布剧本", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //isVisibleToUser这个boolean值表示:该Fragment的UI 用户是否可见
        if (isFirstLoad && isVisibleToUser) {
            pageNum = 1;
            requestTheatreListData(1);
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
    protected void initData(View view) {
        initJoinData();
    }

    /**
     * 弹出剧本操作对话框（删除、编辑、取消）
     */
    private void saveWhetherWritesUpData(long playId, int postion) {
        Dialog_MyPlay_List dialog_myPlay_list = new Dialog_MyPlay_List(getContext(), true);
        dialog_myPlay_list.setAllSoClick(new Dialog_MyPlay_List.AllSo() {
            @Override
            public void onClick() {
                // Delete is only sent for a positive id; the position is passed on, but the list
                // is rebuilt by reloading rather than by removing that row.
                if (playId > 0) {
                    modifyDelete(playId, postion);
                }
            }
        });

        dialog_myPlay_list.setFailureClick(new Dialog_MyPlay_List.FailureClick() {
            @Override
            public void onClick() {
                // The edit option requests the play's details; the editor opens from
                // viewDataSuccess once they arrive.
                initDataDetails(playId);
            }
        });

        dialog_myPlay_list.setCancelClick(new Dialog_MyPlay_List.CancelClick() {
            @Override
            public void onClick() {
                dialog_myPlay_list.dismiss();
            }
        });
        dialog_myPlay_list.show();
    }

    /**
     * Registers the refresh and load-more handlers, then requests the current pageNum, which is 1
     * unless a refresh or load-more has already changed it.
     */
    private void initJoinData() {
//        下拉刷新
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);//设置主题颜色
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so that the response replaces the list instead of
                // adding to it.
                pageNum = 1;
                requestTheatreListData(pageNum);
            }
        });
//        上拉加载
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; viewDataFailure lowers it again if this load fails.
                pageNum++;
                requestTheatreListData(pageNum);
            }
        });
        requestTheatreListData(pageNum);
    }

    /**
     * The result arrives later, as an Entity_Find_Writing in viewDataSuccess or as a message in
     * viewDataFailure.
     */
    private void requestTheatreListData(int pageNums) {
        Map<String, Object> maps = new HashMap<>();
        if (loggedInEntityUser != null) {
            maps.put("userId", loggedInEntityUser.getUserId());
        }
        maps.put("pageNum", pageNums);
        maps.put("pageSize", 10);
        maps.put("playStatus", 30);
        iPresenter.postPresenterData(getActivity(), "/open/v1.1.0/play/findPlayList", new JSONObject(maps), Entity_Find_Writing.class);
    }

    /**
     * 重绘界面
     */
    private void redrawFragment() {
        // An empty list shows the empty image and hides the list; the adapter is not given the
        // empty list, so it keeps its earlier rows while hidden.
        if (getMyPlayPower == null) {
            getMyPlayPower = new ArrayList<>();
        }
        if (getMyPlayPower != null && getMyPlayPower.size() > 0) {
            img_frag_allView.setVisibility(View.GONE);
            home_room_recycleView.setVisibility(View.VISIBLE);
            mAdapter_Play_AuditFailure.setData(getMyPlayPower);
        } else {
            img_frag_allView.setVisibility(View.VISIBLE);
            home_room_recycleView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Find_Writing) {
            Entity_Find_Writing getMyPlay = (Entity_Find_Writing) data;
            // The first response only creates the list; later responses for page 1 or lower clear
            // it first, and higher pages append, so page 2 with 10 rows after page 1 with 10 rows
            // gives 20.
            if (getMyPlayPower == null) {
                getMyPlayPower = new ArrayList<>();
            } else if (pageNum <= 1) {
                if (getMyPlayPower.size() > 0) {
                    getMyPlayPower.clear();
                }
            }

            // Both branches end the refresh and load-more animations; an empty page adds nothing
            // but still redraws, which shows the empty image if the list was just cleared.
            if (getMyPlay.getData() != null && getMyPlay.getData().size() > 0) {
                getMyPlayPower.addAll(getMyPlay.getData());
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            } else {
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
            redrawFragment();
        } else if (data instanceof Entity_Find_Writing_Details) {
            writing_details = (Entity_Find_Writing_Details) data;

            if (writing_details != null) {
                // Uses the id from the most recent item click, because the details response does
                // not pass the id here.
                openEditor(this, writing_details, playIds);
            }

        }
    }

    /** Opens the create screen in edit mode, filled from a play's details (also from Fragment_MyPlay_All). */
    static void openEditor(Base_Fragment fragment, Entity_Find_Writing_Details writing_details, long playIds) {
        // Copies the play's name, IP, environment and content into a single RoleBean inside a
        // one-element list, the form the editor reads from "StatusData".
        List<RoleBean> roleList = new ArrayList<>();
        RoleBean roleBean = new RoleBean();
        roleBean.setCreateName(writing_details.getData().getPlayName());

        roleBean.setCreateIpId(writing_details.getData().getIpId());
        roleBean.setCreateIpName(writing_details.getData().getIpName());

        roleBean.setCreateEnvId(writing_details.getData().getEnvModelId());
        roleBean.setCreateEnvName(writing_details.getData().getEnvContent());

        roleBean.setCreateContent(writing_details.getData().getContent());
        roleList.add(roleBean);

        List<Object_Label> setThisListLabel = new ArrayList<>();
        // Only each label's content is copied; a null or empty label list yields an empty list.
        if (writing_details.getData().getPlayLabelList() != null && writing_details.getData().getPlayLabelList().size() > 0) {
            for (int i = 0; i < writing_details.getData().getPlayLabelList().size(); i++) {
                Object_Label labelBean = new Object_Label();
                labelBean.setContent(writing_details.getData().getPlayLabelList().get(i).getContent());
                setThisListLabel.add(labelBean);
            }
        }
        Intent intent = new Intent(fragment.getActivity(), Act_Label_Create_Script.class);
        // The editor gets flag 44, the role list, the labels and the play id as extras; the lists
        // are cast to Serializable, which ArrayList implements.
        intent.putExtra("StatusFlag", 44);
        intent.putExtra("StatusData", (Serializable) roleList);
        intent.putExtra("StatusLable", (Serializable) setThisListLabel);
        intent.putExtra("playId", playIds);
        fragment.startActivity(intent);
    }

    @Override
    public void viewDataFailure(String data) {
        // A failed load-more undoes its page increment, so from page 2 a failed request for 3
        // leaves pageNum at 2 and the next load-more asks for 3 again.
        if (swipeRefreshLayout.getState() == RefreshState.Loading && pageNum > 1) {
            pageNum--;
        }
        // Both animations are ended because a failure can come from either a refresh or a
        // load-more.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter in onDestroy stops further results from reaching this fragment's
        // callbacks.
        iPresenter.onDetach();
    }

    private Entity_Find_Writing_Details writing_details;

    /**
     * 删除剧本
     */
    private void modifyDelete(long playId, int postion) {
        // Deletion is sent as a modify request for this play id with isDelete set to 1.
        final Network_Modify_Request modify_request = new Network_Modify_Request();
        modify_request.setPlayId(playId);
        modify_request.setIsDelete(1);

        // On success a toast is shown and the list reloads; failure and timeout do nothing, so the
        // row stays until the next refresh.
        RequestManager.getInstance().requestComDataByPost(getContext(), modify_request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responses, Object data, String jsonBody) {
                ToastUtil.toastShortMessage("删除成功");
                // Reloads from page 1, which replaces the whole list.
                pageNum = 1;
                requestTheatreListData(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel responses, Object data, String jsonBody) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    private void initDataDetails(long playId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("playId", playId);
        // The details are fetched with the presenter's get call, while the list uses its post
        // call; both results go to viewDataSuccess.
        iPresenter.getPresenterData(getActivity(), "/open/v1.1.0/play/findPlayByPlayId", new JSONObject(maps), Entity_Find_Writing_Details.class);
    }

}
