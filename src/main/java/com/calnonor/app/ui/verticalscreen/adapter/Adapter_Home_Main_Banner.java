/*
 * Shows a list of banner images and reports taps to a registered listener. setData copies the
 * given banners into the adapter's own list and redraws everything. RecyclerView then sizes the
 * list with getItemCount and binds each row through onBindViewHolder and dealWithViewHolder, which
 * loads the banner image with Glide and installs a click handler. Taps go to the listener set with
 * setSelectedListener, or nowhere if none is set.
 */
package com.calnonor.app.ui.verticalscreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Main_Banner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * The adapter's own list of banners; setData clears and refills it, so a null argument leaves
     * no banners.
     */
    private List<Entity_Mall_Banner> mall_banners = new ArrayList<>();

    public Adapter_Home_Main_Banner(Context ctx) {
        mCtx = ctx;
    }
    private Adapter_Home_Main_Banner.OnItemFocusListener listener;

    public void setData(List<Entity_Mall_Banner> mallBannerList) {
        if (mall_banners == null) {
            mall_banners = new ArrayList<>();
        } else {
            mall_banners.clear();
        }
        if (mallBannerList != null){
            mall_banners.addAll(mallBannerList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_main_banner, parent, false);
        return new Adapter_Home_Main_Banner.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mHolder, int position) {
        // Empty-list guard; getItemCount reports 0 in that case, so no row is requested.
        if (null != mall_banners && mall_banners.size() > 0) {
            dealWithViewHolder(mHolder, position, mall_banners.get(position));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatImageView adaItem_pia_script_personCover;

        public ViewHolder(View view) {
            super(view);

            adaItem_pia_script_personCover = (AppCompatImageView) view.findViewById(R.id.adaItem_pia_script_personCover);
        }
    }

    @Override
    public int getItemCount() {
        return (null != mall_banners && mall_banners.size() > 0) ? mall_banners.size() : 0;
    }

    /**
     * Binds one banner row; a holder of any other type is left as it is.
     */
    private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position, final Entity_Mall_Banner person) {

        if (mHolder instanceof ViewHolder) {
            final Adapter_Home_Main_Banner.ViewHolder holder = (Adapter_Home_Main_Banner.ViewHolder) mHolder;

            // For a non-blank URL, Glide loads the image and shows the default image while loading
            // and after a failure.
            if (StringUtil.isNotBlank(person.getBannerImg())) {
                Glide.with(mCtx)
                        .load(person.getBannerImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.adaItem_pia_script_personCover);
            } else {
                // Clearing cancels any load still pending on this recycled view from an earlier
                // banner, so that result cannot later replace the default image set on the next
                // line.
                Glide.with(mCtx).clear(holder.adaItem_pia_script_personCover);
                holder.adaItem_pia_script_personCover.setImageResource(R.drawable.icon_default_headicon);
            }

            // The handler is replaced on every bind, so it carries this row's bind-time position
            // and banner; direction is always 0, isSelect is always true, and the returned boolean
            // is unused.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemSelected(position,0,person,true);
                    }
                }
            });
        }
    }

    /**
     * The item is typed as Object, although this adapter always passes an Entity_Mall_Banner.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int direction, final Object item, boolean isSelect);
    }

    public void setSelectedListener(Adapter_Home_Main_Banner.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
