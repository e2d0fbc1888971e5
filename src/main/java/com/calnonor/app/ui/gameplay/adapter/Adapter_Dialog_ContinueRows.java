/*
 * Binds a list of choices into numbered rows of one layout, asking the subclass whether each
 * choice is focused and what text it shows. setData copies the caller's elements into the
 * adapter's own list and redraws all rows. Binding picks one of two background pairs by focus,
 * numbers the title from one, and sets a click listener. A tap reports the row's position, the
 * flag 2, the choice and true to the listener given to setSelectedListener, and the listener's
 * boolean result is not read.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists dialog choices as numbered rows. The focused choice draws the selected backgrounds, and a
 * tap reports that row to the listener. Subclasses say where a choice keeps its focus and text.
 */
public abstract class Adapter_Dialog_ContinueRows<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private List<T> list = new ArrayList<>();
    private OnItemFocusListener listener;

    protected Adapter_Dialog_ContinueRows(Context mCtx) {
        this.mCtx = mCtx;
    }
    /**
     * The adapter's own list is cleared and refilled rather than replaced, and a null argument
     * leaves it empty. The caller's list is not kept, so later changes to it show only after
     * another setData.
     */
    public void setData(List<T> bean) {
        if (list == null) {
            list = new ArrayList<>();
        }else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_continue_explore, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemCount is 0 for an empty list, so this guard only matters if binding is requested
        // anyway.
        if (list != null && list.size() > 0) {
            final T person = list.get(position);
            dealWithViewHolder(holder, position, person);
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0  ? list.size() : 0;
    }

    protected abstract boolean isOnFocus(T choice);

    protected abstract String getDialogContent(T choice);

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final T person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            // Both branches set both images because holders are recycled; with only one branch, a
            // reused row could keep the selected backgrounds of an earlier row.
            if (isOnFocus(person)) {
                holder.dialog_item_imgTitleBG.setImageResource(R.drawable.continue_explore_title_select);
                holder.dialog_item_imgContentBG.setImageResource(R.drawable.continue_explore_content_select);
            }else {
                holder.dialog_item_imgTitleBG.setImageResource(R.drawable.continue_explore_title);
                holder.dialog_item_imgContentBG.setImageResource(R.drawable.continue_explore_content);
            }
            // The number is one-based: position 0 shows 选项1, position 2 shows 选项3.
            holder.dialog_item_tvTitle.setText("选项" + (position + 1));
            holder.dialog_item_tvContent.setText(getDialogContent(person));

            // The listener keeps the position and choice from this bind, and each new bind
            // replaces it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Every tap sends the same flag 2 and need_refresh true, and the boolean
                        // that onItemSelected returns is ignored.
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });

        }
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView dialog_item_tvTitle,dialog_item_tvContent;
        private AppCompatImageView dialog_item_imgTitleBG;
        private AppCompatImageView dialog_item_imgContentBG;

        public ViewHolder(View itemView) {
            super(itemView);
            dialog_item_tvTitle = itemView.findViewById(R.id.dialog_item_tvTitle);
            dialog_item_tvContent = itemView.findViewById(R.id.dialog_item_tvContent);
            dialog_item_imgTitleBG = itemView.findViewById(R.id.dialog_item_imgTitleBG);
            dialog_item_imgContentBG = itemView.findViewById(R.id.dialog_item_imgContentBG);
        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * position is the adapter row, and data is the bound choice of type T, passed as Object.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int flag, final Object data, boolean need_refresh);
    }
}
