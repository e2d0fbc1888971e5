/*
 * Shows gift records as a RecyclerView list of gift icons. setData replaces the held list and
 * refreshes every row. onCreateViewHolder inflates one item layout per row, and onBindViewHolder
 * hands that row's record to dealWithViewHolder, which loads the record's icon URL with Glide.
 * Rows with no record or a blank icon URL have their Glide request cleared, so a recycled view
 * does not keep an earlier icon.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_GiftRecordList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Unity_Channel_RoomGfitList extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<Entity_GiftRecordList> list = new ArrayList<>();
    //选中回调
    private Adapter_Unity_Channel_RoomGfitList.OnItemFocusListener listener;

    public Adapter_Unity_Channel_RoomGfitList(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces rather than appends: the held list is cleared and refilled with the caller's
     * elements, so null or an empty list leaves zero rows. Later changes to the caller's list are
     * not seen until setData runs again.
     */
    public void setData(List<Entity_GiftRecordList> bean) {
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

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_channel_gift_list, viewGroup, false);
        return new Adapter_Unity_Channel_RoomGfitList.ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The guard keeps list.get from running on an empty list; getItemCount reports
        // list.size(), so bound positions stay in range.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((Adapter_Unity_Channel_RoomGfitList.ContentHolder) viewHolder, i, list.get(i));
        }
    }

    @Override
    public int getItemCount() {
        if (list == null || list.size() <= 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    private void dealWithViewHolder(Adapter_Unity_Channel_RoomGfitList.ContentHolder mHolder, int position, Entity_GiftRecordList person) {
        if (mHolder == null) {
            return;
        }
        // The same empty drawable shows while the icon loads and again if the load fails.
        if (person != null && StringUtil.isNotBlank(person.getAvatarGift().getIconUrl())) {
            Glide.with(mCtx).load(person.getAvatarGift().getIconUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(mHolder.img_wardrobe_role);
        } else {
            // Clearing the Glide request before nulling the drawable stops an earlier load for
            // this recycled view from finishing after this bind and showing another record's icon.
            Glide.with(mCtx).clear(mHolder.img_wardrobe_role);
            mHolder.img_wardrobe_role.setImageDrawable(null);
        }

    }

    //设置选中监听
    public void setSelectedListener(Adapter_Unity_Channel_RoomGfitList.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    //选中回调
    public interface OnItemFocusListener {
        public boolean onItemSelected(int position, Object obj, boolean isFocus);

        public boolean onAddItemSelected(int position, Object obj, boolean isFocus);
    }

    /**
     * Looks up the single image view once per inflated item, so each bind reuses it without
     * another findViewById.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_wardrobe_role;

        public ContentHolder(View itemView) {
            super(itemView);
            img_wardrobe_role = (AppCompatImageView) itemView.findViewById(R.id.img_wardrobe_role);
        }
    }
}
