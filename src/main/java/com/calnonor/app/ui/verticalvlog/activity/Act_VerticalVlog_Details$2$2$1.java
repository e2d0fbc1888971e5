package com.calnonor.app.ui.verticalvlog.activity;

import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;

    /**
     * Confirm handler for deleting the main post from the script-video menu.
     */
    class Act_VerticalVlog_Details$2$2$1 implements ConfirmDialog.ClickListenerInterface {
        final VerticalVlogItemClickListener.ScriptVideoMoreListener outer;

        Act_VerticalVlog_Details$2$2$1(VerticalVlogItemClickListener.ScriptVideoMoreListener outer) {
            this.outer = outer;
        }

        @Override
        public void doLeftJob() {
            // The more-menu is closed first, so the reason dialog or the delete does not open on
            // top of it.
            outer.outer.activity.moreDialog.dismiss();
            // A reason is required only when the post has getMaster() > 0, someone is logged in,
            // and the user is not the post's author. In all other cases the post is deleted
            // straight away with an empty reason.
            if (outer.posts.getMaster() > 0 && outer.outer.activity.loginUser != null && outer.posts != null && outer.outer.activity.loginUser.getUserId() != outer.posts.getUserId()) {
                Dialog_Vlog_Details_Delete delete = new Dialog_Vlog_Details_Delete(outer.outer.activity.getContext(), "包含违规信息", "内容质量差", "内容重复");
                delete.setAllSoClick(new Act_VerticalVlog_Details$2$2$1$1(this));
                delete.setMutualsoClick(new Act_VerticalVlog_Details$2$2$1$2(this));
                delete.setMyClick(new Act_VerticalVlog_Details$2$2$1$3(this));
                delete.show();
                return;
            }
            outer.outer.activity.questionDelete(outer.posts, "");
        }

        /**
         * The right button takes no action here.
         */
        @Override
        public void doRightJob() {
        }
    }
