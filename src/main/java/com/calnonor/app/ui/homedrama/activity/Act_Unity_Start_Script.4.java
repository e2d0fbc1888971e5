package com.calnonor.app.ui.homedrama.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.NativeNui;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_TTSParam;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.conversation.dialog.Dialog_Comment_Posts;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.homedrama.dialog.Dialog_RoleMap_Continue_Script;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Unity_Script_GenerateMemories;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Unity_SicrptComplete;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_Stration_PhotoAlbum;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.ui.unity.room.dialog.Script_Unity_LiveInvitation;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen built on Base_VCUnityActivity that plays a script's dialog entries one at a time, driving
 * the scene preview, speaker panels and voice playback from the entry at index clickType.
 */
public class Act_Unity_Start_Script extends Base_VCUnityActivity implements View.OnClickListener {
    private ConstraintLayout img_unity_MessageContentBg;
    private AppCompatTextView tv_unity_MessageContent;
    private AppCompatImageView tv_unity_speakBg;
    private AppCompatTextView tv_unity_speakName;
    private AppCompatImageView img_unity_message_tips;
    private AppCompatImageView img_voice_message_Bg;
    private AppCompatImageView tv_unity_MessageNameBg;
    private AppCompatTextView tv_unity_MessageName;
    private AppCompatImageView img_previous_sentence;
    private ConstraintLayout cl_voiceBg;
    private ConstraintLayout cl_unity_option;
    private ConstraintLayout cl_unity_event;
    private AppCompatImageView img_halfUrl;
    private AppCompatImageView img_event_action;
    private AppCompatImageView img_play_video_share;
    private AppCompatImageView img_play_video_more;
    private AppCompatTextView img_delete_memory;
    private AppCompatImageView img_illustration;

