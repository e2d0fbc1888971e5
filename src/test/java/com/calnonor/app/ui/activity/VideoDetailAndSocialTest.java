package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_VideoCommentList_Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J58: on a film opened as its notification opens it, a typed comment is sent and stored for that film, and a like shows when the film is opened again. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailAndSocialTest extends SignedInTestBase {

    @Test
    public void typedCommentAndLikeAreStoredForTheFilm() throws Exception {
        login("13900058001");
        long videoId = seed("/auth/v1.3.1/video/addNewVideo", "{\"videoName\":\"Film J58\",\"videoStatus\":40,\"labels\":[]}").getLongValue("videoId");
        Activity film = Robolectric.buildActivity(Act_Video_DetailAndSocial.class,
                new Intent().putExtra("videoId", videoId).putExtra("videoPlayerStatus", "1")).setup().get();
        TextView input = film.findViewById(R.id.edit_vcm_content);
        input.setText("好看 J58");
        film.findViewById(R.id.rl_vcm_send).performClick();
        waitFor(() -> input.getText().length() == 0);   // the input is reset once the comment is stored

        Network_VideoCommentList_Request list = new Network_VideoCommentList_Request();
        list.setVideoId(videoId);
        list.setPageNum(1);
        list.setPageSize(10);
        assertTrue(JSON.toJSONString(((Response_JsonModel) post(list, null)).getData()).contains("好看 J58"));

        film.findViewById(R.id.ll_vcm_pickup).performClick();
        waitFor(() -> liked(film));
        Activity again = Robolectric.buildActivity(Act_Video_DetailAndSocial.class,
                new Intent().putExtra("videoId", videoId).putExtra("videoPlayerStatus", "1")).setup().get();
        waitFor(() -> liked(again));
    }

    private static boolean liked(Activity film) {
        ImageView pickup = film.findViewById(R.id.img_vcm_pickup);
        return pickup.getDrawable() != null   // no picture until the film's answer sets one
                && Shadows.shadowOf(pickup.getDrawable()).getCreatedFromResId() == R.drawable.icon_button_like_checked;
    }
}
