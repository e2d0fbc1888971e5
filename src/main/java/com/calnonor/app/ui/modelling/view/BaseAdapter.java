/*
 * Base RecyclerView adapter that holds a list of items, inflates one row layout per item from the
 * resource given by getId, and leaves filling each row to subclasses through setData. Callers
 * supply the list with setDataList and register a listener with setOnItemClickListener before rows
 * are tapped. Each bound row forwards clicks on its cl_click view to that listener with the row's
 * position. Every row uses the same ViewHolder, which looks up a fixed set of view ids, so each
 * layout returned by getId is expected to contain them.
 */
package com.calnonor.app.ui.modelling.view;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ModuleClothing;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter<T>.ViewHolder> {

    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback<Entity_ModuleClothing>() {
        @Override
        public boolean areItemsTheSame(Entity_ModuleClothing oldItem, Entity_ModuleClothing newItem) {
            return areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Entity_ModuleClothing oldItem, Entity_ModuleClothing newItem) {
            return areContentsTheSame(oldItem, newItem);
        }
    };
    private List<T> dataList;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps a reference to the given list and redraws every row, since changes are not tracked
     * item by item here.
     */
    public void setDataList(List<T> datas) {
        this.dataList = datas;
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and a non-empty list gives its size.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent: a row keeps its wrap width, so the galleries show the suits beside the centred one.
        View view = LayoutInflater.from(parent.getContext()).inflate(getId(), null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null list or a null entry at this position skips setData, but the tag and click
        // handler below are still set, so the row stays tappable.
        if (dataList != null && dataList.get(position) != null) {
            setData(holder, position);
        }
        holder.itemView.setTag(position);

        Log.e("position==    ", position + "");
        // The handler captures the position at bind time, so a tapped row reports the index it was
        // last bound with.
        holder.cl_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Layout resource inflated for every row.
     */
    public abstract int getId();

    /**
     * Subclasses write the item at position into the holder's views here; it is called only for
     * non-null items.
     */
    public abstract void setData(ViewHolder holder, int position);

    public abstract boolean areItemsTheSame(Entity_ModuleClothing oldItem, Entity_ModuleClothing newItem);

    public abstract boolean areContentsTheSame(Entity_ModuleClothing oldItem, Entity_ModuleClothing newItem);

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView img_item_wardrobe_icon, img_item_selected_wardrobe, img_item_letter_bottom;
        public AppCompatTextView tv_item_not_set;
        public ConstraintLayout cl_item_bg, cl_click;

        /**
         * Any id missing from the inflated layout leaves its field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            img_item_wardrobe_icon = itemView.findViewById(R.id.img_item_wardrobe_icon);
            img_item_selected_wardrobe = itemView.findViewById(R.id.img_item_selected_wardrobe);
            img_item_letter_bottom = itemView.findViewById(R.id.img_item_letter_bottom);
            tv_item_not_set = itemView.findViewById(R.id.tv_item_not_set);
            cl_item_bg = itemView.findViewById(R.id.cl_item_bg);
            cl_click = itemView.findViewById(R.id.cl_click);
        }


    }


}
