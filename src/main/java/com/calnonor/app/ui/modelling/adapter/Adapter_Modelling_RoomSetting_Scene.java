/*
 * Lists room background scenes in a RecyclerView. Each row shows a cover image, the scene name,
 * and either a fixed status label or coin and diamond prices. setData copies the entries into the
 * adapter's list and refreshes everything. onBindViewHolder sends each entry to
 * dealWithViewHolder, which picks one of the two price areas and wires a tap to the listener's
 * onAddItemSelected. ContentHolder caches the row's views once per inflation.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_HouseBackgroundList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_RoomSetting_Scene extends RecyclerView.Adapter {

    private final Context mCtx;
    private List<Entity_HouseBackgroundList> list = new ArrayList<>();

    /**
     * May be null, in which case taps do nothing. It is read when the tap happens, not when the
     * row is bound.
     */
    private OnItemFocusListener listener;

    public Adapter_Modelling_RoomSetting_Scene(Context context) {
        mCtx = context;
    }

    /**
     * Copies entries rather than keeping the caller's list. A null or empty argument leaves zero
     * rows before the full refresh.
     */
    public void setData(List<Entity_HouseBackgroundList> bean) {
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_item_modelling_room_setting_scene, parent, false);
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

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_HouseBackgroundList person) {
        if (mHolder == null) {
            return;
        }
        // A null entry skips all binding, so a recycled row keeps its previous content and click
        // handler.
        if (person != null) {
            // With a blank cover no load starts; any pending load is cleared and the empty image shown.
            if (StringUtil.isNotBlank(person.getCover())) {
                Glide.with(mCtx).load(person.getCover())
                        .placeholder(R.drawable.item_empty_ffffff)
                        .error(R.drawable.item_empty_ffffff)
                        .into(mHolder.item_img_scene_cover);
            } else {
                Glide.with(mCtx).clear(mHolder.item_img_scene_cover);
                mHolder.item_img_scene_cover.setImageResource(R.drawable.item_empty_ffffff);
            }
            // Ownership is checked first. When getIsOwner() is 1 the 已拥有 label shows whatever
            // getIsFree() returns. Only a non-owner with getIsFree() equal to 1 gets the 免费 label,
            // and every other combination shows the price area. For example, owner 0, free 0, 50
            // coins and 5 diamonds hides the label area and shows 50 and 5.
            if (person.getIsOwner() == 1) {
                mHolder.rl_item_money_bg.setVisibility(View.VISIBLE);
                // Drawable alpha runs from 0 to 255, so 221 leaves the label background about 87%
                // opaque. Every branch sets the visibility of both areas, because holders are
                // recycled.
                mHolder.rl_item_money_bg.getBackground().setAlpha(221);
                mHolder.ll_item_background_money_bg.setVisibility(View.GONE);
                mHolder.tv_roomSetting_MoneyName.setText("已拥有");
            } else {
                if (person.getIsFree() == 1) {
                    mHolder.rl_item_money_bg.setVisibility(View.VISIBLE);
                    mHolder.rl_item_money_bg.getBackground().setAlpha(221);
                    mHolder.ll_item_background_money_bg.setVisibility(View.GONE);
                    mHolder.tv_roomSetting_MoneyName.setText("免费");
                } else {
                    mHolder.rl_item_money_bg.setVisibility(View.GONE);
                    mHolder.ll_item_background_money_bg.setVisibility(View.VISIBLE);
                    mHolder.tv_setting_background_maobi.setText(person.getCoinNum() + "");
                    mHolder.tv_room_setting_background_diamonds.setText(person.getDiamondNum() + "");
                }
            }
            mHolder.item_tv_roomSetting_SceneName.setText(person.getBackgroundName());

            // Taps report through onAddItemSelected with the position and entry of this bind. The
            // listener is replaced on each bind, so a recycled row never reports an older entry.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddItemSelected(position, person);
                    }
                }
            });
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView item_img_scene_cover;
        private final AppCompatTextView item_tv_roomSetting_SceneName;
        private final AppCompatTextView tv_setting_background_maobi;
        private final AppCompatTextView tv_room_setting_background_diamonds;
        private final LinearLayout ll_item_background_money_bg;
        private final RelativeLayout rl_item_money_bg;
        private final AppCompatTextView tv_roomSetting_MoneyName;

        public ContentHolder(View itemView) {
            super(itemView);
            item_img_scene_cover = itemView.findViewById(R.id.item_img_scene_cover);
            item_tv_roomSetting_SceneName = itemView.findViewById(R.id.item_tv_roomSetting_SceneName);
            tv_setting_background_maobi = itemView.findViewById(R.id.tv_setting_background_maobi);
            tv_room_setting_background_diamonds = itemView.findViewById(R.id.tv_room_setting_background_diamonds);
            ll_item_background_money_bg = itemView.findViewById(R.id.ll_item_background_money_bg);
            rl_item_money_bg = itemView.findViewById(R.id.rl_item_money_bg);
            tv_roomSetting_MoneyName = itemView.findViewById(R.id.tv_roomSetting_MoneyName);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, @NonNull Object entity);

        boolean onAddItemSelected(int position, @NonNull Object entity);
    }
}
