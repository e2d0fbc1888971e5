/*
 * Hosts a full-screen Unity editor and routes messages between the Unity layer and the app's other
 * screens. loadCarryDataFormIntent copies the parcelable "INTENT_MODEL" extra into static and
 * instance fields and caches the core IDs in shared preferences. The handler reads that cache back
 * to set up the scene once Unity sends code 1000. Unity messages reach the callback from
 * initUnityMessageCallback, keyed by business id, and most are re-posted to
 * pageBusinessTypeHandler. Most exits start the next screen and then call closeUnityActivity.
 * Saving an avatar photo chains OSS uploads, each started from the previous completion, and ends
 * in unityTypeHandler's role update.
 */
package com.calnonor.app.ui.unity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.glidebitmappool.GlideBitmapFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_AvatarRoleTrain;
import com.calnonor.app.datamodel.Entity_Comment;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_ExpressionBean;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.Network_EditingVideo;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.Network_Record;
import com.calnonor.app.datamodel.OSS_AccessBucket;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unity.Entity_UnityRenderingData;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.Network_AddRoleStandAction;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.networkutils.networkmodel.Network_AddRoleAction;
import com.calnonor.app.networkutils.networkmodel.Network_AddRoleModules;
import com.calnonor.app.networkutils.networkmodel.Network_FindAvatarRoleTrain;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionCommentAdd_New_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UploadOssConfig;
import com.calnonor.app.networkutils.networkmodel.Network_modifyRoleEmojis;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.live.activity.Act_LiveRoom;
import com.calnonor.app.ui.modelling.activity.Act_AddEventDialog;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Adjust;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_LiveRoom;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Switch_Vc;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Wardrobe;
import com.calnonor.app.ui.modelling.utils.ViewUtils;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.personalcentre.dialog.Dialog_Unity_WishList;
import com.calnonor.app.ui.piascript.activity.gamestart.activity.Act_Script_GameStart;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ChannelRoomTips;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ChatAction_New;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ConfirmTips;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_FunctionSelection;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_NoAction;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity;
import com.calnonor.app.ui.vlog.Act_Vlog_Setting;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * The work is driven by the overridden hook methods, the Unity message callback, two Handlers that
 * dispatch by integer code, and network and upload callbacks that pick the next screen.
 */
public class Act_Unity_FullScreenEditor extends Base_VCUnityActivity {
    /**
     * Event item name taken from the carried data; it is only sent back, as part of the data for
     * Act_AddEventDialog, when leaving with windowType 1.
     */
    String itemName;
    /**
     * Copied from the carried data in both branches of loadCarryDataFormIntent. It is passed to
     * the posts screens by closeUnityToPostsReady and closeUnityToVlogSetting, and to the group
     * detail page by completeUnityToGroupDetail.
     */
    private boolean isRelease;


    /** Unity生命周期函数分类 */
    private static final int UNITY_START_UP = 0x1001;
    /**
     * Handler code for a Message whose obj is an OSS_Local_FileBeUpload built from Unity message
     * 2000; the handler passes it to uploadOSSFile.
     */
    private static final int UNITY_UPLOAD_OSS = 0x8888;
    /**
     * Handler code shared by Unity messages 1102 and 1200 to 1203; the handler reads "content" and
     * "enable" from the JSON and sets the title bar's right button with them.
     */
    private static final int UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE = 0x3301;
    /**
     * Handler code for Unity message 1101; the handler reads "title" and "state" from the JSON,
     * updates the title bar and decides whether the Unity view sits below it.
     */
    private static final int UNITY_UI_COMMAND_SET_TITLE_STATUS = 0x3300;

    /**
     * Title bar holding the quit and function buttons; most handler cases check it for null before
     * use, but 1204 and 1205 call it directly.
     */
    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;

    /**
     * Selects the branch in loading, scene setup and exit: 200 and 300 are the editing branch, and
     * any other value is the theatre branch. It keeps 200, or the value from an earlier load, when
     * no carried data arrives.
     */
    int unityFunctionType = 200;
    /** 通用 */
    private static String userToken = null;
    /**
     * userToken and the IDs below are static, so they outlive one activity instance inside the
     * process. resetStaticData zeroes the user and model fields before each load, but the effect,
     * filter and recommend fields are only overwritten when a logged-in user's data is loaded.
     */
    private static long userId = 0;
    private static long personModelId = 0;
    /**
     * Scene model ID; the editing branch takes it from the carried data and the theatre branch
     * from the current theatre, or 0 when that is null.
     */
    private static long envModelId = 0;
    /**
     * effectId through piaHint are passed straight to setBusinessScene from these static fields,
     * not from the cached rendering data.
     */
    private static String effectId;
    private static String filterId;
    private static String recommendActionId;
    private static String recommendActionTagId;
    private static String recommendWords;
    private static String recommendProp;
    /**
     * Besides the scene setup, the hint feeds the how-to-play dialog shown for Unity message 9001,
     * together with imageMod.
     */
    private static String piaHint;
    /**
     * Rebuilt on each load and saved to shared preferences; the start-up handler case replaces it
     * with the copy read back from storage.
     */
    private Entity_UnityRenderingData renderingData = null;

    /** 剧组特有 */
    private static long theatreId = 0;

    /** Activity数据 */
    private static Entity_User loginUser = null;
    /**
     * When true and the carried vlog has a positive question ID, Unity message 3000 sends the
     * export to Act_Vlog_Setting instead of posting a comment reply.
     */
    boolean isVlogUpdate = false;
    /**
     * Static copy of the last carried data. The exit routines read its vlog when activityType is
     * set, and activityType is only set from this object, so it is present on that path.
     */
    static BaseIntent_CarryData carryData;
    /**
     * When true, leaving returns to Act_VerticalVlog_Details with the carried vlog; this test
     * comes before the game, live and avatar exits.
     */
    boolean activityType = false;
    /**
     * Only set in the theatre branch; its theatre ID and scene model ID become theatreId and
     * envModelId, both 0 when it is null.
     */
    private static Entity_Theatre curTheatre = null;/** 当前剧组*/
    /**
     * Also only set in the theatre branch; it is stored in the rendering data, and its person
     * model ID, or 0, becomes personModelId.
     */
    private static Entity_TheatreRole playedRole = null;/** 当前剧组中扮演的角色,以此确定【人物模型ID】*/
    /**
     * Reset content from the carried data, passed as an argument to setBusinessScene for function
     * types 200 and 300.
     */
    private String resetContent = null;
    /**
     * Image list for the how-to-play dialog; each load replaces it with the carried list.
     */
    private List<ImageModBean> imageMod = new ArrayList<ImageModBean>();
    /** 直播排麦相关参数 */
    private boolean isSpeaker;
    /**
     * Together with isSpeaker it sets the microphone flags. It sets the pendant value at start-up,
     * adds the "Mic" extra to recording broadcasts, and on its own lets Unity messages 2001 and
     * 2002 through.
     */
    private boolean ismMic;
    /**
     * Passed unchanged to putInitUnityIm when Unity starts.
     */
    private String groupMessageList;
    /*** ossRequestId */
    private static String ossRequestId;

    /**
     * Non-null selects the avatar branch: scene "B" on start, the modelling commit on the function
     * button, and the avatar exit routes. For most modelling types it is replaced by the role
     * saved in shared preferences.
     */
    Entity_AddRole addRole = null;

    /**
     * Set from carryData.isRelease(), so after the editing branch it holds the same value as
     * isRelease; it is sent to the posts screen as the matching flag.
     */
    private boolean isMatching = false;//是否匹配

    /** Unity导出的话题视频地址与脚本内容 */
    private static String subjectOSSUrl;
    /**
     * Export script text from message 2010; with the URL above it forms the payload used by
     * message 3000 and by the comment reply.
     */
    private static String subjectScriptContent;

    /** 用于接收其他页面调起Unity编辑 */
    private Entity_Vlog entity_vlog;
    /**
     * Screen sizes arrive as strings. questionCommentAddNewRequest parses them with
     * Integer.parseInt, so they must be decimal integers on that path, while the posts routes pass
     * them on as they are.
     */
    private String screenWidth;
    private String screenHeight;

    /**
     * Picks the return screen on quit: 1 Main_Home_Activity, 3 wardrobe, 4 adjust or event
     * screens, 6 live room, 7 task, 8 switch, 9 nothing started, and any other value modelling
     * home. For values 2, 3, 4, 5, 6, 7 and 9, addRole is loaded from shared preferences.
     */
    int modellingType;
    /**
     * Tab position reported by the action dialog; it is passed back into the dialog's constructor
     * when 1501 or 1504 builds a new one.
     */
    private int title;

    /**
     * From carryData.getToResultAct(); passed as the last argument to setBusinessSceneB when Unity
     * sends 1001.
     */
    private String actionIsPaint;
    private int functionCode;
    private boolean onlookers;

    /** 游戏 */
    boolean isGame;
    /**
     * When set, leaving opens Act_LiveRoom, and the start-up audio value becomes "-1".
     */
    boolean liveAddVideo;
    /**
     * Video flag forwarded to the game and live room screens.
     */
    private int isVideo;

    /**
     * Forwarded only to Act_LiveRoom, by closeUnityToPostsReady.
     */
    private Long piaLiveRoomPlayerId;

    /** 用于接收窗口类型 */
    Integer windowType;
    /**
     * Together with windowType it decides where the modelling exits go; when true,
     * Act_Modelling_Home is opened whatever the window type.
     */
    boolean isEventType;
    EntityList entityList;
    Entity_EventMyMain eventMyMain;
    Entity_EventSchemaList eventSchemaList;
    Entity_AvatarHouse avatarHouse;
    /**
     * Event data carried in and sent back unchanged to Act_AddEventDialog; loading replaces this
     * initial empty list with the carried value.
     */
    List<Entity_DialogEntityList> dialogEntityLists = new ArrayList<>();

    /** 剧集信息 */
    private long piaSubDramaId;

    /*---------------- Unity Activity -----------------*/
    private RelativeLayout rl_unityBusiness_fullScreenUnityView;

    /**
     * Tab IDs chosen in the action dialog's two class rows; they persist between dialog instances
     * so message 1504 can rebuild the dialog with the same selection.
     */
    private long tabIdA;
    private long tabIdB;

    /**
     * Carried flag forwarded to the posts screens.
     */
    private boolean isQuicklyPerformInPosts;
    /**
     * Reused for each save from message 1502: it is cleared and given one entry, so a save sends
     * only the current slot's action.
     */
    private List<Entity_Unity_EventActionList> eventActionLists = new ArrayList<>();
    /**
     * The action dialog in use; cases 1501 and 1504 dismiss a showing one before building a new
     * one, so at most one is visible.
     */
    private Dialog_Unity_ChatAction_New dialogUnityEventChatAction = null;


    /**
     * Registers MyReceiver for the shop broadcast action so a purchase made elsewhere refreshes
     * the user. It also sends the editing start statistics event, which onDestroy's finish event
     * pairs with.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogManager.unityJava("onCreate()");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ui.modelling.shop.Act_Modelling_Shop_Main");
        // The receiver is unregistered in onDestroy and, after the exit record succeeds, in
        // network_record.
        registerReceiver(MyReceiver, intentFilter);

        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getContext());
        umengStatisticsTools.sendEvents("Unity_Edit_Start", null);
    }


    /**
     * Resumes the Unity player on every start and calls the focus callback with true directly,
     * without waiting for the system's focus change.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogManager.unityJava(getClass().getSimpleName() + " onStart()");
        mUnityPlayer.resume();
        onWindowFocusChanged(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogManager.unityJava(getClass().getSimpleName() + " onResume()");
    }

    /**
     * Hook used for the first load; it reads the launch intent through loadCarryDataFormIntent
     * with the flag false.
     */
    @Override
    protected void getCurrentIntent() {
        LogManager.unityJava(getClass().getSimpleName() + "getCurrentIntent()");
        //desc 首次初始化赋值
        loadCarryDataFormIntent(false);
    }


    /** 接收新的实体模型值 */
    @Override
    protected void onNewIntent(Intent newIntent) {
        // A new intent only reloads when the Unity player exists. resetAll clears the Unity side,
        // and its result is not checked here; initUnityIm then reinitialises it, and the carried
        // data is loaded again with the flag true.
        super.onNewIntent(newIntent);
        LogManager.unityJava("onNewIntent()");
        //desc 重置底层Unity初始化
        if (mUnityPlayer != null){
            resetAll();
            initUnityIm();
            //desc 再次初始化赋值
            loadCarryDataFormIntent(true);
        }
    }


    /**
     * Finds the title bar and the container and hands the container to initUnityPlugin;
     * initListener later relies on the title bar found here.
     */
    @Override
    protected void initView() {
        titleBar_fullScreenUnity = findViewById(R.id.titleBar_fullScreenUnity);

        /*---------------- Unity Activity -----------------*/
        rl_unityBusiness_fullScreenUnityView = findViewById(R.id.rl_unityBusiness_fullScreenUnityView);
        initUnityPlugin(rl_unityBusiness_fullScreenUnityView);
    }

    /**
     * Only fetches the OSS upload configuration; on success it is stored in the application object
     * for the uploads started later.
     */
    @Override
    protected void initData() {
        LogManager.i("Act_Unity_FullScreenEditor initData");
        //desc 初始化上传OSS配置
        network_uploadOssConfig();

    }

