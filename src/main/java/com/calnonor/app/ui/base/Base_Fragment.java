/*
 * Serves as the base for the app's fragments. onCreateView builds the view through initCreateView,
 * initView, initData and initListener in that order. When caching is turned on, it keeps the built
 * view across view re-creation. lazyLoad is called from onResume and whenever setUserVisibleHint
 * reports the fragment as visible, so subclasses that fetch data there may see it called more than
 * once. Lifecycle steps are logged, and pausing dismisses the shared dialog.
 */
package com.calnonor.app.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.utils.DialogUtil;

/**
 * BaseFragment
 */
public abstract class Base_Fragment extends Fragment implements ParamWarehouse {
    /**
     * Root view from the last build, reused by onCreateView when isCache is true.
     */
    private View view = null;
    private boolean isCache = false;
    /**
     * 是否对用户可见
     */
    protected boolean isVisible;
    /**
     * 是否准备完毕
     */
    protected boolean isPrepared;

    /**
     * fragment动态广播发送的action
     */
    public static final String STR_BROADCAST_ACTION = "android.intent.action.CART_BROADCAST";

    //Fragment生命周期
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogManager.i(getClass().toString() + "Fragment生命周期：onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogManager.i(getClass().toString() + "Fragment生命周期：onCreateView");
        // Rebuilds when there is no view yet or caching is off. With caching on, the same view
        // object is returned and the init hooks do not run again.
        if (null == view || !isCache) {
            LogManager.i(getClass() + "Fragment生命周期：onCreateView绘制界面");
            view = initCreateView(inflater, container);
            initView(view);
            initData(view);
            initListener(view);
        }
        // Set on every call, including when a cached view is reused, and never reset to false
        // here.
        isPrepared = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogManager.i(getClass().toString() + "Fragment生命周期：onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogManager.i(getClass().toString() + "Fragment生命周期：onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogManager.i(getClass().toString() + "Fragment生命周期：onResume");
        // Runs on every resume, not only the first one.
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogManager.i(getClass().toString() + "Fragment生命周期：onPause");
        DialogUtil.getDialogUtil().dismissDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogManager.i(getClass().toString() + "Fragment生命周期：onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogManager.i(getClass().toString() + "Fragment生命周期：onDestroy");
    }

    /**
     * 初始化控件视图
     */
    protected abstract View initCreateView(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化视图控件
     */
    protected abstract void initView(View view);

    /**
     * 初始化数据
     */
    protected abstract void initData(View view);

    /**
     * 初始化事件监听
     */
    protected abstract void initListener(View view);

    /**
     * 延迟加载数据
     */
    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 当前Fragment是可见状态
        if (getUserVisibleHint()) {
            this.isVisible = true;
            // 对用户可见
            lazyLoad();
        } else {
            this.isVisible = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 返回上下文
     *
     * @return 上下文
     */
    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getActivity();
    }

    /**
     * 设置是否进行Fragment缓存
     *
     * @param flag 是否进行Fragment缓存标识
     */
    public void setFragmentCache(boolean flag) {
        // Takes effect at the next onCreateView, so it must be set before the view is built again.
        this.isCache = flag;
    }
}
