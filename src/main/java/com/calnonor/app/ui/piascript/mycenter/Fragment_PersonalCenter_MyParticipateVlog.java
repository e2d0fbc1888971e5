/*
 * Shows the signed-in user's participated vlogs in a two-column staggered grid with
 * pull-to-refresh and load-more, plus three counters for posts, replies and likes. initData fires
 * two independent requests: networkSelectVlogRecord fills the counters and requestJoinCommentVlog
 * fetches a page of vlogs. pageNum is shared by the refresh, load-more and visibility paths. The
 * list request appends to vlogList or replaces it depending on the page it asked for, then
 * redrawList pushes the list to the adapter and stops the loading indicators. Tapping a vlog opens
 * its detail screen for a result.
 */
package com.calnonor.app.ui.piascript.mycenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.calnonor.app.datamodel.Entity_VlogRecord;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_OpenSelectMyJoinVlog;
import com.calnonor.app.networkutils.networkmodel.Network_SelectVlogRecord;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.piascript.mycenter.adapter.Adapter_My_Vlog_List;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用描述：参与的Vlog瓜列表
 */
public class Fragment_PersonalCenter_MyParticipateVlog extends Base_Fragment{
    private AppCompatTextView tv_pia_number;//发布标签
    private AppCompatTextView tv_pia_mvp;//回复标签
    private AppCompatTextView tv_pia_number_show;//发布数量
    private AppCompatTextView tv_pia_mvp_show;//回复数量
    private AppCompatTextView tv_pia_LikeNum;//点赞数量
    private RecyclerView rv_personal_my_pia;//参与的Vlog列表
    private SmartRefreshLayout smart_SubjectPosts;
    private Adapter_My_Vlog_List adapterMyVlogList;
    /**
     * Next page to request, starting at 1. Refresh resets it, load-more raises it before the
     * request, and a failed or timed-out request lowers it again but never below 1.
     */
    private int pageNum = 1;
    /**
     * Vlogs accumulated across pages. It starts empty, so becoming visible before any data arrives
     * triggers a load.
     */
    private List<Entity_Vlog> vlogList= new ArrayList<>();

