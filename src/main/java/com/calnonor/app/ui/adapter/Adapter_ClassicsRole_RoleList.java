/*
 * Lists character records in a RecyclerView, one row per record. setData copies the given records
 * into the adapter and redraws. Binding turns each record into a row background chosen by level
 * band, an avatar from the first attached person model, a name, two levels with progress bars and
 * a like count. Any exception while filling a row is caught and logged, so a bad record leaves
 * that row partly filled instead of stopping the list.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_PersonModel;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 经典人物列表
 */
public class Adapter_ClassicsRole_RoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final Context mCtx;
    public Adapter_ClassicsRole_RoleList(Context mCtx) {
        this.mCtx = mCtx;
    }
    /**
     * Null until the first setData call; getItemCount and binding treat null like an empty list.
     */
    private List<Entity_PersonModelProficiency> classicsRoles = null;
    private OnItemSelectedListener listener = null;
    /**
     * Replaces the contents with a copy of list and redraws everything; a null or empty argument
     * leaves zero rows.
     */
    public void setData(List<Entity_PersonModelProficiency> list){
        if (classicsRoles == null){
            classicsRoles = new ArrayList<>();
        }else {
            classicsRoles.clear();
        }
        if (list != null && list.size() > 0){
            classicsRoles.addAll(list);
        }
        notifyDataSetChanged();
    }
    public void setSelectedListener(OnItemSelectedListener listener){
        this.listener = listener;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so every row inflates the same layout.
        return new RolesViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_classics_role_list,parent,false));
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (classicsRoles != null && classicsRoles.size() > 0){
            if (holder instanceof RolesViewHolder){
                final Entity_PersonModelProficiency item = classicsRoles.get(position);
                RolesViewHolder rolesViewHolder = (RolesViewHolder)holder;
                dealWithRolesViewHolder(rolesViewHolder,position,item);
            }
        }
    }
    @Override
    public int getItemCount() {
        if (classicsRoles == null || classicsRoles.size() <= 0){
            return 0;
        }
        return classicsRoles.size();
    }

    private void dealWithRolesViewHolder(final RolesViewHolder viewHolder, int position, final Entity_PersonModelProficiency item){
        if (viewHolder == null || item == null){
            return;
        }
        try {
            // Levels 1–4, 5–9, 10–19, 20–49, 50–99 and 100 and up map onto six backgrounds; a
            // level of zero or below keeps the first background. For example, level 37 falls in
            // 20–49 and gets the fourth background.
            int bgResource = R.drawable.img_bg_folder_level1;
            if (item.getLevel() > 0 && item.getLevel() <= 4){
                bgResource = R.drawable.img_bg_folder_level1;
            }else if (item.getLevel() >= 5 && item.getLevel() <= 9){
                bgResource = R.drawable.img_bg_folder_level2;
            }else if (item.getLevel() >= 10 && item.getLevel() <= 19){
                bgResource = R.drawable.img_bg_folder_level3;
            }else if (item.getLevel() >= 20 && item.getLevel() <= 49){
                bgResource = R.drawable.img_bg_folder_level4;
            }else if (item.getLevel() >= 50 && item.getLevel() <= 99){
                bgResource = R.drawable.img_bg_folder_level5;
            }else if (item.getLevel() >= 100){
                bgResource = R.drawable.img_bg_folder_level6;
            }
            viewHolder.adaItem_tv_classicsRoleList_Bg.setBackgroundResource(bgResource);
            // 读取头像
            List<Entity_PersonModel> personModelResponses =  item.getPersonModelResponseList();
            // Only the first person model in the record is used, for the avatar, name and like
            // count. With none, the name is blank and the like count shows 0.
            Entity_PersonModel personModelResponse = null;
            if (personModelResponses != null && item.getPersonModelResponseList().size() > 0) {
                personModelResponse = item.getPersonModelResponseList().get(0);
            }
            List<Entity_Image> images = null;
            if (personModelResponse != null){
                images = personModelResponse.getImages();
            }
            // 图片下载链接
            String imgDownloadLink = "";
            // 显示头像
            if (images != null && images.size() > 0){
                // The loop has no break, so when several images have type 30 the last one wins.
                for (int j = 0; j < images.size(); j++) {
                    Entity_Image personImage = images.get(j);
                    if (personImage.getImageType() == 30){
                        imgDownloadLink = personImage.getImageUrl();
                    }
                }
                // If no type-30 image gave a legal link, the first image's URL is tried instead;
                // that URL is checked again below before it is loaded.
                if (!StringUtil.isLegalLink(imgDownloadLink)){
                    Entity_Image personImage = images.get(0);
                    imgDownloadLink = personImage.getImageUrl();
                }
            }
            LogManager.i("imageUrl : " + imgDownloadLink);
            // When no legal link is found, any pending load is cleared and the image view is
            // emptied.
            if (StringUtil.isLegalLink(imgDownloadLink)){
                // The transparent placeholder replaces a recycled row's previous avatar while the
                // new one loads, and the transparent error drawable leaves the image empty if
                // loading fails.
                Glide.with(mCtx).load(imgDownloadLink).placeholder(R.color.transparent).error(R.color.transparent)
                        .into(viewHolder.adaItem_img_classicsRoleList_roleImg);
            }else {
                Glide.with(mCtx).clear(viewHolder.adaItem_img_classicsRoleList_roleImg);
                viewHolder.adaItem_img_classicsRoleList_roleImg.setImageDrawable(null);
            }
            // 展示名称
            viewHolder.adaItem_tv_classicsRoleList_roleName.setText(personModelResponse != null ? personModelResponse.getPersonName() : "");
            // 展示人物等级
            viewHolder.adaItem_tv_classicsRoleList_level.setText("lv." + item.getLevel());
            // The ratio is rounded half-up to two places, then scaled to a whole percentage. For
            // example, 37 of 120 gives 0.3083, which rounds to 0.31 and is shown as 31. A total of
            // zero is shown as 0.
            BigDecimal levelTotalExp = new BigDecimal(item.getLevelTotalExp());
            BigDecimal levelProgress = levelTotalExp.signum() == 0 ? BigDecimal.ZERO : (new BigDecimal(item.getLevelExp()).divide(levelTotalExp,2, RoundingMode.HALF_UP)).multiply(new BigDecimal(100));
            viewHolder.adaItem_tv_classicsRoleList_levelProgress.setProgress(levelProgress.intValue());
            viewHolder.adaItem_tv_classicsRoleList_cvLevel.setText("lv." + item.getCvLevel());
            // The cv level bar uses the same rounding and scaling as the level bar, and a cv total
            // of zero also shows 0.
            BigDecimal cvLevelTotalExp = new BigDecimal(item.getCvLevelTotalExp());
            BigDecimal cvLevelProgress = cvLevelTotalExp.signum() == 0 ? BigDecimal.ZERO : (new BigDecimal(item.getCvLevelExp()).divide(cvLevelTotalExp,2, RoundingMode.HALF_UP)).multiply(new BigDecimal(100));
            viewHolder.adaItem_tv_classicsRoleList_cvLevelProgress.setProgress(cvLevelProgress.intValue());
            // Appending an empty string turns the number into text, because setText with a bare
            // int is read as a string resource id.
            viewHolder.adaItem_tv_classicsRoleList_likeNum.setText((personModelResponse != null ? personModelResponse.getLikeNum() : 0) + "");
        }catch (Exception e){
            e.printStackTrace();
            LogManager.e(getClass().getSimpleName() + "|" + e.getMessage());
        }
    }
    /**
     * Returning the position makes each row its own view type, so RecyclerView's pool reuses a
     * holder only for the position it was made for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the row's views, found once at creation; the Bg layout is the one whose background
     * shows the level band.
     */
    public class RolesViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_tv_classicsRoleList_Bg;
        private final View_SimpleRoundImageView adaItem_img_classicsRoleList_roleImg;
        private final AppCompatTextView adaItem_tv_classicsRoleList_roleName;
        private final AppCompatTextView adaItem_tv_classicsRoleList_level;
        private final ProgressBar adaItem_tv_classicsRoleList_levelProgress;
        private final AppCompatTextView adaItem_tv_classicsRoleList_cvLevel;
        private final ProgressBar adaItem_tv_classicsRoleList_cvLevelProgress;
        private final AppCompatTextView adaItem_tv_classicsRoleList_likeNum;
        public RolesViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_tv_classicsRoleList_Bg = itemView.findViewById(R.id.adaItem_tv_classicsRoleList_Bg);
            adaItem_img_classicsRoleList_roleImg = itemView.findViewById(R.id.adaItem_img_classicsRoleList_roleImg);
            adaItem_tv_classicsRoleList_roleName = itemView.findViewById(R.id.adaItem_tv_classicsRoleList_roleName);
            adaItem_tv_classicsRoleList_level = itemView.findViewById(R.id.adaItem_tv_classicsRoleList_level);
            adaItem_tv_classicsRoleList_levelProgress = itemView.findViewById(R.id.adaItem_tv_classicsRoleList_levelProgress);
            adaItem_tv_classicsRoleList_cvLevel = itemView.findViewById(R.id.adaItem_tv_classicsRoleList_cvLevel);
            adaItem_tv_classicsRoleList_cvLevelProgress = itemView.findViewById(R.id.adaItem_tv_classicsRoleList_cvLevelProgress);
            adaItem_tv_classicsRoleList_likeNum = itemView.findViewById(R.id.adaItem_tv_classicsRoleList_likeNum);
        }
    }
}
