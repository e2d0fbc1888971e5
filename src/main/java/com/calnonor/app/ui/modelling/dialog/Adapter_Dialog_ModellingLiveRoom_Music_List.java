/*
 * A RecyclerView adapter that shows a list of music entries, one row each, with the name, author,
 * a cover loaded through Glide, and a state icon and mask chosen from the entry's getMusicPlay
 * value. setData copies the given entries into the adapter's own list and redraws every row.
 * onCreateViewHolder inflates the row layout and ViewHolder looks up its child views once;
 * onBindViewHolder passes the entry at each position to dealWithViewHolder, which fills the row.
 * Tapping a row's state icon calls the listener set through setSelectedListener with the position,
 * a dataType of 0, the entry and its play value.
 */
package com.calnonor.app.ui.modelling.dialog;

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
import com.calnonor.app.datamodel.Entity_ModellingRoomMusicList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_ModellingLiveRoom_Music_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter owns this list: setData copies references into it, so later changes to the
     * caller's list do not reach the rows until setData is called again.
     */
    private List<Entity_ModellingRoomMusicList> roomMusicListArrayList = new ArrayList<>();
    private OnItemFocusListener listener;


    public Adapter_Dialog_ModellingLiveRoom_Music_List(Context mCtx) {

        this.mCtx = mCtx;
    }

    /**
     * A null argument just clears the list, so the adapter then reports zero items.
     */
    public void setData(List<Entity_ModellingRoomMusicList> roomMusicList) {
        if (roomMusicListArrayList == null) {
            roomMusicListArrayList = new ArrayList<>();
        } else {
            roomMusicListArrayList.clear();
        }
        if (roomMusicList != null) {
            roomMusicListArrayList.addAll(roomMusicList);
        }

        // Every row is rebound, because the whole list may have been replaced.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View mView = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_item_live_room_music_list, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This guard skips binding when the list is empty; getItemCount returns 0 in that case, so
        // the guard should not be reached.
        if (roomMusicListArrayList != null && roomMusicListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, roomMusicListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return roomMusicListArrayList != null && roomMusicListArrayList.size() > 0 ? roomMusicListArrayList.size() : 0;
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_ModellingRoomMusicList person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {

                // Each branch sets both the icon and the mask because row views are recycled:
                // without that, a row last bound to value 1 would keep its visible mask. Value 1
                // shows zhiboroom_player_suspend with the mask, 2 shows zhiboroom_player_start
                // with the mask, and any other value, e.g. 0, shows zhiboroom_player_start with
                // the mask gone.
                if (person.getMusicPlay() == 1) {
                    holder.dialog_item_img_MusicState.setImageResource(R.drawable.zhiboroom_player_suspend);
                    holder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.VISIBLE);
                } else if (person.getMusicPlay() == 2) {
                    holder.dialog_item_img_MusicState.setImageResource(R.drawable.zhiboroom_player_start);
                    holder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.VISIBLE);

                } else {
                    holder.dialog_item_img_MusicState.setImageResource(R.drawable.zhiboroom_player_start);
                    holder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.GONE);

                }
                holder.dialog_item_music_Name.setText(person.getMusicName());
                holder.dialog_tv_item_MusicAuthor.setText(person.getAuthorName());
                // The same drawable is used while the cover loads and when loading fails, so a
                // missing or null cover still fills the image slot.
                Glide.with(mCtx).load(person.getMusicCover())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(holder.adaItem_live_room_MusicCover);


                // The listener is read when the icon is tapped, so setSelectedListener may be
                // called after rows are bound. The position is fixed at bind time, but the play
                // value is read from the entry at tap time.
                holder.dialog_item_img_MusicState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, person, person.getMusicPlay());
                        }
                    }
                });

            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_live_room_MusicCover;
        private final AppCompatTextView dialog_item_music_Name;
        private final AppCompatTextView dialog_tv_item_MusicAuthor;
        private final AppCompatImageView dialog_item_img_MusicState;
        private final RelativeLayout adaItem_subjectPostsItem_roleList_mask;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_live_room_MusicCover = (AppCompatImageView) itemView.findViewById(R.id.adaItem_live_room_MusicCover);
            adaItem_subjectPostsItem_roleList_mask = (RelativeLayout) itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_mask);
            dialog_item_music_Name = (AppCompatTextView) itemView.findViewById(R.id.dialog_item_music_Name);
            dialog_item_img_MusicState = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_img_MusicState);
            dialog_tv_item_MusicAuthor = (AppCompatTextView) itemView.findViewById(R.id.dialog_tv_item_MusicAuthor);
        }
    }


    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }


    /**
     * The boolean this callback returns is not used by this adapter.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int dataType, final Object eventType, int isPlay);
    }

}
