/*
 * Shows one vlog post and its chain of co-shot segments, playing them one after another in a
 * single video view. The post is turned into segment 0 by getVlogCommentTotals, and its script
 * videos follow it in script_videoLists, so list positions, adapter positions and
 * onCheckedPosition all share one index. Data comes from the intent, then from getVlogDetailById,
 * and redrawVlogDetail and redrawVlogScriptInfo fill the views from it. onCheckedPosition and
 * onCheckedVideo are shared state read by the list listener, the completion callback that calls
 * readyToContinue, and the like, more-menu and dialog handlers. Server actions either reload the
 * detail, finish the screen or push new flags into the more dialog.
 */
package com.calnonor.app.ui.verticalvlog;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.aliyun.svideo.editor.SingleMediaEditorActivity;
import com.aliyun.svideo.editor.bean.AliVideoClipEditInputParam;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.bean.CustomVideoBean;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Contribution;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_SubjectPosts_Like;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddQuestionBind;
import com.calnonor.app.networkutils.networkmodel.Network_CommentDelete_Request;
import com.calnonor.app.networkutils.networkmodel.Network_DeleteQuestionBind;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserIdByAuth_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyCommenHide;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyHighlight;
import com.calnonor.app.networkutils.networkmodel.Network_PostsDelete_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionCommentModify_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionDelete;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionLike_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionModify_Request;
import com.calnonor.app.networkutils.networkmodel.Network_RecommendList;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Download_Video_Share;
import com.calnonor.app.ui.activity.Act_Generate_Gif;
import com.calnonor.app.ui.activity.Act_Invitation_Friends;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.base.Base_VideoActivity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.ShareInvitation;
import com.calnonor.app.ui.levelmonitor.RoleLevelMonitor;
import com.calnonor.app.ui.levelmonitor.listener.LevelChanged_Listener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.moderator.dialog.Dialog_Add_Vselection;
import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.ui.verticalvlog.dialog.Dialog_Comment_VlogTextContent;
import com.calnonor.app.ui.verticalvlog.dialog.Dialog_Vlog_Details_More;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.levelstyle.BaseLevelStyleView;
import com.calnonor.app.ui.view.levelstyle.CVLevelStyleView;
import com.calnonor.app.ui.vlog.Act_Vlog_Setting;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.VideoDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_VerticalVlog_Detail extends Base_VideoActivity implements View.OnClickListener, AliParamWarehouse {
    private boolean isFirstStep = false;
    private AppCompatImageView img_go_back;
    /**
     * The post on screen. Each successful getVlogDetailById response replaces it, and so does the
     * co-shoot dialog when the user switches to another post. Most click handlers and callbacks
     * read it directly.
     */
    Entity_Vlog vlog = null;
    /**
     * Segments built by getVlogCommentTotals. Index 0 is a synthesized entry for the post itself,
     * and indices 1..n are the post's script videos in server order. With a post that has three
     * script videos, the list holds four entries.
     */
    List<Entity_Script_videoList> script_videoLists = null;
    private RelativeLayout rl_verticalVlog_scriptDetail;
    private AppCompatTextView tv_verticalVlog_scriptNum;
    private AppCompatTextView tv_verticalVlog_scriptCount;
    private AppCompatTextView tv_Together_vlog;
    private RecyclerView rv_verticalVlog_script;
    /**
     * Replaced with a fresh instance when the co-shoot dialog switches posts. initListener must
     * then run again, because the selection listener is registered on the adapter object.
     */
    Adapter_VerticalVlog_Details_RoleList adapter_verticalVlog_Detail_roleList;
    private LinearLayout ll_verticalVlog_dialog;
    private LinearLayout ll_verticalVlog_Detail_more;
    private AppCompatImageView img_icon_arrow;
    private LinearLayout ll_verticalVlog_Detail_like;
    private LinearLayout ll_verticalVlog_Detail_commit;
    private LinearLayout ll_verticalVlog_Detail_share;
    private AppCompatImageView img_verticalVlog_Detail_fabulous;
    private View_CustomRoundHeadView img_verticalVlog_Detail_script_headImg;
    private AppCompatImageView crhv_pendan;
    private AppCompatTextView tv_verticalVlog_Detail_script_userName;
    private BaseLevelStyleView verticalVlog_Detail_script_roleLevel;
    private CVLevelStyleView verticalVlog_Detail_script_cvLevel;
    private AppCompatTextView tv_verticalVlog_Detail_script_content;
    private AppCompatImageView img_verticalVlog_showBtn;
    /**
     * Copy of onCheckedVideo taken when a more-menu entry is picked. The edit-upload path reads
     * its position to choose between a post update and a comment update. The handler clears it
     * once the modify request has been sent.
     */
    Entity_Script_videoList onChecked_videoScript;
    private AppCompatTextView tv_verticalVlog_showtext;
    private RelativeLayout rl_verticalVlog_mask;
    private LinearLayout ll_Together_vlog;
    private AppCompatImageView vlog_img_refresh;
    /**
     * Level data parsed from an editor result. Each of the three RoleLevelMonitor callbacks clears
     * it again.
     */
    private Entity_PersonModelProficiency tempProficiency;
    private Dialog_Vlog_Details_More moreDialog;
    private Animation shake;
    /**
     * Created anew each time ll_verticalVlog_dialog is tapped. readyToContinue and
     * modifyCommenHide push position or list updates into it while it exists.
     */
    Dialog_Comment_VlogTogether dialog_vlogTogether;
    Dialog_Add_Vselection add_vselection;
    private AppCompatImageView img_vlog_details_gender;
    private ShareInvitation shareInvitation;
    /**
     * True when the logged-in user wrote the post. It is computed on each share tap and passed to
     * ShareInvitation.setShareContent.
     */
    private boolean isVisible;
    private boolean isVisibles;
    /**
     * Refreshed in onResumeData. The share button treats null as logged out and opens the login
     * screen, so share reflects the login state as of the last resume.
     */
    Entity_User entityUser;

    /**
     * Reads the BaseIntent_CarryData parcel under "INTENT_MODEL". questionCommentId chosen here
     * decides which segment redrawVlogDetail focuses after the first load. A missing parcel leaves
     * vlog and the other fields at their defaults.
     */
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_carryData != null) {
            vlog = intent_carryData.getEntity_vlog();
            questionCommentId = intent_carryData.getQuestionCommentId();
            isFirstStep = intent_carryData.isFirstStep();
            // A post without a positive question id cannot be loaded by getVlogDetailById, so the
            // screen is closed.
            if (vlog == null || vlog.getQuestionId() <= 0) {
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_vertical_vlog_detail;
    }

    /**
     * Binds the views and creates the segment adapter. initListener later registers the selection
     * listener on that adapter. Also decides whether co-shooting is offered, using vlog, which
     * getCurrentIntent has already filled.
     */
    @Override
    protected void initView() {

        img_go_back = findViewById(R.id.img_go_back);
        vlog_img_refresh = findViewById(R.id.vlog_img_refresh);

        rl_verticalVlog_mask = findViewById(R.id.rl_verticalVlog_mask);

        ll_verticalVlog_Detail_like = findViewById(R.id.ll_verticalVlog_Detail_like);
        ll_verticalVlog_Detail_commit = findViewById(R.id.ll_verticalVlog_Detail_commit);
        ll_verticalVlog_Detail_share = findViewById(R.id.ll_verticalVlog_Detail_share);
        ll_verticalVlog_Detail_more = findViewById(R.id.ll_verticalVlog_Detail_more);
        img_verticalVlog_Detail_fabulous = findViewById(R.id.img_verticalVlog_Detail_fabulous);


        img_verticalVlog_Detail_script_headImg = findViewById(R.id.img_verticalVlog_Detail_script_headImg);
        crhv_pendan = findViewById(R.id.crhv_pendan);
        tv_verticalVlog_Detail_script_userName = findViewById(R.id.tv_verticalVlog_Detail_script_userName);
        verticalVlog_Detail_script_roleLevel = findViewById(R.id.verticalVlog_Detail_script_roleLevel);
        verticalVlog_Detail_script_cvLevel = findViewById(R.id.verticalVlog_Detail_script_cvLevel);
        tv_verticalVlog_Detail_script_content = findViewById(R.id.tv_verticalVlog_Detail_script_content);
        tv_verticalVlog_scriptNum = findViewById(R.id.tv_verticalVlog_scriptNum);
        tv_verticalVlog_scriptCount = findViewById(R.id.tv_verticalVlog_scriptCount);
        rv_verticalVlog_script = findViewById(R.id.rv_verticalVlog_script);
        adapter_verticalVlog_Detail_roleList = new Adapter_VerticalVlog_Details_RoleList(getContext());
        rv_verticalVlog_script.setAdapter(adapter_verticalVlog_Detail_roleList);
        img_verticalVlog_showBtn = findViewById(R.id.img_verticalVlog_showBtn);
        tv_verticalVlog_showtext = findViewById(R.id.tv_verticalVlog_showtext);
        ll_verticalVlog_dialog = findViewById(R.id.ll_verticalVlog_dialog);

        img_icon_arrow = findViewById(R.id.img_icon_arrow);

        ll_Together_vlog = findViewById(R.id.ll_Together_vlog);
        tv_Together_vlog = findViewById(R.id.tv_Together_vlog);
        // Alpha 178 out of 255 makes the co-shoot prompt background about 70 percent opaque.
        ll_Together_vlog.getBackground().setAlpha(178);
        img_vlog_details_gender = findViewById(R.id.img_vlog_details_gender);


        // getOnlyMe 0 enables co-shooting for everyone. A value of 1 enables it only when the
        // logged-in user's id equals the post's user id. Any other value matches neither branch,
        // so onlyMesure keeps its default false and the button keeps its layout state.
        if (vlog.getOnlyMe() == 0) {
            img_verticalVlog_showBtn.setImageResource(R.drawable.vlog_square_hepai);
            img_verticalVlog_showBtn.setEnabled(true);
            tv_verticalVlog_showtext.setText("一起合拍");
            // onlyMesure later decides whether readyToContinue shows the co-shoot prompt once the
            // last segment ends.
            onlyMesure = true;
        } else if (vlog.getOnlyMe() == 1) {
            Entity_User users = VCApplication.getInstance().getUserEntity();
            if (users != null && users.getUserId() == vlog.getUserId()) {
                img_verticalVlog_showBtn.setImageResource(R.drawable.vlog_square_hepai);
                img_verticalVlog_showBtn.setEnabled(true);
                tv_verticalVlog_showtext.setText("一起合拍");
                onlyMesure = true;
            } else {
                img_verticalVlog_showBtn.setImageResource(R.drawable.vlog_hepai_dis);
                img_verticalVlog_showBtn.setEnabled(false);
                tv_verticalVlog_showtext.setText("不可合拍");
                onlyMesure = false;
            }
        }
        // The lambda is the player's replay action. It restarts the chain from segment 0,
        // refocusing the list and redrawing the header only when that segment has a legal URL and
        // commentStatus 200.
        initDefaultVideoPlayer(R.id.player_verticalVlog, () -> {
            LogManager.e("onReplay() button onClick");
            // The position is reset before the checks, so it returns to 0 even when segment 0
            // cannot be played.
            onCheckedPosition = 0;
            if (script_videoLists != null && script_videoLists.size() > 0) {
                Entity_Script_videoList video = script_videoLists.get(onCheckedPosition);
                if (video != null && StringUtil.isLegalLink(video.getVideoUrl()) && video.getCommentStatus() == 200) {
                    setVideoViewPlaybackSource((VcoserVideoView) mVideoView, new CustomVideoBean(video.getVideoUrl(), video.getVideoUrl_L()), "vlog", vlog.getQuestionId(), video.getQuestionCommentId());
                    adapter_verticalVlog_Detail_roleList.setOnFocusPosition(onCheckedPosition);
                    rv_verticalVlog_script.scrollToPosition(onCheckedPosition);
                    redrawVlogScriptInfo(video);
                }
            }
        }, null);


    }

    /**
     * Loads the like-button shake animation and the download manager before the first request.
     * Passing true to getVlogDetailById sends the Browse_Vlog event on this first load only; the
     * refresh, delete and result paths pass false.
     */
    @Override
    protected void initData() {
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        videoDownloadManager = new VideoDownloadManager(getContext());
        if (vlog != null) {
            getVlogDetailById(vlog.getQuestionId(), true);
        }
    }

    /**
     * Rebuilds script_videoLists from the entity, hands it to the adapter, and picks the focused
     * segment from questionCommentId. It then starts playback of that segment and updates the
     * count labels. The co-shoot dialog's post switch calls this too, with a post that was not
     * fetched through getVlogDetailById.
     */
    private void redrawVlogDetail(Entity_Vlog entity) {
        if (entity != null) {
            // getVlogCommentTotals returns a list that holds at least the synthesized post entry
            // whenever the entity is non-null.
            this.script_videoLists = getVlogCommentTotals(entity);
            adapter_verticalVlog_Detail_roleList.setData(entity, script_videoLists, true);
            if (script_videoLists != null && script_videoLists.size() > 0) {
                // When no entry matches questionCommentId, onCheckedPosition and onCheckedVideo
                // keep their earlier values, or fall back to the first entry when none was set.
                if (questionCommentId > 0) {
                    // The loop does not stop at the first match. If two segments shared an id, the
                    // later index would win.
                    for (int i = 0; i < script_videoLists.size(); i++) {
                        if (questionCommentId == script_videoLists.get(i).getQuestionCommentId()) {
                            onCheckedVideo = script_videoLists.size() > 0 ? script_videoLists.get(i) : null;
                            onCheckedPosition = i;
                        }
                    }
                    if (onCheckedVideo == null) {
                        onCheckedVideo = script_videoLists.get(0);
                        onCheckedPosition = 0;
                    }
                } else {
                    onCheckedVideo = script_videoLists.size() > 0 ? script_videoLists.get(0) : null;
                }
                adapter_verticalVlog_Detail_roleList.setOnFocusPosition(onCheckedPosition);
                // The initial play reports the post id as relationId and 0 as videoId to
                // analytics. Later segment switches pass the segment's own questionCommentId
                // instead.
                setVideoViewPlaybackSource((VcoserVideoView) mVideoView, new CustomVideoBean(onCheckedVideo.getVideoUrl(), onCheckedVideo.getVideoUrl_L()), "vlog", entity.getQuestionId(), 0);
                adapter_verticalVlog_Detail_roleList.setOnFocusPosition(onCheckedPosition);
                rv_verticalVlog_script.scrollToPosition(onCheckedPosition);
                redrawVlogScriptInfo(onCheckedVideo);
            } else {
                onCheckedVideo = script_videoLists.size() > 0 ? script_videoLists.get(0) : null;
                if (onCheckedVideo != null && StringUtil.isLegalLink(onCheckedVideo.getVideoUrl())) {
                    rl_verticalVlog_mask.setVisibility(View.GONE);
                    setVideoViewPlaybackSource((VcoserVideoView) mVideoView, new CustomVideoBean(onCheckedVideo.getVideoUrl(), onCheckedVideo.getVideoUrl_L()), "vlog", entity.getQuestionId(), onCheckedVideo.getQuestionCommentId());
                }
            }
            // When onCheckedVideo is non-null, redrawVlogScriptInfo below rewrites this label with
            // the one-based number onCheckedPosition + 1.
            tv_verticalVlog_scriptNum.setText("正在播放 第" + onCheckedPosition + "段合拍");
            // The count includes the post's own entry. A post with three script videos shows a
            // total of 4.
            tv_verticalVlog_scriptCount.setText("共" + (script_videoLists != null ? script_videoLists.size() : 0) + "段合拍");
            // Fills the performer header for the chosen segment and stores it as onCheckedVideo
            // again.
            redrawVlogScriptInfo(onCheckedVideo);
        }
    }

    /**
     * Makes the entity the current segment and fills the performer header: avatar, frame, name,
     * gender icon, role level and CV level. For position 0 the gender and levels come from vlog,
     * for other positions from the segment itself. The post content text is the same for every
     * segment.
     */
    final void redrawVlogScriptInfo(final Entity_Script_videoList entity) {
        if (entity != null) {
            onCheckedVideo = entity;
            // Any drawn segment hides the co-shoot prompt. readyToContinue shows it again only
            // when the chain has run out.
            ll_Together_vlog.setVisibility(View.GONE);
            // Glide falls back to the default head icon both while loading and when the URL fails
            // or is null.
            Glide.with(this).load(onCheckedVideo.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_verticalVlog_Detail_script_headImg);
            // Without an ornament URL the frame is reset to the empty image, so a previous
            // segment's frame does not stay visible.
            if (StringUtil.isNotBlank(entity.getOrnamentHeadUrl())) {
                Glide.with(this).load(entity.getOrnamentHeadUrl()).placeholder(R.drawable.picture_frame_empty).error(R.drawable.picture_frame_empty).into(crhv_pendan);
            } else {
                crhv_pendan.setImageResource(R.drawable.picture_frame_empty);
            }
            // The nickname is trimmed and its newlines are removed, then " 饰" is appended. For
            // example "A\nB " becomes "A B 饰" without the newline, giving "AB 饰". A null nickname
            // yields just " 饰".
            tv_verticalVlog_Detail_script_userName.setText((onCheckedVideo.getNickName() == null ? "" : onCheckedVideo.getNickName().trim().replace("\n", "")) + " 饰");
            if (vlog != null && !TextUtils.isEmpty(vlog.getContent()) && !"".equals(vlog.getContent())) {
                tv_verticalVlog_Detail_script_content.setVisibility(View.VISIBLE);
                tv_verticalVlog_Detail_script_content.setText(vlog.getContent());
            } else {
                tv_verticalVlog_Detail_script_content.setVisibility(View.GONE);
            }

            // Gender code 10 selects the male icon and 20 the female icon. Any other value leaves
            // whatever icon was shown before.
            if (onCheckedPosition == 0) {
                if (vlog.getSex() == 10) {
                    img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (vlog.getSex() == 20) {
                    img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                }
            } else {
                if (entity.getGender() == 10) {
                    img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (entity.getGender() == 20) {
                    img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                }
            }
            // Only the non-zero-position branch below reads this. The log call serializes it even
            // when it is null.
            Entity_PersonModelProficiency modelProficiency = entity.getUserOfPersonProficiencyResponse();
            LogManager.i("modelProficiency ||| \n" + JSON.toJSONString(modelProficiency));
            verticalVlog_Detail_script_roleLevel.setVisibility(View.VISIBLE);
            if (onCheckedPosition == 0) {
                if (vlog != null) {
                    if (vlog.getUserOfPersonProficiencyResponse() != null) {
                        // A positive listNum switches the badge to ranking mode with the label
                        // "全服NO." + listNum + roleName. For example, listNum 3 and role "X" give
                        // "全服NO.3X". Otherwise the role name is shown with the plain level.
                        if (vlog.getUserOfPersonProficiencyResponse().getListNum() > 0) {
                            verticalVlog_Detail_script_roleLevel.setRanKing("全服NO." + vlog.getUserOfPersonProficiencyResponse().getListNum() + vlog.getRoleName(), vlog.getUserOfPersonProficiencyResponse().getListNum());
                        } else {
                            verticalVlog_Detail_script_roleLevel.setLevelCount(vlog.getRoleName(), vlog.getUserOfPersonProficiencyResponse().getLevel());
                        }
                    }
                    // The CV badge appears only for videos with a human voice. Its level is only
                    // set when both cvLevel and cvLevelExp are positive; otherwise the view keeps
                    // whatever level it last showed.
                    if (vlog.getVideoHaveHumanVoice() > 0) {
                        verticalVlog_Detail_script_cvLevel.setVisibility(View.VISIBLE);
                        if (vlog.getUserOfPersonProficiencyResponse() != null) {
                            if (vlog.getUserOfPersonProficiencyResponse().getCvLevel() > 0 && vlog.getUserOfPersonProficiencyResponse().getCvLevelExp() > 0) {
                                verticalVlog_Detail_script_cvLevel.setLevelCount(vlog.getUserOfPersonProficiencyResponse().getCvLevel());
                            }
                        }
                    } else {
                        verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
                    }
                } else {
                    // With no post data, the badge falls back to an empty role name at level 1 and
                    // the CV badge is hidden.
                    verticalVlog_Detail_script_roleLevel.setLevelCount("", 1);
                    verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
                }
            } else {
                // For co-shot segments the ranking and level logic mirrors the post branch, but
                // reads the segment's own proficiency object and role name.
                if (modelProficiency != null) {
                    if (modelProficiency.getListNum() > 0) {
                        verticalVlog_Detail_script_roleLevel.setRanKing("全服NO." + modelProficiency.getListNum() + entity.getRoleName(), modelProficiency.getListNum());
                    } else {
                        verticalVlog_Detail_script_roleLevel.setLevelCount(entity.getRoleName(), modelProficiency.getLevel());
                    }
                    if (entity.getVideoHaveHumanVoice() > 0) {
                        verticalVlog_Detail_script_cvLevel.setVisibility(View.VISIBLE);
                        if (entity.getUserOfPersonProficiencyResponse().getCvLevel() > 0 && entity.getUserOfPersonProficiencyResponse().getCvLevelExp() > 0) {
                            verticalVlog_Detail_script_cvLevel.setLevelCount(entity.getUserOfPersonProficiencyResponse().getCvLevel());
                        }
                    } else {
                        verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
                    }
                } else {
                    verticalVlog_Detail_script_roleLevel.setLevelCount("", 1);
                    verticalVlog_Detail_script_cvLevel.setVisibility(View.GONE);
                }
            }
            // The label is one-based, so position 2 shows "第3段".
            tv_verticalVlog_scriptNum.setText("正在播放 第" + (onCheckedPosition + 1) + "段合拍");
        }
    }


    /**
     * Id of the segment to focus on the next redrawVlogDetail. The refresh button, comment
     * deletion and post switching reset it to 0 so focus returns to the first segment.
     */
    private long questionCommentId = 0;
    /**
     * True when the current user may co-shoot this post. Set in initView and read by
     * readyToContinue.
     */
    private boolean onlyMesure = false;

    /**
     * Advances to the next segment after one finishes playing. It is called from the player's
     * completion state and from the REBULID_VIDEO_COMMENT_FILEURL message. When the post is not
     * marked visible, hidden segments are skipped. It then plays the next playable entry, or shows
     * the co-shoot prompt when nothing more can play.
     */
    private void readyToContinue() {
        // Stops the like-button shake so it does not carry over into the next segment.
        if (shake != null) {
            shake.cancel();
            img_verticalVlog_Detail_fabulous.clearAnimation();
        }
        // Only advances when a later index exists. With four segments, positions 0 to 2 move on,
        // and position 3 goes to the end-of-chain branch.
        if (onCheckedPosition >= 0 && script_videoLists != null && onCheckedPosition < (script_videoLists.size() - 1)) {
            ll_Together_vlog.setVisibility(View.GONE);
            onCheckedPosition++;
            // When the post's isVisible is false, each pass bumps the position past a hidden
            // segment, but never beyond the last index. For example, with five segments where
            // positions 1 and 2 are hidden, advancing from 0 ends at 3.
            if (!vlog.isVisible()) {
                for (int i = 0; i < script_videoLists.size(); i++) {
                    if (onCheckedPosition < (script_videoLists.size() - 1)) {
                        if (script_videoLists.get(onCheckedPosition).getHide() == 1) {
                            onCheckedPosition = onCheckedPosition + 1;
                        }
                    }
                }
            }
            Entity_Script_videoList entity = null;
            // If skipping landed on the last segment and that one is hidden too, entity stays
            // null. The code then shows the end-of-chain state instead of playing it.
            if (!vlog.isVisible() && onCheckedPosition == (script_videoLists.size() - 1)) {
                Entity_Script_videoList entityS = script_videoLists.get(script_videoLists.size() - 1);
                if (entityS != null) {
                    if (entityS.getHide() == 1) {
                        entity = null;
                    } else {
                        LogManager.i("onCheckedPosition " + onCheckedPosition);
                        entity = script_videoLists.get(onCheckedPosition);
                    }
                }
            } else {
                LogManager.i("onCheckedPosition " + onCheckedPosition);
                entity = script_videoLists.get(onCheckedPosition);
            }
            LogManager.i("继续播放entity\n" + JSON.toJSONString(entity));
            // A segment needs a legal URL to be drawn. It is played only when commentStatus is
            // 200; otherwise the mask covers the player and the header still updates.
            if (entity != null && StringUtil.isLegalLink(entity.getVideoUrl())) {
                ll_Together_vlog.setVisibility(View.GONE);
                adapter_verticalVlog_Detail_roleList.setOnFocusPosition(onCheckedPosition);
                redrawVlogScriptInfo(entity);
                if (entity.getCommentStatus() == 200) {
                    rl_verticalVlog_mask.setVisibility(View.GONE);
                    setVideoViewPlaybackSource((VcoserVideoView) mVideoView, new CustomVideoBean(entity.getVideoUrl(), entity.getVideoUrl_L()), "vlog", vlog.getQuestionId(), entity.getQuestionCommentId());
                } else {
                    rl_verticalVlog_mask.setVisibility(View.VISIBLE);
                }
                img_verticalVlog_Detail_fabulous.setVisibility(View.VISIBLE);
                // Liked 0 shows the empty heart; any other value shows the filled one.
                if (entity.getLiked() == 0) {
                    img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like);
                } else {
                    img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like_ed);
                }
            } else {
                // Nothing playable remains, so the prompt is offered if co-shooting is allowed,
                // and the like button is hidden.
                if (onlyMesure) {
                    ll_Together_vlog.setVisibility(View.VISIBLE);
                }
                img_verticalVlog_Detail_fabulous.setVisibility(View.GONE);
            }
            // Past the sixth row the list scrolls one row further so the following entry is
            // visible, except on the last row. For example, position 7 of 10 scrolls to 8, and
            // position 9 scrolls to 9.
            if (onCheckedPosition > 5 && onCheckedPosition != script_videoLists.size() - 1) {
                rv_verticalVlog_script.scrollToPosition(onCheckedPosition + 1);
            } else {
                rv_verticalVlog_script.scrollToPosition(onCheckedPosition);
            }
        } else {
            // End of chain: the co-shoot prompt appears if allowed.
            if (onlyMesure) {
                ll_Together_vlog.setVisibility(View.VISIBLE);
            }
            // When the position equals the list size, the last segment is refocused, redrawn and
            // replayed if it has a legal URL and commentStatus 200. Otherwise only the focus is
            // set on the current position.
            if (onCheckedPosition == script_videoLists.size()) {
                Entity_Script_videoList entity = script_videoLists.get(script_videoLists.size() - 1);
                adapter_verticalVlog_Detail_roleList.setOnFocusPosition(script_videoLists.size() - 1);
                if (entity != null && StringUtil.isLegalLink(entity.getVideoUrl())) {
                    adapter_verticalVlog_Detail_roleList.setOnFocusPosition(onCheckedPosition);
                    redrawVlogScriptInfo(entity);
                    if (entity.getCommentStatus() == 200) {
                        setVideoViewPlaybackSource((VcoserVideoView) mVideoView, new CustomVideoBean(entity.getVideoUrl(), entity.getVideoUrl_L()), "vlog", vlog.getQuestionId(), entity.getQuestionCommentId());
                    } else {
                        rl_verticalVlog_mask.setVisibility(View.VISIBLE);
                    }
                    img_verticalVlog_Detail_fabulous.setVisibility(View.VISIBLE);
                    if (entity.getLiked() == 0) {
                        img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like);
                    } else {
                        img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like_ed);
                    }
                } else {
                    img_verticalVlog_Detail_fabulous.setVisibility(View.GONE);
                }
                rv_verticalVlog_script.scrollToPosition(script_videoLists.size());
            } else {
                adapter_verticalVlog_Detail_roleList.setOnFocusPosition(onCheckedPosition);
            }
            // An open co-shoot dialog is told the final position with false as its second
            // argument. The dialog-opening click passes true instead.
            if (dialog_vlogTogether != null && dialog_vlogTogether.isShowing()) {
                dialog_vlogTogether.setPlayPosition(onCheckedPosition, false);
            }
        }
    }

    /**
     * Registers this activity for all clicks and installs the selection listener on the current
     * adapter. The co-shoot post switch calls it again after replacing the adapter.
     */
    @Override
    protected void initListener() {
        img_go_back.setOnClickListener(this);
        ll_verticalVlog_Detail_like.setOnClickListener(this);
        ll_verticalVlog_Detail_commit.setOnClickListener(this);
        ll_verticalVlog_Detail_share.setOnClickListener(this);
        ll_verticalVlog_Detail_more.setOnClickListener(this);
        img_verticalVlog_showBtn.setOnClickListener(this);
        vlog_img_refresh.setOnClickListener(this);
        img_verticalVlog_Detail_script_headImg.setOnClickListener(this);
        ll_verticalVlog_dialog.setOnClickListener(this);
        tv_Together_vlog.setOnClickListener(this);

        // Tapping a row makes it the current segment. Only segments with a positive
        // questionCommentId show the like button and can be played. Segment 0 carries the post id
        // there, so it qualifies like any co-shot.
        adapter_verticalVlog_Detail_roleList.setSelectedListener((position, dataType, obj) -> {
            onCheckedPosition = position;
            onCheckedVideo = (Entity_Script_videoList) obj;
            if (shake != null) {
                shake.cancel();
                img_verticalVlog_Detail_fabulous.clearAnimation();
            }
            if (onCheckedVideo != null && onCheckedVideo.getQuestionCommentId() > 0) {
                img_verticalVlog_Detail_fabulous.setVisibility(View.VISIBLE);
                if (onCheckedVideo.getLiked() == 0) {
                    img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like);
                } else {
                    img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like_ed);
                }
                // The stored position is what uploadVideoWithEdited later checks, through
                // onChecked_videoScript, to choose between a post update and a comment update.
                onCheckedVideo.setPosition(position);
                LogManager.d("点击第" + position + "段脚本\n" + JSON.toJSONString(onCheckedVideo));
                if (onCheckedVideo != null && StringUtil.isLegalLink(onCheckedVideo.getVideoUrl())) {
                    adapter_verticalVlog_Detail_roleList.setOnFocusPosition(position);
                    redrawVlogScriptInfo(onCheckedVideo);
                    // A segment whose commentStatus is not 200 is drawn but not played, and the
                    // mask covers the player.
                    if (onCheckedVideo.getCommentStatus() == 200) {
                        setVideoViewPlaybackSource((VcoserVideoView) mVideoView, new CustomVideoBean(onCheckedVideo.getVideoUrl(), onCheckedVideo.getVideoUrl_L()), "vlog", vlog.getQuestionId(), onCheckedVideo.getQuestionCommentId());
                    } else {
                        rl_verticalVlog_mask.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                img_verticalVlog_Detail_fabulous.setVisibility(View.GONE);
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        // The co-shoot button and the end-of-chain prompt share this path. A logged-in user gets a
        // Start_Comments event, then the model-choice screen opens with request code 3333, and a
        // matching result makes onActivityResult reload the detail.
        if (v == img_verticalVlog_showBtn || v == tv_Together_vlog) {
            if (VCApplication.getInstance().isHasLogin()) {
                if (vlog != null) {
                    Map<String, String> mMap = new HashMap<>();
                    mMap.put("relationType", "vlog");
                    mMap.put("relationId", vlog.getQuestionId() + "");
                    mMap.put("replyType", "vlog");
                    new UmengStatisticsTools(getContext()).sendEvents("Start_Comments", mMap);
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setEntity_vlog(vlog);
                    intent_carryData.setQuestionFileUrl(vlog.getQuestionFileUrl());
                    // The scene id comes from the last script video, for example the third of
                    // three; without script videos it falls back to the post's own scene id.
                    if (vlog.getScriptVideoList() != null && vlog.getScriptVideoList().size() > 0) {
                        LogManager.i("最后使用的场景id0  " + vlog.getScriptVideoList().get(vlog.getScriptVideoList().size() - 1).getEnvModelId());
                        intent_carryData.setEnvModelId(vlog.getScriptVideoList().get(vlog.getScriptVideoList().size() - 1).getEnvModelId());
                    } else {
                        LogManager.i("最后使用的场景id1  " + vlog.getEnvModelId());
                        intent_carryData.setEnvModelId(vlog.getEnvModelId());
                    }
                    IntentData.startNewActivityForResult(this, Act_Posts_ChoicePersonModel.class, intent_carryData, 3333);
                } else {
                    ToastUtil.toastShortMessage("请等待数据加载完毕哦~");
                }
            } else {
                // Logged-out users are sent to the login screen with login type 11 under request
                // code 1010.
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                intent_carryData.setLoginType(11);
                IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent_carryData, 1010);
            }

        } else if (v == ll_verticalVlog_Detail_like) {
            // The shake starts before the checks, so a tap animates the heart even when no segment
            // can be liked.
            img_verticalVlog_Detail_fabulous.startAnimation(shake);
            if (onCheckedVideo != null && onCheckedVideo.getQuestionCommentId() > 0) {
                // Passing the position lets requestSubjectLikeList choose between a post like for
                // position 0 and a comment like for the others.
                requestSubjectLikeList(onCheckedVideo.getQuestionCommentId(), onCheckedPosition);
            }
        } else if (v == ll_verticalVlog_Detail_commit) {
            if (vlog != null) {
                // The comment dialog gets the post. Its selection callback does nothing and
                // returns false.
                new Dialog_Comment_VlogTextContent(getContext(), vlog, new OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, int dataType, Object obj) {
                        return false;
                    }
                }).show();
            }
        } else if (v == ll_verticalVlog_Detail_share) {
            if (entityUser == null) {
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                intent_carryData.setLoginType(11);
                IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent_carryData, 1010);
            } else {
                if (vlog != null) {
                    String id = vlog.getQuestionId() + "";
                    LogManager.i("QuestionId " + id);
                    // Marks whether the sharer is the post's author; ShareInvitation receives it
                    // with the share content.
                    isVisible = (entityUser != null && vlog.getUserId() == entityUser.getUserId());
                    if (entityUser != null && vlog != null) {
                        // Sharing needs a non-empty cover. Without one, a toast says sharing is
                        // possible only once the video is generated.
                        if (vlog != null && vlog.getCover() != null && !TextUtils.isEmpty(vlog.getCover())) {
                            shareInvitation = new ShareInvitation(this, vlog, new ShareInvitation.SharingListener() {
                                @Override
                                public void onShareInApplication() {
                                    Intent it = new Intent(Act_VerticalVlog_Detail.this, Act_Invitation_Friends.class);
                                    it.putExtra("theatreId", vlog.getQuestionId());
                                    it.putExtra("theatreName", vlog.getNickName());
                                    it.putExtra("userName", vlog.getRoleName());
                                    it.putExtra("videoCover", vlog.getCover());
                                    it.putExtra("shareType", "questionComment");
                                    startActivity(it);
                                }

                                @Override
                                public void onShareInGif() {
                                    LogManager.i("生成gif");
                                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                    intent_carryData.setEntity_vlog(vlog);
                                    intent_carryData.setPosition(0);
                                    intent_carryData.setScreenType(vlog.getScreenType());
                                    IntentData.startNewActivity(getContext(), Act_Generate_Gif.class, intent_carryData);
                                }

                                @Override
                                public void onShareDowlod() {
                                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                    intent_carryData.setEntity_vlog(vlog);
                                    IntentData.startNewActivity(getContext(), Act_Download_Video_Share.class, intent_carryData);
                                }
                            }).setShareContent(3, isVisible, "", "我用" + vlog.getRoleName() + "发了一条vlog,来接我的梗吧", vlog.getCover(), "http://www.share-host.example/htm/questionShare.htm?questionId=" + vlog.getQuestionId(), 20, "");
                            shareInvitation.initiateSharing();
                            // Recommended works are fetched once and kept in mData. Later share
                            // taps reuse the cached list, and requestRecommendList fills it on the
                            // first share.
                            if (mData.size() > 0) {
                                shareInvitation.redrawContribution(mData);
                            } else {
                                requestRecommendList(entityUser.getUserId(), vlog.getQuestionId(), entityUser, vlog);
                            }
                        } else {
                            ToastUtil.toastShortMessage("视频生成完毕才可以分享哦~");
                        }
                    }
                }
            }
        } else if (v == ll_verticalVlog_Detail_more) {
            // Needs a current segment. It pauses playback, then for logged-in users builds the
            // more dialog with the post, position, segment and user. The listener reacts to the
            // label string of the chosen entry.
            if (onCheckedVideo != null) {
                VideoViewManager.instance().pause();
                if (VCApplication.getInstance().isHasLogin()) {
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    isVisibles = (entityUser != null && onCheckedVideo.getUserId() == entityUser.getUserId());
                    moreDialog = new Dialog_Vlog_Details_More(this, vlog, onCheckedPosition, onCheckedVideo, entityUser, new Dialog_Vlog_Details_More.MoreDialogListener() {
                        @Override
                        public void MoreDialog(String details) {
                            LogManager.i("details " + details);
                            // Every entry works on this snapshot, so later changes to
                            // onCheckedVideo do not redirect an upload or request already in
                            // progress.
                            onChecked_videoScript = onCheckedVideo;
                            switch (details) {
                                case "生成表情包":
                                    LogManager.i("生成gif");
                                    BaseIntent_CarryData gifData = new BaseIntent_CarryData();
                                    gifData.setScript_videoList(onCheckedVideo);
                                    gifData.setEntity_vlog(vlog);
                                    IntentData.startNewActivity(getContext(), Act_Generate_Gif.class, gifData);
                                    break;
                                case "下载":
                                    if (onCheckedVideo != null) {
                                        // The segment's questionCommentId, as a string, is the
                                        // download's file name.
                                        downloadVideo(onCheckedVideo.getVideoUrl(), onCheckedVideo.getQuestionCommentId() + "");
                                    }
                                    break;
                                case "举报":
                                    reportNotify(onChecked_videoScript.getQuestionCommentId(), "question_comment", vlog, entityUser);
                                    break;
                                // Beautify downloads the segment's video first. downloadSingleFile
                                // then opens the single-media editor on the local file.
                                case "美化":
                                    String videoUrl = onChecked_videoScript.getVideoUrl();
                                    if (StringUtil.isLegalLink(videoUrl)) {
                                        downloadSingleFile(onChecked_videoScript.getQuestionCommentId() + "", videoUrl);
                                    }
                                    break;
                                case "重新编辑":
                                    // Re-editing the post itself opens the vlog settings screen
                                    // with againEditType 10. Re-editing a co-shot opens the
                                    // full-screen editor with againEditType 20 and the segment's
                                    // script content. Both use request code 3333 so
                                    // onActivityResult reloads the detail.
                                    if (onCheckedPosition == 0) {
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            if (vlog != null) {
                                                Map<String, String> mMap = new HashMap<>();
                                                mMap.put("relationType", "vlog");
                                                mMap.put("relationId", vlog.getQuestionId() + "");
                                                mMap.put("replyType", "vlog");
                                                new UmengStatisticsTools(getContext()).sendEvents("Start_Comments", mMap);
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setVlogUpdate(true);
                                                carryData.setEntity_vlog(vlog);
                                                carryData.setQuestionFileUrl(vlog.getQuestionFileUrl());
                                                carryData.setSubjectScriptContent(vlog.getScriptContent());
                                                carryData.setAgainEditType(10);
                                                carryData.setScreenType(vlog.getScreenType());
                                                IntentData.startNewActivityForResult(Act_VerticalVlog_Detail.this, Act_Vlog_Setting.class, carryData, 3333);
                                            } else {
                                                ToastUtil.toastShortMessage("请等待数据加载完毕哦~");
                                            }
                                        } else {
                                            BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                            intent_carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(Act_VerticalVlog_Detail.this, Act_Union_Login.class, intent_carryData, 1010);
                                        }
                                    } else {
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                            if (onCheckedVideo != null) {
                                                Map<String, String> mMap = new HashMap<>();
                                                mMap.put("relationType", "vlog");
                                                mMap.put("relationId", onCheckedVideo.getQuestionCommentId() + "");
                                                mMap.put("replyType", "vlog");
                                                new UmengStatisticsTools(getContext()).sendEvents("Start_Comments", mMap);
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setVlogUpdate(true);
                                                carryData.setEntityUser(entityUser);
                                                carryData.setQuestionCommentId(onCheckedVideo.getQuestionCommentId());
                                                carryData.setEntity_vlog(vlog);
                                                carryData.setEnvModelId(onCheckedVideo.getEnvModelId());
                                                carryData.setPersonModelId(onCheckedVideo.getPersonModelId());
                                                carryData.setRelease(false);
                                                carryData.setActivityType(true);
                                                carryData.setAgainEditType(20);
                                                LogManager.e("script 2 \n" + onCheckedVideo.getScriptContent());
                                                carryData.setUnityResetContent(onCheckedVideo.getScriptContent());
                                                // screenType 3 selects editor function type 200;
                                                // every other screen type selects 300.
                                                if (vlog.getScreenType() == 3) {
                                                    carryData.setUnityFunctionType(200);
                                                } else {
                                                    carryData.setUnityFunctionType(300);
                                                }
                                                IntentData.startNewActivityForResult(getContext(), Act_Unity_FullScreenEditor.class, carryData, 3333);
                                            } else {
                                                ToastUtil.toastShortMessage("请等待数据加载完毕哦~");
                                            }
                                        } else {
                                            BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                            intent_carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(Act_VerticalVlog_Detail.this, Act_Union_Login.class, intent_carryData, 1010);
                                        }
                                    }
                                    break;
                                case "删除":
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        // Deleting at position 0 removes the whole post after a
                                        // confirm dialog warning that all co-shots go with it. Any
                                        // other position deletes just that comment through
                                        // deleteCommentById.
                                        if (onCheckedPosition == 0 && vlog != null) {
                                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "删除主帖后，所有合拍都将删除，确认要删除吗？", "删除", "再想想", new ConfirmDialog.ClickListenerInterface() {
                                                @Override
                                                public void doLeftJob() {
                                                    moreDialog.dismiss();
                                                    // When getMaster() is positive and the current user
                                                    // is not the author, a reason dialog must be
                                                    // answered first. Otherwise questionDelete runs with
                                                    // an empty reason.
                                                    if (vlog.getMaster() > 0 && entityUser != null && vlog != null && entityUser.getUserId() != vlog.getUserId()) {
                                                        //选择删除原因
                                                        Dialog_Vlog_Details_Delete details_delete = new Dialog_Vlog_Details_Delete(getContext(), "包含违规信息", "内容质量差", "内容重复");
                                                        // Each of the three reason callbacks deletes only
                                                        // when the string it receives equals its own label,
                                                        // and that label is then sent as the reason.
                                                        details_delete.setAllSoClick(new Dialog_Vlog_Details_Delete.AllSo() {
                                                            @Override
                                                            public void onClick(String set) {
                                                                LogManager.i(set);
                                                                if (set.equals("包含违规信息")) {
                                                                    questionDelete(vlog, set);
                                                                }
                                                            }
                                                        });
                                                        details_delete.setMutualsoClick(new Dialog_Vlog_Details_Delete.MutualClick() {
                                                            @Override
                                                            public void onClick(String set) {
                                                                LogManager.i(set);
                                                                if (set.equals("内容质量差")) {
                                                                    questionDelete(vlog, set);
                                                                }
                                                            }
                                                        });
                                                        details_delete.setMyClick(new Dialog_Vlog_Details_Delete.MyClick() {
                                                            @Override
                                                            public void onClick(String set) {
                                                                if (set.equals("内容重复")) {
                                                                    questionDelete(vlog, set);
                                                                }
                                                            }
                                                        });
                                                        details_delete.show();
                                                    } else {
                                                        questionDelete(vlog, "");
                                                    }
                                                }

                                                @Override
                                                public void doRightJob() {

                                                }
                                            }).show();
                                        } else {
                                            deleteCommentById(onChecked_videoScript.getQuestionCommentId(), onCheckedPosition);
                                        }
                                    } else {
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        // This login redirect uses login type 10, unlike the type
                                        // 11 used by the other redirects.
                                        intent_carryData.setLoginType(10);
                                        IntentData.startNewActivityForResult(Act_VerticalVlog_Detail.this, Act_Union_Login.class, intent_carryData, 1010);
                                    }
                                    break;
                                case "添加精华帖":
                                    LogManager.i("添加精华");
                                    // Toggles the post's highlight; the server's reply updates the
                                    // more dialog.
                                    modifyHighlight(vlog, onCheckedVideo, 2);
                                    break;
                                // Hiding and unhiding send the same toggle request. The server
                                // returns the new hide state, and modifyCommenHide applies it.
                                case "隐藏":
                                case "取消隐藏":
                                    modifyCommenHide(vlog, onChecked_videoScript, script_videoLists, onCheckedPosition, 2);
                                    break;
                                case "添加到V选":
                                    moreDialog.dismiss();
                                    // The V-selection dialog supplies the sort value and detail
                                    // text that addQuestionBind sends.
                                    new Dialog_Add_Vselection(Act_VerticalVlog_Detail.this, new Dialog_Add_Vselection.OnDialogListener() {
                                        @Override
                                        public void onDialogMake(int Sort, String operDetail) {
                                            addQuestionBind(vlog, Sort, operDetail, onChecked_videoScript, 2);
                                        }
                                    }).show();
                                    break;
                                case "取消V选":
                                    deleteQuestionBind(vlog, onChecked_videoScript, 2);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).setShareContent("更多");
                    moreDialog.initiateSharing();
                } else {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent_carryData, 1010);
                }
            }
        } else if (v == ll_verticalVlog_dialog) {
            // The co-shoot dialog's rows act through VlogTogetherItemListener; its trigger listener
            // can switch the screen to another post. The position and the
            // start id are reset to the post itself, and the focus flags on the new post's
            // segments are cleared. A new adapter is created so no focus state carries over from
            // the previous list.
            dialog_vlogTogether = new Dialog_Comment_VlogTogether(getContext(), vlog, script_videoLists, new VlogTogetherItemListener(this));
            // onItemTrigger does nothing. onItemIsVisible receives the post chosen in the dialog.
            dialog_vlogTogether.setTriggerListener(new Dialog_Comment_VlogTogether.OnitemTriggerLisrener() {
                @Override
                public boolean onItemTrigger(boolean triggerType) {
                    return false;
                }

                @Override
                public boolean onItemIsVisible(Entity_Vlog posts, boolean isChecked) {
                    if (posts != null && posts.getQuestionId() > 0) {
                        questionCommentId = 0;
                        onCheckedPosition = 0;
                        // The null check sits in the loop condition, so a post without script
                        // videos skips the loop.
                        for (int i = 0; posts.getScriptVideoList() != null && i < posts.getScriptVideoList().size(); i++) {
                            posts.getScriptVideoList().get(i).setOnFocus(false);
                        }
                        vlog = posts;
                        adapter_verticalVlog_Detail_roleList = new Adapter_VerticalVlog_Details_RoleList(getContext());
                        rv_verticalVlog_script.setAdapter(adapter_verticalVlog_Detail_roleList);
                        // Registering again is required because the selection listener belonged to
                        // the discarded adapter. The click listeners are simply replaced.
                        initListener();
                        redrawVlogDetail(vlog);
                    }
                    return false;
                }
            });
            dialog_vlogTogether.show();
            if (dialog_vlogTogether != null && dialog_vlogTogether.isShowing()) {
                // The fresh dialog is told the current position with true as its second argument.
                dialog_vlogTogether.setPlayPosition(onCheckedPosition, true);
            }
        } else if (v == img_go_back) {
            finish();
        } else if (v == vlog_img_refresh) {
            // Refresh reloads the same post without the Browse_Vlog event and refocuses the first
            // segment.
            if (vlog != null) {
                this.questionCommentId = 0;
                this.onCheckedPosition = 0;
                getVlogDetailById(vlog.getQuestionId(), false);
            }
        } else if (v == img_verticalVlog_Detail_script_headImg) {
            if (VCApplication.getInstance().isHasLogin()) {
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                // The profile screen gets a user id only when the current segment has a positive
                // one.
                if (onCheckedVideo != null && onCheckedVideo.getUserId() > 0) {
                    baseIntent_carryData.setUserID(onCheckedVideo.getUserId());
                }
                IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, baseIntent_carryData);
            } else {
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                intent_carryData.setLoginType(11);
                IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent_carryData, 1010);
            }
        }
    }

    /**
     * Replaces what the player shows. It releases the previous source, installs a listener bound
     * to this segment's analytics ids, sets the new source and starts it. The listener is rebuilt
     * on every call so the ids in the play events always match the segment now loaded.
     */
    final void setVideoViewPlaybackSource(final VcoserVideoView videoView, CustomVideoBean mCurrentURI, final String relationType, final long relationId, final long videoId) {
        videoView.release();
        videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // State 3 sends a Play_Video event with a start time. State 5 sends
                // Play_Video_Completed and then advances the chain through readyToContinue.
                switch (playState) {
                    case 3:
                        // Analytics errors are caught and printed, so in state 5 readyToContinue
                        // still runs when the event fails.
                        try {
                            Map<String, String> mMap = new HashMap<>();
                            mMap.put("videoRelationType", relationType + "");
                            mMap.put("videoRelationId", relationId + "");
                            mMap.put("videoParentId", videoId + "");
                            mMap.put("startTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
                            new UmengStatisticsTools(getContext()).sendEvents("Play_Video", mMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 5:
                        //播放完毕后继续播放下一段
                        try {
                            Map<String, String> mMap = new HashMap<>();
                            mMap.put("videoRelationType", relationType + "");
                            mMap.put("videoRelationId", relationId + "");
                            mMap.put("videoParentId", videoId + "");
                            mMap.put("completedTime", TimeProcessingUtils.getClearTimeByDate(new Date()));
                            new UmengStatisticsTools(getContext()).sendEvents("Play_Video_Completed", mMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        readyToContinue();
                        break;
                }
            }
        });
        videoView.setCustomVideoBean(mCurrentURI);
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Picks up login changes made on other screens into entityUser. It restarts the shared player
     * registered under "VCOSER_VIDEO_LIST", if one exists.
     */
    @Override
    protected void onResumeData() {
        entityUser = VCApplication.getInstance().getUserEntity();
        if (VideoViewManager.instance().get("VCOSER_VIDEO_LIST") != null) {
            VideoViewManager.instance().get("VCOSER_VIDEO_LIST").start();
        }
    }

    /**
     * Pauses the same shared player that onResumeData restarts.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (VideoViewManager.instance().get("VCOSER_VIDEO_LIST") != null) {
            VideoViewManager.instance().get("VCOSER_VIDEO_LIST").pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 通过问题ID重新获取问题详情
     *
     * @param questionId         :问题ID
     * @param isNeedStatistics:是否需要通计
     */
    private final void getVlogDetailById(final long questionId, final boolean isNeedStatistics) {
        Network_QuestionId_Request request = new Network_QuestionId_Request();
        request.setQuestionId(questionId);
        RequestManager.getInstance().requestComDataByPost(this, request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                // Serializing the response data and parsing it again turns the generic payload
                // into an Entity_Vlog.
                vlog = JSON.parseObject(JSON.toJSONString(jsonModel.getData()), Entity_Vlog.class);
                // A questionStatus other than 200 covers the player with the mask.
                // getVlogCommentTotals then also gives segment 0 no URL.
                if (vlog.getQuestionStatus() != 200) {
                    rl_verticalVlog_mask.setVisibility(View.VISIBLE);
                } else {
                    rl_verticalVlog_mask.setVisibility(View.GONE);
                }
                redrawVlogDetail(vlog);
                if (isNeedStatistics) {
                    Map<String, String> itemMap = new HashMap<>();
                    //帖子id
                    itemMap.put("vlogId", vlog.getQuestionId() + "");
                    //版权id
                    itemMap.put("ipId", vlog.getIpId() + "");
                    //主帖作者id
                    itemMap.put("ownerId", vlog.getUserId() + "");
                    //作者播放playerId
                    itemMap.put("personModelId", vlog.getPersonModelId() + "");
                    //帖子标签
                    itemMap.put("subjects", JSON.toJSONString(vlog.getSubjects()));
                    new UmengStatisticsTools(getContext()).sendEvents("Browse_Vlog", itemMap);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true);
    }


    /**
     * 喜欢点赞问题or评论
     *
     * @param likeId
     */
    final void requestSubjectLikeList(final long likeId, final int position) {
        if (likeId <= 0) return;
        Network_QuestionLike_Request request = new Network_QuestionLike_Request();
        if (position <= 0) {
            request.setQuestionId(likeId);
        } else {
            request.setQuestionCommentId(likeId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_SubjectPosts_Like.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                Entity_SubjectPosts_Like like = (Entity_SubjectPosts_Like) supportObj;
                // Like status 20 is taken as not liked, so the heart goes empty and liked becomes
                // 0. Any other status fills it and sets 1.
                if (like.getLikeStatus() == 20) {
                    vlog.setLiked(0);
                    img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like);
                } else {
                    vlog.setLiked(1);
                    img_verticalVlog_Detail_fabulous.setImageResource(R.drawable.vlog_tiezi_like_ed);
                }
                int liked = like.getLikeStatus() == 20 ? 0 : 1;
                // Every segment whose id equals likeId gets the new flag. A post like therefore
                // updates the synthesized segment 0 as well.
                if (script_videoLists != null && script_videoLists.size() > 0) {
                    for (int i = 0; i < script_videoLists.size(); i++) {
                        Entity_Script_videoList videoList = script_videoLists.get(i);
                        if (videoList.getQuestionCommentId() == likeId) {
                            videoList.setLiked(liked);
                        }
                        script_videoLists.set(i, videoList);
                    }
                }
                // Lets the adapter update the matching rows, so the list shows the same liked
                // state as the header.
                adapter_verticalVlog_Detail_roleList.changeLikedType(likeId, liked);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, false, true);
    }


    /**
     * Recommended works shown in the share dialog. Filled by requestRecommendList and reused by
     * later share taps.
     */
    private List<Entity_Contribution> mData = new ArrayList<>();

    ///*******************************以下是视频下载的操作***************************************************//*
    private Dialog_Loading baseLoadingDialog = null;
    private VideoDownloadManager videoDownloadManager = null;

    /**
     * Downloads the segment video under relationName and opens the single-media editor on the
     * local file. The editor gets fixed parameters: editing mode 1, ratio 3, resolution mode 3, 30
     * fps and a GOP of 250, with crop mode, quality and codec taken from AliParamWarehouse. A
     * failed download only shows a toast.
     */
    final void downloadSingleFile(final String relationName, final String fileUrl) {
        if (baseLoadingDialog == null) {
            baseLoadingDialog = new Dialog_Loading(getContext(), "视频文件同步处理中...");
        } else {
            baseLoadingDialog.dismiss();
        }
        baseLoadingDialog.show();
        videoDownloadManager.downloadSingleFile(relationName, fileUrl, new VideoDownloadManager.DownloadCallback() {
            @Override
            public void onCompleted(File file, String goalFolder) {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                LogManager.i("videoDownloadManager.onCompleted():\n" + goalFolder + "\nfile : " + file.getAbsolutePath());
                AliVideoClipEditInputParam inputParam = new AliVideoClipEditInputParam.Builder().setEditingMode(1).
                        setRatio(3).setScaleMode(CROP_MODE).setVideoQuality(VIDEO_QUALITY).
                        setResolutionMode(3).setFrameRate(30).
                        setGop(250).setVideoCodec(VIDEO_CODEC).
                        setHasTailAnimation(false).build();
                SingleMediaEditorActivity.startImport(getContext(), inputParam, file.getAbsolutePath());
            }

            @Override
            public void onError(String goalFolder) {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                ToastUtils.toastShortMsg(getContext(), "文件下载失败，请再次尝试~");
            }
        });
    }

    /**
     * Saves the segment video locally. Both callbacks post a message to handler instead of
     * touching views, and the handler reports the outcome and dismisses the loading dialog.
     */
    final void downloadVideo(final String videoUrl, final String videoName) {
        if (baseLoadingDialog == null) {
            baseLoadingDialog = new Dialog_Loading(this, "视频文件同步处理中...");
        }
        baseLoadingDialog.show();
        // A null or empty URL shows a not-found toast and closes the dialog just opened, without
        // starting a download.
        if (videoUrl == null || TextUtils.isEmpty(videoUrl)) {
            ToastUtils.toastShortMsg(this, "文件不存在");
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
            return;
        }
        videoDownloadManager.downloadSingleFile(videoName, videoUrl, new VideoDownloadManager.DownloadCallback() {
            @Override
            public void onCompleted(File file, String goalFolder) {
                LogManager.i("下载 以保存到本地");
                Message message = new Message();
                // QUESTION_VIDEO_DOWNLOAD makes the handler show a download-complete dialog.
                message.what = QUESTION_VIDEO_DOWNLOAD;
                handler.sendMessage(message);
            }

            @Override
            public void onError(String goalFolder) {
                Message message = new Message();
                message.what = QUESTION_VIDEO_ERROR;
                handler.sendMessage(message);
                LogManager.i("下载 失败，请重试");
            }
        });
    }

    /***************************************************视频下载******************************************************/
    private static final int QUESTION_VIDEO_DOWNLOAD = 1;
    /**
     * Message codes for the handler. REBULID_VLOG_QUESTION updates the post's file URL, and
     * REBULID_VLOG_QUESTION_COMMENT updates a co-shot's file URL after an upload.
     */
    private static final int REBULID_VLOG_QUESTION = 1111;
    private static final int REBULID_VLOG_QUESTION_COMMENT = 2222;
    private static final int QUESTION_VIDEO_ERROR = -1;
    private static final int REBULID_VIDEO_COMMENT_FILEURL = 99;
    /**
     * Segment now shown. It is set by redrawVlogScriptInfo, redrawVlogDetail and the list
     * listener, and read by like, more, profile and share handling.
     */
    private Entity_Script_videoList onCheckedVideo = null;
    /**
     * Index into script_videoLists and the adapter. 0 is the post's own entry.
     */
    int onCheckedPosition = 0;

    /**
     * Runs download results and upload follow-ups on the thread that created the activity. After
     * any message the shared loading dialog is dismissed if still showing.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case QUESTION_VIDEO_DOWNLOAD:
                    //视频下载完成
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "温馨提示", "视频已下载完成", "", "确定", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {

                        }

                        @Override
                        public void doRightJob() {
                            baseLoadingDialog.dismiss();
                        }
                    }).show();
                    break;
                case QUESTION_VIDEO_ERROR:
                    ToastUtil.toastShortMessage("下载失败，请重试");
                    break;
                // Continues playback with the next segment, the same way a finished video does.
                case REBULID_VIDEO_COMMENT_FILEURL:
                    readyToContinue();
                    break;

                // The upload finished for the post itself, so its question file URL is updated.
                // The snapshot is then cleared so a later upload cannot reuse it.
                case REBULID_VLOG_QUESTION: {
                    OSS_Local_FileBeUpload ossLocalFileBeUpload = (OSS_Local_FileBeUpload) msg.obj;
                    updateVideoFileUrlForQuestion(ossLocalFileBeUpload.getFileOSSUrl(), ossLocalFileBeUpload.getOssRequestId());
                    onChecked_videoScript = null;
                }
                break;
                // For a co-shot, the snapshot's comment id must be read before it is cleared. The
                // case then falls into the empty default.
                case REBULID_VLOG_QUESTION_COMMENT: {
                    OSS_Local_FileBeUpload ossLocalFileBeUpload = (OSS_Local_FileBeUpload) msg.obj;
                    updateVideoFileUrlForQuestionComment(onChecked_videoScript.getQuestionCommentId(), ossLocalFileBeUpload.getFileOSSUrl(), ossLocalFileBeUpload.getOssRequestId());
                    onChecked_videoScript = null;
                }
                default:
            }
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
        }
    };

    /**
     * 通过评论ID 删除评论
     *
     * @param questionCommentById
     */
    final void deleteCommentById(final long questionCommentById, int position) {
        Network_CommentDelete_Request request = new Network_CommentDelete_Request();
        request.setQuestionCommentId(questionCommentById);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                LogManager.i("删除评论成功");
                questionCommentId = 0;
                onCheckedPosition = 0;
                getVlogDetailById(vlog.getQuestionId(), false);

            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 举报接口
     *
     * @param relationType:类别
     */
    final void reportNotify(final long relationId, final String relationType, final Entity_Vlog questionpost, final Entity_User loginUser) {
        Entity_User user = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        request.setRelationType(relationType);
        request.setRelationId(relationId);
        request.setContent(relationType);
        request.setUserId(user != null ? user.getUserId() : 0);
        request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
                // Only when the IM SDK reports a logged-in status does it look up a fixed user id
                // and send that user a chat message about the report.
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    getUserInfo(Long.parseLong("574287232047226880"), questionpost, loginUser);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    /**
     * Builds the segment list: the post is copied into a new Entity_Script_videoList at index 0,
     * followed by the post's script videos. The result is never null. A null post gives an empty
     * list, and an exception leaves whatever was added before it.
     */
    private List<Entity_Script_videoList> getVlogCommentTotals(Entity_Vlog questionpost) {
        List<Entity_Script_videoList> temp = null;
        try {
            temp = new ArrayList<>();
            Entity_Script_videoList vlogComment = new Entity_Script_videoList();
            if (questionpost != null) {
                vlogComment.setUserId(questionpost.getUserId());
                // The post's video URL is copied only when questionStatus is 200. Otherwise
                // segment 0 has no URL and fails the isLegalLink checks that gate playback.
                if (questionpost.getQuestionStatus() == 200) {
                    vlogComment.setVideoUrl(questionpost.getQuestionFileUrl());
                }
                // The post's question id is stored as the comment id, so id-based lookups treat
                // segment 0 like any co-shot. For example, post 42 becomes segment 0 with
                // questionCommentId 42.
                vlogComment.setQuestionCommentId(questionpost.getQuestionId());
                vlogComment.setPersonModelId(questionpost.getPersonModelId());
                vlogComment.setCover(questionpost.getCover());
                vlogComment.setNickName(questionpost.getNickName());
                vlogComment.setHeadImg(questionpost.getHeadImg());
                vlogComment.setRoleName(questionpost.getRoleName());
                vlogComment.setRoleImg(questionpost.getRoleImg());
                vlogComment.setDetail(questionpost.getDetail());
                vlogComment.setLiked(questionpost.getLiked());
                vlogComment.setOrnamentHeadUrl(questionpost.getOrnamentHeadUrl());
                vlogComment.setUserOfPersonProficiencyResponse(questionpost.getUserOfPersonProficiencyResponse());
                vlogComment.setScriptContent(questionpost.getScriptContent());
                temp.add(vlogComment);
                if (questionpost.getScriptVideoList() != null) {
                    temp.addAll(questionpost.getScriptVideoList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * 删除作品
     *
     * @param questionId
     */
    private final void deletePosts(long questionId) {
        Network_PostsDelete_Request request = new Network_PostsDelete_Request();
        request.setQuestionId(questionId);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3333 && resultCode == 3333) {
            // The reload runs before any parsing, so the list refreshes even when no proficiency
            // data came back.
            getVlogDetailById(vlog.getQuestionId(), false);
            String personProficiencyStr = data.getStringExtra("proficiency");
            int reApVale = data.getIntExtra("reApValue", 0);
            if (StringUtil.isNotBlank(personProficiencyStr)) {
                try {
                    // A malformed proficiency string is caught, and only the level check is
                    // skipped.
                    tempProficiency = JSON.parseObject(personProficiencyStr, Entity_PersonModelProficiency.class);
                    if (tempProficiency != null) {
                        LogManager.i("tempProficiency== " + tempProficiency);
                        // Any of the three outcomes clears tempProficiency once the monitor has
                        // reported.
                        RoleLevelMonitor.getInstance().check(getContext(), tempProficiency, reApVale, new LevelChanged_Listener() {
                            @Override
                            public void expUp() {
                                tempProficiency = null;
                            }

                            @Override
                            public void levelUp() {
                                tempProficiency = null;
                            }

                            @Override
                            public void noChanged() {
                                tempProficiency = null;
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 4444 && resultCode == 8888) {
            LogManager.i(getClass().getSimpleName() + " Intent " + "request=" + requestCode + "|resultCode=" + resultCode + "|video_path=" + data.getStringExtra("video_path"));
            File newMultMediaFile = new File(data.getStringExtra("video_path"));
            Entity_User user = VCApplication.getInstance().getUserEntity();
            // The upload needs both an existing file and a logged-in user, whose id goes into the
            // uploaded file's name.
            if (newMultMediaFile.exists() && user != null) {
                uploadVideoWithEdited(newMultMediaFile, user.getUserId());
            }
        }
    }

    /**
     * Uploads the edited file to OSS behind a new loading dialog. The name is the user id, an
     * underscore and a four-character random code, for example "15_" plus the code for user 15. On
     * success, a message to handler applies the new URL to the post or the co-shot.
     */
    private void uploadVideoWithEdited(final File fileDisabled, final long userId) {
        baseLoadingDialog = new Dialog_Loading(getContext(), "正在同步剪辑后的视频文件~");
        baseLoadingDialog.show();
        try {
            OSSManager ossManager = new OSSManager(this);
            OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
            fileBeUpload.setFile(fileDisabled);
            fileBeUpload.setCreateTime(System.currentTimeMillis());
            fileBeUpload.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
            fileBeUpload.setLocalFileUri(fileDisabled.getAbsolutePath());
            fileBeUpload.setFileType(401);
            ossManager.uploadLocalFile(fileBeUpload, 200, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload ossLocalFileBeUpload, String oss_request_id) {
                    baseLoadingDialog.dismiss();
                    // A null upload result counts as failure and shows a retry dialog.
                    if (ossLocalFileBeUpload == null) {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "很遗憾，视频上传失败，请再次尝试~", "", "确定", null).show();
                        return;
                    }
                    // Without a snapshot from the more menu there is nothing to apply the upload
                    // to, so nothing more happens.
                    if (onChecked_videoScript != null) {
                        LogManager.i("准备进行modify\n" + ossLocalFileBeUpload.getFileOSSUrl());
                        Message msg = new Message();
                        //如果是主贴更新视频
                        if (onChecked_videoScript.getPosition() == 0) {
                            msg.what = REBULID_VLOG_QUESTION;
                        } else {
                            msg.what = REBULID_VLOG_QUESTION_COMMENT;
                        }
                        msg.obj = ossLocalFileBeUpload;
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> list) {
                    baseLoadingDialog.dismiss();
                    ToastUtil.toastLongMessage("很遗憾，视频上传失败，请再次尝试~");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            baseLoadingDialog.dismiss();
        }
    }

    /**
     * 重新修改问题-视频地址
     *
     * @param videoFileUrl   :视频URL
     * @param oss_request_id :
     */
    private final void updateVideoFileUrlForQuestion(final String videoFileUrl, final String oss_request_id) {
        Network_QuestionModify_Request request = new Network_QuestionModify_Request();
        request.setQuestionId(vlog.getQuestionId());
        request.setQuestionFileUrl(videoFileUrl);
        request.setOssRequestId(oss_request_id);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                ToastUtils.toastShortMsg(getContext(), "视频上传成功！");
                getVlogDetailById(vlog.getQuestionId(), false);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 重新修改问题评论-视频地址
     *
     * @param questionCommentId
     * @param videoFileUrl
     */
    private final void updateVideoFileUrlForQuestionComment(final long questionCommentId, final String videoFileUrl, final String OSS_RequestId) {
        Network_QuestionCommentModify_Request request = new Network_QuestionCommentModify_Request();
        request.setQuestionCommentId(questionCommentId);
        request.setQuestionCommentFileUrl(videoFileUrl);
        request.setOssRequestId(OSS_RequestId);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                ToastUtils.toastShortMsg(getContext(), "视频上传成功！");
                getVlogDetailById(vlog.getQuestionId(), false);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    /**
     * 隐藏显示（视频）
     *
     * @param posts                 帖子
     * @param script_videoList      脚本
     * @param script_videoLists     脚本集合
     * @param position              脚本位置
     * @param type                  1，底部列表，2，评论详情列表
     */
    final void modifyCommenHide(final Entity_Vlog posts, final Entity_Script_videoList script_videoList, final List<Entity_Script_videoList> script_videoLists, final int position, int type) {
        Network_ModifyCommenHide request = new Network_ModifyCommenHide();
        request.setQuestionCommentId(script_videoList.getQuestionCommentId());
        request.setUserId(script_videoList.getUserId());
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                // A null response data leaves every local flag untouched.
                if (jsonModel.getData() != null) {
                    if (type == 2) {
                        script_videoList.setHide((int) jsonModel.getData());
                        if (moreDialog != null) {
                            moreDialog.setClickData(posts, script_videoList);
                        }
                    } else {
                        LogManager.i("隐藏状态== " + (int) jsonModel.getData());
                        script_videoLists.get(position).setHide((int) jsonModel.getData());
                        dialog_vlogTogether.isRefresh(script_videoLists);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 添加/取消精华帖子
     *
     * @param vlog
     * @param script_videoList
     */
    final void modifyHighlight(final Entity_Vlog vlog, final Entity_Script_videoList script_videoList, int type) {
        Network_ModifyHighlight request = new Network_ModifyHighlight();
        request.setQuestionId(vlog.getQuestionId());
        request.setUserId(vlog.getUserId());
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                if (jsonModel.getData() != null) {
                    if (moreDialog != null) {
                        vlog.setHighlight((int) jsonModel.getData());
                        moreDialog.setClickData(vlog, script_videoList);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 删除作品（视频）
     * @param vlog
     * @param content
     */
    final void questionDelete(final Entity_Vlog vlog, String content){
        Network_QuestionDelete request=new Network_QuestionDelete();
        request.setQuestionId(vlog.getQuestionId());
        request.setUserId(vlog.getUserId());
        request.setReview(content);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Adds the post to V-selection with the dialog's sort value and detail text and a fixed bind
     * type of 10. Type 2, as used by the more menu, marks vSelection 1 and refreshes the more
     * dialog.
     */
    final void addQuestionBind(final Entity_Vlog vlog, int Sort,String operDetail,Entity_Script_videoList script_videoList,int type){
        Network_AddQuestionBind request=new Network_AddQuestionBind();
        request.setQuestionId(vlog.getQuestionId());
        request.setSort(Sort);
        request.setType(10);
        request.setOperDetail(operDetail);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                if(type==2){
                    vlog.setvSelection(1);
                    if(moreDialog!=null){
                        moreDialog.setClickData(vlog,script_videoList);
                    }
                }else{
                    vlog.setvSelection(1);
                    moreDialog.setClickDataVselection(vlog,script_videoList);
                    add_vselection.dismiss();
                }
                ToastUtil.toastLongMessage("添加V选成功");
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Removes the post from V-selection, marks vSelection 0 and refreshes the more dialog. It also
     * closes the add dialog if one was created.
     */
    final void deleteQuestionBind(final Entity_Vlog vlog, Entity_Script_videoList script_videoList,int type){
        Network_DeleteQuestionBind request=new Network_DeleteQuestionBind();
        request.setQuestionId(vlog.getQuestionId());
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                if(type==2){
                    vlog.setvSelection(0);
                    if(moreDialog!=null){
                        moreDialog.setClickData(vlog,script_videoList);
                    }
                }else{
                    vlog.setvSelection(0);
                    moreDialog.setClickDataVselection(vlog,script_videoList);
                }
                if (add_vselection != null) {
                    add_vselection.dismiss();
                }
                ToastUtil.toastLongMessage("移除V选成功");

            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * Looks up the user with the given id. If found, it builds a CustomHelloMessage of type "6"
     * describing the reported post. The message is serialized to JSON and sent through a temporary
     * ChatLayout to a chat of type 1 with that user, and the reporter is told it went to support.
     */
    private void getUserInfo(final long userId, final Entity_Vlog questionpost, final Entity_User loginUser) {
        Network_FindUserByUserIdByAuth_Request request = new Network_FindUserByUserIdByAuth_Request();
        request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(this, request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                        Entity_User user = (Entity_User) supportObj;
                        if (user != null && user.getUserId() > 0) {
                            CustomHelloMessage helloMessage = new CustomHelloMessage();
                            helloMessage.manager = loginUser.getNickName();
                            helloMessage.text = "" + questionpost.getNickName();
                            helloMessage.type = "6";
                            helloMessage.managerHeadImg = loginUser.getHeadImg();
                            helloMessage.serviceId = questionpost.getQuestionId();
                            helloMessage.url = questionpost.getCover();
                            helloMessage.manager = loginUser.getNickName();
                            helloMessage.textContent = "举报" + questionpost.getNickName() + "发布的vlog";
                            helloMessage.scriptContent = questionpost.getDetail();
                            // 这里自定义的消息text是一串序列化的JSON字符串，收到消息后通过反序列化解析成特定格式的数据；
                            MessageInfo info = MessageInfoUtil.buildCustomMessage(JSON.toJSONString(helloMessage));
                            ChatLayout consultServiceLayout = new ChatLayout(Act_VerticalVlog_Detail.this);
                            consultServiceLayout.initDefault();
                            ChatInfo consultChatInfo = new ChatInfo();
                            consultChatInfo.setType(1);
                            consultChatInfo.setId(String.valueOf(user.getUserId()));
                            consultChatInfo.setChatName(user.getNickName());
                            consultServiceLayout.setChatInfo(consultChatInfo);
                            consultServiceLayout.sendMessage(info, false);
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "您的举报信息已发送至客服，请前往消息内查看", "", "确定", null).show();
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }
                , false, false, false);
    }

    /**
     * 分享获取推荐的投稿专区作品
     */
    private void requestRecommendList(long sharedId, long questionId, Entity_User entityUser, Entity_Vlog vlog) {
        Network_RecommendList request = new Network_RecommendList();
        request.setIpId(vlog.getIpId());
        request.setQuestionId(questionId);
        RequestManager.getInstance().requestListDataByGet(this, request, Entity_Contribution.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportObj, String response) {
                List<Entity_Contribution> mTCDatalist = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Contribution.class);
                if (mData == null) {
                    mData = new ArrayList<>();
                } else {
                    mData.clear();
                }
                if (mTCDatalist != null) {
                    mData.addAll(mTCDatalist);
                }
                shareInvitation.redrawContribution(mData);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportObj, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
