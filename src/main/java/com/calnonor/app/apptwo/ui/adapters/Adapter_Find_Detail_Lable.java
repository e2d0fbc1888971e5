/*
 * Backs a RecyclerView list of text labels: setData copies the given Object_Label items into the
 * adapter's own list and refreshes, and binding a row writes its label's content into the single
 * text view of the adapter_theatreitem_theatrelabel layout.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.Object_Label;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Find_Detail_Lable extends RecyclerView.Adapter<Adapter_Find_Detail_Lable.ViewHolder> {

    /**
     * Stays null until the first setData call; getItemCount treats null and empty alike as zero
     * rows.
     */
    private List<Object_Label> roleBeans = null;
    private final Context mCtx;

    public Adapter_Find_Detail_Lable(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills the existing list instead of keeping the caller's list, so later changes
     * to the argument do not reach the adapter; a null argument leaves zero rows.
     */
    public void setData(ArrayList<Object_Label> roleBeans) {
        if (this.roleBeans != null) {
            this.roleBeans.clear();
        } else {
            this.roleBeans = new ArrayList<>();
        }

        if (roleBeans != null) {
            this.roleBeans.addAll(roleBeans);
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_theatreitem_theatrelabel, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (roleBeans != null && roleBeans.size() > 0) {
            dealWithViewHolder(holder, position, roleBeans.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return roleBeans != null && roleBeans.size() > 0 ? roleBeans.size() : 0;
    }

    private void dealWithViewHolder(
            ViewHolder viewHolder,
            final int position,
            final Object_Label theatreBean
    ) {
        if (viewHolder == null) {
            return;
        }

        // A null label is skipped, and any exception from reading or setting the content is
        // printed; in both cases the row keeps whatever text it had.
        if (theatreBean != null) {
            try {
                viewHolder.adaItem_theatreFrag_theatreLabel_content.setText(theatreBean.getContent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns its own view type, so RecyclerView creates a holder per position
        // and reuses a holder only for that same position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_theatreFrag_theatreLabel_content;

        public ViewHolder(View itemView) {
            super(itemView);
            // 绑定控件
            adaItem_theatreFrag_theatreLabel_content = itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
        }
    }
}
