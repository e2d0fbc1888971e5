/*
 * Checks that a room invitation sent from Fragment_Invitation_Friends_Look still goes out when the
 * IM SDK is signed out. A follow request links the two users, and the SDK's login status is forced
 * to logout by reflection. The first row is then tapped and the dialog confirmed. The test waits
 * for IM to be signed in as the sending user, reads the C2C history with the friend, and parses
 * the single custom message's JSON data.
 */
package com.calnonor.app.ui.fragment.invitation;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A room invitation sent to a followed user while IM is signed out signs in as the user and sends the card that a signed-in send sends. */
@RunWith(RobolectricTestRunner.class)
public class InvitationFriendsLookTest extends LoggedInTestBase {

    @Test
    public void invitationWhileSignedOutNamesTheScriptsIp() throws Exception {
        long friend = login("13900228035").getUserId();
        // The last sign-in is the sending user, so no switch back is needed before building the
        // fragment.
        long me = login("13900228036").getUserId();
        Network_IM_Follow_Request follow = new Network_IM_Follow_Request();   // the user follows the friend
        follow.setUserId(friend);
        follow.setFollowUserId(me);
        post(follow, null);
        // Only the private loginStatus field is written; no SDK logout call is made.
        Field im = V2TIMManager.class.getDeclaredField("loginStatus");   // IM signed out, as after its session ends
        im.setAccessible(true);
        im.set(V2TIMManager.getInstance(), V2TIMManager.V2TIM_STATUS_LOGOUT);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Invitation_Friends_Look look = new Fragment_Invitation_Friends_Look();
        // The script's values are set before the fragment is attached; the "Ip" string is the one
        // the card's manager field must later carry.
        look.Invitation_Friends_LookId(host, 7, "Theatre", "invitation", "", "Author", 0, "Ip", "", "", 0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, look).commitNow();
        RecyclerView rows = look.getView().findViewById(R.id.home_room_recycleView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Tapping the row opens the confirm dialog, whose right button sends.
        bound(rows, 0).itemView.performClick();   // the friend, then 确定
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();
        // The send path signs IM in by itself; the wait ends once the SDK reports it is signed in.
        waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        ShadowLooper.idleMainLooper();
        // The IM user id is the app's user id written as a string.
        assertEquals(String.valueOf(me), V2TIMManager.getInstance().getLoginUser());

        List<V2TIMMessage> sent = new ArrayList<>();
        // Reads up to 20 messages of the conversation with the friend; a null last message makes
        // the SDK start from the newest.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(String.valueOf(friend), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                sent.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Idling runs the callback if it was posted to the main thread, before the list is read.
        ShadowLooper.idleMainLooper();
        // The conversation must hold exactly one message.
        assertEquals(1, sent.size());
        // The custom element's bytes are UTF-8 JSON; type is read as a string and compared with
        // "15".
        JSONObject card = JSON.parseObject(new String(sent.get(0).getCustomElem().getData(), StandardCharsets.UTF_8));
        assertEquals("15", card.getString("type"));
        assertEquals("Ip", card.getString("manager"));   // the card reads 我正在Ip的《Theatre》…, not the friend's own name
    }
}
