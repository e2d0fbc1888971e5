/*
 * An abstract base activity that keeps every instance in one static stack, pushed in onCreate and
 * removed in onDestroy. Static helpers use that stack to return the newest live activity or to
 * finish all of them, all but one, or one named activity. onCreate runs a fixed template: read the
 * intent, set the layout, then initView, initData and initListener, with onResumeData on every
 * resume. The class also pins font scale to 1, routes permission results through EasyPermissions,
 * hides the keyboard on back, releases video players on destroy and sizes a 4:3 player container.
 */
package com.calnonor.app.ui.piascript.base;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.calnonor.app.networkutils.websocketutil.model.ChatMessage;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.utils.DialogUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.List;
import java.util.Stack;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class Base_NettyActivity extends AppCompatActivity implements ParamWarehouse, EasyPermissions.PermissionCallbacks {

    /**
     * Static, so a single stack is shared by every subclass. The top is the most recently created
     * activity not yet destroyed, which need not be the one in front.
     */
    private static final Stack<AppCompatActivity> sActivities = new Stack<>();
    private InputMethodManager im = null;
    public String title = null;
    private BackListener back = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTaskRoot()) {
            getIntent().getAction();
        }
        // Installs a VM policy built from an empty builder, which replaces any earlier VM policy
        // with one that enables no checks.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        LogManager.i(this.getLocalClassName() + "Activity生命同期：" + "onCreate" + " ||| " + "taskID:" + this.getTaskId());
        addActivity(this);
        // Runs before setContentView and initView, so subclasses can copy intent extras into
        // fields that view and data setup then read.
        getCurrentIntent();
        setContentView(getLayoutId());
        // Views are looked up first so that initData can fill them and initListener can attach
        // handlers to them.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogManager.i(this.getLocalClassName() + "Activity生命同期：" + "onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogManager.i(this.getLocalClassName() + "Activity生命同期：" + "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeData();
        LogManager.i(this.getLocalClassName() + "Activity生命同期：" + "onResume");
        // Runs after onResumeData, so a title set there is kept; a null or empty title falls back
        // to getLocalClassName().
        this.title = (this.title == null || this.title.equals("") ? this.getLocalClassName() : this.title);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogManager.i(this.getLocalClassName() + "Activity生命同期：" + "onPause");
        // Dismisses whatever dialog DialogUtil's shared instance holds each time this activity
        // pauses.
        DialogUtil.getDialogUtil().dismissDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogManager.i(this.getLocalClassName() + "Activity生命同期：" + "onStop");
    }

    @Override
    protected void onDestroy() {
        LogManager.i(this.getLocalClassName() + "Activity生命同期：" + "onDestroy");
        // releaseAll acts on the instance from VideoViewManager.instance(), so it releases every
        // player it tracks, not only this activity's, before unregistering from the stack.
        getVideoViewManager().releaseAll();
        removeActivity(this);
        super.onDestroy();
    }

    abstract class BackListener {
        protected abstract void backListener();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // All resource lookups pass through here, so forcing fontScale to 1 keeps layouts
        // independent of the system font-size setting. The configuration is rewritten only when
        // the scale differs, and an exception leaves the resources returned unchanged.
        if (resources != null) {
            try {
                //解决app设置页面”字体大小“导致app布局变动的问题
                if (resources.getConfiguration().fontScale != 1) {
                    Configuration configuration = resources.getConfiguration();
                    configuration.fontScale = 1;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
            } catch (Exception e) {
            }
        }
        return resources;
    }

    /**
     * 结束Activity
     */
    @Override
    public void finish() {
        super.finish();
    }

    public Context getContext() {
        return Base_NettyActivity.this;
    }

    /**
     * @return 布局资源id
     */
    protected abstract int getLayoutId();

    /**
     * 获取当前Activity传递的的数据
     */
    protected abstract void getCurrentIntent();

    /**
     * 数据映射到V层方法（在onResume方法中调用直接在子类去继承）
     */
    protected abstract void onResumeData();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化ViewListener
     */
    protected abstract void initListener();

    /**
     * 初始化数据内容
     */
    protected abstract void initData();

    /**
     * 权限的申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls back onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogManager.i("权限申请已通过，相关功能已成功开启");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.toastLongMsg(Base_NettyActivity.this, "需要您授权后方可继续操作，请确认已授权");
    }

    public static Stack<AppCompatActivity> getActivityStack() {
        return sActivities;
    }

    /**
     * 把一个activity压入栈中
     */
    public void addActivity(AppCompatActivity actvity) {
        // Null is ignored, and duplicates are not checked, so pushing the same activity twice
        // leaves two entries.
        if (actvity == null) return;
        sActivities.push(actvity);
    }

    //获取当前参屏状态的activity实例
    public static AppCompatActivity getTopActivity() {
        // Returns null on an empty stack instead of letting peek throw EmptyStackException.
        if (sActivities.empty()) return null;
        return sActivities.peek();
    }

    /**
     * 把一个activity从栈中移除
     */
    public boolean removeActivity(AppCompatActivity actvity) {
        if (actvity == null) {
            return false;
        }
        // Stack.remove(Object) drops only the first matching entry; the method returns true for
        // any non-null argument, even one that was not on the stack.
        sActivities.remove(actvity);
        return true;
    }

    /**
     * 结束所有activity
     */
    public static void finishAllActivity() {
        // finish() only schedules destruction, so entries stay in place during the loop. Clearing
        // afterwards makes the later removeActivity calls from onDestroy no-ops.
        if (!sActivities.empty()) {
            for (AppCompatActivity activity : sActivities) {
                if (null != activity && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            sActivities.clear();
        }
    }

    /**
     * 结束除指定Activity外的所有Activity
     */
    public static void finishAllActivity(AppCompatActivity act) {
        // Acts only when more than one activity is tracked; finished activities stay listed until
        // their own onDestroy removes them.
        if (sActivities.size() > 1) {
            for (AppCompatActivity activity : sActivities) {
                if (activity.equals(act) || null == activity || activity.isFinishing()) {
                    continue;
                }
                activity.finish();
            }
        }
    }

    /**
     * 根据特定名称（Class.toString()的结果）结束特定的Activity
     */
    public static void finishAssignActivity(String nameString) {
        // The match uses Class.toString(), which yields text like "class
        // com.calnonor.app.ui.SomeActivity", so the argument needs the "class " prefix.
        if (sActivities.size() >= 1 && nameString != null) {
            for (AppCompatActivity activity : sActivities) {
                LogManager.i("BaseActivity:activity:" + activity.getClass().toString());
                LogManager.i("BaseActivity:activityName:" + nameString);
                if (activity.getClass().toString().equals(nameString)) {
                    if (!activity.isFinishing()) {
                        // The loop removes the entry and breaks at once, so iteration never
                        // continues over the modified stack; only the first match that is not
                        // finishing gets finished.
                        sActivities.remove(activity);
                        activity.finish();
                        break;
                    }
                }
            }
        }
    }

    /*-----------------------UI监听 专注点 Start------------------------------*/
    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // On back, the keyboard is hidden and the activity finished only when some view has
            // focus; otherwise the key goes straight to super.
            if (im != null && getCurrentFocus() != null) {
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
            }
        }
        // Called for every key code, not only back, before the default handling.
        if (back != null) back.backListener();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据X屏幕尺寸大小对直播区域缩放（4:3）
     *
     * @param containerView 直播容器视图
     * @param ratioSize     比率
     */
    protected int initPlayerContainSize(final RelativeLayout containerView, final float ratioSize) {
        // Example: a 1080 px wide display with ratioSize 0.5 gives width 540 and height (540 / 4)
        // * 3 = 405. Dividing first truncates, so a width of 542 also yields 405. The height is
        // returned even when containerView is null.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = (int) (size.x * ratioSize);
        int screenHeight = (screenWidth / 4) * 3;
        if (containerView != null) {
            // Layout params come from the parent, so this cast needs containerView to sit inside a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) containerView.getLayoutParams();
            params.width = screenWidth;
            params.height = screenHeight;
            containerView.setLayoutParams(params);
        }
        return screenHeight;
    }

    /**
     * 特殊手机model的适配
     */
    protected boolean isStrangePhone() {
        // && binds tighter than ||, so the manufacturer check applies only to the V4 and m1metal
        // names; the other names match on Build.DEVICE alone, ignoring case.
        return "mx5".equalsIgnoreCase(android.os.Build.DEVICE) ||
                "Redmi Note2".equalsIgnoreCase(android.os.Build.DEVICE) ||
                "Z00A_1".equalsIgnoreCase(android.os.Build.DEVICE) ||
                "hwH60-L02".equalsIgnoreCase(android.os.Build.DEVICE) ||
                "hermes".equalsIgnoreCase(android.os.Build.DEVICE) ||
                "V4".equalsIgnoreCase(android.os.Build.DEVICE) && "Meitu".equalsIgnoreCase(android.os.Build.MANUFACTURER) ||
                "m1metal".equalsIgnoreCase(android.os.Build.DEVICE) && "Meizu".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    /**
     * 广播用于结束所有Activity
     */
    public BroadcastReceiver BroadcastForFinishAllActivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any intent delivered here finishes every tracked activity; its action and extras are
            // not read.
            finishAllActivity();
        }
    };

    /*-----------------------UI监听 专注点 End------------------------------*/

    public interface ChatRoomMessageCallback {
        /**
         * Receives a chat message with a numeric type and may throw checked exceptions back to its
         * caller.
         */
        void OnReceiveMsg(int type, ChatMessage messageBody) throws Exception;
    }

}
