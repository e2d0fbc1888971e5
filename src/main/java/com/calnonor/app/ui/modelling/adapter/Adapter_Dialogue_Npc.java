/*
 * Shows Entity_Modelling_Live_Watch items as rows, each with a gender icon, a name, a round head
 * image and a border color that marks focus. setData replaces the adapter's own copy of the items
 * and redraws every row, and dealWithViewHolder fills a row when it is bound. A tap on an item
 * whose getIsNpc() is 1 only shows a toast. Other taps go to the listener along with the item's
 * current focus flag. The adapter never changes that flag itself, so the border changes only after
 * the data is bound again.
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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialogue_Npc extends RecyclerView.Adapter {
    private List<Entity_Modelling_Live_Watch> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Dialogue_Npc(Context context) {
        mCtx = context;
    }

    public void setData(List<Entity_Modelling_Live_Watch> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // Null or empty input leaves the list empty.
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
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
        if (list != null && list.size() > 0) {
            // The cast holds because onCreateViewHolder only creates ContentHolder.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? (list.size()) : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_Modelling_Live_Watch person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Sex code 10 picks the man icon and 20 picks the woman icon. For any other value the
            // icon is left as it is.
            if (person.getSex() == 10) {
                mHolder.img_item_vc_gender.setImageResource(R.drawable.channel_vc_man);
            } else if (person.getSex() == 20) {
                mHolder.img_item_vc_gender.setImageResource(R.drawable.channel_vc_women);
            }
            mHolder.item_tv_vcName.setText(person.getName());
            // A blank head URL skips the load, so the view keeps whatever image it already shows.
            if (StringUtil.isNotBlank(person.getHeadUrl())) {
                Glide.with(mCtx)
                        .load(person.getHeadUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(mHolder.item_crv_modelling_home_friends);
            }


            // Focused items get the FFE81A border color and all others get basic_color_D9. Both
            // branches set a color, so recycled rows never keep an old border.
            if (person.isOnFocus()) {
                mHolder.item_crv_modelling_home_friends.setBorderColor(ContextCompat.getColor(mCtx, R.color.FFE81A));
            } else {
                mHolder.item_crv_modelling_home_friends.setBorderColor(ContextCompat.getColor(mCtx, R.color.basic_color_D9));
            }
            mHolder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An isNpc value of 1 blocks the tap. A long toast is shown and the
                            // listener is not called.
                            if (person.getIsNpc() == 1) {
                                ToastUtil.toastLongMessage("已被选择为NPC");
                            } else {
                                if (listener != null) {
                                    // isOnFocus() is read at tap time from the same item object,
                                    // so it reflects changes made after binding, even before a
                                    // rebind.
                                    listener.onItemSelected(position, person, person.isOnFocus());
                                }
                            }
                        }
                    });
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * The item is the tapped Entity_Modelling_Live_Watch, and isFocus is its focus flag at tap
     * time. The adapter does not use the return value.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object item, boolean isFocus);
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_vc_gender;
        private final View_CustomRoundHeadView item_crv_modelling_home_friends;
        private final AppCompatTextView item_tv_vcName;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            img_item_vc_gender = itemView.findViewById(R.id.img_item_vc_gender);
            item_crv_modelling_home_friends = itemView.findViewById(R.id.item_crv_modelling_home_friends);
            item_tv_vcName = itemView.findViewById(R.id.item_tv_vcName);
        }
    }

}
