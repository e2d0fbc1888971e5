/*
 * Shows the result screen after an AI-world instance challenge fails. It shows the title, the
 * failure cause, the experience gained as a percentage, an optional line for an assisting friend
 * and the list of state changes. The constructor stores the response and listener, and
 * setContentLayout makes the window full-screen and dimmed. initView binds the views and attaches
 * the state adapter, initData fills them from the response, and initListener wires the replay
 * image. initData and initListener need initView to have run first. Unlike the success dialog,
 * there is no reward list and no button label that depends on a task-finish status.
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
import com.calnonor.app.datamodel.StateChange;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_StateList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Challenge_Fail extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView dialog_tv_TitleName;
    private AppCompatTextView dialog_tv_content;

    private AppCompatImageView dialog_img_once_more;
    private AppCompatTextView dialog_tv_completeAddNUmber;
    private AppCompatTextView dialog_tv_Name;
    private LinearLayout dialog_ll_completeAssistBg;
    private AppCompatTextView dialog_tv_completeAssistName;
    private RecyclerView dialog_rec_StateList;
    /**
     * The end-of-instance response. When it is null, initData leaves every view at its layout
     * default.
     */
    private AvatarAiWorldEndInstanceResponse avatarAiWorldRoleInfoGResponse;
    private Adapter_StateList adapterStateList;
    /**
     * Cleared and refilled from the five state increments each time initData runs.
     */
    private List<StateChange> stateNumberList = new ArrayList<>();//状态列表

    /**
     * Optional; onClick checks it for null before calling.
     */
    private final OnItemSelectedListener selectedListener;


    public Dialog_Challenge_Fail(Context context, AvatarAiWorldEndInstanceResponse avatarAiWorldRoleInfoGResponse, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.avatarAiWorldRoleInfoGResponse = avatarAiWorldRoleInfoGResponse;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_challenge_fail, null);
        setContentView(contentView);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        lp.width = displayMetrics.widthPixels * 1;
        // Full screen width and height in pixels, with the visible content placed by the layout.
        lp.height = displayMetrics.heightPixels * 1;

        // Sets the dimming behind the window to 0.3 on the 0 to 1 scale.
        lp.dimAmount = 0.3f;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_TitleName = findViewById(R.id.dialog_tv_TitleName);
        dialog_tv_content = findViewById(R.id.dialog_tv_content);

        dialog_img_once_more = findViewById(R.id.dialog_img_once_more);
        dialog_tv_completeAddNUmber = findViewById(R.id.dialog_tv_completeAddNUmber);
        dialog_tv_Name = findViewById(R.id.dialog_tv_Name);
        dialog_ll_completeAssistBg = findViewById(R.id.dialog_ll_completeAssistBg);
        dialog_tv_completeAssistName = findViewById(R.id.dialog_tv_completeAssistName);
        dialog_rec_StateList = findViewById(R.id.dialog_rec_StateList);
        adapterStateList = new Adapter_StateList(mCtx);
        // Attached before initData runs, so the list is in place even when no state rows are
        // built.
        dialog_rec_StateList.setAdapter(adapterStateList);

    }

    @Override
    protected void initData() {
        if (avatarAiWorldRoleInfoGResponse != null) {

            dialog_tv_Name.setText(avatarAiWorldRoleInfoGResponse.getSubName());
            // The cause is set as given, with no blank check, unlike the friend name below.
            dialog_tv_content.setText(avatarAiWorldRoleInfoGResponse.getCause());
            // Joins the role name, a fixed label, the instance name and a closing label into one
            // title string.
            dialog_tv_TitleName.setText(avatarAiWorldRoleInfoGResponse.getRoleName() + "挑战" + avatarAiWorldRoleInfoGResponse.getInstanceName() + "失败");

            // The friend line is shown only for a friend name that is present and not blank.
            // Otherwise it is set to GONE, so it takes no space.
            if (StringUtil.isNotBlank(avatarAiWorldRoleInfoGResponse.getFriendRoleName())) {
                dialog_ll_completeAssistBg.setVisibility(View.VISIBLE);
                dialog_tv_completeAssistName.setText(avatarAiWorldRoleInfoGResponse.getFriendRoleName() + " 好感度");
            } else {
                dialog_ll_completeAssistBg.setVisibility(View.GONE);
            }

            // The plus sign and percent sign are always added around the raw value. For example,
            // addExp 15 shows "+15%" and -3 shows "+-3%".
            dialog_tv_completeAddNUmber.setText("+" + avatarAiWorldRoleInfoGResponse.getAddExp() + "%");

            // Clearing keeps a repeated initData call from stacking duplicate rows. The null
            // branch only matters if the field has been set to null.
            if (stateNumberList == null) {
                stateNumberList = new ArrayList<>();
            } else {
                stateNumberList.clear();
            }

            // Null is checked before the unboxed comparison with zero, so a missing increment is
            // skipped without an exception, and a zero increment is skipped too. The state numbers
            // are body 1, fight 2, mood 3, mind 4, fortune 6.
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

            // Rows always come out in the order body, fight, mood, mind, fortune. For example,
            // fight +1 alone gives one row: increment 1 with state 2.
            if (avatarAiWorldRoleInfoGResponse.getFortuneStateInc() != null && avatarAiWorldRoleInfoGResponse.getFortuneStateInc() != 0) {
                StateChange stateChange = new StateChange();
                stateChange.setStateInc(avatarAiWorldRoleInfoGResponse.getFortuneStateInc());
                stateChange.setStateNumber(6);
                stateNumberList.add(stateChange);
            }

            // The adapter only receives data when at least one row was built. Otherwise it keeps
            // its initial content.
            if (stateNumberList != null && stateNumberList.size() > 0) {
                adapterStateList.setData(stateNumberList);
            }

        }
    }

    @Override
    protected void initListener() {
        dialog_img_once_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Calls the listener, if set, with position 0 and ignores its result. The dialog then
        // dismisses even when no listener is set.
        if (v.getId() == R.id.dialog_img_once_more) {
            if (selectedListener != null) {
                selectedListener.onItemSelectedPlay(0);
            }
            dismiss();
        }
    }


    /**
     * A nested type separate from the success dialog's listener despite having the same methods,
     * so callers need an implementation typed for this dialog.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(AvatarAiWorldEndInstanceResponse avatarAiWorldRoleInfoGResponse);

        boolean onItemSelectedPlay(int childPosition);
    }
}
