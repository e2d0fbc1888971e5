/*
 * Lists photo albums, one header row per AiDrawPhotoList, each with a cover image, a more button
 * and a function panel. setData copies the entries and redraws. Each bind closes the panel and,
 * for a non-null album, wires the more button to toggle it, with the open state kept only in the
 * view. setSelectedListener stores a callback with check and select methods.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawPhotoList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PhotoAlbumHead extends RecyclerView.Adapter {
    /**
     * Separate from the caller's list; setData replaces its contents, so null or empty input gives
     * zero rows.
     */
    private List<AiDrawPhotoList> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_PhotoAlbumHead(Context ctx) {
        this.mCtx = ctx;
    }

    public void setData(List<AiDrawPhotoList> bean) {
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
     * Throws IndexOutOfBoundsException for a bad index; the full refresh after it rebinds every
     * remaining row.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_photo_album_head, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(((ContentHolder) holder), position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Zero when the list is null or empty, so no row is bound.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_photo_albumCover;
        private final AppCompatImageView img_item_more;
        /**
         * Hidden on each bind and opened or closed only by the more button.
         */
        private final LinearLayout ll_Function_selection;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            img_photo_albumCover = (AppCompatImageView) itemView.findViewById(R.id.img_photo_albumCover);
            img_item_more = (AppCompatImageView) itemView.findViewById(R.id.img_item_more);
            ll_Function_selection = (LinearLayout) itemView.findViewById(R.id.ll_Function_selection);

        }
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AiDrawPhotoList person) {
        if (mHolder == null) {
            return;
        }
        // Runs before the null check, so even a row with no album starts with the panel closed.
        mHolder.ll_Function_selection.setVisibility(View.GONE);
        if (person != null) {
            mHolder.img_item_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whether the panel is open lives only in the view. Binding closes it,
                    // so a recycled holder does not keep the state from the row it showed before.
                    if (mHolder.ll_Function_selection.getVisibility() == View.VISIBLE) {
                        mHolder.ll_Function_selection.setVisibility(View.GONE);
                    } else {
                        mHolder.ll_Function_selection.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Clearing the click listener keeps a recycled holder from toggling a panel for a row
            // whose album is null.
            mHolder.img_item_more.setOnClickListener(null);
        }
    }

    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemCheckSelected(int position, Object obj, int data);
        boolean onItemSelected(int position, Object obj, int data);
    }
}
