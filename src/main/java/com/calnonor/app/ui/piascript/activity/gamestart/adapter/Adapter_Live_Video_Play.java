/*
 * Feeds a RecyclerView of video clip tiles from PiaLiveRoomVideoResponse items, one row layout per
 * item. setData replaces the list and a display flag, and setOnFocusPosition marks which single
 * item is focused. Both end in notifyDataSetChanged, so every visible row is rebound through
 * dealWithVideoViewHolder. Binding picks the seen face or the cover face from getSeen and loads
 * the cover image. For the focused row it also shows the playing indicator and runs a card-flip
 * animation from the seen face to the cover face, and taps on the cover face go to the
 * OnItemSelectedListener given to setSelectedListener.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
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
import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Live_Video_Play extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list owned by the adapter; setData appends the caller's entries into it instead of
     * keeping the caller's list, so later changes to that list are not seen until setData runs
     * again.
     */
    private List<PiaLiveRoomVideoResponse> piaGameVideoResponseList = new ArrayList<>();
    private final Context mCtx;
    private OnItemSelectedListener listener = null;
    /**
     * When true, binding hides the playing indicator and the cover overlay and shows the clip
     * number on every row, the focused one included.
     */
    private boolean isShowbg = false;
    private String titleCover;

    public Adapter_Live_Video_Play(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears the current items and appends the given ones, so a null or empty list leaves the
     * adapter empty. isShowbg is stored before the rebind so the new rows pick it up.
     */
    public void setData(List<PiaLiveRoomVideoResponse> piaGameDetailQuickResponses, boolean isStartPlaying, boolean isShowbg) {

        this.isShowbg = isShowbg;
        if (this.piaGameVideoResponseList == null) {
            this.piaGameVideoResponseList = new ArrayList<>();
        } else {
            this.piaGameVideoResponseList.clear();
        }

        if (this.piaGameVideoResponseList != null && this.piaGameVideoResponseList.size() > 0) {
            if (isStartPlaying) {
                for (int i = 0; i < this.piaGameVideoResponseList.size(); i++) {
                    PiaLiveRoomVideoResponse data = this.piaGameVideoResponseList.get(i);
                    data.setOnFocus(i == 0);
                    this.piaGameVideoResponseList.set(i, data);
                }

            }
        }
        if (piaGameDetailQuickResponses != null && piaGameDetailQuickResponses.size() > 0) {
            this.piaGameVideoResponseList.addAll(piaGameDetailQuickResponses);
        }
        notifyDataSetChanged();
    }


    /**
     * Sets onFocus true for only the item at position and false for all others, then rebinds every
     * row. With three items and position 1 the flags become false, true, false; a negative or
     * too-large position leaves none focused.
     */
    public void setOnFocusPosition(int position) {
        if (this.piaGameVideoResponseList == null) return;
        for (int i = 0; i < piaGameVideoResponseList.size(); i++) {
            PiaLiveRoomVideoResponse data = piaGameVideoResponseList.get(i);
            data.setOnFocus(i == position);
            piaGameVideoResponseList.set(i, data);
        }
        notifyDataSetChanged();
    }


    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row layout and one view type exist, which is what lets onBindViewHolder cast
        // every holder to VideoViewHolder.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_game_play_videolist, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards the empty list; otherwise position comes from RecyclerView and is below
        // getItemCount.
        if (this.piaGameVideoResponseList == null || this.piaGameVideoResponseList.size() <= 0) return;
        dealWithVideoViewHolder((VideoViewHolder) holder, position, piaGameVideoResponseList.get(position));
    }

    @Override
    public int getItemCount() {
        return this.piaGameVideoResponseList != null && this.piaGameVideoResponseList.size() > 0
                ? this.piaGameVideoResponseList.size()
                : 0;
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout rl_item_video_cover;
        private final Layout_CustomRoundRelativeLayout rl_item_video_Seen;
        private final AppCompatImageView adaItem_pia_game_VideoCover;
        private final AppCompatImageView item_img_video_title;
        private final AppCompatImageView adaItem_pia_game_SeenCover;
        private final AppCompatTextView item_videoList_clipNumber;
        private final AppCompatImageView adaItem_subjectPostsItem_roleList_imgSignOnPlay;
        private final RelativeLayout item_rl_video_cover;
        private final RelativeLayout rl_item_rlSignOnPlay;

        public VideoViewHolder(@NonNull View v) {
            super(v);
            rl_item_video_cover = v.findViewById(R.id.rl_item_video_cover);
            rl_item_video_Seen = v.findViewById(R.id.rl_item_video_Seen);
            adaItem_pia_game_VideoCover = v.findViewById(R.id.adaItem_pia_game_VideoCover);
            adaItem_pia_game_SeenCover = v.findViewById(R.id.adaItem_pia_game_SeenCover);
            item_img_video_title = v.findViewById(R.id.item_img_video_title);
            item_videoList_clipNumber = v.findViewById(R.id.item_videoList_clipNumber);
            adaItem_subjectPostsItem_roleList_imgSignOnPlay = v.findViewById(R.id.adaItem_subjectPostsItem_roleList_imgSignOnPlay);
            item_rl_video_cover = v.findViewById(R.id.item_rl_video_cover);
            rl_item_rlSignOnPlay = v.findViewById(R.id.rl_item_rlSignOnPlay);
            // The playing GIF is loaded once when the holder is created, not on each bind;
            // bindings only toggle the visibility of its container.
            Glide.with(mCtx)
                    .load(R.drawable.gif_img_onplay)
                    .into(adaItem_subjectPostsItem_roleList_imgSignOnPlay);
        }
    }

    private void dealWithVideoViewHolder(VideoViewHolder mHolder, final int position, final PiaLiveRoomVideoResponse person) {
        if (mHolder == null) return;
        // Seen 0 shows the seen face with its image and hides the cover face; any other value
        // clears that image and shows the cover face. A null value changes neither, so a recycled
        // holder keeps the faces from its last binding.
        if (person.getSeen() != null) {
            if (person.getSeen() == 0) {
                mHolder.rl_item_video_Seen.setVisibility(View.VISIBLE);
                mHolder.rl_item_video_cover.setVisibility(View.GONE);
                mHolder.adaItem_pia_game_SeenCover.setImageResource(R.drawable.room_weidu_hepai_b);
            } else {
                mHolder.adaItem_pia_game_SeenCover.setImageResource(R.drawable.item_empty_00000000);
                mHolder.rl_item_video_Seen.setVisibility(View.GONE);
                mHolder.rl_item_video_cover.setVisibility(View.VISIBLE);
            }
        }


        // A non-blank cover URL is loaded by Glide with the default head icon as placeholder and
        // on error; a blank or missing one shows the empty rounded drawable instead.
        if (StringUtil.isNotBlank(person.getCover())) {
            Glide.with(mCtx)
                    .load(person.getCover())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(mHolder.adaItem_pia_game_VideoCover);
        } else {
            mHolder.adaItem_pia_game_VideoCover.setImageResource(R.drawable.item_empty_radius_6dp);
        }

        // The focused row swaps the clip number and cover overlay for the playing indicator and
        // starts the flip, which keeps both faces visible until the out animation ends.
        if (person.isOnFocus()) {
            mHolder.rl_item_rlSignOnPlay.setVisibility(View.VISIBLE);
            mHolder.item_videoList_clipNumber.setVisibility(View.GONE);
            mHolder.item_rl_video_cover.setVisibility(View.GONE);
            flipAnimation(mHolder.rl_item_video_cover, mHolder.rl_item_video_Seen, position, person);
        } else {
            mHolder.rl_item_rlSignOnPlay.setVisibility(View.GONE);
            mHolder.rl_item_video_cover.setVisibility(View.VISIBLE);
            mHolder.item_rl_video_cover.setVisibility(View.VISIBLE);
            mHolder.item_videoList_clipNumber.setVisibility(View.VISIBLE);

        }

        // Runs after the focus branch, so it overrides that branch's visibility choices; on a
        // focused row the flip has already started by this point.
        if (isShowbg) {
            mHolder.item_videoList_clipNumber.setVisibility(View.VISIBLE);
            mHolder.rl_item_rlSignOnPlay.setVisibility(View.GONE);
            mHolder.item_rl_video_cover.setVisibility(View.GONE);
        }

        // Only the cover face is clickable. The listener gets the position captured at bind time,
        // 0 as its second argument, and the bound item.
        mHolder.rl_item_video_cover.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(position, 0, person);
            }
        });
    }

    /**
     * Plays the inflated anim_out set on the seen face and the anim_in set on the cover face at
     * the same time.
     */
    private void flipAnimation(Layout_CustomRoundRelativeLayout cover, Layout_CustomRoundRelativeLayout seen, int position, PiaLiveRoomVideoResponse person) {
        // Both faces must be visible while the two animators run, since each animator drives its
        // own view.
        cover.setVisibility(View.VISIBLE);
        seen.setVisibility(View.VISIBLE);
        AnimatorSet oAnimatorIn = (AnimatorSet) AnimatorInflater.loadAnimator(mCtx, R.animator.anim_in);
        AnimatorSet oAnimatorOut = (AnimatorSet) AnimatorInflater.loadAnimator(mCtx, R.animator.anim_out);
        // Camera distance is 16000 times the screen density, e.g. 48000 at density 3, which keeps
        // the Y rotation from looking stretched on high-density screens.
        final float scale = mCtx.getResources().getDisplayMetrics().density;
        float distance = 8000 * scale * 2;
        seen.setCameraDistance(distance);
        cover.setCameraDistance(distance);
        oAnimatorOut.setTarget(seen);
        oAnimatorIn.setTarget(cover);
        oAnimatorOut.start();
        oAnimatorIn.start();
        // After flipping out, hide the "seen" face and reset it for reuse
        oAnimatorOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                seen.setVisibility(View.GONE);
                seen.setAlpha(1.0f);
                seen.setRotationY(0.0f);
            }
        });
    }
}
