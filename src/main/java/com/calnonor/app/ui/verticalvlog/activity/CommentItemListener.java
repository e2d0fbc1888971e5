/*
 * Routes taps on entries of the vlog's comment list to profile, playback, download,
 * moderation-menu, hide and re-edit actions. onItemSelected first turns the adapter trigger on and
 * stores the tapped position in the activity. A user who is not logged in is sent to
 * Act_Union_Login with request code 1010. Otherwise obj is cast into activity.vlogComment, which
 * the menu callbacks and nested listeners read again later, and selectedType picks the action. The
 * nested static listeners hold the outer instance and the vlog so that the delete-confirmation and
 * reason dialogs can end in activity.questionDelete.
 */
package com.calnonor.app.ui.verticalvlog.activity;

import android.view.View;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Generate_Gif;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.conversation.dialog.Dialog_Comment_Posts;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.moderator.dialog.Dialog_Add_Vselection;
import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;
import com.calnonor.app.ui.moderator.dialog.HideVlogDialog;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.ui.vlog.Act_Vlog_Setting;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles item actions from the comment list on the vertical vlog details screen. Every action
 * works through listener.activity, and the vlog and list given at construction never change.
 */
class CommentItemListener implements OnItemSelectedListener {
    /**
     * The only route to the hosting activity: every read or write of screen state in this file
     * goes through listener.activity.
     */
    final VerticalVlogItemClickListener listener;
    /**
     * The vlog this list belongs to; case 5 checks it for null before reading its moderation
     * fields.
     */
    final Entity_Vlog posts;
    /**
     * Untyped list, read only by case 6, which hands it to modifyCommenHide along with the tapped
     * position.
     */
    final List scriptVideoLists;


    CommentItemListener(final VerticalVlogItemClickListener listener, final Entity_Vlog posts, final List scriptVideoLists) {
        this.listener = listener;
        this.posts = posts;
        this.scriptVideoLists = scriptVideoLists;
    }

