/*
 * Shows one conversation by putting a new ChatFragment, given a copy of the intent's extras, into
 * the empty_view container. chat depends on mChatInfo having been read from the same intent first,
 * so every path reads the extra before calling it. A later intent to the running activity reads it
 * again and replaces the fragment.
 */
package com.calnonor.app.ui.unity.chat;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;

/**
 * The chat screen: shows the ChatFragment of the conversation in the "chatInfo" extra (an optional
 * "modellingType" names the peer's VC in the title). Without a chatInfo it closes.
 */
public class ChatActivity extends Base_Activity {

    private ChatFragment mChatFragment;
    private ChatInfo mChatInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.act_chat;
    }

    @Override
    protected void getCurrentIntent() {
        // A chatInfo extra that is not a ChatInfo throws ClassCastException here.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        chat(getIntent());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then return this intent, not the one that started the activity.
        setIntent(intent);
        mChatInfo = (ChatInfo) intent.getSerializableExtra("chatInfo");
        chat(intent);
    }

    private void chat(Intent intent) {
        // Either missing piece closes the screen, since the fragment's arguments are built from
        // the extras.
        if (mChatInfo == null || intent.getExtras() == null) {
            LogManager.i("ChatActivity no chatInfo");
            finish();
            return;
        }
        // The fragment gets its own Bundle, so later changes to the intent's extras do not reach
        // it.
        Bundle bundle = new Bundle(intent.getExtras());
        mChatFragment = new ChatFragment();
        mChatFragment.setArguments(bundle);
        // replace swaps out any earlier fragment instead of stacking, and commitAllowingStateLoss
        // does not throw once the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
    }
}
