/*
 * Submits feedback through the feedback screen as a freshly logged-in user and waits for the
 * screen to close. It then reads the stored feedback list back over HTTP and looks for the entry
 * with that user's id.
 */
package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.datamodel.base.Response_JsonModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Feedback is sent to feedback/addNew and stored for the user who sent it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalFeedbackTest extends LoggedInTestBase {

    @Test
    public void submittedFeedbackIsStored() throws Exception {
        // The id is kept so the stored entry can be matched to this user.
        long userId = login("13800007101").getUserId();
        Act_Personal_Feedback activity = Robolectric.buildActivity(Act_Personal_Feedback.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_personalFeedback_content)).setText("  录音按钮没有反应 7101 ");
        ((EditText) activity.findViewById(R.id.edit_personalFeedback_contact)).setText("qq 7101");
        activity.findViewById(R.id.tv_personalFeedback_submit).performClick();
        // Sending runs asynchronously; the test takes the screen finishing as the sign that the
        // send is done, and only then reads the list.
        waitFor(activity::isFinishing);

        // read the feedback family back over HTTP
        BaseHttpRequestEntity read = new BaseHttpRequestEntity();
        read.setMsgCode("/auth/v1.0.0/feedback/findNewList");
        // getData is serialised back to JSON and parsed as a list of JSONObject, so fields are
        // read by name whatever type the response holds.
        List<JSONObject> stored = JSON.parseArray(JSON.toJSONString(((Response_JsonModel) post(read, null)).getData()), JSONObject.class);
        // The content was typed with spaces around it, so this match expects it stored trimmed;
        // anyMatch lets other feedback in the list be present.
        assertTrue(stored.stream().anyMatch(f -> "录音按钮没有反应 7101".equals(f.getString("content"))
                && "qq 7101".equals(f.getString("contact")) && f.getLongValue("userId") == userId));
    }
}
