/*
 * Edits one task of a world map sub: the form is filled from task data carried in the intent, and
 * the task's completion conditions and rewards are fetched and listed. The user can change the
 * name, description, pre-task id and type, and can add, edit or delete conditions and rewards.
 * Every change goes through network_editAiWorldTask, which posts one edit request. On success it
 * either closes the screen or refills both lists from the returned task. Two fields carry state
 * between requests: response, whose ids later requests reuse, and position, which becomes 2 after
 * the first success. getCurrentIntent must fill the fields before initData reads them, and
 * initView must create the views and adapters before initData and initListener use them.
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
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskAllResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskComplateRequest;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeRequest;
import com.calnonor.app.datamodel.AvatarAiWorldTaskResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditAiWorldTask;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiWorldTask;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_TaskEdit_CompletionConditions;
import com.calnonor.app.ui.wordline.adapter.Adapter_TaskEdit_Reward;
import com.calnonor.app.ui.wordline.dialog.Dialog_CreateImageType;
import com.calnonor.app.ui.wordline.dialog.Dialog_MapSubTask_AddCondition;
import com.calnonor.app.ui.wordline.dialog.Dialog_MapSubTask_AddReward;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that is also the click listener for the back, add-condition, add-reward, save and
 * task-type views; initListener registers it on each of them.
 */
