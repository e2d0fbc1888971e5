package com.calnonor.app.ui.activity.web;

import android.view.View;

import com.calnonor.app.R;

/**
 * The in-app web page without its title bar.
 */
public class Act_WebPageNoTitle extends Act_WebPage {

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.titleBar_paymentWebView).setVisibility(View.GONE);
    }
}
