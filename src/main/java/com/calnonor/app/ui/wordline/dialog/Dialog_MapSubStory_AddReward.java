/*
 * Shows a centred dialog, 90% of the screen wide, where the user picks a reward type from a second
 * picker dialog and types a number and an object id, then hands all three to the caller's
 * listener. A request object passed to the constructor pre-fills the form when present; without it
 * the object field starts at "0" and no type is set. The int field taskType carries the chosen
 * type between initData, the picker callback and the confirm click, and confirm checks it and both
 * text fields before calling the listener and closing. initView must have run before initData or
 * initListener, because both use the views it looks up.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldPrizeRequest;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

/**
 * Handles clicks for the cancel, confirm and type views itself, telling them apart by view id in
 * onClick.
 */
public class Dialog_MapSubStory_AddReward extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AppCompatImageView dialog_tv_use_yellow;
    private AppCompatImageView dialog_tv_use_blue;
    private AppCompatEditText edit_conditionNumber;
    private AppCompatEditText edit_tv_select_Object;
    private AppCompatTextView tv_select_tv_conditionType;
    /**
     * Source of the pre-filled values; may be null for a new reward, and this dialog only reads
     * it.
     */
    private AvatarAiWorldPrizeRequest avatarAiWorldTaskPrizeRequest;
    private final OnItemSelectedListener selectedListener;

    /**
     * Reward type code, 1 to 4 for the four labels; 0 means none chosen and blocks confirm. A
     * request value outside 1 to 4 is still copied here although no label is shown for it.
     */
    private int taskType;

    public Dialog_MapSubStory_AddReward(@NonNull Context context, AvatarAiWorldPrizeRequest originData, OnItemSelectedListener mListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        avatarAiWorldTaskPrizeRequest = originData;
        this.selectedListener = mListener;
    }

    @Override
    protected void setContentLayout() {
        // Inflating with a null parent drops the root's layout size, which is why the width is set
        // on the window attributes below.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_map_sub_add_reward, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams a = dialogWindow.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The cast truncates: a 1080 px wide screen gives 972 px, a 1081 px one gives 972 as well.
        a.width = (int) (dm.widthPixels * 0.9);
        dialogWindow.setAttributes(a);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_use_yellow = (AppCompatImageView) findViewById(R.id.dialog_tv_use_yellow);
        dialog_tv_use_blue = (AppCompatImageView) findViewById(R.id.dialog_tv_use_blue);
        edit_conditionNumber = (AppCompatEditText) findViewById(R.id.edit_conditionNumber);
        edit_tv_select_Object = (AppCompatEditText) findViewById(R.id.edit_tv_select_Object);
        tv_select_tv_conditionType = (AppCompatTextView) findViewById(R.id.tv_select_tv_conditionType);

    }

    @Override
    protected void initData() {
        // This code-to-label mapping must match the label-to-code mapping in the picker callback,
        // or reopening an entry would show a different type than was saved.
        if (avatarAiWorldTaskPrizeRequest != null) {
            if (avatarAiWorldTaskPrizeRequest.getPrizeType() == 1) {
                tv_select_tv_conditionType.setText("金币");
            } else if (avatarAiWorldTaskPrizeRequest.getPrizeType() == 2) {
                tv_select_tv_conditionType.setText("实体道具");
            } else if (avatarAiWorldTaskPrizeRequest.getPrizeType() == 3) {
                tv_select_tv_conditionType.setText("剧情道具");
            }else if (avatarAiWorldTaskPrizeRequest.getPrizeType() == 4) {
                tv_select_tv_conditionType.setText("电量");
            }
            taskType = avatarAiWorldTaskPrizeRequest.getPrizeType();
            // Both values are shown by concatenating with an empty string, so the user edits their
            // text form.
            edit_conditionNumber.setText(avatarAiWorldTaskPrizeRequest.getPrizeNum() + "");
            edit_tv_select_Object.setText(avatarAiWorldTaskPrizeRequest.getRelationId() + "");
        } else {
            // New reward: the number field stays empty and taskType stays 0, so confirm first asks
            // for a type.
            edit_tv_select_Object.setText("0");
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_use_yellow.setOnClickListener(this);
        dialog_tv_use_blue.setOnClickListener(this);
        tv_select_tv_conditionType.setOnClickListener(this);
    }


    public interface OnItemSelectedListener {
        /**
         * Both values arrive as raw, unparsed text; the boolean result is not read here, and
         * confirm closes the dialog whatever it returns.
         */
        boolean onItemSelected(int type, String taskNumber, String taskObject);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_use_yellow:
                dismiss();
                break;
            case R.id.dialog_tv_use_blue:

                // Checks run in the order type, number, object; the first that fails shows a toast
                // and returns, leaving the dialog open.
                if (taskType == 0) {
                    ToastUtil.toastLongMessage("请选择类型");
                    return;
                }
                // Only blankness is checked; non-numeric text passes through to the listener.
                if (StringUtil.isBlank(edit_conditionNumber.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入数量");
                    return;
                }
                if (StringUtil.isBlank(edit_tv_select_Object.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入对象");
                    return;
                }

                // With no listener the confirm click simply closes the dialog.
                if (this.selectedListener != null) {
                    this.selectedListener.onItemSelected(taskType, edit_conditionNumber.getText().toString(), edit_tv_select_Object.getText().toString());
                }

                dismiss();
                break;
            case R.id.tv_select_tv_conditionType:

                // The picker reports the chosen label as text, which is mapped back to a numeric
                // type below.
                Dialog_SelectTaskRewardType dialog = new Dialog_SelectTaskRewardType(mCtx, "请选择类型", new Dialog_SelectTaskRewardType.OnItemCloseListener() {
                    @Override
                    public void selectAction(String clickWhat) {
                        if (StringUtil.isNotBlank(clickWhat)) {
                            // Any non-blank text is displayed, but taskType changes only for the
                            // four known labels, so other text keeps the previous type.
                            tv_select_tv_conditionType.setText(clickWhat);
                            if ("金币".equals(clickWhat)) {
                                taskType = 1;
                            } else if ("实体道具".equals(clickWhat)) {
                                taskType = 2;
                            } else if ("剧情道具".equals(clickWhat)) {
                                taskType = 3;
                            }else if ("电量".equals(clickWhat)) {
                                taskType = 4;
                            }
                        }
                    }

                    @Override
                    public void disMiss() {

                    }
                });
                dialog.show();
                break;


        }
    }

}
