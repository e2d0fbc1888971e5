/*
 * Shows user search results in a RecyclerView, with one row per Entity_Search_Find followed by a
 * single footer row. setDatas replaces the adapter's own list and triggers a full rebind.
 * getItemCount and getItemViewType together put the footer at index size, and onCreateViewHolder
 * and onBindViewHolder choose the layout and holder by that type. Each row binds the avatar, the
 * gender and ranking icons, the name, the remark and a follow button whose label comes from
 * followCount and fansCount; the button is hidden on the signed-in user's own row. Taps on the row
 * and on the button go to the FriendsLookListener given through setFriendsLookListener.
 */
package com.calnonor.app.imrevision.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Search_Find;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Friends_Search extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type constants: the footer is type 0 and every data row is type 1. onCreateViewHolder
     * inflates adapter_messagelist_search_item for type 1 and smart_footer_view for any other
     * type.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = TYPE_FOOTER + 1;
    private final Context mContext;
    /**
     * Holds the adapter's own list of results. setDatas refills it in place rather than keeping
     * the caller's list, so later changes to that list do not reach the adapter.
     */
    private List<Entity_Search_Find> mData = new ArrayList<>();
    private OnItemSelectedListener listener;

    public Adapter_Friends_Search(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces all rows: it clears the list, copies the new entries and then calls
     * notifyDataSetChanged to rebind every visible row. A null or empty argument leaves the list
     * empty, so getItemCount returns 0 and not even the footer is shown.
     */
    public void setDatas(List<Entity_Search_Find> lookInfoEntities) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
            mData.addAll(lookInfoEntities);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_messagelist_search_item, parent, false);
            return new ViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_LISTSHOW) {

            // Read again on every bind. When no user is signed in it is null, and the follow
            // button then stays visible on every row.
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();

            final ViewHolder holder1 = (ViewHolder) holder;

            if (mData != null && mData.size() > 0) {
                if (StringUtil.isNotBlank(mData.get(position).getHeadImg())) {
                    Glide.with(mContext)
                            .load(mData.get(position).getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder1.friends_headImg);
                } else {
                    holder1.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }

                // Gender icon: 10 selects icon_sex_man, 20 selects icon_sex_woman, and any other
                // value hides the icon. Every branch sets visibility, so a recycled view never
                // keeps the previous row's state.
                if (mData.get(position).getSex() == 10) {
                    holder1.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    holder1.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (mData.get(position).getSex() == 20) {
                    holder1.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    holder1.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    holder1.img_vlog_details_gender.setVisibility(View.GONE);
                }

                // Values 1, 4 and 3 show the ranking badge, each with its own drawable. Any other
                // value hides the badge.
                if (mData.get(position).getListType() > 0) {
                    holder1.img_icon_ran_king.setVisibility(View.VISIBLE);
                    if (mData.get(position).getListType() == 1) {
                        holder1.img_icon_ran_king.setImageResource(R.drawable.icon_rank_bangdan);
                    } else if (mData.get(position).getListType() == 4) {
                        holder1.img_icon_ran_king.setImageResource(R.drawable.icon_rank_hepai);
                    } else if (mData.get(position).getListType() == 3) {
                        holder1.img_icon_ran_king.setImageResource(R.drawable.icon_rank_xinren);
                    } else {
                        holder1.img_icon_ran_king.setVisibility(View.GONE);
                    }
                } else {
                    holder1.img_icon_ran_king.setVisibility(View.GONE);
                }
                holder1.friends_name.setText(mData.get(position).getNickName());

                // A null or empty remark falls back to a fixed placeholder text.
                if (!TextUtils.isEmpty(mData.get(position).getRemark()) && !"".equals(mData.get(position).getRemark())) {
                    holder1.friends_content.setText(mData.get(position).getRemark());
                } else {
                    holder1.friends_content.setText("这家伙很懒，什么也没写");
                }


                // The signed-in user's own row hides the follow button. The label below is set
                // either way.
                if (userEntity != null && userEntity.getUserId() == mData.get(position).getUserId()) {
                    holder1.friends_text.setVisibility(View.GONE);
                } else {
                    holder1.friends_text.setVisibility(View.VISIBLE);
                }

                // The label and background come from the two counts. If both are at least 1, the
                // row gets the mutual label. If followCount is at least 1 and fansCount is 0, it
                // gets the followed label on the same background. If followCount is 0, it gets the
                // plain follow label on bg_friends_look_shape1. For example, followCount 1 with
                // fansCount 0 takes the second branch.
                if (mData.get(position).getFollowCount() >= 1 && mData.get(position).getFansCount() >= 1) {
                    holder1.friends_text.setBackgroundResource(R.drawable.tv_im_my_follow);
                    holder1.friends_text.setText("已互粉");
                } else if (mData.get(position).getFollowCount() >= 1 && mData.get(position).getFansCount() < 1) {
                    holder1.friends_text.setBackgroundResource(R.drawable.tv_im_my_follow);
                    holder1.friends_text.setText("已关注");
                } else {
                    holder1.friends_text.setBackgroundResource(R.drawable.bg_friends_look_shape1);
                    holder1.friends_text.setText("关注");
                }

                // Passes the row's userId, its current followCount and the position captured at
                // bind time to onUserLookClick. The adapter changes no data here, so the label
                // changes only after the entity is updated and the row is rebound.
                holder1.friends_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onUserLookClick(mData.get(position).getUserId(), mData.get(position).getFollowCount(), position);
                        }
                    }
                });

                // A tap anywhere else on the row passes only the userId to onLookClick.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(mData.get(position).getUserId());
                        }
                    }
                });
            }

        } else {
            FooterViewHolder holder1 = (FooterViewHolder) holder;
        }
    }

    /**
     * Adds one slot for the footer: 3 results give 4 items, with positions 0 to 2 as rows and
     * position 3 as the footer. An empty list gives 0.
     */
    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size() + 1;
        } else {
            return 0;
        }
    }

    /**
     * The index equal to the list size is the footer, and every lower index is a data row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_LISTSHOW;
        }
    }

    /**
     * Row ids are simply their positions, so they change when the list is replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the row's views once, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView friends_headImg;
        private final TextView friends_name;
        private final TextView friends_content;
        private final TextView friends_text;
        private final AppCompatImageView img_vlog_details_gender;
        private final AppCompatImageView img_icon_ran_king;

        public ViewHolder(View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            friends_name = itemView.findViewById(R.id.friends_Name);
            friends_content = itemView.findViewById(R.id.friends_Content);
            friends_text = itemView.findViewById(R.id.friends_text);
            img_vlog_details_gender = itemView.findViewById(R.id.img_vlog_details_gender);
            img_icon_ran_king = itemView.findViewById(R.id.img_icon_ran_king);
        }
    }

    /**
     * Holds the footer view; onBindViewHolder binds nothing into it.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            smart_footer_text = itemView.findViewById(R.id.smart_footer_text);
        }
    }

    /**
     * Receives row and follow-button taps. While it is null, both kinds of tap are ignored.
     */
    FriendsLookListener mFriendsLookListener;

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        this.mFriendsLookListener = friendsLookListener;
    }

    /**
     * onLookClick receives taps on the whole row. onUserLookClick receives taps on the follow
     * button, which also carry followCount and position.
     */
    public interface FriendsLookListener {
        void onLookClick(long userId);

        void onUserLookClick(long userId, int followCount, int position);
    }

}
