/*
 * Shows items as a strip of titles; setData copies the items into the adapter's own list, and each
 * bound row asks the subclass's isOnFocus and getDialogContent for its colour, underline drawable
 * and text. A tap goes to the listener from setSelectedListener with the row's position, its item
 * and the item's focus state at tap time. The adapter changes no focus itself, so the highlight
 * moves only after the items' focus changes and the rows are bound again.
 */
package com.calnonor.app.ui.modelling.adapter;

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

/**
 * A strip of option titles. The focused entry is drawn in the accent colour with an indicator
 * drawable below its text.
 * Subclasses say where an option keeps its focus and text.
 */
public abstract class Adapter_MergeOptionRows<T> extends RecyclerView.Adapter {

    private final Context mCtx;
    private List<T> list = new ArrayList<>();

    protected Adapter_MergeOptionRows(Context context) {
        mCtx = context;

    }

    /**
     * Changes to the caller's list show only after the next setData, since the elements are
     * copied; a null or empty argument leaves the strip empty, and notifyDataSetChanged rebinds
     * every row.
     */
    public void setData(List<T> bean) {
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_meerge_option_title, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With an empty list getItemCount is 0, so this guard only skips binding when the list was
        // emptied while a row was still being bound.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as no rows.
        int count = 0;

        if (list != null && list.size() > 0) {
            count = list.size();
        }
        return count;

    }

    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_dialog_optionName;

        public ContentHolder(View itemView) {
            super(itemView);
            tv_dialog_optionName = (AppCompatTextView) itemView.findViewById(R.id.tv_dialog_optionName);

        }
    }

    protected abstract boolean isOnFocus(T option);

    protected abstract String getDialogContent(T option);

    /**
     * A null item leaves the holder's text, colour and click handler as its last binding set them.
     */
    private void dealWithViewHolder(ContentHolder mHolder, final int position, T person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Focus is asked of the item on every bind, so a focus change appears only when the
            // row is rebound.
            if (isOnFocus(person)) {
                mHolder.tv_dialog_optionName.setTextColor(mCtx.getResources().getColor(R.color.color_EB692D));
                mHolder.tv_dialog_optionName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mCtx.getResources().getDrawable(R.drawable.tab_indicator_option_bottom));
            } else {
                mHolder.tv_dialog_optionName.setTextColor(mCtx.getResources().getColor(R.color.default_color_33));
                mHolder.tv_dialog_optionName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // A null or blank title shows the placeholder 暂无 instead of an empty cell.
            if (StringUtil.isNotBlank(getDialogContent(person))) {
                mHolder.tv_dialog_optionName.setText(getDialogContent(person));
            } else {
                mHolder.tv_dialog_optionName.setText("暂无");
            }
            // The listener field is read at click time, so one set after binding still receives
            // taps; the position is the one from this bind, and the focus flag is asked again when
            // the tap happens.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, isOnFocus(person));
                    }
                }
            });

        }
    }


    private OnItemFocusListener listener;

    /**
     * Gets the row's item typed as Object, so the receiver casts it back to the subclass's item
     * type.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object item, boolean isFocused);
    }

    /**
     * 设置点击事件
     *
     * @param selectedListener ...
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }


}
