/*
 * Shows AI worlds as rows, at most two of them. Each row has a cover image, a name, an open or
 * not-open icon and a nested list of activity labels. setData copies the given worlds into the
 * adapter's own list and refreshes. onBindViewHolder hands each row to dealWithViewHolder, which
 * builds that world's labels and sets the click handler. Taps are reported through the listener
 * given to setSelectedListener; until one is set, clicks do nothing.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarAiWorld_HomeLabel;
import com.calnonor.app.ui.gameplay.view.MyLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class Adapter_WorldlineList extends RecyclerView.Adapter {
    private final Context mCtx;
    private Adapter_WorldlineList.OnItemFocusListener listener;
    /**
     * The adapter owns this list. setData adds the caller's items one by one, so later changes to
     * the caller's list do not show until setData runs again.
     */
    private List<AvatarAiWorldGResponse> list = new ArrayList<>();
    /**
     * All rows share this scratch list: dealWithViewHolder clears and refills it on each bind
     * before passing it to that row's label adapter.
     */
    private List<AvatarAiWorld_HomeLabel> avatarAiWorldHomeLabels = new ArrayList<>();

    /**
     * A null argument leaves the adapter empty; a non-null one replaces every current row. Either
     * way a full refresh follows.
     */
    public void setData(List<AvatarAiWorldGResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            for (AvatarAiWorldGResponse item : bean) {
                this.list.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 删除
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public Adapter_WorldlineList(Context context) {
        this.mCtx = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_world_line, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at two: five worlds give 2, one world gives 1 and none gives 0. Items
        // past the second are kept but never bound.
        if (this.list.size() > 1) {
            return 2;
        } else {
            return list != null && list.size() > 0 ? this.list.size() : 0;
        }
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarAiWorldGResponse person) {
        if (mHolder == null) {
            return;
        }
        // The open icon shows only when bizStatus equals 1; any other value, or a null person,
        // gets the not-open icon.
        if (person != null && person.getBizStatus() == 1) {
            mHolder.item_tv_openState.setImageResource(R.drawable.home_ai_openness_icon);
        } else {
            mHolder.item_tv_openState.setImageResource(R.drawable.home_ai_not_open_icon);
        }
        if (avatarAiWorldHomeLabels == null) {
            avatarAiWorldHomeLabels = new ArrayList<>();
        } else {
            avatarAiWorldHomeLabels.clear();
        }
        // Labels are added in a fixed order: type 1 for on-hook status, type 2 for follow count
        // and type 3 for drama and instance count. Each is added only when its value is non-null
        // and above zero. For example, values 0, 4 and 2 give two labels: type 2 with status 4,
        // then type 3 with status 2.
        if (person.getOnHookStatus() != null && person.getOnHookStatus() > 0) {
            AvatarAiWorld_HomeLabel item = new AvatarAiWorld_HomeLabel();
            item.setStatus(person.getOnHookStatus());
            item.setStatusType(1);
            avatarAiWorldHomeLabels.add(item);
        }
        if (person.getFollowOnHookNum() != null && person.getFollowOnHookNum() > 0) {
            AvatarAiWorld_HomeLabel item = new AvatarAiWorld_HomeLabel();
            item.setStatus(person.getFollowOnHookNum());
            item.setStatusType(2);
            avatarAiWorldHomeLabels.add(item);
        }
        if (person.getDramaAndInstanceNum() != null && person.getDramaAndInstanceNum() > 0) {
            AvatarAiWorld_HomeLabel item = new AvatarAiWorld_HomeLabel();
            item.setStatus(person.getDramaAndInstanceNum());
            item.setStatusType(3);
            avatarAiWorldHomeLabels.add(item);
        }

        // Each bind sets a new layout manager and label adapter, so a recycled row never keeps the
        // labels of its previous world.
        MyLayoutManager mLayoutManager = new MyLayoutManager();
        mLayoutManager.setAutoMeasureEnabled(true);
        mHolder.rec_home_labelList.setLayoutManager(mLayoutManager);
        Adapter_WorldLine_Label mAdapter = new Adapter_WorldLine_Label(mCtx);
        mHolder.rec_home_labelList.setAdapter(mAdapter);
        // With no labels, the whole label background is set to GONE rather than showing an empty
        // list.
        if (avatarAiWorldHomeLabels.size() > 0) {
            mHolder.rl_item_labelListBg.setVisibility(View.VISIBLE);
            mAdapter.setData(avatarAiWorldHomeLabels);
        } else {
            mHolder.rl_item_labelListBg.setVisibility(View.GONE);
        }
        mHolder.tv_item_aiName.setText(person.getWorldName());
        // The same drawable is the placeholder while loading and the fallback when the cover fails
        // to load.
        Glide.with(mCtx)
                .load(person.getWorldCover())
                .placeholder(R.drawable.item_empty_afb7c5)
                .error(R.drawable.item_empty_afb7c5)
                .into(mHolder.img_item_worldCover);
        // The handler keeps the position and person from bind time and always reports isSelected
        // as true; the listener's boolean result is not used.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemCheckSelected(position, person, true);
                }
            }
        });
    }


    /**
     * Either shrinks the view to zero width and height and hides it, or restores full width with
     * wrapped height and shows it; the new params are applied in both cases.
     */
    private void setVisibility(boolean isVisibility, View convertView) {
        final RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isVisibility) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            convertView.setVisibility(View.VISIBLE);
        } else {
            param.height = 0;
            param.width = 0;
            convertView.setVisibility(View.GONE);
        }
        convertView.setLayoutParams(param);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_item_aiName;
        private AppCompatImageView img_item_worldCover;//世界封面图

        private AppCompatImageView item_tv_openState;//世界是否开放图标
        private RecyclerView rec_home_labelList;//世界行为标签显示
        private RelativeLayout rl_item_labelListBg;

        public ContentHolder(View itemView) {
            super(itemView);
            img_item_worldCover = (AppCompatImageView) itemView.findViewById(R.id.img_item_worldCover);
            tv_item_aiName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_aiName);

            item_tv_openState = (AppCompatImageView) itemView.findViewById(R.id.item_tv_openState);
            rec_home_labelList = (RecyclerView) itemView.findViewById(R.id.rec_home_labelList);//世界标签显示
            rl_item_labelListBg = (RelativeLayout) itemView.findViewById(R.id.rl_item_labelListBg);//世界标签显示
        }
    }

    /**
     * Callback for a tapped world row; message carries the bound AvatarAiWorldGResponse.
     */
    public interface OnItemFocusListener {
        /**
         * 选择
         */
        boolean onItemCheckSelected(int position, Object message, boolean isSelected);
    }


}
