/*
 * Drives the app's "my scripts" screens end to end under Robolectric, against a local server that
 * each test seeds through the SignedInTestBase helpers seed, post and login. Each test signs in
 * with its own phone number and seeds plays, IPs, roles and theatres. It then builds each screen
 * from the intent the previous screen started, so extras pass along exactly as the app sets them.
 * Assertions read intent extras, bound rows and toasts. Lists are measured and laid out at
 * 1080x1920 by hand before rows are read, and every wait for a server reply goes through waitFor.
 */
package com.calnonor.app.apptwo.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;
import com.calnonor.app.apptwo.entitys.Network_CreatePlay_Request;
import com.calnonor.app.apptwo.ui.fragments.mini.play.Fragment_MyPlay_All;
import com.calnonor.app.apptwo.ui.fragments.mini.play.Fragment_MyPlay_Power;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.networkutils.networkmodel.Network_CreateTheatre_Request;
import com.calnonor.app.newscript.activity.Act_Label_Create_Script;
import com.calnonor.app.newscript.activity.Act_New_Script_Details;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Tab_Home_PersonalCenter;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Editing one of my scripts (refused by the audit) from my scripts list opens the editor filled from the script's details. */
@RunWith(RobolectricTestRunner.class)
public class MiniTabLayoutIWirteTest extends SignedInTestBase {

    @Test
    public void editOpensEditorWithTheScript() throws Exception {
        // Each test signs in with a distinct number, so its seeded plays belong to a fresh user;
        // the returned user id becomes the seeded play's owner so that the play is listed under my
        // scripts.
        long me = login("13900030001").getUserId();
        // The play is seeded straight into the server with status 30 and empty label and image
        // lists, so its row binds with no labels or pictures to load.
        seed("/open/v1.1.0/play/addPlay", "{\"userId\":" + me + ",\"playId\":3001,\"playName\":\"雨夜\",\"content\":\"书生与小姐\","
                + "\"playStatus\":30,\"playLabelList\":[],\"imagesList\":[]}");
        // setup() runs create, start and resume, so the list's first request is already sent when
        // the wait below begins.
        Act_Mini_TabLayout_IWirte mine = Robolectric.buildActivity(Act_Mini_TabLayout_IWirte.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.home_room_recycleView);
        // The adapter fills only after the server answers, so a count above zero marks the reply
        // as bound.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Without this measure and layout pass the list creates no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The row's more button opens a dialog, read back through ShadowDialog's latest dialog.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.myPlay_More).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rl_failure).isShown());   // 编辑 is offered
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_failure).performClick();

