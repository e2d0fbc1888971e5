/*
 * Mutable holder for one packet: a one-byte command, a one-byte length and a token string, with
 * toString for logging.
 */
package com.calnonor.app.ui.piascript.netty.bean;

/**
 * 本地TCP通道的数据包：命令、数据长度和token内容
 */
public class PkgDataBean {
    private byte cmd;
    /**
     * A signed byte, so it holds values from -128 to 127.
     */
    private byte dataLength;
    private String xqToken;

    public byte getCmd() {
        return cmd;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public byte getDataLength() {
        return dataLength;
    }

    public void setDataLength(byte dataLength) {
        this.dataLength = dataLength;
    }

    public String getXqToken() {
        return xqToken;
    }

    public void setXqToken(String xqToken) {
        this.xqToken = xqToken;
    }

    @Override
    public String toString() {
        return "PkgDataBean{cmd=" + cmd + ", dataLength=" + dataLength + ", xqToken='" + xqToken + "'}";
    }
}
