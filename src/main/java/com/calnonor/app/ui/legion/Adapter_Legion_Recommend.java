/*
 * Binds recommended legions into RecyclerView rows that show an avatar, a cleaned-up name, an
 * optional IP name, a member count, a contribution value and a remark. setData copies the given
 * list into the adapter's own list and redraws it. Tapping a row reports its position and legion
 * to the OnItemSelectedListener with type -1.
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
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.customfontview.CustomFont_AppTextView_Level;
import com.calnonor.app.utils.DataUtil;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Legion_Recommend extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private final int decoration_4;
    private final int decoration_12;
    private Entity_User loginUser = null;
    /**
     * Adapter-owned list, null until the first setData call, so getItemCount reports 0 rows before
     * then.
     */
    private List<Entity_Legion> legions = null;
    private OnItemSelectedListener listener = null;

    public Adapter_Legion_Recommend(Context context) {
        this.mCtx = context;
        this.decoration_4 = DisplayUtil.dip2px(mCtx, 4);
        this.decoration_12 = DisplayUtil.dip2px(mCtx, 12);
    }

    /**
     * Entries are copied by reference into the adapter's own list, so a later change to the
     * caller's list is not shown until setData runs again. A null argument leaves the adapter
     * empty.
     */
    public void setData(List<Entity_Legion> entity_legionList) {
        loginUser = VCApplication.getInstance().getUserEntity();
        if (legions == null) {
            legions = new ArrayList<>();
        }
        if (legions.size()>0){
            legions.clear();
        }
        if (entity_legionList != null) {
            legions.addAll(entity_legionList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_legion_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Assumes position is within the list; RecyclerView only asks for positions below
        // getItemCount.
        if (legions != null && legions.size()>0) {
            Entity_Legion entity = legions.get(position);
            dealWithSingleViewHolder((ViewHolder) holder, position, entity);
        }
    }

    @Override
    public int getItemCount() {
        if (legions != null && legions.size()>0) {
            return legions.size();
        } else {
            return 0;
        }
    }

    /**
     * Fills one row, and a null legion leaves the recycled holder unchanged. The body sits in a
     * try block, so a failure partway is only printed and the row may stay partly filled.
     */
    private void dealWithSingleViewHolder(final ViewHolder viewHolder, final int position, final Entity_Legion entity_legion) {
        if (viewHolder == null) {
            return;
        }
        if (entity_legion == null) {
            return;
        }
        try {
            // The default head icon is shown while the image loads and again if loading fails.
            Glide.with(mCtx).load(entity_legion.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_legionRecommend_headImg);
            // The name is trimmed first and then has its line breaks removed, so " A\nB " becomes
            // "A\nB" and then "AB"; a null name shows as empty text.
            viewHolder.adaItem_legionRecommend_legionName.setText(entity_legion.getLegionName() == null ? "" : entity_legion.getLegionName().trim().replace("\n",""));
            // The IP name shows only when the IP id is positive and the name is not blank, so an
            // IP id of 0 hides it even when a name is present.
            if (entity_legion.getIpId() > 0 && StringUtil.isNotBlank(entity_legion.getIpName())) {
                viewHolder.adaItem_legionRecommend_ipName.setVisibility(View.VISIBLE);
                viewHolder.adaItem_legionRecommend_ipName.setText(entity_legion.getIpName());
            } else {
                viewHolder.adaItem_legionRecommend_ipName.setVisibility(View.GONE);
                viewHolder.adaItem_legionRecommend_ipName.setText("不限IP");
            }
            // The member count is followed by a unit character, so 25 members display as "25人".
            viewHolder.adaItem_legionRecommend_legionCount.setText(entity_legion.getUserNumber() + "人");
            // The contribution value is wrapped in a BigDecimal and formatted by
            // DataUtil.transAmountToTenThousand before it is displayed.
            viewHolder.adaItem_legionRecommend_recommendCount.setText(DataUtil.transAmountToTenThousand(new BigDecimal(entity_legion.getContributionValue())));
            viewHolder.adaItem_legionRecommend_remark.setText(entity_legion.getRemark());
            // The listener is read at tap time, so one set after binding still receives taps.
            // Position and legion are captured when the row is bound.
            viewHolder.adaItem_legionRecommend.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemSelected(position, -1, entity_legion);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the row's views, looked up by id once per inflated row, so binding does not search
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout adaItem_legionRecommend;
        private final View_CustomRoundHeadView adaItem_legionRecommend_headImg;
        private final AppCompatTextView adaItem_legionRecommend_legionName;
        private final AppCompatTextView adaItem_legionRecommend_ipName;
        private final AppCompatTextView adaItem_legionRecommend_legionCount;
        private final CustomFont_AppTextView_Level adaItem_legionRecommend_recommendCount;
        private final AppCompatTextView adaItem_legionRecommend_remark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_legionRecommend = (RelativeLayout) itemView.findViewById(R.id.adaItem_legionRecommend);
            adaItem_legionRecommend_headImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.adaItem_legionRecommend_headImg);
            adaItem_legionRecommend_legionName = (AppCompatTextView) itemView.findViewById(R.id.adaItem_legionRecommend_legionName);
            adaItem_legionRecommend_ipName = (AppCompatTextView) itemView.findViewById(R.id.adaItem_legionRecommend_ipName);
            adaItem_legionRecommend_legionCount = (AppCompatTextView) itemView.findViewById(R.id.adaItem_legionRecommend_legionCount);
            adaItem_legionRecommend_recommendCount = (CustomFont_AppTextView_Level) itemView.findViewById(R.id.adaItem_legionRecommend_recommendCount);
            adaItem_legionRecommend_remark = (AppCompatTextView) itemView.findViewById(R.id.adaItem_legionRecommend_remark);
        }
    }

}
