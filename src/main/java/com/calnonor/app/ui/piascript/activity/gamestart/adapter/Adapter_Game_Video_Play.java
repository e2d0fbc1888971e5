/*
 * Feeds a RecyclerView of video cover cards for a playback screen. setData replaces the entry list
 * and stores a cover title and the isShowbg flag, and setOnFocusPosition marks one entry as
 * focused and redraws every row. onBindViewHolder hands each holder and entry to
 * dealWithVideoViewHolder, which picks the episode label, the seen or unseen face, the now-playing
 * marker and the cover image, and sends cover taps to the listener. For a focused entry, while
 * isShowbg is false, flipAnimation turns the seen face away and the cover face in.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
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
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  副本播放页面 - 视频列表 adapter --- Adapter_Game_Video_Play
 */
public class Adapter_Game_Video_Play extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, Glide requests, loading animators and reading the screen density.
     */
    private final Context mCtx;
    /**
     * setData clears and refills this same instance, and addAll copies the elements, so the
     * caller's list is never held.
     */
    private List<PiaGameVideoResponse> piaGameVideoResponseList = new ArrayList<>();

    /**
     * Gets cover taps with the position, type 0 and the entry; while it is null, taps do nothing.
     */
    private OnItemSelectedListener listener = null;
    private String titleCover;

    public Adapter_Game_Video_Play(Context context) {
        mCtx = context;
    }

    /**
     * 点击 - 回调
     */
    public void setSelectedListener(OnItemSelectedListener  selectedListener) {
        this.listener = selectedListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<PiaGameVideoResponse> piaGameVideoResponses, boolean isStartPlaying, String titleCover, boolean isShowbg) {

        this.titleCover = titleCover;

        // Read on every bind: when true it blocks the flip and hides the now-playing marker.
        this.isShowbg = isShowbg;

        // The list is created again only if it is null; otherwise it is cleared so the same
        // instance is reused.
        if (piaGameVideoResponseList == null) {
            piaGameVideoResponseList = new ArrayList<>();
        } else {
            piaGameVideoResponseList.clear();
        }

        if (piaGameVideoResponseList != null && piaGameVideoResponseList.size() > 0 && isStartPlaying) {
            PiaGameVideoResponse piaGameVideoResponse;
            for (int i=0; i<piaGameVideoResponseList.size(); i++) {
                piaGameVideoResponse = piaGameVideoResponseList.get(i);
                piaGameVideoResponse.setOnFocus(i==0);
                piaGameVideoResponseList.set(i, piaGameVideoResponse);
            }
        }

        // A null or empty argument leaves the adapter empty, so getItemCount returns 0.
        if (piaGameVideoResponses != null && piaGameVideoResponses.size() > 0) {
            piaGameVideoResponseList.addAll(piaGameVideoResponses);
        }

        // A full refresh, because the entries and every row's focus state may have changed.
        notifyDataSetChanged();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void setOnFocusPosition(int position) {
        if (piaGameVideoResponseList == null) {
            return;
        }
        PiaGameVideoResponse piaGameVideoResponse;
        for (int i=0; i<piaGameVideoResponseList.size(); i++) {
            piaGameVideoResponse = piaGameVideoResponseList.get(i);
            // The entry is changed in place; set writes the same object back to its slot.
            piaGameVideoResponse.setOnFocus(i==position );
            piaGameVideoResponseList.set(i, piaGameVideoResponse);
        }
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's layout params but not attached, since RecyclerView adds the
        // view itself.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_game_play_videolist, parent, false);
        return new Adapter_Game_Video_Play.VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (piaGameVideoResponseList != null && piaGameVideoResponseList.size() > 0) {
            // The cast holds because onCreateViewHolder builds a VideoViewHolder whatever the
            // viewType.
            dealWithVideoViewHolder((Adapter_Game_Video_Play.VideoViewHolder) holder, position, piaGameVideoResponseList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise its size.
        return piaGameVideoResponseList != null && piaGameVideoResponseList.size() > 0  ? piaGameVideoResponseList.size() : 0;
    }



    /**
     * Caches the card's views once, so binding does no view lookups.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private final Layout_CustomRoundRelativeLayout rl_item_video_cover;
        private final Layout_CustomRoundRelativeLayout rl_item_video_Seen;
        private final AppCompatImageView adaItem_pia_game_VideoCover;
        private final Layout_CustomRoundLinearLayout item_ll_aside_cover;
        private final AppCompatImageView adaItem_pia_game_SeenCover;
        private final AppCompatImageView item_img_video_title;
        /*封面底下的剧集数*/
        private final AppCompatTextView item_videoList_clipNumber;
        private final AppCompatImageView adaItem_subjectPostsItem_roleList_imgSignOnPlay;
        private final RelativeLayout item_rl_video_cover;
        /*正在观看标识*/
        private final RelativeLayout rl_item_rlSignOnPlay;

        public VideoViewHolder(View itemView) {
            super(itemView);

            rl_item_video_cover = itemView.findViewById(R.id.rl_item_video_cover);
            rl_item_video_Seen = itemView.findViewById(R.id.rl_item_video_Seen);
            adaItem_pia_game_VideoCover = itemView.findViewById(R.id.adaItem_pia_game_VideoCover);
            item_ll_aside_cover = itemView.findViewById(R.id.item_ll_aside_cover);
            adaItem_pia_game_SeenCover = itemView.findViewById(R.id.adaItem_pia_game_SeenCover);
            item_img_video_title = itemView.findViewById(R.id.item_img_video_title);
            item_videoList_clipNumber = itemView.findViewById(R.id.item_videoList_clipNumber);
            adaItem_subjectPostsItem_roleList_imgSignOnPlay = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_imgSignOnPlay);
            item_rl_video_cover = itemView.findViewById(R.id.item_rl_video_cover);
            rl_item_rlSignOnPlay = itemView.findViewById(R.id.rl_item_rlSignOnPlay);

            // The animated now-playing drawable is loaded once, when the holder is created, not on
            // each bind.
            Glide.with(mCtx).load(R.drawable.gif_img_onplay).into(adaItem_subjectPostsItem_roleList_imgSignOnPlay);

        }
    }

    /**
     *       处理封面卡片
     */
    private boolean isShowbg = false;
    /**
     * Fills one card in fixed steps: label, seen state, focus, isShowbg, cover image, click. Later
     * steps override visibility set by earlier ones, so keep this order.
     */
    private void dealWithVideoViewHolder(VideoViewHolder videoViewHolder, final int position, final PiaGameVideoResponse person) {
        if (videoViewHolder == null) {
            return;
        }

        // 剧集数
        if (person.getPiaGameVideoId() != null) {   // 为副本视频
            videoViewHolder.item_videoList_clipNumber.setVisibility(View.VISIBLE);
            // Example: subDramaNum 2 and videoNum 3 give the white label "2-3".
            videoViewHolder.item_videoList_clipNumber.setText(person.getSubDramaNum()+"-"+person.getVideoNum());
            videoViewHolder.item_videoList_clipNumber.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // Position 0 reads "片头" and later positions read "剧情" plus the sub-drama number; this
            // branch leaves visibility to the focus and isShowbg steps below.
            if (position > 0) {
                videoViewHolder.item_videoList_clipNumber.setText("剧情" + person.getSubDramaNum());
            } else {
                videoViewHolder.item_videoList_clipNumber.setText("片头");
            }
            videoViewHolder.item_videoList_clipNumber.setTextColor(Color.parseColor("#FFE81A"));
        }

        // 是否观看
        if (person.getSeen() != null) {
            // Seen 0 shows the unseen face, with its drawable chosen by whether piaGameVideoId is
            // set; any other value blanks that image and shows the cover face. A null seen leaves
            // both faces as the holder's last bind left them.
            if (person.getSeen() == 0) { // 0 未观看，1 观看
                videoViewHolder.rl_item_video_Seen.setVisibility(View.VISIBLE);
                videoViewHolder.rl_item_video_cover.setVisibility(View.GONE);
                if (person.getPiaGameVideoId() != null) {
                    videoViewHolder.adaItem_pia_game_SeenCover.setImageResource(R.drawable.room_weidu_hepai_b);
                } else {
                    videoViewHolder.adaItem_pia_game_SeenCover.setImageResource(R.drawable.room_weidu_jvqing_b);
                }
            } else {
                videoViewHolder.adaItem_pia_game_SeenCover.setImageResource(R.drawable.item_empty_00000000);
                videoViewHolder.rl_item_video_Seen.setVisibility(View.GONE);
                videoViewHolder.rl_item_video_cover.setVisibility(View.VISIBLE);
            }
        }

        // 是否正在播放的video
        if (person.isOnFocus()) {
            // The focused card shows the playing marker in place of the label and
            // item_rl_video_cover.
            videoViewHolder.rl_item_rlSignOnPlay.setVisibility(View.VISIBLE);
            videoViewHolder.item_videoList_clipNumber.setVisibility(View.GONE);
            videoViewHolder.item_rl_video_cover.setVisibility(View.GONE);

            // Besides the sub-drama id check, the flip needs isShowbg to be false.
            if (piaGameVideoResponseList.get(position).getPiaSubDramaId() == person.getPiaSubDramaId() && !isShowbg) {
                flipAnimation( videoViewHolder.rl_item_video_cover, videoViewHolder.rl_item_video_Seen, position, person);
            }
        } else {
            videoViewHolder.rl_item_rlSignOnPlay.setVisibility(View.GONE);
            // This makes the cover face visible even when the seen step hid it.
            videoViewHolder.rl_item_video_cover.setVisibility(View.VISIBLE);
            videoViewHolder.item_rl_video_cover.setVisibility(View.VISIBLE);
            videoViewHolder.item_videoList_clipNumber.setVisibility(View.VISIBLE);
        }

        // Runs after the focus step and overrides it: the label shows, and the marker and
        // item_rl_video_cover are hidden.
        if (isShowbg) {
            videoViewHolder.item_videoList_clipNumber.setVisibility(View.VISIBLE);
            videoViewHolder.rl_item_rlSignOnPlay.setVisibility(View.GONE);
            videoViewHolder.item_rl_video_cover.setVisibility(View.GONE);
        }



        // A non-blank videoUrl shows the cover image, which Glide loads with the default head icon
        // as placeholder and error image, or an empty rounded drawable when the cover is blank. A
        // blank url shows item_ll_aside_cover instead.
        if (StringUtil.isNotBlank(person.getVideoUrl())) {
            videoViewHolder.item_ll_aside_cover.setVisibility(View.GONE);
            videoViewHolder.adaItem_pia_game_VideoCover.setVisibility(View.VISIBLE);
            if (StringUtil.isNotBlank(person.getCover())) {
                Glide.with(mCtx).load(person.getCover())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(videoViewHolder.adaItem_pia_game_VideoCover);
            } else {
                videoViewHolder.adaItem_pia_game_VideoCover.setImageResource(R.drawable.item_empty_radius_6dp);
            }
        } else {
            videoViewHolder.item_ll_aside_cover.setVisibility(View.VISIBLE);
            videoViewHolder.adaItem_pia_game_VideoCover.setVisibility(View.GONE);
        }


        // Only the cover face takes taps; the lambda keeps the position and entry from this bind.
        videoViewHolder.rl_item_video_cover.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemSelected(position, 0, person);
            }
        });

    }

    /**
     * Both faces are made visible so the flip can show them, then anim_out on the seen face and
     * anim_in on the cover face start together.
     */
    private void flipAnimation(Layout_CustomRoundRelativeLayout rl_item_video_cover, Layout_CustomRoundRelativeLayout rl_item_video_Seen, int position, PiaGameVideoResponse person) {

        rl_item_video_cover.setVisibility(View.VISIBLE);
        rl_item_video_Seen.setVisibility(View.VISIBLE);

        //加载动画
        AnimatorSet showToFrontAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(mCtx, R.animator.anim_in);
        AnimatorSet hideToBackAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(mCtx, R.animator.anim_out);

        // Example: density 3 gives a camera distance of 48000; a larger distance keeps the Y
        // rotation from stretching the view out of shape.
        float scale = mCtx.getResources().getDisplayMetrics().density * 16000;//适配不同手机的缩放比例
        rl_item_video_Seen.setCameraDistance(scale);
        rl_item_video_cover.setCameraDistance(scale);

        //绘制动画
        hideToBackAnimator.setTarget(rl_item_video_Seen);
        showToFrontAnimator.setTarget(rl_item_video_cover);
        hideToBackAnimator.start();
        showToFrontAnimator.start();

        //翻转动画结束，调整事件
        hideToBackAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the seen face has turned away it is hidden, and its alpha and rotationY go
                // back to 1 and 0, so a later bind that shows it again finds it flat and opaque.
                rl_item_video_Seen.setVisibility(View.GONE);
                rl_item_video_Seen.setAlpha(1);
                rl_item_video_Seen.setRotationY(0);
            }
        });

    }
}
