// Stand-in for the wave-view file helper (com.shuyu.waveview, not served): the recordings folder and file deletion.
package com.shuyu.waveview;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    /** The folder for recordings, ending with a separator. */
    public static String getAppPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "RecordWave" + File.separator;
    }

    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
