/*
 * Displays a list of hot writing entries in a RecyclerView, each row showing a cover image, the
 * play name, its IP name and its like count. Callers fill the adapter through setData, which
 * copies the given entries into mDatas and refreshes the whole list. onBindViewHolder reads the
 * entry at the bound position into the views that the inner ViewHolder looked up once. When a row
 * is tapped, a FindHotWriteListener set through setFindHotWriteListener receives that entry's play
 * id.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Find_Hot_Write extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private OnItemSelectedListener listener;
    /**
     * Holds the adapter's own copy of the rows. It stays null until the first setData, and
     * getItemCount treats that as zero rows.
     */
    private List<Entity_Find_Writing.DataEntity> mDatas;
    FindHotWriteListener mFindHotWriteListener;

    public Adapter_Find_Hot_Write(Context context){
        mContext = context;
    }

    /**
     * Replaces the contents of mDatas instead of keeping the caller's list, so later changes to
     * that list do not alter the rows. A null argument leaves zero rows.
     */
    public void setData(List<Entity_Find_Writing.DataEntity> writingEntities){
        if (mDatas != null) {
            mDatas.clear();
        } else {
            mDatas = new ArrayList<>();
        }

        if (writingEntities != null) {
            mDatas.addAll(writingEntities);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an entry's id changes whenever the entries shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position
        // index.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view_found = LayoutInflater.from(mContext).inflate(R.layout.adapter_find_hot_write, parent, false);
        return new Adapter_Find_Hot_Write.ViewHolder(view_found);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Adapter_Find_Hot_Write.ViewHolder viewHolder = (Adapter_Find_Hot_Write.ViewHolder) holder;
        List<Entity_Find_Writing.DataEntity.ImagesListEntity> imagesListEntity
                = mDatas.get(position).getImagesList();
        // Cancels any load still pending on this image view and clears it, so an earlier cover
        // does not stay on screen when this entry has no type-20 image.
        Glide.with(mContext).clear(viewHolder.find_image);
        // Every image of type 20 starts a load into the same view. Glide replaces the earlier
        // request on that target, so when two such images exist the second one is shown.
        for (int u = 0; u < imagesListEntity.size(); u++) {
            if (imagesListEntity.get(u).getImageType() == 20){
                Glide.with(mContext)
                        .load(imagesListEntity.get(u).getImageUrl())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.find_image);
            }
        }
        viewHolder.find_name.setText(
                mDatas.get(position).getPlay().getPlayName()
        );
        viewHolder.find_style.setText(
                mDatas.get(position).getPlay().getIpName()
        );
        // Joining the value to an empty string turns the like count into text before setText,
        // whatever numeric type getLikes returns.
        viewHolder.find_love.setText("" +
                mDatas.get(position).getPlay().getLikes()
        );
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setFindHotWriteListener has been called. The position
                // captured at bind time decides which play id is reported.
                if (mFindHotWriteListener != null){
                    mFindHotWriteListener.onHotWriteClick(
                            mDatas.get(position).getPlay().getPlayId()
                    );
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mDatas != null && mDatas.size() > 0){
            return mDatas.size();
        }else {
            return 0;
        }
    }

    /**
     * Looks up the four row views once when the holder is created. Each id must exist in
     * adapter_find_hot_write, otherwise the matching field is null.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private final View_SimpleRoundImageView find_image;
        private final AppCompatTextView find_name;
        private final AppCompatTextView find_style;
        private final TextView find_love;

        public ViewHolder(View itemView) {
            super(itemView);
            find_image = itemView.findViewById(R.id.find_image);
            find_name = itemView.findViewById(R.id.find_Name);
            find_style = itemView.findViewById(R.id.find_Style);
            find_love = itemView.findViewById(R.id.find_love);
        }
    }

    public void setFindHotWriteListener(FindHotWriteListener findHotWriteListener){
        this.mFindHotWriteListener = findHotWriteListener;
    }

    /**
     * Callback for row taps. It receives the play id of the tapped entry, not its position.
     */
    public interface FindHotWriteListener{
        void onHotWriteClick(long playId);
    }

}
