/*
 * Runs the personal works page for a logged-in user under Robolectric, with a different phone
 * number per test so users never share posts, clips or counts. Each test first sends the requests
 * that the app's own screens would send (clips, posts, replies, likes, deletes) through post,
 * switching users with login so each request comes from the right person. It then builds
 * Act_MyRoletheory with an INTENT_MODEL extra and reads the pages of its view pager. Data reaches
 * the views through network loads, so the checks poll with waitFor instead of asserting straight
 * away.
 */
package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_Game_List;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddVideo;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionCommentAdd_New_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionDelete;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionLike_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ReleasePosts_Request;
import com.calnonor.app.ui.personalcentre.activity.Act_My_PiaDownLoad_VideoList;
import com.calnonor.app.ui.piascript.mycenter.adapter.Adapter_My_Pia_List;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** My pia records, opened from the Me tab with the pia record it carries, show the two pages and the record's counts; 我的Vlog lists my posts, with my totals, and a game's clips list those I recorded in its room, numbered. */
@RunWith(RobolectricTestRunner.class)
public class MyRoletheoryTest extends LoggedInTestBase {

    /**
     * The counts come only from the carried record, not from the server, and 7, 3 and 11 differ so
     * a swapped field would show up.
     */
    @Test
    public void showsMyPiaPageWithCarriedCounts() throws Exception {
        login("13900029001");
        Entity_FindPiaRecord record = new Entity_FindPiaRecord();
        record.setPlayTimes(7);
        record.setMvpNum(3);
        record.setLikeNum(11);
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setFindPiaRecord(record);

        Act_MyRoletheory page = Robolectric.buildActivity(Act_MyRoletheory.class,
                new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        // Runs the work queued on the main thread during setup, so the pager's adapter and the
        // three count texts are set before they are read.
        ShadowLooper.idleMainLooper();
        ViewPager pager = page.findViewById(R.id.vp_personal_worksViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("我的Pia戏", pager.getAdapter().getPageTitle(0).toString());
        // With no page asked for, the pager must open on 我的Pia戏.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("7", ((TextView) page.findViewById(R.id.tv_pia_number_show)).getText().toString());
        assertEquals("3", ((TextView) page.findViewById(R.id.tv_pia_mvp_show)).getText().toString());
        assertEquals("11", ((TextView) page.findViewById(R.id.tv_pia_LikeNum)).getText().toString());
    }

    @Test
    public void myVlogsAndAGamesClipsListWhatIMade() throws Exception {
        String me = login("13900029002").getNickName();
        Network_QuestionLike_Request like = new Network_QuestionLike_Request();
        // Each pass posts one clip and one post. like's question id is overwritten each time, so
        // after the loop it names the second post.
        for (int i = 1; i <= 2; i++) {   // two clips recorded in a game's room (addVideo), two posts released (addNew)
            Network_AddVideo clip = new Network_AddVideo();
            clip.setPiaRoomId(29002L);
            clip.setVideoUrl("http://127.0.0.1/oss/j29clip" + i + ".mp4");
            post(clip, null);
            Network_ReleasePosts_Request vlog = new Network_ReleasePosts_Request();
            vlog.setContent("J29 vlog " + i);
            // The release answer's data is turned into JSON and parsed again, so questionId can be
            // read as a long whatever object type getData returns.
            like.setQuestionId(JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(vlog, null)).getData())).getLongValue("questionId"));
        }
        Network_QuestionCommentAdd_New_Request reply = new Network_QuestionCommentAdd_New_Request();   // a reply of mine to the second (the comment dialog's send)
        reply.setQuestionId(like.getQuestionId());
        reply.setContent("J29 reply");
        post(reply, null);
        // The like must come from another user. Logging back in as the author before the page is
        // built makes the page load the author's own lists.
        login("13900029003");
        post(like, null);   // another user likes the second (its details' like)
        login("13900029002");
        Act_MyRoletheory page = Robolectric.buildActivity(Act_MyRoletheory.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        ((ViewPager) page.findViewById(R.id.vp_personal_worksViewPager)).setCurrentItem(1);   // 我的Vlog
        // Reads the view of the page-1 fragment after the switch to page 1, so that fragment has a
        // view to search.
        View mine = ((FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.vp_personal_worksViewPager)).getAdapter()).getItem(1).getView();
        RecyclerView vlogs = mine.findViewById(R.id.rv_personal_my_pia);
        waitFor(() -> vlogs.getAdapter().getItemCount() == 2);
        // The three totals are joined with spaces: 2 posts, 1 reply (the one above) and 1 like
        // (the other user's) give "2 1 1".
        waitFor(() -> "2 1 1".equals(((TextView) mine.findViewById(R.id.tv_pia_number_show)).getText() + " " + ((TextView) mine.findViewById(R.id.tv_pia_mvp_show)).getText()
                + " " + ((TextView) mine.findViewById(R.id.tv_pia_LikeNum)).getText()));   // my totals: posts, replies and the likes on my posts
        BaseIntent_CarryData game = new BaseIntent_CarryData();   // that game's clips, as its play screen's download (img_play_download) hands the game on
        Entity_Game_List played = new Entity_Game_List();
        // The room id matches the clips' room 29002, so this list holds exactly the two clips
        // posted above.
        played.setPiaRoomId(29002);
        game.setGame_list(played);
        Act_My_PiaDownLoad_VideoList clips = Robolectric.buildActivity(Act_My_PiaDownLoad_VideoList.class, new Intent().putExtra("INTENT_MODEL", game)).setup().get();
        RecyclerView list = clips.findViewById(R.id.rv_videoClip_videoList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Creates and binds a holder for row 0 directly, so the check does not depend on a layout
        // pass having placed any children.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(me + " 饰", ((TextView) row.itemView.findViewById(R.id.adaItem_aliVideoClip_scriptList_userNickName)).getText().toString());   // each by its player
        assertEquals("1-2", ((TextView) row.itemView.findViewById(R.id.adaItem_aliVideoClip_scriptList_num)).getText().toString());   // the newest, the room's second clip of its part (the drama's one)
        // Checks the number's parent view, so the label sits inside the cover container and not
        // elsewhere in the row.
        assertEquals(R.id.adaItem_aliVideoClip_coverContainer, ((View) row.itemView.findViewById(R.id.adaItem_aliVideoClip_scriptList_num).getParent()).getId());   // white, over the clip's cover
    }

