/*
 * Feeds a RecyclerView with points-exchange entries followed by one footer row. setDatas replaces
 * the contents of the held list and redraws everything. getItemCount and getItemViewType then put
 * each entry at its own index and the footer at the index equal to the list size.
 * onCreateViewHolder inflates the layout that matches each type. Entry rows show the title, the
 * creation time formatted by TimeProcessingUtils and the points amount; the footer row binds
 * nothing.
 */
package com.calnonor.app.ui.modelling.fragment.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Integral;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Integral_Exchange extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    //列表数据
    private List<Entity_Integral> mData = new ArrayList<>();
    private OnItemSelectedListener listener;
    /**
     * View-type codes returned by getItemViewType: the footer takes 0 and data rows take 1.
     * onCreateViewHolder treats any code other than TYPE_LISTSHOW as a footer.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;
    FriendsLookListener mFriendsLookListener;

    public Adapter_Integral_Exchange(Context context) {
        this.mContext = context;
    }


    /**
     * Clears and refills the adapter's own list rather than keeping the caller's reference, so
     * later changes to the caller's list are not shown until setDatas runs again; a null argument
     * makes addAll throw.
     */
    public void setDatas(List<Entity_Integral> integral_exchanges) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData.clear();
        }
        this.mData.addAll(integral_exchanges);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == TYPE_LISTSHOW) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_integral_exchange, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            viewHolder = new FooterViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only data rows are bound. The position is used directly as the list index, which works
        // because the footer sits after the last entry.
        if(getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                viewHolder.tv_item_exchangeTitle.setText(mData.get(position).getText());
                viewHolder.tv_item_exchangeDate.setText(TimeProcessingUtils.longToSimpleCNDate(Long.valueOf(mData.get(position).getCreateTime())));
                // Shows the amount with a 积分 suffix, e.g. 20 becomes "20积分".
                viewHolder.tv_item_add_integral.setText(mData.get(position).getIntegralNum() + "积分");
            }
        }else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer when there is data, e.g. 3 entries give a count of 4 with
        // the footer at position 3. An empty list gives 0, so no footer appears either.
        return mData != null && mData.size() > 0 ? mData.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the row just past the last entry; every other position is a data row.
        if(position == mData.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_LISTSHOW;
    }

    public void setFriendsLookListener(FriendsLookListener friendsLookListener){
        this.mFriendsLookListener = friendsLookListener;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so the id belongs to the slot rather than to the entry
        // shown in it.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_exchangeTitle;
        private final AppCompatTextView tv_item_exchangeDate;
        private final AppCompatTextView tv_item_add_integral;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_exchangeTitle = itemView.findViewById(R.id.tv_item_exchangeTitle);
            tv_item_exchangeDate = itemView.findViewById(R.id.tv_item_exchangeDate);
            tv_item_add_integral = itemView.findViewById(R.id.tv_item_add_integral);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface FriendsLookListener {
        void onLookClick(long viewId);
        void onUserLookClick(long userId, int followUid, int fans);
        void onSendMessageClick(long adviserId, String adviserName);
    }
}
