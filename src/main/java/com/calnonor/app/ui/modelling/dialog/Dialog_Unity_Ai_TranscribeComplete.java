/*
 * Shows a full-screen dialog after a recording, where the user enters an introduction and picks
 * publish and download options. The two radio groups set isFind and isDownload, both 1 until
 * changed, and the release and beautify buttons read them together with the text and a File built
 * from videoUrl. Release calls onCompleted and beautify calls onBeautify; neither closes the
 * dialog, and both refuse blank text with a toast. Every closing path calls onDismiss once and
 * then the base dismiss.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AiRoleList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.modelling.activity.capture.utils.CustomEditText;
import com.calnonor.app.utils.StringUtil;

import java.io.File;

/**
 * Ai录制完成dialog
 */
public class Dialog_Unity_Ai_TranscribeComplete extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView img_dialog_beautify;
    private AppCompatImageView img_unity_ai_dialog_back,img_dialog_release;
    private CustomEditText edit_ai_textIntroduction;
    private RadioGroup rg_release,rg_download;
    private RadioButton dialog_rb_release,dialog_rb_no_release,dialog_rb_download,dialog_rb_no_download;
    private final Entity_AiRoleList aiRoleList;
    /**
     * 1 for download and 0 for no download, set from the rg_download buttons.
     */
    private int isDownload = 1;
    /**
     * Path of the recorded video, set by the constructor and replaced by setCover.
     */
    private String videoUrl;
    /**
     * 1 for publish and 0 for not publish, set from the rg_release buttons.
     */
    private int isFind = 1;
    private final Dialog_Loading baseLoadingDialog = null;

    public Dialog_Unity_Ai_TranscribeComplete(Context context, Entity_AiRoleList aiRoleList, String videoUrl) {
        super(context, R.style.dialogNormalDark);
        this.aiRoleList = aiRoleList;
        this.videoUrl = videoUrl;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_ai_transcribe_complete,null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 1.0d);
        lp.height = (int) (d.heightPixels * 1.0d);
        lp.dimAmount = 0.1f;
        window.setAttributes(lp);
        // Touches outside do not close it; back and search are handled in onKeyDown, which closes
        // it explicitly.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        img_unity_ai_dialog_back = findViewById(R.id.img_unity_ai_dialog_back);
        img_dialog_release = findViewById(R.id.img_dialog_release);
        edit_ai_textIntroduction = findViewById(R.id.edit_ai_textIntroduction);
        rg_release = findViewById(R.id.rg_release);
        dialog_rb_release = findViewById(R.id.dialog_rb_release);
        dialog_rb_no_release = findViewById(R.id.dialog_rb_no_release);
        rg_download = findViewById(R.id.rg_download);
        dialog_rb_download = findViewById(R.id.dialog_rb_download);
        dialog_rb_no_download = findViewById(R.id.dialog_rb_no_download);
        img_dialog_beautify = findViewById(R.id.img_dialog_beautify);
    }

    @Override
    protected void initData() {

    }

    /**
     * 设置简介和视频地址
     */
    public void setCover(String video_desc,String videoUrl) {
        // A blank description leaves the current text alone, while videoUrl is always replaced,
        // even with null; needs initView to have run, since it writes to the edit view.
        if(StringUtil.isNotBlank(video_desc)){
          edit_ai_textIntroduction.setText(video_desc);
        }
        this.videoUrl = videoUrl;
    }

    @Override
    protected void initListener() {
        img_unity_ai_dialog_back.setOnClickListener(this);
        img_dialog_release.setOnClickListener(this);
        img_dialog_beautify.setOnClickListener(this);
        rg_release.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.dialog_rb_release://发布
                        isFind = 1;
                        break;
                    case R.id.dialog_rb_no_release://不发布
                        isFind = 0;
                        break;
                }
            }
        });
        rg_download.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.dialog_rb_download://下载
                        isDownload = 1;
                        break;
                    case R.id.dialog_rb_no_download://免下载
                        isDownload = 0;
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if(vid == R.id.img_unity_ai_dialog_back){
            if (callback != null) {
                callback.onDismiss();
            }
            // The base dismiss is called directly, so the overridden dismiss does not fire
            // onDismiss a second time.
            super.dismiss();
        }else if( vid == R.id.img_dialog_release ){
            if(StringUtil.isNotBlank(edit_ai_textIntroduction.getText().toString())){
                // videoUrl must be non-null here, because File(String) throws NullPointerException
                // on null.
                File file = new File(videoUrl);
                if (callback != null) {//发布
                    // The dialog stays open after this, so closing is left to the callback or to
                    // the back paths.
                    callback.onCompleted(file,edit_ai_textIntroduction.getText().toString(),isDownload,isFind);
                }
            }else {
                ToastUtil.toastLongMessage("请输入回忆录简介");
            }
        }else if( vid == R.id.img_dialog_beautify ){
            if(StringUtil.isNotBlank(edit_ai_textIntroduction.getText().toString())){
                File file = new File(videoUrl);
                if (callback != null) {//美化
                    // Unlike onCompleted, isFind is not passed here.
                    callback.onBeautify(file,edit_ai_textIntroduction.getText().toString(),isDownload);
                }
            }else {
                ToastUtil.toastLongMessage("请输入自拍简介");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same close rule as the back button: onDismiss first, then the base dismiss, for the
        // first back event or the search key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (callback != null) {
                callback.onDismiss();
            }
            super.dismiss();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            if (callback != null) {
                callback.onDismiss();
            }
            super.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Any outside call to dismiss also fires onDismiss; the dialog's own close paths skip this
     * override by calling super.dismiss after their own onDismiss.
     */
    @Override
    public void dismiss() {
        if (callback != null) {
            callback.onDismiss();
        }
        super.dismiss();
    }


    private OnSelectCompletedCallback callback;

    //在各类代码处改变接口实现内容
    public interface OnSelectCompletedCallback {
        //完成
        void onCompleted(File videoUrl, String integral,int isDownload, int isFind);
        void onBeautify(File videoUrl,String integral,int isDownload);
        void onDismiss();
    }

    public Dialog_Unity_Ai_TranscribeComplete setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
}
