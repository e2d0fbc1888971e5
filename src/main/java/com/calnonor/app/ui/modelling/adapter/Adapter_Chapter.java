/*
 * Lists chapter events, each showing its name and a one-character badge. The badge is "支" on one
 * background for type 0 and "主" on another for any other type. setData copies the given events
 * into the adapter's own list and refreshes every row. onBindViewHolder passes each event to
 * dealWithViewHolder, which also sets a tap listener that reports the position and the event.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.EventNext;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Chapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setData clears it and refills it with the caller's events.
     */
    private List<EventNext> eventNextList;
    private final Context mCtx;
    private OnItemFocusListener listener;//标题item
    private final int expandedPosition = 0;
    private ViewHolder mViewHolder;

    public Adapter_Chapter(Context mCtx) {
        this.eventNextList = new ArrayList<>();
        this.mCtx = mCtx;
    }

    public void setData(List<EventNext> eventNext) {
        if (this.eventNextList == null) {
            this.eventNextList = new ArrayList<>();
        } else {
            eventNextList.clear();
        }
        // A null argument leaves the list empty, so the call clears the display.
        if (eventNext != null) {
            eventNextList.addAll(eventNext);
        }
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder，返回每一项的布局
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context and attachToRoot false.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_chapter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 将数据绑定每一个子项
     *
     * @param position 代表第几个子项
     */
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding on an empty list; otherwise position is within bounds because it comes
        // from getItemCount.
        if (this.eventNextList != null && this.eventNextList.size() > 0) {
            EventNext person = eventNextList.get(position);
            dealWithViewHolder(holder, position, person);
        }
    }

    /**
     * 判断是刷新数据总量
     */
    @Override
    public int getItemCount() {
        return (eventNextList == null || eventNextList.size() <= 0) ? 0 : eventNextList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_chapterContent;
        private final AppCompatTextView tv_item_eventType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_eventType = itemView.findViewById(R.id.tv_item_eventType);
            tv_item_chapterContent = itemView.findViewById(R.id.tv_item_chapterContent);
        }
    }

    /**
     * 绑定条目数据：type为0显示"支"，否则显示"主"
     *
     * @param mHolder
     * @param position
     * @param person
     */
    @SuppressLint({"NotifyDataSetChanged", "NonConstantResourceId", "SetTextI18n"})
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, EventNext person) {
        // The instanceof check guards the cast from the base holder type.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                holder.tv_item_chapterContent.setText(person.getEventName());
                // Only type 0 gets the first badge; every other value, including unknown ones,
                // gets the "主" badge. Both branches set the background and the text, so a recycled
                // holder never keeps the other badge's style.
                if (person.getType() == 0) {
                    holder.tv_item_eventType.setBackgroundResource(R.drawable.bg_ca55be_3dp);
                    holder.tv_item_eventType.setText("支");
                } else {
                    holder.tv_item_eventType.setBackgroundResource(R.drawable.bg_7276e4_3dp);
                    holder.tv_item_eventType.setText("主");
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // position is the index captured at bind time, and the listener's
                            // return value is not used.
                            listener.onItemSelected(position, person);
                        }
                    }
                });
            }
        }
    }

    public interface OnItemFocusListener {
        /**
         * 条目点击
         *
         * @param position
         * @param obj
         * @return
         */
        boolean onItemSelected(int position, Object obj);
    }

    /**
     * 选中事件
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        // Only one listener is kept; a later call replaces the earlier one, and passing null turns
        // taps into no-ops.
        listener = selectedListener;
    }

}
