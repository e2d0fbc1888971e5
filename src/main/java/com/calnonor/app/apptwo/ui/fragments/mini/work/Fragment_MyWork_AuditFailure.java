/*
 * Shows the logged-in user's works that failed review as a paged list, with a bottom popup
 * offering delete or continue-editing for a tapped item. Becoming visible, pull-to-refresh and
 * load-more each set pageNum and call requestTheatreListData. Results arrive through the IView
 * callbacks, which clear the list on page 1 and append on later pages, then show either the list
 * or the empty image. The adapter listener stores the tapped item in videoID and object, opens the
 * popup built in initData and dims the window. Each action is confirmed in a dialog before
 * deleting or fetching a detail for the editor.
 */
package com.calnonor.app.apptwo.ui.fragments.mini.work;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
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
import com.calnonor.app.apptwo.ui.adapters.mywork.Adapter_Mini_Work_AuditFailure;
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
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 审核失败
 */
public class Fragment_MyWork_AuditFailure extends Base_Fragment implements IView {

    private AppCompatImageView img_frag_allView;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView home_room_recycleView;

    /**
     * Presenter created with this fragment as its IView; it is detached in onDestroy.
     */
    private final IPresenterImpl iPresenter = new IPresenterImpl(Fragment_MyWork_AuditFailure.this);
    /**
     * Captured once when the fragment object is constructed; its user id goes into the parameters
     * of every list page request.
     */
    private final Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
    private Adapter_Mini_Work_AuditFailure mAdapter_Play_More;
    /**
     * List accumulated across pages; it stays null until the first success or redraw, and after
     * that it is reused and cleared whenever page 1 arrives.
     */
    private List<Entity_Video> getMyPlayPower = null;

