/*
 * Runs the update flow. The Checker looks for a new version and hands back a Postcard, and the
 * DialogProvider shows the prompt. On the update action, the DownloadStrategy fetches the file
 * while the download dialog tracks progress, and the flow ends by starting an install intent. A
 * version the user chose to ignore is remembered in shared preferences and skipped on later checks
 * unless the update is forced. Instances come from the Builder, which defaults to
 * SimpleDialogProvider and OkGoDownloadStrategy. A Checker has to be supplied, because check()
 * calls it directly.
 */
package com.calnonor.app.update;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;

/**
 * 版本更新：检查 -> 新版本提示 -> 下载 -> 安装
 */
public class VersionUpdate {

    /**
     * Holds a single version code, so ignoring a newer version replaces the previously ignored
     * one.
     */
    private static final String SP_IGNORE_VERSION = "update_ignore_version";
    // 与清单中 VersionUpdateFileProvider 的 authorities 一致
    private static final String FILE_PROVIDER_AUTHORITY = "com.calnonor.app.provider";

    private final Context context;
    private final boolean debug;
    private final Checker checker;
    private final DialogProvider dialogProvider;
    private final DownloadStrategy downloadStrategy;

    private VersionUpdate(Builder builder) {
        this.context = builder.context;
        this.debug = builder.debug;
        this.checker = builder.checker;
        this.dialogProvider = builder.dialogProvider;
        this.downloadStrategy = builder.downloadStrategy;
    }

    /**
     * The prompt is skipped only when the update is optional, has a versionCode and equals the
     * stored ignored code. Example: stored "12" and a non-forced postcard with code "12" returns
     * with no dialog. The same code with force set still shows the dialog.
     */
    public void check() {
        checker.check(context, postcard -> {
            if (!postcard.force && postcard.versionCode != null
                    && postcard.versionCode.equals(SharedPreferenceUtil.getString(SP_IGNORE_VERSION))) {
                log("ignored version " + postcard.versionCode);
                return;
            }
            // late and cancel do nothing, so the same version is offered again on the next check.
            dialogProvider.createNewVersionDialog(context, postcard, new NewVersionActionCallback() {
                @Override
                public void update() {
                    download(postcard);
                }

                @Override
                public void late() {
                }

                @Override
                public void cancel() {
                }

                @Override
                public void ignore() {
                    // Overwrites any earlier ignored code; a null versionCode is stored as given.
                    SharedPreferenceUtil.putString(SP_IGNORE_VERSION, postcard.versionCode);
                }
            }).show();
        });
    }

    private void download(final Postcard postcard) {
        // The dialog is created before the transfer starts but only shown once the strategy
        // reports onStart.
        final Dialog downloadDialog = dialogProvider.createDownloadDialog(context, postcard);
        File dir = new File(postcard.saveDir);
        // A failed mkdirs is only logged; the download strategy is still called with the same
        // Postcard.
        if (!dir.exists() && !dir.mkdirs()) {
            log("mkdirs failed " + postcard.saveDir);
        }
        downloadStrategy.download(postcard, new OnDownloadStatusListener() {
            @Override
            public void onStart(Postcard p) {
                downloadDialog.show();
            }

            @Override
            public void onProgressChanged(long loaded, long total) {
                // Skipped when the total is unknown (zero or negative), which avoids dividing by
                // zero, or when a custom provider returned a non-progress dialog. Multiplying
                // before dividing keeps precision: 5,242,880 of 10,485,760 bytes gives 50.
                if (downloadDialog instanceof ProgressDialog && total > 0) {
                    ((ProgressDialog) downloadDialog).setProgress((int) (loaded * 100 / total));
                }
            }

            @Override
            public boolean onComplete(Intent completeIntent) {
                downloadDialog.dismiss();
                // An intent supplied by the strategy takes precedence. Otherwise the flow installs
                // the file at postcard.getSaveFile(), whose intent carries FLAG_ACTIVITY_NEW_TASK
                // so it can start from a non-Activity context.
                context.startActivity(completeIntent != null ? completeIntent : installIntent(postcard.getSaveFile()));
                return true;
            }

            @Override
            public boolean onError(Throwable throwable) {
                downloadDialog.dismiss();
                log("download error " + throwable);
                ToastUtils.toastShortMsg(context, "下载失败，请稍后重试");
                return true;
            }

            @Override
            public boolean onCancel() {
                downloadDialog.dismiss();
                return true;
            }
        });
    }

    private Intent installIntent(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = VersionUpdateFileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    private void log(String msg) {
        // Messages go to LogManager only when the Builder enabled debug.
        if (debug) {
            LogManager.i("VersionUpdate " + msg);
        }
    }

    public static class Builder {
        private final Context context;
        private boolean debug;
        private Checker checker;
        /**
         * Defaults used unless the caller replaces them; checker has no default.
         */
        private DialogProvider dialogProvider = new SimpleDialogProvider();
        private DownloadStrategy downloadStrategy = new OkGoDownloadStrategy();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder checker(Checker checker) {
            this.checker = checker;
            return this;
        }

        public Builder dialogProvider(DialogProvider dialogProvider) {
            this.dialogProvider = dialogProvider;
            return this;
        }

        public Builder downloadStrategy(DownloadStrategy downloadStrategy) {
            this.downloadStrategy = downloadStrategy;
            return this;
        }

        public VersionUpdate build() {
            return new VersionUpdate(this);
        }
    }
}
