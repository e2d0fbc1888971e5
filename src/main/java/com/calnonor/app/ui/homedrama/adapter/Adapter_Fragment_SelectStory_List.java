/*
 * Renders story cards for picking a story. Each card shows the update time, backstory, story name
 * in title marks, author name and avatar, comment and like counts, a cover image and a half-length
 * role image. setData replaces the backing list and triggers a full redraw, and binding reads that
 * list by position. Taps on different parts of a card go to a single listener method with a type
 * code: 0 for the story name, 1 for the avatar or author name, and 2 for the backstory or the
 * cover background.
 */
package com.calnonor.app.ui.homedrama.adapter;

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
import com.bytedance.sdk.open.aweme.ui.RoundCornerImageView;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.VcStorySelectResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Fragment_SelectStory_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context mCtx;
    private OnItemFocusListener listener;
    /**
     * setData copies entries into this list, so the caller's list can change without affecting the
     * shown rows until the next setData call.
     */
    private List<VcStorySelectResponse> piaDramaListArrayList = new ArrayList<VcStorySelectResponse>();

    public Adapter_Fragment_SelectStory_List(Context context) {
        mCtx = context;
    }


    /**
     * A null input only clears the list and an empty one adds nothing, so both cases end with zero
     * rows.
     */
    public void setData(List<VcStorySelectResponse> piaDramaLists) {
        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<VcStorySelectResponse>();
        } else {
            piaDramaListArrayList.clear();
        }

        if (piaDramaLists != null) {
            piaDramaListArrayList.addAll(piaDramaLists);
        }

        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated row, so later binds reuse these references
     * instead of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_backstory;
        private final AppCompatTextView tv_storyName;
        private final View_CustomRoundHeadView dialog_User_MyFriendsImg;
        private final AppCompatTextView tv_item_authorName;
        private final RoundCornerImageView item_imgCover;
        private final AppCompatImageView img_item_vc_RoleCover;
        private final AppCompatTextView tv_commentNumber;
        private final AppCompatTextView tv_likeNumber;
        private final AppCompatTextView tv_renewTime;

        private RelativeLayout rl_coverBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_renewTime = (AppCompatTextView) itemView.findViewById(R.id.tv_renewTime);
            tv_item_backstory = (AppCompatTextView) itemView.findViewById(R.id.tv_item_backstory);
            tv_storyName = (AppCompatTextView) itemView.findViewById(R.id.tv_storyName);

            dialog_User_MyFriendsImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.dialog_User_MyFriendsImg);
            tv_item_authorName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_authorName);
            item_imgCover = (RoundCornerImageView) itemView.findViewById(R.id.item_imgCover);
            img_item_vc_RoleCover = (AppCompatImageView) itemView.findViewById(R.id.img_item_vc_RoleCover);
            tv_commentNumber = (AppCompatTextView) itemView.findViewById(R.id.tv_commentNumber);
            tv_likeNumber = (AppCompatTextView) itemView.findViewById(R.id.tv_likeNumber);
            rl_coverBg = (RelativeLayout) itemView.findViewById(R.id.rl_coverBg);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_select_story_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            // getItemCount returns 0 for an empty list, so any position that reaches this line
            // lies within the list.
            dealWithViewHolder(holder, position, piaDramaListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return piaDramaListArrayList != null && piaDramaListArrayList.size() > 0 ? piaDramaListArrayList.size() : 0;
    }




    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final VcStorySelectResponse person) {
        // The instanceof check skips any holder that is not this adapter's ViewHolder;
        // onCreateViewHolder only creates this type.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // The update time goes to TimeProcessingUtils for formatting and is shown after a
            // fixed Chinese prefix meaning "update time:".
            holder.tv_renewTime.setText("更新时间："+ TimeProcessingUtils.longToSimpleYM_CNDate(person.getUpdateTime()));
            holder.tv_item_backstory.setText(person.getBackstory());
            holder.tv_storyName.setText("《"+person.getLatestEventName()+"》");
            holder.tv_item_authorName.setText(person.getAuthorName());
            // Concatenating with an empty string turns each count into a String before it is
            // passed to setText.
            holder.tv_commentNumber.setText(person.getCommentNum()+"");
            holder.tv_likeNumber.setText(person.getLikeNum()+"");

            // All three images use the default head icon both as the loading placeholder and as
            // the error image.
            Glide.with(mCtx).load(person.getAuthorHeadImg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.dialog_User_MyFriendsImg);

            Glide.with(mCtx).load(person.getImgUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.item_imgCover);
            Glide.with(mCtx).load(person.getHalfUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.img_item_vc_RoleCover);


            // Each bind sets new click listeners that capture this row's position and item, and
            // the isFocus argument they pass is always true.
            holder.tv_storyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position,0,person,true);
                    }
                }
            });
            // Tapping the avatar or the author name reports the same type code, 1.
            holder.dialog_User_MyFriendsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position,1,person,true);
                    }
                }
            });
            holder.tv_item_authorName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position,1,person,true);
                    }
                }
            });
            // Tapping the backstory text or the cover background reports the same type code, 2.
            holder.tv_item_backstory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position,2,person,true);
                    }
                }
            });
            holder.rl_coverBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position,2,person,true);
                    }
                }
            });


        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * The type argument tells which part of the card was tapped, and this adapter ignores the
     * boolean that onItemSelected returns.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object item, boolean isFocus);

    }

}
