/*
 * Shows dialog entries as adapter_dialog_content_option rows, each displaying the entry's content
 * text with its gif image hidden. setData replaces the rows, stores the given id alongside them
 * and redraws. Each bind attaches a click handler that reports the row's position, type 0 and the
 * entry to the listener, and taps are dropped while no listener is set.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Content_Map_Sub_OptionPreView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AvatarAiWorldDramaDialogResponse> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;
    /**
     * Replaced on every setData call together with the list.
     */
    private long avatarEventDialogEntityIdOption;

    public Adapter_Dialog_Content_Map_Sub_OptionPreView(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Copies the entries into the adapter's own list, so a null argument clears the rows and later
     * changes to the caller's list are not seen until the next call.
     */
    public void setData(List<AvatarAiWorldDramaDialogResponse> bean, long avatarEventDialogEntityIdOption) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        this.avatarEventDialogEntityIdOption = avatarEventDialogEntityIdOption;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, int i) {
        View itemLayout = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_content_option, viewGroup, false);
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // With an empty list getItemCount is 0, so no row is bound and list.get is never reached.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(viewHolder, i, list.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldDramaDialogResponse bean) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            holder.dialog_event_preview_OptionName.setText(bean.getDialogContent());
            // Set on every bind rather than once, so a recycled row always comes back with the gif
            // hidden.
            holder.item_img_OptionGif.setVisibility(View.GONE);


            // The listener field is read when the click happens, so a listener set after binding
            // still receives it, while position is fixed at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, bean, true);
                    }
                }
            });

        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView dialog_event_preview_OptionName;
        private final AppCompatImageView dialog_img_event_preview_content_option_left;
        private final AppCompatImageView dialog_img_event_preview_content_option_right;
        private AppCompatImageView item_img_OptionGif;

        /**
         * Looks up all four views once per holder; binding here uses only the name text and the
         * gif image.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dialog_event_preview_OptionName = itemView.findViewById(R.id.dialog_event_preview_OptionName);
            dialog_img_event_preview_content_option_left = itemView.findViewById(R.id.dialog_img_event_preview_content_option_left);
            dialog_img_event_preview_content_option_right = itemView.findViewById(R.id.dialog_img_event_preview_content_option_right);
            item_img_OptionGif = itemView.findViewById(R.id.item_img_OptionGif);
        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * tag receives the row position; this adapter always passes type 0 and isOnFocus true.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int tag,//当前位置
                               int type,//有时候两个item会放置到一个recy中。区分
                               Object data,
                               boolean isOnFocus);
    }


}
