/*
 * Shows a list of IP entries on the home screen as cards with a background image, a name and three
 * formatted counts (theatres, plays and person models), and reports taps on the image to a
 * listener. setData copies the given entries into the adapter's own list and redraws everything.
 * onBindViewHolder then reads that list by position to fill each ViewHolder. getItemViewType
 * returns the position itself, so every row is its own view type and RecyclerView only reuses a
 * holder for that same position. The listener is set through setFindHotWriteListener, and taps are
 * ignored while it is null.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_IpList;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 首页热写列表
 */
public class Adapter_IP_Home extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Adapter-owned copy of the entries. It stays null until the first setData call, and
     * getItemCount reports 0 rows while it is null or empty.
     */
    private List<Entity_Search_IpList.DataBean> mData;
    FindHotWriteListener mFindHotWriteListener;
    public Adapter_IP_Home(Context context){
        this.mContext = context;
    }
    /**
     * Replaces the whole list rather than appending: the old entries are cleared (or the list is
     * created on first use), the new ones are copied in, and a full refresh is requested. Passing
     * an empty list leaves the adapter showing no rows.
     */
    public void setData(List<Entity_Search_IpList.DataBean> videoInfoEntities){
        if(mData != null){
            mData.clear();
        }else{
            mData = new ArrayList<>();
        }
        mData.addAll(videoInfoEntities);
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_ip_item, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder _holder = (ViewHolder) holder;
        // The same drawable serves as the placeholder while loading and as the error image, so a
        // failed load looks the same as a card that is still loading.
        if(mData!= null && mData.size()>0){

            // 加载 图片
            Glide.with(mContext).load(mData.get(position).getIpBackgroundImg())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(_holder.ip_image);

            // 名字
            _holder.ip_name.setText(mData.get(position).getIpName()+"");
            // 房间
            _holder.ip_crew_number.setText("房间  "+ NumberFormatUtils.formatNum(mData.get(position).getIpTheatreCount(),false));
            // 剧本
            _holder.ip_script.setText("剧本  "+NumberFormatUtils.formatNum(mData.get(position).getIpPlayCount(),false));
            // 模型
            _holder.ip_model.setText("模型  "+NumberFormatUtils.formatNum(mData.get(position).getIpPersonModelCount(),false));

            // 事件监听
            _holder.ip_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mFindHotWriteListener != null){
                        // The entry is read when the image is clicked, at the position captured
                        // during this bind, not when the row was bound.
                        mFindHotWriteListener.onHotWriteClick(mData.get(position));
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mData!= null && mData.size()>0? mData.size():0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot rather than an entry: after setData, whatever
        // entry lands at index 3 also gets id 3.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Because the view type is the position, onCreateViewHolder runs once for each distinct
        // position shown, and it never reads viewType.
        return position;
    }

    public void setFindHotWriteListener(FindHotWriteListener findHotWriteListener){
        mFindHotWriteListener = findHotWriteListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView ip_image;
        private final AppCompatTextView ip_name;
        private final AppCompatTextView ip_crew_number;
        private final AppCompatTextView ip_script;
        private final AppCompatTextView ip_model;
        private final LinearLayout ll_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ip_image = itemView.findViewById(R.id.ip_image);
            ip_name = itemView.findViewById(R.id.tv_ip_name);
            ip_crew_number  = itemView.findViewById(R.id.tv_ip_crew_number);
            ip_script  = itemView.findViewById(R.id.tv_ip_script);
            ip_model  = itemView.findViewById(R.id.tv_ip_model);
            ll_bg  = itemView.findViewById(R.id.ll_bg);
        }
    }

    public interface FindHotWriteListener {

        void onHotWriteClick(Entity_Search_IpList.DataBean entity);
    }

}
