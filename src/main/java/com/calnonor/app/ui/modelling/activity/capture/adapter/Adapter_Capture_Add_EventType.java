/*
 * Shows a row of round icons, one per string code, and reports the tapped code to a single
 * listener. setData replaces the codes and may update a head-image URI shared by all rows. On
 * bind, the code IMG loads that URI through Glide, NPC shows a fixed NPC icon, and any other code
 * shows a speak icon.
 */
package com.calnonor.app.ui.modelling.activity.capture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Capture_Add_EventType extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<String> list;
    /**
     * Shared by every IMG row, and kept across setData calls unless a new URI is accepted.
     */
    private String roleHeadUr;

    public Adapter_Capture_Add_EventType(Context ctx) {
        list = new ArrayList<>();
        this.mCtx = ctx;
    }

    public void setData(List<String> bean, String roleHeadUri) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        // Only a URI that StringUtil.isNotBlank accepts replaces the stored one; otherwise the
        // earlier URI stays in use for IMG rows.
        if (StringUtil.isNotBlank(roleHeadUri)) {
            roleHeadUr = roleHeadUri;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_add_event_type, parent, false);
        return new Adapter_Capture_Add_EventType.ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            Adapter_Capture_Add_EventType.ContentHolder mHolder = (Adapter_Capture_Add_EventType.ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so no rows are bound.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(final Adapter_Capture_Add_EventType.ContentHolder mHolder, final int position, final String person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // The comparisons are case-sensitive. Each branch sets the image, so a recycled row
            // never keeps an earlier icon.
            if (person.equals("IMG")) {
                Glide.with(mCtx)
                        .load(roleHeadUr)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(mHolder.item_add_event_Img);
            } else if (person.equals("NPC")) {
                mHolder.item_add_event_Img.setImageResource(R.drawable.icon_default_npc);
            } else {
                mHolder.item_add_event_Img.setImageResource(R.drawable.adjust_speak_icon);

            }
            //item 点击事件
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the bind-time position and the code string; the boolean result is
                        // not used.
                        listener.onItemSelected(position, person);
                    }
                }
            });
        }
    }

    private Adapter_Capture_Add_EventType.OnItemFocusListener listener;

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView item_add_event_Img;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_add_event_Img = itemView.findViewById(R.id.item_add_event_Img);
        }
    }

    public void setSelectedListener(Adapter_Capture_Add_EventType.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Implemented by the caller; the second argument is the tapped code string passed as Object.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object list);
    }
}
