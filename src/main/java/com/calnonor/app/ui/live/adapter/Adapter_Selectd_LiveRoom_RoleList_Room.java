/*
 * Binds Entity_PiaRoleList roles to rows inflated from adapter_item_live_role_list, each showing a
 * cover, the role name and a mask view. setData copies the caller's list into the adapter's own
 * list and redraws. onBindViewHolder hands each role to dealWithViewHolder, which styles the row
 * by the role's isOnFocus flag and loads the cover from the role's first person model. Clicks go
 * to the OnItemFocusListener set through setSelectedListener. The adapter never changes the focus
 * flag, so a new selection shows only after the caller updates the data and calls setData.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaRoleList;

import java.util.ArrayList;
import java.util.List;

/**
 * @页面功能 选中的直播间角色
 */
public class Adapter_Selectd_LiveRoom_RoleList_Room extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Entity_PiaRoleList> contributionList = new ArrayList<>();
    private final Context mCtx;

    private OnItemFocusListener listener;

    public Adapter_Selectd_LiveRoom_RoleList_Room(Context context) {
        mCtx = context;
    }

    /**
     * The caller's list is copied into the adapter's own list; a null argument leaves it empty.
     * All rows are rebound afterwards.
     */
    public void setData(List<Entity_PiaRoleList> contributionBean) {
        if (contributionList == null) {
            contributionList = new ArrayList<>();
        } else {
            contributionList.clear();
        }
        if (contributionBean != null) {
            contributionList.addAll(contributionBean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_live_role_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(holder, position, contributionList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (contributionList != null && contributionList.size() > 0) ? contributionList.size() : 0;
    }

    /***设置显示数据*/
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_PiaRoleList person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Focused rows show the mask and the darker name color. Unfocused rows hide the
                // mask with GONE, so it takes no space in the layout.
                if (person.isOnFocus() ) {
                    holder.tv_item_pia_live_Role_Name.setTextColor(Color.parseColor("#272E36"));
                    holder.rl_mantle.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_item_pia_live_Role_Name.setTextColor(Color.parseColor("#AFB7C5"));

                    holder.rl_mantle.setVisibility(View.GONE);
                }
                // A recycled holder may still have a load running or an image from its previous
                // role. Clearing it and setting the default icon first means a role with no
                // matching image shows the default icon.
                Glide.with(mCtx).clear(holder.adaItem_pia_live_RoleCover);
                holder.adaItem_pia_live_RoleCover.setImageResource(R.drawable.icon_default_headicon);
                // Only the first person model is checked. Each of its images with type 30 starts a
                // Glide load into the same view, and a later load into a view replaces the earlier
                // one, so the last match is the one that shows.
                if (person.getPersonModelList()!=null&&person.getPersonModelList().size()>0){
                    if (person.getPersonModelList().get(0).getImageModList()!=null&&person.getPersonModelList().get(0).getImageModList().size()>0){
                        for (int i = 0; i < person.getPersonModelList().get(0).getImageModList().size(); i++) {
                            if (person.getPersonModelList().get(0).getImageModList().get(i).getImageType() == 30) {
                                Glide.with(mCtx).load(person.getPersonModelList().get(0).getImageModList().get(i).getImageUrl())
                                        .placeholder(R.drawable.icon_default_headicon)
                                        .error(R.drawable.icon_default_headicon)
                                        .into(holder.adaItem_pia_live_RoleCover);
                            }
                        }
                    }
                }
                holder.tv_item_pia_live_Role_Name.setText(person.getRoleName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // flag is the role's focus state at click time, and resid is always 0.
                            // The listener's boolean result is ignored.
                            listener.onItemSelected(position,0, person, person.isOnFocus());
                        }
                    }
                });
            }
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int resid, final Object model, boolean flag);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_live_RoleCover;
        private final AppCompatTextView tv_item_pia_live_Role_Name;
        private final RelativeLayout rl_mantle;

        public ViewHolder(@NonNull  View itemView) {
            super(itemView);
            adaItem_pia_live_RoleCover = itemView.findViewById(R.id.adaItem_pia_live_RoleCover);
            tv_item_pia_live_Role_Name = itemView.findViewById(R.id.tv_item_pia_live_Role_Name);
            rl_mantle = itemView.findViewById(R.id.rl_mantle);
        }
    }
}
