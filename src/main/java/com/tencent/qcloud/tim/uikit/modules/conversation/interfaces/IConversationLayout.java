/*
 * Declares what a conversation-list screen layout exposes beyond ILayout. These are access to its
 * list view, actions on single conversations, and feeders that pass lists of room, role, legion
 * and event records to adapters together with item listeners. It also declares setters for several
 * header entries: praise, affairs, comment and a merged "harmony" entry. Each of these takes an
 * unread count, a click listener and, for most, preformatted text and time strings. Only
 * signatures are declared here, so any call order or threading rule comes from each
 * implementation.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import android.view.View;

import com.tencent.qcloud.tim.uikit.base.ILayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.adapter.Adapter_Conversation_LegionRecommend;
import com.tencent.qcloud.tim.uikit.modules.conversation.adapter.Adapter_Dialog_Im_Script_Room;
import com.tencent.qcloud.tim.uikit.modules.conversation.adapter.Adapter_MyFollowVc;
import com.tencent.qcloud.tim.uikit.modules.conversation.adapter.Adapter_PassiveEvent;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.AiChatRecallAssistantResponse;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.AvatarWorldRoleResponse;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.Entity_Conversation_Legion;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.Entity_Im_PiaFriendRoomList;

import java.util.List;

/**
 * 会话列表界面布局的基本功能接口
 * 外部可通过该接口完成界面属性的自定义，see{@link ConversationLayout}
 * 如不满足设计可自行继承该接口实现
 */
public interface IConversationLayout extends ILayout {
    /**
     * 获取会话列表
     */
    ConversationListLayout getConversationList();


    /**
     * Takes the row position together with its ConversationInfo, the same pair
     * clearConversationMessage takes. Unlike setConversationTop, it has no IUIKitCallBack, so
     * callers get no completion or failure report.
     */
    void deleteConversation(int position, ConversationInfo conversation);

    /**
     * 设为置顶
     */
    void setConversationTop(ConversationInfo conversation, IUIKitCallBack callBack);


    /**
     * 清空会话消息
     */
    void clearConversationMessage(int position, ConversationInfo conversation);

    //---------------------直播间相关数据--------------------
    /**
     * 展示会话相关数据
     * @param mData
     * @param itemSelectedListener
     */
    void piaRoomData(List<Entity_Im_PiaFriendRoomList> mData , final Adapter_Dialog_Im_Script_Room.OnItemFocusListener itemSelectedListener);
    //---------------------直播间相关数据--------------------


    //---------------------角色展示相关数据--------------------
    /**
     * 展示会话角色数据
     * @param mData
     * @param itemSelectedListener
     */
    void followData(List<AvatarWorldRoleResponse> mData , final Adapter_MyFollowVc.OnItemSelectedListener itemSelectedListener);
    //---------------------角色展示相关数据--------------------



    //---------------------军团招募相关数据--------------------

    /**
     * 展示军团招募数据
     * @param mData
     * @param itemListener
     */
    void legionData(  List<Entity_Conversation_Legion> mData ,final Adapter_Conversation_LegionRecommend.OnItemSelectedListener itemListener);
    //---------------------军团招募相关数据--------------------


    //---------------------点赞关注自定义回调--------------------
    /**
     * 点赞/关注
     * @param unread 未读消息数量
     */
    void PassiveEventUnread(int unread);
    /**
     * 点赞/关注
     * @param onClickListener 点击事件
     */
    void praisedClick(View.OnClickListener onClickListener);
    /**
     * Follows the same data-plus-listener shape as piaRoomData, followData and legionData, pairing
     * AiChatRecallAssistantResponse items with an Adapter_PassiveEvent listener.
     */
    void PassiveEventData(List<AiChatRecallAssistantResponse> mData , final Adapter_PassiveEvent.OnItemSelectedListener itemSelectedListener);
    /**
     * The text arrives as a plain String, so the caller composes it before passing it in.
     */
    void praisedText(String text);
    /**
     * The time is a String rather than a timestamp, so formatting happens in the caller before
     * this call.
     */
    void praisedTime(String time);

    //---------------------动静自定义回调--------------------
    /**
     * 动静
     * @param unread 未读消息数量
     */
    void affairsUnread(int unread);

    /**
     * 动静
     * @param onClickListener 点击事件
     */
    void affairsClick(View.OnClickListener onClickListener);
    /**
     * 合并关注
     * @param onClickListener 点击事件
     */
    void allFollowClick(View.OnClickListener onClickListener);
    //---------------------点赞关注自定义回调--------------------


    //---------------------评论自定义回调--------------------
    /**
     * 评论
     * @param unread 未读消息数量
     */
    void commentUnread(int unread);

    /**
     * 评论
     * @param onClickListener 点击事件
     */
    void commentClick(View.OnClickListener onClickListener);

    /**
     * The comment entry's counterpart to praisedText. The caller supplies finished display text.
     */
    void commentText(String text);

    /**
     * Like praisedTime, it takes an already formatted time String.
     */
    void commentTime(String time);
    //---------------------评论自定义回调--------------------
    //---------------------合并-动静自定义回调--------------------
    void harmonyUnread(boolean isShow,int unread);

    /**
     * 合并-动静
     */
    void harmonyClick(View.OnClickListener onClickListener);

    /**
     * Sets the merged entry's text, which the caller composes in advance.
     */
    void harmonyText(String text);

    /**
     * Takes a preformatted time String, like the other *Time methods.
     */
    void harmonyTime(String time);

    /**
     * Takes only a visibility flag. harmonyUnread is the one unread method that also takes a
     * boolean alongside its count.
     */
    void harmonyBg(boolean isShow);
    //---------------------合并-动静自定义回调--------------------
}
