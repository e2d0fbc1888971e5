/*
 * Hosts a full-screen Unity player and drives it from native Android code. The launching intent's
 * carry data is copied into static and instance fields, and a rendering payload is cached in
 * shared preferences. When Unity reports start-up, that payload is read back and sent to Unity as
 * the scene to render. Every later Unity message arrives through one callback keyed by a numeric
 * business id. UI and upload work is re-posted through a Handler. A completion message fills the
 * export fields, and a later exit message either opens the release page with them or sends a
 * modify-video request. Both routes end by closing the activity.
 */
package com.calnonor.app.ui.unity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unity.Entity_UnityRenderingData;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Interaction_ModifyEventVideo;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_CreatorPage;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_CreatorPage_ChooseEvent;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_CreatorPage_Release;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ConfirmTips;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_FunctionSelection;
import com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills in the layout, view, listener, intent and Unity-callback hooks of Base_VCUnityActivity;
 * mUnityPlayer, setBusinessScene, putOSSUrl, callCustomFunction, showUnityTips and resetAll all
 * come from that base class.
 */
public class Act_Unity_InteractionEditor extends Base_VCUnityActivity {

    /**
     * Unity编辑页面功能类型Code
     */
    private final int unityFunctionType = 300;

    /**
     * 页面业务操作-Unity启动Flag
     */
    private static final int UNITY_START_UP = 4097;

    /**
     * 页面业务操作-Unity设置标题状态Flag
     */
    private static final int UNITY_UI_COMMAND_SET_TITLE_STATUS = 13056;

    /**
     * 页面业务操作-Unity刷新UI按钮状态
     */
    private static final int UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE = 13057;

    /**
     * 页面业务操作-上传导出文件至OSS Flag
     */
    private static final int UNITY_UPLOAD_OSS = 0x8888;

    /**
     * Unity状态显示View
     */
    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;
    /**
     * Container that initUnityPlugin fills with the player view; its RelativeLayout BELOW rule is
     * toggled when Unity shows or hides the title bar.
     */
    private RelativeLayout rl_unityBusiness_fullScreenUnityView;

    /**
     * 这是登录用户信息数据(当用户未登录或者过期时，该值将为Null)
     */
    private static Entity_User loginUser;
    /**
     * Static, so it outlives the instance that set it; the exit dialogs read it again to pass the
     * vlog entity on to the next page.
     */
    static BaseIntent_CarryData carryData;
    /**
     * Taken from the login user's authentication id and passed to Unity inside the rendering data.
     */
    private static String userToken;
    private static Entity_PersonModel_ES personModel;
    /**
     * Must be positive, and so must the person model id; otherwise loading closes the page.
     */
    private static long envModelId;
    private static long eventId;
    private static String effectId;
    private static String filterId;

    /**
     * Chosen by the launching intent; at business id 3000, true sends a modify-video request and
     * false opens the release page.
     */
    private boolean isUpdate;
    private boolean isMatching;
    /**
     * Filled only when isUpdate is true; otherwise these stay null and are not read.
     */
    private Long interactionVideoId;
    private Long interactionVideoExId;

    /**
     * Built from the intent and also reloaded from shared preferences at Unity start-up, so the
     * handler's copy replaces the one set during loading.
     */
    private Entity_UnityRenderingData renderingData;
    private int isReEdit;
    private String screenWidth;
    private String screenHeight;
    /**
     * This field and the other export fields below are written by business id 2010 and read by
     * business id 3000, so Unity must send 2010 before 3000 for them to be filled.
     */
    private String subjectScriptContent;
    private String subjectOSSUrl;
    /**
     * Set from the upload callback's request id each time an upload completes.
     */
    private String ossRequestId;

