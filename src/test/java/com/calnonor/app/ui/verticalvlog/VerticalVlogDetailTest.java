package com.calnonor.app.ui.verticalvlog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.verticalvlog.adapter.Adapter_VlogContent_commentList;
import com.calnonor.app.ui.verticalvlog.dialog.Dialog_Comment_VlogTextContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J57: on a vlog, the comment button opens the comment sheet; a sent comment is stored and listed; the more menu downloads its video. */
@RunWith(RobolectricTestRunner.class)
public class VerticalVlogDetailTest extends SignedInTestBase {

    @Test
    public void sentCommentIsStoredAndListedAndTheVideoDownloads() throws Exception {
        login("13900057001");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));   // the post's video plays
        String video = "http://" + System.getProperty("LocalServer") + "/oss/j57.mp4";
        HttpURLConnection put = (HttpURLConnection) new URL(video).openConnection();   // the recorded video, as the release uploaded it
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write("j57 video".getBytes(StandardCharsets.UTF_8));
        put.getResponseCode();
        long questionId = seed("/auth/V1.3.0/question/addNew", "{\"content\":\"vlog J57\",\"nickName\":\"Poster J57\",\"questionFileUrl\":\"" + video + "\"}").getLongValue("questionId");
        Entity_Vlog vlog = new Entity_Vlog();
        vlog.setQuestionId(questionId);
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setEntity_vlog(vlog);
        Act_VerticalVlog_Detail page = Robolectric.buildActivity(Act_VerticalVlog_Detail.class,
                new Intent().putExtra("INTENT_MODEL", data)).setup().get();

        page.findViewById(R.id.ll_verticalVlog_Detail_commit).performClick();
        Dialog sheet = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof Dialog_Comment_VlogTextContent).findFirst().get();
        ((EditText) sheet.findViewById(R.id.edit_comment_textMessage)).setText("nice take");
        sheet.findViewById(R.id.btn_comment_textMessageSend).performClick();

        RecyclerView list = sheet.findViewById(R.id.dialog_vlogTogether_content);
        Adapter_VlogContent_commentList adapter = (Adapter_VlogContent_commentList) list.getAdapter();
        waitFor(() -> adapter.getData() != null && adapter.getData().size() == 1);
        assertEquals("nice take", adapter.getData().get(0).getContent());
        assertEquals(questionId, adapter.getData().get(0).getQuestionId());
        sheet.dismiss();

        page.findViewById(R.id.ll_verticalVlog_Detail_more).performClick();
        GridView menu = ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View item = menu.getAdapter().getView(i, null, menu);
            if ("下载".contentEquals(((TextView) item.findViewById(R.id.tv_gridView_item)).getText())) item.findViewById(R.id.ll_item_click).performClick();
        }
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);   // "视频已下载完成"
    }
}
