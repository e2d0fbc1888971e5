/*
 * Tests sharing from the my-works screen, each by driving the real screen and reading the intent
 * it starts. The story test saves a selected role, seeds one story, opens the works list and goes
 * row 0 → more menu → share → in-app friends; it then checks that Act_Invitation_Share was started
 * with the role and event names. The memoir test seeds a script while one user is signed in, then
 * plays and ends it as a second user. It opens the memoir tab, shares the same way, checks the
 * picture and maker extras, and opens the share screen from that intent.
 */
package com.calnonor.app.ui.homedrama.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_EndScriptGame;
import com.calnonor.app.networkutils.networkmodel.Network_StartScriptGame;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Works_Ai;
import com.calnonor.app.ui.modelling.activity.Act_Invitation_Share;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * A story among my works is shared in the app with the selected role's name; a script's memoir with its picture and
 * its maker's name, on the screen whose button reads 立即分享.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfieWorksShareTest extends SignedInTestBase {

    @Test
    public void storyShareInAppCarriesSelectedRole() throws Exception {
        login("13900021001");
        Entity_AddRole role = new Entity_AddRole();
        role.setAvatarRoleId(1);
        role.setName("G3 Role21");
        SharedPreferenceUtil.saveSelectedAddRole(role);   // as creating a role does
        // The seeded row's name equals the saved role's name, so the roleName assertion alone
        // cannot tell which of the two the intent took it from.
        seed("/auth/V1.9.3/avatar/addFindDataMyCreate", "{\"dataType\":3,\"avatarWorldId\":9210001,\"eventName\":\"Story One\",\"name\":\"G3 Role21\",\"avatarRoleId\":1}");
        Act_Selfie_Works works = Robolectric.buildActivity(Act_Selfie_Works.class).setup().get();
        RecyclerView list = works.findViewById(R.id.home_rec_selfie_List);
        // The list loads asynchronously, so this polls until an adapter is attached and holds at
        // least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Exact 1080×1920 specs, followed by layout, make the RecyclerView bind its view holders;
        // without them findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_eventMore).performClick();
        // The more button opens a popup window rather than a dialog, so the popup is read from the
        // application's shadow as the latest one shown.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item_enjoyWorld).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_gameFriends).performClick();

        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would not return it again.
        Intent share = Shadows.shadowOf(works).getNextStartedActivity();
        assertEquals(Act_Invitation_Share.class.getName(), share.getComponent().getClassName());
        assertEquals("G3 Role21", share.getStringExtra("roleName"));
        assertEquals("Story One", share.getStringExtra("piaName"));
    }

    @Test
    public void memoirShareInAppCarriesItsPictureAndMaker() throws Exception {
        // The script is seeded while this first number is signed in; the next login switches the
        // session, so the player and the expected maker is the second user.
        login("13900021901");   // an operator's published script
        seed("/auth/V1.9.3/scriptGame/addScriptGame", "{\"avatarScriptId\":92101,\"scriptName\":\"Night Train\",\"cover\":\"http://oss/c92101.png\"}");
        String maker = login("13900021002").getNickName();
        Entity_AddRole role = new Entity_AddRole();
        role.setName("G3 Role21");
        SharedPreferenceUtil.saveSelectedAddRole(role);
        Network_StartScriptGame start = new Network_StartScriptGame();   // the script's 开始, then its end as its Unity screen sends it
        start.setAvatarScriptId(92101L);
        Network_EndScriptGame end = new Network_EndScriptGame();
        // String.valueOf then parseLong reads the game id from the response's data field, whether
        // that field arrives as a number or as a string.
        end.setAvatarScriptGameId(Long.parseLong(String.valueOf(((Response_JsonModel) post(start, null)).getData())));
        post(end, null);   // the game is filed among the memoirs
        Act_Selfie_Works works = Robolectric.buildActivity(Act_Selfie_Works.class).setup().get();
        ((TabLayout) works.findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(3).select();   // 回忆录
        // get() on the empty Optional throws if no memoir fragment is attached yet, which fails
        // the test early.
        Fragment_Works_Ai memoirs = (Fragment_Works_Ai) works.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Works_Ai).findFirst().get();
        RecyclerView list = memoirs.getView().findViewById(R.id.home_rec_find_List);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_eventMore).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item_enjoyWorld).performClick();
        // Rather than taking the latest dialog, this picks whichever shown dialog holds the in-app
        // share button.
        ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.share_gameFriends) != null).findFirst().get().findViewById(R.id.share_gameFriends).performClick();

        Intent share = Shadows.shadowOf(works).getNextStartedActivity();
        assertEquals("http://oss/c92101.png", share.getStringExtra("videoCover"));   // the memoir's picture, its card's url
        assertEquals(maker, share.getStringExtra("userName"));   // its maker, the card's userName
        // Building the share screen from the captured intent checks that its extras are enough to
        // bring that screen up; child 0 of rl_invite_now is assumed to be the button's TextView.
        Act_Memory_Script_Share screen = Robolectric.buildActivity(Act_Memory_Script_Share.class, share).setup().get();
        assertEquals("立即分享", ((TextView) ((ViewGroup) screen.findViewById(R.id.rl_invite_now)).getChildAt(0)).getText().toString());   // the share button's word
    }
}
