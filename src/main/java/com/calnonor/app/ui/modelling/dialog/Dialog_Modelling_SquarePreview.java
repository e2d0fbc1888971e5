/*
 * Shows a full-screen, transparent preview of one dialogue line: a character image, a speaker
 * name, a text bubble and, when a voice URL is given, audio that starts as soon as MediaPlayer has
 * prepared it. The constructor only stores its arguments; setContentLayout inflates and sizes the
 * window, initView binds views and starts the bouncing arrow, initData fills them according to
 * dialogType, and initListener wires the clicks. Tapping the text advances a guide counter and
 * reports it to the callback set through setSelectedCallback, while the back button reports to the
 * callback and then closes. mPlayer is shared by initData, stopPlayer and dismiss, and dismiss is
 * where it is released.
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
import android.view.Window;
import android.view.WindowManager;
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

/**
 * Implements View.OnClickListener itself, so the content text and the back button share one
 * onClick switch keyed by view id.
 */
public class Dialog_Modelling_SquarePreview extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final String dialogContent;
    private final String name;
    private final int dialogType;

    private AppCompatTextView dialog_tv_dialogueContent;
    private AppCompatTextView dialog_tv_player_number;
    private AppCompatTextView dialog_tv_dialogueName;
    private AppCompatTextView dialog_tv_nickName;

    private AppCompatImageView dialog_tv_preview_down;
    private LinearLayout dialog_ll_player;
    private AppCompatImageView dialog_img_preview_line;

    private ConstraintLayout dialog_item_guide;
    private AppCompatImageView dialog_preview_img_cover;

    private OnSelectCompletedCallback callback;

    private AppCompatImageView img_dialog_audio_player;

    private final Entity_AvatarHouse avatarHouse;
    private final Entity_AddRole addRole;
    private final boolean onlookers;
    private final String roleHeadUrl;

    private AppCompatImageView img_modelling_home_back;

    /**
     * The empty default is replaced by the constructor argument; when StringUtil.isNotBlank
     * rejects the value, no MediaPlayer is created.
     */
    private String voiceUrl = "";
    /**
     * Null until initData builds a player for a non-blank voiceUrl, and set back to null by
     * dismiss after release, so stopPlayer and a second dismiss then skip it.
     */
    private MediaPlayer mPlayer = null;
    private final int sex;
    private final int isExup;

    private final boolean isShowFavorPromote;

    private AppCompatTextView dialog_tv_feelValue_increase;

    //    引导场景
    private int GUIDE_SCENE;

    public Dialog_Modelling_SquarePreview(Context mCtx, String name, int guide,
                                          String dialogContent, String voiceUrl, int dialogType,
                                          Entity_AvatarHouse avatarHouse, Entity_AddRole addRole,
                                          int sex, int isExup, boolean onlookers, boolean isShowFavorPromote, String roleHeadUrl) {
        super(mCtx);
        this.mCtx = mCtx;
        this.dialogContent = dialogContent;
        this.voiceUrl = voiceUrl;
        this.name = name;
        this.dialogType = dialogType;
        this.avatarHouse = avatarHouse;
        this.addRole = addRole;
        this.isExup = isExup;
        this.onlookers = onlookers;
        this.isShowFavorPromote = isShowFavorPromote;
        this.sex = sex;
        this.roleHeadUrl = roleHeadUrl;
        this.GUIDE_SCENE = guide;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preview, null));
//        此弹窗不需要背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // FILL gravity together with the MATCH_PARENT layout below makes the dialog window cover
        // the whole screen.
        getWindow().setGravity(Gravity.FILL);
