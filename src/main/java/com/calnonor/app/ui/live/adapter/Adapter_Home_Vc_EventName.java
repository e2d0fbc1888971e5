/*
 * Shows a list of RecommendEvent items as rows with the event name and a "new" label. setData
 * copies the given events into the adapter's own list, records the current time and refreshes all
 * rows. Each bind then checks the event's publish time against that recorded time and shows the
 * label for anything published within the last seven days.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.RecommendEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_Home_Vc_EventName extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list of rows. setData clears it and refills it, so changes the caller
     * later makes to its own list do not alter the rows shown.
     */
    private List<RecommendEvent> piaDramaListArrayList = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;
    /**
     * Epoch milliseconds recorded at setData. Every row in one batch is compared against this same
     * moment, so a label does not change while the user scrolls.
     */
    private long cur_Time;

    public Adapter_Home_Vc_EventName(Context context) {
        mCtx = context;
    }

    public void setData(List<RecommendEvent> piaDramaLists) {

        // Recorded before notifyDataSetChanged, so the binds that the refresh triggers already see
        // the new time.
        cur_Time=new Date().getTime();

        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<>();
        } else {
            piaDramaListArrayList.clear();
        }
        // A null argument leaves the list empty, and getItemCount then returns 0.
        if (piaDramaLists != null) {
            piaDramaListArrayList.addAll(piaDramaLists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_event_name, parent, false);
        return new Adapter_Home_Vc_EventName.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaListArrayList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return piaDramaListArrayList != null && piaDramaListArrayList.size() > 0 ? piaDramaListArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, RecommendEvent person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // 178 out of 255 makes the row background about 70% opaque.
                holder.item_ll_bg.getBackground().setAlpha(178);
                holder.item_tv_eventName.setText(person.getEventName());
                // The limit is 7*24*3600*1000 = 604,800,000 ms. For example, a gap of 3 days
                // (259,200,000 ms) shows the label. A gap of exactly seven days is not greater, so
                // the label stays visible. A publish time later than cur_Time gives a negative gap
                // and also shows the label.
                if(cur_Time-person.getPublishTime()>7*24*3600*1000L){
                    holder.item_tv_new_label.setVisibility(View.GONE);
                }else{
                    holder.item_tv_new_label.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Looks up the row's views once at creation, so each bind only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView item_tv_eventName, item_tv_new_label;
        private final LinearLayout item_ll_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_eventName = itemView.findViewById(R.id.item_tv_eventName);
            item_tv_new_label = itemView.findViewById(R.id.item_tv_new_label);
            item_ll_bg = itemView.findViewById(R.id.item_ll_bg);
        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }


    /**
     * Same callback shape as the role adapter's listener: position, a type code, the item and a
     * selection flag.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object data, boolean isSelected);
    }
}
