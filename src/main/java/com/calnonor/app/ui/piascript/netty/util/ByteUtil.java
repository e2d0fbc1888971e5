/*
 * Concatenates byte arrays, in argument order, into one new array.
 */
package com.calnonor.app.ui.piascript.netty.util;

public class ByteUtil {

    /**
     * 按顺序合并多个字节数组
     */
    public static byte[] byteMergerAll(byte[]... values) {
        int length = 0;
        for (byte[] value : values) {
            length += value.length;
        }
        // Sized first from the total, so each array is copied once. A null element throws
        // NullPointerException in the first loop.
        byte[] all = new byte[length];
        int index = 0;
        for (byte[] value : values) {
            System.arraycopy(value, 0, all, index, value.length);
            index += value.length;
        }
        return all;
    }
}