//        全屏
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Cancelable, so the Back key also closes the dialog; Dialog.cancel goes through dismiss,
        // which releases the player.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        // These lookups rely on the layout inflated in setContentLayout already being the content
        // view; before that, findViewById returns null.
        dialog_item_guide = findViewById(R.id.dialog_item_guide);
        dialog_tv_dialogueContent = findViewById(R.id.dialog_tv_dialogueContent);
        dialog_tv_dialogueName = findViewById(R.id.dialog_tv_dialogueName);
        dialog_tv_nickName = findViewById(R.id.dialog_tv_nickName);
        dialog_preview_img_cover = findViewById(R.id.dialog_preview_img_cover);
        dialog_tv_preview_down = findViewById(R.id.dialog_tv_preview_down);
        dialog_img_preview_line = findViewById(R.id.dialog_img_preview_line);

        img_modelling_home_back = findViewById(R.id.img_modelling_home_back);
        img_dialog_audio_player = findViewById(R.id.img_dialog_audio_player);

        dialog_tv_player_number = findViewById(R.id.dialog_tv_player_number);
        dialog_ll_player = findViewById(R.id.dialog_ll_player);
        dialog_tv_feelValue_increase = findViewById(R.id.dialog_tv_feelValue_increase);

        // The back button appears only in onlookers mode; its tap is handled in onClick.
        if (onlookers) {
            img_modelling_home_back.setVisibility(View.VISIBLE);
        } else {
            img_modelling_home_back.setVisibility(View.GONE);
        }
        // Starts the endless bob of the down arrow as soon as the views are bound.
        showAnimator(dialog_tv_preview_down);
    }

    @Override
    protected void initData() {
        if (isShowFavorPromote) {
            dialog_tv_feelValue_increase.setVisibility(View.VISIBLE);
        } else {
            dialog_tv_feelValue_increase.setVisibility(View.GONE);
        }

        // Loads the remote head image only when both an addRole entity and a non-blank roleHeadUrl
        // exist. The stand image that matches sex serves as the placeholder while loading and as
        // the fallback on error: 10 chooses male_stand and every other value chooses female_stand.
        if (addRole != null && StringUtil.isNotBlank(roleHeadUrl)) {
            if (sex == 10) {
                Glide.with(mCtx).load(roleHeadUrl).placeholder(R.drawable.male_stand).error(R.drawable.male_stand).into(dialog_preview_img_cover);
            } else {
                if (sex == 20) {
                    Glide.with(mCtx).load(roleHeadUrl).placeholder(R.mipmap.female_stand).error(R.mipmap.female_stand).into(dialog_preview_img_cover);
                } else {
                    Glide.with(mCtx).load(roleHeadUrl).placeholder(R.mipmap.female_stand).error(R.mipmap.female_stand).into(dialog_preview_img_cover);
                }
            }
        }

        // Type 2 is a plain speech bubble: white text on the speak background, with no name label
        // and no cover image. No audio is set up, whatever voiceUrl holds.
        if (dialogType == 2) {
            dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
            dialog_tv_dialogueName.setVisibility(View.GONE);

            dialog_tv_dialogueContent.setBackgroundResource(R.drawable.modelling_event_dialogue_preview_speak_bg);
            dialog_tv_dialogueContent.setText(dialogContent);
            dialog_tv_dialogueContent.setTextColor(Color.parseColor("#ffffff"));

            dialog_preview_img_cover.setVisibility(View.GONE);
        } else {
            // Type 0 shows the cover, name, arrow and divider, and plays voiceUrl if one is
            // present, but it never fills the duration label.
            if (dialogType == 0) {
                dialog_preview_img_cover.setVisibility(View.VISIBLE);

                // Sets a local stand image directly, again picking male_stand only for sex 10.
                if (addRole != null) {
                    if (sex == 10) {
                        dialog_preview_img_cover.setImageResource(R.drawable.male_stand);
                    } else {
//                      女
                        if (sex == 20) {
                            dialog_preview_img_cover.setImageResource(R.mipmap.female_stand);
                        } else {
//                          默认女
                            dialog_preview_img_cover.setImageResource(R.mipmap.female_stand);
                        }
                    }
                }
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
                // The player row is shown only when there is a voice but no text. For example, a
                // voice with empty content shows the row, while a voice with a line of text hides
                // it; the audio plays in both cases.
                if (StringUtil.isNotBlank(voiceUrl)) {
                    if (StringUtil.isNotBlank(dialogContent)) {
                        dialog_ll_player.setVisibility(View.GONE);
                    } else {
                        dialog_ll_player.setVisibility(View.VISIBLE);
                    }

//                    播放音频

                    mPlayer = new MediaPlayer();
                    mPlayer.reset();
                    try {
                        mPlayer.setDataSource(voiceUrl);
                        // prepareAsync() loads the source at voiceUrl off the UI thread; playback
                        // starts once it is ready.
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.start();
                            }
                        });
                        mPlayer.prepareAsync();
                        // Completion only logs; the player stays allocated until dismiss releases
                        // it.
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                LogManager.i("播放完毕");
                            }
                        });
                    } catch (IOException e) {
                        LogManager.i("播放失败");
                    }
                } else {
                    dialog_ll_player.setVisibility(View.GONE);
                }
            } else {
                // Any other dialogType behaves like type 0 and also writes the clip length into
                // dialog_tv_player_number once the clip is prepared. With a blank voiceUrl, the
                // player row keeps whatever visibility the layout gave it.
                dialog_preview_img_cover.setVisibility(View.VISIBLE);

                LogManager.i("预览立绘 " + roleHeadUrl);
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

                if (StringUtil.isNotBlank(voiceUrl)) {
                    if (StringUtil.isNotBlank(dialogContent)) {
                        dialog_ll_player.setVisibility(View.GONE);
                    } else {
                        dialog_ll_player.setVisibility(View.VISIBLE);
                    }

//                    播放音频
                    mPlayer = new MediaPlayer();
                    mPlayer.reset();
                    try {
                        mPlayer.setDataSource(voiceUrl);
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.start();

                                // getDuration is in milliseconds, so 75000 gives 75 seconds, which
                                // splits into 1 minute and 15 seconds.
                                int duration = mediaPlayer.getDuration() / 1000; //获得音频总时长
                                int minutes = duration / 60; //分钟
                                int second = duration % 60; //秒
                                // The label text is PlayerUtils' formatting of the raw millisecond
                                // duration, followed by two apostrophes.
                                String myDuration = PlayerUtils.stringForTimePlayer(mediaPlayer.getDuration()) + "\'\'"; //这就是时间
                                dialog_tv_player_number.setText(myDuration);
                            }
                        });
                        mPlayer.prepareAsync();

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
        }
    }

    /**
     * Stops playback but keeps the player allocated; only dismiss releases it. After dismiss,
     * mPlayer is null, so this does nothing.
     */
    public void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    protected void initListener() {
        dialog_item_guide.setOnClickListener(this);

        dialog_tv_dialogueContent.setOnClickListener(this);

        img_modelling_home_back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_dialogueContent:
                // The counter rises even without a callback. With guide 3, the first tap reports 4
                // and the second reports 5. The dialog stays open, so any reaction is left to the
                // callback.
                GUIDE_SCENE++;
                if (callback != null) {
                    callback.onCompleted(GUIDE_SCENE);
                }
                break;
            case R.id.img_modelling_home_back:
                // The callback hears of the close before dismiss releases the player.
                if (callback != null) {
                    callback.disMiss();
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void dismiss() {
        // Releasing here covers every close path, including Back through setCancelable. Nulling
        // the field stops stopPlayer and later dismiss calls from touching a released player.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.dismiss();
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int guide);

        void disMiss();
    }

    /**
     * Returns this so the callback can be chained onto the constructor. Taps made before a
     * callback is set only move GUIDE_SCENE.
     */
    public Dialog_Modelling_SquarePreview setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    // 抖动
    private void showAnimator(View view) {
        // Each animator moves the view 8 pixels away from its rest position and back; down goes
        // downward and up goes upward.
        final ObjectAnimator down = ObjectAnimator.ofFloat(view, "translationY", 0, 8, 0);
        final ObjectAnimator up = ObjectAnimator.ofFloat(view, "translationY", 0, -8, 0);
        down.setDuration(1000);
        down.setInterpolator(new LinearInterpolator());
        // ObjectAnimator.RESTART is 1, so as a repeat count it makes each animator run its 1000 ms
        // cycle twice, about 2 seconds, before its end listener fires.
        down.setRepeatCount(ObjectAnimator.RESTART);
        down.setRepeatMode(ValueAnimator.RESTART);
        up.setDuration(1000);
        up.setRepeatMode(ValueAnimator.RESTART);
        up.setRepeatCount(ObjectAnimator.RESTART);
        up.setInterpolator(new LinearInterpolator());

        down.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The loop ends once the dialog is gone.
                if (isShowing()) {
                    up.start();
                }
            }
        });

        // Unlike the listener on down, this one does not check isShowing, so a dismiss during the
        // up phase still lets one more down phase run before the loop stops.
        up.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //上升结束后再开始下降动画
                down.start();
            }
        });
        // Starts the loop with the downward phase; from here the two listeners hand off to each
        // other.
        down.start();
    }
}
