/*
 * Serves as the launch screen. On creation it either runs the first-launch privacy flow or goes
 * straight to reading the launching intent, building the splash or ad view and starting network
 * set-up. getIntentData fills the shared fields (useScene, type and the link ids) from
 * notification extras, from a weChatId query string or from a URI. regToWx, run from initView,
 * sends notification scenes straight to their target screens. For ordinary and link launches, the
 * open-screen ad callbacks or, when ads are refused, the slide-and-fade animation chain post a
 * sticky WechatIdEvent built from whichever link field is set, then open the main screen while
 * useScene is still 0; initData meanwhile restores the cached user, refreshes it from the server
 * and logs into the IM kit.
 */
package com.calnonor.app.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.R;
import com.calnonor.app.ads.PangolinAdsContentProvider;
import com.calnonor.app.ads.listener.AdsAuthListener;
import com.calnonor.app.ads.listener.AdsShowListener;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_IModel_Details;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Write_Details;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.OSS_AccessBucket;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.ui.unity.im.thirdpush.helper.GenerateTestUserSig;
import com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_GoalWeb;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserIdByAuth_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UploadOssConfig;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Interaction_Call;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.Act_Tab_Home_PersonalCenter;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.activity.web.Act_WebPage;
import com.calnonor.app.ui.dialog.Dialog_PrivacyNotify;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Interaction;
import com.calnonor.app.ui.interaction.event.IntentStickyEvent;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.unity.im.thirdpush.ThirdPushTokenMgr;
import com.calnonor.app.ui.unity.im.thirdpush.event.WechatIdEvent;
import com.calnonor.app.ui.unity.im.thirdpush.utils.BrandUtil;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.vivo.push.PushClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：程序入口
 */
public class Act_VC_Entrance extends AppCompatActivity {

    /**
     * Key/value pairs parsed from the weChatId extra. The map is not cleared before parsing, so a
     * second parse would add to earlier keys and overwrite any that repeat.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Link type read from the weChatId pairs or the URI query. It decides which id fields are
     * filled, and it is copied into every posted WechatIdEvent except the one built for piaRoomid.
     */
    private String type;
    private String id;
    private String piaRoomid;
    /**
     * Launch scene: 0 for a normal start, a notification scene code from the useScene extra, or 1
     * when a link type forces it. regToWx routes on this value, and the splash callbacks open the
     * main screen only while it is 0.
     */
    private int useScene;
    /**
     * Notification target id kept as a string. Scenes 30, 50, 70, 80, 90, 100, 110, 120 and 140
     * parse it with Long.parseLong, so it must be decimal for them, while scenes 230, 300 and 330
     * pass it on as text.
     */
    private String serviceId;
    /**
     * For scene 70 this picks the kind of liked item; for scene 130 it is used as the web page
     * URL.
     */
    private String serviceType;
    private String questionId;
    /**
     * Ids taken from links. Each is parsed to a long when it is put into an event, so a value that
     * is not a decimal number makes the hand-off throw.
     */
    private String avatarLiveRoomId;
    private String avatarWorldIdData;
    private String avatarRoleIdData;
    private String avatarVcRoleId;
    private String avatarScriptId;
    private String avatarMemoirsId;
    private String avatarScriptGameId;
    private String scriptName;
    /**
     * Set only by a type 7 URI. It is checked last among the ids, so any other id set in the same
     * launch takes precedence over it.
     */
    private String accessToken;
    /**
     * Paired with avatarVcRoleId for type 6 and sent as the event's questionId.
     */
    private String userId;
    /**
     * App id used both to create the WX API instance and to register with it, here and again on
     * each refresh broadcast.
     */
    public static final String WX_AppId = "YOUR_WX_APP_ID";
    //微信接口
    private IWXAPI api;
    /**
     * Read from the launch extras and forwarded in the sticky event for scene 160; it is 0 when
     * the extra is absent.
     */
    private long interactionPassiveEventId = 0;
    private long avatarRoleId;
    private long avatarWorldId;

