/*
 * Shows one card for each proficiency entry, built from the entry's first person model: a cover
 * image, an optional custom background colour, a server ranking badge, the level views, the name
 * and a like count. setData copies the incoming list and drops entries that have no person models
 * before notifying. Because of that filter, onBindViewHolder can pass each stored entry to
 * dealWithRolesViewHolder, which reads element 0 of its person model list. getItemViewType returns
 * the position, so every row gets its own view type.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_PersonModel;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.levelstyle.BaseLevelStyleView;
import com.calnonor.app.ui.view.levelstyle.CVLevelStyleView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Personal_ClassicsRoles extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Null until the first setData call; after that, the same list instance is cleared and
     * refilled on each call.
     */
    private List<Entity_PersonModelProficiency> classicsRoles = null;
    private OnItemSelectedListener listener = null;

    public Adapter_Personal_ClassicsRoles(Context context) {
        this.mCtx = context;
    }

    public void setData(List<Entity_PersonModelProficiency> classicsRoles) {
        if (this.classicsRoles == null) {
            this.classicsRoles = new ArrayList<>();
        } else {
            this.classicsRoles.clear();
        }
        if (classicsRoles != null && classicsRoles.size() > 0) {
            this.classicsRoles.addAll(classicsRoles);

            // Removes entries whose person model list is null or empty, so that binding can always
            // read element 0 of that list.
            for (int i = 0; i < this.classicsRoles.size(); i++) {
                Entity_PersonModelProficiency entity = this.classicsRoles.get(i);
                if (entity.getPersonModelResponseList() == null
                        || entity.getPersonModelResponseList().size() <= 0) {
                    this.classicsRoles.remove(i);
                    // Steps back after a removal so the element that moved into slot i is checked
                    // too. For example, with sizes [0, 0, 2], i stays at 0 twice and the list ends
                    // up as [2].
                    i--;
                }
            }
        }
        // Called even when the input is null or empty, so the list is then cleared on screen.
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView pools holders per position and
        // does not reuse a row built for one position at another.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_personal_classics_roles, parent, false);
        return new RolesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (this.classicsRoles != null && this.classicsRoles.size() > 0) {
            if (holder instanceof RolesViewHolder) {
                dealWithRolesViewHolder((RolesViewHolder) holder, position, this.classicsRoles.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both before setData has run and after it has received an empty list.
        return (this.classicsRoles != null && this.classicsRoles.size() > 0) ? this.classicsRoles.size() : 0;
    }

    private void dealWithRolesViewHolder(RolesViewHolder rolesViewHolder, final int position, final Entity_PersonModelProficiency entity) {
        if (rolesViewHolder == null || entity == null) {
            return;
        }

        //设置角色封面--默认封面
        Entity_PersonModel roleInfo = (entity.getPersonModelResponseList() != null &&
                entity.getPersonModelResponseList().size() > 0) ? entity.getPersonModelResponseList().get(0) : null;
        // roleInfo is not null for entries that came through setData, because setData filtered out
        // the empty lists.
        List<Entity_Image> list = roleInfo.getImages();
        String roleCoverUrl = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Entity_Image image = list.get(i);
                // The loop does not break, so the last image with type 20 sets the cover URL.
                if (image.getImageType() == 20) {
                    roleCoverUrl = image.getImageUrl();
                }
            }
            // If no type-20 image gave a legal link, the first image's URL is used instead.
            if (!StringUtil.isLegalLink(roleCoverUrl)) {
                roleCoverUrl = list.get(0).getImageUrl();
            }
        }
        //自定义背景颜色
        if(StringUtil.isNotBlank(roleInfo.getCustomBgColor())) {
            // Adds a leading # when the stored colour lacks one, so "ff0000" becomes "#ff0000"
            // before Color.parseColor reads it.
            String color = roleInfo.getCustomBgColor().startsWith("#") ? roleInfo.getCustomBgColor() :
                    "#" + roleInfo.getCustomBgColor();
            rolesViewHolder.adaItem_frag_classicsRole_roleCover.setBackground(new ColorDrawable(Color.parseColor(color)));
        }

        // Glide is only called when the chosen URL passes the link check; otherwise the image view
        // is left as it is.
        if (StringUtil.isLegalLink(roleCoverUrl))
            Glide.with(mCtx).load(roleCoverUrl).
                    placeholder(R.color.transparent).error(R.color.transparent).into(rolesViewHolder.adaItem_frag_classicsRole_roleCover);

        // The ranking badge shows only for a positive list number. For example, 3 is shown as
        // "全服NO.3".
        if (entity.getListNum() > 0) {
            rolesViewHolder.tv_ran_king_role.setVisibility(View.VISIBLE);
            // The font is loaded from the assets on every bind where the badge is visible.
            Typeface typeFaceJLHT = Typeface.createFromAsset(rolesViewHolder.tv_ran_king_role.getContext().getAssets(), "fonts/vcoser_level.ttf");
            rolesViewHolder.tv_ran_king_role.setTypeface(typeFaceJLHT);
            rolesViewHolder.tv_ran_king_role.setText("全服NO." + entity.getListNum());
        } else {
            rolesViewHolder.tv_ran_king_role.setVisibility(View.GONE);
        }

        //设置角色场次
        rolesViewHolder.adaItem_frag_classicsRole_roleLevel.setLevelCount("", entity.getLevel());
        //设置角色声优等级
        if (entity.getCvLevel() > 0 && entity.getCvLevelExp() > 0) {
            rolesViewHolder.adaItem_frag_classicsRole_cvLevel.setVisibility(View.VISIBLE);
            rolesViewHolder.adaItem_frag_classicsRole_cvLevel.setLevelCount(entity.getCvLevel());
        } else {
            rolesViewHolder.adaItem_frag_classicsRole_cvLevel.setVisibility(View.GONE);
        }
        //角色名称
        rolesViewHolder.adaItem_frag_classicsRole_roleName.setText(entity.getPersonName());
        //角色点赞数
        rolesViewHolder.adaItem_frag_classicsRole_likeNum.setText((roleInfo != null ?
                roleInfo.getLikeNum() : 0) + " 赞");
    }

    public class RolesViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView adaItem_frag_classicsRole_roleCover;
        private final BaseLevelStyleView adaItem_frag_classicsRole_roleLevel;
        /**
         * 声优等级
         */
        private final CVLevelStyleView adaItem_frag_classicsRole_cvLevel;
        private final AppCompatTextView adaItem_frag_classicsRole_roleName;
        private final AppCompatTextView adaItem_frag_classicsRole_likeNum;//点赞数
        private final AppCompatTextView tv_ran_king_role;//角色全排名

        public RolesViewHolder(View itemView) {
            super(itemView);
            this.adaItem_frag_classicsRole_roleCover = itemView.findViewById(R.id.adaItem_frag_classicsRole_roleCover);
            this.adaItem_frag_classicsRole_roleLevel = itemView.findViewById(R.id.adaItem_frag_classicsRole_roleLevel);
            this.adaItem_frag_classicsRole_cvLevel = itemView.findViewById(R.id.adaItem_frag_classicsRole_cvLevel);
            this.adaItem_frag_classicsRole_roleName = itemView.findViewById(R.id.adaItem_frag_classicsRole_roleName);
            this.adaItem_frag_classicsRole_likeNum = itemView.findViewById(R.id.adaItem_frag_classicsRole_likeNum);
            this.tv_ran_king_role = itemView.findViewById(R.id.tv_ran_king_role);
        }
    }
}
