/*
 * Shows an invitation card between the current user's role and one other role, with a hang-up
 * button and an automatic hang-up after 50 seconds. getCurrentIntent pulls an
 * Entity_Invitation_FollowChannel and the user's role id from the parcelable "INTENT_MODEL" extra.
 * initData splits the invite's user list into the user's entry and the other role's entry, shows
 * their names, and loads each stand image through Glide cropped to its top half. A Handler
 * re-posts a runnable every 3 seconds to shake the heart view. The CountDownTimer and the hang-up
 * button both call network_hungUpInvite, which finishes the activity on any outcome, and onDestroy
 * cancels the timer and clears pending Handler callbacks.
 */
package com.calnonor.app.ui.modelling.activity;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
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
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_Invitation_FollowChannel;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_HungUpInvite;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.view.StrokeSubWorldTextView;
import com.calnonor.app.ui.view.CustomImageView;

/*
群聊房间-弹弹
* */
public class Act_Channel_User_DialogActivity extends Base_Activity implements View.OnClickListener {

    /**
     * Static pointer set in initView and cleared in onDestroy only by the instance it still points
     * to.
     */
    public static Act_Channel_User_DialogActivity intance = null;
    private AppCompatTextView dialog_tv_Hangup;
    private CustomImageView cr_dialog_userHead;
    private CustomImageView cr_dialog_FriendHead;
    private ConstraintLayout dialog_cl_center_heart;
    private StrokeSubWorldTextView tv_dialog_userHeadName;
    private StrokeSubWorldTextView tv_dialog_FriendHeadName;
    /**
     * Null when the extra or its invitation is missing; then no images load and the hang-up
     * request carries no invite id.
     */
    private Entity_Invitation_FollowChannel followChannel;
    /**
     * Loaded in initView and cancelled in onDestroy; goAnim plays its own freshly loaded copy
     * instead.
     */
    private Animation shake;
    /**
     * 10 selects the male placeholder image; 20 and any other value select the female one.
     * friendSex follows the same rule.
     */
    private int userSex;
    private int friendSex;
    private String userHeadImg;
    private String friendHeadImg;
    private String userName;
    private String friendName;

    @Override
    protected int getLayoutId() {
        return R.layout.act_channel_user_invitation_push;
    }

