package com.calnonor.app.apptwo.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_RandomTheatre;
import com.calnonor.app.ui.login.Act_Union_Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/** Create a theatre from a play, as the pia script tab starts it with the play id; the random theatre's 换 draws one that users made and opens it, and an IP's cell one of that IP, its roles' names apart. */
@RunWith(RobolectricTestRunner.class)
public class CreateTheatreSettingTest extends SignedInTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void createOpensTheNewRoomWithTheServersTheatre() throws Exception {
        Network_Login_Response user = login("13900002601");
        seed("/open/v1.1.0/ip/addIp", "{\"ipId\":2601,\"ipName\":\"IP2601\"}");
        seed("/open/v1.1.0/play/addPlay", "{\"playId\":2601,\"playName\":\"雨夜\",\"content\":\"第一幕\",\"ipId\":2601,\"roles\":[{\"nickName\":\"记者一号\"},{\"nickName\":\"白领一号\"}]}");   // the play it is made from
        Intent intent = new Intent().putExtra("create_theatre_playId", 2601L);
        Act_Create_Theatre_Setting screen = Robolectric.buildActivity(Act_Create_Theatre_Setting.class, intent).setup().get();

        screen.findViewById(R.id.create_Theatre_Btn).performClick();
        ShadowActivity shadow = shadowOf(screen);
        waitFor(screen::isFinishing);

        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        assertEquals(Act_Group_DetailPage.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(2001, next.requestCode);
        BaseIntent_CarryData carry = next.intent.getParcelableExtra("INTENT_MODEL");
        Entity_Theatre theatre = carry.getTempEntityTheatre();
        assertTrue(theatre.getTheatreId() > 0);
        assertEquals(user.getNickName() + "的房间", theatre.getTheatreName());
        assertEquals(user.getUserId(), carry.getEntityUser().getUserId());

        Act_RandomTheatre random = Robolectric.buildActivity(Act_RandomTheatre.class).setup().get();   // as its starter opens it (Fragment_Tab_Home_PiaScript:569)
        random.findViewById(R.id.tv_pia_script_creation).performClick();   // 换: one of the theatres users made, drawn at random
        RecyclerView drawn = random.findViewById(R.id.rec_theatrelist);
        waitFor(() -> drawn.getChildCount() == 1);
        CharSequence name = ((TextView) drawn.getChildAt(0).findViewById(R.id.theatre_RoomId)).getText();
        layAsPhone(random);   // laid out as a phone: the drawn row seen whole in the list, down to its play's name and words
        assertTrue(drawn.getChildAt(0).getBottom() <= drawn.getHeight());
        drawn.getChildAt(0).performClick();   // its room opens
        waitFor(() -> shadowOf(random).peekNextStartedActivityForResult() != null);
        BaseIntent_CarryData opened = shadowOf(random).getNextStartedActivityForResult().intent.getParcelableExtra("INTENT_MODEL");
        assertEquals(name.toString(), opened.getTempEntityTheatre().getTheatreName());

        RecyclerView ips = random.findViewById(R.id.ipName_recycleView);   // the IP's cell draws its theatre: its roles' names lie apart
        for (int i = 0; i < ips.getChildCount(); i++) if ("IP2601".contentEquals(((TextView) ips.getChildAt(i).findViewById(R.id.adaItem_postsIPList_ipName)).getText())) ips.getChildAt(i).findViewById(R.id.adaItem_postsIPList_ipName).performClick();
        waitFor(() -> drawn.getChildCount() == 1 && ((RecyclerView) drawn.getChildAt(0).findViewById(R.id.rec_modellist)).getAdapter().getItemCount() == 2);
        layAsPhone(random);
        RecyclerView roles = drawn.getChildAt(0).findViewById(R.id.rec_modellist);
        TextView one = roles.getChildAt(0).findViewById(R.id.tv_UBA_roleName), two = roles.getChildAt(1).findViewById(R.id.tv_UBA_roleName);
        int[] at = new int[2], after = new int[2];
        one.getLocationInWindow(at);
        two.getLocationInWindow(after);
        assertTrue(after[0] + two.getTotalPaddingLeft() > at[0] + one.getWidth() - one.getTotalPaddingRight());   // 白领一号 after a gap, not touching 记者一号
    }

    @Test
    public void signedOutTheFormOpensAndCreateAsksForTheLogin() throws Exception {
        consent();
        VCApplication.getInstance().saveUserEntity(null);   // signed out, as Act_Personal_AccountCenter:223 leaves it: Act_Find_Hot_Write_Details:239 opens the form without asking for a user
        Act_Create_Theatre_Setting screen = Robolectric.buildActivity(Act_Create_Theatre_Setting.class, new Intent().putExtra("create_theatre_playId", 2601L)).setup().get();
        screen.findViewById(R.id.create_Theatre_Btn).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Act_Union_Login.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1010, next.requestCode);
    }
}
