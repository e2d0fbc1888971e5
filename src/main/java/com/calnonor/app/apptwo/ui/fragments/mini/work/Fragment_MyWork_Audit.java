/*
 * Shows the signed-in user's works that are still under review as a paged list, with an
 * empty-state image when nothing is there. Pull-to-refresh and load-more share the pageNum
 * counter, which viewDataSuccess and viewDataFailure then use to replace, append or step back.
 * Tapping an item's action stores that item's id and object and opens a bottom popup over a dimmed
 * window. Its delete button asks for confirmation, sends a delete request, and on success starts
 * again from page one; its other buttons only close the popup or show a toast.
 */
package com.calnonor.app.apptwo.ui.fragments.mini.work;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Work_Delete;
import com.calnonor.app.apptwo.ui.adapters.mywork.Adapter_Mini_Work_Audit;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_VideoInfoById_Delete_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives results through the IView callbacks of the presenter created below, which is handed
 * this fragment.
 */
public class Fragment_MyWork_Audit extends Base_Fragment implements IView {
    private RecyclerView home_room_recycleView;
    private boolean isInit = false; // 视图是否已创建
    private Adapter_Mini_Work_Audit mAdapter_Play_More;
    private AppCompatImageView img_frag_allView;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * The presenter keeps a reference to this fragment as its view, which is why onDestroy
     * detaches it.
     */
    private final IPresenterImpl iPresenter = new IPresenterImpl(this);
    /**
     * The user is read once, when the fragment is constructed, and supplies the userId for every
     * list request.
     */
    private final Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
    /**
     * Holds every page loaded so far; it is created lazily, cleared on page one and appended to on
     * later pages.
     */
    private List<Entity_Video> getMyPlayPower = null;
    private PopupWindow mPop;
    /**
     * videoID and object hold the item chosen in the adapter until a popup button reads them.
     */
    private long videoID;
    private Object object;
    /**
     * One-based page counter, changed by refresh, load-more, failure and delete success alike.
     */
    private int pageNum = 1;

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_work_all, container, false);
    }

    @Override
    protected void initView(View allView) {
        isInit = true;
        img_frag_allView = allView.findViewById(R.id.img_fragWorks_empty);
        home_room_recycleView = allView.findViewById(R.id.home_room_recycleView);
        swipeRefreshLayout = allView.findViewById(R.id.refreshLayout);
        LinearLayoutManager roomLayoutManager = new LinearLayoutManager(getActivity());
        roomLayoutManager.setOrientation(RecyclerView.VERTICAL);
        home_room_recycleView.setLayoutManager(roomLayoutManager);

        // Keeps up to 50 off-screen item views bound, and the next step caps the shared pool for
        // view type 0 at 10.
        home_room_recycleView.setItemViewCacheSize(50);

        if (home_room_recycleView.getRecycledViewPool() != null) {
            home_room_recycleView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }
        mAdapter_Play_More = new Adapter_Mini_Work_Audit(getActivity());
        home_room_recycleView.setAdapter(mAdapter_Play_More);
        mAdapter_Play_More.setMiniPowerPlayListener(new Adapter_Mini_Work_Audit.MiniPowerPlayListener() {
            @Override
            public void onPowerPlayClick(long videoID, int ststusType, Object object) {
                Fragment_MyWork_Audit.this.videoID = videoID;
                Fragment_MyWork_Audit.this.object = object;
                // The popup is built in initData, so this relies on initData having run before any
                // item is tapped; it is anchored to the bottom of the root view found in the
                // inflated layout.
                mPop.showAtLocation((View) allView.findViewById(R.id.rootMyplay), Gravity.BOTTOM, 0, 0);
                lightoff(); // 使屏幕变成半透明
            }

            @Override
            public void onGoToDetailClick(Object object) {
                // Items under review cannot be opened, so a detail tap only shows a toast.
                ToastUtils.toastShortMsg(getActivity(), "审核中...加官方群催审，效果拔群");
            }
        });
    }

    @Override
    protected void initData(View view) {
        /*popWindow*/
        final View v = View.inflate(getActivity(), R.layout.dialog_play_all_delete, null);
        // Full width, height wrapping the dialog layout inflated above.
        mPop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setFocusable(true);
        mPop.setTouchable(true);
        // A background drawable is set so that outside touches can close the popup, which
        // setOutsideTouchable relies on.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setOutsideTouchable(true);
        // Every way of closing the popup, including outside touches, ends here, so the window is
        // always brought back to full opacity; lighton running a second time from the button
        // handlers just sets the same value again.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();//恢复窗口背景透明度
            }
        });
        if (mPop.isShowing()) {
            mPop.dismiss();
            lighton();
        }
        v.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                lighton();
            }
        });
        // Closes the popup first, then asks for confirmation before anything is deleted, using the
        // id stored when the item was tapped.
        v.findViewById(R.id.dialog_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                lighton();
                saveWhetherWritesDelete(videoID);
            }
        });
        // Uses the object stored at tap time, but the handler only shows a toast.
        v.findViewById(R.id.dialog_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                lighton();
                saveWhetherWritesUpData(object);
            }
        });
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void lazyLoad() {

    }

    // 页面可见且视图已创建时，从第一页加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before the view exists; isInit keeps it from touching views that
        // are not yet bound, and each time the page becomes visible it restarts at page one.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isInit) {
                pageNum = 1;
                initJoinData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that later visibility changes do not act on views that have been released.
        isInit = false;

    }

    /**
     * Runs the delete only when the positive button is pressed; the negative button just closes
     * the dialog.
     */
    private void saveWhetherWritesDelete(long vID) {
        CPDialog dialog = new CPDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("此操作无法还原，确定删除吗?");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                VideoInfoByIdDelete(vID);
            }
        });
        dialog.setNegativeButton("再想想", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The argument is ignored; works under review cannot be edited, so only a toast is shown.
     */
    private void saveWhetherWritesUpData(Object obj) {
        ToastUtils.toastShortMsg(getActivity(), "作品正在审核中，请您耐心等待");
    }

    /**
     * Called on each visible transition, so the listeners are set again each time, replacing the
     * earlier ones, before the current page is requested.
     */
    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, R.color.white);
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
                // Load-more moves to the next page, for example from 1 to 2; a failure moves it
                // back down.
                pageNum++;
                requestTheatreListData(pageNum);
            }
        });
        requestTheatreListData(pageNum);
    }

    /**
     * Builds the request parameters for the given page with a fixed page size of 10 and the status
     * filter shown.
     */
    private void requestTheatreListData(int pageNums) { //组装视频列表请求参数

        Map<String, Object> map = new HashMap<>();
        map.put("userId", loggedInEntityUser.getUserId());
        map.put("pageNum", pageNums);
        map.put("pageSize", 10);
        map.put("videoStatus", 20);
    }

    private void redrawFragment() {
        // Makes sure the list exists, so a redraw before any data arrives shows the empty image
        // instead of failing.
        if (getMyPlayPower == null) getMyPlayPower = new ArrayList<>();
        if (getMyPlayPower != null && getMyPlayPower.size() > 0) {
            img_frag_allView.setVisibility(View.GONE);
            home_room_recycleView.setVisibility(View.VISIBLE);
            mAdapter_Play_More.setData(getMyPlayPower);
        } else {
            img_frag_allView.setVisibility(View.VISIBLE);
            home_room_recycleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void viewDataSuccess(Object data) {
        // Ignores any result that is not a Response_JsonModel.
        if (data instanceof Response_JsonModel) {
            Response_JsonModel model = (Response_JsonModel) data;
            LogManager.i("我发布的作品2" + model.getMessage());
            if (model != null && model.getData() != null) {
                // Serialises the untyped data and parses it again to get a typed list of
                // Entity_Video.
                List<Entity_Video> play_more = JSON.parseArray(JSON.toJSONString(model.getData()), Entity_Video.class);
                if (play_more != null) {
                    if (getMyPlayPower == null) getMyPlayPower = new ArrayList<>();
                    // Page one replaces the list and later pages are appended to it; for example,
                    // a refresh after three pages leaves only the new ten items.
                    if (pageNum <= 1) getMyPlayPower.clear();
                    getMyPlayPower.addAll(play_more);
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }
            } else {
                // A response with no data still stops both spinners, and the redraw below then
                // shows whatever was already in the list.
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
            redrawFragment();
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // Undoes the load-more step so the same page is asked for again; for example, failing on
        // page 3 sets pageNum back to 2 and the next load-more asks for 3 again, while page 1
        // never drops below 1.
        if (pageNum > 1) pageNum--;
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so it keeps no reference to this fragment once it is destroyed.
        iPresenter.onDetach();
    }

    private void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the host window to half opacity while the popup is shown; lighton puts it back to
        // 1.
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    private void VideoInfoByIdDelete(long vID) { //删除作品
        Network_VideoInfoById_Delete_Request netWorkDelete = new Network_VideoInfoById_Delete_Request();
        netWorkDelete.setVideoId(vID);
        // Sends the delete as a GET with the video id and parses the reply as Entity_Work_Delete;
        // failure and timeout leave the list as it is.
        RequestManager.getInstance().requestComDataByGet(getContext(), netWorkDelete, Entity_Work_Delete.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                //删除成功，刷新获取列表数据
                pageNum = 1;
                requestTheatreListData(pageNum);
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
