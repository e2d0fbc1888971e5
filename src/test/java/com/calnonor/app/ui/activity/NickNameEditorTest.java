package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J70: the profile editor opens the nickname editor, whose name goes to user/modifyUserMain and shows on return. */
@RunWith(RobolectricTestRunner.class)
public class NickNameEditorTest extends LoggedInTestBase {

    @Test
    public void editedNicknameReachesServerAndProfile() throws Exception {
        long userId = login("13800007001").getUserId();
        ActivityController<Act_Personal_InfoEditor> profile = Robolectric.buildActivity(Act_Personal_InfoEditor.class).setup();
        TextView shown = profile.get().findViewById(R.id.etv_personalEditor_nickName).findViewById(R.id.view_desc_descContent);
        String serverName = findUser(userId).getNickName();
        waitFor(() -> serverName.equals(shown.getText().toString()));   // the profile read the user from the server

        profile.get().findViewById(R.id.etv_personalEditor_nickName).findViewById(R.id.view_desc_jumpArea).performClick();
        Intent toEditor = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(Act_Personal_NickNameEditor.class.getName(), toEditor.getComponent().getClassName());
        Act_Personal_NickNameEditor editor = Robolectric.buildActivity(Act_Personal_NickNameEditor.class, toEditor).setup().get();
        ((EditText) editor.findViewById(R.id.edit_nickNameEditor_editor)).setText("阿七零零一");
        editor.findViewById(R.id.tv_titleBar_rightText).performClick();   // the title bar's done text
        waitFor(editor::isFinishing);

        assertEquals("阿七零零一", findUser(userId).getNickName());
        assertEquals("阿七零零一", SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class).getNickName());
        profile.pause().resume();
        waitFor(() -> "阿七零零一".equals(shown.getText().toString()));
    }
}
