/*
 * Runs a bound Android service that downloads files through Aria and reports to the UI with
 * "download.ui" broadcasts carrying JSON. Commands arrive through a receiver on the
 * "download.action" action. An init command chooses storage folders and starts a version sync: the
 * build-tag file is fetched first, and when its content differs from the tag saved in shared
 * preferences, the version file is fetched next. Aria callbacks drive that chain and broadcast its
 * progress. Only one task is tracked at a time, because each new download first removes every
 * existing task record; the stored id and single/group flag then steer stop, resume and cancel.
 */
package com.calnonor.app.download.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.core.task.DownloadTask;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.download.ReceiverDictionary;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.download.listener.DownloadControllerListener;
import com.calnonor.app.download.receiver.DownloadControllerReceiver;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:资源下载服务
 */
public class ResDownloadService extends Service implements ReceiverDictionary {

    /**
     * Handed to every binding client; getService returns this very instance, so clients call its
     * public methods directly within the same process.
     */
    private final DownloadServiceBinder serviceBinder = new DownloadServiceBinder();

    /**
     * The three folder paths are static and stay null until initStoragePath runs, so any download
     * that uses them relies on the init command having arrived first.
     */
    private static String localFileFolder;  //默认本地根目录

    private static String localResMainFolder;  //默认本地Unity资源根目录

    private static String localPreDownloadFolder;  //默认预下载文件目录

    private DownloadControllerReceiver controllerReceiver;

    /**
     * Id returned by Aria's create for the current task. It is -1 after release, and stop, resume
     * and cancel act only while it is above zero.
     */
    private long downloadTaskId = -1;  //下载任务id

    /**
     * Holds only the URLs of the current task; it is cleared and refilled on each new download and
     * is read only for log output.
     */
    private List<String> loadingFileUrls; //下载列表

    /**
     * Selects the single-file or group API in stop, resume and cancel; it changes only when a
     * create returns a positive id.
     */
    private boolean isSingleFile = true;  //是否为单文件下载

    /**
     * Tag read when the build file finishes; it is written to preferences only once the version
     * file also finishes, so the build download must complete before the version download does.
     */
    private static String newestBuildVersion;  //最新版本

    private static final String LOCAL_PRE_DOWNLOAD_FOLDER = "/Android/preDownload/";  //预下载文件目录

    private static final String LOCAL_UNITY_RES_FOLDER = "/Android/";  //unity资源根目录

    //version文件版本同步进度
    private static int versionFileDownloadProgress = 100;

    /**
     * Lets bound clients reach the running service and call downloadSingleFile, stopDownload and
     * the other public methods on it.
     */
    public class DownloadServiceBinder extends Binder {
        public ResDownloadService getService(){
            return ResDownloadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogManager.d(getClass().getSimpleName() + " onBind()");
        return serviceBinder; //返回引用，给活动绑定
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogManager.d(getClass().getSimpleName() + " onCreate()");
        // Registers this service with Aria so the listener proxies deliver task events to it;
        // onDestroy removes the registration.
        Aria.download(this).register();
        initBroadcastReceiver();
    }

