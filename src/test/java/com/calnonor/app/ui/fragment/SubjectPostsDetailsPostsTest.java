/*
 * Seeds fifteen posts, attaches Fragment_SubjectPostsDtails_Posts to a bare host, and checks the
 * list through a load-more and a pause-resume cycle. The first load shows ten rows and load-more
 * adds more. After the resume, the list must be back to ten rows rather than holding the second
 * page twice.
 */
package com.calnonor.app.ui.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A topic's posts list, back from another screen after a load-more, shows each post once. */
@RunWith(RobolectricTestRunner.class)
public class SubjectPostsDetailsPostsTest extends SignedInTestBase {

    @Test
    public void resumeAfterLoadMoreShowsEachPostOnce() throws Exception {
        login("13900228032");
        for (int i = 0; i < 15; i++) {
            seed("/auth/V1.3.0/question/addNew", "{\"content\":\"Topic post " + i + "\",\"nickName\":\"Poster\"}");
        }
        // The controller is kept so the host's lifecycle can be driven later; pausing and resuming
        // it does the same to the attached fragment.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment_SubjectPostsDtails_Posts page = new Fragment_SubjectPostsDtails_Posts(10, 0, null);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();   // its resume asks page 1
        RecyclerView posts = page.getView().findViewById(R.id.rv_subjectPostsFrag_posts);
        waitFor(() -> posts.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) page.getView().findViewById(R.id.smart_SubjectPosts)).autoLoadMore();   // page 2
        waitFor(() -> posts.getAdapter().getItemCount() > 10);
        // The count after load-more is kept so the wait below ends only once the resume has
        // changed the list.
        int loaded = posts.getAdapter().getItemCount();
        host.pause().resume();   // another screen opened and left
        waitFor(() -> posts.getAdapter().getItemCount() != loaded);
        assertEquals(10, posts.getAdapter().getItemCount());   // page 1 again, not page 2 a second time
    }
}
