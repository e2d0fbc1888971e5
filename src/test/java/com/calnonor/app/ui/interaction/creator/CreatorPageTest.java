/*
 * Robolectric tests that drive the interaction creator screens against a server seeded through
 * inherited helpers. Each test signs in with a phone number, seeds videos, events or persons by
 * posting JSON to seed paths, and builds the activity with a BaseIntent_CarryData under the
 * "INTENT_MODEL" extra. It then polls the main looper until a RecyclerView fills. Robolectric
 * gives rows no size until the list is measured and laid out, so tests force a layout before
 * reading child views. The row helper finds an event row by its question text, and recording
 * builds the carry data the release screen is given.
 */
package com.calnonor.app.ui.interaction.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_Interaction_Event;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCreatorVideoList_Request;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_CreatorPage;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_CreatorPage_ChooseEvent;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_CreatorPage_Release;
import com.calnonor.app.ui.interaction.creator.dialog.Dialog_Interaction_SelectedPersonModel;
import com.calnonor.app.ui.interaction.creator.fragment.Fragment_Interaction_Story;
import com.calnonor.app.ui.levelmonitor.tips.Dialog_LevelChanged;
import com.calnonor.app.ui.unity.Act_Unity_InteractionEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * The creator page, opened as the interaction tab opens it, lists my released videos with
 * their view count and the dubber who took my invitation.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatorPageTest extends SignedInTestBase {

    @Test
    public void releasedVideoRowShowsCountAndDubber() throws Exception {
        // login returns the signed-in user, and its id becomes the seeded video's creatorUserId,
        // so the creator page lists it as this user's own.
        long me = login("13800006101").getUserId();
        // The seeded watchNum of 7 and the dubUserNickName inside dubVoiceResponse are exactly the
        // values the row assertions below read back.
        seed("/auth/V1.6.4/interaction/addCreatorVideo", "{\"interactionVideoExId\":6101,\"creatorUserId\":" + me + ",\"verifyStatus\":200,"
                + "\"watchNum\":7,\"interactionEventShortName\":\"表白\",\"isActive\":1,\"createTime\":" + System.currentTimeMillis()
                + ",\"dubVoiceResponse\":{\"dubStatus\":200,\"dubUserNickName\":\"好友甲\"}}");
        // setup() runs create, start and resume, so the pager's fragments are attached when it
        // returns; an empty carry data is passed under the same extra key every screen in these
        // tests receives.
        Act_Interaction_CreatorPage creator = Robolectric.buildActivity(Act_Interaction_CreatorPage.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();

        // The first Fragment_Interaction_Story in manager order is taken as the released tab; the
        // null check stops later story fragments from replacing it.
        Fragment released = null;
        for (Fragment f : creator.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_Interaction_Story && released == null) released = f;
        }
        RecyclerView list = released.getView().findViewById(R.id.rv_PlanAB_Story_List);
        // Polls up to 100 times, sleeping 25 ms and then running 50 ms of main-looper time, so at
        // most about 2.5 s of real time passes while the list loads before row 0 is read.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Exact 1080×1920 specs let the RecyclerView create and attach its visible rows, so
        // getChildAt(0) is non-null after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);   // generated rows have no size of their own
        // Row 0 is the seeded video, the only one this user has.
        View row = list.getChildAt(0);
        assertEquals("7", ((TextView) row.findViewById(R.id.adaItem_interactionVideo_lookNum)).getText().toString());
        assertEquals("好友甲", ((TextView) row.findViewById(R.id.adaItem_interactionVideo_dubNickName)).getText().toString());
        // Besides the text, the enclosing dub layout must be VISIBLE, or the nickname could be set
        // yet hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.adaItem_interactionVideo_dubInfoLayout).getVisibility());
    }

    /**
     * A video released from the release screen, which then closes, is among my creations, in review (the page's second tab)
     * until the operators pass it, under its event's short name; its 删除 removes it.
     */
    @Test
    public void releasedVideoIsListedInReview() throws Exception {
        // A different phone number from the first test, so the review tab starts without that
        // test's video.
        long me = login("13800006102").getUserId();
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":611,\"gameGroup\":2,\"isLeaf\":1,\"isActive\":1,\"interactionEventShortName\":\"表白611\"}");   // the operators' event, of its game (告诉他) as each event is
        // Person 241 and event 611, the event seeded above, with a file path on the local server.
        BaseIntent_CarryData recorded = recording(241, 611, "j61.mp4");
        recorded.setInteractionEventQuestionTitle("J61");
        Act_Interaction_CreatorPage_Release release = Robolectric.buildActivity(Act_Interaction_CreatorPage_Release.class,
                new Intent().putExtra("INTENT_MODEL", recorded)).setup().get();
        release.findViewById(R.id.tv_interaction_release).performClick();   // 发布
        waitFor(release::isFinishing);   // released, the screen closes (a second tap cannot release it again)
        Act_Interaction_CreatorPage creator = Robolectric.buildActivity(Act_Interaction_CreatorPage.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // the pager lays out its first pages
        // skip(1) takes the second story fragment in manager order, the review tab; get() throws
        // if the pager has attached fewer than two.
        Fragment review = creator.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Interaction_Story).skip(1).findFirst().get();
        RecyclerView list = review.getView().findViewById(R.id.rv_PlanAB_Story_List);
        // Exactly one item, the video released above.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("#表白611", ((TextView) list.getChildAt(0).findViewById(R.id.adaItem_interactionVideo_mainLabel)).getText().toString());   // under its event's short name
        list.getChildAt(0).findViewById(R.id.adaItem_interactionVideo_more).performClick();
        // The more button opens a selection dialog, whose options list is read from the latest
        // shown dialog.
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rv_selectDialog_itemList);
        // Position 1 of the options is created and bound by hand rather than laid out, so its text
        // and click target exist without measuring the dialog; the 删除 assertion pins that index.
        RecyclerView.ViewHolder delete = options.getAdapter().createViewHolder(options, options.getAdapter().getItemViewType(1));
        options.getAdapter().bindViewHolder(delete, 1);
        assertEquals("删除", ((TextView) delete.itemView.findViewById(R.id.tv_selectionDialog_itemContent)).getText().toString());
        // The click goes to the item's rv_selectionDialog view, not to itemView itself.
        delete.itemView.findViewById(R.id.rv_selectionDialog).performClick();
        // Deletion must empty the review list once the server answers.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // A direct request for this creator's video list, sent through the inherited post helper,
        // checks the deletion on the server; getCount reads the total from the response model.
        Network_SelectCreatorVideoList_Request mine = new Network_SelectCreatorVideoList_Request();
        mine.setCreatorUserId(me);
        assertEquals(0, ((Response_JsonModel) post(mine, null)).getCount());   // gone on the server too
    }

    /** 再次编辑 of a video in review that has no branches opens the interaction editor for it. */
    @Test
    public void reEditOfAVideoWithoutBranchesOpensTheEditor() throws Exception {
        // Seeded with verifyStatus 110 and no branch data; the test then expects it in the second
        // story fragment.
        long me = login("13800006104").getUserId();
        seed("/auth/V1.6.4/interaction/addCreatorVideo", "{\"interactionVideoExId\":6104,\"interactionVideoId\":6104,\"creatorUserId\":" + me + ",\"verifyStatus\":110,\"isActive\":1}");
        Act_Interaction_CreatorPage creator = Robolectric.buildActivity(Act_Interaction_CreatorPage.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        // Idling 100 ms lets the pager attach its first pages, so the second story fragment
        // exists.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Fragment review = creator.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Interaction_Story).skip(1).findFirst().get();
        RecyclerView list = review.getView().findViewById(R.id.rv_PlanAB_Story_List);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.adaItem_interactionVideo_more).performClick();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rv_selectDialog_itemList);
        // Option 0 is bound by hand as in the delete test, and must read 再次编辑.
        RecyclerView.ViewHolder reEdit = options.getAdapter().createViewHolder(options, options.getAdapter().getItemViewType(0));
        options.getAdapter().bindViewHolder(reEdit, 0);
        assertEquals("再次编辑", ((TextView) reEdit.itemView.findViewById(R.id.tv_selectionDialog_itemContent)).getText().toString());
        reEdit.itemView.findViewById(R.id.rv_selectionDialog).performClick();
        // getNextStartedActivity takes the intent the click fired; only its target class is
        // checked, not its extras.
        assertEquals(Act_Unity_InteractionEditor.class.getName(), Shadows.shadowOf(creator).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A video released with a person picked on the event screen gains its maker's proficiency with that person, which the picker's
     * row carries for the next one (RoleLevelMonitor): the first shows the level dialog, the second the experience toast. The event
     * screen lists the first level of events, a folder's child not among them.
     */
    @Test
    public void secondVideoWithAPersonShowsItsExperience() throws Exception {
        login("13800006103");
        // One enabled person, so the picker list settles at a single row.
        seed("/auth/V1.5.10/interaction/addProficiencyPerson", "{\"personModelId\":6103,\"personModelName\":\"人物J61\",\"personModelCover11\":\"http://127.0.0.1/oss/p.png\",\"enable\":1}");
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6104,\"gameGroup\":2,\"parentId\":0,\"isLeaf\":0,\"isActive\":1}");   // an operators' folder
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6105,\"gameGroup\":2,\"parentId\":6104,\"isLeaf\":1,\"isActive\":1}");   // and its child
        // Two rounds of choose, pick and release: round k = 0 must raise the level dialog, and
        // round k = 1 must raise the experience toast instead.
        for (int k = 0; k < 2; k++) {
            // A new event screen each round, whose person picker opens on setup.
            Act_Interaction_CreatorPage_ChooseEvent chooser = Robolectric.buildActivity(Act_Interaction_CreatorPage_ChooseEvent.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
            android.app.Dialog picker = shownDialog(Dialog_Interaction_SelectedPersonModel.class);   // opens with the screen
            RecyclerView persons = picker.findViewById(R.id.dialog_personModelSelected_list);
            waitFor(() -> persons.getAdapter().getItemCount() == 1);
            persons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            persons.layout(0, 0, 1080, 1920);
            // Row 0 is the only seeded person.
            persons.getChildAt(0).findViewById(R.id.adaItem_interactionPersonModel).performClick();
            picker.findViewById(R.id.dialog_personModelSelected_success).performClick();   // picked: tagged for the level check
            // interaction_eventList is read by reflection; it stays null until the event request
            // returns.
            waitFor(() -> ReflectionHelpers.getField(chooser, "interaction_eventList") != null);
            // Mapping the loaded events to parent ids and deduplicating must give just [0]: folder
            // 6104 (parent 0) is listed, its child 6105 (parent 6104) is not.
            assertEquals("[0]", ReflectionHelpers.<List<Entity_Interaction_Event>>getField(chooser, "interaction_eventList").stream().map(Entity_Interaction_Event::getParentId).distinct().collect(Collectors.toList()).toString());
            // Person 6103 and event 6103, with a distinct file each round, j61-0.mp4 then
            // j61-1.mp4.
            BaseIntent_CarryData recorded = recording(6103, 6103, "j61-" + k + ".mp4");
            Act_Interaction_CreatorPage_Release release = Robolectric.buildActivity(Act_Interaction_CreatorPage_Release.class,
                    new Intent().putExtra("INTENT_MODEL", recorded)).setup().get();
            release.findViewById(R.id.tv_interaction_release).performClick();   // 发布
            // The release screen finishing marks the release as done before the next round starts.
            waitFor(release::isFinishing);
            if (k == 0) shownDialog(Dialog_LevelChanged.class).onBackPressed();   // a first video's level dialog, closed as a person closes it
        }
        // After the second round no level dialog is found, so shownDialog returns null.
        assertNull(shownDialog(Dialog_LevelChanged.class));
        // The toast uses a custom view, and its experience text is read from that view.
        assertEquals("熟练度 +10", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_levelToast_exp)).getText().toString());
    }

    /** On the event screen a folder opened by its Open shows its child, and its Open tapped again closes it; the other folder stays closed. The person picker, closed, no longer hears downloads. */
    @Test
    public void anOpenedFolderClosesByItsOpenAgain() throws Exception {
        long me = login("13800006104").getUserId();
        // The person is seeded with this user's id.
        seed("/auth/V1.5.10/interaction/addProficiencyPerson", "{\"personModelId\":6106,\"userId\":" + me + ",\"personModelName\":\"人物J61\",\"personModelCover11\":\"http://127.0.0.1/oss/p.png\",\"enable\":1}");
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6107,\"gameGroup\":2,\"parentId\":0,\"isLeaf\":0,\"isActive\":1,\"interactionEventQuestionTitle\":\"J61甲题\"}");   // two operators' folders, each with a child
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6108,\"gameGroup\":2,\"parentId\":6107,\"isLeaf\":1,\"isActive\":1,\"interactionEventQuestionTitle\":\"J61甲子\"}");
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6109,\"gameGroup\":2,\"parentId\":0,\"isLeaf\":0,\"isActive\":1,\"interactionEventQuestionTitle\":\"J61乙题\"}");
        seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":6110,\"gameGroup\":2,\"parentId\":6109,\"isLeaf\":1,\"isActive\":1,\"interactionEventQuestionTitle\":\"J61乙子\"}");
        Act_Interaction_CreatorPage_ChooseEvent chooser = Robolectric.buildActivity(Act_Interaction_CreatorPage_ChooseEvent.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        android.app.Dialog picker = shownDialog(Dialog_Interaction_SelectedPersonModel.class);
        RecyclerView persons = picker.findViewById(R.id.dialog_personModelSelected_list);
        waitFor(() -> persons.getAdapter().getItemCount() == 1);
        persons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        persons.layout(0, 0, 1080, 1920);
        persons.getChildAt(0).findViewById(R.id.adaItem_interactionPersonModel).performClick();
        picker.findViewById(R.id.dialog_personModelSelected_success).performClick();
        // Once the picker closes through success, no receiver for the download.ui action remains
        // registered with the application.
        assertFalse(Shadows.shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("download.ui")));
        RecyclerView events = chooser.findViewById(R.id.rv_interaction_chooseSubject_list);
        // row() re-lays out the list on every poll, so both folders' rows must be present before
        // any tap.
        waitFor(() -> row(events, "J61甲题") != null && row(events, "J61乙题") != null);
        row(events, "J61甲题").findViewById(R.id.adaItem_ll_interactionEventItem_open).performClick();
        // Open means the folder's options list is visible and holds one item, its child 6108.
        waitFor(() -> row(events, "J61甲题").findViewById(R.id.adaItem_rv_interactionEventItem_options).getVisibility() == View.VISIBLE
                && ((RecyclerView) row(events, "J61甲题").findViewById(R.id.adaItem_rv_interactionEventItem_options)).getAdapter().getItemCount() == 1);
        row(events, "J61甲题").findViewById(R.id.adaItem_ll_interactionEventItem_open).performClick();
        // One second of looper time lets the second tap's updates run before visibility is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Both options lists must be GONE, the tapped one closed and the other never opened;
        // joining both visibilities into one string reports both in a single failure.
        assertEquals(View.GONE + " " + View.GONE, row(events, "J61甲题").findViewById(R.id.adaItem_rv_interactionEventItem_options).getVisibility()
                + " " + row(events, "J61乙题").findViewById(R.id.adaItem_rv_interactionEventItem_options).getVisibility());
    }

    /** The event list's row whose question reads title, as the list lays it out, or null. */
    private static View row(RecyclerView list, String title) {
        // AT_MOST 20000 lets the list grow to its content height, so every row, not just those a
        // phone screen would fit, exists as a child before the search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a question view give null here and are skipped.
            TextView question = list.getChildAt(i).findViewById(R.id.adaItem_tv_interactionEventItem_question);
            if (question != null && title.contentEquals(question.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** A recording of the person, for the event, as the interaction editor hands it to the release screen. */
    private static BaseIntent_CarryData recording(long personModelId, long eventId, String file) {
        BaseIntent_CarryData recorded = new BaseIntent_CarryData();
        Entity_PersonModel_ES person = new Entity_PersonModel_ES();
        person.setPersonModelId(personModelId);
        recorded.setPersonModel(person);
        // The person id is set both on the nested person and on the carry data itself.
        recorded.setPersonModelId(personModelId);
        recorded.setEventId(eventId);
        // The file URL points at the host named by the LocalServer system property, under /oss/.
        recorded.setSubjectOssFileUrl("http://" + System.getProperty("LocalServer") + "/oss/" + file);
        return recorded;
    }
}
