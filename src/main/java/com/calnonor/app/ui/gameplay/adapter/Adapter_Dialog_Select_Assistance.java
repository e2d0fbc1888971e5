/*
 * Feeds a RecyclerView with one row per ProtectorHelpResponse, each showing a head image, a name,
 * an optional gender icon and a selection tick, and passes taps on to a registered listener.
 * setData replaces the adapter's own list with the caller's entries and refreshes every row.
 * onBindViewHolder then hands each position to dealWithViewHolder, which fills the row's views.
 * Taps on a row's selection background call OnItemFocusListener.onItemSelected with the bound
 * position, true and the entry, but only after a listener has been set through
 * setSelectedListener; until then taps are dropped.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ProtectorHelpResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Select_Assistance extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上下文
    private final Context mCtx;
    /**
     * Owned by the adapter: setData adds entries into this list instead of keeping the caller's
     * list, so later changes to that list do not reach the rows until setData is called again.
     */
    private List<ProtectorHelpResponse> piaDramaRoleListBeanList = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Dialog_Select_Assistance(Context ctx) {
        mCtx = ctx;
    }



    /**
     * Clears and refills the same list object, and null input leaves it empty.
     * notifyDataSetChanged then redraws all rows rather than animating single changes.
     */
    public void setData(List<ProtectorHelpResponse> piaDramaRoleList) {
        if (this.piaDramaRoleListBeanList == null) {
            this.piaDramaRoleListBeanList = new ArrayList<>();
        } else {
            this.piaDramaRoleListBeanList.clear();
        }
        if (piaDramaRoleList != null) {
            this.piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        }
        notifyDataSetChanged();
    }
    private String imageUrl;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; every view type gets
        // this same layout.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_map_select_my_friends, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        // Evaluates to the list size, or 0 when the list is null or empty.
        return piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0 ? piaDramaRoleListBeanList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final ProtectorHelpResponse person) {
        final ViewHolder holder = (ViewHolder) mHolder;
        // Visibility is set on each bind because holders are recycled across positions and may
        // carry another row's state.
        holder.item_img_FriendsSelectBg.setVisibility(View.VISIBLE);

        // The default head drawable shows while the image loads and replaces it when the load
        // fails.
        Glide.with(mCtx)
                .load(person.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(holder.dialog_User_MyFriendsImg);

        holder.item_tv_FriendsName.setText(person.getName());
        // This shared row layout has nickname and difference fields that this adapter hides for
        // every entry.
        holder.item_tv_FriendNickName.setVisibility(View.GONE);
        holder.item_tv_DifValue.setVisibility(View.GONE);


        // Only sex values 10 and 20 show an icon, using the map_man and map_women drawables. Any
        // other value hides the icon, so a recycled row does not keep the previous entry's icon.
        if (person.getSex() == 10) {
            holder.img_item_map_gender.setVisibility(View.VISIBLE);
            holder.img_item_map_gender.setImageResource(R.drawable.map_man);
        } else if (person.getSex() == 20) {
            holder.img_item_map_gender.setVisibility(View.VISIBLE);
            holder.img_item_map_gender.setImageResource(R.drawable.map_women);
        } else {
            holder.img_item_map_gender.setVisibility(View.GONE);
        }

        // The tick follows isOnFocus only when getHelpNum() is 0. For other values it is hidden.
        holder.item_img_FriendsSelect.setVisibility(person.getHelpNum()==0 && person.isOnFocus() ? View.VISIBLE : View.GONE);



        // A new listener is attached on each bind, replacing the one from the holder's earlier
        // position. It reports the position captured when the row was bound.
        holder.item_img_FriendsSelectBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, true, person);
                }
            }
        });
    }


    /**
     * Holds the row's views, looked up once when the row is inflated so that binding does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //头像
        private final AppCompatImageView dialog_User_MyFriendsImg;
        //勾
        private final AppCompatImageView item_img_FriendsSelect;
        //身份名字
        private final AppCompatTextView item_tv_FriendsName;
        //别称
        private final AppCompatTextView item_tv_FriendNickName;

        private final AppCompatImageView item_img_FriendsSelectBg;

        private final AppCompatImageView img_item_map_gender;

        private AppCompatTextView item_tv_DifValue;

        public ViewHolder(View itemView) {
            super(itemView);

            dialog_User_MyFriendsImg = (AppCompatImageView) itemView.findViewById(R.id.dialog_User_MyFriendsImg);
            item_img_FriendsSelect = (AppCompatImageView) itemView.findViewById(R.id.item_img_FriendsSelect);
            item_img_FriendsSelectBg = (AppCompatImageView) itemView.findViewById(R.id.item_img_FriendsSelectBg);
            item_tv_FriendsName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_FriendsName);
            item_tv_FriendNickName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_FriendNickName);
            img_item_map_gender = (AppCompatImageView) itemView.findViewById(R.id.img_item_map_gender);
            item_tv_DifValue = (AppCompatTextView) itemView.findViewById(R.id.item_tv_DifValue);
        }

    }

    public void setSelectedListener(Adapter_Dialog_Select_Assistance.OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Row-tap callback; this adapter always passes true for isOnFocus and the tapped
     * ProtectorHelpResponse as object.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int index, boolean isOnFocus, Object object);
    }
}
