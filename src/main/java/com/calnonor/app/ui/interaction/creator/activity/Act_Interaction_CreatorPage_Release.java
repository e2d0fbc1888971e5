/*
 * Lets a creator review an interaction event's main video and its answer branches, then publish a
 * new post or update an existing one. The starting intent fills the main-video fields. For
 * postsType 1 it also supplies a saved branch list; otherwise two empty branch slots are created.
 * Tapping a slot opens a branch dialog whose actions launch the Unity editor, play a branch, or
 * store a returned branch under a title, and editor results come back through onNewIntent as
 * either a replaced main video or a branch for the dialog. Release posts a modify request for
 * postsType 1 or an add request otherwise, broadcasts a BranchEvent refresh and closes.
 */
package com.calnonor.app.ui.interaction.creator.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Interaction_AddEventVideo_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Interaction_ModifyEventVideo;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.interaction.creator.adapter.Adapter_Interaction_Branch;
import com.calnonor.app.ui.interaction.creator.dialog.Dialog_Interaction_Video_Branch;
import com.calnonor.app.ui.levelmonitor.RoleLevelMonitor;
import com.calnonor.app.ui.levelmonitor.listener.LevelChanged_Listener;
import com.calnonor.app.ui.unity.Act_Unity_InteractionEditor;
import com.calnonor.app.ui.unity.im.thirdpush.event.BranchEvent;
import com.calnonor.app.utils.ImageUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.PlaceholderUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创作分支预览
 */
