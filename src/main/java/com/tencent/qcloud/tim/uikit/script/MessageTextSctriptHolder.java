/*
 * Fills a bubble. A custom message whose payload parses as JSON into CustomHelloMessage goes to a
 * drawing helper picked by its type string; the helper gets this holder, the parsed data, the
 * position, the click listener, the message and the host Activity. Any other message, including a
 * custom one that fails to parse, becomes a plain TextView showing the message's extra.
 */
package com.tencent.qcloud.tim.uikit.script;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomScriptTIMUIController;
import com.calnonor.app.ui.unity.im.thirdpush.helper.RoomTIMUI_Game_Gift_Controller;
import com.calnonor.app.ui.unity.im.thirdpush.helper.RoomTIMUI_LiveRoom_Lottery;
import com.calnonor.app.ui.unity.im.thirdpush.helper.RoomTIMUI_LiveRoom_Random_Role;
import com.calnonor.app.ui.unity.im.thirdpush.helper.RoomTIMUI_Pia_Controller;
import com.calnonor.app.ui.unity.im.thirdpush.helper.RoomTIMUI_Pia_personal_Controller;
import com.calnonor.app.ui.unity.im.thirdpush.helper.RoomTIMUI_Room_Text_Controller;

/**
 * A text row of the script room, and the row of each room message the app sends as a custom
 * message (a CustomHelloMessage whose type tells its kind: 201 chat line, 202 personal line,
 * 203 and 206 gifts, 204 random role, 205 lottery, 207 room text).
 */
public class MessageTextSctriptHolder extends MessageEmptyScriptHolder {

    public MessageTextSctriptHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Only custom messages are parsed; one whose payload is empty or unreadable falls through
        // to the plain text view.
        if (msg.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
            CustomHelloMessage data = parse(msg);
            if (data != null) {
                drawCustom(data, msg, position);
                return;
            }
        }
        TextView text = new TextView(itemView.getContext());
        text.setTextColor(Color.BLACK);
        // A size of 0 keeps Android's default; the text stays black unless the side's color in
        // Properties is non-zero.
        if (properties.chatContextFontSize != 0) {
            text.setTextSize(properties.chatContextFontSize);
        }
        // Own messages use the right-side color and others the left-side one, matching the bubble
        // side chosen in layoutViews.
        int color = msg.isSelf() ? properties.rightChatContentFontColor : properties.leftChatContentFontColor;
        if (color != 0) {
            text.setTextColor(color);
        }
        // The extra is shown through toString, and a null extra gives an empty text.
        text.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        addMessageContentView(text);
    }

    private void drawCustom(CustomHelloMessage data, MessageInfo msg, int position) {
        Context context = itemView.getContext();
        // Null when the row's context is not an Activity; the helpers then receive null.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // A missing type becomes "", which, like any unlisted type, goes to the default helper.
        String type = data.type == null ? "" : data.type;
        switch (type) {
            case "201":
                RoomTIMUI_Pia_Controller.onDraw(this, data, position, onItemLongClickListener, msg, activity);
                break;
            case "202":
                RoomTIMUI_Pia_personal_Controller.onDraw(this, data, position, onItemLongClickListener, msg, activity);
                break;
            case "203":
            // Types 203 and 206 share one helper.
            case "206":
                RoomTIMUI_Game_Gift_Controller.onDraw(this, data, position, onItemLongClickListener, msg, activity);
                break;
            case "204":
                RoomTIMUI_LiveRoom_Random_Role.onDraw(this, data, position, onItemLongClickListener, msg, activity);
                break;
            case "205":
                RoomTIMUI_LiveRoom_Lottery.onDraw(this, data, position, onItemLongClickListener, msg, activity);
                break;
            case "207":
                RoomTIMUI_Room_Text_Controller.onDraw(this, data, position, onItemLongClickListener, msg, activity);
                break;
            default:
                CustomScriptTIMUIController.onDraw(this, data, position, onItemLongClickListener, msg, activity);
                break;
        }
    }

    static CustomHelloMessage parse(MessageInfo msg) {
        byte[] bytes = msg.getCustomElemData();
        // An absent or empty payload returns null, so the row is drawn as plain text.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            // The bytes are decoded with the platform's default charset, which is UTF-8 on
            // Android. Any parse failure is swallowed and returns null, and a new Gson is made on
            // every call.
            return new Gson().fromJson(new String(bytes), CustomHelloMessage.class);
        } catch (Exception e) {
            return null;
        }
    }
}
