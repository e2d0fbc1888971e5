/*
 * Receives a video path and editor settings through an Intent, finds that video among the media
 * loaded by SingleMediaStorage, transcodes it with Transcoder, and then opens EditorActivity with
 * the transcoded result. onCreate reads the extras into mInputParam, creates the Transcoder, wires
 * the button and transcoder callbacks, and only then starts the media fetch whose completion
 * listener begins transcoding. The callbacks share mInputParam and mCurrMediaInfo. The editor's
 * result for request code 4444 is passed back to whoever called startImport, which packs the
 * extras under the same keys getIntentData reads.
 */
package com.aliyun.svideo.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.svideo.editor.bean.AliVideoClipEditInputParam;
import com.aliyun.svideo.editor.editor.EditorActivity;
import com.aliyun.svideo.media.JsonExtend.JSONSupportImpl;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.media.ScriptMediaStorage;
import com.aliyun.svideo.media.SingleMediaStorage;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SingleMediaEditorActivity extends AppCompatActivity {

    /**
     * Intent extra key for the source file path; startImport writes it and getIntentData reads it
     * back.
     */
    private static final String STORAGE_PATH = "STORAGE_PATH";

    /**
     * Kept so initData can match it by exact string equality against each MediaInfo.filePath.
     */
    private String filePath = null;

    /**
     * Handed to SingleMediaStorage as the file to scan for media.
     */
    private File pendingFile = null;

    private AliVideoClipEditInputParam mInputParam;
    private int mRatio;
    private SingleMediaStorage singleMediaStorage;
    /**
     * First transcoded video, set in onComplete and sent to the editor by the continue button.
     */
    private MediaInfo mCurrMediaInfo;
    /**
     * Created in initView and cancelled both by the close button and in onDestroy.
     */
    private Transcoder mTransCoder;

    private AppCompatImageView transcoding_closeBtn;
    private AppCompatTextView transcoding_continue;
    private AppCompatTextView transcoding_tips;
    private ProgressBar transcoding_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_media_editor_activity);
        // The order matters: initListener needs the views and transcoder from initView, and
        // initData's completion listener uses mTransCoder and mInputParam.
        getIntentData(getIntent());
        initView();
        initListener();
        initData();
    }

    private void getIntentData(Intent data) {
        filePath = data.getStringExtra(STORAGE_PATH);
        Log.i("LogManager","filePath : " + filePath);
        // A missing file calls finish and returns before mInputParam is built.
        pendingFile = new File(filePath);
        if(!pendingFile.exists()){
            finish();
            return;
        }
        // Absent extras fall back to defaults, for example frame rate 30, GOP 250, CRF 23 and
        // scale rate 1.0.
        int editMode = data.getIntExtra("mEditingMode", 0);
        int frameRate = data.getIntExtra("mFrame", 30);
        int gop = data.getIntExtra("mGop", 250);
        mRatio = data.getIntExtra("mRatioMode", 0);
        // Serializable extras may be absent, so each keeps its default (HD, H264_HARDWARE, FILL)
        // when the cast value is null.
        VideoQuality videoQuality = VideoQuality.HD;
        VideoQuality serializableExtra = (VideoQuality) data.getSerializableExtra("mVideoQuality");
        if (serializableExtra != null) {
            videoQuality = serializableExtra;
        }
        int resolution = data.getIntExtra("mResolutionMode", 1);

        VideoCodecs codec = VideoCodecs.H264_HARDWARE;
        VideoCodecs serializableExtra1 = (VideoCodecs) data.getSerializableExtra("mVideoCodec");
        if (serializableExtra1 != null) {
            codec = serializableExtra1;
        }

        int mCrf = data.getIntExtra("mCrf", 23);
        float mScaleRate = data.getFloatExtra("mScaleRate", 1.0f);
        VideoDisplayMode videoDisplayMode = VideoDisplayMode.FILL;
        VideoDisplayMode serializableExtra2 = (VideoDisplayMode) data.getSerializableExtra("mScaleMode");
        if (serializableExtra2 != null) {
            videoDisplayMode = serializableExtra2;
        }

        boolean hasTailAnimation = data.getBooleanExtra("mHasTailAnimation", false);
        boolean canReplaceMusic = data.getBooleanExtra("canReplaceMusic", true);
        // The caller's media list; it is replaced by the transcoded results before the editor
        // opens.
        ArrayList<MediaInfo> mediaInfo = data.getParcelableArrayListExtra("mediaInfos");
        boolean hasWaterMark = data.getBooleanExtra("hasWaterMark", false);

        // Builds one input parameter object that is reused for every EditorActivity launch from
        // this screen.
        mInputParam = new AliVideoClipEditInputParam.Builder()
                .setEditingMode(editMode)
                .setFrameRate(frameRate)
                .setGop(gop)
                .setRatio(mRatio)
                .setVideoQuality(videoQuality)
                .setResolutionMode(resolution)
                .setVideoCodec(codec)
                .setCrf(mCrf)
                .setScaleRate(mScaleRate)
                .setScaleMode(videoDisplayMode)
                .setHasTailAnimation(hasTailAnimation)
                .setCanReplaceMusic(canReplaceMusic)
                .addMediaInfos(mediaInfo)
                .setHasWaterMark(hasWaterMark)
                .build();
    }

    private void initView() {
        transcoding_closeBtn = findViewById(R.id.transcoding_closeBtn);
        transcoding_continue = findViewById(R.id.transcoding_continue);
        transcoding_tips = findViewById(R.id.transcoding_tips);
        transcoding_progress = findViewById(R.id.transcoding_progress);
        // Progress starts at zero and the continue button stays hidden until onComplete shows it.
        transcoding_progress.setProgress(0);
        transcoding_continue.setVisibility(View.GONE);
        mTransCoder = new Transcoder();
        mTransCoder.init(this);
    }

    private void initListener() {
        transcoding_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps the single transcoded video in a new list; the cast to ArrayList holds
                // because the list is created as one.
                List<MediaInfo> mediaInfos = new ArrayList<>();
                mediaInfos.add(mCurrMediaInfo);
                mInputParam.setMediaInfos((ArrayList<MediaInfo>) mediaInfos);
                EditorActivity.startEdit(SingleMediaEditorActivity.this, mInputParam);
            }
        });

        transcoding_closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any running transcode before the activity closes.
                mTransCoder.cancel();
                finish();
            }
        });

        mTransCoder.setTransCallback(new Transcoder.TransCallback() {
            @Override
            public void onError(Throwable e, final int errorCode) {
                // Posts the toast through runOnUiThread so it runs on the main thread whichever
                // thread calls onError.
                SingleMediaEditorActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Code -20004002 shows the unsupported-audio tip; -20004001 and any other
                        // code show the crop-failed tip.
                        switch (errorCode) {
                            case -20004002:
                                ToastUtil.showToast(SingleMediaEditorActivity.this,com.aliyun.svideo.crop.R.string.alivc_crop_video_tip_not_supported_audio );
                                break;
                            case -20004001:
                                ToastUtil.showToast(SingleMediaEditorActivity.this,com.aliyun.svideo.crop.R.string.alivc_crop_video_tip_crop_failed );
                                break;
                            default:
                                ToastUtil.showToast(SingleMediaEditorActivity.this,com.aliyun.svideo.crop.R.string.alivc_crop_video_tip_crop_failed );
                                break;
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                // The progress bar is updated directly, without posting to the UI thread.
                if (transcoding_progress != null) {
                    transcoding_progress.setProgress(progress);
                }
            }

            @Override
            public void onComplete(List<MediaInfo> resultVideos) {
                if (transcoding_progress != null) {
                    transcoding_progress.setProgress(100);
                }
                // The view updates sit in try so that an exception there still lets the finally
                // block launch the editor.
                try {
                    transcoding_tips.setText("转码已完成");
                    transcoding_continue.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    // Takes the first result, or null for a null or empty list; only a non-null
                    // result opens the editor, and the cast needs resultVideos to be an ArrayList.
                    mCurrMediaInfo = resultVideos != null && resultVideos.size() > 0 ? resultVideos.get(0) : null;
                    if (mCurrMediaInfo != null) {
                        mInputParam.setMediaInfos((ArrayList<MediaInfo>) resultVideos);
                        EditorActivity.startEdit(SingleMediaEditorActivity.this, mInputParam);
                    }
                }
            }

            @Override
            public void onCancelComplete() {
                SingleMediaEditorActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    private void initData() {
        // Scans for media using pendingFile and parses through JSONSupportImpl.
        singleMediaStorage = new SingleMediaStorage(this, new JSONSupportImpl(), pendingFile);

        singleMediaStorage.setOnCompletionListener(new ScriptMediaStorage.OnCompletion() {
            @Override
            public void onCompletion() {
                // Walks the fetched list and transcodes the first entry whose path equals
                // filePath, then stops. If no entry matches, the toast appears when the last index
                // is reached; for three entries with no match it shows at i == 2. An empty list
                // shows no toast.
                if(singleMediaStorage != null && singleMediaStorage.getMedias() != null){

                    Log.i("LogManager","singleMediaStorage.onCompletion()" + "\n" + "getMedias : " + JSON.toJSONString(singleMediaStorage.getMedias()));
                    for (int i = 0; i < singleMediaStorage.getMedias().size(); i++){
                        MediaInfo info = singleMediaStorage.getMedias().get(i);
                        Log.i("LogManager","find video at " + i + " ;\n" + "original filepath is = " + filePath + "\n" + "info.filePath ::: " + info.filePath);
                        if(info.filePath.equals(filePath)){
                            mTransCoder.addMedia(info);
                            // Transcoding starts right after the single matched media is added,
                            // using the scale mode from the intent.
                            mTransCoder.transcode(getApplicationContext(), mInputParam.getScaleMode());
                            Log.i("LogManager","transcoder start");
                            break;
                        }else if(i == singleMediaStorage.getMedias().size() - 1){
                            ToastUtil.showToast(SingleMediaEditorActivity.this ,"未能查找到指定视频文件，请退出当前页面后，再次尝试~");
                        }
                    }
                }
            }
        });
        // The listener is registered before the fetch starts so its completion callback is in
        // place.
        singleMediaStorage.startFetchMedias();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4444 is the one startImport uses; result 8888 forwards the editor's data to the
        // caller before closing, and 6666 only closes.
        if (requestCode == 4444 && resultCode == 8888) {
            Log.i("LogManager",getClass().getSimpleName() + " Intent request=" + requestCode + "|" + "resultCode=" + resultCode + "|" + "video_path=" + data.getStringExtra("video_path"));
            setResult(8888, data);
            finish();
        }else if(requestCode == 4444 && resultCode == 6666){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels transcoding before teardown so no callbacks are started for a destroyed screen.
        mTransCoder.cancel();
        super.onDestroy();
    }

    public static void startImport(Context context, AliVideoClipEditInputParam uiConfig, String videoStoragePath) {
        // A null config returns without launching anything.
        if (uiConfig == null) {
            return;
        }
        // context must be an Activity because of the cast used for startActivityForResult, and the
        // 4444 request code is what onActivityResult checks.
        Intent intent = new Intent(context, SingleMediaEditorActivity.class);
        intent.putExtra(STORAGE_PATH, videoStoragePath);
        intent.putExtra("mEditingMode", uiConfig.getEditingMode());
        intent.putExtra("mFrame", uiConfig.getFrameRate());
        intent.putExtra("mGop", uiConfig.getGop());
        intent.putExtra("mRatioMode", uiConfig.getRatio());
        intent.putExtra("mVideoQuality", uiConfig.getVideoQuality());
        intent.putExtra("mResolutionMode", uiConfig.getResolutionMode());
        intent.putExtra("mVideoCodec", uiConfig.getVideoCodec());
        intent.putExtra("mCrf", uiConfig.getCrf());
        intent.putExtra("mScaleRate", uiConfig.getScaleRate());
        intent.putExtra("mScaleMode", uiConfig.getScaleMode());
        intent.putExtra("mHasTailAnimation", uiConfig.isHasTailAnimation());
        intent.putExtra("canReplaceMusic", uiConfig.isCanReplaceMusic());
        intent.putExtra("hasWaterMark", uiConfig.isHasWaterMark());
        intent.putParcelableArrayListExtra("mediaInfos", uiConfig.getMediaInfos());

        ((Activity) context).startActivityForResult(intent, 4444);
    }

}
