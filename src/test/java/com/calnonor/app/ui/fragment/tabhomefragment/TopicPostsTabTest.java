package com.calnonor.app.ui.fragment.tabhomefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionCommentAdd_New_Request;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_Hottest;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The topic tab's hottest page lists the posts that were added, each with its author, whose head opens their homepage; a topic's page lists the posts of
 * that topic only, its 热门 the most commented first, and the tab's 话题 page the topics by their posts; the tab's labels lie side by side in the window.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicPostsTabTest extends SignedInTestBase {

    @Test
    public void hottestPageListsAddedPosts() throws Exception {
        Network_Login_Response me = login("13900013001");
        String author = me.getNickName();
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"Post-J13\"}");   // as the app releases it: no author's name

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Tab_Home_ScriptMain tab = new Fragment_Tab_Home_ScriptMain();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView posts = find(tab).getView().findViewById(R.id.rv_subjectPostsFrag_posts);
        waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        List<String> authors = rowTexts(posts, R.id.adaItem_SubjectPosts_user_nickName);
        assertTrue(authors.contains(author));   // the newest post shows its author (after the most commented)
        posts.getChildAt(authors.indexOf(author)).findViewById(R.id.rl_user_click).performClick();   // the author's head and name: their homepage
        BaseIntent_CarryData opened = Shadows.shadowOf(host).getNextStartedActivity().getParcelableExtra("INTENT_MODEL");
        assertEquals(Long.valueOf(me.getUserId()), opened.getUserID());
    }

    @Test
    public void topicPageListsOnlyItsOwnPosts() throws Exception {
        login("13900013090");   // the operator's topics
        long topic = seed("/auth/V1.3.0/subject/addNew", "{\"subjectContent\":\"Topic-J13\"}").getLongValue("subjectId");
        seed("/auth/V1.3.0/subject/addNew", "{\"subjectContent\":\"Other-J13\"}");
        login("13900013002");
        long commented = seed("/auth/V1.3.0/question/addNew", "{\"content\":\"On topic\",\"nickName\":\"Poster\",\"subjectContent\":[\"Topic-J13\"]}").getLongValue("questionId");
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"Elsewhere\",\"nickName\":\"Poster\",\"subjectContent\":[\"Other-J13\"]}");
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"Newer on topic\",\"nickName\":\"Newer poster\",\"subjectContent\":[\"Topic-J13\"]}");
        Network_QuestionCommentAdd_New_Request comment = new Network_QuestionCommentAdd_New_Request();   // as the vlog's comment sheet sends it
        comment.setQuestionId(commented);
        comment.setContent("Nice");
        post(comment, null);

        Entity_Subject carried = new Entity_Subject();
        carried.setSubjectId(topic);
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setEntity_subject(carried);
        Act_Subject_Details page = Robolectric.buildActivity(Act_Subject_Details.class, new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        Fragment hottest = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Home_Hottest).findFirst().get();
        RecyclerView posts = hottest.getView().findViewById(R.id.rv_subjectPostsFrag_posts);
        waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        assertEquals(2, posts.getAdapter().getItemCount());   // selectEsList{esSubjectId}: the posts carrying the topic's content
        assertEquals(Arrays.asList("Poster", "Newer poster"), rowTexts(posts, R.id.adaItem_SubjectPosts_user_nickName));   // 热门: the commented first

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();   // the topic tab's 话题 page: the topics by their posts, each with its 讨论数
        Fragment_Tab_Home_ScriptMain tab = new Fragment_Tab_Home_ScriptMain();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ((TabLayout) tab.getView().findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(2).select();
        waitFor(() -> host.findViewById(R.id.rv_subjectPostsFrag_subject) != null);
        RecyclerView topics = host.findViewById(R.id.rv_subjectPostsFrag_subject);
        waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() > 1);
        List<String> names = rowTexts(topics, R.id.adaItem_subjectList_content), counts = rowTexts(topics, R.id.adaItem_subjectList_commentCount);
        assertTrue(names.indexOf("Topic-J13") < names.indexOf("Other-J13"));
        assertEquals("讨论数：2", counts.get(names.indexOf("Topic-J13")));
    }

    @Test
    public void labelsLieSideBySideInTheWindow() throws Exception {
        login("13900013003");
        seed("/auth/V1.4.1/optionLabel/addNew", "{\"labelName\":\"Label1 J13\",\"labelUrl\":\"\",\"operationType\":1}");
        seed("/auth/V1.4.1/optionLabel/addNew", "{\"labelName\":\"Label2 J13\",\"labelUrl\":\"\",\"operationType\":1}");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Tab_Home_ScriptMain tab = new Fragment_Tab_Home_ScriptMain();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView labels = tab.getView().findViewById(R.id.rv_mainTopicPosts_labelList);
        waitFor(() -> labels.getAdapter() != null && labels.getAdapter().getItemCount() == 2 && labels.getChildCount() > 0);
        assertEquals(2, labels.getChildCount());   // the second label beside the first, not pushed out by a cell as wide as the window
        for (int i = 0; i < 2; i++) {
            assertTrue(labels.getChildAt(i).findViewById(R.id.adaItem_tv_labelContent).getGlobalVisibleRect(new Rect()));
        }
    }

    /** The words of that view in each row of the list, as it lays them out. */
    private static List<String> rowTexts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static Fragment find(Fragment in) {
        for (Fragment f : in.getChildFragmentManager().getFragments()) {
            Fragment found = f instanceof Fragment_Home_Hottest ? f : find(f);
            if (found != null) return found;
        }
        return null;
    }
}
