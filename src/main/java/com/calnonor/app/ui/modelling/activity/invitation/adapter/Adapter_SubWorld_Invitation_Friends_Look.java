/*
 * Shows followed users in a multi-select list and adds one footer row after the last entry.
 * getItemCount reports one more item than there are entries, and getItemViewType marks the
 * position just past the data as TYPE_FOOTER. onCreateViewHolder then inflates either a user row
 * or the footer layout. User rows are bound, toggled and read back as in the Fons adapter:
 * selection lives in each entity's selected flag, and the getters collect the ids of selected
 * entries. Here the avatar check only asks for a non-blank link.
 */
package com.calnonor.app.ui.modelling.activity.invitation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SubWorld_Invitation_Friends_Look extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Stays null until the first setDatas. It shares the caller's entity objects, so selection
     * flags set here are visible to the caller.
     */
    private List<Entity_My_Follow> mData;

    /**
     * These two values are what getItemViewType returns and what onCreateViewHolder and
     * onBindViewHolder branch on.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;
    private OnItemSelectedListener listener;
    FriendsLookListener mFriendsLookListener;

    public Adapter_SubWorld_Invitation_Friends_Look(Context context) {

        this.mContext = context;
    }


    /**
     * Clears and refills the adapter's own list. A null argument makes addAll throw, so callers
     * must pass a list, even an empty one.
     */
    public void setDatas(List<Entity_My_Follow> mDatas) {

        if (this.mData == null) {

            this.mData = new ArrayList<>();
        } else {

            this.mData.clear();
        }
        this.mData.addAll(mDatas);
        notifyDataSetChanged();
    }



    /**
     * Collects, in list order, the ids of selected entries whose userId is above zero. For
     * example, selected ids 3, -1 and 8 give [3, 8].
     */
    public List<Long> getCheckedUserList() {

        List<Long> lookInfoEntities = new ArrayList<>();

        if (mData != null && mData.size() > 0) {

            for (int i = 0; i < mData.size(); i++) {

                Entity_My_Follow lookInfo = mData.get(i);
                if (lookInfo.isSelected()) {

                    if (lookInfo.getUserId() > 0) {

                        lookInfoEntities.add(lookInfo.getUserId());
                    }
                }
            }
        }

        return lookInfoEntities;

    }

    /**
     * Applies the same filter, returning strings, so the example gives ["3", "8"].
     */
    public List<String> getCheckedUserListSdk() {

        List<String> lookInfoEntities = new ArrayList<>();

        if (mData != null && mData.size() > 0) {

            for (int i = 0; i < mData.size(); i++) {

                Entity_My_Follow lookInfo = mData.get(i);
                if (lookInfo.isSelected()) {

                    if (lookInfo.getUserId() > 0) {

                        lookInfoEntities.add(String.valueOf(lookInfo.getUserId()));
                    }
                }
            }
        }

        return lookInfoEntities;
    }


    /**
     * Resets every flag and redraws, but only when the list holds entries.
     */
    public void clearCheckedType() {

        if (mData != null && mData.size() > 0) {

            for (int i = 0; i < mData.size(); i++) {

                Entity_My_Follow lookInfo = mData.get(i);
                lookInfo.setSelected(false);
                mData.set(i, lookInfo);
            }

            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_LISTSHOW falls through to the footer layout.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_legion_invtation_friends_item, parent, false);
            return new ViewHolder(view);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view1, parent, false);
        return new FooterViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // List rows always have position below mData.size(), so mData.get(position) stays in
        // range. The footer is the single row where position equals the size.
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                // Any non-blank string is handed to Glide. If the load fails, the error image
                // shows the default icon.
                if (StringUtil.isNotBlank(mData.get(position).getHeadImg())) {
                    Glide.with(mContext).load(mData.get(position).getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.friends_headImg);
                } else {

                    viewHolder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }
                viewHolder.friends_name.setText(mData.get(position).getNickName());
                viewHolder.friends_remark.setText("角色：" + mData.get(position).getRoleName());

                // Only 10 and 20 set a gender icon; other values clear it.
                if (mData.get(position).getSex() == 10) {

                    viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (mData.get(position).getSex() == 20) {

                    viewHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    viewHolder.img_vlog_details_gender.setImageDrawable(null);
                }

                // Both branches set an image, so a recycled row cannot show a stale check state.
                if (mData.get(position).isSelected()) {

                    viewHolder.friends_onCheck.setImageResource(R.drawable.icon_checkedstate_onfocus);
                } else {

                    viewHolder.friends_onCheck.setImageResource(R.drawable.icon_checkedstate_default);
                }

                // The handler keeps the bound position and flips only that entry's flag. The full
                // redraw that follows rebinds every row, footer included.
                viewHolder.friends_onCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        LogManager.i("public void onClick " + position);

                        if (mData != null && mData.size() > 0) {

                            for (int i = 0; i < mData.size(); i++) {

                                Entity_My_Follow testBean = mData.get(i);
                                if (i == position) {

                                    testBean.setSelected(!testBean.isSelected());                       //取反
                                }
                                mData.set(i, testBean);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            // The footer holds no data, so nothing is bound to it.
            FooterViewHolder viewHolder = (FooterViewHolder) holder;

        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With 3 entries, positions 0–2 are list rows and position 3 is the footer. mData is never
     * null here, because getItemCount reports 0 until setDatas runs.
     */
    @Override
    public int getItemViewType(int position) {
        // 如果位置==数据数量, 说明是最后一项
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_LISTSHOW;
        }
    }

    /**
     * The extra item is the footer. An empty list shows no footer either.
     */
    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size() + 1;
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View_CustomRoundHeadView friends_headImg;
        private final AppCompatTextView friends_name;
        private final AppCompatTextView friends_remark;
        private final AppCompatImageView img_vlog_details_gender;
        private final AppCompatImageView friends_onCheck;

        /**
         * Caches the row's views once, so onBindViewHolder can reuse them.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            friends_name = itemView.findViewById(R.id.friends_name);
            friends_remark = itemView.findViewById(R.id.friends_remark);
            friends_onCheck = itemView.findViewById(R.id.friends_onCheck);
            img_vlog_details_gender = itemView.findViewById(R.id.img_vlog_details_gender);

        }
    }


    /**
     * 尾布局
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {

        mFriendsLookListener = friendsLookListener;
    }


    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public interface FriendsLookListener {

        /**
         * Receives a user's id, nickname and avatar link.
         */
        void onLookClick(long userId, String nickName, String headimg);
    }


}