    @Test
    public void myVlogListEmptiesWhenARefreshFindsMyOnlyPostDeleted() throws Exception {
        login("13900029004");
        Network_ReleasePosts_Request vlog = new Network_ReleasePosts_Request();
        vlog.setContent("J29 deleted vlog");
        // The delete is built here but sent only after the list shows the post, so the refresh
        // below, not the first load, must be what drops it.
        Network_QuestionDelete delete = new Network_QuestionDelete();   // its details' 删除, sent once the list shows it
        delete.setQuestionId(JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(vlog, null)).getData())).getLongValue("questionId"));
        Act_MyRoletheory page = Robolectric.buildActivity(Act_MyRoletheory.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        ((ViewPager) page.findViewById(R.id.vp_personal_worksViewPager)).setCurrentItem(1);   // 我的Vlog
        View mine = ((FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.vp_personal_worksViewPager)).getAdapter()).getItem(1).getView();
        RecyclerView vlogs = mine.findViewById(R.id.rv_personal_my_pia);
        waitFor(() -> vlogs.getAdapter().getItemCount() == 1);
        post(delete, null);
        ((SmartRefreshLayout) mine.findViewById(R.id.smart_SubjectPosts)).autoRefresh();   // a pull on 我的Vlog
        waitFor(() -> vlogs.getAdapter().getItemCount() == 0);   // the deleted post is no longer listed
    }

    @Test
    public void myPiaListShowsTheGamesOfEachRedraw() throws Exception {
        login("13900029005");
        Act_MyRoletheory page = Robolectric.buildActivity(Act_MyRoletheory.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        // Page 0 is the pager's default, so unlike the Vlog tests no setCurrentItem comes first.
        View mine = ((FragmentPagerAdapter) ((ViewPager) page.findViewById(R.id.vp_personal_worksViewPager)).getAdapter()).getItem(0).getView();   // 我的Pia戏
        RecyclerView games = mine.findViewById(R.id.rv_personal_my_pia);
        List<Entity_Game_List> played = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Entity_Game_List game = new Entity_Game_List();
            game.setPiaDramaName("夜雨" + i);
            played.add(game);
        }
        // The adapter is fed directly, skipping the network, to test only how it handles a second
        // data set.
        Adapter_My_Pia_List rows = (Adapter_My_Pia_List) games.getAdapter();   // handed the fragment's games as its redrawList hands them
        // The first set has two games and the redraw has one. Each set is followed by a layout
        // pass, so the second pass must remove the row the first one placed.
        for (List<Entity_Game_List> drawn : List.of(played.subList(0, 2), played.subList(2, 3))) {   // two games, then a redraw with one other
            rows.setData(drawn);
            // A phone-sized layout makes the RecyclerView create its child rows, so getChildCount
            // reflects the data the adapter now holds.
            SignedInTestBase.layAsPhone(page);
        }
        // One child and the name 夜雨3 show that the redraw replaced the first two games; a leftover
        // row would give two children or an old name.
        assertEquals(1, games.getChildCount());
        assertEquals("夜雨3", ((TextView) games.getChildAt(0).findViewById(R.id.tv_item_pia_script_name)).getText().toString());
    }
}
