package com.calnonor.app.ui.gameplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Map_Select_Vc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The world's role screen offers the player's own roles and joins the world with the one picked; a performer part the player takes over shows the role their game was joined with after the list reloads, in their own game only; the part's picker lists the player's VCs of its sex, and one picked plays it. */
@RunWith(RobolectricTestRunner.class)
public class MapSelectPerformerTest extends SignedInTestBase {

    @Test
    public void takenPartShowsOwnRoleInOwnGameOnly() throws Exception {
        login("13900041001");
        seed("/auth/V1.9.2/aiWorldGame/addAiWorldRoleG", "{\"avatarAiWorldId\":7041,\"avatarAiWorldRoleId\":4111,\"defaultRoleName\":\"Merchant\",\"sex\":20}");   // the operator's world role, of its world (its own: other tests give theirs roles)
        long mine = joinedGame(7041L, "Aster");
        Network_AddRole second = new Network_AddRole();   // a second VC made after the join, saved by the editor as the default
        second.setName("Iris");
        Network_ModifyRole saved = new Network_ModifyRole();
        saved.setAvatarRoleId(((Entity_AddRole) post(second, Entity_AddRole.class)).getAvatarRoleId());
        saved.setDefaultRole(1);
        post(saved, null);
        RecyclerView rows = performers(mine);
        take(rows);   // the part goes to the VC the game was joined with, not the default
        waitFor(() -> ((TextView) row(rows).findViewById(R.id.tv_item_labelName)).getText().length() > 0);
        assertEquals("Aster", ((TextView) row(rows).findViewById(R.id.tv_item_labelName)).getText().toString());

        login("13900041003");   // a second player joins the same world: their game has the part, free, and their pick is theirs
        RecyclerView theirs = performers(joinedGame(7041L, "Birch"));
        assertEquals("Merchant", ((TextView) row(theirs).findViewById(R.id.tv_item_vcName)).getText().toString());
        assertEquals("", ((TextView) row(theirs).findViewById(R.id.tv_item_labelName)).getText().toString());
        take(theirs);
        waitFor(() -> "Birch".contentEquals(((TextView) row(theirs).findViewById(R.id.tv_item_labelName)).getText()));
        Network_AddRole iris = new Network_AddRole();   // their VC of the part's sex (a woman's): the part's picker lists it, and not Birch (a man's), and it plays the part
        iris.setName("Iris");
        iris.setSex(20);
        post(iris, null);
        row(theirs).findViewById(R.id.tv_item_aiName).performClick();
        RecyclerView own = shownDialog(Dialog_Map_Select_Vc.class).findViewById(R.id.dialog_rec_myImage);
        waitFor(() -> own.getAdapter().getItemCount() == 1);
        assertEquals("暂无好友VC", ((TextView) shownDialog(Dialog_Map_Select_Vc.class).findViewById(R.id.tv_no_Friends)).getText().toString());   // they follow no one
        row(own).findViewById(R.id.item_img_FriendsSelectBg).performClick();
        shownDialog(Dialog_Map_Select_Vc.class).findViewById(R.id.tv_dialog_switch_confirm).performClick();
        waitFor(() -> "Iris".contentEquals(((TextView) row(theirs).findViewById(R.id.tv_item_labelName)).getText()));
        RecyclerView again = performers(mine);
        assertEquals("Aster", ((TextView) row(again).findViewById(R.id.tv_item_labelName)).getText().toString());
    }

    /** The player's role joined to the world, as the world's role screen joins it: the game's id. */
    private static long joinedGame(long world, String name) throws Exception {
        Network_AddRole made = new Network_AddRole();
        made.setName(name);
        made.setSex(10);
        Network_JoinAiWorldG join = new Network_JoinAiWorldG();
        join.setAvatarAiWorldId(world);
        join.setAvatarRoleId(((Entity_AddRole) post(made, Entity_AddRole.class)).getAvatarRoleId());
        return Long.parseLong(String.valueOf(((Response_JsonModel) post(join, null)).getData()));
    }

