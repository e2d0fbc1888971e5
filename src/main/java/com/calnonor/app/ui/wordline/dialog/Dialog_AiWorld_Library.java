/*
 * A centered dialog, 90% of the screen wide, that shows and edits a role template's type, role id,
 * template type, scope and voice flag. initData fills the labels and four backing fields
 * (taskType, modelType, publicType, voiceType) from the template passed in. Each label click opens
 * a Dialog_CreateImageType with two choices, and its callback writes both the label text and the
 * matching field. The confirm button checks type, number text and model type in that order, then
 * hands the fields, the typed number and the original template to OnItemSelectedListener and
 * closes. initView must run before initData and initListener, since both use the views it finds.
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
import com.calnonor.app.datamodel.AvatarAiWorldRoleTemplateResponse;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_AiWorld_Library extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    private AppCompatImageView dialog_tv_use_yellow;
    private AppCompatImageView dialog_tv_use_blue;
    private AppCompatEditText edit_conditionNumber;
    private AppCompatEditText edit_tv_select_Object;
    private AppCompatTextView tv_select_tv_conditionType;
    private AppCompatTextView tv_select_Object;
    private AppCompatTextView tv_select_public;
    private AppCompatTextView tv_select_voice;
    private final OnItemSelectedListener selectedListener;
    /**
     * Shared option buffer for the pickers; each label click clears and refills it.
     * Dialog_CreateImageType copies it in its constructor, so refilling it later does not change a
     * picker that is already built.
     */
    private List<String> list = new ArrayList<>();
    /**
     * 1 for the VC choice and 2 for the whole-model choice; it stays 0 without a template, and the
     * confirm check rejects 0.
     */
    private int taskType;
    /**
     * Template type string, "generic" or "humanoid" when set from the picker; a blank value blocks
     * confirm.
     */
    private String modelType;
    /**
     * 1 for external use, 2 for internal use; confirm does not check it, so 0 is sent if it was
     * never set.
     */
    private int publicType;
    /**
     * 1 means on and 0 means off, so the default 0 already matches the off choice.
     */
    private int voiceType;
    /**
     * May be null. It is returned to the listener as given, and the edits are never written back
     * into it.
     */
    private AvatarAiWorldRoleTemplateResponse avatarAiWorldRoleTemplateResponse;


    /**
     * Only stores its arguments; the views exist only after setContentLayout and initView have
     * run.
     */
    public Dialog_AiWorld_Library(Context context, AvatarAiWorldRoleTemplateResponse avatarAiWorldRoleTemplateResponse, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        this.avatarAiWorldRoleTemplateResponse = avatarAiWorldRoleTemplateResponse;
        selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_ai_world_library, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Example: a 1080 px wide screen gives a dialog 972 px wide.
        lp.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_use_yellow = findViewById(R.id.dialog_tv_use_yellow);
        dialog_tv_use_blue = findViewById(R.id.dialog_tv_use_blue);
        edit_conditionNumber = findViewById(R.id.edit_conditionNumber);
        edit_tv_select_Object = findViewById(R.id.edit_tv_select_Object);
        tv_select_tv_conditionType = findViewById(R.id.tv_select_tv_conditionType);
        tv_select_Object = findViewById(R.id.tv_select_Object);
        tv_select_public = findViewById(R.id.tv_select_public);
        tv_select_voice = findViewById(R.id.tv_select_voice);
    }

    @Override
    protected void initData() {
        // With a null template the labels keep their layout text and every field keeps its
        // default, so confirm stops at the type check until the user picks a type.
        if (avatarAiWorldRoleTemplateResponse != null) {
            if (avatarAiWorldRoleTemplateResponse.getRoleType() == 1) {
                tv_select_tv_conditionType.setText("VC");
            } else if (avatarAiWorldRoleTemplateResponse.getRoleType() == 2) {
                tv_select_tv_conditionType.setText("整体模型");
            }
            // The value is copied even if it is neither 1 nor 2. A roleType of 3 leaves the label
            // unchanged but still passes the nonzero check on confirm.
            taskType = avatarAiWorldRoleTemplateResponse.getRoleType();

            // The field stays editable, and confirm sends whatever text it holds then, not the
            // template's id.
            edit_conditionNumber.setText(avatarAiWorldRoleTemplateResponse.getRoleId() + "");
            modelType = avatarAiWorldRoleTemplateResponse.getTemplateType();
            tv_select_Object.setText(avatarAiWorldRoleTemplateResponse.getTemplateType());
            if (avatarAiWorldRoleTemplateResponse.getScope() == 1) {
                tv_select_public.setText("对外使用");
            } else if (avatarAiWorldRoleTemplateResponse.getScope() == 2) {
                tv_select_public.setText("内部使用");
            }
            // Copied as is, including values other than 1 or 2, which leave the label unchanged.
            publicType = avatarAiWorldRoleTemplateResponse.getScope();
            if (avatarAiWorldRoleTemplateResponse.getIsVoice() == 1) {
                tv_select_voice.setText("开");
            } else if (avatarAiWorldRoleTemplateResponse.getIsVoice() == 0) {
                tv_select_voice.setText("否");
            }
            // A template flag of 0 shows the off label and keeps voiceType at 0.
            voiceType = avatarAiWorldRoleTemplateResponse.getIsVoice();

        }
    }

    @Override
    protected void initListener() {
        dialog_tv_use_yellow.setOnClickListener(this);
        dialog_tv_use_blue.setOnClickListener(this);
        tv_select_tv_conditionType.setOnClickListener(this);
        tv_select_Object.setOnClickListener(this);
        tv_select_public.setOnClickListener(this);
        tv_select_voice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel closes the dialog without calling the listener.
            case R.id.dialog_tv_use_yellow:
                dismiss();
                break;

            // Each failed check shows a toast and returns early, leaving the dialog open so the
            // user can correct it.
            case R.id.dialog_tv_use_blue:
                if (taskType == 0) {
                    ToastUtil.toastLongMessage("请选择类型");
                    return;
                }

                // Only blankness is checked; non-numeric text passes and reaches the listener as a
                // string.
                if (StringUtil.isBlank(edit_conditionNumber.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入数量");
                    return;
                }
                if (StringUtil.isBlank(modelType)) {
                    ToastUtil.toastLongMessage("请输入对象");
                    return;
                }
                // The listener's boolean result is ignored, and the dialog closes whatever it
                // returns.
                if (selectedListener != null) {
                    selectedListener.onItemSelected(taskType, edit_conditionNumber.getText().toString()
                            , modelType, publicType, voiceType, avatarAiWorldRoleTemplateResponse);
                }
                dismiss();
                break;
            case R.id.tv_select_tv_conditionType:
                // Clearing before adding keeps options from an earlier picker from piling up in
                // the shared buffer.
                if (list == null) {
                    list = new ArrayList<String>();
                } else {
                    list.clear();
                }
                // The comparison below uses this lowercase "vc", so choosing it sets taskType to
                // 1.
                list.add("vc");
                list.add("整体模型");
                new Dialog_CreateImageType(mCtx, list, new Dialog_CreateImageType.OnItemCloseListener() {
                    @Override
                    public void selectAction(String str) {
                        // The label and the field change only on a nonblank choice; any other
                        // string leaves taskType as it was.
                        if (StringUtil.isNotBlank(str)) {
                            tv_select_tv_conditionType.setText(str);
                            if ("vc".equals(str)) {
                                taskType = 1;
                            } else if ("整体模型".equals(str)) {
                                taskType = 2;
                            }
                        }

                    }

                    // Closing the picker without a choice leaves the current values unchanged.
                    @Override
                    public void disMiss() {

                    }
                }).show();

                break;

            case R.id.tv_select_Object:
                if (list == null) {
                    list = new ArrayList<String>();
                } else {
                    list.clear();
                }
                // The chosen string is stored exactly as listed and becomes modelType for confirm.
                list.add("generic");
                list.add("humanoid");
                new Dialog_CreateImageType(mCtx, list, new Dialog_CreateImageType.OnItemCloseListener() {
                    @Override
                    public void selectAction(String str) {
                        if (StringUtil.isNotBlank(str)) {
                            tv_select_Object.setText(str);
                            modelType = str;
                        }

                    }

                    @Override
                    public void disMiss() {

                    }
                }).show();
                break;
            case R.id.tv_select_public:
                if (list == null) {
                    list = new ArrayList<String>();
                } else {
                    list.clear();
                }
                list.add("对外使用");
                list.add("内部使用");
                new Dialog_CreateImageType(mCtx, list, new Dialog_CreateImageType.OnItemCloseListener() {
                    @Override
                    public void selectAction(String str) {
                        if (StringUtil.isNotBlank(str)) {
                            tv_select_public.setText(str);
                            // Maps the external-use text to 1 and the internal-use text to 2,
                            // matching the scope codes used in initData.
                            if ("对外使用".equals(str)) {
                                publicType = 1;
                            } else if ("内部使用".equals(str)) {
                                publicType = 2;
                            }
                        }

                    }

                    @Override
                    public void disMiss() {

                    }
                }).show();

                break;

            case R.id.tv_select_voice:
                if (list == null) {
                    list = new ArrayList<String>();
                } else {
                    list.clear();
                }
                list.add("开");
                list.add("否");
                new Dialog_CreateImageType(mCtx, list, new Dialog_CreateImageType.OnItemCloseListener() {
                    @Override
                    public void selectAction(String str) {
                        if (StringUtil.isNotBlank(str)) {
                            tv_select_voice.setText(str);
                            // Maps the on text to 1 and the off text to 0, matching the isVoice
                            // codes used in initData.
                            if ("开".equals(str)) {
                                voiceType = 1;
                            } else if ("否".equals(str)) {
                                voiceType = 0;
                            }
                        }

                    }

                    @Override
                    public void disMiss() {

                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the validated selections; the boolean it returns is not read by this dialog.
     */
    public interface OnItemSelectedListener {

        boolean onItemSelected(final int taskType, String edit_conditionNumber, String modelType, int publicType, int voiceType, AvatarAiWorldRoleTemplateResponse avatarAiWorldRoleTemplateResponse);

    }
}
