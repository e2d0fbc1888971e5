package com.calnonor.app.ui.unity;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Continue_Explore;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Content_Map_Sub_OptionPreView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that steps through a list of map-explore dialog entries over the Unity scene. Each entry
 * drives a camera call, an avatar action call and a preview call. The entry either shows a message
 * panel or an option panel.
 */
public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener {

    private AppCompatTextView tv_unity_MessageName;
    private AppCompatTextView tv_unity_MessageContent;
    private AppCompatImageView img_voice_message_Bg;
    private ConstraintLayout img_unity_MessageContentBg;
    private AppCompatImageView tv_unity_MessageNameBg;
    private AppCompatImageView img_unity_message_tips;
    private ConstraintLayout cl_unity_event;
    private ConstraintLayout cl_unity_option;

    private AppCompatImageView tv_unity_speakBg;
    private AppCompatTextView tv_unity_speakName;
    private AppCompatImageView img_halfUrl;

    /**
     * Index of the entry currently shown in avatarAiWorldTaskInstanceDialogResponseArrayList.
     * next() moves it one step either way before rendering.
     */
    private int clickType;
    private AppCompatImageView img_previous_sentence;
    private AppCompatImageView img_event_action;
    private ConstraintLayout cl_voiceBg;


    private Adapter_Dialog_Content_Map_Sub_OptionPreView adapterDialogContentOption;
    private List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    private MediaPlayer mPlayer = null;
    /**
     * Selects the mode. 4 shows option entries in a continue-explore dialog instead of the inline
     * option panel. 1 is the only mode with end-of-list handling.
     */
    private int functionCode;
    private Dialog_RoleMap_Continue_Explore dialogRoleMapContinueExplore = null;
    private int exploreNumber;
    private long avatarAiWorldTaskCompleteGameId;
    private int bizStatusUnity;

    /**
     * Moves clickType forward or back by one, then renders the entry at that index. Past the last
     * entry, it runs the end-of-list handling instead. Every rendered entry must have a non-empty
     * getDialogList(), because only element 0 is read. Stepping back from index 0 gives -1, which
     * passes the size check and makes get(-1) throw, so callers must not step back from the first
     * entry.
     */
    private void next(boolean isNext) {
        if (isNext) {
            this.clickType = this.clickType + 1;
            if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() > 1) {
                img_previous_sentence.setVisibility(View.GONE);
            }
        } else {
            this.clickType = this.clickType - 1;
            // Back on the first entry, there is no earlier sentence to return to.
            if (this.clickType == 0) {
                img_previous_sentence.setVisibility(View.GONE);
            }
        }
        if (avatarAiWorldTaskInstanceDialogResponseArrayList != null
                && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {


            // getPlayCamera() is compared with null first so the == 1 test cannot unbox a null.
            // Camera "0" restores the default camera position. Any other non-blank camera is
            // previewed for getTimeLen(). A blank camera with playCamera 1 leaves the camera
            // untouched.
            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() == 1) {
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                    if ("0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                        setBusinessAiRestoreCameraPos();
                    } else {
                        setBusinessCapturePreview(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()
                                , "", 0
                                , "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
                    }
                }
            } else {
                // Without playCamera 1, an empty camera name is sent, still carrying this entry's
                // timeLen.
                setBusinessCapturePreview("", "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
            }
            // Dialog type 10 offers options instead of showing a message
            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 10) {
                // Option entries need a non-null getActionData(). The avatar is placed with action
                // "-1" at the given transform, and then the camera is reset.
                setBusinessMapSubPlayWorldAction("-1"
                        , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX()
                        , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY()
                        , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ()
                        , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY()
                        , String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId())
                        , 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX()
                        , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                setBusinessAiRestoreCameraPos();
                if (functionCode == 4) {
                    // The whole dialog list of the entry is handed over as the choices. Both
                    // callbacks return false.
                    dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Explore(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId
                            , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), new Dialog_RoleMap_Continue_Explore.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected(AvatarAiWorldDramaDialogResponse data) {
                            if (data != null) {
                                // A null selection is ignored. Otherwise, the chosen option's text
                                // resumes the exploration.
                                Act_Unity_MapExplore_DialogUe.this.network_exploreResume(data.getDialogContent());
                            }
                            return false;
                        }

                        @Override
                        public boolean onItemSelectedPlay(int number) {
                            Act_Unity_MapExplore_DialogUe.this.network_findExploreGame();
                            return false;
                        }
                    });
                    dialogRoleMapContinueExplore.show();
                } else {
                    // The inline option panel replaces the message panel, so only one of the two
                    // is visible at a time.
                    cl_unity_option.setVisibility(View.VISIBLE);
                    cl_unity_event.setVisibility(View.GONE);
                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                        adapterDialogContentOption.setData(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), 0L);
                    }
                }
            } else {
                // The same LayoutParams object is edited in place and written back further down.
                // Both branches set all four margins, so no margin from a previous entry carries
                // over.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();
                // Type 2 uses the speaker-bar layout with narrower side margins and hides the name
                // tag, voice and tip views. Other types use the name-tag layout with a 120dp left
                // margin.
                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 2) {
                    layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                    img_event_action.setVisibility(View.GONE);
                    img_unity_message_tips.setVisibility(View.GONE);
                    tv_unity_speakBg.setVisibility(View.VISIBLE);
                    tv_unity_speakName.setVisibility(View.VISIBLE);
                    tv_unity_MessageNameBg.setVisibility(View.GONE);
                    tv_unity_MessageName.setVisibility(View.GONE);
                    cl_voiceBg.setVisibility(View.GONE);

                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                        tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                    } else {
                        // A blank speaker name falls back to the narrator label.
                        tv_unity_speakName.setText("旁白");
                    }
                    setBusinessMapSubPlayWorldAction("-1"
                            , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX()
                            , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY()
                            , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ()
                            , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY()
                            , String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId())
                            , 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX()
                            , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);

                } else {
                    layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 120), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                    img_unity_message_tips.setVisibility(View.VISIBLE);
                    tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                    tv_unity_MessageName.setVisibility(View.VISIBLE);
                    cl_voiceBg.setVisibility(View.VISIBLE);
                    tv_unity_speakBg.setVisibility(View.GONE);
                    tv_unity_speakName.setVisibility(View.GONE);
                    // Only sex 10 selects the man tip, voice and name assets. Every other value,
                    // including unset ones, gets the women set.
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
                    img_event_action.setVisibility(View.VISIBLE);
                    // Action priority is as follows. With an inset image, "-1" is sent with the
                    // action data transform. With playAction 1, the actionId is sent, or "-1" if
                    // it is blank, together with the inner dialog's type. Otherwise a fixed action
                    // is sent with an all-zero transform and the outer entry's type. The first two
                    // paths need a non-null getActionData().
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                        setBusinessMapSubPlayWorldAction("",
                                avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX()
                                , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY()
                                , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ()
                                , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY()
                                , String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId())
                                , 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX()
                                , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(),
                                20);
                    } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayAction() == 1) {
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId())) {
                            setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(),
                                    avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY()
                                    , String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId())
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(),
                                    20);
                        } else {
                            setBusinessMapSubPlayWorldAction("-1",
                                    avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY()
                                    , String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId())
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(),
                                    20);
                        }
                    } else {
                        setBusinessMapSubPlayWorldAction("4913"
                                , Float.parseFloat("0")
                                , Float.parseFloat("0")
                                , Float.parseFloat("0")
                                , Float.parseFloat("0")
                                , String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiId())
                                , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType()
                                , Float.parseFloat("0")
                                , Float.parseFloat("0"),
                                20);
                    }
                    // A blank name hides the name text even though the branch above made it
                    // visible.
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                        tv_unity_MessageName.setVisibility(View.VISIBLE);
                        tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                    } else {
                        tv_unity_MessageName.setVisibility(View.GONE);
                    }


                }
                tv_unity_MessageContent.setLayoutParams(layoutParams);
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl())) {
                    // A non-blank voice URL only stops a player that is already running.
                    if (mPlayer != null) {
                        mPlayer.stop();
                    }
                    LogManager.i("语音播放");
                }
                // A message entry always shows the event panel and hides the options, undoing an
                // earlier option entry.
                cl_unity_option.setVisibility(View.GONE);
                cl_unity_event.setVisibility(View.VISIBLE);
                // The portrait is hidden when the URL is blank, so the previous entry's image does
                // not linger. The same drawable is used while loading and on load failure.
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl())) {
                    img_halfUrl.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl())
                            .placeholder(R.drawable.text_banshen)
                            .error(R.drawable.text_banshen)
                            .into(img_halfUrl);
                } else {
                    img_halfUrl.setVisibility(View.GONE);
                }

                tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());
                // Preview defaults: an empty model URI and preview type, "png" as image type, and
                // empty weather, filter and effect.
                String modelUri = "";
                String bgType;
                String previewType = "";
                String emojiModelId = "";
                String imgType = "png";
                String weather = "";
                String filter = "";
                String effectBackground = "";
                Bg bgOut = null;
                // A non-blank background must be JSON text that fastjson can parse into Bg.
                // Without it, bgType defaults to "2d" and modelUri stays empty.
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground())) {
                    JSONObject propertiesObj1 = JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground());
                    bgOut = JSONObject.toJavaObject(propertiesObj1, Bg.class);
                }
                if (bgOut != null) {
                    modelUri = bgOut.getUrl();
                    bgType = bgOut.getBgType();
                } else {
                    bgType = "2d";
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId())) {
                    emojiModelId = String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId());
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather())) {
                    weather = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather();
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter())) {
                    filter = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter();
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground())) {
                    effectBackground = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground();
                }

                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType())) {
                    imgType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType();
                }
                // An inset image overrides the background; an effect background clears the URL
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                    modelUri = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl();
                    // With no inset and no effect background, the result is (bg url, bg type), or
                    // ("", "2d") when there is no background.
                    previewType = "2d";
                } else if (StringUtil.isNotBlank(effectBackground)) {
                    modelUri = "";
                } else {
                    previewType = bgType;
                }
                // "1" only for a camera value that is non-blank and not "0", the same test used
                // for the camera call above. Unlike that call, it does not depend on playCamera.
                String cameraIncident = "0";
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                    cameraIncident = "1";
                }
                setBusinessEventSetPreview(modelUri, previewType, emojiModelId, imgType, weather, filter, effectBackground, cameraIncident);
            }
        } else {
            // Past the last entry, only functionCode 1 acts. Every other mode leaves the screen as
            // it is, and clickType stays past the end.
            if (functionCode == 1) {
                // With bizStatusUnity 1, the end is confirmed first. Otherwise the drama game is
                // ended directly with the stored game id.
                if (bizStatusUnity == 1) {
                    new ConfirmDialog(getContext(), 274, "提示", "剧情回忆结束", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {

                        @Override
                        public void doRightJob() {
                            // The activity closes only when resetAll() reports success. Cancelling
                            // does nothing.
                            if (resetAll()) {
                                closeUnityActivity();
                            }
                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).show();

                } else {
                    network_endDramaG(avatarAiWorldTaskCompleteGameId);
                }
            }
        }
    }

}
