/*
 * Shows a bottom-anchored upgrade prompt filled from a Bugly UpgradeInfo, then runs the download
 * and install through Bugly Beta. initView must look up the views before initData writes version
 * text into them and initListener attaches the clicks. The right button calls Beta.startDownload,
 * and a listener registered on Beta receives progress, completion and failure. Completion hands
 * the saved APK to installUpgrade, which opens the system installer, while failure shows a confirm
 * dialog. The listener registered on Beta is global state outside this dialog, so dismiss
 * unregisters it.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;

public class Dialog_Upgrade extends Base_Dialog implements View.OnClickListener, ParamWarehouse {
    private final Context mCtx;
    private AppCompatTextView upgradeDialog_VersionTitle, upgradeDialog_VersionName, upgradeDialog_VersionDesc, upgradeDialog_fileSize;
    private ProgressBar upgradeDialog_ProgressBar;
    private Button upgradeDialog_button_left;
    private View upgradeDialog_line_cutoff;
    private Button upgradeDialog_button_right;
    private LinearLayout upgradeDialog_button_container;
    /**
     * May be null; initData then leaves the layout's default texts and button setup untouched.
     */
    private final UpgradeInfo upgrade;

    public Dialog_Upgrade(Context context, final UpgradeInfo upgradeInfo) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
        upgrade = upgradeInfo;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_upgrade, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width is 60% of the screen width, e.g. a 1080 px wide screen gives (int)(648.0) = 648
        // px; the height keeps the window's existing value.
        params.width = (int) (dm.widthPixels  * 0.6);
        window.setAttributes(params);
        // Starts non-cancelable; initData may switch this to true depending on upgradeType.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        upgradeDialog_VersionTitle = findViewById(R.id.upgradeDialog_VersionTitle);
        upgradeDialog_VersionName = findViewById(R.id.upgradeDialog_VersionName);
        upgradeDialog_VersionDesc = findViewById(R.id.upgradeDialog_VersionDesc);
        upgradeDialog_fileSize = findViewById(R.id.upgradeDialog_fileSize);
        upgradeDialog_ProgressBar = findViewById(R.id.upgradeDialog_ProgressBar);
        upgradeDialog_button_container = findViewById(R.id.upgradeDialog_button_container);
        upgradeDialog_button_left = findViewById(R.id.upgradeDialog_button_left);
        upgradeDialog_line_cutoff = findViewById(R.id.upgradeDialog_line_cutoff);
        upgradeDialog_button_right = findViewById(R.id.upgradeDialog_button_right);
    }

    @Override
    protected void initData() {
        if(upgrade != null){
            upgradeDialog_VersionTitle.setText(upgrade.title);
            // Appends to the text already set in the layout instead of replacing it, so the
            // layout's label stays in front; with versionName "2.1.0" and publishType 0 the view
            // ends with "2.1.0 Beta", and any other publishType adds nothing.
            upgradeDialog_VersionName.setText(upgradeDialog_VersionName.getText().toString() + upgrade.versionName + (upgrade.publishType == 0 ? " Beta" : ""));
            upgradeDialog_VersionDesc.setText(upgradeDialog_VersionDesc.getText().toString() + "\n" + upgrade.newFeature);
            upgradeDialog_fileSize.setText(upgradeDialog_fileSize.getText().toString() + upgrade.fileSize);

            // When upgradeType is 2 only the right button is shown, with the single-button
            // background, and the dialog stays non-cancelable, so the left dismiss path is not
            // offered; every other value shows both buttons with the divider and lets back close
            // it.
            if(upgrade.upgradeType == 2){
                //右边按钮
                upgradeDialog_button_left.setVisibility(View.GONE);
                upgradeDialog_line_cutoff.setVisibility(View.GONE);
                upgradeDialog_button_right.setVisibility(View.VISIBLE);
                upgradeDialog_button_right.setBackgroundResource(R.drawable.customdialog_btn_simple);
                setCancelable(false);
            }else{
                //默认更新
                upgradeDialog_button_left.setVisibility(View.VISIBLE);
                upgradeDialog_button_left.setBackgroundResource(R.drawable.customdialog_btn_left);
                upgradeDialog_line_cutoff.setVisibility(View.VISIBLE);
                upgradeDialog_button_right.setVisibility(View.VISIBLE);
                upgradeDialog_button_right.setBackgroundResource(R.drawable.customdialog_btn_right);
                setCancelable(true);
            }
        }
    }

    @Override
    protected void initListener() {
        upgradeDialog_button_left.setOnClickListener(this);
        upgradeDialog_button_right.setOnClickListener(this);

        // Registered with Beta here and removed in dismiss, so callbacks that touch this dialog's
        // views stop once it closes.
        Beta.registerDownloadListener(new DownloadListener() {

            @Override
            public void onReceive(DownloadTask downloadTask) {
                updateBtn(downloadTask);
                // Each length is turned into text and parsed back as an int, so it must lie within
                // int range; a larger value makes Integer.valueOf throw NumberFormatException. Max
                // is reset on every progress callback, so the bar follows the task's current
                // total.
                upgradeDialog_ProgressBar.setMax(Integer.valueOf(downloadTask.getTotalLength() + ""));
                upgradeDialog_ProgressBar.setProgress(Integer.valueOf(downloadTask.getSavedLength() + ""));
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                updateBtn(downloadTask);
                ToastUtils.toastLongMsg(mCtx,"即将为您自动安装");
                // Install is attempted right after the toast, using the file Bugly saved.
                installUpgrade(downloadTask.getSaveFile());
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                updateBtn(downloadTask);
                // The right button's handler calls dismiss(); the left handler is empty, so any
                // effect on that side comes from General_ConfirmDialog alone.
                new General_ConfirmDialog(mCtx, General_ConfirmDialog.DIALOG_SIMPLE, "更新失败", "因网络问题，下载失败，请稍后再试或到应用商店下载更新", "", "退出更新", new General_ConfirmDialog.ClickListener() {
                    @Override
                    public void doLeftJob() {

                    }
                    @Override
                    public void doRightJob() {
                        dismiss();
                    }
                }).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.upgradeDialog_button_left:
                //忽略更新
                dismiss();
                break;
            case R.id.upgradeDialog_button_right:
                //默认更新
                DownloadTask downloadTask = Beta.startDownload();
                updateBtn(downloadTask);
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering inside dismiss means the left button, the failure dialog's dismiss and
        // back (when cancelable) all drop the Beta listener.
        Beta.unregisterDownloadListener();
    }


    /**
     * Only logs a message per status: 0, 4 and 5 share one message, and any status not listed logs
     * nothing. No button or view is changed here.
     */
    public void updateBtn(DownloadTask task) {
        // Bugly download status codes
        switch (task.getStatus()) {
            case 0:
            case 4:
            case 5:
                LogManager.i("开始下载");
                break;
            case 1:
                LogManager.i("等待安装");
                break;
            case 2:
                LogManager.i("暂停");
                break;
            case 3:
                LogManager.i("继续下载");
                break;
        }
    }

    /**
     * 安装app
     * @param apkFile
     */
    private void installUpgrade(File apkFile) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(FileProvider.getUriForFile(mCtx, "com.calnonor.app.provider", apkFile), "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // If no activity handles the intent or the start fails, the exception is only printed and
        // no install happens.
        try {
            mCtx.startActivity(install);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
