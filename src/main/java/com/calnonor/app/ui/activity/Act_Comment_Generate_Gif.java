/*
 * Turns a comment passed in the launch intent into a shareable GIF. The screen shows the comment's
 * cover and asks the server for a GIF URL by the comment's question script id. If the server
 * returns an empty URL, it asks once more after five seconds before giving up. A non-empty URL is
 * shown in the image view and passed to saveGif, which downloads the file through Glide off the
 * main thread, copies it to finalImagePath, registers it with the media store and opens the share
 * dialog. initView reads mComment, which only getCurrentIntent sets, and the loading dialog is
 * dismissed before each finish call.
 */
package com.calnonor.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Comment;
import com.calnonor.app.datamodel.Entity_Find_Gif;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Find_Gif_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.ShareModuleGif;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class Act_Comment_Generate_Gif extends Base_Activity {
    /**
     * Static, so one dialog reference is shared by every instance of this activity; onDestroy
     * dismisses it and sets it back to null.
     */
    private static Dialog_Loading baseLoadingDialog;  //loading加载提示框
    private Entity_Comment mComment;
    private View_SimpleRoundImageView sri_gif;//gif图片
    /**
     * One fixed target reused for every GIF, so each run replaces the file left by the previous
     * one.
     */
    private final String finalImagePath = "sdcard/Vcoser";
    @Override
    protected int getLayoutId() {
        return R.layout.act_generate_git;
    }

    @Override
    protected void getCurrentIntent() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // mComment stays null when there are no extras or no "comment" entry, and initView
            // then closes the screen.
            mComment = (Entity_Comment) bundle.getSerializable("comment");
        }

    }

    @Override
    protected void initView() {
        // Shown before any request starts so that every network callback and the share dialog have
        // a dialog to dismiss.
        baseLoadingDialog = new Dialog_Loading(this, "正在生成中");
        baseLoadingDialog.show();
        sri_gif = findViewById(R.id.sri_gif);
        findViewById(R.id.img_icon_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseLoadingDialog != null) baseLoadingDialog.dismiss();
                finish();
            }
        });
        if (null != mComment){
            Glide.with(this)
                    .load(mComment.getCover())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(sri_gif);
            // Clears whatever sits at the target path, a single file or a whole directory tree,
            // before a new GIF is fetched; a directory left there would make the FileOutputStream
            // in copyFile fail to open the path.
            DeleteFolder(finalImagePath);
            getfindGif(mComment.getQuestionScriptId());
        }else{
            ToastUtil.toastShortMessage("gif过大，请稍后重试");
            if (baseLoadingDialog != null) baseLoadingDialog.dismiss();
            finish();
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    //加载网络图片并分享
    public void saveGif(final String imgUrl, final Activity context, final String finalImagePath) {
        // Runs on a background thread because getImagePath blocks until Glide finishes the
        // download; onPostExecute then runs on the main thread to touch the media store and the
        // UI.
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            String imagePath;
            @Override
            protected Void doInBackground(Void... voids) {
                // Null when the download fails or is interrupted; copyFile then throws inside its
                // own try and only prints the trace, so nothing is written.
                imagePath = getImagePath(imgUrl, context);//获取本地图片路径
                copyFile(imagePath, finalImagePath);//保存到本地
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                try {
                    // Adds a copy of the saved file to the shared image collection; a missing file
                    // throws here, the exception is only printed and sharing still goes ahead.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), finalImagePath, "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Asks the media scanner to index the saved file so gallery apps can see it.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + finalImagePath)));
                LogManager.i("图片下载成功 " + finalImagePath);
                if (baseLoadingDialog != null) baseLoadingDialog.dismiss();
                // The share dialog owns the rest of the flow: choosing in-app sharing opens the
                // invitation screen with the comment's data, and dismissing the dialog closes this
                // activity.
                new ShareModuleGif(Act_Comment_Generate_Gif.this, 4, new ShareModuleGif.SharingListener() {
                    @Override
                    public void onShareInApplication() {
                        Intent mIntent = new Intent(Act_Comment_Generate_Gif.this, Act_Invitation_Friends.class);
                        //传递参数
                        mIntent.putExtra("theatreId", mComment.getQuestionCommentId());
                        mIntent.putExtra("theatreName", mComment.getNickName());
                        mIntent.putExtra("shareType", "subject");
                        // The remote GIF URL is passed on, not the local copy.
                        mIntent.putExtra("videoCover", imgUrl);
                        startActivity(mIntent);
                    }

                    @Override
                    public void onShareDismiss() {
                        if (baseLoadingDialog != null) baseLoadingDialog.dismiss();
                        finish();
                    }
                }).setShareContent(3,"分享给你一条精彩的角色vlog，一起来看看吧～",mComment.getContent(),mComment.getCover(),finalImagePath,"").initiateSharing();
            }

        };
        asyncTask.execute();
    }


    //gif分享前删除图片
    public boolean DeleteFolder(String filePath) {
        // Returns false without deleting anything when the path does not exist; otherwise picks
        // file or directory deletion by what is actually on disk.
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                // 为文件时调用删除文件方法
                return deleteFile(filePath);
            } else {
                // 为目录时调用删除目录方法

                return deleteDirectory(filePath);
            }
        }
    }
    public boolean deleteDirectory(String dir) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        // Recurses into subdirectories and stops at the first entry that cannot be deleted, so a
        // failure leaves the rest of the tree and the directory itself in place.
        for (int i = 0; i < files.length; i++) {

            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }  // 删除子目录
            else {
                flag = deleteDirectory(files[i]
                        .getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same signature as Context.deleteFile, so it replaces that method for this activity: the
     * argument is treated as a full path, not a name inside the app's private files directory.
     * Returns false for a directory or a missing path.
     */
    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }
    /**
     * Blocks on the FutureTarget until Glide has the file in its disk cache and returns the cache
     * file's absolute path; SIZE_ORIGINAL keeps the download at full size instead of scaling it to
     * a view.
     */
    private static String getImagePath(String imgUrl, Context context) {
        FutureTarget<File> futureTarget = Glide.with(context)
                .load(imgUrl)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        String imgPath = null;
        try {
            imgPath = futureTarget.get().getAbsolutePath();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return imgPath;

    }

    /**
     * Does nothing when the source is missing, truncates an existing target, and closes both
     * streams through try-with-resources; any exception is printed and swallowed.
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    // Writes only the bytes each read returned, so a final partial chunk is not
                    // padded; read returning -1 marks the end of the source.
                    while ( (byteread = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteread);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog only while it is still showing, then drops the static reference.
        if (baseLoadingDialog != null && baseLoadingDialog.isShowing()){
            baseLoadingDialog.dismiss();
        }
        baseLoadingDialog = null;
    }
    /*
    * 获取gif
    * */
    private void getfindGif(final long id) {
        //发送网络请求
        Network_Find_Gif_Request mNetwork_Find_Gif_Request = new Network_Find_Gif_Request();
        mNetwork_Find_Gif_Request.setQuestionScriptId(id);
        RequestManager.getInstance().requestComDataByGet(this, mNetwork_Find_Gif_Request, Entity_Find_Gif.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object object, String responseJson) {
                // A null result keeps the screen open with the dialog gone, as the branch below
                // notes.
                Entity_Find_Gif mEntity_Find_Gif = (Entity_Find_Gif) object;
                if (mEntity_Find_Gif != null){
                    // An empty URL means the server has no GIF ready yet; this first attempt waits
                    // five seconds and makes one more request instead of failing.
                    if (mEntity_Find_Gif.getImageUrl().equals("")&&TextUtils.isEmpty(mEntity_Find_Gif.getImageUrl())){
                        // The no-argument Handler posts to the looper of the thread running this
                        // callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getfindGiftwo(id);
                            }
                        },5000);

                    }else{
                        // Crops to fill the view and then rounds the corners by 3 pixels; the
                        // order matters because rounding before cropping would cut the rounded
                        // corners off.
                        Glide.with(Act_Comment_Generate_Gif.this)
                                .load(mEntity_Find_Gif.getImageUrl())
                                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(3)))
                                .into(sri_gif);
                        // The same URL is loaded twice: once for display and once by saveGif for
                        // the file that gets shared.
                        saveGif(mEntity_Find_Gif.getImageUrl(),Act_Comment_Generate_Gif.this,finalImagePath);
                    }
                }else{
                    // No gif in the answer: the dialog goes and the screen stays open.
                    if (baseLoadingDialog != null) baseLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Response_JsonModel errorResponse, Object object, String responseJson) {
                // Any request failure or timeout ends the screen after dismissing the dialog.
                if (baseLoadingDialog != null) baseLoadingDialog.dismiss();
                finish();
            }

            @Override
            public void onTimeOut() {
                if (baseLoadingDialog != null) baseLoadingDialog.dismiss();
                finish();
            }
        },false,true,true);
    }

    /**
     * Second and last attempt, made after the five-second wait; it differs from getfindGif only in
     * what it does with an empty URL.
     */
    private void getfindGiftwo(final long id) {
        //发送网络请求
        Network_Find_Gif_Request mNetwork_Find_Gif_Request = new Network_Find_Gif_Request();
        mNetwork_Find_Gif_Request.setQuestionScriptId(id);
        RequestManager.getInstance().requestComDataByGet(this, mNetwork_Find_Gif_Request, Entity_Find_Gif.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object object, String responseJson) {
                Entity_Find_Gif mEntity_Find_Gif = (Entity_Find_Gif) object;
                if (mEntity_Find_Gif != null){
                    // Still no GIF after the retry, so the user is told to try later and the
                    // screen closes.
                    if (mEntity_Find_Gif.getImageUrl().equals("")&&TextUtils.isEmpty(mEntity_Find_Gif.getImageUrl())){
                        ToastUtil.toastShortMessage("gif过大，请稍后重试");
                        if (baseLoadingDialog != null)baseLoadingDialog.dismiss();
                        finish();
                    }else{
                        Glide.with(Act_Comment_Generate_Gif.this)
                                .load(mEntity_Find_Gif.getImageUrl())
                                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(3)))
                                .into(sri_gif);
                        saveGif(mEntity_Find_Gif.getImageUrl(),Act_Comment_Generate_Gif.this,finalImagePath);
                    }
                }else{
                    // As in the first attempt, a null result only removes the dialog and the
                    // activity stays open.
                    if (baseLoadingDialog != null) baseLoadingDialog.dismiss();
                }


            }

            @Override
            public void onFailure(Response_JsonModel errorResponse, Object object, String responseJson) {
                // Failure and timeout here end the screen the same way as in the first attempt.
                if (baseLoadingDialog != null) baseLoadingDialog.dismiss();
                finish();
            }

            @Override
            public void onTimeOut() {
                if (baseLoadingDialog != null) baseLoadingDialog.dismiss();
                finish();
            }
        },false,true,true);
    }
}
