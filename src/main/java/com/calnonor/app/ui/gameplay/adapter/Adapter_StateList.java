/*
 * Shows a list of stat changes as rows, each with a stat icon and name plus a bar of up to eight
 * identical markers whose image shows the direction of the change and whose count shows its size.
 * setData copies the caller's items into the adapter's own list and triggers a full rebind. For
 * each visible row, onBindViewHolder hands the item to dealWithViewHolder, which fills the views
 * cached by ViewHolder. A click on a row is passed to the listener registered through
 * setSelectedListener, if there is one.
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

import com.calnonor.app.R;
import com.calnonor.app.datamodel.StateChange;

import java.util.ArrayList;
import java.util.List;

public class Adapter_StateList extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Context used only to get the LayoutInflater that builds each row.
     */
    private final Context mCtx;

    /**
     * The adapter's own list. setData clears and refills it rather than keeping the caller's list,
     * so later changes to the caller's list do not reach the adapter until setData is called
     * again.
     */
    private List<StateChange> list = new ArrayList();

    public Adapter_StateList(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces the whole contents: the list is cleared first, so calling this twice with the same
     * items does not duplicate rows.
     */
    public void setData(List<StateChange> bean) {
        // The field starts non-null and nothing shown here sets it to null, so this branch only
        // guards against that; normally the existing list is cleared and reused.
        if(list == null){
            list = new ArrayList<StateChange>();
        }else{
            list.clear();
        }

        // A null argument leaves the list empty, so the RecyclerView shows no rows.
        if(bean != null){
            list.addAll(bean);
        }
        // A full refresh is used because the old and new lists are not compared; every visible row
        // is rebound.
        notifyDataSetChanged();

    }

    /**
     * There is only one view type, so every row uses the same layout. It is inflated with
     * attachToRoot false because RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_state, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // getItemCount returns 0 for an empty list, so RecyclerView should not bind rows then;
        // this check only stops a get on an empty list.
        if(list!=null&&list.size()>0) {
            dealWithViewHolder(holder,position,list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Gives the same result as list.size() when the list is non-null, and 0 when it is null.
        return (list != null && list.size() > 0) ? list.size():0;
    }

    /**
     * Sets the marker bar first, from the sign and size of getStateInc. It then sets the icon and
     * name from getStateNumber, which for number 5 overrides the bar. The click handler is
     * attached last.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final StateChange person) {
        // onCreateViewHolder only creates this ViewHolder type, so the check always passes for
        // holders made by this adapter.
        if (mHolder instanceof ViewHolder) {

            ViewHolder holder = (ViewHolder) mHolder;

            // The sign picks the marker image: a positive change uses the upgrading image, and
            // zero or a negative change uses the decline image in the branch below.
            if (person.getStateInc() > 0) {//上升  /下降
                // All eight images are set on every bind because holders are recycled and may
                // still carry the other image from an earlier row.
                holder.img_state1.setImageResource(R.drawable.end_hook_upgrading);
                holder.img_state2.setImageResource(R.drawable.end_hook_upgrading);
                holder.img_state3.setImageResource(R.drawable.end_hook_upgrading);
                holder.img_state4.setImageResource(R.drawable.end_hook_upgrading);

                holder.img_state5.setImageResource(R.drawable.end_hook_upgrading);
                holder.img_state6.setImageResource(R.drawable.end_hook_upgrading);
                holder.img_state7.setImageResource(R.drawable.end_hook_upgrading);
                holder.img_state8.setImageResource(R.drawable.end_hook_upgrading);

                // The value is a count of visible markers, filled from the first slot. For
                // example, 3 shows slots 1 to 3 and makes 4 to 8 invisible. INVISIBLE, not GONE,
                // keeps the hidden slots' space, so the bar's width stays fixed.
                if (person.getStateInc() == 8) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.VISIBLE);
                    holder.img_state4.setVisibility(View.VISIBLE);

                    holder.img_state5.setVisibility(View.VISIBLE);
                    holder.img_state6.setVisibility(View.VISIBLE);
                    holder.img_state7.setVisibility(View.VISIBLE);
                    holder.img_state8.setVisibility(View.VISIBLE);
                } else if (person.getStateInc() == 7) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.VISIBLE);
                    holder.img_state4.setVisibility(View.VISIBLE);

                    holder.img_state5.setVisibility(View.VISIBLE);
                    holder.img_state6.setVisibility(View.VISIBLE);
                    holder.img_state7.setVisibility(View.VISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else if (person.getStateInc() == 6) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.VISIBLE);
                    holder.img_state4.setVisibility(View.VISIBLE);

                    holder.img_state5.setVisibility(View.VISIBLE);
                    holder.img_state6.setVisibility(View.VISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else if (person.getStateInc() == 5) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.VISIBLE);
                    holder.img_state4.setVisibility(View.VISIBLE);

                    holder.img_state5.setVisibility(View.VISIBLE);
                    holder.img_state6.setVisibility(View.INVISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else if (person.getStateInc() == 4) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.VISIBLE);
                    holder.img_state4.setVisibility(View.VISIBLE);

                    holder.img_state5.setVisibility(View.INVISIBLE);
                    holder.img_state6.setVisibility(View.INVISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else if (person.getStateInc() == 3) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.VISIBLE);
                    holder.img_state4.setVisibility(View.INVISIBLE);

                    holder.img_state5.setVisibility(View.INVISIBLE);
                    holder.img_state6.setVisibility(View.INVISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else if (person.getStateInc() == 2) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.INVISIBLE);
                    holder.img_state4.setVisibility(View.INVISIBLE);

                    holder.img_state5.setVisibility(View.INVISIBLE);
                    holder.img_state6.setVisibility(View.INVISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else if (person.getStateInc() == 1) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.INVISIBLE);
                    holder.img_state3.setVisibility(View.INVISIBLE);
                    holder.img_state4.setVisibility(View.INVISIBLE);

                    holder.img_state5.setVisibility(View.INVISIBLE);
                    holder.img_state6.setVisibility(View.INVISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else {
                    // In this branch the value is already above 0, so this case is reached only
                    // for values above 8, and all eight markers are hidden.
                    holder.img_state1.setVisibility(View.INVISIBLE);
                    holder.img_state2.setVisibility(View.INVISIBLE);
                    holder.img_state3.setVisibility(View.INVISIBLE);
                    holder.img_state4.setVisibility(View.INVISIBLE);

                    holder.img_state5.setVisibility(View.INVISIBLE);
                    holder.img_state6.setVisibility(View.INVISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                }

            } else {
                // Uses the size of the drop. For example, -5 gives 5, so slots 1 to 5 show the
                // decline image. A value of 0 also arrives here and gives 0.
                int inc = Math.abs(person.getStateInc());
                holder.img_state1.setImageResource(R.drawable.end_hook_decline);
                holder.img_state2.setImageResource(R.drawable.end_hook_decline);
                holder.img_state3.setImageResource(R.drawable.end_hook_decline);
                holder.img_state4.setImageResource(R.drawable.end_hook_decline);

                holder.img_state5.setImageResource(R.drawable.end_hook_decline);
                holder.img_state6.setImageResource(R.drawable.end_hook_decline);
                holder.img_state7.setImageResource(R.drawable.end_hook_decline);
                holder.img_state8.setImageResource(R.drawable.end_hook_decline);


                // The same count-to-slots mapping as the positive branch. Here inc 8 fills all
                // eight slots.
                if (inc == 8) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.VISIBLE);
                    holder.img_state4.setVisibility(View.VISIBLE);

                    holder.img_state5.setVisibility(View.VISIBLE);
                    holder.img_state6.setVisibility(View.VISIBLE);
                    holder.img_state7.setVisibility(View.VISIBLE);
                    holder.img_state8.setVisibility(View.VISIBLE);
                } else if (inc == 7) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.VISIBLE);
                    holder.img_state4.setVisibility(View.VISIBLE);

                    holder.img_state5.setVisibility(View.VISIBLE);
                    holder.img_state6.setVisibility(View.VISIBLE);
                    holder.img_state7.setVisibility(View.VISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else if (inc == 6) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.VISIBLE);
                    holder.img_state4.setVisibility(View.VISIBLE);

                    holder.img_state5.setVisibility(View.VISIBLE);
                    holder.img_state6.setVisibility(View.VISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else if (inc == 5) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.VISIBLE);
                    holder.img_state4.setVisibility(View.VISIBLE);

                    holder.img_state5.setVisibility(View.VISIBLE);
                    holder.img_state6.setVisibility(View.INVISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else if (inc == 4) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.VISIBLE);
                    holder.img_state4.setVisibility(View.VISIBLE);

                    holder.img_state5.setVisibility(View.INVISIBLE);
                    holder.img_state6.setVisibility(View.INVISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else if (inc == 3) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.VISIBLE);
                    holder.img_state4.setVisibility(View.INVISIBLE);

                    holder.img_state5.setVisibility(View.INVISIBLE);
                    holder.img_state6.setVisibility(View.INVISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else if (inc == 2) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.VISIBLE);
                    holder.img_state3.setVisibility(View.INVISIBLE);
                    holder.img_state4.setVisibility(View.INVISIBLE);

                    holder.img_state5.setVisibility(View.INVISIBLE);
                    holder.img_state6.setVisibility(View.INVISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else if (inc == 1) {
                    holder.img_state1.setVisibility(View.VISIBLE);
                    holder.img_state2.setVisibility(View.INVISIBLE);
                    holder.img_state3.setVisibility(View.INVISIBLE);
                    holder.img_state4.setVisibility(View.INVISIBLE);

                    holder.img_state5.setVisibility(View.INVISIBLE);
                    holder.img_state6.setVisibility(View.INVISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                } else {
                    // Reached for inc 0 (no change) and for drops larger than 8, which hide every
                    // marker.
                    holder.img_state1.setVisibility(View.INVISIBLE);
                    holder.img_state2.setVisibility(View.INVISIBLE);
                    holder.img_state3.setVisibility(View.INVISIBLE);
                    holder.img_state4.setVisibility(View.INVISIBLE);

                    holder.img_state5.setVisibility(View.INVISIBLE);
                    holder.img_state6.setVisibility(View.INVISIBLE);
                    holder.img_state7.setVisibility(View.INVISIBLE);
                    holder.img_state8.setVisibility(View.INVISIBLE);
                }
            }

            // The stat number picks the icon and name. Numbers 1 to 4 and 6 also hide the amount
            // text so that only the marker bar shows.
            if (person.getStateNumber() == 1) {
                holder.dialog_item_img_StateIcon.setImageResource(R.drawable.end_hook_state);
                holder.dialog_item_tv_StateName.setText("体能");
                holder.img_gold1.setVisibility(View.GONE);
            } else if (person.getStateNumber() == 2) {//技能
                holder.img_gold1.setVisibility(View.GONE);
                holder.dialog_item_tv_StateName.setText("身手");
                holder.dialog_item_img_StateIcon.setImageResource(R.drawable.end_hook_technology);
            } else if (person.getStateNumber() == 3) {//情感
                holder.img_gold1.setVisibility(View.GONE);
                holder.dialog_item_tv_StateName.setText("情绪");
                holder.dialog_item_img_StateIcon.setImageResource(R.drawable.end_hook_mood);
            } else if (person.getStateNumber() == 4) {//思想
                holder.img_gold1.setVisibility(View.GONE);
                holder.dialog_item_tv_StateName.setText("头脑");
                holder.dialog_item_img_StateIcon.setImageResource(R.drawable.end_hook_mind);
            }else if (person.getStateNumber() == 5) {
                // Number 5 shows a numeric amount instead of a bar. Its text is a plus sign
                // followed by getStateInc, so 12 shows as "+12".
                holder.dialog_item_tv_StateName.setText("V币");
                holder.img_gold1.setVisibility(View.VISIBLE);
                holder.img_gold1.setText("+"+person.getStateInc());
                 // These lines run after the bar was drawn above, so they hide all eight markers
                 // again. For example, an inc of 3 first shows three markers, and this branch then
                 // hides them so that only the text remains.
                 holder.img_state1.setVisibility(View.INVISIBLE);
                holder.img_state2.setVisibility(View.INVISIBLE);
                holder.img_state3.setVisibility(View.INVISIBLE);
                holder.img_state4.setVisibility(View.INVISIBLE);

                holder.img_state5.setVisibility(View.INVISIBLE);
                holder.img_state6.setVisibility(View.INVISIBLE);
                holder.img_state7.setVisibility(View.INVISIBLE);
                holder.img_state8.setVisibility(View.INVISIBLE);
                holder.dialog_item_img_StateIcon.setImageResource(R.drawable.gold_state_icon);
                //其他多处隐藏
            } else if (person.getStateNumber() == 6) {
                holder.img_gold1.setVisibility(View.GONE);
                holder.dialog_item_tv_StateName.setText("运势");
                holder.dialog_item_img_StateIcon.setImageResource(R.drawable.map_copy_for_icon);
            }
            // A new listener is set on every bind and replaces the one a recycled holder had. The
            // lambda keeps the position and item from this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, clicks do nothing.
                    if (listener != null) {
                        // Always reports type 2 and selected true, with the StateChange itself as
                        // the item. The boolean the listener returns is not used.
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
        }
    }

    /**
     * Caches the row's child views once, when the row is inflated, so that binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView dialog_item_img_StateIcon;
        /**
         * Despite its name, this is a text view. It holds the amount text, which is shown only for
         * stat number 5.
         */
        private AppCompatTextView img_gold1;

        private AppCompatTextView dialog_item_tv_StateName;

        /**
         * The eight marker slots, in bar order; dealWithViewHolder fills them from slot 1 upward.
         */
        private AppCompatImageView img_state1;
        private AppCompatImageView img_state2;
        private AppCompatImageView img_state3;
        private AppCompatImageView img_state4;
        private AppCompatImageView img_state5;
        private AppCompatImageView img_state6;
        private AppCompatImageView img_state7;
        private AppCompatImageView img_state8;

        /**
         * Every id must exist in adapter_state. Otherwise findViewById returns null, and the first
         * setImageResource or setVisibility call during binding fails.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dialog_item_img_StateIcon = itemView.findViewById(R.id.dialog_item_img_StateIcon);
            img_gold1 = itemView.findViewById(R.id.img_gold1);
            dialog_item_tv_StateName = itemView.findViewById(R.id.dialog_item_tv_StateName);

            img_state1 = itemView.findViewById(R.id.img_state1);
            img_state2 = itemView.findViewById(R.id.img_state2);
            img_state3 = itemView.findViewById(R.id.img_state3);
            img_state4 = itemView.findViewById(R.id.img_state4);

            img_state5 = itemView.findViewById(R.id.img_state5);
            img_state6 = itemView.findViewById(R.id.img_state6);
            img_state7 = itemView.findViewById(R.id.img_state7);
            img_state8 = itemView.findViewById(R.id.img_state8);
        }
    }

    /**
     * Stays null until setSelectedListener is called, and the click handler checks for that.
     */
    private OnItemFocusListener listener;

    /**
     * Replaces any listener set before. Because the click handlers read this field when a click
     * happens, the new listener also applies to rows that are already bound.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Row click callback. type lets one receiver tell apart calls from different adapters, and
     * this adapter always passes 2.
     */
    public interface OnItemFocusListener {
        public boolean onItemSelected(final int position, final int type, final Object item, boolean selected);

    }

}
