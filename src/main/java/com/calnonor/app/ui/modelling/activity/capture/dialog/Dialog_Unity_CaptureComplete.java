/*
 * Shows a full-screen dialog that previews a captured photo or video, collects a text description
 * and two yes/no choices, and hands them to a callback supplied by the caller. The constructor
 * stores the media path and its type. initView binds the widgets, initData fills the cover image
 * from the path, and initListener wires the clicks and radio groups, so the last two depend on
 * initView having run first. The radio groups write isFind and isDownload, which onClick later
 * passes on with the description and a File for the current path. setCover can replace both the
 * cover and the path afterwards, and the back or search key reports onDismiss before closing.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.utils.StringUtil;

import java.io.File;

public class Dialog_Unity_CaptureComplete extends Base_Dialog implements View.OnClickListener{

    private final Context mCtx;
    private AppCompatImageView img_captureCover;
    private OnSelectCompletedCallback callback;
    private AppCompatTextView img_dialog_release,img_dialog_beautify;
    private AppCompatEditText edit_ai_textIntroduction;
    private RadioGroup rg_release;
    private RadioButton dialog_rb_release;
    private RadioButton dialog_rb_no_release;
    private RadioGroup rg_download;
    private RadioButton dialog_rb_download;
    private RadioButton dialog_rb_no_download;
    /**
     * Both flags are sent to the callback as 1 or 0 and start at 1, so a user who never touches
     * the radio groups reports 1 for each.
     */
    private int isDownload=1;
    private int isFind=1;
    /**
     * Path of the captured media. It is not final because setCover swaps it, and every later File
     * or play callback uses whatever it holds at that moment.
     */
    private String videoUrl;
    private final Dialog_Loading baseLoadingDialog = null;
    private RelativeLayout rl_dialog_capture;
    /**
     * Chooses how initData builds the cover: 1 decodes the path directly as an image file, and any
     * other value pulls a frame from a video.
     */
    private final int DrawType;

    public Dialog_Unity_CaptureComplete(Context context,int DrawType, String videoUrl) {
        super(context, com.calnonor.app.R.style.dialogNormalDark);

        this.videoUrl = videoUrl;
        this.DrawType = DrawType;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_unity_captrue_complete,null);
        setContentView(view);

        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Multiplying by 1.0 keeps the full display size, so on a 1080 by 2340 display the window
        // becomes 1080 by 2340 pixels.
        layoutParams.width = (int) (d.widthPixels * 1.0);
        layoutParams.height =(int) (d.heightPixels * 1.0);
        window.setAttributes(layoutParams);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void initView() {
        img_captureCover = findViewById(R.id.img_captureCover);
        img_dialog_release = findViewById(R.id.img_dialog_release);
        img_dialog_beautify = findViewById(R.id.img_dialog_beautify);
        edit_ai_textIntroduction = findViewById(R.id.edit_ai_textIntroduction);
        rg_release = findViewById(R.id.rg_release);
        dialog_rb_release = findViewById(R.id.dialog_rb_release);
        dialog_rb_no_release = findViewById(R.id.dialog_rb_no_release);
        rg_download = findViewById(R.id.rg_download);
        dialog_rb_download = findViewById(R.id.dialog_rb_download);
        dialog_rb_no_download = findViewById(R.id.dialog_rb_no_download);

        rl_dialog_capture = findViewById(R.id.rl_dialog_capture);
    }

    @Override
    protected void initData() {


        // This writes to img_captureCover, so it needs initView to have run. If decodeFile or
        // frame extraction fails, the bitmap is null and the image view is left empty.
        if (DrawType==1){

            Bitmap bitmap= BitmapFactory.decodeFile(videoUrl);
            img_captureCover.setImageBitmap(bitmap);

        }else {

            img_captureCover.setImageBitmap(getLocalVideoBitmap(videoUrl));
        }
    }
    /**
     * A type of 1 treats url as a local video and grabs a frame from it. Any other value hands url
     * to Glide, which shows the default head icon while loading and on error. A blank description
     * keeps whatever text the field already holds.
     */
    public void setCover(int type,String url,String video_desc){
        if (StringUtil.isNotBlank(video_desc)){
            edit_ai_textIntroduction.setText(video_desc);
        }
        // Later clicks build their File and their play path from this new value.
        videoUrl=url;

        if (type==1){
            img_captureCover.setImageBitmap(getLocalVideoBitmap(url));

        }else {
            Glide.with(mCtx).load(url).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_captureCover);

        }

    }

    @Override
    protected void initListener() {

        img_dialog_release.setOnClickListener(this);
        img_dialog_beautify.setOnClickListener(this);
        rl_dialog_capture.setOnClickListener(this);


        rg_release.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The switch maps only the two known button ids, so any other id leaves the flag
                // unchanged.
                switch (checkedId){
                    case R.id.dialog_rb_release:
                        isFind=1;
                        break;
                    case R.id.dialog_rb_no_release:
                        isFind=0;
                        break;
                }
            }
        });

        rg_download.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

        // Only the first back event closes the dialog. Repeats from a held key, with a repeat
        // count above zero, fall through to the default handling. Returning true marks the key as
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                if (this.callback != null) {
                    this.callback.onDismiss();
                }
                this.dismiss();
                return true;
            }
        }
        // The search key closes the dialog on every event, repeats included.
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
                // The description must hold non-blank text, or a long toast is shown and no
                // callback fires. When a callback is set, onCompleted gets a File for the current
                // path plus both flags.
                if (StringUtil.isNotBlank(edit_ai_textIntroduction.getText().toString())){
                    File file = new File(videoUrl);
                    if (this.callback != null) {
                        this.callback.onCompleted(file,edit_ai_textIntroduction.getText().toString(),isDownload,isFind);
                    }

                }else {

                    ToastUtil.toastLongMessage("请输入自拍简介");
                }

                break;
            case R.id.img_dialog_beautify:
                // Uses the same blank check, but onBeautify receives only the download flag.
                if (StringUtil.isNotBlank(edit_ai_textIntroduction.getText().toString())){
                    File file = new File(videoUrl);
                    if (this.callback != null) {
                        this.callback.onBeautify(file,edit_ai_textIntroduction.getText().toString(),isDownload);
                    }
                }else {

                    ToastUtil.toastLongMessage("请输入自拍简介");
                }
                break;
            // Tapping the preview area passes the raw path string, not a File, to onPlayVideo.
            case R.id.rl_dialog_capture:

                if (this.callback != null) {
                    this.callback.onPlayVideo(videoUrl);
                }
                break;

        }

    }


    /**
     * Returns this so the setter can be chained after the constructor. Until it is called, every
     * callback call in this class is skipped.
     */
    public Dialog_Unity_CaptureComplete setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * Returns null when setDataSource rejects the path with IllegalArgumentException. The
     * retriever is released in finally either way, and any IOException from release is only
     * printed.
     */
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
     * Carries the events this dialog fires: onCompleted and onBeautify from the two buttons,
     * onPlayVideo from the preview area, and onDismiss from the back and search keys.
     */
    public interface OnSelectCompletedCallback {

        void onBeautify(File file, String describe,int isDownload);
        void onCompleted(File file, String describe,int isDownload,int isFind);

        void onPlayVideo( String videoRoute);
        void onDismiss();
    }

}
