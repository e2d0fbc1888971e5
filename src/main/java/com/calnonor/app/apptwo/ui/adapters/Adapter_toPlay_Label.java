/*
 * Displays TheatreLableBean items as single-text rows, each showing the bean's content. setData
 * replaces the list, treating null as empty, and refreshes every row.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.TheatreLableBean;

import java.util.ArrayList;
import java.util.List;

public class Adapter_toPlay_Label extends RecyclerView.Adapter<Adapter_toPlay_Label.ViewHolder> {
    private final Context mCtx;
    private List<TheatreLableBean> roleBeans;

    public Adapter_toPlay_Label(Context context) {
        mCtx = context;
    }

    /**
     * A null argument clears the list instead of throwing, so the adapter shows no rows.
     */
    public void setData(List<TheatreLableBean> playLabels) {
        if (roleBeans == null) roleBeans = new ArrayList<>();
        else roleBeans.clear();
        if (playLabels != null) {
            roleBeans.addAll(playLabels);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_theatreitem_theatrelabel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only runs for positions below getItemCount, which is 0 until setData has created the
        // list.
        holder.adaItem_theatreFrag_theatreLabel_content.setText(roleBeans.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        if (roleBeans != null && roleBeans.size() > 0) return roleBeans.size();
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps RecyclerView from reusing one label's holder at
        // another position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_theatreFrag_theatreLabel_content;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_theatreFrag_theatreLabel_content = itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
        }
    }
}
