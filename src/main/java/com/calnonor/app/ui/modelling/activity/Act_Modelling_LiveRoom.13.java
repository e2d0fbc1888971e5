package com.calnonor.app.ui.modelling.activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.ModellingLiveRoomVideoResponse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_ActionLists;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_RoleList;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_Video_Ui_Lists;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.unity.im.thirdpush.event.FrontEvent;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    /**
     * Entries are only appended, at the end of moveAnimation. Their indices are used as positions
     * in both recycler lists.
     */
    private final List<ModellingLiveRoomVideoResponse> piaLiveRoomVideoResponseList;

    private ConstraintLayout cl_modelling_live_bg;
    private RecyclerView live_rec_Slidvideo_list;
    private RecyclerView rec_live_video_List;
    private Entity_User loginUser;

    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private boolean isResume;
    private int currentPosition;
    private Adapter_Modelling_Live_Room_RoleList adapterLiveRoomRoleList;
    private Adapter_Modelling_Live_Room_ActionLists adapterSlidLiveRoomVideoLists;
    private Adapter_Modelling_Live_Room_Video_Ui_Lists adapterLiveRoomVideoLists;
    private boolean isAudioplay;
    //添加礼物 平移动画
    private void showOnFormGift(View view) {
        // This is step one of a chain: showOnFormGift, then onFormGift, then admissionFormGift,
        // which hides the view. With a 300 px wide view, it slides from 300 px to 90 px in 400 ms
        // and fades in.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 1 - 0.7f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(400);
        translateAnimation.setStartOffset(0);
        //加速
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);
        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onFormGift(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //给控件view设置动画
        view.startAnimation(animationSet);
    }


    private void onFormGift(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.3f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        // The slow glide covers the last 0.3 of the view's width over 2800 ms. For a 300 px view
        // that is 90 px.
        translateAnimation.setDuration(2800);
        // fillAfter keeps the view at offset 0 once this step ends. Otherwise it would jump back
        // before the exit slide starts.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                admissionFormGift(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animationSet);
    }

    private void admissionFormGift(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        // The exit moves the view one full width to the left in 200 ms. After that the view is set
        // to GONE.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(200);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                view.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FrontEvent event) {
        if (event != null) {
            // isResume is only set in the else branch. Until one background event has arrived, a
            // front event is also logged as going to the background.
            if (event.isRearStage() && isResume) {
                LogManager.i("回到前台");
                if (loginUser != null) {

                }
            } else {
                LogManager.i("回到后台");
                // From here on, later front events take the first branch.
                isResume = true;
            }
        }
    }

    private void moveAnimation(View view, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse, boolean isShowzoom) {
        int orderNum = 0;
        view.setVisibility(View.VISIBLE);
        // 旋转动画效果
        RotateAnimation rotateAnimation = new RotateAnimation(00, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The search only runs when the player list is neither null nor empty. Otherwise orderNum
        // stays 0.
        if (createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                if (createModellingLiveRoom.getPlayerList().get(i) != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                    orderNum = createModellingLiveRoom.getPlayerList().get(i).getOrderNum();
                }
            }
        }
        LogManager.i("发送位置 " + orderNum);
        // The last player in the list with a non-null live room user wins, because the loop keeps
        // overwriting orderNum. Each slot is 72 px wide, so orderNum 3 gives xleft = 144. With no
        // such player, orderNum stays 0 and xleft is -72.
        int xleft = (orderNum - 1) * 72;
        // The animation starts at the view's centered offset inside cl_modelling_live_bg plus the
        // slot shift, then moves to its laid-out spot. With a 100 px view in a 1080 px background
        // and orderNum 3, it starts at (100 - 1080) / 2 + 144 = -346. The division is integer
        // division. Both views must already be measured, or the widths read as 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, (view.getWidth() - cl_modelling_live_bg.getWidth()) / 2 + xleft, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, (view.getHeight() - cl_modelling_live_bg.getHeight()) / 2, Animation.ABSOLUTE, (float) 0.0);
        //融合动画效果
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        // The set's duration of 1000 ms also applies to the rotation and the slide, so both finish
        // together.
        animationSet.setDuration(1000);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //修改状态
                if (createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i) != null &&
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                            if (piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId() != null &&
                                    createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId())) {
                                // Only the player whose avatarLiveRoomPlayerId matches the
                                // response gets status 20. The role list is then refreshed as a
                                // whole.
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(20);
                            }
                        }
                    }
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                }
                //添加录屏数据
                piaLiveRoomVideoResponseList.add(piaLiveRoomVideoResponse);
                adapterSlidLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, createModellingLiveRoom);
                adapterLiveRoomVideoLists.addPosition(piaLiveRoomVideoResponse);
                // isAudioplay selects the ending. A zoom also scrolls both lists to the new entry.
                // A fade only hides the view.
                if (isAudioplay) {
                    zoomAnimation(view, piaLiveRoomVideoResponse);
                } else {
                    goneAnimation(view, piaLiveRoomVideoResponse);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);

    }

    private void zoomAnimation(View view, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_modelling_scale_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                // Both lists scroll to the same index, so the slide list and the video list must
                // stay in step with piaLiveRoomVideoResponseList.
                currentPosition = piaLiveRoomVideoResponseList.size() - 1;
                adapterLiveRoomVideoLists.isTrigger(true);
                rec_live_video_List.scrollToPosition(currentPosition);
                live_rec_Slidvideo_list.scrollToPosition(currentPosition);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (view != null)
            view.startAnimation(animation);
    }

    /**
     * 渐隐动画
     *
     * @param view
     */
    private void goneAnimation(View view, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse) {
        // 渐隐动画效果
        Animation scaleAnimation = new AlphaAnimation(1.0f, 0.2f);
        // 设置动画持续时间
        scaleAnimation.setDuration(1500);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (view != null)
            view.startAnimation(scaleAnimation);

    }




}
