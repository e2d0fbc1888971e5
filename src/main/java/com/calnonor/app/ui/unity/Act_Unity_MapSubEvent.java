/*
 * Runs a full-screen Unity view for previewing and editing a branching event one dialogue step at
 * a time. Unity reports business ids to the callback built in initUnityMessageCallback: 1004
 * fetches role data and builds the scene, 1005 loads the top-level step list, and most others are
 * queued on pageBusinessTypeHandler. Taps move the cursor clickType through
 * entityEventDialogEntityLists via next(), which drives Unity, the text panel and the voice
 * player. Edit buttons open pickers whose choices are saved by network_editDramaDialog and
 * previewed in Unity, sharing the list, clickType, isNext, urlBack and the 2d/3d flags.
 */
package com.calnonor.app.ui.unity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleDataDetailResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleDataResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.MultiAction;
import com.calnonor.app.datamodel.Network_Record;
import com.calnonor.app.datamodel.OSS_AccessBucket;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.SelfieAction;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditDramaDialogEffects;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiWorldDramaRoleData;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDramaDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_UploadOssConfig;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_Stration_PhotoAlbum;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_CaptureCamera;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_EventBackground;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ConfirmTips;
import com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Content_Map_Sub_OptionPreView;
import com.calnonor.app.ui.wordline.dialog.Dialog_Unity_MapSubAction;
import com.calnonor.app.ui.wordline.dialog.Dialog_Unity_MapSubEffect;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits mUnityPlayer, loginUser and the setBusiness... calls used below, and implements
 * OnClickListener so every edit control registered in initListener goes through the single onClick
 * switch.
 */
public class Act_Unity_MapSubEvent extends Base_VCUnityActivity implements View.OnClickListener {

    private static final int UNITY_START_UP = 0x1001;
    private static final int UNITY_UPLOAD_OSS = 0X8888;
    /**
     * 0x3301 is matched in pageBusinessTypeHandler, where the message object carries a JSON string
     * with the title bar's right-button text and enabled flag.
     */
    private static final int UNITY_UI_COMMAND_SET_TITLE_STATUS = 0x3300;
    private static final int UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE = 0x3301;
    /**
     * Static, so it is shared by every instance of this activity and outlives any single one; it
     * is replaced only when an Intent brings a non-null "INTENT_MODEL" extra.
     */
    private static BaseIntent_CarryData carryData; // 传递数据的实体类
    /**
     * The default 200 stays in place until loadCarryDataFormIntent copies the value from the carry
     * data of a logged-in user.
     */
    private int unityFunctionType = 200; //Unity功能子类型
    private Entity_AddRole addRole;
    private AvatarAiWorldDramaResponse avatarAiWorldDramaResponse;
    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;
    private RelativeLayout rl_unityBusiness_fullScreenUnityView;
    private AppCompatImageView img_Replacement;
    private ConstraintLayout cl_unity_option, cl_unity_event;
    private LinearLayout ll_ClickLayout, ll_left_Click;
    private AppCompatTextView dialog_tv_dialogueName, dialog_tv_dialogueContent;
    private AppCompatImageView img_previous_sentence, img_illustration, img_event_action, img_background, img_shot,
            img_event_Sticker;
    private RecyclerView dialog_rec_option_List;
    private Adapter_Dialog_Content_Map_Sub_OptionPreView adapterDialogContentOption;
    // 数据
    private List<AvatarAiWorldDialogResponse> entityEventDialogEntityLists = new ArrayList<>();
    /**
     * Index of the step currently shown. It is set to the start index after a list load, moved by
     * one in next(), and read by every edit picker to choose which dialog id to save.
     */
    private int clickType;
    /**
     * Direction of a pending page turn. It must be stored before Unity is asked for the role
     * angle, because the turn itself only happens later in the 1305 handler, which calls
     * next(isNext).
     */
    private boolean isNext;
    /**
     * The single player for step voices: startVice releases and replaces it on each voiced step,
     * and onDestroy releases it.
     */
    private MediaPlayer mPlayer = null;
    private Dialog_Unity_MapSubAction dialogUnityEventAction;
    /**
     * Label of the last background chosen in the background picker; the sticker picker's type 4
     * sends it again to restore the background when no effect image type is given.
     */
    private String urlBack;
    /**
     * Set as a pair by the background picker: "2d" gives support2d 1 and support3d 0, "3d" the
     * reverse, and any other type leaves both as they were. Both start at 0 and are passed to the
     * camera picker.
     */
    private int support2d, support3d;
    @Override
    protected void initView() {
        titleBar_fullScreenUnity = findViewById(R.id.titleBar_fullScreenUnity);
        // 选项
        cl_unity_option = findViewById(R.id.cl_unity_option);
        // 剧情框
        cl_unity_event = findViewById(R.id.cl_unity_event);
        ll_ClickLayout = findViewById(R.id.ll_ClickLayout);
        ll_left_Click = findViewById(R.id.ll_left_Click);
        // 剧情
        dialog_tv_dialogueName = findViewById(R.id.dialog_tv_dialogueName);
        dialog_tv_dialogueContent = findViewById(R.id.dialog_tv_dialogueContent);
        // 按钮
        img_previous_sentence = findViewById(R.id.img_previous_sentence);
        img_illustration = findViewById(R.id.img_illustration);
        img_event_action = findViewById(R.id.img_event_action);
        img_background = findViewById(R.id.img_background);
        img_shot = findViewById(R.id.img_shot);
        img_event_Sticker = findViewById(R.id.img_event_Sticker);

        dialog_rec_option_List = findViewById(R.id.dialog_rec_option_List);
        adapterDialogContentOption = new Adapter_Dialog_Content_Map_Sub_OptionPreView(this);
        dialog_rec_option_List.setAdapter(adapterDialogContentOption);

        rl_unityBusiness_fullScreenUnityView = findViewById(R.id.rl_unityBusiness_fullScreenUnityView);
        // Runs after every view and the option adapter are assigned, handing the full-screen
        // container to the Unity plugin setup.
        initUnityPlugin(rl_unityBusiness_fullScreenUnityView);
    }

    @Override
    protected void initData() {
        LogManager.i("Act_Unity_FullScreenEditor initData");
        network_uploadOssConfig();
    }

