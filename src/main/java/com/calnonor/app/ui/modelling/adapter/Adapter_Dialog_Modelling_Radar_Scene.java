/*
 * Shows event place covers in a RecyclerView, at most four rows, each row being a single image.
 * When the cover string is blank the row shows an empty drawable instead. setData copies the
 * caller's entries into the adapter's own list and rebinds every row. getItemCount caps the count
 * at four, so onBindViewHolder is never asked for an entry past the fourth. A row click reports
 * the position and the entry to the listener set through setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_EventPlaceList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Modelling_Radar_Scene extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds every entry passed to setData, including any beyond the four that are displayed.
     */
    private List<Entity_EventPlaceList> map = new ArrayList<>();
    private final Context mCtx;//上下文
    /**
     * Null until setSelectedListener is called; clicks do nothing while it is null.
     */
    private OnItemFocusListener listener;

    /******************************************************************************************************************
     * 构造函数
     **************************************************************************************************************** */

    public Adapter_Dialog_Modelling_Radar_Scene(Context mCtx) {
        this.mCtx = mCtx;
    }

    /******************************************************************************************************************
     * 获取数据，notify option
     **************************************************************************************************************** */
    public void setData(List<Entity_EventPlaceList> contributionBean) {
        if (null == map)
            map = new ArrayList<>();
        else
            map.clear();

        // An empty argument is skipped just like null, leaving zero entries and zero rows.
        if (null != contributionBean && contributionBean.size() > 0)
            map.addAll(contributionBean);
        // Rebinds all rows, so each row's click handler is replaced with one holding the current
        // position.
        notifyDataSetChanged();
    }
    /******************************************************************************************************************
     * 获取item
     **************************************************************************************************************** */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_modelling_radar_scene, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The size check stops get from running on an empty list.
        if (map != null && map.size() > 0) {
            dealWithViewHolder(holder, position, map.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four. With 7 entries this returns 4 and only indices 0 to 3 are
        // bound; with 3 entries it returns 3. There is no null check here, which relies on setData
        // never leaving map null.
        return map.size()>4?4:map.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView item_radar_SceneCover;

        public ViewHolder(View itemView) {
            super(itemView);
            item_radar_SceneCover = itemView.findViewById(R.id.item_radar_SceneCover);
        }
    }

    /***************************************************************************************************
     * 处理item数据 show data
     ***************************************************************************************************/

    @SuppressLint("SetTextI18n")
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_EventPlaceList person) {

        // A holder of another type, or a null entry, leaves the row as a previous binding left it.
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Only blankness is checked. Any non-blank string goes to Glide, and a string that
                // cannot be loaded ends in the error drawable.
                if (StringUtil.isNotBlank(person.getCover()))
                    Glide.with(mCtx).load(person.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(holder.item_radar_SceneCover);
                else {
                    // Cancels any pending Glide load for this recycled view before the empty
                    // drawable is set, so an older cover cannot overwrite it later.
                    Glide.with(mCtx).clear(holder.item_radar_SceneCover);
                    holder.item_radar_SceneCover.setImageResource(R.drawable.item_empty_afb7c5);
                }

                // The handler keeps the position and entry from this bind. The listener's boolean
                // result is ignored.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener)
                            listener.onItemSelected(position, person);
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
         * model is the Entity_EventPlaceList entry of the clicked row, passed as Object.
         */
        boolean onItemSelected(final int position, final Object model);
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
