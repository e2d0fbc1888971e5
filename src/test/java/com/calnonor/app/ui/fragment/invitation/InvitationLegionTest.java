/*
 * Checks that a legion invitation sent while IM is signed out still reaches the legion's group as
 * the expected card. The test creates a legion for a freshly logged-in user and forces the IM SDK
 * into its logged-out state. It then drives Fragment_Invitation_Legion through the row click and
 * the dialog confirm, and waits for IM to sign in as that user. Finally it reads the group's
 * history and checks the one custom card's JSON.
 */
package com.calnonor.app.ui.fragment.invitation;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.networkutils.networkmodel.Network_AddLegion_Request;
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

/** A room invitation sent to the user's legion while IM is signed out signs in as the user and sends the card that a signed-in send sends. */
@RunWith(RobolectricTestRunner.class)
public class InvitationLegionTest extends LoggedInTestBase {

    @Test
    public void invitationWhileSignedOutNamesTheScriptsIp() throws Exception {
        long me = login("13900228037").getUserId();
        Network_AddLegion_Request add = new Network_AddLegion_Request();   // the user's own legion, as the legion create screen sends it
        add.setUserId(me);
        add.setLegionName("Legion");
        long legionId = ((Entity_Legion) post(add, Entity_Legion.class)).getLegionId();
        // Reflection writes the SDK's loginStatus field directly, so the fragment sees a
        // logged-out IM without a real logout call; setAccessible lets the write through the
        // field's access.
        Field im = V2TIMManager.class.getDeclaredField("loginStatus");   // IM signed out, as after its session ends
        im.setAccessible(true);
        im.set(V2TIMManager.getInstance(), V2TIMManager.V2TIM_STATUS_LOGOUT);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Invitation_Legion legions = new Fragment_Invitation_Legion();
        // "Ip" is the eighth argument, and the sent card's manager field must carry exactly this
        // value.
        legions.Invitation_Legion(host, 7, "Theatre", "invitation", "", "Author", 0, "Ip", "", "", 0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, legions).commitNow();
        RecyclerView rows = legions.getView().findViewById(R.id.rv_fragFriends_legionList);
        // This polls until the fragment's legion list has loaded at least one row, so that row 0
        // can be bound and clicked.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        bound(rows, 0).itemView.findViewById(R.id.adaItem_fragFriendLegion).performClick();   // the legion, then 确定
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();
        // The send path signs IM in first, so the test waits for LOGINED and then idles the looper
        // to let the queued send run.
        waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        ShadowLooper.idleMainLooper();
        // The IM user ID is the app's user ID written as a decimal string.
        assertEquals(String.valueOf(me), V2TIMManager.getInstance().getLoginUser());

        List<V2TIMMessage> sent = new ArrayList<>();
        // The legion ID as a string is the IM group ID; 20 caps the page size, and a null last
        // message starts from the newest.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(String.valueOf(legionId), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                sent.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Idling delivers the callback on the main looper; an error leaves sent empty and fails
        // the size check.
        ShadowLooper.idleMainLooper();
        assertEquals(1, sent.size());
        // The custom element's payload is JSON encoded as UTF-8 bytes.
        JSONObject card = JSON.parseObject(new String(sent.get(0).getCustomElem().getData(), StandardCharsets.UTF_8));
        assertEquals("15", card.getString("type"));
        assertEquals("Ip", card.getString("manager"));   // the card reads 我正在Ip的《Theatre》…, not the legion's name
    }
}
