/*
 * Shows text labels in a RecyclerView, one row per string. A blank label keeps its row but hides
 * the text view. setData copies the strings into the adapter's own list and rebinds every row.
 * dealWithViewHolder decides each row's visibility and text from its string. setSelectedListener
 * stores a listener of the OnItemFocusListener type.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_UnityTitle_Label extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list, cleared and refilled by setData. Blank strings stay in it and are
     * counted as rows.
     */
    private List<String> labelArrayList = new ArrayList<>();
    private final Context mCtx;//上下文
    private OnItemFocusListener listener;

    /******************************************************************************************************************
     * 构造函数
     **************************************************************************************************************** */

    public Adapter_Dialog_UnityTitle_Label(Context mCtx) {
        this.mCtx = mCtx;
    }

    /******************************************************************************************************************
     * 获取数据，notify option
     **************************************************************************************************************** */
    public void setData(List<String> labelLists) {
        if (null == labelArrayList)
            labelArrayList = new ArrayList<>();
        else
            labelArrayList.clear();

        // A null argument leaves the list empty, so no rows show.
        if (null != labelLists)
            labelArrayList.addAll(labelLists);
        // Full rebind, so each row's visibility is recomputed from the new strings.
        notifyDataSetChanged();
    }
    /******************************************************************************************************************
     * 获取item
     **************************************************************************************************************** */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_unity_title_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty check keeps get from running when there are no labels.
        if (null != labelArrayList && labelArrayList.size() > 0) {
            dealWithViewHolder(holder, position, labelArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Counts every string, blank ones included. For example, the list ["a", "", "b"] gives 3
        // rows, and the middle one has its text hidden.
        return (labelArrayList != null && labelArrayList.size() > 0) ? labelArrayList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_label_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_label_name = itemView.findViewById(R.id.tv_label_name);
        }
    }

    /***************************************************************************************************
     * 处理item数据 show data
     ***************************************************************************************************/

    @SuppressLint("SetTextI18n")
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final String person) {

        // A holder of another type is left untouched.
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;

            // The check uses StringUtil.isNotBlank. A label that fails it hides the text view,
            // while the row itself is still bound and counted.
            if (StringUtil.isNotBlank(person)) {
                // Visibility is set back to VISIBLE because a recycled holder may have been hidden
                // by an earlier blank label.
                holder.tv_label_name.setVisibility(View.VISIBLE);
                holder.tv_label_name.setText(person);
            } else {
                // Only the text view is hidden; its old text is left in place and is replaced on
                // the next non-blank bind.
                holder.tv_label_name.setVisibility(View.GONE);
            }
        }

    }

    /*******************************************************************************************************************
     * 监听器
     **************************************************************************************************************** */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object model, boolean isSelect);
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
