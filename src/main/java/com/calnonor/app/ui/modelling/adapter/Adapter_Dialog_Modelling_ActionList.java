/*
 * Shows a list of titles, and each row holds a nested four-column grid backed by
 * Adapter_Dialog_Modelling_Action_CoverList. setData copies the titles and refreshes the list. On
 * each bind, dealWithViewHolder sets the title text and creates a fresh grid layout manager, cover
 * adapter and selection listener for that row. The grid's contents are built inside the bind and
 * are not taken from the title list.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Modelling_ActionList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Titles held by the adapter; setData replaces them wholesale.
     */
    private List<String> map = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Dialog_Modelling_ActionList(Context context) {
        this.mCtx = context;
    }


    /**
     * Clears the list and then copies the input; a null or empty argument leaves nothing to show,
     * and every row is redrawn.
     */
    public void setData(List<String> contributionBean) {
        if (this.map == null) {
            this.map = new ArrayList<>();
        } else {
            this.map.clear();
        }
        if (contributionBean != null && contributionBean.size() > 0) {
            this.map.addAll(contributionBean);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_uploaded_titlelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (map != null && map.size() > 0) {
            dealWithViewHolder(holder, position, map.get(position));
        }
    }


    @Override
    public int getItemCount() {
        // Equals the list size, or 0 when the list is empty.
        return map != null && map.size() > 0 ? map.size() : 0;
    }


    /**
     * Acts only on this adapter's own holder type and a non-null title; a null title leaves the
     * row untouched.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int positionTitle, final String person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                holder.tv_item_uploaded_TitleName.setText(person);
                // A new layout manager and cover adapter are made on every bind, so a reused row
                // never shares grid state with the row it showed before.
                GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 4);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                holder.rv_dialog_uploaded_cover.setLayoutManager(layoutManager);
                Adapter_Dialog_Modelling_Action_CoverList item_adater = new Adapter_Dialog_Modelling_Action_CoverList(mCtx);
                holder.rv_dialog_uploaded_cover.setAdapter(item_adater);
                // This callback ignores its arguments and returns false.
                item_adater.setSelectedListener(new Adapter_Dialog_Modelling_Action_CoverList.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(final int titlePosition, final int position, final Object mData, boolean isOnFocusF, int[] toViewLocation, View view) {
                        return false;
                    }
                });
                // The grid always receives six entries of the string "1", whatever the title is;
                // with 4 columns they fill two rows, 4 and then 2.
                List<String> contributionBeanList = new ArrayList<>();
                contributionBeanList.clear();
                contributionBeanList.add("1");
                contributionBeanList.add("1");
                contributionBeanList.add("1");
                contributionBeanList.add("1");
                contributionBeanList.add("1");
                contributionBeanList.add("1");
                item_adater.setData(contributionBeanList);
            }

        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView rv_dialog_uploaded_cover;
        private final AppCompatTextView tv_item_uploaded_TitleName;

        public ViewHolder(View itemView) {
            super(itemView);
            rv_dialog_uploaded_cover = itemView.findViewById(R.id.rv_dialog_uploaded_cover);
            tv_item_uploaded_TitleName = (AppCompatTextView)itemView.findViewById(R.id.tv_item_uploaded_TitleName);
        }
    }

    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Callback taking a title position, an item position, the data object, a focus flag, an int
     * array, a view and an int, and returning a boolean.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int titlePosition, final int position,
                               final Object mData, boolean isOnFocus,int[] re, View view,int right);
    }
}
