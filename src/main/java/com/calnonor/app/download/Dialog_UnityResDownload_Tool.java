/*
 * Shows a bottom sheet that checks whether every Unity resource file in a list is already on disk.
 * If any file is missing, it downloads the files in batches of five through UnityResManager and
 * reports progress on screen and to an optional UnityResDownloadListener. initData picks a layout
 * by resource type and sets the button text from getLocalResStatus, and a button click then either
 * proceeds through onNext or starts the first batch. Aria group callbacks, relayed by the proxy
 * classes, drive the rest: finished batches launch the next one, running events pass through a
 * Handler, and failures spend a shared retry budget.
 */
package com.calnonor.app.download;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_UnityModelFile;
import com.calnonor.app.plugin.unityresmanager.UnityResDownloadListener;
import com.calnonor.app.plugin.unityresmanager.UnityResManager;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.UnityParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.Progress_SimpleTextProgress;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for its own views and as the object registered with Aria, whose proxy
 * classes cast it back and call the taskOn methods.
 */
public class Dialog_UnityResDownload_Tool extends Base_Dialog implements UnityParamWarehouse, View.OnClickListener{
    private Context mCtx;
    private int unityResType;
    private String unityResCover;
    private String unityModelName;
    private String unityModelSetting;
    private String unityModelerName;
    /**
     * Holds the full set of files to fetch. Its size is the denominator of every percentage and
     * the end bound of each batch window, and an empty list leaves the main button inert unless
     * the status is 0.
     */
    private List<Entity_UnityModelFile> beDownloadList = null;
    private View_SimpleRoundImageView dialog_unityRes_resCover;
    private AppCompatTextView dialog_unityRes_close;
    private AppCompatTextView dialog_unityRes_resName;
    private AppCompatTextView dialog_unityRes_resRuler;
    private AppCompatTextView dialog_unityRes_resModeler;
    private Progress_SimpleTextProgress dialog_unityRes_downloadProgress;
    private AppCompatTextView dialog_unityRes_tips;
    private AppCompatButton dialog_unityRes_button;
    private AppCompatTextView tv_unityRes_download;
    private AppCompatTextView dialog_unityRes_switch;
    /**
     * Created lazily by the first batch and reused for later ones; cancelTask and the failure
     * handlers release it but keep the reference.
     */
    private UnityResManager unityResManager = null;
    private UnityResDownloadListener resDownloadListener = null;
    /**
     * Counts the restarts still allowed. Every main or sub failure decrements it, and a restart is
     * offered while it stays at 0 or above: from 3, failures leave 2, 1 and 0, and the fourth
     * failure reaches -1.
     */
    private int retryCount;
    /**
     * Drives the main button: -1 means a click starts downloading, and 0 means a click dismisses
     * and calls onNext. The value 1 only selects button text.
     */
    private int localResFileStatus = -1;
    /**
     * Records the time of the last warning tap for exitCurTask's two-second rule; starting at 0
     * makes the first tap always warn.
     */
    private long exitTime = 0L;
    /**
     * Seconds left before the close view becomes clickable during a download, counted down by
     * handler message 100.
     */
    private int closeTimerCount = 3;
    /**
     * Caps how many files each call to downloadGroupFiles receives.
     */
    private final int SINGLE_DOWNLOAD_COUNT = 5;
    /**
     * Counts the files finished so far, and also marks the index where the next batch starts.
     */
    private int taskCompletedCount = 0;
    /**
     * Holds the last positive speed seen in a running event, kept in the units
     * downloadSpeedConversion formats.
     */
    private long curSpeed = 0;

    /**
     * Copies resourceList and registers this object with Aria, so callbacks can arrive from
     * construction on; only cancelTask, reached through dismiss, undoes the registration.
     */
    public Dialog_UnityResDownload_Tool(Context context, int resType, String coverUrl, String modelName, String setReq, String modelerName, List<Entity_UnityModelFile> resourceList) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
        this.unityResType = resType;
        this.unityResCover = coverUrl;
        this.unityModelName = modelName;
        this.unityModelSetting = setReq;
        this.unityModelerName = modelerName;

