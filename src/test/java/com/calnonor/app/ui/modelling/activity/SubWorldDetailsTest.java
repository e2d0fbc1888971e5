package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Ai_WorldList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_AddWorldMessage;
import com.calnonor.app.networkutils.networkmodel.Network_ApplyJoinWorld;
import com.calnonor.app.networkutils.networkmodel.Network_CreateWorld;
import com.calnonor.app.networkutils.networkmodel.Network_FindAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_ReplyJoinWorld;
import com.calnonor.app.ui.modelling.activity.invitation.Act_SubWorld_Invitation_Friends;
import com.calnonor.app.ui.modelling.dialog.Dialog_AddMessage_EditContent;
import com.calnonor.app.ui.modelling.fragment.subworld.Fragment_Tab_Role;
import com.calnonor.app.ui.modelling.fragment.subworld.Fragment_Tab_SubWorld;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.networkutils.networkmodel.Network_ShareWorld;
import com.calnonor.app.ui.modelling.activity.roledetailsfragment.Fragment_RoleDetails_AI_Message;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/** A sub-world just created opens on its details page with the creator's own controls and name, the drawings shared to it counted, and the creator in its member strip with their numbers; a member who joined is among its roles, with their details and place, and the creator's 成员管理 lists every member and removes the one checked; 筛选 opens its choices, and 我的 lists the caller's worlds only; a member has it on their homepage; the list's 角色 tab lists the worlds' roles, the hottest first on 人气最热, and opens one. */
@RunWith(RobolectricTestRunner.class)
public class SubWorldDetailsTest extends LoggedInTestBase {

