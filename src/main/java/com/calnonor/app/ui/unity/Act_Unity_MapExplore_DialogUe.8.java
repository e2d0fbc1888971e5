package com.calnonor.app.ui.unity;

import android.animation.ObjectAnimator;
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
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDramaDialogGList;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Continue_Explore;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Content_Map_Sub_OptionPreView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that plays one exploration stage as dialog over the Unity scene. Each fetched group's
 * first entry decides the background, camera, character action and text panel.
 */
public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener {
    private AppCompatImageView img_previous_sentence;
    private AppCompatImageView img_voice_message_Bg;

    private AppCompatImageView img_unity_message_tips;

    private ConstraintLayout img_unity_MessageContentBg;
    private AppCompatTextView tv_unity_MessageName;
    private AppCompatTextView tv_unity_MessageContent;
    private AppCompatImageView img_event_action;
    private AppCompatImageView tv_unity_MessageNameBg;


    private ConstraintLayout cl_voiceBg;
    private AppCompatImageView tv_unity_speakBg;
    private AppCompatTextView tv_unity_speakName;

    private Entity_AddRole addRole;
    private AppCompatImageView img_halfUrl;//半身图
    private List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();

    //选项
    private ConstraintLayout cl_unity_event;
    private ConstraintLayout cl_unity_option;
    private Adapter_Dialog_Content_Map_Sub_OptionPreView adapterDialogContentOption;
    private Dialog_RoleMap_Continue_Explore dialogRoleMapContinueExplore = null;

    private int clickType;

    private int functionCode;

    private int exploreNumber;

    /**
     * 查询当前探索阶段所有对白
     */
    private void network_selectDramaDialogGList(long avatarAiWorldTaskCompleteGameId, long parentDialogId) {
        Network_SelectDramaDialogGList networkSelectDramaDialogGList = new Network_SelectDramaDialogGList();
        if (avatarAiWorldTaskCompleteGameId > 0) {
            networkSelectDramaDialogGList.setAvatarAiWorldTaskCompleteGameId(avatarAiWorldTaskCompleteGameId);
        }
        networkSelectDramaDialogGList.setParentDialogId(parentDialogId);
        RequestManager.getInstance().requestComDataByGet(getContext(), networkSelectDramaDialogGList, AvatarAiWorldDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object obj, String jsonData) {
                List<AvatarAiWorldDialogResponse> timedTaskRespList = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarAiWorldDialogResponse.class);
                // The old list is cleared even when the new response is empty. An empty or
                // unparseable answer therefore drops the previous dialog, and nothing below runs.
                if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                    avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                } else {
                    avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                }
                if (timedTaskRespList != null && timedTaskRespList.size() > 0) {
                    avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(timedTaskRespList);
                }
                if (avatarAiWorldTaskInstanceDialogResponseArrayList != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > 0) {
                    clickType = 0;
                    img_previous_sentence.setVisibility(View.GONE);

                    // Everything below reads only group clickType (always 0 here) and its
                    // getDialogList().get(0). Every group is expected to carry at least one dialog
                    // entry.
                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {
                        Bg bg = null;
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground())) {
                            bg = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground()), Bg.class);
                        }
                        // Background priority: a non-blank insetUrl wins with "2d". Next, a
                        // non-blank effectBackground clears background and type. Next comes the
                        // parsed Bg. Last is the role poster with "2d". For example, insetUrl set
                        // and Bg parsed gives the insetUrl with "2d".
                        String background = addRole.getRolePosterUrl();
                        String backgroundType = "2d";
                        if (bg != null) {
                            background = bg.getUrl();
                            backgroundType = bg.getBgType();
                        }

                        // Blank fields are passed as "" rather than null. Image type falls back to
                        // "png".
                        String emojiModelId = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId() : "";
                        String weather = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather() : "";
                        String filter = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter() : "";
                        String effectBackground = "";
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground())) {
                            effectBackground = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground();
                        }
                        String emojiModelImgType = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType() : "png";
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                            background = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl();
                            backgroundType = "2d";
                        } else if (StringUtil.isNotBlank(effectBackground)) {
                            background = "";
                            backgroundType = "";
                        }

                        // Any non-blank camera value other than "0" sets the flag to "1". Blank or
                        // "0" leaves it "0".
                        String cameraFlagType = "0";
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                            if (!"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                                cameraFlagType = "1";
                            }
                        }


                        //初始化加载那个故事剧情图片
                        setBusinessEventSetPreview(background, backgroundType, emojiModelId, emojiModelImgType, weather, filter, effectBackground, cameraFlagType);

                        // The null check keeps a missing playCamera out of the unboxing comparison
                        // and sends it to the else branch. With playCamera 1: camera "0" restores
                        // the camera position, any other value captures that camera for timeLen,
                        // and a blank camera does nothing. Otherwise a capture runs with an empty
                        // camera and timeLen.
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

                        // A group of type 10 is shown as choices, not as a spoken line. With
                        // functionCode 4 the choices open in the continue-explore dialog;
                        // otherwise the inline option panel replaces the event panel. The camera
                        // is restored in both cases.
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 10) {
                            if (functionCode == 4) {
                                dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Explore(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), new Dialog_RoleMap_Continue_Explore.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected(AvatarAiWorldDramaDialogResponse avatarAiWorldDialogResponse) {
                                        // A picked item resumes exploration with that item's
                                        // dialog content. A null pick is ignored.
                                        if (avatarAiWorldDialogResponse != null) {
                                            network_exploreResume(avatarAiWorldDialogResponse.getDialogContent());
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelectedPlay(int retryNumber) {
                                        // retryNumber is not used; a replay always queries the
                                        // explore game again.
                                        network_findExploreGame();
                                        return false;
                                    }
                                });
                                dialogRoleMapContinueExplore.show();
                            } else {
                                cl_unity_option.setVisibility(View.VISIBLE);
                                cl_unity_event.setVisibility(View.GONE);
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                    adapterDialogContentOption.setData(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), 0L);
                                }
                            }
                            setBusinessAiRestoreCameraPos();
                        } else {
                            // Margins are set in both branches, and they take effect only when the
                            // params are assigned back to the view below.
                            ConstraintLayout.LayoutParams resetLayoutParams = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();
                            // The left margin is 120dp by default and 56dp for type 2. Top, right
                            // and bottom are 30, 56 and 20dp either way.
                            int minMleftMargin = 120;

                            // Type 2 uses the speak name label instead of the name plate, tips and
                            // voice views. A blank name shows "旁白". The character gets action id
                            // "-1" with an all-zero pose.
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 2) {
                                minMleftMargin = 56;
                                resetLayoutParams.setMargins(DisplayUtil.dip2px(getContext(), minMleftMargin), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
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
                                    tv_unity_speakName.setText("旁白");
                                }
                                setBusinessMapSubPlayWorldAction("-1", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), "", 2, Float.parseFloat(("0")), Float.parseFloat(("0")), 20);
                            } else {
                                resetLayoutParams.setMargins(DisplayUtil.dip2px(getContext(), minMleftMargin), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                img_unity_message_tips.setVisibility(View.VISIBLE);
                                tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                                tv_unity_MessageName.setVisibility(View.VISIBLE);
                                cl_voiceBg.setVisibility(View.VISIBLE);
                                tv_unity_speakBg.setVisibility(View.GONE);
                                tv_unity_speakName.setVisibility(View.GONE);
                                // Sex 10 selects the man drawables for tips, voice and name plate.
                                // The content background is the same drawable in both branches.
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getSex() == 10) {
                                    //男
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
                                // With an inset image, the action id is empty, and the pose and
                                // emoji still come from actionData. getActionData() must be
                                // non-null on every path below.
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                                    setBusinessMapSubPlayWorldAction("", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                } else {
                                    // With playAction 1, a call using the entry's own actionId and
                                    // a last argument of 0 is made first, but only when actionData
                                    // has an actionId. The call with actionData's actionId and 20
                                    // always follows it.
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayAction() == 1) {
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId())) {
                                            setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 0);
                                        }
                                        setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                    } else {
                                        // Without playAction 1, the action id is "-1" and the pose
                                        // still comes from actionData. Unlike the calls above, the
                                        // type passed is the group's dialogType, not the entry's.
                                        setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                    }
                                }
                                // Here a blank name hides the name plate text, even though it was
                                // made visible just above.
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                                    tv_unity_MessageName.setVisibility(View.VISIBLE);
                                    tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                                } else {
                                    tv_unity_MessageName.setVisibility(View.GONE);
                                }
                            }
                            tv_unity_MessageContent.setLayoutParams(resetLayoutParams);

                            // Regular lines show the event panel and hide the option panel, the
                            // reverse of the type 10 path.
                            cl_unity_option.setVisibility(View.GONE);
                            cl_unity_event.setVisibility(View.VISIBLE);

                            if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl())) {
                                img_halfUrl.setVisibility(View.VISIBLE);
                                // Placeholder and error use the same drawable, so a failed or slow
                                // load shows the default half-body image.
                                Glide.with(getContext())
                                        .load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl())
                                        .placeholder(R.drawable.text_banshen)
                                        .error(R.drawable.text_banshen)
                                        .into(img_halfUrl);
                                // With zero duration, alpha goes straight to 1. This brings the
                                // view back to fully opaque in case an earlier animation left it
                                // faded.
                                ObjectAnimator animator1 = ObjectAnimator.ofFloat(img_halfUrl, "alpha", 0f, 1f);
                                animator1.setDuration(0);
                                animator1.start();
                            } else {
                                img_halfUrl.setVisibility(View.GONE);
                            }
                            tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());
                        }
                    }

                }

            }

            @Override
            public void onFailure(Response_JsonModel response, Object obj, String jsonData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

}
