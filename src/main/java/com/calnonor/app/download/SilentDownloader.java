/*
 * Runs file downloads through the Aria library into an app storage folder, either as one URL saved
 * under its own file name or as a list of URLs fetched as one group task. The constructor resolves
 * the root folders from app-specific external storage, falls back to internal storage, and creates
 * the pre-download folder. Each start call first clears every Aria task record and the tracked URL
 * list. It then keeps the new task id and a single-or-group flag. The stop, continue and cancel
 * methods use that id and flag to address the same task, and they do nothing while the id is not
 * positive.
 */
package com.calnonor.app.download;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 静默下载
 * 本地资源文件夹规则 : Android / xxxxxxLocalFolder
 * 本地下载进度进行管理
 */
public class SilentDownloader {

    private static final String buildTag = "http://res.dev.app.example/Android/buildtime";
    private static final String versionFileUrl = "http://res.dev.app.example/Android/version";
    /**
     * These are static but assigned in the constructor, so the most recently built instance sets
     * them for every instance.
     */
    private static String localResFolder;
    private static String localPreDownloadFolder;
    private static final String LOCAL_UNITY_RES_FOLDER = "/Android/";
    private static final String LOCAL_PRE_DOWNLOAD_FOLDER = "/Android/preDownload/";

    private final Context mCtx;
    /**
     * This holds the id returned by Aria's create(). Control methods act only when it is positive,
     * and release() puts it back to -1.
     */
    private long downloadTaskId = -1;
    private List<String> loadingFileUrls;
    /**
     * This picks load or loadGroup in the control methods. It is updated only when create()
     * returned a positive id, so a failed start leaves the previous value.
     */
    private boolean isSingleFile = true;

    public SilentDownloader(Context context) {
        mCtx = context;
        localResFolder = getSDPath(context) + LOCAL_UNITY_RES_FOLDER;
        localPreDownloadFolder = getSDPath(context) + LOCAL_PRE_DOWNLOAD_FOLDER;
        makeFolderDirectory(localPreDownloadFolder);
        putOutLog("localResFolder = " + localPreDownloadFolder);
    }

    //方法定义 - 存储目录
    public static String getBootFolder(Context context) {
        return getSDPath(context);
    }
    /**
     * These static helpers build the same paths as the constructor, without an instance and
     * without touching the static fields.
     */
    public static String getLocalResFolder(Context context) {
        return getSDPath(context) + LOCAL_UNITY_RES_FOLDER;
    }
    public static String getLocalPreDownloadFolder(Context context) {
        return getSDPath(context) + LOCAL_PRE_DOWNLOAD_FOLDER;
    }
    /**
     * When storage is mounted, this prefers getExternalFilesDir(null). It uses the internal files
     * directory when storage is unmounted or when that call returns null.
     */
    private static String getSDPath(Context context) {
        String sdDir;
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (sdCardExist) {
            File sdFile = context.getExternalFilesDir(null);
            if (sdFile != null) {
                sdDir = sdFile.getAbsolutePath();
            } else {
                sdDir = context.getFilesDir().getAbsolutePath();
            }
        } else {
            sdDir = context.getFilesDir().getAbsolutePath();
        }
        return sdDir;
    }

    //创建文件夹构建方法
    private java.io.File makeFolderDirectory(String folderPath) {
        java.io.File folderFile;
        try {
            folderFile = new java.io.File(folderPath);
            if (!folderFile.exists()) {
                folderFile.mkdirs();
            }
            return folderFile;
        } catch (Exception err) {
            err.printStackTrace();
            return null;
        }
    }

