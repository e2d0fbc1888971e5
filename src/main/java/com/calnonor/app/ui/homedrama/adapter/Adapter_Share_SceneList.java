/*
 * Lists shared places as tiles, each showing the photo name, the author and a cover taken from the
 * first point in the place's point list. setData replaces the rows and redraws. Binding shows the
 * delete icon only when the place's owner id equals the logged-in user's id. A tap on the tile and
 * a tap on the delete icon both call onItemCheckSelected with the same position, entry and true
 * flag. The listener therefore gets an identical call for both kinds of tap.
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
import com.calnonor.app.datamodel.AvatarCrewSharePlaceResponse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Share_SceneList extends RecyclerView.Adapter {

    //申明数据源和上下文对象
    private final Context mCtx;
    /**
     * Backing list owned by the adapter and refilled in place by setData.
     */
    private List<AvatarCrewSharePlaceResponse> list = new ArrayList<AvatarCrewSharePlaceResponse>();

    private OnItemFocusListener listener;

    /**
     * This class calls only onItemCheckSelected, always with isCheck true, and ignores its return
     * value.
     */
    public interface OnItemFocusListener {
        boolean onItemCheck(int position, Object item, boolean isCheck);

        boolean onItemCheckSelected(int position, Object item, boolean isCheck);
    }

    public Adapter_Share_SceneList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears and refills the list, then redraws. A null or empty argument leaves zero rows.
     */
    public void setData(List<AvatarCrewSharePlaceResponse> bean) {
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


    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarCrewSharePlaceResponse person) {
        if (mHolder == null) return;


        if (person != null) {
            mHolder.tv_item_shareName.setText(person.getPhotoName());

            // Adapter_Share_RoleList and Adapter_Select_Share_RoleList inflate the same layout
            // without touching the author view. This list makes it visible on every bind.
            mHolder.item_tv_author.setVisibility(View.VISIBLE);
            mHolder.item_tv_author.setText(person.getAuthorName());

            // The user entity must not be null whenever the place has a user id, because getUserId
            // is then called on it.
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            // A null owner id always hides the icon. Otherwise the icon shows only for an exact
            // string match with the current user's id.
            if(person.getUserId() != null && person.getUserId().equals(userEntity.getUserId())){
                mHolder.item_img_delete_share_role.setVisibility(View.VISIBLE);
            }else{
                // GONE is set explicitly so a reused holder does not keep the icon from an owned
                // place bound earlier.
                mHolder.item_img_delete_share_role.setVisibility(View.GONE);
            }

            // The first point's cover becomes the tile image; with no points the error image is
            // shown.
            Glide.with(mCtx).load(person.getPointList() != null && person.getPointList().size() > 0
                            ? person.getPointList().get(0).getCover() : null)
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(mHolder.item_Share_imgCover);


            // Both handlers are replaced on each bind and capture the position and entry current
            // at that moment.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCheckSelected(position, person,true);
                    }
                }
            });
            // Reachable only while the icon is visible, that is, only for places the current user
            // owns.
            mHolder.item_img_delete_share_role.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCheckSelected(position, person,true);
                    }
                }
            });

        }

    }


    //建立ViewHolder
    private class ContentHolder extends RecyclerView.ViewHolder {

        private RoundCornerImageView item_Share_imgCover;

        private AppCompatTextView tv_item_shareName;

        private AppCompatTextView item_tv_author;

        private AppCompatImageView item_img_delete_share_role;


        /**
         * The casts require the layout to declare these exact view types for these ids.
         */
        public ContentHolder(View itemView) {
            super(itemView);

            item_Share_imgCover = (RoundCornerImageView) itemView.findViewById(R.id.item_Share_imgCover);

            item_img_delete_share_role = (AppCompatImageView) itemView.findViewById(R.id.item_img_delete_share_role);

            tv_item_shareName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_shareName);

            item_tv_author = (AppCompatTextView) itemView.findViewById(R.id.item_tv_author);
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
