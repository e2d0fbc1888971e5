/*
 * Callback with two outcomes, onAuth or onRefuse, neither taking arguments.
 */
package com.calnonor.app.ads.listener;

public interface AdsAuthListener {

  void onAuth();

  void onRefuse();

}
