/*
 * Shows a person's proficiency entries as role cards. Each card has a cover image with an optional
 * custom background colour, a role level, an optional CV level, an optional server-wide ranking
 * label, the role name and a like count. setData copies the entries, drops any that have no person
 * model, and refreshes. onBindViewHolder hands each RolesViewHolder and its entry to
 * dealWithRolesViewHolder, which does all the view work. Only the first person model in an entry
 * supplies the cover, colour and likes, and the view type equals the position, so each row has its
 * own holder type.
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

public class Adapter_Invited_ClassicsRoles extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final Context mCtx;
    /**
     * Adapter-owned, filtered copy of the entries. It is null until setData runs, and getItemCount
     * treats null and empty alike as zero rows.
     */
    private List<Entity_PersonModelProficiency> classicsRoles = null;
    private OnItemSelectedListener listener = null;


    /**
     * A null or empty roles argument leaves the list empty, so the adapter shows nothing after the
     * refresh.
     */
    public void setData(List<Entity_PersonModelProficiency> roles){
        if(classicsRoles == null){
            classicsRoles = new ArrayList<Entity_PersonModelProficiency>();
        }else{
            classicsRoles.clear();
        }

        if(roles!= null && roles.size()>0){
            classicsRoles.addAll(roles);

            // 移除没有模型的角色
            for (int i=0;i<classicsRoles.size();i++) {
                Entity_PersonModelProficiency entity_personModelProficiency = classicsRoles.get(i);
                if(entity_personModelProficiency.getPersonModelResponseList() == null || entity_personModelProficiency.getPersonModelResponseList().size()<=0){
                    // Stepping i back after a removal re-checks the element that shifted into slot
                    // i. For example, in [A, B, C] where A and B lack models, removing A at index
                    // 0 moves B to index 0; i goes to -1 and then back to 0, so B is removed too,
                    // leaving [C].
                    classicsRoles.remove(i);
                    i--;
                }
            }

        }

        notifyDataSetChanged();
    }


    public Adapter_Invited_ClassicsRoles(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener){
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RolesViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_personal_classics_roles,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(classicsRoles != null && classicsRoles.size()>0){
            if(holder instanceof RolesViewHolder){
                dealWithRolesViewHolder((RolesViewHolder)holder,position,classicsRoles.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return classicsRoles != null && classicsRoles.size()>0 ? classicsRoles.size() : 0;
    }

    public class RolesViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_frag_classicsRole_roleCover;
        private final BaseLevelStyleView adaItem_frag_classicsRole_roleLevel;
        private final CVLevelStyleView adaItem_frag_classicsRole_cvLevel;
        private final AppCompatTextView adaItem_frag_classicsRole_roleName;
        private final AppCompatTextView adaItem_frag_classicsRole_likeNum;
        private final AppCompatTextView tv_ran_king_role;

        public RolesViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_frag_classicsRole_roleCover = itemView.findViewById(R.id.adaItem_frag_classicsRole_roleCover);
            adaItem_frag_classicsRole_roleLevel = itemView.findViewById(R.id.adaItem_frag_classicsRole_roleLevel);
            adaItem_frag_classicsRole_cvLevel = itemView.findViewById(R.id.adaItem_frag_classicsRole_cvLevel);
            adaItem_frag_classicsRole_roleName = itemView.findViewById(R.id.adaItem_frag_classicsRole_roleName);
            adaItem_frag_classicsRole_likeNum = itemView.findViewById(R.id.adaItem_frag_classicsRole_likeNum);
            tv_ran_king_role = itemView.findViewById(R.id.tv_ran_king_role);
        }
    }


    /**
     * Returns early when the holder or entry is missing. Otherwise it fills every view of the
     * card, resetting the hidden or fallback state in each branch so a reused view carries nothing
     * over.
     */
    private void dealWithRolesViewHolder(RolesViewHolder holder, final int position, final Entity_PersonModelProficiency entity){
        if(holder == null || entity == null){
            return;
        }

        // setData removed entries without models, so the list here has at least one element. The
        // first element drives the cover, the colour and the like count.
        Entity_PersonModel model = null;
        if (entity.getPersonModelResponseList() != null&& entity.getPersonModelResponseList().size() > 0){
             model = entity.getPersonModelResponseList().get(0);
        }

        String cover = "";
        List<Entity_Image>  imageList = model.getImages();
        if(imageList != null && imageList.size()>0){
            // The loop does not stop at a match, so when several images have type 20 the last one
            // becomes the cover.
            for (int i = 0; i < imageList.size(); i++) {
                Entity_Image image = imageList.get(i);
                if(image.getImageType() == 20){
                    cover = image.getImageUrl();
                }
            }
            // Falls back to the first image's URL when no type-20 image produced a link that
            // StringUtil.isLegalLink accepts, including when no image matched at all.
            if(!StringUtil.isLegalLink(cover)){
                cover = imageList.get(0).getImageUrl();
            }
        }

        // 如果角色封面的背景色不为空 则改变背景色
        //背景色：如 #333
        if (StringUtil.isNotBlank(model.getCustomBgColor())) {
            // A missing '#' is added before parsing: for example, "FF3366" becomes "#FF3366". A
            // value that Color.parseColor rejects throws IllegalArgumentException, which is caught
            // and clears the background instead.
            String colorStr = model.getCustomBgColor().startsWith("#")?model.getCustomBgColor():"#"+model.getCustomBgColor();

            try {
                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(colorStr));
                holder.adaItem_frag_classicsRole_roleCover.setBackground(colorDrawable);
            } catch (IllegalArgumentException e) {
                holder.adaItem_frag_classicsRole_roleCover.setBackground(null);
            }
        } else {
            // Both fallback branches clear the background, so a rebound cover never keeps the
            // colour of an earlier entry.
            holder.adaItem_frag_classicsRole_roleCover.setBackground(null);
        }


        // The cover image is drawn over the background colour. A link that fails the check gets
        // the empty-item drawable directly instead.
        if(StringUtil.isLegalLink(cover)){
            Glide.with(mCtx).load(cover)
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(holder.adaItem_frag_classicsRole_roleCover);
        }else{
            holder.adaItem_frag_classicsRole_roleCover.setImageResource(R.drawable.item_empty_afb7c5);
        }

        // CV 加入全服第NO排行
        if(entity.getListNum()>0){
            holder.tv_ran_king_role.setVisibility(View.VISIBLE);
            // The ranking text uses a font loaded from the app's assets each time such a row is
            // bound.
            Typeface typeface1 = Typeface.createFromAsset(holder.tv_ran_king_role.getContext().getAssets(), "fonts/vcoser_level.ttf");
            holder.tv_ran_king_role.setTypeface(typeface1);
            holder.tv_ran_king_role.setText("全服NO."+entity.getListNum());
        }else{
            holder.tv_ran_king_role.setVisibility(View.GONE);
        }

        // The role level is set on every row, unlike the CV level and the ranking, which are
        // hidden when absent.
        holder.adaItem_frag_classicsRole_roleLevel.setLevelCount("",entity.getLevel());

        // 如果cv等级大于0并且cv经验大于0，展示cv相关信息
        if(entity.getCvLevel()>0&&entity.getCvLevelExp()>0){
            // Both conditions must hold: a CV level of 2 with 0 experience still hides this view.
            holder.adaItem_frag_classicsRole_cvLevel.setVisibility(View.VISIBLE);
            holder.adaItem_frag_classicsRole_cvLevel.setLevelCount(entity.getCvLevel());
        }else{
            holder.adaItem_frag_classicsRole_cvLevel.setVisibility(View.GONE);
        }

        holder.adaItem_frag_classicsRole_roleName.setText(entity.getPersonName());
        // Falls back to a like count of 0 when there is no model.
        holder.adaItem_frag_classicsRole_likeNum.setText((model != null? model.getLikeNum() : 0) +" 赞");

    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder, which ignores viewType,
        // inflates a new card for every distinct position.
        return position;
    }
}