    private Entity_AddRole addRole;
    /**
     * Direction passed to next: true steps forward, false steps back.
     */
    private boolean isNext;
    /**
     * Index of the entry currently shown in avatarAiWorldTaskInstanceDialogResponseArrayList.
     */
    private int clickType;
    private int bizStatusUnity;
    private int exploreNumber;
    private long avatarAiWorldTaskCompleteGameId;
    private String scriptName;
    private long avatarMemoirsId;//回忆录ID
    private Long avatarScriptId;
    private String url ;
    private String userName ;//创作者用户名
    private int postsType;
    /**
     * One TTS instance per speaker. This one serves dialog type 0, and the three below serve types
     * 3, 4 and 5 in order.
     */
    private NativeNui nui_tts_instance;
    private NativeNui nui_tts_instance1;
    private NativeNui nui_tts_instance2;
    private NativeNui nui_tts_instance3;
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    private final Handler handler = new Handler();
    // Polls the explore dialog list every 3 seconds
    Runnable runnableExplore = new Runnable() {
        @Override
        public void run() {
            network_selectExploreDialogList();
            handler.postDelayed(this, 3000L);
        }
    };
    private Dialog_RoleMap_Continue_Script dialogRoleMapContinueExplore = null;
    /**
     * Voice parameters matching the TTS instances above. While one is null, its speaker type has
     * no synthesized voice.
     */
    private Entity_TTSParam ttsParamMyRoleData = null;
    private Entity_TTSParam ttsParamNpc1RoleData = null;
    private Entity_TTSParam ttsParamNpc2RoleData = null;
    private Entity_TTSParam ttsParamNpc3RoleData = null;
    private Dialog_Unity_Script_GenerateMemories dialogUnityScriptGenerateMemories = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete_memory://回忆剧本
                // Two routes leave this dialog. onCompleted takes the chosen ids, asks for an
                // introduction in a follow-up dialog, and then saves the memoir through
                // network_addMemoirs. onCompletedNUmber jumps playback to the entry at index
                // dialogSort.
                dialogUnityScriptGenerateMemories = new Dialog_Unity_Script_GenerateMemories(this, avatarAiWorldTaskCompleteGameId).setSelectedCallback(new Dialog_Unity_Script_GenerateMemories.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(List<String> id) {
                        new Dialog_Unity_SicrptComplete(Act_Unity_Start_Script.this).setSelectedCallback(new Dialog_Unity_SicrptComplete.OnSelectCompletedCallback() {
                            @Override
                            public void onBeautify(File resultFile, String text, int templateId) {

                            }

                            @Override
                            public void onCompleted(String introduction) {//介绍语
                                network_addMemoirs(id, introduction);
                            }

                            @Override
                            public void onPlayVideo(String url) {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        }).show();
                    }

                    @Override
                    public void onCompletedNUmber(int dialogSort) {//执行剧本

                        if (avatarAiWorldTaskInstanceDialogResponseArrayList != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > 0) {
                            // clickType is the index into the dialog list. The share and voice
                            // handlers read the entry at this same index, so it must hold the
                            // jumped-to position before anything below uses it.
                            clickType = dialogSort;

                            // After a jump the previous-sentence button is hidden.
                            img_previous_sentence.setVisibility(View.GONE);
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {
                                Bg bg = null;
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground())) {
                                    // The entry's background is JSON text parsed into Bg. Blank
                                    // text leaves bg null, so the defaults below apply.
                                    bg = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()), Bg.class);
                                }
                                String bgUrl = "";
                                String vtype = "2d";
                                if (bg != null) {
                                    bgUrl = bg.getUrl();
                                    vtype = bg.getBgType();
                                }
                                String emojiId = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId() : "";
                                String weather = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather() : "";
                                String scenres = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter() : "";
                                String objectId = "";
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground())) {
                                    objectId = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground();
                                }
                                // The emoji image extension defaults to png when the entry gives
                                // none.
                                String extname = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType() : "png";
                                // Background priority: an inset image forces a 2d preview of that
                                // image. Otherwise, an effect background clears bgUrl and vtype so
                                // only the effect object is passed. Otherwise, the parsed Bg
                                // values stay in force, or "" and "2d" when there is no Bg.
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())) {//说明是图片
                                    vtype = "2d";
                                    bgUrl = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl();
                                } else if (StringUtil.isNotBlank(objectId)) {//3d效果
                                    vtype = "";
                                    bgUrl = "";
                                }
                                // face becomes "1" only when a camera value is present and differs
                                // from "0".
                                String face = "0";
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera()))
                                    face = "1";
                                setBusinessEventSetPreview(bgUrl, vtype, emojiId, extname, weather, scenres, objectId, face);
                                // With playCamera 1, camera "0" restores the default camera
                                // position. Any other camera value is previewed for timeLen, and a
                                // blank camera does nothing. Without playCamera 1, the capture
                                // preview still runs for timeLen, with an empty camera.
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera() != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera().intValue() == 1) {
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())) {
                                        if ("0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())) {
                                            setBusinessAiRestoreCameraPos();
                                        } else {
                                            setBusinessCapturePreview(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera(), "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getTimeLen()), "", "");
                                        }
                                    }
                                } else {
                                    setBusinessCapturePreview("", "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getTimeLen()), "", "");
                                }
                                // Dialog type 10 ends the conversation. Instead of showing a line,
                                // the continue dialog offers three choices: resume with a chosen
                                // reply, play again, or save progress. The option and event panels
                                // are hidden while it is up.
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType().intValue() == 10) {//结束对话
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                        dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Script(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList, new Dialog_RoleMap_Continue_Script.OnItemSelectedListener() {
                                            @Override
                                            public boolean onItemSelected(AvatarScriptTitleDialogDetailResponse value) {

                                                if (value != null)
                                                    network_exploreResume(value.getDialogContent());

                                                return false;
                                            }

                                            @Override
                                            public boolean onItemSelectedPlay(int value) {//再玩一次
                                                network_findExploreGame();
                                                return false;
                                            }

                                            @Override
                                            public boolean onItemSelectedInterrupt(int value) {//保存当前进度
                                                // Saving progress leaves the screen only after the
                                                // right-hand confirmation, and only if resetAll
                                                // returns true. The left-hand button does nothing.
                                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), 274, "提示", "创剧暂停，您可以在玩过的创剧记录中继续推进", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                                                    @Override
                                                    public void doLeftJob() {

                                                    }

                                                    @Override
                                                    public void doRightJob() {
                                                        if (resetAll())
                                                            closeUnityActivity();

                                                    }
                                                });
                                                confirmDialog.show();
                                                return false;
                                            }
                                        });
                                        dialogRoleMapContinueExplore.show();
                                        cl_unity_option.setVisibility(View.GONE);
                                        cl_unity_event.setVisibility(View.GONE);
                                    }

                                    // The camera is restored for an end entry whether or not the
                                    // continue dialog was built.
                                    setBusinessAiRestoreCameraPos();
                                } else {
                                    // These params are edited in both branches below and written
                                    // back afterwards. The margin change only reaches the view
                                    // once setLayoutParams is called.
                                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();

                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType().intValue() == 2) {//旁白
                                        // Narration uses 56 dp on both sides, while other lines
                                        // move the left margin to 120 dp. Both keep 30 dp on top
                                        // and 20 dp at the bottom.
                                        layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                        // Narration sends action "-1" with zero position and
                                        // rotation, an empty emoji, type 2 and a final argument of
                                        // 20.
                                        setBusinessMapSubPlayWorldAction("-1", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), "", 2, Float.parseFloat("0"), Float.parseFloat("0"), 20);
                                        img_event_action.setVisibility(View.GONE);
                                        img_unity_message_tips.setVisibility(View.GONE);
                                        tv_unity_speakBg.setVisibility(View.VISIBLE);
                                        tv_unity_MessageNameBg.setVisibility(View.GONE);
                                        tv_unity_MessageName.setVisibility(View.GONE);
                                        cl_voiceBg.setVisibility(View.GONE);
                                        tv_unity_speakName.setVisibility(View.VISIBLE);
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())) {
                                            tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                                        } else {
                                            // Falls back to the label 旁白 when the entry has no
                                            // name.
                                            tv_unity_speakName.setText("旁白");
                                        }
                                    } else {//其它
                                        layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 120), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                        img_unity_message_tips.setVisibility(View.VISIBLE);
                                        tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                                        tv_unity_MessageName.setVisibility(View.VISIBLE);
                                        tv_unity_speakBg.setVisibility(View.GONE);
                                        tv_unity_speakName.setVisibility(View.GONE);
                                        // Sex 10 selects the man tip, voice and name drawables.
                                        // Every other value selects the women ones.
                                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getSex().intValue() == 10) {
                                            img_unity_message_tips.setImageResource(R.drawable.preview_name_message_man_tips);
                                            img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_man_tips);
                                            tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_man_bg);
                                            img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                                        } else {
                                            img_unity_message_tips.setImageResource(R.drawable.preview_name_message_women_tips);
                                            img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_women_tips);
                                            tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_women_bg);
                                            img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                                        }

                                        // An entry with an inset image sends an empty action id
                                        // and a fixed type of 2. It still uses its actionData
                                        // position, rotation and emoji.
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())) {
                                            setBusinessMapSubPlayWorldAction("", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                                        } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayAction() == 1) {//动作
                                            if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId())) {
                                                setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 0);
                                            }
                                            setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                                        } else {
                                            // With neither an inset nor an action, "-1" is sent as
                                            // the action id. The entry's position, rotation and
                                            // emoji still apply.
                                            setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                                        }


                                        // The name tag is shown only when the entry has a name.
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())) {
                                            tv_unity_MessageName.setVisibility(View.VISIBLE);
                                            tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                                        } else {
                                            tv_unity_MessageName.setVisibility(View.GONE);
                                        }

                                    }
                                    tv_unity_MessageContent.setLayoutParams(layoutParams);

                                    cl_unity_option.setVisibility(View.GONE);
                                    cl_unity_event.setVisibility(View.VISIBLE);
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl())) {
                                        img_halfUrl.setVisibility(View.VISIBLE);
                                        // Glide shows text_banshen both while the half-length
                                        // image loads and when loading fails.
                                        Glide.with(getContext())
                                                .load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType)
                                                        .getHalfUrl())
                                                .placeholder(R.drawable.text_banshen)//设置占位图
                                                .error(R.drawable.text_banshen)//设置错误图
                                                .into(img_halfUrl);
                                        ObjectAnimator alphaAnimatior = ObjectAnimator.ofFloat(img_halfUrl, "alpha", 0.0f, 1.0f);
                                        // A zero-length animation sets alpha straight to 1.0, so
                                        // the half-length image appears fully opaque rather than
                                        // fading in.
                                        alphaAnimatior.setDuration(0);
                                        alphaAnimatior.start();
                                    } else {
                                        img_halfUrl.setVisibility(View.GONE);
                                    }

                                    tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                                }
                            }
                        } else {
                            // Reached when the list is null or empty. The left button only
                            // dismisses. The right one resets and then closes, but only if
                            // resetAll returns true.
                            new ConfirmDialog(getContext(), 274, "提示", "预览事件结束", "确认", "返回", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {

                                }

                                @Override
                                public void doRightJob() {
                                    if (resetAll())
                                        closeUnityActivity();
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                dialogUnityScriptGenerateMemories.show();
                break;
            case R.id.img_illustration://插画
                BaseIntent_CarryData go_baseIntent_carryData = new BaseIntent_CarryData();
                // addRole is carried only when set. Reedit 6 tells the album screen to generate an
                // illustration, and it is started for a result.
                if (addRole != null)
                    go_baseIntent_carryData.setAddRole(addRole);
                go_baseIntent_carryData.setReedit(6);//插画生成
                IntentData.startNewActivityForResult(this, Act_Stration_PhotoAlbum.class, go_baseIntent_carryData);
                break;
            case R.id.img_play_video_more:


                Dialog_Comment_Posts dialogCommentPosts = new Dialog_Comment_Posts(this, "举报", "", "", "");
                // Only the 举报 entry of the menu has an action. It reports with the type 剧本.
                dialogCommentPosts.setAllSoClick(str -> {
                    if (str.equals("举报")) {
                        reportNotify("剧本");
                    }
                });
                dialogCommentPosts.show();
                break;
            case R.id.img_play_video_share://点击分享
                new Script_Unity_LiveInvitation(this, new Script_Unity_LiveInvitation.SharingListener() {
                    @Override
                    public void onShareInApplication() {//站内邀请
                        LogManager.i("站内邀请");
                        LogManager.i("头像== " + addRole.getHeadUrl());
                        // Builds the in-app share screen from the current role and the entry at
                        // clickType. The cover extra is added only when that entry has a parsable
                        // background.
                        Intent intent = new Intent(getContext(), Act_Memory_Script_Share.class);
                        if (StringUtil.isNotBlank(addRole.getName())) {
                            intent.putExtra("piaName", addRole.getName());
                        }
                        Bg background = null;
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground())) {
                            background = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()), Bg.class);
                        }

                        if (background != null) {
                            // setShareContent below reads url when the share dialog is built,
                            // before this callback can run. The value stored here therefore only
                            // reaches the next share dialog.
                            url = background.getUrl();
                            intent.putExtra("videoCover", background.getUrl());//封面
                        }
                        intent.putExtra("piaRoomName", "快来看看我跑的《" + scriptName + "》的精彩片段");//内容
                        intent.putExtra("type", 2);//生成回忆录
                        intent.putExtra("scriptName", scriptName);
                        // The extra named avatarScriptGameId carries
                        // avatarAiWorldTaskCompleteGameId.
                        intent.putExtra("avatarScriptGameId", avatarAiWorldTaskCompleteGameId);//生成ID
                        intent.putExtra("avatarMemoirsId", avatarMemoirsId);//生成ID
                        intent.putExtra("roleName", addRole.getName());


                        // The extra named avatarRoleId carries avatarScriptId, and it is added
                        // only when that id is non-null.
                        if (avatarScriptId != null)
                            intent.putExtra("avatarRoleId", avatarScriptId);

                        startActivity(intent);

                    }

                }).setShareContent(3, "《" + scriptName + "》的回忆录", "回忆录创作者" + userName + "剪辑了AI剧本的回忆录，不来了解一下吗？",
                        url, "http://www.share-app.example/htm/avatarScriptMemoryShareWX.htm?&avatarMemoirsId=" + avatarMemoirsId + "&userId=" + loginUser.getUserId(), "http://www.share-app.example/htm/avatarScriptMemoryShareQQ.htm?&avatarMemoirsId=" + avatarMemoirsId + "&userId=" + loginUser.getUserId()
                ).show();

                break;
            case R.id.img_previous_sentence:

                LogManager.i("clickType== " + clickType);

                // isNext false asks next to step back one entry.
                isNext = false;
                next(isNext);

                break;
            case R.id.img_unity_MessageContentBg:
                isNext = true;
                LogManager.i("clickType== " + clickType);

                // Steps forward only while an entry exists after the current one. With 5 entries,
                // clickType 3 steps to 4, while clickType 4 falls through to the end-of-list
                // handling below.
                if (avatarAiWorldTaskInstanceDialogResponseArrayList != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() - 1 > clickType) {
                    next(isNext);
                } else {
                    // bizStatusUnity 1 leads to the closing confirmation. Any other value keeps
                    // polling the explore dialog list behind a loading dialog.
                    if (bizStatusUnity == 1) {

                        String contentDialog = "";
                        // postsType 1 gets a short end message. Other types tell the user the play
                        // was stored and can be replayed or shared.
                        if (postsType == 1)
                            contentDialog = "剧本结束";
                        else
                            contentDialog = "本创剧已经存入“自拍与回忆”中，您可以随时回顾或分享对话";

                        new ConfirmDialog(getContext(), 274, "提示", contentDialog, "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {
                                if (resetAll())
                                    closeUnityActivity();

                            }
                        }).show();
                    } else {
                        // Each run of runnableExplore posts itself again 3000 ms later. This post
                        // therefore starts a chain that repeats until the runnable is removed from
                        // handler. Posting again while a chain is live starts a second, parallel
                        // chain.
                        handler.postDelayed(runnableExplore, 0);


                        ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getContext(), "对话生成中");
                    }

                }
                break;

            case R.id.img_voice_message_Bg://声音


                // A recorded voiceUrl always takes precedence over synthesis, and it is played
                // together with the dialog text. Without one, dialog types 0, 3, 4 and 5 each use
                // their own TTS parameters and NativeNui instance. If that parameter object is
                // null, or the type is any other value, the click plays nothing.
                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType().intValue() == 0) {
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl())) {
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                    } else {
                        if (ttsParamMyRoleData != null) {
                            String content = "";
                            if (StringUtil.isNotBlank(ttsParamMyRoleData.getEmotionCategory())) {
                                // Builds the speak markup sent to the TTS engine. The rate is
                                // koupi scaled to a percent, so koupi 1.5 gives rate="150.0%" and
                                // 0.5 gives "50.0%". The emotion element is added only when an
                                // emotion category is set. The dialog text always passes through
                                // ClearBracket first.
                                content = "<speak effect=\"" + ttsParamMyRoleData.getEffect() + "\" rate=\"" + ttsParamMyRoleData.getKoupi() * 100.0F + "%\"> " +
                                        "<emotion category=\"" + ttsParamMyRoleData.getEmotionCategory() + "\" intensity=\"" + ttsParamMyRoleData.getEmotionIntensity() + "\">" +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + "</emotion> </speak>";
                            } else {
                                content = "<speak effect=\"" + ttsParamMyRoleData.getEffect() + "\" rate=\"" + ttsParamMyRoleData.getKoupi() * 100.0F + "%\"> " +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + " </speak>";

                            }
                            LogManager.i("输入内容== " + content);

                            if (StringUtil.isNotBlank(content))
                                nui_tts_instance.startTts("1", "", content);
                        }
                    }

                } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType().intValue() == 3) {
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl())) {
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                    } else {
                        if (ttsParamNpc1RoleData != null) {
                            String content = "";
                            if (StringUtil.isNotBlank(ttsParamNpc1RoleData.getEmotionCategory())) {
                                content = "<speak effect=\"" + ttsParamNpc1RoleData.getEffect() + "\" rate=\"" + ttsParamNpc1RoleData.getKoupi() * 100.0F + "%\"> " +
                                        "<emotion category=\"" + ttsParamNpc1RoleData.getEmotionCategory() + "\" intensity=\"" + ttsParamNpc1RoleData.getEmotionIntensity() + "\">" +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + "</emotion> </speak>";
                            } else {
                                content = "<speak effect=\"" + ttsParamNpc1RoleData.getEffect() + "\" rate=\"" + ttsParamNpc1RoleData.getKoupi() * 100.0F + "%\"> " +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + " </speak>";

                            }

                            LogManager.i("输入内容== " + content);

                            if (StringUtil.isNotBlank(content))
                                nui_tts_instance1.startTts("1", "", content);
                        }
                    }
                } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType().intValue() == 4) {
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl())) {
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                    } else {
                        if (ttsParamNpc2RoleData != null) {
                            String content = "";
                            if (StringUtil.isNotBlank(ttsParamNpc2RoleData.getEmotionCategory())) {
                                content = "<speak effect=\"" + ttsParamNpc2RoleData.getEffect() + "\" rate=\"" + ttsParamNpc2RoleData.getKoupi() * 100.0F + "%\"> " +
                                        "<emotion category=\"" + ttsParamNpc2RoleData.getEmotionCategory() + "\" intensity=\"" + ttsParamNpc2RoleData.getEmotionIntensity() + "\">" +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + "</emotion> </speak>";
                            } else {
                                content = "<speak effect=\"" + ttsParamNpc2RoleData.getEffect() + "\" rate=\"" + ttsParamNpc2RoleData.getKoupi() * 100.0F + "%\"> " +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + " </speak>";

                            }
                            LogManager.i("输入内容== " + content);

                            if (StringUtil.isNotBlank(content))
                                nui_tts_instance2.startTts("1", "", content);
                        }
                    }
                } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType().intValue() == 5) {
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl())) {
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                    } else {
                        if (ttsParamNpc3RoleData != null) {
                            String content = "";
                            if (StringUtil.isNotBlank(ttsParamNpc3RoleData.getEmotionCategory())) {
                                content = "<speak effect=\"" + ttsParamNpc3RoleData.getEffect() + "\" rate=\"" + ttsParamNpc3RoleData.getKoupi() * 100.0F + "%\"> " +
                                        "<emotion category=\"" + ttsParamNpc3RoleData.getEmotionCategory() + "\" intensity=\"" + ttsParamNpc3RoleData.getEmotionIntensity() + "\">" +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + "</emotion> </speak>";
                            } else {
                                content = "<speak effect=\"" + ttsParamNpc3RoleData.getEffect() + "\" rate=\"" + ttsParamNpc3RoleData.getKoupi() * 100.0F + "%\"> " +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + " </speak>";

                            }
                            LogManager.i("输入内容== " + content);

                            if (StringUtil.isNotBlank(content))
                                nui_tts_instance3.startTts("1", "", content);
                        }
                    }
                }
                break;
        }
    }
}
