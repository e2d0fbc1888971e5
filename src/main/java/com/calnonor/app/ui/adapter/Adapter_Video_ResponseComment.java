/*
 * Binds a list of video comment replies into RecyclerView rows, each showing the author's
 * nickname, the comment text and a relative time. setData replaces the whole list reference and
 * refreshes every row. onBindViewHolder defers to dealWithViewHolder, which reads the entry at the
 * row's position. Times are measured against a single timestamp taken when the adapter is built,
 * so they do not advance while the adapter lives.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_VideoCommentInfo;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.Date;
import java.util.List;

/**
 * Description: 评论详情列表适配器
 */
public class Adapter_Video_ResponseComment extends RecyclerView.Adapter<Adapter_Video_ResponseComment.ViewHolder> {
    private final Context mCtx;
    private List<Entity_VideoCommentInfo> videoCommentInfos = null;
    private final Adapter_PersonalCenter_works.ViewHolder viewHolder = null;
    /**
     * Milliseconds since the epoch, fixed at construction; each row's time text is computed from
     * this value and the comment's creation time.
     */
    private long cur_Time = 0;

    public Adapter_Video_ResponseComment(Context context) {
        mCtx = context;
        cur_Time = new Date().getTime();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up on
     * the next bind; a null list simply yields zero rows.
     */
    public void setData(List<Entity_VideoCommentInfo> commentList) {
        videoCommentInfos = commentList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.
                from(mCtx).inflate(R.layout.adapter_video_responsecomment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (videoCommentInfos != null && videoCommentInfos.size() > 0) {
            dealWithViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (videoCommentInfos != null && videoCommentInfos.size() > 0) {
            return videoCommentInfos.size();
        }
        return 0;
    }

    private void dealWithViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        if (viewHolder == null) {
            return;
        }
        if (videoCommentInfos != null && videoCommentInfos.size() > 0) {
            try {
                final Entity_VideoCommentInfo commentInfo = videoCommentInfos.get(position);
                // Entries that are null or carry an id of zero or less are not bound.
                if (commentInfo != null && commentInfo.getVideoCommentId() > 0) {
                    //名字
                    final String nickName = commentInfo.getNickName();
                    // Leading and trailing whitespace and any line breaks are dropped before the
                    // colon is added, so " ab\n" becomes "ab:"; a null nickname gives just ":".
                    viewHolder.item_responseComment_name.setText((nickName == null ? "" : nickName.trim().replace("\n", "")) + ":");
                    //内容
                    viewHolder.item_responseComment_content.setText("" + commentInfo.getContent());
                    //时间
                    viewHolder.item_responseComment_time.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, commentInfo.getCreateTime()));
                }

            } catch (Exception e) {
                // Any exception during binding, such as an out-of-range position, is printed, and
                // the row keeps whatever it showed before.
                e.printStackTrace();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_responseComment_content;
        private final AppCompatTextView item_responseComment_time;
        private final AppCompatTextView item_responseComment_name;

        public ViewHolder(View view) {
            super(view);

            item_responseComment_content = view.findViewById(R.id.item_responseComment_content);
            item_responseComment_time = view.findViewById(R.id.item_responseComment_time);
            item_responseComment_name = view.findViewById(R.id.item_responseComment_name);
        }
    }
}
