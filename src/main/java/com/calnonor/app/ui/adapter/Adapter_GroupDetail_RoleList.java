/*
 * Shows a list of roles in a RecyclerView, one row per Entity_PlayRoleModel, each with a picture,
 * a name, a description and an uploader name. setData replaces the adapter's own list and redraws
 * every row. getItemCount and onBindViewHolder read that same list, and dealWithViewHolder fills
 * each recycled GroupDetail_RoleViewHolder from one model. Images load through Glide with the
 * context given to the constructor. Any exception during binding is logged rather than thrown.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_PersonModel;
import com.calnonor.app.datamodel.Entity_PlayRoleModel;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述: 剧组 - 角色列表
 * <p>
 */
public class Adapter_GroupDetail_RoleList extends RecyclerView.Adapter<Adapter_GroupDetail_RoleList.GroupDetail_RoleViewHolder> {
    /**
     * Null until the first setData call. After that the same instance is cleared and refilled, so
     * it is never null again.
     */
    private List<Entity_PlayRoleModel> playRoleModels = null;
    /**
     * Used both to inflate rows and as the Glide context. It must outlive the adapter's use.
     */
    private final Context mCtx;

    public Adapter_GroupDetail_RoleList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Passing null leaves the list empty. Otherwise the element references are copied in, so later
     * adds or removes on the caller's list do not change which rows are shown.
     */
    public void setData(List<Entity_PlayRoleModel> entity) {
        if (playRoleModels == null) {
            playRoleModels = new ArrayList<>();
        } else {
            playRoleModels.clear();
        }
        if (entity != null) {
            playRoleModels.addAll(entity);
            LogManager.i("Adapter_GroupDetail_RoleList be setData ::: \n" + JSON.toJSONString(playRoleModels));
        }
        // Every row is redrawn because the old and new contents are never compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupDetail_RoleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupDetail_RoleViewHolder(
                LayoutInflater.from(mCtx).inflate(R.layout.adapter_group_detail_role_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull GroupDetail_RoleViewHolder holder, int position) {
        // Guards the lookup when no data has been set, although getItemCount already reports 0
        // rows then.
        if (playRoleModels != null && playRoleModels.size() > 0) {
            dealWithViewHolder(holder, playRoleModels.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return playRoleModels != null && playRoleModels.size() > 0 ? playRoleModels.size() : 0;
    }

    public static class GroupDetail_RoleViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView adaItem_groupDetail_roleList_roleImg;      //角色图片
        private final AppCompatTextView adaItem_groupDetail_roleList_roleName;          //角色名称
        private final AppCompatTextView adaItem_groupDetail_roleList_desc;          //角色描述
        private final AppCompatTextView adaItem_groupDetail_roleList_author;         //上传人

        public GroupDetail_RoleViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_groupDetail_roleList_roleImg = itemView.findViewById(R.id.adaItem_groupDetail_roleList_roleImg);
            adaItem_groupDetail_roleList_roleName = itemView.findViewById(R.id.adaItem_groupDetail_roleList_roleName);
            adaItem_groupDetail_roleList_desc = itemView.findViewById(R.id.adaItem_groupDetail_roleList_desc);
            adaItem_groupDetail_roleList_author = itemView.findViewById(R.id.adaItem_groupDetail_roleList_author);

        }
    }

    private void dealWithViewHolder(GroupDetail_RoleViewHolder viewHolder, final Entity_PlayRoleModel entity, final int position) {
        try {
            LogManager.i("dealWithViewHolder entity\n" + JSON.toJSONString(entity));
            viewHolder.adaItem_groupDetail_roleList_roleName.setText(entity.getNickName());
            viewHolder.adaItem_groupDetail_roleList_desc.setText(entity.getContent());
            List<Entity_PersonModel> entityModelList = entity.getRoleModelList();
            // Only the first person model's user name is used, and "无名氏" (anonymous) is the
            // fallback when there is none. A null user name from that model is concatenated as the
            // text null.
            String authorName = "无名氏";
            if (entityModelList != null && entityModelList.size() > 0) {
                Entity_PersonModel personModel = entityModelList.get(0);
                authorName = personModel.getModelUserName();
            }
            viewHolder.adaItem_groupDetail_roleList_author.setText("上传人：" + authorName);
            List<Entity_Image> imagesList = entity.getImagesList();
            String url = "";
            if (imagesList != null && imagesList.size() > 0) {
                // Every image is scanned and the last one whose type equals 20 wins. For example,
                // types 10, 20, 20 keep the third image's URL, and no match leaves the empty
                // string.
                for (Entity_Image image : imagesList) {
                    if (image.getImageType() == 20) {
                        url = image.getImageUrl();
                    }
                }
            }
            // Only a URL that passes isLegalLink is loaded, so an empty URL falls through to the
            // default icon branch.
            if (StringUtil.isLegalLink(url)) {
                Glide.with(mCtx)
                        .load(url)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.adaItem_groupDetail_roleList_roleImg);
            } else {
                // Clearing cancels any Glide request still pending for this recycled view, so an
                // earlier row's picture cannot arrive later and replace the default icon.
                Glide.with(mCtx).clear(viewHolder.adaItem_groupDetail_roleList_roleImg);
                viewHolder.adaItem_groupDetail_roleList_roleImg.setImageResource(R.drawable.icon_default_headicon);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e("e.getMessage()\n" + e.getMessage() + "\n");
        }
    }


}
