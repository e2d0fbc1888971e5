/*
 * Shows one card per world role in a RecyclerView and reports taps on a card to a registered
 * listener. setData copies the roles into the adapter's own list, stores the world-name override
 * and refreshes every row. onBindViewHolder hands each role to dealWithViewHolder, which fills the
 * card's text fields and starts the half-figure image load through Glide. ContentHolder looks up
 * every view once per inflated card, so binding only sets values.
 */
package com.calnonor.app.ui.modelling.adapter;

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
import com.calnonor.app.datamodel.AvatarWorldRoleResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists world roles. Every row shows the world name given to setData, else its own, next to the
 * role's own figures.
 */
public class Adapter_Modelling_Role extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<AvatarWorldRoleResponse> list = new ArrayList<>();
    /**
     * Replaced on every setData call, so passing null there makes each row fall back to the role's
     * own getWorldName().
     */
    private String worldName;

    /**
     * May be null, in which case taps do nothing. The click handler reads this field when the tap
     * happens, so setSelectedListener may run before or after rows are bound.
     */
    private OnItemFocusListener listener;

    public Adapter_Modelling_Role(Context context) {
        mCtx = context;
    }

    /**
     * Copies the entries rather than holding bean. A null or empty bean gives zero rows, but the
     * world name is still replaced.
     */
    public void setData(List<AvatarWorldRoleResponse> bean, String worlName) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.worldName = worlName;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_item_modelling_role, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarWorldRoleResponse person) {
        if (mHolder == null) {
            return;
        }
        // With a null role nothing is rebound, so a recycled card keeps the previous role's values
        // and click handler.
        if (person != null) {
            mHolder.tv_item_role_WorldName.setText(worldName != null ? worldName : person.getWorldName());
            mHolder.tv_item_RoleName.setText(person.getRoleName());
            // Each figure is concatenated with an empty string, so setText receives a String
            // holding the value rather than taking any other overload.
            mHolder.tv_item_role_Favor_ability.setText(person.getFeelValue()+"");
            mHolder.tv_item_role_Branch_line_Number.setText(person.getEventNum()+"");
            mHolder.tv_item_role_thread_Number.setText(person.getProtectorNum()+"");
            mHolder.tv_item_role_fans.setText(person.getFansNum()+"");
            mHolder.tv_item_role_Be_liked_Number.setText(person.getEventLikeNum()+"");
            mHolder.tv_item_role_popularity.setText(person.getPopularValue()+"");//人气值
            mHolder.tv_item_role_content.setText(person.getCharacterSet());
            mHolder.tv_item_role_heat.setText(person.getHotValue()+"");
            // The same drawable serves as the placeholder while the image loads and as the image
            // when the load fails.
            Glide.with(mCtx).load(person.getHalfUrl())
                    .placeholder(R.drawable.male_stand_half_index)
                    .error(R.drawable.male_stand_half_index)
                    .into(mHolder.img_item_role_cover);
            // A fresh listener is set on every bind, so a tap reports the position and role of
            // this bind rather than those of whatever the recycled card showed before.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, person);
                    }
                }
            });
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_role_WorldName;//世界名称
        private final AppCompatTextView tv_item_RoleName;//角色名称
        private final AppCompatTextView tv_item_role_Favor_ability;//好感能力
        private final AppCompatTextView tv_item_role_Branch_line_Number;//支线数量
        private final AppCompatTextView tv_item_role_thread_Number;
        private final AppCompatTextView tv_item_role_fans;//粉丝数量
        private final AppCompatTextView tv_item_role_Be_liked_Number;//被点赞数量
        private final AppCompatTextView tv_item_role_popularity;//人气
        private final AppCompatTextView tv_item_role_content;//内容
        private final AppCompatImageView img_item_role_cover;//封面
        private final AppCompatTextView tv_item_role_heat;//热度

        public ContentHolder(View itemView) {
            super(itemView);
            tv_item_role_WorldName = itemView.findViewById(R.id.tv_item_role_WorldName);
            tv_item_RoleName = itemView.findViewById(R.id.tv_item_RoleName);
            tv_item_role_Favor_ability = itemView.findViewById(R.id.tv_item_role_Favor_ability);
            tv_item_role_Branch_line_Number = itemView.findViewById(R.id.tv_item_role_Branch_line_Number);
            tv_item_role_thread_Number = itemView.findViewById(R.id.tv_item_role_thread_Number);
            tv_item_role_fans = itemView.findViewById(R.id.tv_item_role_fans);
            tv_item_role_Be_liked_Number = itemView.findViewById(R.id.tv_item_role_Be_liked_Number);
            tv_item_role_popularity = itemView.findViewById(R.id.tv_item_role_popularity);
            tv_item_role_content = itemView.findViewById(R.id.tv_item_role_content);
            img_item_role_cover = itemView.findViewById(R.id.img_item_role_cover);
            tv_item_role_heat = itemView.findViewById(R.id.tv_item_role_heat);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, @NonNull Object entity);
    }
}
