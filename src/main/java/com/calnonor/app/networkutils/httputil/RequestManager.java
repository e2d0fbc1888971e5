/*
 * Sends app HTTP requests through HttpRequestTools and turns each JSON answer into one of three
 * callbacks on IResponseResultCallBack: onSuccess, onFailure or onTimeOut. The public request
 * methods only fill in defaults, such as a 15 second timeout, list mode off and force-login off,
 * and then pass to one of the private GET, POST or GET-without-toast workers. Each worker checks
 * its inputs and the network, may show the shared loading dialog, and then sends the request. The
 * anonymous handler then logs the answer, may close the dialog, and reads the common
 * code/message/data envelope. Code "200" parses the data field into the caller's class, code
 * "6000" can clear the stored user and open the login screen, and any other code toasts the server
 * message. Results only come back through the callback, because the workers always return null.
 */
package com.calnonor.app.networkutils.httputil;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.DialogUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.NetworkUtils;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

/**
 *
 * 功能包含 ：http请求的统一管理管理类，对于不同类型请求的统一处理
 *                   ：请求返回处理逻辑 ；网络异常处理 ；登录失效处理 ；
 *
 */
public class RequestManager {
    /**
     * Holder-class singleton: the JVM creates the single RequestManager when getInstance first
     * touches this nested class, and class initialisation is thread-safe, so no locking is needed.
     */
    private static class BaseRequestManagerHolder {
        private static final RequestManager requestManager = new RequestManager();
    }

    /**
     * 返回统一的http请求管理类
     */
    public static RequestManager getInstance() {
        // Every caller shares this one instance; it keeps no per-request fields, so each request
        // carries its own state through the parameters captured by its handler.
        return BaseRequestManagerHolder.requestManager;
    }

    /**
     * Codes are compared as strings against Response_JsonModel.getCode(), so the server's code
     * must match exactly, for example "200" and not "200 " or a code that compares equal only as a
     * number.
     */
    private static final String RESPONSE_CODE_SUCCESS = "200";
    private static final String RESPONSE_CODE_AUTH_OUTLINE = "6000";   /** 若接口请求需要授权 ，请求后用户未登录或者token已失效 ，返回此状态码 */
    private static final String RESPONSE_CODE_LOW_BATTERY = "10014";   /** 设备电量不足  */
    private static final String RESPONSE_CODE_LOW_BAT = "10024";       /** 设备电量不足  */

    /******************************* 根据不同类型的请求的方式处理接口提供给外部的方法 、不同接口处理方法实现 ********************************/
    public void requestComDataByGet(final Context context , final BaseHttpRequestEntity baseRequest ,
                                    Class responseSupport, final IResponseResultCallBack iResponseResultCallBack,
                                    final boolean ifShowLoadingDialog, final boolean isForceLogin , final boolean ifCloseDialogWhenFinish){
        // GET with object parsing (isResponseList false) and a 15 second timeout. Note that in
        // this overload isForceLogin comes before ifCloseDialogWhenFinish, and the call reorders
        // them for the worker.
        requestBaseDataByGet(context, baseRequest, responseSupport, iResponseResultCallBack, ifShowLoadingDialog, ifCloseDialogWhenFinish, false , isForceLogin ,
                15);
    }

    /**
     * Same argument order as the overload above, but it routes to the worker that checks the
     * network with isNetworkAvailableNoToast and shows an error toast without the request path
     * appended.
     */
    public void requestComDataByGetNoDialog(final Context context , final BaseHttpRequestEntity baseRequest ,
                                    Class responseSupport, final IResponseResultCallBack iResponseResultCallBack,
                                    final boolean ifShowLoadingDialog, final boolean isForceLogin , final boolean ifCloseDialogWhenFinish){
        requestBaseDataByGetNoDialog(context, baseRequest, responseSupport, iResponseResultCallBack, ifShowLoadingDialog, ifCloseDialogWhenFinish, false ,isForceLogin ,
                15);
    }
    /**
     * GET without force-login, so a "6000" answer falls through to the general failure branch: it
     * toasts the server message and calls onFailure.
     */
    public void requestComDataByGet(final Context context , final BaseHttpRequestEntity baseRequest ,
                                    Class responseSupport, final IResponseResultCallBack iResponseResultCallBack,
                                    final boolean ifShowLoadingDialog , final boolean ifCloseDialogWhenFinish){
        requestBaseDataByGet(context, baseRequest, responseSupport, iResponseResultCallBack, ifShowLoadingDialog, ifCloseDialogWhenFinish, false , false ,
                15);
    }
    /**
     * GET whose success path can parse the data field as a list when isResponseList is true;
     * force-login is off.
     */
    public void requestListDataByGet(final Context context , final BaseHttpRequestEntity baseRequest ,
                                     Class responseSupport, final IResponseResultCallBack iResponseResultCallBack,
                                     final boolean ifShowLoadingDialog , final boolean ifCloseDialogWhenFinish , final boolean isResponseList){
        requestBaseDataByGet(context, baseRequest, responseSupport, iResponseResultCallBack, ifShowLoadingDialog, ifCloseDialogWhenFinish, isResponseList , false ,
                15);
    }

