package com.calnonor.app.ui.fragment.tabhomefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Network_FriendsModifyFollow;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.apptwo.ui.activitys.Act_Mini_TabLayout_IModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_LikeRole;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Home;
import com.calnonor.app.ui.modelling.dialog.Dialog_Low_Power;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.Act_VC_Entrance;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The Me tab of the main screen, reached from the launcher with a stored sign-in (a restored start). */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTabTest extends SignedInTestBase {

    private static Activity openMeTab() throws Exception {
        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitWithClock(() -> Shadows.shadowOf(entrance).peekNextStartedActivity() != null);   // the logo, then the main screen
        Activity main = Robolectric.buildActivity(Main_Home_Activity.class, Shadows.shadowOf(entrance).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.tv_mainHome_tabPersonal).performClick();
        return main;
    }

    private static void waitWithClock(BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** The Me tab loads the signed-in user's labels into the stored user. */
    @Test
    public void meTabLoadsUserLabels() throws Exception {
        long me = login("13900014001").getUserId();
        for (int i = 1; i <= 2; i++) {
            seed("/auth/v1.1.6/userLabel/add", "{\"userId\":" + me + ",\"labelName\":\"Label" + i + "\"}");
        }
        openMeTab();
        waitWithClock(() -> VCApplication.getInstance().getUserEntity().getUserLabels() != null);
        assertEquals(2, VCApplication.getInstance().getUserEntity().getUserLabels().size());
    }

    /** The Me tab's 人气 is the popularity of the user's roles: two roles, each liked and followed by another user, make 2; a role's card, each number after its word (喜欢 its fans), and its home show its own. */
    @Test
    public void popularityTotalsTheUsersRoles() throws Exception {
        long[] roles = new long[2];
        for (int i = 0; i < roles.length; i++) {
            login("13900014002");
            Network_AddRole made = new Network_AddRole();
            made.setName("Popular" + i);
            made.setSex(10);   // as Novice makes it: a card shows a role of a sex
            roles[i] = ((Entity_AddRole) post(made, Entity_AddRole.class)).getAvatarRoleId();
            login("13900014003");   // another user likes it (its home's 点赞)
            Network_LikeRole like = new Network_LikeRole();
            like.setLikedRoleId(roles[i]);
            post(like, null);
            Network_FriendsModifyFollow follow = new Network_FriendsModifyFollow();   // and follows it (its home's 关注)
            follow.setAvatarRoleId(roles[i]);
            follow.setFollowStatus(1);
            post(follow, null);
        }
        login("13900014002");
        Activity main = openMeTab();
        waitWithClock(() -> "2".contentEquals(((TextView) main.findViewById(R.id.homepage_pia_count)).getText()));   // was 0
        View word = ((ViewGroup) main.findViewById(R.id.homepage_pia_count).getParent()).getChildAt(0);   // the number stands after its word
        assertEquals("人气", word instanceof TextView ? ((TextView) word).getText().toString() : null);
        RecyclerView cards = main.findViewById(R.id.rec_home_roleList);   // each role card's 声望, and its home's 人气: its own like
        waitWithClock(() -> cards.getAdapter().getItemCount() >= 2);
        RecyclerView.ViewHolder card = cards.getAdapter().createViewHolder(cards, cards.getAdapter().getItemViewType(0));
        cards.getAdapter().bindViewHolder(card, 0);
        assertEquals("1", ((TextView) card.itemView.findViewById(R.id.home_tv_popularity_number)).getText().toString());
        View row = card.itemView;   // each number after its word, in a card as wide as the window
        row.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 320, row.getMeasuredHeight());
        StringBuilder seen = new StringBuilder();
        for (int[] p : new int[][]{{R.id.home_tv_popularity_title, R.id.home_tv_popularity_number}, {R.id.home_tv_fans_title, R.id.home_tv_fans_number}, {R.id.home_tv_liked_title, R.id.home_tv_liked_number}}) {
            TextView title = row.findViewById(p[0]), number = row.findViewById(p[1]);
            seen.append(title.getText()).append(title.getTop() == number.getTop() && title.getRight() <= number.getLeft() ? " " : " ? ").append(number.getText()).append(' ');
        }
        assertEquals("声望 1 世界热度 0 喜欢 1 ", seen.toString());   // 喜欢: its fans
        card.itemView.performClick();
        waitWithClock(() -> String.valueOf(Shadows.shadowOf(main).peekNextStartedActivity()).contains("Act_Modelling_Home"));
        Activity home = Robolectric.buildActivity(Act_Modelling_Home.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        waitWithClock(() -> "1".contentEquals(((TextView) home.findViewById(R.id.tv_modelling_home_popularity)).getText()));
    }

    /** The Me tab shows my-models with the number of my person models, and it opens them. */
    @Test
    public void myModelsEntryShowsTheirNumberAndOpensThem() throws Exception {
        login("13900030101");
        for (int i = 1; i <= 2; i++) {   // a modeller's models, as the platform holds the uploads (no request of the app makes one)
            seed("/open/v1.1.0/person/addPerson", "{\"personModel\":{\"personName\":\"Model" + i + "\",\"personStatus\":40},\"imageList\":[]}");
        }
        Activity main = openMeTab();
        waitWithClock(() -> main.findViewById(R.id.item_pc_myModelItem) != null && main.findViewById(R.id.item_pc_myModelItem).isShown());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_personalFrag_myModelNum)).getText().toString());
        main.findViewById(R.id.item_pc_myModelItem).performClick();
        Activity models = Robolectric.buildActivity(Act_Mini_TabLayout_IModel.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        waitWithClock(() -> {   // its first page, my person models, once the pager lays it out
            RecyclerView list = models.findViewById(R.id.home_room_recycleView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
    }

    /** The Me tab's entries read the screens they open: 背包 opens the knapsack, 积分商城 the points; the power's dialog reads what its choices do, and 免费充电 spends a battery for 500 power. */
    @Test
    public void knapsackAndPointsEntriesReadWhatTheyOpen() throws Exception {
        long me = login("13900064101").getUserId();
        Activity main = openMeTab();
        waitWithClock(() -> main.findViewById(R.id.home_cl_integral) != null);
        assertEquals("背包", ((TextView) main.findViewById(R.id.label_home_cl_integral)).getText().toString());
        main.findViewById(R.id.home_cl_integral).performClick();
        assertEquals(Act_Personal_Knapsack.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ViewGroup points = main.findViewById(R.id.rl_personal_knapsack_new);
        assertEquals("积分商城", ((TextView) points.getChildAt(0)).getText().toString());
        points.performClick();
        assertEquals(Act_Integral_Home.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the power: the low-power dialog's two choices read what the Me tab does with each; the second opens the recharge, whose backdrop reads nothing
        waitWithClock(() -> ((TextView) main.findViewById(R.id.tv_quantityNum)).getText().length() > 0);   // the account, which the recharge reads
        main.findViewById(R.id.ll_quantityNum).performClick();
        Dialog power = shownDialog(Dialog_Low_Power.class);
        TextView guide = power.findViewById(R.id.tv_dialog_quantity);   // its underlined link reads a word, has a size, and opens the power guide
        waitWithClock(() -> power.findViewById(R.id.dialog_tv_use_blue).getWidth() > 0);   // laid out
        assertEquals("Guide page", guide.getText().toString());
        assertTrue(guide.isShown() && guide.getWidth() > 0);
        guide.performClick();
        assertEquals("https://article.example/power-guide", ((BaseIntent_CarryData) Shadows.shadowOf(main).getNextStartedActivity().getParcelableExtra("INTENT_MODEL")).getGoalWeb().getWebURL());
        assertEquals("免费充电 充电弹窗", ((TextView) power.findViewById(R.id.label_dialog_tv_use_yellow)).getText() + " "
                + ((TextView) power.findViewById(R.id.label_dialog_tv_use_blue)).getText());
        power.findViewById(R.id.dialog_tv_use_blue).performClick();
        waitWithClock(() -> shownDialog(Dialog_Ai_Recharge.class) != null);
        assertEquals("", ((TextView) shownDialog(Dialog_Ai_Recharge.class).findViewById(R.id.tv_dialog_bg)).getText().toString());
        shownDialog(Dialog_Ai_Recharge.class).dismiss();

        // with one battery (the server's grant: no request of the app gives one), 免费充电 spends it for 500 power
        seed("/auth/V1.8.6/avatar/addBattery", "{\"userId\":" + me + "}");
        main.findViewById(R.id.ll_quantityNum).performClick();
        waitWithClock(() -> shownDialog(Dialog_Low_Power.class).findViewById(R.id.dialog_tv_use_yellow).isEnabled());
        shownDialog(Dialog_Low_Power.class).findViewById(R.id.dialog_tv_use_yellow).performClick();
        waitWithClock(() -> ((TextView) main.findViewById(R.id.tv_quantityNum)).getText().toString().trim().equals("500"));
        assertEquals(main.findViewById(R.id.ll_quantityNum), main.findViewById(R.id.tv_quantityNum).getParent());   // each value in its box, beside its word
        assertEquals(main.findViewById(R.id.ll_GoldDiamondNum), main.findViewById(R.id.tv_GoldDiamondNum).getParent());
        main.findViewById(R.id.ll_quantityNum).performClick();
        waitWithClock(() -> ((TextView) shownDialog(Dialog_Low_Power.class).findViewById(R.id.dialog_tv_total)).getText().toString().equals("0个"));
    }


    /** After a restored start the launcher signs in to IM, so the online-service entry opens its chat. */
    @Test
    public void serviceEntryOpensChatAfterRestoredStart() throws Exception {
        login("13900016001");
        seed("/open/v1.0.0/user/addUser", "{\"userId\":574287232047226880,\"nickName\":\"Service\"}");
        Activity main = openMeTab();
        waitWithClock(() -> main.findViewById(R.id.item_pon_line_service) != null);
        waitWithClock(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);   // the launcher's IM sign-in, once its signature is answered
        main.findViewById(R.id.item_pon_line_service).performClick();

        waitWithClock(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
