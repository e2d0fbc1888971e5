/*
 * Base activity that runs a fixed setup sequence in onCreate and tracks its instances in a static
 * stack that all subclasses share. onCreate first drops a repeated launcher start. It then pushes
 * the activity, reads intent data and sets the layout. Next it builds views, data and listeners
 * through subclass hooks, and last it creates and attaches the presenter. onStart and onStop
 * attach and detach the floating view, and onDestroy calls releaseAll on the shared video manager,
 * removes the activity from the stack and detaches the presenter. Static helpers finish all
 * tracked activities, all but one, or one by class, and getResources pins the font scale to 1.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.networkutils.websocketutil.model.ChatMessage;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.modelling.utils.BasePresenter;
import com.calnonor.app.ui.piascript.floatingview.FloatingView;
import com.calnonor.app.utils.DialogUtil;

import java.util.List;
import java.util.Stack;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class Base_ShareActivity extends AppCompatActivity implements ParamWarehouse, EasyPermissions.PermissionCallbacks {

    private InputMethodManager im = null;
    /**
     * Set at the end of onCreate; it stays null when onCreate returns early, which is why
     * onDestroy checks it.
     */
    protected BasePresenter presenter;//Presenter管理对象
    private final BackListener back = null;
    /**
     * Normalized in onResume: null becomes an empty string, and any other value is kept.
     */
    public String title = null;

    //Activity管理Stack
    private static final Stack<AppCompatActivity> sActivities = new Stack<>();

    //用来处理返回回调等接口
    abstract class BackListener{
        protected abstract void backListener();
    }

    public Base_ShareActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//初始化方法，第一步调用

        //从桌面图标启动且当前Activity不是任务栈根时，直接结束当前Activity，保持已有的任务栈
        if (!isTaskRoot()) {
            // Because of the early return below, an activity finished here is never pushed onto
            // the stack and gets no presenter, and onDestroy has to cope with both.
            Intent intentThis = getIntent();
            String action = intentThis.getAction();
            if (intentThis.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        //Android6.0及以上重置VmPolicy
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A VM policy built with no detections turns off the default VM checks for the
            // process, including the file URI exposure check.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        LogManager.i(getLocalClassName() + "Activity生命同期：onCreate" + " |||"+" taskID:"+getTaskId());
        //Activity管理队列-添加
        addActivity(this);


        //Activity相关预处理
        getCurrentIntent();//前一个Activity传递过来的Key，Value获取
        // The order matters: intent values are read before any view exists, and initView runs only
        // after setContentView so it can look up views in the inflated layout.
        setContentView(getLayoutId());//获取当前Activity界面UI
        initView();//初始化当前界面的UI控件
        initData();//初始化当前界面的相关参数
        initListener();//初始化当前界面的点击事件事件监听，只负责界面操作监听，不关心业务逻辑
        // createPresenter must not return null, because attachView is called on the result
        // straight away; the presenter comes last so views, data and listeners already exist when
        // it attaches.
        presenter = createPresenter();//初始化Presenter（“P”层）
        presenter.attachView(this);//连接到当前的界面，开启相关功能
    }

    /**
     * 子类初始化Presenter对象
     *
     * @return Presenter
     */
    protected abstract BasePresenter createPresenter();

    /**
     * 获取当前的context
     *
     * @return context
     */
    public Context getContext() {
        return this;
    }

    /**
     * 接受上一层Activity传递过来的参数，成员变量
     */
    protected abstract void getCurrentIntent();

    /**
     * 获取当前Activity的ContentView的Layout
     */
    protected abstract int getLayoutId();

    /**
     * 【用来】初始化界面控件
     */
    protected abstract void initView();

    /**
     * 【用来】初始化界面相关数据
     */
    protected abstract void initData();


    /*
     * 【用来】用来初始化监听器，界面相关事件和监听
     */
    protected abstract void initListener();

    @Override
    protected void onRestart() {
        super.onRestart();
        LogManager.i(getLocalClassName() + "Activity生命同期：onRestart");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The floating view is attached on every start and detached in onStop, so it follows
        // whichever of these activities is visible.
        LogManager.i(getLocalClassName() + "Activity生命同期：onStart");

        //显示悬浮窗
        FloatingView.get().attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subclasses refresh their data on every resume, including the first one that follows
        // onCreate and onStart.
        onResumeData();
        title = title==null || title.equals("") ? "" : title;
    }


    protected abstract void onResumeData();//【用来】界面恢复时再次刷新界面数据

    @Override
    protected void onPause(){
        // Closes whatever dialog the shared DialogUtil holds before the activity pauses.
        DialogUtil.getDialogUtil().dismissDialog();
        super.onPause();
    }

    @Override
    protected void onStop(){
        super.onStop();
        //隐藏悬浮窗
        FloatingView.get().detach(this);
    }

    @Override
    protected void onDestroy() {
        // The manager is a process-wide instance, so this call acts on players registered by any
        // activity, not only this one.
        getVideoViewManager().releaseAll();
        removeActivity(this);
        super.onDestroy();//只走一次

        //onCreate提前结束时presenter未创建
        if (presenter != null) {
            presenter.detailView();
        }
    }


    //取消App字体大小随手机系统字体大小的变化而变化-Start
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            try {
                // updateConfiguration changes the Resources object in place, so once fontScale
                // reads 1 later calls skip the update; any exception is ignored and res is
                // returned as it is.
                if (res.getConfiguration().fontScale != 1) {
                    //非默认值
                    Configuration newConfig = res.getConfiguration();
                    newConfig.fontScale = 1;
                    res.updateConfiguration(newConfig, res.getDisplayMetrics());
                }
            } catch (Exception ex) {
            }
        }

        return res;
    }
    //取消App字体大小随手机系统字体大小的变化而变化------------END

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * True when Build.DEVICE matches one of a fixed set of names, ignoring case; two of the names
     * also require a matching Build.MANUFACTURER.
     */
    protected boolean isStrangePhone() {
        return "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this activity; both handlers below ignore the request code and the permission list.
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


    //获得全部Activity的堆栈
    public static Stack<AppCompatActivity> getActivityStack() {
        // Returns the live static stack itself, so any change a caller makes also changes what the
        // finish helpers see.
        return sActivities;
    }

    //把当前Activity添加进堆栈
    @SuppressWarnings("UnusedReturnValue")
    public void addActivity(AppCompatActivity activity) {
        if (activity == null) {
            return;
        }
        // There is no duplicate check, so pushing the same activity twice leaves two entries.
        sActivities.push(activity);
    }

    //获取在堆栈中当前的Activity
    @SuppressWarnings("unused")
    public static AppCompatActivity getTopActivity() {
        if (sActivities.empty()) {
            return null;
        }
        // Entries are pushed only in onCreate, so the top is the most recently created tracked
        // activity, not necessarily the one on screen.
        return sActivities.peek();
    }

    //把当前Activity移除堆栈
    @SuppressWarnings("UnusedReturnValue")
    public boolean removeActivity(AppCompatActivity activity) {
        if (activity == null) {
            return false;
        }
        // Stack.remove(Object) drops only the first matching entry; the method returns true for
        // any non-null argument, even one that was not in the stack.
        sActivities.remove(activity);
        return true;
    }

    //关闭全部Activity
    public static void finishAllActivity() {
        if (!sActivities.empty()) {
            // finish only schedules destruction, so the removals done later in onDestroy do not
            // disturb this loop, and clearing the stack afterwards leaves those removals with
            // nothing to do.
            for (AppCompatActivity item : sActivities) {
                if (item != null && !item.isFinishing()) {
                    item.finish();
                }
            }
            sActivities.clear();
        }
    }
    /**
     * Closes every activity in this class's stack on any broadcast it receives; the intent's
     * action is not checked.
     */
    public BroadcastReceiver BroadcastForFinishAllActivity = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Base_ShareActivity.finishAllActivity();
        }
    };

    public static void finishAllActivity(AppCompatActivity notCloseActivity) {
        // Does nothing unless at least two activities are tracked; the stack is not cleared here,
        // and entries leave through onDestroy as each finished activity is destroyed.
        if(sActivities.size()>1) {
            for (AppCompatActivity item : sActivities) {
                if (item.equals(notCloseActivity))
                    continue;
                if (item != null && !item.isFinishing()) {
                    item.finish();
                }
            }
        }
    }
    public static void finishAssignActivity(String activityName) {
        AppCompatActivity activity;

        // activityName is compared with getClass().toString(), which has the form "class
        // com.calnonor.app.SomeActivity", not the plain class name.
        if(sActivities.size()< 1 || activityName == null)
            return;

        for(AppCompatActivity item:sActivities){
            activity = item;
            LogManager.i("BaseActivity:activity:"+activity.getClass().toString());
            LogManager.i("BaseActivity:activityName:"+activityName);
            // Only the first matching instance that is not already finishing is closed; the break
            // right after the removal also stops the for-each before the changed stack is iterated
            // again.
            if(activity.getClass().toString().equals(activityName) && !activity.isFinishing()) {
                sActivities.remove(activity);
                activity.finish();
                break;
            }
        }
    }


    // 获取VideoViewManager
    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }


    //计算视频容器view的尺寸,并设置之
    //sizeWithScreen 取值范围应在0~1之间哦,屏幕占比算下来是多大的意思
    protected int initPlayerContainSize(RelativeLayout container, final float sizeWithScreen) {
        //没有标题栏和任务栏时直接获取屏幕大小
        Display display = getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);

        //获取容器的最终宽和高
        int width = (int)(outPoint.x * sizeWithScreen), height = (width/4 * 3);
        // Height keeps a 4:3 ratio with integer division: a 1080 px wide screen and sizeWithScreen
        // 0.5 give width 540 and height 540/4*3 = 405; the height is returned even when container
        // is null.
        if (container != null) {
            // The cast assumes the container's parent is a RelativeLayout, since layout params are
            // supplied by the parent.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            container.setLayoutParams(layoutParams);
        }

        return height;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键时的操作

            /*隐藏软键盘*/
            im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The activity finishes here only when the input method service exists and some view
            // has focus; otherwise the key goes to super.onKeyDown and the default back handling.
            if(im!=null)
                if (getCurrentFocus() != null) {
                    im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    finish();
                }
        }

        //接口回调，处理返回事件用，先类中先声明一个方法给子类做接口
        if(null != back) back.backListener();
        return super.onKeyDown(keyCode, event);
    }

    public interface ChatRoomMessageCallback {
        /**
         * Callback for chat room messages that receives a command code with a ChatMessage and may
         * throw to whoever calls it.
         */
        void OnReceiveMsg(int command, ChatMessage msg) throws Exception;
    }
}
