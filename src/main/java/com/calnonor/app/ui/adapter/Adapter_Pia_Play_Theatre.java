/*
 * Shows theatre cards, each with a cover, a player/role count, a script count and an animated play
 * GIF, and reports card taps to an OnItemTheatreListener. setData keeps the caller's list
 * reference as is and triggers a full redraw. Binding reads the entry at the given position
 * directly from that list, and the click handler reads it again when the tap happens.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.PlayListBean;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Pia_Play_Theatre extends  RecyclerView.Adapter<Adapter_Pia_Play_Theatre.ViewHolder> {

    private final Context mCtx;
    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes show up after the
     * next notify.
     */
    private List<PlayListBean.TheatresBean> playLabelsBean =new ArrayList<>();
    private int type;
    private OnItemTheatreListener theatreListener;

    public Adapter_Pia_Play_Theatre(Context context) {
        this.mCtx = context;
    }

    public void setData(List<PlayListBean.TheatresBean> playLabels, int type){
        // A null list is accepted; getItemCount then returns 0 and nothing is bound.
        playLabelsBean =playLabels;
        this.type=type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_pia_play_theatre, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list changes.
        return position ;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are not shared
        // between positions.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if(playLabelsBean!=null){
                    Glide.with(mCtx)
                            .load(playLabelsBean.get(position).getCover())
                            .placeholder(R.drawable.item_empty_radius_6dp)
                            .error(R.drawable.item_empty_radius_6dp)
                            .into(holder.adaItem_pia_theatre_img);
            // Shows players over roles. For example, 3 players and 5 roles gives "3/5".
            holder.tv_role_number.setText(playLabelsBean.get(position).getPlayUserCount()+"/"+playLabelsBean.get(position).getRoleCount());
            holder.tv_plot_number.setText(playLabelsBean.get(position).getScriptCount()+"剧情");
            // The GIF is loaded from resources on every bind.
            Glide.with(mCtx).asGif().load(R.drawable.play).into(holder.img_play);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (theatreListener != null) {
                        // The type argument is always 0 and isChecked is always true; the
                        // listener's return value is ignored. The entry is read at click time from
                        // the current list.
                        theatreListener.onItemTheatre(position, 0, playLabelsBean.get(position),true);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return (playLabelsBean!=null&& playLabelsBean.size()>0)? playLabelsBean.size():0;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView adaItem_pia_theatre_img;
        private final TextView tv_role_number;
        private final TextView tv_plot_number;
        private final AppCompatImageView img_play;


        public ViewHolder(View itemView) {
            super(itemView);
            this.adaItem_pia_theatre_img = itemView.findViewById(R.id.adaItem_pia_theatre_img);
            this.tv_role_number = itemView.findViewById(R.id.tv_role_number);
            this.tv_plot_number = itemView.findViewById(R.id.tv_plot_number);
            this.img_play = itemView.findViewById(R.id.img_play);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{

        public FooterViewHolder(View itemView){
            super(itemView);
        }
    }


    public interface OnItemTheatreListener {
        /**
         * Receives the tapped position, a type, the theatre entry and a checked flag, and returns
         * a boolean.
         */
        boolean onItemTheatre(final int position, final int type, final Object item, boolean isChecked);
    }

    public void setTheatreListener(OnItemTheatreListener theatreListener) {
        this.theatreListener = theatreListener;
    }

}
