/*
 * Shows a dubbing invitation for one interaction video and takes the invitee through accepting or
 * refusing it, recording voices and submitting them. The incoming intent supplies the video, and
 * its ex id is used to fetch the full dubbing detail. redrawPage then fills in the creator, the
 * cover, the trigger text and the branch list, and the dub status code decides which actions are
 * offered. Tapping the main video or a branch either accepts first and then opens
 * Act_Dubbing_Operation after a re-fetch (status 100), or opens it directly for the invited user
 * (status 200). Each finished recording comes back through onActivityResult and is collected, one
 * per video ex id, for a single submit request. The interactionVideo field is shared state: every
 * successful fetch replaces it, and the listeners, clicks and submission all read the current
 * instance.
 */
package com.calnonor.app.ui.interaction.dubbing.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.DubVoiceResponse;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AcceptDubbingInvited_Request;
import com.calnonor.app.networkutils.networkmodel.Network_AddDubbingVoice_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QueryVideoDubVoiceByExId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_RefuseDubbingInvited_Request;
import com.calnonor.app.networkutils.networkmodel.temp.Entity_DubVoiceVideo_Temp;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.interaction.Act_Interaction_VideoPlayer;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_Preview_VideoList;
import com.calnonor.app.ui.interaction.dubbing.adapter.Adapter_Dubbing_InvitationDetails_Branch;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 配音邀请详情界面
 */
public class Act_Dubbing_InvitationDetails extends Base_Activity implements View.OnClickListener{
    /**
     * Set from the intent, then replaced by each successful detail fetch. Most click and callback
     * paths dereference it without a null check, so they need getCurrentIntent to have supplied a
     * video.
     */
    private Entity_InteractionVideo interactionVideo = null;
    private View_TitleBar titleBar_invitationDetail;
    private AppCompatTextView tv_invitationDetail_EventContent;

    private LinearLayout ll_invitationDetail_userInfo;
    private View_CustomRoundHeadView img_invitationDetail_headIcon;
    private AppCompatTextView tv_invitationDetail_nickName;

    private AppCompatImageView img_invitationDetail_mainEventCover;
    private AppCompatTextView tv_invitationDetail_mainDubbing;
    private RecyclerView rv_invitationDetail_SubEventList;
    private Adapter_Dubbing_InvitationDetails_Branch adapter_dubbing_invitationDetails_branch;
    /**
     * The test view opens a playback preview of the video with any recorded voices; the submit
     * view posts the collected recordings.
     */
    private AppCompatTextView tv_invitationDetail_test,tv_invitationDetail_submit;

    /**
     * Recordings waiting to be submitted, at most one per interaction video ex id. Only
     * onActivityResult fills it, and submitDubbingVoice sends it as a whole.
     */
    private List<Entity_DubVoiceVideo_Temp> beUploadDubVoice_List;
    /**
     * Refreshed in onResumeData. While it is null, status 200 taps show the expired-permission
     * dialog and submission sends user id 0.
     */
    private Entity_User loginUser;

    @Override
    protected int getLayoutId() {
        return R.layout.act_dubbing_invitation_details;
    }

