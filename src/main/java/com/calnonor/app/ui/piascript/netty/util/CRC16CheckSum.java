/*
 * Computes a CRC-16 over a byte array with start value 0xFFFF and reflected polynomial 0xA001 (the
 * CRC-16/MODBUS parameters), returning the result high byte first.
 */
package com.calnonor.app.ui.piascript.netty.util;

public class CRC16CheckSum {

    public byte[] checksum(byte[] dataSrc) {
        int crc = 0xffff;
        int polynomial = 0xA001;

        for (byte aDataSrc : dataSrc) {
            // Adding 256 to negative bytes makes the value XORed in range from 0 to 255.
            crc ^= aDataSrc < 0 ? aDataSrc + 256 : aDataSrc;
            for (int j = 0; j < 8; j++) {
                if ((crc & 1) != 0) {
                    crc = (crc >> 1) ^ polynomial;
                } else {
                    crc = crc >> 1;
                }
            }
        }
        byte[] crcByte = new byte[]{(byte) (crc >> 8 & 0xFF), (byte) (crc & 0xFF)};
        return crcByte;
    }

    public int length() {
        return 2;
    }
}
