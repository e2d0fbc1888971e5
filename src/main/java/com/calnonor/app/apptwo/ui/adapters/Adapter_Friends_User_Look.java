/*
 * Shows a list of users, each with an avatar, a nickname, an info text and a follow button, and
 * adds one footer row once the list has at least one user. setDatas copies the given entries into
 * the adapter's own list and redraws. getItemCount and getItemViewType then put the footer at the
 * index equal to the data size. Binding picks the button background and label from each user's
 * follow count. Taps on the button or the row go to the FriendsLookListener, which is read at
 * click time, so it can be set at any point.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class Adapter_Friends_User_Look extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private      OnItemSelectedListener                listener;
    /**
     * Created on the first setDatas call and null until then; getItemCount treats null and empty
     * alike as zero rows.
     */
    private List<Entity_User_Look.DataBean> mData;//数据集合



    /**
     * View type of the single trailing footer row, returned for the position just past the last
     * user.
     */
    private final int TYPE_FOOTER = 0;  //脚布局
    private final int TYPE_LISTSHOW = 1;  //显示列表项

    public Adapter_Friends_User_Look(Context ctx){
        this.mContext = ctx;
    }

    /**
     * After the first call the same list object is cleared and refilled. The caller's entries are
     * copied in, so later changes to the caller's list do not reach the adapter until setDatas is
     * called again.
     */
    public void setDatas(List<Entity_User_Look.DataBean> lookInfoEntities) {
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
        // Any view type other than TYPE_LISTSHOW gets the footer layout; getItemViewType only ever
        // produces TYPE_FOOTER otherwise.
        if (viewType == TYPE_LISTSHOW) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_personal_good_friends_item, parent, false);
            return new ViewHolder(view);

        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The footer needs no binding; only user rows are filled in.
        if (getItemViewType(position) == TYPE_LISTSHOW){
            final ViewHolder holder1 = (ViewHolder) holder;

            if (mData != null && mData.size() > 0){
                // A blank avatar URL skips Glide and sets the default icon directly. A non-blank
                // URL shows the same icon while loading and again if the load fails.
                if (StringUtil.isNotBlank(mData.get(position).getHeadImg())){
                    Glide.with(mContext).load(mData.get(position).getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder1.friends_headImg);
                }else {
                    holder1.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }

                holder1.friends_name.setText(mData.get(position).getNickName());
                holder1.friends_content.setText(mData.get(position).getInfo());

                LogManager.i("adapter关注状态  "+ mData.get(position).getFollowCount() );

                // The follow count picks the button state. A count of 1 or more and a count of 0
                // share the first background but get different labels, while -1 switches to the
                // second background. For example, a count of 3 shows the mutual-follow label.
                if (mData.get(position).getFollowCount() >= 1){
                    holder1.frends_btn.setBackgroundResource(R.drawable.bg_friends_look_shape);
                    holder1.friends_text.setText("已互粉");
                }else if (mData.get(position).getFollowCount() == 0){
                    holder1.frends_btn.setBackgroundResource(R.drawable.bg_friends_look_shape);
                    holder1.friends_text.setText("已关注");
                }else if (mData.get(position).getFollowCount() == -1){
                    holder1.frends_btn.setBackgroundResource(R.drawable.bg_friends_look_shape1);
                    holder1.friends_text.setText("关注");
                }

                // Both click handlers read mData at the position captured at bind time and check
                // the listener only when tapped, so a listener set after binding still receives
                // taps.
                holder1.frends_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null){

                            // The current follow count is passed along with the id and position,
                            // so the receiver knows which state the button was showing.
                            mFriendsLookListener.onUserLookClick(mData.get(position).getUserId(),mData.get(position).getFollowCount(),position);

                        }
                    }
                });

                holder1.itemView.setOnClickListener(new View.OnClickListener() {//点击item
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null){

                            mFriendsLookListener.onLookClick(mData.get(position).getUserId());

                        }
                    }
                });
            }
        }else {
            FooterViewHolder holder1 = (Adapter_Friends_User_Look.FooterViewHolder) holder;
        }

    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer when there is at least one user. For example, 4 users give 5
        // rows, while an empty or unset list gives 0 rows and no footer.
        return mData != null && mData.size()>0 ? mData.size()+1 :0;
    }

    @Override
    public int getItemViewType(int position){
        // A position equal to the data size is the footer. With 4 users, positions 0 to 3 are
        // users and position 4 is the footer.
        if(position==mData.size()){
            return TYPE_FOOTER;
        }else{
            return TYPE_LISTSHOW;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView friends_headImg;
        private final TextView friends_name;
        private final RelativeLayout frends_btn;
        private final TextView friends_text;
        private final TextView friends_content;

        /**
         * Looks up the row's views once, so binding does not search the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            friends_headImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.friends_headImg);
            friends_name = (TextView) itemView.findViewById(R.id.friends_Name);
            friends_content = (TextView) itemView.findViewById(R.id.friends_Content);
            frends_btn = (RelativeLayout) itemView.findViewById(R.id.frends_btn);
            friends_text = (TextView) itemView.findViewById(R.id.friends_text);


        }
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself, so an id follows the slot rather than the user in
        // it.
        return position;
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder{

        public FooterViewHolder(View itemView){
            super(itemView);
        }
    }

    /**
     * Nullable; each click handler checks it before calling.
     */
    FriendsLookListener mFriendsLookListener;

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }

    /**
     * Callback for the two tap targets of a user row: the follow button and the whole row.
     */
    public interface FriendsLookListener {
        void onUserLookClick(long userId,int fanCount,int  position);//关注
        void onLookClick(long userId);//点击item

    }

}
