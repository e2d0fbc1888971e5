/*
 * Edits one instance record inside a map sub-area: its name, description, AI prompt, win and fail
 * prompts, two NPC roles, repeat flag, pre-task link and task type, plus three row lists of
 * condition states, prizes and effects. The carried intent model supplies the map sub-area, the
 * world and, when editing, the existing instance; with an instance present, initData loads it from
 * the server and fills the form and the three adapters. Each row add, edit or delete builds a
 * one-element request list and sends it at once through network_editAiWorldInstance, which also
 * resends the current form fields; on success the returned instance replaces aiWorldInstanceList
 * and is queried again, so the lists show server state. The confirm button sends the form with the
 * chosen NPC ids and closes the screen on success. Once a first request has returned an instance,
 * later calls switch from create (1) to edit (2).
 */
package com.calnonor.app.ui.wordline.activity;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldInstanceList;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceEffectEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldInstancePrizeEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceResponse;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceStateEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditAiWorldInstance;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiWorldInstance;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_Edit_PveCopy;
import com.calnonor.app.ui.wordline.adapter.Adapter_Edit_PveCopy_Effect;
import com.calnonor.app.ui.wordline.adapter.Adapter_Edit_PveCopy_Reward;
import com.calnonor.app.ui.wordline.dialog.Dialog_CreateImageType;
import com.calnonor.app.ui.wordline.dialog.Dialog_MapSubRoleList;
import com.calnonor.app.ui.wordline.dialog.Dialog_PveCopy_ConditionSetting;
import com.calnonor.app.ui.wordline.dialog.Dialog_PveCopy_EffectSetting;
import com.calnonor.app.ui.wordline.dialog.Dialog_PveCopy_RewardSetting;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑副本
 */
public class Act_Edit_PveCopy extends Base_Activity implements View.OnClickListener {

    /**
     * 导航条
     */
    private AppCompatImageView img_playing_back;
    /**
     * Confirm button; after the pre-task checks in onClick it saves the whole instance with the
     * chosen NPCs and closes the screen on success.
     */
    private AppCompatTextView tv_edit_determine;
    /**
     * Instance name input; its text is sent as instanceName only when not blank and is refilled
     * from the loaded instance.
     */
    private AppCompatEditText edit_Copy_text;
    /**
     * AI prompt input; the load sets it from the response even when that value is empty, while
     * saving sends it only when not blank.
     */
    private AppCompatEditText edit_ai_prompt;
    /**
     * Role pickers for the first and second NPC; each opens the world's role list and stores the
     * pick in strRoleId or strRoleId1.
     */
    private AppCompatTextView tv_select_preTask, tv_select_preTask1;
    /**
     * Description, win prompt and fail prompt inputs; a blank field leaves the matching setter on
     * the edit request uncalled.
     */
    private AppCompatEditText edit_ai_Description, edit_ai_winPrompt, edit_ai_failPrompt;
    /**
     * Labels showing the picked role's tag, built as "[rname" + role id + "]", for example role 42
     * gives "[rname42]".
     */
    private AppCompatTextView tv_nameLabel,tv_nameLabel1;   //NPC角色名
    /**
     * Repeat-challenge picker; its text is chosen from a yes/no dialog and mirrored into the
     * repeat field.
     */
    private AppCompatTextView tv_repeat_challenge;
    /**
     * Editable pre-task id; on save it is parsed with Long.parseLong and must be present exactly
     * when a non-zero task type is chosen.
     */
    private AppCompatEditText tv_select_preTaskId;
    /**
     * Task type picker; its text maps to the integer held in taskType.
     */
    private AppCompatTextView tv_select_comprehensiveTask;
    /**
     * Shows the pre-task name from the loaded instance; it is only displayed and never sent.
     */
    private AppCompatTextView tv_TaskName;  //任务名称名
    /**
     * Condition state rows; the adapter is filled from the loaded instance's state list and
     * reports delete or edit taps back to initListener.
     */
    private RecyclerView rec_conditionLis;
    private Adapter_Edit_PveCopy adapterEditPveCopy;
    /**
     * Opens the condition dialog with no row, which adds a new condition with opFlag 1.
     */
    private AppCompatTextView tv_add_condition;
    /**
     * Prize rows; filled from the loaded instance's prize list, with delete and edit taps handled
     * in initListener.
     */
    private RecyclerView rec_rewardLis;
    private Adapter_Edit_PveCopy_Reward adapter_edit_pveCopy_reward;
    private AppCompatTextView tv_add_reward;
    /**
     * Effect rows; filled from the loaded instance's effect list, with delete and edit taps
     * handled in initListener.
     */
    private RecyclerView rec_effectStateLis;
    private Adapter_Edit_PveCopy_Effect adapter_edit_effectState;
    private AppCompatTextView tv_add_effectState;

