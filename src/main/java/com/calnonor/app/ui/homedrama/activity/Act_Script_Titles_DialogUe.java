/*
 * Shows the spoken lines of one script, lets the user add, edit, delete and play them, and leads
 * on to a preview screen. The launching intent supplies the script id, an initial list of lines
 * and a fallback background image. The script's roles are fetched from the server and handed to
 * the adapter together with the lines. Adapter callbacks send add, edit and delete requests
 * through one POST helper, and each success reloads the whole line list and inserts a header row
 * before binding again. One MediaPlayer, shared by all rows, plays a line's voice clip. The
 * preview button checks storage access by Android version, then opens the Unity script screen when
 * logged in, or the login screen otherwise.
 */
package com.calnonor.app.ui.homedrama.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.datamodel.AvatarScriptRoleResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditTitleDialog;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptUeRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectTitleDialogEditList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Script_AddDialog;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Script_Titles_EditText;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.view.ParentRecyclerView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so that onClick receives taps on the back and preview views
 * registered in initListener.
 */
public class Act_Script_Titles_DialogUe extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView tv_addEvent_back;
    private LinearLayout ll_add_event_dub, ll_add_event_preview, ll_add_event_preservation;
    private ConstraintLayout cl_addEvent_bg;
    private AppCompatImageView img_add_just_bg;
    private ParentRecyclerView rec_addEvent;
    private LinearLayoutManager layoutManager;
    private Adapter_Script_AddDialog adapterScriptAddDialog;
    private int optionPosition;
    private Dialog_Script_Titles_EditText dialogEventEditText;
    private AvatarAiWorldDramaResponse joinRoomBean;
    /**
     * The rows bound to the adapter. The playback callbacks index into this same list by adapter
     * position, so row positions must match list indexes. Each reload clears and refills it in
     * place and then passes it to the adapter again.
     */
    private List<AvatarScriptTitleDialogDetailResponse> eventDialogEntityLists = new ArrayList<>();
    private List<AvatarAiWorldRoleResponse> list = new ArrayList<>();
    /**
     * At most one player exists at a time. onPlayUrl releases the previous one before creating
     * another, and onDestroy releases the last one.
     */
    private MediaPlayer mPlayer = null;
    /**
     * The script whose roles and lines are loaded and edited. It is read from the intent and
     * compared with 0 before it is used in requests.
     */
    private Long avatarScriptId;
    /**
     * The roles of the script, filled by network_selectScriptRoleList. This list is passed to the
     * adapter and to each edit dialog.
     */
    private List<AvatarScriptRoleResponse> avatarScriptRoleResponseList = new ArrayList<>();
    /**
     * Forwarded unchanged to the Unity screen when preview is opened.
     */
    private Entity_AddRole addRole;
    /**
     * An image URL from the intent, used as the background only when there are fewer than two
     * lines.
     */
    private String bankcard;

    @Override
    protected int getLayoutId() {
        return R.layout.act_story_dialog_ue;
    }

    @Override
    protected void getCurrentIntent() {
        // With no INTENT_MODEL extra, every field keeps its default. The line list then stays
        // empty and avatarScriptId stays null.
        BaseIntent_CarryData obj = getIntent().getParcelableExtra("INTENT_MODEL");
        if (obj != null) {
            // Taken from shared preferences rather than from the intent, but only when the intent
            // carries data.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            // This replaces the field's initial empty list and may itself be null. The reload
            // handles null by creating a new list.
            eventDialogEntityLists = obj.getAvatarScriptTitleDialogDetailResponseArrayList();
            avatarScriptId = obj.getScriptId();
            bankcard = obj.getBankcard();
        }
    }

    @Override
    protected void initView() {
        tv_addEvent_back = findViewById(R.id.tv_addEvent_back);
        ll_add_event_dub = findViewById(R.id.ll_add_event_dub);
        ll_add_event_preview = findViewById(R.id.ll_add_event_preview);
        cl_addEvent_bg = findViewById(R.id.cl_addEvent_bg);
        rec_addEvent = findViewById(R.id.rec_addEvent);
        img_add_just_bg = findViewById(R.id.img_add_just_bg);
        ll_add_event_preservation = findViewById(R.id.ll_add_event_preservation);
        // The save button is hidden, so its click listener is never reached through the UI.
        ll_add_event_preservation.setVisibility(View.GONE);
        //改变加载顺序
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Rows are laid out from the bottom, so when the lines overflow the screen the last ones
        // are visible first.
        layoutManager.setStackFromEnd(true);
        rec_addEvent.setLayoutManager(layoutManager);
        // The adapter starts empty. It receives data only through setData, after a role or line
        // response arrives.
        adapterScriptAddDialog = new Adapter_Script_AddDialog(this);
        rec_addEvent.setAdapter(adapterScriptAddDialog);
    }

    @Override
    protected void initData() {
        //获取剧本角色
        if (avatarScriptId > 0) {
            network_selectScriptRoleList(avatarScriptId);
        }
        // The background comes from the second element, so at least two entries are needed. For
        // example, a list of size 1 falls to the else branch and uses bankcard instead.
        if (eventDialogEntityLists != null && eventDialogEntityLists.size() > 1) {
            //场景背景
            Bg bg = JSONObject.toJavaObject(JSONObject.parseObject(eventDialogEntityLists.get(1).getBackground()), Bg.class);
            if (bg != null) {
                // The same default icon serves as both the loading placeholder and the error
                // image.
                Glide.with(this).load(bg.getUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(img_add_just_bg);
            }
        } else {
            if (StringUtil.isNotBlank(bankcard)) {
                Glide.with(this).load(bankcard)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(img_add_just_bg);
            }
        }

    }

    @Override
    protected void initListener() {
        tv_addEvent_back.setOnClickListener(this);
        ll_add_event_dub.setOnClickListener(this);
        ll_add_event_preview.setOnClickListener(this);
        ll_add_event_preservation.setOnClickListener(this);
        // Every callback returns false, and the activity acts only on add, edit, play and delete.
        adapterScriptAddDialog.setSelectedListener(new Adapter_Script_AddDialog.OnItemFocusListener() {
            @Override
            public boolean onAddItemSelected(int position, AvatarScriptRoleResponse positionType, int positionOption, Object tag, long PreSelfieDialogId, boolean isOption) {
                //新增台词
                if (positionType!=null){
                    // Adds a line after the clicked row, with that row's id as the predecessor and
                    // the chosen role's dialog type. For example, adding below the line with id 42
                    // sends opFlag 1 and preDialogId 42, with no content.
                    network_editTitleDialog(1,null,PreSelfieDialogId,positionType.getDialogType(),"");
                }
                return false;
            }

            @Override
            public boolean onItemSelected(int position, Object type, Object tag, int positionWork, long PreSelfieDialogId, boolean isOption) {
                //选择台词

                return false;
            }

            @Override
            public boolean onItemEditContent(int position, Object object) {
                AvatarScriptTitleDialogDetailResponse shotInfo = (AvatarScriptTitleDialogDetailResponse) object;
                if (shotInfo!=null){
                    // Opens the edit dialog prefilled with the row's voice URL and text. Saving it
                    // sends an edit request.
                    showInputEditDialog(shotInfo,shotInfo.getVoiceUrl(),shotInfo.getDialogContent(),null,0);
                }
                return false;
            }

            @Override
            public boolean onPlayUrl(int position, Object object) {
                //播放音频
                AvatarScriptTitleDialogDetailResponse shotInfo = (AvatarScriptTitleDialogDetailResponse) object;
                // Nothing happens for rows without a voice URL, so the previous clip keeps
                // playing.
                if (shotInfo != null && StringUtil.isNotBlank(shotInfo.getVoiceUrl())) {
                    // Clears every row's flag and then sets only the tapped row, so at most one
                    // row shows as playing.
                    for (int i = 0; i < eventDialogEntityLists.size(); i++) {
                        eventDialogEntityLists.get(i).setOnAudio(false);
                    }
                    eventDialogEntityLists.get(position).setOnAudio(true);
                    adapterScriptAddDialog.notifyDataSetChanged();
                    if (mPlayer != null) {
                        // Releasing the old player first stops its clip, so two clips never
                        // overlap.
                        mPlayer.release();
                    }
                    mPlayer = new MediaPlayer();
                    try {
                        mPlayer.setDataSource(shotInfo.getVoiceUrl());
                        // prepareAsync() returns at once; playback starts when the remote source
                        // is ready.
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        mPlayer.prepareAsync();
                        // On completion the listener clears the row's flag so the row leaves its
                        // playing state.
                        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                //播放完成了
                                LogManager.i("播放完毕");
                                eventDialogEntityLists.get(position).setOnAudio(false);
                                adapterScriptAddDialog.notifyDataSetChanged();
                            }
                        });
                    } catch (IOException e) {
                        // Reached only when setDataSource throws. The new player is dropped and
                        // the row's playing flag is cleared again.
                        LogManager.i("播放失败");
                        mPlayer.release();
                        mPlayer = null;
                        eventDialogEntityLists.get(position).setOnAudio(false);
                        adapterScriptAddDialog.notifyDataSetChanged();
                    }
                }
                return false;
            }

            @Override
            public boolean onItemReplaceNpc(int position) {
                return false;
            }

            @Override
            public boolean onDelete(int position, Object object) {
                //删除台词
                AvatarScriptTitleDialogDetailResponse shotInfo = (AvatarScriptTitleDialogDetailResponse) object;
                if (shotInfo!=null){
                    // Deletes by the row's id. preDialogId is 0, and no type or content is sent.
                    network_editTitleDialog(3,shotInfo.getAvatarScriptTitleDialogId(),0,null,"");
                }
                return false;
            }
        });
    }

    /**
     * Builds one request for add (opFlag 1), edit (2) or delete (3). Each flag fills only its own
     * fields, and the script id and content are added when present. A success reloads the full
     * line list, while failure and timeout do nothing here. Any other flag value sends only opFlag
     * and the common fields.
     */
    private void network_editTitleDialog(int opFlag,Long avatarScriptTitleDialogId,long preDialogId,Integer dialogType,String dialogContent) {
        Network_EditTitleDialog network_editTitleDialog = new Network_EditTitleDialog();
        network_editTitleDialog.setOpFlag(opFlag);
        switch (opFlag) {
            //新增
            case 1:
                if (dialogType!=null){
                    network_editTitleDialog.setDialogType(dialogType);
                }
                // The predecessor id is sent even when it is 0.
                network_editTitleDialog.setPreDialogId(preDialogId);
                break;
            //修改
            case 2:
                if (avatarScriptTitleDialogId!=null){
                    network_editTitleDialog.setAvatarScriptTitleDialogId(avatarScriptTitleDialogId);
                }
                break;
            //删除
            case 3:
                if (avatarScriptTitleDialogId!=null){
                    network_editTitleDialog.setAvatarScriptTitleDialogId(avatarScriptTitleDialogId);
                }
                break;
        }

        // The script id is attached to every operation whenever it is positive.
        if (avatarScriptId > 0) {
            network_editTitleDialog.setAvatarScriptId(avatarScriptId);
        }
        // Blank content is left out, so add and delete send none. An edit whose text is blank also
        // sends no content.
        if (StringUtil.isNotBlank(dialogContent)) {
            network_editTitleDialog.setDialogContent(dialogContent);
        }
        RequestManager.getInstance().requestComDataByPost(Act_Script_Titles_DialogUe.this, network_editTitleDialog, AvatarScriptTitleDialogDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel mResponse, Object responseSupport, String responseJson) {
                // The server's reply body is not used. The list is always refetched so that it
                // matches the server.
                network_selectTitleDialogEditList(avatarScriptId);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModelArticle, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 获取剧本台词列表
     */
    private void network_selectTitleDialogEditList(long avatarScriptId) {
        // Fetches all lines of the script and rebinds the adapter. Only a successful edit request
        // calls this, so the list from the intent is first shown without the header row.
        Network_SelectTitleDialogEditList network_selectTitleDialogEditList = new Network_SelectTitleDialogEditList();
        network_selectTitleDialogEditList.setAvatarScriptId(avatarScriptId);
        RequestManager.getInstance().requestListDataByGet(Act_Script_Titles_DialogUe.this, network_selectTitleDialogEditList, AvatarScriptTitleDialogDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel mResponse, Object responseSupport, String responseJson) {
                // The response data is serialized and parsed back into typed rows. A null result
                // leaves only the header row.
                List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldDialogResponseArrayList = JSON.parseArray(JSON.toJSONString(mResponse.getData()), AvatarScriptTitleDialogDetailResponse.class);
                if (eventDialogEntityLists == null) {
                    eventDialogEntityLists = new ArrayList<>();
                } else {
                    // The list is cleared in place rather than replaced, so the list object that
                    // onPlayUrl indexes into stays the same.
                    eventDialogEntityLists.clear();
                }
                if (avatarAiWorldDialogResponseArrayList != null) {
                    eventDialogEntityLists.addAll(avatarAiWorldDialogResponseArrayList);
                }
                // A synthetic row with dialog type 10 is inserted at index 0. For example, when
                // the server returns 3 lines the adapter gets 4 rows, with the lines at indexes 1
                // to 3.
                AvatarScriptTitleDialogDetailResponse dialogResponse =new AvatarScriptTitleDialogDetailResponse();
                dialogResponse.setDialogType(10);
                eventDialogEntityLists.add(0, dialogResponse);
                // Binds with the current role list, which is still empty if the role request has
                // not returned yet.
                adapterScriptAddDialog.setData(eventDialogEntityLists,avatarScriptRoleResponseList);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModelArticle, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    private void showInputEditDialog(AvatarScriptTitleDialogDetailResponse ai_modellingVoice, String fileOSSUrl, String name, AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse, int type) {
        // A new dialog is built on each call and replaces the earlier reference in
        // dialogEventEditText. The name parameter becomes its initial text.
        dialogEventEditText = new Dialog_Script_Titles_EditText(this, cl_addEvent_bg, this, fileOSSUrl, name,avatarScriptRoleResponseList);
        dialogEventEditText.setSelectedCallback(new Dialog_Script_Titles_EditText.OnSelectCompletedCallback() {
            @Override
            public void onAddAddLines(String dialogContent, String npcUrl) {
                // Saving sends opFlag 2 with the row's id and the new text, and the list is
                // reloaded after success.
                network_editTitleDialog(2,ai_modellingVoice.getAvatarScriptTitleDialogId(),0,null,dialogContent);
            }

            @Override
            public void onAddVideo(String name) {

            }

            @Override
            public void onAddStickers(String storyboardName, long materialId) {

            }

            @Override
            public void onAddAction(String name) {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onKeyboard_switch(String content,String playURL) {
                // The RECORD_AUDIO prompt is shown only when the permission is not already
                // granted, and it uses request code 1.
                if (ContextCompat.checkSelfPermission(VCApplication.getInstance(), Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    //没有录音权限去获取权限
                    ActivityCompat.requestPermissions(Act_Script_Titles_DialogUe.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                }
            }
        });
        dialogEventEditText.show();
    }

    @Override
    public void onClick(View v) {
        // Only the back and preview views have branches here, so taps on any other registered view
        // do nothing.
        int id = v.getId();
        if (id == R.id.tv_addEvent_back) {//退出
            finish();
        } else if (id == R.id.ll_add_event_preview) {//跳转
            getPermissions();
        }
    }

    /**
     * Chooses the storage check by SDK level. Once access is available it sets the startup flag,
     * then opens the Unity screen with role, script id and user when logged in, or the login
     * screen with login type 11. The same launch block also appears in onRequestPermissionsResult,
     * so a change to the data passed must be made in all four copies.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11申请所有权限
            // From Android 11, all-files access is checked with isExternalStorageManager instead
            // of a runtime permission.
            if (Environment.isExternalStorageManager()) {
                //有所有权限
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                // The user is attached only when the application returns one. Role and script id
                // are always set, even when null.
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setScriptId(avatarScriptId);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        carryData.setEntityUser(userEntity);
                    }

                    IntentData.startNewActivityForResult(this, Act_Unity_ScriptTitles.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(Act_Script_Titles_DialogUe.this, Act_Union_Login.class, carryData);
                }
            } else {
                //申请所有权限
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Android 6至Android 10自由访问权限
            // On Android 6 to 10 a runtime write permission is requested with code 200, and the
            // grant is handled in onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                //你有权限了
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setScriptId(avatarScriptId);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        carryData.setEntityUser(userEntity);
                    }

                    IntentData.startNewActivityForResult(this, Act_Unity_ScriptTitles.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(Act_Script_Titles_DialogUe.this, Act_Union_Login.class, carryData);
                }
            }
        } else {
            //6.0以下权限直接放行
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            if (VCApplication.getInstance().isHasLogin()) {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setAddRole(addRole);
                carryData.setScriptId(avatarScriptId);
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    carryData.setEntityUser(userEntity);
                }

                IntentData.startNewActivityForResult(this, Act_Unity_ScriptTitles.class, carryData);
            } else {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setLoginType(11);
                IntentData.startNewActivity(Act_Script_Titles_DialogUe.this, Act_Union_Login.class, carryData);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 200, the storage request, is handled. Other codes, such as 1 for recording
        // audio, fall through with only the super call.
        if (requestCode == 200) {
            // This reads only the first result, which matches a single-permission request.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //你有权限了
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setScriptId(avatarScriptId);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        carryData.setEntityUser(userEntity);
                    }

                    IntentData.startNewActivityForResult(this, Act_Unity_ScriptTitles.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(Act_Script_Titles_DialogUe.this, Act_Union_Login.class, carryData);
                }
            } else {
                //你拒绝了
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super. Returning from the settings page or the Unity screen triggers
        // nothing here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取剧本角色列表
     */
    private void network_selectScriptRoleList(long avatarScriptId) {
        // The id is set only when positive. Without it the request carries no script id.
        Network_SelectScriptUeRoleList network_selectScriptRoleList = new Network_SelectScriptUeRoleList();
        if (avatarScriptId > 0) {
            network_selectScriptRoleList.setAvatarScriptId(avatarScriptId);
        }
        RequestManager.getInstance().requestListDataByGet(Act_Script_Titles_DialogUe.this, network_selectScriptRoleList,
                AvatarScriptRoleResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel mResponse, Object responseSupport, String responseJson) {
                        // The data is serialized and parsed back into typed roles, the same way
                        // the line reload does it.
                        List<AvatarScriptRoleResponse> avatarScriptResponseArrayList = JSON.parseArray(JSON.toJSONString(mResponse.getData()), AvatarScriptRoleResponse.class);
                        if (avatarScriptRoleResponseList == null) {
                            avatarScriptRoleResponseList = new ArrayList<>();
                        } else {
                            // The list is cleared and refilled in place rather than replaced, so
                            // the same object is later passed to the adapter and to each new edit
                            // dialog.
                            avatarScriptRoleResponseList.clear();
                        }
                        if (avatarScriptResponseArrayList != null) {
                            avatarScriptRoleResponseList.addAll(avatarScriptResponseArrayList);
                        }
                        // Binds the current lines with the new roles. Before any edit, these are
                        // the lines from the intent exactly as received.
                        adapterScriptAddDialog.setData(eventDialogEntityLists,avatarScriptRoleResponseList);
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModelArticle, Object responseSupport, String errorMsg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    @Override
    protected void onDestroy() {
        // Releasing the player here stops any clip that is still playing and frees it when the
        // screen closes.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Nothing is refreshed on resume. The lines reload only after an edit request succeeds.
     */
    @Override
    protected void onResumeData() {

    }
}
