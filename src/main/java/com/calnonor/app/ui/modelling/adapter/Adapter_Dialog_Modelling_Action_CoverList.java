/*
 * Shows a list of strings as cover cells. Each cell has a rounded background, an image and a name
 * label, and only the name label is filled in. setData copies the strings and refreshes the list,
 * and each bind writes one string into the name label. Adapter_Dialog_Modelling_ActionList uses it
 * as the nested grid in each of its rows.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Modelling_Action_CoverList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Strings owned by the adapter; setData replaces them.
     */
    private List<String> contributionList = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Dialog_Modelling_Action_CoverList(Context context) {
        this.mCtx = context;
    }


    /**
     * Unlike the action list's setData, an empty input is copied too. Either way the adapter ends
     * up holding the same elements as the argument, or none when the argument is null.
     */
    public void setData(List<String> contributionBean) {
        if (this.contributionList == null) {
            this.contributionList = new ArrayList<>();
        } else {
            this.contributionList.clear();
        }
        if (contributionBean != null) {
            this.contributionList.addAll(contributionBean);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_uploaded_coverlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With an empty list getItemCount is 0, so this guard comes into play only if binding runs
        // while the list is empty.
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(holder, position, contributionList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return contributionList != null && contributionList.size() > 0 ? contributionList.size() : 0;
    }


    /**
     * The name label is set only for a non-null string; a null entry keeps the text from the
     * holder's earlier use.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final String person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                holder.tv_item_uploaded_CoverName.setText(person);
            }

        }

    }


    /**
     * All three views are looked up, but binding touches only the name label.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;
        private final AppCompatImageView adaItem_uploaded_Cover;
        private final AppCompatTextView tv_item_uploaded_CoverName;


        public ViewHolder(View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            adaItem_uploaded_Cover = itemView.findViewById(R.id.adaItem_uploaded_Cover);
            tv_item_uploaded_CoverName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_uploaded_CoverName);
        }
    }

    /**
     * Set through setSelectedListener and null until then.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Callback taking a title position, an item position, the data object, a focus flag, an int
     * array and the item view, and returning a boolean.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int titlePosition, final int position,
                               final Object mData, boolean isOnFocus, int[] re, View itemV);
    }

}
