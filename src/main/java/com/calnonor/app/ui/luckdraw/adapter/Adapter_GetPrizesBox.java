/*
 * Displays a grid of prize covers from a list of BoxProp entries, reusing the layout of the
 * ten-draw result grid. setData replaces the list and rebinds all rows. Each bind loads only the
 * cover image, through Glide bound to the application.
 */
package com.calnonor.app.ui.luckdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.BoxProp;
import com.calnonor.app.system.VCApplication;

import java.util.ArrayList;
import java.util.List;

public class Adapter_GetPrizesBox extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Empty until setData; setData clears and refills it in place.
     */
    private List<BoxProp> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_GetPrizesBox(Context context) {
        mCtx = context;
    }

    /**
     * Null or empty input leaves the grid empty; otherwise the elements are copied.
     */
    public void setData(List<BoxProp> bean) {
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


    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_prizes_cover;
        private final AppCompatImageView img_draw_bg;


        public ContentHolder(View itemView) {
            super(itemView);
            img_item_prizes_cover = itemView.findViewById(R.id.img_item_prizes_cover);
            img_draw_bg = itemView.findViewById(R.id.img_draw_bg);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same item layout as the ten-draw results, so both ids looked up in ContentHolder must
        // exist in it.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_get_prizes_ten_times, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Prevents get(position) from running on an empty list.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final BoxProp person) {
        if (mHolder == null) {
            return;
        }
        // A null entry leaves the cover untouched.
        if (person != null) {
            // Glide is tied to the application rather than mCtx, so the load follows the
            // application's lifecycle instead of the screen's.
            Glide.with(VCApplication.getInstance()).load(person.getCover()).into(mHolder.img_item_prizes_cover);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Stored via setSelectedListener; this adapter never calls it.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object dwMarketID, boolean isSelected);
    }


}
