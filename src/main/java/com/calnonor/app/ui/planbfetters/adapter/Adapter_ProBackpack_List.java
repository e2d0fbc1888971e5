/*
 * Renders AvatarBackpackResponse items as backpack cells with a cover image, a name, an optional
 * holding count and an optional gender icon. setData copies the caller's list into the adapter and
 * redraws every row, and onBindViewHolder fills one cell per position from the
 * adapter_proback_pack_item layout. The cover, name, count and gender views are set in both their
 * present and absent cases, so a recycled cell does not show those values from the row it held
 * before. Taps hand the bound record to the FriendsLookListener set through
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
import com.calnonor.app.datamodel.AvatarBackpackResponse;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ProBackpack_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps its own copy of the data, so changes to the caller's list take effect only
     * through another setData call.
     */
    private List<AvatarBackpackResponse> fettersList = new ArrayList<>();
    private final Context mContext;
    private final int TYPE_FOOTER = 0;//footer类型
    private final int TYPE_LISTSHOW = 1;//list类型
    private OnItemSelectedListener listener;

    public Adapter_ProBackpack_List(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Clears or recreates the backing list, copies all of fettersBean and redraws. fettersBean
     * must be non-null because addAll throws on null, and an empty list leaves zero rows.
     */
    public void setData(List<AvatarBackpackResponse> fettersBean) {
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
        // Every position returns TYPE_LISTSHOW, so this branch always runs and every cell is a
        // ViewHolder.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_proback_pack_item, parent, false);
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
        if (getItemViewType(position) == TYPE_LISTSHOW) {

            ViewHolder notPlayViewHolder = (ViewHolder) holder;
            if (fettersList != null && fettersList.size() > 0) {

                // Glide loads the cover asynchronously. The rounded empty drawable is shown while
                // loading and again if the load fails.
                if (fettersList.get(position)!=null&&StringUtil.isNotBlank(fettersList.get(position).getCover())) {
                    Glide.with(mContext)
                            .load(fettersList.get(position).getCover())
                            .placeholder(R.drawable.item_empty_radius_6dp)
                            .error(R.drawable.item_empty_radius_6dp)
                            .into(notPlayViewHolder.img_fetters_role);
                } else {
                    // Clearing cancels any pending load on this recycled ImageView, so an older
                    // cover cannot replace the empty drawable after it is set.
                    Glide.with(mContext).clear(notPlayViewHolder.img_fetters_role);
                    notPlayViewHolder.img_fetters_role.setImageResource(R.drawable.item_empty_radius_6dp);
                }


                // The name is shown only when it is non-blank; otherwise the text is cleared.
                if (fettersList.get(position)!=null&&StringUtil.isNotBlank(fettersList.get(position).getPropName())) {
                    notPlayViewHolder.tv_fetters_roleName.setText(fettersList.get(position).getPropName()+"");
                } else {
                    // The text is reset to empty rather than left alone, so a recycled cell does
                    // not keep the previous row's name.
                    notPlayViewHolder.tv_fetters_roleName.setText("");
                }

                // 类型 38 的道具显示持有数量
                if (fettersList.get(position).getPropType() == 38&&fettersList.get(position).getPropNum()>0) {
                    notPlayViewHolder.ll_prop_number.setVisibility(View.VISIBLE);
                    notPlayViewHolder.tv_prop_number.setText(fettersList.get(position).getPropNum()+"");
                }else {
                    notPlayViewHolder.ll_prop_number.setVisibility(View.GONE);
                }


                // 性别：10 为男，20 为女，其余不显示
                if (fettersList.get(position).getSex()==10){
                    notPlayViewHolder.img_gender.setVisibility(View.VISIBLE);
                    notPlayViewHolder.img_gender.setImageResource(R.drawable.channel_vc_man);
                }else if (fettersList.get(position).getSex()==20){
                    notPlayViewHolder.img_gender.setVisibility(View.VISIBLE);
                    notPlayViewHolder.img_gender.setImageResource(R.drawable.channel_vc_women);
                }else {
                    notPlayViewHolder.img_gender.setVisibility(View.GONE);
                }


                // The listener is read at click time and receives the record at the bound
                // position. The captured position stays valid because setData rebinds all rows.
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
        // Null and empty lists both give zero rows.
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
        private final LinearLayout ll_prop_number;
        private final AppCompatTextView tv_prop_number;
        private final AppCompatImageView img_gender;

        /**
         * Each child view is looked up once when the holder is created, so binding does not repeat
         * findViewById for every row.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_fetters_role = itemView.findViewById(R.id.img_fetters_role);
            tv_fetters_index1 = itemView.findViewById(R.id.tv_fetters_index1);
            tv_fetters_index2 = itemView.findViewById(R.id.tv_fetters_index2);
            tv_fetters_index3 = itemView.findViewById(R.id.tv_fetters_index3);
            tv_fetters_roleName = itemView.findViewById(R.id.tv_fetters_roleName);
            tv_prop_number = itemView.findViewById(R.id.tv_prop_number);
            ll_Grade_bg = itemView.findViewById(R.id.ll_Grade_bg);
            crl_item = itemView.findViewById(R.id.crl_item);
            ll_prop_number = itemView.findViewById(R.id.ll_prop_number);
            img_gender = itemView.findViewById(R.id.img_gender);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Receives taps on cells; while it is null, taps do nothing.
     */
    FriendsLookListener mFriendsLookListener;

    public interface FriendsLookListener {
        void onLookClick(AvatarBackpackResponse entity);
    }

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }



    private void setAncestralRecyclerCenterHor(int size, int width, View item) {
        int space = DisplayUtil.dip2px(mContext, 4.0f);//每项 4dp 的间距
        int itemSizeTotal = size * (width + space);
        int restWidth = PlayerUtils.getScreenWidth(mContext, true) - itemSizeTotal;
        if (restWidth > 0) {
            item.setPadding((restWidth - space) / 2, 0, restWidth / 2, 0);
        } else {
            item.setPadding(0, 0, 0, 0);
        }

    }

    /**
     * Ids equal positions, so an id stays with the slot and changes when records are reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
