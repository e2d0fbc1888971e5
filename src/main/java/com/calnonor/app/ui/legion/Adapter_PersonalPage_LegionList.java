/*
 * Shows the legions on a personal page as a RecyclerView list. setData replaces the adapter's list
 * and triggers a full refresh. onBindViewHolder passes each entry to dealWithSingleViewHolder,
 * which loads the head image and IP logo through Glide and sets the name, member count and
 * optional IP name. It also makes a row tap report type 0 to the selection listener. That listener
 * has the OnItemSelectedListener type declared in Adapter_Subject_LegionRecommend, so one listener
 * instance can serve both adapters.
 */
package com.calnonor.app.ui.legion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  个人主页军团列表适配器
 */
public class Adapter_PersonalPage_LegionList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private int decoration_4, decoration_12;
    // 军团列表
    private List<Entity_Legion> legions = null;
    // 选中监听
    private Adapter_Subject_LegionRecommend.OnItemSelectedListener selectedListener = null;


    /**
     * Only the context is stored here; the list stays null until setData runs.
     */
    public Adapter_PersonalPage_LegionList(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears the current rows, copies in the given entries and redraws the list. Null or empty
     * input leaves the list empty, so the page shows no rows.
     */
    public void setData(List<Entity_Legion> entity_legionList) {
        if (legions == null) {
            legions = new ArrayList<>();
        }
        if (legions.size() > 0) {
            legions.clear();
        }

        if (entity_legionList != null && entity_legionList.size() > 0) {
            legions.addAll(entity_legionList);
        }

        notifyDataSetChanged();
    }

    /**
     * Stores the callback that each row click reads; passing null turns off click reports without
     * rebinding any row.
     */
    public void setSelectedListener(Adapter_Subject_LegionRecommend.OnItemSelectedListener onItemSelectedListener) {
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_personal_page_legion_list, parent, false));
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

    private void dealWithSingleViewHolder(final ViewHolder viewHolder,
                                          final int position,
                                          final Entity_Legion entity) {
        if (viewHolder != null && entity != null) {
            // Any exception while binding is caught and printed, so one bad entry does not stop
            // the list. Binding stops at the failing step, so later fields of that row are not
            // set. A null legion name is shown as empty text.
            try {

                // The head image is requested only when StringUtil.isLegalLink accepts the value.
                // Otherwise any pending Glide request on the reused view is cleared first, so it
                // cannot finish later and replace the default icon set on the next line.
                if (StringUtil.isLegalLink(entity.getHeadImg())) {
                    Glide.with(mCtx).load(entity.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.adaItem_conLegionRecommend_headImg);
                } else {
                    Glide.with(mCtx).clear(viewHolder.adaItem_conLegionRecommend_headImg);
                    viewHolder.adaItem_conLegionRecommend_headImg.setImageResource(R.drawable.icon_default_headicon);
                }

                // IP logo
                Glide.with(mCtx).load(entity.getIpLogoImg())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.adaItem_conLegionRecommend_IpCover);

                // A non-null name is trimmed and its newlines are removed, so it fits on one line.
                viewHolder.adaItem_conLegionRecommend_legionName.setText(entity.getLegionName() == null ? "" : entity.getLegionName().trim().replace("\n", ""));
                // The member count gets a 人 suffix, so a count of 8 shows as "8人".
                viewHolder.adaItem_conLegionRecommend_memberNum.setText(entity.getUserNumber() + "人");
                // Unlike the search list, there is no IP id check here: the IP name shows whenever
                // it is not blank, and it is shown as given, without trimming.
                if (StringUtil.isNotBlank(entity.getIpName())) {
                    viewHolder.adaItem_conLegionRecommend_ipName.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_conLegionRecommend_ipName.setText(entity.getIpName());
                } else {
                    viewHolder.adaItem_conLegionRecommend_ipName.setVisibility(View.GONE);
                }

                // A new listener is made on each bind and captures this row's position and entity.
                // It reports type 0 in every case, because this row layout has no join button.
                View.OnClickListener listener = view -> {
                    if (selectedListener != null) {
                        selectedListener.onSelected(position, 0, entity);
                    }
                };
                viewHolder.adaItem_conLegionRecommend.setOnClickListener(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has the same shape as Adapter_Subject_LegionRecommend.OnItemSelectedListener, but
     * setSelectedListener takes that other type, not this one.
     */
    public interface OnItemSelectedListener {
        void onSelected(int selectedPagePosition, int selectedItemPosition, Object entity);
    }

    /**
     * Holds the row's child views, each looked up once by id when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final Layout_CustomRoundRelativeLayout adaItem_conLegionRecommend;
        private final AppCompatImageView adaItem_conLegionRecommend_IpCover;
        private final View_CustomRoundHeadView adaItem_conLegionRecommend_headImg;
        private final AppCompatTextView adaItem_conLegionRecommend_legionName,
                                        adaItem_conLegionRecommend_memberNum,
                                        adaItem_conLegionRecommend_ipName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            adaItem_conLegionRecommend = itemView.findViewById(R.id.adaItem_conLegionRecommend);
            adaItem_conLegionRecommend_IpCover = itemView.findViewById(R.id.adaItem_conLegionRecommend_IpCover);
            adaItem_conLegionRecommend_headImg = itemView.findViewById(R.id.adaItem_conLegionRecommend_headImg);
            adaItem_conLegionRecommend_legionName = itemView.findViewById(R.id.adaItem_conLegionRecommend_legionName);
            adaItem_conLegionRecommend_memberNum = itemView.findViewById(R.id.adaItem_conLegionRecommend_memberNum);
            adaItem_conLegionRecommend_ipName = itemView.findViewById(R.id.adaItem_conLegionRecommend_ipName);
        }
    }
}
