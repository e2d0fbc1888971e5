package com.calnonor.app.ui.gameplay.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Map_Select_Vc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J41: the world's role screen offers the player's own roles and joins the world with the one picked; a performer part the player takes over shows the player's own role after the list reloads, in their own game only; the part's picker lists the player's VCs of its sex, and one picked plays it. */
@RunWith(RobolectricTestRunner.class)
public class MapSelectPerformerTest extends SignedInTestBase {

    @Test
    public void takenPartShowsOwnRoleInOwnGameOnly() throws Exception {
        login("13900041001");
        seed("/auth/V1.9.2/aiWorldGame/addAiWorldRoleG", "{\"avatarAiWorldId\":7041,\"avatarAiWorldRoleId\":4111,\"defaultRoleName\":\"Merchant\",\"sex\":20}");   // the operator's world role, of its world (its own: other tests give theirs roles)
        long mine = joinedGame("Aster");
        RecyclerView rows = performers(mine);
        take(rows);
        waitFor(() -> "Aster".contentEquals(((TextView) row(rows).findViewById(R.id.tv_item_labelName)).getText()));

        login("13900041003");   // a second player joins the same world: their game has the part, free, and their pick is theirs
        RecyclerView theirs = performers(joinedGame("Birch"));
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
        row(own).findViewById(R.id.item_img_FriendsSelectBg).performClick();
        shownDialog(Dialog_Map_Select_Vc.class).findViewById(R.id.tv_dialog_switch_confirm).performClick();
        waitFor(() -> "Iris".contentEquals(((TextView) row(theirs).findViewById(R.id.tv_item_labelName)).getText()));
        RecyclerView again = performers(mine);
        assertEquals("Aster", ((TextView) row(again).findViewById(R.id.tv_item_labelName)).getText().toString());
    }

    /** The player's role joined to world 7041, as the world's role screen joins it: the game's id. */
    private static long joinedGame(String name) throws Exception {
        Network_AddRole made = new Network_AddRole();
        made.setName(name);
        made.setSex(10);
        Network_JoinAiWorldG join = new Network_JoinAiWorldG();
        join.setAvatarAiWorldId(7041L);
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

    private static android.view.View row(RecyclerView rows) {
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }
}
