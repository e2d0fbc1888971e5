package com.calnonor.app.ui.gameplay.activity;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import java.util.ArrayList;
import java.util.List;

/**
 * This screen shows scene details, with a speech-bubble slot for each user play record. Each slot
 * has its own head image, text, creator name, label and background views, numbered by position.
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_leabel1,img_leabel2;
    private AppCompatTextView tv_creatorName1, tv_creatorName2, tv_stateTitle1, tv_stateTitle2;
    private View_CustomRoundHeadView crv_message_bubble_head1, crv_message_bubble_head2;
    private AppCompatImageView img_bubble_bg1, img_bubble_bg2;
    /**
     * showBubble takes its list as a parameter of the same name, so inside that method this field
     * is shadowed and not read.
     */
    private List<UserPlayInfo> userPlayInfoList = new ArrayList<>();
    /**
     * This is the game id the screen is showing. It is compared against each record to decide
     * whether to apply the special styling.
     */
    private long avatarAiWorldGameId;

    /**
     * @param userPlayInfoList 用户战绩列表
     *                         展示不同数量的用户信息气泡
     */
    @SuppressLint("SetTextI18n")
    private void showBubble(List<UserPlayInfo> userPlayInfoList) {
        // The branches are tried from the largest count down, so the first size the list reaches
        // picks the layout. At most 22 records are shown and entries from index 22 on are ignored.
        // An empty list matches no branch, so neither a layout method nor a cover is called.
        if (userPlayInfoList.size() >= 22) {
            LogManager.i("气泡数量22== " + userPlayInfoList.size());
            // The layout method for the chosen count runs first. The showCoverN calls that follow
            // fill the slots by index.
            showBubbleInfo22();
            // Slot N always takes list element N-1. The caller's list order therefore decides
            // which bubble each record lands in.
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
            showCover17(userPlayInfoList.get(16));
            showCover18(userPlayInfoList.get(17));
            showCover19(userPlayInfoList.get(18));
            showCover20(userPlayInfoList.get(19));
            showCover21(userPlayInfoList.get(20));
            showCover22(userPlayInfoList.get(21));
        } else if (userPlayInfoList.size() >= 21) {
            LogManager.i("气泡数量21== " + userPlayInfoList.size());
            showBubbleInfo21();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
            showCover17(userPlayInfoList.get(16));
            showCover18(userPlayInfoList.get(17));
            showCover19(userPlayInfoList.get(18));
            showCover20(userPlayInfoList.get(19));
            showCover21(userPlayInfoList.get(20));
        } else if (userPlayInfoList.size() >= 20) {
            LogManager.i("气泡数量20== " + userPlayInfoList.size());
            showBubbleInfo20();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
            showCover17(userPlayInfoList.get(16));
            showCover18(userPlayInfoList.get(17));
            showCover19(userPlayInfoList.get(18));
            showCover20(userPlayInfoList.get(19));
        } else if (userPlayInfoList.size() >= 19) {
            LogManager.i("气泡数量19== " + userPlayInfoList.size());
            showBubbleInfo19();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
            showCover17(userPlayInfoList.get(16));
            showCover18(userPlayInfoList.get(17));
            showCover19(userPlayInfoList.get(18));
        } else if (userPlayInfoList.size() >= 18) {
            LogManager.i("气泡数量18== " + userPlayInfoList.size());
            showBubbleInfo18();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
            showCover17(userPlayInfoList.get(16));
            showCover18(userPlayInfoList.get(17));
        } else if (userPlayInfoList.size() >= 17) {
            LogManager.i("气泡数量17== " + userPlayInfoList.size());
            showBubbleInfo17();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
            showCover17(userPlayInfoList.get(16));
        } else if (userPlayInfoList.size() >= 16) {
            LogManager.i("气泡数量16== " + userPlayInfoList.size());
            showBubbleInfo16();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
            showCover16(userPlayInfoList.get(15));
        } else if (userPlayInfoList.size() >= 15) {
            LogManager.i("气泡数量15== " + userPlayInfoList.size());
            showBubbleInfo15();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
            showCover15(userPlayInfoList.get(14));
        } else if (userPlayInfoList.size() >= 14) {
            LogManager.i("气泡数量14== " + userPlayInfoList.size());
            showBubbleInfo14();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
            showCover14(userPlayInfoList.get(13));
        } else if (userPlayInfoList.size() >= 13) {
            LogManager.i("气泡数量13== " + userPlayInfoList.size());
            showBubbleInfo13();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
            showCover13(userPlayInfoList.get(12));
        } else if (userPlayInfoList.size() >= 12) {
            LogManager.i("气泡数量12== " + userPlayInfoList.size());
            showBubbleInfo12();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
            showCover12(userPlayInfoList.get(11));
        } else if (userPlayInfoList.size() >= 11) {
            LogManager.i("气泡数量11== " + userPlayInfoList.size());
            showBubbleInfo11();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
            showCover11(userPlayInfoList.get(10));
        } else if (userPlayInfoList.size() >= 10) {
            LogManager.i("气泡数量10== " + userPlayInfoList.size());
            showBubbleInfo10();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
            showCover10(userPlayInfoList.get(9));
        } else if (userPlayInfoList.size() >= 9) {
            LogManager.i("气泡数量9== " + userPlayInfoList.size());
            showBubbleInfo9();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
            showCover9(userPlayInfoList.get(8));
        } else if (userPlayInfoList.size() >= 8) {
            LogManager.i("气泡数量8== " + userPlayInfoList.size());
            showBubbleInfo8();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
            showCover8(userPlayInfoList.get(7));
        } else if (userPlayInfoList.size() >= 7) {
            LogManager.i("气泡数量7== " + userPlayInfoList.size());
            showBubbleInfo7();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
            showCover7(userPlayInfoList.get(6));
        } else if (userPlayInfoList.size() >= 6) {
            LogManager.i("气泡数量6== " + userPlayInfoList.size());
            showBubbleInfo6();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
            showCover6(userPlayInfoList.get(5));
        } else if (userPlayInfoList.size() >= 5) {
            LogManager.i("气泡数量5== " + userPlayInfoList.size());
            showBubbleInfo5();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
            showCover5(userPlayInfoList.get(4));
        } else if (userPlayInfoList.size() >= 4) {
            LogManager.i("气泡数量4== " + userPlayInfoList.size());
            showBubbleInfo4();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
            showCover4(userPlayInfoList.get(3));
        } else if (userPlayInfoList.size() >= 3) {
            LogManager.i("气泡数量3== " + userPlayInfoList.size());
            showBubbleInfo3();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
            showCover3(userPlayInfoList.get(2));
        } else if (userPlayInfoList.size() >= 2) {
            LogManager.i("气泡数量2== " + userPlayInfoList.size());
            showBubbleInfo2();
            showCover1(userPlayInfoList.get(0));
            showCover2(userPlayInfoList.get(1));
        } else if (userPlayInfoList.size() >= 1) {
            LogManager.i("气泡数量1== " + userPlayInfoList.size());
            showBubbleInfo1();
            showCover1(userPlayInfoList.get(0));
        }

    }

    /**
     * Binds one record to slot 1. The head image, content text, creator name, type label and
     * bubble background all take their values from this record.
     */
    private void showCover1(UserPlayInfo userPlayInfo) {
        // Glide.with(this) ties the load to this activity's lifecycle. Both the placeholder and
        // the error image are the default head icon, so a slow or failed URL still shows a head.
        Glide.with(this)
                .load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head1);
        tv_stateTitle1.setText(userPlayInfo.getPlayContent());
        LogManager.i("气泡数量1名称== " + userPlayInfo.getName());
        // The name is shown behind a "——" prefix. Building the text by concatenation is the reason
        // for the SetTextI18n suppression on showBubble.
        tv_creatorName1.setText("——" + userPlayInfo.getName());
        // Location 1 is story, 2 is copy and 3 is hook. Any other value, including 4 from another
        // game, leaves img_leabel1 showing its previous image, because no branch clears it.
        if (userPlayInfo.getLocation() == 1) { // 1故事 2复刻 场景内容
            img_leabel1.setImageResource(R.drawable.story_label);
        } else if(userPlayInfo.getLocation() ==2) {
            img_leabel1.setImageResource(R.drawable.copy_label);
        }
        else if(userPlayInfo.getLocation() ==3) {
            img_leabel1.setImageResource(R.drawable.hook_label);
        }

        // avatarAiWorldGameId is a primitive long, so it is autoboxed to Long before equals runs.
        // The match holds by value only when getAvatarAiWorldGameId() also returns a Long, and
        // that id must be non-null because equals is called on it.
        if (userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {// 角色战绩单独显示颜色
            // Location 4 gets the finished style only when the record belongs to this screen's own
            // game id. For any other game, a location of 4 falls back to the plain bubble
            // background.
            if (userPlayInfo.getLocation()== 4){
                img_bubble_bg1.setImageResource(R.drawable.end_hook_bubble_bg);
                // This overrides the label. The earlier chain maps only 1, 2 and 3, so for
                // location 4 the label keeps whatever image it already had until this line. The
                // label chain must therefore run before this check.
                img_leabel1.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg1.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            // Every path sets the bubble background explicitly. This stops a view reused from an
            // earlier call from keeping the finished style.
            img_bubble_bg1.setImageResource(R.drawable.scene_message_bubble_bg);
        }
    }

    /**
     * Binds one record to slot 2 with the same rules as showCover1. The text fields are set last
     * and no name is logged, but since each view is written independently the order does not
     * change the result.
     */
    private void showCover2(UserPlayInfo userPlayInfo) {
        Glide.with(this)
                .load(userPlayInfo.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_message_bubble_head2);

        // Same mapping as slot 1: location 1, 2 or 3 picks a label. Other values leave img_leabel2
        // unchanged.
        if (userPlayInfo.getLocation() == 1) { // 1故事 2复刻 场景内容
            img_leabel2.setImageResource(R.drawable.story_label);
        } else if(userPlayInfo.getLocation() ==2) {
            img_leabel2.setImageResource(R.drawable.copy_label);
        }
        else if(userPlayInfo.getLocation() ==3) {
            img_leabel2.setImageResource(R.drawable.hook_label);
        }

        // Same own-game check as slot 1. Only location 4 on this screen's own game id swaps in the
        // finished background and label.
        if (userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) { // 角色战绩单独显示颜色
            if (userPlayInfo.getLocation()== 4){
                img_bubble_bg2.setImageResource(R.drawable.end_hook_bubble_bg);
                img_leabel2.setImageResource(R.drawable.hook_label_complete);
            }else{
                img_bubble_bg2.setImageResource(R.drawable.scene_message_bubble_bg);
            }
        } else {
            img_bubble_bg2.setImageResource(R.drawable.scene_message_bubble_bg);
        }

        // The content and name are shown as given. The creator name always carries the "——"
        // prefix, so a missing name still shows the dashes.
        tv_stateTitle2.setText(userPlayInfo.getPlayContent());
        tv_creatorName2.setText("——" + userPlayInfo.getName());
    }
}
