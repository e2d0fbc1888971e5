package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Checking for updates answers with the published version, though it carries its own versionNo; the classic roles list the person models posted with. */
@RunWith(RobolectricTestRunner.class)
public class PersonalAboutUsTest extends SignedInTestBase {

    @Test
    public void publishedOlderVersionSaysTheAppIsUpToDate() throws Exception {
        login("13900071001");
        seed("/auth/V1.8.4/appPublishVersion/addAndroidVersion", "{\"buildNo\":\"1\",\"versionNo\":\"v0.0.1\"}");
        Act_Personal_AboutUs about = Robolectric.buildActivity(Act_Personal_AboutUs.class).setup().get();
        about.findViewById(R.id.item_aboutUs_checkUpdateItem).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("当前已是最新版本~"));
    }

    /** A post made with a person model puts that model among the poster's classic roles, under its name and level. */
    @Test
    public void classicRolesShowTheModelPostedWith() throws Exception {
        login("13900071090");   // the operator publishes the model
        seed("/auth/v4/searchEs/addPersonModel", "{\"personModelId\":7102,\"personModelName\":\"角色J71\"}");
        login("13900071002");
        BaseIntent_CarryData recorded = new BaseIntent_CarryData();   // as the editor hands its recording to the release screen
        recorded.setPersonModelId(7102);
        recorded.setSubjectOssFileUrl("http://127.0.0.1/oss/video/j71.mp4");
        recorded.setWidth("1080");
        recorded.setHeight("1920");
        Act_Subject_CreatePosts release = Robolectric.buildActivity(Act_Subject_CreatePosts.class, new Intent().putExtra("INTENT_MODEL", recorded)).setup().get();
        release.findViewById(R.id.tv_subjectCreatePosts_release).performClick();
        waitFor(release::isFinishing);   // released
        RecyclerView roles = Robolectric.buildActivity(Act_Personal_ClassicsRole.class).setup().get().findViewById(R.id.rv_classicsRoles_personModels);
        waitFor(() -> roles.getAdapter().getItemCount() == 1);
        roles.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        roles.layout(0, 0, 720, 1280);
        assertEquals("角色J71", ((TextView) roles.getChildAt(0).findViewById(R.id.adaItem_tv_classicsRoleList_roleName)).getText().toString());
        assertEquals("lv.1", ((TextView) roles.getChildAt(0).findViewById(R.id.adaItem_tv_classicsRoleList_level)).getText().toString());
    }
}
