/*
 * Sets up the app process and holds its shared state. onCreate, and create() when called, read the
 * stored PrivacyNotify flag; only when it is true does overallSituationInit copy device
 * identifiers into static fields, start a download service, register an activity lifecycle
 * callback and set up the IM, crash/upgrade, video, analytics, ad, share and push SDKs in a fixed
 * order. The logged-in user and OSS bucket are kept in static fields reached through the
 * getInstance singleton. The lifecycle callback tracks foreground and background changes to switch
 * IM offline push and local notifications, and getResources pins the font scale to 1.
 */
package com.calnonor.app.system;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.loopshare.LoopShareResultListener;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.aliyun.svideo.base.http.EffectService;
import com.aliyun.svideo.downloader.DownloaderManager;
import com.aliyun.sys.AlivcSdkCore;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.mob.MobSDK;
import com.mob.tools.utils.Hashon;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.calnonor.app.R;
import com.calnonor.app.ads.config.TTAdManagerHolder;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.OSS_AccessBucket;
import com.calnonor.app.plugin.unityresmanager.UnityResManager;
import com.calnonor.app.ui.Act_VC_Entrance;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.modelling.event.ResourcesManager;
import com.calnonor.app.ui.unity.im.thirdpush.HUAWEIHmsMessageService;
import com.calnonor.app.ui.unity.im.thirdpush.event.FrontEvent;
import com.calnonor.app.ui.unity.im.thirdpush.helper.ConfigHelper;
import com.calnonor.app.ui.unity.im.thirdpush.helper.HelloChatController;
import com.calnonor.app.ui.unity.im.thirdpush.utils.BrandUtil;
import com.calnonor.app.ui.unity.im.thirdpush.utils.MessageNotification;
import com.calnonor.app.download.service.ResDownloadService;
import com.calnonor.app.utils.AssetsCopy;
import com.calnonor.app.utils.CookiesManagerUtil;
import com.calnonor.app.utils.DeviceUtils;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.UnityLocalCacheFileManage;
import com.vivo.push.PushClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The system builds one instance per process, and the constructor stores it in instance, so
 * getInstance returns it from then on.
 */
public class VCApplication extends Application implements ParamWarehouse, AppKeyParamWarehouse {
    /**
     * Shared for the whole process: null means no user is stored, saveUserEntity replaces it and
     * signOutCurID sets it back to null.
     */
    private static Entity_User entityUser = null;
    private static OSS_AccessBucket accessBucket = null;
    /**
     * Assigned in the constructor, before attachBaseContext and onCreate, so overallSituationInit
     * can already use getInstance().getApplicationContext().
     */
    private static VCApplication instance = null;

    /**
     * 保存照片的目标文件夹
     */
    public static final String PHOTOGRAPHY_PATH = "photography" + "/";
    /**
     * These identifier fields stay empty strings until overallSituationInit runs with a true flag.
     */
    public static String androidId = "";
    public static String localMacAddress = "";
    public static String netWorkState = "";
    public static String uuid = "";
    /**
     * Not the same value as uuid above: uuid is "UUID-" plus DeviceUtils.getDeviceId, while this
     * one comes from DeviceUtils.getMyUUID.
     */
    public static String Uuid = "";
    public static String fingerprint = "";
    /**
     * Filled in later by the push registration success callback, so it is empty until that
     * callback fires and stays empty if registration fails.
     */
    public static String TNPS_TOKEN = "";
    public static String CUR_BUSINESS_CHANNEL = "";
    public static String PhoneType = "";
    public static String PhoneSysVersion = "";
    public static String PhoneScreenSize = "";
    /**
     * Built during field initialisation on the thread that constructs the Application, which is
     * the main thread, so posted Runnables run on the main looper.
     */
    private final Handler handler = new Handler();
    /**
     * Stays null until overallSituationInit runs with a true flag; until then runOnUiThread never
     * matches it and posts every Runnable to handler.
     */
    private Thread mUiThread = null;
    /**
     * Set to true only when the reflective SceneManager init succeeds; it stays false when the
     * class or method is missing or the call fails.
     */
    public static boolean isSceneEnable;
    /**
     * Computed once when the class loads and ends with a separator, so the paths below can append
     * folder names directly, e.g. DOWNLOAD_PATH ends in DimensionEngine/Vcoser/DownloadFile/.
     */
    public static final String SD_CARD_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    public static final String APP_ROOT_DIRECTORY = SD_CARD_DIRECTORY + "DimensionEngine/Vcoser/";
    public static final String DOWNLOAD_PATH = APP_ROOT_DIRECTORY + "DownloadFile/";
    public static final String IMAGE_CACHE_PATH = APP_ROOT_DIRECTORY + "ImageCache/";
    public static final String VIDEO_LOCAL_PATH = APP_ROOT_DIRECTORY + "video/";
    /**
     * Created in overallSituationInit and used there to read the Android ID.
     */
    public SystemUtils system = null;
    //license地址
    //For license url
    private final String licenseUrl = "";
    //license key
    private final String licenseKey = "";
    /**
     * Created only in overallSituationInit; signOutCurID calls clearCookie on it, so that
     * initialisation has to have run first.
     */
    public CookiesManagerUtil cookiesManager = null;