    @Test
    public void createdWorldShowsCreatorControls() throws Exception {
        String creator = login("13900049001").getNickName();
        Network_CreateWorld create = new Network_CreateWorld();   // as the world setting screen sends it
        create.setWorldName("星河小镇");
        create.setDescription("一起写故事");
        Entity_Sub_World world = (Entity_Sub_World) post(create, Entity_Sub_World.class);
        Ai_WorldList shared = new Ai_WorldList();   // a drawing shared to it, as the album's 安排到次世界 sends it
        shared.setAvatarWorldId(world.getAvatarWorldId());
        shared.setIsShare(1);
        Network_ShareWorld share = new Network_ShareWorld();
        share.setAiDrawPhotoId(9490701L);
        share.setWorldShareList(Collections.singletonList(shared));
        post(share, null);

        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setTemp_SubWorld(world);
        carry.setFunctionCode(666);
        Act_Sub_WorldDetails details = Robolectric.buildActivity(Act_Sub_WorldDetails.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        TextView edit = details.findViewById(R.id.tv_world_details_edit);
        waitFor(() -> "编辑次世界信息".contentEquals(edit.getText()));
        assertEquals("创作者：" + creator, ((TextView) details.findViewById(R.id.tv_CreatorName_bg)).getText().toString());
        assertEquals("1", ((TextView) details.findViewById(R.id.tv_air_bubbleContent)).getText().toString());   // its Bubble: the drawings shared to it
        RecyclerView members = details.findViewById(R.id.rec_sub_world_suerList);
        waitFor(() -> members.getAdapter().getItemCount() == 1);   // the creator, its first member
        RecyclerView.ViewHolder member = members.getAdapter().createViewHolder(members, members.getAdapter().getItemViewType(0));
        members.getAdapter().bindViewHolder(member, 0);
        assertEquals("0", ((TextView) member.itemView.findViewById(R.id.tv_event_line_number)).getText().toString());   // the member's fans
    }

    @Test
    public void aJoinedMembersRoleIsAmongTheWorldsRoles() throws Exception {
        login("13900049147");   // the creator, with their role
        Network_AddRole creatorRole = new Network_AddRole();
        creatorRole.setName("阿星");
        Network_CreateWorld create = new Network_CreateWorld();
        create.setWorldName("星河镇");
        Entity_AddRole star = (Entity_AddRole) post(creatorRole, Entity_AddRole.class);
        create.setAvatarRoleId(star.getAvatarRoleId());
        Entity_Sub_World world = (Entity_Sub_World) post(create, Entity_Sub_World.class);
        login("13900049247");   // a second user applies (the details' 加入), and the creator agrees (the IM card's 同意)
        Network_AddRole role = new Network_AddRole();
        role.setName("小岚");
        Entity_AddRole joiner = (Entity_AddRole) post(role, Entity_AddRole.class);
        Network_ApplyJoinWorld apply = new Network_ApplyJoinWorld();
        apply.setAvatarWorldId(world.getAvatarWorldId());
        Network_ReplyJoinWorld reply = new Network_ReplyJoinWorld();
        reply.setAvatarWorldApplyId(JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(apply, null)).getData())).getLong("avatarWorldApplyId"));
        reply.setResult(1);
        login("13900049147");
        post(reply, null);

        login("13900049247");   // the member opens the world's 全部角色, then their own role
        SharedPreferenceUtil.saveSelectedAddRole(joiner);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole(joiner);
        carry.setTemp_SubWorld(world);
        Act_Sub_WorldDetails details = Robolectric.buildActivity(Act_Sub_WorldDetails.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        details.findViewById(R.id.tv_all_userList).performClick();
        Act_Sub_WorldRoleList roles = Robolectric.buildActivity(Act_Sub_WorldRoleList.class, shadowOf(details).getNextStartedActivity()).setup().get();
        RecyclerView list = roles.findViewById(R.id.rec_subWorld_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder member = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(member, 0);
        assertEquals("小岚", ((TextView) member.itemView.findViewById(R.id.tv_item_RoleName)).getText().toString());
        member.itemView.performClick();
        Act_Sub_World_RoleDetails mine = Robolectric.buildActivity(Act_Sub_World_RoleDetails.class, shadowOf(roles).getNextStartedActivity()).setup().get();
        waitFor(() -> "小岚".contentEquals(((TextView) mine.findViewById(R.id.tv_roleDetails_RoleName)).getText()));
        assertEquals("星河镇", ((TextView) mine.findViewById(R.id.tv_sub_worldName)).getText().toString());
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_subWorld_ranking)).getText().toString());   // the newest member, first in the world's lists

        BaseIntent_CarryData me = new BaseIntent_CarryData();
        me.setUserID(joiner.getUserId());   // the member's own homepage (Me's tv_go_pageHome) lists the world joined
        Act_Personal_HomePage page = Robolectric.buildActivity(Act_Personal_HomePage.class, new Intent().putExtra("INTENT_MODEL", me)).setup().get();
        RecyclerView worlds = page.findViewById(R.id.rv_personal_sub_world_list);
        waitFor(() -> worlds.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder joined = worlds.getAdapter().createViewHolder(worlds, worlds.getAdapter().getItemViewType(0));
        worlds.getAdapter().bindViewHolder(joined, 0);
        assertEquals("星河镇", ((TextView) joined.itemView.findViewById(R.id.adaItem_conLegionRecommend_legionName)).getText().toString());

        String creator = login("13900049147").getNickName();   // the creator's 成员管理 lists both members; 管理 › 删除成员 removes the one checked, not the creator
        carry.setAddRole(star);
        Act_Sub_WorldDetails own = Robolectric.buildActivity(Act_Sub_WorldDetails.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        own.findViewById(R.id.tv_world_Member_management).performClick();
        Intent opens = shadowOf(own).getNextStartedActivity();
        Act_SubWorld_MemberList members = Robolectric.buildActivity(Act_SubWorld_MemberList.class, opens).setup().get();
        RecyclerView rows = members.findViewById(R.id.rv_legionMemberList_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        SignedInTestBase.layAsPhone(members);   // a finger on a member's head opens their homepage
        SignedInTestBase.touch(rows.getChildAt(0).findViewById(R.id.adaItem_legionMemberItem_headImg));
        waitFor(() -> shadowOf(members).peekNextStartedActivity() != null);
        assertEquals(Act_Personal_HomePage.class.getName(), shadowOf(members).getNextStartedActivity().getComponent().getClassName());
        members.findViewById(R.id.tv_titleBar_rightText).performClick();   // 管理 › 邀请好友 opens its screen; back, 管理 opens the menu again
        bound(ShadowDialog.getLatestDialog().findViewById(R.id.rv_selectDialog_itemList), 1).itemView.findViewById(R.id.rv_selectionDialog).performClick();
        assertEquals(Act_SubWorld_Invitation_Friends.class.getName(), shadowOf(members).getNextStartedActivity().getComponent().getClassName());
        members.findViewById(R.id.tv_titleBar_rightText).performClick();   // 管理, its menu's Cancel: the next 管理 opens the menu too
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_selectDialog_cancel).performClick();
        members.findViewById(R.id.tv_titleBar_rightText).performClick();   // 管理 › 删除成员, the newest member (the first row) checked, 确定, 确认
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        bound(ShadowDialog.getLatestDialog().findViewById(R.id.rv_selectDialog_itemList), 3).itemView.findViewById(R.id.rv_selectionDialog).performClick();
        bound(rows, 0).itemView.findViewById(R.id.adaItem_legionMemberItem_onCheck).performClick();
        members.findViewById(R.id.tv_titleBar_rightText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();
        waitFor(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rows.getAdapter().getItemCount() == 1);   // the open list too
        assertEquals(creator, ((TextView) bound(rows, 0).itemView.findViewById(R.id.adaItem_legionMemberItem_nickName)).getText().toString());
    }

    @Test
    public void worldListShowsItsMembersOfItsRoom() throws Exception {
        login("13900049102");   // another user's world, with their role
        Network_AddRole otherRole = new Network_AddRole();
        otherRole.setName("阿海");
        Network_CreateWorld other = new Network_CreateWorld();
        other.setWorldName("青石港");
        long hai = ((Entity_AddRole) post(otherRole, Entity_AddRole.class)).getAvatarRoleId();
        other.setAvatarRoleId(hai);
        post(other, null);
        login("13900049002");
        Network_AddRole made = new Network_AddRole();   // the creator's VC, selected as the Me tab's role card selects it
        made.setName("阿月");
        Entity_AddRole role = (Entity_AddRole) post(made, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);
        Network_CreateWorld create = new Network_CreateWorld();   // as the world setting screen sends it
        create.setWorldName("月光港");
        create.setAvatarRoleId(role.getAvatarRoleId());
        post(create, null);
        Act_Modelling_SubWorld worlds = Robolectric.buildActivity(Act_Modelling_SubWorld.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView list = worlds.findViewById(R.id.rec_subWorld_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("1/50", ((TextView) row.itemView.findViewById(R.id.tv_item_userNumber)).getText().toString());   // its creator, of the room a world has

        View mine = worlds.findViewById(R.id.tv_sortRule_my);
        assertFalse(mine.isShown());   // 筛选's choices show once it is tapped
        worlds.findViewById(R.id.tv_screen_subWorld).performClick();   // 筛选 › 我的: the caller's worlds only
        assertTrue(mine.isShown() && "筛选".contentEquals(((TextView) worlds.findViewById(R.id.tv_screen_subWorld)).getHint()));
        mine.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("月光港", ((TextView) row.itemView.findViewById(R.id.tv_item_subWorldName)).getText().toString());
        worlds.findViewById(R.id.tv_Role).performClick();   // the 角色 tab shows the roles' list in place of the worlds'
        waitFor(() -> worlds.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Role.class.getSimpleName()) != null);
        assertTrue(worlds.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Role.class.getSimpleName()).isVisible());
        assertTrue(worlds.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_SubWorld.class.getSimpleName()).isHidden());
        View roleTab = worlds.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Role.class.getSimpleName()).getView(), newest = roleTab.findViewById(R.id.tv_sortRule_newest);
        assertFalse(newest.isShown());   // its sort choices too, once its 筛选 (cl_bottom_bg) is tapped
        roleTab.findViewById(R.id.cl_bottom_bg).performClick();
        assertTrue(newest.isShown());
        TextView hottest = roleTab.findViewById(R.id.tv_sortRule_heat);
        assertEquals("筛选 人气最热 最新加入", ((TextView) ((ViewGroup) roleTab.findViewById(R.id.cl_bottom_bg)).getChildAt(0)).getText() + " " + hottest.getText() + " " + ((TextView) newest).getText());   // as the picks name them (Fragment_Tab_Role:284, :292)
        RecyclerView roles = roleTab.findViewById(R.id.rec_subWorld_list);
        waitFor(() -> roles.getAdapter().getItemCount() > 0);   // every world's members, the newest first: the creator's role, drawn and opened
        RecyclerView.ViewHolder member = roles.getAdapter().createViewHolder(roles, roles.getAdapter().getItemViewType(0));
        roles.getAdapter().bindViewHolder(member, 0);
        assertEquals("阿月", ((TextView) member.itemView.findViewById(R.id.tv_item_RoleName)).getText().toString());
        assertEquals("月光港", ((TextView) member.itemView.findViewById(R.id.tv_item_role_WorldName)).getText().toString());   // of several worlds, each row names its own
        Network_FindAvatarHouse visit = new Network_FindAvatarHouse();   // a visit to 阿海's house (its row's 进入小屋): its heat 1
        visit.setToAvatarRoleId(hai);
        post(visit, null);
        hottest.performClick();   // 人气最热: the hottest first; 最新加入: the newest again
        waitFor(() -> "阿海".contentEquals(((TextView) bound(roles, 0).itemView.findViewById(R.id.tv_item_RoleName)).getText()));
        newest.performClick();
        waitFor(() -> "阿月".contentEquals(((TextView) bound(roles, 0).itemView.findViewById(R.id.tv_item_RoleName)).getText()));
        SignedInTestBase.layAsPhone(worlds);   // laid out as a phone and dragged to its end: the last row whole, down to its heat
        roles.scrollBy(0, 100000);
        View last = roles.getLayoutManager().findViewByPosition(roles.getAdapter().getItemCount() - 1).findViewById(R.id.tv_item_role_heat);
        Rect heat = new Rect(0, 0, last.getWidth(), last.getHeight());
        roles.offsetDescendantRectToMyCoords(last, heat);
        assertTrue(heat.bottom <= roles.getHeight());
        member.itemView.performClick();
        assertEquals(Act_Sub_World_RoleDetails.class.getName(), shadowOf(worlds).getNextStartedActivity().getComponent().getClassName());
    }

    /** Eleven worlds: a load-more lists the eleventh, and a return to the list (a world opened and left) lists each once. */
    @Test
    public void aReturnAfterALoadMoreListsEachWorldOnce() throws Exception {
        login("13900049202");
        Network_AddRole made = new Network_AddRole();
        made.setName("阿星");
        Entity_AddRole role = (Entity_AddRole) post(made, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);
        for (int i = 0; i < 11; i++) {
            Network_CreateWorld create = new Network_CreateWorld();   // as the world setting screen sends it
            create.setWorldName("世界" + i);
            create.setAvatarRoleId(role.getAvatarRoleId());
            post(create, null);
        }
        ActivityController<Act_Modelling_SubWorld> screen = Robolectric.buildActivity(Act_Modelling_SubWorld.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        RecyclerView list = screen.get().findViewById(R.id.rec_subWorld_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) screen.get().findViewById(R.id.smart_event)).autoLoadMore();   // page 2
        waitFor(() -> list.getAdapter().getItemCount() > 10);   // the list is every user's: page 2 holds the worlds earlier classes left too, under the eleventh
        assertEquals("世界0", ((TextView) bound(list, 10).itemView.findViewById(R.id.tv_item_subWorldName)).getText().toString());
        int loaded = list.getAdapter().getItemCount();
        screen.pause().stop().restart().start().resume();   // a world opened and left
        waitFor(() -> list.getAdapter().getItemCount() != loaded);
        assertEquals(10, list.getAdapter().getItemCount());   // page 1 again (was 12: page 2 appended again)
    }

    /** A role's 评论 tab, eleven comments in it and a load-more: a comment posted then lists once, as each other does. */
    @Test
    public void aCommentPostedAfterALoadMoreListsEachOnce() throws Exception {
        login("13900049203");
        Network_AddRole made = new Network_AddRole();
        made.setName("阿云");
        Entity_AddRole role = (Entity_AddRole) post(made, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);
        Entity_Sub_WorldAllUserList visited = new Entity_Sub_WorldAllUserList();   // the role's own details, in its world
        visited.setAvatarWorldId(4920301L);
        visited.setAvatarRoleId(role.getAvatarRoleId());
        visited.setRoleName("阿云");
        for (int i = 0; i < 11; i++) {
            Network_AddWorldMessage message = new Network_AddWorldMessage();   // as the tab's 发表评论 sends it
            message.setAvatarWorldId(4920301L);
            message.setToAvatarRoleId(role.getAvatarRoleId());
            message.setAvatarRoleId(role.getAvatarRoleId());
            message.setMessage("评论" + i);
            post(message, null);
        }
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setSubWorldAllUserList(visited);
        carry.setModellingType(1);   // opened on its 评论 tab
        Act_Sub_World_RoleDetails details = Robolectric.buildActivity(Act_Sub_World_RoleDetails.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView list = details.findViewById(R.id.rec_subWorld_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) details.findViewById(R.id.smart_event)).autoLoadMore();   // page 2
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        details.findViewById(R.id.tv_input_commentText).performClick();
        Dialog_AddMessage_EditContent box = (Dialog_AddMessage_EditContent) ShadowDialog.getLatestDialog();
        ((TextView) box.findViewById(R.id.edit_add_lines)).setText("新评论");
        box.findViewById(R.id.dialog_tv_add_content).performClick();
        waitFor(() -> comments(list).contains("新评论"));   // (was not: page 2 was fetched again and appended)
        List<String> shown = comments(list);
        assertEquals(shown.size(), new HashSet<>(shown).size());   // none twice
    }

    /** A role's 评论 and AI tabs opened, then the page turned: the AI tab, rebuilt, asks for the two roles' chats again (it crashed: both roles were lost). */
    @Test
    public void turnedRoleDetailsKeepTheirRoles() throws Exception {
        login("13900049204");
        Network_AddRole made = new Network_AddRole();
        made.setName("阿雾");
        Entity_AddRole role = (Entity_AddRole) post(made, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);
        Entity_Sub_WorldAllUserList visited = new Entity_Sub_WorldAllUserList();
        visited.setAvatarWorldId(4920401L);
        visited.setAvatarRoleId(role.getAvatarRoleId());
        visited.setRoleName("阿雾");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setSubWorldAllUserList(visited);
        ActivityController<Act_Sub_World_RoleDetails> details = Robolectric.buildActivity(Act_Sub_World_RoleDetails.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup();
        details.get().findViewById(R.id.tv_roleDetails_comment).performClick();
        details.get().findViewById(R.id.tv_roleDetails_ai_Message).performClick();
        details.recreate();
        TextView empty = details.get().getSupportFragmentManager().findFragmentByTag(Fragment_RoleDetails_AI_Message.class.getSimpleName())
                .getView().findViewById(R.id.dialog_tv_empty_comfort_list);
        waitFor(() -> "阿雾还没调教过如何聊天哦".contentEquals(empty.getText()));
    }

    private static List<String> comments(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) bound(list, i).itemView.findViewById(R.id.tv_item_roleDetails_Comment)).getText().toString());
        }
        return shown;
    }
}
