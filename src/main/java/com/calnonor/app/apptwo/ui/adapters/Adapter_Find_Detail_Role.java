/*
 * Backs a RecyclerView list of roles taken from Entity_Find_Writing_Details: setData copies the
 * roles into the adapter's own list and refreshes, and binding a row loads the role's type-20
 * image with Glide and shows its nickname and content. The holder looks up the image, name and
 * description views once, when it is created from adapter_find_write_detail_role.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing_Details;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Find_Detail_Role extends RecyclerView.Adapter<Adapter_Find_Detail_Role.ViewHolder> {

    private List<Entity_Find_Writing_Details.DataEntity.RolesEntity> roleBeans = null;
    private final Context mCtx;

    public Adapter_Find_Detail_Role(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces the contents of the adapter's list with a copy of the argument and redraws all
     * rows; null yields an empty list and zero rows.
     */
    public void setData(List<Entity_Find_Writing_Details.DataEntity.RolesEntity> roleBeans) {
        if (this.roleBeans != null) {
            this.roleBeans.clear();
        } else {
            this.roleBeans = new ArrayList<>();
        }

        if (roleBeans != null) {
            this.roleBeans.addAll(roleBeans);
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_find_write_detail_role, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (roleBeans != null && roleBeans.size() > 0) {
            dealWithViewHolder(holder, position, roleBeans.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return roleBeans != null && roleBeans.size() > 0 ? roleBeans.size() : 0;
    }

    private void dealWithViewHolder(
            ViewHolder viewHolder,
            final int position,
            final Entity_Find_Writing_Details.DataEntity.RolesEntity theatreBean
    ) {
        // A null holder or role leaves the row as it was.
        if (viewHolder == null || theatreBean == null) {
            return;
        }
        // Every image whose type is 20 starts a Glide load into role_image, so with several
        // matches the later request replaces the earlier one on that view and the last match is
        // shown; with no match the image view is not loaded at all. The placeholder drawable shows
        // while loading and on error.
        List<Entity_Find_Writing_Details.DataEntity.RolesEntity.AllImageListEntity> allImageList = theatreBean.getAllImageList();
        for (int i = 0; i < allImageList.size(); i++) {
            if (20 == allImageList.get(i).getImageType()) {
                Glide.with(mCtx)
                        .load(allImageList.get(i).getImageUrl())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.role_image);
            }
        }
        viewHolder.role_name.setText(theatreBean.getNickName());
        viewHolder.edit_des.setText(theatreBean.getContent());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own holder, not shared with other
        // positions.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView role_image;
        private final AppCompatTextView role_name;
        private final TextView edit_des;

        public ViewHolder(View itemView) {
            super(itemView);
            // 绑定控件
            role_image = (View_SimpleRoundImageView) itemView.findViewById(R.id.role_image);
            role_name = (AppCompatTextView) itemView.findViewById(R.id.role_Name);
            edit_des = (TextView) itemView.findViewById(R.id.edit_des);
        }
    }
}
