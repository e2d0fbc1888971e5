/*
 * Launches the app's in-app web pages. Each load method fills an Object_GoalWeb with a title (the
 * app_name string when the given title is blank) and a URL. It wraps that in a
 * BaseIntent_CarryData and hands it to IntentData with one of three activities: Act_WebPage,
 * Act_WebPageNoTitle or Act_Payment_WebView. A requestCode above zero starts the activity for a
 * result, and -1 starts it plainly. setUrlInfo separately appends version, device, channel and
 * session query parameters to a URL.
 */
package com.calnonor.app.utils;

import android.content.Context;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_GoalWeb;
import com.calnonor.app.networkutils.NetworkConfigManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.web.Act_WebPage;
import com.calnonor.app.ui.activity.web.Act_WebPageNoTitle;
import com.calnonor.app.ui.payment.Act_Payment_WebView;

public class Unified_WebView_Util {

    /**
     * These two fields are read and written only through their accessors; the load methods use
     * their own parameters instead.
     */
    private       String  url;
    private       String  title;

    /**
     * Used for the app_name fallback, for SystemUtils in setUrlInfo and as the starting context of
     * every IntentData call, so it must be able to start activities.
     */
    private final Context mCtx;

    public Unified_WebView_Util(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * 不显示cookies
     */
    public void loadWapUrl(String title, String url) {
        // Starts Act_WebPage plainly (no cookie flag, requestCode -1), so no result comes back.
        final Object_GoalWeb object_goalWeb = new Object_GoalWeb();
        object_goalWeb.setWebTitle(StringUtil.isBlank(title) ? mCtx.getString(R.string.app_name) : title);
        object_goalWeb.setWebURL(url);
        startupWebPage(object_goalWeb, false, -1);
    }

    public void loadWapUrlNoTitle(String title, String url){
        // Opens Act_WebPageNoTitle; the title is still filled with the app_name fallback and
        // passed along with position 1.
        final Object_GoalWeb object_goalWeb = new Object_GoalWeb();
        object_goalWeb.setWebTitle(StringUtil.isBlank(title) ? mCtx.getString(R.string.app_name) : title);
        object_goalWeb.setWebURL(url);
        startupBoTitleWebPage(object_goalWeb, false, -1);
    }

    public void loadWapUrlAction_Down(String title, String url){
        // Starts Act_WebPage for a result with request code 1, which also makes startupWebPage set
        // position 1; no web title is set on the Object_GoalWeb.
        final Object_GoalWeb object_goalWeb = new Object_GoalWeb();
        object_goalWeb.setWebURL(url);
        startupWebPage(object_goalWeb, false, 1);
    }

    public void loadWapUrl(String title, String url,boolean isNeedEmbellish) {
        // Same as the two-argument loadWapUrl, plus the embellish flag carried on the
        // Object_GoalWeb.
        final Object_GoalWeb object_goalWeb = new Object_GoalWeb();
        object_goalWeb.setWebTitle(StringUtil.isBlank(title) ? mCtx.getString(R.string.app_name) : title);
        object_goalWeb.setWebURL(url);
        object_goalWeb.setNeedEmbellish(isNeedEmbellish);
        startupWebPage(object_goalWeb, false, -1);
    }

    public void initiatePayment(long orderId) {
        // The pay URL is the configured network base followed by the order path, e.g. orderId 42
        // gives base + "/order/v1.0/pay.htm?oid=42"; it is started plainly because requestCode is
        // -1.
        final Object_GoalWeb web = new Object_GoalWeb();
        web.setWebTitle("账户充值");
        String payUrl = NetworkConfigManager.getNetworkConnectUrl() + "/order/v1.0/pay.htm?oid=" + orderId;
        web.setWebURL(payUrl);
        startupPaymentWebPage(web, false, -1);
    }

    /**
     * 显示cookies
     */
    public void loadWapUrlForResult(String title, String url, int requestCode) {
        // A requestCode of zero or below falls through to a plain start, so the caller then gets
        // no result.
        final Object_GoalWeb object_goalWeb = new Object_GoalWeb();
        object_goalWeb.setWebTitle(StringUtil.isBlank(title) ? mCtx.getString(R.string.app_name) : title);

        object_goalWeb.setWebURL(url);
        startupWebPage(object_goalWeb, true, requestCode);
    }

    /**
     * 显示cookies
     */
    public void loadWapUrlWithCookies(String title, String url) {
        final Object_GoalWeb object_goalWeb = new Object_GoalWeb();
        object_goalWeb.setWebTitle(StringUtil.isBlank(title) ? mCtx.getString(R.string.app_name) : title);
        object_goalWeb.setWebURL(url);

        startupWebPage(object_goalWeb, true, -1);
    }

    /**
     * Both cookie branches launch Act_WebPage; they differ only in that the no-cookie branch sets
     * position 1 when requestCode is exactly 1.
     */
    private void startupWebPage(final Object_GoalWeb object_goalWeb, final boolean ifSetCookie, final int requestCode) {

        final BaseIntent_CarryData intent_carry_Data = new BaseIntent_CarryData();
        intent_carry_Data.setGoalWeb(object_goalWeb);
        if (!ifSetCookie) {
            // 无 cookies 的设置
            if (requestCode > 0) {
                if(requestCode==1){
                    // Position 1 is what loadWapUrlAction_Down relies on, since it is the only
                    // caller here passing request code 1.
                    intent_carry_Data.setPosition(1);
                }
                IntentData.startNewActivityForResult(mCtx, Act_WebPage.class, intent_carry_Data, requestCode);
            } else {
                IntentData.startNewActivity(mCtx, Act_WebPage.class, intent_carry_Data);
            }
        } else {
            if (requestCode > 0) {
                IntentData.startNewActivityForResult(mCtx, Act_WebPage.class, intent_carry_Data, requestCode);
            } else {
                IntentData.startNewActivity(mCtx, Act_WebPage.class, intent_carry_Data);
            }
        }
    }

    /**
     * Neither ifSetCookie nor requestCode is read; it always does a plain start of
     * Act_WebPageNoTitle with position 1.
     */
    private void startupBoTitleWebPage(final Object_GoalWeb object_goalWeb, final boolean ifSetCookie, final int requestCode) {

        final BaseIntent_CarryData intent_carry_Data = new BaseIntent_CarryData();
        intent_carry_Data.setGoalWeb(object_goalWeb);
        // 无 cookies 的设置
        intent_carry_Data.setPosition(1);
        IntentData.startNewActivity(mCtx, Act_WebPageNoTitle.class, intent_carry_Data);
    }

    /**
     * ifSetCookie is not read; only requestCode picks between a result and a plain start.
     */
    private void startupPaymentWebPage(final Object_GoalWeb object_goalWeb, final boolean ifSetCookie, final int requestCode) {

        final BaseIntent_CarryData intent_carry_Data = new BaseIntent_CarryData();
        intent_carry_Data.setGoalWeb(object_goalWeb);
        if (requestCode > 0) {
            IntentData.startNewActivityForResult(mCtx, Act_Payment_WebView.class, intent_carry_Data, requestCode);
        } else {
            IntentData.startNewActivity(mCtx, Act_Payment_WebView.class, intent_carry_Data);
        }
    }

    public void setUrl(String url){
        this.url = url;
    }

    public String getUrl(){
        return this.url;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return this.title;
    }


    /**
     * The public form always passes true, so curDevice=android is always included.
     */
    public String setUrlInfo(String url){
        return setUrlInfo(url,true);
    }


    /**
     * Builds the result by appending, in order, curVersion, optional curDevice, curChannel and
     * csessionid, e.g. "<url>?&curVersion=V&curDevice=android&curChannel=C&csessionid=S".
     */
    private String setUrlInfo(String url,boolean ifShowPlatformInfo){
        String info = url;

        // A URL that StringUtil.isLegalLink rejects is returned unchanged, without any parameters.
        if(!StringUtil.isLegalLink(info))return info;

        String curChannel = new SystemUtils(mCtx).getMeta_data("UMENG_CHANNEL");
        // With no user entity the session id is empty, so the URL ends in "&csessionid=".
        String csessionid =VCApplication.getInstance().getUserEntity()!=null? VCApplication.getInstance().getUserEntity().getAuthenticationId():"";

        String curVersion = new SystemUtils(VCApplication.getInstance().getApplicationContext()).getAppVersionName();

        // Only a URL without "?" gets one added; the appended part always starts with "&", so a
        // URL "<url>?a=1" becomes "<url>?a=1&curVersion=...".
        if(!url.contains("?")){
            info += "?";
        }

        info+= ("&curVersion="+curVersion) + judgeIfShowPlatformInfo(ifShowPlatformInfo) + ("&curChannel="+curChannel) + ("&csessionid="+csessionid);

        return info;
    }

    private String judgeIfShowPlatformInfo(boolean ifShowPlatformInfo){
        return ifShowPlatformInfo? "&curDevice=android":"";
    }
}
