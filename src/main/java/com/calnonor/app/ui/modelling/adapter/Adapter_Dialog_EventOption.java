/*
 * Shows dialog options as plain text rows, using the same row layout as the preview adapter but
 * without any GIF marking, and reports taps to a listener. setData copies the options into the
 * adapter's own list and redraws all rows. On bind, dealWithViewHolder sets each row's dialog
 * content and a tap handler with the captured position.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_EventOption extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list owned by the adapter; setData clears and refills it in place.
     */
    private List<DialogListBean> list = new ArrayList<>();
    private OnItemFocusListener listener;
    private final Context mCtx;

    public Adapter_Dialog_EventOption(Context ctx) {
        mCtx = ctx;
    }

    /**
     * A null list leaves the adapter empty; notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<DialogListBean> bean) {
        if (list == null)
            list = new ArrayList<>();
        else
            list.clear();
        if (bean != null)
            list.addAll(bean);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // Only dialog_event_preview_OptionName is looked up from this row layout.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_content_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (list != null && list.size() > 0) {
            final DialogListBean data = list.get(position);
            dealWithViewHolder(holder, position, data);
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * 处理ViewHolder
     * @param mHolder holder
     * @param position 索引值
     * @param person item数据
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final DialogListBean person) {
        // Holders of any other type are left unbound by this check.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            // Sets the option text from getDialogContent(); nothing else in the row changes per
            // item.
            holder.dialog_event_preview_OptionName.setText(person.getDialogContent());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap sends type 0 and isYes true, and the listener's return value is
                    // ignored.
                    if (listener != null)
                        listener.onItemSelected(position, 0, person, true);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView dialog_event_preview_OptionName;

        public ViewHolder(View itemView) {
            super(itemView);
            dialog_event_preview_OptionName = itemView.findViewById(R.id.dialog_event_preview_OptionName);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Tap callback; in this adapter type is always 0 and isYes always true.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object bean, boolean isYes);
    }
}
