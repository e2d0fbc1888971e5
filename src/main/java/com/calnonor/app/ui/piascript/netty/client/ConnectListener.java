/*
 * Listens to a connect attempt of NettyClient. Success is only logged. Failure schedules one new
 * connect, ten seconds later, to the configured WebSocket host and port on the failed channel's
 * event loop.
 */
package com.calnonor.app.ui.piascript.netty.client;

import com.calnonor.app.networkutils.NetworkConfigManager;
import com.calnonor.app.system.LogManager;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import java.util.concurrent.TimeUnit;

/**
 * 连接结果监听：连接失败时10秒后重连（停止后不再重连）
 */
public class ConnectListener implements ChannelFutureListener {
    private final NettyClient client;

    public ConnectListener(NettyClient client) {
        this.client = client;
    }

    @Override
    public void operationComplete(ChannelFuture future) throws Exception {
        if (future.isSuccess()) {
            LogManager.i("连接服务器成功");
            return;
        }
        LogManager.e("连接服务器失败，10秒后重连");
        future.channel().eventLoop().schedule(new Runnable() {
            @Override
            public void run() {
                // The running check is made when the timer fires, not when it is scheduled, so
                // stopping the client within the ten seconds skips the retry.
                if (ClientHandler.isRunning()) {
                    client.connect(NetworkConfigManager.getNetworkWebSocketHost(), NetworkConfigManager.getNetworkWebSocketPort());
                }
            }
        }, 10, TimeUnit.SECONDS);
    }
}
