/*
 * Shows a list of Entity_RecommendRleEvent rows, each a role cover image plus, for a focused row
 * only, one of two overlay panels: a consume bubble with a cost, or a restricted panel with a
 * limit label and a tip. setData replaces the rows and redraws them all, while isRefresh redraws
 * one position. onBindViewHolder passes each row to dealWithViewHolder, which picks panels, images
 * and texts from the entity's flags. Taps on the cover go to the listener with click type 1. The
 * adapter never changes focus itself, so a caller that flips isOnFocus must call isRefresh or
 * setData to show it.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_RecommendRleEvent;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Home_Visitor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own list: setData copies elements into it, so later changes to the caller's
     * list stay hidden until the next setData.
     */
    private List<Entity_RecommendRleEvent> list;
    /**
     * May be null, in which case taps on the cover do nothing.
     */
    private OnItemFocusListener listener;
    public Adapter_Modelling_Home_Visitor(Context mCtx) {
        this.mCtx = mCtx;
        this.list = new ArrayList<>();
    }



    /**
     * Clears and refills the owned list instead of keeping the caller's reference; a null argument
     * leaves the adapter empty, and notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<Entity_RecommendRleEvent> bean) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            this.list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_home_visitor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }

    }
    /**
     * Rebinds just one row, for example after the caller changes isOnFocus on the entity at that
     * position.
     */
    public void isRefresh(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so onBindViewHolder is only asked for positions
        // inside the list.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Looks its views up once per inflated row, so each id must exist in
     * adapter_item_modelling_home_visitor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView item_img_visitor_role_cover;
        private final AppCompatImageView item_img_consume_bg;
        private final AppCompatImageView item_img_event_type;
        private final AppCompatImageView img_favor_icon;
        private final AppCompatImageView item_img_square_favor_Insufficient;
        private final AppCompatTextView tv_item_consume_number;
        private final ConstraintLayout cl_item_favor_Insufficient;
        private final ConstraintLayout cl_item_consume;
        private final AppCompatTextView item_tv_event_Name;
        private final AppCompatTextView tv_item_limit;
        private final AppCompatTextView tv_item_tips;


        public ViewHolder(View itemView) {
            super(itemView);
            item_img_visitor_role_cover = itemView.findViewById(R.id.item_img_visitor_role_cover);
            item_img_consume_bg = itemView.findViewById(R.id.item_img_consume_bg);
            item_img_event_type = itemView.findViewById(R.id.item_img_event_type);
            tv_item_consume_number = itemView.findViewById(R.id.tv_item_consume_number);
            item_tv_event_Name = itemView.findViewById(R.id.item_tv_event_Name);
            item_img_square_favor_Insufficient = itemView.findViewById(R.id.item_img_square_favor_Insufficient);
            cl_item_favor_Insufficient = itemView.findViewById(R.id.cl_item_favor_Insufficient);
            cl_item_consume = itemView.findViewById(R.id.cl_item_consume);
            tv_item_limit = itemView.findViewById(R.id.tv_item_limit);
            tv_item_tips = itemView.findViewById(R.id.tv_item_tips);
            img_favor_icon = itemView.findViewById(R.id.img_favor_icon);
        }
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_RecommendRleEvent person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) mHolder;
            // A blank standUrl starts no load, so a recycled view keeps the cover of the row it
            // showed before.
            if (StringUtil.isNotBlank(person.getStandUrl())) {
                Glide.with(mCtx).load(person.getStandUrl()).placeholder(R.mipmap.female_stand).error(R.mipmap.female_stand).into(viewHolder.item_img_visitor_role_cover);
            }
            if (person.isOnFocus()) {
                // A transparent color filter removes the dimming a recycled
                // unfocused row may have left.
                viewHolder.item_img_visitor_role_cover.setColorFilter(Color.TRANSPARENT);
                viewHolder.item_tv_event_Name.setText(person.getEventName());
                // Sets the panel for protector-only events, but the isFeel check below runs
                // afterwards and may overwrite this visibility.
                if (person.getIsProtector() == 1) {
                    viewHolder.cl_item_favor_Insufficient.setVisibility(View.VISIBLE);
                    viewHolder.cl_item_consume.setVisibility(View.GONE);
                    viewHolder.tv_item_limit.setText("仅限\n守护");
                    viewHolder.tv_item_tips.setText("仅限守护可触发");
                    viewHolder.img_favor_icon.setImageResource(R.drawable.modelling_square_event_an_crown);
                } else {
                    viewHolder.cl_item_favor_Insufficient.setVisibility(View.GONE);
                    viewHolder.cl_item_consume.setVisibility(View.VISIBLE);
                }
                // Overrides the protector branch: isProtector 1 with isFeel 5 ends with the
                // consume panel shown, and isFeel 0 or less swaps in the favor labels and heart
                // icon. A null isFeel shows the restricted panel but keeps whatever labels the
                // view last held.
                if (person.getIsFeel() != null) {
                    if (person.getIsFeel() <= 0) {
                        viewHolder.cl_item_favor_Insufficient.setVisibility(View.VISIBLE);
                        viewHolder.cl_item_consume.setVisibility(View.GONE);
                        viewHolder.tv_item_limit.setText("好感度\n不足");
                        // Shows the raw value, so isFeel -3 gives a tip ending in "-3".
                        viewHolder.tv_item_tips.setText("好感度还差" + person.getIsFeel());
                        viewHolder.img_favor_icon.setImageResource(R.drawable.modelling_square_event_heart);
                    } else {
                        viewHolder.cl_item_favor_Insufficient.setVisibility(View.GONE);
                        viewHolder.cl_item_consume.setVisibility(View.VISIBLE);
                        // isFirst 1 picks the light pink bubble and question icon; otherwise only
                        // event types 40 and 50 set images. Any other type, or a null isFirst,
                        // sets none, so the recycled view keeps its earlier bubble and icon.
                        if (person.getIsFirst() != null) {
                            if (person.getIsFirst() == 1) {
                                viewHolder.item_img_consume_bg.setImageResource(R.drawable.modelling_square_bubble_light_pink);
                                viewHolder.item_img_event_type.setImageResource(R.drawable.modelling_squar_event_question);
                            } else {
                                if (person.getEventType() == 40) {
                                    viewHolder.item_img_consume_bg.setImageResource(R.drawable.modelling_square_bubble_dark_pinktips);
                                    viewHolder.item_img_event_type.setImageResource(R.drawable.modelling_square_event_thread);
                                } else if (person.getEventType() == 50) {
                                    viewHolder.item_img_consume_bg.setImageResource(R.drawable.modelling_square_bubble_purple);
                                    viewHolder.item_img_event_type.setImageResource(R.drawable.modelling_squar_event_branchline);
                                }
                            }
                        }
                    }
                } else {
                    viewHolder.cl_item_favor_Insufficient.setVisibility(View.VISIBLE);
                    viewHolder.cl_item_consume.setVisibility(View.GONE);
                }
                if (person.getApValue() != 0 && person.getApValue() != 10) {
                    person.getApValue();
                }
                // Picks the icon left of the cost text from isFirst; a null isFirst leaves the
                // drawable from an earlier bind.
                if (person.getIsFirst() != null) {
                    if (person.getIsFirst() == 1) {
                        viewHolder.tv_item_consume_number.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.modelling_square_consume_powder), null, null, null);
                    } else {
                        viewHolder.tv_item_consume_number.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.modelling_square_consume_yellow), null, null, null);
                    }
                }
                // Set on every focused bind, e.g. apValue 10 shows "消耗10".
                viewHolder.tv_item_consume_number.setText("消耗" + person.getApValue());
            } else {
                // Unfocused rows get a semi-transparent tint over the cover and both panels
                // hidden; their texts are left as they were.
                viewHolder.item_img_visitor_role_cover.setColorFilter(Color.parseColor("#804f4942"));
                viewHolder.cl_item_consume.setVisibility(View.GONE);
                viewHolder.cl_item_favor_Insufficient.setVisibility(View.GONE);

            }

            // Re-set on every bind; position is the one captured at bind time, while isOnFocus is
            // read when the tap happens. The boolean returned by the listener is not used here.
            viewHolder.item_img_visitor_role_cover.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(position, person, person.isOnFocus(),1,viewHolder.item_img_visitor_role_cover);
                }
            });


        }
    }

    /**
     * Implemented by the screen that owns the adapter; person is the bound
     * Entity_RecommendRleEvent passed as Object.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int postion, final Object person, boolean isFoucus,int clickType, View view);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }


}