        // The editor is started only after a further reply, so peek waits without consuming the
        // intent, and getNextStartedActivity then takes it.
        waitFor(() -> Shadows.shadowOf(mine).peekNextStartedActivity() != null);
        Intent edit = Shadows.shadowOf(mine).getNextStartedActivity();
        assertEquals(Act_Label_Create_Script.class.getName(), edit.getComponent().getClassName());
        // The default of 0 makes a missing playId extra fail against the seeded 3001.
        assertEquals(3001L, edit.getLongExtra("playId", 0));
        // StatusData is a serialized list of RoleBean; its first entry carries the script's name.
        assertEquals("雨夜", ((List<RoleBean>) edit.getSerializableExtra("StatusData")).get(0).getCreateName());
    }

    /** A script saved by the app's own addNew (IP, scene and labels by id and word) opens in the editor filled, and the edit is published. */
    @Test
    public void savedScriptIsEditedAndPublished() throws Exception {
        // The ids 301 and 302 seeded below are the ones the draft refers to, so the editor can
        // resolve the IP and scene names from them.
        login("13900030002");
        seed("/open/v1.1.0/ip/addIp", "{\"ipId\":301,\"ipName\":\"原创IP\"}");   // operators' IP and scene
        seed("/open/v1.1.0/env/addNew", "{\"envModelId\":302,\"envName\":\"书院\",\"imageList\":[{\"imageType\":10,\"imageUrl\":\"http://127.0.0.1/oss/e302.png\"}]}");
        seed("/open/v1.1.0/role/addRole", "{\"roleId\":3011,\"ipId\":301,\"roleName\":\"书生\",\"imagesList\":[{\"imageType\":20,\"imageUrl\":\"http://127.0.0.1/r.png\",\"groupId\":1,\"relationId\":11}]}");   // the IP's role, with its cover
        Network_CreatePlay_Request draft = new Network_CreatePlay_Request();   // as Act_Menu_Create_Script_Details.addWrite saves a draft
        draft.setPlayStatus(10);
        // The name is stored encoded as the app sends it, yet the editor is expected to show the
        // plain 雨夜, so it must decode it on the way.
        draft.setPlayName(EncryptDecryptUtils.encode("雨夜"));
        draft.setIpId(301);
        draft.setEnvModelId(302);
        draft.setContent("书生与小姐");
        draft.setLabels(Collections.singletonList("古风"));
        Network_CreatePlay_Request.RolesBean role = new Network_CreatePlay_Request.RolesBean();
        role.setNickName("书生");
        role.setRoleId(3011);   // the IP's role, its cover picked (Fragment_Role)
        role.setCoverGroupId(1);
        role.setCoverPersonModelId(11);
        // Model id 241 is the value later looked for as [241] in the published roles string.
        role.setPersonModelIds(Collections.singletonList(241L));
        draft.setRoles(Collections.singletonList(role));
        // ConvertObjToMap turns the request into a map, and fastjson serializes it, so the server
        // receives the same body addNew gets from the app.
        seed("/auth/v1.1.0/play/addNew", new JSONObject(Act_Menu_Create_Script_Details.ConvertObjToMap(draft)).toJSONString());
        // The carried user id is the signed-in user's, so the personal centre shows the user's own
        // page with its my-plays entry.
        BaseIntent_CarryData me = new BaseIntent_CarryData();   // the personal centre, as the entrance opens it (useScene 60)
        me.setUserID(VCApplication.getInstance().getUserEntity().getUserId());
        Act_Tab_Home_PersonalCenter center = Robolectric.buildActivity(Act_Tab_Home_PersonalCenter.class,
                new Intent().putExtra("INTENT_MODEL", me)).setup().get();
        View myPlays = center.findViewById(R.id.item_pc_myPlayItem);   // shown only while findMyPlayCount counts a play of mine
        waitFor(myPlays::isShown);
        myPlays.performClick();
        // Built from the centre's started intent, so the list gets whatever extras the centre puts
        // on it.
        Act_Mini_TabLayout_IWirte mine = Robolectric.buildActivity(Act_Mini_TabLayout_IWirte.class, Shadows.shadowOf(center).getNextStartedActivity()).setup().get();
        RecyclerView list = mine.findViewById(R.id.home_room_recycleView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.myPlay_More).performClick();
        // The same more button and 编辑 row as in the first test, now on the draft saved through
        // addNew.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_failure).performClick();
        waitFor(() -> Shadows.shadowOf(mine).peekNextStartedActivity() != null);
        Intent edit = Shadows.shadowOf(mine).getNextStartedActivity();
        RoleBean script = ((List<RoleBean>) edit.getSerializableExtra("StatusData")).get(0);
        // The three names are joined with spaces into one string, so a single failing assertion
        // shows all three.
        assertEquals("雨夜 原创IP 书院", script.getCreateName() + " " + script.getCreateIpName() + " " + script.getCreateEnvName());
        // StatusLable carries the labels as Object_Label; the draft's one label, 古风, comes first.
        assertEquals("古风", ((List<Object_Label>) edit.getSerializableExtra("StatusLable")).get(0).getContent());

        // The editor is built from the very intent the list started, with its StatusData and
        // StatusLable extras.
        Act_Label_Create_Script editor = Robolectric.buildActivity(Act_Label_Create_Script.class, edit).setup().get();
        ((android.widget.EditText) editor.findViewById(R.id.write_content)).append("在雨夜重逢。");   // the edit
        assertEquals(View.VISIBLE, editor.findViewById(R.id.create_Play_Btn).getVisibility());   // every field is filled
        waitFor(() -> editor.findViewById(R.id.create_Play_Btn).getGlobalVisibleRect(new android.graphics.Rect()));   // in the window, no empty role box above it
        editor.findViewById(R.id.create_Play_Btn).performClick();
        waitFor(() -> Shadows.shadowOf(editor).peekNextStartedActivity() != null);
        // The details screen comes from the editor's started intent, so the edited content travels
        // through it.
        Act_Menu_Create_Script_Details details = Robolectric.buildActivity(Act_Menu_Create_Script_Details.class, Shadows.shadowOf(editor).getNextStartedActivity()).setup().get();
        // Sure is clicked only once the scene seeded as env 302 is shown, so the page is filled
        // from the server before it publishes.
        waitFor(() -> "书院".contentEquals(((android.widget.TextView) details.findViewById(R.id.find_write_detail_scene)).getText()));
        details.findViewById(R.id.detail_sure).performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        Act_Mini_TabLayout_IWirte after = Robolectric.buildActivity(Act_Mini_TabLayout_IWirte.class).setup().get();   // the draft itself is published: no second play beside it
        RecyclerView rows = after.findViewById(R.id.home_room_recycleView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // An exact count of 1, rather than above zero, is what shows no second play was created.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("雨夜 审核中", ((android.widget.TextView) row.findViewById(R.id.myPlay_More_Name)).getText() + " " + ((android.widget.TextView) row.findViewById(R.id.myPlay_More_Status)).getText());
        // The adapter is cast to read the raw roles string of the bound play, which no view shows.
        String roles = ((com.calnonor.app.apptwo.ui.adapters.myplay.Adapter_Mini_Play_All) rows.getAdapter()).getStatusPlayList().get(0).getPlay().getRoles();
        // The roles string is also the assertion message, so a failure prints what was stored.
        assertTrue(roles, roles.contains("\"nickName\":\"书生\"") && roles.contains("[241]"));   // the edit keeps the play's role (was one blank role)
        assertTrue(roles, roles.contains("\"coverGroupId\":1") && roles.contains("\"coverPersonModelId\":11"));   // and its cover (was 0)
    }

    /** A published script's page (its row in the 已发布 tab) shows its role's modeller; its 编辑 opens its details from the play's id alone, and Sure publishes that play again, with its own fields and roles; the details' colour and success popups lie on their own background. */
    @Test
    public void publishedScriptIsEditedFromItsDetails() throws Exception {
        long me = login("13900030003").getUserId();
        // The modeller's userName 建模师 is the name the cast row is expected to show after 模型师：.
        seed("/open/v1.1.0/role/addRole", "{\"roleId\":3031,\"ipId\":303,\"roleName\":\"小姐\",\"imagesList\":[],\"personModels\":[{\"personModelId\":242,\"personName\":\"小姐\",\"userName\":\"建模师\"}]}");   // an IP's role, played by a modeller's model
        Network_CreatePlay_Request script = new Network_CreatePlay_Request();   // as addWrite publishes it
        script.setPlayStatus(20);
        script.setPlayName(EncryptDecryptUtils.encode("侍女的信"));
        script.setContent("侍女送来一封信");
        script.setLabels(Collections.singletonList("书信"));
        Network_CreatePlay_Request.RolesBean role = new Network_CreatePlay_Request.RolesBean();
        role.setNickName("小姐");
        role.setRoleId(3031);
        role.setPersonModelIds(Collections.singletonList(242L));
        script.setRoles(Collections.singletonList(role));
        // seed returns the server's reply, and its playId is the id the server assigned; it is
        // used for the audit below and compared at the end.
        long playId = seed("/auth/v1.1.0/play/addNew", new JSONObject(Act_Menu_Create_Script_Details.ConvertObjToMap(script)).toJSONString()).getLongValue("playId");
        seed("/open/v1.1.0/play/modify", "{\"playId\":" + playId + ",\"playStatus\":40}");   // the operators' audit publishes it
        Act_Mini_TabLayout_IWirte mine = Robolectric.buildActivity(Act_Mini_TabLayout_IWirte.class).setup().get();
        ((TabLayout) mine.findViewById(R.id.write_TabLayout)).getTabAt(1).view.performClick();   // 已发布
        // Several pages each hold a home_room_recycleView, so the 已发布 list is picked by its
        // fragment's type.
        RecyclerView list = null;
        for (Fragment page : mine.getSupportFragmentManager().getFragments()) {
            if (page instanceof Fragment_MyPlay_Power) list = page.getView().findViewById(R.id.home_room_recycleView);
        }
        // Copied into an effectively final local so the lambdas below can read it.
        RecyclerView published = list;
        waitFor(() -> published.getAdapter().getItemCount() > 0);
        published.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        published.layout(0, 0, 1080, 1920);
        published.findViewHolderForAdapterPosition(0).itemView.performClick();   // the script's page
        Act_New_Script_Details page = Robolectric.buildActivity(Act_New_Script_Details.class, Shadows.shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView cast = page.findViewById(R.id.script_recycleView);
        // Exactly one cast entry, the seeded role 3031.
        waitFor(() -> cast.getAdapter().getItemCount() == 1);
        // The cast row is created and bound by hand at position 0, so its text is read without a
        // layout pass of the details page.
        RecyclerView.ViewHolder played = cast.getAdapter().createViewHolder(cast, cast.getAdapter().getItemViewType(0));
        cast.getAdapter().bindViewHolder(played, 0);
        assertEquals("模型师：建模师", ((android.widget.TextView) played.itemView.findViewById(R.id.tv_modelname)).getText().toString());   // was 模型师：null
        // Back on the list screen, the same published row's more button opens the menu whose 编辑
        // leads to the details.
        published.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.myPlay_More).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_failure).performClick();   // 编辑
        Act_Menu_Create_Script_Details details = Robolectric.buildActivity(Act_Menu_Create_Script_Details.class, Shadows.shadowOf(mine).getNextStartedActivity()).setup().get();
        // The name is waited for because the details load the play from its id.
        waitFor(() -> "侍女的信".contentEquals(((android.widget.TextView) details.findViewById(R.id.find_write_detail_name)).getText()));
        details.findViewById(R.id.bgColor).performClick();   // the colour popup
        // The colour popup's view is kept now, since after Sure the latest popup is the success
        // popup.
        View colours = Shadows.shadowOf(details.getApplication()).getLatestPopupWindow().getContentView();
        details.findViewById(R.id.detail_sure).performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both popups are checked with the same test.
        for (View popup : new View[]{colours, Shadows.shadowOf(details.getApplication()).getLatestPopupWindow().getContentView()}) {   // and the success popup
            assertTrue(onItsOwnGround(popup));   // each on its own plain background: the page doesn't show through
        }

        Act_Mini_TabLayout_IWirte after = Robolectric.buildActivity(Act_Mini_TabLayout_IWirte.class).setup().get();   // the same play, sent for audit again
        RecyclerView rows = after.findViewById(R.id.home_room_recycleView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        Entity_Find_Writing.DataEntity.PlayEntity play = ((com.calnonor.app.apptwo.ui.adapters.myplay.Adapter_Mini_Play_All) rows.getAdapter()).getStatusPlayList().get(0).getPlay();
        // Id, name, status and content joined into one string; status 20 is the re-sent play under
        // audit, and the id is the seeded one, not a new play.
        assertEquals(playId + " 侍女的信 20 侍女送来一封信", play.getPlayId() + " " + play.getPlayName() + " " + play.getPlayStatus() + " " + play.getContent());
        assertTrue(play.getRoles(), play.getRoles().contains("\"nickName\":\"小姐\"") && play.getRoles().contains("[242]"));
        Robolectric.buildActivity(Act_Menu_Create_Script_Details.class, details.getIntent()).setup().recreate();   // the details from the play's id alone, turned: restored with no role list (was a NullPointerException)
    }

    /** A published script's page (its row in 全部) lists the play's theatres, newest first. */
    @Test
    public void publishedScriptPageListsItsTheatres() throws Exception {
        long me = login("13900030005").getUserId();
        // The likes of 12050 are set so that the page's short form can be checked: 12050 divided
        // by 10000 is 1.205, expected as 1.2W with one decimal.
        seed("/open/v1.1.0/play/addPlay", "{\"userId\":" + me + ",\"playId\":3005,\"playName\":\"侍女的信\",\"content\":\"侍女送来一封信\","
                + "\"playStatus\":40,\"likes\":12050,\"playLabelList\":[],\"imagesList\":[]}");
        Network_CreateTheatre_Request theatre = new Network_CreateTheatre_Request();   // the play's theatre, as a theatre is made from a play
        theatre.setPlayId(3005L);
        theatre.setTheatreName("书院剧场");
        // The theatre is created through the app's own request type, and its name is expected in
        // the row's theatre_RoomId field.
        post(theatre, Entity_Theatre.class);
        Act_Mini_TabLayout_IWirte mine = Robolectric.buildActivity(Act_Mini_TabLayout_IWirte.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.home_room_recycleView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Tapping the row itself, not its more button, opens the script's details page.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Act_New_Script_Details page = Robolectric.buildActivity(Act_New_Script_Details.class, Shadows.shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView theatres = page.findViewById(R.id.rec_theatrelist);
        waitFor(() -> theatres.getAdapter().getItemCount() > 0);
        theatres.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        theatres.layout(0, 0, 1080, 1920);
        // The newest theatre stands at position 0, and this play has only one theatre.
        assertEquals("书院剧场", ((android.widget.TextView) theatres.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.theatre_RoomId)).getText().toString());
        waitFor(() -> "侍女的信".contentEquals(((android.widget.TextView) page.findViewById(R.id.find_write_detail_name)).getText()));
        assertEquals("1.2W", ((android.widget.TextView) page.findViewById(R.id.find_write_detail_love)).getText().toString());   // its 12050 likes (was 1.W)
    }

    /** My scripts' 全部 tab, read on to page 2, then 已发布 and back: each script once (page 1 was appended to pages 1-2). */
    @Test
    public void tabBackAfterSecondPageListsEachScriptOnce() throws Exception {
        long me = login("13900030006").getUserId();
        // Eleven plays, ids 3061 to 3071, one more than the ten that fill page 1, so page 2 holds
        // exactly one row.
        for (int i = 0; i < 11; i++) {
            seed("/open/v1.1.0/play/addPlay", "{\"userId\":" + me + ",\"playId\":" + (3061 + i) + ",\"playName\":\"剧本" + i + "\",\"playStatus\":30,\"playLabelList\":[],\"imagesList\":[]}");
        }
        Act_Mini_TabLayout_IWirte mine = Robolectric.buildActivity(Act_Mini_TabLayout_IWirte.class).setup().get();
        // The 全部 page is found by type, since its list and refresh layout are read through its own
        // view.
        Fragment all = null;
        for (Fragment page : mine.getSupportFragmentManager().getFragments()) {
            if (page instanceof Fragment_MyPlay_All) all = page;
        }
        RecyclerView list = all.getView().findViewById(R.id.home_room_recycleView);
        // Ten rows is a full first page.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout end = all.getView().findViewById(R.id.refreshLayout);
        end.autoLoadMore();   // page 2
        // Both conditions matter: eleven rows shows page 2 arrived, and state None shows the load
        // has ended before the tabs are switched.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && end.getState() == RefreshState.None);
        TabLayout tabs = mine.findViewById(R.id.write_TabLayout);
        tabs.getTabAt(1).view.performClick();   // 已发布
        // Going back to 全部 makes it ask for page 1 again.
        tabs.getTabAt(0).view.performClick();   // 全部 again: page 1 asked for again
        // The wait ends once the count leaves 11, so the exact count is asserted only after the
        // new answer is bound.
        waitFor(() -> list.getAdapter().getItemCount() != 11);
        assertEquals(10, list.getAdapter().getItemCount());   // page 1 alone, as a pull to refresh shows it (was 21)
    }

    /** The role picker's confirm with fewer than two roles asks for more; the new script's IP picker lies on its own ground. */
    @Test
    public void rolePickerAsksForASecondRole() throws Exception {
        login("13900030004");
        seed("/open/v1.1.0/ip/addIp", "{\"ipId\":311,\"ipName\":\"书院IP\"}");   // the operators' IP and its role
        seed("/open/v1.1.0/role/addRole", "{\"roleId\":3111,\"ipId\":311,\"roleName\":\"书生\",\"imagesList\":[],\"personModels\":[{\"personModelId\":241,\"personName\":\"书生\"}]}");
        // The new-script screen opens on its IP step.
        Act_Menu_Create_Script create = Robolectric.buildActivity(Act_Menu_Create_Script.class).setup().get();
        create.findViewById(R.id.add_ip).performClick();
        assertTrue(onItsOwnGround(ShadowDialog.getLatestDialog()));   // the IP picker on its own ground: the form's words don't show among its rows
        RecyclerView ips = ShadowDialog.getLatestDialog().findViewById(R.id.home_room_recycleView);
        waitFor(() -> ips.getAdapter().getItemCount() > 0);
        ips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        ips.layout(0, 0, 1080, 1920);
        // Other IPs seeded in the same run may be listed too, so the row is found by its text; if
        // none reads 书院IP, the loop reaches a position with no holder and fails with an exception.
        int at = 0;   // the row of the IP 书院IP
        while (!"书院IP".contentEquals(((android.widget.TextView) ips.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.ip_Name)).getText())) at++;
        ips.findViewHolderForAdapterPosition(at).itemView.performClick();
        // goNext moves to the role step, whose list may not exist yet.
        create.findViewById(R.id.select_Role_goNext).performClick();
        // The role list is looked up inside the wait and checked for null, because it appears only
        // once the role step is shown.
        waitFor(() -> create.findViewById(R.id.role_recycleView) != null && ((RecyclerView) create.findViewById(R.id.role_recycleView)).getAdapter().getItemCount() > 0);
        RecyclerView roles = create.findViewById(R.id.role_recycleView);
        roles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        roles.layout(0, 0, 1080, 1920);
        // Only one role is picked, which is below the two the confirm needs.
        roles.findViewHolderForAdapterPosition(0).itemView.performClick();   // one role picked
        // role_default is the role step's confirm, and with a single role it is expected to answer
        // with the 请选择角色 toast.
        create.findViewById(R.id.role_default).performClick();
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());
    }
}
