/*
 * Shows AvatarAiWorldGResponse items as rows with a cover image in a ShapeImageView and a lock
 * overlay on top. setData replaces the held list and redraws. onBindViewHolder passes each item to
 * dealWithViewHolder, which sets the overlay from getBizStatus and loads the cover through Glide,
 * falling back to a local drawable. It then applies a fixed shape and wires a click that hands the
 * item to the registered OnItemFocusListener. setSelectPosition stores an index and redraws every
 * row.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.library.ShapeImageView;
import com.example.library.factory.DynamicProxyShapeFactory;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_JoinGameMap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemFocusListener listener;
    private List<AvatarAiWorldGResponse> list = new ArrayList<>();
    private final Context mCtx;
    private int circle;
    private int selectPosition = -1;

    public Adapter_JoinGameMap(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills the adapter's own list from the caller's, so later changes to the
     * caller's list are not seen until the next call; null leaves the adapter empty.
     */
    public void setData(List<AvatarAiWorldGResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        circle = circle;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_join_game_map, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (list == null || list.size() <= 0) return;
        final AvatarAiWorldGResponse person = list.get(position);
        dealWithViewHolder(holder, position, person);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not only the rows whose selection changed.
     */
    public void setSelectPosition(int cposition) {
        selectPosition = cposition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null || list.size() <= 0 ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ShapeImageView siv_parallelogram;
        private LinearLayout ll_item_lockBg;

        public ViewHolder(View itemView) {
            super(itemView);
            siv_parallelogram = itemView.findViewById(R.id.siv_parallelogram);
            ll_item_lockBg = itemView.findViewById(R.id.ll_item_lockBg);
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldGResponse person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // Alpha runs from 0 to 255, so 208 leaves the overlay background about 82% opaque (208
            // / 255 ≈ 0.82); it is applied on every bind, whatever the item's status.
            holder.ll_item_lockBg.getBackground().setAlpha(208);
            // A bizStatus of 0 shows the overlay and any other value hides it with GONE. Both
            // branches are needed because a recycled holder keeps the visibility of the item it
            // showed last.
            if (person.getBizStatus() == 0) {
                holder.ll_item_lockBg.setVisibility(View.VISIBLE);
            } else {
                holder.ll_item_lockBg.setVisibility(View.GONE);
            }
            // With a blank or null cover URL, the pending Glide request for this view is cleared
            // first, so an image still loading for the holder's previous item cannot arrive after
            // the fallback drawable is set.
            if (StringUtil.isNotBlank(person.getWorldCover())) {
                Glide.with(mCtx).load(person.getWorldCover()).into(holder.siv_parallelogram);
            } else {
                Glide.with(mCtx).clear(holder.siv_parallelogram);
                holder.siv_parallelogram.setImageResource(R.drawable.ic_map_bg);
            }
            // The shape is rebuilt on each bind from the same constant arguments, so every row
            // gets the same outline.
            holder.siv_parallelogram.setShap(DynamicProxyShapeFactory.getShape(3, "", mCtx, 0.09f));
            // The listener field is read at tap time, so a listener registered after binding still
            // gets taps; it receives the bound position, flags value 2, the whole item and true.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
        }
    }

    public void setSelectedListener(OnItemFocusListener la) {
        this.listener = la;

    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int itemPosition1, int flags, Object tag, boolean isSeletced);
    }

    private void setTopClassifySize(ShapeImageView view, int size) {
        setTopClassifySize(view, size, size);
    }

    /**
     * Assumes the view sits in a RelativeLayout; any other parent's LayoutParams makes the cast
     * throw ClassCastException. Writing the params back through setLayoutParams is what requests a
     * new layout, so changing the fields alone would not resize the view. Sizes are in pixels.
     */
    private void setTopClassifySize(ShapeImageView view, int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

}
