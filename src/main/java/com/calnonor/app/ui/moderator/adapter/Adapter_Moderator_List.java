/*
 * Binds Entity_Master moderators to rows that show only an avatar, and reports taps to a single
 * OnItemSelectedListener. setData copies the members into a list the adapter owns and redraws.
 * onBindViewHolder passes each member to dealWithViewHolder, which loads the avatar through Glide
 * and installs the click handler.
 */
package com.calnonor.app.ui.moderator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Master;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Moderator_List extends RecyclerView.Adapter<Adapter_Moderator_List.ViewHolder> {
    private final Context mCtx;
    public Adapter_Moderator_List(Context ctx) {
        this.mCtx = ctx;
    }


    //2.设置数据
    private List<Entity_Master> moderatorList = null;

    /**
     * Copies the elements rather than keeping bData; a null bData leaves an empty list.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<Entity_Master> bData) {
        if (moderatorList == null) {
            moderatorList = new ArrayList<>();
        } else {
            this.moderatorList.clear();
        }
        if (bData != null) {
            this.moderatorList.addAll(bData);
        }
        notifyDataSetChanged();

    }

    private OnItemSelectedListener listener = null;

    //接口回传数据
    public void setSelectedListener(OnItemSelectedListener listener) {
        // Only one listener is kept; a later call replaces it, and null stops taps from being
        // reported.
        this.listener = listener;
    }

    @Override
    public Adapter_Moderator_List.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_moderator_list, parent, false));
    }

    @Override   //对viewholder进行初始化,
    public void onBindViewHolder(ViewHolder viewHolder, int position) { //position 绑定位置
        if (moderatorList != null && moderatorList.size() > 0) {
            // Reached only with a non-empty list, since getItemCount returns 0 for a null or empty
            // one.
            dealWithViewHolder(viewHolder, position, moderatorList.get(position));
        }
    }

    @Override   //数据源个数
    public int getItemCount() {
        return moderatorList != null && moderatorList.size() > 0 ? moderatorList.size() : 0;
    }
    //3.处理对应的个体视图

    private void dealWithViewHolder(final ViewHolder viewHolder, final int position,final Entity_Master ModeratorUrl) {


        // Any exception while binding, for example a null member failing at getHeadImg, is printed
        // here instead of propagating out of onBindViewHolder.
        try {
            if (StringUtil.isLegalLink(ModeratorUrl.getHeadImg())) {//头像链接对
                Glide.with(mCtx)
                        .load(ModeratorUrl.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.moderator_headImg);
            } else {
                // Clearing cancels a pending Glide load on this recycled view, so an earlier
                // member's image cannot arrive after the default icon is set.
                Glide.with(mCtx).clear(viewHolder.moderator_headImg);
                viewHolder.moderator_headImg.setImageResource(R.drawable.icon_default_headicon);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The data argument is the whole member list, not one member, so the
                        // receiver finds the tapped moderator by indexing it with position.
                        listener.onItemSelected(position, 0, moderatorList);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();//主持团队  逻辑防崩溃
        }
    }


    //1.创建viewholder持有者
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView moderator_headImg;
        public ViewHolder(View itemView) {
            super(itemView);
            // The avatar view is looked up once per holder and reused on every bind.
            moderator_headImg = itemView.findViewById(R.id.moderator_headImg);
        }
    }
}
