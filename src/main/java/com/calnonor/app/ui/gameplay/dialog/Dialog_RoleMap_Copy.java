/*
 * Shows one map task instance in a centered dialog and lets the player start it. initData fetches
 * the task details once; that reply fills the success rate, cover, NPC portraits, effect list and
 * prize list, and is kept for later clicks. A helper picked in the assistance dialog is stored as
 * roleId, and the start button sends it with the start request. A successful start saves the
 * returned instance id and begins polling for generated lines through the shared handler and
 * runnable. Polling stops when lines arrive, on failure, or when ten replies come back empty, and
 * arrived lines go to the listener before this dialog closes.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskInstanceResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindTaskInstance;
import com.calnonor.app.networkutils.networkmodel.Network_SelectInstanceDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_StartInstanceG;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_CopyState;
import com.calnonor.app.ui.gameplay.adapter.Adapter_MapTaskReward;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps screen state between requests: the picked helper, the last task detail, and the instance
 * id and counter of the current polling run.
 */
public class Dialog_RoleMap_Copy extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private final OnItemSelectedListener selectedListener;
    private AppCompatTextView tv_dialog_taskTitle;
    private AppCompatTextView dialog_tv_StoryName;//剧情名
    private AppCompatTextView dialog_tv_StoryIntroduce;//剧情简介
    private AppCompatTextView dialog_tv_Received;//已领取
    private AppCompatImageView dialog_img_storyCover;//剧情封面
    private View_CustomRoundHeadView dialog_copy_add_Friend_assistance;//好友助战
    private RecyclerView dialog_rec_TaskTaskRewardList;//任务奖励
    private RecyclerView dialog_rec_StateList;//任务状态list
    private Adapter_Dialog_CopyState adapterDialogCopyState;
    private Adapter_MapTaskReward adapterMapTaskReward;
    /**
     * Role id of the chosen helper. It stays 0 until the assistance dialog returns one, and 0
     * makes the start request go without a friend role id.
     */
    private long roleId;
    /**
     * Task details from the last successful fetch. It is null until that reply arrives, and the
     * helper bonus checks for this.
     */
    private AvatarAiWorldTaskInstanceResponse avatarAiWorldTaskDramaResponse;
    /**
     * Instance id parsed from the start reply. Polling sends it only when it is above zero.
     */
    private long avatarAiWorldInstanceGameId;
    private UserPlayInfo userPlayInfo;
    /**
     * Counts poll replies in the current run that were not status 3. Reaching 10 pauses polling.
     * It is reset to 0 on failure, on timeout, on status 3 and by either choice in the timeout
     * prompt.
     */
    private int count;
    private Entity_AddRole addRole;
    private long avatarAiWorldGameId;
    private AppCompatImageView img_start_clickBg;
    /**
     * Buffer for the latest poll. Each reply replaces its contents instead of adding to them, and
     * this same list object is handed to the listener.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();
    /**
     * Created on the constructing thread's looper. The runnable posts itself again, so it keeps
     * firing until removeCallbacks is called with it.
     */
    private final Handler handler = new Handler();
    // 每 2 秒轮询一次对话生成结果
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            network_selectInstanceDialogList();
            // The next run is scheduled here whatever the reply turns out to be. Only
            // removeCallbacks in the reply handlers stops the loop.
            handler.postDelayed(this, 2000);
        }
    };

    /**
     * Prize rows for the reward list, refilled in place on each task fetch.
     */
    private List<AvatarAiWorldTaskPrizeGResponse> avatarAiWorldTaskPrizeGResponseList = new ArrayList<>();
    private AppCompatTextView tv_Success_rate;//成功率
    private AppCompatTextView dialog_tv_MyState;//我的状态
    private AppCompatImageView item_Vc_head1;//npc1
    private AppCompatImageView item_Vc_head2;//npc2
    /**
     * Effect values from the task reply, refilled in place and passed to the state adapter.
     */
    private List<Integer> effectList = new ArrayList<>();

    /**
     * Only stores the arguments; views and data are set up later in the Base_Dialog hooks.
     * userPlayInfo may be null, and then requests are sent without a task id.
     */
    public Dialog_RoleMap_Copy(Context context, UserPlayInfo userPlayInfo, Entity_AddRole addRole, long avatarAiWorldGameId,
                               OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.userPlayInfo = userPlayInfo;
        this.addRole = addRole;
        this.avatarAiWorldGameId = avatarAiWorldGameId;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_map_copy, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width is 90% of the screen and height is the full screen, so a 1080 x 2400 display gives
        // a 972 x 2400 pixel window.
        params.width = (int) (dm.widthPixels * 0.9);
        params.height = (int) (dm.heightPixels * 1.0);
        // Dims whatever lies behind the dialog by 30%.
        params.dimAmount = 0.3f;
        window.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_taskTitle = (AppCompatTextView) findViewById(R.id.tv_dialog_taskTitle);
        dialog_tv_StoryName = (AppCompatTextView) findViewById(R.id.dialog_tv_StoryName);
        dialog_img_storyCover = (AppCompatImageView) findViewById(R.id.dialog_img_storyCover);
        dialog_copy_add_Friend_assistance = (View_CustomRoundHeadView) findViewById(R.id.dialog_copy_add_Friend_assistance);
        img_start_clickBg = (AppCompatImageView) findViewById(R.id.img_start_clickBg);
        dialog_tv_StoryIntroduce = (AppCompatTextView) findViewById(R.id.dialog_tv_StoryIntroduce);
        dialog_tv_MyState = (AppCompatTextView) findViewById(R.id.dialog_tv_MyState);
        dialog_tv_Received = (AppCompatTextView) findViewById(R.id.dialog_tv_Received);
        item_Vc_head1 = (AppCompatImageView) findViewById(R.id.item_Vc_head1);
        item_Vc_head2 = (AppCompatImageView) findViewById(R.id.item_Vc_head2);
        tv_Success_rate = (AppCompatTextView) findViewById(R.id.tv_Success_rate);
        dialog_rec_StateList = findViewById(R.id.dialog_rec_StateList);
        // Both adapters are created here so initListener can attach the reward click handler and
        // the fetch callback can fill them.
        adapterDialogCopyState = new Adapter_Dialog_CopyState(mCtx);
        dialog_rec_StateList.setAdapter(adapterDialogCopyState);
        dialog_rec_TaskTaskRewardList = findViewById(R.id.dialog_rec_TaskTaskRewardList);
        adapterMapTaskReward = new Adapter_MapTaskReward(mCtx);
        dialog_rec_TaskTaskRewardList.setAdapter(adapterMapTaskReward);
    }

    @Override
    protected void initData() {
        // Only the task details load on open. Dialog polling starts only after a successful start
        // request.
        network_findTaskInstance();
    }

    @Override
    protected void initListener() {
        dialog_copy_add_Friend_assistance.setOnClickListener(this);
        img_start_clickBg.setOnClickListener(this);
        dialog_tv_MyState.setOnClickListener(this);

        // Tapping a reward row opens its detail dialog. The completion callback is empty and the
        // method always returns false.
        adapterMapTaskReward.setSelectedListener(new Adapter_MapTaskReward.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int rlId, int viewType, Object data, boolean keyCode) {
                // The row data is cast to a prize response; null data opens nothing.
                AvatarAiWorldTaskPrizeGResponse response = (AvatarAiWorldTaskPrizeGResponse) data;
                if (response != null) {
                    Dialog_AiWorld_RewardDetails dialog = new Dialog_AiWorld_RewardDetails(mCtx, response);
                    dialog.setSelectedCallback(new Dialog_AiWorld_RewardDetails.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted(int adapterId) {

                        }
                    }).show();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_copy_add_Friend_assistance) {
            // Passes the stored roleId, which is 0 if no helper has been picked yet.
            Dialog_Map_Select_Assistance dialog = new Dialog_Map_Select_Assistance(mCtx, roleId, addRole, avatarAiWorldGameId, new Dialog_Map_Select_Assistance.OnSelectCompletedCallback() {
                @Override
                public void onCenterNext(long roleId, String headIconUrl) {
                    // Zero means no helper has been picked yet, so the 0.2 bonus is added only on
                    // the first pick. Switching helpers later never adds it again. A pick made
                    // before network_findTaskInstance has returned a task, or after it failed,
                    // has no rate to add to and leaves the rate as it is.
                    if (Dialog_RoleMap_Copy.this.roleId == 0 && avatarAiWorldTaskDramaResponse != null) {
                        // 首次选择助战好友时成功率加 0.2
                        float i = avatarAiWorldTaskDramaResponse.getSr() + Float.parseFloat("0.2");
                        // Example: an sr of 0.65 becomes 0.85 and shows 85%. An sr of 0.9 becomes
                        // 1.1, rounds to 110 and is capped at 100%.
                        float v = i * 100;
                        if (Math.round(v) > 100) {
                            tv_Success_rate.setText("100%");
                        } else {
                            tv_Success_rate.setText(Math.round(v) + "%");
                        }
                    }
                    // Stored on every pick, so the latest pick is what the start button sends.
                    Dialog_RoleMap_Copy.this.roleId = roleId;
                    Glide.with(mCtx).load(headIconUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_copy_add_Friend_assistance);
                }
            });
            dialog.show();
        } else if (id == R.id.img_start_clickBg) {
            // Sends the stored helper id. With 0, the request leaves the friend role id unset.
            network_startInstanceG(roleId);
        } else if (id == R.id.dialog_tv_MyState) {
            // Only reports the tap; what happens next is up to the listener.
            if (selectedListener != null) {
                LogManager.i("点击了状态");
                selectedListener.onItemSelectedState();
            }
        }
    }

    /**
     * Fetches the task details by GET, using the task id from userPlayInfo when it is present.
     * Failure and timeout leave the views as the layout set them.
     */
    private void network_findTaskInstance() {
        Network_FindTaskInstance center_task = new Network_FindTaskInstance();
        if (userPlayInfo != null) {
            center_task.setAvatarAiWorldTaskCompleteGameId(userPlayInfo.getAvatarAiWorldTaskCompleteGameId());//任务id
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, center_task, AvatarAiWorldTaskInstanceResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String message) {
                avatarAiWorldTaskDramaResponse = (AvatarAiWorldTaskInstanceResponse) response;
                if (avatarAiWorldTaskDramaResponse != null) {
                    // sr is treated as a fraction, so 0.456 rounds to 46%. Any value that rounds
                    // above 100 shows 100%.
                    if (Math.round(avatarAiWorldTaskDramaResponse.getSr() * 100) > 100) {
                        tv_Success_rate.setText("100%");
                    } else {
                        tv_Success_rate.setText(Math.round(avatarAiWorldTaskDramaResponse.getSr() * 100) + "%");
                    }
                    int receivedPrize = avatarAiWorldTaskDramaResponse.getReceivedPrize();
                    // A receivedPrize of 1 shows the received mark; any other value hides it.
                    if (receivedPrize == 1) {
                        dialog_tv_Received.setVisibility(View.VISIBLE);
                    } else {
                        dialog_tv_Received.setVisibility(View.GONE);
                    }
                    // Clearing before adding keeps a repeated fetch from duplicating effects. A
                    // null effect list from the reply leaves the list empty.
                    if (effectList == null) {
                        effectList = new ArrayList<>();
                    } else {
                        effectList.clear();
                    }
                    if (avatarAiWorldTaskDramaResponse.getEffectList() != null) {
                        effectList.addAll(avatarAiWorldTaskDramaResponse.getEffectList());
                    }
                    adapterDialogCopyState.setData(effectList);
                    dialog_tv_StoryIntroduce.setText(avatarAiWorldTaskDramaResponse.getDescription());//简介
                    dialog_tv_StoryName.setText(avatarAiWorldTaskDramaResponse.getInstanceName());
                    Glide.with(mCtx).load(avatarAiWorldTaskDramaResponse.getImgUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(dialog_img_storyCover);//剧情封面
                    // A blank NPC URL hides the portrait with INVISIBLE rather than GONE, so it
                    // still takes its space in the layout.
                    if (StringUtil.isNotBlank(avatarAiWorldTaskDramaResponse.getNpc1HalfUrl())) {
                        item_Vc_head1.setVisibility(View.VISIBLE);
                        Glide.with(mCtx).load(avatarAiWorldTaskDramaResponse.getNpc1HalfUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_Vc_head1);
                    } else {
                        item_Vc_head1.setVisibility(View.INVISIBLE);
                    }
                    if (StringUtil.isNotBlank(avatarAiWorldTaskDramaResponse.getNpc2HalfUrl())) {
                        item_Vc_head2.setVisibility(View.VISIBLE);
                        Glide.with(mCtx).load(avatarAiWorldTaskDramaResponse.getNpc2HalfUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_Vc_head2);
                    } else {
                        item_Vc_head2.setVisibility(View.INVISIBLE);
                    }
                    if (avatarAiWorldTaskPrizeGResponseList == null) {
                        avatarAiWorldTaskPrizeGResponseList = new ArrayList<>();
                    } else {
                        avatarAiWorldTaskPrizeGResponseList.clear();
                    }
                    if (avatarAiWorldTaskDramaResponse.getPrizeList() != null) {
                        avatarAiWorldTaskPrizeGResponseList.addAll(avatarAiWorldTaskDramaResponse.getPrizeList());
                    }
                    if (avatarAiWorldTaskPrizeGResponseList != null) {
                        // A receivedPrize of 1 makes the adapter get type 3 instead of 0, together
                        // with the same prize rows.
                        int rewardType = 0;
                        if (avatarAiWorldTaskDramaResponse.getReceivedPrize() == 1) {
                            rewardType = 3;
                        }
                        adapterMapTaskReward.setData(avatarAiWorldTaskPrizeGResponseList, rewardType);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object response, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * POSTs the start request with the task id and, only when it is above zero, the helper id.
     */
    private void network_startInstanceG(long roleId) {
        Network_StartInstanceG start = new Network_StartInstanceG();
        if (userPlayInfo != null) {
            start.setAvatarAiWorldTaskCompleteGameId(userPlayInfo.getAvatarAiWorldTaskCompleteGameId());//任务id
        }
        if (roleId > 0) {
            start.setFriendRoleId(roleId);
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, start, AvatarAiWorldTaskInstanceResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String message) {
                // The instance id is read from the raw data field as a decimal string. A value
                // Long.parseLong cannot read throws NumberFormatException here, before polling
                // starts.
                avatarAiWorldInstanceGameId = Long.parseLong(jsonModel.getData().toString());
                // A delay of 0 runs the first poll on the handler's next turn. The loading dialog
                // shown next stays up until a poll result or the timeout prompt closes it.
                handler.postDelayed(runnable, 0);
                ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(mCtx, "对话生成中");
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object response, String message) {
                // Code "10024" reports type 0 and "10014" reports type 1 to the listener. Any
                // other failure code is ignored, as is a timeout.
                if (jsonModel.getCode().equals("10024")) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelectedPower(0);
                    }
                } else if (jsonModel.getCode().equals("10014")) {
                    if (selectedListener != null) {
                        selectedListener.onItemSelectedPower(1);
                    }
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Polls once for the generated lines of the current instance. Each reply either ends the run
     * or leaves the runnable to fire again.
     */
    private void network_selectInstanceDialogList() {
        Network_SelectInstanceDialogList center_task = new Network_SelectInstanceDialogList();
        // The instance id is sent only when positive, so a poll that runs before any start reply
        // goes without it.
        if (avatarAiWorldInstanceGameId > 0) {
            center_task.setAvatarAiWorldInstanceGameId(avatarAiWorldInstanceGameId);
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, center_task, AiDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String message) {
                AiDialogResponse dialogResponse = (AiDialogResponse) response;
                if (dialogResponse != null) {
                    if (avatarAiWorldDialogResponseList == null) {
                        avatarAiWorldDialogResponseList = new ArrayList<>();
                    } else {
                        avatarAiWorldDialogResponseList.clear();
                    }
                    if (dialogResponse.getList() != null && dialogResponse.getList().size() > 0) {
                        avatarAiWorldDialogResponseList.addAll(dialogResponse.getList());
                    }
                    // bizStatus 3 ends the run: loading closes, polling stops, the counter resets
                    // and the failure toast shows.
                    if (dialogResponse.getBizStatus() == 3) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handler.removeCallbacks(runnable);
                        count = 0;
                        ToastUtil.toastLongMessage("生成失败");
                    } else {
                        // Any reply that is not status 3 is counted, even one that carries lines.
                        count++;
                        // Arriving lines end the run: the list goes to the listener with the
                        // instance id, then this dialog closes.
                        if (avatarAiWorldDialogResponseList.size() > 0) {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            handler.removeCallbacks(runnable);
                            if (selectedListener != null) {
                                selectedListener.onItemSelected(avatarAiWorldDialogResponseList, avatarAiWorldInstanceGameId);
                            }
                            dismiss();
                        } else if (count == 10) {
                            handler.removeCallbacks(runnable);
                            ConfirmDialog dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,
                                    "实时生成剧情，超时提醒",
                                    "AI似乎在发呆，要再等等他吗？ ",
                                    "不了，放弃",
                                    "再等等",
                                    new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doLeftJob() {
                                            // Giving up resets the counter and closes loading.
                                            // Polling was already removed, so the run ends here.
                                            count = 0;
                                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                        }

                                        @Override
                                        public void doRightJob() {
                                            // Waiting resets the counter and restarts polling at
                                            // once, which allows ten more empty replies.
                                            count = 0;
                                            handler.postDelayed(runnable, 0);
                                        }
                                    });
                            dialog.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object response, String message) {
                // A failed poll ends the run the same way as status 3, and the timeout handler
                // below does the same.
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                handler.removeCallbacks(runnable);
                count = 0;
                ToastUtil.toastLongMessage("生成失败");
            }

            @Override
            public void onTimeOut() {
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                handler.removeCallbacks(runnable);
                count = 0;
                ToastUtil.toastLongMessage("生成失败");
            }
        }, false, true, true);
    }

    /**
     * Host callbacks: generated lines with their instance id, a start refusal type, and taps on
     * the state view. This class never reads their return values.
     */
    public interface OnItemSelectedListener {
        /**
         * Called with the shared buffer list just before this dialog dismisses itself.
         */
        public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList, long avatarAiWorldInstanceGameId);

        public boolean onItemSelectedPower(int type);//0 拥有者  1 助演者

        public boolean onItemSelectedState();//点击我的状态时回调
    }
}
