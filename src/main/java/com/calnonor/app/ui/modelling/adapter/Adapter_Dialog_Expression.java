/*
 * Shows Entity_ExpressionBean entries as tiles, each with a focus border, a name and a cover image
 * chosen by expression type, and reports taps to a listener. setData copies entries into the
 * adapter's own list and redraws everything. RecyclerView then uses getItemCount and
 * onBindViewHolder, which passes each entity to dealWithViewHolder. That method sets the border,
 * the name, the cover and the click handler. A tap passes the position, mode 0, the entity and its
 * current isOnFocus value. The adapter never changes focus itself, so a new highlight appears only
 * after the rows are bound again.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ExpressionBean;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Expression extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;

    /**
     * Owned by the adapter and only refilled through setData, so edits to a caller's list have no
     * effect until setData runs again.
     */
    private List<Entity_ExpressionBean> list = new ArrayList<>();

    public Adapter_Dialog_Expression(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears before adding, so a call replaces the contents and never appends. A null argument
     * leaves no tiles, and notifyDataSetChanged redraws every tile either way.
     */
    public void setData(List<Entity_ExpressionBean> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) list.addAll(bean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates adapter_item_expression without attaching it, leaving the attach step to
        // RecyclerView.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_expression, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * RecyclerView binds only positions below getItemCount, so list.get stays in range while the
     * list is unchanged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (list != null && list.size() > 0) {
            int position = pos;
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    /**
     * Returns 0 for an empty list, which shows no tiles.
     */
    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }


    /**
     * A holder of another class is left untouched, since only this adapter's ViewHolder has the
     * fields set below.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_ExpressionBean person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // Both branches set the border, so a recycled tile cannot keep the previous entry's
            // highlight. Focused entries get bg_item_radio_ffe81a_line_6dp; all others get
            // bg_item_radio_272e36_line_6dp.
            if (person.isOnFocus()) {
                holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_item_radio_ffe81a_line_6dp);
            } else {
                holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_item_radio_272e36_line_6dp);
            }

            holder.tv_item_expressionName.setText(person.getExpressionName());

            // The type is turned into text and parsed back, so the switch runs on its decimal
            // value. If that text is not a whole number, such as "null", parseInt throws
            // NumberFormatException and the bind fails.
            switch (Integer.parseInt(person.getExpressionType()+"")){
                // A type with no case here, such as 1 or anything above 22, clears the image, so
                // a recycled tile does not keep showing another entry's cover.
                case 0:
                    holder.img_item_expressionCover.setImageResource(R.drawable.normal);
                    break;
                // For example, an entity of type 2 shows smile and one of type 3 shows laughter.
                // Each case sets one drawable and breaks.
                case 2:
                    holder.img_item_expressionCover.setImageResource(R.drawable.smile);
                    break;
                case 3:
                    holder.img_item_expressionCover.setImageResource(R.drawable.laughter);
                    break;
                case 4:
                    holder.img_item_expressionCover.setImageResource(R.drawable.take_offence);
                    break;
                case 5:
                    holder.img_item_expressionCover.setImageResource(R.drawable.indignation);
                    break;
                case 6:
                    holder.img_item_expressionCover.setImageResource(R.drawable.have_hard);
                    break;
                case 7:
                    holder.img_item_expressionCover.setImageResource(R.drawable.extraordinary_have_hard);
                    break;
                case 8:
                    holder.img_item_expressionCover.setImageResource(R.drawable.amazed);
                    break;
                case 9:
                    holder.img_item_expressionCover.setImageResource(R.drawable.excessive_fright);
                    break;
                case 10:
                    holder.img_item_expressionCover.setImageResource(R.drawable.be_bashful);
                    break;
                case 11:
                    holder.img_item_expressionCover.setImageResource(R.drawable.be_bashful_two);
                    break;
                case 12:
                    holder.img_item_expressionCover.setImageResource(R.drawable.ocular_closure_right);
                    break;
                case 13:
                    holder.img_item_expressionCover.setImageResource(R.drawable.calm);
                    break;
                case 14:
                    holder.img_item_expressionCover.setImageResource(R.drawable.incantation);
                    break;
                case 15:
                    holder.img_item_expressionCover.setImageResource(R.drawable.hostility);
                    break;
                case 16:
                    holder.img_item_expressionCover.setImageResource(R.drawable.sneer_at);
                    break;
                case 17:
                    holder.img_item_expressionCover.setImageResource(R.drawable.forced_smile);
                    break;
                case 18:
                    holder.img_item_expressionCover.setImageResource(R.drawable.forced_smile_offence);
                    break;
                case 19:
                    // Types 19 through 22 map in order to the drawables z1 through z4.
                    holder.img_item_expressionCover.setImageResource(R.drawable.z1);
                    break;
                case 20:
                    holder.img_item_expressionCover.setImageResource(R.drawable.z2);
                    break;
                case 21:
                    holder.img_item_expressionCover.setImageResource(R.drawable.z3);
                    break;
                case 22:
                    holder.img_item_expressionCover.setImageResource(R.drawable.z4);
                    break;
                default:
                    holder.img_item_expressionCover.setImageDrawable(null);
                    break;
            }

            // isOnFocus is read when the tap happens, so the listener gets the entity's current
            // value. The boolean it returns is not used.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    /**
     * The item arrives as Object, so a listener must cast it back to Entity_ExpressionBean to read
     * it.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int mode, final Object item, boolean isFocus);

        boolean onItemGoAdjust(final int position);
    }

    /**
     * Stays null until setSelectedListener is called; taps before then do nothing.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Finds the cover, name and border views once per inflated tile, so rebinding skips the
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_expressionCover;

        private final AppCompatTextView tv_item_expressionName;

        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;


        public ViewHolder(View itemView) {
            super(itemView);
            img_item_expressionCover = itemView.findViewById(R.id.img_item_expressionCover);
            tv_item_expressionName = itemView.findViewById(R.id.tv_item_expressionName);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
        }
    }
}
