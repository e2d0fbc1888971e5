/*
 * Lists the users watching a live stream, each row showing an avatar, a gender icon and a
 * nickname, with one footer row after the last user. setDatas replaces the rows. getItemCount adds
 * a footer slot whenever the list is not empty, and getItemViewType marks the slot just past the
 * last user as the footer, so onCreateViewHolder and onBindViewHolder branch on that type. Clicks
 * on a user row go to the FriendsLookListener from setFriendsLookListener; the footer row gets no
 * data and no click handling.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Live_Follow;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 直播的观看人数列表
 * */
public class Adapter_Live_Onlooker_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //int
    private final int TYPE_FOOTER = 0;
    /**
     * TYPE_FOOTER marks the extra last slot and TYPE_LISTSHOW every user row; onCreateViewHolder
     * treats any type other than TYPE_LISTSHOW as the footer.
     */
    private final int TYPE_LISTSHOW = 1;

    //Context
    private final Context mContext;
    private List<Entity_Live_Follow> mData = new ArrayList<>();

    public Adapter_Live_Onlooker_List(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Empties and refills the existing list, then redraws all rows. The entries are copied in, so
     * later changes to the caller's list do not reach the adapter.
     */
    public void setDatas(List<Entity_Live_Follow> lookInfoEntities) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(lookInfoEntities);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_live_onlooker_user_list, viewGroup, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, viewGroup, false);
            return new FooterViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type check keeps the footer slot, whose index equals mData.size(), away from
        // mData.get, where that index would be out of range.
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                // A blank avatar URL sets the default icon directly. A non-blank one also uses the
                // default icon as placeholder and error image, so a failed load still leaves a
                // head image.
                if (StringUtil.isNotBlank(mData.get(position).getHeadImg())) {
                    Glide.with(mContext).load(mData.get(position).getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.friends_headImg);
                } else {
                    viewHolder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }
                // Sex 10 shows the icon_sex_man drawable, 20 shows icon_sex_woman, and any other
                // value hides the icon. Hiding is needed so a reused row does not keep the
                // previous user's icon.
                if (mData.get(position).getSex() == 10) {
                    viewHolder.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (mData.get(position).getSex() == 20) {
                    viewHolder.img_vlog_details_gender.setVisibility(View.VISIBLE);
                    viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    viewHolder.img_vlog_details_gender.setVisibility(View.GONE);
                }
                viewHolder.friends_name.setText(mData.get(position).getNickName());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mFriendsLookListener) {
                            // Looks the user up again by the position captured at bind time and
                            // passes it along with fromWhere fixed at 0.
                            mFriendsLookListener.onLookClick(position, 0, mData.get(position));
                        }
                    }
                });
            }
        } else {
            // The footer is only cast; its text stays as the layout defines it.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size plus one slot for the footer. For example, 5 users give 6 slots, with
        // the footer at index 5. An empty list gives 0, so the footer only appears when there are
        // users.
        return mData != null && mData.size() > 0 ? mData.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot equal to the list size is the footer. setDatas keeps mData non-null, so
        // the size can always be read.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_LISTSHOW;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView friends_headImg;
        private final TextView friends_name;
        private final AppCompatImageView img_vlog_details_gender;

        public ViewHolder(View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            friends_name = itemView.findViewById(R.id.friends_Name);
            img_vlog_details_gender = itemView.findViewById(R.id.img_vlog_details_gender);
        }
    }

    //底部刷新的布局
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            smart_footer_text = itemView.findViewById(R.id.smart_footer_text);
        }
    }

    FriendsLookListener mFriendsLookListener;

    public void setFriendsLookListener(FriendsLookListener look) {
        mFriendsLookListener = look;
    }

    /**
     * 回调监听
     */
    public interface FriendsLookListener{
        public void onLookClick(int position, final int fromWhere, Object mObject);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
