/*
 * Shows a list of video clips as cards and flips the focused card to a playing state. setData
 * replaces the whole list and setOnFocusPosition marks one row as focused; both redraw every row.
 * For each row, dealWithVideoViewHolder sets the label, cover image and the views that are shown,
 * then runs the flip animation when the row has focus. Clicks on a card's cover go to the
 * registered OnItemSelectedListener. The isShowbg flag from setData overrides the focus display
 * for every row.
 */
package com.calnonor.app.ui.piascript.mycenter.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Pia_Video_Play extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Backing list for all rows, cleared and refilled in place by setData and read by position
     * when binding.
     */
    private List<PiaGameVideoResponse> piaGameVideoResponseList = new ArrayList<>();
    private OnItemSelectedListener listener = null;
    private String titleCover;
    /**
     * When true, binding never starts the flip and always shows the clip label while hiding the
     * playing badge and cover overlay, whatever the focus.
     */
    private boolean isShowbg = false;

    public Adapter_Pia_Video_Play(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Stores the cover title and display flag, empties the current rows, then appends the given
     * list and redraws everything; a null or empty list leaves zero rows.
     */
    public void setData(List<PiaGameVideoResponse> list, boolean isPlaying, String titleCover, boolean isShowbg) {
        this.titleCover = titleCover;
        this.isShowbg = isShowbg;

        //先清空数据
        if (piaGameVideoResponseList == null) {
            piaGameVideoResponseList = new ArrayList<>();
        } else {
            piaGameVideoResponseList.clear();
        }

        if (piaGameVideoResponseList != null && piaGameVideoResponseList.size() > 0 && isPlaying) {
            for (int i = 0; i < piaGameVideoResponseList.size(); i++) {
                PiaGameVideoResponse responseBean = piaGameVideoResponseList.get(i);
                responseBean.setOnFocus(i == 0);
                piaGameVideoResponseList.set(i, responseBean);
            }
        }
        if (null != list && list.size() > 0) {
            this.piaGameVideoResponseList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置item 在某一种状态下（焦点或非焦点）
     *
     * @param position 获得焦点的位置
     */
    public void setOnFocusPosition(final int position) {
        if (piaGameVideoResponseList == null) {
            return;
        }
        // Exactly the row at position becomes focused and all others lose focus; a position
        // outside 0..size-1 leaves no row focused. The full redraw then rebinds every row, so the
        // newly focused one starts its flip.
        for (int i = 0; i < piaGameVideoResponseList.size(); i++) {
            PiaGameVideoResponse responseBean = piaGameVideoResponseList.get(i);
            responseBean.setOnFocus(i == position);
            piaGameVideoResponseList.set(i, responseBean);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new VideoViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_game_play_videolist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (piaGameVideoResponseList != null && piaGameVideoResponseList.size() > 0) {
            // The cast holds because onCreateViewHolder only ever creates VideoViewHolder.
            dealWithVideoViewHolder((VideoViewHolder) holder, position, piaGameVideoResponseList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Gives 0 for a null or empty list, otherwise the list size.
        return piaGameVideoResponseList != null && piaGameVideoResponseList.size() > 0 ? piaGameVideoResponseList.size() : 0;
    }

    private void dealWithVideoViewHolder(final VideoViewHolder videoViewHolder, final int position, final PiaGameVideoResponse person) {
        if (videoViewHolder == null) {
            return;
        }
        // A row with a video id shows "subDrama-video", e.g. sub drama 2, video 3 gives "2-3". A
        // row without one shows "片头" at position 0 and "剧情" plus the sub-drama number elsewhere,
        // in a different text colour.
        if (person.getPiaGameVideoId() != null) {
            videoViewHolder.item_videoList_clipNumber.setVisibility(View.VISIBLE);
            videoViewHolder.item_videoList_clipNumber.setText(person.getSubDramaNum() + "-" + person.getVideoNum());
            videoViewHolder.item_videoList_clipNumber.setTextColor(Color.parseColor("#FFFFFF"));

        } else {
            /**
             * 第一项：片头   其余：剧情
             */
            if (position > 0) {
                videoViewHolder.item_videoList_clipNumber.setText("剧情" + person.getSubDramaNum());
            } else {
                videoViewHolder.item_videoList_clipNumber.setText("片头");
            }

            videoViewHolder.item_videoList_clipNumber.setTextColor(Color.parseColor("#FFE81A"));
        }

        // Glide shows the default head icon while loading and on failure; a blank cover gets the
        // empty rounded drawable instead.
        if (StringUtil.isNotBlank(person.getCover())) {
            Glide.with(mCtx)
                    .load(person.getCover())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(videoViewHolder.adaItem_pia_game_VideoCover);
        } else {
            videoViewHolder.adaItem_pia_game_VideoCover.setImageResource(R.drawable.item_empty_radius_6dp);
        }

        // Every branch sets each view's visibility explicitly because holders are recycled and
        // would otherwise keep the previous row's state.
        if (person.isOnFocus()) {
            videoViewHolder.rl_item_rlSignOnPlay.setVisibility(View.VISIBLE);
            videoViewHolder.item_videoList_clipNumber.setVisibility(View.GONE);
            videoViewHolder.item_rl_video_cover.setVisibility(View.GONE);
            //如果是本视频 则执行翻转动画
            if (piaGameVideoResponseList.get(position).getPiaSubDramaId() == person.getPiaSubDramaId()) {
                if (!isShowbg) {
                    flipAnimation(videoViewHolder.rl_item_video_cover, videoViewHolder.rl_item_video_Seen, position, person);
                }
            }

        } else {
            // A row without focus gets its cover, overlay and label back after an earlier flip hid
            // them.
            videoViewHolder.rl_item_rlSignOnPlay.setVisibility(View.GONE);
            videoViewHolder.rl_item_video_cover.setVisibility(View.VISIBLE);
            videoViewHolder.item_rl_video_cover.setVisibility(View.VISIBLE);
            videoViewHolder.item_videoList_clipNumber.setVisibility(View.VISIBLE);
        }


        // Runs after the focus branch so it overrides whatever that branch set.
        if(isShowbg){
            videoViewHolder.item_videoList_clipNumber.setVisibility(View.VISIBLE);
            videoViewHolder.rl_item_rlSignOnPlay.setVisibility(View.GONE);
            videoViewHolder.item_rl_video_cover.setVisibility(View.GONE);
        }


        // The listener receives the row's position, a fixed 0 as the second argument and the row's
        // item.
        videoViewHolder.rl_item_video_cover.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(position, 0, person);
            }
        });

    }

    // 翻转动画
    private void flipAnimation(Layout_CustomRoundRelativeLayout cover, Layout_CustomRoundRelativeLayout seen, int position, PiaGameVideoResponse person) {

        // Both faces must be visible while the out and in animators cross over.
        cover.setVisibility(View.VISIBLE);
        seen.setVisibility(View.VISIBLE);

        AnimatorSet coverIn = (AnimatorSet) AnimatorInflater.loadAnimator(mCtx, R.animator.anim_in);
        AnimatorSet seenOut = (AnimatorSet) AnimatorInflater.loadAnimator(mCtx, R.animator.anim_out);

        // 修改摄像头距离
        float distance = 16000;
        // The distance scales with screen density; at density 3.0 it is 48000. A large camera
        // distance keeps the Y rotation from looking strongly distorted near the card edges.
        float scale = mCtx.getResources().getDisplayMetrics().density * distance;
        seen.setCameraDistance(scale);
        cover.setCameraDistance(scale);
        seenOut.setTarget(seen);
        coverIn.setTarget(cover);
        seenOut.start();
        coverIn.start();
        // The listener is added after start, but it still gets the end callback because the
        // animation finishes later.
        seenOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the out animation, the back face is hidden and its alpha and Y rotation
                // are reset, so a recycled holder starts its next flip from a neutral state.
                seen.setVisibility(View.GONE);
                seen.setAlpha(1);
                seen.setRotationY(0);
            }
        });

    }


    /**
     * This is an inner class so it can use the adapter's context; it looks up each row view once,
     * when the holder is created.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout rl_item_video_cover;
        private final Layout_CustomRoundRelativeLayout rl_item_video_Seen;
        private final AppCompatImageView adaItem_pia_game_VideoCover;
        private final AppCompatImageView adaItem_pia_game_SeenCover;
        private final AppCompatImageView item_img_video_title;
        private final AppCompatTextView item_videoList_clipNumber;
        private final AppCompatImageView adaItem_subjectPostsItem_roleList_imgSignOnPlay;
        private final RelativeLayout item_rl_video_cover;
        private final RelativeLayout rl_item_rlSignOnPlay;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_item_video_cover = itemView.findViewById(R.id.rl_item_video_cover);
            rl_item_video_Seen = itemView.findViewById(R.id.rl_item_video_Seen);
            adaItem_pia_game_VideoCover = itemView.findViewById(R.id.adaItem_pia_game_VideoCover);
            adaItem_pia_game_SeenCover = itemView.findViewById(R.id.adaItem_pia_game_SeenCover);
            item_img_video_title = itemView.findViewById(R.id.item_img_video_title);
            item_videoList_clipNumber = itemView.findViewById(R.id.item_videoList_clipNumber);
            adaItem_subjectPostsItem_roleList_imgSignOnPlay = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_imgSignOnPlay);
            item_rl_video_cover = itemView.findViewById(R.id.item_rl_video_cover);
            rl_item_rlSignOnPlay = itemView.findViewById(R.id.rl_item_rlSignOnPlay);

            // The playing-indicator GIF is loaded once per holder, when it is created, and not on
            // each bind.
            Glide.with(mCtx)
                    .load(R.drawable.gif_img_onplay)
                    .into(adaItem_subjectPostsItem_roleList_imgSignOnPlay);
        }
    }


}
