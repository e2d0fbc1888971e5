/*
 * Hosts an embedded Unity editor and links it to the rest of the app. Launch data from the intent
 * is copied into static fields and saved to SharedPreferences; when Unity reports start-up, that
 * saved data is read back and sent to Unity as a scene setup. Messages from Unity arrive through
 * the callback built in initUnityMessageCallback, which parses their JSON and posts UI work to
 * pageBusinessTypeHandler, such as showing the complete button or starting an OSS upload whose URL
 * goes back to Unity. A finished session picks its next screen by unityFunctionType, and the title
 * bar, back key and Unity exit paths run resetAll before closeUnityActivity ends the process.
 */
package com.calnonor.app.ui.unity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Comment;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unity.Entity_UnityRenderingData;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.download.ReceiverDictionary;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionCommentAdd_New_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ConfirmTips;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.ui.view.View_TitleBar_Unity;
import com.calnonor.app.ui.vlog.Act_Vlog_Setting;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * mUnityPlayer, setBusinessScene, putOSSUrl, resetAll, unityCommitScript, checkWakeUp and
 * VERSION_FILE_URL are not declared here, so they come through Base_VCUnityActivity or
 * ReceiverDictionary.
 */
public class Act_Unity_Business extends Base_VCUnityActivity implements ReceiverDictionary {

    private RelativeLayout rl_unityBusiness;
    private View_TitleBar_Unity titleBar_unityBusiness;
    private RelativeLayout rl_unityBusiness_UnityView;
    /**
     * These session values are static, so they outlive any single instance;
     * loadCarryDataFormIntent clears them through resetStaticData before it reads each new intent,
     * so no value from an earlier session leaks into the next one.
     */
    static BaseIntent_CarryData carryData;
    private static String userToken;
    private static long userId;
    private static long personModelId;              // 人物模型ID
    private static long envModelId;                 // 场景模型ID
    private static long theatreId;                  // 剧组ID
    private static Entity_User loginUser;           // 登录用户数据
    private static Entity_Theatre curTheatre;       // 当前剧组数据
    private static Entity_TheatreRole playedRole;   // 用户在剧组中参演角色

    // 当前功能类型
    int unityFunctionType = 100;
    private Entity_Vlog posts;
    private Entity_Subject entity_subject;
    /**
     * Copied from the intent and forwarded unchanged to the group detail, model choice and vlog
     * setting pages; Unity itself never reads it.
     */
    private boolean isRelease;      // 是否发布
    private boolean isQuicklyPerformInPosts;    // 快速表演相关页面，是否处于快速表演流程中
    /**
     * Set from the intent for types 200 and 300; when true, a finished session with a post goes to
     * Act_Vlog_Setting instead of posting a comment reply.
     */
    boolean isVlogUpdate = false;
    /**
     * Set from the intent; when true, the exit dialogs reopen Act_VerticalVlog_Details with the
     * current vlog instead of going to the model choice page.
     */
    boolean activityType = false;


    /**
     * When it equals 20, questionCommentId is also read from the intent and later forwarded to the
     * vlog setting page.
     */
    private int againEditType;      // 重新编辑的类型


    /**
     * Written by Unity message 2010 and read when message 3000 ends the session; until 2010
     * arrives they are still null.
     */
    private static String subjectOSSUrl, subjectScriptContent;
    private String screenWidth, screenHeight;
    /**
     * Written by the upload completion callback in uploadOSSFile, so it holds the id of the most
     * recent finished upload and is passed on with the finished video.
     */
    private static String ossRequestId;
    /**
     * The first two come from Unity message 2010 and default to 0; position comes from the intent
     * and is forwarded only to the model choice page.
     */
    private int videoHaveWords, videoHaveHumanVoice, position;

    /**
     * Created when the class loads; recoveryTimer cancels it and sets it to null, and
     * showCountDown builds a new one when it finds null.
     */
    private static Timer initTimer = new Timer();
    /**
     * Ticks counted by initHandler, once per timer period while the timer runs.
     */
    private int initDuration = 0;

    /**
     * Timer period in milliseconds, so initHandler receives about one tick each second.
     */
    private final int BREATH_INTERVAL_TIME = 1000;

    private static final int UNITY_HIDDEN_BREATHING_LAMP = 0x5555;                  // Unity收起呼吸灯
    private static final int UNITY_START_UP = 0x1001;                               // Unity编辑页启动完毕标识
    private static final int UNITY_ALLOW_SUBMISSION = 0x3333;                       // Unity是否允许提交      obj:false为不允许提交、true为允许提交
    private static final int UNITY_UPLOAD_OSS = 0x4444;                             // Unity上传OSS

    /**
     * Only read from the intent when againEditType is 20, and only forwarded to the vlog setting
     * page when it is also greater than zero.
     */
    private long questionCommentId; //回复的帖子id

    /**
     * Fixed at 3 and sent unchanged with every navigation and comment request made from this
     * screen.
     */
    private final int screenType = 3;       // 视频横竖屏类型

    /**
     * Built and saved by loadCarryDataFormIntent, then replaced by the copy read back from
     * SharedPreferences when Unity reports start-up.
     */
    private Entity_UnityRenderingData renderingData = null;          // 二次重绘页面数据

