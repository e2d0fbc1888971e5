package com.calnonor.app.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

/** J31: a live room's clip list opens on the clip it names and turns the playing row's card over. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoListPlayTest extends LoggedInTestBase {

    @Test
    public void clipListOpensAndFlipsThePlayingRow() throws Exception {
        login("13800003101");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));   // clips of 3 s
        ArrayList<PiaLiveRoomVideoResponse> clips = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            PiaLiveRoomVideoResponse clip = new PiaLiveRoomVideoResponse();
            clip.setPiaLiveRoomVideoId(3100L + i);
            clip.setPiaLiveRoomId(31L);
            clip.setVideoUrl("http://127.0.0.1/oss/clip" + i + ".mp4");
            clip.setWord("第" + i + "段");
            clip.setQuickVideo(0);
            clips.add(clip);
        }
        BaseIntent_CarryData carry = new BaseIntent_CarryData();   // as the live room hands its clips on
        carry.setPiaLiveRoomVideoResponseList(clips);
        carry.setPiaLiveRoomVideoResponse(clips.get(0));
        carry.setPosition(0);
        Act_Live_VideoList_Play play = Robolectric.buildActivity(Act_Live_VideoList_Play.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = play.findViewById(R.id.rec_game_video_play);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);   // generated rows have no size of their own
        assertEquals(2, list.getChildCount());
        View playing = list.getChildAt(0);
        assertEquals(View.VISIBLE, playing.findViewById(R.id.rl_item_rlSignOnPlay).getVisibility());   // marked, and its card turned
        assertEquals(View.VISIBLE, playing.findViewById(R.id.rl_item_video_cover).getVisibility());
        assertFalse(play.isFinishing());
    }
}
