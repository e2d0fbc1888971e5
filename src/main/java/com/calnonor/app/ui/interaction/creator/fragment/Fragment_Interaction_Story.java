/*
 * Shows the logged-in creator's interaction videos for one review-status group in a
 * pull-to-refresh, paged list, and offers play, cancel-dubbing-invitation, re-edit and delete
 * actions for each item. The int constructor's type picks the verify status codes sent with every
 * list request. initData loads page 1 once a login exists, and the refresh listener, the load-more
 * listener and a BranchEvent from EventBus all call requestStoryList again. Each list response
 * updates the shared entity_interactionVideos and pageNum, then redrawPageData hands the list to
 * the adapter or shows the empty view, and clearLoading stops the spinners. Deletion removes the
 * item through the adapter, while cancelling an invitation reloads page 1.
 */
package com.calnonor.app.ui.interaction.creator.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Comment;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Interaction_CancelDubbingInvited_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Interaction_DeleteEventVideoBatch_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCreatorVideoList_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.interaction.Act_Interaction_VideoPlayer;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_CreatorPage_Release;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_Preview_VideoList;
import com.calnonor.app.ui.interaction.creator.adapter.Adapter_Interaction_InteractionVideoItem;
import com.calnonor.app.ui.unity.Act_Unity_InteractionEditor;
import com.calnonor.app.ui.unity.im.thirdpush.event.BranchEvent;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Interaction_Story extends Base_Fragment {

    /**
     * The no-argument constructor leaves verify_status null and interaction_storyType at 0, so
     * requests from such an instance pass a null status list; only the int constructor fills the
     * list.
     */
    public Fragment_Interaction_Story(){}
    private NestedScrollView img_PlanAB_Story_empty;
    private SmartRefreshLayout smart_PlanAB_Story;
    private RecyclerView rv_PlanAB_Story_List;
    private Adapter_Interaction_InteractionVideoItem adapter_interactionVideoItem;
    /**
     * Backing list of loaded videos: it stays null until the first non-empty response, is cleared
     * when page 1 is reloaded, and grows by appending later pages.
     */
    private List<Entity_InteractionVideo> entity_interactionVideos;

    private Entity_User loginUser = null;
    /**
     * Last page that returned at least one video. Load-more asks for pageNum + 1, and the value
     * advances only when that page is non-empty. For example, at pageNum 2 an empty page 3 leaves
     * it at 2, so the next load-more asks for page 3 again.
     */
    private int pageNum = 1;

    private int interaction_storyType; // 决定请求哪些审核状态
    /**
     * Status codes for this fragment's type; filled once in the constructor and sent unchanged
     * with every page request.
     */
    private List<Long> verify_status;

    public Fragment_Interaction_Story(int interaction_storyType) {
        this.interaction_storyType = interaction_storyType;
        verify_status = new ArrayList<>();
        // Type 0 asks for code 200 only, and types 1 and 2 each ask for two codes. Any other value
        // leaves the list empty, and it is still sent that way.
        switch (interaction_storyType){
            case 0:{
                verify_status.add(Long.parseLong("200"));
            }break;
            case 1:{
                verify_status.add(Long.parseLong("110"));
                verify_status.add(Long.parseLong("310"));
            }break;
            case 2:{
                verify_status.add(Long.parseLong("120"));
                verify_status.add(Long.parseLong("320"));
            }break;
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root layout parameters are not taken from container.
        return inflater.inflate(R.layout.frag_planab_story, null);
    }

    @Override
    protected void initView(View view) {

        // The guard exists because EventBus throws if the same subscriber registers twice; the
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        smart_PlanAB_Story = (SmartRefreshLayout) view.findViewById(R.id.smart_PlanAB_Story);
        smart_PlanAB_Story.setPrimaryColorsId(R.color.default_color_white, R.color.theme_color);

        rv_PlanAB_Story_List = (RecyclerView) view.findViewById(R.id.rv_PlanAB_Story_List);
        // Both spacing arguments are 16dp converted to pixels for the device density.
        rv_PlanAB_Story_List.addItemDecoration(new Decoration_SpaceItem(
                DisplayUtil.dip2px(getContext(), 16), DisplayUtil.dip2px(getContext(), 16)));
        adapter_interactionVideoItem = new Adapter_Interaction_InteractionVideoItem(getContext());
        rv_PlanAB_Story_List.setAdapter(adapter_interactionVideoItem);

        img_PlanAB_Story_empty = (NestedScrollView) view.findViewById(R.id.img_PlanAB_Story_empty);
    }

    @Override
    protected void initData(View view) {

        // Without a login, no request is made here and loginUser stays null. refreshData or a
        // refresh event can still load later, sending user id 0 if nobody is logged in.
        if (VCApplication.getInstance().isHasLogin()){
            loginUser = VCApplication.getInstance().getUserEntity();
            requestStoryList(pageNum);
        }
    }

    @Override
    protected void initListener(View view) {

        smart_PlanAB_Story.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1, so the list is replaced when the
                // response arrives.
                requestStoryList(1);
            }
        });
        smart_PlanAB_Story.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last non-empty one; see pageNum for what happens
                // when that page comes back empty.
                requestStoryList(pageNum + 1);
            }
        });

        adapter_interactionVideoItem.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object object) {
                // The cast assumes the adapter hands over an Entity_InteractionVideo. Items
                // without a positive ex id are ignored.
                Entity_InteractionVideo onClickItem = (Entity_InteractionVideo) object;
                if (onClickItem == null || onClickItem.getInteractionVideoExId() <= 0l)
                    return false;

                // Codes 100 and 300 show a toast saying the video is still being generated. They
                // return before the switch, so they block every action, including cancel and
                // delete.
                if (onClickItem.getVerifyStatus() == 100 || onClickItem.getVerifyStatus() == 300){
                    ToastUtil.toastLongMessage("视频正在生成中,请稍后刷新...");
                    return false;
                }

                switch (dataType){
                    case 0:{ // 播放视频
                        // Nothing happens unless the file URL passes StringUtil.isLegalLink.
                        if (onClickItem != null && StringUtil.isLegalLink(onClickItem.getFileUrl())){
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setInteractionVideo(onClickItem);
                            // Videos with plot branches open the preview list, carrying those
                            // branches; all others open the single-video player.
                            if (onClickItem.getBranchVideoList() != null && onClickItem.getBranchVideoList().size() > 0){
                                carryData.setInteraction_branchBeans(onClickItem.getBranchVideoList());
                                IntentData.startNewActivity(getContext(), Act_Interaction_Preview_VideoList.class, carryData);
                            }else {
                                IntentData.startNewActivity(getContext(), Act_Interaction_VideoPlayer.class, carryData);
                            }
                        }
                    }break;
                    case -1:{ // 取消配音邀请
                        // The cancel request is sent only when a dubbing response exists and has a
                        // positive id.
                        if (onClickItem.getDubVoiceResponse() != null && onClickItem.getDubVoiceResponse().getDubVoiceId() > 0l)
                            cancelDubbingInvited(onClickItem.getDubVoiceResponse().getDubVoiceId());
                    }break;
                    case 1:{ // 更多操作
                        // aims and colors are parallel lists: each label is paired with the color
                        // added at the same index.
                        List<String> aims = new ArrayList<>();
                        List<Integer> colors = new ArrayList<>();
                        // Type 0 returns before any dialog is built, so its items have no
                        // more-options menu.
                        switch (interaction_storyType){
                            case 0:{

                            }return false;
                            case 1:
                            case 2:{
                                // "Edit again" is offered only when there is no dubbing response
                                // or its dub status is not 200. "Delete" is offered in both cases.
                                if (onClickItem.getDubVoiceResponse() == null || onClickItem.getDubVoiceResponse().getDubStatus() != 200){
                                    aims.add("再次编辑");
                                    colors.add(R.color.word_color_272E36);
                                }
                                aims.add("删除");
                                colors.add(R.color.default_color_red);
                            }break;
                        }
                        Dialog_BottomSelection dialog = new Dialog_BottomSelection(getContext(), aims, colors);
                        dialog.setSelectedItemClick(new Dialog_BottomSelection.SelectedItemClick() {
                            @Override
                            public void onClick(Object object) {
                                // The dialog hands back the chosen label string, so each action is
                                // matched by the exact label text added above.
                                if (object != null){
                                    String click = (String) object;
                                    if (StringUtil.isNotBlank(click)){
                                        if ("再次编辑".equals(click)){
                                            if (onClickItem.getBranchVideoList() != null && onClickItem.getBranchVideoList().size() > 0){ // 带情节线
                                                // Branched videos are re-edited on the release page.
                                                // The intent carries the event id, branches, file
                                                // URL, cover, question title, video ids and
                                                // postsType 1.
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setEntityUser(loginUser);
                                                carryData.setEventId(onClickItem.getInteractionEventId());
                                                carryData.setInteraction_branchBeans(onClickItem.getBranchVideoList());
                                                carryData.setSubjectOssFileUrl(onClickItem.getFileUrl());
                                                carryData.setPostsType(1);
                                                carryData.setVideoID(onClickItem.getInteractionVideoId());
                                                carryData.setInteractionVideoExId(onClickItem.getInteractionVideoExId());
                                                // Only the person model id is copied, into a fresh
                                                // model object.
                                                Entity_PersonModel_ES personModel = new Entity_PersonModel_ES();
                                                personModel.setPersonModelId(onClickItem.getPersonModelId());
                                                carryData.setPersonModel(personModel);
                                                carryData.setEnvModelId(onClickItem.getEnvModelId());
                                                carryData.setCover(onClickItem.getCover());
                                                carryData.setInteractionEventQuestionTitle(onClickItem.getEventQuestion());
                                                IntentData.startNewActivity(getContext(), Act_Interaction_CreatorPage_Release.class, carryData);
                                            }else { // 不带情节线
                                                // 编辑记录埋点
                                                new UmengStatisticsTools(getContext()).sendEvents("Interaction_Create_Start", null);
                                                // This local variable shadows the loginUser field
                                                // and reads the current user from the application
                                                // instead.
                                                Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setEntityUser(loginUser);
                                                carryData.setInteractionVideoExId(onClickItem.getInteractionVideoExId());
                                                carryData.setVideoID(onClickItem.getInteractionVideoId());

                                                Entity_PersonModel_ES personModel = new Entity_PersonModel_ES();
                                                personModel.setPersonModelId(onClickItem.getPersonModelId());
                                                carryData.setPersonModel(personModel);
                                                carryData.setEnvModelId(onClickItem.getEnvModelId());

                                                // Marks the editor launch as an update of the
                                                // existing video, identified by the ex id and video
                                                // id set above; the launch uses request code 100.
                                                carryData.setUpdate(true);
                                                IntentData.startNewActivityForResult(getContext(), Act_Unity_InteractionEditor.class, carryData, 100);
                                            }

                                        }else if ("删除".equals(click)){
                                            // Deletes by video id. The list item is removed only
                                            // after the server reports success.
                                            deleteEventVideo(onClickItem.getInteractionVideoId());
                                        }
                                    }
                                }
                            }
                        });
                        dialog.show();
                    }break;
                }
                // Every path returns false, including the ones that launch an action.
                return false;
            }
        });
    }

    public void refreshData(){
        // Re-reads the user so that a login made after initData is used, then reloads page 1.
        loginUser = VCApplication.getInstance().getUserEntity();
        requestStoryList(1);
    }

    // 刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BranchEvent refreshEvent) {
        // ThreadMode.MAIN delivers this on the main thread. Only events flagged for refresh reload
        // page 1.
        if (refreshEvent != null && refreshEvent.isEventRefresh())
            requestStoryList(1);
    }


    /**
     * 绘制数据
     */
    private void redrawPageData(){
        // With a null or empty list the adapter is not called, so it keeps whatever it last held
        // while hidden behind the empty view.
        if (entity_interactionVideos != null && entity_interactionVideos.size() > 0){
            img_PlanAB_Story_empty.setVisibility(View.GONE);
            rv_PlanAB_Story_List.setVisibility(View.VISIBLE);
            adapter_interactionVideoItem.setData(entity_interactionVideos, interaction_storyType);
        }else {
            img_PlanAB_Story_empty.setVisibility(View.VISIBLE);
            rv_PlanAB_Story_List.setVisibility(View.GONE);
        }
    }

    /**
     * 请求视频列表
     */
    private void requestStoryList(int thePageNum){
        Network_SelectCreatorVideoList_Request request = new Network_SelectCreatorVideoList_Request();
        // A missing user sends creator id 0 instead of stopping the request.
        long userId = loginUser != null ? loginUser.getUserId() : 0l;
        request.setCreatorUserId(userId);
        request.setVerifyStatusList(verify_status);
        request.setPageNum(thePageNum);
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Network_ScriptTotalRecordForMe_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object dataResponse, String requestUrl) {
                        if (jsonModel != null && jsonModel.getData() != null){
                            Object obj = jsonModel.getData();
                            // Round-trips the generic data through a JSON string to turn it into
                            // typed Entity_InteractionVideo objects.
                            List<Entity_InteractionVideo> list = JSON.parseArray(JSON.toJSONString(obj), Entity_InteractionVideo.class);
                            // A null or empty later page changes neither the list nor pageNum, while
                            // an empty page 1 clears the list. The page is still redrawn below.
                            if (list != null && list.size() > 0){
                                if (entity_interactionVideos == null)
                                    entity_interactionVideos = new ArrayList<>();
                                // Page numbers of 1 or less count as a refresh: pageNum resets and
                                // old rows are dropped before the new ones are appended.
                                if (thePageNum <= 1){
                                    pageNum = 1;
                                    entity_interactionVideos.clear();
                                }else {
                                    pageNum = thePageNum;
                                }
                                entity_interactionVideos.addAll(list);
                            }else if (thePageNum <= 1 && entity_interactionVideos != null){
                                pageNum = 1;
                                entity_interactionVideos.clear();
                            }

                        }
                        // The redraw and the end of loading happen on every success, even when the
                        // response carries no data.
                        redrawPageData();
                        clearLoading();
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object dataResponse, String requestUrl) {
                        // Failure and timeout only stop the spinners and leave the list, pageNum
                        // and the views as they were.
                        clearLoading();

                    }

                    @Override
                    public void onTimeOut() {
                        clearLoading();
                    }
                }, false, true, true);

    }


    /**
     *  删除视频
     */
    private void deleteEventVideo(long videoId) {
        Network_Interaction_DeleteEventVideoBatch_Request request = new Network_Interaction_DeleteEventVideoBatch_Request();
        request.setInteractionVideoId(videoId);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Comment.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object dataResponse, String requestUrl) {
                        // Only the first item with the matching video id is removed, through the
                        // adapter and by its ex id. This method does not change
                        // entity_interactionVideos directly.
                        if (adapter_interactionVideoItem != null && entity_interactionVideos != null){
                            for (Entity_InteractionVideo item : entity_interactionVideos){
                                if (item != null && videoId == item.getInteractionVideoId()){
                                    adapter_interactionVideoItem.removeDataByExId(item.getInteractionVideoExId());
                                    break;
                                }
                            }
                        }
                    }

                    // Failure and timeout leave the list and views unchanged.
                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object dataResponse, String requestUrl) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 取消配音邀请
     */
    private void cancelDubbingInvited(Long dubVoiceId){
        Network_Interaction_CancelDubbingInvited_Request request = new Network_Interaction_CancelDubbingInvited_Request();
        request.setDubVoiceId(dubVoiceId);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Comment.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object dataResponse, String requestUrl) {
                        // Success shows a toast saying the dubbing invitation was cancelled, then
                        // reloads page 1 through refreshData.
                        ToastUtils.toastShortMsg(getContext(), "配音邀请取消成功");
                        refreshData();
                    }
                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object dataResponse, String requestUrl) {
                    }
                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * 结束刷新和加载状态
     */
    private void clearLoading(){
        // Both finish calls run whichever gesture started the request. The null check covers calls
        // made before initView has set the layout.
        if (smart_PlanAB_Story != null){
            smart_PlanAB_Story.finishRefresh();
            smart_PlanAB_Story.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in initView, so refresh events stop reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