    /**
     * Created with no looper argument while the activity is built, so it handles messages on that
     * thread; callers on other threads post here to reach the views. Every case runs inside one
     * try block, so a bad message is logged and the rest keep working.
     */
    private final Handler pageBusinessTypeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                LogManager.unityJava("unityHandler ::: " + msg.what);
                switch (msg.what) {
                    case UNITY_HIDDEN_BREATHING_LAMP:
                        LogManager.unityJava("UNITY_HIDDEN_BREATHING_LAMP be call start to recoveryTimer()");
                        recoveryTimer(); // 关闭呼吸灯逻辑
                        break;
                    case UNITY_START_UP:        // unity 开始初始化
                        // Reads the copy saved under the same key by loadCarryDataFormIntent, so
                        // that method must run before Unity sends 1000; if the key was removed and
                        // nothing saved, nothing is redrawn.
                        renderingData = SharedPreferenceUtil.getSpModel("Entity_UnityRenderingData", Entity_UnityRenderingData.class);
                        if (renderingData != null) {
                            redrawPageAndNotifyUnity(renderingData);
                        }
                        break;
                    case UNITY_ALLOW_SUBMISSION:     // Unity编辑页是否允许提交事件
                        // The unboxing cast throws if obj is null or not a Boolean; the
                        // surrounding catch logs it and leaves the button as it was.
                        boolean isAllowSubmission = (boolean) msg.obj;
                        if (isAllowSubmission) {     // 允许提交
                            titleBar_unityBusiness.setCompleteButtonHideType(View.VISIBLE);
                        } else {                    // 不允许提交
                            titleBar_unityBusiness.setCompleteButtonHideType(View.GONE);
                        }
                        break;
                    case UNITY_UPLOAD_OSS: {
                        OSS_Local_FileBeUpload beUpload = (OSS_Local_FileBeUpload) msg.obj;
                        if (beUpload != null) {
                            LogManager.unityJava("Handler get the beUpload File and call function!");
                            // The function type and UUID come from the upload record built in case
                            // 2000 of the Unity callback.
                            uploadOSSFile(beUpload.getFunctionType(), beUpload, beUpload.getUuid());
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!\n" + e.getMessage());
            }
            // Runs after every case, including one that threw, because the catch above does not
            // return.
            super.handleMessage(msg);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key opens the exit dialog; the call below still passes every key, back
        // included, on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "是否退出编辑？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doRightJob() {
                    // Type 200 returns to the vlog details page or to the model choice page with
                    // empty script data and zero model ids; every other type returns to the group
                    // detail page. No branch navigates when resetAll returns false.
                    if (unityFunctionType == 200) {
                        if (resetAll()) {
                            if (activityType)
                            {
                                BaseIntent_CarryData baseIntent_carryData1 = new BaseIntent_CarryData();
                                baseIntent_carryData1.setEntity_vlog(carryData.getEntity_vlog());
                                baseIntent_carryData1.setActivityType(true);
                                IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, baseIntent_carryData1);
                                closeUnityActivity();
                            }else
                            closeUnityToPostsReady("", "", 0, 0, "", "", null, null);
                        }
                    } else {
                        if (resetAll()) {
                            closeUnityToGroupDetail();
                        }
                    }
                }

