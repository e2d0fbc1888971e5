/*
 * Shows scene models as rows with a name and a cover image, and reports scene selections to a
 * listener. setData copies the given list into the adapter's own list and stores the post. The
 * post's first env model entry acts as the locked scene whenever allowChangeScene is 200. While
 * binding, the matching row is marked focused and reported as type 1. A tap reports type 0, unless
 * the scene is locked to a different row, in which case a toast is shown. setEnableChange only
 * sets a flag that taps read.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Posts_Scene extends RecyclerView.Adapter<Adapter_Posts_Scene.ViewHolder>{
    /**
     * The adapter's own list. It is filled by copying in setData, so later changes to the caller's
     * list do not show here.
     */
    private List<Entity_EnvModel> personModels;//需要展示的数据

    private final Context mCtx;

    private OnItemSelectedListener listener;

    private Entity_Vlog posts;

    private boolean enableChange = true;

    public Adapter_Posts_Scene(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * The list must not be null, because addAll throws on null.
     */
    public void setData(List<Entity_EnvModel> entity_personModelList, Entity_Vlog posts) {
        // The first call creates the list; later calls clear it and refill it, so the adapter
        // keeps one list instance throughout.
        if(this.personModels == null){
            this.personModels = new ArrayList<>();
        }else {
            this.personModels.clear();
        }
        this.personModels.addAll(entity_personModelList);
        this.posts = posts;
        notifyDataSetChanged();
    }

    /**
     * 设置是否可以更换
     * @param enableChange false禁止更换,true允许更换
     */
    public void setEnableChange(boolean enableChange) {
        // Unlike setData, this does not redraw. Each tap reads the flag, so the change applies
        // from the next tap.
        this.enableChange = enableChange;
    }

    @NonNull
    @Override
    public Adapter_Posts_Scene.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Adapter_Posts_Scene.ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_posts_scene, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Posts_Scene.ViewHolder holder, int position) {
        if (personModels != null && personModels.size() > 0)
            dealWithViewHolder(holder, position, personModels.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        return personModels != null && personModels.size() > 0 ? personModels.size() : 0;
    }

    private void dealWithViewHolder(Adapter_Posts_Scene.ViewHolder viewHolder, int position, Entity_EnvModel envModel) {
        try {
            viewHolder.adaItem_RolesChoose_roleName.setText(envModel.getEnvName());

            //取到当前登录人信息
            VCApplication.getInstance().getUserEntity();

            // This runs on every bind, so the listener receives type 1 each time this row is bound
            // again, for example while scrolling. An empty getEnvModelResponse() matches no row.
            if(posts != null && posts.getEnvModelResponse() != null && !posts.getEnvModelResponse().isEmpty() && posts.getAllowChangeScene() != null && posts.getAllowChangeScene() == 200 && posts.getEnvModelResponse().get(0).getEnvModelId() == personModels.get(position).getEnvModelId()){//没有切换场景
                // Example: if the post's first entry has id 7 and this row's id is 7, the row is
                // marked focused and reported as type 1. Rows with other ids are left as they are.
                envModel.setOnFocus(true);
                personModels.set(position,envModel);
                if(listener != null) listener.onItemSelected(position, 1, envModel);
            }

            // Each legal URL starts a load into the same view, so the last legal one is shown. An
            // empty list starts no load, and a null list shows the empty drawable.
            List<Entity_Image> imageList = envModel.getImageList();
            if (imageList == null) {
                // Cancels any Glide load still pending for this reused view, so an earlier image
                // cannot land after the empty drawable is set.
                Glide.with(mCtx).clear(viewHolder.adaItem_postsPersonModel_personCover);
                viewHolder.adaItem_postsPersonModel_personCover.setImageResource(R.drawable.item_empty_afb7c5);
            }
            for(int index = 0;imageList != null && index < imageList.size();index++){
                if (StringUtil.isLegalLink(imageList.get(index).getImageUrl())){
                    Glide.with(mCtx)
                            .load(envModel.getImageList().get(index).getImageUrl())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.adaItem_postsPersonModel_personCover);
                }
            }
            // The handler keeps this bind's position and model.
            viewHolder.adaItem_postsPersonModel_personCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(enableChange){
                            // Example: with the scene locked to id 7, tapping the row with id 9
                            // shows the toast and stops. Tapping row 7 goes through, and so does
                            // any row when the post is null or not locked.
                            if(posts != null && posts.getEnvModelResponse() != null && !posts.getEnvModelResponse().isEmpty() && posts.getAllowChangeScene() != null && posts.getAllowChangeScene() == 200 && posts.getEnvModelResponse().get(0).getEnvModelId() != personModels.get(position).getEnvModelId()){//切换了场景

                            ToastUtil.toastShortMessage("楼主已禁止更换场景");
                                return;
                            }

                        // Type 0 marks a selection made by tapping, as opposed to type 1 from
                        // binding.
                        if(listener != null) listener.onItemSelected(position, 0, envModel);
                        // Redraws every row, which also runs the type 1 report again for the
                        // locked row.
                        notifyDataSetChanged();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the cover and name views once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView adaItem_postsPersonModel_personCover;
        private final AppCompatTextView adaItem_RolesChoose_roleName;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_postsPersonModel_personCover = itemView.findViewById(R.id.adaItem_postsPersonModel_personCover);
            adaItem_RolesChoose_roleName = itemView.findViewById(R.id.adaItem_RolesChoose_roleName);
        }
    }

    /**
     * Read during binding as well as at tap time, so it must be set before rows are bound to
     * receive the type 1 report.
     */
    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
