/*
 * Shows a voting result as one row per route option. Each row shows the option's name, how many
 * users chose it with the suffix "人", and a bar of that count against all options' users together.
 * A marker appears only when the option is selected, and a nested list shows the option's user
 * roles. setData copies the options into the adapter's own list and redraws every row, and
 * onBindViewHolder hands each option to dealWithViewHolder. A row click reports the position, type
 * 0, the option and true to the listener set through setSelectedListener.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.GameRouteOption;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Game_Voting_Result_kList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setSelectedListener is called, and row clicks do nothing while it is null.
     */
    private OnItemFocusListener listener;
    /**
     * Holds copies of the caller's elements, so later changes to the caller's list show only after
     * another setData call.
     */
    private List<GameRouteOption> gameRouteOptionArrayList = new ArrayList<GameRouteOption>();
    private final Context mCtx;

    public Adapter_Dialog_Game_Voting_Result_kList(Context context) {
        this.mCtx = context;
    }

    /**
     * A null argument leaves the list empty. Every call redraws all rows through
     * notifyDataSetChanged, not just the rows that changed.
     */
    public void setData(List<GameRouteOption> gameRouteOptions) {
        if (this.gameRouteOptionArrayList == null) {
            this.gameRouteOptionArrayList = new ArrayList<>();

        } else {
            this.gameRouteOptionArrayList.clear();

        }
        if (gameRouteOptions != null) {
            this.gameRouteOptionArrayList.addAll(gameRouteOptions);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piagame_voting_result, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount returns 0 for an empty list, so RecyclerView does not normally bind rows
        // then and this guard only protects the get call.
        if (gameRouteOptionArrayList != null && gameRouteOptionArrayList.size() > 0) {
            dealWithViewHolder(holder, position, gameRouteOptionArrayList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return (gameRouteOptionArrayList != null && gameRouteOptionArrayList.size() > 0) ? gameRouteOptionArrayList.size() : 0;
    }

    /**
     * person is the option at position. A null option leaves the recycled row showing whatever it
     * was last bound to.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final GameRouteOption person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person!=null){
                // Only the value 1 shows the marker. Both branches set visibility because a
                // recycled row may still carry the previous option's state.
                if (person.getSelected() == 1){
                    holder.item_tv_result.setVisibility(View.VISIBLE);
                }else {
                    holder.item_tv_result.setVisibility(View.GONE);
                }
                // The bar's maximum is the user count of all options together and its progress is
                // this option's user count, so the bar shows this option's share of the votes.
                holder.item_pb_game_voting_result_progress.setMax(totalUserCount());
                holder.item_tv_user_number.setText(person.getUserRoleList().size()+"人");
                // A new nested adapter is created on every bind, so the role list is rebuilt each
                // time the row scrolls into view.
                Adapter_Dialog_Game_Voting_Result_RoleList result_roleList = new Adapter_Dialog_Game_Voting_Result_RoleList(mCtx);
                holder.item_rec_pia_game_voting_result_role.setAdapter(result_roleList);
                result_roleList.setData(person.getUserRoleList());
                // For example, options with 3, 1 and 0 users give a maximum of 4, and this row's
                // bar then stands at 3 of 4.
                holder.item_pb_game_voting_result_progress.setProgress(person.getUserRoleList().size());
                holder.item_voting_content.setText(person.getOptionName());
                // The listener is replaced on each bind, and position is the value captured at
                // bind time.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, person,true);
                        }
                    }
                });

            }
        }
    }


    /**
     * Adds up the role list sizes of all options, skipping null options and null lists. If no
     * option has users the result is 0. It walks the whole list on every bind, so the work grows
     * with the number of options.
     */
    private int totalUserCount() {
        int total = 0;
        for (GameRouteOption option : gameRouteOptionArrayList) {
            if (option != null && option.getUserRoleList() != null) {
                total += option.getUserRoleList().size();
            }
        }
        return total;
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar item_pb_game_voting_result_progress;
        private final AppCompatTextView item_voting_content;
        private final AppCompatTextView item_tv_result;
        private final RecyclerView item_rec_pia_game_voting_result_role;
        private final AppCompatTextView item_tv_user_number;

        public ViewHolder(View itemView) {
            super(itemView);
            item_pb_game_voting_result_progress = itemView.findViewById(R.id.item_pb_game_voting_result_progress);
            item_voting_content = itemView.findViewById(R.id.item_voting_content);
            item_tv_result = itemView.findViewById(R.id.item_tv_result);
            item_rec_pia_game_voting_result_role = itemView.findViewById(R.id.item_rec_pia_game_voting_result_role);
            item_tv_user_number = itemView.findViewById(R.id.item_tv_user_number);
        }
    }


    /**
     * The boolean this method returns is ignored by the click handler in this adapter.
     */
    public interface OnItemFocusListener {
        /**
         * @param position 目标view在adapter中的位置
         */
        boolean onItemSelected(final int position, final int type, final Object item, boolean isClick);
    }
}
