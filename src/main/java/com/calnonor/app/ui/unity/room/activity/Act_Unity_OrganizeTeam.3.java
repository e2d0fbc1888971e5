package com.calnonor.app.ui.unity.room.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gme.TMG.ITMGContext;
import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_SelectFriendDialogUe;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ai_DialogUe;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.calnonor.app.ui.modelling.view.CenterScrollListener;
import com.calnonor.app.ui.modelling.view.CountDownView;
import com.calnonor.app.ui.modelling.view.StrokeHomeTextView;
import com.calnonor.app.ui.piascript.TMGCallbackDispatcher;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.utils.SvgaUtils;
import com.calnonor.app.ui.unity.im.thirdpush.event.Live_Im_MessageText;
import com.calnonor.app.ui.unity.im.thirdpush.event.Live_RecMessage;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.view.View_TitleBar_Unity_OrganizeTeam;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase,
        View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    //Unity渲染画布
    private RelativeLayout rl_unityBusiness_fullScreenUnityView;
    //TitleBar视图
    private View_TitleBar_Unity_OrganizeTeam titleBar_fullScreenUnity;
    //外层灰色背景...供镜像人物换装用
    private ConstraintLayout cl_copy_bg;
    //底层包括背景...等各类视图
    private AppCompatImageView img_modelling_room_bg;
    //角色列表
    private RelativeLayout rl_roleList;
    //角色列表
    private RecyclerView rec_unity_roleList;
    private RelativeLayout ll_message_bg;
    private AppCompatTextView tv_new_Message;
    //至前台聊天框
    private AppCompatTextView chat_message_input;
    private AppCompatImageView img_room_icon_gift;
    private ConstraintLayout cl_unity_room_bg;
    private AppCompatImageView img_room_message_send;
    private ConstraintLayout im_cl_message_bg;
    private AppCompatImageView img_rob_camera;
    private AppCompatImageView img_replacement;
    private Adapter_Unity_OrganizeTeam adapterUnityOrganizeTeam;

    //抢镜倒计时器
    private CountDownView cd_rob_camera_countDownView;
    private StrokeHomeTextView tv_rob_cameraText;

    private int groupCount;

    private RadioButton img_im_voice_shut_icon;
    private GridLayoutManager lm;
    //用户所带来的房间信息
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private long avatarLiveRoomPlayerId;

    private SVGAImageView mSVGAImageView;
    private SvgaUtils svgaUtils;

    private boolean isAudio;
    /**
     * 遮罩子对话ue
     */
    private RelativeLayout ll_dialog_dialog_ue_bg;
    private RecyclerView rec_clothing_list;
    private Adapter_Ai_DialogUe adapterAiDialogUe;
    /**
     * 该场景内可换列表
     */
    private List<Entity_SelectFriendDialogUe> moduleClothingList;
    private boolean isShowMessage;

    //Ai驱动返回对话视图
    private XBanner xBanner_fragHomepage;
    private AppCompatImageView img_ai_content;
    private AppCompatTextView tv_ai_MessageContent;

    public BroadcastReceiver MyReceiver;

    private final static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
        }

        @Override
        public void onUserSigExpired() {
        }
    };
    private ConstraintLayout.LayoutParams layoutParams;
    private AppCompatImageView img_live_room_List_expand;
    private AppCompatImageView img_friends_touch_head;
    private AppCompatImageView tv_friends_touch_head;

    private ConstraintLayout.LayoutParams layoutParamsTouch;
    private AppCompatImageView img_send_expression;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogManager.unityJava("onCreate()");
        TUIKit.addIMEventListener(mIMEventListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ui.unity.Act_Unity_Channel_Room");
        registerReceiver(MyReceiver, filter);
        new UmengStatisticsTools(getContext()).sendEvents("Unity_Edit_Start", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogManager.unityJava(getClass().getSimpleName() + " onStart()");
        mUnityPlayer.resume();
        onWindowFocusChanged(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        xBanner_fragHomepage.startAutoPlay();
        LogManager.unityJava(getClass().getSimpleName() + " onResume()");
    }

    @Override
    protected void getCurrentIntent() {
        LogManager.unityJava(getClass().getSimpleName() + "getCurrentIntent()");
        loadCarryDataFormIntent(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            chat(intent);
        } else {
            getSig(loginUser.getUserId());
        }
        LogManager.unityJava("onNewIntent()");
        if (mUnityPlayer != null) {
            resetAll();
            initUnityIm();
            loadCarryDataFormIntent(true);
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        TMGCallbackDispatcher.getInstance().registerSubDispatcher(this);

        //TitleBar部分初始化
        titleBar_fullScreenUnity = findViewById(R.id.titleBar_fullScreenUnity);

        //外层灰色背景...供镜像人物换装用
        cl_copy_bg = findViewById(R.id.cl_copy_bg);
        //底层包括各类视图背景、丰富度交互视图
        img_modelling_room_bg = findViewById(R.id.img_modelling_room_bg);

        //角色列表
        rl_roleList = findViewById(R.id.rl_roleList);
        //新一条消息通知视图
        ll_message_bg = findViewById(R.id.ll_message_bg);
        tv_new_Message = findViewById(R.id.tv_new_Message);
        chat_message_input = findViewById(R.id.chat_message_input);
        img_room_icon_gift = findViewById(R.id.img_room_icon_gift);
        rec_unity_roleList = findViewById(R.id.rec_unity_roleList);
        cl_unity_room_bg = findViewById(R.id.cl_unity_room_bg);
        im_cl_message_bg = findViewById(R.id.im_cl_message_bg);
        im_cl_message_bg.getBackground().setAlpha(128);
        img_room_message_send = findViewById(R.id.img_room_message_send);
        //发送表情按钮
        img_send_expression = findViewById(R.id.img_send_expression);

        img_rob_camera = findViewById(R.id.img_rob_camera);
        tv_rob_cameraText = findViewById(R.id.tv_rob_cameraText);

        //替换换装
        img_replacement = findViewById(R.id.img_replacement);
        cd_rob_camera_countDownView = findViewById(R.id.cd_rob_camera_countDownView);

        img_im_voice_shut_icon = findViewById(R.id.img_im_voice_shut_icon);

        mMsgUnread = findViewById(R.id.msg_total_unread);

        //轮播图部分
        xBanner_fragHomepage = findViewById(R.id.xBanner_fragHomepage);
        img_ai_content = findViewById(R.id.img_ai_content);
        img_friends_touch_head = findViewById(R.id.img_friends_touch_head);
        tv_friends_touch_head = findViewById(R.id.tv_friends_touch_head);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ai_content_bg);
        img_ai_content.setImageBitmap(getFlipBitmap(bitmap));
        tv_ai_MessageContent = findViewById(R.id.tv_ai_MessageContent);
        img_live_room_List_expand = findViewById(R.id.img_live_room_List_expand);
        layoutParams = (ConstraintLayout.LayoutParams) img_live_room_List_expand.getLayoutParams();
        layoutParamsTouch = (ConstraintLayout.LayoutParams) img_friends_touch_head.getLayoutParams();

        // 抢镜倒计时视图
        cd_rob_camera_countDownView
                .setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
                    @Override
                    public void countDownFinished() {
                        LogManager.i("倒计时结束");
                        cd_rob_camera_countDownView.setVisibility(View.GONE);
                        // 启动倒计时结束后...抢镜功能开启
                        img_rob_camera.setEnabled(true);
                    }
                });


        //角色列表&装饰物相关设置
        lm = new GridLayoutManager(this, 8);
        lm.setOrientation(RecyclerView.HORIZONTAL);
        rec_unity_roleList.setLayoutManager(lm);

        adapterUnityOrganizeTeam = new Adapter_Unity_OrganizeTeam(this);
        rec_unity_roleList.setAdapter(adapterUnityOrganizeTeam);

        //换装 滑动
        mSVGAImageView = findViewById(R.id.svg_modelling_live);
        svgaUtils = new SvgaUtils(this);
        svgaUtils.initAnimator(mSVGAImageView);

        ll_dialog_dialog_ue_bg = findViewById(R.id.ll_dialog_dialog_ue_bg);
        rec_clothing_list = findViewById(R.id.rec_clothing_list);
        // 1: vertical orientation
        final CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(1, true);
        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        rec_clothing_list.setLayoutManager(carouselLayoutManager);
        rec_clothing_list.setHasFixedSize(true);
        adapterAiDialogUe = new Adapter_Ai_DialogUe(this);
        rec_clothing_list.setAdapter(adapterAiDialogUe);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rec_clothing_list);
        CenterScrollListener centerScrollListener = new CenterScrollListener();
        rec_clothing_list.addOnScrollListener(centerScrollListener);
        carouselLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                if (-1 != adapterPosition) {
                    LogManager.i("you scroll to1 " + adapterPosition + " position");
                }
                if (moduleClothingList != null && moduleClothingList.size() > 0) {
                    for (int i = 0; i < moduleClothingList.size(); i++) {
                        moduleClothingList.get(i).setOnFocus(false);
                    }
                    moduleClothingList.get(adapterPosition).setOnFocus(true);
                    LogManager.i("you scroll to2 " + adapterPosition + " position");
                    adapterAiDialogUe.notifyDataSetChanged();
                }
            }
        });

        InitializationUtils.guideEmpower(this, new InitializationUtils.EmpowerListener() {
            @Override
            public void onSuccess() {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                LogManager.i("授权成功");
                //下载UnityRes
                broadcastUnityResCheck();
                rl_unityBusiness_fullScreenUnityView = findViewById(R.id.rl_unityBusiness_fullScreenUnityView);
                initUnityPlugin(rl_unityBusiness_fullScreenUnityView);
            }


            @Override
            public void onEmpty() {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                rl_unityBusiness_fullScreenUnityView = findViewById(R.id.rl_unityBusiness_fullScreenUnityView);
                initUnityPlugin(rl_unityBusiness_fullScreenUnityView);
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * 启动下载任务
     */
    private void broadcastUnityResCheck() {
        //发广播启动下载任务
        DownloadEntity_Broadcast downloadEntity_broadcast = new DownloadEntity_Broadcast();
        downloadEntity_broadcast.setTask_type(6499);
        Intent sayIntent = new Intent();
        sayIntent.setAction("download.action");
        sayIntent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity_broadcast));
        sendBroadcast(sayIntent);
    }

    private Bitmap getFlipBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // 左右反转，相当于x坐标乘以-1
        matrix.postScale(-1, 1);
        // 利用矩阵生成新的bitmap,第二个参数和第三个参数指定生成范围
        Bitmap bit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        return bit;
    }

    private UnreadCountTextView mMsgUnread;

    @Override
    public void updateUnread(int i) {
        LogManager.i("收到消息" + i);
        if (i > 0) {
            if (isShowMessage) {
                mMsgUnread.setVisibility(View.VISIBLE);
                String unreadStr = i + "";
                if (i > 100) {
                    unreadStr = "99+";
                }
                mMsgUnread.setText(unreadStr);
            } else {
                mMsgUnread.setVisibility(View.GONE);
            }
        } else {
            isShowMessage = false;
            mMsgUnread.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        LogManager.i("Act_Unity_FullScreenEditor initData");
        network_uploadOssConfig();
        if (createModellingLiveRoom != null) {
            if (createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
                adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                titleBar_fullScreenUnity.setWatch(createModellingLiveRoom.getOnlookerNum() + "");
            }
        }

        if (createModellingLiveRoom != null) {
            if (createModellingLiveRoom.getLiveRoomUser() != null) {
                if (createModellingLiveRoom.getLiveRoomUser().getMicrophone() == 0 || createModellingLiveRoom.getLiveRoomUser().getMicrophone() == 2) {
                    isAudio = false;
                }
            }
        }
        if (createModellingLiveRoom != null && createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                if (createModellingLiveRoom.getLiveRoomUser() != null) {
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser()
                            .getAvatarLiveRoomUserId() != null
                            && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                        //当前用户Id
                        avatarLiveRoomPlayerId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                        //用户禁麦
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getBanMicrophone() == 1) {
                            ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(false);
                            img_im_voice_shut_icon.setChecked(false);
                            isAudio = false;
                            img_im_voice_shut_icon.setEnabled(false);
                        }
                    }
                }
            }
            getRoleData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Live_RecMessage event) {
        if (event == null) {
            return;
        }
        if (event.isTrigger()) {
            LogManager.i("Unity滑动到底部");
            tv_new_Message.setVisibility(View.GONE);
            groupCount = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Live_Im_MessageText event) {
        if (event == null) {
            return;
        }
        if (StringUtil.isNotBlank(event.getText())) {
            LogManager.i("" + event.getText());
            if (avatarLiveRoomPlayerId > 0) {
                network_sendImEffect(avatarLiveRoomPlayerId, event.getText());
            }
        }
    }

}
