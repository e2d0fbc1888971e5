/*
 * Lists person models for selection; each row shows a type marker, a name and a cover. A tapped
 * cover is reported to the OnItemSelectedListener with action code 0. setData stores the caller's
 * list itself, along with a post and a download URL, and those inputs decide whether a tap is
 * refused with a toast. setEnableChange and syncAuthStatus change state that binding or the tap
 * handler reads, then refresh every row.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

/**
 * 默认的人物形象列表选择适配器
 */
public class Adapter_General_PersonModel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Holds the caller's list itself, not a copy, so changes made to it elsewhere appear on the
     * next refresh; a null or empty list gives zero rows.
     */
    private List<Entity_PersonModel_ES> personModels;//人物形象数据源

    private OnItemSelectedListener listener;
    /**
     * When false, cover taps do nothing at all, with no toast and no listener call.
     */
    private boolean enableChange = true;

    //定义临时模型 用来存储自己添加的模型信息
    private Entity_PersonModel_ES temp;
    //定义自己添加的模型的下载地址
    private String QuestionFileUrl;
    //定义生成的帖子的信息
    private Entity_Vlog posts;


    public Adapter_General_PersonModel(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Any argument may be null. A null post skips the locked-model check, and a null or unusable
     * URL also lets the tap through.
     */
    public void setData(List<Entity_PersonModel_ES> entity_personModelList, Entity_Vlog posts, String QuestionFileUrl) {
        this.personModels = entity_personModelList;
        this.posts = posts;

        //传过来模型的下载地址
        this.QuestionFileUrl = QuestionFileUrl;

        notifyDataSetChanged();
    }

    public void setEnableChange(boolean enableChange) {
        this.enableChange = enableChange;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Adapter_General_PersonModel.ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_posts_personmodel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (personModels != null && personModels.size() > 0) {
            dealWithViewHolder((Adapter_General_PersonModel.ViewHolder) holder, position, personModels.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return personModels != null && personModels.size() > 0 ? personModels.size() : 0;
    }

    /**
     * Marks every model with the given id as downloaded (isDownload set to 1). All rows are
     * refreshed even when nothing matches or there is no data.
     */
    public void syncAuthStatus(long personModelId) {

        if (personModels != null && personModels.size() > 0) {
            for (int i = 0; i < personModels.size(); i++) {
                Entity_PersonModel_ES temp = personModels.get(i);
                if (temp.getPersonModelId() == personModelId) temp.setIsDownload(1);
            }
        }

        notifyDataSetChanged();
    }

    private void dealWithViewHolder(@NonNull Adapter_General_PersonModel.ViewHolder viewHolder, int position, Entity_PersonModel_ES entity) {

        // The marker is set up first in its own block, so a bad color string or a null model type
        // only affects the marker; the name, cover and click handler of that row are still bound.
        try {
            viewHolder.tv_model_marker.setBackgroundColor(Color.parseColor(entity.getPersonModelModelTypeColor()));
            viewHolder.tv_model_marker.setText(entity.getPersonModelModelType() + "");
            viewHolder.tv_model_marker.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Rounded corners with a radius of 5 pixels; setClipToOutline below makes the
                    // marker's background actually clip to this outline.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 5);
                }
            });
            // Only the exact type "官方" gets black text; every other type gets white.
            if (entity.getPersonModelModelType().equals("官方")) {
                viewHolder.tv_model_marker.setTextColor(Color.parseColor("#000000"));
            } else {
                viewHolder.tv_model_marker.setTextColor(Color.parseColor("#FFFFFF"));
            }
            viewHolder.tv_model_marker.setClipToOutline(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {


            viewHolder.adaItem_RolesChoose_roleName.setText(entity.getPersonModelName());

            if (StringUtil.isLegalLink(entity.getPersonModelCover34())) {
                Glide.with(mCtx)
                        .load(entity.getPersonModelCover34())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.adaItem_postsPersonModel_personCover);
            } else {
                viewHolder.adaItem_postsPersonModel_personCover.setImageResource(R.drawable.item_empty_afb7c5);
            }
            // A tap is refused with a toast only when all of these hold: the post has
            // allowChangeScene 200, the post uses this row's model, the post belongs to another
            // user, and a usable download URL was given. Otherwise the listener gets action code 0
            // and all rows are refreshed.
            viewHolder.adaItem_postsPersonModel_personCover.setOnClickListener(view -> {
                if (enableChange) {

                    // The current user is read only for the owner comparison below.
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                    // 帖子限制更换时，帖子所用的模型不可被其他用户选择
                    if (posts != null && posts.getAllowChangeScene() == 200 && posts.getPersonModelId() == (personModels.get(position).getPersonModelId())) {
                        // 非楼主
                        if (posts.getUserId() != userEntity.getUserId()) {
                            // 存在有效的模型下载地址
                            if (QuestionFileUrl != null && StringUtil.isLegalLink(QuestionFileUrl)) {
                                ToastUtil.toastShortMessage("楼主已禁用该角色");
                                return;
                            }
                        }
                    }

                    if (listener != null) {
                        listener.onItemSelected(position, 0, personModels.get(position));
                    }

                    notifyDataSetChanged();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView adaItem_postsPersonModel_personCover;//人物形象封面
        private final AppCompatTextView adaItem_RolesChoose_roleName;//人物形象内层角色名称

        // 模型的标签
        private final AppCompatTextView tv_model_marker;

        /**
         * Each id must exist in adapter_posts_personmodel; a missing one leaves its field null,
         * and binding then throws into the catch blocks.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            //人物形象外层封面图
            adaItem_postsPersonModel_personCover = itemView.findViewById(R.id.adaItem_postsPersonModel_personCover);

            // 人物形象内层角色名称
            adaItem_RolesChoose_roleName = itemView.findViewById(R.id.adaItem_RolesChoose_roleName);

            //右上角标签
            tv_model_marker = itemView.findViewById(R.id.tv_model_marker);
        }
    }

}
