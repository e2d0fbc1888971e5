/*
 * Fills a dialog's RecyclerView with quick-word entries, each shown as an emoji picture picked by
 * its emoji id plus the entry's word text. setData replaces the list and rebinds every row.
 * onBindViewHolder passes each entry to dealWithViewHolder, which resets the image view, shows a
 * static drawable or an animated GIF depending on the id, and sets a click handler. Taps are
 * reported through the OnItemFocusListener set by setSelectedListener, which can be set at any
 * time because the click handler reads the field only when clicked.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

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
import com.calnonor.app.datamodel.Entity_QuickWordList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_EmoList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter; setData appends the caller's entries into it rather than keeping the
     * caller's list.
     */
    private List<Entity_QuickWordList> quickWordListArrayList = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Dialog_EmoList(Context context) {
        this.mCtx = context;
    }

    /**
     * A null argument just empties the list. Entries are not filtered, so null elements can be
     * stored and are skipped at bind time.
     */
    public void setData(List<Entity_QuickWordList> QuickWordList) {
        if (this.quickWordListArrayList == null) {
            this.quickWordListArrayList = new ArrayList<>();
        } else {
            this.quickWordListArrayList.clear();
        }
        if (QuickWordList != null) {
            this.quickWordListArrayList.addAll(QuickWordList);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout and one holder type serve every row, so the instanceof check in
        // dealWithViewHolder always passes for holders created here.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_emoji_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Returns on an empty list; otherwise position is below getItemCount and get stays in
        // range.
        if (this.quickWordListArrayList == null || this.quickWordListArrayList.size() <= 0) return;
        dealWithViewHolder(holder, position, quickWordListArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        // Gives 0 for a null list as well as an empty one.
        return this.quickWordListArrayList != null && this.quickWordListArrayList.size() > 0 ? this.quickWordListArrayList.size() : 0;
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_QuickWordList person) {
        if (!(mHolder instanceof ViewHolder)) return;
        ViewHolder holder = (ViewHolder) mHolder;
        // A null entry returns before any view is changed and before a click handler is set.
        if (person == null) return;


        // Each id maps to the drawable all_emoji_<id> for ids 1 to 44. The checks are independent
        // ifs, but an entry has one id, so at most one branch runs. An id with no matching branch
        // shows no image.
        Glide.with(mCtx).clear(holder.controller_img);
        // Together with the Glide clear just above, this cancels any GIF still loading for the
        // previous entry bound to this recycled holder, so a late result cannot replace the
        // picture set below.
        holder.controller_img.setImageDrawable(null);
        // Static ids use setImageResource, which draws the drawable at once: 1, 5 to 12, 17, 18,
        // 20, 21, 23, 29, 34 to 36, 39, 40 and 54.
        if (person.getEmojiId() == 1) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_1);
        }

        if (person.getEmojiId() == 2) {
            // GIF ids go through Glide's asGif so the drawable animates: 2 to 4, 13 to 16, 19, 22,
            // 24 to 28, 30 to 33, 37, 38, 41 to 44 and 56. Glide sets these images asynchronously,
            // unlike the static branches.
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_2)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 3) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_3)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 4) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_4)
                    .into(holder.controller_img);
        }

        // Ids 5 through 12 form the longest static run; each loads all_emoji_<id> directly on the
        // calling thread.
        if (person.getEmojiId() == 5) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_5);
        }

        if (person.getEmojiId() == 6) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_6);
        }

        if (person.getEmojiId() == 7) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_7);
        }

        if (person.getEmojiId() == 8) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_8);
        }

        if (person.getEmojiId() == 9) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_9);
        }

        if (person.getEmojiId() == 10) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_10);
        }

        if (person.getEmojiId() == 11) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_11);
        }

        if (person.getEmojiId() == 12) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_12);
        }

        if (person.getEmojiId() == 13) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_13)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 14) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_14)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 15) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_15)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 16) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_16)
                    .into(holder.controller_img);
        }

        // Ids 17 and 18 interrupt the GIF runs on either side and are static.
        if (person.getEmojiId() == 17) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_17);
        }

        if (person.getEmojiId() == 18) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_18);
        }

        if (person.getEmojiId() == 19) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_19)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 20) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_20);
        }

        if (person.getEmojiId() == 21) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_21);
        }

        if (person.getEmojiId() == 22) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_22)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 23) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_23);
        }

        if (person.getEmojiId() == 24) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_24)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 25) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_25)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 26) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_26)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 27) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_27)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 28) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_28)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 29) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_29);
        }

        if (person.getEmojiId() == 30) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_30)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 31) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_31)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 32) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_32)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 33) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_33)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 34) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_34);
        }

        if (person.getEmojiId() == 35) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_35);
        }

        if (person.getEmojiId() == 36) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_36);
        }

        if (person.getEmojiId() == 37) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_37)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 38) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_38)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 39) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_39);
        }

        if (person.getEmojiId() == 40) {
            holder.controller_img.setImageResource(R.drawable.all_emoji_40);
        }

        if (person.getEmojiId() == 41) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_41)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 42) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_42)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 43) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_43)
                    .into(holder.controller_img);
        }

        if (person.getEmojiId() == 44) {
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.all_emoji_44)
                    .into(holder.controller_img);
        }

        // Id 54 lies outside the all_emoji range and uses the static pia_room_54 drawable.
        if(person.getEmojiId()==54){
            holder.controller_img.setImageResource(R.drawable.pia_room_54);
        }

        if(person.getEmojiId()==56){
            // Id 56 loads the random drawable as a GIF. Ids 45 to 53, 55 and any other value match
            // no branch.
            Glide.with(mCtx)
                    .asGif()
                    .load(R.drawable.random)
                    .into(holder.controller_img);
        }

        // The word text is set for every non-null entry whatever its id, so an id without an image
        // still shows its text.
        holder.item_tv_emojiName.setText(person.getWord());
        // A new listener object is attached on each bind, replacing the one from the holder's
        // previous entry; it captures the bind-time position and entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The second argument is always 0 here, and the boolean result of
                    // onItemSelected is ignored.
                    listener.onItemSelected(position, 0, person);
                }
            }
        });
    }

    /**
     * May be called before or after setData; passing null stops taps from being reported.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the image and text views found once per inflated row, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView controller_img;
        private final AppCompatTextView item_tv_emojiName;

        public ViewHolder(View v) {
            super(v);
            // controller_img is the view with id adaItem_emoji_Cover, whose name differs from the
            // field's.
            controller_img = v.findViewById(R.id.adaItem_emoji_Cover);
            item_tv_emojiName = v.findViewById(R.id.item_tv_emojiName);
        }
    }

    /**
     * Callback for taps on a row; index is the adapter position at bind time and obj is the tapped
     * Entity_QuickWordList.
     */
    public interface OnItemFocusListener {

        boolean onItemSelected(final int index, final int gender, final Object obj);
    }
}
