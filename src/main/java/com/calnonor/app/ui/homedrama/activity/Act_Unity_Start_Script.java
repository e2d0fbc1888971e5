package com.calnonor.app.ui.homedrama.activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.idst.nui.NativeNui;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_TTSParam;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.callback.AudioPlayerCallback;
import com.calnonor.app.ui.homedrama.dialog.Dialog_RoleMap_Continue_Script;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Unity_Script_GenerateMemories;
import com.calnonor.app.ui.unity.im.thirdpush.utils.AudioPlayer;
import com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Content_Map_Sub_OptionPreView;
import com.calnonor.app.ui.wordline.dialog.Dialog_Unity_MapSubAction;
import java.util.ArrayList;
import java.util.List;

public class Act_Unity_Start_Script extends Base_VCUnityActivity implements View.OnClickListener {
    private static final int UNITY_UI_COMMAND_SET_TITLE_STATUS = 0x3300;//设置标题栏显示状态
    private static final int UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE = 0x3301;//设置标题栏右侧按钮状态
    private static final int UNITY_START_UP = 0x1001;//将unity启动起来
    private static final int UNITY_UPLOAD_OSS = 0x8888;//将资源上传OSS
    /**
     * Static, so every instance of this activity shares one value, and it outlives the instance
     * that set it.
     */
    private static BaseIntent_CarryData carryData;//传递数据的实体
    private Adapter_Dialog_Content_Map_Sub_OptionPreView adapterDialogContentOption;


    //--------------------------------------------------------------------------------------------------------------------

    /**
     * 待传递的数据===================================================START==============================================================
     */

    private Long avatarScriptId;//剧本ID
    private String url;
    private String urlBack;
    private boolean isNext;
    private long avatarMemoirsId;

    /**
     * 待传递的数据===================================================END==============================================================
     */
    private int unityFunctionType = 200;
    private Entity_AddRole addRole;
    private AppCompatImageView img_illustration,img_shot, img_halfUrl, img_background, img_event_Sticker;
    private AppCompatTextView tv_Mask;
    private ConstraintLayout  cl_unity_event;
    private AppCompatImageView img_voice_message_Bg, tv_unity_MessageNameBg, img_event_action, tv_unity_speakBg;
    private AppCompatTextView  tv_unity_MessageName, tv_unity_speakName;
    private ConstraintLayout img_unity_MessageContentBg;
    private AppCompatTextView tv_unity_MessageContent;
    private RelativeLayout rl_unityBusiness_fullScreenUnityView;
    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;
    private int postsType,clickType,againEditType;
    private int exploreNumber;
    private AppCompatImageView img_previous_sentence, img_play_video_share, img_play_video_more,img_unity_message_tips;
    private AppCompatTextView img_delete_memory;

    private ConstraintLayout cl_unity_bg,cl_voiceBg, cl_unity_option;

    private Dialog_Unity_MapSubAction dialogUnityEventAction;
    private int bizStatusUnity;
    private int support2d; //2D对话
    private int support3d; //3D对话
    private RecyclerView dialog_rec_option_List;
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    private int count;
    private NativeNui nui_tts_instance;
    private NativeNui nui_tts_instance1;
    private NativeNui nui_tts_instance2;
    private NativeNui nui_tts_instance3;
    private MediaPlayer mPlayer = null;  //音乐播放器
    /**
     * Created with no looper argument while the activity is built, so both polling runnables run
     * on that thread's looper.
     */
    private final Handler handler = new Handler();
    /**
     * Reposts itself after every run, so the explore list is fetched every 3 s until this runnable
     * is removed from handler.
     */
    Runnable runnableExplore = new Runnable() {
        @Override
        public void run() {
            network_selectExploreDialogList();
            //每隔3s循环执行run方法
            handler.postDelayed(this, 3000);
        }
    };
    /**
     * Same self-reposting loop at 500 ms. It is started and stopped only by the audio player
     * callbacks below.
     */
    Runnable runnableVoice = new Runnable() {
        @Override
        public void run() {
            unityCommitCompleteCommandChannel();
            //每隔500ms循环执行run方法
            handler.postDelayed(this, 500);
        }
    };
    private String scriptName;
    /**
     * Built together with the activity. Its callbacks are the only place runnableVoice is posted
     * or removed.
     */
    private final AudioPlayer mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
        @Override
        public void playStart() {
            LogManager.i("start play");
            // A delay of 0 runs the first commit on the next looper pass instead of after 500 ms.
            // Each playStart starts another chain, so two starts without a stop run the commit
            // twice per cycle.
            handler.postDelayed(runnableVoice, 0);
        }

        @Override
        public void playOver() {
            LogManager.i("play over");
            // removeCallbacks drops every pending post of runnableVoice, so all chains stop here.
            // If playOver never fires, the 500 ms loop keeps running.
            handler.removeCallbacks(runnableVoice);
        }
    });
    private Dialog_RoleMap_Continue_Script dialogRoleMapContinueExplore = null;
    private long avatarAiWorldTaskCompleteGameId;
    private Entity_TTSParam ttsParamMyRoleData = null;
    private Entity_TTSParam ttsParamNpc1RoleData = null;
    private Entity_TTSParam ttsParamNpc2RoleData = null;
    private Entity_TTSParam ttsParamNpc3RoleData = null;
    private long inletMark;
    private Dialog_Unity_Script_GenerateMemories dialogUnityScriptGenerateMemories = null;
    private String userName;
}
