/*
 * Shows drama roles as selectable cards with a head image and a role cover, and highlights the
 * focused one. setData copies the roles into the adapter's own list and rebinds every row.
 * dealWithViewHolder sets the border and background from isOnFocus, loads the head image, then
 * scans the role's image list for a cover. isOnFocus is only read here, so the caller changes the
 * flag and calls setData to move the highlight. A tap reports the row's position and role with
 * action 0.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Gift_User_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private Adapter_Dialog_Gift_User_List.OnItemFocusListener listener;
    private String imageUrl;
    /**
     * The adapter owns this list. setData clears it and copies the caller's elements in, and a
     * null argument leaves it empty.
     */
    private List<PiaDramaRoleListBean> piaDramaRoleListBeanList = new ArrayList<>();

    public Adapter_Dialog_Gift_User_List(Context context) {
        this.mCtx = context;
    }

    public void setData(List<PiaDramaRoleListBean> piaDramaRoleList) {
        if (piaDramaRoleListBeanList == null) {
            piaDramaRoleListBeanList = new ArrayList<>();
        } else {
            piaDramaRoleListBeanList.clear();
        }
        if (piaDramaRoleList != null) piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_gift_user_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Avoids get(position) on an empty list. getItemCount already returns 0 for null or empty
        // data.
        if (piaDramaRoleListBeanList == null || piaDramaRoleListBeanList.size() <= 0) return;
        dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            return piaDramaRoleListBeanList.size();
        }
        return 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final PiaDramaRoleListBean person) {
        // Only this adapter's ViewHolder is ever created in onCreateViewHolder, so the cast holds
        // for every bound holder.
        final Adapter_Dialog_Gift_User_List.ViewHolder holder = (Adapter_Dialog_Gift_User_List.ViewHolder) mHolder;
        if (person != null) {
            // Both the head border color and the card background are set in each branch, so
            // recycled cards never keep another role's highlight.
            if (person.isOnFocus()) {
                holder.item_game_Gift_User_headImg.setBorderColor(Color.parseColor("#FFE81A"));
                holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_game_ffe81a_8dp_width_1dp);
            } else {
                // This color string has an alpha of zero, which makes the border invisible without
                // changing the view's other settings.
                holder.item_game_Gift_User_headImg.setBorderColor(Color.parseColor("#00000000"));
                holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_game_000000_8dp_000000_1dp);
            }
            Glide.with(mCtx)
                    .load(person.getHeadImg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.item_game_Gift_User_headImg);

            // Do not carry over the cover of a previously bound role
            imageUrl = null;
            // Checks every entry and keeps the last one whose image type is 30. For types [30 → A,
            // 10, 30 → B] the cover becomes B. With no match, imageUrl stays null.
            if (person.getImageModList() != null && person.getImageModList().size() > 0) {
                for (int i = 0; i < person.getImageModList().size(); i++) {
                    if (person.getImageModList().get(i).getImageType() == 30) {
                        imageUrl = person.getImageModList().get(i).getImageUrl();
                    }
                }
            }
            // The cover is loaded from the shared imageUrl field, which the steps above have just
            // set for this role.
            Glide.with(mCtx)
                    .load(imageUrl)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.adaItem_gift_Role_Cover);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener always receives action 0 and the role captured for this
                        // row.
                        listener.onItemSelected(position, 0, person);
                    }
                }
            });
        }
    }

    /**
     * 设置选中监听
     */
    public void setSelectedListener(Adapter_Dialog_Gift_User_List.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * item is the PiaDramaRoleListBean of the tapped card. This adapter ignores the boolean
     * result.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int action, final Object item);
    }

    /**
     * Caches the background container, head view and cover view, so each bind only updates them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout crl_item_img_bg;
        private final View_CustomRoundHeadView item_game_Gift_User_headImg;
        private final AppCompatImageView adaItem_gift_Role_Cover;

        public ViewHolder(View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            item_game_Gift_User_headImg = itemView.findViewById(R.id.item_game_Gift_User_headImg);
            adaItem_gift_Role_Cover = itemView.findViewById(R.id.adaItem_gift_Role_Cover);
        }
    }
}