    /**
     * 获得上个界面传输过来的Intent数据
     */
    @Override
    protected void getCurrentIntent() {
        // When the extra is absent the activity stays open with interactionVideo null, and
        // initData then skips both the fetch and the cover sizing.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if(carryData != null){
            this.interactionVideo = carryData.getInteractionVideo();

            // A missing video or an event id that is not positive closes the screen; a valid video
            // needs nothing more here.
            if(interactionVideo != null && interactionVideo.getInteractionEventId() > 0L){

            }else{
                finish();
            }
        }
    }

    /**
     * 绑定控件
     */
    @Override
    protected void initView() {
        titleBar_invitationDetail = findViewById(R.id.titleBar_invitationDetail);
        tv_invitationDetail_EventContent = findViewById(R.id.tv_invitationDetail_EventContent);

        ll_invitationDetail_userInfo = findViewById(R.id.ll_invitationDetail_userInfo);
        img_invitationDetail_headIcon = findViewById(R.id.img_invitationDetail_headIcon);
        tv_invitationDetail_nickName = findViewById(R.id.tv_invitationDetail_nickName);

        img_invitationDetail_mainEventCover = findViewById(R.id.img_invitationDetail_mainEventCover);
        tv_invitationDetail_mainDubbing = findViewById(R.id.tv_invitationDetail_mainDubbing);
        rv_invitationDetail_SubEventList = findViewById(R.id.rv_invitationDetail_SubEventList);
        // The adapter starts with no data; redrawPage fills it and sets its edit mode once the
        // detail arrives.
        adapter_dubbing_invitationDetails_branch = new Adapter_Dubbing_InvitationDetails_Branch(getContext());

        tv_invitationDetail_test = findViewById(R.id.tv_invitationDetail_test);
        tv_invitationDetail_submit = findViewById(R.id.tv_invitationDetail_submit);

        rv_invitationDetail_SubEventList.setAdapter(adapter_dubbing_invitationDetails_branch);
    }


    /**
     * 加载该界面的数据
     */
    @Override
    protected void initData() {
        // Starts empty for each load of the screen; onActivityResult adds to it.
        beUploadDubVoice_List = new ArrayList<>();
        if(interactionVideo != null){
            // The fetch is asynchronous, so the rest of the page is filled by redrawPage in its
            // success callback while the cover is sized right away.
            requestDubbingDetail(interactionVideo.getInteractionVideoExId());
            // Cover width is screen width minus 32dp, and height is 1.1 times that, cast down to
            // int. For example, on a 1080px screen where 32dp is 96px, this gives 984 by 1082 (984
            // × 1.1 = 1082.4). The cast below needs the cover's parent to be a RelativeLayout.
            int viewWidth = DisplayUtil.getWidthPixels(getContext()) - DisplayUtil.dip2px(getContext(),32.0F);
            RelativeLayout.LayoutParams img_invitationDetail_mainEventCoverParams = (RelativeLayout.LayoutParams) img_invitationDetail_mainEventCover.getLayoutParams();
            img_invitationDetail_mainEventCoverParams.width = viewWidth;
            img_invitationDetail_mainEventCoverParams.height = (int)(viewWidth * 1.1);
            img_invitationDetail_mainEventCover.setLayoutParams(img_invitationDetail_mainEventCoverParams);
        }
    }

    /**
     * 设置控件数据
     */
    private void redrawPage(final Entity_InteractionVideo interactionVideo){
        // Nothing is drawn unless the fetched video has a dub response; without one the page keeps
        // its layout defaults.
        if(interactionVideo != null && interactionVideo.getDubVoiceResponse() != null){
            // Creator info and its click listener are set only for a positive creator id, so
            // onClick can only reach the homepage branch after such a redraw.
            if(interactionVideo.getCreatorUserId() > 0L){
                //设置头像
                if(StringUtil.isLegalLink(interactionVideo.getCreatorHeadImg())){
                    // Glide is asked to load only links that StringUtil.isLegalLink accepts;
                    // otherwise the view keeps what it showed before.
                    Glide.with(getContext())
                            .load(interactionVideo.getCreatorHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(img_invitationDetail_headIcon);
                }
                tv_invitationDetail_nickName.setText(interactionVideo.getCreatorNickname());
                ll_invitationDetail_userInfo.setOnClickListener(this);
            }

            //设置封面
            if(StringUtil.isLegalLink(interactionVideo.getCover())){
                Glide.with(getContext())
                        .load(interactionVideo.getCover())
                        .placeholder(R.drawable.item_empty_radius_6dp)
                        .error(R.drawable.item_empty_radius_6dp)
                        .into(img_invitationDetail_mainEventCover);
            }

            //设置触发条件
            StringBuilder eventShortName = new StringBuilder();
            // The first short name is used bare and each later one is wrapped in brackets, so [A,
            // B, C] gives A[B][C]. An empty or null list leaves only the label.
            if(interactionVideo.getEventShortNameList() != null && interactionVideo.getEventShortNameList().size() > 0){
                for (int i = 0; i < interactionVideo.getEventShortNameList().size(); i++) {
                    if(i <= 0){
                        eventShortName = new StringBuilder(interactionVideo.getEventShortNameList().get(i));
                    }else{
                        eventShortName.append("[").append(interactionVideo.getEventShortNameList().get(i)).append("]");
                    }
                }
            }

            tv_invitationDetail_EventContent.setText("触发条件："+eventShortName);

            //设置分支列表
            if(interactionVideo.getBranchVideoList() != null && interactionVideo.getBranchVideoList().size() > 0){
                // An empty or null branch list leaves the adapter with its earlier data, so a
                // re-fetch that drops all branches does not clear the list.
                adapter_dubbing_invitationDetails_branch.setData(interactionVideo.getBranchVideoList(),true);
            }

            DubVoiceResponse dubVoiceResponse = interactionVideo.getDubVoiceResponse();
            if(dubVoiceResponse != null && dubVoiceResponse.getDubStatus() != null){
                boolean isMlyToDub = false;
                int dubStatus = dubVoiceResponse.getDubStatus();

                // Status 100 offers refusal in the title bar; 200 and 210 keep the main dub
                // button; 300, 400 and 500 hide it. An unknown code only clears the right text and
                // leaves the button's visibility as it was. isMlyToDub then turns the adapter's
                // edit mode on or off.
                switch (dubStatus){
                    case 100://受邀执行
                        titleBar_invitationDetail.setRightText("不想配",R.color.word_color_272E36,0);
                        // The lambda reads the interactionVideo parameter, the instance this
                        // redraw was made from, not the field.
                        titleBar_invitationDetail.setTitleRigthListener(() -> {
                            //拒绝配音
                            refuseDubbingInvited(interactionVideo.getDubVoiceResponse().getDubVoiceId());
                        });
                        tv_invitationDetail_mainDubbing.setVisibility(View.VISIBLE);
                        isMlyToDub = true;
                        break;
                    case 200:
                    case 210:
                        titleBar_invitationDetail.setRightText(null,0,0);
                        tv_invitationDetail_mainDubbing.setVisibility(View.VISIBLE);
                        isMlyToDub = true;
                        break;
                    case 300:
                    case 400:
                    case 500:
                        titleBar_invitationDetail.setRightText(null,0,0);
                        tv_invitationDetail_mainDubbing.setVisibility(View.GONE);
                        isMlyToDub = false;
                        break;
                    default:
                        titleBar_invitationDetail.setRightText(null,0,0);
                        break;

                }
                adapter_dubbing_invitationDetails_branch.setEdit(isMlyToDub);
            }
        }
    }

    /**
     * 设置界面可操作的View、监听器
     */
    @Override
    protected void initListener() {
        titleBar_invitationDetail.setGoBackBtnListener(this::finish);
        tv_invitationDetail_mainDubbing.setOnClickListener(this);
        tv_invitationDetail_test.setOnClickListener(this);
        tv_invitationDetail_submit.setOnClickListener(this);

        // Branch taps apply the main video's status rules to a single branch. They pass the
        // adapter position so that onActivityResult can write the result back to that branch.
        adapter_dubbing_invitationDetails_branch.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int selectFlag, Object data) {

                // A null item is allowed and simply leads to no action.
                Entity_Interaction_Branch interaction_branch = (Entity_Interaction_Branch) data;

                LogManager.i("选中的Entity_Interaction_Branch is\n"+JSON.toJSONString(interaction_branch));

                List<Entity_Interaction_Branch> interaction_branchBeans = new ArrayList<>();
                // Branches without a positive ex id are ignored, since each recording is keyed by
                // that id.
                if(interaction_branch != null && interaction_branch.getInteractionVideoExId() > 0L){
                    if(interactionVideo != null && interactionVideo.getDubVoiceResponse() != null
                            && interactionVideo.getDubVoiceResponse().getDubStatus() != null){
                        switch (interactionVideo.getDubVoiceResponse().getDubStatus()){
                            case 100://受邀执行
                                // Accepting also opens the recording screen for this branch, once
                                // the server confirms and the detail has been re-fetched.
                                acceptDubbingInvited(position,interactionVideo.getDubVoiceResponse().getDubVoiceId(),interaction_branch);
                                break;
                            case 200:
                                // In status 200 only the invited user may record. Anyone else, or
                                // no logged-in user at all, gets the expired-permission dialog.
                                if(loginUser != null && interactionVideo.getDubVoiceResponse().getDubUserId() == loginUser.getUserId()){
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    // Act_Dubbing_Operation receives a one-element list holding
                                    // just the tapped branch, together with its position.
                                    interaction_branchBeans.add(interaction_branch);
                                    carryData.setPosition(position);
                                    carryData.setInteraction_branchBeans(interaction_branchBeans);
                                    LogManager.i("准备传递的Entity_Interaction_Branch is\n"+JSON.toJSONString(interaction_branchBeans));
                                    IntentData.startNewActivityForResult(getContext(), Act_Dubbing_Operation.class,carryData,ParamWarehouse.INTENT_RequestCode_Dubbing);
                                }else{
                                    new ConfirmDialog(getContext(),ConfirmDialog.DIALOG_SIMPLE,"提示","当前视频的配音权限已失效，可以联系小伙伴重新邀请","","知道了",null).show();
                                }
                                break;
                            // Status 300 taps do nothing.
                            case 300:
                                break;
                            case 400:
                            case 500:
                                //已失效
                                new ConfirmDialog(getContext(),ConfirmDialog.DIALOG_SIMPLE,"提示","当前视频的配音权限已失效，可以联系小伙伴重新邀请","","知道了",null).show();
                                break;
                            case 210:
                                new ConfirmDialog(getContext(),ConfirmDialog.DIALOG_SIMPLE,"提示","当前视频配音正在处理中，请稍后再试~","","知道了",null).show();
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Returns false for every tap, whatever action was taken.
                return false;
            }
        });
    }

    /**
     * 获取当前登录用户
     */
    @Override
    protected void onResumeData() {
        // Read on every resume, so a login made on another screen is picked up on return here.
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Views are told apart by identity against the bound fields.
        if (v == ll_invitationDetail_userInfo) {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            // Reachable only after redrawPage has set this listener, which it does only for a
            // positive creator id.
            carryData.setUserID(interactionVideo.getCreatorUserId());
            IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class,carryData);
        } else if(v == tv_invitationDetail_mainDubbing) {
            // Unlike the branch handler, the main button has no ex id check; it only stops when
            // there is no status.
            if(interactionVideo.getDubVoiceResponse() == null
                    || interactionVideo.getDubVoiceResponse().getDubStatus() == null){
                return;
            }

            switch (interactionVideo.getDubVoiceResponse().getDubStatus()){
                case 100://受邀执行
                    // Position -1 with a null branch marks the main video; refreshDubStatus and
                    // onActivityResult treat any negative position this way.
                    acceptDubbingInvited(-1, interactionVideo.getDubVoiceResponse().getDubVoiceId(),null);
                    break;
                case 200:
                    if(loginUser != null && interactionVideo.getDubVoiceResponse().getDubUserId() == loginUser.getUserId()){
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setPosition(-1);
                        carryData.setInteractionVideo(interactionVideo);
                        // The whole video is passed instead of a branch list, to match the
                        // negative position.
                        IntentData.startNewActivityForResult(getContext(), Act_Dubbing_Operation.class,carryData,ParamWarehouse.INTENT_RequestCode_Dubbing);
                    }else{
                        new ConfirmDialog(getContext(),ConfirmDialog.DIALOG_SIMPLE,"提示","当前视频的配音权限已失效，可以联系小伙伴重新邀请","","知道了",null).show();
                    }
                    break;
                case 210:
                    new ConfirmDialog(getContext(),ConfirmDialog.DIALOG_SIMPLE,"提示","当前视频配音正在处理中，请稍后再试~","","知道了",null).show();
                    break;
                default:
                    break;
            }



        } else if(v == tv_invitationDetail_test) {
            // The preview screen depends on the video's shape: a video with branches goes to the
            // list preview, one without goes to the single player. Both get the current
            // interactionVideo, including voice paths set in onActivityResult.
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            if(interactionVideo != null){
                carryData.setInteractionVideo(interactionVideo);
                if(interactionVideo.getBranchVideoList() != null && interactionVideo.getBranchVideoList().size() > 0){
                    for (int i = 0; i < interactionVideo.getBranchVideoList().size(); i++) {
                        LogManager.i("Act_Interaction_Preview_VideoList.class "+i+"\n"+interactionVideo.getBranchVideoList().get(i).getVoiceLocalPath());
                    }
                    IntentData.startNewActivity(Act_Dubbing_InvitationDetails.this,Act_Interaction_Preview_VideoList.class,carryData);
                }else{
                    LogManager.i("Act_Interaction_VideoPlayer.class");
                    IntentData.startNewActivity(Act_Dubbing_InvitationDetails.this,Act_Interaction_VideoPlayer.class,carryData);
                }
            }
        } else if(v == tv_invitationDetail_submit) {
            // Submission needs at least one returned recording; the button's enabled look is only
            // styling and does not gate this.
            if(beUploadDubVoice_List != null && beUploadDubVoice_List.size() > 0){
                submitDubbingVoice(beUploadDubVoice_List);
            }
        }
    }

    /**
     * 接收来自Act_Dubbing_Operation的配音结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only completed results for the dubbing request code are handled; any other result code
        // leaves everything unchanged.
        if(ParamWarehouse.INTENT_RequestCode_Dubbing == requestCode && ParamWarehouse.INTENT_RequestCode_Dubbing_Completed == resultCode){
            if(data != null){

                long videoExId = data.getLongExtra("videoExId",0L);
                String fileUrl = data.getStringExtra("voiceUrl");
                String voiceLocalPath = data.getStringExtra("voiceLocalPath");
                int length = data.getIntExtra("length",0);
                String voicePositionStr = data.getStringExtra("voicePosition");

                // The result must carry voicePosition as a decimal string, because
                // Integer.parseInt throws if it is missing or not a number. A negative value means
                // the main video; otherwise it is a branch index.
                int voicePosition = Integer.parseInt(voicePositionStr);

                LogManager.i("配音完成：\nvideoExId = "+videoExId+"\nfileUrl = "+fileUrl+"\nlength = "+length+"\nvoicePosition = "+voicePosition);

                // A recording is kept only if it has a link that StringUtil.isLegalLink accepts
                // and a positive ex id; the local path is not checked.
                if(StringUtil.isLegalLink(fileUrl) && videoExId > 0L){
                    Entity_DubVoiceVideo_Temp dubVoiceVideo = new Entity_DubVoiceVideo_Temp();
                    dubVoiceVideo.setFileUrl(fileUrl);
                    dubVoiceVideo.setInteractionVideoExId(videoExId);
                    // The length extra, 0 when absent, is stored through setVideoHaveHumanVoice.
                    dubVoiceVideo.setVideoHaveHumanVoice(length);
                    
                    boolean isHadOne = false;
                    //保存提交上传的配音列表
                    if(beUploadDubVoice_List != null && beUploadDubVoice_List.size() >= 1){
                        // Entries stay unique by ex id: a new result replaces any entry with the
                        // same id, otherwise it is appended. For example, with ex ids [5, 7], a
                        // new take for 7 overwrites index 1 and the size stays 2, while a take for
                        // 9 gives [5, 7, 9].
                        for (int i = 0; i < beUploadDubVoice_List.size(); i++) {
                            if(beUploadDubVoice_List.get(i).getInteractionVideoExId().equals(dubVoiceVideo.getInteractionVideoExId())){
                                beUploadDubVoice_List.set(i,dubVoiceVideo);
                                isHadOne = true;
                            }
                        }
                        if(!isHadOne){
                            beUploadDubVoice_List.add(dubVoiceVideo);
                        }
                    }else{
                        // Reached when the list is empty or null; a fresh list is made in both
                        // cases.
                        beUploadDubVoice_List = new ArrayList<>();
                        beUploadDubVoice_List.add(dubVoiceVideo);
                    }

                    //将提交按钮设为可用样式
                    tv_invitationDetail_submit.setBackgroundResource(R.drawable.res_themebtn_enable);
                    // From here on the submit button looks enabled.
                    tv_invitationDetail_submit.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                    // The voice is also set on the displayed model so the preview can play it. Any
                    // later detail fetch replaces interactionVideo, and these values on the old
                    // instance are not copied to the new one.
                    if(voicePosition < 0){
                        interactionVideo.setTempOSSUrl(fileUrl);
                        interactionVideo.setVoiceLocalPath(voiceLocalPath);

                        LogManager.i("onActivityResult() 主 ::: \n"+voiceLocalPath);
                    }else{
                        LogManager.i("onActivityResult() 分支 ::: \n"+voiceLocalPath);
                        // Only an index inside the branch list is updated. An index at or past its
                        // size changes nothing here, but the recording is still queued for
                        // submission.
                        if(interactionVideo.getBranchVideoList() != null && interactionVideo.getBranchVideoList().size() > 0){
                            List<Entity_Interaction_Branch> branch_list = interactionVideo.getBranchVideoList();
                            for (int i = 0; i < branch_list.size(); i++) {
                                if(i == voicePosition){
                                    Entity_Interaction_Branch branch = branch_list.get(voicePosition);
                                    branch.setTempOSSUrl(fileUrl);
                                    branch.setVoiceLocalPath(voiceLocalPath);
                                    branch_list.set(i,branch);
                                }
                            }
                            // The same list object is written back onto the video.
                            interactionVideo.setBranchVideoList(branch_list);
                        }
                    }
                }
            }
        }
    }

    //查询视频的配音详情
    private void requestDubbingDetail(long VideoExId){
        // Requests the dubbing detail by interaction video ex id.
        Network_QueryVideoDubVoiceByExId_Request requestData = new Network_QueryVideoDubVoiceByExId_Request();
        requestData.setInteractionVideoExId(VideoExId);

        RequestManager.getInstance().requestComDataByGet(getContext(), requestData, Entity_InteractionVideo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String childTag) {
                // The response data is serialized back to JSON and parsed as
                // Entity_InteractionVideo, which puts a new instance in the field.
                interactionVideo = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_InteractionVideo.class);
                redrawPage(interactionVideo);
            }

            // Failures and timeouts leave the page as it was, and this code shows no message.
            @Override
            public void onFailure(Response_JsonModel errorResponseModel, Object responseSupport, String childTag) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true);
    }


    //重新查询配音详情后进入配音界面
    private void refreshDubStatus(long VideoExId,int position,long dubVoiceId,Entity_Interaction_Branch branch){
        // Called after an invitation is accepted. It re-fetches the detail so the page shows the
        // new status, then opens the recording screen for the main video (negative position) or
        // for the one branch given.
        Network_QueryVideoDubVoiceByExId_Request requestData = new Network_QueryVideoDubVoiceByExId_Request();
        requestData.setInteractionVideoExId(VideoExId);

        RequestManager.getInstance().requestComDataByGet(getContext(), requestData, Entity_InteractionVideo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String childTag) {
                // The recording screen opens only after this fetch succeeds, so the new status is
                // already in the field when the result comes back.
                interactionVideo = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_InteractionVideo.class);
                redrawPage(interactionVideo);

                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // A negative position passes the whole refreshed video. Otherwise the branch
                // object passed in, which was taken before the re-fetch, is sent in a one-element
                // list.
                if(position < 0){
                    carryData.setPosition(position);
                    carryData.setInteractionVideo(interactionVideo);
                }else{
                    List<Entity_Interaction_Branch> interaction_branchBeans = new ArrayList<>();
                    interaction_branchBeans.add(branch);
                    carryData.setPosition(position);
                    carryData.setInteraction_branchBeans(interaction_branchBeans);
                }
                IntentData.startNewActivityForResult(getContext(), Act_Dubbing_Operation.class,carryData,ParamWarehouse.INTENT_RequestCode_Dubbing);

            }

            // On failure or timeout nothing opens and interactionVideo keeps its old status, so a
            // later tap takes the status 100 path again.
            @Override
            public void onFailure(Response_JsonModel errorResponseModel, Object responseSupport, String childTag) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true);
    }

    //受邀执行
    private void acceptDubbingInvited(final int position, final long dubVoiceId, final Entity_Interaction_Branch branch){
        // Acceptance goes out as a list-style GET with no response class; only success is acted
        // on.
        Network_AcceptDubbingInvited_Request requestData = new Network_AcceptDubbingInvited_Request();
        requestData.setDubVoiceId(dubVoiceId);

        RequestManager.getInstance().requestListDataByGet(getContext(), requestData, null, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String childTag) {
                // Uses the ex id from the current field, not a value captured at tap time.
                refreshDubStatus(interactionVideo.getInteractionVideoExId(),position,dubVoiceId,branch);
            }

            @Override
            public void onFailure(Response_JsonModel errorResponseModel, Object responseSupport, String childTag) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

    //拒绝配音邀请
    private void refuseDubbingInvited(long dubVoiceId){
        // Reached only from the title bar action, which redrawPage sets while the status is 100.
        Network_RefuseDubbingInvited_Request requestData = new Network_RefuseDubbingInvited_Request();
        requestData.setDubVoiceId(dubVoiceId);

        RequestManager.getInstance().requestListDataByGet(getContext(), requestData, null, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String childTag) {
                ToastUtils.toastShortMsg(getContext(),"邀请已拒绝~");
                // Re-fetching lets redrawPage update the title bar and dub button to match the new
                // status.
                requestDubbingDetail(interactionVideo.getInteractionVideoExId());
            }

            @Override
            public void onFailure(Response_JsonModel errorResponseModel, Object responseSupport, String childTag) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

    //提交配音
    private void submitDubbingVoice(List<Entity_DubVoiceVideo_Temp> dubVoiceVideo_List){
        Network_AddDubbingVoice_Request requestData = new Network_AddDubbingVoice_Request();
        // With no logged-in user, the request sends 0 as the dub user id.
        requestData.setDubUserId(loginUser != null ? loginUser.getUserId(): 0L);
        // Reads the dub response of the current video directly, so it must be non-null.
        requestData.setDubVoiceId(interactionVideo.getDubVoiceResponse().getDubVoiceId());
        requestData.setDubVoiceVideoList(dubVoiceVideo_List);

        RequestManager.getInstance().requestListDataByPost(getContext(), requestData, null, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String childTag) {
                // Only the right button acts: it closes the screen. The left button does nothing.
                new General_ConfirmDialog(getContext(),General_ConfirmDialog.DIALOG_SIMPLE,"温馨提示","配音提交成功，请静待审核!","","确认", new General_ConfirmDialog.ClickListener() {
                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {
                        finish();
                    }
                }).setTextGrivate(Gravity.CENTER).show();
            }

            // Failures and timeouts are ignored, so the collected list stays intact for another
            // submit tap.
            @Override
            public void onFailure(Response_JsonModel errorResponseModel, Object responseSupport, String childTag) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }
}
