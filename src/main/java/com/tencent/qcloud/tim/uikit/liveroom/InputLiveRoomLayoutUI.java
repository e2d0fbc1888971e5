/*
 * Base view for a chat input bar: it inflates the bar's layout, looks up its buttons and text
 * field, then hands control to a subclass through init(). It stores the on/off switches for voice,
 * emoji, the more button and the four built-in more actions. From those switches, registered chat
 * listeners and caller-added actions it builds the more-actions list. Subclasses supply each
 * built-in action's behaviour and can call checkPermission with one of the request constants
 * first. The show helpers let subclasses change button visibility without overriding a disable
 * switch set by a caller.
 */
package com.tencent.qcloud.tim.uikit.liveroom;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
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

abstract class InputLiveRoomLayoutUI extends LinearLayout implements IInputLiveRoomLayout {

    private static final String TAG = InputLiveRoomLayoutUI.class.getSimpleName();

    /**
     * Request codes passed to checkPermission to choose which permissions beyond storage are
     * checked.
     */
    protected static final int CAPTURE = 1;
    protected static final int AUDIO_RECORD = 2;
    protected static final int VIDEO_RECORD = 3;
    protected static final int SEND_PHOTO = 4;
    protected static final int SEND_FILE = 5;

    /**
     * Set from the view's context in initViews; the cast requires an AppCompatActivity context,
     * otherwise construction throws ClassCastException.
     */
    protected AppCompatActivity mActivity;

    protected View mInputMoreView;
    protected View mInputMoreLayout;
    protected ImageView mMoreInputButton;
    /**
     * Holds either a BaseInputFragment or a View.OnClickListener, whichever replaceMoreInput
     * overload ran last; typed Object so one field can hold both.
     */
    protected Object mMoreInputEvent;
    protected boolean mMoreInputDisable;

    protected Button mSendAudioButton;
    protected ImageView mAudioInputSwitchButton;
    protected boolean mAudioInputDisable;

    protected ImageView mEmojiInputButton;
    protected boolean mEmojiInputDisable;

    /**
     * Actions currently offered behind the more button; assembleActions clears and refills it.
     */
    protected List<InputMoreActionUnit> mInputMoreActionList = new ArrayList<>();

    /**
     * Actions added through addAction, kept apart so a rebuild of the offered list does not lose
     * them; emptied only by clearCustomActionList.
     */
    protected List<InputMoreActionUnit> mInputMoreCustomActionList = new ArrayList<>();

    private boolean mSendPhotoDisable;
    private boolean mCaptureDisable;
    private boolean mVideoRecordDisable;
    private boolean mSendFileDisable;

    protected Button mSendTextButton;

    protected LinearLayout ll_send_im_message;

    protected TIMMentionEditText mTextInput;

    private AlertDialog mPermissionDialog;
    /**
     * While null, addActionsFromListeners adds nothing, so set it before assembleActions runs.
     */
    protected ChatInfo mChatInfo;

    public InputLiveRoomLayoutUI(Context context) {
        super(context);
        initViews();
    }

    public InputLiveRoomLayoutUI(Context context, AttributeSet attrs){
        super(context, attrs);
        initViews();
    }

    public InputLiveRoomLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * All constructors end here. Views are looked up before init() so subclass code in init can
     * use every field; the layout is inflated into this view itself.
     */
    private void initViews() {
        mActivity = (AppCompatActivity) getContext();
        // 加载布局文件
        inflate(mActivity, R.layout.chat_input_script_layout, this);
        mInputMoreView = findViewById(R.id.more_groups);
        mSendAudioButton = findViewById(R.id.chat_voice_input);
        mAudioInputSwitchButton = findViewById(R.id.voice_input_switch);
        mEmojiInputButton = findViewById(R.id.face_btn);
        mMoreInputButton = findViewById(R.id.more_btn);
        mSendTextButton = findViewById(R.id.send_btn);
        ll_send_im_message = findViewById(R.id.ll_send_im_message);
        mTextInput = findViewById(R.id.chat_message_input);
        // Runs inside the superclass constructor, so a subclass's own field initializers have not
        // run yet when init executes.
        init();
    }

    protected abstract void init();

    protected abstract void startSendPhoto();

    protected abstract void startCapture();

    protected abstract void startVideoRecord();

    protected abstract void startSendFile();

    /**
     * Rebuilds the action list from scratch. The disable flags are read only here, so toggling
     * them takes effect on the next call. Order is photo, capture, video, file, then listener actions,
     * then actions from addAction.
     */
    protected void assembleActions() {
        mInputMoreActionList.clear();
        // 操作更多
        if (!mSendPhotoDisable) {
            InputMoreActionUnit photo = new InputMoreActionUnit() {
                @Override
                public void onAction(String chatInfoId, int chatType) {
                    startSendPhoto();
                }
            };
            photo.setIconResId(R.drawable.jianpan_tupian);
            photo.setTitleId(R.string.pic);
            mInputMoreActionList.add(photo);
        }
        if (!mCaptureDisable) {
            InputMoreActionUnit photograph = new InputMoreActionUnit() {
                @Override
                public void onAction(String chatInfoId, int chatType) {
                    startCapture();
                }
            };
            photograph.setIconResId(R.drawable.jianpan_paizhao);
            photograph.setTitleId(R.string.photo);
            mInputMoreActionList.add(photograph);
        }

        if (!mVideoRecordDisable) {
            InputMoreActionUnit videoRecord = new InputMoreActionUnit() {
                @Override
                public void onAction(String chatInfoId, int chatType) {
                    startVideoRecord();
                }
            };
            videoRecord.setIconResId(R.drawable.jianpan_shexiang);
            videoRecord.setTitleId(R.string.video);
            mInputMoreActionList.add(videoRecord);
        }

        if (!mSendFileDisable) {
            InputMoreActionUnit file = new InputMoreActionUnit() {
                @Override
                public void onAction(String chatInfoId, int chatType) {
                    startSendFile();
                }
            };
            file.setIconResId(R.drawable.ic_more_file);
            file.setTitleId(R.string.file);
            mInputMoreActionList.add(file);
        }
        // Listener actions go after the built-in four and before caller-added ones; e.g. with
        // capture disabled and one listener action, the list is photo, video, file, the listener
        // action, then any custom actions.
        addActionsFromListeners();
        mInputMoreActionList.addAll(mInputMoreCustomActionList);
    }

