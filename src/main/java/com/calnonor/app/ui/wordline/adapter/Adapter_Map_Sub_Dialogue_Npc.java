/*
 * Lists role entries. Each row shows a gender icon, the default role name, a round head image, and
 * a border colour that marks the role as focused. Selection state is held in each role object's
 * isOnFocus flag rather than in the adapter. A caller therefore changes those flags and pushes the
 * list again through setData to redraw the borders. A tap reports the position, the role and its
 * focus flag to the listener.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Map_Sub_Dialogue_Npc extends RecyclerView.Adapter {

    /**
     * Always replaced as a whole by setData. Its order is the row order.
     */
    private List<AvatarAiWorldRoleResponse> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Map_Sub_Dialogue_Npc(Context context) {
        this.mCtx = context;
    }

    public void setData(List<AvatarAiWorldRoleResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // Null or empty input leaves the list cleared, so the adapter then shows no rows.
        if (bean != null && bean.size() > 0){
            list.addAll(bean);
        }
        // A full refresh redraws every row, which is how focus-border changes become visible.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_channel_vc, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding relies on the position lying within the list, which holds while getItemCount
        // returns list.size().
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list == null || list.size() <= 0){
            return 0;
        }
        return list.size();
    }

    /**
     * Every visual property is set explicitly, including the cleared gender icon and the cleared
     * Glide load. This stops a recycled holder from showing the previous role's data.
     */
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarAiWorldRoleResponse person) {
        if (mHolder == null) {return;}
        if (person != null) {
            // Any other sex value clears the icon.
            if (person.getSex()==10) { //性别 10-男性  20-女性
                mHolder.img_item_vc_gender.setImageResource(R.drawable.channel_vc_man);
            } else if (person.getSex()==20) {
                mHolder.img_item_vc_gender.setImageResource(R.drawable.channel_vc_women);
            } else {
                mHolder.img_item_vc_gender.setImageDrawable(null);
            }

            // The name is shown exactly as the model returns it. There is no blank fallback as
            // there is for the head image.
            mHolder.item_tv_vcName.setText(person.getDefaultRoleName());

            // With a blank head URL any pending load is cleared and the default icon is shown.
            if (StringUtil.isNotBlank(person.getHeadUrl())){
                Glide.with(mCtx).load(person.getHeadUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(mHolder.item_crv_modelling_home_friends);
            } else {
                Glide.with(mCtx).clear(mHolder.item_crv_modelling_home_friends);
                mHolder.item_crv_modelling_home_friends.setImageResource(R.drawable.icon_default_headicon);
            }

            ///---选中状态
            if (person.isOnFocus()) {
                // A focused role gets the FFE81A border, and any other role gets basic_color_D9,
                // so the border is reset on every bind.
                mHolder.item_crv_modelling_home_friends.setBorderColor(ContextCompat.getColor(mCtx, R.color.FFE81A));
            }else {
                mHolder.item_crv_modelling_home_friends.setBorderColor(ContextCompat.getColor(mCtx, R.color.basic_color_D9));
            }

            // The listener is read and isOnFocus is evaluated when tapped, not when bound. The
            // reported flag is therefore the role's state at the moment of the tap.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person,person.isOnFocus());
                    }
                }
            });
        }

    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Caches the three views that dealWithViewHolder writes on each bind.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_vc_gender;
        private final View_CustomRoundHeadView item_crv_modelling_home_friends;
        private final AppCompatTextView  item_tv_vcName;
        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            img_item_vc_gender=itemView.findViewById(R.id.img_item_vc_gender);
            item_crv_modelling_home_friends=itemView.findViewById(R.id.item_crv_modelling_home_friends);
            item_tv_vcName=itemView.findViewById(R.id.item_tv_vcName);
        }
    }

    public interface OnItemFocusListener {
        /**
         * The selected argument carries the role's focus flag as read at tap time. This adapter
         * ignores the boolean result.
         */
        boolean onItemSelected(final int position, final Object person,final boolean  selected);
    }

}
