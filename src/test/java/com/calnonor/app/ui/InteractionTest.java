package com.calnonor.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_In_Harmony;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Interaction;
import com.calnonor.app.ui.interaction.creator.dialog.Dialog_PlanGuidance;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 the interaction tab and J60 interaction mode (Act_Interaction_Call): AP, the guide, passive events and event picks. */
@RunWith(RobolectricTestRunner.class)
public class InteractionTest extends SignedInTestBase {

    @Test
    public void tabPlaysAPassiveEventAndRefusesAPickWithoutAp() throws Exception {
        long userId = login("13900024012").getUserId();
        seed("/auth/V1.5.10/interaction/addUserAp", "{\"userId\":" + userId + ",\"apValue\":0,\"apMaxValue\":40}");
        seed("/auth/V1.5.10/interaction/addUnReadPassiveEvent", "{\"userId\":" + userId + ",\"interactionPassiveEventId\":1201,"
                + "\"interactionEventId\":1202,\"scriptContent\":\"[{\\\"lines\\\":\\\"Come here\\\",\\\"action\\\":\\\"\\\",\\\"aside\\\":\\\"\\\"}]\"}");
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionPassiveEventId\":1201,\"interactionVideoId\":1203,\"fileUrl\":\"http://127.0.0.1:1/v.mp4\",\"fileUrl_L\":\"http://127.0.0.1:1/v_L.mp4\"}");
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":1202,\"gameGroup\":3,\"parentId\":0,\"isLeaf\":1,\"eventName\":\"Comfort\"}");
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionEventId\":1202,\"interactionVideoId\":1204,\"fileUrl\":\"http://127.0.0.1:1/comfort.mp4\"}");   // its event's own video, newer
        seed("/auth/V1.5.10/interaction/addUnReadPassiveEvent", "{\"userId\":" + (userId + 1) + ",\"interactionPassiveEventId\":1301,\"interactionEventId\":1202}");   // another user's, not listed on this one's tab
        Main_Home_Activity main = mainScreen();
        main.findViewById(R.id.tv_mainHome_tabInteraction).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Interaction.class.getSimpleName()).getView();
        RecyclerView passive = tab.findViewById(R.id.planAB_rec_passive_List);
        waitFor(() -> passive.getAdapter().getItemCount() == 1 && "0/40".equals(((TextView) tab.findViewById(R.id.tv_apby_userid)).getText().toString()));
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();   // the phone on mobile data: the player asks 高清 / 标清
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), mobile);
        row(passive).performClick();
        waitFor(() -> tab.findViewById(R.id.rl_interactionVideo_strangeVideoPlayer).getVisibility() == View.VISIBLE);
        fadeIn(tab.findViewById(R.id.rl_interactionVideo_strangeVideoPlayer));   // the player fades in, then its video
        fadeIn(tab.findViewById(R.id.artPlayer_interactionVideo));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tab.findViewById(R.id.interactionVideo_confirmLow).performClick();   // 标清
        BasicVideoView video = tab.findViewById(R.id.artPlayer_interactionVideo);
        assertEquals("http://127.0.0.1:1/v_L.mp4", video.getDataSourceObject());   // the chosen file of the event's own video plays, not the other event's newer one
        Rect seen = new Rect();
        assertTrue(video.isShown() && video.getGlobalVisibleRect(seen) && seen.height() == video.getHeight());   // the event's video, seen where it starts
        assertFalse(tab.findViewById(R.id.interactionVideo_confirmHigh).isShown() || tab.findViewById(R.id.interactionVideo_confirmLow).isShown());   // no quality buttons over it once picked: they lie in their alert

        tab.findViewById(R.id.tv_comfort).performClick();   // 求安慰 with no AP left
        RecyclerView events = ShadowDialog.getLatestDialog().findViewById(R.id.rv_posts_IPList);
        waitFor(() -> events.getAdapter().getItemCount() == 1);
        row(events).performClick();
        waitFor(() -> "体力值不足了！！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J12: when a passive event's video ends, its branch rows are offered; a tap on one plays that branch's own file. */
    @Test
    public void branchRowPlaysItsOwnVideo() throws Exception {
        long userId = login("13900024013").getUserId();
        seed("/auth/V1.5.10/interaction/addUnReadPassiveEvent", "{\"userId\":" + userId + ",\"interactionPassiveEventId\":1251,\"interactionEventId\":1252,"
                + "\"scriptContent\":\"[{\\\"lines\\\":\\\"Stay or go\\\",\\\"action\\\":\\\"\\\",\\\"aside\\\":\\\"\\\"}]\"}");
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionPassiveEventId\":1251,\"interactionVideoId\":1253,\"fileUrl\":\"http://127.0.0.1:1/v.mp4\","
                + "\"branchVideoList\":[{\"itemName\":\"Stay\",\"interactionVideoExId\":1254,\"fileUrl\":\"http://127.0.0.1:1/stay.mp4\"}]}");
        List<DataSource> given = new ArrayList<>();   // each file the shared player is given, in order
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            given.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();   // on Wi-Fi the player asks for no quality
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Main_Home_Activity main = mainScreen();
        ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), wifi);
        main.findViewById(R.id.tv_mainHome_tabInteraction).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Interaction.class.getSimpleName()).getView();
        RecyclerView passive = tab.findViewById(R.id.planAB_rec_passive_List);
        waitFor(() -> passive.getAdapter().getItemCount() == 1);
        row(passive).performClick();
        waitFor(() -> tab.findViewById(R.id.rl_interactionVideo_strangeVideoPlayer).getVisibility() == View.VISIBLE);
        fadeIn(tab.findViewById(R.id.rl_interactionVideo_strangeVideoPlayer));
        fadeIn(tab.findViewById(R.id.artPlayer_interactionVideo));
        showSurface(tab.findViewById(R.id.artPlayer_interactionVideo));
        RecyclerView branches = tab.findViewById(R.id.rcv_interaction_branch_Video_List);
        waitFor(() -> branches.getVisibility() == View.VISIBLE);   // the event's video plays to its end: its branches are offered
        row(branches).findViewById(R.id.rl_Dialog_options).performClick();
        showSurface(tab.findViewById(R.id.artPlayer_interactionVideo));
        assertEquals(DataSource.toDataSource("http://127.0.0.1:1/stay.mp4"), given.get(given.size() - 1));   // not the ended video again
    }

    @Test
    public void callScreenShowsApAndAPickPlaysTheRecommendedVideo() throws Exception {
        long userId = login("13900024060").getUserId();
        seed("/auth/V1.5.10/interaction/addUserAp", "{\"userId\":" + userId + ",\"apValue\":3,\"apMaxValue\":10}");
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6051,\"gameGroup\":1,\"isLeaf\":1,\"usedAp\":1,\"interactionGameTitle\":\"去海边\"}");
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionEventId\":6051,\"interactionVideoId\":6061,\"fileUrl\":\"http://127.0.0.1:1/v.mp4\","
                + "\"scriptContent\":\"[{\\\"lines\\\":\\\"To the sea\\\",\\\"action\\\":\\\"\\\",\\\"aside\\\":\\\"\\\"}]\"}");
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionEventId\":6052,\"interactionVideoId\":6062,\"fileUrl\":\"http://127.0.0.1:1/v2.mp4\"}");   // another event's video, newer
        Main_Home_Activity main = mainScreen();
        main.findViewById(R.id.tv_mainHome_tabHarmony).performClick();
        Fragment harmony = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_In_Harmony.class.getSimpleName());
        harmony.getView().findViewById(R.id.im_img_call).performClick();
        Activity call = Robolectric.buildActivity(Class.forName(shadowOf(main).getNextStartedActivity().getComponent().getClassName())
                .asSubclass(Activity.class)).setup().get();
        waitFor(() -> "3/10".equals(((TextView) call.findViewById(R.id.tv_apby_userid)).getText().toString()));
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_PlanGuidance && d.isShowing()));
        Dialog guide = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_PlanGuidance && d.isShowing()).findFirst().get();
        for (int later : new int[]{R.id.img_guidance2, R.id.img_guidance3, R.id.img_guidance5, R.id.img_guidance6}) {
            assertFalse(guide.findViewById(later).isShown());   // the guide shows its first step alone
        }
        guide.findViewById(R.id.layout_guidance).performClick();
        assertTrue(guide.findViewById(R.id.img_guidance2).isShown() && !guide.findViewById(R.id.img_guidance1).isShown());   // a tap, the next step

        call.findViewById(R.id.tv_go_together).performClick();   // 一起去
        RecyclerView events = ShadowDialog.getLatestDialog().findViewById(R.id.rv_posts_IPList);
        waitFor(() -> events.getAdapter().getItemCount() == 1);
        row(events).performClick();
        waitFor(() -> call.findViewById(R.id.rl_interactionVideo_strangeVideoPlayer).getVisibility() == View.VISIBLE);
        fadeIn(call.findViewById(R.id.rl_interactionVideo_strangeVideoPlayer));
        fadeIn(call.findViewById(R.id.artPlayer_interactionVideo));
        assertEquals("http://127.0.0.1:1/v.mp4", ((BasicVideoView) call.findViewById(R.id.artPlayer_interactionVideo)).getDataSourceObject());   // the video recommendVideo answers for the event picked

        call.findViewById(R.id.tv_interactionVideo_playEnd).performClick();   // the video's end reads the stamina again: the pick spent its usedAp
        waitFor(() -> "2/10".equals(((TextView) call.findViewById(R.id.tv_apby_userid)).getText().toString()));
        call.findViewById(R.id.tv_memoir).performClick();   // 回忆页 lists the pick and replays its video
        Activity memoir = opened(call);
        RecyclerView records = memoir.findViewById(R.id.rc_planab_memoir);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        View record = row(records);
        assertEquals("To the sea", ((TextView) record.findViewById(R.id.tv_Memoir_planAB_ScriptContent)).getText().toString());
        record.performClick();
        waitFor(() -> shadowOf(memoir).peekNextStartedActivity() != null);   // once queryVideoByRecordId answers
        Activity replay = opened(memoir);
        assertEquals("http://127.0.0.1:1/v.mp4", ((BasicVideoView) replay.findViewById(R.id.artPlayer_verticalVlog)).getDataSourceObject());
    }

    private static Main_Home_Activity mainScreen() {
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        return Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
    }

    /** The screen an activity started, as its intent opens it. */
    private static Activity opened(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs a view's fade to its end, as the frames a device draws do (Robolectric draws none). */
    private static void fadeIn(View view) {
        view.getAnimation().getTransformation(0, new Transformation());
        view.getAnimation().getTransformation(5000, new Transformation());
    }

    /** Gives the player's new TextureView its surface, as a device's first frame does (Robolectric draws none). */
    private static void showSurface(View view) {
        if (view instanceof TextureView && ((TextureView) view).getSurfaceTextureListener() != null) {
            ((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), view.getWidth(), view.getHeight());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            showSurface(((ViewGroup) view).getChildAt(i));
        }
        ShadowLooper.idleMainLooper();
    }

    /** The first row, once the list is laid out (the generated layouts give it no size). */
    private static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
