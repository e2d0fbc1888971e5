/*
 * Shows the logged-in user's creator videos, fetched page by page from the server, so the user can
 * pick some and invite friends to dub them. initData reads the current user and requests page 1.
 * Pull-to-refresh asks for page 1 again and load-more asks for pageNum+1. A successful response
 * merges the items into entity_interactionVideos and pushes them to the adapter. Selection changes
 * reported by the adapter update the tip text, the invite button and the select-all icon. The
 * invite click hands checkedList to Act_InviteDubbing_MyFriend.
 */
package com.calnonor.app.ui.interaction.dubbing.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCreatorVideoList_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.interaction.dubbing.adapter.Adapter_Interaction_InvitedDubbingItem;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请配音
 * */
public class Act_Interaction_InviteDubbing extends Base_Activity implements View.OnClickListener {

    private View_TitleBar titleBar_invitedDubbing;
    private LinearLayout ll_invitedDubbing_totalCheck;
    private AppCompatImageView img_invitedDubbing_totalCheckSign;

    private SmartRefreshLayout smart_invitedDubbing;
    private RecyclerView rv_invitedDubbing_list;
    private Adapter_Interaction_InvitedDubbingItem adapter_interaction_invitedDubbingItem;

    private AppCompatTextView tv_invitedDubbing_tips;

    private AppCompatTextView tv_invitedDubbing_invite;

    /**
     * Items gathered across pages. It stays null until the first non-empty response, and a page-1
     * response clears it before adding.
     */
    private List<Entity_InteractionVideo> entity_interactionVideos;

    private Entity_User loginUser;

    /**
     * Last page that returned items. It only moves forward on a non-empty response, so an empty
     * page leaves it unchanged and the next load-more asks for the same page again. Example:
     * pageNum 2, load-more requests 3; if page 3 has items pageNum becomes 3, otherwise it stays
     * 2.
     */
    private int pageNum=1;

    //是否全选
    private boolean totalInteractionIsChecked=false;

    //已选中
    private List<Entity_InteractionVideo> checkedList;
    @Override
    protected int getLayoutId() {
        return R.layout.act_interaction_invitedubbing;
    }

    @Override
    protected void initView() {
        this.titleBar_invitedDubbing=findViewById(R.id.titleBar_invitedDubbing);
        this.ll_invitedDubbing_totalCheck=findViewById(R.id.ll_invitedDubbing_totalCheck);
        this.img_invitedDubbing_totalCheckSign=findViewById(R.id.img_invitedDubbing_totalCheckSign);

        this.smart_invitedDubbing=findViewById(R.id.smart_invitedDubbing);
        this.smart_invitedDubbing.setPrimaryColorsId(R.color.color_470783, R.color.white);
        this.smart_invitedDubbing .setEnableRefresh(true).setEnableLoadMore(true);
        this.rv_invitedDubbing_list=findViewById(R.id.rv_invitedDubbing_list);
        this.adapter_interaction_invitedDubbingItem=new Adapter_Interaction_InvitedDubbingItem(getContext());
        this.rv_invitedDubbing_list.setAdapter(this.adapter_interaction_invitedDubbingItem);
        // Item spacing of 16dp on both axes, converted to pixels for the current display.
        this.rv_invitedDubbing_list.addItemDecoration(new Decoration_SpaceItem(DisplayUtil.dip2px(getContext(),16.0F),DisplayUtil.dip2px(getContext(),16.0F)));
        this.tv_invitedDubbing_tips=findViewById(R.id.tv_invitedDubbing_tips);
        this.tv_invitedDubbing_invite=findViewById(R.id.tv_invitedDubbing_invite);
    }

    @Override
    protected void initData() {
        // Cached user whose id is sent as the creator id in every list request.
        this.loginUser= VCApplication.getInstance().getUserEntity();
        requestInvitedVideoList(pageNum);
    }

