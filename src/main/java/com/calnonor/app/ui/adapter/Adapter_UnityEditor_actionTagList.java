/*
 * Shows a plain list of action tags whose rows only display the tag's text and report taps.
 * setData copies a non-empty list in and redraws. Each bind sets the title and a click listener
 * that passes the position and the tag to the OnItemSelectedListener, with 0 as the type. No focus
 * or selection state is kept, so this adapter never highlights a row.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Action_Tag;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_UnityEditor_actionTagList extends RecyclerView.Adapter<Adapter_UnityEditor_actionTagList.ViewHolder> {

    private final Context mCtx;
    private List<Action_Tag> tagEntities = null;
    private OnItemSelectedListener listener;

    public Adapter_UnityEditor_actionTagList(Context ctx) {
        mCtx = ctx;
    }

    //--------------------------------- Data Source ---------------------------------
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Action_Tag> actionTagEntities) {
        // Null or empty input is ignored, leaving the previous tags shown and nothing redrawn.
        if (actionTagEntities != null && actionTagEntities.size() > 0) {
            if (this.tagEntities == null) {
                this.tagEntities = new ArrayList<>();
            } else {
                this.tagEntities.clear();
            }
            this.tagEntities.addAll(actionTagEntities);
            notifyDataSetChanged();
        }
    }


    public void setSelectedListener(OnItemSelectedListener listener) {
        // Setting the listener after rows are bound still works, because the click handlers read
        // this field at tap time.
        this.listener = listener;
    }

    //--------------------------------- Basic Operation ---------------------------------
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_untiyeditor_labellist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (this.tagEntities != null && this.tagEntities.size() > 0) {
            dealWithViewHolder(holder, position, this.tagEntities.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (this.tagEntities != null && this.tagEntities.size() > 0) ? this.tagEntities.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    //--------------------------------- Assist Method ---------------------------------
    private void dealWithViewHolder(@NonNull ViewHolder viewHolder, int position, final Action_Tag actionTagEntity) {
        // A null tag leaves the row's text and click listener as they were after its last bind.
        if (viewHolder == null) {
            return;
        }
        try {
            if (actionTagEntity != null) {
                // The position is captured at bind time; the list changes only through setData,
                // which redraws all rows, so the captured value stays current.
                viewHolder.adaItem_unity_label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, actionTagEntity);
                        }
                    }
                });

                viewHolder.adaItem_unity_labelTitle.setText(actionTagEntity.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_unity_label;
        private final AppCompatTextView adaItem_unity_labelTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the row's views once per inflated holder.
            adaItem_unity_label = itemView.findViewById(R.id.adaItem_unity_label);
            adaItem_unity_labelTitle = itemView.findViewById(R.id.adaItem_unity_labelTitle);
        }

    }

}
