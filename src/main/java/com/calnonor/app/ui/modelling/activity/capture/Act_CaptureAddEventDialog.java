/*
 * Shows and edits the ordered dialogue lines of one selfie record, which arrives in the launching
 * intent. Each add, edit or delete goes through network_editSelfieDialog, and on success the whole
 * list is reloaded from the server instead of being patched locally. Editing one line moves
 * between text, voice, action and sticker dialogs, which all hold the same row and send its
 * unchanged fields back with every edit. The screen can also replace the record's NPC, open AI
 * story creation, and start AI dubbing. Dubbing polls for its result every 3 seconds until the
 * server reports status 0. Closing always returns result code 100 with the record and NPC
 * replacement extras.
 */
package com.calnonor.app.ui.modelling.activity.capture;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.AvatarSelfieBackgroundResponse;
import com.calnonor.app.datamodel.AvatarSelfieDialogList;
import com.calnonor.app.datamodel.AvatarSelfieResponse;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Add_EventActionList;
import com.calnonor.app.datamodel.Entity_Add_EventStickers;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.datamodel.OneClick_Dubbing;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CaptureSelectNpcList;
import com.calnonor.app.networkutils.networkmodel.Network_EditSelfieDialog;
import com.calnonor.app.networkutils.networkmodel.Network_FindSelfieDubResult;
import com.calnonor.app.networkutils.networkmodel.Network_ModifySelfie;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectSelfieDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_SelfieDub;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_Capture_Ai_StoryCreate;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_Capture_AddEventDialog;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Capture_ChatAction;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Capture_Stickers;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Capture_Video;
import com.calnonor.app.ui.modelling.dialog.Dialog_Capture_EditText;
import com.calnonor.app.ui.modelling.dialog.Dialog_Capture_OneClick_Dubbing;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogCapture_Add_Npc;
import com.calnonor.app.ui.modelling.dialog.Dialog_Low_Power;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.modelling.event.Event_Npc;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.ui.modelling.utils.ViewUtils;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Several callbacks read avatarSelfieResponse, avatarSelfieDialogResponseList and the adapter at
 * the same time. The list the adapter shows is the same object the callbacks index by Position, so
 * a row index here matches an adapter position.
 */
