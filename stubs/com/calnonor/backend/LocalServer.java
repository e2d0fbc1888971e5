// Local stand-in for the app's server: HTTP API, OSS object store and push WebSocket on 127.0.0.1 (not part of the app).
package com.calnonor.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;
import io.netty.util.AttributeKey;
import io.netty.util.CharsetUtil;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One loopback port serves everything the app reaches through its LocalServer setting:
 * the API routes (/auth, /open, /order ...), the OSS object store (PUT/GET of /oss/&lt;key&gt;, or of
 * /&lt;key&gt; when the endpoint is a host name) and the push socket (a WebSocket upgrade on any path,
 * the path being the user's token or a visitor's uuid). It makes no outbound calls.
 * Start: java -cp &lt;classes&gt;:fastjson:netty-* com.calnonor.backend.LocalServer [port]
 */
public final class LocalServer {

    public static final int DEFAULT_PORT = 18080;
    private static final AttributeKey<WebSocketServerHandshaker> HANDSHAKER = AttributeKey.valueOf("handshaker");

    private static EventLoopGroup boss;
    private static EventLoopGroup workers;
    private static Channel server;
    private static final Map<String, Channel> sockets = new ConcurrentHashMap<>();

    private LocalServer() {
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Local stand-in server on http://127.0.0.1:" + port + " (API, OSS, push socket); Ctrl-C stops it");
        server.closeFuture().sync();
    }

