/*
 * Shows a list of label strings, one text view per row. setData copies the given strings and
 * refreshes the list. Each row's click reports its bind-time position and the label string to the
 * listener set through setSelectedListener.
 */
package com.calnonor.app.ui.gameplay.adapter;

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
 *******************************************************************
 * @文件名称 : Adapter_Script_Label
 * @文件描述 : 剧本中的部分标签
 *******************************************************************
 */
public class Adapter_Script_Label extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Backing list owned by the adapter; setData copies the caller's strings into it.
     */
    private List<String> list = new ArrayList<>();

    public Adapter_Script_Label(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setData(List<String> bean) {
        if (null == list) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // A null or empty argument leaves the list empty, so no labels are shown.
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position throws from ArrayList.remove. The full refresh rebinds all rows so
     * click positions follow the removal.
     */
    public void  removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_script_label, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The cast holds because onCreateViewHolder only creates ContentHolder.
            final ContentHolder mHolder = (ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView adaItem_tv_labelContent;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_tv_labelContent = itemView.findViewById(R.id.adaItem_tv_labelContent);
        }
    }

    private void dealWithViewHolder(ContentHolder mHolder,
                                    final int position, final String person){
        if (null == mHolder) {
            return;
        }
        // TextView treats a null label as empty text.
        mHolder.adaItem_tv_labelContent.setText(person);

        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The label string itself is passed as the item object; isOnFocus is always
                    // true.
                    listener.onItemCheckSelected(position, person, true);
                }
            }
        });
    }

    /**
     * When no listener is set, label clicks are ignored.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {

        boolean onItemCheckSelected(int position, Object person, boolean isOnFocus);
    }
}
