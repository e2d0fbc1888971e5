package com.calnonor.app.ui.unity;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Continue_Explore;
import com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Content_Map_Sub_OptionPreView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener {
    private int exploreNumber;
    private long avatarAiWorldTaskCompleteGameId;
    private Entity_AddRole addRole;
    /**
     * Index of the entry currently previewed in avatarAiWorldTaskInstanceDialogResponseArrayList.
     * Message 1005 resets it to 0.
     */
    private int clickType;
    /**
     * Direction passed to next() once a single-role rotation has been saved (message 1305).
     */
    private boolean isNext;
    private List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    private int functionCode;
    private AppCompatTextView tv_unity_MessageContent, tv_unity_speakName, tv_unity_MessageName;
    private ConstraintLayout cl_voiceBg, img_unity_MessageContentBg;
    private AppCompatImageView img_voice_message_Bg, img_event_action, img_unity_message_tips, tv_unity_MessageNameBg, img_previous_sentence, tv_unity_speakBg, img_halfUrl;
    private Adapter_Dialog_Content_Map_Sub_OptionPreView adapterDialogContentOption;
    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;
    private ConstraintLayout cl_unity_option, cl_unity_event;
    /**
     * Stays null until an option entry is previewed with functionCode 4.
     */
    private Dialog_RoleMap_Continue_Explore dialogRoleMapContinueExplore = null;

    // Handler处理类
    private final Handler pageBusinessTypeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the looper of the thread that builds the activity,
            // so these view updates run on that thread.
            try {
                // Every message code is logged before dispatch, including codes this switch
                // ignores.
                LogManager.unityJava("unityHandler ::: " + msg.what);
                switch (msg.what) {
                    case 1005:
                        // Nothing can be previewed without a role, since its poster is the default
                        // background.
                        if (addRole == null) {
                            break;
                        }
                        // These parameters are sent before the empty-list check, so they reach
                        // Unity even when the preview then reports its end.
                        setBusinessAiSetParameter(0, 0, 1, 0, 1, 0, 0);

                        LogManager.i("1005");
                        // A null or empty list ends the preview instead of showing an entry.
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList == null || avatarAiWorldTaskInstanceDialogResponseArrayList.size() <= 0) {
                            new ConfirmDialog(getContext(), 274, "提示", "预览事件结束", "确认", "返回", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {

                                }

                                @Override
                                public void doRightJob() {
                                    // The activity closes only when resetAll reports success.
                                    // Otherwise the dialog's result is ignored.
                                    if (resetAll()) {
                                        closeUnityActivity();
                                    }
                                }
                            }).show();
                            break;
                        }
                        // Preview always restarts from the first entry, so the previous-sentence
                        // button is hidden.
                        clickType = 0;

                        img_previous_sentence.setVisibility(View.GONE);

                        // The empty check above guarantees index 0 exists here. Only the first
                        // entry of its dialog list drives the whole preview below.
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {
                                Bg bg = null;

                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground())) {
                                    bg = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground()), Bg.class);
                                }
                                String img = addRole.getRolePosterUrl();
                                String bgType = "2d";
                                if (bg != null) {
                                    img = bg.getUrl();
                                    bgType = bg.getBgType();
                                }

                                String emojiModelId = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId() : "";
                                String weather = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather() : "";
                                String filter = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter() : "";
                                String effectBackground = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground() : "";

                                // Blank image type defaults to "png". The other optional strings
                                // default to an empty string.
                                String emojiModelImgType = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType() : "png";

                                // Image precedence for the first entry, lowest to highest: role
                                // poster as "2d", then the parsed background, then a non-blank
                                // insetUrl (forced to "2d"). Without an insetUrl, a non-blank
                                // effectBackground clears both image and type. For example,
                                // background "a", insetUrl "b" and an effect gives image "b" and
                                // type "2d".
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                                    img = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl();
                                    bgType = "2d";
                                } else if (StringUtil.isNotBlank(effectBackground)) {
                                    img = "";
                                    bgType = "";
                                }
                                // Sends "1" only when camera is non-blank and not "0". A blank or
                                // "0" camera both send "0".
                                String cameraVal = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) ? "1" : "0";

                                setBusinessEventSetPreview(img, bgType, emojiModelId, emojiModelImgType, weather, filter, effectBackground, cameraVal);

                                // With playCamera 1, camera "0" restores the camera position, any
                                // other non-blank value captures with that camera, and a blank
                                // camera does nothing. In every other case a capture is still
                                // requested with no camera, so the entry's timeLen is always
                                // passed on.
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() == 1) {
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                                        if ("0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                                            setBusinessAiRestoreCameraPos();
                                        } else {
                                            setBusinessCapturePreview(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera(), "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
                                        }
                                    }
                                } else {
                                    setBusinessCapturePreview("", "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
                                }

                                // Type 10 is an option entry. With functionCode 4 it opens the
                                // continue-explore dialog; otherwise it fills the option panel. In
                                // both cases the camera is restored afterwards.
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 10) {
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                        if (functionCode == 4) {
                                            dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Explore(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), new Dialog_RoleMap_Continue_Explore.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected(AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse) {
                                                    // A null selection skips the resume request. Both
                                                    // callbacks return false whatever happens.
                                                    if (avatarAiWorldDramaDialogResponse != null) {
                                                        network_exploreResume(avatarAiWorldDramaDialogResponse.getDialogContent());
                                                    }
                                                    return false;
                                                }

                                                @Override
                                                public boolean onItemSelectedPlay(int power) {
                                                    network_findExploreGame();
                                                    return false;
                                                }
                                            });
                                            dialogRoleMapContinueExplore.show();
                                        } else {
                                            cl_unity_option.setVisibility(View.VISIBLE);
                                            cl_unity_event.setVisibility(View.GONE);

                                            adapterDialogContentOption.setData(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), 0L);
                                        }
                                    }
                                    setBusinessAiRestoreCameraPos();
                                } else {
                                    ConstraintLayout.LayoutParams paramsMessageContent = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();
                                    // Type 2 is narrator style. The text keeps equal 56dp side
                                    // margins, the action is cleared with "-1" and zero
                                    // coordinates, and the speaker name falls back to "旁白" when
                                    // blank.
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 2) {
                                        paramsMessageContent.setMargins(DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                        setBusinessMapSubPlayWorldAction("-1", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), "", 2, Float.parseFloat("0"), Float.parseFloat("0"), 20);
                                        img_event_action.setVisibility(View.GONE);

                                        img_unity_message_tips.setVisibility(View.GONE);
                                        tv_unity_speakBg.setVisibility(View.VISIBLE);
                                        tv_unity_MessageNameBg.setVisibility(View.GONE);

                                        tv_unity_MessageName.setVisibility(View.GONE);
                                        cl_voiceBg.setVisibility(View.GONE);

                                        tv_unity_speakName.setVisibility(View.VISIBLE);
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                                            tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                                        } else {
                                            tv_unity_speakName.setText("旁白");
                                        }
                                    } else {
                                        // The wider 120dp left margin leaves room for the name tag
                                        // and tips icon shown in this branch.
                                        paramsMessageContent.setMargins(DisplayUtil.dip2px(getContext(), 120), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                        img_unity_message_tips.setVisibility(View.VISIBLE);
                                        tv_unity_MessageNameBg.setVisibility(View.VISIBLE);

                                        tv_unity_MessageName.setVisibility(View.VISIBLE);
                                        tv_unity_speakBg.setVisibility(View.GONE);

                                        tv_unity_speakName.setVisibility(View.GONE);
                                        // Only sex 10 picks the man name and voice assets. Every
                                        // other value, including unset, uses the women ones.
                                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getSex() == 10) {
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

                                        // 动作更新位置
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                                            setBusinessMapSubPlayWorldAction("", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                        } else {
                                            // With playAction 1, an entry whose actionId is
                                            // non-blank is sent once with final argument 0. Every
                                            // entry in this branch is then sent with 20.
                                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayAction() == 1) {
                                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId())) {
                                                    setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 0);
                                                }
                                                setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                            } else {
                                                // Without playAction 1, "-1" is sent as the action
                                                // id and the pose is still applied. Here the outer
                                                // entry's dialog type is used, not the inner one.
                                                setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                            }
                                        }
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                                            tv_unity_MessageName.setVisibility(View.VISIBLE);
                                            tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                                        } else {
                                            tv_unity_MessageName.setVisibility(View.GONE);
                                        }
                                    }
                                    // The margins set above apply only once the params are set
                                    // back on the view. Both branches share this one call.
                                    tv_unity_MessageContent.setLayoutParams(paramsMessageContent);

                                    cl_unity_option.setVisibility(View.GONE);
                                    cl_unity_event.setVisibility(View.VISIBLE);

                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl())) {
                                        img_halfUrl.setVisibility(View.VISIBLE);
                                        // The same drawable covers both loading and a failed load,
                                        // so the slot never stays empty.
                                        Glide.with(getContext()).load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl()).placeholder(R.drawable.text_banshen).error(R.drawable.text_banshen).into(img_halfUrl);
                                        // With duration 0, alpha jumps straight to 1. This keeps
                                        // the half-body image fully visible without a fade.
                                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(img_halfUrl, "alpha", 0.0f, 1.0f);
                                        objectAnimator.setDuration(0);
                                        objectAnimator.start();
                                    } else {
                                        img_halfUrl.setVisibility(View.GONE);
                                    }
                                    tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());
                                }
                            }
                        }
                        break;
                    case 1301:
                        LogManager.i("收到1301");
                        break;
                    case 1305:
                        String singleBackData = (String) msg.obj;
                        LogManager.i("1305保存的单人旋转角度位置== " + singleBackData);
                        // msg.obj must be a numeric string. A null or non-numeric value throws
                        // into the catch below, so the edit is not sent and next() is never
                        // reached. The edit applies to the entry at clickType, and only after that
                        // does next() move on.
                        network_editDramaDialog(2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId(), Float.parseFloat(singleBackData), "", "", "", "", "", "", "");
                        next(isNext);
                        break;
                    case 1307:
                        LogManager.i("收到1307");
                        break;
                    case 1308:
                        // The payload carries two angles, one per role, split by getStrBefore and
                        // getStrAfter. They are only logged here and nothing is saved.
                        String doubleBackData = (String) msg.obj;
                        LogManager.i("1308保存的多人旋转角度位置== " + doubleBackData);
                        LogManager.i("第一个角色角度" + getStrBefore(doubleBackData));
                        LogManager.i("第二个角色角度" + getStrAfter(doubleBackData));
                        break;
                    case 13057:
                        // The payload may carry "content" and "enable"; either one may be absent.
                        JSONObject glassListEntity = JSON.parseObject((String) msg.obj);
                        // Without a title bar the message is parsed but has no effect.
                        if (titleBar_fullScreenUnity != null) {
                            String content = null;
                            if (glassListEntity.containsKey("content")) {
                                content = glassListEntity.getString("content");
                            }
                            LogManager.unityJava("content = " + content);
                            String enable = null;
                            if (glassListEntity.containsKey("enable")) {
                                enable = glassListEntity.getString("enable");
                            }
                            LogManager.unityJava("enable = " + enable);

                            // A missing key leaves its value null. A null or any value other than
                            // "1" (case-insensitive) disables the function.
                            titleBar_fullScreenUnity.setFunctionEnable(content, "1".equalsIgnoreCase(enable), 0);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!\n" + e.getMessage());
            }
            super.handleMessage(msg);
        }
    };
}
