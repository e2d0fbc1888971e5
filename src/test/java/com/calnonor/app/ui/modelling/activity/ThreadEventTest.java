package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J48: a new blank main-line event, as the training plan's task opens it, goes on to the event editor, whose AI story is written and shown. */
@RunWith(RobolectricTestRunner.class)
public class ThreadEventTest extends LoggedInTestBase {

    @Test
    public void newEventOpensTheEventEditor() throws Exception {
        login("13900048001");
        Network_AddRole add = new Network_AddRole();   // the role the Me tab's role card selects
        add.setName("阿青");
        add.setSex(10);
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setFunctionCode(40);
        Act_Thread_Event events = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        events.findViewById(R.id.tv_newly_build_world).performClick();
        // The new event comes back placed and unpublished, so its dialogue list opens in the editor.
        waitFor(() -> shadowOf(events).peekNextStartedActivity() != null);
        Intent editor = shadowOf(events).getNextStartedActivity();
        assertEquals(Act_AddEventDialog.class.getName(), editor.getComponent().getClassName());

        // its AI story: the story screen reads the event's AI setting, then has the story written
        Act_AddEventDialog dialogue = Robolectric.buildActivity(Act_AddEventDialog.class, editor).setup().get();
        dialogue.findViewById(R.id.ll_add_event_story).performClick();
        Act_Ai_StoryCreate story = Robolectric.buildActivity(Act_Ai_StoryCreate.class, shadowOf(dialogue).getNextStartedActivity()).setup().get();
        ((EditText) story.findViewById(R.id.edit_comment_textStory)).setText("阿青在海边遇到了一只迷路的小猫");
        waitFor(() -> ((TextView) story.findViewById(R.id.tv_possess)).getText().toString().startsWith("/"));   // the setting has come
        story.findViewById(R.id.tv_story_create).performClick();
        waitFor(() -> shadowOf(story).peekNextStartedActivity() != null);
        Intent written = shadowOf(story).getNextStartedActivity();
        assertEquals(ActStoryCreateComplete.class.getName(), written.getComponent().getClassName());
        ActStoryCreateComplete complete = Robolectric.buildActivity(ActStoryCreateComplete.class, written).setup().get();
        RecyclerView lines = complete.findViewById(R.id.rec_DialogUeList);
        waitFor(() -> lines.getVisibility() == View.VISIBLE && lines.getAdapter().getItemCount() == 1);   // the story, written, replaces the loading view
    }
}
