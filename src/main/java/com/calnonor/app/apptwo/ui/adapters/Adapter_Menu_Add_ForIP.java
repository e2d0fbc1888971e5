/*
 * setData stores the rows together with a selected IP id, and binding colours each name by
 * comparing the row's id with that stored id. A tap replaces the stored id with the tapped row's
 * id and requests a redraw of every row, so only the new match ends up yellow. It then reports
 * that id and name to the MenuForIpListener if one is set.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_IP;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-text rows of IP names. The row whose id equals the id passed to setData, or the last
 * tapped row, is highlighted.
 */
public class Adapter_Menu_Add_ForIP extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    MenuForIpListener mMenuForIpListener;
    private List<Entity_Menu_Add_IP.DataBean> mDatas;
    /**
     * Id of the highlighted IP, set by setData and replaced on each tap. For example, with row ids
     * 5, 7 and 9 and ipid 7, only the second row is yellow.
     */
    private long ipid;
    private int mPosition = -1;

    private final Context mContext;

    public Adapter_Menu_Add_ForIP(Context ctx) {
        mContext = ctx;
    }

    /**
     * The id is stored before the rows are copied, so the redraw already uses it. An earlier list
     * is cleared and refilled rather than replaced.
     */
    public void setData(List<Entity_Menu_Add_IP.DataBean> data, long ipIds){
        this.ipid = ipIds;
        if (mDatas != null){
            mDatas.clear();
        }else {
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder is only rebound at the same
        // position.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_menu_add_ip_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        String mName = mDatas.get(position).getIpName();
        mHolder.ip_Name.setText(mName);
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Stores the tapped position and id and rebinds every row so the colours are redrawn.
               // The listener then gets the id and name at the bind-time position.
               mPosition =  mHolder.getAdapterPosition();
               ipid = mDatas.get(position).getIpId();
               notifyDataSetChanged();
               if (mMenuForIpListener != null){
                   mMenuForIpListener.onForIpClick(mDatas.get(position).getIpId(),mDatas.get(position).getIpName());
               }
            }
        });

        if (position == mPosition){
            mHolder.ip_Name.setTextColor(Color.parseColor("#FFE819"));
        }else {
            mHolder.ip_Name.setTextColor(Color.parseColor("#262626"));
        }

        // Yellow for the row whose id equals ipid and dark grey for all others. Both branches set
        // the colour, so a recycled holder never keeps an earlier highlight.
        if (mDatas.get(position).getIpId() == ipid){
            mHolder.ip_Name.setTextColor(Color.parseColor("#FFE819"));
        }else {
            mHolder.ip_Name.setTextColor(Color.parseColor("#262626"));
        }

    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() >0 ? mDatas.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatTextView ip_Name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the name view once per holder.
            ip_Name = (AppCompatTextView)itemView.findViewById(R.id.ip_Name);
        }
    }

    public void setMenuForIpListener(MenuForIpListener menuForIpListener) {
        mMenuForIpListener = menuForIpListener;
    }

    /**
     * Receives the tapped row's id and name after the redraw has been requested.
     */
    public interface MenuForIpListener {
        void onForIpClick(long adaModelId, String adaModelName);
    }
}
