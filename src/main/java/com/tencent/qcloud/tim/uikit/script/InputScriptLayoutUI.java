/*
 * Builds the chat input bar from a fixed layout and keeps the switches that decide which buttons
 * and which entries of the "more" panel appear. The constructors inflate the layout, bind the
 * child views and only then call the subclass hook init. assembleActions rebuilds the panel list
 * from the built-in entries not switched off, then entries offered by registered chat listeners,
 * then entries added through addAction. The disable flags, the chat info and the custom list must
 * therefore be set before it runs. checkPermission lets subclasses test the runtime permissions a
 * chosen action needs.
 */
package com.tencent.qcloud.tim.uikit.script;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

abstract class InputScriptLayoutUI extends LinearLayout implements IInputScriptLayout {

    private static final String TAG = InputScriptLayoutUI.class.getSimpleName();

    /**
     * Request codes passed to checkPermission; each one selects which permissions are tested
     * beyond storage.
     */
    protected static final int CAPTURE = 1;
    protected static final int AUDIO_RECORD = 2;
    protected static final int VIDEO_RECORD = 3;
    protected static final int SEND_PHOTO = 4;
    protected static final int SEND_FILE = 5;

    protected Button mSendAudioButton;
    protected ImageView mAudioInputSwitchButton;
    protected TIMMentionEditText mTextInput;
    protected ImageView mEmojiInputButton;
    protected ImageView mMoreInputButton;
    protected Button mSendTextButton;

    protected View mInputMoreView;
    protected View mInputMoreLayout;
    /**
     * Set by the public disable methods and read by the show* helpers, so a button the host
     * switched off stays hidden when a subclass later asks to show it.
     */
    protected boolean mAudioInputDisable;
    protected boolean mEmojiInputDisable;
    protected boolean mMoreInputDisable;
    /**
     * Holds whatever replaceMoreInput last received, either a BaseInputFragment or an
     * OnClickListener, so readers must check its type before use.
     */
    protected Object mMoreInputEvent;

    /**
     * Read only by assembleActions, so changing one has no effect on the panel until that method
     * runs again.
     */
    private boolean mSendPhotoDisable;
    private boolean mCaptureDisable;
    private boolean mVideoRecordDisable;
    private boolean mSendFileDisable;

    /**
     * Rebuilt from scratch by every assembleActions call, while the custom list below keeps
     * addAction entries across rebuilds until clearCustomActionList.
     */
    protected List<InputMoreActionUnit> mInputMoreActionList = new ArrayList<>();
    protected List<InputMoreActionUnit> mInputMoreCustomActionList = new ArrayList<>();
    protected AppCompatActivity mActivity;
    private AlertDialog mPermissionDialog;
    protected ChatInfo mChatInfo;
    protected LinearLayout ll_send_im_message;
    private LinearLayout ll_edit_bg;

    public InputScriptLayoutUI(Context context) {
        super(context);
        initViews();
    }

