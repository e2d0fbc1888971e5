/*
 * Shows labels as chips. Each chip's background and text colour come from the label's own selected
 * flag, and a delete icon appears only in editor mode. setData stores the editor flag and both
 * label lists, then redraws. The row count and contents come from the full list. If a listener was
 * set when a row was bound, tapping the chip passes its position and label to it.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.List;

public class Adapter_Public_LabelEditor extends RecyclerView.Adapter<Adapter_Public_LabelEditor.ViewHolder>{
    private final Context mCtx;//Context

    /**
     * Controls only whether the delete icon is visible; it starts as false.
     */
    private boolean isEditor = false;
    /**
     * Decides how many rows there are and what each row shows.
     */
    private List<Object_Label> totalLabels = null; // 全部标签
    private List<Object_Label> selectedLabels = null; // 用户已经选中的标签

    private final ViewHolder viewHolder = null;

    private OnItemSelectedListener listener;

    public Adapter_Public_LabelEditor(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Both lists are stored as given, not copied, and every row is redrawn.
     */
    public void setData(boolean isEnabledEditor, List<Object_Label> totalLabelList, List<Object_Label> selectedLabelList) {
        this.isEditor = isEnabledEditor;
        this.totalLabels = totalLabelList;
        this.selectedLabels = selectedLabelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_labeleditor_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount returns 0 for a null or empty list, so this guard only matters if a bind
        // arrives while the list is in that state.
        if (totalLabels != null && totalLabels.size() > 0)
            dealWithViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return totalLabels != null && totalLabels.size() > 0 ? totalLabels.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder, int position) {
        if (viewHolder == null) return;
        if (totalLabels != null && totalLabels.size() > 0) {
            try {
                // A null entry skips every step below, so the row's views keep whatever an earlier
                // bind put in them.
                Object_Label _objectLabel = totalLabels.get(position);
                if (_objectLabel !=null){
                    viewHolder.adaItem_ple_label_content.setText(_objectLabel.getLabelRealContent());
                    // The highlight comes from the label's own flag. Selecting a label changes its
                    // look only after the flag changes and the row is bound again.
                    if (_objectLabel.isLabelInSelected()){
                        viewHolder.adaItem_ple_label_contain.setBackgroundResource(R.drawable.bg_style_radius_ffe81a);
                        viewHolder.adaItem_ple_label_content.setTextColor(Color.parseColor("#272E36"));
                    }else {
                        viewHolder.adaItem_ple_label_contain.setBackgroundResource(R.drawable.bg_style_radio);
                        viewHolder.adaItem_ple_label_content.setTextColor(Color.parseColor("#AFB7C5"));
                    }
                    if (isEditor)
                        viewHolder.adaItem_ple_label_delete.setVisibility(View.VISIBLE);
                    else
                        viewHolder.adaItem_ple_label_delete.setVisibility(View.GONE);
                    // The click handler is attached only if a listener exists at bind time. Rows
                    // bound before setSelectedListener respond only after they are bound again.
                    if (listener!=null){
                        viewHolder.adaItem_ple_label_contain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the position and label from this bind, with type 0.
                                listener.onItemSelected(position, 0, _objectLabel);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Looks up the chip container, text and delete icon once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_ple_label_contain;
        private final AppCompatTextView adaItem_ple_label_content;
        private final AppCompatImageView adaItem_ple_label_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_ple_label_contain = itemView.findViewById(R.id.adaItem_ple_label_contain);
            adaItem_ple_label_content = itemView.findViewById(R.id.adaItem_ple_label_content);
            adaItem_ple_label_delete = itemView.findViewById(R.id.adaItem_ple_label_delete);
        }

    }

    /**
     * Takes effect for rows bound after this call, because binding decides whether a click handler
     * is attached.
     */
    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
