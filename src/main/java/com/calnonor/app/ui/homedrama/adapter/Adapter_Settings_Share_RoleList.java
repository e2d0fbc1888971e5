/*
 * Shows the roles chosen for sharing, each with a rounded image, a selected mark and a name over a
 * half-transparent background. setData replaces the list and redraws, and dealWithViewHolder fills
 * each row from its entry during binding. Binding attaches no click handlers, so the rows are
 * display-only.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.ui.RoundCornerImageView;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewShareRoleResponse;
import com.calnonor.app.ui.homedrama.view.Drama_StrokeTaskTextView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Settings_Share_RoleList extends RecyclerView.Adapter {

    public interface OnItemFocusListener {
        boolean onItemCheckSelected(int position, Object item, boolean isCheck);
    }

    //申明数据源和上下文对象
    private final Context mCtx;
    /**
     * Backing list owned by the adapter and refilled in place by setData.
     */
    private List<AvatarCrewShareRoleResponse> list = new ArrayList<AvatarCrewShareRoleResponse>();

    private OnItemFocusListener listener;



    public Adapter_Settings_Share_RoleList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears and refills the list, then redraws. A null or empty argument leaves zero rows.
     */
    public void setData(List<AvatarCrewShareRoleResponse> bean) {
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
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_settings_share_role, parent, false);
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
            // getBackground must return a drawable, which the layout has to supply, or this call
            // throws NullPointerException. The alpha scale runs from 0 to 255, so 128 gives about
            // 50% opacity (128/255 ≈ 0.5).
            mHolder.tv_item_shareName.getBackground().setAlpha(128);
            // The cover drawable stands in while loading and when loading fails.
            Glide.with(mCtx).load(person.getHalfUrl())
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(mHolder.item_Share_imgCover);
            // The selected mark is set on every row regardless of the entry's data.
            mHolder.dialog_item_img_selected.setImageResource(R.drawable.share_role_selected);
        }

    }


    //建立ViewHolder
    private class ContentHolder extends RecyclerView.ViewHolder {

        private RoundCornerImageView item_Share_imgCover;

        private AppCompatImageView dialog_item_img_selected;

        private Drama_StrokeTaskTextView tv_item_shareName;


        /**
         * The name view is cast to the custom Drama_StrokeTaskTextView, so the layout must declare
         * that type for this id.
         */
        public ContentHolder(View itemView) {
            super(itemView);

            item_Share_imgCover = (RoundCornerImageView) itemView.findViewById(R.id.item_Share_imgCover);

            dialog_item_img_selected = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_img_selected);

            tv_item_shareName = (Drama_StrokeTaskTextView) itemView.findViewById(R.id.tv_item_shareName);
        }
    }

    /**
     * Stores the callback; it stays null until this is called.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
