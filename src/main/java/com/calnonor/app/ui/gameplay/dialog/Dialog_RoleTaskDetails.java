/*
 * Shows the details of one task and offers one action button whose effect depends on the task's
 * status. The button label is set from the status that was passed in, then the full details are
 * fetched and fill the name, description, received badge, goal list and prize list. Tapping the
 * button or its background image either hands the task back to the owner and closes, or, for a
 * claimable task, posts a prize claim and closes only once it succeeds. Tapping a prize opens the
 * reward details dialog over this one. initView must run before initData and initListener, since
 * both use the views and adapters it looks up.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldTaskGameResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskDetailsGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeGResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindTaskDetailsG;
import com.calnonor.app.networkutils.networkmodel.Network_ReceiveTaskPrize;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_MapTaskReward;
import com.calnonor.app.ui.gameplay.adapter.Adapter_TaskTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 任务菜单 弹窗提示
 */
public class Dialog_RoleTaskDetails extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    /**
     * Only onItemSelected is called from this class, always with the task given to the
     * constructor, and its boolean result is ignored.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(AiWorldTaskGameResponse taskGameResponse); //开始/领取任务  0：生成任务，1：领取任务，2：开始任务
        boolean onItemSelectedPlay(int PlayPosition); //[玩]：继续玩，继续游戏，直接领取
    }

    private final Context mCtx;
    private final OnItemSelectedListener selectedListener;

    private AppCompatTextView dialog_tv_TaskName;            //任务名称
    private AppCompatTextView dialog_tv_TaskIntroduce;    //任务介绍
    private AppCompatTextView dialog_tv_Received;      //任务状态 ：已完成 ，未完成
    private AppCompatTextView dialog_tv_Click;           //[按钮]执行状态：1：有积分结算，未手动领取，2: 0 积分结算完成，手动领取完成，再不可以领取

    private RecyclerView rec_dialog_TaskContentList;
    private Adapter_TaskTarget adapterTaskTarget;
    /**
     * Reused list of goal strings; it is cleared and refilled on each details reply rather than
     * replaced.
     */
    private List<String> CompleteList = new ArrayList<>();   //任务完成目标

    /**
     * 奖励列表
     */
    private RecyclerView dialog_rec_TaskTaskRewardList;
    private Adapter_MapTaskReward adapterMapTaskReward;
    /**
     * Reused list of prizes handed to Adapter_MapTaskReward, refilled the same way as the goal
     * list.
     */
    private List<AvatarAiWorldTaskPrizeGResponse> avatarAiWorldTaskPrizeGResponseList = new ArrayList<>();

    private long avatarAiWorldGameId;
    /**
     * The task this dialog was opened for; the button label, the click action, the details query
     * and the success callback all read it.
     */
    private AiWorldTaskGameResponse aiWorldTaskGameResponse;

    private AppCompatImageView img_start_clickBg;

    public Dialog_RoleTaskDetails(Context mCtx, AiWorldTaskGameResponse aiWorldTaskGameResponse, long avatarAiWorldGameId, OnItemSelectedListener selectedListener) {
        super(mCtx, R.style.dialogNormalDark);
        this.mCtx = mCtx;
        this.aiWorldTaskGameResponse = aiWorldTaskGameResponse;
        this.avatarAiWorldGameId = avatarAiWorldGameId;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_task_details, null));
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Same sizing as the task list: 90 percent of the screen width and 80 percent of its
        // height, truncated to whole pixels.
        int width = (int) (dm.widthPixels * 0.90);
        int height = (int) (dm.heightPixels * 0.8);
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.dimAmount = 0.3f;  //设置黑暗度
        window.setAttributes(layoutParams);

        setCancelable(true);
    }


    protected void initView() {
        img_start_clickBg = findViewById(R.id.img_start_clickBg);

        dialog_tv_TaskName = findViewById(R.id.dialog_tv_TaskName);            //任务名称
        dialog_tv_TaskIntroduce = findViewById(R.id.dialog_tv_TaskIntroduce);    //任务介绍
        dialog_tv_Received = findViewById(R.id.dialog_tv_Received);     //任务状态 ：已完成 ，未完成
        dialog_tv_Click = findViewById(R.id.dialog_tv_Click);            //[按钮]执行状态：1：有积分结算，未手动领取，2: 0 积分结算完成，手动领取完成，再不可以领取


        rec_dialog_TaskContentList = findViewById(R.id.rec_dialog_TaskContentList);
        adapterTaskTarget = new Adapter_TaskTarget(mCtx);
        rec_dialog_TaskContentList.setAdapter(adapterTaskTarget);


        dialog_rec_TaskTaskRewardList = findViewById(R.id.dialog_rec_TaskTaskRewardList);
        adapterMapTaskReward = new Adapter_MapTaskReward(mCtx);
        dialog_rec_TaskTaskRewardList.setAdapter(adapterMapTaskReward);
    }

    protected void initData() {
        if (aiWorldTaskGameResponse != null) {
            if (aiWorldTaskGameResponse.getBizStatus() != null) {
                // Status 1 gets the claim label; 0, 2 and a missing status get the close label,
                // and any other value keeps the text from the layout. With no task at all the
                // label is left alone, but the details are still requested.
                if (aiWorldTaskGameResponse.getBizStatus() == 0) { //执行状态：0：关闭，1：打开，领取，2：关闭
                    dialog_tv_Click.setText("关闭");
                } else if (aiWorldTaskGameResponse.getBizStatus() == 1) {
                    dialog_tv_Click.setText("领取");
                } else if (aiWorldTaskGameResponse.getBizStatus() == 2) {
                    dialog_tv_Click.setText("关闭");
                }
            } else {
                dialog_tv_Click.setText("关闭");
            }
        }
        // Runs after the label is set, so the button shows its text before the reply comes in.
        network_findTaskDetailsG();
    }

    protected void initListener() {
        img_start_clickBg.setOnClickListener(this);
        // Both views are registered, and onClick treats a tap on either one as the same action.
        dialog_tv_Click.setOnClickListener(this);

        adapterMapTaskReward.setSelectedListener(new Adapter_MapTaskReward.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int model, Object obj, boolean isOnFocus) {
                // The adapter passes the item as a plain Object, so it is cast to the prize type
                // here; a null item is ignored.
                AvatarAiWorldTaskPrizeGResponse taskPrizeGResponse =  (AvatarAiWorldTaskPrizeGResponse) obj;
                if(taskPrizeGResponse != null){
                    new Dialog_AiWorld_RewardDetails(mCtx,taskPrizeGResponse)
                            .setSelectedCallback(new Dialog_AiWorld_RewardDetails.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int comPleted) {

                                }
                            })
                            .show();
                }

                // Always returns false, whether or not a details dialog was opened.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.img_start_clickBg || id == R.id.dialog_tv_Click) {
            // Statuses 0 and 2 hand the task to the owner and close at once. Status 1 first claims
            // the prize and closes only after the server answers with success. A missing status
            // just closes, and any other status does nothing.
            if (aiWorldTaskGameResponse.getBizStatus() == null) {
                dismiss();
            } else if (aiWorldTaskGameResponse.getBizStatus() == 0){ // 去生成任务
                if (selectedListener != null) {
                    selectedListener.onItemSelected(aiWorldTaskGameResponse); //选择任务
                }
                dismiss();
            }else if (aiWorldTaskGameResponse.getBizStatus() == 1){ // 领取
                // The dialog is not dismissed here; closing waits for the claim request's success
                // callback.
                network_receiveTaskPrize(aiWorldTaskGameResponse.getAvatarAiWorldTaskGameId());
            }else if (aiWorldTaskGameResponse.getBizStatus() == 2){ // 去完成
                if (selectedListener != null) {
                    selectedListener.onItemSelected(aiWorldTaskGameResponse); //选择任务
                }
                dismiss();
            }
        }
    }

    /***** 远程请求数据  ****/
    /**
     * @Description: 查询任务详情
     */
    private void network_findTaskDetailsG() {

        Network_FindTaskDetailsG findTaskDetailsG = new Network_FindTaskDetailsG();

        // A game id of zero or below is left off the request.
        if (avatarAiWorldGameId > 0) {
            findTaskDetailsG.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        if (aiWorldTaskGameResponse != null) {
            // The details query uses the task id, while the prize claim further down uses the
            // task-game id, which is a different field.
            findTaskDetailsG.setAvatarAiWorldTaskId(aiWorldTaskGameResponse.getAvatarAiWorldTaskId());
        }

        RequestManager.getInstance().requestComDataByGet(mCtx, findTaskDetailsG, AvatarAiWorldTaskDetailsGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object dataObj, String msg) {
                // The typed result arrives in dataObj; a null result leaves every view and list as
                // it was.
                AvatarAiWorldTaskDetailsGResponse avatarAiWorldTaskDetailsGResponse = (AvatarAiWorldTaskDetailsGResponse) dataObj;
                if (avatarAiWorldTaskDetailsGResponse != null) {
                    dialog_tv_TaskName.setText(avatarAiWorldTaskDetailsGResponse.getTaskName());
                    dialog_tv_TaskIntroduce.setText(avatarAiWorldTaskDetailsGResponse.getDescription());
                    // The received badge shows only when receivedPrize is exactly 1; null or any
                    // other value hides it.
                    if (avatarAiWorldTaskDetailsGResponse.getReceivedPrize() != null && avatarAiWorldTaskDetailsGResponse.getReceivedPrize() == 1){
                        dialog_tv_Received.setVisibility(View.VISIBLE);
                    }else{
                        dialog_tv_Received.setVisibility(View.GONE);
                    }
                    if (CompleteList == null){
                        CompleteList = new ArrayList<>();
                    }else{
                        CompleteList.clear();
                    }
                    if (avatarAiWorldTaskDetailsGResponse.getCompleteList() != null){
                        CompleteList.addAll(avatarAiWorldTaskDetailsGResponse.getCompleteList());
                    }
                    if (CompleteList != null){
                        // The adapter is handed the same list instance each time, now holding only
                        // the goals from this reply.
                        adapterTaskTarget.setData(CompleteList);
                    }

                    if (avatarAiWorldTaskPrizeGResponseList == null){
                        avatarAiWorldTaskPrizeGResponseList = new ArrayList<>();
                    }else{
                        avatarAiWorldTaskPrizeGResponseList.clear();
                    }
                    if (avatarAiWorldTaskDetailsGResponse.getPrizeList() != null){
                        avatarAiWorldTaskPrizeGResponseList.addAll(avatarAiWorldTaskDetailsGResponse.getPrizeList());
                    }

                    if (avatarAiWorldTaskPrizeGResponseList != null){
                        // Replaces the prize list in full, so prizes from an earlier reply do not
                        // remain.
                        adapterMapTaskReward.setData(avatarAiWorldTaskPrizeGResponseList,0);
                    }
                }
            }

            // Failure and timeout do nothing, so the dialog keeps the label from initData and
            // whatever content it had before.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * @Description: 领取任务
     */
    private void network_receiveTaskPrize(long avatarAiWorldTaskGameId) {

        Network_ReceiveTaskPrize receiveTaskPrize = new Network_ReceiveTaskPrize();

        // An id of zero or below is left off the POST body.
        if (avatarAiWorldTaskGameId > 0) {
            receiveTaskPrize.setAvatarAiWorldTaskGameId(avatarAiWorldTaskGameId);
        }


        RequestManager.getInstance().requestComDataByPost(mCtx, receiveTaskPrize, AiWorldTaskGameResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object dataObj, String msg) {
                // Forwards the task given to the constructor, not the object the server returned,
                // so the owner sees the status as it was before the claim.
                if (selectedListener != null) {
                    selectedListener.onItemSelected(aiWorldTaskGameResponse); //开始/领取任务  0：生成任务，1：领取任务，2：开始任务
                }
                // Closing only on success keeps the dialog open after a failed or timed-out claim,
                // so the button can be tapped again.
                dismiss();
            }

            @Override
            public void onFailure(Response_JsonModel model, Object dataObj, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


}
