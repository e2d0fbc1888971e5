/*
 * Shows drama style entries as a RecyclerView list of single text rows and reports a tapped row to
 * a registered listener. Callers fill it through setData, which copies the given entries into the
 * adapter's own list. Each bound row shows the entry's message and gets its own click handler. A
 * click only reaches the outside once setSelectedListener has been called, and it then passes the
 * row position, a type of 0, the entry and true.
 */
package com.calnonor.app.ui.unity.room.editround.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_DramaStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框：剧本风格Adapter
 */
public class Dialog_Adapter_ScriptStyleList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the entries; setData clears and refills it instead of keeping a
     * reference to the caller's list.
     */
    private List<Entity_DramaStyle> list = new ArrayList<>();
    private final Context mCtx;

    public Dialog_Adapter_ScriptStyleList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Replaces all rows at once. A null argument leaves the list empty, and notifyDataSetChanged
     * makes every visible row bind again.
     */
    public void setData(List<Entity_DramaStyle> bean) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_script_style, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    /**
     * The click handler captures the position and entry passed to this bind, so a tap reports the
     * values from the most recent bind of that row.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_DramaStyle person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            holder.tv_item_styleContent.setText(person.getMsg());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When no listener is registered, tapping a row does nothing.
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_item_styleContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_item_styleContent = itemView.findViewById(R.id.tv_item_styleContent);
        }
    }

    /**
     * 定义焦点选中监听接口
     */
    private OnItemFocusListener listener;

    public interface OnItemFocusListener {

        boolean onItemSelected(final int position, final int type, final Object data, boolean isSelected);
    }

    /**
     * 点击事件监听
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }
}
