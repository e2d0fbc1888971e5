/*
 * Converts bitmaps and input streams to byte arrays and parses integers with a default. Each
 * helper catches its own errors: bmpToByteArray and inputStreamToByte return null on failure, and
 * parseInt returns the given default.
 */
package com.calnonor.app.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class WXUtil {

	private static final int MAX_DECODE_PICTURE_SIZE = 2764800;
	private static final String TAG = "SDK_Sample.Util";

	/**
	 * Compresses as PNG, which is lossless, so the quality value 100 has no effect; with
	 * needRecycle true the bitmap is recycled and cannot be drawn afterward. A null bitmap makes
	 * compress throw NullPointerException, which returns null.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
			if (needRecycle) {
				bmp.recycle();
			}
		} catch (NullPointerException ne) {
			ne.printStackTrace();
			return null;
		}

	    byte[] result = output.toByteArray();
	    try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

    /**
     * Reads one byte at a time until read returns -1; the stream is not closed here, so the caller
     * still owns it, and any read error returns null.
     */
    public static byte[] inputStreamToByte(InputStream is) {
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null or empty input returns def; "12" returns 12, while "abc" or a value beyond int range
     * throws NumberFormatException, which is swallowed so def is returned.
     */
    public static int parseInt(final String str, final int def) {

        try {
            if (str != null && str.length() > 0) {
                return Integer.parseInt(str);
            }
        } catch (Exception e) {
        }
        return def;
    }
}
