/*
 * Binds a list of Entity_MaxRolesolderValue records into RecyclerView cards that show a role
 * image, a name and up to three level markers. setData replaces the adapter's own list and calls
 * notifyDataSetChanged, after which RecyclerView calls onBindViewHolder for each position. Every
 * position reports TYPE_LISTSHOW, so each row is inflated from adapter_planb_fetters_item. Card
 * size and top margin depend only on the adapter position, so the same record looks different
 * depending on where it sits. Taps go to the FriendsLookListener registered through
 * setFriendsLookListener.
 */
package com.calnonor.app.ui.planbfetters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_MaxRolesolderValue;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PlanB_Fetters_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. setData copies entries into it rather than keeping the caller's
     * list, so later changes to the caller's list are not seen until setData runs again.
     */
    private List<Entity_MaxRolesolderValue> fettersList = new ArrayList<>();
    private final Context mContext;
    private final int TYPE_FOOTER = 0;//footer类型
    private final int TYPE_LISTSHOW = 1;//list类型
    private OnItemSelectedListener listener;

    public Adapter_PlanB_Fetters_List(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Replaces all entries. It clears the existing list (or recreates it if null), copies every
     * element of fettersBean, then redraws every row. fettersBean must not be null, because addAll
     * throws NullPointerException on null. An empty list yields zero rows.
     */
    public void setData(List<Entity_MaxRolesolderValue> fettersBean) {

        if (fettersList == null) {
            fettersList = new ArrayList<>();
        }else {
            fettersList.clear();
        }
        fettersList.addAll(fettersBean);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_planb_fetters_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view);
        }


    }


    @Override
    public void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder holder,
            final int position
    ) {
        // Every row passes this check, so the holder is always the card ViewHolder and the cast
        // below succeeds.
        if (getItemViewType(position) == TYPE_LISTSHOW) {

            ViewHolder notPlayViewHolder = (ViewHolder) holder;
            if (fettersList != null && fettersList.size() > 0) {
                // A non-blank image URL marks a filled slot, where the grade panel, image, name
                // and level markers are all set. A blank URL marks an empty slot that shows only
                // the blank-role picture.
                if (StringUtil.isNotBlank(fettersList.get(position).getImageUrl())) {

                    notPlayViewHolder.ll_Grade_bg.setVisibility(View.VISIBLE);
                    // Drawable alpha runs from 0 to 255, so 178 draws the grade panel's background
                    // at roughly 70% opacity.
                    notPlayViewHolder.ll_Grade_bg.getBackground().setAlpha(178);

                    // Glide loads asynchronously. The placeholder covers the card while loading,
                    // and the same drawable is shown if the load fails.
                    Glide.with(mContext)
                            .load(fettersList.get(position).getImageUrl())
                            .placeholder(R.drawable.item_empty_radius_6dp)
                            .error(R.drawable.item_empty_radius_6dp)
                            .into(notPlayViewHolder.img_fetters_role);

                    // A blank or missing role name falls back to a fixed placeholder label.
                    if (fettersList.get(position)!=null&&StringUtil.isNotBlank(fettersList.get(position).getRoleName())) {
                        notPlayViewHolder.tv_fetters_roleName.setText(fettersList.get(position).getRoleName()+"");
                    }else {
                        notPlayViewHolder.tv_fetters_roleName.setText("待召唤");
                    }

                    // Level markers fill from the middle. Level 1 shows only index2, level 2 adds
                    // index1, and level 3 shows all three. Level 0 or below hides the whole grade
                    // panel.
                    if (fettersList.get(position).getSolderLevel() > 0) {
                        notPlayViewHolder.ll_Grade_bg.setVisibility(View.VISIBLE);
                        if (fettersList.get(position).getSolderLevel() == 1) {
                            notPlayViewHolder.tv_fetters_index1.setVisibility(View.GONE);
                            notPlayViewHolder.tv_fetters_index2.setVisibility(View.VISIBLE);
                            notPlayViewHolder.tv_fetters_index3.setVisibility(View.GONE);
                        } else if (fettersList.get(position).getSolderLevel() == 2) {
                            notPlayViewHolder.tv_fetters_index1.setVisibility(View.VISIBLE);
                            notPlayViewHolder.tv_fetters_index2.setVisibility(View.VISIBLE);
                            notPlayViewHolder.tv_fetters_index3.setVisibility(View.GONE);
                        } else if (fettersList.get(position).getSolderLevel() == 3) {
                            notPlayViewHolder.tv_fetters_index1.setVisibility(View.VISIBLE);
                            notPlayViewHolder.tv_fetters_index2.setVisibility(View.VISIBLE);
                            notPlayViewHolder.tv_fetters_index3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        notPlayViewHolder.ll_Grade_bg.setVisibility(View.GONE);
                    }
                } else {
                    notPlayViewHolder.ll_Grade_bg.setVisibility(View.GONE);
                    // Clearing the Glide target cancels any load still pending for this recycled
                    // ImageView, so an earlier row's image cannot arrive after the blank picture
                    // is set.
                    Glide.with(mContext).clear(notPlayViewHolder.img_fetters_role);
                    notPlayViewHolder.img_fetters_role.setImageResource(R.drawable.img_planb_jiban_role_blank);
                }


                // 前三项放大显示（中间最大），其余项缩小并加上边距
                RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) notPlayViewHolder.itemView.getLayoutParams();
                // Margins are reset to zero first because holders are recycled. Without this, a
                // card moved to position 0–2 would keep the top margin it got when it last sat at
                // position 3 or later.
                itemLayoutParams.setMargins(0, 0, 0, 0);
                notPlayViewHolder.itemView.setLayoutParams(itemLayoutParams);
                if (position == 0) {
                    // Position 1 is the middle and largest card at 121×161 dp, and positions 0 and
                    // 2 flank it at 99×132 dp. dip2px converts dp to pixels for the current screen
                    // density.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) notPlayViewHolder.crl_item.getLayoutParams();
                    params.width = DisplayUtil.dip2px(mContext, 99);
                    params.height = DisplayUtil.dip2px(mContext, 132);
                    notPlayViewHolder.crl_item.setLayoutParams(params);
                } else if (position == 1) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) notPlayViewHolder.crl_item.getLayoutParams();
                    params.width = DisplayUtil.dip2px(mContext, 121);
                    params.height = DisplayUtil.dip2px(mContext, 161);
                    notPlayViewHolder.crl_item.setLayoutParams(params);
                } else if (position == 2) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) notPlayViewHolder.crl_item.getLayoutParams();
                    params.width = DisplayUtil.dip2px(mContext, 99);
                    params.height = DisplayUtil.dip2px(mContext, 132);
                    notPlayViewHolder.crl_item.setLayoutParams(params);
                } else {
                    // Positions 3 to 6 sit 37 dp below the row above, while positions 7 and up sit
                    // only 20 dp below. For example, position 4 gets a 37 dp top margin and
                    // position 9 gets 20 dp, both at 80×107 dp.
                    if (position < 7) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)notPlayViewHolder.itemView.getLayoutParams();
                        layoutParams.setMargins(0, DisplayUtil.dip2px(mContext, 37), 0, 0);
                        notPlayViewHolder.itemView.setLayoutParams(layoutParams);
                    }else {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)notPlayViewHolder.itemView.getLayoutParams();
                        layoutParams.setMargins(0, DisplayUtil.dip2px(mContext, 20), 0, 0);
                        notPlayViewHolder.itemView.setLayoutParams(layoutParams);
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) notPlayViewHolder.crl_item.getLayoutParams();
                    params.width = DisplayUtil.dip2px(mContext, 80);
                    params.height = DisplayUtil.dip2px(mContext, 107);
                    notPlayViewHolder.crl_item.setLayoutParams(params);
                }



                // The listener is read at click time, so one registered after binding still
                // receives taps. position is captured at bind time and stays correct because
                // setData rebinds every row.
                notPlayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(fettersList.get(position));
                        }
                    }
                });
            }

        } else {
            FooterViewHolder viewParentNotPlayViewHolder = (FooterViewHolder) holder;
        }
    }


    @Override
    public int getItemCount() {
        // Null and empty lists both report zero rows.
        if (fettersList == null || fettersList.size() <= 0) {
            return 0;
        }
        return fettersList.size();
    }



    @Override
    public int getItemViewType(int position) {

        return TYPE_LISTSHOW;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_fetters_roleName;
        private final Layout_CustomRoundRelativeLayout crl_item;
        private final LinearLayout ll_Grade_bg;
        private final AppCompatImageView tv_fetters_index1;
        private final AppCompatImageView tv_fetters_index2;
        private final AppCompatImageView tv_fetters_index3;
        private final AppCompatImageView img_fetters_role;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_fetters_role = itemView.findViewById(R.id.img_fetters_role);
            tv_fetters_index1 = itemView.findViewById(R.id.tv_fetters_index1);
            tv_fetters_index2 = itemView.findViewById(R.id.tv_fetters_index2);
            tv_fetters_index3 = itemView.findViewById(R.id.tv_fetters_index3);
            tv_fetters_roleName = itemView.findViewById(R.id.tv_fetters_roleName);
            ll_Grade_bg = itemView.findViewById(R.id.ll_Grade_bg);
            crl_item = itemView.findViewById(R.id.crl_item);

        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Receives taps on cards; while it is null, taps are ignored.
     */
    FriendsLookListener mFriendsLookListener;

    public interface FriendsLookListener {
        void onLookClick(Entity_MaxRolesolderValue entity);
    }

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }



    private void setAncestralRecyclerCenterHor(int size, int width, View item) {
        int space = DisplayUtil.dip2px(mContext, 4.0f);//每项 4dp 的间距
        int itemSizeTotal = size * (width + space);
        int restWidth = PlayerUtils.getScreenWidth(mContext, true) - itemSizeTotal;
        if (restWidth > 0) {
            item.setPadding(restWidth - space, 0, restWidth, 0);
        } else {
            item.setPadding(0, 0, 0, 0);
        }

    }

    /**
     * Item ids equal positions, so an id follows the slot rather than the record and changes when
     * records move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
