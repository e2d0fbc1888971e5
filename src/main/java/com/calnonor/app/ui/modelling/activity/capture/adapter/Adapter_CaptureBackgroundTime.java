/*
 * Renders a row of time-of-day chips for a list of Point items; Adapter_CapturePoster creates one
 * of these for each poster row. setData replaces the list and stores a draw type, and removeData
 * drops one entry. Each bind paints a fixed background and white text and picks a one-character
 * label from the point's time value. Taps are passed to a single listener with the position, the
 * point and its focus flag.
 */
package com.calnonor.app.ui.modelling.activity.capture.adapter;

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
import com.calnonor.app.datamodel.Point;

import java.util.ArrayList;
import java.util.List;

public class Adapter_CaptureBackgroundTime extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<Point> list;
    private int DrawType;

    public Adapter_CaptureBackgroundTime(Context ctx) {
        list = new ArrayList<>();
        this.mCtx = ctx;
    }

    public void setData(List<Point> bean, int DrawType) {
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

    /**
     * Expects a valid index; an out-of-range position makes List.remove throw. The full refresh
     * after notifyItemRemoved rebinds every row. This matters because each click listener holds
     * the position it was bound with, so without it the rows after the removed one would report
     * indexes one too high.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_background_time, parent, false);
        return new Adapter_CaptureBackgroundTime.ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            Adapter_CaptureBackgroundTime.ContentHolder mHolder = (Adapter_CaptureBackgroundTime.ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(final Adapter_CaptureBackgroundTime.ContentHolder mHolder, final int position, final Point person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {

                // Every chip gets the same background and text color, whatever its focus state.
                mHolder.cl_item_TimeBg.setBackgroundResource(R.drawable.bg_8e8dc7_8dp_width_4c4672_1dp);
                mHolder.img_item_morning.setTextColor(Color.parseColor("#FFFFFF"));

            int pointTime = person.getPointTime();
            // Values 1 to 4 each set one label. Any other value sets no text, so a recycled chip
            // keeps the label of the point it showed before.
            switch (pointTime) {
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
            }


            //item 点击事件
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position captured at bind time together with the Point and
                        // its current focus flag; the boolean result is ignored.
                        listener.onItemSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    private Adapter_CaptureBackgroundTime.OnItemFocusListener listener;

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
        boolean onItemSelected(int position, Object point, boolean onFocus);
    }
}