    /**
     * Map sub-area carried in; when present its id is put on every edit request as
     * avatarAiWorldMapSubId.
     */
    private AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse;    //传递的地图对象
    /**
     * Instance being edited; null means the screen is creating one, and after each successful
     * non-closing save it is replaced by the returned instance, so later requests use opFlag 2 and
     * its id.
     */
    private AiWorldInstanceList aiWorldInstanceList;         //传递的剧情实例对象
    /**
     * World carried in; its avatarAiWorldId selects which roles the NPC dialogs list.
     */
    private AvatarAiWorldMapResponse avatarAiWorldMapResponse;    //传递的集合对象
    /**
     * Scratch list for condition requests; each handler clears it and adds exactly one row before
     * sending, so a request never carries more than one condition change.
     */
    private List<AvatarAiWorldInstanceStateEditRequest> avatarAiWorldInstanceStateEditRequestList = new ArrayList<>();  //条件状态集合
    /**
     * Scratch list for prize requests, reused the same way: cleared, then holding one row per
     * request.
     */
    private List<AvatarAiWorldInstancePrizeEditRequest> avatarAiWorldInstancePrizeEditRequestArrayList = new ArrayList<>();  //奖励集合
    /**
     * Scratch list for effect requests, cleared and refilled with one row per request.
     */
    private List<AvatarAiWorldInstanceEffectEditRequest> avatarAiWorldInstanceEffectEditRequestArrayList = new ArrayList<>(); //效果集合
    /**
     * Null until picked or loaded; 1 for yes and 0 for no, and it is sent only when non-null.
     */
    private Integer repeat; //是否能重复挑战
    /**
     * Set by the first role picker or by the load; only the confirm button passes it into a
     * request, row changes pass null.
     */
    private Long strRoleId;   //选择的NPC角色id
    /**
     * Same as strRoleId for the second NPC slot.
     */
    private Long strRoleId1;   //选择的NPC角色id
    /**
     * 0 none, 1 comprehensive task, 2 story, 3 challenge, as mapped by the picker and by the load;
     * null until either sets it.
     */
    private Integer taskType;     //选择的任务类型
    /**
     * Options shared by both picker dialogs; each click clears and refills it before showing its
     * dialog.
     */
    private List<String> list = new ArrayList<>();   //弹窗选项列表

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_pve_copy;
    }

    @Override
    protected void onResumeData(){}

    @Override
    protected void getCurrentIntent() {
        // Reads the parcelable stored under "INTENT_MODEL"; when it is missing all three carried
        // models stay null and the screen acts as a create form.
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            avatarAiWorldMapSubResponse = baseIntent_carryData.getAvatarAiWorldMapSubResponse();//传递的地图对象
            aiWorldInstanceList = baseIntent_carryData.getAiWorldInstanceList();//传递的剧情实例对象
            avatarAiWorldMapResponse = baseIntent_carryData.getAvatarAiWorldMapResponse();    //传递的集合对象
        }
    }

    @Override
    protected void initView() {
        img_playing_back = (AppCompatImageView) findViewById(R.id.img_playing_back);
        tv_edit_determine = (AppCompatTextView) findViewById(R.id.tv_edit_determine);
        edit_Copy_text = (AppCompatEditText) findViewById(R.id.edit_Copy_text);
        edit_ai_prompt = (AppCompatEditText) findViewById(R.id.edit_ai_prompt);
        tv_select_preTask = (AppCompatTextView) findViewById(R.id.tv_select_preTask);
        tv_select_preTask1 = (AppCompatTextView) findViewById(R.id.tv_select_preTask1);
        edit_ai_Description = (AppCompatEditText) findViewById(R.id.edit_ai_Description);
        edit_ai_winPrompt = (AppCompatEditText) findViewById(R.id.edit_ai_winPrompt);
        edit_ai_failPrompt = (AppCompatEditText) findViewById(R.id.edit_ai_failPrompt);
        tv_nameLabel = (AppCompatTextView) findViewById(R.id.tv_nameLabel);
        tv_nameLabel1 = (AppCompatTextView) findViewById(R.id.tv_nameLabel1);
        tv_repeat_challenge = (AppCompatTextView) findViewById(R.id.tv_repeat_challenge);
        tv_select_preTaskId = (AppCompatEditText) findViewById(R.id.tv_select_preTaskId);
        tv_select_comprehensiveTask = (AppCompatTextView) findViewById(R.id.tv_select_comprehensiveTask);
        tv_TaskName = (AppCompatTextView) findViewById(R.id.tv_TaskName);
        rec_conditionLis = (RecyclerView) findViewById(R.id.rec_conditionLis);
        // Each adapter is created with the activity and stays empty until the load calls setData.
        adapterEditPveCopy = new Adapter_Edit_PveCopy(this);
        rec_conditionLis.setAdapter(adapterEditPveCopy);    //条件状态列表
        tv_add_condition = (AppCompatTextView) findViewById(R.id.tv_add_condition);
        rec_rewardLis = (RecyclerView) findViewById(R.id.rec_rewardLis);
        adapter_edit_pveCopy_reward = new Adapter_Edit_PveCopy_Reward(this);
        rec_rewardLis.setAdapter(adapter_edit_pveCopy_reward);     //奖励列表
        tv_add_reward = (AppCompatTextView) findViewById(R.id.tv_add_reward);
        rec_effectStateLis = (RecyclerView) findViewById(R.id.rec_effectStateLis);
        adapter_edit_effectState = new Adapter_Edit_PveCopy_Effect(this);
        rec_effectStateLis.setAdapter(adapter_edit_effectState);  //特殊效果集合
        tv_add_effectState = (AppCompatTextView) findViewById(R.id.tv_add_effectState);
    }

    @Override
    protected void initData() {
        // Only an existing instance is loaded; with none the form starts empty and the first
        // request creates the instance.
        if (aiWorldInstanceList != null) {
            network_findAiWorldInstance();      //查询单个剧情实例
        }
    }

    @Override
    protected void initListener() {
        // Every button routes to onClick, which dispatches on the view id.
        img_playing_back.setOnClickListener(this);
        tv_edit_determine.setOnClickListener(this);
        tv_select_preTask.setOnClickListener(this);
        tv_select_preTask1.setOnClickListener(this);
        tv_add_condition.setOnClickListener(this);
        tv_add_reward.setOnClickListener(this);
        tv_add_effectState.setOnClickListener(this);
        tv_repeat_challenge.setOnClickListener(this);
        tv_select_comprehensiveTask.setOnClickListener(this);
        // Row callback for conditions: type 0 means delete and type 1 means edit; position and
        // isOnFocus are not used, and it always returns false.
        adapterEditPveCopy.setSelectedListener(new Adapter_Edit_PveCopy.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object object, boolean isOnFocus) {
                // The row object is cast to the condition request type; a null row skips both
                // actions.
                AvatarAiWorldInstanceStateEditRequest avatarAiWorldInstanceStateEditRequest = (AvatarAiWorldInstanceStateEditRequest) object;
                if (avatarAiWorldInstanceStateEditRequest != null) {
                    switch (type) {
                        case 0:
                            new General_ConfirmDialog(Act_Edit_PveCopy.this.getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示",
                                    "是否确认删除", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {
                                }
                                @Override
                                public void doRightJob() {
                                    // The list is created if null, otherwise cleared, so the
                                    // request holds only this one row.
                                    if (avatarAiWorldInstanceStateEditRequestList == null) {
                                        avatarAiWorldInstanceStateEditRequestList = new ArrayList<>();
                                    } else {
                                        avatarAiWorldInstanceStateEditRequestList.clear();
                                    }
                                    // The adapter's own row object is flagged 3 (delete) and sent
                                    // as is, keeping its ids.
                                    avatarAiWorldInstanceStateEditRequest.setOpFlag(3);
                                    avatarAiWorldInstanceStateEditRequestList.add(avatarAiWorldInstanceStateEditRequest);
                                    // The instance-level opFlag is 2 (edit) and the instance id
                                    // comes from the row; isClose is false, so success reloads the
                                    // instance rather than closing.
                                    network_editAiWorldInstance(2, avatarAiWorldInstanceStateEditRequest.getAvatarAiWorldInstanceId(), null, null, null, avatarAiWorldInstanceStateEditRequestList, null, null, false);
                                }
                            }).setTextGrivate(Gravity.CENTER_HORIZONTAL | Gravity.CENTER).show();
                            break;
                        case 1:
                            // The edit dialog is opened with the tapped row so it can show the
                            // current values.
                            new Dialog_PveCopy_ConditionSetting(Act_Edit_PveCopy.this, avatarAiWorldInstanceStateEditRequest, new Dialog_PveCopy_ConditionSetting.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position, int type, String number, String tv_weight, String maxWeight) {
                                    if (avatarAiWorldInstanceStateEditRequestList == null) {
                                        avatarAiWorldInstanceStateEditRequestList = new ArrayList<>();
                                    } else {
                                        avatarAiWorldInstanceStateEditRequestList.clear();
                                    }
                                    // A fresh request is built instead of changing the row, and it
                                    // carries the row's state id so the server knows which
                                    // condition to update.
                                    AvatarAiWorldInstanceStateEditRequest request = new AvatarAiWorldInstanceStateEditRequest();
                                    request.setStateType(position);
                                    // Integer.parseInt throws NumberFormatException if the dialog
                                    // returns a blank or non-numeric threshold.
                                    request.setThreshold(Integer.parseInt(number));
                                    // Weight is optional: a blank value leaves currentWeight unset
                                    // on the request.
                                    if (StringUtil.isNotBlank(tv_weight)) {
                                        request.setCurrentWeight(Integer.parseInt(tv_weight));
                                    }
                                    request.setOpFlag(2);
                                    request.setDisplay(type);
                                    request.setAvatarAiWorldInstanceStateId(avatarAiWorldInstanceStateEditRequest.getAvatarAiWorldInstanceStateId());
                                    avatarAiWorldInstanceStateEditRequestList.add(request);
                                    network_editAiWorldInstance(2, avatarAiWorldInstanceStateEditRequest.getAvatarAiWorldInstanceId(), null, null, null, avatarAiWorldInstanceStateEditRequestList, null, null, false);
                                    return false;
                                }
                            }).show();
                            break;
                    }
                }
                return false;
            }
        });
        // Prize row callback, same pattern as conditions: type 0 deletes after confirmation, type
        // 1 opens the edit dialog.
        adapter_edit_pveCopy_reward.setSelectedListener(new Adapter_Edit_PveCopy_Reward.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object object, boolean isOnFocus) {
                AvatarAiWorldInstancePrizeEditRequest avatarAiWorldInstancePrizeEditRequest = (AvatarAiWorldInstancePrizeEditRequest) object;
                if (avatarAiWorldInstancePrizeEditRequest != null) {
                    switch (type) {
                        case 0:
                            new General_ConfirmDialog(Act_Edit_PveCopy.this.getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示",
                                    "是否确认删除", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {
                                }

                                @Override
                                public void doRightJob() {
                                    // Cleared before use so the request carries only this prize.
                                    if (avatarAiWorldInstancePrizeEditRequestArrayList == null) {
                                        avatarAiWorldInstancePrizeEditRequestArrayList = new ArrayList<>();
                                    } else {
                                        avatarAiWorldInstancePrizeEditRequestArrayList.clear();
                                    }
                                    // The tapped prize object itself is flagged 3 (delete) and
                                    // sent with its existing ids.
                                    avatarAiWorldInstancePrizeEditRequest.setOpFlag(3);
                                    avatarAiWorldInstancePrizeEditRequestArrayList.add(avatarAiWorldInstancePrizeEditRequest);
                                    network_editAiWorldInstance(2, avatarAiWorldInstancePrizeEditRequest.getAvatarAiWorldInstanceId(), null, null, null, null, avatarAiWorldInstancePrizeEditRequestArrayList, null, false);
                                }
                            }).setTextGrivate(Gravity.CENTER_HORIZONTAL | Gravity.CENTER).show();
                            break;
                        case 1:
                            new Dialog_PveCopy_RewardSetting(Act_Edit_PveCopy.this, avatarAiWorldInstancePrizeEditRequest, new Dialog_PveCopy_RewardSetting.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position, String number, String tv_weight) {
                                    if (avatarAiWorldInstancePrizeEditRequestArrayList == null) {
                                        avatarAiWorldInstancePrizeEditRequestArrayList = new ArrayList<>();
                                    } else {
                                        avatarAiWorldInstancePrizeEditRequestArrayList.clear();
                                    }
                                    // New prize request carrying the original prize id, flagged 2
                                    // for update; both parses throw NumberFormatException on
                                    // non-numeric text.
                                    AvatarAiWorldInstancePrizeEditRequest request = new AvatarAiWorldInstancePrizeEditRequest();
                                    request.setPrizeType(position);
                                    request.setPrizeNum(Integer.parseInt(number));
                                    request.setRelationId(Long.parseLong(tv_weight));
                                    request.setOpFlag(2);
                                    request.setAvatarAiWorldInstancePrizeId(avatarAiWorldInstancePrizeEditRequest.getAvatarAiWorldInstancePrizeId());
                                    avatarAiWorldInstancePrizeEditRequestArrayList.add(request);
                                    network_editAiWorldInstance(2, avatarAiWorldInstancePrizeEditRequest.getAvatarAiWorldInstanceId(), null, null, null, null, avatarAiWorldInstancePrizeEditRequestArrayList, null, false);
                                    return false;
                                }
                            }).show();
                            break;
                    }
                }
                return false;
            }
        });
        // Effect row callback, same delete and edit pattern as the other two lists.
        adapter_edit_effectState.setSelectedListener(new Adapter_Edit_PveCopy_Effect.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object object, boolean isOnFocus) {
                AvatarAiWorldInstanceEffectEditRequest avatarAiWorldInstanceEffectEditRequest = (AvatarAiWorldInstanceEffectEditRequest) object;
                if (avatarAiWorldInstanceEffectEditRequest != null) {
                    switch (type) {
                        case 0:
                            new General_ConfirmDialog(Act_Edit_PveCopy.this.getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示",
                                    "是否确认删除", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {
                                }

                                @Override
                                public void doRightJob() {
                                    if (avatarAiWorldInstanceEffectEditRequestArrayList == null) {
                                        avatarAiWorldInstanceEffectEditRequestArrayList = new ArrayList<>();
                                    } else {
                                        avatarAiWorldInstanceEffectEditRequestArrayList.clear();
                                    }
                                    // The tapped effect object itself is flagged 3 (delete) and
                                    // sent with its existing ids.
                                    avatarAiWorldInstanceEffectEditRequest.setOpFlag(3);
                                    avatarAiWorldInstanceEffectEditRequestArrayList.add(avatarAiWorldInstanceEffectEditRequest);
                                    network_editAiWorldInstance(2, avatarAiWorldInstanceEffectEditRequest.getAvatarAiWorldInstanceId(), null, null, null, null, null, avatarAiWorldInstanceEffectEditRequestArrayList, false);
                                }
                            }).setTextGrivate(Gravity.CENTER_HORIZONTAL | Gravity.CENTER).show();
                            break;
                        case 1:
                            new Dialog_PveCopy_EffectSetting(Act_Edit_PveCopy.this, avatarAiWorldInstanceEffectEditRequest, new Dialog_PveCopy_EffectSetting.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int position, int number, String tv_weight) {
                                    if (avatarAiWorldInstanceEffectEditRequestArrayList == null) {
                                        avatarAiWorldInstanceEffectEditRequestArrayList = new ArrayList<>();
                                    } else {
                                        avatarAiWorldInstanceEffectEditRequestArrayList.clear();
                                    }
                                    // New effect request carrying the original effect id and
                                    // flagged 2 for update.
                                    AvatarAiWorldInstanceEffectEditRequest data = new AvatarAiWorldInstanceEffectEditRequest();
                                    data.setEffectType(position);
                                    data.setEffectId(number);
                                    data.setEffectValue(Integer.parseInt(tv_weight));
                                    data.setOpFlag(2);
                                    data.setAvatarAiWorldInstanceEffectId(avatarAiWorldInstanceEffectEditRequest.getAvatarAiWorldInstanceEffectId());
                                    avatarAiWorldInstanceEffectEditRequestArrayList.add(data);
                                    network_editAiWorldInstance(2, aiWorldInstanceList.getAvatarAiWorldInstanceId(), null, null, null, null, null, avatarAiWorldInstanceEffectEditRequestArrayList, false);
                                    return false;
                                }
                            }).show();
                            break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Single dispatcher for every button registered in initListener.
        switch (v.getId()) {
            case R.id.img_playing_back:
                finish();
                break;
            case R.id.tv_edit_determine:
                // A non-zero task type needs a pre-task id: for example taskType 2 with an empty
                // id field shows a toast and sends nothing.
                if(taskType!=null&&taskType>0&&StringUtil.isBlank(tv_select_preTaskId.getText().toString())){
                    ToastUtil.toastLongMessage("请输入剧情id");
                    return;
                }
                // A pre-task id needs a non-zero type: for example id "15" with taskType null or 0
                // shows a toast; together the two checks allow both set or both empty.
                if(StringUtil.isNotBlank(tv_select_preTaskId.getText().toString())&&(taskType==null||taskType==0)){
                    ToastUtil.toastLongMessage("请选择类型");
                    return;
                }
                // Existing instance: edit (2) with its id; otherwise create (1) with no id. Only
                // this call passes the NPC ids and isClose true, so success finishes the screen.
                if (aiWorldInstanceList != null) {
                    network_editAiWorldInstance(2, aiWorldInstanceList.getAvatarAiWorldInstanceId(), strRoleId, strRoleId1, null, null, null, null, true);
                }else{
                    network_editAiWorldInstance(1, null, strRoleId, strRoleId1, null, null, null, null, true);
                }
                break;
            case R.id.tv_add_condition:     //添加条件状态
                // Passing null opens an empty dialog; the new row is flagged 1 (add) and carries
                // no row id.
                new Dialog_PveCopy_ConditionSetting(Act_Edit_PveCopy.this, null, new Dialog_PveCopy_ConditionSetting.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, int type, String number, String tv_weight, String maxWeight) {
                        if (avatarAiWorldInstanceStateEditRequestList == null) {
                            avatarAiWorldInstanceStateEditRequestList = new ArrayList<>();
                        } else {
                            avatarAiWorldInstanceStateEditRequestList.clear();
                        }
                        AvatarAiWorldInstanceStateEditRequest avatarAiWorldInstanceStateEditRequest = new AvatarAiWorldInstanceStateEditRequest();
                        avatarAiWorldInstanceStateEditRequest.setStateType(position);
                        avatarAiWorldInstanceStateEditRequest.setThreshold(Integer.parseInt(number));
                        if (StringUtil.isNotBlank(tv_weight)) {
                            avatarAiWorldInstanceStateEditRequest.setCurrentWeight(Integer.parseInt(tv_weight));
                        }
                        avatarAiWorldInstanceStateEditRequest.setOpFlag(1);
                        avatarAiWorldInstanceStateEditRequest.setDisplay(type);
                        avatarAiWorldInstanceStateEditRequestList.add(avatarAiWorldInstanceStateEditRequest);
                        // With no instance yet, the row goes in a create request, so the instance
                        // is created along with its first condition; the returned instance then
                        // makes later requests edits.
                        if (aiWorldInstanceList != null) {
                            network_editAiWorldInstance(2, aiWorldInstanceList.getAvatarAiWorldInstanceId(), null, null, null, avatarAiWorldInstanceStateEditRequestList, null, null, false);
                        } else {
                            network_editAiWorldInstance(1, null, null, null, null, avatarAiWorldInstanceStateEditRequestList, null, null, false);
                        }
                        return false;
                    }
                }).show();
                break;
            case R.id.tv_add_reward:     //添加奖励
                // Adds a prize the same way: an empty dialog, a row flagged 1, and a create or
                // edit request depending on whether an instance exists.
                new Dialog_PveCopy_RewardSetting(Act_Edit_PveCopy.this, null, new Dialog_PveCopy_RewardSetting.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, String number, String tv_weight) {
                        if (avatarAiWorldInstancePrizeEditRequestArrayList == null) {
                            avatarAiWorldInstancePrizeEditRequestArrayList = new ArrayList<>();
                        } else {
                            avatarAiWorldInstancePrizeEditRequestArrayList.clear();
                        }
                        AvatarAiWorldInstancePrizeEditRequest avatarAiWorldInstancePrizeEditRequest = new AvatarAiWorldInstancePrizeEditRequest();
                        avatarAiWorldInstancePrizeEditRequest.setPrizeType(position);
                        avatarAiWorldInstancePrizeEditRequest.setPrizeNum(Integer.parseInt(number));
                        // relationId comes from the dialog's tv_weight string; a non-numeric value
                        // makes Long.parseLong throw.
                        avatarAiWorldInstancePrizeEditRequest.setRelationId(Long.parseLong(tv_weight));
                        avatarAiWorldInstancePrizeEditRequest.setOpFlag(1);
                        avatarAiWorldInstancePrizeEditRequestArrayList.add(avatarAiWorldInstancePrizeEditRequest);
                        if (aiWorldInstanceList != null) {
                            network_editAiWorldInstance(2, aiWorldInstanceList.getAvatarAiWorldInstanceId(), null, null, null, null, avatarAiWorldInstancePrizeEditRequestArrayList, null, false);
                        } else {
                            network_editAiWorldInstance(1, null, null, null, null, null, avatarAiWorldInstancePrizeEditRequestArrayList, null, false);
                        }
                        return false;
                    }
                }).show();
                break;
            case R.id.tv_add_effectState:       //添加效果状态
                // Adds an effect the same way; number is used as the effect id and tv_weight is
                // parsed as its value.
                new Dialog_PveCopy_EffectSetting(Act_Edit_PveCopy.this, null, new Dialog_PveCopy_EffectSetting.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, int number, String tv_weight) {
                        if (avatarAiWorldInstanceEffectEditRequestArrayList == null) {
                            avatarAiWorldInstanceEffectEditRequestArrayList = new ArrayList<>();
                        } else {
                            avatarAiWorldInstanceEffectEditRequestArrayList.clear();
                        }
                        AvatarAiWorldInstanceEffectEditRequest avatarAiWorldInstanceEffectEditRequest = new AvatarAiWorldInstanceEffectEditRequest();
                        avatarAiWorldInstanceEffectEditRequest.setEffectType(position);
                        avatarAiWorldInstanceEffectEditRequest.setEffectId(number);
                        avatarAiWorldInstanceEffectEditRequest.setEffectValue(Integer.parseInt(tv_weight));
                        avatarAiWorldInstanceEffectEditRequest.setOpFlag(1);
                        avatarAiWorldInstanceEffectEditRequestArrayList.add(avatarAiWorldInstanceEffectEditRequest);
                        if (aiWorldInstanceList != null) {
                            network_editAiWorldInstance(2, aiWorldInstanceList.getAvatarAiWorldInstanceId(), null, null, null, null, null, avatarAiWorldInstanceEffectEditRequestArrayList, false);
                        } else {
                            network_editAiWorldInstance(1, null, null, null, null, null, null, avatarAiWorldInstanceEffectEditRequestArrayList, false);
                        }
                        return false;
                    }
                }).show();
                break;
            case R.id.tv_select_preTask:    //选择npc
                // Lists roles of the carried world; a null pick is ignored, otherwise the pick's
                // id goes into strRoleId.
                new Dialog_MapSubRoleList(this, avatarAiWorldMapResponse.getAvatarAiWorldId(), "请选择角色", new Dialog_MapSubRoleList.OnItemCloseListener() {
                    @Override
                    public void selectAction(AvatarAiWorldRoleResponse name) {
                        if (name != null) {
                            strRoleId =Long.valueOf(name.getAvatarAiWorldRoleId());
                            // The name and the "[rname<id>]" label are shown only for a positive
                            // id; otherwise the picker text goes back to the prompt.
                            if (strRoleId>0) {
                                tv_select_preTask.setText(name.getDefaultRoleName());
                                tv_nameLabel.setText("[rname"+name.getAvatarAiWorldRoleId()+"]");
                            } else {
                                tv_select_preTask.setText("请选择");
                            }
                        }
                    }
                    @Override
                    public void disMiss() {
                    }
                }).show();
                break;
            case R.id.tv_select_preTask1:    //选择npc
                // Same role picker for the second NPC slot, writing strRoleId1 and the second
                // label.
                new Dialog_MapSubRoleList(this, avatarAiWorldMapResponse.getAvatarAiWorldId(), "请选择角色", new Dialog_MapSubRoleList.OnItemCloseListener() {
                    @Override
                    public void selectAction(AvatarAiWorldRoleResponse name) {
                        if (name != null) {
                            strRoleId1 =Long.valueOf(name.getAvatarAiWorldRoleId());
                            if (strRoleId1>0) {
                                tv_select_preTask1.setText(name.getDefaultRoleName());
                                tv_nameLabel1.setText("[rname"+name.getAvatarAiWorldRoleId()+"]");
                            } else {
                                tv_select_preTask1.setText("请选择");
                            }
                        }
                    }
                    @Override
                    public void disMiss() {
                    }
                }).show();
                break;
            case R.id.tv_repeat_challenge:  //是否能重复挑战
                // The shared option list is reset so options from the other picker don't carry
                // over.
                if (list == null) {
                    list = new ArrayList<>();
                } else {
                    list.clear();
                }
                list.add("是");
                list.add("否");
                // The dialog returns the chosen text; "是" sets repeat to 1 and "否" sets it to 0,
                // and any other non-blank text changes only the shown text.
                new Dialog_CreateImageType(this, list, new Dialog_CreateImageType.OnItemCloseListener() {
                    @Override
                    public void selectAction(String str) {
                        if (StringUtil.isNotBlank(str)) {
                            tv_repeat_challenge.setText(str);
                            if("是".equals(str)){
                                repeat=1;
                            }else if("否".equals(str)){
                                repeat=0;
                            }
                        }
                    }
                    @Override
                    public void disMiss() {
                    }
                }).show();
                break;
            //是否配置综合事件
            case R.id.tv_select_comprehensiveTask:
                // Four options are added in order and mapped by their text to taskType 0 to 3, the
                // same mapping the load uses to restore the picker.
                if (list == null) {
                    list = new ArrayList<>();
                } else {
                    list.clear();
                }
                list.add("无");
                list.add("综合任务");
                list.add("剧情");
                list.add("挑战");
                new Dialog_CreateImageType(this, list, new Dialog_CreateImageType.OnItemCloseListener() {
                    @Override
                    public void selectAction(String str) {
                        if (StringUtil.isNotBlank(str)) {
                            tv_select_comprehensiveTask.setText(str);
                            if("无".equals(str)){
                                taskType=0;
                            }else if("综合任务".equals(str)){
                                taskType=1;
                            }else if("剧情".equals(str)){
                                taskType=2;
                            }else if("挑战".equals(str)){
                                taskType=3;
                            }
                        }
                    }
                    @Override
                    public void disMiss() {
                    }
                }).show();
                break;
        }
    }


    /**
     * 查询单个剧实例
     */
    private void network_findAiWorldInstance() {
        // Queries by the id of the current instance, which is either the one carried in or the one
        // returned by the last save.
        Network_FindAiWorldInstance instance = new Network_FindAiWorldInstance();
        instance.setAvatarAiWorldInstanceId(aiWorldInstanceList.getAvatarAiWorldInstanceId());    //传递单个剧情
        RequestManager.getInstance().requestComDataByGet(this, instance, AvatarAiWorldInstanceResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseOriginalArrayJsonStr) {
                // A null response leaves the form unchanged.
                AvatarAiWorldInstanceResponse todo = (AvatarAiWorldInstanceResponse) responseSupport;
                if (todo != null) {
                    // repeat is restored only when the server sends a value; a value other than 0
                    // or 1 is stored without changing the shown text.
                    if(todo.getIsRepeat()!=null){
                        if(todo.getIsRepeat()==0){
                            tv_repeat_challenge.setText("否");
                        }else if(todo.getIsRepeat()==1){
                            tv_repeat_challenge.setText("是");
                        }
                        repeat=todo.getIsRepeat();
                    }
                    // Pre-task id, name and task type are restored only for a positive pre-task
                    // id; otherwise taskType keeps its earlier value, which is null on a fresh
                    // screen.
                    if(todo.getPreTaskId()!=null&&todo.getPreTaskId()>0){
                        tv_select_preTaskId.setText(""+todo.getPreTaskId());
                        tv_TaskName.setText(""+todo.getPreTaskName());
                        if(todo.getTaskType()==0){
                            tv_select_comprehensiveTask.setText("无");
                        }else if(todo.getTaskType()==1){
                            tv_select_comprehensiveTask.setText("综合任务");
                        }else if(todo.getTaskType()==2){
                            tv_select_comprehensiveTask.setText("剧情");
                        }else if(todo.getTaskType()==3){
                            tv_select_comprehensiveTask.setText("挑战");
                        }
                        taskType=todo.getTaskType();
                    }
                    // Blank text fields are not written, so text the user typed survives a refresh
                    // when the server value is empty.
                    if(StringUtil.isNotBlank(todo.getDescription())){  //描述
                        edit_ai_Description.setText(todo.getDescription());
                    }
                    if (StringUtil.isNotBlank(todo.getWinPrompt())) {
                        edit_ai_winPrompt.setText(todo.getWinPrompt());
                    }
                    if (StringUtil.isNotBlank(todo.getFailPrompt())) {
                        edit_ai_failPrompt.setText(todo.getFailPrompt());
                    }
                    // Each non-null list replaces its adapter's rows, so rows added or edited by
                    // the last request appear with their server ids.
                    if (todo.getInstanceStateList() != null) {   //条件状态集合
                        adapterEditPveCopy.setData(todo.getInstanceStateList());
                    }
                    if (todo.getInstancePrizeList() != null) {   //活动奖励集合
                        adapter_edit_pveCopy_reward.setData(todo.getInstancePrizeList());
                    }
                    if (todo.getInstanceEffectList() != null) {   //特殊效果集合
                        adapter_edit_effectState.setData(todo.getInstanceEffectList());
                    }
                    if (StringUtil.isNotBlank(todo.getInstanceName())) {
                        edit_Copy_text.setText(todo.getInstanceName());
                    }
                    edit_ai_prompt.setText(todo.getAiPrompt());
                    // A positive NPC id restores the name, the label and strRoleId, so a later
                    // confirm resends the same role.
                    if (todo.getNpc1() != null&&todo.getNpc1()>0) {
                        tv_select_preTask.setText(todo.getNpc1Name());
                        tv_nameLabel.setText("[rname"+todo.getNpc1()+"]");
                        strRoleId = todo.getNpc1();
                    }
                    if (todo.getNpc2() != null&&todo.getNpc2()>0) {
                        tv_select_preTask1.setText(todo.getNpc2Name());
                        tv_nameLabel1.setText("[rname"+todo.getNpc2()+"]");
                        strRoleId1 = todo.getNpc2();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseOriginalArrayJsonStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 编辑剧情实例
     */
    private void network_editAiWorldInstance(Integer opFlag, Long avatarAiWorldInstanceId, Long npcRoleId1, Long npcRoleId2, Integer bizStatus, List<AvatarAiWorldInstanceStateEditRequest> avatarAiWorldInstanceStateEditRequests, List<AvatarAiWorldInstancePrizeEditRequest> avatarAiWorldInstancePrizeEditRequests, List<AvatarAiWorldInstanceEffectEditRequest> avatarAiWorldInstanceEffectEditRequests, boolean isClose) {
        // Builds one edit request. opFlag 1 creates and 2 edits. The instance-level fields come
        // partly from the arguments and partly from the current form. Every call also resends
        // the name, description, AI and win/fail prompts, pre-task id, task type and repeat, so a
        // single row change carries them too.
        Network_EditAiWorldInstance instance = new Network_EditAiWorldInstance();
        // Instance-level flag set from the caller: the handlers here pass 1 (create) or 2 (edit).
        if (opFlag != null) {
            instance.setOpFlag(opFlag); //操作标识（1：新增，2：编辑，3：删除）
        }
        if (StringUtil.isNotBlank(edit_ai_Description.getText().toString())) {//描述
            instance.setDescription(edit_ai_Description.getText().toString());
        }
        if (StringUtil.isNotBlank(edit_ai_winPrompt.getText().toString())) {//胜利prompt
            instance.setWinPrompt(edit_ai_winPrompt.getText().toString());
        }
        if (StringUtil.isNotBlank(edit_ai_failPrompt.getText().toString())) {//失败prompt
            instance.setFailPrompt(edit_ai_failPrompt.getText().toString());
        }
        // Omitted on create, where no id exists yet.
        if (avatarAiWorldInstanceId != null) {
            instance.setAvatarAiWorldInstanceId(avatarAiWorldInstanceId);
        }
        // Map sub-area id, sent whenever the intent carried one.
        if (avatarAiWorldMapSubResponse != null) {
            instance.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId());    //地图id
        }
        if (StringUtil.isNotBlank(edit_Copy_text.getText().toString())) {
            instance.setInstanceName(edit_Copy_text.getText().toString());
        }
        if (StringUtil.isNotBlank(edit_ai_prompt.getText().toString())) {
            instance.setAiPrompt(edit_ai_prompt.getText().toString());
        }
        // NPC ids come only from the arguments; row changes pass null, so those requests carry no
        // NPC fields.
        if (npcRoleId1 != null) {
            instance.setNpc1(npcRoleId1);
        }
        if (npcRoleId2 != null) {
            instance.setNpc2(npcRoleId2);
        }
        // Every call in this class passes null here, so bizStatus is never set.
        if (bizStatus != null) {
            instance.setBizStatus(bizStatus);
        }
        // Null or empty lists are left off the request; each caller fills at most one of the
        // three.
        if (avatarAiWorldInstanceStateEditRequests != null && avatarAiWorldInstanceStateEditRequests.size() > 0) {
            instance.setInstanceStateList(avatarAiWorldInstanceStateEditRequests);
        }
        if (avatarAiWorldInstancePrizeEditRequests != null && avatarAiWorldInstancePrizeEditRequests.size() > 0) {
            instance.setInstancePrizeList(avatarAiWorldInstancePrizeEditRequests);
        }
        if (avatarAiWorldInstanceEffectEditRequests != null && avatarAiWorldInstanceEffectEditRequests.size() > 0) {
            instance.setInstanceEffectList(avatarAiWorldInstanceEffectEditRequests);
        }
        // The pre-task id text is parsed with Long.parseLong, which throws NumberFormatException
        // if the text is not a number.
        if (StringUtil.isNotBlank(tv_select_preTaskId.getText().toString())) {  //前置任务id
            instance.setPreTaskId(Long.parseLong(tv_select_preTaskId.getText().toString()));
        }
        // Task type and repeat are sent whenever set, including on row-only changes.
        if(taskType!=null){      //任务类型
            instance.setTaskType(taskType);
        }
        if(repeat!=null){ //是否能重复挑战0为否 1为是
            instance.setIsRepeat(repeat);
        }
        // Posts the request and reads the reply as an instance record.
        RequestManager.getInstance().requestComDataByPost(this, instance, AiWorldInstanceList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseOriginalArrayJsonStr) {
                AiWorldInstanceList data = (AiWorldInstanceList) responseSupport;
                // Only the confirm button passes isClose true and closes here; row changes instead
                // store the returned instance and query it again so the adapters show server
                // state, skipping the refresh when the reply is null.
                if (isClose) {
                    finish();
                } else {
                    if (data != null) {
                        aiWorldInstanceList = data;
                        network_findAiWorldInstance();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseOriginalArrayJsonStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
}
