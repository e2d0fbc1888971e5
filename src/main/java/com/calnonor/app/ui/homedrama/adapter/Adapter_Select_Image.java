/*
 * Shows role entries as tiles in a RecyclerView, each with a half-body image loaded by Glide and
 * the role name. When a crew name is present, it is shown on a banner. setData replaces the whole
 * backing list and redraws. onBindViewHolder hands each row to dealWithViewHolder, which fills the
 * views and attaches a click handler that reports the row to the registered listener. The listener
 * is read when a tap happens, so setSelectedListener can be called before or after data arrives.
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
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptSelRoleResponse;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Select_Image extends RecyclerView.Adapter {

    //申明数据源和上下文对象
    private final Context mCtx;
    /**
     * Backing list owned by the adapter. setData copies the caller's entries into it, so later
     * changes to the caller's list are not seen until setData runs again.
     */
    private List<AvatarScriptSelRoleResponse> list = new ArrayList<AvatarScriptSelRoleResponse>();

    /**
     * Stays null until setSelectedListener is called; taps are ignored while it is null.
     */
    private OnItemFocusListener listener;

    public interface OnItemFocusListener {
        /**
         * Receives the tapped row's position, its entry and a flag; the boolean it returns is not
         * read by this adapter.
         */
        boolean onItemCheckSelected(int position, Object item, boolean isCheck);
    }

    public Adapter_Select_Image(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears and refills the list in place, then redraws every row. A null or empty argument
     * leaves the adapter empty, e.g. setData(null) makes getItemCount return 0.
     */
    public void setData(List<AvatarScriptSelRoleResponse> bean) {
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
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_my_script_select_image, parent, false);
        //实例化viewholder
        ContentHolder vh = new ContentHolder(v);
        return vh;
    }

    //绑定控件
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The size check keeps get from running on an empty list. RecyclerView only binds
        // positions below getItemCount, so the index is in range.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }


    //获取数据的数量
    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }


    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarScriptSelRoleResponse person) {
        if (mHolder == null) return;


        if (person != null) {
            // The cover drawable is shown while the image loads and again if loading fails.
            Glide.with(mCtx).load(person.getHalfUrl())
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(mHolder.img_imageCover);
            mHolder.tv_item_RoleName.setText(person.getName());
            // The banner appears only for a non-blank crew name. The GONE branch is needed because
            // holders are reused and may still show the banner from an earlier row.
            if (StringUtil.isNotBlank(person.getCrewName())) {
                mHolder.rl_NameBg.setVisibility(View.VISIBLE);
                mHolder.item_tv_roomSetting_SceneName.setText(person.getCrewName());
            } else {
                mHolder.rl_NameBg.setVisibility(View.GONE);
            }

            // Each bind replaces the holder's previous click handler. The new handler passes the
            // position and entry captured at bind time, with the flag always true.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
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


        private AppCompatImageView img_imageCover;

        private AppCompatTextView tv_item_RoleName;

        private RelativeLayout rl_NameBg;

        private AppCompatTextView item_tv_roomSetting_SceneName;


        /**
         * Looks up the row's views once per holder, so binding does not search the layout again.
         */
        public ContentHolder(View itemView) {
            super(itemView);

            img_imageCover = (AppCompatImageView) itemView.findViewById(R.id.img_imageCover);
            tv_item_RoleName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_RoleName);

            rl_NameBg = (RelativeLayout) itemView.findViewById(R.id.rl_NameBg);
            item_tv_roomSetting_SceneName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_roomSetting_SceneName);
        }
    }

    /**
     * Rows that are already bound also use the new listener, because their handlers read the field
     * at tap time.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
