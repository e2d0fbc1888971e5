/*
 * Shows a list of strings, one text view per row, as label category headings. setData copies the
 * strings in and refreshes every row. Binding only sets each row's text, so this adapter attaches
 * no click handler.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧本简介标签大类适配
 **/
public class Adapter_ScriptDetails_LabelType extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own list of headings, cleared and refilled by setData.
     */
    private List<String> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_ScriptDetails_LabelType(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears the old headings, then copies the new ones. A null list leaves the adapter empty.
     */
    public void setData(List<String> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_script_details_label_type, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mHolder, int position) {
        // With no headings, getItemCount returns 0 and this check skips the lookup.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * 将结果数据与组件绑定
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final String person) {
        // Every holder passes this check, since onCreateViewHolder only creates this ViewHolder.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // The string is shown exactly as given, so a null entry sets null text.
            holder.tv_labelType.setText(person);
        }
    }

    /**
     * Holds the heading text view, found once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tv_labelType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_labelType = itemView.findViewById(R.id.tv_labelType);
        }
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type , final Object label,boolean isChecked);
    }

    /**
     * Stores the listener, which dealWithViewHolder does not pass to any row.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
