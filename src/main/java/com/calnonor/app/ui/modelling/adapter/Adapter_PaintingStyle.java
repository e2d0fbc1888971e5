/*
 * Shows painting styles as selectable tiles, each with a cover image and an optional name, drawn
 * differently when the item reports focus. setData replaces the adapter-owned list, and
 * setItemCount chooses between showing every item or only the first three. getItemCount applies
 * that choice, and dealWithViewHolder binds each tile and forwards taps to the listener. The
 * adapter only reads each item's focus flag, so changing the selection means updating the items
 * and then refreshing the adapter.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.SelectDrawStyle;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PaintingStyle extends RecyclerView.Adapter {
    private List<SelectDrawStyle> list = new ArrayList<>();
    private final Context mCtx;
    /**
     * Starts false, so at most three tiles are shown until setItemCount(true) is called.
     */
    private boolean allData;//true显示所有数据，false显示3个数据


    public Adapter_PaintingStyle(Context context) {
        mCtx = context;
    }

    public void setData(List<SelectDrawStyle> bean) {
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

    /**
     * List.remove throws IndexOutOfBoundsException for a position outside the list. The full
     * refresh after notifyItemRemoved rebinds the remaining rows, so each click handler's captured
     * position matches its new index.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_painting_style, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }
    /**
     * Only stores the flag. The new count shows once the adapter is next notified, for example by
     * setData.
     */
    public void setItemCount(boolean isData) {
        allData = isData;
    }

    @Override
    public int getItemCount() {
        // Example: with 5 items and allData false the count is 3, and with 2 items it is 2. With
        // allData true, 5 items give 5. A null or empty list gives 0 either way.
        if (!allData) {
            if (list != null && list.size() > 3) {
                return 3;
            } else if (list != null && list.size() > 0) {
                return list.size();
            }
        } else {
            if (list != null && list.size() > 0) {
                return list.size();
            }
        }

        return 0;
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final SelectDrawStyle person) {
        if (mHolder == null) return;
        if (person != null) {
            // A blank name hides the label, so the tile shows only its cover.
            if (StringUtil.isNotBlank(person.getStyleName())) {
                mHolder.item_tv_painting_styleName.setVisibility(View.VISIBLE);
                mHolder.item_tv_painting_styleName.setText(person.getStyleName());
            } else {
                mHolder.item_tv_painting_styleName.setVisibility(View.GONE);
            }
            // Both branches set the background and the text colour, so a recycled tile never keeps
            // its previous item's look.
            if (person.isOnFocus()) {
                mHolder.item_painting_style_bg.setBackgroundResource(R.drawable.bg_radio_4c4672_bottom_7dp_width_1dp);
                mHolder.item_tv_painting_styleName.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                mHolder.item_painting_style_bg.setBackgroundResource(R.drawable.bg_item_radio_line_ffffff_8dp);
                mHolder.item_tv_painting_styleName.setTextColor(Color.parseColor("#4C4672"));
            }
            // The style URL is loaded without a blank check, and Glide shows the empty drawable
            // while loading and on error.
            Glide.with(mCtx)
                    .load(person.getStyleUrl())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(mHolder.item_img_painting_styleCover);
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Passes the focus state the item had when it was bound, not a toggled
                        // value. The listener decides what to do with it, and its result is not
                        // read.
                        listener.onItemCheckSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_painting_styleName;
        private final AppCompatImageView item_img_painting_styleCover;
        private Layout_CustomRoundRelativeLayout item_painting_style_bg;
        public ContentHolder(View itemView) {
            super(itemView);
            item_tv_painting_styleName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_painting_styleName);
            item_painting_style_bg = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.item_painting_style_bg);
            item_img_painting_styleCover = (AppCompatImageView) itemView.findViewById(R.id.item_img_painting_styleCover);
        }
    }

    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemCheckSelected(int position, Object item, boolean selected);
    }
}
