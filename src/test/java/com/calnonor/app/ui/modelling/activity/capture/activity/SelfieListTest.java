package com.calnonor.app.ui.modelling.activity.capture.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.dialog.Share_Video_Dialog;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.ui.modelling.activity.Act_PlayImge;
import com.calnonor.app.ui.modelling.activity.Act_Role_Video_Share;
import com.calnonor.app.ui.modelling.activity.capture.Act_CaptureMainPage;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_CaptureBackground;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_CaptureEffect;
import com.calnonor.app.ui.modelling.activity.capture.utils.ScreenShootService;
import com.calnonor.app.ui.modelling.dialog.Dialog_Capture_PlayVideoComment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A selfie taken off the square stays off, and one liked in its player keeps the like, when the list is opened again; another user's released selfie plays from its maker's homepage, the picture filling the player; the capture page's background choice opens on its places, its effects on their tabs; a shot given no projection stops its service. */
@RunWith(RobolectricTestRunner.class)
public class SelfieListTest extends SignedInTestBase {

    @Test
    public void unlistedAndLikedSelfieStaysSo() throws Exception {
        login("13900054001");
        seed("/auth/V1.9.0/avatar/addFindDataMyCreate", "{\"dataType\":5,\"avatarSelfieId\":5401,\"avatarFindDataId\":5411,\"name\":\"海边自拍\",\"vcName\":\"阿青\",\"halfUrl\":\"\",\"likeNum\":0,\"isLike\":0,\"isFind\":1}");
        seed("/auth/V1.9.0/avatar/addSelfie", "{\"avatarSelfieId\":5401,\"selfieType\":2,\"selfieUrl\":\"\",\"description\":\"海边自拍\",\"likeNum\":0,\"isLike\":0,\"isFind\":1}");
        Act_SelfieList list = open();
        assertEquals("下架", more(list).getText().toString());
        more(list).performClick();   // take it off
        waitFor(() -> "上架".contentEquals(more(list).getText()));
        assertEquals("上架", more(open()).getText().toString());   // opened again, from the server

        row(list).itemView.performClick();   // played, and liked there
        waitFor(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null);
        Act_PlayImge player = Robolectric.buildActivity(Act_PlayImge.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        TextView like = player.findViewById(R.id.tv_share_video_liked);
        assertEquals("抢首赞", like.getText().toString());
        like.performClick();
        waitFor(() -> "赞".contentEquals(like.getText()));
        assertEquals("1", likes(open()).toString());
    }

    @Test
    public void anotherUsersSelfiePlaysFilled() throws Exception {
        long maker = login("13900054002").getUserId();
        releaseSelfie();
        login("13900054003");
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setUserID(maker);
        Act_Personal_HomePage page = Robolectric.buildActivity(Act_Personal_HomePage.class, new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        RecyclerView releases = page.findViewById(R.id.home_rec_release_List);
        waitFor(() -> releases.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = releases.getAdapter().createViewHolder(releases, releases.getAdapter().getItemViewType(0));
        releases.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();   // its row opens the player with the selfie's detail
        waitFor(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        Act_PlayImge player = Robolectric.buildActivity(Act_PlayImge.class, Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("+关注", ((TextView) player.findViewById(R.id.ll_friends_add)).getText().toString());
        View picture = player.findViewById(R.id.layout_Capture_playImg), area = player.findViewById(android.R.id.content);
        assertTrue(area.getHeight() > 0 && picture.getWidth() == area.getWidth() && picture.getHeight() == area.getHeight());   // behind the controls, the player's whole area
    }

    /** The maker sends a comment on their selfie and, before the list reloads, opens another's 删除: it deletes that comment, whatever row it moved to. */
    @Test
    public void aCommentDeletedAfterTheListReloadedIsTheOneLeft() throws Exception {
        long maker = login("13900054006").getUserId();
        releaseSelfie();
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setUserID(maker);
        Act_Personal_HomePage page = Robolectric.buildActivity(Act_Personal_HomePage.class, new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        RecyclerView releases = page.findViewById(R.id.home_rec_release_List);
        waitFor(() -> releases.getAdapter().getItemCount() == 1);
        bound(releases, 0).itemView.performClick();
        waitFor(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        Act_PlayImge player = Robolectric.buildActivity(Act_PlayImge.class, Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        player.findViewById(R.id.img_play_video_comment).performClick();
        Dialog panel = shownDialog(Dialog_Capture_PlayVideoComment.class);
        RecyclerView comments = panel.findViewById(R.id.dialog_vlogTogether_content);
        TextView words = panel.findViewById(R.id.edit_comment_textMessage);
        for (String word : new String[]{"one", "two"}) {
            words.setText(word);
            panel.findViewById(R.id.btn_comment_textMessageSend).performClick();
            waitFor(() -> words.getText().length() == 0 && rowReading(comments, word) >= 0);   // sent, and listed
        }
        words.setText("three");
        panel.findViewById(R.id.btn_comment_textMessageSend).performClick();
        int at = rowReading(comments, "one");   // "three" on its way: "one"'s row, as the list shows it now
        bound(comments, at).itemView.findViewById(R.id.img_subject_rome).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 3);
        tap("删除");
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals(-1, rowReading(comments, "one"));
        assertTrue(rowReading(comments, "two") >= 0 && rowReading(comments, "three") >= 0);
    }

    private static int rowReading(RecyclerView list, String word) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (word.contentEquals(((TextView) bound(list, i).itemView.findViewById(R.id.tv_comment_text)).getText())) return i;
        }
        return -1;
    }

    /** The capture page's background control opens its choice on its tabs and places (the page's role sends none here), and its effect control its tabs, on 滤镜 and on their own backdrop, which stay when a tab shows its list. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the weather tag's ground as drawn
    public void captureBackgroundOpensOnItsPlaces() throws Exception {
        login("13900054004");
        Act_CaptureMainPage page = Robolectric.buildActivity(Act_CaptureMainPage.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        page.findViewById(R.id.img_capture_background).performClick();
        Dialog choice = shownDialog(Dialog_Unity_CaptureBackground.class);
        assertTrue(choice.findViewById(R.id.dialog_rec_event_Screen_Type).isShown() && choice.findViewById(R.id.dialog_rec_event_Screen_scene).isShown());
        choice.dismiss();
        page.findViewById(R.id.img_capture_effect).performClick();   // the effects: 天气 keeps the tabs and shows its list
        Dialog effects = shownDialog(Dialog_Unity_CaptureEffect.class);
        RecyclerView kinds = effects.findViewById(R.id.dialog_rec_effect_Type);
        assertTrue(kinds.isShown() && !effects.findViewById(R.id.dialog_rec_weatherList).isShown());   // it opens on 滤镜, the weather list hidden
        assertTrue(onItsBackdrop(effects, 204));   // on the backdrop the code makes 80 % opaque, its root
        tapRowReading(kinds, R.id.tv_item_typeName, "天气");
        assertTrue(kinds.isShown() && effects.findViewById(R.id.dialog_rec_weatherList).isShown());
        RecyclerView weather = effects.findViewById(R.id.dialog_rec_weatherList);
        RecyclerView.ViewHolder tag = weather.getAdapter().createViewHolder(weather, weather.getAdapter().getItemViewType(0));
        weather.getAdapter().bindViewHolder(tag, 0);   // a weather not picked: the words the code writes white read on its tag's ground
        TextView word = tag.itemView.findViewById(R.id.tv_item_weatherName);
        float ground = Color.luminance(((BitmapDrawable) word.getBackground()).getBitmap().getPixel(0, 0));
        assertTrue((Color.luminance(word.getCurrentTextColor()) + 0.05f) / (ground + 0.05f) >= 4.5f);
    }

    /** A capture saved (the capture page hands its photo page the file and the role, no selfie): 分享 uploads it, and the share's in-app control opens the in-app share. */
    @Test
    public void aSavedCaptureIsSharedInTheApp() throws Exception {
        login("13900054005");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        Entity_AddRole role = (Entity_AddRole) post(add, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "capture_5405.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BaseIntent_CarryData carry = new BaseIntent_CarryData();   // as Act_CaptureMainPage:282-285 sends it
        carry.setUrl(file.getAbsolutePath());
        carry.setAddRole(role);
        Act_Capture_PhotoComplete done = Robolectric.buildActivity(Act_Capture_PhotoComplete.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        done.findViewById(R.id.img_share_icon).performClick();
        waitFor(() -> shownDialog(Share_Video_Dialog.class) != null);
        shownDialog(Share_Video_Dialog.class).findViewById(R.id.share_gameFriends).performClick();
        assertEquals(Act_Role_Video_Share.class.getName(), Shadows.shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** The capture page's Shot, consented, and the system gives its service no projection (none here): the service stops itself, not throwing. */
    @Test
    public void aShotWithNoProjectionStopsItsService() throws Exception {
        login("13900054007");
        Act_CaptureMainPage page = Robolectric.buildActivity(Act_CaptureMainPage.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        page.findViewById(R.id.img_capture_shot).performClick();
        Shadows.shadowOf(page).receiveResult(Shadows.shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent());   // the screen-capture consent
        Service shot = Robolectric.buildService(ScreenShootService.class, Shadows.shadowOf(page).getNextStartedService()).create().startCommand(0, 1).get();
        assertTrue(Shadows.shadowOf(shot).isStoppedBySelf());
    }

    private static RecyclerView.ViewHolder row(Act_SelfieList list) {
        RecyclerView rows = list.findViewById(R.id.home_rec_selfie_List);
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(row, 0);
        return row;
    }

    private static CharSequence likes(Act_SelfieList list) {
        return ((TextView) row(list).itemView.findViewById(R.id.tv_item_LikeNum)).getText();
    }

    private static Act_SelfieList open() throws Exception {
        Act_SelfieList list = Robolectric.buildActivity(Act_SelfieList.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView rows = list.findViewById(R.id.home_rec_selfie_List);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The list/unlist entry of the first row's "more" popup. */
    private static TextView more(Act_SelfieList list) {
        row(list).itemView.findViewById(R.id.tv_item_eventMore).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.tv_item_grounding);
    }
}
