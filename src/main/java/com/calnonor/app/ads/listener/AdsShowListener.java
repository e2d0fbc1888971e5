/*
 * Four no-argument callbacks for ad display events: show, skip, completion and allow-skip.
 */
package com.calnonor.app.ads.listener;

public interface AdsShowListener {

  void onShow();

  void onSkip();

  void onCompleted();

  void onAllowSkip();

}
