package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddOwenVideo_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoCommentList_Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * A film released from the release page, once audited, is listed on the works page beside a clip's film; its row opens it,
 * where a typed comment is sent and stored for that film, and a like shows when the film is opened again (as its notification opens it);
 * the works page opened again names the film's maker on its row, and the viewer's follow of them and like of it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailAndSocialTest extends SignedInTestBase {

    @Test
    public void releasedFilmIsListedAndItsCommentAndLikeAreStored() throws Exception {
        long author = login("13900058001").getUserId();
        Network_AddOwenVideo_Request release = new Network_AddOwenVideo_Request();   // as the release page sends it after the file's upload
        release.setVideoName("Film J58");
        release.setFileUrl("http://" + System.getProperty("LocalServer") + "/oss/j58.mp4");
        release.setUserId(author);
        release.setVideoStatus(20);
        long videoId = ((Entity_Video) post(release, Entity_Video.class)).getVideoId();
        seed("/auth/v1.0.0/video/modify", "{\"videoId\":" + videoId + ",\"videoStatus\":40,\"labels\":[]}");   // the platform's audit
        seed("/auth/v1.3.1/video/addNewVideo", "{\"videoName\":\"Clip J58\",\"videoStatus\":40,\"labels\":[]}");   // a clip's film, rendered and audited
        login("13900058002");   // a viewer
        Activity works = Robolectric.buildActivity(Act_AnimationWorks.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();   // as Fragment_Homepage_Main:405 starts it
        RecyclerView rows = works.findViewById(R.id.rv_animationWorks_worksList);
        waitFor(() -> row(rows, "Clip J58") != null && row(rows, "Film J58") != null && rows.getChildCount() > 0);
        View player = rows.getChildAt(0).findViewById(R.id.adaItem_fragHomepageWorks_playerContainer);   // the page opens on its films, no empty box above them: the first one's player lies whole in the window
        int[] at = new int[2];
        player.getLocationInWindow(at);
        assertTrue(at[1] + player.getHeight() <= works.getWindow().getDecorView().getHeight());
        View cover = rows.getChildAt(0).findViewById(R.id.adaItem_fragHomepageWorks_workCover), play = rows.getChildAt(0).findViewById(R.id.adaItem_fragHomepageWorks_playBtn);
        int[] c = new int[2], p = new int[2];   // the cover fills that box, and its Play lies on it
        cover.getLocationInWindow(c);
        play.getLocationInWindow(p);
        assertTrue(c[1] == at[1] && cover.getHeight() == player.getHeight() && p[1] > at[1] && p[1] + play.getHeight() < at[1] + player.getHeight());
        row(rows, "Film J58").findViewById(R.id.adaItem_fragHomepageWorks).performClick();
        Activity film = Robolectric.buildActivity(Act_Video_DetailAndSocial.class, Shadows.shadowOf(works).getNextStartedActivity()).setup().get();
        waitFor(() -> "Film J58".contentEquals(((TextView) film.findViewById(R.id.tv_vdc_title)).getText()));   // the film's page is shown: 发送 before its answer only toasts
        TextView input = film.findViewById(R.id.edit_vcm_content);
        input.setText("好看 J58");
        film.findViewById(R.id.rl_vcm_send).performClick();
        waitFor(() -> input.getText().length() == 0);   // the input is reset once the comment is stored

        Network_VideoCommentList_Request list = new Network_VideoCommentList_Request();
        list.setVideoId(videoId);
        list.setPageNum(1);
        list.setPageSize(10);
        assertTrue(JSON.toJSONString(((Response_JsonModel) post(list, null)).getData()).contains("好看 J58"));

        input.setText("草稿 J58");   // a draft typed before the like stays in the field
        film.findViewById(R.id.ll_vcm_pickup).performClick();
        waitFor(() -> liked(film));
        assertEquals("草稿 J58", input.getText().toString());
        Activity again = Robolectric.buildActivity(Act_Video_DetailAndSocial.class,
                new Intent().putExtra("videoId", videoId).putExtra("videoPlayerStatus", "1")).setup().get();
        waitFor(() -> liked(again));

        row(rows, "Film J58").findViewById(R.id.adaItem_fragHomepageWorks_follow).performClick();   // 关注 its maker from its row
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView reloaded = Robolectric.buildActivity(Act_AnimationWorks.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get()
                .findViewById(R.id.rv_animationWorks_worksList);
        waitFor(() -> row(reloaded, "Film J58") != null);
        View shown = row(reloaded, "Film J58");   // the row names its maker, and the viewer's follow and like
        assertEquals(findUser(author).getNickName(), ((TextView) shown.findViewById(R.id.adaItem_fragHomepageWorks_userName)).getText().toString());
        assertEquals("已关注", ((TextView) shown.findViewById(R.id.adaItem_fragHomepageWorks_follow)).getText().toString());
        assertEquals(R.drawable.icon_button_like_checked, Shadows.shadowOf(((ImageView) shown.findViewById(R.id.adaItem_fragHomepageWorks_pickBtn)).getDrawable()).getCreatedFromResId());
    }

    /** From a film's page a second film's page is opened and commented on; back on the first, a comment sent there shows in the first film's comments, not the second's. */
    @Test
    public void firstOfTwoOpenFilmsListsItsOwnComments() throws Exception {
        login("13900058003");
        Activity[] films = new Activity[2];
        for (int k = 0; k < 2; k++) {
            long id = seed("/auth/v1.3.1/video/addNewVideo", "{\"videoName\":\"Film J58-" + k + "\",\"videoStatus\":40,\"labels\":[]}").getLongValue("videoId");
            Activity film = films[k] = Robolectric.buildActivity(Act_Video_DetailAndSocial.class, new Intent().putExtra("videoId", id).putExtra("videoPlayerStatus", "1")).setup().get();
            String name = "Film J58-" + k;
            waitFor(() -> name.contentEquals(((TextView) film.findViewById(R.id.tv_vdc_title)).getText()));   // the film's page is shown
        }
        for (int k = 1; k >= 0; k--) {   // a comment on the second film, then on the first
            TextView input = films[k].findViewById(R.id.edit_vcm_content);
            input.setText("评论 J58-" + k);
            films[k].findViewById(R.id.rl_vcm_send).performClick();
            waitFor(() -> input.getText().length() == 0);   // the input is reset once the comment is stored
        }
        waitFor(() -> !comments(films[0]).isEmpty());
        assertEquals("评论 J58-0", comments(films[0]));
    }

    /** The comments a film's page lists, as its rows show them. */
    private static String comments(Activity film) {
        RecyclerView list = film.findViewById(R.id.rv_videoDetail_commentList);
        StringBuilder said = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            said.append(said.length() > 0 ? " " : "").append(((TextView) bound(list, i).itemView.findViewById(R.id.item_videoComment_commentContent)).getText());
        }
        return said.toString();
    }

    /** The works page's row of the film so named, bound as the list binds it; null while none is. */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().bindViewHolder(row, i);
            TextView title = row.itemView.findViewById(R.id.adaItem_fragHomepageWorks_workName);
            if (title != null && name.contentEquals(title.getText())) return row.itemView;
        }
        return null;
    }

    private static boolean liked(Activity film) {
        ImageView pickup = film.findViewById(R.id.img_vcm_pickup);
        return pickup.getDrawable() != null   // no picture until the film's answer sets one
                && Shadows.shadowOf(pickup.getDrawable()).getCreatedFromResId() == R.drawable.icon_button_like_checked;
    }
}
