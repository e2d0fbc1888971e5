/*
 * Shows a flat list of custom-action beans as tiles, each with a cover image loaded through Glide,
 * a name and a border that marks the focused tile. Callers pass a list to setData, which copies
 * the entries into the adapter's own list and redraws every row. Binding then reads that list by
 * position. Taps are not handled here. Each tap is reported to the listener set through
 * setSelectedListener, along with the bean and its focus flag.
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

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.CustomActionBean;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_CustomAction extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own list: setData clears it and refills it from the caller's list. Adding
     * items to the caller's list later changes nothing on screen until setData runs again.
     */
    private List<CustomActionBean> quickWordListArrayList = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_CustomAction(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills the list, then calls notifyDataSetChanged so all rows rebind. A null
     * argument leaves the adapter empty, which getItemCount reports as 0.
     */
    public void setData(List<CustomActionBean> quickWordList) {
        if (quickWordListArrayList == null) {
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }

        if (quickWordList != null) {
            quickWordListArrayList.addAll(quickWordList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_custom_action, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (quickWordListArrayList != null && quickWordListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, quickWordListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return quickWordListArrayList != null && quickWordListArrayList.size() > 0 ? quickWordListArrayList.size() : 0;
    }

    private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, int position, CustomActionBean person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            if (person != null) {

                // The same default head icon serves as placeholder and error image, so the tile
                // shows that icon while the cover loads or if loading fails.
                Glide.with(mCtx).load(person.getImageUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.img_item_actionCover);

                holder.img_item_actionName.setText(person.getActionName());

                // The adapter never changes isOnFocus itself. The border only moves after the
                // beans are updated and the rows rebind, for example through setData.
                if (person.isOnFocus()) {
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_item_radio_ffe81a_line_6dp);
                } else {
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_item_radio_272e36_line_6dp);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The focus flag is read from the bean at click time, not at bind
                            // time. The boolean the listener returns is not read.
                            listener.onItemSelected(position, person, person.isOnFocus());
                        }
                    }
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView img_item_actionCover;
        private final AppCompatTextView img_item_actionName;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img_item_actionCover = itemView.findViewById(R.id.img_item_actionCover);
            img_item_actionName = itemView.findViewById(R.id.img_item_actionName);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);

        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Callback for tile taps: positionItem is the row index in this adapter and objItem is the
     * CustomActionBean shown there.
     */
    public interface OnItemFocusListener {
        public abstract boolean onItemSelected(final int positionItem, final Object objItem, boolean isOnFocus);
    }
}
