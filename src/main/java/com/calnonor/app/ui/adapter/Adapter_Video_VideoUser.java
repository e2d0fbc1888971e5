/*
 * Shows the cast list of a work in a RecyclerView: avatar, name, gender icon and the role each
 * person plays. setData pulls every entry with role type 50 out of the incoming list and remembers
 * it as ownerUser. It then moves any remaining entry with the same user id to the top before
 * copying the list in. setDirectID marks which user gets the director suffix, and a click on an
 * avatar hands that user's id to the listener registered through VideoDetailListener. Binding
 * errors are caught and printed, so one bad entry does not stop the list.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_VideoUser;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 作品详情-参演者信息列表适配器
 */
public class Adapter_Video_VideoUser extends RecyclerView.Adapter<Adapter_Video_VideoUser.ViewHolder> {
    private final Context mCtx;
    /**
     * User id compared with each entry's id when binding; a match adds the director suffix to the
     * role text.
     */
    private long directID;
    private List<Entity_VideoUser> videoUsers = null;
    /**
     * Last entry with role type 50 seen by setData. It is never shown as a row, and it keeps its
     * value from an earlier call when a new list has no such entry.
     */
    private Entity_VideoUser ownerUser = null;

    //常量
    private int basicMargin = 0; //基础间距
    private int halfMargin = 0; //半个基础间距

    /**
     * Null until the setter below is called; avatar clicks do nothing while it is null.
     */
    private VideoDetailListener videolistener = null;

    public interface VideoDetailListener {
        void onItemHideSelected(long usreID);
    }

    /**
     * Setter for the click listener, named the same as the interface; passing null stops
     * callbacks.
     */
    public void VideoDetailListener(VideoDetailListener selectedhideListener) {
        this.videolistener = selectedhideListener;
    }

    public Adapter_Video_VideoUser(Context context) {
        mCtx = context;
        basicMargin = DisplayUtil.dip2px(context, 16);
        halfMargin = DisplayUtil.dip2px(context, 8);
    }

    /**
     * A null or empty list is ignored entirely: the previous rows stay and nothing is refreshed.
     * Otherwise the caller's list is changed in place by the removals and moves below.
     */
    public void setData(List<Entity_VideoUser> videouserList) {
        if (videouserList != null && videouserList.size() > 0) {
            if (videoUsers == null) {
                videoUsers = new ArrayList<>();
            } else {
                videoUsers.clear();
            }
            Entity_VideoUser tempUser = null;
            for (int i = 0; i < videouserList.size(); i++) {
                if (videouserList.get(i).getRoleType() == 50) {
                    ownerUser = videouserList.get(i);
                    // Removing shifts the following entries down by one, so i is stepped back to
                    // check the same index again.
                    videouserList.remove(i);
                    i--;
                }
            }

            if (ownerUser != null) {
                // Example: with [A, O(type 50), B] where B has O's user id, the first loop leaves
                // [A, B] and this loop moves B to index 0, giving [B, A].
                for (int i = 0; i < videouserList.size(); i++) {
                    if (ownerUser.getUserId() == videouserList.get(i).getUserId()) {
                        tempUser = videouserList.get(i);
                        videouserList.remove(i);
                        videouserList.add(0, tempUser);
                    }
                }
            }
            videoUsers.addAll(videouserList);
            notifyDataSetChanged();
        }
    }

    /**
     * Does not refresh any rows, so it must run before binding, or be followed by a notify call,
     * to affect rows already shown.
     */
    public void setDirectID(long id) {
        directID = id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.
                from(mCtx).inflate(R.layout.adapter_video_videouser, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (videoUsers != null && videoUsers.size() > 0) {
            // Passes the entry for this position; rows whose entry is null or has a user id of
            // zero or less are left unbound.
            dealWithViewHolder(holder, position, videoUsers.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (videoUsers != null && videoUsers.size() > 0) {
            return videoUsers.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private void dealWithViewHolder(@NonNull ViewHolder viewHolder, final int position, final Entity_VideoUser videoUser) {
        if (viewHolder == null) {
            return;
        }

        try {
            if (videoUser != null && videoUser.getUserId() > 0) {
                // Logs the whole entry as JSON on every bind.
                LogManager.i("参演角色" + JSON.toJSONString(videoUser));
                //1.头像
                Glide.with(mCtx).load(videoUser.getUserHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_videoDetail_videoUser_CRHV);
                //2.姓名
                viewHolder.adaItem_videoDetail_videoUser_roleName.setText(videoUser.getUserName());
                //3.性别
                switch (videoUser.getGender()) {
                    case 10: //男
                        viewHolder.adaItem_videoDetail_videoUser_sex.setImageResource(R.drawable.male);
                        break;
                    case 20: //女
                        viewHolder.adaItem_videoDetail_videoUser_sex.setImageResource(R.drawable.female);
                        break;
                    case 30: //未知
                        viewHolder.adaItem_videoDetail_videoUser_sex.setImageDrawable(null);
                        break;
                    // Any other gender code leaves the icon as it was.
                    default:
                        break;
                }
                //4.饰演角色
                if (videoUser.getUserId() == directID) {
                    // Only the director's nickname is trimmed and stripped of line breaks; the
                    // other branch uses it as given. A null nickname throws here, and the catch
                    // below handles it.
                    viewHolder.adaItem_videoDetail_videoUser_role.setText("饰 " + videoUser.getNickName().trim().replace("\n", "") + "/导演");
                } else {
                    viewHolder.adaItem_videoDetail_videoUser_role.setText("饰 " + videoUser.getNickName());
                }
                //5.点击事件
                viewHolder.adaItem_videoDetail_videoUser_CRHV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (videolistener != null) {
                            videolistener.onItemHideSelected(videoUser.getUserId());
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so it changes whenever rows shift.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_videoDetail_container;
        private final AppCompatTextView adaItem_videoDetail_videoUser_role;
        private final View_CustomRoundHeadView adaItem_videoDetail_videoUser_CRHV;
        private final AppCompatTextView adaItem_videoDetail_videoUser_roleName;
        private final ImageView adaItem_videoDetail_videoUser_sex;

        public ViewHolder(View view) {
            super(view);
            adaItem_videoDetail_container = view.findViewById(R.id.adaItem_videoDetail_container);
            adaItem_videoDetail_videoUser_role = view.findViewById(R.id.adaItem_videoDetail_videoUser_role);
            adaItem_videoDetail_videoUser_CRHV = view.findViewById(R.id.adaItem_videoDetail_videoUser_CRHV);
            adaItem_videoDetail_videoUser_roleName = view.findViewById(R.id.adaItem_videoDetail_videoUser_roleName);
            adaItem_videoDetail_videoUser_sex = view.findViewById(R.id.adaItem_videoDetail_videoUser_sex);
        }
    }
}