    /**
     * The startup page and the ad layout are alternatives: initView and onRefuse make one visible
     * and hide the other.
     */
    private RelativeLayout layout_startupPage, layout_entrance_ads;
    private LinearLayout ll_entrance_logo;
    private AppCompatImageView img_entrance_female, img_entrance_male;
    private FrameLayout layout_entrance_adsContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_vc_entrance);
        //检查是否首次开机
        boolean isFirstStartup = VCApplication.getInstance().isFirstStartup();
        // On a first launch, intent parsing and all set-up wait for initGuideFragmentList, which
        // runs the same three steps once the privacy step passes. Otherwise they run immediately,
        // in this order, because initView's routing reads the fields that getIntentData fills.
        if (isFirstStartup) {
            LogManager.w("本次是否检查到为首次开机 : " + isFirstStartup);
            initGuideFragmentList();
        } else {
            getIntentData(getIntent());
            initView();
            initData();
        }

    }

    //解析意图参数
    private void getIntentData(Intent intent) {
        // Fills the link and notification fields from the launching intent. The full-screen flag
        // is set before the null check, so it applies even without an intent. A non-empty weChatId
        // extra takes precedence, and in that case the intent's data URI is not read at all.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (intent == null) {
            return;
        }

        // Notification extras are read first. Link types 5, 6, 9 and 10 in the weChatId string,
        // and 3, 5, 6 and 7 in a URI, overwrite useScene with 1 afterwards.
        useScene = intent.getIntExtra("useScene", 0);      //点击通知栏使用参数
        serviceId = intent.getStringExtra("serviceId");
        serviceType = intent.getStringExtra("serviceType");
        avatarRoleId = intent.getLongExtra("avatarRoleId", 0);          //角色id
        avatarWorldId = intent.getLongExtra("avatarWorldId", 0);
        interactionPassiveEventId = intent.getLongExtra("interactionPassiveEventId", 0);

        LogManager.i("点击通知栏useScene== " + useScene);
        LogManager.i("点击通知栏serviceId== " + serviceId);
        LogManager.i("点击通知栏serviceType== " + serviceType);
        LogManager.i("点击通知栏interactionPassiveEventId== " + interactionPassiveEventId);

        id = intent.getStringExtra("weChatId");    //微信跳转
        LogManager.i("微信打开收到参数id " + id);
        // The weChatId value is a query-style string. Example:
        // "type=5&avatarWorldId=12&avatarRoleId=34" splits into three pairs and gives type "5",
        // avatarWorldIdData "12", avatarRoleIdData "34" and useScene 1.
        if (id != null && !id.equals("") && !TextUtils.isEmpty(id)) {
            String[] pairs = id.split("&");
            for (String pair : pairs) { // 遍历pairs
                // A limit of -1 keeps trailing empty parts, so "a=" yields ["a", ""]. A pair
                // without "=" such as "a" yields one element and is stored with an empty value.
                // "a=b=c" splits into three parts and stores "b".
                String[] keyValue = pair.split("=", -1); // 根据=分离成key和value
                map.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : ""); // key作为键，value作为值（无值时为空）
            }
            type = map.get("type");
            LogManager.i("微信打开收到参数type " + type);
            // Types 3, 7 and 8 have no branch in this string form, so they fill nothing; a blank
            // or missing type falls back to reading piaRoomId.
            if (StringUtil.isNotBlank(type)) {
                if ("1".equals(type)) {
                    piaRoomid = map.get("piaRoomId");
                } else if ("2".equals(type)) {
                    questionId = map.get("questionId");
                } else if ("4".equals(type)) {
                    avatarLiveRoomId = map.get("avatarLiveRoomId");
                } else if ("5".equals(type)) {
                    useScene = 1;
                    avatarWorldIdData = map.get("avatarWorldId");
                    avatarRoleIdData = map.get("avatarRoleId");
                } else if ("6".equals(type)) {
                    useScene = 1;
                    avatarVcRoleId = map.get("avatarRoleId");
                    userId = map.get("userId");
                } else if ("9".equals(type)) {
                    useScene = 1;
                    avatarScriptId = map.get("avatarScriptId");
                } else if ("10".equals(type)) {
                    useScene = 1;
                    avatarMemoirsId = map.get("avatarMemoirsId");
                    avatarScriptGameId = map.get("avatarScriptGameId");
                    scriptName = map.get("scriptName");
                }
            } else {
                // Without a type, the string is treated as a room link.
                piaRoomid = map.get("piaRoomId");
            }
        } else {
            //外部拉起
            Uri uri = intent.getData();

            if (uri != null) {
                LogManager.i("外部浏览器收到数据== " + uri.toString());
            }
            // Same scheme as the weChatId form, but read from the URI's query parameters. Here
            // type 3 only sets useScene, type 7 carries an access token, and types 9 and 10 leave
            // useScene unchanged.
            if (uri != null) {
                type = uri.getQueryParameter("type");
                if (StringUtil.isNotBlank(type)) {
                    if (type.equals("1")) {
                        piaRoomid = uri.getQueryParameter("piaRoomId");
                    } else if (type.equals("3")) {
                        useScene = 1;
                    } else if (type.equals("2")) {
                        questionId = uri.getQueryParameter("questionId");
                    } else if (type.equals("4")) {
                        avatarLiveRoomId = uri.getQueryParameter("avatarLiveRoomId");
                    } else if ("5".equals(type)) {
                        useScene = 1;
                        avatarWorldIdData = uri.getQueryParameter("avatarWorldId");
                        avatarRoleIdData = uri.getQueryParameter("avatarRoleId");
                    } else if ("6".equals(type)) {
                        useScene = 1;
                        avatarVcRoleId = uri.getQueryParameter("avatarRoleId");
                        userId = uri.getQueryParameter("userId");
                    } else if ("7".equals(type)) {
                        useScene = 1;
                        accessToken = uri.getQueryParameter("accessToken");
                    } else if ("8".equals(type)) {
                        //类型8不做处理
                    } else if ("9".equals(type)) {
                        avatarScriptId = uri.getQueryParameter("avatarScriptId");
                    } else if ("10".equals(type)) {
                        avatarMemoirsId = uri.getQueryParameter("avatarMemoirsId");
                        avatarScriptGameId = uri.getQueryParameter("avatarScriptGameId");
                        scriptName = uri.getQueryParameter("scriptName");
                    }
                } else {
                    // A URI without a type is likewise read as a room link.
                    piaRoomid = uri.getQueryParameter("piaRoomId");
                }
            }
        }
    }

    /** A memoir's link (type 10): its memoir, its game and the script's name, for the main screen. */
    private void postMemoirEvent() {
        // The event's fields are reused: questionId carries the game id, accessToken carries the
        // script name and theatreId carries the memoir id. Long.valueOf and Long.parseLong throw
        // NumberFormatException for a null or non-numeric id.
        WechatIdEvent event = new WechatIdEvent();
        event.setType(type);
        event.setQuestionId(Long.valueOf(avatarScriptGameId));
        event.setAccessToken(scriptName);
        event.setTheatreId(Long.parseLong(avatarMemoirsId));
        EventBus.getDefault().postSticky(event);
    }

    //初始化View控件
    private void initView() {
        //注册微信
        regToWx();
        // regToWx has already run above, and for a notification scene it may already have started
        // another screen and called finish; the views are still looked up and the splash is set up
        // afterwards.
        layout_startupPage = findViewById(R.id.layout_startupPage);
        ll_entrance_logo = findViewById(R.id.ll_entrance_logo);
        img_entrance_female = findViewById(R.id.img_entrance_female);
        img_entrance_male = findViewById(R.id.img_entrance_male);
        layout_entrance_ads = findViewById(R.id.layout_entrance_ads);
        layout_entrance_adsContainer = findViewById(R.id.layout_entrance_adsContainer);
        // With the privacy policy accepted, the ad layout is shown and ad authorisation is
        // requested. Without acceptance, the startup page is shown and nothing in this method
        // moves on to another screen.
        if (SharedPreferenceUtil.getBoolean("PrivacyNotify")) {//同意隐私政策
            layout_startupPage.setVisibility(View.GONE);
            layout_entrance_ads.setVisibility(View.VISIBLE);
            //授权广告
            PangolinAdsContentProvider.getInstance().confirmAdsAuthorization(this, "ads_1000", new AdsAuthListener() {
                // Once ads are authorised, the open-screen ad is loaded into the container;
                // onCompleted and onSkip then perform the same hand-off.
                @Override
                public void onAuth() {
                    //获取开屏广告
                    PangolinAdsContentProvider.getInstance().loadOpenScreenAds(Act_VC_Entrance.this, layout_entrance_adsContainer, new AdsShowListener() {
                        @Override
                        public void onShow() {
                            LogManager.i("广告onShow");
                        }

                        @Override
                        public void onCompleted() {
                            LogManager.i("广告onCompleted");
                            // Hand-off after the ad. One sticky event is posted, chosen by the
                            // first non-blank id in this order: questionId, piaRoomid,
                            // avatarLiveRoomId, the world and role pair, avatarVcRoleId,
                            // avatarScriptId, avatarMemoirsId and accessToken; with none set, the
                            // event holds only type. Sticky posting keeps the event for
                            // subscribers that register later. Example: a type 2 link with
                            // questionId "7" posts questionId 7 with type "2".
                            try {
                                if (StringUtil.isNotBlank(questionId)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setQuestionId(Long.parseLong(questionId));
                                    event.setType(type);
                                    EventBus.getDefault().postSticky(event);
                                } else if (StringUtil.isNotBlank(piaRoomid)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    // This branch sets no type on the event.
                                    event.setTheatreId(Long.parseLong(piaRoomid));
                                    EventBus.getDefault().postSticky(event);
                                } else if (StringUtil.isNotBlank(avatarLiveRoomId)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setType(type);
                                    event.setTheatreId(Long.parseLong(avatarLiveRoomId));
                                    EventBus.getDefault().postSticky(event);
                                } else if (StringUtil.isNotBlank(avatarWorldIdData) && StringUtil.isNotBlank(avatarRoleIdData)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setType(type);
                                    event.setTheatreId(Long.parseLong(avatarWorldIdData));
                                    event.setQuestionId(Long.parseLong(avatarRoleIdData));
                                    EventBus.getDefault().postSticky(event);
                                } else if (StringUtil.isNotBlank(avatarVcRoleId)) {
                                    // userId must also be numeric here, because it is parsed into
                                    // questionId.
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setType(type);
                                    event.setTheatreId(Long.parseLong(avatarVcRoleId));
                                    event.setQuestionId(Long.parseLong(userId));
                                    EventBus.getDefault().postSticky(event);
                                } else if (StringUtil.isNotBlank(avatarScriptId)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setType(type);
                                    event.setTheatreId(Long.parseLong(avatarScriptId));
                                    EventBus.getDefault().postSticky(event);
                                } else if (StringUtil.isNotBlank(avatarMemoirsId)) {
                                    postMemoirEvent();
                                } else if (StringUtil.isNotBlank(accessToken)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setType(type);
                                    event.setAccessToken(accessToken);
                                    EventBus.getDefault().postSticky(event);
                                } else {
                                    LogManager.i("凸凹转1");
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setType(type);
                                    EventBus.getDefault().postSticky(event);
                                }
                                // Link types that set useScene to 1 skip this start, because
                                // regToWx has already opened the main screen for them; finish runs
                                // in either case.
                                if (useScene == 0) {
                                    LogManager.i("跳转到了主页1");
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(Act_VC_Entrance.this, Main_Home_Activity.class, baseIntent_carryData);
                                }
                                finish();
                            } catch (Exception e) {
                                // An exception while building the event, such as a non-numeric id,
                                // is shown as a toast, and the launch still goes on to the same
                                // navigation and finish.
                                e.printStackTrace();
                                ToastUtil.toastLongMessage("广告加载== " + e.getMessage());
                                if (useScene == 0) {
                                    LogManager.i("跳转到了主页1");
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(Act_VC_Entrance.this, Main_Home_Activity.class, baseIntent_carryData);
                                }
                                finish();
                            }
                        }

                        @Override
                        public void onSkip() {
                            LogManager.i("广告onSkip");
                            // Skipping the ad performs the same hand-off as completion, with the
                            // same order of ids and the same fallback on exceptions.
                            try {
                                if (StringUtil.isNotBlank(questionId)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setQuestionId(Long.parseLong(questionId));
                                    event.setType(type);
                                    EventBus.getDefault().postSticky(event);
                                } else if (StringUtil.isNotBlank(piaRoomid)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setTheatreId(Long.parseLong(piaRoomid));
                                    EventBus.getDefault().postSticky(event);
                                } else if (StringUtil.isNotBlank(avatarLiveRoomId)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setType(type);
                                    event.setTheatreId(Long.parseLong(avatarLiveRoomId));
                                    EventBus.getDefault().postSticky(event);
                                } else if (StringUtil.isNotBlank(avatarWorldIdData) && StringUtil.isNotBlank(avatarRoleIdData)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setType(type);
                                    event.setTheatreId(Long.parseLong(avatarWorldIdData));
                                    event.setQuestionId(Long.parseLong(avatarRoleIdData));
                                    EventBus.getDefault().postSticky(event);
                                } else if (StringUtil.isNotBlank(avatarVcRoleId)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setType(type);
                                    event.setTheatreId(Long.parseLong(avatarVcRoleId));
                                    event.setQuestionId(Long.parseLong(userId));
                                    EventBus.getDefault().postSticky(event);
                                } else if (StringUtil.isNotBlank(avatarScriptId)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setType(type);
                                    event.setTheatreId(Long.parseLong(avatarScriptId));
                                    EventBus.getDefault().postSticky(event);
                                } else if (StringUtil.isNotBlank(avatarMemoirsId)) {
                                    postMemoirEvent();
                                } else if (StringUtil.isNotBlank(accessToken)) {
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setType(type);
                                    event.setAccessToken(accessToken);
                                    EventBus.getDefault().postSticky(event);
                                } else {
                                    LogManager.i("凸凹转2");
                                    WechatIdEvent event = new WechatIdEvent();
                                    event.setType(type);
                                    EventBus.getDefault().postSticky(event);
                                }
                                if (useScene == 0) {
                                    LogManager.i("跳转到了主页2");
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(Act_VC_Entrance.this, Main_Home_Activity.class, baseIntent_carryData);
                                }
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.toastLongMessage("广告加载== " + e.getMessage());
                                if (useScene == 0) {
                                    LogManager.i("跳转到了主页1");
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(Act_VC_Entrance.this, Main_Home_Activity.class, baseIntent_carryData);
                                }
                                finish();
                            }
                        }

                        @Override
                        public void onAllowSkip() {
                            LogManager.i("广告oonAllowSkip");
                        }
                    });
                }

                @Override
                public void onRefuse() {
                    // When ad authorisation is refused, the startup page replaces the ad layout
                    // and the animation chain takes over: the image slides in, then the logo fades
                    // in, then showLogo performs the delayed hand-off.
                    layout_startupPage.setVisibility(View.VISIBLE);
                    layout_entrance_ads.setVisibility(View.GONE);
                    admissionFormLeft(img_entrance_female);
                }
            });
        } else {
            layout_startupPage.setVisibility(View.VISIBLE);
            layout_entrance_ads.setVisibility(View.GONE);
        }
    }

    //初始化网络请求数据
    private void initData() {
        // The OSS configuration is fetched regardless of the user. The user refresh runs only when
        // initSPData has restored a cached user, and that user is already saved to the application
        // before getUserInfoByID reads its authentication id.
        network_uploadOssConfig();
        Entity_User entityUser = initSPData();
        if (entityUser != null) {
            getUserInfoByID(entityUser.getUserId());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back press so the back key cannot leave the launch screen; repeats
        // from a held key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private Entity_User initSPData() {
        // Rebuilds a user from the stored model and caches it in the application. It returns null
        // when no model is stored, or when the application reports a login but holds no user
        // entity; in every other case the stored fields replace the application's cached user.
        SP_UserModel sp_userModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user",
                SP_UserModel.class);
        Entity_User tempEntity_user = null;
        if ((sp_userModel != null)
                && ((VCApplication.getInstance().getUserEntity() != null) || !VCApplication.getInstance().isHasLogin())) {
            tempEntity_user = new Entity_User();
            tempEntity_user.setAuthenticationId(sp_userModel.getAuthenticationId());
            tempEntity_user.setUserId(sp_userModel.getUserId());
            tempEntity_user.setNickName(sp_userModel.getNickName());
            tempEntity_user.setSex(sp_userModel.getGender());
            tempEntity_user.setPhone(sp_userModel.getLoginName());
            tempEntity_user.setLoginPwd(sp_userModel.getPassword());
            tempEntity_user.setHeadImg(sp_userModel.getHeadImg());
            tempEntity_user.setNewUser(sp_userModel.getNewUser());

            //缓存用户信息
            VCApplication.getInstance().saveUserEntity(tempEntity_user);
        }
        return tempEntity_user;
    }

    //获取OSS配置，上传文件前需要
    private void network_uploadOssConfig() {
        // The result is cached in the application for later file uploads; failure and timeout
        // leave the previous value as it was.
        RequestManager.getInstance().requestComDataByGet(this, new Network_UploadOssConfig(), OSS_AccessBucket.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel resultModel, Object obj, String tag) {
                if (obj != null) {
                    VCApplication.getInstance().saveAccessBucket((OSS_AccessBucket) obj);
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

    private void getUserInfoByID(final long userId) {
        // Refreshes the cached user from the server. A success with a positive user id keeps the
        // cached authentication id, saves the user, signs it in to analytics, updates the stored
        // model and then logs into IM. A timeout, a failure, a null user or an id of 0 or less
        // clears both the stored user and the application's user.
        Network_FindUserByUserIdByAuth_Request request = new Network_FindUserByUserIdByAuth_Request();
        request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(this, request, Entity_User.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onTimeOut() {
                        // A timeout is handled like a failed check: the cached user is dropped.
                        SharedPreferenceUtil.clearUserCache();
                        VCApplication.getInstance().saveUserEntity(null);
                    }

                    @Override
                    public void onSuccess(Response_JsonModel responseComData, Object responseSupport, String strData) {
                        Entity_User user = (Entity_User) responseSupport;
                        if (user != null && user.getUserId() > 0) {
                            LogManager.d("成功获取到用户信息:::" + user.getUserId());
                            // The fetched user takes over the authentication id of the user that
                            // initSPData saved before this request was sent.
                            user.setAuthenticationId(VCApplication.getInstance().getUserEntity().getAuthenticationId());
                            //缓存用户信息
                            VCApplication.getInstance().saveUserEntity(user);
                            MobclickAgent.onProfileSignIn(user.getUserId() + "");
                            //修改缓存
                            SP_UserModel sp_userModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user",
                                    SP_UserModel.class);
                            // An existing stored model only gets its user id updated. A missing
                            // one is built from the fetched user, without the login name.
                            if (sp_userModel != null) {
                                sp_userModel.setUserId(user.getUserId());
                            } else {
                                sp_userModel = new SP_UserModel();
                                sp_userModel.setAuthenticationId(user.getAuthenticationId());
                                sp_userModel.setUserId(user.getUserId());
                                sp_userModel.setNickName(user.getNickName());
                                sp_userModel.setGender(user.getSex());
                                sp_userModel.setPassword(user.getLoginPwd());
                                sp_userModel.setHeadImg(user.getHeadImg());
                                sp_userModel.setNewUser(user.getNewUser());
                            }
                            SharedPreferenceUtil.saveSpModel("cc_sp_model_user", sp_userModel);
                            //已登录用户启动时登录IM，与登录页相同
                            getSig(user);
                        } else {
                            SharedPreferenceUtil.clearUserCache();
                            VCApplication.getInstance().saveUserEntity(null);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseComData, Object responseSupport, String strData) {
                        SharedPreferenceUtil.clearUserCache();
                        VCApplication.getInstance().saveUserEntity(null);
                    }
                }, false, false, false);
    }

    private void getSig(final Entity_User user) {
        // Fetches the IM signature for the user and logs into the IM kit with it. The response
        // data is passed unchanged to TUIKit.login, while UserInfo stores the value that
        // genTestUserSig returns for it. Failure and timeout are ignored, so the user simply stays
        // out of IM.
        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(user.getUserId());
        RequestManager.getInstance().requestComDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String responseJson) {
                UserInfo.getInstance().setUserId(String.valueOf(user.getUserId()));
                UserInfo.getInstance().setUserSig(GenerateTestUserSig.genTestUserSig(String.valueOf(responseJsonModel.getData())));
                TUIKit.login(String.valueOf(user.getUserId()), String.valueOf(responseJsonModel.getData()), new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int code, String desc) {
                        LogManager.i("登录失败错误码== " + code + "错误信息== " + desc);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Auto-login is turned on only after the IM login succeeds.
                        UserInfo.getInstance().setAutoLogin(true);
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    //从左到右入场
    private void admissionFormLeft(View view) {
        // Slides the view in from the left while fading it in. It starts half its own width to the
        // left (-0.5 relative to itself) and reaches its place at full opacity in 400 ms.
        // Fill-after keeps the end state, and when the set ends the logo is shown and faded in.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -0.5f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
        );
        translateAnimation.setDuration(400);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(400);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The logo is made visible first; its fade then runs from alpha 0 to full opacity.
                ll_entrance_logo.setVisibility(View.VISIBLE);
                showLogo(ll_entrance_logo);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }


    //从右到左入场
    private void admissionFormRight(View view) {
        // Mirror of admissionFormLeft: the view starts half its width to the right. It has no
        // listener, so it does not chain to the logo.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
        );
        translateAnimation.setDuration(400);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(400);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        view.startAnimation(animationSet);
    }

    private void showLogo(View view) {
        // Fades the view in over 400 ms. When the fade ends, a background thread waits another 400
        // ms and then performs the same hand-off as the ad callbacks. Starting from onRefuse, the
        // whole chain takes about 1200 ms: a 400 ms slide, a 400 ms fade and a 400 ms wait.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(400);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Thread(() -> {
                    try {
                        Thread.sleep(400);
                        // Same ordered choice of event as in the ad callbacks.
                        if (StringUtil.isNotBlank(questionId)) {
                            WechatIdEvent event = new WechatIdEvent();
                            event.setQuestionId(Long.parseLong(questionId));
                            event.setType(type);
                            EventBus.getDefault().postSticky(event);
                        } else if (StringUtil.isNotBlank(piaRoomid)) {
                            WechatIdEvent event = new WechatIdEvent();
                            event.setTheatreId(Long.parseLong(piaRoomid));
                            EventBus.getDefault().postSticky(event);
                        } else if (StringUtil.isNotBlank(avatarLiveRoomId)) {
                            WechatIdEvent event = new WechatIdEvent();
                            event.setType(type);
                            event.setTheatreId(Long.parseLong(avatarLiveRoomId));
                            EventBus.getDefault().postSticky(event);
                        } else if (StringUtil.isNotBlank(avatarWorldIdData) && StringUtil.isNotBlank(avatarRoleIdData)) {
                            WechatIdEvent event = new WechatIdEvent();
                            event.setType(type);
                            event.setTheatreId(Long.parseLong(avatarWorldIdData));
                            event.setQuestionId(Long.parseLong(avatarRoleIdData));
                            EventBus.getDefault().postSticky(event);
                        } else if (StringUtil.isNotBlank(avatarVcRoleId)) {
                            WechatIdEvent event = new WechatIdEvent();
                            event.setType(type);
                            event.setTheatreId(Long.parseLong(avatarVcRoleId));
                            event.setQuestionId(Long.parseLong(userId));
                            EventBus.getDefault().postSticky(event);
                        } else if (StringUtil.isNotBlank(avatarScriptId)) {
                            WechatIdEvent event = new WechatIdEvent();
                            event.setType(type);
                            event.setTheatreId(Long.parseLong(avatarScriptId));
                            EventBus.getDefault().postSticky(event);
                        } else if (StringUtil.isNotBlank(avatarMemoirsId)) {
                            postMemoirEvent();
                        } else if (StringUtil.isNotBlank(accessToken)) {
                            WechatIdEvent event = new WechatIdEvent();
                            event.setType(type);
                            event.setAccessToken(accessToken);
                            EventBus.getDefault().postSticky(event);
                        } else {
                            LogManager.i("凸凹转3");
                            WechatIdEvent event = new WechatIdEvent();
                            event.setType(type);
                            EventBus.getDefault().postSticky(event);
                        }
                        // Unlike the ad callbacks, finish is called only when useScene is 0; for
                        // other scenes regToWx has already handled navigation.
                        if (useScene == 0) {
                            LogManager.i("跳转到了主页3");
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(Act_VC_Entrance.this, Main_Home_Activity.class, baseIntent_carryData);
                            finish();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }

    private void checkPermission() {   //检测权限
        // Asks for microphone access only when it is not already granted; the answer arrives in
        // onRequestPermissionsResult with request code 1.
        int checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    1);
        }
    }

    //注册微信第三方
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, WX_AppId, true);
        // 将应用的appId注册到微信
        api.registerApp(WX_AppId);
        LogManager.i("注册微信openSdk " + WX_AppId);
        //建议动态监听微信启动广播进行注册到微信（广播由微信发出，故接收器须导出）
        ContextCompat.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(WX_AppId);
                LogManager.i("注册微信openSdk " + intent);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), ContextCompat.RECEIVER_EXPORTED);

        // Notification routing starts here. Each branch opens its target and finishes this screen,
        // except that scenes 30, 90, 100, 110 and 120 wait for a network request first. Scene 0
        // does nothing, which leaves the splash to run, and any value not listed, including the 1
        // set by link types, opens the main screen.
        LogManager.i("useScene启动页" + useScene);
        if (useScene == 0) {
            //普通启动，不做跳转
        } else if (useScene == 30) {
            // Scenes 30, 110 and 120 all open the room detail for the room id in serviceId.
            TheatreRequest(Long.parseLong(serviceId));
        } else if (useScene == 40) {
            Intent intent = new Intent(Act_VC_Entrance.this, Main_Home_Activity.class);
            // Scene 40 opens the main screen with status 103 for that screen to act on.
            intent.putExtra("Search_Theatre_Status", 103);
            startActivity(intent);
            finish();
        } else if (useScene == 50) {           //关注的人有新消息
            Intent intent = new Intent(Act_VC_Entrance.this, Act_Video_DetailAndSocial.class);
            intent.putExtra("videoId", Long.parseLong(serviceId));
            intent.putExtra("videoPlayerStatus", "1");
            startActivity(intent);
            finish();
            LogManager.i("关注的人有新消息");
        } else if (useScene == 60) {
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            if (userEntity != null && StringUtil.isNotBlank(userEntity.getAuthenticationId())) {
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                baseIntent_carryData.setUserID(userEntity.getUserId());
                IntentData.startNewActivity(Act_VC_Entrance.this, Act_Tab_Home_PersonalCenter.class, baseIntent_carryData);
                finish();
            } else {
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                IntentData.startNewActivity(Act_VC_Entrance.this, Act_Union_Login.class, baseIntent_carryData);
                finish();
            }

        } else if (useScene == 70) {     //点赞跳转
            LogManager.i("点赞类型 " + serviceType);
            // Scene 70 picks its target by serviceType. A value other than these three starts
            // nothing and leaves this screen open.
            if (serviceType.equals("PERSONMODEL_ID")) {
                Intent intent = new Intent(Act_VC_Entrance.this, Act_Find_Hot_IModel_Details.class);
                intent.putExtra("personModelId", Long.parseLong(serviceId));
                startActivity(intent);
                finish();
            } else if (serviceType.equals("PLAY_ID")) {
                LogManager.i("剧本点赞serviceId  " + serviceId);
                Intent intent = new Intent(Act_VC_Entrance.this, Act_Find_Hot_Write_Details.class);
                intent.putExtra("playId", Long.parseLong(serviceId));
                startActivity(intent);
                finish();
            } else if (serviceType.equals("VIDEO_ID")) {
                Intent intent = new Intent(Act_VC_Entrance.this, Act_Video_DetailAndSocial.class);
                intent.putExtra("videoId", Long.parseLong(serviceId));
                intent.putExtra("videoPlayerStatus", "1");
                startActivity(intent);
                finish();
            }
        } else if (useScene == 80) {
            Intent intent = new Intent(Act_VC_Entrance.this, Act_Video_DetailAndSocial.class);
            intent.putExtra("videoId", Long.parseLong(serviceId));
            intent.putExtra("videoPlayerStatus", "1");
            startActivity(intent);
            finish();
        } else if (useScene == 90) {
            // Scenes 90 and 100 load the post by id before choosing the screen to open.
            getPostsDetailById(Long.parseLong(serviceId));

        } else if (useScene == 100) {
            getPostsDetailById(Long.parseLong(serviceId));
        } else if (useScene == 110) {
            TheatreRequest(Long.parseLong(serviceId));
        } else if (useScene == 120) {
            TheatreRequest(Long.parseLong(serviceId));
        } else if (useScene == 130) {
            Object_GoalWeb object_goalWeb = new Object_GoalWeb();
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            // The URL for the web page comes from serviceType, not from serviceId.
            object_goalWeb.setWebURL(serviceType);
            baseIntent_carryData.setGoalWeb(object_goalWeb);
            IntentData.startNewActivity(Act_VC_Entrance.this, Act_WebPage.class, baseIntent_carryData);
            finish();
        } else if (useScene == 140) {
            Entity_Subject subject = new Entity_Subject();
            subject.setSubjectId(Long.parseLong(serviceId));
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            baseIntent_carryData.setEntity_subject(subject);
            IntentData.startNewActivity(Act_VC_Entrance.this, Act_Subject_Details.class, baseIntent_carryData);
            finish();
        } else if (useScene == 160) {
            // The sticky event lets the next screen pick up the tab to jump to and the event id
            // after it starts.
            IntentStickyEvent intentStickyEvent = new IntentStickyEvent();
            intentStickyEvent.setNumberJump(Fragment_Tab_Home_Interaction.class.getSimpleName());
            intentStickyEvent.setInteractionPassiveEventId(interactionPassiveEventId);
            EventBus.getDefault().postSticky(intentStickyEvent);
            startActivity(new Intent(this, Act_Interaction_Call.class));
            finish();
        } else if (useScene == 230) {
            Intent intent = new Intent(Act_VC_Entrance.this, Main_Home_Activity.class);
            // Scenes 230, 300 and 330 all pass the scene number itself as Search_Pia_Status and
            // serviceId as a string.
            intent.putExtra("Search_Pia_Status", useScene);
            intent.putExtra("serviceId", serviceId);
            startActivity(intent);
            finish();
        } else if (useScene == 300) {
            Intent intent = new Intent(Act_VC_Entrance.this, Main_Home_Activity.class);
            intent.putExtra("Search_Pia_Status", useScene);
            intent.putExtra("serviceId", serviceId);
            startActivity(intent);
            finish();
        } else if (useScene == 330) {
            LogManager.i("点击打开");
            Intent intent = new Intent(Act_VC_Entrance.this, Main_Home_Activity.class);
            intent.putExtra("Search_Pia_Status", useScene);
            intent.putExtra("serviceId", serviceId);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, Main_Home_Activity.class));
            finish();
        }
    }

    /**
     * 判断该Activity是否已在运行的任务栈中
     */
    private boolean isExistMainActivity(Class<?> activity) {
        // Reports whether the given activity is the base activity of one of up to 10 running
        // tasks, after first checking that the package manager can resolve the activity. Since
        // Android 5.0, getRunningTasks returns only the caller's own tasks.
        Intent intent = new Intent(this, activity);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10); // 赋值的是需要检索运行任务的最大数量
            ActivityManager.RunningTaskInfo runningTaskInfo = taskInfoList.get(0);

            int numActivity = (taskInfoList.get(0)).numActivities;
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break; // 跳出循环，优化效率
                }
            }
        }
        return flag;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //获取房间信息并跳转房间详情
    private void TheatreRequest(long theatreId) {
        // Loads the room by id. It then opens the room's detail page for a logged-in user who has
        // an authentication id, or the login screen otherwise. The response data is converted
        // through a JSON string into Entity_Theatre. A null response or null data, a failure or a
        // timeout starts nothing and leaves this screen open.
        Network_Theatre_Request network_getTheatre_request = new Network_Theatre_Request();
        network_getTheatre_request.setTheatreId(theatreId);
        RequestManager.getInstance().requestComDataByGet(this, network_getTheatre_request,
                Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onTimeOut() {
                    }

                    @Override
                    public void onSuccess(Response_JsonModel responseComData, Object responseSupport, String strData) {

                        if (responseComData != null && responseComData.getData() != null) {

                            Object data = responseComData.getData();
                            // The data goes through a JSON round trip, because getData returns an
                            // untyped object here.
                            Entity_Theatre entity_theatre = JSON.parseObject(JSON.toJSONString(data), Entity_Theatre.class);
                            LogManager.i("房间实体信息  " + entity_theatre);
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            if (entity_theatre != null && userEntity != null && StringUtil.isNotBlank(userEntity.getAuthenticationId())) {
                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                baseIntent_carryData.setEntityUser(userEntity);
                                baseIntent_carryData.setTempEntityTheatre(entity_theatre);
                                IntentData.startNewActivityForResult(Act_VC_Entrance.this, Act_Group_DetailPage.class, baseIntent_carryData, 2001);
                                finish();
                            } else {
                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                IntentData.startNewActivity(Act_VC_Entrance.this, Act_Union_Login.class, baseIntent_carryData);
                                finish();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseComData, Object responseSupport, String strData) {

                    }
                }, false, true, true);
    }

    //根据问题id获取详情并跳转
    private void getPostsDetailById(long questionId) {
        // Loads a post by id with a POST request. Success opens the post's vertical detail with
        // the input box woken, or the main screen when no post was parsed and the code is "1000";
        // if neither applies, nothing opens but the screen still finishes. Failure and timeout
        // open the main screen.
        Network_QuestionId_Request request = new Network_QuestionId_Request();
        request.setQuestionId(questionId);
        RequestManager.getInstance().requestComDataByPost(this, request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onTimeOut() {
                IntentData.startNewActivity(Act_VC_Entrance.this, Main_Home_Activity.class, new BaseIntent_CarryData());
                finish();
            }

            @Override
            public void onSuccess(Response_JsonModel responseComData, Object responseSupport, String strData) {
                Entity_Vlog postsById = JSON.parseObject(JSON.toJSONString(responseComData.getData()), Entity_Vlog.class);
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                if (postsById != null) {
                    data.setEntity_vlog(postsById);
                    data.setWakeupInputBox(true);
                    IntentData.startNewActivity(Act_VC_Entrance.this, Act_VerticalVlog_Detail.class, data);
                } else if (responseComData.getCode().equals("1000")) {
                    IntentData.startNewActivity(Act_VC_Entrance.this, Main_Home_Activity.class, data);
                }
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String strData) {
                IntentData.startNewActivity(Act_VC_Entrance.this, Main_Home_Activity.class, new BaseIntent_CarryData());
                finish();
            }
        }, false, true);
    }

    private void initGuideFragmentList() {
        // First-launch path. Without earlier privacy consent, a dialog is shown: a click type
        // above 0 counts as agreement, and anything else finishes the screen. With consent, the
        // first-startup flag is stored, VCApplication.create runs, and then the usual intent, view
        // and data steps follow, before push set-up.
        if (!SharedPreferenceUtil.getBoolean("PrivacyNotify")) {
            new Dialog_PrivacyNotify(Act_VC_Entrance.this, "不同意退出App", (dialog, clickType, extra) -> {
                if (clickType > 0) {
                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                    // create runs before the steps below, so they run after the application's own
                    // set-up.
                    VCApplication.getInstance().create();
                    getIntentData(getIntent());
                    initView();
                    initData();
                    initPushConfigAfterToken();
                    // Registers with TPush; the returned token is kept in VCApplication.TNPS_TOKEN
                    // as a string.
                    XGPushManager.registerPush(Act_VC_Entrance.this, new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            LogManager.i("TPushMainActivity注册成功，设备token为：" + data);
                            VCApplication.TNPS_TOKEN = data + "";
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                            LogManager.i("TPush注册失败，错误码：" + errCode + ",错误信息：" + msg);
                        }
                    });
                } else {
                    finish();
                }
                return false;
            }).show();
        } else {
            // Same steps as the agreement branch, without showing the dialog.
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            VCApplication.getInstance().create();
            getIntentData(getIntent());
            initView();
            initData();
            initPushConfigAfterToken();
            XGPushManager.registerPush(Act_VC_Entrance.this, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    LogManager.i("TPushMainActivity注册成功，设备token为：" + data);
                    VCApplication.TNPS_TOKEN = data + "";
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    LogManager.i("TPush注册失败，错误码：" + errCode + ",错误信息：" + msg);
                }
            });
        }
    }

    /**
     * 退出程序操作
     */
    private void exitAPP() {
        //检查是否首次开机
        boolean isFirstStartup = VCApplication.getInstance().isFirstStartup();
        // Closes every task of the app through getAppTasks, but only when the application does not
        // report a first startup.
        LogManager.w("本次是否检查到为首次开机 : " + isFirstStartup);
        if (!isFirstStartup) {
            ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> taskList = activityManager.getAppTasks();
            for (ActivityManager.AppTask appTask : taskList) {
                appTask.finishAndRemoveTask();
            }
        }
    }

    // 初始化push的token
    private void initPushConfigAfterToken() {
        // 设置推送Token给IM
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        //华为离线推送
        if (BrandUtil.isBrandHuawei()) {
            // The current push token has already been sent to IM; this fetches a brand token. On
            // Huawei, a background thread reads the app id from AGConnectServicesConfig and asks
            // HMS for a token, because getToken blocks. On vivo, turning push on reports a state,
            // and the registration id is used. A new token is stored and sent to IM again.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        String appId = AGConnectServicesConfig.fromContext(Act_VC_Entrance.this).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(Act_VC_Entrance.this).getToken(appId,"HCM");
                        // An empty token is ignored, and the token set earlier stays in use.
                        if(!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }.start();
        } else if (BrandUtil.isBrandVivo()) {
            PushClient.getInstance(getApplicationContext()).turnOnPush(state -> {
                // Only state 0 is treated as success; any other state leaves the token unchanged.
                if (state == 0) {
                    String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                    LogManager.i("regId== " + regId);
                    ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                    ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                }
            });
        }
        //谷歌推送不需要设置
        BrandUtil.isGoogleServiceSupport();
    }

    //初始化自检
    private void initializeCheckSelf() {
        // Runs the permission guide. Success sets the first-startup flag and broadcasts the
        // resource check, an empty result only sets the flag, and failure does nothing. TPush
        // registration starts at once, with the application context, without waiting for the
        // guide.
        InitializationUtils.guideEmpower(Act_VC_Entrance.this,
                new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");

                        broadcastUnityResCheck();
                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                    }

                    @Override
                    public void onFail() {
                    }
                });
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogManager.i("TPush注册成功，设备token为：" + data);
                VCApplication.TNPS_TOKEN = data + "";
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogManager.i("TPush注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    private void broadcastUnityResCheck() {
        // Sends a broadcast with action "download.action" that carries a DownloadEntity_Broadcast
        // with task type 6499, serialised to JSON under ExtraParameter.
        DownloadEntity_Broadcast entity_broadcast = new DownloadEntity_Broadcast();
        entity_broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(entity_broadcast));
        sendBroadcast(intent);
    }

}
