/*
 * Shows at most five recommended legions in a RecyclerView. setData keeps only the first five
 * entries of the given list and triggers a full refresh. Each bound row shows the avatar, name,
 * contribution value and member count. One click listener per row is attached to both the row and
 * its join button and tells them apart by which view was clicked. It reports type 0 for the row
 * and type 1 for join to the OnItemSelectedListener declared here.
 */
package com.calnonor.app.ui.legion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 *  军团荐列表适配器
 */
public class Adapter_Subject_LegionRecommend extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private int decoration_4, decoration_12;
    // 军团列表
    private List<Entity_Legion> legions = null;
    // 选中监听
    private OnItemSelectedListener selectedListener = null;


    public Adapter_Subject_LegionRecommend(Context context) {
        this.mCtx = context;
    }

    /**
     * Rebuilds the list from the first five entries at most. For a list of 8, indices 0 to 4 are
     * added and the loop breaks at i = 5, so getItemCount returns 5. A list of 3 is copied whole,
     * and null or empty input leaves the list empty.
     */
    public void setData(List<Entity_Legion> entity_legionList) {
        if (legions == null) {
            legions = new ArrayList<>();
        }
        if (legions.size() > 0) {
            legions.clear();
        }

        if (entity_legionList != null && entity_legionList.size() > 0) {
            for (int i = 0; i < entity_legionList.size(); i++) {
                if (i < 5) {
                    legions.add(entity_legionList.get(i));
                } else {
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The listener is read when a click happens, so it can be set or replaced after the rows are
     * bound.
     */
    public void setSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_subject_legionrecommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The size check keeps an empty list from being indexed; otherwise position is a direct
        // index into legions.
        if (legions != null && legions.size() > 0) {
            dealWithSingleViewHolder((ViewHolder) holder, position, legions.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (legions != null && legions.size() > 0) ? legions.size() : 0;
    }

    /**
     * Binds one row inside a try block. An exception is printed, and the row keeps only the values
     * set before the failing step. A null holder or entity leaves the row unchanged.
     */
    private void dealWithSingleViewHolder(final ViewHolder viewHolder,
                                          final int position,
                                          final Entity_Legion entity) {
        if (viewHolder != null && entity != null) {
            try {
                Glide.with(mCtx).load(entity.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.adaItem_conLegionRecommend_headImg);

                viewHolder.adaItem_conLegionRecommend_legionName.setText(entity.getLegionName() == null ? "" : entity.getLegionName().trim().replace("\n", ""));
                // The contribution value is joined to an empty string, so it shows in Java's
                // default string form, with no grouping, unit or scaling.
                viewHolder.adaItem_conLegionRecommend_activityNum.setText("" + entity.getContributionValue());
                viewHolder.adaItem_conLegionRecommend_memberNum.setText(entity.getUserNumber() + "人");

                // One listener instance serves two views. Comparing the clicked view with the
                // holder's fields decides whether type 1 or type 0 is reported, and any other view
                // is ignored.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view == viewHolder.adaItem_conLegionRecommend_join) {
                            if (selectedListener != null) {
                                selectedListener.onSelected(position, 1, entity);
                            }
                        } else if (view == viewHolder.adaItem_conLegionRecommend) {
                            if (selectedListener != null) {
                                selectedListener.onSelected(position, 0, entity);
                            }
                        }
                    }
                };
                viewHolder.adaItem_conLegionRecommend_join.setOnClickListener(listener);
                viewHolder.adaItem_conLegionRecommend.setOnClickListener(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * In this adapter's calls, selectedItemPosition carries the click type (0 for the row, 1 for
     * join) and selectedPagePosition carries the adapter position from bind time.
     */
    public interface OnItemSelectedListener {
        void onSelected(int selectedPagePosition, int selectedItemPosition, Object entity);
    }

    /**
     * Holds the row's child views, each looked up once by id when the row is inflated, so binding
     * never searches the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout adaItem_conLegionRecommend;
        private final View_CustomRoundHeadView adaItem_conLegionRecommend_headImg;
        private final AppCompatTextView adaItem_conLegionRecommend_legionName,
                                        adaItem_conLegionRecommend_activityNum,
                                        adaItem_conLegionRecommend_memberNum,
                                        adaItem_conLegionRecommend_join;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            adaItem_conLegionRecommend = itemView.findViewById(R.id.adaItem_conLegionRecommend);
            adaItem_conLegionRecommend_headImg = itemView.findViewById(R.id.adaItem_conLegionRecommend_headImg);
            adaItem_conLegionRecommend_legionName = itemView.findViewById(R.id.adaItem_conLegionRecommend_legionName);
            adaItem_conLegionRecommend_activityNum = itemView.findViewById(R.id.adaItem_conLegionRecommend_activityNum);
            adaItem_conLegionRecommend_memberNum = itemView.findViewById(R.id.adaItem_conLegionRecommend_memberNum);
            adaItem_conLegionRecommend_join = itemView.findViewById(R.id.adaItem_conLegionRecommend_join);
        }
    }
}
