/*
 * Renders a list of label strings, one text view per row, with the row background at about half
 * opacity. Adapter_My_Script creates one of these for each script row and passes in the
 * comma-split labels through setData. That copies them into this adapter's own list and redraws
 * every row. A listener can be registered through setSelectedListener.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_My_Script_Label extends RecyclerView.Adapter {

    private final Context mCtx;
    private List<String> list = new ArrayList<>();

    private OnItemFocusListener listener;

    public interface OnItemFocusListener {
        boolean onItemCheckSelected(int position, Object item, boolean state);
    }

    public Adapter_My_Script_Label(Context context) {
        mCtx = context;
    }

    /**
     * Clears and refills the list in place. A null or empty argument leaves zero rows.
     */
    public void setData(List<String> bean) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list.clear();
        }
        if (null != bean && bean.size() > 0) {
            this.list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_my_script_label, parent, false);
        return new ContentHolder(view);
    }

    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null != list && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * A null holder or a null label leaves the row unchanged.
     */
    private void dealWithViewHolder(ContentHolder mHolder, int position, String person) {
        if (null == mHolder) {
            return;
        }

        if (null != person) {
            // The alpha range is 0 to 255, so 128 gives a background about 50% opaque.
            mHolder.tv_item_labelName.getBackground().setAlpha(128);
            mHolder.tv_item_labelName.setText(person);
        }
    }

    /**
     * Caches the single label view once per inflated row.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_item_labelName;

        public ContentHolder(View view) {
            super(view);
            tv_item_labelName = view.findViewById(R.id.tv_item_labelName);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }
}
