package com.calnonor.app.ui.modelling.activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.ModellingLiveRoomVideoResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.live.dialog.Dialog_Live_User_Apply_Join;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_ActionLists;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_RoleList;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_Video_Ui_Lists;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for a modelling live room. It holds a snap-paged main video list, a side video list in a
 * sliding drawer and a role seat list. It also listens for incoming IM messages and unread counts.
 */
public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    private final List<ModellingLiveRoomVideoResponse> piaLiveRoomVideoResponseList;
    /**
     * The index of the current video, shared by the main list, the side list focus and the number
     * badge.
     */
    private int currentPosition;
    private SlidingDrawer mDrawer;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    private boolean isAudioplay;
    private String imMessageUserId;
    /**
     * Zero means the login user may apply for or take a seat; non-zero blocks both paths.
     */
    private long avatarLiveRoomPlayerId;
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private Entity_User loginUser;
    
    // Controls
    private AppCompatImageView img_room_go_back;
    private AppCompatImageView chat_modelling_message_emoji;
    private RelativeLayout rl_modelling_room_im_message;
    private AppCompatTextView chat_modelling_message_input;
    private AppCompatImageView modelling_live_gift_img;
    private AppCompatImageView img_modelling_live_share;
    private AppCompatImageView imbg;
    /**
     * flag stays null until the drawer first opens or closes, or a side-list item is picked.
     */
    private Boolean flag;
    private AppCompatImageView tv_modelling_live_Room_Notice;
    private LinearLayout ll_modelling_live_play_Scoring;
    private AppCompatImageView img_modelling_live_more;
    private RadioButton rb_mic_rg_switch;
    private LinearLayout ll_live_play_number_bg;
    private AppCompatTextView item_tv_play_number;
    private AppCompatImageView item_play_img_gif;
    private View_CustomRoundHeadView item_live_play_User_headImg;
    private AppCompatTextView live_tv_video_UserName;
    private Adapter_Modelling_Live_Room_ActionLists adapterSlidLiveRoomVideoLists;
    private RecyclerView live_rec_Slidvideo_list;
    private Adapter_Modelling_Live_Room_Video_Ui_Lists adapterLiveRoomVideoLists;
    private RecyclerView rec_live_video_List;
    private RelativeLayout rl_room_im_message;
    private AppCompatTextView tv_modelling_live_Role_number;
    private AppCompatImageView live_img_add_music;
    private RelativeLayout rl_music_play;
    private LinearLayout ll_modelling_live_play_name;
    private Layout_CustomRoundRelativeLayout cl_live_addVideo;
    private Adapter_Modelling_Live_Room_RoleList adapterLiveRoomRoleList;

    /**
     * 注册监听器（覆写）
     */
    @Override
    protected void initListener() {
        // Every control routes its clicks to this activity's onClick.
        img_room_go_back.setOnClickListener(this);
        chat_modelling_message_input.setOnClickListener(this);
        chat_modelling_message_emoji.setOnClickListener(this);
        rl_modelling_room_im_message.setOnClickListener(this);
        modelling_live_gift_img.setOnClickListener(this);
        tv_modelling_live_Role_number.setOnClickListener(this);
        rl_music_play.setOnClickListener(this);
        live_img_add_music.setOnClickListener(this);
        img_modelling_live_share.setOnClickListener(this);
        tv_modelling_live_Room_Notice.setOnClickListener(this);
        ll_modelling_live_play_Scoring.setOnClickListener(this);
        img_modelling_live_more.setOnClickListener(this);
        rb_mic_rg_switch.setOnClickListener(this);
        rl_room_im_message.setOnClickListener(this);
        cl_live_addVideo.setOnClickListener(this);
        ll_modelling_live_play_name.setOnClickListener(this);
        
        // 注册新消息监听，记录消息发送者
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            /**
             * 接收新消息
             */
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                // Only the sender of the most recent message is kept; each new message overwrites
                // it.
                imMessageUserId = msg.getUserID();
            }
        });
        // 注册最近聊天框内容信息
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        //获取聊天群体信息
        GroupChatManagerKit.getInstance();
        mDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                // flag follows the drawer state, and the icon swaps with it.
                flag = true;
                imbg.setImageResource(R.drawable.icon_zhiboroom_hepailist_close);
            }
        });
        mDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                flag = false;
                imbg.setImageResource(R.drawable.icon_zhiboroom_hepailist);
            }
        });

        // 角色列表点击监听
        adapterLiveRoomRoleList.setSelectedListener(new Adapter_Modelling_Live_Room_RoleList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus) {
                // The item is cast to a seat entry; a null entry is ignored.
                AvatarLiveRoomPlayerResponse playerListBean = (AvatarLiveRoomPlayerResponse) obj;
                if (playerListBean != null) {
                    // The room owner is the user whose id matches the live room's userId. The
                    // owner can lock their own seat or lock another seat, and never takes the
                    // member paths below.
                    if (createModellingLiveRoom.getLiveRoom() != null && loginUser != null && createModellingLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {
                        if (playerListBean.getLiveRoomUser() != null && playerListBean.getLiveRoomUser().getUserId().equals(loginUser.getUserId())) {
                            // 则是当前我的用户这位置
                            // 是否锁定当前用户角色状态
                            isUserLockRole(playerListBean, position);
                        } else {
                            // 锁定用户所在角色
                            isLockRole(playerListBean, position);
                        }
                    } else {
                        // 是否点击的是当前用户所在的角色位置  先判断当前这个角色位是否有用户
                        if (playerListBean.getLiveRoomUser() != null) {
                            if (loginUser != null) {
                                if (loginUser.getUserId() == playerListBean.getLiveRoomUser().getUserId()) {
                                    // 自己所选择的用户号
                                    // 是否锁定当前用户角色状态
                                    isUserLockRole(playerListBean, position);
                                } else {
                                    if (playerListBean.getLiveRoomUser() != null) {
                                        // 查看其他用户的信息
                                        network_liveFindUserRecord(playerListBean, 0);
                                    } else {
                                        // 判断当前用户是否已有角色位置
                                        if (loginUser.getUserId() == playerListBean.getLiveRoomUser().getUserId()) {
                                            // Taking a seat here also needs the room user's status
                                            // to be 10.
                                            if (createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                                                network_robPlayer(playerListBean, position);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // 当前角色位无用户  判断传入用户信息id
                            if (playerListBean.getAvatarLiveRoomUserId() == 0L) {
                                // 无
                                if (playerListBean.getIsLock() == 10) {
                                    // 判断当前登录用户是否已有角色位置
                                    if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10){
                                        // A non-zero avatarLiveRoomPlayerId only shows a tip; the
                                        // join dialog opens only while it is zero.
                                        if (avatarLiveRoomPlayerId != 0) {
                                            // 提示报名不成功
                                            showTips("\u4f4d\u7f6e\u5df2\u88ab\u9501\u5b9a");
                                        } else {
                                            new Dialog_Live_User_Apply_Join(Act_Modelling_LiveRoom.this, new Dialog_Live_User_Apply_Join.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected() {
                                                    // The room user is checked again here because the
                                                    // dialog callback runs later, after the user
                                                    // confirms.
                                                    if (createModellingLiveRoom.getLiveRoomUser() != null){
                                                        // 请求判断当前报名接口
                                                        network_applyPlayer(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId(), playerListBean.getAvatarLiveRoomPlayerId());
                                                    }
                                                    return false;
                                                }

                                                @Override
                                                public boolean onDismiss() {
                                                    return false;
                                                }
                                            }).show();
                                        }
                                    }
                                } else {
                                    if (loginUser != null) {
                                        if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                                            if (loginUser != null && createModellingLiveRoom.getLiveRoomUser().getUserId() == loginUser.getUserId()) {
                                                // Taking a free seat needs avatarLiveRoomPlayerId to
                                                // be zero; otherwise only a tip is shown.
                                                if (avatarLiveRoomPlayerId == 0L){
                                                    network_robPlayer(playerListBean, position);
                                                } else {
                                                    showTips("\u60a8\u5df2\u9009\u62e9\u89d2\u8272");
                                                }
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("\u60a8\u5df2\u6709\u89d2\u8272\u4f4d");
                                        }
                                    } else {
                                        // 没有登录
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            LogManager.i("\u9009\u4e86\u5417");
                                        } else {
                                            // 创建 Intent 参数
                                            BaseIntent_CarryData intent = new BaseIntent_CarryData();
                                            // 设置登录传入参数
                                            intent.setLoginType(13);
                                            // 设置当前直播房间id参数
                                            intent.setPiaLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                                            // 跳转登录界面
                                            IntentData.startNewActivityForResult(Act_Modelling_LiveRoom.this, Act_Union_Login.class, intent, 1010);
                                        }
                                        LogManager.i("\u9009\u4e86\u5417");
                                    }
                                }
                            } else {
                                // 有
                                if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(playerListBean.getAvatarLiveRoomUserId())) {
                                    // 锁定用户所在角色
                                    isUserLockRole(playerListBean, position);
                                } else {
                                    if (playerListBean.getLiveRoomUser() != null) {
                                        // 当前角色已有用户，不为空
                                        // 查看其他用户的信息
                                        network_liveFindUserRecord(playerListBean, 0);
                                    }
                                }
                            }
                        }
                    }
                }
                // Every branch returns false.
                return false;
            }
        });
        // 侧边视频列表滚动监听
        live_rec_Slidvideo_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state change in the side list turns off the main list's trigger; only the
                // main list's idle branch can set it again.
                adapterLiveRoomVideoLists.isTrigger(false);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        rec_live_video_List.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Settling is the only state that may enable the trigger. It is cleared first
                    // and set again only when the snapped item differs from currentPosition, so a
                    // drag that settles on the same item does not refresh playback.
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        // 滚动停止
                        View snapView = snapHelper.findSnapView(layoutManager);
                        adapterLiveRoomVideoLists.isTrigger(false);
                        // 获取 RecyclerView 中当前吸附显示的 item
                        int position = recyclerView.getChildAdapterPosition(snapView);
                        // 位置变化时刷新播放
                        if (currentPosition != position) {
                            adapterLiveRoomVideoLists.isTrigger(true);
                            adapterLiveRoomVideoLists.customNotifyDataSetChanged();
                        }
                        break;
                    }
                    // Dragging, settling and any other state keep the trigger off, so the main
                    // list never starts a refresh mid-scroll.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        adapterLiveRoomVideoLists.isTrigger(false);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        adapterLiveRoomVideoLists.isTrigger(false);
                        break;
                    default:
                        adapterLiveRoomVideoLists.isTrigger(false);
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });
        
        // 进入直播房间可编辑视频列表监听
        adapterSlidLiveRoomVideoLists.setSelectedListener(new Adapter_Modelling_Live_Room_ActionLists.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int position, Object obj) {
                // 点击某个item
                LogManager.i("\u70b9\u51fb\u89c6\u9891\u5185\u4f4d\u7f6e " + position);
                // currentPosition is set before the refresh and scrolls so that every step below
                // uses the tapped index.
                currentPosition = position;
                adapterLiveRoomVideoLists.customNotifyDataSetChanged();
                // The adapter and the RecyclerView are both moved to the tapped position.
                adapterLiveRoomVideoLists.scrollVlogPlayPosition(position);
                rec_live_video_List.scrollToPosition(position);
                mDrawer.close();
                // These set the same flag and icon as the close listener, so the field and icon
                // match the closed drawer.
                flag = false;
                imbg.setImageResource(R.drawable.icon_zhiboroom_hepailist);

                return false;
            }

            @Override
            public boolean onAddItemSelected(int position, Object object) {
                ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = (ModellingLiveRoomVideoResponse) object;
                if (piaLiveRoomVideoResponse != null) {
                    // The first option is added only for the login user's own video. The second is
                    // always present. Both are matched later by exact string, so the labels must
                    // stay identical.
                    List<String> mList = new ArrayList<>();
                    mList.clear();
                    // 仅当前登录用户自己的视频可编辑
                    if (piaLiveRoomVideoResponse.getUserId() == loginUser.getUserId()) {
                        mList.add("\u7f16\u8f91");
                    }
                    mList.add("\u5220\u9664");

                    Dialog_BottomSelection mDialog = new Dialog_BottomSelection(getContext(), mList, null);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    mDialog.show();
                    mDialog.setSelectedItemClick(item -> {
                        if (item != null) {
                            String llitem = (String) item;
                            if (StringUtil.isNotBlank(llitem)) {
                                if ("\u7f16\u8f91".equals(llitem)) {
                                    // A blank videoUrl sends edit and delete to the aside calls;
                                    // any other value sends them to the video calls.
                                    if (StringUtil.isBlank(piaLiveRoomVideoResponse.getVideoUrl())) {
                                        // 为旁白
                                        network_editingAside(1, 2, piaLiveRoomVideoResponse);
                                    } else {
                                        // 为视频
                                        network_editingVideo(1, 2, piaLiveRoomVideoResponse);
                                    }
                                } else if ("\u5220\u9664".equals(llitem)) {
                                    if (StringUtil.isBlank(piaLiveRoomVideoResponse.getVideoUrl())) {
                                        // 为旁白
                                        network_delAside(piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId());
                                    } else {
                                        // 为视频
                                        network_delVideo(piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId());
                                    }
                                }
                                // The dialog closes after any non-blank selection, even one that
                                // matches neither label.
                                mDialog.dismiss();
                            }
                        }
                    });
                    mDialog.setCancelClick(() -> mDialog.dismiss());
                }
                return false;
            }
        });

        adapterLiveRoomVideoLists.setSelectedListener(new Adapter_Modelling_Live_Room_Video_Ui_Lists.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int position, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse) {
                if (piaLiveRoomVideoResponse != null) {
                    currentPosition = position;
                    // 同步侧边列表焦点并滚动到该位置
                    adapterSlidLiveRoomVideoLists.setOnFocusPosition(currentPosition);
                    rec_live_video_List.scrollToPosition(currentPosition);
                    // 点击后立刻更新部分显示条目
                    adapterLiveRoomVideoLists.customNotifyDataSetChanged();
                    live_tv_video_UserName.setText(piaLiveRoomVideoResponse.getRoleName());
                    // The badge is 1-based: position 0 shows "1" and position 4 shows "5".
                    item_tv_play_number.setText(currentPosition + 1 + "");
                    try {
                        if (StringUtil.isNotBlank(piaLiveRoomVideoResponse.getRoleHeadUrl())) {
                            Glide
                                    .with(Act_Modelling_LiveRoom.this)
                                    .load(piaLiveRoomVideoResponse.getRoleHeadUrl())
                                    //头像无论加载多么失败，都有默认头像显示
                                    .placeholder(R.drawable.icon_default_headicon)
                                    .error(R.drawable.icon_default_headicon)
                                    .into(item_live_play_User_headImg);
                        } else {
                            // A blank head URL sets the default image directly, without a Glide
                            // request.
                            item_live_play_User_headImg.setImageResource(R.drawable.icon_default_headicon);
                        }
                        Glide.with(Act_Modelling_LiveRoom.this)
                                .asGif()
                                .load(R.drawable.vlog_play)
                                .into(item_play_img_gif);
                    } catch (IllegalArgumentException ignored) {

                    }
                    // The number badge becomes visible only after a non-null item is selected.
                    ll_live_play_number_bg.setVisibility(View.VISIBLE);

                    if (loginUser != null) {
                        // 未查看观看视频
                        if (piaLiveRoomVideoResponse.getSeen() == 0) {
                            // 上报已观看
                            network_liveSeenVideo(piaLiveRoomVideoResponseList.get(currentPosition), currentPosition);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onAddItemSelected(boolean isAudioplay) {
                // The qualified field name is needed because the parameter has the same name; the
                // adapter's audio flag is kept on the activity.
                Act_Modelling_LiveRoom.this.isAudioplay = isAudioplay;
                return false;
            }
        });
    }
}
