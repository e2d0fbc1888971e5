/*
 * Shows the numbered video list of a live room as cards, bound from ModellingLiveRoomVideoResponse
 * items together with the room entity passed to setData. setData must run before any binding
 * because binding reads that stored room to decide who sees the delete icon. setOnFocusPosition
 * marks at most one item as focused, and binding draws a dimming mask over it. Taps on a card's
 * cover report onItemSelected and taps on its delete icon report onAddItemSelected to the listener
 * set through setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.ModellingLiveRoomVideoResponse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Live_Room_ActionLists extends RecyclerView.Adapter {

    private List<ModellingLiveRoomVideoResponse> piaLiveRoomVideoResponseArrayList = new ArrayList<>();
    private final Context mCtx;
    /**
     * Room used at bind time to compare owner and room-user ids with the signed-in user and with
     * each video's user.
     */
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private OnItemFocusListener listener;

    public Adapter_Modelling_Live_Room_ActionLists(Context context) {
        mCtx = context;
    }

    /**
     * Replaces the list with a copy of the given videos (null or empty leaves it empty), stores
     * the room, and redraws everything.
     */
    public void setData(List<ModellingLiveRoomVideoResponse> piaLiveRoomVideoResponseList, Entity_CreateModellingLiveRoom piaLiveRoomResponse) {
        if (piaLiveRoomVideoResponseArrayList == null) {
            piaLiveRoomVideoResponseArrayList = new ArrayList<>();
        } else {
            piaLiveRoomVideoResponseArrayList.clear();
        }
        if (piaLiveRoomVideoResponseList != null && piaLiveRoomVideoResponseList.size() > 0) {
            piaLiveRoomVideoResponseArrayList.addAll(piaLiveRoomVideoResponseList);
        }
        createModellingLiveRoom = piaLiveRoomResponse;
        notifyDataSetChanged();
    }

    /**
     * Sets the focus flag on every item so that only the one at the given index is true; for
     * example 2 in a four-item list leaves items 0, 1 and 3 unfocused, and an index outside the
     * list such as -1 clears focus on all items.
     */
    public void setOnFocusPosition(int position) {
        if (piaLiveRoomVideoResponseArrayList == null) {
            return;
        }
        for (int i = 0; i < piaLiveRoomVideoResponseArrayList.size(); i++) {
            ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = piaLiveRoomVideoResponseArrayList.get(i);
            piaLiveRoomVideoResponse.setOnFocus(i == position);
            piaLiveRoomVideoResponseArrayList.set(i, piaLiveRoomVideoResponse);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this single layout, so onBindViewHolder can cast every holder to
        // ContentHolder.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_live_room_videolist, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (piaLiveRoomVideoResponseArrayList != null && piaLiveRoomVideoResponseArrayList.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, piaLiveRoomVideoResponseArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both before the first setData call and after an empty or null list.
        if (piaLiveRoomVideoResponseArrayList != null && piaLiveRoomVideoResponseArrayList.size() > 0) {
            return piaLiveRoomVideoResponseArrayList.size();
        }
        return 0;
    }

    /**
     * Caches the child views of one video card for reuse across binds.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout item_rl_cover;
        private final Layout_CustomRoundLinearLayout item_ll_aside_cover;
        private final AppCompatTextView item_video_list_number;
        private final AppCompatImageView adaItem_pia_game_VideoCover;
        private final AppCompatImageView item_img_delete;
        private final AppCompatTextView tv_item_Seen;
        private final AppCompatImageView adaItem_subjectPostsItem_roleList_imgSignOnPlay;
        private final RelativeLayout adaItem_subjectPostsItem_roleList_mask;

        public ContentHolder(View v) {
            super(v);
            this.item_rl_cover = v.findViewById(R.id.item_rl_cover);
            this.item_ll_aside_cover = v.findViewById(R.id.item_ll_aside_cover);
            this.item_video_list_number = v.findViewById(R.id.item_video_list_number);
            this.adaItem_pia_game_VideoCover = v.findViewById(R.id.adaItem_pia_game_VideoCover);
            this.item_img_delete = v.findViewById(R.id.item_img_delete);
            this.tv_item_Seen = v.findViewById(R.id.tv_item_Seen);
            this.adaItem_subjectPostsItem_roleList_imgSignOnPlay = v.findViewById(R.id.adaItem_subjectPostsItem_roleList_imgSignOnPlay);
            this.adaItem_subjectPostsItem_roleList_mask = v.findViewById(R.id.adaItem_subjectPostsItem_roleList_mask);
        }
    }

    /**
     * Every visibility is set in both branches because holders are reused between items with
     * different states.
     */
    private void dealWithViewHolder(ContentHolder mHolder, int position, ModellingLiveRoomVideoResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            // Numbering is one-based, so the first item shows 1.
            mHolder.item_video_list_number.setText((position + 1) + "");
            // Items without a video URL show the aside panel in place of an image; items with one
            // load their cover from that URL with Glide.
            if (StringUtil.isBlank(person.getVideoUrl())) {
                mHolder.item_ll_aside_cover.setVisibility(View.VISIBLE);
                mHolder.adaItem_pia_game_VideoCover.setVisibility(View.GONE);
            } else {
                mHolder.item_ll_aside_cover.setVisibility(View.GONE);
                mHolder.adaItem_pia_game_VideoCover.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(person.getVideoUrl())
                        .placeholder(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                        .error(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                        .into(mHolder.adaItem_pia_game_VideoCover);
            }
            // The animated indicator is loaded for every item, independent of focus.
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.gif_img_onplay)
                    .into(mHolder.adaItem_subjectPostsItem_roleList_imgSignOnPlay);
            // Alpha 178 on the 0 to 255 scale leaves the mask background about 70 percent opaque.
            if (person.isOnFocus()) {
                mHolder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.VISIBLE);
                mHolder.adaItem_subjectPostsItem_roleList_mask.getBackground().setAlpha(178);
            } else {
                mHolder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.GONE);
            }
            // The delete icon shows on every item when the signed-in user's id equals the room
            // owner's id, and otherwise only on items whose user id equals the room user's id.
            if (userEntity != null && createModellingLiveRoom.getLiveRoom().getUserId() == userEntity.getUserId()) {
                mHolder.item_img_delete.setVisibility(View.VISIBLE);
            } else if (createModellingLiveRoom.getLiveRoomUser() != null && person.getUserId().equals(createModellingLiveRoom.getLiveRoomUser().getUserId())) {
                mHolder.item_img_delete.setVisibility(View.VISIBLE);
            } else {
                mHolder.item_img_delete.setVisibility(View.GONE);
            }
            // A seen value of 0 shows the badge, also drawn at alpha 178.
            if (person.getSeen() == 0) {
                mHolder.tv_item_Seen.setVisibility(View.VISIBLE);
                mHolder.tv_item_Seen.getBackground().setAlpha(178);
            } else {
                mHolder.tv_item_Seen.setVisibility(View.GONE);
            }
            // Listeners are attached on every bind and capture this bind's position and item.
            mHolder.item_rl_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person);
                    }
                }
            });
            // The delete icon reports through onAddItemSelected, not onItemSelected.
            mHolder.item_img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddItemSelected(position, person);
                    }
                }
            });
        }
    }

    /**
     * Stores the single listener that both click handlers read at click time.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Both callbacks receive the bound position and item; this adapter ignores the boolean they
     * return.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, Object item);

        boolean onAddItemSelected(final int position, Object item);
    }
}
