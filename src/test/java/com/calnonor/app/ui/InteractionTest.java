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
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_PassiveVideoList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_MallBuyProduct_Request;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_In_Harmony;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Interaction;
import com.calnonor.app.ui.interaction.creator.dialog.Dialog_PlanGuidance;
import com.calnonor.app.ui.interaction.player.adapter.Adapter_Passive_Interaction;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_PlanB_Fetters_RoleDetalis;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_Turn_Brand;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_Turn_Brand_Cancel;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_Turn_Brand_Cover;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_Turn_Brand_Free;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_Turn_Brand_Time;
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

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The interaction tab and interaction mode (Act_Interaction_Call): AP, the guide, passive events, event picks (on their dialog's ground) and 回忆翻牌子. */
@RunWith(RobolectricTestRunner.class)
public class InteractionTest extends SignedInTestBase {

    @Test
    public void tabPlaysAPassiveEventAndRefusesAPickWithoutAp() throws Exception {
        long userId = login("13900024012").getUserId();
        login("13900024912");   // the operators: the user's stamina and passive events, the events and videos they publish
        seed("/auth/V1.5.10/interaction/addUserAp", "{\"userId\":" + userId + ",\"apValue\":2,\"apMaxValue\":40}");
        seed("/auth/V1.5.10/interaction/addUnReadPassiveEvent", "{\"userId\":" + userId + ",\"interactionPassiveEventId\":1201,"
                + "\"interactionEventId\":1202,\"scriptContent\":\"[{\\\"lines\\\":\\\"Come here\\\",\\\"action\\\":\\\"\\\",\\\"aside\\\":\\\"\\\"}]\"}");
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionPassiveEventId\":1201,\"interactionVideoId\":1203,\"fileUrl\":\"http://127.0.0.1:1/v.mp4\",\"fileUrl_L\":\"http://127.0.0.1:1/v_L.mp4\"}");
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":1202,\"gameGroup\":3,\"parentId\":0,\"isLeaf\":1,\"usedAp\":2,\"eventName\":\"Comfort\"}");
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionEventId\":1202,\"interactionVideoId\":1204,\"fileUrl\":\"http://127.0.0.1:1/comfort.mp4\"}");   // its event's own video, newer
        seed("/auth/V1.5.10/interaction/addUnReadPassiveEvent", "{\"userId\":" + (userId + 1) + ",\"interactionPassiveEventId\":1301,\"interactionEventId\":1202}");   // another user's, not listed on this one's tab
        login("13900024012");
        Main_Home_Activity main = mainScreen();
        main.findViewById(R.id.tv_mainHome_tabInteraction).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Interaction.class.getSimpleName()).getView();
        RecyclerView passive = tab.findViewById(R.id.planAB_rec_passive_List);
        waitFor(() -> passive.getAdapter().getItemCount() == 1 && "2/40".equals(((TextView) tab.findViewById(R.id.tv_apby_userid)).getText().toString()));
        ProgressBar ap = tab.findViewById(R.id.pb_studied_progress);
        assertTrue(!ap.isIndeterminate() && ap.getProgress() == 2 && ap.getWidth() > ap.getHeight());   // the AP bar shows its fill, 2 of 40, across the tab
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
        assertFalse(org.salient.artplayer.MediaPlayerManager.instance().getCurrentVideoView() == tab.findViewById(R.id.artPlayer_interactionVideo));   // nothing plays on mobile data before the pick
        tab.findViewById(R.id.interactionVideo_confirmLow).performClick();   // 标清
        BasicVideoView video = tab.findViewById(R.id.artPlayer_interactionVideo);
        assertEquals("http://127.0.0.1:1/v_L.mp4", video.getDataSourceObject());   // the chosen file of the event's own video plays, not the other event's newer one
        Rect seen = new Rect();
        assertTrue(video.isShown() && video.getGlobalVisibleRect(seen) && seen.height() == video.getHeight());   // the event's video, seen where it starts
        assertFalse(tab.findViewById(R.id.interactionVideo_confirmHigh).isShown() || tab.findViewById(R.id.interactionVideo_confirmLow).isShown());   // no quality buttons over it once picked: they lie in their alert

        for (int pick = 1; pick <= 2; pick++) {   // 求安慰: the operators' video plays and spends the AP; again with no AP left
            tab.findViewById(R.id.tv_comfort).performClick();
            RecyclerView events = ShadowDialog.getLatestDialog().findViewById(R.id.rv_posts_IPList);
            waitFor(() -> events.getAdapter().getItemCount() == 1);
            assertTrue(onItsBackdrop(ShadowDialog.getLatestDialog(), 250));   // the backdrop the code makes almost opaque holds the picks: the tab's words don't show among them
            Animation shown = tab.findViewById(R.id.rl_interactionVideo_strangeVideoPlayer).getAnimation();   // the passive video's
            row(events).performClick();
            if (pick == 2) break;
            waitFor(() -> tab.findViewById(R.id.rl_interactionVideo_strangeVideoPlayer).getAnimation() != shown);   // the picked video's box fades in
            fadeIn(tab.findViewById(R.id.rl_interactionVideo_strangeVideoPlayer));
            fadeIn(tab.findViewById(R.id.artPlayer_interactionVideo));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            tab.findViewById(R.id.interactionVideo_confirmHigh).performClick();   // 高清
            assertEquals("http://127.0.0.1:1/comfort.mp4", video.getDataSourceObject());   // the operators' video of the event picked
            tab.findViewById(R.id.tv_interactionVideo_playEnd).performClick();
            waitFor(() -> "0/40".equals(((TextView) tab.findViewById(R.id.tv_apby_userid)).getText().toString()) && passive.getAdapter().getItemCount() == 0);   // read again: the call played has left the unread list
        }
        waitFor(() -> "体力值不足了！！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A passive event whose script item carries only an action shows it in brackets, and its row still answers a tap. */
    @Test
    public void passiveRowWithOnlyAnActionAnswersATap() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Adapter_Passive_Interaction adapter = new Adapter_Passive_Interaction(host);
        Entity_PassiveVideoList passive = new Entity_PassiveVideoList();
        passive.setScriptContent("[{\"action\":\"waves\"}]");
        adapter.setData(java.util.Collections.singletonList(passive));
        List<Object> tapped = new ArrayList<>();
        adapter.setSelectedListener((position, obj) -> tapped.add(obj));
        Adapter_Passive_Interaction.ViewHolder row = adapter.createViewHolder(new android.widget.FrameLayout(host), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("[waves]", ((TextView) row.itemView.findViewById(R.id.planAB_passive_content)).getText().toString());
        row.itemView.performClick();
        assertEquals(1, tapped.size());
    }

    /** When a passive event's video ends, its branch rows are offered; a tap on one plays that branch's own file. */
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
        login("13900024960");   // the operators publish the events and their videos, which carry an operator's id
        seed("/auth/V1.5.10/interaction/addUserAp", "{\"userId\":" + userId + ",\"apValue\":3,\"apMaxValue\":10}");
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6053,\"gameGroup\":1,\"isLeaf\":1,\"usedAp\":5,\"interactionGameTitle\":\"去山顶\"}");
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionEventId\":6053,\"interactionVideoId\":6063,\"fileUrl\":\"http://127.0.0.1:1/v3.mp4\"}");
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6051,\"gameGroup\":1,\"isLeaf\":1,\"usedAp\":1,\"interactionGameTitle\":\"去海边\"}");
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionEventId\":6051,\"interactionVideoId\":6061,\"fileUrl\":\"http://127.0.0.1:1/v.mp4\",\"creatorNickName\":\"作者小王\","
                + "\"cvUserNickName\":\"配音员小林\",\"modelUserNickName\":\"建模师小李\",\"scriptContent\":\"[{\\\"lines\\\":\\\"To the sea\\\",\\\"action\\\":\\\"\\\",\\\"aside\\\":\\\"\\\"}]\"}");
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionEventId\":6052,\"interactionVideoId\":6062,\"fileUrl\":\"http://127.0.0.1:1/v2.mp4\"}");   // another event's video, newer
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6054,\"gameGroup\":1,\"parentId\":0,\"isLeaf\":0,\"interactionGameTitle\":\"去山林\"}");   // a folder, and its pick
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6055,\"gameGroup\":1,\"parentId\":6054,\"isLeaf\":1,\"usedAp\":1,\"interactionGameTitle\":\"林中湖\"}");
        seed("/auth/V1.5.10/interaction/addUnReadPassiveEvent", "{\"userId\":" + userId + ",\"interactionPassiveEventId\":6071,\"scriptContent\":\"[{\\\"lines\\\":\\\"Call me\\\"}]\"}");   // a call to the user
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionPassiveEventId\":6071,\"interactionVideoId\":6072,\"fileUrl\":\"http://127.0.0.1:1/p.mp4\"}");
        login("13900024060");
        Activity call = callScreen(mainScreen());
        waitFor(() -> "3/10".equals(((TextView) call.findViewById(R.id.tv_apby_userid)).getText().toString()));
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_PlanGuidance && d.isShowing()));
        Dialog guide = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_PlanGuidance && d.isShowing()).findFirst().get();
        for (int later : new int[]{R.id.img_guidance2, R.id.img_guidance3, R.id.img_guidance5, R.id.img_guidance6}) {
            assertFalse(guide.findViewById(later).isShown());   // the guide shows its first step alone
        }
        guide.findViewById(R.id.layout_guidance).performClick();
        assertTrue(guide.findViewById(R.id.img_guidance2).isShown() && !guide.findViewById(R.id.img_guidance1).isShown());   // a tap, the next step

        RecyclerView passive = call.findViewById(R.id.planAB_rec_passive_List);
        waitFor(() -> passive.getAdapter().getItemCount() == 1);
        View box = call.findViewById(R.id.rl_interactionVideo_strangeVideoPlayer);
        Animation before = box.getAnimation();
        row(passive).performClick();   // the call, played to its end
        waitFor(() -> box.getAnimation() != before);
        fadeIn(box);
        fadeIn(call.findViewById(R.id.artPlayer_interactionVideo));
        call.findViewById(R.id.tv_interactionVideo_playEnd).performClick();
        waitFor(() -> passive.getAdapter().getItemCount() == 0);   // read again: it has left the unread list

        call.findViewById(R.id.tv_go_together).performClick();   // 一起去's roots: 去山顶, 去海边 and the folder, not the folder's 林中湖
        RecyclerView roots = ShadowDialog.getLatestDialog().findViewById(R.id.rv_posts_IPList);
        waitFor(() -> roots.getAdapter().getItemCount() > 0);
        assertEquals(3, roots.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        pick(call, "去海边", true);   // 一起去, an operator's video
        assertEquals("http://127.0.0.1:1/v.mp4", ((BasicVideoView) call.findViewById(R.id.artPlayer_interactionVideo)).getDataSourceObject());   // the video recommendVideo answers for the event picked

        call.findViewById(R.id.tv_interactionVideo_playEnd).performClick();   // the video's end reads the stamina again: the pick spent its usedAp
        waitFor(() -> "2/10".equals(((TextView) call.findViewById(R.id.tv_apby_userid)).getText().toString()));
        pick(call, "去山顶", false);   // it costs 5: refused in the call screen's words
        waitFor(() -> "体力值不足了！！".equals(ShadowToast.getTextOfLatestToast()));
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
        View author = replay.findViewById(R.id.tv_planAB_Video_author_Name), cv = replay.findViewById(R.id.ll_planAB_Video_CV), modeler = replay.findViewById(R.id.tv_planAB_Video_Modeler_Name);
        waitFor(() -> "配音员小林".contentEquals(((TextView) replay.findViewById(R.id.tv_planAB_Video_CV_Name)).getText()) && cv.getHeight() > 0);
        assertTrue(author.getBottom() <= cv.getTop() && cv.getBottom() <= modeler.getTop());   // the names in their heads' order: author, voice actor, modeler

    }

    @Test
    public void myFettersAreTheCallersBondsWithTheRolesTheyPlayed() throws Exception {
        long other = login("13900024161").getUserId(), userId = login("13900024160").getUserId();
        login("13900024960");   // the operators' role, its event and video
        for (long u : new long[]{other, userId}) seed("/auth/V1.5.10/interaction/addUserAp", "{\"userId\":" + u + ",\"apValue\":3,\"apMaxValue\":10}");
        seed("/open/v1.1.0/role/addRole", "{\"roleId\":9001,\"ipId\":9000,\"personModels\":[],\"roleName\":\"山顶的他\",\"imagesList\":[{\"imageType\":20,\"imageUrl\":\"http://127.0.0.1:1/r.png\"}]}");
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6081,\"gameGroup\":1,\"isLeaf\":1,\"usedAp\":1,\"interactionGameTitle\":\"去山巅\"}");
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionEventId\":6081,\"interactionVideoId\":6091,\"roleId\":9001,\"fileUrl\":\"http://127.0.0.1:1/m.mp4\"}");
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6082,\"gameGroup\":1,\"isLeaf\":1,\"usedAp\":1,\"interactionGameTitle\":\"去海角\"}");
        seed("/auth/V1.5.10/interaction/addVideo", "{\"interactionEventId\":6082,\"interactionVideoId\":6092,\"fileUrl\":\"http://127.0.0.1:1/n.mp4\"}");   // a video of no role
        Activity call = null;
        for (String phone : new String[]{"13900024161", "13900024160"}) {   // each picks the role's event on their own call screen
            login(phone);
            Activity screen = call = callScreen(mainScreen());
            waitFor(() -> "3/10".equals(((TextView) screen.findViewById(R.id.tv_apby_userid)).getText().toString())
                    && screen.findViewById(R.id.rl_my_fetters).getVisibility() == View.GONE);   // no bond yet: no 我的羁绊
            assertFalse(screen.findViewById(R.id.img_planb_my_fetters).isShown());   // nor its word, which goes with it
            pick(screen, "去山巅", true);
            screen.findViewById(R.id.tv_interactionVideo_playEnd).performClick();
            waitFor(() -> "2/10".equals(((TextView) screen.findViewById(R.id.tv_apby_userid)).getText().toString())
                    && screen.findViewById(R.id.rl_my_fetters).getVisibility() == View.VISIBLE);   // the badge, re-read after the video: the bond the pick made
            assertTrue(screen.findViewById(R.id.tv_my_Training).isShown());   // 我的创作 is back with the list once the pick dialog has closed
        }
        Activity last = call;
        pick(last, "去海角", true);   // the last user also plays the video of no role
        last.findViewById(R.id.tv_interactionVideo_playEnd).performClick();
        waitFor(() -> "1/10".equals(((TextView) last.findViewById(R.id.tv_apby_userid)).getText().toString()));
        call.findViewById(R.id.rl_my_fetters).performClick();
        Activity fetters = opened(call);
        RecyclerView cards = fetters.findViewById(R.id.rv_PlanB_FettersList);
        waitFor(() -> cards.getAdapter().getItemCount() == 15);
        View window = fetters.getWindow().getDecorView();   // laid out at the window's size
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
        assertTrue(inWindow(fetters.findViewById(R.id.rl_Fetters_background)).contains(inWindow(cards.findViewHolderForAdapterPosition(1).itemView)));   // the cards lie over their background
        View card = row(cards, 1);   // the strongest bond, in the middle of the top three
        assertEquals("山顶的他", ((TextView) card.findViewById(R.id.tv_fetters_roleName)).getText().toString());
        int[] marks = new int[2];
        for (int i = 0; i < 2; i++) for (int mark : new int[]{R.id.tv_fetters_index1, R.id.tv_fetters_index2, R.id.tv_fetters_index3}) if (row(cards, i).findViewById(mark).isShown()) marks[i]++;
        assertArrayEquals(new int[]{0, 1}, marks);   // the empty cell shows no level marks, the level-1 bond one
        card.performClick();
        Dialog role = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_PlanB_Fetters_RoleDetalis).findFirst().get();   // the role's card
        assertEquals("一般", ((TextView) role.findViewById(R.id.tv_fetters_index)).getText().toString());   // one play: the first level
        RecyclerView records = role.findViewById(R.id.rv_planb_FettersList);
        waitFor(() -> records.getAdapter().getItemCount() > 0);
        assertEquals(1, records.getAdapter().getItemCount());   // the caller's own record of the role, not the other user's, nor of the video of no role
    }

    /** Interaction mode's 回忆翻牌子: the caller's turn is kept: a paid one spends their card and shows its time, a second asks to cover it, the timer dialog closes by a finger on its empty area and its 取消 ends the turn, and so does a paid turn's end. */
    @Test
    public void aTurnedRoleShowsItsTimeUntilItsTimerDialogCancelsIt() throws Exception {
        long userId = login("13900024260").getUserId();
        login("13900024960");   // the operators: the roles a turn may be played on, one free (10), one paid; a turn-brand card (propType 1) on sale
        seed("/auth/V1.7.1/prop/addPropAssignRole", "{\"roleId\":9101,\"roleName\":\"海边的他\",\"free\":10,\"coverRatio\":\"35\",\"imageUrl\":\"http://127.0.0.1:1/a.png\"}");
        seed("/auth/V1.7.1/prop/addPropAssignRole", "{\"roleId\":9102,\"roleName\":\"山顶的她\",\"free\":20,\"coverRatio\":\"60\",\"imageUrl\":\"http://127.0.0.1:1/b.png\"}");
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + userId + ",\"diamondNum\":20}");
        Network_MallBuyProduct_Request buy = new Network_MallBuyProduct_Request();
        buy.setProductId(seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"customProductName\":\"翻牌卡\",\"diamondSalePrice\":10,\"productPropModelList\":[{\"propId\":9103,\"propType\":1}]}").getLongValue("productId"));
        buy.setBuyType(20);
        buy.setBuyNum(1);
        buy.setUserId(userId);
        login("13900024260");
        post(buy, null);   // the user buys one card
        Activity call = callScreen(mainScreen());
        Activity turn = turnScreen(call);
        for (String name : new String[]{"海边的他", "山顶的她"}) {   // the free role's mark is seen with its word, the paid one's is not
            TextView mark = turnRow(turn, name).findViewById(R.id.tv_ip_cost);
            assertEquals(name.equals("海边的他"), mark.isShown() && mark.getWidth() > 0);
            if (mark.isShown()) assertEquals("免费", mark.getText().toString());
        }
        waitFor(() -> "剩余数量 1".equals(((TextView) turn.findViewById(R.id.tv_prop_surplus_number)).getText().toString()));
        turnRow(turn, "山顶的她").performClick();   // the paid role, flipped with the card
        waitFor(() -> shownDialog(Dialog_Turn_Brand.class) != null);
        ProgressBar covered = shownDialog(Dialog_Turn_Brand.class).findViewById(R.id.pb_studied_progress);
        assertTrue(!covered.isIndeterminate() && covered.getProgress() == 60);   // the role's coverRatio fills its bar
        shownDialog(Dialog_Turn_Brand.class).findViewById(R.id.tv_dialog_turn_brand).performClick();
        waitFor(turn::isFinishing);
        Activity paid = turnScreen(call);
        waitFor(() -> "剩余数量 0".equals(((TextView) paid.findViewById(R.id.tv_prop_surplus_number)).getText().toString())
                && ((TextView) turnRow(paid, "山顶的她").findViewById(R.id.tv_timeoutTime)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));   // the card spent; the turn's time counts down
        turnRow(paid, "海边的他").performClick();   // the free role: flipping it asks to cover the paid turn
        waitFor(() -> shownDialog(Dialog_Turn_Brand_Free.class) != null);
        shownDialog(Dialog_Turn_Brand_Free.class).findViewById(R.id.tv_dialog_turn_brand).performClick();
        waitFor(() -> shownDialog(Dialog_Turn_Brand_Cover.class) != null);
        Dialog cover = shownDialog(Dialog_Turn_Brand_Cover.class);   // its two read what they do: close, cover
        assertEquals("取消 继续翻牌子", ((TextView) cover.findViewById(R.id.tvNeutralButton)).getText() + " " + ((TextView) cover.findViewById(R.id.label_tv_continue_turn)).getText());
        cover.findViewById(R.id.tv_continue_turn).performClick();
        waitFor(paid::isFinishing);
        Activity free = turnScreen(call);
        waitFor(() -> "不限时".equals(((TextView) turnRow(free, "海边的他").findViewById(R.id.tv_timeoutTime)).getText().toString()));
        assertEquals(View.GONE, turnRow(free, "山顶的她").findViewById(R.id.ll_item_prop_time).getVisibility());   // covered
        turnRow(free, "海边的他").performClick();   // its timer dialog: a finger on its empty area closes it
        waitFor(() -> shownDialog(Dialog_Turn_Brand_Time.class) != null);
        fingerOnEmptyArea(shownDialog(Dialog_Turn_Brand_Time.class));
        waitFor(() -> shownDialog(Dialog_Turn_Brand_Time.class) == null);
        turnRow(free, "海边的他").performClick();   // again: 转后台, then 取消
        waitFor(() -> shownDialog(Dialog_Turn_Brand_Time.class) != null);
        shownDialog(Dialog_Turn_Brand_Time.class).findViewById(R.id.tv_dialog_turn_brand).performClick();
        Dialog cancel = shownDialog(Dialog_Turn_Brand_Cancel.class);   // its two read what they do: end the turn, keep it
        assertEquals("取消 继续翻牌子", ((TextView) cancel.findViewById(R.id.tvNeutralButton)).getText() + " " + ((TextView) cancel.findViewById(R.id.tv_continue_turn)).getText());
        cancel.findViewById(R.id.tvNeutralButton).performClick();
        waitFor(() -> shownDialog(Dialog_Turn_Brand_Time.class) == null);
        assertFalse(turnRow(free, "海边的他").findViewById(R.id.tv_timeoutTime).isShown());   // its time goes with the box the cancel hides
        post(buy, null);   // a second card
        Activity ended = turnScreen(call);
        assertEquals(View.GONE, turnRow(ended, "海边的他").findViewById(R.id.ll_item_prop_time).getVisibility());   // read again: no turn
        System.setProperty("TurnTime", "1");   // the stand-in's paid turn lasts 1 ms: it has ended when next read
        try {
            turnRow(ended, "山顶的她").performClick();
            waitFor(() -> shownDialog(Dialog_Turn_Brand.class) != null);
            shownDialog(Dialog_Turn_Brand.class).findViewById(R.id.tv_dialog_turn_brand).performClick();
            waitFor(ended::isFinishing);
        } finally {
            System.clearProperty("TurnTime");
        }
        Activity over = turnScreen(call);
        turnRow(over, "山顶的她").performClick();   // the ended turn's role offers its flip again, not the timer
        waitFor(() -> shownDialog(Dialog_Turn_Brand.class) != null || shownDialog(Dialog_Turn_Brand_Time.class) != null);
        assertNull(shownDialog(Dialog_Turn_Brand_Time.class));
        shownDialog(Dialog_Turn_Brand.class).dismiss();
        turnRow(over, "海边的他").performClick();   // and another flip asks to cover nothing
        waitFor(() -> shownDialog(Dialog_Turn_Brand_Free.class) != null);
        shownDialog(Dialog_Turn_Brand_Free.class).findViewById(R.id.tv_dialog_turn_brand).performClick();
        waitFor(over::isFinishing);
    }

    /** Interaction mode's 回忆翻牌子: a second role tapped before the first one's dialog opens; the first one's flip turns that role, not the one tapped last. */
    @Test
    public void aFlipTurnsTheRoleOfItsOwnDialog() throws Exception {
        long userId = login("13900024261").getUserId();
        login("13900024960");   // the operators: two roles of their own (removed again below, as the test above counts its two) and a turn-brand card on sale
        seed("/auth/V1.7.1/prop/addPropAssignRole", "{\"roleId\":9111,\"roleName\":\"湖边的他\",\"free\":10,\"coverRatio\":\"35\",\"imageUrl\":\"http://127.0.0.1:1/a.png\"}");
        seed("/auth/V1.7.1/prop/addPropAssignRole", "{\"roleId\":9112,\"roleName\":\"林间的她\",\"free\":20,\"coverRatio\":\"60\",\"imageUrl\":\"http://127.0.0.1:1/b.png\"}");
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + userId + ",\"diamondNum\":10}");
        Network_MallBuyProduct_Request buy = new Network_MallBuyProduct_Request();
        buy.setProductId(seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"customProductName\":\"翻牌卡\",\"diamondSalePrice\":10,\"productPropModelList\":[{\"propId\":9113,\"propType\":1}]}").getLongValue("productId"));
        buy.setBuyType(20);
        buy.setBuyNum(1);
        buy.setUserId(userId);
        try {
            login("13900024261");
            post(buy, null);
            Activity call = callScreen(mainScreen());
            call.findViewById(R.id.img_memoir_Turn).performClick();
            Activity turn = opened(call);
            waitFor(() -> "剩余数量 1".equals(((TextView) turn.findViewById(R.id.tv_prop_surplus_number)).getText().toString())
                    && ((RecyclerView) turn.findViewById(R.id.rec_circle_ip)).getAdapter().getItemCount() >= 2);
            turnRow(turn, "林间的她").performClick();   // the paid role
            turnRow(turn, "湖边的他").performClick();   // and the free one, before the first one's dialog opens
            waitFor(() -> shownDialog(Dialog_Turn_Brand.class) != null && shownDialog(Dialog_Turn_Brand_Free.class) != null);
            shownDialog(Dialog_Turn_Brand.class).findViewById(R.id.tv_dialog_turn_brand).performClick();   // 林间的她's flip
            waitFor(turn::isFinishing);
            call.findViewById(R.id.img_memoir_Turn).performClick();
            Activity turned = opened(call);
            waitFor(() -> ((RecyclerView) turned.findViewById(R.id.rec_circle_ip)).getAdapter().getItemCount() >= 2
                    && ((TextView) turnRow(turned, "林间的她").findViewById(R.id.tv_timeoutTime)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));   // its turn counts down
            assertEquals(View.GONE, turnRow(turned, "湖边的他").findViewById(R.id.ll_item_prop_time).getVisibility());   // the free role was not turned
        } finally {
            login("13900024960");
            for (int role : new int[]{9111, 9112}) seed("/auth/V1.7.1/prop/deletePropAssignRole", "{\"roleId\":" + role + "}");
        }
    }

    /** 回忆翻牌子's screen, its two roles listed. */
    private static Activity turnScreen(Activity call) throws Exception {
        call.findViewById(R.id.img_memoir_Turn).performClick();
        Activity turn = opened(call);
        waitFor(() -> ((RecyclerView) turn.findViewById(R.id.rec_circle_ip)).getAdapter().getItemCount() == 2);
        return turn;
    }

    /** A role's cell on the turn-brand screen, by its name. */
    private static View turnRow(Activity turn, String name) {
        RecyclerView roles = turn.findViewById(R.id.rec_circle_ip);
        for (int i = 0; i < roles.getAdapter().getItemCount(); i++) {
            if (name.equals(((TextView) row(roles, i).findViewById(R.id.tv_fetters_roleName)).getText().toString())) return row(roles, i);
        }
        throw new AssertionError("no cell " + name);
    }

    /** The call screen, as the harmony tab's call opens it. */
    private static Activity callScreen(Main_Home_Activity main) throws Exception {
        main.findViewById(R.id.tv_mainHome_tabHarmony).performClick();
        Fragment harmony = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_In_Harmony.class.getSimpleName());
        harmony.getView().findViewById(R.id.im_img_call).performClick();
        return opened(main);
    }

    /** 一起去, the event of that title picked; a video that plays, its box faded in. */
    private static void pick(Activity call, String title, boolean plays) throws Exception {
        call.findViewById(R.id.tv_go_together).performClick();
        RecyclerView events = ShadowDialog.getLatestDialog().findViewById(R.id.rv_posts_IPList);
        waitFor(() -> events.getAdapter().getItemCount() > 0);
        View box = call.findViewById(R.id.rl_interactionVideo_strangeVideoPlayer);
        Animation before = box.getAnimation();
        for (int i = 0; i < events.getAdapter().getItemCount(); i++) {
            View event = row(events, i);
            if (title.equals(((TextView) event.findViewById(R.id.tv_text_planab_ipName)).getText().toString())) event.performClick();
        }
        if (!plays) return;
        waitFor(() -> box.getAnimation() != before);   // recommendVideo answered: the box fades in
        fadeIn(box);
        fadeIn(call.findViewById(R.id.artPlayer_interactionVideo));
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

    /** Where a view lies in its window, whole. */
    private static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** A row (the first), once the list is laid out (the generated layouts give it no size). */
    private static View row(RecyclerView list) {
        return row(list, 0);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
