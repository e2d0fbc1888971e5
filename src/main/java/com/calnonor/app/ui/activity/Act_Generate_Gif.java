/*
 * Shows a cover image, asks the server for the GIF tied to a question script id, and once a URL
 * arrives downloads it, copies it to a fixed local path, registers it with the media store and
 * opens a share panel. The cover and id come from the intent's carried data: the vlog when
 * position is 0, otherwise the script video entry. initView first deletes whatever sits at the
 * fixed path and then calls getfindGif. If the reply has an empty URL, getfindGiftwo asks once
 * more after 5 seconds and gives up with a toast if the URL is still empty. The loading dialog
 * opened in initView is dismissed when the flow ends in a share panel, a failure or a timeout, and
 * failures and timeouts also close the screen.
 */
package com.calnonor.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Find_Gif;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Find_Gif_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.ShareModuleGif;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public class Act_Generate_Gif extends Base_Activity {
    /**
     * Selects the source of cover and id in initView: 0 uses posts, any other value uses
     * script_videoList.
     */
    private int position;
    private Entity_Vlog posts;
    private Entity_Script_videoList script_videoList;
    private View_SimpleRoundImageView sri_gif;
    /**
     * Only 10 and 20 set a dialog text; any other value leaves dialogText null when the dialog is
     * built.
     */
    private int isType;
    /**
     * 加载界面
     */
    private Dialog_Loading baseLoadingDialog;
    /**
     * 提示文本
     */
    private String dialogText;
    // 最终文件夹
    private final String finalImagePath = "sdcard/Vcoser";
    /**
     * Stays 0 when the chosen source entity is null at position 0, and that 0 is still sent to the
     * server.
     */
    private long questionScriptId;
    private String content;
    private String cover;

    /**
     * Read only from the vlog, so a script entry leaves it 0; the value 4 picks the taller image
     * height and is also passed to the share panel and the invitation screen.
     */
    private int screenType;

    @Override
    protected int getLayoutId() {
        return R.layout.act_generate_git;
    }

    @Override
    protected void getCurrentIntent() {
        // Without this extra every field keeps its default, so position is 0, posts is null and
        // the request goes out with id 0.
        BaseIntent_CarryData intent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_carryData != null) {
            posts = intent_carryData.getEntity_vlog();
            isType = intent_carryData.getPostsType();
            script_videoList = intent_carryData.getScript_videoList();
            position = intent_carryData.getPosition();

            if (posts != null) {
                screenType = posts.getScreenType();
            }
        }

    }

    @Override
    protected void initView() {
        if (isType==10){
            dialogText = "正在下载中";
        }else if (isType==20){
            dialogText = "正在生成中";
        }
        // Shown before any request so it covers the whole fetch, download and copy sequence.
        baseLoadingDialog = new Dialog_Loading(Act_Generate_Gif.this,dialogText);
        baseLoadingDialog.show();
        sri_gif = findViewById(R.id.sri_gif);
        findViewById(R.id.img_icon_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                finish();
            }
        });
        // At position 0 a missing vlog is tolerated, while a missing script entry below ends the
        // screen.
        if (position==0){
            if (posts!=null){
                Glide.with(Act_Generate_Gif.this)
                        .load(posts.getCover())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(sri_gif);
                questionScriptId = posts.getQuestionScriptId();
            }
        }else{
            if (script_videoList!=null){
                Glide.with(Act_Generate_Gif.this)
                        .load(script_videoList.getCover())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(sri_gif);
                questionScriptId = script_videoList.getQuestionScriptId();
            }else{
                ToastUtil.toastShortMessage("gif过大，请稍后重试");
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                finish();
                // Returning here keeps the folder deletion and the server request from running.
                return;
            }
        }
        // Clears any file or folder already at the target path before the new GIF is copied there.
        DeleteFolder(finalImagePath);
        getfindGif(questionScriptId);

        // dip2px turns dp into pixels for the screen density, so the image is 357 dp tall for
        // screenType 4 and 275 dp for every other value.
        if (screenType == 4){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sri_gif.getLayoutParams();
            params.height = DisplayUtil.dip2px(this,357f);
            sri_gif.setLayoutParams(params);
        }else{
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sri_gif.getLayoutParams();
            params.height = DisplayUtil.dip2px(this,275f);
            sri_gif.setLayoutParams(params);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResumeData() {

    }

    /**
     * 保存gif到本地
     */
    public void saveGif(final String imgUrl, final Activity context, final String finalImagePath){
        // Glide's blocking download runs in doInBackground off the main thread, and onPostExecute
        // touches the dialog and views back on the main thread.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... drawables) {
                String imagePath = getImagePath(imgUrl, context);
                // A null path means the Glide download was interrupted or failed.
                if (imagePath == null) {
                    return false;
                }
                // copyFile catches its own errors, so true only means the download succeeded, not
                // that the copy did.
                copyFile(imagePath,finalImagePath);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean saved) {
                super.onPostExecute(saved);
                if (!saved) {
                    ToastUtil.toastLongMessage("gif生成失败，请重试哦");
                    if (baseLoadingDialog != null) {
                        baseLoadingDialog.dismiss();
                    }
                    return;
                }
                try {
                    // Errors from the media store insert are only printed, so the scan broadcast
                    // and the share panel still follow.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), finalImagePath, "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + finalImagePath)));
                LogManager.i("图片下载成功 " + finalImagePath);
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                // The vlog's content and cover win; with no vlog the script entry's nickname and
                // cover are used, and with neither both fields keep their earlier values.
                if (posts!=null){
                    content = posts.getContent();
                    cover = posts.getCover();
                }else{
                    if (script_videoList!=null){
                        content = script_videoList.getNickName();
                        cover = script_videoList.getCover();
                    }
                }
                // Sharing inside the app opens the invitation screen, and closing the panel
                // dismisses the dialog and finishes this screen.
                ShareModuleGif moduleShareDynamic = new ShareModuleGif(Act_Generate_Gif.this, screenType, new ShareModuleGif.SharingListener() {
                    @Override
                    public void onShareInApplication() {
                        Intent intent = new Intent(Act_Generate_Gif.this, Act_Invitation_Friends.class);
                        if (posts != null){
                            // The id sent as theatreId differs by source: the vlog's question id,
                            // or the script entry's question comment id.
                            intent.putExtra("theatreId", posts.getQuestionId());
                            intent.putExtra("theatreName", posts.getNickName());
                        }else{
                            if (script_videoList!=null){
                                intent.putExtra("theatreId", script_videoList.getQuestionCommentId());
                                intent.putExtra("theatreName", script_videoList.getNickName());
                            }
                        }
                        intent.putExtra("shareType", "subject");
                        // Carries the remote GIF URL, not the local copy.
                        intent.putExtra("videoCover", imgUrl);
                        intent.putExtra("screenType", screenType);
                        startActivity(intent);
                    }

                    @Override
                    public void onShareDismiss() {
                        if (baseLoadingDialog != null) {
                            baseLoadingDialog.dismiss();
                        }
                        finish();
                    }
                });
                // The local file path is passed next to the fixed text, the content and the cover.
                moduleShareDynamic.setShareContent(3, "分享给你一条精彩的角色vlog，一起来看看吧～", content, cover,
                        finalImagePath, "");
                moduleShareDynamic.initiateSharing();
            }
        }.execute();
    }

    /**
     * 删除文件夹
     */
    public boolean DeleteFolder(String folderPath) {
        // Returns false when nothing exists at the path; otherwise it hands off to file or
        // directory deletion and returns that result.
        File file = new File(folderPath);

        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                // 为文件时调用删除文件方法
                return deleteFile(folderPath);
            } else {
                // 为目录时调用删除目录方法
                return deleteDirectory(folderPath);
            }
        }
    }

    /**
     * 删除目录及其所有子文件
     */
    public boolean deleteDirectory(String filePath) {
        // Deletes depth-first: files are removed directly, subdirectories through recursion, and
        // the directory itself only once all its children are gone. On the first failed child it
        // stops and returns false, leaving the rest in place.
        boolean flag = false;
        // 如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        // 遍历删除目录下的所有文件
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                // 删除子文件
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else {
                // 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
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
     * 删除单个文件
     */
    @Override
    public boolean deleteFile(String filePath) {
        // Returns false for a directory or a missing path, and otherwise the result of
        // File.delete.
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * downloadOnly with Integer.MIN_VALUE sizes asks Glide for the original file, and target.get()
     * blocks until it is in Glide's cache, so this must run off the main thread. It returns the
     * cached file's absolute path, or null if the wait was interrupted or the load failed.
     */
    private static String getImagePath(String imgPath, Context context) {
        FutureTarget<File> target = Glide.with(context)
                .load(imgPath)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);

        String path = null;

        try {
            File file = target.get();
            path = file.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return path;
    }

    // copy文件到指定路径
    public static void copyFile(String oldPath, String newPath) {
        try {
            int byteRead;
            File oldFile = new File(oldPath);
            if (oldFile.exists()) {
                try (InputStream inStream = new FileInputStream(oldPath);
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    // Reads into the buffer and writes only the byteRead bytes filled each time,
                    // until read returns -1 at end of file.
                    while ((byteRead = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteRead);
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
        // The dialog would otherwise stay attached to the window of a destroyed activity.
        if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
            baseLoadingDialog.dismiss();
        }
    }

    /**
     * First request for the GIF URL of questionScriptId; an empty URL schedules the single retry
     * in getfindGiftwo.
     */
    private void getfindGif(final long questionScriptId) {
        Network_Find_Gif_Request publish_find_gif_request = new Network_Find_Gif_Request();
        publish_find_gif_request.setQuestionScriptId(questionScriptId);
        RequestManager.getInstance().requestComDataByGet(Act_Generate_Gif.this, publish_find_gif_request, Entity_Find_Gif.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                Entity_Find_Gif entity_find_gif = (Entity_Find_Gif) responseSupport;
                // A null entity only hides the dialog; the screen stays open showing the cover.
                if (entity_find_gif!=null){
                    // A null or empty URL means the GIF is not ready yet, so one retry is posted
                    // 5000 ms later through a Handler on the calling thread's looper.
                    if (TextUtils.isEmpty(entity_find_gif.getImageUrl())){
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                getfindGiftwo(questionScriptId);
                            }
                        }, 5000);
                    }else{
                        // The GIF is shown center-cropped with 3 px rounded corners while saveGif
                        // downloads the same URL in parallel.
                        Glide.with(Act_Generate_Gif.this).load(entity_find_gif.getImageUrl())
                                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(3)))
                                .into(sri_gif);
                        if (StringUtil.isNotBlank(finalImagePath)){
                            saveGif(entity_find_gif.getImageUrl(),Act_Generate_Gif.this,finalImagePath);
                        }else{
                            ToastUtil.toastLongMessage("gif生成失败，请重试哦");
                        }
                    }
                }else{
                    if (baseLoadingDialog != null) {
                        baseLoadingDialog.dismiss();
                    }
                }
            }

            // A failure or timeout (its tip shown by the request) hides the dialog and closes the
            // screen.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                finish();
            }

            @Override
            public void onTimeOut() {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                finish();
            }
        },false,true,true);
    }

    /**
     * Second and final attempt: unlike getfindGiftwo's caller, it never schedules another retry.
     */
    private void getfindGiftwo(final long questionScriptId) {
        Network_Find_Gif_Request publish_find_gif_request = new Network_Find_Gif_Request();
        publish_find_gif_request.setQuestionScriptId(questionScriptId);
        RequestManager.getInstance().requestComDataByGet(Act_Generate_Gif.this, publish_find_gif_request, Entity_Find_Gif.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                Entity_Find_Gif entity_find_gif = (Entity_Find_Gif) responseSupport;
                if (entity_find_gif!=null){
                    // A null URL and an empty string both lead to the "too large, try later" toast
                    // and close the screen; any other URL is shown and saved the same way as in
                    // getfindGif.
                    if (entity_find_gif.getImageUrl() != null){
                        if (entity_find_gif.getImageUrl().equals("")&& TextUtils.isEmpty(entity_find_gif.getImageUrl())){
                            ToastUtil.toastShortMessage("gif过大，请稍后重试");
                            if (baseLoadingDialog != null) {
                                baseLoadingDialog.dismiss();
                            }
                            finish();
                        }else{
                            Glide.with(Act_Generate_Gif.this).load(entity_find_gif.getImageUrl())
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(3)))
                                    .into(sri_gif);
                            if (StringUtil.isNotBlank(finalImagePath)){
                                saveGif(entity_find_gif.getImageUrl(),Act_Generate_Gif.this,finalImagePath);
                            }else{
                                ToastUtil.toastLongMessage("gif生成失败，请重试哦");
                            }
                        }
                    }else{
                        ToastUtil.toastShortMessage("gif过大，请稍后重试");
                        if (baseLoadingDialog != null) {
                            baseLoadingDialog.dismiss();
                        }
                        finish();
                    }


                }else{
                    // As in the first request, a null entity only hides the dialog and keeps the
                    // screen open.
                    if (baseLoadingDialog != null) {
                        baseLoadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String response) {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                finish();
            }

            @Override
            public void onTimeOut() {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                finish();
            }
        },false,true,true);
    }
}
