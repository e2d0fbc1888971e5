/*
 * Feeds a horizontal strip of world covers that repeats the same worlds circle times, so the strip
 * can scroll as if it had no end. Each adapter position maps back to a world through a modulo, and
 * a lock overlay marks worlds that are not open. The last inflated item view is kept and returned
 * from getItemView for the LocateCenterHorizontalView interface.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.library.ShapeImageView;
import com.example.library.factory.DynamicProxyShapeFactory;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.ui.gameplay.view.LocateCenterHorizontalView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class IndexZhouTextAdapter extends RecyclerView.Adapter<IndexZhouTextAdapter.AgeViewHolder> implements LocateCenterHorizontalView.IAutoLocateHorizontalView {
    private List<AvatarAiWorldGResponse> mDatas = new ArrayList<>();
    private Context mContext;
    private View mView;
    private int circle;

    public IndexZhouTextAdapter(Context context, List<AvatarAiWorldGResponse> mDatas, int circle) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.circle = circle;
    }

    @Override
    public AgeViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_join_game_map, parent, false);
        this.mView = view;
        return new AgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgeViewHolder holder, final int position) {
        // Maps the repeated position back onto the real list: with 3 worlds, position 7 gives 7 %
        // 3 = 1. An empty list makes getItemCount 0, so no bind reaches this division.
        int currentPos = position % mDatas.size();
        // Drawable alpha runs from 0 to 255, so 208 leaves the lock background about 82 percent
        // opaque.
        holder.ll_item_lockBg.getBackground().setAlpha(208);
        if (mDatas.get(currentPos).getBizStatus() == 0) {//未开放
            holder.ll_item_lockBg.setVisibility(View.VISIBLE);
        } else {//已开放
            holder.ll_item_lockBg.setVisibility(View.GONE);
        }
        if (StringUtil.isNotBlank(mDatas.get(currentPos).getWorldCover())) {
            Glide.with(mContext).load(mDatas.get(currentPos).getWorldCover()).into(holder.siv_parallelogram);
        } else {
            // Clearing first cancels any Glide load still pending on this recycled view, so a late
            // result cannot overwrite the fallback image.
            Glide.with(mContext).clear(holder.siv_parallelogram);
            holder.siv_parallelogram.setImageResource(R.drawable.ic_map_bg);
        }
        holder.siv_parallelogram.setShap(DynamicProxyShapeFactory.getShape(3, "", mContext, 0.09f));

    }

    @Override
    public int getItemCount() {
        // For example, 3 worlds with circle 100 give 300 positions.
        return mDatas == null ? 0 : mDatas.size() * circle;
    }

    @Override
    public void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int itemWidth) {
    }


    @Override
    public View getItemView() {
        return mView;
    }

    static class AgeViewHolder extends RecyclerView.ViewHolder {
        private ShapeImageView siv_parallelogram;
        private LinearLayout ll_item_lockBg;

        AgeViewHolder(View itemView) {
            super(itemView);
            siv_parallelogram = (ShapeImageView) itemView.findViewById(R.id.siv_parallelogram);
            ll_item_lockBg = (LinearLayout) itemView.findViewById(R.id.ll_item_lockBg);
        }
    }

    public List<AvatarAiWorldGResponse> getData() {
        return mDatas;
    }

}
