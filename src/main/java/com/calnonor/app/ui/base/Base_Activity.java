/*
 * Serves as the base for the app's activities. onCreate runs a fixed setup chain that subclasses
 * fill in through abstract hooks: read the intent, set the layout, then initView, initData and
 * initListener. onResumeData is called each time the activity comes back to the front. Every
 * activity that gets past the launcher check is pushed onto one static stack and removed again in
 * onDestroy, which lets static helpers find the top activity or finish all, all but one, or a
 * named one. Lifecycle hooks also attach and detach the floating view, dismiss the shared dialog
 * on pause, release video players on destroy, and pin the font scale to 1.
 */
package com.calnonor.app.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Display;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.networkutils.websocketutil.model.ChatMessage;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.piascript.floatingview.FloatingView;
import com.calnonor.app.utils.DialogUtil;

import java.util.List;
import java.util.Stack;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * BaseActivity
 */
public abstract class Base_Activity extends AppCompatActivity implements ParamWarehouse, EasyPermissions.PermissionCallbacks {

    /**
     * Shared by all instances in push order, meaning creation order. It holds each activity until
     * that activity's onDestroy removes it or finishAllActivity clears the stack, so the top is
     * the most recently created activity that has not been destroyed, not the most recently
     * resumed.
     */
    private static final Stack<AppCompatActivity> sActivities = new Stack<>();
    /**
     * 输入法管理器：按下返回键时赋值，用于隐藏输入法
     */
    private InputMethodManager im = null;
    /**
     * onResume turns a null title into an empty string.
     */
    public String title = null;

    /**
     * 按键时回调的监听
     */
    private final BackListener back = null;

    /**
     * 初始化View控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * Resume刷新数据
     */
    protected abstract void onResumeData();

    /**
     * 初始化layout
     *
     * @return getData inflate layout id
     */
    protected abstract int getLayoutId();

    /**
     * 接收上一个Activity传递的数据
     */
    @SuppressWarnings("unchecked")
    protected abstract void getCurrentIntent();