    /**
     * POST with force-login. Unlike the GET overload at the top, isForceLogin is the last
     * parameter here, after ifCloseDialogWhenFinish, so callers must watch the boolean order.
     */
    public void requestComDataByPost(final Context context , final BaseHttpRequestEntity baseRequest ,
                                     Class responseSupport, final IResponseResultCallBack iResponseResultCallBack,
                                     final boolean ifShowLoadingDialog , final boolean ifCloseDialogWhenFinish , final boolean isForceLogin){
        requestBaseDataByPost(context, baseRequest, responseSupport, iResponseResultCallBack, ifShowLoadingDialog, ifCloseDialogWhenFinish, false, isForceLogin, 15);
    }
    /**
     * POST with force-login off and a 15 second timeout; the data object is parsed into
     * responseSupport on success.
     */
    public void requestComDataByPost(final Context context , final BaseHttpRequestEntity baseRequest ,
                                     Class responseSupport, final IResponseResultCallBack iResponseResultCallBack,
                                     final boolean ifShowLoadingDialog , final boolean ifCloseDialogWhenFinish){
        // The two false arguments are isResponseList and isisForceLogin, in the worker's parameter
        // order.
        requestBaseDataByPost(context, baseRequest, responseSupport, iResponseResultCallBack, ifShowLoadingDialog, ifCloseDialogWhenFinish, false , false ,
                15);
    }
    /**
     * POST with a caller-chosen list flag; in the POST worker a true flag skips data parsing, so
     * onSuccess then receives null as callBackData.
     */
    public void requestListDataByPost(final Context context , final BaseHttpRequestEntity baseRequest ,
                                     Class responseSupport, final IResponseResultCallBack iResponseResultCallBack,
                                     final boolean ifShowLoadingDialog , final boolean ifCloseDialogWhenFinish , final boolean isResponseList){
        requestBaseDataByPost(context, baseRequest, responseSupport, iResponseResultCallBack, ifShowLoadingDialog, ifCloseDialogWhenFinish, isResponseList , false ,
                15);
    }

    /**
     * The only entry point that lets the caller set the timeout; it uses POST with list mode and
     * force-login both off.
     */
    public void requestComDataSetTimeoutSeconds(final Context context , final BaseHttpRequestEntity baseRequest ,
                                                Class responseSupport, final IResponseResultCallBack iResponseResultCallBack,
                                                final boolean ifShowLoadingDialog , final boolean ifCloseDialogWhenFinish ,
                                                int timeOutSeconds){
        requestBaseDataByPost(context, baseRequest, responseSupport, iResponseResultCallBack, ifShowLoadingDialog, ifCloseDialogWhenFinish, false , false , timeOutSeconds);
    }
    /**
     * POST with isResponseList fixed to true, so onSuccess always gets null callBackData from this
     * path and the payload is only in response_model and responseJson.
     */
    public void requestListData(final Context context , final BaseHttpRequestEntity baseRequest ,
                                       Class responseSupport, final IResponseResultCallBack iResponseResultCallBack,
                                       final boolean ifShowLoadingDialog , final boolean ifCloseDialogWhenFinish){
        requestBaseDataByPost(context, baseRequest, responseSupport, iResponseResultCallBack, ifShowLoadingDialog, ifCloseDialogWhenFinish, true , false , 15);
    }

