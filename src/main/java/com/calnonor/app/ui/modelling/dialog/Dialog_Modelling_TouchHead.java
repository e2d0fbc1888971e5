/*
 * Shows a full-screen dialog that previews one line of character dialogue: a stand image, the
 * speaker name, the text and an optional voice clip played through a MediaPlayer. The constructor
 * only stores its arguments. initView looks up the views and starts a bobbing animation on the
 * arrow. initData then fills those views according to dialogType and starts the audio, and
 * initListener wires the clicks, so both rely on the views that initView found. Tapping the text
 * advances the guide scene by one and reports it through OnSelectCompletedCallback, while the back
 * image reports disMiss; both paths release the player and close the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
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
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;

public class Dialog_Modelling_TouchHead extends Base_Dialog implements View.OnClickListener {
    private final String dialogContent;
    private final String name;
    private final int dialogType;
    private final Entity_AvatarHouse avatarHouse;
    private final Entity_AddRole addRole;
    private final int sex;
    private final boolean onlookers;
    private final boolean isShowFavorPromote;
    private final Context mCtx;
    /**
     * Scene counter supplied by the caller; onClick increments it and passes the new value to
     * onCompleted.
     */
    private int GUIDE_SCENE;
    private final int isExup;
    /**
     * Optional: every use checks it for null, so clicks still release the player and dismiss when
     * no callback was set.
     */
    private OnSelectCompletedCallback callback;
    /**
     * Replaced by the constructor argument; a blank value makes initData skip all audio setup.
     */
    private String voiceUrl = "";
    /**
     * Created in initData only when voiceUrl is not blank, so it stays null otherwise;
     * releasePlayer sets it back to null after freeing it.
     */
    private MediaPlayer mPlayer = null;
    private AppCompatImageView img_modelling_home_back;
    private AppCompatImageView dialog_tv_preview_down;
    private AppCompatTextView dialog_tv_dialogueName, dialog_tv_dialogueContent, dialog_tv_nickName;
    private AppCompatImageView dialog_preview_img_cover, dialog_img_preview_line;
    private AppCompatImageView img_dialog_audio_player;
    private AppCompatTextView dialog_tv_player_number,dialog_tv_feelValue_increase;
    private ConstraintLayout dialog_item_guide;
    private LinearLayout dialog_ll_player;

    /**
     * Only stores the arguments; all view work happens in the overridden setup methods. A sex of
     * 10 selects the male stand drawable, and any other value selects the female one. onlookers
     * controls the back image, and isShowFavorPromote controls the favor-increase text.
     */
    public Dialog_Modelling_TouchHead(Context context, String name, int guideScene, String dialogContent, String voiceUrl, int dialogType, Entity_AvatarHouse avatarHouse, Entity_AddRole addRole, int sex, int isExup, boolean onlookers, boolean isShowFavorPromote) {
        super(context);
        this.mCtx = context;
        this.dialogContent = dialogContent;
        this.voiceUrl = voiceUrl;
        this.name = name;
        this.dialogType = dialogType;
        this.avatarHouse = avatarHouse;
        this.addRole = addRole;
        this.sex = sex;
        this.isExup = isExup;
        this.onlookers = onlookers;
        this.isShowFavorPromote = isShowFavorPromote;
        this.GUIDE_SCENE = guideScene;
    }

    @Override 
    protected void setContentLayout() {
        // Must run before setContentView, because window features can no longer be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(this.mCtx).inflate(R.layout.dialog_modelling_event_preview, null));
        // A transparent background, so only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.FILL);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT in both directions, so together with Gravity.FILL the dialog covers
        // the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The back key and outside taps cannot close it, so inside the dialog the only ways out
        // are the two clicks handled in onClick.
        setCancelable(false);
    }

    @Override 
    protected void initView() {
        // Each view found here is kept in a field, because initData and initListener use these
        // fields directly.
        this.dialog_item_guide = (ConstraintLayout) findViewById(R.id.dialog_item_guide);
        this.dialog_tv_dialogueContent = (AppCompatTextView) findViewById(R.id.dialog_tv_dialogueContent);
        this.dialog_tv_dialogueName = (AppCompatTextView) findViewById(R.id.dialog_tv_dialogueName);
        this.dialog_tv_nickName = (AppCompatTextView) findViewById(R.id.dialog_tv_nickName);
        this.dialog_preview_img_cover = (AppCompatImageView) findViewById(R.id.dialog_preview_img_cover);
        this.dialog_tv_preview_down = (AppCompatImageView) findViewById(R.id.dialog_tv_preview_down);
        this.dialog_img_preview_line = (AppCompatImageView) findViewById(R.id.dialog_img_preview_line);
        this.img_modelling_home_back = (AppCompatImageView) findViewById(R.id.img_modelling_home_back);
        this.img_dialog_audio_player = (AppCompatImageView) findViewById(R.id.img_dialog_audio_player);
        this.dialog_tv_player_number = (AppCompatTextView) findViewById(R.id.dialog_tv_player_number);
        this.dialog_ll_player = (LinearLayout) findViewById(R.id.dialog_ll_player);
        this.dialog_tv_feelValue_increase = (AppCompatTextView) findViewById(R.id.dialog_tv_feelValue_increase);
        // When onlookers is false the back image is gone and cannot be tapped, which leaves the
        // dialogue text as the only exit.
        if (this.onlookers) {
            this.img_modelling_home_back.setVisibility(View.VISIBLE);
        } else {
            this.img_modelling_home_back.setVisibility(View.GONE);
        }
        // Starts the endless arrow bounce; showAnimator describes how the loop runs and when it
        // stops.
        showAnimator(this.dialog_tv_preview_down);
    }

    @Override 
    protected void initData() {
        if (this.isShowFavorPromote){
            this.dialog_tv_feelValue_increase.setVisibility(View.VISIBLE);
        }else {
            this.dialog_tv_feelValue_increase.setVisibility(View.GONE);
        }
        LogManager.i("摸头立绘= " + (this.avatarHouse != null ? this.avatarHouse.getStandUrl() : null));
        // The remote stand image is requested only when avatarHouse exists and its stand URL is
        // not blank. A sex of 10 uses the male stand as placeholder and error image, and every
        // other value, 20 included, uses the female stand.
        if (!(this.avatarHouse == null || !StringUtil.isNotBlank(this.avatarHouse.getStandUrl()))) {
            int sex = this.sex;
            if (sex == 10) {
                Glide.with(this.mCtx).load(this.avatarHouse.getStandUrl()).placeholder(R.drawable.male_stand).error(R.drawable.male_stand).into(this.dialog_preview_img_cover);
            } else if (sex != 20) {
                Glide.with(this.mCtx).load(this.avatarHouse.getStandUrl()).placeholder(R.mipmap.female_stand).error(R.mipmap.female_stand).into(this.dialog_preview_img_cover);
            } else {
                Glide.with(this.mCtx).load(this.avatarHouse.getStandUrl()).placeholder(R.mipmap.female_stand).error(R.mipmap.female_stand).into(this.dialog_preview_img_cover);
            }
        }
        // dialogType selects the layout. Type 2 shows only the text, in white on a speech
        // background, and hides the cover. Type 0 and every other value show the cover, name,
        // arrow, line and dark text, and may play the voice clip.
        int type = this.dialogType;
        if (type == 2) {
            this.dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
            this.dialog_tv_dialogueName.setVisibility(View.GONE);
            this.dialog_tv_dialogueContent.setBackgroundResource(R.drawable.modelling_event_dialogue_preview_speak_bg);
            this.dialog_tv_dialogueContent.setText(this.dialogContent);
            this.dialog_tv_dialogueContent.setTextColor(Color.parseColor("#ffffff"));
            this.dialog_preview_img_cover.setVisibility(View.GONE);
        } else if (type == 0) {
            this.dialog_preview_img_cover.setVisibility(View.VISIBLE);
            // With an addRole present, the cover is set to a local stand drawable chosen by sex:
            // 10 gives male, anything else gives female.
            if (!(this.addRole == null)) {
                int sex = this.sex;
                if (sex == 10) {
                    this.dialog_preview_img_cover.setImageResource(R.drawable.male_stand);
                } else if (sex == 20) {
                    this.dialog_preview_img_cover.setImageResource(R.mipmap.female_stand);
                } else {
                    this.dialog_preview_img_cover.setImageResource(R.mipmap.female_stand);
                }
            }
            this.dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
            this.dialog_tv_preview_down.setVisibility(View.VISIBLE);
            this.dialog_img_preview_line.setVisibility(View.VISIBLE);
            this.dialog_tv_dialogueName.setVisibility(View.VISIBLE);
            this.dialog_tv_dialogueName.setText(this.name);
            this.dialog_tv_dialogueContent.setBackgroundResource(R.drawable.preview_content_message_bg);
            // Blank text is shown as an empty string.
            if (StringUtil.isNotBlank(this.dialogContent)) {
                this.dialog_tv_dialogueContent.setText(this.dialogContent);
            } else {
                this.dialog_tv_dialogueContent.setText("");
            }
            this.dialog_tv_dialogueContent.setTextColor(Color.parseColor("#272E36"));
            // The player strip appears only for a voice-only line, meaning a voice URL with blank
            // text; when text is present it carries the line and the strip stays hidden.
            if (StringUtil.isNotBlank(this.voiceUrl)) {
                if (StringUtil.isNotBlank(this.dialogContent)) {
                    this.dialog_ll_player.setVisibility(View.GONE);
                } else {
                    this.dialog_ll_player.setVisibility(View.VISIBLE);
                }
                // prepareAsync() returns at once and the clip at voiceUrl starts when it is ready.
                // An IOException is only logged and the dialog stays up without audio.
                this.mPlayer = new MediaPlayer();
                try {
                    this.mPlayer.reset();
                    this.mPlayer.setDataSource(this.voiceUrl);
                    this.mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                    this.mPlayer.prepareAsync();
                    this.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            LogManager.i("播放完毕");
                        }
                    });
                } catch (IOException e) {
                    LogManager.i("播放失败");
                }
            } else {
                this.dialog_ll_player.setVisibility(View.GONE);
            }
        } else {
            this.dialog_preview_img_cover.setVisibility(View.VISIBLE);
            this.dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
            this.dialog_tv_preview_down.setVisibility(View.VISIBLE);
            this.dialog_img_preview_line.setVisibility(View.VISIBLE);
            this.dialog_tv_dialogueName.setVisibility(View.VISIBLE);
            this.dialog_tv_dialogueName.setText(this.name);
            this.dialog_tv_dialogueContent.setBackgroundResource(R.drawable.preview_content_message_bg);
            if (StringUtil.isNotBlank(this.dialogContent)) {
                this.dialog_tv_dialogueContent.setText(this.dialogContent);
            } else {
                this.dialog_tv_dialogueContent.setText("");
            }
            this.dialog_tv_dialogueContent.setTextColor(Color.parseColor("#272E36"));
            if (StringUtil.isNotBlank(this.voiceUrl)) {
                if (StringUtil.isNotBlank(this.dialogContent)) {
                    this.dialog_ll_player.setVisibility(View.GONE);
                } else {
                    this.dialog_ll_player.setVisibility(View.VISIBLE);
                }
                this.mPlayer = new MediaPlayer();
                try {
                    this.mPlayer.reset();
                    this.mPlayer.setDataSource(this.voiceUrl);
                    this.mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                            int duration = mediaPlayer.getDuration() / 1000;
                            int minutes = duration / 60;
                            int seconds = duration % 60;
                            // getDuration is in milliseconds; PlayerUtils formats that value and
                            // two apostrophes are appended after it.
                            dialog_tv_player_number.setText(PlayerUtils.stringForTimePlayer(mediaPlayer.getDuration()) + "''");
                        }
                    });
                    this.mPlayer.prepareAsync();
                    this.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
    }

    /**
     * Stops playback but keeps the MediaPlayer allocated; only releasePlayer frees it. Does
     * nothing when no clip was set up.
     */
    public void stopPlayer() {
        if (this.mPlayer != null) {
            this.mPlayer.stop();
        }
    }

    /**
     * Frees the native player and nulls the field, so later calls to stopPlayer or releasePlayer
     * find no player and do nothing.
     */
    private void releasePlayer() {
        if (this.mPlayer != null) {
            this.mPlayer.release();
            this.mPlayer = null;
        }
    }

    @Override 
    protected void initListener() {
        // dialog_item_guide gets this listener too, but onClick has no branch for its id, so taps
        // on it do nothing.
        this.dialog_item_guide.setOnClickListener(this);
        this.dialog_tv_dialogueContent.setOnClickListener(this);
        this.img_modelling_home_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // For example, a dialog created with guideScene 3 reports 4 on the first tap of the text.
        if (id == R.id.dialog_tv_dialogueContent) {
            int scene = this.GUIDE_SCENE + 1;
            this.GUIDE_SCENE = scene;
            if (this.callback != null) {
                this.callback.onCompleted(scene);
            }
            // The callback runs before the player is released and the dialog is dismissed, so
            // anything it shows appears while this dialog is still up.
            releasePlayer();
            dismiss();
        } else if (id == R.id.img_modelling_home_back) {
            if (this.callback != null) {
                this.callback.disMiss();
            }
            releasePlayer();
            dismiss();
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor before show().
     */
    public Dialog_Modelling_TouchHead setSelectedCallback(OnSelectCompletedCallback onSelectCompletedCallback) {
        this.callback = onSelectCompletedCallback;
        return this;
    }

    /**
     * Moves the view by 8 pixels on translationY in an endless loop. downAnim goes 0 to 8 to 0 and
     * plays twice, 2 seconds in all, then upAnim goes 0 to -8 to 0 twice, then downAnim starts
     * again. Only the down-to-up step checks isShowing.
     */
    private void showAnimator(View view) {
        final ObjectAnimator downAnim = ObjectAnimator.ofFloat(view, "translationY", 0.0f, 8.0f, 0.0f);
        ObjectAnimator upAnim = ObjectAnimator.ofFloat(view, "translationY", 0.0f, -8.0f, 0.0f);
        downAnim.setDuration(1000L);
        downAnim.setInterpolator(new LinearInterpolator());
        downAnim.setRepeatCount(1);
        downAnim.setRepeatMode(ObjectAnimator.RESTART);
        upAnim.setDuration(1000L);
        upAnim.setRepeatMode(ObjectAnimator.RESTART);
        upAnim.setRepeatCount(1);
        upAnim.setInterpolator(new LinearInterpolator());
        downAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // The loop ends once the dialog is gone.
                if (isShowing()) {
                    upAnim.start();
                }
            }
        });
        upAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                downAnim.start();
            }
        });
        downAnim.start();
    }

    /**
     * disMiss is called for the back image; onCompleted is called with the incremented scene for a
     * tap on the text.
     */
    public interface OnSelectCompletedCallback {
        void disMiss();

        void onCompleted(int scene);
    }
}
