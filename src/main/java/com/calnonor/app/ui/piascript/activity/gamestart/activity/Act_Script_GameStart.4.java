package com.calnonor.app.ui.piascript.activity.gamestart.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.gme.TMG.ITMGContext;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.Act_VC_Entrance;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Unread;
import com.calnonor.app.ui.piascript.dialog.ConfirmGameDialog;
import com.calnonor.app.ui.piascript.dialog.Dialog_Pia_Script_EarlyEnd;
import com.calnonor.app.ui.piascript.fragment.ChatScriptFragment;
import com.calnonor.app.ui.piascript.utils.SvgaUtils;
import com.calnonor.app.ui.unity.im.thirdpush.OfflineMessageDispatcher;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Game screen of a script room. It hosts the chat fragment, mic and speaker toggles, task, gift
 * and watch dialogs, and the flow that advances to the next sub-drama.
 */
public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {
    private ChatScriptFragment mChatFragment;

    private boolean istQuickVideo;
    private boolean isAddVideo;
    private ChatInfo mChatInfo;
    private boolean isOnlookers;
    private boolean isFirstRoom;

    private RelativeLayout rl_game_bg, ll_game_inform_task, ll_game_gift, tv_game_Unlock;
    private Entity_JoinRoomBean joinRoomBean;
    private Entity_User loginUser;

    private RadioButton rb_mic_rg_switch, rb_speaker_switch;
    private AppCompatTextView tv_game_watch_number;

    private AppCompatImageView img_game_more, img_script_send_message;
    private Network_PiaDramaDetail piaDramaDetail;
    private Entity_CurSubDrama curSubDrama;
    private Dialog_Pia_Script_EarlyEnd dialogScript_EarlyEnd;
    private SVGAImageView mSVGAImageView;
    private SvgaUtils svgaUtils;
    private long personModelId;
    private long piaRoomUserId;
    private LinearLayout ll_game_inform;
    private List<PiaGameVideoResponse> videoResponseList = new ArrayList<>();
    private boolean moreClick = true;
    private boolean isAudio = true;
    private boolean isSpeaker = true;
    private final List<Long> seenList;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_script_send_message:
                mChatFragment.inputLineHide(true);
                break;
            case R.id.img_game_more:
                List<String> list = new ArrayList<>();
                list.add("发起提前结束投票");
                Dialog_BottomSelection selection = new Dialog_BottomSelection(getContext(), list, null);
                if (selection.isShowing()) {
                    selection.dismiss();
                }
                selection.show();
                selection.setSelectedItemClick(o -> {
                    // Only a non-blank selected item opens the early-end dialog. A null or blank
                    // selection leaves the sheet open.
                    if (o != null && StringUtil.isNotBlank(((String) o))) {
                        selection.dismiss();

                        // moreClick starts as true. While it is false, the early-end dialog is not
                        // opened and a cooldown toast is shown instead.
                        if (moreClick) {
                            dialogScript_EarlyEnd = new Dialog_Pia_Script_EarlyEnd(Act_Script_GameStart.this).setSelectedCallback(new Dialog_Pia_Script_EarlyEnd.OnFunctionListener() {
                                @Override
                                public void onTrigger(boolean isEarlyEnd) {
                                }
                            });
                            dialogScript_EarlyEnd.show();
                        } else {
                            CustomToast("操作过于频繁了！请3分钟后再试试哦~", 3);
                        }
                    }
                });
                selection.setCancelClick(() -> {
                    selection.dismiss();
                });
                break;
            case R.id.ll_game_inform:
                // An isSingleSet of 1 opens the single task dialog. Any other non-null value opens
                // the merged dialog only when an unlock value exists. A null isSingleSet opens the
                // merged dialog even if that value is null.
                if (curSubDrama.getIsSingleSet() != null) {
                    if (curSubDrama.getIsSingleSet() == 1) {
                        showGameTaskDialog(false, istQuickVideo);
                    } else {
                        if (curSubDrama.getGameSingleUnlock() != null) {
                            showGameMergeTaskDialog(curSubDrama.getGameSingleUnlock(), true);
                        }
                    }
                } else {
                    showGameMergeTaskDialog(curSubDrama.getGameSingleUnlock(), false);
                }
                break;
            case R.id.ll_game_gift:
                givingGifts(false, 0);
                break;
            case R.id.ll_game_inform_task:
                //弹出切半
                showGameCuttingDialog();
                break;
            case R.id.tv_game_watch_number:
                //弹出围观投票按钮
                showGameWatchDialog();
                break;
            case R.id.tv_game_Unlock:
                // 弹出游戏剧透
                seenList.clear();
                for (int i = 0; i < videoResponseList.size(); i++) {
                    if (videoResponseList.get(i).getSeen() == 0) {
                        seenList.add(videoResponseList.get(i).getPiaGameVideoId());
                    }
                }
                if (seenList != null && seenList.size() > 0) {
                    Dialog_Pia_Game_Unread pia_game_unread = new Dialog_Pia_Game_Unread(this, 1);
                    pia_game_unread.setSelectedCallback(new Dialog_Pia_Game_Unread.OnFunctionListener() {
                        @Override
                        public void onTrigger(int code) {
                            // Code 1 confirms and advances the game. Code 0 opens the video list
                            // at the first unseen video.
                            switch (code) {
                                case 1:
                                    new ConfirmGameDialog(Act_Script_GameStart.this,
                                            new ConfirmGameDialog.ClickListenerInterface() {
                                                @Override
                                                public void doRightJob() {
                                                    // The game advances in a fixed order of checks. A
                                                    // finished game ends first. A pusher with controller
                                                    // type 1 picks a random route. Otherwise routeType
                                                    // decides: 3 opens a vote, 2 robs a route option,
                                                    // and 0 unlocks the first route. Any other routeType
                                                    // does nothing.
                                                    if (curSubDrama != null) {
                                                        if (curSubDrama.getIsOver() == 1) {
                                                            network_gameOver();
                                                        } else {
                                                            if (curSubDrama.getPusherRoleControllerType() == 1) {
                                                                if (curSubDrama.getRouteSubDramaIdList() != null && curSubDrama.getRouteSubDramaIdList().size() > 0) {
                                                                    Random rand = new Random();
                                                                    // nextInt(n) returns 0 to n-1, so with 3 route ids
                                                                    // the roll is 0, 1 or 2. The random index is sent,
                                                                    // not the sub-drama id at that index.
                                                                    Integer roll = rand.nextInt(curSubDrama.getRouteSubDramaIdList().size());
                                                                    network_randomSubDrama(roll);
                                                                }
                                                            } else {
                                                                if (curSubDrama.getRouteType() != null) {
                                                                    if (curSubDrama.getRouteType() == 3) {
                                                                        // Vote mode 1 is used when more than one push role
                                                                        // exists, and mode 2 for a single role.
                                                                        if (curSubDrama.getPushRoleIdList().size() > 1) {
                                                                            showGameVoteDialog(1);
                                                                        } else {
                                                                            showGameVoteDialog(2);
                                                                        }
                                                                    } else {
                                                                        if (curSubDrama.getRouteType() == 2) {
                                                                            network_robRouteOption();
                                                                        } else {
                                                                            if (curSubDrama.getRouteType() == 0) {
                                                                                if (curSubDrama != null && curSubDrama.getRouteSubDramaIdList() != null && curSubDrama.getRouteSubDramaIdList().size() > 0) {
                                                                                    // Route ids are held as strings and parsed here. A
                                                                                    // non-numeric id throws NumberFormatException.
                                                                                    network_unlockSubDrama(Long.parseLong(curSubDrama.getRouteSubDramaIdList().get(0)), 1);
                                                                                } else {
                                                                                    ToastUtil.toastLongMessage("getRouteSubDramaIdList为null " + JSON.toJSONString(curSubDrama.getRouteSubDramaIdList()));
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                        }
                                                    }
                                                }

                                                @Override
                                                public void doLeftJob() {

                                                }
                                            }).show();
                                    break;
                                case 0:
                                    if (videoResponseList != null && videoResponseList.size() > 0) {
                                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                        // The loop stops at the first video whose seen flag is 0.
                                        // Videos with a null flag are skipped. If none qualify, no
                                        // position or video is set on the carried data.
                                        for (int i = 0; i < videoResponseList.size(); i++) {
                                            if (videoResponseList.get(i).getSeen() != null) {
                                                if (videoResponseList.get(i).getSeen() == 0) {
                                                    intentCarryData.setPosition(i);
                                                    intentCarryData.setPiaGameVideoResponse(videoResponseList.get(i));
                                                    intentCarryData.setCover(videoResponseList.get(i).getCover());
                                                    break;
                                                }
                                            }
                                        }
                                        intentCarryData.setCurSubDrama(curSubDrama);
                                        intentCarryData.setNetworkPiaDramaDetail(piaDramaDetail);
                                        intentCarryData.setPiaGameVideoResponseList(videoResponseList);
                                        intentCarryData.setJoinRoomBean(joinRoomBean);
                                        intentCarryData.setPersonModelId(personModelId);
                                        // The current mic and speaker toggles are carried along so
                                        // the video screen starts with the same audio state.
                                        intentCarryData.setSpeaker(rb_speaker_switch.isChecked());
                                        intentCarryData.setIsmMic(rb_mic_rg_switch.isChecked());
                                        intentCarryData.setAddVideo(isAddVideo);
                                        intentCarryData.setIstQuickVideo(istQuickVideo);
                                        // The request code 3333 identifies this launch when the
                                        // result comes back.
                                        IntentData.startNewActivityForResult(Act_Script_GameStart.this, Act_Pia_Game_VideoList_Play.class, intentCarryData, 3333);

                                    }
                                    break;
                            }
                        }
                    });
                    pia_game_unread.show();
                } else {
                    new ConfirmGameDialog(getContext(),
                            new ConfirmGameDialog.ClickListenerInterface() {
                                @Override
                                public void doRightJob() {
                                    if (curSubDrama != null) {
                                        if (curSubDrama.getIsOver() == 1) {
                                            network_gameOver();
                                        } else {
                                            if (curSubDrama.getPusherRoleControllerType() == 1) {
                                                if (curSubDrama.getRouteSubDramaIdList() != null && curSubDrama.getRouteSubDramaIdList().size() > 0) {
                                                    Random rand = new Random();
                                                    Integer roll = rand.nextInt(curSubDrama.getRouteSubDramaIdList().size());
                                                    network_randomSubDrama(roll);
                                                }
                                            } else {
                                                if (curSubDrama.getRouteType() == 3) {
                                                    // A null push role list is handled like a single
                                                    // role and falls through to vote mode 2.
                                                    if (curSubDrama.getPushRoleIdList() != null) {
                                                        if (curSubDrama.getPushRoleIdList().size() > 1) {
                                                            showGameVoteDialog(1);
                                                        } else {
                                                            showGameVoteDialog(2);
                                                        }
                                                    } else {
                                                        showGameVoteDialog(2);
                                                    }
                                                } else {
                                                    if (curSubDrama.getRouteType() == 2) {
                                                        network_robRouteOption();
                                                    } else {
                                                        if (curSubDrama.getRouteType() == 0) {
                                                            if (curSubDrama != null && curSubDrama.getRouteSubDramaIdList() != null && curSubDrama.getRouteSubDramaIdList().size() > 0) {
                                                                network_unlockSubDrama(Long.parseLong(curSubDrama.getRouteSubDramaIdList().get(0)), 1);
                                                            } else {
                                                                ToastUtil.toastLongMessage("getRouteSubDramaIdList为null " + JSON.toJSONString(curSubDrama.getRouteSubDramaIdList()));
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }

                                @Override
                                public void doLeftJob() {

                                }
                            }).show();
                }
                break;
            case R.id.rb_mic_rg_switch:
                LogManager.i("点击麦克风状态" + ITMGContext.GetInstance(this).GetAudioCtrl().GetMicState());
                // isAudio reflects the current mic state, and the request asks for the opposite: 0
                // while it is on, 1 while it is off.
                if (isAudio) {
                    network_modifyUserMicrophone(piaRoomUserId, 0);
                } else {
                    network_modifyUserMicrophone(piaRoomUserId, 1);
                }
                break;
            case R.id.rb_speaker_switch:
                // The speaker toggle uses the same rule: 0 while isSpeaker is true, 1 otherwise.
                if (isSpeaker) {
                    network_modifyUserVoice(piaRoomUserId, 0);
                } else {
                    network_modifyUserVoice(piaRoomUserId, 1);
                }
                break;
            default:
                break;

        }
    }

    /**
     * assets 目录下的svga文件播放
     *
     * @param name       文件名
     */
    private void loadAnimationFromAssets(String name, String headImg,
                                         String nickName, String word,
                                         String targetName, String clickUrl,
                                         int level) {
        showDialogPlay(3, null, 0,
                headImg, nickName, word, targetName, 1,
                name, level, clickUrl);
        // Level 1 or lower only opens the play dialog. Level 2 plays the animation across the full
        // width and half the height of rl_game_bg. Level 3 and above fill the parent in both
        // directions, since -1 is MATCH_PARENT.
        if (level > 1) {
            if (level == 2) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSVGAImageView.getLayoutParams();
                layoutParams.width = -1;
                // getHeight() is 0 until rl_game_bg has been laid out, so this height needs the
                // background to be measured already. For example, a 1600 px background gives an
                // 800 px animation area.
                layoutParams.height = rl_game_bg.getHeight() / 2; // 设置高
                mSVGAImageView.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSVGAImageView.getLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = -1; // 设置高
                mSVGAImageView.setLayoutParams(layoutParams);
            }

            svgaUtils.startAnimator(name, mSVGAImageView);
        }

    }

    /**
     * Decodes an SVGA animation from a remote URL and plays it in the given view once parsing
     * finishes. A malformed URL or a cache install failure is only printed, and the view stays as
     * it was.
     */
    private void statrSVGAParser(final String url, final SVGAImageView mSVGAImage) {
        try {
            // Installs an HTTP response cache capped at 134217728 bytes, which is 128 × 1024 ×
            // 1024, or 128 MiB. The cache directory sits under the app's external files directory
            // at a path built from the url itself.
            HttpResponseCache.install(new File(getExternalFilesDir(null), url), 134217728);
            SVGAParser svgaParser = new SVGAParser(this);
            svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (mSVGAImage != null) {
                        mSVGAImage.setVisibility(View.VISIBLE);
                        mSVGAImage.setVideoItem(videoItem);
                        // Jumps to frame 0 and starts playing, so every decoded item plays from
                        // its beginning.
                        mSVGAImage.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 开启回话界面
     */
    private void chat(Intent intent) {
        //更新角色为围观状态
        for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
            // A room user with status 35 is an onlooker. Only the logged-in user's own row sets
            // isOnlookers. A joinOnlookerTimes of 1 also marks this as the first onlooker entry.
            if (joinRoomBean.getPiaRoomUserList().get(i).getUserStatus() == 35) {
                if (loginUser != null && loginUser.getUserId() == joinRoomBean.getPiaRoomUserList().get(i).getUserId()) {
                    isOnlookers = true;
                    if (joinRoomBean.getJoinOnlookerTimes() == 1) {
                        isFirstRoom = true;
                    }
                }
            }
        }

        Bundle bundle = intent.getExtras();

        //需要删除NotificationManager其所有Notification
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        LogManager.i("bundle: " + bundle + " intent: " + intent);
        // Without extras there is no chat info to read, so control goes to the entrance screen.
        if (bundle == null) {
            startSplashActivity(null);
        }

        V2TIMManager manager = V2TIMManager.getInstance();
        OfflineMessageBean offlineMessageBean = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (offlineMessageBean != null) {
            NotificationManager notification = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notification != null) {
                notification.cancelAll();
            }
        }
        // The IM SDK must be logged in before a chat can open. Otherwise the extras are forwarded
        // to the entrance screen and nothing below runs.
        if (manager.getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            startSplashActivity(bundle);
            finish();
            return;
        }

        // An audio/video call push is handed to the call listener, and this screen closes without
        // building a chat.
        if (offlineMessageBean != null) {
            //音视频离线推送消息
            if (offlineMessageBean.action == OfflineMessageBean.REDIRECT_ACTION_CALL) {
                LogManager.i("offline push  AV CALL . bean: " + offlineMessageBean);
                startAVCall(offlineMessageBean);
                finish();
                return;
            } else if (offlineMessageBean.action == OfflineMessageBean.REDIRECT_ACTION_CHAT) {
                //消息离线推送
                mChatInfo = new ChatInfo();
                mChatInfo.setType(offlineMessageBean.chatType);
                // The chat id is always built from the room, for example room 1024 gives
                // "pia_1024", whatever the push carried.
                mChatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());
                mChatInfo.setChatName(offlineMessageBean.nickname);
                // The chat info is put back into the extras because the fragment reads it from its
                // arguments.
                bundle.putSerializable("chatInfo", mChatInfo);
                LogManager.i("offline push mChatInfo: " + mChatInfo);
            }
        } else {
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            LogManager.i("start chatActivity chatInfo: " + mChatInfo);
        }

        if (mChatInfo != null) {
            mChatFragment = new ChatScriptFragment();
            bundle.putBoolean("isOnlookers", isOnlookers);
            mChatFragment.setArguments(bundle);
            // replace() into empty_view swaps out any earlier chat fragment instead of stacking a
            // second one. commitAllowingStateLoss avoids the exception a plain commit throws after
            // the state has been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
            // Cleared once handed to the fragment, since the fragment keeps its own copy through
            // the bundle.
            mChatInfo = null;
        }
    }

    /**
     * 进入直播首页
     */
    private void startSplashActivity(Bundle bundle) {
        // Opens the entrance screen, forwarding the extras when present, and always finishes this
        // activity.
        Intent intent = new Intent(Act_Script_GameStart.this, Act_VC_Entrance.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    private void startAVCall(OfflineMessageBean offlineMessageBean) {
        IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
        // With no call listener registered, the offline call push is dropped.
        if (baseCallListener != null) {
            baseCallListener.handleOfflinePushCall(offlineMessageBean);
        }
    }
}
