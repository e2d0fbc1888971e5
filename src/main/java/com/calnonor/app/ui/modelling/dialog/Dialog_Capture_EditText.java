/*
 * A bottom-anchored, full-width input dialog for writing one line of text, with buttons that
 * splice bracketed placeholder tokens into the text at the cursor. initView fills the field from
 * the constructor's name, initData opens the soft keyboard, and a text watcher refreshes content
 * with the WordFilter-filtered text on each change. The send and voice-switch buttons pass content
 * and the stored fileOSSUrl to the registered callback, then hide the keyboard and dismiss. A
 * keyboard-closed event seen on cl_game_bg also dismisses the dialog, so closing the keyboard by
 * any means ends the input.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarSelfieDialogList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.sensitivewords.WordFilter;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class Dialog_Capture_EditText extends Base_Dialog implements View.OnClickListener {

    /**
     * Root view given to SoftKeyboardStateHelper; keyboard open/close events are detected on it
     * rather than on the dialog's own views.
     */
    private final ConstraintLayout cl_game_bg;
    private final Activity activity;
    private final Context mCtx;

    private AppCompatTextView tv_event_input_voice;
    /**
     * Not changed by the dialog; handed back as the second argument of onAddAddLines and
     * onKeyboard_switch.
     */
    private final String fileOSSUrl;
    private RelativeLayout rl_switch_click;
    private final AvatarSelfieDialogList avatarSelfieDialogResponse;
    private TIMMentionEditText edit_add_lines;
    private AppCompatTextView dialog_tv_add_content;
    private LinearLayout dialog_ll_insert_me_NikeName;
    private LinearLayout dialog_ll_insert_me_RoleName;
    private LinearLayout dialog_ll_insert_npcName;
    private LinearLayout dialog_ll_insert_ta_NikeName;
    private LinearLayout dialog_ll_insert_ta_roleName;

    private AppCompatImageView img_keyboard_voice;
    private AppCompatImageView img_keyboard_switch;
    private AppCompatImageView img_add_action;
    private AppCompatImageView img_select_name;
    private LinearLayout dialog_ll_addName_input;

    /**
     * Null until setSelectedCallback is called; every click branch checks it, so without a
     * callback the buttons only hide, dismiss or edit text.
     */
    private OnSelectCompletedCallback callback;

    /**
     * Only release touches this recorder: it stops it, releases it and resets it to null.
     */
    private MediaRecorder mRecorder = null;
    private final String FileName = null;

    /**
     * Text reported to the callback. It stays null if no preset name was given and the field never
     * changed, so a send tap then passes null. A preset name is stored as given, without
     * WordFilter; it is filtered only once the watcher fires.
     */
    private String content;
    /**
     * Starts as the constructor argument and is overwritten with the last token inserted by a
     * placeholder button.
     */
    private String name;

    /**
     * 构造方法
     *
     * @param context                    上下文
     * @param avatarSelfieDialogResponse dialog内容
     */
    public Dialog_Capture_EditText(Context context,
                                   AvatarSelfieDialogList avatarSelfieDialogResponse,
                                   ConstraintLayout cl_game_bg,
                                   Activity activity,
                                   String fileOSSUrl,
                                   String name) {
        super(context, R.style.input_game_Dialog);
        this.cl_game_bg = cl_game_bg;
        this.activity = activity;
        this.fileOSSUrl = fileOSSUrl;
        this.avatarSelfieDialogResponse = avatarSelfieDialogResponse;
        this.name = name;
        mCtx = context;
    }

    /**
     * xml文件
     */
    @Override
    protected void setContentLayout() {
        // The no-title feature must be requested before setContentView, or Android rejects it once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_event_edittext, null));

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // A factor of 1.0 makes the dialog exactly screen-wide, e.g. 1080 px wide display gives
        // lp.width 1080.
        lp.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 1.0);
        window.setAttributes(lp);

        // Back and outside taps do not close it; it ends through the send or voice buttons or
        // through the keyboard closing.
        setCancelable(false);
    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {

        edit_add_lines = findViewById(R.id.edit_add_lines);
        dialog_tv_add_content = findViewById(R.id.dialog_tv_add_content);

        rl_switch_click = findViewById(R.id.rl_switch_click);

        img_select_name = findViewById(R.id.img_select_name);
        // Hidden at start; the click listener is still attached in initListener, so its case acts
        // only once the view is visible.
        img_select_name.setVisibility(View.GONE);

        img_add_action = findViewById(R.id.img_add_action);

        img_keyboard_switch = findViewById(R.id.img_keyboard_switch);
        img_keyboard_voice = findViewById(R.id.img_keyboard_voice);
        // Also hidden at start, like img_select_name.
        img_keyboard_voice.setVisibility(View.GONE);

        tv_event_input_voice = findViewById(R.id.tv_event_input_voice);
        dialog_ll_addName_input = findViewById(R.id.dialog_ll_addName_input);

        dialog_ll_insert_ta_roleName = findViewById(R.id.dialog_ll_insert_ta_roleName);
        dialog_ll_insert_ta_NikeName = findViewById(R.id.dialog_ll_insert_ta_NikeName);
        dialog_ll_insert_me_RoleName = findViewById(R.id.dialog_ll_insert_me_RoleName);
        dialog_ll_insert_me_NikeName = findViewById(R.id.dialog_ll_insert_me_NikeName);
        dialog_ll_insert_npcName = findViewById(R.id.dialog_ll_insert_npcName);

        // A blank or null name leaves the field empty and content null.
        if (StringUtil.isNotBlank(name)) {
            content = name;
            edit_add_lines.setText(content);
        }

        // 软键盘收起时关闭弹窗
        new SoftKeyboardStateHelper(cl_game_bg)
                .addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                        LogManager.i("软键盘弹出");
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        LogManager.i("软键盘收起");
                        // hintKbTwo calls dismiss itself, so button exits do not rely on this
                        // callback firing.
                        dismiss();
                    }
                });
    }

    /**
     * 弹出软键盘
     */
    @Override
    protected void initData() {
        // Keyboard is requested here, after initView has found edit_add_lines.
        showKeyboard(edit_add_lines);
    }

    /**
     * Only edits the field; content follows through the text watcher once it is attached. Blank
     * input keeps the current text. Needs initView to have run, since edit_add_lines is null
     * before.
     */
    public void setName(String name) {
        if (StringUtil.isNotBlank(name)) {
            edit_add_lines.setText(name);
        }
    }

    /**
     * 弹出软键盘
     */
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because showSoftInput targets the focused view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏键盘，消除输入框焦点
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a focused view with a window token exists; dismiss runs
        // in every case.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 监听器
     */
    @Override
    protected void initListener() {
        dialog_tv_add_content.setOnClickListener(this);

        img_keyboard_switch.setOnClickListener(this);
        img_add_action.setOnClickListener(this);
        img_select_name.setOnClickListener(this);
        img_keyboard_voice.setOnClickListener(this);

        dialog_ll_insert_ta_roleName.setOnClickListener(this);
        dialog_ll_insert_ta_NikeName.setOnClickListener(this);
        dialog_ll_insert_me_RoleName.setOnClickListener(this);
        dialog_ll_insert_me_NikeName.setOnClickListener(this);
        dialog_ll_insert_npcName.setOnClickListener(this);

        // Only onTextChanged does work; the other two callbacks are empty.
        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field, not just the changed span, so each keystroke refilters
                // the full text and replaces content.
                content = WordFilter.doFilter(edit_add_lines.getText().toString());
                LogManager.i("content== " + content);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_add_content:
                if (callback != null) {
                    // content may be null here if nothing was typed and no name was preset.
                    callback.onAddAddLines(content, fileOSSUrl);
                }
                LogManager.i("content== " + content);
                // Hides the keyboard, then closes the dialog.
                hintKbTwo();
                break;
            case R.id.img_keyboard_voice:
                if (callback != null) {
                    callback.onKeyboard_switch(content, fileOSSUrl);
                }
                hintKbTwo();
                break;

            // Unlike send, this does not close the dialog, so more text can follow.
            case R.id.img_add_action:
                if (callback != null) {
                    callback.onAddAction(content);
                }
                break;
            case R.id.img_select_name:
                // Swaps the icon and reveals the row of placeholder-insert buttons.
                img_select_name.setImageResource(R.drawable.modelling_event_add_no_tips);
                dialog_ll_addName_input.setVisibility(View.VISIBLE);
                break;

            // Each insert case puts a fixed bracketed token at the cursor and records it in name.
            case R.id.dialog_ll_insert_ta_roleName:
                name = "[pname]";
                Editable pnameEdit = edit_add_lines.getEditableText();
                int pnamePos = edit_add_lines.getSelectionStart();
                // A cursor strictly inside the text inserts there: "hello" with cursor 2 gives
                // "he[pname]llo". A cursor at the end (5, equal to length) or -1 falls to append,
                // so the token lands at the end.
                if (pnamePos >= 0 && pnamePos < edit_add_lines.length()) {
                    pnameEdit.insert(pnamePos, name);
                } else {
                    pnameEdit.append(name);
                }
                break;

            case R.id.dialog_ll_insert_ta_NikeName:
                // Same cursor rule as the case above, with the token [pnick].
                name = "[pnick]";
                Editable pnickEdit = edit_add_lines.getEditableText();
                int pnickPos = edit_add_lines.getSelectionStart();
                if (pnickPos >= 0 && pnickPos < edit_add_lines.length()) {
                    pnickEdit.insert(pnickPos, name);
                } else {
                    pnickEdit.append(name);
                }
                break;

            case R.id.dialog_ll_insert_me_RoleName:
                // Same cursor rule, with the token [cname].
                name = "[cname]";
                Editable cnameEdit = edit_add_lines.getEditableText();
                int cnamePos = edit_add_lines.getSelectionStart();
                if (cnamePos >= 0 && cnamePos < edit_add_lines.length()) {
                    cnameEdit.insert(cnamePos, name);
                } else {
                    cnameEdit.append(name);
                }
                break;

            case R.id.dialog_ll_insert_me_NikeName:
                // Same cursor rule, with the token [cnick].
                name = "[cnick]";
                Editable cnickEdit = edit_add_lines.getEditableText();
                int cnickPos = edit_add_lines.getSelectionStart();
                if (cnickPos >= 0 && cnickPos < edit_add_lines.length()) {
                    cnickEdit.insert(cnickPos, name);
                } else {
                    cnickEdit.append(name);
                }
                break;

            case R.id.dialog_ll_insert_npcName:
                // Same cursor rule, with the token [npcname].
                name = "[npcname]";
                Editable npcEdit = edit_add_lines.getEditableText();
                int npcPos = edit_add_lines.getSelectionStart();
                if (npcPos >= 0 && npcPos < edit_add_lines.length()) {
                    npcEdit.insert(npcPos, name);
                } else {
                    npcEdit.append(name);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns this so the call can be chained onto construction before show.
     */
    public Dialog_Capture_EditText setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Implemented by the caller. The add-lines and keyboard-switch methods get the current text
     * plus fileOSSUrl; onAddVideo gets the URL of a finished upload.
     */
    public interface OnSelectCompletedCallback {
        void onAddAddLines(String records, String fileUrl);

        void onKeyboard_switch(String records, String fileUrl);

        void onAddAction(String actionData);

        void onAddVideo(String videoUrl);

        void onAddStickers(String records, long duringTime);

        void onDismiss();
    }

    /**
     * stop can throw a RuntimeException when the recorder was never started or recorded nothing;
     * it is swallowed so release and the reset to null still run.
     */
    private void release() {
        if (null != mRecorder) {
            try {
                try {
                    mRecorder.stop();
                } catch (RuntimeException e) {

                }
                mRecorder.release();
                mRecorder = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上传文件到OSS
     *
     * @param functionType 函数类型
     * @param ossFile      文件
     * @param UUID         uuid
     */
    private void uploadOSSFile(final int functionType, OSS_Local_FileBeUpload ossFile, final String UUID) {
        // A new OSSManager is built per call. On completion the uploaded file's URL goes to
        // onAddVideo; on failure nothing is reported.
        try {
            OSSManager ossManager = new OSSManager(mCtx);
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(ossFile, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload localFile, String oss_request_id) {

                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(localFile));
                    LogManager.i(UUID + localFile.getFileOSSUrl());
                    if (callback != null) {
                        callback.onAddVideo(localFile.getFileOSSUrl());
                    }
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> list) {

                }
            });
        } catch (Exception e) {
            // Errors thrown while building or starting the upload are only printed; no callback is
            // made.
            e.printStackTrace();
        }
    }
}
