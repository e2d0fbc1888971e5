/*
 * Shows a list of TheatreListBean entries in a RecyclerView, with a cover, play name, IP name,
 * player/role counts, a script count and an animated play icon in each row, and passes taps to a
 * listener. The caller supplies the list with setData and the listener with setSelectedListener.
 * RecyclerView reads getItemCount, inflates rows in onCreateViewHolder and fills each one in
 * onBindViewHolder through dealWithViewHolder. The list field is the only data these calls share,
 * and the adapter replaces it but never edits it.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.TheatreListBean;

import java.util.ArrayList;
import java.util.List;

public class Adapter_New_Pia_Theatre extends RecyclerView.Adapter<Adapter_New_Pia_Theatre.ViewHolder> {
    private final Context mCtx;
    /**
     * Starts empty and is never set to null by setData, so getItemCount is 0 until data arrives.
     */
    private List<TheatreListBean> pia_playList = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_New_Pia_Theatre(Context context) {
        mCtx = context;
    }

    /**
     * Passing null keeps the previous list, but every row is still rebound.
     */
    public void setData(List<TheatreListBean> pia_playList) {
        if (pia_playList != null) {
            this.pia_playList = pia_playList;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_new_pia_theatre, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (pia_playList != null && pia_playList.size() > 0) {
            dealWithViewHolder(holder, position, pia_playList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (pia_playList != null && pia_playList.size() > 0) {
            return pia_playList.size();
        }
        return 0;
    }

    /**
     * Any exception while filling the row is printed and skips the steps after it, so the row can
     * be left partly updated.
     */
    private void dealWithViewHolder(@NonNull ViewHolder viewHolder, final int position, final TheatreListBean person) {
        try {
            // The rounded placeholder covers both the loading period and a failed load of the
            // cover URL.
            Glide.with(mCtx)
                    .load(person.getCover())
                    .placeholder(R.drawable.item_empty_radius_6dp)
                    .error(R.drawable.item_empty_radius_6dp)
                    .into(viewHolder.adaItem_pia_theatre_img);

            // Joining the value to an empty string turns it into text. A null name shows as the
            // word null rather than clearing the view.
            viewHolder.tv_play_name.setText("" + person.getPlayName());
            viewHolder.adaItem_theatreFrag_theatreLabel_content.setText("" + person.getIpName());
            // Shows joined players over total roles. For example, 3 users and 5 roles give "3/5".
            viewHolder.tv_role_number.setText(person.getPlayUserCount() + "/" + person.getRoleCount());
            // The script count is followed by a fixed label, so 12 scripts show as 12 and that
            // label.
            viewHolder.tv_plot_number.setText(person.getScriptCount() + "剧情");
            // Drawable alpha runs from 0 to 255, so 80 leaves the title background about 31%
            // opaque.
            viewHolder.rl_bottom_title.getBackground().setAlpha(80);
            // The GIF resource is loaded again on every bind, so each bound row shows the animated
            // play icon.
            Glide.with(mCtx).asGif().load(R.drawable.play).into(viewHolder.img_play);
            // The listener is looked up when the tap happens. It receives this bind's position,
            // code 0, the bean and focus true, and the returned boolean is not used.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemFocusSelected(position, 0, person, true);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int position, final int code, final Object item, boolean focus);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_theatre_img;
        private final TextView tv_play_name;
        private final AppCompatTextView adaItem_theatreFrag_theatreLabel_content;
        private final TextView tv_role_number, tv_plot_number;
        private final AppCompatImageView img_play;
        private RecyclerView rec_rand_theatre_ip;
        private final RelativeLayout rl_bottom_title;

        /**
         * Every view is looked up once here, so binding only sets values on the cached references.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_pia_theatre_img = itemView.findViewById(R.id.adaItem_pia_theatre_img);
            tv_play_name = itemView.findViewById(R.id.tv_play_name);
            adaItem_theatreFrag_theatreLabel_content = itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
            tv_role_number = itemView.findViewById(R.id.tv_role_number);
            tv_plot_number = itemView.findViewById(R.id.tv_plot_number);
            img_play = itemView.findViewById(R.id.img_play);
            rl_bottom_title = itemView.findViewById(R.id.rl_bottom_title);
        }
    }
}
