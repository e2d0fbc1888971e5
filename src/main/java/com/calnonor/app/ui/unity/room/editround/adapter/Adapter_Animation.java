/*
 * Shows an editable sequence of sub-content items in a RecyclerView, with two row layouts chosen
 * by each item's content type: a video row and a narrator text row. setData replaces the list and
 * redraws every row. getItemViewType picks the layout, onCreateViewHolder inflates it into a
 * holder that caches the row's child views, and onBindViewHolder sends each item to the bind
 * method for its type. The bind methods wire each button to the one registered listener, reporting
 * the row position, a numeric action code and the item. The expand buttons only toggle a panel
 * inside the row and do not call out.
 */
package com.calnonor.app.ui.unity.room.editround.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarDramaSubContentResponse;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Animation extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Backing list owned by the adapter. setData refills this same instance, so it is never null
     * after construction, and the caller's list is copied element by element rather than kept.
     */
    private List<AvatarDramaSubContentResponse> list = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType and compared again in onCreateViewHolder; only
     * their equality matters.
     */
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_NARRATOR = 2;
    /**
     * Single receiver for all row clicks. It stays null until setSelectedListener is called, and
     * every click handler checks for null, so taps before registration do nothing.
     */
    private OnItemFocusListener listener;

    /**
     * Callback for row actions. In this adapter the action is 0 for tapping narrator text, 1 for
     * delete, 2 for the add-video button, 3 for the add-narrator button and 4 for tapping the
     * video row background. The adapter ignores the boolean result.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int action, final Object item);
    }

    public void setSelectedListener(OnItemFocusListener l) {

        this.listener = l;
    }

    public Adapter_Animation(Context c) {
        this.mCtx = c;
    }

    /**
     * Empties the backing list and copies in the new items; a null argument leaves the list empty.
     * notifyDataSetChanged then rebinds every row, which also refreshes the positions captured by
     * the click handlers.
     */
    public void setData(List<AvatarDramaSubContentResponse> quickWordLists) {
        if (list == null)
            list = new ArrayList<>();
        else
            list.clear();
        if (quickWordLists != null)
            list.addAll(quickWordLists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Content type 2 selects the video layout; every other value, including unknown ones,
        // falls back to the narrator layout.
        if(list.get(position).getContentType() == 2){
            return TYPE_VIDEO;
        }else {
            return TYPE_NARRATOR;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Any viewType other than TYPE_VIDEO gets the narrator layout. Inflating with attachToRoot
        // false leaves attaching the row to RecyclerView.
        if( viewType == TYPE_VIDEO ){
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_animation_video, viewGroup, false);
            return new ViewHolderVideo(view);
        }
        else {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_animation_narrator, viewGroup, false);
            return new ViewHolderNarrator(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder type was decided by getItemViewType for this same position, so the cast in
        // the else branch always meets a narrator holder.
        if( list != null && list.size() > 0 ){
            if (holder instanceof ViewHolderVideo) {
                videoViewHolder((ViewHolderVideo) holder, position, list.get(position));
            }
            else {
                narratorViewHolder((ViewHolderNarrator) holder, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        if( list != null && list.size() > 0 ){
            return list.size();
        }
        return 0;
    }

    /**
     * Binds one video row. The uploading label follows getIsUploadingVideo() == 1, and the cover
     * and play icon follow whether the video URL is non-blank. Five click handlers are then
     * attached. position is captured at bind time, so a handler reports the index from the latest
     * bind of this row.
     */
    private void videoViewHolder( ViewHolderVideo mHolder, final int position, final AvatarDramaSubContentResponse person) {
        if (person != null) {
            if(person.getIsUploadingVideo() == 1){
                mHolder.tv_item_Uploading.setVisibility(View.VISIBLE);
            }else {
                mHolder.tv_item_Uploading.setVisibility(View.GONE);
            }
            if(StringUtil.isNotBlank(person.getVideoUrl())){
                mHolder.img_item_videoCover.setVisibility(View.VISIBLE);
                mHolder.img_item_play.setVisibility(View.VISIBLE);
            }else {
                // The cover goes INVISIBLE and keeps its space in the layout, while the play icon
                // goes GONE and takes no space.
                mHolder.img_item_videoCover.setVisibility(View.INVISIBLE);
                mHolder.img_item_play.setVisibility(View.GONE);
            }
            // Each bind creates new handlers that replace those from the previous bind, so a
            // recycled holder reports only its current item.
            mHolder.cl_item_animation_video_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemSelected(position,4, person);
                }
            });
            mHolder.item_img_animation_video_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemSelected(position,1, person);
                }
            });
            mHolder.img_item_add_round_animationVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemSelected(position,2, person);
                }
            });
            mHolder.img_item_add_round_Narrator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemSelected(position,3, person);
                }
            });
            // Expand toggle whose state is read from the panel's own visibility at click time and
            // is not stored in the item. VISIBLE becomes GONE, and anything else becomes VISIBLE.
            mHolder.cl_round_add_animation_videoClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mHolder.cl_round_add_animation_video.getVisibility() ==View.VISIBLE){
                        mHolder.cl_round_add_animation_video.setVisibility(View.GONE);
                    } else {
                        mHolder.cl_round_add_animation_video.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Binds one narrator row: it shows the item's content text and attaches handlers with the same
     * action codes as the video row, except that tapping the text sends 0 where the video
     * background sends 4.
     */
    private void narratorViewHolder( ViewHolderNarrator mHolder, final int position, final AvatarDramaSubContentResponse person) {
        if (person != null) {
            mHolder.tv_item_animation_Narrator_content.setText(person.getContent());
            mHolder.tv_item_animation_Narrator_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemSelected(position,0, person);
                }
            });
            mHolder.item_img_animation_Narrator_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemSelected(position,1, person);
                }
            });
            mHolder.img_item_add_animation_Video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemSelected(position,2, person);
                }
            });
            mHolder.img_item_add_animation_Narrator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemSelected(position,3, person);
                }
            });
            // Same local toggle as the video row, applied to the narrator row's add panel.
            mHolder.cl_round_animation_Narrator_add_Click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mHolder.ll_add_animation_Narrator_round.getVisibility() == View.VISIBLE){
                        mHolder.ll_add_animation_Narrator_round.setVisibility(View.GONE);
                    } else {
                        mHolder.ll_add_animation_Narrator_round.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Caches the video row's child views once per inflation, so binding does no view lookups.
     * Field order does not matter because the constructor assigns them all.
     */
    public class ViewHolderVideo extends RecyclerView.ViewHolder {
        private final androidx.constraintlayout.widget.ConstraintLayout cl_round_add_animation_videoClick;
        private final AppCompatImageView img_item_videoCover;
        private final AppCompatImageView item_img_animation_video_delete;
        private final AppCompatImageView img_item_add_round_animationVideo;
        private final AppCompatImageView img_item_add_round_Narrator;
        public ViewHolderVideo(View v) {
            super(v);
            cl_item_animation_video_bg = v.findViewById(R.id.cl_item_animation_video_bg);
            tv_item_Uploading = v.findViewById(R.id.tv_item_Uploading);
            img_item_play = v.findViewById(R.id.img_item_play);
            img_item_videoCover = v.findViewById(R.id.img_item_videoCover);
            cl_round_add_animation_videoClick = v.findViewById(R.id.cl_round_add_animation_videoClick);
            cl_round_add_animation_video = v.findViewById(R.id.cl_round_add_animation_video);
            item_img_animation_video_delete = v.findViewById(R.id.item_img_animation_video_delete);
            img_item_add_round_animationVideo = v.findViewById(R.id.img_item_add_round_animationVideo);
            img_item_add_round_Narrator = v.findViewById(R.id.img_item_add_round_Narrator);
        }
        private final AppCompatTextView tv_item_Uploading;
        private final AppCompatImageView img_item_play;
        private final androidx.constraintlayout.widget.ConstraintLayout cl_item_animation_video_bg;
        private final LinearLayout cl_round_add_animation_video;
    }

    /**
     * Holder for the narrator layout, with its views looked up once in the constructor.
     */
    public class ViewHolderNarrator extends RecyclerView.ViewHolder {
        private final androidx.constraintlayout.widget.ConstraintLayout cl_round_animation_Narrator_add_Click;
        private final AppCompatImageView item_img_animation_Narrator_delete;
        private final AppCompatImageView img_item_add_animation_Video;
        private final AppCompatImageView img_item_add_animation_Narrator;
        public ViewHolderNarrator(View v) {
            super(v);
            tv_item_animation_Narrator_content = v.findViewById(R.id.tv_item_animation_Narrator_content);
            cl_round_animation_Narrator_add_Click = v.findViewById(R.id.cl_round_animation_Narrator_add_Click);
            ll_add_animation_Narrator_round = v.findViewById(R.id.ll_add_animation_Narrator_round);
            item_img_animation_Narrator_delete = v.findViewById(R.id.item_img_animation_Narrator_delete);
            img_item_add_animation_Video = v.findViewById(R.id.img_item_add_animation_Video);
            img_item_add_animation_Narrator = v.findViewById(R.id.img_item_add_animation_Narrator);
        }
        private final AppCompatTextView tv_item_animation_Narrator_content;
        private final LinearLayout ll_add_animation_Narrator_round;
    }
}
