/*
 * Shows a bottom-anchored, full-width dialog that reports the progress of a core game resource
 * update and can format download speeds. The constructor registers the dialog with Aria's download
 * dispatcher, and dismiss unregisters it, so the two calls bracket the dialog's life. The
 * Base_Dialog hooks split the setup: setContentLayout inflates the layout and sizes the window,
 * initView looks up views and sets their visibility, initData fills in fixed texts, and
 * initListener wires clicks. initView and initData depend on the content set in setContentLayout.
 * Callers then push percentages through setProgress.
 */
package com.calnonor.app.download.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.arialyy.aria.core.Aria;
import com.calnonor.app.R;
import com.calnonor.app.plugin.unityresmanager.UnityResDownloadListener;
import com.calnonor.app.plugin.unityresmanager.UnityResManager;
import com.calnonor.app.system.UnityParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.Progress_SimpleTextProgress;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Dialog_UnityMainVersionDownload extends Base_Dialog implements UnityParamWarehouse, View.OnClickListener {
    private final UnityResManager unityResManager = null;
    private UnityResDownloadListener resDownloadListener = null;
    private final int localResFileStatus = -1;
    private final Context mCtx;
    private AppCompatButton dialog_unityRes_button;
    private AppCompatTextView dialog_unityRes_close;
    private AppCompatTextView dialog_unityRes_resName;
    private AppCompatTextView dialog_unityRes_resRuler;
    private View_SimpleRoundImageView dialog_unityRes_resCover;
    private AppCompatTextView dialog_unityRes_resModeler;
    private Progress_SimpleTextProgress dialog_unityRes_downloadProgress;
    private AppCompatTextView dialog_unityRes_tips;
    private AppCompatTextView tv_unityRes_download;
    private AppCompatTextView dialog_unityRes_switch;

    private final long exitTime = 0;
    private final int closeTimerCount = 3;//关闭计时器
    private final int SINGLE_DOWNLOAD_COUNT = 5;
    /**
     * Left without an initializer so the constructor must assign it; it is fixed at 3 there.
     */
    private final int retryCount;
    private final int taskCompletedCount = 0;
    private final long curSpeed = 0;

    public Dialog_UnityMainVersionDownload(Context context) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
        retryCount = 3;
        // Registers this object with Aria so it can receive download callbacks; dismiss undoes
        // this.
        Aria.download(this).register();
    }

    public void setResDownloadListener(UnityResDownloadListener downloadListener) {
        resDownloadListener = downloadListener;
    }

    @Override
    protected void setContentLayout() {
        @SuppressLint("InflateParams")
        View dialog = LayoutInflater.from(mCtx).inflate(R.layout.dialog_unityresdownload_tool, null);
        setContentView(dialog);//加载dialog布局
        Window window = this.getWindow();//dialog可获取到window
        // The transparent background replaces the default dialog frame, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the width to the full screen width in pixels so the bottom-aligned dialog spans the
        // screen edge to edge.
        params.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(params);
        // The back key and outside touches cannot close it, so it stays up until code calls
        // dismiss.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        // Needs the content set in setContentLayout; before that, findViewById returns null and
        // the setVisibility calls below would throw.
        dialog_unityRes_resCover = findViewById(R.id.dialog_unityRes_resCover);
        dialog_unityRes_resCover.setVisibility(View.GONE);
        dialog_unityRes_close = findViewById(R.id.dialog_unityRes_close);
        dialog_unityRes_resName = findViewById(R.id.dialog_unityRes_resName);
        dialog_unityRes_resRuler = findViewById(R.id.dialog_unityRes_resRuler);
        dialog_unityRes_resModeler = findViewById(R.id.dialog_unityRes_resModeler);
        dialog_unityRes_resModeler.setVisibility(View.GONE);
        dialog_unityRes_downloadProgress = findViewById(R.id.dialog_unityRes_downloadProgress);
        // Only the progress bar is forced visible; the close button and tips keep whatever
        // visibility the layout gives them.
        dialog_unityRes_downloadProgress.setVisibility(View.VISIBLE);
        dialog_unityRes_button = findViewById(R.id.dialog_unityRes_button);
        dialog_unityRes_button.setVisibility(View.GONE);
        dialog_unityRes_tips = findViewById(R.id.dialog_unityRes_tips);
        tv_unityRes_download = findViewById(R.id.tv_unityRes_download);
        tv_unityRes_download.setVisibility(View.GONE);
        dialog_unityRes_switch = findViewById(R.id.dialog_unityRes_switch);
        dialog_unityRes_switch.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Sets a fixed title and an initializing status line; both rely on views found in
        // initView.
        dialog_unityRes_resName.setText("游戏内核发现重大更新");
        dialog_unityRes_resRuler.setText("发现游戏核心资源更新，初始化中...");
    }

    @Override
    protected void initListener() {
        // All four views route to this dialog's onClick.
        dialog_unityRes_close.setOnClickListener(this);
        dialog_unityRes_resModeler.setOnClickListener(this);
        dialog_unityRes_button.setOnClickListener(this);
        dialog_unityRes_switch.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

    }


    @Override
    public void dismiss() {
        // Unregisters before the parent dismiss, matching the register call in the constructor.
        Aria.download(this).unRegister();
        super.dismiss();
    }

    public void setProgress(int taskPercent) {
        // The null checks let this run safely before initView has found the views. The percent is
        // not clamped, so a value such as 42 shows as "资源已更新 42%" in the bar and "内核更新进度 : 42%" in
        // the tips.
        if (dialog_unityRes_downloadProgress != null) {
            dialog_unityRes_downloadProgress.setVisibility(View.VISIBLE);
            String progressText = "资源已更新 " + taskPercent + "%";
            dialog_unityRes_downloadProgress.setProgressContent(taskPercent, progressText);
        }
        if (dialog_unityRes_tips != null) {
            dialog_unityRes_tips.setText("内核更新进度 : " + taskPercent + "%");
        }
    }

    /**
     * 下载速度转换
     */
    private String downloadSpeedConversion(long curSpeed) {
        // Zero or negative speeds give an empty string.
        if (curSpeed > 0) {
            // Up to and including 1024 bytes per second, the raw number is shown, e.g. 1024 gives
            // " 1024b/s" with a single leading space, while the other branches use two.
            if (curSpeed <= 1024) {
                return " " + curSpeed + "b/s";
            }
            if (curSpeed <= (1024 * 1024)) {
                // Rounds half up to whole kilobytes: 1536 / 1024 = 1.5 gives "  2kb/s", and
                // exactly 1048576 still lands here as "  1024kb/s".
                return "  " + new BigDecimal(curSpeed)
                        .divide(new BigDecimal(1024), 0, RoundingMode.HALF_UP)
                        .setScale(0, RoundingMode.HALF_UP)
                        .toString() + "kb/s";
            } else {
                // Above one mebibyte, keeps one decimal: 1572864 gives "  1.5mb/s".
                return "  " + new BigDecimal(curSpeed)
                        .divide(new BigDecimal(1024 * 1024), 1, RoundingMode.HALF_UP)
                        .setScale(1, RoundingMode.HALF_UP)
                        .toString() + "mb/s";
            }
        }
        return "";
    }

}
