package com.calnonor.app.ui.fragment.tabhomefragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_Hottest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: the topic tab's hottest page lists the posts that were added. */
@RunWith(RobolectricTestRunner.class)
public class TopicPostsTabTest extends SignedInTestBase {

    @Test
    public void hottestPageListsAddedPosts() throws Exception {
        login("13900013001");
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"Post-J13\",\"nickName\":\"Poster\"}");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Tab_Home_ScriptMain tab = new Fragment_Tab_Home_ScriptMain();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView posts = find(tab).getView().findViewById(R.id.rv_subjectPostsFrag_posts);
        waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
    }

    private static Fragment find(Fragment in) {
        for (Fragment f : in.getChildFragmentManager().getFragments()) {
            Fragment found = f instanceof Fragment_Home_Hottest ? f : find(f);
            if (found != null) return found;
        }
        return null;
    }
}
