/*
 * Checks the game screen and its quick-edit line dialog under Robolectric. The first test builds
 * by hand the extras the waiting room would pass: a one-role drama, a one-player room whose id
 * comes from a real create request, and a chat info. It starts the screen with them, looks for the
 * drama's name anywhere in the window, waits for the admission dialog and opens the round task
 * dialog. The second test records the dialog's callback text in an array.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.networkutils.networkmodel.Network_CreateRoom;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaRoomUserListBean;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_AddLines;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Admission;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_RoundTask;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** The game screen as the waiting room starts it when every player is ready; its task button shows the room's current part. */
@RunWith(RobolectricTestRunner.class)
public class ScriptGameStartTest extends LoggedInTestBase {

    @Test
    public void gameOpensWithTheRoomsDrama() throws Exception {
        Network_Login_Response user = login("13900002801");
        PiaDramaRoleListBean role = new PiaDramaRoleListBean();
        role.setPiaDramaRoleId(601);
        role.setRoleName("书生");
        role.setUserId(user.getUserId());
        Network_PiaDramaDetail drama = new Network_PiaDramaDetail();
        drama.setPiaDramaName("夜雨寄北");
        drama.setPiaDramaRoleList(Collections.singletonList(role));
        PiaRoomUserListBean me = new PiaRoomUserListBean();
        me.setUserId(user.getUserId());
        me.setPiaRoomUserId(9101);
        // Matches role 601 above, tying this player to the drama's only role.
        me.setPiaDramaRoleId(601);
        me.setUserStatus(30);
        Entity_JoinRoomBean join = new Entity_JoinRoomBean();
        Network_CreateRoom create = new Network_CreateRoom();   // the room the waiting room made
        create.setPiaDramaId(28);
        // Only the room id comes from the server's answer; the user and player list are set
        // locally, so the bean names a server-known room holding just this player.
        join.setPiaRoomId(((Entity_JoinRoomBean) post(create, Entity_JoinRoomBean.class)).getPiaRoomId());
        join.setUserId(user.getUserId());
        join.setPiaRoomUserList(Collections.singletonList(me));
        ChatInfo info = new ChatInfo();
        info.setType(2);
        info.setId("pia_2801");
        Intent intent = new Intent().putExtra("chatInfo", info).putExtra("joinRoomBean", join)
                .putExtra("piaDramaDetail", drama).putExtra("startType", 2).putExtra("roleName", "书生");

        Act_Script_GameStart game = Robolectric.buildActivity(Act_Script_GameStart.class, intent).setup().get();
        // Runs tasks queued on the main looper during setup before the checks.
        ShadowLooper.idleMainLooper();

        assertFalse(game.isFinishing());
        assertTrue(shows(game.getWindow().getDecorView(), "夜雨寄北"));
        // The looper is idled on each poll because the dialog may come from a task posted after
        // the first idle.
        waitFor(() -> {   // the current part has come: the game greets the players
            ShadowLooper.idleMainLooper();
            return ShadowDialog.getLatestDialog() instanceof Dialog_Pia_Game_Admission;
        });
        game.findViewById(R.id.ll_game_inform).performClick();
        // Checked with no wait, so the round task dialog must open within the click.
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Pia_Game_RoundTask);
    }

    /** The game's quick-edit line dialog, opened with the clip's line and confirmed unchanged, hands that line on. */
    @Test
    public void quickLineConfirmedUnchangedHandsOnTheShownLine() {
        // A bare Activity is enough as host, since the dialog takes only a context and a parent
        // layout.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback write back; "none" stays if it never
        // fires.
        String[] sent = {"none"};
        Dialog_LiveQuickEdit_AddLines lines = new Dialog_LiveQuickEdit_AddLines(game, new RelativeLayout(game), "月落乌啼");
        lines.setSelectedCallback(new Dialog_LiveQuickEdit_AddLines.OnSelectCompletedCallback() {
            @Override
            public void onAddAddLines(String content) {
                sent[0] = content;
            }

            @Override
            public void onDismiss() {
            }
        });
        lines.show();
        // Confirmed without editing, so the callback should get the initial text as is.
        lines.findViewById(R.id.dialog_tv_add_Video).performClick();
        assertEquals("月落乌啼", sent[0]);
    }

    /**
     * Depth-first search of the view tree, testing a view before its children and returning on the
     * first TextView whose text contains the string as a substring.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Reached for non-text leaves and for groups where no descendant matched.
        return false;
    }
}
