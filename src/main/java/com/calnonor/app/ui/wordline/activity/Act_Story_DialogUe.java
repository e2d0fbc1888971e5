/*
 * Hosts the editor for one story branch's dialog sequence: a bottom-anchored list of entries whose
 * lines and options can be added, edited, deleted or linked to another dialog, with voice clip
 * playback, NPC assignment, one-click dubbing, name and costume saving and a preview launch. The
 * intent supplies the starting entries, the drama and the world, and initData then fetches the
 * drama again to get the NPC head images the adapter needs. Each adapter callback ends in a dialog
 * or a server request. After an edit succeeds the list is queried again: a positive parent dialog
 * id replaces only the expanded option's sub-list, while a parent of 0 rebuilds the whole list
 * behind a synthetic header entry. The drama object, the last tapped option and its row, and the
 * single MediaPlayer are the state these paths share.
 */
package com.calnonor.app.ui.wordline.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarEventResponse;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_DramaDub;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AiWorldMergeBranch;
import com.calnonor.app.networkutils.networkmodel.Network_EditDramaDialog;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiWorldDramaById;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldEditDrama;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDramaDialogList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.utils.ViewUtils;
import com.calnonor.app.ui.modelling.view.ParentRecyclerView;
import com.calnonor.app.ui.unity.Act_Unity_MapSubEvent;
import com.calnonor.app.ui.wordline.adapter.Adapter_Story_AddEventDialog;
import com.calnonor.app.ui.wordline.dialog.Dialog_MapSubMergeOption;
import com.calnonor.app.ui.wordline.dialog.Dialog_MapSub_Add_Npc;
import com.calnonor.app.ui.wordline.dialog.Dialog_MapSub_EditOptionContent;
import com.calnonor.app.ui.wordline.dialog.Dialog_MapSub_EditText;
import com.calnonor.app.ui.wordline.dialog.Dialog_MapSub_Event_Preservation;
import com.calnonor.app.ui.wordline.dialog.Dialog_MapSub_OneClick_Dubbing;
import com.calnonor.app.ui.wordline.dialog.Dialog_Map_World_Dress_Screen;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Base_Activity hooks fill this screen: getCurrentIntent reads the carried data, initView builds
 * the list and its adapter, initData loads the background and drama details, and initListener
 * wires the clicks. initListener dereferences the adapter created in initView, so initView has to
 * run before it.
 */
