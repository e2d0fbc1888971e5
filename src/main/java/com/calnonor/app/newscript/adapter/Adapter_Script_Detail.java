/*
 * Shows a script's roles as rows with a role picture, name, description and a line naming the
 * model maker. setData copies the given roles into an owned list, clearing earlier ones, and
 * redraws. Each bind goes through dealWithViewHolder, which loads the picture with Glide, sets the
 * texts and wires a row tap to the OnItemSelectedListener with the position, type 0 and the role.
 * Each position has its own view type, so row holders are not shared between positions.
 */
package com.calnonor.app.newscript.adapter;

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
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_Detail extends RecyclerView.Adapter<Adapter_Script_Detail.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView role_image;
        private final AppCompatTextView role_name;
        private final TextView edit_des;
        private final TextView tv_modelname;

        public ViewHolder(View itemView) {
            super(itemView);
            this.role_image = itemView.findViewById(R.id.role_image);
            this.role_name = itemView.findViewById(R.id.role_Name);
            this.edit_des = itemView.findViewById(R.id.edit_des);
            this.tv_modelname = itemView.findViewById(R.id.tv_modelname);
        }
    }

    private final Context mCtx;
    private List<Entity_Find_Writing_Details.DataEntity.RolesEntity> roleBeans = null;

    public Adapter_Script_Detail(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null list clears every row; the same list instance is reused across calls.
     */
    public void setData(List<Entity_Find_Writing_Details.DataEntity.RolesEntity> findWritingDetailsBean) {
        if (roleBeans != null) {
            roleBeans.clear();
        } else {
            roleBeans = new ArrayList<>();
        }
        if (findWritingDetailsBean != null) {
            this.roleBeans.addAll(findWritingDetailsBean);

        }
        notifyDataSetChanged();
    }

    private OnItemSelectedListener listener = null;

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(
                this.mCtx).inflate(R.layout.adapter_participate_detail_role, parent, false));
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

    private void dealWithViewHolder(final ViewHolder _viewHolder, final int _pos,
                                    final Entity_Find_Writing_Details.DataEntity.RolesEntity rolesModel) {
        if (_viewHolder == null || rolesModel == null)
            return;

        List<Entity_Find_Writing_Details.DataEntity.RolesEntity.AllImageListEntity> rolesEntities = rolesModel.getAllImageList();
        // Only images of type 20 are loaded; when several match, each starts a load into the same
        // view and the last one started is shown, and with none the view keeps its current
        // picture.
        for (int i = 0; i < rolesEntities.size(); ++i) {
            if (20 == rolesEntities.get(i).getImageType()) {
                Glide.with(mCtx)
                        .load(rolesEntities.get(i).getImageUrl())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(_viewHolder.role_image);
            }
        }

        List<Entity_Find_Writing_Details.DataEntity.RolesEntity.RoleModelListEntity> roleModelListEntities=rolesModel.getRoleModelList();
        // setText runs once per model entry, so only the last entry stays shown: with entries A
        // and B the line ends with B's name; an empty list leaves tv_modelname unchanged.
        for (int i=0;i<roleModelListEntities.size();++i){
            _viewHolder.tv_modelname.setText("模型师："+roleModelListEntities.get(i).getModelUserName() );

        }

        _viewHolder.role_name.setText(rolesModel.getNickName());
        _viewHolder.edit_des.setText(rolesModel.getContent());

        // The listener is read when the row is tapped, so setting it after binding still works.
        _viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onItemSelected(_pos, 0, rolesModel);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
