/*
 * Posts messages to the main thread and forwards each one's what and obj to the abstract message
 * method, but only while the fragment is added. onDestroy drops all pending messages and
 * callbacks.
 */
package com.calnonor.app.ui.piascript.netty.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * 带Netty连接的Fragment基类：NettyClient/NettyServer把连接结果发到handler，
 * 在主线程交给子类的message(what, obj)处理
 */
public abstract class BaseNettyFragment extends Fragment {

    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // isAdded skips messages that arrive after the fragment has left its activity, when
            // its views may be gone.
            if (isAdded()) {
                message(msg.what, msg.obj);
            }
        }
    };

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 处理连接消息（what：1 连接成功，0 连接失败）
     */
    protected abstract void message(int message, Object object);

    @Override
    public void onDestroy() {
        // Passing null clears every pending message and runnable on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