    @Override
    protected void getCurrentIntent() {
        // Fills followChannel and userRoleId, which initData reads, so this has to run before
        // initData.
        BaseIntent_CarryData intentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentCarryData != null) {
            followChannel = intentCarryData.getInvitation_followChannel();
            userRoleId = intentCarryData.getRoleId();
        }
    }

    private long userRoleId;
    @Override
    protected void initView() {
        intance = this;
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);

        dialog_tv_Hangup = (AppCompatTextView) findViewById(R.id.dialog_tv_Hangup);
        cr_dialog_userHead = (CustomImageView) findViewById(R.id.cr_dialog_userHead);
        cr_dialog_FriendHead = (CustomImageView) findViewById(R.id.cr_dialog_FriendHead);
        dialog_cl_center_heart = (ConstraintLayout) findViewById(R.id.dialog_cl_center_heart);
        tv_dialog_userHeadName = (StrokeSubWorldTextView) findViewById(R.id.tv_dialog_userHeadName);
        tv_dialog_FriendHeadName = (StrokeSubWorldTextView) findViewById(R.id.tv_dialog_FriendHeadName);
    }

    @Override
    protected void initData() {
        Runnable animRunnable = new Runnable() {
            @Override
            public void run() {
                goAnim();
                // Re-posting itself keeps the shake repeating every 3 seconds, starting 3 seconds
                // after initData, until onDestroy removes all callbacks.
                mHandler.postDelayed(this, 3000);
            }
        };
        mHandler.postDelayed(animRunnable, 3000);

        // Each entry matching userRoleId fills the user fields, and every other entry fills the
        // friend fields, so the last non-matching entry wins. Example: role ids [5, 8, 11] with
        // userRoleId 8 make 8 the user and 11 the friend.
        if(followChannel != null && followChannel.getUserList().size() >0){
            for (int i = 0;i< followChannel.getUserList().size();i++){
                if(followChannel.getUserList().get(i).getAvatarRoleId() == userRoleId){
                    userSex = followChannel.getUserList().get(i).getSex();
                    userName = followChannel.getUserList().get(i).getRoleName();
                    userHeadImg = followChannel.getUserList().get(i).getStandUrl();
                }
                if(followChannel.getUserList().get(i).getAvatarRoleId() != userRoleId){
                    friendSex = followChannel.getUserList().get(i).getSex();
                    friendName = followChannel.getUserList().get(i).getRoleName();
                    friendHeadImg = followChannel.getUserList().get(i).getStandUrl();
                }
            }
        }
        // The names stay null when no entry matched, for example when followChannel is null.
        tv_dialog_FriendHeadName.setText(friendName);
        tv_dialog_userHeadName.setText(userName);
        if(followChannel != null){
            // The two branches for sex 20 and for any other value are the same: both use the
            // female placeholder.
            if(userSex == 10){
                Glide.with(VCApplication.getInstance()).asBitmap().load(userHeadImg).placeholder(R.drawable.male_stand_half).dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null){
                            // Keeps only the top half of the loaded image. Example: 600x1000
                            // becomes 600x500; integer division drops the odd row, so a height of
                            // 1001 also gives 500.
                            Bitmap bitmapTmp = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight()/2);
                            cr_dialog_userHead.setImageBitmap(bitmapTmp);
                        }
                    }
                });
            }else  if(userSex == 20){
                Glide.with(VCApplication.getInstance()).asBitmap().load(userHeadImg).placeholder(R.drawable.femal_stand_half).dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null){
                            Bitmap bitmapTmp = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight()/2);
                            cr_dialog_userHead.setImageBitmap(bitmapTmp);
                        }
                    }
                });
            }else{
                Glide.with(VCApplication.getInstance()).asBitmap().load(userHeadImg).placeholder(R.drawable.femal_stand_half).dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null){
                            Bitmap bitmapTmp = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight()/2);
                            cr_dialog_userHead.setImageBitmap(bitmapTmp);
                        }
                    }
                });
            }

            // The friend's image uses the same sex-to-placeholder rule and the same top-half crop
            // as the user's image.
            if(friendSex == 10){
                Glide.with(VCApplication.getInstance()).asBitmap().load(friendHeadImg).placeholder(R.drawable.male_stand_half).dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null){
                            Bitmap bitmapTmp = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight()/2);
                            cr_dialog_FriendHead.setImageBitmap(bitmapTmp);
                        }
                    }
                });
            }else if(friendSex == 20){
                Glide.with(VCApplication.getInstance()).asBitmap().load(friendHeadImg).placeholder(R.drawable.femal_stand_half).dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null){
                            Bitmap bitmapTmp = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight()/2);
                            cr_dialog_FriendHead.setImageBitmap(bitmapTmp);
                        }
                    }
                });
            }else{
                Glide.with(VCApplication.getInstance()).asBitmap().load(friendHeadImg).placeholder(R.drawable.femal_stand_half).dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null){
                            Bitmap bitmapTmp = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight()/2);
                            cr_dialog_FriendHead.setImageBitmap(bitmapTmp);
                        }
                    }
                });
            }
        }

        // Runs 50000 ms with unused 1000 ms ticks; unless onDestroy cancels it first, onFinish
        // hangs up after about 50 seconds.
        timer = new CountDownTimer(50000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The automatic hang-up sends the same request as the hang-up button.
                network_hungUpInvite();
            }
        };
        timer.start();
    }

    @Override
    protected void initListener() {
        dialog_tv_Hangup.setOnClickListener(this);
    }

    /**
     * Created with the activity on the thread that builds it, so the shake runnable runs on that
     * thread's looper.
     */
    private final Handler mHandler = new Handler();
    private CountDownTimer timer;

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (intance == this) {
            intance = null;
        }
        // mHandler is final and initialized at declaration, so the cancels inside this block
        // always run.
        if (mHandler != null) {
            if (shake != null) {
                shake.cancel();
            }
            if(timer != null){
                timer.cancel();
            }
            // A null token removes every pending callback and message, which ends the repeating
            // shake loop.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    protected void goAnim() {
        // A new Animation is loaded for each call, so every shake starts from its beginning.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);//加载动画资源文件
        dialog_cl_center_heart.startAnimation(shake); //给组件播放动画效果
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.dialog_tv_Hangup) {
            network_hungUpInvite();
        }
    }

    //挂断邀约
    private void network_hungUpInvite() {
        Network_HungUpInvite hungUpInvite = new Network_HungUpInvite();
        if(followChannel != null){
            // The invite id is set only when it is positive; otherwise the request goes out
            // without one.
            if(followChannel.getAvatarChannelInviteId() > 0){
                hungUpInvite.setAvatarChannelInviteId(followChannel.getAvatarChannelInviteId());
            }
        }
        RequestManager.getInstance().requestComDataByPost(Act_Channel_User_DialogActivity.this, hungUpInvite, Entity_FindChannelRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Success, failure and timeout all close the card, so a hang-up is never retried.
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                finish();
            }

            @Override
            public void onTimeOut() {
                finish();
            }
        },true,true);
    }
}
