/*
 * Opens the anim factory screens for a signed-in user and checks what they show. The two
 * material-library tests find the vlog page by scanning the support fragment manager for
 * Fragment_AnimFactory_MaterialLibrary_video. One then waits for a single seeded vlog carrying its
 * author's name, the other for the empty-list text. The home-page test selects each of three tabs,
 * ends the pager's scroll by hand because no frames are drawn, and checks that each page is
 * visible. It then collapses the app bar and checks that both float buttons show.
 */
package com.calnonor.app.ui.animfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.ui.animfactory.Act_AnimFactory_HomePage;
import com.calnonor.app.ui.animfactory.fragment.Fragment_AnimFactory_MaterialLibrary_video;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The material library opens on its pages, the Vlog page listing the vlogs the user posted, with their author. */
@RunWith(RobolectricTestRunner.class)
public class AnimFactoryMaterialLibraryTest extends SignedInTestBase {

    @Test
    public void vlogPageAsksForJoinedVlogs() throws Exception {
        String author = login("13900063001").getNickName();
        // The post is seeded while signed in as the author, so the list's one row should carry
        // this user's nickname.
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"vlog\",\"questionFileUrl\":\"http://127.0.0.1/a.mp4\",\"videoUrlList\":[]}");
        Act_AnimFactory_MaterialLibrary library = Robolectric.buildActivity(Act_AnimFactory_MaterialLibrary.class, new Intent()).setup().get();
        // Lets the library attach its fragments before they are looked up.
        ShadowLooper.idleMainLooper();
        // The last matching fragment wins; if none is attached, vlogPage stays null and the view
        // lookup below throws.
        Fragment vlogPage = null;
        for (Fragment f : library.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_AnimFactory_MaterialLibrary_video) vlogPage = f;
        }
        RecyclerView vlogs = vlogPage.getView().findViewById(R.id.rv_materLibrary_videoList);
        waitFor(() -> vlogs.getAdapter() != null && vlogs.getAdapter().getItemCount() == 1);
        // The list is measured at 720 by 1000 and laid out by hand so it creates child views; the
        // wait above only filled the adapter, and getChildAt(0) needs a laid-out child.
        vlogs.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        vlogs.layout(0, 0, 720, 1000);
        assertEquals(author, ((TextView) vlogs.getChildAt(0).findViewById(R.id.tv_materLibrary_userName)).getText().toString());
    }

    @Test
    public void vlogPageWithNoVlogsSaysSo() throws Exception {
        login("13900063003");
        // The same opening as above, for a user who has posted nothing.
        Act_AnimFactory_MaterialLibrary library = Robolectric.buildActivity(Act_AnimFactory_MaterialLibrary.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment vlogPage = null;
        for (Fragment f : library.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_AnimFactory_MaterialLibrary_video) vlogPage = f;
        }
        TextView mask = vlogPage.getView().findViewById(R.id.layout_materLibrary_mask_content);
        // The text is compared exactly, so the wait ends only once the empty message replaces
        // whatever was shown while loading.
        waitFor(() -> "一条合拍都没有喂~".equals(mask.getText().toString()));   // not the loading words left on
    }

    @Test
    public void homePageShowsEachTabsPageAndItsFloatButtonsOnceScrolled() throws Exception {
        login("13900063002");
        Act_AnimFactory_HomePage home = Robolectric.buildActivity(Act_AnimFactory_HomePage.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = home.findViewById(R.id.vp_AnimFactory_viewPager);
        TabLayout tabs = home.findViewById(R.id.tl_AnimFactory_tabsContainer);
        // Tab i is expected to show adapter item i, so tab order and page order must match.
        for (int i = 0; i < 3; i++) {   // 已发布, 审核中, 未通过: each tab's page lies in the window
            tabs.getTabAt(i).select();
            // A second of looper time lets the tab's selection reach the pager.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            pager.computeScroll();   // the frame that ends the scroll the tab started (no frames are drawn here)
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            // getGlobalVisibleRect is true only when part of the page's view is on screen; a
            // failure reports the tab's text as its message.
            assertTrue(tabs.getTabAt(i).getText() + "", page.getView().getGlobalVisibleRect(new Rect()));
        }
        View upload = home.findViewById(R.id.btn_AnimFactory_float_upload);
        View online = home.findViewById(R.id.btn_AnimFactory_float_makeOnline);
        // Only the upload button's parent is checked against the float frame.
        assertEquals(home.findViewById(R.id.fl_AnimFactory_float), upload.getParent());   // the frame the page shows and hides holds them
        ((AppBarLayout) home.findViewById(R.id.appBar_AnimFactory)).setExpanded(false, false);   // scrolled up: the header collapses
        // Drains the main-thread work the collapse queued before visibility is read.
        ShadowLooper.idleMainLooper();
        assertTrue(upload.getGlobalVisibleRect(new Rect()) && online.getGlobalVisibleRect(new Rect()));
    }
}
