/*
 * Lets the user pick videos, compresses each one in turn and uploads each compressed file to OSS.
 * initView asks for write-storage permission when it is missing and sets up the select button to
 * open ImagePicker for videos only. onActivityResult stores the chosen paths in mImagePaths and
 * starts uploadFile. uploadFile works on the path at index 0: it compresses it with
 * VideoCompressUtil and hands the result to uploadOSSFile. A successful upload or a compression
 * error removes that path and calls uploadFile again, so the list is used up as a queue, one video
 * at a time, until the empty case shows completion.
 */
package com.calnonor.app.ui.modelling.picker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.live.utils.PermissionUtil;
import com.calnonor.app.ui.modelling.picker.ImagePicker;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Act_Video_Compress extends Base_Activity {

    /**
     * Request code that onActivityResult checks to recognise the picker's result.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    /**
     * Compressed videos go into the public Movies directory on external storage; this path is
     * resolved once per activity instance.
     */
    private final String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();

    /**
     * Paths chosen in the picker. They are also given back to the picker to restore the last
     * selection, and are removed from index 0 as each video is handled.
     */
    private ArrayList<String> mImagePaths;
    private String inputPath;
    private String outputPath;
    private long startTime;
    private long endTime;

    private TextView tv_input;
    private TextView tv_output;
    private TextView tv_indicator;
    private TextView tv_progress;
    private ProgressBar pb_compress;

    @Override
    protected int getLayoutId() {
        return R.layout.act_video_compress;
    }

    protected void getCurrentIntent() {

    }

    protected void initView() {
        // Only permissions not yet granted are gathered, so requestPermissions is skipped when the
        // list ends up empty.
        List<String> permissionList = new ArrayList<>();
        if (!PermissionUtil.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        int fSize = permissionList.size();
        String[] temp = new String[fSize];
        for (int i = 0; i < permissionList.size(); i++) {
            temp[i] = permissionList.get(i);
        }
        if (fSize > 0)
            ActivityCompat.requestPermissions(this, temp, 100);

        Button btnSelect = (Button) findViewById(R.id.btn_select);
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker shows only videos, allows up to 9, and does not allow images and
                // videos together; its result comes back through onActivityResult with
                // REQUEST_SELECT_IMAGES_CODE.
                ImagePicker.getInstance()
                        .setTitle("标题")//设置标题
                        .showCamera(false)//设置是否显示拍照按钮
                        .showImage(false)//设置是否展示图片
                        .showVideo(true)//设置是否展示视频
                        .filterGif(false)//设置是否过滤gif图片
                        .setMaxCount(9)//设置最大选择图片数目
                        .setSingleType(true)//设置图片视频不能同时选择
                        .setImagePaths(mImagePaths)//保存上一次选择图片的状态，如果不需要可以忽略
                        .setImageLoader(new GlideLoader())//设置自定义图片加载器
                        .start(Act_Video_Compress.this, REQUEST_SELECT_IMAGES_CODE);//REQEST_SELECT_IMAGES_CODE为Intent调用的requestCode
            }
        });
        tv_input = (TextView) findViewById(R.id.tv_input);
        tv_output = (TextView) findViewById(R.id.tv_output);
        tv_indicator = (TextView) findViewById(R.id.tv_indicator);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        pb_compress = (ProgressBar) findViewById(R.id.pb_compress);
    }

    protected void onResumeData() {

    }

    protected void initListener() {

    }

    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, and cancelled picks, are ignored.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == Activity.RESULT_OK) {
            mImagePaths = data.getStringArrayListExtra("selectItems");
            if (mImagePaths != null && mImagePaths.size() > 0) {
                // The bar's maximum is the number of videos picked, so each handled video moves it
                // one step; for example, 3 picked gives a maximum of 3.
                pb_compress.setMax(mImagePaths.size());
                uploadFile();
            }
        }
    }

    private void uploadFile() {
        if (mImagePaths != null && mImagePaths.size() > 0) {
            // Progress is the count of items already removed from the queue: with a maximum of 3
            // and 2 items left, progress is 1.
            pb_compress.setProgress(pb_compress.getMax() - mImagePaths.size());
            LogManager.i("选中的所有地址" + mImagePaths.size());
            LogManager.i("选中的地址" + mImagePaths.get(0));
            inputPath = mImagePaths.get(0);
            // The output name joins the prefix with the local time in the pattern yyyyMMdd_HHmmss
            // and the .mp4 extension.
            String output = outputDir + File.separator + "VIDEOSIMMER_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4";
            VideoCompressUtil.getInstance().setCropCallback(this, inputPath, output, new VideoCompressUtil.VideoCropCallback() {
                @Override
                public void onProgress(final int percent) {
                    LogManager.i("onProgress : " + percent);
                    // Shows the compression percentage for the current video only; the bar tracks
                    // whole videos instead.
                    tv_progress.setText(percent + "%");
                }

                @Override
                public void onError(final int errorCode) {
                    LogManager.i("onError : " + errorCode);
                    Toast.makeText(Act_Video_Compress.this, "压缩失败", Toast.LENGTH_SHORT).show();
                    // A failed compression drops the current item and goes on to the next, so the
                    // rest of the queue still runs.
                    mImagePaths.remove(0);
                    uploadFile();
                }

                @Override  //videoOutDuration 时长，videoOutPath 压缩后的路径
                public void onComplete(long videoOutDuration, String videoOutPath) {
                    LogManager.i("onComplete1 : " + videoOutDuration);
                    LogManager.i("onComplete2 : " + videoOutPath);
                    tv_progress.setText("100%");
                    File video = new File(videoOutPath);
                    OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
                    // File type and function type codes go to the upload record; the function type
                    // is also passed on to uploadOSSFile.
                    fileBeUpload.setFileType(201);
                    fileBeUpload.setFunctionType(200);
                    fileBeUpload.setUuid(VCApplication.Uuid);
                    fileBeUpload.setFile(video);
                    fileBeUpload.setCreateTime(System.currentTimeMillis());
                    // The remote file name is DateTimeUtils' timestamp for now, then an
                    // underscore, then CommonUtil's random code.
                    fileBeUpload.setFileName(DateTimeUtils.getDateTimeFromMillisecondShred(System.currentTimeMillis())
                            + "_" + CommonUtil.getFourRandomCode());
                    // Keeps the local path next to the File object in the record.
                    fileBeUpload.setLocalFileUri(videoOutPath);
                    uploadOSSFile(fileBeUpload.getFunctionType(), fileBeUpload, fileBeUpload.getUuid());
                }

                @Override
                public void onCancelComplete() {
                    LogManager.i("onCancelComplete : ");
                }

            });
        } else {
            // Reached once the queue is empty: shows completion text and fills the bar.
            tv_progress.setText("上传完成");
            pb_compress.setProgress(pb_compress.getMax());
        }
    }

    /*
     * 获取当前的语言环境
     */
    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        // Reads the locale from the deprecated single-locale field, for API levels before locale
        // lists.
        return config.locale;
    }

    /*
     * 获取当前的语言环境
     */
    public static Locale getSystemLocale(Configuration config) {
        // Takes the first locale in the configuration's LocaleList, the user's top preference on
        // API 24 and later.
        return config.getLocales().get(0);
    }

    /**
     * 文件上传
     */
    private void uploadOSSFile(final int functionType, OSS_Local_FileBeUpload fbu, final String UUID) {
        try {
            // Each upload creates its own OSSManager with this activity as its context.
            OSSManager ossManager = new OSSManager(this);
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(fbu, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String requestId2) {
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(fileBeUpload));
                    LogManager.i(UUID + fileBeUpload.getFileOSSUrl());
                    // Only a successful upload removes the current item and starts the next one.
                    if (fileBeUpload.isSuccess()) {
                        mImagePaths.remove(0);
                        uploadFile();
                    }
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> fileBeUploads) {
                    // Only logs; the item stays at the head of the queue.
                    LogManager.i("upload onFailed");
                }
            });
        } catch (Exception e) {
            // Exceptions while starting the upload are printed, and the queue does not advance.
            e.printStackTrace();
        }
    }
}
