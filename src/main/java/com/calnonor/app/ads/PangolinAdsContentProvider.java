/*
 * Loads and shows ads from the com.bytedance.sdk.openadsdk SDK through one lazily created, shared
 * instance, and reports the outcome to listeners passed in by the caller. Each loader gets a
 * native ad loader from TTAdManagerHolder, builds an AdSlot with a code id and a size, and hands
 * the SDK an anonymous callback that runs later. Splash and banner results go straight into the
 * caller's ViewGroup or listener. Reward videos are kept in the shared field mttRewardVideoAd
 * until they are shown. A verified reward sends a watch-ads mission request to the server before
 * the caller is notified. confirmAdsAuthorization is a separate server lookup that tells the
 * caller whether a given ad code is switched on.
 */
package com.calnonor.app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.ads.config.AdsDictionaryLibrary;
import com.calnonor.app.ads.config.TTAdManagerHolder;
import com.calnonor.app.ads.listener.AdsAuthListener;
import com.calnonor.app.ads.listener.AdsLoadListener;
import com.calnonor.app.ads.listener.AdsShowListener;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_commonConfigSelect_Request;
import com.calnonor.app.networkutils.networkmodel.Network_missionWatchAds_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.utils.DialogUtil;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

/**
 * 穿山甲广告统一处理类
 */
public class PangolinAdsContentProvider implements AdsDictionaryLibrary {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile PangolinAdsContentProvider instance;

    /**
     * Set to false when a reward video arrives and to true once it is cached. Every loadTaskAds
     * call shares it, because the provider is a single shared instance.
     */
    private boolean mIsLoaded = false;
    private final boolean mHasShowDownloadActive = false;

    /**
     * Holds a loaded reward ad until it is shown. It is set to null right after each show, so a
     * later callback cannot show the same ad a second time.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    private PangolinAdsContentProvider() {
        super();
    }

    /**
     * Lazy creation with double-checked locking: the lock is taken only while the instance is
     * still null.
     */
    public static PangolinAdsContentProvider getInstance() {
        if (PangolinAdsContentProvider.instance == null) {
            synchronized (PangolinAdsContentProvider.class) {
                // The second check stops two threads that both saw null from each creating an
                // instance.
                if (PangolinAdsContentProvider.instance == null) {
                    PangolinAdsContentProvider.instance = new PangolinAdsContentProvider();
                }
            }
        }
        return PangolinAdsContentProvider.instance;
    }

