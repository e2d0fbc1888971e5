/*
 * Turns taps in the vertical vlog detail list into navigation, dialogs and calls on the held
 * Act_VerticalVlog_Details. Each callback reads state from that activity, such as the login user,
 * current position and focused vlog. It then either starts another activity with a
 * BaseIntent_CarryData bundle or shows a dialog whose callbacks are one of the nested static
 * listeners. The nested listeners chain through `outer` fields, so a reason picked in the delete
 * dialog reaches the activity as outer.outer.outer.activity. Most account-bound actions first
 * check the VCApplication login state and otherwise open Act_Union_Login for result with request
 * code 1010.
 */
package com.calnonor.app.ui.verticalvlog.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Download_Video_Share;
import com.calnonor.app.ui.activity.Act_Generate_Gif;
import com.calnonor.app.ui.activity.Act_Invitation_Friends;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.ShareInvitation;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.moderator.dialog.Dialog_Add_Vselection;
import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.ui.verticalvlog.Dialog_Comment_VlogTogether;
import com.calnonor.app.ui.verticalvlog.adapter.Adapter_VerticalVlog_Details;
import com.calnonor.app.ui.verticalvlog.dialog.Dialog_Comment_VlogTextContent;
import com.calnonor.app.ui.verticalvlog.dialog.Dialog_Vlog_Details_More;
import com.calnonor.app.ui.vlog.Act_Vlog_Setting;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Click handler for the vertical vlog list. It reads and writes the enclosing activity's fields
 * directly, so isVisibles, moreDialog, shareInvitation, dialog_vlogTogether
 * are state shared with that activity.
 */
class VerticalVlogItemClickListener implements Adapter_VerticalVlog_Details.VerticalVlogItem_ClickListener {
    /**
     * Every nested listener reaches the activity through a chain of outer references that ends at
     * this field, so all reads and writes of shared state go through this one instance.
     */
    final Act_VerticalVlog_Details activity;


    VerticalVlogItemClickListener(final Act_VerticalVlog_Details activity) {
        this.activity = activity;
    }


    /**
     * Opens the vlog detail screen with the input box set to wake up and the activity's postsType
     * carried along; request code 4001 lets the activity receive the result.
     */
    @Override
    public void onChoose(Entity_Vlog posts) {
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setEntity_vlog(posts);
        LogManager.i("帖子id " + posts.getQuestionId());
        data.setPostsType(activity.postsType);
        data.setWakeupInputBox(true);
        IntentData.startNewActivityForResult(activity.getContext(), Act_VerticalVlog_Detail.class, data, 4001);
    }

    /**
     * A null vlog is ignored. The reply dialog's listener returns false for every selection and
     * has no other effect.
     */
    @Override
    public void onReply(Entity_Vlog posts) {
        if (posts != null) {
            new Dialog_Comment_VlogTextContent(activity.getContext(), posts, new ReplyDialogItemListener(this)).show();
        }
    }

    /**
     * Only a logged-in user with a non-null subject is sent to the subject page; a logged-in user
     * with a null subject gets nothing. A logged-out user is sent to login for result instead.
     */
    @Override
    public void onChooseSubject(Entity_Vlog posts, Entity_Subject subject) {
        LogManager.i("onChooseSubject\n" + "subject is : " + JSON.toJSONString(subject) + "\n" + "posts is : " + JSON.toJSONString(posts));
        if (VCApplication.getInstance().isHasLogin()) {
            LogManager.i("点击了话题");
            if (subject != null) {
                LogManager.i("话题id " + subject.getSubjectId());
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setEntity_vlog(posts);
                data.setEntity_subject(subject);
                IntentData.startNewActivity(activity.getContext(), Act_Subject_Details.class, data);
                LogManager.i("subjectType== " + activity.subjectType);
                // When subjectType is 1 this screen finishes right after starting the subject
                // page, so going back skips it.
                if (activity.subjectType == 1) {
                    activity.finish();
                }
            }
        } else {
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            data.setLoginType(11);
            IntentData.startNewActivityForResult(activity, Act_Union_Login.class, data, 1010);
        }
    }

