/*
 * Binds legion search results into a RecyclerView list, one row per Entity_Legion. setData and
 * clearData replace the adapter's own list and call notifyDataSetChanged, after which RecyclerView
 * calls onCreateViewHolder and onBindViewHolder. onBindViewHolder hands each row to
 * dealWithSingleViewHolder, which fills the avatar, name, optional IP name, member count,
 * contribution, remark and join state. That method also wires clicks to the OnItemSelectedListener
 * given to setSelectedListener: a row tap reports type 0, and the join button reports type 1 only
 * for legions the user has not joined.
 */
package com.calnonor.app.ui.legion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DataUtil;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 *  搜索军团列表适配器
 */
public class Adapter_Legion_Search extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and as the scope of every Glide request.
     */
    private final Context mCtx;
    /**
     * Pixel sizes of 4dp and 12dp, converted once by DisplayUtil when the adapter is built.
     */
    private final int decoration_4, decoration_12;
    // 当前登录帐号
    private Entity_User loginUser = null;
    // 军团列表
    private List<Entity_Legion> legions = null;
    // 选中监听
    private OnItemSelectedListener listener = null;

    public Adapter_Legion_Search(Context context) {
        this.mCtx = context;
        decoration_4 = DisplayUtil.dip2px(context, 4);
        decoration_12 = DisplayUtil.dip2px(context, 12);
    }

    /**
     * Replaces the shown rows with the given entries and redraws the whole list; a null argument
     * leaves the list empty. The entries are added to the adapter's own list, so later changes to
     * the caller's list are not seen until the next call. Each call also reads the logged-in user
     * again from the application singleton. The list is created lazily, so this works whether or
     * not clearData ran first.
     */
    public void setData(List<Entity_Legion> entity_legionList) {
        this.loginUser = VCApplication.getInstance().getUserEntity();
        if (legions == null) {
            legions = new ArrayList<>();
        }

        if (legions.size() > 0) {
            legions.clear();
        }
        if (entity_legionList != null) {
            legions.addAll(entity_legionList);
        }

        notifyDataSetChanged();
    }

    /**
     * Empties the list, creating it first if needed, so getItemCount drops to 0 and every row is
     * removed on the refresh.
     */
    public void clearData() {
        if (legions == null) {
            legions = new ArrayList<>();
        }

        if (legions.size() > 0) {
            legions.clear();
        }

        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.listener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_legion_search, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The size check keeps an empty list from being indexed; otherwise position maps directly
        // to an index in legions.
        if (legions != null
             && legions.size() > 0) {
            dealWithSingleViewHolder((ViewHolder) holder, position, legions.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (legions != null && legions.size() > 0) ? legions.size() : 0;
    }

    /**
     * Fills one recycled row from entity. Each view is set on every call, including the else
     * branches, because a reused holder still shows the previous legion's values. A null holder or
     * entity leaves the row untouched.
     */
    private void dealWithSingleViewHolder(final ViewHolder viewHolder,
                                          final int position,
                                          final Entity_Legion entity) {
        if (viewHolder != null
             && entity != null) {
            // Glide shows the default head icon while the image loads and also when the load
            // fails.
            Glide.with(mCtx).load(entity.getHeadImg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(viewHolder.adaItem_legionSearch_headImg);

            // The name is trimmed and its line breaks removed so it stays on one line. A blank
            // name clears the view.
            if (StringUtil.isNotBlank(entity.getLegionName())) {
                viewHolder.adaItem_legionSearch_legionName.setText(entity.getLegionName().trim().replace("\n", ""));
            } else {
                viewHolder.adaItem_legionSearch_legionName.setText("");
            }
            // The IP label appears only when the IP id is positive and the IP name is not blank;
            // in every other case it is GONE, so it takes no space in the row.
            if (entity.getIpId() > 0
                    && StringUtil.isNotBlank(entity.getIpName())) {
                viewHolder.adaItem_legionSearch_ipName.setVisibility(View.VISIBLE);
                viewHolder.adaItem_legionSearch_ipName.setText(entity.getIpName().trim().replace("\n", ""));
            } else {
                viewHolder.adaItem_legionSearch_ipName.setVisibility(View.GONE);
            }
            // The member count gets a 人 suffix, so a count of 23 shows as "23人".
            viewHolder.adaItem_legionSearch_legionCount.setText(String.format("%s人", entity.getUserNumber()));
            viewHolder.adaItem_legionSearch_contribution.setText(DataUtil.transAmountToTenThousand(new BigDecimal(entity.getContributionValue())));

            viewHolder.adaItem_legionSearch_remark.setText(entity.getRemark());

            // A member value of 1 means the user is already in this legion, so the button reads
            // 已加入 and reports no clicks. Any other value shows the 加入 button, which reports type
            // 1.
            if (entity.getMember() == 1) {
                viewHolder.adaItem_legionSearch_joinType.setText("已加入");
                viewHolder.adaItem_legionSearch_joinType.setBackgroundResource(R.drawable.bg_item_radio_cdd4de);
                // 复用的条目可能还带着加入按钮的监听
                viewHolder.adaItem_legionSearch_joinType.setOnClickListener(null);
            } else {
                viewHolder.adaItem_legionSearch_joinType.setText("加入");
                viewHolder.adaItem_legionSearch_joinType.setBackgroundResource(R.drawable.res_themebtn_enable);
                // The click reports the position and entity captured when this row was bound, not
                // the row's position at click time.
                viewHolder.adaItem_legionSearch_joinType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 1, entity);
                        }
                    }
                });
            }
            // Tapping anywhere on the row reports type 0. The listener field is read at click
            // time, so a listener set after binding still receives the click.
            viewHolder.adaItem_legionSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, entity);
                    }
                }
            });
        }
    }

    /**
     * Holds the row's child views, each looked up once by id when the row is inflated, so binding
     * never searches the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout adaItem_legionSearch;
        private final View_CustomRoundHeadView adaItem_legionSearch_headImg;
        private final AppCompatTextView adaItem_legionSearch_legionName, adaItem_legionSearch_contribution,
                                        adaItem_legionSearch_legionCount, adaItem_legionSearch_ipName,
                                        adaItem_legionSearch_joinType, adaItem_legionSearch_remark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            adaItem_legionSearch = itemView.findViewById(R.id.adaItem_legionSearch);
            adaItem_legionSearch_headImg = itemView.findViewById(R.id.adaItem_legionSearch_headImg);
            adaItem_legionSearch_legionName = itemView.findViewById(R.id.adaItem_legionSearch_legionName);
            adaItem_legionSearch_contribution = itemView.findViewById(R.id.adaItem_legionSearch_contribution);
            adaItem_legionSearch_legionCount = itemView.findViewById(R.id.adaItem_legionSearch_legionCount);
            adaItem_legionSearch_ipName = itemView.findViewById(R.id.adaItem_legionSearch_ipName);
            adaItem_legionSearch_joinType = itemView.findViewById(R.id.adaItem_legionSearch_joinType);
            adaItem_legionSearch_remark = itemView.findViewById(R.id.adaItem_legionSearch_remark);
        }
    }
}
