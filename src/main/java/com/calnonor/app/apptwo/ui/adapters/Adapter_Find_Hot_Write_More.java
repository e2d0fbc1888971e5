/*
 * Displays the full list of hot writing entries. Each row shows a cover, title, IP name and like
 * count, an optional author nickname, and a nested list of labels. setData swaps in new entries
 * together with a flag that decides whether nicknames are shown for every row. onBindViewHolder
 * fills the row views and builds a new Adapter_Find_Hot_Write_Lable for the nested RecyclerView.
 * Row taps report the play id to a FindHotWriteListener set through setFindHotWriteListener.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.linear.FlowLayoutManager;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Find_Hot_Write_More extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private OnItemSelectedListener listener;
    private List<Entity_Find_Writing.DataEntity> mData;
    /**
     * Set by setData. While it is false, each row bound afterwards hides its nickname view.
     */
    private boolean flag;
    FindHotWriteListener mFindHotWriteListener;

    public Adapter_Find_Hot_Write_More(Context context){
        mContext = context;
    }

    /**
     * The flag and the rows are replaced together. The entries are copied into mData, so later
     * changes to the caller's list are not seen. The list is passed straight to addAll, so it must
     * not be null.
     */
    public void setData(List<Entity_Find_Writing.DataEntity> datas,boolean e){
        flag = e;
        if (mData != null) {
            mData.clear();
        } else {
            mData = new ArrayList<>();
        }

        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are only reused for the same index.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view_found = LayoutInflater.from(mContext).inflate(R.layout.adapter_find_write_more_item, parent, false);
        return new Adapter_Find_Hot_Write_More.ViewHolder(view_found);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Adapter_Find_Hot_Write_More.ViewHolder viewHolder = (Adapter_Find_Hot_Write_More.ViewHolder) holder;
        // Skips binding when no data has been set. getItemCount already returns 0 in that case.
        if (mData != null && mData.size() > 0){
            List<Entity_Find_Writing.DataEntity.ImagesListEntity> imagesListEntity
                    = mData.get(position).getImagesList();
            // Each image of type 20 starts a Glide load into the same view. A later load replaces
            // an earlier one, so the last matching image is the one shown.
            for (int u = 0; u < imagesListEntity.size(); u++) {
                if (imagesListEntity.get(u).getImageType() == 20){
                    Glide.with(mContext)
                            .load(imagesListEntity.get(u).getImageUrl())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.find_image);
                }
            }
            viewHolder.find_title.setText(
                    mData.get(position).getPlay().getPlayName()
            );
            viewHolder.find_style.setText(
                    mData.get(position).getPlay().getIpName()
            );
            // The flag applies to every row: false hides the nickname view, and true fills it with
            // the author's nickname.
            if (flag == false){
                viewHolder.find_nickName.setVisibility(View.GONE);
            }else{
                viewHolder.find_nickName.setText(
                        mData.get(position).getPlay().getUserNickName()
                );
            }

            viewHolder.find_love.setText("" +
                    mData.get(position).getPlay().getLikes()
            );

            // A new label adapter is built on every bind and attached before its data arrives, and
            // its setData then triggers its refresh. An empty or null label list leaves this new
            // adapter with zero rows.
            Adapter_Find_Hot_Write_Lable lable = new Adapter_Find_Hot_Write_Lable(mContext);
            viewHolder.find_tag_recycle.setAdapter(lable);
            lable.setData(
                    mData.get(position).getPlayLabelList()
            );
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a listener is set. The play id comes from the
                    // position captured at bind time.
                    if (mFindHotWriteListener != null){
                        mFindHotWriteListener.onHotWriteClick(
                                mData.get(position).getPlay().getPlayId()
                        );
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0){
            return mData.size();
        }else {
            return 0;
        }
        }

    /**
     * The holder is an inner class so that it can use the outer mContext. The nested label list
     * gets its FlowLayoutManager once here, when the holder is created, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private final View_SimpleRoundImageView find_image;
        private final AppCompatTextView find_title;
        private final AppCompatTextView find_style;
        private final TextView find_nickName;
        private final RecyclerView find_tag_recycle;
        private final TextView find_love;

        public ViewHolder(View itemView) {
            super(itemView);
            find_image = itemView.findViewById(R.id.find_image);
            find_title = itemView.findViewById(R.id.find_Title);
            find_style = itemView.findViewById(R.id.find_Style);
            find_tag_recycle = itemView.findViewById(R.id.find_tag_recycle);
            find_nickName = itemView.findViewById(R.id.find_nickName);
            find_love = itemView.findViewById(R.id.find_love);

            FlowLayoutManager flowLayoutManager = new FlowLayoutManager(mContext,true);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            find_tag_recycle.setLayoutManager(flowLayoutManager);
        }
    }

    public void setFindHotWriteListener(FindHotWriteListener findHotWriteListener){
        this.mFindHotWriteListener = findHotWriteListener;
    }

    /**
     * Callback for row taps. It receives the tapped entry's play id.
     */
    public interface FindHotWriteListener{
        void onHotWriteClick(long playId);
    }

}
