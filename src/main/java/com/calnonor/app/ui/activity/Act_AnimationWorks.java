/*
 * Shows a paged, pull-to-refresh list of video works filtered by one IP and a sort order (20
 * hottest, 10 newest), plus a horizontal strip of IP labels to switch the filter. The IP comes
 * from the launching intent; when it is missing or has a negative id, an "all" entry with id 0
 * replaces it. Picking a label, a sort tab or pull-to-refresh resets pageNum to 1 and refetches,
 * while load-more advances it. Each reply is checked against the current pageNum, checkedIp and
 * curSortType, so late replies for an old filter are dropped. Item actions open the detail screen,
 * the login screen, like, follow, share or report, and the shared media player is released on
 * start, paused on pause and released on destroy.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_HomepageWork;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ChangeUserFollowStatus_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindIPList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetHomepageVideoList_Response;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_PostHomeVideoList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoLikeModifyVideoLike_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_FragHomepage_WorksList;
import com.calnonor.app.ui.adapter.Adapter_IPLabelList_General;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.dialog.ShareModule;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

/**
 * Screen listing animation works for one IP, with the IP filter, sort tabs, collapsing header and
 * item actions all wired through the shared fields below.
 */
public class Act_AnimationWorks extends Base_Activity implements View.OnClickListener {

    private CoordinatorLayout coordinator_animationWorks;
    private AppBarLayout appBarLayout_animationWorks;
    private CollapsingToolbarLayout toolbar_animationWorks;
    private View_TitleBar titleBar_animationWorks;

    private RecyclerView rv_animationWorks_ipLabel;
    private Adapter_IPLabelList_General adapter_ipLabelList;

    private RelativeLayout rl_animationWorks_listTypeContainer;
    private LinearLayout ll_animationWorks_listType;
    private View view_animationWorks_hottest;
    private View view_animationWorks_newest;

    private RelativeLayout rl_animationWorks_easyTitle;
    private AppCompatTextView rl_animationWorks_easyTitleContent;

    private NestedScrollView nested_animationWorks;
    private SmartRefreshLayout smart_animationWorks;
    private RecyclerView rv_animationWorks_worksList;
    private Adapter_FragHomepage_WorksList adapter_worksList;

    /**
     * Filled by postIPList from the server; null until the first reply, then cleared and refilled
     * in place.
     */
    private List<Entity_IP> ipList = null;
    /**
     * Accumulates every loaded page in order: page 1 replaces it and later pages append to it, and
     * the whole list is handed to the adapter each time.
     */
    private List<Entity_HomepageWork> works = null;
    /**
     * Current filter. Id 0 means "all IPs" and is not sent to the server; it is compared in
     * isCurrentRequest to drop stale replies.
     */
    private Entity_IP checkedIp = null;

    // 20: 最热, 10: 最新
    private int curSortType = 20;
    /**
     * Last page number requested for the current filter, starting at 1.
     */
    private int pageNum = 1;

    @Override
    protected void getCurrentIntent() {
        // The IP travels as a Parcelable under "INTENT_MODEL"; without it checkedIp stays null and
        // initData supplies the "all" entry.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != carryData){
            checkedIp = carryData.getTempIP();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_animation_works;
    }

    @Override
    protected void initView() {
        // 切换为新的activity后，立马销毁全局的，暂停的或在播放的音乐.
        MediaPlayerManager.instance().releaseMediaPlayer();

        // Binds views and adapters, and chooses whether the IP label strip is shown, based on
        // checkedIp at this point.
        initDrawElement();
    }

