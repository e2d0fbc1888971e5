/*
 * Shows a list of Entity_Bind_Subject entries in a RecyclerView as single text rows and reports
 * taps to a listener. The caller supplies the list with setData and the listener with
 * setSelectedListener. RecyclerView then uses getItemCount, onCreateViewHolder and
 * onBindViewHolder, which hands each row to dealWithViewHolder.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Bind_Subject;

import java.util.ArrayList;
import java.util.List;

public class Adapter_New_Subject_List extends RecyclerView.Adapter<Adapter_New_Subject_List.ViewHolder> {
    private final Context mCtx;
    /**
     * Starts as an empty list and is replaced only by non-null lists. It holds the caller's list
     * object itself, not a copy.
     */
    private List<Entity_Bind_Subject> personModels = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_New_Subject_List(Context context) {
        mCtx = context;
    }

    /**
     * A null list leaves the current data in place, but notifyDataSetChanged still rebinds every
     * row.
     */
    public void setData(List<Entity_Bind_Subject> entity_personModelList) {
        if (entity_personModelList != null) {
            personModels = entity_personModelList;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_new_subject_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (personModels != null && personModels.size() > 0) {
            dealWithViewHolder(holder, position, personModels.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Gives the number of subjects, such as 2 rows for 2 entries, or 0 when the list is empty.
        if (personModels != null && personModels.size() > 0) {
            return personModels.size();
        }
        return 0;
    }

    /**
     * A thrown exception is printed and stops the binding, so the click handler may not be set for
     * that row.
     */
    private void dealWithViewHolder(@NonNull ViewHolder viewHolder, final int position, final Entity_Bind_Subject person) {
        try {
            viewHolder.adaItem_Subject_Content.setText(person.getSubjectContent());
            // The tap passes the position from this bind, code 0, the subject and focus true.
            // Nothing happens while no listener is set.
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

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int position, final int code, final Object item, boolean focus);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_Subject_Content;

        /**
         * The text view is found once per holder and reused every time the holder is rebound.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_Subject_Content = itemView.findViewById(R.id.adaItem_Subject_Content);
        }
    }

}
