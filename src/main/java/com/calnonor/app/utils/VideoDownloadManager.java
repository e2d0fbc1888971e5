/*
 * Downloads single videos into a temporary folder on shared storage and registers them with the
 * media scanner. The constructor fixes the static storage paths (DCIM/Camera on mounted external
 * storage, else the system root directory) and creates the "VcoserVideoTemp" folder.
 * downloadSingleFile checks folders and URL and then fetches the file asynchronously with OkHttp.
 * It writes the file under its last URL segment, broadcasts a scan request and then runs
 * MediaScannerConnection. It reports through DownloadCallback, where onCompleted fires about two
 * seconds after the scan starts. clearTempDirectory deletes the whole temporary folder, which the
 * next download recreates.
 */
package com.calnonor.app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.calnonor.app.system.LogManager;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class VideoDownloadManager {

    private final Context mCtx;

    /**
     * Static, so all instances share them; every constructor recomputes and overwrites them, and a
     * download or clear before any instance is built would see null.
     */
    private static String SDCARD_PATH    = null;
    private static String SUB_DIRECTORY = null;

    /**
     * onCompleted receives the saved file and the relationName subfolder (null when none was
     * given); onError receives that subfolder, or null when the download was rejected before
     * starting. Both run on background threads, not the main thread.
     */
    public interface DownloadCallback{
        void onCompleted(File downloadVideoPath , String dicName);
        void onError(String dicName);
    }

    public VideoDownloadManager(Context ctx) {
        this.mCtx = ctx;

        SDCARD_PATH = getPicOrVideoStoragePath();
        // E.g. mounted storage gives "<external>/DCIM/Camera/VcoserVideoTemp/", since
        // getAbsolutePath drops the trailing separator before this concatenation.
        SUB_DIRECTORY = SDCARD_PATH + "/VcoserVideoTemp/";

        checkFolderPath(SUB_DIRECTORY);
    }

    /**
     * 检查文件路径是否存在 ， 如果不存在创建相应的文件夹
     */
    private boolean checkFolderPath(String filePath) {
        // mkdirs also creates missing parents; the return value is whether the path exists after
        // the attempt, so false means it could not be created.
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.exists();
    }

    /**
     * Download file by url to sdcard
     */
    public void downloadSingleFile(final String relationName , final String beDownloadUrl, final DownloadCallback callback) {

        // Rechecking here recreates the folder if clearTempDirectory deleted it since
        // construction.
        if (!checkFolderPath(SUB_DIRECTORY)) {
            if(callback!=null){
                callback.onError(null);
            }
            return;
        }
        if (!StringUtil.isLegalLink(beDownloadUrl)) {
            if(callback!=null){
                callback.onError(null);
            }
            return;
        }

        // With a blank relationName the file goes straight into SUB_DIRECTORY; "abc" gives
        // "SUB_DIRECTORY/abc/".
        String tempPath = null;
        if(StringUtil.isNotBlank(relationName)){
            tempPath = SUB_DIRECTORY + relationName + "/";

            if(!checkFolderPath(tempPath)){
                if(callback!=null){
                    callback.onError(null);
                }
                return;
            }
        }

        final String  finalGoalFolder = tempPath;

        final long startTime = System.currentTimeMillis();
        LogManager.i("DOWNLOAD " + "startTime=" + startTime);

        Request request = new Request.Builder()
                .url(beDownloadUrl)
                .build();

        OkHttpClient okHttpClient = new OkHttpClient();

        Call call = okHttpClient.newCall(request);
        // enqueue returns at once, so this method ends before any byte is downloaded; the
        // callbacks below run on OkHttp's worker threads.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();

                if (callback != null) {
                    callback.onError(finalGoalFolder);
                }
                LogManager.i("DOWNLOAD " + "download failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink sink = null;

                try {
                    // A non-success HTTP code is turned into an IOException so the catch below
                    // reports it through onError.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    // The file name is the URL text after its last "/", e.g. ".../v/clip.mp4"
                    // gives "clip.mp4"; an existing file with that name is overwritten.
                    File file = new File(StringUtil.isNotBlank(finalGoalFolder)?finalGoalFolder:SUB_DIRECTORY, beDownloadUrl.substring(beDownloadUrl.lastIndexOf("/") + 1));
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();

                    LogManager.i("DOWNLOAD " + "download success");

                    // The scan broadcast is sent first, then the MediaScannerConnection scan,
                    // which also schedules onCompleted.
                    saveVideo(file);

                    scannerMediaFile(file.getAbsolutePath(),callback,finalGoalFolder);

                } catch (Exception e) {

                    e.printStackTrace();

                    if (callback != null) {
                        callback.onError(finalGoalFolder);
                    }

                    LogManager.i("DOWNLOAD " + "download failed");
                } finally {
                    // The response is closed on success and on failure, releasing the connection.
                    response.close();
                    if (sink != null) {
                        sink.close();
                    }
                }

            }
        });
    }

    /**
     * Falls back to the system root directory when external storage is not mounted, so later
     * folder creation there can fail and downloads then report onError(null).
     */
    private static String getPicOrVideoStoragePath() {
        String state = Environment.getExternalStorageState();

        File rootDirFile;

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            rootDirFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
        } else {
            rootDirFile = Environment.getRootDirectory();
        }

        return rootDirFile.getAbsolutePath();
    }

    /**
     * The scan is started with no completion listener, so onCompleted is delayed a fixed 2000 ms
     * on a Timer thread instead; the timer cancels itself after firing so its thread ends.
     */
    private void scannerMediaFile(final String filePath, final DownloadCallback downloadCallback,final String  goalFolder) {
        String[] path = new String[]{filePath};
        String[] mimeTypes = new String[]{"video/mp4"};

        MediaScannerConnection.scanFile(mCtx, path, mimeTypes, null);

        // report completion after a short delay to give the scanner time
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                if (downloadCallback != null) {
                    downloadCallback.onCompleted(new File(filePath) , goalFolder);
                }
                timer.cancel();
            }
        };
        timer.schedule(task, 2000);
    }

    private void saveVideo(final File file) {


        LogManager.i("下载 以保存到本地相册");

        Uri uri = Uri.fromFile(file);
        // Asks the system media scanner, by broadcast, to index the file so it appears in gallery
        // apps.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
        mCtx.sendBroadcast(intent);

    }



    /**
     * Keys match MediaStore media column names; all three time fields get the same given value,
     * and a missing file yields size 0 from File.length.
     */
    public ContentValues getVideoContentValues(Context context, File file, long time)
    {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "video/mp4");
        values.put("datetaken", Long.valueOf(time));
        values.put("date_modified", Long.valueOf(time));
        values.put("date_added", Long.valueOf(time));
        values.put("_data", file.getAbsolutePath());
        values.put("_size", Long.valueOf(file.length()));


        return values;
    }



    /**
     * 清空临时文件夹
     */
    public void clearTempDirectory(){
        // Removes SUB_DIRECTORY itself as well as its contents.
        File targetFile = new File(SUB_DIRECTORY);

        clearFolder(targetFile);
    }

    /**
     * Deletes depth-first: files and subfolders are removed before the folder that held them,
     * since a non-empty directory cannot be deleted; a null or missing target is only logged.
     */
    private void clearFolder(File targetFile){
        if(targetFile ==null||(!targetFile.exists())){
            LogManager.e("文件删除失败,请检查文件路径是否正确");
            return;
        }

        if(targetFile.isDirectory()){

            File [] files = targetFile.listFiles();

            for(File file:files){

                LogManager.i("File ["+file.getName()+"] retrieved, ready to delete...");

                if (file.isDirectory()) {
                    clearFolder(file);
                } else {
                    file.delete();
                }

            }

        }

        targetFile.delete();
    }
}
