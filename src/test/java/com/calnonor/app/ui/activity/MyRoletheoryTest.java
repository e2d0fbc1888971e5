package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J29: my pia records, opened from the Me tab with the pia record it carries, show the two pages and the record's counts. */
@RunWith(RobolectricTestRunner.class)
public class MyRoletheoryTest extends LoggedInTestBase {

    @Test
    public void showsMyPiaPageWithCarriedCounts() throws Exception {
        login("13900029001");
        Entity_FindPiaRecord record = new Entity_FindPiaRecord();
        record.setPlayTimes(7);
        record.setMvpNum(3);
        record.setLikeNum(11);
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setFindPiaRecord(record);

        Act_MyRoletheory page = Robolectric.buildActivity(Act_MyRoletheory.class,
                new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = page.findViewById(R.id.vp_personal_worksViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("我的Pia戏", pager.getAdapter().getPageTitle(0).toString());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("7", ((TextView) page.findViewById(R.id.tv_pia_number_show)).getText().toString());
        assertEquals("3", ((TextView) page.findViewById(R.id.tv_pia_mvp_show)).getText().toString());
        assertEquals("11", ((TextView) page.findViewById(R.id.tv_pia_LikeNum)).getText().toString());
    }
}
