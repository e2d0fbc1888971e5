/*
 * Shows multi-action choices as cover images with names, drawing a highlight border on items whose
 * isOnFocus() is true and a plain border on the rest. setData copies the responses into the
 * adapter's own list and redraws all rows. On bind, dealWithViewHolder loads the cover with Glide,
 * sets the name and border, hides the lock overlay and wires a tap that reports the focus flag.
 * The focus flag lives on the response objects and is read only while binding or tapping, so
 * moving focus means updating the beans and then calling setData or a notify method.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarMultiActionResponse;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_EventAction extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list owned by the adapter; cleared and refilled in place by setData.
     */
    private List<AvatarMultiActionResponse> piaDramaRoleListBeanList = new ArrayList<>();
    private OnItemFocusListener listener;
    private final Context mCtx;
    private String imageUrl;

    public Adapter_Dialog_EventAction(Context ctx) {
        mCtx = ctx;
    }

    /**
     * A null list empties the adapter; notifyDataSetChanged rebinds every visible row so borders
     * follow the current focus flags.
     */
    public void setData(List<AvatarMultiActionResponse> piaDramaRoleList) {
        if (piaDramaRoleListBeanList == null)
            piaDramaRoleListBeanList = new ArrayList<>();
        else
            piaDramaRoleListBeanList.clear();
        if (piaDramaRoleList != null)
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // Inflates the capture action row; the ViewHolder reads five views from it.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_action, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            final AvatarMultiActionResponse data = piaDramaRoleListBeanList.get(position);
            dealWithViewHolder(holder, position, data);
        }
    }

    @Override
    public int getItemCount() {
        return (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) ? piaDramaRoleListBeanList.size() : 0;
    }

    /**
     * 处理ViewHolder
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarMultiActionResponse person) {
        // onCreateViewHolder only creates this ViewHolder, so the cast holds for holders this
        // adapter makes.
        ViewHolder holder = (ViewHolder) mHolder;
        // For a null entry nothing is set, so that row's views and tap handler stay as they were
        // from its previous bind.
        if (person != null) {
            // 使用Glide加载图片
            Glide.with(mCtx)
                .load(person.getCover())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(holder.img_actionCover);

            holder.tv_item_actionName.setText(person.getMultiActionName());

            // Both branches set a background, so a recycled holder never keeps the highlight of an
            // item focused earlier.
            if (person.isOnFocus())
                holder.crl_item_cover_bg.setBackgroundResource(R.drawable.bg_item_radio_ffe81a_line_6dp);
            else
                holder.crl_item_cover_bg.setBackgroundResource(R.drawable.bg_item_radio_272e36_line_6dp);

            // The lock overlay is hidden on every bind, so no item is shown as locked.
            holder.rl_item_dialog_lockBg.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemSelected(position, person.isOnFocus(), person);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rl_item_dialog_lockBg;
        private final AppCompatImageView img_actionCover;
        private final AppCompatTextView tv_dialog_item_lockText, tv_item_actionName;
        private final Layout_CustomRoundRelativeLayout crl_item_cover_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_item_dialog_lockBg = itemView.findViewById(R.id.rl_item_dialog_lockBg);
            img_actionCover = itemView.findViewById(R.id.img_actionCover);
            tv_dialog_item_lockText = itemView.findViewById(R.id.tv_dialog_item_lockText);
            crl_item_cover_bg = itemView.findViewById(R.id.crl_item_cover_bg);
            tv_item_actionName = itemView.findViewById(R.id.tv_item_actionName);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        /**
         * Tap callback; type carries the item's focus state, not a view type.
         */
        boolean onItemSelected(final int position, final boolean type, final Object bean);
    }
}
