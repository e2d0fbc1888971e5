/*
 * Links the collab comment dialog's trigger callbacks to the details adapter. onItemTrigger turns
 * the adapter trigger off, and onItemIsVisible turns it on and, for a non-null vlog, clears focus
 * on every script video of the focused vlog before writing the given vlog into totalVlog_entities
 * and the adapter at currentPosition. Both return false.
 */
package com.calnonor.app.ui.verticalvlog.activity;

import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.ui.verticalvlog.Dialog_Comment_VlogTogether;

class CommentTriggerListener implements Dialog_Comment_VlogTogether.OnitemTriggerLisrener {
    final VerticalVlogItemClickListener listener;

    CommentTriggerListener(final VerticalVlogItemClickListener listener) {
        this.listener = listener;
    }

    public boolean onItemTrigger(boolean trigger) {
        this.listener.activity.adapter_verticalVlog_details.isTrigger(false);
        return false;
    }

    public boolean onItemIsVisible(Entity_Vlog posts, boolean isChecked) {
        this.listener.activity.adapter_verticalVlog_details.isTrigger(true);
        if (posts != null) {
            // Requires onFocusVlogEntity and its script video list to be non-null whenever posts
            // is non-null.
            for (int i = 0; i < this.listener.activity.onFocusVlogEntity.getScriptVideoList().size(); ++i) {
                this.listener.activity.onFocusVlogEntity.getScriptVideoList().get(i).setOnFocus(false);
            }

            // The list and the adapter are updated at the same index so the adapter stays in step
            // with totalVlog_entities.
            this.listener.activity.totalVlog_entities.set(this.listener.activity.currentPosition, posts);
            this.listener.activity.adapter_verticalVlog_details.setDataByPosition(this.listener.activity.currentPosition, posts);
        }

        return false;
    }
}
