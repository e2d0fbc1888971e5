/*
 * Shows a horizontal row of text labels in which the first entry is the given IP name and the rest
 * are the play's labels. setData rebuilds the list with the name in front. Binding then gives
 * index 0 its own background and text colour, while every other label gets a second shared style.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Pia_Play_Theatre_Lable extends RecyclerView.Adapter<Adapter_Pia_Play_Theatre_Lable.ViewHolder> {

    private final Context mCtx;
    /**
     * Kept only as a field; binding reads the name from the front of roleBeans instead.
     */
    private String ipName;
    private List<String> roleBeans;

    public Adapter_Pia_Play_Theatre_Lable(Context context) {
        this.mCtx = context;
    }

    /**
     * For example, the labels ["a","b"] with the name "X" become ["X","a","b"]. If the labels are
     * null, the list stays empty, so the name is not shown either.
     */
    public void setData(List<String> playLabels, String mIpName) {
        if (roleBeans == null) {
            roleBeans = new ArrayList<>();
        } else {
            roleBeans.clear();
        }
        ipName = mIpName;

        if (playLabels != null) {
            roleBeans.addAll(playLabels);
            // Inserting at index 0 after addAll keeps the name first, which is the slot that
            // onBindViewHolder styles differently.
            roleBeans.add(0, mIpName);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_lable, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so RecyclerView never reuses a holder from one
        // index at another. onCreateViewHolder ignores the type and inflates the same layout each
        // time.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set the background and the colour, so each holder gets its style fixed
        // regardless of earlier state.
        if (position == 0) {
            holder.adaItem_theatreFrag_theatreLabel_content.setBackgroundResource(R.drawable.bg_item_radio_fff3f8_11dp);
            holder.adaItem_theatreFrag_theatreLabel_content.setTextColor(Color.parseColor("#F1B3CE"));
        } else {
            holder.adaItem_theatreFrag_theatreLabel_content.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_11dp);
            holder.adaItem_theatreFrag_theatreLabel_content.setTextColor(Color.parseColor("#AFB7C5"));
        }
        holder.adaItem_theatreFrag_theatreLabel_content.setText(roleBeans.get(position));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null or empty list gives 0 rows.
        if (roleBeans != null && roleBeans.size() > 0) {
            count = roleBeans.size();
        } else {
            count = 0;
        }
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_theatreFrag_theatreLabel_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_theatreFrag_theatreLabel_content = (AppCompatTextView) itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
        }
    }
}
