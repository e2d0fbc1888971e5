/*
 * Keeps one process-wide WebSocket client. The first getInstance call creates it and starts a
 * background thread that connects, and ClientHandler calls connect again to reconnect. Each
 * connect builds a fresh single-thread event loop group and a pipeline of idle detection, HTTP
 * codec, aggregator, binary-frame decoder, ClientHandler and encoder. It also builds a URI ending
 * in the user's authentication id or the app uuid. It then blocks until the TCP connection and the
 * WebSocket handshake both finish, and reports the outcome to an optional Android Handler as
 * message 1 or 0.
 */
package com.calnonor.app.ui.piascript.netty.client;

import android.os.Handler;
import android.os.Message;

import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.networkutils.NetworkConfigManager;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.piascript.netty.util.CRC16CheckSum;
import com.calnonor.app.ui.piascript.netty.util.ProtoEncoder;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.handler.timeout.IdleStateHandler;

import java.net.URI;

/**
 * 客户端管理类（主要是接口提供）
 */
public class NettyClient {
    /**
     * Created lazily by getInstance; getChannel returns null until then.
     */
    private static NettyClient nettyClient;
    private static final String TAG = NettyClient.class.getSimpleName();
    private final CRC16CheckSum checkSum;
    /**
     * Set by each connect once the TCP connection succeeds, before the handshake starts.
     */
    private Channel channel;
    private ChannelFuture channelFuture;
    /**
     * Optional Android Handler that receives what 1 after a completed handshake and what 0 on any
     * failure. When it is null, no report is sent.
     */
    private Handler handler;
    private NioEventLoopGroup group;
    private int type;
    public static NettyClient getInstance() {
        if (nettyClient == null) {
            nettyClient = new NettyClient();
        }
        return nettyClient;
    }
    public static Channel getChannel(){
        if(nettyClient == null){
            return null;
        }
        return nettyClient.channel;
    }
    private NettyClient() {
        this.checkSum  = new CRC16CheckSum();
        // connect blocks on sync() twice, so it runs on its own thread and does not block the
        // caller of getInstance.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                connect(NetworkConfigManager.getNetworkWebSocketHost(), NetworkConfigManager.getNetworkWebSocketPort());
            }
        });
        thread.start();
    }

    public void connect(String host, int port) {
        // The previous attempt's group is shut down only here: its reconnect task, scheduled on it, runs this.
        if (group != null) {
            group.shutdownGracefully();
        }
        // One thread is enough for a single channel. The group belongs to this attempt until the
        // next connect shuts it down.
        group = new NioEventLoopGroup(1);
        try {
            Bootstrap bootstrap = new Bootstrap();
            bootstrap.channel(NioSocketChannel.class).group(group)
                    .option(ChannelOption.SO_KEEPALIVE, true)
                    .option(ChannelOption.TCP_NODELAY, true)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel socketChannel) throws Exception {
                            ChannelPipeline pipeline = socketChannel.pipeline();
                            // Ten seconds without any read raises READER_IDLE, which ClientHandler
                            // answers with a heartbeat.
                            pipeline.addLast(new IdleStateHandler(10, 0, 0));// 10秒读超时
                            pipeline.addLast("http_codec", new HttpClientCodec());
                            // Joins the upgrade response into one FullHttpResponse with up to
                            // 65536 bytes of content, which ClientHandler casts on its first read.
                            pipeline.addLast("http_aggregator", new HttpObjectAggregator(65536));
                            // With no checksum the decoder takes its header-only branch, and 5120
                            // caps the declared length field.
                            pipeline.addLast("protobuf_decoder", new ProtoDecoder(null,5120));
                            pipeline.addLast("client_handler", new ClientHandler(NettyClient.this));
                            // Added after ClientHandler, yet writes started from the channel still
                            // pass through it, because outbound traffic runs from tail to head.
                            pipeline.addLast("protobuf_encoder", new ProtoEncoder(checkSum,2048));
                        }

                });
                URI uri=null;
                Entity_User user = VCApplication.getInstance().getUserEntity();
                if(user!= null) {
                    String urlstring1 = String.format("ws://%s:%d/%s", host, port, user.getAuthenticationId());
                    uri = new URI(urlstring1);
                }else{
                    String urlstring2 = String.format("ws://%s:%d/%s", host, port, VCApplication.uuid);
                    uri = new URI(urlstring2);
                }

            DefaultHttpHeaders customHeaders = new DefaultHttpHeaders();
            // Sets up a version 13 handshake with no subprotocol, extensions allowed and no extra
            // headers.
            WebSocketClientHandshaker handshaker = WebSocketClientHandshakerFactory.newHandshaker(uri,
                    WebSocketVersion.V13, null, true, customHeaders);
            // sync() waits for the TCP connect and throws on failure, which lands in the catch
            // below.
            channel = bootstrap.connect(uri.getHost(), uri.getPort()).addListener(new ConnectListener(this)).sync().channel();
            ClientHandler handler = (ClientHandler) channel.pipeline().get("client_handler");
            // Must come before handshake(), because the upgrade response can arrive as soon as the
            // request is written and ClientHandler reads the handshaker on the first message.
            handler.setHandshaker(handshaker);
            handshaker.handshake(channel);
            // Blocks until ClientHandler succeeds or fails the promise on the server's response; a
            // failure throws here.
            channelFuture = handler.handshakeFuture().sync();
            // this.handler is the Android Handler; the local handler above is the pipeline's
            // ClientHandler.
            if (this.handler != null) {
                Message msg = this.handler.obtainMessage(1,"连接成功");
                msg.sendToTarget();
            }
            LogManager.i("----channel:" + channelFuture.channel());
        } catch (Exception e) {
            if (this.handler != null) {
                Message msg = this.handler.obtainMessage(0,"连接失败");
                msg.sendToTarget();
            }
            e.printStackTrace();
        }
    }
    public void setHandler(Handler handler){
        this.handler = handler;
    }
}