    /**
     * Returns true only from case 0 after playback moves to the tapped entry; every other path,
     * including unknown selectedType values, returns false. The trigger flag and videoListposition
     * are set before the login check, so they change even when the tap ends in a login redirect.
     */
    public boolean onItemSelected(int position, int selectedType, Object obj) {
        this.listener.activity.adapter_verticalVlog_details.isTrigger(true);
        this.listener.activity.videoListposition = position;
        if (!VCApplication.getInstance().isHasLogin()) {
            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
            baseIntentCarryData.setLoginType(11);
            IntentData.startNewActivityForResult(this.listener.activity, Act_Union_Login.class, baseIntentCarryData, 1010);
            return false;
        } else {
            // The cast overwrites a field shared with the activity; the menu lambdas read
            // activity.vlogComment when clicked, not when built, so a later selection changes what
            // they act on. An obj of any type other than Entity_Script_videoList throws
            // ClassCastException here.
            this.listener.activity.vlogComment = (Entity_Script_videoList)obj;
            Map maps;
            String top_content;
            String vselection_content;
            String highlight_content;
            switch(selectedType) {
                // Opens the author's personal home page, keyed only by the comment's user id.
                case -1:
                    BaseIntent_CarryData commentcarryData = new BaseIntent_CarryData();
                    commentcarryData.setUserID(this.listener.activity.vlogComment.getUserId());
                    IntentData.startNewActivity(this.listener.activity, Act_Personal_HomePage.class, commentcarryData);
                    return false;
                case 0:
                    // A null comment, or a video URL that fails isLegalLink, leaves playback
                    // untouched and returns false.
                    if (this.listener.activity.vlogComment == null || !StringUtil.isLegalLink(this.listener.activity.vlogComment.getVideoUrl())) {
                        return false;
                    }

                    // The index is stored first so that the adapter scroll and the dialog's play
                    // position both use the same value.
                    this.listener.activity.onCheckedPosition = position;
                    this.listener.activity.adapter_verticalVlog_details.scrollVlogPlayPosition(this.listener.activity.onCheckedPosition, this.listener.activity.vlogComment, this.posts);
                    this.listener.activity.dialog_vlogTogether.setPlayPosition(this.listener.activity.onCheckedPosition, true);
                    return true;
                case 1:
                    // The position and the onChecked_videoScript selection are recorded before the
                    // URL check, so they persist even if the download is skipped.
                    this.listener.activity.vlogComment.setPosition(position);
                    this.listener.activity.onChecked_videoScript = this.listener.activity.vlogComment;
                    String downFilePath = this.listener.activity.vlogComment.getVideoUrl();
                    if (!StringUtil.isLegalLink(downFilePath)) {
                        return false;
                    }

                    // The download is keyed by the comment id turned into text, e.g. id 42 gives
                    // "42".
                    this.listener.activity.downloadSingleFile(this.listener.activity.vlogComment.getQuestionCommentId() + "", downFilePath);
                    return false;
                case 2:
                    // Both a legal video URL and a non-null role name are needed; the role name is
                    // passed with the URL to downloadVideo.
                    if (StringUtil.isLegalLink(this.listener.activity.vlogComment.getVideoUrl())) {
                        if (this.listener.activity.vlogComment.getRoleName() == null) {
                            return false;
                        }

                        this.listener.activity.downloadVideo(this.listener.activity.vlogComment.getVideoUrl(), this.listener.activity.vlogComment.getRoleName());
                        return false;
                    }

                    return false;
                case 5:
                    vselection_content = "";
                    highlight_content = "";
                    // With a positive getMaster(), the highlight label is offered only on position
                    // 0: master 1 gets the highlight label alone, master 2 also gets a V-selection
                    // label, and any other value gets neither. The top label is "删除" for every
                    // position in this branch. Example: master 2, highlight 1, vSelection 1 at
                    // position 0 gives "取消精华帖", "添加到V选" and "删除"; any vSelection other than 1
                    // gives "取消V选".
                    if (this.posts != null && this.posts.getMaster() > 0) {
                        if (position == 0) {
                            if (this.posts.getMaster() == 1) {
                                if (this.posts.getHighlight() == 1) {
                                    highlight_content = "取消精华帖";
                                } else {
                                    highlight_content = "添加精华帖";
                                }
                            } else if (this.posts.getMaster() == 2) {
                                if (this.posts.getHighlight() == 1) {
                                    highlight_content = "取消精华帖";
                                } else {
                                    highlight_content = "添加精华帖";
                                }

                                if (this.posts.getvSelection() == 1) {
                                    vselection_content = "添加到V选";
                                } else {
                                    vselection_content = "取消V选";
                                }
                            } else {
                                highlight_content = "";
                            }
                        } else {
                            highlight_content = "";
                        }

                        if (this.listener.activity.loginUser != null) {
                            long loginUserID = this.listener.activity.loginUser.getUserId();
                            long videoUserID = this.listener.activity.vlogComment.getUserId();
                            int compareResult = Long.compare(loginUserID, videoUserID);
                        }

                        top_content = "删除";
                    } else if (this.listener.activity.loginUser != null && this.listener.activity.onFocusVlogEntity != null && this.listener.activity.loginUser.getUserId() == this.listener.activity.onFocusVlogEntity.getUserId()) {
                        if (this.listener.activity.loginUser.getUserId() == this.listener.activity.vlogComment.getUserId()) {
                            top_content = "删除";
                        } else {
                            top_content = "举报";
                        }
                    } else if (this.listener.activity.loginUser != null && this.listener.activity.loginUser.getUserId() == this.listener.activity.vlogComment.getUserId()) {
                        top_content = "删除";
                    } else {
                        top_content = "举报";
                    }

                    if (!StringUtil.isNotBlank(top_content) && !StringUtil.isNotBlank("生成表情包")) {
                        return false;
                    }

                    // Labels are passed in the order top action, GIF label, V-selection,
                    // highlight; an empty string is passed for any label not chosen above.
                    Dialog_Comment_Posts dialog = new Dialog_Comment_Posts(this.listener.activity.getContext(), top_content, "生成表情包", vselection_content, highlight_content);
                    // The callback dispatches on the exact label text, so these literals must stay
                    // identical to those assigned above or the matching action is silently
                    // skipped.
                    dialog.setAllSoClick((text) -> {
                        if (text.equals("删除")) {
                            LogManager.i("删除");
                            // Deleting position 0 while the vlog is present goes through a
                            // ConfirmDialog handled by DeletePostConfirmListener instead of
                            // deleting at once.
                            if (position == 0 && this.posts != null) {
                                (new ConfirmDialog(this.listener.activity.getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "删除主帖后，所有合拍都将删除，确认要删除吗？", "删除", "再想想", new DeletePostConfirmListener(this, this.posts))).show();
                            } else {
                                // Any other position deletes just this comment, by its id and list
                                // position.
                                this.listener.activity.deleteCommentById(this.listener.activity.vlogComment.getQuestionCommentId(), position);
                            }
                        } else if (text.equals("举报")) {
                            this.listener.activity.reportNotify(this.listener.activity.vlogComment.getQuestionCommentId(), this.posts, this.listener.activity.loginUser);
                        } else if (!text.equals("添加精华帖") && !text.equals("取消精华帖")) {
                            if (text.equals("添加到V选")) {
                                // The collab dialog is dismissed before the classification picker
                                // opens; the picked classification reaches AddVselectionListener.
                                this.listener.activity.dialog_vlogTogether.dismiss();
                                this.listener.activity.add_vselection = new Dialog_Add_Vselection(this.listener.activity, new AddVselectionListener(this, this.posts));
                                this.listener.activity.add_vselection.show();
                            } else if (text.equals("取消V选")) {
                                this.listener.activity.deleteQuestionBind(this.posts, this.listener.activity.vlogComment, 1);
                                this.listener.activity.dialog_vlogTogether.dismiss();
                            } else if (text.equals("生成表情包")) {
                                // GIF generation gets the vlog, the comment, the position and the
                                // vlog's screen type through the carry data.
                                LogManager.i("生成gif" + position);
                                this.listener.activity.vlogComment.setPosition(position);
                                new BaseIntent_CarryData();
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setEntity_vlog(this.posts);
                                carryData.setScript_videoList(this.listener.activity.vlogComment);
                                carryData.setPosition(position);
                                carryData.setScreenType(this.posts.getScreenType());
                                IntentData.startNewActivity(this.listener.activity.getContext(), Act_Generate_Gif.class, carryData);
                            }
                        } else {
                            this.listener.activity.modifyHighlight(this.posts, this.listener.activity.vlogComment, 1);
                        }

                    });
                    // The edit-again query is answered true only for the exact text "再次编辑".
                    dialog.setAgainEdit((str_again) -> {
                        boolean istrue = false;
                        if (str_again.equals("再次编辑")) {
                            istrue = true;
                        }

                        return istrue;
                    });
                    dialog.show();
                    break;
                case 6:
                    // Hiding is delegated with the vlog, the comment, the list and the position,
                    // plus flag 1.
                    this.listener.activity.modifyCommenHide(this.posts, this.listener.activity.vlogComment, this.scriptVideoLists, position, 1);
                    break;
                case 7:
                    // The hide notice is only informational; its lambda sets result 4040 and
                    // finishes the screen.
                    HideVlogDialog hideDialog = new HideVlogDialog(this.listener.activity);
                    hideDialog.setTitle_Thin("提示");
                    hideDialog.setTag("隐藏该条合拍后，默认将不再在合拍列表中展示");
                    hideDialog.setNeutralButton("知道了", v -> {
                        // After acknowledgement, the screen returns result code 4040, then finishes.
                        CommentItemListener.this.listener.activity.setResult(4040);
                        CommentItemListener.this.listener.activity.finish();
                    }).show();
                    break;
                case 8:
                    // Position 0 re-edits the focused vlog in Act_Vlog_Setting with edit type 10;
                    // other positions re-edit this entry in Act_Unity_FullScreenEditor with edit
                    // type 20. Both use request code 3333, and both show a wait toast instead when
                    // onFocusVlogEntity is not loaded yet.
                    if (position == 0) {
                        if (!VCApplication.getInstance().isHasLogin()) {
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setLoginType(11);
                            IntentData.startNewActivityForResult(this.listener.activity, Act_Union_Login.class, data, 1010);
                        } else if (this.listener.activity.onFocusVlogEntity != null) {
                            // Reports a "Start_Comments" analytics event whose relationId is the
                            // focused vlog's question id as text.
                            maps = new HashMap();
                            maps.put("relationType", "vlog");
                            maps.put("relationId", this.listener.activity.onFocusVlogEntity.getQuestionId() + "");
                            maps.put("replyType", "vlog");
                            new UmengStatisticsTools(this.listener.activity.getContext()).sendEvents("Start_Comments", maps);
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setVlogUpdate(true);
                            carryData.setEntity_vlog(this.listener.activity.onFocusVlogEntity);
                            carryData.setQuestionFileUrl(this.listener.activity.onFocusVlogEntity.getQuestionFileUrl());
                            carryData.setSubjectScriptContent(this.listener.activity.onFocusVlogEntity.getScriptContent());
                            carryData.setAgainEditType(10);
                            // Screen type 3 maps to function type 200 and any other to 300; the
                            // collab branch below applies the same rule.
                            if (this.listener.activity.onFocusVlogEntity.getScreenType() == 3) {
                                carryData.setUnityFunctionType(200);
                            } else {
                                carryData.setUnityFunctionType(300);
                            }

                            IntentData.startNewActivityForResult(this.listener.activity, Act_Vlog_Setting.class, carryData, 3333);
                        } else {
                            ToastUtil.toastShortMessage("请等待数据加载完毕哦~");
                        }
                    } else if (!VCApplication.getInstance().isHasLogin()) {
                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                        data.setLoginType(11);
                        IntentData.startNewActivityForResult(this.listener.activity, Act_Union_Login.class, data, 1010);
                    } else {
                        VCApplication.getInstance().getUserEntity();
                        if (this.listener.activity.onFocusVlogEntity != null) {
                            new UmengStatisticsTools(this.listener.activity.getContext()).sendEvents("Open_Unity", null);
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setVlogUpdate(true);
                            carryData.setEntityUser(this.listener.activity.loginUser);
                            carryData.setEntity_vlog(this.listener.activity.onFocusVlogEntity);
                            carryData.setEnvModelId(this.listener.activity.vlogComment.getEnvModelId());
                            // The person model id comes from the focused vlog, but only when this
                            // entry carries a proficiency response with a non-null model list.
                            if (this.listener.activity.vlogComment.getUserOfPersonProficiencyResponse() != null && this.listener.activity.vlogComment.getUserOfPersonProficiencyResponse().getPersonModelResponseList() != null) {
                                carryData.setPersonModelId(this.listener.activity.onFocusVlogEntity.getPersonModelId());
                            }

                            carryData.setRelease(false);
                            carryData.setActivityType(true);
                            carryData.setAgainEditType(20);
                            // Comment id and script reset content are set only for a positive
                            // comment id; otherwise the editor opens without them.
                            if (this.listener.activity.vlogComment != null && this.listener.activity.vlogComment.getQuestionCommentId() > 0L) {
                                carryData.setQuestionCommentId(this.listener.activity.vlogComment.getQuestionCommentId());
                                LogManager.e("script 5 \n" + this.listener.activity.vlogComment.getScriptContent());
                                carryData.setUnityResetContent(this.listener.activity.vlogComment.getScriptContent());
                            }

                            if (this.listener.activity.onFocusVlogEntity.getScreenType() == 3) {
                                carryData.setUnityFunctionType(200);
                            } else {
                                carryData.setUnityFunctionType(300);
                            }

                            IntentData.startNewActivityForResult(this.listener.activity.getContext(), Act_Unity_FullScreenEditor.class, carryData, 3333);
                        } else {
                            ToastUtil.toastShortMessage("请等待数据加载完毕哦~");
                        }
                    }
            }

            // Reached by the cases that break and by any selectedType not listed.
            return false;
        }
    }

