/*
 * Lists the recorded clip segments of either a theatre (mode 100, crew scripts) or a topic post
 * (mode 200, topic works), lets the user tick segments, and turns the selection into an editing
 * session or a dialog-driven download. getCurrentIntent picks the mode and the entity from the
 * launching intent. initData fetches the entity details and the full segment list, and
 * redrawScriptList hands that list to the adapter, which owns the checked state. Export snapshots
 * the checked list and walks it one index at a time through downloadHandler: each download
 * callback posts the next index, and -1 ends the walk with a dialog that opens the Aliyun editor
 * on the collected local files. videoClipType_typeCode picks the branch throughout, and the
 * checked snapshots, completedNum, videoUrlArray and videoStoragePath are shared by the click
 * handler, the handler chain and the editor launch, while RequestManager callbacks overwrite
 * curTheatre, videoForTheatre and posts whenever their responses land.
 */
package com.calnonor.app.ui.activity;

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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PostsScript;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreScript;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.dialog.GeneralFileDownloader_Dialog;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AppOptimizePublicVideo_Request;
import com.calnonor.app.networkutils.networkmodel.Network_BeginVideoClip_Request;
import com.calnonor.app.networkutils.networkmodel.Network_DirectMakePublicVideo_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindGroupScriptList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_QueryScriptByQuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuickExportVideo_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuickExportVideo_Response;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_AliVideoClip_VideoList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.conversation.activity.VideoPreviewActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.VideoDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 视频剪辑功能模块 - 我的片段列表页面
 */