    public InputScriptLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InputScriptLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The cast requires the view to be created with an AppCompatActivity context; any other
        // Context throws ClassCastException here.
        mActivity  = (AppCompatActivity) getContext();
        inflate(mActivity, R.layout.chat_input_script_layout, this);
        mInputMoreView = findViewById(R.id.more_groups);
        mSendAudioButton = findViewById(R.id.chat_voice_input);
        mAudioInputSwitchButton = findViewById(R.id.voice_input_switch);
        mEmojiInputButton = findViewById(R.id.face_btn);
        mMoreInputButton = findViewById(R.id.more_btn);
        mSendTextButton = findViewById(R.id.send_btn);
        ll_send_im_message = findViewById(R.id.ll_send_im_message);
        mTextInput = findViewById(R.id.chat_message_input);
        ll_edit_bg = findViewById(R.id.ll_edit_bg);
        // Runs last, once every child view is bound, so init can use them; it is called from this
        // superclass constructor, before the subclass's own field initializers run.
        init();
    }

    protected abstract void init();

    protected void assembleActions() {

        // Clearing first keeps repeated calls from doubling the list. The resulting order is
        // photo, capture, video, file, then listener entries, then custom ones; for example, with
        // capture and file disabled and one custom action, the list is photo, video, custom.
        mInputMoreActionList.clear();
        InputMoreActionUnit action;
        if (!mSendPhotoDisable) {
            action = new InputMoreActionUnit() {
                @Override
                public void onAction(String chatInfoId, int chatInfoType) {
                    startSendPhoto();
                }
            };
            action.setIconResId(R.drawable.jianpan_tupian);
            action.setTitleId(R.string.pic);
            mInputMoreActionList.add(action);
        }

        if (!mCaptureDisable) {
            action = new InputMoreActionUnit() {
                @Override
                public void onAction(String chatInfoId, int chatInfoType) {
                    startCapture();
                }
            };
            action.setIconResId(R.drawable.jianpan_paizhao);
            action.setTitleId(R.string.photo);
            mInputMoreActionList.add(action);
        }

        if (!mVideoRecordDisable) {
            action = new InputMoreActionUnit() {
                @Override
                public void onAction(String chatInfoId, int chatInfoType) {
                    startVideoRecord();
                }
            };
            action.setIconResId(R.drawable.jianpan_shexiang);
            action.setTitleId(R.string.video);
            mInputMoreActionList.add(action);
        }

        if (!mSendFileDisable) {
            action = new InputMoreActionUnit() {
                @Override
                public void onAction(String chatInfoId, int chatInfoType) {
                    startSendFile();
                }
            };
            action.setIconResId(R.drawable.ic_more_file);
            action.setTitleId(R.string.file);
            mInputMoreActionList.add(action);
        }
        addActionsFromListeners();
        mInputMoreActionList.addAll(mInputMoreCustomActionList);
    }

    private void addActionsFromListeners() {
        // Listener entries are filtered by chat type through isEnable, so with no chat info set
        // none of them are added.
        if (mChatInfo == null) {
            return;
        }
        for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
            List<IBaseAction> actions = listener.onRegisterMoreActions();
            if (actions == null) {
                continue;
            }
            for (IBaseAction action : actions) {
                // Actions returned by a listener that are not InputMoreActionUnit instances are
                // skipped.
                if (action instanceof  InputMoreActionUnit) {
                    InputMoreActionUnit actionUnit = (InputMoreActionUnit) action;
                    if (!actionUnit.isEnable(mChatInfo.getType())) {
                        continue;
                    }
                    // Each accepted unit is given the current chat before it joins the list.
                    actionUnit.setChatInfo(mChatInfo);
                    mInputMoreActionList.add(actionUnit);
                }
            }
        }
    }

    protected abstract void startCapture();
    protected abstract void startVideoRecord();
    protected abstract void startSendFile();
    protected abstract void startSendPhoto();

    protected boolean checkPermission(int requestCode) {
        // Write and read storage permissions are checked first for every code, and the method
        // returns false as soon as one check fails. CAPTURE then adds camera, AUDIO_RECORD adds
        // microphone and VIDEO_RECORD needs both; SEND_FILE, SEND_PHOTO and any other code need
        // only storage. Example: VIDEO_RECORD with storage and camera granted but not audio
        // returns false.
        if (!PermissionUtils.checkPermission(mActivity,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        if (!PermissionUtils.checkPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }
        switch (requestCode) {
            case CAPTURE :
                return PermissionUtils.checkPermission(mActivity, Manifest.permission.CAMERA);
            case AUDIO_RECORD:
                return PermissionUtils.checkPermission(mActivity, Manifest.permission.RECORD_AUDIO);
            case VIDEO_RECORD:
                return PermissionUtils.checkPermission(mActivity, Manifest.permission.CAMERA)
                        && PermissionUtils.checkPermission(mActivity, Manifest.permission.RECORD_AUDIO);
            case SEND_FILE:
            case SEND_PHOTO:
                break;
        }
        return true;
    }

    @Override
    public void disableAudioInput(boolean disable) {
        mAudioInputDisable = disable;
        if (disable) {
            mAudioInputSwitchButton.setVisibility(View.GONE);
        } else {
            mAudioInputSwitchButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void disableEmojiInput(boolean disable) {
        mEmojiInputDisable = disable;
        if (disable) {
            mEmojiInputButton.setVisibility(View.GONE);
        } else {
            mEmojiInputButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void disableMoreInput(boolean disable) {
        // Hiding the more button shows the send button in its place so text can still be sent;
        // enabling it reverses the swap.
        mMoreInputDisable = disable;
        if (disable) {
            mMoreInputButton.setVisibility(GONE);
            mSendTextButton.setVisibility(VISIBLE);
        } else {
            mMoreInputButton.setVisibility(VISIBLE);
            mSendTextButton.setVisibility(GONE);
        }
    }

    @Override
    public void replaceMoreInput(BaseInputFragment fragment) {
        mMoreInputEvent = fragment;
    }

    @Override
    public void replaceMoreInput(OnClickListener listener) {
        mMoreInputEvent = listener;
    }

    @Override
    public void disableSendPhotoAction(boolean disable) {
        // These four setters change only a flag; the panel reflects them after the next
        // assembleActions call.
        mSendPhotoDisable = disable;
    }

    @Override
    public void disableCaptureAction(boolean disable) {
        mCaptureDisable = disable;
    }

    @Override
    public void disableVideoRecordAction(boolean disable) {
        mVideoRecordDisable = disable;
    }

    @Override
    public void disableSendFileAction(boolean disable) {
        mSendFileDisable = disable;
    }

    @Override
    public void addAction(InputMoreActionUnit action) {
        // Custom actions are appended after the built-in and listener entries at the next
        // assembleActions.
        mInputMoreCustomActionList.add(action);
    }

    @Override
    public EditText getInputText() {
        return mTextInput;
    }

    @Override
    public LinearLayout getInputLine() {
        return ll_send_im_message;
    }

    protected void showMoreInputButton(int visible) {
        // While more input is disabled the call is ignored, so a subclass cannot bring back a
        // button the host turned off.
        if (mMoreInputDisable) {
            return;
        }
        mMoreInputButton.setVisibility(visible);

    }

    protected void showSendTextButton(int visible) {
        // While more input is disabled the send button is forced visible whatever is passed,
        // because it stands in for the hidden more button.
        if (mMoreInputDisable) {
            mSendTextButton.setVisibility(VISIBLE);
        } else {
            mSendTextButton.setVisibility(visible);
        }

    }

    protected void showEmojiInputButton(int visible) {
        // Ignored while emoji input is disabled, for the same reason as the more button.
        if (mEmojiInputDisable) {
            return;
        }
        mEmojiInputButton.setVisibility(visible);
    }

    public void clearCustomActionList() {
        // Removes only addAction entries; the built list still holds them until assembleActions
        // runs again.
        mInputMoreCustomActionList.clear();
    }

    public void setChatInfo(ChatInfo chatInfo) {
        // Must be set before assembleActions for listener actions to be offered.
        mChatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }
}
