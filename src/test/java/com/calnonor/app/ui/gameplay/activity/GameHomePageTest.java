package com.calnonor.app.ui.gameplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Home_Recommend;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Main;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.concurrent.atomic.AtomicReference;

/** The world home, opened with the world line as the home tab opens it, shows the world and its map slots, and survives its layout passes; a joined world's line on Home opens it, on the game its join made. */
@RunWith(RobolectricTestRunner.class)
public class GameHomePageTest extends SignedInTestBase {

    @Test
    public void worldHomeShowsTheWorldAndScrollsToItsMapSlot() throws Exception {
        login("13900040001");
        AvatarAiWorldGResponse world = new AvatarAiWorldGResponse();
        world.setAvatarAiWorldId(7001L);
        world.setWorldName("Sea Line");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAvatarAiWorldGResponse(world);
        // Each layout pass, the first one included, scrolls the map to slot 96, which must lie inside the map's scroll view.
        Act_Game_HomePage page = Robolectric.buildActivity(Act_Game_HomePage.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        page.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("Sea Line", ((TextView) page.findViewById(R.id.tv_ai_worldName)).getText().toString());
        // a person sees the world's name, and the map opens on that slot with its tap word
        assertTrue(page.findViewById(R.id.tv_ai_worldName).getGlobalVisibleRect(new Rect()));
        assertTrue(page.findViewById(R.id.tv_imgBg96).isShown() && page.findViewById(R.id.tv_imgBg96).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void joinedWorldsLineOnHomeOpensItsHome() throws Exception {
        login("13900040002");
        Entity_AddRole role = null;
        for (int i = 0; i < 3; i++) {   // the player's roles, opened to AI chat: the 推荐 page draws three hosts
            Network_AddRole made = new Network_AddRole();
            made.setName("Aster" + i);
            Entity_AddRole r = (Entity_AddRole) post(made, Entity_AddRole.class);
            Network_ModifyRole open = new Network_ModifyRole();
            open.setAvatarRoleId(r.getAvatarRoleId());
            open.setPublicAi(1);
            post(open, null);
            role = role == null ? r : role;
        }
        SharedPreferenceUtil.saveSelectedAddRole(role);   // the Me tab's role card selects it
        seed("/auth/V1.9.2/aiWorldGame/addHomeAiWorld", "{\"avatarAiWorldId\":7001,\"worldName\":\"Sea Line\",\"bizStatus\":1,\"isJoin\":0}");   // operator's world line
        Network_JoinAiWorldG join = new Network_JoinAiWorldG();   // as the world's role screen joins it
        join.setAvatarAiWorldId(7001L);
        join.setAvatarRoleId(role.getAvatarRoleId());
        String game = String.valueOf(((Response_JsonModel) post(join, null)).getData());
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Main.class.getSimpleName());
        waitFor(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Fragment_Home_Recommend));   // its pager's first frame makes the 推荐 page
        RecyclerView lines = home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Home_Recommend)
                .findFirst().get().getView().findViewById(R.id.home_rec_ai_worldLine_List);
        waitFor(() -> lines.getAdapter().getItemCount() > 0);   // Sea Line first, the newest line (others' tests add theirs)
        lines.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 720, 2000);
        lines.findViewHolderForAdapterPosition(0).itemView.performClick();
        AtomicReference<Intent> opened = new AtomicReference<>();
        waitFor(() -> opened.get() != null || opened.compareAndSet(null, shadowOf(main).getNextStartedActivity()) && opened.get() != null);
        assertEquals(Act_Game_HomePage.class.getName(), opened.get().getComponent().getClassName());   // not the join screen again
        assertEquals(game, String.valueOf(((BaseIntent_CarryData) opened.get().getParcelableExtra("INTENT_MODEL")).getPiaDramaId()));
        ((View) lines.getParent()).getRootView().findViewById(R.id.tv_moreAiWorld).performClick();   // 查看更多: the world line picker on the world lines, the joined one told
        AtomicReference<Intent> more = new AtomicReference<>();
        waitFor(() -> more.get() != null || more.compareAndSet(null, shadowOf(main).getNextStartedActivity()) && more.get() != null);
        assertTrue(((BaseIntent_CarryData) more.get().getParcelableExtra("INTENT_MODEL")).getAvatarAiWorldGResponseList().stream()
                .anyMatch(l -> "Sea Line".equals(l.getWorldName()) && l.getIsJoin() == 1));
        Act_JoinGame picker = Robolectric.buildActivity(Act_JoinGame.class, more.get()).setup().get();
        TextView named = picker.findViewById(R.id.tv_worldName);
        waitFor(() -> { layAsPhone(picker); return named.length() > 0; });   // laid out, it names the centred line
    }
}
