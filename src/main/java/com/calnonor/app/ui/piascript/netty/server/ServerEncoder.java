/*
 * Writes each outgoing PkgDataBean as 42, command, length byte, the token's bytes, 42 and a
 * trailing '$' byte.
 */
package com.calnonor.app.ui.piascript.netty.server;

import com.calnonor.app.ui.piascript.netty.bean.PkgDataBean;
import com.calnonor.app.ui.piascript.netty.util.ByteUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class ServerEncoder extends MessageToByteEncoder<PkgDataBean> {
    private static final String TAG = "ServerEncoder";

    @Override
    protected void encode(ChannelHandlerContext channelHandlerContext, PkgDataBean data, ByteBuf byteBuf) throws Exception {
        // The length byte is taken from the bean as set, not counted from the token, so callers
        // must keep the two equal.
        byte[] header = new byte[]{42, data.getCmd(), data.getDataLength()};
        byte[] dataByte = data.getXqToken().getBytes();
        byte[] end = "$".getBytes();
        byteBuf.writeBytes(ByteUtil.byteMergerAll(header, dataByte, new byte[]{42}, end));

    }
}
