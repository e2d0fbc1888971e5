/*
 * Lists a user's sub-worlds as cards, each with a round head image, a larger cover, a name and a
 * member count. setData fills a list that is created on first use and redraws. onBindViewHolder
 * passes each entity to dealWithSingleViewHolder, which binds the views inside a try block and
 * routes card taps to a listener whose type is declared in Adapter_Subject_LegionRecommend. The
 * listener is read at tap time, so it can be set after the data is loaded.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User_SubWorld;
import com.calnonor.app.ui.legion.Adapter_Subject_LegionRecommend;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PersonalPage_SubWorldList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private int decoration_4, decoration_12;

    public Adapter_PersonalPage_SubWorldList(Context context) {
        mCtx = context;
    }

    /**
     * Null until the first setData call. Every reader checks for null, so an adapter with no data
     * reports zero items.
     */
    private List<Entity_User_SubWorld> legions = null;

    public void setData(List<Entity_User_SubWorld> entity_legionList) {
        if (legions == null) {
            legions = new ArrayList<>();
        }
        // Clearing and then adding copies the entries, so the adapter never holds the caller's
        // list. A null argument leaves the list empty.
        if (legions.size() > 0) {
            legions.clear();
        }
        if (entity_legionList != null) {
            legions.addAll(entity_legionList);
        }
        notifyDataSetChanged();
    }

    private Adapter_Subject_LegionRecommend.OnItemSelectedListener selectedListener = null;

    public void setSelectedListener(Adapter_Subject_LegionRecommend.OnItemSelectedListener onItemSelectedListener) {
        selectedListener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_personal_page_legion_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (legions != null && legions.size() > 0) {
            dealWithSingleViewHolder((ViewHolder) holder, position, legions.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (legions != null && legions.size() > 0) {
            return legions.size();
        }
        return 0;
    }

    private void dealWithSingleViewHolder(final ViewHolder viewHolder, final int position, final Entity_User_SubWorld entity) {
        // A null entity returns before any view is touched, so the recycled holder keeps showing
        // what it last displayed.
        if (viewHolder == null || entity == null) return;
        // Any exception thrown while binding is printed. The rest of that row is then left unbound.
        try {
            // The head view loads only a URL that StringUtil.isLegalLink accepts. Otherwise any
            // pending request is cleared and the default head icon is set, so a recycled row
            // cannot receive a late image from its previous item.
            if (StringUtil.isLegalLink(entity.getCover())) {
                Glide.with(mCtx).load(entity.getCover()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_conLegionRecommend_headImg);
            } else {
                Glide.with(mCtx).clear(viewHolder.adaItem_conLegionRecommend_headImg);
                viewHolder.adaItem_conLegionRecommend_headImg.setImageResource(R.drawable.icon_default_headicon);
            }
            // The same cover is loaded again into the larger view, this time without the link
            // check, with the empty drawable as placeholder and error image.
            Glide.with(mCtx)
                    .load(entity.getCover())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(viewHolder.adaItem_conLegionRecommend_IpCover);
            // A null name becomes empty text. Otherwise outer whitespace is trimmed and line
            // breaks are removed, so "Blue\nSea " shows as "BlueSea".
            viewHolder.adaItem_conLegionRecommend_legionName.setText(entity.getWorldName() == null ? "" : entity.getWorldName().trim().replace("\n", ""));
            // Appends the character 人 to the count, so 12 shows as "12人".
            viewHolder.adaItem_conLegionRecommend_memberNum.setText(entity.getUserNum() + "人");
            View.OnClickListener onClickListener = view -> {
                // This adapter always sends type 0, with the position captured at bind time.
                if (selectedListener != null)
                    selectedListener.onSelected(position, 0, entity);
            };
            // The handler goes on the card layout found by the ViewHolder, not on itemView.
            viewHolder.adaItem_conLegionRecommend.setOnClickListener(onClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_conLegionRecommend_IpCover;
        private final AppCompatTextView adaItem_conLegionRecommend_legionName, adaItem_conLegionRecommend_memberNum, adaItem_conLegionRecommend_ipName;
        private final Layout_CustomRoundRelativeLayout adaItem_conLegionRecommend;
        private final View_CustomRoundHeadView adaItem_conLegionRecommend_headImg;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_conLegionRecommend = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.adaItem_conLegionRecommend);
            adaItem_conLegionRecommend_IpCover = (AppCompatImageView) itemView.findViewById(R.id.adaItem_conLegionRecommend_IpCover);
            adaItem_conLegionRecommend_headImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.adaItem_conLegionRecommend_headImg);
            adaItem_conLegionRecommend_legionName = (AppCompatTextView) itemView.findViewById(R.id.adaItem_conLegionRecommend_legionName);
            adaItem_conLegionRecommend_memberNum = (AppCompatTextView) itemView.findViewById(R.id.adaItem_conLegionRecommend_memberNum);
            adaItem_conLegionRecommend_ipName = (AppCompatTextView) itemView.findViewById(R.id.adaItem_conLegionRecommend_ipName);
        }
    }

    /**
     * Callback shape for a tap: the position, a type code and the tapped entity.
     */
    public interface OnItemSelectedListener {
        void onSelected(int position, int type, Object entity);
    }
}