    private String interactionEventQuestionTitle;
    private int functionCode;
    private String itemName;
    private boolean isAddBranch;
    /**
     * Read from the carry data on every load, unlike interactionVideoExId, and forwarded to the
     * release page.
     */
    private Long interactionVideoExIdA;
    private int videoHaveWords, videoHaveHumanVoice;
    /**
     * Decides where the exit dialogs go: true opens the release page with empty data, false opens
     * event choosing with the current vlog.
     */
    boolean isActivityType ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogManager.unityJava("onCreate()");
        // Paired with the finish event sent in onDestroy.
        new UmengStatisticsTools(this).sendEvents("Unity_Edit_Start",null);

    }

    @Override
    protected void onStart() {
        super.onStart();
        LogManager.unityJava(this.getClass().getSimpleName() + " onStart()");
        // The player is resumed here, on every start, and not in onResume.
        mUnityPlayer.resume();
        // Delivers focus-changed handling with true right away, without waiting for the system's
        // own focus change.
        onWindowFocusChanged(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogManager.unityJava(this.getClass().getSimpleName() + " onResume()");
    }

    @Override
    protected void getCurrentIntent() {
        LogManager.unityJava(this.getClass().getSimpleName() + "getCurrentIntent()");
        /* ================================================================
         * 从Intent中获取当前页面的携带信息
         * ================================================================ */
        loadCarryDataFormIntent();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogManager.unityJava("onNewIntent()");
        // Reloading is skipped while no player exists; the result of resetAll() is not checked
        // here, unlike in the exit paths.
        if (mUnityPlayer != null) {
            /** BEGIN 清除之前页面的静态变量等数据 */
            resetAll();
            /** END   清除之前页面的静态变量等数据 */
            loadCarryDataFormIntent();
        }
    }

    @Override
    protected void initView() {
        titleBar_fullScreenUnity = findViewById(R.id.titleBar_fullScreenUnity);
        rl_unityBusiness_fullScreenUnityView = findViewById(R.id.rl_unityBusiness_fullScreenUnityView);
        // The Unity view is attached to this container before any Unity callback can report
        // start-up.
        initUnityPlugin(rl_unityBusiness_fullScreenUnityView);

    }

    @Override
    protected void initData() {
        LogManager.i("Act_Unity_IntractionEditor initData");
    }

    @Override
    protected void initListener() {
        /** 关闭页面事件监听器 */
        titleBar_fullScreenUnity.setQuitListener(() -> {
            // Confirm dialog with the same exit flow as the back key in onKeyDown; the left button
            // does nothing, so the dialog just closes.
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                    "温馨提示", "是否退出编辑？", "取消", "确认",
                    new General_ConfirmDialog.ClickListener() {
                        @Override
                        public void doLeftJob() {
                            /** 执行取消按钮回调 */
                        }
    
                        @Override
                        public void doRightJob() {
                            /** 执行确认按钮回调 */
                            new UmengStatisticsTools(Act_Unity_InteractionEditor.this).sendEvents("Unity_Active_Exit",null);
                            /**
                             * 重置当前页面静态变量等信息
                             */
                            if (resetAll()) {
                                if (isActivityType) {
                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(getContext(), Act_Interaction_CreatorPage_Release.class, data);
                                } else {
                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                    // Reads the static carryData from the last successful load, so
                                    // the vlog passed on belongs to the most recent intent.
                                    data.setEntity_vlog(carryData.getEntity_vlog());
                                    data.setActivityType(true);
                                    IntentData.startNewActivity(getContext(), Act_Interaction_CreatorPage_ChooseEvent.class, data);
                                }
                                /**
                                 * 关闭当前页面
                                 */
                                closeUnityActivity();
                            }
                        }
                    }).show();
            
        });
        /** 完成编辑按钮事件监听器 */
        titleBar_fullScreenUnity.setFunctionListener(new View_TitleBar_FullScreenUnity.FunctionListener() {
            @Override
            public void onFunction(boolean enable) {
                new UmengStatisticsTools(Act_Unity_InteractionEditor.this).sendEvents("Unity_Active_Submit",null);
                // Only signals Unity through unityCommitCompleteCommand; the export results come
                // back later as business ids 2010 and 3000.
                Act_Unity_InteractionEditor.this.unityCommitCompleteCommand();
            }
        });
    }

    /**
     * 从Intent中获取当前页面的携带信息
     */
    private void loadCarryDataFormIntent() {
        /**
         * 重置静态业务参数
         */
        resetStaticData();
        /**
         * 获取携带参数
         */
        BaseIntent_CarryData tempData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (tempData != null) {
            carryData = tempData;
            loginUser = carryData.getEntityUser();
            // A null user or a user id of zero or less sends the user to the home activity and
            // closes this page.
            if (loginUser == null || loginUser.getUserId() <= 0) {
                /** 跳转未登录-返回首页 */
                LogManager.unityJava("未登录用户不可调起Unity编辑页面!");
                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, new BaseIntent_CarryData());
                /** 关闭当前页面 */
                closeUnityActivity();
            }
            // Reads the token from loginUser right after the login check above.
            userToken = loginUser.getAuthenticationId();
            personModel = carryData.getPersonModel();
            envModelId = carryData.getEnvModelId();
            effectId = carryData.getEffectId();
            filterId = carryData.getFilterId();
            interactionEventQuestionTitle = carryData.getInteractionEventQuestionTitle();
            functionCode = carryData.getFunctionCode();
            isReEdit  = carryData.getReedit();
            itemName = carryData.getItemName();
            isAddBranch = carryData.isAddBranch();
            isActivityType = carryData.isActivityType();
            interactionVideoExIdA = carryData.getInteractionVideoExId();
            // A missing person model, a person model id of zero or less, or an env model id of
            // zero or less closes the page.
            if (personModel == null || personModel.getPersonModelId() <= 0 || envModelId <= 0) {
                LogManager.unityJava("人物模型ID或场景模型ID为空不可操作Unity编辑页面!");
                /** 关闭当前页面 */
                closeUnityActivity();
            }
            eventId = tempData.getEventId();
            isUpdate = tempData.isUpdate();
            isMatching = tempData.isMatching();
            // For an update launch, both video ids come from the intent here.
            if (isUpdate) {
                interactionVideoExId = tempData.getInteractionVideoExId();
                interactionVideoId = tempData.getVideoID();
            }
            // 获取渲染等相关的全量数据
            renderingData = new Entity_UnityRenderingData();
            renderingData.setUnityFunctionType(unityFunctionType);
            renderingData.setUserToken(userToken);
            renderingData.setUserId(loginUser.getUserId());
            renderingData.setEnvModelId(envModelId);
            renderingData.setPersonModelId(personModel.getPersonModelId());
            /** 缓存转换后的额渲染数据至本地 */
            SharedPreferenceUtil.saveSpModel("Entity_UnityRenderingData", renderingData);
        }
    }


    /**
     * 重新解析至Unity渲染
     */
    private void redrawPageAndNotifyUnity(Entity_UnityRenderingData data) {
        // A null payload sends nothing. Otherwise the person model id, token and user id go in a
        // JSON object, and business scene 5 is set with the env model id, the static effect and
        // filter ids, and empty or null values for the rest.
        if (data != null) {
            JSONObject datas = new JSONObject();
            datas.put("personModelId",data.getPersonModelId());
            datas.put("token",data.getUserToken());
            datas.put("userId",data.getUserId());
            setBusinessScene(5, datas,data.getEnvModelId(),effectId,filterId,"","","","","",null,"");
        }
    }

    /**
     * 重置当前页面静态变量等信息
     */
    private void resetStaticData() {
        // Clears only the token, the user and the cached payload; the other static fields keep
        // their values until the next load overwrites them.
        userToken = null;
        loginUser = null;
        SharedPreferenceUtil.removeData("Entity_UnityRenderingData");
    }

    /**
     * 处理页面业务方式
     */
    private final Handler pageBusinessTypeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                LogManager.unityJava("unityHandler ::: " + msg.what);
                JSONObject jsonObj;
                String content,enable;
                String title,status;
                OSS_Local_FileBeUpload beUpload;
                switch (msg.what) {

                    case UNITY_START_UP:
                        /**
                         * 获取全局变量渲染等相关的全量数据
                         */
                        renderingData = SharedPreferenceUtil.getSpModel("Entity_UnityRenderingData", Entity_UnityRenderingData.class);
                        if (renderingData != null) {
                            /**
                             * 重新解析数据，并再次渲染页面至Unity
                             */
                            redrawPageAndNotifyUnity(renderingData);
                        }
                        break;

                    case UNITY_UI_COMMAND_SET_TITLE_STATUS:
                        jsonObj = JSON.parseObject((String) msg.obj);
                        if (titleBar_fullScreenUnity != null) {
                            // A missing key gives null. For example, {"title":"Edit","state":"1"}
                            // sets that title and puts the Unity view below the title bar, while
                            // any other state removes the rule.
                            title = jsonObj.containsKey("title") ? jsonObj.getString("title") : null;
                            status = jsonObj.containsKey("state") ? jsonObj.getString("state") : null;
                            titleBar_fullScreenUnity.setTitle(title,status);
                            if ("1".equals(status)) {
                                //控件显示的时候
                                ((RelativeLayout.LayoutParams)rl_unityBusiness_fullScreenUnityView.getLayoutParams()).addRule(RelativeLayout.BELOW,R.id.titleBar_fullScreenUnity);
                            } else {
                                //控件隐藏的时候
                                ((RelativeLayout.LayoutParams)rl_unityBusiness_fullScreenUnityView.getLayoutParams()).removeRule(RelativeLayout.BELOW);
                            }
                        }
                        break;

                    case UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE:
                        jsonObj = JSON.parseObject((String) msg.obj);
                        if (titleBar_fullScreenUnity != null) {
                            content = jsonObj.containsKey("content") ? jsonObj.getString("content") : null;
                            enable = jsonObj.containsKey("enable") ? jsonObj.getString("enable") : null;
                            LogManager.unityJava("content = " + content );
                            LogManager.unityJava("enable = " + enable );
                            // Only "1", in any letter case, enables the button; "0", a missing key
                            // or any other text disables it.
                            titleBar_fullScreenUnity.setFunctionEnable(content,"1".equalsIgnoreCase(enable),0);
                        }
                        break;

                    case UNITY_UPLOAD_OSS:
                        // Uploads only when a file description was posted; its own function type
                        // and UUID become the upload arguments.
                        beUpload = (OSS_Local_FileBeUpload) msg.obj;
                        if (beUpload != null) {
                            LogManager.unityJava("Handler get the beUpload File and call function!");
                            uploadOSSFile(beUpload.getFunctionType(), beUpload , beUpload.getUuid());
                        }
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!\n" + e.getMessage());
            }
            // Exceptions from any case are logged and swallowed above, so the superclass handler
            // is still called for every message.
            super.handleMessage(msg);
        }
    };

    /**
     * 切换页面业务方式
     */
    private void changePageBusinessType(final int businessType, final Object obj) {
        // Every message goes through pageBusinessTypeHandler, so the switch above runs on the
        // handler's thread, not on the thread that called in.
        Message msg = new Message();
        msg.what = businessType;
        msg.obj = obj;
        pageBusinessTypeHandler.sendMessage(msg);
    }

    @Override
    protected UnityMessageCallback initUnityMessageCallback() throws Exception{
        // Each Unity message brings an object name, a business id, an extra value and a message
        // string; only the business id and the message are used below. Ids with no case are
        // ignored.
        return (unityObjectName, businessId, extra , message) -> {
            LogManager.i("businessId == "+ businessId);
            switch (businessId) {
                // Ids 0 and 1001 switch scenes directly to "A" and "B", without going through the
                // handler.
                case 0:
                    /** 切换场景-初始场景 */
                    originSwitchScene("A");
                    break;

                case 1000:
                    changePageBusinessType(UNITY_START_UP, null);
                    break;

                case 1001:
                    /** 切换场景-初始场景 */
                    originSwitchScene("B");
                    break;

                case 1101:
                    /**
                     * UI设置页面标题回调(原生方法)
                     */
                    changePageBusinessType(UNITY_UI_COMMAND_SET_TITLE_STATUS, message);
                    break;

                case 1102:
                    LogManager.unityJava("获取右侧按钮信息状态");
                    /**
                     * UI获取右侧按钮信息状态回调(原生方法)
                     */
                    changePageBusinessType(UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE, message);
                    break;

                // Shows a selection dialog whose two buttons call callFunction_Anim and
                // callFunction_Aside.
                case 1103:
                    /** 联合运镜方法-外部接收调用 */
                    new Dialog_Unity_FunctionSelection(getContext(), new Dialog_Unity_FunctionSelection.UnityFunctionClick() {
                        @Override
                        public void onAnim() {
                            callFunction_Anim();
                        }

                        @Override
                        public void onAside() {
                            callFunction_Aside();
                        }
                    }).show();
                    break;

                case 2000:
                    /**
                     * 用户点击导出按钮（含导出的业务类型）
                     */
                    try {
                        // Any parse failure is printed and ignored. A non-numeric functionType
                        // leaves it 0, which skips the upload, as does a blank ossFilePath.
                        JSONObject jsonObj = JSON.parseObject(message);
                        int functionType = 0;
                        String relationId = null;
                        String ossFilePath = null;
                        String UUID = null;
                        File file = null;
                        if (jsonObj.containsKey("functionType")) {
                            String functionTypeStr = jsonObj.getString("functionType");
                            if (StringUtil.isNumeric(functionTypeStr)) {
                                functionType = Integer.parseInt(functionTypeStr);
                            }
                        }
                        if (jsonObj.containsKey("relationId")) {
                            relationId = jsonObj.getString("relationId");
                        }
                        if (jsonObj.containsKey("UUID")) {
                            UUID = jsonObj.getString("UUID");
                        }
                        if (jsonObj.containsKey("ossFilePath")) {
                            ossFilePath = jsonObj.getString("ossFilePath");
                        }
                        if (StringUtil.isNotBlank(ossFilePath)) {
                            file = new File(ossFilePath);
                        }

                        // Both a local file path and a positive function type are needed. For
                        // example, relationId "12" gives the file name "12_" followed by the value
                        // of CommonUtil.getFourRandomCode().
                        if (file != null && functionType > 0) {
                            long createTime = System.currentTimeMillis();
                            OSS_Local_FileBeUpload fileBeUpload;

                            LogManager.unityJava("find the export file, than we will start to uploadOSSFile");
                            fileBeUpload = new OSS_Local_FileBeUpload();
                            fileBeUpload.setFunctionType(functionType);
                            fileBeUpload.setUuid(UUID);
                            fileBeUpload.setFile(file);
                            fileBeUpload.setCreateTime(createTime);
                            fileBeUpload.setFileName(relationId + "_" + CommonUtil.getFourRandomCode());
                            fileBeUpload.setLocalFileUri(ossFilePath);
                            /** 本地导出类型转换为云端文件类型 */
                            switch (functionType) {
                                case 200:
                                    fileBeUpload.setFileType(401);
                                    break;
                                case 500:
                                    fileBeUpload.setFileType(201);
                                    break;
                                case 600:
                                    fileBeUpload.setFileType(301);
                                    break;
                            }
                            // The upload is started from pageBusinessTypeHandler rather than
                            // directly from this callback.
                            Message onMsg = new Message();
                            onMsg.what = UNITY_UPLOAD_OSS;
                            onMsg.obj = fileBeUpload;
                            pageBusinessTypeHandler.sendMessage(onMsg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 2010:
                    /**
                     * 完成按钮点击回调(Unity3D回调)
                     */
                    LogManager.unityJava("get message from Unity\n" + businessId);
                    LogManager.unityJava("tempObj\n" + JSON.toJSONString(message));
                    // Overwrites all export fields on every 2010 message. The URL and script check
                    // below only logs and does not reject the values.
                    JSONObject jsonObject = JSON.parseObject(message);
                    subjectOSSUrl = jsonObject.getString("ossFilePath");
                    subjectScriptContent = jsonObject.getString("content");
                    screenWidth = jsonObject.getString("screenWidth");
                    screenHeight = jsonObject.getString("screenHeight");
                    videoHaveWords = jsonObject.getInteger("videoHaveWords");
                    videoHaveHumanVoice = jsonObject.getInteger("videoHaveHumanVoice");
                    if (StringUtil.isLegalLink(subjectOSSUrl) && StringUtil.isNotBlank(subjectScriptContent)) {
                        LogManager.unityJava("已成功获取了话题导出视频url");
                    }
                    break;

                case 3000:
                    // Runs only when resetAll() returns true. Uses the export fields from the last
                    // 2010 message, which are null if 2010 never arrived.
                    if (resetAll()) {
                        if (!isUpdate) {
                            // The update argument passed here is always true, whatever isUpdate
                            // held.
                            closeUnityToEventPage(eventId, subjectOSSUrl, subjectScriptContent, personModel.getPersonModelId(), envModelId, screenWidth, screenHeight,
                                       true,interactionEventQuestionTitle,functionCode,isReEdit);
                        } else {
                            // Sends the edited video's ids with the new file URL and script; the
                            // activity is closed from the request callbacks, not here.
                            modifyEventVideo(interactionVideoExId, subjectOSSUrl, subjectScriptContent, interactionVideoId);
                        }

                    }
                    break;

                case 4010:
                    /** 安卓端的应用升级 */
                    DownloadEntity_Broadcast tempDownloadEntity = new DownloadEntity_Broadcast();
                    tempDownloadEntity.setTask_type(6501);
                    List<String> upgradeUrlsList = new ArrayList<>();
                    upgradeUrlsList.add(VERSION_FILE_URL);
                    tempDownloadEntity.setTask_urls(upgradeUrlsList);
                    Intent intent = new Intent();
                    intent.setAction("download.action");
                    intent.putExtra("ExtraParameter", JSON.toJSONString(tempDownloadEntity));
                    sendBroadcast(intent);
                    break;

                case 9000:
                    /** Unity提示信息 */
                    if (StringUtil.judgeJsonFormat(message) == 1) {
                        JSONObject tempObject = JSONObject.parseObject(message);
                        if (tempObject.containsKey("title") && tempObject.containsKey("content") && tempObject.containsKey("imgUrl")) {
                            showUnityTips(getContext(), tempObject.getString("title"), tempObject.getString("content"), tempObject.getString("imgUrl"), null);
                        }
                    }
                    break;

                case 9010:
                    /** 通用弹框 */
                    try {
                        if (StringUtil.judgeJsonFormat(message) == 1) {
                            Entity_UnityTips tips = JSONObject.parseObject(message, Entity_UnityTips.class);
                            if (tips != null) {
                                // Flag 0 is the left button and 1 the right; each calls back into
                                // Unity by the function name in the tips, if that name is not
                                // blank.
                                new Dialog_Unity_ConfirmTips(getContext(), tips).setListener((flag, popup) -> {
                                    switch (flag) {
                                        case 0:
                                            /** 左按钮回调 */
                                            if (StringUtil.isNotBlank(tips.getTips_leftBtnFunction())) {
                                                callCustomFunction(tips.getTips_leftBtnFunction());
                                            }
                                            break;

                                        case 1:
                                            /** 右按钮回调 */
                                            if (StringUtil.isNotBlank(tips.getTips_rightBtnFunction())) {
                                                callCustomFunction(tips.getTips_rightBtnFunction());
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
                    break;

                case 9999:
                    /** 上报Unity操作统计 */
                    try {
                        Map<String,String> map = new HashMap<>();
                        map.put("unityOperation",message);
                        // Inside the lambda, this is the activity. The raw Unity message is sent
                        // unchanged as the "unityOperation" value.
                        new UmengStatisticsTools(this).sendEvents("Unity_Operation",map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        };
    }


    /**
     * 重写系统关闭事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same confirm flow and destinations as the title bar's quit listener, but without its
        // exit statistics event.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                    "温馨提示", "是否退出编辑？", "取消", "确认",
                    new General_ConfirmDialog.ClickListener() {
                        @Override
                        public void doLeftJob() {
                            /** 执行取消按钮回调 */
                        }

                        @Override
                        public void doRightJob() {
                            /** 执行确认按钮回调 */
                            /**
                             * 重置当前页面静态变量等信息
                             */
                            if (resetAll()) {
                                if (isActivityType) {
                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(getContext(), Act_Interaction_CreatorPage_Release.class, data);
                                } else {
                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                    data.setEntity_vlog(carryData.getEntity_vlog());
                                    data.setActivityType(true);
                                    IntentData.startNewActivity(getContext(), Act_Interaction_CreatorPage_ChooseEvent.class, data);
                                }
                                /**
                                 * 关闭当前页面
                                 */
                                closeUnityActivity();

                            }
                        }
                    }).show();
        }
        // Every key, back included, is still passed to the superclass after the dialog is shown.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy(), closing the pair opened by the start event in onCreate.
        new UmengStatisticsTools(this).sendEvents("Unity_Edit_Finish",null);
    }

    /**
     * 关闭当前Activity
     */
    final void closeUnityActivity() {
        /** 退出当前进程 */
        android.os.Process.killProcess(android.os.Process.myPid());
        this.finish();
    }


    /**
     * 修改视频
     *
     */
    private void modifyEventVideo(long eventVideoId,String fileUrl,String content,Long videoId){
        // The flag set to 1 and the two ids tell the server which existing interaction video this
        // file and script replace.
        Network_Interaction_ModifyEventVideo newVlog = new Network_Interaction_ModifyEventVideo();
        newVlog.setInteractionVideoExId(eventVideoId);
        newVlog.setScriptContent(content);
        newVlog.setFileUrl(fileUrl);
        newVlog.setInteractionVideoId(videoId);
        newVlog.setModifyVideoFlag(1);

        // Success and timeout reopen the creator page with update true, failure with false; each
        // of the three reopens it and closes this activity.
        RequestManager.getInstance().requestComDataByPost(
                getContext(),
                newVlog,
                Entity_InteractionVideo.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        /** 保存成功 */
                        Entity_InteractionVideo data = (Entity_InteractionVideo) responseSupport;
                        closeUnityToInteractionCreatorPage(true);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson){
                        ToastUtil.toastShortMessage("视频回复发布失败，请稍后再试");
                        closeUnityToInteractionCreatorPage(false);
                    }

                    @Override
                    public void onTimeOut() {
                        ToastUtil.toastShortMessage("视频回复发布失败，请稍后再试");
                        closeUnityToInteractionCreatorPage(true);
                    }
                }, false, true ,true);
    }


    /**
     * 关闭页面,回到事件创建界面
     */
    private void closeUnityToEventPage(final long eventId,
                                       final String subjectOSS,
                                       final String subjectScript,
                                       final long personModelId,
                                       final long envModelId,
                                       String width, String heigth, boolean isUpdate,String  interactionEventQuestionTitle,int functionCode,int isReEdit) {
        // Copies the export results, model ids, screen size, content flags and intent-derived
        // fields into a new carry data for the release page.
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setEventId(eventId);
        data.setSubjectOssFileUrl(subjectOSS);
        data.setSubjectScriptContent(subjectScript);
        data.setPersonModelId(personModelId);
        data.setEnvModelId(envModelId);
        data.setWidth(width);
        data.setHeight(heigth);
        data.setVideoHaveWords(videoHaveWords);
        data.setVideoHaveHumanVoice(videoHaveHumanVoice);
        data.setUpdate(isUpdate);

        data.setReedit(isReEdit);
        data.setPersonModel(personModel);
        data.setInteractionEventQuestionTitle(interactionEventQuestionTitle);

        data.setFunctionCode(functionCode);
        data.setItemName(itemName);
        data.setAddBranch(isAddBranch);
        data.setInteractionVideoExId(interactionVideoExIdA);
        data.setMatching(isMatching);
        // Logs the export URL, script and question title before leaving.
        LogManager.unityJava("subjectOSS = "+ subjectOSS + "\nsubjectScript = " + subjectScript + "调教清单 " + interactionEventQuestionTitle);
        IntentData.startNewActivity(getContext(), Act_Interaction_CreatorPage_Release.class, data);
        closeUnityActivity();
    }

    /**
     * 回到互动视频页面
     * @param isHaveUpdate
     */
    private void closeUnityToInteractionCreatorPage(boolean isHaveUpdate) {
        // The new page gets only the update flag; no other field is set on its carry data.
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setUpdate(isHaveUpdate);
        IntentData.startNewActivity(getContext(), Act_Interaction_CreatorPage.class, data);
        closeUnityActivity();
    }

    /**
     * 异步上传文件
     * 存储OSS
     *
     * @param beUpload
     * @param uuid
     */
    private void uploadOSSFile(final int functionType, OSS_Local_FileBeUpload beUpload, final String uuid) {
        try {
            // A new OSSManager is made for each upload. Exceptions thrown while starting it are
            // printed and swallowed, with no toast.
            OSSManager manager = new OSSManager(getContext());
            LogManager.unityJava("upload begin!");
            manager.uploadLocalFile(beUpload, functionType,  new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload fileBeUpload , String oss_request_id) {
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(fileBeUpload));
                    // On completion the request id is kept, and the uploaded URL goes back to
                    // Unity through putOSSUrl under the UUID Unity sent with the export.
                    Act_Unity_InteractionEditor.this.ossRequestId = oss_request_id;
                    putOSSUrl(uuid, fileBeUpload.getFileOSSUrl());
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> beUploadFailedList) {
                    LogManager.oss("upload onFailed ::: " + JSON.toJSONString(beUploadFailedList));
                    ToastUtil.toastShortMessage("文件上传失败，请稍后再试");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogManager.unityJava("onSaveInstanceState2");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogManager.unityJava("onRestoreInstanceState");
        // checkWakeUp runs before the superclass restores the saved state.
        checkWakeUp();
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain titleBar_fullScreenUnity and
        // rl_unityBusiness_fullScreenUnityView, which initView looks up by id.
        return R.layout.act_unity_fullscreen_editor;
    }
}
