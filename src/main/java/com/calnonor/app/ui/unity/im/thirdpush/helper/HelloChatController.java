/*
 * Plugs custom message rows into the TUIKit chat list. bindCommonViewHolder parses a custom
 * message's bytes as JSON into a CustomHelloMessage with Gson, then hands the row to the drawing
 * controller picked by the message's type string. HelloConversationController uses the same parse
 * to put the message's text in the conversation list. The controller adds no extra actions and
 * creates no view holders; both methods return null.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * Draws the app's custom messages (a CustomHelloMessage in JSON) in the chat lists and words them
 * in the conversation list.
 */
public class HelloChatController implements TUIChatControllerListener {
    /**
     * Passed to every drawing controller; when null, each bind falls back to the row's context.
     */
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
        // Returns false before any parsing for a missing message, a non-custom message, or a
        // holder that cannot take custom content.
        if (!(baseViewHolder instanceof ICustomMessageViewGroup) || msg == null
                || msg.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
            return false;
        }
        // Null when the bytes are empty or are not valid JSON for CustomHelloMessage.
        CustomHelloMessage data = parse(msg);
        if (data == null) {
            return false;
        }
        Activity context = mActivity;
        if (context == null && baseViewHolder instanceof MessageBaseHolder) {
            Context rowContext = ((MessageBaseHolder) baseViewHolder).itemView.getContext();
            if (rowContext instanceof Activity) {
                // If the row context is not an Activity either, context stays null and the drawer
                // receives null.
                context = (Activity) rowContext;
            }
        }
        ICustomMessageViewGroup group = (ICustomMessageViewGroup) baseViewHolder;
        // Null when the holder is not a MessageBaseHolder; the drawers receive it as it is.
        MessageLayout.OnItemLongClickListener listener = baseViewHolder instanceof MessageBaseHolder
                ? ((MessageBaseHolder) baseViewHolder).getOnItemClickListener() : null;
        draw(group, data, position, listener, msg, context);
        // True only once a drawer has run, including the default text drawer.
        return true;
    }

    /**
     * Picks the card by the message type its sender set: 5 user report, 6 vlog report, 15 room
     * invitation, 16 video share, 17 post share, 18 topic share, 19 and 20 room invitations,
     * 60 dubbing, 101 joint-vlog invitation, 470 serial-story share, 490 avatar, 500 role video,
     * 501 on-hook script, 502 script, 503 memoir. Any other type shows its text.
     */
    private static void draw(ICustomMessageViewGroup group, CustomHelloMessage data, int position,
                             MessageLayout.OnItemLongClickListener listener, MessageInfo msg, Activity context) {
        // A switch on a null String throws NullPointerException, so a missing type becomes "" and,
        // like any unlisted type such as "7", falls to the default.
        String type = data.type == null ? "" : data.type;
        switch (type) {
            case "5":
                ReportNotify_PersonalController.onDraw(group, data, position, listener, msg, context);
                break;
            case "6":
                ReportNotify_Controller.onDraw(group, data, position, listener, msg, context);
                break;
            case "15":
                InvitationTIMUIController.onDraw(group, data, position, listener, msg, context);
                break;
            case "16":
                ShareVideoTIMUIController.onDraw(group, data, position, listener, msg, context);
                break;
            case "17":
                ShareSubjectTIMUIController.onDraw(group, data, position, listener, msg, context);
                break;
            case "18":
                ShareSubjectGifController.onDraw(group, data, position, listener, msg, context);
                break;
            case "19":
            // Types 19 and 20 share one controller.
            case "20":
                InvitationLiveRoomController.onDraw(group, data, position, listener, msg, context);
                break;
            case "60":
                ShareInvite_Dubing_Controller.onDraw(group, data, position, listener, msg, context);
                break;
            case "101":
                ShareInvite_Recommend_Controller.onDraw(group, data, position, listener, msg, context);
                break;
            case "470":
                InvitationEventController.onDraw(group, data, position, listener, msg, context);
                break;
            case "490":
                ShareVC_Controller.onDraw(group, data, position, listener, msg, context);
                break;
            case "500":
                ShareVideo_Controller.onDraw(group, data, position, listener, msg, context);
                break;
            case "501":
                InvitationHookController.onDraw(group, data, position, listener, msg, context);
                break;
            case "502":
                InvitationShareScriptController.onDraw(group, data, position, listener, msg, context);
                break;
            case "503":
                MemoryShareScriptController.onDraw(group, data, position, listener, msg, context);
                break;
            default:
                CustomTIMUIController.onDraw(group, data, position, listener, msg, context);
                break;
        }
    }

    static CustomHelloMessage parse(MessageInfo msg) {
        byte[] bytes = msg.getCustomElemData();
        // Null bytes and zero-length bytes both mean there is nothing to parse.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            // The bytes are decoded with the default charset, which is UTF-8 on Android; JSON
            // fields missing from the text keep their Java defaults.
            return new Gson().fromJson(new String(bytes), CustomHelloMessage.class);
        } catch (Exception e) {
            // Any parse failure is dropped without logging and treated like an empty message.
            return null;
        }
    }

    /**
     * Words a custom message in the conversation list by its text.
     */
    public static class HelloConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(MessageInfo msg) {
            // Non-custom messages return null, and the text of an unparsable custom message is
            // never shown here.
            if (msg == null || msg.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
                return null;
            }
            CustomHelloMessage data = parse(msg);
            // A parsed message without a text field also returns null.
            if (data == null || data.text == null) {
                return null;
            }
            return data.text;
        }
    }
}
