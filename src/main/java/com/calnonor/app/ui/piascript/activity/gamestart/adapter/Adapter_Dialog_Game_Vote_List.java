/*
 * Shows route options as vote rows whose background and text colour follow each option's selection
 * flag, and passes row clicks to a listener. setData replaces the held list and refreshes, and
 * onBindViewHolder sends each item through dealWithViewHolder. The adapter only reads isSelect and
 * never changes it. To move the highlight, the caller has to update the options and call setData
 * again or notify the adapter.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.GameRouteOption;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Game_Vote_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own list, cleared and refilled by setData. If setData gets null, it stays
     * empty.
     */
    private List<GameRouteOption> gameRouteOptionArrayList = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Dialog_Game_Vote_List(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Replaces the whole content and redraws every row. This is also how a changed selection flag
     * reaches the screen.
     */
    public void setData(List<GameRouteOption> datas) {
        if (gameRouteOptionArrayList == null) {
            gameRouteOptionArrayList = new ArrayList<>();
        } else {
            gameRouteOptionArrayList.clear();
        }
        if (datas != null) {
            this.gameRouteOptionArrayList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piagame_vote_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Matches getItemCount, so get(position) is only reached for positions within the list.
        if (gameRouteOptionArrayList != null && gameRouteOptionArrayList.size() > 0) {
            dealWithViewHolder(holder, position, gameRouteOptionArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (gameRouteOptionArrayList != null && gameRouteOptionArrayList.size() > 0) ? gameRouteOptionArrayList.size() : 0;
    }

    /**
     * Holds the option text and the layout whose background marks the selection state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_game_vote_content;
        private final RelativeLayout item_rl_game_vote_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_game_vote_content = itemView.findViewById(R.id.item_tv_game_vote_content);
            item_rl_game_vote_bg = itemView.findViewById(R.id.item_rl_game_vote_bg);
        }
    }

    /**
     * Null items and other holder types are left unbound.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final GameRouteOption person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Both branches set the background and the text colour, so a recycled row never
                // keeps the other state's look. Selected uses the 457ae6 label drawable with white
                // text. Unselected uses the white 8dp drawable with #272E36 text.
                if (person.isSelect()){
                    holder.item_rl_game_vote_bg.setBackgroundResource(R.drawable.bg_pia_script_label_457ae6_6dp_width_1dp);
                    holder.item_tv_game_vote_content.setTextColor(Color.parseColor("#FFFFFF"));

                }else {
                    holder.item_rl_game_vote_bg.setBackgroundResource(R.drawable.bg_script_ffffffff_8dp_width_1dp);
                    holder.item_tv_game_vote_content.setTextColor(Color.parseColor("#272E36"));
                }
                holder.item_tv_game_vote_content.setText(person.getOptionName());
                // Captures this bind's position and option and passes 0 as from and true as
                // isClick. Selection state is not touched here; the listener has to handle it.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, person, true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Read at click time, so the listener can be set after the rows are bound. While it is null,
     * clicks do nothing.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Row-click callback. Here object is the bound GameRouteOption.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int from, final Object object, boolean isClick);
    }
}
