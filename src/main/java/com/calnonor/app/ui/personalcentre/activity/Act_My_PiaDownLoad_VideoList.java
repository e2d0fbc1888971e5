/*
 * Lists the current user's recorded video segments for the game room carried in the launch intent,
 * and lets the user select segments and fetch them to the device by one of two paths. The list is
 * fetched once in initData, handed to the adapter, and the adapter's checked set then drives the
 * select-all icon, the counters and the button styles. The "立即下载" button hands every valid link to
 * a downloader dialog at once. The export button instead walks the checked list one index at a
 * time through a Handler, collecting local file paths. When that walk ends, a confirm dialog
 * offers to open the video editor with those paths.
 */
package com.calnonor.app.ui.personalcentre.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.aliyun.svideo.base.utils.FastClickUtil;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.bean.AliVideoClipEditInputParam;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Game_List;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.dialog.GeneralFileDownloader_Dialog;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMyGameVideoList;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.conversation.activity.VideoPreviewActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.personalcentre.adapter.Adapter_Pia_Game_VideoList;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.VideoDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的视频剪辑片段列表
 */
public class Act_My_PiaDownLoad_VideoList extends Base_Activity implements View.OnClickListener, AliParamWarehouse {

    /**
     * Room and drama info from the launch intent; the room id drives the list request, and the
     * drama id and name gate the download button and name the download folder.
     */
    private Entity_Game_List game_list;

    /**
     * 返回按钮
     */
    private AppCompatImageView img_videoClip_videoList_goBack;
    /**
     * 全选/取消全选
     */
    private AppCompatImageView img_videoClip_videoList_totalCheck;
    /**
     * 历史剧情列表
     */
    private RecyclerView rv_videoClip_videoList;
    private Adapter_Pia_Game_VideoList adapter_videoList;
    /**
     * 已选中的项目数量
     */
    private AppCompatTextView tv_videoClip_videoList_checkNum;
    /**
     * 已选中的项目时长
     */
    private AppCompatTextView tv_videoClip_videoList_checkDuration;
    /**
     * 下载视频
     */
    private AppCompatTextView tv_videoClip_videoList_export;
    /**
     * 立即下载
     */
    private AppCompatTextView tv_videoClip_videoList_Download;
    /**
     * Full segment list from the server; stays null until the first successful response and is
     * then cleared and refilled in place, so the adapter and the select-all logic see the same
     * instance.
     */
    private List<PiaGameVideoResponse> historyTheatreScript = null;
    /**
     * Snapshot of the adapter's checked items taken on each button click; the handler chain reads
     * it by index, so it must not change while a download walk is running.
     */
    private List<PiaGameVideoResponse> checkedTheatreScript = null;

    /**
     * One slot per checked item, holding its sub-drama id; a slot stays 0 when that id is not
     * positive.
     */
    private long[] checkedScriptIdList;

    private Entity_User loginUser = null;
    private Entity_Vlog posts = null;
    /**
     * Extra key the editor result carries the exported file path under, read in onActivityResult.
     */
    private final String VIDEO_PATH = "video_path";
    /**
     * Count of files that finished downloading in the current walk; reset to 0 before each walk
     * and compared with the checked count to pick the final dialog.
     */
    private int completedNum = 0;
    private static final int sortStatus = 1;
    /**
     * Created in initData before any click can start a download, so the handler can use it without
     * a null check.
     */
    private VideoDownloadManager videoDownloadManager = null;
    /**
     * Last non-blank directory reported by a download callback, success or failure; later handed
     * to the completion dialog and then to the editor.
     */
    private String videoStoragePath = null;
    /**
     * Absolute paths of files downloaded in the current walk, in selection order, skipping
     * failures; it is cleared on every click and passed to the editor as its import list.
     */
    private List<String> videoUrlArray = null;
    /**
     * Shown while the export walk runs and dismissed when the walk ends normally or through an
     * exception.
     */
    private Dialog_Loading baseLoadingDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_alivideoclip_videolist;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void getCurrentIntent() {
        // Without this parcel game_list stays null, so no list is requested and both download
        // paths return early.
        BaseIntent_CarryData intentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentCarryData != null) {
            game_list = intentCarryData.getGame_list();
        }

