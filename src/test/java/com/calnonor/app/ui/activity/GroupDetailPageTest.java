package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.alibaba.fastjson.JSON;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.Dialog_UnityResDownload_Tool;
import com.calnonor.app.networkutils.networkmodel.Network_CreateTheatre_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindTheatreRoleListByTheatreId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_ApplyPlayRole_Request;
import com.calnonor.app.system.VCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** A theatre made from a play has the play's roles; its room, opened with the carry data that creating it sends, shows the role the user took. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailPageTest extends SignedInTestBase {

    @Test
    public void roomOpensWithTheCarriedTheatre() throws Exception {
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        login("13900002401");
        carry.setEntityUser(VCApplication.getInstance().getUserEntity());
        Entity_Theatre theatre = new Entity_Theatre();
        seed("/open/v1.1.0/play/addPlay", "{\"playId\":2401,\"playName\":\"雨夜\",\"roles\":[{\"playRoleId\":24011,\"nickName\":\"书生\"}]}");   // a play with one role
        Network_CreateTheatre_Request create = new Network_CreateTheatre_Request();   // as the play's create-theatre screen sends it
        create.setPlayId(2401L);
        create.setTheatreName("雨夜剧场");
        long theatreId = ((Entity_Theatre) post(create, Entity_Theatre.class)).getTheatreId();
        Network_FindTheatreRoleListByTheatreId_Request roles = new Network_FindTheatreRoleListByTheatreId_Request();
        roles.setTheatreId(theatreId);
        List<Entity_TheatreRole> free = JSON.parseArray(JSON.toJSONString(((Response_JsonModel) post(roles, null)).getData()), Entity_TheatreRole.class);
        assertEquals("书生", free.get(0).getNickName());
        Network_Theatre_ApplyPlayRole_Request apply = new Network_Theatre_ApplyPlayRole_Request();   // as the role list's consent dialog sends it
        apply.setTheatreId(theatreId);
        apply.setTheatreRoleId(free.get(0).getTheatreRoleId());
        post(apply, null);
        theatre.setTheatreId(theatreId);
        theatre.setTheatreName("雨夜剧场");
        carry.setTempEntityTheatre(theatre);
        Intent intent = new Intent().putExtra("INTENT_MODEL", carry);

        Act_Group_DetailPage room = Robolectric.buildActivity(Act_Group_DetailPage.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(room.isFinishing());
        TextView title = room.findViewById(R.id.tv_groupDetail_title);
        waitFor(() -> "雨夜剧场(1人)".contentEquals(title.getText()));   // the server's copy, with its one player
        room.findViewById(R.id.tab_groupDetail_roleList).findViewById(R.id.itemView_tabView).performClick();
        TextView roleTab = room.findViewById(R.id.tab_groupDetail_roleList).findViewById(R.id.itemView_tabTitle);
        waitFor(() -> "更换选角".contentEquals(roleTab.getText()));
        for (int tab : new int[]{R.id.tab_groupDetail_IM, R.id.tab_groupDetail_story, R.id.tab_groupDetail_roleList}) {   // each tab's title is where it is tapped
            TextView name = room.findViewById(tab).findViewById(R.id.itemView_tabView).findViewById(R.id.itemView_tabTitle);
            assertTrue(name != null && name.length() > 0);
        }
    }

    /** In the room of a theatre made from a play, a role is picked as a person does (a finger on its cover's word, the modeller's consent, whose controls read their words), then changed for the other, whose model was consented to already; pair play offers its model's files. */
    @Test
    public void aCopiedRoleIsPickedAndPairPlayed() throws Exception {
        login("13900002402");
        String model = "\"imagesList\":[],\"roleModelList\":[{\"personModelId\":241,\"modelUserName\":\"建模师\"}]}";   // played by a modeller's person model
        seed("/open/v1.1.0/play/addPlay", "{\"playId\":2402,\"playName\":\"雨夜\",\"roles\":[{\"playRoleId\":24021,\"nickName\":\"书生\"," + model + ",{\"playRoleId\":24022,\"nickName\":\"小姐\"," + model + "]}");   // another's play
        seed("/auth/v1.0.0/unityFile/addUnityFile", "{\"bizId\":241,\"type\":20,\"fileUrl\":\"http://127.0.0.1/model.ab\",\"fileSize\":1.5}");
        BaseIntent_CarryData carry = theatreRoom(2402L);
        Entity_Theatre theatre = carry.getTempEntityTheatre();
        Act_Group_DetailPage room = Robolectric.buildActivity(Act_Group_DetailPage.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        room.findViewById(R.id.tab_groupDetail_roleList).findViewById(R.id.itemView_tabView).performClick();
        RecyclerView roles = room.findViewById(R.id.rv_theatreDetail_theatreRoles);
        waitFor(() -> roles.getAdapter() != null && roles.getAdapter().getItemCount() == 2);
        roles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        roles.layout(0, 0, 1080, 1920);
        assertEquals("去对戏", ((TextView) room.findViewById(R.id.btn_go_pairplays)).getText().toString());   // before a role too, the button reads its word
        tapWord(roles.findViewHolderForAdapterPosition(0).itemView, "待加入");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.empowerDialog_agreeBtn) != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        String said = "";
        for (int word : new int[]{R.id.empowerDialog_roleDetail, R.id.empowerDialog_agreeBtn, R.id.empowerDialog_complaint, R.id.label_empowerDialog_closeBtn}) said += ((TextView) consent.findViewById(word)).getText() + " ";
        assertEquals("角色详情 同意 侵权投诉 关闭 ", said);   // the consent's controls read as their fields' comments name them
        consent.findViewById(R.id.empowerDialog_agreeBtn).performClick();
        TextView roleTab = room.findViewById(R.id.tab_groupDetail_roleList).findViewById(R.id.itemView_tabTitle);
        waitFor(() -> "更换选角".contentEquals(roleTab.getText()));   // the role is the user's
        roles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        roles.layout(0, 0, 1080, 1920);
        tapWord(roles.findViewHolderForAdapterPosition(1).itemView, "更换角色");   // the other role instead, played by the same model: no consent asked again
        waitFor(() -> "切换角色成功".equals(ShadowToast.getTextOfLatestToast()));
        Network_FindTheatreRoleListByTheatreId_Request list = new Network_FindTheatreRoleListByTheatreId_Request();
        list.setTheatreId(theatre.getTheatreId());
        List<Entity_TheatreRole> now = JSON.parseArray(JSON.toJSONString(((Response_JsonModel) post(list, null)).getData()), Entity_TheatreRole.class);
        assertEquals(2, now.size());
        assertEquals(1, now.stream().filter(r -> r.getUserId() == VCApplication.getInstance().getUserEntity().getUserId()).count());
        room.findViewById(R.id.btn_go_pairplays).performClick();
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof Dialog_UnityResDownload_Tool) return true;
            }
            return false;
        });
    }
    /** The theatre's owner, in a role of their room, finds 玩家管理 in its More menu, whose items read the words its code names, sees there the player who took a role by their name, and asking them to leave frees the role. */
    @Test
    public void theOwnerAsksAPlayerToLeave() throws Exception {
        login("13900002403");
        seed("/open/v1.1.0/play/addPlay", "{\"playId\":2403,\"playName\":\"雨夜\",\"roles\":[{\"playRoleId\":24031,\"nickName\":\"书生\"},{\"playRoleId\":24032,\"nickName\":\"小姐\"}]}");
        BaseIntent_CarryData carry = theatreRoom(2403L);
        Entity_Theatre theatre = carry.getTempEntityTheatre();
        Network_FindTheatreRoleListByTheatreId_Request list = new Network_FindTheatreRoleListByTheatreId_Request();
        list.setTheatreId(theatre.getTheatreId());
        Network_Theatre_ApplyPlayRole_Request apply = new Network_Theatre_ApplyPlayRole_Request();   // each takes a role, as the role list's consent sends it: the owner one,
        apply.setTheatreId(theatre.getTheatreId());
        apply.setTheatreRoleId(JSON.parseArray(JSON.toJSONString(((Response_JsonModel) post(list, null)).getData()), Entity_TheatreRole.class).get(0).getTheatreRoleId());
        post(apply, null);
        String player = login("13900002404").getNickName();   // another user the other
        apply.setTheatreRoleId(JSON.parseArray(JSON.toJSONString(((Response_JsonModel) post(list, null)).getData()), Entity_TheatreRole.class).get(1).getTheatreRoleId());
        post(apply, null);
        login("13900002403");
        Act_Group_DetailPage room = Robolectric.buildActivity(Act_Group_DetailPage.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        TextView title = room.findViewById(R.id.tv_groupDetail_title);
        waitFor(() -> "雨夜剧场(2人)".contentEquals(title.getText()));
        room.findViewById(R.id.btn_groupDetail_more).performClick();
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), manage = menu.findViewById(R.id.ll_popTheatreSetter_Player);
        assertEquals(View.VISIBLE, manage.getVisibility());   // a new theatre is being played (对戏中): its owner manages the players
        assertEquals("玩家管理", ((TextView) ((ViewGroup) manage).getChildAt(0)).getText().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) menu.getBackground()).getColor());   // the menu's own, not the room's words through it
        StringBuilder words = new StringBuilder();   // the shown items' words, as the menu's code names them
        for (int i = 0; i < ((ViewGroup) menu).getChildCount(); i++) {
            View item = ((ViewGroup) menu).getChildAt(i);
            for (int j = 0; item instanceof ViewGroup && item.getVisibility() == View.VISIBLE && j < ((ViewGroup) item).getChildCount(); j++) {
                if (((ViewGroup) item).getChildAt(j) instanceof TextView) words.append(' ').append(((TextView) ((ViewGroup) item).getChildAt(j)).getText());
            }
        }
        assertEquals(" 房间设置 场景设置 玩家管理 关闭房间 举报", words.toString());
        assertEquals(R.id.ll_popTheatreSetter_Close, ((View) menu.findViewById(R.id.img_CloseTitle).getParent()).getId());   // its picture in its row
        manage.performClick();
        Act_Theatre_PlayerManager manager = Robolectric.buildActivity(Act_Theatre_PlayerManager.class, Shadows.shadowOf(room).getNextStartedActivity()).setup().get();
        RecyclerView players = manager.findViewById(R.id.rv_playerManager_playerList);
        waitFor(() -> players.getAdapter().getItemCount() == 1);
        players.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        players.layout(0, 0, 1080, 1920);
        View row = players.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(player, ((TextView) row.findViewById(R.id.item_tv_playerManager_NickName)).getText().toString());
        row.findViewById(R.id.item_rl_playerManager).performClick();
        manager.findViewById(R.id.tv_titleBar_rightText).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();   // 确定
        waitFor(() -> "已成功请离演员".equals(ShadowToast.getTextOfLatestToast()));
        List<Entity_TheatreRole> now = JSON.parseArray(JSON.toJSONString(((Response_JsonModel) post(list, null)).getData()), Entity_TheatreRole.class);
        assertEquals(2, now.size());   // its two roles, nothing new
        assertEquals(1, now.stream().filter(r -> r.getUserId() > 0).count());   // the player's free again, the owner's held
    }

    /** The room's 房间设置 carries the theatre on in a parcel, as on a device, with its play's roles. */
    @Test
    public void theRoomSettingsGetThePlaysRoles() throws Exception {
        login("13900002405");
        seed("/open/v1.1.0/play/addPlay", "{\"playId\":2405,\"playName\":\"雨夜\",\"roles\":[{\"playRoleId\":24051,\"nickName\":\"书生\"}]}");
        Act_Group_DetailPage room = Robolectric.buildActivity(Act_Group_DetailPage.class, new Intent().putExtra("INTENT_MODEL", theatreRoom(2405L))).setup().get();
        TextView title = room.findViewById(R.id.tv_groupDetail_title);
        waitFor(() -> "雨夜剧场(0人)".contentEquals(title.getText()));
        room.findViewById(R.id.btn_groupDetail_more).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_popTheatreSetter_Setting).performClick();
        Parcel parcel = Parcel.obtain();
        Shadows.shadowOf(room).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BaseIntent_CarryData carried = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("INTENT_MODEL");
        assertEquals("书生", carried.getTempEntityTheatre().getPlay().getRoles().get(0).getNickName());
    }

    /** A finger on the word a role's row shows for its cover (tv_username): a touch at the middle of its text, as the row hands it on. */
    private static void tapWord(View row, String word) {
        TextView t = row.findViewById(R.id.tv_username);
        assertTrue(t.isShown() && word.contentEquals(t.getText()));
        int[] at = new int[2], r = new int[2];
        t.getLocationInWindow(at);
        row.getLocationInWindow(r);
        float x = at[0] - r[0] + t.getPaddingLeft() + (t.getWidth() - t.getPaddingLeft() - t.getPaddingRight()) / 2f, y = at[1] - r[1] + t.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The user's theatre 雨夜剧场 made from the play, as its room's intent carries it. */
    private BaseIntent_CarryData theatreRoom(long playId) throws Exception {
        Network_CreateTheatre_Request create = new Network_CreateTheatre_Request();
        create.setPlayId(playId);
        create.setTheatreName("雨夜剧场");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setEntityUser(VCApplication.getInstance().getUserEntity());
        carry.setTempEntityTheatre((Entity_Theatre) post(create, Entity_Theatre.class));
        return carry;
    }
}
