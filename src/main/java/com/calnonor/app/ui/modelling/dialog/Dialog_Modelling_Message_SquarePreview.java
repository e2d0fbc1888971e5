/*
 * Shows a full-screen preview of one story message. The preview has a character image loaded with
 * Glide, a speaker name and text, an optional voice clip that starts playing once it is prepared,
 * and a bobbing arrow. The window is transparent and undimmed. The constructor only stores its
 * inputs. setContentLayout inflates and sizes the window, initView binds views and starts the
 * arrow loop, initData lays the views out by dialogType and starts audio, and initListener wires
 * clicks, so each step depends on the one before it. Tapping the text advances a guide scene
 * counter, and the back button closes the dialog. The MediaPlayer in mPlayer is shared by
 * initData, stopPlayer and dismiss.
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
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;

public class Dialog_Modelling_Message_SquarePreview extends Base_Dialog implements View.OnClickListener {

    private AppCompatTextView dialog_tv_dialogueContent;
    private AppCompatTextView dialog_tv_dialogueName;
    private AppCompatTextView dialog_tv_nickName;

    private final String name;

    private final Context mCtx;
    private final String dialogContent;
    private final int dialogType;
    private final Entity_AddRole addRole;
    private final boolean onlookers;
    private final String url;
    private final int sex;
    private final boolean isShowFavorPromote;
    private AppCompatImageView dialog_preview_img_cover;
    private AppCompatImageView dialog_tv_preview_down;
    private AppCompatImageView dialog_img_preview_line;
    /**
     * Current guide step. It starts at the constructor's guideScene and rises by one on each tap
     * of the message text; callers learn each new value through onCompleted.
     */
    private int GUIDE_SCENE;
    private ConstraintLayout dialog_item_guide;
    private AppCompatImageView img_modelling_home_back;
    private LinearLayout dialog_ll_player;
    private AppCompatImageView img_dialog_audio_player;
    private AppCompatTextView dialog_tv_player_number;
    /**
     * Overwritten by the constructor. initData only plays it when StringUtil.isNotBlank accepts
     * it.
     */
    private String voiceUrl = "";
    /**
     * Null until initData finds a voice URL. dismiss releases it and resets it to null, so
     * stopPlayer and a repeated dismiss then skip it.
     */
    private MediaPlayer mPlayer = null;
    private AppCompatTextView dialog_tv_feelValue_increase;

    /**
     * onCompleted receives the guide scene after each increment. disMiss is called just before the
     * back button closes the dialog.
     */
    public interface OnSelectCompletedCallback {
        //选择结束后的回调
        void onCompleted(int guideScene);

        void disMiss();
    }

    private OnSelectCompletedCallback callback;

    public Dialog_Modelling_Message_SquarePreview(Context context, String name, int guideScene, String dialogContent, String voiceUrl, int dialogType, Entity_AddRole addRole, int sex, boolean onlookers, String url, boolean isShowFavorPromote) {
        super(context);
        this.mCtx = context;
        this.dialogContent = dialogContent;
        this.voiceUrl = voiceUrl;
        this.name = name;
        this.dialogType = dialogType;
        this.addRole = addRole;
        this.sex = sex;
        this.onlookers = onlookers;
        this.url = url;
        this.isShowFavorPromote = isShowFavorPromote;
        GUIDE_SCENE = guideScene;
    }


    @Override
    protected void setContentLayout() {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preview,null);
        setContentView(view);
        // The transparent background, FILL gravity, MATCH_PARENT size and zero dim together let
        // the preview cover the screen while what lies behind shows through unshaded.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Window window = getWindow();
        window.setGravity(Gravity.FILL);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setDimAmount(0.0f);
        // The back key and outside taps can't close it. Only the back-button path in onClick, or
        // the caller, calls dismiss.
        setCancelable(false);

    }

    @Override
    protected void initView() {
        // Relies on setContentLayout having already set the content view; otherwise every lookup
        // returns null and the calls below fail.
        dialog_item_guide = (ConstraintLayout) findViewById(R.id.dialog_item_guide);
        dialog_tv_dialogueContent = (AppCompatTextView) findViewById(R.id.dialog_tv_dialogueContent);
        dialog_tv_dialogueName = (AppCompatTextView) findViewById(R.id.dialog_tv_dialogueName);
        dialog_tv_nickName = (AppCompatTextView) findViewById(R.id.dialog_tv_nickName);
        dialog_preview_img_cover = findViewById(R.id.dialog_preview_img_cover);
        dialog_tv_preview_down = findViewById(R.id.dialog_tv_preview_down);
        dialog_img_preview_line = findViewById(R.id.dialog_img_preview_line);
        img_modelling_home_back = findViewById(R.id.img_modelling_home_back);
        img_dialog_audio_player = findViewById(R.id.img_dialog_audio_player);
        dialog_tv_player_number = findViewById(R.id.dialog_tv_player_number);
        dialog_ll_player = findViewById(R.id.dialog_ll_player);
        dialog_tv_feelValue_increase = findViewById(R.id.dialog_tv_feelValue_increase);
        //围观时才显示返回键
        if (onlookers) {
            img_modelling_home_back.setVisibility(View.VISIBLE);
        } else {
            img_modelling_home_back.setVisibility(View.GONE);
        }
        // Starts the arrow bob at once. The loop checks isShowing only at the end of each 2000 ms
        // down pass.
        showAnimator(dialog_tv_preview_down);
    }

    @Override
    protected void initData() {
        // The favour-increase hint depends only on the constructor flag, whatever the dialogType.
        if (isShowFavorPromote) {
            dialog_tv_feelValue_increase.setVisibility(View.VISIBLE);
        } else {
            dialog_tv_feelValue_increase.setVisibility(View.GONE);
        }
        // Sex code 10 uses the male stand image as placeholder and error image, while 20 and any
        // other code fall back to the female one. With a blank url nothing is loaded here.
        if (StringUtil.isNotBlank(url)) {
            if (sex == 10) {
                Glide.with(mCtx)
                        .load(url)
                        .placeholder(R.drawable.male_stand)
                        .error(R.drawable.male_stand)
                        .into(dialog_preview_img_cover);
            } else if (sex == 20) {
                Glide.with(mCtx)
                        .load(url)
                        .placeholder(R.mipmap.female_stand)
                        .error(R.mipmap.female_stand)
                        .into(dialog_preview_img_cover);
            } else {
                Glide.with(mCtx)
                        .load(url)
                        .placeholder(R.mipmap.female_stand)
                        .error(R.mipmap.female_stand)
                        .into(dialog_preview_img_cover);
            }
        }
        // Type 2 is a plain speech bubble: no name, no cover image, white text on the speak
        // background. No audio is set up even if a voice URL was given.
        if (dialogType == 2) {
            dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
            dialog_tv_dialogueName.setVisibility(View.GONE);
            dialog_tv_dialogueContent.setBackgroundResource(R.drawable.modelling_event_dialogue_preview_speak_bg);
            dialog_tv_dialogueContent.setText(dialogContent);
            dialog_tv_dialogueContent.setTextColor(Color.parseColor("#ffffff"));
            dialog_preview_img_cover.setVisibility(View.GONE);
        } else {
            if (dialogType == 0) {
                dialog_preview_img_cover.setVisibility(View.VISIBLE);
                // With a role present, the cover is set from a bundled stand image chosen by the
                // same sex rule as the Glide placeholder above.
                if (addRole != null) {
                    if (sex == 10) {
                        dialog_preview_img_cover.setImageResource(R.drawable.male_stand);
                    } else if (sex == 20) {
                        dialog_preview_img_cover.setImageResource(R.mipmap.female_stand);
                    } else {
                        dialog_preview_img_cover.setImageResource(R.mipmap.female_stand);
                    }
                }
                dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
                dialog_tv_preview_down.setVisibility(View.VISIBLE);
                dialog_img_preview_line.setVisibility(View.VISIBLE);
                dialog_tv_dialogueName.setVisibility(View.VISIBLE);
                dialog_tv_dialogueName.setText(name);
                dialog_tv_dialogueContent.setBackgroundResource(R.drawable.preview_content_message_bg);
                String dialog = this.dialogContent;
                // Empty or whitespace-only content is shown as an empty bubble rather than as the
                // raw string.
                if (StringUtil.isNotBlank(dialog)) {
                    dialog_tv_dialogueContent.setText(dialog);
                } else {
                    dialog_tv_dialogueContent.setText("");
                }
                dialog_tv_dialogueContent.setTextColor(Color.parseColor("#272E36"));
                String voiceUrl = this.voiceUrl;
                // The player row appears only when there is a clip and no text. With voice plus
                // text the row is hidden but the clip still plays; with voice alone the row shows.
                if (StringUtil.isNotBlank(voiceUrl)) {
                    if (StringUtil.isNotBlank(this.dialogContent)){
                        dialog_ll_player.setVisibility(View.GONE);
                    }else {
                        dialog_ll_player.setVisibility(View.VISIBLE);
                    }
                    // prepareAsync() loads the source off the UI thread and start() runs once it
                    // is ready. Only IOException is caught and logged here.
                    mPlayer = new MediaPlayer();
                    try {
                        mPlayer.reset();
                        mPlayer.setDataSource(voiceUrl);
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.start();
                            }
                        });
                        mPlayer.prepareAsync();
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                LogManager.i("播放完毕");
                            }
                        });
                    } catch (IOException ex) {
                        LogManager.i("播放失败");
                    }
                } else {
                    // Without a voice URL no MediaPlayer is created, so mPlayer stays null.
                    dialog_ll_player.setVisibility(View.GONE);
                }
            } else {
                // Any dialogType other than 0 and 2 gets type 0's layout. It skips the role image
                // override and fills in the duration label once the clip is prepared.
                dialog_preview_img_cover.setVisibility(View.VISIBLE);
                dialog_tv_dialogueContent.setVisibility(View.VISIBLE);
                dialog_tv_preview_down.setVisibility(View.VISIBLE);
                dialog_img_preview_line.setVisibility(View.VISIBLE);
                dialog_tv_dialogueName.setVisibility(View.VISIBLE);
                dialog_tv_dialogueName.setText(name);
                dialog_tv_dialogueContent.setBackgroundResource(R.drawable.preview_content_message_bg);
                String dialog = this.dialogContent;
                if (StringUtil.isNotBlank(dialog)) {
                    dialog_tv_dialogueContent.setText(dialog);
                } else {
                    dialog_tv_dialogueContent.setText("");
                }
                dialog_tv_dialogueContent.setTextColor(Color.parseColor("#272E36"));
                String voiceUrl = this.voiceUrl;
                // This branch has no else. With a blank voice URL, the player row keeps whatever
                // visibility the layout gives it.
                if (StringUtil.isNotBlank(voiceUrl)) {
                    if (StringUtil.isNotBlank(this.dialogContent)) {
                        dialog_ll_player.setVisibility(View.GONE);
                    } else {
                        dialog_ll_player.setVisibility(View.VISIBLE);
                    }
                    mPlayer = new MediaPlayer();
                    try {
                        mPlayer.reset();
                        mPlayer.setDataSource(voiceUrl);
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                mediaPlayer.start();
                                int duration = mediaPlayer.getDuration();
                                int totalSeconds = duration / 1000;
                                int minutes = totalSeconds / 60;
                                int seconds = totalSeconds % 60;
                                // The label is PlayerUtils' text for the clip duration in
                                // milliseconds, followed by two single quotes.
                                String voiceStr = PlayerUtils.stringForTimePlayer(mediaPlayer.getDuration());
                                dialog_tv_player_number.setText(voiceStr + "\'\'");
                            }
                        });
                        mPlayer.prepareAsync();
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                LogManager.i("播放完毕");
                            }
                        });
                    } catch (IOException ex) {
                        LogManager.i("播放失败");
                    }
                }
            }
        }

    }

    /**
     * stop only halts playback. The player stays allocated until dismiss releases it, and it would
     * have to be prepared again before another start.
     */
    public void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    public void dismiss() {
        // Releasing before super.dismiss frees the native player and its audio. Clearing the field
        // makes a second dismiss, or a later stopPlayer, do nothing.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.dismiss();
    }

    @Override
    protected void initListener() {
        // The root guide layout is registered too, but onClick has no case for its id, so taps on
        // it do nothing.
        dialog_item_guide.setOnClickListener(this);
        dialog_tv_dialogueContent.setOnClickListener(this);
        img_modelling_home_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The callback runs first, then dismiss, so the listener runs while the dialog and its
            // player still exist.
            case R.id.img_modelling_home_back:
            {
                if (callback != null) {
                    callback.disMiss();
                }
                dismiss();
            }
            break;
            // Doesn't close the dialog. Each tap adds one and reports the new value: a guideScene
            // of 3 gives 4, then 5 on the next tap.
            case R.id.dialog_tv_dialogueContent:
            {
                int scene = this.GUIDE_SCENE;
                scene ++;
                this.GUIDE_SCENE = scene;
                if (callback != null) {
                    callback.onCompleted(this.GUIDE_SCENE);
                }
            }

            break;
        }
    }

    //提供给外部的选择完成的回调方法
    public Dialog_Modelling_Message_SquarePreview setSelectedCallback(OnSelectCompletedCallback innerCallback) {
        // Returns this so the call can chain after the constructor. A later call replaces the
        // earlier callback, and null turns callbacks off.
        this.callback = innerCallback;
        return this;
    }


    /**
     * Moves the view 8 px down and back over 1000 ms at a constant speed. One repeat means this
     * runs twice, 2000 ms in all, starting from the call below; the move up then runs the same
     * way, and the two alternate while the dialog shows.
     */
    private void showAnimator(View view) {

        // translationY is an offset in pixels from the laid-out position. Both paths end at 0f, so
        // every pass and every hand-off starts where the last one stopped.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "translationY", 0f,  8f,  0f);
        ObjectAnimator rotation2 = ObjectAnimator.ofFloat(view, "translationY", 0f, -8f,  0f);


        rotation.setDuration(1000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(1);
        // RESTART replays 0f to 8f to 0f. Since the path ends where it began, the repeat shows no
        // jump.
        rotation.setRepeatMode(ValueAnimator.RESTART);

        rotation2.setDuration(1000);
        rotation2.setRepeatMode(ValueAnimator.RESTART);
        rotation2.setRepeatCount(1);
        rotation2.setInterpolator(new LinearInterpolator());

        rotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The loop ends once the dialog is gone.
                if (isShowing()) {
                    rotation2.start();
                }
            }
        });

        rotation2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarts the down pass without checking isShowing. If the dialog closes during
                // an up pass, one more 2000 ms down pass runs before the loop stops.
                rotation.start();
            }
        });

        rotation.start();
    }



}
