/*
 * Binds Entity_Contribution rows into a ranked list showing a rank number, avatar, nickname, sex
 * and moderator icons, and a contribution value. setData copies entries into the adapter's own
 * list and refreshes it, and each bind goes through dealWithViewHolder. Ranks 1 to 3 get a special
 * typeface, background and colour. Other ranks restore the typeface each holder captured when it
 * was created. Row clicks are passed to the listener set through setSelectedListener.
 */
package com.calnonor.app.ui.rankinglist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Contribution;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Contribution_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setData copies entries in with addAll rather than keeping the
     * caller's list.
     */
    private List<Entity_Contribution> contributionList = new ArrayList<>();;
    private final Context mCtx;
    private OnItemFocusListener listener;

   
    /**
     * The list is cleared and refilled. A null argument leaves no rows, and notifyDataSetChanged
     * rebinds all of them.
     */
    public void setData(List<Entity_Contribution> contributionBean) {
        if (contributionList == null) {
            contributionList = new ArrayList<>();
        } else {
            contributionList.clear();
        }
        if (contributionBean != null) {
            this.contributionList.addAll(contributionBean);
        }
        notifyDataSetChanged();
    }


    public Adapter_Contribution_List(Context context) { this.mCtx = context; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_contribution, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Binding is skipped on an empty list, so no get(position) call is made without rows.
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(holder, position, contributionList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (contributionList != null && contributionList.size() > 0) {
            return contributionList.size();
        }
        return 0;
    }

    /**
     * Each view state is set on every bind because holders are recycled across ranks.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Contribution person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {

                if (StringUtil.isNotBlank(person.getHeadImg())) {
                    Glide.with(mCtx).load(person.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon)
                            .into(holder.crhv_ran_King_hide);
                } else {
                    // Clearing the Glide request first keeps an earlier load into this recycled
                    // view from replacing the default avatar.
                    Glide.with(mCtx).clear(holder.crhv_ran_King_hide);
                    holder.crhv_ran_King_hide.setImageResource(R.drawable.icon_default_headicon);
                }
                // The rank is turned into a string, because TextView.setText(int) would read the
                // number as a string resource id.
                holder.tv_ranking_list_number.setText(person.getListNum()+ "");
                holder.tv_ran_king_name.setText(person.getNickName());

                // Sex code 10 shows the man icon and 20 the woman icon. Any other value hides it.
                if(person.getSex() == 10){
                    holder.img_sex_gender.setVisibility(View.VISIBLE);
                    holder.img_sex_gender.setImageResource(R.drawable.icon_sex_man);
                }else if(person.getSex() == 20){
                    holder.img_sex_gender.setVisibility(View.VISIBLE);
                    holder.img_sex_gender.setImageResource(R.drawable.icon_sex_woman);
                }else{
                    holder.img_sex_gender.setVisibility(View.GONE);
                }

                // Only a master value of exactly 1 shows the moderator icon.
                if(person.getMaster() == 1){
                    holder.img_icon_Moderator.setVisibility(View.VISIBLE);
                }else {
                    holder.img_icon_Moderator.setVisibility(View.GONE);
                }

                // The value text is built by concatenation. For example, a listValue of 250 reads
                // "贡献度250".
                holder.tv_ran_king_role.setTextColor(Color.parseColor("#C3CED8"));
                holder.tv_ran_king_role.setText("贡献度"+ person.getListValue());

                // The special typeface is created from assets on every bind but is applied only
                // for ranks below 4.
                Typeface typeFace =Typeface.createFromAsset(holder.tv_ranking_list_number.getContext().getAssets(),"fonts/vcoser_level.ttf");
                //前三名使用专用字体和背景
                if(person.getListNum() <4 ){
                    // Ranks 1, 2 and 3 each get their own background and text colour through the
                    // checks below.
                    holder.tv_ranking_list_number.setTypeface(typeFace);
                    if(person.getListNum() == 1){
                        holder.tv_ranking_list_number.setBackgroundResource(R.drawable.rank_number_bg_a);
                        holder.tv_ranking_list_number.setTextColor(Color.parseColor("#D4A810"));
                    }
                    if(person.getListNum() == 2){
                        holder.tv_ranking_list_number.setBackgroundResource(R.drawable.rank_number_bg_d);
                        holder.tv_ranking_list_number.setTextColor(Color.parseColor("#94A3B5"));
                    }
                    if(person.getListNum() == 3){
                        holder.tv_ranking_list_number.setBackgroundResource(R.drawable.rank_number_bg_c);
                        holder.tv_ranking_list_number.setTextColor(Color.parseColor("#A38972"));
                    }
                }else {
                    // A holder that showed a top-three rank would keep the special font after
                    // recycling. For example, rank 4 resets to the layout's original typeface, the
                    // rank_number_bg_b background and white text.
                    holder.tv_ranking_list_number.setTypeface(holder.defaultNumberTypeface);
                    holder.tv_ranking_list_number.setBackgroundResource(R.drawable.rank_number_bg_b);
                    holder.tv_ranking_list_number.setTextColor(Color.parseColor("#FFFFFF"));
                }
                 
            }

             
            //整个条目点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemFocusSelected(position,0,person,true);
                    }
                }
            });
        }
    }

    public class ViewHolder extends  RecyclerView.ViewHolder {
        private final AppCompatTextView tv_ranking_list_number;
        private final AppCompatTextView tv_ran_king_name;
        private final AppCompatTextView tv_ran_king_role;
        private final View_CustomRoundHeadView crhv_ran_King_hide;
        private final AppCompatImageView img_sex_gender;
        private final AppCompatImageView img_icon_Moderator;
        /**
         * Captured in the constructor from the freshly inflated layout, before any bind has
         * changed the number view's typeface.
         */
        private final Typeface defaultNumberTypeface;

        public ViewHolder (@NonNull View itemView) {
            super(itemView);
            tv_ranking_list_number = itemView.findViewById(R.id.tv_ranking_list_number);
            tv_ran_king_name =itemView.findViewById(R.id.tv_ran_king_name);
            tv_ran_king_role =itemView.findViewById(R.id.tv_ran_king_role);
            crhv_ran_King_hide =itemView.findViewById(R.id.crhv_ran_King_hide);
            img_sex_gender = itemView.findViewById(R.id.img_sex_gender);
            img_icon_Moderator = itemView.findViewById(R.id.img_icon_Moderator);
            defaultNumberTypeface = tv_ranking_list_number.getTypeface();



        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        /**
         * The returned boolean is not used by this adapter.
         */
        boolean onItemFocusSelected(final int position, final int selectIndex, final Object focusItem, boolean isFocus);
    }
}
