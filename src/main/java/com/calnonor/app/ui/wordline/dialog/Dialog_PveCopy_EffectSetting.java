/*
 * Edits one effect of an instance entry in a centred dialog. It shows the effect type and effect
 * id from the passed request as Chinese labels and lets the user re-pick each through a
 * Dialog_SelectWorld chooser. On confirm it hands the chosen codes plus the typed value to the
 * listener. The int fields stateType and Type carry the numeric codes between initData, the
 * chooser callbacks and the confirm click, while the labels only mirror them. initData and
 * initListener use the views looked up in initView, so those lookups must have run first, and a
 * null request leaves the fields blank and both codes at 0.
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
import com.calnonor.app.datamodel.AvatarAiWorldInstanceEffectEditRequest;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_PveCopy_EffectSetting extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    /**
     * Numeric codes sent on confirm: stateType is the effect type (1 for 成功, 2 for 失败) and Type is
     * the effect id; both stay 0 until set from the request or from a chooser.
     */
    private int stateType, Type;
    private final OnItemSelectedListener selectedListener;
    private AppCompatImageView dialog_tv_use_yellow, dialog_tv_use_blue;
    private AppCompatTextView edit_tv_weight,tv_select_tv_conditionType;
    private AppCompatEditText edit_conditionNumber;
    private AvatarAiWorldInstanceEffectEditRequest avatarAiWorldInstanceEffectEditRequest;

    /**
     * The request may be null to open a blank dialog; it is only read here, never written back, so
     * results leave the dialog solely through the listener.
     */
    public Dialog_PveCopy_EffectSetting(Context context, AvatarAiWorldInstanceEffectEditRequest avatarAiWorldInstanceEffectEditRequest, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        this.avatarAiWorldInstanceEffectEditRequest = avatarAiWorldInstanceEffectEditRequest;
        selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pve_add_effect_setting, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // Width is 90% of the screen width, truncated to an int, e.g. 1080 px gives 972 px; the
        // height is left as the layout sets it.
        int width = (int) (metrics.widthPixels * 0.9);
        lp.width = width;
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_use_yellow = findViewById(R.id.dialog_tv_use_yellow);
        dialog_tv_use_blue = findViewById(R.id.dialog_tv_use_blue);
        edit_tv_weight = findViewById(R.id.edit_tv_weight);
        edit_conditionNumber = findViewById(R.id.edit_conditionNumber);
        tv_select_tv_conditionType = findViewById(R.id.tv_select_tv_conditionType);
    }

    @Override
    protected void initData() {
        if (avatarAiWorldInstanceEffectEditRequest != null){
            // Effect types other than 1 and 2 leave the label empty, but the raw value is still
            // copied into stateType below.
            if (avatarAiWorldInstanceEffectEditRequest.getEffectType() == 1){
                tv_select_tv_conditionType.setText("成功");
            }else if (avatarAiWorldInstanceEffectEditRequest.getEffectType() == 2){
                tv_select_tv_conditionType.setText("失败");
            }
            stateType  = avatarAiWorldInstanceEffectEditRequest.getEffectType();

            if (avatarAiWorldInstanceEffectEditRequest.getEffectId() == 1){
                edit_tv_weight.setText("体能");
            }else  if (avatarAiWorldInstanceEffectEditRequest.getEffectId() == 2){
                edit_tv_weight.setText("情绪");
            }else  if (avatarAiWorldInstanceEffectEditRequest.getEffectId() == 3){
                edit_tv_weight.setText("身手");
            }else  if (avatarAiWorldInstanceEffectEditRequest.getEffectId() == 4){
                edit_tv_weight.setText("头脑");
            }else  if (avatarAiWorldInstanceEffectEditRequest.getEffectId() == 5 || avatarAiWorldInstanceEffectEditRequest.getEffectId() == 6){
                edit_tv_weight.setText("运势");
            }
            Type = avatarAiWorldInstanceEffectEditRequest.getEffectId() ;
            // String concatenation turns the stored value into its text form so it can be edited
            // as text.
            edit_conditionNumber.setText(avatarAiWorldInstanceEffectEditRequest.getEffectValue() + "");
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_use_yellow.setOnClickListener(this);
        dialog_tv_use_blue.setOnClickListener(this);
        tv_select_tv_conditionType.setOnClickListener(this);
        edit_tv_weight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.dialog_tv_use_yellow:

                dismiss();
                break;
            case R.id.dialog_tv_use_blue:
                // Confirm is gated on the attribute label being non-blank, not on the typed
                // number; the number is passed as raw text, possibly empty, for the listener to
                // interpret.
                String weightText = edit_tv_weight.getText().toString();
                if (StringUtil.isNotBlank(weightText)) {
                    if (selectedListener != null) {
                        // The listener's boolean result is ignored; the dialog closes either way.
                        selectedListener.onItemSelected(stateType,Type,edit_conditionNumber.getText().toString());
                    }
                    dismiss();
                } else {
                    ToastUtil.toastLongMessage("请输入动作名称");
                }
                break;
            case R.id.edit_tv_weight:
                // The order of these labels sets the order in the chooser, and selectAction maps
                // them back by exact string match, so a label that matches no branch changes the
                // text but leaves Type untouched.
                List<String> attributeList = new ArrayList<>();
                attributeList.clear();
                attributeList.add("体能");
                attributeList.add("情绪");
                attributeList.add("身手");
                attributeList.add("头脑");
                attributeList.add("运势");

                new Dialog_SelectWorld(mCtx, attributeList, new Dialog_SelectWorld.OnItemCloseListener() {
                    @Override
                    public void disMiss() {
                    }

                    @Override
                    public void selectAction(String data) {
                        edit_tv_weight.setText(data);
                        if("体能".equals(data)){
                            Type = 1;
                        }else if("情绪".equals(data)){
                            Type = 2;
                        }else if("身手".equals(data)){
                            Type = 3;
                        }else if("头脑".equals(data)){
                            Type = 4;
                        }else if("运势".equals(data)){
                            Type = 6;
                        }
                    }
                }).show();
                break;
                // Same pattern for the effect type: the chosen label is shown and mapped back to
                // stateType 1 or 2.
                case R.id.tv_select_tv_conditionType:

                    List<String> attributeList1 = new ArrayList<>();
                    attributeList1.clear();
                    attributeList1.add("成功");
                    attributeList1.add("失败");

                    new Dialog_SelectWorld(mCtx, attributeList1, new Dialog_SelectWorld.OnItemCloseListener() {
                        @Override
                        public void disMiss() {
                        }

                        @Override
                        public void selectAction(String data) {
                            tv_select_tv_conditionType.setText(data);
                            if("成功".equals(data)){
                                stateType = 1;
                            }else if("失败".equals(data)){
                                stateType = 2;
                            }
                        }
                    }).show();
                    break;


        }
    }

    /**
     * Receives the effect type code, the effect id code and the unparsed value text.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(int state, int conditionType, String conditionNumberStr);
    }
}
