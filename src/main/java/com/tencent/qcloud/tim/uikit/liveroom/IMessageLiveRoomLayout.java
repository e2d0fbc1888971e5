/*
 * Contract for the live-room message list view: besides the bubble properties it inherits, it
 * takes the list adapter, holds one long-click listener, and keeps the pop-up actions offered on a
 * long-pressed bubble.
 */
package com.tencent.qcloud.tim.uikit.liveroom;

import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IMessageProperties;

import java.util.List;

public interface IMessageLiveRoomLayout extends IMessageProperties {
    /**
     * 设置适配器
     */
    void setAdapter(MessageLiveRoomListAdapter Adapter);

    /**
     * 设置点击事件监听
     */
    void setOnItemClickListener(MessageLiveRoomLayout.OnItemLongClickListener listener);

    MessageLiveRoomLayout.OnItemLongClickListener getOnItemClickListener();

    /**
     * 获取气泡长按事件
     */
    List<PopMenuAction> getPopActions();

    /**
     * 增加气泡长按事件
     */
    void addPopAction(PopMenuAction action);
}
