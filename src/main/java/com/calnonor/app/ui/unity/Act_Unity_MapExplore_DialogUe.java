package com.calnonor.app.ui.unity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.idst.nui.NativeNui;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_TTSParam;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.callback.AudioPlayerCallback;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Continue_Explore;
import com.calnonor.app.ui.unity.im.thirdpush.utils.AudioPlayer;
import com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Content_Map_Sub_OptionPreView;
import com.calnonor.app.ui.wordline.dialog.Dialog_Unity_MapSubAction;
import java.util.ArrayList;
import java.util.List;

public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener{

    /**
     * Static, so one value is shared by every instance of this activity and outlives each of them.
     */
    private static BaseIntent_CarryData carryData;

    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;

    private static final int UNITY_START_UP = 0x1001;//启动

    private AppCompatTextView tv_Mask;
    private AppCompatImageView img_voice_message_Bg;
    private AppCompatImageView tv_unity_speakBg;
    private AppCompatTextView tv_unity_speakName;
    private ConstraintLayout cl_voiceBg;

    private ConstraintLayout img_unity_MessageContentBg;
    private AppCompatImageView tv_unity_MessageNameBg;
    private AppCompatTextView tv_unity_MessageName;
    private AppCompatTextView tv_unity_MessageContent;
    private AppCompatImageView img_unity_message_tips;

    private static final int UNITY_UI_COMMAND_SET_TITLE_STATUS = 0x3300;
    private static final int UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE = 0x3301;
    private static final int UNITY_UPLOAD_OSS = 0x8888;

    private int bizStatusUnity;
    private int functionCode;

    private int unityFunctionType = 200;

    private List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();

    private int support3d;
    private int support2d;
    private boolean isNext;
    private int clickType;

    private long avatarAiWorldTaskCompleteGameId;

    private int exploreNumber;

    private String urlBack;


    private int count;

    private Adapter_Dialog_Content_Map_Sub_OptionPreView adapterDialogContentOption;

    private ConstraintLayout cl_unity_event;
    private ConstraintLayout cl_unity_option;
    private ConstraintLayout cl_unity_bg;

    private Dialog_Unity_MapSubAction dialogUnityEventAction;

    private RecyclerView dialog_rec_option_List;

    private AppCompatImageView img_Replacement;
    private AppCompatImageView img_background;
    private AppCompatImageView img_event_Sticker;
    private AppCompatImageView img_event_action;
    private AppCompatImageView img_halfUrl;
    private AppCompatImageView img_illustration;
    private AppCompatImageView img_previous_sentence;
    private AppCompatImageView img_shot;

    private RelativeLayout rl_unityBusiness_fullScreenUnityView;

    private MediaPlayer mPlayer = null;

    /**
     * Built during field initialisation, so it posts to the looper of the thread that creates the
     * activity. Every polling loop below shares it, and removeCallbacks with one runnable cancels
     * only that loop.
     */
    private final Handler handler = new Handler();

    private Entity_AddRole addRole;

    /**
     * Re-posts itself 3000 ms after each request, so polling continues until it is removed from
     * handler. Posting it a second time starts a parallel chain.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            network_selectInstanceDialogList();
            handler.postDelayed(this,3000);
        }
    };

    /**
     * Same self-rescheduling 3000 ms loop as runnable, driving network_selectOnHookDialogList.
     */
    Runnable runnableHook = new Runnable() {
        @Override
        public void run() {
            network_selectOnHookDialogList();
            handler.postDelayed(this,3000);
        }
    };
    /**
     * Same self-rescheduling 3000 ms loop, driving network_selectExploreDialogList.
     */
    Runnable runnableExplore = new Runnable() {
        @Override
        public void run() {
            network_selectExploreDialogList();
            handler.postDelayed(this,3000);
        }
    };

    /**
     * Repeats every 500 ms between playStart and playOver. If playOver never arrives, the command
     * keeps being sent.
     */
    Runnable runnableVoice = new Runnable() {
        @Override
        public void run() {
            unityCommitCompleteCommandChannel();
            handler.postDelayed(this,500);
        }
    };

    /**
     * playStart posts runnableVoice with no delay, so the first call runs on the next handler
     * pass. playOver removes every pending copy, so chains started by repeated playStart calls
     * stop together.
     */
    private final AudioPlayer mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
        @Override
        public void playStart() {
            LogManager.i("start play");
            handler.postDelayed(runnableVoice, 0);
        }

        @Override
        public void playOver() {
            LogManager.i("play over");
            handler.removeCallbacks(runnableVoice);
        }

    });

    private Dialog_RoleMap_Continue_Explore dialogRoleMapContinueExplore = null;

    private Entity_TTSParam ttsParamMyRoleData = null;
    private Entity_TTSParam ttsParamNpc1RoleData = null;
    private Entity_TTSParam ttsParamNpc2RoleData = null;
    private Entity_TTSParam ttsParamNpc3RoleData = null;

    private NativeNui nui_tts_instance;
    private NativeNui nui_tts_instance1;
    private NativeNui nui_tts_instance2;
    private NativeNui nui_tts_instance3;

}
