package com.calnonor.app.ui.homedrama.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleDataDetailResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleDataResponse;
import com.calnonor.app.datamodel.AvatarScriptAllResponse;
import com.calnonor.app.datamodel.AvatarScriptSelPlaceResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.MultiAction;
import com.calnonor.app.datamodel.Network_Record;
import com.calnonor.app.datamodel.OSS_AccessBucket;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.SelfieAction;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditTitleDialogEffects;
import com.calnonor.app.networkutils.networkmodel.Network_FindScriptAll;
import com.calnonor.app.networkutils.networkmodel.Network_FindScriptTitleRoleData;
import com.calnonor.app.networkutils.networkmodel.Network_SelectTitleDialogPreviewList;
import com.calnonor.app.networkutils.networkmodel.Network_UploadOssConfig;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.homedrama.dialog.Dialog_PlaceBackground;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Unity_ScriptTitlesAction;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_Stration_PhotoAlbum;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_CaptureCamera;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ConfirmTips;
import com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Content_Map_Sub_OptionPreView;
import com.calnonor.app.ui.wordline.dialog.Dialog_Unity_MapSubEffect;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that a single onClick serves the dialog text and all six
 * bottom images; each branch switches on the view id.
 */
public class Act_Unity_ScriptTitles extends Base_VCUnityActivity implements View.OnClickListener {
    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;
    private RelativeLayout rl_unityBusiness_fullScreenUnityView;
    private ConstraintLayout cl_unity_option;
    private ConstraintLayout cl_unity_event;
    private LinearLayout ll_ClickLayout;
    private LinearLayout ll_left_Click;
    private AppCompatTextView dialog_tv_dialogueName;
    private AppCompatTextView dialog_tv_dialogueContent;
    private AppCompatImageView img_previous_sentence;
    private AppCompatImageView img_illustration;
    private AppCompatImageView img_event_action;
    private AppCompatImageView img_background;
    private AppCompatImageView img_shot;
    private AppCompatImageView img_event_Sticker;
    private RecyclerView dialog_rec_option_List;
    private Adapter_Dialog_Content_Map_Sub_OptionPreView adapterDialogContentOption;
    /**
     * Static, so the value outlives this activity instance; loadCarryDataFormIntent replaces it
     * only when the intent carries an INTENT_MODEL parcel, and otherwise the previous value stays.
     */
    private static BaseIntent_CarryData carryData;
    /**
     * Copied from the carry data for a logged-in user. The 1005 handler loads dialogs only when
     * this is non-null, and the dialog-list loader reads its poster url as the default background,
     * so it must be set before that load.
     */
    private Entity_AddRole addRole;

    /**
     * Kept as a field only so the action dialog built in onClick can be referenced after it is
     * shown; it is replaced on every tap of the action image.
     */
    private Dialog_Unity_ScriptTitlesAction dialogUnityEventAction;
    /**
     * Set to 1 (with support3d set to 0) when a place background is chosen, then passed to the
     * camera dialog and read by sticker case 4 to pick the background type; both start at 0.
     */
    private int support2d;
    private int support3d;
    /**
     * Zero until a logged-in intent supplies it; every request below adds it only when it is
     * greater than zero, so with 0 the id is left out of the request.
     */
    private long avatarScriptId;
    /**
     * Index of the line being previewed and edited. next() moves it by one, and the dialog-list
     * loader sets it from its argument. Every edit callback reads get(clickType), so it must point
     * at an existing line when those callbacks fire.
     */
    private int clickType;
    /**
     * Starts at 200 and is overwritten from the carry data only on the logged-in branch of
     * loadCarryDataFormIntent.
     */
    private int unityFunctionType = 200;
    /**
     * Both the list fetch and every successful edit clear this list and refill it in place, so the
     * object reference stays the same while its content becomes the latest server copy.
     */
    private List<AvatarScriptTitleDialogDetailResponse> entityEventDialogEntityLists = new ArrayList<>();
    /**
     * At most one player is held: startVice releases the old one before creating a new one, and
     * onDestroy releases the last one.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Remembers which button started a rotation request, because the step itself happens later in
     * the 1305 handler, which calls next(isNext).
     */
    private boolean isNext;

    /**
     * Url of the last place background picked in this activity; null until one is picked. Sticker
     * case 4 reuses it when the chosen sticker has no image type.
     */
    private String urlBack;

    /**
     * Crew ids of the script, filled by network_findScriptAll and handed to the place-background
     * dialog; it stays empty until that request succeeds.
     */
    private List<Long> avatarCrewIdArrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sends the Unity_Edit_Start statistics event; onDestroy sends the matching
        // Unity_Edit_Finish.
        super.onCreate(savedInstanceState);
        LogManager.unityJava("onCreate()");
        //设置页面埋点
        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(this.getContext());
        umengStatisticsTools.sendEvents("Unity_Edit_Start", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogManager.unityJava(getClass().getSimpleName() + " onStart()");
        // Resumes the inherited Unity player on every start and then calls the focus-gained path
        // directly, without waiting for a real window focus change.
        mUnityPlayer.resume();
        onWindowFocusChanged(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogManager.unityJava(getClass().getSimpleName() + " onResume()");
    }

    @Override
    protected void getCurrentIntent() {
        LogManager.unityJava(getClass().getSimpleName() + "getCurrentIntent()");
        // Reads the launch intent with the flag false; onNewIntent runs the same loader with true
        // after resetting the player.
        loadCarryDataFormIntent(false);
    }

    @Override
    protected void initView() {
        titleBar_fullScreenUnity = findViewById(R.id.titleBar_fullScreenUnity);
        cl_unity_option = findViewById(R.id.cl_unity_option);
        cl_unity_event = findViewById(R.id.cl_unity_event);
        ll_ClickLayout = findViewById(R.id.ll_ClickLayout);
        ll_left_Click = findViewById(R.id.ll_left_Click);
        dialog_tv_dialogueName = findViewById(R.id.dialog_tv_dialogueName);
        dialog_tv_dialogueContent = findViewById(R.id.dialog_tv_dialogueContent);
        img_previous_sentence = findViewById(R.id.img_previous_sentence);
        img_illustration = findViewById(R.id.img_illustration);
        img_event_action = findViewById(R.id.img_event_action);
        img_background = findViewById(R.id.img_background);
        img_shot = findViewById(R.id.img_shot);
        img_event_Sticker = findViewById(R.id.img_event_Sticker);
        dialog_rec_option_List = findViewById(R.id.dialog_rec_option_List);
        // The option adapter is attached here, but next() and the list loader keep its container
        // cl_unity_option hidden while a line is shown.
        adapterDialogContentOption = new Adapter_Dialog_Content_Map_Sub_OptionPreView(this);
        dialog_rec_option_List.setAdapter(adapterDialogContentOption);
        //初始化原生相关控件及UnityId
        rl_unityBusiness_fullScreenUnityView = findViewById(R.id.rl_unityBusiness_fullScreenUnityView);
        // Hands the container layout to the inherited plugin setup, which must run after the views
        // above are found.
        initUnityPlugin(rl_unityBusiness_fullScreenUnityView);
    }

    @Override
    protected void initData() {
        LogManager.i("Act_Unity_FullScreenEditor initData");
        //获取配置的OSS配置
        network_uploadOssConfig();

    }

    @Override
    protected void initListener() {
        // Every view registered here goes to onClick; ll_ClickLayout and ll_left_Click are only
        // shown or hidden and get no listener.
        dialog_tv_dialogueContent.setOnClickListener(this);
        img_previous_sentence.setOnClickListener(this);
        img_illustration.setOnClickListener(this);
        img_event_action.setOnClickListener(this);
        img_background.setOnClickListener(this);
        img_shot.setOnClickListener(this);
        img_event_Sticker.setOnClickListener(this);
        adapterDialogContentOption.setSelectedListener(new Adapter_Dialog_Content_Map_Sub_OptionPreView.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object object, boolean isCheck) {
                // The selection callback only casts the item and returns false; it changes no
                // state and starts no request.
                AvatarAiWorldDramaDialogResponse entityEventDialog = (AvatarAiWorldDramaDialogResponse) object;
                return false;
            }
        });

