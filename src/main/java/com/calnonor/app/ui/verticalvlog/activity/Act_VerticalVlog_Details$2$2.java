package com.calnonor.app.ui.verticalvlog.activity;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Generate_Gif;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.moderator.dialog.Dialog_Add_Vselection;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.ui.verticalvlog.dialog.Dialog_Vlog_Details_More;
import com.calnonor.app.ui.vlog.Act_Vlog_Setting;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the more-menu for one script video of a vlog. The action is chosen by the menu item's
 * title, so each case label must match the shown title exactly.
 */
class Act_VerticalVlog_Details$2$2 implements Dialog_Vlog_Details_More.MoreDialogListener {
    final VerticalVlogItemClickListener outer;

    /**
     * Position 0 takes the post-level paths below. Any other value acts on the chosen script video
     * only.
     */
    final int checkedPosition;

    final Entity_Vlog posts;

    final Entity_Script_videoList scriptVideo;

    Act_VerticalVlog_Details$2$2(VerticalVlogItemClickListener outer, Entity_Script_videoList scriptVideo, int checkedPosition, Entity_Vlog posts) {
        this.outer = outer;
        this.scriptVideo = scriptVideo;
        this.checkedPosition = checkedPosition;
        this.posts = posts;
    }

    @Override
    public void MoreDialog(String title) {
        LogManager.i("vlog详情更多 " + title);
        // Stored on the activity before dispatch. The V-selection, hide, highlight and beautify
        // steps read this field, not scriptVideo.
        outer.activity.onChecked_videoScript = this.scriptVideo;
        BaseIntent_CarryData carryData;
        Entity_User entity_User;
        Map<String, String> params;
        switch (title) {
            case "下载":
                // The comment id is passed as a string alongside the video URL.
                outer.activity.downloadVideo(this.scriptVideo.getVideoUrl(), "" + this.scriptVideo.getQuestionCommentId());
                return;
            case "举报":
                outer.activity.reportNotify(this.scriptVideo.getQuestionCommentId(), this.posts, outer.activity.loginUser);
                return;
            case "重新编辑":
                // Position 0 re-edits the whole vlog in the settings screen with again-edit type
                // 10. Other positions open the single script video in the full-screen editor with
                // type 20. Both use request code 3333.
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
                            // Screen type 3 maps to function type 200; every other screen type
                            // maps to 300.
                            if (outer.activity.onFocusVlogEntity.getScreenType() == 3) {
                                carryData2.setUnityFunctionType(200);
                            } else {
                                carryData2.setUnityFunctionType(300);
                            }
                            LogManager.i("onFocusVlogEntity.getScreenType() = " + outer.activity.onFocusVlogEntity.getScreenType() + "\nUnityFunctionType = " + carryData2.getUnityFunctionType());
                            IntentData.startNewActivityForResult(outer.activity, Act_Vlog_Setting.class, carryData2, 3333);
                            return;
                        }
                        // A null onFocusVlogEntity means the details have not loaded yet, so the
                        // user is asked to wait.
                        ToastUtil.toastShortMessage("请等待数据加载完毕哦~");
                        return;
                    }
                    // A logged-out user is sent to login with type 11 and request code 1010.
                    carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(outer.activity, Act_Union_Login.class, carryData, 1010);
                    return;
                } else if (VCApplication.getInstance().isHasLogin()) {
                    entity_User = VCApplication.getInstance().getUserEntity();
                    // A null scriptVideo gets the same wait message as missing vlog data.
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
                        // The edited video is not released directly from the editor.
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
                    // A non-zero position, or a missing post, deletes only that comment. Position
                    // 0 with a post asks for confirmation first, because removing the main post
                    // removes every joined video.
                    if (this.checkedPosition != 0 || this.posts == null) {
                        outer.activity.deleteCommentById(this.scriptVideo.getQuestionCommentId(), this.checkedPosition);
                        return;
                    } else {
                        new ConfirmDialog(outer.activity.getContext(), 275, "提示", "删除主帖后，所有合拍都将删除，确认要删除吗？", "删除", "再想想", new Act_VerticalVlog_Details$2$2$1(this)).show();
                        return;
                    }
                } else {
                    // Delete sends the user to login with type 10, while re-edit uses 11. Both use
                    // request code 1010.
                    carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(outer.activity, Act_Union_Login.class, carryData, 1010);
                    return;
                }
            case "取消V选":
                outer.activity.deleteQuestionBind(this.posts, outer.activity.onChecked_videoScript, 2);
                return;
            // Hide and unhide share one call, and the title is not passed on.
            case "取消隐藏":
            case "隐藏":
                outer.activity.modifyCommenHide(this.posts, outer.activity.onChecked_videoScript, outer.activity.subjectList, outer.activity.position, 2);
                return;
            // Adding and removing the highlight share one call, and the title is not passed on.
            case "取消精华帖":
            case "添加精华帖":
                LogManager.i("添加精华");
                outer.activity.modifyHighlight(this.posts, outer.activity.onChecked_videoScript, 2);
                return;
            case "美化":
                String wonderExpressionUrl = outer.activity.onChecked_videoScript.getVideoUrl();
                // Only a URL that StringUtil.isLegalLink accepts is downloaded. Otherwise the item
                // does nothing.
                if (StringUtil.isLegalLink(wonderExpressionUrl)) {
                    outer.activity.downloadSingleFile("" + outer.activity.onChecked_videoScript.getQuestionCommentId(), wonderExpressionUrl);
                    return;
                }
                return;
            case "添加到V选":
                // The more-menu is closed before the picker opens. The picker is kept on the
                // activity as add_vselection.
                outer.activity.moreDialog.dismiss();
                outer.activity.add_vselection = new Dialog_Add_Vselection(outer.activity, new Act_VerticalVlog_Details$2$2$2(this));
                outer.activity.add_vselection.show();
                return;
            case "生成表情包":
                // The GIF screen gets this video, its position, and the focused vlog's screen
                // type.
                carryData = new BaseIntent_CarryData();
                carryData.setScript_videoList(this.scriptVideo);
                carryData.setEntity_vlog(outer.activity.onFocusVlogEntity);
                carryData.setPosition(this.checkedPosition);
                carryData.setScreenType(outer.activity.onFocusVlogEntity.getScreenType());
                IntentData.startNewActivity(outer.activity.getContext(), Act_Generate_Gif.class, carryData);
                return;
            // Titles not listed above are ignored.
            default:
                return;
        }
    }
}
