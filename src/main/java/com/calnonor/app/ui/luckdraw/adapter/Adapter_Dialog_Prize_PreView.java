/*
 * Shows a preview strip of prize covers for a box, one image per BoxPropList entry. setData
 * replaces the list and rebinds every row. Each bind either starts a Glide load for the entry's
 * cover or clears the image view, so recycled rows never keep a stale picture.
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
import com.calnonor.app.apptwo.entitys.BoxPropList;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Prize_PreView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Starts empty; setData clears and refills this instance instead of replacing it.
     */
    private List<BoxPropList> shopProductPropModelList = new ArrayList<>();
    private OnItemSelectedListener listener = null;

    public Adapter_Dialog_Prize_PreView(Context context) {
        mCtx = context;
    }

    //更新数据
    public void setData(List<BoxPropList> entity_shopProductPropModels) {
        if (shopProductPropModelList == null) {
            shopProductPropModelList = new ArrayList<>();
        } else {
            shopProductPropModelList.clear();
        }
        if (entity_shopProductPropModels != null)
            shopProductPropModelList.addAll(entity_shopProductPropModels);
        // Needed after a full replacement so every visible row rebinds.
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        View itemView = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_dialog_prize_preview, parent, false);

        return new NormalViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is empty, which keeps get(position) in range.
        if (shopProductPropModelList != null && shopProductPropModelList.size() > 0) {
            dealWithViewHolder((NormalViewHolder) holder, position, shopProductPropModelList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 both for an empty list and for a null one.
        return (shopProductPropModelList != null && shopProductPropModelList.size() > 0) ? shopProductPropModelList.size() : 0;
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView item_img_box_prize;

        public NormalViewHolder(View itemView) {
            super(itemView);
            item_img_box_prize = (AppCompatImageView) itemView.findViewById(R.id.item_img_box_prize);

        }


    }


    /**
     * All Glide calls sit in a try, so an exception is printed and the row keeps whatever it
     * showed before.
     */
    private void dealWithViewHolder(NormalViewHolder view, final int position, final BoxPropList entity) {
        try {
            // A cover load starts only when StringUtil.isLegalLink accepts the URL. Otherwise
            // nothing is loaded for this row and any earlier load on it is cleared.
            if (view != null&&entity!=null&&StringUtil.isLegalLink(entity.getCover())) {
                Glide.with(mCtx)
                        .load(entity.getCover())
                        .into(view.item_img_box_prize);
            } else if (view != null) {
                // Without this clear, a recycled view could keep the cover of the row it showed
                // earlier.
                Glide.with(mCtx).clear(view.item_img_box_prize);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
