package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * Draws the app's custom messages (a CustomHelloMessage in JSON) in the chat lists and words them
 * in the conversation list.
 */
public class HelloChatController implements TUIChatControllerListener {
    private final Activity mActivity;

    /**
     * With a null activity the row's own context is used when it is an activity.
     */
    public HelloChatController(Activity activity) {
        mActivity = activity;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder baseViewHolder, MessageInfo msg, int position) {
        if (!(baseViewHolder instanceof ICustomMessageViewGroup) || msg == null
                || msg.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
            return false;
        }
        CustomHelloMessage data = parse(msg);
        if (data == null) {
            return false;
        }
        Activity context = mActivity;
        if (context == null && baseViewHolder instanceof MessageBaseHolder) {
            Context rowContext = ((MessageBaseHolder) baseViewHolder).itemView.getContext();
            if (rowContext instanceof Activity) {
                context = (Activity) rowContext;
            }
        }
        ICustomMessageViewGroup group = (ICustomMessageViewGroup) baseViewHolder;
        MessageBaseHolder holder = baseViewHolder instanceof MessageBaseHolder ? (MessageBaseHolder) baseViewHolder : null;
        CustomTIMUIController.onDraw(group, data, position, holder == null ? null : holder.getOnItemClickListener(), msg, context);
        return true;
    }

    static CustomHelloMessage parse(MessageInfo msg) {
        byte[] bytes = msg.getCustomElemData();
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return new Gson().fromJson(new String(bytes), CustomHelloMessage.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Words a custom message in the conversation list by its text.
     */
    public static class HelloConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(MessageInfo msg) {
            if (msg == null || msg.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
                return null;
            }
            CustomHelloMessage data = parse(msg);
            if (data == null || data.text == null) {
                return null;
            }
            return data.text;
        }
    }
}
