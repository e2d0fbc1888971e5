/*
 * Binds Entity_Master members to rows showing avatar, nickname, remark, gender icon and a ranking
 * badge, and reports a tapped row to a single OnItemSelectedListener. setData copies the caller's
 * members into a list the adapter owns and redraws everything. getItemCount and onBindViewHolder
 * read only that copy, and dealWithViewHolder fills the views each ViewHolder looked up once.
 * Avatars load through Glide, and the default head icon is used when StringUtil rejects the link
 * or the load fails.
 */
package com.calnonor.app.ui.moderator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Master;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ModeratorTeam_List extends RecyclerView.Adapter<Adapter_ModeratorTeam_List.ViewHolder> {
    /**
     * Used both to inflate rows and as the context for Glide requests.
     */
    private final Context mCtx;

    public Adapter_ModeratorTeam_List(Context ctx) {
        this.mCtx = ctx;
    }

    //头像列表集合
    private List<Entity_Master> moderatorList = null;

    /**
     * Copies the elements rather than keeping bData, so later edits to the caller's list do not
     * reach the adapter until setData runs again; a null bData leaves an empty list.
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
        // Only one listener is kept: a later call replaces the earlier one, and null stops taps
        // from being reported.
        this.listener = listener;
    }

    @Override
    public Adapter_ModeratorTeam_List.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_moderator_team_list, parent, false));
    }

    @Override   //对viewholder进行初始化,
    public void onBindViewHolder(ViewHolder viewHolder, int position) { //position 绑定位置
        // get(position) runs only on a non-empty list; getItemCount already returns 0 for a null
        // or empty list, so no bind happens then.
        if (moderatorList != null && moderatorList.size() > 0) {
            dealWithViewHolder(viewHolder, position, moderatorList.get(position));
        }
    }

    @Override   //数据源个数
    public int getItemCount() {
        return moderatorList != null && moderatorList.size() > 0 ? moderatorList.size() : 0;
    }
    //3.处理对应的个体视图

    private void dealWithViewHolder(final ViewHolder viewHolder, final int position, final Entity_Master headUrl) {
        // A null member binds nothing, so the row keeps the content it had.
        if (headUrl != null) {
            if (StringUtil.isLegalLink(headUrl.getHeadImg())) {//头像链接对
                Glide.with(mCtx)
                        .load(headUrl.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.img_moderator_team_headImg);
            } else {
                // Clearing first cancels any Glide load still pending on this recycled view, so a
                // late image for an earlier member cannot replace the default icon.
                Glide.with(mCtx).clear(viewHolder.img_moderator_team_headImg);
                viewHolder.img_moderator_team_headImg.setImageResource(R.drawable.icon_default_headicon);
            }
            // Concatenating with an empty string turns a null nickname or remark into the text
            // null instead of throwing.
            viewHolder.tv_user_name.setText("" + headUrl.getNickName());//昵称
            viewHolder.tv_user_remak.setText("" + headUrl.getRemark());//个性签名
            //性别判断
            if (headUrl.getSex() == 10) {
                // Sex 10 gets the male icon and 20 the female icon; any other value leaves
                // img_gender unchanged.
                viewHolder.img_gender.setImageResource(R.drawable.icon_sex_man);
            } else if (headUrl.getSex() == 20) {
                viewHolder.img_gender.setImageResource(R.drawable.icon_sex_woman);
            }
            //排名类型: 0=没有排名，1=榜单，3=新人榜，4=合派榜
            if (headUrl.getListType() > 0) {//榜单类型
                // Any positive listType shows the badge, but only 1, 3 and 4 set an image; a value
                // of 2, for example, makes the badge visible with the image it already had.
                viewHolder.img_icon_ran_king.setVisibility(View.VISIBLE);
                if (headUrl.getListType() == 1) {
                    viewHolder.img_icon_ran_king.setImageResource(R.drawable.icon_rank_bangdan);
                } else if (headUrl.getListType() == 4) {
                    viewHolder.img_icon_ran_king.setImageResource(R.drawable.icon_rank_hepai);
                } else if (headUrl.getListType() == 3) {
                    viewHolder.img_icon_ran_king.setImageResource(R.drawable.icon_rank_xinren);
                }
            } else {//0 不展示图片
                // Zero or negative hides the badge and frees its space.
                viewHolder.img_icon_ran_king.setVisibility(View.GONE);
            }

            // The click handler is reinstalled on each bind, so the captured position and member
            // match the current item. It reads listener at tap time, so a listener set after
            // binding still receives taps. type is always 0 and data is the member itself.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, headUrl);
                    }
                }
            });
        }

    }

    //1.创建viewholder持有者
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView img_moderator_team_headImg;//头像
        private final AppCompatImageView img_gender;//性别
        private final AppCompatTextView tv_user_name,//昵称
                tv_user_remak;//个性签名
        private final AppCompatImageView img_icon_ran_king;//榜单图标

        /**
         * Each view is looked up once per holder, so binding does not repeat findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            img_moderator_team_headImg = itemView.findViewById(R.id.img_moderator_team_headImg);
            img_gender = itemView.findViewById(R.id.img_gender);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_user_remak = itemView.findViewById(R.id.tv_user_remak);
            img_icon_ran_king = itemView.findViewById(R.id.img_icon_ran_king);
        }
    }
}
