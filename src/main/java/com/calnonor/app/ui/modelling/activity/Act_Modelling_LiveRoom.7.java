package com.calnonor.app.ui.modelling.activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.gme.TMG.ITMGContext;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarLiveRoomMusicResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomUserResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_ModellingLive_NewPlay;
import com.calnonor.app.datamodel.Entity_ModellingLive_Scoreboard;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_SelectModellingPlaySkillList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.live.activity.Act_Im_Conversation;
import com.calnonor.app.ui.live.fragment.ChatLiveRoomFragment;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveScoring_AddRemarks;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveScoring_Hp;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveScoring_Identity;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_EmojiList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Room_Music_List;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Room_PlayScoring;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Room_PlayTips;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Select_Taiben;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import java.util.List;

/**
 * Room screen for a modelling live session. Every tap goes through one onClick switch, and most
 * branches read createModellingLiveRoom and its live room, so those must be set before clicks are
 * handled.
 */
public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_room_go_back:
                // 返回按钮
                if (VCApplication.getInstance().isHasLogin()) {
                    network_quitLiveRoom();
                }
                break;
            case R.id.tv_modelling_live_Role_number:  // 角色观看列表
                showGameWatchDialog();
                break;
            case R.id.img_modelling_live_more: // 更多屏幕点击
                // A null loginUser counts as a non-owner, so logged-out viewers get the general
                // menu (2) instead of the owner menu (1).
                if (loginUser != null && createModellingLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {
                    // 房主显示创建人入口
                    isHomeownerMore(1);
                } else {
                    // 其他用户或未登录用户显示通用入口
                    isHomeownerMore(2);
                }
                break;
            case R.id.modelling_live_gift_img:  // 点击礼物
                givingGifts(false, 0, "");
                break;
            case R.id.img_modelling_live_share: // 点击分享
                invitation(createModellingLiveRoom);
                break;
            case R.id.ll_modelling_live_play_name:
                // 直播房间玩法，显示房间玩法入口
                new Dialog_Modelling_Live_Room_PlayTips(Act_Modelling_LiveRoom.this, createModellingLiveRoom, createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomPlayId(), ll_modelling_live_play_name, new OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, int type, Object data) {
                        switch (type) {
                            case 1:
                                Entity_ModellingLive_NewPlay live_taibenPlay = (Entity_ModellingLive_NewPlay) data;
                                if (live_taibenPlay != null) {
                                    // 显示弹框 选择玩法
                                    new Dialog_Modelling_Live_Select_Taiben(Act_Modelling_LiveRoom.this, live_taibenPlay.getAvatarLiveRoomPlayId(), 1).setSelectedCallback(new Dialog_Modelling_Live_Select_Taiben.OnSelectCompletedCallback() {
                                        @Override
                                        public void onCompleted(int clickType, long envModelId, List<Long> ipIdList, String notice, String roomName, String backgroundUrl, long ipId) {
                                        }

                                        @Override
                                        public void onCenterClick(int type, Entity_ModellingLive_NewPlay live_taibenPlay) {
                                            // Only a center click of type 1 with a non-null play
                                            // changes the room's play mode. onCompleted is left
                                            // empty, so confirming there has no effect from this
                                            // screen.
                                            if (live_taibenPlay!=null && type==1){
                                                // 修改房间玩法
                                                network_modifyLiveRoomPlay(live_taibenPlay.getAvatarLiveRoomPlayId());
                                            }

                                        }
                                    }).show();
                                }
                                break;
                        }

                        return false;
                    }
                }).show();
                break;
            case R.id.ll_modelling_live_play_Scoring: // 点击计分板
                // The scoring dialog is kept in a field rather than a local. Each tap builds a new
                // one and overwrites the earlier reference.
                dialogModellingLiveRoomPlayScoring = new Dialog_Modelling_Live_Room_PlayScoring(this,createModellingLiveRoom,
                        createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomPlayId(), ll_modelling_live_play_Scoring, new OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, int type, Object data) {
                        // A null row skips every edit type. The listener always returns false.
                        Entity_ModellingLive_Scoreboard scoreboard = (Entity_ModellingLive_Scoreboard) data;
                        if (scoreboard != null) {
                            // Each type edits one field of the row. 1 is identity or skill, 2 is
                            // HP, 3 is skill count and 4 is a remark. The last argument of
                            // network_modifyScoreboard repeats the type, and the fields not being
                            // edited are sent as null or "".
                            switch (type) {
                                case 1:
                                    //编辑计分板 选择角色和身份
                                    LogManager.i("选择身份");
                                    new Dialog_ModellingLiveScoring_Identity(Act_Modelling_LiveRoom.this, scoreboard, createModellingLiveRoom).setSelectedCallback(new Dialog_ModellingLiveScoring_Identity.OnSelectCompletedCallback() {
                                        @Override
                                        public void onAddVideo(Object data,Entity_SelectModellingPlaySkillList entity_selectModellingPlaySkillList) {
                                            Entity_ModellingLive_Scoreboard scoreboard = (Entity_ModellingLive_Scoreboard) data;
                                            if (scoreboard != null) {
                                                // The label sent is the identity when it is not
                                                // blank, otherwise the skill name. HP and count go
                                                // as null so only the role fields change.
                                                network_modifyScoreboard(scoreboard.getRoomUserId(),
                                                        scoreboard.getRoomPlayerId(), entity_selectModellingPlaySkillList.getRoomPlaySkillId()!=null?entity_selectModellingPlaySkillList.getRoomPlaySkillId():null,null,null,"",
                                                        StringUtil.isNotBlank(entity_selectModellingPlaySkillList.getIdentity())?entity_selectModellingPlaySkillList.getIdentity():entity_selectModellingPlaySkillList.getSkill(),
                                                        scoreboard,position, 1);
                                            }
                                        }

                                        @Override
                                        public void onDismiss() {

                                        }
                                    }).show();

                                    break;
                                case 2:
                                    //编辑计分板 hp
                                    LogManager.i("选择hp");
                                    new Dialog_ModellingLiveScoring_Hp(Act_Modelling_LiveRoom.this, 1, scoreboard, new OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected(int positions, int data, Object o) {
                                            Entity_ModellingLive_Scoreboard scoreboard = (Entity_ModellingLive_Scoreboard) o;
                                            // The row index passed on is the outer scoreboard
                                            // `position`; the `positions` argument from the HP
                                            // dialog is ignored. `data` is the chosen HP value,
                                            // and the final 2 tags this as an HP edit.
                                            network_modifyScoreboard(scoreboard.getRoomUserId(),
                                                    scoreboard.getRoomPlayerId(),  scoreboard.getRoomPlaySkillId()!=null?scoreboard.getRoomPlaySkillId():null, data, null,  "","",
                                                    scoreboard, position,2);
                                            return false;
                                        }
                                    }).show();
                                    break;
                                case 3:
                                    LogManager.i("选择技能次数");
                                    //编辑计分板 选择技能次数
                                    new Dialog_ModellingLiveScoring_Hp(Act_Modelling_LiveRoom.this, 2, scoreboard, new OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected(int positions, int data, Object o) {
                                            // Same dialog class as the HP edit, but mode 2 makes
                                            // it pick a skill count. `data` is passed in the
                                            // skill-count slot, and the final 3 tags the edit
                                            // type.
                                            Entity_ModellingLive_Scoreboard scoreboard = (Entity_ModellingLive_Scoreboard) o;
                                            if (scoreboard != null) {
                                                network_modifyScoreboard(scoreboard.getRoomUserId(),
                                                        scoreboard.getRoomPlayerId(),  scoreboard.getRoomPlaySkillId()!=null?scoreboard.getRoomPlaySkillId():null, null, data,  "","",
                                                        scoreboard,position, 3);
                                            }

                                            return false;
                                        }
                                    }).show();
                                    break;
                                case 4:
                                    LogManager.i("选择备注");
                                    //编辑计分板 备注
                                    ConstraintLayout cl_modelling_live_bg0 = Act_Modelling_LiveRoom.this.cl_modelling_live_bg;
                                    new Dialog_ModellingLiveScoring_AddRemarks(Act_Modelling_LiveRoom.this, scoreboard, cl_modelling_live_bg0).setSelectedCallback(new Dialog_ModellingLiveScoring_AddRemarks.OnSelectCompletedCallback() {
                                        @Override
                                        public void onAddAddLines(Object data, String content) {
                                            Entity_ModellingLive_Scoreboard scoreboard = (Entity_ModellingLive_Scoreboard) data;
                                            if (scoreboard != null) {
                                                network_modifyScoreboard(scoreboard.getRoomUserId(),
                                                        scoreboard.getRoomPlayerId(), scoreboard.getRoomPlaySkillId()!=null?scoreboard.getRoomPlaySkillId():null, null,null, content,"",
                                                        scoreboard,position, 4);
                                            }
                                        }

                                        @Override
                                        public void onDismiss() {

                                        }
                                    }).show();

                                    break;
                            }
                        }


                        return false;
                    }
                });
                dialogModellingLiveRoomPlayScoring.show();
                break;
            case R.id.cl_live_addVideo:  // 添加视频
                if (VCApplication.getInstance().isHasLogin()) {
                    network_editingVideo(1, 1, null);
                } else {
                    // 登录
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    // Before logging in, the room id is attached so the login screen knows which
                    // room the user came from. The request code 1010 is the same one used for the
                    // conversation list, so the code alone does not tell the two results apart.
                    baseIntent_carryData.setLoginType(13);
                    baseIntent_carryData.setPiaLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, baseIntent_carryData, 1010);
                }
                break;
            case R.id.rl_modelling_room_im_message:
            case R.id.rl_room_im_message:
                //点击到会话列表
                IntentData.startNewActivityForResult(this, Act_Im_Conversation.class, new BaseIntent_CarryData(), 1010);
                break;
            case R.id.tv_modelling_live_Room_Notice:
                //直播房间提示
                notifyShowDialog(createModellingLiveRoom.getLiveRoom().getNotice());
                break;
            case R.id.live_img_add_music: // 添加音乐
            case R.id.rl_music_play:
                // Only the room owner can open the music list. Everyone else, including logged-out
                // users with a null loginUser, gets a toast.
                if (loginUser!=null && createModellingLiveRoom.getLiveRoom().getUserId()==loginUser.getUserId()){
                    // A null music id is passed through as null, and a null play state is passed
                    // as 0.
                    new Dialog_Modelling_Live_Room_Music_List(this,createModellingLiveRoom,createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomMusicId()!=null? createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomMusicId():null,
                            createModellingLiveRoom.getLiveRoom().getMusicPlay()!=null? createModellingLiveRoom.getLiveRoom().getMusicPlay():0)
                            .setSelectedCallback(new Dialog_Modelling_Live_Room_Music_List.OnSelectCompletedCallback() {
                                @Override
                                public void onStartPlay(Object data,int type,long piaLiveRoomMusicId) {

                                    AvatarLiveRoomMusicResponse numberInfo = (AvatarLiveRoomMusicResponse) data;
                                    // The chosen music id and play state are stored on the room
                                    // before branching, so both the custom-track and built-in
                                    // paths leave the room model up to date.
                                    createModellingLiveRoom.getLiveRoom().setAvatarLiveRoomMusicId(piaLiveRoomMusicId);
                                    createModellingLiveRoom.getLiveRoom().setMusicPlay(type);
                                    // A non-null response means the owner picked a track of their
                                    // own. Null means the built-in accompaniment, which is only
                                    // resumed or paused and leaves the room's music object
                                    // cleared.
                                    if (numberInfo!=null){
                                        //有自己的主播房间音乐
                                        // 停止当前伴奏
                                        ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioEffectCtrl().StopAccompany(0);
                                        AudioManager audioManager = (AudioManager) Act_Modelling_LiveRoom.this.getSystemService(Context.AUDIO_SERVICE);
                                        // 请求音频焦点
                                        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                                        if (StringUtil.isNotBlank(numberInfo.getMusicUrl())){
                                            downloadBgm(numberInfo.getMusicUrl(),"/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download/vcoser.mp3");
                                        }
                                        live_img_add_music.setVisibility(View.GONE);
                                        rl_music_play.setVisibility(View.VISIBLE);
                                        Glide.with(Act_Modelling_LiveRoom.this)
                                                .load(numberInfo.getMusicCover())
                                                .placeholder(R.drawable.icon_default_headicon)
                                                .error(R.drawable.icon_default_headicon)
                                                .into(live_img_music_background);
                                        createModellingLiveRoom.getLiveRoom().setMusic(numberInfo);
                                        animatorMusic(live_img_music_background,true);
                                    }else {
                                        // 选择内置音乐
                                        LogManager.i("musicPlay== "+type);
                                        // type 1 means play: resume and show the spinning cover
                                        // view. Any other value pauses and brings back the
                                        // add-music button.
                                        if (type==1){
                                            //播放 当前音乐
                                            AudioManager audioManager = (AudioManager) Act_Modelling_LiveRoom.this.getSystemService(Context.AUDIO_SERVICE);
                                            // 请求音频焦点
                                            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                                            ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioEffectCtrl().ResumeAccompany();
                                            live_img_add_music.setVisibility(View.GONE);
                                            rl_music_play.setVisibility(View.VISIBLE);
                                            animatorMusic(live_img_music_background,true);

                                        }else {
                                            // 暂停
                                            ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioEffectCtrl().PauseAccompany();
                                            live_img_add_music.setVisibility(View.VISIBLE);
                                            rl_music_play.setVisibility(View.GONE);
                                        }
                                        createModellingLiveRoom.getLiveRoom().setMusic(null);


                                    }
                                }

                                @Override
                                public void onCompleted(Object data) {

                                }
                            }).show();
                }else {
                    ToastUtil.toastLongMessage("房主才可以选择音乐哦~~");
                }
                break;
            case R.id.rb_mic_rg_switch: // 点击麦克风
                // A missing room-user record or a microphone value of 2 makes the tap do nothing.
                if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getMicrophone() != 2) {
                    // 只有允许上麦才可以设置
                    LogManager.i("点击麦克风状态" + ITMGContext.GetInstance(this).GetAudioCtrl().GetMicState());
                    // The request sends the opposite of the current state: open (isAudio true)
                    // sends 0, closed sends 1. isAudio itself is not flipped here.
                    if (isAudio) {
                        //当前状态开麦
                        network_modifyMicrophone(0, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());

                    } else {
                        //当前状态关麦
                        network_modifyMicrophone(1, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                    }
                }

                break;
            case R.id.chat_modelling_message_emoji:  // 点击表情
                // 登录跳转
                if (VCApplication.getInstance().isHasLogin()) {
                    //发送表情
                    new Dialog_Modelling_Live_EmojiList(this, 3, createModellingLiveRoom, new Dialog_Modelling_Live_EmojiList.OnItemCloseListener() {
                        @Override
                        public void disMiss() {

                        }

                        @Override
                        public void selectAction(Entity_QuickWordList recentAction) {
                            // sendMessage gates quick emoji sends. While it is false the emoji is
                            // dropped and a "too fast" toast is shown.
                            if (sendMessage) {
                                textAtMessage("", 1, recentAction.getEmojiId(), recentAction.getWord(), 0, createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), createModellingLiveRoom.getLiveRoom().getAvatarRoleId(), 0);
                            } else {
                                ToastUtil.toastLongMessage("发的太快啦，请稍等");
                            }
                        }

                        @Override
                        public void selectRandomRole(AvatarLiveRoomUserResponse piaLiveGameResponse) {
                            if (piaLiveGameResponse != null && piaLiveGameResponse != null) {
                                // Only a positive room-user id triggers a send. The second
                                // argument is 1 for a random role and 2 for a lottery.
                                if (piaLiveGameResponse.getAvatarLiveRoomUserId() > 0) {
                                    textAtMessageRandomRole(piaLiveGameResponse.getAvatarLiveRoomUserId(), 1);
                                }
                            }

                        }

                        @Override
                        public void selectLottery(AvatarLiveRoomUserResponse piaLiveGameResponse) {
                            if (piaLiveGameResponse != null && piaLiveGameResponse != null) {
                                if (piaLiveGameResponse.getAvatarLiveRoomUserId() > 0) {
                                    textAtMessageRandomRole(piaLiveGameResponse.getAvatarLiveRoomUserId(), 2);
                                }
                            }
                        }

                        @Override
                        public void selectDice(AvatarLiveRoomUserResponse piaLiveGameResponse) {
                            //掷骰子
                            textAtMessage("", 1, 56, "掷骰子", 0, createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), createModellingLiveRoom.getLiveRoom().getAvatarRoleId(), piaLiveGameResponse.getAvatarRoleId());
                        }
                    }).show();
                } else {
                    // 登录
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(13);
                    baseIntent_carryData.setPiaLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, baseIntent_carryData, 1010);
                }
                break;

            case R.id.chat_modelling_message_input:  // 点击发言
                mChatFragment.inputLineHide(true);

                break;
        }

    }



    /**
     * Gates emoji and quick-word sends in onClick; false blocks the send with a toast.
     */
    private boolean sendMessage;
    private ChatLiveRoomFragment mChatFragment;

    /**
     * Microphone state as the mic button reads it; true means the mic is currently open.
     */
    private boolean isAudio;


    private RelativeLayout rl_modelling_room_im_message;

    private RadioButton rb_mic_rg_switch;

    private AppCompatImageView img_modelling_live_share;
    private AppCompatImageView img_modelling_live_more;
    private AppCompatImageView img_room_go_back;
    private AppCompatImageView chat_modelling_message_emoji;
    private AppCompatImageView modelling_live_gift_img;
    private AppCompatImageView tv_modelling_live_Room_Notice;
    private AppCompatImageView live_img_add_music;
    private AppCompatImageView live_img_music_background;


    private Layout_CustomRoundRelativeLayout cl_live_addVideo;
    private LinearLayout ll_modelling_live_play_name;
    private LinearLayout ll_modelling_live_play_Scoring;
    private AppCompatTextView tv_modelling_live_Role_number;
    private AppCompatTextView chat_modelling_message_input;
    private RelativeLayout rl_music_play;



    private RelativeLayout rl_room_im_message;
    private Entity_User loginUser;
    private ConstraintLayout cl_modelling_live_bg;


    /**
     * Room data that most click branches read, and that the music callback writes the chosen music
     * id, play state and track into.
     */
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;

    private Dialog_Modelling_Live_Room_PlayScoring dialogModellingLiveRoomPlayScoring;


}
