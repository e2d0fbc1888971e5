/*
 * Edits one state condition: a state type code 1–4, a display flag of 0 or 1, a threshold and a
 * weight. `initData` fills the labels and edit boxes from the given request and copies its codes
 * into `stateType` and `display`. Tapping either label opens a `Dialog_SelectWorld` picker whose
 * chosen text is mapped back to the code. The confirm button checks the text fields and hands
 * every value to `OnItemSelectedListener`.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceStateEditRequest;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_PveCopy_ConditionSetting extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    private final OnItemSelectedListener selectedListener;
    private AppCompatImageView dialog_tv_use_yellow;
    private AppCompatImageView dialog_tv_use_blue;
    //状态类型
    private AppCompatTextView tv_select_tv_conditionType;
    //阈值
    private AppCompatEditText edit_conditionNumber;
    private AppCompatEditText edit_tv_weight;
    //显示条件
    private AppCompatTextView tv_conditionShowSelect;
    /**
     * State type code sent on confirm; it stays 0 when no request is passed until the user picks a
     * type.
     */
    private int stateType;
    /**
     * Display flag sent on confirm; it defaults to 1, matching the second picker entry.
     */
    private int display = 1;


    private AvatarAiWorldInstanceStateEditRequest avatarAiWorldInstanceStateEditRequest;

    public Dialog_PveCopy_ConditionSetting(Context mCtx, AvatarAiWorldInstanceStateEditRequest avatarAiWorldInstanceStateEditRequest,
                                           OnItemSelectedListener listener) {
        super(mCtx, R.style.dialogNormalDark);
        this.mCtx = mCtx;
        this.avatarAiWorldInstanceStateEditRequest = avatarAiWorldInstanceStateEditRequest;
        this.selectedListener = listener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx)
                .inflate(R.layout.dialog_pve_add_condition_setting, null));
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();

        // 90% of screen width, e.g. 1080 pixels gives 972, centred; the height is left as the
        // window attributes give it.
        lp.width = (int) (dm.widthPixels * 0.9);
        mWindow.setAttributes(lp);
        setCancelable(true);

    }

    @Override
    protected void initView() {
        dialog_tv_use_yellow = findViewById(R.id.dialog_tv_use_yellow);
        dialog_tv_use_blue = findViewById(R.id.dialog_tv_use_blue);

        tv_select_tv_conditionType = findViewById(R.id.tv_select_tv_conditionType);
        edit_conditionNumber = findViewById(R.id.edit_conditionNumber);
        edit_tv_weight = findViewById(R.id.edit_tv_weight);
        tv_conditionShowSelect = findViewById(R.id.tv_conditionShowSelect);
    }

    @Override
    protected void initData() {

        if (avatarAiWorldInstanceStateEditRequest != null) {

            // Codes 1–4 pick the label in picker order. Any other code leaves the label as laid
            // out, but it is still copied into stateType.
            if (avatarAiWorldInstanceStateEditRequest.getStateType() == 1) {
                tv_select_tv_conditionType.setText("体能");
            } else if (avatarAiWorldInstanceStateEditRequest.getStateType() == 2) {
                tv_select_tv_conditionType.setText("情绪");
            } else if (avatarAiWorldInstanceStateEditRequest.getStateType() == 3) {
                tv_select_tv_conditionType.setText("身手");
            } else if (avatarAiWorldInstanceStateEditRequest.getStateType() == 4) {
                tv_select_tv_conditionType.setText("头脑");
            }
            stateType = avatarAiWorldInstanceStateEditRequest.getStateType();

            if (avatarAiWorldInstanceStateEditRequest.getDisplay() == 0) {
                tv_conditionShowSelect.setText("不显示");
            } else if (avatarAiWorldInstanceStateEditRequest.getDisplay() == 1) {
                tv_conditionShowSelect.setText("显示");
            }
            display = avatarAiWorldInstanceStateEditRequest.getDisplay();

            // The numeric threshold and weight are shown as text by string concatenation, e.g. 50
            // becomes "50".
            edit_conditionNumber.setText(avatarAiWorldInstanceStateEditRequest.getThreshold() + "");
            edit_tv_weight.setText(avatarAiWorldInstanceStateEditRequest.getCurrentWeight() + "");
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_use_yellow.setOnClickListener(this);
        dialog_tv_use_blue.setOnClickListener(this);
        tv_select_tv_conditionType.setOnClickListener(this);
        tv_conditionShowSelect.setOnClickListener(this);
    }

    public interface OnItemSelectedListener {
        /**
         * Item选中时处理选中的动作
         */
        boolean onItemSelected( int stateType,int display, String condition, String power,String mode);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        switch (i) {
            // Checks the weight before the threshold, so a blank weight shows only the weight
            // message. The dialog closes only when both fields are filled.
            case R.id.dialog_tv_use_blue:

                if (StringUtil.isBlank(edit_tv_weight.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入权重");
                    return;
                }
                if (StringUtil.isNotBlank(edit_conditionNumber.getText().toString())) {
                    if (selectedListener != null) {
                        // The listener's boolean result is ignored, and the dialog closes whether
                        // or not a listener was set.
                        selectedListener.onItemSelected(stateType,display,edit_conditionNumber.getText().toString(),
                                edit_tv_weight.getText().toString(), "");
                    }
                    dismiss();
                } else {
                    ToastUtil.toastLongMessage("请输入阈值");
                }

                break;
            // Closes without reporting anything, discarding any edits.
            case R.id.dialog_tv_use_yellow:
                dismiss();
                break;
            case R.id.tv_conditionShowSelect:
                List<String> list = new ArrayList<>();
                list.clear();
                list.add("不显示");
                list.add("显示");
                new Dialog_SelectWorld(mCtx, list, new Dialog_SelectWorld.OnItemCloseListener() {
                    @Override
                    public void disMiss() {

                    }

                    @Override
                    public void selectAction(String name) {
                        tv_conditionShowSelect.setText(name);
                        // Maps the picked text back to a flag by exact string match, so the
                        // strings here must stay identical to the list entries above.
                        if ("不显示".equals(name)) {
                            display = 0;
                        } else if ("显示".equals(name)) {
                            display = 1;
                        }
                    }
                }).show();
                break;
            case R.id.tv_select_tv_conditionType:

                List<String> list2 = new ArrayList<>();
                list2.clear();
                list2.add("体能");
                list2.add("情绪");
                list2.add("身手");
                list2.add("头脑");
                new Dialog_SelectWorld(mCtx, list2, new Dialog_SelectWorld.OnItemCloseListener() {
                    @Override
                    public void disMiss() {

                    }

                    @Override
                    public void selectAction(String name) {
                        tv_select_tv_conditionType.setText(name);
                        // The four labels map to 1–4 in list order, the same order initData uses.
                        // A text that matches none of them changes the label but keeps the
                        // previous stateType.
                        if ("体能".equals(name)) {
                            stateType = 1;
                        } else if ("情绪".equals(name)) {
                            stateType = 2;
                        } else if ("身手".equals(name)) {
                            stateType = 3;
                        } else if ("头脑".equals(name)) {
                            stateType = 4;
                        }

                    }
                }).show();
                break;
        }

    }

}
