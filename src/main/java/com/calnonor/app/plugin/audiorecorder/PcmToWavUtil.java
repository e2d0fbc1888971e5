/*
 * Wraps a raw PCM file in a WAV container. pcmToWav first writes a 44-byte header built from the
 * input file's size and the configured format, then copies the PCM bytes unchanged in chunks of up
 * to 4096 bytes. Both streams close when the try block ends, including when an IOException is
 * thrown.
 */
package com.calnonor.app.plugin.audiorecorder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * PCM 转 WAV：在原始 PCM 数据前加 44 字节 WAV 头
 */
public class PcmToWavUtil {

    private final int sampleRate;
    private final int channels;
    private final int bitsPerSample;

    public PcmToWavUtil() {
        // Defaults: 16000 Hz, one channel, 16-bit samples.
        this(16000, 1, 16);
    }

    public PcmToWavUtil(int sampleRate, int channels, int bitsPerSample) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
    }

    public void pcmToWav(String inFilename, String outFilename) throws IOException {
        try (FileInputStream in = new FileInputStream(inFilename);
             FileOutputStream out = new FileOutputStream(outFilename)) {
            long audioLen = in.getChannel().size();
            // Bytes per second. For the defaults this is 16000 * 1 * 16 / 8 = 32000; the long cast
            // keeps the product from overflowing int.
            long byteRate = (long) sampleRate * channels * bitsPerSample / 8;
            // The RIFF size counts everything after its own first 8 bytes, which is the 36
            // remaining header bytes plus the audio. For example, 32000 bytes of audio gives
            // 32036.
            out.write(header(audioLen, audioLen + 36, byteRate));
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private byte[] header(long audioLen, long riffLen, long byteRate) {
        byte[] h = new byte[44];
        putString(h, 0, "RIFF");
        putInt(h, 4, riffLen);
        putString(h, 8, "WAVE");
        putString(h, 12, "fmt ");
        putInt(h, 16, 16);
        // Format code 1 means PCM. The high bytes of this field and of the other two-byte fields
        // stay 0 from array initialization, so the channel and bit counts must each fit in one
        // byte.
        h[20] = 1;
        h[22] = (byte) channels;
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        // Block align is the number of bytes in one sample frame: 16 / 8 * 1 = 2 for the defaults.
        h[32] = (byte) (channels * bitsPerSample / 8);
        h[34] = (byte) bitsPerSample;
        putString(h, 36, "data");
        putInt(h, 40, audioLen);
        return h;
    }

    private static void putString(byte[] h, int at, String s) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Writes the low 32 bits of v in little-endian order, least significant byte first, as the WAV
     * header expects.
     */
    private static void putInt(byte[] h, int at, long v) {
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) ((v >> (8 * i)) & 0xff);
        }
    }
}
