/*
 * Base activity for screens with one video player. It runs the same onCreate hook sequence as the
 * shared base activity, without a presenter, and tracks its instances in its own static stack. A
 * subclass calls initDefaultVideoPlayer after its layout is set. That call stores the player in
 * mVideoView, registers it with the shared VideoViewManager under a fixed tag and builds a
 * standard controller for it. The lifecycle then resumes, pauses and releases that player, back
 * presses go to the player first, and getResources pins the font scale to 1.
 */
package com.calnonor.app.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.SimpleProgressView;
import com.dueeeke.videocontroller.listener.VideoPlayRatioListener;
import com.dueeeke.videocontroller.listener.VideoPlayReplayListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VideoViewParamWarehouse;
import com.calnonor.app.utils.DialogUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.List;
import java.util.Stack;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class Base_VideoActivity<T extends VideoView> extends AppCompatActivity implements ParamWarehouse, VideoViewParamWarehouse, EasyPermissions.PermissionCallbacks {

    //Activity管理Stack
    private static final Stack<AppCompatActivity> sActivities = new Stack<>();

    public Base_VideoActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//初始化方法，第一步调用

        //Android6.0及以上重置VmPolicy
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A VM policy with no detections replaces the default one, which also turns off the
            // file URI exposure check.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        LogManager.i(getLocalClassName() + "Activity生命同期：onCreate"+" |||"+" taskID:"+getTaskId());
        //Activity管理队列-添加
        addActivity(this);


        //Activity相关预处理
        getCurrentIntent();//前一个Activity传递过来的Key，Value获取
        // Intent values are read first, then the layout is set so initView can find its views.
        setContentView(getLayoutId());//获取当前Activity界面UI
        initView();//初始化当前界面的UI控件
        initData();//初始化当前界面的相关参数
        initListener();//初始化当前界面的点击事件事件监听，只负责界面操作监听，不关心业务逻辑
    }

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

    //配置UI视频
    protected void initDefaultVideoPlayer(int videoViewId, final VideoPlayReplayListener replayAction, final VideoPlayRatioListener ratioAction) {
        //描述：初始化视频播放器和播放参数
        // 此方法必须在setContentView(R.layout.xxx)之后调用
        mVideoView = findViewById(videoViewId);//加载指定ID的播放器视图部件

        // The cast requires the view with this id to be a VcoserVideoView, while mVideoView keeps
        // type T for the lifecycle calls.
        initVideoView((VcoserVideoView) mVideoView, replayAction, ratioAction);
    }

    //把通用的播放器类配置拉出来作用的方法
    private void initVideoView(VcoserVideoView videoView, VideoPlayReplayListener replayAction, VideoPlayRatioListener ratioAction) {
        // 将播放器添加到VideoViewManager统一管理
        VideoViewManager.instance().add(videoView, "VCOSER_VIDEO");

        //配置播放器控制板
        final VcoserVideoView vcoserVideoView = videoView;
        // A new controller is built on each call with automatic rotation off; its components are
        // added in the order prepare view, progress, completion view, error view.
        final StandardVideoController controller = new StandardVideoController(this);
        //关闭根据屏幕方向自动旋转
        controller.setEnableOrientation(false);
        //准备播放时的Ratio显示区
        final PrepareView prepareView = new PrepareView(this);
        // When no ratio listener is passed, the default one forwards each ratio choice to the view
        // as a fixed status code.
        if(ratioAction != null)
            prepareView.setRatioListener(ratioAction);//传递过来的播放比例采用方案设置-活动参数
        else{
            prepareView.setRatioListener(new VideoPlayRatioListener() {//默认播放比例采用方案设置
                @Override
                public void onOriginal() {
                    vcoserVideoView.setCurrentRatioStatus(90);
                }

                @Override
                public void onLowRatio() {
                    vcoserVideoView.setCurrentRatioStatus(91);
                }
            });
        }
        controller.addControlComponent(prepareView);//配置准备激活操作部件
        SimpleProgressView videoProgress = new SimpleProgressView(this);
        controller.addControlComponent(videoProgress);//配置简单的视频缓冲情况视图
        //播放完成界面，可由外部传入重播回调
        CompleteView completeView = new CompleteView(this);
        // The result of setReplayListener is added directly as the completion component, and a
        // null replayAction is passed through unchanged.
        controller.addControlComponent(completeView.setReplayListener(replayAction));//配置播放完成界面
        controller.addControlComponent(new ErrorView(this));//配置播放发生错误时的填充界面
        controller.setGestureEnabled(false);//关闭手势控制
        controller.setAdaptCutout(true);//刘海区填充兼容
        videoView.setVideoController(controller);//注册播放器控制层

        videoView.setCacheEnabled(true);//开启播放器缓存播放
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
    }

    public String title = null;
    @Override
    protected void onResume() {
        super.onResume();
        onResumeData();
        LogManager.i(getLocalClassName() + "Activity生命同期：onResume");
        // Null or empty titles fall back to the local class name; this runs after onResumeData, so
        // that hook sees the title before the fallback.
        title = title==null || title.equals("") ? getLocalClassName() : title;

        // mVideoView stays null until initDefaultVideoPlayer runs, so screens without a player
        // skip the resume here and the pause in onPause.
        if (mVideoView != null)
            mVideoView.resume();
    }
    protected abstract void onResumeData();//【用来】界面恢复时再次刷新界面数据

    @Override
    protected void onPause(){
        super.onPause();
        LogManager.i(getLocalClassName() + "Activity生命同期：onPause");

        // Closes whatever dialog the shared DialogUtil holds once the activity has paused.
        DialogUtil.getDialogUtil().dismissDialog();

        if (mVideoView != null)
            mVideoView.pause();
    }

    @Override
    protected void onStop(){
        LogManager.i(getLocalClassName() + "Activity生命同期：onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LogManager.i(getLocalClassName() + "Activity生命同期：onDestroy");
        removeActivity(this);
        super.onDestroy();//只走一次

        if (mVideoView != null) {
            // The fixed tag is shared by every activity of this kind, so it is removed only while
            // the manager still maps it to this view, and an entry registered by another activity
            // stays.
            mVideoView.release();
            if (getVideoViewManager().get("VCOSER_VIDEO") == mVideoView)
                getVideoViewManager().remove("VCOSER_VIDEO");
        }
    }

    /**
     * Public and null until initDefaultVideoPlayer assigns it; every lifecycle method that uses it
     * checks for null first.
     */
    public T mVideoView;// 播放器视图部件


    /**
     * The player gets the back press first, and when its onBackPressed returns true, for example
     * on leaving full screen, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        //退出视频全屏
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    //取消App字体大小随手机系统字体大小的变化而变化-Start
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            try {
                // As in the shared activity, fontScale is forced to 1 in place, so later calls
                // skip the update, and any exception leaves res unchanged.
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



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the results to the two handlers below, which ignore the request
        // code and the permission list.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogManager.i("权限申请已通过，相关功能已成功开启");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.toastLongMsg(this, "需要您授权后方可继续操作，请确认已授权");
    }


    //获得全部Activity的堆栈
    public static Stack<AppCompatActivity> getActivityStack() {
        // This stack is separate from the shared activity's, so the finish helpers there never see
        // activities tracked here.
        return sActivities;
    }

    //把当前Activity添加进堆栈
    @SuppressWarnings("UnusedReturnValue")
    public void addActivity(AppCompatActivity activity) {
        if (activity == null) {
            return;
        }
        sActivities.push(activity);
    }

    //获取在堆栈中当前的Activity
    @SuppressWarnings("unused")
    public static AppCompatActivity getTopActivity() {
        if (sActivities.empty()) {
            return null;
        }
        return sActivities.peek();
    }

    //把当前Activity移除堆栈
    @SuppressWarnings("UnusedReturnValue")
    public boolean removeActivity(AppCompatActivity activity) {
        if (activity == null) {
            return false;
        }
        // Only the first matching entry is removed, and true is returned for any non-null
        // argument, even one that was not tracked.
        sActivities.remove(activity);
        return true;
    }

    // 获取VideoViewManager
    protected VideoViewManager getVideoViewManager() {
        return VideoViewManager.instance();
    }


    private InputMethodManager im = null;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键时的操作

            /*隐藏软键盘*/
            im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when a view has focus; the activity is then finished
            // unless the player is in full screen.
            // super.onKeyDown still runs afterwards.
            if(im!=null)
                if (getCurrentFocus() != null) {
                    im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (mVideoView == null || !mVideoView.isFullScreen())
                        finish();
                }
        }

        //接口回调，处理返回事件用
        if(null != back) back.backListener();
        return super.onKeyDown(keyCode, event);
    }

    private final Base_Activity.BackListener back = null;
}
