/*
 * Splits an incoming Netty byte stream into frames laid out as 42, command byte, length byte,
 * payload, 42, and turns each complete frame into a PkgDataBean whose token is the payload text.
 * An incomplete frame stays in the buffer until more bytes arrive. A first byte that is not 42, or
 * a negative length, is dropped one byte at a time until a frame can start.
 */
package com.calnonor.app.ui.piascript.netty.server;

import com.calnonor.app.ui.piascript.netty.bean.PkgDataBean;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.Arrays;
import java.util.List;

public class ServerDecoder extends ByteToMessageDecoder {
    private static final String TAG = "ServerDecoder";

    @Override
    protected void decode(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf, List<Object> list) throws Exception {
        // Waits until a whole frame (42, cmd, length, payload, closing 42) is buffered and reads
        // only that frame; a byte that cannot start a frame is skipped.
        int start = byteBuf.readerIndex();
        if (byteBuf.readableBytes() < 3) {
            return;
        }
        if (byteBuf.getByte(start) != 42 || byteBuf.getByte(start + 2) < 0) {
            byteBuf.skipBytes(1);
            return;
        }
        // Example: with a frame starting at 0 and length 5, payloadEnd is 8, so the payload sits
        // at 3 to 7 and the search for the closing 42 begins at 8.
        int payloadEnd = start + 3 + byteBuf.getByte(start + 2);
        if (payloadEnd >= byteBuf.writerIndex()) {   // the payload or the closing 42 is not buffered yet
            return;
        }
        // The first 42 at or after payloadEnd ends the frame; any bytes before it that lie past
        // the payload are consumed but left out of the token.
        int end = byteBuf.indexOf(payloadEnd, byteBuf.writerIndex(), (byte) 42);
        if (end < 0) {
            return;
        }
        byte[] getMessage = new byte[end - start + 1];
        byteBuf.readBytes(getMessage);
        if (getMessage.length >= 3 && getMessage[0] == 42 && getMessage[0] == getMessage[getMessage.length - 1]
                && getMessage[2] >= 0 && getMessage[2] + 3 <= getMessage.length) {
            PkgDataBean data = new PkgDataBean();
            data.setCmd(getMessage[1]);
            data.setDataLength((getMessage[2]));
            byte[] js = Arrays.copyOfRange(getMessage, 3, data.getDataLength() + 3);
            data.setXqToken(new String(js));
            list.add(data);

        }

    }
}
