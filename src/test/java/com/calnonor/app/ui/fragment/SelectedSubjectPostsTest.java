package com.calnonor.app.ui.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The selected posts list shows each post of its first page once. */
@RunWith(RobolectricTestRunner.class)
public class SelectedSubjectPostsTest extends SignedInTestBase {

    @Test
    public void twoFirstPageLoadsShowPageOneOnce() throws Exception {
        login("13900228031");
        for (int i = 0; i < 12; i++) {
            seed("/auth/V1.3.0/question/addNew", "{\"content\":\"Selected " + i + "\",\"nickName\":\"Poster\"}");
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Selected_SubjectPosts_Posts page = new Fragment_Selected_SubjectPosts_Posts(10, 0, 0, 0, 0, null, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();   // initData asks page 1
        page.setUserVisibleHint(true);   // the tab shows before that answer, with nothing loaded: page 1 again
        RecyclerView posts = page.getView().findViewById(R.id.rv_subjectPostsFrag_posts);
        waitFor(() -> posts.getAdapter().getItemCount() > 0);
        for (int i = 0; i < 80; i++) {   // 2 s: the second answer, asked with the first, lands within them
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        assertEquals(10, posts.getAdapter().getItemCount());   // page 1 once, not twice
    }
}
