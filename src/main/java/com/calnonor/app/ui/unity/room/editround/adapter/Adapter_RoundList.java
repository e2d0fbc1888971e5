/*
 * Shows a round's sub-content items in a RecyclerView with two row layouts: a "me" row for content
 * type 1 and a narrator row for every other type. setData replaces the whole list, while addData
 * and deleteData change one index and then rebind every row from that index to the end. Binding
 * wires the row buttons to one registered listener, passing a position, an action code and the
 * item. The expand buttons only toggle a panel inside the row.
 */
package com.calnonor.app.ui.unity.room.editround.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarDramaSubContentResponse;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_RoundList extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Backing list owned by the adapter and changed in place by setData, addData and deleteData.
     * It is never set to null, so the null checks in binding and counting always pass.
     */
    private List<AvatarDramaSubContentResponse> list = new ArrayList<>();
    private static final int TYPE_ME = 1;
    private static final int TYPE_NARRATOR = 2;
    /**
     * Single receiver for row clicks; while it is unset, taps are ignored.
     */
    private OnItemFocusListener listener;

    /**
     * Action codes sent here: 0 for tapping a row's text, 1 for delete, 2 for the first add button
     * and 3 for the second add button (add-narrator on a me row, add-animation on a narrator row).
     * The adapter does not read the returned boolean.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int action, final Object item);
    }

    public void setSelectedListener(OnItemFocusListener l) {
        this.listener = l;
    }

    public Adapter_RoundList(Context c) {
        this.mCtx = c;
    }

    /**
     * Clears and refills the same list, copying the elements so later changes to the caller's list
     * are not shown; a null argument leaves the list empty.
     */
    public void setData(List<AvatarDramaSubContentResponse> quickWordLists) {
        if (list == null)
            list = new ArrayList<>();
        else
            list.clear();
        if (quickWordLists != null)
            list.addAll(quickWordLists);
        notifyDataSetChanged();
    }

    /**
     * Inserts at pos, which must be between 0 and the current size or List.add throws
     * IndexOutOfBoundsException. notifyItemInserted animates the new row, and
     * notifyItemRangeChanged rebinds from pos to the end so click handlers pick up their shifted
     * positions. For example, with 3 items, addData(1, x) gives 4 items and rebinds positions 1 to
     * 3, a count of 4 - 1 = 3.
     */
    public void addData( int pos , AvatarDramaSubContentResponse copy ) {
        list.add(pos, copy);
        notifyItemInserted(pos);
        notifyItemRangeChanged(pos, (list.size() - pos));
    }

    /**
     * Removes at pos, which must be between 0 and size minus 1. The rows after pos move up by one,
     * so the range from pos is rebound to refresh their captured positions. For example, with 4
     * items, deleteData(1) leaves 3 and rebinds positions 1 and 2, a count of 3 - 1 = 2.
     */
    public void deleteData( int pos  ) {
        list.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, (list.size() - pos));
    }

    @Override
    public int getItemViewType(int position) {
        // Content type 1 gives the me layout; any other value, including unknown ones, falls back
        // to the narrator layout.
        if(list.get(position).getContentType() == 1){
            return TYPE_ME;
        }else {
            return TYPE_NARRATOR;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if( viewType == TYPE_ME ){
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_round_me, viewGroup, false);
            return new ViewHolderMe(view);
        }
        else {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_round_narrator, viewGroup, false);
            return new ViewHolderNarrator(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class was fixed by getItemViewType for this position, so any holder that is
        // not a me holder is a narrator holder.
        if( list != null && list.size() > 0 ){
            if (holder instanceof ViewHolderMe) {
                meViewHolder((ViewHolderMe) holder, position, list.get(position));
            }
            else {
                narratorViewHolder((ViewHolderNarrator) holder, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        if( list != null && list.size() > 0 ){
            return list.size();
        }
        return 0;
    }

    /**
     * Binds a me row. Content that StringUtil.isNotBlank rejects is shown as empty text, and five
     * handlers then capture the position and the item at bind time. Any exception inside is
     * printed and swallowed, which leaves the handlers after the failing step unset for that row.
     */
    private void meViewHolder( ViewHolderMe mHolder, final int position, final AvatarDramaSubContentResponse person) {
        if (person != null) {
            try {
                if(StringUtil.isNotBlank(  person.getContent())){
                    mHolder.tv_item_Me_content.setText(person.getContent());
                }else {
                    mHolder.tv_item_Me_content.setText("");
                }
                mHolder.tv_item_Me_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onItemSelected(position,0, person);
                    }
                });
                mHolder.item_img_round_me_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onItemSelected(position,1, person);
                    }
                });
                mHolder.img_item_Me_add_round_round.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onItemSelected(position,2, person);
                    }
                });
                mHolder.img_item_Me_add_round_narrator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onItemSelected(position,3, person);
                    }
                });
                // Toggles the add panel by reading its current visibility, so the open state lives
                // on the recycled view rather than in the item.
                mHolder.cl_round_Me_add_Click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mHolder.ll_add_Me_round.getVisibility() == View.VISIBLE){
                            mHolder.ll_add_Me_round.setVisibility(View.GONE);
                        }else {
                            mHolder.ll_add_Me_round.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds a narrator row the same way, but sets the content with no blank check, and its action
     * 3 button is the add-animation one.
     */
    private void narratorViewHolder( ViewHolderNarrator mHolder, final int position, final AvatarDramaSubContentResponse person) {
        if (person != null) {
            try {
                mHolder.tv_item_Narrator_content.setText(person.getContent());
                mHolder.tv_item_Narrator_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onItemSelected(position,0, person);
                    }
                });
                mHolder.item_img_round_narrator_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onItemSelected(position,1, person);
                    }
                });
                mHolder.img_item_Narrator_add_round_round.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onItemSelected(position,2, person);
                    }
                });
                mHolder.img_item_Narrator_add_round_animation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null)
                            listener.onItemSelected(position,3, person);
                    }
                });
                mHolder.cl_round_Narrator_add_Click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mHolder.ll_add_Narrator_round.getVisibility() == View.VISIBLE){
                            mHolder.ll_add_Narrator_round.setVisibility(View.GONE);
                        }else {
                            mHolder.ll_add_Narrator_round.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for the me layout; its child views are looked up once per inflation, so binding does
     * no view searching.
     */
    public class ViewHolderMe extends RecyclerView.ViewHolder {
        private final androidx.constraintlayout.widget.ConstraintLayout cl_round_Me_add_Click;
        private final AppCompatImageView item_img_round_me_delete;
        private final AppCompatImageView img_item_Me_add_round_round;
        private final AppCompatImageView img_item_Me_add_round_narrator;
        public ViewHolderMe(View v) {
            super(v);
            tv_item_Me_content = v.findViewById(R.id.tv_item_Me_content);
            cl_round_Me_add_Click = v.findViewById(R.id.cl_round_Me_add_Click);
            ll_add_Me_round = v.findViewById(R.id.ll_add_Me_round);
            item_img_round_me_delete = v.findViewById(R.id.item_img_round_me_delete);
            img_item_Me_add_round_narrator = v.findViewById(R.id.img_item_Me_add_round_narrator);
            img_item_Me_add_round_round = v.findViewById(R.id.img_item_Me_add_round_round);
        }
        private final AppCompatTextView tv_item_Me_content;
        private final LinearLayout ll_add_Me_round;
    }

    /**
     * Holder for the narrator layout, caching the text view, the toggled panel, the toggle area
     * and the three buttons.
     */
    public class ViewHolderNarrator extends RecyclerView.ViewHolder {
        private final androidx.constraintlayout.widget.ConstraintLayout cl_round_Narrator_add_Click;
        private final LinearLayout ll_add_Narrator_round;
        private final AppCompatImageView item_img_round_narrator_delete;
        private final AppCompatImageView img_item_Narrator_add_round_round;
        private final AppCompatImageView img_item_Narrator_add_round_animation;
        private final AppCompatTextView tv_item_Narrator_content;

        public ViewHolderNarrator(View v) {
            super(v);
            tv_item_Narrator_content = v.findViewById(R.id.tv_item_Narrator_content);
            cl_round_Narrator_add_Click = v.findViewById(R.id.cl_round_Narrator_add_Click);
            ll_add_Narrator_round = v.findViewById(R.id.ll_add_Narrator_round);
            item_img_round_narrator_delete = v.findViewById(R.id.item_img_round_narrator_delete);
            img_item_Narrator_add_round_round = v.findViewById(R.id.img_item_Narrator_add_round_round);
            img_item_Narrator_add_round_animation = v.findViewById(R.id.img_item_Narrator_add_round_animation);
        }
    }
}
