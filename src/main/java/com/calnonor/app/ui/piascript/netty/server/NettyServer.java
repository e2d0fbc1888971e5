/*
 * Runs a loopback TCP server once per process and answers each decoded PkgDataBean with a packet
 * carrying the same command and the current token. startServer claims a static started flag under
 * the class lock, then builds one-thread boss and worker groups whose child pipelines decode,
 * encode and handle. bind is asynchronous; on failure the flag is reset, both groups shut down and
 * message 0 goes to the handler set through setHandler. On success, only a log line is written.
 */
package com.calnonor.app.ui.piascript.netty.server;

import android.os.Handler;

import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.piascript.netty.bean.PkgDataBean;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

/**
 * 本地TCP服务（unity_Live_TCP）：Unity端连到本机端口，发来的每个包都以同一命令回一个带当前用户token
 * （未登录时为uuid）的包。整个进程只绑定一次端口。
 */
public class NettyServer {
    /** Unity端连接的本机端口 */
    public static final int PORT = 8088;
    /**
     * Static, so a second NettyServer object still does not bind again. Volatile because the bind
     * listener resets it from a Netty thread.
     */
    private static volatile boolean started = false;
    /**
     * Used only to report a bind failure, so it must be set before startServer; the listener reads
     * it when the bind completes.
     */
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void startServer() {
        // The test and the set happen together under the class lock, so two concurrent callers
        // cannot both proceed.
        synchronized (NettyServer.class) {
            if (started) {
                return;
            }
            started = true;
        }
        // One thread each: the boss accepts connections and the worker runs the pipelines.
        final NioEventLoopGroup bossGroup = new NioEventLoopGroup(1);
        final NioEventLoopGroup workerGroup = new NioEventLoopGroup(1);
        ServerBootstrap bootstrap = new ServerBootstrap();
        // TCP_NODELAY turns off Nagle's algorithm on accepted sockets, so small replies go out at
        // once.
        bootstrap.group(bossGroup, workerGroup)
                .channel(NioServerSocketChannel.class)
                .childOption(ChannelOption.TCP_NODELAY, true)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel socketChannel) throws Exception {
                        // Order matters: inbound bytes pass the decoder before reaching the
                        // handler, and the handler's reply goes out through the encoder.
                        socketChannel.pipeline()
                                .addLast("server_decoder", new ServerDecoder())
                                .addLast("server_encoder", new ServerEncoder())
                                .addLast("server_handler", new ServerHandler());
                    }
                });
        bootstrap.bind("127.0.0.1", PORT).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) {
                if (future.isSuccess()) {
                    LogManager.i("本地服务启动成功：" + PORT);
                } else {
                    LogManager.e("本地服务启动失败：" + future.cause());
                    // Resetting the flag lets a later startServer call try again.
                    started = false;
                    bossGroup.shutdownGracefully();
                    workerGroup.shutdownGracefully();
                    if (handler != null) {
                        // Uses what 0, matching the failure code that BaseNettyFragment.message
                        // documents.
                        handler.obtainMessage(0, "本地服务启动失败").sendToTarget();
                    }
                }
            }
        });
    }

    private static class ServerHandler extends SimpleChannelInboundHandler<PkgDataBean> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, PkgDataBean data) {
            LogManager.i("本地服务收到：" + data);
            Entity_User user = VCApplication.getInstance().getUserEntity();
            // Sends a logged-in user's authentication id, otherwise the application's uuid. A null
            // result becomes an empty string.
            String token = user != null ? user.getAuthenticationId() : VCApplication.uuid;
            PkgDataBean reply = new PkgDataBean();
            reply.setCmd(data.getCmd());
            reply.setXqToken(token == null ? "" : token);
            // The length counts bytes in the platform default charset, not characters, and is cast
            // to a byte. A 36-character ASCII token gives 36.
            reply.setDataLength((byte) reply.getXqToken().getBytes().length);
            ctx.writeAndFlush(reply);
        }
    }
}
