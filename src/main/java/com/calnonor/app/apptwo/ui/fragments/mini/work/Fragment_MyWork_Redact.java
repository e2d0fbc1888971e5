/*
 * Shows the signed-in user's works in a paged, pull-to-refresh list and lets each one be deleted
 * or reopened for editing through a bottom popup. The adapter's item callbacks store the chosen
 * video ID and item in fields, show the popup and dim the window; the popup buttons then read
 * those fields, so a selection must come before any button press. Paging state lives in pageNum,
 * which refresh, load-more, the presenter callbacks and the delete callback all read and write.
 * getMyPlayPower collects the parsed items, and redrawFragment switches between the list and an
 * empty-state image. Editing depends on the video type: it either requests theatre detail and then
 * opens a clip screen, or opens the release screen directly.
 */
package com.calnonor.app.apptwo.ui.fragments.mini.work;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.calnonor.app.apptwo.ui.adapters.mywork.Adapter_Mini_Work_Redact;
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
import com.calnonor.app.ui.activity.Act_Video_Release;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_MyWork_Redact extends Base_Fragment implements IView {
    private Adapter_Mini_Work_Redact mAdapter_Play_More;
    private RecyclerView home_room_recycleView;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * The user is read once, when the fragment object is constructed, so its user ID is fixed for
     * this fragment's lifetime.
     */
    private final Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
    /**
     * The presenter is built with this fragment as its view, which is why viewDataSuccess and
     * viewDataFailure exist; onDestroy detaches it.
     */
    private final IPresenterImpl iPresenter = new IPresenterImpl(this);
    /**
     * Holds every page loaded so far; it stays null until the first successful response or redraw,
     * and a response for page 1 or lower clears it before appending.
     */
    private List<Entity_Video> getMyPlayPower = null;
    /**
     * Starts at 1 and is reset to 1 on refresh, on becoming visible and after a delete; load-more
     * raises it by one and a failure steps it back.
     */
    private int pageNum = 1;
    private PopupWindow mPop;
    private AppCompatImageView img_frag_allView;
    /**
     * Set by the adapter callbacks and read later by the popup's delete button, so it always
     * refers to the most recently chosen item.
     */
    private long videoID;
    /**
     * True only between initView and onDestroyView, so setUserVisibleHint loads data only while
     * the views exist.
     */
    private boolean isInit;
    /**
     * The chosen list item as the adapter passed it; the edit button casts it to Entity_Video.
     */
    private Object object;

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_work_all, container, false);
    }

    @Override
    protected void initView(View allView) {
        // Setting the flag here, before any view lookup finishes, works because the views are all
        // assigned within this same call.
        isInit = true;
        img_frag_allView = allView.findViewById(R.id.img_fragWorks_empty);
        home_room_recycleView = allView.findViewById(R.id.home_room_recycleView);
        swipeRefreshLayout = allView.findViewById(R.id.refreshLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        home_room_recycleView.setLayoutManager(linearLayoutManager);
        // Keeps up to 50 off-screen item views attached for reuse, and the pool below holds at
        // most 10 recycled views of view type 0.
        home_room_recycleView.setItemViewCacheSize(50);
        if (home_room_recycleView.getRecycledViewPool() != null) {
            home_room_recycleView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }
        mAdapter_Play_More = new Adapter_Mini_Work_Redact(getActivity());
        home_room_recycleView.setAdapter(mAdapter_Play_More);
        // Both item actions open the bottom popup for the chosen work
        mAdapter_Play_More.setMiniPowerPlayListener(new Adapter_Mini_Work_Redact.MiniPowerPlayListener() {
            @Override
            public void onPowerPlayClick(long videoID, int ststusType, Object object) {
                Fragment_MyWork_Redact.this.videoID = videoID;
                Fragment_MyWork_Redact.this.object = object;
                // The popup is anchored to the root view and shown at the bottom with no offset;
                // mPop is built in initData, so that must have run before any item is tapped.
                mPop.showAtLocation((View) allView.findViewById(R.id.rootMyplay), Gravity.BOTTOM, 0, 0);
                lightoff();
            }

            @Override
            public void onGoToDetailClick(Object object) {
                // The cast assumes the adapter passes an Entity_Video; if the item is null,
                // videoID keeps the value from the previous selection.
                Entity_Video entityVideo = (Entity_Video) object;
                if (entityVideo != null) {
                    Fragment_MyWork_Redact.this.videoID = entityVideo.getVideoId();
                }
                Fragment_MyWork_Redact.this.object = object;
                mPop.showAtLocation((View) allView.findViewById(R.id.rootMyplay), Gravity.BOTTOM, 0, 0);
                lightoff();
            }
        });
    }

    @Override
    protected void initData(View view) {
        View contentView = View.inflate(getActivity(), R.layout.dialog_play_all_delete, null);
        // The popup spans the full width and is only as tall as its content.
        mPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置Focusable为true,点击外部才会关闭PopupWindow
        mPop.setFocusable(true);
        mPop.setTouchable(true);
        // An empty BitmapDrawable gives the popup a background, which PopupWindow needs on older
        // Android versions before outside touches can dismiss it.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        // 设置外部可点击
        mPop.setOutsideTouchable(true);
        
        // 添加PopupWindow关闭事件
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Restoring the window alpha here covers every way the popup closes, including outside
            // touches and the back key.
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        if (mPop.isShowing()) {
            mPop.dismiss();
            lighton();
        }
        contentView.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                lighton();
            }
        });


        contentView.findViewById(R.id.dialog_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first and then the confirmation dialog opens, using the videoID
                // stored when the item was tapped.
                mPop.dismiss();
                lighton();
                saveWhetherWritesDelete(videoID);
            }
        });
        contentView.findViewById(R.id.dialog_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                lighton();
                // The stored item, not just its ID, is passed because editing needs its video
                // type, theatre ID and video ID.
                saveWhetherWritesUpData(object);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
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
        // Clearing the flag stops a later visibility change from touching views that no longer
        // exist.
        isInit = false;
    }

    @Override
    protected void initListener(View view) {
        // The key listener only sees events while this view has focus.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // 对返回键的处理
                            if (mPop.isShowing()) {
                                mPop.dismiss();
                                lighton();
                            }
                            // Returning true for a back press stops the event from reaching other
                            // handlers, whether or not the popup was showing.
                            return true;
                    }
                }
                return false;
            }
        });
    }
    
    //删除点击事件
    
    private void saveWhetherWritesDelete(long videoID) {
        // Deletion cannot be undone, so the request is sent only from the dialog's positive
        // button; the negative button just closes the dialog.
        CPDialog dialog = new CPDialog(getActivity());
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
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }
    
    //点击编辑事件
    
    private void saveWhetherWritesUpData(Object object) {
        CPDialog dialog = new CPDialog(getActivity());
        dialog.setTitle("提示");
        dialog.setMessage("是否继续编辑");
        // The button labelled 否 (no) only closes the dialog, and the one labelled 是 (yes) runs the
        // edit flow.
        dialog.setPositiveButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Entity_Video entityVideo = (Entity_Video) object;
                if (entityVideo != null) {
                    // Type 1 first fetches theatre detail, type 3 opens the release screen at once
                    // with function type 200 and editing marked incomplete, and any other type
                    // does nothing.
                    if (entityVideo.getVideoType() == 1) {
                        requestTheatreDetailById(entityVideo);
                    } else if (entityVideo.getVideoType() == 3) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setVideoID(entityVideo.getVideoId());
                        baseIntent_carryData.setVideoClipFunctionType(200);
                        baseIntent_carryData.setCompleteVideoEditing(false);
                        IntentData.startNewActivity(getContext(), Act_Video_Release.class, baseIntent_carryData);
                    }
                }
            }
        }).show();
    }
    
    
    private void initJoinData() {
        // Listeners are registered again on every visible call; each registration replaces the
        // earlier one, so refresh and load-more do not stack.
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Fragment_MyWork_Redact.this.pageNum = 1;
                requestTheatreListData(pageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more moves on to the next page: with page 1 loaded, this asks for page 2,
                // and a failure brings it back to 1.
                Fragment_MyWork_Redact.this.pageNum += 1;
                requestTheatreListData(pageNum);
            }
        });
        requestTheatreListData(pageNum);
    }
    
    
    private void requestTheatreListData(int pageNum) {
        // The query asks for this user's works, 10 per page, with a video status filter of 10;
        // pageNum comes from the caller, which has already updated the field.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", loggedInEntityUser.getUserId());
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("videoStatus", 10);
    }
    
    private void redrawFragment() {
        // A null list is replaced with an empty one, so a redraw before any data arrives shows the
        // empty-state image.
        if (getMyPlayPower == null) {
            getMyPlayPower = new ArrayList<>();
        }
        if ((getMyPlayPower != null) && (getMyPlayPower.size() > 0)) {
            img_frag_allView.setVisibility(View.GONE);
            home_room_recycleView.setVisibility(View.VISIBLE);
            // The adapter is only given data when the list is non-empty; when it is empty the
            // adapter keeps its old items but the list is hidden.
            mAdapter_Play_More.setData(getMyPlayPower);
        } else {
            img_frag_allView.setVisibility(View.VISIBLE);
            home_room_recycleView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void viewDataSuccess(Object object) {
        if (object instanceof Response_JsonModel) {
            Response_JsonModel jsonModel = (Response_JsonModel) object;
            LogManager.i("我发布的作品5" + jsonModel.getMessage());
            if ((jsonModel != null) && (jsonModel.getData() != null)) {
                // The response data is serialized to JSON and parsed back as a list of
                // Entity_Video, so any structure fastjson can map is accepted.
                List<Entity_Video> getHomeALLPower = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Video.class);
                if (getHomeALLPower != null) {
                    if (getMyPlayPower == null) {
                        getMyPlayPower = new ArrayList<>();
                    }
                    // Page 1 replaces the list and later pages append: with 10 items shown, a page
                    // 2 response of 10 items leaves 20.
                    if (pageNum <= 1) {
                        getMyPlayPower.clear();
                    }
                    getMyPlayPower.addAll(getHomeALLPower);
                    // Both indicators are stopped because the same callback serves refresh and
                    // load-more, and stopping one that isn't running has no effect.
                    swipeRefreshLayout.finishRefresh();//传入false表示刷新失败
                    swipeRefreshLayout.finishLoadMore();//传入false表示刷新失败
                }
            } else {
                // With no data, the indicators still stop, and the redraw below shows whatever
                // list is already held.
                swipeRefreshLayout.finishRefresh();//传入false表示刷新失败
                swipeRefreshLayout.finishLoadMore();//传入false表示刷新失败
            }
            // The redraw runs for every Response_JsonModel, even one without data, so the
            // empty-state image appears whenever the list is still empty.
            Fragment_MyWork_Redact.this.redrawFragment();
        }
    }
    
    @Override
    public void viewDataFailure(String msg) {
        // On failure both indicators stop, a page raised by load-more is stepped back, and the
        // current list is left as it is.
        if (Fragment_MyWork_Redact.this.pageNum > 1) {
            Fragment_MyWork_Redact.this.pageNum -= 1;
        }
        swipeRefreshLayout.finishRefresh();//传入false表示刷新失败
        swipeRefreshLayout.finishLoadMore();//传入false表示刷新失败
    }
    
    
    @Override
    protected void lazyLoad() {
    
    }
    
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here, when the fragment itself is destroyed, pairs with the presenter being
        // created together with the fragment.
        iPresenter.onDetach();
    }
    
    
    /*popwindow-----------------------------------------------------------------------*/
    private void lightoff() {
        // Lowering the window alpha to half dims the whole activity behind the popup;
        // getActivity() must not be null, so the fragment has to be attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
    }
    
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Full alpha restores the window; calling this more than once is harmless because it only
        // sets the same value again.
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }
    
    
    private void requestTheatreDetailById(Entity_Video entityVideo) {
        Network_GetTheatreDetail_Request getTheatreDetail_request = new Network_GetTheatreDetail_Request();
        // Only the theatre ID from the chosen video is sent; the video ID is added to the result
        // afterwards.
        getTheatreDetail_request.setTheatreId(entityVideo.getTheatreId());
        RequestManager.getInstance().requestComDataByGet(getContext(), getTheatreDetail_request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object responseSupport, String data) {
                //网络请求成功以后，执行方法
                Network_GetTheatreDetail_Response getTheatreDetail_response = (Network_GetTheatreDetail_Response) responseSupport;
                if (getTheatreDetail_response != null) {
                    Entity_Theatre entityTheatre = getTheatreDetail_response.getTheatre();
                    // The response carries the theatre, its play, labels, roles and images as
                    // separate fields, so they are copied onto one theatre object for the next
                    // screen.
                    entityTheatre.setPlay(getTheatreDetail_response.getPlay());
                    entityTheatre.setPlayLabelList(getTheatreDetail_response.getPlayLabelList());
                    entityTheatre.setRoles(getTheatreDetail_response.getRoles());
                    entityTheatre.setImagesList(getTheatreDetail_response.getImagesList());
                    // The theatre object does not carry the work's video ID in this response, so
                    // it is taken from the chosen video.
                    entityTheatre.setVideoId(entityVideo.getVideoId());
                    
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setVideoClipFunctionType(100);
                    baseIntent_carryData.setPosition(100);
                    baseIntent_carryData.setTempEntityTheatre(entityTheatre);
                    // The clip list screen opens for a result with request code 2001, carrying the
                    // assembled theatre and function type 100.
                    IntentData.startNewActivityForResult(getContext(), Act_AliVideoClip_VideoList.class, baseIntent_carryData, 2001);
                    
                }
            }
            
            // On failure or timeout nothing happens: no screen opens and the list is left as it
            // is.
            @Override
            public void onFailure(final Response_JsonModel model, Object responseSupport, String data) {
                //网络请求失败，执行方法
            }
            
            @Override
            public void onTimeOut() {
                //网络请求超时，执行方法
            }
        }, true, true);
    }
    
    /**
     * A question ID is sent by POST, and the response data is converted into an Entity_Vlog that
     * opens the release screen with function type 200.
     */
    private void getPostsDetailById(long questionId) {
        Network_QuestionId_Request detail_request = new Network_QuestionId_Request();
        detail_request.setQuestionId(questionId);
        RequestManager.getInstance().requestComDataByPost(getContext(), detail_request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String data) {
                //网络请求成功以后，执行方法
                Entity_Vlog entity_vlog = JSON.parseObject(JSON.toJSONString(jsonModel.getData()), Entity_Vlog.class);
                if (entity_vlog != null) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setEntity_vlog(entity_vlog);
                    baseIntent_carryData.setVideoClipFunctionType(200);
                    IntentData.startNewActivity(getContext(), Act_Video_Release.class, baseIntent_carryData);
                }
            }
            
            @Override
            public void onFailure(Response_JsonModel model, Object responseSupport, String data) {
                //网络请求失败，执行方法
            }
            
            @Override
            public void onTimeOut() {
                //网络请求超时，执行方法
            }
        }, false, true);
    }
    
    private void VideoInfoByIdDelete(long videoID) {
        Network_VideoInfoById_Delete_Request request = new Network_VideoInfoById_Delete_Request();
        // The ID comes from the confirmation dialog, which captured the videoID field when it was
        // opened.
        request.setVideoId(videoID);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Work_Delete.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object responseSupport, String data) {
                // After a delete, the list is reloaded from page 1.
                Fragment_MyWork_Redact.this.pageNum = 1;
                requestTheatreListData(pageNum);
            }
            
            // A failed or timed-out delete leaves pageNum and the list unchanged.
            @Override
            public void onFailure(final Response_JsonModel model, Object responseSupport, String data) {
                //网络请求失败，执行方法
            }
            
            @Override
            public void onTimeOut() {
                //网络请求超时，执行方法
            }
        }, true, true);
    }
}
