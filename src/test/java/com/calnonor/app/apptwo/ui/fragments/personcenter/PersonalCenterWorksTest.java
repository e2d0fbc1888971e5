package com.calnonor.app.apptwo.ui.fragments.personcenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.activity.Act_Personal_PersonalCenter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The lists of one user's works (the personal centre's tabs): turned, they list the same user's; a pull on an empty one stops. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterWorksTest extends SignedInTestBase {

    /** Another user's personal centre, turned with every tab built: the tabs are rebuilt, and 剧本 lists that user's published play. */
    @Test
    public void turnedCentreListsTheSameUsersPlays() throws Exception {
        long owner = login("13900069101").getUserId();
        seed("/open/v1.1.0/play/addPlay", "{\"userId\":" + owner + ",\"playId\":6911,\"playName\":\"雨夜\",\"playStatus\":40,\"playLabelList\":[],\"imagesList\":[]}");
        long viewer = login("13900069102").getUserId();
        seed("/open/v1.1.0/play/addPlay", "{\"userId\":" + viewer + ",\"playId\":6912,\"playName\":\"晴天\",\"playStatus\":40,\"playLabelList\":[],\"imagesList\":[]}");
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setUserID(owner);
        ActivityController<Act_Personal_PersonalCenter> centre = Robolectric.buildActivity(Act_Personal_PersonalCenter.class,
                new Intent().putExtra("INTENT_MODEL", data)).setup();
        ((ViewPager) centre.get().findViewById(R.id.vp_personal_worksViewPager)).setCurrentItem(2);   // 模型: every tab built
        centre.recreate();   // was an InstantiationException: no empty constructor
        RecyclerView plays = find(centre.get(), Fragment_Personal_Write.class).getView().findViewById(R.id.home_room_recycleView);
        waitFor(() -> plays.getAdapter().getItemCount() > 0);
        assertEquals(1, plays.getAdapter().getItemCount());   // the owner's play alone, not every user's
    }

    /** One user's plays and scripts, turned: each list is rebuilt with that user's rows. */
    @Test
    public void turnedPlayAndScriptListsKeepTheirUser() throws Exception {
        long owner = login("13900069103").getUserId();
        seed("/open/v1.1.0/play/addPlay", "{\"userId\":" + owner + ",\"playId\":6913,\"playName\":\"雪夜\",\"playStatus\":40,\"playLabelList\":[],\"imagesList\":[]}");
        seed("/open/v1.3.4/play/addSort", "{\"userId\":" + owner + ",\"playId\":6913,\"playName\":\"雪夜\",\"playStatus\":40}");   // the owner's script
        long viewer = login("13900069104").getUserId();
        seed("/open/v1.1.0/play/addPlay", "{\"userId\":" + viewer + ",\"playId\":6914,\"playName\":\"春雨\",\"playStatus\":40,\"playLabelList\":[],\"imagesList\":[]}");
        seed("/open/v1.3.4/play/addSort", "{\"userId\":" + viewer + ",\"playId\":6914,\"playName\":\"春雨\",\"playStatus\":40}");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Fragment_Personal_Play(owner))
                .add(android.R.id.content, new Fragment_New_MyPlay(owner)).commitNow();
        host.recreate();   // was an InstantiationException: no empty constructor
        RecyclerView plays = find(host.get(), Fragment_Personal_Play.class).getView().findViewById(R.id.home_room_recycleView);
        RecyclerView scripts = find(host.get(), Fragment_New_MyPlay.class).getView().findViewById(R.id.home_room_recycleView);
        waitFor(() -> plays.getAdapter().getItemCount() > 0 && scripts.getAdapter().getItemCount() > 0);
        assertEquals(1, plays.getAdapter().getItemCount());   // the owner's play alone, not every user's
        assertEquals(1, scripts.getAdapter().getItemCount());
    }

    /** A user with no plays pulls their plays' list: the refresh stops (it spun on). */
    @Test
    public void pullOnAnEmptyPlayListStops() throws Exception {
        long me = login("13900069105").getUserId();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Personal_Play plays = new Fragment_Personal_Play(me);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plays).commitNow();
        waitFor(() -> plays.getView().findViewById(R.id.home_room_recycleView).getVisibility() == View.GONE);   // the first page: none
        SmartRefreshLayout pull = plays.getView().findViewById(R.id.refreshLayout);
        pull.autoRefresh();
        waitFor(() -> pull.getState() != RefreshState.None);   // pulled
        waitFor(() -> pull.getState() == RefreshState.None);   // its empty page answered
    }

    private static Fragment find(FragmentActivity screen, Class<? extends Fragment> kind) {
        return screen.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get();
    }
}