    @Override
    protected void initListener() {
        dialog_tv_dialogueContent.setOnClickListener(this);
        img_previous_sentence.setOnClickListener(this);
        img_illustration.setOnClickListener(this);
        img_event_action.setOnClickListener(this);
        img_background.setOnClickListener(this);
        img_shot.setOnClickListener(this);
        img_event_Sticker.setOnClickListener(this);
        // 点击选项获取该分支的对话列表
        adapterDialogContentOption.setSelectedListener(new Adapter_Dialog_Content_Map_Sub_OptionPreView.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data, boolean is) {
                AvatarAiWorldDramaDialogResponse entityOptionList = (AvatarAiWorldDramaDialogResponse) data;
                if (entityOptionList != null) {
                    network_selectDramaDialogList(avatarAiWorldDramaResponse, entityOptionList.getAvatarAiWorldDialogId(), 0);
                }
                return false;
            }
        });
        // The title bar's quit action and the system back key build the same confirm dialog: the
        // left button does nothing, and the right button closes the activity only when resetAll()
        // returns true.
        titleBar_fullScreenUnity.setQuitListener(() -> {
            General_ConfirmDialog confirmDialog = new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                    "温馨提示", "是否退出事件？",
                    "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {

                }

                @Override
                public void doRightJob() {
                    if (resetAll()) {
                        closeUnityActivity();
                    }
                }
            });
            confirmDialog.show();
        });
    }

    /**
     * A null "INTENT_MODEL" extra leaves the static carryData and every field as they were, with
     * only a log line. Otherwise loginUser is taken from the carry data before the login check
     * runs.
     */
    private void loadCarryDataFormIntent(boolean isPutCarryData) {
        BaseIntent_CarryData temp = getIntent().getParcelableExtra("INTENT_MODEL"); // 尝试从Intent中获取跳转参数
        if (temp != null) {
            carryData = temp;
            loginUser = carryData.getEntityUser();
            // A user with an id greater than 0 gets the function type, role and drama copied into
            // fields; a null user or an id of 0 or less is sent to the home screen with empty
            // carry data and this activity is closed.
            if (loginUser != null && loginUser.getUserId() > 0) {
                unityFunctionType = carryData.getUnityFunctionType();
                addRole = carryData.getAddRole();
                avatarAiWorldDramaResponse = carryData.getAvatarAiWorldDramaResponse();
            } else {
                LogManager.unityJava("未登录用户不可调起Unity编辑页面!");
                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, new BaseIntent_CarryData());
                closeUnityActivity();
            }
        } else {
            LogManager.unityJava("temp为null");
        }
    }


    @Override
    protected Base_VCUnityActivity.UnityMessageCallback initUnityMessageCallback() throws Exception {
        // Unity calls this with a business id and a message string. Ids that touch views are
        // wrapped by changePageBusinessType and handled later by the handler; 1004, 9010, 9999 and
        // 0 act directly here. 9001 and 9998 are queued but have no case in the handler, and any
        // id not listed only produces the log line.
        return (gameObjectName,businessId,messageString,message) -> {
            LogManager.i("businessId == " + businessId);
            switch (businessId) {
                case 1301:
                    changePageBusinessType(1301, null);
                    break;
                case 1004:// 获取剧场角色数据
                    LogManager.i("读取事件1004");
                    // Requests the drama's role data; its success handler builds scene C in Unity
                    // with the user's and the three NPC roles.
                    network_findAiWorldDramaRoleData();
                    break;
                case 1005:     // -->1005 初始化完成回调
                    LogManager.i("读取事件1005");
                    // Queued with no payload; the handler sets the default business parameters and
                    // loads the top-level step list.
                    changePageBusinessType(1005, null);
                    break;
                case 1305:     // -->1305 保存单人旋转角度
                    // The payload is the role's Y rotation as text, sent by Unity after onClick
                    // asked for the angle; the handler parses it with Float.parseFloat.
                    changePageBusinessType(1305, message);
                    break;
                case 1306:
                    LogManager.i("1306" + message);
                    changePageBusinessType(1306, message);
                    break;
                case 1307:
                    changePageBusinessType(1307, null);
                    break;
                case 1308:    // -->1308 多人旋转角度
                    changePageBusinessType(1308, message);
                    break;
                case 9001:
                    changePageBusinessType(9001, message);
                    break;
                case 9010:
                    // 弹出提示框
                    try {
                        // Only when judgeJsonFormat returns 1 is the message parsed into
                        // Entity_UnityTips and a tip dialog shown; otherwise nothing appears. Any
                        // exception from parsing or building the dialog is printed and the switch
                        // moves on.
                        if (StringUtil.judgeJsonFormat(message) == 1) {
                            Entity_UnityTips entityUnityTips = JSONObject.parseObject(message, Entity_UnityTips.class);
                            if (entityUnityTips != null) {
                                Dialog_Unity_ConfirmTips confirmTipsDialog = new Dialog_Unity_ConfirmTips(getContext(), entityUnityTips);
                                confirmTipsDialog
                                        .setListener((type, bean) -> {
                                            // Button type 0 runs the tip's left-button function
                                            // name through callCustomFunction and type 1 the
                                            // right-button name; a blank name runs nothing, and
                                            // any other type is ignored.
                                            switch (type) {
                                                case 0:
                                                    if (StringUtil.isNotBlank(entityUnityTips.getTips_leftBtnFunction())) {
                                                        callCustomFunction(entityUnityTips.getTips_leftBtnFunction());
                                                    }
                                                    break;
                                                case 1:
                                                    if (StringUtil.isNotBlank(entityUnityTips.getTips_rightBtnFunction())) {
                                                        callCustomFunction(entityUnityTips.getTips_rightBtnFunction());
                                                    }
                                                    break;
                                            }
                                        }
                                        ).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9998:
                    changePageBusinessType(9998, message);
                    break;
                case 9999:    //统计记录
                    try {
                        // The raw Unity message becomes the value of the "unityOperation" key
                        // under the "Unity_Operation" statistics event; any error is printed and
                        // dropped.
                        Map<String, String> map = new HashMap<>();
                        map.put("unityOperation", message);
                        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(this);
                        umengStatisticsTools.sendEvents("Unity_Operation", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0://画布离开场景页面C -->0
                    originSwitchScene("C");
                    break;
            }
        };
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_unity_event;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogManager.unityJava("onCreate()");
        // Paired with the "Unity_Edit_Finish" event sent in onDestroy, so each started editor
        // session reports both ends.
        new UmengStatisticsTools(getContext()).sendEvents("Unity_Edit_Start", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogManager.unityJava(getClass().getSimpleName() + " onStart()");
        // Resumes the Unity player on every start, then calls onWindowFocusChanged(true) directly
        // instead of waiting for the system to report focus.
        mUnityPlayer.resume();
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
        // Nothing happens when mUnityPlayer is null. Otherwise resetAll() and initUnityIm() run
        // first, and only then is the carry data read again, so the reload starts after the reset.
        if (mUnityPlayer != null) {
            resetAll();
            initUnityIm();
            loadCarryDataFormIntent(true);
        }
    }

    /**
     * Wraps the id as what and the payload as obj; sendMessage only queues it, so the work runs
     * later on the handler's thread instead of inside the Unity callback. A null payload is
     * allowed, as 1005, 1301 and 1307 pass null.
     */
    private void changePageBusinessType(final int businessType, final Object message) {
        final Message msg = new Message();
        msg.what = businessType;
        msg.obj = message;
        pageBusinessTypeHandler.sendMessage(msg);
    }

    /**
     * Built in a field initializer with the no-argument Handler constructor, so it binds to the
     * looper of the thread creating the activity, the main thread, which lets its cases change
     * views. Every case runs in one try; any exception is printed and logged, and
     * super.handleMessage still runs.
     */
    private final Handler pageBusinessTypeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                LogManager.unityJava("unityHandler ::: " + msg.what);
                switch (msg.what) {
                    case 1005:  //初始化事件
                        // Without addRole nothing is loaded. With it, default parameters are sent
                        // and the top-level list (parent dialog id 0) is requested from index 0;
                        // the list loader reads addRole's poster URL, so this check also covers
                        // that read.
                        if (addRole != null) {
                            // 设置默认值
                            setBusinessAiSetParameter(0, 0, 1, 0,
                                    1, 0, 0);
                            LogManager.i("1005");
                            network_selectDramaDialogList(avatarAiWorldDramaResponse, 0, 0);
                        }
                        break;
                    case 1301: {
                        LogManager.i("收到1301");
                    }
                    break;
                    case 1307: {
                        LogManager.i("收到1307");

                    }
                    break;
                    case 1305: {   //1305保存单人角度后翻页
                        // Saves the angle reported by Unity for the current step's first dialog,
                        // keeping its action and emoji ids and leaving other fields out. A payload
                        // that is not a number makes parseFloat throw; the handler's catch then
                        // logs it and no page turn happens.
                        String str = (String) msg.obj;
                        LogManager.i("1305保存的单人旋转角度位置== " + str);
                        network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(),
                                entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionId(),
                                entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEmojiId(),
                                Float.parseFloat(str), "", "", "",
                                null, "", "", "", "");
                        // Runs right after the save request is sent, not after it returns; the
                        // save's response later refills the list in place while clickType keeps
                        // the new index.
                        next(isNext);
                    }
                    break;
                    case 1308: {   //1308多人角度
                        // The payload holds two angles joined by ";": for example "12.5;40" logs
                        // "12.5" for the first role and "40" for the second. Nothing is saved.
                        String str = (String) msg.obj;
                        LogManager.i("1308保存的多人旋转角度位置== " + str);
                        LogManager.i("第一个角色角度" + getStrBefore(str));
                        LogManager.i("第二个角色角度" + getStrAfter(str));
                    }
                    break;
                    case UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE: {
                        // Example payload {"content":"Done","enable":"1"} sets the right button
                        // text to "Done" and enables it. A missing key passes null, and any enable
                        // value other than "1" (case ignored) disables the button.
                        JSONObject jsonObject1 = JSON.parseObject(((String) msg.obj));
                        if (titleBar_fullScreenUnity != null) {
                            String content = null;
                            String enable = null;
                            if (jsonObject1.containsKey("content")) {
                                content = jsonObject1.getString("content");
                            }
                            LogManager.unityJava("content = " + content);
                            if (jsonObject1.containsKey("enable")) {
                                enable = jsonObject1.getString("enable");
                            }
                            LogManager.unityJava("enable = " + enable);
                            titleBar_fullScreenUnity.setFunctionEnable(content, "1".equalsIgnoreCase(enable), 0);
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!\n" + e.getMessage());
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Returns the text before the first ";", or the whole string when there is none; blank input
     * gives "".
     */
    private String getStrBefore(String str) {
        if (StringUtil.isBlank(str)) {
            return "";
        }
        String[] s1 = str.split(";");
        return s1[0];
    }

    /**
     * Returns the text between the first and second ";"; blank input gives "". A non-blank input
     * needs at least one ";" for index 1 to exist.
     */
    private String getStrAfter(String str) {
        if (StringUtil.isBlank(str)) {
            return "";
        }
        String[] s1 = str.split(";");
        return s1[1];
    }

    /**
     * 按系统back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key shows the exit dialog; every key, back included, is then passed on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            General_ConfirmDialog confirmDialog = new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                    "温馨提示", "是否退出事件？",
                    "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {

                }

                @Override
                public void doRightJob() {
                    if (resetAll()) {
                        closeUnityActivity();
                    }
                }
            });
            confirmDialog.show();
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
        // Releases the voice player and clears the field so later null checks see no player, then
        // reports the end of the editor session.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        new UmengStatisticsTools(this).sendEvents("Unity_Edit_Finish", null);
    }

    /**
     * Sends the exit record first, then ends the app's own process with killProcess; finish() is
     * placed after the kill call.
     */
    public void closeUnityActivity() {
        network_record("退出unity");
        android.os.Process.killProcess(android.os.Process.myPid());
        this.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogManager.unityJava("onSaveInstanceState1");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogManager.unityJava("onRestoreInstanceState");
        // checkWakeUp() runs before the superclass restores the saved view state.
        checkWakeUp();
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 获取OSS上传配置
     */
    private void network_uploadOssConfig() {
        Network_UploadOssConfig network_uploadOssConfig = new Network_UploadOssConfig();
        // Fetches upload storage settings by GET. A non-null OSS_AccessBucket is saved in
        // VCApplication; a null result, failure or timeout leaves the stored settings as they
        // were, with no message to the user.
        RequestManager.getInstance().requestComDataByGet(getContext(), network_uploadOssConfig, OSS_AccessBucket.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object obj, String msg) {
                OSS_AccessBucket ossAccessBucket = (OSS_AccessBucket) obj;
                if (ossAccessBucket != null) {
                    VCApplication.getInstance().saveAccessBucket(ossAccessBucket);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object obj, String msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true);
    }

    /**
     * 记录接口
     */
    private void network_record(String res) {
        // The user id is only sent when loginUser is set. The result and any failure are ignored.
        Network_Record record = new Network_Record();
        record.setReq(res);
        if (loginUser != null) {
            record.setUserId(loginUser.getUserId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), record, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object obj, String msg) {

            }

            @Override
            public void onFailure(Response_JsonModel response, Object obj, String msg) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    @Override
    public void onClick(View view) {
        // One switch serves every edit control. Every case except the illustration button reads
        // entityEventDialogEntityLists.get(clickType), either at the tap or when its picker
        // completes, so they rely on a loaded list with clickType inside it.
        switch (view.getId()) {
            case R.id.dialog_tv_dialogueContent: {
                isNext = true;//下一页
                LogManager.i("clickType== " + clickType);
                // Steps of type 2 or 10 turn the page at once. For other types, a first dialog
                // with an action asks Unity for the role's Y angle and the turn waits for the 1305
                // answer. For example a type-1 step with actionId "7" waits for 1305, while a
                // blank actionId turns at once.
                if (entityEventDialogEntityLists.get(clickType).getDialogType() == 2 || entityEventDialogEntityLists.get(clickType).getDialogType() == 10) {
                    next(true);
                } else {
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionId())) {
                        setBusinessAiGetRoleEulerAnglesY();//获取角色角度，回调1305后再翻页
                    } else {
                        next(true);
                    }
                }
            }
            break;
            case R.id.img_previous_sentence: {//往上一句
                LogManager.i("clickType== " + clickType);
                isNext = false;//上一页
                // Same rule as for the forward tap, but isNext is false, so the 1305 handler steps
                // back instead of forward.
                if (entityEventDialogEntityLists.get(clickType).getDialogType() == 2 || entityEventDialogEntityLists.get(clickType).getDialogType() == 10) {
                    next(false);
                } else {
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionId())) {
                        setBusinessAiGetRoleEulerAnglesY();//获取角色角度，回调1305后再翻页
                    } else {
                        next(false);
                    }
                }
            }
            break;
            case R.id.img_illustration: {//插图
                // Opens the photo album for a result with the role and reedit 6; the chosen image
                // comes back in onActivityResult with result code 10.
                BaseIntent_CarryData temp=new BaseIntent_CarryData() ;
                temp.setAddRole(addRole);
                temp.setReedit(6);
                IntentData.startNewActivityForResult(this, Act_Stration_PhotoAlbum.class, temp);
            }
            break;
            case R.id.img_event_action: {//动作
                // The action picker receives the current step's first dialog. Only selectAction
                // and selectPlayerEmoJi act here; the category, tab, AI and multi callbacks are
                // empty.
                dialogUnityEventAction = new Dialog_Unity_MapSubAction(this, entityEventDialogEntityLists.get(clickType).getDialogList().get(0), new Dialog_Unity_MapSubAction.OnItemCloseListener() {
                    @Override
                    public void selectAction(SelfieAction selfieAction, int type) {
                        if (selfieAction != null) {
                            // Saves the picked action id while keeping the dialog's emoji id;
                            // rotation null leaves the saved angle unchanged, because null and
                            // blank arguments are not sent.
                            network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), selfieAction.getActionId(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEmojiId(), null, "", "", "",
                                    null, "", "", "", "");
                            // Then plays the picked action in Unity at the position and rotation
                            // stored in actionData, with actionData's emoji and the dialog's type,
                            // so the change is visible at once.
                            setBusinessMapSubPlayWorldAction(selfieAction.getActionId(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionY(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationY(),
                                    String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogType(),
                                    entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationX(),
                                    entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                        }
                    }

                    @Override
                    public void selectClassA(long categoryFirstLabelId) {

                    }

                    @Override
                    public void selectClassB(long categoryFirstLabelId) {

                    }

                    @Override
                    public void selectTab(int type) {

                    }

                    @Override
                    public void selectPlayerEmoJi(long emoJiId) {
                        // Saves the picked emoji together with the current action and Y rotation,
                        // then replays actionData's action with the new emoji id so the expression
                        // shows at once.
                        network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionId(), String.valueOf(emoJiId), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getRotationY(), "", "", "",
                                null, "", "", "", "");
                        setBusinessMapSubPlayWorldAction(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getActionId(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionY(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationY(),
                                String.valueOf(emoJiId), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogType(),
                                entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationX(),
                                entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                    }

                    @Override
                    public void selectGotoAi(MultiAction multiAction) {
                    }

                    @Override
                    public void selectMulti(MultiAction multiAction) {

                    }

                    @Override
                    public void selectMultiAction(MultiAction multiAction) {

                    }

                });
                dialogUnityEventAction.show();
            }
            break;
            case R.id.img_background: {//背景
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                // The background picker gets the role and the application's current user; only
                // onCompleted acts, the other two callbacks are empty.
                Dialog_Unity_EventBackground dialogUnityEventBackground = new Dialog_Unity_EventBackground(this, addRole, entityUser, new Dialog_Unity_EventBackground.OnSelectCompletedCallback() {
                    @Override
                    public void onCenterClick(int type) {

                    }

                    @Override
                    public void onCompleted(Bg bg, String label) {
                        // Keeps the label for the sticker picker and sets the 2d/3d pair; for
                        // example bgType "3d" gives support3d 1 and support2d 0.
                        urlBack = label;
                        if ("2d".equals(bg.getBgType())) {
                            support2d = 1;
                            support3d = 0;
                        } else if ("3d".equals(bg.getBgType())) {
                            support3d = 1;
                            support2d = 0;
                        }
                        // The whole Bg is stored as JSON in the dialog's background field; next()
                        // parses the same field back into a Bg when the step is shown.
                        String strClubIntroduction = JSON.toJSONString(bg);
                        network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, strClubIntroduction, "", "",
                                null, "", "", "", "");
                        // isCameraBack is "1" when the step has a camera id other than "0", and
                        // "0" when the id is blank or "0"; for example camera "12" gives "1". The
                        // sticker, illustration and step-rendering paths use the same rule.
                        String isCameraBack = "0";
                        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                            if (!"0".equals(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                                isCameraBack = "1";
                            }
                        }
                        // Previews only the new background, with the label as URL and the Bg type;
                        // all other preview slots are empty.
                        setBusinessEventSetPreview(label, bg.getBgType(), "",
                                "", "", "", "", isCameraBack);
                    }

                    @Override
                    public void onSelectedLabel(int type) {

                    }

                });
                dialogUnityEventBackground.show();
            }
            break;
            case R.id.img_shot: {//拍摄
                // The camera picker receives the 2d/3d flags set by the background picker; both
                // are 0 until a background is chosen in this session.
                Dialog_Unity_CaptureCamera dialogUnityCaptureCamera = new Dialog_Unity_CaptureCamera(this, support2d, support3d, new Dialog_Unity_CaptureCamera.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(long id) {
                        // A positive id previews that camera; 0 or less restores the camera
                        // position. The id is saved as text either way, so 0 saves "0", which
                        // next() and the isCameraBack rule read as a restore.
                        if (id > 0) {
                            setBusinessCapturePreview(String.valueOf(id), "", 0,
                                    "", "", "", "");
                        } else {
                            setBusinessAiRestoreCameraPos();
                        }
                        network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, "", "", "",
                                null, "", "", String.valueOf(id), "");
                    }
                });
                dialogUnityCaptureCamera.show();
            }
            break;
            case R.id.img_event_Sticker: {//贴图
                Dialog_Unity_MapSubEffect dialogUnityEventModify = new Dialog_Unity_MapSubEffect(this, null, "", new Dialog_Unity_MapSubEffect.OnItemCloseListener() {
                    @Override
                    public void selectAction(Entity_Word_Place information, int type) {

                    }

                    @Override
                    public void selectPlayerEmoJi(String emoJiId, int type, String emojiModelImgType) {
                        // The type picks the field to save: 1 the emoji model id, 2 weather, 3
                        // filter, 4 the effect background id with its image type. Any other type
                        // saves nothing and previews nothing, though isCameraBack is still
                        // computed.
                        switch (type) {
                            case 1:
                                network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, "", "", "",
                                        null, "", emoJiId, "", "");
                                break;
                            case 2:
                                network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, "", emoJiId, "",
                                        null, "", "", "", "");
                                break;
                            case 3:
                                network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, "", "", emoJiId,
                                        null, "", "", "", "");
                                break;
                            case 4:
                                // Type 4 needs a numeric id for Integer.parseInt; a non-number
                                // throws NumberFormatException out of the callback before any
                                // preview.
                                network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, "", "", "",
                                        Integer.parseInt(emoJiId), emojiModelImgType, "", "", "");
                                break;
                        }
                        String isCameraBack = "0";
                        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                            if (!"0".equals(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                                isCameraBack = "1";
                            }
                        }
                        // The preview mirrors the save, putting the picked id in the matching slot
                        // of setBusinessEventSetPreview.
                        switch (type) {
                            case 1:
                                setBusinessEventSetPreview("", "", String.valueOf(emoJiId), emojiModelImgType,
                                        "", "", "", isCameraBack);
                                break;
                            case 2:
                                setBusinessEventSetPreview("", "", "", "",
                                        String.valueOf(emoJiId), "", "", isCameraBack);
                                break;
                            case 3:
                                setBusinessEventSetPreview("", "", "", "",
                                        "", String.valueOf(emoJiId), "", isCameraBack);
                                break;
                            case 4:
                                // With an image type, the type is sent in the seventh preview
                                // slot. Without one, the last background label is sent again with
                                // "2d" or "3d" from the flags, or "" when no background was picked
                                // in this session.
                                if (StringUtil.isNotBlank(emojiModelImgType)) {
                                    setBusinessEventSetPreview("", "", "", "",
                                            "", "", emojiModelImgType, isCameraBack);
                                } else {
                                    String supportType = "";
                                    if (support2d == 1) {
                                        supportType = "2d";
                                    }
                                    if (support3d == 1) {
                                        supportType = "3d";
                                    }
                                    setBusinessEventSetPreview(urlBack, supportType, "",
                                            "", "", "", emojiModelImgType, isCameraBack);
                                }
                                break;
                        }
                    }

                    @Override
                    public void selectGotoAi() {

                    }

                    @Override
                    public void disMiss() {

                    }
                });
                dialogUnityEventModify.show();
            }
            break;
        }
    }

    /**
     * 下一句或者上一句
     */
    private void next(boolean isNext) {
        // avatarRoleIdOld stays null when moving forward, so the speaker-change action further
        // down can only happen on a step back.
        Long avatarRoleIdOld = null;
        if (isNext) {
            // Moving forward shows the back arrow whenever the list holds more than one entry.
            clickType = clickType + 1;
            if (entityEventDialogEntityLists.size() > 1) {
                img_previous_sentence.setVisibility(View.VISIBLE);
            }
        } else {
            // The role id of the step being left is read before clickType drops; reaching index 0
            // hides the back arrow.
            avatarRoleIdOld = entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getAvatarRoleId();
            clickType = clickType - 1;
            if (clickType == 0) {
                img_previous_sentence.setVisibility(View.GONE);
            }
        }
        // Past the last entry the end-of-preview dialog appears and nothing else is rendered.
        // doRightJob closes the activity; doLeftJob sets clickType to the last index, e.g. with 4
        // entries the cursor goes from 4 back to 3, so the next forward tap shows this dialog
        // again.
        if (entityEventDialogEntityLists == null || entityEventDialogEntityLists.size() <= clickType) {
            ConfirmDialog mAppDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM_FALSE, "提示", "预览事件结束", "继续预览", "返回对话编辑", new ConfirmDialog.ClickListenerInterface() {
                @Override
                public void doRightJob() {
                    closeUnityActivity();
                }

                @Override
                public void doLeftJob() {
                    clickType = entityEventDialogEntityLists.size() - 1;
                }

            });
            mAppDialog.show();
            return;
        }
        // 镜头
        if (entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getPlayCamera() != null && entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getPlayCamera() == 1) {
            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                if ("0".equals(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                    setBusinessAiRestoreCameraPos();
                } else {
                    setBusinessCapturePreview(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera(), "",
                            0, "", String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
                }
            }
        } else {
            setBusinessCapturePreview("", "",
                    0, "", String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
        }
        // A type-10 entry is an option step: the role plays "-1" at actionData's place with dialog
        // type 2, the option list replaces the text panel, both click bars hide and the camera is
        // restored. Returning here skips voice, text and background.
        if (entityEventDialogEntityLists.get(clickType).getDialogType() == 10) {//选项类型显示选项列表
            //角色播放动画
            setBusinessMapSubPlayWorldAction("-1", entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionY(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationY(),
                    String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationX(),
                    entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
            cl_unity_option.setVisibility(View.VISIBLE);
            cl_unity_event.setVisibility(View.GONE);
            ll_left_Click.setVisibility(View.GONE);
            ll_ClickLayout.setVisibility(View.GONE);
            setBusinessAiRestoreCameraPos();
            if (entityEventDialogEntityLists.get(clickType).getDialogList() != null) {
                adapterDialogContentOption.setData(entityEventDialogEntityLists.get(clickType).getDialogList(), 0);
            }
            return;
        } else if (entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogType() == 2) {
            img_event_action.setVisibility(View.GONE);
            setBusinessMapSubPlayWorldAction("-1", entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionY(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationY(),
                    String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationX(),
                    entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
            ll_left_Click.setVisibility(View.VISIBLE);
            ll_ClickLayout.setVisibility(View.VISIBLE);
        } else {
            ll_left_Click.setVisibility(View.VISIBLE);
            ll_ClickLayout.setVisibility(View.VISIBLE);
            img_event_action.setVisibility(View.VISIBLE);
            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getInsetUrl())) {
                setBusinessMapSubPlayWorldAction("", entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionY(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationY(),
                        String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationX(),
                        entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
            } else if (entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getPlayAction() != null && entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getPlayAction() == 1) {
                if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getActionId())) {
                    setBusinessMapSubPlayWorldAction(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getActionId(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionY(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationY(),
                            String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogType(),
                            entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                } else {
                    setBusinessMapSubPlayWorldAction("-1", entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionY(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationY(),
                            String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogType(),
                            entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                }
            } else if (avatarRoleIdOld != null && !avatarRoleIdOld.equals(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getAvatarRoleId())) {
                setBusinessMapSubPlayWorldAction("4913", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"),
                        String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEmojiId()), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogType(),
                        Float.parseFloat("0"), Float.parseFloat("0"), 20);
            }
        }
        //播放语音
        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getVoiceUrl())) {
            if (mPlayer != null) {
                mPlayer.stop();
            }
            LogManager.i("语音播放");
            startVice(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getVoiceUrl(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogContent());
        }
        cl_unity_option.setVisibility(View.GONE);
        cl_unity_event.setVisibility(View.VISIBLE);
        // The name line is hidden for a blank name, so narration steps show only the content text.
        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getName())) {//判断角色名字内容
            dialog_tv_dialogueName.setVisibility(View.VISIBLE);
            dialog_tv_dialogueName.setText(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getName());
        } else {
            dialog_tv_dialogueName.setVisibility(View.GONE);
        }
        dialog_tv_dialogueContent.setText(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogContent());
        // Background values: parsed from the step's JSON; without it the URL is "" and the type
        // "2d". An inset image overrides both with its URL as "2d"; otherwise a non-blank effect
        // clears URL and type. E.g. no inset and effect "55" gives url "", type "" and effect
        // "55".
        Bg background = null;//背景
        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getBackground())) {
            background = JSONObject.toJavaObject(JSONObject.parseObject(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getBackground()), Bg.class);
        }
        String url = "";//背景图片
        String bgType = "2d";
        if (background != null) {
            url = background.getUrl();
            bgType = background.getBgType();
        }
        String avatarEmojiModelId = "";//表情
        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEmojiModelId())) {
            avatarEmojiModelId = String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEmojiModelId());
        }
        String weather = "";//天气
        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getWeather())) {
            weather = entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getWeather();
        }
        String filter = "";//滤镜
        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getFilter())) {
            filter = entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getFilter();
        }
        String effect = "";//特效背景
        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEffectBackground())) {
            effect = entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEffectBackground();
        }
        // The effect image type defaults to "png" when the dialog has none.
        String bgEffectType = "png";//特效背景类型
        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEmojiModelImgType())) {
            bgEffectType = entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEmojiModelImgType();
        }
        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getInsetUrl())) {
            url = entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getInsetUrl();
            bgType = "2d";
        } else {
            if (StringUtil.isNotBlank(effect)) {
                url = "";
                bgType = "";
            }
        }
        String isCameraBack = "0";
        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
            if (!"0".equals(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                isCameraBack = "1";
            }
        }
        // All collected values go to Unity in a single preview call, after the action and text
        // have been set.
        setBusinessEventSetPreview(url, bgType, avatarEmojiModelId, bgEffectType,
                weather, filter, effect, isCameraBack);
    }

    /**
     * 获取剧场角色数据
     */
    private void network_findAiWorldDramaRoleData() {
        // Without a drama response no drama id is set. On success each role slot is passed on as
        // returned, null where absent; a null response, failure or timeout sends nothing to Unity.
        Network_FindAiWorldDramaRoleData network = new Network_FindAiWorldDramaRoleData();
        if (avatarAiWorldDramaResponse != null) {
            network.setAvatarAiWorldDramaId(avatarAiWorldDramaResponse.getAvatarAiWorldDramaId());//剧场ID
        }
        network.setFlag(1);
        RequestManager.getInstance().requestComDataByGet(getContext(), network, AvatarAiWorldRoleDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object obj, String msg) {
                AvatarAiWorldRoleDataResponse avatarAiWorldRoleDataResponse = (AvatarAiWorldRoleDataResponse) obj;
                if (avatarAiWorldRoleDataResponse != null) {
                    AvatarAiWorldRoleDataDetailResponse myRoleData = null;
                    if (avatarAiWorldRoleDataResponse.getMyRoleData() != null) {
                        myRoleData = avatarAiWorldRoleDataResponse.getMyRoleData();
                    }
                    AvatarAiWorldRoleDataDetailResponse npc1RoleData = null;
                    if (avatarAiWorldRoleDataResponse.getNpc1RoleData() != null) {
                        npc1RoleData = avatarAiWorldRoleDataResponse.getNpc1RoleData();
                    }
                    AvatarAiWorldRoleDataDetailResponse npc2RoleData = null;
                    if (avatarAiWorldRoleDataResponse.getNpc2RoleData() != null) {
                        npc2RoleData = avatarAiWorldRoleDataResponse.getNpc2RoleData();
                    }
                    AvatarAiWorldRoleDataDetailResponse npc3RoleData = null;
                    if (avatarAiWorldRoleDataResponse.getNpc3RoleData() != null) {
                        npc3RoleData = avatarAiWorldRoleDataResponse.getNpc3RoleData();
                    }
                    // Uses loginUser from the carry data rather than the application's user, and
                    // sends setBusinessSetParameter2(0, 0) before the scene call.
                    Entity_User entityUser = loginUser;
                    setBusinessSetParameter2(0, 0);
                    setBusinessMapSubSceneC(addRole, entityUser, "", myRoleData,
                            npc1RoleData, npc2RoleData, npc3RoleData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object obj, String msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 获取事件对话列表
     */
    private void network_selectDramaDialogList(AvatarAiWorldDramaResponse avatarAiWorldDramaResponse, long avatarAiWorldDialogId, int type) {
        // Loads the child steps of avatarAiWorldDialogId (0 for the top level, an option's id for
        // its branch) and shows the step at index type; both callers pass 0.
        Network_SelectDramaDialogList network = new Network_SelectDramaDialogList();
        if (avatarAiWorldDramaResponse != null) {
            network.setAvatarAiWorldDramaId(avatarAiWorldDramaResponse.getAvatarAiWorldDramaId());//剧场ID
        }
        network.setFlag(1);
        network.setParentDialogId(avatarAiWorldDialogId);
        RequestManager.getInstance().requestListDataByGet(this, network, AvatarAiWorldDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object obj, String msg) {
                // The response data is serialized back to JSON and parsed as a list; a null parse
                // leaves the old list and cursor untouched, otherwise the list is cleared and
                // refilled in place.
                List<AvatarAiWorldDialogResponse> listBeans = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarAiWorldDialogResponse.class);
                if (listBeans != null) {
                    if (entityEventDialogEntityLists == null) {
                        entityEventDialogEntityLists = new ArrayList<>();
                    } else {
                        entityEventDialogEntityLists.clear();
                    }
                    if (listBeans != null && listBeans.size() > 0) {
                        entityEventDialogEntityLists.addAll(listBeans);
                    }
                    // Too few entries for the start index, e.g. an option with no child steps
                    // giving size 0 with type 0, shows the end-of-preview dialog; its right button
                    // closes only when resetAll() returns true.
                    if (entityEventDialogEntityLists == null || entityEventDialogEntityLists.size() <= type) {
                        ConfirmDialog mAppDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "预览事件结束", "确认", "返回", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doRightJob() {
                                if (resetAll()) {
                                    closeUnityActivity();
                                }
                            }

                            @Override
                            public void doLeftJob() {
                            }

                        });
                        mAppDialog.show();
                        return;
                    }
                    // The cursor moves to the start of the new list and the back arrow hides, so
                    // stepping back cannot leave the new branch.
                    clickType = type;
                    img_previous_sentence.setVisibility(View.GONE);
                    // With type 0 this returns when the first entry has a null or empty dialog
                    // list, which keeps every later get(0) in bounds.
                    if (entityEventDialogEntityLists.get(clickType).getDialogList() == null || entityEventDialogEntityLists.get(clickType).getDialogList().size() <= clickType) {
                        return;
                    }
                    Bg background = null;//背景
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getBackground())) {
                        JSONObject jsonObject = JSONObject.parseObject(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getBackground());
                        background = JSONObject.toJavaObject(jsonObject, Bg.class);
                    }
                    // The default URL is the role's poster, unlike next(), which defaults to "";
                    // this read needs addRole to be set.
                    String url = addRole.getRolePosterUrl();//人物图片
                    String bgType = "2d";
                    if (background != null) {
                        url = background.getUrl();
                        bgType = background.getBgType();
                    }
                    String avatarEmojiModelId = "";//表情
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEmojiModelId())) {
                        avatarEmojiModelId = entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEmojiModelId();
                    }
                    String weather = "";//天气
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getWeather())) {
                        weather = entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getWeather();
                    }
                    String filter = "";//滤镜
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getFilter())) {
                        filter = entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getFilter();
                    }
                    String effect = "";//特效背景
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEffectBackground())) {
                        effect = entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEffectBackground();
                    }
                    String bgEffectType = "png";//特效背景类型
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEmojiModelImgType())) {
                        bgEffectType = entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEmojiModelImgType();
                    }
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getInsetUrl())) {
                        url = entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getInsetUrl();
                        bgType = "2d";
                    } else {
                        if (StringUtil.isNotBlank(effect)) {
                            url = "";
                            bgType = "";
                        }
                    }
                    String isCameraBack = "0";
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                        if (!"0".equals(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                            isCameraBack = "1";
                        }
                    }
                    // Here the preview is sent before the camera and action calls, the reverse of
                    // the order in next().
                    setBusinessEventSetPreview(url, bgType, avatarEmojiModelId, bgEffectType,
                            weather, filter, effect, isCameraBack);
                    // 镜头
                    if (entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getPlayCamera() != null && entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getPlayCamera() == 1) {
                        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                            if ("0".equals(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                                setBusinessAiRestoreCameraPos();
                            } else {
                                setBusinessCapturePreview(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera(), "", 0, "",
                                        String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
                            }
                        }
                    } else {
                        setBusinessCapturePreview("", "",
                                0, "", String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
                    }
                    // An option step shows the option list and returns before voice and text; in
                    // this path the camera restore comes after the list is set.
                    if (entityEventDialogEntityLists.get(clickType).getDialogType() == 10) {//判断选项框框内容
                        cl_unity_option.setVisibility(View.VISIBLE);
                        cl_unity_event.setVisibility(View.GONE);
                        ll_left_Click.setVisibility(View.GONE);
                        ll_ClickLayout.setVisibility(View.GONE);
                        if (entityEventDialogEntityLists.get(clickType).getDialogList() != null) {
                            adapterDialogContentOption.setData(entityEventDialogEntityLists.get(clickType).getDialogList(), 0);
                        }
                        setBusinessAiRestoreCameraPos();
                        return;
                    } else if (entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogType() == 2) {
                        // On first load a type-2 dialog plays "-1" at zero position and rotation
                        // with an empty emoji, not at actionData's place as next() does.
                        img_event_action.setVisibility(View.GONE);
                        setBusinessMapSubPlayWorldAction("-1", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"),
                                "", 2, Float.parseFloat("0"), Float.parseFloat("0"), 20);
                        ll_left_Click.setVisibility(View.VISIBLE);
                        ll_ClickLayout.setVisibility(View.VISIBLE);
                    } else {
                        ll_left_Click.setVisibility(View.VISIBLE);
                        ll_ClickLayout.setVisibility(View.VISIBLE);
                        img_event_action.setVisibility(View.VISIBLE);
                        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getInsetUrl())) {
                            setBusinessMapSubPlayWorldAction("", entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionY(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationY(),
                                    String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getEmojiId()), 2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationX(),
                                    entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                        } else if (entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getPlayAction() != null && entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getPlayAction() == 1) {
                            // With playAction 1 and a blank actionData action nothing is played;
                            // with one, the dialog's own actionId plays with final argument 0
                            // instead of 20.
                            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getActionId())) {
                                setBusinessMapSubPlayWorldAction(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionId(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionY(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationY(),
                                        String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogType(),
                                        entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 0);
                            }
                        } else {
                            setBusinessMapSubPlayWorldAction("-1", entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionY(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationY(),
                                    String.valueOf(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogType(),
                                    entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationX(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                        }
                    }
                    // Called without a voice check; startVice itself does nothing when the URL is
                    // blank.
                    startVice(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getVoiceUrl(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogContent());
                    cl_unity_option.setVisibility(View.GONE);
                    cl_unity_event.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getName())) {//判断角色名字内容
                        dialog_tv_dialogueName.setVisibility(View.VISIBLE);
                        dialog_tv_dialogueName.setText(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getName());
                    } else {
                        dialog_tv_dialogueName.setVisibility(View.GONE);
                    }
                    dialog_tv_dialogueContent.setText(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogContent());
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object obj, String msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 播放语音
     */
    private void startVice(String voiceUrl, String dialogContent) {
        // Releases the earlier player, creates a new one on each call and prepares it
        // asynchronously; playback starts once the source is ready. Only IOException is caught
        // and logged. Other exceptions from setDataSource or prepareAsync reach the caller.
        LogManager.i("voiceUrl== " + voiceUrl);
        if (StringUtil.isNotBlank(voiceUrl)) {
            StringUtil.isNotBlank(dialogContent);
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            try {
                mPlayer.reset();
                mPlayer.setDataSource(voiceUrl);
                mPlayer.setOnPreparedListener(MediaPlayer::start);
                mPlayer.prepareAsync();
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        LogManager.i("播放完毕");
                    }
                });
            } catch (IOException ex) {
                LogManager.i("播放失败");
            }
        }
    }

    /**
     * 小剧场修改事件分支内容，空参数不提交
     *
     * @param opFlag                    操作类型
     * @param avatarAiWorldDialogId     对话id
     * @param actionId                  动作id
     * @param emojiId                   角色表情id
     * @param rotationY                 角色Y轴旋转角度
     * @param background                背景 json
     * @param weather                   天气
     * @param filter                    滤镜
     * @param effectBackground          特效背景id
     * @param effectBackgroundImageType 特效背景
     * @param avatarEmojiModelId        小人表情id
     * @param cameraId                  镜头，0为还原
     * @param emojiPic                  插图url
     */
    private void network_editDramaDialog(Integer opFlag, Long avatarAiWorldDialogId, String actionId, String emojiId, Float rotationY,
                                         String background, String weather, String filter,
                                         Integer effectBackground, String effectBackgroundImageType, String avatarEmojiModelId,
                                         String cameraId, String emojiPic) {
        // Example: the weather sticker call passes 2, the dialog id and a weather id with every
        // other argument "" or null, so the request carries only opFlag, the dialog id and
        // weather.
        Network_EditDramaDialogEffects network = new Network_EditDramaDialogEffects();
        if (opFlag != null) {
            network.setOpFlag(opFlag);
        }
        if (avatarAiWorldDialogId != null) {
            network.setAvatarAiWorldDialogId(avatarAiWorldDialogId);
        }
        if (StringUtil.isNotBlank(actionId)) {
            network.setActionId(actionId);
        }
        if (StringUtil.isNotBlank(emojiId)) {
            network.setEmojiId(emojiId);
        }
        if (rotationY != null) {
            network.setRotationY(rotationY);
        }
        if (StringUtil.isNotBlank(background)) {
            network.setBackground(background);
        }
        if (StringUtil.isNotBlank(weather)) {
            network.setWeather(weather);
        }
        if (StringUtil.isNotBlank(filter)) {
            network.setFilter(filter);
        }
        if (effectBackground != null) {
            network.setEffectBackgroundId(effectBackground);
        }
        if (StringUtil.isNotBlank(effectBackgroundImageType)) {
            network.setEffectBackground(effectBackgroundImageType);
        }
        if (StringUtil.isNotBlank(avatarEmojiModelId)) {
            network.setEmojiModelId(avatarEmojiModelId);
        }
        // A cameraId of "0" is not blank, so it is sent; callers use it to save a restored camera.
        if (StringUtil.isNotBlank(cameraId)) {
            network.setCamera(cameraId);
        }
        if (StringUtil.isNotBlank(emojiPic)) {
            network.setInsetUrl(emojiPic);
        }
        // On success the returned list replaces entityEventDialogEntityLists in place; clickType
        // is not changed, so it keeps pointing at the same index in the new list. Failure and
        // timeout leave the list as it was.
        RequestManager.getInstance().requestListDataByPost(this, network, AvatarAiWorldDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object obj, String msg) {
                List<AvatarAiWorldDialogResponse> listBeans = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarAiWorldDialogResponse.class);
                if (entityEventDialogEntityLists == null) {
                    entityEventDialogEntityLists = new ArrayList<>();
                } else {
                    entityEventDialogEntityLists.clear();
                }
                if (listBeans != null && listBeans.size() > 0) {
                    entityEventDialogEntityLists.addAll(listBeans);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object obj, String msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode rather than requestCode; only 10 is handled, and data must be
        // non-null for it because "fileOSSUrl" is read without a check.
        switch (resultCode) {
            case 10:
                String url = data.getStringExtra("fileOSSUrl");
                if (StringUtil.isNotBlank(url)) {
                    network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, "", "", "",
                            null, "", "", "", url);
                    String isCameraBack = "0";
                    if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                        if (!"0".equals(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getCamera())) {
                            isCameraBack = "1";
                        }
                    }
                    // The image is saved as the dialog's inset URL and previewed as a "2d"
                    // background, matching next(), where an inset URL overrides the stored
                    // background as "2d".
                    setBusinessEventSetPreview(url, "2d", "", "",
                            "", "", "", isCameraBack);
                }
                break;
        }
    }

}
