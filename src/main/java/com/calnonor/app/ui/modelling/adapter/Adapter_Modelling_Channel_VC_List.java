/*
 * Shows a list of Entity_Sub_WorldUserCal roles as avatar tiles with a gender icon and a name, and
 * reports taps to an OnItemFocusListener. setData copies the given roles into the adapter's own
 * list and rebinds everything. Each bind sets the gender icon from roleSex, loads the avatar with
 * Glide, and colors the avatar border by the item's focus flag. The adapter only reads that flag,
 * so selection changes appear after the caller updates the items and calls setData.
 */
package com.calnonor.app.ui.modelling.adapter;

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
import com.calnonor.app.datamodel.Entity_Sub_WorldUserCal;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Channel_VC_List extends RecyclerView.Adapter {

    private List<Entity_Sub_WorldUserCal> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Modelling_Channel_VC_List(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setData(List<Entity_Sub_WorldUserCal> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // Null or empty input leaves the list empty, and getItemCount then returns 0.
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_channel_vc, viewGroup, false);
        return new ContentHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (list != null && list.size() > 0) {
            // The cast holds because onCreateViewHolder only creates ContentHolder instances.
            dealWithViewHolder((ContentHolder) viewHolder, i, list.get(i));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_Sub_WorldUserCal person) {

        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // roleSex 10 picks the man icon and 20 the women icon. Any other value leaves
            // whichever icon the recycled view already had.
            if (person.getRoleSex() == 10) {
                mHolder.img_item_vc_gender.setImageResource(R.drawable.channel_vc_man);
            } else if (person.getRoleSex() == 20) {
                mHolder.img_item_vc_gender.setImageResource(R.drawable.channel_vc_women);
            }
            mHolder.item_tv_vcName.setText(person.getRoleName());
            // The avatar is loaded only when the URL is not blank. Otherwise any pending load is
            // cleared and the default head icon is shown.
            if (StringUtil.isNotBlank(person.getRoleHeadUrl())) {
                Glide.with(mCtx)
                        .load(person.getRoleHeadUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(mHolder.item_crv_modelling_home_friends);
            } else {
                // Clearing stops a request started for the previous item on this recycled view
                // from finishing later and replacing the default icon.
                Glide.with(mCtx).clear(mHolder.item_crv_modelling_home_friends);
                mHolder.item_crv_modelling_home_friends.setImageResource(R.drawable.icon_default_headicon);
            }

            // Both border colors are set on every bind, so a recycled tile never keeps the other
            // item's focus state.
            if (person.isOnFocus()) {
                mHolder.item_crv_modelling_home_friends.setBorderColor(ContextCompat.getColor(mCtx, R.color.FFE81A));
            } else {
                mHolder.item_crv_modelling_home_friends.setBorderColor(ContextCompat.getColor(mCtx, R.color.basic_color_D9));
            }

            // The handler captures the bind-time position and item. The listener's boolean result
            // is ignored, and taps do nothing while no listener is set.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder {

        private final View_CustomRoundHeadView item_crv_modelling_home_friends;
        private final AppCompatImageView img_item_vc_gender;
        private final AppCompatTextView item_tv_vcName;

        public ContentHolder(View itemView) {
            super(itemView);

            img_item_vc_gender = itemView.findViewById(R.id.img_item_vc_gender);

            item_crv_modelling_home_friends = itemView.findViewById(R.id.item_crv_modelling_home_friends);

            item_tv_vcName = itemView.findViewById(R.id.item_tv_vcName);
        }
    }

    /**
     * onFocus is the item's flag at tap time, before any change the listener makes.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int pos, final Object bean, boolean onFocus);
    }

    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
