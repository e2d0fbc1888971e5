/*
 * Immutable pair of an int command and a body, which ProtoEncoder turns into a binary frame.
 */
package com.calnonor.app.ui.piascript.netty.util;

/**
 * 二进制协议包：命令号和协议内容
 */
public class Packet {
    private final int cmd;
    private final byte[] body;

    public Packet(int cmd, byte[] body) {
        this.cmd = cmd;
        // A null body becomes an empty array, so getBody never returns null.
        this.body = body == null ? new byte[0] : body;
    }

    public int getCmd() {
        return cmd;
    }

    public byte[] getBody() {
        return body;
    }
}
