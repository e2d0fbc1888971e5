/*
 * Shows the signed-in user's published works as a vertical list that can be refreshed or paged,
 * with an image in place of the list when there are none. Result pages arrive through
 * viewDataSuccess, which merges them into getMyPlayPower according to pageNum, and redrawFragment
 * then switches between the list and the empty image. Tapping an item's action opens a bottom
 * popup built by initDatas, dims the window, and offers download or delete. Download results come
 * back through the handler to show a toast. A delete needs a confirm dialog and, on success,
 * resets paging to page 1. Reloads happen only once initView has run, tracked by isInit.
 */
package com.calnonor.app.apptwo.ui.fragments.mini.work;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Work_Delete;
import com.calnonor.app.apptwo.ui.adapters.mywork.Adapter_Mini_Work_Power;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_VideoInfoById_Delete_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.VideoDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_MyWork_Power extends Base_Fragment implements IView {
    private final IPresenterImpl iPresenter = new IPresenterImpl(this);
    /**
     * Set by initView and cleared by onDestroyView, so setUserVisibleHint only touches the refresh
     * layout while the inflated views exist.
     */
    private boolean isInit;
    /**
     * Read once when the fragment is constructed, so a user change after that is not seen by the
     * request parameters.
     */
    private final Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
    private SmartRefreshLayout swipeRefreshLayout;
    private AppCompatImageView img_frag_allView;
    private RecyclerView home_room_recycleView;
    private Adapter_Mini_Work_Power mAdapter_Play_More;
    /**
     * Accumulates every loaded page; stays null until the first result or redraw creates it.
     */
    private List<Entity_Video> getMyPlayPower = null;
    /**
     * One-based page index shared by refresh, load-more, the failure rollback and the merge rule
     * in viewDataSuccess.
     */
    private int pageNum = 1;
    private Entity_Video entity;
    private long videoID;//作品的id
    private int po;
    private Object object;
    private VideoDownloadManager videoDownloadManager = null;
    private PopupWindow mPop;
    private String fileUrl;
    private String fileName;
    private final int completedNum = 0;
    private final Entity_Video videoInfoDetail = null;
    private Dialog_UnityInitLoading unityInitLoading = null;
    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that created the fragment. The download callbacks post here instead of touching the UI
     * directly.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what is -1 only from onError; every other value, here 1 from onCompleted, counts as
            // saved.
            if (msg.what == -1) {
                ToastUtil.toastShortMessage("下载失败，请重试");
            } else {
                ToastUtil.toastShortMessage("已保存");
            }
            // The loading dialog is dismissed on both outcomes, so it never outlives a finished
            // download.
            if (unityInitLoading != null && unityInitLoading.isShowing())
                unityInitLoading.dismiss();
        }
    };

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
        videoDownloadManager = new VideoDownloadManager(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        home_room_recycleView.setLayoutManager(manager);
        // Keeps up to 50 off-screen item views attached before they go to the shared pool, so
        // scrolling back does not rebind them.
        home_room_recycleView.setItemViewCacheSize(50);
        //设置RecyclerView 预缓存
        if (home_room_recycleView.getRecycledViewPool() != null) {
            // Caps the recycled pool for view type 0 at 10 holders.
            home_room_recycleView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }
        mAdapter_Play_More = new Adapter_Mini_Work_Power(getActivity());
        home_room_recycleView.setAdapter(mAdapter_Play_More);
        mAdapter_Play_More.setMiniPowerPlayListener(new Adapter_Mini_Work_Power.MiniPowerPlayListener() {
            @Override
            public void onPowerPlayClick(long videoId, int ststusType, Object obj, int position) {
                // The tapped item and its id and position are stored in fields because the popup's
                // buttons, built later in initDatas, read these fields and not the arguments.
                entity = (Entity_Video) obj;
                videoID = videoId;
                po = position;
                object = obj;
                // A new popup is built on every tap, so its buttons always act on the item just
                // tapped.
                initDatas(obj);
                mPop.showAtLocation((View) allView.findViewById(R.id.rootMyplay), Gravity.BOTTOM, 0, 0);
                // Dims the whole window behind the popup; the popup's dismiss listener restores
                // it.
                lightoff();
            }

            @Override
            public void onGoToDetailClick(Object obj) {
                entity = (Entity_Video) obj;
                // This also replaces mPop with a new, unshown popup, which does not affect the
                // detail screen started below.
                initDatas(obj);
                // Items with no positive id are ignored, so no detail screen opens for them.
                if (entity != null && entity.getVideoId() > 0) {
                    Intent intent = new Intent(getActivity(), Act_Video_DetailAndSocial.class);
                    intent.putExtra("videoId", entity.getVideoId());
                    // The status is passed as the string "1", not an int, so the receiving screen
                    // must read it as a string extra.
                    intent.putExtra("videoPlayerStatus", "1");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The parameter is not used by the buttons; the download button reads the object field and the
     * delete button reads videoID.
     */
    protected void initDatas(Object object) {
        View view = View.inflate(getActivity(), R.layout.dialog_play_all_delete, null);
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setFocusable(true);
        mPop.setTouchable(true);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setOutsideTouchable(true);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                lighton();
            }
        });
        if (mPop.isShowing()) {
            mPop.dismiss();
            lighton();
        }
        AppCompatTextView tv_ = view.findViewById(R.id.tv_bianji);
        // The edit label in this shared layout is reused as the download action.
        tv_.setText("下载");
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                lighton();
            }
        });
        view.findViewById(R.id.dialog_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                lighton();
                // Deletion is not immediate; it first asks for confirmation.
                saveWhetherWritesDelete(videoID);
            }
        });
        view.findViewById(R.id.dialog_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下载
                mPop.dismiss();
                lighton();
                Entity_Video video = (Entity_Video) object;
                LogManager.i("下载  返回url" + video.getVideoUrl());
                if (unityInitLoading == null) {
                    // The loading dialog is created once and reused for later downloads.
                    unityInitLoading = new Dialog_UnityInitLoading(getActivity(), "正在保存到本地,请稍后...");
                }
                unityInitLoading.show();
                if (video.getVideoUrl() != null && !TextUtils.isEmpty(video.getVideoUrl())) {
                    // The file is saved under the video's own name; the result comes back through
                    // the callback on whatever thread the download manager uses, hence the
                    // handler.
                    videoDownloadManager.downloadSingleFile(video.getVideoName(), video.getVideoUrl(), new VideoDownloadManager.DownloadCallback() {
                        @Override
                        public void onCompleted(File file, String goalFolder) {
                            LogManager.i("下载 以保存到本地");
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onError(String goalFolder) {
                            Message message = new Message();
                            message.what = -1;
                            handler.sendMessage(message);
                            LogManager.i("下载 失败，请重试");
                        }
                    });
                } else {
                    // With no URL nothing is downloaded, so the dialog that was just shown is
                    // closed here.
                    ToastUtils.toastShortMsg(getActivity(), "文件不存在");
                    if (unityInitLoading != null && unityInitLoading.isShowing())
                        unityInitLoading.dismiss();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The reload is skipped before initView has run, for example when the hint is set before
        // the view is created.
        if (isVisibleToUser && isInit) {
            // Becoming visible always restarts from the first page, discarding the load-more
            // position.
            pageNum = 1;
            // Each call also installs the refresh and load-more listeners again, replacing the
            // earlier ones.
            initJoinData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
    }

    @Override
    protected void initData(View allView) {

    }

    @Override
    protected void initListener(View allView) {

    }

    @Override
    protected void lazyLoad() {

    }

    private void saveWhetherWritesDelete(long vID) {
        LogManager.i("下载 删除" + vID);
        // Uses a dialog with a positive and a negative action; only the positive action sends the
        // delete request.
        final CPDialog dialog = new CPDialog(this.getActivity());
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

    private void saveWhetherWritesUpData(Object obj) {
        ToastUtils.toastShortMsg(getActivity(), "当前作品已经发布，不能再次编辑");
    }

    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据 ，将PageNum置为1
                pageNum = 1;
                requestTheatreListData(pageNum);

            }
        });
        //加载更多item
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request, so viewDataFailure can roll it back if this page
                // fails.
                pageNum++;
                requestTheatreListData(pageNum);
            }
        });
        //请求作品列表数据
        requestTheatreListData(pageNum);
    }

    //构建作品列表请求参数（此处未发起请求）
    private void requestTheatreListData(int pageNums) {
        // Raw map: userId, the given page, a fixed page size of 10 and status 40.
        Map map = new HashMap();
        map.put("userId", loggedInEntityUser.getUserId());//用户Id
        map.put("pageNum", pageNums);
        map.put("pageSize", 10);
        map.put("videoStatus", 40);
    }

    private void redrawFragment() {
        // A null list becomes an empty one, which falls through to the empty-image branch below.
        if (getMyPlayPower == null) {
            getMyPlayPower = new ArrayList<>();
        }
        if (getMyPlayPower != null && getMyPlayPower.size() > 0) {
            img_frag_allView.setVisibility(View.GONE);
            home_room_recycleView.setVisibility(View.VISIBLE);
            // The adapter always gets the whole accumulated list, not just the newest page.
            mAdapter_Play_More.setData(getMyPlayPower);
        } else {
            img_frag_allView.setVisibility(View.VISIBLE);
            home_room_recycleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void viewDataSuccess(Object data) {
        // Any other result type is ignored entirely, including the finishRefresh and
        // finishLoadMore calls below.
        if (data instanceof Response_JsonModel) {
            Response_JsonModel rjm = (Response_JsonModel) data;
            LogManager.i("我发布的作品4" + rjm.getMessage() + "当前页数" + pageNum);
            if (rjm != null && rjm.getData() != null) {
                // Round-trips the untyped data through JSON text to turn it into Entity_Video
                // objects.
                List ret = JSON.parseArray(JSON.toJSONString(rjm.getData()), Entity_Video.class);
                if (ret != null && ret.size() > 0) {
                    if (getMyPlayPower == null) {
                        getMyPlayPower = new ArrayList<>();
                    }
                    // Page 1 replaces the list and later pages append. For example, two pages of
                    // 10 leave 20 items, while a refresh that returns 10 leaves 10.
                    if (pageNum <= 1) {
                        getMyPlayPower.clear();
                    }
                    getMyPlayPower.addAll(ret);
                } else {
                    // An empty page 1 clears the old items, so the empty image appears. An empty
                    // later page keeps what was shown.
                    if (pageNum <= 1 && getMyPlayPower != null) {
                        getMyPlayPower.clear();
                    }
                }
            }
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
            redrawFragment();
        }
    }

    @Override
    public void viewDataFailure(String data) {
        //请求列表数据失败
        if (pageNum > 1) {
            pageNum--;
        }
        // Both indicators are stopped whichever one was active, so the layout never stays spinning
        // after an error.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        iPresenter.onDetach();
    }

    private void lightoff() {
        //  取得当前Activity的LayoutParams
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // 设置透明度为0.5
        params.alpha = 0.5f;
        // 把修改后的属性设置Activity里
        getActivity().getWindow().setAttributes(params);
    }

    private void lighton() {
        //  取得当前Activity的LayoutParams
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // 设置透明度为1
        params.alpha = 1f;
        // 把修改后的属性设置Activity里
        getActivity().getWindow().setAttributes(params);
    }

    //作品删除
    private void VideoInfoByIdDelete(long vID) {
        Network_VideoInfoById_Delete_Request network_videoInfoById_delete_request = new Network_VideoInfoById_Delete_Request();
        network_videoInfoById_delete_request.setVideoId(vID);
        // The request is sent by GET with only the video id. Failure and timeout are ignored, so
        // the list is left unchanged.
        RequestManager.getInstance().requestComDataByGet(getContext(), network_videoInfoById_delete_request, Entity_Work_Delete.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String reasult) {
                // After a delete pageNum is reset to 1 so the list is reloaded from the first page.
                pageNum = 1;
                requestTheatreListData(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String reasult) {

            }

            @Override
            public void onTimeOut() {

            }

        }, true, true);
    }


}
