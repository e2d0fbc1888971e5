/*
 * Lists the roles of a special IP, each with a cover image, the first modeler's name and the role
 * name, and reports row taps to an optional listener with action code 0. setData copies the given
 * roles into the adapter's own list and redraws every row. Binding reads that copy by position.
 * Each position is given its own view type and item id.
 */
package com.calnonor.app.ui.specialip.adapter;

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
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_PersonModel;
import com.calnonor.app.datamodel.special.Entity_Special_Role;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Special_IP_Role extends RecyclerView.Adapter<Adapter_Special_IP_Role.ViewHolder> {
    private final Context mCtx;
    private List<Entity_Special_Role> specialRoles = null;
    private OnItemSelectedListener listener = null;

    public Adapter_Special_IP_Role(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null argument clears the list, leaving zero rows.
     */
    public void setData(List<Entity_Special_Role> specialRoles) {
        if (this.specialRoles != null) this.specialRoles.clear();
        else this.specialRoles = new ArrayList<>();
        if (specialRoles != null) this.specialRoles.addAll(specialRoles);
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_special_ip_role, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (specialRoles != null && specialRoles.size() > 0) {
            //进行数据操作
            dealWithViewHolder(holder, position, specialRoles.get(position));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the row at the same
        // position. Fields that binding leaves untouched keep that row's earlier values.
        return position;
    }

    @Override
    public int getItemCount() {
        return specialRoles != null && specialRoles.size() > 0 ? specialRoles.size() : 0;
    }

    private void dealWithViewHolder(@NonNull ViewHolder viewHolder, final int position, final Entity_Special_Role role) {
        if (viewHolder == null || role == null) return;
        //设置展示的图片 ImageType=20  角色封面
        String headCover;
        List<Entity_Image> imagesList = role.getImagesList();
        if (imagesList != null && imagesList.size() > 0) {
            // The cover is the URL of the first image whose type is 20, and later matches are
            // ignored. With no match, headCover stays null and fails the link check.
            headCover = null;
            for (int i = 0; i < imagesList.size(); i++) {
                if (20 == imagesList.get(i).getImageType()) {
                    headCover = imagesList.get(i).getImageUrl();
                    break;
                }
            }
            // Glide is called only for a legal link. Otherwise, and also when the image list is
            // null or empty, the image view keeps whatever it showed before.
            if (StringUtil.isLegalLink(headCover)) {
                Glide.with(mCtx).load(headCover).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.adaItem_specialRole_image);
            }
        }

        //模型师
        List<Entity_PersonModel> personModels = role.getPersonModels();
        // Only the first person model's name is shown. With none, the modeler text is not set at
        // all.
        if (personModels != null && personModels.size() > 0) {
            viewHolder.adaItem_specialRole_modelerName.setText("模型师：" + personModels.get(0).getUserName());
        }
        //角色名称
        viewHolder.adaItem_specialRole_name.setText(role.getRoleName());

        // The listener field is read at tap time, so setSelectedListener may be called after the
        // rows are bound.
        viewHolder.adaItem_specialRole_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemSelected(position, 0, role);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_specialRole_item;
        private final AppCompatImageView adaItem_specialRole_image;
        private final AppCompatTextView adaItem_specialRole_modelerName, adaItem_specialRole_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_specialRole_item = itemView.findViewById(R.id.adaItem_specialRole_item);
            adaItem_specialRole_image = itemView.findViewById(R.id.adaItem_specialRole_image);
            adaItem_specialRole_name = itemView.findViewById(R.id.adaItem_specialRole_name);
            adaItem_specialRole_modelerName = itemView.findViewById(R.id.adaItem_specialRole_modelerName);
        }
    }
}