    @Override
    protected void initData() {
        // A null IP or a negative id falls back to id 0, "全部IP" (all IPs); a carried positive id
        // is kept as the fixed filter.
        if (null == checkedIp || checkedIp.getIpId() < 0){
            checkedIp = initIpData(checkedIp);
        }

        // The IP labels and page 1 of the works are requested together, and their replies may
        // arrive in either order.
        postIPList();
        getHomepageVideoList(pageNum, checkedIp.getIpId(), curSortType);

        if (null != checkedIp){
            // The collapsed-header title reads name · sort, for example "全部IP · 最热" with the
            // defaults.
            rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName() + " · "
                    + (curSortType == 20 ? "最热" : "最新"));
        }
    }

    @Override
    protected void initListener() {
        titleBar_animationWorks.setGoBackBtnListener(this::finish);
        // Choosing a label replaces the filter, updates the title and restarts from page 1; the
        // sort order is kept. The listener returns false in every case.
        adapter_ipLabelList.setSelectedListener((position, actionType, bean) -> {
            Entity_IP ip = (Entity_IP) bean;
            if (null != ip){
                checkedIp = ip;
                rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName() + " · "
                        + (curSortType == 20 ? "最热" : "最新"));

                pageNum = 1;
                getHomepageVideoList(pageNum, checkedIp.getIpId(), curSortType);
            }

            return false;
        });
        view_animationWorks_hottest.setOnClickListener(this);
        view_animationWorks_newest.setOnClickListener(this);

        // The short title bar is visible only when the app bar is fully collapsed; the expanded
        // and intermediate states both hide it.
        appBarLayout_animationWorks.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    rl_animationWorks_easyTitle.setVisibility(View.GONE);

                } else if (state == State.COLLAPSED) {
                    rl_animationWorks_easyTitle.setVisibility(View.VISIBLE);

                } else {
                    rl_animationWorks_easyTitle.setVisibility(View.GONE);
                }
            }
        });

        // Pull-to-refresh reloads page 1, so the reply replaces the accumulated works instead of
        // appending to them.
        smart_animationWorks.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getHomepageVideoList(pageNum, checkedIp.getIpId(), curSortType);
        });

        // pageNum is advanced before the request and stepped back if that request fails. Only a
        // refresh or a change of IP or sort sets it back to 1.
        smart_animationWorks.setOnLoadMoreListener(refreshLayout -> {
            pageNum ++;
            getHomepageVideoList(pageNum, checkedIp.getIpId(), curSortType);
        });

        // actionType picks the action: 1 does nothing, 2 follows the author, 3 opens the detail
        // with the keyboard, 4 likes, 5 opens the share/report menu. Any other value reaches the
        // default branch and opens the detail; its position in the middle does not change which
        // values it matches.
        adapter_worksList.setSelectedListener((position, actionType, bean) -> {
            Entity_HomepageWork work = (Entity_HomepageWork) bean;
            if (null != work){
                switch (actionType){
                    case 1:
                        break;

                    default:{
                        Intent intent = new Intent(getContext(), Act_Video_DetailAndSocial.class);
                        intent.putExtra("videoId", work.getVideoId());
                        intent.putExtra("videoPlayerStatus", "2");
                        startActivity(intent);
                        break;
                    }

                    case 3:{
                        // Opening the detail with the keyboard requires login; otherwise the login
                        // screen starts with request code 1010, which is shared by all the login
                        // gates here.
                        if (VCApplication.getInstance().isHasLogin()){
                            Intent intent = new Intent(getContext(), Act_Video_DetailAndSocial.class);
                            intent.putExtra("videoId", work.getVideoId());
                            intent.putExtra("videoPlayerStatus", "2");
                            intent.putExtra("callKeyboard", true);
                            startActivity(intent);

                        }else {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, carryData, 1010);
                        }
                        break;
                    }

                    case 4:{
                        if (VCApplication.getInstance().isHasLogin()){
                            // Sends the like request only; the list is not updated locally,
                            // whatever the reply.
                            like(work.getVideoId());
                        }else {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, carryData, 1010);
                        }
                        break;
                    }

                    case 2:{
                        if (VCApplication.getInstance().isHasLogin()){
                            // Passes the author's user id; follow pairs it with the logged-in
                            // user's id.
                            follow(work.getUserId());
                        }else {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, carryData, 1010);
                        }
                        break;
                    }

                    case 5:{
                        // Menu entries by index: 0 is share and 1 is report. The choice is matched
                        // by comparing strings against these same entries.
                        final List<String> data = new ArrayList<>();
                        data.add(0, "分享");
                        data.add(1, "举报");
                        Dialog_BottomSelection bottomSelection = new Dialog_BottomSelection(getContext(), data, null);
                        bottomSelection.setSelectedItemClick(bean1 -> {
                            // Login is checked after the user picks an entry, so either choice
                            // leads to the login screen when logged out.
                            if (!VCApplication.getInstance().isHasLogin()){
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, carryData, 1010);
                                return ;
                            }

                            if (null != bean1){
                                String selected = (String) bean1;
                                if (StringUtil.isNotBlank(selected)){
                                    if (selected.equals(data.get(0))){
                                        // Sharing needs a non-empty cover. An empty cover shows a
                                        // toast saying the video can be shared only once it is
                                        // generated, and nothing else happens.
                                        if (null == work || null == work.getCover() || TextUtils.isEmpty(work.getCover())){
                                            ToastUtil.toastShortMessage("视频生成完毕才可以分享哦~");
                                            return ;
                                        }

                                        /*-------- 1.加载分享渠道 --------*/

                                        /* 1.1 分享渠道 */
                                        ShareModule module = new ShareModule(Act_AnimationWorks.this, new ShareModule.SharingListener() {
                                            @Override
                                            public void onShareInApplication() {
                                                // In-app sharing opens the invitation screen,
                                                // passing the video's id and name under the theatre
                                                // keys, along with the author nickname and cover.
                                                Intent intent = new Intent(getContext(), Act_Invitation_Friends.class);
                                                intent.putExtra("theatreId", work.getVideoId());
                                                intent.putExtra("theatreName", work.getVideoName());
                                                intent.putExtra("userName", work.getUserNickName());
                                                intent.putExtra("videoCover", work.getCover());
                                                intent.putExtra("shareType", "share");
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onShareDowlod() {

                                            }

                                            @Override
                                            public void onShareInGif() {

                                            }
                                        });

                                        /*-------- 2.加载分享内容 --------*/

                                        String videoCover = null != work?work.getCover():"";
                                        // The share image is the video cover, which is known to be
                                        // non-empty after the check above.
                                        String picPath = videoCover;
                                        String shareSummary = (null != work? work.getUserNickName() + "在Vcoser上制作了一个视频，一起来看看吧！" : "");
                                        // The share link carries the video id as its query
                                        // parameter.
                                        String url = "http://share.example/htm/vshare.htm?videoId=" + work.getVideoId();

                                        // Marks the share entry with relationType 2 for this video
                                        // id.
                                        String entranceId = "relationId=" + work.getVideoId() + "&relationType=2";
                                        // Content must be set before initiateSharing, which is
                                        // chained on the object setShareContent returns.
                                        module.setShareContent(1,
                                                false,
                                                work.getVideoName(),
                                                shareSummary,
                                                picPath, url, 10, entranceId)
                                                .initiateSharing();

                                        /*-------- 2.结束 --------*/

                                    }else if (selected.equals(data.get(1))){
                                        // 举报当前的视频
                                        reportNotify(work.getVideoId());
                                    }
                                }
                            }
                        }).show();
                        break;
                    }
                }
            }
            return false;
        });

        rl_animationWorks_easyTitleContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each sort tab swaps the tab background, sets curSortType, restarts from page 1 and
        // refreshes the title, so replies for the old sort are dropped.
        if (v == view_animationWorks_hottest){
            ll_animationWorks_listType.setBackgroundResource(R.drawable.img_bg_hottest);

            curSortType = 20;
            pageNum = 1;
            getHomepageVideoList(pageNum, checkedIp.getIpId(), curSortType);

            if (null != checkedIp){
                rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName() + " · "
                        + (curSortType == 20 ? "最热" : "最新"));
            }

        }else if (v == view_animationWorks_newest){
            ll_animationWorks_listType.setBackgroundResource(R.drawable.img_bg_newest);

            curSortType = 10;
            pageNum = 1;
            getHomepageVideoList(pageNum, checkedIp.getIpId(), curSortType);

            if (null != checkedIp){
                rl_animationWorks_easyTitleContent.setText(checkedIp.getIpName() + " · "
                        + (curSortType == 20 ? "最热" : "最新"));
            }

        }else if (v == rl_animationWorks_easyTitleContent){
            // Tapping the collapsed title expands the app bar by setting its behavior offset back
            // to 0, only when the behavior is an AppBarLayout.Behavior. It then scrolls the nested
            // scroll view, the refresh layout and the list back to the top.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout_animationWorks.getLayoutParams();  //获取所有参数
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();  //获取滑动行为对象
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appbarBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appbarBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    appbarBehavior.setTopAndBottomOffset(0);
                }
            }
            // Hidden directly, so the title does not stay visible until the offset listener
            // reports the new state.
            rl_animationWorks_easyTitle.setVisibility(View.GONE);
            nested_animationWorks.smoothScrollTo(0,0);
            smart_animationWorks.scrollTo(0,0);
            rv_animationWorks_worksList.smoothScrollToPosition(0);
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onBackPressed() {
        // When the player manager reports that it consumed the back press, the activity stays
        // open.
        if (MediaPlayerManager.instance().backPress()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground; nothing here resumes it.
        MediaPlayerManager.instance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and its view for this activity after the base class has finished
        // destroying.
        MediaPlayerManager.instance().releasePlayerAndView(this);
    }

    /**
     * When theIp is non-null it is changed in place rather than copied, so a carried IP with a
     * negative id becomes id 0, "全部IP".
     */
    private Entity_IP initIpData(Entity_IP theIp){
        if (null == theIp){
            theIp = new Entity_IP();
        }

        theIp.setIpId(0);
        theIp.setIpName("全部IP");

        return theIp;
    }

    /**
     * Binds the views and adapters: a horizontal list for the IP labels and a vertical list for
     * the works.
     */
    private void initDrawElement(){

        titleBar_animationWorks = findViewById(R.id.titleBar_animationWorks);

        coordinator_animationWorks = findViewById(R.id.coordinator_animationWorks);
        appBarLayout_animationWorks = findViewById(R.id.appBarLayout_animationWorks);
        toolbar_animationWorks = findViewById(R.id.toolbar_animationWorks);

        rv_animationWorks_ipLabel = findViewById(R.id.rv_animationWorks_ipLabel);
        rv_animationWorks_ipLabel.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
        adapter_ipLabelList = new Adapter_IPLabelList_General(getContext());
        rv_animationWorks_ipLabel.setAdapter(adapter_ipLabelList);

        rl_animationWorks_listTypeContainer = findViewById(R.id.rl_animationWorks_listTypeContainer);
        ll_animationWorks_listType = findViewById(R.id.ll_animationWorks_listType);
        view_animationWorks_hottest = findViewById(R.id.view_animationWorks_hottest);
        view_animationWorks_newest = findViewById(R.id.view_animationWorks_newest);

        rl_animationWorks_easyTitle = findViewById(R.id.rl_animationWorks_easyTitle);
        rl_animationWorks_easyTitleContent = findViewById(R.id.rl_animationWorks_easyTitleContent);

        nested_animationWorks = findViewById(R.id.nested_animationWorks);
        smart_animationWorks = findViewById(R.id.smart_animationWorks);
        smart_animationWorks.setPrimaryColorsId(R.color.color_470783, R.color.white);
        rv_animationWorks_worksList = findViewById(R.id.rv_animationWorks_worksList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_animationWorks_worksList.setLayoutManager(linearLayoutManager);
        adapter_worksList = new Adapter_FragHomepage_WorksList(getContext());
        rv_animationWorks_worksList.setAdapter(adapter_worksList);

        // With a specific positive IP, the label strip is hidden and the tab row is white.
        // Otherwise the strip is shown and the row uses the light background.
        if (null != checkedIp && checkedIp.getIpId() > 0){
            rv_animationWorks_ipLabel.setVisibility(View.GONE);
            rl_animationWorks_listTypeContainer.setBackgroundResource(R.color.white);
        }else {
            rv_animationWorks_ipLabel.setVisibility(View.VISIBLE);
            rl_animationWorks_listTypeContainer.setBackgroundResource(R.color.color_F4F8FB);
        }
    }

    private void redrawIPList(){
        if (null != ipList){
            // setData returns the position of the checked IP, and the strip scrolls there so the
            // selected label is visible.
            int checkPosition = adapter_ipLabelList.setData(ipList, checkedIp);
            rv_animationWorks_ipLabel.scrollToPosition(checkPosition);
        }
    }

    private void redrawWorksList(){
        if (null != works){
            boolean appendTail = false;
            // appendTail is false because works already holds every loaded page, so the adapter
            // receives the full list each time.
            adapter_worksList.setData(works, appendTail);
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, since either one may have started the
     * request.
     */
    private void clearLoadingStatus(final SmartRefreshLayout smart){
        if (null != smart){
            smart.finishRefresh();
            smart.finishLoadMore();
        }
    }

    /// 获取ip信息
    private void postIPList(){
        // Asks for a single page of up to 99 IPs; any further IPs are never requested.
        Network_FindIPList_Request request = new Network_FindIPList_Request();
        request.setPageNum(1);
        request.setPageSize(99);

        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_IP.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel base, Object result, String msg) {
                // The raw data field is serialized back to JSON and parsed as a list of IPs; the
                // result argument is not used.
                List<Entity_IP> list = JSON.parseArray(JSON.toJSONString(base.getData()), Entity_IP.class);

                // A repeat reply clears and refills the same list instead of allocating a new one.
                if (null == Act_AnimationWorks.this.ipList){
                    Act_AnimationWorks.this.ipList = new ArrayList<>();
                }else {
                    Act_AnimationWorks.this.ipList.clear();
                }
                if (null != list){
                    Act_AnimationWorks.this.ipList.addAll(list);
                }

                // 加载IP列表
                redrawIPList();
            }

            // A failure or timeout leaves the current labels as they are.
            @Override
            public void onFailure(Response_JsonModel base, Object result, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /// 获取剧场作品
    private void getHomepageVideoList(final int pageNum, final long ipId, final int sortType){
        // The ip filter is set only when ipId is greater than 0, so the "all" entry (id 0)
        // requests works from every IP.
        Network_PostHomeVideoList_Request request = new Network_PostHomeVideoList_Request();
        request.setPageNum(pageNum);
        if (ipId > 0){
            request.setIpId(ipId);
        }
        request.setSortedType(sortType);

        RequestManager.getInstance().requestComDataByPost(getContext(), request, Network_GetHomepageVideoList_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel base, Object result, String msg) {
                // Drops late replies. Example: page 2 of IP 5 is in flight when the user picks IP
                // 7, which sets pageNum to 1; the IP 5 reply fails the check and is ignored, and
                // IP 7's own reply ends the loading indicators.
                if (!isCurrentRequest(pageNum, ipId, sortType)){
                    return;
                }
                Network_GetHomepageVideoList_Response response = (Network_GetHomepageVideoList_Response) result;
                if (null == works){
                    works = new ArrayList<>();
                }
                // Page 1 replaces the list, and later pages append to it.
                if (pageNum == 1){
                    works.clear();
                }
                if (null != response && null != response.getVideoList()){
                    works.addAll(response.getVideoList());
                }
                // 刷新作品列表
                redrawWorksList();

                // 清空刷新加载的闲置状态
                clearLoadingStatus(smart_animationWorks);
            }

            @Override
            public void onFailure(Response_JsonModel base, Object result, String msg) {
                // Steps pageNum back after a failed load-more. Example: a failed page 3 returns it
                // to 2, so the next pull asks for 3 again. Page 1 is never decremented, and a
                // stale request does not touch the current pageNum.
                if (pageNum > 1 && isCurrentRequest(pageNum, ipId, sortType)){
                    Act_AnimationWorks.this.pageNum--;
                }
                // 清空刷新加载的闲置状态
                clearLoadingStatus(smart_animationWorks);
            }

            @Override
            public void onTimeOut() {
                // Same rollback as for a failure, so a timed-out page is requested again on the
                // next load-more.
                if (pageNum > 1 && isCurrentRequest(pageNum, ipId, sortType)){
                    Act_AnimationWorks.this.pageNum--;
                }
                // 清空刷新加载的闲置状态
                clearLoadingStatus(smart_animationWorks);
            }
        }, true, true, true);
    }

    /**
     * All four values must match the current state; a null checkedIp treats every reply as stale.
     */
    private boolean isCurrentRequest(int page, long ipId, int sortType){
        return page == pageNum && null != checkedIp && ipId == checkedIp.getIpId() && sortType == curSortType;
    }

    /**
     * 关注目前的作者.
     */
    private void follow(final long authorId){
        // userId is the author being followed, and followUserId is the logged-in user read from
        // the application. A success toast is shown; failures are silent.
        Network_ChangeUserFollowStatus_Request request = new Network_ChangeUserFollowStatus_Request();
        request.setUserId(authorId);
        request.setFollowUserId(VCApplication.getInstance().getUserEntity().getUserId());

        RequestManager.getInstance().requestComDataByPost(getContext(), request, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel base, Object result, String msg) {
                ToastUtils.toastShortMsg(getContext(), "关注成功");
            }

            @Override
            public void onFailure(Response_JsonModel base, Object result, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 普通点赞
     */
    private void like(final long videoId){
        // Only the video id is sent. All three callbacks do nothing, so the list is not updated.
        Network_VideoLikeModifyVideoLike_Request request = new Network_VideoLikeModifyVideoLike_Request();
        request.setVideoId(videoId);

        RequestManager.getInstance().requestComDataByPost(getContext(), request, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel base, Object result, String msg) {

            }

            @Override
            public void onFailure(Response_JsonModel base, Object result, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 提交举报
     */
    private void reportNotify(long relationId){
        // Reports the video by its id with relationType "video".
        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        request.setRelationType("video");
        request.setRelationId(relationId);
        // 2.举报内容
        request.setContent("");
        // 3.举报时间
        String reportTime = TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS);
        request.setContent(reportTime);

        // Sent with GET. Only a success shows the thank-you toast; a failure or timeout gives the
        // user no feedback.
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel base, Object result, String msg) {
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onFailure(Response_JsonModel base, Object result, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }
}
