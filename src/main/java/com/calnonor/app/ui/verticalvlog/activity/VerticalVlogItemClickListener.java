package com.calnonor.app.ui.verticalvlog.activity;

import android.app.Dialog;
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
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ShareInvitation;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.ui.verticalvlog.Dialog_Comment_VlogTogether;
import com.calnonor.app.ui.verticalvlog.adapter.Adapter_VerticalVlog_Details;
import com.calnonor.app.ui.verticalvlog.dialog.Dialog_Comment_VlogTextContent;
import com.calnonor.app.ui.verticalvlog.dialog.Dialog_Vlog_Details_More;
import com.calnonor.app.utils.IntentData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Click handler for the vertical vlog list. It reads and writes the enclosing activity's fields
 * directly, so isVisibles, moreDialog, shareInvitation, dialog_vlogTogether
 * are state shared with that activity.
 */
class VerticalVlogItemClickListener implements Adapter_VerticalVlog_Details.VerticalVlogItem_ClickListener {
    final Act_VerticalVlog_Details activity;


    VerticalVlogItemClickListener(final Act_VerticalVlog_Details activity) {
        this.activity = activity;
    }


    /**
     * Opens the vlog detail screen with the input box woken up, carrying the tapped vlog and the
     * activity's post type. The result comes back under request code 4001.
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

    @Override
    public void onReply(Entity_Vlog posts) {
        if (posts != null) {
            new Dialog_Comment_VlogTextContent(activity.getContext(), posts, new ReplyDialogItemListener(this)).show();
        }
    }

    /**
     * Topic tap. Logged-in users go to the topic details. Guests are sent to login, and the topic
     * is not opened from here afterwards.
     */
    @Override
    public void onChooseSubject(Entity_Vlog posts, Entity_Subject subject) {
        LogManager.i("onChooseSubject\n" + "subject is : " + JSON.toJSONString(subject) + "\n" + "posts is : " + JSON.toJSONString(posts));
        if (VCApplication.getInstance().isHasLogin()) {
            LogManager.i("点击了话题");
            // A null topic is ignored with no navigation at all.
            if (subject != null) {
                LogManager.i("话题id " + subject.getSubjectId());
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setEntity_vlog(posts);
                data.setEntity_subject(subject);
                IntentData.startNewActivity(activity.getContext(), Act_Subject_Details.class, data);
                LogManager.i("subjectType== " + activity.subjectType);
                // With subjectType 1 this screen closes after launching the topic screen, so back
                // skips it. Any other value keeps it open.
                if (activity.subjectType == 1) {
                    activity.finish();
                }
            }
        } else {
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            // Every guest path in this listener uses login type 11 and request code 1010, so the
            // login result arrives the same way whichever button sent the user there.
            data.setLoginType(11);
            IntentData.startNewActivityForResult(activity, Act_Union_Login.class, data, 1010);
        }
    }

    @Override
    public void onDelete(Entity_Vlog posts) {
        // Null vlogs are ignored; deletion is keyed by the question id.
        if (posts != null) {
            activity.deletePosts(posts.getQuestionId());
        }
    }

    @Override
    public void onReport(Entity_Vlog posts) {
        if (posts != null) {
            activity.reportNotify(posts.getQuestionId(), posts, activity.loginUser);
        }
    }

