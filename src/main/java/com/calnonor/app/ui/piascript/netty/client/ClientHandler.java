/*
 * Handles the client side of a WebSocket connection. It completes the opening handshake, turns
 * incoming text frames into EventBus events, sends a heartbeat when the server has gone quiet and
 * schedules a reconnect after the channel goes down. NettyClient.connect installs the handshaker,
 * then waits on the promise that this handler creates when it is added to the pipeline and
 * completes on the first response. Two static fields shared by every instance steer it: statetype
 * gates heartbeats and reconnects, and type picks which service event follows each heartbeat.
 */
package com.calnonor.app.ui.piascript.netty.client;

import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.networkutils.NetworkConfigManager;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.piascript.event.Pia_Game_Service;
import com.calnonor.app.ui.piascript.event.Pia_Room_Service;
import com.calnonor.app.ui.piascript.netty.server.WebScoket_Event;
import com.calnonor.app.ui.piascript.netty.util.Packet;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.CharsetUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives each message that gets past the decoders. The no-argument superclass constructor keeps
 * auto-release on, so each message is released after channelRead0 returns.
 */
public class ClientHandler extends SimpleChannelInboundHandler<Object> {
    private final NettyClient client;
    private WebSocketClientHandshaker handshaker;
    private ChannelPromise handshakeFuture;
    /**
     * Static, so one actionStop(false) turns off heartbeats and reconnects for every handler at
     * once. It starts true, so a fresh client keeps itself alive.
     */
    private static boolean statetype = true;
    /**
     * Selects the event posted after each heartbeat: 0 posts Pia_Room_Service, 1 and 2 post
     * Pia_Game_Service, and any other value posts nothing.
     */
    private static int type = 0;
    public static void  actionType(int roomType){
        type = roomType;
    }
    public static  void actionStop(boolean state){
        statetype = state;
        LogManager.i("statetype== "+statetype);
    }
    static boolean isRunning() {
        return statetype;
    }
    public ClientHandler(NettyClient nettyClient) {
        this.client = nettyClient;
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) {
        // Created here because a promise needs the context. It exists from pipeline setup, so
        // connect can wait on it right after the channel connects.
        handshakeFuture = ctx.newPromise();
    }

    public WebSocketClientHandshaker getHandshaker() {
        return handshaker;
    }

    public void setHandshaker(WebSocketClientHandshaker handshaker) {
        this.handshaker = handshaker;
    }

    public ChannelPromise getHandshakeFuture() {
        return handshakeFuture;
    }

    public void setHandshakeFuture(ChannelPromise handshakeFuture) {
        this.handshakeFuture = handshakeFuture;
    }

    /**
     * Returns the same promise as getHandshakeFuture, typed as a plain future so callers can wait
     * on it but not complete it.
     */
    public ChannelFuture handshakeFuture() {
        return handshakeFuture;
    }

