package com.calnonor.app.ui.piascript.activity.gamestart.activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.PiaRoom_Result_End;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.networkutils.networkmodel.Network_DelVideo;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserRecord;
import com.calnonor.app.networkutils.networkmodel.Network_InitiateGameOver;
import com.calnonor.app.networkutils.networkmodel.Network_RobRouteOption;
import com.calnonor.app.networkutils.networkmodel.Network_backRoom;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Room_RoleList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_OthersGiftList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Drop_Line_Reminder;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Answer_Results;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Ending;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Ending_Clearance_And_Fail;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Send_EmojiList;
import com.calnonor.app.ui.piascript.dialog.Dialog_Pia_Script_EarlyEnd;
import com.calnonor.app.ui.piascript.dialog.Dialog_Script_GameOver;
import com.calnonor.app.ui.piascript.dialog.Dialog_Script_Game_UserDetails;
import com.calnonor.app.ui.piascript.event.Pia_Game_End_Event;
import com.calnonor.app.ui.piascript.utils.GlideGifUtil;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 游戏房间
 */

public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {

    private boolean moreClick = true;

    private Adapter_Game_Room_RoleList adapterGameRoomRoleList;
    private Entity_CurSubDrama curSubDrama;
    private Dialog_Pia_Script_EarlyEnd dialogScript_EarlyEnd;
    private Entity_JoinRoomBean joinRoomBean;
    private Entity_User loginUser;
    private Network_PiaDramaDetail piaDramaDetail;


    /**
     * Kept in a field so the ending dialog can be reached after it is shown.
     */
    private Dialog_Pia_Game_Ending dialogPiaGameEnding = null;
    /**
     * Passed to the ending dialog and to the quick-chat dialog, so both treat a spectator
     * differently from a player.
     */
    private boolean isOnlookers = false;//是否观战

    /**
     * 展现回答结果弹窗
     *
     * @param resultsType
     * @param imageModBeans
     * @param optionName
     * @param roleName
     */
    private void showGameAnswerResultsDialog(int resultsType, List<ImageModBean> imageModBeans, String optionName, String roleName) {

        // functionCode is ignored, so any trigger from the results dialog opens the mission step.
        // A mission dialog is shown only for roles that are both in the current sub-drama and held
        // by the logged-in user. If several roles match, several dialogs open. A null or empty
        // sub-drama role list shows nothing.
        new Dialog_Pia_Game_Answer_Results(this, resultsType, imageModBeans, optionName, roleName).setSelectedCallback(new Dialog_Pia_Game_Answer_Results.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                //进入单人任务更新界面
                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    if (curSubDrama.getGameSubDramaRoleList() != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
                        for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(j).getRoleId()
                                    && piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                //展示单个剧本任务
                                showGame_plot_updateDialog(curSubDrama.getGameSubDramaRoleList().get(j).getMissionNotice(), curSubDrama.getCover(), 2);
                            }
                        }
                    }
                }
            }
        }).show();
    }

    /**
     * 展示游戏结束弹窗 简洁版
     */
    private void showGameEndingDialog(int type) {
        new Dialog_Pia_Game_Ending_Clearance_And_Fail(this, type).show();

    }

    /**
     * 展示游戏结束的详情 Dialog
     */
    private void showGameEndingDetailsDialog(int type, List<PiaRoom_Result_End> endList, List<PiaDramaRoleListBean> piaDramaRoleListBeans, int gameStatus) {

        // functionCode 1 posts piaGame 10 with the drama id, and 0 posts piaGame 11. Any other
        // code still posts an event with neither set. The activity finishes in every case, after
        // the event is posted.
        dialogPiaGameEnding = new Dialog_Pia_Game_Ending(this, endList, piaDramaRoleListBeans, gameStatus, curSubDrama.getPiaDramaId(), isOnlookers).setSelectedCallback(new Dialog_Pia_Game_Ending.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                Pia_Game_End_Event pia_game_end_event = new Pia_Game_End_Event();
                if (functionCode == 1) {
                    pia_game_end_event.setPiaGame(10);
                    pia_game_end_event.setPiaDramaId(piaDramaDetail.getPiaDramaId());
                } else if (functionCode == 0) {
                    pia_game_end_event.setPiaGame(11);
                }
                EventBus.getDefault().post(pia_game_end_event);
                finish();
            }
        });
        dialogPiaGameEnding.show();
    }

    /**
     * 筛选开始进度条
     */
    private AppCompatImageView img_game_gif;
    private RelativeLayout rl_img_gif;

    private void startGif() {
        // The container is made visible before the load starts. Nothing in this method hides it
        // again.
        rl_img_gif.setVisibility(View.VISIBLE);
        Glide
                .with(this)
                .asGif()
                .load(R.drawable.game_sieve)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<GifDrawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's default target
                        // behaviour.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    GifDrawable gifDrawable = resource;
                                    // Two loops, then the animation stops on its final frame.
                                    gifDrawable.setLoopCount(2);
                                    Drawable.ConstantState constantState = gifDrawable.getConstantState();
                                    if (null != constantState) {
                                        Object field = GlideGifUtil.getValue(constantState, "frameLoader");
                                        if (null != field) {
                                            Object field1 = GlideGifUtil.getValue(field, "gifDecoder");
                                            if (null != field1) {
                                                if (field1 instanceof GifDecoder) {
                                                    GifDecoder gifDecoder = (GifDecoder) field1;
                                                    for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                                                        gifDecoder.getDelay(i);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                } catch (Throwable e) {
                                }
                            }
                        }).start();
                        // Returning false lets Glide set the GIF into img_game_gif as usual. The
                        // listener only adjusts the drawable on the side.
                        return false;
                    }

                }).into(img_game_gif);
    }


    private void network_robRouteOption() {
        Network_RobRouteOption message = new Network_RobRouteOption();
        RequestManager.getInstance().requestComDataByGet(getContext(), message, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object data, String requestId) {

            }

            @Override
            public void onFailure(Response_JsonModel entity, Object data, String requestId) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 游戏手动结束
     */
    final void network_initiateGameOver(List<Integer> reasonList) {
        // reasonList goes to the server as given. An empty list still sends the request.
        Network_InitiateGameOver networkGameOver = new Network_InitiateGameOver();
        networkGameOver.setReasons(reasonList);

        // On success this also dismisses dialogScript_EarlyEnd, so that dialog must have been
        // created before this request is made.
        RequestManager.getInstance().requestComDataByGet(getContext(), networkGameOver, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object data, String requestId) {
                // Blocks another early-end request for 3 * 60 * 1000 = 180000 ms (three minutes)
                // after the server accepts one. The Handler below sets the flag back, even if no
                // vote result has arrived.
                moreClick = false;
                dialogScript_EarlyEnd.dismiss();
                // The restore runs on whatever thread's looper this Handler binds to. Nothing here
                // cancels it if the activity finishes first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moreClick = true;
                    }
                }, 3 * 60 * 1000L);

                ToastUtil.toastLongMessage("已发起，等待队友投票");
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object data, String requestId) {
                // Codes 10000, 10004 and 10005 all show the same room-gone reminder with button
                // type 3, whose handler posts piaGame 12 and closes this screen. Code 10003 calls
                // network_selectGameRoleResult(1, 1) instead. Every other code is ignored.
                if (entity.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (entity.getCode().equals("10003")) {
                    network_selectGameRoleResult(1, 1);
                } else if (entity.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (entity.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 游戏强制结束Dialog
     */
    private void showGameOverDialog(Long endTime, String nickName) {
        // joinRoomBean is handed to the dialog along with the end time and the name of the user
        // who ended the game.
        new Dialog_Script_GameOver(this, endTime, nickName, joinRoomBean).show();
    }

    /**
     * 掉线提醒
     */
    private void piaDropLineReminderShow(String title, String content, String buttonText, int buttonType) {
        Dialog_Pia_Drop_Line_Reminder dialogPiaReminder = new Dialog_Pia_Drop_Line_Reminder(this, title, content, buttonText, buttonType).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                // Only button code 3 leaves the room. Callers here pass buttonType 3 so that the
                // single button maps to it.
                if (functionCode == 3) {
                    Pia_Game_End_Event pia_game_end_event = new Pia_Game_End_Event();
                    pia_game_end_event.setPiaGame(12);
                    EventBus.getDefault().post(pia_game_end_event);
                    finish();
                }
            }
        });
        dialogPiaReminder.show();
    }


    /**
     * 带透明度、居中显示的自定义Toast
     *
     * @param toastMessage
     * @param showTime
     */
    private void CustomToast(String toastMessage, int showTime) {
        // 230 out of 255 is about 90% opaque. The alpha applies to the background drawable only,
        // not to the text.
        int alpha = 230;//0-255
        //载入Toast的布局
        View view = LayoutInflater.from(this).inflate(R.layout.view_toast_custom, null);
        //获取Toast布局里面的文字提示TextView
        TextView tvToast = view.findViewById(R.id.tvToast);
        LinearLayout ll_toast_bg = view.findViewById(R.id.ll_toast_bg);
        ll_toast_bg.getBackground().setAlpha(alpha);
        //设置提示文字显示的内容
        tvToast.setText(toastMessage);
        //新建并实例化Toast
        Toast toast = new Toast(this);
        //设置Toast的对齐方式
        toast.setGravity(Gravity.CENTER, 0, 20);
        //设置Toast的持续时间
        toast.setDuration(Toast.LENGTH_LONG);

        //为toast设置自定义视图
        toast.setView(view);

        //显示Toast
        toast.show();

    }


    /**
     * 查询用户信息并展示对应的弹窗
     *
     * @param userId
     * @param piaRoomId
     * @param roleName
     * @param piaRoomUserId
     */
    private void network_findUserRecord(Long userId, Long piaRoomId, String roleName, long piaRoomUserId, int position, int userType) {
        Network_FindUserRecord networkFindUserRecord = new Network_FindUserRecord();
        networkFindUserRecord.setFindUserId(userId);
        networkFindUserRecord.setPiaRoomId(piaRoomId);


        RequestManager.getInstance().requestComDataByGet(getContext(), networkFindUserRecord, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object data, String requestId) {
                // A null payload shows nothing. userType 2 opens the full player card, which needs
                // piaRoomUserId and position. Any other value opens the spectator view, which
                // needs neither.
                PiaRoomUserInfoBean piaRoomUserInfoBean = (PiaRoomUserInfoBean) data;
                if (piaRoomUserInfoBean != null) {
                    if (userType == 2) {
                        userInfoShowDialog(piaRoomUserInfoBean, roleName, piaRoomUserId, position);
                    } else {
                        userWatchInfoShowDialog(piaRoomUserInfoBean, roleName);
                    }

                }
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object data, String requestId) {
                // Same code mapping as the early-end request: 10000, 10004 and 10005 show the
                // room-gone reminder, 10003 calls network_selectGameRoleResult(1, 1), and others
                // do nothing.
                if (entity.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (entity.getCode().equals("10003")) {
                    network_selectGameRoleResult(1, 1);
                } else if (entity.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (entity.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 展示用户信息弹窗
     *
     * @param roomUserInfoBean
     * @param roleName
     */
    private void userInfoShowDialog(PiaRoomUserInfoBean roomUserInfoBean, String roleName, long piaRoomUserId, int position) {
        // The constant 2 matches the userType that led here from network_findUserRecord.
        Dialog_Script_Game_UserDetails dialog_script_game_userDetails = new Dialog_Script_Game_UserDetails(Act_Script_GameStart.this, roomUserInfoBean, joinRoomBean.getUserId(), 2, roleName, new Dialog_Script_Game_UserDetails.OnSelectCompletedCallback() {
            @Override
            public void onKick_outRoom(long userId) {
                givingGifts(true, userId);
            }

            @Override
            public void onFollow(int type, PiaRoomUserInfoBean piaRoomUserInfoBean) {
                // Type 3 opens quick chat and type 4 opens gifting. Other types do nothing.
                if (type == 3) {
                    // Exactly one of player and onlookers is 1 and the other stays null, chosen by
                    // whether this user is only watching.
                    Integer player = null;
                    Integer onlookers = null;
                    if (isOnlookers) {
                        onlookers = 1;
                    } else {
                        player = 1;
                    }
                    Dialog_Send_EmojiList dialogSendEmojiList = new Dialog_Send_EmojiList(Act_Script_GameStart.this, piaRoomUserInfoBean.getNickName(), 0, 2, player, onlookers, new Dialog_Send_EmojiList.OnItemCloseListener() {
                        @Override
                        public void selectAction(Entity_QuickWordList quickWordList) {
                            //发送聊天接口
                            textAtMessage(piaRoomUserInfoBean.getNickName(), 2, quickWordList.getEmojiId(), quickWordList.getWord(), piaRoomUserInfoBean.getUserId(), joinRoomBean.getPiaRoomId());

                        }

                        @Override
                        public void disMiss() {

                        }
                    });
                    dialogSendEmojiList.show();
                } else if (type == 4) {
                    //赠送礼物
                    Dialog_Game_OthersGiftList dialogGameOthersGiftList = new Dialog_Game_OthersGiftList(Act_Script_GameStart.this, piaRoomUserInfoBean, true, new Dialog_Game_OthersGiftList.OnItemCloseListener() {
                        @Override
                        public void selectAction(Entity_RecentAction recentAction, List<PiaDramaRoleListBean> piaDramaRoleListBeanList) {
                            // The chosen gift and role list are not passed on. Only the
                            // recipient's user id reaches givingGifts.
                            givingGifts(true, piaRoomUserInfoBean.getUserId());
                        }

                        @Override
                        public void disMiss() {

                        }
                    });
                    dialogGameOthersGiftList.show();
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        dialog_script_game_userDetails.show();
    }

    /**
     * 网络恢复后的掉线提醒
     */
    private void dropLineReminder(Long userId) {
        Dialog_Pia_Drop_Line_Reminder dialog_pia_drop_line_reminder = new Dialog_Pia_Drop_Line_Reminder(this, "哎呀掉线啦...", "现在网络恢复了，快回来看看吧", "返回房间", 2).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                // Only code 2 rejoins, matching the buttonType 2 passed above. Any other trigger
                // just closes the reminder.
                if (functionCode == 2) {
                    //返回房间
                    network_backRoom(userId);
                }
            }
        });
        dialog_pia_drop_line_reminder.show();
    }

    /**
     * 掉线后重新回到房间，并更新该用户的状态
     */
    private void network_backRoom(Long userId) {
        Network_backRoom networkBackRoom = new Network_backRoom();

        // Unlike the game-over and user-record requests, this one passes false as the first flag.
        RequestManager.getInstance().requestComDataByGet(this, networkBackRoom, Network_PiaDramaDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object data, String requestId) {
                // The response body is not read. Every role entry held by userId is set to status
                // 71 locally, then the whole list is rebound so the adapter redraws it.
                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    if (userId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getUserId())) {
                        piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(71);
                    }
                }
                adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object data, String requestId) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 删除视频
     */
    private void network_delVideo(Long videoId, long userId) {
        Network_DelVideo networkDelVideo = new Network_DelVideo();
        networkDelVideo.setPiaGameVideoId(videoId);
        networkDelVideo.setUserId(userId);
        // This is the only request here sent by POST. Its outcome is not acted on.
        RequestManager.getInstance().requestComDataByPost(this, networkDelVideo, Network_PiaDramaDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object data, String requestId) {

            }

            @Override
            public void onFailure(Response_JsonModel entity, Object data, String requestId) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
