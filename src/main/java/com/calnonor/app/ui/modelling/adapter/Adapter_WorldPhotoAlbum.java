/*
 * Shows a list of AI drawings as album pages. Each row's look depends on the drawing's status
 * value: one status loads the image and enables a click for preview, and two others show an
 * overlay with a status message and no click. setData replaces the list and stores two settings,
 * and removeData drops one entry. Taps reach the registered OnItemFocusListener with the tapped
 * position, the drawing and its image view.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_WorldPhotoAlbum extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<AiDrawList> list = new ArrayList<>();
    //选中回调
    private OnItemFocusListener listener;
    private int DrawType;
    private boolean isPiaNovice;

    public Adapter_WorldPhotoAlbum(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills the list, so null or an empty input gives zero pages. It stores type and
     * isPiaNovice before notifyDataSetChanged, so every rebind sees the new values.
     */
    public void setData(List<AiDrawList> bean, int type, boolean isPiaNovice) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.DrawType = type;
        this.isPiaNovice = isPiaNovice;
        notifyDataSetChanged();
    }

    /**
     * ArrayList.remove throws IndexOutOfBoundsException for a position outside the list. The full
     * refresh after notifyItemRemoved rebinds the remaining rows, so the positions captured by
     * their click listeners shift down to match.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_world_photo_album, viewGroup, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) viewHolder, i, list.get(i));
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

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AiDrawList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Status 2 hides the overlay and loads the image URL, using the same white empty
            // drawable while loading and on failure.
            if (person.getAiDrawStatus() == 2) {
                mHolder.ll_item_Generating.setVisibility(View.GONE);
                Glide.with(mCtx).load(person.getImgUrl())
                        .placeholder(R.drawable.item_empty_ffffff)
                        .error(R.drawable.item_empty_ffffff)
                        .into(mHolder.img_photo_albumCover);

                //添加监听事件
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemImagePreview(position, person, mHolder.img_photo_albumCover);
                        }
                    }
                });

            } else if (person.getAiDrawStatus() == 1) {
                mHolder.ll_item_Generating.setVisibility(View.VISIBLE);
                mHolder.tv_item_Generating_text.setText("图片生成中...");
                mHolder.itemView.setOnClickListener(null);
            } else if (person.getAiDrawStatus() == 3) {
                mHolder.ll_item_Generating.setVisibility(View.VISIBLE);
                mHolder.tv_item_Generating_text.setText("图片生成失败...");
                mHolder.itemView.setOnClickListener(null);
            }

        }
    }

    //设置选中监听
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    //选中回调
    public interface OnItemFocusListener {
        public boolean onItemSelected(int position, Object obj, int lookPosition);

        public boolean onItemImagePreview(int position, Object obj, View view);

        public boolean onItemShowMore(int position, Object obj);
    }

    /**
     * Caches the cover image, the overlay layout and the overlay's text view, found once per
     * inflated item.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_photo_albumCover;

        private final LinearLayout ll_item_Generating;
        private final AppCompatTextView tv_item_Generating_text;

        public ContentHolder(View itemView) {
            super(itemView);
            img_photo_albumCover = (AppCompatImageView) itemView.findViewById(R.id.img_photo_albumCover);
            ll_item_Generating = (LinearLayout) itemView.findViewById(R.id.ll_item_Generating);
            tv_item_Generating_text = (AppCompatTextView) itemView.findViewById(R.id.tv_item_Generating_text);
        }
    }
}