    /**
     * Builds the command receiver, maps each command to service calls, and registers it for the
     * "download.action" action; release, cancel and pause commands do nothing here.
     */
    private void initBroadcastReceiver(){
        controllerReceiver = new DownloadControllerReceiver();
        controllerReceiver.setControllerListener(new DownloadControllerListener() {
            @Override
            public void onInit() {
                // An init request from the UI sets the folders, then runs the full build-then-version sync.
                initStoragePath();
            }

            @Override
            public void onRelease() {

            }

            @Override
            public void onCancel(DownloadEntity_Broadcast info) {


            }

            // Reports the version-file sync state: function code 1 with progress 100 once it is
            // done, otherwise code 0 with the last stored percent. The counter starts at 100, so a
            // check before any sync has run reports done.
            @Override
            public void onCheck() {
                DownloadEntity_Broadcast downloadEntity_broadcast = new DownloadEntity_Broadcast();

                //版本文件同步进度，是否同步完成，上次同步的进度是多少
                if (getVersionFileDownloadProgress() == 100){
                    downloadEntity_broadcast.setFunctionCode(1);
                    List<String> vUrls = new ArrayList<>();
                    vUrls.add(VERSION_FILE_URL);
                    downloadEntity_broadcast.setTask_urls(vUrls); //版本文件同步情况消息
                    downloadEntity_broadcast.setTask_progress(100);  //100-->已完成 ，0-99-->正在运行或已停止
                }else {
                    downloadEntity_broadcast.setFunctionCode(0);
                    List<String> vUrls = new ArrayList<>();
                    vUrls.add(VERSION_FILE_URL);
                    downloadEntity_broadcast.setTask_urls(vUrls);
                    downloadEntity_broadcast.setTask_progress(getVersionFileDownloadProgress());
                }

                sendDownloadBroadcast(JSON.toJSONString(downloadEntity_broadcast));
            }

            // Starts a download only for a list of exactly one URL whose first entry passes the
            // link check; empty lists and lists of two or more URLs are ignored.
            @Override
            public void onStart(DownloadEntity_Broadcast info) {

                if (info == null || info.getTask_urls() == null || info.getTask_urls().size() <= 0) {
                    return;
                }

                String firstUrl = info.getTask_urls().get(0);
                if (!StringUtil.isLegalLink(firstUrl)){
                    return;
                }

                if (info.getTask_urls().size() == 1){
                    // The build and version files go to the resource folder, whose path already
                    // ends in a separator. Any other URL goes to the root folder with a separator
                    // appended, so the file name can be added directly.
                    if (VERSION_FILE_URL.equals(info.getTask_urls().get(0)) || BUILD_TAG_URL.equals(info.getTask_urls().get(0))){
                        downloadSingleFile(info.getTask_urls().get(0), localResMainFolder);
                    }else {
                        downloadSingleFile(info.getTask_urls().get(0), localFileFolder + File.separator);
                    }
                }
            }

            @Override
            public void onPause(DownloadEntity_Broadcast info) {

            }

            @Override
            public void onDestroy() {
                // Stops the service; its onDestroy then unregisters the Aria listener and this
                // receiver.
                stopSelf();
            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction("download.action");
        // From Android 13 the receiver can be registered with an exported flag; NOT_EXPORTED
        // limits it to broadcasts from this app. Below 13 ContextCompat does the same with a
        // signature permission that only this app holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(controllerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, controllerReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        LogManager.d(getClass().getSimpleName() + " receiver registered...");
    }

    /**
     * Derives all three folders from the same getSDPath base. For a base B this gives root B,
     * resource folder B/Android/ and pre-download folder B/Android/preDownload/.
     */
    public void initStoragePath(){
        localFileFolder = getSDPath(this);  //通过该内置方法判断是否有SD卡，默认私有存储根目录
        localResMainFolder = getSDPath(this) + LOCAL_UNITY_RES_FOLDER;  //默认私有存储Res的根目录
        localPreDownloadFolder = getSDPath(this) + LOCAL_PRE_DOWNLOAD_FOLDER;

        //初始化保存的根目录（组）
        makeFolderDirectory(localResMainFolder);
        // mkdirs also creates any missing parents, so the base directory is made if needed.
        makeFolderDirectory(localPreDownloadFolder);
        //log
        putOutLog("initStoragePath be called, The path we get is\n" +
                "localResFolder = " + localResMainFolder + "\n" +
                "localPreDownloadFolder = " + localPreDownloadFolder);

        //再次同步Version和Build文件
        syncUnityResVersion();
    }

    //开始同步Version和Build文件
    private void syncUnityResVersion(){

        // Without a local build file, the saved tag is dropped so the later comparison finds no
        // history and fetches the version file; the same happens if the check throws. The build
        // download sits in finally, so the sync continues either way.
        try {
            // Looks for a file named buildtime in the resource folder; the doubled separator from
            // the trailing slash is collapsed by File. This matches the downloaded build file only
            // when BUILD_TAG_URL ends in that name.
            File buildFile = new File(localResMainFolder + "/buildtime");

            //若无本地存在的build文件，则清除SP中的缓存
            if (!buildFile.exists()){
                LogManager.i("本地未能检索到build文件,清除SP中的关于BuildTime的对应记录");
                SharedPreferenceUtil.removeData("unityBuildVersion");
            }

        }catch (Exception e){
            SharedPreferenceUtil.removeData("unityBuildVersion");
        }finally {
            //同步Build文件后，判断是否需要同步version文件
            downloadSingleFile(BUILD_TAG_URL, localResMainFolder);
        }
    }

    //下载Unity版本的主version文件
    private void downloadUnityMainVersionFile(){
        // Called only after a build-tag mismatch; its completion is what marks the sync done.
        downloadSingleFile(VERSION_FILE_URL, localResMainFolder);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate.
        Aria.download(this).unRegister();
        unregisterReceiver(controllerReceiver);
    }

    //发送广播信息
    private void sendDownloadBroadcast(final String msg){
        // Sends the message as the "ExtraParameter" string extra on a "download.ui" broadcast;
        // every caller passes the JSON of a DownloadEntity_Broadcast.
        Intent intent = new Intent();
        intent.setAction("download.ui");
        intent.putExtra("ExtraParameter", msg);
        sendBroadcast(intent);

        LogManager.i("广播已发送 : \n" + msg );
    }

    //单文件下载状态相关监听（开始，停止，取消，失败）
    public void onTaskStart(DownloadTask task){
        // Start, stop, cancel and fail only log the file name; they leave the sync state and
        // progress unchanged.
        if (task != null && task.getDownloadEntity() != null){
            LogManager.download(task.getDownloadEntity().getFileName() + "，开始下载");
        }
    }

    public void onTaskStop(DownloadTask task){
        if (task != null && task.getDownloadEntity() != null){
            LogManager.download(task.getDownloadEntity().getFileName() + "，停止下载");
        }
    }

    public void onTaskCancel(DownloadTask task){
        if (task != null && task.getDownloadEntity() != null){
            LogManager.download(task.getDownloadEntity().getFileName() + "，取消下载");
        }
    }

    public void onTaskFail(DownloadTask task){
        if (task != null && task.getDownloadEntity() != null){
            LogManager.download(task.getDownloadEntity().getFileName() + "，下载失败");
        }
    }

    //下载完成之后的逻辑
    public void onTaskComplete(DownloadTask task){

        LogManager.download(task.getDownloadEntity().getFileName() + "，下载完成");
        LogManager.download(JSON.toJSONString(task));
        if (task != null && task.getDownloadEntity() != null){
            // Completion drives the sync by telling the build and version files apart by their
            // real URL. Any other finished download is only logged.
            if (task.getDownloadEntity().getRealUrl().equals(BUILD_TAG_URL)){
                //保存最新的build文件内容
                LogManager.download("build文件已同步完成~!");
                // Lines are joined without separators and then trimmed, so a file with lines "a"
                // and "b" yields "ab".
                newestBuildVersion = readFileTxtContent(task.getDownloadEntity().getFilePath()).trim();
                String historyBuildVersion = SharedPreferenceUtil.getString("unityBuildVersion").trim();
                LogManager.download("最新build文件内容：" + newestBuildVersion + " 历史版本为：" + historyBuildVersion);

                // Example: with saved "100" and new "101", progress resets to 0 and the version
                // file is requested. With saved "101" and new "101", nothing more downloads and
                // progress keeps its current value.
                if (StringUtil.isBlank(historyBuildVersion) || !historyBuildVersion.trim().equals(newestBuildVersion.trim())){
                    //无历史版本数据，或历史版本与最新version不符合，开始更新version文件
                    versionFileDownloadProgress = 0;
                    // This download calls release first, which removes the finished build task's
                    // record.
                    downloadUnityMainVersionFile();
                }else {
                    //build标签相同不需要更新version文件
                    LogManager.download("历史版本与最新版本相吻合，无需更新Version文件版本...");
                }
            }else if (task.getDownloadEntity().getRealUrl().equals(VERSION_FILE_URL)){
                //version主文件更新完成
                LogManager.download("unity主Version文件下载完成~!");
                // The new tag is saved only at this point, so if the version download never
                // finishes, the next sync still sees the old tag and fetches again.
                versionFileDownloadProgress = 100;
                SharedPreferenceUtil.putString("unityBuildVersion", newestBuildVersion);


                DownloadEntity_Broadcast downloadEntity_broadcast = new DownloadEntity_Broadcast();
                downloadEntity_broadcast.setFunctionCode(0);
                // The completion broadcast carries task type 6504, function code 0, progress 100,
                // and the task's id and URL.
                downloadEntity_broadcast.setTask_type(6504);
                downloadEntity_broadcast.setTask_Id(task.getDownloadEntity().getId());
                List<String> vUrls = new ArrayList<>();
                vUrls.add(task.getDownloadEntity().getRealUrl());
                downloadEntity_broadcast.setTask_urls(vUrls);
                downloadEntity_broadcast.setTask_progress(versionFileDownloadProgress);

                sendDownloadBroadcast(JSON.toJSONString(downloadEntity_broadcast));
            }

        }
    }

    //下载进度
    public void onTaskRunning(DownloadTask task){

        // A file size of zero makes the divide throw ArithmeticException, which the catch absorbs,
        // so nothing is stored or broadcast for that tick.
        try {
            if (task != null && task.getDownloadEntity() != null){
                // Divides to four decimals, scales to a percentage and rounds to two places. For
                // 512 of 2048 bytes: 0.2500 → 25.00 → stored as 25; for 1 of 3: 0.3333 → 33.33 →
                // 33.
                BigDecimal progress = new BigDecimal(task.getCurrentProgress()).divide(new BigDecimal(task.getFileSize()), 4, RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
                LogManager.download("task progress : " + progress.toString() + "%");  //通过进度计算差值
                // Only the version file's progress is stored and broadcast, with task type 6502;
                // progress for other files is only logged.
                if (task.getDownloadEntity().getRealUrl().equals(VERSION_FILE_URL)){
                    versionFileDownloadProgress = progress.intValue();
                    DownloadEntity_Broadcast downloadEntity_broadcast = new DownloadEntity_Broadcast();
                    downloadEntity_broadcast.setFunctionCode(0);
                    downloadEntity_broadcast.setTask_type(6502);
                    downloadEntity_broadcast.setTask_Id(task.getDownloadEntity().getId());
                    List<String> vUrls = new ArrayList<>();
                    vUrls.add(task.getDownloadEntity().getRealUrl());
                    downloadEntity_broadcast.setTask_urls(vUrls);
                    downloadEntity_broadcast.setTask_progress(versionFileDownloadProgress);

                    sendDownloadBroadcast(JSON.toJSONString(downloadEntity_broadcast));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //群文件相关监听
    protected void taskOnStart(DownloadGroupTask task){
        // Group callbacks only log for start and completion; fail and running do nothing.
        if (task != null){
            LogManager.d(getClass().getSimpleName() + " | groupTask onStart()\n"
                    + "task : " + task.getPercent()
                    + " | task.Speed : " + task.getConvertSpeed());
        }
    }

    protected void taskOnCompleted(DownloadGroupTask task){
        if (task != null){
            LogManager.d(getClass().getSimpleName() + " | 任务下载已完成 : \n"
                    + "task : " + task.getPercent()
                    + " | task.Speed : " + task.getSpeed());
        }
    }

    protected void taskOnFail(DownloadGroupTask task, Exception e){
    }

    protected void taskOnRunning(DownloadGroupTask task){
    }

    public int getVersionFileDownloadProgress() {
        return versionFileDownloadProgress;
    }

    /**
     * 根据是否存在sd卡返回对应的存储路径
     * sd卡不存在或没有加载sd卡时，就返回程序在内部存储的私有存储路径
     * @param context ctx
     * @return 私有存储空间路径
     */
    private static String getSDPath(Context context) {
        // Uses the app's external files directory when storage is mounted and that directory is
        // available, otherwise the internal files directory.
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalFilesDir = context.getExternalFilesDir((String)null);
            if (externalFilesDir == null) {
                path = context.getFilesDir().getAbsolutePath();
            } else {
                path = externalFilesDir.getAbsolutePath();
            }
        } else {
            path = context.getFilesDir().getAbsolutePath();
        }
        return path;
    }

    //创建文件夹，成功返回该文件夹抽象路径
    private File makeFolderDirectory(String folderName){
        // Returns the File whether or not mkdirs succeeds. Null comes back only when an exception
        // is thrown, such as for a null path, so callers' null checks catch just that case.
        try{
            File folderDirectory = new File(folderName);
            if(!folderDirectory.exists()){
                folderDirectory.mkdirs();
            }
            return folderDirectory;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置下载过程允许的最大下载速度
     *
     * @param speed 最大下载速度的大小
     */
    private void setDownloadMaxSpeed(int speed){
         Aria.get(this)
                .getDownloadConfig()
                .setMaxSpeed(speed);
    }

    //单文件下载流程
    public void downloadSingleFile(final String realUrl, String customLocalFileFolder){

        // URLs that fail the link check are rejected before any task or field is touched.
        if (!StringUtil.isLegalLink(realUrl)){
            return;
        }

        //创建文件夹成功
        if (makeFolderDirectory(customLocalFileFolder) != null){

            LogManager.download("文件夹创建成功");
            // Every task record Aria holds is removed first, so this service keeps at most one
            // download.
            release();

            if (loadingFileUrls == null){
                loadingFileUrls = new ArrayList<>();
            }else {
                loadingFileUrls.clear();
            }
            loadingFileUrls.add(realUrl);

            String fileName = realUrl.substring(realUrl.lastIndexOf("/")+1);
            LogManager.download("download filePath = " + customLocalFileFolder + fileName);
            downloadTaskId = Aria.download(this)
                    .load(realUrl)
                    .setFilePath(customLocalFileFolder + fileName)
                    .create();

            // A positive id marks success. Otherwise the id stays at -1 from release, and
            // isSingleFile keeps its previous value.
            if (downloadTaskId > 0){
                putOutLog("任务id : " + downloadTaskId + "\n开始单一文件下载:\n" + JSON.toJSONString(loadingFileUrls));
                isSingleFile = true;
            }

        }else {
            //提示无创建文件夹权限
            LogManager.download("警告：文件夹创建失败");
            ToastUtil.toastShortMessage("未能检索到本地文件夹，下载失败");
        }

    }

    //群组下载流程
    public void downloadGroupFiles(final List<String> downloadUrls, String customLocalFileFolder){

        putOutLog("进行下载前的数据准备:\n" + JSON.toJSONString(downloadUrls ));

        // Null or empty lists return before any state changes; the log line above runs even for
        // them.
        if (downloadUrls == null || downloadUrls.size() <= 0){
            return;
        }

        // Group files always go to the pre-download folder, which Aria receives only as a
        // directory.
        if (makeFolderDirectory(localPreDownloadFolder) != null){

            LogManager.download("文件夹创建成功");
            release();

            if (loadingFileUrls == null){
                loadingFileUrls = new ArrayList<>();
            }else {
                loadingFileUrls.clear();
            }
            loadingFileUrls.addAll(downloadUrls);

            // unknownSize lets the group start without a known total size; continueDownload
            // repeats it when resuming the group.
            downloadTaskId = Aria.download(this)
                    .loadGroup(loadingFileUrls)
                    .setDirPath(localPreDownloadFolder)  //群组文件仅指定目录
                    .unknownSize()  //未知大小
                    .create();

            if (downloadTaskId > 0){
                putOutLog("任务id : " + downloadTaskId + "\n开始群组下载:\n" + JSON.toJSONString(loadingFileUrls));
                isSingleFile = false;
            }

        }else {
            //提示无创建文件夹权限
            LogManager.download("警告：文件夹创建失败");
            ToastUtil.toastShortMessage("未能检索到本地文件夹，下载失败");
        }

    }

    //停止
    public void stopDownload(){
        putOutLog("当前任务taskId : " + downloadTaskId + "\n停止下载" + JSON.toJSONString(loadingFileUrls));
        // With no current task (id -1 after release or a failed create) nothing happens; otherwise
        // isSingleFile picks the single or group API.
        if (downloadTaskId > 0){
            if (isSingleFile){
                Aria.download(this).load(downloadTaskId).stop();
            }else {
                Aria.download(this).loadGroup(downloadTaskId).stop();
            }

        }
    }

    //继续
    public void continueDownload(){
        putOutLog("当前任务taskId : " + downloadTaskId + "\n恢复下载" + JSON.toJSONString(loadingFileUrls));
        // Resumes by the stored id, using the same single/group choice as stopDownload.
        if (downloadTaskId > 0){
            if (isSingleFile){
                Aria.download(this).load(downloadTaskId).resume();
            }else {
                Aria.download(this).loadGroup(downloadTaskId).unknownSize().resume();
            }
        }
    }

    //取消
    public void cancelDownload(){
        putOutLog("当前任务taskId : " + downloadTaskId + "\n取消下载" + JSON.toJSONString(loadingFileUrls));
        // Cancels by the stored id under the same rules as stopDownload.
        if (downloadTaskId > 0){
            if (isSingleFile){
                Aria.download(this).load(downloadTaskId).cancel();
            }else {
                Aria.download(this).loadGroup(downloadTaskId).cancel();
            }
        }
    }

    /**
     * Resetting the id to -1 makes stop, resume and cancel no-ops until a new task is created;
     * isSingleFile is left unchanged.
     */
    public void release(){
        //停止并删除所有任务
        releaseTotalTask();

        //置回初始状态
        downloadTaskId = -1;
        if (loadingFileUrls != null){
            loadingFileUrls.clear();
        }
    }

    private void putOutLog(final String msg){
        LogManager.download(getClass().getSimpleName() + "\n" + msg);
    }

    private void releaseTotalTask(){
        // Logs each single task with a readable label for states -1 to 7 (any other value logs as
        // "Null"), then removes its record. The group list is handled the same way, except that
        // each group removal is guarded so one failure does not end the loop.
        List<DownloadEntity> totalTask = Aria.download(this).getTaskList();
        LogManager.download("现存任务:" + ((totalTask != null)? totalTask.size() : "Null") + "\n" + JSON.toJSONString(totalTask) + "\n");
        if (totalTask != null && totalTask.size() > 0){
            for (int i = 0; i < totalTask.size(); i++) {
                DownloadEntity singleTask = totalTask.get(i);
                String state;
                switch (singleTask.getState()){
                    case -1:
                        state = "未知状态";
                        break;
                    case 0:  //失败
                        state = "失败";
                        break;
                    case 1:  //成功
                        state = "成功";
                        break;
                    case 2: //停止
                        state = "停止";
                        break;
                    case 3://等待
                        state = "等待";
                        break;
                    case 4: //执行中
                        state = "执行中";
                        break;
                    case 5: //预处理
                        state = "预处理";
                        break;
                    case 6: //预处理完成
                        state = "预处理完成";
                        break;
                    case 7:  //删除任务
                        state = "删除任务";
                        break;
                    default:
                        state = "Null";
                        break;
                }
                LogManager.download("第" + (i+1) + "项任务:" + singleTask.getId() + " | 任务状态 : " + state);
                //移除任务记录
                Aria.download(this).load(singleTask.getId()).removeRecord();
            }
        }

        List<DownloadGroupEntity> groupTasks = Aria.download(this).getGroupTaskList();
        LogManager.download("现存任务组:" + ((groupTasks != null)? groupTasks.size() : "Null") + "\n" + JSON.toJSONString(groupTasks) + "\n");
        if (groupTasks != null && groupTasks.size() > 0){
            for (int i = 0; i < groupTasks.size(); i++) {
                DownloadGroupEntity singleTask = groupTasks.get(i);
                String state;
                switch (singleTask.getState()){
                    case -1:
                        state = "未知状态";
                        break;
                    case 0:  //失败
                        state = "失败";
                        break;
                    case 1:  //成功
                        state = "成功";
                        break;
                    case 2: //停止
                        state = "停止";
                        break;
                    case 3://等待
                        state = "等待";
                        break;
                    case 4: //执行中
                        state = "执行中";
                        break;
                    case 5: //预处理
                        state = "预处理";
                        break;
                    case 6: //预处理完成
                        state = "预处理完成";
                        break;
                    case 7:  //删除任务
                        state = "删除任务";
                        break;
                    default:
                        state = "Null";
                        break;
                }
                LogManager.download("第" + (i+1) + "项任务:" + singleTask.getId() + " | 任务状态 : " + state);

                //移除任务组记录
                try {
                    Aria.download(this).loadGroup(singleTask.getId()).removeRecord();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取文件TXT文件的内容
     * @param strFilePath txt路径
     */
    public static String readFileTxtContent(String strFilePath){
        // Returns "" when the path is a directory or the file is missing or unreadable. Otherwise
        // all lines are joined with no newline between them.
        String content = "";
        //打开文件
        File file = new File(strFilePath);
        //如果path是传递过来的参数，可以做一个非目录的判断
        if (file.isDirectory()){
            LogManager.download("The File doesn't not exist.");
        }else{
            try {
                InputStream instream = new FileInputStream(file) ;
                InputStreamReader inputreader;
                inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                //分行读取
                while (( line = buffreader.readLine()) != null) {
                    content += line;
                }
                instream.close();
                return content;
            } catch (FileNotFoundException e) {
                LogManager.download("The File doesn't not exist.");
            } catch (IOException e) {
                LogManager.download(e.getMessage());
            }
        }
        return content;
    }
}