    /** Starts a fresh, empty server on 127.0.0.1; port 0 picks a free one. Returns the bound port. */
    public static synchronized int start(int port) throws InterruptedException {
        if (server != null) stop();
        final Backend backend = new Backend();
        backend.setSink((path, text) -> {
            Channel ch = sockets.get(path);
            if (ch == null || !ch.isActive()) return false;
            ch.writeAndFlush(new TextWebSocketFrame(text));
            return true;
        });
        boss = new NioEventLoopGroup(1);
        workers = new NioEventLoopGroup(2);
        server = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(64 * 1024 * 1024),
                                new Handler(backend));
                    }
                })
                .bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)).sync().channel();
        return ((InetSocketAddress) server.localAddress()).getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.close().syncUninterruptibly();
        for (Channel ch : sockets.values()) ch.close();
        sockets.clear();
        boss.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
        workers.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
        server = null;
    }

    private static final class Handler extends SimpleChannelInboundHandler<Object> {
        private final Backend backend;

        Handler(Backend backend) {
            this.backend = backend;
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
            if (msg instanceof FullHttpRequest) {
                http(ctx, (FullHttpRequest) msg);
            } else if (msg instanceof WebSocketFrame) {
                frame(ctx, (WebSocketFrame) msg);
            }
        }

        private void http(ChannelHandlerContext ctx, FullHttpRequest req) throws Exception {
            String uri = req.uri();
            int q = uri.indexOf('?');
            String path = URLDecoder.decode((q < 0 ? uri : uri.substring(0, q)).replace("+", "%2B"), "UTF-8");
            String host = req.headers().get(HttpHeaderNames.HOST, "127.0.0.1:" + ((InetSocketAddress) ctx.channel().localAddress()).getPort());

            if ("websocket".equalsIgnoreCase(req.headers().get(HttpHeaderNames.UPGRADE))) {
                upgrade(ctx, req, path, host);
                return;
            }
            String authorization = req.headers().get(HttpHeaderNames.AUTHORIZATION, "");
            if (req.method() == HttpMethod.PUT || req.method() == HttpMethod.DELETE || path.startsWith("/" + Backend.BUCKET + "/")
                    || authorization.startsWith("OSS") || path.endsWith(".apk")) {   // an update's apk: the file stored under its path
                oss(ctx, req, path);
                return;
            }
            if (path.endsWith("H5") || path.endsWith(".htm")) {
                String page = "<html><body><p>" + path + "</p></body></html>";
                reply(ctx, req, HttpResponseStatus.OK, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            String answer;
            try {
                Map<String, Object> params = query(q < 0 ? "" : uri.substring(q + 1));
                String body = req.content().toString(CharsetUtil.UTF_8).trim();
                if (body.startsWith("{")) {
                    params.putAll(JSON.parseObject(body));
                }
                synchronized (backend) {   // records are serialised before another request can change them
                    answer = JSON.toJSONString(backend.handle(path, params, req.headers().get("xq-token", ""), host), SerializerFeature.DisableCircularReferenceDetect);   // a part sent twice is sent whole, never as a $ref
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = Backend.envelope(Backend.FAILED, String.valueOf(e), null, null).toJSONString();
            }
            reply(ctx, req, HttpResponseStatus.OK, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8), null);
        }

        /**
         * The app flattens GET parameters as a=1&b=x without encoding them: a piece without "=" is
         * the rest of the previous value that held a comma, and "+" stays a plus.
         */
        private static Map<String, Object> query(String raw) throws Exception {
            Map<String, Object> out = new LinkedHashMap<>();
            String lastKey = null;
            for (String part : raw.split("&")) {
                if (part.isEmpty()) continue;
                int eq = part.indexOf('=');
                if (eq < 0 && lastKey != null) {
                    out.put(lastKey, out.get(lastKey) + "," + decode(part));
                    continue;
                }
                lastKey = decode(eq < 0 ? part : part.substring(0, eq));
                out.put(lastKey, eq < 0 ? "" : decode(part.substring(eq + 1)));
            }
            for (Map.Entry<String, Object> e : out.entrySet()) {
                String v = (String) e.getValue();
                if (v.matches("-?[1-9]\\d{0,17}|0")) e.setValue(Long.parseLong(v));
                else if (v.equals("true") || v.equals("false")) e.setValue(Boolean.parseBoolean(v));
            }
            return out;
        }

        private static String decode(String s) throws Exception {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        }

        /**
         * Any request routed here is served whatever its Authorization header holds, and the
         * bucket in the host name is not checked, whereas OSS itself rejects a request whose
         * signature does not match with 403 SignatureDoesNotMatch.
         */
        private void oss(ChannelHandlerContext ctx, FullHttpRequest req, String path) throws Exception {
            String key = path.substring(1);
            if (key.startsWith(Backend.BUCKET + "/")) key = key.substring(Backend.BUCKET.length() + 1);
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            // A PUT keeps only the body, so a Content-Type or other object headers sent with it
            // are dropped; OSS stores them and returns them on a later GET. Here every GET answers
            // application/octet-stream.
            if (req.method() == HttpMethod.PUT) {
                byte[] bytes = ByteBufUtil.getBytes(req.content());
                backend.putObject(key, bytes);
                headers.put("ETag", etag(bytes));
                reply(ctx, req, HttpResponseStatus.OK, null, new byte[0], headers);
                return;
            }
            byte[] bytes = backend.getObject(key);
            // The missing-key answer comes before the method is looked at, so in this stub a
            // DELETE of a key that is not stored also gets the NoSuchKey 404. OSS answers a delete
            // of a missing object with 204 No Content.
            if (bytes == null) {
                String error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message><RequestId>"
                        + headers.get("x-oss-request-id") + "</RequestId><HostId>127.0.0.1</HostId></Error>";
                reply(ctx, req, HttpResponseStatus.NOT_FOUND, "application/xml", error.getBytes(StandardCharsets.UTF_8), headers);
                return;
            }
            if (req.method() == HttpMethod.DELETE) {
                backend.putObject(key, null);
                reply(ctx, req, HttpResponseStatus.NO_CONTENT, null, new byte[0], headers);
                return;
            }
            headers.put("ETag", etag(bytes));
            reply(ctx, req, HttpResponseStatus.OK, "application/octet-stream", bytes, headers);
        }

        private static String etag(byte[] bytes) throws Exception {
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02X", b));
            return sb.append('"').toString();
        }

        private void upgrade(ChannelHandlerContext ctx, FullHttpRequest req, String path, String host) {
            WebSocketServerHandshaker handshaker = new WebSocketServerHandshakerFactory("ws://" + host + path, null, true)
                    .newHandshaker(req);
            if (handshaker == null) {
                WebSocketServerHandshakerFactory.sendUnsupportedVersionResponse(ctx.channel());
                return;
            }
            final String id = path.substring(1);
            ctx.channel().attr(HANDSHAKER).set(handshaker);
            handshaker.handshake(ctx.channel(), req).addListener((ChannelFutureListener) f -> {
                if (f.isSuccess()) {
                    sockets.put(id, f.channel());
                    f.channel().closeFuture().addListener(c -> sockets.remove(id, f.channel()));
                    backend.connected(id);
                }
            });
        }

        private void frame(ChannelHandlerContext ctx, WebSocketFrame frame) {
            if (frame instanceof CloseWebSocketFrame) {
                ctx.channel().attr(HANDSHAKER).get().close(ctx.channel(), (CloseWebSocketFrame) frame.retain());
            } else if (frame instanceof PingWebSocketFrame) {
                ctx.writeAndFlush(new PongWebSocketFrame(frame.content().retain()));
            }
            // Text frames from the app are heartbeats ({"content":"1","type":1,...}); the stand-in
            // only needs the socket kept open, so they get no answer.
        }

        private static void reply(ChannelHandlerContext ctx, FullHttpRequest req, HttpResponseStatus status, String type,
                                  byte[] body, Map<String, String> headers) {
            boolean head = req.method() == HttpMethod.HEAD;
            FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status,
                    head ? Unpooled.EMPTY_BUFFER : Unpooled.wrappedBuffer(body));
            if (type != null) res.headers().set(HttpHeaderNames.CONTENT_TYPE, type);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) res.headers().set(h.getKey(), h.getValue());
            }
            res.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, body.length);
            boolean keepAlive = HttpUtil.isKeepAlive(req);
            if (keepAlive) res.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.KEEP_ALIVE);
            if (keepAlive) ctx.writeAndFlush(res);
            else ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            cause.printStackTrace();
            ctx.close();
        }
    }
}
