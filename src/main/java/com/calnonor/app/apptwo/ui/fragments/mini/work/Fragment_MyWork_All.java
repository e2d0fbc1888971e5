/*
 * Shows the logged-in user's video works in a paged, pull-to-refresh list and lets each item be
 * opened, deleted, edited or downloaded. Item taps from the adapter set the shared fields videoID,
 * ststusTYPE, object and entity, then build a bottom pop-up menu whose buttons read those fields,
 * so the fields must be set before initDatas runs. Status codes 10, 20, 30 and 40 pick the action:
 * on a detail tap 30 or 40 opens the detail screen, 10 offers the menu and 20 only shows an
 * under-review toast, and in the menu 40 turns the edit button into a download. List results
 * arrive through the IView callbacks, which replace or append to the shared list according to
 * pageNum and then redraw. Download results are relayed through a Handler that shows the outcome
 * and closes the loading dialog.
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
import android.widget.LinearLayout;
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
import com.calnonor.app.apptwo.ui.adapters.mywork.Adapter_Mini_Work_All;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoInfoById_Delete_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_AliVideoClip_VideoList;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.activity.Act_Video_Release;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.VideoDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IView so the presenter created in iPresenter can deliver list results to
 * viewDataSuccess and viewDataFailure.
 */
public class Fragment_MyWork_All extends Base_Fragment implements IView {

    private RecyclerView home_room_recycleView;
    private SmartRefreshLayout swipeRefreshLayout;
    private PopupWindow mPop;
    private Adapter_Mini_Work_All mAdapter_Play_More;
    private AppCompatTextView tv_bianji;
    private Entity_Video entity;
    /**
     * Holds this fragment as its view; onDestroy detaches it.
     */
    private final IPresenterImpl iPresenter = new IPresenterImpl(this);
    /**
     * Read once when the fragment is constructed; when it is null, list parameters use user id 0.
     */
    private final Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
    /**
     * True only between initView and onDestroyView, so setUserVisibleHint does not touch
     * swipeRefreshLayout before the views are bound or after they are released.
     */
    private boolean isInit;
    private AppCompatImageView img_frag_allView;
    /**
     * Works accumulated across pages; created lazily and cleared only when a result arrives while
     * pageNum is 1 or lower.
     */
    private List<Entity_Video> getMyPlayPower = null;
    /**
     * Current page, starting at 1; load-more increments it and viewDataFailure rolls it back.
     */
    private int pageNum = 1;
    /**
     * videoID, ststusTYPE and object describe the last tapped item; the pop-up buttons and
     * saveWhetherWritesUpData read them after a click listener has written them.
     */
    private long videoID;
    private int ststusTYPE;
    private Object object;
    /**
     * Created in initView, so the download button relies on initView having run first.
     */
    private VideoDownloadManager videoDownloadManager = null;
    private Dialog_UnityInitLoading unityInitLoading = null;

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
        videoDownloadManager=new VideoDownloadManager(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        home_room_recycleView.setLayoutManager(linearLayoutManager);
        // Keeps up to 50 off-screen item views cached so scrolling back does not rebind them; the
        // pool below allows 10 spare views of view type 0.
        home_room_recycleView.setItemViewCacheSize(50);
        if (home_room_recycleView.getRecycledViewPool() != null) {
            home_room_recycleView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }
        mAdapter_Play_More = new Adapter_Mini_Work_All(getActivity());
        home_room_recycleView.setAdapter(mAdapter_Play_More);
        mAdapter_Play_More.setMiniPowerPlayListener(new Adapter_Mini_Work_All.MiniPowerPlayListener() {
            @Override
            public void onPowerPlayClick(long videoId, int ststusType, Object obj) {
                videoID = videoId;
                ststusTYPE = ststusType;
                object = obj;
                initDatas(object);
                mPop.showAtLocation((View) allView.findViewById(R.id.rootMyplay), Gravity.BOTTOM,
                        0, 0);
                lightoff();
            }

            @Override
            public void onGoToDetailClick(Object obj) {
                entity = (Entity_Video) obj;
                videoID = entity.getVideoId();
                ststusTYPE = entity.getVideoStatus();
                object = obj;
                initDatas(object);
                // Because of the grouping, status 40 opens the detail screen without the id check,
                // while status 30 also needs a positive id. Example: id 0 with status 40 opens
                // details, but id 0 with status 30 matches no branch and nothing happens.
                if ((entity != null && entity.getVideoId() > 0 && entity.getVideoStatus() == 30) || entity.getVideoStatus() == 40) {
                    Intent intent = new Intent(getActivity(), Act_Video_DetailAndSocial.class);
                    intent.putExtra("videoId", entity.getVideoId());
                    intent.putExtra("videoPlayerStatus", "1");
                    startActivity(intent);
                } else if (entity.getVideoStatus() == 10) {
                    mPop.showAtLocation((View) allView.findViewById(R.id.rootMyplay), Gravity.BOTTOM,
                            0, 0);
                    lightoff();
                } else if (entity.getVideoStatus() == 20) {
                    ToastUtils.toastShortMsg(getActivity(), "作品正在审核中，请您耐心等待");
                }

            }
        });
    }