    /** The game's performer screen, as the world role screen opens it, once it lists the parts. */
    private static RecyclerView performers(long game) throws Exception {
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPiaDramaId(game);
        Act_Map_SelectPerformer performers = Robolectric.buildActivity(Act_Map_SelectPerformer.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView rows = performers.findViewById(R.id.rec_roleVCList);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        return rows;
    }

    /** >>更换<< on the part, the player's own entry, Confirm. */
    private static void take(RecyclerView rows) {
        row(rows).findViewById(R.id.tv_item_aiName).performClick();
        Dialog pick = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof Dialog_Map_Select_Vc && d.isShowing()) pick = d;
        }
        pick.findViewById(R.id.item_img_FriendsSelectBg).performClick();   // the player's own entry
        pick.findViewById(R.id.tv_dialog_switch_confirm).performClick();
    }

    /** Friends' VCs as performers: a part's picker offers the VC of a mutual follow that is of the part's sex, not their other one, and the part goes to the VC picked. */
    @Test
    public void aMutualFollowsRoleOfThePartsSexTakesIt() throws Exception {
        long me = login("13900041004").getUserId();
        seed("/auth/V1.9.2/aiWorldGame/addAiWorldRoleG", "{\"avatarAiWorldId\":7043,\"avatarAiWorldRoleId\":4112,\"defaultRoleName\":\"Singer\",\"sex\":20}");
        long friend = login("13900041005").getUserId();
        for (String name : new String[]{"Rook", "Reed"}) {   // the friend's VCs, a man and a woman
            Network_AddRole made = new Network_AddRole();
            made.setName(name);
            made.setSex(name.equals("Reed") ? 20 : 10);
            post(made, null);
        }
        follow(me);
        login("13900041004");
        follow(friend);
        RecyclerView rows = performers(joinedGame(7043L, "Aster"));
        row(rows).findViewById(R.id.tv_item_aiName).performClick();   // >>更换<<
        Dialog pick = shownDialog(Dialog_Map_Select_Vc.class);
        RecyclerView friends = pick.findViewById(R.id.dialog_rec_myFriends);
        View none = pick.findViewById(R.id.tv_no_Friends);
        waitFor(() -> none.getVisibility() == View.GONE || friends.getVisibility() == View.GONE);   // the friends' VCs answered
        assertEquals(1, friends.getAdapter().getItemCount());
        assertEquals("Reed", ((TextView) row(friends).findViewById(R.id.item_tv_FriendsName)).getText().toString());
        row(friends).findViewById(R.id.item_img_FriendsSelectBg).performClick();
        pick.findViewById(R.id.tv_dialog_switch_confirm).performClick();
        waitFor(() -> "Reed".contentEquals(((TextView) row(rows).findViewById(R.id.tv_item_labelName)).getText()));
    }

    /** The signed-in user follows the user, as a homepage's follow button sends it. */
    private static void follow(long user) throws Exception {
        Network_IM_Follow_Request follow = new Network_IM_Follow_Request();
        follow.setUserId(user);
        follow.setFollowUserId(VCApplication.getInstance().getUserEntity().getUserId());
        follow.setFollowStatus(1);
        post(follow, null);
    }

    @Test
    public void worldRoleScreenJoinsWithOwnRole() throws Exception {
        login("13900041002");
        Network_AddRole made = new Network_AddRole();   // the player's VC, as the role creation sends it
        made.setName("Aster");
        post(made, null);
        AvatarAiWorldGResponse world = new AvatarAiWorldGResponse();
        world.setAvatarAiWorldId(7001L);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAvatarAiWorldGResponse(world);   // as the join screen passes it on
        Intent intent = new Intent().putExtra("INTENT_MODEL", carry);
        Act_Map_WorldRole roles = Robolectric.buildActivity(Act_Map_WorldRole.class, intent).setup().get();
        RecyclerView rows = roles.findViewById(R.id.rec_roleList);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Aster", ((TextView) row(rows).findViewById(R.id.item_tv_roleName)).getText().toString());
        assertEquals("未加入", ((TextView) row(rows).findViewById(R.id.item_tv_roleLineState)).getText().toString());
        row(rows).performClick();
        roles.findViewById(R.id.img_start_clickBg).performClick();   // 开始: joinAiWorldG, then the performers
        waitFor(() -> roles.isFinishing());
        assertEquals(Act_Map_SelectPerformer.class.getName(), shadowOf(roles).getNextStartedActivity().getComponent().getClassName());

        Act_Map_WorldRole again = Robolectric.buildActivity(Act_Map_WorldRole.class, intent).setup().get();
        RecyclerView joined = again.findViewById(R.id.rec_roleList);
        waitFor(() -> joined.getAdapter().getItemCount() == 1 && "已加入".contentEquals(((TextView) row(joined).findViewById(R.id.item_tv_roleLineState)).getText()));
    }

    /** The world line picker, as Home's row of the second line opens it (the lines, the row's place): it opens on that line, not the closed one before it, whose lock shows. */
    @Test
    public void pickerOpensOnTheTappedLineBesideTheLockedOne() throws Exception {
        login("13900041006");
        java.util.List<AvatarAiWorldGResponse> lines = new java.util.ArrayList<>();
        for (String name : new String[]{"Sky Line", "Sea Line"}) {   // the operator's lines as Home lists them: a closed one first
            AvatarAiWorldGResponse line = new AvatarAiWorldGResponse();
            line.setWorldName(name);
            line.setBizStatus(lines.size());
            lines.add(line);
        }
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAvatarAiWorldGResponseList(lines);
        carry.setPosition(1);
        Act_JoinGame picker = Robolectric.buildActivity(Act_JoinGame.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        layAsPhone(picker);
        TextView name = picker.findViewById(R.id.tv_worldName);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Sea Line", name.getText().toString());
        assertEquals("开始", ((TextView) picker.findViewById(R.id.img_start_clickText)).getText().toString());
        View lock = ((RecyclerView) picker.findViewById(R.id.rec_join_MapList)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item_lockBg);
        assertTrue(lock.isShown() && lock.getWidth() > 0);   // Sky Line's row, beside the centred one
    }

    private static android.view.View row(RecyclerView rows) {
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }
}
