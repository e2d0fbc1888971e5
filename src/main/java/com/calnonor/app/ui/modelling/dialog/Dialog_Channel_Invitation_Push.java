/*
 * Shows a full-screen invitation prompt built from two room members and reports the user's answer
 * through a callback. The constructor copies the member list. initView looks up the views and
 * loads the shake animation. initData fills in names and half-length portraits and starts a
 * heartbeat loop on the handler, and initListener wires the two buttons. Every three seconds
 * goAnim shakes the heart container and vibrates, until dismiss empties the handler's queue.
 * Answer and hang-up only call back with 10 or 20; closing the dialog is left to the caller or to
 * a cancel.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ChannelRoomUserInfo;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.view.StrokeSubWorldTextView;
import com.calnonor.app.ui.view.CustomImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Channel_Invitation_Push extends Base_Dialog implements View.OnClickListener {

    private AppCompatTextView tv_dialog_userName;

    private AppCompatTextView dialog_tv_Hangup;
    private AppCompatTextView dialog_tv_Answer;

    private final Context mCtx;
    private final long avatarRoleId;

    private CustomImageView cr_dialog_userHead;
    private CustomImageView cr_dialog_FriendHead;

    private ConstraintLayout dialog_cl_center_friendHeart;

    private StrokeSubWorldTextView tv_dialog_userHeadName;
    private StrokeSubWorldTextView tv_dialog_FriendHeadName;

    /**
     * Own copy of the members: index 0 is the inviter and index 1 is the second person shown, so
     * initData needs at least two entries.
     */
    private List<ChannelRoomUserInfo> channelRoomUserInfos = new ArrayList<>();

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the dialog; initData schedules the heartbeat on it and dismiss empties it.
     */
    private final Handler mHandler = new Handler();

    private Vibrator mVibrator;
    private Animation shake;

    /**
     * Receives 10 when the user answers and 20 when the user hangs up.
     */
    public interface OnSelectCompletedCallback {
        void onKick_outRoom(int kickOrQuit);
    }

    private OnSelectCompletedCallback callback;

    /**
     * Copies the references from datas into this dialog's own list, so later adds or removes on
     * the caller's list don't change what is shown; datas must not be null.
     */
    public Dialog_Channel_Invitation_Push(Context context, List<ChannelRoomUserInfo> datas, long avatarRoleId) {
        super(context, R.style.dialog_Translucent);
        this.avatarRoleId = avatarRoleId;
        if (channelRoomUserInfos == null) {
            channelRoomUserInfos = new ArrayList<>();
        } else {
            channelRoomUserInfos.clear();
        }
        channelRoomUserInfos.addAll(datas);
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, since a window feature can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_channel_invitation_push, null));
        // The transparent drawable removes the default dialog frame, so only the layout's own
        // drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // The window takes the display's full size, e.g. 1080 by 2340 pixels, so the layout can
        // cover the whole screen.
        lp.height = d.heightPixels; // 高度与屏幕相同
        lp.width = d.widthPixels; // 宽度与屏幕相同
        dialogWindow.setAttributes(lp);
        // Back and outside touches cancel the dialog, which goes through dismiss and so also stops
        // the heartbeat.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        shake = AnimationUtils.loadAnimation(mCtx, R.anim.shake);
        mVibrator = (Vibrator) mCtx.getSystemService(Context.VIBRATOR_SERVICE);
        dialog_tv_Hangup = findViewById(R.id.dialog_tv_Hangup);
        dialog_tv_Answer = findViewById(R.id.dialog_tv_Answer);

        tv_dialog_userName = findViewById(R.id.tv_dialog_userName);
        cr_dialog_userHead = findViewById(R.id.cr_dialog_userHead);
        cr_dialog_FriendHead = findViewById(R.id.cr_dialog_FriendHead);
        //心背动画
        dialog_cl_center_friendHeart = findViewById(R.id.dialog_cl_center_friendHeart);
        tv_dialog_userHeadName = findViewById(R.id.tv_dialog_userHeadName);
        tv_dialog_FriendHeadName = findViewById(R.id.tv_dialog_FriendHeadName);
    }

    @Override
    protected void initData() {
        // 每 3 秒重复一次心跳动画和震动
        Runnable runnable = new Runnable() {
            public void run() {
                goAnim();
                mHandler.postDelayed(this, 3000);
            }
        };
        mHandler.postDelayed(runnable, 3000);

        int size =0;
        if(channelRoomUserInfos != null){
            size = channelRoomUserInfos.size();
        }
        // The headline uses the inviter's role name followed by the invitation suffix when the
        // name isn't blank; otherwise it falls back to a generic friend text.
        if (StringUtil.isNotBlank(channelRoomUserInfos.get(0).getRoleName())) {
            tv_dialog_userName.setText(channelRoomUserInfos.get(0).getRoleName()+"发来邀请");
        }else{
            tv_dialog_userName.setText("你的好友发来邀请");
        }
        // The friend slot shows the inviter at index 0 and the user slot shows index 1, for both
        // name and portrait.
        tv_dialog_FriendHeadName.setText(channelRoomUserInfos.get(0).getRoleName());
        tv_dialog_userHeadName.setText(channelRoomUserInfos.get(1).getRoleName());
        // Glide loads the full-size stand image (SIZE_ORIGINAL) as a bitmap and shows the
        // placeholder until it arrives.
        Glide.with(mCtx).asBitmap()
                .load(channelRoomUserInfos.get(1).getStandUrl())
                .placeholder(R.drawable.male_stand_half)
                .dontAnimate()
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            // Keeps only the top half of the stand image as a head shot: a 600 by
                            // 1200 bitmap becomes 600 by 600 from the top-left corner, and an odd
                            // height such as 1201 rounds down to 600.
                            Bitmap finalBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight() / 2);
                            cr_dialog_userHead.setImageBitmap(finalBitmap);
                        }
                    }
                });


        Glide.with(mCtx).asBitmap()
                .load(channelRoomUserInfos.get(0).getStandUrl())
                .placeholder(R.drawable.male_stand_half)
                .dontAnimate()
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            Bitmap finalBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight() / 2);
                            cr_dialog_FriendHead.setImageBitmap(finalBitmap);
                        }
                    }
                });

    }

    /**
     * One heartbeat: starts a freshly loaded shake animation on the heart container, then plays
     * the vibration pattern once.
     */
    protected void goAnim() {

        Animation shake = AnimationUtils.loadAnimation(mCtx, R.anim.shake);
        // The vibration pattern that follows is off and on times in ms (wait 100, buzz 100, wait
        // 100, buzz 100), and repeat index -1 plays it once per beat.
        dialog_cl_center_friendHeart.startAnimation(shake);
        //启动震动
        mVibrator.vibrate(new long[]{100, 100, 100, 100}, -1);

    }

    @Override
    protected void initListener() {
        dialog_tv_Hangup.setOnClickListener(this);
        dialog_tv_Answer.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Stops the heartbeat before closing: removeCallbacksAndMessages(null) drops every pending
        // post on this handler, including the self-rescheduling runnable, so no beat fires after
        // dismissal.
        if (null != mHandler) {
            if (null != shake) {
                shake.cancel();
            }
            mHandler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Neither button dismisses here; each one only reports its code, and only when a callback
        // is set.
        switch (view.getId()) {
            case R.id.dialog_tv_Answer:
                if (callback!=null){
                    callback.onKick_outRoom(10);//同意
                }
                break;
            case R.id.dialog_tv_Hangup:
                if (callback!=null){
                    callback.onKick_outRoom(20);//拒绝
                }
                break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor, e.g. before show().
     */
    public Dialog_Channel_Invitation_Push setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }



}
