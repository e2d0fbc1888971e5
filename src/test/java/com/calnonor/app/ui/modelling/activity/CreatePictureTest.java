package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.AiDrawList;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.datamodel.Ai_WorldList;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Network_NewAddPower;
import com.calnonor.app.datamodel.Network_ShareAddPower;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_CreateAiDraw;
import com.calnonor.app.networkutils.networkmodel.Network_CreateWorld;
import com.calnonor.app.networkutils.networkmodel.Network_ShareWorld;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_Stration_PhotoAlbum;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_CaptureRelease;
import com.calnonor.app.ui.modelling.adapter.Adapter_PhotoAlbum;
import com.calnonor.app.ui.modelling.dialog.Dialog_Ai_Share_World;
import com.calnonor.app.ui.modelling.dialog.Dialog_Create_HDPictures;
import com.calnonor.app.ui.modelling.dialog.Dialog_Not_AlikeScene;
import com.calnonor.app.ui.modelling.dialog.Dialog_SceneName;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An AI drawing from a text description is submitted and the wait screen opens for the draw id; the album of that kind lists it, named by its text, with its picture; used as head image, it becomes the user's.
 * The album of a script's screen (Act_Stration_PhotoAlbum) lists the scene drawings made with the operator's panel's cost, its tabs and controls in the window above them; rename, another time of day and HD each make or change the drawing,
 * each spending its cost from the power the dialogs show (a time of day the photo has is not sent again); shared to the user's world, the world's shared drawings list it, read again by a pull, page by page and in the creation-time order its sort asks.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePictureTest extends SignedInTestBase {

    @Test
    public void describedAvatarDrawingOpensWaitScreen() throws Exception {
        long me = login("13900053001").getUserId();
        V2TIMManager.getInstance().login(String.valueOf(me), "sig-" + me, null);
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setReedit(3);   // avatar
        Act_CreatePicture page = Robolectric.buildActivity(Act_CreatePicture.class,
                new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        ((EditText) page.findViewById(R.id.edit_create_picture_text)).setText("a knight at dusk");
        page.findViewById(R.id.tv_create_picture_create).performClick();

        waitFor(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Act_Wait_Create.class.getName(), next.getComponent().getClassName());
        BaseIntent_CarryData carried = next.getParcelableExtra("INTENT_MODEL");
        assertEquals(Integer.valueOf(3), carried.getWindowType());
        assertTrue(carried.getPostsType() > 0);

        Act_Ai_Make album = Robolectric.buildActivity(Act_Ai_Make.class, new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        RecyclerView drawings = album.findViewById(R.id.rec_coverList);
        waitFor(() -> drawings.getAdapter() != null && drawings.getAdapter().getItemCount() == 1);   // the caller's finished drawing of this kind
        RecyclerView.ViewHolder photo = drawings.getAdapter().createViewHolder(drawings, drawings.getAdapter().getItemViewType(0));
        drawings.getAdapter().bindViewHolder(photo, 0);
        assertEquals("a knight at dusk", ((TextView) photo.itemView.findViewById(R.id.tv_item_sceneName)).getText().toString());   // its row: named by its text,
        assertEquals(1, ((RecyclerView) photo.itemView.findViewById(R.id.rec_item_img_List)).getAdapter().getItemCount());   // with its picture
        photo.itemView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        photo.itemView.layout(0, 0, 320, photo.itemView.getMeasuredHeight());   // laid out at the window's width
        View frame = photo.itemView.findViewById(R.id.item_photo_album_bg), picture = photo.itemView.findViewById(R.id.img_photo_albumCover);
        assertTrue(frame.getHeight() > 0 && picture.getWidth() == frame.getWidth() && picture.getHeight() == frame.getHeight());   // the drawing fills the row's frame

        Act_Wait_Create wait = Robolectric.buildActivity(Act_Wait_Create.class, next).setup().get();
        waitFor(() -> wait.findViewById(R.id.rb_loading).getVisibility() == View.GONE);   // drawn: the poll's answer ends the loading (the picture's frame shows from the start)
        wait.findViewById(R.id.tv_item_head).performClick();   // useAiHeadImg
        waitFor(() -> "使用成功".equals(ShadowToast.getTextOfLatestToast()));   // answered, then the IM profile took it
        assertTrue(findUser(me).getHeadImg().endsWith(".png"));   // the drawing's picture
    }

    @Test
    public void albumRenamesAndRedrawsItsDrawings() throws Exception {
        login("13900053002");   // the operator's drawing panel: a drawing costs 10 power, HD 10
        long panel = seed("/auth/V1.9.1/aiDraw/addAiDrawPannelData", "{\"costPower\":10,\"highCostPower\":10}").getLongValue("aiDrawPannelDataId");
        login("13900053003");
        post(new Network_NewAddPower(), null);   // the script details' grants: 10 power for a new user, 20 for a share
        post(new Network_ShareAddPower(), null);
        BaseIntent_CarryData scene = new BaseIntent_CarryData();
        scene.setReedit(1);
        Act_CreatePicture page = Robolectric.buildActivity(Act_CreatePicture.class, new Intent().putExtra("INTENT_MODEL", scene)).setup().get();
        ((EditText) page.findViewById(R.id.edit_create_picture_text)).setText("a harbour at dawn");
        TextView power = page.findViewById(R.id.tv_create_picture_power);
        waitFor(() -> "消耗10能量（剩余30）".contentEquals(power.getText()));   // the panel's cost and the reader's power
        page.findViewById(R.id.tv_create_picture_create).performClick();
        waitFor(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);

        Act_Stration_PhotoAlbum album = Robolectric.buildActivity(Act_Stration_PhotoAlbum.class, new Intent().putExtra("INTENT_MODEL", scene)).setup().get();
        RecyclerView photos = album.findViewById(R.id.rec_coverList);
        waitFor(() -> photos.getAdapter().getItemCount() == 1);   // the caller's scene drawing
        row(album);
        for (int id : new int[]{R.id.cv_scene, R.id.cv_head_ai_selfie, R.id.tv_CreatingMapSpace, R.id.tv_CreationTime}) {
            assertTrue(album.findViewById(id).getGlobalVisibleRect(new Rect()));   // the tabs, 去创图 and 排序 stay in the window with a drawing
        }
        assertFalse(album.findViewById(R.id.tv_noDataTips).isShown());   // the no-drawing words only with none
        new Dialog_Unity_CaptureRelease(album, "").show();   // an AI selfie's 发布: its download choice reads its words
        assertEquals("允许下载 不允许下载", ((TextView) dialog(Dialog_Unity_CaptureRelease.class).findViewById(R.id.dialog_rb_download)).getText() + " "
                + ((TextView) dialog(Dialog_Unity_CaptureRelease.class).findViewById(R.id.dialog_rb_no_download)).getText());
        dialog(Dialog_Unity_CaptureRelease.class).dismiss();
        menu(album, R.id.tv_item_scene_nominate);
        ((EditText) dialog(Dialog_SceneName.class).findViewById(R.id.edit_comment_textCharacter)).setText("Harbour");
        dialog(Dialog_SceneName.class).findViewById(R.id.img_dialog_define).performClick();
        waitFor(() -> "Harbour".contentEquals(((TextView) row(album).findViewById(R.id.tv_item_sceneName)).getText()));   // renamed
        menu(album, R.id.tv_item_Time_scene);
        TextView left = dialog(Dialog_Not_AlikeScene.class).findViewById(R.id.tv_dialog_scene_physicalNumber);
        waitFor(() -> left.length() > 0);
        assertEquals("10/20", left.getText().toString());   // the drawing spent its cost
        dialog(Dialog_Not_AlikeScene.class).findViewById(R.id.cl_dialog_night).performClick();
        dialog(Dialog_Not_AlikeScene.class).findViewById(R.id.img_dialog_define).performClick();
        menu(album, R.id.tv_item_highHD);
        TextView cost = dialog(Dialog_Create_HDPictures.class).findViewById(R.id.tv_dialog_scene_physicalNumber);
        waitFor(() -> "10/10".contentEquals(cost.getText()));   // HD's cost and the reader's power, less the time of day's cost
        dialog(Dialog_Create_HDPictures.class).findViewById(R.id.img_dialog_define).performClick();
        waitFor(() -> {
            album.findViewById(R.id.cv_scene).performClick();   // the tab again: reloaded
            return ((RecyclerView) row(album).findViewById(R.id.rec_item_img_List)).getAdapter().getItemCount() == 3;   // at night, and in HD: the photo's drawings
        });
        Network_CreateWorld create = new Network_CreateWorld();   // a world of the user's, as the world setting screen sends it
        create.setWorldName("Harbour Town");
        BaseIntent_CarryData world = new BaseIntent_CarryData();
        world.setTemp_SubWorld((Entity_Sub_World) post(create, Entity_Sub_World.class));
        Act_Enjoy_Area enjoy = Robolectric.buildActivity(Act_Enjoy_Area.class, new Intent().putExtra("INTENT_MODEL", world)).setup().get();   // the world's shared drawings, as its details open them
        for (int listed : new int[]{View.VISIBLE, View.GONE}) {   // shared, then unshared (its row shown picked)
            menu(album, R.id.tv_item_enjoyWorld);   // 分享到世界: the user's worlds
            RecyclerView worlds = dialog(Dialog_Ai_Share_World.class).findViewById(R.id.dialog_rec_worldList);
            waitFor(() -> worlds.getAdapter().getItemCount() == 1);
            RecyclerView.ViewHolder picked = worlds.getAdapter().createViewHolder(worlds, worlds.getAdapter().getItemViewType(0));
            worlds.getAdapter().bindViewHolder(picked, 0);
            picked.itemView.performClick();
            dialog(Dialog_Ai_Share_World.class).findViewById(R.id.img_dialog_define).performClick();
            waitFor(() -> {
                drag(enjoy.findViewById(R.id.smart_fragHomepageAi), 400);   // a pull: read again
                return enjoy.findViewById(R.id.rec_coverList).getVisibility() == listed;   // the photo listed while shared only
            });
            if (listed == View.VISIBLE) {
                View cover = row(enjoy).findViewById(R.id.item_scene_cover_bg), picture = ((RecyclerView) row(enjoy).findViewById(R.id.rec_item_img_List)).getChildAt(0).findViewById(R.id.img_photo_albumCover);
                assertTrue(cover.getHeight() > 0 && picture.getWidth() == cover.getWidth() && picture.getHeight() == cover.getHeight());   // its drawing fills the row's cover
            }
        }
        seed("/auth/V1.9.1/aiDraw/delAiDrawPannelData", "{\"aiDrawPannelDataId\":" + panel + "}");   // withdrawn, so that no later test's drawing costs power
        Ai_WorldList to = new Ai_WorldList();   // 25 drawings shared to the world, as the wait screen shares them: a page of 24, then one more
        to.setAvatarWorldId(world.getTemp_SubWorld().getAvatarWorldId());
        to.setIsShare(1);
        for (int n = 0; n < 25; n++) {
            Network_CreateAiDraw draw = new Network_CreateAiDraw();
            draw.setDrawType(1);
            draw.setDrawText("tide " + n);
            Network_ShareWorld share = new Network_ShareWorld();
            share.setAiDrawPhotoId(((Number) ((Response_JsonModel) post(draw, null)).getData()).longValue());
            share.setWorldShareList(Collections.singletonList(to));
            post(share, null);
        }
        RecyclerView shared = enjoy.findViewById(R.id.rec_coverList);
        waitFor(() -> {
            drag(enjoy.findViewById(R.id.smart_fragHomepageAi), 400);
            return shared.getVisibility() == View.VISIBLE && shared.getAdapter().getItemCount() == 24;   // page 1
        });
        waitFor(() -> {
            shared.scrollToPosition(23);
            drag(enjoy.findViewById(R.id.smart_fragHomepageAi), -360);   // a drag up at the list's end, taken once the last pull has its answer: page 2
            return shared.getAdapter().getItemCount() == 25;
        });
        int sorted = ShadowLog.getLogs().size();
        enjoy.findViewById(R.id.tv_CreationTime).performClick();   // 创建时间: the oldest first, read again from page 1
        waitFor(() -> ShadowLog.getLogs().subList(sorted, ShadowLog.getLogs().size()).stream().map(l -> String.valueOf(l.msg))
                .anyMatch(m -> m.contains("selectWorldAiShareList?") && m.contains("order=asc") && m.contains("pageNum=1")));
    }

    @Test
    public void selfieReleasedWithoutAChosenRole() throws Exception {
        login("13900053004");   // a new user: no role chosen yet
        Network_CreateAiDraw draw = new Network_CreateAiDraw();
        draw.setDrawType(6);   // an AI selfie
        draw.setDrawText("a walk by the sea");
        post(draw, null);
        BaseIntent_CarryData selfies = new BaseIntent_CarryData();
        selfies.setReedit(6);
        Act_Stration_PhotoAlbum album = Robolectric.buildActivity(Act_Stration_PhotoAlbum.class, new Intent().putExtra("INTENT_MODEL", selfies)).setup().get();
        RecyclerView photos = album.findViewById(R.id.rec_coverList);
        waitFor(() -> photos.getAdapter().getItemCount() == 1);
        menu(album, R.id.tv_item_release);   // 发布, with its words
        ((EditText) dialog(Dialog_Unity_CaptureRelease.class).findViewById(R.id.edit_ai_textIntroduction)).setText("By the sea");
        dialog(Dialog_Unity_CaptureRelease.class).findViewById(R.id.img_dialog_release).performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));   // released
    }

    @Test
    public void deletedDrawingLeavesTheAlbum() throws Exception {
        login("13900053005");
        for (int n = 0; n < 11; n++) {   // a page of 10 scene drawings and one more
            Network_CreateAiDraw draw = new Network_CreateAiDraw();
            draw.setDrawType(1);
            draw.setDrawText("quay " + n);
            post(draw, null);
        }
        BaseIntent_CarryData scene = new BaseIntent_CarryData();
        scene.setReedit(1);
        Act_Stration_PhotoAlbum album = Robolectric.buildActivity(Act_Stration_PhotoAlbum.class, new Intent().putExtra("INTENT_MODEL", scene)).setup().get();
        RecyclerView photos = album.findViewById(R.id.rec_coverList);
        waitFor(() -> photos.getAdapter().getItemCount() == 10);
        waitFor(() -> {
            photos.scrollToPosition(9);
            drag(album.findViewById(R.id.smart_event), -360);   // a drag up at the list's end: page 2
            return photos.getAdapter().getItemCount() == 11;
        });
        String gone = ((TextView) row(album).findViewById(R.id.tv_item_sceneName)).getText().toString();
        menu(album, R.id.tv_item_delete);
        dialog(com.calnonor.app.ui.dialog.ConfirmDialog.class).findViewById(R.id.customDialog_button_right).performClick();   // 删除
        waitFor(() -> photos.getAdapter().getItemCount() == 10);   // the album read again, without it
        for (int i = 0; i < 10; i++) {
            RecyclerView.ViewHolder photo = photos.getAdapter().createViewHolder(photos, photos.getAdapter().getItemViewType(i));
            photos.getAdapter().bindViewHolder(photo, i);
            assertFalse(gone.contentEquals(((TextView) photo.itemView.findViewById(R.id.tv_item_sceneName)).getText()));
        }
    }

    @Test
    public void drawingStillGeneratingActsForNoOtherDrawing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AiDrawList done = new AiDrawList(), generating = new AiDrawList();
        done.setAiDrawStatus(2);
        generating.setAiDrawStatus(1);   // 图片生成中
        Adapter_PhotoAlbum photos = new Adapter_PhotoAlbum(host);
        photos.setData(Arrays.asList(done, generating), 1, false);
        List<Object> actedOn = new ArrayList<>();
        photos.setSelectedListener(new Adapter_PhotoAlbum.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object item, int drawType) {
                return actedOn.add(item);
            }

            @Override
            public boolean onItemImagePreview(int position, Object item, View view) {
                return actedOn.add(item);
            }

            @Override
            public boolean onItemShowMore(int position, Object item, int[] location, View view) {
                return actedOn.add(item);
            }
        });
        RecyclerView strip = new RecyclerView(host);
        strip.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView.ViewHolder card = photos.createViewHolder(strip, photos.getItemViewType(0));
        photos.bindViewHolder(card, 0);
        photos.bindViewHolder(card, 1);   // the strip pages on and its card shows the drawing still generating
        card.itemView.performClick();
        card.itemView.findViewById(R.id.img_item_more).performClick();
        assertEquals(Collections.emptyList(), actedOn);   // neither a preview nor the ⋯ menu of the finished drawing
    }

    @Test
    public void timeOfDayConfirmSendsNoTakenSlot() {
        AiDrawList morning = new AiDrawList();   // the photo's drawings: one of the morning
        morning.setPointTime(1);
        AiDrawPhotoList photo = new AiDrawPhotoList();
        photo.setAiDrawList(Collections.singletonList(morning));
        List<Integer> sent = new ArrayList<>();
        new Dialog_Not_AlikeScene(Robolectric.buildActivity(android.app.Activity.class).setup().get(), null, photo, sent::add).show();
        dialog(Dialog_Not_AlikeScene.class).findViewById(R.id.img_dialog_define).performClick();   // no tile tapped
        assertEquals(Collections.emptyList(), sent);   // not the morning, taken
    }

    /** The album's (or the shared list's) first photo, laid out in its window as a frame would. */
    private static View row(android.app.Activity album) {
        View decor = album.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        return ((RecyclerView) album.findViewById(R.id.rec_coverList)).getChildAt(0);
    }

    /** The newest shown dialog of its kind (over the requests' loading dialogs). */
    private static android.app.Dialog dialog(Class<?> kind) {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--) if (kind.isInstance(shown.get(i))) return shown.get(i);
    }

    /** The first picture's ⋯, then the item of its menu. */
    private static void menu(Act_Stration_PhotoAlbum album, int item) {
        ((RecyclerView) row(album).findViewById(R.id.rec_item_img_List)).getChildAt(0).findViewById(R.id.img_item_more).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }
}
