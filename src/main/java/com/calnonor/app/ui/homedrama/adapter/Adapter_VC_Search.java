/*
 * Shows user search results as rows, followed by one footer row, in a RecyclerView. setDatas
 * replaces the adapter's own list. getItemCount adds a slot for the footer only when there are
 * results, and getItemViewType marks the slot after the last result as that footer. Each result
 * row shows an avatar, a gender icon and a name. It hides the friends_text view on the signed-in
 * user's own row. Taps on the row or on friends_text go to the FriendsLookListener set by
 * setFriendsLookListener.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarRoleSearchResponse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_VC_Search extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemSelectedListener listener;
    /**
     * View type codes: 0 marks the footer row and 1 a search result row, and onCreateViewHolder
     * inflates a different layout for each.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;
    /**
     * Owned by the adapter; setDatas copies results into it rather than keeping the caller's list.
     */
    private List<AvatarRoleSearchResponse> mData = new ArrayList<>();
    private final Context mContext;

    /**
     * Empties the current results, copies in the new ones when non-null and non-empty, then
     * rebinds every row; with null or empty input nothing is shown, not even the footer.
     */
    public void setDatas(List<AvatarRoleSearchResponse> lookInfoEntities) {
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

    public Adapter_VC_Search( Context Context) {
        this.mContext = Context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_LISTSHOW gets the footer layout and holder.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_modelling_friends_search_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            // The signed-in user is read on each bind, so the own-row check below uses whoever is
            // signed in at that moment.
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            ViewHolder viewHolder = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {

                // A blank head URL sets the default avatar directly instead of going through
                // Glide, and a failed load falls back to the same default image.
                if (StringUtil.isNotBlank(mData.get(position).getHeadUrl())) {
                    Glide.with(mContext).load(mData.get(position).getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.friends_headImg);
                } else {
                    viewHolder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }


                // Every branch sets the gender icon's visibility: 10 shows the man icon, 20 the
                // woman icon, and any other value hides it, so a recycled row never keeps the
                // previous user's icon.
                if (mData.get(position).getSex() == 10) {
                    //男
                    viewHolder.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);

                } else if (mData.get(position).getSex() == 20) {
                    //女
                    viewHolder.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    //未知
                    viewHolder.img_vlog_details_gender.setVisibility(View.GONE);
                }
                viewHolder.friends_name.setText(mData.get(position).getName());
                // The content line is hidden on every search result row.
                viewHolder.friends_content.setVisibility(View.GONE);

                // friends_text is hidden only when the row's userId equals the signed-in user's
                // id; when no user is signed in, it stays visible.
                if (userEntity != null && userEntity.getUserId() == mData.get(position).getUserId()) {
                    viewHolder.friends_text.setVisibility(View.GONE);
                } else {
                    viewHolder.friends_text.setVisibility(View.VISIBLE);
                }


                // Both handlers keep the position from bind time and read mData when tapped.
                // onUserLookClick receives the user id, type 0, the avatar role id and that
                // position.
                viewHolder.friends_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onUserLookClick(mData.get(position).getUserId(),  0, mData.get(position).getAvatarRoleId(), position);
                        }
                    }
                });

                // A tap on the row itself passes the whole result entry to onLookClick.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(mData.get(position));
                        }

                    }
                });


            }
        } else {
            // Footer rows take no per-position data, so nothing is bound here.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

        }
    }

    /**
     * With 3 results the count is 4: positions 0 to 2 are result rows and position 3 is the
     * footer.
     */
    @Override
    public int getItemCount() {
        // one extra slot for the footer
        return (mData != null && mData.size() > 0) ? mData.size() + 1 : 0;
    }


    /**
     * The id equals the adapter position, so it changes whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only the index one past the last result is the footer; every lower index is a result row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == mData.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_LISTSHOW;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView friends_headImg;
        private final TextView friends_name;
        private final TextView friends_content;
        private final TextView friends_text;
        private final AppCompatImageView img_vlog_details_gender;


        public ViewHolder(View itemView) {
            super(itemView);
            friends_headImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.friends_headImg);
            friends_name = (TextView) itemView.findViewById(R.id.friends_Name);
            friends_content = (TextView) itemView.findViewById(R.id.friends_Content);
            friends_text = (TextView) itemView.findViewById(R.id.friends_text);
            img_vlog_details_gender = (AppCompatImageView) itemView.findViewById(R.id.img_vlog_details_gender);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            smart_footer_text = (TextView) itemView.findViewById(R.id.smart_footer_text);
        }
    }

    /**
     * Null until setFriendsLookListener is called; taps on rows and on friends_text do nothing
     * while it is null.
     */
    FriendsLookListener mFriendsLookListener;

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }

    /**
     * onLookClick serves taps on a whole result row, and onUserLookClick serves taps on its
     * friends_text view.
     */
    public interface FriendsLookListener {

        void onLookClick(AvatarRoleSearchResponse entities);

        void onUserLookClick(long userID, int type, long avatarRoleId,int position);
    }
}
