/*
 * Shows a live room's videos as numbered RecyclerView cards, keeps one card marked as focused, and
 * decides for each card whether a delete icon appears. setData copies the PiaLiveRoomVideoResponse
 * list and stores the Entity_CreateLiveRoom used for the delete check. setOnFocusPosition marks
 * one index as focused and redraws, and dealWithViewHolder binds each card from its bean. Binding
 * reads createLiveRoom, which only setData supplies, so rows are drawn only after a setData call.
 * Taps on the cover and on the delete icon go to two separate listener methods.
 */
package com.calnonor.app.ui.live.adapter;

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
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Live_Room_VideoLists extends RecyclerView.Adapter {
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Live_Room_VideoLists(Context ctx) {
        mCtx = ctx;
    }

    /**
     * The adapter keeps its own list, refilled by setData. It holds the same bean objects the
     * caller passed in.
     */
    private List<PiaLiveRoomVideoResponse> piaLiveRoomVideoResponseArrayList = new ArrayList<>();
    /**
     * Room data from the last setData call; it is used only to decide whether the delete icon is
     * visible.
     */
    private Entity_CreateLiveRoom createLiveRoom;

    /**
     * Replaces the rows and the room together. A null or empty list gives zero rows, but
     * createLiveRoom is still replaced.
     */
    public void setData(List<PiaLiveRoomVideoResponse> piaLiveRoomVideoResponses, Entity_CreateLiveRoom createLiveRoom) {
        if (null == piaLiveRoomVideoResponseArrayList) {
            piaLiveRoomVideoResponseArrayList = new ArrayList<>();
        } else {
            piaLiveRoomVideoResponseArrayList.clear();
        }
        if (piaLiveRoomVideoResponses != null && piaLiveRoomVideoResponses.size() > 0)
            piaLiveRoomVideoResponseArrayList.addAll(piaLiveRoomVideoResponses);

        this.createLiveRoom = createLiveRoom;
        notifyDataSetChanged();
    }

    /**
     * Writes the onFocus flag into the held beans, which are the caller's objects. Example: with 3
     * rows and position 1, row 1 gets true and rows 0 and 2 get false. Any index outside 0 to size
     * minus 1, such as -1, clears focus on every row.
     */
    public void setOnFocusPosition(int position) {
        if (piaLiveRoomVideoResponseArrayList == null) return;

        for (int i = 0; i < piaLiveRoomVideoResponseArrayList.size(); i++) {
            PiaLiveRoomVideoResponse content = piaLiveRoomVideoResponseArrayList.get(i);
            content.setOnFocus(position == i);
            piaLiveRoomVideoResponseArrayList.set(i, content);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_live_room_videolist, viewGroup, false);

        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Returns without binding when the adapter holds no rows.
        if (piaLiveRoomVideoResponseArrayList == null || piaLiveRoomVideoResponseArrayList.size() <= 0) return;

        dealWithViewHolder((ContentHolder) holder, position, piaLiveRoomVideoResponseArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns the size of the held list, or 0 when the list is null or empty.
        return (piaLiveRoomVideoResponseArrayList != null && piaLiveRoomVideoResponseArrayList.size() > 0) ? piaLiveRoomVideoResponseArrayList.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, int position, PiaLiveRoomVideoResponse person) {
        // Returns early on a null holder or bean, before any view or click listener is set.
        if (mHolder == null) return;
        if (person == null) return;
        Entity_User myuserEntity = VCApplication.getInstance().getUserEntity();
        // Numbers are 1-based: position 0 shows "1" and position 4 shows "5".
        mHolder.item_video_list_number.setText(position + 1 + "");
        //无角色模型时显示旁白封面
        if (person.getPersonModelId() == 0) {
            // personModelId 0 shows the aside cover and hides the video image. Otherwise the cover
            // URL is loaded, with one drawable used as both placeholder and error image.
            mHolder.item_ll_aside_cover.setVisibility(View.VISIBLE);
            mHolder.adaItem_pia_game_VideoCover.setVisibility(View.GONE);
        } else {
            mHolder.item_ll_aside_cover.setVisibility(View.GONE);
            mHolder.adaItem_pia_game_VideoCover.setVisibility(View.VISIBLE);
            Glide.with(mCtx)
                    .load(person.getCover())
                    .placeholder(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                    .error(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                    .into(mHolder.adaItem_pia_game_VideoCover);
        }

        // The playing GIF is loaded on every bind whatever the focus state; this method never
        // changes the GIF view's visibility.
        Glide.with(mCtx).asGif().load(R.drawable.gif_img_onplay).into(mHolder.adaItem_subjectPostsItem_roleList_imgSignOnPlay);
        //选中
        if (person.isOnFocus()) {
            // The focused card gets its mask drawn at alpha 178 of 255 (about 70% opaque); the
            // mask is hidden on every other card.
            mHolder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.VISIBLE);
            mHolder.adaItem_subjectPostsItem_roleList_mask.getBackground().setAlpha(178);
        } else {
            mHolder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.GONE);
        }

        // The room owner sees the delete icon on every card. Anyone else sees it only on cards
        // whose userId equals the userId in createLiveRoom's LiveRoomUser. Because the comparison
        // calls equals on person.getUserId(), that value must be non-null when this branch is
        // reached.
        if ((myuserEntity != null) && (createLiveRoom.getLiveRoom().getUserId() == myuserEntity.getUserId())) {//房主删除
            mHolder.item_img_delete.setVisibility(View.VISIBLE);
        } else if ((createLiveRoom.getLiveRoomUser() != null) && (person.getUserId().equals(createLiveRoom.getLiveRoomUser().getUserId()))) {//添加人删除
            mHolder.item_img_delete.setVisibility(View.VISIBLE);
        } else {
            mHolder.item_img_delete.setVisibility(View.GONE);
        }
//        是否看过: 0.未看过
        if (person.getSeen() == 0) {
            // An unseen card (seen 0) shows the badge at the same 70% alpha; any other value hides
            // it.
            mHolder.tv_item_Seen.setVisibility(View.VISIBLE);
            mHolder.tv_item_Seen.getBackground().setAlpha(178);
        } else {
            mHolder.tv_item_Seen.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind and capture this binding's position and bean.
        // Cover taps call onItemSelected.
        mHolder.item_rl_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemSelected(position, person);
            }
        });

        //删除
        mHolder.item_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the delete icon is reported through onAddItemSelected.
                if (listener != null) listener.onAddItemSelected(position, person);
            }
        });
    }

    /**
     * Looks up each card's views once when the card is inflated; every id must exist in
     * adapter_item_live_room_videolist.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout item_rl_cover;
        private final Layout_CustomRoundLinearLayout item_ll_aside_cover;
        private final AppCompatTextView item_video_list_number;
        private final AppCompatImageView adaItem_pia_game_VideoCover;

        private final AppCompatImageView item_img_delete;
        private final AppCompatTextView tv_item_Seen;

        // 扮演中gif
        private final AppCompatImageView adaItem_subjectPostsItem_roleList_imgSignOnPlay;
        private final RelativeLayout adaItem_subjectPostsItem_roleList_mask;

        public ContentHolder(View itemView) {
            super(itemView);
            item_rl_cover = itemView.findViewById(R.id.item_rl_cover);
            item_ll_aside_cover = itemView.findViewById(R.id.item_ll_aside_cover);
            item_video_list_number = itemView.findViewById(R.id.item_video_list_number);
            adaItem_pia_game_VideoCover = itemView.findViewById(R.id.adaItem_pia_game_VideoCover);

            item_img_delete = itemView.findViewById(R.id.item_img_delete);
            tv_item_Seen = itemView.findViewById(R.id.tv_item_Seen);

            // 扮演中gif
            adaItem_subjectPostsItem_roleList_imgSignOnPlay = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_imgSignOnPlay);
            adaItem_subjectPostsItem_roleList_mask = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_mask);
        }
    }

    /**
     * Both callbacks receive the adapter position and the PiaLiveRoomVideoResponse; their boolean
     * results are not used.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object entity);

        boolean onAddItemSelected(final int position, final Object entity);
    }

    /**
     * Replaces any earlier listener; passing null turns off both tap callbacks.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
