/*
 * Shows role images for cover selection. The highlight overlay and half transparency appear only
 * on the row that is both the last tapped position and flagged selected in its RoleBean. A tap
 * records the position, clears the flag if that row was already selected, refreshes all rows, then
 * passes the role's fields to the MenuAddRoleListener. changeSp flips a flag without refreshing,
 * and getSpSelectedData collects every flagged role.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Menu_Set_Cover extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<RoleBean> mDatas ;
    MenuAddRoleListener mMenuAddRoleListener;
    /**
     * -1 means no row has been tapped yet.
     */
    private int selectedPosition = -1;


    public Adapter_Menu_Set_Cover(Context context) {
        this.mContext = context;
        this.mDatas =  new ArrayList<>();
    }


    public void setData(List<RoleBean> data){
        if(data != null){
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_menu_set_cover_item , parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ViewHolder mHolder = (ViewHolder)holder;

        //加载角色图片
        Glide.with(mContext).load(mDatas.get(position).getRoleImage())
                .placeholder(R.drawable.item_empty_afb7c5)
                .error(R.drawable.item_empty_afb7c5)
                .into(mHolder.role_Image);

        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current adapter position is compared with the bound position below.
                selectedPosition = mHolder.getAdapterPosition();
                // Shown at once, but notifyDataSetChanged rebinds and the bind rule decides.
                // Tapping an unflagged row therefore ends with the overlay hidden. Tapping a
                // flagged row clears its flag, which also hides it.
                mHolder.mListSelect.setVisibility(View.VISIBLE);
                if (position == selectedPosition && mDatas.get(position).isSelected()){
                    mDatas.get(position).setSelected(false);
                }
                notifyDataSetChanged();
                if(mMenuAddRoleListener != null){
                    mMenuAddRoleListener.onAddRoleClick(position,
                            mDatas.get(position).getPersonModelId(),
                            mDatas.get(position).getGroupId(),
                            mDatas.get(position).getImageType(),
                            mDatas.get(position).getRoleImage(),
                            mDatas.get(position).getRoleImage_bg()
                            );
                }
            }
        });

        if (position == selectedPosition && mDatas.get(position).isSelected()){
            mHolder.mListSelect.setVisibility(View.VISIBLE);
            mHolder.role_Image.setAlpha(0.5f);
        } else {
            mHolder.mListSelect.setVisibility(View.GONE);
            mHolder.role_Image.setAlpha(1.0f);
        }



    }

    /**
     * Toggles the flag only. The highlight changes at the next bind.
     */
    public void changeSp(int position) {
        mDatas.get(position).setSelected(!mDatas.get(position).isSelected());
    }

    /**
     * Collects flagged roles in list order into a new list, which is empty if none are flagged.
     */
    public List<RoleBean> getSpSelectedData() {
        List<RoleBean> tempDelete = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected()){
                tempDelete.add(mDatas.get(i));
            }
        }
        return tempDelete;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }




    class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView role_Image;
        private final RelativeLayout mListSelect;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            role_Image = itemView.findViewById(R.id.role_Image);
            mListSelect = itemView.findViewById(R.id.DeviceList_Selects);
        }
    }


    public interface MenuAddRoleListener {
        /**
         * Receives the row position, role ids, image type, role image and background image of the
         * tapped role.
         */
        void onAddRoleClick(int position, long personModelId, int groupId, int imageTyp ,String roleImage,String imageUrl);
    }

    public void setMenuAddRoleListener(MenuAddRoleListener menuAddRoleListener) {
        mMenuAddRoleListener = menuAddRoleListener;
    }
}
