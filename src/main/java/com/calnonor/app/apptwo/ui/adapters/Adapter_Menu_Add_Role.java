/*
 * Shows a list of roles, each with a picture, a name, an uploader line and a selection badge.
 * setData replaces the adapter's own copy of the rows and redraws. Selection and its number come
 * from each row's isSelected and getSelectedSign, which the adapter reads but never changes
 * itself. A tap on the row or on the badge goes to MenuAddRoleListener with the holder's layout
 * position and the role id. getSpSelectedData collects the rows currently marked selected.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_Role;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Menu_Add_Role extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    MenuAddRoleListener mMenuAddRoleListener;
    private final int mposition = -1;
    private final int maxIndex = 0;
    private final Context mContext;
    private List<Entity_Menu_Add_Role.DataBean> mDatas;

    public Adapter_Menu_Add_Role(Context ctx) {
        mContext = ctx;
    }

    /**
     * A null argument clears the list and leaves zero rows rather than keeping the old ones.
     */
    public void setData(List<Entity_Menu_Add_Role.DataBean> data) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        } else {
            mDatas.clear();
        }
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show after the next
     * notify call. It is null before the first setData.
     */
    public List<Entity_Menu_Add_Role.DataBean> getLocalPicBeans() {
        return mDatas;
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_menu_add_role_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder mHolder = (ViewHolder) holder;
        List<Entity_Menu_Add_Role.DataBean.ImagesListBean> imagesList;
        imagesList = mDatas.get(position).getImagesList();
        for (int i = 0; i < imagesList.size(); i++) {
            // Only images of type 20 are loaded into the role picture. If several match, each load
            // targets the same view and Glide keeps the last request.
            if (imagesList.get(i).getImageType() == 20) {
                Glide.with(mContext).load(imagesList.get(i).getImageUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(mHolder.role_Image);
            }

        }
        mHolder.role_Name.setText(mDatas.get(position).getRoleName());
        for (int i = 0; i < mDatas.get(position).getPersonModels().size(); i++) {
            mHolder.role_UseName.setText("上传人:" + mDatas.get(position).getPersonModels().get(i).getUserName());
        }

        // Touches on the badge are handed to the row view, so tapping the badge fires the row's
        // click listener instead of being handled by the badge.
        mHolder.check_number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mHolder.itemView.onTouchEvent(event);
            }
        });

        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMenuAddRoleListener != null) {
                    // The reported position is the holder's current layout position, while the
                    // role id is read at the position captured at bind time.
                    mMenuAddRoleListener.onAddRoleClick(mHolder.getLayoutPosition(), mDatas.get(position).getRoleId());
                }
            }
        });

        // Selected rows show the filled badge with their selection number and a half-transparent
        // picture. Unselected rows clear the number and restore full opacity. For example, a
        // selected row with sign 2 shows "2" on its badge.
        if (mDatas.get(position).isSelected()){
            //设置选择
            mHolder.check_number.setBackgroundResource(R.drawable.bg_selected);
            mHolder.check_number.setText(""+mDatas.get(position).getSelectedSign());
            mHolder.role_Image.setAlpha(0.5f);
        }else {

            mHolder.check_number.setBackgroundResource(R.drawable.bg_select);
            mHolder.check_number.setText("");
            mHolder.role_Image.setAlpha(1f);

        }
    }

    /**
     * 获取选择的数据
     */
    public List<Entity_Menu_Add_Role.DataBean> getSpSelectedData() {
        // Scans in list order, so the result follows display order rather than selection numbers.
        // It returns an empty list when nothing is selected.
        List<Entity_Menu_Add_Role.DataBean> list = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected()) {
                list.add(mDatas.get(i));
            }
        }
        return list;
    }


    @Override
    public int getItemCount() {
        // Zero rows when the list is unset or empty.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView role_Image;
        private final AppCompatTextView role_Name;
        private final AppCompatTextView role_UseName;
        private final TextView check_number;

        public ViewHolder(View itemView) {
            super(itemView);
            role_Image = (View_SimpleRoundImageView) itemView.findViewById(R.id.role_Image);
            role_Name = (AppCompatTextView) itemView.findViewById(R.id.role_Name);
            role_UseName = (AppCompatTextView) itemView.findViewById(R.id.role_UseName);
            check_number = (TextView) itemView.findViewById(R.id.check_number);
        }
    }

    public void setMenuAddRoleListener(MenuAddRoleListener menuAddRoleListener) {
        mMenuAddRoleListener = menuAddRoleListener;
    }

    public interface MenuAddRoleListener {
        void onAddRoleClick(int mPosition, long roleId);
    }
}