    @Override
    protected void initListener() {
        this.titleBar_invitedDubbing.setGoBackBtnListener(()->this.finish());
        this.ll_invitedDubbing_totalCheck.setOnClickListener(this);
        this.tv_invitedDubbing_invite.setOnClickListener(this);

        // On each selection change the checked list is re-read. The count decides both the tip
        // text and whether the invite button is enabled with its theme background.
        this.adapter_interaction_invitedDubbingItem.setSelectedListener((position, oldPosition, item) -> {
            //邀请配音
            checkedList=adapter_interaction_invitedDubbingItem.getCheckedList();
            int checkCount=checkedList.size();
            if (checkCount>0){
                tv_invitedDubbing_tips.setText("已选中"+checkCount+"条调教");
                this.tv_invitedDubbing_invite.setBackgroundResource(R.drawable.res_themebtn_enable);
                this.tv_invitedDubbing_invite.setEnabled(true);
                this.tv_invitedDubbing_invite.setTextColor(ContextCompat.getColor(getContext(),R.color.word_color_272E36));
            }else{
                tv_invitedDubbing_tips.setText("请选择需要邀请配音的内容");
                tv_invitedDubbing_invite.setBackgroundResource(R.drawable.res_themebtn_unable);
                this.tv_invitedDubbing_invite.setEnabled(false);
                this.tv_invitedDubbing_invite.setTextColor(ContextCompat.getColor(getContext(),R.color.default_color_white));
            }
            //确定是否需要全选中
            if (this.entity_interactionVideos!=null&&entity_interactionVideos.size()==checkCount){
                this.img_invitedDubbing_totalCheckSign.setImageResource(R.drawable.icon_checkedstate_onfocus);
            }else{
                this.img_invitedDubbing_totalCheckSign.setImageResource(R.drawable.res_check_sign_default);
            }
            return false;
        });
        this.smart_invitedDubbing.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Always page 1, which on success replaces the list rather than appending.
                requestInvitedVideoList(1);
            }
        });

        this.smart_invitedDubbing.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Requests the page after the last one that returned items.
                requestInvitedVideoList(pageNum+1);
            }
        });
    }

    @Override
    protected void onResumeData() {
        // Refreshes the cached user on resume so later requests use the current account; it does
        // not reload the list.
        this.loginUser= VCApplication.getInstance().getUserEntity();
    }

    @Override
    public void onClick(View v) {
        if (v==this.ll_invitedDubbing_totalCheck){
            //全选/取消全选
            if (this.adapter_interaction_invitedDubbingItem!=null){
                // Asks the adapter for the opposite of the current state and keeps the result the
                // adapter reports.
                this.totalInteractionIsChecked= adapter_interaction_invitedDubbingItem.checkedTotal(!this.totalInteractionIsChecked);
            }
        }else if (v==this.tv_invitedDubbing_invite){
            //邀好友配音
            BaseIntent_CarryData intentData=new BaseIntent_CarryData();
            // Holds the list from the most recent selection callback.
            intentData.setTempInteractionVideos(checkedList);
            IntentData.startNewActivity(this,Act_InviteDubbing_MyFriend.class,intentData);
        }
    }

    @Override
    protected void getCurrentIntent() {

    }

    /**
     * 重绘页面数据
     * */
    private void redrawPageData( ){
        // The adapter is updated only when there are items, so an empty result leaves the
        // previously shown content in place.
        if (this.entity_interactionVideos!=null&&this.entity_interactionVideos.size()>0){
            this.adapter_interaction_invitedDubbingItem.setData(entity_interactionVideos);
        }
    }
    //region 请求服务器数据与数据处理

    /**
     *  当前用户--由创作者发布的提交配音=在调教审核中的所有内容请求
     * */
    private void requestInvitedVideoList(int thePageNum){
        Network_SelectCreatorVideoList_Request request=new Network_SelectCreatorVideoList_Request();
        // Sends 0 as the creator id when no user is logged in.
        request.setCreatorUserId(this.loginUser!=null?this.loginUser.getUserId():0L);
        List<Long> videoStatusList=new ArrayList<>();
        // Three fixed status values are sent together as the verify-status filter list.
        videoStatusList.add(Long.parseLong("200"));
        videoStatusList.add(Long.parseLong("110"));
        videoStatusList.add(Long.parseLong("310"));
        request.setVerifyStatusList(videoStatusList);
        request.setPageNum(thePageNum);
        request.setDubVoiceFlag(0);
        //region 请求数据处理
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_BaseJsonModel, Object responseSupport, String json) {
                if (response_BaseJsonModel!=null){
                    if (response_BaseJsonModel.getData()!=null){
                        // The generic data object is serialized back to JSON and parsed as an
                        // array, turning it into typed Entity_InteractionVideo items.
                        List<Entity_InteractionVideo> temp_videos=JSON.parseArray(JSON.toJSONString(response_BaseJsonModel.getData()), Entity_InteractionVideo.class);
                        if (temp_videos!=null&&temp_videos.size()>0){
                            if (entity_interactionVideos==null){
                                entity_interactionVideos=new ArrayList<>();
                            }
                            // A request for page 1 or lower resets the page counter and replaces
                            // the list; any higher page appends and records that page as loaded.
                            if (thePageNum<=1){
                                pageNum=1;
                                entity_interactionVideos.clear();
                            }else{
                                pageNum=thePageNum;
                            }
                            entity_interactionVideos.addAll(temp_videos);
                        }
                    }
                }
                // Runs even for a null or empty response, so the loading indicators are always
                // cleared on success.
                redrawPageData();//重绘页面数据
                clearLoading();
            }

            @Override
            public void onFailure(Response_JsonModel response_BaseJsonModel, Object responseSupport, String json) {
                // Failure and timeout leave the list and pageNum untouched and only stop the
                // indicators.
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        }, false, true, true);
        //endregion
    }
    //endregion

    /**
     * 状态刷新处理
     * */
    private void clearLoading(){
        // Both refresh and load-more are finished whichever one started the request, so one helper
        // serves every callback.
        if (this.smart_invitedDubbing!=null){
            this.smart_invitedDubbing.finishRefresh();
            this.smart_invitedDubbing.finishLoadMore();
        }
    }
}