    /**
     * Null vlogs are ignored; only the question id is passed on, and the activity does the
     * deletion.
     */
    @Override
    public void onDelete(Entity_Vlog posts) {
        if (posts != null) {
            activity.deletePosts(posts.getQuestionId());
        }
    }

    /**
     * Passes the question id, the vlog and the activity's login user to the activity's report
     * flow; null vlogs are ignored.
     */
    @Override
    public void onReport(Entity_Vlog posts) {
        if (posts != null) {
            activity.reportNotify(posts.getQuestionId(), posts, activity.loginUser);
        }
    }

    /**
     * Does nothing for a null vlog or one whose question id is zero or negative, even before the
     * login check. The position sent on is activity.currentPosition, not the position argument.
     */
    @Override
    public void onActing(Entity_Vlog posts, int position) {
        if (posts != null && posts.getQuestionId() > 0) {
            if (VCApplication.getInstance().isHasLogin()) {
                Map<String, String> map = new HashMap<>();
                map.put("relationType", "vlog");
                map.put("relationId", posts.getQuestionId() + "");
                map.put("replyType", "vlog");
                new UmengStatisticsTools(activity.getContext()).sendEvents("Start_Comments", map);
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setEntity_vlog(posts);
                data.setQuestionFileUrl(posts.getQuestionFileUrl());
                data.setRelease(false);
                data.setQuicklyPerformInPosts(false);
                data.setVlog_Detils(true);
                data.setPosition(activity.currentPosition);
                // The scene (env model) id comes from the last entry of the script video list when
                // it has any entries, else from the vlog itself. For example, with three script
                // videos it uses index 2's id; with an empty or null list it uses
                // posts.getEnvModelId().
                if (posts.getScriptVideoList() != null && posts.getScriptVideoList().size() > 0) {
                    LogManager.i("最后使用的场景id0  " + posts.getScriptVideoList().get(posts.getScriptVideoList().size() - 1).getEnvModelId());
                    data.setEnvModelId(posts.getScriptVideoList().get(posts.getScriptVideoList().size() - 1).getEnvModelId());
                } else {
                    LogManager.i("最后使用的场景id1  " + posts.getEnvModelId());
                    data.setEnvModelId(posts.getEnvModelId());
                }
                IntentData.startNewActivityForResult(activity, Act_Posts_ChoicePersonModel.class, data, 3333);
            } else {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setLoginType(11);
                IntentData.startNewActivityForResult(activity.getContext(), Act_Union_Login.class, data, 1010);
            }
        }
    }


    /**
     * Forwards the trigger flag straight to the list adapter.
     */
    @Override
    public void onTrigger(boolean trigger) {
        activity.adapter_verticalVlog_details.isTrigger(trigger);
    }

