/*
 * Shows labels that can be selected; each label's text comes from getLabelRealContent and its look
 * from isLabelInSelected. setData keeps the caller's list by reference and redraws all rows, so
 * the adapter never changes selection itself: the caller updates the Object_Label objects and then
 * calls setData or a notify again. Tapping a label reports the position, type 0 and the label to
 * the OnItemSelectedListener.
 */
package com.calnonor.app.newscript.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.List;

public class Adapter_Script_Label extends RecyclerView.Adapter<Adapter_Script_Label.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_ple_label_contain;
        private final AppCompatTextView adaItem_ple_label_content;

        public ViewHolder(View itemView) {
            super(itemView);
            this.adaItem_ple_label_contain = itemView.findViewById(R.id.adaItem_ple_label_contain);
            this.adaItem_ple_label_content = itemView.findViewById(R.id.adaItem_ple_label_content);
        }
    }

    private final Context mCtx;
    private List<Object_Label> totalLabels = null;

    public Adapter_Script_Label(Context mCtx) { this.mCtx = mCtx; }

    public void setData(List<Object_Label> totalLabelList) {
        this.totalLabels = totalLabelList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.mCtx).inflate(R.layout.adapter_scrpitlabel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (this.totalLabels != null && this.totalLabels.size() > 0) {
            dealWithViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return (this.totalLabels != null && this.totalLabels.size() > 0) ? this.totalLabels.size() : 0;
    }

    private void dealWithViewHolder(final ViewHolder _viewHolder, final int _pos) {
        if (_viewHolder == null)
            return;
        if (this.totalLabels == null || this.totalLabels.size() <= 0)
            return;
        // Any exception while filling the row is printed and the row is left as far as it got.
        try {
            final Object_Label _objectLabel = this.totalLabels.get(_pos);
            if (_objectLabel != null) {
                _viewHolder.adaItem_ple_label_content.setText(_objectLabel.getLabelRealContent());
                // A selected label gets the bg_style_radius_ffe81a background and #272E36 text, an
                // unselected one bg_style_radio and #AFB7C5; both branches set both values so
                // recycled rows never keep the other look.
                if (_objectLabel.isLabelInSelected()) {
                    _viewHolder.adaItem_ple_label_contain.setBackgroundResource(R.drawable.bg_style_radius_ffe81a);
                    _viewHolder.adaItem_ple_label_content.setTextColor(Color.parseColor("#272E36"));
                } else {
                    _viewHolder.adaItem_ple_label_contain.setBackgroundResource(R.drawable.bg_style_radio);
                    _viewHolder.adaItem_ple_label_content.setTextColor(Color.parseColor("#AFB7C5"));
                }
                // The click handler is attached only when a listener is already set at bind time,
                // so setSelectedListener must come before setData; rows bound earlier get no
                // handler until they are bound again.
                if (this.listener != null) {
                    _viewHolder.adaItem_ple_label_contain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onItemSelected(_pos, 0, _objectLabel);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnItemSelectedListener listener;

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
