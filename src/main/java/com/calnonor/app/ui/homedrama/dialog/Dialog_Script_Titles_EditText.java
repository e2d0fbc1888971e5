/*
 * A bottom-anchored input dialog for entering a line of script text and handing it to the caller
 * through OnSelectCompletedCallback. Text typed into the edit box is passed through WordFilter on
 * every change and kept in content, and that filtered value is what the callback receives. A role
 * list can be revealed, and picking a role inserts its bracketed name at the cursor. Closing the
 * soft keyboard also closes the dialog. The fileOSSUrl given at construction is passed back
 * unchanged with the text.
 */
package com.calnonor.app.ui.homedrama.dialog;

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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptRoleResponse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Dialog_TitlesUeRole;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.sensitivewords.WordFilter;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Script_Titles_EditText extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private final ConstraintLayout cl_game_bg;
    private final Activity activity;
    private OnSelectCompletedCallback callback;
    /**
     * Never changed after construction; it is returned alongside the text in onAddAddLines and
     * onKeyboard_switch.
     */
    private final String fileOSSUrl;
    /**
     * Starts as the initial text for the edit box, and is later overwritten with the bracketed
     * label of the last picked role.
     */
    private String name;

    /**
     * Holds the sensitive-word-filtered text sent to the callback. It stays null if name was blank
     * and the text never changed.
     */
    private String content;
    private TIMMentionEditText edit_add_lines;
    private AppCompatTextView dialog_tv_add_content;

    private AppCompatImageView img_keyboard_voice;
    private AppCompatImageView img_keyboard_switch;
    private AppCompatTextView tv_event_input_voice;
    private RelativeLayout rl_switch_click;
    private RelativeLayout dialog_ll_addName_input;

    private AppCompatImageView img_select_name;
    private AppCompatImageView img_add_action;

    private List<AvatarScriptRoleResponse> avatarScriptRoleResponseArrayList;
    private Adapter_Dialog_TitlesUeRole adapterDialogMapEditTo;
    private RecyclerView dialog_rec_roleList;

    public Dialog_Script_Titles_EditText(Context context, ConstraintLayout cl_game_bg, Activity activity, String fileOSSUrl, String name, List<AvatarScriptRoleResponse> avatarScriptRoleResponses) {
        super(context, R.style.input_game_Dialog);
        // Copies the supplied roles into a fresh list, so later changes to the caller's list are
        // not seen here.
        this.avatarScriptRoleResponseArrayList = new ArrayList<>();
        this.cl_game_bg = cl_game_bg;
        this.activity = activity;
        this.fileOSSUrl = fileOSSUrl;
        this.name = name;

        if (this.avatarScriptRoleResponseArrayList == null) {
            this.avatarScriptRoleResponseArrayList = new ArrayList<>();
        } else {
            this.avatarScriptRoleResponseArrayList.clear();
        }

        //初始化角色列表数据
        if (avatarScriptRoleResponses != null) {
            this.avatarScriptRoleResponseArrayList.addAll(avatarScriptRoleResponses);
        }

        this.mCtx = context;

    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_titles_edittext, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        int windowWidth = mCtx.getResources().getDisplayMetrics().widthPixels;
        double PROPORTION = 1.0;
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // With PROPORTION at 1.0 the dialog spans the full screen width, for example 1080 px wide
        // on a 1080 px display.
        layoutParams.width = (int) (windowWidth * PROPORTION);
        dialogWindow.setAttributes(layoutParams);
        // Back presses and outside taps do not close the dialog. It closes only through the
        // keyboard-closed listener or the buttons that call hintKbTwo.
        setCancelable(false);
    }


    @Override
    protected void initView() {
        edit_add_lines = findViewById(R.id.edit_add_lines);
        dialog_tv_add_content = findViewById(R.id.dialog_tv_add_content);
        rl_switch_click = findViewById(R.id.rl_switch_click);
        img_select_name = findViewById(R.id.img_select_name);
        img_add_action = findViewById(R.id.img_add_action);
        img_keyboard_switch = findViewById(R.id.img_keyboard_switch);
        img_keyboard_voice = findViewById(R.id.img_keyboard_voice);
        tv_event_input_voice = findViewById(R.id.tv_event_input_voice);

        dialog_ll_addName_input = findViewById(R.id.dialog_ll_addName_input);
        dialog_rec_roleList = findViewById(R.id.dialog_rec_roleList);
        adapterDialogMapEditTo = new Adapter_Dialog_TitlesUeRole(mCtx);
        dialog_rec_roleList.setAdapter(adapterDialogMapEditTo);


        if (StringUtil.isNotBlank(name)) {
            // Seeds content directly from name, so until the first text change this value has not
            // gone through WordFilter.
            content = name;
            edit_add_lines.setText(content);
        }

        // Watches the keyboard on the host layout cl_game_bg rather than on the dialog's own
        // views.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(cl_game_bg);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            //输入法打开了
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            //输入法关闭了
            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起");
                // Any time the keyboard goes down, including a user hiding it manually, the dialog
                // is dismissed and unsent text is dropped.
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        if (avatarScriptRoleResponseArrayList != null) {
            adapterDialogMapEditTo.setData(avatarScriptRoleResponseArrayList);
        }
        // Focuses the edit box and asks for the keyboard at once, so the dialog opens ready for
        // typing.
        showKeyboard(edit_add_lines);

    }

    /**
     * Only the edit box is updated here. content picks up the new value through the text watcher
     * once it is attached.
     */
    public void setName(String name) {
        if (StringUtil.isNotBlank(name)) {
            edit_add_lines.setText(name);

        }
    }

    private void showKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            view.requestFocus();
            manager.showSoftInput(view, 0);
        }
    }

    //隐藏软键盘并关闭对话框
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        dismiss();
    }


    public interface OnSelectCompletedCallback {
        void onAddAddLines(String value, String fileOSSUrl);

        void onAddStickers(String entity, long timeStamp);

        void onAddVideo(String oss_file_url);

        void onAddAction(String value);

        void onKeyboard_switch(String value, String fileOSSUrl);

        void onDismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void initListener() {
        dialog_tv_add_content.setOnClickListener(this);
        img_keyboard_switch.setOnClickListener(this);
        img_add_action.setOnClickListener(this);
        img_select_name.setOnClickListener(this);
        img_keyboard_voice.setOnClickListener(this);

        //输入内容经过敏感词过滤
        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rereads the whole field on each change rather than using the changed range. The
                // box keeps showing the unfiltered text, while content holds the filtered copy.
                content = edit_add_lines.getText().toString();
                content = WordFilter.doFilter(content);
                LogManager.i("content== " + content);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapterDialogMapEditTo.setSelectedListener(new Adapter_Dialog_TitlesUeRole.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int index, int code, Object message, boolean acquireFocus) {
                // The adapter's message object is cast to AvatarScriptRoleResponse, so the adapter
                // must pass role items here.
                AvatarScriptRoleResponse roleResponses = (AvatarScriptRoleResponse) message;
                if (roleResponses != null) {
                    String waiGuan = roleResponses.getRoleName();
                    name = "[" + waiGuan + "]";
                    Editable editable = edit_add_lines.getEditableText();//获取EditText的文字
                    int index_view = edit_add_lines.getSelectionStart();//获取光标所在位置
                    // A cursor strictly inside the text gets an insert, and anything else appends.
                    // For text "Hi" and role "Tom", cursor 0 gives "[Tom]Hi", while cursor 2 (the
                    // end) or -1 (no selection) gives "Hi[Tom]".
                    if (index_view >= 0 && index_view < edit_add_lines.length()) {
                        editable.insert(index_view, name);//光标所在位置插入文字
                    } else {
                        editable.append(name);
                    }

                }
                // Always returns false, whether or not a role was inserted.
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Sends the filtered text with the file URL, then hides the keyboard and closes. If no
            // callback is set, it still closes.
            case R.id.dialog_tv_add_content:
                if (callback != null) {
                    callback.onAddAddLines(content, fileOSSUrl);
                }
                LogManager.i("content== " + content);
                hintKbTwo();
                break;
            // Sends the text without closing the dialog, so the user can keep editing.
            case R.id.img_add_action:
                if (callback != null) {
                    callback.onAddAction(content);
                }
                break;
            case R.id.img_select_name: //选择角色列表

                // Swaps the icon and shows the role panel. Nothing here hides the panel again.
                img_select_name.setImageResource(R.drawable.modelling_event_add_no_tips);

                dialog_ll_addName_input.setVisibility(View.VISIBLE);

                break;
            // Passes the current text on for the voice input mode, then closes this dialog.
            case R.id.img_keyboard_voice:
                if (callback != null) {
                    callback.onKeyboard_switch(content, fileOSSUrl);
                }
                hintKbTwo();
                break;
        }
    }


    /**
     * Returns this so the call can be chained right after the constructor. A null callback makes
     * the buttons only close the dialog.
     */
    public Dialog_Script_Titles_EditText setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    private MediaRecorder mRecorder = null;
    private final String FileName = null;


    //释放资源
    private void release() {
        if (mRecorder != null) {
            try {
                // stop is wrapped in its own try so that a RuntimeException from it does not skip
                // release. Only an IllegalStateException from release itself is printed.
                try {
                    mRecorder.stop();
                } catch (RuntimeException e) {
                }
                mRecorder.release();
                // Clearing the field makes a second call to release do nothing.
                mRecorder = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds a new OSSManager for each upload. When the upload completes, it forwards the file's
     * OSS URL to onAddVideo. A failed upload reaches no callback, and exceptions thrown while
     * starting the upload are only printed.
     */
    private void uploadOSSFile(final int functionType, OSS_Local_FileBeUpload ossLocalFileBeUpload, final String UUID) {
        try {
            OSSManager ossManager = new OSSManager(mCtx);
            LogManager.unityJava("upload begin!");
            ossManager.uploadLocalFile(ossLocalFileBeUpload, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> fileList) {
                }

                @Override
                public void onCompleted(OSS_Local_FileBeUpload file, String completedRequestId) {
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(file));

                    // Logs the UUID joined directly to the URL, with no separator.
                    LogManager.i(UUID + file.getFileOSSUrl());


                    if (callback != null) {
                        callback.onAddVideo(file.getFileOSSUrl());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
