/*
 * Shows AI-drawn pictures as an album grid whose tiles change with the draw type, each item's
 * drawing status and whether the user is a beginner painter. setData replaces the list and stores
 * the draw type and beginner flag, which apply to every row. dealWithViewHolder then sets the
 * layout and badges, resets the previous image and click handlers, and rebinds according to the
 * item's status. Taps go to one listener with three callbacks: preview, the more menu and the
 * pending overlay.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PhotoAlbum extends RecyclerView.Adapter {
    private List<AiDrawList> list = new ArrayList<>();
    private final Context mCtx;
    /**
     * Shared by all rows and changed only through setData, so a new draw type needs a setData call
     * to take effect.
     */
    private int DrawType;
    private boolean isPiaNovice;//是否为画师新手

    public Adapter_PhotoAlbum(Context context) {
        mCtx = context;
    }

    public void setData(List<AiDrawList> bean, int DrawTyp, boolean isPiaNovice) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.DrawType = DrawTyp;
        this.isPiaNovice = isPiaNovice;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list. The full refresh rebinds the
     * remaining rows, so their captured positions stay in step.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_photo_album, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AiDrawList person) {
        if (mHolder == null) return;
        if (person != null) {
            //设置图片布局样式
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHolder.img_photo_albumCover.getLayoutParams();
            // Draw type 6 center-crops the image and shows the overlay. Every other type hides the
            // overlay, zeroes the image margins and stretches the image to fill the view.
            if (DrawType == 6) {
                mHolder.img_photo_albumCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mHolder.item_rlClick.setVisibility(View.VISIBLE);
                //设置待生成的item背景颜色透明度
                mHolder.item_rlClick.getBackground().setAlpha(178);
            } else {
                mHolder.item_rlClick.setVisibility(View.GONE);
                layoutParams.setMargins(0, 0, 0, 0);
                mHolder.img_photo_albumCover.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // Runs after both branches, so the params object changed above reaches the view.
            mHolder.img_photo_albumCover.setLayoutParams(layoutParams);

            //画师新手隐藏更多按钮
            if (isPiaNovice) {
                mHolder.img_item_more.setVisibility(View.GONE);
            } else {
                mHolder.img_item_more.setVisibility(View.VISIBLE);
            }
            //isHigh为1时显示标识
            if (person.getIsHigh() == 1) {
                mHolder.tv_item_high.setVisibility(View.VISIBLE);
                // The badge background gets the same 178 alpha, about 70 percent opaque.
                mHolder.tv_item_high.getBackground().setAlpha(178);
            } else {
                mHolder.tv_item_high.setVisibility(View.GONE);
            }
            // Clearing the Glide request and all three click listeners first means a recycled tile
            // drops its previous picture and handlers. Only status 2 sets them again.
            Glide.with(mCtx).clear(mHolder.img_photo_albumCover);
            mHolder.itemView.setOnClickListener(null);
            mHolder.img_item_more.setOnClickListener(null);
            mHolder.item_rlClick.setOnClickListener(null);
            // Status 2 loads the finished image and enables the preview, more-menu and overlay
            // taps. Statuses 1 and 3 show the generating panel with the in-progress or failed text
            // and leave the tile with no image and no click handlers. Any other value changes
            // nothing here, so the panel keeps its previous visibility.
            if (person.getAiDrawStatus() == 2) {
                mHolder.ll_item_Generating.setVisibility(View.GONE);
                Glide.with(mCtx)
                        .load(person.getImgUrl())
                        .placeholder(R.drawable.item_empty_ffffff)
                        .error(R.drawable.item_empty_ffffff)
                        .into(mHolder.img_photo_albumCover);
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemImagePreview(position, person, mHolder.img_photo_albumCover);
                        }
                    }
                });
                mHolder.img_item_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // getLocationOnScreen puts the button's screen x in index 0 and y in
                            // index 1. The listener receives these along with the button view.
                            int[] location = new int[2];
                            mHolder.img_item_more.getLocationOnScreen(location);
                            listener.onItemShowMore(position, person, location, mHolder.img_item_more);
                        }
                    }
                });
                //待生成-点击回调
                mHolder.item_rlClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The third argument is always 1 here, whatever the adapter's
                            // DrawType.
                            listener.onItemSelected(position, person, 1);
                        }
                    }
                });
            } else if (person.getAiDrawStatus() == 1) {
                mHolder.ll_item_Generating.setVisibility(View.VISIBLE);
                mHolder.tv_item_Generating_text.setText("图片生成中...");
            } else if (person.getAiDrawStatus() == 3) {
                mHolder.ll_item_Generating.setVisibility(View.VISIBLE);
                mHolder.tv_item_Generating_text.setText("图片生成失败...");
            }
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_photo_albumCover;
        private final AppCompatImageView img_item_more;
        private final AppCompatTextView tv_item_high;
        private final LinearLayout ll_item_Generating;
        private final AppCompatTextView tv_item_Generating_text;
        private final RelativeLayout item_rlClick;

        public ContentHolder(View itemView) {
            super(itemView);
            img_photo_albumCover = (AppCompatImageView) itemView.findViewById(R.id.img_photo_albumCover);
            img_item_more = (AppCompatImageView) itemView.findViewById(R.id.img_item_more);
            tv_item_high = (AppCompatTextView) itemView.findViewById(R.id.tv_item_high);
            ll_item_Generating = (LinearLayout) itemView.findViewById(R.id.ll_item_Generating);
            tv_item_Generating_text = (AppCompatTextView) itemView.findViewById(R.id.tv_item_Generating_text);
            item_rlClick = (RelativeLayout) itemView.findViewById(R.id.item_rlClick);

        }
    }

    /**
     * Null until setSelectedListener is called. Each handler checks it at tap time, and the
     * boolean results are not read.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object item, int DrawTyp);

        boolean onItemImagePreview(int position, Object item, View view);

        boolean onItemShowMore(int position, Object item, int[] location, View view);
    }
}
