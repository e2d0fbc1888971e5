/*
 * Shows background-music tracks as rows with a cover, name, author and play-state icon, and
 * reports taps on that icon to a registered listener. setData replaces the list and redraws every
 * row. The listener receives action 0, the row's entry and its musicPlay value, so the caller
 * decides how to change playback. The icon and the mask overlay depend only on musicPlay at bind
 * time, so a new state shows only after the entry changes and the adapter is notified again.
 */
package com.calnonor.app.ui.live.adapter;

import android.annotation.SuppressLint;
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
import com.calnonor.app.datamodel.Entity_RoomMusicList;

import java.util.ArrayList;
import java.util.List;

/**
 * 配乐适配器
 */
public class Adapter_Dialog_LiveRoom_Music_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemFocusListener listener;
    private final Context mCtx;
    /**
     * Adapter-owned copy of the tracks; setData is the only writer.
     */
    private List<Entity_RoomMusicList> roomMusicListArrayList = new ArrayList<>();

    public Adapter_Dialog_LiveRoom_Music_List(Context context) {
        mCtx = context;
    }


    /**
     * Copies the given entries into the adapter's own list, so a null argument simply yields zero
     * rows.
     */
    public void setData(List<Entity_RoomMusicList> roomMusicLists) {
        if (roomMusicListArrayList == null)
            roomMusicListArrayList = new ArrayList<>();
        else
            roomMusicListArrayList.clear();
        if (roomMusicLists != null) {
            roomMusicListArrayList.addAll(roomMusicLists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_live_room_music_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (roomMusicListArrayList != null && roomMusicListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, roomMusicListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or zero for an empty list.
        if (roomMusicListArrayList != null && roomMusicListArrayList.size() > 0)
            return roomMusicListArrayList.size();
        return 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_RoomMusicList person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                //播放状态
                if(person.getMusicPlay()==1){
                    holder.dialog_item_img_MusicState.setImageResource(R.drawable.zhiboroom_player_suspend);
                    holder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.VISIBLE);
                }else if(person.getMusicPlay()==2){
                    holder.dialog_item_img_MusicState.setImageResource(R.drawable.zhiboroom_player_start);
                    holder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.VISIBLE);
                }else {
                    holder.dialog_item_img_MusicState.setImageResource(R.drawable.zhiboroom_player_start);
                    holder.adaItem_subjectPostsItem_roleList_mask.setVisibility(View.GONE);
                }

                //名称
                holder.dialog_item_music_Name.setText(person.getMusicName());
                //作者
                holder.dialog_tv_item_MusicAuthor.setText(person.getAuthorName());

                // Glide shows the placeholder while loading and the same image if the cover fails
                // to load.
                Glide.with(mCtx)
                        .load(person.getMusicCover())
                        //占位图
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(holder.adaItem_live_room_MusicCover);


                holder.dialog_item_img_MusicState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // getMusicPlay is read when the tap happens, from the entry object
                            // bound to this row.
                            listener.onItemSelected(position, 0, person, person.getMusicPlay());
                        }
                    }
                });
            }
        }
    }


    public interface OnItemFocusListener {
        /**
         * musicPlay duplicates the state held in item so the caller can branch without casting;
         * the returned boolean is ignored here.
         */
        boolean onItemSelected(final int position, final int action, final Object item, int musicPlay);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //封面
        private final AppCompatImageView adaItem_live_room_MusicCover;

        private final RelativeLayout adaItem_subjectPostsItem_roleList_mask;
         //名称
        private final AppCompatTextView dialog_item_music_Name;
        //播放状态
        private final AppCompatImageView dialog_item_img_MusicState;
        //作者
        private final AppCompatTextView dialog_tv_item_MusicAuthor;

        /**
         * Each view id must exist in adapter_item_live_room_music_list, since binding uses them
         * directly.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_live_room_MusicCover = itemView.findViewById(R.id.adaItem_live_room_MusicCover);
            adaItem_subjectPostsItem_roleList_mask = itemView.findViewById(R.id.adaItem_subjectPostsItem_roleList_mask);
            dialog_item_music_Name = itemView.findViewById(R.id.dialog_item_music_Name);
            dialog_item_img_MusicState = itemView.findViewById(R.id.dialog_item_img_MusicState);
            dialog_tv_item_MusicAuthor = itemView.findViewById(R.id.dialog_tv_item_MusicAuthor);
        }

    }

}
