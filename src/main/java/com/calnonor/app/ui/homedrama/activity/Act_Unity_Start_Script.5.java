package com.calnonor.app.ui.homedrama.activity;
import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.homedrama.dialog.Dialog_RoleMap_Continue_Script;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity on the Unity base class that walks a script's dialog lines one at a time and mirrors
 * each line into the overlay panels and the Unity scene.
 */
public class Act_Unity_Start_Script extends Base_VCUnityActivity implements View.OnClickListener {
    private long avatarAiWorldTaskCompleteGameId;
    private ConstraintLayout cl_unity_event;
    private ConstraintLayout cl_unity_option;
    private ConstraintLayout cl_voiceBg;
    /**
     * Index of the current line in the dialog list.
     */
    private int clickType;
    private int exploreNumber;
    private AppCompatImageView img_event_action;
    private AppCompatImageView img_halfUrl;
    private AppCompatImageView img_previous_sentence;
    private ConstraintLayout img_unity_MessageContentBg;
    private AppCompatImageView img_unity_message_tips;
    private AppCompatImageView img_voice_message_Bg;
    private AppCompatTextView tv_unity_MessageContent;
    private AppCompatTextView tv_unity_MessageName;
    private AppCompatImageView tv_unity_MessageNameBg;
    private AppCompatImageView tv_unity_speakBg;
    private AppCompatTextView tv_unity_speakName;
    private String url;
    /**
     * Starts empty, so next() changes nothing until lines are added.
     */
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();

    private MediaPlayer mPlayer = null;
    private Dialog_RoleMap_Continue_Script dialogRoleMapContinueExplore = null;

