/*
 * Shows special users as rows with a round head image, nickname and content text, and reports row
 * taps to an optional listener. setData releases the shared media player, copies the given users
 * into the adapter's own list and refreshes all rows. Binding then reads that copy by position.
 * The listener field is read when a tap fires, so it may be set before or after binding.
 */
package com.calnonor.app.ui.specialip.adapter;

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
import com.calnonor.app.datamodel.special.Entity_Special_User;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class Adapter_Special_IP_HOF extends RecyclerView.Adapter<Adapter_Special_IP_HOF.ViewHolder> {
    static private final int cover_wight = -1;
    static private final int cover_height = -1;
    private final Context mCtx;
    private List<Entity_Special_User> entity_special_users = null;
    private OnItemSelectedListener listener = null;

    public Adapter_Special_IP_HOF(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Replaces the contents instead of keeping the caller's list, so later changes to that list do
     * not reach the adapter. A null argument leaves an empty list and zero rows.
     */
    public void setData(List<Entity_Special_User> special_userList) {
        // Releases the player held by the MediaPlayerManager singleton before the rows are
        // rebound.
        MediaPlayerManager.instance().releaseMediaPlayer();
        if (entity_special_users == null) entity_special_users = new ArrayList<>();
        else entity_special_users.clear();
        if (special_userList != null) entity_special_users.addAll(special_userList);
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_special_ip_hof, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (entity_special_users != null && entity_special_users.size() > 0) {
            //进行数据操作
            dealWithViewHolder(holder, position, entity_special_users.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty both give zero rows, so onBindViewHolder is not asked to bind a position
        // in an empty list.
        return entity_special_users != null && entity_special_users.size() > 0 ? entity_special_users.size() : 0;
    }

    private void dealWithViewHolder(@NonNull ViewHolder view, final int position, final Entity_Special_User entity) {
        if (view == null || entity == null) return;
        try {
            //图片处理
            if (StringUtil.isLegalLink(entity.getChosenUserImg())) {
                // Only a link that StringUtil.isLegalLink accepts goes to Glide, which shows the
                // default head icon while loading and on failure. Otherwise the icon is set
                // directly, so a reused holder does not keep an earlier user's picture.
                Glide.with(mCtx).load(entity.getChosenUserImg())
                        .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon)
                        .into(view.CRHV_Special_hof_headIcon);
            } else
                view.CRHV_Special_hof_headIcon.setImageResource(R.drawable.icon_default_headicon);

            //用户名处理
            view.tv_Special_hof_userName.setText(entity.getNickName());
            //文本处理
            view.tv_Special_hof_title.setText(entity.getContent());
            //事件监听
            view.rl_Special_hof.setOnClickListener(v -> {

                // Action code 0 marks a row tap; position is the value captured when the row was
                // bound.
                if (listener != null) listener.onItemSelected(position, 0, entity);
            });
        } catch (Exception e) {
            // Any exception while binding is printed and swallowed, and the row keeps whatever was
            // set before the failure.
            e.printStackTrace();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout rl_Special_hof;
        private final View_CustomRoundHeadView CRHV_Special_hof_headIcon;
        private final AppCompatTextView tv_Special_hof_userName, tv_Special_hof_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_Special_hof = itemView.findViewById(R.id.rl_Special_hof);
            CRHV_Special_hof_headIcon = itemView.findViewById(R.id.CRHV_Special_hof_headIcon);
            tv_Special_hof_userName = itemView.findViewById(R.id.tv_Special_hof_userName);
            tv_Special_hof_title = itemView.findViewById(R.id.tv_Special_hof_title);
        }
    }

}
