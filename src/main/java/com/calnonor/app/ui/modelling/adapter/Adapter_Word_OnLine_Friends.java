/*
 * Adapts a list of strings into a RecyclerView of round head-image items, showing at most five of
 * them. setData swaps in the new strings and refreshes the view. getItemCount caps the row count,
 * and onBindViewHolder forwards each position's holder and string to dealWithViewHolder.
 * dealWithViewHolder checks the holder type before it uses the holder's views.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Word_OnLine_Friends extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private List<String> list = new ArrayList<>();
    //选中回调
    private Adapter_Word_OnLine_Friends.OnItemFocusListener listener;

    public Adapter_Word_OnLine_Friends(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills the adapter's own list, so null or an empty input leaves no rows, and
     * notifyDataSetChanged redraws every visible item.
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

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_word_friends_img, viewGroup, false);
        return new Adapter_Word_OnLine_Friends.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at five: with 8 strings held, only positions 0 to 4 are created and
        // bound, while the other 3 stay in the list off screen.
        if (list.size() > 5) {
            return 5;
        }
        if (list == null || list.size() <= 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * onBindViewHolder passes the generic holder type, so the instanceof check confirms the holder
     * is this adapter's ViewHolder before the cast.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, int position, String person) {
        if (mHolder instanceof Adapter_Word_OnLine_Friends.ViewHolder) {
            Adapter_Word_OnLine_Friends.ViewHolder holder = (Adapter_Word_OnLine_Friends.ViewHolder) mHolder;


        }
    }

    //设置选中监听
    public void setSelectedListener(Adapter_Word_OnLine_Friends.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    //选中回调
    public interface OnItemFocusListener {
        public boolean onItemSelected(final int position, final int dataType, final Object obj, boolean isFocus);
    }

    /**
     * Holds the round head view, found once when the item layout is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView item_word_User_headImg;

        public ViewHolder(View itemView) {
            super(itemView);
            item_word_User_headImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.item_word_User_headImg);
        }
    }
}
