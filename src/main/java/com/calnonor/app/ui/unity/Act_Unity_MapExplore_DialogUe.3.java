package com.calnonor.app.ui.unity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.NativeNui;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Network_Record;
import com.calnonor.app.datamodel.OSS_AccessBucket;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_UploadOssConfig;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ConfirmTips;
import com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Content_Map_Sub_OptionPreView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//地图空间对话常规
public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener {
    //Title控件
    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;
    //Unity渲染视图
    private RelativeLayout rl_unityBusiness_fullScreenUnityView;
    //用户对话选项容器
    private ConstraintLayout cl_unity_option;
    //剧情容器
    private ConstraintLayout cl_unity_event;
    //上一个句子
    private AppCompatImageView img_previous_sentence;
    //插画
    private AppCompatImageView img_illustration;
    //动态剧照
    private AppCompatImageView img_shot;
    //事件有效遮罩
    private ConstraintLayout img_unity_MessageContentBg;
    private AppCompatImageView img_unity_message_tips;
    //事件图标背景
    private AppCompatImageView img_background;
    //动画效果
    private AppCompatImageView img_event_action;
    //背景音乐
    private AppCompatImageView img_voice_message_Bg;
    //事件图标
    private AppCompatImageView img_event_Sticker;

    private AppCompatImageView img_halfUrl;
    //用户名称容器
    private ConstraintLayout cl_voiceBg;
    //用户名称背景
    private AppCompatImageView tv_unity_speakBg;
    //用户名称
    private AppCompatTextView tv_unity_speakName;
    //用户名称
    private AppCompatImageView tv_unity_MessageNameBg;
    //用户名称
    private AppCompatTextView tv_unity_MessageName;

    //事件内容
    private AppCompatTextView tv_unity_MessageContent;
    //阅读遮罩
    private AppCompatTextView tv_Mask;
    //背景图
    private ConstraintLayout cl_unity_bg;

    //用户对话选项列表
    private RecyclerView dialog_rec_option_List;
    private Adapter_Dialog_Content_Map_Sub_OptionPreView adapterDialogContentOption;


    /**
     * Static, so the value outlives this activity instance. Each intent carrying INTENT_MODEL
     * overwrites it.
     */
    private static BaseIntent_CarryData carryData;

    /**
     * Keeps 200 until the intent supplies a function type.
     */
    private int unityFunctionType = 200;
    private Entity_AddRole addRole;

    //唤醒词功能     剧情事件已读
    private int functionCode;

    private NativeNui nui_tts_instance1;
    private NativeNui nui_tts_instance2;
    private NativeNui nui_tts_instance3;
    private NativeNui nui_tts_instance;



    /**
     * Taken from the carried data's position value.
     */
    private int bizStatusUnity;

    /**
     * Taken from the carried world id. It is used as the game id when option dialogs are
     * requested.
     */
    private long avatarAiWorldTaskCompleteGameId;
    private List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();

    //轮询对话列表（每3秒）
    private final Handler handler = new Handler();
    /**
     * Polls the instance dialog list, then reposts itself on the same handler every 3000 ms. The
     * chain runs until onDestroy removes it, and posting it twice would start two chains.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            network_selectInstanceDialogList();
            handler.postDelayed(this, 3000L);
        }
    };
    /**
     * Same 3-second self-reposting loop for the on-hook dialog list. onDestroy stops it.
     */
    Runnable runnableHook = new Runnable() {
        @Override
        public void run() {
            network_selectOnHookDialogList();
            handler.postDelayed(this, 3000L);
        }
    };
    /**
     * Same 3-second self-reposting loop for the explore dialog list. onDestroy stops it.
     */
    Runnable runnableExplore = new Runnable() {
        @Override
        public void run() {
            network_selectExploreDialogList();
            handler.postDelayed(this, 3000L);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogManager.unityJava("onCreate()");
        // Sent before any intent data is read, so every launch is counted.
        new UmengStatisticsTools(getContext()).sendEvents("Unity_Edit_Start", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogManager.unityJava(this.getClass().getSimpleName() + " onStart()");
        // Resumes the Unity player on every start and reports window focus as gained, as if the
        // window had just been focused.
        mUnityPlayer.resume();
        onWindowFocusChanged(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogManager.unityJava(this.getClass().getSimpleName() + " onResume()");
    }

    @Override
    protected void getCurrentIntent() {
        LogManager.unityJava(this.getClass().getSimpleName() + "getCurrentIntent()");
        loadCarryDataFormIntent(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogManager.unityJava("onNewIntent()");
        // Reset, re-init and reload run only once the Unity player exists. Resetting comes before
        // the data reload, so the new intent's values are not wiped.
        if (mUnityPlayer != null) {
            resetAll();
            initUnityIm();
            loadCarryDataFormIntent(true);
        }
    }

    @Override
    protected void initView() {
        titleBar_fullScreenUnity = findViewById(R.id.titleBar_fullScreenUnity);
        cl_unity_option = findViewById(R.id.cl_unity_option);
        cl_unity_event = findViewById(R.id.cl_unity_event);
        img_previous_sentence = findViewById(R.id.img_previous_sentence);
        img_illustration = findViewById(R.id.img_illustration);
        img_event_action = findViewById(R.id.img_event_action);
        img_background = findViewById(R.id.img_background);
        img_shot = findViewById(R.id.img_shot);
        img_event_Sticker = findViewById(R.id.img_event_Sticker);
        tv_unity_MessageName = findViewById(R.id.tv_unity_MessageName);
        img_unity_MessageContentBg = findViewById(R.id.img_unity_MessageContentBg);
        tv_unity_MessageContent = findViewById(R.id.tv_unity_MessageContent);
        tv_unity_speakBg = findViewById(R.id.tv_unity_speakBg);
        tv_unity_speakName = findViewById(R.id.tv_unity_speakName);
        cl_voiceBg = findViewById(R.id.cl_voiceBg);
        img_halfUrl = findViewById(R.id.img_halfUrl);
        tv_Mask = findViewById(R.id.tv_Mask);
        img_unity_message_tips = findViewById(R.id.img_unity_message_tips);
        img_voice_message_Bg = findViewById(R.id.img_voice_message_Bg);
        tv_unity_MessageNameBg = findViewById(R.id.tv_unity_MessageNameBg);
        cl_unity_bg = findViewById(R.id.cl_unity_bg);
        dialog_rec_option_List = findViewById(R.id.dialog_rec_option_List);
        adapterDialogContentOption = new Adapter_Dialog_Content_Map_Sub_OptionPreView(this);
        dialog_rec_option_List.setAdapter(adapterDialogContentOption);
        rl_unityBusiness_fullScreenUnityView = findViewById(R.id.rl_unityBusiness_fullScreenUnityView);
        initUnityPlugin(rl_unityBusiness_fullScreenUnityView);
    }

    @Override
    protected void initData() {
        LogManager.i("Act_Unity_FullScreenEditor initData");
        network_uploadOssConfig();
    }

    @Override
    protected void initListener() {
        img_unity_MessageContentBg.setOnClickListener(this);
        img_previous_sentence.setOnClickListener(this);
        img_illustration.setOnClickListener(this);
        img_event_action.setOnClickListener(this);
        img_background.setOnClickListener(this);
        img_shot.setOnClickListener(this);
        img_event_Sticker.setOnClickListener(this);
        img_voice_message_Bg.setOnClickListener(this);
        //用户对话选项
        adapterDialogContentOption.setSelectedListener(new Adapter_Dialog_Content_Map_Sub_OptionPreView.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionInList, int dataType, Object objectInfo, boolean isOnFocus) {
                // The adapter's object is cast to a drama dialog item. A null item is ignored.
                AvatarAiWorldDramaDialogResponse temp = (AvatarAiWorldDramaDialogResponse) objectInfo;
                if (temp!=null){
                    //选择选项  获取下1级的内容
                    network_selectDramaDialogGList(avatarAiWorldTaskCompleteGameId,temp.getAvatarAiWorldDialogId());
                }
                return false;
            }
        });
        // Same exit confirmation as the back key, so both exits go through resetAll.
        titleBar_fullScreenUnity.setQuitListener(() -> new General_ConfirmDialog(getContext(), 275, "温馨提示", "是否退出事件？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
            @Override
            public void doRightJob() {
                // The page closes only when resetAll returns true. Otherwise the confirm does
                // nothing.
                if (resetAll()) {
                    closeUnityActivity();
                }
            }

            @Override
            public void doLeftJob() {
            }
        }).show());
    }

    //Intent模型数据绑定
    private void loadCarryDataFormIntent(boolean isPutCarryData) {
        // Fields are overwritten only when the INTENT_MODEL extra is present. Without it every
        // earlier value is kept and the call only logs.
        BaseIntent_CarryData temp = getIntent().getParcelableExtra("INTENT_MODEL");
        if (temp != null) {
            carryData = temp;
            loginUser = temp.getEntityUser();
            // A missing user or a userId of 0 or below counts as not logged in. The home page is
            // started before this page closes.
            if (loginUser == null || loginUser.getUserId() <= 0) {
                //无效用户进入
                LogManager.unityJava("未登录用户不可调起Unity编辑页面!");
                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, new BaseIntent_CarryData());
                closeUnityActivity();
            } else {
                //Unity功能类型
                this.unityFunctionType = carryData.getUnityFunctionType();
                //传入角色信息
                this.addRole = carryData.getAddRole();
                //唤醒词功能
                this.functionCode = carryData.getFunctionCode();
                //Unity页面功能
                this.bizStatusUnity = carryData.getPosition();
                //Avatar编码
                this.avatarAiWorldTaskCompleteGameId = carryData.getAvatarWorldId();
                // Replaces the list created at field initialisation with whatever the carried data
                // holds.
                this.avatarAiWorldTaskInstanceDialogResponseArrayList = carryData.getAvatarAiWorldDialogResponseList();
            }
        } else {
            LogManager.unityJava("temp为null");
        }
    }

    //【消息类型+消息】转化处理
    private void changePageBusinessType(final int type, Object content) {
        // what carries the Unity business code and obj its payload. Codes without a payload send
        // null. The message is handled by pageBusinessTypeHandler, not here.
        Message message = new Message();
        message.what = type;
        message.obj = content;
        pageBusinessTypeHandler.sendMessage(message);
    }

    //截取字符串,获取分号前的部分
    private String getStrBefore(String str) {
        if (StringUtil.isBlank(str)) {
            return "";
        }
        String[] temp = str.split(";");
        return temp[0];
    }

    //截取字符串,获取分号后的部分
    private String getStrAfter(String str) {
        if (StringUtil.isBlank(str)) {
            return "";
        }
        String[] temp = str.split(";");
        if (temp.length < 2) {
            return "";
        }
        return temp[1];
    }

    //编辑页面消息回调
    @Override
    protected UnityMessageCallback initUnityMessageCallback() throws Exception {
        // methodName is the integer business code sent from Unity. Codes not listed here are
        // ignored.
        return (gameObjectName, methodName, callbackType, pParameters) -> {
            LogManager.i("businessId == " + methodName);
            switch (methodName) {
                case 0:
                    originSwitchScene("C");
                    break;
                case 1004:
                    LogManager.i("读取事件1004");
                    // An access token is requested only when a positive functionCode was carried
                    // in by the intent.
                    if (functionCode > 0) {
                        network_getAccessToken();
                    }
                    break;
                case 1005:
                    LogManager.i("读取事件1005");
                    changePageBusinessType(1005, null);
                    break;
                case 1301:
                    changePageBusinessType(1301, null);
                break;
                case 1305:
                    changePageBusinessType(1305, pParameters);
                    break;
                case 1306:
                    LogManager.i("1306" +pParameters);
                    changePageBusinessType(1306, pParameters);
                    break;
                case 1307:
                    changePageBusinessType(1307, null);
                    break;
                case 1308:
                    changePageBusinessType(1308, pParameters);
                    break;
                case 9001:
                    changePageBusinessType(9001, pParameters);
                    break;
                case 9010:
                    try {
                        String temp = pParameters;
                        // Only text that judgeJsonFormat reports as 1 is parsed into tips;
                        // anything else is dropped silently.
                        if (StringUtil.judgeJsonFormat(temp) == 1) {
                            Entity_UnityTips entityUnityTips = JSONObject.parseObject(temp, Entity_UnityTips.class);
                            if (entityUnityTips != null) {
                                new Dialog_Unity_ConfirmTips(getContext(), entityUnityTips).setListener((btnCode, successCode) -> {

                                        // Button code 1 runs the right-button function and 0 the
                                        // left one. A blank function name or any other code does
                                        // nothing.
                                        switch (btnCode) {
                                            case 1:
                                                if (StringUtil.isNotBlank(entityUnityTips.getTips_rightBtnFunction())) {
                                                    callCustomFunction(entityUnityTips.getTips_rightBtnFunction());
                                                }
                                                break;
                                            case 0:
                                                if (StringUtil.isNotBlank(entityUnityTips.getTips_leftBtnFunction())) {
                                                    callCustomFunction(entityUnityTips.getTips_leftBtnFunction());
                                                }
                                                break;
                                        }
                                }).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9998:
                    changePageBusinessType(9998, pParameters);
                    break;
                case 9999:
                    //按钮功能点击统计
                    try {
                        // pParameters is sent as the "unityOperation" value of the
                        // "Unity_Operation" event.
                        Map<String, String> map = new HashMap<>();
                        map.put("unityOperation", pParameters);
                        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(this);
                        umengStatisticsTools.sendEvents("Unity_Operation", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        };
    }

    //退出编辑页面提示
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the exit confirmation. The event is still passed on to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new General_ConfirmDialog(getContext(), 275, "温馨提示", "是否退出事件？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doRightJob() {
                    if (resetAll()) {
                        closeUnityActivity();
                    }
                }

                @Override
                public void doLeftJob() {
                }
            }).show();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAudioTrack.stop();
        // Each TTS instance is released only if it was created.
        if (nui_tts_instance != null) {
            nui_tts_instance.tts_release();
        }
        if (nui_tts_instance1 != null) {
            nui_tts_instance1.tts_release();
        }
        if (nui_tts_instance2 != null) {
            nui_tts_instance2.tts_release();
        }
        if (nui_tts_instance3 != null) {
            nui_tts_instance3.tts_release();
        }
        //停止轮询
        if(handler!=null) {
            if (runnableExplore != null) {
                handler.removeCallbacks(runnableExplore);
            }
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            if (runnableHook != null) {
                handler.removeCallbacks(runnableHook);
            }
        }
        // Pairs with the "Unity_Edit_Start" event sent in onCreate.
        UmengStatisticsTools umengStatisticsTools =new UmengStatisticsTools(this);
        umengStatisticsTools.sendEvents("Unity_Edit_Finish", null);
    }

    //关闭当前页面
    public void closeUnityActivity() {
        // The exit record is issued before the process is killed.
        network_record("退出unity");
        // Ends the whole application process, not only this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogManager.unityJava("onSaveInstanceState1");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogManager.unityJava("onRestoreInstanceState");
        // The wake-up check runs before the superclass restores the saved state.
        checkWakeUp();
        super.onRestoreInstanceState(savedInstanceState);
    }

    //网络请求 服务器队列 oss配置
    private void network_uploadOssConfig() {
        Network_UploadOssConfig network = new Network_UploadOssConfig();
        // Fetched once from initData. Failure and timeout are ignored, so any bucket saved earlier
        // stays in use.
        RequestManager.getInstance().requestComDataByGet(getContext(), network, OSS_AccessBucket.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String msg) {
                OSS_AccessBucket ossAccessBucket = (OSS_AccessBucket) o;
                // Only a non-null result replaces the saved upload bucket.
                if (ossAccessBucket != null) {
                    //服务器队列Oss上传配置
                    VCApplication.getInstance().saveAccessBucket(ossAccessBucket);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true);
    }

    //上报数据
    private void network_record(String str) {
        Network_Record network = new Network_Record();
        network.setReq(str);
        // The user id is attached only when a login user has been loaded from the intent.
        if (loginUser != null) {
            network.setUserId(loginUser.getUserId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(),network, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String msg) {

            }

            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }
}
