/*
 * Lists AvatarAiWorldSortResponse entries as ranked rows, each with a "NO." rank, a name, a head
 * image and an exp value, but collapses the first three positions so the visible ranks start at
 * NO.4. setData copies entries into the adapter's list and refreshes all rows. onBindViewHolder
 * passes each entry to dealWithViewHolder, which sizes the row and fills it. A row click reports
 * the position, the fixed type 2, the entry and true to the listener set through
 * setSelectedListener.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldSortResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_World_Charts extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上下文
    private final Context mCtx;
    /**
     * Owned by the adapter and refilled in place by setData; the caller's list is not kept.
     */
    private List<AvatarAiWorldSortResponse> list = new ArrayList<>();
    private Adapter_Dialog_World_Charts.OnItemFocusListener listener;

    public Adapter_Dialog_World_Charts(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Null input clears the list and leaves it empty; every row is then redrawn.
     */
    public void setData(List<AvatarAiWorldSortResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_world_charts, parent, false);
        return new Adapter_Dialog_World_Charts.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }


    @Override
    public int getItemCount() {
        // Evaluates to the list size, or 0 when the list is null or empty. The collapsed top three
        // rows still count.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldSortResponse person) {
        if (mHolder instanceof Adapter_Dialog_World_Charts.ViewHolder) {
            final Adapter_Dialog_World_Charts.ViewHolder holder = (Adapter_Dialog_World_Charts.ViewHolder) mHolder;
            // The row's existing layout params are edited and then written back at the end. Both
            // branches must set width and height, because a holder reused from a collapsed
            // position would otherwise stay at zero size.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

            // Positions 0, 1 and 2 are collapsed. From position 3 on, rows wrap their content
            // height and fill the width.
            if (position > 2) {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                holder.itemView.setVisibility(View.VISIBLE);

                // The rank is the position plus one: position 3 shows "NO.4" and position 10 shows
                // "NO.11".
                holder.item_tv_chartsNumber.setText("NO." + (position + 1));
                holder.item_tv_chartsName.setText(person.getName());

                // When the URL is blank no load is issued, so the head view keeps the image it
                // already holds.
                if (StringUtil.isNotBlank(person.getHeadUrl())) {
                    Glide.with(mCtx)
                            .load(person.getHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.img_item_roleHead);
                }

                // Appends getExp() to a fixed text label.
                holder.item_tv_heat_valueNo.setText("热力值：" + person.getExp());
            } else {

                // Collapsed rows get zero width and height as well as GONE, so they take no space
                // in the list.
                layoutParams.height = DisplayUtil.dip2px(mCtx, 0);
                layoutParams.width = DisplayUtil.dip2px(mCtx, 0);
                holder.itemView.setVisibility(View.GONE);
            }

            holder.itemView.setLayoutParams(layoutParams);
            // Attached on each bind, whatever the position. It reports the position captured at
            // bind time along with the fixed type 2 and true.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
        }
    }


    /**
     * Caches the rank, name and heat-value text views and the round head view of one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView item_tv_heat_valueNo;
        private AppCompatTextView item_tv_chartsNumber;
        private AppCompatTextView item_tv_chartsName;

        private View_CustomRoundHeadView img_item_roleHead;

        public ViewHolder(View itemView) {
            super(itemView);

            item_tv_heat_valueNo = (AppCompatTextView) itemView.findViewById(R.id.item_tv_heat_valueNo);
            item_tv_chartsNumber = (AppCompatTextView) itemView.findViewById(R.id.item_tv_chartsNumber);
            item_tv_chartsName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_chartsName);
            img_item_roleHead = (View_CustomRoundHeadView) itemView.findViewById(R.id.img_item_roleHead);

        }

    }

    public void setSelectedListener(Adapter_Dialog_World_Charts.OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Row-click callback; this adapter always passes type 2 and isOnFocus true, with the
     * AvatarAiWorldSortResponse as object.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int index, int type, Object object, boolean isOnFocus);
    }
}