        loginUser = VCApplication.getInstance().getUserEntity();
        // A missing user, or a user id of 0 or less, closes the page.
        if (loginUser == null || loginUser.getUserId() <= 0L) {
            finish();
        }
    }

    @Override
    protected void initView() {
        img_videoClip_videoList_goBack = findViewById(R.id.img_videoClip_videoList_goBack);
        img_videoClip_videoList_totalCheck = findViewById(R.id.img_videoClip_videoList_totalCheck);
        rv_videoClip_videoList = findViewById(R.id.rv_videoClip_videoList);
        // The list scrolls vertically and the adapter has no data until the network response
        // arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_videoClip_videoList.setLayoutManager(layoutManager);
        adapter_videoList = new Adapter_Pia_Game_VideoList(getContext());
        rv_videoClip_videoList.setAdapter(adapter_videoList);
        tv_videoClip_videoList_checkNum = findViewById(R.id.tv_videoClip_videoList_checkNum);
        tv_videoClip_videoList_checkDuration = findViewById(R.id.tv_videoClip_videoList_checkDuration);
        // The duration label and the export button start hidden; their text and styles are still
        // kept up to date by the listeners below.
        tv_videoClip_videoList_checkDuration.setVisibility(View.GONE);
        tv_videoClip_videoList_export = findViewById(R.id.tv_videoClip_videoList_export);
        tv_videoClip_videoList_export.setVisibility(View.GONE);
        tv_videoClip_videoList_Download = findViewById(R.id.tv_videoClip_videoList_Download);
        tv_videoClip_videoList_Download.setText("立即下载");
    }

    @Override
    protected void initListener() {
        img_videoClip_videoList_goBack.setOnClickListener(this);
        img_videoClip_videoList_totalCheck.setOnClickListener(this);
        tv_videoClip_videoList_export.setOnClickListener(this);
        tv_videoClip_videoList_Download.setOnClickListener(this);
        // Tapping a segment opens the preview page with the segment's URL as the "fileUrl" extra;
        // the preview listener returns false.
        adapter_videoList.setPreviewListener(new Adapter_Pia_Game_VideoList.OnItemPreviewListener() {
            @Override
            public boolean onItemPreview(int position, int dataType, String actionName) {
                LogManager.i("点击了视频");
                Intent intent = new Intent(Act_My_PiaDownLoad_VideoList.this, VideoPreviewActivity.class);
                intent.putExtra("fileUrl",actionName);
                startActivity(intent);
                return false;
            }
        });
        // Runs after each item toggle and restyles the page from the adapter's current checked
        // list, so the page never keeps its own selection state.
        adapter_videoList.setSelectedListener((position, dataType, obj) -> {
            LogManager.i("adapter_videoList.setSelectedListener((position, dataType, obj) be click this time : " + new Date().getTime());
            List<PiaGameVideoResponse> checkedTheatreScriptList = adapter_videoList.getCheckedTheatreScriptList();
            if (checkedTheatreScriptList.size() > 0) {
                tv_videoClip_videoList_export.setBackgroundResource(R.drawable.bg_item_radio_color26);
                tv_videoClip_videoList_export.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                tv_videoClip_videoList_Download.setBackgroundResource(R.drawable.bg_item_radio_colortheme);
                tv_videoClip_videoList_Download.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
            } else {
                tv_videoClip_videoList_export.setBackgroundResource(R.drawable.bg_item_radio_coloreb);
                tv_videoClip_videoList_export.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                tv_videoClip_videoList_Download.setBackgroundResource(R.drawable.bg_item_radio_coloreb);
                tv_videoClip_videoList_Download.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
            }

            // Both buttons stay enabled whether or not anything is checked; the download path
            // reports an empty selection with a toast instead.
            tv_videoClip_videoList_export.setEnabled(true);
            tv_videoClip_videoList_Download.setEnabled(true);
            //刷新全选按钮状态
            if (checkedTheatreScriptList.size() == historyTheatreScript.size()) {
                img_videoClip_videoList_totalCheck.setImageResource(R.drawable.icon_checkedstate_onfocus);
            } else {
                img_videoClip_videoList_totalCheck.setImageResource(R.drawable.icon_checkedstate_default);
            }
            //刷新已选中的项目数量
            tv_videoClip_videoList_checkNum.setText(checkedTheatreScriptList.size() + "");
            // Durations are summed and then scaled by 1000 before formatting; for example, checked
            // items of 12 and 30 give 42, which is passed on as 42000.
            long checkedTotal = 0;
            if (checkedTheatreScriptList.size() > 0) {
                for (PiaGameVideoResponse response : checkedTheatreScriptList) {
                    checkedTotal = checkedTotal + (long) (response.getDuration());
                }
            }
            tv_videoClip_videoList_checkDuration.setText("已选中视频时长 "
                    + TimeProcessingUtils.durationConversionTool(checkedTotal * 1000));
            LogManager.i("adapter_videoList.setSelectedListener((position, dataType, obj) click completed this time : " + new Date().getTime());
            return false;
        });
    }

    @Override
    protected void initData() {

        //视频下载工具
        videoDownloadManager = new VideoDownloadManager(getContext());
        LogManager.i("initData() 视频剪辑页面启动剪辑状态：functionType = " + game_list);

        if (game_list != null) {
            network_selectMyGameVideoList(game_list.getPiaRoomId());
        }
    }

    @Override
    public void onClick(View v) {
        // Each case is keyed by the clicked view's id, covering back, select-all, download and
        // export.
        switch (v.getId()) {
            case R.id.img_videoClip_videoList_goBack:
                finish();
                break;
            case R.id.img_videoClip_videoList_totalCheck:
                long checkedTotal = 0;
                // Before the list has loaded there is nothing to select, so the click is ignored.
                if (historyTheatreScript == null) {
                    break;
                }
                // The icon toggles from the checked count: if any item is unchecked, everything is
                // checked, otherwise everything is cleared. With 5 items and 3 checked, a tap
                // checks all 5 and shows "5".
                if (adapter_videoList.getCheckedTheatreScriptList().size() != historyTheatreScript.size()) {
                    img_videoClip_videoList_totalCheck.setImageResource(R.drawable.icon_checkedstate_onfocus);
                    adapter_videoList.checkAll();
                    tv_videoClip_videoList_checkNum.setText(historyTheatreScript.size() + "");
                } else {
                    img_videoClip_videoList_totalCheck.setImageResource(R.drawable.icon_checkedstate_default);
                    adapter_videoList.clearAll();
                    tv_videoClip_videoList_checkNum.setText("0");
                }
                // The list is re-read after checkAll or clearAll so the totals reflect the new
                // state rather than the one before the tap.
                List<PiaGameVideoResponse> checkedTheatreScriptList = adapter_videoList.getCheckedTheatreScriptList();
                if (checkedTheatreScriptList.size() > 0) {
                    // Summing the whole list is correct here because, after this toggle, the
                    // checked set is either every item or none; with none checked the sum stays 0.
                    for (PiaGameVideoResponse response : historyTheatreScript) {
                        checkedTotal = checkedTotal + (long) (response.getDuration());
                    }
                }
                tv_videoClip_videoList_checkDuration.setText("已选中视频时长 "
                        + TimeProcessingUtils.durationConversionTool(checkedTotal * 1000));
                // Same styling rule as the item-toggle listener, except the enabled download
                // button uses black text instead of the 272E36 word color.
                if (checkedTheatreScriptList.size() > 0) {
                    tv_videoClip_videoList_export.setBackgroundResource(R.drawable.bg_item_radio_color26);
                    tv_videoClip_videoList_export.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                    tv_videoClip_videoList_Download.setBackgroundResource(R.drawable.bg_item_radio_colortheme);
                    tv_videoClip_videoList_Download.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_black));
                } else {
                    tv_videoClip_videoList_export.setBackgroundResource(R.drawable.bg_item_radio_coloreb);
                    tv_videoClip_videoList_export.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                    tv_videoClip_videoList_Download.setBackgroundResource(R.drawable.bg_item_radio_coloreb);
                    tv_videoClip_videoList_Download.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                }
                break;
            case R.id.tv_videoClip_videoList_Download:
                // The path list is reused across clicks, so results from an earlier export walk
                // are dropped here.
                if (videoUrlArray == null) {
                    videoUrlArray = new ArrayList<>();
                } else {
                    videoUrlArray.clear();
                }

                // videoUrlArray has already been cleared when this early return happens. A missing
                // game_list also returns early.
                if (game_list == null || game_list.getPiaDramaId() <= 0) {
                    return;
                }

                // Snapshot of the checked set; its size fixes the length of the id array built
                // next.
                checkedTheatreScript = adapter_videoList.getCheckedTheatreScriptList();
                checkedScriptIdList = new long[checkedTheatreScript.size()];
                if (checkedTheatreScript != null && checkedTheatreScript.size() > 0) {
                    for (int i = 0; i < checkedTheatreScript.size(); i++) {
                        PiaGameVideoResponse script = checkedTheatreScript.get(i);
                        // Items whose sub-drama id is 0 or negative keep the default 0 in their
                        // slot, so the array always has one slot per checked item.
                        if (script.getPiaSubDramaId() > 0) {
                            checkedScriptIdList[i] = script.getPiaSubDramaId();
                        }
                    }
                    // The checked list is read again inside downloadScriptVideos, so a selection
                    // change between these two calls cannot occur on the UI thread.
                    downloadScriptVideos();
                } else {
                    ToastUtils.toastShortMsg(getContext(), "请至少选取1个片段");
                }
                break;
            case R.id.tv_videoClip_videoList_export:
                //利用视频下载管理，下载远程视频资源到本地
                if (videoUrlArray == null) {
                    // As with the download button, this path list is emptied so the editor later
                    // receives only files from this walk.
                    videoUrlArray = new ArrayList<>();
                } else {
                    videoUrlArray.clear();
                }
                checkedTheatreScript = adapter_videoList.getCheckedTheatreScriptList();
                // An empty selection does nothing here, with no toast, unlike the download button.
                if (checkedTheatreScript != null && checkedTheatreScript.size() > 0) {
                    List<String> beDownloadFileList = new ArrayList<>();
                    for (PiaGameVideoResponse script : checkedTheatreScript) {
                        if (StringUtil.isLegalLink(script.getVideoUrl())) {
                            beDownloadFileList.add(script.getVideoUrl());
                        }
                    }
                    LogManager.d("beDownloadFileList content is : \n" + JSON.toJSONString(beDownloadFileList));
                    // The list of valid links is only logged; the walk below iterates the whole
                    // checked list and skips invalid links itself.
                    completedNum = 0;
                    // Posting index 0 only queues a message, so handleMessage runs after this
                    // click returns and the loading dialog below is already showing when the first
                    // download starts.
                    readyToDownload(0);
                    baseLoadingDialog = new Dialog_Loading(getContext(), "视频文件同步处理中...");
                    baseLoadingDialog.show();
                }
                break;
        }
    }

    /**
     * Drives the export walk: a message value of 0 or more is the index of the checked item to
     * fetch next, and -1 ends the walk. Each index is handled after the previous download reports
     * success or failure, so at most one file downloads at a time.
     */
    private final Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Filled only when the walk ends; it is true only if every checked item downloaded
            // successfully.
            boolean isTotal = false;//是否全部下载
            try {
                final int downloadPosition = msg.what;
                // Any non-negative value is treated as an index into checkedTheatreScript.
                if (downloadPosition >= 0) {
                    LogManager.i("继续递归下载:进度值->" + downloadPosition);
                    // The item URL and the drama name used as the folder are both read here, so an
                    // out-of-range index or a missing game_list lands in the catch block below.
                    final String url = checkedTheatreScript.get(downloadPosition).getVideoUrl();
                    final String dirName = game_list.getPiaDramaName();
                    // Invalid links do not count as completed; the walk just moves to the next
                    // index, or to -1 after the last one.
                    if (!StringUtil.isLegalLink(url)) {
                        //开始下载下一个
                        LogManager.i("第" + downloadPosition + "个脚本视频链接无效");
                        // For 3 checked items, indexes 0 and 1 post the next index, and index 2
                        // posts -1.
                        if (downloadPosition < checkedTheatreScript.size() - 1) {
                            readyToDownload(downloadPosition + 1);
                        } else {
                            //下载完成
                            Message message = new Message();
                            message.what = -1;
                            downloadHandler.sendMessage(message);
                        }
                        return;
                    }

                    // The callback decides how the walk continues, so the next message is posted
                    // only after this file has finished or failed.
                    videoDownloadManager.downloadSingleFile(dirName, url, new VideoDownloadManager.DownloadCallback() {
                        @Override
                        public void onCompleted(File file, String downloadDirectory) {
                            LogManager.i("videoDownloadManager.onCompleted():\n" + downloadDirectory);
                            // A blank directory leaves the previously recorded path in place.
                            if (StringUtil.isNotBlank(downloadDirectory)) {
                                videoStoragePath = downloadDirectory;
                            }
                            LogManager.i("第" + downloadPosition + "个脚本视频已下载完成");
                            // Only successful files are added and counted, so a failed item leaves
                            // no gap in videoUrlArray.
                            videoUrlArray.add(file.getAbsolutePath());//将下载好的文件添加到返回的列表中
                            completedNum = completedNum + 1;

                            //开始下载下一个
                            if (downloadPosition < checkedTheatreScript.size() - 1) {
                                readyToDownload(downloadPosition + 1);
                            } else {
                                //下载完成
                                Message message = new Message();
                                message.what = -1;
                                downloadHandler.sendMessage(message);
                            }
                        }

                        @Override
                        public void onError(String downloadDirectory) {
                            LogManager.i("videoDownloadManager.onError():\n" + downloadDirectory);
                            // A failed file still advances the walk, so a single error does not
                            // stop the remaining downloads. It is not counted, so with 3 items and
                            // one failure completedNum ends at 2.
                            if (StringUtil.isNotBlank(downloadDirectory)) {
                                videoStoragePath = downloadDirectory;
                            }
                            LogManager.i("第" + downloadPosition + "个脚本视频已下载失败");

                            //开始下载下一个
                            if (downloadPosition < checkedTheatreScript.size() - 1) {
                                readyToDownload(downloadPosition + 1);
                            } else {
                                //下载完成
                                Message message = new Message();
                                message.what = -1;
                                downloadHandler.sendMessage(message);
                            }
                        }
                    });
                } else {
                    //下载完成
                    LogManager.i("下载已完成");
                    // Normal end of the walk: the loading dialog closes and the dialog is chosen
                    // by comparing successes with the number of checked items.
                    if (baseLoadingDialog != null) baseLoadingDialog.dismiss();
                    isTotal = completedNum == checkedTheatreScript.size();
                    openDownloadCompleteDialog(isTotal, videoStoragePath);
                }
            } catch (Exception e) {
                // Any exception ends the walk with the same closing steps as -1, reporting how
                // many files had been downloaded up to that point.
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!\n" + e.getMessage());
                if (baseLoadingDialog != null) baseLoadingDialog.dismiss();
                isTotal = completedNum == checkedTheatreScript.size();
                openDownloadCompleteDialog(isTotal, videoStoragePath);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void redrawScriptList() {
        // Passes the shared list instance to the adapter; it is called after each list response,
        // including one that left the list empty.
        adapter_videoList.setTheatreScriptData(historyTheatreScript);
    }

    //使用下载管理器下载视频
    private void downloadScriptVideos() {
        // Selection is read from the adapter again instead of using the caller's snapshot, and
        // only items with a valid link are queued.
        checkedTheatreScript = adapter_videoList.getCheckedTheatreScriptList();
        if (checkedTheatreScript != null && checkedTheatreScript.size() > 0) {
            List<String> beDownloadFileList = new ArrayList<>();
            for (PiaGameVideoResponse script : checkedTheatreScript) {
                if (StringUtil.isLegalLink(script.getVideoUrl())) {
                    beDownloadFileList.add(script.getVideoUrl());
                }
            }
            LogManager.d("beDownloadFileList content is : \n" + JSON.toJSONString(beDownloadFileList));

            // The counter is reset even though this path goes through the dialog downloader, whose
            // callbacks do not touch it.
            completedNum = 0;
            startVideoDownload(beDownloadFileList);
        }
    }

    private void readyToDownload(final int downloadPosition) {
        // The position travels in Message.what; -1 is reserved to end the walk.
        Message message = new Message();
        message.what = downloadPosition;
        downloadHandler.sendMessage(message);
    }

    /**
     * @param isTotal 是全部下载
     */
    private void openDownloadCompleteDialog(boolean isTotal, String videoPath) {
        // Total number of checked items, including ones with invalid links or failed downloads,
        // shown against completedNum in the partial message.
        int size = checkedTheatreScript.size();//总共需要下载的数量
        ConfirmDialog dialog;
        // Both branches start the editor from the right-hand button and do nothing from the left;
        // they differ only in dialog style and text. With 3 selected and 2 downloaded, the text
        // reports 3 chosen and 2 succeeded.
        if (isTotal) {
            dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "温馨提示",
                    "视频已全部下载完成，即将开启剪辑...",
                    "取消", "确定",
                    new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doRightJob() {
                            startToVideoClipPage(videoPath);
                        }

                        @Override
                        public void doLeftJob() {
                        }
                    });
        } else {
            dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "温馨提示",
                    "您一共选择了" + size + "个脚本，成功下载" + completedNum + "个，是否开始视频剪辑？",
                    "取消", "确定",
                    new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doRightJob() {
                            startToVideoClipPage(videoPath);
                        }

                        @Override
                        public void doLeftJob() {
                        }
                    });
        }
        dialog.show();
    }

    /**
     * 加载视频编辑画面
     */
    private void startToVideoClipPage(String videoPath) {
        // Repeated taps inside FastClickUtil's interval are ignored, so the editor is not opened
        // twice.
        if (FastClickUtil.isFastClick()) {
            //与上次点击的时间间隔太短
            return;
        }
        //读写sd卡权限
        if (!PermissionUtils.checkPermissionsGroup(getContext(), PermissionUtils.PERMISSION_STORAGE)) {
            // Without the storage permission group the editor is not opened; a message from the
            // editor library's string resources is shown instead.
            com.aliyun.svideo.common.utils.ToastUtils.show(getContext(), R.string.alivc_common_no_read_external_storage_permission);
            return;
        }

        LogManager.i("处理的posts\n" + JSON.toJSONString(posts));

        // The aspect ratio is 2 only when a post was loaded and its screen type is 4; with posts
        // null, ratio 1 is used.
        AliVideoClipEditInputParam param = null;
        AliVideoClipEditInputParam.Builder paramBuilder = new AliVideoClipEditInputParam.Builder();
        param = paramBuilder
                .setRatio(posts != null && posts.getScreenType() == 4 ? 2 : 1)
                .setScaleMode(FILL_MODE)
                .setVideoQuality(VIDEO_QUALITY)
                .setResolutionMode(3)
                .setFrameRate(30)
                .setGop(250)
                .setVideoCodec(VIDEO_CODEC)
                .setHasTailAnimation(false).build();
        LogManager.i("视频输出目录：" + videoPath);
        // The editor receives the recorded download folder as its path and the list of local files
        // collected by the export walk.
        EditorMediaActivity.startImport(getContext(), param, videoPath, videoUrlArray);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //导出视频成功的回调
        if (requestCode == 4444 && resultCode == 8888) {
            // Handles only the result whose request and result codes match the editor export
            // values checked above; other results fall through to the base class only.
            LogManager.i("onActivityResult|video_path=" + data.getStringExtra(VIDEO_PATH) + "\n" + JSON.toJSONString(data));
            String videoPath = data.getStringExtra(VIDEO_PATH);
            // The toast appears only for a non-blank path whose file exists with content;
            // File.length() returns 0 for a missing file.
            if (StringUtil.isNotBlank(videoPath) && new File(videoPath).length() > 0) {
                ToastUtils.toastLongMsg(getContext(), "视频处理完成，请到手机本地查看");
            }
        }
    }

    /**
     * 根据帖子id获取帖子详情
     *
     * @param posts_id 帖子id
     */
    private void getPostsDetailById(long posts_id) {
        Network_QuestionId_Request questionDetailReq = new Network_QuestionId_Request();
        questionDetailReq.setQuestionId(posts_id);
        // The response data is re-serialized and parsed into Entity_Vlog; failure and timeout
        // leave the previous posts value unchanged.
        RequestManager.getInstance().requestComDataByPost(this, questionDetailReq, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String msg) {
                posts = JSON.parseObject(JSON.toJSONString(response_jsonModel.getData()), Entity_Vlog.class);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String msg) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true);
    }

    private void network_selectMyGameVideoList(long piaRoomId) {
        // The request carries the logged-in user's id when one exists; otherwise only the room id
        // is sent.
        Entity_User piaChatRoom = VCApplication.getInstance().getUserEntity();
        Network_SelectMyGameVideoList request = new Network_SelectMyGameVideoList();
        if (piaChatRoom != null) {
            request.setUserId(piaChatRoom.getUserId());
        }
        request.setPiaRoomId(piaRoomId);
        RequestManager.getInstance().requestListDataByGet(this, request, PiaGameVideoResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object o, String msg) {
                        // A null response or null data leaves historyTheatreScript untouched, and
                        // the adapter is still redrawn below.
                        if (response_jsonModel != null && response_jsonModel.getData() != null) {
                            List<PiaGameVideoResponse> scriptList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), PiaGameVideoResponse.class);
                            // The list is cleared and refilled in place instead of replaced,
                            // keeping the same instance the adapter was given.
                            if (historyTheatreScript == null) {
                                historyTheatreScript = new ArrayList<>();
                            } else {
                                historyTheatreScript.clear();
                            }
                            // An empty result leaves the list empty and shows a toast; the items
                            // are still redrawn.
                            if (scriptList != null && scriptList.size() > 0) {
                                historyTheatreScript.addAll(scriptList);
                            } else {
                                ToastUtils.toastLongMsg(getContext(), "没有新的剧情了~");
                            }
                        }
                        LogManager.i("historyScript ::: " + JSON.toJSONString(historyTheatreScript));
                        // Redraws on every success callback so the adapter reflects the latest
                        // list, even if it is now empty.
                        redrawScriptList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object o, String msg) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * 使用下载弹窗下载视频
     *
     * @param urlArray 待下载的视频地址
     */
    private void startVideoDownload(List<String> urlArray) {
        // Nothing happens when no checked item has a valid link, so no dialog opens.
        if (urlArray != null && urlArray.size() > 0) {
            // The downloader dialog gets all URLs at once; its callbacks only log, so completedNum
            // and videoUrlArray are not updated by this path.
            new GeneralFileDownloader_Dialog(getContext())
                    .setDownloadPathList(400, urlArray)
                    .setListener(new GeneralFileDownloader_Dialog.FileDownloadListener() {
                        @Override
                        public void onStart(long taskId) {

                        }

                        @Override
                        public void onProgress(float progress) {

                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onCancel() {
                            LogManager.i("下载完成1");
                        }

                        @Override
                        public void onCompleted() {
                            LogManager.i("下载完成");
                        }
                    }).show();
        }
    }

    @Override
    protected void onResumeData() {
    }

}
