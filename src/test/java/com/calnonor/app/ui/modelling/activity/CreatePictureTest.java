package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** J53: an AI drawing from a text description is submitted and the wait screen opens for the draw id; the album of that kind lists it, named by its text, with its picture; used as head image, it becomes the user's. */
@RunWith(RobolectricTestRunner.class)
public class CreatePictureTest extends LoggedInTestBase {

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
}
