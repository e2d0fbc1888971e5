package com.calnonor.app.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_LiveAddVideo;
import com.calnonor.app.networkutils.networkmodel.Network_SelectVideoList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** A live room's recorded clips are listed; the clip list opens on the clip it names, turns the playing row's card over and marks a tapped clip seen. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoListPlayTest extends LoggedInTestBase {

    @Test
    public void clipListOpensAndFlipsThePlayingRow() throws Exception {
        login("13800003101");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));   // clips of 3 s
        for (int i = 1; i <= 2; i++) {   // two clips as the live room's recorder sends them
            Network_LiveAddVideo clip = new Network_LiveAddVideo();
            clip.setPiaLiveRoomId(31L);
            clip.setVideoUrl("http://127.0.0.1/oss/clip" + i + ".mp4");
            clip.setWord("第" + i + "段");
            post(clip, null);
        }
        Network_SelectVideoList read = new Network_SelectVideoList();
        read.setPiaLiveRoomId(31L);
        ArrayList<PiaLiveRoomVideoResponse> clips = new ArrayList<>(JSON.parseArray(JSON.toJSONString(((Response_JsonModel) post(read, null)).getData()), PiaLiveRoomVideoResponse.class));
        assertEquals(2, clips.size());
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
        list.getChildAt(1).findViewById(R.id.rl_item_video_cover).performClick();   // the second clip: seen
        waitFor(() -> Integer.valueOf(1).equals(clips.get(1).getSeen()));
        assertEquals(clips.get(1).getVideoUrl(), ReflectionHelpers.getField(((ViewGroup) play.findViewById(R.id.layout_playContainer)).getChildAt(0), "mUrl"));   // the tapped clip plays, not the one the list opened on
    }
}
