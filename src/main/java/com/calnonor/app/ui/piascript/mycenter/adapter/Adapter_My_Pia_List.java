/*
 * Shows a list of Entity_Game_List items as rows with a cover image, the drama name and a time
 * string, and reports row clicks to a listener. setData copies the caller's items into the
 * adapter's own list and takes one time snapshot, then forces a full rebind. onBindViewHolder
 * passes each item to dealWithViewHolder, which loads the cover with Glide and formats the time
 * against that snapshot. Every row in a batch therefore measures its time from the same reference,
 * and that reference only changes on the next setData.
 */
package com.calnonor.app.ui.piascript.mycenter.adapter;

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
import com.calnonor.app.datamodel.Entity_Game_List;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_My_Pia_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used both to inflate rows and as the Glide lifecycle owner for image loads.
     */
    private final Context mCtx;
    /**
     * Owned by the adapter: setData copies into it, so later changes to the caller's list object
     * do not reach the rows until setData is called again.
     */
    private List<Entity_Game_List> game_listArrayList = new ArrayList<>();
    private OnItemFocusListener listener;
    /**
     * Milliseconds since the epoch, taken in setData; it stays 0 until the first setData, when the
     * list is still empty and nothing is bound.
     */
    private long cur_Time;

    public Adapter_My_Pia_List(Context context) {
        super();
        this.mCtx = context;
    }

    public void setData(List<Entity_Game_List> game_listArrayList) {
        // Taken before the rebind below so all rows are formatted against the same instant.
        cur_Time = new Date().getTime();
        if (this.game_listArrayList == null) {
            this.game_listArrayList = new ArrayList<>();
        } else {
            // Clearing in place keeps the same list instance rather than allocating a new one.
            this.game_listArrayList.clear();
        }
        // A null argument is treated as an empty list, so passing null empties the adapter.
        if (game_listArrayList == null) {
            game_listArrayList = new ArrayList<>();
        }
        this.game_listArrayList.addAll(game_listArrayList);
        // A full refresh: every visible row is rebound and no per-item change animations run.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_my_pia_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Positions come from getItemCount, so when this check passes the index is within range.
        if (game_listArrayList != null && game_listArrayList.size() > 0) {
            dealWithViewHolder(holder, position, game_listArrayList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 both for an empty list and for a null one.
        return game_listArrayList != null && game_listArrayList.size() > 0 ? game_listArrayList.size() : 0;
    }

    /**
     * A null entry skips every update, including the click listener, so the row keeps whatever its
     * previous binding set.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Game_List person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            if (person != null) {
                if (StringUtil.isNotBlank(person.getCover())) {
                    Glide.with(mCtx).load(person.getCover())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)/* 没有加载出来*/
                            .into(holder.adaItem_my_pia_personCover);
                } else {
                    // With no cover URL a fixed drawable is set directly instead of going through
                    // Glide.
                    holder.adaItem_my_pia_personCover.setImageResource(R.drawable.item_empty_radius_6dp);
                }

                holder.tv_item_pia_script_name.setText(person.getPiaDramaName());
                // The setData snapshot and the game's start time are handed to timeDiffCalculator,
                // and its returned string is shown as is.
                holder.tv_item_time.setText(TimeProcessingUtils.timeDiffCalculator(cur_Time, person.getGameStartTime()));

                // The handler captures this position and item at bind time; the type argument is
                // always 0 and the listener's boolean result is ignored.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, person, true);
                        }
                    }
                });

            }
        }
    }

    /**
     * With no listener set, clicks are still received but do nothing.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }



    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object item, boolean ifOperateMic);
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding a recycled row does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_my_pia_personCover;
        private final AppCompatTextView tv_item_pia_script_name;
        private final AppCompatTextView tv_item_time;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_my_pia_personCover = itemView.findViewById(R.id.adaItem_my_pia_personCover);
            tv_item_pia_script_name = itemView.findViewById(R.id.tv_item_pia_script_name);
            tv_item_time = itemView.findViewById(R.id.tv_item_time);
        }
    }
}
