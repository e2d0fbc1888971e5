/*
 * Shows a list of play search results and reports the clicked play's id through
 * FindHotWriteListener. Each row has a Glide-loaded cover, a title, a style name, an author
 * nickname, a like count and a row of tags. setDatas replaces the backing list. onBindViewHolder
 * splits the comma-separated labels into a new tag adapter, which the FlowLayoutManager set up in
 * each ViewHolder lays out.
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
import com.calnonor.app.apptwo.entitys.search.Entity_Search_All;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adapter_Search_All_Write extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private  OnItemSelectedListener listener;
    FindHotWriteListener mFindHotWriteListener;
    private final Context mContext;
    /**
     * Null until the first setDatas call; getItemCount and onBindViewHolder treat null as empty.
     */
    private List<Entity_Search_All.DataBean.PlayEsListBean> mData;

    public Adapter_Search_All_Write(Context ctx) {
        mContext=ctx;
    }

    /**
     * Copies the entries into one list that is reused across calls, and null leaves it empty;
     * every visible row is then rebound.
     */
    public void setDatas(List<Entity_Search_All.DataBean.PlayEsListBean> result){
        if(mData != null){
            mData.clear();
        }else {
            mData = new ArrayList<>();
        }
        if(result!=null){
            mData.addAll(result);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.adapter_find_write_more_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder home_holder = ((ViewHolder) holder);
        if(mData !=null&& mData.size() > 0){
            Glide.with(mContext)
                    .load(mData.get(position).getPlayCover())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(home_holder.find_image);

            home_holder.find_title.setText((mData.get(position).getPlayName()));
            home_holder.find_style.setText((mData.get(position).getPlayIpName()));
            home_holder.find_nickName.setText((mData.get(position).getPlayUserName()));
            home_holder.find_love.setText(mData.get(position).getPlayLikes() + "");
            // getPlayLabels must not return null, because nothing guards this call. split drops
            // trailing empty pieces, so "a,b," gives two tags and "," gives none, which is the
            // case the size check below catches; an empty string still gives one empty tag.
            String[] ids = mData.get(position).getPlayLabels().split(",");
            List<String> sourceList = new ArrayList<>();
            Collections.addAll(sourceList, ids);
            if(sourceList.size() > 0) {
                // A new tag adapter is created on every bind and is attached to the list before it
                // receives its data.
                Adapter_Search_Write_Lable mAdapter = new Adapter_Search_Write_Lable(mContext);
                home_holder.find_tag_recycle.setAdapter(mAdapter);
                mAdapter.setData(sourceList);
            }

            // Reads the entry at the bound position when the click happens, so the id reported is
            // whatever is at that index at that moment.
            home_holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mFindHotWriteListener != null) {
                        mFindHotWriteListener.onHotWriteClick(mData.get(position).getPlayId());
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return (mData != null && mData.size()>0 )?mData.size():0;
    }
    public void setFindHotWriteListener(FindHotWriteListener findHotWriteListener) {
        mFindHotWriteListener = findHotWriteListener;
    }

    public interface FindHotWriteListener{
        void onHotWriteClick(long playId);
    }
    /**
     * An inner class, so the constructor can use the adapter's mContext for the tag layout
     * manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private final View_SimpleRoundImageView find_image;
        private final AppCompatTextView find_title;
        private final AppCompatTextView find_style;
        private final RecyclerView find_tag_recycle;
        private final TextView find_nickName;
        private final TextView find_love;

        public ViewHolder(View itemView) {
            super(itemView);
            find_image =  itemView.findViewById(R.id.find_image);
            find_title = itemView.findViewById(R.id.find_Title);
            find_style = itemView.findViewById(R.id.find_Style);
            find_tag_recycle = itemView.findViewById(R.id.find_tag_recycle);
            find_nickName = itemView.findViewById(R.id.find_nickName);
            find_love = itemView.findViewById(R.id.find_love);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The layout manager is set once per holder, so each bind only swaps in a new tag
            // adapter.
            find_tag_recycle.setLayoutManager(new FlowLayoutManager(mContext,true));
        }
    }

    /**
     * Each position gets its own view type, so a holder and its tag list are reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
