/*
 * Lists roles that can be picked for sharing, each shown as a rounded image and a name, with a
 * background that marks whether the role is in focus. setData replaces the list and redraws.
 * Binding reads each entry's focus state to choose one of two backgrounds, and it hides the delete
 * icon that the shared row layout contains. A tap reports the entry and its focus state to the
 * listener. The adapter never changes focus itself, so a new background appears only after the
 * caller updates the entry and the row is bound again.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.ui.RoundCornerImageView;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewSelRoleResponse;

import java.util.ArrayList;
import java.util.List;

/**
 *  选择分享的角色列表
 */

public class Adapter_Select_Share_RoleList extends RecyclerView.Adapter {

    //申明数据源和上下文对象
    private final Context mCtx;
    /**
     * Backing list owned by the adapter and refilled in place by setData.
     */
    private List<AvatarCrewSelRoleResponse> list = new ArrayList<AvatarCrewSelRoleResponse>();

    private OnItemFocusListener listener;

    /**
     * For this list, isCheck carries the entry's focus state, read at the moment of the tap.
     */
    public interface OnItemFocusListener {
        boolean onItemCheckSelected(int position, Object item, boolean isCheck);
    }

    public Adapter_Select_Share_RoleList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears and refills the list, then redraws. A null or empty argument leaves zero rows.
     */
    public void setData(List<AvatarCrewSelRoleResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    //删除指定位置上的item的方法
    public void removeData(int position) {
        // position must lie in 0..size-1, otherwise List.remove throws IndexOutOfBoundsException.
        list.remove(position);
        notifyItemRemoved(position);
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


    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarCrewSelRoleResponse person) {
        if (mHolder == null) return;


        if (person != null) {
            // The background is set on every bind, in both branches, so a reused holder never
            // keeps the focus look of its previous row.
            if (person.isOnFocus()) {
                mHolder.rl_item_Share_imgCover.setBackgroundResource(R.drawable.bg_radio_ffffff_4dp);
            } else {
                mHolder.rl_item_Share_imgCover.setBackgroundResource(R.drawable.bg_radio_fef5e8_4dp);
            }


            mHolder.tv_item_shareName.setText(person.getName());
            // The cover drawable stands in while loading and when loading fails.
            Glide.with(mCtx).load(person.getHalfUrl())
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(mHolder.item_Share_imgCover);

            // Adapter_Share_RoleList and Adapter_Share_SceneList inflate the same layout and may
            // show this icon; this list hides it on every row.
            mHolder.item_img_delete_share_role.setVisibility(View.GONE);

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // isOnFocus is read from the entry when tapped, not when bound. A change
                        // the caller made to the same object in the meantime is therefore
                        // reported.
                        listener.onItemCheckSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }

    }


    //建立ViewHolder
    private class ContentHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_item_Share_imgCover;

        private RoundCornerImageView item_Share_imgCover;

        private AppCompatTextView tv_item_shareName;

        private AppCompatImageView item_img_delete_share_role;


        /**
         * The casts require the layout to declare these exact view types for these ids.
         */
        public ContentHolder(View itemView) {
            super(itemView);

            rl_item_Share_imgCover = (RelativeLayout) itemView.findViewById(R.id.rl_item_Share_imgCover);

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