    /**
     * Activity退出广播
     */
    public BroadcastReceiver BroadcastForFinishAllActivity = new BroadcastReceiver() {
        // Any broadcast this receiver is registered for finishes every activity on the stack.
        public void onReceive(Context context, Intent intent) {
            finishAllActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //非任务栈根且由桌面入口再次启动时，直接结束当前页面
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            // A launcher MAIN intent arriving at an activity that is not the task root finishes it
            // and returns early. That activity is never pushed onto the stack, and none of the
            // setup hooks run.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        //重置虚拟机策略（不做任何检测）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A builder with nothing enabled yields a policy with no checks, and it replaces any
            // VM policy set earlier; this only happens on API 23 and above.
            StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(vmPolicy);
        }
        LogManager.i(getLocalClassName() + "Activity生命同期：onCreate ||| taskID:" + getTaskId());
        //将当前activity添加到管理栈Stack中去
        addActivity(this);
        //获取传递的Intent
        getCurrentIntent();
        // getCurrentIntent runs before the layout is set, so intent data is ready for the init
        // hooks. initView comes after setContentView because view lookups need the inflated
        // layout.
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogManager.i(getLocalClassName() + "Activity生命同期：onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogManager.i(getLocalClassName() + "Activity生命同期：onStart");
        // 注册桌面悬浮框
        FloatingView.get().attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeData();
        // A non-empty title is kept unchanged; null or an empty string both become an empty
        // string.
        title = (this.title != null && !this.title.equals("")) ? this.title : "";
    }

    @Override
    protected void onPause() {
        // The shared dialog is dismissed before super.onPause runs.
        DialogUtil.getDialogUtil().dismissDialog();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 解绑桌面悬浮框
        FloatingView.get().detach(this);
    }

    @Override
    protected void onDestroy() {
        // The manager comes from VideoViewManager.instance(), so releaseAll acts on that shared
        // instance.
        getVideoViewManager().releaseAll();
        //将当前activity从管理栈中移除
        removeActivity(this);
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        // 修复因系统字体过大导致页面错乱问题
        Resources res = super.getResources();
        if (res != null) {
            try {
                // Forcing fontScale to 1 makes text sizes ignore the system font-size setting.
                // updateConfiguration writes the change into the live resources, and any exception
                // leaves res returned as is.
                if (res.getConfiguration().fontScale != 1) {//非默认值
                    Configuration newConfig = res.getConfiguration();
                    newConfig.fontScale = 1;  //设置默认
                    res.updateConfiguration(newConfig, res.getDisplayMetrics());
                }
            } catch (Exception ignored) {
            }
        }
        return res;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the callback target means EasyPermissions reports back through
        // onPermissionsGranted and onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogManager.i("权限申请已通过，相关功能已成功开启");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtil.toastLongMessage("需要您授权后方可继续操作，请确认已授权");
    }

    /******************************非Fragment回退栈活动管理******************************/

    /**
     * 得到Activity实例栈对象
     */
    public static Stack<AppCompatActivity> getActivityStack() {
        return sActivities;
    }

    /**
     * 向管理堆中添加一个Activity对象
     */
    public void addActivity(AppCompatActivity activity) {
        if (activity == null) return;
        // A null activity is ignored, but duplicates are not checked. Pushing the same activity
        // twice leaves two entries, and removeActivity drops only the first one.
        sActivities.push(activity);
    }

    /**
     * 得到管理堆中顶部的Activity对象
     */
    public static AppCompatActivity getTopActivity() {
        if (sActivities.isEmpty()) return null;
        // Reads the top without removing it; returns null on an empty stack.
        return sActivities.peek();
    }

    /**
     * 从管理堆中删除一个指定的Activity对象
     */
    public boolean removeActivity(AppCompatActivity activity) {
        if (activity == null) return false;
        sActivities.remove(activity);
        // Returns true for any non-null activity, even one that was not on the stack.
        return true;
    }

    /**
     * 退出管理堆中所有的Activity对象
     */
    public static void finishAllActivity() {
        if (sActivities.isEmpty()) return;
        // finish() does not run onDestroy synchronously, so iterating while finishing does not
        // alter the stack. Entries already finishing are skipped.
        for (AppCompatActivity activity : sActivities) {
            if (activity == null || activity.isFinishing()) continue;
            activity.finish();
        }
        // The stack is emptied here; when each activity's onDestroy later calls removeActivity, it
        // finds nothing to remove.
        sActivities.clear();
    }

    /**
     * 除指定activity外退出管理堆中所有的Activity的对象
     */
    public static void finishAllActivity(AppCompatActivity activity) {
        // With zero or one entries nothing happens, even if the single entry is not the one to
        // keep. Unlike the no-argument form, this method does not clear the stack, so entries
        // leave through their own onDestroy.
        if (sActivities.size() <= 1) return;
        for (AppCompatActivity activity1 : sActivities) {
            if (activity1.equals(activity) || activity1 == null || activity1.isFinishing()) continue;
            activity1.finish();
        }
    }

    /**
     * 结束指定的Activity
     */
    public static void finishAssignActivity(String activityName) {
        if (sActivities.size() < 1) {
            return;
        }
        if (activityName == null) {
            return;
        }
        for (AppCompatActivity activity : sActivities) {
            LogManager.i("BaseActivity:activity:" + activity.getClass().toString());
            LogManager.i("BaseActivity:activityName:" + activityName);
            // activityName must match Class.toString(), which includes the "class " prefix, e.g.
            // "class com.calnonor.app.ui.Foo". Only the first open match is finished.
            if (activity.getClass().toString().equals(activityName) && !activity.isFinishing()) {
                // Removing the entry changes the Vector-backed stack, so the loop breaks right
                // after. Continuing to iterate would throw ConcurrentModificationException.
                sActivities.remove(activity);
                activity.finish();
                break;
            }
        }
    }

    /**
     * 获取视频管理器
     *
     * @return VideoViewManager 对象
     */
    public VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    /**
     * 键入映射处理（back键和返回键）
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the back key, the keyboard is hidden and the activity finished only when some
            // view has focus. Without focus, back falls through to super.onKeyDown as usual.
            im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                if (getCurrentFocus() != null) {
                    im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    finish();
                }
            }
        }
        if (back != null) {
            back.backListener();
        }
        // super.onKeyDown still runs after a finish above.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置播放器大小占屏幕宽度的比例
     *
     * @param playerContainer 播放器容器
     * @param ratio           比例
     * @return 返回值
     */
    protected int initPlayerContainSize(final RelativeLayout playerContainer, final float ratio) {
        Display display = this.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // The width is the display width scaled by ratio. For example, a width of 1080 with a
        // ratio of 0.5 gives 540.
        int width = (int) (point.x * ratio);
        // Dividing by 4 before multiplying truncates, so 540 gives 405 and 541 also gives 405.
        int height = width / 4 * 3;
        if (playerContainer != null) {
            // The container's parent must be a RelativeLayout, or this cast throws. The height is
            // returned even when the container is null.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            playerContainer.setLayoutParams(layoutParams);
        }
        return height;
    }

    /**
     * 判断是否为需要特殊处理的机型
     *
     * @return boolean 是否是奇怪的机型
     */
    protected boolean isStrangePhone() {

        // Compares Build.DEVICE case-insensitively against a fixed list of codes; two entries also
        // require a matching Build.MANUFACTURER.
        return "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }

    /**
     * 返回上下文
     *
     * @return 返回上下文
     */
    public Context getContext() {
        // Returns the activity itself as the context.
        return this;
    }

    /**
     * 按键回调
     */
    abstract class BackListener {
        protected abstract void backListener();
    }

    /**
     * 聊天室消息回调接口
     */
    public interface ChatRoomMessageCallback {
        /**
         * Implementations may throw any Exception, so callers must handle it.
         */
        void OnReceiveMsg(int code, ChatMessage msg) throws Exception;
    }

}
