/*
 * Edits one drama of an AI world map node. It reads the drama, map node, task and world objects
 * from the "INTENT_MODEL" parcel, then fetches the drama by id to fill the name, description,
 * pre-task id, task type and reward list. Each change goes out through one edit request: reward
 * add, edit and delete each build a one-item prize list tagged with opFlag 1, 2 or 3 and send it
 * with the current form fields, and the reward list is then rebuilt from the server's reply. The
 * confirm button validates the form, sends the same request without prizes and closes the screen
 * on a non-null reply. The loading and listener code relies on initView having created the views
 * and adapter first.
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
import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.AvatarAiWorldPrizeRequest;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiWorldDramaById;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldEditDrama;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_StoryEdit_Reward;
import com.calnonor.app.ui.wordline.dialog.Dialog_CreateImageType;
import com.calnonor.app.ui.wordline.dialog.Dialog_MapSubStory_AddReward;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

//剧情编辑
public class Act_MapSub_StorySetting extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_playing_back;
    private AppCompatTextView tv_add_reward;//添加
    private AppCompatTextView tv_edit_determine;//编辑确定
    private RecyclerView rec_rewardLis;
    private AppCompatEditText edit_TaskName;//剧情名字
    private AppCompatEditText edit_role_ai_settings;//剧情描述
    private AppCompatTextView tv_select_comprehensiveTask;//任务类型选择
    /**
     * Holds the pre-task id as typed text. Whenever it is not blank it must parse as a long,
     * because the edit request converts it with Long.parseLong.
     */
    private AppCompatEditText tv_select_preTask;
    /**
     * Shows the pre-task name returned by the load request; it is display only and is never read
     * back into a request.
     */
    private AppCompatTextView tv_TaskName;//前置任务名
    //下拉列表
    private List<String> list = new ArrayList<>();
    private Adapter_StoryEdit_Reward adapterTaskEditReward;//奖励列表
    /**
     * Backing list for the reward adapter. It is cleared and refilled only from successful
     * responses, never edited locally, so a reward appears or disappears only once the server's
     * reply lists it.
     */
    private List<AvatarAiWorldPrizeRequest> avatarAiWorldTaskPrizeRequestList = new ArrayList<>();

    /*主线任务 ，支线任务，剧情参数*/
    private AvatarAiWorldDramaResponse avatarAiWorldDramaResponse;
    private AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse; //主线任务节点
    private AvatarAiWorldTaskResponse avatarAiWorldTaskResponse;    //支线任务
    private int position;
    private AvatarAiWorldResponse avatarAiWorldResponse;
    /*任务类型*/
    private Integer taskType;

    @Override
    protected void getCurrentIntent() {
        // All of the context objects come from one parcel. Without it every field stays null and
        // initData loads nothing.
        BaseIntent_CarryData baseIntentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntentCarryData != null) {
            avatarAiWorldMapSubResponse = baseIntentCarryData.getAvatarAiWorldMapSubResponse();
            avatarAiWorldTaskResponse = baseIntentCarryData.getAvatarAiWorldTaskResponse();
            avatarAiWorldResponse = baseIntentCarryData.getAvatarAiWorldResponse();
            avatarAiWorldDramaResponse = baseIntentCarryData.getAvatarAiWorldDramaResponse();
            position = baseIntentCarryData.getPosition();
        }
    }

    @Override
    protected void initView() {
        img_playing_back = (AppCompatImageView) findViewById(R.id.img_playing_back);
        tv_add_reward = (AppCompatTextView) findViewById(R.id.tv_add_reward);

        tv_edit_determine = (AppCompatTextView) findViewById(R.id.tv_edit_determine);
        edit_TaskName = (AppCompatEditText) findViewById(R.id.edit_TaskName);
        edit_role_ai_settings = (AppCompatEditText) findViewById(R.id.edit_role_ai_settings);

        tv_select_comprehensiveTask = (AppCompatTextView) findViewById(R.id.tv_select_comprehensiveTask);
        tv_select_preTask = (AppCompatEditText) findViewById(R.id.tv_select_preTask);
        tv_TaskName = (AppCompatTextView) findViewById(R.id.tv_TaskName);

        rec_rewardLis = (RecyclerView) findViewById(R.id.rec_rewardLis);
        adapterTaskEditReward = new Adapter_StoryEdit_Reward(this);
        rec_rewardLis.setAdapter(adapterTaskEditReward);

    }

    @Override
    protected void initData() {
        if (avatarAiWorldDramaResponse != null){
            network_aiWorldMergeBranch();
        }
    }

    @Override
    protected void initListener() {
        img_playing_back.setOnClickListener(this);
        tv_add_reward.setOnClickListener(this);
        tv_edit_determine.setOnClickListener(this);
        tv_select_comprehensiveTask.setOnClickListener(this);

        // Rows report actions through this listener: type 0 asks to delete the row's reward, and
        // type 1 opens the reward dialog pre-filled with it. Other types fall through with no
        // effect.
        adapterTaskEditReward.setSelectedListener(new Adapter_StoryEdit_Reward.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object model, boolean isFocus) {
                AvatarAiWorldPrizeRequest avatarAiWorldTaskPrizeRequest = (AvatarAiWorldPrizeRequest) model;
                if (avatarAiWorldTaskPrizeRequest != null) {
                    switch (type) {
                        case 0: //删除
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                                    "提示", "是否确认删除",
                                    "取消", "确认",
                                    new General_ConfirmDialog.ClickListener() {
                                        @Override
                                        public void doRightJob() {
                                            // The delete request carries a fresh object holding
                                            // only the prize id and opFlag 3, not the row object
                                            // itself, so none of the row's other values are sent.
                                            List<AvatarAiWorldPrizeRequest> avatarAiWorldPrizeRequests = new ArrayList<>();
                                            avatarAiWorldPrizeRequests.clear();
                                            AvatarAiWorldPrizeRequest avatarAiWorldTaskPrizeRequest1 = new AvatarAiWorldPrizeRequest();
                                            avatarAiWorldTaskPrizeRequest1.setAvatarAiWorldPrizeId(avatarAiWorldTaskPrizeRequest.getAvatarAiWorldPrizeId());
                                            avatarAiWorldTaskPrizeRequest1.setOpFlag(3);
                                            avatarAiWorldPrizeRequests.add(avatarAiWorldTaskPrizeRequest1);
                                            // isCloseAtc false keeps the screen open so the reply
                                            // can refresh the reward list.
                                            network_selectAiWorldEditDrama(2, avatarAiWorldDramaResponse, avatarAiWorldPrizeRequests, false);
                                        }

                                        @Override
                                        public void doLeftJob() {

                                        }
                                    }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 1://编辑
                            new Dialog_MapSubStory_AddReward(Act_MapSub_StorySetting.this, avatarAiWorldTaskPrizeRequest, new Dialog_MapSubStory_AddReward.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int type, String msg, String id) {
                                    List<AvatarAiWorldPrizeRequest> avatarAiWorldPrizeRequests = new ArrayList<>();
                                    avatarAiWorldPrizeRequests.clear();

                                    // The edited reward keeps the row's prize id so it refers to
                                    // the same entry. Type, amount and relation id come from the
                                    // dialog, and opFlag 2 marks it as an update.
                                    AvatarAiWorldPrizeRequest avatarAiWorldTaskPrizeRequest1 = new AvatarAiWorldPrizeRequest();
                                    avatarAiWorldTaskPrizeRequest1.setPrizeType(type);
                                    avatarAiWorldTaskPrizeRequest1.setAvatarAiWorldPrizeId(avatarAiWorldTaskPrizeRequest.getAvatarAiWorldPrizeId());
                                    // msg must be an integer string and id a long string, since
                                    // both are parsed directly here.
                                    avatarAiWorldTaskPrizeRequest1.setPrizeNum(Integer.parseInt(msg));
                                    avatarAiWorldTaskPrizeRequest1.setRelationId(Long.parseLong(id));
                                    avatarAiWorldTaskPrizeRequest1.setOpFlag(2);
                                    avatarAiWorldPrizeRequests.add(avatarAiWorldTaskPrizeRequest1);
                                    if (avatarAiWorldDramaResponse != null) {
                                        network_selectAiWorldEditDrama(2, avatarAiWorldDramaResponse, avatarAiWorldPrizeRequests, false);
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

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.img_playing_back:
                finish();
                break;
            case R.id.tv_add_reward:
                new Dialog_MapSubStory_AddReward(Act_MapSub_StorySetting.this, null, new Dialog_MapSubStory_AddReward.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int type, String msg, String id) {
                        List<AvatarAiWorldPrizeRequest> avatarAiWorldPrizeRequests = new ArrayList<>();
                        avatarAiWorldPrizeRequests.clear();

                        // A new reward has no prize id yet. opFlag 1 separates it from updates (2)
                        // and deletes (3), which use the same field.
                        AvatarAiWorldPrizeRequest avatarAiWorldTaskPrizeRequest = new AvatarAiWorldPrizeRequest();
                        avatarAiWorldTaskPrizeRequest.setPrizeType(type);
                        avatarAiWorldTaskPrizeRequest.setPrizeNum(Integer.parseInt(msg));
                        avatarAiWorldTaskPrizeRequest.setRelationId(Long.parseLong(id));
                        avatarAiWorldTaskPrizeRequest.setOpFlag(1);
                        avatarAiWorldPrizeRequests.add(avatarAiWorldTaskPrizeRequest);
                        if (avatarAiWorldDramaResponse != null) {
                            network_selectAiWorldEditDrama(2, avatarAiWorldDramaResponse, avatarAiWorldPrizeRequests, false);
                        }
                        return false;
                    }
                }).show();
                break;
            case R.id.tv_edit_determine: //确认编辑
                // Checks run in order and return at the first failure, so at most one toast is
                // shown per tap.
                if (StringUtil.isBlank(edit_TaskName.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入剧情名");
                    return;
                }
                if (StringUtil.isBlank(edit_role_ai_settings.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入剧情描述");
                    return;
                }

                // Type and pre-task id must be given together. For example, picking 剧情 sets
                // taskType to 2, and with an empty id field this toast shows. The next check
                // catches the reverse case: an id entered with type 无 or no type at all.
                if (taskType !=null && taskType > 0 && StringUtil.isBlank(tv_select_preTask.getText().toString())){
                    ToastUtil.toastLongMessage("请输入剧情id");
                    return;
                }
                if (StringUtil.isNotBlank(tv_select_preTask.getText().toString()) && (taskType == null || taskType ==0)) {
                    ToastUtil.toastLongMessage("请选择类型");
                    return;
                }
                // Sent with no prize list and isCloseAtc true, so a non-null reply finishes the
                // activity instead of refreshing the rewards.
                if (avatarAiWorldDramaResponse != null) {
                    network_selectAiWorldEditDrama(2, avatarAiWorldDramaResponse, null, true);
                }
                break;
            case R.id.tv_select_comprehensiveTask:  //是否综合任务选择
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
                    public void selectAction(String s) {
                        if (StringUtil.isNotBlank(s)) {
                            tv_select_comprehensiveTask.setText(s);
                            // Maps the picked label to the numeric task type: 无 is 0, 综合任务 is 1,
                            // 剧情 is 2 and 挑战 is 3. The load callback applies the same table in
                            // reverse, so the two must change together.
                            if ("无".equals(s)){
                                taskType =0;
                            }else if ("综合任务".equals(s)){
                                taskType =1;
                            }else if ("剧情".equals(s)){
                                taskType =2;
                            }else if ("挑战".equals(s)){
                                taskType =3;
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

    //编辑 奖励
    private void network_selectAiWorldEditDrama(Integer opFlag, AvatarAiWorldDramaResponse avatarAiWorldDramaResponse, List<AvatarAiWorldPrizeRequest> list, final boolean isCloseAtc) {
        // Every call sends the current form state along with the prize list. Adding, editing or
        // deleting a reward therefore also submits any non-blank name, description and pre-task
        // id, plus the task type if one is set, even if the user has not pressed confirm.
        Network_SelectAiWorldEditDrama network_selectAiWorldEditDrama = new Network_SelectAiWorldEditDrama();
        if (opFlag != null) {
            // All callers in this class pass 2 for this request-level flag. Per-reward flags
            // travel inside each prize list item.
            network_selectAiWorldEditDrama.setOpFlag(opFlag);
        }
        if (avatarAiWorldMapSubResponse != null) {
            network_selectAiWorldEditDrama.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId());
        }
        if (avatarAiWorldDramaResponse != null) {
            network_selectAiWorldEditDrama.setAvatarAiWorldDramaId(avatarAiWorldDramaResponse.getAvatarAiWorldDramaId());
        }
        // A null type and blank text fields are left out of the request rather than sent as empty
        // values.
        if (taskType !=null) {
            network_selectAiWorldEditDrama.setTaskType(taskType);
        }
        if (StringUtil.isNotBlank(edit_TaskName.getText().toString())) {
            network_selectAiWorldEditDrama.setDramaName(edit_TaskName.getText().toString());
        }
        if (StringUtil.isNotBlank(edit_role_ai_settings.getText().toString())) {
            network_selectAiWorldEditDrama.setDescription(edit_role_ai_settings.getText().toString());
        }
        if (StringUtil.isNotBlank(tv_select_preTask.getText().toString())) {
            network_selectAiWorldEditDrama.setPreTaskId(Long.parseLong(tv_select_preTask.getText().toString()));
        }

        // A null or empty list leaves the prize list unset. This is how the confirm call sends
        // form fields only.
        if (list != null && list.size() > 0) {
            network_selectAiWorldEditDrama.setPrizeList(list);
        }
        // The three trailing booleans are passed through to RequestManager unchanged. Failures and
        // timeouts are ignored here, so the form and reward list stay as they were.
        RequestManager.getInstance().requestComDataByPost(this, network_selectAiWorldEditDrama, AvatarAiWorldDramaResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String jsonString) {

                AvatarAiWorldDramaResponse data1 = (AvatarAiWorldDramaResponse) data;
                if (data1 != null) {
                    if (isCloseAtc) {
                        finish();
                    } else {
                        // The same list instance is cleared, refilled and handed to the adapter.
                        // The screen then shows exactly the prizes in this reply, or none when the
                        // reply has no prizes.
                        if (avatarAiWorldTaskPrizeRequestList == null) {
                            avatarAiWorldTaskPrizeRequestList = new ArrayList<>();
                        } else {
                            avatarAiWorldTaskPrizeRequestList.clear();
                        }
                        if (data1.getPrizeList() != null && data1.getPrizeList().size() > 0) {
                            avatarAiWorldTaskPrizeRequestList.addAll(data1.getPrizeList());
                        }
                        adapterTaskEditReward.setData(avatarAiWorldTaskPrizeRequestList);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Loads the drama by id over GET and fills the form. Fields the reply leaves blank keep
     * whatever the view already shows.
     */
    private void network_aiWorldMergeBranch() {
        Network_FindAiWorldDramaById network_findAiWorldDramaById = new Network_FindAiWorldDramaById();
        if (avatarAiWorldDramaResponse != null) {
            network_findAiWorldDramaById.setAvatarAiWorldDramaId(avatarAiWorldDramaResponse.getAvatarAiWorldDramaId());
        }
        RequestManager.getInstance().requestComDataByGet(this, network_findAiWorldDramaById, AvatarAiWorldDramaResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String jsonString) {
                AvatarAiWorldDramaResponse data1 = (AvatarAiWorldDramaResponse) data;
                if (data1 != null) {
                    if (StringUtil.isNotBlank(data1.getDramaName())){
                        edit_TaskName.setText(data1.getDramaName());
                    }
                    if (StringUtil.isNotBlank(data1.getDescription())){
                        edit_role_ai_settings.setText(data1.getDescription());
                    }

                    // Type and pre-task name are applied only when the reply has a positive
                    // pre-task id. A drama without one leaves taskType null and the picker label
                    // unchanged.
                    if (data1.getPreTaskId() != null && data1.getPreTaskId() > 0){
                        tv_select_preTask.setText(data1.getPreTaskId()+"");
                        tv_TaskName.setText(data1.getPreTaskName());
                        // Reverse of the picker table. A type outside 0 to 3 leaves the label
                        // untouched but is still stored in taskType and sent on the next edit.
                        if (data1.getTaskType().intValue() == 0) {
                            tv_select_comprehensiveTask.setText("无");
                        }else if (data1.getTaskType().intValue() == 1) {
                            tv_select_comprehensiveTask.setText("综合任务");
                        } else if (data1.getTaskType().intValue() == 2) {
                            tv_select_comprehensiveTask.setText("剧情");
                        } else if (data1.getTaskType().intValue() == 3) {
                            tv_select_comprehensiveTask.setText("挑战");
                        }
                        taskType = data1.getTaskType();
                    }
                    // Same refresh as the edit callback: the reward list is replaced with the
                    // prizes in the reply.
                    if (avatarAiWorldTaskPrizeRequestList == null) {
                        avatarAiWorldTaskPrizeRequestList = new ArrayList<>();
                    } else {
                        avatarAiWorldTaskPrizeRequestList.clear();
                    }
                    if (data1.getPrizeList() != null && data1.getPrizeList().size() > 0) {
                        avatarAiWorldTaskPrizeRequestList.addAll(data1.getPrizeList());
                    }
                    adapterTaskEditReward.setData(avatarAiWorldTaskPrizeRequestList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_map_sub_story_setting;
    }

    /**
     * Nothing is reloaded on resume. The form and rewards are filled once from initData and
     * afterwards only from edit replies.
     */
    @Override
    protected void onResumeData() {

    }
}
