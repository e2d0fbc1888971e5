package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.alibaba.fastjson.JSON;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AddRoleMessage;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.VcAiWorldResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddEvent;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.networkutils.networkmodel.Network_PublishEvent;
import com.calnonor.app.networkutils.networkmodel.Network_QuickDialog;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateUserHeadImg_Request;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_Friends_AiWorld;
import com.calnonor.app.ui.modelling.dialog.Dialog_Friends_Event;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_FriendsDialogue_showDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Message_PreView;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Friends_GiftList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Send_Gift;
import com.calnonor.app.ui.modelling.fragment.Fragment_Modelling_Home_My_Fans;
import com.calnonor.app.ui.personalcentre.Act_Game_OthersGiftList;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** Another user's role's home, opened as the home tab's AI host head opens it, shows its particle animation, its main events, its published one in its 连载故事, (换入) the worlds the role joined, and its 角色资料 page its name; followed and liked, it shows both when opened again, its 好感度 and 人气 each after its word, and a second visitor's follow is their own, its 人气 the role's, and its fans both followers, under the head of its ranking's first; a gift given there costs its price, and its fans ranking (opened from the fans' head on its house), its house and its owner's gift box show the giver; the ranking's 全部粉丝 opens the friends screen on its fans page, both tabs named, listing the giver, then the second visitor too, as its followers, whom its ranking then ranks too; opened by its owner, another user's unread message shows its count on the chat entry; its bubble is hidden until 摸头 on its picture shows its published line beside it, with which the house opens again; a line whose words hold "result" is offered in 事件对话 as any other; a world its host is on hook in, its 助力 tapped by a visitor with a VC and no game there, opens the worlds to join; a message's preview stays up when its Voice is tapped. */
@RunWith(RobolectricTestRunner.class)
public class FriendsModellingHomeTest extends SignedInTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the 好感度's ground as drawn
    public void otherRolesHomeOpensWithItsAnimation() throws Exception {
        long ownerId = login("13800004702").getUserId();   // another user makes a role and opens it to AI chat
        Network_AddRole made = new Network_AddRole();
        made.setName("主播1");
        made.setSex(20);
        long roleId = ((Entity_AddRole) post(made, Entity_AddRole.class)).getAvatarRoleId();
        Network_ModifyRole open = new Network_ModifyRole();
        open.setAvatarRoleId(roleId);
        open.setPublicAi(1);
        post(open, null);
        Network_AddEvent event = new Network_AddEvent();   // a main event, as its owner's Act_Thread_Event writes one
        event.setEventName("初遇");
        event.setEventType(40);
        event.setAvatarRoleId(roleId);
        Network_PublishEvent publish = new Network_PublishEvent();   // and publishes it (the row's 发布)
        publish.setAvatarEventId(JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(event, null)).getData())).getLong("avatarEventId"));
        post(publish, null);
        for (long world : new long[]{7471, 7472}) {   // the host joins two world lines (the operator's), as the world's role screen joins
            seed("/auth/V1.9.2/aiWorldGame/addHomeAiWorld", "{\"avatarAiWorldId\":" + world + ",\"worldName\":\"Line " + world + "\",\"bizStatus\":1}");
            Network_JoinAiWorldG join = new Network_JoinAiWorldG();
            join.setAvatarAiWorldId(world);
            join.setAvatarRoleId(roleId);
            post(join, null);
        }
        Network_Login_Response signedIn = login("13800004701");
        String me = String.valueOf(signedIn.getUserId()), name = signedIn.getNickName();
        File face = new File(RuntimeEnvironment.getApplication().getFilesDir(), "head.png");   // the visitor's head, a plain red picture, as the profile's head change saves it
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(face)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Network_UpdateUserHeadImg_Request head = new Network_UpdateUserHeadImg_Request();
        head.setHeadImg(face.getPath());
        post(head, null);
        V2TIMManager.getInstance().login(me, "sig-" + me, null);   // as the login screen signs in to IM
        Entity_SelectFriendList host = new Entity_SelectFriendList();
        host.setNickName("主播1");
        host.setAvatarRoleId(roleId);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setSelectFriendList(host);
        Intent intent = new Intent().putExtra("INTENT_MODEL", carry);
        Act_Friends_Modelling_Home home = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, intent).setup().get();

        LottieAnimationView particle = home.findViewById(R.id.animation_particle);
        for (int i = 0; i < 100 && particle.getComposition() == null; i++) {   // assets/data.json is parsed off the main thread
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull(particle.getComposition());
        assertTrue(home.getWindow().getDecorView().isShown() && !home.isFinishing());

        waitFor(() -> "主播1".contentEquals(((TextView) home.findViewById(R.id.tv_modelling_home_friends_userName)).getText()));   // its house
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_event_number)).getText().toString());   // its main events (was "null")
        home.findViewById(R.id.img_friendsHome_userDetails).performClick();   // 角色资料: the role's page, with its name
        waitFor(() -> String.valueOf(shadowOf(home).peekNextStartedActivity()).contains("Act_Modelling_To_Friends_Role_Dta"));
        Act_Modelling_To_Friends_Role_Dta details = Robolectric.buildActivity(Act_Modelling_To_Friends_Role_Dta.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> "主播1".contentEquals(((TextView) details.findViewById(R.id.tv_comment_textName)).getText()));
        home.findViewById(R.id.cl_bottom_world).performClick();   // its 连载故事: the published event
        Dialog stories = shownDialog(Dialog_Friends_Event.class);
        RecyclerView story = stories.findViewById(R.id.rec_subWorld_list);
        waitFor(() -> story.getAdapter().getItemCount() > 1);
        RecyclerView.ViewHolder first = story.getAdapter().createViewHolder(story, story.getAdapter().getItemViewType(0));
        story.getAdapter().bindViewHolder(first, 0);
        assertEquals("初遇", ((TextView) first.itemView.findViewById(R.id.tv_item_event_Name)).getText().toString());
        story.getAdapter().bindViewHolder(first, story.getAdapter().getItemCount() - 1);   // the same row reused for the trailing 催更 card
        first.itemView.performClick();   // a tap beside its urge text opens no event (was 初遇's)
        assertTrue(stories.isShowing());
        stories.dismiss();
        assertEquals("0", ((TextView) home.findViewById(R.id.tv_home_Popularity_value_number)).getText().toString());
        waitFor(() -> home.findViewById(R.id.modelling_Replacement).getVisibility() == View.VISIBLE);   // 换入: the host's worlds
        home.findViewById(R.id.modelling_Replacement).performClick();
        RecyclerView worlds = shownDialog(Dialog_Friends_AiWorld.class).findViewById(R.id.home_rec_ai_worldLine_List);
        RecyclerView.ViewHolder world = worlds.getAdapter().createViewHolder(worlds, 0);
        worlds.getAdapter().bindViewHolder(world, 0);
        assertEquals("2 Line 7472", worlds.getAdapter().getItemCount() + " " + ((TextView) world.itemView.findViewById(R.id.tv_item_aiName)).getText());
        world.itemView.performClick();   // the visitor has no VC of their own: asked to make one
        assertNotNull(shownDialog(ConfirmDialog.class));
        shownDialog(ConfirmDialog.class).dismiss();
        shownDialog(Dialog_Friends_AiWorld.class).dismiss();
        waitFor(() -> home.findViewById(R.id.img_friendsHome_fans).getVisibility() == View.GONE   // no fans yet: the head is hidden, its word too
                && !home.findViewById(R.id.label_img_friendsHome_fans).getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals("添加关注", ((TextView) home.findViewById(R.id.label_ll_friends_add)).getText().toString());   // the follow and unfollow read what they do
        home.findViewById(R.id.ll_friends_add).performClick();
        waitFor(() -> home.findViewById(R.id.ll_friends_cancel_follow).getVisibility() == View.VISIBLE);
        assertEquals("取关", ((TextView) home.findViewById(R.id.label_ll_friends_cancel_follow)).getText().toString());   // not "Follow"
        home.findViewById(R.id.img_friendsHome_like).performClick();
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_likeText)).getText().toString().equals("已赞"));

        // a gift from the gift panel: it costs its price; the house, the host's fans ranking and its owner's gift box show the giver
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + me + ",\"goldDiamondNum\":3}");
        seed("/auth/V1.8.3/avatar/addGift", "{\"avatarGiftId\":0,\"giftName\":\"玫瑰\",\"goldDramondNum\":1,\"level\":1}");
        home.findViewById(R.id.img_friendsHome_gift).performClick();
        RecyclerView gifts = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Modelling_Friends_GiftList).findFirst().get()
                .findViewById(R.id.rv_dialog_Gift_List);
        waitFor(() -> gifts.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder gift = gifts.getAdapter().createViewHolder(gifts, gifts.getAdapter().getItemViewType(0));
        gifts.getAdapter().bindViewHolder(gift, 0);
        gift.itemView.findViewById(R.id.dialog_item_tv_giveGift).performClick();   // giveGift
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_Modelling_Send_Gift));   // given
        assertEquals("好感度 +1", ((TextView) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Modelling_Send_Gift).findFirst().get()
                .findViewById(R.id.dialog_tv_feelvalue_increase_number)).getText().toString());   // the affection its price brings
        Network_selectCapitalByUserId_Request capital = new Network_selectCapitalByUserId_Request();
        capital.setUserId(Long.parseLong(me));
        assertEquals(2, JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(capital, null)).getData())).getIntValue("goldDiamondNum"));

        Act_Friends_Modelling_Home again = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, intent).setup().get();
        TextView likesAgain = again.findViewById(R.id.tv_home_Popularity_value_number);
        waitFor(() -> likesAgain.getText().toString().equals("1"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_friends_cancel_follow).getVisibility());
        assertEquals("已赞", ((TextView) again.findViewById(R.id.tv_likeText)).getText().toString());
        assertEquals("2", ((TextView) again.findViewById(R.id.modelling_FriendsHome_FeelValue)).getText().toString());   // the visitor's affection: a like and a gift of 1
        assertEquals("好感度 人气", wordBefore(again, R.id.modelling_FriendsHome_FeelValue) + " " + wordBefore(again, R.id.modelling_FriendsHome_popularity));   // each number after its word

        assertEquals(View.VISIBLE, again.findViewById(R.id.img_friendsHome_fans).getVisibility());   // its fans: the visitor, whose head opens the ranking
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_home_fans_number)).getText().toString());
        again.findViewById(R.id.img_friendsHome_fans).performClick();
        Intent ranking = shadowOf(again).getNextStartedActivity();
        Act_FansRanking fans = Robolectric.buildActivity(Act_FansRanking.class, ranking).setup().get();
        waitFor(() -> "2".contentEquals(((TextView) fans.findViewById(R.id.tv_Favor_ability_one)).getText()));
        assertEquals(name, ((TextView) fans.findViewById(R.id.tv_friendsName_one)).getText().toString());
        assertEquals("个人首页 个人首页 个人首页", ((TextView) fans.findViewById(R.id.label_item_crv_modelling_home_friends_one)).getText() + " "   // the podium's heads, each opening its fan's home, alike
                + ((TextView) fans.findViewById(R.id.label_item_crv_modelling_home_friends_two)).getText() + " " + ((TextView) fans.findViewById(R.id.label_item_crv_modelling_home_friends_three)).getText());
        fans.findViewById(R.id.tv_all_fans).performClick();   // 全部粉丝: the friends screen on its fans page, each tab named
        Intent allFansPage = shadowOf(fans).getNextStartedActivity();
        Act_Modelling_Friends all = Robolectric.buildActivity(Act_Modelling_Friends.class, allFansPage).setup().get();
        TabLayout tabs = all.findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        assertEquals("我关注的VC 我的VC粉丝 1", tabText(tabs, 0) + " " + tabText(tabs, 1) + " " + tabs.getSelectedTabPosition());
        assertEquals("主播1的粉丝", ((TextView) all.findViewById(R.id.tv_friendsTitle)).getText().toString());
        RecyclerView allFans = all.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Modelling_Home_My_Fans).findFirst().get()
                .getView().findViewById(R.id.modelling_home_myFriends_list);
        waitFor(() -> allFans.getAdapter().getItemCount() == 1);   // the fan who follows it, with the affection the ranking counts
        RecyclerView.ViewHolder fan = allFans.getAdapter().createViewHolder(allFans, allFans.getAdapter().getItemViewType(0));
        allFans.getAdapter().bindViewHolder(fan, 0);
        assertEquals(name + " 好感度：2", ((TextView) fan.itemView.findViewById(R.id.item_tv_modelling_home_friendsName)).getText() + " "
                + ((TextView) fan.itemView.findViewById(R.id.item_tv_feelValue)).getText());
        tabs.getTabAt(0).select();   // 我关注的VC, then 我的VC粉丝 again: still the host's fans, under the host's name
        tabs.getTabAt(1).select();
        assertEquals("主播1的粉丝", ((TextView) all.findViewById(R.id.tv_friendsTitle)).getText().toString());
        BaseIntent_CarryData owner = new BaseIntent_CarryData();
        owner.setUserID(ownerId);
        Act_Game_OthersGiftList box = Robolectric.buildActivity(Act_Game_OthersGiftList.class, new Intent().putExtra("INTENT_MODEL", owner)).setup().get();
        waitFor(() -> name.contentEquals(((TextView) box.findViewById(R.id.dialog_tv_item_name1)).getText()));
        assertEquals(1, ((RecyclerView) box.findViewById(R.id.rv_dialog_Gift_List)).getAdapter().getItemCount());

        String secondName = login("13800004703").getNickName();   // a second visitor follows the host too: it is their own follow, which they find on their next visit
        Act_Friends_Modelling_Home second = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, intent).setup().get();
        waitFor(() -> "主播1".contentEquals(((TextView) second.findViewById(R.id.tv_modelling_home_friends_userName)).getText()));
        second.findViewById(R.id.ll_friends_add).performClick();
        waitFor(() -> second.findViewById(R.id.ll_friends_cancel_follow).getVisibility() == View.VISIBLE);
        Act_Friends_Modelling_Home secondAgain = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, intent).setup().get();
        waitFor(() -> "1".contentEquals(((TextView) secondAgain.findViewById(R.id.tv_home_Popularity_value_number)).getText()));
        assertEquals(View.VISIBLE, secondAgain.findViewById(R.id.ll_friends_cancel_follow).getVisibility());
        assertEquals("2", ((TextView) secondAgain.findViewById(R.id.modelling_FriendsHome_popularity)).getText().toString());   // its 人气, the first visitor's like and gift, as the hot list counts it
        assertEquals("2", ((TextView) secondAgain.findViewById(R.id.tv_home_fans_number)).getText().toString());   // its fans: its two followers, headed by its ranking's first, the first visitor
        ImageView fansHead = secondAgain.findViewById(R.id.img_friendsHome_fans);
        waitFor(() -> fansHead.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) fansHead.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
        RecyclerView fansAgain = Robolectric.buildActivity(Act_Modelling_Friends.class, allFansPage).setup().get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment_Modelling_Home_My_Fans).findFirst().get().getView().findViewById(R.id.modelling_home_myFriends_list);
        waitFor(() -> fansAgain.getAdapter().getItemCount() == 2);   // 全部粉丝 again: the second follower too, with no affection yet, after the first
        assertEquals(secondName + " 好感度：0", ((TextView) bound(fansAgain, 1).itemView.findViewById(R.id.item_tv_modelling_home_friendsName)).getText() + " "
                + ((TextView) bound(fansAgain, 1).itemView.findViewById(R.id.item_tv_feelValue)).getText());
        TextView feel = bound(fansAgain, 1).itemView.findViewById(R.id.item_tv_feelValue);   // its 好感度 reads on the ground the code lays behind it
        float ground = Color.luminance(((BitmapDrawable) feel.getBackground()).getBitmap().getPixel(0, 0));
        assertTrue((Color.luminance(feel.getCurrentTextColor()) + 0.05f) / (ground + 0.05f) >= 4.5f);
        Act_FansRanking rankedAgain = Robolectric.buildActivity(Act_FansRanking.class, ranking).setup().get();   // and the ranking ranks them both, by their 好感
        waitFor(() -> (secondName + " 0").equals(((TextView) rankedAgain.findViewById(R.id.tv_friendsName_two)).getText() + " " + ((TextView) rankedAgain.findViewById(R.id.tv_Favor_ability_two)).getText()));

        login("13800004702");   // the owner opens the role's home as their selfie's player opens it (进入好友造型主页: their id and the role's)
        V2TIMManager.getInstance().login(String.valueOf(ownerId), "sig-" + ownerId, null);
        Entity_SelectFriendList own = new Entity_SelectFriendList();
        own.setUserId(ownerId);
        own.setAvatarRoleId(roleId);
        carry.setSelectFriendList(own);
        Act_Friends_Modelling_Home mine = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        V2TIMManager.getInstance().login(me, "sig-" + me, null);   // the first visitor writes to the owner, still unread
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("hi"), String.valueOf(ownerId), null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null);
        V2TIMManager.getInstance().login(String.valueOf(ownerId), "sig-" + ownerId, null);
        ConversationManagerKit.getInstance().loadConversation(null);   // the owner's list read again: its unread watchers get the total
        TextView unread = mine.findViewById(R.id.msg_total_unread);
        waitFor(() -> unread.getVisibility() == View.VISIBLE);
        View chat = mine.findViewById(R.id.friendsHome_ClickDeparture);
        layAsPhone(mine);
        Rect c = new Rect(), m = new Rect();
        assertTrue(unread.getGlobalVisibleRect(c) && chat.getGlobalVisibleRect(m));   // in the window
        assertTrue("1".contentEquals(unread.getText()) && c.top == m.top && c.right == m.right);   // its number, on the chat entry's top end corner
    }

    @Test
    public void chatLinesWrittenForTheRoleAreOfferedInItsDialogue() throws Exception {
        login("13800004711");   // the operator's chat templates: to tell (subType 10) and to comfort (20)
        seed("/auth/V1.8.5/avatarEvent/addMyEventTemplate", "{\"avatarEventTemplateId\":4771,\"templateName\":\"打招呼\",\"eventType\":70,\"subType\":10}");
        seed("/auth/V1.8.5/avatarEvent/addMyEventTemplate", "{\"avatarEventTemplateId\":4772,\"templateName\":\"抱一抱\",\"eventType\":70,\"subType\":20}");
        login("13800004712");   // the owner writes a line for each, as the tuning's quick editor sends it
        Network_AddRole made = new Network_AddRole();
        made.setName("主播2");
        long roleId = ((Entity_AddRole) post(made, Entity_AddRole.class)).getAvatarRoleId();
        Network_PublishEvent publish = new Network_PublishEvent();
        for (long template : new long[]{4771, 4772}) {
            Network_QuickDialog line = new Network_QuickDialog();
            line.setAvatarRoleId(roleId);
            line.setEventType(70);
            line.setAvatarEventTemplateId(template);
            line.setDialogContent("你好");
            publish.setAvatarEventId(JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(line, null)).getData())).getLong("avatarEventId"));
        }
        login("13800004713");   // a visitor with a VC of their own opens the home's 事件对话
        Network_AddRole mine = new Network_AddRole();
        mine.setName("访客");
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) post(mine, Entity_AddRole.class));
        Entity_SelectFriendList host = new Entity_SelectFriendList();
        host.setAvatarRoleId(roleId);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setSelectFriendList(host);
        Act_Friends_Modelling_Home home = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> "主播2".contentEquals(((TextView) home.findViewById(R.id.tv_modelling_home_friends_userName)).getText()));
        TextView bubble = home.findViewById(R.id.tv_dialogUeContent);
        assertEquals(View.GONE, bubble.getVisibility());   // the role's bubble: hidden while no line of its is published
        assertEquals("事件对话", ((TextView) home.findViewById(R.id.label_img_bg)).getText().toString());   // its case's word, not "img_bg"
        home.findViewById(R.id.img_bg).performClick();
        Dialog dialogue = shownDialog(Dialog_Modelling_FriendsDialogue_showDialog.class);
        RecyclerView tell = dialogue.findViewById(R.id.rv_posts_IPList), comfort = dialogue.findViewById(R.id.rv_posts_comfort_List);
        waitFor(() -> tell.getAdapter().getItemCount() == 1 && comfort.getAdapter().getItemCount() == 1);   // one line of each kind
        dialogue.findViewById(R.id.img_dialog_ask_comfort).performClick();   // its tabs show one list each
        assertTrue(comfort.isShown() && !tell.isShown());
        dialogue.findViewById(R.id.dialog_img_tell_him).performClick();
        assertTrue(tell.isShown() && !comfort.isShown());
        assertTrue(onItsBackdrop(dialogue, 243));   // the backdrop the code makes 95 % opaque holds the dialog's column: the home's words don't show among its rows
        RecyclerView.ViewHolder line = tell.getAdapter().createViewHolder(tell, tell.getAdapter().getItemViewType(0));
        tell.getAdapter().bindViewHolder(line, 0);
        assertEquals("打招呼", ((TextView) line.itemView.findViewById(R.id.tv_text_planab_ipName)).getText().toString());
        line.itemView.performClick();   // open to the visitor: it plays
        waitFor(() -> String.valueOf(shadowOf(home).peekNextStartedActivity()).contains("Act_Unity_Event"));
        login("13800004712");   // the owner publishes a line; 摸头 on the role's picture asks touchHead, and the bubble shows it
        post(publish, null);
        login("13800004713");
        home.findViewById(R.id.modelling_friendsHome_imgCover).performClick();   // 摸头 (touchHead): the line, as the bubble reads it
        waitFor(() -> bubble.getVisibility() == View.VISIBLE);
        assertEquals("你好", bubble.getText().toString());
        layAsPhone(home);   // laid out as a phone: the bubble beside the role's picture, not at the page's foot
        View cover = home.findViewById(R.id.modelling_friendsHome_imgCover);
        assertTrue(bubble.getParent() == cover.getParent() && bubble.getTop() == cover.getTop() && bubble.getLeft() == cover.getRight());
        Act_Friends_Modelling_Home again = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> "你好".contentEquals(((TextView) again.findViewById(R.id.tv_dialogUeContent)).getText()));   // the house's bubble starts with the role's lines (findAvatarHouseNew's triggerDialogList)
    }

    /** A line whose words hold "result" is offered as any other: the GET list's data is an array, not bound as an object. */
    @Test
    public void aChatLineSayingResultIsOffered() throws Exception {
        login("13800004721");
        seed("/auth/V1.8.5/avatarEvent/addMyEventTemplate", "{\"avatarEventTemplateId\":4781,\"templateName\":\"打招呼\",\"eventType\":70,\"subType\":10}");
        login("13800004722");
        Network_AddRole made = new Network_AddRole();
        made.setName("主播3");
        long roleId = ((Entity_AddRole) post(made, Entity_AddRole.class)).getAvatarRoleId();
        Network_QuickDialog line = new Network_QuickDialog();
        line.setAvatarRoleId(roleId);
        line.setEventType(70);
        line.setAvatarEventTemplateId(4781L);
        line.setDialogContent("Guess the result");
        post(line, null);
        login("13800004723");
        Network_AddRole mine = new Network_AddRole();
        mine.setName("访客");
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) post(mine, Entity_AddRole.class));
        Entity_SelectFriendList host = new Entity_SelectFriendList();
        host.setAvatarRoleId(roleId);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setSelectFriendList(host);
        Act_Friends_Modelling_Home home = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> "主播3".contentEquals(((TextView) home.findViewById(R.id.tv_modelling_home_friends_userName)).getText()));
        home.findViewById(R.id.img_bg).performClick();
        RecyclerView tell = shownDialog(Dialog_Modelling_FriendsDialogue_showDialog.class).findViewById(R.id.rv_posts_IPList);
        waitFor(() -> tell.getAdapter().getItemCount() == 1);
    }

    /** A world its host is on hook in, its 助力 block tapped by a visitor with a VC and no game there yet (flag 2): the worlds to join open. */
    @Test
    public void anOnHookWorldsAssistanceOpensTheWorldsToJoin() throws Exception {
        login("13800004731");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VcAiWorldResponse world = new VcAiWorldResponse();
        world.setWorldName("Line 7473");
        world.setBizStatus(1);
        world.setOnHookStatus(1);
        world.setFlag(2);
        new Dialog_Friends_AiWorld(host, Collections.singletonList(world), (position, unlocked) -> false).show();
        RecyclerView worlds = shownDialog(Dialog_Friends_AiWorld.class).findViewById(R.id.home_rec_ai_worldLine_List);
        RecyclerView.ViewHolder row = worlds.getAdapter().createViewHolder(worlds, 0);
        worlds.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.ll_item_assistance).performClick();
        waitFor(() -> String.valueOf(shadowOf(host).peekNextStartedActivity()).contains("Act_JoinGame"));
    }

    /** A message's preview, its Voice tapped: a message has no voice, and a player with none refuses to prepare, as a device's does; the preview stays up. */
    @Test
    public void aMessagesVoiceTappedLeavesItsPreviewUp() throws Exception {
        login("13800004741");
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        Entity_AddRoleMessage message = new Entity_AddRoleMessage();
        message.setMessage("你好");
        Dialog preview = new Dialog_Modelling_Message_PreView(Robolectric.buildActivity(Activity.class).setup().get(), 0, Collections.singletonList(message), null);
        preview.show();
        preview.findViewById(R.id.dialog_tv_play_voice).performClick();
        assertTrue(preview.isShowing());
    }

    private static String wordBefore(Activity screen, int id) {
        View word = ((ViewGroup) screen.findViewById(id).getParent()).getChildAt(0);
        return word instanceof TextView ? ((TextView) word).getText().toString() : null;
    }

    private static String tabText(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text)).getText().toString();
    }
}
