/*
 * Runs the screen where a user names, describes, labels and gives a cover to a video work,
 * previews it, and submits it. getCurrentIntent reads a mode code and the uploaded file from the
 * intent: mode 0 publishes a freshly uploaded video, while 100 and 200 edit an existing one.
 * initView switches on that code, so it relies on getCurrentIntent having run first. Detail, label
 * and cover-upload callbacks, plus the two text watchers, all write into the shared curVideo.
 * redrawVideoReleasePage repaints from curVideo, and the title bar's submit button reads it when
 * it builds a request.
 */
package com.calnonor.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.aliyun.svideo.common.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_File;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddOwenVideo_Request;
import com.calnonor.app.networkutils.networkmodel.Network_AppOptimizePublicVideo_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoInfoById_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoLabelsById_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoModifyById_Request;
import com.calnonor.app.networkutils.networkmodel.Network_WorkConfirmEdit_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_LabelList_Video;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_CallingPictures;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.Camera_Rota;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.FileUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.videoplayer.controls.SimpleVideoPlayerControl;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class Act_Video_Release extends Base_Activity implements View.OnClickListener {
    /**
     * Mode code taken from the intent. It stays -1 when the intent carries no payload, and then no
     * case in initView or redrawVideoReleasePage matches.
     */
    private int                           videoClipType_typeCode   = -1;
    /**
     * Id of the video being edited. Zero means unknown. getCurrentIntent falls back to curVideo's
     * own id when the intent id is not positive.
     */
    private long                          curVideoId               = 0;
    /**
     * Shared editing model. The watchers, the cover upload, the label request and the detail
     * request each create it when it is null and write into it. The submit methods read its name,
     * content and cover.
     */
    private Entity_Video                  curVideo                 = null;
    /**
     * Upload record from the intent. Its remote URL seeds videoUrl and the first-frame cover, and
     * its local URI is used to measure the duration on release.
     */
    private OSS_Local_FileBeUpload        ossFile                  = null;
    /**
     * Address sent with every submit. It is "" when the intent had no legal link. In edit modes
     * redrawVideoReleasePage fills it from the server file only while it is still not a legal
     * link.
     */
    private String                        videoUrl                 = null;
    /**
     * Taken from the intent. When true, the submit button follows the per-mode paths; when false,
     * it calls submitWorks.
     */
    private boolean                       isCompleteEditing        = false;
    /**
     * Script ids from the intent, read only in mode 100. The submit handler boxes them into a
     * List<Long>.
     */
    private long[]                        scriptIdList             = null;
    private View_TitleBar                 tb_videoRelease_titleBar;
    private EditText                      edit_videoRelease_worksName, edit_videoRelease_descContent;
    private AppCompatTextView             edit_videoRelease_descContentLength, tv_videoRelease_tips;
    private View_SimpleRoundImageView     SRIV_videoRelease_cover;
    private AppCompatImageView            img_videoRelease_worksNameClear, img_videoRelease_addLabelArrow;
    private Dialog_CallingPictures        callingPictures;
    private Adapter_LabelList_Video       adapterLabelListVideo;
    private RecyclerView                  rv_videoRelease_labelList;
    private RelativeLayout                rl_videoRelease_playerContainer, rl_add_label;
    private BasicVideoView                artVideoPlayer_videoRelease;

    /**
     * Labels carried back in INTENT_MODEL by the result for request code 3011.
     */
    private List<Object_Label> object_labels = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_video_release;
    }

    @Override
    protected void initView() {
        tb_videoRelease_titleBar = findViewById(R.id.tb_videoRelease_titleBar);
        tb_videoRelease_titleBar.setRightText("提交", R.color.default_color_white, R.drawable.bg_item_radio_colord9);
        rl_videoRelease_playerContainer = (RelativeLayout) findViewById(R.id.rl_videoRelease_playerContainer);
        // 改变布局大小
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_videoRelease_playerContainer.getLayoutParams();
        // The preview box is three quarters of the screen width tall. For example, a 1080 px wide
        // screen gives an 810 px high player area.
        layoutParams.height = (int) (ScreenUtils.getWidth(this) * 3.0f / 4.0f);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Binds the player view before the mode switch below, because that switch may call
        // setPlaySource, which needs artVideoPlayer_videoRelease.
        initAliPlayerView();
        tv_videoRelease_tips = findViewById(R.id.tv_videoRelease_tips);
        SRIV_videoRelease_cover = findViewById(R.id.SRIV_videoRelease_cover);
        edit_videoRelease_worksName = findViewById(R.id.edit_videoRelease_worksName);
        img_videoRelease_worksNameClear = findViewById(R.id.img_videoRelease_worksNameClear);
        edit_videoRelease_descContent = findViewById(R.id.edit_videoRelease_descContent);
        edit_videoRelease_descContentLength = findViewById(R.id.edit_videoRelease_descContentLength);
        img_videoRelease_addLabelArrow = findViewById(R.id.img_videoRelease_addLabelArrow);
        rl_add_label = (RelativeLayout) findViewById(R.id.rl_add_Label);
        rv_videoRelease_labelList = findViewById(R.id.rv_videoRelease_labelList);
        adapterLabelListVideo = new Adapter_LabelList_Video(getContext());
        rv_videoRelease_labelList.setAdapter(adapterLabelListVideo);
        callingPictures = new Dialog_CallingPictures(getContext());

        img_videoRelease_worksNameClear.setVisibility(View.GONE);
        tb_videoRelease_titleBar.setRightText("提交", R.color.default_color_white, R.drawable.bg_item_radio_colord9);
        tb_videoRelease_titleBar.setRightClickEnable(false);
        // Mode 0 hides the label row and draws from ossFile alone. Passing null clears the name
        // and description fields. Modes 100 and 200 start the detail request, whose success
        // callback redraws with the server copy. curVideo here still holds what getCurrentIntent
        // took from the intent, so the page can be drawn from that first.
        switch (videoClipType_typeCode) {
            case 0:
                rl_add_label.setVisibility(View.GONE);
                redrawVideoReleasePage(null);
                break;
            case 100:
            case 200:
                getVideoInfoById(curVideoId);
                if (curVideo != null) {
                    redrawVideoReleasePage(curVideo);
                }
                break;
            default:
                break;
        }
    }

    private void initAliPlayerView() {
        // Releases whatever the shared MediaPlayerManager currently holds, so this screen starts
        // with no active player before the control panel is attached.
        MediaPlayerManager.instance().releaseMediaPlayer();
        artVideoPlayer_videoRelease = (BasicVideoView) findViewById(R.id.artVideoPlayer_videoRelease);
        artVideoPlayer_videoRelease.setControlPanel(new SimpleVideoPlayerControl(getContext()));
    }

    @Override
    protected void initData() {
        // Asks for labels by curVideoId, which is 0 in mode 0. The success callback stores the
        // list in curVideo (creating it if needed) and then redraws the whole page.
        requestVideoLabels(curVideoId);
    }

    private void redrawVideoReleasePage(Entity_Video video) {
        LogManager.i(getClass().getSimpleName() + " redrawVideoReleasePage() \n" + JSON.toJSONString(video));
        // Empty or blank values become "". Once initListener has attached the watchers, these
        // setText calls also push the trimmed values back into curVideo and re-enable or disable
        // the submit button.
        edit_videoRelease_worksName.setText(video != null && StringUtil.isNotBlank(video.getVideoName()) ? video.getVideoName() : "");
        edit_videoRelease_descContent.setText(video != null && StringUtil.isNotBlank(video.getContent()) ? video.getContent() : "");
        switch (videoClipType_typeCode) {
            case 0:// 去完善-视频发布
                // Mode 0 has no server cover, so the cover is a frame grabbed from the uploaded
                // video's remote URL. getNetVideoBitmap makes that grab synchronously on the
                // calling thread.
                if (ossFile != null && StringUtil.isLegalLink(ossFile.getFileOSSUrl())) {
                    // 1 没有选择视频封面,使用视频第一帧设置
                    SRIV_videoRelease_cover.setImageBitmap(getNetVideoBitmap(ossFile.getFileOSSUrl()));
                }
                // 2 显示视频播放
                tv_videoRelease_tips.setVisibility(View.GONE);
                if (ossFile != null) {
                    setPlaySource(ossFile.getFileOSSUrl());
                }
                // 3 清空标签
                rl_add_label.setVisibility(View.GONE);
                adapterLabelListVideo.setData(new ArrayList<>());
                break;
            case 100:// 去编辑-视频更新
            case 200:// 公开的视频编辑
                // Edit modes need a video to draw from. With null, cover, labels and playback are
                // all left as they were.
                if (video == null) {
                    return;
                }
                // 1 封面加载
                if (StringUtil.isLegalLink(video.getCover())) {
                    Glide.with(getContext())
                            .load(video.getCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(SRIV_videoRelease_cover);
                } else {
                    if (ossFile != null && StringUtil.isLegalLink(ossFile.getFileOSSUrl())) {
                        SRIV_videoRelease_cover.setImageBitmap(getNetVideoBitmap(ossFile.getFileOSSUrl()));
                    } else {
                        SRIV_videoRelease_cover.setBackgroundResource(R.drawable.item_empty_afb7c5);
                    }
                }
                // 2 标签刷新
                if (video.getLabels() != null) {
                    adapterLabelListVideo.setData(video.getLabels());
                } else {
                    adapterLabelListVideo.setData(new ArrayList<>());
                }
                // 3 视频播放
                List<Entity_File> filesResponseList = video.getFilesResponseList();
                // Playback priority: a newly uploaded file wins. Otherwise the server's file list
                // is scanned, and a legal videoUrl from the intent is kept in preference to the
                // server URL.
                if (ossFile != null && StringUtil.isLegalLink(ossFile.getFileOSSUrl())) {
                    // 用户更新了视频,显示上传的视频
                    tv_videoRelease_tips.setVisibility(View.GONE);
                    setPlaySource(ossFile.getFileOSSUrl());
                } else {
                    // 用户没有更新视频,继续展示网络
                    Entity_File netWorkFile = null;
                    if (filesResponseList != null && filesResponseList.size() > 0) {
                        // The loop does not break, so the last entry with file type 30 wins. For a
                        // list with types [10, 30 (a), 30 (b)], entry b is played.
                        for (Entity_File file : filesResponseList) {
                            if (file.getFileType() == 30) {
                                netWorkFile = file;
                            }
                        }
                    }
                    if (netWorkFile != null) {
                        tv_videoRelease_tips.setVisibility(View.GONE);
                        if (!StringUtil.isLegalLink(videoUrl) && StringUtil.isLegalLink(netWorkFile.getFileUrl())) {
                            videoUrl = netWorkFile.getFileUrl();
                        }
                        setPlaySource(videoUrl);
                    } else {
                        // With neither an upload nor a type-30 server file, nothing is played and
                        // the tips text is shown in place of the player.
                        tv_videoRelease_tips.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setPlaySource(String url) {
        // Releases the shared player first so only one source is active, then sets up and starts
        // the new URL. If the view was never bound, nothing is started.
        MediaPlayerManager.instance().releaseMediaPlayer();

        if (artVideoPlayer_videoRelease != null) {
            artVideoPlayer_videoRelease.setUp(url);
            artVideoPlayer_videoRelease.start();
        }
    }

    /**
     * 获取网络视频第一帧
     *
     * @return 第一帧bitmap
     */
    private Bitmap getNetVideoBitmap(String videoUrl) {
        // Returns null when setDataSource rejects the URL with IllegalArgumentException. The empty
        // header map selects the URL-with-headers overload used for remote sources.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // 根据url获取缩略图
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            // 获得第一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // The release runs in finally, so the retriever is freed whether or not the frame grab
            // succeeded.
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    protected void initListener() {
        SRIV_videoRelease_cover.setOnClickListener(this);
        tb_videoRelease_titleBar.setGoBackBtnListener(this::finish);
        // The button is only clickable while the work name is non-blank, because the name watcher
        // toggles setRightClickEnable. Which request is sent depends on isCompleteEditing and then
        // on the mode code.
        tb_videoRelease_titleBar.setTitleRigthListener(() -> {
            if (isCompleteEditing) {
                switch (videoClipType_typeCode) {
                    case 100:// 去编辑-视频更新
                        // Boxes the long[] from the intent. A null array becomes an empty list
                        // rather than a null field in the request.
                        List<Long> scriptsIdList = new ArrayList<>();
                        if (scriptIdList != null) {
                            for (long scriptId : scriptIdList) {
                                scriptsIdList.add(scriptId);
                            }
                        }
                        confirmWorkEdited(curVideoId, videoUrl, scriptsIdList);
                        break;
                    case 200:// 公开的视频编辑
                        List<Long> scriptsIdList2 = new ArrayList<>();
                        if (scriptIdList != null) {
                            for (long scriptId : scriptIdList) {
                                scriptsIdList2.add(scriptId);
                            }
                        }
                        confirmPublicWorkEdited(curVideoId, videoUrl, scriptsIdList2);
                        break;
                    case 0:// 去完善-视频发布
                        // Mode 0 checks run in order: login, a legal videoUrl, a non-blank name,
                        // then a legal cover. The first failure shows its toast and sends nothing.
                        // The cover comes only from the upload callback in uploadImageToOSS, and
                        // curVideo must exist when that check is reached.
                        if (!VCApplication.getInstance().isHasLogin()) {
                            ToastUtils.toastShortMsg(getContext(), "请登录后再次进行操作");
                            return;
                        }
                        if (!StringUtil.isLegalLink(videoUrl)) {
                            ToastUtils.toastShortMsg(getContext(), "视频已丢失，请返回上一步重新选择本地视频");
                            return;
                        }
                        if (StringUtil.isBlank(edit_videoRelease_worksName.getText().toString().trim())) {
                            ToastUtils.toastShortMsg(getContext(), "请为作品填写一个名称吧~");
                            return;
                        }
                        if (!StringUtil.isLegalLink(curVideo.getCover())) {
                            ToastUtils.toastShortMsg(getContext(), "请选择一个视频封面");
                            return;
                        }
                        releaseOwnerVideo();
                        break;
                    default:
                        break;
                }
            } else {
                // Without completed editing, only the metadata is resubmitted through submitWorks,
                // and the video address is not sent.
                submitWorks();
            }
        });
        edit_videoRelease_worksName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 修改后的作品名称同步到curVideo数据源
                String videoName = edit_videoRelease_worksName.getText().toString().trim();
                if (curVideo == null) {
                    curVideo = new Entity_Video();
                }
                curVideo.setVideoName(videoName);
                LogManager.i("input JSON.toJSONString(curVideo)" + JSON.toJSONString(curVideo));
                if (StringUtil.isNotBlank(videoName)) {
                    img_videoRelease_worksNameClear.setVisibility(View.VISIBLE);
                    tb_videoRelease_titleBar.setRightClickEnable(true);
                    tb_videoRelease_titleBar.setRightText("提交", R.color.default_color_black, R.drawable.res_themebtn_enable);
                } else {
                    img_videoRelease_worksNameClear.setVisibility(View.GONE);
                    tb_videoRelease_titleBar.setRightClickEnable(false);
                    tb_videoRelease_titleBar.setRightText("提交", R.color.default_color_white, R.drawable.bg_item_radio_colord9);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        img_videoRelease_worksNameClear.setOnClickListener(this);
        edit_videoRelease_descContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 修改后的作品内容同步到curVideo数据源
                edit_videoRelease_descContentLength.setText(edit_videoRelease_descContent.getText().toString().trim().length() + "/100");
                if (curVideo == null) {
                    curVideo = new Entity_Video();
                }
                curVideo.setContent(edit_videoRelease_descContent.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        img_videoRelease_addLabelArrow.setOnClickListener(this);
        rl_add_label.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.SRIV_videoRelease_cover) {  // 获取权限
            // Without camera permission, the system's rationale decision picks between a confirm
            // dialog and a direct request. Either way the method returns, so the picture dialog
            // opens only on a later tap once permission is granted.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "当前操作需要您授予相机相册操作权限", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                        @Override
                        public void doRightJob() {
                            ActivityCompat.requestPermissions(Act_Video_Release.this, new String[]{Manifest.permission.CAMERA}, 1);
                        }

                        @Override
                        public void doLeftJob() {
                        }

                    }).setTextGrivate(Gravity.CENTER).show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
                }
                return;
            }
            // 选择封面图片
            if (callingPictures == null) {
                callingPictures = new Dialog_CallingPictures(getContext());
            }
            callingPictures.show();
        } else if (id == R.id.img_videoRelease_worksNameClear) {// 清除作品名输入
            // Clearing the text triggers the name watcher, which blanks curVideo's name and
            // disables submit.
            edit_videoRelease_worksName.setText("");
        } else if (id == R.id.rl_add_Label) {// 增加标签
            // Opens the label editor with edit type 2 and the current video and labels. curVideo
            // is dereferenced here, so it must already exist. The row is hidden in mode 0.
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setLabelsEditType(2);// 增加标签
            carryData.setTempEntityVideo(curVideo);
            carryData.setCarryLabelObjects(curVideo.getLabels());
            IntentData.startNewActivity(getContext(), Act_Public_LabelEditor.class, carryData);
        }
    }

    @Override
    public void onBackPressed() {
        // When the shared player manager reports that it consumed the back press, the activity
        // stays open.
        if (MediaPlayerManager.instance().backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void getCurrentIntent() {
        // With no INTENT_MODEL payload every field keeps its default, including mode -1, and the
        // activity does not finish here.
        BaseIntent_CarryData intent_carryData = (BaseIntent_CarryData) getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_carryData != null) {
            LogManager.i(getClass().getSimpleName() + "\ngetCurrentIntent() : " + JSON.toJSONString(intent_carryData));
            videoClipType_typeCode = intent_carryData.getVideoClipFunctionType();
            ossFile = intent_carryData.getCarryOSSUploadFile();
            // videoUrl always comes from ossFile. It is "" when there is no upload or its URL is
            // not a legal link.
            videoUrl = ossFile != null && StringUtil.isLegalLink(ossFile.getFileOSSUrl()) ? ossFile.getFileOSSUrl() : "";
            switch (videoClipType_typeCode) {
                case 100://编辑自己的作品
                case 200://编辑公开的作品
                    curVideoId = intent_carryData.getVideoID();
                    curVideo = intent_carryData.getTempEntityVideo();
                    // The intent id wins when positive, otherwise curVideo's id. For example,
                    // intent id 0 with a carried video whose id is 57 gives 57; with no video the
                    // id stays 0.
                    curVideoId = curVideoId > 0 ? curVideoId : curVideo != null ? curVideo.getVideoId() : curVideoId;
                    if (videoClipType_typeCode == 100) {
                       scriptIdList = intent_carryData.getScriptIdArray();
                    }
                    // finish() does not end this method, so the log below and the
                    // isCompleteEditing assignment still run.
                    if (curVideo == null && curVideoId <= 0) {
                        finish();
                    }
                    LogManager.i(getClass().getSimpleName() + "\ngetCurrentIntent() : curVideoId = " + curVideoId + "\ncurVideo\n" + JSON.toJSONString(curVideo));
                    break;
                case 0: //添加视频
                    // videoUrl is derived from ossFile, so this finishes exactly when no upload
                    // record was carried.
                    if (ossFile == null && !StringUtil.isLegalLink(videoUrl)) {
                        finish();
                    }
                    break;
                default:
                    // Any code other than 0, 100 or 200 closes the screen.
                    finish();
                    break;
            }
            isCompleteEditing = intent_carryData.getCompleteVideoEditing();
        }
    }

    /**
     * 将图片上传到对象存储服务器，并设为视频封面
     *
     * @param uploadFile 准备上传的图片文件
     */
    private void uploadImageToOSS(File uploadFile) throws Exception {
        // Names the upload after curVideo's id plus CommonUtil.getFourRandomCode(), so curVideo
        // must exist before this is called. The file type 202 and the 300 argument are passed to
        // OSSManager as they stand.
        OSSManager ossManager = new OSSManager(getContext());
        OSS_Local_FileBeUpload ossFile = new OSS_Local_FileBeUpload();
        ossFile.setFile(uploadFile);
        ossFile.setCreateTime(System.currentTimeMillis());
        ossFile.setFileName(curVideo.getVideoId() + "_" + CommonUtil.getFourRandomCode());
        ossFile.setLocalFileUri(uploadFile.getAbsolutePath());
        ossFile.setFileType(202);
        ossManager.uploadLocalFile(ossFile, 300, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                // Only a result with a legal remote URL becomes the cover. The failure callback
                // does nothing, so the locally shown image stays while curVideo's cover is
                // unchanged.
                if (fileBeUpload != null && StringUtil.isLegalLink(fileBeUpload.getFileOSSUrl())) {
                    // 更新视频封面
                    if (curVideo == null) {
                        curVideo = new Entity_Video();
                    }
                    curVideo.setCover(fileBeUpload.getFileOSSUrl());
                    // 更新图片到UI
                    runOnUiThread(() -> Glide.with(getContext())
                            .load(fileBeUpload.getFileOSSUrl())
                            .placeholder(R.color.basic_color_F7)
                            .error(R.color.basic_color_F7).into(SRIV_videoRelease_cover));
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> fileBeUploadList) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogManager.i("onActivityResult : requestCode[" + requestCode + "]resultCode[" + resultCode + "]");
        // 查询标签
        if (curVideo != null && curVideo.getVideoId() > 0) {
            requestVideoLabels(curVideo.getVideoId());
        }
        if (resultCode == Activity.RESULT_OK) {
            File outputImage = null;
            try {
                switch (requestCode) {
                    case ParamWarehouse.INTENT_RequestCode_CallAlbum:// 相册
                        LogManager.d("相册");
                        // The URI path is used to read the rotation, while the pixels are decoded
                        // through the content resolver. The image is cropped to a centered square
                        // scaled with 300, rotated, shown, and saved as camera<millis>.jpg for
                        // upload.
                        Uri uri = data.getData();
                        try {
                            String path = uri.getPath();
                            int digree = Camera_Rota.readPictureDegree(path);

                            Bitmap bitmap;
                            try (InputStream in = getContentResolver().openInputStream(uri)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }

                            Bitmap img = Camera_Rota.centerSquareScaleBitmap(bitmap, 300);
                            img = Camera_Rota.rotaingImageView(digree, img);
                            SRIV_videoRelease_cover.setImageBitmap(img);
                            outputImage = FileUtils.saveBitmapFile(img, "camera" + System.currentTimeMillis() + ".jpg");
                        } catch (IOException e) {
                            e.printStackTrace();
                            LogManager.e("onActivityResult IOException\n" + e.getMessage() + "\n");
                        }
                        break;
                    case ParamWarehouse.INTENT_RequestCode_CallPhotograph:// 相机
                        LogManager.d("相机");
                        try {
                            // The camera result is read from a fixed fileImg.jpg at the external
                            // storage root, and it gets the same crop, rotate, save steps as the
                            // album path.
                            File camera_outputImage = new File(Environment.getExternalStorageDirectory(), "fileImg.jpg");
                            Uri camera_uri = Uri.fromFile(camera_outputImage);

                            int digree = Camera_Rota.readPictureDegree(camera_outputImage.getPath());

                            Bitmap bitmap;
                            try (InputStream in = getContentResolver().openInputStream(camera_uri)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                            Bitmap img = Camera_Rota.centerSquareScaleBitmap(bitmap, 300);
                            img = Camera_Rota.rotaingImageView(digree, img);
                            SRIV_videoRelease_cover.setImageBitmap(img);

                            outputImage = FileUtils.saveBitmapFile(img, "camera" + System.currentTimeMillis() + ".jpg");

                        } catch (IOException e) {
                            e.printStackTrace();
                            LogManager.e("onActivityResult IOException\n" + e.getMessage() + "\n");
                        }
                        break;
                    case 3011:// 标签编辑返回
                        // Reads the labels the editor carried back in INTENT_MODEL. A null data
                        // Intent would throw, and the outer catch would swallow it.
                        BaseIntent_CarryData baseIntent_carryData = (BaseIntent_CarryData) data.getParcelableExtra("INTENT_MODEL");
                        object_labels = baseIntent_carryData.getCarryLabelObjects();
                        break;
                    default:
                        break;
                }
                // Only the album and camera cases produce a file. Any exception from the upload
                // setup is caught and printed below.
                if (outputImage != null) {
                    LogManager.i("ready to uploadFile");
                    uploadImageToOSS(outputImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogManager.e("调用结果失败");
        }
    }

    /**
     * 提交作品编辑信息
     */
    private void submitWorks() {
        // Sends curVideo's id, name, cover and content with status 20. On success a dialog closes
        // the screen on confirm; failure and timeout are silent.
        Network_VideoModifyById_Request request = new Network_VideoModifyById_Request();
        request.setVideoId(curVideo.getVideoId());
        request.setVideoName(curVideo.getVideoName());
        request.setCover(curVideo.getCover());
        request.setContent(curVideo.getContent());
        request.setVideoStatus(20);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE, "温馨提示", "作品提交成功，请静待审核!", "", "确认", new General_ConfirmDialog.ClickListener() {
                    @Override
                    public void doRightJob() {
                        finish();
                    }

                    @Override
                    public void doLeftJob() {
                    }

                }).setTextGrivate(Gravity.CENTER).show();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 提交作品更新信息
     *
     * @param videoId       视频id
     * @param fileUrl       视频地址
     * @param scriptsIdList 相关的scriptId列表
     */
    private void confirmWorkEdited(
            final long videoId,
            final String fileUrl,
            final List<Long> scriptsIdList
    ) {
        // Sends the edit for the user's own work, with the script ids under the theatre field and
        // the given address. All text fields come from curVideo, so it must be non-null.
        Network_WorkConfirmEdit_Request request = new Network_WorkConfirmEdit_Request();
        request.setVideoId(videoId);
        request.setVideoName(curVideo.getVideoName());
        request.setVideoUrl(fileUrl);
        request.setTheatreScriptIdList(scriptsIdList);
        request.setCover(curVideo.getCover());
        request.setContent(curVideo.getContent());
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE, "温馨提示", "作品提交成功，请静待审核!", "", "确认", new General_ConfirmDialog.ClickListener() {
                    @Override
                    public void doRightJob() {
                        finish();
                    }

                    @Override
                    public void doLeftJob() {
                    }

                }).setTextGrivate(Gravity.CENTER).show();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * Same flow as confirmWorkEdited, but for mode 200. It uses the public-video request type and
     * its plain script id field, and on success it shows the same confirm-then-finish dialog.
     */
    private void confirmPublicWorkEdited(
            final long videoId,
            final String fileUrl,
            final List<Long> scriptsIdList
    ) {
        Network_AppOptimizePublicVideo_Request request = new Network_AppOptimizePublicVideo_Request();
        request.setVideoId(videoId);
        request.setVideoName(curVideo.getVideoName());
        request.setVideoUrl(fileUrl);
        request.setScriptIdList(scriptsIdList);
        request.setCover(curVideo.getCover());
        request.setContent(curVideo.getContent());
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE, "温馨提示", "作品提交成功，请静待审核!", "", "确认", new General_ConfirmDialog.ClickListener() {
                    @Override
                    public void doRightJob() {
                        finish();
                    }

                    @Override
                    public void doLeftJob() {
                    }

                }).setTextGrivate(Gravity.CENTER).show();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 请求视频标签列表
     *
     * @param videoId 视频id
     */
    private void requestVideoLabels(final long videoId) {
        Network_VideoLabelsById_Request request = new Network_VideoLabelsById_Request();
        request.setVideoId(videoId);
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Object_Label.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Re-serializes the response data and parses it as an Object_Label list. Null data
                // gives a null list, which is stored in curVideo but shown as an empty adapter.
                List<Object_Label> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Object_Label.class);
                LogManager.i("curVideo.getLabels()" + (list != null ? list.size() : 0));
                if (curVideo == null) {
                    curVideo = new Entity_Video();
                }
                curVideo.setLabels(list);
                if (list != null && list.size() > 0) {
                    adapterLabelListVideo.setData(list);
                } else {
                    adapterLabelListVideo.setData(new ArrayList<>());
                }
                // Redrawing also resets the name and description fields from curVideo, and in edit
                // modes it re-picks the cover and playback source.
                redrawVideoReleasePage(curVideo);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player whenever the activity leaves the foreground.
        MediaPlayerManager.instance().pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and views that the shared manager holds for this activity.
        MediaPlayerManager.instance().releasePlayerAndView(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event != null) {
            int keyCode = event.getKeyCode();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected boolean isStrangePhone() {
        // Returns true only for a fixed list of device names. Two of the entries also require a
        // matching manufacturer string.
        return "mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE) ||
                "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE) ||
                "hermes".equalsIgnoreCase(Build.DEVICE) || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }

    /**
     * 获取视频详情
     *
     * @param videoId 视频id
     */
    private void getVideoInfoById(final long videoId) {
        Network_VideoInfoById_Request request = new Network_VideoInfoById_Request();
        request.setVideoId(videoId);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Video.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Replaces curVideo wholesale with the server copy. Labels set earlier by
                // requestVideoLabels survive only if the server copy carries them, and the redraw
                // then writes the server name and content back into the fields.
                curVideo = (Entity_Video) responseSupport;
                LogManager.e("videoInfoDetail ::: \n" + JSON.toJSONString(curVideo));
                redrawVideoReleasePage(curVideo);

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 发布新视频
     */
    private void releaseOwnerVideo() {
        Network_AddOwenVideo_Request request = new Network_AddOwenVideo_Request();
        request.setFileUrl(videoUrl);
        // The file name is the text after the last '/'. For example, "a/b/clip.mp4" gives
        // "clip.mp4", and a URL with no slash is used whole.
        request.setFileName(videoUrl.substring(videoUrl.lastIndexOf("/") + 1));
        request.setVideoName(edit_videoRelease_worksName.getText().toString().trim());
        // The value from FileUtils.getVideoDuration is divided by 1000 and rounded half up at
        // scale zero. So 12500 gives 13 and 12499 gives 12. ossFile must be non-null here.
        request.setDuration(new BigDecimal(FileUtils.getVideoDuration(ossFile.getLocalFileUri()))
                .divide(new BigDecimal(1000), RoundingMode.HALF_UP).longValue());
        request.setContent(edit_videoRelease_descContent.getText().toString().trim());
        request.setCover(curVideo.getCover());
        request.setUserId(VCApplication.getInstance().getUserEntity().getUserId());
        request.setVideoStatus(20);
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_Video.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Stores the created video from the response. The confirm dialog then closes the
                // screen.
                curVideo = (Entity_Video) responseSupport;
                LogManager.e("videoInfoDetail ::: \n" + JSON.toJSONString(curVideo));
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "温馨提示", "视频已成功提交，请静待平台审核~", "", "确认", new ConfirmDialog.ClickListenerInterface() {

                    @Override
                    public void doRightJob() {
                        finish();
                    }

                    @Override
                    public void doLeftJob() {
                    }

                }).show();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }


}
