/*
 * Feeds a RecyclerView with one card per Entity_Head_Title followed by a single footer row, and
 * the footer exists only while the list is non-empty. setData replaces the contents and triggers a
 * full rebind. getItemViewType marks the position equal to the list size as the footer, and
 * onCreateViewHolder picks the layout from that type. Each card bind styles its background from
 * the item's focus flag, loads a Lottie animation from the item URL, and sends clicks to the
 * registered OnItemSelectedListener before rebinding every row.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Head_Title;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 特效适配器
 */
public class Adapter_Special_Effects extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context mContext;
    private List<Entity_Head_Title> mData = new ArrayList<>();
    /**
     * View type of the trailing footer row; onCreateViewHolder treats every type other than
     * TYPE_HEAD_PENDAN as this one.
     */
    private final int TYPE_PENDAN = 0;//尾部
    private final int TYPE_HEAD_PENDAN = 1;//头像挂件

    public Adapter_Special_Effects(Context context) {
        mContext = context;
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen until the next call; datas must not be null because ArrayList.addAll rejects
     * null.
     */
    public void setData(List<Entity_Head_Title> datas) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD_PENDAN) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_special_effects, parent,
                    false);
            return new ViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent,
                false);
        return new FooterViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_HEAD_PENDAN) {
            final ViewHolder mHolder = (ViewHolder) holder;
            // Both backgrounds are set explicitly because holders are recycled and would otherwise
            // keep the previous item's look.
            if (mData != null && mData.size() > 0) {
                if (mData.get(position).isOnFocus()) {
                    mHolder.rl_itemview_pendan.setBackgroundResource(R.drawable.bg_item_pendan_shadow);
                } else {
                    mHolder.rl_itemview_pendan.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_6dp);
                }
                // The Lottie composition is loaded from the item URL asynchronously. The result is
                // applied to the holder captured at bind time only if it is still bound to that URL.
                final String url = mData.get(position).getUrl();
                // The tag is set before the load starts so that either callback can compare it
                // against its own url.
                mHolder.animation_item_special_effects.setTag(url);
                LottieCompositionFactory.fromUrl(mContext, url).addListener(new LottieListener<LottieComposition>() {
                    @Override
                    public void onResult(LottieComposition result) {
                        // This is a reference comparison: it passes only while the tag is the same
                        // String instance set by this bind. Example: a holder bound at position 2
                        // is recycled to position 5 before the load finishes, its tag becomes
                        // position 5's url, and the late result for position 2 is dropped.
                        if (mHolder.animation_item_special_effects.getTag() != url) {
                            return;
                        }
                        mHolder.animation_item_special_effects.setComposition(result);//设置json文件
                        mHolder.animation_item_special_effects.playAnimation();

                    }
                }).addFailureListener(error -> {
                    if (mHolder.animation_item_special_effects.getTag() == url) {
                        mHolder.animation_item_special_effects.cancelAnimation();
                    }
                });
            }
            // The listener gets the position captured at bind time, not the holder's current
            // position, and its boolean result is ignored; the full rebind afterwards lets every
            // background reflect any focus flags the listener changed.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, mData.get(position).isOnFocus(), mData.get(position));
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

        }
    }

    /**
     * Example: 4 items give 5 rows, with positions 0 to 3 as cards and 4 as the footer; an empty
     * list gives no footer at all.
     */
    @Override
    public int getItemCount() {
        //数据源不为空时 进行+1操作
        return mData != null && mData.size() > 0 ? mData.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // mData is set at construction and setData never nulls it, so size() can be called here.
        if (position == mData.size())
            return TYPE_PENDAN;//尾部

        return TYPE_HEAD_PENDAN;//头像挂件
    }

    /**
     * Ids equal positions, so an item's id changes whenever entries before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LottieAnimationView animation_item_special_effects;
        private final RelativeLayout rl_itemview_pendan;

        public ViewHolder(View itemView) {
            super(itemView);
            animation_item_special_effects = itemView.findViewById(R.id.animation_item_special_effects);
            rl_itemview_pendan = itemView.findViewById(R.id.rl_itemview_pendan);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            smart_footer_text = itemView.findViewById(R.id.smart_footer_text);
        }
    }

    /**
     * Single optional callback; while it is null a card click only triggers a rebind.
     */
    private Adapter_Special_Effects.OnItemSelectedListener listener;

    public void setListener(Adapter_Special_Effects.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        boolean onItemSelected(final int position, final boolean selected, final Object obj);
    }

}
