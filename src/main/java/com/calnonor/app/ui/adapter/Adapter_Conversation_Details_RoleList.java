/*
 * Backs a horizontal RecyclerView row of role videos that ends in a trailing add slot. setData
 * rebuilds the list and always appends a blank entry. getItemViewType sends entries with a
 * positive user id to the role layout and all others to the empty-slot layout. Focus is a flag on
 * each entity, not adapter state, so setOnFocusPosition and clicks that the listener accepts
 * rewrite the flags and rebind everything. The shared Entity_Vlog is read only when binding the
 * empty slot, to decide whether it shows.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Conversation_Details_RoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Stays null until the first setData. After that it holds the caller's entries followed by one
     * placeholder, so its size is the video count plus one.
     */
    private List<Entity_Script_videoList> videoLists = null;
    private OnItemSelectedListener listener = null;
    /**
     * Only its getOnlyMe value is read, when binding the empty slot.
     */
    private Entity_Vlog posts;
    private boolean onPlayStatus = false;

    public Adapter_Conversation_Details_RoleList(Context context) {
        mCtx = context;
    }

    /**
     * The list is reused and cleared rather than replaced. A null or empty input still yields a
     * one-item list holding only the placeholder. The items are the caller's own objects, so flag
     * changes made here and later are visible to the caller.
     */
    public void setData(List<Entity_Script_videoList> videoLists, Entity_Vlog posts, boolean onPlayStatus) {
        if (this.videoLists == null) {
            this.videoLists = new ArrayList<>();
        } else {
            this.videoLists.clear();
        }
        this.onPlayStatus = onPlayStatus;
        if (videoLists != null && videoLists.size() > 0) {
            // Playback in progress means the first video is the one playing, so it starts focused.
            // Other items keep whatever focus flag they already carry.
            if (this.onPlayStatus) {
                Entity_Script_videoList videoList = videoLists.get(0);
                videoList.setOnFocus(true);
                videoLists.set(0, videoList);
            }
            this.videoLists.addAll(videoLists);
        }
        this.posts = posts;
        // Trailing placeholder item shown as the empty slot
        Entity_Script_videoList postsData = new Entity_Script_videoList();
        this.videoLists.add(postsData);
        notifyDataSetChanged();
    }

    /**
     * Every entry's flag is reset, so at most one stays focused. A position outside 0..size-1
     * clears focus from all of them.
     */
    public void setOnFocusPosition(int position) {
        if (videoLists == null)
            return;
        for (int i = 0; i < videoLists.size(); i++) {
            Entity_Script_videoList data = videoLists.get(i);
            data.setOnFocus(i == position);
            videoLists.set(i, data);
        }
        notifyDataSetChanged();
    }

    /**
     * Every entry whose question comment id matches is marked liked, which may be more than one.
     * The change is never reverted here. The redraw runs even when the list is null or empty.
     */
    public void changeLikedType(long commentId) {
        if (videoLists != null && videoLists.size() > 0) {
            for (int i = 0; i < videoLists.size(); i++) {
                Entity_Script_videoList data = videoLists.get(i);
                LogManager.e("id = " + commentId + "\nQuestionCommentId = " + data.getQuestionCommentId());
                if (commentId == data.getQuestionCommentId()) {
                    data.setLiked(1);
                }
                videoLists.set(i, data);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1 is the only type produced by getItemViewType for real role entries. The default type 0
        // falls through to the empty layout.
        if (viewType == 1) {
            return new VideoViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_subjectposts_postsitem_rolelist, parent, false));
        }
        return new EmptyViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_subjectposts_postsitem_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (videoLists != null && videoLists.size() > 0) {
            if (holder instanceof VideoViewHolder) {
                dealWithVideoViewHolder((VideoViewHolder) holder, position, videoLists.get(position));
            } else if (holder instanceof EmptyViewHolder) {
                // The empty slot is bound with null data, so its click reports null to the
                // listener.
                dealWithViewHolder((EmptyViewHolder) holder, position, null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero only before the first setData. Afterwards the placeholder keeps the count at one or
        // more.
        if (videoLists != null && videoLists.size() > 0)
            return videoLists.size();

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (videoLists != null && videoLists.size() > 0) {
            Entity_Script_videoList data = videoLists.get(position);
            // A null entry or a user id of zero or below falls to the adapter default type 0 and
            // is drawn as the empty slot.
            if (data != null && data.getUserId() > 0) {
                return 1;
            }
        }
        return super.getItemViewType(position);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_subjectPostsItem_roleList_container;
        private final AppCompatImageView adaItem_subjectPostsItem_roleList_roleCover;
        private final RelativeLayout adaItem_subjectPostsItem_roleList_mask;

        private final AppCompatImageView adaItem_subjectPostsItem_roleList_imgSignOnPlay;

        private final AppCompatTextView adaItem_subjectPostsItem_roleList_num;

        public VideoViewHolder(View inflate) {
            super(inflate);
            this.adaItem_subjectPostsItem_roleList_container = inflate.findViewById(R.id.adaItem_subjectPostsItem_roleList_container);
            this.adaItem_subjectPostsItem_roleList_roleCover = inflate.findViewById(R.id.adaItem_subjectPostsItem_roleList_roleCover);

            this.adaItem_subjectPostsItem_roleList_mask = inflate.findViewById(R.id.adaItem_subjectPostsItem_roleList_mask);

            this.adaItem_subjectPostsItem_roleList_imgSignOnPlay = inflate.findViewById(R.id.adaItem_subjectPostsItem_roleList_imgSignOnPlay);

            this.adaItem_subjectPostsItem_roleList_num = inflate.findViewById(R.id.adaItem_subjectPostsItem_roleList_num);

        }
    }

    /**
     * Fills one role cell from its entity: focus mask, cover image, click handling, edge padding,
     * the playing indicator and a 1-based index label. Any exception is logged, so a failure
     * partway leaves the cell only partly bound.
     */
    private void dealWithVideoViewHolder(@NonNull VideoViewHolder viewHolder,
                                         int position,
                                         Entity_Script_videoList data) {
        if (viewHolder == null)
            return;

        try {
            if (data.isOnFocus()) {
                viewHolder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.VISIBLE);
                // The alpha scale runs from 0 to 255, so 178 makes the mask about 70 percent
                // opaque. The background drawable is changed in place.
                viewHolder.adaItem_subjectPostsItem_roleList_mask.getBackground().setAlpha(178);
            } else {
                viewHolder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.GONE);
            }
            // With no usable link the cover is hidden instead of showing a stale image from a
            // recycled cell.
            if (StringUtil.isLegalLink(data.getRoleImg())) {
                viewHolder.adaItem_subjectPostsItem_roleList_roleCover.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(data.getRoleImg())
                        .placeholder(R.color.radio_AFB7C5)
                        .error(R.color.radio_AFB7C5)
                        .into(viewHolder.adaItem_subjectPostsItem_roleList_roleCover);

            } else {
                viewHolder.adaItem_subjectPostsItem_roleList_roleCover.setVisibility(View.GONE);
            }
            // The listener decides whether the tap counts. Only a true result moves focus to this
            // cell. The position captured here is the one at bind time, which is current because
            // every change rebinds the whole list.
            viewHolder.adaItem_subjectPostsItem_roleList_container.setOnClickListener(v -> {
                if (this.listener != null) {
                    boolean boo = listener.onItemSelected(position, 0, data);
                    if (boo) {
                        setOnFocusPosition(position);
                        notifyDataSetChanged();
                    }
                }
            });
            // Padding is derived from the index. Index 0 gets 16dp on the left, the last index
            // gets 4dp left and 16dp right, and others get 4dp left. For example, with two videos
            // plus the placeholder, positions 0 and 1 get 16dp and 4dp.
            if (position == 0) {
                viewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(
                        DisplayUtil.dip2px(mCtx, 16.0f),
                        0, 0,
                        0);
            } else if (position == videoLists.size() - 1) {
                viewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(DisplayUtil.dip2px(mCtx, 4.0f), 0, DisplayUtil.dip2px(mCtx, 16.0f), 0);
            } else {
                viewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(DisplayUtil.dip2px(mCtx, 4.0f), 0, 0, 0);
            }
            Glide.with(mCtx).load(R.drawable.gif_img_onplay).into(viewHolder.adaItem_subjectPostsItem_roleList_imgSignOnPlay);
            // Labels are 1-based, so position 0 shows "1".
            viewHolder.adaItem_subjectPostsItem_roleList_num.setText(position + 1 + "");
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout adaItem_subjectPostsItem_roleList_container;
        private final AppCompatImageView adaItem_subjectPostsItem_roleList_emptyImg;

        public EmptyViewHolder(View inflate) {
            super(inflate);
            this.adaItem_subjectPostsItem_roleList_container = inflate.findViewById(R.id.adaItem_subjectPostsItem_roleList_container);
            this.adaItem_subjectPostsItem_roleList_emptyImg = inflate.findViewById(R.id.adaItem_subjectPostsItem_roleList_emptyImg);

        }
    }

    /**
     * Binds the trailing add slot. Its visibility depends on the shared vlog, and the click,
     * padding and visibility are applied inside a catch-all, so a null posts skips the rest of the
     * binding.
     */
    private void dealWithViewHolder(@NonNull EmptyViewHolder viewHolder,
                                    int position,
                                    Entity_Script_videoList data) {
        if (viewHolder == null)
            return;

        try {

            // 0 shows the slot and 1 hides it. Any other value leaves the visibility a recycled
            // view already had.
            if (posts.getOnlyMe() == 0) {
                viewHolder.adaItem_subjectPostsItem_roleList_container.setVisibility(View.VISIBLE);
            } else if (posts.getOnlyMe() == 1) {
                viewHolder.adaItem_subjectPostsItem_roleList_container.setVisibility(View.GONE);
            }

            // -1 marks this as the add-slot tap, as opposed to the 0 sent for role cells. The
            // listener's return value is ignored here.
            viewHolder.adaItem_subjectPostsItem_roleList_emptyImg.setOnClickListener(v -> {
                if (this.listener != null)
                    listener.onItemSelected(position, -1, data);
            });

            if (position == 0) {
                viewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(
                        DisplayUtil.dip2px(mCtx, 16.0f),
                        0, 0,
                        0);
            } else if (position == videoLists.size() - 1) {
                // The empty slot takes 40dp of right padding at the end of the row, wider than the
                // 16dp used for a role cell there.
                viewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(DisplayUtil.dip2px(mCtx, 4.0f), 0, DisplayUtil.dip2px(mCtx, 40.0f), 0);
            } else {
                viewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(DisplayUtil.dip2px(mCtx, 4.0f), 0, 0, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
    }

}
