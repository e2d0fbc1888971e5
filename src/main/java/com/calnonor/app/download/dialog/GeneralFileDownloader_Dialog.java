/*
 * Shows a bottom-anchored dialog that downloads one or more URLs as a single Aria task group and
 * reports running, finished and failed states. Callers set the paths (and optionally a file type)
 * first. initData then hands them to downloadGroupFiles, which picks a target folder by type,
 * clears old Aria records, creates the group and keeps its id in downloadTaskId. Aria events
 * arrive through the listener proxy at running, taskComplete and taskFail; each funnels into
 * setProgress to redraw the views, and the last two also notify the optional FileDownloadListener.
 * stopDownload, continueDownload and cancelDownload act on the stored id, and release wipes every
 * task and group record and resets the id to -1. The constructor registers with Aria and dismiss
 * unregisters.
 */
package com.calnonor.app.download.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.system.FileParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.View_RoundProgressBar;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：通用文件下载对话框
 */

/*
 * - 首先创建一个下载文件的实例对象  GeneralFileDownloader_Dialog downloader = new GeneralFileDownloader_Dialog(mCtx);
 * - 其次指定单个或多个下载文件的需要参数：downloader.setDownloadPathList(fileType, mFileUrlList);
 * - 最后需要启动下载文件
 * */
public class GeneralFileDownloader_Dialog extends Base_Dialog implements ParamWarehouse , FileParamWarehouse , View.OnClickListener {

    /**
     * Used for inflating the layout, for every Aria call and for the media-scan broadcasts.
     */
    private final Context mCtx;
    /**
     * Optional; every place that notifies it checks for null first.
     */
    private FileDownloadListener listener;

    public GeneralFileDownloader_Dialog setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    private AppCompatImageView dialog_download_closeBtn ;
    private View_RoundProgressBar dialog_download_progress ;
    private AppCompatImageView dialog_download_image ;
    private AppCompatTextView dialog_download_progressText ;
    private AppCompatTextView dialog_download_tips ;

    /**
     * The default 100 selects the general-file folder in downloadGroupFiles; setDownloadPath
     * leaves this value unchanged.
     */
    private int downloadFileType = 100 ;                                     // eg: 下载文件类型
    private List<String> downloadPathList ;                                  // eg: 待下载链接列表
    /**
     * -1 means no group is active; stop, continue and cancel only touch Aria when this is above
     * zero.
     */
    private long downloadTaskId = -1;                                        // eg：当前下载任务id
    /**
     * Set by downloadGroupFiles from the file type, and later used by setProgress(100) to trigger
     * the media scans.
     */
    private String localTempFolder;                                          // eg: 下载的文件所要存放的相册的路径

    public GeneralFileDownloader_Dialog(Context context) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;

        /* 下载文件前确认要下载的文件类型与文件夹是否存在 */
        makeFolderDirectory(getSDPath(mCtx) + GENERAL_TEMP_DIRECTORY) ;  // 创建下载条目存放的文件夹，但是依旧需要指定手机相册
        // The returned File is ignored, so a failure to create these folders is not reported here.
        makeFolderDirectory(getSDPath(mCtx) + IMAGE_TEMP_DIRECTORY) ;    // 创建下载图片存放的文件夹，但是依旧需要指定手机相册
        makeFolderDirectory(getSDPath(mCtx) + VIDEO_TEMP_DIRECTORY) ;    // 创建下载视频存放的文件夹，但是依旧需要指定手机相册

