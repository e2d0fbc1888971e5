/*
 * Shows a list of actions as a cover image, a name and a highlighted or plain border, and reports
 * taps to one listener. Callers replace the whole list with setData or empty it with clearData.
 * Both refill the adapter's own list and then rebind every row. Taps never change the focus flag
 * here. The listener gets the item and its current flag, so the caller must update the data and
 * call setData again before the highlight moves. Adapter_ActionHot and Adapter_ActionRight each
 * create one of these for every row they bind.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.TabDetailAction;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 动作详情
 */
public class Adapter_ActionDetail extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list, refilled in place by setData and clearData, so adding or removing
     * items in the caller's list shows up only after the next setData.
     */
    private List<TabDetailAction> quickWordListArrayList = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_ActionDetail(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Passing null leaves the adapter empty instead of throwing; any non-null list is copied
     * element by element before the full rebind.
     */
    public void setData(List<TabDetailAction> quickWordLists) {
        if (quickWordListArrayList == null) {
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        if (quickWordLists != null) {
            quickWordListArrayList.addAll(quickWordLists);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        if (quickWordListArrayList == null) {
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_custom_action, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The size check keeps get(position) from running against an empty list.
        if (quickWordListArrayList != null && quickWordListArrayList.size() > 0)
            dealWithViewHolder(holder, position, quickWordListArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return (quickWordListArrayList != null && quickWordListArrayList.size() > 0) ?
                quickWordListArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, int position, TabDetailAction person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Glide shows the default head icon both while loading and when the URL fails, so
                // a recycled row does not go on showing the previous item's cover while the new
                // one loads.
                Glide.with(mCtx).load(person.getImageUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.img_item_actionCover);

                holder.img_item_actionName.setText(person.getActionName());

                if (person.isOnFocus()){ // 选中状态
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_item_radio_ffe81a_line_6dp);
                }else {
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_item_radio_272e36_line_6dp);
                }

                // The click listener is rebuilt on every bind, so position and person always match
                // the row as last bound. The flag passed along is the item's focus state before
                // the tap, and the listener's boolean result is ignored.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, person, person.isOnFocus());
                        }
                    }
                });
            }
        }
    }

    /**
     * Callback for a tapped action: its index in this list, the TabDetailAction passed as an
     * Object, and that action's focus flag at the moment of the tap.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object item, boolean isOnFocus);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Finds the cover, name and border views once per inflated row, so binding only has to set
     * their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_actionCover;
        private final AppCompatTextView img_item_actionName;

        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            img_item_actionCover = itemView.findViewById(R.id.img_item_actionCover);
            img_item_actionName = itemView.findViewById(R.id.img_item_actionName);

            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);

        }
    }

}
