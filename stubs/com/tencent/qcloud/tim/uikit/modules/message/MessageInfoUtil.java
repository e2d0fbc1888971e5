// Stand-in for TUIKit's MessageInfoUtil (not served): builds MessageInfo from text, custom data and the IM
// SDK's V2TIMMessage.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        return outgoing(message, MessageInfo.MSG_TYPE_TEXT, text);
    }

    /** A custom message carrying data (the app's JSON) as UTF-8 bytes. */
    public static MessageInfo buildCustomMessage(String data) {
        byte[] bytes = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(bytes);
        return outgoing(message, MessageInfo.MSG_TYPE_CUSTOM, data);
    }

    private static MessageInfo outgoing(V2TIMMessage message, int type, Object extra) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setId(message.getMsgID());
        info.setMsgType(type);
        info.setExtra(extra);
        info.setSelf(true);
        info.setRead(true);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        return info;
    }

    /** The MessageInfo shown for an IM message, or null for a message of a kind that is not shown. */
    public static MessageInfo convertTIMMessage2MessageInfo(V2TIMMessage message) {
        if (message == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setId(message.getMsgID());
        info.setFromUser(message.getSender());
        info.setGroup(!TextUtils.isEmpty(message.getGroupID()));
        info.setGroupNameCard(message.getNameCard());
        info.setSelf(message.isSelf());
        info.setRead(message.isRead());
        info.setPeerRead(message.isPeerRead());
        info.setMsgTime(message.getTimestamp());
        switch (message.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED:
                info.setStatus(MessageInfo.MSG_STATUS_REVOKE);
                info.setMsgType(MessageInfo.MSG_TYPE_REVOKE);
                info.setExtra("");
                return info;
            default:
                info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        }
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(message.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                byte[] data = message.getCustomElem().getData();
                info.setExtra(data == null ? "" : new String(data, StandardCharsets.UTF_8));
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setDataPath(message.getImageElem().getPath());
                info.setExtra("[图片]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                info.setDataPath(message.getSoundElem().getPath());
                info.setExtra("[语音]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
                info.setDataPath(message.getVideoElem().getSnapshotPath());
                if (message.getVideoElem().getVideoPath() != null) {
                    info.setDataUri(Uri.fromFile(new File(message.getVideoElem().getVideoPath())));
                }
                info.setExtra("[视频]");
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                info.setMsgType(MessageInfo.MSG_TYPE_FILE);
                info.setDataPath(message.getFileElem().getPath());
                info.setExtra("[文件]");
                break;
            // Face, location, group tips and merged-forward messages land here and come back null
            // in this stub, so convertTIMMessages2MessageInfos drops them; TUIKit's
            // MessageInfoUtil instead converts each of these kinds into a MessageInfo that the
            // chat shows.
            default:
                return null;
        }
        return info;
    }

    public static List<MessageInfo> convertTIMMessages2MessageInfos(List<V2TIMMessage> messages) {
        List<MessageInfo> infos = new ArrayList<>();
        if (messages != null) {
            for (V2TIMMessage message : messages) {
                MessageInfo info = convertTIMMessage2MessageInfo(message);
                if (info != null) {
                    infos.add(info);
                }
            }
        }
        return infos;
    }
}
