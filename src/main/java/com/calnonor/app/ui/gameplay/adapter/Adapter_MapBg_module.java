/*
 * Shows AiWorldMapSubGResponse entries as cards on a fixed background image, each card holding a
 * name, an online count and up to three optional badge groups. setData replaces the held list and
 * redraws. onBindViewHolder hands each entry to dealWithViewHolder, which fills the card and shows
 * or hides each badge group from the entry's counters. It then attaches a click that reports the
 * entry to the registered OnItemFocusListener. For a non-null entry, every badge view is set in
 * both branches, so a recycled card does not keep a badge from the entry it showed before.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MapBg_module extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemFocusListener listener;
    private List<AiWorldMapSubGResponse> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_MapBg_module(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills the adapter's own list with the caller's elements, then redraws every
     * row; null leaves the adapter empty.
     */
    public void setData(List<AiWorldMapSubGResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_map_bg_module, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Guards against a null or empty list; getItemCount returns 0 in the same case, so this
        // path is reached only for a position inside the list.
        if (list == null || list.size() <= 0) return;
        final AiWorldMapSubGResponse person = list.get(position);
        dealWithViewHolder(holder, position, person);
    }

    @Override
    public int getItemCount() {
        return list == null || list.size() <= 0 ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout item_cl_Map;
        private AppCompatTextView tv9_mapName;
        private AppCompatTextView tv9_on_lineNumber;
        private AppCompatImageView img4_task_tips;
        private AppCompatTextView tv4_task_tipsTitle;
        private AppCompatTextView tv4_task_tipsNumber;
        private AppCompatImageView img4_hook_tips;
        private AppCompatTextView tv4_hook_tipsTitle;
        private AppCompatImageView img4_story_tips;
        private AppCompatTextView tv4_story_tipsNumber;
        private AppCompatTextView tv4_story_tipsTitle;
        private AppCompatImageView ig_item_MapBg;
        private AppCompatImageView item_img_subCover;

        public ViewHolder(View itemView) {
            super(itemView);
            ig_item_MapBg = itemView.findViewById(R.id.ig_item_MapBg);
            item_cl_Map = itemView.findViewById(R.id.item_cl_Map);
            tv9_mapName = itemView.findViewById(R.id.tv9_mapName);
            tv9_on_lineNumber = itemView.findViewById(R.id.tv9_on_lineNumber);
            img4_task_tips = itemView.findViewById(R.id.img4_task_tips);
            tv4_task_tipsTitle = itemView.findViewById(R.id.tv4_task_tipsTitle);
            tv4_task_tipsNumber = itemView.findViewById(R.id.tv4_task_tipsNumber);
            img4_hook_tips = itemView.findViewById(R.id.img4_hook_tips);
            tv4_hook_tipsTitle = itemView.findViewById(R.id.tv4_hook_tipsTitle);
            img4_story_tips = itemView.findViewById(R.id.img4_story_tips);
            tv4_story_tipsNumber = itemView.findViewById(R.id.tv4_story_tipsNumber);
            tv4_story_tipsTitle = itemView.findViewById(R.id.tv4_story_tipsTitle);
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AiWorldMapSubGResponse person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // The background is the same local drawable for every row and is set before the null
            // check, so it appears even when the entry is null.
            holder.ig_item_MapBg.setImageResource(R.drawable.map_module);
            // For a null entry, only the background and the click handler are set; the card
            // content keeps whatever visibility and text the holder already had.
            if (person != null) {
                holder.item_cl_Map.setVisibility(View.VISIBLE);
                holder.tv9_mapName.setText(person.getSubName());
                // The online count is joined to the text 在线 ("online"), so a count of 12 shows as
                // "12在线".
                holder.tv9_on_lineNumber.setText(person.getOnlineNum() + "在线");
                // getTaskNum returns a boxed number (it is compared with null), so the null test
                // must come first, or unboxing in the comparison would throw. A count of 3 shows
                // icon, title and "3"; 0, a negative value or null hides all three.
                if (person.getTaskNum() != null && person.getTaskNum() > 0) {
                    holder.img4_task_tips.setVisibility(View.VISIBLE);
                    holder.tv4_task_tipsTitle.setVisibility(View.VISIBLE);
                    holder.tv4_task_tipsNumber.setVisibility(View.VISIBLE);
                    // Appending "" turns the count into text; passing the Integer alone would
                    // unbox to the setText(int) overload, which treats the number as a string
                    // resource id.
                    holder.tv4_task_tipsNumber.setText(person.getTaskNum() + "");
                } else {
                    holder.img4_task_tips.setVisibility(View.GONE);
                    holder.tv4_task_tipsTitle.setVisibility(View.GONE);
                    holder.tv4_task_tipsNumber.setVisibility(View.GONE);
                }
                // Same rule as the task badge, applied to getDramaNum and the story icon, number
                // and title.
                if (person.getDramaNum() != null && person.getDramaNum() > 0) {
                    holder.img4_story_tips.setVisibility(View.VISIBLE);
                    holder.tv4_story_tipsNumber.setVisibility(View.VISIBLE);
                    holder.tv4_story_tipsTitle.setVisibility(View.VISIBLE);
                    holder.tv4_story_tipsNumber.setText(person.getDramaNum() + "");
                } else {
                    holder.img4_story_tips.setVisibility(View.GONE);
                    holder.tv4_story_tipsNumber.setVisibility(View.GONE);
                    holder.tv4_story_tipsTitle.setVisibility(View.GONE);
                }
                // The hook badge carries no number: it shows only when getOnHook is exactly 1, so
                // 0, 2 or null all hide the icon and title.
                if (person.getOnHook() != null && person.getOnHook() == 1) {
                    holder.img4_hook_tips.setVisibility(View.VISIBLE);
                    holder.tv4_hook_tipsTitle.setVisibility(View.VISIBLE);
                } else {
                    holder.img4_hook_tips.setVisibility(View.GONE);
                    holder.tv4_hook_tipsTitle.setVisibility(View.GONE);
                }

            }
            // Attached even when the entry is null, in which case a tap hands null as the tag; the
            // listener also receives the bound position, flags value 2 and true.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
        }
    }

    public void setSelectedListener(OnItemFocusListener la) {
        this.listener = la;

    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int itemPosition1, int flags, Object tag, boolean isSeletced);
    }

}