public class Act_CaptureAddEventDialog extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView tv_addEvent_back, img_bg_Cover, img_story_icon, img_dub_icon;
    private ConstraintLayout cl_capture_AddDialogue;
    /**
     * The selfie record being edited. Its avatarSelfieId goes into every request. It is changed
     * locally when an NPC is replaced and is returned in the result intent. It stays null if the
     * intent carries no data; some methods check for that, but network_editSelfieDialog and
     * network_findSelfieDubResult read it directly, so they need it to be set.
     */
    private AvatarSelfieResponse avatarSelfieResponse;
    /**
     * Background image URL from the intent. initData shows it with Glide, or a blurred built-in
     * drawable when it is blank.
     */
    private String url;

    private RecyclerView rec_Event_message;
    private Adapter_Capture_AddEventDialog adapterCaptureAddEventDialog;
    /**
     * Server dialogue lines with a synthetic add-button row at index 0. It is cleared and refilled
     * in place on every reload, and adapter positions index straight into it.
     */
    private List<AvatarSelfieDialogList> avatarSelfieDialogResponseList = new ArrayList<>();
    /**
     * NPC candidates from the last role query. It is cleared before each refill, so it never mixes
     * results from two queries.
     */
    private List<Entity_Modelling_Live_Watch> modellingLiveWatches = new ArrayList<>();
    /**
     * Each show method reassigns its dialog field, so these three fields only hold the most
     * recently created dialog of each kind.
     */
    private Dialog_Capture_EditText dialogEventEditText = null;
    private Dialog_Capture_ChatAction dialogModellingEventChatAction = null;
    private Dialog_Capture_Stickers dialogModellingEventStickers = null;
    /**
     * Despite its name, this receives the roleIdSex value of the chosen NPC. It stays null until a
     * replacement succeeds and is returned as the "replaceNpcRoleName" extra.
     */
    private Integer replaceNpcRoleName;
    /**
     * Role id of the NPC chosen by the last successful replacement, or null if none happened. It
     * is sent back as the "replaceNpcRoleId" extra.
     */
    private Long replaceNpcRoleId;
    /**
     * Selected role loaded from shared preferences in initData. It must be non-null by the time
     * the list loads, because every setData call reads its head URL.
     */
    private Entity_AddRole addRole;

    @Override
    protected int getLayoutId() {
        return R.layout.act_capture_add_event_dialog;
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void getCurrentIntent() {
        // Reads the "INTENT_MODEL" parcelable. If it is absent, both avatarSelfieResponse and url
        // stay null.
        BaseIntent_CarryData baseIntentData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntentData != null) {
            avatarSelfieResponse = baseIntentData.getAvatarSelfieResponse();
            url = baseIntentData.getUrl();
        }
    }

    @Override
    protected void initView() {
        tv_addEvent_back = (AppCompatImageView) findViewById(R.id.tv_addEvent_back);
        img_bg_Cover = (AppCompatImageView) findViewById(R.id.img_bg_Cover);
        img_story_icon = (AppCompatImageView) findViewById(R.id.img_story_icon);
        img_dub_icon = (AppCompatImageView) findViewById(R.id.img_dub_icon);
        cl_capture_AddDialogue = (ConstraintLayout) findViewById(R.id.cl_capture_AddDialogue);
        //对话框列表
        rec_Event_message = findViewById(R.id.rec_Event_message);
        // The adapter starts empty. Rows arrive only when network_selectSelfieDialogList succeeds.
        adapterCaptureAddEventDialog = new Adapter_Capture_AddEventDialog(this);
        rec_Event_message.setAdapter(adapterCaptureAddEventDialog);
    }

    /**
     * EventBus handler that runs on the main thread. It only overwrites the NPC name and role id
     * on the in-memory record: nothing is sent to the server and the list is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onMessageEvent(Event_Npc event) {
        if (event != null) {
            avatarSelfieResponse.setNpcName(event.getNpcName());
            avatarSelfieResponse.setNpcRoleId(event.getNpcRoleId());
        }
    }

    @Override
    protected void initData() {
        // The role is read once, and its head URL is reused for every later reload of the list.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        String imgUrl = url;
        // A blank or null URL falls back to the local drawable, which is decoded and blurred
        // through PickerViewAnimateUtil before it is shown.
        if (StringUtil.isNotBlank(imgUrl)) {
            Glide.with(this)
                    .load(imgUrl)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_bg_Cover);
        } else {
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.modelling_home_no_bg);
            Bitmap blur = PickerViewAnimateUtil.blur(mBitmap, this);
            img_bg_Cover.setImageBitmap(blur);
        }
        // First load of the dialogue list. It needs addRole, which the line at the top of this
        // method sets.
        network_selectSelfieDialogList();
    }

    @Override
    protected void initListener() {
        tv_addEvent_back.setOnClickListener(this);
        img_story_icon.setOnClickListener(this);
        img_dub_icon.setOnClickListener(this);
        // Every callback below returns false, and each one turns a row gesture into a server call
        // or a dialog.
        adapterCaptureAddEventDialog.setSelectedListener(new Adapter_Capture_AddEventDialog.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int Position, String Action, int typeNum, long preSelfieDialogId, boolean addTitle) {
                // The list includes the add-button row at index 0. A size of 11 therefore means 10
                // real lines, which matches the limit in the toast; for example, with 10 real
                // lines an eleventh add is refused.
                if (avatarSelfieDialogResponseList.size() >= 11) {
                    ToastUtil.toastLongMessage("只能输入10条对话");
                    return false;
                }
                // Maps the adapter's Action string to a dialog type: "IMG" gives 1, "旁白" gives 2
                // and "NPC" gives 3. A blank or unmatched action stays -1, and -1 is sent to the
                // server as is.
                int ItemTypeEnum = -1;
                if (StringUtil.isNotBlank(Action)) {
                    if ("IMG".equals(Action)) {
                        ItemTypeEnum = 1;
                    } else if ("旁白".equals(Action)) {
                        ItemTypeEnum = 2;
                    } else if ("NPC".equals(Action)) {
                        ItemTypeEnum = 3;
                    }
                }
                // An NPC line needs an NPC on the record. When the role id is not above 0, the NPC
                // picker opens instead and no line is added in this pass, so the user has to tap
                // add again after choosing.
                if (ItemTypeEnum == 3) {
                    if (avatarSelfieResponse.getNpcRoleId() > 0) {
                        // Flag 1 adds an empty line of the chosen type after preSelfieDialogId.
                        // The blank strings fail isNotBlank, so no content, action, emoji or voice
                        // fields are set on the request.
                        network_editSelfieDialog(1, "", null, ItemTypeEnum, preSelfieDialogId, "", "", "");
                    } else {
                        network_captureSelectNpcList();
                    }
                } else {
                    network_editSelfieDialog(1, "", null, ItemTypeEnum, preSelfieDialogId, "", "", "");
                }
                return false;
            }

            @Override
            public boolean onItemEditContent(int Position, Object Model) {
                AvatarSelfieDialogList avatarSelfieDialogResponse = (AvatarSelfieDialogList) Model;
                if (avatarSelfieDialogResponse != null) {
                    // Opens the text editor for this row. The editor can then chain to the voice,
                    // action and sticker dialogs.
                    showInputEditDialog(avatarSelfieDialogResponse);
                }
                return false;
            }

            @Override
            public boolean onPlayUrl(int Position, Object Model) {
                AvatarSelfieDialogList avatarSelfieDialogResponse = (AvatarSelfieDialogList) Model;
                // Rows without a voice URL are ignored, so tapping play on them does nothing.
                if (avatarSelfieDialogResponse != null && StringUtil.isNotBlank(avatarSelfieDialogResponse.getVoiceUrl())) {
                    // Clears the playing flag on every row first, so at most one row is marked as
                    // playing.
                    for (int i = 0; i < avatarSelfieDialogResponseList.size(); i++) {
                        AvatarSelfieDialogList avatarSelfieDialogResponse1 = avatarSelfieDialogResponseList.get(i);
                        avatarSelfieDialogResponse1.setOnAudio(false);
                    }
                    // Position must index avatarSelfieDialogResponseList with the add row counted
                    // at 0, the same way the adapter counts it.
                    avatarSelfieDialogResponseList.get(Position).setOnAudio(true);
                    adapterCaptureAddEventDialog.notifyDataSetChanged();
                    // A new player is created on every tap, and the previous one is released.
                    if (mPlayer != null) {
                        mPlayer.release();
                    }
                    mPlayer = new MediaPlayer();
                    try {
                        mPlayer.setDataSource(avatarSelfieDialogResponse.getVoiceUrl());
                        // prepare() is the synchronous call, so it returns only after the remote
                        // source is ready. The listener is attached after start().
                        mPlayer.prepare();
                        mPlayer.start();
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                LogManager.i("播放完毕");
                                // When playback ends, the flag of the row at the captured Position
                                // is reset and the list redrawn.
                                avatarSelfieDialogResponseList.get(Position).setOnAudio(false);
                                adapterCaptureAddEventDialog.notifyDataSetChanged();
                            }
                        });
                    } catch (IOException e) {
                        // setDataSource or prepare threw an IOException. The row's playing flag is
                        // reset so the list no longer shows it as playing.
                        LogManager.i("播放失败");
                        avatarSelfieDialogResponseList.get(Position).setOnAudio(false);
                        adapterCaptureAddEventDialog.notifyDataSetChanged();
                    }
                }
                return false;
            }

            @Override
            public boolean onItemReplaceNpc() {
                // Shows the NPC picker. Choosing an NPC calls network_modifySelfie.
                network_captureSelectNpcList();
                return false;
            }

            @Override
            public boolean onDelete(int Position, Object Model) {
                AvatarSelfieDialogList avatarSelfieDialogResponse = (AvatarSelfieDialogList) Model;
                if (avatarSelfieDialogResponse != null) {
                    //1添加2编辑3删除
                    network_editSelfieDialog(3, avatarSelfieDialogResponse.getDialogContent(),
                            avatarSelfieDialogResponse.getAvatarSelfieDialogId(), avatarSelfieDialogResponse.getDialogType(), null,
                            avatarSelfieDialogResponse.getActionData() != null ? avatarSelfieDialogResponse.getActionData().getActionId() : "0",
                            avatarSelfieDialogResponse.getActionData() != null ? avatarSelfieDialogResponse.getActionData().getEmojiId() : "0",
                            avatarSelfieDialogResponse.getVoiceUrl());
                }
                return false;
            }
        });

    }

    // 监听页面结束
    @Override
    protected void onDestroy() {
        // Removing the runnable stops dub polling, so network_findSelfieDubResult does not keep
        // firing every 3 seconds after the screen is gone. The player is released and nulled as
        // well.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    //对话列表
    private void network_selectSelfieDialogList() {
        Network_SelectSelfieDialogList selectSelfieDialogListRequest = new Network_SelectSelfieDialogList();
        // Without a record the request goes out with no avatarSelfieId.
        if (avatarSelfieResponse != null) {
            selectSelfieDialogListRequest.setAvatarSelfieId(avatarSelfieResponse.getAvatarSelfieId());
        }
        RequestManager.getInstance().requestListDataByGet(this, selectSelfieDialogListRequest, AvatarSelfieDialogList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel res, Object responseSupport, String result) {
                // fastjson round trip: the untyped data is serialised back to JSON text and then
                // parsed into a typed list of dialogue rows.
                String dataJsonObject = JSON.toJSONString(res.getData());
                List<AvatarSelfieDialogList> parseArraylist = JSON.parseArray(dataJsonObject, AvatarSelfieDialogList.class);
                // The list is created at field initialisation, so normally the else branch runs.
                // Clearing in place keeps the same list object that the callbacks index.
                if (avatarSelfieDialogResponseList == null) {
                    avatarSelfieDialogResponseList = new ArrayList<>();
                } else {
                    avatarSelfieDialogResponseList.clear();
                }
                // 在最前面新增一个添加按钮数据
                AvatarSelfieDialogList avatarSelfieDialogResponse2 = new AvatarSelfieDialogList();
                // Type 4 marks the synthetic add row. It has no dialog id or content. For example,
                // 3 server lines become a list of 4, with the real lines at positions 1 to 3.
                avatarSelfieDialogResponse2.setDialogType(4);
                avatarSelfieDialogResponse2.setHeadUrl("");
                parseArraylist.add(0, avatarSelfieDialogResponse2);
                avatarSelfieDialogResponseList.addAll(parseArraylist);
                //设置到列表中
                adapterCaptureAddEventDialog.setData(avatarSelfieDialogResponseList, addRole.getHeadUrl());
            }

            @Override
            public void onFailure(Response_JsonModel result, Object responseSupport, String rawResult) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //编辑添加文案
    private void network_editSelfieDialog(int Flag, String dialogContent, Long dialogId,
                                          int dialogType, Long PreSelfieDialogId, String ActionId,
                                          String EmojiId, String Url) {
        // Optional request fields are set only when non-null or non-blank, so callers pass "" or
        // null to leave them out. "0" is not blank, so it is sent; callers use it to clear an
        // action or emoji.
        Network_EditSelfieDialog request = new Network_EditSelfieDialog();
        //1添加2编辑3删除
        request.setFlag(Flag);
        // Reads avatarSelfieResponse without a null check, so a record must have arrived in the
        // intent.
        request.setAvatarSelfieId(avatarSelfieResponse.getAvatarSelfieId());
        if (dialogId != null) {
            // Add calls pass null here, so a new line carries no dialog id; edits and deletes pass
            // the row's id.
            request.setAvatarSelfieDialogId(dialogId);
        }
        request.setDialogType(dialogType);
        if (StringUtil.isNotBlank(dialogContent)) {
            request.setDialogContent(dialogContent);
        }
        if (PreSelfieDialogId != null) {
            request.setPreSelfieDialogId(PreSelfieDialogId);
        }
        if (StringUtil.isNotBlank(ActionId)) {
            request.setActionId(ActionId);
        }
        if (StringUtil.isNotBlank(EmojiId)) {
            request.setEmojiId(EmojiId);
        }
        if (StringUtil.isNotBlank(Url)) {
            // The duration comes from ViewUtils reading the audio at the URL and then timeParse.
            // For example, a parsed value of 5 is sent as "5".
            String formatTime = String.valueOf(ViewUtils.timeParse(ViewUtils.getAudioFileVoiceTime(Url)));
            LogManager.i("配音时长== " + formatTime);
            request.setVoiceUrl(Url);
            // The same duration is read a second time. A parsed duration of 0 is sent as "1"
            // instead, so a voice line never reports a zero length.
            if (ViewUtils.timeParse(ViewUtils.getAudioFileVoiceTime(Url)) == 0) {
                request.setTimeLen("1");
            } else {
                request.setTimeLen(formatTime);
            }
        }
        // On success the whole list is reloaded, so the screen shows the server's view of the
        // change. Failure and timeout leave the screen unchanged.
        RequestManager.getInstance().requestComDataByPost(this, request, AvatarSelfieBackgroundResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel res, Object responseSupport, String result) {
                network_selectSelfieDialogList();
            }

            @Override
            public void onFailure(Response_JsonModel result, Object responseSupport, String rawResult) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //角色列表查询
    private void network_captureSelectNpcList() {
        // Lists the NPC roles that can be chosen for this record.
        Network_CaptureSelectNpcList request = new Network_CaptureSelectNpcList();
        if (avatarSelfieResponse != null) {
            request.setAvatarSelfieId(avatarSelfieResponse.getAvatarSelfieId());
        }
        RequestManager.getInstance().requestListDataByGet(this, request, Entity_Modelling_Live_Watch.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel res, Object responseSupport, String result) {
                String dataJsonObject = JSON.toJSONString(res.getData());
                List<Entity_Modelling_Live_Watch> parseArraylist = JSON.parseArray(dataJsonObject, Entity_Modelling_Live_Watch.class);
                if (modellingLiveWatches == null) {
                    modellingLiveWatches = new ArrayList<>();
                } else {
                    modellingLiveWatches.clear();
                }
                // A null or empty result leaves modellingLiveWatches empty.
                if (parseArraylist != null && parseArraylist.size() > 0) {
                    modellingLiveWatches.addAll(parseArraylist);
                }
                // The picker opens only when there is at least one candidate. With none, the user
                // sees nothing happen.
                if (modellingLiveWatches != null && modellingLiveWatches.size() > 0) {
                    // Of the picker's callbacks, only onCenterClick acts: it forwards the chosen
                    // role id, name and sex.
                    new Dialog_DialogCapture_Add_Npc(Act_CaptureAddEventDialog.this, avatarSelfieResponse, modellingLiveWatches).setSelectedCallback(new Dialog_DialogCapture_Add_Npc.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted(int code, long lLiveRoomId, List<Long> closeRoomIdList, String closeRoomName, String closeRoomNotice, String actorImageUrl, long npcId, long liveRoomPlayId) {
                        }

                        @Override
                        public void onCenterClick(long roleId, String roleName, Integer roleIdSex) {
                            network_modifySelfie(roleId, roleName, roleIdSex);
                        }
                    }).show();
                }

            }

            @Override
            public void onFailure(Response_JsonModel result, Object responseSupport, String rawResult) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //替换NPC
    private void network_modifySelfie(long roleId, String roleName, Integer roleIdSex) {
        // Asks the server to set the record's NPC name and role id. avatarSelfieId is left unset
        // when there is no record.
        Network_ModifySelfie modifySelfieRequest = new Network_ModifySelfie();
        if (avatarSelfieResponse != null) {
            modifySelfieRequest.setAvatarSelfieId(avatarSelfieResponse.getAvatarSelfieId());
        }
        modifySelfieRequest.setNpcName(roleName);
        modifySelfieRequest.setNpcRoleId(roleId);
        RequestManager.getInstance().requestComDataByPost(getContext(), modifySelfieRequest, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel result, Object responseSupport, String rawResult) {
                // The local record changes only after the server confirms, so a failed replacement
                // leaves the old NPC in place.
                avatarSelfieResponse.setNpcName(roleName);
                avatarSelfieResponse.setNpcRoleId(roleId);
                replaceNpcRoleId = roleId;
                replaceNpcRoleName = roleIdSex;

                // The launching intent is reused as the result. Result code 100 is set now with
                // the new NPC, so the caller receives it even if the screen is closed later
                // without another change.
                Intent intent = getIntent();
                intent.putExtra("avatarSelfieResponse", avatarSelfieResponse);
                intent.putExtra("replaceNpcRoleId", replaceNpcRoleId);
                intent.putExtra("replaceNpcRoleName", replaceNpcRoleName);
                setResult(100, intent);
                // Reloads the list after the NPC replacement.
                network_selectSelfieDialogList();
            }

            @Override
            public void onFailure(Response_JsonModel result, Object responseSupport, String rawResult) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 拉起输入框 Dialog
     */
    private void showInputEditDialog(AvatarSelfieDialogList avatarSelfieDialogResponse) {
        // A new editor is built on every call, seeded with the row's voice URL and current text.
        // The editor's callbacks act on this same row.
        dialogEventEditText = new Dialog_Capture_EditText(this, avatarSelfieDialogResponse, cl_capture_AddDialogue, this, avatarSelfieDialogResponse.getVoiceUrl(), avatarSelfieDialogResponse.getDialogContent());
        dialogEventEditText.setSelectedCallback(new Dialog_Capture_EditText.OnSelectCompletedCallback() {
            @Override
            public void onAddVideo(String dialogContent) {

            }

            @Override
            public void onAddAction(String dialogContent) {
                dialogChatAction(avatarSelfieDialogResponse);
            }

            @Override
            public void onAddStickers(String dialogContent, long actorImageId) {
                dialogStickers(avatarSelfieDialogResponse, actorImageId);
            }

            @Override
            public void onAddAddLines(String dialogContent, String fileOSSUrl) {
                // Flag 2 saves the edited text and keeps the row's action id, emoji id and
                // existing voice URL. The fileOSSUrl argument is not used.
                network_editSelfieDialog(2, dialogContent,
                        avatarSelfieDialogResponse.getAvatarSelfieDialogId(), avatarSelfieDialogResponse.getDialogType(), null,
                        avatarSelfieDialogResponse.getActionData() != null ? avatarSelfieDialogResponse.getActionData().getActionId() : "0",
                        avatarSelfieDialogResponse.getActionData() != null ? avatarSelfieDialogResponse.getActionData().getEmojiId() : "0",
                        avatarSelfieDialogResponse.getVoiceUrl());
            }

            @Override
            public void onKeyboard_switch(String dialogContent, String fileOSSUrl) {
                // The voice dialog opens only when RECORD_AUDIO is already granted. Otherwise
                // permission is requested with request code 1 and this call returns without
                // opening it.
                if (ContextCompat.checkSelfPermission(VCApplication.getInstance(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Act_CaptureAddEventDialog.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    dialogVideo(avatarSelfieDialogResponse);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        dialogEventEditText.show();


    }

    /**
     * 监听返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the close button: result 100 with the record and both
        // replacement extras, which are null if no NPC was replaced. It returns true so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            intent.putExtra("avatarSelfieResponse", avatarSelfieResponse);
            intent.putExtra("replaceNpcRoleId", replaceNpcRoleId);
            intent.putExtra("replaceNpcRoleName", replaceNpcRoleName);
            setResult(100, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void dialogVideo(AvatarSelfieDialogList avatarSelfieDialogResponse) {
        // Voice dialog for the same row, seeded with its text and current voice URL.
        new Dialog_Capture_Video(this, cl_capture_AddDialogue, this, avatarSelfieDialogResponse.getDialogContent(),
                avatarSelfieDialogResponse.getVoiceUrl()).setSelectedCallback(new Dialog_Capture_Video.OnSelectCompletedCallback() {

            @Override
            public void onAddAction(String dialogContent) {
                dialogChatAction(avatarSelfieDialogResponse);
            }

            @Override
            public void onAddVideo(String voiceUrl, String dialogContent) {
                // Unlike a text save, the voice URL from the dialog replaces the row's URL.
                // network_editSelfieDialog then reads the duration from the new recording.
                network_editSelfieDialog(2, dialogContent,
                        avatarSelfieDialogResponse.getAvatarSelfieDialogId(), avatarSelfieDialogResponse.getDialogType(), null,
                        avatarSelfieDialogResponse.getActionData() != null ? avatarSelfieDialogResponse.getActionData().getActionId() : "0",
                        avatarSelfieDialogResponse.getActionData() != null ? avatarSelfieDialogResponse.getActionData().getEmojiId() : "0",
                        voiceUrl);
            }

            @Override
            public void onAddStickers(long actorImageId) {
                dialogStickers(avatarSelfieDialogResponse, actorImageId);
            }

            @Override
            public void onKeyboard_switch(String voiceUrl, String dialogContent) {
                // Switching to the keyboard rebuilds the text editor for the same row.
                showInputEditDialog(avatarSelfieDialogResponse);
            }

            @Override
            public void onDismiss() {

            }
        }).show();
    }

    /**
     * 情节调教-动作
     */
    private void dialogChatAction(AvatarSelfieDialogList avatarSelfieDialogResponse) {
        // Passes the record's avatarRoleId, or 0 when there is no record, along with the row's
        // text and voice URL.
        dialogModellingEventChatAction = new Dialog_Capture_ChatAction(this, avatarSelfieResponse != null ? avatarSelfieResponse.getAvatarRoleId() : 0L,
                1, avatarSelfieDialogResponse.getDialogContent(), avatarSelfieDialogResponse.getVoiceUrl(), new Dialog_Capture_ChatAction.OnItemCloseListener() {

            @Override
            public void onRightAddJust() {
            }

            @Override
            public void selectAction(Entity_Add_EventActionList addActionList) {
                // A chosen action sends its actionType as the new action id. The row's emoji id
                // and voice URL are kept.
                if (addActionList != null) {
                    network_editSelfieDialog(2, avatarSelfieDialogResponse.getDialogContent(),
                            avatarSelfieDialogResponse.getAvatarSelfieDialogId(), avatarSelfieDialogResponse.getDialogType(), null,
                            String.valueOf(addActionList.getActionType()),
                            avatarSelfieDialogResponse.getActionData() != null ? avatarSelfieDialogResponse.getActionData().getEmojiId() : "0",
                            avatarSelfieDialogResponse.getVoiceUrl());
                }
            }

            @Override
            public void onAddJust(int actionType) {
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "此事件还未添加，要去添加调教吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                    }

                    @Override
                    public void doRightJob() {
                    }
                }).show();

            }

            @Override
            public void disMiss(int type, String dialogContent, String fileUrl) {
                if (type == 1) { //关闭去掉之前选择的动作
                    // "0" passes the non-blank check, so it really is sent as the action id. The
                    // emoji id and voice URL are left as they were.
                    network_editSelfieDialog(2, avatarSelfieDialogResponse.getDialogContent(),
                            avatarSelfieDialogResponse.getAvatarSelfieDialogId(), avatarSelfieDialogResponse.getDialogType(), null,
                            "0",
                            avatarSelfieDialogResponse.getActionData() != null ? avatarSelfieDialogResponse.getActionData().getEmojiId() : "0",
                            avatarSelfieDialogResponse.getVoiceUrl());
                }
            }

            @Override
            public void onKeyboard_switch(String dialogContent, String fileOSSUrl) {
                if (ContextCompat.checkSelfPermission(VCApplication.getInstance(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Act_CaptureAddEventDialog.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    dialogVideo(avatarSelfieDialogResponse);
                }
            }

            @Override
            public void onKeyboard_switchText(String dialogContent, String fileOSSUrl) {
                showInputEditDialog(avatarSelfieDialogResponse);
            }

            @Override
            public void onKeyboard_Stickers(String dialogContent, String fileOSSUrl) {
                // Opening stickers from the action dialog passes 0 as the sticker id.
                dialogStickers(avatarSelfieDialogResponse, 0);
            }
        });
        if (dialogModellingEventChatAction != null) {
            dialogModellingEventChatAction.show();
        }
    }

    /**
     * 情节调教-表情
     */
    private void dialogStickers(AvatarSelfieDialogList avatarSelfieDialogResponse, long stickerId) {
        // Sticker dialog for the same row. It gets the record's avatarRoleId, or 0 when there is
        // no record.
        dialogModellingEventStickers = new Dialog_Capture_Stickers(this, avatarSelfieResponse != null ? avatarSelfieResponse.getAvatarRoleId() : 0L,
                1, avatarSelfieDialogResponse.getDialogContent(), avatarSelfieDialogResponse.getVoiceUrl(), new Dialog_Capture_Stickers.OnItemCloseListener() {
            @Override
            public void onRightAddJust() {
            }

            @Override
            public void selectAction(Entity_Add_EventStickers addActionList) {
                if (addActionList != null) {
                    // A chosen sticker sends its emojiModelId as the new emoji id. The row's
                    // action id and voice URL are kept.
                    network_editSelfieDialog(2, avatarSelfieDialogResponse.getDialogContent(),
                            avatarSelfieDialogResponse.getAvatarSelfieDialogId(), avatarSelfieDialogResponse.getDialogType(), null,
                            avatarSelfieDialogResponse.getActionData() != null ? avatarSelfieDialogResponse.getActionData().getActionId() : "0",
                            String.valueOf(addActionList.getEmojiModelId()),
                            avatarSelfieDialogResponse.getVoiceUrl());
                }
            }

            @Override
            public void onAddJust(int actionType) {
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "此事件还未添加，要去添加调教吗?", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                    }

                    @Override
                    public void doRightJob() {
                    }
                }).show();
            }

            @Override
            public void disMiss(int type, String dialogContent, String fileUrl) {
                // Only type 1 sends "0" in the emoji slot. Other close types change nothing.
                if (type == 1) { //关闭去掉之前选择的动作
                    network_editSelfieDialog(2, avatarSelfieDialogResponse.getDialogContent(),
                            avatarSelfieDialogResponse.getAvatarSelfieDialogId(), avatarSelfieDialogResponse.getDialogType(), null,
                            avatarSelfieDialogResponse.getActionData() != null ? avatarSelfieDialogResponse.getActionData().getActionId() : "0",
                            "0",
                            avatarSelfieDialogResponse.getVoiceUrl());
                }
            }

            @Override
            public void onKeyboard_switch(String dialogContent, String fileOSSUrl) {
                // Same permission gate as in the text editor: the voice dialog opens only if
                // recording is already allowed.
                if (ContextCompat.checkSelfPermission(VCApplication.getInstance(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Act_CaptureAddEventDialog.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    dialogVideo(avatarSelfieDialogResponse);
                }
            }

            @Override
            public void onKeyboard_switchText(String dialogContent, String fileOSSUrl) {
                showInputEditDialog(avatarSelfieDialogResponse);
            }

            @Override
            public void onKeyboard_Action(String dialogContent, String fileOSSUrl) {
                dialogChatAction(avatarSelfieDialogResponse);
            }

        });
        if (dialogModellingEventStickers != null) {
            dialogModellingEventStickers.show();
        }
    }

    @Override
    public void onClick(View v) {
        int campId = v.getId();
        // The close button returns the same result as the back key.
        if (campId == R.id.tv_addEvent_back) {
            Intent intent = getIntent();
            intent.putExtra("avatarSelfieResponse", avatarSelfieResponse);
            intent.putExtra("replaceNpcRoleId", replaceNpcRoleId);
            intent.putExtra("replaceNpcRoleName", replaceNpcRoleName);
            setResult(100, intent);
            finish();
        } else if (campId == R.id.img_story_icon) {
            // Opens story creation with the current record. Its result comes back through
            // onActivityResult, where code 100 reloads the list.
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            baseIntent_carryData.setAvatarSelfieResponse(avatarSelfieResponse);
            IntentData.startNewActivityForResult(this, Act_Capture_Ai_StoryCreate.class, baseIntent_carryData);
        } else if (campId == R.id.img_dub_icon) {
            // One-click dubbing dialog for the whole record.
            new Dialog_Capture_OneClick_Dubbing(this, avatarSelfieResponse, new Dialog_Capture_OneClick_Dubbing.OnItemSelectedListener() {
                @Override
                public boolean onItemSelected(OneClick_Dubbing findAiDrawPannelData) {
                    // Starts dubbing. The chosen option's power value is kept only for the
                    // recharge dialog in case power runs out.
                    network_eventDub(avatarSelfieResponse, findAiDrawPannelData.getPower());
                    return false;
                }

                @Override
                public boolean onItemSelectedPlay(int power) {
                    // Low-power choice: type 1 uses a battery, type 2 opens recharge sized by
                    // power, and any other type does nothing.
                    new Dialog_Low_Power(Act_CaptureAddEventDialog.this, "", new Dialog_Low_Power.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected(int type, Entity_Unlockd unlockd) {
                            if (type == 1) {
                                network_useBattery();
                            } else if (type == 2) {
                                dialogRecharge(power);
                            }
                            return false;
                        }
                    }).show();
                    return false;
                }
            }).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning 100 reloads the list. The request code is not checked.
        if (resultCode == 100) {
            network_selectSelfieDialogList();
        }
    }

    //使用电池充电
    private void network_useBattery() {
        Network_UseBattery useBatteryRequest = new Network_UseBattery();
        // Uses exactly one battery per call.
        useBatteryRequest.setNum(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), useBatteryRequest, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel res, Object responseSupport, String result) {
                int status = (int) res.getData();
                // The success message is fixed text and is not built from the response.
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "充电成功，电量增加500点", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                    }

                    @Override
                    public void doRightJob() {
                    }
                }).show();
            }

            @Override
            public void onFailure(Response_JsonModel result, Object responseSupport, String rawResult) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //充电
    private void dialogRecharge(int Power) {
        // functionCode 0 and 1 create an order for a preset product under the two trade types.
        // Code 3 opens a custom amount entry, and any other code does nothing.
        new Dialog_Ai_Recharge(this, Power, new OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode, Object obj) {
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) obj;
                switch (functionCode) {
                    case 0:
                        // Preset orders pass null for number, which sends requestCreateOrder down
                        // the product-id branch.
                        requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 1:
                        requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 3: {
                        // Custom recharge: the amount dialog collects a number and a gold count,
                        // and the payment dialog then picks the trade type.
                        new Dialog_Modelling_Input_Recharge(Act_CaptureAddEventDialog.this, cl_capture_AddDialogue, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int goldNumber) {
                                new Dialog_Game_Payment(Act_CaptureAddEventDialog.this, number, goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int functionCode, Object obj) {

                                        // A functionCode of 0 or less means no payment method was
                                        // chosen, so only a toast is shown.
                                        if (functionCode > 0) {
                                            // The entered number is multiplied by 100; for
                                            // example, "12" becomes 1200. A non-numeric entry
                                            // makes parseInt throw.
                                            int NumberMoney = Integer.parseInt(number) * 100;
                                            switch (functionCode) {
                                                case 1:
                                                    // Passing 3 as number selects the custom branch of
                                                    // requestCreateOrder, where 3 becomes the diamond
                                                    // type.
                                                    requestCreateOrder("alipay", selectProductDiamondList, 3, NumberMoney, goldNumber);
                                                    break;
                                                case 2:
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 3, NumberMoney, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                }).show();
                            }
                        }).show();
                    }
                    break;
                }
            }
        }).show();
    }

    /*
     * 生成订单
     * */
    private void requestCreateOrder(String tradeType, Entity_SelectProductDiamondList selectProductDiamondList,
                                    Integer number, int NumberMoney, int GoldNumber) {
        // Needs a logged-in user entity, because its user id is read directly.
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request paymentCreateTempOrderRequest = new Network_PaymentCreateTempOrder_Request();
        // zfb alipay  微信 wxpay
        paymentCreateTempOrderRequest.setTradeType(tradeType);
        paymentCreateTempOrderRequest.setUserId(entity_user.getUserId());
        paymentCreateTempOrderRequest.setPlatformType(0);
        // A non-null number means a custom amount: product id 0, diamond type number, amount
        // NumberMoney, and a description built from GoldNumber. A null number means a preset
        // product, where only the product id and its diamond count are sent.
        if (number != null) {
            paymentCreateTempOrderRequest.setGoodsDesc("电量充值：" + GoldNumber);
            paymentCreateTempOrderRequest.setProductDiamondId(0L);
            paymentCreateTempOrderRequest.setDiamondType(number);
            paymentCreateTempOrderRequest.setAmount(NumberMoney);
        } else {
            paymentCreateTempOrderRequest.setGoodsDesc("电量充值：" + selectProductDiamondList.getDiamondNum());
            // The preset branch sets no amount and needs a non-null product.
            paymentCreateTempOrderRequest.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), paymentCreateTempOrderRequest, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel resJson, Object responseSupport, String rawResult) {
                Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) responseSupport;
                // Payment starts only when the server returns a positive pay order id. Otherwise
                // nothing happens.
                if (paymentOrder != null && paymentOrder.getPayOrderId() > 0) {
                    Unified_WebView_Util unifiedWebViewUtil = new Unified_WebView_Util(getContext());
                    unifiedWebViewUtil.initiatePayment(paymentOrder.getPayOrderId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel result, Object responseSupport, String rawResult) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    //配音
    private void network_eventDub(AvatarSelfieResponse avatarSelfieDialogResponse, int power) {
        Network_SelfieDub selfieDubRequest = new Network_SelfieDub();
        // Asks the server to dub every line of the record.
        selfieDubRequest.setAvatarSelfieId(avatarSelfieDialogResponse.getAvatarSelfieId());
        RequestManager.getInstance().requestComDataByPost(getContext(), selfieDubRequest, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel result, Object responseSupport, String rawResult) {
                // A delay of 0 runs the first poll at once, and the runnable then reschedules
                // itself every 3000 ms.
                handler.postDelayed(runnable, 0);
            }

            @Override
            public void onFailure(Response_JsonModel result, Object responseSupport, String rawResult) {
                // Only error code "10014" opens the low-power dialog. Any other failure is silent.
                if (result.getCode().equals("10014")) {
                    new Dialog_Low_Power(Act_CaptureAddEventDialog.this, "", new Dialog_Low_Power.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected(int type, Entity_Unlockd unlockd) {
                            // Same choices as the dubbing dialog: type 1 uses a battery and type 2
                            // opens recharge sized by the requested power.
                            if (type == 1) {
                                network_useBattery();
                            } else if (type == 2) {
                                dialogRecharge(power);
                            }
                            return false;
                        }
                    }).show();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //音乐播放
    private MediaPlayer mPlayer = null;//音频
    // 每3秒查询一次配音结果
    Runnable runnable = new Runnable() {
        // Each run sends one poll and posts the next one 3000 ms later, before the reply arrives.
        // So polling goes on through failures and timeouts until status 0 or onDestroy removes it.
        @Override
        public void run() {
            network_findSelfieDubResult();
            handler.postDelayed(this, 3000);
        }
    };

    // 创建一个Handler对象
    private final Handler handler = new Handler();

    //查询配音结果
    private void network_findSelfieDubResult() {
        // The loading dialog is shown again on every poll, and only status 0 dismisses it.
        ModelingDialogUtil.getDialogUtil().showLoadingDialog(this, "AI配音生成中，请稍后...");
        Network_FindSelfieDubResult request = new Network_FindSelfieDubResult();
        // Reads the record without a null check, so polling needs a record from the intent.
        request.setAvatarSelfieId(avatarSelfieResponse.getAvatarSelfieId());
        RequestManager.getInstance().requestComDataByGet(getContext(), request, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel res, Object responseSupport, String result) {
                // The data is cast to int. Status 0 means dubbing is finished: polling stops, the
                // loading dialog closes, and the list reloads with the new voice URLs. Any other
                // status leaves polling running.
                int status = (int) res.getData();
                if (status == 0) {
                    handler.removeCallbacks(runnable);
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    ToastUtil.toastLongMessage("AI配音生成成功");
                    network_selectSelfieDialogList();
                }
            }

            @Override
            public void onFailure(Response_JsonModel result, Object responseSupport, String rawResult) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