    /**
     * A null script video is ignored. Playback is paused before the login check, so it stays
     * paused even when the login screen opens instead of the dialog.
     */
    @Override
    public void onMoreClick(Entity_Vlog posts, Entity_Script_videoList script_CommentVideo, int onCheckedPosition) {
        if (script_CommentVideo != null) {
            activity.getVideoViewManager().pause();
            if (VCApplication.getInstance().isHasLogin()) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                // isVisibles is true only when a user entity exists and its id equals the script
                // video's author id; the more dialog is built after this is set.
                activity.isVisibles = (userEntity != null && script_CommentVideo.getUserId() == userEntity.getUserId());
                // The listener captures the script video, checked position and vlog as they are
                // now, so later changes to the activity's focus do not alter what the dialog acts
                // on.
                activity.moreDialog = new Dialog_Vlog_Details_More(activity, posts, onCheckedPosition, script_CommentVideo, userEntity,
                        new ScriptVideoMoreListener(this, script_CommentVideo, onCheckedPosition, posts)).setShareContent("更多");
                activity.moreDialog.initiateSharing();
            } else {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setLoginType(11);
                IntentData.startNewActivityForResult(activity, Act_Union_Login.class, data, 1010);
            }
        }
    }


    /**
     * The first argument is true only for position 0; for example position 2 passes false.
     */
    @Override
    public void onFabulous(int scriptType, long id, int position) {
        LogManager.i("点赞的位置== " + position);
        LogManager.i("点赞的id== " + id);
        activity.requestSubjectLikeList(position == 0, id, position);
    }

    /**
     * Sharing needs a login and a non-empty cover. Without a cover, a toast is shown and no share
     * dialog opens.
     */
    @Override
    public void onShare(Entity_Vlog posts) {
        if (VCApplication.getInstance().isHasLogin()) {
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            activity.isVisibles = (userEntity != null && posts.getUserId() == userEntity.getUserId());
            if (userEntity != null && posts != null) {
                if (posts != null && posts.getCover() != null && !TextUtils.isEmpty(posts.getCover())) {
                    activity.shareInvitation = new ShareInvitation(activity, posts, new VlogShareListener(this, posts)).setShareContent(3, activity.isVisibles, "", "我用" + posts.getRoleName() + "发了一条vlog,来接我的梗吧", posts.getCover(), "http://www.share.example/htm/questionShare.htm?questionId=" + posts.getQuestionId(), 20, "");
                    activity.shareInvitation.initiateSharing();
                    // Recommendation data already in the activity is reused only when the list is
                    // non-empty and isRequest is set. Otherwise a fresh request is made, and the
                    // activity fills the dialog from its result.
                    if (activity.mData.size() > 0 && activity.isRequest) {
                        activity.shareInvitation.redrawContribution(activity.mData);
                    } else {
                        activity.requestRecommendList(userEntity.getUserId(), posts.getQuestionId(), userEntity, posts);
                    }
                } else {
                    ToastUtil.toastShortMessage("视频生成完毕才可以分享哦~");
                }
            }
        } else {
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            data.setLoginType(11);
            IntentData.startNewActivityForResult(activity, Act_Union_Login.class, data, 1010);
        }
    }

    @Override
    public void onFollow(Entity_Vlog posts, int position) {

    }

    /**
     * Opens the personal home page for the given user id, or the login screen when logged out.
     */
    @Override
    public void onItemHeadListener(long userId) {
        if (VCApplication.getInstance().isHasLogin()) {
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            data.setUserID(userId);
            IntentData.startNewActivity(activity.getContext(), Act_Personal_HomePage.class, data);
        } else {
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            data.setLoginType(11);
            IntentData.startNewActivityForResult(activity, Act_Union_Login.class, data, 1010);
        }
    }


    /**
     * Same flow as onItemHeadListener: the personal home page for a logged-in user, login
     * otherwise.
     */
    @Override
    public void onItemPlayHeadListener(long userId) {
        if (VCApplication.getInstance().isHasLogin()) {
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            data.setUserID(userId);
            IntentData.startNewActivity(activity.getContext(), Act_Personal_HomePage.class, data);
        } else {
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            data.setLoginType(11);
            IntentData.startNewActivityForResult(activity, Act_Union_Login.class, data, 1010);
        }
    }

    /**
     * The trigger listener is attached before show(), so the dialog can report trigger changes
     * from its first frame.
     */
    @Override
    public void onItemVideoClickListener(Entity_Vlog posts, List<Entity_Script_videoList> script_videoLists, int setPlayPosition) {
        activity.dialog_vlogTogether = new Dialog_Comment_VlogTogether(activity.getContext(), posts, script_videoLists, new CommentItemListener(this, posts, script_videoLists));
        activity.dialog_vlogTogether.setTriggerListener(new CommentTriggerListener(this));
        activity.dialog_vlogTogether.show();
        // The play position is applied only after show(), and only if the dialog actually ended up
        // showing.
        if (activity.dialog_vlogTogether != null && activity.dialog_vlogTogether.isShowing()) {
            activity.dialog_vlogTogether.setPlayPosition(setPlayPosition, true);
        }
    }

    @Override
    public void onPlayRefresh(int onCheckedPosition, Entity_Script_videoList onCheckedVideo, Entity_Vlog vlog) {
    }

    /**
     * Re-enables the adapter trigger and clears the focus flag on every script video of the
     * focused vlog. The loop is skipped when no vlog is focused.
     */
    @Override
    public void onNeedRefresh() {
        LogManager.i("刷新的position " + activity.currentPosition);
        activity.adapter_verticalVlog_details.isTrigger(true);
        if (activity.onFocusVlogEntity != null) {
            for (int i = 0; i < activity.onFocusVlogEntity.getScriptVideoList().size(); i++) {
                activity.onFocusVlogEntity.getScriptVideoList().get(i).setOnFocus(false);
            }
        }
    }

    /**
     * Given to the reply text dialog; returns false for every selection and does nothing else.
     */
    static class ReplyDialogItemListener implements OnItemSelectedListener {
        final VerticalVlogItemClickListener outer;

        ReplyDialogItemListener(VerticalVlogItemClickListener outer) {
            this.outer = outer;
        }

        @Override
        public boolean onItemSelected(int position, int dataType, Object obj) {
            return false;
        }
    }

    /**
     * Handles the more dialog's menu choices for one script video. The values are captured when
     * onMoreClick built the dialog.
     */
    static class ScriptVideoMoreListener implements Dialog_Vlog_Details_More.MoreDialogListener {
        final VerticalVlogItemClickListener outer;

        final int checkedPosition;

        final Entity_Vlog posts;

        final Entity_Script_videoList scriptVideo;

        ScriptVideoMoreListener(VerticalVlogItemClickListener outer, Entity_Script_videoList scriptVideo, int checkedPosition, Entity_Vlog posts) {
            this.outer = outer;
            this.scriptVideo = scriptVideo;
            this.checkedPosition = checkedPosition;
            this.posts = posts;
        }

        /**
         * Dispatches on the exact title string sent by the more dialog. A title that matches no
         * case label falls to default and does nothing.
         */
        @Override
        public void MoreDialog(String title) {
            LogManager.i("vlog详情更多 " + title);
            // Set before the switch because the V-selection, hide, highlight and beautify cases,
            // and AddVselectionListener, read this activity field rather than scriptVideo.
            outer.activity.onChecked_videoScript = this.scriptVideo;
            BaseIntent_CarryData carryData;
            Entity_User entity_User;
            Map<String, String> params;
            switch (title) {
                case "下载":
                    outer.activity.downloadVideo(this.scriptVideo.getVideoUrl(), "" + this.scriptVideo.getQuestionCommentId());
                    return;
                case "举报":
                    outer.activity.reportNotify(this.scriptVideo.getQuestionCommentId(), this.posts, outer.activity.loginUser);
                    return;
                case "重新编辑":
                    // Checked position 0 re-edits the focused vlog itself through Act_Vlog_Setting
                    // with again-edit type 10. If the focused vlog has not loaded yet, a toast is
                    // shown instead.
                    if (this.checkedPosition == 0) {
                        if (VCApplication.getInstance().isHasLogin()) {
                            if (outer.activity.onFocusVlogEntity != null) {
                                Map<String, String> params1 = new HashMap<>();
                                params1.put("relationType", "vlog");
                                params1.put("relationId", "" + outer.activity.onFocusVlogEntity.getQuestionId());
                                params1.put("replyType", "vlog");
                                new UmengStatisticsTools(outer.activity.getContext()).sendEvents("Start_Comments", params1);
                                BaseIntent_CarryData carryData2 = new BaseIntent_CarryData();
                                carryData2.setVlogUpdate(true);
                                carryData2.setEntity_vlog(outer.activity.onFocusVlogEntity);
                                carryData2.setQuestionFileUrl(outer.activity.onFocusVlogEntity.getQuestionFileUrl());
                                carryData2.setSubjectScriptContent(outer.activity.onFocusVlogEntity.getScriptContent());
                                carryData2.setAgainEditType(10);
                                // Screen type 3 maps to Unity function type 200 and every other
                                // screen type maps to 300; the other re-edit branch uses the same
                                // mapping.
                                if (outer.activity.onFocusVlogEntity.getScreenType() == 3) {
                                    carryData2.setUnityFunctionType(200);
                                } else {
                                    carryData2.setUnityFunctionType(300);
                                }
                                LogManager.i("onFocusVlogEntity.getScreenType() = " + outer.activity.onFocusVlogEntity.getScreenType() + "\nUnityFunctionType = " + carryData2.getUnityFunctionType());
                                IntentData.startNewActivityForResult(outer.activity, Act_Vlog_Setting.class, carryData2, 3333);
                                return;
                            }
                            ToastUtil.toastShortMessage("请等待数据加载完毕哦~");
                            return;
                        }
                        carryData = new BaseIntent_CarryData();
                        carryData.setLoginType(11);
                        IntentData.startNewActivityForResult(outer.activity, Act_Union_Login.class, carryData, 1010);
                        return;
                    } else if (VCApplication.getInstance().isHasLogin()) {
                        entity_User = VCApplication.getInstance().getUserEntity();
                        if (this.scriptVideo != null) {
                            LogManager.i("adsfadfadfa");
                            params = new HashMap<>();
                            params.put("relationType", "vlog");
                            params.put("relationId", "" + this.scriptVideo.getQuestionCommentId());
                            params.put("replyType", "vlog");
                            new UmengStatisticsTools(outer.activity.getContext()).sendEvents("Start_Comments", params);
                            carryData = new BaseIntent_CarryData();
                            carryData.setVlogUpdate(true);
                            carryData.setEntityUser(entity_User);
                            carryData.setQuestionCommentId(this.scriptVideo.getQuestionCommentId());
                            carryData.setEntity_vlog(outer.activity.onFocusVlogEntity);
                            carryData.setEnvModelId(this.scriptVideo.getEnvModelId());
                            carryData.setPersonModelId(this.scriptVideo.getPersonModelId());
                            carryData.setRelease(false);
                            carryData.setActivityType(true);
                            carryData.setAgainEditType(20);
                            LogManager.e("script 4 \n" + this.scriptVideo.getScriptContent());
                            carryData.setUnityResetContent(this.scriptVideo.getScriptContent());
                            if (outer.activity.onFocusVlogEntity.getScreenType() == 3) {
                                carryData.setUnityFunctionType(200);
                            } else {
                                carryData.setUnityFunctionType(300);
                            }
                            IntentData.startNewActivityForResult(outer.activity.getContext(), Act_Unity_FullScreenEditor.class, carryData, 3333);
                            return;
                        }
                        ToastUtil.toastShortMessage("请等待数据加载完毕哦~");
                        return;
                    } else {
                        carryData = new BaseIntent_CarryData();
                        carryData.setLoginType(11);
                        IntentData.startNewActivityForResult(outer.activity, Act_Union_Login.class, carryData, 1010);
                        return;
                    }
                case "删除":
                    if (VCApplication.getInstance().isHasLogin()) {
                        // Non-zero positions, or a missing vlog, delete just this script video by
                        // its comment id. Position 0 with a vlog asks for confirmation first,
                        // because the dialog warns that removing the main post removes every
                        // joined video.
                        if (this.checkedPosition != 0 || this.posts == null) {
                            outer.activity.deleteCommentById(this.scriptVideo.getQuestionCommentId(), this.checkedPosition);
                            return;
                        } else {
                            new ConfirmDialog(outer.activity.getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "删除主帖后，所有合拍都将删除，确认要删除吗？", "删除", "再想想", new DeletePostConfirmListener(this)).show();
                            return;
                        }
                    } else {
                        carryData = new BaseIntent_CarryData();
                        // This login request uses login type 10, unlike the type 11 used by the
                        // other login redirects here.
                        carryData.setLoginType(10);
                        IntentData.startNewActivityForResult(outer.activity, Act_Union_Login.class, carryData, 1010);
                        return;
                    }
                // Unbinding, hiding and highlight toggles each pass the checked script video from
                // the activity and a final argument of 2. Each pair of opposite titles shares one
                // call, and the activity decides the direction.
                case "取消V选":
                    outer.activity.deleteQuestionBind(this.posts, outer.activity.onChecked_videoScript, 2);
                    return;
                case "取消隐藏":
                case "隐藏":
                    outer.activity.modifyCommenHide(this.posts, outer.activity.onChecked_videoScript, outer.activity.subjectList, outer.activity.position, 2);
                    return;
                case "取消精华帖":
                case "添加精华帖":
                    LogManager.i("添加精华");
                    outer.activity.modifyHighlight(this.posts, outer.activity.onChecked_videoScript, 2);
                    return;
                case "美化":
                    // The download starts only when StringUtil.isLegalLink accepts the video URL;
                    // otherwise the choice is silently dropped.
                    String wonderExpressionUrl = outer.activity.onChecked_videoScript.getVideoUrl();
                    if (StringUtil.isLegalLink(wonderExpressionUrl)) {
                        outer.activity.downloadSingleFile("" + outer.activity.onChecked_videoScript.getQuestionCommentId(), wonderExpressionUrl);
                        return;
                    }
                    return;
                case "添加到V选":
                    // The more dialog is dismissed before the add dialog opens. Its listener later
                    // reads onChecked_videoScript, which was set above.
                    outer.activity.moreDialog.dismiss();
                    outer.activity.add_vselection = new Dialog_Add_Vselection(outer.activity, new AddVselectionListener(this));
                    outer.activity.add_vselection.show();
                    return;
                case "生成表情包":
                    // Sends this script video, the focused vlog, the checked position and the
                    // focused vlog's screen type to the GIF generator.
                    carryData = new BaseIntent_CarryData();
                    carryData.setScript_videoList(this.scriptVideo);
                    carryData.setEntity_vlog(outer.activity.onFocusVlogEntity);
                    carryData.setPosition(this.checkedPosition);
                    carryData.setScreenType(outer.activity.onFocusVlogEntity.getScreenType());
                    IntentData.startNewActivity(outer.activity.getContext(), Act_Generate_Gif.class, carryData);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Callbacks of the main-post delete confirmation: the left button confirms and the right
     * button does nothing.
     */
    static class DeletePostConfirmListener implements ConfirmDialog.ClickListenerInterface {
        final ScriptVideoMoreListener outer;

        DeletePostConfirmListener(ScriptVideoMoreListener outer) {
            this.outer = outer;
        }

        @Override
        public void doLeftJob() {
            // The more dialog is dismissed first in both outcomes.
            outer.outer.activity.moreDialog.dismiss();
            // When the vlog's master value is positive and the logged-in user is not its author, a
            // reason must be picked in a second dialog. In every other case the vlog is deleted at
            // once with an empty reason.
            if (outer.posts.getMaster() > 0 && outer.outer.activity.loginUser != null && outer.posts != null && outer.outer.activity.loginUser.getUserId() != outer.posts.getUserId()) {
                Dialog_Vlog_Details_Delete delete = new Dialog_Vlog_Details_Delete(outer.outer.activity.getContext(), "包含违规信息", "内容质量差", "内容重复");
                delete.setAllSoClick(new ViolationReasonListener(this));
                delete.setMutualsoClick(new PoorQualityReasonListener(this));
                delete.setMyClick(new DuplicateReasonListener(this));
                delete.show();
                return;
            }
            outer.outer.activity.questionDelete(outer.posts, "");
        }

        @Override
        public void doRightJob() {
        }
    }

    /**
     * Deletes the vlog with the reason only when the string equals this listener's own label; any
     * other string is ignored.
     */
    static class ViolationReasonListener implements Dialog_Vlog_Details_Delete.AllSo {
        final DeletePostConfirmListener outer;

        ViolationReasonListener(DeletePostConfirmListener outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(String str) {
            LogManager.i(str);
            if (str.equals("包含违规信息")) {
                outer.outer.outer.activity.questionDelete(outer.outer.posts, str);
            }
        }
    }

    /**
     * Like the listener above: it deletes only when the string equals its own label and ignores
     * anything else.
     */
    static class PoorQualityReasonListener implements Dialog_Vlog_Details_Delete.MutualClick {
        final DeletePostConfirmListener outer;

        PoorQualityReasonListener(DeletePostConfirmListener outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(String str) {
            LogManager.i(str);
            if (str.equals("内容质量差")) {
                outer.outer.outer.activity.questionDelete(outer.outer.posts, str);
            }
        }
    }

    /**
     * Same rule for the third reason: delete only on an exact match with its label.
     */
    static class DuplicateReasonListener implements Dialog_Vlog_Details_Delete.MyClick {
        final DeletePostConfirmListener outer;

        DuplicateReasonListener(DeletePostConfirmListener outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(String string) {
            if (string.equals("内容重复")) {
                outer.outer.outer.activity.questionDelete(outer.outer.posts, string);
            }
        }
    }

    /**
     * Binds the vlog to the chosen classification. It uses the activity's onChecked_videoScript,
     * which MoreDialog set before this dialog opened.
     */
    static class AddVselectionListener implements Dialog_Add_Vselection.OnDialogListener {
        final ScriptVideoMoreListener outer;

        AddVselectionListener(ScriptVideoMoreListener outer) {
            this.outer = outer;
        }

        @Override
        public void onDialogMake(int classificationId, String classificationName) {
            outer.outer.activity.addQuestionBind(outer.posts, classificationId, classificationName, outer.outer.activity.onChecked_videoScript, 2);
        }
    }

    /**
     * Share dialog callbacks for one vlog, held from the moment onShare built the dialog.
     */
    static class VlogShareListener implements ShareInvitation.SharingListener {
        final VerticalVlogItemClickListener outer;
        final Entity_Vlog posts;

        VlogShareListener(VerticalVlogItemClickListener outer, Entity_Vlog posts) {
            this.outer = outer;
            this.posts = posts;
        }

        /**
         * Position 0 is passed so the GIF generator works from the vlog itself rather than a
         * joined video.
         */
        @Override
        public void onShareInGif() {
            LogManager.i("生成gif");
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setEntity_vlog(this.posts);
            carryData.setPosition(0);
            carryData.setScreenType(this.posts.getScreenType());
            IntentData.startNewActivity(outer.activity.getContext(), Act_Generate_Gif.class, carryData);
        }

        /**
         * Uses a plain Intent with named extras rather than a carry-data bundle, so the receiving
         * activity must read these exact keys.
         */
        @Override
        public void onShareInApplication() {
            Intent wu_shareIntent = new Intent(outer.activity, Act_Invitation_Friends.class);
            wu_shareIntent.putExtra("theatreId", this.posts.getQuestionId());
            wu_shareIntent.putExtra("theatreName", this.posts.getNickName());
            wu_shareIntent.putExtra("userName", this.posts.getRoleName());
            wu_shareIntent.putExtra("videoCover", this.posts.getCover());
            wu_shareIntent.putExtra("shareType", "questionComment");
            outer.activity.startActivity(wu_shareIntent);
        }

        /**
         * Opens the download-and-share screen with just the vlog.
         */
        @Override
        public void onShareDowlod() {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setEntity_vlog(this.posts);
            IntentData.startNewActivity(outer.activity.getContext(), Act_Download_Video_Share.class, carryData);
        }
    }
}
