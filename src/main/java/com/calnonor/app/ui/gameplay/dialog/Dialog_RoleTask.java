/*
 * Shows the task list for one game as a centred dialog and lets the player act on an entry. Tasks
 * are fetched when the data step runs and are loaded into Adapter_MapTask through one list that is
 * reused on every reply. A tap on a task forwards it to the owner's listener and closes the
 * dialog, but only when the task may be entered. A tap on a reward opens the reward details dialog
 * on top, and this dialog stays open. initView must run before initListener, because the listener
 * step registers on the adapter that initView creates.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldTaskGameResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeGResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectTaskGList;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_MapTask;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 角色任务
 */
public class Dialog_RoleTask extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    /**
     * Callback to the screen that opened the dialog; only onItemSelected is called from this
     * class, and the boolean it returns is ignored.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(AiWorldTaskGameResponse taskGameResponse); //选择任务
        boolean onItemSelectedPlay(int PlayPosition); //[玩]：继续玩，继续游戏，直接领取
    }

    private final Context mCtx;
    private final OnItemSelectedListener selectedListener;
    /**
     * 任务列表
     */
    private RecyclerView dialog_rec_TaskList;
    private Adapter_MapTask adapterMapTask;
    /**
     * Kept as one instance that is cleared and refilled on each reply, so the adapter is always
     * handed the same list object.
     */
    private List<AiWorldTaskGameResponse> aiWorldTaskGameResponseList = new ArrayList<>();

    /**
     * Values of zero or below are treated as missing and are not put on the request.
     */
    private long avatarAiWorldGameId;

    public Dialog_RoleTask(Context mCtx, long avatarAiWorldGameId, OnItemSelectedListener selectedListener) {
        super(mCtx, R.style.dialogNormalDark);
        this.mCtx = mCtx;
        this.avatarAiWorldGameId = avatarAiWorldGameId;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_task, null));
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Sizes the window from the screen in pixels, truncating toward zero; for example a 1080
        // by 2400 screen gives a 972 by 1920 dialog.
        int width = (int) (dm.widthPixels * 0.90);
        int height = (int) (dm.heightPixels * 0.8);
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.dimAmount = 0.3f;  //设置黑暗度
        window.setAttributes(layoutParams);

        // Back or an outside tap closes the dialog without calling the listener.
        setCancelable(true);
    }


    protected void initView() {
        dialog_rec_TaskList = findViewById(R.id.dialog_rec_TaskList);

        adapterMapTask = new Adapter_MapTask(mCtx);
        dialog_rec_TaskList.setAdapter(adapterMapTask);

    }

    protected void initData() {
        network_selectTaskGList();
    }

    protected void initListener() {

        adapterMapTask.setSelectedListener(new Adapter_MapTask.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object obj, boolean isOnFocus) {
                AiWorldTaskGameResponse taskGameResponse = (AiWorldTaskGameResponse) obj;
               // 开始游戏
                if (taskGameResponse != null) {
                    // A task counts as enterable only when it is unlocked (isLock 0) and has a
                    // status; locked tasks or tasks with no status ignore the tap and keep the
                    // dialog open.
                    if (taskGameResponse.getIsLock() == 0 && taskGameResponse.getBizStatus() != null) { //任务 只有执行的时候才可以进入
                        if (selectedListener != null) {
                            selectedListener.onItemSelected(taskGameResponse); //选择任务
                        }
                        // Dismissed even with no listener, so a valid tap always closes the list.
                        dismiss();
                    }
                }
                // Returns false in every branch, so the adapter gets the same answer whether or
                // not the tap was used.
                return false;

            }

            @Override
            public boolean onItemRewardSelected(int position, Object obj, boolean isOnFocus) {
                AvatarAiWorldTaskPrizeGResponse taskPrizeGResponse = (AvatarAiWorldTaskPrizeGResponse) obj;
                // 打开领取详情
                if (taskPrizeGResponse != null) {
                    // Opened as a separate dialog with an empty completion callback, so closing it
                    // changes nothing here.
                    new Dialog_AiWorld_RewardDetails(mCtx, taskPrizeGResponse)
                            .setSelectedCallback(new Dialog_AiWorld_RewardDetails.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int comPleted) {
                                }
                            })
                            .show();

                }
                return false;
            }
        });


    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /***** 远程请求数据  ****/
    /**
     * @Description: 查询任务列表
     */
    private void network_selectTaskGList() {

        Network_SelectTaskGList taskGList = new Network_SelectTaskGList();

        if (avatarAiWorldGameId > 0) {
            taskGList.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }


        RequestManager.getInstance().requestListDataByGet(mCtx, taskGList, AiWorldTaskGameResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object dataObj, String msg) {
                // The payload is turned back into JSON text and parsed into a typed list, rather
                // than taking dataObj; a null result leaves the list empty below.
                List<AiWorldTaskGameResponse> taskGameResponses = JSON.parseArray(JSON.toJSONString(model.getData()), AiWorldTaskGameResponse.class);
                if (aiWorldTaskGameResponseList == null) {
                    aiWorldTaskGameResponseList = new ArrayList<>();
                } else {
                    aiWorldTaskGameResponseList.clear();
                }
                if (taskGameResponses != null) {
                    aiWorldTaskGameResponseList.addAll(taskGameResponses);
                }

                // Failures and timeouts have empty handlers, so on those paths the adapter keeps
                // whatever it showed before.
                adapterMapTask.setData(aiWorldTaskGameResponseList);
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
