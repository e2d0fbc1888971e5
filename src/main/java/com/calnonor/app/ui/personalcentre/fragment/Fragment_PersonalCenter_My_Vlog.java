/*
 * Lists the given user's vlogs in a two-column grid with paged loading and opens the vertical vlog
 * detail screen for a tapped item. It reuses the Pia centre layout, hiding its title row and
 * relabelling the two header texts. requestJoinCommentVlog is the single loader. initData,
 * becoming visible with an empty list, pull-to-refresh, load-more and refreshPageData all call it
 * after setting pageNum. Its success callback replaces or extends vlogList by page and calls
 * redrawList, while failure and timeout step pageNum back and stop the spinners. A tap also posts
 * the whole loaded vlogList as a sticky VlogEventBean.
 */
package com.calnonor.app.ui.personalcentre.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SubjectPostsList_Request;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.piascript.mycenter.adapter.Adapter_My_Vlog_List;
import com.calnonor.app.ui.unity.im.thirdpush.event.VlogEventBean;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的VLOG
 */
public class Fragment_PersonalCenter_My_Vlog extends Base_Fragment {

    private SmartRefreshLayout smart_SubjectPosts;
    /**
     * Page the next request asks for, starting at 1. Load-more raises it before requesting and a
     * failed request lowers it again. For example, a failed load-more from 2 to 3 drops back to 2,
     * so the next load-more asks for 3 again.
     */
    private int pageNum = 1;
    private RecyclerView rv_personal_my_pia;
    private Adapter_My_Vlog_List adapterMyVlogList;
    /**
     * Vlogs gathered across loaded pages. The same list is given to the adapter and carried in the
     * VlogEventBean posted on a tap.
     */
    private List<Entity_Vlog> vlogList = new ArrayList<>();
    private AppCompatTextView tv_pia_number , tv_pia_mvp , tv_pia_number_show , tv_pia_mvp_show ,
                              tv_pia_LikeNum;
    private LinearLayout ll_pia_title;

    /**
     * Sent unchanged in every request; it is 0 when the no-argument constructor was used.
     */
    private long userId;

    /**
     * Public no-argument constructor that the system uses when it recreates the fragment.
     */
    public Fragment_PersonalCenter_My_Vlog() {
    }

    public Fragment_PersonalCenter_My_Vlog(long userId){
        this.userId = userId;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // Loads when the page becomes visible with no vlogs yet. Because initData also
            // requests, the first show can send a second request.
            if(vlogList == null || vlogList.size() <= 0){
                requestJoinCommentVlog();
            }
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater , ViewGroup container){
        // Same layout file as the Pia fragment, so the lookups below use that layout's ids.
        return inflater.inflate(R.layout.frag_personal_center_pia , null);
    }

