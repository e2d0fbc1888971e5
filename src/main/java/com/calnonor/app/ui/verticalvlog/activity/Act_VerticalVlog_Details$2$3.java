package com.calnonor.app.ui.verticalvlog.activity;

import android.content.Intent;

import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.Act_Download_Video_Share;
import com.calnonor.app.ui.activity.Act_Generate_Gif;
import com.calnonor.app.ui.activity.Act_Invitation_Friends;
import com.calnonor.app.ui.dialog.ShareInvitation;
import com.calnonor.app.utils.IntentData;

    /**
     * Share-sheet actions for one vlog post. Every action reads posts.
     */
    class Act_VerticalVlog_Details$2$3 implements ShareInvitation.SharingListener {
        final VerticalVlogItemClickListener outer;
        final Entity_Vlog posts;

        Act_VerticalVlog_Details$2$3(VerticalVlogItemClickListener outer, Entity_Vlog posts) {
            this.outer = outer;
            this.posts = posts;
        }

        @Override
        public void onShareInGif() {
            LogManager.i("生成gif");
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setEntity_vlog(this.posts);
            carryData.setPosition(0);
            carryData.setScreenType(this.posts.getScreenType());
            IntentData.startNewActivity(outer.activity.getContext(), Act_Generate_Gif.class, carryData);
        }

        @Override
        public void onShareInApplication() {
            // Sends the post as plain extras, so these keys must match what Act_Invitation_Friends
            // reads. The nickname goes in as theatreName and the role name as userName.
            Intent wu_shareIntent = new Intent(outer.activity, Act_Invitation_Friends.class);
            wu_shareIntent.putExtra("theatreId", this.posts.getQuestionId());
            wu_shareIntent.putExtra("theatreName", this.posts.getNickName());
            wu_shareIntent.putExtra("userName", this.posts.getRoleName());
            wu_shareIntent.putExtra("videoCover", this.posts.getCover());
            wu_shareIntent.putExtra("shareType", "questionComment");
            outer.activity.startActivity(wu_shareIntent);
        }

        @Override
        public void onShareDowlod() {
            // Only the post is carried to the download-and-share screen.
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setEntity_vlog(this.posts);
            IntentData.startNewActivity(outer.activity.getContext(), Act_Download_Video_Share.class, carryData);
        }
    }
