package com.calnonor.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_UnityPlayer;

/**
 * Unity 宿主Activity：创建UnityPlayer，转发生命周期；
 * 消息由 Base_VCUnityActivity 通过 UnityPlayer.UnitySendMessage 发出，经 OnReceivedMsg 收回
 */
public class UnityPlayerActivity extends AppCompatActivity implements IUnityPlayerLifecycleEvents {

    // Unity播放器，由子类放入自己的布局容器 (initUnityPlugin)
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Base_UnityPlayer 屏蔽了 kill，quit 后只关闭页面而不结束进程
        mUnityPlayer = new Base_UnityPlayer(this, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 子类在 onNewIntent 后通过 getIntent() 重新读取携带的数据
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mUnityPlayer != null) {
            mUnityPlayer.pause();
        }
    }

    // 按键交给UnityPlayer：返回键不再默认关闭页面，由子类 onKeyDown 的退出确认决定
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer != null ? mUnityPlayer.onKeyDown(keyCode, event) : super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer != null ? mUnityPlayer.onKeyUp(keyCode, event) : super.onKeyUp(keyCode, event);
    }

    /**
     * Unity 卸载完成：回到后台
     */
    @Override
    public void onUnityPlayerUnloaded() {
        LogManager.unityJava("onUnityPlayerUnloaded()");
        moveTaskToBack(true);
    }

    /**
     * Unity 已退出：播放器不再可用
     */
    @Override
    public void onUnityPlayerQuitted() {
        LogManager.unityJava("onUnityPlayerQuitted()");
        mUnityPlayer = null;
    }
}
