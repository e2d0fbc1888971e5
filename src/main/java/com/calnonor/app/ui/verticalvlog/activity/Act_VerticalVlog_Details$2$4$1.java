package com.calnonor.app.ui.verticalvlog.activity;

import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.moderator.dialog.Dialog_Vlog_Details_Delete;

    /**
     * Confirm handler for deleting a post from the post-level menu.
     */
    class Act_VerticalVlog_Details$2$4$1 implements ConfirmDialog.ClickListenerInterface {
        final CommentItemListener outer;
        final Entity_Vlog posts;

        Act_VerticalVlog_Details$2$4$1(CommentItemListener outer, Entity_Vlog posts) {
            this.outer = outer;
            this.posts = posts;
        }

        @Override
        public void doLeftJob() {
            // Delete at once with an empty reason when getMaster() <= 0, no user is logged in, or
            // the user is the author. Otherwise a reason dialog opens.
            if (this.posts.getMaster() <= 0 || outer.listener.activity.loginUser == null || outer.listener.activity.loginUser.getUserId() == this.posts.getUserId()) {
                outer.listener.activity.questionDelete(this.posts, "");
                return;
            }
            Dialog_Vlog_Details_Delete delete = new Dialog_Vlog_Details_Delete(outer.listener.activity.getContext(), "包含违规信息", "内容质量差", "内容重复");
            delete.setAllSoClick(new Act_VerticalVlog_Details$2$4$1$1(this));
            delete.setMutualsoClick(new Act_VerticalVlog_Details$2$4$1$2(this));
            delete.setMyClick(new Act_VerticalVlog_Details$2$4$1$3(this));
            delete.show();
        }

        /**
         * The right button takes no action here.
         */
        @Override
        public void doRightJob() {
        }
    }