    /**
     * Handles the main-post delete confirmation. doLeftJob deletes straight away with an empty
     * reason when getMaster() is not positive, when no user is logged in, or when the logged-in
     * user owns the post. Otherwise it shows three reason options, each wired to its own listener
     * that deletes with that reason.
     */
    static class DeletePostConfirmListener implements ConfirmDialog.ClickListenerInterface {
        final CommentItemListener outer;
        final Entity_Vlog posts;

        DeletePostConfirmListener(CommentItemListener outer, Entity_Vlog posts) {
            this.outer = outer;
            this.posts = posts;
        }

        @Override
        public void doLeftJob() {
            if (this.posts.getMaster() <= 0 || outer.listener.activity.loginUser == null || outer.listener.activity.loginUser.getUserId() == this.posts.getUserId()) {
                outer.listener.activity.questionDelete(this.posts, "");
                return;
            }
            Dialog_Vlog_Details_Delete delete = new Dialog_Vlog_Details_Delete(outer.listener.activity.getContext(), "包含违规信息", "内容质量差", "内容重复");
            delete.setAllSoClick(new ViolationReasonListener(this));
            delete.setMutualsoClick(new PoorQualityReasonListener(this));
            delete.setMyClick(new DuplicateReasonListener(this));
            delete.show();
        }

