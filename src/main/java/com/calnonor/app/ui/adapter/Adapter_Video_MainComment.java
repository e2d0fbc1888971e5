/*
 * Lists video comments, each with an avatar, nickname, content, a relative time and, when present,
 * a nested reply list shown by its own Adapter_Video_ResponseComment. Relative times are measured
 * against one timestamp taken when the adapter is built. Taps leave through two listeners:
 * OnItemSelectedListener gets type 0 for reply and type 1 for expanding all replies, and
 * OnItemSelectedhideListener gets the commenter's user id on an avatar tap. setData replaces the
 * whole list and redraws.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_VideoCommentInfo;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_Video_MainComment extends RecyclerView.Adapter<Adapter_Video_MainComment.ViewHolder> {

    // 上下文
    private final Context mCtx;
    // 数据集
    private List<Entity_VideoCommentInfo> videoCommentInfos = null;
    // 时间
    private final long cur_Time;
    // 条目选择回调
    private OnItemSelectedListener listener = null;
    // 拉黑接口
    private OnItemSelectedhideListener hidelistener = null;

    public Adapter_Video_MainComment(final Context context) {
        this.mCtx = context;

        // Because the time is read only once here, displayed times do not advance while this
        // adapter instance lives.
        cur_Time = new Date().getTime();
    }

    /**
     * 设置数据集
     * @param videoCommentInfoList 数据
     */
    public void setData(@NonNull List<Entity_VideoCommentInfo> videoCommentInfoList) {
        // The adapter keeps its own list filled with the caller's entity objects. An empty
        // argument leaves it empty, and the rows disappear on the redraw.
        if (videoCommentInfos == null) {
            videoCommentInfos = new ArrayList<>();
        } else {
            videoCommentInfos.clear();
        }

        videoCommentInfos.addAll(videoCommentInfoList);

        notifyDataSetChanged();
    }

    /**
     * 接口
     * @param listener 接口
     */
    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
    /**
     * Registers the receiver of avatar taps; it is null until this is called.
     */
    public void OnItemSelectedhideListener(OnItemSelectedhideListener listener) {
        this.hidelistener = listener;
    }

    /**
     * Receives the user id of the comment whose avatar was tapped.
     */
    public interface OnItemSelectedhideListener {
        void onItemHideSelected(long userid);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same comment layout, whatever the view type.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_video_comment, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The guard skips binding when there is no data, which matches getItemCount returning 0 in
        // that case.
        if (videoCommentInfos != null && videoCommentInfos.size() > 0) {
            dealWithViewHolder(viewHolder, i, videoCommentInfos.get(i));
        }
    }

    @Override
    public int getItemCount() {
        if (videoCommentInfos != null && videoCommentInfos.size() > 0) {
            return videoCommentInfos.size();
        }

        return 0;
    }

    /**
     * 处理ViewHolder
     * @param viewHolder 处理对应的View
     * @param position 位置信息
     * @param entity 实体类
     */
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_VideoCommentInfo entity) {
        if (viewHolder == null || entity == null) {
            return;
        }

        try {
            // ① 设置用户头像
            if (StringUtil.isLegalLink(entity.getHeadImg())) {
                Glide.with(mCtx).load(entity.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.item_videoComment_headIcon_CRHV);
            } else {
                Glide.with(mCtx).load(R.drawable.icon_default_headicon)
                        .into(viewHolder.item_videoComment_headIcon_CRHV);
            }
            // ② 设置用户名称
            viewHolder.item_videoComment_commenterName.setText(entity.getNickName());
            // ③ 评论内容
            viewHolder.item_videoComment_commentContent.setText(entity.getContent());
            // ④ 设置评论时长
            viewHolder.item_videoComment_commentTimeDiff.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, entity.getCreateTime()));
            // ⑤ 设置回复评论
            if (entity.getResponseComment() != null) {
                viewHolder.item_videoComment_responseCommentListContain.setVisibility(View.VISIBLE);
                // A fresh reply adapter is created on every bind, so nested rows always reflect
                // the current entity's replies.
                final Adapter_Video_ResponseComment responseComment = new Adapter_Video_ResponseComment(mCtx);
                viewHolder.item_videoComment_responseCommentList.setAdapter(responseComment);
                responseComment.setData(entity.getResponseComment());
            // The "all replies" button is hidden once replies were loaded or when there are at
            // most 2. For example, a count of 5 not yet loaded shows "全部评论(5)". Clearing the
            // listener keeps a recycled hidden view from firing an old row's action.
            if (entity.isHasBeenLoad() || entity.getResponseCommentCount() <= 2) {
                viewHolder.item_videoComment_responseCommentCount.setVisibility(View.GONE);
                viewHolder.item_videoComment_responseCommentCount.setOnClickListener(null);
            } else {
                viewHolder.item_videoComment_responseCommentCount.setVisibility(View.VISIBLE);
                viewHolder.item_videoComment_responseCommentCount.setText("全部评论("+entity.getResponseCommentCount()+")");
                // After reporting type 1, the comment is marked loaded and the list is redrawn,
                // which hides this button through the check above.
                viewHolder.item_videoComment_responseCommentCount.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemSelected(position,1, entity);
                    }
                    entity.setHasBeenLoad(true);
                    videoCommentInfos.set(position, entity);

                    notifyDataSetChanged();
                });
            }

            } else {
                viewHolder.item_videoComment_responseCommentListContain.setVisibility(View.GONE);
                viewHolder.item_videoComment_responseCommentCount.setVisibility(View.GONE);
            }

            // Content longer than 100 characters starts limited with setMaxEms(100) and shows the
            // "show all" control. The expanded state is kept only on the view, not on the entity,
            // so a rebind starts limited again.
            if (entity.getContent() != null && entity.getContent().length()>100){
                viewHolder.item_videoComment_commentContent.setMaxEms(100);
                viewHolder.item_videoComment_showTotal.setVisibility(View.VISIBLE);
                viewHolder.item_videoComment_showTotal.setOnClickListener(v -> {
                    viewHolder.item_videoComment_commentContent.setMaxEms(200);
                    viewHolder.item_videoComment_showTotal.setVisibility(View.GONE);
                });
            }else {
                viewHolder.item_videoComment_commentContent.setMaxEms(200);
                viewHolder.item_videoComment_showTotal.setVisibility(View.GONE);
            }

            // 回复评论
            viewHolder.item_videoComment_postComment.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(position,0, entity);
                }
            });

            // 拉黑
            viewHolder.item_videoComment_headIcon_CRHV.setOnClickListener(v->{
                if (hidelistener !=null){
                    // The user id is read from the list at the position captured when the row was
                    // bound.
                    hidelistener.onItemHideSelected(videoCommentInfos.get(position).getUserId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // 用户头像
        private final View_CustomRoundHeadView item_videoComment_headIcon_CRHV;
        // 评论者昵称
        private final AppCompatTextView item_videoComment_commenterName;
        // 评论内容
        private final AppCompatTextView item_videoComment_commentContent;
        // 显示全部
        private final AppCompatTextView item_videoComment_showTotal;
        // 评论时长
        private final AppCompatTextView item_videoComment_commentTimeDiff;
        // 回复评论
        private final AppCompatImageView item_videoComment_postComment;

        private final RelativeLayout item_videoComment_responseCommentListContain;    // 展示响应的评论内容
        // 评论回复列表
        private final RecyclerView item_videoComment_responseCommentList;

        // 展示总的回复评论数量
        private final AppCompatTextView item_videoComment_responseCommentCount;

        public ViewHolder(@NonNull View tmpItemView) {
            super(tmpItemView);

            // Each row gets its own vertical layout manager, because a RecyclerView cannot share
            // one with another list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            item_videoComment_headIcon_CRHV = tmpItemView.findViewById(R.id.item_videoComment_headIcon_CRHV);
            item_videoComment_commenterName = tmpItemView.findViewById(R.id.item_videoComment_commenterName);
            item_videoComment_commentContent = tmpItemView.findViewById(R.id.item_videoComment_commentContent);
            item_videoComment_showTotal = tmpItemView.findViewById(R.id.item_videoComment_showTotal);
            item_videoComment_commentTimeDiff = tmpItemView.findViewById(R.id.item_videoComment_commentTimeDiff);
            item_videoComment_postComment = tmpItemView.findViewById(R.id.item_videoComment_postComment);
            item_videoComment_responseCommentListContain = tmpItemView.findViewById(R.id.item_videoComment_responseCommentListContain);
            item_videoComment_responseCommentList = tmpItemView.findViewById(R.id.item_videoComment_responseCommentList);
            item_videoComment_responseCommentList.setLayoutManager(layoutManager);

            item_videoComment_responseCommentCount = tmpItemView.findViewById(R.id.item_videoComment_responseCommentCount);
        }
    }
}
