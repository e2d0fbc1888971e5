/*
 * Shows the same checkable user rows as Adapter_Legion_Invitation_Friends_Fons, followed by one
 * footer row inflated from smart_footer_view1. The caller loads users with setDatas, and a tap on
 * a row's check icon flips that user's flag. getCheckedUserList, getCheckedUserListSdk and
 * clearCheckedType then read or reset the flags stored on the DataBean objects. Positions below
 * mData.size() are user rows, and the position equal to it is the footer. getItemCount,
 * getItemViewType and onCreateViewHolder all rely on that split.
 */
package com.calnonor.app.ui.legion.invitation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_User_Look;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Legion_Invitation_Friends_Look extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    /**
     * View type codes: 0 marks the footer row and 1 a user row; onCreateViewHolder and
     * onBindViewHolder both branch on them.
     */
    private final int TYPE_FOOTER=0;
    private final int TYPE_LISTSHOW=1;

    /**
     * Stays null until the first setDatas call. getItemCount returns 0 while it is null, so
     * RecyclerView only asks getItemViewType for positions once the list exists.
     */
    private List<Entity_User_Look.DataBean> mData;
    FriendsLookListener mFriendsLookListener;

    private OnItemSelectedListener listener;

    public Adapter_Legion_Invitation_Friends_Look(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the content. The first call creates the adapter's own list, and later calls clear
     * and reuse it. The DataBean objects are shared with the caller, so checks made here show on
     * the caller's items too.
     */
    public void setDatas(List<Entity_User_Look.DataBean> lookInfoEntities) {
        if (mData == null) {
            //第一次进来
            this.mData = new ArrayList<>();
        }else {
            mData.clear();
        }
        mData.addAll(lookInfoEntities);
        notifyDataSetChanged();
    }

    /**
     * Returns the ids of checked users with an id above zero. For example, checked ids 4 and -1
     * plus an unchecked 8 give [4]. It returns an empty list when nothing is loaded.
     */
    public List<Long> getCheckedUserList(){
        List<Long> dataList=new ArrayList<>();
        if(mData!=null && mData.size()>0){
            for (int i = 0; i < mData.size(); i++) {
                Entity_User_Look.DataBean dataBean=mData.get(i);
                if(dataBean.isOnChecked() && dataBean.getUserId()>0){
                    dataList.add(dataBean.getUserId());
                }
            }
        }
        return dataList;
    }

    /**
     * Applies the same filter as getCheckedUserList but returns each id as a decimal string, so 4
     * becomes "4".
     */
    public List<String> getCheckedUserListSdk(){
        List<String> dataList=new ArrayList<>();
        if(mData!=null && mData.size()>0){
            for (int i = 0; i < mData.size(); i++) {
                Entity_User_Look.DataBean dataBean=mData.get(i);
                if(dataBean.isOnChecked() && dataBean.getUserId()>0){
                    dataList.add(String.valueOf(dataBean.getUserId()));
                }
            }
        }
        return dataList;
    }

    /**
     * Resets every flag to unchecked and redraws; with no data it returns without a refresh.
     */
    public void clearCheckedType(){
        if(mData!=null && mData.size()>0){
            for (int i = 0; i < mData.size(); i++) {
                Entity_User_Look.DataBean dataBean=mData.get(i);
                dataBean.setOnChecked(false);
                mData.set(i,dataBean);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the user row layout; every other type, which here can only be the footer,
        // gets smart_footer_view1.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_legion_invtation_friends_item, parent, false);
            return new ViewHolder(view);
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view1, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Branches on the type computed from the position; the footer position falls through to
        // the else branch.
        if(getItemViewType(position) == TYPE_LISTSHOW){
            ViewHolder itemHolder = (ViewHolder) holder;
            if(mData!=null && mData.size()>0){
                //渲染头像
                if(StringUtil.isNotBlank(mData.get(position).getHeadImg())){
                    Glide.with(mContext)
                            .load(mData.get(position).getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(itemHolder.friends_headImg);
                }else {
                    itemHolder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }
                //渲染名称
                itemHolder.friends_name.setText(mData.get(position).getNickName());
                //渲染性别
                if (mData.get(position).getSex()==10){
                    itemHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_man);
                }else if (mData.get(position).getSex()==20){
                    itemHolder.img_vlog_details_gender.setImageResource(R.drawable.icon_sex_woman);
                }else {
                    // Sex values other than 10 and 20 clear the icon so a recycled row drops the
                    // previous user's icon.
                    itemHolder.img_vlog_details_gender.setImageDrawable(null);
                }
                //渲染是否选中
                if(mData.get(position).isOnChecked()){
                    itemHolder.friends_onCheck.setImageResource(R.drawable.icon_checkedstate_onfocus);
                }else {
                    itemHolder.friends_onCheck.setImageResource(R.drawable.icon_checkedstate_default);
                }
                //监听列表点击
                itemHolder.friends_onCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogManager.i("public void onClick "+position);
                        // Flips the flag only for the item at the captured position and leaves the
                        // rest unchanged. For example, with 3 users, tapping row 1 checks it while
                        // rows 0 and 2 keep their state.
                        if(mData!=null && mData.size()>0){
                            for (int i = 0; i < mData.size(); i++) {
                                Entity_User_Look.DataBean dataBean=mData.get(i);
                                if(i == position){
                                    dataBean.setOnChecked(!dataBean.isOnChecked());
                                }
                                mData.set(i,dataBean);
                            }
                        }
                        // Full refresh rebinds every row, including the footer, so the tapped
                        // check icon is redrawn.
                        notifyDataSetChanged();
                    }
                });
            }
        }else {
            // The footer holder has no child views, so nothing is bound for it.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the footer's id is the user count.
        return position;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer when there is data. For example, 3 users give 4 rows:
        // positions 0 to 2 are users and 3 is the footer. No data gives 0 rows, so no footer
        // either.
        return mData != null && mData.size()>0 ? mData.size()+1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the user count is the footer. With 3 users, position 3 returns
        // TYPE_FOOTER and 0 to 2 return TYPE_LISTSHOW.
        if(position == mData.size()){
            return TYPE_FOOTER;
        }else{
            return TYPE_LISTSHOW;
        }
    }

    /**
     * Looks up the user row's child views once by id, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View_CustomRoundHeadView friends_headImg;
        private final AppCompatTextView friends_name;
        private final AppCompatTextView friends_remark;
        private final AppCompatImageView friends_onCheck;
        private final AppCompatImageView img_vlog_details_gender;

        public ViewHolder(View itemView) {
            super(itemView);
            friends_headImg = itemView.findViewById(R.id.friends_headImg);
            friends_name = itemView.findViewById(R.id.friends_name);
            friends_remark = itemView.findViewById(R.id.friends_remark);
            friends_onCheck = itemView.findViewById(R.id.friends_onCheck);
            img_vlog_details_gender = itemView.findViewById(R.id.img_vlog_details_gender);
        }
    }

    /**
     * Wraps the inflated footer view; it keeps no child references.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 提供给Activity 或 Fragment的回调接口
     */
    public interface FriendsLookListener{

        void onLookClick(long userId,String NickName,String HeadImgUrl);
    }

    //提供set方法
    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        this.mFriendsLookListener = friendsLookListener;
    }
}
