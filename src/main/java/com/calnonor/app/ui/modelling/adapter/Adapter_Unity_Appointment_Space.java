/*
 * Shows meeting places as fixed-width text chips in a RecyclerView, styled by each place's focus
 * flag. The width comes from setItemWidth and is written into a row's layout params only when that
 * row is created. A later change therefore reaches only rows created afterwards. setData copies
 * the places into the adapter's list and rebinds all rows. Clicks report the position, the place
 * and its focus flag to the listener set through setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_MeetPlace;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class Adapter_Unity_Appointment_Space extends RecyclerView.Adapter {

    private final Context mCtx;
    private List<Entity_MeetPlace> list = new ArrayList<>();
    /**
     * Row width in pixels, as layout params use; it stays 0 until setItemWidth runs, which makes
     * rows exactly zero pixels wide.
     */
    private int mItemWidth;

    public void setData(List<Entity_MeetPlace> bean) {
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

    public Adapter_Unity_Appointment_Space(Context context) {
        mCtx = context;
    }


    public void setItemWidth(int itemWidth) {
        mItemWidth = itemWidth;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_appointment_space, parent, false);
        //注意必须获取这个 LayoutParams
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
        // Layout params exist here only because inflate was given the parent; the width set now
        // lasts for this holder's life, since binding never changes it.
        layoutParams.width = mItemWidth;
        //设置子itemView的宽度
        v.setLayoutParams(layoutParams);
        return new ContentHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The cast holds because onCreateViewHolder only creates ContentHolder rows.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_MeetPlace person) {
        if (mHolder == null) return;

        if (person != null) {
            // Both branches set the background and the text color, so a recycled chip does not
            // keep the previous place's focus styling.
            if (person.isOnFocus()) {
                mHolder.tv_item_spaceName.setBackgroundResource(R.drawable.bg_radio_5b5682_2dp);
                mHolder.tv_item_spaceName.setTextColor(Color.parseColor("#BAB9F1"));
            } else {
                mHolder.tv_item_spaceName.setBackgroundResource(R.drawable.bg_radio_8e8dc7_2dp);
                mHolder.tv_item_spaceName.setTextColor(Color.parseColor("#FFFFFF"));
            }
            mHolder.tv_item_spaceName.setText(person.getPlaceName());

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Sends the focus flag as it is at click time; this adapter never changes
                        // it, so the styling changes only when rows are rebound, for example
                        // through setData.
                        listener.onItemSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    /**
     * Null until setSelectedListener is called; chip clicks do nothing while it is null.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        /**
         * Click callback taking the position, the place as an Object and its focus flag; the
         * returned boolean is ignored.
         */
        boolean onItemSelected(final int position, final Object item, boolean onFocus);
    }

    /**
     * Holds the single name view of a chip, looked up once when the row is created.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_spaceName; //空间名称

        public ContentHolder(View v) {
            super(v);
            tv_item_spaceName = v.findViewById(R.id.tv_item_spaceName);
        }

    }
}
