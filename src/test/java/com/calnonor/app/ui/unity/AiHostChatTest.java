package com.calnonor.app.ui.unity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.Main_Home_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J44: the home tab's AI ranking (Act_Chatting_Ranking) opens a host's chat (Act_Unity_AI); a message is sent, a blank one is not. */
@RunWith(RobolectricTestRunner.class)
public class AiHostChatTest extends SignedInTestBase {

    @Test
    public void rankingRowOpensTheChatWhichSendsOnlyAMessageWithText() throws Exception {
        login("13900024044");
        for (String host : new String[]{"4401,\"name\":\"Juno", "4402,\"name\":\"Kai", "4403,\"name\":\"Lumi", "4404,\"name\":\"Mira"}) {
            seed("/auth/V1.8.8/avatar/addAiRookie", "{\"avatarRoleId\":" + host + "\",\"popularValue\":9}");
        }
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        main.findViewById(R.id.tv_ai_more).performClick();
        Activity ranking = build(shadowOf(main).getNextStartedActivity());
        waitFor(() -> ranking.findViewById(R.id.rec_Ai_hostList) != null   // the pages come once the favourites are read
                && ((RecyclerView) ranking.findViewById(R.id.rec_Ai_hostList)).getAdapter().getItemCount() == 4);
        RecyclerView hosts = ranking.findViewById(R.id.rec_Ai_hostList);
        hosts.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        hosts.layout(0, 0, 720, 4000);
        hosts.findViewHolderForAdapterPosition(3).itemView.performClick();   // the first row the list shows is the fourth
        Activity chat = build(shadowOf(ranking).getNextStartedActivity());
        assertEquals(Act_Unity_AI.class, chat.getClass());

        EditText input = chat.findViewById(R.id.et_unity_ai_input);
        TextView send = chat.findViewById(R.id.tv_unity_ai_send);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the chat out
        assertTrue(input.getGlobalVisibleRect(new Rect()) && send.getGlobalVisibleRect(new Rect()));   // in the window, over the Unity view
        input.setText("   ");
        send.performClick();
        assertTrue(send.isEnabled());   // a blank message is not sent: the button is not held for an answer
        input.setText("Hello Juno");
        send.performClick();
        waitFor(() -> input.getText().length() == 0 && send.isEnabled());   // sent and answered
        assertEquals("Hello Juno", ((TextView) chat.findViewById(R.id.tv_unity_ai_message)).getText().toString());
    }

    private static Activity build(Intent started) throws Exception {
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }
}
