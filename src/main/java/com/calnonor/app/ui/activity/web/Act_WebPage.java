package com.calnonor.app.ui.activity.web;

import com.calnonor.app.ui.payment.Act_Payment_WebView;

/**
 * In-app web page: the carry data's Object_GoalWeb gives the title and the address. It is the same
 * page as Act_Payment_WebView (title bar, progress, time-out and retry, the "android" JS bridge),
 * under the name the web callers start.
 */
public class Act_WebPage extends Act_Payment_WebView {
}