    public static VCApplication getInstance() {
        return instance;
    }

    public VCApplication() {
        instance = this;
    }

    /**
     * All three checks must pass: a stored user with a blank authentication id, or with userId 0,
     * counts as not logged in.
     */
    public boolean isHasLogin() {
        return entityUser != null
                && StringUtil.isNotBlank(entityUser.getAuthenticationId())
                && (entityUser.getUserId() > 0);
    }

    public Entity_User getUserEntity() {
        return entityUser;
    }

    public OSS_AccessBucket getAccessBucket() {
        return accessBucket;
    }

    /**
     * Replaces the process-wide bucket that getAccessBucket returns.
     */
    public void saveAccessBucket(OSS_AccessBucket accessBucket) {
        this.accessBucket = accessBucket;
    }

    public void saveUserEntity(Entity_User entity) {
        entityUser = entity;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, makes classes from secondary dex files
        // loadable by the time initialisation begins.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With the flag false nothing below is set up. create() re-reads the same preference, so
        // it can run the setup once the flag has been stored as true.
        overallSituationInit(SharedPreferenceUtil.getBoolean("PrivacyNotify"));
    }

    public void create() {
        overallSituationInit(SharedPreferenceUtil.getBoolean("PrivacyNotify"));
    }

    /**
     * 是否第一次开启APP
     * <p>
     * 判断是否第一次启动应用的标准就是看 sharedPreferences 中键VCOSER_FIRSTSTARTUP对应的状态是否为true
     */
    public boolean isFirstStartup() {
        // A stored true marks a previous start, so the method returns true whenever the stored
        // value is not true.
        boolean isFirstStartup = SharedPreferenceUtil.getBoolean("VCOSER_FIRSTSTARTUP");
        return !isFirstStartup;
    }