        // Registration lets the listener proxy deliver group events to this dialog; dismiss undoes
        // it.
        Aria.download(this).register();                                // 注册

    }

    /**
     * 设置单个下载链接
     */
    public GeneralFileDownloader_Dialog setDownloadPath(String downloadPath) {
        // Replaces any earlier list with just this one path; the file type keeps its previous
        // value.
        if(downloadPathList == null){
            downloadPathList = new ArrayList<>();
        }else {
            downloadPathList.clear();
        }
        downloadPathList.add(downloadPath);
        return this;
    }

    /**
     * 设置下载文件类型与多个下载链接
     */
    public GeneralFileDownloader_Dialog setDownloadPathList(int fileType, List<String> pathList) {
        // Later matched against 100, 200, 300 and 400 in downloadGroupFiles; any other value ends
        // in onError.
        downloadFileType = fileType;
        if(downloadPathList == null){
            downloadPathList = new ArrayList<>();
        }else {
            downloadPathList.clear();
        }
        // The entries are copied into this dialog's own list, so later changes to pathList do not
        // affect it.
        downloadPathList.addAll(pathList);
        putOutLog("待下载链接列表:" + JSON.toJSONString(pathList));
        return this;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setContentLayout() {
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.dialog_download_ui, null);
        setContentView(inflate);

        // 窗口在最低部
        final Window window = this.getWindow();
        // Bottom-anchored, full screen width and half the screen height, e.g. a 1920-pixel-tall
        // screen gives a 960-pixel dialog.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        attributes.width = metrics.widthPixels ;
        attributes.height = (int) (metrics.heightPixels * 0.5);
        attributes.dimAmount = 0.3f ; // 窗口暗度
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.myDowStyle); // 窗口动画
        // Back press and outside touches cannot close the dialog while downloading; setProgress
        // relaxes this only on completion or error.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected void initView() {
        dialog_download_closeBtn = findViewById(R.id.dialog_download_closeBtn);
        dialog_download_progress = findViewById(R.id.dialog_download_progress);
        dialog_download_image = findViewById(R.id.dialog_download_image);
        dialog_download_progressText = findViewById(R.id.dialog_download_progressText);
        dialog_download_tips = findViewById(R.id.dialog_download_tips);
    }

    @Override
    protected void initData() {
        // Nothing starts when no paths were set before this runs.
        if(downloadPathList != null && downloadPathList.size() > 0){
            // 开始执行下载
            downloadGroupFiles(downloadFileType ,downloadPathList);
        }
    }

    @Override
    protected void initListener() {
        dialog_download_closeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close button cancels the Aria group and clears all records, notifies the listener,
        // then dismisses (which also unregisters).
        if(v == dialog_download_closeBtn){
            cancelDownload();
            if(listener != null){
                listener.onCancel();
            }
            dismiss();
        }
    }

    @SuppressLint("SetTextI18n")
    public void setProgress(int progress){
        putOutLog("setProgress(int progress) : " + progress );
        // Three ranges: 0 to 99 is in progress, 100 or more is finished (taskComplete passes 100),
        // and anything negative is an error (taskFail passes -1).
        if(progress >= 0 && progress < 100){
            dialog_download_progress.setVisibility(View.VISIBLE);
            dialog_download_progress.setProgress(progress);
            dialog_download_image.setVisibility(View.VISIBLE);
            dialog_download_image.setImageResource(R.drawable.img_tips_download);
            dialog_download_progressText.setText("已完成下载..." + progress + "%");
            dialog_download_tips.setText("我们致力于让您的才华不受技术限制");
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }else if(progress >= 100 ){

            dialog_download_progress.setVisibility(View.GONE);
            dialog_download_image.setVisibility(View.VISIBLE);
            dialog_download_image.setImageResource(R.drawable.icon_vcoser_finish);
            dialog_download_progressText.setText("下载完成");
            dialog_download_tips.setText("已为您保存在本地相册");
            // 下载完毕以后设置相册刷新
            {
                putOutLog("localTempFolder = " + localTempFolder);
                // 1.方式一：推送广播通知系统相册
                if(StringUtil.isNotBlank(localTempFolder)){
                    Uri uri = Uri.fromFile(new File(localTempFolder));
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
                    mCtx.sendBroadcast(intent);
                }

                // 2.方式二：推送广播通知系统相册
                scannerMediaFile(localTempFolder);
                // 3.方式三：推送广播通知系统相册
                File newFile = new File(localTempFolder);
                scanVideoFile(newFile);
            }

            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // Auto-closes three seconds after completion; the no-argument Handler posts to the
            // looper of the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            },3000);
        }else {
            dialog_download_progress.setVisibility(View.GONE);
            dialog_download_image.setVisibility(View.GONE);
            dialog_download_progressText.setText("下载异常");
            dialog_download_tips.setText("");
            // Lets an outside touch close the dialog after an error; setCancelable is not changed
            // in this branch.
            setCanceledOnTouchOutside(true);
        }
    }

    /**
     * In the shown code onStart receives the new group id, onCancel follows the close button,
     * onCompleted follows a finished group, and onError covers a failed group, an unknown file
     * type or a non-positive group id.
     */
    public interface FileDownloadListener{
        /* 文件下载进度条 */
        void onProgress(float progress) ;

        /* 开始下载 */
        void onStart(long taskId) ;

        /* 下载取消 */
        void onCancel() ;

        /* 下载完毕 */
        void onCompleted() ;

        /* 下载异常 */
        void onError();

    }

    @Override
    public void dismiss() {
        // Every dismissal, including the close button and the timed auto-close, passes through
        // here, so the Aria registration always ends with the dialog.
        Aria.download(this).unRegister();
        super.dismiss();
    }

    /**
     * 任务组正在执行
     */
    protected void running(DownloadGroupTask task) {
        // Only the percentage reaches the UI; the speed and total progress are just logged.
        int p = task.getPercent();       //任务组进度百分比：p整数
        String speed = task.getConvertSpeed();   //转换单位后的下载速度，单位转换需要在配置文件中打开
        long current_p = task.getCurrentProgress();   //当前任务组完成的总进度
        putOutLog("group running, p = " + p + ", speed = " + speed + "current_p = " + current_p);
        // 设置对话框进度
        setProgress(p);
    }

    /**
     * 任务组下载完成
     */
    protected void taskComplete(DownloadGroupTask task) {
        // Order matters: the UI switches to finished first, then the listener is told, then
        // release clears the records and sets the id to -1.
        putOutLog("任务组下载完成");
        // 设置对话框进度
        setProgress(100);
        if(listener != null){
            listener.onCompleted();
        }
        //在这里处理任务完成的状态
        release();
    }

    /**
     * 下载失败
     */
    protected void taskFail(DownloadGroupTask task, Exception e) {
        // The dialog stays open in its error state; records are not released here.
        setProgress(-1);
        if(listener != null){
            listener.onError();
        }
    }

    /**
     * 创建任务组下载文件
     * @param fileType 下载文件的类型
     * @param filePaths 下载路径列表
     */
    public void downloadGroupFiles(final int fileType ,List<String> filePaths){
        // Clears every Aria task and group record (not only this dialog's) and resets the id
        // before a new group is created.
        release();    // 首先清空缓存任务列表
        {
            putOutLog(getClass().getSimpleName() + " downloadGroupFiles(final int fileType, List<String> filePaths)" + "\n" +  JSON.toJSONString(filePaths));
        }
        if(filePaths != null && filePaths.size() > 0){

            // 匹配文件下载路径
            switch (fileType){
                // 100 stores into the general temp folder under getSDPath.
                case 100:   //下载零散文件
                    LogManager.i("匹配一般文件下载路径");
                    localTempFolder = getSDPath(mCtx) + GENERAL_TEMP_DIRECTORY;
                    break;
                case 200:   //下载图片
                    LogManager.i("匹配图片文件下载路径");
                    // Images and videos (200 and 400) both go to the DCIM/Camera folder so they
                    // show up in the gallery.
                    localTempFolder = getPicOrVideoStoragePath(mCtx);
                    break;
                case 300:   //下载语音
                    LogManager.i("匹配声音文件下载路径");
                    localTempFolder = getSDPath(mCtx) + VOICE_TEMP_DIRECTORY;
                    break;
                case 400:   //下载视频
                    LogManager.i("匹配视频文件下载路径");
                    localTempFolder = getPicOrVideoStoragePath(mCtx);
                    break;
                // An unknown type reports onError and returns before any folder or task is
                // created.
                default:
                    if(listener != null){
                        listener.onError();
                    }
                    return;
            }

            // 创建下载到本地指定远点
            File filePath = makeFolderDirectory(localTempFolder);

            // 下载前需要注意判断本地是否存在文件路径
            if(filePath != null ){

                putOutLog("文件夹创建成功");
                putOutLog("准备创建下载任务:" + JSON.toJSONString(filePaths));

                /*创建一个任务组,下载服务器下载下来为单文件格式，需要自己设置创建文件参数：setDirPath*/
                long create = Aria.download(mCtx)
                        .loadGroup(filePaths)
                        .setDirPath(localTempFolder)
                        .unknownSize()
                        .create();
                // 创建任务ID号
                downloadTaskId = create ;
                putOutLog("任务id : " + downloadTaskId);
                // A positive id means the group was created; anything else is reported as onError.
                if(downloadTaskId > 0 ){
                    if(listener != null ){
                        listener.onStart(downloadTaskId);             // 激活开启下载对话框监听器
                    }
                    if(downloadPathList == null){
                        downloadPathList = new ArrayList<>();
                    }else {
                        // Copies first because the caller may pass downloadPathList itself
                        // (initData does); e.g. with two paths, clearing without the copy would
                        // also empty filePaths and addAll would add nothing.
                        filePaths = new ArrayList<>(filePaths);
                        downloadPathList.clear();
                    }
                    downloadPathList.addAll(filePaths);
                }else {
                    if(listener != null){
                        listener.onError();
                    }
                }
            }else{
                putOutLog("警告：文件夹创建失败");
                // On folder failure only a toast is shown; the listener is not notified.
                ToastUtil.toastShortMessage("未能检索到本地文件夹，下载失败");
            }
        }
    }


    /**
     * 正在下载文件，创建多个下载任务进行下载，这里需要暂停下载，可能适合断点续传的时候再予以赋值
     * @return  返回停止下载的任务ID
     */
    public long stopDownload(){
        putOutLog("当前任务taskId : " + downloadTaskId + "\n" + "停止下载" + JSON.toJSONString(downloadPathList) );
        // Returns the stopped group's id so continueDownload can be given it later, or -1 when no
        // group is active.
        if(downloadTaskId > 0){
            // 停止任务组
            Aria.download(mCtx).loadGroup(downloadTaskId).stop();
            return downloadTaskId ;
        }else {
            return -1 ;
        }
    }

    /**
     * 恢复当前任务组的下载
     */
    public void continueDownload(long taskId){
        putOutLog("当前任务taskId : " + downloadTaskId + "\n" + "恢复下载" + JSON.toJSONString(downloadPathList) );
        // The argument only has to be positive; the group actually resumed is the stored
        // downloadTaskId.
        if(taskId > 0){
            if(downloadTaskId > 0){
                // 恢复任务组
                Aria.download(mCtx).loadGroup(downloadTaskId).unknownSize().resume();
            }
        }
    }

    /**
     * 正在下载文件，创建多个下载任务进行下载，这里需要取消下载
     */
    public void cancelDownload(){
        putOutLog("当前任务taskId : " + downloadTaskId + "\n" + "取消下载" + JSON.toJSONString(downloadPathList) );
        // 取消下载
        if(downloadTaskId > 0){
            // After cancelling, release removes every record and resets the id, so a second cancel
            // only logs and releases again.
            Aria.download(mCtx).loadGroup(downloadTaskId).cancel();
        }
        release();
    }

    /**
     * 在Activity/Fragment或适当一点的Onstroy（）移除任务
     */
    public void release(){
        {
            // 移除所有任务记录
            releaseTotalTask();
        }
        {
            // Resetting to -1 turns later stop, continue and cancel calls into no-ops on Aria.
            downloadTaskId = -1 ;
        }
    }

    /**
     * 遍历移除aria数据库中所有任务
     */
    private void releaseTotalTask(){
        // 获取任务
        List<DownloadEntity> taskList = Aria.download(mCtx).getTaskList();
        putOutLog("现存任务:" + ((taskList != null) ? taskList.size() : "Null") + "\n" + JSON.toJSONString(taskList) + "\n") ;
        if(taskList != null && taskList.size() > 0){
            for(int i = 0 ; i <taskList.size() ;i++) {
                DownloadEntity downloadEntity = taskList.get(i);
                String dstr = "";
                // 状态码转换为说明文字
                switch (downloadEntity.getState()){
                    case -1: dstr = "未知状态"; break;
                    case 0: dstr = "失败"; break;
                    case 1: dstr = "成功"; break;
                    case 2: dstr = "停止"; break;
                    case 3: dstr = "等待"; break;
                    case 4: dstr = "执行中"; break;
                    case 5: dstr = "预处理"; break;
                    case 6: dstr = "预处理完成"; break;
                    case 7: dstr = "删除任务"; break;
                    default: dstr = "Null";
                }
                putOutLog("第" + (i + 1) + "项任务:" + downloadEntity.getId() + " | " + "任务状态 : " + dstr );
                // Removes the record from Aria's store by entity id.
                Aria.download(mCtx).load(downloadEntity.getId()).removeRecord();
            }
        }

        // 获取任务组
        List<DownloadGroupEntity> groupTaskList = Aria.download(mCtx).getGroupTaskList();
        LogManager.d("现存任务组:" + ((groupTaskList != null) ? groupTaskList.size() : "Null") + "\n" + JSON.toJSONString(groupTaskList) + "\n") ;
        if(groupTaskList != null && groupTaskList.size() > 0){
            for(int i = 0 ; i <groupTaskList.size() ;i++) {
                DownloadGroupEntity groupEntity = groupTaskList.get(i);
                String dstr = "";
                // 状态码转换为说明文字
                switch (groupEntity.getState()){
                    case -1: dstr = "未知状态"; break;
                    case 0: dstr = "失败"; break;
                    case 1: dstr = "成功"; break;
                    case 2: dstr = "停止"; break;
                    case 3: dstr = "等待"; break;
                    case 4: dstr = "执行中"; break;
                    case 5: dstr = "预处理"; break;
                    case 6: dstr = "预处理完成"; break;
                    case 7: dstr = "删除任务"; break;
                    default: dstr = "Null";
                }
                LogManager.d("第" + (i+1) + "项任务:" + groupEntity.getId() + " | " + "任务状态 : " + dstr);
                // Removes each group record by id, regardless of its state.
                Aria.download(mCtx).loadGroup(groupEntity.getId()).removeRecord();
            }
        }
    }


    /**
     * 打印日志
     */
    private void putOutLog(String str){
        LogManager.i(getClass().getSimpleName() + "\n" + str);
    }

    /**
     * 描述:获取路径
     */
    private static String getSDPath(Context context){
        File sdDir = null;
        // Mounted storage on Android 10 or later gives the app-specific external files folder;
        // mounted storage below 10 gives the external storage root; unmounted storage falls back
        // to the system root directory.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {/*Android 10.0及以上*/
                sdDir = context.getExternalFilesDir(null);
            } else {/*Android 10.0以下*/
                sdDir = Environment.getExternalStorageDirectory();//获取根目录
            }
        }else{
            sdDir =  Environment.getRootDirectory();
        }
        return sdDir.getAbsolutePath();
    }

    /* 对于小视频显示在相册，还需要保存到相册里面 */
    @SuppressLint("SdCardPath")
    private static String getPicOrVideoStoragePath(Context context){
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            // Builds the external DCIM/Camera path when storage is mounted; otherwise falls back
            // to the system root directory.
            sdDir = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
        }else{
            sdDir =  Environment.getRootDirectory();
        }
        return sdDir.getAbsolutePath();
    }

    /**
     * 下载以后需要更新到相册视野
     * @param filePath  下载到本地的视频的路径
     */
    private void scannerMediaFile(final String filePath){
        // 2、使用MediaScannerConnection类方式
        File[] files = new File(filePath).listFiles();
        // listFiles returns null when the path is not a readable directory, so nothing is scanned.
        if(files == null){
            return;
        }
        String[] paths = new String[files.length];
        for(int i = 0 ; i < files.length ; i++){
            paths[i] = files[i].getAbsolutePath();
        }
        // Passing null MIME types lets the scanner infer them, and the null callback means no
        // completion notice is received.
        MediaScannerConnection.scanFile(mCtx, paths, null, null);
    }

    private void scanVideoFile(final File file){
            LogManager.i("下载 以保存到本地相册");
            if (file == null) {
                return;
            }

            // 通知图库更新
            Uri uri = Uri.fromFile(file);
            // Broadcasts a scan request for this single path, here the whole target folder.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            mCtx.sendBroadcast(intent);
    }

    /**
     * 创建文件夹
     * @param dirPath  文件路径
     * @return 返回文件夹路径
     */
    private File makeFolderDirectory(String dirPath){
        try{
            File myFolderPath = new File(dirPath);
            // Returns the File when the path already exists or mkdirs succeeds, and null
            // otherwise.
            if (!myFolderPath.exists() && !myFolderPath.mkdirs()) {
                return null;
            }
            return myFolderPath;
        }catch(Exception e){
            // Any exception from building or creating the path is printed and turned into null,
            // the same result as a failed mkdirs.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each constant starts with a slash because getSDPath returns an absolute path without a
     * trailing separator.
     */
    private static final String GENERAL_TEMP_DIRECTORY = "/VcoserTemp/";     //  一般文件下载目录
    private static final String IMAGE_TEMP_DIRECTORY = "/VcoserImageTemp/";  // 图片文件下载目录
    private static final String VIDEO_TEMP_DIRECTORY = "/VcoserVideoTemp/";  // 视频文件下载目录
    private static final String VOICE_TEMP_DIRECTORY = "/VcoserImageTemp/";  // 声音文件下载目录
}
