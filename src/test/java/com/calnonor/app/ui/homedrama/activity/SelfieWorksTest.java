package com.calnonor.app.ui.homedrama.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J35: my works, opened by the personal centre on the tab it names. */
@RunWith(RobolectricTestRunner.class)
public class SelfieWorksTest extends LoggedInTestBase {

    @Test
    public void opensOnTheRequestedTab() throws Exception {
        login("13900003501");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPostsType(2);
        Act_Selfie_Works works = Robolectric.buildActivity(Act_Selfie_Works.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(2, ((ViewPager) works.findViewById(R.id.mainTopicPosts_viewPager)).getCurrentItem());
        TabLayout tabs = works.findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        assertEquals("世界事件", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }
}