    /**
     * Logs each message before the superclass dispatches it to channelRead0 and then releases it.
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        LogManager.i("服务器端发来的消息："+msg);
        super.channelRead(ctx, msg);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
        Channel ch = ctx.channel();
        // The first inbound message is the server's HTTP upgrade response, joined into one
        // FullHttpResponse by the aggregator. The handshaker must already be set, and connect sets
        // it before sending the request.
        if (!handshaker.isHandshakeComplete()) {
            try {
                FullHttpResponse response = (FullHttpResponse) msg;
                handshaker.finishHandshake(ch, response);
                // Succeeding the promise wakes connect, which is blocked in
                // handshakeFuture().sync(). Netty's finishHandshake also swaps the HTTP handlers
                // for WebSocket frame codecs, so later reads arrive as frames.
                handshakeFuture.setSuccess();
            } catch (WebSocketHandshakeException e) {
                FullHttpResponse response = (FullHttpResponse) msg;
                String errorMsg = String.format("WebSocket Client failed to connect,status:%s,reason:%s", response.status(), response.content().toString(CharsetUtil.UTF_8));
                // Failing the promise makes the sync in connect throw, which reports failure to
                // the Android handler. The message carries the server's status and body, for
                // example status 403 with its error text.
                handshakeFuture.setFailure(new Exception(errorMsg));
            }
        } else {
            // Once the handshake is done, another HTTP response is a protocol error, and throwing
            // hands it to the pipeline's exception handling.
            if (msg instanceof FullHttpResponse) {
                FullHttpResponse response = (FullHttpResponse) msg;
                throw new IllegalStateException("Unexpected FullHttpResponse (getStatus=" + response.status() + ", content=" + response.content().toString(CharsetUtil.UTF_8) + ")");
            } else {
                if(msg instanceof Packet){
                    LogManager.i("\n<<<<<<<<<<<<"+"收到服务端协议:"+((Packet)msg).getCmd()+"<<<<<<<<<<<<");
                }else{
                    // Anything that is neither an HTTP response nor a Packet is treated as a
                    // WebSocket frame.
                    WebSocketFrame frame = (WebSocketFrame) msg;
                    if (frame instanceof TextWebSocketFrame) {
                        TextWebSocketFrame textFrame = (TextWebSocketFrame) frame;
                        WebScoket_Event event = new WebScoket_Event();
                        event.setMessage(textFrame.text());
                        // Text frames reach the rest of the app through the default EventBus, with
                        // the frame's text set as the event message.
                        EventBus.getDefault().post(event);
                    } else if (frame instanceof BinaryWebSocketFrame) {
                        BinaryWebSocketFrame binFrame = (BinaryWebSocketFrame) frame;
                        LogManager.i("BinaryWebSocketFrame received------------------------");
                    } else if (frame instanceof PongWebSocketFrame) {
                        LogManager.i("WebSocket Client received pong");
                    } else if (frame instanceof CloseWebSocketFrame) {
                        LogManager.i("receive close frame");
                        // Closing here triggers channelInactive, which reconnects after ten
                        // seconds while statetype is true.
                        ch.close();
                    }
                }
            }
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        LogManager.i("与服务端连接成功："+ctx.toString());
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        LogManager.i("与服务端断开连接："+ctx.toString());
        // Reconnects only while the client has not been stopped through actionStop(false).
        if (statetype){
            reConnect(ctx);
        }
    }

    // 重连
    private void reConnect(final ChannelHandlerContext ctx) {
        // Scheduled on the closed channel's own event loop. That loop keeps running because
        // connect shuts the old group down only when the new attempt starts.
        ctx.channel().eventLoop().schedule(new Runnable() {
            @Override
            public void run() {
                LogManager.e("连接断开，发起重连");
                // Checked again when the task runs, so stopping within the ten-second wait cancels
                // the reconnect.
                if (statetype){
                    client.connect(NetworkConfigManager.getNetworkWebSocketHost(), NetworkConfigManager.getNetworkWebSocketPort());
                }
            }
        }, 10, TimeUnit.SECONDS);
    }

    // 心跳通包事件触发
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object event) throws Exception {
        // Forwarded first so that later handlers still see the event.
        super.userEventTriggered(ctx, event);
        if (event instanceof IdleStateEvent) {
            LogManager.i("statetype== "+statetype);
            if(statetype){
                // IdleStateHandler raises READER_IDLE after ten seconds with nothing read. So a
                // heartbeat is sent only when the server has gone quiet, not on a fixed timer.
                if (((IdleStateEvent) event).state() == IdleState.READER_IDLE) {
                    sendHeartPkg(ctx);
                }
            }
        }
    }

    // 发送心跳通包
    private void sendHeartPkg(ChannelHandlerContext ctx) {
        // The beat is skipped when the channel is inactive or its outbound buffer is over the
        // high-water mark, so beats do not pile up.
        if (ctx != null && ctx.channel().isWritable()) {
            String text = "";
            Entity_User user = VCApplication.getInstance().getUserEntity();
            // A logged-in user is identified by the authentication id under xqToken, otherwise the
            // app uuid is sent under uuid. Both forms carry content "1" and type 1.
            if(user!= null) {
                text = "{\"content\":\"1\",\"type\":1,\"xqToken\":\""+user.getAuthenticationId()+"\"}";
            }else{
                text = "{\"content\":\"1\",\"type\":1,\"uuid\":\""+ VCApplication.uuid+"\"}";
            }
            WebSocketFrame textFrame = new TextWebSocketFrame(text);
            ctx.channel().writeAndFlush(textFrame);
            LogManager.i("客户端发送心跳成功");
            // writeAndFlush only queues the frame, so the service event below follows every
            // attempted beat whether or not the beat reaches the server.
            if(type==0){
                Pia_Room_Service pia = new Pia_Room_Service();
                EventBus.getDefault().post(pia);
            }else if(type == 1){
                Pia_Game_Service pia2 = new Pia_Game_Service();
                EventBus.getDefault().post(pia2);
            }else if (type==2){
                Pia_Game_Service pia3 = new Pia_Game_Service();
                EventBus.getDefault().post(pia3);
            }
        }
    }

}
