package com.calnonor.app.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_ReleasePosts_Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J63: a released vlog, opened from the material library, lists its clips. */
@RunWith(RobolectricTestRunner.class)
public class AliVideoClipVideoListTest extends LoggedInTestBase {

    @Test
    public void releasedVlogListsItsClip() throws Exception {
        login("13900063002");
        Network_ReleasePosts_Request release = new Network_ReleasePosts_Request();   // as the vlog setting screen releases it
        release.setContent("vlog J63");
        release.setQuestionFileUrl("http://" + System.getProperty("LocalServer") + "/oss/j63.mp4");
        Entity_Vlog vlog = new Entity_Vlog();
        vlog.setQuestionId(JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(release, null)).getData())).getLongValue("questionId"));
        BaseIntent_CarryData carry = new BaseIntent_CarryData();   // as the library's vlog row opens the clip list
        carry.setVideoClipFunctionType(200);
        carry.setEntity_vlog(vlog);
        Act_AliVideoClip_VideoList clips = Robolectric.buildActivity(Act_AliVideoClip_VideoList.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView list = clips.findViewById(R.id.rv_videoClip_videoList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }
}
