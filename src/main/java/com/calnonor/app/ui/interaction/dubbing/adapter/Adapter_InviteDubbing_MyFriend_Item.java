/*
 * Lists the user's friends for a dubbing invitation, with a head image, nickname and remark on
 * each row. setData copies the given list into the adapter's own list, which each bind reads by
 * position. A tap on the row or on its invite view is passed to the OnItemSelectedListener with
 * the row's position, the entity and a second argument that tells the two taps apart: 0 for the
 * row and 1 for the invite view. The host decides what each tap does.
 */
package com.calnonor.app.ui.interaction.dubbing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User_Friend;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_InviteDubbing_MyFriend_Item extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context            mCtx;
    /**
     * Starts as an empty list, so getItemCount is 0 before the first setData call.
     */
    private       List<Entity_User_Friend> invited_UserList        = new ArrayList<>();
    private OnItemSelectedListener listener          = null;


    public Adapter_InviteDubbing_MyFriend_Item (Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * The caller's list is copied rather than kept, and a null argument empties the adapter. Every
     * call redraws all rows.
     */
    public void setData (List<Entity_User_Friend> entity_userList) {
        if (invited_UserList == null){
            invited_UserList = new ArrayList<>();
        }else {
            invited_UserList.clear();
        }

        if (entity_userList !=null){
            invited_UserList.addAll(entity_userList);
        }
        notifyDataSetChanged();
    }


    public void setSelectedListener (OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_invitedubbing_myfriend_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHoler, int position) {
        // Rows are bound only while the list has entries, matching getItemCount.
        if (invited_UserList != null && invited_UserList.size() > 0) {
            dealWithNormalViewHolder((ViewHolder)viewHoler, position, invited_UserList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return ( invited_UserList != null && invited_UserList.size() > 0 ? invited_UserList.size() : 0 );
    }


    private void dealWithNormalViewHolder(ViewHolder viewHolder, final int position, final Entity_User_Friend user) {
        if (viewHolder != null && user != null) {
            try {
                // Only a non-blank head image address is passed to Glide. Otherwise the default
                // head icon is set directly.
                if (StringUtil.isNotBlank(user.getHeadImg())) {
                    Glide.with(mCtx).load(user.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.friends_headImg);
                }else {
                    viewHolder.friends_headImg.setImageResource(R.drawable.icon_default_headicon);
                }
                // A null nickname or remark is shown as empty text.
                viewHolder.adaItem_inviteDubbing_nickName.setText(user.getNickName() == null ? "" : ""+user.getNickName());
                viewHolder.adaItem_inviteDubbing_describe.setText(user.getRemark() == null ? "" : ""+user.getRemark());
                // The whole row reports the captured position and user with action 0. Nothing
                // happens if no listener is set.
                viewHolder.adaItem_inviteDubbing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (listener != null){
                            listener.onItemSelected(position,0,user);
                        }
                    }
                });
                // The invite view reports the same position and user with action 1, so the host
                // can tell an invite apart from a row tap.
                viewHolder.adaItem_inviteDubbing_invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (listener != null){
                            listener.onItemSelected(position,1,user);
                        }
                    }
                });

            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout adaItem_inviteDubbing;
        private final View_CustomRoundHeadView   friends_headImg;
        private final AppCompatTextView          adaItem_inviteDubbing_nickName;
        private final AppCompatTextView          adaItem_inviteDubbing_describe;
        private final AppCompatTextView          adaItem_inviteDubbing_invite;

        /**
         * Each row's views are looked up once, when the holder is created, and reused on every
         * rebind.
         */
        public ViewHolder (View rootView) {
            super(rootView);
            adaItem_inviteDubbing  = rootView.findViewById(R.id.adaItem_inviteDubbing);
            friends_headImg               = rootView.findViewById(R.id.friends_headImg);
            adaItem_inviteDubbing_nickName = rootView.findViewById(R.id.adaItem_inviteDubbing_nickName);
            adaItem_inviteDubbing_describe = rootView.findViewById(R.id.adaItem_inviteDubbing_describe);
            adaItem_inviteDubbing_invite   = rootView.findViewById(R.id.adaItem_inviteDubbing_invite);
        }
    }
}
