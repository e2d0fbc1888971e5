package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.aliyun.svideo.editor.EditorMediaActivity;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_ReleasePosts_Request;
import com.calnonor.app.ui.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A released vlog, opened from the material library, lists its clips; the chosen clips are exported to the editor. */
@RunWith(RobolectricTestRunner.class)
public class AliVideoClipVideoListTest extends LoggedInTestBase {

    @Test
    public void releasedVlogListsItsClipAndExportsIt() throws Exception {
        login("13900063002");
        String video = "http://" + System.getProperty("LocalServer") + "/oss/j63.mp4";
        HttpURLConnection put = (HttpURLConnection) new URL(video).openConnection();   // the recorded video, as the release uploaded it
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write("j63 video".getBytes(StandardCharsets.UTF_8));
        put.getResponseCode();
        BaseIntent_CarryData carry = releasedVlog("vlog J63", video);
        Act_AliVideoClip_VideoList early = Robolectric.buildActivity(Act_AliVideoClip_VideoList.class,
                new Intent().putExtra("INTENT_MODEL", carry)).create().start().resume().get();
        early.findViewById(R.id.img_videoClip_videoList_totalCheck).performClick();   // 全选 before the clip list answers selects nothing (was a crash)
        Act_AliVideoClip_VideoList clips = Robolectric.buildActivity(Act_AliVideoClip_VideoList.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        TextView done = exportAll(clips);   // the clip's video is downloaded
        waitFor(() -> "视频已全部下载完成，即将开启剪辑...".contentEquals(done.getText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();
        Intent editor = Shadows.shadowOf(clips).getNextStartedActivity();
        assertEquals(EditorMediaActivity.class.getName(), editor.getComponent().getClassName());
    }

    @Test
    public void aClipWhoseVideoIsMissingIsNotCountedAsDownloaded() throws Exception {
        login("13900063004");
        BaseIntent_CarryData carry = releasedVlog("vlog J63 missing", "http://" + System.getProperty("LocalServer") + "/oss/j63missing.mp4");   // its video is no longer stored: the server answers 404
        TextView done = exportAll(Robolectric.buildActivity(Act_AliVideoClip_VideoList.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get());
        waitFor(() -> "您一共选择了1个脚本，成功下载0个，是否开始视频剪辑？".contentEquals(done.getText()));   // was 视频已全部下载完成, the error page saved as the clip
    }

    /** A vlog released with this video, as the library's vlog row hands it to the clip list. */
    private BaseIntent_CarryData releasedVlog(String content, String video) throws Exception {
        Network_ReleasePosts_Request release = new Network_ReleasePosts_Request();   // as the vlog setting screen releases it
        release.setContent(content);
        release.setQuestionFileUrl(video);
        Entity_Vlog vlog = new Entity_Vlog();
        vlog.setQuestionId(JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(release, null)).getData())).getLongValue("questionId"));
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setVideoClipFunctionType(200);
        carry.setEntity_vlog(vlog);
        return carry;
    }

    /** Selects every clip once the list has answered and exports them: the dialog's words after the downloads. */
    private TextView exportAll(Act_AliVideoClip_VideoList clips) throws Exception {
        RecyclerView list = clips.findViewById(R.id.rv_videoClip_videoList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clips.findViewById(R.id.img_videoClip_videoList_totalCheck).performClick();
        clips.findViewById(R.id.tv_videoClip_videoList_export).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        return ShadowDialog.getLatestDialog().findViewById(R.id.empowerDialog_constraint);
    }
}
