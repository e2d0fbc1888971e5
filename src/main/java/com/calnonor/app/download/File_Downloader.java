/*
 * Wraps the Aria download manager to fetch either one file or a group of files into a per-type
 * temp folder under external storage, tracking one current task. Each download call first runs
 * release, which removes the record of every task Aria lists. It then picks the folder from a
 * numeric type code, creates the task and stores its id, a single-or-group flag and the URL list.
 * stopDownload, continueDownload and cancelDownload act on that stored id. Start and creation
 * failure are reported through one of two listener interfaces, chosen by download kind.
 */
package com.calnonor.app.download;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.system.FileParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class File_Downloader implements FileParamWarehouse {


    /**
     * Listener for downloadSingleFile; this class calls only its onStart and onError.
     */
    public interface SingleFileDownloadListener {
        void onStart(long taskId);

        void onProgress(float progress);

        void onCompleted();

        void onError();

    }

    /**
     * Listener for downloadGroupFiles; this class calls only its onStart and onError.
     */
    public interface FileDownloadListener {
        void onStart(long taskId);

        void onProgress(float progress);

        void onCompleted();

        void onError();

    }


    /**
     * Folder suffixes appended to getSDPath; the constructor creates the general, image and video
     * folders up front.
     */
    private static final String GENERAL_TEMP_DIRECTORY = "/VcoserTemp/";

    private static final String IMAGE_TEMP_DIRECTORY = "/VcoserImageTemp/";

    private static final String VIDEO_TEMP_DIRECTORY = "/VcoserVideoTemp/";

    private static final String VOICE_TEMP_DIRECTORY = "/VcoserImageTemp/";

    /**
     * Folder of the current task, set by a download call from its type code and reset to null by
     * release.
     */
    private String localTempFolder;

    private final Context mCtx;

    /**
     * Aria id of the current task; -1 means none, and stop, continue and cancel do nothing while
     * it is not positive.
     */
    private long downloadTaskId = -1;

    private SingleFileDownloadListener singleListener = null;
    private FileDownloadListener fileListener = null;

    /**
     * Tells whether downloadTaskId is a single or a group task, which decides the Aria loader that
     * stop, continue and cancel use; release does not reset it.
     */
    private boolean isSingleFile = true;

    /**
     * URLs of the current task, used in log lines; release clears it, and it is refilled when a
     * task starts.
     */
    private List<String> downloadPathList;

    public File_Downloader(Context mCtx) {
        this.mCtx = mCtx;
        // mkdirs also makes missing parent folders, and an existing folder is left as it is.
        File_Downloader.this.makeFolderDirectory(File_Downloader.getSDPath(mCtx) + GENERAL_TEMP_DIRECTORY);
        File_Downloader.this.makeFolderDirectory(File_Downloader.getSDPath(mCtx) + IMAGE_TEMP_DIRECTORY);
        File_Downloader.this.makeFolderDirectory(File_Downloader.getSDPath(mCtx) + VIDEO_TEMP_DIRECTORY);
    }

    /**
     * Returns this so the setters can be chained before a download call.
     */
    public File_Downloader setSingleListener(SingleFileDownloadListener listener) {
        this.singleListener = listener;
        return this;
    }

    public File_Downloader setFileListener(FileDownloadListener listener) {
        this.fileListener = listener;
        return this;
    }

    /**
     * On Android Q and later this is the app's external files directory, on earlier versions the
     * external storage root, and when storage is not mounted the system root directory.
     */
    private static String getSDPath(Context context) {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sdDir = context.getExternalFilesDir(null);
            } else {
                sdDir = Environment.getExternalStorageDirectory();//获取根目录
            }
        } else {
            sdDir = Environment.getRootDirectory();
        }
        return sdDir.getAbsolutePath();
    }

    /**
     * Returns the File for the path whether or not mkdirs succeeded; it returns null only when an
     * exception is thrown, and that null is the failure the download methods check for.
     */
    private File makeFolderDirectory(String filePath){
        File targetFlie;
        try {
            targetFlie = new File(filePath);
            // 判断文件是否存在
            if (!targetFlie.exists()) {
                // 不存在就创建一个
                targetFlie.mkdirs();

            }
            return targetFlie;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * fileType picks the folder: 100 accepts any legal link, 200 needs a .png, .jpg or .gif
     * ending, 300 a .wav or .mp3 ending and 400 a .mp4 ending. Any other type, a wrong extension
     * or an illegal link returns without calling the listener. filePath must not be null, because
     * trim runs before any check.
     */
    public void downloadSingleFile(int fileType, String filePath) {
        // Clearing state first means an earlier task's id can no longer be stopped or cancelled
        // through this object.
        this.release();
        putOutLog(this.getClass().getSimpleName() +
                " downloadSingleFile(int fileType, @NonNull String filePath)" +
                "\n" + JSON.toJSONString(filePath));
        String downloadPath = filePath.trim();
        if (!StringUtil.isLegalLink(downloadPath.trim())) {
            return;
        }
        switch (fileType) {
            case 100:
                localTempFolder = File_Downloader.getSDPath(mCtx) + GENERAL_TEMP_DIRECTORY;
                break;
            case 200:
                // The non-short-circuit | evaluates all three endsWith calls, and the result is
                // the same as with ||.
                if (downloadPath.endsWith(".png")
                        | downloadPath.endsWith(".jpg")
                        | downloadPath.endsWith(".gif")) {
                    localTempFolder = File_Downloader.getSDPath(mCtx) + IMAGE_TEMP_DIRECTORY;
                } else {
                    return;
                }
                break;
            case 300:
                if (downloadPath.endsWith(".wav") | downloadPath.endsWith(".mp3")) {
                    localTempFolder = File_Downloader.getSDPath(mCtx) + VOICE_TEMP_DIRECTORY;
                } else {
                    return;
                }
                break;
            case 400:
                if (downloadPath.endsWith(".mp4")) {
                    localTempFolder = File_Downloader.getSDPath(mCtx) + VIDEO_TEMP_DIRECTORY;
                } else {
                    return;
                }
                break;
            default:
                return;
        }
        putOutLog("localResFolder = " + localTempFolder);
        if (null != downloadPath && StringUtil.isLegalLink(downloadPath.trim())) {
            if (null != File_Downloader.this.makeFolderDirectory(localTempFolder)) {
                LogManager.i("文件夹创建成功");
                downloadTaskId = Aria.download(mCtx)
                        .load(downloadPath)
                        .setFilePath(localTempFolder + "/" + downloadPath.substring(downloadPath.indexOf("/") + 1))
                        .create();
                // A non-positive id means Aria did not create the task, and only then is onError
                // called.
                if (downloadTaskId > 0) {
                    if (null != singleListener) {
                        singleListener.onStart(downloadTaskId);
                    }
                    putOutLog("任务id : " + downloadTaskId + "\n" + "开始单一文件下载:\n" + JSON.toJSONString(downloadPath));
                    // Set only on success, so stop, continue and cancel later use the single-file
                    // loader.
                    isSingleFile = true;
                    if (null == downloadPathList) {
                        downloadPathList = new ArrayList<String>();
                    } else {
                        downloadPathList.clear();
                    }
                    downloadPathList.add(downloadPath);
                } else {
                    if (null != singleListener) {
                        singleListener.onError();
                    }
                }
            } else {
                LogManager.e("警告：文件夹创建失败");
                ToastUtil.toastShortMessage("未能检索到本地文件夹，下载失败");
            }
        }

    }


    /**
     * Unlike the single path, the type is not checked against file extensions, and an unknown type
     * calls onError. A null or empty list returns after release with no callback.
     */
    public void downloadGroupFiles(final int fileType, List<String> downloadPathList) {
        this.release();
        putOutLog(this.getClass().getSimpleName() +
                " downloadGroupFiles(final int fileType, List<String> filePaths)" +
                "\n" + JSON.toJSONString(downloadPathList));

        if (null != downloadPathList && downloadPathList.size() > 0) {
            switch (fileType) {
                case 100:
                    localTempFolder = File_Downloader.getSDPath(mCtx) + GENERAL_TEMP_DIRECTORY;
                    break;
                case 200:
                    localTempFolder = File_Downloader.getSDPath(mCtx) + IMAGE_TEMP_DIRECTORY;
                    break;
                case 300:
                    localTempFolder = File_Downloader.getSDPath(mCtx) + VOICE_TEMP_DIRECTORY;
                    break;
                case 400:
                    localTempFolder = File_Downloader.getSDPath(mCtx) + VIDEO_TEMP_DIRECTORY;
                    break;
                default:
                    if (null != fileListener) {
                        fileListener.onError();
                    }
                    return;

            }

            if (null != File_Downloader.this.makeFolderDirectory(localTempFolder)) {
                putOutLog("文件夹创建成功");

                // The parameter shadows the field. It is copied into a new list here, so Aria and
                // the later addAll use this copy and not the caller's list.
                downloadPathList = new ArrayList<String>(downloadPathList);

                putOutLog("准备创建下载任务:" + JSON.toJSONString(downloadPathList));

                // The same unknownSize call is made again when continueDownload resumes a group.
                downloadTaskId = Aria.download(mCtx)
                        .loadGroup(downloadPathList)
                        .setDirPath(localTempFolder)
                        .unknownSize()
                        .create();

                putOutLog("任务id : " + downloadTaskId);

                if (downloadTaskId > 0) {
                    if (null != fileListener) {
                        fileListener.onStart(downloadTaskId);
                    }

                    isSingleFile = false;
                    if (null == this.downloadPathList) {
                        this.downloadPathList = new ArrayList<String>();
                    } else {
                        this.downloadPathList.clear();
                    }
                    // this.downloadPathList is the field; it is cleared and then filled from the
                    // copy, so it holds the current group's URLs.
                    this.downloadPathList.addAll(downloadPathList);
                } else {
                    if (null != fileListener) {
                        fileListener.onError();
                    }
                }

            } else {
                putOutLog("警告：文件夹创建失败");
                ToastUtil.toastShortMessage("未能检索到本地文件夹，下载失败");
                return;
            }
        }

    }

    /**
     * Stops the stored task with the loader that matches isSingleFile and keeps the id, so
     * continueDownload can resume it.
     */
    public void stopDownload() {
        putOutLog("当前任务taskId : " + downloadTaskId + "\n" + "停止下载" + JSON.toJSONString(downloadPathList));
        if (downloadTaskId > 0) {
            if (isSingleFile) {
                Aria.download(mCtx).load(downloadTaskId).stop();
            } else {
                Aria.download(mCtx).loadGroup(downloadTaskId).stop();

            }
        }

    }

    /**
     * Resumes the stored task; group tasks get unknownSize again, as when they were created.
     */
    public void continueDownload() {
        putOutLog("当前任务taskId : " + downloadTaskId + "\n" + "恢复下载" + JSON.toJSONString(downloadPathList));
        if (downloadTaskId > 0) {
            if (isSingleFile) {
                Aria.download(mCtx).load(downloadTaskId).resume();
            } else {
                Aria.download(mCtx)
                        .loadGroup(downloadTaskId)
                        .unknownSize()
                        .resume();

            }
        }
    }

    /**
     * Cancels the task through Aria, then release clears the id, folder and URL list, so a later
     * stop or continue does nothing.
     */
    public void cancelDownload() {
        putOutLog("当前任务taskId : " + downloadTaskId + "\n" + "取消下载" + JSON.toJSONString(downloadPathList));

        if (downloadTaskId > 0) {
            if (isSingleFile) {
                Aria.download(mCtx).load(downloadTaskId).cancel();
            } else {
                Aria.download(mCtx).loadGroup(downloadTaskId).cancel();
            }
        }
        this.release();

    }

    /**
     * Called at the start of each download call and by cancelDownload. The URL list is emptied but
     * kept as an object, and isSingleFile and both listeners stay as they were.
     */
    public void release() {
        releaseTotalTask();
        this.downloadTaskId = -1;
        localTempFolder = null;
        if (null != this.downloadPathList) {
            this.downloadPathList.clear();
        }
    }

    /**
     * Goes through every single-file task and then every group task that Aria lists for this
     * context, logs each with a label from its state code, and calls removeRecord on each.
     */
    private void releaseTotalTask() {
        // The label serves logging only; the switch sets it again for each task, and its default
        // gives "Null".
        String taskStaus = "未知状态";
        List<DownloadEntity> downloadEntityList = Aria.download(mCtx).getTaskList();
        putOutLog("现存任务:" +
                (null == downloadEntityList ? "Null" : downloadEntityList.size())
                + "\n" +
                JSON.toJSONString(downloadEntityList) +
                "\n"
        );
        if (null != downloadEntityList && downloadEntityList.size() > 0) {
            for (int i = 0; i < downloadEntityList.size(); ++i) {
                DownloadEntity downloadEntity = downloadEntityList.get(i);
                // Aria 任务状态码
                switch (downloadEntity.getState()) {
                    case 5:
                        taskStaus = "预处理";
                        break;
                    case 6:
                        taskStaus = "预处理完成";
                        break;
                    case 4:
                        taskStaus = "执行中";
                        break;
                    case 2:
                        taskStaus = "停止";
                        break;
                    case 7:
                        taskStaus = "删除任务";
                        break;
                    case 3:
                        taskStaus = "等待";
                        break;
                    case 1:
                        taskStaus = "成功";
                        break;
                    case 0:
                        taskStaus = "失败";
                        break;
                    case -1:
                        taskStaus = "未知状态";
                        break;
                    default:
                        taskStaus = "Null";

                }

                putOutLog("第" + (i + 1) + "项任务:" + downloadEntity.getId()
                        + " | 任务状态 : " + taskStaus);
                // Each task is loaded by its own id, independent of downloadTaskId.
                Aria.download(mCtx).load(downloadEntity.getId()).removeRecord();
            }
        }

        List<DownloadGroupEntity> downloadGroupEntityList = Aria.download(mCtx).getGroupTaskList();

        LogManager.d("现存任务组:" +
                (null == downloadGroupEntityList ? "Null" : downloadGroupEntityList.size())
                + "\n" +
                JSON.toJSONString(downloadGroupEntityList) +
                "\n"
        );
        if (null != downloadGroupEntityList && downloadGroupEntityList.size() > 0) {
            for (int i = 0; i < downloadGroupEntityList.size(); ++i) {
                DownloadGroupEntity downloadGroupEntity = downloadGroupEntityList.get(i);
                // Aria 任务状态码
                switch (downloadGroupEntity.getState()) {
                    case 5:
                        taskStaus = "预处理";
                        break;
                    case 6:
                        taskStaus = "预处理完成";
                        break;
                    case 4:
                        taskStaus = "执行中";
                        break;
                    case 2:
                        taskStaus = "停止";
                        break;
                    case 7:
                        taskStaus = "删除任务";
                        break;
                    case 3:
                        taskStaus = "等待";
                        break;
                    case 1:
                        taskStaus = "成功";
                        break;
                    case 0:
                        taskStaus = "失败";
                        break;
                    case -1:
                        taskStaus = "未知状态";
                        break;
                    default:
                        taskStaus = "Null";

                }

                LogManager.d("第" + (i + 1) + "项任务:" + downloadGroupEntity.getId()
                        + " | 任务状态 : " + taskStaus);
                Aria.download(mCtx).loadGroup(downloadGroupEntity.getId()).removeRecord();
            }
        }

    }

    /**
     * Prefixes every line with the class name and a newline; the group-task lines in
     * releaseTotalTask go straight to LogManager.d instead.
     */
    private void putOutLog(String logContent) {
        LogManager.i(this.getClass().getSimpleName() + "\n" + logContent);

    }

}
