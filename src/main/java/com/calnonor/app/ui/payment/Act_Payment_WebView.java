/*
 * Shows a payment page in a WebView that is created in code and added to a container. The page
 * address and title come from the Object_GoalWeb in the launching intent; initView configures the
 * WebView and its clients, and initData loads the address. A 20-second CountDownTimer is started
 * when each page starts and cancelled when it finishes or fails; when it runs out before progress
 * reaches 100 it swaps the page for a timeout panel, which main-frame errors also show. The retry
 * button reloads the address recorded at page start, and onDestroy cancels the timer and destroys
 * the WebView.
 */
package com.calnonor.app.ui.payment;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_GoalWeb;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.web.JSReflexManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.StringUtil;

///支付视图访问界面
public class Act_Payment_WebView extends Base_Activity implements View.OnClickListener {

    private View_TitleBar titleBar_paymentWebView;
    private ProgressBar progressbar_paymentWebView;
    private FrameLayout frame_paymentWebView_container;
    private RelativeLayout layout_paymentWebView_timeOut;
    private AppCompatTextView tv_paymentWebView_statusText;
    private AppCompatTextView tv_paymentWebView_explainText;
    private AppCompatButton btn_paymentWebView_retry;
    ///对应WebView可使用的地址Model
    private Object_GoalWeb object_goalWeb;
    ///WebView控件
    private WebView mWebView = null;
    ///WebView访问失败后的重访标识
    private String strCurrentUrl;
    ///超时设置
    private CountDownTimer timeoutTimer = null;
    ///主页面加载失败标识
    private boolean isLoadError = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_payment_webview;
    }

    @Override
    protected void getCurrentIntent() {
        // Reads the "INTENT_MODEL" extra; finish() is called when the extra or its Object_GoalWeb
        // is missing.
        BaseIntent_CarryData intentData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentData != null) object_goalWeb = intentData.getGoalWeb();
        if (object_goalWeb == null) finish();
    }

    @Override
    protected void initView() {
        titleBar_paymentWebView = (View_TitleBar) findViewById(R.id.titleBar_paymentWebView);
        progressbar_paymentWebView = (ProgressBar) findViewById(R.id.progressbar_paymentWebView);
        frame_paymentWebView_container = (FrameLayout) findViewById(R.id.frame_paymentWebView_container);
        layout_paymentWebView_timeOut = (RelativeLayout) findViewById(R.id.layout_paymentWebView_timeOut);
        tv_paymentWebView_statusText = (AppCompatTextView) findViewById(R.id.tv_paymentWebView_statusText);
        tv_paymentWebView_explainText = (AppCompatTextView) findViewById(R.id.tv_paymentWebView_explainText);
        btn_paymentWebView_retry = (AppCompatButton) findViewById(R.id.btn_paymentWebView_retry);
        // The WebView is built here because it needs frame_paymentWebView_container, which is
        // bound just above.
        initWebPageView();
    }

    ///网页支付界面加载
    private void initWebPageView() {
        // Any exception during setup is printed and swallowed, which can leave mWebView null or
        // only partly configured; initData and onDestroy check mWebView for null before using it.
        try {
            //声明WebView布局
            RelativeLayout.LayoutParams nLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The WebView is created in code and added to the container; onDestroy removes it from
            // that same container before destroying it.
            mWebView = new WebView(this);
            mWebView.setLayoutParams(nLayoutParams);
            frame_paymentWebView_container.addView(mWebView);
            WebSettings settings = mWebView.getSettings();
            // Wide viewport plus overview mode lays the page out at its own viewport width and
            // then zooms out to fit the screen width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            //是否启用WebView缩放用户界面，设为false禁用WebView的缩放
            settings.setBuiltInZoomControls(true);
            //是否显示WebView缩放，设为false隐藏缩放器
            settings.setDisplayZoomControls(false);
            //设置是否支持缩放
            settings.setSupportZoom(true);
            //设置启用或禁用WebView中的JavaScript代码执行
            settings.setJavaScriptEnabled(true);
            //允许JS自动打开窗口
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            //不使用缓存，只从网络加载
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setSavePassword(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            //支持多窗口
            settings.setSupportMultipleWindows(true);
            //启用地理定位
            settings.setGeolocationEnabled(true);
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // On API 16 and up, scripts in file: pages may not read other file: URLs or content
            // from any other origin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            }
            try {
                // Remote debugging of WebView contents is turned on only when the app is built as
                // debuggable, and any failure here is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            } catch (Exception e) {
            }
            //设置是否支持缩放
            settings.setBuiltInZoomControls(true);
            //开启 DOM storage API 功能
            settings.setDomStorageEnabled(true);
            //设置是否允许访问文件
            settings.setAllowFileAccess(true);
            this.getApplication().getCacheDir().getAbsolutePath();
            //开启数据库存储机制
            settings.setDatabaseEnabled(true);
            //设置加载超时时间
            timeoutTimer = new CountDownTimer(20 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    frame_paymentWebView_container.setVisibility(View.VISIBLE);
                    layout_paymentWebView_timeOut.setVisibility(View.GONE);
                }

                @Override
                public void onFinish() {
                    // Reached only when no finish or error callback cancelled the timer within 20
                    // s; progress below 100 means the page is still loading, so the timeout panel
                    // is shown.
                    if (mWebView.getProgress() != 100) {
                        frame_paymentWebView_container.setVisibility(View.GONE);
                        layout_paymentWebView_timeOut.setVisibility(View.VISIBLE);
                    } else {
                        frame_paymentWebView_container.setVisibility(View.VISIBLE);
                        layout_paymentWebView_timeOut.setVisibility(View.GONE);
                    }
                }
            };
            //开放JS接口，以反馈JS传递的数据
            mWebView.addJavascriptInterface(new JSReflexManager(this), "android");
            //处理页面加载与错误
            mWebView.setWebViewClient(new WebViewClient() {
                //拉取 URL
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String nURL) {
                    // tel: links go to another app through ACTION_VIEW and the WebView does not
                    // load them.
                    if (nURL.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(nURL));
                        startActivity(intent);
                        return true;
                    }
                    // http and https URLs fall through to the default handling, which lets the
                    // WebView load them itself.
                    if (nURL.startsWith("http")) return super.shouldOverrideUrlLoading(view, nURL);
                    // Any other scheme is handed to the system. If starting the activity throws,
                    // for example because no app handles the scheme, the exception is ignored, and
                    // returning true keeps the WebView from loading the URL itself.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(nURL));
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    LogManager.d("Activity_webPage load url : "+view.getUrl());
                    // Records the URL for retry and clears the error flag. start() on a running
                    // CountDownTimer restarts its full 20 s window, so every page start, redirects
                    // included, gets a fresh timeout.
                    strCurrentUrl = view.getUrl();
                    isLoadError = false;
                    if (timeoutTimer != null) timeoutTimer.start();
                    super.onPageStarted(view, url, favicon);
                }

                //页面完成时调用
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Cancelling the timer keeps the timeout panel from appearing later. The page
                    // is revealed only when there has been no main-frame error since the page
                    // started and progress is exactly 100.
                    super.onPageFinished(view, url);
                    //设置访问视图已完成状态
                    recoveryTimer();
                    //显示访问视图
                    if (!isLoadError && mWebView.getProgress() == 100) {
                        frame_paymentWebView_container.setVisibility(View.VISIBLE);
                        layout_paymentWebView_timeOut.setVisibility(View.GONE);
                    }
                    // Uses the page's own title when StringUtil.isLegalChineseHTML accepts it, and
                    // otherwise falls back to the title field.
                    if (StringUtil.isLegalChineseHTML(view.getTitle())) titleBar_paymentWebView.setTitleText(view.getTitle());
                    else titleBar_paymentWebView.setTitleText(title); //控制网页标题显示
                    // Each javascript: URL runs a script in the loaded page. The first two hide
                    // the first element with class head and the first with class helpPart1 and set
                    // their height to 0px; the third calls play() on every audio element.
                    view.loadUrl("javascript:(function(){document.getElementsByClassName('head').item(0).style.visibility='hidden';document.getElementsByClassName('head').item(0).style.height='0px';})()");
                    view.loadUrl("javascript:(function(){document.getElementsByClassName('helpPart1').item(0).style.visibility='hidden';document.getElementsByClassName('helpPart1').item(0).style.height='0px';})()");
                    view.loadUrl("javascript:(function() { var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}})()");
                }

                //报告错误信息（API>=23）
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Every error cancels the timer, including one for a sub-resource such as an
                    // image, but only a main-frame failure sets isLoadError and shows the timeout
                    // panel.
                    super.onReceivedError(view, request, error);
                    recoveryTimer();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (request.isForMainFrame()) {
                            isLoadError = true;
                            frame_paymentWebView_container.setVisibility(View.GONE);
                            layout_paymentWebView_timeOut.setVisibility(View.VISIBLE);
                        }
                    }
                }

                //报告错误信息（API<23）
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    recoveryTimer();
                    // On API 23 and up the request-based overload above handles errors and this
                    // one returns at once, so each failure takes effect only once. Below API 23
                    // every error reported here is treated as a page failure.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
                    isLoadError = true;
                    frame_paymentWebView_container.setVisibility(View.GONE);
                    layout_paymentWebView_timeOut.setVisibility(View.VISIBLE);
                }
            });
            //与页面交互
            mWebView.setWebChromeClient(new WebChromeClient(){
                //进度变更时调用
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The progress bar is visible below 100 and hidden when progress reaches
                    // exactly 100.
                    if (newProgress == 100) progressbar_paymentWebView.setVisibility(View.GONE);
                    else progressbar_paymentWebView.setVisibility(View.VISIBLE);
                    progressbar_paymentWebView.setProgress(newProgress);
                    super.onProgressChanged(view, newProgress);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Depends on object_goalWeb set in getCurrentIntent; the page loads only if WebView setup
        // succeeded.
        titleBar_paymentWebView.setTitleText(object_goalWeb.getWebTitle());
        if (mWebView != null) mWebView.loadUrl(object_goalWeb.getWebURL());
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        // The title bar's back button closes the activity instead of going back in the WebView's
        // history.
        titleBar_paymentWebView.setGoBackBtnListener(()->finish());
        btn_paymentWebView_retry.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == btn_paymentWebView_retry) {
            //重新访问WebView
            mWebView.loadUrl(strCurrentUrl);
        }
    }

    //倒计时恢复
    private void recoveryTimer() {
        // cancel() on a CountDownTimer that is not running has no effect, so the finish, error and
        // destroy paths may all call this.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so onFinish cannot query the WebView after it is destroyed;
        // the WebView is detached from its container before destroy().
        recoveryTimer();
        if (mWebView != null) {
            frame_paymentWebView_container.removeView(mWebView);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
