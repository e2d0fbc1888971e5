/*
 * Shows a full-screen preview of a just-captured file and passes the user's choice to a callback.
 * initData picks how to draw the cover from DrawType: 1 decodes the path as an image and shows the
 * beautify button, while any other value takes a frame from the path as a video and hides that
 * button. Taps on the release button and the capture area, and presses of the back or search keys,
 * are reported through OnSelectCompletedCallback. Only the key presses dismiss the dialog here.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;

import java.io.File;

public class Dialog_Event_CaptureComplete extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatImageView img_captureCover;
    private AppCompatTextView img_dialog_release;
    private AppCompatTextView img_dialog_beautify;
    private RelativeLayout rl_dialog_capture;
    private final String videoUrl;
    private final int DrawType;
    private int isDownload = 1;
    private int isFind = 1;
    private final Dialog_Loading baseLoadingDialog = null;

    public Dialog_Event_CaptureComplete(Context context, int DrawType, String videoUrl) {
        super(context, R.style.dialogNormalDark);
        this.videoUrl = videoUrl;
        this.DrawType = DrawType;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        final View inflate = LayoutInflater.from(mCtx).inflate(R.layout.dialog_event_captrue_complete, null);
        setContentView(inflate);
        // 设置window属性
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 获取屏幕参数
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // 设置Dialog显示的尺寸
        lp.width = metrics.widthPixels * 1;
        // Width and height are the full screen pixel size, so the dialog covers the whole display.
        lp.height = metrics.heightPixels * 1;
        window.setAttributes(lp);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        img_captureCover = (AppCompatImageView) findViewById(R.id.img_captureCover);
        img_dialog_release = (AppCompatTextView) findViewById(R.id.img_dialog_release);
        img_dialog_beautify = (AppCompatTextView) findViewById(R.id.img_dialog_beautify);
        rl_dialog_capture = (RelativeLayout) findViewById(R.id.rl_dialog_capture);
    }

    @Override
    protected void initData() {
        if (DrawType == 1) {
            img_dialog_beautify.setVisibility(View.VISIBLE);
            // BitmapFactory returns null for a file it cannot decode, which leaves the cover
            // empty.
            Bitmap bitmap = BitmapFactory.decodeFile(videoUrl);
            img_captureCover.setImageBitmap(bitmap);
        } else {
            img_dialog_beautify.setVisibility(View.GONE);
            // The video cover is null when the retriever rejects the path, which also leaves the
            // cover empty.
            img_captureCover.setImageBitmap(Dialog_Event_CaptureComplete.getLocalVideoBitmap(videoUrl));
        }
    }

    public void setCover(String url) {
        // Glide loads into the same view and replaces the cover set by initData; the default head
        // icon shows while loading and on error.
        Glide.with(mCtx).load(url).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_captureCover);
    }

    @Override
    protected void initListener() {
        img_dialog_release.setOnClickListener(this);
        img_dialog_beautify.setOnClickListener(this);
        rl_dialog_capture.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled, since getRepeatCount is 0 only then, and
        // auto-repeated presses fall through to super; back and search both report onDismiss
        // before closing and consume the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (callback != null) {
                callback.onDismiss();
            }
            dismiss();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            if (callback != null) {
                callback.onDismiss();
            }
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dialog_beautify:
                break;

            case R.id.img_dialog_release:
                File file = new File(videoUrl);
                if (callback != null) {
                    // The file is built from the path and passed on with isDownload and isFind,
                    // which stay 1 in this class.
                    callback.onCompleted(file, isDownload, isFind);
                }
                break;

            case R.id.rl_dialog_capture:
                if (callback != null) {
                    callback.onPlayVideo(videoUrl);
                }
                break;
        }

    }

    //自定义一个接口
    public interface OnSelectCompletedCallback {
        void onPlayVideo(String videoUrl);

        void onBeautify(File file, String cameraVideoUrl, int dialogTypeBeautify);

        void onCompleted(File file, int isDownload, int isFind);

        void onDismiss();
    }

    public Dialog_Event_CaptureComplete setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;

    }

    private Dialog_Event_CaptureComplete.OnSelectCompletedCallback callback;

    public static Bitmap getLocalVideoBitmap(String localPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws IllegalArgumentException for a path it cannot use; the
            // exception is caught and the method returns null.
            retriever.setDataSource(localPath);
            // Without a time argument the retriever picks a representative frame.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // Release sits in finally, so the retriever is freed whether or not a frame was
                // read.
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


}
