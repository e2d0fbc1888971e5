/*
 * Shows a list of scenes, each with a picture, a name and a selection overlay. setData stores the
 * rows together with the id of the selected scene. Binding shows the overlay and dims the picture
 * for the row whose env model id matches that id. A tap makes the tapped row's id the selected
 * one, requests a redraw of all rows and reports the id and name to MenuAddSceneListener if one is
 * set.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_Scene;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Menu_Add_Scene extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    MenuAddSceneListener mMenuAddSceneListener;
    /**
     * Created once in the constructor and refilled by setData, so it is never null.
     */
    private final List<Entity_Menu_Add_Scene.DataBean> mDatas;

    /**
     * Env model id of the highlighted scene, set by setData and replaced on each tap.
     */
    private long envId_Key;
    private final Context mContext;
    private int mposition = -1;

    public Adapter_Menu_Add_Scene(Context ctx) {
        mContext = ctx;
        mDatas =new ArrayList<>();
    }

    /**
     * The key is stored before the rows are copied, so the redraw uses it. A null list clears the
     * rows instead of keeping the old ones.
     */
    public void setData(List<Entity_Menu_Add_Scene.DataBean> data, long envId_key){
        this.envId_Key = envId_key;
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder is only rebound at the same
        // position.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_menu_add_scene_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder)holder;

        List<Entity_Menu_Add_Scene.DataBean.ImageListBean> imageList;
        imageList = mDatas.get(position).getImageList();
        for (int i =0 ;i<imageList.size();i++){
            Glide.with(mContext).load(imageList.get(i).getImageUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(mHolder.scene_Image);
        }

        mHolder.scene_Name.setText(mDatas.get(position).getEnvName());


        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mposition =  mHolder.getAdapterPosition();
                envId_Key = mDatas.get(position).getEnvModelId();
                // Shows the overlay on the tapped holder at once. The full redraw that follows
                // repaints every row from envId_Key.
                mHolder.mListSelect.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
                if (mMenuAddSceneListener != null){
                    mMenuAddSceneListener.onAddSceneClick(mDatas.get(position).getEnvModelId(),mDatas.get(position).getEnvName());
                }
            }
        });

        if (position == mposition){
            mHolder.mListSelect.setVisibility(View.VISIBLE);
            mHolder.scene_Image.setAlpha(0.5f);
        }else {
            mHolder.mListSelect.setVisibility(View.INVISIBLE);
            mHolder.scene_Image.setAlpha(1f);
        }

        // Both branches set visibility and alpha, so each row ends up matching envId_Key. A row
        // whose id equals the key gets the overlay and 0.5 alpha; any other row gets a hidden
        // overlay and full alpha.
        if (mDatas.get(position).getEnvModelId() == envId_Key){

            mHolder.mListSelect.setVisibility(View.VISIBLE);
            mHolder.scene_Image.setAlpha(0.5f);
        }else {

            mHolder.mListSelect.setVisibility(View.INVISIBLE);
            mHolder.scene_Image.setAlpha(1f);

        }

    }



    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private final View_SimpleRoundImageView scene_Image;
        private final AppCompatTextView scene_Name;
        private final RelativeLayout mListSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            scene_Image = (View_SimpleRoundImageView) itemView.findViewById(R.id.scene_Image);
            scene_Name = (AppCompatTextView)itemView.findViewById(R.id.scene_Name);
            // The selection overlay is the layout with id DeviceList_Select.
            mListSelect = (RelativeLayout) itemView.findViewById(R.id.DeviceList_Select);
        }
    }

    public void setMenuAddSceneListener(MenuAddSceneListener menuAddSceneListener) {
        mMenuAddSceneListener = menuAddSceneListener;
    }

    /**
     * Receives the tapped scene's id and name after the redraw has been requested.
     */
    public interface MenuAddSceneListener {
        void onAddSceneClick(long adaModelId, String adaModelName);
    }
}
