/*
 * Shows quick-word entries in a RecyclerView, each row pairing an emoji image picked by the
 * entry's emoji id with the entry's word text. setData copies the caller's entries into the
 * adapter's own list and refreshes every row. onCreateViewHolder inflates a row, and
 * onBindViewHolder hands the entry at that position to dealWithViewHolder, which fills the row and
 * attaches a click handler. A click is passed to the listener registered through
 * setSelectedListener, together with the row position, click type 0 and the entry itself. The
 * adapter's list is the state that setData and the binding methods share.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_QuickWordList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_LiveEmoList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setData copies entries into it instead of keeping the caller's list,
     * so later edits to the caller's list do not show until setData is called again.
     */
    private List<Entity_QuickWordList> quickWordListArrayList = new ArrayList<>();
    private final Context mCtx;
    /**
     * Stays null until setSelectedListener is called, and clicks are ignored while it is null.
     */
    private OnItemFocusListener listener;

    public void setData(List<Entity_QuickWordList> quickWordLists) {
        // Clearing before adding makes setData replace the contents rather than append to them; a
        // null argument leaves the list empty.
        if (quickWordListArrayList == null) {
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        if (quickWordLists != null) {
            this.quickWordListArrayList.addAll(quickWordLists);
        }
        // Rebinds every row, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    public Adapter_Dialog_LiveEmoList(Context context) {
        this.mCtx = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's XML layout params apply, while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_emoji_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding happens only when the list has entries, which matches getItemCount reporting 0
        // for an empty or null list.
        if (quickWordListArrayList != null && quickWordListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, quickWordListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Gives the list size, or 0 when the list is null or empty; for example, three entries
        // give 3.
        return (quickWordListArrayList != null && quickWordListArrayList.size() > 0) ? quickWordListArrayList.size() : 0;
    }

    /**
     * Looks up the image and the name views once, when the row is created, so that binding reuses
     * them without searching the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView controller_img;
        private final AppCompatTextView item_tv_emojiName;

        public ViewHolder(View itemView) {
            super(itemView);
            controller_img = itemView.findViewById(R.id.adaItem_emoji_Cover);
            item_tv_emojiName = itemView.findViewById(R.id.item_tv_emojiName);
        }
    }

    /**
     * Fills one row from one entry. Holders that are not this adapter's ViewHolder are skipped,
     * and a null entry leaves the row unchanged.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_QuickWordList person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Static images are set directly, while animated ones go through Glide as GIFs.
                // Only ids 1 to 44, 54 and 56 set an image. Any other id shows no image.
                Glide.with(mCtx).clear(holder.controller_img);
                // Rows are recycled, so any pending Glide request and the old drawable are removed
                // first. Without this, a row reused for an id with no image would keep the
                // previous emoji, and a late GIF load from an earlier bind could land in the new
                // row.
                holder.controller_img.setImageDrawable(null);
                // Each check is a separate if rather than an else-if, but each compares against a
                // different id, so at most one matches. For example, id 13 fails every other check
                // and only loads all_emoji_13 as a GIF.
                if (person.getEmojiId() == 1)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_1);
                if (person.getEmojiId() == 2)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_2).into(holder.controller_img);
                if (person.getEmojiId() == 3)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_3).into(holder.controller_img);
                if (person.getEmojiId() == 4)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_4).into(holder.controller_img);
                if (person.getEmojiId() == 5)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_5);
                if (person.getEmojiId() == 6)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_6);
                if (person.getEmojiId() == 7)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_7);
                if (person.getEmojiId() == 8)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_8);
                if (person.getEmojiId() == 9)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_9);
                if (person.getEmojiId() == 10)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_10);
                if (person.getEmojiId() == 11)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_11);
                if (person.getEmojiId() == 12)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_12);
                if (person.getEmojiId() == 13)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_13).into(holder.controller_img);
                if (person.getEmojiId() == 14)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_14).into(holder.controller_img);
                if (person.getEmojiId() == 15)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_15).into(holder.controller_img);
                if (person.getEmojiId() == 16)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_16).into(holder.controller_img);
                if (person.getEmojiId() == 17)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_17);
                if (person.getEmojiId() == 18)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_18);
                if (person.getEmojiId() == 19)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_19).into(holder.controller_img);
                if (person.getEmojiId() == 20)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_20);
                if (person.getEmojiId() == 21)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_21);
                if (person.getEmojiId() == 22)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_22).into(holder.controller_img);
                if (person.getEmojiId() == 23)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_23);
                if (person.getEmojiId() == 24)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_24).into(holder.controller_img);
                if (person.getEmojiId() == 25)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_25).into(holder.controller_img);
                if (person.getEmojiId() == 26)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_26).into(holder.controller_img);
                if (person.getEmojiId() == 27)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_27).into(holder.controller_img);
                if (person.getEmojiId() == 28)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_28).into(holder.controller_img);
                if (person.getEmojiId() == 29)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_29);
                if (person.getEmojiId() == 30)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_30).into(holder.controller_img);
                if (person.getEmojiId() == 31)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_31).into(holder.controller_img);
                if (person.getEmojiId() == 32)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_32).into(holder.controller_img);
                if (person.getEmojiId() == 33)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_33).into(holder.controller_img);
                if (person.getEmojiId() == 34)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_34);
                if (person.getEmojiId() == 35)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_35);
                if (person.getEmojiId() == 36)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_36);
                if (person.getEmojiId() == 37)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_37).into(holder.controller_img);
                if (person.getEmojiId() == 38)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_38).into(holder.controller_img);
                if (person.getEmojiId() == 39)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_39);
                if (person.getEmojiId() == 40)
                    holder.controller_img.setImageResource(R.drawable.all_emoji_40);
                if (person.getEmojiId() == 41)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_41).into(holder.controller_img);
                if (person.getEmojiId() == 42)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_42).into(holder.controller_img);
                if (person.getEmojiId() == 43)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_43).into(holder.controller_img);
                if (person.getEmojiId() == 44)
                    Glide.with(mCtx).asGif().load(R.drawable.all_emoji_44).into(holder.controller_img);
                // Ids 54 and 56 use resources named differently from the numbered set: 54 sets
                // pia_room_54 directly, and 56 loads random as a GIF.
                if (person.getEmojiId() == 54)
                    holder.controller_img.setImageResource(R.drawable.pia_room_54);
                if (person.getEmojiId() == 56)
                    Glide.with(mCtx).asGif().load(R.drawable.random).into(holder.controller_img);
                // The word is set whether or not an image matched the id.
                holder.item_tv_emojiName.setText(person.getWord());
                //点击
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemSelected(position, 0, person);
                    }
                });
            }
        }
    }

    /**
     * Receives the row position, a click type (this adapter always sends 0) and the selected entry
     * as an Object, which the receiver casts back to Entity_QuickWordList.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int clickType, final Object selectItem);
    }

    /**
     * Replaces any earlier listener, and passing null stops clicks from being forwarded.
     */
    public void setSelectedListener(final OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
