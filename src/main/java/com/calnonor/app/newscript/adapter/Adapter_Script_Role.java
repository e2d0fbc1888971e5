/*
 * Shows a list of theatre roles, each row with a cover image, a round avatar of the user holding
 * the role, and the role's nickname. setData copies the given roles into the adapter's own list
 * and refreshes. onBindViewHolder loads both images with Glide and writes the cleaned nickname,
 * printing and logging any failure. Each position reports its own view type and uses its index as
 * item id.
 */
package com.calnonor.app.newscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Play_Theatre_List;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_Role extends RecyclerView.Adapter<Adapter_Script_Role.ViewHolder> {
    private final Context mCtx;

    /**
     * Owned by the adapter: created on the first setData and refilled afterwards, never the
     * caller's list.
     */
    private List<Entity_Play_Theatre_List.RoleInfsBean> roleBeans;

    private OnItemSelectedListener listener;


    public Adapter_Script_Role(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Clears and refills the same list; a null argument leaves it empty, so the adapter then shows
     * no rows.
     */
    public void setData(List<Entity_Play_Theatre_List.RoleInfsBean> playLabels) {
        if (roleBeans == null) {
            roleBeans = new ArrayList<>();
        } else {
            roleBeans.clear();
        }

        if (playLabels != null)
            roleBeans.addAll(playLabels);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_role, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (roleBeans == null || roleBeans.size() == 0) return;

        try {
            // The cover loads for every role, with the empty drawable shown while loading and on
            // error.
            Glide.with(mCtx)
                    .load(roleBeans.get(position).getPersonModelOneOne())
                    .placeholder(R.drawable.item_empty_radius_6dp)
                    .error(R.drawable.item_empty_radius_6dp)
                    .into(holder.adaItem_postsPersonModel_personCover);


            /**
             * 用户id大于0时显示用户圆形头像
             * 否则只设置圆形背景
             */
            if (roleBeans.get(position).getUserId() > 0L) {
                // The circle crop is applied to the loaded bitmap, so the avatar is drawn round
                // even in a plain AppCompatImageView.
                Glide.with(mCtx)
                        .load(roleBeans.get(position).getUserHeadImg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.theatre_HeadImage);
            } else {
                // Any earlier avatar or pending load is cleared, then only the background is set.
                Glide.with(mCtx).clear(holder.theatre_HeadImage);
                holder.theatre_HeadImage.setBackgroundResource(R.drawable.circle_wihe);
            }

            // Trims the nickname and strips newlines so it stays on one line, e.g. "Lead\nRole"
            // becomes "LeadRole". A null nickname throws here and is caught below, after both
            // images are already set.
            holder.tv_UBA_roleName.setText("" + roleBeans.get(position).getNickName().trim().replace("\n", ""));
        } catch (Exception e) {
            e.printStackTrace();
            // Sends the message to LogManager as well as printing the stack trace.
            LogManager.e("Adapter_TheatreFragment_Item \n" + e.getMessage());
        }
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the row index, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position
        // and onCreateViewHolder runs for each distinct position shown.
        return position;
    }


    @Override
    public int getItemCount() {
        // 0 for a null or empty list, otherwise the number of roles.
        return roleBeans != null && roleBeans.size() > 0 ? roleBeans.size() : 0;
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView adaItem_postsPersonModel_personCover;
        private final AppCompatImageView theatre_HeadImage;
        private final AppCompatTextView tv_UBA_roleName;
        private final LinearLayout ll_title_button;

        public ViewHolder(View view) {
            super(view);

            adaItem_postsPersonModel_personCover = (View_SimpleRoundImageView) view.findViewById(R.id.adaItem_postsPersonModel_personCover);
            theatre_HeadImage = (AppCompatImageView) view.findViewById(R.id.theatre_HeadImage);
            tv_UBA_roleName = (AppCompatTextView) view.findViewById(R.id.tv_UBA_roleName);
            ll_title_button = (LinearLayout) view.findViewById(R.id.ll_title_button);
        }
    }
}
