/*
 * Checks binary WebSocket frames against a fixed header layout and consumes them; every other
 * message passes on unchanged. Without a checksum it reads a one-byte lead, a signed 16-bit
 * length, a 4-byte field and len - 4 further bytes. With a checksum it also reads the stored
 * checksum bytes and a sequence id, then recomputes the checksum over the span from the sequence
 * id through the payload. Any mismatch throws IllegalArgumentException into the pipeline, and the
 * frame is released either way.
 */
package com.calnonor.app.ui.piascript.netty.client;

import com.calnonor.app.ui.piascript.netty.util.CRC16CheckSum;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.util.Attribute;
import io.netty.util.AttributeKey;

/**
 * 协议解码器
 */
public class ProtoDecoder extends ChannelInboundHandlerAdapter {

    /**
     * Channel attribute that holds the last accepted sequence id, so the count is kept per
     * connection rather than per decoder.
     */
    public static final AttributeKey<Short> RECV_SID = AttributeKey.valueOf("RECV_SID");

    /**
     * Largest accepted length field. The length counts the 4-byte field plus the bytes that follow
     * it.
     */
    private final int limit;
    private final CRC16CheckSum checkSum;

    public ProtoDecoder(CRC16CheckSum checkSum, int limit) {
        super();
        this.limit = limit;
        this.checkSum = checkSum;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // Only binary frames are checked; text, pong and close frames go on to ClientHandler.
        if(msg instanceof BinaryWebSocketFrame) {
            BinaryWebSocketFrame  buf = (BinaryWebSocketFrame) msg;

            try {
                ByteBuf t = buf.content();
                // 协议内容检验不含CRC缓成检验
                if (checkSum == null) {
                    if (t.readableBytes() < 7) {
                        throw new IllegalArgumentException();
                    }
                    t.readByte();
                    // readShort is signed, so a length above 32767 reads as negative and fails the
                    // len <= 0 check. For example, len 10 means the 4-byte field plus 6 payload
                    // bytes.
                    int len = t.readShort();
                    if (len <= 0 || len > limit) {
                        throw new IllegalArgumentException();
                    }
                    t.readInt();
                    if (t.readableBytes() < len - 4) {
                        throw new IllegalArgumentException();
                    }
                    // The payload is read only to move past it; nothing is forwarded.
                    t.readBytes(new byte[len - 4]);
                } else {
                    // 协议内容校验包含CRC缓成检验
                    if (t.readableBytes() < 7 + checkSum.length()) {
                        throw new IllegalArgumentException();
                    }
                    // Marks the frame start so the checksummed span can be read again after the
                    // length checks.
                    t.markReaderIndex();
                    t.readByte();
                    int checksumSize = checkSum.length();
                    byte[] checksum = new byte[checksumSize];
                    t.readBytes(checksum);
                    if (!checkSid(ctx, t.readShort())) {
                        throw new IllegalArgumentException();
                    }
                    int len = t.readShort();
                    if (len <= 0 || len > limit) {
                        throw new IllegalArgumentException();
                    }
                    t.readInt();
                    if (t.readableBytes() < len - 4) {
                        throw new IllegalArgumentException();
                    }
                    t.readBytes(new byte[len - 4]);
                    // The checksummed span is sequence id, length, 4-byte field and payload: 2 + 2
                    // + 4 + (len - 4) = len + 4 bytes, for example 14 for len 10.
                    byte[] proto = new byte[len + 4];
                    t.resetReaderIndex();
                    // Skips the lead byte and the stored checksum so that proto starts at the
                    // sequence id.
                    t.skipBytes(1 + checkSum.length());
                    t.readBytes(proto);
                    byte[] expected = checkSum.checksum(proto);
                    for (int i = 0; i < checksumSize; i++) {
                        if (checksum[i] != expected[i]) {
                            throw new IllegalArgumentException();
                        }
                    }
                }
            } finally {
                // Released in every case, exceptions included, because the frame is not passed on
                // to anything that would release it.
                buf.release();
            }
        }else{
            ctx.fireChannelRead(msg);
        }

    }

    /**
     * Accepts ids that rise by exactly one per frame. With 5 stored, only 6 passes and is stored;
     * at 32767 the stored value resets to 0, so the next expected id is 1. The first frame on a
     * channel stores 1 whatever it carries, and it passes only if its id was 1.
     */
    private boolean checkSid(ChannelHandlerContext ctx, short receivedSid) {
        Attribute<Short> sidAttr = ctx.channel().attr(RECV_SID);
        if (sidAttr.get() == null) {
            sidAttr.set((short) 1);
            return receivedSid == 1;
        }
        if (receivedSid != sidAttr.get() + 1) {
            return false;
        }
        if (receivedSid == Short.MAX_VALUE) {
            sidAttr.set((short) 0);
        } else {
            sidAttr.set(receivedSid);
        }
        return true;
    }
}