    //开始下载方法定义 - AutoUpdateDownload
    public void downloadSingleFile(final String url, String folderPath) {
        // The method returns silently when StringUtil.isLegalLink rejects the url.
        if (!StringUtil.isLegalLink(url)) { return; }
        File folder = makeFolderDirectory(folderPath);
        if (folder == null) {
            LogManager.download("警告：文件夹创建失败");
            ToastUtil.toastShortMessage("未能检索到本地文件夹，下载失败");
            return;
        }
        LogManager.download("文件夹创建成功");
        // Running release() first removes the records of earlier single and group tasks and
        // empties the tracked id and URL list before the new task is made.
        release();
        if(loadingFileUrls == null){
            loadingFileUrls = new ArrayList<>();
        } else {
            loadingFileUrls.clear();
        }
        loadingFileUrls.add(url);
        // The file name is the text after the last slash, e.g. ".../pkg/b.zip" gives "b.zip". A
        // url with no slash keeps the whole string, because lastIndexOf returns -1 and
        // substring(0) follows.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // The folder and name are joined with "/", so a folderPath ending in a slash yields a
        // double slash in the file path.
        downloadTaskId = Aria.download(mCtx)
                .load(url)
                .setFilePath(folderPath + "/" + fileName)
                .create();
        // Only a positive id marks a started task. Otherwise downloadTaskId still holds the
        // returned value, but isSingleFile keeps its old one.
        if (downloadTaskId > 0) {
            putOutLog("任务id : " + downloadTaskId + "\n" + "开始单一文件下载:\n" + JSON.toJSONString(loadingFileUrls));
            isSingleFile = true;
        }
    }

    //开始下载方法定义 - AutoUpdateDownload
    public void downloadGroupFiles(final List<String> urls, String folderPath) {
        // Logging runs before the null-or-empty check, so even rejected input is logged.
        putOutLog("进行下载前的数据准备:\n" + JSON.toJSONString(urls));
        if (urls == null || urls.size() <= 0) { return; }
        File folder = makeFolderDirectory(folderPath);
        if (folder == null) {
            LogManager.download("警告：文件夹创建失败");
            ToastUtil.toastShortMessage("未能检索到本地文件夹，下载失败");
            return;
        }
        LogManager.download("文件夹创建成功");
        release();
        if(loadingFileUrls == null){
            loadingFileUrls = new ArrayList<>();
        } else {
            loadingFileUrls.clear();
        }
        // The URLs are copied into the tracked list, and that list, not the caller's, is passed to
        // loadGroup.
        loadingFileUrls.addAll(urls);
        // Aria writes all group files into folderPath. The unknownSize() used here is repeated on
        // resume in continueDownload.
        downloadTaskId = Aria.download(mCtx)
                .loadGroup(loadingFileUrls)
                .setDirPath(folderPath)
                .unknownSize()
                .create();
        if (downloadTaskId > 0) {
            putOutLog("任务id : " + downloadTaskId + "\n" + "开始群组下载:\n" + JSON.toJSONString(loadingFileUrls));
            isSingleFile = false;
        }
    }

    /**
     * Stopping keeps the task id, so continueDownload can later resume the same single or group
     * task.
     */
    public void stopDownload() {
        putOutLog("当前任务taskId : " + downloadTaskId + "\n" + "停止下载" + JSON.toJSONString(loadingFileUrls));
        if (downloadTaskId > 0) {
            if(isSingleFile){
                Aria.download(mCtx).load(downloadTaskId).stop();
            } else {
                Aria.download(mCtx).loadGroup(downloadTaskId).stop();
            }
        }
    }

    public void continueDownload(){
        putOutLog("当前任务taskId : " + downloadTaskId + "\n" + "恢复下载" + JSON.toJSONString(loadingFileUrls));
        if (downloadTaskId > 0) {
            if(isSingleFile){
                Aria.download(mCtx).load(downloadTaskId).resume();
            } else {
                // The group resume repeats unknownSize() so it matches how the group was created.
                Aria.download(mCtx).loadGroup(downloadTaskId).unknownSize().resume();
            }
        }
    }

    /**
     * Unlike release(), cancelling leaves downloadTaskId and the URL list set, so later control
     * calls still target this id.
     */
    public void cancelDownload() {
        putOutLog("当前任务taskId : " + downloadTaskId + "\n" + "取消下载" + JSON.toJSONString(loadingFileUrls));
        if (downloadTaskId > 0) {
            if(isSingleFile){
                Aria.download(mCtx).load(downloadTaskId).cancel();
            } else {
                Aria.download(mCtx).loadGroup(downloadTaskId).cancel();
            }
        }
    }

