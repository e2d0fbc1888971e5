/*
 * Shows the result screen after an AI-world instance challenge succeeds. It shows the role and
 * instance names, an optional line for an assisting friend, the state changes, the task rewards
 * and a button label chosen from the task-finish status. The constructor keeps the end-of-instance
 * response and a listener, and setContentLayout makes the window cover the whole screen. initView
 * binds the views and attaches both list adapters, initData fills everything from the response,
 * and initListener wires the replay image. initData and initListener depend on initView having
 * bound the views and adapters first. Tapping the replay image notifies the listener with position
 * 0 and closes the dialog.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldEndInstanceResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeGResponse;
import com.calnonor.app.datamodel.StateChange;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_MapTaskReward;
import com.calnonor.app.ui.gameplay.adapter.Adapter_StateList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Challenge_Complete extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView dialog_tv_TitleName;
    private AppCompatTextView dialog_tv_Received;
    private AppCompatImageView dialog_img_once_more;
    private AppCompatTextView dialog_tv_terminationAction;
    private LinearLayout dialog_ll_completeAssistBg;
    private AppCompatTextView dialog_tv_Name;
    private AppCompatTextView dialog_tv_completeAssistName;
    private RecyclerView dialog_rec_StateList;
    /**
     * Shows the state-change rows that initData builds.
     */
    private Adapter_StateList adapterStateList;
    /**
     * May be null; onClick checks it before calling.
     */
    private final OnItemSelectedListener selectedListener;
    private AvatarAiWorldEndInstanceResponse avatarAiWorldRoleInfoGResponse;
    /**
     * Rebuilt each time initData runs from the response's five state increments.
     */
    private List<StateChange> stateNumberList = new ArrayList<>();//状态列表

    private RecyclerView dialog_rec_TaskTaskRewardList;
    private Adapter_MapTaskReward adapterMapTaskReward;
    /**
     * The dialog's own copy of the response's prize list, handed to the reward adapter.
     */
    private List<AvatarAiWorldTaskPrizeGResponse> avatarAiWorldTaskPrizeGResponseList = new ArrayList<>();


    public Dialog_Challenge_Complete(Context context, AvatarAiWorldEndInstanceResponse avatarAiWorldRoleInfoGResponse, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.avatarAiWorldRoleInfoGResponse = avatarAiWorldRoleInfoGResponse;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_challenge_complete, null);
        setContentView(contentView);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        lp.width = displayMetrics.widthPixels * 1;
        // Both dimensions are set to the full screen size in pixels, so the dialog window covers
        // the display and the layout places the visible content.
        lp.height = displayMetrics.heightPixels * 1;

        // Sets the dimming of whatever lies behind the window to 0.3 on the 0 to 1 scale.
        lp.dimAmount = 0.3f;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_TitleName = findViewById(R.id.dialog_tv_TitleName);
        dialog_tv_Received = findViewById(R.id.dialog_tv_Received);

        dialog_img_once_more = findViewById(R.id.dialog_img_once_more);
        dialog_tv_terminationAction = findViewById(R.id.dialog_tv_terminationAction);
        dialog_ll_completeAssistBg = findViewById(R.id.dialog_ll_completeAssistBg);
        dialog_tv_Name = findViewById(R.id.dialog_tv_Name);
        dialog_tv_completeAssistName = findViewById(R.id.dialog_tv_completeAssistName);
        dialog_rec_StateList = findViewById(R.id.dialog_rec_StateList);
        // The adapters are created and attached here, before initData gives them data, so both
        // lists exist even when the response is null.
        adapterStateList = new Adapter_StateList(mCtx);
        dialog_rec_StateList.setAdapter(adapterStateList);


        //任务奖励
        dialog_rec_TaskTaskRewardList = findViewById(R.id.dialog_rec_TaskTaskRewardList);
        adapterMapTaskReward = new Adapter_MapTaskReward(mCtx);
        dialog_rec_TaskTaskRewardList.setAdapter(adapterMapTaskReward);
    }

    @Override
    protected void initData() {
        if (avatarAiWorldRoleInfoGResponse != null) {

            dialog_tv_Name.setText(avatarAiWorldRoleInfoGResponse.getSubName());
            // Builds the title from the role name, a fixed label and the instance name. Under Java
            // string concatenation, a null name appears as the text "null".
            dialog_tv_TitleName.setText(avatarAiWorldRoleInfoGResponse.getRoleName() + "完成了副本挑战" + avatarAiWorldRoleInfoGResponse.getInstanceName());

            // The friend line is shown only when a friend role name is present and not blank.
            // Otherwise it is set to GONE, so it takes no space.
            if (StringUtil.isNotBlank(avatarAiWorldRoleInfoGResponse.getFriendRoleName())) {
                dialog_ll_completeAssistBg.setVisibility(View.VISIBLE);
                dialog_tv_completeAssistName.setText(avatarAiWorldRoleInfoGResponse.getFriendRoleName() + " 好感度");
            } else {
                dialog_ll_completeAssistBg.setVisibility(View.GONE);
            }

            // Picks the action label from isTaskFinish: 0 gives close, 1 gives claim reward, 2
            // gives claimed, and 3 gives close and also reveals the received marker. Any other
            // value leaves the label as the layout defines it.
            if (avatarAiWorldRoleInfoGResponse.getIsTaskFinish() == 0) {
                dialog_tv_terminationAction.setText("关闭");
            } else if (avatarAiWorldRoleInfoGResponse.getIsTaskFinish() == 1) {
                dialog_tv_terminationAction.setText("领取奖励");
            } else if (avatarAiWorldRoleInfoGResponse.getIsTaskFinish() == 2) {
                dialog_tv_terminationAction.setText("已领取");
            } else if (avatarAiWorldRoleInfoGResponse.getIsTaskFinish() == 3) {
                dialog_tv_Received.setVisibility(View.VISIBLE);
                dialog_tv_terminationAction.setText("关闭");
            }

            // Clearing instead of appending stops a repeated initData call from duplicating rows.
            // The null branch only matters if the field has been set to null.
            if (stateNumberList == null) {
                stateNumberList = new ArrayList<>();
            } else {
                stateNumberList.clear();
            }

            // The null test runs first, so unboxing a missing increment for the zero comparison
            // cannot throw. A zero increment is skipped, so only actual changes get a row. Each
            // kind has a fixed state number: body 1, fight 2, mood 3, mind 4, fortune 6.
            if (avatarAiWorldRoleInfoGResponse.getBodyStateInc() != null && avatarAiWorldRoleInfoGResponse.getBodyStateInc() != 0) {
                StateChange stateChange = new StateChange();
                stateChange.setStateInc(avatarAiWorldRoleInfoGResponse.getBodyStateInc());
                stateChange.setStateNumber(1);
                stateNumberList.add(stateChange);
            }

            if (avatarAiWorldRoleInfoGResponse.getFightStateInc() != null && avatarAiWorldRoleInfoGResponse.getFightStateInc() != 0) {
                StateChange stateChange = new StateChange();
                stateChange.setStateInc(avatarAiWorldRoleInfoGResponse.getFightStateInc());
                stateChange.setStateNumber(2);
                stateNumberList.add(stateChange);
            }

            // Rows always come out in the order body, fight, mood, mind, fortune. For example,
            // body +2 and mood -1, with all others null or 0, gives two rows: increment 2 with
            // state 1, then increment -1 with state 3.
            if (avatarAiWorldRoleInfoGResponse.getMoodStateInc() != null && avatarAiWorldRoleInfoGResponse.getMoodStateInc() != 0) {
                StateChange stateChange = new StateChange();
                stateChange.setStateInc(avatarAiWorldRoleInfoGResponse.getMoodStateInc());
                stateChange.setStateNumber(3);
                stateNumberList.add(stateChange);
            }

            if (avatarAiWorldRoleInfoGResponse.getMindStateInc() != null && avatarAiWorldRoleInfoGResponse.getMindStateInc() != 0) {
                StateChange stateChange = new StateChange();
                stateChange.setStateInc(avatarAiWorldRoleInfoGResponse.getMindStateInc());
                stateChange.setStateNumber(4);
                stateNumberList.add(stateChange);
            }

            if (avatarAiWorldRoleInfoGResponse.getFortuneStateInc() != null && avatarAiWorldRoleInfoGResponse.getFortuneStateInc() != 0) {
                StateChange stateChange = new StateChange();
                stateChange.setStateInc(avatarAiWorldRoleInfoGResponse.getFortuneStateInc());
                stateChange.setStateNumber(6);
                stateNumberList.add(stateChange);
            }

            // The adapter only receives data when at least one row was built. With no rows, it
            // keeps what it already held, which after initView is its initial content.
            if (stateNumberList != null && stateNumberList.size() > 0) {
                adapterStateList.setData(stateNumberList);
            }

            //任务奖励
            if (avatarAiWorldTaskPrizeGResponseList == null) {
                avatarAiWorldTaskPrizeGResponseList = new ArrayList<>();
            } else {
                avatarAiWorldTaskPrizeGResponseList.clear();
            }
            // A null prize list leaves the copy empty. The adapter still receives the copy
            // together with the isTaskFinish status.
            if (avatarAiWorldRoleInfoGResponse.getPrizeList() != null) {
                avatarAiWorldTaskPrizeGResponseList.addAll(avatarAiWorldRoleInfoGResponse.getPrizeList());
            }
            if (avatarAiWorldTaskPrizeGResponseList != null) {
                adapterMapTaskReward.setData(avatarAiWorldTaskPrizeGResponseList, avatarAiWorldRoleInfoGResponse.getIsTaskFinish());
            }
        }
    }

    @Override
    protected void initListener() {
        // Only the replay image gets a click handler here. Any other dismissal relies on the
        // window being cancelable.
        dialog_img_once_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener, if set, is called first with position 0 and its boolean result is ignored.
        // The dialog then closes whether or not a listener exists.
        if (v.getId() == R.id.dialog_img_once_more) {
            if (selectedListener != null) {
                selectedListener.onItemSelectedPlay(0);
            }
            dismiss();
        }


    }


    /**
     * Because it is nested in this dialog, it is a separate type from the fail dialog's listener
     * with the same methods. An implementation of one cannot be passed to the other dialog.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(AvatarAiWorldEndInstanceResponse avatarAiWorldRoleInfoGResponse);

        /**
         * Called from onClick with position 0; the returned boolean is not read in this class.
         */
        boolean onItemSelectedPlay(int childPosition);
    }
}
