/*
 * Handles taps on the together-list of the vertical vlog detail screen and turns each one into an
 * action on the host activity. onItemSelected first sends logged-out users to the login screen,
 * then picks a branch by id: play a clip, download it, load likes, show the more-menu, hide a
 * clip, show the hide notice, or start a new or re-edited collaboration. The nested static
 * listeners carry later dialog choices back through itemListener.activity. Those choices include
 * confirming the main-post delete, picking a delete reason, adding to V-selection and closing the
 * hide notice. State lives in the activity's fields (vlog, entityUser, onCheckedPosition,
 * onChecked_videoScript, dialog_vlogTogether), which the branches read and write directly.
 */
package com.calnonor.app.ui.verticalvlog;

import android.view.View;

import com.dueeeke.videoplayer.bean.CustomVideoBean;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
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
import java.util.Map;

/**
 * Holds no state of its own; case 0 dereferences activity.vlog, the roles adapter, mVideoView and
 * dialog_vlogTogether without null checks, so the activity must have them set before a play tap
 * arrives.
 */
class VlogTogetherItemListener implements OnItemSelectedListener {
    /**
     * The detail screen every branch acts on; the nested listeners reach it through this field as
     * well.
     */
    final Act_VerticalVlog_Detail activity;

    VlogTogetherItemListener(final Act_VerticalVlog_Detail activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemSelected(int position, int id, Object data) {
        // This gate runs before the cast and the switch, so for a logged-out user no id does
        // anything but open the login screen, with the same login type and request code that case
        // 8 uses.
        if (!VCApplication.getInstance().isHasLogin()) {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setLoginType(11);
            IntentData.startNewActivityForResult(activity, Act_Union_Login.class, carryData, 1010);
            return false;
        }
        // The cast runs for every id; a null data passes the cast, while an object of another type
        // throws ClassCastException here.
        Entity_Script_videoList entity = (Entity_Script_videoList) data;
        switch (id) {
            case -1://个人主页
                BaseIntent_CarryData carryData_User = new BaseIntent_CarryData();
                carryData_User.setUserID(entity.getUserId());
                IntentData.startNewActivity(activity, Act_Personal_HomePage.class, carryData_User);
                break;
            case 0:  //视频播放
                // Only a legal video link starts playback; otherwise the case breaks and the
                // method returns false.
                if (entity != null && StringUtil.isLegalLink(entity.getVideoUrl())) {
                    // Releasing every player first means the new source below is the only one
                    // playing.
                    VideoViewManager.instance().releaseAll();// 释放播放器
                    // onCheckedPosition is set first because the adapter focus and the
                    // together-dialog play position are both taken from it.
                    activity.onCheckedPosition = position;
                    activity.adapter_verticalVlog_Detail_roleList.setOnFocusPosition(activity.onCheckedPosition);
                    // Plays the entity's two URLs, getVideoUrl and getVideoUrl_L, tagged "vlog"
                    // under the post's question id, from offset 0L.
                    activity.setVideoViewPlaybackSource((VcoserVideoView) activity.mVideoView, new CustomVideoBean(entity.getVideoUrl(), entity.getVideoUrl_L()), "vlog", activity.vlog.getQuestionId(), 0L);
                    activity.dialog_vlogTogether.setPlayPosition(activity.onCheckedPosition, true);
                    activity.redrawVlogScriptInfo(entity);
                    return true;
                }
                break;
            case 1:
                // The entity is stamped with its list position and kept as onChecked_videoScript,
                // which the "取消V选" branch and AddVselectionListener later pass to the server calls
                // instead of the tapped entity.
                entity.setPosition(position);
                activity.onChecked_videoScript = entity;
                String gifUrl = entity.getVideoUrl();
                if (StringUtil.isLegalLink(gifUrl)) {
                    // The download is keyed by the comment id turned into a string by
                    // concatenation, for example id 57 gives "57".
                    activity.downloadSingleFile("" + entity.getQuestionCommentId(), gifUrl);
                }
                break;
            case 2://下载视频
                if (StringUtil.isLegalLink(entity.getVideoUrl())) {
                    // The download only starts when the clip has a role name, because that name is
                    // passed to downloadVideo.
                    if (entity.getRoleName() != null) {
                        activity.downloadVideo(entity.getVideoUrl(), entity.getRoleName());
                    }
                }
                break;
            case 4://Vlog合拍 喜欢
                if (position == 0) {
                    activity.requestSubjectLikeList(entity.getQuestionCommentId(), position);
                } else {
                    activity.requestSubjectLikeList(entity.getQuestionCommentId(), position);
                }
                break;
            case 5://顶部更多按钮
                // Builds up to four menu labels: content (delete or report), the fixed gif label,
                // operator (V-selection) and highlight (featured post); operator and highlight
                // stay empty when the option does not apply.
                String content, operator = "", highlight;
                // For a moderator (getMaster() > 0) the first label is always delete. For example,
                // at position 0 with master 1 and highlight 0 the label becomes "添加精华帖", and with
                // highlight 1 it stays "取消精华帖". Master 2 also sets operator to "添加到V选" when
                // vSelection is 1, else "取消V选". Any other master value, or any position but 0,
                // clears highlight.
                if (activity.vlog != null && activity.vlog.getMaster() > 0) {
                    highlight = "取消精华帖";
                    if (position == 0) {
                        if (activity.vlog.getMaster() == 1) {
                            if (activity.vlog.getHighlight() != 1) highlight = "添加精华帖";
                        } else if (activity.vlog.getMaster() == 2) {
                            if (activity.vlog.getHighlight() != 1) highlight = "添加精华帖";
                            operator = activity.vlog.getvSelection() == 1 ? "添加到V选" : "取消V选";
                        } else {
                            highlight = "";
                        }
                    } else {
                        highlight = "";
                    }
                    if (activity.entityUser != null) {
                        if (activity.entityUser.getUserId() >= entity.getUserId()) {
                        }
                    }
                    content = "删除";
                } else {
                    // For non-moderators both inner branches give the same rule: delete when the
                    // logged-in user's id equals the clip author's id, report otherwise; with no
                    // entityUser the label is always report.
                    if (activity.entityUser != null) {
                        if (activity.entityUser != null && activity.vlog != null && activity.entityUser.getUserId()== (activity.vlog.getUserId())) {
                            if (activity.entityUser.getUserId() != (entity.getUserId())) {
                                content = "举报";
                            } else {
                                content = "删除";
                            }
                        } else {
                            if (activity.entityUser.getUserId() == (entity.getUserId())) {
                                content = "删除";
                            } else {
                                content = "举报";
                            }
                        }
                    } else {
                        content = "举报";
                    }
                    operator = "";
                    highlight = "";
                }

                if (StringUtil.isNotBlank(content) || StringUtil.isNotBlank("生成表情包")) {
                    // The gif label is always offered, next to whichever content, operator and
                    // highlight labels were built above.
                    Dialog_Comment_Posts dialog_B = new Dialog_Comment_Posts(activity.getContext(), content, "生成表情包", operator, highlight);
                    int finalPosition = position;
                    // The handler dispatches on the exact label text, so each string compared here
                    // must match the label built above.
                    dialog_B.setAllSoClick(click -> {
                        if (click.equals("删除")) {
                            LogManager.i("删除");
                            // Position 0 is the post itself, so deleting it goes through a
                            // confirmation, because the dialog warns that all collaborations go
                            // with it; other positions delete only that comment by id and
                            // position.
                            if (finalPosition == 0 && activity.vlog != null) {// 位置为0时为帖子本身
                                ConfirmDialog dialog_s = new ConfirmDialog(activity.getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "删除主帖后，所有合拍都将删除，确认要删除吗？", "删除", "再想想", new DeletePostConfirmListener(this));
                                dialog_s.show();
                            } else {
                                activity.deleteCommentById(entity.getQuestionCommentId(), finalPosition);
                            }
                        } else if (click.equals("举报")) {
                            // Reports the comment with an empty second argument, together with the
                            // post and the current user.
                            activity.reportNotify(entity.getQuestionCommentId(), "", activity.vlog, activity.entityUser);
                        } else if (click.equals("取消精华帖") || click.equals("添加精华帖")) {
                            // Adding and cancelling featured status make the same call with flag
                            // 1; the label does not change the arguments.
                            activity.modifyHighlight(activity.vlog, entity, 1);
                            activity.dialog_vlogTogether.dismiss();
                        } else if (click.equals("添加到V选")) {
                            // The together-dialog closes before the V-selection dialog opens. The
                            // choice returns through AddVselectionListener.
                            activity.dialog_vlogTogether.dismiss();
                            activity.add_vselection = new Dialog_Add_Vselection(activity, new AddVselectionListener(this));
                            activity.add_vselection.show();
                        } else if (click.equals("取消V选")) {
                            // Removes the V-selection binding using onChecked_videoScript, the
                            // clip last stored by case 1, not the tapped entity.
                            activity.deleteQuestionBind(activity.vlog, activity.onChecked_videoScript, 1);
                            activity.dialog_vlogTogether.dismiss();
                        } else if (click.equals("生成表情包")) {
                            LogManager.i("生成gif");
                            // The position is stamped again before the entity travels to the gif
                            // screen with the post.
                            entity.setPosition(finalPosition);
                            BaseIntent_CarryData data_I = new BaseIntent_CarryData();
                            data_I.setEntity_vlog(activity.vlog);
                            data_I.setScript_videoList(entity);
                            IntentData.startNewActivity(activity.getContext(), Act_Generate_Gif.class, data_I);
                        }
                    });
                    // Answers true only for the "再次编辑" label and false for any other.
                    dialog_B.setAgainEdit(edit -> {
                        if (edit.equals("再次编辑")) {
                            return true;
                        }
                        return false;
                    });
                    dialog_B.show();
                }
                break;
            case 6://隐藏
                // Hides the clip with flag 1, passing the activity's whole script list and the
                // position so the activity can update that entry.
                activity.modifyCommenHide(activity.vlog, entity, activity.script_videoLists, position, 1);
                break;
            case 7://隐藏提示
                // The notice only informs; its single button just cancels the dialog through
                // HideNoticeCloseListener.
                HideVlogDialog dialog = new HideVlogDialog(activity);
                dialog.setTitle_Thin("提示");
                dialog.setTag("隐藏该条合拍后，默认将不再在合拍列表中展示");
                dialog.setNeutralButton("知道了", new HideNoticeCloseListener(this, dialog)).show();
                break;
            case 8://添加一条合拍
                // Position 0 starts a new collaboration through the vlog settings screen, while
                // any other position re-edits that clip in the full-screen editor; both use
                // request code 3333, so the activity gets their results through the same code.
                if (position == 0) {//添加一条vlog
                    if (VCApplication.getInstance().isHasLogin()) {
                        // Until the post has loaded, both sub-branches only show a wait toast.
                        if (activity.vlog != null) {
                            // Analytics event describing a comment started on this vlog, keyed by
                            // its question id.
                            Map<String,String> params = new HashMap<>();
                            params.put("relationType","vlog");
                            params.put("relationId",activity.vlog.getQuestionId()+"");
                            params.put("replyType","vlog");
                            new UmengStatisticsTools(activity.getContext()).sendEvents("Start_Comments",params);
                            BaseIntent_CarryData carryData_Vlog = new BaseIntent_CarryData();
                            carryData_Vlog.setVlogUpdate(true);
                            carryData_Vlog.setEntity_vlog(activity.vlog);
                            carryData_Vlog.setQuestionFileUrl(activity.vlog.getQuestionFileUrl());
                            carryData_Vlog.setSubjectScriptContent(activity.vlog.getScriptContent());

                            carryData_Vlog.setAgainEditType(10);
                            // Screen type 3 selects unity function type 200, any other type 300;
                            // the re-edit branch uses the same mapping.
                            if (activity.vlog.getScreenType() == 3) {
                                carryData_Vlog.setUnityFunctionType(200);
                            } else {
                                carryData_Vlog.setUnityFunctionType(300);
                            }

                            IntentData.startNewActivityForResult(activity, Act_Vlog_Setting.class, carryData_Vlog, 3333);
                        } else {
                            ToastUtil.toastShortMessage("请等待数据加载完毕哦~");
                        }
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setLoginType(11);
                        IntentData.startNewActivityForResult(activity, Act_Union_Login.class, carryData, 1010);
                    }
                } else {
                    if (VCApplication.getInstance().isHasLogin()) {
                        VCApplication.getInstance().getUserEntity();
                        if (activity.vlog != null) {

                            new UmengStatisticsTools(activity.getContext()).sendEvents("Open_Unity",null);

                            BaseIntent_CarryData carryData_Unity = new BaseIntent_CarryData();
                            carryData_Unity.setVlogUpdate(true);
                            carryData_Unity.setEntityUser(activity.entityUser);
                            carryData_Unity.setEntity_vlog(activity.vlog);
                            // The person model id starts as the clip's own and is replaced by the
                            // post's model id when the clip's proficiency response carries a model
                            // list.
                            carryData_Unity.setPersonModelId(entity.getPersonModelId());
                            carryData_Unity.setEnvModelId(entity.getEnvModelId());
                            if(null!=entity.getUserOfPersonProficiencyResponse() && null!= entity.getUserOfPersonProficiencyResponse().getPersonModelResponseList()){
                                carryData_Unity.setPersonModelId(activity.vlog.getPersonModelId());
                            }
                            carryData_Unity.setRelease(false);
                            carryData_Unity.setActivityType(true);

                            carryData_Unity.setAgainEditType(20);
                            // The comment id and its script go along only for a positive comment
                            // id, so the editor can load that clip's content.
                            if (entity != null && entity.getQuestionCommentId() > 0) {
                                carryData_Unity.setQuestionCommentId(entity.getQuestionCommentId());
                                LogManager.e("script 3 \n" + entity.getScriptContent());
                                carryData_Unity.setUnityResetContent(entity.getScriptContent());
                            }
                            if (activity.vlog.getScreenType() == 3) {
                                carryData_Unity.setUnityFunctionType(200);
                            } else {
                                carryData_Unity.setUnityFunctionType(300);
                            }
                            IntentData.startNewActivityForResult(activity.getContext(), Act_Unity_FullScreenEditor.class, carryData_Unity,3333);
                        } else {
                            ToastUtil.toastShortMessage("请等待数据加载完毕哦~");
                        }
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setLoginType(11);
                        IntentData.startNewActivityForResult(activity, Act_Union_Login.class, carryData, 1010);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Handles the main-post delete confirmation; only the left button does anything.
     */
    static class DeletePostConfirmListener implements ConfirmDialog.ClickListenerInterface {
        final VlogTogetherItemListener itemListener;

        DeletePostConfirmListener(final VlogTogetherItemListener itemListener) {
            this.itemListener = itemListener;
        }

        @Override
        public void doLeftJob() {
            if (itemListener.activity.vlog != null && itemListener.activity.vlog.getMaster() > 0 && itemListener.activity.entityUser != null
                    && itemListener.activity.entityUser.getUserId() != itemListener.activity.vlog.getUserId()) {
                Dialog_Vlog_Details_Delete dialog = new Dialog_Vlog_Details_Delete(itemListener.activity.getContext(), "包含违规信息", "内容质量差", "内容重复");
                dialog.setAllSoClick(new ViolationReasonListener(this));
                dialog.setMutualsoClick(new PoorQualityReasonListener(this));
                dialog.setMyClick(new DuplicateReasonListener(this));
                dialog.show();
            } else {
                itemListener.activity.questionDelete(itemListener.activity.vlog,"");
            }
        }

        @Override
        public void doRightJob() {

        }
    }

    /**
     * Each of the three reason listeners deletes the post only when the clicked label equals its
     * own option, and passes that label as the reason.
     */
    static class ViolationReasonListener implements Dialog_Vlog_Details_Delete.AllSo {
        final DeletePostConfirmListener confirmListener;

        ViolationReasonListener(final DeletePostConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
        }

        @Override
        public void onClick(String stats) {
            LogManager.i(stats);
            if (stats.equals("包含违规信息")) {
                confirmListener.itemListener.activity.questionDelete(confirmListener.itemListener.activity.vlog, stats);
            }
        }
    }

    /**
     * Handles the poor-quality option of the reason dialog.
     */
    static class PoorQualityReasonListener implements Dialog_Vlog_Details_Delete.MutualClick {
        final DeletePostConfirmListener confirmListener;

        PoorQualityReasonListener(final DeletePostConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
        }

        @Override
        public void onClick(String stats) {
            LogManager.i(stats);
            if (stats.equals("内容质量差")) {
                confirmListener.itemListener.activity.questionDelete(confirmListener.itemListener.activity.vlog, stats);
            }
        }
    }

    /**
     * Handles the duplicate-content option; unlike the other two, it does not log the label.
     */
    static class DuplicateReasonListener implements Dialog_Vlog_Details_Delete.MyClick {
        final DeletePostConfirmListener confirmListener;

        DuplicateReasonListener(final DeletePostConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
        }

        @Override
        public void onClick(String set) {
            if (set.equals("内容重复")) {
                confirmListener.itemListener.activity.questionDelete(confirmListener.itemListener.activity.vlog, set);
            }
        }
    }

    /**
     * Receives the sort value and detail text chosen in the V-selection dialog.
     */
    static class AddVselectionListener implements Dialog_Add_Vselection.OnDialogListener {
        final VlogTogetherItemListener itemListener;

        AddVselectionListener(final VlogTogetherItemListener itemListener) {
            this.itemListener = itemListener;
        }

        @Override
        public void onDialogMake(int Sort, String operDetail) {
            // Binds the post to V-selection with flag 1 for the clip stored in
            // onChecked_videoScript.
            itemListener.activity.addQuestionBind(itemListener.activity.vlog, Sort, operDetail, itemListener.activity.onChecked_videoScript, 1);
        }
    }

    /**
     * Closes the hide notice; the dialog is passed in because the click listener is set while the
     * dialog is still being built.
     */
    static class HideNoticeCloseListener implements View.OnClickListener {
        final VlogTogetherItemListener itemListener;
        final HideVlogDialog dialog;

        HideNoticeCloseListener(final VlogTogetherItemListener itemListener, final HideVlogDialog dialog) {
            this.itemListener = itemListener;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.cancel();
        }
    }
}