    /**
     * The quit button shows a confirm dialog whose right button runs the exit routing. The
     * function button sends a statistics event and then a Unity command chosen by isShow and
     * addRole.
     */
    @Override
    protected void initListener() {
        titleBar_fullScreenUnity.setQuitListener(() -> {
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "是否退出编辑？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {

                }

                @Override
                public void doRightJob() {
                    // For types 200 and 300, once resetAll returns true, the first true test among
                    // activityType, isGame, liveAddVideo and a non-null addRole picks the target;
                    // otherwise the posts screen gets empty values. Other types go to the group
                    // detail. If resetAll returns false, nothing happens and the editor stays
                    // open.
                    if (unityFunctionType == 200 || unityFunctionType == 300){
                        if (resetAll()){
                            if (activityType){
                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                data.setEntity_vlog(carryData.getEntity_vlog());
                                data.setActivityType(true);
                                IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, data);
                                closeUnityActivity();
                            } else if(isGame){
                                // No screen is started here; network_editingVideo(0) opens the
                                // game start screen on success and closes the editor on failure or
                                // timeout.
                                network_editingVideo(0);
                            }else if(liveAddVideo){
                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                data.setLiveAddVideo(true);
                                data.setPosition(1);
                                IntentData.startNewActivity(getContext(), Act_LiveRoom.class, data);
                                closeUnityActivity();
                            } else {
                                // For example, modellingType 4 with isEventType false and
                                // windowType 1 opens Act_AddEventDialog with the event data. A
                                // windowType of 2 closes without a target, and a null windowType
                                // opens Act_Modelling_Adjust. Type 9 starts nothing, and types 2
                                // and 5 reach the last branch and open Act_Modelling_Home.
                                if (addRole != null){
                                    if (modellingType == 1){
                                        IntentData.startNewActivity(getContext(), Main_Home_Activity.class, null);
                                    }else if (modellingType == 3){
                                        IntentData.startNewActivity(getContext(), Act_Modelling_Wardrobe.class, null);
                                    }else if (modellingType == 4){
                                        if (isEventType){
                                            IntentData.startNewActivity(getContext(), Act_Modelling_Home.class, null);
                                        }else if(windowType != null){
                                            if(windowType == 1){
                                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                data.setDialogEntityLists(dialogEntityLists);
                                                data.setEventSchemaList(eventSchemaList);
                                                data.setEntityList(entityList);
                                                data.setEventMyMain(eventMyMain);
                                                data.setItemName(itemName);
                                                data.setWindowType(windowType);
                                                data.setAvatarHouse(avatarHouse);
                                                IntentData.startNewActivity(getContext(), Act_AddEventDialog.class, data);
                                            }else {
                                                closeUnityActivity();
                                            }
                                        }else {
                                            IntentData.startNewActivity(getContext(), Act_Modelling_Adjust.class, null);
                                        }
                                    }else if(modellingType == 7){
                                        IntentData.startNewActivity(getContext(), Act_User_Task.class, null);
                                    }else if(modellingType == 6){
                                        IntentData.startNewActivity(getContext(), Act_Modelling_LiveRoom.class, null);
                                    }else if (modellingType == 8){
                                        IntentData.startNewActivity(getContext(), Act_Modelling_Switch_Vc.class, null);
                                    }else if(modellingType != 9){
                                        IntentData.startNewActivity(getContext(), Act_Modelling_Home.class, null);
                                    }
                                    closeUnityActivity();

                                }else {
                                    // With no avatar role, the posts route runs with empty strings
                                    // and zero IDs. It still starts Act_Posts_ChoicePersonModel
                                    // unless modellingType is 9, then closes.
                                    closeUnityToPostsReady("","",0,0,"","",null,null, "");
                                }
                            }

                        }
                    }else{
                        if(resetAll()){
                            closeUnityToGroupDetail();
                        }
                    }
                }
            }).show();
        });
        titleBar_fullScreenUnity.setFunctionListener(new View_TitleBar_FullScreenUnity.FunctionListener() {
            @Override
            public void onFunction(boolean isShow) {
                UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(Act_Unity_FullScreenEditor.this);
                umengStatisticsTools.sendEvents("Unity_Active_Submit", null);
                // When isShow is true it commits: the modelling commit when an avatar role is
                // loaded, otherwise the vlog commit. When false it sends the click-complete
                // command instead.
                if(isShow){
                    if (addRole != null){
                        LogManager.i("捏脸换装动作");
                        unityCommitCompleteCommandModelling();
                    }else {
                        LogManager.i("vlog");
                        unityCommitCompleteCommand();
                    }
                }else {
                    unityClickCompleteCommand();
                }
            }
        });
    }


    /**
     * Layout holding the title bar and the Unity container that initView looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_unity_fullscreen_editor;
    }

    /**
     * 根据具体页面进行数据加载
     */

    private void loadCarryDataFormIntent(boolean isOnNewIntent) {

        //desc  重置所有静态数据以防止其他页面静态数据影响
        resetStaticData();

        //desc 初始化Intent传值
        BaseIntent_CarryData temp = getIntent().getParcelableExtra("INTENT_MODEL");
        // The extra key is "INTENT_MODEL". When it is absent only a log is written, yet the
        // rendering data below is still built and cached from the reset values, such as userId 0,
        // with unityFunctionType left as it was.
        if (temp != null) {
            carryData = temp;
            /** 用户信息均从APP内部传输,可直接获取该用户操作Unity编辑页面的凭证 */
            loginUser = carryData.getEntityUser();
            // Only a user with a positive ID gets past this check; otherwise the home screen opens
            // and the editor closes.
            if(loginUser != null && loginUser.getUserId() > 0){
                /** Unity功能类型 */
                unityFunctionType = carryData.getUnityFunctionType();
                userToken = loginUser.getAuthenticationId();
                userId = loginUser.getUserId();
                addRole = carryData.getAddRole();
                modellingType = carryData.getModellingType();
                isEventType = carryData.isEventType();
                actionIsPaint = carryData.getToResultAct();
                // For example, modellingType 3 discards the carried role and uses
                // SharedPreferenceUtil.getSelectedAddRole(), while modellingType 1 or 8 keeps
                // carryData.getAddRole(). If the stored role is null, the avatar branch is off for
                // this session.
                if (modellingType == 2
                        || modellingType == 3
                        || modellingType == 5
                        || modellingType == 4
                        || modellingType == 6
                        || modellingType == 7
                        || modellingType == 9) {
                    addRole = SharedPreferenceUtil.getSelectedAddRole();
                }

                windowType = carryData.getWindowType();
                entityList = carryData.getEntityList();
                eventMyMain = carryData.getEventMyMain();
                eventSchemaList = carryData.getEventSchemaList();
                avatarHouse = carryData.getAvatarHouse();

                onlookers = carryData.isOnlookers();
                functionCode = carryData.getFunctionCode();

                dialogEntityLists = carryData.getDialogEntityLists();
                itemName = carryData.getItemName();

                // 200 and 300 share the editing branch; every other function type is treated as a
                // theatre session.
                switch (unityFunctionType) {
                    case 200:
                    case 300: {

                        /** 获取其他页面实例化参数 */
                        personModelId = carryData.getPersonModelId();
                        envModelId = carryData.getEnvModelId();
                        effectId = carryData.getEffectId();
                        filterId = carryData.getFilterId();
                        recommendActionId = carryData.getRecommendActionId();
                        recommendActionTagId = carryData.getRecommendActionTagId();
                        recommendWords = carryData.getRecommendWords();
                        recommendProp = carryData.getRecommendProp();
                        piaHint = carryData.getPiaHint();
                        imageMod = carryData.getImageModList();
                        entity_vlog = carryData.getEntity_vlog();
                        isRelease = carryData.isRelease();
                        // Reads isRelease() again, so isMatching equals isRelease after this
                        // branch.
                        isMatching = carryData.isRelease();
                        isGame = carryData.isGame();
                        liveAddVideo = carryData.isLiveAddVideo();
                        isVideo = carryData.getIsVideo();
                        // The game values are stored in fields and forwarded by the game exit,
                        // network_editingVideo and the posts route.
                        piaGameVideoId = carryData.getVideoID();
                        piaLiveRoomPlayerId = carryData.getPiaLiveRoomPlayerId();
                        piaSubDramaId = carryData.getPiaSubDramaId();
                        takeList = carryData.getTakeList();
                        joinRoomBean = carryData.getJoinRoomBean();
                        piaDramaDetail = carryData.getNetworkPiaDramaDetail();
                        curSubDrama = carryData.getCurSubDrama();
                        isSpeaker = carryData.isSpeaker();
                        ismMic = carryData.isIsmMic();
                        groupMessageList = carryData.getGroupMessageList();

                        isQuicklyPerformInPosts = carryData.isQuicklyPerformInPosts();
                        entity_subject = carryData.getEntity_subject();
                        againEditType = carryData.getAgainEditType();
                        resetContent = carryData.getUnityResetContent();
                        // The comment ID is only read for edit type 20; for other types it keeps
                        // its earlier value, 0 on a new instance.
                        if (againEditType == 20){
                            questionCommentId = carryData.getQuestionCommentId();
                        }
                        /** 判定当前场景中模型ID是否为空 */
                        if (personModelId <=0 || envModelId <=0){
                            LogManager.unityJava("人物模型ID或场景模型ID为空不可操作Unity编辑页面!");
                        }
                        isVlogUpdate = carryData.isVlogUpdate();
                        activityType = carryData.isActivityType();
                        LogManager.i("详情页传递的参数 " + activityType);
                    }
                    break;
                    /** 判定是否是剧组页面的 */
                    default: {
                        LogManager.i("房间进入 " + carryData.isRelease());
                        curTheatre = carryData.getTempEntityTheatre();
                        /** 剧组参数初始化 */
                        theatreId = curTheatre != null ? curTheatre.getTheatreId() : 0;
                        envModelId = curTheatre != null ? curTheatre.getEnvModelId() : 0;
                        effectId = carryData.getEffectId();
                        filterId = carryData.getFilterId();
                        recommendActionId = carryData.getRecommendActionId();
                        recommendActionTagId = carryData.getRecommendActionTagId();
                        recommendWords = carryData.getRecommendWords();
                        recommendProp = carryData.getRecommendProp();
                        piaHint = carryData.getPiaHint();
                        imageMod = carryData.getImageModList();
                        playedRole = carryData.getTempTheatreRole();
                        personModelId = playedRole != null ? playedRole.getPersonModelId() : 0;
                        isRelease = carryData.isRelease();
                        resetContent = carryData.getUnityResetContent();
                        isGame = carryData.isGame();
                        liveAddVideo = carryData.isLiveAddVideo();
                        isSpeaker = carryData.isSpeaker();
                        ismMic = carryData.isIsmMic();
                        groupMessageList = carryData.getGroupMessageList();
                        isVideo = carryData.getIsVideo();
                        piaGameVideoId = carryData.getVideoID();
                        piaLiveRoomPlayerId = carryData.getPiaLiveRoomPlayerId();
                        piaSubDramaId = carryData.getPiaSubDramaId();
                        /** 判定当前场景中模型ID是否为空 */
                        if (theatreId <=0) {
                            LogManager.unityJava("剧组信息不可为空!");
                            closeUnityToGroupDetail();
                        }
                        if (personModelId <= 0){
                            // loginUser is non-null here because of the user check above.
                            LogManager.unityJava("当前用户:" + loginUser.getUserId() + ",在剧组中未扮演任何角色!");
                            closeUnityToGroupDetail();
                        }
                    }
                    break;
                }
            } else {
                LogManager.unityJava("未登录用户不可调起Unity编辑页面!");
                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, new BaseIntent_CarryData());
                closeUnityActivity();
            }
        } else {
            LogManager.unityJava("temp为null");
        }



        //desc 初始化数据渲染实体
        renderingData = new Entity_UnityRenderingData();

        /** 功能类型 */
        renderingData.setUnityFunctionType(unityFunctionType);
        /** 通用数据 */
        renderingData.setUserToken(userToken);
        renderingData.setUserId(userId);
        /** 场景与人物 */
        renderingData.setEnvModelId(envModelId);
        renderingData.setPersonModelId(personModelId);
        /** 剧组特有 */
        renderingData.setTheatreId(theatreId);
        renderingData.setPlayedRole(playedRole);

        /** 缓存 */
        SharedPreferenceUtil.saveSpModel("Entity_UnityRenderingData", renderingData);

        // Game sessions report the start of editing with type 1; that call's success only logs,
        // but a failure or timeout closes the editor.
        if (isGame){
            network_editingVideo(1);
        }
    }

    /**
     * 重绘页面并通知Unity
     */
    private void redrawPageAndNotifyUnity(Entity_UnityRenderingData curRenderingData) {
        // A null entity does nothing. The JSON holds only personModelId, token and userId from the
        // entity. The scene and effect arguments come from the static fields, and only types 200
        // and 300 send a scene, 3 and 4 respectively.
        if (curRenderingData != null) {
            JSONObject dataObj = new JSONObject();
            switch (curRenderingData.getUnityFunctionType()) {
                case 200: {
                    dataObj.put("personModelId", curRenderingData.getPersonModelId());
                    dataObj.put("token", curRenderingData.getUserToken());
                    dataObj.put("userId", curRenderingData.getUserId());
                    setBusinessScene(3,
                            dataObj,
                            curRenderingData.getEnvModelId(),
                            effectId,
                            filterId,
                            recommendActionId,
                            recommendActionTagId,
                            recommendWords,
                            recommendProp,
                            piaHint,
                            resetContent,"");
                }
                break;
                case 300: {
                    dataObj.put("personModelId", curRenderingData.getPersonModelId());
                    dataObj.put("token", curRenderingData.getUserToken());
                    dataObj.put("userId", curRenderingData.getUserId());
                    // Type 300 differs from 200 in scene number 4 and in passing takeList, where
                    // type 200 passes an empty string, as the last argument.
                    setBusinessScene(4,
                            dataObj,
                            curRenderingData.getEnvModelId(),
                            effectId,
                            filterId,
                            recommendActionId,
                            recommendActionTagId,
                            recommendWords,
                            recommendProp,
                            piaHint,
                            resetContent,
                            takeList);
                }
                break;
                default:
                break;
            }
        }
    }

    /**
     * 重置所有静态数据
     */
    private void resetStaticData() {
        // Clears the user, model and theatre fields and the cached rendering data so values from
        // an earlier session in the process do not carry over; the effect and recommend strings
        // are not cleared here.
        userToken = null;
        userId = 0;
        personModelId = 0;
        envModelId = 0;
        theatreId = 0;
        loginUser = null;
        curTheatre = null;
        playedRole = null;
        SharedPreferenceUtil.removeData("Entity_UnityRenderingData");
    }


    /**
     * 公共子类
     */
    private void changePageBusinessType(int code, Object obj){
        // Each Unity message routed through here is handled by pageBusinessTypeHandler, on the
        // thread that created the activity, instead of inside the Unity callback.
        Message msg = new Message();
        msg.what = code;
        msg.obj = obj;
        pageBusinessTypeHandler.sendMessage(msg);
    }


    /** 用户动作 */
    private void network_findAvatarRoleTrain(){
        // Asks for the role's action training state; when addRole is null the request goes without
        // a role ID. When the reply's actionTrain is 0, the no-action dialog is shown, after the
        // action dialog opened by 1501.
        Network_FindAvatarRoleTrain findAvatarRoleTrain = new Network_FindAvatarRoleTrain();
        if (addRole != null){
            findAvatarRoleTrain.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, findAvatarRoleTrain, Entity_AvatarRoleTrain.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_AvatarRoleTrain avatarRoleTrain = (Entity_AvatarRoleTrain) responseSupport;
                if (avatarRoleTrain != null && avatarRoleTrain.getActionTrain() == 0){
                    new Dialog_Unity_NoAction(Act_Unity_FullScreenEditor.this).show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true, true);
    }

    @Override
    protected Base_VCUnityActivity.UnityMessageCallback initUnityMessageCallback() throws Exception {
        return (tag, businessId, extra, content) -> {
            LogManager.i("businessId == " + businessId);
            switch (businessId) {
                // Code 0 picks the Unity scene: "B" when an avatar role is loaded, "A" otherwise.
                case 0: {
                    if(addRole != null){
                        originSwitchScene("B");
                    }else {
                        originSwitchScene("A");
                    }
                }
                break;
                case 2010: {
                    LogManager.unityJava("get message from Unity\n2010");
                    LogManager.unityJava("tempObj\n" + JSON.toJSONString(content));
                    // Export details are kept in fields for message 3000. videoHaveWords,
                    // videoHaveHumanVoice and screenType are unboxed into int fields, so content
                    // must hold all three as numbers; a missing key throws a NullPointerException
                    // here.
                    JSONObject contentObj = JSON.parseObject(content);

                    subjectOSSUrl = contentObj.getString("ossFilePath");
                    subjectScriptContent = contentObj.getString("content");
                    screenWidth = contentObj.getString("screenWidth");
                    screenHeight = contentObj.getString("screenHeight");
                    videoHaveWords = contentObj.getInteger("videoHaveWords");
                    videoHaveHumanVoice = contentObj.getInteger("videoHaveHumanVoice");
                    screenType = contentObj.getInteger("screenType");
                    ossRequestId = contentObj.getString("requestId");
                    scriptTask = contentObj.getString("scriptTask");
                    LogManager.unityJava("GameStart " + scriptTask);
                    // The link and text check only logs; the fields above are stored whether or
                    // not it passes.
                    if (StringUtil.isLegalLink(subjectOSSUrl) && StringUtil.isNotBlank(subjectScriptContent)){
                        LogManager.unityJava("已成功获取了话题导出视频url");
                    }
                }
                break;
                case 3000: {
                    // Finishing an export: with function type 200, a vlog with question ID 5 and
                    // isVlogUpdate false posts a comment reply and then opens the posts screen.
                    // With question ID 0 it opens the posts screen directly. Theatre types go to
                    // the group detail.
                    if (resetAll()) {
                        switch (unityFunctionType){
                            case 200:
                            case 300: {
                                if (entity_vlog != null && entity_vlog.getQuestionId() > 0){
                                    if (isVlogUpdate){
                                        closeUnityToVlogSetting(subjectOSSUrl, subjectScriptContent, personModelId, envModelId, screenWidth, screenHeight, ossRequestId);
                                    }else {
                                        questionCommentAddNewRequest(entity_vlog, subjectOSSUrl, subjectScriptContent, personModelId, envModelId, screenWidth, screenHeight, ossRequestId);
                                    }
                                } else {
                                    closeUnityToPostsReady(subjectOSSUrl, subjectScriptContent, personModelId, envModelId, screenWidth, screenHeight,null, ossRequestId, scriptTask);
                                }
                            }
                            break;
                            default: {
                                closeUnityToGroupDetail();
                            }
                            break;
                        }
                    }
                }
                break;
                case 3010: {
                    if (resetAll()) {
                        // Only function type 100 completes to the group detail with the release
                        // flag; every other type uses the plain group detail route.
                        if (unityFunctionType == 100) {
                            completeUnityToGroupDetail();
                        } else {
                            closeUnityToGroupDetail();
                        }
                    }
                }
                break;
                case 4010: {
                    // Broadcasts a download request on "download.action": VERSION_FILE_URL as the
                    // single URL of a task of type 6501, serialised as JSON in "ExtraParameter".
                    DownloadEntity_Broadcast downloadEntity = new DownloadEntity_Broadcast();
                    downloadEntity.setTask_type(6501);
                    List<String> downloadUrls = new ArrayList<>();
                    downloadUrls.add(VERSION_FILE_URL);
                    downloadEntity.setTask_urls(downloadUrls);
                    Intent downloadIntent = new Intent();
                    downloadIntent.setAction("download.action");
                    downloadIntent.putExtra("ExtraParameter",JSON.toJSONString(downloadEntity));
                    sendBroadcast(downloadIntent);
                    LogManager.unityCallback("接收到 : " + businessId + "\n已发送广播通知下载");
                }
                break;
                case 9010: {
                    try {
                        // Tips are shown only when StringUtil.judgeJsonFormat returns 1, and a
                        // parse error is printed and ignored. Button 0 runs the left function name
                        // and button 1 the right one, each through callCustomFunction and only
                        // when non-blank.
                        if (StringUtil.judgeJsonFormat(content) == 1){
                            Entity_UnityTips unityTips = JSONObject.parseObject(content, Entity_UnityTips.class);
                            if (unityTips != null){
                                new Dialog_Unity_ConfirmTips(getContext(), unityTips)
                                        .setListener((rightBtn, isClose) -> {
                                            if (rightBtn == 0) {
                                                if (StringUtil.isNotBlank(unityTips.getTips_leftBtnFunction())){
                                                    callCustomFunction(unityTips.getTips_leftBtnFunction());
                                                }
                                            } else if (rightBtn == 1) {
                                                if (StringUtil.isNotBlank(unityTips.getTips_rightBtnFunction())){
                                                    callCustomFunction(unityTips.getTips_rightBtnFunction());
                                                }
                                            }
                                        })
                                        .show();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
                case 1000: {
                    // Unity reports it is ready; the handler then reads the cached rendering data
                    // and sends the scene setup.
                    changePageBusinessType(UNITY_START_UP, null);
                }
                break;
                case 1001: {
                    // The avatar scene setup needs an avatar role; without one the message is
                    // ignored.
                    if (addRole != null){
                        setBusinessSceneB(addRole, loginUser, modellingType, actionIsPaint);
                    }
                }
                break;
                case 9000: {
                    if (StringUtil.judgeJsonFormat(content) == 1){
                        JSONObject contentJson = JSONObject.parseObject(content);
                        // The tips dialog needs all three keys; otherwise nothing is shown.
                        if (contentJson.containsKey("title") && contentJson.containsKey("content") && contentJson.containsKey("imgUrl")){
                            showUnityTips(getContext(), contentJson.getString("title"), contentJson.getString("content"), contentJson.getString("imgUrl"),null);
                        }
                    }
                }
                break;
                case 9001: {
                    changePageBusinessType(9001, content);
                }
                break;
                case 9020: {
                    LogManager.i("收到9020");
                    if (StringUtil.judgeJsonFormat(content) == 1){
                        Entity_UnityTips unityTips = JSONObject.parseObject(content, Entity_UnityTips.class);
                        if (unityTips != null){
                            // Button type 1 first tells Unity to close its shopping panel, then
                            // opens the payment screen for a result with request code 7788; other
                            // button types do nothing.
                            new Dialog_Unity_ChannelRoomTips(getContext(), unityTips)
                                    .setListener((btnType, extraData) -> {
                                        if (btnType == 1) {
                                            unityCommitCompleteCloseShoppingPanel();
                                            IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                                        }
                                    })
                                    .show();
                        }
                    }
                }
                break;
                case 9021: {
                    // Opens VIP recharge at position 1 with the same request code 7788.
                    BaseIntent_CarryData businessData = new BaseIntent_CarryData();
                    businessData.setPosition(1);
                    IntentData.startNewActivityForResult(getContext(), Act_Vip_Recharge.class, businessData, 7788);
                }
                break;
                case 9998: {
                    changePageBusinessType(9998, content);
                }
                break;
                case 9999: {
                    try {
                        // The content is recorded as the "unityOperation" parameter of a
                        // statistics event; failures are only printed.
                        Map params = new HashMap<>();
                        params.put("unityOperation", content);
                        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(this);
                        umengStatisticsTools.sendEvents("Unity_Operation", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 1101: {
                    // 1101 and 1102 are re-posted under the handler's own codes for title status
                    // and button state.
                    changePageBusinessType(UNITY_UI_COMMAND_SET_TITLE_STATUS, content);
                }
                break;
                case 1102: {
                    LogManager.unityJava("获取右侧按钮信息状态 " + content);
                    changePageBusinessType(UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE, content);
                }
                break;
                case 1103: {
                    LogManager.i("点击了加号 1103");
                    // The plus button opens a choice dialog whose two options call the animation
                    // and aside functions.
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
                }
                break;
                case 1200: {
                    // The face, wardrobe, action and generate-settings buttons (1200 to 1203)
                    // share one handler case with 1102.
                    LogManager.i("获取捏脸右侧按钮状态1 " + content);
                    changePageBusinessType(UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE, content);
                }
                break;
                case 1201: {
                    LogManager.i("获取换装右侧按钮状态1 " + content);
                    changePageBusinessType(UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE, content);
                }
                break;
                case 1202: {
                    LogManager.i("获取动作右侧按钮状态1 " + content);
                    changePageBusinessType(UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE, content);
                }
                break;
                case 1203: {
                    LogManager.i("获取动作右侧生成设定按钮状态1 " + content);
                    changePageBusinessType(UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE, content);
                }
                break;
                case 1204: {
                    LogManager.i("收到1204");
                    changePageBusinessType(1204, content);
                }
                break;
                case 1205: {
                    LogManager.i("收到1205");
                    changePageBusinessType(1205, content);
                }
                break;
                case 1206: {
                    LogManager.i("无动作弹窗 1206");
                    changePageBusinessType(1206, content);
                }
                break;
                case 1207: {
                    changePageBusinessType(1207, content);
                }
                break;
                case 1208: {
                    changePageBusinessType(1208, content);
                }
                break;
                case 1250: {
                    LogManager.unityJava("get message from Unity\n1250");
                    // Code 125 toggles the title bar first. With non-blank content the face photo
                    // is handled here: roleData and rolePhotoUrl are read, and a missing key
                    // leaves the value from an earlier message in place. Blank content is
                    // re-posted as 1250, whose handler case leaves through completeUnityModelling.
                    changePageBusinessType(125, content);
                    if (StringUtil.isNotBlank(content)) {
                        try {
                            org.json.JSONObject obj = new org.json.JSONObject(content);
                            LogManager.i("捏脸obj" + obj);
                            if(!obj.isNull("roleData")){
                                roleModellingData = obj.getString("roleData");
                                LogManager.i("roleData" + roleData);
                            }
                            if(!obj.isNull("rolePhotoUrl")){
                                roleModellingPhotoUrl = obj.getString("rolePhotoUrl");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogManager.i("捏脸立绘 " + roleModellingPhotoUrl);
                        if (StringUtil.isNotBlank(roleModellingPhotoUrl)){
                            File file = new File(roleModellingPhotoUrl);
                            // The file name is the text after the last slash, so "/a/b/face.png"
                            // gives "face.png".
                            String image = roleModellingPhotoUrl.substring(roleModellingPhotoUrl.lastIndexOf("/")+1);
                            LogManager.i("image== " + image);
                            copyfileroleModellingPhotoUrl = "/storage/emulated/0/Android/data/com.calnonor.app/file/Android/" + image;
                            // The copy is made before the original is rewritten, so it keeps the
                            // original pixels for the later centerCrop16To9 upload.
                            FileUtil.copyfile(file,new File(copyfileroleModellingPhotoUrl), true);
                            // The bitmap from ViewUtils.fitTo9By16 is written over the original
                            // path as PNG at quality 100, and that file is the first one uploaded.
                            Bitmap resultBmp = ViewUtils.fitTo9By16(BitmapFactory.decodeFile(roleModellingPhotoUrl));
                            File imgOldFile = null;
                            try {
                                imgOldFile = new File(roleModellingPhotoUrl);
                                if (!imgOldFile.exists()) {
                                    imgOldFile.mkdir();
                                }
                                imgOldFile = new File(roleModellingPhotoUrl);
                                BufferedOutputStream outputStream = null;
                                outputStream = new BufferedOutputStream(new FileOutputStream(
                                        imgOldFile));
                                try {
                                    resultBmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                    outputStream.flush();
                                } finally {
                                    outputStream.close();
                                }
                            } catch ( FileNotFoundException e ) {
                                e.printStackTrace();
                            } catch ( IOException e ) {
                                e.printStackTrace();
                            }

                            // Start of the face chain: uploadOSSFileWardrobeUrl, then
                            // uploadOSSFileWardrobe, then uploadOSSFileWardrobeHeadUrl with type
                            // 1, then unityTypeHandler case 1, which calls network_modifyRole. A
                            // failed upload stops the chain without any message, and the editor
                            // stays open.
                            File img = new File(roleModellingPhotoUrl);
                            OSS_Local_FileBeUpload ossFile = new OSS_Local_FileBeUpload();
                            ossFile.setFileType(201);
                            ossFile.setFunctionType(700);
                            ossFile.setUuid(VCApplication.Uuid);
                            ossFile.setFile(img);
                            String imageNameModelling = roleModellingPhotoUrl.substring(roleModellingPhotoUrl.lastIndexOf("/")+1);
                            ossFile.setCreateTime(System.currentTimeMillis());
                            // The upload name drops the last four characters and appends the
                            // current time in milliseconds, so "face.png" at time 123 gives
                            // "face_123". A name shorter than four characters throws here.
                            ossFile.setFileName(imageNameModelling.substring(0, imageNameModelling.length() -4) + "_" + System.currentTimeMillis());
                            ossFile.setLocalFileUri(roleModellingPhotoUrl);
                            /** OSS上传回调 */
                            uploadOSSFileWardrobeUrl(ossFile.getFunctionType(), ossFile, ossFile.getUuid(), roleModellingData, 1, copyfileroleModellingPhotoUrl);
                        }
                    } else {
                        changePageBusinessType(1250, content);
                    }
                }
                break;
                case 1251: {
                    LogManager.unityJava("get message from Unity\n1251");
                    changePageBusinessType(1251, content);
                }
                break;
                case 1252: {
                    changePageBusinessType(1252, null);
                }
                break;
                case 1253: {
                    changePageBusinessType(1253, content);
                }
                break;
                case 1254: {
                    changePageBusinessType(1254, content);
                }
                break;
                case 1255: {
                    changePageBusinessType(1255, content);
                }
                break;
                case 1501: {
                    changePageBusinessType(1501, content);
                }
                break;
                case 1502: {
                    changePageBusinessType(1502, content);
                }
                break;
                case 1503: {
                    changePageBusinessType(1503, content);
                }
                break;
                case 1504: {
                    changePageBusinessType(1504, content);
                }
                break;
                case 1505: {
                    changePageBusinessType(1505, content);
                }
                break;
                /** Unity导出文件后上传至OSS */
                case 2000: {
                    try {
                        JSONObject contentObj = JSON.parseObject(content);
                        int functionType = 0;
                        if (contentObj.containsKey("functionType")) {
                            String functionTypeValue = contentObj.getString("functionType");
                            if (StringUtil.isNumeric(functionTypeValue)) {
                                functionType = Integer.parseInt(functionTypeValue);
                            }
                        }
                        String relationId = contentObj.containsKey("relationId") ? contentObj.getString("relationId") : null;
                        String uuid = contentObj.containsKey("UUID") ? contentObj.getString("UUID") : null;
                        String ossFilePath;
                        if (contentObj.containsKey("ossFilePath")) {
                            ossFilePath = contentObj.getString("ossFilePath");
                        } else {
                            ossFilePath = null;
                        }
                        if (contentObj.containsKey("requestId")) {
                            ossRequestId = contentObj.getString("requestId");
                        }
                        File exportFile = null;
                        if (StringUtil.isNotBlank(ossFilePath)) {
                            exportFile = new File(ossFilePath);
                        }
                        if (exportFile != null && functionType > 0) {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogManager.unityJava("find the export file, than we will start to uploadOSSFile");
                            OSS_Local_FileBeUpload ossFile = new OSS_Local_FileBeUpload();
                            ossFile.setFunctionType(functionType);
                            ossFile.setUuid(uuid);
                            ossFile.setFile(exportFile);
                            ossFile.setCreateTime(currentTimeMillis);
                            ossFile.setFileName(relationId + "_" + CommonUtil.getFourRandomCode());
                            ossFile.setLocalFileUri(ossFilePath);
                            // Function type 200 gives file type 401, 500 gives 201 and 600 gives
                            // 301; for any other function type the file type is not set here.
                            if (functionType == 200) {
                                ossFile.setFileType(401);
                            } else if (functionType == 500) {
                                ossFile.setFileType(201);
                            } else if (functionType == 600) {
                                ossFile.setFileType(301);
                            }
                            Message message = new Message();
                            message.what = UNITY_UPLOAD_OSS;
                            message.obj = ossFile;
                            // The upload starts from the handler, which passes the UUID on so
                            // uploadOSSFile can return the URL to Unity under it.
                            pageBusinessTypeHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 2001:{
                    // Recording messages pass only in a game where the user is a speaker, or
                    // whenever the mic flag is set. For example, isGame false with ismMic true
                    // passes, while isGame true, isSpeaker false and ismMic false is dropped.
                    if ((isGame && isSpeaker) || ismMic){
                        changePageBusinessType(2001, null);
                    }
                }
                break;
                case 2002:{
                    if ((isGame && isSpeaker) || ismMic){
                        changePageBusinessType(2002, null);
                    }
                }
                break;
                default:
                break;
            }
        };
    }

    /**
     * Back shows the same leave dialog as the quit button and runs the same routing with the tests
     * in another order. The method returns super.onKeyDown for every key, back included, after the
     * dialog is shown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "是否退出编辑？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doRightJob() {
                    // Theatre types go straight to the group detail; 200 and 300 take the routes
                    // below, which end where the quit button's do.
                    if (unityFunctionType != 200 && unityFunctionType != 300) {
                        if (resetAll()) {
                            closeUnityToGroupDetail();
                        }
                    } else if (resetAll()) {
                        if (activityType) {
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setEntity_vlog(carryData.getEntity_vlog());
                            data.setActivityType(true);
                            IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, data);
                            closeUnityActivity();
                        } else if (isGame) {
                            network_editingVideo(0);
                        } else if (liveAddVideo) {
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setLiveAddVideo(true);
                            data.setPosition(1);
                            IntentData.startNewActivity(getContext(), Act_LiveRoom.class, data);
                            closeUnityActivity();
                        } else if (addRole != null) {
                            if (modellingType == 1) {
                                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, null);
                            } else if (modellingType == 3) {
                                IntentData.startNewActivity(getContext(), Act_Modelling_Wardrobe.class, null);
                            } else if (modellingType == 4) {
                                if (isEventType) {
                                    IntentData.startNewActivity(getContext(), Act_Modelling_Home.class, null);
                                } else if (windowType != null) {
                                    if (windowType == 1) {
                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                        data.setDialogEntityLists(dialogEntityLists);
                                        data.setEventSchemaList(eventSchemaList);
                                        data.setEntityList(entityList);
                                        data.setEventMyMain(eventMyMain);
                                        data.setItemName(itemName);
                                        data.setWindowType(windowType);
                                        data.setAvatarHouse(avatarHouse);
                                        IntentData.startNewActivity(getContext(), Act_AddEventDialog.class, data);
                                    } else {
                                        closeUnityActivity();
                                    }
                                } else {
                                    IntentData.startNewActivity(getContext(), Act_Modelling_Adjust.class, null);
                                }
                            } else if (modellingType == 7) {
                                IntentData.startNewActivity(getContext(), Act_User_Task.class, null);
                            } else if (modellingType == 6) {
                                IntentData.startNewActivity(getContext(), Act_Modelling_LiveRoom.class, null);
                            } else if (modellingType == 8) {
                                IntentData.startNewActivity(getContext(), Act_Modelling_Switch_Vc.class, null);
                            } else if (modellingType != 9) {
                                IntentData.startNewActivity(getContext(), Act_Modelling_Home.class, null);
                            }
                            closeUnityActivity();
                        } else {
                            closeUnityToPostsReady("", "", 0L, 0L, "", "", null, null, "");
                        }
                    }
                }

                @Override
                public void doLeftJob() {

                }
            }).show();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Runs on the thread that created the activity. All cases sit in one try block, so an
     * exception in any case is printed and logged and the rest of that case is skipped;
     * super.handleMessage runs afterwards either way.
     */
    private final Handler pageBusinessTypeHandler = new Handler(){
        @Override
        public void handleMessage ( Message msg ) {
            try {
                LogManager.unityJava("unityHandler ::: " + msg.what);
                switch (msg.what) {
                    // Code 125 comes from message 1250 and only toggles the title bar.
                    case 125: {
                        if (titleBar_fullScreenUnity != null){
                            titleBar_fullScreenUnity.setTitleBarVisibility();
                        }
                    }
                    break;
                    case UNITY_START_UP: {
                        /** 获取数据 */
                        renderingData = SharedPreferenceUtil.getSpModel("Entity_UnityRenderingData", Entity_UnityRenderingData.class);
                        if (renderingData != null){
                            redrawPageAndNotifyUnity(renderingData);
                            String pendant = "";
                            String audio = "";
                            // Pendant and audio are strings for putInitUnityIm. A game with mic on
                            // and speaker off gives "1" and "0", and live video with mic off gives
                            // "0" and "-1". When both flags are set the live values win because
                            // they are applied second; otherwise both stay empty.
                            if (isGame){
                                pendant = ismMic ? "1" : "0";
                                audio = isSpeaker ? "1" : "0";
                            }
                            if (liveAddVideo){
                                pendant = ismMic ? "1" : "0";
                                audio = "-1";
                            }
                            putInitUnityIm(pendant, audio, groupMessageList);
                        }
                    }
                    break;
                    case 9001: {
                        showGameHowPlayDialog(getContext(), piaHint, imageMod);
                    }
                    break;
                    case 9998: {
                        // Broadcasts ID 3 on the receiver action shared with the recording cases
                        // below.
                        String content = (String)msg.obj;
                        Intent intent = new Intent("com.fengchi.broadcastreceiver.MYRECEIVER");
                        intent.putExtra("ID", 3);
                        sendBroadcast(intent);
                    }
                    break;
                    case UNITY_UPLOAD_OSS: {
                        OSS_Local_FileBeUpload localFileBeUpload = (OSS_Local_FileBeUpload)msg.obj;
                        if (localFileBeUpload != null){
                            LogManager.unityJava("Handler get the beUpload File and call function!");
                            uploadOSSFile(localFileBeUpload.getFunctionType(), localFileBeUpload, localFileBeUpload.getUuid());
                        }
                    }
                    break;
                    case 1204: {
                        // 1204 hides and 1205 shows the title bar's view.
                        titleBar_fullScreenUnity.setVisibilityView(false);
                    }
                    break;
                    case 1205: {
                        titleBar_fullScreenUnity.setVisibilityView(true);
                    }
                    break;
                    case 1207:{
                        // Opens the wish list for the user and the avatar role; both must be
                        // loaded, or the exception is logged by the surrounding catch. Its
                        // callbacks do nothing.
                        new Dialog_Unity_WishList(Act_Unity_FullScreenEditor.this, loginUser.getUserId(), addRole.getAvatarRoleId()).setSelectedCallback(new Dialog_Unity_WishList.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(File mFile, String mName, int role_id, int role_style_id) {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        }).show();
                    }
                    break;
                    case 1208:{
                        String content = (String) msg.obj;
                        ToastUtil.toastLongMessage("每个VC的许愿单最多放入5个哟");
                    }
                    break;
                    // 开始录音
                    case 2001:{
                        LogManager.unityJava("开始录音");
                        // Recording start uses ID 1 and stop uses ID 2. The "Speaker" and "Mic"
                        // extras are added with value 1 only when their flags are true, and left
                        // out otherwise.
                        Intent intent = new Intent("com.fengchi.broadcastreceiver.MYRECEIVER");
                        intent.putExtra("ID", 1);
                        if (isSpeaker){
                            intent.putExtra("Speaker", 1);
                        }
                        if (ismMic){
                            intent.putExtra("Mic", 1);
                        }
                        sendBroadcast(intent);
                    }
                    break;
                    // 关闭录音
                    case 2002:{
                        LogManager.unityJava("关闭录音");
                        Intent intent = new Intent("com.fengchi.broadcastreceiver.MYRECEIVER");
                        intent.putExtra("ID", 2);
                        if (isSpeaker){
                            intent.putExtra("Speaker", 1);
                        }
                        if (ismMic){
                            intent.putExtra("Mic", 1);
                        }
                        sendBroadcast(intent);
                    }
                    break;
                    case UNITY_UI_COMMAND_SET_TITLE_STATUS: {
                        // Title from Unity; state "1" adds a BELOW rule so the Unity container
                        // sits under the title bar, and any other state, null included, removes
                        // the rule.
                        JSONObject contentTitle = JSON.parseObject((String) msg.obj);
                        if (titleBar_fullScreenUnity != null){
                            String title = null;
                            String state = null;
                            if (contentTitle.containsKey("title")){
                                title = contentTitle.getString("title");
                            }
                            if (contentTitle.containsKey("state")){
                                state = contentTitle.getString("state");
                            }
                            titleBar_fullScreenUnity.setTitle(title, state);
                            if ("1".equals(state)){
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_unityBusiness_fullScreenUnityView.getLayoutParams();
                                layoutParams.addRule(RelativeLayout.BELOW, R.id.titleBar_fullScreenUnity);
                            }else{
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_unityBusiness_fullScreenUnityView.getLayoutParams();
                                layoutParams.removeRule(RelativeLayout.BELOW);
                            }
                        }
                    }
                    break;
                    case UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE: {
                        JSONObject contentButtonState = JSON.parseObject((String)msg.obj);
                        if (titleBar_fullScreenUnity != null){
                            String btnName = null;
                            String state = null;
                            if (contentButtonState.containsKey("content")){
                                btnName = contentButtonState.getString("content");
                            }
                            LogManager.unityJava("content = " + btnName);
                            if (contentButtonState.containsKey("enable")){
                                state = contentButtonState.getString("enable");
                            }
                            LogManager.unityJava("enable = " + state);
                            // The button is enabled only for "1", in any letter case, so "true" or
                            // a missing key disables it; modellingType is passed along to the
                            // title bar.
                            titleBar_fullScreenUnity.setFunctionEnable(btnName, "1".equalsIgnoreCase(state), modellingType);
                        }
                    }
                    break;
                    /*-------- 捏脸 --------*/
                    case 1250: {
                        String content = (String) msg.obj;
                        LogManager.i("收到1250 " + content);
                        // Reached only when 1250 arrives with blank content.
                        completeUnityModelling(content);
                    }
                    break;
                    /*-------- 换装 --------*/
                    case 1251: {
                        if (titleBar_fullScreenUnity != null){
                            // Toggles the title bar, then runs the wardrobe photo chain in
                            // completeUnityWardrobe.
                            titleBar_fullScreenUnity.setTitleBarVisibility();
                        }
                        String content = (String) msg.obj;
                        LogManager.i("收到1251 " + content);
                        completeUnityWardrobe(content);
                    }
                    break;
                    case 1252: {
                        // Return route for 1252: modellingType 7 opens Main_Home_Activity here,
                        // unlike the quit route, and 9 starts nothing. Other types use isEventType
                        // and windowType as in the quit route, then the editor closes.
                        if (modellingType == 6) {
                            IntentData.startNewActivity(getContext(), Act_Modelling_LiveRoom.class, null);
                        } else if (modellingType == 7) {
                            IntentData.startNewActivity(getContext(), Main_Home_Activity.class, null);
                        } else if (modellingType == 8) {
                            IntentData.startNewActivity(getContext(), Act_Modelling_Switch_Vc.class, null);
                        } else if (modellingType != 9) {
                            if (isEventType) {
                                IntentData.startNewActivity(getContext(), Act_Modelling_Home.class, null);
                            } else if (windowType != null) {
                                if (windowType == 1) {
                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                    data.setDialogEntityLists(dialogEntityLists);
                                    data.setEventSchemaList(eventSchemaList);
                                    data.setEntityList(entityList);
                                    data.setEventMyMain(eventMyMain);
                                    data.setItemName(itemName);
                                    data.setWindowType(windowType);
                                    data.setAvatarHouse(avatarHouse);
                                    IntentData.startNewActivity(getContext(), Act_AddEventDialog.class, data);
                                } else {
                                    closeUnityActivity();
                                }
                            } else {
                                IntentData.startNewActivity(getContext(), Act_Modelling_Adjust.class, null);
                            }
                        }
                        closeUnityActivity();
                    }
                    break;
                    /*-------- 动作 --------*/
                    case 1253: {
                        LogManager.i("点击完成收到通知");
                        String content = (String) msg.obj;
                        // The content is a JSON list of actions, sent as it is to
                        // network_addRoleAction.
                        completeUnityAction(content);
                    }
                    break;
                    case 1254: {
                        String content = (String) msg.obj;
                        // The screenshot content is forwarded to Act_Modelling_Home as the group
                        // message list.
                        completeUnityScreenshot(content);
                    }
                    break;
                    /*-------- 表情 --------*/
                    case 1255: {
                        LogManager.i("点击完成收到通知");
                        String content = (String) msg.obj;
                        completeUnityEmojis(content);
                    }
                    break;
                    /*-------- 家园编辑页添加动作 --------*/
                    case 1501: {
                        // The content is the slot index as text. For "25" the action comes from
                        // addRole's own fields and plays only when its ID is non-blank. Other
                        // slots take it from the saved action list, and the dialog opens after
                        // that in both cases.
                        final String msgContent = (String) msg.obj;
                        LogManager.i("收到1501 " + msgContent);
                        if ("25".equals(msgContent)) {
                            actionId = addRole.getActionId();
                            emojiId = addRole.getEmojiId();
                            positionX = addRole.getPositionX();
                            positionY = addRole.getPositionY();
                            positionZ = addRole.getPositionZ();
                            rotationY = addRole.getRotationY();
                            if (StringUtil.isNotBlank(actionId)) {
                                String angle = StringUtil.isNotBlank(actionYs) ? actionYs : "0";
                                SceneBPlayAction(actionId, emojiId, Float.parseFloat(angle), positionX, positionY, positionZ, rotationY);
                            }
                        } else if (addRole != null && StringUtil.isNotBlank(addRole.getActionList())) {
                            Type listType = new TypeToken<ArrayList<Entity_Unity_EventActionList>>(){}.getType();
                            Gson gson = new Gson();
                            // The saved list stores the slot index plus one as actionType, so
                            // content "2" matches the saved entry with actionType 3. If several
                            // entries match, the last one wins.
                            int targetActionType = Integer.parseInt(msgContent) + 1;
                            // addRole's action list is JSON text; network_addRoleAction rewrites
                            // it after each successful save, so a reopened slot sees the new
                            // value.
                            List<Entity_Unity_EventActionList> savedActions = gson.fromJson(addRole.getActionList(), listType);
                            // A slot with no saved action starts with none, not the previous slot's.
                            actionId = null;
                            actionIdInitial = null;
                            actionYs = null;
                            emojiId = null;
                            if (savedActions != null && savedActions.size() > 0) {
                                for (int index = 0; index < savedActions.size(); index++) {
                                    Entity_Unity_EventActionList savedAction = savedActions.get(index);
                                    if (targetActionType == savedAction.getActionType()) {
                                        actionId = savedAction.getActionId();
                                        actionIdInitial = savedAction.getActionId();
                                        positionX = savedAction.getPositionX();
                                        positionY = savedAction.getPositionY();
                                        positionZ = savedAction.getPositionZ();
                                        rotationY = savedAction.getRotationY();
                                        actionYs = String.valueOf(savedAction.getActionY());
                                        emojiId = savedAction.getEmojiId();
                                        LogManager.i("actionId1== " + savedAction.getActionId());
                                    }
                                }
                            }
                            // When no saved action matches, no action plays, the position fields
                            // keep their previous values, and the angle falls back to "0", as the
                            // stand slot's does.
                            SceneBPlayAction(actionId, emojiId, Float.parseFloat(StringUtil.isNotBlank(actionYs) ? actionYs : "0"), positionX, positionY, positionZ, rotationY);
                        }
                        if (dialogUnityEventChatAction != null && dialogUnityEventChatAction.isShowing()) {
                            dialogUnityEventChatAction.dismiss();
                        }
                        // actionY holds the slot index, not an angle; 1502 and 1504 read it, while
                        // actionYs holds the saved angle.
                        actionY = msgContent;
                        // The dialog gets the role, the current emoji, the remembered tabs, the
                        // current action, the tab position and the slot; the boolean argument is
                        // true here and false when 1504 rebuilds it.
                        dialogUnityEventChatAction = new Dialog_Unity_ChatAction_New(Act_Unity_FullScreenEditor.this,
                                addRole != null ? addRole.getAvatarRoleId() : 0L,
                                emojiId, tabIdA, tabIdB, actionId, title, actionY, true,
                                new Dialog_Unity_ChatAction_New.OnItemCloseListener() {
                                    @Override
                                    public void selectAction(int actionTypes, String actionModelId, Entity_ExpressionBean expressionBean, int customAction) {
                                        actionId = actionModelId;
                                        if (expressionBean != null) {
                                            emojiId = String.valueOf(expressionBean.getExpressionType());
                                        }
                                        actionType = Integer.parseInt(msgContent) + 1;
                                        SendRoleEulerAnglesY(msgContent);
                                    }

                                    @Override
                                    public void selectPlayerAction(String actionModelId, String expressionBean, int titlePosition, Float positionX, Float positionY, Float positionZ, Float rotationY, int defaultEmojiId) {
                                        String defaultEmoji = String.valueOf(defaultEmojiId);
                                        actionId = actionModelId;
                                        title = titlePosition;
                                        // actionIdInitial and actionYs are set together from the
                                        // same saved entry, so when the IDs match, actionYs holds
                                        // a float string such as "90.0" that parses; any other
                                        // pick plays at angle 0.
                                        LogManager.i("保存的角度actionY== " + actionYs);
                                        // 与已保存的动作相同时沿用保存的角度
                                        if (StringUtil.isNotBlank(actionIdInitial) && actionIdInitial.equals(actionId)) {
                                            SceneBPlayAction(actionModelId, defaultEmoji, Float.parseFloat(actionYs), positionX, positionY, positionZ, rotationY);
                                        } else {
                                            SceneBPlayAction(actionModelId, defaultEmoji, Float.parseFloat("0"), positionX, positionY, positionZ, rotationY);
                                        }
                                    }

                                    @Override
                                    public void selectPlayerEmoJi(String actionModelId, Entity_ExpressionBean expressionBean, Float positionX, Float positionY, Float positionZ, Float rotationY) {
                                        if (expressionBean != null) {
                                            SceneBPlayAction(actionModelId, String.valueOf(expressionBean.getExpressionType()), Float.parseFloat("0"), positionX, positionY, positionZ, rotationY);
                                        }
                                    }

                                    @Override
                                    public void selectCancellation() {
                                        // Cancelling calls SendRoleEulerAnglesY with an empty
                                        // slot.
                                        SendRoleEulerAnglesY("");
                                    }

                                    @Override
                                    public void selectClassA(long tabId) {
                                        // The tab choices outlive the dialog so 1504 can pass them
                                        // back.
                                        tabIdA = tabId;
                                    }

                                    @Override
                                    public void selectClassB(long tabId) {
                                        tabIdB = tabId;
                                    }

                                    @Override
                                    public void selectHistory() {
                                    }

                                    @Override
                                    public void selectPopularAction() {
                                    }

                                    @Override
                                    public void selectSearch(Entity_ExpressionBean expressionBean) {
                                    }
                                });
                        dialogUnityEventChatAction.show();
                        // Runs after the dialog is shown, so any no-action dialog from the reply
                        // opens after it.
                        network_findAvatarRoleTrain();
                    }
                    break;
                    case 1502: {
                        // The content is the angle as float text. Slot "25" saves a stand action
                        // with the int slot and leaves the switch at once. Other slots send a
                        // one-entry list with the current action, actionType and angle, and the
                        // emoji only when non-blank.
                        String content = (String) msg.obj;
                        LogManager.i("收到1502 " + content);
                        LogManager.i("点击确认保存== " + actionY);
                        if ("25".equals(actionY)) {
                            // For example, content "45" for slot "25" sends actionY 45.0 and
                            // actionType 25 for the role.
                            network_addRoleStandAction(actionId, Float.parseFloat(content), addRole.getAvatarRoleId(), emojiId, Integer.parseInt(actionY));
                            break;
                        }
                        if (eventActionLists == null) {
                            eventActionLists = new ArrayList<>();
                        } else {
                            eventActionLists.clear();
                        }
                        Entity_Unity_EventActionList eventAction = new Entity_Unity_EventActionList();
                        eventAction.setActionId(actionId);
                        eventAction.setActionType(actionType);
                        eventAction.setActionY(Float.parseFloat(content));
                        if (StringUtil.isNotBlank(emojiId)) {
                            eventAction.setEmojiId(emojiId);
                        }
                        eventActionLists.add(eventAction);
                        network_addRoleAction(eventActionLists);
                    }
                    break;
                    case 1503: {
                        // 1503 only dismisses the action dialog.
                        if (dialogUnityEventChatAction != null && dialogUnityEventChatAction.isShowing()) {
                            dialogUnityEventChatAction.dismiss();
                        }
                    }
                    break;
                    case 1504: {
                        LogManager.i("收到1504 " + (String) msg.obj);
                        if (dialogUnityEventChatAction != null && dialogUnityEventChatAction.isShowing()) {
                            dialogUnityEventChatAction.dismiss();
                        }
                        LogManager.i("重新打开actionId== " + actionId);
                        LogManager.i("重新打开tabIdA== " + tabIdA);
                        LogManager.i("重新打开tabIdB== " + tabIdB);
                        LogManager.i("重新打开title== " + title);
                        // Rebuilds the dialog with the remembered action, emoji, tabs, tab
                        // position and slot. Unlike 1501, picking a player action here always
                        // plays at angle 0, and the role training check is not repeated.
                        dialogUnityEventChatAction = new Dialog_Unity_ChatAction_New(Act_Unity_FullScreenEditor.this,
                                addRole != null ? addRole.getAvatarRoleId() : 0L,
                                emojiId, tabIdA, tabIdB, actionId, title, actionY, false,
                                new Dialog_Unity_ChatAction_New.OnItemCloseListener() {
                                    @Override
                                    public void selectAction(int actionTypes, String actionModelId, Entity_ExpressionBean expressionBean, int customAction) {
                                        actionId = actionModelId;
                                        if (expressionBean != null) {
                                            emojiId = String.valueOf(expressionBean.getExpressionType());
                                        }
                                        // actionY must be a slot index set by an earlier 1501, or
                                        // parseInt throws inside the dialog callback.
                                        actionType = Integer.parseInt(actionY) + 1;
                                        SendRoleEulerAnglesY(actionY);
                                    }

                                    @Override
                                    public void selectPlayerAction(String actionModelId, String expressionBean, int titlePosition, Float positionX, Float positionY, Float positionZ, Float rotationY, int defaultEmojiId) {
                                        String defaultEmoji = String.valueOf(defaultEmojiId);
                                        actionId = actionModelId;
                                        title = titlePosition;
                                        SceneBPlayAction(actionModelId, defaultEmoji, Float.parseFloat("0"), positionX, positionY, positionZ, rotationY);
                                    }

                                    @Override
                                    public void selectPlayerEmoJi(String actionModelId, Entity_ExpressionBean expressionBean, Float positionX, Float positionY, Float positionZ, Float rotationY) {
                                        if (expressionBean != null) {
                                            SceneBPlayAction(actionModelId, String.valueOf(expressionBean.getExpressionType()), Float.parseFloat("0"), positionX, positionY, positionZ, rotationY);
                                        }
                                    }

                                    @Override
                                    public void selectCancellation() {
                                        SendRoleEulerAnglesY("");
                                    }

                                    @Override
                                    public void selectClassA(long tabId) {
                                        tabIdA = tabId;
                                    }

                                    @Override
                                    public void selectClassB(long tabId) {
                                        tabIdB = tabId;
                                    }

                                    @Override
                                    public void selectHistory() {
                                    }

                                    @Override
                                    public void selectPopularAction() {
                                    }

                                    @Override
                                    public void selectSearch(Entity_ExpressionBean expressionBean) {
                                    }
                                });
                        dialogUnityEventChatAction.show();
                    }
                    break;
                    case 1505: {
                        // Closes the dialog and replays the current action and emoji at angle 0
                        // with the stored position and rotation.
                        if (dialogUnityEventChatAction != null && dialogUnityEventChatAction.isShowing()) {
                            dialogUnityEventChatAction.dismiss();
                        }
                        SceneBPlayAction(actionId, emojiId, Float.parseFloat("0"), positionX, positionY, positionZ, rotationY);
                    }
                    break;
                    default:
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!\n" + e.getMessage());
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 退出Unity页面
     */
    public void closeUnityActivity() {
        // Each close of the editor in this class goes through here: the exit is recorded with the
        // fixed marker string, then the current process is killed by its own pid, and finish
        // follows. Callers that navigate start their target screen before calling this.
        network_record("退出unity");

        android.os.Process.killProcess(android.os.Process.myPid());
        finish();
    }
    /**
     * Posts the record text, with the user ID when a user is loaded. Only a successful record of
     * the exit marker unregisters MyReceiver; other texts and failures leave it registered.
     */
    private void network_record(String data) {
        Network_Record network_record = new Network_Record();
        network_record.setReq(data);
        if (loginUser != null) {
            network_record.setUserId(loginUser.getUserId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_record, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if("退出unity".equals(data)&&MyReceiver!= null){
                    unregisterReceiver(MyReceiver);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 关闭Unity页面并跳转至剧组详情
     */
    final void closeUnityToGroupDetail() {
        // Group detail route with main tab goal 112; the local carryData hides the static field of
        // the same name.
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        carryData.setMainTab_Goal(112);
        IntentData.startNewActivity(getContext(), Act_Group_DetailPage.class, carryData);
        closeUnityActivity();
    }
    private void completeUnityToGroupDetail(){
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        carryData.setMainTab_Goal(112);
        // The same route plus the release flag, used when function type 100 completes with 3010.
        carryData.setRelease(isRelease);
        LogManager.i("UnityisRelease" + isRelease);
        IntentData.startNewActivity(getContext(), Act_Group_DetailPage.class, carryData);
        closeUnityActivity();
    }
    private void completeUnityModelling(String content){
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        // Leaves after a face edit: modellingType 8 goes to the switch screen and every other type
        // to modelling home.
        if(modellingType == 8){
            IntentData.startNewActivity(getContext(), Act_Modelling_Switch_Vc.class, data);
        }else {
            IntentData.startNewActivity(getContext(), Act_Modelling_Home.class, data);
        }
        closeUnityActivity();
    }

    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        // Options for decoding the copied photo: System.gc runs first, and inSampleSize 2 halves
        // each side, so a 1080 by 1920 image decodes as 540 by 960.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /*-----------------------------------------捏脸换装---------------------------------------- */
    private void network_modifyRole (String modules, String fileOSSUrl, String fileUrl, String halfUrl){
        // Saves the face edit: roleAvatarData gets modules, headUrl gets fileOSSUrl, standUrl gets
        // fileUrl and halfUrl gets halfUrl, with defaultRole 1. Traced through the face chain,
        // head is the centerCrop16To9 copy, stand is the fitTo9By16 original and half is the
        // cropImage result.
        Network_ModifyRole network_modifyRole = new Network_ModifyRole();
        if(addRole != null){
            network_modifyRole.setAvatarRoleId(addRole.getAvatarRoleId());
            network_modifyRole.setSuitType(addRole.getSuitType());
        }
        network_modifyRole.setRoleAvatarData(modules);
        network_modifyRole.setHeadUrl(fileOSSUrl);
        network_modifyRole.setStandUrl(fileUrl);
        network_modifyRole.setHalfUrl(halfUrl);
        network_modifyRole.setDefaultRole(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modifyRole, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The reply data is round-tripped through JSON text to map it onto Entity_AddRole.
                // On a non-null result, modelling home opens with the reply's sex and stand URL
                // and the loaded addRole; a null result leaves the editor open.
                Entity_AddRole modifiedRole = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                if (modifiedRole != null){
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setWorksType(modifiedRole.getSex());
                    data.setModellingType(modellingType);
                    data.setUrl(modifiedRole.getStandUrl());
                    data.setFirstStep(true);
                    data.setAddRole(addRole);
                    IntentData.startNewActivity(getContext(), Act_Modelling_Home.class, data);
                    closeUnityActivity();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
    /*当前上传图片路径,用户头像*/
    private String rolePhotoUrl;
    /*当前上传头像的data*/
    private String roleData;
    /**
     * Path of the copy in a fixed app folder, shared by the face and wardrobe chains; the later
     * centerCrop16To9 step decodes and rewrites this copy.
     */
    private String copyfileroleModellingPhotoUrl;
    /*当前上传图片路径,用户捏脸的立绘*/
    private String roleModellingPhotoUrl;
    /*当前上传捏脸的data*/
    private String roleModellingData;
    /** 换装回调 */
    private void completeUnityWardrobe(String content){
        // Parses roleData and rolePhotoUrl from the wardrobe message; a missing key or bad JSON
        // keeps the earlier values, and without a photo path nothing is uploaded or saved.
        try {
            org.json.JSONObject obj = new org.json.JSONObject(content);
            LogManager.i("obj" + obj);
            if(!obj.isNull("roleData")){
                roleData = obj.getString("roleData");
                LogManager.i("roleData" + roleData);
            }
            if(!obj.isNull("rolePhotoUrl")){
                rolePhotoUrl = obj.getString("rolePhotoUrl");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogManager.i("rolePhotoUrl " + rolePhotoUrl);
        if (StringUtil.isNotBlank(rolePhotoUrl)){
            File file = new File(rolePhotoUrl);
            String image = rolePhotoUrl.substring(rolePhotoUrl.lastIndexOf("/")+1);
            LogManager.i("image== " + image);
            copyfileroleModellingPhotoUrl = "/storage/emulated/0/Android/data/com.calnonor.app/file/Android/" + image;
            // As in the face path, the copy is taken before the original is replaced by the
            // fitTo9By16 result.
            FileUtil.copyfile(file,new File(copyfileroleModellingPhotoUrl), true);
            Bitmap resultBmp = ViewUtils.fitTo9By16(BitmapFactory.decodeFile(rolePhotoUrl));
            File imgOldFile = null;
            try {
                imgOldFile = new File(rolePhotoUrl);
                if (!imgOldFile.exists()) {
                    imgOldFile.mkdir();
                }
                imgOldFile = new File(rolePhotoUrl);
                BufferedOutputStream outputStream = null;
                outputStream = new BufferedOutputStream(new FileOutputStream(
                        imgOldFile));
                try {
                    resultBmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
            } catch ( FileNotFoundException e ) {
                e.printStackTrace();
            } catch ( IOException e ) {
                e.printStackTrace();
            }

            // Wardrobe chain: uploadOSSFileWardrobeHeadUrl with type 2 and empty URLs, then
            // uploadOSSFileClothing, then uploadOSSFileClothingHead, then unityTypeHandler case 2,
            // which calls network_addRoleModules. Each step uploads one image and hands the
            // collected URLs on.
            File img = new File(rolePhotoUrl);
            // Every image in both chains is uploaded with file type 201, function type 700 and the
            // application UUID.
            OSS_Local_FileBeUpload ossFile = new OSS_Local_FileBeUpload();
            ossFile.setFileType(201);
            ossFile.setFunctionType(700);
            ossFile.setUuid(VCApplication.Uuid);
            ossFile.setFile(img);
            String imageName = rolePhotoUrl.substring(rolePhotoUrl.lastIndexOf("/")+1);
            ossFile.setCreateTime(System.currentTimeMillis());
            ossFile.setFileName(imageName.substring(0, imageName.length() -4) + "_" + System.currentTimeMillis());
            ossFile.setLocalFileUri(rolePhotoUrl);
            /** OSS上传回调 */
            uploadOSSFileWardrobeHeadUrl(ossFile.getFunctionType(), ossFile, ossFile.getUuid(), roleData, 2, "", "");
        }
    }

    /**
     *头像 上传略缩图到OSS
     */
    private void uploadOSSFileWardrobe(final int functionType, OSS_Local_FileBeUpload ossFile, final String UUID, String roleAvatarData, int unityType, String HeadUrl) {
        // Second face step: uploads the centerCrop16To9 copy passed in and keeps HeadUrl, the
        // first URL. It then rewrites the original with ViewUtils.cropImage, using the bitmap's
        // width for both sizes, and uploads it through uploadOSSFileWardrobeHeadUrl with type 1
        // and this upload's URL as halfUrl.
        try {
            OSSManager ossManager = new OSSManager(getContext());
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(ossFile, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload success, String requestId) {
                    LogManager.oss("upload onCompleted 保存头像::: " + JSON.toJSONString(success));
                    LogManager.i(UUID + success.getFileOSSUrl());
                    // The original face path still holds the fitTo9By16 output written before the
                    // first upload.
                    Bitmap decodeStream = GlideBitmapFactory.decodeFile(roleModellingPhotoUrl);
                    Bitmap bitmap = ViewUtils.cropImage(decodeStream, decodeStream.getWidth(), decodeStream.getWidth());
                    File imgOldFile = null;
                    try {
                        imgOldFile = new File(roleModellingPhotoUrl);
                        if (!imgOldFile.exists()) {
                            imgOldFile.mkdir();
                        }
                        imgOldFile = new File(roleModellingPhotoUrl);
                        BufferedOutputStream outputStream = null;
                        outputStream = new BufferedOutputStream(new FileOutputStream(
                                imgOldFile));
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.flush();
                        } finally {
                            outputStream.close();
                        }
                    } catch ( FileNotFoundException e ) {
                        e.printStackTrace();
                    } catch ( IOException e ) {
                        e.printStackTrace();
                    }

                    OSS_Local_FileBeUpload ossFile = new OSS_Local_FileBeUpload();
                    ossFile.setFileType(201);
                    ossFile.setFunctionType(700);
                    ossFile.setUuid(VCApplication.Uuid);
                    ossFile.setFile(imgOldFile);
                    String imageNameModelling = roleModellingPhotoUrl.substring(roleModellingPhotoUrl.lastIndexOf("/")+1);
                    ossFile.setCreateTime(System.currentTimeMillis());
                    ossFile.setFileName(imageNameModelling.substring(0, imageNameModelling.length() -4) + "_" + System.currentTimeMillis());
                    ossFile.setLocalFileUri(roleModellingPhotoUrl);
                    /** OSS上传回调 */
                    uploadOSSFileWardrobeHeadUrl(ossFile.getFunctionType(), ossFile, ossFile.getUuid(), roleAvatarData, 1,  HeadUrl, success.getFileOSSUrl());

                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> errors) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Upload step used by both chains. With type 2 and a wardrobe photo, it rewrites the original
     * with cropImage and continues in uploadOSSFileClothing, passing this upload's URL as halfUrl.
     * Otherwise, as the face chain's last step, it ends in unityHandlerType with halfUrl, HeadUrl
     * and this URL.
     */
    private void uploadOSSFileWardrobeHeadUrl(final int functionType, OSS_Local_FileBeUpload ossFile, final String UUID, String roleAvatarData, int unityType, String HeadUrl, String halfUrl) {
        try {
            OSSManager ossManager = new OSSManager(getContext());
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(ossFile, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload success, String requestId) {
                    LogManager.oss("upload onCompleted 保存半身::: " + JSON.toJSONString(success));
                    LogManager.i(UUID + success.getFileOSSUrl());
                    if(unityType == 2 && StringUtil.isNotBlank(rolePhotoUrl)){
                        Bitmap decodeStream = GlideBitmapFactory.decodeFile(rolePhotoUrl);
                        Bitmap bitmap = ViewUtils.cropImage(decodeStream, decodeStream.getWidth(), decodeStream.getWidth());
                        File imgOldFile = null;
                        try {
                            imgOldFile = new File(rolePhotoUrl);
                            if (!imgOldFile.exists()) {
                                imgOldFile.mkdir();
                            }
                            imgOldFile = new File(rolePhotoUrl);
                            BufferedOutputStream outputStream = null;
                            outputStream = new BufferedOutputStream(new FileOutputStream(
                                    imgOldFile));
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                outputStream.flush();
                            } finally {
                                outputStream.close();
                            }
                        } catch ( FileNotFoundException e ) {
                            e.printStackTrace();
                        } catch ( IOException e ) {
                            e.printStackTrace();
                        }

                        OSS_Local_FileBeUpload ossFile = new OSS_Local_FileBeUpload();
                        ossFile.setFileType(201);
                        ossFile.setFunctionType(700);
                        ossFile.setUuid(VCApplication.Uuid);
                        ossFile.setFile(imgOldFile);
                        String imageName = rolePhotoUrl.substring(rolePhotoUrl.lastIndexOf("/")+1);
                        ossFile.setCreateTime(System.currentTimeMillis());
                        ossFile.setFileName(imageName.substring(0, imageName.length() -4) + "_" + System.currentTimeMillis());
                        ossFile.setLocalFileUri(rolePhotoUrl);
                        /** OSS上传回调 */
                        uploadOSSFileClothing(ossFile.getFunctionType(), ossFile, ossFile.getUuid(), roleAvatarData, unityType,  HeadUrl, success.getFileOSSUrl());
                    }else {
                        // Face chain example: with first URL U1, second U2 and this one U3, the
                        // call is unityHandlerType(1, data, U2, U1, U3), so the bundle holds
                        // fileOSSUrl U2, fileUrlHead U1 and halfUrl U3.
                        unityHandlerType(unityType, roleAvatarData, halfUrl, HeadUrl, success.getFileOSSUrl());
                    }
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> errors) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Third wardrobe step: uploads the cropImage version of the original. It then rewrites the
     * copy with centerCrop16To9 from a half-size decode and uploads it through
     * uploadOSSFileClothingHead, passing on HeadUrl, halfUrl and this URL.
     */
    private void uploadOSSFileClothing(final int functionType, OSS_Local_FileBeUpload ossFile, final String UUID, String roleAvatarData, int unityType, String HeadUrl, String halfUrl) {
        try {
            OSSManager ossManager = new OSSManager(getContext());
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(ossFile, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload success, String requestId) {
                    LogManager.oss("upload onCompleted 保存半身::: " + JSON.toJSONString(success));
                    LogManager.i(UUID + success.getFileOSSUrl());
                    Bitmap bitmap = ViewUtils.centerCrop16To9(BitmapFactory.decodeFile(copyfileroleModellingPhotoUrl, getBitmapOption(2)));
                    File imgOldFile = null;
                    try {
                        imgOldFile = new File(copyfileroleModellingPhotoUrl);
                        if (!imgOldFile.exists()) {
                            imgOldFile.mkdir();
                        }
                        imgOldFile = new File(copyfileroleModellingPhotoUrl);
                        BufferedOutputStream outputStream = null;
                        outputStream = new BufferedOutputStream(new FileOutputStream(
                                imgOldFile));
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.flush();
                        } finally {
                            outputStream.close();
                        }
                    } catch ( FileNotFoundException e ) {
                        e.printStackTrace();
                    } catch ( IOException e ) {
                        e.printStackTrace();
                    }

                    OSS_Local_FileBeUpload ossFile = new OSS_Local_FileBeUpload();
                    ossFile.setFileType(201);
                    ossFile.setFunctionType(700);
                    ossFile.setUuid(VCApplication.Uuid);
                    ossFile.setFile(imgOldFile);
                    String imageName = copyfileroleModellingPhotoUrl.substring(copyfileroleModellingPhotoUrl.lastIndexOf("/")+1);
                    ossFile.setCreateTime(System.currentTimeMillis());
                    ossFile.setFileName(imageName.substring(0, imageName.length() -4) + "_" + System.currentTimeMillis());
                    ossFile.setLocalFileUri(copyfileroleModellingPhotoUrl);
                    /** OSS上传回调 */
                    uploadOSSFileClothingHead(ossFile.getFunctionType(), ossFile, ossFile.getUuid(), roleAvatarData, unityType,  HeadUrl, halfUrl, success.getFileOSSUrl());
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> errors) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Last wardrobe step: uploads the copy and calls unityHandlerType with its type, halfUrl, url
     * and the new URL. For example, with U1 the fitted original, U2 the cropImage version and U3
     * this copy, network_addRoleModules gets standUrl U1, halfUrl U2 and headUrl U3.
     */
    private void uploadOSSFileClothingHead(final int functionType, OSS_Local_FileBeUpload ossFile, final String UUID, String roleAvatarData, int unityType, String HeadUrl, String halfUrl, String url) {
        try {
            OSSManager ossManager = new OSSManager(getContext());
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(ossFile, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload success, String requestId) {
                    LogManager.oss("upload onCompleted 保存半身::: " + JSON.toJSONString(success));
                    unityHandlerType(unityType, roleAvatarData, halfUrl, url, success.getFileOSSUrl());
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> errors) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * First face step: uploads the fitTo9By16 original. It then rewrites the copy at
     * roleModellingUrl with centerCrop16To9 from a half-size decode and uploads it through
     * uploadOSSFileWardrobe, with this upload's URL as HeadUrl and type 1.
     */
    private void uploadOSSFileWardrobeUrl(final int functionType, OSS_Local_FileBeUpload ossFile, final String UUID, String roleAvatarData, int unityType, String roleModellingUrl) {
        try {
            OSSManager ossManager = new OSSManager(getContext());
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(ossFile, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload success, String requestId) {
                    LogManager.oss("upload onCompleted 保存立绘::: " + JSON.toJSONString(success));
                    LogManager.i(UUID + success.getFileOSSUrl());
                    Bitmap bitmap = ViewUtils.centerCrop16To9(BitmapFactory.decodeFile(roleModellingUrl, getBitmapOption(2)));
                    File imgOldFile = null;
                    try {
                        imgOldFile = new File(roleModellingUrl);
                        if (!imgOldFile.exists()) {
                            imgOldFile.mkdir();
                        }
                        imgOldFile = new File(roleModellingUrl);
                        BufferedOutputStream outputStream = null;
                        outputStream = new BufferedOutputStream(new FileOutputStream(
                                imgOldFile));
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.flush();
                        } finally {
                            outputStream.close();
                        }
                    } catch ( FileNotFoundException e ) {
                        e.printStackTrace();
                    } catch ( IOException e ) {
                        e.printStackTrace();
                    }

                    OSS_Local_FileBeUpload ossFile = new OSS_Local_FileBeUpload();
                    ossFile.setFileType(201);
                    ossFile.setFunctionType(700);
                    ossFile.setUuid(VCApplication.Uuid);
                    ossFile.setFile(imgOldFile);
                    String imageName = roleModellingUrl.substring(roleModellingUrl.lastIndexOf("/")+1);
                    ossFile.setCreateTime(System.currentTimeMillis());
                    ossFile.setFileName(imageName.substring(0, imageName.length() -4) + "_" + System.currentTimeMillis());
                    ossFile.setLocalFileUri(roleModellingUrl);
                    /** OSS上传回调 */
                    uploadOSSFileWardrobe(ossFile.getFunctionType(), ossFile, ossFile.getUuid(), roleAvatarData, 1,  success.getFileOSSUrl());
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> errors) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*-----------------捏脸换装----------------*/
    private void network_addRoleModules(int suitType, String roleModellingData, String fileOSSUrl, String modellingPhotoUr, String halfUrl){
        // Saves the wardrobe edit with the suit type that unityTypeHandler takes from addRole's
        // scene type. The argument names differ from the request fields: fileOSSUrl becomes
        // standUrl, modellingPhotoUr becomes halfUrl and halfUrl becomes headUrl. Any success
        // opens the wardrobe with the current modellingType.
        Network_AddRoleModules request = new Network_AddRoleModules();
        if (addRole != null){
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        request.setStandUrl(fileOSSUrl);
        request.setHalfUrl(modellingPhotoUr);
        request.setHeadUrl(halfUrl);
        request.setRoleAvatarData(roleModellingData);
        request.setSuitType(suitType);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setModellingType(modellingType);
                IntentData.startNewActivity(getContext(), Act_Modelling_Wardrobe.class, data);
                closeUnityActivity();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true,true);
    }



    /*购买VIP成功后刷新用户信息*/
    public BroadcastReceiver MyReceiver = new BroadcastReceiver() {
        // The filter registered in onCreate holds only the shop action, so each delivered
        // broadcast passes the check below and refreshes the user after a VIP purchase.
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            LogManager.i("action== " + action);
            if(action.equals("ui.modelling.shop.Act_Modelling_Shop_Main")){
                LogManager.i("购买VIP成功");
                originFindUserMainByUserId();
            }
        }
    };

    /*标准动作*/
    private void completeUnityAction(String content) {
        // Blank content does nothing; otherwise the list parsed by Gson is sent in full through
        // network_addRoleAction.
        if (StringUtil.isNotBlank(content)){
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Entity_Unity_EventActionList>>(){}.getType();
            List<Entity_Unity_EventActionList> eventActionLists = gson.fromJson(content, listType);
            network_addRoleAction(eventActionLists);
        }
    }



    /*表情*/
    private void completeUnityEmojis(String content) {
        // The emoji content goes to network_modifyRoleEmojis unchanged; blank content still sends
        // the request, without emojis.
        network_modifyRoleEmojis(content);
    }

    private void network_addRoleAction(List<Entity_Unity_EventActionList> eventActionLists){
        // A null or empty list leaves actionList unset in the request. On success the reply list
        // replaces entity_unity_eventActionLists and is written back to addRole as JSON, which the
        // next 1501 reads; no screen is opened.
        Network_AddRoleAction request = new Network_AddRoleAction();
        if (addRole != null){
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (eventActionLists != null && eventActionLists.size() > 0){
            request.setActionList(eventActionLists);
        }
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                List<Entity_Unity_EventActionList> eventActionLists = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Unity_EventActionList.class);
                if (entity_unity_eventActionLists == null) {
                    entity_unity_eventActionLists = new ArrayList<>();
                }else {
                    entity_unity_eventActionLists.clear();
                }
                entity_unity_eventActionLists.addAll(eventActionLists);
                addRole.setActionList(JSONArray.toJSONString(entity_unity_eventActionLists));

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void network_modifyRoleEmojis(String emojis){
        // Sends the emoji string only when non-blank; on success it leaves with the same
        // isEventType and windowType routing used by the modelling exits.
        Network_modifyRoleEmojis request = new Network_modifyRoleEmojis();
        if (addRole != null){
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (StringUtil.isNotBlank(emojis)){
            request.setRoleEmojis(emojis);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                if (isEventType){
                    IntentData.startNewActivity(getContext(), Act_Modelling_Home.class, data);
                }else if(windowType != null){
                    if(windowType == 1){
                        BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                        data1.setDialogEntityLists(dialogEntityLists);
                        data1.setEventSchemaList(eventSchemaList);
                        data1.setEntityList(entityList);
                        data1.setEventMyMain(eventMyMain);
                        data1.setItemName(itemName);
                        data1.setWindowType(windowType);
                        data1.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivity(getContext(), Act_AddEventDialog.class, data1);
                    }else {
                        closeUnityActivity();
                    }
                }else {
                    IntentData.startNewActivity(getContext(), Act_Modelling_Adjust.class, null);
                }
                closeUnityActivity();

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void completeUnityScreenshot(String content){
        // Sends the screenshot content and the modelling type to Act_Modelling_Home, then closes.
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setGroupMessageList(content);
        data.setModellingType(modellingType);
        IntentData.startNewActivity(getContext(), Act_Modelling_Home.class, data);
        closeUnityActivity();
    }


    /**
     * 跳转至发布页面
     */
    private void closeUnityToPostsReady (String subjectOSS, String subjectScript, long personModelId, long envModelId, String screenWidth, String screenHeight,Entity_PersonModelProficiency proficiency, String ossRequestId, String scriptTask) {
        // personModelId, envModelId, screenWidth, screenHeight and ossRequestId here are
        // parameters that hide the fields, so the caller's values are used. The word, voice and
        // screen type values still come from the fields set by message 2010.
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        LogManager.i("subjectOSS\n" + subjectOSS +
                "subjectScript\n" + subjectScript +
                "personModelId\n" + personModelId+
                "envModelId\n" +envModelId +
                "posts\n" + entity_vlog +
                "isQuicklyPerformInPosts\n" + isQuicklyPerformInPosts +
                "isRelease\n" + isRelease +
                "width\n" + screenWidth +
                "height\n" +screenHeight);
        carryData.setSubjectOssFileUrl(subjectOSS);
        carryData.setSubjectScriptContent(subjectScript);
        carryData.setPersonModelId(personModelId);
        carryData.setEnvModelId(envModelId);
        carryData.setEntity_vlog(entity_vlog);
        carryData.setQuicklyPerformInPosts(isQuicklyPerformInPosts);
        carryData.setRelease(isRelease);
        carryData.setWidth(screenWidth);
        carryData.setHeight(screenHeight);
        carryData.setVideoHaveWords(videoHaveWords);
        carryData.setVideoHaveHumanVoice(videoHaveHumanVoice);
        carryData.setScreenType(screenType);
        carryData.setTempProficiency(proficiency);
        carryData.setEntity_subject(entity_subject);
        carryData.setOssRequestId(ossRequestId);
        carryData.setMatching(isMatching);
        LogManager.unityJava("subjectOSS = " + subjectOSS + "\nsubjectScript = " + subjectScript);
       // Game sessions go to Act_Script_GameStart at position 2 with the game data and script
       // task, and live video goes to Act_LiveRoom at position 2. Other sessions go to
       // Act_Posts_ChoicePersonModel unless modellingType is 9, which opens nothing.
       if(isGame){
           carryData.setScriptTask(scriptTask);
           carryData.setJoinRoomBean(joinRoomBean);
           carryData.setNetworkPiaDramaDetail(piaDramaDetail);
           carryData.setCurSubDrama(curSubDrama);
           carryData.setGame(isGame);
           carryData.setIsVideo(isVideo);
           carryData.setVideoID(piaGameVideoId);
           carryData.setPiaSubDramaId(piaSubDramaId);
           carryData.setPosition(2);
           IntentData.startNewActivity(getContext(), Act_Script_GameStart.class, carryData);
       }else if(liveAddVideo){
           carryData.setPosition(2);
           carryData.setIsVideo(isVideo);
           carryData.setVideoID(piaGameVideoId);
           carryData.setPiaLiveRoomPlayerId(piaLiveRoomPlayerId);
           IntentData.startNewActivity(getContext(), Act_LiveRoom.class, carryData);
       }else {
           if (modellingType != 9){
               IntentData.startNewActivity(getContext(), Act_Posts_ChoicePersonModel.class, carryData);
           }
       }
        closeUnityActivity();
    }
    /** 录制完视频回到vlog设置页面  **/
    private void closeUnityToVlogSetting (String subjectOSS, String subjectScript, long personModelId, long envModelId, String screenWidth, String screenHeight, String ossRequestId) {
        // Vlog update route: the same export values go to Act_Vlog_Setting with the edit type, and
        // the comment ID is added only for edit type 20 with a positive ID.
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        LogManager.i("subjectOSS\n" + subjectOSS +
                "subjectScript\n" + subjectScript +
                "personModelId\n" + personModelId+
                "envModelId\n" +envModelId +
                "posts\n" + entity_vlog +
                "isQuicklyPerformInPosts\n" + isQuicklyPerformInPosts +
                "isRelease\n" + isRelease +
                "width\n" + screenWidth +
                "height\n" +screenHeight);
        carryData.setSubjectOssFileUrl(subjectOSS);
        carryData.setSubjectScriptContent(subjectScript);
        carryData.setPersonModelId(personModelId);
        carryData.setEnvModelId(envModelId);
        carryData.setQuicklyPerformInPosts(isQuicklyPerformInPosts);
        carryData.setRelease(isRelease);
        carryData.setWidth(screenWidth);
        carryData.setHeight(screenHeight);
        carryData.setVideoHaveWords(videoHaveWords);
        carryData.setVideoHaveHumanVoice(videoHaveHumanVoice);
        carryData.setEntity_vlog(entity_vlog);
        carryData.setAgainEditType(againEditType);
        carryData.setScreenType(screenType);
        carryData.setOssRequestId(ossRequestId);
        LogManager.unityJava("subjectOSS = " + subjectOSS + "\nsubjectScript = " + subjectScript);
        if (againEditType == 20 && questionCommentId > 0) {
            LogManager.i("questionCommentId== " + questionCommentId);
            carryData.setQuestionCommentId(questionCommentId);
        }
        LogManager.i("againEditType1== " + againEditType);

        IntentData.startNewActivity(getContext(), Act_Vlog_Setting.class, carryData);
        closeUnityActivity();
    }


    /**
     * 话题视频回复上传
     */
    private void questionCommentAddNewRequest(Entity_Vlog entity_vlog, String subjectOSS, String subjectScript, long personModelId, long envModelId, String width, String height, String ossRequestId){
        // Posts the export as a reply to the vlog's question. Width and height go through
        // Integer.parseInt first, so null or non-numeric sizes throw before any request is sent;
        // the screen type is the vlog's, not the one from 2010.
        Network_QuestionCommentAdd_New_Request new_request = new Network_QuestionCommentAdd_New_Request();
        new_request.setQuestionId(entity_vlog.getQuestionId());
        new_request.setIpId(entity_vlog.getIpId());
        new_request.setEnvModelId(envModelId);
        new_request.setPersonModelId(personModelId);
        new_request.setScriptContent(subjectScript);
        new_request.setQuestionCommentFileUrl(subjectOSS);
        new_request.setScreenWidth(Integer.parseInt(width));
        new_request.setScreenHeight(Integer.parseInt(height));
        new_request.setVideoHaveWords(videoHaveWords);
        new_request.setVideoHaveHumanVoice(videoHaveHumanVoice);
        new_request.setScreenType(entity_vlog.getScreenType());
        new_request.setOssRequestId(ossRequestId);
        RequestManager.getInstance().requestComDataByPost(getContext(), new_request, Entity_Comment.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_PersonModelProficiency proficiency = null;
                Entity_Comment comment = (Entity_Comment) responseSupport;

                if (comment != null){
                    if (comment.getUserOfPersonProficiencyResponse() != null){
                        proficiency = comment.getUserOfPersonProficiencyResponse();
                    }
                }
                LogManager.i("exp:\n" + JSON.toJSONString(proficiency));
                // Success passes any proficiency from the reply to the posts route. Failure and
                // timeout show a toast and go there without proficiency, request ID or script
                // task. The export values are read from the fields, which 3000 also passes in.
                closeUnityToPostsReady(subjectOSSUrl, subjectScriptContent, personModelId, envModelId, screenWidth, screenHeight, proficiency, ossRequestId, scriptTask);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                ToastUtil.toastShortMessage("视频回复发布失败，请稍后再试");
                closeUnityToPostsReady(subjectOSSUrl, subjectScriptContent, personModelId, envModelId, screenWidth, screenHeight, null,null, "");
            }

            @Override
            public void onTimeOut() {
                ToastUtil.toastShortMessage("视频回复发布失败，请稍后再试");
                closeUnityToPostsReady(subjectOSSUrl, subjectScriptContent, personModelId, envModelId, screenWidth, screenHeight, null,null, "");
            }
        }, false, true, true);
    }

    /**
     * 上传Unity导出的文件到OSS,并将地址回传Unity
     * @param functionType
     * @param ossFile
     * @param UUID
     */
    private void uploadOSSFile(final int functionType, OSS_Local_FileBeUpload ossFile, final String UUID) {

        try {
            // Returns an export's URL to Unity: on success ossRequestId takes the upload's request
            // ID, and putOSSUrl sends the URL under the UUID from message 2000. The failure
            // callback is empty, so Unity receives no URL.
            OSSManager ossManager = new OSSManager(getContext());
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(ossFile, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload success, String requestId) {
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(success));
                    ossRequestId = requestId;
                    putOSSUrl(UUID, success.getFileOSSUrl());
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> errors) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*---------------------------------  重构生命周期 --------------------------------*/
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogManager.unityJava("onSaveInstanceState1");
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
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Sends the finish statistics event and unregisters MyReceiver.
        super.onDestroy();
        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(this);
        umengStatisticsTools.sendEvents("Unity_Edit_Finish", null);
        if (MyReceiver != null) {
            unregisterReceiver(MyReceiver);
        }
    }
    /*--------------- 游戏 -------------------*/
    final void network_editingVideo(int type){
        // Type 1 reports entering the editor, from loadCarryDataFormIntent, and type 0 reports
        // leaving, from the exit routes. Only type 0's success opens Act_Script_GameStart at
        // position 1; any failure or timeout closes the editor whatever the type.
        Network_EditingVideo editingVideo = new Network_EditingVideo();
        editingVideo.setEdit(type);
        RequestManager.getInstance().requestComDataByGet(getContext(), editingVideo, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                LogManager.unityJava("unity编辑");
                if (type == 0){
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setJoinRoomBean(joinRoomBean);
                    data.setNetworkPiaDramaDetail(piaDramaDetail);
                    data.setCurSubDrama(curSubDrama);
                    data.setGame(isGame);
                    data.setIsVideo(isVideo);
                    data.setVideoID(piaGameVideoId);
                    data.setPiaSubDramaId(piaSubDramaId);
                    data.setPosition(1);
                    IntentData.startNewActivity(getContext(), Act_Script_GameStart.class, data);
                    closeUnityActivity();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                closeUnityActivity();
            }

            @Override
            public void onTimeOut() {
                closeUnityActivity();
            }
        }, true, true,true);
    }
    /**
     * Moves the collected URLs to unityTypeHandler in a Bundle, with what set to the chain type: 1
     * for face, 2 for wardrobe. The keys fileOSSUrl, fileUrlHead and halfUrl carry the third,
     * fourth and fifth arguments.
     */
    private void unityHandlerType(final int unityType, final String roleAvatarData, String fileOSSUrl, String HeadUrl, String halfUrl){
        Message msg = new Message();
        msg.what = unityType;
        Bundle bundle = new Bundle();
        bundle.putString("roleAvatarData", roleAvatarData);
        bundle.putString("fileOSSUrl", fileOSSUrl);
        bundle.putString("fileUrlHead", HeadUrl);
        bundle.putString("halfUrl", halfUrl);
        msg.setData(bundle);
        unityTypeHandler.sendMessage(msg);
    }

    /**
     * Both cases need non-blank role data and fileOSSUrl; otherwise nothing is saved and the
     * editor stays open. Case 1 calls network_modifyRole and case 2 calls network_addRoleModules
     * with addRole's scene type; other codes are ignored.
     */
    private final Handler unityTypeHandler = new Handler(){
        @Override
        public void handleMessage ( Message msg ) {
            String innerAddRole = msg.getData().getString("roleAvatarData");
            String modellingPhotoUrl = msg.getData().getString("fileOSSUrl");
            String innerHeadImg = msg.getData().getString("fileUrlHead");
            String fileUrl = msg.getData().getString("halfUrl");
            switch (msg.what) {
                case 1:{
                    if (StringUtil.isNotBlank(innerAddRole) && StringUtil.isNotBlank(modellingPhotoUrl)){
                        network_modifyRole(innerAddRole, modellingPhotoUrl, innerHeadImg, fileUrl);
                    }
                }
                break;
                case 2:{
                    if (StringUtil.isNotBlank(innerAddRole) && StringUtil.isNotBlank(modellingPhotoUrl)){
                        network_addRoleModules(addRole.getSceneType(), innerAddRole, modellingPhotoUrl, innerHeadImg, fileUrl);
                    }
                }
                break;
            }
        }
    };

    /**
     * Saves the stand action for the role. On success it opens modelling home with the first-step
     * and show-dialog flags and the loaded role, then closes; a failure leaves the editor open.
     */
    private void network_addRoleStandAction(String actionId, Float actionY, long avatarRoleId, String emojiId, int actionType){
        Network_AddRoleStandAction action = new Network_AddRoleStandAction();
        action.setActionId(actionId);
        action.setActionY(actionY);
        action.setAvatarRoleId(avatarRoleId);
        action.setEmojiId(emojiId);
        action.setActionType(actionType);
        RequestManager.getInstance().requestListDataByPost(this, action, DialogListBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setModellingType(modellingType);
                data.setFirstStep(true);
                data.setAddRole(addRole);
                data.setUploadedIsShowDialog(true);
                IntentData.startNewActivity(getContext(), Act_Modelling_Home.class, data);
                closeUnityActivity();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }
    /*---------------  动作---------------*/
    private String actionId;
    /**
     * Current action state shared by the 1501 to 1505 handler cases and the dialog callbacks. The
     * position and rotation fields are boxed Floats and stay null until a saved action or the role
     * fills them.
     */
    private String emojiId;
    private Float positionY;
    private Float rotationY;
    private Float positionX;
    private Float positionZ;
    /**
     * Saved angle as text from String.valueOf, so 90.0f gives "90.0".
     */
    private String actionYs;
    /**
     * Slot index text from message 1501, such as "2"; despite the name it is not an angle.
     */
    private String actionY;
    /**
     * Slot index plus one, matching the actionType stored in saved actions.
     */
    private int actionType;
    /**
     * ID of the saved action loaded for the slot; compared with a newly picked action to decide
     * whether the saved angle is reused.
     */
    private String actionIdInitial;
    /**
     * Copy of the last saved action list from the server, kept so it can be written back to
     * addRole.
     */
    private List<Entity_Unity_EventActionList> entity_unity_eventActionLists = new ArrayList<>();
    /**
     * Set by message 2010 and passed to each posts route and to the comment reply.
     */
    private int videoHaveWords;
    private int videoHaveHumanVoice;
    private int screenType;
    /**
     * Script task from message 2010, forwarded only to the game start screen.
     */
    private String scriptTask;

    /**
     * Fetches the OSS access settings on each initData; a null reply, failure or timeout saves
     * nothing.
     */
    private void network_uploadOssConfig() {
        Network_UploadOssConfig network_uploadOssConfig = new Network_UploadOssConfig();
        RequestManager.getInstance().requestComDataByGet(getContext(), network_uploadOssConfig, OSS_AccessBucket.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                OSS_AccessBucket accessBucket = (OSS_AccessBucket)responseSupport;
                if (accessBucket != null){
                    VCApplication.getInstance().saveAccessBucket(accessBucket);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);
    }

    /**
     * Edit type from the carried data; 20 is the value that brings the question comment ID along.
     */
    private int againEditType;

    /** 游戏相关参数 */
    private Entity_JoinRoomBean joinRoomBean;
    /**
     * Game room data forwarded unchanged to Act_Script_GameStart.
     */
    private Network_PiaDramaDetail piaDramaDetail;
    private Entity_CurSubDrama curSubDrama;
    /**
     * Take list text, passed to setBusinessScene only for function type 300.
     */
    private String takeList;
    /**
     * Static like the other session fields but not cleared by resetStaticData; each load with a
     * logged-in user overwrites it from the carried data.
     */
    private static Long piaGameVideoId;

    /**
     * Read only when againEditType is 20.
     */
    private long questionCommentId;
    /**
     * Carried subject forwarded to the posts screen.
     */
    private Entity_Subject entity_subject;

}