        //顶部标题栏监听
        titleBar_fullScreenUnity.setQuitListener(() -> {
            // Quit from the title bar asks for confirmation; the confirm button closes at once,
            // while the back key path also requires resetAll() to return true first.
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "是否退出事件？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {
                    //取消

                }

                @Override
                public void doRightJob() {
                    //确定
                    closeUnityActivity();
                }
            }).show();
        });


    }

    /**
     * Reads the INTENT_MODEL parcel. A null parcel only logs, so all fields keep their earlier
     * values. A user id above 0 copies the function type, role and script id. A missing user or an
     * id of 0 or less opens the home screen and closes this one.
     */
    private void loadCarryDataFormIntent(boolean isFormOnNewIntent) {
        BaseIntent_CarryData temp = getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != temp) {
            carryData = temp;
            // loginUser is assigned even on the logged-out branch, so the exit record sent by
            // closeUnityActivity carries a user id only when the parcel had a user.
            loginUser = temp.getEntityUser();
            if (loginUser != null && loginUser.getUserId() > 0) {
                //正常登陆用户
                unityFunctionType = carryData.getUnityFunctionType();
                //加入角色用
                addRole = carryData.getAddRole();
                avatarScriptId = carryData.getScriptId();
            } else {
                //未登录用户
                LogManager.unityJava("未登录用户不可调起Unity编辑页面!");
                // Opens the home activity with an empty carry object before closing, since
                // closeUnityActivity ends the whole process.
                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, new BaseIntent_CarryData());
                //关闭unity页面
                closeUnityActivity();
            }
        } else {
            LogManager.unityJava("temp为null");
        }
    }


    //Unity 通知原生功能号 Map
    private static final int UNITY_START_UP = 0x1001;//Unity已加载完毕,可以接收消息
    private static final int UNITY_UI_COMMAND_SET_TITLE_STATUS = 0x3300;//设置标题栏UI状态
    private static final int UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE = 0x3301;//设置标题栏按钮状态
    private static final int UNITY_UPLOAD_OSS = 0x8888;//用于OSS上传操作

    /**
     * Built with the no-argument Handler constructor during field setup, so it runs on the looper
     * of the thread that creates the activity. Unity callbacks therefore touch views and lists
     * only after passing through changePageBusinessType. Any exception in a case is caught and
     * logged, and super.handleMessage still runs.
     */
    private final Handler pageBusinessTypeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                LogManager.unityJava("unityHandler ::: " + msg.what);
                String content, enable;
                switch (msg.what) {
                    // Unity reports 1005; only with a role present does it send the fixed
                    // parameter set and then load the dialog list starting at index 0.
                    case 1005:
                        if (addRole != null) {
                            setBusinessAiSetParameter(0, 0, 1, 0, 1, 0, 0);
                            LogManager.i("1005");
                            network_selectTitleDialogEditList(avatarScriptId, 0);
                        }
                        break;
                    case 1301:
                        LogManager.i("收到1301");
                        break;
                    // Final step of a line change that needed a rotation. The tap stored the
                    // direction in isNext and asked Unity for the angle. Unity answers with a
                    // string such as "90.5", which is saved as rotationY 90.5 on the current line
                    // with its action and emoji ids kept. Then next(isNext) moves on.
                    case 1305:
                        String info = (String) msg.obj;
                        LogManager.i("1305保存的单人旋转角度位置== " + info);
                        //根据返回结果，更新当前事件
                        network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getAvatarScriptTitleDialogId()
                                , entityEventDialogEntityLists.get(clickType).getActionId(), entityEventDialogEntityLists.get(clickType).getEmojiId(),
                                Float.parseFloat(info), "", "", "", null
                                , "", "", "",
                                "");
                        next(isNext);
                        break;
                    case 1307:
                        LogManager.i("收到1307");
                        break;
                    // Only logs the two angles: for "30;45" getStrBefore gives "30" and
                    // getStrAfter gives "45". A string without ';' makes getStrAfter throw, which
                    // the surrounding catch logs.
                    case 1308:
                        String info1308 = (String) msg.obj;
                        LogManager.i("1308保存的多人旋转角度位置== " + info1308);
                        LogManager.i("第一个角色角度" + getStrBefore(info1308));
                        LogManager.i("第二个角色角度" + getStrAfter(info1308));
                        break;

                    // Expects a JSON object with optional "content" and "enable" keys, for example
                    // {"content":"Save","enable":"1"}. enable is true only for "1" in any case; a
                    // missing key or any other value turns the button off, and missing content
                    // passes null.
                    case UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE:
                        //收到Unity状态设置消息,并设置内容
                        JSONObject titleStateParamsJSON = JSON.parseObject((String) msg.obj);
                        if (null != titleBar_fullScreenUnity) {
                            content = null;
                            enable = null;
                            if (titleStateParamsJSON.containsKey("content")) {
                                content = titleStateParamsJSON.getString("content");
                            }
                            LogManager.unityJava("content = " + content);
                            if (titleStateParamsJSON.containsKey("enable")) {
                                enable = titleStateParamsJSON.getString("enable");
                            }
                            LogManager.unityJava("enable = " + enable);
                            titleBar_fullScreenUnity.setFunctionEnable(content, "1".equalsIgnoreCase(enable), 0);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!" + "\n" + e.getMessage());
            }
            // Runs after every case, including one that threw, because the catch above does not
            // return.
            super.handleMessage(msg);
        }
    };

    /**
     * Wraps a Unity code and its payload in a Message so that handling happens on the handler's
     * thread rather than in the Unity callback.
     */
    private void changePageBusinessType(final int businessType, final Object obj) {
        Message message = new Message();
        message.what = businessType;
        message.obj = obj;
        pageBusinessTypeHandler.sendMessage(message);
    }

    /**
     * 获取字符串-；前的字符串，分号前
     */
    private String getStrBefore(String origin) {
        if (StringUtil.isBlank(origin)) {
            return "";
        }
        return origin.split(";")[0];
    }

    /**
     * 获取字符串-；后的字符串，分号后
     */
    private String getStrAfter(String origin) {
        if (StringUtil.isBlank(origin)) {
            return "";
        }
        return origin.split(";")[1];
    }


    @Override
    protected UnityMessageCallback initUnityMessageCallback() throws Exception {
        // Maps each Unity callId to local work. Codes 0, 1004, 9010 and 9999 are handled inside
        // this callback. Every other listed code is posted through changePageBusinessType, so only
        // the cases present in the handler have any effect there.
        return (callbackName, callId, result, message) -> {
            LogManager.i("businessId == " + callId);
            switch (callId) {
                case 0:
                    //加载完成
                    originSwitchScene("C");
                    break;
                case 1004:
                    LogManager.i("读取事件1004");
                    // Starts the request chain directly: role data first, then on success the
                    // scene setup and the crew-id fetch.
                    network_findAiWorldDramaRoleData();
                    break;
                case 1005:
                    LogManager.i("读取事件1005");
                    changePageBusinessType(1005, null);
                    break;
                case 1301:
                    changePageBusinessType(1301, null);
                    break;
                case 1305:
                    changePageBusinessType(1305, message);
                    break;
                case 1306:
                    LogManager.i("1306" + message);
                    changePageBusinessType(1306, message);
                    break;
                case 1307:
                    changePageBusinessType(1307, null);
                    break;
                case 1308:
                    changePageBusinessType(1308, message);
                    break;
                case 9998:
                    changePageBusinessType(9998, message);
                    break;
                case 9001:
                    changePageBusinessType(9001, message);
                    break;
                case 9010:
                    try {
                        //防闪退，message返回空字符串异常捕获
                        if (StringUtil.judgeJsonFormat(message) == 1) {
                            Entity_UnityTips tips = JSONObject.parseObject(message, Entity_UnityTips.class);
                            if (null != tips) {
                                // Button index 0 is left and 1 is right; each runs the function
                                // name configured in the tips, and only when that name is not
                                // blank.
                                new Dialog_Unity_ConfirmTips(getContext(), tips)
                                        .setListener((what, object) -> {
                                            switch (what) {
                                                case 0:
                                                    //执行点击左按钮功能
                                                    if (StringUtil.isNotBlank(tips.getTips_leftBtnFunction())) {
                                                        callCustomFunction(tips.getTips_leftBtnFunction());
                                                    }
                                                    break;
                                                case 1:
                                                    //执行点击右按钮功能
                                                    if (StringUtil.isNotBlank(tips.getTips_rightBtnFunction())) {
                                                        callCustomFunction(tips.getTips_rightBtnFunction());
                                                    }
                                                    break;
                                            }
                                        })
                                        .show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9999:
                    //统计
                    try {
                        // The raw Unity text is sent unchanged under the key unityOperation as a
                        // Unity_Operation statistics event; failures are only printed.
                        Map unityOperation = new HashMap<>();
                        unityOperation.put("unityOperation", message);
                        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(this);
                        umengStatisticsTools.sendEvents("Unity_Operation", unityOperation);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        };
    }

    //返回键功能
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is still passed to super after the dialog is shown, which hands it to the
        // Unity player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key opens the exit prompt, and other keys skip it. Confirming closes
            // only when resetAll() reports true, so a false result keeps the activity open with
            // nothing else done.
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "是否退出事件？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {
                    //取消

                }

                @Override
                public void doRightJob() {
                    //确定
                    if (resetAll()) {
                        closeUnityActivity();
                    }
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
        // Releases the last voice player created by startVice, if any, before the finish event is
        // sent.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        //结束汇报
        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(this);
        umengStatisticsTools.sendEvents("Unity_Edit_Finish", null);
    }

    /**
     * 上报退出后结束进程
     */
    public void closeUnityActivity() {
        // network_record reads loginUser's id only when loginUser is set.
        network_record("退出unity");//上报一下好了

        // Ends the whole app process, not only this activity. The title-bar quit, the confirmed
        // back key, both end-of-preview dialogs and the logged-out intent branch all leave through
        // here.
        android.os.Process.killProcess(android.os.Process.myPid());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogManager.unityJava("onNewIntent()");
        // Runs the reset only when the inherited Unity player exists. It ignores resetAll()'s
        // result, re-initialises the IM side, then reloads the intent data. The dialog list itself
        // is fetched only by the 1005 path.
        if (null != mUnityPlayer) {
            resetAll();
            initUnityIm();
            loadCarryDataFormIntent(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogManager.unityJava("onSaveInstanceState1");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogManager.unityJava("onRestoreInstanceState");
        // Calls the inherited wake-up check before the platform restore runs.
        checkWakeUp();
        //强制自动调用父类实现
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * OSS 配置获取
     */
    private void network_uploadOssConfig() {
        Network_UploadOssConfig requestData = new Network_UploadOssConfig();

        //回调
        RequestManager.IResponseResultCallBack responseResultCallBack = new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String response) {
                // A successful response is stored application-wide; failure and timeout do
                // nothing, so any bucket stored earlier stays in use.
                OSS_AccessBucket entityData = (OSS_AccessBucket) responseSupport;
                if (null != entityData) {
                    VCApplication.getInstance().saveAccessBucket(entityData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        };
        //封装
        RequestManager.getInstance().requestComDataByGet(this.getContext(), requestData, OSS_AccessBucket.class, responseResultCallBack, false, true);
    }

    /**
     * The user id is only sent when loginUser is non-null.
     */
    private void network_record(String req) {
        // Posts the given label together with the user id when one is known. The response is
        // parsed as PiaRoomUserInfoBean, but all three callbacks ignore it.
        Network_Record requestData = new Network_Record();
        requestData.setReq(req);
        if (loginUser != null) {
            requestData.setUserId(loginUser.getUserId());
        }

        //回调
        RequestManager.IResponseResultCallBack responseResultCallBack = new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String response) {

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        };
        //封装
        RequestManager.getInstance().requestComDataByPost(this.getContext(), requestData, PiaRoomUserInfoBean.class, responseResultCallBack, true, true, true);
    }

    @Override
    public void onClick(View view) {
        // Every branch except the illustration one indexes the list with clickType, so taps depend
        // on the list having been loaded and the index being in range.
        switch (view.getId()) {
            // Advance to the next line. Narration lines (dialogType 2) step at once. Lines with an
            // action id first ask Unity for the role's Y rotation, and the step happens in the
            // 1305 handler after the angle is saved. Lines without an action id step right away.
            case R.id.dialog_tv_dialogueContent:
                //下一句
                isNext = true;
                LogManager.i("clickType== " + clickType);
                if (entityEventDialogEntityLists.get(clickType).getDialogType() == 2) {
                    next(true);
                    return;
                }
                if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getActionId())) {
                    //先获取角色旋转角度，Unity回调1305保存后再切换
                    setBusinessAiGetRoleEulerAnglesY();
                } else {
                    next(true);
                }
                break;
            case R.id.img_background:
                VCApplication.getInstance().getUserEntity();
                // Receives the crew ids gathered by network_findScriptAll; if that request has not
                // succeeded, the dialog gets an empty list.
                Dialog_PlaceBackground placeBackground = new Dialog_PlaceBackground(getContext(), avatarCrewIdArrayList, new Dialog_PlaceBackground.OnSelectCompletedCallback() {
                    @Override
                    public void onCenterClick(int type) {

                    }

                    @Override
                    public void onSelectedLabel(int labelId) {

                    }

                    // Builds the Bg record saved on the line: id from relationId, the chosen url,
                    // and a type string from relationType. The place name gets a time-of-day
                    // suffix for sceneOralId 1 to 4. For example place "Park" with sceneOralId 2
                    // becomes "Park 黄昏"; 0 or values above 4 add nothing.
                    @Override
                    public void onCompleted(String url, AvatarScriptSelPlaceResponse response, int sceneOralId) {
                        //选择地点
                        urlBack = url;
                        Bg bg = new Bg();
                        bg.setId(response.getRelationId());
                        String bgType = response.getPlaceName();
                        bg.setUrl(url);
                        if (sceneOralId > 0) {
                            if (sceneOralId == 1) {
                                bgType += " " + "白天";
                            } else if (sceneOralId == 2) {
                                bgType += " " + "黄昏";
                            } else if (sceneOralId == 3) {
                                bgType += " " + "晚上";
                            } else if (sceneOralId == 4) {
                                bgType += " " + "深夜";
                            }
                        }
                        bg.setBgType(bgType);
                        bg.setType("" + response.getRelationType());
                        // Marks the scene as 2D so that the camera dialog and sticker case 4 later
                        // treat it that way.
                        support2d = 1;
                        support3d = 0;
                        String bgString = JSON.toJSONString(bg);
                        // Saves only the background JSON; the blank and null arguments are left
                        // out of the request by network_editDramaDialog, so the other effect
                        // fields are not sent.
                        network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getAvatarScriptTitleDialogId(), "", "", null, bgString, "", "", null
                                , "", "", "",
                                "");


                        // Camera flag used by every preview call: "1" when the line has a camera
                        // id other than "0", otherwise "0". For example camera "12" gives "1", and
                        // null, "" or "0" gives "0".
                        String participleString = "";
                        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getCamera()) && !"0".equals(entityEventDialogEntityLists.get(clickType).getCamera())) {
                            participleString = "1";
                        } else {
                            participleString = "0";
                        }
                        // Previews the new place right away as a 2D background, using the same
                        // argument order as next(): url, type, emoji model, image type, weather,
                        // filter, effect background, camera flag.
                        setBusinessEventSetPreview(url, "2d", "", "", "", "", "", participleString);

                    }
                });
                placeBackground.show();
                break;

            case R.id.img_event_Sticker:
                Dialog_Unity_MapSubEffect mapSubEffect = new Dialog_Unity_MapSubEffect(this, null, "", new Dialog_Unity_MapSubEffect.OnItemCloseListener() {
                    @Override
                    public void selectAction(Entity_Word_Place place, int effectType) {

                    }

                    // emoJiType picks which single field is saved. 1 sends the id as emojiModelId,
                    // 2 as weather, 3 as filter, and 4 as the integer effect-background id with
                    // emoJiImgType as its image type. Any other type saves nothing but still
                    // reaches the preview switch.
                    @Override
                    public void selectPlayerEmoJi(String emoJiId, int emoJiType, String emoJiImgType) {
                        //emoJiType 1=气氛模型 2=天气 3= 滤镜 4=emoji公仔

                        switch (emoJiType) {
                            case 1:
                                //emoJiId 代替模型Id
                                network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getAvatarScriptTitleDialogId(), "", "", null, "", "", "", null, "", emoJiId, "", "");
                                break;
                            case 2:
                                //emoJiId 代替天气Id
                                network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getAvatarScriptTitleDialogId(), "", "", null, "", emoJiId, "", null, "", "", "", "");
                                break;
                            case 3:
                                //emoJiId 代替滤镜Id
                                network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getAvatarScriptTitleDialogId(), "", "", null, "", "", emoJiId, null, "", "", "", "");
                                break;
                            case 4:
                                //emoJiId 代替特效背景Id
                                network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getAvatarScriptTitleDialogId(), "", "", null, "", "", "", Integer.parseInt(emoJiId), emoJiImgType, "", "", "");
                                break;
                        }
                        String participleString = "";

                        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getCamera()) && !"0".equals(entityEventDialogEntityLists.get(clickType).getCamera())) {
                            participleString = "1";
                        } else {
                            participleString = "0";
                        }
                        // Sends the preview with the id in the slot matching the save above, in
                        // the argument order that next() uses.
                        switch (emoJiType) {
                            case 1:
                                //气氛公仔
                                setBusinessEventSetPreview("", "", String.valueOf(emoJiId), emoJiImgType, "", "", "", participleString);

                                break;
                            case 2:
                                //天气
                                setBusinessEventSetPreview("", "", "", "", String.valueOf(emoJiId), "", "", participleString);
                                break;
                            case 3:
                                //滤镜
                                setBusinessEventSetPreview("", "", "", "", "", String.valueOf(emoJiId), "", participleString);

                                break;
                            case 4:
                                //emoji公仔
                                if (StringUtil.isNotBlank(emoJiImgType)) {
                                    setBusinessEventSetPreview("", "", "", "", "", "", emoJiImgType, participleString);
                                } else {
                                    String bgType = support2d == 1 ? "2d" : "";
                                    if (support3d == 1) {
                                        bgType = "3d";
                                    }
                                    setBusinessEventSetPreview(urlBack, bgType, "", "", "", "", emoJiImgType, participleString);
                                }


                                break;

                        }
                    }

                    @Override
                    public void disMiss() {

                    }

                    @Override
                    public void selectGotoAi() {

                    }
                });
                mapSubEffect.show();
                break;
            case R.id.img_event_action:
                // Opens the action picker for the current line; the dialog receives the line
                // object itself.
                dialogUnityEventAction = new Dialog_Unity_ScriptTitlesAction(this, entityEventDialogEntityLists.get(clickType), new Dialog_Unity_ScriptTitlesAction.OnItemCloseListener() {
                    @Override
                    public void selectTab(int tabType) {

                    }

                    @Override
                    public void selectAction(SelfieAction action, int position) {
                        // Saves the new action id while keeping the line's emoji id. It then plays
                        // the action in Unity with the position, rotation and emoji taken from the
                        // line's stored actionData. The local line is updated only when the save
                        // succeeds and the list is replaced.
                        if (action != null) {
                            network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getAvatarScriptTitleDialogId(),
                                    action.getActionId(), entityEventDialogEntityLists.get(clickType).getEmojiId(),
                                    null, "", "", "", null
                                    , "", "", "",
                                    "");
                            setBusinessMapSubPlayWorldAction(action.getActionId(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getPositionX(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getPositionY(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getPositionZ(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getRotationY(),
                                    String.valueOf(entityEventDialogEntityLists.get(clickType).getActionData().getEmojiId()),
                                    entityEventDialogEntityLists.get(clickType).getDialogType(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getRotationX(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getRotationZ(),
                                    20);

                        }

                    }

                    @Override
                    public void selectPlayerEmoJi(long emoJiId) {
                        //emoJi替换
                        network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getAvatarScriptTitleDialogId()
                                , entityEventDialogEntityLists.get(clickType).getActionId(), String.valueOf(emoJiId),
                                entityEventDialogEntityLists.get(clickType).getRotationY(), "", "", "", null
                                , "", "", "",
                                "");
                        setBusinessMapSubPlayWorldAction(entityEventDialogEntityLists.get(clickType).getActionData().getActionId(),
                                entityEventDialogEntityLists.get(clickType).getActionData().getPositionX(),
                                entityEventDialogEntityLists.get(clickType).getActionData().getPositionY(),
                                entityEventDialogEntityLists.get(clickType).getActionData().getPositionZ(),
                                entityEventDialogEntityLists.get(clickType).getActionData().getRotationY(),
                                String.valueOf(emoJiId),
                                entityEventDialogEntityLists.get(clickType).getDialogType(),
                                entityEventDialogEntityLists.get(clickType).getActionData().getRotationX(),
                                entityEventDialogEntityLists.get(clickType).getActionData().getRotationZ(),
                                20);
                    }

                    @Override
                    public void selectClassA(long classId) {
                        //切换分类

                    }

                    @Override
                    public void selectClassB(long classId) {

                    }

                    @Override
                    public void selectGotoAi(MultiAction multiAction) {

                    }

                    @Override
                    public void selectMulti(MultiAction action) {

                    }

                    @Override
                    public void selectMultiAction(MultiAction multiAction) {

                    }
                });
                dialogUnityEventAction.show();
                break;
            case R.id.img_illustration:
                //对话图片
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setAddRole(addRole);
                carryData.setReedit(6);
                IntentData.startNewActivityForResult(this, Act_Stration_PhotoAlbum.class, carryData);
                break;

            case R.id.img_previous_sentence:
                //上一句
                LogManager.i("clickType== " + clickType);
                // Mirrors the next-line branch with isNext false, so a rotation answer arriving as
                // 1305 steps backward instead.
                isNext = false;
                if (entityEventDialogEntityLists.get(clickType).getDialogType() == 2) {
                    next(false);
                    return;
                }
                if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getActionId())) {
                    //先获取角色旋转角度，Unity回调1305保存后再切换
                    setBusinessAiGetRoleEulerAnglesY();
                } else {
                    next(false);
                }
                break;
            case R.id.img_shot:
                // The 2D/3D flags set by the place picker decide what the camera dialog offers.
                Dialog_Unity_CaptureCamera shortCutDialog = new Dialog_Unity_CaptureCamera(this, support2d, support3d, new Dialog_Unity_CaptureCamera.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(long avatarCameraId) {
                        // An id above 0 previews that camera. Otherwise the camera is restored to
                        // its default position.
                        if (avatarCameraId > 0) {
                            setBusinessCapturePreview(String.valueOf(avatarCameraId), "", 0, "", "", "", "");
                        } else {
                            //还原镜头
                            setBusinessAiRestoreCameraPos();
                        }
                        // Saves the id as text in every case, so choosing none stores "0". Later
                        // next() reads "0" as restore-camera, and the camera flag becomes "0".
                        network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getAvatarScriptTitleDialogId(), "", "", null, "", "", "", null, "", "", String.valueOf(avatarCameraId), "");
                    }
                });
                shortCutDialog.show();
                break;
        }
    }

    /**
     * Moves clickType by one and replays that line in Unity and the text panel. Going forward
     * shows the previous button once the list has more than one line. Going back records the role
     * of the line being left and hides the button when index 0 is reached. preRole is set only on
     * the backward path, so the role-switch animation below can only play when stepping back.
     */
    private void next(boolean isNext) {
        Bg bg = null;
        Long preRole = null;
        if (isNext) {
            //下一句
            clickType++;
            if (entityEventDialogEntityLists.size() > 1) {
                img_previous_sentence.setVisibility(View.VISIBLE);
            }
        } else {
            //上一句
            preRole = entityEventDialogEntityLists.get(clickType).getAvatarRoleId();
            clickType--;
            if (clickType == 0) {
                img_previous_sentence.setVisibility(View.GONE);
            }
        }
        // Only the upper bound is checked: stepping past the last line reaches the end-of-preview
        // dialog instead of rendering.
        if (entityEventDialogEntityLists != null && entityEventDialogEntityLists.size() > clickType) {
            // Lines with playCamera 1 replay their camera: "0" restores it, and any other
            // non-blank id is previewed with the line's timeLen as text. A blank id does nothing.
            // Lines without playCamera 1 send an empty camera id with their timeLen.
            if (entityEventDialogEntityLists.get(clickType).getPlayCamera() != null && entityEventDialogEntityLists.get(clickType).getPlayCamera() == 1) {
                if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getCamera())) {
                    if ("0".equals(entityEventDialogEntityLists.get(clickType).getCamera())) {
                        setBusinessAiRestoreCameraPos();
                    } else {
                        setBusinessCapturePreview(entityEventDialogEntityLists.get(clickType).getCamera(), "", 0, "", String.valueOf(entityEventDialogEntityLists.get(clickType).getTimeLen()), "", "");
                    }
                }
            } else {
                setBusinessCapturePreview("", "", 0, "", String.valueOf(entityEventDialogEntityLists.get(clickType).getTimeLen()), "", "");
            }

            // Narration (dialogType 2) hides the action button and sends action "-1" with type 2,
            // using the stored actionData position.
            if (entityEventDialogEntityLists.get(clickType).getDialogType() == 2) {
                //旁白；无自定义动作，背景公仔等都没。只有文字框
                img_event_action.setVisibility(View.GONE);
                setBusinessMapSubPlayWorldAction("-1",
                        entityEventDialogEntityLists.get(clickType).getActionData().getPositionX(),
                        entityEventDialogEntityLists.get(clickType).getActionData().getPositionY(),
                        entityEventDialogEntityLists.get(clickType).getActionData().getPositionZ(),
                        entityEventDialogEntityLists.get(clickType).getActionData().getRotationY(),
                        String.valueOf(entityEventDialogEntityLists.get(clickType).getActionData().getEmojiId()),
                        2,
                        entityEventDialogEntityLists.get(clickType).getActionData().getRotationX(),
                        entityEventDialogEntityLists.get(clickType).getActionData().getRotationZ(),
                        20);
                ll_left_Click.setVisibility(View.VISIBLE);
                ll_ClickLayout.setVisibility(View.VISIBLE);
            } else {
                ll_left_Click.setVisibility(View.VISIBLE);
                ll_ClickLayout.setVisibility(View.VISIBLE);
                img_event_action.setVisibility(View.VISIBLE);
                // A line with an inset image sends an empty action id with type 2 instead of any
                // role action.
                if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getInsetUrl())) {
                    //临时人物贴图
                    setBusinessMapSubPlayWorldAction("",
                            entityEventDialogEntityLists.get(clickType).getActionData().getPositionX(),
                            entityEventDialogEntityLists.get(clickType).getActionData().getPositionY(),
                            entityEventDialogEntityLists.get(clickType).getActionData().getPositionZ(),
                            entityEventDialogEntityLists.get(clickType).getActionData().getRotationY(),
                            String.valueOf(entityEventDialogEntityLists.get(clickType).getActionData().getEmojiId()),
                            2,
                            entityEventDialogEntityLists.get(clickType).getActionData().getRotationX(),
                            entityEventDialogEntityLists.get(clickType).getActionData().getRotationZ(),
                            20);

                } else {

                    // With playAction 1 the stored actionData action plays if it has an id;
                    // otherwise "-1" is sent with the same position data. Lines without playAction
                    // 1 send no action unless the role changed.
                    if (entityEventDialogEntityLists.get(clickType).getPlayAction() != null && entityEventDialogEntityLists.get(clickType).getPlayAction() == 1) {
                        //播放自定义动作，挂载自定义动画播放
                        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getActionData().getActionId())) {
                            setBusinessMapSubPlayWorldAction(entityEventDialogEntityLists.get(clickType).getActionData().getActionId(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getPositionX(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getPositionY(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getPositionZ(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getRotationY(),
                                    String.valueOf(entityEventDialogEntityLists.get(clickType).getActionData().getEmojiId()),
                                    entityEventDialogEntityLists.get(clickType).getDialogType(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getRotationX(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getRotationZ(),
                                    20);

                        } else {
                            //自定义事件，不播放角色动作，属于角色不变的无动作自定义句子
                            setBusinessMapSubPlayWorldAction("-1",
                                    entityEventDialogEntityLists.get(clickType).getActionData().getPositionX(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getPositionY(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getPositionZ(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getRotationY(),
                                    String.valueOf(entityEventDialogEntityLists.get(clickType).getActionData().getEmojiId()),
                                    entityEventDialogEntityLists.get(clickType).getDialogType(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getRotationX(),
                                    entityEventDialogEntityLists.get(clickType).getActionData().getRotationZ(),
                                    20);
                        }
                    } else if (preRole != null && !preRole.equals(entityEventDialogEntityLists.get(clickType).getAvatarRoleId())) {
                        //不播放任何自定义动作，只是切换角色，动作默认自定义为播放空闲动作
                        //旧role 不等于新role，即是切换了角色才会触发主角切换动画
                        setBusinessMapSubPlayWorldAction("4913",
                                Float.parseFloat("0"),
                                Float.parseFloat("0"),
                                Float.parseFloat("0"),
                                Float.parseFloat("0"),
                                String.valueOf(entityEventDialogEntityLists.get(clickType).getEmojiId()),
                                entityEventDialogEntityLists.get(clickType).getDialogType(),
                                Float.parseFloat("0"),
                                Float.parseFloat("0"),
                                20);
                    }


                }

            }
            // A line with a voice url stops the current player before startVice releases it and
            // creates a new one; a line without a url leaves the previous clip untouched.
            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getVoiceUrl())) {
                //有声音播放
                if (mPlayer != null) {
                    mPlayer.stop();
                }
                LogManager.i("语音播放");

                startVice(entityEventDialogEntityLists.get(clickType).getVoiceUrl(), entityEventDialogEntityLists.get(clickType).getDialogContent());
            }

            cl_unity_option.setVisibility(View.GONE);
            cl_unity_event.setVisibility(View.VISIBLE);

            // The speaker name is shown only when it is not blank, so narration without a name
            // shows the text box alone.
            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getName())) {
                dialog_tv_dialogueName.setVisibility(View.VISIBLE);
                dialog_tv_dialogueName.setText(entityEventDialogEntityLists.get(clickType).getName());
            } else {
                dialog_tv_dialogueName.setVisibility(View.GONE);
            }
            dialog_tv_dialogueContent.setText(entityEventDialogEntityLists.get(clickType).getDialogContent());

            //背景
            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getBackground())) {
                bg = JSONObject.toJavaObject(JSONObject.parseObject(entityEventDialogEntityLists.get(clickType).getBackground()), Bg.class);
            }
            String st = "2d";
            String bgUrl = "";
            if (bg != null) {
                bgUrl = bg.getUrl();
                st = bg.getBgType();
            }
            String emojiModelId = "";
            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getEmojiModelId())) {
                emojiModelId = String.valueOf(entityEventDialogEntityLists.get(clickType).getEmojiModelId());
            }
            String emojiId = "";
            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getWeather())) {
                emojiId = entityEventDialogEntityLists.get(clickType).getWeather();
            }
            String filterId = "";
            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getFilter())) {
                filterId = entityEventDialogEntityLists.get(clickType).getFilter();
            }

            String participleString = "";
            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getCamera()) && !"0".equals(entityEventDialogEntityLists.get(clickType).getCamera())) {
                participleString = "1";
            } else {
                participleString = "0";
            }
            String newEmoji = "";
            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getEffectBackground())) {
                newEmoji = entityEventDialogEntityLists.get(clickType).getEffectBackground();
            }
            // The emoji model image type falls back to "png" when the line has none.
            String color = "png";
            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getEmojiModelImgType())) {
                color = entityEventDialogEntityLists.get(clickType).getEmojiModelImgType();
            }

            // Background priority: an inset image wins and is shown as 2D. Otherwise a non-blank
            // effect background clears both the url and the type. Otherwise the Bg values stay.
            // For inset "a" with effect "b", the url is "a", the type is "2d", and "b" is still
            // sent as the effect.
            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getInsetUrl())) {
                //临时贴图背景
                bgUrl = entityEventDialogEntityLists.get(clickType).getInsetUrl();
                st = "2d";
            } else if (StringUtil.isNotBlank(newEmoji)) {
                st = "";
                bgUrl = "";
            }
            setBusinessEventSetPreview(bgUrl, st, emojiModelId, color, emojiId, filterId, newEmoji, participleString);
        } else {
            // Shown after stepping past the last line. The left button puts clickType back on the
            // last index without rendering again, and the right button closes the process.
            ConfirmDialog qwdialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM_FALSE, "提示", "预览事件结束", "继续预览", "返回对话编辑", new ConfirmDialog.ClickListenerInterface() {
                @Override
                public void doLeftJob() {
                    clickType = entityEventDialogEntityLists.size() - 1;
                }

                @Override
                public void doRightJob() {
                    closeUnityActivity();
                }
            });
            qwdialog.show();
        }

    }

    /**
     * 获取剧本角色数据
     */
    private void network_findAiWorldDramaRoleData() {
        Network_FindScriptTitleRoleData requestData = new Network_FindScriptTitleRoleData();
        //封装
        if (avatarScriptId > 0) {
            requestData.setAvatarScriptId(avatarScriptId);
        }

        //回调
        RequestManager.IResponseResultCallBack responseResultCallBack = new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String response) {
                AvatarAiWorldRoleDataResponse entityData = (AvatarAiWorldRoleDataResponse) responseSupport;

                // Collects the player's role and the three NPC roles, each left null when absent.
                // It then sends the fixed scene parameters and sets up scene C with the added role
                // and the user. Only after that is the crew-id fetch started, so a failed or empty
                // response leaves the scene and crew list untouched.
                if (null != entityData) {
                    AvatarAiWorldRoleDataDetailResponse crewData;
                    if (entityData.getMyRoleData() != null) {
                        crewData = entityData.getMyRoleData();
                    } else {
                        crewData = null;
                    }
                    AvatarAiWorldRoleDataDetailResponse npc1 = null;
                    AvatarAiWorldRoleDataDetailResponse npc2 = null;
                    AvatarAiWorldRoleDataDetailResponse npc3 = null;
                    if (entityData.getNpc1RoleData() != null) {
                        npc1 = entityData.getNpc1RoleData();
                    }
                    if (entityData.getNpc2RoleData() != null) {
                        npc2 = entityData.getNpc2RoleData();
                    }
                    if (entityData.getNpc3RoleData() != null) {
                        npc3 = entityData.getNpc3RoleData();
                    }
                    setBusinessSetParameter2(0, 0);
                    setBusinessMapSubSceneC(addRole, loginUser, "", crewData, npc1, npc2, npc3);
                    network_findScriptAll();
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        };
        //请求封装实例
        RequestManager.getInstance().
                requestComDataByGet(
                        getContext(),
                        requestData,
                        AvatarAiWorldRoleDataResponse.class,
                        responseResultCallBack,
                        true, true, true);

    }

    /**
     * 获取事件对话
     */
    private void network_selectTitleDialogEditList(long aiWorldDramaId, int clickType) {
        // The clickType parameter hides the field; the field takes the argument only when the
        // fetched list is long enough, which is why the body writes
        // Act_Unity_ScriptTitles.this.clickType.
        Network_SelectTitleDialogPreviewList requestData = new Network_SelectTitleDialogPreviewList();
        if (aiWorldDramaId > 0) {
            requestData.setAvatarScriptId(aiWorldDramaId);
        }
        //回调
        RequestManager.IResponseResultCallBack responseResultCallBack = new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String response) {
                //返回结果已处理，直接对应
                List<AvatarScriptTitleDialogDetailResponse> entityData = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarScriptTitleDialogDetailResponse.class);
                if (null != entityData) {
                    // A null parse result skips everything below. A non-null result always clears
                    // the list first, so an empty response leaves it empty and leads to the
                    // end-of-preview dialog.
                    if (entityEventDialogEntityLists == null) {
                        entityEventDialogEntityLists = new ArrayList<>();
                    } else {
                        entityEventDialogEntityLists.clear();
                    }
                    if (entityData != null && entityData.size() > 0) {
                        entityEventDialogEntityLists.addAll(entityData);
                    }
                    if (entityEventDialogEntityLists != null && entityEventDialogEntityLists.size() > clickType) {
                        Act_Unity_ScriptTitles.this.clickType = clickType;
                        img_previous_sentence.setVisibility(View.GONE);
                        if (entityEventDialogEntityLists != null && entityEventDialogEntityLists.size() > Act_Unity_ScriptTitles.this.clickType) {
                            //背景
                            Bg bg = null;
                            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getBackground())) {
                                bg = JSONObject.toJavaObject(JSONObject.parseObject(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getBackground()), Bg.class);
                            }
                            // Unlike next(), the default background here is the added role's
                            // poster url. addRole is non-null on this path because the 1005
                            // handler checks it before calling.
                            String bgUrl = addRole.getRolePosterUrl();
                            String st = "2d";
                            if (bg != null) {
                                bgUrl = bg.getUrl();
                                st = bg.getBgType();
                            }
                            String emojiModelId = "";
                            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getEmojiModelId())) {
                                emojiModelId = entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getEmojiModelId();
                            }
                            String emojiId = "";
                            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getWeather())) {
                                emojiId = entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getWeather();
                            }
                            String filterId = "";
                            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getFilter())) {
                                filterId = entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getFilter();
                            }
                            String participleString = "";
                            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getCamera()) && !"0".equals(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getCamera())) {
                                participleString = "1";
                            } else {
                                participleString = "0";
                            }
                            String newEmoji = "";
                            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getEffectBackground())) {
                                newEmoji = entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getEffectBackground();
                            }
                            String color = "png";
                            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getEmojiModelImgType())) {
                                color = entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getEmojiModelImgType();
                            }

                            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getInsetUrl())) {
                                //临时贴图背景
                                bgUrl = entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getInsetUrl();
                                st = "2d";
                            } else if (StringUtil.isNotBlank(newEmoji)) {
                                st = "";
                                bgUrl = "";
                            }
                            // The first line sends its background preview before its camera, while
                            // next() sends the camera first.
                            setBusinessEventSetPreview(bgUrl, st, emojiModelId, color, emojiId, filterId, newEmoji, participleString);

                            if (entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getPlayCamera() != null && entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getPlayCamera() == 1) {
                                if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getCamera())) {

                                    if ("0".equals(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getCamera())) {
                                        setBusinessAiRestoreCameraPos();
                                    } else {
                                        setBusinessCapturePreview(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getCamera(), "", 0, "", String.valueOf(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getTimeLen()), "", "");
                                    }
                                }
                            } else {
                                setBusinessCapturePreview("", "", 0, "", String.valueOf(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getTimeLen()), "", "");
                            }

                            if (entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getDialogType() == 2) {
                                //旁白；无自定义动作，背景公仔等都没。只有文字框
                                img_event_action.setVisibility(View.GONE);
                                // First-line narration sends zero position and rotation and an
                                // empty emoji id, rather than the stored actionData values next()
                                // uses.
                                setBusinessMapSubPlayWorldAction("-1",
                                        Float.parseFloat("0"),
                                        Float.parseFloat("0"),
                                        Float.parseFloat("0"),
                                        Float.parseFloat("0"),
                                        "",
                                        2,
                                        Float.parseFloat("0"),
                                        Float.parseFloat("0"),
                                        20);
                                ll_left_Click.setVisibility(View.VISIBLE);
                                ll_ClickLayout.setVisibility(View.VISIBLE);
                            } else {
                                ll_left_Click.setVisibility(View.VISIBLE);
                                ll_ClickLayout.setVisibility(View.VISIBLE);
                                img_event_action.setVisibility(View.VISIBLE);
                                if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getInsetUrl())) {
                                    //临时人物贴图
                                    setBusinessMapSubPlayWorldAction("",
                                            entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getPositionX(),
                                            entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getPositionY(),
                                            entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getPositionZ(),
                                            entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getRotationY(),
                                            String.valueOf(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getEmojiId()),
                                            2,
                                            entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getRotationX(),
                                            entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getRotationZ(),
                                            20);

                                } else {
                                    // With playAction 1 the action played is the line's top-level
                                    // actionId, with a final argument of 0 instead of 20, and only
                                    // when actionData has an action id. There is no role-switch
                                    // branch because no earlier line exists.
                                    if (entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getPlayAction() != null && entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getPlayAction() == 1) {
                                        //播放自定义动作，挂载自定义动画播放
                                        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getActionId())) {
                                            setBusinessMapSubPlayWorldAction(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionId(),
                                                    entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getPositionX(),
                                                    entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getPositionY(),
                                                    entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getPositionZ(),
                                                    entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getRotationY(),
                                                    String.valueOf(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getEmojiId()),
                                                    entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getDialogType(),
                                                    entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getRotationX(),
                                                    entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getRotationZ(),
                                                    0);
                                        }
                                    } else {
                                        //不播放自定义动作
                                        setBusinessMapSubPlayWorldAction("-1",
                                                entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getPositionX(),
                                                entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getPositionY(),
                                                entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getPositionZ(),
                                                entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getRotationY(),
                                                String.valueOf(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getEmojiId()),
                                                entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getDialogType(),
                                                entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getRotationX(),
                                                entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getActionData().getRotationZ(),
                                                20);
                                    }

                                }

                            }
                            // Called without a url check; startVice itself does nothing when the
                            // url is blank.
                            startVice(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getVoiceUrl(), entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getDialogContent());

                            cl_unity_option.setVisibility(View.GONE);
                            cl_unity_event.setVisibility(View.VISIBLE);

                            if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getName())) {
                                dialog_tv_dialogueName.setVisibility(View.VISIBLE);
                                dialog_tv_dialogueName.setText(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getName());
                            } else {
                                dialog_tv_dialogueName.setVisibility(View.GONE);
                            }
                            dialog_tv_dialogueContent.setText(entityEventDialogEntityLists.get(Act_Unity_ScriptTitles.this.clickType).getDialogContent());
                        }
                    } else {
                        // Shown when the list is shorter than the requested start index, for
                        // example an empty list with start 0. The right button resets and then
                        // closes the process only if the reset succeeds.
                        ConfirmDialog qwdialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "预览事件结束", "确认", "返回", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {
                                //返回上一页

                                if (resetAll()) {
                                    closeUnityActivity();
                                }
                            }
                        });
                        qwdialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        };
        //请求封装实例
        RequestManager.getInstance().
                requestListDataByGet(
                        this,
                        requestData,
                        AvatarScriptTitleDialogDetailResponse.class,
                        responseResultCallBack,
                        false, true, true);
    }

    /**
     * Creates a new MediaPlayer on every call, and does nothing when the url is blank.
     * prepareAsync() returns at once and playback starts when the source is ready. Only
     * IOException is caught here. Other exceptions from setDataSource or prepareAsync reach the
     * caller.
     */
    private void startVice(String voiceUrl, String content) {
        LogManager.i("voiceUrl== " + voiceUrl);
        if (StringUtil.isNotBlank(voiceUrl)) {
            // Releasing before replacing keeps a single player alive; the previous clip ends even
            // if the new source fails to load.
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();

            try {
                // 重置
                mPlayer.reset();
                // 设置数据源
                mPlayer.setDataSource(voiceUrl);
                // 准备完成后开始
                mPlayer.setOnPreparedListener(MediaPlayer::start);
                mPlayer.prepareAsync();
                // 完成
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        LogManager.i("播放完毕");
                    }
                });
            } catch (IOException e) {
                LogManager.i("播放失败");
            }
        }
    }


    /**
     * 编辑事件
     */
    private void network_editDramaDialog(Integer opType, Long aiWorldDramaDialogId, String titleId, String emajiId, Float rotateY, String background,
                                         String weather, String fliterId, Integer newEmojId, String nowColor, String emojiModelId, String participle,
                                         String insetUrl) {
        // Builds an update for one line holding only the non-null, non-blank arguments, so callers
        // pass "" or null for every field they do not change. opType is accepted but not placed in
        // the request.
        Network_EditTitleDialogEffects requestData = new Network_EditTitleDialogEffects();
        if (aiWorldDramaDialogId != null) {
            requestData.setAvatarScriptTitleDialogId(aiWorldDramaDialogId);
        }
        if (StringUtil.isNotBlank(titleId)) {
            requestData.setActionId(titleId);
        }
        if (StringUtil.isNotBlank(emajiId)) {
            requestData.setEmojiId(emajiId);
        }
        if (rotateY != null) {
            requestData.setRotationY(rotateY);
        }
        if (StringUtil.isNotBlank(background)) {
            requestData.setBackground(background);
        }

        if (StringUtil.isNotBlank(weather)) {
            requestData.setWeather(weather);
        }
        if (StringUtil.isNotBlank(fliterId)) {
            requestData.setFilter(fliterId);
        }

        if (newEmojId != null) {
            requestData.setEffectBackgroundId(newEmojId);
        }
        if (StringUtil.isNotBlank(nowColor)) {
            requestData.setEffectBackground(nowColor);
        }
        if (StringUtil.isNotBlank(emojiModelId)) {
            requestData.setEmojiModelId(emojiModelId);
        }
        if (StringUtil.isNotBlank(participle)) {
            requestData.setCamera(participle);
        }
        if (StringUtil.isNotBlank(insetUrl)) {
            requestData.setInsetUrl(insetUrl);
        }

        //回调
        RequestManager.IResponseResultCallBack responseResultCallBack = new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String response) {
                //返回结果已处理，直接对应
                List<AvatarScriptTitleDialogDetailResponse> entityData = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarScriptTitleDialogDetailResponse.class);
                // When the returned data is null or empty the list is left empty, and later
                // get(clickType) calls find no line.
                if (entityEventDialogEntityLists == null) {
                    entityEventDialogEntityLists = new ArrayList<>();
                } else {
                    entityEventDialogEntityLists.clear();
                }
                if (entityData != null && entityData.size() > 0) {
                    entityEventDialogEntityLists.addAll(entityData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        };
        //请求封装实例
        RequestManager.getInstance().
                requestListDataByPost(
                        this,
                        requestData,
                        AvatarScriptTitleDialogDetailResponse.class,
                        responseResultCallBack,
                        true, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 from the photo album is handled, and the request code is not
        // checked. The returned OSS url is saved as the line's inset image.
        if (resultCode == 10) {
            //照片回传
            String fileOSSUrl = data.getStringExtra("fileOSSUrl");
            if (StringUtil.isNotBlank(fileOSSUrl)) {
                network_editDramaDialog(2, entityEventDialogEntityLists.get(clickType).getAvatarScriptTitleDialogId(), "", "", null, "", "", "", null, "", "", "", fileOSSUrl);
                String participleString = "";
                if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getCamera()) && !"0".equals(entityEventDialogEntityLists.get(clickType).getCamera())) {
                    participleString = "1";
                } else {
                    participleString = "0";
                }
                // Previews the picked image as a 2D background, matching next(), which treats any
                // inset url as a 2D background.
                setBusinessEventSetPreview(fileOSSUrl, "2d", "", "", "", "", "", participleString);
            }

        }
    }

    /**
     * 获取剧本信息，记录剧组id
     */
    private void network_findScriptAll() {
        Network_FindScriptAll requestData = new Network_FindScriptAll();
        //封装
        if (avatarScriptId > 0) {
            requestData.setAvatarScriptId(avatarScriptId);
        }

        //回调
        RequestManager.IResponseResultCallBack responseResultCallBack = new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String response) {
                // A null response leaves the crew list as it was. Otherwise the list is cleared
                // and refilled with each crew's id in response order, so a script with no crew
                // leaves it empty.
                AvatarScriptAllResponse entityData = (AvatarScriptAllResponse) responseSupport;

                if (null != entityData) {
                    if (avatarCrewIdArrayList == null) {
                        avatarCrewIdArrayList = new ArrayList<>();
                    } else {
                        avatarCrewIdArrayList.clear();
                    }
                    if (entityData.getCrewList() != null && entityData.getCrewList().size() > 0) {
                        for (int i = 0; i < entityData.getCrewList().size(); i++) {
                            avatarCrewIdArrayList.add(entityData.getCrewList().get(i).getAvatarCrewId());
                        }
                    }

                }


            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        };
        //请求封装实例
        RequestManager.getInstance().
                requestComDataByGet(
                        this.getContext(),
                        requestData,
                        AvatarScriptAllResponse.class,
                        responseResultCallBack,
                        false, true, true);
    }

    @Override
    protected int getLayoutId() {
        // Layout used by the inherited setup; initView looks up its views, including the Unity
        // container, by id.
        return R.layout.act_unity_event;
    }
}
