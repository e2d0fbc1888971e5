/*
 * Loading indicator row at the top of the message list: the caller sets the loading flag, and on
 * each bind the row either takes its natural height across the full width or collapses to zero
 * size and is hidden.
 */
package com.tencent.qcloud.tim.uikit.liveroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageHeaderLiveRoomHolder extends MessageBaseLiveRoomHolder {

    private boolean mLoading;

    public MessageHeaderLiveRoomHolder(View itemView) {
        super(itemView);
    }

    public void setLoadingStatus(boolean enable) {
        mLoading = enable;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // The cast requires RecyclerView layout params on the root view; msg and position are not
        // used.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        if (mLoading) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            rootView.setVisibility(View.VISIBLE);
        } else {
            // Zero size as well as GONE, so the hidden row takes no space in the list.
            params.height = 0;
            params.width = 0;
            rootView.setVisibility(View.GONE);
        }
        rootView.setLayoutParams(params);
    }
}
