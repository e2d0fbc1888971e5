package com.calnonor.app.ui.verticalvlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_Comment;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateUserHeadImg_Request;
import com.calnonor.app.ui.activity.Act_Download_Video_Comment_Share;
import com.calnonor.app.ui.activity.Act_Download_Video_Share;
import com.calnonor.app.ui.activity.Act_Generate_Gif;
import com.calnonor.app.ui.conversation.dialog.Dialog_Comment_Posts;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.ShareInvitation;
import com.calnonor.app.ui.dialog.ShareModuleGif;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.ui.verticalvlog.adapter.Adapter_VlogContent_commentList;
import com.calnonor.app.ui.verticalvlog.dialog.Dialog_Comment_VlogTextContent;
import com.calnonor.app.ui.vlog.Act_Vlog_Setting;
import com.calnonor.backend.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The feed's detail and a vlog show its video, the feed's page its controls, in the window over its video, reading their words (点赞 … 合拍), and its Like, liked still when opened again, as is a liked comment; a vlog shows its author; the comment button opens the comment sheet, a sent comment is stored and listed, and its like and its author's head are seen beside their words, and another user's reply names its author and the comment's, its row whole in the list, and a finger on the 删除 of its menu deletes it; the row's controls and the box read their words; the more menu's cancel and items read their own words and it downloads its video; the share sheet's controls read their words (好友 … 换一批), 下载's picture and word in its box, and a comment's menu its 取消; the comment sheet, a comment's 删除/举报 menu, the more menu, its download's notice and the share sheet lie on their own ground; Share offers the owner 下载 from the first and reaches the download-and-share screen; a 合拍 sent with its file is a segment of the feed's page, in its strip across it, and on the owner's page a finger on its 合拍 dialog row's head opens its author's homepage; re-editing keeps the text; a finger on a word of a post's menu gives that word. */
@RunWith(RobolectricTestRunner.class)
public class VerticalVlogDetailTest extends SignedInTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void sentCommentIsStoredAndListedAndTheVideoDownloads() throws Exception {
        String author = login("13900057001").getNickName();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));   // the post's video plays
        String video = "http://" + System.getProperty("LocalServer") + "/oss/j57.mp4";
        HttpURLConnection put = (HttpURLConnection) new URL(video).openConnection();   // the recorded video, as the release uploaded it
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write("j57 video".getBytes(StandardCharsets.UTF_8));
        put.getResponseCode();
        long questionId = seed("/auth/V1.3.0/question/addNew", "{\"content\":\"vlog J57\",\"questionFileUrl\":\"" + video + "\"}").getLongValue("questionId");   // as the app releases it: no author's name
        Act_VerticalVlog_Details feed = open(Act_VerticalVlog_Details.class, questionId);   // the feed's detail plays it in its page
        waitFor(() -> feed.findViewById(R.id.layout_playContainer) != null && ((ViewGroup) feed.findViewById(R.id.layout_playContainer)).getChildCount() > 0);   // the page comes with the post's detail (findQuestionById)
        ViewGroup playing = feed.findViewById(R.id.layout_playContainer);
        ShadowLooper.idleMainLooper();   // a frame lays the page out
        assertTrue(whollySeen(playing.getChildAt(0)));
        for (int control : new int[]{R.id.img_verticalVlog_Detail_fabulous, R.id.ll_verticalVlog_Detail_commit, R.id.ll_verticalVlog_Detail_share, R.id.ll_verticalVlog_Detail_more, R.id.ll_verticalVlog_dialog, R.id.img_verticalVlog_showBtn}) {
            assertTrue(whollySeen(feed.findViewById(control)));   // the page's Like, Commit, Share, More, 评论 and 合拍 in the window, over its video, as it opens
        }
        String controls = "";
        for (int control : new int[]{R.id.label_img_verticalVlog_Detail_fabulous, R.id.ll_verticalVlog_Detail_share, R.id.ll_verticalVlog_Detail_commit, R.id.ll_verticalVlog_Detail_more,
                R.id.label_img_verticalVlog_Detail_script_headImg, R.id.ll_verticalVlog_dialog, R.id.label_img_verticalVlog_showBtn, R.id.tv_Together_vlog}) {
            View c = feed.findViewById(control);
            controls += ((TextView) (c instanceof ViewGroup ? ((ViewGroup) c).getChildAt(0) : c)).getText() + " ";
        }
        assertEquals("点赞 分享 回复 更多 头像 评论 合拍 合拍 ", controls);   // the page's controls read as the comments of their branches name them
        AppCompatImageView like = feed.findViewById(R.id.img_verticalVlog_Detail_fabulous);
        like.performClick();
        waitFor(() -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.drawable.vlog_tiezi_like_ed);   // the page shows the like once its answer comes
        assertTrue(drawnClearOf(like, feed.findViewById(R.id.label_img_verticalVlog_Detail_fabulous)));   // the picture beside its word, not under it
        Act_VerticalVlog_Details again = open(Act_VerticalVlog_Details.class, questionId);   // opened again, the post reads liked
        waitFor(() -> again.findViewById(R.id.img_verticalVlog_Detail_fabulous) != null && ((AppCompatImageView) again.findViewById(R.id.img_verticalVlog_Detail_fabulous)).getDrawable() != null);
        assertEquals(R.drawable.vlog_tiezi_like_ed, shadowOf(((AppCompatImageView) again.findViewById(R.id.img_verticalVlog_Detail_fabulous)).getDrawable()).getCreatedFromResId());
        Act_VerticalVlog_Detail page = open(Act_VerticalVlog_Detail.class, questionId);
        TextView name = page.findViewById(R.id.tv_verticalVlog_Detail_script_userName);
        waitFor(() -> (author + " 饰").contentEquals(name.getText()));
        assertTrue(whollySeen(page.findViewById(R.id.player_verticalVlog)));   // the vlog's video in the window as it opens

        page.findViewById(R.id.ll_verticalVlog_Detail_commit).performClick();
        Dialog sheet = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof Dialog_Comment_VlogTextContent).findFirst().get();
        ((EditText) sheet.findViewById(R.id.edit_comment_textMessage)).setText("nice take");
        sheet.findViewById(R.id.btn_comment_textMessageSend).performClick();

        RecyclerView list = sheet.findViewById(R.id.dialog_vlogTogether_content);
        Adapter_VlogContent_commentList adapter = (Adapter_VlogContent_commentList) list.getAdapter();
        waitFor(() -> adapter.getData() != null && adapter.getData().size() == 1);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());   // the sent comment confirmed
        assertEquals("nice take", adapter.getData().get(0).getContent());
        assertEquals(questionId, adapter.getData().get(0).getQuestionId());
        ShadowLooper.idleMainLooper();   // a frame lays the row out
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_subject_fabulous).performClick();   // the comment's like
        waitFor(() -> adapter.getData().get(0).getLiked() != 0);
        ShadowLooper.idleMainLooper();   // the row bound again
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ImageView commentLike = row.findViewById(R.id.img_subject_fabulous), head = row.findViewById(R.id.CRHV_personalFrag_headImg);
        waitFor(() -> head.getDrawable() != null);   // the commenter's head
        assertEquals(R.drawable.hepai_list_liked, shadowOf(commentLike.getDrawable()).getCreatedFromResId());
        assertTrue(drawnClearOf(commentLike, row.findViewById(R.id.label_img_subject_fabulous)));   // the liked picture and the head seen beside their words
        assertTrue(drawnClearOf(head, row.findViewById(R.id.label_CRHV_personalFrag_headImg)));
        sheet.dismiss();
        page.findViewById(R.id.ll_verticalVlog_Detail_commit).performClick();   // the sheet opened again reads the comment liked
        Dialog reopened = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Comment_VlogTextContent && d.isShowing()).findFirst().get();
        RecyclerView comments = reopened.findViewById(R.id.dialog_vlogTogether_content);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.hepai_list_liked, shadowOf(((AppCompatImageView) comments.getChildAt(0).findViewById(R.id.img_subject_fabulous)).getDrawable()).getCreatedFromResId());
        String said = "";
        for (int word : new int[]{R.id.label_CRHV_personalFrag_headImg, R.id.tv_reply, R.id.label_adaItem_SubjectPosts_comment, R.id.label_img_subject_fabulous, R.id.label_img_subject_rome, R.id.btn_comment_textMessageSend}) said += ((TextView) reopened.findViewById(word)).getText() + " ";
        assertEquals("头像 回复 评论 点赞 删除/举报 发送 说点什么吧...", said + ((EditText) reopened.findViewById(R.id.edit_comment_textMessage)).getHint());   // the row's controls, a reply's word and the box read as the code names them
        String replier = login("13900057004").getNickName();   // a second user answers the comment from the sheet
        comments.getChildAt(0).findViewById(R.id.adaItem_SubjectPosts_comment).performClick();
        EditText box = reopened.findViewById(R.id.edit_comment_textMessage);
        assertEquals("回复: " + author, box.getHint().toString());   // the box names the comment's author
        box.setText("thanks");
        reopened.findViewById(R.id.btn_comment_textMessageSend).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        View reply = comments.findViewHolderForAdapterPosition(0).itemView;   // the newest first: the reply, by its author, to the comment's
        assertEquals(replier + " " + author + ":  ", ((TextView) reply.findViewById(R.id.tv_userNickname)).getText() + " " + ((TextView) reply.findViewById(R.id.tv_reply_name)).getText());
        assertTrue(reply.getTop() >= 0 && reply.getBottom() <= comments.getHeight());   // the reply's row seen whole in the sheet's list
        reply.findViewById(R.id.img_subject_rome).performClick();   // its 删除/举报: the menu offers 删除, the word in the row that acts
        Dialog rome = shownDialog(Dialog_Comment_Posts.class);
        View delete = rome.findViewById(R.id.tv_content);
        waitFor(() -> delete.getWidth() > 0);
        assertEquals("取消", ((TextView) ((ViewGroup) rome.findViewById(R.id.rl_dialog_cancel)).getChildAt(0)).getText().toString());   // its cancel, as the comment of its case names it
        touch(delete);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);   // a finger on 删除 deletes the reply
        ShadowLooper.idleMainLooper();   // the comment's 删除/举报 opened and closed unused, then a comment sent: on the vlog, not a reply to it
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_subject_rome).performClick();
        shownDialog(Dialog_Comment_Posts.class).cancel();
        box.setText("one more");
        reopened.findViewById(R.id.btn_comment_textMessageSend).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals(0, ((Adapter_VlogContent_commentList) comments.getAdapter()).getData().get(0).getParentId());
        reopened.dismiss();

        page.findViewById(R.id.ll_verticalVlog_Detail_more).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals("取消", ((TextView) more.findViewById(R.id.more_cancel)).getText().toString());   // as its field's comment names it
        GridView menu = more.findViewById(R.id.gridView);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View item = menu.getAdapter().getView(i, null, menu);
            ViewGroup tap = item.findViewById(R.id.ll_item_click);
            assertEquals(((TextView) item.findViewById(R.id.tv_gridView_item)).getText().toString(), ((TextView) tap.getChildAt(tap.getChildCount() - 1)).getText().toString());   // the item's tap area holds its picture and word, no bare Click
            if ("下载".contentEquals(((TextView) item.findViewById(R.id.tv_gridView_item)).getText())) tap.performClick();
        }
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);   // "视频已下载完成"
        Dialog done = ShadowDialog.getLatestDialog();

        Act_VerticalVlog_Detail theirs = open(Act_VerticalVlog_Detail.class, questionId);   // the replier's own page of the author's post
        waitFor(() -> ((TextView) theirs.findViewById(R.id.tv_verticalVlog_Detail_script_content)).getText().length() > 0);
        theirs.findViewById(R.id.ll_verticalVlog_Detail_share).performClick();   // the post has its cover: Share opens the share sheet
        Dialog share = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShareInvitation && d.isShowing()).findFirst().get();
        String words = ((TextView) share.findViewById(R.id.share_cancel)).getText() + " ";
        for (int control : new int[]{R.id.share_gameFriends, R.id.share_WechatFriends, R.id.share_WechatMoments, R.id.share_qqFriends, R.id.share_qqSquace, R.id.ll_sharedowlod, R.id.ll_click_change}) words += ((TextView) ((ViewGroup) share.findViewById(control)).getChildAt(((ViewGroup) share.findViewById(control)).getChildCount() - 1)).getText() + " ";
        assertEquals("取消 好友 微信好友 微信朋友圈 QQ好友 QQ空间 下载 换一批 ", words);   // as ShareInvitation's cases name them
        ViewGroup download = share.findViewById(R.id.ll_sharedowlod);
        assertTrue(download.getChildAt(0) == share.findViewById(R.id.img_share_download) && ((TextView) download.getChildAt(1)).getCurrentTextColor() == 0xFFE2E7EE);   // 下载 greyed for another's post: its picture and its word, greyed with it, in its box
        for (Dialog over : new Dialog[]{sheet, rome, more, done, share}) assertTrue(onItsOwnGround(over));   // the sheet, a row's 删除/举报, More, its 视频已下载完成 and Share: the page doesn't show among their words
        share.findViewById(R.id.ll_sharedowlod).performClick();
        assertEquals(Act_Download_Video_Share.class.getName(), shadowOf(theirs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reEditingAPostWithoutTopicsStartsFromItsText() throws Exception {
        login("13900057002");
        Act_VerticalVlog_Detail page = open(Act_VerticalVlog_Detail.class, seed("/auth/V1.3.0/question/addNew", "{\"content\":\"vlog J57 plain\",\"cover\":\"j57.png\"}").getLongValue("questionId"));
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_verticalVlog_Detail_script_content)).getText().length() > 0);
        page.findViewById(R.id.ll_verticalVlog_Detail_share).performClick();   // the owner's first Share, before More: 下载 offered
        assertTrue(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShareInvitation).findFirst().get().findViewById(R.id.ll_sharedowlod).isEnabled());
        page.findViewById(R.id.ll_verticalVlog_Detail_more).performClick();
        GridView menu = ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View item = menu.getAdapter().getView(i, null, menu);
            if ("重新编辑".contentEquals(((TextView) item.findViewById(R.id.tv_gridView_item)).getText())) item.findViewById(R.id.ll_item_click).performClick();
        }
        Act_Vlog_Setting setting = Robolectric.buildActivity(Act_Vlog_Setting.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("vlog J57 plain", ((EditText) setting.findViewById(R.id.edit_vlogSetting_inputContent)).getText().toString());
    }

    /** Each 合拍 sent with its file is a segment of the feed's page (共N段合拍, the post itself the first), in its strip across the page, with its person model's cover, and its maker's level with that model; a plain comment is none; on the owner's page a finger on a row of 合拍's dialog acts on that row's 合拍. */
    @Test
    public void togethersWithAFileAreThePagesSegments() throws Exception {
        login("13900057005");
        seed("/auth/v4/searchEs/addPersonModel", "{\"personModelId\":5707,\"personModelName\":\"角色J57\",\"personModelCover11\":\"http://" + System.getProperty("LocalServer") + "/oss/j57model.png\"}");   // the person model the post and its 合拍 are made with
        long questionId = seed("/auth/V1.3.0/question/addNew", "{\"content\":\"vlog J57 together\",\"personModelId\":5707}").getLongValue("questionId");
        seed("/auth/V1.3.0/questionComment/addNew", "{\"questionId\":" + questionId + ",\"content\":\"plain\"}");
        for (int i = 1; i <= 6; i++) seed("/auth/V1.3.0/questionComment/addNew", "{\"questionId\":" + questionId + ",\"personModelId\":5707,\"questionCommentFileUrl\":\"http://" + System.getProperty("LocalServer") + "/oss/j57seg" + i + ".mp4\"}");   // as the editor sends a 合拍 (Act_Unity_FullScreenEditor:2550)
        Act_VerticalVlog_Details feed = open(Act_VerticalVlog_Details.class, questionId);
        waitFor(() -> feed.findViewById(R.id.tv_verticalVlog_scriptCount) != null && ((TextView) feed.findViewById(R.id.tv_verticalVlog_scriptCount)).getText().length() > 0);
        assertEquals("共7段合拍", ((TextView) feed.findViewById(R.id.tv_verticalVlog_scriptCount)).getText().toString());
        ShadowLooper.idleMainLooper();   // a frame lays the page out: the segments lie in one strip across it, its controls in the window
        for (int control : new int[]{R.id.img_verticalVlog_Detail_fabulous, R.id.ll_verticalVlog_Detail_more, R.id.ll_verticalVlog_dialog, R.id.img_verticalVlog_showBtn}) assertTrue(whollySeen(feed.findViewById(control)));
        RecyclerView strip = feed.findViewById(R.id.rv_verticalVlog_script);   // each segment as wide as its content: all seven side by side in the strip
        assertTrue(strip.getChildCount() == 7 && strip.getChildAt(6).getRight() <= strip.getWidth());
        View mask = strip.getChildAt(0).findViewById(R.id.adaItem_subjectPostsItem_roleList_mask);   // the segment playing is marked: its mask over it, the others' gone
        assertTrue(mask.getWidth() > 0 && whollySeen(mask) && strip.getChildAt(1).findViewById(R.id.adaItem_subjectPostsItem_roleList_mask).getVisibility() == View.GONE);
        for (int i : new int[]{0, 1}) assertEquals(View.VISIBLE, strip.getChildAt(i).findViewById(R.id.adaItem_subjectPostsItem_roleList_roleCover).getVisibility());   // the post's and a 合拍's segment show their person model's cover
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));   // the 合拍's clip plays, and runs no further while the page is read
        strip.getChildAt(1).findViewById(R.id.adaItem_subjectPostsItem_roleList_container).performClick();   // a 合拍 playing: its maker's level with its model, beside the model's name
        waitFor(() -> "正在播放 第2段合拍".contentEquals(((TextView) feed.findViewById(R.id.tv_verticalVlog_scriptNum)).getText()));
        assertEquals("角色J57 lv.1", ((TextView) feed.findViewById(R.id.verticalVlog_Detail_script_roleLevel).findViewById(R.id.tv_levelCount)).getText().toString());
        Act_VerticalVlog_Detail page = open(Act_VerticalVlog_Detail.class, questionId);   // the owner's page: its strip one row too
        RecyclerView pageStrip = page.findViewById(R.id.rv_verticalVlog_script);
        waitFor(() -> pageStrip.getAdapter().getItemCount() == 7);
        ShadowLooper.idleMainLooper();
        assertEquals(pageStrip.getChildAt(0).getHeight(), pageStrip.getHeight());
        page.findViewById(R.id.ll_verticalVlog_dialog).performClick();   // 合拍's dialog there: a row's head opens its author's homepage (VlogTogetherItemListener)
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vlogTogether_content);
        ShadowLooper.idleMainLooper();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adaItem_vlogTogether_comment_HeadIcon).performClick();
        assertEquals(Act_Personal_HomePage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A page opened on a 合拍 that is gone (a shared message's segment id no longer among the post's) starts on the post itself. */
    @Test
    public void aPageOpenedOnAGoneSegmentStartsOnThePost() throws Exception {
        String author = login("13900057010").getNickName();
        Entity_Vlog vlog = new Entity_Vlog();
        vlog.setQuestionId(seed("/auth/V1.3.0/question/addNew", "{\"content\":\"vlog J57 gone\"}").getLongValue("questionId"));
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setEntity_vlog(vlog);
        data.setQuestionCommentId(987654);
        Act_VerticalVlog_Detail page = Robolectric.buildActivity(Act_VerticalVlog_Detail.class, new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        TextView name = page.findViewById(R.id.tv_verticalVlog_Detail_script_userName);
        waitFor(() -> (author + " 饰").contentEquals(name.getText()));
    }

    /** 合拍's dialog (the feed page's 评论) binds each row: a 合拍 shows the lines it was sent with, the post, sent with none, its 第1段合拍 to be tapped. */
    @Test
    public void togethersDialogShowsEachSegmentsLines() throws Exception {
        login("13900057006");
        long questionId = seed("/auth/V1.3.0/question/addNew", "{\"content\":\"vlog J57 lines\"}").getLongValue("questionId");
        seed("/auth/V1.3.0/questionComment/addNew", "{\"questionId\":" + questionId + ",\"questionCommentFileUrl\":\"j57lines.mp4\",\"scriptContent\":\"[{\\\"action\\\":\\\"\\\",\\\"lines\\\":\\\"J57 line\\\",\\\"aside\\\":\\\"\\\"}]\"}");   // the editor's script
        Act_VerticalVlog_Details feed = open(Act_VerticalVlog_Details.class, questionId);
        waitFor(() -> feed.findViewById(R.id.tv_verticalVlog_scriptCount) != null && ((TextView) feed.findViewById(R.id.tv_verticalVlog_scriptCount)).getText().length() > 0);
        feed.findViewById(R.id.ll_verticalVlog_dialog).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vlogTogether_content);
        ShadowLooper.idleMainLooper();
        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adaItem_vlogTogether_comment_VlogNum).hasOnClickListeners());
        rows.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        assertEquals("\nJ57 line", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.adaItem_vlogTogether_comment_VlogContent)).getText().toString());
    }

    /** In 合拍's dialog another user's row shows that user's head, as their head editor saved it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the head's pixels as drawn
    public void togethersDialogShowsAnotherMakersHead() throws Exception {
        login("13900057008");
        String face = "http://" + System.getProperty("LocalServer") + "/oss/j57head.png";
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);   // the maker's head, a plain red picture, uploaded
        red.eraseColor(Color.RED);
        HttpURLConnection put = (HttpURLConnection) new URL(face).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        red.compress(Bitmap.CompressFormat.PNG, 100, put.getOutputStream());
        put.getResponseCode();
        Network_UpdateUserHeadImg_Request head = new Network_UpdateUserHeadImg_Request();
        head.setHeadImg(face);
        post(head, null);
        long questionId = seed("/auth/V1.3.0/question/addNew", "{\"content\":\"vlog J57 head\"}").getLongValue("questionId");
        login("13900057009");   // another user opens the post's 合拍 dialog
        Act_VerticalVlog_Details feed = open(Act_VerticalVlog_Details.class, questionId);
        waitFor(() -> feed.findViewById(R.id.tv_verticalVlog_scriptCount) != null && ((TextView) feed.findViewById(R.id.tv_verticalVlog_scriptCount)).getText().length() > 0);
        feed.findViewById(R.id.ll_verticalVlog_dialog).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vlogTogether_content);
        ShadowLooper.idleMainLooper();
        ImageView maker = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adaItem_vlogTogether_comment_HeadIcon);
        waitFor(() -> maker.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) maker.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
    }

    /** 生成表情包 in a post's more menu opens the gif screen on the post's clip, which gets its GIF and offers to share it. */
    @Test
    public void gifScreenMakesThePostsClipsGif() throws Exception {
        login("13900057003");
        Act_VerticalVlog_Detail page = open(Act_VerticalVlog_Detail.class, seed("/auth/V1.3.0/question/addNew", "{\"content\":\"vlog J57 gif\"}").getLongValue("questionId"));
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_verticalVlog_Detail_script_content)).getText().length() > 0);
        page.findViewById(R.id.ll_verticalVlog_Detail_more).performClick();
        GridView menu = ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View item = menu.getAdapter().getView(i, null, menu);
            if ("生成表情包".contentEquals(((TextView) item.findViewById(R.id.tv_gridView_item)).getText())) item.findViewById(R.id.ll_item_click).performClick();
        }
        Intent gif = shadowOf(page).getNextStartedActivity();
        assertEquals(Act_Generate_Gif.class.getName(), gif.getComponent().getClassName());
        Act_Generate_Gif screen = Robolectric.buildActivity(Act_Generate_Gif.class, gif).setup().get();
        assertEquals(false, screen.isFinishing());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareModuleGif && ShadowDialog.getLatestDialog().isShowing());   // findGif answered the clip's GIF (imageUrl)
        ShadowLooper.idleMainLooper();   // a frame lays the screen out
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels, screen.findViewById(R.id.sri_gif).getWidth());   // the GIF as wide as the window
    }

    /** The gif screen when findGif fails (the network down): its loading dialog, which the person can't close, goes and the screen closes (it stayed). */
    @Test
    public void gifScreenClosesWhenTheGifRequestFails() throws Exception {
        login("13900057011");
        BaseIntent_CarryData post = new BaseIntent_CarryData();
        post.setEntity_vlog(new Entity_Vlog());
        post.getEntity_vlog().setQuestionScriptId(57011L);
        LocalServer.stop();
        try {
            Act_Generate_Gif screen = Robolectric.buildActivity(Act_Generate_Gif.class, new Intent().putExtra("INTENT_MODEL", post)).setup().get();
            Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Loading).findFirst().get();   // shown as the screen opened
            waitFor(() -> screen.isFinishing() && !loading.isShowing());
        } finally {
            LocalServer.start(Integer.parseInt(System.getProperty("LocalServer").split(":")[1]));   // a fresh start, on the port the app knows
        }
    }

    /** The menu of a post its master owns (删除 生成表情包 添加到V选 添加精华帖, as VlogTogetherItemListener builds it): a finger on the word 添加到V选 gives 添加到V选, not the first row's 删除. */
    @Test
    public void aFingerOnTheVSelectionWordGivesThatWord() throws Exception {
        Dialog_Comment_Posts menu = new Dialog_Comment_Posts(Robolectric.buildActivity(Activity.class).setup().get(), "删除", "生成表情包", "添加到V选", "添加精华帖");
        List<String> given = new ArrayList<>();
        menu.setAllSoClick(given::add);
        menu.show();
        View word = menu.findViewById(R.id.tv_addvselection);
        waitFor(() -> word.getWidth() > 0);
        touch(word);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("添加到V选"), given);
    }

    /** A 合拍's clip, once its share screen has downloaded it, goes to WeChat as a content link that WeChat is let read, not as a bare file link; without WeChat the screen says so. */
    @Test
    public void aDownloadedClipGoesToWeChatAsAContentLink() throws Exception {
        login("13900057011");
        String clip = "http://" + System.getProperty("LocalServer") + "/oss/j57share.mp4";
        HttpURLConnection put = (HttpURLConnection) new URL(clip).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(new byte[]{0, 0, 0, 24});
        put.getResponseCode();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // a phone's shared storage, where the clip is saved
        SharedComment comment = new SharedComment();
        comment.setQuestionCommentFileUrl(clip);
        comment.setRoleName("书生");
        Act_Download_Video_Comment_Share screen = Robolectric.buildActivity(Act_Download_Video_Comment_Share.class, new Intent().putExtra("comment", comment)).setup().get();
        waitFor(() -> screen.findViewById(R.id.adaItem_SubjectPosts_postsCover).getVisibility() == View.GONE);   // downloaded: the player takes the cover's place
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);   // a phone without WeChat: the screen stays, and says so
        screen.findViewById(R.id.share_WechatFriends).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);   // and one with it
        screen.findViewById(R.id.share_WechatFriends).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** A comment as the share screen reads it from its extras. */
    private static class SharedComment extends Entity_Comment implements java.io.Serializable {
    }

    private static boolean whollySeen(View video) {
        Rect seen = new Rect();
        return video.getGlobalVisibleRect(seen) && seen.height() == video.getHeight();
    }

    private static <T extends Activity> T open(Class<T> screen, long questionId) {
        Entity_Vlog vlog = new Entity_Vlog();
        vlog.setQuestionId(questionId);
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setEntity_vlog(vlog);
        return Robolectric.buildActivity(screen, new Intent().putExtra("INTENT_MODEL", data)).setup().get();
    }
}
