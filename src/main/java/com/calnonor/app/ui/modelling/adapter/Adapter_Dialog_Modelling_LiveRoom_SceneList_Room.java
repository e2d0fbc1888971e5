/*
 * Feeds a RecyclerView with place entries, each row showing a cover image, a place name and, for
 * an entry whose focus flag is set, a visible overlay with darker name text. setData copies the
 * caller's entries into the adapter's own list and triggers a full rebind. onBindViewHolder then
 * hands each row's entry to dealWithViewHolder, which sets the colours, overlay, cover and click
 * handler. A row click reports its position, a type of 0, the entry and its current focus flag to
 * the listener registered through setSelectedListener. The adapter never changes a focus flag
 * itself, so the highlight only moves when the entries' flags change and the rows are rebound, for
 * example by calling setData again.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_NewPlaceList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Modelling_LiveRoom_SceneList_Room extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list. setData clears and refills it instead of keeping the caller's list,
     * so later changes to that list are not seen until setData runs again.
     */
    private List<Entity_NewPlaceList> contributionList = new ArrayList<>();
    private final Context mCtx;//上下文
    /**
     * Stays null until setSelectedListener is called; row clicks are ignored while it is null.
     */
    private OnItemFocusListener listener;

    /******************************************************************************************************************
     * 构造函数
     **************************************************************************************************************** */

    public Adapter_Dialog_Modelling_LiveRoom_SceneList_Room(Context mCtx) {
        this.mCtx = mCtx;
    }

    /******************************************************************************************************************
     * 获取数据，notify option
     **************************************************************************************************************** */
    public void setData(List<Entity_NewPlaceList> contributionBean) {
        // If the list is null it is recreated; otherwise it is emptied in place before the new
        // entries go in. A null argument leaves the list empty, so zero rows show.
        if (null == contributionList)
            contributionList = new ArrayList<>();
        else
            contributionList.clear();

        if (null != contributionBean)
            contributionList.addAll(contributionBean);
        // Full refresh: every visible row is rebound, which also replaces each row's click handler
        // with one holding the current position and entry.
        notifyDataSetChanged();
    }
    /******************************************************************************************************************
     * 获取item
     **************************************************************************************************************** */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's root parameters are resolved against it.
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_live_room_scene_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The size check keeps get from running on an empty list. Because getItemCount returns 0
        // in that case, this method is normally only called with a valid position.
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(holder, position, contributionList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (contributionList != null && contributionList.size() > 0) ? contributionList.size() : 0;
    }

    /**
     * Looks up the row's views once per inflated row, so a rebind of a recycled row does not
     * repeat the findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout crl_item_img_bg;
        private final AppCompatImageView adaItem_pia_script_IpCover;
        private final AppCompatTextView tv_item_pia_script_Ip_Name;
        private final RelativeLayout rl_mantle;

        public ViewHolder(View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            adaItem_pia_script_IpCover = itemView.findViewById(R.id.adaItem_pia_script_IpCover);
            tv_item_pia_script_Ip_Name = itemView.findViewById(R.id.tv_item_pia_script_Ip_Name);
            rl_mantle = itemView.findViewById(R.id.rl_mantle);
        }
    }

    /***************************************************************************************************
     * 处理item数据 show data
     ***************************************************************************************************/

    @SuppressLint("SetTextI18n")
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_NewPlaceList person) {

        // A holder of another type, or a null entry, leaves the row exactly as a previous binding
        // left it.
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Both branches set the text colour and the overlay visibility, so a recycled row
                // that showed a focused entry is reset when it now shows an unfocused one.
                if (person.isOnFocus()) {
                    holder.tv_item_pia_script_Ip_Name.setTextColor(Color.parseColor("#272E36"));
                    holder.rl_mantle.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_item_pia_script_Ip_Name.setTextColor(Color.parseColor("#AFB7C5"));
                    holder.rl_mantle.setVisibility(View.GONE);
                }

                // The cover is requested only when isLegalLink accepts it. Placeholder and error
                // both use item_empty_afb7c5, and so does a place without a legal link.
                if (StringUtil.isLegalLink(person.getCover())) {
                    Glide.with(mCtx).load(person.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(holder.adaItem_pia_script_IpCover);
                } else {
                    // Clearing cancels any Glide request still pending for this recycled view, so
                    // an earlier entry's cover cannot arrive later and replace the empty image.
                    Glide.with(mCtx).clear(holder.adaItem_pia_script_IpCover);
                    holder.adaItem_pia_script_IpCover.setImageResource(R.drawable.item_empty_afb7c5);
                }
                holder.tv_item_pia_script_Ip_Name.setText(person.getPlaceName());

                // A new listener is set on every bind, replacing the previous entry's handler. The
                // position and person values are fixed at bind time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            // isOnFocus is read when the click happens, not when the row was
                            // bound. The boolean the listener returns is ignored here.
                            listener.onItemSelected(position, 0, person, person.isOnFocus());
                        }

                    }
                });
            }
        }

    }

    /*******************************************************************************************************************
     * 监听器
     **************************************************************************************************************** */
    public interface OnItemFocusListener {
        /**
         * This adapter always passes 0 as type, and passes the entry's focus flag as it stood at
         * the moment of the click as isSelect.
         */
        boolean onItemSelected(final int position, final int type, final Object model, boolean isSelect);
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