    /**
     * 通过Post方式请求数据接口
     * @param context activity对象 ， 用来跳转页面
     * @param baseRequest  请求对象
     * @param responseClass  请求返回的对象，用来将返回的Json串转换成对象
     * @param iResponseResultCallBack
     * @param ifShowLoadingDialog
     * @param ifCloseDialogWhenFinish
     * @param isResponseList
     * @param isisForceLogin  是否强制登陆 即请求发送时需要授权 ，若token失效 ， 调整重新登陆页面
     * @param timeOutSeconds  超时时间设置（默认15秒）
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    private <T> T requestBaseDataByPost(final Context context ,final BaseHttpRequestEntity baseRequest ,
                                      final Class<T> responseClass , final IResponseResultCallBack iResponseResultCallBack,
                                      final boolean ifShowLoadingDialog , final boolean ifCloseDialogWhenFinish ,
                                      final boolean isResponseList, final boolean isisForceLogin , final int timeOutSeconds){
        // With a missing request or context nothing is sent and no callback is ever invoked, so a
        // caller waiting on the callback gets no signal.
        if(baseRequest == null  || context == null){
            return null;
        }
        // 判断网络状态
        if(!new NetworkUtils(context).isNetworkAvailable()){
            // When there is no network the dialog is dismissed and null is returned without any
            // callback; any loading state in the caller has to be cleared by the caller.
            DialogUtil.getDialogUtil().dismissDialog();
            return null;
        }
        // 请求前显示加载圈
        if(ifShowLoadingDialog){
            // The dialog is shown before the request is sent, so if ifCloseDialogWhenFinish is
            // false, the caller is responsible for dismissing it later.
            DialogUtil.getDialogUtil().showLoadingDialog(context);
        }
        // The handler runs later with the raw response text; this method returns before any answer
        // arrives.
        HttpRequestTools.getInstance().requestDataInfo(context, baseRequest, timeOutSeconds, new HttpRequestTools.IHandleResponse() {
            @Override
            public void handleResponse(String responseJson) {
                LogManager.i("请求返回Json内容【 " + baseRequest.getMsgCode() + " 】 :::\n" + responseJson);
                // The dialog is dismissed before the callback null check, so a fire-and-forget
                // request with no callback still clears the loading dialog.
                if(ifCloseDialogWhenFinish){
                    DialogUtil.getDialogUtil().dismissDialog();
                }
                // A null callback means the answer is only logged; none of the parsing below runs.
                if(iResponseResultCallBack == null){
                    return;
                }
                /** 返回有效内容时解析处理 */
                if(!"onError".equals(responseJson) && !StringUtil.isBlank(responseJson) && !responseJson.contains("<html")){
                    boolean callbackCalled = false;
                    try {
                        Object returnData = null;
                        // The envelope is parsed first. A malformed JSON text throws and reaches
                        // the catch below, and the null check covers a parse that yields no
                        // object.
                        Response_JsonModel response_model = JSON.parseObject(responseJson, Response_JsonModel.class);
                        if(response_model == null){
                            showTipsMessage(0, context, "网络发生异常，请稍后再试...");
                            callbackCalled = true;
                            iResponseResultCallBack.onFailure(null, returnData, responseJson);
                            return;
                        }
                        /** 请求接口成功 */
                        if(RESPONSE_CODE_SUCCESS.equals(response_model.getCode())){
                            /** 返回的data字段中是一个实体对象 对象类型由外部传递过来 */
                            if(responseClass != null && response_model.getData() != null && !isResponseList){
                                // processReturnData re-serialises the already parsed data field to
                                // text, so an object becomes "{...}", a string "ok" becomes
                                // "\"ok\"" and a number 5 becomes "5".
                                String data = processReturnData(response_model.getData());
                                // Only object or array text is parsed. For the examples above,
                                // "\"ok\"" and "5" leave returnData null, and onSuccess still
                                // fires with the envelope.
                                if(data.startsWith("{") || data.startsWith("[")){
                                    returnData = JSON.parseObject(data, responseClass);
                                }
                            }
                            // The flag is set before the call, so an exception thrown inside the
                            // caller's onSuccess is caught and logged, and it does not also
                            // trigger onTimeOut.
                            callbackCalled = true;
                            iResponseResultCallBack.onSuccess(response_model, returnData, responseJson);
                        }
                        else if(RESPONSE_CODE_AUTH_OUTLINE.equals(response_model.getCode()) && isisForceLogin){
                            // 清除登录状态用户信息 跳转到登录界面
                            VCApplication.getInstance().signOutCurID();
                            // The user is signed out, the cached user data is cleared and the
                            // stored user entity is set to null, in that order, before the login
                            // screen opens.
                            SharedPreferenceUtil.clearUserCache();
                            VCApplication.getInstance().saveUserEntity(null);
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            // The login screen is opened for a result with request code 1010; in
                            // this branch no callback method is called at all.
                            IntentData.startNewActivityForResult(context, Act_Union_Login.class, baseIntent_carryData, 1010);
                        }
                        // 设备电量不足 10014、10024 不提示，直接回调失败
                        else if(RESPONSE_CODE_LOW_BATTERY.equals(response_model.getCode())){
                            // In POST, the two low-battery codes call onFailure without a toast;
                            // the GET workers handle the same codes with no callback at all.
                            callbackCalled = true;
                            iResponseResultCallBack.onFailure(response_model, returnData, responseJson);
                        }
                        else if(RESPONSE_CODE_LOW_BAT.equals(response_model.getCode())){
                            callbackCalled = true;
                            iResponseResultCallBack.onFailure(response_model, returnData, responseJson);
                        }
                        else{
                            // showTipsMessage skips blank text, so a failure with an empty server
                            // message calls onFailure silently.
                            showTipsMessage(0, context, response_model.getMessage());
                            callbackCalled = true;
                            iResponseResultCallBack.onFailure(response_model, returnData, responseJson);
                        }
                    }catch (Exception e){
                        // A parse error is logged and reported through onTimeOut, as an unreadable
                        // answer is below, unless a callback was already called.
                        e.printStackTrace();
                        LogManager.e("Request Manager onError ::: 【 " + baseRequest.getMsgCode() + " 】\n" + e.getMessage());
                        if(!callbackCalled){
                            iResponseResultCallBack.onTimeOut();
                        }
                    }
                }
                /** 超时或请求出错处理 ，  提示语为: 网络发生异常，请稍后再试...*/
                else{
                    // This branch is reached for an unreadable answer; the dialog dismiss is
                    // repeated here, and it has no effect beyond the earlier one.
                    showTipsMessage(0, context, "网络发生异常，请稍后再试...");
                    if(ifCloseDialogWhenFinish){
                        DialogUtil.getDialogUtil().dismissDialog();
                    }
                    // This call is outside the try, so an exception thrown by onTimeOut propagates
                    // back into HttpRequestTools.
                    iResponseResultCallBack.onTimeOut();
                }
            }
        }, 9001);
        // Always null; the generic return type carries no value, and results come only through the
        // callback.
        return null;
    }

    /**
     * 通过Get方式请求数据接口
     * @param context activity对象 ， 用来跳转页面
     * @param baseRequest  请求对象
     * @param responseClass  请求返回的对象，用来将返回的Json串转换成对象
     * @param iResponseResultCallBack
     * @param ifShowLoadingDialog
     * @param ifCloseDialogWhenFinish
     * @param isResponseList
     * @param isisForceLogin  是否强制登陆 即请求发送时需要授权 ，若token失效 ， 调整重新登陆页面
     * @param timeOutSeconds  超时时间设置（默认15秒）
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    private <T> T requestBaseDataByGet(final Context context ,final BaseHttpRequestEntity baseRequest ,
                                        final Class<T> responseClass , final IResponseResultCallBack iResponseResultCallBack,
                                        final boolean ifShowLoadingDialog,final boolean ifCloseDialogWhenFinish , final boolean isResponseList ,
                                        final boolean isisForceLogin , final int timeOutSeconds){
        // Same preconditions as the POST worker: with a missing request or context, no request is
        // sent and no callback is invoked.
        if(baseRequest == null  || context == null){
            return null;
        }
        /**判断网络状态 */
        if(!new NetworkUtils(context).isNetworkAvailable()){
            // No network: the dialog is closed and the method returns with no callback and no
            // request.
            DialogUtil.getDialogUtil().dismissDialog();
            return null;
        }
        // 请求前显示加载圈
        if(ifShowLoadingDialog){
            // The loading dialog is tied to this context and shared through DialogUtil's
            // singleton, so overlapping requests share one dialog.
            DialogUtil.getDialogUtil().showLoadingDialog(context);
        }
        // 9002 is passed through unchanged to HttpRequestTools alongside the timeout.
        HttpRequestTools.getInstance().requestDataInfo(context, baseRequest, timeOutSeconds, new HttpRequestTools.IHandleResponse() {
            @Override
            public void handleResponse(String responseJson) {
                LogManager.i("请求返回Json内容【 " + baseRequest.getMsgCode() + " 】 :::\n" + responseJson);
                // This try spans the whole handler, including the callback calls. An exception
                // thrown inside onSuccess or onFailure is logged here and not propagated; any other
                // is reported through onTimeOut.
                boolean callbackCalled = false;
                try {
                    // Dismissing inside the try means a failure while closing the dialog is also
                    // caught, and it leads to onTimeOut when a callback exists.
                    if(ifCloseDialogWhenFinish){
                        DialogUtil.getDialogUtil().dismissDialog();
                    }
                    // Returning here still runs no catch logic; with no callback the answer is
                    // only logged.
                    if(iResponseResultCallBack == null){
                        return;
                    }
                    /** 返回有效内容时解析处理 */
                    if(!"onError".equals(responseJson) && !StringUtil.isBlank(responseJson) && !responseJson.contains("<html")){
                        Object returnData = null;
                        // A malformed envelope throws; with callbackCalled still false, the catch
                        // converts it into onTimeOut.
                        Response_JsonModel response_model = JSON.parseObject(responseJson, Response_JsonModel.class);
                        if(response_model == null){
                            // GET uses a different toast text from POST for an envelope that
                            // parses to null.
                            showTipsMessage(0, context, "请求发生异常，请稍后再试...");
                            callbackCalled = true;
                            iResponseResultCallBack.onFailure(null, returnData, responseJson);
                            return;
                        }
                        /** 请求接口成功 */
                        if(RESPONSE_CODE_SUCCESS.equals(response_model.getCode())){
                            /** 返回的data字段中是一个实体对象 对象类型由外部传递过来 */
                            if(!isResponseList){
                                // With a null data field processReturnData gives "", which fails
                                // the "{" test, so returnData stays null.
                                String data = processReturnData(response_model.getData());
                                // The object is parsed only when it is both opened and closed by
                                // braces; array text such as "[1,2]" is left unparsed in object
                                // mode.
                                if(responseClass != null && data.startsWith("{") && data.endsWith("}")){
                                    returnData = JSON.parseObject(data, responseClass);
                                }
                            }
                            /** 返回的data字段中是一个列表 对象类型由外部传递过来 */
                            else{
                                // List mode accepts two shapes: a wrapper object whose "result"
                                // field is an array, or the data field itself.
                                String data = processReturnData(response_model.getData());
                                // For object text this is a substring test, so it is also
                                // true when "result" appears inside a value. The containsKey check
                                // below decides whether the array is taken from the "result"
                                // field.
                                if(data.startsWith("{") && data.contains("result")){
                                    // parseObject expects object text, which the test above
                                    // ensures.
                                    JSONObject returnJson = JSONObject.parseObject(data);
                                    // For data {"result":[{"id":1}]}, the result string is
                                    // "[{\"id\":1}]", which starts with "[" and ends with "]", so
                                    // it is parsed as a list of responseClass.
                                    if(returnJson.containsKey("result") && returnJson.getString("result").startsWith("[") && returnJson.getString("result").endsWith("]")){
                                        // If "result" is missing or is not array text, returnData
                                        // stays null and onSuccess still fires with it.
                                        returnData = JSON.parseArray(returnJson.getString("result"), responseClass);
                                    }
                                }else{
                                    if( responseClass != null){
                                        // Data that is not object text is parsed directly as an
                                        // array, so data [{"id":1}] yields a one-element list.
                                        returnData = JSON.parseArray(data, responseClass);
                                    }
                                }
                            }
                            // Set before onSuccess, so a parse exception above still maps to
                            // onTimeOut, but an exception from the caller's own onSuccess does
                            // not.
                            callbackCalled = true;
                            iResponseResultCallBack.onSuccess(response_model, returnData, responseJson);
                        }
                        else if(RESPONSE_CODE_AUTH_OUTLINE.equals(response_model.getCode()) && isisForceLogin){
                            // 清除登录状态用户信息 跳转到登录界面
                            VCApplication.getInstance().signOutCurID();
                            // The same three sign-out steps as the POST worker, and again no
                            // callback is called for this outcome.
                            SharedPreferenceUtil.clearUserCache();
                            VCApplication.getInstance().saveUserEntity(null);
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            // GET opens the login screen with startNewActivity, without a request
                            // code, unlike the POST worker.
                            IntentData.startNewActivity(context, Act_Union_Login.class, baseIntent_carryData);
                        }
                        // 设备电量不足 直接返回10014、10024 不处理和响应
                        else if(RESPONSE_CODE_LOW_BATTERY.equals(response_model.getCode())){
                        }
                        // 设备电量不足 直接返回10014、10024 不处理和响应
                        else if(RESPONSE_CODE_LOW_BAT.equals(response_model.getCode())){
                        }
                        else{
                            // This branch is reached for any non-success code other than the ones
                            // above, including "6000" when force-login is off.
                            showTipsMessage(0, context, response_model.getMessage());
                            callbackCalled = true;
                            iResponseResultCallBack.onFailure(response_model, returnData, responseJson);
                        }
                    }

                    /** 超时或请求出错处理 ，  提示语为: 网络请求出错，请稍后重试！*/
                    else{
                        // Only the last path segment is appended to the toast: "api/user/info"
                        // gives "info", and a code without "/" gives lastIndexOf -1, start index 0
                        // and the whole string.
                        String msgCodeStr = baseRequest.getMsgCode().substring(baseRequest.getMsgCode().lastIndexOf("/")+1);
                        showTipsMessage(0, context, "网络请求出错，请稍后重试！" + msgCodeStr);
                        if(ifCloseDialogWhenFinish){
                            DialogUtil.getDialogUtil().dismissDialog();
                        }
                        callbackCalled = true;
                        // The flag is set first, so an exception inside onTimeOut is only logged
                        // and not reported twice.
                        iResponseResultCallBack.onTimeOut();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogManager.e("Request Manager onError ::: 【 " + baseRequest.getMsgCode() + " 】\n" + e.getMessage());
                    // The callback is checked again because an exception can occur before the
                    // null-check return, for example while dismissing the dialog.
                    if(!callbackCalled && iResponseResultCallBack != null){
                        iResponseResultCallBack.onTimeOut();
                    }
                }
            }
        }, 9002);
        // Always null; callers must rely on the callback.
        return null;
    }

    /**
     * 通过PATCH方式请求数据接口
     * @param   context     activity对象 ， 用来跳转页面
     * @param   baseRequest  请求对象
     * @param   responseClass  请求返回的对象，用来将返回的Json串转换成对象
     * @param   iResponseResultCallBack
     * @param   ifShowLoadingDialog
     * @param   ifCloseDialogWhenFinish
     * @param   isResponseList
     * @param   timeOutSeconds  超时时间设置（默认15秒）
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    private <T> T requestBaseDataByPatch(final Context context ,final BaseHttpRequestEntity baseRequest ,
                                         final Class<T> responseClass , final IResponseResultCallBack iResponseResultCallBack,
                                         final boolean ifShowLoadingDialog , final boolean ifCloseDialogWhenFinish ,
                                         final boolean isResponseList, final int timeOutSeconds){
        if(baseRequest == null  || responseClass == null || context == null){
            return null;
        }
        // 判断网络状态
        if(!new NetworkUtils(context).isNetworkAvailable()){
            DialogUtil.getDialogUtil().dismissDialog();
            return null;
        }

        // 请求前显示加载圈
        if(ifShowLoadingDialog){
            DialogUtil.getDialogUtil().showLoadingDialog(context);
        }
        HttpRequestTools.getInstance().requestDataInfo(context, baseRequest, timeOutSeconds, new HttpRequestTools.IHandleResponse() {
            @Override
            public void handleResponse(String responseJson) {
                LogManager.i("请求返回Json内容【 " + baseRequest.getMsgCode() + " 】 :::\n" + responseJson);
                if(ifCloseDialogWhenFinish){
                    DialogUtil.getDialogUtil().dismissDialog();
                }
                if(iResponseResultCallBack == null){
                    return;
                }
                /** 返回有效内容时解析处理 */
                if(!"onError".equals(responseJson) && !StringUtil.isBlank(responseJson) && !responseJson.contains("<html")){
                    try {
                        Object returnData = null;
                        Response_JsonModel response_model = JSON.parseObject(responseJson, Response_JsonModel.class);
                        if(response_model == null){
                            showTipsMessage(0, context, "网络发生异常，请稍后再试...");
                            iResponseResultCallBack.onFailure(null, returnData, responseJson);
                            return;
                        }
                        /** 请求接口成功 */
                        if(RESPONSE_CODE_SUCCESS.equals(response_model.getCode())){
                            /** 返回的data字段中是一个实体对象 对象类型由外部传递过来 */
                            returnData = !isResponseList ? JSON.parseObject(processReturnData(response_model.getData()), responseClass) : returnData;
                            iResponseResultCallBack.onSuccess(response_model, returnData, responseJson);
                        }else {
                            showTipsMessage(0, context, response_model.getMessage());
                            iResponseResultCallBack.onFailure(response_model, returnData, responseJson);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        LogManager.e("Request Manager onError ::: 【 " + baseRequest.getMsgCode() + " 】\n" + e.getMessage());
                    }
                }
                /** 超时或请求出错处理 ，  提示语为: 网络发生异常，请稍后再试...*/
                else{
                    showTipsMessage(0, context, "网络发生异常，请稍后再试...");
                    if(ifCloseDialogWhenFinish){
                        DialogUtil.getDialogUtil().dismissDialog();
                    }
                    iResponseResultCallBack.onTimeOut();
                }
            }
        }, 9003);
        return null;
    }

    /**
     * 将返回的data字段内容转换成json串
     */
    private String processReturnData(Object resultJson){
        // A null data field becomes an empty string rather than "null", so the callers' startsWith
        // checks fail and returnData stays null.
        if(resultJson == null){
            return "";
        }
        // Serialises whatever fastjson produced for data (a JSONObject, a JSONArray or a plain
        // value) back to text so it can be parsed into the caller's class.
        return JSON.toJSONString(resultJson);
    }

    /**
     * 返回结果提示内容
     */
    private void showTipsMessage(int type, final Context context, String tipsMessage){
        // Only type 0 shows anything, and every call in this class passes 0; blank text, including
        // a null server message, shows no toast.
        if(type == 0 && StringUtil.isNotBlank(tipsMessage)){
            Toast.makeText(context, tipsMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 返回接口异常回调接口函数
     */
    public interface IResponseResultCallBack<T>{
        /**
         * 接口返回成功后回调
         */
        void onSuccess(Response_JsonModel basicModel, T callBackData, String responseJson);
        /**
         * 接口返回失败后回调
         */
        void onFailure(Response_JsonModel basicModel , T callBackData, String responseJson);
        /**
         * 接口返回超时后回调
         */
        void onTimeOut();
    }


    /**
     * Get请求(网络不可用时无提示)
     *
     * @param context
     * @param baseRequest             请求对象
     * @param responseClass           Response数据类型
     * @param iResponseResultCallBack
     * @param ifShowLoadingDialog
     * @param ifCloseDialogWhenFinish
     * @param isResponseList
     * @param isisForceLogin
     * @param timeOutSeconds
     */
    private <T> T requestBaseDataByGetNoDialog(final Context context, final BaseHttpRequestEntity baseRequest,
                                               final Class<T> responseClass, final IResponseResultCallBack iResponseResultCallBack,
                                               final boolean ifShowLoadingDialog, final boolean ifCloseDialogWhenFinish, final boolean isResponseList,
                                               final boolean isisForceLogin, final int timeOutSeconds) {
        // Same flow as requestBaseDataByGet; the differences are the network check and the error
        // toast, which here has no path suffix.
        if (baseRequest == null || context == null) {
            return null;
        }
        /**判断网络状态 */
        if(!new NetworkUtils(context).isNetworkAvailableNoToast()){
            // The network check uses isNetworkAvailableNoToast; as in the other workers, when no
            // network is found nothing is sent and no callback fires.
            DialogUtil.getDialogUtil().dismissDialog();
            return null;
        }
        // 请求前显示加载圈
        if(ifShowLoadingDialog){
            DialogUtil.getDialogUtil().showLoadingDialog(context);
        }
        // It passes the same value 9002 as the plain GET worker.
        HttpRequestTools.getInstance().requestDataInfo(context, baseRequest, timeOutSeconds, new HttpRequestTools.IHandleResponse() {
            @Override
            public void handleResponse(String responseJson) {
                LogManager.i("请求返回Json内容【 " + baseRequest.getMsgCode() + " 】 :::\n" + responseJson);
                // The flag plays the same role as in the GET worker: any exception that occurs
                // before a callback has been called becomes onTimeOut.
                boolean callbackCalled = false;
                try {
                    if(ifCloseDialogWhenFinish){
                        DialogUtil.getDialogUtil().dismissDialog();
                    }
                    if(iResponseResultCallBack == null){
                        return;
                    }
                    /** 返回有效内容时解析处理 */
                    if(!"onError".equals(responseJson) && !StringUtil.isBlank(responseJson) && !responseJson.contains("<html")){
                        Object returnData = null;
                        Response_JsonModel response_model = JSON.parseObject(responseJson, Response_JsonModel.class);
                        if(response_model == null){
                            showTipsMessage(0, context, "请求发生异常，请稍后再试...");
                            callbackCalled = true;
                            iResponseResultCallBack.onFailure(null, returnData, responseJson);
                            return;
                        }
                        /** 请求接口成功 */
                        if(RESPONSE_CODE_SUCCESS.equals(response_model.getCode())){
                            /** 返回的data字段中是一个实体对象 对象类型由外部传递过来 */
                            if(!isResponseList){
                                String data = processReturnData(response_model.getData());
                                if(responseClass != null && data.startsWith("{") && data.endsWith("}")){
                                    returnData = JSON.parseObject(data, responseClass);
                                }
                            }
                            /** 返回的data字段中是一个列表 对象类型由外部传递过来 */
                            else{
                                String data = processReturnData(response_model.getData());
                                // The same two list shapes as the GET worker: a wrapper object
                                // with an array "result" field, or an array given directly.
                                if(data.startsWith("{") && data.contains("result")){
                                    JSONObject returnJson = JSONObject.parseObject(data);
                                    if(returnJson.containsKey("result") && returnJson.getString("result").startsWith("[") && returnJson.getString("result").endsWith("]")){
                                        returnData = JSON.parseArray(returnJson.getString("result"), responseClass);
                                    }
                                }else{
                                    if( responseClass != null){
                                        returnData = JSON.parseArray(data, responseClass);
                                    }
                                }
                            }
                            callbackCalled = true;
                            iResponseResultCallBack.onSuccess(response_model, returnData, responseJson);
                        }
                        else if(RESPONSE_CODE_AUTH_OUTLINE.equals(response_model.getCode()) && isisForceLogin){
                            // 清除登录状态用户信息 跳转到登录界面
                            VCApplication.getInstance().signOutCurID();
                            SharedPreferenceUtil.clearUserCache();
                            VCApplication.getInstance().saveUserEntity(null);
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(context, Act_Union_Login.class, baseIntent_carryData);
                        }
                        // 设备电量不足 直接返回10014、10024 不处理和响应
                        else if(RESPONSE_CODE_LOW_BATTERY.equals(response_model.getCode())){
                        }
                        // 设备电量不足 直接返回10014、10024 不处理和响应
                        else if(RESPONSE_CODE_LOW_BAT.equals(response_model.getCode())){
                        }
                        else{
                            showTipsMessage(0, context, response_model.getMessage());
                            callbackCalled = true;
                            iResponseResultCallBack.onFailure(response_model, returnData, responseJson);
                        }
                    }

                    /** 超时或请求出错处理 ，  提示语为: 网络请求出错，请稍后重试！*/
                    else{
                        // The toast text is fixed here; unlike the GET worker, it does not read
                        // getMsgCode, so a null message code cannot fail at this step.
                        showTipsMessage(0, context, "网络请求出错，请稍后重试！");
                        if(ifCloseDialogWhenFinish){
                            DialogUtil.getDialogUtil().dismissDialog();
                        }
                        callbackCalled = true;
                        iResponseResultCallBack.onTimeOut();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogManager.e("Request Manager onError ::: 【 " + baseRequest.getMsgCode() + " 】\n" + e.getMessage());
                    // The callback null check covers exceptions thrown before the early return for
                    // a missing callback.
                    if(!callbackCalled && iResponseResultCallBack != null){
                        iResponseResultCallBack.onTimeOut();
                    }
                }
            }
        }, 9002);
        // Always null, as in the other workers.
        return null;
    }

}
