/*
 * Shows Entity_DialogEntityList items with the same row layout as the content-option adapter. Each
 * row displays the text of the first dialog entry held by its item. setData copies the items into
 * the adapter's list and redraws every row. Taps report the position and the whole item to the
 * registered listener. This adapter has no focused state, so the side images keep whatever
 * visibility the layout gives them.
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
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.Entity_DialogEntityList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Content_OptionPreView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Owned by the adapter and refilled in place by setData; a null argument leaves it empty.
     */
    private List<Entity_DialogEntityList> list = new ArrayList<>();

    public Adapter_Dialog_Content_OptionPreView(Context ctx) {
        this.mCtx = ctx;
    }

    public void setData(List<Entity_DialogEntityList> bean) {
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list.clear();
        }
        if (bean != null) {
            this.list.addAll(bean);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the content-option row layout, which is why the holder finds the same view ids.
        View mView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_content_option, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_DialogEntityList person) {
        // Holders of any other type are skipped without binding.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // Precondition: each item's dialog list must hold at least one entry, because only the
            // content of the entry at index 0 is shown.
            holder.dialog_event_preview_OptionName.setText(person.getDialogList().get(0).getDialogContent());

            // The whole Entity_DialogEntityList is passed on a tap, not only its first entry;
            // pageType is 0 and isType is true.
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

        private final AppCompatTextView dialog_event_preview_OptionName;
        private final AppCompatImageView dialog_img_event_preview_content_option_left;
        private final AppCompatImageView dialog_img_event_preview_content_option_right;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dialog_event_preview_OptionName = (AppCompatTextView) itemView.findViewById(R.id.dialog_event_preview_OptionName);
            dialog_img_event_preview_content_option_left = (AppCompatImageView) itemView.findViewById(R.id.dialog_img_event_preview_content_option_left);
            dialog_img_event_preview_content_option_right = (AppCompatImageView) itemView.findViewById(R.id.dialog_img_event_preview_content_option_right);
        }
    }

    private OnItemFocusListener listener;

    public interface OnItemFocusListener {
        /**
         * The adapter ignores the boolean return value.
         */
        boolean onItemSelected(int position, int pageType, Object object, boolean isType);
    }

    /**
     * Replaces any earlier listener; null stops tap forwarding.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

}
