/*
 * Shows role templates as avatar images in a RecyclerView and hands the tapped template to a
 * listener. setData copies the given templates into the adapter's own list and rebinds every row.
 * Each bind loads the template's head URL with Glide and attaches a click handler that reports the
 * row's position and template object.
 */
package com.calnonor.app.ui.worldevent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleTemplateResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_MyCreateImage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AvatarAiWorldRoleTemplateResponse> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Dialog_MyCreateImage(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null argument clears the list. Otherwise the entries are copied, so the caller's list can
     * change without affecting what is displayed until the next setData.
     */
    public void setData(List<AvatarAiWorldRoleTemplateResponse> bean) {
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


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_my_create_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // This returns 0 whether the list is null or empty.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * 加载头像并设置点击回调
     */
    private void dealWithViewHolder(final RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldRoleTemplateResponse person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            // The same default head icon is used while the image loads and if the load fails, so a
            // row never stays blank. Glide is tied to mCtx, so requests follow that context's
            // lifecycle.
            Glide.with(mCtx).load(person.getHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.img_item_imageCover);
            // The whole template object, not just its URL, is passed as item. Its position is
            // captured at bind time and kept current by the full rebind in setData.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView img_item_imageCover;

        public ViewHolder(View itemView) {
            super(itemView);

            img_item_imageCover = (AppCompatImageView) itemView.findViewById(R.id.img_item_imageCover);

        }
    }


    /**
     * 自定义聚焦回调监听
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int from, final Object item, boolean isFocus);
    }
}
