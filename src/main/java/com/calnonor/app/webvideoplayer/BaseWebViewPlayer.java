/*
 * A WebView subclass that applies one fixed set of settings to every instance and drops page links
 * starting with "intent". Playback takes two calls: load() checks a URL and stores it in the url
 * field, then start() loads the stored URL. If no valid URL has been stored, start() only logs an
 * error.
 */
package com.calnonor.app.webvideoplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 描述：自定义WebView
 */
public class BaseWebViewPlayer extends WebView {

    /**
     * Log tag used by both load() and start().
     */
    private final String TAG_WP = "WebViewPlayer";

    /**
     * Written only by load() after the URL passes validation, and read by start(). It stays null
     * until the first valid load().
     */
    private String url;

    public BaseWebViewPlayer(Context context) {
        super(context);
        initCustomParameter(context);
    }

    public BaseWebViewPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomParameter(context);
    }

    public BaseWebViewPlayer(Context context,AttributeSet attrs,int defStyle) {
        super(context,attrs,defStyle);
        initCustomParameter(context);
    }

    //初始化自定义的参数配置
    private void initCustomParameter(Context mContext){
        // Every constructor calls this after super, so an instance gets the same settings whether
        // it is created in code or inflated from a layout.
        WebSettings mWebSettings = this.getSettings();
        mWebSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        mWebSettings.setBuiltInZoomControls(true);//启用内置缩放控件
        mWebSettings.setJavaScriptEnabled(true);//设置WebView是否支持使用JavaScript
        mWebSettings.setUseWideViewPort(true);//scalePageToFit均是设置页面内容自适应屏幕设置
            mWebSettings.setSupportZoom(true);//设置是否支持变焦
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JavaScript自动打开窗口
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存
        mWebSettings.setGeolocationEnabled(true);//地理定位
        mWebSettings.setDomStorageEnabled(true);//缓存
        mWebSettings.setDatabaseEnabled(true);//缓存
        mWebSettings.setUseWideViewPort(true); //自适应屏幕大小
        mWebSettings.setAllowFileAccess(true);//文件      权限
        mWebSettings.setSupportZoom(true);// 设置可以支持缩放
        mWebSettings.setLoadWithOverviewMode(true);// 设置默认加载的可视范围是大视野范围
        mWebSettings.setPluginState(WebSettings.PluginState.ON);//启用插件
        // This later call is the one that stays in effect, replacing the LOAD_DEFAULT set above.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//LOAD_NO_CACHE不使用缓存，只从网络获取数据
        // Lets media play without a tap, so start() can begin video on its own.
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);// 设置媒体自动播放
        this.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {//拦截网页中的跳转链接，并且做处理
                // Returning true marks the link as handled, so a link such as intent:... is
                // dropped rather than loaded.
                if (s.startsWith("intent")) {
                    //使用intent调起Android应用，截取intent跳转，不执行
                    return true;
                } else {
                    // WebViewClient's default returns false, so the WebView loads http and other
                    // links itself.
                    return super.shouldOverrideUrlLoading(view, s);
                }
            }
        });
    }

    /**
     * @method 方法注释: 加载视频资源
     * @param resUrl:资源url地址
     */
    public void load(final String resUrl){
        // Only stores the URL and fetches nothing. A rejected URL leaves any earlier stored URL in
        // place.
        if (isLegalLink(resUrl)){
            this.url = resUrl;
            Log.i(TAG_WP,"url be load");
        }else {
            Log.e(TAG_WP,"resUrl is not legal!");
        }
    }

    /**
     * 描述：启动视频播放
     */
    public void start() {
            // Checked again because url is still null if load() never accepted a URL.
            if (isLegalLink(url)){
            this.loadUrl(url);
            Log.i(TAG_WP,"start() : " + url);
        }else {
            Log.e(TAG_WP,"resUrl is not legal!");
        }
    }

    /**
     * @method 方法注释: 判断是否为资源链接
     * @param url:url地址
     * @return 是否为http或https链接
     */
    private boolean isLegalLink(final String url){
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(url)){
            return false;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")){
            return false;
        }
        return true;
    }
}