public class Act_Story_DialogUe extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView tv_addEvent_back;
    private LinearLayout ll_add_event_dub;
    private LinearLayout ll_add_event_preview;
    private ConstraintLayout cl_addEvent_bg;
    /**
     * One adapter serves the whole list. The main list reaches it through setData, and an expanded
     * option's sub-list reaches it through optionList together with the row that option sits on.
     */
    private Adapter_Story_AddEventDialog adapterStoryAddEventDialog;

    /**
     * 事件本身的会话列表，第一个为事件详情
     */
    private List<AvatarAiWorldDialogResponse> eventDialogEntityLists = new ArrayList<>();
    /**
     * 不影响事件相关选项会话列表
     */
    private List<AvatarAiWorldDialogResponse> eventDialogEntityListsOption = new ArrayList<>();
    /**
     * Role list reused by every NPC picker. A successful role query clears and refills it, and the
     * same list object is then handed to the picker dialog.
     */
    private List<AvatarAiWorldRoleResponse> list =new ArrayList<>();
    /**
     * Option most recently tapped in onSelectOption, or null after the option view was cleared.
     * When a sub-list refresh returns, it is passed back to the adapter so the new sub-list is
     * attached to that same option.
     */
    private AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse1;
    /**
     * Holds the dialog-line editor last opened by showInputEditDialog, which replaces it on every
     * call.
     */
    private Dialog_MapSub_EditText dialogEventEditText;
    private AppCompatImageView img_add_just_bg;
    /**
     * Kept for the list's whole life. It starts stacked from the end so a long dialog opens on its
     * last rows, and onSelectOption turns that stacking off.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Shows eventDialogEntityLists. Once the drama details arrive it is scrolled to the last row,
     * which suits the bottom-anchored layout.
     */
    private ParentRecyclerView rec_addEvent;
    /**
     * 分支本身
     */
    private AvatarAiWorldDramaResponse joinRoomBean;
    /**
     * 当前选中的角色
     */
    private Entity_AddRole addRole;
    /**
     * Row of the option last tapped in onSelectOption, 0 until one is tapped. The success handler
     * of network_editDramaDialog passes it to the refresh as the row index, whichever callback
     * started that edit.
     */
    private int optionPosition;
    private LinearLayout ll_add_event_preservation;
    /**
     * The drama being edited, taken from the intent. Most requests here send its drama id, the add
     * callbacks read its NPC ids to decide whether a role still has to be picked, and
     * network_selectAiWorldEditDrama writes the new NPC id back into this same object after a
     * successful change.
     */
    private AvatarAiWorldDramaResponse avatarAiWorldDramaDialogResponse;
    /**
     * World the drama belongs to. Its id scopes the role query, and the object is passed to the
     * dialog-line editor; when it is null the role request goes out without a world id.
     */
    private AvatarAiWorldMapResponse avatarAiWorldMapResponse;


    @Override
    protected int getLayoutId() {
        return R.layout.act_story_dialog_ue;
    }

    @Override
    protected void getCurrentIntent() {
        // Everything comes from the parcelable stored under INTENT_MODEL. When it is absent the
        // fields keep their defaults: eventDialogEntityLists stays an empty list, and the drama,
        // the world and addRole stay null.
        BaseIntent_CarryData dataModel = getIntent().getParcelableExtra("INTENT_MODEL");
        if (dataModel != null) {
            // The selected role comes from saved preferences, not from the intent, and it is only
            // read when the intent carried data. Its head URL is later handed to the adapter
            // beside the three NPC head URLs.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            // The intent's list replaces the empty default list, and initData checks this field
            // for null before it reads from it.
            eventDialogEntityLists = dataModel.getAvatarAiWorldDramaDialogResponseArrayList();
            // The NPC slot updates made later on this screen are written into this object as
            // received from the intent.
            avatarAiWorldDramaDialogResponse = dataModel.getAvatarAiWorldDramaResponse();
            avatarAiWorldMapResponse = dataModel.getAvatarAiWorldMapResponse();
        }
    }

    @Override
    protected void onResumeData() {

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
        // Vertical and not reversed. stackFromEnd makes the rows fill upward from the bottom, so
        // with more rows than fit, the last rows are the ones in view.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        rec_addEvent.setLayoutManager(layoutManager);

        // Rows are supplied later through setData, first when the drama query started in initData
        // succeeds.
        adapterStoryAddEventDialog = new Adapter_Story_AddEventDialog(this);
        rec_addEvent.setAdapter(adapterStoryAddEventDialog);


    }

    @Override
    protected void initData() {
        // A non-null list has to be non-empty, and its first entry has to hold at least one
        // dialog, because the background is read from element 0 of both lists.
        if (eventDialogEntityLists != null) {
            String backgroundUrl = eventDialogEntityLists.get(0).getDialogList().get(0).getBackground();
            // The background field is parsed as JSON text and mapped onto Bg, and only a non-null
            // result is handed to Glide.
            Bg bg = JSONObject.toJavaObject(JSONObject.parseObject(backgroundUrl), Bg.class);

            if (bg != null) {
                // Glide shows the default head icon while the image loads and again if the URL
                // fails.
                Glide.with(this).load(bg.getUrl()).
                        placeholder(R.drawable.icon_default_headicon).
                        error(R.drawable.icon_default_headicon).
                        into(img_add_just_bg);
            }
        }
        // Runs whether or not a background was found. This no-argument overload loads the drama by
        // id, and its result supplies the NPC head URLs that the adapter is given together with
        // the rows.
        network_aiWorldMergeBranch();
    }

    @Override
    protected void initListener() {
        tv_addEvent_back.setOnClickListener(this);
        ll_add_event_dub.setOnClickListener(this);
        ll_add_event_preview.setOnClickListener(this);
        ll_add_event_preservation.setOnClickListener(this);
        // Every callback returns false. Between them they cover editing lines and options, adding,
        // deleting, playback, NPC replacement and branch linking, and each one ends in an editor
        // dialog, a picker or a request.
        adapterStoryAddEventDialog.setSelectedListener(new Adapter_Story_AddEventDialog.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, Object obj1, int conversationType, long favoriteValue, boolean isStickyBottom) {
                // Edits a line that sits inside an option's sub-list: obj is the entry and obj1
                // the option that owns it. Passing editOption 1 makes the save send the option's
                // id as parentDialogId, so when that id is positive the refresh replaces only the
                // option's sub-list.
                AvatarAiWorldDialogResponse avatarAiWorldDialogResponse = (AvatarAiWorldDialogResponse) obj;
                AvatarAiWorldDramaDialogResponse selectedDialog = (AvatarAiWorldDramaDialogResponse) obj1;
                if (selectedDialog != null && avatarAiWorldDialogResponse != null) {
                    showInputEditDialog(avatarAiWorldDialogResponse,
                            avatarAiWorldDialogResponse.getDialogList().get(0).getVoiceUrl(),
                            avatarAiWorldDialogResponse.getDialogList().get(0).getDialogContent(),
                            selectedDialog,
                            1);
                }
                return false;
            }

            @Override
            public boolean onItemReplaceNpc(int conversationType) {
                // conversationType is passed straight through as the NPC slot; of its values, only
                // 3, 4 and 5 change a slot in network_selectAiWorldEditDrama.
                network_selectAiWorldRoleList(conversationType);
                return false;
            }

            @Override
            public boolean onItemEditContent(int position, Object obj) {
                // Edits a top-level line. editOption 0 saves it with parentDialogId 0, so the
                // refresh that follows rebuilds the whole list.
                AvatarAiWorldDialogResponse avatarAiWorldDialogResponse = (AvatarAiWorldDialogResponse) obj;
                if (avatarAiWorldDialogResponse != null) {
                    showInputEditDialog(avatarAiWorldDialogResponse,
                            avatarAiWorldDialogResponse.getDialogList().get(0).getVoiceUrl(),
                            avatarAiWorldDialogResponse.getDialogList().get(0).getDialogContent(),
                            null,
                            0);
                }
                return false;
            }

            @Override
            public boolean onPlayUrl(int position, Object obj) {
                /**
                 * 点击播放声音
                 */
                AvatarAiWorldDialogResponse avatarAiWorldDialogResponse = (AvatarAiWorldDialogResponse) obj;
                if (avatarAiWorldDialogResponse != null) {
                    // Only the first dialog of an entry carries the voice URL and the playing
                    // flag. A blank URL leaves the player and every flag unchanged.
                    String dramaVoiceUrl = avatarAiWorldDialogResponse.getDialogList().get(0).getVoiceUrl();
                    if (StringUtil.isNotBlank(dramaVoiceUrl)) {
                        // Clearing every entry first keeps at most one row marked as playing.
                        // position is then used as an index into eventDialogEntityLists, so it has
                        // to be valid for that list.
                        for (int i = 0; i < eventDialogEntityLists.size(); i++) {
                            eventDialogEntityLists.get(i).getDialogList().get(0).setOnAudio(false);
                        }
                        eventDialogEntityLists.get(position).getDialogList().get(0).setOnAudio(true);
                        // A full data-set change is signalled because the flag may have changed on
                        // any row, not only the tapped one.
                        adapterStoryAddEventDialog.notifyDataSetChanged();
                        // Each tap releases the previous player and stores a new one in mPlayer.
                        // prepareAsync() returns at once; playback starts when the source is ready.
                        if (mPlayer != null) {
                            mPlayer.release();
                        }
                        mPlayer = new MediaPlayer();
                        try {
                            mPlayer.setDataSource(avatarAiWorldDialogResponse.getDialogList().get(0).getVoiceUrl());
                            // The prepared listener is registered before prepareAsync, so the
                            // start cannot be missed. The completion listener can be set
                            // afterwards because completion only follows playback.
                            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();
                                }
                            });
                            mPlayer.prepareAsync();
                            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    LogManager.i("播放完毕");
                                    // Resets the playing mark for the row captured when this tap
                                    // started playback, then redraws the list.
                                    eventDialogEntityLists.get(position).getDialogList().get(0).setOnAudio(false);
                                    adapterStoryAddEventDialog.notifyDataSetChanged();
                                }
                            });
                        } catch (IOException e) {
                            // On a data-source error the new player is released and dropped, and
                            // the row's playing mark is reverted, so no row stays shown as
                            // playing.
                            LogManager.i("播放失败");
                            mPlayer.release();
                            mPlayer = null;
                            eventDialogEntityLists.get(position).getDialogList().get(0).setOnAudio(false);
                            adapterStoryAddEventDialog.notifyDataSetChanged();
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onDelete(int position, Object obj) {
                AvatarAiWorldDialogResponse avatarAiWorldDialogResponse = (AvatarAiWorldDialogResponse) obj;
                if (avatarAiWorldDialogResponse != null) {
                    // Deletes a top-level line with opFlag 3, using the id and type of the entry's
                    // first dialog. parentDialogId is 0, so the list that comes back replaces the
                    // whole list.
                    network_editDramaDialog(3,
                            avatarAiWorldDialogResponse.getDialogList().get(0).getAvatarAiWorldDialogId(),
                            avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                            0,
                            0,
                            "",
                            "",
                            avatarAiWorldDialogResponse.getDialogList().get(0).getDialogType());
                }
                return false;
            }

            @Override
            public boolean onSelectOption(int position, int positionChilds, Object obj, boolean isCreate, int conversationType) {
                /**
                 * 点击选项
                 * position 第几条数据
                 */
                layoutManager.setStackFromEnd(false);
                rec_addEvent.setLayoutManager(layoutManager);
                // Stored in fields so that network_editDramaDialog's refresh can later reattach
                // sub-lists to this option and this row.
                avatarAiWorldDramaDialogResponse1 = (AvatarAiWorldDramaDialogResponse) obj;
                optionPosition = position;
                if (avatarAiWorldDramaDialogResponse1 != null) {
                    /**
                     * 查询当前选项对应的可改变事件的会话列表
                     */
                    if (avatarAiWorldDramaDialogResponse1.getAvatarAiWorldDialogId() != null) {
                        // Only an option with a positive id has a sub-list to fetch. A null, zero
                        // or negative id leaves the view unchanged.
                        if (avatarAiWorldDramaDialogResponse1.getAvatarAiWorldDialogId() > 0) {
                            // The drama, the option id and the tapped row go together, so the
                            // returned sub-list is attached to the same row.
                            network_selectDramaDialogList(avatarAiWorldDramaDialogResponse,
                                    avatarAiWorldDramaDialogResponse1.getAvatarAiWorldDialogId(), position);
                        }
                    }
                } else {
                    /**
                     * 点击清除选项
                     */
                    adapterStoryAddEventDialog.optionList(eventDialogEntityLists, null, position, false);
                }
                return false;
            }

            @Override
            public boolean onSelectAddEditOption(int position, int positionOption, int conversationType, Object obj, boolean isNewlyAdded, int type) {
                /**
                 * 新增修改选项
                 */
                AvatarAiWorldDramaDialogResponse optionDialog = (AvatarAiWorldDramaDialogResponse) obj;
                if (optionDialog != null) {
                    // An existing option opens the option editor with opFlag 1, the same flag used
                    // for a new option.
                    showInputOptionEditDialog(optionDialog, 1);
                } else {
                    // A new option starts as dialog type 10 with no dialog id and no point dialog.
                    // Saving it sends opFlag 1, dialog id 0, preDialogId 0 and, when its parent id
                    // is null, parentDialogId 0, so the refresh rebuilds the whole list.
                    AvatarAiWorldDramaDialogResponse option = new AvatarAiWorldDramaDialogResponse();
                    option.setDialogType(10);
                    option.setAvatarAiWorldDialogId(null);
                    /**
                     * 拼接的分支Id为空
                     */
                    option.setPointDialogId(null);
                    showInputOptionEditDialog(option, 1);
                }
                return false;
            }

            @Override
            public boolean onDeleteOptionMessage(int position, int positionType, Object obj) {
                /**
                 * 删除选项
                 */
                AvatarAiWorldDramaDialogResponse optionDialog = (AvatarAiWorldDramaDialogResponse) obj;
                if (optionDialog != null) {
                    // Deletes an option by its own id and type with parent 0, so the whole list is
                    // queried again afterwards.
                    network_editDramaDialog(3,
                            optionDialog.getAvatarAiWorldDialogId(),
                            avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                            0,
                            0,
                            "",
                            "",
                            optionDialog.getDialogType());
                }
                return false;
            }

            @Override
            public boolean onDeleteModifyOption(int position, int positionType, Object obj) {
                /**
                 * 修改选项
                 */
                AvatarAiWorldDramaDialogResponse optionDialog = (AvatarAiWorldDramaDialogResponse) obj;
                if (optionDialog != null) {
                    // opFlag 2 is the value used for edits elsewhere on this screen, so here the
                    // save is sent with the edit flag rather than the add flag.
                    showInputOptionEditDialog(optionDialog, 2);
                }
                return false;
            }

            @Override
            public boolean onAddOptionItemSelected(int position, String type, int conversationType, Object obj, long favoriteValue, boolean isStickyBottom) {
                AvatarAiWorldDramaDialogResponse selectedDialog = (AvatarAiWorldDramaDialogResponse) obj;
                // Adds a line at the first position inside an option. The option's id is sent as
                // parentDialogId, so the refresh replaces that option's sub-list when the id is
                // positive.
                if (selectedDialog != null) {
                    /**
                     * 分支内第一个位置新增会话
                     */
                    LogManager.i("分支内第一个位置新增会话");
                    // Maps the adapter's label to a dialog type: me 0, narration 2, npc1 to npc3
                    // give 3 to 5, and branch gives 10. A blank or unknown label leaves -1, which
                    // still reaches the request as the type.
                    int typeInt = -1;
                    if (StringUtil.isNotBlank(type)) {
                        if ("我".equals(type)) {
                            typeInt = 0;
                        } else if ("旁白".equals(type)) {
                            typeInt = 2;
                        } else if ("npc1".equals(type)) {
                            typeInt = 3;
                        } else if ("npc2".equals(type)) {
                            typeInt = 4;
                        } else if ("npc3".equals(type)) {
                            typeInt = 5;
                        } else if ("分支".equals(type)) {
                            typeInt = 10;
                        }
                    }
                    // An NPC line is added directly only when that NPC slot already holds a
                    // positive role id. Otherwise the role picker opens, and this tap adds no
                    // line.
                    if (typeInt == 3) {
                        if (avatarAiWorldDramaDialogResponse.getNpc1() > 0) {
                            // The adapter's favoriteValue is sent as preDialogId, and the option's
                            // id is sent as parentDialogId.
                            network_editDramaDialog(1,
                                    null, avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                                    favoriteValue,
                                    selectedDialog.getAvatarAiWorldDialogId(),
                                    "",
                                    "",
                                    typeInt);
                        } else {
                            network_selectAiWorldRoleList(typeInt);
                        }
                    } else if (typeInt == 4) {
                        if (avatarAiWorldDramaDialogResponse.getNpc2() > 0) {
                            network_editDramaDialog(1,
                                    null, avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                                    favoriteValue,
                                    selectedDialog.getAvatarAiWorldDialogId(),
                                    "",
                                    "",
                                    typeInt);
                        } else {
                            network_selectAiWorldRoleList(typeInt);
                        }
                    } else if (typeInt == 5) {
                        if (avatarAiWorldDramaDialogResponse.getNpc3() > 0) {
                            network_editDramaDialog(1,
                                    null, avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                                    favoriteValue,
                                    selectedDialog.getAvatarAiWorldDialogId(),
                                    "",
                                    "",
                                    typeInt);
                        } else {
                            network_selectAiWorldRoleList(typeInt);
                        }
                    } else {
                        // Types 0, 2, 10 and -1 need no role, so they go straight to the add
                        // request.
                        network_editDramaDialog(1,
                                null,
                                avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                                favoriteValue,
                                selectedDialog.getAvatarAiWorldDialogId(),
                                "",
                                "",
                                typeInt);
                    }
                }
                return false;
            }

            @Override
            public boolean onItemEndOptionSelected(int position, int positionChild, Object obj, int conversationType, boolean isDelete) {
                /**
                 * 查看分支，拼接
                 */
                AvatarAiWorldDialogResponse  avatarAiWorldDialogResponse = (AvatarAiWorldDialogResponse) obj;
                if (avatarAiWorldDialogResponse != null) {
                    Dialog_MapSubMergeOption dialogMapSubMergeOption = new Dialog_MapSubMergeOption(Act_Story_DialogUe.this, avatarAiWorldDialogResponse,avatarAiWorldDramaDialogResponse).setSelectedCallback(new Dialog_MapSubMergeOption.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted(long id) {
                            network_aiWorldMergeBranch(avatarAiWorldDialogResponse, id, position, positionChild);
                        }

                        @Override
                        public void onCenterClick(long type, String content) {
                        }
                    });
                    dialogMapSubMergeOption.show();
                }
                return false;
            }


            @Override
            public boolean onAddOptionDialogItemSelected(int position, String type, int conversationType, Object obj1, Object obj, long favoriteValue, boolean isStickyBottom) {
                /**
                 * 分支内新增会话
                 */
                LogManager.i("分支内新增会话");
                // Uses the same label mapping and NPC check as the first-position add, but the
                // owning option arrives as obj1 instead of obj, and its id becomes parentDialogId.
                AvatarAiWorldDramaDialogResponse selectedDialog = (AvatarAiWorldDramaDialogResponse) obj1;
                if (selectedDialog != null) {
                    int typeInt = -1;
                    if (StringUtil.isNotBlank(type)) {
                        if ("我".equals(type)) {
                            typeInt = 0;
                        } else if ("旁白".equals(type)) {
                            typeInt = 2;
                        } else if ("npc1".equals(type)) {
                            typeInt = 3;
                        } else if ("npc2".equals(type)) {
                            typeInt = 4;
                        } else if ("npc3".equals(type)) {
                            typeInt = 5;
                        } else if ("分支".equals(type)) {
                            typeInt = 10;
                        }
                    }
                    if (typeInt == 3) {
                        if (avatarAiWorldDramaDialogResponse.getNpc1() > 0) {
                            network_editDramaDialog(1,
                                    null, avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                                    favoriteValue,
                                    selectedDialog.getAvatarAiWorldDialogId(),
                                    "",
                                    "",
                                    typeInt);
                        } else {
                            network_selectAiWorldRoleList(typeInt);
                        }
                    } else if (typeInt == 4) {
                        // For example, the label npc2 while getNpc2() is 0 opens the picker for
                        // slot 4. Once a positive role id has been saved for that slot, getNpc2()
                        // is positive and the next npc2 tap posts the line.
                        if (avatarAiWorldDramaDialogResponse.getNpc2() > 0) {
                            network_editDramaDialog(1,
                                    null, avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                                    favoriteValue,
                                    selectedDialog.getAvatarAiWorldDialogId(),
                                    "",
                                    "",
                                    typeInt);
                        } else {
                            network_selectAiWorldRoleList(typeInt);
                        }
                    } else if (typeInt == 5) {
                        if (avatarAiWorldDramaDialogResponse.getNpc3() > 0) {
                            network_editDramaDialog(1,
                                    null, avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                                    favoriteValue,
                                    selectedDialog.getAvatarAiWorldDialogId(),
                                    "",
                                    "",
                                    typeInt);
                        } else {
                            network_selectAiWorldRoleList(typeInt);
                        }
                    } else {
                        network_editDramaDialog(1,
                                null,
                                avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                                favoriteValue,
                                selectedDialog.getAvatarAiWorldDialogId(),
                                "",
                                "",
                                typeInt);
                    }
                }
                return false;
            }

            @Override
            public boolean onItemHearts(int position, Object obj, boolean isOnFocus, List<AvatarAiWorldDramaDialogResponse> dialogEntityListBeans) {
                return false;
            }

            @Override
            public boolean onItemReplaceSelected(int position, Object obj, boolean isOption) {
                return false;
            }

            @Override
            public boolean onSelectClearOption(int position, int positionType) {
                return false;
            }

            @Override
            public boolean onDeleteMessage(int position, Object obj, AvatarAiWorldDramaDialogResponse favoriteValue, boolean isStickyBottom) {
                /**
                 * 删除分支内的会话
                 */
                AvatarAiWorldDialogResponse avatarAiWorldDialogResponse = (AvatarAiWorldDialogResponse) obj;
                // Deletes a line inside an option. Both the entry and its option must be present,
                // and the option's id and dialog type are sent with the line's id, so the refresh
                // replaces that option's sub-list.
                if (avatarAiWorldDialogResponse != null && favoriteValue != null) {
                    network_editDramaDialog(3,
                            avatarAiWorldDialogResponse.getDialogList().get(0).getAvatarAiWorldDialogId(),
                            avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                            0,
                            favoriteValue.getAvatarAiWorldDialogId(),
                            "",
                            "",
                            favoriteValue.getDialogType());
                }
                return false;
            }

            @Override
            public boolean onAddItemSelected(int player, String position, int conversationType, Object obj, long favoriteValue, boolean isStickyBottom) {
                // Top-level add. The label arrives in the String parameter named position and goes
                // through the same mapping, and parentDialogId is 0, so the refresh rebuilds the
                // whole list.
                int typeInt = -1;
                if (StringUtil.isNotBlank(position)) {
                    if ("我".equals(position)) {
                        typeInt = 0;
                    } else if ("旁白".equals(position)) {
                        typeInt = 2;
                    } else if ("npc1".equals(position)) {
                        typeInt = 3;
                    } else if ("npc2".equals(position)) {
                        typeInt = 4;
                    } else if ("npc3".equals(position)) {
                        typeInt = 5;
                    } else if ("分支".equals(position)) {
                        typeInt = 10;
                    }
                }
                if (typeInt == 3) {
                    if (avatarAiWorldDramaDialogResponse.getNpc1() > 0) {
                        // preDialogId here is the adapter's favoriteValue, and the parent is fixed
                        // at 0.
                        network_editDramaDialog(1,
                                null, avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(), favoriteValue, 0, "", "", typeInt);
                    } else {
                        network_selectAiWorldRoleList(typeInt);
                    }
                } else if (typeInt == 4) {
                    if (avatarAiWorldDramaDialogResponse.getNpc2() > 0) {
                        network_editDramaDialog(1,
                                null, avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(), favoriteValue, 0, "", "", typeInt);
                    } else {
                        network_selectAiWorldRoleList(typeInt);
                    }
                } else if (typeInt == 5) {
                    if (avatarAiWorldDramaDialogResponse.getNpc3() > 0) {
                        network_editDramaDialog(1,
                                null, avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(), favoriteValue, 0, "", "", typeInt);
                    } else {
                        network_selectAiWorldRoleList(typeInt);
                    }
                } else {
                    network_editDramaDialog(1,
                            null, avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(), favoriteValue, 0, "", "", typeInt);
                }
                return false;
            }
        });
    }


    /**
     * Sends one add, edit or delete of a dialog item. Callers use opFlag 3 for every delete, 2 for
     * line edits and option updates, and 1 for adds and the add-or-edit option editor. Null ids
     * and a null type are left out of the request, as are blank content and voice, while
     * preDialogId and parentDialogId are always sent, with 0 meaning none.
     */
    private void network_editDramaDialog(Integer opFlag, Long avatarAiWorldDramaDialogId, Long avatarAiWorldDramaId, long preDialogId, long parentDialogId, String dialogContent, String voiceUrl, Integer dialogType) {

        final Network_EditDramaDialog request = new Network_EditDramaDialog();

        if (opFlag != null) {
            request.setOpFlag(opFlag);
        }
        if (avatarAiWorldDramaDialogId != null) {
            request.setAvatarAiWorldDialogId(avatarAiWorldDramaDialogId);
        }
        if (avatarAiWorldDramaId != null) {
            request.setAvatarAiWorldDramaId(avatarAiWorldDramaId);
        }
        request.setPreDialogId(preDialogId);
        // parentDialogId also chooses the refresh on success: a positive value refreshes one
        // option's sub-list, and 0 rebuilds the whole list.
        request.setParentDialogId(parentDialogId);
        if (StringUtil.isNotBlank(dialogContent)) {
            request.setDialogContent(dialogContent);
        }
        if (StringUtil.isNotBlank(voiceUrl)) {
            // When a voice URL is given, the clip length is measured from the audio and has to
            // format as a whole number, because Integer.parseInt throws on anything else.
            String timeLen = String.valueOf(ViewUtils.timeParse(ViewUtils.getAudioFileVoiceTime(voiceUrl)));
            LogManager.i("配音时长== " + timeLen);
            request.setVoiceUrl(voiceUrl);
            request.setTimeLen(Integer.parseInt(timeLen));
        }
        if (dialogType != null) {
            request.setDialogType(dialogType);
        }

        RequestManager.getInstance().requestComDataByPost(this, request, AvatarAiWorldDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                /**
                 * 调用查询整个故事广播列表接口数据
                 */
                network_selectDramaDialogList(avatarAiWorldDramaDialogResponse,parentDialogId,optionPosition);
            }

            @Override
            public void onFailure(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 获取角色列表
     */
    private void network_selectAiWorldRoleList(int conversationType) {
        // Queries the roles of the current world and shows them in the NPC picker. The value the
        // picker reports through onCenterClick is used as the role id and written into the NPC
        // slot given by conversationType.
        final Network_SelectAiWorldRoleList request = new Network_SelectAiWorldRoleList();
        if (avatarAiWorldMapResponse != null) {
            request.setAvatarAiWorldId(avatarAiWorldMapResponse.getAvatarAiWorldId());
        }
        RequestManager.getInstance().requestListDataByGet(this, request, AvatarAiWorldRoleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                // The list payload is turned back into JSON text and parsed into roles. jsonModel
                // is read without a null check, so a success callback has to come with a model.
                String data = JSON.toJSONString(jsonModel.getData());
                List<AvatarAiWorldRoleResponse> s = JSON.parseArray(data, AvatarAiWorldRoleResponse.class);
                if (s != null) {
                    if (list == null) {
                        list = new ArrayList<>();
                    } else {
                        list.clear();
                    }
                    if (s != null) {
                        list.addAll(s);
                        // The picker is built on the freshly filled list, and only its
                        // onCenterClick callback leads to a request.
                        Dialog_MapSub_Add_Npc dialogAddNpc = new Dialog_MapSub_Add_Npc(Act_Story_DialogUe.this, list).setSelectedCallback(new Dialog_MapSub_Add_Npc.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(int clickType, long npcId, List<Long> npcRoleIds, String clickContent, String type, String ApiKeyStr, long ApiKeyId, long ApiValueId) {

                            }

                            @Override
                            public void onCenterClick(long clickType, String clickContent) {
                                // Only the NPC slot is saved here. The next add of this type then
                                // finds the slot filled and posts the line.
                                network_selectAiWorldEditDrama(2, clickType, conversationType);
                            }
                        });
                        dialogAddNpc.show();
                    }
                }
            }

            @Override
            public void onFailure(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 查询当前选项对应的可改变事件的会话列表
     */
    private void network_selectDramaDialogList(AvatarAiWorldDramaResponse avatarAiWorldDramaEntity, long parentDialogId, int position) {
        // Fetches one level of dialogs with flag 0, the drama id and parentDialogId. The result is
        // treated as one option's sub-list when parentDialogId is positive and as the whole list
        // otherwise.
        final Network_SelectDramaDialogList request = new Network_SelectDramaDialogList();
        if (avatarAiWorldDramaEntity != null) {
            request.setAvatarAiWorldDramaId(avatarAiWorldDramaEntity.getAvatarAiWorldDramaId());
        }
        request.setFlag(0);
        request.setParentDialogId(parentDialogId);
        RequestManager.getInstance().requestListDataByGet(this, request, AvatarAiWorldDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                // jsonModel is read without a null check here too, so success must come with a
                // model.
                String data = JSON.toJSONString(jsonModel.getData());
                List<AvatarAiWorldDialogResponse> s = JSON.parseArray(data, AvatarAiWorldDialogResponse.class);
                if (s != null) {
                    // Sub-list path: the option list is emptied and refilled, even when the result
                    // is empty, and is then attached to avatarAiWorldDramaDialogResponse1 at the
                    // given row. The main list is left as it is.
                    if (parentDialogId > 0) {
                        /**
                         * parentDialogId>0
                         */
                        if (eventDialogEntityListsOption == null) {
                            eventDialogEntityListsOption = new ArrayList<>();
                        } else {
                            eventDialogEntityListsOption.clear();
                        }
                        if (s.size() > 0) {
                            eventDialogEntityListsOption.addAll(s);
                        }
                        adapterStoryAddEventDialog.optionList(eventDialogEntityListsOption, avatarAiWorldDramaDialogResponse1, position, false);
                    } else {
                        // Whole-list path: a synthetic entry of dialog type 6, holding one dialog
                        // that is also type 6, is inserted at index 0. The fetched list then
                        // becomes eventDialogEntityLists, so the server's rows start at index 1.
                        List<AvatarAiWorldDramaDialogResponse> avatarAiWorldDramaEntityBeans = new ArrayList<>();
                        avatarAiWorldDramaEntityBeans.clear();
                        /**
                         * parentDialogId<=0
                         */
                        AvatarAiWorldDramaDialogResponse   avatarAiWorldDramaDialogResponse = new AvatarAiWorldDramaDialogResponse();
                        avatarAiWorldDramaDialogResponse.setDialogType(6);
                        avatarAiWorldDramaEntityBeans.add(avatarAiWorldDramaDialogResponse);
                        AvatarAiWorldDialogResponse  avatarAiWorldDialogResponse = new AvatarAiWorldDialogResponse();
                        avatarAiWorldDialogResponse.setDialogType(6);
                        avatarAiWorldDialogResponse.setDialogList(avatarAiWorldDramaEntityBeans);
                        s.add(0,avatarAiWorldDialogResponse);
                        eventDialogEntityLists = s;
                        // Reads addRole and joinRoomBean without checks, so this path relies on
                        // the preferences holding a role and on the drama query from initData
                        // having succeeded first.
                        adapterStoryAddEventDialog.setData(s, addRole.getHeadUrl(),joinRoomBean.getNpc1HeadUrl(),joinRoomBean.getNpc2HeadUrl(),joinRoomBean.getNpc3HeadUrl());
                    }
                }

            }

            @Override
            public void onFailure(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 修改当前剧本(修改角色)
     */
    private void network_selectAiWorldEditDrama(Integer opFlag, long npc, int conversationType) {

        final Network_SelectAiWorldEditDrama request = new Network_SelectAiWorldEditDrama();
        if (opFlag != null) {
            request.setOpFlag(opFlag);
        }
        // conversationType 3, 4 or 5 selects the NPC slot to change. Any other value sends the
        // request with only the opFlag and the drama id.
        if (conversationType == 3) {
            /**
             * 修改NPC1
             */
            request.setNpc1(npc);
        } else if (conversationType == 4) {
            /**
             * 修改NPC2
             */
            request.setNpc2(npc);
        } else if (conversationType == 5) {
            /**
             * 修改NPC3
             */
            request.setNpc3(npc);
        }
        // The drama id comes from the shared drama object; when that object is null the request
        // goes out without an id.
        if (avatarAiWorldDramaDialogResponse != null) {
            request.setAvatarAiWorldDramaId(avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId());
        }
        RequestManager.getInstance().requestComDataByPost(this, request, AvatarAiWorldDramaResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                // On success the same slot is set on the local drama object, so the NPC checks in
                // the add callbacks see the new role without a reload.
                AvatarAiWorldDramaResponse avatarAiWorldDramaEntity = (AvatarAiWorldDramaResponse) responseSupport;
                if (avatarAiWorldDramaEntity != null) {
                    if (conversationType == 3) {
                        /**
                         * 修改NPC1
                         */
                        avatarAiWorldDramaDialogResponse.setNpc1(npc);
                    } else if (conversationType == 4) {
                        /**
                         * 修改NPC2
                         */
                        avatarAiWorldDramaDialogResponse.setNpc2(npc);
                    } else if (conversationType == 5) {
                        /**
                         * 修改NPC3
                         */
                        avatarAiWorldDramaDialogResponse.setNpc3(npc);
                    }

                }
            }

            @Override
            public void onFailure(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 显示输入修改选项内容弹窗
     */
    private void showInputOptionEditDialog(AvatarAiWorldDramaDialogResponse optionDialog, int editOption) {
        // Opens the option text editor pre-filled with the option's current content. editOption is
        // sent as the opFlag: 1 from the add-or-edit path and 2 from the modify path.
        Dialog_MapSub_EditOptionContent enterWordsDialog = new Dialog_MapSub_EditOptionContent(this, cl_addEvent_bg, optionDialog.getDialogContent()).setSelectedCallback(new Dialog_MapSub_EditOptionContent.OnSelectCompletedCallback() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onAddAddLines(String addContent) {
                // Null ids become 0. The option id is sent both as its own dialog id and as
                // preDialogId, and a null parent gives parentDialogId 0, which makes the refresh
                // rebuild the whole list.
                network_editDramaDialog(editOption,
                        optionDialog.getAvatarAiWorldDialogId() != null ? optionDialog.getAvatarAiWorldDialogId() : 0,
                        avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                        optionDialog.getAvatarAiWorldDialogId() != null ? optionDialog.getAvatarAiWorldDialogId() : 0,
                        optionDialog.getParentDialogId() != null ? optionDialog.getParentDialogId() : 0,
                        addContent,
                        optionDialog.getVoiceUrl(),
                        optionDialog.getDialogType());
            }
        });
        enterWordsDialog.show();
    }

    /**
     * 显示输入对白内容弹窗
     */
    private void showInputEditDialog(AvatarAiWorldDialogResponse avatarAiWorldDialogResponse, String voiceUrl, String dialogContent, AvatarAiWorldDramaDialogResponse selectedDialog, int editOption) {
        // Opens the line editor with the entry, its current voice URL and its text. On save,
        // editOption 0 updates a top-level line and 1 updates a line inside selectedDialog; both
        // use opFlag 2 and send the voice URL the editor returns.
        dialogEventEditText = new Dialog_MapSub_EditText(this, avatarAiWorldMapResponse, cl_addEvent_bg, avatarAiWorldDialogResponse, this, voiceUrl, dialogContent).setSelectedCallback(new Dialog_MapSub_EditText.OnSelectCompletedCallback() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onAddAction(String addContent) {
            }

            @Override
            public void onAddStickers(String addContent, long tagValues) {
            }

            @Override
            public void onAddVideo(String addContent) {
            }

            @Override
            public void onAddAddLines(String addContent, String voiceUrl) {
                if (editOption == 0) {
                    /**
                     * 修改会话
                     */
                    network_editDramaDialog(2,
                            avatarAiWorldDialogResponse.getDialogList().get(0).getAvatarAiWorldDialogId(),
                            avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                            0,
                            0,
                            addContent,
                            voiceUrl,
                            avatarAiWorldDialogResponse.getDialogList().get(0).getDialogType());
                } else if (editOption == 1) {
                    /**
                     * 新增/修改会话选项集合中完整会话内容
                     */
                    if (selectedDialog != null) {
                        // For example, editing a line under an option with id 42 sends
                        // parentDialogId 42, so the success handler refreshes that option's
                        // sub-list at optionPosition.
                        network_editDramaDialog(2,
                                avatarAiWorldDialogResponse.getDialogList().get(0).getAvatarAiWorldDialogId(),
                                avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId(),
                                0,
                                selectedDialog.getAvatarAiWorldDialogId(),
                                addContent,
                                voiceUrl,
                                avatarAiWorldDialogResponse.getDialogList().get(0).getDialogType());
                    }
                }
            }

            @Override
            public void onKeyboard_switch(String dialogContent, String voiceUrl) {
                /**
                 * 检测权限，如果拿不到权限就请求用户开启，不允许程序自动开启
                 */
                if (ContextCompat.checkSelfPermission(VCApplication.getInstance(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Act_Story_DialogUe.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                }
            }
        });
        dialogEventEditText.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addEvent_back:
                // Closing the screen leads to onDestroy, which releases any player still held.
                finish();
                break;
            case R.id.ll_add_event_dub:
                /**
                 * 一键配音
                 */
                Dialog_MapSub_OneClick_Dubbing oneClickDubbing = new Dialog_MapSub_OneClick_Dubbing(this, avatarAiWorldDramaDialogResponse, eventDialogEntityLists.size(), new Dialog_MapSub_OneClick_Dubbing.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected() {
                        // Confirming starts dubbing on the server, and its success handler reloads
                        // the whole list.
                        network_eventDub();
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPlay(int power) {
                        return false;
                    }
                });
                oneClickDubbing.show();
                break;
            case R.id.ll_add_event_preview:
                /**
                 * 预览
                 */
                getPermissions();
                break;
            case R.id.ll_add_event_preservation:
                /**
                 * 保存
                 */
                Dialog_MapSub_Event_Preservation dialogWorldEventPreservation = new Dialog_MapSub_Event_Preservation(this, cl_addEvent_bg, this.addRole, avatarAiWorldDramaDialogResponse, new Dialog_MapSub_Event_Preservation.OnFunctionListener() {

                    @Override
                    public void onSelectPlace(Entity_AvatarEventResponse avatarEventEntity) {

                    }

                    @Override
                    public void onSelectNewWeather(String newWeatherName) {
                        // The text from this callback is saved as the drama name. opFlag 2 with
                        // zero suit values means that only the name is sent.
                        network_selectAiWorldEditDramaName(2,
                                newWeatherName,
                                0,
                                0,
                                0,
                                0);
                    }

                    @Override
                    public void onSelectDress(int suitType, int role) {
                        Dialog_Map_World_Dress_Screen dressScreen = new Dialog_Map_World_Dress_Screen(Act_Story_DialogUe.this, avatarAiWorldDramaDialogResponse, new Dialog_Map_World_Dress_Screen.OnItemCloseListener() {
                            @Override
                            public void selectAction(int suitTypeId, int dress1Num, int dress2Num, int dress3Num, String dress1, String dress2, String dress3, String dress1Ids, String dress2Ids, String dress3Ids) {
                                // The suit type and the three dress counts are sent as the
                                // player's suit type and the NPC1 to NPC3 suit types. The name is
                                // blank, so it is left out.
                                network_selectAiWorldEditDramaName(2,
                                        "",
                                        suitTypeId,
                                        dress1Num,
                                        dress2Num,
                                        dress3Num);
                            }

                            @Override
                            public void disMiss() {

                            }
                        });
                        dressScreen.show();
                    }

                    @Override
                    public void onSelectPreEvent(int preEventType) {

                    }

                    @Override
                    public void onSelectWeather(int weatherType) {

                    }

                    @Override
                    public void onTrigger(int selectIntimacy, int selectIntimacy1, int selectIntimacy2, int playerVisitor, int selectNpcSex, String playerVisitorName, int filterAreaValue, int suitModifyTypeId, int suitModifyTypeId1, int suitModifyTypeId2, int weather) {

                    }
                });
                dialogWorldEventPreservation.show();
                break;
            default:
                break;
        }
    }

    /**
     * 调用一键配音接口
     */
    private void network_eventDub() {
        // Asks the server to dub the whole drama; with no drama, the request goes out without an
        // id.
        final Network_DramaDub request = new Network_DramaDub();
        if (avatarAiWorldDramaDialogResponse != null) {
            request.setAvatarAiWorldDramaId(avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), request, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                // Parent 0 and row 0 take the whole-list path, so the reloaded entries replace
                // eventDialogEntityLists.
                network_selectDramaDialogList(avatarAiWorldDramaDialogResponse,0,0);

            }

            @Override
            public void onFailure(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                if (jsonModel.getCode().equals("10014")) {

                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

    /**
     * 调用AI世界会话选项拼接接口
     */
    private void network_aiWorldMergeBranch(AvatarAiWorldDialogResponse avatarAiWorldDialogResponse, long id, int position, int id1) {
        // Links an entry to another dialog, using the entry's first dialog id as the source and id
        // as the target point dialog. On success the same link is written into the local entry,
        // and the adapter redraws without another query.
        final Network_AiWorldMergeBranch request = new Network_AiWorldMergeBranch();
        if (avatarAiWorldDialogResponse != null) {
            // A null entry sends only the target id.
            request.setAvatarAiWorldDialogId(avatarAiWorldDialogResponse.getDialogList().get(0).getAvatarAiWorldDialogId());
        }
        request.setPointDialogId(id);
        RequestManager.getInstance().requestComDataByPost(this, request, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                // id1 is the positionChild from the callback and has to index
                // eventDialogEntityLists, while position is the row handed to the adapter.
                eventDialogEntityLists.get(id1).getDialogList().get(0).setPointDialogId(id);
                adapterStoryAddEventDialog.optionList(eventDialogEntityLists, null, position, false);
            }

            @Override
            public void onFailure(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 修改当前剧本名称及服装
     */
    private void network_selectAiWorldEditDramaName(Integer amount, String newWeatherName, int suit1, int suit2, int suit3, int suit4) {

        // Updates drama-level settings: amount becomes the opFlag, the name is sent only when it
        // is not blank, and each suit value only when it is positive. For example, dress choices
        // with suitTypeId 3 and counts 1, 0 and 2 send suit type 3, NPC1 suit 1 and NPC3 suit 2,
        // and leave out NPC2.
        final Network_SelectAiWorldEditDrama request = new Network_SelectAiWorldEditDrama();
        if (amount != null) {
            request.setOpFlag(amount);
        }
        if (StringUtil.isNotBlank(newWeatherName)) {
            request.setDramaName(newWeatherName);
        }
        if (avatarAiWorldDramaDialogResponse != null) {
            request.setAvatarAiWorldDramaId(avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId());
        }
        if (suit1 > 0) {
            request.setSuitType(suit1);
        }
        if (suit2 > 0) {
            request.setNpc1SuitType(suit2);
        }
        if (suit3 > 0) {
            request.setNpc2SuitType(suit3);
        }
        if (suit4 > 0) {
            request.setNpc3SuitType(suit4);
        }
        RequestManager.getInstance().requestComDataByPost(this, request, AvatarAiWorldDramaResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                AvatarAiWorldDramaResponse avatarAiWorldDramaEntity = (AvatarAiWorldDramaResponse) responseSupport;
                if (avatarAiWorldDramaEntity != null) {
                }
            }

            @Override
            public void onFailure(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }




    /**
     * 取分支的外键ID再调用一下当前剧本查询接口，可以取到当前NPC对应的ID
     */
    private void network_aiWorldMergeBranch() {
        // This no-argument overload loads the drama by its id and stores the result as
        // joinRoomBean, whose NPC head URLs both setData calls read.
        final Network_FindAiWorldDramaById request = new Network_FindAiWorldDramaById();
        if (avatarAiWorldDramaDialogResponse != null) {
            request.setAvatarAiWorldDramaId(avatarAiWorldDramaDialogResponse.getAvatarAiWorldDramaId());
        }
        RequestManager.getInstance().requestComDataByGet(this, request, AvatarAiWorldDramaResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                // joinRoomBean is kept for the life of the screen, and every whole-list refresh
                // reads its head URLs.
                joinRoomBean = (AvatarAiWorldDramaResponse) responseSupport;
                if (joinRoomBean != null) {
                    // The intent's list is shown as received, with the player's head URL and the
                    // three NPC head URLs. The list is only scrolled when it has more than one
                    // entry.
                    adapterStoryAddEventDialog.setData(eventDialogEntityLists, addRole.getHeadUrl(),joinRoomBean.getNpc1HeadUrl(),joinRoomBean.getNpc2HeadUrl(),joinRoomBean.getNpc3HeadUrl());
                    if (eventDialogEntityLists.size() > 1) {
                        rec_addEvent.smoothScrollToPosition(eventDialogEntityLists.size() - 1);
                    }
                }
            }

            @Override
            public void onFailure(@Nullable Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * Checks access before preview. Android 11 and later need all-files access, Android 6 to 10
     * need the runtime write-storage permission, and older versions have it from install. Each
     * granted path sets the preference flag, then opens the preview screen for a logged-in user or
     * the login screen otherwise.
     */
    private void getPermissions() {
        /**
         * 判断是否为Android R以上的版本
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            /**
             * 判断是否具备全文件访问权限
             */
            if (Environment.isExternalStorageManager()) {
                // The flag is written before the login check, so it is set whether the preview or
                // the login screen opens.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                /**
                 * 具备了全文件访问权限
                 */
                if (VCApplication.getInstance().isHasLogin()) {
                    /**
                     * 已经登录
                     */
                    BaseIntent_CarryData dataModel = new BaseIntent_CarryData();
                    dataModel.setAddRole(addRole);
                    dataModel.setAvatarAiWorldDramaResponse(avatarAiWorldDramaDialogResponse);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        dataModel.setEntityUser(userEntity);
                    }
                    // The preview receives the selected role, the drama and, when available, the
                    // user, and is started for a result.
                    IntentData.startNewActivityForResult(this, Act_Unity_MapSubEvent.class, dataModel);
                } else {
                    /**
                     * 未登录
                     */
                    BaseIntent_CarryData dataModel = new BaseIntent_CarryData();
                    dataModel.setLoginType(11);
                    // A user who is not logged in goes to the login screen with the carried login
                    // type instead of the preview.
                    IntentData.startNewActivity(this, Act_Union_Login.class, dataModel);
                }
            } else {
                /**
                 * 不具备全文件访问权限，需要弹出提示，然后跳转到设置开启权限
                 */
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0); // 开启一个Activity，系统会跳转到全文件访问权限的设置页面

            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(Act_Story_DialogUe.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 200 ties the answer to onRequestPermissionsResult, which runs the
                // same granted-path steps.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                /**
                 * 初次启动进行标记
                 */
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                /**
                 * 具备了存储权限
                 */
                if (VCApplication.getInstance().isHasLogin()) {
                    /**
                     * 已经登录
                     */
                    BaseIntent_CarryData dataModel = new BaseIntent_CarryData();
                    dataModel.setAddRole(addRole);
                    dataModel.setAvatarAiWorldDramaResponse(avatarAiWorldDramaDialogResponse);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        dataModel.setEntityUser(userEntity);
                    }
                    IntentData.startNewActivityForResult(this, Act_Unity_MapSubEvent.class, dataModel);
                } else {
                    /**
                     * 未登录
                     */
                    BaseIntent_CarryData dataModel = new BaseIntent_CarryData();
                    dataModel.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, dataModel);
                }
            }
        } else {
            /**
             * 初次启动进行标记
             */
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            /**
             * 具备了存储权限
             */
            if (VCApplication.getInstance().isHasLogin()) {
                /**
                 * 已经登录
                 */
                BaseIntent_CarryData dataModel = new BaseIntent_CarryData();
                dataModel.setAddRole(addRole);
                dataModel.setAvatarAiWorldDramaResponse(avatarAiWorldDramaDialogResponse);
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    dataModel.setEntityUser(userEntity);
                }
                IntentData.startNewActivityForResult(this, Act_Unity_MapSubEvent.class, dataModel);
            } else {
                /**
                 * 未登录
                 */
                BaseIntent_CarryData dataModel = new BaseIntent_CarryData();
                dataModel.setLoginType(11);
                IntentData.startNewActivity(this, Act_Union_Login.class, dataModel);
            }
        }
    }

    /**
     * 播放录音
     */
    private MediaPlayer mPlayer = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releasing the player here frees the last one started from onPlayUrl, so a clip that is
        // still preparing or playing does not outlive the screen.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 is acted on; any other code returns after super. grantResults[0]
        // is read, so that request must have asked for at least one permission.
        if (requestCode == 200) {
            // Runs the same granted-path steps as getPermissions. A denial shows a toast and opens
            // nothing.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                /**
                 * 初次启动进行标记
                 */
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                /**
                 * 具备了存储权限
                 */
                if (VCApplication.getInstance().isHasLogin()) {
                    /**
                     * 已经登录
                     */
                    BaseIntent_CarryData dataModel = new BaseIntent_CarryData();
                    dataModel.setAddRole(addRole);
                    dataModel.setAvatarAiWorldDramaResponse(avatarAiWorldDramaDialogResponse);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        dataModel.setEntityUser(userEntity);
                    }
                    IntentData.startNewActivityForResult(this, Act_Unity_MapSubEvent.class, dataModel);
                } else {
                    /**
                     * 未登录
                     */
                    BaseIntent_CarryData dataModel = new BaseIntent_CarryData();
                    dataModel.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, dataModel);
                }
            } else {
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }
}