public class Act_AliVideoClip_VideoList extends Base_Activity implements View.OnClickListener, AliParamWarehouse {
    //区分剧组脚本(100)和话题作品(200)
    private int videoClipType_typeCode = 100;
    /**
     * Theatre in mode 100. It is first taken from the intent, then replaced by the
     * requestTheatreDetailById response, and its name becomes the local folder for exported
     * downloads.
     */
    private Entity_Theatre curTheatre = null;
    /**
     * Video record tied to the theatre. The Download button in mode 100 does nothing while this is
     * null or its id is not positive, which holds until createVideoByTheatre answers when the page
     * was not opened from the published-scripts page.
     */
    private Entity_Video videoForTheatre = null;
    /**
     * Every segment of the theatre as returned by findScriptListByTheatreId. Each response clears
     * and refills it, and its size is what the checked count is compared with to set the
     * select-all icon.
     */
    private List<Entity_TheatreScript> historyTheatreScript = null;
    /**
     * Snapshot of the adapter's checked theatre segments, taken when Export or Download is
     * pressed. downloadHandler indexes into it by position, so it has to stay the same list until
     * the chain posts -1.
     */
    private List<Entity_TheatreScript> checkedTheatreScript = null;
    /**
     * Logged-in user read from the application object; the page closes when it is null or its id
     * is not positive.
     */
    private Entity_User loginUser = null;
    //话题作品相关
    private Entity_Vlog posts = null;
    /**
     * Mode 200 counterpart of historyTheatreScript, filled by queryScriptByPostsId.
     */
    private List<Entity_PostsScript> historyTopicPostsScript = null;
    /**
     * Mode 200 counterpart of checkedTheatreScript, read by index in downloadHandler.
     */
    private List<Entity_PostsScript> checkedPostsScript = null;
    //直接导出时需要的参数
    private long tempVideoId = 0L;
    /**
     * Ids of the checked segments, one slot per checked item in list order. A segment whose id is
     * not positive leaves 0 in its slot, so positions still line up with the checked list. The
     * array is carried to the release page.
     */
    private long[] checkedScriptIdList;
    //屏幕顶部标题
    private AppCompatImageView img_videoClip_videoList_goBack;
    /**
     * Select-all icon; it shows the focused state when the checked count equals the loaded list's
     * size.
     */
    private AppCompatImageView img_videoClip_videoList_totalCheck;
    //屏幕主体部分
    private RecyclerView rv_videoClip_videoList;
    /**
     * Owns the rows and their checked state; this activity reads selections only through
     * getCheckedTheatreScriptList and getCheckedPostsScriptList.
     */
    private Adapter_AliVideoClip_VideoList adapter_videoList;
    //屏幕底部统计和操作
    private AppCompatTextView tv_videoClip_videoList_checkNum;
    /**
     * Shows the summed duration of the checked segments after multiplying by 1000 and formatting
     * with durationConversionTool.
     */
    private AppCompatTextView tv_videoClip_videoList_checkDuration;
    private AppCompatTextView tv_videoClip_videoList_export;
    /**
     * Like Export, this button is enabled after every selection change; only its colours show
     * whether anything is checked.
     */
    private AppCompatTextView tv_videoClip_videoList_Download;
    //排序流程
    private static final int sortStatus = 1;
    //加载对话框
    private Dialog_Loading baseLoadingDialog = null;
    //下载剧情视频到本地相关
    private VideoDownloadManager videoDownloadManager = null;
    /**
     * Extra key under which the edited video's path is read back in onActivityResult.
     */
    private final String VIDEO_PATH = "video_path";
    //已经下载完成的剧情视频数量
    private int completedNum = 0;
    //剧情视频文件本地存储路径
    private String videoStoragePath = null;
    //本次脚本视频下载的每一个文件的本地保存路径
    private List<String> videoUrlArray = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_alivideoclip_videolist;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Reads the launch data from the INTENT_MODEL parcelable, and this is the only place the mode
     * is set; without that extra the mode stays 100 and no entity is set. In mode 100 the position
     * field says where the user came from: 100 lets the video id be taken straight from the
     * theatre, while any other value starts createVideoByTheatre, so videoForTheatre stays null
     * until that response arrives. Mode 200 only takes the post. The login check runs after the
     * mode is read, whatever it is.
     */
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            // Codes 100 and 200 select theatre scripts and topic works; any other value sets
            // neither entity.
            videoClipType_typeCode = carryData.getVideoClipFunctionType();
            switch (videoClipType_typeCode) {
                case 100:
                    //设置当前剧组
                    curTheatre = carryData.getTempEntityTheatre();
                    //检查当前剧组的Video实体
                    if (carryData.getPosition() == 100) {
                        //上一个页面是我发布的剧本界面
                        videoForTheatre = new Entity_Video();
                        // Only the id is copied into a fresh Entity_Video; every use of
                        // videoForTheatre in this class reads nothing but getVideoId.
                        videoForTheatre.setVideoId(carryData.getTempEntityTheatre().getVideoId());
                    } else {
                        //上一个页面是剧本市场界面，需要根据剧组的id来请求对应的视频实体
                        createVideoByTheatre(carryData.getTempEntityTheatre().getTheatreId());
                    }
                    break;
                case 200:
                    posts = carryData.getEntity_vlog();
                    break;
            }

        }
        loginUser = VCApplication.getInstance().getUserEntity();
        // A missing user, or a user id of 0 or less, closes the page.
        if (loginUser == null || loginUser.getUserId() <= 0) {
            finish();
        }
    }

    /**
     * Binds the views and attaches a vertical LinearLayoutManager and a new adapter. initListener
     * registers on these objects, so it depends on this having run first.
     */
    @Override
    protected void initView() {
        img_videoClip_videoList_goBack = findViewById(R.id.img_videoClip_videoList_goBack);
        img_videoClip_videoList_totalCheck = findViewById(R.id.img_videoClip_videoList_totalCheck);
        rv_videoClip_videoList = findViewById(R.id.rv_videoClip_videoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_videoClip_videoList.setLayoutManager(layoutManager);
        adapter_videoList = new Adapter_AliVideoClip_VideoList(getContext());
        rv_videoClip_videoList.setAdapter(adapter_videoList);
        tv_videoClip_videoList_checkNum = findViewById(R.id.tv_videoClip_videoList_checkNum);
        tv_videoClip_videoList_checkDuration = findViewById(R.id.tv_videoClip_videoList_checkDuration);
        tv_videoClip_videoList_export = findViewById(R.id.tv_videoClip_videoList_export);
        tv_videoClip_videoList_Download = findViewById(R.id.tv_videoClip_videoList_Download);
    }

    /**
     * Wires the four buttons to onClick and installs two adapter callbacks: one previews a row's
     * video, and the other redraws the bottom bar after any check change.
     */
    @Override
    protected void initListener() {
        img_videoClip_videoList_goBack.setOnClickListener(this);
        img_videoClip_videoList_totalCheck.setOnClickListener(this);
        tv_videoClip_videoList_export.setOnClickListener(this);
        tv_videoClip_videoList_Download.setOnClickListener(this);
        // Opens VideoPreviewActivity with the row's url string under the "fileUrl" extra; false is
        // handed back to the adapter as the result.
        adapter_videoList.setPreviewListener(new Adapter_AliVideoClip_VideoList.OnItemPreviewListener() {
            @Override
            public boolean onItemPreview(int position, int dataType, String obj) {
                LogManager.i("点击了视频");
                Intent intent = new Intent(Act_AliVideoClip_VideoList.this, VideoPreviewActivity.class);
                intent.putExtra("fileUrl", obj);
                startActivity(intent);
                return false;
            }
        });
        // Runs after each tick or untick and rebuilds the bottom bar from the adapter's current
        // checked list rather than tracking changes itself, so it matches whatever the adapter
        // changed. Both buttons are enabled in every case, and only their colours show whether
        // anything is checked. The click handlers then deal with an empty selection themselves:
        // Export does nothing, and Download shows a toast.
        adapter_videoList.setSelectedListener((position, dataType, obj) -> {
            LogManager.i("adapter_videoList.setSelectedListener((position, dataType, obj) be click this time : " + (new Date()).getTime());
            switch (videoClipType_typeCode) {
                case 100:
                    List<Entity_TheatreScript> selectedScriptList = adapter_videoList.getCheckedTheatreScriptList();
                    if (selectedScriptList.size() > 0) {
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
                    tv_videoClip_videoList_export.setEnabled(true);
                    tv_videoClip_videoList_Download.setEnabled(true);
                    // The select-all icon turns on when the checked count equals the loaded list's
                    // size, for example 4 of 4, and turns off for 3 of 4 or 0 of 4.
                    if (selectedScriptList.size() == historyTheatreScript.size()) {
                        //要全选
                        img_videoClip_videoList_totalCheck.setImageResource(R.drawable.icon_checkedstate_onfocus);
                    } else {
                        //不要全选
                        img_videoClip_videoList_totalCheck.setImageResource(R.drawable.icon_checkedstate_default);
                    }
                    // Durations are summed as stored and multiplied by 1000 only for formatting.
                    // Checked segments of 12 and 30 give 42, and 42000 goes to
                    // durationConversionTool. With nothing checked the total stays 0.
                    long selectedScriptDurationTotal = 0;
                    if (selectedScriptList.size() > 0) {
                        //获得选中的片段总时长
                        for (Entity_TheatreScript script : selectedScriptList) {
                            selectedScriptDurationTotal = selectedScriptDurationTotal + script.getDuration();
                        }
                    }
                    tv_videoClip_videoList_checkNum.setText("" + selectedScriptList.size());
                    tv_videoClip_videoList_checkDuration.setText("已选中视频时长 " + TimeProcessingUtils.durationConversionTool(selectedScriptDurationTotal * 1000));
                    break;
                case 200:
                    // Same rebuild for topic works, compared against historyTopicPostsScript; the
                    // only visual difference is the black text on the coloured Download button.
                    List<Entity_PostsScript> selectedScriptList1 = adapter_videoList.getCheckedPostsScriptList();
                    if (selectedScriptList1.size() > 0) {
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
                    tv_videoClip_videoList_export.setEnabled(true);
                    tv_videoClip_videoList_Download.setEnabled(true);
                    if (selectedScriptList1.size() == historyTopicPostsScript.size()) {
                        //要全选
                        img_videoClip_videoList_totalCheck.setImageResource(R.drawable.icon_checkedstate_onfocus);
                    } else {
                        //不要全选
                        img_videoClip_videoList_totalCheck.setImageResource(R.drawable.icon_checkedstate_default);
                    }
                    long selectedScriptDurationTotal1 = 0;
                    if (selectedScriptList1.size() > 0) {
                        //获得选中的片段总时长
                        for (Entity_PostsScript script : selectedScriptList1) {
                            selectedScriptDurationTotal1 = selectedScriptDurationTotal1 + script.getDuration();
                        }
                    }
                    tv_videoClip_videoList_checkNum.setText("" + selectedScriptList1.size());
                    tv_videoClip_videoList_checkDuration.setText("已选中视频时长 " + TimeProcessingUtils.durationConversionTool(selectedScriptDurationTotal1 * 1000));
                    break;
            }
            LogManager.i("adapter_videoList.setSelectedListener((position, dataType, obj) click completed this time : " + (new Date()).getTime());
            return false;
        });
    }

    /**
     * Creates the download manager and clears any previous checked snapshot. It then starts two
     * independent requests: the entity details and, only if no segments are loaded yet, the
     * segment list. The list response calls redrawScriptList, so the rows appear whenever it
     * lands, whichever request finishes first. It reads curTheatre or posts, which
     * getCurrentIntent sets.
     */
    @Override
    protected void initData() {
        videoDownloadManager = new VideoDownloadManager(getContext());
        LogManager.i("initData() 视频剪辑页面启动剪辑状态：functionType = " + videoClipType_typeCode);
        switch (videoClipType_typeCode) {
            case 100:
                // An existing snapshot list is cleared in place rather than replaced.
                if (checkedTheatreScript == null) {
                    checkedTheatreScript = new ArrayList<>();
                } else {
                    checkedTheatreScript.clear();
                }
                //请求对应剧组的基本信息
                requestTheatreDetailById(curTheatre.getTheatreId());
                // When segments are already loaded, the list request is skipped and the existing
                // rows stay as they are.
                if (historyTheatreScript == null || historyTheatreScript.size() <= 0) {
                    //请求当前剧组的剧本列表
                    findScriptListByTheatreId(curTheatre.getTheatreId(), sortStatus);
                }
                break;
            case 200:
                if (checkedPostsScript == null) {
                    checkedPostsScript = new ArrayList<>();
                } else {
                    checkedPostsScript.clear();
                }
                //请求对应话题的基本信息
                getPostsDetailById(posts.getQuestionId());
                // Same rule for topic works: the list is requested only while
                // historyTopicPostsScript is null or empty.
                if (historyTopicPostsScript == null || historyTopicPostsScript.size() <= 0) {
                    //请求当前话题的作品列表
                    queryScriptByPostsId(posts.getQuestionId());
                }
                break;
        }
    }

    /**
     * Dispatches the four buttons by view id; each branch then splits on the mode.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both modes simply close the page.
            case R.id.img_videoClip_videoList_goBack:
                switch (videoClipType_typeCode) {
                    case 100:
                        finish();
                        break;
                    case 200:
                        finish();
                        break;
                }
                break;
            case R.id.img_videoClip_videoList_totalCheck:
                switch (videoClipType_typeCode) {
                    case 100:
                        // Before the segment list has arrived there is nothing to select, so the
                        // click is ignored.
                        if (historyTheatreScript == null) {
                            break;
                        }
                        // Toggles between all and none. Anything short of a full selection, say 2
                        // of 5, checks all 5, and a full selection clears to 0. The count text is
                        // set from the list size or "0" rather than read back from the adapter.
                        if (adapter_videoList.getCheckedTheatreScriptList().size() != historyTheatreScript.size()) {
                            //全选
                            img_videoClip_videoList_totalCheck.setImageResource(R.drawable.icon_checkedstate_onfocus);
                            adapter_videoList.checkAll();
                            tv_videoClip_videoList_checkNum.setText("" + historyTheatreScript.size());
                        } else {
                            //清空
                            img_videoClip_videoList_totalCheck.setImageResource(R.drawable.icon_checkedstate_default);
                            adapter_videoList.clearAll();
                            tv_videoClip_videoList_checkNum.setText("0");
                        }
                        //设置合计时长
                        long duration = 0;
                        // The total is summed over the whole loaded list, and only when the
                        // adapter reports something checked. Right after checkAll or clearAll this
                        // shows either the full list's total or 0. Segments of 10, 20 and 30 after
                        // select-all give 60, passed on as 60000.
                        List<Entity_TheatreScript> selectedScript = adapter_videoList.getCheckedTheatreScriptList();
                        if (selectedScript.size() > 0) {
                            for (Entity_TheatreScript script : historyTheatreScript) {
                                duration = duration + script.getDuration();
                            }
                        }
                        tv_videoClip_videoList_checkDuration.setText("已选中视频时长 " + TimeProcessingUtils.durationConversionTool(duration * 1000));
                        //设置底部按钮颜色彩色
                        if (selectedScript.size() > 0) {
                            // Colours follow whether the adapter now reports any checked item, not
                            // which branch of the toggle ran.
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
                    case 200:
                        if (historyTopicPostsScript == null) {
                            break;
                        }
                        // Same toggle for topic works, compared against historyTopicPostsScript.
                        if (adapter_videoList.getCheckedPostsScriptList().size() != historyTopicPostsScript.size()) {
                            //全选
                            img_videoClip_videoList_totalCheck.setImageResource(R.drawable.icon_checkedstate_onfocus);
                            adapter_videoList.checkAll();
                            tv_videoClip_videoList_checkNum.setText("" + historyTopicPostsScript.size());
                        } else {
                            //清空
                            img_videoClip_videoList_totalCheck.setImageResource(R.drawable.icon_checkedstate_default);
                            adapter_videoList.clearAll();
                            tv_videoClip_videoList_checkNum.setText("0");
                        }
                        //设置合计时长
                        duration = 0;
                        // duration was declared in the case 100 branch. All cases of a switch
                        // share one block scope, so here it is only reset, not declared again.
                        List<Entity_PostsScript> selectedPostsScript = adapter_videoList.getCheckedPostsScriptList();
                        if (selectedPostsScript.size() > 0) {
                            for (Entity_PostsScript script : historyTopicPostsScript) {
                                duration = duration + script.getDuration();
                            }
                        }
                        tv_videoClip_videoList_checkDuration.setText("已选中视频时长 " + TimeProcessingUtils.durationConversionTool(duration * 1000));
                        //设置底部按钮颜色彩色
                        if (selectedPostsScript.size() > 0) {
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
                }
                break;
            //点击导出按钮：逐个下载选中的片段，完成后进入剪辑
            case R.id.tv_videoClip_videoList_export:
                // Local paths from an earlier export are dropped, so the editor receives only
                // files downloaded in this run.
                if (videoUrlArray == null) {
                    videoUrlArray = new ArrayList<>();
                } else {
                    videoUrlArray.clear();
                }
                switch (videoClipType_typeCode) {
                    case 100:
                        // The adapter's checked list becomes the snapshot that downloadHandler
                        // walks by index; with nothing checked the click does nothing.
                        this.checkedTheatreScript = adapter_videoList.getCheckedTheatreScriptList();
                        if (checkedTheatreScript != null && checkedTheatreScript.size() > 0) {
                            List<String> beDownloadFileList = new ArrayList<>();
                            for (Entity_TheatreScript script : checkedTheatreScript) {
                                if (StringUtil.isLegalLink(script.getFileUrl())) {
                                    beDownloadFileList.add(script.getFileUrl());
                                }
                            }
                            LogManager.d("beDownloadFileList content is : \n" + JSON.toJSONString(beDownloadFileList));
                            // completedNum counts the successful downloads of this run and feeds
                            // the completion dialog. readyToDownload only queues a message, and
                            // handleMessage runs on a later turn of the main loop, so the loading
                            // dialog created just after it is already showing when the first
                            // download begins. The dialog is dismissed when the chain reaches -1.
                            completedNum = 0;
                            readyToDownload(0);
                            baseLoadingDialog = new Dialog_Loading(getContext(), "视频文件同步处理中...");
                            baseLoadingDialog.show();
                        }
                        break;
                    case 200:
                        this.checkedPostsScript = adapter_videoList.getCheckedPostsScriptList();
                        if (checkedPostsScript != null && checkedPostsScript.size() > 0) {
                            List<String> beDownloadFileList = new ArrayList<>();
                            for (Entity_PostsScript script : checkedPostsScript) {
                                if (StringUtil.isLegalLink(script.getVideoUrl())) {
                                    beDownloadFileList.add(script.getVideoUrl());
                                }
                            }
                            LogManager.d("beDownloadFileList content is : \n" + JSON.toJSONString(beDownloadFileList));
                            completedNum = 0;
                            readyToDownload(0);
                            baseLoadingDialog = new Dialog_Loading(getContext(), "视频文件同步处理中...");
                            baseLoadingDialog.show();
                        }
                        break;
                }
                break;
            //点击下载按钮：记录选中片段的id，并用下载对话框下载选中的片段
            case R.id.tv_videoClip_videoList_Download:
                // Same reset as for Export; the Download path itself never adds to this list.
                if (videoUrlArray == null) {
                    videoUrlArray = new ArrayList<>();
                } else {
                    videoUrlArray.clear();
                }
                switch (videoClipType_typeCode) {
                    case 100:
                        // In mode 100 this button needs a video id from the intent or from
                        // createVideoByTheatre; without one the click is ignored with no message.
                        if (videoForTheatre != null && videoForTheatre.getVideoId() > 0) {
                            this.checkedTheatreScript = adapter_videoList.getCheckedTheatreScriptList();
                            // The id array is sized to the checked count before the emptiness
                            // check, so an empty selection leaves a zero-length array. For
                            // example, checked ids 5, -1 and 8 give [5, 0, 8].
                            checkedScriptIdList = new long[checkedTheatreScript.size()];
                            if (checkedTheatreScript != null && checkedTheatreScript.size() > 0) {
                                for (int i = 0; i < checkedTheatreScript.size(); i++) {
                                    Entity_TheatreScript script = checkedTheatreScript.get(i);
                                    if (script.getTheatreScriptId() > 0) {
                                        checkedScriptIdList[i] = script.getTheatreScriptId();
                                    }
                                }
                                // downloadScriptVideos reads the checked list from the adapter
                                // again and hands the valid links to the download dialog.
                                downloadScriptVideos();
                            } else {
                                ToastUtils.toastShortMsg(getContext(), "请至少选取1个片段");
                            }
                        }
                        break;
                    case 200:
                        LogManager.i("200");
                        this.checkedPostsScript = adapter_videoList.getCheckedPostsScriptList();
                        // Same id collection for topic works, keyed by getQuestionScriptId and
                        // with no video-id requirement.
                        checkedScriptIdList = new long[checkedPostsScript.size()];
                        if (checkedPostsScript != null && checkedPostsScript.size() > 0) {
                            for (int i = 0; i < checkedPostsScript.size(); i++) {
                                Entity_PostsScript script = checkedPostsScript.get(i);
                                if (script.getQuestionScriptId() > 0) {
                                    checkedScriptIdList[i] = script.getQuestionScriptId();
                                }
                            }
                            downloadScriptVideos();
                        } else {
                            ToastUtils.toastShortMsg(getContext(), "请至少选取1个片段");
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //重构剧本列表
    public void redrawScriptList() {
        // Pushes the whole loaded list for the current mode to the adapter; both list requests
        // call this after storing their response.
        switch (videoClipType_typeCode) {
            case 100:
                adapter_videoList.setTheatreScriptData(historyTheatreScript);
                break;
            case 200:
                adapter_videoList.setSubjectScriptData(historyTopicPostsScript);
                break;
        }
    }


    //准备进行视频下载
    private void downloadScriptVideos() {
        // Shared by the Download button and performDownload. It reads the checked list again,
        // keeps only the links StringUtil.isLegalLink accepts, and passes them to
        // startVideoDownload. Unlike Export, invalid links are dropped up front, so the dialog may
        // get fewer files than were checked.
        switch (videoClipType_typeCode) {
            case 100:
                this.checkedTheatreScript = adapter_videoList.getCheckedTheatreScriptList();
                if (checkedTheatreScript != null && checkedTheatreScript.size() > 0) {
                    List<String> beDownloadFileList = new ArrayList<>();
                    for (Entity_TheatreScript script : checkedTheatreScript) {
                        if (StringUtil.isLegalLink(script.getFileUrl())) {
                            beDownloadFileList.add(script.getFileUrl());
                        }
                    }
                    LogManager.d("beDownloadFileList content is : \n" + JSON.toJSONString(beDownloadFileList));
                    completedNum = 0;
                    startVideoDownload(beDownloadFileList);
                }
                break;
            case 200:
                this.checkedPostsScript = adapter_videoList.getCheckedPostsScriptList();
                if (checkedPostsScript != null && checkedPostsScript.size() > 0) {
                    List<String> beDownloadFileList = new ArrayList<>();
                    for (Entity_PostsScript script : checkedPostsScript) {
                        if (StringUtil.isLegalLink(script.getVideoUrl())) {
                            beDownloadFileList.add(script.getVideoUrl());
                        }
                    }
                    LogManager.d("beDownloadFileList content is : \n" + JSON.toJSONString(beDownloadFileList));
                    completedNum = 0;
                    startVideoDownload(beDownloadFileList);
                }
                break;
        }
    }

    //循环下载视频文件
    private void readyToDownload(final int position) {
        // Queues one message whose what field is the index to download next; -1 is reserved for
        // the end of the chain. Posting rather than calling directly means each step starts from a
        // fresh handleMessage call instead of running inside the previous download's callback.
        Message message = new Message();
        message.what = position;
        downloadHandler.sendMessage(message);
    }

    /**
     * Drives the export downloads one at a time on the looper of the thread that built the
     * activity. A non-negative what is an index into the current mode's checked snapshot. After
     * that item finishes, fails or is skipped, the next index is posted, and after the last index
     * -1 is posted. With three checked items the sequence is 0, 1, 2, then -1, which closes the
     * loading dialog and opens the completion dialog.
     */
    private final Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                int position = msg.what;
                if (position >= 0) {
                    LogManager.i("继续递归下载:进度值->" + position);
                    String downloadEntry = "";
                    String folderName = "";
                    switch (videoClipType_typeCode) {
                        case 100:
                            // The URL is read by position from the snapshot taken at click time.
                            downloadEntry = checkedTheatreScript.get(position).getFileUrl();
                            // Downloads for a theatre are grouped under a folder named after the
                            // theatre.
                            folderName = curTheatre.getTheatreName();
                            break;
                        case 200:
                            downloadEntry = checkedPostsScript.get(position).getVideoUrl();
                            // Topic downloads use "post" followed by the post's createTime
                            // multiplied by 1000 and formatted by durationConversionTool.
                            folderName = "post" + TimeProcessingUtils.durationConversionTool(posts.getCreateTime() * 1000L);
                            break;
                    }
                    // An item without a valid link is skipped and not counted. The chain moves to
                    // the next index, or posts -1 if this was the last, and returns before any
                    // download starts.
                    if (!StringUtil.isLegalLink(downloadEntry)) {
                        LogManager.i("第" + position + "个脚本视频链接无效");
                        switch (videoClipType_typeCode) {
                            case 100:
                                if (position < checkedTheatreScript.size() - 1) {
                                    readyToDownload(position + 1);
                                } else {
                                    // sendMessage hands the wrap-up to this handler's thread,
                                    // whatever thread the current code is running on.
                                    Message message = new Message();
                                    message.what = -1;
                                    downloadHandler.sendMessage(message);
                                }
                                break;
                            case 200:
                                if (position < checkedPostsScript.size() - 1) {
                                    readyToDownload(position + 1);
                                } else {
                                    Message message = new Message();
                                    message.what = -1;
                                    downloadHandler.sendMessage(message);
                                }
                                break;
                        }
                        return;
                    }
                    // downloadSingleFile reports back through one of two callbacks, and each of
                    // them continues the chain with the same next-index-or-finish rule.
                    videoDownloadManager.downloadSingleFile(folderName, downloadEntry, new VideoDownloadManager.DownloadCallback() {
                        @Override
                        public void onCompleted(File saveFile, String goalFolder) {
                            LogManager.i("videoDownloadManager.onCompleted():\n" + goalFolder);
                            if (StringUtil.isNotBlank(goalFolder)) {
                                // A non-blank folder from either callback replaces the stored one,
                                // so the last folder reported is the one passed to the editor.
                                videoStoragePath = goalFolder;
                            }
                            LogManager.i("第" + position + "个脚本视频已下载完成");
                            // Only successful downloads add a path, in the order of the checked
                            // list, so the editor gets the files that arrived and no others.
                            videoUrlArray.add(saveFile.getAbsolutePath());
                            completedNum++;
                            //循环下载下一个文件
                            switch (videoClipType_typeCode) {
                                case 100:
                                    if (position < checkedTheatreScript.size() - 1) {
                                        readyToDownload(position + 1);
                                    } else {
                                        Message message = new Message();
                                        message.what = -1;
                                        downloadHandler.sendMessage(message);
                                    }
                                    break;
                                case 200:
                                    if (position < checkedPostsScript.size() - 1) {
                                        readyToDownload(position + 1);
                                    } else {
                                        Message message = new Message();
                                        message.what = -1;
                                        downloadHandler.sendMessage(message);
                                    }
                                    break;
                            }

                        }

                        @Override
                        public void onError(String goalFolder) {
                            LogManager.i("videoDownloadManager.onError():\n" + goalFolder);
                            if (StringUtil.isNotBlank(goalFolder)) {
                                videoStoragePath = goalFolder;
                            }
                            LogManager.i("第" + position + "个脚本视频已下载失败");
                            switch (videoClipType_typeCode) {
                                case 100:
                                    if (position < checkedTheatreScript.size() - 1) {
                                        readyToDownload(position + 1);
                                    } else {
                                        Message message = new Message();
                                        message.what = -1;
                                        downloadHandler.sendMessage(message);
                                    }
                                    break;
                                case 200:
                                    if (position < checkedPostsScript.size() - 1) {
                                        readyToDownload(position + 1);
                                    } else {
                                        Message message = new Message();
                                        message.what = -1;
                                        downloadHandler.sendMessage(message);
                                    }
                                    break;
                            }
                        }
                    });
                } else {
                    //下载已经完成，后续处理
                    LogManager.i("下载已完成");
                    // End of the chain: the loading dialog from Export is closed before the result
                    // dialog opens.
                    if (baseLoadingDialog != null) {
                        baseLoadingDialog.dismiss();
                    }
                    switch (videoClipType_typeCode) {
                        case 100:
                            // The download counts as complete when every checked item succeeded; 3
                            // of 3 gives true, and 2 of 3 gives false.
                            openDownloadCompleteDialog(completedNum == checkedTheatreScript.size(), videoStoragePath);
                            break;
                        case 200:
                            openDownloadCompleteDialog(completedNum == checkedPostsScript.size(), videoStoragePath);
                            break;
                    }
                }
            } catch (Exception e) {
                // An exception thrown while handling any message ends the chain here. The loading
                // dialog is closed and the completion dialog opens with the count reached so far.
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!\n" + e.getMessage());
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                switch (videoClipType_typeCode) {
                    case 100:
                        openDownloadCompleteDialog(completedNum == checkedTheatreScript.size(), videoStoragePath);
                        break;
                    case 200:
                        openDownloadCompleteDialog(completedNum == checkedPostsScript.size(), videoStoragePath);
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Shows the result of an export download. A full download gets the simple dialog saying all
     * videos are downloaded and editing will start. A partial one gets a confirm dialog giving
     * both numbers, for example 4 chosen and 3 downloaded, and asking whether to start editing.
     * Only the right button acts: it opens the editor with the folder passed in. The left button
     * leaves the user on this page.
     */
    private void openDownloadCompleteDialog(boolean isTotalDownload, String videoStoragePath) {
        int checkedItemSize = 0;
        switch (videoClipType_typeCode) {
            case 100:
                checkedItemSize = checkedTheatreScript.size();
                break;
            case 200:
                checkedItemSize = checkedPostsScript.size();
                break;
        }
        ConfirmDialog dialog = new ConfirmDialog(getContext(), isTotalDownload ? ConfirmDialog.DIALOG_SIMPLE : ConfirmDialog.DIALOG_CONFIRM, "温馨提示",
                isTotalDownload ? "视频已全部下载完成，即将开启剪辑..." : "您一共选择了" + checkedItemSize + "个脚本，成功下载" + completedNum + "个，是否开始视频剪辑？",
                "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doRightJob() {
                //在这里打开视频剪辑页面
                startToVideoClipPage(videoStoragePath);
            }

            @Override
            public void doLeftJob() {

            }
        });
        dialog.show();
    }

    //启动剪辑插件
    private void startToVideoClipPage(String videoStoragePath) {
        // A tap that FastClickUtil reports as too quick returns without opening the editor.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        //需要读写本地文件，没有读写权限时不进入剪辑
        if (!PermissionUtils.checkPermissionsGroup(getContext(), PermissionUtils.PERMISSION_STORAGE)) {
            // The fully qualified name reaches the Aliyun common toast; the unqualified ToastUtils
            // in this class is the app's own class from the imports.
            com.aliyun.svideo.common.utils.ToastUtils.show(getContext(), R.string.alivc_common_no_read_external_storage_permission);
            return;
        }

        LogManager.i("处理的posts\n" + JSON.toJSONString(posts));
        // The ratio is 2 only for a post whose screenType is 4, and 1 otherwise, including every
        // mode 100 export, where posts is null. FILL_MODE, VIDEO_QUALITY and VIDEO_CODEC come from
        // the AliParamWarehouse interface this class implements. Resolution mode 3, 30 frames per
        // second, GOP 250 and no tail animation are fixed values.
        AliVideoClipEditInputParam param = new AliVideoClipEditInputParam.Builder()
                .setRatio((posts != null && posts.getScreenType() == 4) ? 2 : 1)
                .setScaleMode(FILL_MODE)
                .setVideoQuality(VIDEO_QUALITY)
                .setResolutionMode(3)
                .setFrameRate(30)
                .setGop(250)
                .setVideoCodec(VIDEO_CODEC)
                .setHasTailAnimation(false)
                .build();
        LogManager.i("视频输出目录：" + videoStoragePath);
        // The editor receives the folder recorded during the download chain, logged above as the
        // output directory, and the absolute paths collected in videoUrlArray.
        EditorMediaActivity.startImport(getContext(), param, videoStoragePath, videoUrlArray);
    }

    //处理剪辑页面返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 4444 paired with result code 8888 is handled, and the edited file's
        // path is read from the video_path extra. File.length returns 0 for a missing or empty
        // file, so the toast appears only when a non-empty file exists at that path. Both modes
        // show the same message, each gated on its own non-null field.
        super.onActivityResult(requestCode, resultCode, data);
        //剪辑后的视频文件有效时提示到本地查看
        if (requestCode == 4444 && resultCode == 8888) {
            LogManager.i("onActivityResult|video_path=" + data.getStringExtra(VIDEO_PATH) + "\n" + JSON.toJSONString(data));
            String videoFilePath = data.getStringExtra(VIDEO_PATH);
            if (StringUtil.isNotBlank(videoFilePath)) {
                File vidioFilePath = new File(videoFilePath);
                if (vidioFilePath.length() > 0) {
                    switch (videoClipType_typeCode) {
                        case 100:
                            if (curTheatre != null) {
                                ToastUtils.toastLongMsg(getContext(), "视频处理完成，请到手机本地查看");
                            }
                            break;
                        case 200:
                            if (loginUser != null) {
                                ToastUtils.toastLongMsg(getContext(), "视频处理完成，请到手机本地查看");
                            }
                            break;
                    }
                }
            }
        }
    }


    /**********************************网络请求***********************************/

    //获取对应的话题详情信息
    private void getPostsDetailById(long topicID) {
        // Replaces posts with the server's version. On failure or timeout nothing happens, and
        // posts keeps the object from the intent, whose question id initData has already used.
        Network_QuestionId_Request requestBean = new Network_QuestionId_Request();
        requestBean.setQuestionId(topicID);
        RequestManager.getInstance().requestComDataByPost(this, requestBean, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {
                // Serialising getData back to JSON and parsing it as Entity_Vlog gives a typed
                // object whatever class the response model stored the data as.
                posts = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);
    }

    /**
     * Uploads a local edited video through OSSManager behind a loading dialog, then hands the
     * result on by mode. Mode 100 opens Act_Video_Release with the upload, the checked ids and the
     * theatre's video id, then closes this page. Mode 200 registers the work through
     * confirmPublicWorkEdited with type 3. A null upload result shows a failure dialog, and
     * onFailed shows a failure toast; both close the loading dialog first.
     */
    private void uploadVideoWithEdited(final File vidioFile, final long belongTo) {
        //这里对视频文件进行同步处理，同步完毕执行后续步骤
        baseLoadingDialog = new Dialog_Loading(getContext(), "正在同步剪辑后的视频文件~");
        baseLoadingDialog.show();
        OSSManager ossManager = new OSSManager(getContext());
        OSS_Local_FileBeUpload file = new OSS_Local_FileBeUpload();
        file.setFile(vidioFile);
        file.setCreateTime(System.currentTimeMillis());
        // The remote name is belongTo, an underscore, then the value of
        // CommonUtil.getFourRandomCode; a belongTo of 42 gives "42_" followed by that value.
        file.setFileName(belongTo + "_" + CommonUtil.getFourRandomCode());
        file.setLocalFileUri(vidioFile.getAbsolutePath());
        file.setFileType(401);
        ossManager.uploadLocalFile(file, 200, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                baseLoadingDialog.dismiss();
                if (fileBeUpload == null) {
                    ConfirmDialog dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "很遗憾，视频上传失败，请再次尝试~", "", "确定", null);
                    dialog.show();
                    return;
                }
                LogManager.i("file:\n" + JSON.toJSONString(fileBeUpload));
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setCarryOSSUploadFile(fileBeUpload);
                carryData.setCompleteVideoEditing(true);
                carryData.setScriptIdArray(checkedScriptIdList);
                carryData.setVideoClipFunctionType(videoClipType_typeCode);
                LogManager.i("send carryData\n" + JSON.toJSONString(carryData));
                // The primitive id array is boxed into a List<Long> because the mode 200 request
                // bean takes a list.
                List<Long> scriptIds = new ArrayList<>();
                for (long scriptId : checkedScriptIdList) {
                    scriptIds.add(scriptId);
                }
                switch (videoClipType_typeCode) {
                    case 100:
                        //进入视频发布页面
                        carryData.setVideoID(videoForTheatre.getVideoId());
                        IntentData.startNewActivity(getContext(), Act_Video_Release.class, carryData);
                        finish();
                        break;
                    case 200:
                        confirmPublicWorkEdited(3, posts.getQuestionId(), fileBeUpload.getFileOSSUrl(), scriptIds);
                        break;
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> list) {
                baseLoadingDialog.dismiss();
                ToastUtil.toastLongMessage("很遗憾，视频上传失败，请再次尝试~");
            }
        });
    }

    //根据剧组ID请求对应的剧组信息
    private void requestTheatreDetailById(final Long theatreId) {
        // Fetches the theatre details and rebuilds curTheatre from the response: the theatre
        // object is taken as is, and the play, labels, roles, images and video id are copied onto
        // it. Failure and timeout leave curTheatre unchanged. Because curTheatre is replaced, a
        // video id set earlier by createVideoByTheatre is overwritten by this response's id if
        // this response lands later.
        Network_GetTheatreDetail_Request requestBean = new Network_GetTheatreDetail_Request();
        requestBean.setTheatreId(theatreId);
        RequestManager.getInstance().requestComDataByGet(getContext(), requestBean, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {
                Network_GetTheatreDetail_Response curTheatreResponse = (Network_GetTheatreDetail_Response) itemData;
                if (curTheatreResponse != null) {
                    curTheatre = curTheatreResponse.getTheatre();
                    curTheatre.setPlay(curTheatreResponse.getPlay());
                    curTheatre.setPlayLabelList(curTheatreResponse.getPlayLabelList());
                    curTheatre.setRoles(curTheatreResponse.getRoles());
                    curTheatre.setImagesList(curTheatreResponse.getImagesList());
                    curTheatre.setVideoId(curTheatreResponse.getVideoId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    //请求对应剧组的剧本列表
    private void findScriptListByTheatreId(final Long theatreId, final int orderSort) {
        // Requests only the first page of the theatre's segments, with page size 199 and orderSort
        // set to the value passed in (sortStatus, 1, from initData). Each success replaces
        // historyTheatreScript rather than appending to it. An empty page leaves the list cleared
        // and shows a "no new plot" toast. redrawScriptList runs after every success, even one
        // without data.
        Network_FindGroupScriptList_Request requestBean = new Network_FindGroupScriptList_Request();
        requestBean.setTheatreId(theatreId);
        requestBean.setPageNum(1);
        requestBean.setPageSize(199);
        requestBean.setOrderSort(orderSort);
        RequestManager.getInstance().requestListDataByPost(getContext(), requestBean, Entity_TheatreScript.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // The JSON round-trip turns whatever getData holds into typed
                    // Entity_TheatreScript items.
                    List<Entity_TheatreScript> pageList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_TheatreScript.class);
                    if (historyTheatreScript == null) {
                        historyTheatreScript = new ArrayList<>();
                    } else {
                        historyTheatreScript.clear();
                    }
                    if (pageList != null && pageList.size() > 0) {
                        historyTheatreScript.addAll(pageList);
                    } else {
                        ToastUtils.toastLongMsg(getContext(), "没有新的剧情了~");
                    }
                }
                LogManager.i("historyScript ::: " + JSON.toJSONString(historyTheatreScript));
                //重构剧本列表
                redrawScriptList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //创建剧情的视频信息
    private void createVideoByTheatre(final long theatreId) {
        // Sends Network_BeginVideoClip_Request for the theatre and stores the returned
        // Entity_Video in videoForTheatre, which enables the mode 100 Download button; the id is
        // also copied onto curTheatre. Failure and timeout leave videoForTheatre null.
        Network_BeginVideoClip_Request requestBean = new Network_BeginVideoClip_Request();
        requestBean.setTheatreId(theatreId);
        RequestManager.getInstance().requestComDataByPost(getContext(), requestBean, Entity_Video.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {
                LogManager.i("杀青开始剪辑 " + JSON.toJSONString(responseJsonModel));
                videoForTheatre = (Entity_Video) itemData;
                if (videoForTheatre != null) {
                    curTheatre.setVideoId(videoForTheatre.getVideoId());
                    LogManager.i("videoId== " + curTheatre.getVideoId());
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    //开始下载被选中的片段
    private void performDownload() {
        // Mode 100 variant of the Download button that also shows the loading dialog before
        // calling downloadScriptVideos. It requires a positive video id, fills checkedScriptIdList
        // in checked order, and shows a toast when nothing is checked.
        if (videoForTheatre != null && videoForTheatre.getVideoId() > 0) {
            this.checkedTheatreScript = adapter_videoList.getCheckedTheatreScriptList();
            if (checkedTheatreScript != null && checkedTheatreScript.size() > 0) {
                checkedScriptIdList = new long[checkedTheatreScript.size()];
                for (int i = 0; i < checkedTheatreScript.size(); i++) {
                    Entity_TheatreScript script = checkedTheatreScript.get(i);
                    if (script.getTheatreScriptId() > 0) {
                        checkedScriptIdList[i] = script.getTheatreScriptId();
                    }
                }

                //这里进入下载动画
                baseLoadingDialog = new Dialog_Loading(getContext(), "视频文件同步处理中...");
                baseLoadingDialog.show();
                downloadScriptVideos();
            } else {
                ToastUtils.toastShortMsg(getContext(), "请至少选取1个片段");
            }
        }
    }

    //直接导出视频片段
    private void quickExportRequest(final long belongTo, final List<Long> checkedVideoIdArray) {
        // Sends the theatre id, the given segment ids and the current video id, and reads a video
        // id back. A positive id opens Act_Video_Release with editing marked incomplete and the
        // checked ids, then closes this page; an id of 0 or less shows a failure toast. It
        // dereferences videoForTheatre, so it needs a video id from the intent or from
        // createVideoByTheatre.
        Network_QuickExportVideo_Request requestBean = new Network_QuickExportVideo_Request();
        requestBean.setTheatreId(belongTo);
        requestBean.setTheatreScriptIdList(checkedVideoIdArray);
        requestBean.setVideoId(videoForTheatre.getVideoId());
        RequestManager.getInstance().requestComDataByPost(getContext(), requestBean, Network_QuickExportVideo_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {
                Network_QuickExportVideo_Response quickExportResponse = (Network_QuickExportVideo_Response) itemData;
                long videoId = quickExportResponse.getVideoId();
                if (videoId > 0) {
                    LogManager.i("直接导出成功！");
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setVideoID(videoId);
                    carryData.setCompleteVideoEditing(false);
                    carryData.setScriptIdArray(checkedScriptIdList);
                    carryData.setVideoClipFunctionType(videoClipType_typeCode);
                    LogManager.i("send carryData\n" + JSON.toJSONString(carryData));
                    IntentData.startNewActivity(getContext(), Act_Video_Release.class, carryData);
                    finish();
                } else {
                    ToastUtil.toastLongMessage("视频导出失败，请稍后再试~");
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //根据对应话题查询剧本列表
    private void queryScriptByPostsId(long topicId) {
        // Loads the topic's work segments in one request, replaces historyTopicPostsScript with
        // them, then redraws the list.
        Network_QueryScriptByQuestionId_Request requestBean = new Network_QueryScriptByQuestionId_Request();
        requestBean.setQuestionId(topicId);
        RequestManager.getInstance().requestListDataByGet(getContext(), requestBean, Entity_PostsScript.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    List<Entity_PostsScript> pageList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_PostsScript.class);
                    if (historyTopicPostsScript == null) {
                        historyTopicPostsScript = new ArrayList<>();
                    } else {
                        historyTopicPostsScript.clear();
                    }
                    // Unlike the theatre branch, an empty list is stored without a toast; the
                    // toast appears only when parsing yields null.
                    if (pageList != null) {
                        historyTopicPostsScript.addAll(pageList);
                    } else {
                        ToastUtils.toastLongMsg(getContext(), "没有新的剧情了~");
                    }
                }
                LogManager.i("historyScript ::: " + JSON.toJSONString(historyTopicPostsScript));
                //重构剧本列表
                redrawScriptList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //直接导出视频片段
    private void requestTotalExport(final int type, final long relationId, final List<Long> scriptIdList) {
        // Sends the type, the relation id and the segment ids, and expects the new video id as the
        // response data. A positive id opens Act_Video_Release with editing marked incomplete, the
        // checked ids and the mode, then closes this page; otherwise a failure toast is shown.
        Network_DirectMakePublicVideo_Request requestBean = new Network_DirectMakePublicVideo_Request();
        requestBean.setType(type);
        requestBean.setRelationId(relationId);
        requestBean.setScriptIdList(scriptIdList);
        RequestManager.getInstance().requestComDataByPost(getContext(), requestBean, Network_QuickExportVideo_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {
                LogManager.i("requestTotalExport response is\n" + JSON.toJSONString(responseJsonModel));
                tempVideoId = (long) responseJsonModel.getData();
                if (tempVideoId > 0) {
                    LogManager.i("直接导出成功！");
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setVideoID(tempVideoId);
                    carryData.setCompleteVideoEditing(false);
                    carryData.setScriptIdArray(checkedScriptIdList);
                    carryData.setVideoClipFunctionType(videoClipType_typeCode);
                    LogManager.i("send carryData\n" + JSON.toJSONString(carryData));
                    IntentData.startNewActivity(getContext(), Act_Video_Release.class, carryData);
                    finish();
                } else {
                    ToastUtil.toastLongMessage("视频导出失败，请稍后再试~");
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    //根据选中的片段、创作者信息、剧本简介等创建话题作品或剧组作品，如果创作者信息、剧本简介等没有信息传递空字符串即可
    private void confirmPublicWorkEdited(final int videoType, final long belongTo, final String videoUrl, final List<Long> scriptsIdList) {
        // Registers an edited work with the server using the type, the relation id and the
        // uploaded video url; name, cover and content go as empty strings. A positive video id in
        // the response opens Act_Video_Release and closes this page; otherwise a failure toast is
        // shown. The failure and timeout callbacks do nothing, so the user stays on this page.
        Network_AppOptimizePublicVideo_Request requestBean = new Network_AppOptimizePublicVideo_Request();
        requestBean.setType(videoType);
        requestBean.setRelationId(belongTo);
        requestBean.setVideoName("");
        requestBean.setVideoUrl(videoUrl);
        requestBean.setScriptIdList(scriptsIdList);
        requestBean.setCover("");
        requestBean.setContent("");
        RequestManager.getInstance().requestComDataByPost(getContext(), requestBean, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {
                tempVideoId = (long) responseJsonModel.getData();
                if (tempVideoId > 0) {
                    LogManager.i("直接导出成功！");
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setVideoID(tempVideoId);
                    carryData.setCompleteVideoEditing(false);
                    carryData.setScriptIdArray(checkedScriptIdList);
                    carryData.setVideoClipFunctionType(videoClipType_typeCode);
                    LogManager.i("send carryData\n" + JSON.toJSONString(carryData));
                    IntentData.startNewActivity(getContext(), Act_Video_Release.class, carryData);
                    finish();
                } else {
                    ToastUtil.toastLongMessage("视频导出失败，请稍后再试~");
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object itemData, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    //启动视频下载
    private void startVideoDownload(final List<String> beDownloadFileList) {
        // Hands the given links to GeneralFileDownloader_Dialog with 400 as the first argument and
        // shows the dialog; a null or empty list opens nothing. The listener only logs, so this
        // path neither fills videoUrlArray nor opens the editor.
        if (beDownloadFileList != null && beDownloadFileList.size() > 0) {
            GeneralFileDownloader_Dialog downloader = new GeneralFileDownloader_Dialog(getContext());
            downloader.setDownloadPathList(400, beDownloadFileList).
                    setListener(new GeneralFileDownloader_Dialog.FileDownloadListener() {
                        @Override
                        public void onCompleted() {
                            LogManager.i("下载完成");
                        }

                        @Override
                        public void onCancel() {
                            LogManager.i("下载完成1");
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onProgress(float value) {

                        }

                        @Override
                        public void onStart(long taskId) {

                        }
                    }).show();
        }
    }
}
