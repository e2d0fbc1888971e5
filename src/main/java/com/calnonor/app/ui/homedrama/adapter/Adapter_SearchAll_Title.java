/*
 * Shows search category titles in a row, drawing an underline under each entry whose isOnFocus
 * flag is set. The adapter only reflects the flags held in the SeachAllTitle objects and never
 * changes them. A tap reports the position, the entry and its current flag. Moving the underline
 * is left to the host, which updates the flags and then calls setData or a notify method.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.SeachAllTitle;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SearchAll_Title extends RecyclerView.Adapter {

    private final Context mCtx;
    /**
     * Holds the same SeachAllTitle objects the caller passed, so flag changes the host makes to
     * them show on the next rebind.
     */
    private List<SeachAllTitle> list = new ArrayList<>();
    private OnItemFocusListener listener;

    /**
     * A null or empty bean gives zero rows.
     */
    public void setData(List<SeachAllTitle> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }

        notifyDataSetChanged();
    }

    /**
     * position must be within 0..size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public Adapter_SearchAll_Title(Context activity) {
        this.mCtx = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_search_all_title, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            ContentHolder mHolder = (ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }

        return 0;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tv_item_titleContent;
        private View item_viewLine;

        public ContentHolder(View itemView) {
            super(itemView);

            tv_item_titleContent = itemView.findViewById(R.id.tv_item_titleContent);
            item_viewLine = itemView.findViewById(R.id.item_viewLine);

        }
    }

    /**
     * Title text and underline visibility are both set on every bind, so a recycled row never
     * keeps the previous entry's underline.
     */
    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final SeachAllTitle person) {
        if (mHolder == null) {
            return;
        }

        mHolder.tv_item_titleContent.setText(person.getTitleContent());

        if (person.isOnFocus()) {
            mHolder.item_viewLine.setVisibility(View.VISIBLE);
        } else {
            mHolder.item_viewLine.setVisibility(View.GONE);
        }

        // The listener captures the entry and its bound position. The flag it sends is read at tap
        // time, not at bind time.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Tapping the already-underlined entry sends true, so the host can tell a
                    // repeat tap from a switch to another entry.
                    listener.onItemCheckSelected(position, person, person.isOnFocus());
                }
            }
        });
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {

        /**
         * The entry arrives typed as Object and must be cast to SeachAllTitle. The boolean result
         * is ignored here.
         */
        boolean onItemCheckSelected(int position, Object person, boolean isCH);

    }
}
