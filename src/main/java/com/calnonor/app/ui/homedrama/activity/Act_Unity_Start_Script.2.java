package com.calnonor.app.ui.homedrama.activity;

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
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.homedrama.dialog.Dialog_RoleMap_Continue_Script;
import com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

public class Act_Unity_Start_Script extends Base_VCUnityActivity implements View.OnClickListener {

    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;
    private AppCompatImageView img_event_action;//事件功能按钮
    private AppCompatImageView img_halfUrl;//半身像
    private AppCompatImageView img_previous_sentence;//上一句
    private AppCompatTextView img_delete_memory;//删除
    private AppCompatImageView img_play_video_share;//分享
    private AppCompatImageView img_play_video_more;//更多
    private ConstraintLayout cl_unity_option, cl_unity_event;
    private AppCompatTextView tv_unity_MessageContent;
    private AppCompatImageView img_unity_message_tips,tv_unity_speakBg;
    private AppCompatTextView tv_unity_MessageName,tv_unity_speakName;
    private ConstraintLayout cl_voiceBg,img_unity_MessageContentBg;
    private AppCompatImageView img_voice_message_Bg,tv_unity_MessageNameBg;
    private String url;
    private long inletMark;
    private int exploreNumber,againEditType;
    private long avatarAiWorldTaskCompleteGameId;
    private int clickType;
    private boolean isNext;
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    private Dialog_RoleMap_Continue_Script dialogRoleMapContinueExplore = null;