        if (beDownloadList == null) {
            beDownloadList = new ArrayList<>();
        }else {
            beDownloadList.clear();
        }
        // A null resourceList throws here, because ArrayList.addAll rejects null.
        beDownloadList.addAll(resourceList);

        retryCount = 3;
        Aria.download(this).register();
    }

    public void setResDownloadListener(UnityResDownloadListener resDownloadListener) {
        this.resDownloadListener = resDownloadListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unityresdownload_tool, null));

        // 設置寬度 跟屏幕一樣寬
        Window dialogWindow = this.getWindow();
        // The transparent background together with bottom gravity and full screen width in pixels
        // lets the layout sit as a sheet along the bottom edge.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width =  mCtx.getResources().getDisplayMetrics().widthPixels; //設置窗口寬度
        dialogWindow.setAttributes(lp);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        // Binds every view that the posted setup, initListener and the download callbacks
        // dereference later.
        dialog_unityRes_resCover = findViewById(R.id.dialog_unityRes_resCover);
        dialog_unityRes_close = findViewById(R.id.dialog_unityRes_close);
        dialog_unityRes_resName = findViewById(R.id.dialog_unityRes_resName);
        dialog_unityRes_resRuler = findViewById(R.id.dialog_unityRes_resRuler);
        dialog_unityRes_resModeler = findViewById(R.id.dialog_unityRes_resModeler);
        dialog_unityRes_downloadProgress = findViewById(R.id.dialog_unityRes_downloadProgress);
        dialog_unityRes_button = findViewById(R.id.dialog_unityRes_button);
        dialog_unityRes_tips = findViewById(R.id.dialog_unityRes_tips);
        tv_unityRes_download = findViewById(R.id.tv_unityRes_download);
        dialog_unityRes_switch = findViewById(R.id.dialog_unityRes_switch);
    }

    @Override
    protected void initData() {
        // Type -99 and type 2 get a landscape cover and scene wording, and type 1 gets a portrait
        // cover with a modeler credit. Any other type closes at once, and through dismiss that
        // also cancels and unregisters.
        switch (this.unityResType){
            case -99:
                setUnityModelData();
                break;
            case 1:
                setUnityPersonModelData();
                break;
            case 2:
                setUnityEnvModelData();
                break;
            default:
                dismiss();
                break;
        }
    }

    private void setUnityModelData(){
        // The setup runs as a task posted to the button's queue on the main thread, so it executes
        // after initData returns rather than inline.
        dialog_unityRes_button.post(() -> {
            LinearLayout.LayoutParams coverLayoutParams = (LinearLayout.LayoutParams) dialog_unityRes_resCover.getLayoutParams();
            coverLayoutParams.height = DisplayUtil.dip2px(mCtx,84);
            coverLayoutParams.width = DisplayUtil.dip2px(mCtx,112);
            dialog_unityRes_resCover.setLayoutParams(coverLayoutParams);

            // Loads through Glide only when StringUtil.isLegalLink accepts the cover, with one
            // placeholder used for both loading and error; any other value shows that placeholder
            // directly.
            if (StringUtil.isLegalLink(this.unityResCover)) {
                Glide.with(mCtx).load(this.unityResCover)
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(dialog_unityRes_resCover);
            } else {
                dialog_unityRes_resCover.setImageResource(R.drawable.item_empty_afb7c5);
            }

            // Shows the notice only when the modeler name is exactly "100"; an empty name or any
            // other value hides it, and a null name throws.
            if (!this.unityModelerName.equals("") && this.unityModelerName.equals("100")) {
                tv_unityRes_download.setText("场景已被楼主限定，不可更改");
                tv_unityRes_download.setVisibility(View.VISIBLE);
            }else {
                tv_unityRes_download.setVisibility(View.GONE);
            }

            dialog_unityRes_switch.setVisibility(View.VISIBLE);
            dialog_unityRes_resName.setText(this.unityModelName);
            dialog_unityRes_resRuler.setVisibility(View.GONE);
            dialog_unityRes_resModeler.setVisibility(View.VISIBLE);
            dialog_unityRes_resModeler.setText("已帮您选中最新回帖中使用场景");

            // Computes the status once when the dialog is shown. For type -99, status 0 only
            // relabels the button and waits for a click, whereas types 1 and 2 also call onNext
            // immediately.
            localResFileStatus = this.getLocalResStatus(beDownloadList);
            LogManager.d("localResFileStatus = " + localResFileStatus);
            switch (localResFileStatus) {
                case -1:
                    dialog_unityRes_button.setText("场景资源下载");
                    break;
                case 0:
                    dialog_unityRes_button.setText("下一步");
                    break;
                case 1:
                    dialog_unityRes_button.setText("开始更新");
                    break;
            }

            // Shows the total size of the whole list, not of the first batch.
            dialog_unityRes_tips.setText("资源大小 : " + getUnityModelsSize(beDownloadList));
        });
    }

    private void setUnityPersonModelData(){
        dialog_unityRes_button.post(() -> {
            LinearLayout.LayoutParams coverLayoutParams = (LinearLayout.LayoutParams) dialog_unityRes_resCover.getLayoutParams();
            // Uses a portrait cover, 84 dp wide by 112 dp tall.
            coverLayoutParams.height = DisplayUtil.dip2px(mCtx,112);
            coverLayoutParams.width = DisplayUtil.dip2px(mCtx,84);
            dialog_unityRes_resCover.setLayoutParams(coverLayoutParams);

            if (StringUtil.isLegalLink(this.unityResCover)) {
                Glide.with(mCtx).load(this.unityResCover)
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(dialog_unityRes_resCover);
            } else {
                dialog_unityRes_resCover.setImageResource(R.drawable.item_empty_afb7c5);
            }

            dialog_unityRes_switch.setVisibility(View.GONE);
            dialog_unityRes_resName.setText(this.unityModelName);
            dialog_unityRes_resRuler.setVisibility(View.VISIBLE);
            dialog_unityRes_resRuler.setText(this.unityModelSetting);
            dialog_unityRes_resModeler.setVisibility(View.VISIBLE);
            // Credits the modeler by name; the ruler line shows the setting text passed to the
            // constructor.
            dialog_unityRes_resModeler.setText("由模型师"+this.unityModelerName+"上传");

            localResFileStatus = this.getLocalResStatus(beDownloadList);
            LogManager.d("localResFileStatus = " + localResFileStatus);
            switch (localResFileStatus) {
                case -1:
                    dialog_unityRes_button.setText("角色资源下载");
                    break;
                case 0:
                    dialog_unityRes_button.setText("下一步");
                    // Calls onNext while the dialog stays open; the button still reads next, and a
                    // click on it dismisses and calls onNext again.
                    if (resDownloadListener !=null){
                        resDownloadListener.onNext();
                    }
                    break;
                case 1:
                    dialog_unityRes_button.setText("开始更新");
                    break;
            }

            dialog_unityRes_tips.setText("资源大小 : " + getUnityModelsSize(beDownloadList));
        });
    }

    private void setUnityEnvModelData(){
        dialog_unityRes_button.post(() -> {
            LinearLayout.LayoutParams coverLayoutParams = (LinearLayout.LayoutParams) dialog_unityRes_resCover.getLayoutParams();
            coverLayoutParams.height = DisplayUtil.dip2px(mCtx,84);
            coverLayoutParams.width = DisplayUtil.dip2px(mCtx,112);
            dialog_unityRes_resCover.setLayoutParams(coverLayoutParams);

            if (StringUtil.isLegalLink(this.unityResCover)) {
                Glide.with(mCtx).load(this.unityResCover)
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(dialog_unityRes_resCover);
            } else {
                dialog_unityRes_resCover.setImageResource(R.drawable.item_empty_afb7c5);
            }

            if (!this.unityModelerName.equals("") && this.unityModelerName.equals("100")) {
                tv_unityRes_download.setText("场景已被楼主限定，不可更改");
                tv_unityRes_download.setVisibility(View.VISIBLE);
            }else {
                tv_unityRes_download.setVisibility(View.GONE);
            }

            // The environment layout shows only the cover, the name and possibly the notice,
            // hiding the switch, ruler and modeler lines.
            dialog_unityRes_switch.setVisibility(View.GONE);
            dialog_unityRes_resName.setText(this.unityModelName);
            dialog_unityRes_resRuler.setVisibility(View.GONE);
            dialog_unityRes_resModeler.setVisibility(View.GONE);

            localResFileStatus = this.getLocalResStatus(beDownloadList);
            LogManager.d("localResFileStatus = " + localResFileStatus);
            switch (localResFileStatus) {
                case -1:
                    dialog_unityRes_button.setText("场景资源下载");
                    break;
                case 0:
                    dialog_unityRes_button.setText("下一步");
                    if (resDownloadListener !=null){
                        resDownloadListener.onNext();
                    }
                    break;
                case 1:
                    dialog_unityRes_button.setText("开始更新");
                    break;
            }

            dialog_unityRes_tips.setText("资源大小 : " + getUnityModelsSize(beDownloadList));
        });
    }

    @Override
    protected void initListener() {
        dialog_unityRes_close.setOnClickListener(this);
        dialog_unityRes_resModeler.setOnClickListener(this);
        dialog_unityRes_button.setOnClickListener(this);
        dialog_unityRes_switch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Close goes through the double-tap check rather than dismissing at once.
        if (v == this.dialog_unityRes_close){
            exitCurTask();
        }else if (v == this.dialog_unityRes_button){
            // Everything is present, so the button finishes the dialog instead of downloading.
            if (localResFileStatus == 0){
                dismiss();
                if (resDownloadListener !=null){
                    resDownloadListener.onNext();
                }
                return;
            }

            // Resets the completed count and sends at most the first SINGLE_DOWNLOAD_COUNT files,
            // leaving taskOnCompleted to fetch the rest. For example, 12 files start with indices
            // 0 to 4, and 3 files are sent whole.
            if (beDownloadList != null && beDownloadList.size() > 0) {
                taskCompletedCount = 0;
                List<Entity_UnityModelFile> needTaskList = new ArrayList<>();
                if (beDownloadList.size() > SINGLE_DOWNLOAD_COUNT){
                    for (int k = 0; k < beDownloadList.size(); k++) {
                        if (k < SINGLE_DOWNLOAD_COUNT) {
                            needTaskList.add(beDownloadList.get(k));
                        }
                    }
                }else {
                    needTaskList.addAll(beDownloadList);
                }

                startDownloadResFile(needTaskList);

                // The listener learns of the start only after the first batch has been handed to
                // the manager.
                if (resDownloadListener !=null){
                    resDownloadListener.onStarted();
                }

                // Switches to the downloading state: it hides the switch and main button, turns
                // close into a countdown and shows the bar at 0. It also blocks back cancellation
                // until completion or failure allows it again.
                dialog_unityRes_switch.setVisibility(View.GONE);
                dialog_unityRes_close.setVisibility(View.VISIBLE);
                dialog_unityRes_close.setClickable(false);
                closeTimerCount = 3;
                dialog_unityRes_close.setText(closeTimerCount+"s");
                dialog_unityRes_button.setText("正在下载中...");
                dialog_unityRes_button.setVisibility(View.GONE);
                dialog_unityRes_downloadProgress.setProgressContent(0,"正在建立链接... 0.00%");
                dialog_unityRes_downloadProgress.setVisibility(View.VISIBLE);
                setCancelable(false);
                // Clearing pending countdown messages keeps a second start from running two
                // countdowns. The zero-delay message paints "3s" at once.
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 0);
            }

        }else if (v == this.dialog_unityRes_resModeler){

        }else if (v == this.dialog_unityRes_switch){
            // The switch only dismisses, and nothing is reported to the listener.
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Every closing path ends here, including the next click and the unknown-type branch of
        // initData. So the manager is cancelled and Aria callbacks stop before the window goes.
        cancelTask();
        super.dismiss();
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that builds the
     * dialog, and all running and countdown view updates execute there.
     */
    private final Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 1000:
                    // Message 1000 carries the running group task posted by taskOnRunning.
                    DownloadGroupTask curTask = (DownloadGroupTask) msg.obj;
                    if (curTask != null) {
                        try {
                            setCancelable(false);
                            // A positive speed shows the percentage and a speed line with an icon;
                            // zero or a negative speed reverts the tips to the plain size text.
                            if (curTask.getSpeed() > 0){
                                curSpeed = curTask.getSpeed();
                                // The percentage counts only finished files, so it stays flat
                                // within a batch. With 5 of 12 done, the division gives 0.4167 at
                                // four places, then 41.67 after multiplying by 100 and rescaling.
                                BigDecimal totalTaskBigDecimal = new BigDecimal(beDownloadList.size());
                                BigDecimal progressBigDecimal = new BigDecimal(taskCompletedCount);
                                BigDecimal percentBigDecimal = progressBigDecimal.divide(totalTaskBigDecimal, 4, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                LogManager.download("taskOnRunning()已完成任务数 = " + taskCompletedCount + "\n百分比 = " + percentBigDecimal.toString() + "\n速度 = " + downloadSpeedConversion(curSpeed));
                                if (dialog_unityRes_downloadProgress != null) {
                                    dialog_unityRes_downloadProgress.setVisibility(View.VISIBLE);
                                    // The bar gets the integer part plus one, the text shows the
                                    // two-place value, and the listener gets the plain integer
                                    // part.
                                    dialog_unityRes_downloadProgress.setProgressContent(percentBigDecimal.intValue() + 1, "资源已下载 " + percentBigDecimal + "%");
                                }

                                if (resDownloadListener != null) {
                                    resDownloadListener.onProgress(percentBigDecimal.intValue());
                                }

                                dialog_unityRes_tips.setText("当前资源较大,正在努力处理中~    下载速率 :" + downloadSpeedConversion(curSpeed));
                                dialog_unityRes_tips.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_272E36));
                                Drawable drawable= mCtx.getResources().getDrawable(R.drawable.icon_res_accelerate);
                                // Bounds must be set by hand because setCompoundDrawables, unlike
                                // its intrinsic-bounds variant, draws using the drawable's
                                // existing bounds.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                dialog_unityRes_tips.setCompoundDrawables(drawable, null,null,null);
                                dialog_unityRes_tips.setCompoundDrawablePadding(DisplayUtil.dip2px(mCtx, 4));
                            }else {
                                dialog_unityRes_tips.setText("资源大小 : " + getUnityModelsSize(beDownloadList));
                                dialog_unityRes_tips.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_AFB7C5));
                                dialog_unityRes_tips.setCompoundDrawables(null, null,null,null);
                            }

                        } catch (Exception e) {
                            // A failing view update is printed and dropped, so later messages are
                            // still handled.
                            e.printStackTrace();
                        }
                    }
                    break;
                case 100:
                    // Counts down: starting from 3, close shows 3s, 2s and 1s a second apart. The
                    // next message, a second later, shows 取消 and enables close, and re-posting
                    // stops there.
                    if (closeTimerCount > 0) {
                        dialog_unityRes_close.setText(closeTimerCount + "s");
                        --closeTimerCount;
                        handler.sendEmptyMessageDelayed(100, 1000);
                        dialog_unityRes_close.setClickable(false);
                    } else {
                        dialog_unityRes_close.setText("取消");
                        dialog_unityRes_close.setClickable(true);
                    }
                    break;
            }
        }
    };

    public void exitCurTask() {
        // The first tap, or any tap more than 2000 ms after the last warning, warns and stores the
        // time; a second tap within 2000 ms dismisses.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.toastShortMsg(mCtx,"再次点击将退出本次下载任务~");
            exitTime = System.currentTimeMillis();
        } else {
            dismiss();
        }
    }

    private void cancelTask() {
        // Cancels and releases the manager, then unregisters from Aria. Any exception is
        // swallowed, so dismiss still closes the window.
        try {
            if (unityResManager != null) {
                unityResManager.cancelDownload();
                unityResManager.release();
            }
            Aria.download(this).unRegister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the bar to 0 and blocks cancellation when a group begins; the task null check only
     * guards the log line.
     */
    protected void taskOnStart(DownloadGroupTask task) {
        if (task != null){
            LogManager.d(getClass().getSimpleName() + " | groupTask onStart()\n" + "task : " + task.getPercent() + " | task.Speed : " + task.getConvertSpeed());
        }

        try {
            setCancelable(false);
            if (dialog_unityRes_downloadProgress != null){
                dialog_unityRes_downloadProgress.setProgressContent(0 ,"正在建立链接... 0.00%");
                dialog_unityRes_downloadProgress.setVisibility(View.VISIBLE);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hands the task to the handler; handleMessage case 1000 does all of the view work.
     */
    protected void taskOnRunning(DownloadGroupTask task) {
        if (task != null) {
            Message message = new Message();
            message.what = 1000;
            message.obj = task;
            handler.sendMessage(message);
        }
    }

    //成功
    protected void taskOnCompleted(DownloadGroupTask task) {
        // The null check guards only the log line; the lines below read the task unconditionally.
        if (task !=null){
            LogManager.d(getClass().getSimpleName() + " | 任务下载已完成 : \n" + "task : " + task.getPercent() + " | task.Speed : " + task.getSpeed());
        }
        // Advances the count by the number of sub-entities in the finished group.
        int singleTaskCount = task.getEntity().getSubEntities().size();
        taskCompletedCount = taskCompletedCount + singleTaskCount;

        // Uses the same rounding as the running path: with 10 of 12 done, 0.8333 becomes 83.33,
        // and the bar and listener get 83.
        BigDecimal totalTaskBigDecimal = new BigDecimal(beDownloadList.size());
        BigDecimal progressBigDecimal = new BigDecimal(taskCompletedCount);
        BigDecimal percentBigDecimal = progressBigDecimal.divide(totalTaskBigDecimal, 4, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
        LogManager.download("已完成任务数 = " + taskCompletedCount + "\n百分比 = " + percentBigDecimal.toString());

        if (dialog_unityRes_downloadProgress != null){
            dialog_unityRes_downloadProgress.setProgressContent(percentBigDecimal.intValue() ,"资源已下载 "+ percentBigDecimal +"%");
            dialog_unityRes_downloadProgress.setVisibility(View.VISIBLE);
        }

        if (resDownloadListener != null){
            resDownloadListener.onProgress(percentBigDecimal.intValue());
        }

        // Files remain, so the next window is the indices from taskCompletedCount up to five past
        // it, cut off at the list end. With 12 files and 10 done, indices 10 and 11 are sent.
        if (taskCompletedCount < beDownloadList.size()){
            List<Entity_UnityModelFile> needTaskList = new ArrayList<>();
            for (int i = 0; i < beDownloadList.size(); i++) {
                if (i >= taskCompletedCount && i < (taskCompletedCount + SINGLE_DOWNLOAD_COUNT)){
                    needTaskList.add(beDownloadList.get(i));
                }
            }
            startDownloadResFile(needTaskList);
        }else {
            // All files are done: it allows cancellation again, reports 100 and sets status 0 so
            // the button dismisses and calls onNext. It also hides the bar and restores the plain
            // size tips.
            try {
                setCancelable(true);
                if (beDownloadList != null && beDownloadList.size() > 0) {
                    if (resDownloadListener !=null){
                        resDownloadListener.onProgress(100);
                    }
                    localResFileStatus = 0;
                    if (dialog_unityRes_button != null){
                        dialog_unityRes_button.setText("下一步");
                        dialog_unityRes_button.setVisibility(View.VISIBLE);
                    }

                    if (dialog_unityRes_downloadProgress != null){
                        dialog_unityRes_downloadProgress.setProgressContent(100 ,"任务已完成 100.00%");
                        dialog_unityRes_downloadProgress.setVisibility(View.GONE);
                    }
                    
                    // onCompleted fires after the button, the bar and the tips are already
                    // updated.
                    if (resDownloadListener !=null){
                        resDownloadListener.onCompleted();
                    }

                    dialog_unityRes_tips.setText("资源大小 : " + getUnityModelsSize(beDownloadList));
                    dialog_unityRes_tips.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_AFB7C5));
                    dialog_unityRes_tips.setCompoundDrawables(null, null,null,null);

                    // Sends one statistics event with the model name. Types -99 and 2 share the
                    // scene event, and an unknown type dismisses instead.
                    Map<String, Object> map = new HashMap<>();
                    map.put("modelName", this.unityModelName);
                    switch (this.unityResType) {
                        case -99:
                            new UmengStatisticsTools(getContext()).sendEvents("Download_Scene", map);
                            break;
                        case 1:
                            new UmengStatisticsTools(getContext()).sendEvents("Download_Person", map);
                            break;
                        case 2:
                            new UmengStatisticsTools(getContext()).sendEvents("Download_Scene", map);
                            break;
                        default:
                            dismiss();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //失败,主任务失败
    protected void taskOnFail(DownloadGroupTask task, Exception e) {
        // The status 0 and next label set here are overwritten below whenever a retry remains.
        if (unityResManager !=null){
            unityResManager.release();
            localResFileStatus = 0;
            if (dialog_unityRes_button != null){
                dialog_unityRes_button.setText("下一步");
                dialog_unityRes_button.setVisibility(View.VISIBLE);
            }
        }

        if (e !=null){
            LogManager.i("主任务下载失败" + "\n" + e.getMessage());
        }

        try {
            // Offers 开始下载 while retries remain. Clicking it goes through onClick, which resets
            // taskCompletedCount and restarts from the first batch.
            retryCount --;
            if (retryCount >= 0){//还有重试次数,允许重新下载
                setCancelable(true);
                localResFileStatus = -1;
                dialog_unityRes_button.setText("开始下载");
                dialog_unityRes_button.setVisibility(View.VISIBLE);
                dialog_unityRes_downloadProgress.setProgressContent(0 ,"正在建立链接... 0.00%");
                dialog_unityRes_downloadProgress.setVisibility(View.GONE);
            }else {
                // With retries exhausted, status 0 makes the button dismiss and call onNext.
                localResFileStatus = 0;
                if (dialog_unityRes_button != null){
                    dialog_unityRes_button.setText("下一步");
                    dialog_unityRes_button.setVisibility(View.VISIBLE);
                }
                
            }
        } catch (Exception ex) {
            // If a view call throws, it falls back to the next button with status 0.
            ex.printStackTrace();
            localResFileStatus = 0;
            if (dialog_unityRes_button != null){
                dialog_unityRes_button.setText("下一步");
                dialog_unityRes_button.setVisibility(View.VISIBLE);
            }
        }

    }

    //失败, 子任务失败
    protected void taskSubOnFail(DownloadGroupTask task, DownloadEntity entity, Exception e) {
        // Deletes whatever exists at the failed entity's file path before handling the failure.
        if (entity != null) {
            File downFile = new File(entity.getFilePath());
            if (downFile.exists()) {
                downFile.delete();
            }
        }

        // Unlike a main failure, a sub failure also cancels the running download before releasing
        // the manager.
        if (unityResManager !=null){
            unityResManager.cancelDownload();
            unityResManager.release();
            localResFileStatus = 0;
            if (dialog_unityRes_button != null){
                dialog_unityRes_button.setText("下一步");
                dialog_unityRes_button.setVisibility(View.VISIBLE);
            }
        }

        if (e !=null){
            LogManager.i("子任务下载失败" + "\n" + e.getMessage());
        }

        try {
            // Shares retryCount with taskOnFail, so main and sub failures draw on one budget.
            retryCount --;
            if (retryCount >= 0){//还有重试次数,允许重新下载
                setCancelable(true);
                localResFileStatus = -1;
                dialog_unityRes_button.setText("开始下载");
                dialog_unityRes_button.setText("开始下载");
                dialog_unityRes_button.setVisibility(View.VISIBLE);
                dialog_unityRes_downloadProgress.setProgressContent(0 ,"正在建立链接... 0.00%");
                dialog_unityRes_downloadProgress.setVisibility(View.GONE);
            }else {
                localResFileStatus = 0;
                if (dialog_unityRes_button != null){
                    dialog_unityRes_button.setText("下一步");
                    dialog_unityRes_button.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            localResFileStatus = 0;
            if (dialog_unityRes_button != null){
                dialog_unityRes_button.setText("下一步");
                dialog_unityRes_button.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 获取当前下载模型资源的总体积 单位 M
     * @param datas
     */
    private String getUnityModelsSize(List<Entity_UnityModelFile> datas) {
        // Sums each file's size through its float value, skipping null entries, and rounds to two
        // places. Sizes 1.5 and 2.25 give 3.75M, an empty or null list gives 0.00M, and a null
        // size throws.
        BigDecimal totalModelChartletFileSize = BigDecimal.ZERO;
        if (datas != null && datas.size() > 0) {
            for (Entity_UnityModelFile data : datas) {
                if (data != null) {
                    totalModelChartletFileSize = totalModelChartletFileSize.add(BigDecimal.valueOf(data.getFileSize().floatValue()));
                }
            }
        }
        return totalModelChartletFileSize.setScale(2, BigDecimal.ROUND_HALF_UP) + "M";
    }

    /**
     * 获取本地资源文件的下载情况
     * @param modelFileList
     * @return
     */
    public int getLocalResStatus(List<Entity_UnityModelFile> modelFileList) {
        // Returns -1 for a null or empty list, or as soon as a file is in neither the resource
        // folder nor the pre-download folder; each file is looked up by its md5 appended to the
        // folder path. Returns 0 only when every file is found.
        if (modelFileList != null && modelFileList.size() > 0) {
            for (Entity_UnityModelFile data : modelFileList) {
                String localModelResPath = UnityResManager.getLocalResFolder(mCtx) + data.getMd5();
                File localResFile = new File(localModelResPath);
                if (!localResFile.exists()) {
                    String localPreModelResPath = UnityResManager.getLocalPreDownloadFolder(mCtx) + data.getMd5();
                    localResFile = new File(localPreModelResPath);
                    if (!localResFile.exists()) {
                        return -1;
                    }
                }
            }
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 批量下载Unity资源文件
     *
     * @param unityModelFileList 待下载的Unity资源文件集
     */
    private void startDownloadResFile(final List<Entity_UnityModelFile> unityModelFileList) {
        // Builds the manager once, with the listener current at that moment; a listener set later
        // does not reach the manager.
        if (unityResManager == null){
            unityResManager = new UnityResManager(mCtx, resDownloadListener);
        }
        unityResManager.downloadGroupFiles(unityModelFileList);
    }

    private String downloadSpeedConversion(long speed){
        // Returns an empty string for zero or a negative speed.
        String downloadSpeeString = "";
        if (speed > 0){
            // Up to 1024 shows raw b/s. Up to 1048576 it divides by 1024 and rounds half up to
            // whole kb/s, so 1536 gives 2kb/s. Above that it divides by 1048576 to one place, so
            // 3670016 gives 3.5mb/s.
            if (speed <= 1024) {
                downloadSpeeString = " " + speed + "b/s";
            }else if (speed > 1024 && speed <= (1024 * 1024)) {
                BigDecimal speedKB = BigDecimal.valueOf(speed);
                downloadSpeeString = "  " + speedKB.divide(new BigDecimal(1024), 0, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "kb/s";
            }else {
                BigDecimal speedM = BigDecimal.valueOf(speed);
                downloadSpeeString = "  " + speedM.divide(new BigDecimal(1024 * 1024), 1, BigDecimal.ROUND_HALF_UP).setScale(1, BigDecimal.ROUND_HALF_UP ).toString() + "mb/s";
            }
        }

        return downloadSpeeString;
    }

}
