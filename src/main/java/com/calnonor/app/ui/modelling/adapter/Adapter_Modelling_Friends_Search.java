/*
 * Lists AvatarFriendResponse search results as rows with a head image, a gender icon and the role
 * name, and appends one footer row from smart_footer_view after the last result. getItemCount and
 * getItemViewType together put the footer at index mData.size(), and onCreateViewHolder and
 * onBindViewHolder branch on that type. A row tap goes to FriendsLookListener.onLookClick with the
 * entry, and a tap on friends_text goes to onUserLookClick. friends_text is hidden on the entry
 * whose user id matches the user entity held by VCApplication.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarFriendResponse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Friends_Search extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemSelectedListener listener;
    private List<AvatarFriendResponse> mData = new ArrayList<>();
    private final Context mContext;

    /**
     * View type codes: 0 is the footer and 1 a result row; getItemViewType returns one of them and
     * onCreateViewHolder inflates by it.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;

    public Adapter_Modelling_Friends_Search(Context context) {
        mContext = context;
    }

    /**
     * Copies the results into mData; null or empty input leaves zero rows and, through
     * getItemCount, no footer either.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setDatas(List<AvatarFriendResponse> lookInfoEntities) {
        if (mData == null)
            mData = new ArrayList<>();
        else
            mData.clear();

        if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
            mData.addAll(lookInfoEntities);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets the footer layout.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_modelling_friends_search_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Branches on the type computed for this position; only result rows read mData.
        int items = getItemViewType(position);
        if (items == TYPE_LISTSHOW) {
            // Read on each bind, so the own-entry check follows whatever user entity the
            // application holds at that moment; a null entity shows friends_text on every row.
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();

            ViewHolder holder1 = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                // Blank URLs skip Glide and show the default head icon directly; with a URL, the
                // same icon is Glide's placeholder and error image.
                if (StringUtil.isNotBlank(mData.get(position).getRoleHeadUrl())) {
                    Glide.with(mContext)
                            .load(mData.get(position).getRoleHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder1.friends_headImg);
                } else {
                    holder1.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }

                // Role sex 10 shows the man icon, 20 the woman icon, and any other value hides the
                // gender view.
                if (mData.get(position).getRoleSex() == 10) {
                    holder1.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    holder1.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (mData.get(position).getRoleSex() == 20) {
                    holder1.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    holder1.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    holder1.img_vlog_details_gender.setVisibility(View.GONE);
                }

                holder1.friends_name.setText(mData.get(position).getRoleName());
                // The content line is hidden on every result row.
                holder1.friends_content.setVisibility(View.GONE);

                if (userEntity != null && userEntity.getUserId() == mData.get(position).getUserId()) {
                    holder1.friends_text.setVisibility(View.GONE);
                } else {
                    holder1.friends_text.setVisibility(View.VISIBLE);
                }

                // The click reads mData.get(position) when tapped, not when bound, so it uses the
                // entry at the bound index at click time; the start type argument is always 0
                // here.
                holder1.friends_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onUserLookClick(mData.get(position).getUserId(), 0, mData.get(position).getAvatarRoleId(), position);
                        }
                    }
                });

                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(mData.get(position));
                        }
                    }
                });
            }
        } else {
            // The footer needs no data; its holder is only cast.
            FooterViewHolder holder1 = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            // Example: 3 results give 4 rows, with indices 0 to 2 as results and index 3 as the
            // footer; 0 results give 0 rows, so a footer never appears alone.
            return mData.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int poistion) {
        // Only index mData.size() is the footer; every lower index is a result row.
        return (poistion == mData.size()) ? TYPE_FOOTER : TYPE_LISTSHOW;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an entry's id changes whenever rows shift.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView friends_headImg;
        private final TextView friends_name;
        private final TextView friends_content;
        private final TextView friends_text;
        private final AppCompatImageView img_vlog_details_gender;

        public ViewHolder(View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            friends_name = itemView.findViewById(R.id.friends_Name);
            friends_content = itemView.findViewById(R.id.friends_Content);
            friends_text = itemView.findViewById(R.id.friends_text);
            img_vlog_details_gender = itemView.findViewById(R.id.img_vlog_details_gender);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            smart_footer_text = itemView.findViewById(R.id.smart_footer_text);
        }
    }

    /**
     * Package-private and null until setFriendsLookListener is called; both row clicks check it
     * first.
     */
    FriendsLookListener mFriendsLookListener;

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }

    /**
     * onLookClick gets the whole entry; onUserLookClick gets the entry's user id, a start type,
     * the avatar role id in the parameter named life, and the row position.
     */
    public interface FriendsLookListener {
        void onLookClick(AvatarFriendResponse lookInfoEntitie);

        void onUserLookClick(long userId, int startType, long life, int pos);
    }
}
