/*
 * Binds a list of short label strings into a RecyclerView, one styled text view per entry. setData
 * replaces the held entries and asks for a full rebind. onCreateViewHolder inflates the row
 * layout, and ContentHolder looks up the label view once per inflated row. onBindViewHolder then
 * passes each string to dealWithViewHolder, which sizes, shows or hides, and colours the label by
 * its position in the list.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_New_Word_Event_Label extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and to convert the hidden label's 0 dp size into pixels.
     */
    private final Context mCtx;
    /**
     * Owned by the adapter: setData copies the entries in rather than keeping the caller's list,
     * so later edits to that list are not seen until setData runs again.
     */
    private List<String> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Modelling_New_Word_Event_Label(Context context) {
        mCtx = context;
    }

    /**
     * A null or empty argument leaves zero rows. notifyDataSetChanged rebinds every visible row,
     * because no finer-grained change is reported.
     */
    public void setData(List<String> bean) {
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_item_modelling_word_new_event_label, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final String person) {
        if (mHolder == null) {
            return;
        }
        // The cast only works if the label's parent in the row layout is a ConstraintLayout. The
        // params are edited in place and written back at the end, so the new size takes effect.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHolder.tv_item_event_label.getLayoutParams();
        // StringUtil.isNotBlank decides visibility. A blank entry collapses to the size
        // DisplayUtil.dip2px gives for 0 dp and is set GONE, so it takes no room. A non-blank
        // entry wraps its text. Both branches reset size and visibility because holders are
        // recycled: a view that last held a blank entry must be shown again for a real label.
        if (StringUtil.isNotBlank(person)) {
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            mHolder.tv_item_event_label.setVisibility(View.VISIBLE);
            // Only positions 0 to 4 choose a background drawable and text colour here. At position
            // 5 or later neither is set, so the label keeps whatever style the view already had
            // from the layout or from an earlier bind.
            if (position == 0) {
                mHolder.tv_item_event_label.setBackgroundResource(R.drawable.bg_modelling_caefdc_radio_3dp);
                mHolder.tv_item_event_label.setTextColor(Color.parseColor("#44B47A"));
            } else if (position == 1) {
                mHolder.tv_item_event_label.setBackgroundResource(R.drawable.bg_modelling_e5e7ff_radio_3dp);
                mHolder.tv_item_event_label.setTextColor(Color.parseColor("#636AE8"));
            } else if (position == 2) {
                mHolder.tv_item_event_label.setBackgroundResource(R.drawable.bg_modelling_f5d6f3_radio_3dp);
                mHolder.tv_item_event_label.setTextColor(Color.parseColor("#CA1BBD"));
            } else if (position == 3) {
                mHolder.tv_item_event_label.setBackgroundResource(R.drawable.bg_modelling_00c1de_radio_3dp);
                mHolder.tv_item_event_label.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (position == 4) {
                mHolder.tv_item_event_label.setBackgroundResource(R.drawable.bg_modelling_dfc580_radio_3dp);
                mHolder.tv_item_event_label.setTextColor(Color.parseColor("#636AE8"));
            }
            mHolder.tv_item_event_label.setText(person);
        } else {
            layoutParams.height = DisplayUtil.dip2px(mCtx, 0f);
            layoutParams.width = DisplayUtil.dip2px(mCtx, 0f);
            mHolder.tv_item_event_label.setVisibility(View.GONE);
        }
        mHolder.tv_item_event_label.setLayoutParams(layoutParams);
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_event_label;

        public ContentHolder(View itemView) {
            super(itemView);
            tv_item_event_label = itemView.findViewById(R.id.tv_item_event_label);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, @NonNull Object entity, int classify);
    }
}