                @Override
                public void doLeftJob() {
                }
            }).show();
        }
        // The result of the base class handling is returned whether or not the dialog was shown.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_unity_business;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent after the base class finishes its own teardown; it pairs with the start event sent
        // from onCreate.
        new UmengStatisticsTools(this).sendEvents("Unity_Edit_Finish", null);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogManager.unityJava("onCreate()");

        // Pairs with the Unity_Edit_Finish event sent from onDestroy.
        new UmengStatisticsTools(this).sendEvents("Unity_Edit_Start", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogManager.unityJava(getClass().getSimpleName() + " onStart()");
        // 恢复 Unity
        mUnityPlayer.resume();
        // Calls the focus callback directly with true instead of waiting for the system to report
        // focus after the player is resumed.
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
        // Hook run by the base class; it loads the intent data the first time the screen is
        // created.
        loadCarryDataFormIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogManager.unityJava("onNewIntent()");
        // Only a page whose Unity player already exists is reset and reloaded; with no player the
        // new intent is ignored.
        if (mUnityPlayer != null) {
            resetAll();
            loadCarryDataFormIntent();
        }
    }

    @Override
    protected void initView() {
        rl_unityBusiness = findViewById(R.id.rl_unityBusiness);
        titleBar_unityBusiness = findViewById(R.id.titleBar_unityBusiness);
        rl_unityBusiness_UnityView = findViewById(R.id.rl_unityBusiness_UnityView);
        // Top padding equal to the status bar height keeps the title bar and Unity view below the
        // status bar.
        rl_unityBusiness.setPadding(0, DisplayUtil.getStateBarHeight(getContext()), 0, 0);

        // The Unity player is placed inside this container, which must exist before the intent
        // data is loaded because that step hides the title bar.
        initUnityPlugin(rl_unityBusiness_UnityView);
    }

    @Override
    protected void initData() {
        LogManager.i("Act_Unity_Business initData");
    }

    @Override
    protected void initListener() {
        // 返回按钮
        titleBar_unityBusiness.setCloseListener(() -> {
            // Unlike the back key path, type 200 always ends with closeUnityActivity once resetAll
            // succeeds; with isVlogUpdate set but activityType false, no new page is started
            // before the close.
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "是否退出编辑？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void doRightJob() {
                    new UmengStatisticsTools(Act_Unity_Business.this).sendEvents("Unity_Active_Exit", null);
                    if (unityFunctionType == 200) {
                        if (resetAll()) {
                            // Only a vlog update with activityType set reopens the details page; a
                            // non-update opens the model choice page with no carried data.
                            if (isVlogUpdate) {
                                if (activityType)
                                {
                                BaseIntent_CarryData baseIntent_carryData1 = new BaseIntent_CarryData();
                                baseIntent_carryData1.setEntity_vlog(carryData.getEntity_vlog());
                                baseIntent_carryData1.setActivityType(true);
                                IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, baseIntent_carryData1);}
                            }else
                            IntentData.startNewActivity(getContext(), Act_Posts_ChoicePersonModel.class, null);

                            // Runs for every type 200 exit once resetAll succeeds, after any page
                            // start above.
                            closeUnityActivity();

                        }
                    } else {
                        if (resetAll()) {
                            closeUnityToGroupDetail();
                        }
                    }
                }

                @Override
                public void doLeftJob() {
                }
            }).show();
        });

        // 完成按钮
        titleBar_unityBusiness.setCompletedListener(() -> {
            // The complete button is shown or hidden by Unity through message 1004, so this dialog
            // can only open while Unity allows submission.
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "是否完成对戏？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doRightJob() {
                    new UmengStatisticsTools(Act_Unity_Business.this).sendEvents("Unity_Active_Submit", null);
                    // Only asks Unity to commit; the upload, script and finish messages that
                    // follow arrive later through the Unity callback.
                    unityCommitScript();
                }

                @Override
                public void doLeftJob() {
                }
            }).show();
        });
    }

    /**
     * 处理接收的启动数据
     */
    private void loadCarryDataFormIntent() {
        // Clears the static fields and the saved rendering data first, so a missing or rejected
        // intent leaves zeros and nulls instead of the previous session's ids.
        resetStaticData();
        // With no extras, every check below is skipped and the rendering data is saved with the
        // reset values and the current unityFunctionType, which starts at 100.
        BaseIntent_CarryData extras = getIntent().getParcelableExtra("INTENT_MODEL");
        if (extras != null) {
            carryData = extras;
            loginUser = carryData.getEntityUser();
            // A missing user or a user id of 0 or below sends the app to the home page and kills
            // the process before any model data is read.
            if (loginUser == null || loginUser.getUserId() <= 0) {
                LogManager.unityJava("未登录用户不可调起Unity编辑页面!");
                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, new BaseIntent_CarryData());   // 回到首页
                closeUnityActivity();
            } else {
                unityFunctionType = carryData.getUnityFunctionType();
                userToken = loginUser.getAuthenticationId();
                userId = loginUser.getUserId();

                // Types 200 and 300 take their models and post from the carry data; any other type
                // is treated as a room entry and takes its scene and role from the theatre data.
                if (unityFunctionType == 200 || unityFunctionType == 300) {
                    personModelId = carryData.getPersonModelId();
                    envModelId = carryData.getEnvModelId();
                    posts = carryData.getEntity_vlog();
                    // The title bar is hidden for these types, so its complete and close buttons
                    // stay out of view for them.
                    titleBar_unityBusiness.viewGone();
                    isRelease = carryData.isRelease();
                    isQuicklyPerformInPosts = carryData.isQuicklyPerformInPosts();
                    entity_subject = carryData.getEntity_subject();

                    againEditType = carryData.getAgainEditType();

                    if (againEditType == 20) {
                        questionCommentId = carryData.getQuestionCommentId();
                    }

                    // Missing model ids are only logged; the session continues and Unity receives
                    // the zero ids.
                    if (personModelId <= 0 || envModelId <= 0) {
                        LogManager.unityJava("人物模型ID或场景模型ID为空不可操作Unity编辑页面!");
                    }
                    isVlogUpdate=carryData.isVlogUpdate();
                    activityType = carryData.isActivityType();
                    position = carryData.getPosition();
                    LogManager.i("详情页传递的参数 "+activityType);

                } else {
                    // 房间进入
                    LogManager.i("房间进入 " + carryData.isRelease());
                    // Scene and person ids fall back to 0 when the theatre or role object is
                    // missing, so the checks below catch both a missing object and a zero id.
                    curTheatre = carryData.getTempEntityTheatre();
                    theatreId = curTheatre != null ? curTheatre.getTheatreId() : 0;
                    envModelId = curTheatre != null ? curTheatre.getEnvModelId() : 0;
                    playedRole = carryData.getTempTheatreRole();
                    personModelId = playedRole != null ? playedRole.getPersonModelId() : 0;
                    isRelease = carryData.isRelease();

                    // Closing kills the process, so a session with no theatre never reaches the
                    // role check below.
                    if (theatreId <= 0) {   // 剧组信息为空的时候，拦截并关闭Unity编辑页面
                        LogManager.unityJava("剧组信息不可为空!");
                        closeUnityToGroupDetail();
                    }

                    if (personModelId <= 0) {   // 用户没有参演任何角色的情况下，拦截
                        LogManager.unityJava("当前用户:" + loginUser.getUserId() + ",在剧组中未扮演任何角色!");
                        closeUnityToGroupDetail();
                    }
                }
            }
        }

        // Saved for every outcome above, because the UNITY_START_UP case reads this copy back
        // rather than the static fields.
        renderingData = new Entity_UnityRenderingData();
        renderingData.setUnityFunctionType(unityFunctionType);
        renderingData.setUserToken(userToken);
        renderingData.setUserId(userId);
        renderingData.setEnvModelId(envModelId);
        renderingData.setPersonModelId(personModelId);
        renderingData.setTheatreId(theatreId);
        renderingData.setPlayedRole(playedRole);
        SharedPreferenceUtil.saveSpModel("Entity_UnityRenderingData", renderingData);
    }

    /**
     * 页面重绘，并且重新通知Unity
     *
     * @param entity_unityRenderingData 重绘页面数据
     */
    private void redrawPageAndNotifyUnity(Entity_UnityRenderingData entity_unityRenderingData) {
        // Stops the breathing timer through the handler, so the stop happens asynchronously, after
        // this call returns.
        changePageBusinessType(UNITY_HIDDEN_BREATHING_LAMP, null);
        if (entity_unityRenderingData != null) {
            // The role is set only for sessions that have one; types 200 and 300 never set
            // playedRole, so their title bar keeps its current role.
            if (titleBar_unityBusiness != null && entity_unityRenderingData.getPlayedRole() != null) {
                titleBar_unityBusiness.setRole(entity_unityRenderingData.getPlayedRole());
            }

            // 联动Unity
            JSONObject data_Json = new JSONObject();
            // Only type 200 sends person, token and user id with scene 3; type 300 and room
            // entries both take the else branch and send theatre data with scene 1.
            if (entity_unityRenderingData.getUnityFunctionType() == 200) {
                data_Json.put("personModelId", entity_unityRenderingData.getPersonModelId());
                data_Json.put("token", entity_unityRenderingData.getUserToken());
                data_Json.put("userId", entity_unityRenderingData.getUserId());
                setBusinessScene(3, data_Json, entity_unityRenderingData.getEnvModelId(), "", "", "", "", "", "", "", null,"");
            } else {
                // Appending an empty string sends the theatre id as text, for example 42 becomes
                // the string 42.
                data_Json.put("theatreId", entity_unityRenderingData.getTheatreId() + "");
                // The role object is converted to a JSON tree so it nests as an object rather than
                // as a quoted string.
                data_Json.put("theatreRole", JSON.toJSON(entity_unityRenderingData.getPlayedRole()));
                data_Json.put("token", entity_unityRenderingData.getUserToken());
                setBusinessScene(1, data_Json, entity_unityRenderingData.getEnvModelId(), "", "", "", "", "", "", "", null,"");
            }
        }
    }

    /**
     * 重置静态变量
     */
    private void resetStaticData() {
        userToken = null;
        userId = 0;
        personModelId = 0;
        envModelId = 0;
        theatreId = 0;

        loginUser = null;
        curTheatre = null;
        playedRole = null;
        // Removing the saved model means a later UNITY_START_UP finds nothing to redraw unless
        // loadCarryDataFormIntent saves a new copy.
        SharedPreferenceUtil.removeData("Entity_UnityRenderingData");
    }

    /**
     * 改变Unity业务类型
     *
     * @param eventType 事件类型
     * @param obj  事件对象
     */
    private void changePageBusinessType(final int eventType, final Object obj) {
        // Wraps the event in a Message so the work runs in pageBusinessTypeHandler on its thread
        // instead of on the caller's thread.
        Message message = new Message();
        message.what = eventType;
        message.obj = obj;
        pageBusinessTypeHandler.sendMessage(message);
    }

    @Override
    protected UnityMessageCallback initUnityMessageCallback() throws Exception {
        // 提供一个消息回调接口
        return (gameObjectName, businessId, extra, jsonData) -> {
            // Each Unity message carries a numeric businessId and a JSON string; ids with no case
            // here are ignored without any log beyond this line.
            LogManager.i("businessId == "+ businessId);
            switch (businessId) {
                case 0:    // 切换场景
                {
                    if (businessId==1001) {
                        originSwitchScene("B");
                    }else {
                        originSwitchScene("A");
                    }
                }
                break;
                // Unity has started, so the handler reads the saved rendering data and sends the
                // scene setup back to it.
                case 1000: {
                    Message message = new Message();
                    message.what = UNITY_START_UP;
                    pageBusinessTypeHandler.sendMessage(message);
                }
                break;
                case 1004: {
                    // An openType of 0 hides the complete button and 1 shows it; a missing key or
                    // any other value leaves the button unchanged.
                    JSONObject jsonObject = JSON.parseObject(jsonData);
                    if (jsonObject.containsKey("openType")) {
                        if ("0".equals(jsonObject.getString("openType"))) {
                            changePageBusinessType(UNITY_ALLOW_SUBMISSION, false);
                        } else if ("1".equals(jsonObject.getString("openType"))) {
                            changePageBusinessType(UNITY_ALLOW_SUBMISSION, true);
                        }
                    }
                }
                break;
                case 2000: {
                    try {
                        JSONObject jsonObject = JSON.parseObject(jsonData);


                        // A non-numeric or missing functionType stays 0, which blocks the upload
                        // at the check below.
                        int functionType = 0;
                        if (jsonObject.containsKey("functionType")) {
                            String functionTypeStr = jsonObject.getString("functionType");
                            if (StringUtil.isNumeric(functionTypeStr)) {
                                functionType = Integer.parseInt(functionTypeStr);
                            }
                        }
                        String relationId = null;
                        if (jsonObject.containsKey("relationId")) {
                            relationId = jsonObject.getString("relationId");
                        }
                        String UUID = null;
                        if (jsonObject.containsKey("UUID")) {// uuid
                            UUID = jsonObject.getString("UUID");
                        }

                        String ossFilePath = null;
                        if (jsonObject.containsKey("ossFilePath")) {
                            ossFilePath = jsonObject.getString("ossFilePath");
                        }

                        File file = null;
                        // A blank path leaves file null, so the upload needs both a non-blank path
                        // and a positive function type.
                        if (StringUtil.isNotBlank(ossFilePath)) {
                            file = new File(ossFilePath);
                        }

                        if (file != null && functionType > 0) {
                            long curTime = System.currentTimeMillis();
                            LogManager.unityJava("find the export file, than we will start to uploadOSSFile");
                            OSS_Local_FileBeUpload beUpload = new OSS_Local_FileBeUpload();
                            beUpload.setFunctionType(functionType);
                            beUpload.setUuid(UUID);
                            beUpload.setFile(file);
                            beUpload.setCreateTime(curTime);
                            // The name joins the relation id, an underscore and a four-character
                            // code from CommonUtil, for example 17_ plus that code; a missing
                            // relation id appears as the word null.
                            beUpload.setFileName(relationId + "_" + CommonUtil.getFourRandomCode());

                            beUpload.setLocalFileUri(ossFilePath);
                            // Maps function type 200 to file type 401, 500 to 201 and 600 to 301;
                            // any other positive type leaves the file type unset.
                            switch (functionType) {
                                case 200:
                                    beUpload.setFileType(401);
                                    break;
                                case 500:
                                    beUpload.setFileType(201);
                                    break;
                                case 600:
                                    beUpload.setFileType(301);
                                    break;
                            }
                            // The upload itself starts from pageBusinessTypeHandler rather than
                            // from this callback.
                            Message message = new Message();
                            message.what = UNITY_UPLOAD_OSS;
                            message.obj = beUpload;
                            pageBusinessTypeHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 2010:
                    LogManager.unityJava("get message from Unity\n2010");
                    LogManager.unityJava("tempObj\n" + JSON.toJSONString(jsonData));
                    // Stores the finished video URL, script, screen size and the two video flags
                    // for case 3000 to read; the legality check below only logs and rejects
                    // nothing.
                    JSONObject result = JSON.parseObject(jsonData);

                    subjectOSSUrl = result.getString("ossFilePath");
                    subjectScriptContent = result.getString("content");
                    screenWidth=result.getString("screenWidth");
                    screenHeight=result.getString("screenHeight");

                    videoHaveWords = result.getInteger("videoHaveWords");
                    videoHaveHumanVoice = result.getInteger("videoHaveHumanVoice");

                    if (StringUtil.isLegalLink(subjectOSSUrl) && StringUtil.isNotBlank(subjectScriptContent)) {
                        LogManager.unityJava("已成功获取了话题导出视频url");
                    }

                    break;
                case 3000:   // 对戏成功
                {
                    // Uses the values left by case 2010 and the last upload; if those messages
                    // have not arrived, the fields are still null and are passed on as null.
                    if (resetAll()) {
                        if (unityFunctionType == 200 || unityFunctionType == 300) {
                            // A post with a question id above 0 is a reply: with isVlogUpdate it
                            // goes to the vlog setting page, otherwise a comment request is sent
                            // first. Without such a post it goes straight to the model choice
                            // page.
                            if (posts != null && posts.getQuestionId() > 0) {


                                if (isVlogUpdate) {
                                    closeUnityToVlogSetting(subjectOSSUrl, subjectScriptContent, personModelId, envModelId,screenWidth,screenHeight);
                                }else {
                                    questionCommentAddNewRequest(posts.getQuestionId(),
                                        subjectOSSUrl,subjectScriptContent,
                                        personModelId,
                                        envModelId,
                                        screenWidth,
                                        screenHeight,
                                        ossRequestId);
                                }


                            } else {
                                closeUnityToPostsReady(subjectOSSUrl,
                                        subjectScriptContent,
                                        personModelId, envModelId, screenWidth, screenHeight, null, ossRequestId);
                            }
                        } else {
                            closeUnityToGroupDetail();
                        }
                    }
                }
                break;
                case 3010:   // 关闭Unity
                    // Type 100 goes back through completeUnityToGroupDetail, which also carries
                    // isRelease; the other types use the plain group detail return.
                    if (resetAll()) {
                        if (unityFunctionType == 100) {
                            completeUnityToGroupDetail();
                        } else {
                            closeUnityToGroupDetail();
                        }
                    }
                    break;
                case 4010: {  // 下载资源
                    // Broadcasts a download task with the single URL VERSION_FILE_URL under action
                    // download.action, with the task serialized as JSON in the ExtraParameter
                    // extra.
                    DownloadEntity_Broadcast broadcast = new DownloadEntity_Broadcast();
                    broadcast.setTask_type(6501);
                    List<String> fileUrlList = new ArrayList<>();
                    fileUrlList.add(VERSION_FILE_URL);
                    broadcast.setTask_urls(fileUrlList);
                    // 文件下载任务广播
                    Intent broadcastIntent = new Intent();
                    broadcastIntent.setAction("download.action");
                    broadcastIntent.putExtra("ExtraParameter", JSON.toJSONString(broadcast));
                    sendBroadcast(broadcastIntent);
                }
                break;
                case 9000: {  // 剧情提示
                    // Shows the tip only when the data is recognised as a JSON object and has all
                    // three keys title, content and imgUrl; otherwise nothing is shown.
                    if (StringUtil.judgeJsonFormat(jsonData) == 1) {
                        JSONObject jsonObject = JSONObject.parseObject(jsonData);
                        if (jsonObject.containsKey("title") && jsonObject.containsKey("content") && jsonObject.containsKey("imgUrl")) {
                            showUnityTips(getContext(), jsonObject.getString("title"), jsonObject.getString("content"), jsonObject.getString("imgUrl"), null);
                        }
                    }
                }
                break;
                case 9010: {  // 确认提示框
                    try {
                        if (StringUtil.judgeJsonFormat(jsonData) == 1) {
                            // The dialog's left and right buttons each run the function named in
                            // the tip data, and a blank name makes that button do nothing beyond
                            // the dialog's own behaviour.
                            Entity_UnityTips entity_unityTips = JSONObject.parseObject(jsonData, Entity_UnityTips.class);
                            if (entity_unityTips != null) {
                                new Dialog_Unity_ConfirmTips(getContext(), entity_unityTips).setListener((which, dialogData) -> {
                                    switch (which) {
                                        case 0: {   // 左按钮点击事件
                                            if (StringUtil.isNotBlank(entity_unityTips.getTips_leftBtnFunction())) {
                                                callCustomFunction(entity_unityTips.getTips_leftBtnFunction());
                                            }
                                        }
                                        break;
                                        case 1: {   // 右按钮点击事件
                                            if (StringUtil.isNotBlank(entity_unityTips.getTips_rightBtnFunction())) {
                                                callCustomFunction(entity_unityTips.getTips_rightBtnFunction());
                                            }
                                        }
                                        break;
                                        default:
                                            break;
                                    }
                                }).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 9999: {    // Unity 打点数据
                    try {
                        // The raw JSON string from Unity is sent unparsed as the one property of
                        // the Unity_Operation event.
                        Map<String, String> properties = new HashMap<>();
                        properties.put("unityOperation", jsonData);
                        // Inside this lambda, this still refers to the activity, so the statistics
                        // tool gets the activity as its context.
                        new UmengStatisticsTools(this).sendEvents("Unity_Operation", properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        };
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogManager.unityJava("onSaveInstanceState3");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogManager.unityJava("onRestoreInstanceState");
        // Runs before the base class restores its state.
        checkWakeUp();
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 关闭Unity页面
     */
    final void closeUnityActivity() {
        // Ends the whole app process by its own id, which also discards the Unity player and every
        // static field here; each caller starts its next page before calling this.
        android.os.Process.killProcess(android.os.Process.myPid());
        this.finish();
    }

    /**
     * 关闭Unity页面并返回剧组详情页
     */
    final void closeUnityToGroupDetail() {
        BaseIntent_CarryData carry_activityIntegralTask = new BaseIntent_CarryData();
        // Each group detail return carries a main tab goal of 112 and nothing else.
        carry_activityIntegralTask.setMainTab_Goal(112);
        IntentData.startNewActivity(getContext(), Act_Group_DetailPage.class, carry_activityIntegralTask);
        closeUnityActivity();
    }

    /**
     * 完成编辑，关闭Unity页面并返回剧组详情页
     */
    private void completeUnityToGroupDetail() {
        BaseIntent_CarryData carry_activityIntegralTask = new BaseIntent_CarryData();
        carry_activityIntegralTask.setMainTab_Goal(112);
        // Differs from closeUnityToGroupDetail only by also carrying isRelease to the group detail
        // page.
        carry_activityIntegralTask.setRelease(isRelease);
        LogManager.i("UnityisRelease"+isRelease);
        IntentData.startNewActivity(getContext(), Act_Group_DetailPage.class, carry_activityIntegralTask);
        closeUnityActivity();
    }

    /**
     * 关闭Unity页面并前往选择人物模型页
     */
    private void closeUnityToPostsReady(final String subjectOSS, final String subjectScript, final long personModelId, final long envModelId,String width,String height, final Entity_PersonModelProficiency entity,String OSS_Request_Id) {
        // Packs the video URL, script, model ids, size strings, flags, post, subject, position and
        // OSS request id into the carry data for the model choice page; the back key calls it with
        // empty strings, zero ids and nulls.
        BaseIntent_CarryData carry_activityIntegralTask = new BaseIntent_CarryData();
        LogManager.i("subjectOSS\n"+subjectOSS+"subjectScript\n"+subjectScript+"personModelId\n"+personModelId
                +"envModelId\n"+envModelId+"posts\n"+posts+"isQuicklyPerformInPosts\n"+isQuicklyPerformInPosts+"isRelease\n"+isRelease+
                "width\n"+width+"height\n"+height);


        carry_activityIntegralTask.setSubjectOssFileUrl(subjectOSS);
        carry_activityIntegralTask.setSubjectScriptContent(subjectScript);
        carry_activityIntegralTask.setPersonModelId(personModelId);
        carry_activityIntegralTask.setEnvModelId(envModelId);
        carry_activityIntegralTask.setEntity_vlog(posts);
        carry_activityIntegralTask.setQuicklyPerformInPosts(isQuicklyPerformInPosts);
        carry_activityIntegralTask.setRelease(isRelease);
        carry_activityIntegralTask.setWidth(width);
        carry_activityIntegralTask.setHeight(height);
        carry_activityIntegralTask.setVideoHaveWords(videoHaveWords);
        carry_activityIntegralTask.setVideoHaveHumanVoice(videoHaveHumanVoice);
        carry_activityIntegralTask.setTempProficiency(entity);
        carry_activityIntegralTask.setEntity_subject(entity_subject);
        // Screen type is always the fixed value 3, whatever size Unity reported.
        carry_activityIntegralTask.setScreenType(screenType);
        carry_activityIntegralTask.setPosition(position);
        carry_activityIntegralTask.setOssRequestId(OSS_Request_Id);
        LogManager.unityJava("subjectOSS = " + subjectOSS + "\n" + "subjectScript = " + subjectScript);


        IntentData.startNewActivity(getContext(), Act_Posts_ChoicePersonModel.class, carry_activityIntegralTask);
        closeUnityActivity();
    }
    /**
     * Like closeUnityToPostsReady, but it carries againEditType instead of proficiency, subject,
     * position and OSS request id, and it opens Act_Vlog_Setting.
     */
    private void closeUnityToVlogSetting(final String subjectOSS, final String subjectScript, final long personModelId, final long envModelId,String width,String height) {
        BaseIntent_CarryData carry_activityIntegralTask = new BaseIntent_CarryData();
        LogManager.i("subjectOSS\n"+subjectOSS+"subjectScript\n"+subjectScript+"personModelId\n"+personModelId
                +"envModelId\n"+envModelId+"posts\n"+posts+"isQuicklyPerformInPosts\n"+isQuicklyPerformInPosts+"isRelease\n"+isRelease+
                "width\n"+width+"height\n"+height);


        carry_activityIntegralTask.setSubjectOssFileUrl(subjectOSS);
        carry_activityIntegralTask.setSubjectScriptContent(subjectScript);
        carry_activityIntegralTask.setPersonModelId(personModelId);
        carry_activityIntegralTask.setEnvModelId(envModelId);

        carry_activityIntegralTask.setQuicklyPerformInPosts(isQuicklyPerformInPosts);
        carry_activityIntegralTask.setRelease(isRelease);
        carry_activityIntegralTask.setWidth(width);
        carry_activityIntegralTask.setHeight(height);
        carry_activityIntegralTask.setVideoHaveWords(videoHaveWords);
        carry_activityIntegralTask.setVideoHaveHumanVoice(videoHaveHumanVoice);
        carry_activityIntegralTask.setEntity_vlog(posts);
        carry_activityIntegralTask.setAgainEditType(againEditType);



        carry_activityIntegralTask.setScreenType(screenType);
        LogManager.unityJava("subjectOSS = " + subjectOSS + "\n" + "subjectScript = " + subjectScript);
        LogManager.i("againEditType== "+againEditType);
        // The reply id goes along only when the edit type is 20 and the id is greater than zero.
        if (againEditType==20&&questionCommentId>0){
            LogManager.i("questionCommentId== "+questionCommentId);
            carry_activityIntegralTask.setQuestionCommentId(questionCommentId);
        }
        LogManager.i("againEditType1== "+againEditType);


        IntentData.startNewActivity(getContext(), Act_Vlog_Setting.class, carry_activityIntegralTask);
        closeUnityActivity();
    }

    /**
     * 回复帖子
     */
    private void questionCommentAddNewRequest(long questionId, final String subjectOSS, final String subjectScript, final long personModelId,
                                              final long envModelId,
                                              String width, String height,String ossRequest_Id) {
        // Posts the finished video as a comment reply to the given question, then goes to the
        // model choice page whether the request succeeds, fails or times out.
        LogManager.i("帖子id "+ questionId);
        Network_QuestionCommentAdd_New_Request request = new Network_QuestionCommentAdd_New_Request();
        request.setQuestionId(questionId);
        // The IP id is filled with the same value as the question id.
        request.setIpId(questionId);
        request.setEnvModelId(envModelId);
        request.setPersonModelId(personModelId);
        request.setScriptContent(subjectScript);
        request.setQuestionCommentFileUrl(subjectOSS);
        // Width and height must be decimal integer strings; Integer.parseInt throws on null or
        // non-numeric text, so no request is sent in that case.
        request.setScreenWidth(Integer.parseInt(width));
        request.setScreenHeight(Integer.parseInt(height));
        request.setVideoHaveWords(videoHaveWords);
        request.setVideoHaveHumanVoice(videoHaveHumanVoice);
        request.setScreenType(screenType);
        request.setOssRequestId(ossRequest_Id);

        // The URL, script and size passed to the callbacks below are read again from the fields
        // set by Unity message 2010, not from the method arguments.
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_Comment.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object response, String msg) {
                // The proficiency data is passed on only when both the comment and its proficiency
                // field are present; otherwise null is forwarded.
                Entity_Comment question = (Entity_Comment) response;

                Entity_PersonModelProficiency entity = null;
                if (question != null && question.getUserOfPersonProficiencyResponse() != null) {
                    entity = question.getUserOfPersonProficiencyResponse();
                }

                LogManager.i("exp:\n" + JSON.toJSONString(entity));
                // Success is the only outcome that forwards the OSS request id.
                closeUnityToPostsReady(subjectOSSUrl, subjectScriptContent, personModelId,envModelId,screenWidth,screenHeight,entity,ossRequest_Id);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object response, String msg) {
                ToastUtil.toastShortMessage("视频回复发布失败，请稍后再试");
                // Failure and timeout both show the same toast and move on with no proficiency
                // data and a null request id.
                closeUnityToPostsReady(subjectOSSUrl, subjectScriptContent, personModelId,envModelId,screenWidth,screenHeight,null,null);
            }

            @Override
            public void onTimeOut() {
                ToastUtil.toastShortMessage("视频回复发布失败，请稍后再试");
                closeUnityToPostsReady(subjectOSSUrl, subjectScriptContent, personModelId,envModelId,screenWidth,screenHeight,null,null);

            }
        }, false, true, true);
    }

    /**
     * 创建计时器
     */
    private void showCountDown() {
        // Cancels any running timer first, so only one breathing timer exists at a time.
        recoveryTimer();
        if (initTimer == null) {
            initTimer = new Timer();
        }
        // Starts with no delay and posts one empty message to initHandler every
        // BREATH_INTERVAL_TIME milliseconds until recoveryTimer cancels it.
        initTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                initHandler.sendEmptyMessage(0);
            }
        }, 0, BREATH_INTERVAL_TIME);
    }

    @SuppressLint("HandlerLeak")
    private final Handler initHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                initDuration++;
                if (initDuration % 2 == 0) {
                }
            }

            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * 关闭计时器
     */
    private void recoveryTimer() {
        // A cancelled Timer cannot take new tasks, so the field is cleared and showCountDown
        // creates a fresh one.
        if (initTimer != null) {
            initTimer.cancel();
            initTimer = null;
        }
    }

    /**
     * 上传OSS文件
     *
     * @param functionType 当前功能类型
     * @param ossFile      上传文件信息
     */
    private void uploadOSSFile(final int functionType, OSS_Local_FileBeUpload ossFile, final String UUID) {
        try {
            // A new OSSManager is created for each upload; exceptions thrown while starting the
            // upload are only printed.
            OSSManager ossManager = new OSSManager(this.getContext());
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(ossFile, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload successFile,String oss_request_id) {    // 上传完成
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(successFile));
                    // Recorded before the URL is sent to Unity, so case 3000 can forward the id of
                    // the most recent finished upload.
                    ossRequestId = oss_request_id;
                    // Returns the uploaded file's OSS URL to Unity under the UUID that Unity sent
                    // with message 2000.
                    putOSSUrl(UUID, successFile.getFileOSSUrl());
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> failFileList) {    // 上传失败
                    LogManager.oss("upload onFailed ::: " + JSON.toJSONString(failFileList));
                    // Failure only shows a toast; Unity is not told, so no URL is sent back for
                    // that UUID.
                    ToastUtil.toastShortMessage("文件上传失败，请稍后再试");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放淡入动效
     */
    private Animation getFadeIn() {
        // Fades in over 1000 milliseconds after a 100 millisecond start delay, overriding whatever
        // timing the animation resource declares.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_fade_in);
        animation.setDuration(1000);// 设置动画持续时间
        animation.setStartOffset(100);
        return animation;
    }

    /**
     * 播放淡出动效
     */
    private Animation getFadeOut() {
        // Same timing as getFadeIn, but it loads the fade-out resource instead.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_fade_out);
        animation.setDuration(1000);// 设置动画持续时间
        animation.setStartOffset(100);
        return animation;
    }
}
