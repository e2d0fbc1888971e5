package com.calnonor.app.ui.unity;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectExploreDialogList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Continue_Explore;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Content_Map_Sub_OptionPreView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Unity-backed screen for map exploration. It shows speech and narration lines in the event panel,
 * and shows choices either in the choices panel or in a continue-explore dialog.
 */
public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener {


    //事件
    private ConstraintLayout cl_unity_event;
    //选项
    private ConstraintLayout cl_unity_option;
    private ConstraintLayout cl_voiceBg;
    //文件头像ImageView
    private AppCompatImageView img_halfUrl;
    //头像下的说话Imagview
    private AppCompatImageView tv_unity_speakBg;
    //头像下的说话名字
    private AppCompatTextView tv_unity_speakName;
    //动作
    private AppCompatImageView img_event_action;
    //消息
    private AppCompatTextView tv_unity_MessageContent;
    //消息内容背景图
    private ConstraintLayout img_unity_MessageContentBg;
    //消息标签背景图
    private AppCompatImageView img_unity_message_tips;
    //语音
    private AppCompatImageView img_voice_message_Bg;
    //名字
    private AppCompatTextView tv_unity_MessageName;
    //名字背景框
    private AppCompatImageView tv_unity_MessageNameBg;
    /**
     * Holds the entries from the most recent dialog-list reply only. It is cleared before each
     * reply is copied in.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    private MediaPlayer mPlayer = null;
    /**
     * Kept so a dialog from an earlier reply can be closed when a new reply arrives.
     */
    private Dialog_RoleMap_Continue_Explore dialogRoleMapContinueExplore = null;
    //游戏ID
    private long avatarAiWorldTaskCompleteGameId;
    //点击是哪一步
    private int clickType;
    //轮询次数
    private int count;
    // 4: 探索
    private int functionCode;

    private int exploreNumber;

    private Adapter_Dialog_Content_Map_Sub_OptionPreView adapterDialogContentOption;

    /**
     * Polls the explore dialog list for the current game. bizStatus 1 means the content is still
     * being generated, so the call repeats itself or asks the user. bizStatus 2 means it is ready,
     * and the first entry is shown either as choices or as a dialog line in the scene.
     */
    private void network_ContinueExploreDialogList() {
        //Select_ExploreDialogList
        Network_SelectExploreDialogList network_ai_createGame = new Network_SelectExploreDialogList();
        // The game ID is sent only when positive; otherwise the request goes out without it.
        if (avatarAiWorldTaskCompleteGameId > 0) {
            network_ai_createGame.setAvatarAiWorldExploreGameId(avatarAiWorldTaskCompleteGameId);
        }

        RequestManager.getInstance().requestComDataByGet(getContext(), network_ai_createGame, AiDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String message) {
                AiDialogResponse response = (AiDialogResponse) responseSupport;
                // A null body ends the chain here: nothing further is polled and the loading
                // dialog is left as it is.
                if (null != response) {

                    if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                        avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                    } else {
                        // The list is emptied on every reply, so it only ever holds the entries
                        // from the latest response, never an accumulation across polls.
                        avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                    }

                    if (null != response.getList() && response.getList().size() > 0) {
                        avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(response.getList());
                    }
                    if (response.getBizStatus() == 1) {
                        count++;
                        // Counts status-1 replies since the last reset. Each reply before the
                        // sixth schedules another poll 4000 ms later. The prompt therefore appears
                        // on the sixth reply, after five waits of 4000 ms, which is about 20 s
                        // plus request time. No further poll is scheduled until the user answers
                        // the prompt.
                        if (count == 6) {
                            //多次轮询仍未生成时提示用户
                            new ConfirmDialog(getContext(), 275, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃",
                                    "再等等", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    // Giving up resets the count, closes the loading dialog and
                                    // falls back to network_findExploreGame.
                                    count = 0;
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    network_findExploreGame();
                                }

                                @Override
                                public void doRightJob() {
                                    // Waiting resets the count and polls again at once, so six
                                    // more status-1 replies are needed before the prompt returns.
                                    count = 0;
                                    //继续生成剧情
                                    network_ContinueExploreDialogList();
                                }
                            }).show();
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    network_ContinueExploreDialogList();
                                }
                            }, 4000);
                        }
                    } else if (response.getBizStatus() == 2) {
                        // Reset to 0 so the first entry of the new list is the one shown.
                        clickType = 0;
                        // A continue-explore dialog still open from an earlier reply is closed
                        // before a new one may be built.
                        if (dialogRoleMapContinueExplore != null && dialogRoleMapContinueExplore.isShowing()) {
                            dialogRoleMapContinueExplore.dismiss();
                        }
                        LogManager.i("clickTypesize== " + avatarAiWorldTaskInstanceDialogResponseArrayList.size());

                        LogManager.i("clickType== " + clickType);
                        // The list holds only the latest reply and clickType was just set to 0, so
                        // this checks that the reply carried at least one entry. An empty reply at
                        // status 2 goes to network_findOnHookExec instead.
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            count = 0;
                            // Only the first entry, and only the first item of its dialog list,
                            // decides what is shown. An item type of 10 means the step is a set of
                            // choices rather than a line of speech.
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType() == 10) {

                                // functionCode 4 shows the choices in a continue-explore dialog.
                                // Any other code shows them in the inline choices panel through
                                // the adapter.
                                if (functionCode == 4) {
                                    // Choosing an item sends its content to network_exploreResume.
                                    // The play callback ignores its functionCode argument and
                                    // reloads through network_findExploreGame. Both callbacks
                                    // return false.
                                    dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Explore(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), new Dialog_RoleMap_Continue_Explore.OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected(AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse) {
                                            if (avatarAiWorldDramaDialogResponse != null) {
                                                network_exploreResume(avatarAiWorldDramaDialogResponse.getDialogContent());
                                            }
                                            return false;

                                        }

                                        @Override
                                        public boolean onItemSelectedPlay(int functionCode) {
                                            network_findExploreGame();
                                            return false;

                                        }
                                    });

                                    dialogRoleMapContinueExplore.show();
                                } else {
                                    //显示选项
                                    cl_unity_option.setVisibility(View.VISIBLE);
                                    cl_unity_event.setVisibility(View.GONE);
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                        adapterDialogContentOption.setData(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), 0);
                                    }

                                }
                            } else {
                                //旁白和人物

                                //摄像机标记的默认值
                                String cameraFlag = "0";

                                // Camera handling depends on playCamera and camera. With
                                // playCamera 1 and a non-blank camera, "0" restores the default
                                // position and any other value starts a preview with that camera
                                // for the item's timeLen. With playCamera 1 and a blank camera,
                                // nothing is sent. With playCamera null or any other value, a
                                // preview starts with an empty camera.
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() != null) {
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() == 1) {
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
                                } else {
                                    setBusinessCapturePreview("", "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");

                                }

                                // This checks the entry's own dialog type, while the check above
                                // used the first item's type. An entry of type 10 whose first item
                                // is not 10 still ends in the choices view, after the world action
                                // is played and the camera restored.
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 10) {
                                    // Plays the item's world position and rotation with action id
                                    // "-1" and type 2, then restores the camera.
                                    setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                    setBusinessAiRestoreCameraPos();
                                    if (functionCode == 4) {
                                        dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Explore(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), new Dialog_RoleMap_Continue_Explore.OnItemSelectedListener() {
                                            @Override
                                            public boolean onItemSelected(AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse) {
                                                if (avatarAiWorldDramaDialogResponse != null) {
                                                    network_exploreResume(avatarAiWorldDramaDialogResponse.getDialogContent());
                                                }
                                                return false;

                                            }

                                            @Override
                                            public boolean onItemSelectedPlay(int functionCode) {
                                                network_findExploreGame();
                                                return false;
                                            }
                                        });
                                        dialogRoleMapContinueExplore.show();
                                    } else {
                                        //显示选项
                                        cl_unity_option.setVisibility(View.VISIBLE);
                                        cl_unity_event.setVisibility(View.GONE);
                                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                            adapterDialogContentOption.setData(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), 0);
                                        }

                                    }
                                } else {
                                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();

                                    // Dialog type 2 uses the speaker-name layout under the
                                    // portrait, with the name tag, tips image and voice box
                                    // hidden. Every other type uses a 120 dp left margin and shows
                                    // the name tag, tips image and voice box instead.
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 2) {
                                        // left, top, right, bottom
                                        layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 56),
                                                DisplayUtil.dip2px(getContext(), 30),
                                                DisplayUtil.dip2px(getContext(), 56),
                                                DisplayUtil.dip2px(getContext(), 20));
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
                                            // A blank speaker name shows the fixed narration
                                            // label.
                                            tv_unity_speakName.setText("旁白");
                                        }
                                        setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);

                                    } else {
                                        layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 120),
                                                DisplayUtil.dip2px(getContext(), 30),
                                                DisplayUtil.dip2px(getContext(), 56),
                                                DisplayUtil.dip2px(getContext(), 20));
                                        img_unity_message_tips.setVisibility(View.VISIBLE);
                                        tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                                        tv_unity_MessageName.setVisibility(View.VISIBLE);
                                        cl_voiceBg.setVisibility(View.VISIBLE);

                                        tv_unity_speakBg.setVisibility(View.GONE);
                                        tv_unity_speakName.setVisibility(View.GONE);

                                        // Sex 10 picks the man drawables for the tips image, voice
                                        // box and name background. The content background is the
                                        // same drawable in both branches.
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
                                        //判断动画
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                                            // Actions are chosen in priority order. An item with
                                            // an inset image plays with an empty action id and
                                            // type 2. Otherwise playAction 1 uses the item's
                                            // actionId, or "-1" when it is blank. Otherwise a
                                            // fixed action id is used with every position and
                                            // rotation at zero.
                                            setBusinessMapSubPlayWorldAction("", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);

                                        } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayAction() == 1) {
                                            if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId())) {
                                                // Here the item's own dialog type is passed, not the
                                                // fixed 2 used in the inset branch.
                                                setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                            } else {
                                                setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                            }

                                        } else {
                                            // Unlike the branches above, this takes the emoji id
                                            // from the item itself rather than from its
                                            // actionData, and passes the entry-level dialog type
                                            // rather than the item's.
                                            setBusinessMapSubPlayWorldAction("4913", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), Float.parseFloat("0"), Float.parseFloat("0"), 20);
                                        }
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                                            tv_unity_MessageName.setVisibility(View.VISIBLE);
                                            tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                                        } else {
                                            tv_unity_MessageName.setVisibility(View.GONE);
                                        }

                                    }
                                    // Margins set in either branch take effect only here, once the
                                    // params are assigned back to the view.
                                    tv_unity_MessageContent.setLayoutParams(layoutParams);

                                    // A voice URL only stops a player that is already running; no
                                    // playback is started here.
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl())) {
                                        //语音
                                        if (mPlayer != null) {
                                            mPlayer.stop();
                                        }
                                        LogManager.i("语音播放");
                                    }
                                    //隐藏选项
                                    cl_unity_option.setVisibility(View.GONE);
                                    // Speech and narration lines show the event panel and hide the
                                    // choices, the reverse of the choice branches.
                                    cl_unity_event.setVisibility(View.VISIBLE);

                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl())) {
                                        img_halfUrl.setVisibility(View.VISIBLE);
                                        // The same drawable serves as the placeholder while
                                        // loading and as the image when loading fails.
                                        Glide.with(getContext()).load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl()).placeholder(R.drawable.text_banshen).error(R.drawable.text_banshen).into(img_halfUrl);

                                        // A zero duration sets alpha to 1 at once, so the portrait
                                        // is fully visible whatever alpha it had before.
                                        ObjectAnimator anim = ObjectAnimator.ofFloat(img_halfUrl, "alpha", 0f, 1f);
                                        anim.setDuration(0);
                                        anim.start();
                                    } else {
                                        img_halfUrl.setVisibility(View.GONE);
                                    }
                                    tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());

                                    Bg bg = null;
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground())) {
                                        // The background field holds a JSON object that is mapped
                                        // onto Bg.
                                        JSONObject jsonObject = JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground());
                                        bg = JSONObject.toJavaObject(jsonObject, Bg.class);
                                    }
                                    String bgType;
                                    String webUrl;
                                    // With no background JSON the defaults are type "2d" and an
                                    // empty URL. The inset and effect rules below can still
                                    // override both.
                                    if (bg != null) {
                                        webUrl = bg.getUrl();
                                        bgType = bg.getBgType();
                                    } else {
                                        bgType = "2d";
                                        webUrl = "";
                                    }

                                    //emoji
                                    String emojiModelId = "";
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId())) {
                                        emojiModelId = String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId());
                                    }
                                    String weatherType = "";
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather())) {
                                        weatherType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather();
                                    }

                                    String filterType = "";
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter())) {
                                        filterType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter();
                                    }

                                    String effectBackground;
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground())) {
                                        effectBackground = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground();
                                    } else {
                                        effectBackground = "";
                                    }
                                    //加载方式获取
                                    String emojiLoadType;
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType())) {
                                        emojiLoadType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType();

                                    } else {
                                        // The emoji load type defaults to "png" when the item
                                        // gives none.
                                        emojiLoadType = "png";
                                    }

                                    //按照优先级来展示
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                                        //插图
                                        webUrl = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl();
                                        // An inset image wins over everything else: it replaces
                                        // the background URL and forces type "2d".
                                        bgType = "2d";
                                    } else if (StringUtil.isNotBlank(effectBackground)) {
                                        //特效背景
                                        webUrl = "";
                                        // Without an inset, a non-blank effect background clears
                                        // both URL and type, so only the effect is passed on. With
                                        // neither, the parsed Bg values, or the "2d" and empty-URL
                                        // defaults, stay.
                                        bgType = "";
                                    }

                                    // Decided from the camera field alone, independent of
                                    // playCamera. Any non-blank value other than "0" sends
                                    // cameraFlag "1"; otherwise the default "0" stays.
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                                        // 更换摄像机
                                        cameraFlag = "1";
                                    }

                                    // Sends the resolved background, emoji, weather, filter and
                                    // effect settings, plus the camera flag, to the scene in one
                                    // call.
                                    setBusinessEventSetPreview(webUrl, bgType, emojiModelId, emojiLoadType, weatherType, filterType, effectBackground, cameraFlag);

                                }
                            }
                        } else {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            count = 0;
                            network_findOnHookExec();
                        }
                        if (dialogRoleMapContinueExplore != null && dialogRoleMapContinueExplore.isShowing()) {
                            dialogRoleMapContinueExplore.dismiss();
                        }
                    }


                }


            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String message) {

                // A failed request resets the count and closes the loading dialog. No further poll
                // is scheduled.
                count = 0;
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
            }

            // A timeout changes no state: count and the loading dialog stay as they were, and
            // polling stops.
            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }


}
