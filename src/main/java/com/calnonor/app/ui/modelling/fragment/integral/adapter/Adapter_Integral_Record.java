/*
 * Feeds a RecyclerView with points records followed by one footer row, using the same row scheme
 * as the exchange adapter. setDatas refills the held list and redraws, getItemCount adds the
 * footer slot, and getItemViewType marks the index equal to the list size as the footer. Data rows
 * show the title, the formatted creation time and the amount with a plus sign. Tapping a row hands
 * its Entity_Integral to the registered FriendsLookListener through onLookClick.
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

public class Adapter_Integral_Record extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    //列表数据
    private List<Entity_Integral> mData = new ArrayList<>();
    private OnItemSelectedListener listener;
    /**
     * View-type codes: the footer takes 0 and data rows take 1. onCreateViewHolder inflates the
     * footer layout for any code other than TYPE_LISTSHOW.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;
    FriendsLookListener mFriendsLookListener;

    public Adapter_Integral_Record(Context context) {
        this.mContext = context;
    }


    /**
     * Copies the given entries into the adapter's own list, replacing what it held, then redraws
     * every row. A null argument makes addAll throw.
     */
    public void setDatas(List<Entity_Integral> integrals) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData.clear();
        }
        this.mData.addAll(integrals);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == TYPE_LISTSHOW) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_integral_record, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            viewHolder = new FooterViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only data rows get content, and the position doubles as the list index because the
        // footer comes after every entry.
        if(getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                viewHolder.tv_item_exchangeTitle.setText(mData.get(position).getText());
                viewHolder.tv_item_exchangeDate.setText(TimeProcessingUtils.longToSimpleCNDate(Long.valueOf(mData.get(position).getCreateTime()))+"");
                // Shows the amount as a gain, e.g. 15 becomes "+15积分".
                viewHolder.tv_item_add_integral.setText("+"+mData.get(position).getIntegralNum() + "积分");
                // A new click listener replaces the earlier one each time a recycled holder is
                // bound, so a row never fires for the entry it showed before. The captured
                // position selects the entry. The listener field is read at tap time, so a
                // listener set after binding still gets taps.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mFriendsLookListener != null){
                            mFriendsLookListener.onLookClick(mData.get(position));
                        }
                    }
                });
            }
        }else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer when there is data, e.g. 4 records give a count of 5. An
        // empty list gives 0, with no footer.
        return mData != null && mData.size() > 0 ? mData.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row just past the last record is the footer.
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
        // The id is the position, so it follows the slot rather than the record.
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
        /**
         * Receives the tapped row's Entity_Integral as a plain Object, so the receiver must cast
         * it.
         */
        void onLookClick(Object object);
        void onUserLookClick(long userId, int followUid, int fans);
        void onSendMessageClick(long adviserId, String adviserName);
    }
}
