/*
 * Shows world entries in a RecyclerView, capped at two rows however many entries setData receives.
 * setData copies the given entries into the adapter's own list and redraws. Each bind sets the
 * open or not-open icon from bizStatus and switches between the world user block and the
 * assistance block. It also fills the heat, invite text, world name and cover, and wires two click
 * handlers. Taps go to the listener from setSelectedListener, with model 0 for the whole row and 1
 * for the assistance block; with no listener set, taps do nothing.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorld_HomeLabel;
import com.calnonor.app.datamodel.VcAiWorldResponse;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Friends_WorldlineList extends RecyclerView.Adapter {
    //数据源
    private List<VcAiWorldResponse> list = new ArrayList<>();
    /**
     * Reset to an empty list at the start of each bind in dealWithViewHolder.
     */
    private List<AvatarAiWorld_HomeLabel> avatarAiWorldHomeLabels = new ArrayList<>();
    /**
     * Stays null until setSelectedListener is called; both click handlers check for null before
     * calling it.
     */
    private OnItemFocusListener listener;
    /**
     * Used both to inflate rows and as the context for Glide requests.
     */
    private final Context mCtx;


    public Adapter_Friends_WorldlineList(Context context) {
        this.mCtx = context;
    }


    //设置数据源
    public void setData(List<VcAiWorldResponse> bean) {

        // The entries are copied rather than kept by reference, so later changes to the caller's
        // list are not seen until setData runs again; a null argument leaves the adapter empty.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * position indexes the full list, which can be longer than the two rows shown; removing index
     * 0 from three entries moves the old third entry into the second row.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(this.mCtx).inflate(R.layout.adapter_item_friends_world_line, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null) {
            ContentHolder mHolder = (ContentHolder) holder;
            //填充数据渲染界面
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // 最多展示两条
        if (list.size() > 1) {
            return 2;
        }
        // Reached only for sizes 0 or 1, so it returns that size: one entry gives one row and an
        // empty list gives none; five entries stop at the branch above with 2.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final VcAiWorldResponse person) {
        if (mHolder == null){
            return;
        }
        // Only bizStatus 1 counts as open; any other value, or a null entry, gets the not-open
        // icon. Both branches set an image, so a recycled holder never keeps its old icon.
        if (person != null && person.getBizStatus() == 1) {
            mHolder.item_tv_openState.setImageResource(R.drawable.home_ai_openness_icon);
        }else {
            mHolder.item_tv_openState.setImageResource(R.drawable.home_ai_not_open_icon);
        }

        if (avatarAiWorldHomeLabels == null){
            avatarAiWorldHomeLabels = new ArrayList<>();
        }else {
            avatarAiWorldHomeLabels.clear();
        }
        // A positive status swaps the world user block for the assistance block; zero, negative
        // or null does the reverse, so a recycled holder never keeps its last visibility.
        if (person.getOnHookStatus() != null && person.getOnHookStatus() > 0){
            mHolder.item_ll_world_user.setVisibility(View.GONE);
            mHolder.ll_item_assistance.setVisibility(View.VISIBLE);
        }else {
            mHolder.item_ll_world_user.setVisibility(View.VISIBLE);
            mHolder.ll_item_assistance.setVisibility(View.GONE);
        }

        // Concatenating with an empty string gives the text form of exp, whatever its type.
        mHolder.dialog_tv_hot_heat.setText(person.getExp() + "");
        // The invite line is shown only for a non-blank subName, joining vcName, subName and exec
        // into one sentence; otherwise it is hidden, which also hides a line left over from a
        // recycled row.
        if (person.getSubName() != null && StringUtil.isNotBlank(person.getSubName())){
            mHolder.tv_dialog_FriendName.setVisibility(View.VISIBLE);
            mHolder.tv_dialog_FriendName.setText(person.getVcName() + "正在" + person.getSubName() + person.getExec() + ",和TA一起去冒险？");

        }else {
            mHolder.tv_dialog_FriendName.setVisibility(View.GONE);

        }
        mHolder.tv_item_aiName.setText(person.getWorldName());
        // Glide cancels any earlier load into the same view, so a recycled row does not get a
        // stale cover; the placeholder shows while loading and also on failure.
        Glide.with(mCtx).load(person.getWorldCover())
                .placeholder(R.drawable.item_empty_afb7c5)
                .error(R.drawable.item_empty_afb7c5)
                .into(mHolder.img_item_worldCover);

        //绑定item点击事件
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemCheckSelected(position,person,0);
                }
            }
        });



        // model 1 marks a tap on the assistance block, which is visible only when onHookStatus is
        // positive.
        mHolder.ll_item_assistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemCheckSelected(position,person,1);
                }
            }
        });
    }

    /**
     * Looks up each child view once at creation, so binds only assign values.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView img_item_worldCover;
        private final AppCompatTextView tv_item_aiName;
        private AppCompatImageView item_tv_openState;
        private LinearLayout ll_item_assistance,item_ll_world_user;
        private AppCompatTextView tv_dialog_FriendName,dialog_tv_hot_heat;

        public ContentHolder(View itemView) {
            super(itemView);

            img_item_worldCover = itemView.findViewById(R.id.img_item_worldCover);
            tv_item_aiName = itemView.findViewById(R.id.tv_item_aiName);
            item_tv_openState = itemView.findViewById(R.id.item_tv_openState);
            ll_item_assistance = itemView.findViewById(R.id.ll_item_assistance);
            item_ll_world_user = itemView.findViewById(R.id.item_ll_world_user);
            tv_dialog_FriendName = itemView.findViewById(R.id.tv_dialog_FriendName);
            dialog_tv_hot_heat = itemView.findViewById(R.id.dialog_tv_hot_heat);


        }
    }

    /**
     * Hides a row with GONE plus zero width and height, or shows it with match-parent width and
     * wrap-content height; the new params replace whatever the view had.
     */
    private void setVisibility(boolean isVisible, View itemView) {
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isVisible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        itemView.setLayoutParams(param);
    }

    //item的点击回调
    public interface OnItemFocusListener {
        /**
         * model is 0 for a row tap and 1 for an assistance tap; this adapter does not read the
         * returned boolean.
         */
        boolean onItemCheckSelected(final int position, final Object item, final int model);
    }

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }


}