    @Override
    protected void initView(View view){
        smart_SubjectPosts = (SmartRefreshLayout) view.findViewById(R.id.smart_SubjectPosts);
        rv_personal_my_pia = view.findViewById(R.id.rv_personal_my_pia);

        tv_pia_number = view.findViewById(R.id.tv_pia_number);
        ll_pia_title = (LinearLayout) view.findViewById(R.id.ll_pia_title);
        // The title row is hidden, although its labels are still relabelled below.
        ll_pia_title.setVisibility(View.GONE);
        tv_pia_mvp = view.findViewById(R.id.tv_pia_mvp);
        tv_pia_number.setText("发布");
        tv_pia_mvp.setText("回复");

        tv_pia_number_show = view.findViewById(R.id.tv_pia_number_show);
        tv_pia_mvp_show = view.findViewById(R.id.tv_pia_mvp_show);
        tv_pia_LikeNum = view.findViewById(R.id.tv_pia_LikeNum);

        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2 , StaggeredGridLayoutManager.VERTICAL);
        rv_personal_my_pia.setLayoutManager(staggeredGridLayoutManager);
        // The adapter must exist before initListener sets its item listener.
        adapterMyVlogList = new Adapter_My_Vlog_List(getActivity());
        rv_personal_my_pia.setAdapter(adapterMyVlogList);

    }

    @Override
    protected void initData(View view){
        // First load uses pageNum, which starts at 1.
        requestJoinCommentVlog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener(View view){

        adapterMyVlogList.setSelectedListener(new Adapter_My_Vlog_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object data, boolean isItemFocus) {
                // A null item does nothing. Otherwise the detail screen receives the tapped
                // position, the vlog, post type 20, the input-box and vlog-list flags, and a new
                // Entity_User with no fields set here.
                Entity_Vlog entity_vlog = (Entity_Vlog) data;
                Entity_User entityUser = new Entity_User();
                if(entity_vlog != null){
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setPosition(position);
                    baseIntentCarryData.setEntity_vlog(entity_vlog);
                    baseIntentCarryData.setPostsType(20);
                    baseIntentCarryData.setWakeupInputBox(true);
                    baseIntentCarryData.setVlogListType(true);
                    baseIntentCarryData.setEntityUser(entityUser);

                    // 4001 is the request code attached to this launch.
                    IntentData.startNewActivityForResult(getActivity() ,
                            Act_VerticalVlog_Detail.class, baseIntentCarryData ,
                            4001);

                    // Posted after the launch call. EventBus keeps a sticky event and delivers it
                    // to subscribers that register later, so a screen that subscribes once it
                    // starts still receives the full list.
                    VlogEventBean vlogEventBean = new VlogEventBean();
                    vlogEventBean.setTotalSubjectPosts(vlogList);
                    EventBus.getDefault().postSticky(vlogEventBean);
                }
                return false;
            }

        });

        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh asks for page 1, so a successful reply clears vlogList before adding.
                pageNum = 1;
                requestJoinCommentVlog();
            }
        });
        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, and a successful reply is appended to what is
                // already loaded.
                pageNum += 1;
                requestJoinCommentVlog();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //刷新recyclerView
    private void redrawList(){
        // An empty list is still passed to the adapter; this fragment has no empty-state view to
        // switch to.
        if(vlogList != null){
            adapterMyVlogList.setData(vlogList);
        }
        clearLoadingStatus();
    }

    @Override
    protected void lazyLoad(){    }


    /**
     * 请求参与的vlog
     */
    private void requestJoinCommentVlog() {
        // The request carries the current pageNum, the fragment's userId and order type 20.
        Network_SubjectPostsList_Request networkSubjectPostsRequest = new Network_SubjectPostsList_Request();
        networkSubjectPostsRequest.setPageNum(pageNum);
        networkSubjectPostsRequest.setUserId(userId);
        networkSubjectPostsRequest.setOrderType(20);

        // Sent as a POST and parsed as Entity_Vlog list items.
        RequestManager.getInstance().requestListDataByPost(getContext() ,
                networkSubjectPostsRequest,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel , Object responseSupport ,
                                          String responseBodyStr) {
                        if(responseJsonModel != null && responseJsonModel.getData() != null){
                            // The data is re-serialised and parsed so the items become typed
                            // Entity_Vlog objects.
                            List<Entity_Vlog> myResponseVlogList = JSON.parseArray(
                                    JSON.toJSONString(responseJsonModel.getData()) , Entity_Vlog.class);
                            // Page 1 or lower clears the list before adding, and later pages
                            // append. A refresh after three loaded pages therefore leaves only
                            // page 1's items. When the data is null nothing here runs, yet
                            // redrawList still stops the spinners.
                            if(vlogList == null){
                                vlogList = new ArrayList<>();
                            }else{
                                if(pageNum <= 1){
                                    vlogList.clear();
                                }
                            }
                            // A null or empty page adds nothing, leaving the earlier pages in
                            // place.
                            if(myResponseVlogList != null && myResponseVlogList.size() > 0){
                                vlogList.addAll(myResponseVlogList);
                            }
                        }
                        redrawList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel , Object responseSupport ,
                                          String responseBodyStr) {
                        // Undoes the load-more increment so the same page is asked for next time;
                        // page 1 stays at 1.
                        if (pageNum > 1) pageNum--;
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        // A timeout rolls the page back in the same way as a failure.
                        if (pageNum > 1) pageNum--;
                        clearLoadingStatus();
                    }
                } , false , true , true);
    }


    private void clearLoadingStatus(){
        // The null check covers calls made before initView has found the refresh layout.
        if(smart_SubjectPosts != null){
            smart_SubjectPosts.finishRefresh();
            smart_SubjectPosts.finishLoadMore();
        }
    }

    /**
     * Public way to reload from page 1. On success vlogList is replaced by page 1's items.
     */
    public void refreshPageData() {
        pageNum = 1;
        requestJoinCommentVlog();
    }

}
