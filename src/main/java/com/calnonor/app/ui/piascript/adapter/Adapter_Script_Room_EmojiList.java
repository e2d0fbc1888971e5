/*
 * Feeds a RecyclerView with quick-word entries, each row showing an emoji drawable and its text,
 * plus a trailing footer row once the list holds at least five entries. setData replaces the
 * backing list and triggers a full rebind. getItemCount decides whether the footer slot exists,
 * and getItemViewType treats the position just past the last entry as that slot.
 * onCreateViewHolder inflates one of two layouts by type, and onBindViewHolder routes each holder
 * to the content or footer binder. Both binders report taps to the single registered
 * OnItemFocusListener, with flag 0 for an entry and 1 for the footer.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_QuickWordList;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw RecyclerView.Adapter type, so holders arrive as RecyclerView.ViewHolder and are told apart
 * with instanceof in onBindViewHolder.
 */
public class Adapter_Script_Room_EmojiList extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Backing list owned by the adapter; setData copies the caller's entries into it, so later
     * changes to the caller's list are not seen until setData runs again.
     */
    private List<Entity_QuickWordList> quickWordListArrayList = new ArrayList<>();
    /**
     * Single optional receiver of taps; while it is null, clicks on any row do nothing.
     */
    private Adapter_Script_Room_EmojiList.OnItemFocusListener listener;

    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder; any type
     * other than TYPE_CONTENT produces a footer holder.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;

    public Adapter_Script_Room_EmojiList(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Clears and refills the backing list, then notifies for a full rebind; a null argument leaves
     * the list empty, so getItemCount drops to 0 and no footer shows either.
     */
    public void setData(List<Entity_QuickWordList> menuIndexs) {
        if (quickWordListArrayList == null)
            quickWordListArrayList = new ArrayList<Entity_QuickWordList>();
        else
            quickWordListArrayList.clear();

        if (menuIndexs != null)
            quickWordListArrayList.addAll(menuIndexs);

        this.notifyDataSetChanged();
    }

    /**
     * Number of real entries, excluding the footer; this is also the adapter position the footer
     * takes when it is shown.
     */
    public int getContentSize() {
        return quickWordListArrayList.size();
    }

    private static final int FOOT_COUNT = 1;

    /**
     * True for the position one past the last entry, e.g. position 6 with six entries; it does not
     * consult getItemCount, so it answers the same whether or not the footer is counted.
     */
    public boolean isFoot(int position) {
        return position == getContentSize();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are entries and position size is the footer: with 7 entries,
        // positions 0–6 are content and 7 is the footer.
        if (position == getContentSize()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated with attachToRoot false so RecyclerView can attach the row
        // view itself.
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_room_emojilist, parent, false);
            return new ContentHolder(view);
        } else {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_pia_emoji_more, parent, false);
            return new FootHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, picks the binder, so this relies on
        // getItemViewType and onCreateViewHolder agreeing on which positions are footers.
        if (holder instanceof ContentHolder) {
            dealWithViewHolder((ContentHolder) holder, position, quickWordListArrayList.get(position));
        } else {
            footViewHolder((FootHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        // The "more" footer is only shown once there are at least five entries
        if (quickWordListArrayList != null && quickWordListArrayList.size() < 5) {
            return quickWordListArrayList.size();
        } else {
            // Five or more entries add the footer: for 5 entries the count is 6, positions 0–4 are
            // content and position 5 is the footer.
            return quickWordListArrayList.size() + FOOT_COUNT;
        }
    }

    /**
     * Fills one content row and wires its click; the position captured here is the bind-time one
     * and is reported as is when the row is tapped.
     */
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_QuickWordList person) {
        if (mHolder == null) return;

        if (person != null) {

            // Sets the row background to alpha 41 of 255, roughly 16% opaque; the row layout must
            // give this view a background or getBackground returns null here.
            mHolder.item_ll_emoji_bg.getBackground().setAlpha(41);
            // Looks up the drawable for the entry's numeric emoji id through emojiId, which falls
            // back to a default for ids it has no case for.
            mHolder.item_img_emoji.setImageResource(emojiId(person.getEmojiId()));
            mHolder.item_tv_messageContent.setText(person.getWord());

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flag 0 marks an entry tap, and the entry itself goes out as obj so the
                    // listener can read its word and emoji id.
                    if (listener != null) listener.onItemSelected(position, 0, person);
                }
            });
        }
    }

    /**
     * The footer carries no data; its click reports position 0, flag 1 and a null object, so a
     * listener must check the flag before using pos or obj.
     */
    private void footViewHolder(FootHolder mHolder) {
        if (mHolder == null) return;

        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemSelected(0, 1, null);
            }
        });

    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off for every row.
     */
    public void setSelectedListener(Adapter_Script_Room_EmojiList.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Callback shared by entries and the footer; this adapter ignores the boolean it returns.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int pos, final int flag, final Object obj);
    }

    /**
     * Finds the three row views once per inflated view so each bind can set them without searching
     * the view hierarchy again.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final LinearLayout item_ll_emoji_bg;
        private final AppCompatImageView item_img_emoji;
        private final AppCompatTextView item_tv_messageContent;

        public ContentHolder(View v) {
            super(v);
            item_ll_emoji_bg = (LinearLayout) v.findViewById(R.id.item_ll_emoji_bg);
            item_img_emoji = (AppCompatImageView) v.findViewById(R.id.item_img_emoji);
            item_tv_messageContent = (AppCompatTextView) v.findViewById(R.id.item_tv_messageContent);
        }
    }

    /**
     * Holds the footer's image view; footer binding only attaches a click listener to the whole
     * item view.
     */
    private class FootHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView item_pia_emoji_more;

        public FootHolder(View v) {
            super(v);
            item_pia_emoji_more = (AppCompatImageView) v.findViewById(R.id.item_pia_emoji_more);
        }
    }

    private int imgUrlList(Entity_QuickWordList listBean) {
        return listBean.getEmojiId();
    }

    /**
     * Turns an emoji id into a drawable resource: ids 1 through 44 each have their own case, and
     * any other value, such as 0, a negative number or 45, keeps the initial default pia_room_54.
     */
    private static int emojiId(int emoji_id) {
        int resource = R.drawable.pia_room_54;
        switch (emoji_id) {
            case 1:
                resource = R.drawable.all_emoji_1;
                break;
            case 2:
                resource = R.drawable.pia_room_2;
                break;
            case 3:
                resource = R.drawable.pia_room_3;
                break;
            case 4:
                resource = R.drawable.pia_room_4;
                break;
            case 5:
                resource = R.drawable.all_emoji_5;
                break;
            case 6:
                resource = R.drawable.all_emoji_6;
                break;
            case 7:
                resource = R.drawable.all_emoji_7;
                break;
            case 8:
                resource = R.drawable.all_emoji_8;
                break;
            case 9:
                resource = R.drawable.all_emoji_9;
                break;
            case 10:
                resource = R.drawable.all_emoji_10;
                break;
            case 11:
                resource = R.drawable.all_emoji_11;
                break;
            case 12:
                resource = R.drawable.all_emoji_12;
                break;
            case 13:
                resource = R.drawable.pia_room_13;
                break;
            case 14:
                resource = R.drawable.pia_room_14;
                break;
            case 15:
                resource = R.drawable.pia_room_15;
                break;
            case 16:
                resource = R.drawable.pia_room_16;
                break;
            case 17:
                resource = R.drawable.all_emoji_17;
                break;
            case 18:
                resource = R.drawable.all_emoji_18;
                break;
            case 19:
                resource = R.drawable.pia_room_19;
                break;
            case 20:
                resource = R.drawable.all_emoji_20;
                break;
            case 21:
                resource = R.drawable.all_emoji_21;
                break;
            case 22:
                resource = R.drawable.pia_room_22;
                break;
            case 23:
                resource = R.drawable.all_emoji_23;
                break;
            case 24:
                resource = R.drawable.pia_room_24;
                break;
            case 25:
                resource = R.drawable.pia_room_25;
                break;
            case 26:
                resource = R.drawable.pia_room_26;
                break;
            case 27:
                resource = R.drawable.pia_room_27;
                break;
            case 28:
                resource = R.drawable.pia_room_28;
                break;
            case 29:
                resource = R.drawable.all_emoji_29;
                break;
            case 30:
                resource = R.drawable.pia_room_30;
                break;
            case 31:
                resource = R.drawable.pia_room_31;
                break;
            case 32:
                resource = R.drawable.pia_room_32;
                break;
            case 33:
                resource = R.drawable.pia_room_33;
                break;
            case 34:
                resource = R.drawable.all_emoji_34;
                break;
            case 35:
                resource = R.drawable.all_emoji_35;
                break;
            case 36:
                resource = R.drawable.all_emoji_36;
                break;
            case 37:
                resource = R.drawable.pia_room_37;
                break;
            case 38:
                resource = R.drawable.pia_room_38;
                break;
            case 39:
                resource = R.drawable.all_emoji_39;
                break;
            case 40:
                resource = R.drawable.all_emoji_40;
                break;
            case 41:
                resource = R.drawable.pia_room_41;
                break;
            case 42:
                resource = R.drawable.pia_room_42;
                break;
            case 43:
                resource = R.drawable.pia_room_43;
                break;
            case 44:
                resource = R.drawable.pia_room_44;
                break;
        }
        return resource;
    }

    private void emojiType(int emoji_id) {

    }

}