public class Act_MapSub_TaskSetting extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_playing_back;

    //添加条件
    private AppCompatTextView tv_add_condition;

    /**
     * Opens the add-reward dialog; a confirmed reward is posted at once rather than kept until
     * save.
     */
    private AppCompatTextView tv_add_reward;

    /**
     * Save button: the form is validated, then sent with isClose true, so a successful response
     * closes the screen.
     */
    private AppCompatTextView tv_edit_determine;
    //输入任务名
    private AppCompatEditText edit_TaskName;
    //任务描述
    private AppCompatEditText edit_role_ai_settings;
    //输入前置任务id
    private AppCompatEditText tv_select_preTask;
    //显示前置任务名
    private AppCompatTextView tv_TaskName;

    /**
     * Shows the chosen task type label; tapping it opens the four-label picker that also sets
     * taskType.
     */
    private AppCompatTextView tv_select_comprehensiveTask;


    /**
     * Condition list; its adapter reports delete and edit taps back through the listener set in
     * initListener.
     */
    private RecyclerView rec_conditionLis;
    private Adapter_TaskEdit_CompletionConditions adapterTaskEditCompletionConditions;

    /**
     * Reward list, wired the same way as the condition list.
     */
    private RecyclerView rec_rewardLis;
    private Adapter_TaskEdit_Reward adapterTaskEditReward;

    /**
     * Map sub carried in by the intent; its id goes into requests when no edit response exists
     * yet, and onSuccess overwrites that id with the one the server returns.
     */
    private AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse;

    /**
     * Existing task from the intent; when it is null, initData fills nothing and requests built
     * from intent data carry no task id.
     */
    private AvatarAiWorldTaskResponse avatarAiWorldTaskResponse;
    private AvatarAiWorldResponse avatarAiWorldResponse;
    /**
     * Result of the latest successful edit request; once it is non-null, the save and add paths
     * take the task and map sub ids from it instead of from the intent objects.
     */
    private AvatarAiWorldTaskAllResponse response;


    /**
     * Backing list handed to the condition adapter; each load clears and refills this same list
     * rather than replacing it.
     */
    private List<AvatarAiWorldTaskComplateRequest> avatarAiWorldTaskComplateRequestList = new ArrayList<>();
    private List<AvatarAiWorldTaskPrizeRequest> avatarAiWorldTaskPrizeRequestList = new ArrayList<>();

    /**
     * Starts as the intent's position and is sent as the opFlag of save and add requests;
     * onSuccess sets it to 2, so every request after the first success sends 2.
     */
    private int position;

    /**
     * Labels for the task type picker, rebuilt on each tap so it always holds exactly the four
     * labels in index order 0 to 3.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Task type code 0 to 3 matching the picker labels; null until loaded from the task or picked,
     * and the save checks treat null like 0.
     */
    private Integer taskType;

    @Override
    protected int getLayoutId() {
        return R.layout.act_map_sub_task_setting;
    }

    @Override
    protected void getCurrentIntent() {
        // Reads the parcelable stored under INTENT_MODEL; if it is absent every model field stays
        // null and position stays 0.
        BaseIntent_CarryData intent_carryData = (BaseIntent_CarryData) getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_carryData != null) {
            avatarAiWorldMapSubResponse = intent_carryData.getAvatarAiWorldMapSubResponse();
            avatarAiWorldTaskResponse = intent_carryData.getAvatarAiWorldTaskResponse();
            avatarAiWorldResponse = intent_carryData.getAvatarAiWorldResponse();

            position = intent_carryData.getPosition();
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initView() {
        // Must run before initData and initListener, which read these views and the two adapters
        // created below.
        img_playing_back = (AppCompatImageView) findViewById(R.id.img_playing_back);

        tv_add_condition = (AppCompatTextView) findViewById(R.id.tv_add_condition);
        tv_add_reward = (AppCompatTextView) findViewById(R.id.tv_add_reward);
        tv_edit_determine = (AppCompatTextView) findViewById(R.id.tv_edit_determine);
        edit_TaskName = (AppCompatEditText) findViewById(R.id.edit_TaskName);
        edit_role_ai_settings = (AppCompatEditText) findViewById(R.id.edit_role_ai_settings);
        tv_select_preTask = (AppCompatEditText) findViewById(R.id.tv_select_preTask);
        tv_TaskName = (AppCompatTextView) findViewById(R.id.tv_TaskName);
        tv_select_comprehensiveTask = (AppCompatTextView) findViewById(R.id.tv_select_comprehensiveTask);

        rec_conditionLis = (RecyclerView) findViewById(R.id.rec_conditionLis);
        // The adapters are created here, not in initData, so initListener can attach their
        // listeners even when no task data arrived.
        adapterTaskEditCompletionConditions = new Adapter_TaskEdit_CompletionConditions(this);
        rec_conditionLis.setAdapter(adapterTaskEditCompletionConditions);

        rec_rewardLis = (RecyclerView) findViewById(R.id.rec_rewardLis);
        adapterTaskEditReward = new Adapter_TaskEdit_Reward(this);
        rec_rewardLis.setAdapter(adapterTaskEditReward);
    }

    @Override
    protected void initData() {
        // Fills the form only when an existing task came with the intent; blank name or
        // description leaves the field as the layout set it.
        if (avatarAiWorldTaskResponse != null) {
            if (StringUtil.isNotBlank(avatarAiWorldTaskResponse.getTaskName())) {
                edit_TaskName.setText(avatarAiWorldTaskResponse.getTaskName());
            }
            if (StringUtil.isNotBlank(avatarAiWorldTaskResponse.getDescription())) {
                edit_role_ai_settings.setText(avatarAiWorldTaskResponse.getDescription());
            }
            // Maps the stored type code to its picker label, for example 2 shows the third label;
            // a code outside 0 to 3 shows no label but is still kept in taskType.
            if (avatarAiWorldTaskResponse.getTaskType() != null) {
                if (avatarAiWorldTaskResponse.getTaskType() == 0) {
                    //无
                    tv_select_comprehensiveTask.setText("无");
                } else if (avatarAiWorldTaskResponse.getTaskType() == 1) {
                    //综合任务
                    tv_select_comprehensiveTask.setText("综合任务");
                } else if (avatarAiWorldTaskResponse.getTaskType() == 2) {
                    //剧情
                    tv_select_comprehensiveTask.setText("剧情");
                } else if (avatarAiWorldTaskResponse.getTaskType() == 3) {
                    //挑战
                    tv_select_comprehensiveTask.setText("挑战");
                }

                taskType = avatarAiWorldTaskResponse.getTaskType();
            }
            // A pre-task id is shown only when it is positive, so 0 or null leaves both the id
            // field and the pre-task name empty.
            if (avatarAiWorldTaskResponse.getPreTaskId() != null && avatarAiWorldTaskResponse.getPreTaskId() > 0) {
                tv_select_preTask.setText(avatarAiWorldTaskResponse.getPreTaskId() + "");
                tv_TaskName.setText(avatarAiWorldTaskResponse.getPreTaskName());
            }
            // Called only inside the null check, which network_findAiWorldTask relies on because
            // it reads avatarAiWorldTaskResponse without checking it.
            network_findAiWorldTask();
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; the views reaching here are the five registered in
        // initListener.
        switch (v.getId()) {
            case R.id.img_playing_back:
                finish();
                break;
            case R.id.tv_select_comprehensiveTask:
                // Clears and refills the label list so repeated taps never add duplicate labels.
                if (list == null) {
                    list = new ArrayList<>();
                } else {
                    list.clear();
                }
                list.add("无");
                list.add("综合任务");
                list.add("剧情");
                list.add("挑战");

                Dialog_CreateImageType dialog_imageType = new Dialog_CreateImageType(this, list, new Dialog_CreateImageType.OnItemCloseListener() {
                    @Override
                    public void selectAction(String str) {
                        // A blank selection changes neither the label nor taskType; otherwise the
                        // picked label is mapped back to its code, for example the fourth label
                        // sets taskType to 3.
                        if (StringUtil.isNotBlank(str)) {
                            tv_select_comprehensiveTask.setText(str);
                            if ("无".equals(str)) {
                                //无
                                taskType = 0;
                            }
                            if ("综合任务".equals(str)) {
                                //综合任务
                                taskType = 1;
                            } else if ("剧情".equals(str)) {
                                //剧情
                                taskType = 2;
                            } else if ("挑战".equals(str)) {
                                //挑战
                                taskType = 3;
                            }
                        }
                    }

                    @Override
                    public void disMiss() {

                    }
                });
                dialog_imageType.show();

                break;
            case R.id.tv_edit_determine:
                // Type and pre-task id must be given together: a type above 0 with an empty id
                // field stops here with a toast, for example type 2 and no id.
                if (taskType != null && taskType > 0) {
                    if (StringUtil.isBlank(tv_select_preTask.getText().toString())) {
                        ToastUtil.toastLongMessage("请输入解锁任务id");
                        return;
                    }
                }
                // The reverse rule: a pre-task id such as 12 with type null or 0 stops here with a
                // toast.
                if (StringUtil.isNotBlank(tv_select_preTask.getText().toString())) {
                    if (taskType == null || taskType == 0) {
                        ToastUtil.toastLongMessage("请选择任务类型");
                        return;
                    }
                }

                // Name and description are both required; each blank field stops the save with its
                // own toast.
                if (StringUtil.isBlank(edit_TaskName.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入任务名");
                    return;
                }

                if (StringUtil.isBlank(edit_role_ai_settings.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入任务描述");
                    return;
                }


                // After any successful edit, the ids come from the server's last response; before
                // that they come from the intent's task and map sub, either of which may be null.
                if (response != null) {
                    network_editAiWorldTask(position, response.getAvatarAiWorldTaskId() != null ? response.getAvatarAiWorldTaskId() : null, response.getAvatarAiWorldMapSubId() != null ? response.getAvatarAiWorldMapSubId() : null,
                            edit_TaskName.getText().toString(), edit_role_ai_settings.getText().toString(), tv_select_preTask.getText().toString(), null, null, null, taskType, true);
                } else {
                    Long avatarAiWorldTaskId = avatarAiWorldTaskResponse != null && avatarAiWorldTaskResponse.getAvatarAiWorldTaskId() != null ? avatarAiWorldTaskResponse.getAvatarAiWorldTaskId() : null;
                    network_editAiWorldTask(position, avatarAiWorldTaskId, avatarAiWorldMapSubResponse != null ? avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId() : null,
                            edit_TaskName.getText().toString(), edit_role_ai_settings.getText().toString(), tv_select_preTask.getText().toString(), null, null, null, taskType, true);
                }

                break;
            case R.id.tv_add_reward:
                // The dialog is opened with no existing reward, so it starts empty; on confirm a
                // one-item list is posted at once.
                Dialog_MapSubTask_AddReward dialog_mapSubTask_addReward = new Dialog_MapSubTask_AddReward(Act_MapSub_TaskSetting.this, null, new Dialog_MapSubTask_AddReward.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int type, String val, String relationId) {
                        List<AvatarAiWorldTaskPrizeRequest> prizeRequestList = new ArrayList<>();
                        prizeRequestList.clear();
                        AvatarAiWorldTaskPrizeRequest avatarAiWorldTaskPrizeRequest = new AvatarAiWorldTaskPrizeRequest();
                        avatarAiWorldTaskPrizeRequest.setPrizeType(type);
                        // val and relationId must be decimal numbers, since Integer.parseInt and
                        // Long.parseLong throw NumberFormatException on any other text.
                        avatarAiWorldTaskPrizeRequest.setPrizeNum(Integer.parseInt(val));
                        avatarAiWorldTaskPrizeRequest.setRelationId(Long.parseLong(relationId));
                        // Flag 1 is set on every item created by the add paths; edit paths set 2
                        // and delete paths set 3.
                        avatarAiWorldTaskPrizeRequest.setOpFlag(1);
                        prizeRequestList.add(avatarAiWorldTaskPrizeRequest);
                        // Sent with isClose false, so on success the screen stays open and both
                        // lists are refilled from the response.
                        if (response != null) {
                            network_editAiWorldTask(position, response.getAvatarAiWorldTaskId() != null ? response.getAvatarAiWorldTaskId() : null,
                                    response.getAvatarAiWorldMapSubId() != null ? response.getAvatarAiWorldMapSubId() : null,
                                    edit_TaskName.getText().toString(), edit_role_ai_settings.getText().toString(), tv_select_preTask.getText().toString(), null, prizeRequestList, null, taskType, false);
                        } else {
                            Long avatarAiWorldTaskId = avatarAiWorldTaskResponse != null && avatarAiWorldTaskResponse.getAvatarAiWorldTaskId() != null ? avatarAiWorldTaskResponse.getAvatarAiWorldTaskId() : null;
                            Long avatarAiWorldMapSubId = avatarAiWorldMapSubResponse != null && avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId() != null ? avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId() : null;

                            Integer bizStatus = null;
                            if (avatarAiWorldMapSubResponse != null && avatarAiWorldMapSubResponse.getBizStatus() != null) {
                                bizStatus = avatarAiWorldMapSubResponse.getBizStatus();
                            }
                            network_editAiWorldTask(position, avatarAiWorldTaskId, avatarAiWorldMapSubId,
                                    edit_TaskName.getText().toString(), edit_role_ai_settings.getText().toString(), tv_select_preTask.getText().toString(), null, prizeRequestList, null, taskType, false);
                        }

                        return false;
                    }
                });
                dialog_mapSubTask_addReward.show();
                break;
            case R.id.tv_add_condition:
                // Same flow as adding a reward: a new condition with flag 1 is posted at once with
                // the current form values and listed when the response comes back.
                Dialog_MapSubTask_AddCondition dialog_mapSubTask_addCondition = new Dialog_MapSubTask_AddCondition(Act_MapSub_TaskSetting.this, null, new Dialog_MapSubTask_AddCondition.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int type, String val, String relationId) {
                        List<AvatarAiWorldTaskComplateRequest> complateRequestList = new ArrayList<>();
                        complateRequestList.clear();
                        AvatarAiWorldTaskComplateRequest avatarAiWorldTaskComplateRequest = new AvatarAiWorldTaskComplateRequest();
                        avatarAiWorldTaskComplateRequest.setComplateType(type);
                        // As with rewards, val and relationId must parse as numbers or the parse
                        // call throws.
                        avatarAiWorldTaskComplateRequest.setCompleteNum(Integer.parseInt(val));
                        avatarAiWorldTaskComplateRequest.setRelationId(Long.parseLong(relationId));
                        avatarAiWorldTaskComplateRequest.setOpFlag(1);
                        complateRequestList.add(avatarAiWorldTaskComplateRequest);
                        if (response != null) {
                            network_editAiWorldTask(position, response.getAvatarAiWorldTaskId() != null ? response.getAvatarAiWorldTaskId() : null, response.getAvatarAiWorldMapSubId() != null ? response.getAvatarAiWorldMapSubId() : null,
                                    edit_TaskName.getText().toString(), edit_role_ai_settings.getText().toString(), tv_select_preTask.getText().toString(), complateRequestList, null, null, taskType, false);
                        } else {
                            Long avatarAiWorldTaskId = avatarAiWorldTaskResponse != null && avatarAiWorldTaskResponse.getAvatarAiWorldTaskId() != null ? avatarAiWorldTaskResponse.getAvatarAiWorldTaskId() : null;
                            Long avatarAiWorldMapSubId = avatarAiWorldMapSubResponse != null && avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId() != null ? avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId() : null;

                            Integer bizStatus = null;
                            if (avatarAiWorldMapSubResponse != null && avatarAiWorldMapSubResponse.getBizStatus() != null) {
                                bizStatus = avatarAiWorldMapSubResponse.getBizStatus();
                            }
                            network_editAiWorldTask(position, avatarAiWorldTaskId, avatarAiWorldMapSubId,
                                    edit_TaskName.getText().toString(), edit_role_ai_settings.getText().toString(), tv_select_preTask.getText().toString(), complateRequestList, null, null, taskType, false);
                        }

                        return false;
                    }
                });
                dialog_mapSubTask_addCondition.show();
                break;
        }
    }

    @Override
    protected void initListener() {
        img_playing_back.setOnClickListener(this);
        tv_add_condition.setOnClickListener(this);
        tv_add_reward.setOnClickListener(this);
        tv_edit_determine.setOnClickListener(this);
        tv_select_comprehensiveTask.setOnClickListener(this);
        // The adapter's position argument picks the action: 0 asks to delete the tapped condition,
        // 1 opens the edit dialog filled with it.
        adapterTaskEditCompletionConditions.setSelectedListener(new Adapter_TaskEdit_CompletionConditions.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int action, int position, Object o, boolean leftOrRight) {
                // The adapter passes the row's item as Object; a null item ignores the tap.
                AvatarAiWorldTaskComplateRequest avatarAiWorldTaskComplateRequest = (AvatarAiWorldTaskComplateRequest) o;
                if (avatarAiWorldTaskComplateRequest != null) {
                    switch (position) {
                        case 0:
                            new General_ConfirmDialog(Act_MapSub_TaskSetting.this.getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否确认删除", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doRightJob() {
                                    List<AvatarAiWorldTaskComplateRequest> complateRequestList = new ArrayList<>();
                                    complateRequestList.clear();
                                    AvatarAiWorldTaskComplateRequest avatarAiWorldTaskComplateRequest1 = new AvatarAiWorldTaskComplateRequest();
                                    // A delete item carries only the task id, the condition id and
                                    // flag 3, which is enough to name the condition being removed.
                                    avatarAiWorldTaskComplateRequest1.setAvatarAiWorldTaskId(avatarAiWorldTaskComplateRequest.getAvatarAiWorldTaskId());
                                    avatarAiWorldTaskComplateRequest1.setAvatarAiWorldTaskCompleteId(avatarAiWorldTaskComplateRequest.getAvatarAiWorldTaskCompleteId());
                                    avatarAiWorldTaskComplateRequest1.setOpFlag(3);
                                    complateRequestList.add(avatarAiWorldTaskComplateRequest1);

                                    // Uses opFlag 2 and the condition's own task id, with no map
                                    // sub id, whatever the position field holds.
                                    network_editAiWorldTask(2, avatarAiWorldTaskComplateRequest.getAvatarAiWorldTaskId(), null,
                                            edit_TaskName.getText().toString(), edit_role_ai_settings.getText().toString(), tv_select_preTask.getText().toString(), complateRequestList, null, null, taskType, false);
                                }

                                @Override
                                public void doLeftJob() {

                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 1:
                            // Passing the tapped condition lets the dialog start from its current
                            // values.
                            new Dialog_MapSubTask_AddCondition(Act_MapSub_TaskSetting.this, avatarAiWorldTaskComplateRequest, new Dialog_MapSubTask_AddCondition.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int type, String val, String relationId) {
                                    List<AvatarAiWorldTaskComplateRequest> complateRequestList = new ArrayList<>();
                                    complateRequestList.clear();
                                    AvatarAiWorldTaskComplateRequest avatarAiWorldTaskComplateRequest1 = new AvatarAiWorldTaskComplateRequest();
                                    avatarAiWorldTaskComplateRequest1.setComplateType(type);
                                    avatarAiWorldTaskComplateRequest1.setCompleteNum(Integer.parseInt(val));
                                    // The edit keeps the original task and condition ids so the
                                    // request changes that condition instead of adding one.
                                    avatarAiWorldTaskComplateRequest1.setAvatarAiWorldTaskId(avatarAiWorldTaskComplateRequest.getAvatarAiWorldTaskId());
                                    avatarAiWorldTaskComplateRequest1.setAvatarAiWorldTaskCompleteId(avatarAiWorldTaskComplateRequest.getAvatarAiWorldTaskCompleteId());
                                    // Here a blank relation id is allowed and simply left unset,
                                    // while val must still parse as an integer.
                                    if (StringUtil.isNotBlank(relationId)) {
                                        avatarAiWorldTaskComplateRequest1.setRelationId(Long.parseLong(relationId));
                                    }
                                    avatarAiWorldTaskComplateRequest1.setOpFlag(2);
                                    complateRequestList.add(avatarAiWorldTaskComplateRequest1);
                                    // The condition edit is sent only when map sub data came with
                                    // the intent, and it is sent with no map sub id.
                                    if (avatarAiWorldMapSubResponse != null) {
                                        network_editAiWorldTask(2, avatarAiWorldTaskComplateRequest.getAvatarAiWorldTaskId(), null,
                                                edit_TaskName.getText().toString(), edit_role_ai_settings.getText().toString(), tv_select_preTask.getText().toString(), complateRequestList, null, null, taskType, false);

                                    }

                                    return false;
                                }
                            }).show();
                            break;
                    }
                }
                return false;
            }
        });

        // Same scheme as the condition listener: position 0 deletes the tapped reward after
        // confirmation, 1 edits it.
        adapterTaskEditReward.setSelectedListener(new Adapter_TaskEdit_Reward.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int action, int position, Object o, boolean leftOrRight) {
                AvatarAiWorldTaskPrizeRequest avatarAiWorldTaskPrizeRequest = (AvatarAiWorldTaskPrizeRequest) o;
                if (avatarAiWorldTaskPrizeRequest != null) {
                    switch (position) {
                        case 0:
                            new General_ConfirmDialog(Act_MapSub_TaskSetting.this.getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否确认删除", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doRightJob() {
                                    List<AvatarAiWorldTaskPrizeRequest> complateRequestList = new ArrayList<>();
                                    complateRequestList.clear();
                                    AvatarAiWorldTaskPrizeRequest avatarAiWorldTaskPrizeRequest1 = new AvatarAiWorldTaskPrizeRequest();
                                    // Only the task id, the reward id and flag 3 are sent to name
                                    // the reward being removed.
                                    avatarAiWorldTaskPrizeRequest1.setAvatarAiWorldTaskId(avatarAiWorldTaskPrizeRequest.getAvatarAiWorldTaskId());
                                    avatarAiWorldTaskPrizeRequest1.setAvatarAiWorldTaskPrizeId(avatarAiWorldTaskPrizeRequest.getAvatarAiWorldTaskPrizeId());
                                    avatarAiWorldTaskPrizeRequest1.setOpFlag(3);
                                    complateRequestList.add(avatarAiWorldTaskPrizeRequest1);

                                    // The one-item delete list goes in the reward slot of the
                                    // request, with the condition slot left null.
                                    network_editAiWorldTask(2, avatarAiWorldTaskPrizeRequest.getAvatarAiWorldTaskId(), null,
                                            edit_TaskName.getText().toString(), edit_role_ai_settings.getText().toString(), tv_select_preTask.getText().toString(), null, complateRequestList, null, taskType, false);
                                }

                                @Override
                                public void doLeftJob() {

                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 1:
                            new Dialog_MapSubTask_AddReward(Act_MapSub_TaskSetting.this, avatarAiWorldTaskPrizeRequest, new Dialog_MapSubTask_AddReward.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int type, String val, String relationId) {
                                    List<AvatarAiWorldTaskPrizeRequest> prizeRequestList = new ArrayList<>();
                                    prizeRequestList.clear();
                                    AvatarAiWorldTaskPrizeRequest avatarAiWorldTaskPrizeRequest1 = new AvatarAiWorldTaskPrizeRequest();
                                    avatarAiWorldTaskPrizeRequest1.setPrizeType(type);
                                    avatarAiWorldTaskPrizeRequest1.setAvatarAiWorldTaskId(avatarAiWorldTaskPrizeRequest.getAvatarAiWorldTaskId());
                                    // Keeps the tapped reward's ids so the request changes that
                                    // reward; unlike the condition edit, relationId is parsed with
                                    // no blank check.
                                    avatarAiWorldTaskPrizeRequest1.setAvatarAiWorldTaskPrizeId(avatarAiWorldTaskPrizeRequest.getAvatarAiWorldTaskPrizeId());

                                    avatarAiWorldTaskPrizeRequest1.setPrizeNum(Integer.parseInt(val));
                                    avatarAiWorldTaskPrizeRequest1.setRelationId(Long.parseLong(relationId));
                                    avatarAiWorldTaskPrizeRequest1.setOpFlag(2);
                                    prizeRequestList.add(avatarAiWorldTaskPrizeRequest1);
                                    // The reward edit is sent, as the condition edit is, when map sub
                                    // data arrived with the intent, and it passes that map sub's id.
                                    if (avatarAiWorldMapSubResponse != null) {
                                        network_editAiWorldTask(2, avatarAiWorldTaskPrizeRequest.getAvatarAiWorldTaskId(), avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId(),
                                                edit_TaskName.getText().toString(), edit_role_ai_settings.getText().toString(), tv_select_preTask.getText().toString(), null, prizeRequestList, null, taskType, false);

                                    }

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

    /**
     * Builds one edit request from its arguments and posts it; null ids, blank strings and null or
     * empty lists are left out rather than sent empty, and isClose decides whether success
     * finishes the screen or refreshes the lists.
     */
    private void network_editAiWorldTask(Integer opFlag, Long avatarAiWorldTaskId, Long avatarAiWorldMapSubId
            , String taskName, String description, String preTaskId, List<AvatarAiWorldTaskComplateRequest> complateRequestList, List<AvatarAiWorldTaskPrizeRequest> prizeRequestList
            , Integer bizStatus, Integer taskType, boolean isClose) {
        Network_EditAiWorldTask network_editAiWorldTask = new Network_EditAiWorldTask();
        if (opFlag != null) {
            network_editAiWorldTask.setOpFlag(opFlag);
        }
        if (avatarAiWorldTaskId != null) {
            network_editAiWorldTask.setAvatarAiWorldTaskId(avatarAiWorldTaskId);
        }
        if (avatarAiWorldMapSubId != null) {
            network_editAiWorldTask.setAvatarAiWorldMapSubId(avatarAiWorldMapSubId);
        }
        // Name and description are set only when not blank; delete and edit paths still pass the
        // current form text, so those fields travel with every request.
        if (StringUtil.isNotBlank(taskName)) {
            network_editAiWorldTask.setTaskName(taskName);
        }
        if (StringUtil.isNotBlank(description)) {
            network_editAiWorldTask.setDescription(description);
        }
        // The pre-task field is free text, so a non-numeric entry makes Long.parseLong throw here
        // before any request is sent.
        if (StringUtil.isNotBlank(preTaskId)) {
            network_editAiWorldTask.setPreTaskId(Long.parseLong(preTaskId));
        }
        if (complateRequestList != null && complateRequestList.size() > 0) {
            network_editAiWorldTask.setTaskCompleteList(complateRequestList);
        }
        if (prizeRequestList != null && prizeRequestList.size() > 0) {
            network_editAiWorldTask.setTaskPrizeList(prizeRequestList);
        }
        if (bizStatus != null) {
            network_editAiWorldTask.setBizStatus(bizStatus);
        }
        if (taskType != null) {
            network_editAiWorldTask.setTaskType(taskType);
        }
        RequestManager.getInstance().requestComDataByPost(this, network_editAiWorldTask, AvatarAiWorldTaskAllResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                // Stored even when isClose is true; while the screen stays open, later save and
                // add taps take their ids from this response.
                response = (AvatarAiWorldTaskAllResponse) o;
                if (avatarAiWorldMapSubResponse != null && response != null) {
                    // Copies the server's map sub id into the intent's map sub so later requests
                    // built from it refer to the same map sub.
                    avatarAiWorldMapSubResponse.setAvatarAiWorldMapSubId(response.getAvatarAiWorldMapSubId());
                }
                // Any later save or add request now sends opFlag 2.
                position = 2;
                if (isClose) {
                    finish();
                } else {
                    if (response != null) {
                        // Lists are cleared and refilled in place from the response, so the
                        // adapters show the server's current conditions and rewards rather than a
                        // local edit.
                        if (avatarAiWorldTaskComplateRequestList == null) {
                            avatarAiWorldTaskComplateRequestList = new ArrayList<>();
                        } else {
                            avatarAiWorldTaskComplateRequestList.clear();
                        }
                        if (response.getTaskCompleteList().size() > 0) {
                            avatarAiWorldTaskComplateRequestList.addAll(response.getTaskCompleteList());
                        }
                        adapterTaskEditCompletionConditions.setData(avatarAiWorldTaskComplateRequestList);

                        if (avatarAiWorldTaskPrizeRequestList == null) {
                            avatarAiWorldTaskPrizeRequestList = new ArrayList<>();
                        } else {
                            avatarAiWorldTaskPrizeRequestList.clear();
                        }
                        if (response != null && response.getTaskPrizeList().size() > 0) {
                            avatarAiWorldTaskPrizeRequestList.addAll(response.getTaskPrizeList());
                        }
                        adapterTaskEditReward.setData(avatarAiWorldTaskPrizeRequestList);
                    }

                }

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);

    }

    /**
     * Fetches the full task by its id and loads its conditions and rewards into both adapters; a
     * task with no id sends the request without one.
     */
    private void network_findAiWorldTask() {
        Network_FindAiWorldTask network_findAiWorldTask = new Network_FindAiWorldTask();
        if (avatarAiWorldTaskResponse.getAvatarAiWorldTaskId() != null) {
            network_findAiWorldTask.setAvatarAiWorldTaskId(avatarAiWorldTaskResponse.getAvatarAiWorldTaskId());
        }
        RequestManager.getInstance().requestComDataByGet(Act_MapSub_TaskSetting.this, network_findAiWorldTask, AvatarAiWorldTaskAllResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                AvatarAiWorldTaskAllResponse avatarAiWorldTaskAllResponse = (AvatarAiWorldTaskAllResponse) o;
                // Refills both lists in place the same way onSuccess of the edit request does; a
                // null response leaves the lists as they were.
                if (avatarAiWorldTaskAllResponse != null) {
                    if (avatarAiWorldTaskComplateRequestList == null) {
                        avatarAiWorldTaskComplateRequestList = new ArrayList<>();
                    } else {
                        avatarAiWorldTaskComplateRequestList.clear();
                    }
                    if (avatarAiWorldTaskAllResponse != null && avatarAiWorldTaskAllResponse.getTaskCompleteList().size() > 0) {
                        avatarAiWorldTaskComplateRequestList.addAll(avatarAiWorldTaskAllResponse.getTaskCompleteList());
                    }
                    adapterTaskEditCompletionConditions.setData(avatarAiWorldTaskComplateRequestList);


                    if (avatarAiWorldTaskPrizeRequestList == null) {
                        avatarAiWorldTaskPrizeRequestList = new ArrayList<>();
                    } else {
                        avatarAiWorldTaskPrizeRequestList.clear();
                    }
                    if (avatarAiWorldTaskAllResponse != null && avatarAiWorldTaskAllResponse.getTaskPrizeList().size() > 0) {
                        avatarAiWorldTaskPrizeRequestList.addAll(avatarAiWorldTaskAllResponse.getTaskPrizeList());
                    }
                    adapterTaskEditReward.setData(avatarAiWorldTaskPrizeRequestList);
                }

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
