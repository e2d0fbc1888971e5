/*
 * Shows a list of sub-worlds, each as a cover image, a name label and a nested horizontal row of
 * role avatars. setData copies the given items into the adapter's own list and refreshes every
 * row. onBindViewHolder hands each item to dealWithViewHolder, which loads the cover with Glide,
 * builds a fresh Adapter_Home_SubWorld_Head for the item's role list and wires the row click. A
 * click goes to the listener set through setSelectedListener, together with the bound position and
 * item.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Home_SubWorld;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_SubWorld_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps its own list. setData clears and refills it, so later changes to the
     * caller's list do not show until setData is called again.
     */
    private List<Entity_Home_SubWorld> piaDramaListArrayList =new ArrayList<>();

    private final Context mCtx;

    public Adapter_Home_SubWorld_List(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * A null argument leaves the adapter empty, and duplicate entries become separate rows.
     * notifyDataSetChanged redraws every row, since no finer change is worked out.
     */
    public void setData(List<Entity_Home_SubWorld> piaDramaLists) {
        if(piaDramaListArrayList == null){
            piaDramaListArrayList = new ArrayList<>();
        }else {
            piaDramaListArrayList.clear();
        }
        if(piaDramaLists != null){
            piaDramaListArrayList.addAll(piaDramaLists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_sub_world, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 for a null or empty list, so no footer or placeholder row is
        // ever added.
        return piaDramaListArrayList != null && piaDramaListArrayList.size() > 0 ? piaDramaListArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Home_SubWorld person) {
        // Only this adapter's ViewHolder is bound. Any other holder type is left untouched.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // A blank cover URL skips loading. Clearing the view first cancels any Glide load
            // still pending from the holder's previous item, so that load cannot replace the
            // default icon once it is set.
            if (StringUtil.isNotBlank(person.getCover())) {
                Glide.with(mCtx).load(person.getCover()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.adaItem_pia_script_personCover);
            } else {
                Glide.with(mCtx).clear(holder.adaItem_pia_script_personCover);
                holder.adaItem_pia_script_personCover.setImageResource(R.drawable.icon_default_headicon);
            }
            holder.tv_item_pia_script_label.setText(person.getWorldName());
            if(person.getRoleList() != null && person.getRoleList().size() > 0){
                // Holders are recycled, so the decoration is added only on the first bind of a
                // given nested list. Adding it on every bind would stack the offsets and push
                // avatars further left each time.
                if (holder.rec_item_subWorld_head.getItemDecorationCount() == 0) {
                    holder.rec_item_subWorld_head.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // Every avatar except the first gets a negative left offset of 10dp,
                            // so it overlaps the one before it. With three roles, items 1 and 2
                            // each move 10dp left and item 0 stays in place.
                            if (parent.getChildPosition(view) != 0) {
                                outRect.left = DisplayUtil.dip2px(mCtx, (float)-10);
                            }
                        }
                    });
                }
                // A new head adapter is made on every bind, so the nested row never keeps avatars
                // from the item this holder showed before.
                Adapter_Home_SubWorld_Head adapter_home_subWorld_head = new Adapter_Home_SubWorld_Head(mCtx);
                holder.rec_item_subWorld_head.setAdapter(adapter_home_subWorld_head);
                adapter_home_subWorld_head.setData(person.getRoleList());
            } else {
                // Removing the adapter empties the avatar row for a world with no roles. Otherwise
                // a recycled holder would keep showing its old avatars.
                holder.rec_item_subWorld_head.setAdapter(null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // tid is always 0 and focus always true here. The returned boolean is not
                        // used.
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }

    /**
     * Null until setSelectedListener is called, and clicks are dropped while it is null.
     */
    private Adapter_Home_SubWorld_List.OnItemFocusListener listener;

    public void setSelectedListener(Adapter_Home_SubWorld_List.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int tid, final Object item, boolean focus);
    }

    /**
     * Looks up the item's views once, when the holder is created, so binds do not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rec_item_subWorld_head;
        private final AppCompatTextView tv_item_pia_script_label;
        private final AppCompatImageView adaItem_pia_script_personCover;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            adaItem_pia_script_personCover = itemView.findViewById(R.id.adaItem_pia_script_personCover);
            rec_item_subWorld_head = itemView.findViewById(R.id.rec_item_subWorld_head);
            tv_item_pia_script_label = itemView.findViewById(R.id.tv_item_pia_script_label);
        }
    }
}