    @Override
    protected void initData(View view) {
    }

    @Override
    protected void initListener(View view) {
    }

    /**
     * popUpWindow
     */
    protected void initDatas(Object obj) {
        // A new view and pop-up are inflated on every call and replace mPop, so the buttons always
        // act on the latest tapped item.
        View view = View.inflate(getActivity(), R.layout.dialog_play_all_delete, null);
        mPop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPop.setFocusable(true);
        mPop.setTouchable(true);
        // The background drawable together with the outside-touchable flag lets a tap outside the
        // pop-up close it.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setOutsideTouchable(true);
        // Every dismissal, including outside taps, restores the full window alpha set by lightoff.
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
        tv_bianji = view.findViewById(R.id.tv_bianji);
        entity = (Entity_Video) obj;
        if (entity != null) {
            // Status 40 works get a download label and the same button downloads instead of
            // editing; when obj is null the layout's own label stays.
            if (entity.getVideoStatus() == 40) {
                tv_bianji.setText("下载");
            } else {
                tv_bianji.setText("编辑");
            }
        }

        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                lighton();
            }
        });
        view.findViewById(R.id.dialog_del).setOnClickListener(new View.OnClickListener() {//删除作品
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                lighton();
                // Deletion is not immediate; a confirmation dialog comes first.
                saveWhetherWritesDelete(videoID);
            }
        });
        view.findViewById(R.id.dialog_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                lighton();
                //保存到本地
                if (entity.getVideoStatus() == 40) {
                    if (unityInitLoading == null) {
                        unityInitLoading = new Dialog_UnityInitLoading(getActivity(), "正在保存到本地,请稍后...");
                    }
                    unityInitLoading.show();

                    // A null or empty URL skips the download, shows a message and closes the
                    // loading dialog at once.
                    if (entity.getVideoUrl() != null && !TextUtils.isEmpty(entity.getVideoUrl())) {
                        // The callbacks post messages to the handler instead of touching views
                        // directly, so the toast and dialog dismissal run on the handler's thread.
                        videoDownloadManager.downloadSingleFile(entity.getVideoName(), entity.getVideoUrl(), new VideoDownloadManager.DownloadCallback() {
                            @Override
                            public void onCompleted(File file, String goalFolder) {
                                Message message = new Message();
                                // what 1 marks success and -1 marks failure in handleMessage.
                                message.what = 1;
                                handler.sendMessage(message);
                                LogManager.i("已保存");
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
                        ToastUtils.toastShortMsg(getActivity(), "文件不存在");
                        if (unityInitLoading != null && unityInitLoading.isShowing()) {
                            unityInitLoading.dismiss();
                        }
                    }
                } else {
                    //编辑作品
                    saveWhetherWritesUpData(object);
                }

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint may arrive before initView has bound the views; isInit blocks that
        // case.
        if (isVisibleToUser && isInit) {
            pageNum = 1;
            initJoinData();
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads on every resume, so returning from the detail, clip or release screens
        // fetches page 1 again.
        initJoinData();
    }

    //删除确认对话框
    private void saveWhetherWritesDelete(long vID) {
        // The id to delete is passed in at menu time rather than read from videoID when the button
        // is pressed.
        CPDialog dialog = new CPDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("此操作无法还原，确定删除吗?");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //执行删除操作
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

    //编辑对话框
    private void saveWhetherWritesUpData(Object obj) {
        // Only statuses 10 and 30 can be edited; 20 and 40 show a toast, and any other value does
        // nothing.
        if (ststusTYPE == 10 || ststusTYPE == 30) {
            CPDialog dialog = new CPDialog(getActivity());
            dialog.setTitle("提示");
            dialog.setMessage("是否继续编辑");
            // The positive button carries the "No" label and only closes the dialog; the negative
            // button carries "Yes" and starts editing.
            dialog.setPositiveButton("否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton("是", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Entity_Video entity_video = (Entity_Video) obj;
                    if (entity_video != null) {
                        // videoType 1 edits through the theatre detail and 3 through the question
                        // post; other types do nothing, and this handler does not dismiss the
                        // dialog.
                        if (entity_video.getVideoType() == 1) {//剧场的作品
                            requestTheatreDetailById(entity_video);
                        } else if (entity_video.getVideoType() == 3) {//问答的作品
                            getPostsDetailById(entity_video);
                        }
                    }
                }
            }).show();
        } else if (ststusTYPE == 20) {
            ToastUtils.toastShortMsg(getActivity(), "作品正在审核中，请您耐心等待");
        } else if (ststusTYPE == 40) {
            ToastUtils.toastShortMsg(getActivity(), "当前作品已经发布，不能再次编辑");
        }
    }

    private void initJoinData() {
        // Resets to the first page and installs the listeners again on each call, replacing the
        // earlier ones.
        pageNum = 1;
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestTheatreListData(pageNum);
            }
        });
        // 加载更多
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the result arrives; viewDataFailure steps it back.
                // Example: a load-more from page 2 asks for page 3, a failure returns pageNum to
                // 2, and the next load-more asks for 3 again.
                pageNum++;
                requestTheatreListData(pageNum);
            }
        });
        requestTheatreListData(pageNum);
    }

    private void requestTheatreListData(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", loggedInEntityUser != null ? loggedInEntityUser.getUserId() : 0L);
        // 页数
        params.put("pageNum", pageNum);
        // 每页10条数据
        params.put("pageSize", 10);
        // The status list covers every status the item handlers act on: 10, 20, 30 and 40.
        List<Integer> statusList = new ArrayList<>();
        statusList.add(10);
        statusList.add(20);
        statusList.add(30);
        statusList.add(40);
        params.put("videoStatusList", statusList);
    }

    /**
     * 重新加载数据
     */
    private void redrawFragment() {
        // The list is created when null; the list view is shown when it has items, otherwise the
        // empty image is shown.
        if (getMyPlayPower == null) {
            getMyPlayPower = new ArrayList<>();
        }
        // The adapter receives the list only when it has items, so an empty result hides the list
        // without clearing the adapter.
        if (!getMyPlayPower.isEmpty()) {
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
        if (data instanceof Response_JsonModel) {
            Response_JsonModel model = (Response_JsonModel) data;
            LogManager.i("我发布的作品1" + model.getMessage());
            if (model != null && model.getData() != null) {
                // The data is serialised back to JSON and parsed as Entity_Video, turning whatever
                // generic structure the response holds into typed items.
                List<Entity_Video> temp = JSON.parseArray(JSON.toJSONString(model.getData()), Entity_Video.class);
                if (temp != null) {
                    if (getMyPlayPower == null) {
                        getMyPlayPower = new ArrayList<>();
                    }
                    // Page 1 or lower replaces the list and higher pages append. Example: 10 items
                    // from page 1 followed by 4 from page 2 gives 14 items.
                    if (pageNum <= 1) {
                        getMyPlayPower.clear();
                    }

                    getMyPlayPower.addAll(temp);
                    // Both states are finished because either a refresh or a load-more may be in
                    // progress.
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }
            } else {
                // When the response has no data, both refresh and load-more states are closed here.
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            redrawFragment();
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // A failure on page 1 keeps pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter stops further callbacks from reaching this fragment's views.
        iPresenter.onDetach();
    }

    //开启屏幕的透明度
    private void lightoff() {
        //设置activity的透明度，0.0f~1.0f
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Half alpha dims the whole activity window behind the pop-up; lighton sets it back to 1.
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
    }

    //关闭并复原
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }


    //1.根据作品的theatreId获取剧场详情后进行编辑
    private void requestTheatreDetailById(Entity_Video theatreId) {
        Network_GetTheatreDetail_Request network_theatreByIdRequest = new Network_GetTheatreDetail_Request();
        // The work's theatre id, not its video id, selects the theatre to fetch.
        network_theatreByIdRequest.setTheatreId(theatreId.getTheatreId());
        RequestManager.getInstance().requestComDataByGet(getContext(), network_theatreByIdRequest, Network_GetTheatreDetail_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Network_GetTheatreDetail_Response response = ((Network_GetTheatreDetail_Response) responseSupport);
                        if (response != null) {
                            Entity_Theatre entity_theatre = response.getTheatre();

                            // The response carries the theatre's parts separately; they are copied
                            // onto one theatre entity, with the work's video id, so the clip
                            // screen receives a single object tied to this work.
                            entity_theatre.setPlay(response.getPlay());
                            entity_theatre.setPlayLabelList(response.getPlayLabelList());
                            entity_theatre.setRoles(response.getRoles());
                            entity_theatre.setImagesList(response.getImagesList());
                            entity_theatre.setVideoId(theatreId.getVideoId());
                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            // Function type 100 marks a theatre work (200 marks a question work
                            // below), and 2001 is the request code for the result.
                            baseIntentCarryData.setVideoClipFunctionType(100);
                            baseIntentCarryData.setPosition(100);
                            baseIntentCarryData.setTempEntityTheatre(entity_theatre);
                            IntentData.startNewActivityForResult(getContext(), Act_AliVideoClip_VideoList.class, baseIntentCarryData, 2001);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    //2.根据作品的relationId获取对应的问答帖子后进行再次编辑
    private void getPostsDetailById(Entity_Video questionId) {
        Network_QuestionId_Request questionIdRequest = new Network_QuestionId_Request();
        // The work's relationId is sent as the question id.
        questionIdRequest.setQuestionId(questionId.getRelationId());
        RequestManager.getInstance().requestComDataByPost(getContext(), questionIdRequest, Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The parsed post is only checked for null; the release screen receives
                        // the work's video id, not the post.
                        Entity_Vlog qu = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                        if (qu != null) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setVideoID(questionId.getVideoId());
                            carryData.setVideoClipFunctionType(200);//200表示问答作品，100表示剧场作品
                            carryData.setCompleteVideoEditing(false);//发布作品的
                            IntentData.startNewActivity(getContext(), Act_Video_Release.class, carryData);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true);
    }

    //3.根据后台数据当中发布的作品videoId删除动作
    private void VideoInfoByIdDelete( long vID) {
        Network_VideoInfoById_Delete_Request videoInfoByIdDelete = new Network_VideoInfoById_Delete_Request();
        // The server deletes the work by its video id.
        videoInfoByIdDelete.setVideoId(vID);
        RequestManager.getInstance().requestComDataByGet(getContext(), videoInfoByIdDelete, Entity_Work_Delete.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // This reloads from page 1, so viewDataSuccess clears and replaces the
                        // list.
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


    /**
     * Created at fragment construction with the no-argument constructor, so it is bound to the
     * Looper of the constructing thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only -1 means failure; any other code, such as 1 from onCompleted, shows the saved
            // message.
            if (msg.what == -1) {
                ToastUtil.toastShortMessage("下载失败，请重试");
            } else {
                ToastUtil.toastShortMessage("已保存");
            }
            // The loading dialog is closed whatever the outcome.
            if (unityInitLoading != null && unityInitLoading.isShowing()) {
                unityInitLoading.dismiss();
            }
        }
    };
}