    /**
     * Starts a reply performance on this vlog. It needs a vlog with a positive question id;
     * anything else does nothing, not even a login prompt.
     */
    @Override
    public void onActing(Entity_Vlog posts, int position) {
        if (posts != null && posts.getQuestionId() > 0) {
            if (VCApplication.getInstance().isHasLogin()) {
                // The analytics event is sent before navigating. It tags relation and reply type
                // as vlog, and uses the question id as the relation id.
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
                // Carries the activity's current position, not the position argument passed in.
                data.setPosition(activity.currentPosition);
                // The scene comes from the last script video when the list has any, so a reply
                // continues in the most recent scene. For example, with three script videos the
                // entry at index 2 supplies it. A null or empty list falls back to the vlog's own
                // env model id.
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


    @Override
    public void onTrigger(boolean trigger) {
        activity.adapter_verticalVlog_details.isTrigger(trigger);
    }

    @Override
    public void onMoreClick(Entity_Vlog posts, Entity_Script_videoList script_CommentVideo, int onCheckedPosition) {
        // A null script video means no action, not even a pause.
        if (script_CommentVideo != null) {
            // Playback is paused before the login check, so it also stays paused for guests sent
            // to login.
            activity.getVideoViewManager().pause();
            if (VCApplication.getInstance().isHasLogin()) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                // True only when a logged-in user owns this script video; a null user gives false.
                activity.isVisibles = (userEntity != null && script_CommentVideo.getUserId() == userEntity.getUserId());
                activity.moreDialog = new Dialog_Vlog_Details_More(activity, posts, onCheckedPosition, script_CommentVideo, userEntity,
                        new Act_VerticalVlog_Details$2$2(this, script_CommentVideo, onCheckedPosition, posts)).setShareContent("更多");
                activity.moreDialog.initiateSharing();
            } else {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setLoginType(11);
                IntentData.startNewActivityForResult(activity, Act_Union_Login.class, data, 1010);
            }
        }
    }


    @Override
    public void onFabulous(int scriptType, long id, int position) {
        LogManager.i("点赞的位置== " + position);
        LogManager.i("点赞的id== " + id);
        // Position 0 is sent as true to the like request and every other position as false;
        // scriptType is not used here.
        activity.requestSubjectLikeList(position == 0, id, position);
    }

    @Override
    public void onShare(Entity_Vlog posts) {
        if (VCApplication.getInstance().isHasLogin()) {
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            activity.isVisibles = (userEntity != null && posts.getUserId() == userEntity.getUserId());
            if (userEntity != null && posts != null) {
                // A vlog without a cover cannot be shared and only shows a toast.
                if (posts != null && posts.getCover() != null && !TextUtils.isEmpty(posts.getCover())) {
                    activity.shareInvitation = new ShareInvitation(activity, posts, new Act_VerticalVlog_Details$2$3(this, posts)).setShareContent(3, activity.isVisibles, "", "我用" + posts.getRoleName() + "发了一条vlog,来接我的梗吧", posts.getCover(), "http://www.share.example/htm/questionShare.htm?questionId=" + posts.getQuestionId(), 20, "");
                    activity.shareInvitation.initiateSharing();
                    // Cached recommendation data is reused only when it is non-empty and isRequest
                    // is set. Otherwise it is fetched for this user and vlog.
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

    /**
     * Left empty; follow taps have no effect from this screen.
     */
    @Override
    public void onFollow(Entity_Vlog posts, int position) {

    }

    /**
     * Author head tap opens the profile for logged-in users and sends guests to login;
     * onItemPlayHeadListener behaves the same.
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
     * Opens the joint-vlog dialog. Choosing a video there starts a reply aimed at that video's
     * author.
     */
    @Override
    public void onItemVideoClickListener(Entity_Vlog posts, List<Entity_Script_videoList> script_videoLists, int setPlayPosition) {
        activity.dialog_vlogTogether = new Dialog_Comment_VlogTogether(activity.getContext(), posts, script_videoLists, new CommentItemListener(this, posts, script_videoLists));
        activity.dialog_vlogTogether.setTriggerListener(new CommentTriggerListener(this));
        activity.dialog_vlogTogether.show();
        // The play position is applied after show(), and only if the dialog reports that it is
        // showing.
        if (activity.dialog_vlogTogether != null && activity.dialog_vlogTogether.isShowing()) {
            activity.dialog_vlogTogether.setPlayPosition(setPlayPosition, true);
        }
    }

    @Override
    public void onPlayRefresh(int onCheckedPosition, Entity_Script_videoList onCheckedVideo, Entity_Vlog vlog) {
    }

    /**
     * Re-enables trigger on the adapter and clears focus on the previously focused vlog's script
     * videos. The current vlog's entries are left as they are.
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
     * Listener for item selection that never acts on a choice.
     */
    static class ReplyDialogItemListener implements OnItemSelectedListener {
        final VerticalVlogItemClickListener outer;

        ReplyDialogItemListener(VerticalVlogItemClickListener outer) {
            this.outer = outer;
        }

        /**
         * Selection is ignored here and the method always returns false.
         */
        @Override
        public boolean onItemSelected(int position, int dataType, Object obj) {
            return false;
        }
    }
}