    public Fragment_PersonalCenter_MyParticipateVlog() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible loads the list only while it is still empty, so returning to a filled
        // tab sends no request. The request uses the current pageNum.
        if (isVisibleToUser) {
            if (vlogList != null && vlogList.size() > 0) {
            } else {
                requestJoinCommentVlog();
            }
        }
    }

    public Fragment_PersonalCenter_MyParticipateVlog(final OnItemSelectedListener listener){
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_personal_center_pia,null);
    }

    @Override
    protected void initView(View root) {
        smart_SubjectPosts = (SmartRefreshLayout) root.findViewById(R.id.smart_SubjectPosts);
        rv_personal_my_pia=(RecyclerView) root.findViewById(R.id.rv_personal_my_pia);
        tv_pia_number=(AppCompatTextView) root.findViewById(R.id.tv_pia_number);
        tv_pia_mvp=(AppCompatTextView) root.findViewById(R.id.tv_pia_mvp);
        tv_pia_number.setText("发布");
        tv_pia_mvp.setText("回复");
        tv_pia_number_show=(AppCompatTextView) root.findViewById(R.id.tv_pia_number_show);
        tv_pia_mvp_show=(AppCompatTextView) root.findViewById(R.id.tv_pia_mvp_show);
        tv_pia_LikeNum=(AppCompatTextView) root.findViewById(R.id.tv_pia_LikeNum);
        //两列瀑布流布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_personal_my_pia.setLayoutManager(layoutManager);
        adapterMyVlogList = new Adapter_My_Vlog_List(getActivity());
        rv_personal_my_pia.setAdapter(adapterMyVlogList);
    }

    @Override
    protected void initData(View root) {
        // Two separate requests with separate callbacks, so the counters and the list are filled
        // independently of each other.
        networkSelectVlogRecord();
        requestJoinCommentVlog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener(View view) {
        //点击事件：跳转到该贴的详情页面
        adapterMyVlogList.setSelectedListener(new Adapter_My_Vlog_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data, boolean isFocus) {
                Entity_Vlog entity_vlog = (Entity_Vlog) data;
                if (entity_vlog == null)return false;
                // Carries the tapped vlog and its grid position with fixed flags: post type 10,
                // input box woken, vlog-list mode, subject id 0. 4001 is the request code that the
                // detail screen's result comes back with.
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setPosition(position);
                carryData.setEntity_vlog(entity_vlog);
                carryData.setPostsType(10);
                carryData.setWakeupInputBox(true);
                carryData.setVlogListType(true);
                carryData.setSubjectId(0L);
                IntentData.startNewActivityForResult(Fragment_PersonalCenter_MyParticipateVlog.this.getContext(), Act_VerticalVlog_Details.class,carryData,4001);
                return false;
            }
        });

        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 so that the response replaces the whole list.
                pageNum=1;
                requestJoinCommentVlog();
            }
        });
        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request is sent. If the request fails, the failure callback
                // steps it back: for example, 3 fails and becomes 2, so the next load-more asks
                // for 3 again.
                pageNum++;
                requestJoinCommentVlog();
            }
        });
    }

    private void redrawList(){
        // Stops the indicators in every case, even when there is no list to show.
        if (vlogList !=null)adapterMyVlogList.setData(vlogList);
        clearLoadingStatus();
    }

    /**
     * 网络请求：查询我参与过的Vlog
     * */
    private void requestJoinCommentVlog(){
        // With no signed-in user, the request goes out without a user id.
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
        Network_OpenSelectMyJoinVlog selectMyJoinVlog = new Network_OpenSelectMyJoinVlog();
        selectMyJoinVlog.setPageNum(pageNum);
        // Snapshot of the page this request asks for, because another refresh or load-more can
        // change pageNum before this response arrives.
        final int requestPage = pageNum;
        if (entityUser !=null){
            selectMyJoinVlog.setUserId(entityUser.getUserId());
        }
        RequestManager.getInstance().requestListDataByGet(getContext(), selectMyJoinVlog, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object responseBean, String msg) {
                // Null model or null data: the indicators stop, while the list and pageNum stay as
                // they are.
                if (model == null || model.getData() == null){
                    clearLoadingStatus();
                    return;
                }
                String resultModel = JSON.toJSONString(model.getData());
                List<Entity_Vlog> entity = JSON.parseArray(resultModel, Entity_Vlog.class);
                if (vlogList == null){
                    vlogList = new ArrayList<>();
                }else {
                    // Only page 1 clears the list, and later pages append. The page is the one this
                    // request asked for: after a refresh it is 1 and the response replaces
                    // everything. After two load-mores it is 3 and its items are added to the end.
                    if (requestPage <= 1)vlogList.clear();
                }
                // An empty or null page adds nothing. The adapter is handed the list as it
                // stands, and pageNum keeps its new value.
                if (entity != null) vlogList.addAll(entity);
                redrawList();
            }
        
            @Override
            public void onFailure(Response_JsonModel model, Object responseBean, String msg) {
                // Steps back the shared counter rather than requestPage, so the next load-more
                // asks for the failed page again.
                if (pageNum > 1) pageNum--;
                clearLoadingStatus();
            }
        
            @Override
            public void onTimeOut() {
                if (pageNum > 1) pageNum--;
                clearLoadingStatus();
            }
        },false,true,true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void clearLoadingStatus() {
        // The null check covers a response that arrives before initView has found the layout.
        if (smart_SubjectPosts != null) {
            smart_SubjectPosts.finishRefresh();
            smart_SubjectPosts.finishLoadMore();
        }
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * 网络请求：查询Vlog帖子发布累计，我的回复总数
     * */
    private void networkSelectVlogRecord(){
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
        Network_SelectVlogRecord selectVlogRecord = new Network_SelectVlogRecord();
        if (entityUser !=null)selectVlogRecord.setUserId(entityUser.getUserId());
        // Unlike the list request, the parsed object arrives as responseBean and is cast directly.
        // String concatenation turns each count into text, and failures or timeouts leave the old
        // counter text in place.
        RequestManager.getInstance().requestComDataByGet(getContext(), selectVlogRecord, Entity_VlogRecord.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object responseBean, String msg) {
                if (model==null)return;
                if (model.getData() ==null)return;
                Entity_VlogRecord entity = (Entity_VlogRecord) responseBean;
                if (entity ==null)return;
                tv_pia_number_show.setText(entity.getQuestionNum() +"");
                tv_pia_mvp_show.setText(entity.getCommentNum() +"");
                tv_pia_LikeNum.setText(entity.getLikeNum() +"");
            }
        
            @Override
            public void onFailure(Response_JsonModel model, Object responseBean, String msg) {
        
            }
        
            @Override
            public void onTimeOut() {
        
            }
        },false,true,true);
    }
}
