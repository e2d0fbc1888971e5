// Stand-in for TUIKit's MessageHeaderHolder (not served): the loading row on top of the message list, shown
// while older messages load.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageHeaderHolder extends MessageBaseHolder {
    private boolean mLoading;

    public MessageHeaderHolder(View itemView) {
        super(itemView);
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(new ProgressBar(itemView.getContext()));
        }
    }

    public void setLoadingStatus(boolean loading) {
        mLoading = loading;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        params.height = mLoading ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        rootView.setVisibility(mLoading ? View.VISIBLE : View.GONE);
        rootView.setLayoutParams(params);
    }
}
