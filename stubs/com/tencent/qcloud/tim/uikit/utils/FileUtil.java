// Stand-in for TUIKit's FileUtil (not served): copies a file.
package com.tencent.qcloud.tim.uikit.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /** Copies from into to, replacing an existing file only when rewrite is true; false when nothing was copied. */
    public static boolean copyfile(File from, File to, Boolean rewrite) {
        if (from == null || !from.isFile() || !from.canRead()) {
            return false;
        }
        if (to.getParentFile() != null && !to.getParentFile().exists()) {
            to.getParentFile().mkdirs();
        }
        if (to.exists()) {
            if (rewrite == null || !rewrite) {
                return false;
            }
            to.delete();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
