/*
 * Shows or collapses the loading header row according to a flag set from outside.
 */
package com.tencent.qcloud.tim.uikit.script;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageHeaderScriptHolder extends MessageBaseScriptHolder {

    private boolean mLoading;
    public MessageHeaderScriptHolder(View itemView) {
        super(itemView);
    }

    public void setLoadingStatus(boolean loading) {
        mLoading = loading;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Collapsing uses zero size as well as GONE so the list leaves no gap. setLoadingStatus
        // must run before this call for a change to show, and setLayoutParams applies the new
        // size.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        if (mLoading) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            rootView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            rootView.setVisibility(View.GONE);
        }
        rootView.setLayoutParams(layoutParams);
    }
}
