/*
 * Shows a list of roles from a writing-details response, each row with a nickname, an introduction
 * and a role picture. setData copies the roles out of the given DataEntity into the adapter's own
 * list, replacing any earlier ones, and redraws the whole list. onBindViewHolder hands each role
 * to dealWithViewHolder, which fills both texts and loads the picture with Glide. Every position
 * reports its own view type, so a row holder is only reused for the position it was built for.
 */
package com.calnonor.app.newscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing_Details;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Rolet_Detail extends RecyclerView.Adapter<Adapter_Rolet_Detail.ViewHolder>
{
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView role_image;
        private final TextView tv_desc;
        private final TextView tv_introduction;


        public ViewHolder(View itemView) {
            super(itemView);
            this.role_image = itemView.findViewById(R.id.role_image);
            this.tv_desc=itemView.findViewById(R.id.tv_desc);
            this.tv_introduction=itemView.findViewById(R.id.tv_introduction);

        }
    }

    private final Context mCtx;
    /**
     * Owned list, kept across setData calls; while it is still null, getItemCount reports 0 and
     * nothing is bound.
     */
    private List<Entity_Find_Writing_Details.DataEntity.RolesEntity> roleBeans=null;
    private OnItemSelectedListener listener=null;

    public Adapter_Rolet_Detail(Context mCtx) {
        this.mCtx = mCtx;

    }

    /**
     * Clears the existing list instead of replacing it, so the same instance is kept; a null
     * argument leaves the list empty and the view shows no rows.
     */
    public void setData(Entity_Find_Writing_Details.DataEntity findWritingDetailsBean) {

        if (roleBeans != null) {
            roleBeans.clear();
        } else {
            roleBeans = new ArrayList<>();
        }

        if (findWritingDetailsBean != null) {
            this.roleBeans.addAll(findWritingDetailsBean.getRoles());
        }


        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.mCtx).inflate(R.layout.adapter_role_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (this.roleBeans != null && this.roleBeans.size() > 0) {
            dealWithViewHolder(holder, position, this.roleBeans.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (this.roleBeans != null && this.roleBeans.size() > 0) ? this.roleBeans.size() : 0;
    }

    private void dealWithViewHolder(final ViewHolder _viewHolder, final int _pos, final Entity_Find_Writing_Details.DataEntity.RolesEntity rolesEntity){
        if(_viewHolder==null||rolesEntity==null)return;

        List<Entity_Find_Writing_Details.DataEntity.RolesEntity.AllImageListEntity>imageListEntities=rolesEntity.getAllImageList();
        _viewHolder.tv_desc.setText(rolesEntity.getNickName());
        _viewHolder.tv_introduction.setText(rolesEntity.getContent());
        // Only images of type 30 go into role_image; when several match, each starts a Glide load
        // into the same view and the last one started is shown, while with no match the view keeps
        // whatever picture it had.
        for (int i=0;i<imageListEntities.size();i++){
            if(30==imageListEntities.get(i).getImageType()){
                Glide.with(mCtx)
                        .load(imageListEntities.get(i).getImageUrl())
                        .placeholder(R.drawable.item_empty_radius_6dp)
                        .error(R.drawable.item_empty_radius_6dp)
                        .into(_viewHolder.role_image);
            }

        }


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so holders are never shared
        // between positions.
        return position;
    }
}
