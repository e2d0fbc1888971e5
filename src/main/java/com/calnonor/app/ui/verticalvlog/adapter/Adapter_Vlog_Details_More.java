/*
 * Feeds a grid with one cell per image resource, showing that image with the label at the same
 * index. A click on a cell hands that label to the registered MoreListener, so callers identify
 * the tapped cell by its text rather than by its position.
 */
package com.calnonor.app.ui.verticalvlog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnonor.app.R;

import java.util.List;

public class Adapter_Vlog_Details_More extends BaseAdapter {
    public interface MoreListener {
        void MoreTogether(String conTentType);
    }

    private final LayoutInflater layoutInflater;
    /**
     * Parallel to text: getCount uses this list's size, so text needs at least as many entries or
     * getView fails on text.get.
     */
    private final List<Integer> images;
    private final List<String> text;
    /**
     * Null until setOnItemClickListener is called; clicks made before then are ignored.
     */
    private MoreListener moreListener = null;

    public Adapter_Vlog_Details_More(Context context, List<Integer> images, List<String> text) {
        this.images = images;
        this.text = text;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id at this position, not the label.
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnItemClickListener(MoreListener mOnItemClickListener) {
        this.moreListener = mOnItemClickListener;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh cell and binds it again.
        View view = layoutInflater.inflate(R.layout.item_grideview_layout, null);
        LinearLayout ll_item_click = view.findViewById(R.id.ll_item_click);
        ImageView gridView_image = view.findViewById(R.id.img_gridView_item);
        TextView gridView_text = view.findViewById(R.id.tv_gridView_item);
        gridView_image.setImageResource(images.get(position));
        gridView_text.setText(text.get(position));

        ll_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreListener != null) {
                    // The listener is read when the click happens, not when the cell is bound, so
                    // a listener set after drawing still gets it; position 2, for example, passes
                    // text.get(2).
                    moreListener.MoreTogether(text.get(position));
                }
            }
        });
        return view;
    }
}
