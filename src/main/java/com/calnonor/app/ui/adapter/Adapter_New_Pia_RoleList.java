/*
 * Shows a list of PersonModelListBean entries in a RecyclerView, one row each with a Glide-loaded
 * image and a name, and passes taps to a listener. The caller hands in the list with setData and
 * the listener with setSelectedListener. RecyclerView then asks getItemCount for the row count,
 * inflates rows in onCreateViewHolder and fills them in onBindViewHolder through
 * dealWithViewHolder.
 */
package com.calnonor.app.ui.adapter;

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
import com.calnonor.app.datamodel.PersonModelListBean;

import java.util.ArrayList;
import java.util.List;

public class Adapter_New_Pia_RoleList extends RecyclerView.Adapter<Adapter_New_Pia_RoleList.ViewHolder> {
    private final Context mCtx;
    /**
     * Starts empty, and setData never assigns null to it. The adapter keeps the caller's own list
     * object, so later changes by the caller appear after the next notify.
     */
    private List<PersonModelListBean> personModels = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_New_Pia_RoleList(Context context) {
        mCtx = context;
    }

    /**
     * A null argument keeps the current list but still forces a full rebind.
     */
    public void setData(List<PersonModelListBean> entity_PersonList) {
        if (entity_PersonList != null) {
            personModels = entity_PersonList;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_home_ip_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (personModels != null && personModels.size() > 0) {
            dealWithViewHolder(holder, position, personModels.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so three people give three rows, and returns 0 when the list is
        // empty.
        if (personModels != null && personModels.size() > 0) {
            return personModels.size();
        }
        return 0;
    }

    /**
     * If anything here throws, the exception is printed and the remaining steps are skipped,
     * leaving the row partly filled.
     */
    private void dealWithViewHolder(@NonNull ViewHolder viewHolder, final int position, final PersonModelListBean person) {
        try {
            // The same rounded drawable is shown while the image loads and when loading fails.
            Glide.with(mCtx)
                    .load(person.getModelImg())
                    .placeholder(R.drawable.item_empty_radius_6dp)
                    .error(R.drawable.item_empty_radius_6dp)
                    .into(viewHolder.adaItem_Pia_ip_img);

            viewHolder.adaItem_Pia_ip_Name.setText(person.getModelName());
            // The listener is read on each tap, so one set after binding still receives clicks. It
            // gets this bind's position, code 0, the bean and focus true, and its boolean result
            // is ignored.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemFocusSelected(position, 0, person, true);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int position, final int code, final Object item, boolean focus);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_Pia_ip_img;
        private final LinearLayout ll_model;
        private final AppCompatTextView adaItem_Pia_ip_Name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_Pia_ip_img = itemView.findViewById(R.id.adaItem_Pia_ip_img);
            ll_model = itemView.findViewById(R.id.ll_model);
            adaItem_Pia_ip_Name = itemView.findViewById(R.id.adaItem_Pia_ip_Name);
        }
    }

}
