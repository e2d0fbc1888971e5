package com.calnonor.app.imrevision.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.LocalServerTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.activity.Act_Interchangeable_search;
import com.calnonor.app.ui.legion.LegionTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** J19: the fans list opened from the Me tab, and the user search it leads to. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFriendsListTest extends LocalServerTestBase {

    @Test
    public void fansListOpensOnFansAndSearchesUsers() throws Exception {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        LegionTest.login(me, "136" + (System.nanoTime() % 100_000_000L));
        Intent intent = new Intent(me, Act_Personal_Friends_List.class);
        intent.putExtra("FONS", 4444);
        Act_Personal_Friends_List friends = Robolectric.buildActivity(Act_Personal_Friends_List.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = friends.findViewById(R.id.friends_viewPager);
        assertEquals(1, pager.getCurrentItem());

        friends.findViewById(R.id.tv_friends_searchView).performClick();
        Intent search = Shadows.shadowOf(friends).getNextStartedActivity();
        assertEquals(Act_Interchangeable_search.class.getName(), search.getComponent().getClassName());
        BaseIntent_CarryData carry = search.getParcelableExtra("INTENT_MODEL");
        assertEquals(1, carry.getPostsType());
        Robolectric.buildActivity(Act_Interchangeable_search.class, search).setup();
        ShadowLooper.idleMainLooper();
    }
}
