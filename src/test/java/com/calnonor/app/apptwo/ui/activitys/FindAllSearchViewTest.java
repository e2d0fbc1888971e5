package com.calnonor.app.apptwo.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.apptwo.ui.fragments.Fragment_Theatre;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;
import com.calnonor.backend.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A word the server suggests as a theatre shows under the search box and opens the main screen's theatre page, filtered by that word; the model search's loading dialog goes when its search fails. */
@RunWith(RobolectricTestRunner.class)
public class FindAllSearchViewTest extends SignedInTestBase {

    @Test
    public void theatreWordOpensTheTheatrePageWithItsResults() throws Exception {
        login("13800005901");
        seed("/auth/v4/searchEs/addSuggestion", "{\"findName\":\"剧组5901\",\"type\":\"theatre_jq\"}");
        seed("/auth/v4/searchEs/addTheatre", "{\"theatreId\":5901,\"theatreName\":\"剧组5901\",\"ipName\":\"IP5901\"}");
        Act_Find_All_Search_View search = Robolectric.buildActivity(Act_Find_All_Search_View.class).setup().get();
        ((EditText) search.findViewById(R.id.input_text)).setText("剧组5901");
        RecyclerView suggestions = search.findViewById(R.id.tabel_recycleView);
        waitFor(() -> suggestions.getAdapter().getItemCount() == 1 && suggestions.getChildCount() == 1);
        assertTrue(suggestions.getChildAt(0).getGlobalVisibleRect(new Rect()));   // the person sees the suggestion in the window
        search.findViewById(R.id.search_btn).performClick();

        Intent next = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(Main_Home_Activity.class.getName(), next.getComponent().getClassName());
        Main_Home_Activity home = Robolectric.buildActivity(Main_Home_Activity.class, next).setup().get();
        Fragment theatre = home.getSupportFragmentManager().findFragmentByTag(Fragment_Theatre.class.getSimpleName());
        RecyclerView list = theatre.getView().findViewById(R.id.home_room_recycleView);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);   // the clock moves, so the page's first frame is drawn
        }
        assertTrue(list.getAdapter().getItemCount() > 0);   // the run's other theatres may stand there too
        RecyclerView chips = theatre.getView().findViewById(R.id.ipName_recycleView);
        assertEquals(1, chips.getAdapter().getItemCount());   // the word stands as the page's filter
    }

    @Test
    public void hotIpsShowInTheWindowAndHideWithTheHistoryWhileTyping() throws Exception {
        login("13800005902");
        seed("/auth/v4/searchEs/addHotIp", "{\"ipName\":\"热门IP5902\"}");
        Act_Find_All_Search_View search = Robolectric.buildActivity(Act_Find_All_Search_View.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.hot_search_recycleView);
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0 && hot.getChildCount() > 0);
        assertTrue(hot.getChildAt(0).getGlobalVisibleRect(new Rect()));   // the box empty: the person sees the hot IPs, no empty frame above them
        assertFalse(search.findViewById(R.id.iv_clear_search).isShown());   // and no clear button beside the empty box

        ((EditText) search.findViewById(R.id.input_text)).setText("IP5902");
        ShadowLooper.idleMainLooper();
        assertFalse(hot.isShown());   // typing: the hot IPs and the history go with their containers
        assertFalse(search.findViewById(R.id.fl_search_records).isShown());
        assertFalse(search.findViewById(R.id.clear_all_records).isShown());
        assertTrue(search.findViewById(R.id.iv_clear_search).isShown());
        search.findViewById(R.id.iv_clear_search).performClick();   // 清空
        assertEquals("", ((EditText) search.findViewById(R.id.input_text)).getText().toString());
    }

    @Test
    public void aModelSearchThatFailsOnTheNetworkClosesItsLoadingDialog() throws Exception {
        login("13800005903");
        Act_Find_Hot_Search_IModel models = Robolectric.buildActivity(Act_Find_Hot_Search_IModel.class).setup().get();
        ((EditText) models.findViewById(R.id.input_text)).setText("模型5903");
        LocalServer.stop();   // the network down
        try {
            models.findViewById(R.id.search_btn).performClick();
            Dialog loading = shownDialog(Dialog_UnityInitLoading.class);   // which the person can't close
            assertNotNull(loading);
            waitFor(() -> !loading.isShowing());   // the search failed: it goes (it stayed)
        } finally {
            LocalServer.start(Integer.parseInt(System.getProperty("LocalServer").split(":")[1]));   // a fresh start, on the port the app knows
        }
    }
}
