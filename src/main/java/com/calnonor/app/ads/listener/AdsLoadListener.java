/*
 * Callback that receives a whole batch of loaded TTNativeExpressAd objects in one list.
 */
package com.calnonor.app.ads.listener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public interface AdsLoadListener {

  void onLoaded(List<TTNativeExpressAd> list);

}
