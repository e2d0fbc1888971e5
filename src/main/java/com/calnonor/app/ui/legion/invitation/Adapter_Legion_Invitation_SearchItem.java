/*
 * Shows search results of type Entity_Search_Find as checkable user rows, followed by a footer row
 * from smart_footer_view. setDatas and clearData replace or empty the results, and a tap on a
 * row's check icon flips that result's flag. getCheckedUserList and getCheckedUserListSdk read the
 * checked ids back. The list starts as an empty ArrayList and every method that touches it keeps
 * it non-null, so the id getters loop over it without a null check. The footer sits at position
 * mData.size() and exists only while there is at least one result.
 */
package com.calnonor.app.ui.legion.invitation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Search_Find;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Legion_Invitation_SearchItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    /**
     * View type codes: 0 marks the footer and 1 a result row; creation and binding both branch on
     * them.
     */
    private final int TYPE_FOOTER=0;
    private final int TYPE_LISTSHOW=1;

    /**
     * Created empty with the adapter and only ever cleared or refilled, never set back to null.
     */
    private List<Entity_Search_Find> mData=new ArrayList<>();
    FriendsLookListener mFriendsLookListener;

    public Adapter_Legion_Invitation_SearchItem(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the results. A null or empty argument just empties the list, so the adapter shows
     * zero rows and no footer.
     */
    public void setDatas(List<Entity_Search_Find> lookInfoEntities) {
        if (mData == null) {
            //第一次进来
            this.mData = new ArrayList<>();
        }else {
            mData.clear();
        }
        // Skipping addAll for null input keeps this call from failing when the search returns
        // nothing.
        if (null != lookInfoEntities && lookInfoEntities.size()>0)
        mData.addAll(lookInfoEntities);
        notifyDataSetChanged();
    }

    /**
     * Returns the ids of checked results with an id above zero. For example, checked ids 12 and 0
     * plus an unchecked 5 give [12]. An empty list gives an empty result.
     */
    public List<Long> getCheckedUserList(){
        List<Long> dataList=new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            Entity_Search_Find dataBean=mData.get(i);
            if(dataBean.isOnChecked() && dataBean.getUserId()>0){
                dataList.add(dataBean.getUserId());
            }
        }
        return dataList;
    }

    /**
     * Applies the same filter as getCheckedUserList but returns each id as a decimal string, so 12
     * becomes "12".
     */
    public List<String> getCheckedUserListSdk(){
        List<String> dataList=new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            Entity_Search_Find dataBean=mData.get(i);
            if(dataBean.isOnChecked() && dataBean.getUserId()>0){
                dataList.add(String.valueOf(dataBean.getUserId()));
            }
        }
        return dataList;
    }

    /**
     * Empties the results and redraws; getItemCount then drops to 0, which also removes the
     * footer.
     */
    public void clearData(){
        if (mData==null)mData=new ArrayList<>();else mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the user row layout; any other type, here only the footer, gets
        // smart_footer_view.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_legion_invtation_friends_item, parent, false);
            return new ViewHolder(view);
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Branches on the type computed from the position, so the last position takes the footer
        // branch.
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
                    // Sex values other than 10 and 20 clear the icon so a reused row drops the
                    // previous result's icon.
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
                        // Flips the flag only on the item at the captured position. For example,
                        // tapping row 0 of two results checks it and leaves row 1 as it was.
                        if(mData!=null && mData.size()>0){
                            for (int i = 0; i < mData.size(); i++) {
                                Entity_Search_Find dataBean=mData.get(i);
                                if(i == position){
                                    dataBean.setOnChecked(!dataBean.isOnChecked());
                                }
                                mData.set(i,dataBean);
                            }
                        }
                        // Rebinds every row so the tapped check icon reflects the new flag.
                        notifyDataSetChanged();
                    }
                });
            }
        }else {
            // Nothing is bound on the footer; its text stays as the layout defines it.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they follow list slots, not users.
        return position;
    }

    @Override
    public int getItemCount() {
        // Adds one footer row after the results. For example, 2 results give 3 rows, while 0
        // results give 0 rows.
        return mData != null && mData.size()>0 ? mData.size()+1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the result count is the footer. With 2 results, position 2 returns
        // TYPE_FOOTER and positions 0 and 1 return TYPE_LISTSHOW.
        if(position == mData.size()){
            return TYPE_FOOTER;
        }else{
            return TYPE_LISTSHOW;
        }
    }

    /**
     * Looks up the result row's child views once by id, when the holder is created.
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
     * Looks up the footer's text view once when the holder is created; binding leaves it
     * unchanged.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        private final TextView smart_footer_text;

        public FooterViewHolder(View itemView){
            super(itemView);
            smart_footer_text=itemView.findViewById(R.id.smart_footer_text);
        }
    }

    /**
     * 提供给Activity 或 Fragment的回调接口
     */
    public interface FriendsLookListener{

        void onUserLookClick(long userID,int pageNum,int pageSize);

        void onLookClick(long userId);
    }

    //提供set方法
    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        this.mFriendsLookListener = friendsLookListener;
    }
}
