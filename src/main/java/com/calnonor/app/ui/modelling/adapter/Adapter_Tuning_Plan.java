/*
 * Lists help links as RecyclerView rows, with a fixed tutorial entry placed first. setData copies
 * the given links into the adapter's own list, then inserts a new Entity_HelpLinkList named "新手教程"
 * at index 0. The row count is therefore the input size plus one, even for null or empty input.
 * Binding styles position 0 differently from the rest by switching between two text views, an icon
 * and a background. Every row reports clicks to the listener set through setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_HelpLinkList;
import com.calnonor.app.ui.modelling.view.Ai_StrokeTaskTextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class Adapter_Tuning_Plan extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private List<Entity_HelpLinkList> list = new ArrayList<>();

    public void setData(List<Entity_HelpLinkList> bean) {

        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        // The tutorial entry is built fresh on each call, and the clear above removes the previous
        // one, so repeated calls still leave exactly one. For example, three links give four rows,
        // with the links at indexes 1 to 3.
        Entity_HelpLinkList person = new Entity_HelpLinkList();
        person.setLinkName("新手教程");
        list.add(0, person);
        notifyDataSetChanged();
    }

    public Adapter_Tuning_Plan(Context context) {
        mCtx = context;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_tuning_plan, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Zero only before the first setData; after it, the tutorial entry keeps the count at one
        // or more.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @SuppressLint("SetTextI18n")
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_HelpLinkList person) {

        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // Position 0 is styled as the tutorial whatever the item holds, which matches because
            // setData always inserts the tutorial there.
            if (position == 0) {
                holder.tv_item_content.setText(person.getLinkName());
                // The custom text view's setColor is given a color resource id here, not a
                // resolved color value.
                holder.tv_item_content.setColor(R.color.tab_text_AD8A3D);
                holder.img_item_novice_tutorial.setVisibility(View.VISIBLE);
                holder.item_ll_bg.setBackgroundResource(R.drawable.bg_radio_d8bf88_8dp);

                // Each branch sets the visibility of both text views and the icon, so a recycled
                // row that moves between tutorial and link style shows only the matching views.
                holder.tv_item_content1.setVisibility(View.GONE);
                holder.tv_item_content.setVisibility(View.VISIBLE);

            } else {
                holder.tv_item_content1.setText(person.getLinkName());

                holder.img_item_novice_tutorial.setVisibility(View.GONE);
                holder.item_ll_bg.setBackgroundResource(R.drawable.bg_radio_c0c6ff_8dp);

                holder.tv_item_content.setVisibility(View.GONE);
                holder.tv_item_content1.setVisibility(View.VISIBLE);

            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Status is always 0 and the focus flag always true from this adapter, so
                        // only the position or the item tells the tutorial apart from a link.
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }


    /**
     * Null until setSelectedListener is called; clicks are dropped while it is null.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Click callback taking the position, a status, the bound link as an Object and a focus flag;
     * the returned boolean is not used here.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int status, final Object item, boolean onFocus);
    }

    /**
     * Holds the row's background, its two alternative name views and the tutorial icon, looked up
     * once per created row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout item_ll_bg;    //点击背景
        private final Ai_StrokeTaskTextView tv_item_content;//名称1
        private final AppCompatTextView tv_item_content1;//名称2
        private final AppCompatImageView img_item_novice_tutorial;//新手教程

        public ViewHolder(View v) {
            super(v);
            this.item_ll_bg = v.findViewById(R.id.item_ll_bg);
            this.tv_item_content = v.findViewById(R.id.tv_item_content);
            this.tv_item_content1 = v.findViewById(R.id.tv_item_content1);
            this.img_item_novice_tutorial = v.findViewById(R.id.img_item_novice_tutorial);
        }
    }


}
