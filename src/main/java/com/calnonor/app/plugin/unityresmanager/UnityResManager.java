/*
 * Downloads Unity model files through the Aria library into a pre-download folder under the app's
 * external files directory, or under its internal files directory when external storage is
 * unavailable. A caller starts either one file, saved under its MD5 name, or a group of URLs saved
 * into that folder. Each start first calls release(), which removes the records of every task and
 * group Aria reports and resets this object's task state. The kept task id and the isSingleFile
 * flag then steer stopDownload, continueDownload and cancelDownload to the matching Aria single or
 * group API. Folder paths live in static fields that each constructor overwrites, so all instances
 * share the latest values.
 */
package com.calnonor.app.plugin.unityresmanager;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.Entity_UnityModelFile;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class UnityResManager {

    /**
     * Suffixes appended to getSDPath(), giving paths such as base + "/Android/preDownload/".
     */
    public static final String LOCAL_UNITY_RES_FOLDER = "/Android/";
    private static final String LOCAL_PRE_DOWNLOAD_FOLDER = "/Android/preDownload/";
    /**
     * These are static, so every instance shares whatever paths the most recently constructed
     * instance computed; downloads write into localPreDownloadFolder.
     */
    private static String localResFolder;
    private static String localPreDownloadFolder;

    private final Context mCtx;
    /**
     * Holds the id returned by Aria's create(). A value of -1, or any value not above 0, means
     * there is no live task, and the stop, continue and cancel methods then do nothing.
     */
    private long downloadTaskId = -1;
    /**
     * Chooses the single or group Aria API in stop, continue and cancel. It is updated only when
     * create() yields an id above 0, so a failed start keeps the previous mode.
     */
    private boolean isSingleFile = true;
    /**
     * The entity or list now downloading is read only for logging by the control methods, and
     * release() clears it.
     */
    private Entity_UnityModelFile loadingUnityResFile = null;
    private List<Entity_UnityModelFile> loadingUnityResFiles = null;


    /**
     * Computes both static folder paths from this context, overwriting any set by an earlier
     * instance, and makes sure the pre-download folder exists.
     */
    public UnityResManager(Context mCtx, UnityResDownloadListener listener) {
        this.mCtx = mCtx;
        localResFolder = getSDPath(mCtx) + LOCAL_UNITY_RES_FOLDER;
        localPreDownloadFolder = getSDPath(mCtx) + LOCAL_PRE_DOWNLOAD_FOLDER;
        makeFolderDirectory(localPreDownloadFolder);
        putOutLog("localResFolder = " + localPreDownloadFolder);
    }


    /**
     * These static helpers recompute the paths from the given context, so they work without an
     * instance and follow the storage state at the time of the call.
     */
    public static String getLocalResFolder(Context context) {
        return getSDPath(context) + LOCAL_UNITY_RES_FOLDER;
    }

    public static String getLocalPreDownloadFolder(Context context) {
        return getSDPath(context) + LOCAL_PRE_DOWNLOAD_FOLDER;
    }

    public static String getBootFolder(Context context) {
        return getSDPath(context);
    }

    /**
     * Returns silently for a null entity or an illegal URL. release() must run before
     * loadingUnityResFile is assigned, because release() sets it to null.
     */
    public void downloadSingleFile(final Entity_UnityModelFile unityModelFile) {
        if (unityModelFile == null || !StringUtil.isLegalLink(unityModelFile.getFileUrl())) {
            return;
        }

        File file = makeFolderDirectory(localPreDownloadFolder);

        if (file != null) {
            LogManager.download("文件夹创建成功");
            release();
            loadingUnityResFile = unityModelFile;
            // The target file is named by the entity's MD5 inside the pre-download folder.
            downloadTaskId = Aria.download(mCtx)
                    .load(unityModelFile.getFileUrl())
                    .setFilePath(localPreDownloadFolder + "/" + unityModelFile.getMd5())
                    .create();
            // create() gives an id above 0 on success, and only then is single-file mode recorded.
            if (downloadTaskId > 0) {
                putOutLog("任务id : " + downloadTaskId + "\n开始单一文件下载:\n" + JSON.toJSONString(loadingUnityResFile));
                isSingleFile = true;
            }
        } else {
            LogManager.download("警告：文件夹创建失败");
            ToastUtil.toastShortMessage("未能检索到本地文件夹，下载失败");
        }
    }

    /**
     * Logs the input first, then returns for a null or empty list.
     */
    public void downloadGroupFiles(final List<Entity_UnityModelFile> unityModelFileList) {
        putOutLog("进行下载前的数据准备:\n" + JSON.toJSONString(unityModelFileList));
        if (unityModelFileList == null || unityModelFileList.size() <= 0) {
            return;
        }

        File file = makeFolderDirectory(localPreDownloadFolder);

        if (file != null) {
            LogManager.download("文件夹创建成功");
            release();
            // Only non-null entries with a legal URL go to Aria, so urlList can be shorter than
            // the input. For example, three entries with one null give two URLs, while
            // loadingUnityResFiles still holds all three.
            List<String> urlList = new ArrayList<>();
            for (Entity_UnityModelFile unityModelFile : unityModelFileList) {
                if (unityModelFile != null && StringUtil.isLegalLink(unityModelFile.getFileUrl())) {
                    urlList.add(unityModelFile.getFileUrl());
                }
            }

            // The same list object is reused across downloads rather than replaced.
            if (loadingUnityResFiles == null) {
                loadingUnityResFiles = new ArrayList<>();
            } else {
                loadingUnityResFiles.clear();
            }
            loadingUnityResFiles.addAll(unityModelFileList);
            // Group files go into the pre-download folder as a whole, and unknownSize() lets Aria
            // start the group without a known total size.
            downloadTaskId = Aria.download(mCtx)
                    .loadGroup(urlList)
                    .setDirPath(localPreDownloadFolder)
                    .unknownSize()
                    .create();
            if (downloadTaskId > 0) {
                putOutLog("任务id : " + downloadTaskId + "\n开始群组下载:\n" + JSON.toJSONString(urlList));
                isSingleFile = false;
            }
        } else {
            LogManager.download("警告：文件夹创建失败");
            ToastUtil.toastShortMessage("未能检索到本地文件夹，下载失败");
        }
    }

    /**
     * Each control method acts only on the task id kept from the last successful start and picks
     * the single or group API from isSingleFile. The log line serializes whichever entity or list
     * matches that mode.
     */
    public void stopDownload() {
        putOutLog("当前任务taskId : " + downloadTaskId + "\n停止下载" + JSON.toJSONString(isSingleFile ? loadingUnityResFile : loadingUnityResFiles));
        if (downloadTaskId > 0) {
            if (isSingleFile) {
                Aria.download(mCtx).load(downloadTaskId).stop();
            } else {
                Aria.download(mCtx).loadGroup(downloadTaskId).stop();
            }
        }
    }

    public void continueDownload() {
        putOutLog("当前任务taskId : " + downloadTaskId + "\n恢复下载" + JSON.toJSONString(isSingleFile ? loadingUnityResFile : loadingUnityResFiles));
        if (downloadTaskId > 0) {
            if (isSingleFile) {
                Aria.download(mCtx).load(downloadTaskId).resume();
            } else {
                // The group is resumed with unknownSize() again, the same way it was created.
                Aria.download(mCtx).loadGroup(downloadTaskId).unknownSize().resume();
            }
        }
    }

    /**
     * Cancel passes through the same id and mode checks as stop and resume.
     */
    public void cancelDownload() {
        putOutLog("当前任务taskId : " + downloadTaskId + "\n取消下载" + JSON.toJSONString(isSingleFile ? loadingUnityResFile : loadingUnityResFiles));
        if (downloadTaskId > 0) {
            if (isSingleFile) {
                Aria.download(mCtx).load(downloadTaskId).cancel();
            } else {
                Aria.download(mCtx).loadGroup(downloadTaskId).cancel();
            }
        }
    }

    /**
     * Clears Aria's records for every task and group it lists, not only the one this instance
     * started. It then resets the id to -1 and drops the tracked entities, keeping the list object
     * itself.
     */
    public void release() {
        releaseTotalTask();
        downloadTaskId = -1;
        loadingUnityResFile = null;
        if (loadingUnityResFiles != null) {
            loadingUnityResFiles.clear();
        }
    }

    /**
     * Sums the HTTP Content-Length of each legal URL on a new background thread and hands the
     * total to the listener from that thread, not from the caller's. URLs failing the link check
     * are skipped, and an IOException is printed and left out of the sum; for example, lengths of
     * 1000 and 2500 report 3500.
     */
    private void getFileLength(final List<String> urlList, final UrlFileLengthInterface urlFileLengthListener) {
        Thread getLengthThread = new Thread(new Runnable() {
            @Override
            public void run() {
                long fileLength = 0;
                for (int i = 0; i < urlList.size(); i++) {
                    String fileUrl = urlList.get(i);
                    if (StringUtil.isLegalLink(fileUrl)) {
                        URL myURL = null;
                        try {
                            myURL = new URL(fileUrl);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }

                        HttpURLConnection conn = null;
                        try {
                            conn = (HttpURLConnection) myURL.openConnection();
                            int singleFileLength = conn.getContentLength();
                            putOutLog("fileUrl = " + fileUrl + "\n" + "fileLength = " + singleFileLength);
                            fileLength += singleFileLength;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (urlFileLengthListener != null) {
                    urlFileLengthListener.getLength(fileLength);
                }
            }
        });

        getLengthThread.start();

    }

    /**
     * Adds the size of each non-null entity, then converts megabytes to bytes. For instance, sizes
     * 1.5 and 0.5 total 2 MB, returned as 2097152, while a null or empty list gives 0.
     */
    private BigDecimal getUnityModelsSize(List<Entity_UnityModelFile> unityModelFiles) {
        BigDecimal totalSize = BigDecimal.ZERO;
        if (unityModelFiles != null && unityModelFiles.size() > 0) {
            for (Entity_UnityModelFile unityModelFile : unityModelFiles) {
                if (unityModelFile != null) {
                    totalSize = totalSize.add(BigDecimal.valueOf(unityModelFile.getFileSize().floatValue()));
                }
            }
        }

        // 文件大小单位为 MB
        return totalSize.multiply(new BigDecimal(1024)).multiply(new BigDecimal(1024));
    }

    /**
     * Prefixes every log entry with this class's simple name.
     */
    private void putOutLog(String putOutString) {
        LogManager.download(this.getClass().getSimpleName() + "\n" + putOutString);
    }

    /**
     * Uses the app-specific external files directory when external storage is mounted and that
     * directory is available, and the internal files directory otherwise. The returned path has no
     * trailing slash, so the folder suffixes begin with '/'.
     */
    public static String getSDPath(Context context) {
        String sdDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//判断sd卡是否存在
            File externalStorageDirectory = context.getExternalFilesDir(null);
            if (externalStorageDirectory != null) {
                sdDir = externalStorageDirectory.getAbsolutePath();
            } else {
                sdDir = context.getFilesDir().getAbsolutePath();
            }
        } else {
            sdDir = context.getFilesDir().getAbsolutePath();
        }
        return sdDir;
    }

    /**
     * Logs and then removes the stored record of every single task and every group task Aria
     * returns, and a null or empty list skips its loop. A single-task removal has no try block, so
     * an exception there ends the method, while a group removal error is printed and the loop
     * moves on.
     */
    private void releaseTotalTask() {
        List<DownloadEntity> downloadEntityList = Aria.download(mCtx).getTaskList();
        String downloadTaskLogString = "现存任务:" + (downloadEntityList != null ? downloadEntityList.size() : "Null") + "\n" + JSON.toJSONString(downloadEntityList) + "\n";
        LogManager.download(downloadTaskLogString);

        if (downloadEntityList != null && downloadEntityList.size() > 0) {
            for (int i = 0; i < downloadEntityList.size(); i++) {
                DownloadEntity downloadEntity = downloadEntityList.get(i);
                String downloadTag = "Null";
                // Unlisted task state codes keep the label "Null".
                switch (downloadEntity.getState()) {
                    case -1:
                        downloadTag = "未知状态";
                        break;
                    case 0:
                        downloadTag = "失败";
                        break;
                    case 1:
                        downloadTag = "成功";
                        break;
                    case 2:
                        downloadTag = "停止";
                        break;
                    case 3:
                        downloadTag = "等待";
                        break;
                    case 4:
                        downloadTag = "执行中";
                        break;
                    case 5:
                        downloadTag = "预处理";
                        break;
                    case 6:
                        downloadTag = "预处理完成";
                        break;
                    case 7:
                        downloadTag = "删除任务";
                        break;
                }
                String downloadEntityString = "第" + (i + 1) + "项任务:" + downloadEntity.getId() + " | 任务状态 : " + downloadTag;
                LogManager.download(downloadEntityString);
                Aria.download(this).load(downloadEntity.getId()).removeRecord();
            }
        }

        List<DownloadGroupEntity> downloadGroupEntityList = Aria.download(mCtx).getGroupTaskList();
        String downloadGroupTaskLogString = "现存任务组:" + (downloadGroupEntityList != null ? downloadGroupEntityList.size() : "Null") + "\n" + JSON.toJSONString(downloadGroupEntityList) + "\n";
        LogManager.download(downloadGroupTaskLogString);

        if (downloadGroupEntityList != null && downloadGroupEntityList.size() > 0) {
            for (int i = 0; i < downloadGroupEntityList.size(); i++) {
                DownloadGroupEntity downloadGroupEntity = downloadGroupEntityList.get(i);
                String downloadGroupTag = "Null";
                // Uses the same state-to-label mapping as the single-task loop above.
                switch (downloadGroupEntity.getState()) {
                    case -1:
                        downloadGroupTag = "未知状态";
                        break;
                    case 0:
                        downloadGroupTag = "失败";
                        break;
                    case 1:
                        downloadGroupTag = "成功";
                        break;
                    case 2:
                        downloadGroupTag = "停止";
                        break;
                    case 3:
                        downloadGroupTag = "等待";
                        break;
                    case 4:
                        downloadGroupTag = "执行中";
                        break;
                    case 5:
                        downloadGroupTag = "预处理";
                        break;
                    case 6:
                        downloadGroupTag = "预处理完成";
                        break;
                    case 7:
                        downloadGroupTag = "删除任务";
                        break;
                }
                String downloadGroupEntityString = "第" + (i + 1) + "项任务:" + downloadGroupEntity.getId() + " | 任务状态 : " + downloadGroupTag;
                LogManager.download(downloadGroupEntityString);
                try {
                    Aria.download(this).loadGroup(downloadGroupEntity.getId()).removeRecord();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates the directory and any parents when it is absent. The File is returned whether or not
     * mkdirs() succeeds; null comes back only if an exception is thrown, which is the case the
     * download methods treat as folder failure.
     */
    private File makeFolderDirectory(String filePathAndName) {
        File mFolder = null;
        try {
            String fileDirectory = filePathAndName;
            java.io.File myFilePath = new java.io.File(fileDirectory);
            if (!myFilePath.exists()) {
                myFilePath.mkdirs();
            }
            mFolder = myFilePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFolder;
    }

    /**
     * Receives the summed byte length from getFileLength's worker thread.
     */
    private interface UrlFileLengthInterface {
        void getLength(long fileLength);
    }

}