    /**
     * For each registered chat listener, takes its more actions, skips a null list and any action
     * that is not an InputMoreActionUnit, attaches the chat info to those enabled for the current
     * chat type and adds them.
     */
    private void addActionsFromListeners() {
        if(mChatInfo == null) {
            return;
        }
        for(TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
            List<IBaseAction> actions = listener.onRegisterMoreActions();
            if(actions == null) {
                continue;
            }
            for(IBaseAction action : actions) {
                if(action instanceof InputMoreActionUnit) {
                    InputMoreActionUnit actionUnit = (InputMoreActionUnit) action;
                    if(actionUnit.isEnable(mChatInfo.getType())) {
                        actionUnit.setChatInfo(mChatInfo);
                        mInputMoreActionList.add(actionUnit);
                    }
                }
            }
        }
    }

    /**
     * Storage write and read are required for every code; then SEND_FILE and SEND_PHOTO need
     * nothing more, CAPTURE needs the camera, AUDIO_RECORD needs audio recording and VIDEO_RECORD
     * needs both. Returns false at the first failed check, so VIDEO_RECORD with the camera granted
     * but no microphone fails at RECORD_AUDIO. An unknown code passes once storage passes.
     */
    protected boolean checkPermission(int permissionFor) {
        if (!PermissionUtils.checkPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        if (!PermissionUtils.checkPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }
        if (permissionFor == SEND_FILE || permissionFor == SEND_PHOTO) {
            return true;
        } else if (permissionFor == CAPTURE) {
            if (!PermissionUtils.checkPermission(mActivity, Manifest.permission.CAMERA)) {
                return false;
            }
            return true;
        } else if (permissionFor == AUDIO_RECORD) {
            if (!PermissionUtils.checkPermission(mActivity, Manifest.permission.RECORD_AUDIO)) {
                return false;
            }
            return true;
        } else if (permissionFor == VIDEO_RECORD) {
            if (!PermissionUtils.checkPermission(mActivity, Manifest.permission.CAMERA)) {
                return false;
            }
            if (!PermissionUtils.checkPermission(mActivity, Manifest.permission.RECORD_AUDIO)) {
                return false;
            }
            return true;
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
        // The more button and the text send button swap places: after this call exactly one of the
        // two is visible.
        mMoreInputDisable = disable;
        if (disable) {
            mMoreInputButton.setVisibility(View.GONE);
            mSendTextButton.setVisibility(View.VISIBLE);
        } else {
            mMoreInputButton.setVisibility(View.VISIBLE);
            mSendTextButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void replaceMoreInput(BaseInputFragment fragment) {
        // Both overloads write the same field, so the later call replaces the earlier one whatever
        // its type.
        mMoreInputEvent = fragment;
    }

    @Override
    public void replaceMoreInput(View.OnClickListener listener) {
        mMoreInputEvent = listener;
    }

    @Override
    public void disableSendPhotoAction(boolean disable) {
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
        // Appended without a duplicate check; it reaches the offered list only on the next
        // assembleActions, after the listener actions.
        mInputMoreCustomActionList.add(action);
    }

    @Override
    public TIMMentionEditText getInputText() {
        return mTextInput;
    }

    @Override
    public LinearLayout getInputLine() {
        return ll_send_im_message;
    }

    /**
     * Ignored while more input is disabled, so a subclass cannot bring back a button the caller
     * turned off.
     */
    protected void showMoreInputButton(int visibility) {
        if (mMoreInputDisable) {
            return;
        }
        mMoreInputButton.setVisibility(visibility);
    }

    /**
     * While more input is disabled the send button stands in for the more button, so it is forced
     * visible; e.g. passing GONE then still leaves it VISIBLE.
     */
    protected void showSendTextButton(int visibility) {
        if (mMoreInputDisable) {
            mSendTextButton.setVisibility(View.VISIBLE);
        } else {
            mSendTextButton.setVisibility(visibility);
        }
    }

    /**
     * Same guard as showMoreInputButton, applied to the emoji button.
     */
    protected void showEmojiInputButton(int visibility) {
        if (mEmojiInputDisable) {
            return;
        }
        mEmojiInputButton.setVisibility(visibility);
    }

    /**
     * Removes only caller-added actions; the offered list keeps them until the next
     * assembleActions.
     */
    public void clearCustomActionList(){
        mInputMoreCustomActionList.clear();
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }
}
