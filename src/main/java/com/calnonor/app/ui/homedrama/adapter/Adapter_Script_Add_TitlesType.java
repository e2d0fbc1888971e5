/*
 * Shows a row of role avatars for adding a script entry, with a fixed speaking icon instead of the
 * avatar for roles of dialog type 2. setData copies the roles in and refreshes. Each bind picks
 * the image source, and tapping an avatar reports its position and role through the listener set
 * by setSelectedListener.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptRoleResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_Add_TitlesType extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Owned by the adapter and refilled in place by setData; a null or empty argument leaves it
     * empty, so no avatars show.
     */
    private List<AvatarScriptRoleResponse> list = new ArrayList<>();

    public void setData(List<AvatarScriptRoleResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    public Adapter_Script_Add_TitlesType(Context ctx) {
        this.mCtx = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_add_event_type, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The cast relies on onCreateViewHolder building only ContentHolder instances; an
            // empty list gives a count of 0, so no bind runs.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AvatarScriptRoleResponse person) {
        if (mHolder == null) return;
        // A null role sets nothing, so the recycled holder keeps its last image and click handler.
        if (person != null) {
            if (person.getDialogType() == 2) {
                // Clearing the view's Glide request first matters for recycled holders: an avatar
                // load still in flight would otherwise finish later and replace the fixed icon.
                Glide.with(mCtx).clear(mHolder.item_add_event_Img);
                mHolder.item_add_event_Img.setImageResource(R.drawable.adjust_speak_icon);
            } else {
                // Any other dialog type loads the half image, with the default head icon shown
                // while loading and on failure.
                Glide.with(mCtx)
                        .load(person.getHalfUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(mHolder.item_add_event_Img);
            }


            // The position is captured at bind time, and the listener is read at tap time, so with
            // no listener set a tap does nothing.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemSelected(position, person);
                }
            });

        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    private OnItemFocusListener listener;

    /**
     * The click handler ignores the boolean result.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object object);
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        //添加事件  头像
        private final View_CustomRoundHeadView item_add_event_Img;
        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_add_event_Img = itemView.findViewById(R.id.item_add_event_Img);
        }
    }


}
