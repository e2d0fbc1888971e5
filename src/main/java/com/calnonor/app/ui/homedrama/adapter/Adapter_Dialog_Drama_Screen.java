/*
 * Holds its own copy of the places, draws each one as a name plus the cover of its first point,
 * and reports a tap through one listener. setData replaces the whole list and redraws every row.
 * The listener is read when a row is tapped, so it can be set before or after the data.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewSharePlaceResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:剧组可共享场景列表的适配器（名称和第一张封面），点击一项回传该场景
 */
public class Adapter_Dialog_Drama_Screen extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 操作的监听 */
    private OnItemFocusListener listener;
    /**
     * Starts empty and setData never sets it to null, so getItemCount is 0 before the first load.
     */
    private List<AvatarCrewSharePlaceResponse> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Dialog_Drama_Screen(Context context) {
        mCtx = context;
    }

    public void setData(List<AvatarCrewSharePlaceResponse> bean) {
        // The caller's list is copied in, so later changes to that list don't reach the rows until
        // setData is called again.
        if (list == null) list = new ArrayList<>(); else list.clear();
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_screen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mHolder, int position) {
        // Skips binding when the list is empty; getItemCount already returns 0 in that case.
        if (mHolder instanceof ViewHolder && list != null && list.size() > 0) {
            ViewHolder holder = (ViewHolder) mHolder;
            final AvatarCrewSharePlaceResponse place = list.get(position);
            holder.item_tv_sceneName.setText(place.getPhotoName());
            // A place with a null or empty point list gives a null cover, which is still passed to
            // Glide.
            String cover = place.getPointList() != null && place.getPointList().size() > 0 ? place.getPointList().get(0).getCover() : null;
            Glide.with(mCtx).load(cover).into(holder.item_img_screenCover);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is the one captured when the row was bound. The flag is
                        // always 0 and isOnFocus is always true.
                        listener.onItemSelected(position, 0, place, true);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_sceneName;
        private final AppCompatImageView item_img_screenCover;

        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_sceneName = itemView.findViewById(R.id.item_tv_sceneName);
            item_img_screenCover = itemView.findViewById(R.id.item_img_screenCover);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        /**
         * Only position and data vary between calls from this adapter.
         */
        boolean onItemSelected(final int position, final int flag, final Object data, boolean isOnFocus);
    }
}
