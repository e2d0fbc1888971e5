/*
 * Shows the conversation list by placing one LiveRoomConversationFragment into live_empty_view
 * when the views are built; the other lifecycle hooks do nothing.
 */
package com.calnonor.app.ui.live.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.HomepageRefreshCallback;
import com.calnonor.app.ui.live.fragment.LiveRoomConversationFragment;

/**
 * 消息列表界面
 */
public class Act_Im_Conversation extends Base_Activity {

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_im_conversation;
    }

    @Override
    protected void initView() {
        showFragment(LiveRoomConversationFragment.class.getSimpleName());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResumeData() {
    }

    private void showFragment(String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // No fragment under the tag means this is the first display, so one is added. After
        // recreation the surviving fragment is shown instead of a duplicate.
        if (fragment == null) {
            ft.add(R.id.live_empty_view, LiveRoomConversationFragment.newInstance(refreshCallback), tag);
        } else {
            ft.show(fragment);
        }
        // Avoids an IllegalStateException when state is already saved, at the risk of losing this
        // change on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * This is the fragment's refresh hook. Its body is empty, so refresh requests from the
     * fragment are ignored.
     */
    private final HomepageRefreshCallback refreshCallback = new HomepageRefreshCallback() {
        @Override
        public void changeRefreshTab(boolean isUpdate) {

        }
    };
}