    /**
     * Single popup, built in initData and reused for every item tap.
     */
    private PopupWindow mPop;
    /**
     * Id of the last tapped item, read by the popup's delete button.
     */
    private long videoID;
    /**
     * Last tapped item, read by the popup's edit button and later cast to Entity_Video.
     */
    private Object object;
    /**
     * True from initView until onDestroyView, so setUserVisibleHint starts loading only while the
     * views exist.
     */
    private boolean isInit;
    /**
     * One-based page of the latest list request: load-more raises it, while refresh, becoming
     * visible and delete reset it to 1, and a failure steps it back.
     */
    private int pageNum = 1;

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_work_all, container, false);
    }

    @Override
    protected void initView(final View allView) {

        isInit = true;

        img_frag_allView = allView.findViewById(R.id.img_fragWorks_empty);
        home_room_recycleView = allView.findViewById(R.id.home_room_recycleView);
        swipeRefreshLayout = allView.findViewById(R.id.refreshLayout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        home_room_recycleView.setLayoutManager(linearLayoutManager);
        // Keeps up to 50 off-screen item views before they fall to the recycled pool, and that
        // pool holds at most 10 views of type 0.
        home_room_recycleView.setItemViewCacheSize(50);

        if (home_room_recycleView.getRecycledViewPool() != null) {
            home_room_recycleView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }

        //适配器
        mAdapter_Play_More = new Adapter_Mini_Work_AuditFailure(getActivity());
        home_room_recycleView.setAdapter(mAdapter_Play_More);
        // The action button on an item opens the popup; tapping the item itself only shows a
        // notice that the video failed review.
        mAdapter_Play_More.setMiniPowerPlayListener(new Adapter_Mini_Work_AuditFailure.MiniPowerPlayListener() {
            @Override
            public void onPowerPlayClick(long videoID, int ststusType, Object classObject) {
                // Stored on the fragment, because the parameter shadows the field, so that popup
                // buttons pressed later act on this item.
                Fragment_MyWork_AuditFailure.this.videoID = videoID;
                object = classObject;
                // Relies on initData having created mPop before any item can be tapped; the popup
                // is anchored to the bottom of rootMyplay, then the window is dimmed.
                mPop.showAtLocation((View) allView.findViewById(R.id.rootMyplay), Gravity.BOTTOM, 0, 0);
                lightoff();
            }


            @Override
            public void onGoToDetailClick(Object classObject) {
                ToastUtils.toastShortMsg(getActivity(), "抱歉，您的视频未通过审核，请联系管理员");
            }
        });
    }


    /**
     * 初始化弹出窗的布局以及窗口透明度
     */
    @Override
    protected void initData(View view) {
        // Full width and wrap-content height; the background drawable together with
        // outside-touchable lets a tap outside close the popup.
        View inflate_gift = View.inflate(getActivity(), R.layout.dialog_play_all_delete, null);
        //定义全局的pop
        mPop = new PopupWindow(inflate_gift, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setFocusable(true);  //设置点击操作菜单
        mPop.setTouchable(true);  //操作按钮
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setOutsideTouchable(true);//让用户点击到外面的时候也收回
        // Every dismissal, including an outside tap, restores full window opacity.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });

        //关闭pop
        if (mPop.isShowing()) {
            mPop.dismiss();
            lighton();
        }

        //取消
        inflate_gift.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup, with no request sent.
                mPop.dismiss();
                lighton();
            }
        });

        //删除
        inflate_gift.findViewById(R.id.dialog_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                lighton();
                // Acts on the videoID stored by the last item tap and asks for confirmation before
                // anything is deleted.
                saveWhetherWritesDelete(videoID);
            }
        });
        inflate_gift.findViewById(R.id.dialog_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPop.dismiss();
                lighton();
                // Passes the stored item to the continue-editing confirmation.
                saveWhetherWritesUpData(object);
            }
        });
    }

    /**
     * 懒加载模式
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible after its views exist, it restarts from page 1 and
        // reattaches the refresh and load-more listeners.
        if (isVisibleToUser && isInit){
            pageNum = 1;
            initJoinData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that visibility hints arriving after the view is gone do not reach released
        // views.
        this.isInit = false;
    }

    /**
     * 删除弹出框方法
     */
    private void saveWhetherWritesDelete(final long videoID) {
        // The positive button closes the dialog and sends the delete request; the negative button
        // only closes it.
        final CPDialog dialog = new CPDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("此操作无法还原，确定删除吗?");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                VideoInfoByIdDelete(videoID);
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
     * 编辑弹窗的方法
     */
    private void saveWhetherWritesUpData(final Object obj) {
        final CPDialog dialog = new CPDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("是否继续编辑");
        // Here the positive button is the "no" answer and only closes the dialog, while the
        // negative "yes" button starts editing.
        dialog.setPositiveButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast assumes the stored object is an Entity_Video, and null is skipped.
                // Video type 1 fetches a theatre detail by theatreId, type 3 fetches a question
                // detail by relationId, and any other type does nothing.
                Entity_Video entity_Video = (Entity_Video) obj;
                if (entity_Video != null) {
                    if (entity_Video.getVideoType() == 1) {
                        requestTheatreDetailById(entity_Video.getTheatreId());
                    } else if (entity_Video.getVideoType() == 3) {
                        getPostsDetailById(entity_Video.getRelationId());
                    }
                }
            }
        }).show();
    }

    /**
     * 初始化加入
     */
    private void initJoinData() {

        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, R.color.white);

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 so that viewDataSuccess clears the list before
                // adding items.
                pageNum = 1;
                requestTheatreListData(pageNum);
            }
        });

        //加载更多
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; viewDataFailure lowers it again if the
                // request fails.
                pageNum++;
                requestTheatreListData(pageNum);
            }
        });

        // The first load uses pageNum, which setUserVisibleHint has just set to 1.
        requestTheatreListData(pageNum);
    }

    /**
     * 当前登录用户，系列
     */
    private void requestTheatreListData(int pageNums) {
        // Parameters for one page of this user's works: the given page number, 10 items per page
        // and videoStatus 30.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId",loggedInEntityUser.getUserId());
        paramsMap.put("pageNum", pageNums);
        paramsMap.put("pageSize", 10);
        paramsMap.put("videoStatus", 30);
    }

    /**
     * 空布局
     */
    private void redrawFragment() {
        // A null list is replaced by an empty one before the check. With no items the empty image
        // shows; otherwise the list is shown and handed to the adapter.
        if (getMyPlayPower == null) {
            getMyPlayPower = new ArrayList<>();
        }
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
        // Results of any other type are ignored.
        if (data instanceof Response_JsonModel) {
            Response_JsonModel listModels = (Response_JsonModel) data;
            LogManager.i("我发布的作品3"+listModels.getMessage());
            if (listModels != null && listModels.getData() != null ) {
                // The untyped payload is written out as a JSON string and parsed back with
                // fastjson to get typed Entity_Video objects.
                List<Entity_Video> entityPlayMore = JSON.parseArray(JSON.toJSONString(listModels.getData()), Entity_Video.class);
                if (entityPlayMore != null) {
                    if (getMyPlayPower == null) {
                        getMyPlayPower = new ArrayList<>();
                    }
                    // Page 1 replaces the list, and later pages append: after a load-more to page
                    // 3, for example, the new 10 items join the 20 already held.
                    if (pageNum <= 1) {
                        getMyPlayPower.clear();
                    }
                    getMyPlayPower.addAll(entityPlayMore);
                }
            }
            // Both indicators are stopped whichever gesture started the request, and the screen is
            // redrawn even when the payload was null.
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
            redrawFragment();
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // A failed request keeps the current list, steps back a page raised by load-more, and
        // stops the refresh and load-more indicators.
        if (pageNum > 1) {
            pageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter that was created with this fragment as its view.
        iPresenter.onDetach();
    }


    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void lazyLoad() {

    }

    private void lightoff(){
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Sets the activity window to half opacity while the popup is open; lighton sets it back
        // to 1. Both dereference getActivity(), so they need the fragment to be attached.
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
    }

    private void lighton(){
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }


    /*
     *
     * 查询云端详情
     *
     *
     */

    private void requestTheatreDetailById(final Long theatreId) {
        Network_GetTheatreDetail_Request request = new Network_GetTheatreDetail_Request();
        request.setTheatreId(theatreId);
        RequestManager
                .getInstance()
                .requestComDataByGet(getContext(),
                        request,
                        Network_GetTheatreDetail_Response.class,
                        new RequestManager.IResponseResultCallBack() {
                            @Override
                            public void onSuccess(Response_JsonModel jsonModel, Object data, String debug) {
                                // The response's play, labels, roles, images and video id are
                                // copied onto its theatre object. That object opens the clip list
                                // screen with function type 100 and request code 2001, so the host
                                // can receive a result.
                                Network_GetTheatreDetail_Response request = (Network_GetTheatreDetail_Response) data;
                                if (request != null) {
                                    Entity_Theatre tempTheatre = request.getTheatre();
                                    tempTheatre.setPlay(request.getPlay());
                                    tempTheatre.setPlayLabelList(request.getPlayLabelList());
                                    tempTheatre.setRoles(request.getRoles());
                                    tempTheatre.setImagesList(request.getImagesList());
                                    tempTheatre.setVideoId(request.getVideoId());
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setTempEntityTheatre(tempTheatre);
                                    carryData.setVideoClipFunctionType(100);
                                    IntentData.startNewActivityForResult(getContext(), Act_AliVideoClip_VideoList.class, carryData, 2001);
                                }
                            }

                            @Override
                            public void onFailure(Response_JsonModel jsonModel, Object data, String debug) {
                            }

                            @Override
                            public void onTimeOut() {
                            }
                        }, true, true);
    }


    /**
     * 问答详情
     */
    private void getPostsDetailById(long sysAskId) {
        Network_QuestionId_Request postsInfoParams = new Network_QuestionId_Request();
        postsInfoParams.setQuestionId(sysAskId);
        RequestManager
                .getInstance()
                .requestComDataByPost(getContext(), postsInfoParams, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object data, String debug) {
                        // This callback parses jsonModel.getData() itself rather than using the
                        // data argument. Function type 200 opens the clip list screen without
                        // asking for a result.
                        Entity_Vlog entity_vlog = JSON.parseObject(JSON.toJSONString(jsonModel.getData()), Entity_Vlog.class);
                        if (entity_vlog != null) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setEntity_vlog(entity_vlog);
                            carryData.setVideoClipFunctionType(200);
                            IntentData.startNewActivity(getContext(), Act_AliVideoClip_VideoList.class, carryData);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object data, String debug) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true);
    }

    /*
     ***删除
     *
     * */

    private void VideoInfoByIdDelete(long videoId) {
        Network_VideoInfoById_Delete_Request request = new Network_VideoInfoById_Delete_Request();
        // The id comes from the popup's stored videoID, passed through the confirmation dialog.
        request.setVideoId(videoId);

        RequestManager
                .getInstance()
                .requestComDataByGet(getContext(), request, Entity_Work_Delete.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object data, String debug) {
                        // After a delete, the list is reloaded from page 1.
                        pageNum = 1;
                        requestTheatreListData(pageNum);
                    }

                    // On failure or timeout the list is left unchanged and nothing is shown.
                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object data, String debug) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }


}
