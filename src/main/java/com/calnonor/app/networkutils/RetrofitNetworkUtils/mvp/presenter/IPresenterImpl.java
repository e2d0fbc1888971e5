/*
 * Connects a view to the data layer. Each request method forwards its arguments to an IModelImpl
 * and wraps the outcome in a RetrofitHttpCallBack that calls the view's viewDataSuccess or
 * viewDataFailure. The view is supplied at construction, the model is created there, and onDetach
 * drops both references. Exceptions thrown by the view are caught and printed here, so they never
 * reach the model's own catch blocks.
 */
package com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.callback.RetrofitHttpCallBack;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.model.IModelImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;

import java.util.Map;

public class IPresenterImpl implements IPresenter {
    /**
     * Created once per presenter and shared by all five request methods.
     */
    private IModelImpl iModel;
    /**
     * Read when a callback fires, not when the request is made, so onDetach affects responses that
     * are still pending.
     */
    private IView iView;

    public IPresenterImpl(IView iView) {
        this.iView = iView;
        iModel = new IModelImpl();
    }

    @Override
    public void getPresenterData(Context context, String actionUrl, JSONObject json, Class clazz) {
        // getModelData uses this context to start the login screen on session expiry, while
        // postModelData ignores its context and uses the application instance.
        iModel.getModelData(context, actionUrl, json, clazz, new RetrofitHttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    // If onDetach ran before the response arrived, iView is null here; the
                    // NullPointerException is caught and printed, so the response reaches no view.
                    iView.viewDataSuccess(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String errorMessage) {
                try {
                    iView.viewDataFailure(errorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void postPresenterData(Context context, String actionUrl, JSONObject jsonObject, Class clazz) {
        iModel.postModelData(context, actionUrl, jsonObject, clazz,new RetrofitHttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    iView.viewDataSuccess(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String errorMessage) {
                try {
                    iView.viewDataFailure(errorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void putPresenterData(String actionUrl, Map<String, String> map, Class clazz) {

        // put passes a string map instead of JSON, but its results reach the view the same way as
        // those of the other verbs.
        iModel.putModelData(actionUrl, map, clazz,new RetrofitHttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    iView.viewDataSuccess(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String errorMessage) {
                try {
                    iView.viewDataFailure(errorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void deletePresenterData(String actionUrl, JSONObject jsonObject, Class clazz) {
        iModel.deleteModelData(actionUrl, jsonObject, clazz,new RetrofitHttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    iView.viewDataSuccess(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String errorMessage) {
                try {
                    iView.viewDataFailure(errorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void patchPresenterData(String actionUrl, JSONObject jsonObject, Class clazz) {
        iModel.patchModelData(actionUrl, jsonObject, clazz,new RetrofitHttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    iView.viewDataSuccess(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String errorMessage) {
                try{
                    iView.viewDataFailure(errorMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * After this call, a new request throws NullPointerException because iModel is null, and
     * callbacks still pending stop in their catch blocks.
     */
    public void onDetach() {
        if (null != iView) {
            iView = null;
        }
        if (null != iModel) {
            iModel = null;
        }
    }
}
