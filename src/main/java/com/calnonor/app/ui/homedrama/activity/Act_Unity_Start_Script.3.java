package com.calnonor.app.ui.homedrama.activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.NativeNui;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Network_Record;
import com.calnonor.app.datamodel.OSS_AccessBucket;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_UploadOssConfig;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ConfirmTips;
import com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Content_Map_Sub_OptionPreView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_Unity_Start_Script extends Base_VCUnityActivity implements View.OnClickListener {
    private AppCompatImageView img_background, img_illustration, img_event_Sticker,
            img_event_action, img_play_video_share, img_play_video_more, img_halfUrl, img_shot,
            tv_unity_MessageNameBg, tv_unity_speakBg, img_unity_message_tips, img_voice_message_Bg,
            img_previous_sentence;
    private AppCompatTextView tv_unity_MessageName, tv_unity_MessageContent, tv_unity_speakName,
            tv_Mask, img_delete_memory;//撤回
    private ConstraintLayout cl_unity_option, cl_unity_event, img_unity_MessageContentBg, cl_unity_bg,
            cl_voiceBg;
    private RelativeLayout rl_unityBusiness_fullScreenUnityView;
    private RecyclerView dialog_rec_option_List;
    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;
    /**
     * Defaults to 200 until an intent with a logged-in user supplies the value.
     */
    private int unityFunctionType = 200;
    private Entity_AddRole addRole;
    private int bizStatusUnity, postsType, againEditType;
    private long inletMark, avatarMemoirsId, avatarAiWorldTaskCompleteGameId;
    private String scriptName, userName;
    /**
     * Static, so it is shared by every instance of this activity and kept across launches. It is
     * replaced only when an intent carries "INTENT_MODEL".
     */
    private static BaseIntent_CarryData carryData;
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    private Adapter_Dialog_Content_Map_Sub_OptionPreView adapterDialogContentOption;
    private Long avatarScriptId;

    private NativeNui nui_tts_instance;
    private NativeNui nui_tts_instance1;
    private NativeNui nui_tts_instance2;
    private NativeNui nui_tts_instance3;

    //每3秒拉取一次探索对话列表
    private final Handler handler = new Handler();
    /**
     * Reschedules itself every 3000 ms once started. It stops only when its callbacks are removed,
     * which happens in onDestroy.
     */
    Runnable runnableExplore = new Runnable() {
        @Override
        public void run() {
            network_selectExploreDialogList();
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogManager.unityJava("onCreate()");
        new UmengStatisticsTools(getContext()).sendEvents("Unity_Edit_Start", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogManager.unityJava(getClass().getSimpleName() + " onStart()");
        //恢复Unity
        mUnityPlayer.resume();
        // Sends the focus-gained path again after resuming the Unity player, so it runs on every
        // start even if the window's focus did not change.
        onWindowFocusChanged(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogManager.unityJava(getClass().getSimpleName() + " onResume()");
    }

    @Override
    protected void getCurrentIntent() {
        LogManager.unityJava(getClass().getSimpleName() + "getCurrentIntent()");
        loadCarryDataFormIntent(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogManager.unityJava("onNewIntent()");
        /*
         * 页面已存在时再次跳转至此页面会走onNewIntent，
         * 此时直接调用resetAll进行页面重载，并重新读取传入的数据
         * */
        if (mUnityPlayer != null) {
            resetAll();
            initUnityIm();
            loadCarryDataFormIntent(true);
        }
    }

    @Override
    protected void initView() {
        titleBar_fullScreenUnity = findViewById(R.id.titleBar_fullScreenUnity);
        cl_unity_option = findViewById(R.id.cl_unity_option);
        cl_unity_event = findViewById(R.id.cl_unity_event);
        img_delete_memory = findViewById(R.id.img_delete_memory);
        img_play_video_share = findViewById(R.id.img_play_video_share);
        img_play_video_more = findViewById(R.id.img_play_video_more);
        img_previous_sentence = findViewById(R.id.img_previous_sentence);
        img_illustration = findViewById(R.id.img_illustration);
        img_event_action = findViewById(R.id.img_event_action);
        img_background = findViewById(R.id.img_background);
        img_shot = findViewById(R.id.img_shot);
        img_event_Sticker = findViewById(R.id.img_event_Sticker);
        tv_unity_MessageName = findViewById(R.id.tv_unity_MessageName);
        img_unity_MessageContentBg = findViewById(R.id.img_unity_MessageContentBg);
        tv_unity_MessageContent = findViewById(R.id.tv_unity_MessageContent);
        tv_unity_speakBg = findViewById(R.id.tv_unity_speakBg);
        tv_unity_speakName = findViewById(R.id.tv_unity_speakName);
        cl_voiceBg = findViewById(R.id.cl_voiceBg);
        img_halfUrl = findViewById(R.id.img_halfUrl);
        tv_Mask = findViewById(R.id.tv_Mask);
        img_unity_message_tips = findViewById(R.id.img_unity_message_tips);
        img_voice_message_Bg = findViewById(R.id.img_voice_message_Bg);
        tv_unity_MessageNameBg = findViewById(R.id.tv_unity_MessageNameBg);
        cl_unity_bg = findViewById(R.id.cl_unity_bg);
        dialog_rec_option_List = findViewById(R.id.dialog_rec_option_List);
        adapterDialogContentOption = new Adapter_Dialog_Content_Map_Sub_OptionPreView(this);
        dialog_rec_option_List.setAdapter(adapterDialogContentOption);
        rl_unityBusiness_fullScreenUnityView = findViewById(R.id.rl_unityBusiness_fullScreenUnityView);
        // The Unity plugin is attached only after all views are found and the option list has its
        // adapter.
        initUnityPlugin(rl_unityBusiness_fullScreenUnityView);
    }

    @Override
    protected void initData() {
        LogManager.i("Act_Unity_FullScreenEditor initData");
        network_uploadOssConfig();
    }

    @Override
    protected void initListener() {
        img_unity_MessageContentBg.setOnClickListener(this);
        img_previous_sentence.setOnClickListener(this);
        img_illustration.setOnClickListener(this);
        img_event_action.setOnClickListener(this);
        img_background.setOnClickListener(this);
        img_shot.setOnClickListener(this);
        img_event_Sticker.setOnClickListener(this);
        img_voice_message_Bg.setOnClickListener(this);
        img_delete_memory.setOnClickListener(this);//撤回
        img_play_video_share.setOnClickListener(this);//分享
        img_play_video_more.setOnClickListener(this);
        adapterDialogContentOption.setSelectedListener((pos, indexType, obj, isSelected) -> {
            AvatarAiWorldDramaDialogResponse avatarResponse = (AvatarAiWorldDramaDialogResponse) obj;
            return false;
        });
        titleBar_fullScreenUnity.setQuitListener(() -> {
            //退出按钮
            new General_ConfirmDialog(getContext(), 275, "温馨提示", "是否退出事件？", "取消", "确认",
                    new General_ConfirmDialog.ClickListener() {
                        @Override
                        public void doRightJob() {
                            // The page closes only when resetAll() reports success. If it returns
                            // false the dialog closes but the page stays open. The back-key dialog
                            // follows the same rule.
                            if (resetAll()) {
                                closeUnityActivity();
                            }
                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).show();
        });
    }

    private void loadCarryDataFormIntent(boolean isPutCarryData) {
        // If the intent has no "INTENT_MODEL" extra, every field below keeps its earlier value,
        // including data loaded from a previous intent.
        BaseIntent_CarryData temp = getIntent().getParcelableExtra("INTENT_MODEL");
        if (temp != null) {
            carryData = temp;
            loginUser = carryData.getEntityUser();
            // Only a user with a positive id may open this page. Anyone else is sent to the home
            // activity and this page is closed.
            if (loginUser != null && loginUser.getUserId() > 0) {
                unityFunctionType = carryData.getUnityFunctionType();
                addRole = carryData.getAddRole();
                bizStatusUnity = carryData.getPosition();
                postsType = carryData.getPostsType();
                againEditType = carryData.getAgainEditType();
                avatarAiWorldTaskCompleteGameId = carryData.getAvatarWorldId();
                avatarMemoirsId = carryData.getSubjectId();
                scriptName = carryData.getSubjectScriptContent();
                avatarScriptId = carryData.getScriptId();
                userName = carryData.getActionList();
                inletMark = carryData.getInletMark();
                avatarAiWorldTaskInstanceDialogResponseArrayList = carryData.getAvatarScriptTitleDialogDetailResponseList();
            } else {
                LogManager.unityJava("未登录用户不可调起Unity编辑页面!");
                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, new BaseIntent_CarryData());
                closeUnityActivity();
            }
        } else {
            LogManager.unityJava("temp为null");
        }
    }

    /**
     * 通过pageBusinessTypeHandler切换页面业务类型
     */
    private void changePageBusinessType(final int businessType, final Object obj) {
        // The message's what field carries the business type and obj carries the optional payload.
        // How each type is handled is left to pageBusinessTypeHandler.
        Message message = new Message();
        message.what = businessType;
        message.obj = obj;
        pageBusinessTypeHandler.sendMessage(message);
    }

    private String getStrBefore(String value) {
        if (StringUtil.isBlank(value)) {
            return "";
        }
        String[] parts = value.split(";");
        // Gives the text before the first ';': "a;b" gives "a". A value with no ';' comes back
        // whole, and a blank one gives "".
        return parts[0];
    }

    private String getStrAfter(String value) {
        if (StringUtil.isBlank(value)) {
            return "";
        }
        String[] parts = value.split(";");
        // Needs a value with text after the first ';', such as "a;b" giving "b" and "a;b;c" also
        // giving "b". With no ';', or only a trailing one as in "a;", split returns one element
        // and this index throws ArrayIndexOutOfBoundsException. A blank value returns "" first.
        return parts[1];
    }

    @Override
    protected UnityMessageCallback initUnityMessageCallback() throws Exception {
        // Dispatches Unity messages by their numeric type. Most types are passed to the page
        // handler, with the raw payload or null, and any type not listed is ignored.
        return (target, type, command, arr) -> {
            LogManager.i("businessId == " + type);
            switch (type) {
                case 0://切换场景
                    originSwitchScene("C");
                    break;
                case 1004://获取AccessToken
                    LogManager.i("读取事件1004");
                    network_getAccessToken();
                    break;
                case 1005:
                    LogManager.i("读取事件1005");
                    changePageBusinessType(1005, null);
                    break;
                case 1301:
                    changePageBusinessType(1301, null);
                    break;
                case 1305:
                    changePageBusinessType(1305, arr);
                    break;
                case 1306:
                    LogManager.i("1306" + arr);
                    changePageBusinessType(1306, arr);
                    break;
                case 1307:
                    changePageBusinessType(1307, null);
                    break;
                case 1308:
                    changePageBusinessType(1308, arr);
                    break;
                case 9999://Unity操作统计
                    try {
                        // Sends the raw payload under the single key "unityOperation".
                        Map map = new HashMap<>();
                        map.put("unityOperation", arr);
                        new UmengStatisticsTools(this).sendEvents("Unity_Operation", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9998:
                    changePageBusinessType(9998, arr);
                    break;
                case 9001:
                    changePageBusinessType(9001, arr);
                    break;
                case 9010://Unity弹窗
                    try {
                        // The payload is parsed only when the format check returns 1. Any
                        // exception from parsing or showing the dialog is caught here, so a bad
                        // payload does not escape the callback.
                        if (StringUtil.judgeJsonFormat(arr) == 1) {
                            Entity_UnityTips unityTips = JSONObject.parseObject(arr, Entity_UnityTips.class);
                            if (unityTips != null) {
                                Dialog_Unity_ConfirmTips tips = new Dialog_Unity_ConfirmTips(getContext(), unityTips);
                                tips.setListener((code, content) -> {
                                    // Code 0 is the left button and 1 the right. A button whose
                                    // function name is blank does nothing, and any other code is
                                    // ignored.
                                    switch (code) {
                                        case 0:
                                            if (StringUtil.isNotBlank(unityTips.getTips_leftBtnFunction()))
                                                callCustomFunction(unityTips.getTips_leftBtnFunction());
                                            break;
                                        case 1:
                                            if (StringUtil.isNotBlank(unityTips.getTips_rightBtnFunction()))
                                                callCustomFunction(unityTips.getTips_rightBtnFunction());
                                            break;
                                    }
                                });
                                tips.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new General_ConfirmDialog(getContext(), 275, "温馨提示", "是否退出事件？", "取消", "确认",
                    new General_ConfirmDialog.ClickListener() {
                        @Override
                        public void doRightJob() {
                            if (resetAll()) {
                                closeUnityActivity();
                            }
                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).show();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAudioTrack.stop();
        // Each TTS instance may still be null, so only the ones that were created are released.
        if (nui_tts_instance != null) {
            nui_tts_instance.tts_release();
        }
        if (nui_tts_instance1 != null) {
            nui_tts_instance1.tts_release();
        }
        if (nui_tts_instance2 != null) {
            nui_tts_instance2.tts_release();
        }
        if (nui_tts_instance3 != null) {
            nui_tts_instance3.tts_release();
        }
        // Removes any pending poll so the explore request stops being sent after the activity is
        // destroyed.
        if (handler != null && runnableExplore != null) {
            handler.removeCallbacks(runnableExplore);
        }
        new UmengStatisticsTools(this).sendEvents("Unity_Edit_Finish", null);
    }

    public void closeUnityActivity() {
        network_record("退出unity");
        // Ends the whole app process, not just this activity, so the finish() below and any
        // lifecycle callbacks after it are not relied on to run.
        android.os.Process.killProcess(android.os.Process.myPid());
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogManager.unityJava("onSaveInstanceState1");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogManager.unityJava("onRestoreInstanceState");
        checkWakeUp();
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void network_uploadOssConfig() {
        Network_UploadOssConfig requestModel = new Network_UploadOssConfig();
        RequestManager.getInstance().requestComDataByGet(getContext(), requestModel, OSS_AccessBucket.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel resultModel, Object obj, String tag) {
                OSS_AccessBucket ossAccessBucket = (OSS_AccessBucket) obj;
                // The bucket is saved on the application only when the response holds one.
                // Failures and timeouts leave the saved value unchanged.
                if (ossAccessBucket != null) {
                    VCApplication.getInstance().saveAccessBucket(ossAccessBucket);
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultModel, Object obj, String tag) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);
    }

    //埋点
    private void network_record(String str) {
        Network_Record requestModel = new Network_Record();
        requestModel.setReq(str);
        // The user id is sent only when a user is loaded, and the event string is sent either way.
        // The response is ignored.
        if (loginUser != null) {
            requestModel.setUserId(loginUser.getUserId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), requestModel, PiaRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel resultModel, Object obj, String tag) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel resultModel, Object obj, String tag) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }
}
