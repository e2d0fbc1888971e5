/*
 * Shows selectable entries in a list followed by one trailing footer row. Each entry's background
 * comes from its focus flag and its lock badge from its lock flag. Its image is either an animated
 * SVGA file or a static picture loaded through Glide. setData fills the shared mData list,
 * getItemCount and getItemViewType place the footer slot from that list's size, and
 * onBindViewHolder reads the same list by position. Taps go to the OnItemSelectedListener and then
 * every row is rebound, so flag changes made to the entries appear on screen.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Head_Title;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Head_Pendan extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * View type for the footer row, returned only for the slot just past the last entry.
     */
    private final int TYPE_PENDAN = 0;
    /**
     * View type for every entry row.
     */
    private final int TYPE_HEAD_PENDAN = 1;
    private OnItemSelectedListener listener;
    /**
     * Backing list; setData refills this same instance with the caller's entries rather than
     * keeping the caller's list object.
     */
    private List<Entity_Head_Title> mData = new ArrayList<>();

    public Adapter_Head_Pendan(Context context) {
        mContext = context;
    }

    /**
     * Clears the current entries, copies in the new ones and rebinds everything, so later changes
     * to the caller's list don't alter the adapter's rows.
     */
    public void setData(List<Entity_Head_Title> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Entry rows use the item layout; any other type, which here can only be the footer type,
        // gets the footer layout.
        if (viewType == TYPE_HEAD_PENDAN) {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_head_pendan_item, parent, false);
            return new ViewHolder(view);
        } else {
            @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEAD_PENDAN) {
            ViewHolder mHolder = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                // A focused entry gets the shadow background. The plain rounded background is set
                // in the other branch so a recycled holder doesn't keep the shadow from an earlier
                // row.
                if (mData.get(position).isOnFocus()) {
                    mHolder.rl_itemview_pendan.setBackgroundResource(R.drawable.bg_item_pendan_shadow);
                } else {
                    mHolder.rl_itemview_pendan.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_6dp);
                }
                // A getIsLock value of 0 shows the lock badge and disables ll_itemView, which
                // keeps Android from delivering the row's click to the listener set below.
                if (mData.get(position).getIsLock() == 0) {
                    mHolder.img_item_pendan_guajian_lock.setVisibility(View.VISIBLE);
                    mHolder.ll_itemView.setEnabled(false);
                } else {
                    mHolder.img_item_pendan_guajian_lock.setVisibility(View.GONE);
                    mHolder.ll_itemView.setEnabled(true);
                }
                if (StringUtil.isNotBlank(mData.get(position).getUrl())) {
                    // The drawing path is chosen by the URL's file extension: a URL ending in
                    // .svga takes the animation branch, and one ending in .png goes to Glide.
                    String suffix = MimeTypeMap.getFileExtensionFromUrl(mData.get(position).getUrl());
                    LogManager.i("后缀名== " + suffix);
                    if ("svga".equals(suffix)) {
                        mHolder.svg_head_portrait.setVisibility(View.VISIBLE);
                        mHolder.img_item_pendan.setVisibility(View.GONE);
                        // A new parser per bind decodes the file asynchronously. A malformed URL
                        // leaves url null, so no decode starts and the animation view stays as it
                        // was.
                        SVGAParser parser = new SVGAParser(mContext);
                        URL url = null;
                        try {
                            url = new URL(mData.get(position).getUrl());
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        if (url != null) parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                                // The holder may have been recycled for another row before
                                // decoding finished. Comparing its current adapter position with
                                // the bound position drops late results, so they don't overwrite
                                // the other row's image.
                                if (mHolder.getAdapterPosition() != position) {
                                    return;
                                }
                                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                mHolder.svg_head_portrait.setImageDrawable(drawable);
                                mHolder.svg_head_portrait.startAnimation();
                            }

                            @Override
                            public void onError() {
                                System.out.println("解析错误decodeFromURL");
                            }
                        });
                    } else {
                        mHolder.svg_head_portrait.setVisibility(View.GONE);
                        mHolder.img_item_pendan.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(mData.get(position).getUrl()).placeholder(R.drawable.bg_item_radio_f4f8fb_6dp).error(R.drawable.bg_item_radio_f4f8fb_6dp).into(mHolder.img_item_pendan);
                    }
                } else {
                    // With no URL both image views are hidden, so a recycled holder shows no
                    // leftover image.
                    mHolder.svg_head_portrait.setVisibility(View.GONE);
                    mHolder.img_item_pendan.setVisibility(View.GONE);
                }
                // Appending an empty string turns a null remark into the text "null" rather than
                // throwing.
                mHolder.tv_item_pendan_name.setText(mData.get(position).getRemark() + "");
            }
            // The click reports the position captured at bind time with that entry's current focus
            // flag. The following notifyDataSetChanged rebinds every row, so backgrounds and lock
            // states reflect whatever the listener changed on the entries.
            mHolder.ll_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, mData.get(position).isOnFocus(), mData.get(position));
                    }
                    notifyDataSetChanged();
                }
            });
        } else if (getItemViewType(position) == TYPE_PENDAN) {
            // The footer layout is shown as inflated; nothing is bound to it.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the footer: 5 entries give 6 rows, with the footer at
        // position 5. An empty list yields 0 rows, so no footer appears at all.
        if (mData != null && mData.size() > 0) {
            return mData.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is the slot after the last entry, which is the footer.
        if (position == (mData.size())) {
            return TYPE_PENDAN;
        } else {
            return TYPE_HEAD_PENDAN;
        }
    }

    @Override
    public long getItemId(final int position) {
        // Ids are just the row position, so an id names a slot rather than a particular entry.
        return position;
    }

    /**
     * Receives the tapped position, its focus flag before the refresh and the entry itself; this
     * adapter ignores the boolean result.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(final int position, final boolean isOnFocus, final Object item);
    }

    /**
     * Holds the views of one entry row, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_itemView;
        private final AppCompatImageView img_item_pendan;
        private final SVGAImageView svg_head_portrait;
        private final AppCompatTextView tv_item_pendan_name;
        private final RelativeLayout rl_itemview_pendan;
        private final AppCompatImageView img_item_pendan_guajian_lock;

        public ViewHolder(View v) {
            super(v);
            ll_itemView = v.findViewById(R.id.ll_itemView);
            img_item_pendan = v.findViewById(R.id.img_item_pendan);
            svg_head_portrait = v.findViewById(R.id.svg_head_portrait);
            tv_item_pendan_name = v.findViewById(R.id.tv_item_pendan_name);
            rl_itemview_pendan = v.findViewById(R.id.rl_itemview_pendan);
            img_item_pendan_guajian_lock = v.findViewById(R.id.img_item_pendan_guajian_lock);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder(View v) {
            super(v);
            smart_footer_text = v.findViewById(R.id.smart_footer_text);
        }
    }
}
