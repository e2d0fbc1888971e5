/*
 * Shows the performers of a rival show as role cards, each with a round cover, a status icon, a
 * nickname and a role/status label. setData may append one empty entity to a short list before
 * storing it. dealWithViewHolder draws an entity with a non-blank performer id as a filled card
 * whose icon, border colour and label follow getOnlineState. A blank id gives a bare default card
 * with the other views hidden. Because holders are recycled between the two kinds of card, each
 * branch sets again the visibility, image and border values the other branch changes.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.PerformerEntity;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

/**
 * <p>    desc    :   对手戏：角色详情列表
 */
public class Adapter_RivalShow_DetailedRolesList extends RecyclerView.Adapter<Adapter_RivalShow_DetailedRolesList.ViewHolder> {

    private final Context mCtx;
    /**
     * Kept by reference, not copied: it is the very list handed to setData, including any entry
     * setData appended to it.
     */
    private List<PerformerEntity> performerEntities = null;

    /**
     * 构造方法
     *
     * @param mCtx context
     */
    public Adapter_RivalShow_DetailedRolesList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * data recreate
     *
     * @param performEntityList new data
     */
    public void setData(List<PerformerEntity> performEntityList) {
        // A non-empty list with fewer than five entries gets one default-constructed
        // PerformerEntity appended to the caller's list itself, so 3 performers become 4 items. A
        // null, empty or five-plus list is stored as given.
        if (performEntityList != null && performEntityList.size() > 0 && performEntityList.size() < 5) {
            performEntityList.add(new PerformerEntity());
        }
        this.performerEntities = performEntityList;
        notifyDataSetChanged();
    }
    
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's. There is a single view
        // type, so every card uses this layout.
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_rivalshow_detailedroleslist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (performerEntities == null || performerEntities.size() <= 0) return;
        dealWithViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return (performerEntities != null && performerEntities.size() > 0) ? performerEntities.size() : 0;
    }


    //
    //internal
    //

    /**
     * 处理 item
     *
     * @param viewHolder holder
     * @param position   item位置
     */
    private void dealWithViewHolder(ViewHolder viewHolder, final int position) {
        if (viewHolder == null) return;
        if (performerEntities == null || performerEntities.size() <= 0) return;

        try {
            final PerformerEntity entity = performerEntities.get(position);
            // This branch first makes the status icon, nickname and label visible again, because a
            // recycled holder may last have drawn a blank-id card that hid them.
            if (StringUtil.isNotBlank(entity.getPerformerID())) {
                viewHolder.adaItem_rivalShow_onlineState.setVisibility(View.VISIBLE);
                viewHolder.adaItem_rivalShow_userNickName.setVisibility(View.VISIBLE);
                viewHolder.adaItem_rivalShow_rivalShowState.setVisibility(View.VISIBLE);
                if (entity.getPerformerCoverUrl() != null) {
                    Glide.with(mCtx)
                            .load(entity.getPerformerCoverUrl())
                            .placeholder(R.drawable.icon_clublist_roleheadicon)
                            .error(R.drawable.icon_clublist_roleheadicon)
                            .into(viewHolder.adaItem_rivalShow_rolesCover);
                } else {//local
                    // Clearing the Glide request on the view before setting the default icon stops
                    // a load started for the holder's previous row from later replacing it.
                    Glide.with(mCtx).clear(viewHolder.adaItem_rivalShow_rolesCover);
                    viewHolder.adaItem_rivalShow_rolesCover.setImageResource(R.drawable.icon_default_headicon);
                }
                viewHolder.adaItem_rivalShow_userNickName.setText(entity.getUsername());
                // States 0 and 2 both use the green border and differ only in icon and label, and
                // state 1 uses the theme colour. State 3 and any other value show the gone icon
                // and the offline label, with border colour D9 for 3 and 8C otherwise. Every case
                // sets border width 2 and a label made of the role, a slash and the state word.
                switch (entity.getOnlineState()) {
                    case 0:{//在线
                        viewHolder.adaItem_rivalShow_onlineState.setImageResource(R.drawable.icon_cosclub_type_waiting);
                        viewHolder.adaItem_rivalShow_rolesCover.setBorderColor(ContextCompat.getColor(mCtx, R.color.default_color_green));
                        viewHolder.adaItem_rivalShow_rolesCover.setBorderWidth(2);
                        viewHolder.adaItem_rivalShow_rivalShowState.setText(entity.getPerformRole() + "/" + "在线");
                        break;
                    }
                    case 1:{//对戏中
                        viewHolder.adaItem_rivalShow_onlineState.setImageResource(R.drawable.icon_cosclub_type_playing);
                        viewHolder.adaItem_rivalShow_rolesCover.setBorderColor(ContextCompat.getColor(mCtx, R.color.theme_color));
                        viewHolder.adaItem_rivalShow_rolesCover.setBorderWidth(2);
                        viewHolder.adaItem_rivalShow_rivalShowState.setText(entity.getPerformRole() + "/" + "对戏中");
                        break;
                    }
                    case 2:{//暂离
                        viewHolder.adaItem_rivalShow_onlineState.setImageResource(R.drawable.icon_cosclub_type_leave);
                        viewHolder.adaItem_rivalShow_rolesCover.setBorderColor(ContextCompat.getColor(mCtx, R.color.default_color_green));
                        viewHolder.adaItem_rivalShow_rolesCover.setBorderWidth(2);
                        viewHolder.adaItem_rivalShow_rivalShowState.setText(entity.getPerformRole() + "/" + "暂离");
                        break;
                    }
                    case 3:{//离线
                        viewHolder.adaItem_rivalShow_onlineState.setImageResource(R.drawable.icon_cosclub_type_gone);
                        viewHolder.adaItem_rivalShow_rolesCover.setBorderColor(ContextCompat.getColor(mCtx, R.color.basic_color_D9));
                        viewHolder.adaItem_rivalShow_rolesCover.setBorderWidth(2);
                        viewHolder.adaItem_rivalShow_rivalShowState.setText(entity.getPerformRole() + "/" + "离线");
                        break;
                    }
                    default:{
                        viewHolder.adaItem_rivalShow_onlineState.setImageResource(R.drawable.icon_cosclub_type_gone);
                        viewHolder.adaItem_rivalShow_rolesCover.setBorderColor(ContextCompat.getColor(mCtx, R.color.basic_color_8C));
                        viewHolder.adaItem_rivalShow_rolesCover.setBorderWidth(2);
                        viewHolder.adaItem_rivalShow_rivalShowState.setText(entity.getPerformRole() + "/" + "离线");
                        break;
                    }
                }
            } else {
                // Blank-id card: default icon, zero border width, and the status, nickname and
                // label views hidden. The same clear-then-set order as above keeps a pending cover
                // load from the holder's previous row off this card.
                Glide.with(mCtx).clear(viewHolder.adaItem_rivalShow_rolesCover);
                viewHolder.adaItem_rivalShow_rolesCover.setImageResource(R.drawable.icon_default_headicon);
                viewHolder.adaItem_rivalShow_rolesCover.setBorderColor(ContextCompat.getColor(mCtx, R.color.basic_color_8C));
                viewHolder.adaItem_rivalShow_rolesCover.setBorderWidth(0);
                viewHolder.adaItem_rivalShow_onlineState.setVisibility(View.GONE);
                viewHolder.adaItem_rivalShow_userNickName.setVisibility(View.GONE);
                viewHolder.adaItem_rivalShow_rivalShowState.setVisibility(View.GONE);
                // Attaches a click handler with an empty body, so taps on a blank card are taken
                // by the cover and do nothing.
                viewHolder.adaItem_rivalShow_rolesCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        } catch (Exception e) {
            // Any exception during binding is printed and swallowed, and the card keeps whatever
            // was set before the failure.
            e.printStackTrace();
        }
    }

    /**
     * 自定义 ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The round head view provides setBorderColor and setBorderWidth, which the bind uses to
         * mark the online state.
         */
        View_CustomRoundHeadView adaItem_rivalShow_rolesCover;
        AppCompatImageView adaItem_rivalShow_onlineState;
        TextView adaItem_rivalShow_userNickName;
        TextView adaItem_rivalShow_rivalShowState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_rivalShow_rolesCover = itemView.findViewById(R.id.adaItem_rivalShow_rolesCover);
            adaItem_rivalShow_onlineState = itemView.findViewById(R.id.adaItem_rivalShow_onlineState);
            adaItem_rivalShow_userNickName = itemView.findViewById(R.id.adaItem_rivalShow_userNickName);
            adaItem_rivalShow_rivalShowState = itemView.findViewById(R.id.adaItem_rivalShow_rivalShowState);
        }
    }

}
