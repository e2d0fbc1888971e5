/*
 * Creates the app's local cache folders at startup: initLocalFileFolder walks every
 * CacheFileFolderEnum value and makes its folder under the device data directory if it is missing.
 * It is static and needs no instance. Failures are only logged.
 */
package com.calnonor.app.utils;

import android.content.Context;
import android.os.Environment;

import com.calnonor.app.enums.CacheFileFolderEnum;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeDownload;

import java.io.File;

public class UnityLocalCacheFileManage {

    private final Context mCtx;

    public UnityLocalCacheFileManage(Context ctx){
        mCtx = ctx;
    }


    public static void initLocalFileFolder() {
        String sdStatus = Environment.getDataDirectory().getAbsolutePath();
        File file;

        CacheFileFolderEnum[]  list = CacheFileFolderEnum.values();
        for(CacheFileFolderEnum item : list){
            // The enum's folder string is concatenated directly after the data directory path, so
            // it must begin with a separator.
            file = new File(sdStatus + item.getFolder());
            if (!file.exists()) {
                LogManager.i("创建文件夹:" + item.getFolder());
                // mkdir creates only the last path element, so a folder whose parent does not
                // exist yet fails and is just logged; enum order matters for nested folders.
                boolean creatFlag = file.mkdir();
                if (!creatFlag) {
                    LogManager.i("创建文件夹失败:" + item.getFolder());
                }
            }
        }

    }




    public File getFile(String url, OSSManager.OssDownloadCallback ossCallback) {
        File file = null;

        return file;
    }

    private OSS_Local_FileBeDownload analysisUrl(String url) {

        url = url.replace(OSSManager.getOutputUrlHead(), "");

        String[] allFile = url.split("/");

        StringBuilder builder = new StringBuilder();

        if (allFile.length > 2) {
            for (int i = 0; i < allFile.length - 2; i++) {
                builder.append(allFile[i]);
                builder.append("/");
            }
        }

        for (int i = allFile.length - 1; i < allFile.length; i++) {
            builder.append(allFile[i]);
        }

        String FileName = allFile[allFile.length - 1];
        OSS_Local_FileBeDownload ftd = new OSS_Local_FileBeDownload();
        ftd.setFileName(FileName);
        ftd.setLocalFileUri(builder.toString());

        return ftd;

    }

}