    // Dispatches the business callbacks sent from Unity by message code
    private final Handler pageBusinessTypeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every case runs inside this try. A malformed JSON string, a non-String obj or an
            // out-of-range index is logged and the rest of that message is dropped. Views already
            // changed before the failure keep their new state.
            try {
                LogManager.unityJava("unityHandler ::: " + msg.what);
                switch (msg.what) {
                    case 1301:
                        LogManager.i("收到1301");
                        break;
                    case 13057:
                        // msg.obj must be a JSON string. A missing key yields null rather than
                        // throwing.
                        JSONObject jsonObject2 = JSON.parseObject((String) msg.obj);
                        if (titleBar_fullScreenUnity != null) {
                            String content = jsonObject2.containsKey("content") ? jsonObject2.getString("content") : null;
                            LogManager.unityJava("content = " + content);
                            String enable = jsonObject2.containsKey("enable") ? jsonObject2.getString("enable") : null;
                            LogManager.unityJava("enable = " + enable);
                            // Only "1", in any case, enables the function; a missing or different
                            // value disables it. Nothing happens while the title bar is null.
                            titleBar_fullScreenUnity.setFunctionEnable(content, "1".equalsIgnoreCase(enable), 0);
                        }
                        break;
                    case 1005:
                        // With againEditType 1, share and more are shown; any other value shows
                        // delete. These buttons are only made visible in this handler, never
                        // hidden.
                        if (againEditType == 1) {
                            img_play_video_share.setVisibility(View.VISIBLE);
                            img_play_video_more.setVisibility(View.VISIBLE);
                        } else {
                            img_delete_memory.setVisibility(View.VISIBLE);
                        }
                        // This is sent before the list is checked, so it goes to Unity even when
                        // the preview turns out to be empty.
                        setBusinessAiSetParameter(0, 0, 1, 0, 1, 0, 0);
                        LogManager.i("1005");
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > 0) {
                            // The starting entry comes from the list itself. When inletMark is 1
                            // and the first entry has a mark, that mark is used as an index into
                            // the same list; otherwise the preview starts at entry 0. For example,
                            // a mark of 3 on a five-entry list starts the preview at the fourth
                            // entry.
                            if (inletMark == 1 && avatarAiWorldTaskInstanceDialogResponseArrayList.get(0).getMark() != null) {
                                clickType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(0).getMark();
                            } else {
                                clickType = 0;
                            }
                            // The previous-sentence button is hidden because the preview is
                            // opening on its first shown entry.
                            img_previous_sentence.setVisibility(View.GONE);

                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {
                                    String emojiModelId = "";
                                    String camera = "";
                                    String weather = "";
                                    String filter = "";
                                    String effectBackground = "";
                                    String emojiimgType = "png";

                                    Bg bgs = null;
                                    String ss = null;
                                    String bgType = "2d";
                                    // The background is stored as a JSON string and mapped to Bg;
                                    // a blank string leaves bgs null.
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()))
                                        bgs = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()), Bg.class);
                                    if (bgs != null) {
                                        ss = bgs.getUrl();
                                        bgType = bgs.getBgType();
                                    }
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId())) {
                                        emojiModelId = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId();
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
                                        emojiimgType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType();
                                    }
                                    // Background precedence: a non-blank insetUrl overrides the Bg
                                    // url and forces type "2d". Otherwise, a non-blank
                                    // effectBackground clears both url and type, so the effect is
                                    // the only background sent. Otherwise the Bg values parsed
                                    // above stay, which are a null url and "2d" when the
                                    // background string is blank.
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())) {
                                        ss = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl();
                                        bgType = "2d";
                                    } else {
                                        if (StringUtil.isNotBlank(effectBackground)) {
                                            ss = "";
                                            bgType = "";
                                        }
                                    }
                                    // The camera value is reduced to a flag. Any non-blank value
                                    // other than "0" becomes "1", and blank or "0" becomes "0".
                                    // For example, "2" gives "1" and "" gives "0".
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera()) && (!"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera()))) {
                                        camera = "1";
                                    } else {
                                        camera = "0";
                                    }
                                    setBusinessEventSetPreview(ss, bgType, emojiModelId, emojiimgType, weather, filter, effectBackground, camera);

                                    // With playCamera 1, a camera of "0" restores the default
                                    // camera position. Any other non-blank value is passed through
                                    // unchanged to the capture preview, and a blank camera does
                                    // nothing. Without playCamera 1, the capture preview is sent
                                    // with an empty camera and only the time length.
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

                                    // Type 10 entries open the continue dialog and hide both the
                                    // option and event overlays. They skip all of the text, name
                                    // and portrait setup below. The camera is restored whether or
                                    // not the dialog was built.
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 10) {
                                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                            // The dialog receives the whole list, not just the
                                            // current entry. Choosing an item resumes with that
                                            // item's dialogContent, play looks up the explore
                                            // game, and interrupt asks for confirmation first.
                                            // Every callback returns false.
                                            dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Script(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList, new Dialog_RoleMap_Continue_Script.OnItemSelectedListener() {

                                                @Override
                                                public boolean onItemSelected(AvatarScriptTitleDialogDetailResponse avatarAiWorldDramaDialogResponse) {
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

                                                @Override
                                                public boolean onItemSelectedInterrupt(int power) {
                                                    new ConfirmDialog(getContext(), 274, "提示", "创剧暂停，您可以在玩过的创剧记录中继续推进", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                                                        @Override
                                                        public void doLeftJob() {
                                                        }

                                                        @Override
                                                        public void doRightJob() {

                                                            // The activity closes only when resetAll reports
                                                            // success; otherwise the confirm dialog just
                                                            // dismisses and the page stays open.
                                                            if (resetAll()) {
                                                                closeUnityActivity();
                                                            }

                                                        }
                                                    }).show();
                                                    return false;
                                                }
                                            });
                                            dialogRoleMapContinueExplore.show();
                                            cl_unity_option.setVisibility(View.GONE);
                                            cl_unity_event.setVisibility(View.GONE);
                                        }
                                        setBusinessAiRestoreCameraPos();
                                    } else {
                                        // The params object is changed in place by both branches
                                        // and set back on the view further down. Setting it back
                                        // is what makes the new margins take effect in layout.
                                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();
                                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 2) {
                                            // Type 2 uses the narration style: equal 56dp side
                                            // margins, and the speaker label instead of the name
                                            // tag. The label falls back to "旁白" when the name is
                                            // blank. Other types use a 120dp left margin, which
                                            // leaves room for the name tag.
                                            lp.setMargins(DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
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
                                                tv_unity_speakName.setText("旁白");
                                            }
                                        } else {
                                            lp.setMargins(DisplayUtil.dip2px(getContext(), 120), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                            img_unity_message_tips.setVisibility(View.VISIBLE);
                                            tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                                            tv_unity_MessageName.setVisibility(View.VISIBLE);

                                            tv_unity_speakBg.setVisibility(View.GONE);
                                            tv_unity_speakName.setVisibility(View.GONE);

                                            // Sex 10 selects the man tip, voice and name images.
                                            // Every other value, including an unknown code, uses
                                            // the women set.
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

                                            // Every branch below reads getActionData() without a
                                            // check, so an entry of any type other than 10 or 2
                                            // needs actionData. A null there throws, and the
                                            // remaining setup for this message is skipped by the
                                            // catch. With an insetUrl, the action id is empty and
                                            // the type is fixed at 2, so only position, rotation
                                            // and emoji are applied.
                                            if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())) {
                                                setBusinessMapSubPlayWorldAction("", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                                            } else {
                                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayAction() == 1) {
                                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId())) {
                                                        setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 0);
                                                    }
                                                    setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                                                } else {
                                                    setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                                                }
                                            }
                                            // The name tag shown above is hidden again when the
                                            // name is blank, so only entries with a name keep it.
                                            if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())) {
                                                tv_unity_MessageName.setVisibility(View.VISIBLE);
                                                tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                                            } else {
                                                tv_unity_MessageName.setVisibility(View.GONE);
                                            }
                                        }
                                        tv_unity_MessageContent.setLayoutParams(lp);
                                        cl_unity_option.setVisibility(View.GONE);
                                        cl_unity_event.setVisibility(View.VISIBLE);
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl())) {
                                            img_halfUrl.setVisibility(View.VISIBLE);
                                            // The text_banshen image is shown while the portrait
                                            // loads and also if the load fails.
                                            Glide.with(getContext()).load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl()).placeholder(R.drawable.text_banshen).error(R.drawable.text_banshen).into(img_halfUrl);
                                            // A zero-duration alpha animation sets alpha to 1 at
                                            // once, which clears any fade left on the portrait
                                            // view.
                                            ObjectAnimator alpha = ObjectAnimator.ofFloat(img_halfUrl, "alpha", 0f, 1f);
                                            alpha.setDuration(0);
                                            alpha.start();
                                        } else {
                                            img_halfUrl.setVisibility(View.GONE);
                                        }
                                        tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                                    }
                                }
                            }
                        } else {
                            // An empty or null list ends the preview. Only the right button ("返回")
                            // closes the page, and only after resetAll succeeds; the left button
                            // ("确认") does nothing.
                            new ConfirmDialog(getContext(), 274, "提示", "预览事件结束", "确认", "返回", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {

                                }

                                @Override
                                public void doRightJob() {
                                    if (resetAll()) {
                                        closeUnityActivity();
                                    }
                                }
                            }).show();
                        }
                        break;
                    case 1305:
                        LogManager.i("1305保存的单人旋转角度位置== " + (String) msg.obj);

                        // Runs after Unity reports the saved single-role position, and advances
                        // with the current isNext flag.
                        next(isNext);
                        break;
                    case 1307:
                        LogManager.i("收到1307");
                        break;
                    case 1308:
                        // The positions string holds both roles' angles, split into before and
                        // after parts. They are only logged, not stored.
                        String positions = (String) msg.obj;
                        LogManager.i("1308保存的多人旋转角度位置== " + positions);
                        LogManager.i("第一个角色角度" + getStrBefore(positions));
                        LogManager.i("第二个角色角度" + getStrAfter(positions));
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!\n" + e.getMessage());
            }

            // This is reached for every message, including one whose handling threw and was caught
            // above.
            super.handleMessage(msg);
        }
    };

}
