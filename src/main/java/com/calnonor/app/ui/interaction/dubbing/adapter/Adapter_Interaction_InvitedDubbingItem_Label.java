/*
 * Shows a video's event names as a list of "# name" labels inside each invited-dubbing card. The
 * card adapter creates one of these per bind and passes it the item's event list. setData copies
 * the names into the adapter's own list, and each bind formats one entry into the row's single
 * text view.
 */
package com.calnonor.app.ui.interaction.dubbing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Interaction_InvitedDubbingItem_Label extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;

    private List<String>               labelList   = null;
    private OnItemSelectedListener     listener    = null;

    private int                        item_width  = 0;


    public Adapter_Interaction_InvitedDubbingItem_Label (Context mCtx) {
        this.mCtx          = mCtx;
    }

    /**
     * Clears and refills the adapter's own list, so a null argument leaves zero rows, and triggers
     * a full redraw.
     */
    public void setData (List<String> InvitedDubbing_LabelList) {
        this.item_width    = (DisplayUtil.getWidthPixels(mCtx) - DisplayUtil.dip2px(mCtx, 44)) / 2;

        if (labelList == null){
            labelList = new ArrayList<>();
        }else {
            labelList.clear();
        }

        if (InvitedDubbing_LabelList !=null){
            labelList.addAll(InvitedDubbing_LabelList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener (OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_interaction_inviteddubbing_item_label, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHoler, int position) {
        // Nothing is bound while the list is null or empty, which matches getItemCount returning
        // 0.
        if (labelList != null && labelList.size() > 0) {
            dealWithNormalViewHolder((ViewHolder)viewHoler, position, labelList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        // Blank entries still count as rows even though their text is empty.
        return ( labelList != null && labelList.size() > 0 ? labelList.size() : 0 );
    }


    private void dealWithNormalViewHolder (ViewHolder viewHolder, final int position, final String label) {
        // Null or blank labels clear the text view, so a recycled row shows no earlier label.
        if (viewHolder != null) {
            try {
                // For example, the label "music" is shown as "# music".
                viewHolder.tv_interaction_inviteddubbing_item_label.setText(StringUtil.isBlank(label) ? "" : "# "+label);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_interaction_inviteddubbing_item_label;

        public ViewHolder (View rootView) {
            super(rootView);
            tv_interaction_inviteddubbing_item_label    = rootView.findViewById(R.id.tv_interaction_inviteddubbing_item_label);
        }
    }

}
