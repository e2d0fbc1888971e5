package com.tencent.qcloud.tim.uikit.script;

import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import android.widget.EditText;

/**
 * Input bar contract for the script room. It covers toggles for voice, emoji and the plus button,
 * the built-in plus-panel actions, extra actions, and access to the text field and its row.
 */
public interface IInputScriptLayout {
    /**
     * 关闭或打开语音输入
     */
    void disableAudioInput(boolean disable);

    /**
     * 关闭或打开表情输入
     */
    void disableEmojiInput(boolean disable);

    /**
     * 关闭或打开更多功能输入(底部的加号键)
     */
    void disableMoreInput(boolean disable);

    /**
     * 替换加号按钮的点击事件
     */
    void replaceMoreInput(final View.OnClickListener listener);

    /**
     * 替换业务扩展的输入栏
     */
    void replaceMoreInput(BaseInputFragment inputFragment);

    /**
     * 是否禁用发送图片功能
     */
    void disableSendPhotoAction(boolean disable);

    /**
     * 是否禁用拍照
     */
    void disableCaptureAction(boolean disable);

    /**
     * 是否禁用视频录制功能
     */
    void disableVideoRecordAction(boolean disable);

    /**
     * 是否禁用发送文件功能
     */
    void disableSendFileAction(boolean disable);

    /**
     * 增加加号功能点
     */
    void addAction(InputMoreActionUnit action);

    /**
     * 获取输入框
     */
    EditText getInputText();

    /**
     * 获取输入栏
     */
    LinearLayout getInputLine();
}
