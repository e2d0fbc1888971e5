/*
 * Shows AiWorldMemoirsResponse records as cards with a background image, a title, a place name, a
 * formatted time and up to four head images. setData copies the records into the adapter's own
 * list and redraws. RecyclerView inflates adapter_dialog_memory_record rows in onCreateViewHolder
 * and fills them through onBindViewHolder and dealWithViewHolder. Each head slot is filled from
 * its own URL: first the user's image, then three NPC images. A slot is hidden when its URL is
 * blank, so one card can show between zero and four heads. Tapping a card reports it to the
 * listener given to setSelectedListener, with a fixed page value and a fixed true flag.
 */
package com.calnonor.app.ui.gameplay.adapter;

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
import com.calnonor.app.datamodel.AiWorldMemoirsResponse;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_MemoryRecord  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final Context mCtx;
    /**
     * Adapter-owned list of records; it starts empty, so nothing is shown before setData.
     */
    private List<AiWorldMemoirsResponse> list = new ArrayList<>();

    public Adapter_Dialog_MemoryRecord(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills this list rather than keeping the caller's list. A null argument clears
     * the cards: five records followed by setData(null) give getItemCount 0.
     */
    public void setData(List<AiWorldMemoirsResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        // Every card is rebound, because no finer change notification is sent.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView places the row in the parent itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_memory_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Binding does nothing while the list is empty; otherwise position must be within the
        // list.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * 处理viewHolder
     */
    private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position, final AiWorldMemoirsResponse person) {
        // Only holders of this adapter's ViewHolder type are filled; any other holder is left as
        // it is.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // Shows the user's half-length image only when its URL is not blank; the default head
            // icon covers loading and failure.
            if(StringUtil.isNotBlank(person.getMyHalfUrl())){
                holder.item_Vc_head1.setVisibility(View.VISIBLE);
                Glide.with(mCtx)
                        .load(person.getMyHalfUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_Vc_head1);
            }else {
                // INVISIBLE rather than GONE keeps the slot's space, so the other heads do not
                // shift when one URL is blank. For example, a blank Npc1 URL leaves a gap in the
                // second slot.
                holder.item_Vc_head1.setVisibility(View.INVISIBLE);
            }

            // The same rule applies to each NPC slot: a non-blank URL shows and loads the image,
            // and a blank one hides the slot.
            if(StringUtil.isNotBlank(person.getNpc1HalfUrl())){
                holder.item_Vc_head2.setVisibility(View.VISIBLE);
                Glide.with(mCtx)
                        .load(person.getNpc1HalfUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_Vc_head2);
            }else {
                holder.item_Vc_head2.setVisibility(View.INVISIBLE);
            }

            if(StringUtil.isNotBlank(person.getNpc2HalfUrl())){
                holder.item_Vc_head3.setVisibility(View.VISIBLE);
                Glide.with(mCtx)
                        .load(person.getNpc2HalfUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_Vc_head3);
            }else {
                holder.item_Vc_head3.setVisibility(View.INVISIBLE);
            }

            if(StringUtil.isNotBlank(person.getNpc3HalfUrl())){
                holder.item_Vc_head4.setVisibility(View.VISIBLE);
                Glide.with(mCtx)
                        .load(person.getNpc3HalfUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_Vc_head4);
            }else {
                holder.item_Vc_head4.setVisibility(View.INVISIBLE);
            }

            // The background always loads, with no blank check, and the item_empty_afb7c5 drawable
            // is shown while loading and on failure.
            Glide.with(mCtx)
                    .load(person.getBackground())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(holder.dialog_item_Cover);

            holder.dialog_item_memoryTitle.setText(person.getTitleName());
            holder.dialog_tv_PlaceName.setText(person.getPlaceName());
            // The record's time value is formatted through TimeProcessingUtils before display.
            holder.dialog_tv_item_time.setText(TimeProcessingUtils.longToSimpleCNDate(person.getTime()));
            // Each bind sets a new card click listener, which replaces the one from the holder's
            // previous record.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // Always passes 2 as currentShowingPage and true as preSelected; the
                        // listener's boolean result is ignored.
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
        }
    }

    /**
     * Holds the card's views, found once per inflated row, so that binding only sets their
     * content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView dialog_item_img_nail;
        private AppCompatImageView dialog_item_Cover;
        private AppCompatImageView item_Vc_head1;
        private AppCompatImageView item_Vc_head2;
        private AppCompatImageView item_Vc_head3;
        private AppCompatImageView item_Vc_head4;
        private AppCompatTextView dialog_item_memoryTitle;
        private AppCompatTextView dialog_tv_PlaceName;
        private AppCompatTextView dialog_tv_item_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dialog_item_img_nail = itemView.findViewById(R.id.dialog_item_img_nail);
            dialog_item_Cover = itemView.findViewById(R.id.dialog_item_Cover);
            item_Vc_head1 = itemView.findViewById(R.id.item_Vc_head1);
            item_Vc_head2 = itemView.findViewById(R.id.item_Vc_head2);
            item_Vc_head3 = itemView.findViewById(R.id.item_Vc_head3);
            item_Vc_head4 = itemView.findViewById(R.id.item_Vc_head4);

            dialog_item_memoryTitle = itemView.findViewById(R.id.dialog_item_memoryTitle);
            dialog_tv_PlaceName = itemView.findViewById(R.id.dialog_tv_PlaceName);
            dialog_tv_item_time = itemView.findViewById(R.id.dialog_tv_item_time);
        }
    }

    /**
     * Null until setSelectedListener is called; until then, taps on cards have no effect.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Unlike the other adapters' listeners, the item arrives as a plain Object, together with a
     * page number and a preselection flag.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int currentShowingPage, final Object item, final boolean preSelected);
    }
}