    /**
     * This removes Aria's records for every single and group task Aria lists, not only the one
     * started here, and then resets the tracking state.
     */
    public void release() {
        releaseTotalTask();
        downloadTaskId = -1;
        if(loadingFileUrls != null){
            loadingFileUrls.clear();
        }
    }

    //日志规范
    private void putOutLog(String content) {
        LogManager.download(this.getClass().getSimpleName() + "\n" + content);
    }

    //释放任务
    private void releaseTotalTask(){
        // Each listed task's state code is mapped to a label only for the log line. Codes outside
        // -1 to 7 keep the label "Null".
        List<DownloadEntity> downloadEntities = Aria.download(mCtx).getTaskList();

        LogManager.download("现存任务:" + (downloadEntities != null ? downloadEntities.size() : "Null") + "\n" + JSON.toJSONString(downloadEntities) + "\n");
        if(downloadEntities != null && downloadEntities.size() > 0){
            for (int i = 0; i < downloadEntities.size(); i++) {
                DownloadEntity entity = downloadEntities.get(i);
                int state = entity.getState();
                String stateText = "Null";
                //任务状态码对应的说明
                switch (state) {
                    case -1: {
                        stateText = "未知状态";
                        break;
                    }
                    case 0: {
                        stateText = "失败";
                        break;
                    }
                    case 1: {
                        stateText = "成功";
                        break;
                    }
                    case 2: {
                        stateText = "停止";
                        break;
                    }
                    case 3: {
                        stateText = "等待";
                        break;
                    }
                    case 4: {
                        stateText = "执行中";
                        break;
                    }
                    case 5: {
                        stateText = "预处理";
                        break;
                    }
                    case 6: {
                        stateText = "预处理完成";
                        break;
                    }
                    case 7: {
                        stateText = "删除任务";
                        break;
                    }
                }
                LogManager.download("第" + (i + 1) + "项任务:" + entity.getId() + " | 任务状态 : " + stateText);
                // Single-task record removal is not wrapped in try/catch. An exception here leaves
                // release() before the group loop runs and before downloadTaskId is reset.
                Aria.download(this).load(entity.getId()).removeRecord();
            }
        }

        List<DownloadGroupEntity> groupEntities = Aria.download(mCtx).getGroupTaskList();

        LogManager.download("现存任务组:" + (groupEntities != null ? groupEntities.size() : "Null")+ "\n" + JSON.toJSONString(groupEntities) + "\n");
        if(groupEntities != null && groupEntities.size() > 0){
            for (int i = 0; i < groupEntities.size(); i++) {
                DownloadGroupEntity entity = groupEntities.get(i);
                int state = entity.getState();
                String stateText = "Null";
                //任务状态码对应的说明
                switch (state) {
                    case -1: {
                        stateText = "未知状态";
                        break;
                    }
                    case 0: {
                        stateText = "失败";
                        break;
                    }
                    case 1: {
                        stateText = "成功";
                        break;
                    }
                    case 2: {
                        stateText = "停止";
                        break;
                    }
                    case 3: {
                        stateText = "等待";
                        break;
                    }
                    case 4: {
                        stateText = "执行中";
                        break;
                    }
                    case 5: {
                        stateText = "预处理";
                        break;
                    }
                    case 6: {
                        stateText = "预处理完成";
                        break;
                    }
                    case 7: {
                        stateText = "删除任务";
                        break;
                    }
                }
                LogManager.download("第" + (i + 1) + "项任务:" + entity.getId() + " | 任务状态 : " + stateText);
                try {
                    // A failure while removing one group record is printed and skipped, so the
                    // loop goes on to the remaining groups.
                    Aria.download(this).loadGroup(entity.getId()).removeRecord();
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }
}
