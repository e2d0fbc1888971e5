/*
 * Shows a live room's audience as a RecyclerView with one row per Entity_Modelling_Live_Watch
 * followed by a single footer row. setDatas replaces the adapter's list and rebinds everything.
 * getItemCount and getItemViewType together place the footer at index mData.size(), and
 * onBindViewHolder fills only list rows. Each list row shows a 1-based rank, a head image sized by
 * whether the watcher has a role, an optional role label, a nickname and a gender icon. Taps go to
 * the FriendsLookListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * todo 观众列表
 */
public class Adapter_Modelling_Live_Watch_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned list, cleared and refilled by setDatas; getItemViewType reads its size to
     * locate the footer.
     */
    private List<Entity_Modelling_Live_Watch> mData = new ArrayList<>();
    private final Context mContext;

    /**
     * View type constants; onCreateViewHolder inflates the footer for any type other than
     * TYPE_LISTSHOW.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;

    public Adapter_Modelling_Live_Watch_List(Context context) {
        mContext = context;
    }

    /**
     * The argument must be non-null, since ArrayList.addAll throws NullPointerException for null.
     * An empty list leaves mData empty, which makes getItemCount 0 and removes the footer as well.
     */
    public void setDatas(List<Entity_Modelling_Live_Watch> lookInfoEntities) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(lookInfoEntities);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // List rows use adapter_game_watch_list; everything else, in practice only TYPE_FOOTER,
        // gets the smart footer layout.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_game_watch_list, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Footer rows skip binding. For list rows the position indexes mData directly because the
        // footer comes after the last entry.
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder mHolder = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                // The rank is 1-based: position 0 shows 1.
                mHolder.tv_dialog_number.setText((position + 1) + "");
                // Loads the user head before the size decision below; the non-role branch loads
                // the same URL again after resizing.
                if (StringUtil.isNotBlank(mData.get(position).getUserHeadImg())) {
                    Glide.with(mContext).load(mData.get(position).getUserHeadImg())
                            .placeholder(R.drawable.picture_frame_empty)
                            .error(R.drawable.picture_frame_empty)
                            .into(mHolder.item_game_Gift_User_headImg);
                } else {
                    // clear cancels any pending Glide request on this recycled view so it cannot
                    // later overwrite the default icon set next.
                    Glide.with(mContext).clear(mHolder.item_game_Gift_User_headImg);
                    mHolder.item_game_Gift_User_headImg.setImageResource(R.drawable.icon_default_headicon);
                }

                // The cast means the head view's parent in the row layout must be a
                // RelativeLayout. The params are edited in place and reapplied with
                // setLayoutParams below, which requests a new layout pass.
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mHolder.item_game_Gift_User_headImg.getLayoutParams();
                // A positive avatar role id shrinks the user head to 20dp and shows the role frame
                // with the role head. Zero or a negative id keeps a 48dp head and hides the frame.
                if(mData.get(position).getAvatarRoleId()>0){
                    layoutParams.width = DisplayUtil.dip2px(mContext,20);
                    layoutParams.height = DisplayUtil.dip2px(mContext,20);
                    mHolder.cl_item_role_img_bg.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotBlank(mData.get(position).getHeadUrl())) {
                        Glide.with(mContext).load(mData.get(position).getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(mHolder.friends_headImg);
                    } else {
                        mHolder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                    }
                }else{
                    layoutParams.width = DisplayUtil.dip2px(mContext,48);
                    layoutParams.height = DisplayUtil.dip2px(mContext,48);
                    mHolder.cl_item_role_img_bg.setVisibility(View.GONE);
                    if (StringUtil.isNotBlank(mData.get(position).getUserHeadImg())) {
                        Glide.with(mContext).load(mData.get(position).getUserHeadImg())
                                .placeholder(R.drawable.picture_frame_empty)
                                .error(R.drawable.picture_frame_empty)
                                .into(mHolder.item_game_Gift_User_headImg);
                    } else {
                        Glide.with(mContext).clear(mHolder.item_game_Gift_User_headImg);
                        mHolder.item_game_Gift_User_headImg.setImageResource(R.drawable.icon_default_headicon);
                    }
                }
                mHolder.item_game_Gift_User_headImg.setLayoutParams(layoutParams);

                // A non-blank VC name shows the role label and restores the nickname's original
                // layout colors saved in the holder. Otherwise the label is hidden and the
                // nickname turns gray.
                if (StringUtil.isNotBlank(mData.get(position).getName())) {
                    mHolder.role_Name.setVisibility(View.VISIBLE);
                    mHolder.friends_name.setTextColor(mHolder.friends_name_colors);
                    mHolder.role_Name.setText("Ta的VC：" + mData.get(position).getName());
                } else {
                    mHolder.role_Name.setVisibility(View.GONE);
                    mHolder.friends_name.setTextColor(Color.parseColor("#AFB7C5"));
                }

                // The nickname text is cleared when it is blank.
                if (StringUtil.isNotBlank(mData.get(position).getUserNickName())) {
                    mHolder.friends_name.setText(mData.get(position).getUserNickName());
                } else {
                    mHolder.friends_name.setText("");
                }

                //todo 性别样式 10男 20女
                if(mData.get(position).getSex()!=null){
                    // Reached only when sex is non-null, because these comparisons unbox the value
                    // and would throw on null.
                    if (mData.get(position).getSex() == 10) {
                        // TODO: 男
                        mHolder.img_vlog_details_gender.setVisibility(View.VISIBLE);
                        mHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                    } else if (mData.get(position).getSex() == 20) {
                        // TODO: 女
                        mHolder.img_vlog_details_gender.setVisibility(View.VISIBLE);
                        mHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                    } else {
                        // TODO: 无性别
                        mHolder.img_vlog_details_gender.setVisibility(View.GONE);
                    }
                }else {
                    // A null sex hides the gender icon, the same as any value other than 10 or 20.
                    mHolder.img_vlog_details_gender.setVisibility(View.GONE);
                }


                // The listener reads mData at click time at the position captured here, and always
                // passes 0 as the id.
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(position, 0, mData.get(position));
                        }
                    }
                });
            }

        } else {
            FooterViewHolder vh = (FooterViewHolder) holder;
        }

    }

    @Override
    public int getItemCount() {
        // The footer row is added only when there is data: 3 watchers give 4 rows, with positions
        // 0 to 2 as list rows and 3 as the footer. An empty list gives 0 rows and no footer.
        return mData != null && mData.size() > 0 ? mData.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The index just past the last entry is the footer; getItemCount never reports a position
        // beyond it.
        if (position == mData.size()) {
            //TYPE_FOOTER
            return TYPE_FOOTER;
        }
        //TYPE_LISTSHOW
        return TYPE_LISTSHOW;
    }


    /**
     * Inner, non-static class, so each holder keeps a reference to the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView friends_headImg;
        private final View_CustomRoundHeadView item_game_Gift_User_headImg;
        private final TextView friends_name;
        private final ColorStateList friends_name_colors;
        private final AppCompatImageView img_vlog_details_gender;
        private final AppCompatTextView tv_dialog_number;
        private final TextView role_Name;
        private final Layout_CustomRoundRelativeLayout cl_item_role_img_bg;


        public ViewHolder(View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            item_game_Gift_User_headImg = itemView.findViewById(R.id.item_game_Gift_User_headImg);
            friends_name = itemView.findViewById(R.id.friends_Name);
            // Saved once from the inflated layout so binding can restore the original text colors
            // after a row was grayed.
            friends_name_colors = friends_name.getTextColors();
            img_vlog_details_gender = itemView.findViewById(R.id.img_vlog_details_gender);
            tv_dialog_number = itemView.findViewById(R.id.tv_dialog_number);
            role_Name=itemView.findViewById(R.id.role_Name);
            cl_item_role_img_bg=itemView.findViewById(R.id.cl_item_role_img_bg);
        }
    }

    /**
     * Footer contents stay as inflated; onBindViewHolder only casts this holder and sets nothing.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            smart_footer_text = (TextView) itemView.findViewById(R.id.smart_footer_text);
        }
    }

    /**
     * Package-private and possibly null; taps are ignored until setFriendsLookListener sets it.
     */
    FriendsLookListener mFriendsLookListener;

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the row position, so an id identifies a position and not a particular watcher.
        return position;
    }

    /**
     * Implementations receive the row position, an id that this adapter always passes as 0, and
     * the Entity_Modelling_Live_Watch typed as Object.
     */
    public interface FriendsLookListener {
        //todo 点击
        void onLookClick(int position, int id, Object userBaseInfo);

    }
}
