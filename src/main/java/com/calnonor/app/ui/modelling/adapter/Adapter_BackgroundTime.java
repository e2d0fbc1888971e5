/*
 * Shows AI draw time slots as a row of labelled tiles, with the focused tile fully opaque and the
 * others at half alpha. setData replaces the whole list and redraws everything. A click reports
 * the item and its current focus to the listener. The adapter never changes focus itself, so the
 * caller must update isOnFocus on the items and call setData again to move the highlight.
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
import com.calnonor.app.datamodel.AiDrawList;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 背景图下方的时段条（早/午/晚/夜），选中的一项不透明，其余半透明
 */
public class Adapter_BackgroundTime extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<AiDrawList> list;
    /**
     * Kept from setData; it is not read anywhere in the binding code.
     */
    private int DrawType;
    private OnItemFocusListener listener;

    public Adapter_BackgroundTime(Context ctx) {
        list = new ArrayList<>();
        this.mCtx = ctx;
    }

    /**
     * Always replaces the contents in place. A null or empty bean leaves an empty list, so the
     * strip shows nothing.
     */
    public void setData(List<AiDrawList> bean, int DrawType) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.DrawType = DrawType;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_background_time, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against binding when the list is empty.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AiDrawList person) {
        if (mHolder == null || person == null) {
            return;
        }
        // Background and text colour are set on every bind, so a recycled holder always starts
        // from the same look.
        mHolder.cl_item_TimeBg.setBackgroundResource(R.drawable.bg_8e8dc7_8dp_width_4c4672_1dp);
        mHolder.img_item_morning.setTextColor(Color.parseColor("#FFFFFF"));
        // Only alpha marks selection: 1 for the focused item, 0.5 for every other one.
        mHolder.cl_item_TimeBg.setAlpha(person.isOnFocus() ? 1f : 0.5f);
        // pointTime 1 to 4 map to the four labels. Any other value sets empty text, which also
        // stops a recycled holder from keeping a stale label.
        switch (person.getPointTime()) {
            case 1:
                mHolder.img_item_morning.setText("早");
                break;
            case 2:
                mHolder.img_item_morning.setText("午");
                break;
            case 3:
                mHolder.img_item_morning.setText("晚");
                break;
            case 4:
                mHolder.img_item_morning.setText("夜");
                break;
            default:
                mHolder.img_item_morning.setText("");
                break;
        }
        // position is captured at bind time. The focus flag passed is the state before the click,
        // and the listener's boolean result is ignored.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, person, person.isOnFocus());
                }
            }
        });
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView img_item_morning;
        private final ConstraintLayout cl_item_TimeBg;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            img_item_morning = itemView.findViewById(R.id.img_item_morning);
            cl_item_TimeBg = itemView.findViewById(R.id.cl_item_TimeBg);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object obj, boolean onFocus);
    }
}
