package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.plugin.unityresmanager.UnityResManager;
import com.calnonor.app.ui.conversation.activity.ConverSationSettings;
import com.calnonor.app.ui.conversation.dialog.Dialog_ConverSation_Setting;
import com.calnonor.app.ui.conversation.dialog.Dialog_ConverSation_Style;
import com.calnonor.app.ui.conversation.dialog.Dialog_Harmony;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.dialog.Dialog_Conversation;
import com.calnonor.app.ui.dialog.Dialog_Release_Posts;
import com.calnonor.app.ui.dialog.Modeler_EmpowerDialog_Dialog;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_In_Harmony;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_ScriptMain;
import com.calnonor.app.ui.levelmonitor.tips.Dialog_LevelChanged;
import com.calnonor.app.ui.screenchoose.Dialog_ScreenEffectSelection;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_Hottest;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_selected;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scene step of a new post, opened as the person-model step opens it, lists the scenes the server offers; a chosen
 * scene and screen type, picked by a finger on its word (its dialog on its own ground), open the editor. The release step, opened with the recorded video, shows its cover and cancel in
 * the window, its controls and 更多设置's reading their words (发布 … 导出权限), and its style, 合拍 and privacy dialogs' rows
 * read what they pick, on the dialogs' own ground (as is the export picker), the style and 合拍 picks shown in their controls.
 * The Harmony tab's 发帖, the entry, is in the window with its topic strip.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsChoiceSceneTest extends SignedInTestBase {

    @Test
    public void sceneStepListsTheAvailableScenes() throws Exception {
        login("13900056001");
        seed("/open/v1.1.0/env/addNew", "{\"envModelId\":5601,\"envName\":\"教室 J56\",\"fileList\":[],"
                + "\"imageList\":[{\"imageType\":10,\"imageUrl\":\"http://127.0.0.1/oss/e5601.png\"}],\"unityModelFileResponseList\":[{\"bizId\":5601,\"type\":30,\"fileSize\":0.001,\"md5\":\"m5601\"}]}");
        File sceneFile = new File(UnityResManager.getLocalResFolder(RuntimeEnvironment.getApplication()) + "m5601");   // the scene's Unity files are already local
        sceneFile.getParentFile().mkdirs();
        sceneFile.createNewFile();
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPersonModelId(56);
        carry.setRelease(true);
        Act_Posts_ChoiceScene scenes = Robolectric.buildActivity(Act_Posts_ChoiceScene.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView list = scenes.findViewById(R.id.rv_posts_ChoiceList);
        waitFor(() -> list.getAdapter().getItemCount() >= 1 && list.getChildCount() >= 1);

        // Choosing the scene, whose files are local, and then a screen type goes on to the editor with it.
        list.getChildAt(0).findViewById(R.id.adaItem_postsPersonModel_personCover).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_ScreenEffectSelection);
        assertTrue(onItsOwnGround(ShadowDialog.getLatestDialog()));   // 竖屏 / 横屏 on the dialog's own ground, not on the scene list
        tap("竖屏");   // a finger on the screen's word, laid over its picture, picks it
        waitFor(() -> shadowOf(scenes).peekNextStartedActivity() != null);
        Intent editor = shadowOf(scenes).getNextStartedActivity();
        assertEquals(Act_Unity_FullScreenEditor.class.getName(), editor.getComponent().getClassName());
        assertEquals(5601, ((BaseIntent_CarryData) editor.getParcelableExtra("INTENT_MODEL")).getEnvModelId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void releaseStepShowsTheChosenVideo() throws Exception {
        login("13900056002");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();   // as the person-model step passes the editor's video on
        carry.setRelease(true);
        carry.setSubjectOssFileUrl("http://127.0.0.1/oss/video/j56.mp4");
        carry.setSubjectScriptContent("{\"script\":\"J56\"}");
        carry.setScreenType(1);   // landscape
        Act_Subject_CreatePosts release = Robolectric.buildActivity(Act_Subject_CreatePosts.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        assertTrue(release.findViewById(R.id.sriv_subjectCreatePosts_videoCover).getGlobalVisibleRect(new Rect()));
        assertTrue(release.findViewById(R.id.rl_subjectCreatePosts_videoCancel).getGlobalVisibleRect(new Rect()));
        String said = "";
        for (int control : new int[]{R.id.tv_subjectCreatePosts_release, R.id.label_sriv_subjectCreatePosts_videoCover, R.id.label_rl_subjectCreatePosts_videoCancel, R.id.rl_subjectCreatePosts_postsSetting}) said += words(release.findViewById(control)) + " ";
        assertEquals("发布 重新选择视频 取消视频选中 发布设置 ", said);   // as the comments of their branches name them
        release.findViewById(R.id.rl_creation_style).performClick();   // 风格和效果: each row reads what it picks
        assertEquals("自由创作 OOC Cancel 原设", rows(shownDialog(Dialog_ConverSation_Style.class), R.id.rl_dialog_photograph, R.id.rl_dialog_ooc, R.id.rl_dialog_cancel, R.id.rl_dialog_my));
        shownDialog(Dialog_ConverSation_Style.class).findViewById(R.id.rl_dialog_ooc).performClick();
        release.findViewById(R.id.rl_subjectCreatePosts_hepai).performClick();   // 合拍方式
        assertEquals("欢迎所有人来合拍 自导自演，禁止合拍 Cancel", rows(shownDialog(Dialog_Harmony.class), R.id.rl_dialog_photograph, R.id.rl_dialog_ooc, R.id.rl_dialog_cancel));
        shownDialog(Dialog_Harmony.class).findViewById(R.id.rl_dialog_ooc).performClick();
        assertEquals("风格和效果 OOC 合拍方式 自导自演，禁止合拍", words(release.findViewById(R.id.rl_creation_style)) + " " + words(release.findViewById(R.id.rl_subjectCreatePosts_hepai)));   // each pick in its control
        release.findViewById(R.id.rl_subjectCreatePosts_postsSetting).performClick();   // 发布设置 › 动态可见: each row holds the word it hands on
        ConverSationSettings settings = Robolectric.buildActivity(ConverSationSettings.class, shadowOf(release).getNextStartedActivity()).setup().get();
        said = "";
        for (int control : new int[]{R.id.switch_change_scene, R.id.switch_different_roles, R.id.switch_my_currentrole, R.id.ll_privacy_settings, R.id.ll_conversationSetting_export}) said += words(settings.findViewById(control)) + " ";
        assertEquals("允许切换场景 允许切换角色 允许使用当前的角色 动态可见 导出权限 ", said);   // as the comments over their listeners name them
        settings.findViewById(R.id.ll_privacy_settings).performClick();
        assertEquals("所有人可见 互关好友可见 Cancel 仅自己可见", rows(shownDialog(Dialog_ConverSation_Setting.class), R.id.rl_dialog_photograph, R.id.rl_dialog_album, R.id.rl_dialog_cancel, R.id.rl_dialog_my));
        settings.findViewById(R.id.ll_conversationSetting_export).performClick();   // 导出权限's picker, on its own ground too
        assertTrue(onItsOwnGround(shownDialog(Dialog_BottomSelection.class)));
    }

    /** The words a view shows, its texts' in their order. */
    private static String words(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder words = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) words.append(words.length() > 0 ? " " : "").append(words(((ViewGroup) v).getChildAt(i)));
        return words.toString();
    }

    /** The words of a dialog's rows, each the first view in its row, once the rows are seen to lie on the dialog's own ground, not on the screen under it. */
    private static String rows(android.app.Dialog dialog, int... ids) {
        assertTrue(onItsOwnGround(dialog));
        StringBuilder words = new StringBuilder();
        for (int id : ids) words.append(words.length() > 0 ? " " : "").append(((TextView) ((ViewGroup) dialog.findViewById(id)).getChildAt(0)).getText());
        return words.toString();
    }

    /**
     * An operator's person model is offered to a user, and a post made with it gains its poster's proficiency with it, which the Script tab's 最新 compares with the model's row
     * (RoleLevelMonitor): the first shows the level dialog; the row then shows its level, 最近使用 the model, and a second post the experience toast and the release dialog,
     * whose tv_bg_button reads the step it opens: a third post begun there goes on to the release screen.
     */
    @Test
    public void postWithAModelShowsItsExperienceAndTheReleaseDialog() throws Exception {
        login("13900056090");   // the operator publishes the model
        seed("/auth/v4/searchEs/addPersonModel", "{\"personModelId\":5606,\"personModelName\":\"角色J56\",\"personModelModelTypeColor\":\"#FFFFFF\",\"unityModelFileResponseList\":[{\"fileSize\":0.001,\"md5\":\"m5606\"}]}");
        login("13900056006");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Fragment_Tab_Home_ScriptMain()).commitNow();   // its 最新 answers a release
        for (int k = 0; k < 2; k++) {
            View row = modelRow(new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData()));
            assertEquals(k == 1, row.findViewById(R.id.adaItem_postsPersonModel_roleLevel).getVisibility() == View.VISIBLE);   // its level, after the first post
            RecyclerView lately = row.getRootView().findViewById(R.id.rv_posts_latelymode);
            int posted = k;
            waitFor(() -> lately.getAdapter().getItemCount() == posted);   // 最近使用: the model, once posted with
            TextView heading = row.getRootView().findViewById(R.id.tv_lately), ipFilter = row.getRootView().findViewById(R.id.tv_ip_name);
            assertEquals("最近使用 全部IP", heading.getText() + " " + ipFilter.getHint());   // its heading and the IP filter read their words
            row.findViewById(R.id.adaItem_postsPersonModel_personCover).performClick();   // chosen
            BaseIntent_CarryData recorded = new BaseIntent_CarryData();   // as the editor hands its recording on
            recorded.setPersonModelId(5606);
            recorded.setSubjectOssFileUrl("http://127.0.0.1/oss/video/j56-" + k + ".mp4");
            recorded.setWidth("1080");
            recorded.setHeight("1920");
            Act_Subject_CreatePosts release = Robolectric.buildActivity(Act_Subject_CreatePosts.class,
                    new Intent().putExtra("INTENT_MODEL", recorded)).setup().get();
            release.findViewById(R.id.tv_subjectCreatePosts_release).performClick();
            Class<? extends android.app.Dialog> shown = k == 0 ? Dialog_LevelChanged.class : Dialog_Release_Posts.class;   // a first post's level dialog, then the release dialog
            waitFor(() -> shownDialog(shown) != null);
            if (k == 0) shownDialog(shown).onBackPressed();   // closed as a person closes it
        }
        assertEquals("熟练度 +10", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_levelToast_exp)).getText().toString());
        TextView again = shownDialog(Dialog_Release_Posts.class).findViewById(R.id.tv_bg_button);
        assertEquals("选择人物界面", again.getText().toString());   // it reads what it opens: a new post's person models
        again.performClick();
        Intent third = shadowOf(host).getNextStartedActivity();   // a third post begins there
        assertEquals(Act_Posts_ChoicePersonModel.class.getName(), third.getComponent().getClassName());
        File files = new File(UnityResManager.getLocalResFolder(RuntimeEnvironment.getApplication()) + "m5606");   // the model's files are local now
        files.getParentFile().mkdirs();
        files.createNewFile();
        modelRow(third).findViewById(R.id.adaItem_postsPersonModel_personCover).performClick();   // its row
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Modeler_EmpowerDialog_Dialog);
        assertTrue(onItsOwnGround(ShadowDialog.getLatestDialog()));   // the modeller's consent on its own ground: the models' words don't show among its lines
        ShadowDialog.getLatestDialog().findViewById(R.id.empowerDialog_agreeBtn).performClick();   // the modeller's consent, then the scene step
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent scene = shadowOf(host).getNextStartedActivity();
        assertEquals(Act_Posts_ChoiceScene.class.getName(), scene.getComponent().getClassName());
        BaseIntent_CarryData recorded = scene.getParcelableExtra("INTENT_MODEL");   // handed on by the scene step and the editor
        recorded.setSubjectOssFileUrl("http://127.0.0.1/oss/video/j56-2.mp4");   // with the recording, back to the person models
        recorded.setSubjectScriptContent("J56");
        Robolectric.buildActivity(Act_Posts_ChoicePersonModel.class, new Intent().putExtra("INTENT_MODEL", recorded)).setup();
        assertEquals(Act_Subject_CreatePosts.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());   // the release screen, as 发帖's
    }

    /** A search for a name on the person models, then a drag up at the list's end: the next page lists that name's models too, not every model. */
    @Test
    public void searchedModelsLoadTheirNextPage() throws Exception {
        login("13900056091");   // the operator publishes the models, more than a page (12) of the name
        for (int i = 1; i <= 25; i++) seed("/auth/v4/searchEs/addPersonModel", "{\"personModelId\":" + (56100 + i) + ",\"personModelName\":\"" + (i <= 13 ? "搜J56模型" : "别J56模型") + i + "\"}");
        login("13900056007");
        Act_Posts_ChoicePersonModel models = Robolectric.buildActivity(Act_Posts_ChoicePersonModel.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        ((TextView) models.findViewById(R.id.edit_posts_searchContent)).setText("搜J56");
        models.findViewById(R.id.tv_posts_search).performClick();
        RecyclerView list = models.findViewById(R.id.rv_posts_modelList);
        waitFor(() -> names(list).size() == 12);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the screen out at the window's size
        for (View c = list; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {   // swiped to the list's end
            if (c instanceof NestedScrollView) c.scrollTo(0, ((ViewGroup) c).getChildAt(0).getHeight() - c.getHeight());
        }
        drag(models.findViewById(R.id.smart_SubjectPosts), -360);   // and dragged up there: the next page
        waitFor(() -> names(list).size() > 12);
        assertEquals(13, names(list).size());
        for (String name : names(list)) assertTrue(name, name.startsWith("搜J56模型"));
    }

    /** The names the person-model list shows, laid out 720 px wide. */
    private static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.adaItem_RolesChoose_roleName);   // none in the list's footer
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The person-model screen opened with the intent, once it lists 角色J56: that model's row. */
    private static View modelRow(Intent intent) throws InterruptedException {
        Act_Posts_ChoicePersonModel models = Robolectric.buildActivity(Act_Posts_ChoicePersonModel.class, intent).setup().get();
        RecyclerView list = models.findViewById(R.id.rv_posts_modelList);
        View[] row = new View[1];
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.adaItem_RolesChoose_roleName);   // none in the list's footer
                if (name != null && name.getText().toString().equals("角色J56")) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The Harmony tab shows 发帖 and its topic strip without a scroll past the feed; 发帖 opens the post's first step, the person models, whose IP filter lists the picked IP's models alone. */
    @Test
    public void harmonyTabShowsItsPostButtonAndTopics() throws Exception {
        login("13900056005");
        seed("/auth/V1.3.0/subject/addNew", "{\"subjectContent\":\"话题J56b\",\"type\":20}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Tab_Home_In_Harmony tab = new Fragment_Tab_Home_In_Harmony();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView topics = tab.getView().findViewById(R.id.rec_home_subject_list);
        waitFor(() -> topics.getAdapter().getItemCount() > 0 && topics.getChildCount() > 0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the tab out at the window's size
        View post = tab.getView().findViewById(R.id.img_subjectPostsFrag_vlog_add);
        assertTrue(post.getGlobalVisibleRect(new Rect()) && topics.getChildAt(0).getGlobalVisibleRect(new Rect()));
        post.performClick();
        Intent first = shadowOf(host).getNextStartedActivity();
        assertEquals(Act_Posts_ChoicePersonModel.class.getName(), first.getComponent().getClassName());
        for (int ip : new int[]{5611, 5612}) {   // two IPs of the operators', a person model of each
            seed("/open/v1.1.0/ip/addIp", "{\"ipId\":" + ip + ",\"ipName\":\"IP" + ip + "\"}");
            seed("/auth/v4/searchEs/addPersonModel", "{\"personModelId\":" + ip + ",\"personModelName\":\"模型" + ip + "\",\"personModelIpId\":" + ip + "}");
        }
        Act_Posts_ChoicePersonModel models = Robolectric.buildActivity(Act_Posts_ChoicePersonModel.class, first).setup().get();
        models.findViewById(R.id.tv_ip_name).performClick();   // the screen's IP filter, IP5611 picked in its dialog
        waitFor(() -> shownDialog(Dialog_Conversation.class) != null);
        RecyclerView ips = shownDialog(Dialog_Conversation.class).findViewById(R.id.rv_posts_IPList);
        waitFor(() -> ips.getAdapter().getItemCount() > 2);
        tapRowReading(ips, R.id.adaItem_postsIPList_ipName, "IP5611");
        RecyclerView list = models.findViewById(R.id.rv_posts_modelList);
        List<String> names = new ArrayList<>();
        waitFor(() -> {
            names.clear();
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.adaItem_RolesChoose_roleName);   // none in the list's footer
                if (name != null) names.add(name.getText().toString());
            }
            return !names.isEmpty() && !names.contains("模型5612");
        });
        assertEquals(java.util.Collections.singletonList("模型5611"), names);   // that IP's model alone
    }

    /** The Harmony feeds (V选: Adapter_Home_Selected, 热门: Adapter_Home_HotTest): a row that showed a post's topic and is reused for a post without one shows no topic. */
    @Test
    public void feedRowReusedForAPostWithoutTopicShowsNoTopic() throws Exception {
        login("13900056003");
        seed("/auth/V1.3.0/subject/addNew", "{\"subjectContent\":\"话题J56\",\"type\":20}");
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"J56 无话题\",\"nickName\":\"J56 无话题作者\"}");
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"J56 有话题\",\"nickName\":\"J56 有话题作者\",\"subjectContent\":[\"话题J56\"]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Tab_Home_In_Harmony tab = new Fragment_Tab_Home_In_Harmony();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        List<Fragment> feeds = new ArrayList<>();
        waitFor(() -> {
            feeds.clear();
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (f instanceof Fragment_Home_selected || f instanceof Fragment_Home_Hottest) feeds.add(f);
            return feeds.size() == 2;
        });
        for (Fragment feed : feeds) {
            RecyclerView posts = feed.getView().findViewById(R.id.rv_subjectPostsFrag_posts);
            waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 1);
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) posts.getAdapter();
            int with = position(posts, "J56 有话题作者");   // 热门 lists the most commented first: other posts may come before these
            RecyclerView.ViewHolder row = adapter.createViewHolder(posts, adapter.getItemViewType(with));
            adapter.bindViewHolder(row, with);
            RecyclerView chips = row.itemView.findViewById(R.id.adaItem_SubjectPosts_subjectList);
            assertEquals(1, chips.getAdapter().getItemCount());   // 话题J56
            adapter.bindViewHolder(row, position(posts, "J56 无话题作者"));   // the row reused for the post without a topic, as a scroll reuses it
            assertEquals(feed.getClass().getSimpleName(), 0, chips.getAdapter() == null ? 0 : chips.getAdapter().getItemCount());
        }
    }

    /** 热门 (Adapter_Home_HotTest) pulled to refresh rebinds its rows: a new post's row shows its own author and a tap opens it; a drag up at the feed's end loads its next page. */
    @Test
    public void hottestFeedShowsANewPostAfterARefresh() throws Exception {
        login("13900056004");
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"J56 旧帖\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Tab_Home_In_Harmony tab = new Fragment_Tab_Home_In_Harmony();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Fragment[] hottest = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (f.getClass() == Fragment_Home_Hottest.class) hottest[0] = f;
            return hottest[0] != null;
        });
        RecyclerView posts = hottest[0].getView().findViewById(R.id.rv_subjectPostsFrag_posts);
        waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        for (int i = 1; i <= 10; i++) seed("/auth/V1.3.0/question/addNew", "{\"content\":\"J56 帖" + i + "\"}");   // more than a page
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"J56 新帖\",\"nickName\":\"新作者\"}");   // a new post, the newest
        View pull = hottest[0].getView().findViewById(R.id.smart_SubjectPosts);   // pulled down from the list's top
        long t = android.os.SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= 1500; y += 30) pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1600, android.view.MotionEvent.ACTION_UP, 100, 1500, 0));
        waitFor(() -> authorRow(posts, "新作者") != null);   // page 1 read again and its rows bound anew, the new post after the most commented (the feed lists every test's posts: its count tells nothing)
        authorRow(posts, "新作者").performClick();
        BaseIntent_CarryData opened = shadowOf(host).getNextStartedActivity().getParcelableExtra("INTENT_MODEL");
        assertEquals("J56 新帖", opened.getEntity_vlog().getContent());
        posts.requestLayout();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the feed out again at the window's size (authorRow laid it out at 720x6000)
        for (View c = posts; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {   // a person swipes each page around the list to its end
            if (c instanceof NestedScrollView) c.scrollTo(0, ((ViewGroup) c).getChildAt(0).getHeight() - c.getHeight());
        }
        drag(hottest[0].getView().findViewById(R.id.smart_SubjectPosts), -360);   // and drags up at the list's end: the feed's refresh layout loads the next page
        waitFor(() -> posts.getAdapter().getItemCount() > 10);
    }

    /** The row of the feed showing that author's name, as the list lays it out; null when none does. */
    private static View authorRow(RecyclerView posts, String author) {
        posts.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        posts.layout(0, 0, 720, 6000);
        for (int i = 0; i < posts.getChildCount(); i++) {
            TextView name = posts.getChildAt(i).findViewById(R.id.adaItem_SubjectPosts_user_nickName);
            if (name != null && author.contentEquals(name.getText())) return posts.getChildAt(i);
        }
        return null;
    }

    /** The feed's position of the post whose author's name its row shows (V选 as "name 饰"). */
    private static int position(RecyclerView posts, String author) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) posts.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(posts, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView name = row.itemView.findViewById(R.id.adaItem_SubjectPosts_user_nickName);
            if (name == null) name = row.itemView.findViewById(R.id.adaItem_SubjectPosts_vlogParts_owner);
            if (name != null && name.getText().toString().startsWith(author)) return i;
        }
        throw new AssertionError("no post of " + author);
    }
}
