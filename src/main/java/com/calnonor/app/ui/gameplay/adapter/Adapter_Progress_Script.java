/*
 * Lists scripts as rows, each with a cover image, a script name and a status label plus icon
 * chosen from bizStatus 0, 1 or 2. setData copies the given scripts and refreshes the whole list.
 * removeData drops one row and then rebinds all rows. onBindViewHolder hands each script to
 * dealWithViewHolder, which fills the row and attaches a click handler. That handler reports the
 * bind-time position and the script object to the listener set through setSelectedListener.
 */
package com.calnonor.app.ui.gameplay.adapter;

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
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptBestResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 *******************************************************************
 * @文件名称 : Adapter_Progress_Script
 * @文件描述 : 进度条中的剧本列表
 *******************************************************************
 */
public class Adapter_Progress_Script extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Backing list owned by the adapter; setData copies elements into it rather than keeping the
     * caller's list.
     */
    private List<AvatarScriptBestResponse> list = new ArrayList<>();

    public Adapter_Progress_Script(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setData(List<AvatarScriptBestResponse> bean) {
        if (null == list) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // A null or empty argument leaves the list empty, so no rows are shown.
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * An out-of-range position throws from ArrayList.remove. The following full refresh rebinds
     * every row, so captured click positions match the shortened list.
     */
    public void  removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_progress_script, parent, false);
        return new Adapter_Progress_Script.ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The cast holds because onCreateViewHolder only creates ContentHolder.
            final Adapter_Progress_Script.ContentHolder mHolder = (Adapter_Progress_Script.ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tv_item_stateContent;
        private AppCompatImageView item_img_stateIcon;
        private AppCompatTextView tv_item_scriptName;
        private View_CustomRoundHeadView img_Home_ai_head;
        private LinearLayout ll_item_tipsBg;
        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            ll_item_tipsBg = itemView.findViewById(R.id.ll_item_tipsBg);
            img_Home_ai_head = itemView.findViewById(R.id.img_Home_ai_head);
            item_img_stateIcon = itemView.findViewById(R.id.item_img_stateIcon);
            tv_item_stateContent = itemView.findViewById(R.id.tv_item_stateContent);
            tv_item_scriptName = itemView.findViewById(R.id.tv_item_scriptName);
        }
    }

    private void dealWithViewHolder(Adapter_Progress_Script.ContentHolder mHolder,
                                    final int position, final AvatarScriptBestResponse person){
        if (null == mHolder) {
            return;
        }
        // 178 out of 255 is about 70% opacity for the row's tip background. It is applied again on
        // every bind.
        mHolder.ll_item_tipsBg.getBackground().setAlpha(178);
        // The cover is loaded without a blank check. The default head icon shows while loading and
        // if the load fails.
        Glide.with(mCtx).load(person.getCover())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(mHolder.img_Home_ai_head);
        mHolder.tv_item_scriptName.setText(person.getScriptName());


        // Status 0, 1 and 2 each set both the label and the icon. Any other value sets neither, so
        // a recycled row keeps its previous status.
        if (person.getBizStatus() == 0){
            mHolder.tv_item_stateContent.setText("去体验");
            mHolder.item_img_stateIcon.setImageResource(R.drawable.home_script_incomplete_icon);
        } else if (person.getBizStatus() == 1){
            mHolder.tv_item_stateContent.setText("进行中");
            mHolder.item_img_stateIcon.setImageResource(R.drawable.home_script_progress_icon);
        } else if (person.getBizStatus() == 2){
            mHolder.tv_item_stateContent.setText("已结束");
            mHolder.item_img_stateIcon.setImageResource(R.drawable.home_script_end_icon);
        }

        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemCheckSelected(position, person, true);
                }
            }
        });
    }

    // true 时显示并恢复自适应高度，false 时隐藏并把宽高置 0
    private void setVisibility(boolean isGone, View customPopView){
        // Fresh params replace whatever the view had, including any margins. The true branch then
        // just re-assigns these same starting sizes.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        if (isGone) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            customPopView.setVisibility(View.VISIBLE);
        } else {
            // Zero size together with GONE makes the view take no space in its parent's layout.
            layoutParams.height = 0;
            layoutParams.width = 0;
            customPopView.setVisibility(View.GONE);
        }

        customPopView.setLayoutParams(layoutParams);
    }

    /**
     * When no listener is set, row clicks are ignored.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {

        boolean onItemCheckSelected(int position, Object person, boolean isOnFocus);
    }
}
