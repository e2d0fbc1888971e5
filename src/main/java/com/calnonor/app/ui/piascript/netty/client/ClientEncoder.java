/*
 * Encodes each outgoing PkgDataBean into one frame. The frame is '*', a command byte, a
 * data-length byte, the token's bytes, then '*' and '$'. These parts go to ByteUtil.byteMergerAll
 * in that order, and the returned bytes are written to the outbound buffer.
 */
package com.calnonor.app.ui.piascript.netty.client;

import com.calnonor.app.ui.piascript.netty.bean.PkgDataBean;
import com.calnonor.app.ui.piascript.netty.util.ByteUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * 管道消息数据传输对象（编码器）
 */
public class ClientEncoder extends MessageToByteEncoder<PkgDataBean> {

    private static final String TAG = "ClientEncoder";

    @Override
    protected void encode(ChannelHandlerContext channelHandlerContext, PkgDataBean pkgDataBean, ByteBuf byteBuf) throws Exception {
        byte[] header = new byte[]{
                '*',
                pkgDataBean.getCmd(), //命令
                pkgDataBean.getDataLength(), //数据长度
        };
        // getBytes() with no charset uses the platform's default encoding; the token has no length
        // prefix, and the next byte is the '*' marker.
        byte[] token = pkgDataBean.getXqToken().getBytes();
        byte[] end = new byte[]{
                '$'
        };

        byte[] splitBytes1 = new byte[]{
                '*'
        };

        byte[] xx = ByteUtil.byteMergerAll(header, token, splitBytes1, end);
        byteBuf.writeBytes(xx);
    }
}
