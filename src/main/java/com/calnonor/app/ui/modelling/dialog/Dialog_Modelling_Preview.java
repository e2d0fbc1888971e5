/*
 * Shows a full-screen, non-cancelable preview of one modelling dialogue line, choosing its look
 * from the dialogue type, the role or avatar data and whether a voice URL is present. The
 * constructor only stores values; the views found in initView are filled in initData and wired in
 * initListener, so initView has to run before the other two or their view fields are still null.
 * Tapping the dialogue text advances the stored scene number by one, reports it through the
 * callback, frees any voice player and closes the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;

/**
 * 模型预览展示的弹框
 */
public class Dialog_Modelling_Preview extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private ConstraintLayout dialog_item_guide;
    private AppCompatTextView dialog_tv_dialogueContent;
    private AppCompatTextView dialog_tv_dialogueName;
    private AppCompatTextView dialog_tv_nickName;
    private OnSelectCompletedCallback callback;
    /**
     * Scene number from the caller; onClick adds one before reporting it, so afterwards it holds
     * the last reported value.
     */
    private int GUIDE_SCENE; // 场景
    private String dialogContent;
    private String voiceUrl = "";
    private String name;
    private int dialogType;
    private Entity_AvatarHouse avatarHouse;
    private Entity_AddRole addRole;
    private AppCompatImageView dialog_preview_img_cover; //背景图
    private AppCompatImageView dialog_tv_preview_down;  //箭头
    private AppCompatImageView dialog_img_preview_line; //线条
    /**
     * 语音播放器
     */
    private MediaPlayer mPlayer = null;


    /**
     * Only stores the arguments; no view is touched here. type picks the branch in initData (2, 0
     * or anything else); entity_addRole is read only for type 0 and avatarHouse only for other
     * types, and either may be null.
     */
    public Dialog_Modelling_Preview(Context ctx, String name, int guideScene, String dialogContent, String voiceUrl, int type, final Entity_AvatarHouse avatarHouse, Entity_AddRole entity_addRole) {
        super(ctx);
        this.mCtx = ctx;
        this.dialogContent = dialogContent;
        this.voiceUrl = voiceUrl;
        this.name = name;
        this.dialogType = type;
        this.avatarHouse = avatarHouse;
        this.addRole = entity_addRole;
        this.GUIDE_SCENE = guideScene;
    }

    @Override
    protected void setContentLayout() {
        // The no-title feature must be requested before setContentView, because Android rejects
        // window feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preview, null));
        // A transparent background removes the default dialog frame behind
        // the full-screen layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getWindow();
        window.setGravity(Gravity.FILL);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT on both axes together with Gravity.FILL makes the dialog cover the whole
        // screen, leaving placement of the bubble and image to the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //背景透明
        window.setDimAmount(0f);
        // Back presses and outside taps do not close it; the tap on the dialogue text handled in
        // onClick is the way out.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_item_guide = findViewById(R.id.dialog_item_guide);
        dialog_tv_dialogueContent = findViewById(R.id.dialog_tv_dialogueContent);
        dialog_tv_dialogueName = findViewById(R.id.dialog_tv_dialogueName);
        dialog_tv_nickName = findViewById(R.id.dialog_tv_nickName);
        dialog_preview_img_cover = findViewById(R.id.dialog_preview_img_cover);
        dialog_tv_preview_down = findViewById(R.id.dialog_tv_preview_down);
        dialog_img_preview_line = findViewById(R.id.dialog_img_preview_line);
        // The arrow bounce starts whether or not initData later makes the arrow visible.
        showAnimator(dialog_tv_preview_down);
    }

    @Override
    protected void initData() {
        // Type 2 is a plain speech bubble: only the content text shows, in white on the speak
        // background, the standing image is hidden, and the name and voice URL are ignored.
        if (dialogType == 2){
            dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
            dialog_tv_dialogueName.setVisibility(View.GONE);
            dialog_tv_dialogueContent.setBackgroundResource(R.drawable.modelling_event_dialogue_preview_speak_bg);
            dialog_tv_dialogueContent.setText(dialogContent);
            dialog_tv_dialogueContent.setTextColor(Color.parseColor("#ffffff"));
            dialog_preview_img_cover.setVisibility(View.GONE);
        }else if (dialogType == 0){
            dialog_preview_img_cover.setVisibility(View.VISIBLE);
            if (addRole != null){
                // Sex 10 maps to the male standing image and 20 to the female one; any other
                // value, or a null role, keeps the image the layout declares.
                if (addRole.getSex() == 10){
                    dialog_preview_img_cover.setImageResource(R.drawable.male_stand);
                }else if (addRole.getSex() == 20){
                    dialog_preview_img_cover.setImageResource(R.mipmap.female_stand);
                }
            }
            // With a voice URL only the nickname label is shown; without one the full text bubble
            // appears with arrow, line, speaker name and dark text.
            if (StringUtil.isNotBlank(voiceUrl)) {
                dialog_tv_nickName.setVisibility(View.VISIBLE);
                dialog_tv_nickName.setText(name);
            } else {
                dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
                dialog_tv_preview_down.setVisibility(View.VISIBLE);
                dialog_img_preview_line.setVisibility(View.VISIBLE);
                dialog_tv_dialogueName.setVisibility(View.VISIBLE);
                dialog_tv_dialogueName.setText(name);
                dialog_tv_dialogueContent.setBackgroundResource(R.drawable.preview_content_message_bg);
                // Only content that passes StringUtil.isNotBlank is shown; anything else clears
                // the text.
                if (StringUtil.isNotBlank(dialogContent)) {
                    dialog_tv_dialogueContent.setText(dialogContent);
                } else {
                    dialog_tv_dialogueContent.setText("");
                }
                dialog_tv_dialogueContent.setTextColor(Color.parseColor("#272E36"));
            }
        }
        else {
            dialog_preview_img_cover.setVisibility(View.VISIBLE);
            if (avatarHouse != null) {
                if (StringUtil.isNotBlank(avatarHouse.getStandUrl())) {
                    Glide.with(mCtx).load(avatarHouse.getStandUrl()).placeholder(R.drawable.male_stand).error(R.drawable.male_stand).into(dialog_preview_img_cover);
                }
            }
            if (StringUtil.isNotBlank(voiceUrl)) {
                dialog_tv_nickName.setVisibility(View.VISIBLE);
                dialog_tv_nickName.setText(name);
            } else {
                dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
                dialog_tv_preview_down.setVisibility(View.VISIBLE);
                dialog_img_preview_line.setVisibility(View.VISIBLE);
                dialog_tv_dialogueName.setVisibility(View.VISIBLE);
                dialog_tv_dialogueName.setText(name);
                dialog_tv_dialogueContent.setBackgroundResource(R.drawable.preview_content_message_bg);
                if (StringUtil.isNotBlank(dialogContent)) {
                    dialog_tv_dialogueContent.setText(dialogContent);
                } else {
                    dialog_tv_dialogueContent.setText("");
                }
                dialog_tv_dialogueContent.setTextColor(Color.parseColor("#272E36"));
            }
        }
    }

    @Override
    protected void initListener() {
        dialog_item_guide.setOnClickListener(this);
        dialog_tv_dialogueContent.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Example: a dialog built with guideScene 3 reports 4 on this tap. The player is released
        // before dismiss so no clip keeps playing once the dialog is gone.
        if (id == R.id.dialog_tv_dialogueContent) {
            GUIDE_SCENE = GUIDE_SCENE + 1;
            if (callback != null) {
                callback.onCompleted(GUIDE_SCENE);
            }
            releasePlayer();
            dismiss();
        } else if (id == R.id.dialog_tv_play_voice) {
            // Any earlier player is released first so only one clip plays at a time.
            releasePlayer();
            mPlayer = new MediaPlayer();
            // setDataSource may throw IOException, which is only logged. prepareAsync returns at
            // once and playback starts in the prepared callback, so loading the URL does not block
            // the calling thread.
            try {
                //重置多媒体。
                mPlayer.reset();
                //要播放的音频文件的地址
                mPlayer.setDataSource(voiceUrl);
                //准备好后播放音频
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                //准备播放音频
                mPlayer.prepareAsync();
                //监听播放结束的函数
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        LogManager.i("播放完毕");
                    }
                });
            } catch (IOException e) {
                LogManager.i("播放失败");

            }
        }
    }

    /**
     * Does nothing when no player exists; clearing the field after release means a second call
     * cannot release the same player again.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }


    /**
     * 监听完成回调函数
     */
    public interface OnSelectCompletedCallback {
        /**
         * 完成的回调
         */
        void onCompleted(int currentScene);
    }


    /**
     * 完成回调函数
     */
    public Dialog_Modelling_Preview setSelectedCallback(OnSelectCompletedCallback onSelectCompletedCallback) {
        // Returns the dialog itself so the callback can be set in the same expression as the
        // constructor; with a null callback the tap only closes the dialog.
        this.callback = onSelectCompletedCallback;
        return this;
    }


    private void showAnimator(View view) {
        // translationY is in pixels: animator moves the view down 8 and back, animator1 up 8 and
        // back, each pass over 1000 ms with linear timing.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, 8f, 0f);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", 0f, -8f, 0f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        // A repeat count of 1 plays the down-and-back pass twice, so one start of animator lasts
        // 2000 ms.
        animator.setRepeatCount(1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator1.setDuration(1000);
        animator1.setRepeatMode(ValueAnimator.RESTART);
        animator1.setRepeatCount(1);
        animator1.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        // When animator1 ends it starts animator again.
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animator.start();
            }
        });
        // Only animator is started here, so the motion seen is its two downward passes.
        animator.start();


    }


}