public class Act_Interaction_CreatorPage_Release extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView ll_interaction_release_goBack;//返回
    private AppCompatImageView img_videoInfoContainer_cover;//视频封面
    private AppCompatTextView tv_interaction_preview; //试看
    private AppCompatTextView tv_interaction_release; //发布
    private RecyclerView rcv_interaction_branch_List;//分支列表
    private AppCompatTextView tv_problem_describe;//问题
    private Adapter_Interaction_Branch adapterInteractionBranch;

    private boolean isUpdate = false;
    private AppCompatTextView tv_Interaction_Re_edit; //重新编辑视频
    /**
     * URL of the main video file. It feeds the cover fallback, the preview and both release
     * requests, and the add release is skipped while it is blank.
     */
    private String subjectOSS = "";
    private String subjectScript;
    private long envModelId;
    private long personModelId;
    private String width;
    private String height;

    private long eventId;
    private long roleId;
    private Entity_PersonModel_ES personModel = null;
    private String interactionEventQuestionTitle;


    /**
     * Slot index read from a returned branch result and used as the dialog position; the dialog's
     * editor launches pass the slot position under this same functionCode key.
     */
    private int functionCode = 0;
    /**
     * Every slot shown in the grid, empty ones included. The list index is the slot position, so
     * set and add by position keep slots aligned with the grid. A new post starts with two empty
     * slots, and the list can grow to five.
     */
    private List<Entity_Interaction_Branch> interaction_branches = new ArrayList<>();

    /**
     * Branches sent with preview and release. Seeded from the saved branches for postsType 1 and
     * pruned when a slot is closed. It is rebuilt from slots with a non-blank file URL whenever a
     * branch is stored from the dialog.
     */
    private final List<Entity_Interaction_Branch> interaction_brancheBean = new ArrayList<>();
    private int videoHaveHumanVoice;
    private int videoHaveWords;


    /**
     * The fields ending in A hold a branch video returned from the editor, kept apart from the
     * main-video fields so a branch result does not overwrite the main video.
     */
    private long eventIdA;
    private long envModelIdA;
    private long personModelIdA;
    private String subjectScriptA;
    private String subjectOSSA = "";
    private String widthA;
    private String heightA;
    private boolean isAddBranch;
    /**
     * Built from the A fields in onNewIntent and handed to the dialog so the returned branch can
     * be stored in its slot.
     */
    private Entity_Interaction_Branch entityInteractionBranch = null;
    private boolean isMatching = false;

    /**
     * Re-edit value from a later intent: 1 is handled as a replaced main video, any other value as
     * a branch result.
     */
    private int isReEdit = 0;

    @Override
    protected void getCurrentIntent() {
        // Reads the launch data once. Without an INTENT_MODEL extra every field keeps its default,
        // so postsType stays 0 and initData builds empty slots.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            postsType = carryData.getPostsType();
            // Editing an existing post (postsType 1) also brings the saved branches and the video
            // id that the modify request needs.
            if (postsType == 1) {
                interaction_branches = carryData.getInteraction_branchBeans();
                videoId = carryData.getVideoID();
            }
            if (carryData.getPersonModel() != null) {
                personModel = carryData.getPersonModel();
            }
            cover = carryData.getCover();
            interactionVideoExId = carryData.getInteractionVideoExId();
            eventId = carryData.getEventId();
            personModel = carryData.getPersonModel();
            subjectOSS = carryData.getSubjectOssFileUrl();
            subjectScript = carryData.getSubjectScriptContent();
            personModelId = carryData.getPersonModelId();
            envModelId = carryData.getEnvModelId();
            width = carryData.getWidth();
            height = carryData.getHeight();
            videoHaveWords = carryData.getVideoHaveWords();
            videoHaveHumanVoice = carryData.getVideoHaveHumanVoice();
            isUpdate = carryData.isUpdate();
            reApValue = carryData.getReApValue();
            interactionEventQuestionTitle = carryData.getInteractionEventQuestionTitle();
            isMatching = carryData.isMatching();
            LogManager.i("unity返回eventId " + eventId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_interaction_creatorpage_release;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a later intent carrying INTENT_MODEL; without that extra nothing changes.
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            isReEdit = carryData.getReedit();
            // A value of 1 matches what the re-edit button sends. The main-video fields are
            // replaced wholesale, and modifyVideoFlag 1 makes the modify request report the video
            // as changed.
            if (isReEdit == 1) {
                modifyVideoFlag = 1;
                // Clearing cover makes onResumeData fall back to the new subjectOSS instead of
                // showing the old cover.
                cover = null;
                eventId = carryData.getEventId();
                personModel = carryData.getPersonModel();
                subjectOSS = carryData.getSubjectOssFileUrl();
                subjectScript = carryData.getSubjectScriptContent();
                personModelId = carryData.getPersonModelId();
                envModelId = carryData.getEnvModelId();
                width = carryData.getWidth();
                height = carryData.getHeight();
                videoHaveWords = carryData.getVideoHaveWords();
                videoHaveHumanVoice = carryData.getVideoHaveHumanVoice();
                isUpdate = carryData.isUpdate();
                reApValue = carryData.getReApValue();
                interactionEventQuestionTitle = carryData.getInteractionEventQuestionTitle();
                isMatching = carryData.isMatching();
                LogManager.i("img_videoInfoContainer_cover_onResumeData " + subjectOSS);
                // The cover refresh is posted to the handler, and only when the new URL passes
                // isLegalLink.
                if (StringUtil.isLegalLink(subjectOSS)) {
                    Message msg = new Message();
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            } else {

                // Any other reedit value is a branch result. It fills only the A fields and leaves
                // the main video untouched.
                String title = carryData.getItemName();
                functionCode = carryData.getFunctionCode();
                eventIdA = carryData.getEventId();
                isAddBranch = carryData.isAddBranch();
                LogManager.i("unity返回eventIdonNewIntent " + eventIdA);
                personModelA = carryData.getPersonModel();
                subjectOSSA = carryData.getSubjectOssFileUrl();
                subjectScriptA = carryData.getSubjectScriptContent();
                personModelIdA = carryData.getPersonModelId();
                envModelIdA = carryData.getEnvModelId();
                widthA = carryData.getWidth();
                heightA = carryData.getHeight();
                videoHaveWordsA = carryData.getVideoHaveWords();
                videoHaveHumanVoiceA = carryData.getVideoHaveHumanVoice();
                reApValueA = carryData.getReApValue();
                interactionEventQuestionTitleA = carryData.getInteractionEventQuestionTitle();
                interactionVideoExIdA = carryData.getInteractionVideoExId();
                isMatching = carryData.isMatching();

                // Only a result with a video URL becomes a branch. The dialog then opens on slot
                // functionCode so its reservation action stores the branch there; for example,
                // functionCode 2 stores into interaction_branches index 2.
                if (StringUtil.isNotBlank(subjectOSSA)) {
                    entityInteractionBranch = new Entity_Interaction_Branch();
                    entityInteractionBranch.setFunctionCode(functionCode);
                    entityInteractionBranch.setInteractionEventQuestionTitleA(interactionEventQuestionTitleA);
                    entityInteractionBranch.setReApValueA(reApValueA);
                    entityInteractionBranch.setVideoHaveHumanVoice(videoHaveHumanVoiceA);
                    entityInteractionBranch.setVideoHaveWords(videoHaveWordsA);
                    entityInteractionBranch.setHeightA(heightA);
                    entityInteractionBranch.setWidthA(widthA);
                    entityInteractionBranch.setEnvModelIdA(envModelIdA);
                    entityInteractionBranch.setPersonModelIdA(personModelIdA);
                    entityInteractionBranch.setScriptContent(subjectScriptA);
                    entityInteractionBranch.setFileUrl(subjectOSSA);
                    entityInteractionBranch.setPersonModelA(personModelA);
                    entityInteractionBranch.setEventIdA(eventIdA);
                    entityInteractionBranch.setInteractionVideoExId(interactionVideoExIdA);
                    showDilaog(functionCode, entityInteractionBranch, title);
                }
            }
        }
    }

    @Override
    protected void initView() {
        ll_interaction_release_goBack = findViewById(R.id.ll_interaction_release_goBack);
        img_videoInfoContainer_cover = findViewById(R.id.img_videoInfoContainer_cover);
        tv_interaction_preview = findViewById(R.id.tv_interaction_preview);
        tv_interaction_release = findViewById(R.id.tv_interaction_release);
        tv_problem_describe = findViewById(R.id.tv_problem_describe);
        tv_Interaction_Re_edit = findViewById(R.id.tv_Interaction_Re_edit);
        rcv_interaction_branch_List = findViewById(R.id.rcv_interaction_branch_List);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcv_interaction_branch_List.setLayoutManager(mGridLayoutManager);
        adapterInteractionBranch = new Adapter_Interaction_Branch(this);
        rcv_interaction_branch_List.setAdapter(adapterInteractionBranch);
    }


    @SuppressLint("RestrictedApi")
    @Override
    protected void initData() {
        tv_problem_describe.setText(interactionEventQuestionTitle + "");
        // Edit mode shows the saved branches and treats all of them as sendable. A new post
        // instead gets two empty slots with function codes 0 and 1 and nothing to send yet.
        if (postsType == 1) {
            if (interaction_branches != null && interaction_branches.size() > 0) {
                // addAll copies the references, so the grid list and the send list share the same
                // branch objects but can later diverge when a slot is replaced.
                interaction_brancheBean.addAll(interaction_branches);
                adapterInteractionBranch.setData(interaction_branches, true);
            }
        } else {
            for (int i = 0; i < 2; i++) {
                Entity_Interaction_Branch entityInteractionBranch = new Entity_Interaction_Branch();
                entityInteractionBranch.setFunctionCode(i);
                entityInteractionBranch.setData(false);
                entityInteractionBranch.setFileUrl(null);
                interaction_branches.add(entityInteractionBranch);
            }
            adapterInteractionBranch.setData(interaction_branches, true);
        }
    }

    @Override
    protected void initListener() {
        ll_interaction_release_goBack.setOnClickListener(this);
        tv_interaction_preview.setOnClickListener(this);
        tv_interaction_release.setOnClickListener(this);
        tv_Interaction_Re_edit.setOnClickListener(this);
        adapterInteractionBranch.setSelectedListener(new Adapter_Interaction_Branch.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int type, Object values, boolean isOnFocus) {
                // A slot that already has a video is flagged as an existing branch before the
                // dialog opens. The dialog receives the slot position, which its callbacks use as
                // the slot index.
                Entity_Interaction_Branch branchBean = (Entity_Interaction_Branch) values;
                if (StringUtil.isNotBlank(branchBean.getFileUrl())) {
                    branchBean.setAddBranch(true);
                }
                showDilaog(position, branchBean, branchBean.getItemName());

                return false;
            }

            @Override
            public boolean onItemCloseSelected(int position, int type, Object values, boolean isOnFocus) {
                Entity_Interaction_Branch branchBean = (Entity_Interaction_Branch) values;
                if (branchBean != null) {
                    // Closing a slot keeps the grid size unchanged. The slot is replaced by a
                    // fresh entity that carries its position as function code, and the old branch
                    // is dropped from the send list.
                    Entity_Interaction_Branch entityInteractionBranch = new Entity_Interaction_Branch();
                    entityInteractionBranch.setFunctionCode(position);
                    interaction_branches.set(position, entityInteractionBranch);
                    if (interaction_brancheBean.size() > 0) {
                        // remove(Object) takes out the first element equal to the closed branch,
                        // if one exists; the size check only skips the call on an empty list.
                        interaction_brancheBean.remove(branchBean);
                    }

                    LogManager.i("删除需要传递的数据参数 " + interaction_branches.size());
                    LogManager.i("删除需要传递的数据参数1 " + interaction_brancheBean.size());
                    adapterInteractionBranch.setData(interaction_branches, false);
                }
                return false;
            }

            @Override
            public boolean onItemAddSelected(int position, int type, Object values, boolean isOnFocus) {
                Entity_Interaction_Branch branchBean = new Entity_Interaction_Branch();
                // At most five slots. With four slots, a new empty one is inserted at position and
                // later slots move up one index; with five, the tap does nothing.
                if (interaction_branches.size() < 5) {
                    branchBean.setFunctionCode(position);
                    branchBean.setFileUrl(null);
                    branchBean.setData(false);
                    interaction_branches.add(position, branchBean);
                    adapterInteractionBranch.setData(interaction_branches, false);
                }
                return false;
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onResumeData() {

        LogManager.i("img_videoInfoContainer_cover_onResumeData1");
        // Prefers the carried cover image, with the default head icon as placeholder and error
        // image. Without a cover it loads from the main video URL, and shows nothing new when that
        // URL is not a legal link.
        if (StringUtil.isNotBlank(cover)) {
            Glide.with(this).load(cover)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_videoInfoContainer_cover);
        } else {
            if (StringUtil.isLegalLink(subjectOSS)) {
                ImageUtils.asyncLoadingImage(img_videoInfoContainer_cover, subjectOSS);
            }
        }

    }

    /**
     * 1 means an existing post is being edited, with preloaded branches and the modify request.
     * Any other value is a new post, with empty slots and the add request.
     */
    private int postsType = 0;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A fresh carry object is made on every click; only the cases that open another screen
        // fill it.
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        switch (v.getId()) {
            case R.id.ll_interaction_release_goBack:
                finish();
                break;
            case R.id.tv_interaction_preview: //试看
                // Preview gets the main video URL plus the send list. With an empty send list, no
                // branch list is set on the preview object.
                Entity_InteractionVideo entityInteractionVideo = new Entity_InteractionVideo();
                entityInteractionVideo.setFileUrl(subjectOSS);
                if (interaction_brancheBean != null && interaction_brancheBean.size() > 0) {
                    entityInteractionVideo.setBranchVideoList(interaction_brancheBean);
                }
                carryData.setInteractionVideo(entityInteractionVideo);
                IntentData.startNewActivity(this,
                        Act_Interaction_Preview_VideoList.class, carryData);
                break;
            case R.id.tv_interaction_release: //发布

                // Edit mode always sends a modify request. A new post is sent only once a main
                // video URL and a person model are present; otherwise the tap has no effect.
                if (postsType == 1) {
                    releaseEventModifyVideo();
                } else {
                    if (StringUtil.isNotBlank(subjectOSS) && personModel != null) {
                        releaseEventVideo();
                    }
                }

                break;
            // Sends reedit 1 to the editor, the value onNewIntent handles as a replaced main
            // video.
            case R.id.tv_Interaction_Re_edit:
                carryData.setEntityUser(VCApplication.getInstance().getUserEntity());
                carryData.setPersonModel(personModel);
                carryData.setEnvModelId(envModelId);
                carryData.setEventId(eventId);
                carryData.setReedit(1);
                carryData.setActivityType(true);
                if (StringUtil.isNotBlank(interactionEventQuestionTitle)) {
                    String tempQuestion = interactionEventQuestionTitle;
                    // The title field itself is overwritten with the placeholder-resolved text,
                    // using the person model's name or a single space. Later releases therefore
                    // send the resolved title too.
                    interactionEventQuestionTitle = PlaceholderUtils.parse(tempQuestion, personModel != null ? personModel.getPersonModelName() : " ");
                    LogManager.i("tempQuestion== " + interactionEventQuestionTitle);
                    carryData.setInteractionEventQuestionTitle(interactionEventQuestionTitle);
                }
                IntentData.startNewActivity(getContext(),
                        Act_Unity_InteractionEditor.class, carryData);

                break;
            default:
                break;
        }
    }

    private void releaseEventModifyVideo() {

        // Builds the update request from the main-video fields plus videoId, interactionVideoExId
        // and modifyVideoFlag. modifyVideoFlag stays 0 unless the main video was replaced through
        // onNewIntent.
        Network_Interaction_ModifyEventVideo video = new Network_Interaction_ModifyEventVideo();

        // Branches are attached only when more than one is in the send list. With one stored
        // branch no branch list is sent; with two or more, all of them are sent.
        if (interaction_brancheBean != null && interaction_brancheBean.size() > 1) {
            video.setBranchVideoList(interaction_brancheBean);
        }
        video.setModifyVideoFlag(modifyVideoFlag);
        video.setInteractionEventId(eventId);
        video.setPersonModelId(personModelId);
        video.setEnvModelId(envModelId);
        // The ip and role ids come from the person model, so personModel must be non-null when
        // this request is built.
        video.setIpId(personModel.getPersonModelIpId());
        video.setRoleId(personModel.getParentPersonModelRoleId());
        video.setScriptContent(subjectScript);
        video.setFileUrl(subjectOSS);
        video.setVideoHaveWords(videoHaveWords);
        video.setVideoHaveHumanVoice(videoHaveHumanVoice);
        video.setInteractionVideoId(videoId);
        video.setInteractionVideoExId(interactionVideoExId);
        video.setItemName(interactionEventQuestionTitle);


        RequestManager.getInstance().requestComDataByPost(
                getContext(),
                video,
                Entity_InteractionVideo.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseString) {
                        // On success, other screens are told to refresh through an EventBus
                        // BranchEvent before this page closes. Failure and timeout only show a
                        // toast and leave the page open.
                        BranchEvent branchEvent = new BranchEvent();
                        branchEvent.setEventRefresh(true);
                        EventBus.getDefault().post(branchEvent);
                        finish();

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseString) {
                        ToastUtil.toastShortMessage("视频回复发布失败，请稍后再试");
                    }

                    @Override
                    public void onTimeOut() {
                        ToastUtil.toastShortMessage("视频回复发布失败，请稍后再试");
                    }
                }, false, true, true);

    }

    private void releaseEventVideo() {

        // Builds the create request from the same main-video fields as the modify request, but
        // without the video ids or the modify flag.
        Network_Interaction_AddEventVideo_Request adding_request = new Network_Interaction_AddEventVideo_Request();


        // Same rule as the modify request: the branch list is sent only with two or more entries.
        if (interaction_brancheBean != null && interaction_brancheBean.size() > 1) {
            adding_request.setBranchVideoList(interaction_brancheBean);
        }
        adding_request.setInteractionEventId(eventId);
        adding_request.setPersonModelId(personModelId);
        adding_request.setEnvModelId(envModelId);
        adding_request.setIpId(personModel.getPersonModelIpId());
        adding_request.setRoleId(personModel.getParentPersonModelRoleId());
        adding_request.setScriptContent(subjectScript);
        adding_request.setFileUrl(subjectOSS);
        adding_request.setVideoHaveWords(videoHaveWords);
        adding_request.setVideoHaveHumanVoice(videoHaveHumanVoice);
        adding_request.setItemName(interactionEventQuestionTitle);

        RequestManager.getInstance().requestComDataByPost(
                getContext(),
                adding_request,
                Entity_InteractionVideo.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseString) {
                        // The create-finish statistics event is sent before the response is
                        // examined.
                        UmengStatisticsTools tools = new UmengStatisticsTools(getContext());
                        tools.sendEvents("Interaction_Create_Finish", null);

                        // Proficiency data is read from the parsed response. A null response or
                        // missing proficiency leaves exp null.
                        Entity_InteractionVideo entityInteractionVideo = (Entity_InteractionVideo) responseSupport;
                        Entity_PersonModelProficiency exp = null;

                        if (entityInteractionVideo != null && entityInteractionVideo.getUserOfPersonProficiencyResponse() != null) {
                            exp = entityInteractionVideo.getUserOfPersonProficiencyResponse();
                        }
                        LogManager.i("exp:\n" + JSON.toJSONString(exp));
                        // The level check runs, the refresh event goes out and the page closes
                        // only when proficiency data is present. reApValue from the intents is
                        // passed to the check, and the listener callbacks do nothing here.
                        if (exp != null) {
                            RoleLevelMonitor.getInstance().check(
                                    getContext(),
                                    exp,
                                    reApValue,
                                    new LevelChanged_Listener() {
                                        @Override
                                        public void noChanged() {

                                        }

                                        @Override
                                        public void levelUp() {

                                        }

                                        @Override
                                        public void expUp() {

                                        }
                                    });
                            BranchEvent branchEvent = new BranchEvent();
                            branchEvent.setEventRefresh(true);
                            EventBus.getDefault().post(branchEvent);

                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseString) {
                        ToastUtil.toastShortMessage("视频回复发布失败，请稍后再试");
                    }

                    @Override
                    public void onTimeOut() {
                        ToastUtil.toastShortMessage("视频回复发布失败，请稍后再试");
                    }
                }, false, true, true);
    }

    /**
     * Opens the branch dialog for one slot. The callbacks capture position, so every action
     * applies to the slot the dialog was opened for, not to the functionCode argument they
     * receive.
     */
    private void showDilaog(int position, Entity_Interaction_Branch entityInteractionVideo, String title) {
        Dialog_Interaction_Video_Branch get_egulation = new Dialog_Interaction_Video_Branch(
                this,
                position,
                entityInteractionVideo,
                title,

                new Dialog_Interaction_Video_Branch.OnDialogListener() {
                    @SuppressLint({"NotifyDataSetChanged", "NonConstantResourceId"})
                    @Override
                    public void onDialogMake(int functionCode, Object title) {
                        // Starts a new branch in the Unity editor. Reedit 2 marks a branch, the
                        // slot position travels as functionCode, addBranch is false and no video
                        // extension id is sent. The typed title goes out as both the question
                        // title and the item name.
                        String tempQuestion = (String) title;
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setEntityUser(entityUser);
                        carryData.setPersonModel(personModel);
                        carryData.setEnvModelId(envModelId);
                        carryData.setEventId(eventId);
                        carryData.setReedit(2);
                        carryData.setFunctionCode(position);
                        carryData.setActivityType(true);
                        carryData.setAddBranch(false);
                        carryData.setInteractionVideoExId(null);
                        carryData.setInteractionEventQuestionTitle(tempQuestion);
                        //添加新视频的时候
                        carryData.setItemName(tempQuestion);
                        IntentData.startNewActivity(getContext(),
                                Act_Unity_InteractionEditor.class, carryData);
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onDialogEdit(int functionCode, String title, Object object) {

                        // Re-editing an existing branch sends addBranch true. The extension id
                        // comes from the entity the dialog was opened with, not from the callback
                        // object.
                        Entity_Interaction_Branch branchBean = (Entity_Interaction_Branch) object;
                        if (branchBean != null) {
                            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setEntityUser(entityUser);
                            carryData.setPersonModel(personModel);
                            carryData.setEnvModelId(envModelId);
                            carryData.setEventId(eventId);
                            carryData.setReedit(2);
                            carryData.setFunctionCode(position);
                            carryData.setItemName(title);
                            carryData.setAddBranch(true);
                            carryData.setActivityType(true);
                            carryData.setInteractionEventQuestionTitle(title);
                            carryData.setInteractionVideoExId(entityInteractionVideo.getInteractionVideoExId());
                            IntentData.startNewActivity(getContext(),
                                    Act_Unity_InteractionEditor.class, carryData);
                        }

                    }

                    @Override
                    public void onDialogPlay(int functionCode, String title, Object object) {

                        // Plays a branch only when it has a file URL, passing that URL to the
                        // single-video preview.
                        Entity_Interaction_Branch branchBean = (Entity_Interaction_Branch) object;

                        if (branchBean != null && StringUtil.isNotBlank(branchBean.getFileUrl())) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setSubjectOssFileUrl(branchBean.getFileUrl());
                            IntentData.startNewActivity(Act_Interaction_CreatorPage_Release.this,
                                    Act_Interaction_Preview_Video.class, carryData);
                        }
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onDialogReservation(int functionCode, String title, Object object) {
                        //编辑点击预留
                        Entity_Interaction_Branch branchBean = (Entity_Interaction_Branch) object;
                        // Stores a branch into its slot only once it has a video. The typed title,
                        // modify flag 1 and data false are set on the branch object itself.
                        if (branchBean != null && StringUtil.isNotBlank(branchBean.getFileUrl())) {
                            branchBean.setInteractionEventQuestionTitleA(title);
                            branchBean.setModifyVideoFlag(1);
                            branchBean.setData(false);
                            branchBean.setItemName(title);
                            interaction_branches.set(position, branchBean);
                            // The send list is rebuilt from scratch in slot order from every slot
                            // with a non-blank file URL. For example, slots [A with URL, empty, C
                            // with URL] give [A, C].
                            interaction_brancheBean.clear();
                            for (int i = 0; i < interaction_branches.size(); i++) {
                                if (interaction_branches != null && StringUtil.isNotBlank(interaction_branches.get(i).getFileUrl())) {
                                    if (interaction_branches.size() > 0) {
                                        interaction_brancheBean.add(interaction_branches.get(i));
                                    }
                                }
                            }
                            // The adapter gets the whole slot list, empty slots included.
                            adapterInteractionBranch.setData(interaction_branches, false);
                        }
                    }
                });

        get_egulation.show();

    }

    /**
     * Cover image URL from the launch data. It is set to null when the main video is replaced, so
     * the video URL is shown instead.
     */
    private String cover;
    private Long interactionVideoExId;

    /**
     * Sent with the modify request; becomes 1 once the main video has been re-edited through
     * onNewIntent.
     */
    private int modifyVideoFlag = 0;
    /**
     * Read from the intents and passed to the level check after a successful create.
     */
    private int reApValue;
    private int reApValueA;
    private String interactionEventQuestionTitleA;
    private Long interactionVideoExIdA;
    private int videoHaveHumanVoiceA;
    private int videoHaveWordsA;
    /**
     * Id of the post being edited. It is read only for postsType 1 and used by the modify request.
     */
    private long videoId;
    private Entity_PersonModel_ES personModelA;

    /**
     * Handles the cover refresh posted from onNewIntent. Message 0 reloads the cover from the main
     * video URL, and other codes are ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // The URL is checked again when the message is handled, since subjectOSS can
                    // change after the message is posted.
                    if (StringUtil.isLegalLink(subjectOSS)) {
                        ImageUtils.asyncLoadingImage(img_videoInfoContainer_cover, subjectOSS);
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
