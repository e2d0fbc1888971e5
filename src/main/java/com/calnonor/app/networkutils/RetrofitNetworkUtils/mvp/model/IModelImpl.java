/*
 * Runs requests through the RetrofitManager singleton and turns each raw JSON response string into
 * an instance of the caller's class with fastjson before passing it to the RetrofitHttpCallBack.
 * get and post first parse the response as a Response_JsonModel envelope. A null envelope is
 * reported as a failure, and code 6000 signs the user out, clears cached user data and opens the
 * login screen before the body is still parsed and delivered. put, patch and delete skip the
 * envelope check and log the re-serialized result. An exception during parsing or delivery becomes
 * onFail with the exception message.
 */
package com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.RetrofitUtils.RetrofitManager;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.callback.RetrofitHttpCallBack;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.Map;

public class IModelImpl implements IModel {
    private static final String RESPONSE_CODE_SUCCESS = "200";
    /**
     * Checked by calling equals on the constant, so a null envelope code does not throw.
     */
    private static final String RESPONSE_CODE_AUTH_OUTLINE = "6000";

    @Override
    public void getModelData(final Context context, final String actionUrl, final JSONObject json, final Class clazz, final RetrofitHttpCallBack listener) {
        RetrofitManager.getInstance().get(actionUrl, json, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String json) {
                try {

                    // The envelope is parsed first so that the session-expiry code is seen
                    // whatever class the caller asked for.
                    Response_JsonModel response_jsonModel = JSON.parseObject(json, Response_JsonModel.class);
                    // A null envelope is reported with the raw response text as the message, and
                    // processing stops here.
                    if (response_jsonModel == null) {
                        listener.onFail(json);
                        return;
                    } else {

                        // On session expiry this clears the current ID, the cached preferences and
                        // the stored user, then starts the login activity with request code 1010.
                        // No return follows, so the response is still parsed into clazz and handed
                        // to onSuccess.
                        if (RESPONSE_CODE_AUTH_OUTLINE.equals(response_jsonModel.getCode())) {
                            VCApplication.getInstance().signOutCurID();
                            SharedPreferenceUtil.clearUserCache();
                            VCApplication.getInstance().saveUserEntity(null);
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(context, Act_Union_Login.class, baseIntent_carryData, 1010);
                        }
                    }

                    LogManager.i(actionUrl + "\n" + json + "\nclazz name = " + clazz.getSimpleName());
                    // Parses the whole response a second time, now into the caller's class; a
                    // parse failure or an exception thrown by the listener ends in the catch
                    // below.
                    Object obj = JSON.parseObject(json, clazz);
                    listener.onSuccess(obj);


                } catch (Exception e) {
                    e.printStackTrace();
                    // The listener receives the exception message, which may be null, rather than
                    // the response text.
                    listener.onFail(e.getMessage());
                }
            }

            @Override
            public void onFail(String json) {

                // Transport failures pass the RetrofitManager message straight through, and a null
                // listener is skipped.
                try {
                    if (listener != null) {
                        listener.onFail(json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void postModelData(final Context context, final String actionUrl, JSONObject jsonObject, final Class clazz, final RetrofitHttpCallBack listener) {
        RetrofitManager.getInstance().post(actionUrl, jsonObject, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    Response_JsonModel response_jsonModel = JSON.parseObject(json, Response_JsonModel.class);
                    if (response_jsonModel == null) {
                        listener.onFail(json);
                        return;
                    } else {

                        if (RESPONSE_CODE_AUTH_OUTLINE.equals(response_jsonModel.getCode())) {
                            VCApplication.getInstance().signOutCurID();
                            SharedPreferenceUtil.clearUserCache();
                            VCApplication.getInstance().saveUserEntity(null);
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            // Unlike getModelData, this starts the login screen from the
                            // application instance rather than from the caller's context.
                            IntentData.startNewActivityForResult(VCApplication.getInstance(), Act_Union_Login.class, baseIntent_carryData, 1010);
                        }
                    }

                    LogManager.i(actionUrl + "\n" + json + "\nclazz name = " + clazz.getSimpleName());
                    Object obj = JSON.parseObject(json, clazz);
                    listener.onSuccess(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFail(e.getMessage());
                }
            }

            @Override
            public void onFail(String json) {
                try {

                    if (listener != null) {
                        listener.onFail(json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void patchModelData(final String actionUrl, final JSONObject jsonObject, final Class clazz, final RetrofitHttpCallBack listener) {
        // patch has no envelope or session-expiry check, and it parses and logs the response only
        // when a listener is present.
        RetrofitManager.getInstance().patch(actionUrl, jsonObject, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String json) {
                try {

                    if (listener != null) {
                        LogManager.i(actionUrl + "\n" + json + "\nclazz name = " + clazz.getSimpleName());
                        Object obj = JSON.parseObject(json, clazz);
                        // Logs the object re-serialized by fastjson, which shows which fields
                        // survived mapping into clazz.
                        LogManager.i("serialize completed\n" + JSON.toJSONString(obj) + "\n");
                        listener.onSuccess(obj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail(e.getMessage());
                    }

                }
            }

            @Override
            public void onFail(String json) {
                try {

                    if (listener != null) {
                        listener.onFail(json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void putModelData(String actionUrl, Map<String, String> map, final Class clazz, final RetrofitHttpCallBack listener) {
        // put sends the string map, and it parses and logs the response before the listener null
        // check, so both happen even without a listener.
        RetrofitManager.getInstance().put(actionUrl, map, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String json) {
                try {


                    LogManager.i(actionUrl + "\n" + json + "\nclazz name = " + clazz.getSimpleName());
                    Object obj = JSON.parseObject(json, clazz);
                    LogManager.i("serialize completed\n" + JSON.toJSONString(obj) + "\n");
                    if (listener != null) {
                        listener.onSuccess(obj);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail(e.getMessage());
                    }

                }
            }

            @Override
            public void onFail(String json) {
                try {
                    if (listener != null) {
                        listener.onFail(json);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void deleteModelData(String actionUrl, JSONObject jsonObject, final Class clazz, final RetrofitHttpCallBack listener) {
        // delete follows the same path as put: no envelope check, then parse, log and deliver if a
        // listener is set.
        RetrofitManager.getInstance().delete(actionUrl, jsonObject, new RetrofitManager.HttpListener() {
            @Override
            public void onSuccess(String json) {
                try {


                    LogManager.i(actionUrl + "\n" + json + "\nclazz name = " + clazz.getSimpleName());
                    Object obj = JSON.parseObject(json, clazz);
                    LogManager.i("serialize completed\n" + JSON.toJSONString(obj) + "\n");
                    if (listener != null) {
                        listener.onSuccess(obj);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail(e.getMessage());
                    }

                }
            }

            @Override
            public void onFail(String json) {
                try {
                    if (listener != null) {
                        listener.onFail(json);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
