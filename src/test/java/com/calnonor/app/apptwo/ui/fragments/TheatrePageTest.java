package com.calnonor.app.apptwo.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.apptwo.ui.activitys.Act_Create_Theatre_Setting;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Write_Details;
import com.calnonor.app.apptwo.ui.activitys.Act_Home_PlayShow;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.networkutils.networkmodel.Network_CreateTheatre_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_ApplyPlayRole_Request;
import com.calnonor.app.ui.Act_VC_Entrance;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A notification with useScene 40 opens the main screen on the theatre page, which lists the server's theatres; a search word, an IP's or a theatre's name, lists the matching ones, a theatre made from a play by its play's IP, its row showing that IP, its maker and its state and opening the theatre wherever it is tapped; so does an IP picked in the filter, the picked IPs' chips reading apart, and in the play picker an IP picked with a label. */
@RunWith(RobolectricTestRunner.class)
public class TheatrePageTest extends SignedInTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void notificationOpensTheatrePageWithTheServersTheatres() throws Exception {
        login("13800001501");
        seed("/auth/v4/searchEs/addTheatre", "{\"theatreId\":1501,\"theatreName\":\"剧组1501\",\"ipName\":\"IP1501\"}");
        seed("/auth/v4/searchEs/addTheatre", "{\"theatreId\":1502,\"theatreName\":\"剧组1502\",\"ipName\":\"IP1502\",\"theatreDuration\":60}");
        for (int i = 15101; i <= 15110; i++) seed("/auth/v4/searchEs/addTheatre", "{\"theatreId\":" + i + ",\"theatreName\":\"剧组" + i + "\",\"ipName\":\"IP1510\"}");   // a full page, 10 rows
        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class,
                new Intent(Intent.ACTION_MAIN).putExtra("useScene", 40).putExtra("serviceId", "0")).setup().get();
        Intent next = Shadows.shadowOf(entrance).getNextStartedActivity();
        assertEquals(103, next.getIntExtra("Search_Theatre_Status", 0));

        Main_Home_Activity home = Robolectric.buildActivity(Main_Home_Activity.class, next).setup().get();
        Fragment theatre = home.getSupportFragmentManager().findFragmentByTag(Fragment_Theatre.class.getSimpleName());
        RecyclerView list = theatre.getView().findViewById(R.id.home_room_recycleView);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);   // the clock moves, so the page's first frame is drawn
        }
        assertTrue(list.getAdapter().getItemCount() > 0);   // the run's other theatres may stand there too
        assertTrue(theatre.isVisible());
        // the first theatre's name is in the first window, above the bottom tabs (no empty IP band pushes it under them)
        Rect name = new Rect(), tabs = new Rect();
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.theatre_groupName).getGlobalVisibleRect(name));
        home.findViewById(R.id.tv_mainHome_tabHome).getGlobalVisibleRect(tabs);
        assertTrue(name.height() > 0 && name.bottom <= tabs.top);
        seed("/auth/v4/searchEs/addTheatre", "{\"theatreId\":15111,\"theatreName\":\"剧组15111\",\"ipName\":\"IP1510\"}");   // made since the page was read
        drag(theatre.getView().findViewById(R.id.refreshLayout), 360);   // a finger's pull on the full page asks again: the refresh layout is as tall as the window's part, not as its rows
        waitFor(() -> list.getLayoutManager().findViewByPosition(0) != null
                && ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.theatre_groupName)).getText().toString().equals("剧组15111"));

        ((TextView) theatre.getView().findViewById(R.id.theatre_inputText)).setText("IP1501");
        TextView clear = theatre.getView().findViewById(R.id.label_iv_clear_search);   // shown while the box holds a word
        waitFor(() -> clear.isShown() && clear.getWidth() > 0);   // a frame lays it out
        assertEquals(1, clear.getLayout().getLineCount());   // 清空 whole in its box, not 清 above a cut 空
        theatre.getView().findViewById(R.id.search_btn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);   // only the theatre whose names hold the word
        ((TextView) theatre.getView().findViewById(R.id.theatre_inputText)).setText("剧组1502");   // sent as findName and ipNameList alike
        theatre.getView().findViewById(R.id.search_btn).performClick();
        waitFor(() -> {
            View row = list.getLayoutManager().findViewByPosition(0);
            return list.getAdapter().getItemCount() == 1 && row != null
                    && ((TextView) row.findViewById(R.id.theatre_groupName)).getText().toString().equals("剧组1502");
        });
        assertEquals("剧情时长 01:00", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.theatre_longTime)).getText().toString());   // a minute's play (was 00:60)
    }

    @Test
    public void anIpWordFindsATheatreMadeFromAPlayOfThatIp() throws Exception {
        String maker = login("13800001503").getNickName();
        seed("/open/v1.1.0/play/addPlay", "{\"playId\":1503,\"playName\":\"戏1503\",\"ipName\":\"IP1503\",\"playStatus\":1,"
                + "\"roles\":[{\"playRoleId\":15031,\"nickName\":\"角色1503\"}]}");   // an operator's published play of an IP, with a role
        Network_CreateTheatre_Request create = new Network_CreateTheatre_Request();   // a theatre made from it, as the play's create-theatre screen sends it
        create.setPlayId(1503L);
        create.setTheatreName("剧组1503");
        create.setIsPublic(1);
        long theatreId = ((Entity_Theatre) post(create, Entity_Theatre.class)).getTheatreId();
        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class,
                new Intent(Intent.ACTION_MAIN).putExtra("useScene", 40).putExtra("serviceId", "0")).setup().get();
        Main_Home_Activity home = Robolectric.buildActivity(Main_Home_Activity.class, Shadows.shadowOf(entrance).getNextStartedActivity()).setup().get();
        Fragment theatre = home.getSupportFragmentManager().findFragmentByTag(Fragment_Theatre.class.getSimpleName());
        RecyclerView list = theatre.getView().findViewById(R.id.home_room_recycleView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);   // the page's first list
        ((TextView) theatre.getView().findViewById(R.id.theatre_inputText)).setText("IP1503");   // sent as findName and ipNameList
        theatre.getView().findViewById(R.id.search_btn).performClick();
        waitFor(() -> {
            View row = list.getLayoutManager().findViewByPosition(0);
            return list.getAdapter().getItemCount() == 1 && row != null
                    && ((TextView) row.findViewById(R.id.theatre_groupName)).getText().toString().equals("剧组1503");
        });
        View row = list.getLayoutManager().findViewByPosition(0);   // the row shows its play's IP, its maker and its state
        assertEquals("IP1503", ((TextView) row.findViewById(R.id.theatre_IpName)).getText().toString());
        assertEquals(maker, ((TextView) row.findViewById(R.id.theatre_RoomId)).getText().toString());
        assertEquals("对戏中", ((TextView) row.findViewById(R.id.theatre_toPlay)).getText().toString());
        assertEquals("0/1", shownCount(row));   // its one role free: taken of total, no full badge
        touch(row, row.findViewById(R.id.theatre_groupName));   // a finger on the theatre's name opens it
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);   // once its roles have come
        assertEquals(Act_Group_DetailPage.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Network_GetTheatreDetail_Request detail = new Network_GetTheatreDetail_Request();   // the role taken, as the group's 选角 tab takes it
        detail.setTheatreId(theatreId);
        Network_Theatre_ApplyPlayRole_Request apply = new Network_Theatre_ApplyPlayRole_Request();
        apply.setTheatreId(theatreId);
        apply.setTheatreRoleId(((Network_GetTheatreDetail_Response) post(detail, Network_GetTheatreDetail_Response.class)).getRoles().get(0).getTheatreRoleId());
        post(apply, null);
        theatre.getView().findViewById(R.id.search_btn).performClick();   // the same search again, bound to the row it had
        waitFor(() -> list.getLayoutManager().findViewByPosition(0) != null && shownCount(list.getLayoutManager().findViewByPosition(0)).equals("已满员"));

        SmartRefreshLayout refresh = theatre.getView().findViewById(R.id.refreshLayout);   // a finger's pull asks again and ends with the answer, each time
        drag(refresh, 360);
        waitFor(() -> refresh.getState() == RefreshState.None);
        ((TextView) theatre.getView().findViewById(R.id.theatre_inputText)).setText("IP1503无");   // the box's word, which no theatre holds
        drag(refresh, 360);
        waitFor(() -> theatre.getView().findViewById(R.id.rl_notSearchValue_View).isShown() && refresh.getState() == RefreshState.None);
    }

    /** A pick in the 筛选 panel (已满员, which checks 对戏中 too, in its own group) stays checked, and Confirm lists only the theatres it names: a theatre made is 对戏中, and full once its roles are taken. */
    @Test
    public void aStatePickedInTheFilterPanelListsOnlyThoseTheatres() throws Exception {
        login("13800001509");
        seed("/open/v1.1.0/play/addPlay", "{\"playId\":1509,\"playName\":\"戏1509\",\"ipName\":\"IP1509\",\"playStatus\":1,"
                + "\"roles\":[{\"playRoleId\":15091,\"roleName\":\"角色1\"}]}");
        Network_GetTheatreDetail_Request detail = new Network_GetTheatreDetail_Request();
        for (String name : new String[]{"剧组1509空", "剧组1509满"}) {   // two theatres of the play, the second with its one role taken
            Network_CreateTheatre_Request create = new Network_CreateTheatre_Request();
            create.setPlayId(1509L);
            create.setTheatreName(name);
            create.setIsPublic(1);
            detail.setTheatreId(((Entity_Theatre) post(create, Entity_Theatre.class)).getTheatreId());
        }
        Network_Theatre_ApplyPlayRole_Request apply = new Network_Theatre_ApplyPlayRole_Request();
        apply.setTheatreId(detail.getTheatreId());
        apply.setTheatreRoleId(((Network_GetTheatreDetail_Response) post(detail, Network_GetTheatreDetail_Response.class)).getRoles().get(0).getTheatreRoleId());
        post(apply, null);
        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class,
                new Intent(Intent.ACTION_MAIN).putExtra("useScene", 40).putExtra("serviceId", "0")).setup().get();
        Main_Home_Activity home = Robolectric.buildActivity(Main_Home_Activity.class, Shadows.shadowOf(entrance).getNextStartedActivity()).setup().get();
        Fragment theatre = home.getSupportFragmentManager().findFragmentByTag(Fragment_Theatre.class.getSimpleName());
        RecyclerView list = theatre.getView().findViewById(R.id.home_room_recycleView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        ((TextView) theatre.getView().findViewById(R.id.theatre_inputText)).setText("剧组1509");
        theatre.getView().findViewById(R.id.search_btn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        theatre.getView().findViewById(R.id.filter_filter).performClick();
        View panel = Shadows.shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        RadioButton full = panel.findViewById(R.id.jz_task_tota2);
        assertEquals("已满员", full.getText().toString());   // the word the page compares and sends
        full.performClick();
        assertTrue(full.isChecked() && ((RadioButton) panel.findViewById(R.id.rb_duixizhong)).isChecked());
        panel.findViewById(R.id.btn_confirm_th).performClick();   // isFull 20, theatreStatus 20
        waitFor(() -> {
            View row = list.getLayoutManager().findViewByPosition(0);
            return list.getAdapter().getItemCount() == 1 && row != null
                    && ((TextView) row.findViewById(R.id.theatre_groupName)).getText().toString().equals("剧组1509满");
        });
    }

    /** A finger's down and up on a view of a row, at its middle, as the row receives them. */
    private static void touch(View row, View on) {
        int[] at = new int[2], from = new int[2];
        on.getLocationInWindow(at);
        row.getLocationInWindow(from);
        float x = at[0] - from[0] + on.getWidth() / 2f, y = at[1] - from[1] + on.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** What a theatre row shows of its roles: the full badge's word, else its taken and total counts. */
    private static String shownCount(View row) {
        String shown = "";
        for (int id : new int[]{R.id.theatre_full, R.id.theatre_playNum, R.id.theatre_Count}) {
            if (row.findViewById(id).isShown()) shown += ((TextView) row.findViewById(id)).getText();
        }
        return shown;
    }

    /** The theatre page's 创建剧组 offers the published plays to make a theatre from; its search finds one by its name, shown with its IP and maker in the window, and its row opens the play, shown with its author, whose Create opens the form. */
    @Test
    public void createTheatreOffersThePublishedPlays() throws Exception {
        String maker = login("13800001507").getNickName();
        seed("/open/v1.1.0/play/addPlay", "{\"playId\":1507,\"playName\":\"戏1507\",\"ipName\":\"IP1507\",\"playStatus\":40,"
                + "\"content\":\"第一幕\",\"roles\":[{\"playRoleId\":15071,\"roleName\":\"角色1\"}]}");   // published by the operators' audit, with its text and a role
        seed("/open/v1.1.0/play/addPlay", "{\"playId\":1508,\"playName\":\"戏1508\",\"ipName\":\"IP1507\",\"playStatus\":20}");   // still under audit
        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class,
                new Intent(Intent.ACTION_MAIN).putExtra("useScene", 40).putExtra("serviceId", "0")).setup().get();
        Main_Home_Activity home = Robolectric.buildActivity(Main_Home_Activity.class, Shadows.shadowOf(entrance).getNextStartedActivity()).setup().get();
        Fragment theatre = home.getSupportFragmentManager().findFragmentByTag(Fragment_Theatre.class.getSimpleName());
        theatre.getView().findViewById(R.id.add_insert).performClick();
        Act_Home_PlayShow picker = Robolectric.buildActivity(Act_Home_PlayShow.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView plays = picker.findViewById(R.id.home_room_recycleView);
        waitFor(() -> plays.getAdapter().getItemCount() > 0);
        ((TextView) picker.findViewById(R.id.play_inputText)).setText("戏150");   // sent as findName and ipNameList
        picker.findViewById(R.id.search_btn).performClick();
        waitFor(() -> {
            View row = plays.getLayoutManager().findViewByPosition(0);
            return plays.getAdapter().getItemCount() == 1 && row != null && ((TextView) row.findViewById(R.id.find_Title)).getText().toString().equals("戏1507");
        });
        View row = plays.getLayoutManager().findViewByPosition(0);
        assertEquals("IP1507 剧本由" + maker + "创作", ((TextView) row.findViewById(R.id.find_Style)).getText() + " " + ((TextView) row.findViewById(R.id.find_nickName)).getText());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the picker out at the window's size
        assertTrue(row.findViewById(R.id.find_Title).getGlobalVisibleRect(new Rect()) && row.findViewById(R.id.find_nickName).getGlobalVisibleRect(new Rect()));
        assertEquals("Back", ((TextView) picker.findViewById(R.id.label_goBack_Play)).getText().toString());   // its back reads Back, not its id's "Play"
        row.performClick();
        Intent details = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(1507L, details.getLongExtra("playId", 0));   // Act_Find_Hot_Write_Details, where its theatre is made
        Activity play = Robolectric.buildActivity(Act_Find_Hot_Write_Details.class, details).setup().get();
        waitFor(() -> play.findViewById(R.id.create_playHome).hasOnClickListeners());   // once the play has come
        assertEquals(maker, ((TextView) play.findViewById(R.id.find_write_detail_username)).getText().toString());   // its author, as the picker named them
        assertEquals("Head", ((TextView) play.findViewById(R.id.label_find_write_detail_handimg)).getText().toString());   // beside the author's head, not "Handimg"
        assertEquals("Create", ((TextView) ((ViewGroup) play.findViewById(R.id.create_playHome)).getChildAt(0)).getText().toString());   // it makes a theatre, not "Play home"
        play.findViewById(R.id.create_playHome).performClick();
        Activity form = Robolectric.buildActivity(Act_Create_Theatre_Setting.class, Shadows.shadowOf(play).getNextStartedActivity()).setup().get();
        assertEquals("Create", ((TextView) ((ViewGroup) form.findViewById(R.id.create_Theatre_Btn)).getChildAt(0)).getText().toString());   // its send, not "Theatre"
    }

    /** The play picker's IP and label filters picked together list the IP's play that has the label: the label is sent beside the IP, not in its place. */
    @Test
    public void thePlayPickerKeepsThePickedIpWhenALabelIsPickedToo() throws Exception {
        login("13800001511");
        seed("/open/v1.1.0/ip/addIp", "{\"ipId\":1511,\"ipName\":\"IP1511\"}");
        seed("/auth/v1.0.0/lableStore/add", "{\"labelType\":0,\"content\":\"标签1511\"}");   // the operators' label the label filter lists
        for (int i = 1511; i <= 1512; i++) {   // a published play of each IP, both with the label
            seed("/open/v1.1.0/play/addPlay", "{\"playId\":" + i + ",\"playName\":\"戏" + i + "\",\"ipName\":\"IP" + i + "\",\"playStatus\":40,\"labels\":[\"标签1511\"]}");
        }
        Act_Home_PlayShow picker = Robolectric.buildActivity(Act_Home_PlayShow.class, new Intent().putExtra("CREATR_THEATRE", 271)).setup().get();
        RecyclerView plays = picker.findViewById(R.id.home_room_recycleView);
        waitFor(() -> plays.getAdapter().getItemCount() > 1);   // the first list
        int[] answers = {0};
        plays.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers[0]++;   // the list drawn again with an answer
            }
        });
        picker.findViewById(R.id.filter_ip).performClick();
        pickInFilter(picker, "IP1511");
        waitFor(() -> answers[0] == 1);
        assertEquals(1, plays.getAdapter().getItemCount());   // the IP's play
        picker.findViewById(R.id.filter_label).performClick();
        pickInFilter(picker, "标签1511");
        waitFor(() -> answers[0] == 2);
        assertEquals(1, plays.getAdapter().getItemCount());   // was none: the label alone was sent as the IP names
        waitFor(() -> plays.getLayoutManager().findViewByPosition(0) != null);
        assertEquals("戏1511", ((TextView) plays.getLayoutManager().findViewByPosition(0).findViewById(R.id.find_Title)).getText().toString());
    }

    /** In the screen's latest filter popup, a finger on the row that reads the word, then Confirm. */
    private static void pickInFilter(Activity screen, String word) throws InterruptedException {
        View filter = Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rows = filter.findViewById(R.id.top_recycleView);
        View[] row = {null};
        waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (((TextView) rows.getChildAt(i).findViewById(R.id.filter_name)).getText().toString().equals(word)) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        touch(row[0], row[0].findViewById(R.id.filter_name));
        ShadowLooper.idleMainLooper();   // the tap's click runs
        filter.findViewById(R.id.filter_OK).performClick();
    }

    @Test
    public void anIpPickedInTheFilterListsTheTheatresMadeFromItsPlays() throws Exception {
        login("13800001505");
        seed("/open/v1.1.0/ip/addIp", "{\"ipId\":1505,\"ipName\":\"IP1505\"}");   // the operators' IP catalogue the filter lists
        seed("/open/v1.1.0/ip/addIp", "{\"ipId\":1506,\"ipName\":\"IP1506\"}");
        seed("/open/v1.1.0/play/addPlay", "{\"playId\":1505,\"playName\":\"戏1505\",\"ipName\":\"IP1505\",\"playStatus\":1}");
        Network_CreateTheatre_Request create = new Network_CreateTheatre_Request();
        create.setPlayId(1505L);
        create.setTheatreName("剧组1505");
        create.setIsPublic(1);
        post(create, null);
        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class,
                new Intent(Intent.ACTION_MAIN).putExtra("useScene", 40).putExtra("serviceId", "0")).setup().get();
        Main_Home_Activity home = Robolectric.buildActivity(Main_Home_Activity.class, Shadows.shadowOf(entrance).getNextStartedActivity()).setup().get();
        Fragment theatre = home.getSupportFragmentManager().findFragmentByTag(Fragment_Theatre.class.getSimpleName());
        RecyclerView list = theatre.getView().findViewById(R.id.home_room_recycleView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        theatre.getView().findViewById(R.id.filter_ip).performClick();
        View filter = Shadows.shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView ips = filter.findViewById(R.id.top_recycleView);
        waitFor(() -> ips.getAdapter().getItemCount() > 0 && ips.getChildCount() > 0);   // its IP rows lie in the popup, as tall as the room under the filter bar
        assertTrue(onItsOwnGround(filter));   // on its own plain background: the page's rows don't show among its IP rows
        View ip = null;
        for (int i = 0; i < ips.getChildCount(); i++) {
            if (((TextView) ips.getChildAt(i).findViewById(R.id.filter_name)).getText().toString().equals("IP1505")) ip = ips.getChildAt(i);
        }
        int at = ips.getChildAdapterPosition(ip);   // its row, as the list draws it again after the pick
        touch(ip, ip.findViewById(R.id.filter_name));   // a finger on the IP's name picks it
        waitFor(() -> ips.getLayoutManager().findViewByPosition(at) != null && ((CheckBox) ips.getLayoutManager().findViewByPosition(at).findViewById(R.id.filter_selected)).isChecked());   // its tick shows in the box that picks
        assertEquals("", ((CheckBox) ips.getLayoutManager().findViewByPosition(at).findViewById(R.id.filter_selected)).getText().toString());   // the tick alone: the IP's name beside it is its word
        for (int i = 0; i < ips.getChildCount(); i++) {   // and a second IP, with no theatre
            if (((TextView) ips.getChildAt(i).findViewById(R.id.filter_name)).getText().toString().equals("IP1506")) touch(ips.getChildAt(i), ips.getChildAt(i).findViewById(R.id.filter_name));
        }
        ShadowLooper.idleMainLooper();   // the tap's click runs
        filter.findViewById(R.id.filter_OK).performClick();   // sent as ipNameList
        waitFor(() -> {
            View row = list.getLayoutManager().findViewByPosition(0);
            return list.getAdapter().getItemCount() == 1 && row != null
                    && ((TextView) row.findViewById(R.id.theatre_groupName)).getText().toString().equals("剧组1505");
        });
        RecyclerView chips = theatre.getView().findViewById(R.id.ipName_recycleView);   // the picked IPs' chips, their names apart
        waitFor(() -> chips.getChildCount() == 2);
        TextView one = chips.getChildAt(0).findViewById(R.id.text_IpName), two = chips.getChildAt(1).findViewById(R.id.text_IpName);
        int[] first = new int[2], second = new int[2];
        one.getLocationInWindow(first);
        two.getLocationInWindow(second);
        assertTrue(second[0] + two.getTotalPaddingLeft() > first[0] + one.getWidth() - one.getTotalPaddingRight());
    }
}
