/*
 * Shows legion entries as rows, each with a head image loaded through Glide, a one-line name, a
 * contribution value shortened to a "w" unit from 10000 up, a member count and a join button.
 * setData replaces the held list, and onBindViewHolder passes each entry to
 * dealWithSingleViewHolder. That method fills the row and sends clicks to the
 * OnItemSelectedListener set by setSelectedListener: button type 0 for the row and 1 for the join
 * button. The join button takes clicks only when the entry's member value is not 1. The static
 * helpers compare BigDecimal amounts and format them as text.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.Entity_Conversation_Legion;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Conversation_LegionRecommend extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private final Context mCtx;
    private List<Entity_Conversation_Legion> legions = null;
    private OnItemSelectedListener selectedListener   = null;
    private int                    decoration_12;
    private int                    decoration_4;
    
    public Adapter_Conversation_LegionRecommend(Context context) {
        mCtx = context;
    }
    
    /**
     * Creates the list on first use, then clears it and copies the new entries in. A null argument
     * leaves zero rows.
     */
    public void setData(List<Entity_Conversation_Legion> entity_legionList) {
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
    
    public void setSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.selectedListener = onItemSelectedListener;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_conversation_legionrecommend, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (legions != null && legions.size() > 0) {
            dealWithSingleViewHolder((ViewHolder) viewHolder, position, legions.get(position));
        }
    }
    
    @Override
    public int getItemCount() {
        return (legions != null && legions.size() > 0) ? legions.size() : 0;
    }
    
    private void dealWithSingleViewHolder(final ViewHolder viewHolder, final int position, final Entity_Conversation_Legion entity) {
        if (viewHolder == null || entity == null) {
            return;
        }
        // Any exception while filling the row is printed, and the row stays partly filled.
        try {
            
            Glide.with(mCtx).load(entity.getHeadImg()).placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_conLegionRecommend_headImg);
            // The name is trimmed and every newline is removed so it stays on one line, e.g. "
            // A\nB " gives "AB". A null name shows as empty text.
            viewHolder.adaItem_conLegionRecommend_legionName.setText(entity.getLegionName() == null ? "" : entity.getLegionName().trim().replace("\n",""));
            // The value's intValue() is formatted, so 12345 shows "1.23w" and 9999 shows "9999". A
            // null value shows empty text.
            viewHolder.adaItem_conLegionRecommend_activityNum.setText(entity.getContributionValue() == null ? "" : transAmountToTenThousand(new BigDecimal(entity.getContributionValue().intValue())));
            viewHolder.adaItem_conLegionRecommend_memberNum.setText(entity.getUserNumber() + "人");
            
            // One listener serves both the row and the join button and tells them apart by
            // comparing the clicked view. position and entity are the values captured at bind
            // time.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == viewHolder.adaItem_conLegionRecommend_join) {
                        if (selectedListener != null) {
                            selectedListener.onSelected(position, 1, entity);
                        }
                    } else if (v == viewHolder.adaItem_conLegionRecommend) {
                        if (selectedListener != null) {
                            selectedListener.onSelected(position, 0, entity);
                        }
                    }
                }
            };
            
            // Member value 1 marks the legion as joined: the join button gets the joined text and
            // outline background, and its listener is cleared so a recycled row keeps no old
            // click. Any other or null value shows the join style and reports type 1.
            if (entity.getMember() != null && entity.getMember() == 1) {
                viewHolder.adaItem_conLegionRecommend_join.setText("已加入");
                viewHolder.adaItem_conLegionRecommend_join.setBackgroundResource(R.drawable.bg_radio_cdd4de_line);
                viewHolder.adaItem_conLegionRecommend_join.setOnClickListener(null);
            } else {
                viewHolder.adaItem_conLegionRecommend_join.setText("加入");
                viewHolder.adaItem_conLegionRecommend_join.setBackgroundResource(R.drawable.bg_radio_ffe81a);
                viewHolder.adaItem_conLegionRecommend_join.setOnClickListener(onClickListener);
            }
            viewHolder.adaItem_conLegionRecommend.setOnClickListener(onClickListener);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * operateButtonType is 0 for a row click and 1 for a join-button click; obj is the bound
     * Entity_Conversation_Legion.
     */
    public interface OnItemSelectedListener {
        
        void onSelected(int position, int operateButtonType, Object obj);
        
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        
        private final RelativeLayout adaItem_conLegionRecommend;
        private final View_CustomRoundHeadView adaItem_conLegionRecommend_headImg;
        private final AppCompatTextView adaItem_conLegionRecommend_legionName;
        private final AppCompatTextView adaItem_conLegionRecommend_activityNum;
        private final AppCompatTextView adaItem_conLegionRecommend_memberNum;
        private final AppCompatTextView adaItem_conLegionRecommend_join;
        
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
    
    /**
     * Null gives "". Amounts below 10000 (negatives too) are shown plain. From 10000 up, the
     * amount is divided by 10000, rounded half-up to two decimals and stripped of trailing zeros
     * before "w" is appended. For example, 10000 gives "1w" and 15050 gives 1.505, which rounds to
     * "1.51w".
     */
    public static String transAmountToTenThousand(BigDecimal even) {
        if (even == null) {
            return "";
        }
        int i = compareToBigDecimal(even, new BigDecimal(10000));
        // i is 1 only above 10000, and the second compare is 0 only at exactly 10000, so the plain
        // branch is taken just below 10000.
        return 1 != i && compareToBigDecimal(even, new BigDecimal(10000)) != 0 ?
                cutInvalidZero(even.toString()) :
                cutInvalidZero(even.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toString()) + "w";
    }
    
    /**
     * Returns BigDecimal.compareTo's -1, 0 or 1, or -2 when either argument is null. compareTo
     * ignores scale, so 1.0 and 1.00 count as equal.
     */
    public static int compareToBigDecimal(BigDecimal bd1, BigDecimal bd2) {
        if (bd1 != null && bd2 != null) {
            return bd1.compareTo(bd2);
        }
        return -2;
    }
    
    /**
     * Parses num and drops trailing zeros in plain notation, so "1.50" gives "1.5" and "100" stays
     * "100" because toPlainString writes out the exponent. Blank or unparseable text returns null,
     * and so does null input, since num.trim() throws and the exception is caught.
     */
    public static String cutInvalidZero(String num) {
        try {
            if (TextUtils.isEmpty(num.trim()) || "".equals(num.trim())) {
                return null;
            } else {
                return new BigDecimal(num).stripTrailingZeros().toPlainString();
            }
        } catch (Exception e) {
            return null;
        }
    }
    
}
