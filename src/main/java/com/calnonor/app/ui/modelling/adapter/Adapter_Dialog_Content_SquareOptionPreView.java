/*
 * Shows dialog options as text rows in a RecyclerView and plays a one-shot GIF on the row whose
 * dialog entity id matches a chosen id. setData replaces the rows and the chosen id together and
 * redraws the whole list. onBindViewHolder then hands each position's bean to dealWithViewHolder,
 * which sets the text, shows or hides the GIF and wires the tap. Taps go to the listener given
 * through setSelectedListener, which is read at tap time, so it may be set before or after data
 * arrives.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Content_SquareOptionPreView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows owned by the adapter; setData clears and refills this same list rather than
     * keeping the caller's list, so later changes to the caller's list do not reach the adapter
     * until setData is called again.
     */
    private List<DialogListBean> list = new ArrayList<>();
    private OnItemFocusListener listener;
    private final Context mCtx;
    /**
     * Id of the option row to mark with the GIF; a value of 0 or below marks no row, because the
     * check in dealWithViewHolder requires it to be greater than 0.
     */
    private long avatarEventDialogEntityIdOption;

    public Adapter_Dialog_Content_SquareOptionPreView(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Replaces all rows and the marked id, then calls notifyDataSetChanged so every visible row is
     * rebound; a null list leaves the adapter empty. Example: three beans and id 7 give three
     * rows, with the GIF only on the bean whose getAvatarEventDialogEntityId() returns 7.
     */
    public void setData(List<DialogListBean> bean, long avatarEventDialogEntityIdOption) {
        if (list == null)
            list = new ArrayList<>();
        else
            list.clear();
        if (bean != null)
            list.addAll(bean);

        this.avatarEventDialogEntityIdOption = avatarEventDialogEntityIdOption;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_content_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // With an empty list getItemCount returns 0, so RecyclerView does not bind and this guard
        // is not reached in normal use.
        if (list != null && list.size() > 0) {
            final DialogListBean data = list.get(position);
            dealWithViewHolder(holder, position, data);
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * 处理ViewHolder
     *
     * @param mHolder holder
     * @param position 索引值
     * @param person item数据
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final DialogListBean person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) mHolder;
            viewHolder.dialog_event_preview_OptionName.setText(person.getDialogContent());

            // The GIF shows only when an id was chosen and equals this row's id; every other row
            // sets it GONE, which matters because a recycled holder may still show the GIF from an
            // earlier bind.
            if (avatarEventDialogEntityIdOption > 0 && avatarEventDialogEntityIdOption == person.getAvatarEventDialogEntityId()) {
                viewHolder.item_img_OptionGif.setVisibility(View.VISIBLE);
                Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.option_gif)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            // The GIF plays once instead of looping; it must be started by hand
                            // because it arrives through a custom target instead of being loaded
                            // straight into the view by Glide.
                            resource.setLoopCount(1);
                            viewHolder.item_img_OptionGif.setImageDrawable(resource);
                            resource.start();
                        }
                    });
            } else
                viewHolder.item_img_OptionGif.setVisibility(View.GONE);


            // The position is captured at bind time; each tap sends type 0 and isYes true, and the
            // listener's boolean result is ignored.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemSelected(position, 0, person, true);
                }
            });
        }
    }

    /**
     * Looks up the row's views once per holder so that binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView dialog_event_preview_OptionName;
        private final AppCompatImageView dialog_img_event_preview_content_option_left, dialog_img_event_preview_content_option_right;
        private AppCompatImageView item_img_OptionGif;

        public ViewHolder(View itemView) {
            super(itemView);
            dialog_event_preview_OptionName = itemView.findViewById(R.id.dialog_event_preview_OptionName);
            dialog_img_event_preview_content_option_left = itemView.findViewById(R.id.dialog_img_event_preview_content_option_left);
            dialog_img_event_preview_content_option_right = itemView.findViewById(R.id.dialog_img_event_preview_content_option_right);
            item_img_OptionGif = itemView.findViewById(R.id.item_img_OptionGif);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Tap callback; in this adapter type is always 0 and isYes is always true.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object bean, boolean isYes);
    }
}
