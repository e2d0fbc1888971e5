/*
 * Sets up the ad SDK once for each process and hands out its TTAdManager. init passes straight to
 * doInit, which gives a config from buildConfig to TTAdSdk.init and then sets a static flag. get
 * throws until that flag is set, so init must be called before any use of get.
 */
package com.calnonor.app.ads.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;

public class TTAdManagerHolder implements AdsDictionaryLibrary {

  /**
   * Turns true once TTAdSdk.init has been called, whatever the init callback reports later; it
   * stops a second init and gates get.
   */
  private static boolean isInitCompleted = false;

  public static TTAdManager get() {
    // Calling get before init fails at once with an unchecked exception instead of returning the
    // manager.
    if (!isInitCompleted) {
      throw new RuntimeException("TTAdSdk is not init, please check.");
    }
    return TTAdSdk.getAdManager();
  }

  public static void init(final Context context) {
    doInit(context);
  }

  //穿山甲广告sdk的初始化操作
  private static void doInit(Context context) {

    if (!isInitCompleted) {
      TTAdSdk.init(context, buildConfig(context), new TTAdSdk.InitCallback() {
        @Override
        public void success() {
          // Both callbacks only log, and no other code here waits on their result.
          LogManager.ads("TTAdSdk init Success ~ ");
        }

        @Override
        public void fail(int code, String msg) {
          LogManager.ads("fail:  code = " + code + " msg = " + msg);
        }
      });
      isInitCompleted = true;
    }
  }

  private static TTAdConfig buildConfig(Context context) {
    // Because of debug(!true) and allowShowNotify(!true), both settings are passed as false.
    return new TTAdConfig.Builder()
        .appId(ADS_CODE_APPID) // 穿山甲 APP_ID
        .appName(context.getString(R.string.app_name))
        .debug(!true)  // true 开启测试模式      false 关闭测试模式
        .useTextureView(true)  // true 使用TextureView       false 使用SurfaceView
        .allowShowNotify(!true)   // true 允许通知栏提示    false 不允许
        .directDownloadNetworkType(4, 5)  // 允许直接下载的网络类型
        .supportMultiProcess(true)      // true 多进程
        .customController(new TTCustomController() {
          @Override
          public boolean isCanUsePhoneState() {
            // Returning false refuses the SDK access to phone state.
            return false;
          }
        })
        .build();
  }

}
