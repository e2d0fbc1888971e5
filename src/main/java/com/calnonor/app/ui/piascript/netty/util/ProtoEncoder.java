/*
 * Outbound handler that turns each Packet into a BinaryWebSocketFrame and passes any other message
 * on unchanged. The inner part is a 2-byte sid, a 2-byte length, a 4-byte command and the body. It
 * is written to a temporary buffer and copied to an array so the checksum can run over it. The
 * frame is then prefixed with the '*' marker and the checksum bytes.
 */
package com.calnonor.app.ui.piascript.netty.util;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.util.Attribute;
import io.netty.util.AttributeKey;

/**
 * 协议编码器：把Packet编成二进制帧（标记、CRC、序号、长度、命令、内容），与ProtoDecoder读取的格式一致；
 * 其他消息（握手请求、文本帧）原样传下去
 */
public class ProtoEncoder extends ChannelOutboundHandlerAdapter {

    /**
     * A per-channel attribute holding the last sequence id sent, so each connection counts on its
     * own.
     */
    public static final AttributeKey<Short> SEND_SID = AttributeKey.valueOf("SEND_SID");
    private static final byte HEAD = '*';

    private final CRC16CheckSum checkSum;
    private final int limit;

    public ProtoEncoder(CRC16CheckSum checkSum, int limit) {
        this.checkSum = checkSum;
        this.limit = limit;
    }

    @Override
    public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
        if (!(msg instanceof Packet)) {
            ctx.write(msg, promise);
            return;
        }
        Packet packet = (Packet) msg;
        // The length field covers command plus body. A 10-byte body gives 14, and the buffer then
        // needs 18 bytes with sid and length.
        int len = packet.getBody().length + 4;
        // An oversized packet throws here instead of being sent.
        if (len > limit) {
            throw new IllegalArgumentException("packet too long: " + len);
        }
        ByteBuf proto = ctx.alloc().buffer(len + 4);
        proto.writeShort(nextSid(ctx));
        proto.writeShort(len);
        proto.writeInt(packet.getCmd());
        proto.writeBytes(packet.getBody());
        byte[] protoBytes = new byte[proto.readableBytes()];
        proto.readBytes(protoBytes);
        // The buffer is released after the copy, since only protoBytes is used from here on.
        proto.release();

        ByteBuf out = ctx.alloc().buffer(1 + checkSum.length() + protoBytes.length);
        out.writeByte(HEAD);
        out.writeBytes(checkSum.checksum(protoBytes));
        out.writeBytes(protoBytes);
        ctx.write(new BinaryWebSocketFrame(out), promise);
    }

    private short nextSid(ChannelHandlerContext ctx) {
        Attribute<Short> sidAttr = ctx.channel().attr(SEND_SID);
        Short last = sidAttr.get();
        // The sid starts at 1, counts up and goes back to 1 after 32767, so 0 and negative values
        // are never sent.
        short sid = (last == null || last == Short.MAX_VALUE) ? 1 : (short) (last + 1);
        sidAttr.set(sid);
        return sid;
    }
}
