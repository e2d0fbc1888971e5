/*
 * Shows a full-screen, transparent guide overlay that cannot be cancelled, and its behaviour
 * depends on the scene number passed to the constructor. In scene 1, initData types a welcome
 * sentence with TextPopupUtil. Each tap on the main container raises tipsSteps and types the next
 * sentence. The fourth tap saves the completed flag, reports 0 to the callback and closes. The
 * views found in initView must exist before initData and initListener use them. guideMediaPlayer
 * is created in initData and in onStart when it is null, and onStop releases it and sets it to
 * null.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.TextPopupUtil;

public class Dialog_NoviceGuidance extends Base_Dialog {
    //引导场景
    private int GUIDE_SCENE=0;
    //引导程度步骤
    private int tipsSteps = 0;

    //是否正在打印
    private boolean isPopping = false;
    private final Context mCtx;

    private RelativeLayout rl_home_guide1;
    private RelativeLayout rl_home_guide2;
    private RelativeLayout rl_home_guide3;
    private RelativeLayout layout_bootGuide_mainContainer;
    private TextPopupUtil textPopupUtil; //打字机效果
    /**
     * openRawVoice replaces this with a new player, so the field may not hold the instance that
     * initData created.
     */
    private MediaPlayer guideMediaPlayer =null;

    private String tips_content;
    private AppCompatImageView img_home_guide1;
    private AppCompatTextView tv_home_guide1;
    private AppCompatImageView img_close_guide;
    private AppCompatImageView img_guide_novice;


    public Dialog_NoviceGuidance(Context ctx, int guidance_scene){
        super(ctx);
        this.mCtx=ctx;
        // The scene is stored before any lifecycle hook runs, so setContentLayout, initData and
        // initListener all see it.
        this.GUIDE_SCENE = guidance_scene;
        this.textPopupUtil = new TextPopupUtil().setIntervalTime(100);
    }

    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.frag_home_boot_guide, null));
        // A transparent background with FILL gravity lets the inflated layout cover the whole
        // screen with no dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.FILL);
        // The back key cannot close it. It closes only through the two images or the
        // scene-specific taps.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        layout_bootGuide_mainContainer=findViewById(R.id.layout_bootGuide_mainContainer);

        tv_home_guide1=findViewById(R.id.tv_home_guide1);
        img_home_guide1=findViewById(R.id.img_home_guide1);
        rl_home_guide3=findViewById(R.id.rl_home_guide3);
        rl_home_guide1=findViewById(R.id.rl_home_guide1);
        rl_home_guide2=findViewById(R.id.rl_home_guide2);

        img_close_guide=findViewById(R.id.img_close_guide);
        img_guide_novice=findViewById(R.id.img_guide_novice);
    }

    @Override
    protected void initData() {
        guideMediaPlayer =new MediaPlayer();
        // This replaces the instance from the constructor with a new one that uses the same 100
        // interval, so typing starts from a fresh state.
        this.textPopupUtil = new TextPopupUtil().setIntervalTime(100);
        tipsSteps = 0;
        if (GUIDE_SCENE==1){
            rl_home_guide2.setVisibility(View.GONE);
            rl_home_guide1.setVisibility(View.VISIBLE);
            // The welcome sentence counts as step 0, and the next tap raises tipsSteps to 1.
            textPopupUtil.setView(tv_home_guide1)
                    .setStr_content("欢迎来到Vcoser，开启你的跨次元之旅。")
                    .startPopup(popListener);
            guideMediaPlayer.setVolume(1.0f, 1.0f);
        }
        if (GUIDE_SCENE!=1){
            layout_bootGuide_mainContainer.setEnabled(false);
        }
    }

    /**
     * Stops and resets a player that is still playing, then creates and starts a new player for
     * the raw resource. voiceIsPlaying stays true until the completion listener clears it.
     * MediaPlayer.create returns null on failure, so start would throw, and the catch only prints
     * that exception.
     */
    private void openRawVoice(int voice_res_id) {
        try {
            if (guideMediaPlayer != null && guideMediaPlayer.isPlaying()) { //正在播放
                guideMediaPlayer.stop(); //停止播放并复位
                guideMediaPlayer.reset();
            }
            guideMediaPlayer = MediaPlayer.create(getContext(), voice_res_id);
            guideMediaPlayer.start();
            voiceIsPlaying = true;
            guideMediaPlayer.setOnCompletionListener(mp -> voiceIsPlaying = false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * popListener reads this flag to decide whether to show the text view once a sentence finishes
     * typing.
     */
    private boolean voiceIsPlaying = false;
    /**
     * Runs when TextPopupUtil finishes a sentence. It clears isPopping and makes tv_home_guide1
     * visible unless a voice is still playing.
     */
    private final TextPopupUtil.TextPopListener popListener = () -> {
        isPopping = false;
        if (!voiceIsPlaying){
            tv_home_guide1.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void initListener() {
        // Closes without notifying the callback, so the completed flag is not saved.
        img_close_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        img_guide_novice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This sends 2, which tells it apart from the 0 sent after the last tap in scene
                // 1.
                if (callback != null) {
                    callback.onCompleted(2);
                }
                dismiss();
            }
        });
        layout_bootGuide_mainContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is incremented before the switch. The first tap gives step 1 (second
                // sentence), the third tap gives step 3 (last sentence), and the fourth finishes the guide.
                tipsSteps++;
                if (GUIDE_SCENE==1){
                    switch (tipsSteps){
                        case 1:
                            textPopupUtil.setView(tv_home_guide1)
                                    .setStr_content("在这里你可以扮演一名二次元角色，与几位小伙伴共同上演一段精彩的剧情，")
                                    .startPopup(popListener);
                            guideMediaPlayer.setVolume(1.0f, 1.0f);
                            break;
                        case 2:
                            textPopupUtil.setView(tv_home_guide1)
                                    .setStr_content("还能在pia戏结束后生成属于自己的同人动画呢！")
                                    .startPopup(popListener);
                            guideMediaPlayer.setVolume(1.0f, 1.0f);
                            break;
                        case 3:
                            textPopupUtil.setView(tv_home_guide1)
                                    .setStr_content("为了得到更好的Pia戏体验，请不要忘记同意授权哦。")
                                    .startPopup(popListener);
                            guideMediaPlayer.setVolume(1.0f, 1.0f);
                            break;
                        case 4:
                            // Typing and any playing voice are stopped before dismiss, so no text
                            // or sound keeps running after the dialog closes.
                            textPopupUtil.stop();
                            try {
                                if (guideMediaPlayer != null && guideMediaPlayer.isPlaying()) { //正在播放
                                    guideMediaPlayer.stop(); //停止播放并复位
                                    guideMediaPlayer.reset();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //设置引导完成
                            SharedPreferenceUtil.putBoolean("homepageGuideCompleted", true);
                            if (callback != null) {
                                callback.onCompleted(0);
                            }
                            dismiss();
                            break;
                    }
                }else if (GUIDE_SCENE==3){
                    textPopupUtil.stop();
                    SharedPreferenceUtil.putBoolean("postsDetailGuideCompleted", false);
                    //隐藏主引导
                    rl_home_guide1.setVisibility(View.GONE);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Recreates the player if onStop released it while the dialog stayed in use.
        if (guideMediaPlayer == null) {
            guideMediaPlayer = new MediaPlayer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing here frees the native player when the dialog stops. The null assignment lets
        // onStart tell that it needs a new one.
        if (guideMediaPlayer != null) {
            guideMediaPlayer.release();
            guideMediaPlayer = null;
        }
    }

    /**
     * May stay null. Every use in this class checks it first.
     */
    private OnSelectCompletedCallback callback;

    /**
     * Returns this, so the callback can be chained onto the constructor call.
     */
    public Dialog_NoviceGuidance setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * This class sends only 0 (all taps done in scene 1) and 2 (novice image tapped).
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(int where);
    }
}
