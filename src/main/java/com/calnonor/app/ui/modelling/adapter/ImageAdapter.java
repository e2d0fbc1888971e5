/*
 * Binds rows through BaseQuickAdapter with the item_img layout; each row's item is a list of
 * recommend entities, and the row shows the name of the first entity. setData keeps its own field
 * list and triggers a refresh. convert reads the item handed to it by the base adapter.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_RecommendRleEvent;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<List<Entity_RecommendRleEvent>, BaseViewHolder> {

    private List<Entity_RecommendRleEvent> recommendRleEvents = new ArrayList<>();
    private Context mCtx;

    public ImageAdapter(Context ctx) {
        super(R.layout.item_img);
        this.mCtx = ctx;

    }

    /**
     * Clears and refills the field list; a null input leaves it empty. The refresh is requested
     * either way.
     */
    public void setData(List<Entity_RecommendRleEvent> bean, boolean isShowAp_value) {
        if (recommendRleEvents == null) {
            recommendRleEvents = new ArrayList<>();
        } else {
            recommendRleEvents.clear();
        }

        if (bean != null) {
            recommendRleEvents.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, List<Entity_RecommendRleEvent> item) {
        // Only the first entity's name is shown; an empty inner list makes get(0) throw
        // IndexOutOfBoundsException.
        helper.setText(R.id.item_name, item.get(0).getName());
    }
}