    /*
     * 加载启动页面广告
     * */
    public void loadOpenScreenAds(final Context mCtx, final ViewGroup mAdsContainer, final AdsShowListener listener) {
        // The slot size comes from the container's measured size, so call this after layout; an
        // unmeasured container gives 0 by 0. An error, a timeout or a thrown exception each end in
        // listener.onSkip. A finished countdown ends in onCompleted, and a user skip ends in
        // onSkip. The trailing 3000 is passed to loadSplashAd as its load time limit in
        // milliseconds.
        try {
            TTAdNative ttan = TTAdManagerHolder.get().createAdNative(mCtx);
            // The measured sizes are floats cut to int for setImageAcceptedSize; for example,
            // 1080.0 by 1920.0 becomes 1080 by 1920.
            float width = mAdsContainer.getMeasuredWidth();
            float height = mAdsContainer.getMeasuredHeight();
            AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID")
                    .setImageAcceptedSize((int) width, (int) height)
                    .build();
            ttan.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int i, String s) {
                    LogManager.ads("loadSplashAd onError : " + s);
                    if (listener != null) {
                        listener.onSkip();
                    }
                }

                @Override
                public void onTimeout() {
                    LogManager.ads("开屏广告加载超时");
                    if (listener != null) {
                        listener.onSkip();
                    }
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    LogManager.ads("开屏广告请求成功");
                    if (ttSplashAd == null) {
                        return;
                    }
                    //获取SplashView
                    View view = ttSplashAd.getSplashView();
                    // mCtx must be an Activity here, or the cast fails. The isFinishing check
                    // stops the splash view from being added to an activity that is closing.
                    if (view != null && mAdsContainer != null && !((Activity) mCtx).isFinishing()) {
                        // Clearing the container first makes the splash view replace any
                        // placeholder instead of stacking beside it.
                        mAdsContainer.removeAllViews();
                        //把SplashView 添加到ViewGroup中
                        mAdsContainer.addView(view);
                    }
                    //设置SplashView的交互监听器
                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            LogManager.ads("onAdClicked 开屏广告点击");
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            LogManager.ads("onAdShow 开屏广告展示");
                        }

                        @Override
                        public void onAdSkip() {
                            LogManager.ads("onAdSkip 开屏广告跳过");
                            if (listener != null) {
                                listener.onSkip();
                            }
                        }

                        @Override
                        public void onAdTimeOver() {
                            LogManager.ads("onAdTimeOver 开屏广告倒计时结束");
                            if (listener != null) {
                                listener.onCompleted();
                            }
                        }
                    });
                    //设置下载状态监听
                    if (ttSplashAd.getInteractionType() == 4) {
                        ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                            // The flag makes "下载中" log once per ad instead of on every progress
                            // callback.
                            boolean hasShow = false;

                            @Override
                            public void onIdle() {
                                LogManager.ads("预载完成");
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                if (!hasShow) {
                                    LogManager.ads("下载中...");
                                    hasShow = true;
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                LogManager.ads("下载暂停...");
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                LogManager.ads("下载失败...");
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                LogManager.ads("下载完成...");
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {

                            }
                        });
                    }
                }
            }, 3000);
        } catch (Exception e) {
            // A failure while creating the loader or starting the request takes the same onSkip
            // path as a load error, so the caller can always move on.
            e.printStackTrace();
            if (listener != null) {
                listener.onSkip();
            }
        }
    }

    /*
     * 横幅广告
     * */
    public void loadBannerAds(final Context mCtx, int adsCount, final AdsLoadListener loadListener) {
        // Asks for adsCount express banners, each as wide as the screen in dp and 45 high. Load
        // errors are only logged, so loadListener hears only of a success. Rendering and placing
        // the returned ads is left to the caller.
        try {
            TTAdNative ttan = TTAdManagerHolder.get().createAdNative(mCtx);
            float width = DisplayUtil.getWidthDP(mCtx);
            float height = 45;
            AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_BANNER_CODE_ID")
                    .setSupportDeepLink(true).setAdCount(adsCount).setExpressViewAcceptedSize(width, height).build();
            ttan.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    LogManager.ads("load error : " + i + ", " + s);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    // The list goes to the caller only when it is non-null, non-empty and its
                    // first element is non-null.
                    if (list != null && list.size() > 0 && list.get(0) != null) {
                        if (loadListener != null) {
                            loadListener.onLoaded(list);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 显示单条横幅广告
     * */
    public void loadSingleBannerAds(final Context mCtx, final ViewGroup adsContainer) {
        // Same request as loadBannerAds but fixed to one ad. This method renders the ad itself and
        // puts it into adsContainer only once rendering succeeds.
        try {
            TTAdNative ttan = TTAdManagerHolder.get().createAdNative(mCtx);
            float width = DisplayUtil.getWidthDP(mCtx);
            float height = 45;
            AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_BANNER_CODE_ID")
                    .setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(width, height).build();
            ttan.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    LogManager.ads("load error : " + i + ", " + s);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    if (list != null && list.size() > 0 && list.get(0) != null) {
                        final TTNativeExpressAd express = list.get(0);
                        express.render();
                        express.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                LogManager.ads("广告被点击");
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                LogManager.ads("广告展示");
                            }

                            @Override
                            public void onRenderFail(View view, String s, int i) {
                                // A failed render empties the container, so no stale banner from
                                // an earlier load stays visible.
                                adsContainer.removeAllViews();
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                LogManager.ads("渲染成功");
                                // Clearing before adding makes each new banner replace the old one
                                // rather than pile up.
                                adsContainer.removeAllViews();
                                adsContainer.addView(view);
                            }
                        });
                        express.getInteractionType();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 广告开关确认
     * */
    public void confirmAdsAuthorization(Context mCtx, String ads_code, final AdsAuthListener authListener) {
        // A blank code is refused at once, with no network call.
        if (StringUtil.isBlank(ads_code)) {
            if (authListener != null) {
                authListener.onRefuse();
            }
            return;
        }
        Network_commonConfigSelect_Request request = new Network_commonConfigSelect_Request();
        request.setConfigKey(ads_code);
        RequestManager.getInstance().requestComDataByGet(mCtx, request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (authListener != null) {
                    // The ad is allowed only when the data is exactly the string "1". Any other
                    // value, such as "0" or null, refuses.
                    if ("1".equals((String) responseJsonModel.getData())) {
                        authListener.onAuth();
                    } else {
                        authListener.onRefuse();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (authListener != null) {
                    authListener.onRefuse();
                }
            }

            @Override
            public void onTimeOut() {
                if (authListener != null) {
                    authListener.onRefuse();
                }
            }
        }, false, false, true);
    }

    /*
     * 任务广告
     * */
    public void loadTaskAds(final Context mCtx, final OnFunctionListener functionListener) {
        // Shows a loading dialog, then loads a reward video the size of the screen in dp. Every
        // SDK callback and the catch block dismiss the dialog. The ad is shown as soon as
        // onRewardVideoAdLoad gives it. A verified reward is reported to the server, and
        // functionListener.onTrigger(1, null) follows once the server accepts it.
        try {
            DialogUtil.getDialogUtil().showLoadingDialog(mCtx);
            TTAdNative ttan = TTAdManagerHolder.get().createAdNative(mCtx);
            float width = DisplayUtil.getWidthDP(mCtx);
            float height = DisplayUtil.getHeightDP(mCtx);
            AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                    .setAdLoadType(TTAdLoadType.LOAD).setExpressViewAcceptedSize(width, height)
                    .setMediaExtra("media_extra_task").setOrientation(1).build();
            ttan.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    LogManager.ads("Callback --> onError: " + i + ", " + s);
                    // Error path: the user gets a toast and the dialog is closed, but
                    // functionListener is not called.
                    ToastUtil.toastLongMessage("暂时没有推荐的广告哦~，试试其他活动吧！");
                    DialogUtil.getDialogUtil().dismissDialog();
                }

                @Override
                public void onRewardVideoCached() {
                    LogManager.ads("Callback --> onRewardVideoCached");
                    // If onRewardVideoAdLoad has already shown and cleared the ad, the field is
                    // null here, so this callback only closes the dialog and sets mIsLoaded.
                    DialogUtil.getDialogUtil().dismissDialog();
                    mIsLoaded = true;
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd.showRewardVideoAd((Activity) mCtx);
                        mttRewardVideoAd = null;
                    }
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                    // Same as the callback with no argument: the ad passed in is not used, and
                    // only a still-stored mttRewardVideoAd is shown.
                    DialogUtil.getDialogUtil().dismissDialog();
                    mIsLoaded = true;
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd.showRewardVideoAd((Activity) mCtx);
                        mttRewardVideoAd = null;
                    }
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    DialogUtil.getDialogUtil().dismissDialog();
                    LogManager.ads("Callback --> onRewardVideoAdLoad" + "\n" +
                            "rewardVideoAd loaded 广告类型：" + getRewardAdType(ttRewardVideoAd.getRewardVideoAdType()));
                    mIsLoaded = false;
                    // The ad is stored in the shared field so that whichever callback runs first
                    // can show it and clear it.
                    mttRewardVideoAd = ttRewardVideoAd;
                    mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            LogManager.ads("Callback --> rewardVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            LogManager.ads("Callback --> rewardVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            LogManager.ads("Callback --> rewardVideoAd close");
                        }

                        @Override
                        public void onVideoComplete() {
                            LogManager.ads("Callback --> rewardVideoAd complete");
                        }

                        @Override
                        public void onVideoError() {
                            LogManager.ads("Callback --> rewardVideoAd error");
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            String logs = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                    " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                            LogManager.ads("Callback --> " + logs);
                            // Only a verified reward is reported to the server; an unverified one
                            // is only logged.
                            if (rewardVerify) {
                                notifyRewardAdTaskCompleted(mCtx, functionListener);
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            LogManager.ads("onAdSkip 开屏广告跳过");
                            if (functionListener != null) {
                                // Skipping fires the same onTrigger(1, null) that follows a
                                // reported reward, without any server request, so these arguments
                                // alone cannot tell the caller which case happened.
                                functionListener.onTrigger(1, null);
                            }
                            LogManager.ads("Callback --> rewardVideoAd has onSkippedVideo");
                        }

                        @Override
                        public void onRewardArrived(boolean b, int i, Bundle bundle) {
                        }
                    });
                    // The ad is shown at once, then the field is cleared so the cached callbacks
                    // that come later do not show it again. mCtx must be an Activity for this
                    // cast.
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd.showRewardVideoAd((Activity) mCtx);
                        mttRewardVideoAd = null;
                    }
                }
            });
        } catch (Exception e) {
            // A failure while starting the load shows the same toast as an SDK error and closes
            // the loading dialog.
            e.printStackTrace();
            ToastUtil.toastLongMessage("暂时没有推荐的广告哦~，试试其他活动吧！");
            DialogUtil.getDialogUtil().dismissDialog();
        }
    }

    /*
     * 通知广告任务完成
     * */
    private void notifyRewardAdTaskCompleted(Context mCtx, final OnFunctionListener listener) {
        // Sends the watch-ads mission request. Only a successful response leads to the caller's
        // listener; a failure or a timeout leaves it uncalled, and nothing is retried.
        RequestManager.getInstance().requestComDataByGet(mCtx,new Network_missionWatchAds_Request(),Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // new Handler() binds to the Looper of the thread running onSuccess, and that
                // thread must have one. The listener runs 200 ms later on that thread.
                new Handler().postDelayed(() -> {
                    if (listener != null) {
                        listener.onTrigger(1, null);
                    }
                },200);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    /**
     * Turns the SDK's reward-video type into a label for logs. 0, 1 and 2 each have their own
     * text, and anything else falls to the default. For example, 1 gives "Playable激励视频，type=1" and
     * 7 gives "未知类型+type=7".
     */
    private String getRewardAdType(int type) {
        String result;
        switch (type) {
            case 0:
                result = "普通激励视频，type=" + type;
                break;
            case 1:
                result = "Playable激励视频，type=" + type;
                break;
            case 2:
                result = "纯Playable，type=" + type;
                break;
            default:
                result = "未知类型+type=" + type;
                break;
        }
        return result;
    }

}
