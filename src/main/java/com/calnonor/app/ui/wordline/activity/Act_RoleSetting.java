/*
 * Holds the role being edited plus three picked values as screen state: sex, replaceable and the
 * template id. The text fields are read only on confirm. initData copies an existing role into the
 * fields and state, then showSwitches writes the two toggle labels, and every toggle tap does the
 * same. The template label opens a role template dialog whose selection replaces the template id
 * and label. Confirm checks the default name and builds the request from the fields and state,
 * while back closes the screen without setting a result.
 */
package com.calnonor.app.ui.wordline.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleTemplateResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.wordline.dialog.Dialog_WorldLineSelectRole;
import com.calnonor.app.utils.StringUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * Adds or edits one role of a world line. It is started by Act_EditWorldLines with the role in
 * "INTENT_MODEL" (edit) or without one (add), and hands the change back as result code 3333 with
 * an AvatarAiWorldRoleEditRequest under "avatarAiWorldRoleEditRequest"; the world line screen
 * sends it with the world.
 */
public class Act_RoleSetting extends Base_Activity implements View.OnClickListener {
    /**
     * A custom result code the opener matches. It always travels with the request extra set on
     * confirm.
     */
    public static final int RESULT_ROLE_EDIT = 3333;

    private AppCompatImageView img_playing_back;
    private AppCompatEditText edit_role_defaultName;
    private AppCompatEditText edit_role_customName;
    private AppCompatEditText edit_role_nickName;
    private AppCompatEditText edit_role_description;
    private AppCompatTextView tv_role_sex;
    private AppCompatTextView tv_role_replaceable;
    private AppCompatTextView tv_role_template;
    private AppCompatTextView tv_edit_determine;

    private AvatarAiWorldRoleResponse avatarAiWorldRoleResponse;
    /**
     * Null, or a value not above 0, means no template, and only a positive id is sent.
     */
    private Long roleTemplateId;
    /** 1 male, 2 female. */
    private int sex = 1;
    /** 1 replaceable by the player, 0 fixed. */
    private int replaceable = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_role_setting;
    }

    @Override
    protected void getCurrentIntent() {
        // Without this extra the screen adds a new role, and the default field values stay as they
        // are.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            avatarAiWorldRoleResponse = carryData.getAvatarAiWorldRoleResponse();
        }
    }

    @Override
    protected void initView() {
        img_playing_back = findViewById(R.id.img_playing_back);
        edit_role_defaultName = findViewById(R.id.edit_role_defaultName);
        edit_role_customName = findViewById(R.id.edit_role_customName);
        edit_role_nickName = findViewById(R.id.edit_role_nickName);
        edit_role_description = findViewById(R.id.edit_role_description);
        tv_role_sex = findViewById(R.id.tv_role_sex);
        tv_role_replaceable = findViewById(R.id.tv_role_replaceable);
        tv_role_template = findViewById(R.id.tv_role_template);
        tv_edit_determine = findViewById(R.id.tv_edit_determine);
    }

    @Override
    protected void initData() {
        AvatarAiWorldRoleResponse role = avatarAiWorldRoleResponse;
        if (role != null) {
            edit_role_defaultName.setText(role.getDefaultRoleName());
            edit_role_customName.setText(role.getCustomRoleName());
            edit_role_nickName.setText(role.getRoleNickName());
            edit_role_description.setText(role.getDescription());
            // A missing sex or replaceable keeps the default of 1.
            if (role.getSex() != null) {
                sex = role.getSex();
            }
            if (role.getReplaceable() != null) {
                replaceable = role.getReplaceable();
            }
            roleTemplateId = role.getAvatarAiWorldRoleTemplateId();
            // The template label shows the custom role name only when the role has a positive
            // template id and a non-blank custom name; otherwise it keeps its layout text.
            if (roleTemplateId != null && roleTemplateId > 0 && StringUtil.isNotBlank(role.getCustomRoleName())) {
                tv_role_template.setText(role.getCustomRoleName());
            }
        }
        // Runs in both modes, so a new role shows the defaults 男 and 可替换.
        showSwitches();
    }

    @Override
    protected void initListener() {
        img_playing_back.setOnClickListener(this);
        tv_role_sex.setOnClickListener(this);
        tv_role_replaceable.setOnClickListener(this);
        tv_role_template.setOnClickListener(this);
        tv_edit_determine.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
    }

    private void showSwitches() {
        // Any sex other than 2 shows as male, which matches the toggle rule.
        tv_role_sex.setText(sex == 2 ? "女" : "男");
        tv_role_replaceable.setText(replaceable == 1 ? "可替换" : "不可替换");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playing_back:
                finish();
                break;
            case R.id.tv_role_sex:
                // Flips between 1 and 2: 1 becomes 2, 2 becomes 1, and any other stored value
                // becomes 2.
                sex = sex == 2 ? 1 : 2;
                showSwitches();
                break;
            case R.id.tv_role_replaceable:
                // Any value other than 1 becomes 1, so a stored 0 toggles to 1 and back.
                replaceable = replaceable == 1 ? 0 : 1;
                showSwitches();
                break;
            case R.id.tv_role_template:
                new Dialog_WorldLineSelectRole(this, new Dialog_WorldLineSelectRole.OnItemCloseListener() {
                    @Override
                    public void disMiss() {
                    }

                    @Override
                    public void selectAction(AvatarAiWorldRoleTemplateResponse template) {
                        if (template != null) {
                            // A selection replaces the template id and label but not the custom
                            // name field. A null selection or a dismiss leaves everything as it
                            // was.
                            roleTemplateId = template.getAvatarAiWorldRoleTemplateId();
                            tv_role_template.setText(template.getRoleName());
                        }
                    }
                }).show();
                break;
            case R.id.tv_edit_determine:
                String defaultName = textOf(edit_role_defaultName);
                // Only the default name is required. The other text fields may be sent as empty
                // strings.
                if (StringUtil.isBlank(defaultName)) {
                    ToastUtil.toastLongMessage("请输入角色名称");
                    return;
                }
                AvatarAiWorldRoleEditRequest request = new AvatarAiWorldRoleEditRequest();
                // 1 adds a role, 2 edits the one this screen was opened with.
                if (avatarAiWorldRoleResponse != null) {
                    request.setOpFlag(2);
                    // Edit mode carries the role's id so the change applies to that role.
                    request.setAvatarAiWorldRoleId(avatarAiWorldRoleResponse.getAvatarAiWorldRoleId());
                } else {
                    request.setOpFlag(1);
                }
                request.setDefaultRoleName(defaultName);
                request.setCustomRoleName(textOf(edit_role_customName));
                request.setRoleNickName(textOf(edit_role_nickName));
                request.setDescription(textOf(edit_role_description));
                request.setSex(sex);
                request.setReplaceable(replaceable);
                // Without a positive template id the field is left unset on the request.
                if (roleTemplateId != null && roleTemplateId > 0) {
                    request.setAvatarAiWorldRoleTemplateId(roleTemplateId);
                }
                Intent result = new Intent();
                result.putExtra("avatarAiWorldRoleEditRequest", request);
                setResult(RESULT_ROLE_EDIT, result);
                finish();
                break;
            default:
                break;
        }
    }

    private static String textOf(AppCompatEditText editText) {
        // Trims the text and maps a null Editable to an empty string, so callers never get null.
        return editText.getText() != null ? editText.getText().toString().trim() : "";
    }
}
