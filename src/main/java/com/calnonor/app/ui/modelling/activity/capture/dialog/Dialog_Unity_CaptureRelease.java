/*
 * Shows a full-screen dialog that collects a text description and a download choice for a captured
 * video at a fixed path, then passes them to a callback supplied by the caller. initView binds the
 * widgets and initListener wires the release button and the download radio group, so initListener
 * relies on initView having run first. The radio group writes isDownload, which onClick sends
 * along with the description and a File built from the constructor's path. The back or search key
 * reports onDismiss before closing.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.utils.StringUtil;

import java.io.File;

public class Dialog_Unity_CaptureRelease extends Base_Dialog implements View.OnClickListener{

    private final Context mCtx;
    private AppCompatImageView img_dialog_release;
    private OnSelectCompletedCallback callback;

    private AppCompatEditText edit_ai_textIntroduction;
    private RadioGroup rg_download;
    private RadioButton dialog_rb_download;
    private RadioButton dialog_rb_no_download;
    /**
     * Both flags start at 1. Only isDownload changes here, through the radio group, so onCompleted
     * always receives isFind as 1.
     */
    private int isDownload=1;
    private int isFind=1;
    /**
     * Set once in the constructor, so every release click builds its File from the same path.
     */
    private final String videoUrl;
    private final Dialog_Loading baseLoadingDialog = null;


    public Dialog_Unity_CaptureRelease(Context context, String videoUrl) {
        super(context, com.calnonor.app.R.style.dialogNormalDark);

        this.videoUrl = videoUrl;

        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_unity_captrue_release,null);
        setContentView(view);

        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Multiplying by 1.0 keeps the full display size, so a 720 by 1600 display yields a 720 by
        // 1600 window.
        layoutParams.width = (int) (d.widthPixels * 1.0);
        layoutParams.height =(int) (d.heightPixels * 1.0);
        window.setAttributes(layoutParams);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void initView() {
        img_dialog_release = findViewById(R.id.img_dialog_release);
        edit_ai_textIntroduction = findViewById(R.id.edit_ai_textIntroduction);
        rg_download = findViewById(R.id.rg_download);
        dialog_rb_download = findViewById(R.id.dialog_rb_download);
        dialog_rb_no_download = findViewById(R.id.dialog_rb_no_download);

    }

    @Override
    protected void initData() {

    }
    public void setCover(String url){


    }

    @Override
    protected void initListener() {
        img_dialog_release.setOnClickListener(this);
        rg_download.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the two known buttons leaves isDownload unchanged.
                switch (checkedId){
                    case R.id.dialog_rb_download:
                        isDownload=1;
                        break;
                    case R.id.dialog_rb_no_download:
                        isDownload=0;
                        break;
                }
            }
        });
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first back press reports onDismiss and then closes. Repeats from a held key go to
        // the default handler. The search key below closes the dialog on every event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                if (this.callback != null) {
                    this.callback.onDismiss();
                }
                this.dismiss();
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            if (this.callback != null) {
                this.callback.onDismiss();
            }
            this.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.img_dialog_release:
                // A non-blank description is required, or a long toast is shown and nothing fires.
                // This method does not dismiss the dialog after calling onCompleted.
                if (StringUtil.isNotBlank(edit_ai_textIntroduction.getText().toString())){
                    File file = new File(videoUrl);
                    if (this.callback != null) {
                        this.callback.onCompleted(file,edit_ai_textIntroduction.getText().toString(),isDownload,isFind);
                    }

                }else {

                    ToastUtil.toastLongMessage("请输入自拍简介");
                }

                break;
        }

    }


    /**
     * Returns this so the setter can be chained. Until it is called, onClick and onKeyDown skip
     * every callback.
     */
    public Dialog_Unity_CaptureRelease setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    @SuppressLint("ObsoleteSdkInt")
    public static Bitmap getLocalVideoBitmap(String localPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try{
            //根据文件路径获取缩略图
            retriever.setDataSource(localPath);
            //获取一帧代表性图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * onCompleted comes from the release button, and onDismiss comes from the back and search
     * keys.
     */
    public interface OnSelectCompletedCallback {

        void onCompleted(File file, String describe,int isDownload,int isFind);

        void onPlayVideo( String videoRoute);
        void onDismiss();
    }

}
