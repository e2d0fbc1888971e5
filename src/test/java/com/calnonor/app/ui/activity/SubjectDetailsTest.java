package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J55: a topic page opened with the carried subject id shows the topic the server holds. */
@RunWith(RobolectricTestRunner.class)
public class SubjectDetailsTest extends SignedInTestBase {

    @Test
    public void opensTopicAndShowsServerCopy() throws Exception {
        login("13900055001");
        long subjectId = seed("/auth/V1.3.0/subject/addNew", "{\"subjectContent\":\"Topic-J55\",\"backgroundColor\":\"#FF8800\"}").getLongValue("subjectId");

        Entity_Subject carried = new Entity_Subject();
        carried.setSubjectId(subjectId);
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setEntity_subject(carried);
        Act_Subject_Details page = Robolectric.buildActivity(Act_Subject_Details.class,
                new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        TextView content = page.findViewById(R.id.tv_subjectDetail_content);
        waitFor(() -> "Topic-J55".contentEquals(content.getText()));
        assertEquals("Topic-J55", ((TextView) page.findViewById(R.id.tv_subjectDetail_floatTitleBar_subjectTitle)).getText().toString());
    }
}
