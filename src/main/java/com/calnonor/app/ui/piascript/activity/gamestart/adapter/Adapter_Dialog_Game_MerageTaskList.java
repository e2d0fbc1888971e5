/*
 * Shows a list of GameSingleUnlock entries as text rows and reports a tap on any row to the
 * listener set through setSelectedListener. setData copies the given entries into the adapter's
 * own list and redraws everything. Each row only displays the entry's content.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.GameSingleUnlock;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Game_MerageTaskList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own copy of the rows; setData clears and refills this list instead of keeping
     * the caller's list.
     */
    private List<GameSingleUnlock> gameSingleUnlockList = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Dialog_Game_MerageTaskList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null argument leaves the list empty, so getItemCount returns 0 and no rows are shown.
     */
    public void setData(List<GameSingleUnlock> gameUnlocks) {
        if (gameSingleUnlockList == null) {
            gameSingleUnlockList = new ArrayList<>();
        } else {
            gameSingleUnlockList.clear();
        }
        if (gameUnlocks != null) {
            gameSingleUnlockList.addAll(gameUnlocks);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piagame_merage_task, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when there are no rows.
        if (gameSingleUnlockList != null && gameSingleUnlockList.size() > 0) {
            dealWithViewHolder(holder, position, gameSingleUnlockList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        int num = 0;
        if (gameSingleUnlockList != null && gameSingleUnlockList.size() > 0) {
            num = gameSingleUnlockList.size();
        }
        return num;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_dialog_tv_merge_content;


        public ViewHolder(View view) {
            super(view);
            item_dialog_tv_merge_content = view.findViewById(R.id.item_dialog_tv_merge_content);
        }
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final GameSingleUnlock person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                holder.item_dialog_tv_merge_content.setText(person.getContent());
                // The whole row is clickable; each bind replaces the listener, so a recycled row
                // reports its new entry.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (listener != null) {
                            // The action is always 0 and the flag is always true, and the
                            // listener's boolean result is ignored.
                            listener.onItemSelected(position, 0,person, true);
                        }
                    }
                });
            }
        }
    }

    public void setSelectedListener(OnItemFocusListener l) {
        listener = l;
    }

    public interface OnItemFocusListener {
        /**
         * item is the tapped GameSingleUnlock and position is its row.
         */
        boolean onItemSelected(final int position, final int action,Object item,boolean isRselected);
    }
}