    // Steps forward or back one dialog line and updates camera, actions, message panel and scene preview.
    private void next(boolean nextLeftItem) {

        // Forward and back each move clickType by one. The range is checked only by the size test
        // below.
        if (nextLeftItem) {
            clickType++;

            if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() > 1) {
                img_previous_sentence.setVisibility(View.GONE);
            }
        } else {
            clickType--;
            // Returning to the first line hides the previous-sentence button.
            if (clickType == 0) {
                img_previous_sentence.setVisibility(View.GONE);
            }
        }
        // When clickType is at or past the list size, nothing below runs, so every view and the
        // scene keep their previous state.
        if (avatarAiWorldTaskInstanceDialogResponseArrayList != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {
            // With playCamera 1, the camera string decides: "0" restores the default position, any
            // other non-blank value is previewed for the line's timeLen, and a blank value does
            // nothing. Without playCamera 1, the preview still runs with an empty camera and the
            // line's timeLen.
            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera() != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera() == 1) {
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

            // Type 10 ends the run of lines. Actions are reset to "-1" with a zero transform, the
            // camera is restored, and the continue dialog takes over while both panels are hidden.
            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 10) {
                // Float.parseFloat("0") is just 0f, so every position and rotation is zeroed for
                // this reset.
                setBusinessMapSubPlayWorldAction("-1", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), "", 2, Float.parseFloat("0"), Float.parseFloat("0"), 20);
                setBusinessAiRestoreCameraPos();
                dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Script(getContext(),exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList, new Dialog_RoleMap_Continue_Script.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(AvatarScriptTitleDialogDetailResponse avatarAiWorldDramaDialogResponse) {
                        // A null selection is ignored. Only the chosen line's dialog content is
                        // passed on to resume.
                        if (avatarAiWorldDramaDialogResponse != null) {
                            network_exploreResume(avatarAiWorldDramaDialogResponse.getDialogContent());
                        }
                        // All three callbacks return false whatever path they take.
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPlay(int exploreNumber) {
                        // The exploreNumber argument is not used; the game lookup runs without
                        // parameters.
                        network_findExploreGame();
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedInterrupt(int exploreNumber) {
                        new ConfirmDialog(getContext(), 0x112, "提示", "创剧暂停，您可以在玩过的创剧记录中继续推进", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doRightJob() {
                                // The activity closes only when resetAll() returns true; otherwise
                                // nothing more happens here.
                                if (resetAll()) {
                                    closeUnityActivity();
                                }
                            }

                            @Override
                            public void doLeftJob() {
                            }
                        }).show();
                        return false;
                    }
                });
                dialogRoleMapContinueExplore.show();
                cl_unity_option.setVisibility(View.GONE);
                cl_unity_event.setVisibility(View.GONE);
            } else {
                // Both branches below edit this same params object, and it is applied only once
                // after them, so any margin change must be made before that setLayoutParams call.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();
                // Type 2 uses the speak-style panel. The name tips, name badge and voice
                // background are hidden, and the margins are 56dp on both sides. A blank name
                // falls back to the fixed narrator label.
                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 2) {
                    layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                    img_event_action.setVisibility(View.GONE);
                    img_unity_message_tips.setVisibility(View.GONE);
                    tv_unity_speakBg.setVisibility(View.VISIBLE);
                    tv_unity_speakName.setVisibility(View.VISIBLE);
                    tv_unity_MessageNameBg.setVisibility(View.GONE);
                    tv_unity_MessageName.setVisibility(View.GONE);
                    cl_voiceBg.setVisibility(View.GONE);
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())) {
                        tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                    } else {
                        tv_unity_speakName.setText("旁白");
                    }
                    setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);

                } else {
                    // Other types show the name badge, so the left margin widens to 120dp to make
                    // room for it.
                    layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 120), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                    img_unity_message_tips.setVisibility(View.VISIBLE);
                    tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                    tv_unity_MessageName.setVisibility(View.VISIBLE);
                    cl_voiceBg.setVisibility(View.VISIBLE);
                    tv_unity_speakBg.setVisibility(View.GONE);
                    tv_unity_speakName.setVisibility(View.GONE);
                    // Sex 10 selects the man drawables for the tips, voice and name badge. The
                    // content background uses the same resource in both branches.
                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getSex() == 10) {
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
                    img_event_action.setVisibility(View.VISIBLE);
                    // Action order: an inset image plays no action id but keeps the line's
                    // transform with type 2. With playAction 1, the line's actionId is used, or
                    // "-1" when it is blank, with the line's own type. Any other line plays "4913"
                    // at a zero transform and takes emojiId from the line itself rather than from
                    // actionData.
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())) {
                        setBusinessMapSubPlayWorldAction("", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                    } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayAction() == 1) {
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId())) {
                            setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                        } else {
                            setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                        }

                    } else {
                        setBusinessMapSubPlayWorldAction("4913", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), Float.parseFloat("0"), Float.parseFloat("0"), 20);
                    }

                    // When the name is blank, the label is hidden rather than shown with empty
                    // text.
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())) {
                        tv_unity_MessageName.setVisibility(View.VISIBLE);
                        tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                    } else {
                        tv_unity_MessageName.setVisibility(View.GONE);
                    }
                }
                tv_unity_MessageContent.setLayoutParams(layoutParams);
                // This only stops a running player and logs. No playback of the voice URL starts
                // here, and mPlayer is not set back to null.
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl())) {
                    if (mPlayer != null) {
                        mPlayer.stop();
                    }
                    LogManager.i("语音播放");
                }
                cl_unity_option.setVisibility(View.GONE);
                cl_unity_event.setVisibility(View.VISIBLE);
                // The same drawable serves as placeholder and as the load-failure image, so a
                // failing URL still shows a picture.
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl())) {
                    img_halfUrl.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl()).placeholder(R.drawable.text_banshen).error(R.drawable.text_banshen).into(img_halfUrl);
                } else {
                    img_halfUrl.setVisibility(View.GONE);
                }
                tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());

                Bg bg = null;
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground())) {
                    // The background arrives as a JSON string and fastjson maps it onto Bg. A
                    // blank string leaves bg null, so the defaults below apply.
                    bg = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()), Bg.class);
                }

                // Defaults used when a line gives no value: background type "2d", scene image type
                // "png", camera "0", everything else empty.
                String bgUrl = "";
                String bgType = "2d";
                String sceneEmojiId = "";
                String sceneEmojiImgType = "png";
                String weather = "";
                String filter = "";
                String effectBackground = "";
                String camera = "0";

                if (bg != null) {
                    bgUrl = bg.getUrl();
                    bgType = bg.getBgType();
                }

                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId())) {
                    sceneEmojiId = String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId());
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather())) {
                    weather = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather();
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter())) {
                    filter = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter();
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground())) {
                    effectBackground = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground();
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType())) {
                    sceneEmojiImgType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType();
                }
                // Background precedence: an inset image wins and is forced to "2d". Otherwise a
                // non-blank effect background clears both url and type. Otherwise the parsed Bg
                // values, or the defaults, stay.
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())) {
                    bgType = "2d";
                    bgUrl = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl();
                } else if (StringUtil.isNotBlank(effectBackground)) {
                    // An effect background replaces the plain background entirely
                    bgType = "";
                    bgUrl = "";
                }

                // The preview camera flag depends only on the camera string: any non-blank value
                // other than "0" gives "1", even when playCamera is not 1 and the camera step
                // above was skipped.
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())) {
                    camera = "1";
                }
                setBusinessEventSetPreview(bgUrl, bgType, sceneEmojiId, sceneEmojiImgType, weather, filter, effectBackground, camera);
            }
        }
    }
}
