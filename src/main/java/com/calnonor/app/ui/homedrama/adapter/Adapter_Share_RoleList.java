/*
 * Lists shared roles with their name and image, and shows a delete icon only on roles owned by the
 * logged-in user. setData takes the role list plus a crew response and replaces the rows. Binding
 * compares each role's owner id with the user id from the application's user entity to decide
 * whether the icon is shown. Taps are split across two callbacks: a tap on the row goes to
 * onItemCheck, and a tap on the delete icon goes to onItemCheckSelected. Both callbacks receive
 * the position and entry captured at bind time.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.ui.RoundCornerImageView;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewListResponse;
import com.calnonor.app.datamodel.AvatarCrewShareRoleResponse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Share_RoleList extends RecyclerView.Adapter {

    /**
     * onItemCheck handles a tap on the row body. onItemCheckSelected handles a tap on the delete
     * icon. In both, isCheck is always true, and neither return value is read.
     */
    public interface OnItemFocusListener {
        boolean onItemCheck(int position, Object item, boolean isCheck);
        boolean onItemCheckSelected(int position, Object item, boolean isCheck);
    }

    //申明数据源和上下文对象
    private final Context mCtx;
    /**
     * Backing list owned by the adapter and refilled in place by setData.
     */
    private List<AvatarCrewShareRoleResponse> list = new ArrayList<AvatarCrewShareRoleResponse>();
    private AvatarCrewListResponse avatarCrewListResponse;

    private OnItemFocusListener listener;



    public Adapter_Share_RoleList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears and refills the list, then redraws. A null or empty list leaves zero rows.
     */
    public void setData(List<AvatarCrewShareRoleResponse> bean, AvatarCrewListResponse avatarCrewListResponse) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        // Assigned even when null, so a later setData call can clear an earlier value.
        this.avatarCrewListResponse = avatarCrewListResponse;
        notifyDataSetChanged();
    }

    //删除指定位置上的item的方法
    public void removeData(int position) {
        // position must lie in 0..size-1, otherwise List.remove throws IndexOutOfBoundsException.
        list.remove(position);
        notifyItemRemoved(position);//根据适配器的机制，移除集合中对应位置的的项后，我们还得给适配器提供相应位置的刷新机制，这样，适配器才能明确地移除相对应的项。
        notifyDataSetChanged();

    }

    //创建ContentHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_share_role_list, parent, false);
        //实例化viewholder
        ContentHolder vh = new ContentHolder(v);
        return vh;
    }

    //绑定控件
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards get against an empty list. Bound positions are always below getItemCount.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }


    //获取数据的数量
    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }


    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarCrewShareRoleResponse person) {
        if (mHolder == null) return;


        if (person != null) {
            mHolder.tv_item_shareName.setText(person.getName());
            // The cover drawable stands in while loading and when loading fails.
            Glide.with(mCtx).load(person.getHalfUrl())
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(mHolder.item_Share_imgCover);
            // Read on every bind. The user entity must not be null whenever the role has a user
            // id, because getUserId is then called on it.
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            // equals is called on the role's id, so a role with a null id never shows the icon.
            // When both ids are equal strings, the icon is made visible.
            if(person.getUserId() != null && person.getUserId().equals(userEntity.getUserId())){
                mHolder.item_img_delete_share_role.setVisibility(View.VISIBLE);
            }else{
                // GONE is set explicitly because a reused holder may still show the icon from an
                // owned role bound earlier.
                mHolder.item_img_delete_share_role.setVisibility(View.GONE);
            }

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCheck(position, person, true);
                    }
                }
            });
            // The icon is clickable only while visible, so only owned roles can reach
            // onItemCheckSelected through it.
            mHolder.item_img_delete_share_role.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCheckSelected(position, person, true);
                    }
                }
            });
        }

    }


    //建立ViewHolder
    private class ContentHolder extends RecyclerView.ViewHolder {

        private RoundCornerImageView item_Share_imgCover;

        private AppCompatTextView tv_item_shareName;

        private AppCompatImageView item_img_delete_share_role;


        /**
         * The casts require the layout to declare these exact view types for these ids.
         */
        public ContentHolder(View itemView) {
            super(itemView);

            item_Share_imgCover = (RoundCornerImageView) itemView.findViewById(R.id.item_Share_imgCover);

            tv_item_shareName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_shareName);

            item_img_delete_share_role = (AppCompatImageView) itemView.findViewById(R.id.item_img_delete_share_role);
        }
    }

    /**
     * Taps on rows that are already bound also reach the new listener, because handlers read the
     * field at tap time.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
