/*
 * Binds Entity_RecentAction items to rows inflated from adapter_item_quickedit_list, each with a
 * cover image inside a framed background and an action name. setData copies the given list and
 * redraws. onBindViewHolder sends each item to dealWithViewHolder, which loads the image, picks
 * the frame drawable and name color by isOnFocus, and installs a click handler. The click callback
 * also carries the frame's position on screen and the cover view, and the adapter itself never
 * changes the focus flag.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_LiveQuickEditHot extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Entity_RecentAction> contributionList = new ArrayList<>();
    private final Context mCtx;

    private OnItemFocusListener listener;

    public Adapter_Dialog_LiveQuickEditHot(Context context) {
        mCtx = context;
    }

    /**
     * The caller's list is copied into the adapter's own list; a null argument leaves it empty.
     * Every row is rebound afterwards.
     */
    public void setData(List<Entity_RecentAction> contributionBean) {
        if (contributionList == null) {
            contributionList = new ArrayList<>();
        } else {
            contributionList.clear();
        }
        if (contributionBean != null) {
            contributionList.addAll(contributionBean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_quickedit_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(holder, position, contributionList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (contributionList != null && contributionList.size() > 0) ? contributionList.size() : 0;
    }

    /***设置显示数据*/
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_RecentAction person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Loading into the view replaces whatever a recycled holder showed before. A
                // failed load shows the default head icon.
                Glide.with(mCtx).load(person.getImageUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.adaItem_pia_Quick_Cover);
                // Focus is shown only by the frame's background drawable and the name color. Both
                // are set on every bind, so recycled rows don't keep the old state.
                if (person.isOnFocus() ) {
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_quike_ffe500_width_2dp);
                    holder.tv_item_game_quick_name.setTextColor(Color.parseColor("#272E36"));
                } else {
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_quike_e2e7ee_width_2dp);
                    holder.tv_item_game_quick_name.setTextColor(Color.parseColor("#AFB7C5"));
                }
                holder.tv_item_game_quick_name.setText(person.getActionName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The location is read at click time rather than bind time, so it
                            // reflects the row's place after any scrolling.
                            int[] location = new int[2];
                            // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
                            holder.crl_item_img_bg.getLocationOnScreen(location);
                            listener.onItemSelected(position,0, person, person.isOnFocus(),location,holder.adaItem_pia_Quick_Cover);
                        }
                    }
                });
            }
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        /**
         * location holds the frame's left and top in screen pixels, and cover is the item's image
         * view. This adapter always passes resid as 0 and ignores the return value.
         */
        boolean onItemSelected(final int position, final int resid, final Object model, boolean flag,int[] location,View cover);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_Quick_Cover;
        private final AppCompatTextView tv_item_game_quick_name;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;

        public ViewHolder(@NonNull  View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            adaItem_pia_Quick_Cover = itemView.findViewById(R.id.adaItem_pia_Quick_Cover);
            tv_item_game_quick_name = itemView.findViewById(R.id.tv_item_game_quick_name);
        }
    }
}