    /*全局初始化*/
    public void overallSituationInit(boolean flag) {
        // Every step below depends on this flag. Each call with it true runs the whole sequence
        // again, including the service start and listener registration.
        if (flag) {
            system = new SystemUtils(getInstance().getApplicationContext());
            androidId = system.getAndroidID();
            localMacAddress = DeviceUtils.getLocalMacAddress(getInstance().getApplicationContext());
            netWorkState = DeviceUtils.getNetWorkState(getInstance().getApplicationContext());
            fingerprint = DeviceFingerprintUtil.getFingerprint(this);
            // The "UUID-" prefix sets this apart from the raw Uuid read on the next line.
            uuid = "UUID-" + DeviceUtils.getDeviceId(this);
            Uuid = DeviceUtils.getMyUUID(this);
            PhoneType = DeviceUtils.getPhoneType();
            PhoneSysVersion = DeviceUtils.getPhoneSysVersion();
            PhoneScreenSize = DeviceUtils.getPhoneScreenSize(this);
            // When called from onCreate this records the main thread; a call to create() from
            // another thread would record that thread instead, and runOnUiThread compares against
            // it.
            mUiThread = Thread.currentThread();
            cookiesManager = new CookiesManagerUtil(getApplicationContext());
            // 资源下载服务：接收 download.action 广播（后台启动进程时系统不允许启动服务）
            try {
                // Catching the exception keeps the rest of initialisation going when the service
                // cannot be started.
                startService(new Intent(this, ResDownloadService.class));
            } catch (IllegalStateException e) {
                LogManager.w("ResDownloadService not started: " + e.getMessage());
            }
            LogManager.w(getClass().getSimpleName() + " " +
                    "overallSituationInit() start-up..." +
                    "");
            // All SDK steps share this one try block, so an exception from any step skips every
            // step after it, e.g. a failing TUIKit.init also skips Bugly, video and push setup,
            // while the completion log below still runs.
            try {
                //初始化本地文件夹
                new Thread(() -> {
                    UnityLocalCacheFileManage.initLocalFileFolder();
                }).start();
                // When run from onCreate this is registered before any activity starts, so the
                // foreground counter starts at zero.
                registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
                //初始化SharedPreferences数据
                InitializationUtils.initSPData();
                //通过反射初始化场景管理器
                initUnitySceneManagerByReflex();
                //初始化腾讯云IM
                TUIKit.init(this, 0, new ConfigHelper().getConfigs());

                /**
                 * 初始化腾讯云Bugly
                 */
                initBuglyConfig();
                //初始化阿里云视频编辑库
                initAliVideoProcessor();
                //初始化DK视频播放器控件库
                initDKVideoViewConfig();
                if (flag) {
                    //初始化Umeng统计分析SDK
                    initUmeng();
                    //初始化广告SDK
                    initAdvertisingSDK();
                    //初始化TikTokSDK
                    initTikTokSDK();
                    /**
                     * 开启厂商通道推送
                     */
                    XGPushConfig.enableDebug(this, true);
                    // Both push options are set before registerPush below is called.
                    XGPushConfig.enableOtherPush(getApplicationContext(), true);
                    /**
                     * 注册信鸽推送
                     */
                    XGPushManager.registerPush(this, new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            LogManager.i("TPush注册成功，设备token为：" + data);
                            // Concatenating with "" turns any token object into its string form; a
                            // null token becomes the text "null".
                            TNPS_TOKEN = data + "";
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                            LogManager.i("TPush注册失败，错误码：" + errCode + ",错误信息：" + msg);
                        }
                    });


                    // 注册TUIKit自定义监听器
                    registerTUIKitCustomListeners();
                    //// 厂商通道初始化
                    if (BrandUtil.isBrandXiaoMi()) { // 小米推送初始化
                        // Only the first matching brand branch runs, so at most one of the Xiaomi,
                        // Huawei, Meizu or vivo setups happens per device.
                        XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MI_PUSH_APP_ID");
                        XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MI_PUSH_APP_KEY");

                    } else if (BrandUtil.isBrandHuawei()) {
                        // turnOnPush completes asynchronously, and its result is only logged;
                        // initialisation does not wait for it.
                        HmsMessaging.getInstance(this).turnOnPush()
                                .addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        LogManager.i("Huawei turnOnPush Completed~");
                                    } else {
                                        LogManager.i("Huawei turnOnPush failed: ret = "
                                                + "\n" + task.getException().getMessage());
                                    }
                                });

                    } else if (MzSystemUtils.isBrandMeizu(this)) { // 魅族推送初始化
                        PushManager.register(this, "", "");

                    } else if (BrandUtil.isBrandVivo()) { // vivo推送初始化
                        PushClient.getInstance(getApplicationContext()).initialize();

                    }
                    // These OPPO settings sit outside the brand chain and are applied on every
                    // device.
                    XGPushConfig.setOppoPushAppId(getApplicationContext(), "YOUR_OPPO_PUSH_APP_ID");
                    XGPushConfig.setOppoPushAppKey(getApplicationContext(), "YOUR_OPPO_PUSH_APP_KEY");
                }

                //设置默认的VmPolicy
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                builder.detectFileUriExposure();

            } catch (Exception e) {
                // Failures are only printed, and the app keeps running with whatever steps
                // finished before the exception.
                e.printStackTrace();
            }
            LogManager.w(getClass().getSimpleName() + " " +
                    "overallSituationInit() completed~" +
                    "");
        }
    }

    private void initTikTokSDK(){
        // The privacy grant is submitted before any ShareSDK call that follows.
        MobSDK.submitPolicyGrantResult(true, null);
        ShareSDK.prepareLoopShare(new LoopShareResultListener() {
            @Override
            public void onResult(Object object) {
                // The result object is cast to HashMap<String, Object>, so a result of any other
                // type would throw ClassCastException inside this callback.
                Log.e("WWW", "LoopShareResultListener onResult " + new Hashon().fromHashMap((HashMap<String, Object>) object));
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e("WWW", "LoopShareResultListener onError " + throwable);
            }
        });
        Log.e("WWW"," ShareSDK.prepareLoopShare() successed ");
        ResourcesManager.getInstace(MobSDK.getContext());
        //初始化抖音
        DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));

    }

    private void checkAssetsFileAndMove() {
        // Copies the UnityRes asset folder into the Android folder under UnityResManager's SD
        // path.
        AssetsCopy.releaseAssets(this, "UnityRes", UnityResManager.getSDPath(this) + "/Android/");
    }

    private void registerTUIKitCustomListeners() {
        // The chat listener and the conversation listener are registered as two separate objects
        // with the shared TUIKit listener manager.
        TUIKitListenerManager.getInstance().addChatListener(new HelloChatController(null));
        TUIKitListenerManager.getInstance()
                .addConversationListener(new HelloChatController.HelloConversationController());
    }

    /**
     * 初始化播放器配置
     */
    private void initDKVideoViewConfig() {
        // Player logging is turned on only while DevelopmentTools reports a development build, and
        // ExoPlayer is the playback engine.
        VideoViewManager
                .setConfig(VideoViewConfig.newBuilder()
                        .setLogEnabled(DevelopmentTools.isInDevelopment())
                        //使用ExoPlayer播放器
                        .setPlayerFactory(ExoMediaPlayerFactory.create())
                        .build());
    }

    /**
     * 初始化阿里云视频编辑库
     */
    private void initAliVideoProcessor() {
        // The HTTP client and downloader are set up before AlivcSdkCore is registered and its log
        // levels are set.
        QupaiHttpFinal.getInstance().initOkHttpFinal();
        DownloaderManager.getInstance().init(this);

        AlivcSdkCore.register(getApplicationContext());
        AlivcSdkCore.setLogLevel(AlivcSdkCore.AlivcLogLevel.AlivcLogWarn);
        AlivcSdkCore.setDebugLoggerLevel(AlivcSdkCore.AlivcDebugLoggerLevel.AlivcDLClose);

        // The app name is read through this class's getResources override, so the font-scale reset
        // also happens here.
        EffectService.setAppInfo(getResources().getString(R.string.app_name), this.getPackageName(), "1.0", 1L);

    }


    /**
     * Overridden so text ignores the system font size: any fontScale other than 1, e.g. 1.3, is
     * written back as 1 and applied to the shared Resources before returning.
     */
    @Override
    public Resources getResources() {

        Resources res = super.getResources();
        // Any exception while updating is swallowed, and the Resources are returned unchanged.
        if (null != res) {
            try {
                if (res.getConfiguration().fontScale != 1) // Non-default
                {
                    Configuration newConfig = res.getConfiguration();
                    newConfig.fontScale = 1;
                    res.updateConfiguration(newConfig, res.getDisplayMetrics());
                }
            } catch (Exception e) {

            }

        }
        return res;
    }

    @Override
    public void onTerminate() {
        /*调用父类的onTerminate*/
        super.onTerminate();
    }

    /*
    退出当前账号*/
    public void signOutCurID() {
        // The user is cleared before the cookies, so isHasLogin returns false as soon as this line
        // has run.
        entityUser = null;
        cookiesManager.clearCookie();
    }


    /*
    主线程异步操作时使用Handler*/
    public final void runOnUiThread(Runnable r) {
        /*判断当前是否要运行是非主线程运行*/
        if (Thread.currentThread() != mUiThread) {
            // Off the recorded thread, r is queued on handler's looper and runs later; on that
            // thread it runs at once, before this method returns.
            handler.post(r);
        }
        /*反之*/
        else {
            r.run();
        }
    }

    /**
     * The limit is 5 * 60 * 1000 = 300000 ms, and exactly five minutes counts: with oldTime
     * 1000000 and a current time of 1300000 the result is true.
     */
    private boolean isTimeThanFive(long oldTime) {
        // 距离 oldTime 是否已超过五分钟
        return new Date().getTime() - oldTime >= 5 * 60 * 1000;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. That file ends its arguments with NUL
     * characters, and trim removes trailing NULs because they are at or below a space. An empty
     * file gives null from readLine, which is returned as it is.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception, so any read failure returns null.
        return null;
    }

    private void initUnitySceneManagerByReflex() {
        try {
            Class<?> aClass = Class.forName("com.calnonor.app.ui.unity.im.thirdpush.SceneManager");
            // Looks for a public init method taking VCApplication, String and String; passing null
            // as the receiver in invoke below only works if that method is static.
            Method method = aClass.getMethod("init", VCApplication.class, String.class, String.class);
            method.invoke(null, instance, "", "");
            isSceneEnable = true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                 InvocationTargetException e) {
            // The four listed reflection failures are only logged, and isSceneEnable stays false.
            LogManager.i("initTUIKitLive error: " + e.getMessage());
        }
    }

    /**
     * Works out foreground and background changes for the whole app by counting activities that
     * are started but not yet stopped.
     */
    private class StatisticActivityLifecycleCallback implements ActivityLifecycleCallbacks {

        /**
         * Goes up in onActivityStarted and down in onActivityStopped, so 0 means no activity is
         * visible.
         */
        private int foregroundActivities = 0;
        /**
         * Set in onActivityStopped when the stopping activity is being recreated for a
         * configuration change, and cleared at the end of the next onActivityStarted.
         */
        private boolean isChangingConfiguration;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogManager.i("onActivityCreated bundle: " + savedInstanceState);
            // An activity created with saved state, other than one recreated after a configuration
            // change, also launches Act_VC_Entrance in a new task.
            if (savedInstanceState != null && !isChangingConfiguration) {
                // 从保存的状态恢复时，重新跳到Act_VC_Entrance
                Intent intent = new Intent(activity, Act_VC_Entrance.class);
                // startActivity here is the Application's own, and starting an activity from a
                // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            // On rotation, the stop drops the count to 0 with the flag true, so no background
            // event fires. The new instance's start raises it to 1 with the flag still true, so no
            // foreground event fires either, and then the flag is reset.
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                LogManager.i("application enter foreground");
                FrontEvent frontEvent = new FrontEvent();
                frontEvent.setRearStage(true);
                EventBus.getDefault().post(frontEvent);
                // Tells the IM offline push service that the app is in the foreground; failures
                // are only logged.
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogManager.e("doForeground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogManager.i("doForeground success");
                    }
                });
                // Undoes the listener and unread-watcher registration made when the app went to
                // the background, so local notifications and badge updates stop while the app is
                // visible.
                TUIKit.removeIMEventListener(mIMEventListener);
                ConversationManagerKit.getInstance().removeUnreadWatcher(mUnreadWatcher);
                MessageNotification.getInstance().cancelTimeout();
            }
            // Cleared after the check so that only the first start after a configuration change is
            // treated as a restart.
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            foregroundActivities--;
            // Recorded before the background check, so a stop caused by a configuration change
            // skips the background branch below.
            isChangingConfiguration = activity.isChangingConfigurations();
            if (foregroundActivities == 0 && !isChangingConfiguration) {
                LogManager.i("application enter background");
                // The current unread total is passed to doBackground together with the background
                // switch.
                int unreadTotal = ConversationManagerKit.getInstance().getUnreadTotal();
                V2TIMManager.getOfflinePushManager().doBackground(unreadTotal, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("doBackground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogManager.i("进入unity1");
                        LogManager.i("doBackground success");
                        // Unlike the foreground path, the FrontEvent here is posted only after
                        // doBackground succeeds, so a failed call sends no event.
                        FrontEvent frontEvent = new FrontEvent();
                        frontEvent.setRearStage(false);
                        EventBus.getDefault().post(frontEvent);
                    }
                });
                // While the app is in the background, new messages can raise local notifications
                // and unread changes update the badge, until the next foreground switch removes
                // both.
                TUIKit.addIMEventListener(mIMEventListener);
                ConversationManagerKit.getInstance().addUnreadWatcher(mUnreadWatcher);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        private final IMEventListener mIMEventListener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                // A local notification is shown only when compareVersion of the running IM SDK
                // version against "5.0.1" is negative.
                int result = TUIKitUtils.compareVersion(V2TIMManager.getInstance().getVersion(), "5.0.1");
                if (result < 0) {
                    MessageNotification.getInstance().notify(msg);
                }
            }
        };

        private final ConversationManagerKit.MessageUnreadWatcher mUnreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int count) {
                // Sends every change in the unread count to the badge, using the application as
                // the context.
                HUAWEIHmsMessageService.updateBadge(VCApplication.this, count);
            }
        };
    }

    public void initAdvertisingSDK() {
        // Ad SDK setup is handed over entirely to TTAdManagerHolder.
        TTAdManagerHolder.init(this);
    }

    /**
     * 初始化Umeng统计分析SDK
     */
    private void initUmeng() {
        // Registered under the "Main" channel as a phone device with an empty push secret; page
        // tracking is automatic and process events are enabled right after.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
                "Main", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }

    /**
     * 初始化腾讯云Bugly
     */
    private void initBuglyConfig() {
        // 设置是否自动初始化
        Beta.autoInit = true;
        // 设置是否自动检查更新升级任务
        Beta.autoCheckUpgrade = true;
        // 设置自动检查更新升级任务周期
        Beta.upgradeCheckPeriod = 2 * 1000;
        // 设置升级延迟启动时间
        Beta.initDelay = 500;
        // 设置自定义下载图片
        Beta.largeIconId = R.drawable.vcoser_logo;
        // The small notification icon and the default banner use the same logo as the large icon.
        Beta.smallIconId = R.drawable.vcoser_logo;
        Beta.defaultBannerId = R.drawable.vcoser_logo;
        // 设置升级包SD卡存储路径
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // 设置中断策略，并指定可显示升级弹窗的Activity
        Beta.showInterruptedStrategy = true;
        // With the interrupted strategy on, the upgrade dialog may only appear over
        // Main_Home_Activity.
        Beta.canShowUpgradeActs.add(Main_Home_Activity.class);
        // 监听下载及升级状态
        Beta.downloadListener = new DownloadListener() {

            @Override
            public void onReceive(DownloadTask task) {
                // The download and upgrade listeners only log their stage; none of them changes
                // app state.
                LogManager.d("Application Bugly init :downloadListener receive apk file;\n开始下载最新版本安装包...");
            }

            @Override
            public void onCompleted(DownloadTask task) {
                LogManager.d("Application Bugly init :downloadListener download apk file success;" +
                        "\nVCOSER最新版本下载完成...");
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
                LogManager.d("Application Bugly init :downloadListener download apk file fail;\n安装包下载失败...");
            }

        };
        Beta.upgradeStateListener = new UpgradeStateListener() {

            @Override
            public void onUpgradeFailed(boolean b) {
                LogManager.d("Application Bugly init :upgradeStateListener upgrade fail;\nAPP版本升级失败...");
            }

            @Override
            public void onUpgradeSuccess(boolean b) {
                LogManager.d("Application Bugly init :upgradeStateListener upgrade success;\nAPP版本升级成功！");
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                LogManager.d("Application Bugly init :upgradeStateListener upgrade has no new version;\n当前已是最新版本！");
            }

            @Override
            public void onUpgrading(boolean b) {
                LogManager.d("Application Bugly init :upgradeStateListener upgrading;\n正在检查当前版本...");
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                LogManager.d("Application Bugly init :upgradeStateListener download apk file success;\n最新版本安装包下载完成！");
            }

        };
        // 配置Bugly
        BuglyStrategy strategy = new BuglyStrategy();
        // 设置渠道
        String channels = "OWNER";
        // The channel name is a fixed string, so every build reports the same channel.
        strategy.setAppChannel(channels);

        // 初始化Bugly
        String appId = "";
        // One development check picks the Bugly app id and also sets the debug argument passed to
        // Bugly.init below.
        if (DevelopmentTools.isInDevelopment()) {
            appId = "YOUR_BUGLY_DEV_APP_ID";
        } else {
            appId = "YOUR_BUGLY_APP_ID";
        }
        // The Beta settings and listeners above are all assigned before this call.
        Bugly.init(getApplicationContext(),
                appId, DevelopmentTools.isInDevelopment(), strategy);
    }

}
