package com.calnonor.app.apptwo.ui.fragments.personcenter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lists of one user's works (the personal centre's tabs): a pull on an empty one stops. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterWorksTest extends SignedInTestBase {

    /** A user with no plays pulls their plays' list: the refresh stops (it spun on). */
    @Test
    public void pullOnAnEmptyPlayListStops() throws Exception {
        long me = login("13900226005").getUserId();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Personal_Play plays = new Fragment_Personal_Play(me);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plays).commitNow();
        waitFor(() -> plays.getView().findViewById(R.id.home_room_recycleView).getVisibility() == View.GONE);   // the first page: none
        SmartRefreshLayout pull = plays.getView().findViewById(R.id.refreshLayout);
        pull.autoRefresh();
        waitFor(() -> pull.getState() != RefreshState.None);   // pulled
        waitFor(() -> pull.getState() == RefreshState.None);   // its empty page answered
    }
}