        @Override
        public void doRightJob() {
        }
    }

    /**
     * Deletes the post with the reason "包含违规信息", but only if the clicked text equals that label
     * exactly as passed to Dialog_Vlog_Details_Delete.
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
                outer.outer.listener.activity.questionDelete(outer.posts, str);
            }
        }
    }

    /**
     * Same pattern for the "内容质量差" option: any other text is logged and ignored.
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
                outer.outer.listener.activity.questionDelete(outer.posts, str);
            }
        }
    }

    /**
     * Same pattern for the "内容重复" option, without logging the clicked text.
     */
    static class DuplicateReasonListener implements Dialog_Vlog_Details_Delete.MyClick {
        final DeletePostConfirmListener outer;

        DuplicateReasonListener(DeletePostConfirmListener outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(String string) {
            if (string.equals("内容重复")) {
                outer.outer.listener.activity.questionDelete(outer.posts, string);
            }
        }
    }

    /**
     * Forwards the chosen classification id and name to addQuestionBind together with
     * activity.vlogComment as it stands when the choice is made, with flag 1.
     */
    static class AddVselectionListener implements Dialog_Add_Vselection.OnDialogListener {
        final CommentItemListener outer;
        final Entity_Vlog posts;

        AddVselectionListener(CommentItemListener outer, Entity_Vlog posts) {
            this.outer = outer;
            this.posts = posts;
        }

        @Override
        public void onDialogMake(int classificationId, String classificationName) {
            outer.listener.activity.addQuestionBind(this.posts, classificationId, classificationName, outer.listener.activity.vlogComment, 1);
        }
    }

    /**
     * Cancels the HideVlogDialog it was built with when clicked.
     */
    static class HideNoticeCloseListener implements View.OnClickListener {
        final CommentItemListener outer;
        final HideVlogDialog dialog;

        HideNoticeCloseListener(CommentItemListener outer, HideVlogDialog dialog) {
            this.outer = outer;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.cancel();
        }
    }
}
