/*
 * Drives a list of role video thumbnails that always ends with one extra placeholder row. setData
 * rebuilds the adapter's own list from the caller's entries, can mark the first entry as focused,
 * and appends a blank Entity_Script_videoList. getItemViewType gives type 1 to entries with a
 * positive user id and type 0 to the rest, and onCreateViewHolder and onBindViewHolder branch on
 * that. Video rows show a mask when focused and report clicks with code 0 after moving the single
 * focus. Placeholder rows report clicks with code -1 and a null entity, and OnlyMe decides whether
 * they are shown.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SubjectPosts_PostsItem_RoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;

    /**
     * Owned by the adapter: setData copies entries into it, although the entity objects themselves
     * are shared with the caller.
     */
    private List<Entity_Script_videoList> videoLists = null;

    private OnItemSelectedListener listener = null;

    /**
     * Read only when binding placeholder rows: 0 shows them, 1 hides them, and any other value
     * leaves their previous visibility.
     */
    private int OnlyMe;
    private boolean onPlayStatus = false;//标识数据列表是否首次默认播放

    public Adapter_SubjectPosts_PostsItem_RoleList(Context context) {
        this.mCtx = context;
    }

    /**
     * Example: three entries with positive user ids and onPlayStatus true give four rows, with the
     * first focused, rows 0 to 2 of type 1, and a trailing row 3 typed by its own user id. A null
     * or empty input still yields that single trailing row.
     */
    public void setData(List<Entity_Script_videoList> videoLists, int OnlyMe, boolean onPlayStatus) {
        if (this.videoLists == null) {
            this.videoLists = new ArrayList<>();
        } else {
            this.videoLists.clear();
        }
        this.onPlayStatus = onPlayStatus;
        if (videoLists != null && videoLists.size() > 0) {//据源默认显示第一个选中
            if (this.onPlayStatus) {
                // This writes the focus flag into the caller's first entity and stores it back
                // into the caller's list, so the caller sees the change too.
                Entity_Script_videoList entity = videoLists.get(0);
                entity.setOnFocus(true);
                videoLists.set(0, entity);
            }
            this.videoLists.addAll(videoLists);
        }
        this.OnlyMe = OnlyMe;
        // Appended on every call, so the list is never empty after setData and getItemCount is the
        // input size plus one.
        this.videoLists.add(new Entity_Script_videoList());
        notifyDataSetChanged();
    }


    /**
     * Single selection across all rows, including the trailing one; a position outside the list
     * leaves no row focused. It triggers a full rebind itself.
     */
    public void setOnFocusPosition(final int position) {
        if (this.videoLists == null) return;

        for (int i = 0; i < videoLists.size(); i++) {
            Entity_Script_videoList videoList = videoLists.get(i);
            videoList.setOnFocus(i == position);
            videoLists.set(i, videoList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener( OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 gets the video layout, and every other type gets the placeholder layout,
        // matching the two holder classes checked in onBindViewHolder.
        if (viewType == 1) {
            return new VideoViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_subjectposts_postsitem_rolelist, parent, false));
        } else {
            return new EmptyViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_subjectposts_postsitem_empty, parent, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (videoLists != null && videoLists.size() > 0) {
            // Holders are dispatched by class rather than by view type, so the holder made in
            // onCreateViewHolder decides which bind path runs.
            if (holder instanceof VideoViewHolder) {
                dealWithVideoViewHolder((VideoViewHolder) holder, position, videoLists.get(position));
            } else if (holder instanceof EmptyViewHolder) {
                dealWithViewHolder((EmptyViewHolder) holder, position, null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return videoLists != null && videoLists.size() > 0 ? videoLists.size() : 0;
    }

    /**
     * Entries with a user id of zero or below are shown as placeholders, whether the caller
     * supplied them or setData appended them.
     */
    @Override
    public int getItemViewType(int position) {
        if (videoLists != null && videoLists.size() > 0) {
            Entity_Script_videoList videoList = videoLists.get(position);
            if (videoList != null && videoList.getUserId() > 0) {
                return 1;
            }
        }
        return 0;
    }

    private void dealWithVideoViewHolder(@NonNull VideoViewHolder videoViewHolder, final int position, final Entity_Script_videoList entity) {
        if (videoViewHolder == null) {
            return;
        }
        try {

            // An alpha of 178 out of 255 makes the focused overlay about 70 percent opaque. The
            // unfocused branch hides the overlay so recycled holders do not keep it.
            if (entity.isOnFocus()) {
                videoViewHolder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.VISIBLE);
                videoViewHolder.adaItem_subjectPostsItem_roleList_mask.getBackground().setAlpha(178);
            } else {
                videoViewHolder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.GONE);
            }

            // When the role image URL fails the link check, the cover view is hidden rather than
            // showing the placeholder colour.
            if (StringUtil.isLegalLink(entity.getRoleImg())) {
                videoViewHolder.adaItem_subjectPostsItem_roleList_roleCover.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(entity.getRoleImg()).placeholder(R.color.radio_AFB7C5).error(R.color.radio_AFB7C5).into(videoViewHolder.adaItem_subjectPostsItem_roleList_roleCover);
            } else {
                videoViewHolder.adaItem_subjectPostsItem_roleList_roleCover.setVisibility(View.GONE);
            }

            // Focus moves only when a listener is registered. setOnFocusPosition already rebinds,
            // and the following notifyDataSetChanged repeats that before the listener runs with
            // code 0 and the bind-time position.
            videoViewHolder.adaItem_subjectPostsItem_roleList_container.setOnClickListener(view -> {
                if (listener != null) {
                    setOnFocusPosition(position);
                    notifyDataSetChanged();

                    listener.onItemSelected(position, 0, entity);
                }
            });

            // Left padding is 0 on the first row and 4dp on every later row; the last-row branch
            // also sets the right padding to 0, which gives the same result as the middle case.
            if (position == 0) {
                videoViewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(DisplayUtil.dip2px(mCtx, 0), 0, 0, 0);
            } else if (position == videoLists.size() - 1) {
                videoViewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(DisplayUtil.dip2px(mCtx, 4), 0, DisplayUtil.dip2px(mCtx, 0), 0);
            } else {
                videoViewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(DisplayUtil.dip2px(mCtx, 4), 0, 0, 0);
            }

            //正在播放标志
            Glide.with(mCtx).load(R.drawable.gif_img_onplay).into(videoViewHolder.adaItem_subjectPostsItem_roleList_imgSignOnPlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealWithViewHolder(@NonNull EmptyViewHolder videoViewHolder, final int position, final Entity_Script_videoList entity) {
        if (videoViewHolder == null) {
            return;
        }
        try {
            // OnlyMe values other than 0 and 1 change nothing here, so a recycled holder keeps the
            // visibility from its last bind.
            if (OnlyMe == 0) {
                videoViewHolder.adaItem_subjectPostsItem_roleList_container.setVisibility(View.VISIBLE);
            } else if (OnlyMe == 1) {
                videoViewHolder.adaItem_subjectPostsItem_roleList_container.setVisibility(View.GONE);
            }

            // Placeholder clicks pass -1 as the code together with the entity argument, which
            // onBindViewHolder always supplies as null; focus is not changed.
            videoViewHolder.adaItem_subjectPostsItem_roleList_emptyImg.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemSelected(position, -1, entity);
                }
            });

            // A placeholder in the first row, for example when the input was null or empty, gets
            // 16dp of left padding instead of the video row's 0.
            if (position == 0) {
                videoViewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(DisplayUtil.dip2px(mCtx, 16), 0, 0, 0);
            } else if (position == videoLists.size() - 1) {
                videoViewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(DisplayUtil.dip2px(mCtx, 4), 0, DisplayUtil.dip2px(mCtx, 0), 0);
            } else {
                videoViewHolder.adaItem_subjectPostsItem_roleList_container.setPadding(DisplayUtil.dip2px(mCtx, 4), 0, 0, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder for type 1 rows. If the mask view's background is null, the alpha step in
     * dealWithVideoViewHolder throws, the exception is caught, and the rest of that bind is
     * skipped.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout adaItem_subjectPostsItem_roleList_container;
        private final AppCompatImageView adaItem_subjectPostsItem_roleList_roleCover;
        private final AppCompatImageView adaItem_subjectPostsItem_roleList_imgSignOnPlay;
        private final RelativeLayout adaItem_subjectPostsItem_roleList_mask;

        public VideoViewHolder(@NotNull View itemView) {
            super(itemView);
            adaItem_subjectPostsItem_roleList_container = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_container);
            adaItem_subjectPostsItem_roleList_roleCover = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_roleCover);
            adaItem_subjectPostsItem_roleList_mask = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_mask);
            adaItem_subjectPostsItem_roleList_imgSignOnPlay = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_imgSignOnPlay);
        }
    }

    /**
     * Holder for placeholder rows; binding sets only the container's visibility and padding and
     * the image's click handler.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout adaItem_subjectPostsItem_roleList_container;
        private final AppCompatImageView adaItem_subjectPostsItem_roleList_emptyImg;

        public EmptyViewHolder(@NotNull View itemView) {
            super(itemView);
            adaItem_subjectPostsItem_roleList_container = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_container);
            adaItem_subjectPostsItem_roleList_emptyImg = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_emptyImg);
        }
    }
}
