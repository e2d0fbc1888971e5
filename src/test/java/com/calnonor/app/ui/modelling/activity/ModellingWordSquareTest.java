/*
 * Follows the world-square mission from the task centre's daily list, through the world screen's
 * place list, into one place's square, using the base class's login, seed and post calls to set up
 * the accounts, roles, missions and events first. Each step takes the intent the previous activity
 * started and builds the next activity from it with Robolectric. waitFor polls until each list
 * reaches the count the seeded data implies. The second test builds an event with a dialogue line
 * under a different account, so the viewer's square can open it.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddEvent;
import com.calnonor.app.networkutils.networkmodel.Network_AddEventDialogEntity;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A place of the world square, opened from the task centre's world square mission through the world screen, lists the events other roles have there and names the centred one. */
@RunWith(RobolectricTestRunner.class)
public class ModellingWordSquareTest extends SignedInTestBase {

    @Test
    public void placeListsItsEventsAndNamesTheCentredOne() throws Exception {
        // The returned user id goes into the mission seed, tying the world-square mission to this
        // account.
        long me = login("13900050001").getUserId();
        // Both events use place 302, the same place later given to the viewer's role, so the
        // square for that place lists exactly these two.
        seed("/auth/V1.8.3/avatar/addRecommendRoleEvent", "{\"avatarPlaceId\":302,\"avatarRoleId\":880001,\"name\":\"主播1\",\"eventName\":\"海边捡贝壳\",\"avatarEventEntityId\":4401,\"eventType\":40}");
        seed("/auth/V1.8.3/avatar/addRecommendRoleEvent", "{\"avatarPlaceId\":302,\"avatarRoleId\":880002,\"name\":\"主播2\",\"eventName\":\"看日落\",\"avatarEventEntityId\":4402,\"eventType\":40}");
        // This one mission is what the daily list is expected to hold before its button is
        // clicked.
        seed("/auth/V1.7.4/mission/addMission", "{\"userId\":" + me + ",\"missionGroup\":20,\"missionType\":23,\"detail\":\"逛逛世界广场\",\"missionValue\":1,\"missionCount\":0,\"bizStatus\":100,\"rewardList\":[]}");
        Network_AddRole add = new Network_AddRole();   // the viewer's own role, which the square sends with the place
        add.setName("阿青");
        add.setSex(10);
        Entity_AddRole role = (Entity_AddRole) post(add, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);   // the Me tab's role card selects it
        // The place list is keyed by the new role's id and names place 302, so the world screen's
        // list waits for a single row.
        seed("/auth/V1.8.3/avatar/addMyPlaces", "{\"avatarRoleId\":" + role.getAvatarRoleId() + ",\"myPlaceList\":[{\"avatarPlaceId\":302,\"placeName\":\"海边\",\"placeStatus\":1}]}");
        Act_User_Task task = Robolectric.buildActivity(Act_User_Task.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        // The view is checked for null first because the list may not be inflated when polling
        // starts.
        waitFor(() -> task.findViewById(R.id.rv_taskNormal_dailyTask) != null && ((RecyclerView) task.findViewById(R.id.rv_taskNormal_dailyTask)).getAdapter().getItemCount() == 1);
        RecyclerView daily = task.findViewById(R.id.rv_taskNormal_dailyTask);
        // A RecyclerView only attaches child views during layout, so without this measure and
        // layout, getChildAt(0) would return null.
        daily.measure(1080, 1920);
        daily.layout(0, 0, 1080, 1920);
        daily.getChildAt(0).findViewById(R.id.adaItem_taskItem_btn).performClick();   // the world square mission: the role's house, then the world
        // peek leaves the intent queued; getNextStartedActivity on the next line consumes it.
        waitFor(() -> Shadows.shadowOf(task).peekNextStartedActivity() != null);
        Act_Modelling_Word word = Robolectric.buildActivity(Act_Modelling_Word.class, Shadows.shadowOf(task).getNextStartedActivity()).setup().get();
        RecyclerView places = word.findViewById(R.id.rec_word_room_list);
        waitFor(() -> places.getAdapter().getItemCount() == 1);
        places.measure(1080, 1920);
        places.layout(0, 0, 1080, 1920);
        places.getChildAt(0).performClick();   // 海边
        // Taken without waiting, so the place click has to start the square before returning.
        Act_Modelling_Word_Square square = Robolectric.buildActivity(Act_Modelling_Word_Square.class, Shadows.shadowOf(word).getNextStartedActivity()).setup().get();

        RecyclerView gallery = square.findViewById(R.id.recycler_view_gallery);
        // Two, one for each event seeded at place 302.
        waitFor(() -> gallery.getAdapter().getItemCount() == 2);
        TextView name = square.findViewById(R.id.tv_modelling_squareRoleName);
        // Either seeded role may be the centred one, so only the shared prefix is checked.
        waitFor(() -> name.getText().toString().startsWith("主播"));
    }

    /** Visiting another role's event (affection enough) opens it with that event's lines, as its owner wrote them. */
    @Test
    public void visitingAnEventOpensItWithItsLines() throws Exception {
        login("13900050002");   // the owner writes an event and its line in the editor
        Network_AddRole owner = new Network_AddRole();
        owner.setName("主播2");
        Network_AddEvent event = new Network_AddEvent();
        // The owner's role id is kept on the event request and reused in the recommendation seed,
        // so the square entry points at this owner.
        event.setAvatarRoleId(((Entity_AddRole) post(owner, Entity_AddRole.class)).getAvatarRoleId());
        event.setEventType(40);
        // The returned event id links three things: the dialogue line, the recommended event and
        // the screen opened later.
        long eventId = ((Entity_EventMyMain) post(event, Entity_EventMyMain.class)).getAvatarEventId();
        Network_AddEventDialogEntity line = new Network_AddEventDialogEntity();
        line.setAvatarEventEntityId(eventId);
        line.setDialogContent("一起看日落吧");
        line.setDialogType(2);
        line.setOpFlag(1);
        post(line, null);
        // Place 303 keeps this square apart from the 302 events seeded in the first test, which is
        // why the gallery is expected to hold one item.
        seed("/auth/V1.8.3/avatar/addRecommendRoleEvent", "{\"avatarPlaceId\":303,\"avatarRoleId\":" + event.getAvatarRoleId() + ",\"name\":\"主播2\",\"eventName\":\"看日落\","
                + "\"avatarEventEntityId\":" + eventId + ",\"eventType\":40,\"isFeel\":1,\"increaseFeelValue\":1}");
        // Logging in as a third account makes the viewer someone other than the event's owner.
        long me = login("13900050003").getUserId();
        seed("/auth/V1.7.4/mission/addMission", "{\"userId\":" + me + ",\"missionGroup\":20,\"missionType\":23,\"detail\":\"逛逛世界广场\",\"missionValue\":1,\"missionCount\":0,\"bizStatus\":100,\"rewardList\":[]}");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        add.setSex(10);
        Entity_AddRole role = (Entity_AddRole) post(add, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);
        // The viewer's role is given place 303, matching the recommended event's place.
        seed("/auth/V1.8.3/avatar/addMyPlaces", "{\"avatarRoleId\":" + role.getAvatarRoleId() + ",\"myPlaceList\":[{\"avatarPlaceId\":303,\"placeName\":\"海边\",\"placeStatus\":1}]}");
        Act_User_Task task = Robolectric.buildActivity(Act_User_Task.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        waitFor(() -> task.findViewById(R.id.rv_taskNormal_dailyTask) != null && ((RecyclerView) task.findViewById(R.id.rv_taskNormal_dailyTask)).getAdapter().getItemCount() == 1);
        RecyclerView daily = task.findViewById(R.id.rv_taskNormal_dailyTask);
        daily.measure(1080, 1920);
        daily.layout(0, 0, 1080, 1920);
        daily.getChildAt(0).findViewById(R.id.adaItem_taskItem_btn).performClick();
        waitFor(() -> Shadows.shadowOf(task).peekNextStartedActivity() != null);
        Act_Modelling_Word word = Robolectric.buildActivity(Act_Modelling_Word.class, Shadows.shadowOf(task).getNextStartedActivity()).setup().get();
        RecyclerView places = word.findViewById(R.id.rec_word_room_list);
        waitFor(() -> places.getAdapter().getItemCount() == 1);
        places.measure(1080, 1920);
        places.layout(0, 0, 1080, 1920);
        places.getChildAt(0).performClick();
        Act_Modelling_Word_Square square = Robolectric.buildActivity(Act_Modelling_Word_Square.class, Shadows.shadowOf(word).getNextStartedActivity()).setup().get();
        RecyclerView gallery = square.findViewById(R.id.recycler_view_gallery);
        // One item: the owner's event, the only one seeded at place 303.
        waitFor(() -> gallery.getAdapter().getItemCount() == 1);
        gallery.measure(1080, 1920);
        gallery.layout(0, 0, 1080, 1920);
        gallery.getChildAt(0).findViewById(R.id.item_img_visitor_role_cover).performClick();   // visitRoleEvent
        // The event screen may start after the click returns, so the test polls for it before
        // consuming the intent.
        waitFor(() -> Shadows.shadowOf(square).peekNextStartedActivity() != null);
        Act_Unity_Event visit = Robolectric.buildActivity(Act_Unity_Event.class, Shadows.shadowOf(square).getNextStartedActivity()).setup().get();
        waitFor(() -> "一起看日落吧".equals(((TextView) visit.findViewById(R.id.dialog_tv_dialogueContent)).getText().toString()));   // the event opens with its lines
    }
}
