/*
 * Shows a list of GameUnlock tasks as RecyclerView rows, each with a role image, the task text, a
 * finished mark and an optional tips line. The caller passes the list through setData, along with
 * the current sub-drama, the drama detail and a quick-video flag. setData copies the list and
 * refreshes every row, and onBindViewHolder sends each item through dealWithViewHolder. The tips
 * check reads only that shared state and the signed-in user from VCApplication, never the row's
 * own item, so the tips line ends up with the same visibility on every row. Row clicks go to the
 * listener given to setSelectedListener.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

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
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.GameUnlock;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Game_TaskList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own list. setData clears it and refills it from the caller's list, so later
     * changes to the caller's list are not shown until setData runs again.
     */
    private List<GameUnlock> gameUnlockArrayList = new ArrayList<>();
    /**
     * The tips check on every row reads this together with piaDramaDetail. piaDramaDetail is only
     * read once this value reports 0 from getIsUnlock.
     */
    private Entity_CurSubDrama curSubDrama;
    private Network_PiaDramaDetail piaDramaDetail;
    private OnItemFocusListener listener;
    /**
     * When true, the tips line stays hidden whatever the unlock lists hold.
     */
    private boolean istQuickVideo;

    public Adapter_Dialog_Game_TaskList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Replaces all content. It recreates or clears the held list, copies datas in only when it is
     * non-null, stores the three shared values, and then rebinds every row. Example: setData(null,
     * ...) leaves the list empty, so getItemCount returns 0 and no rows show.
     */
    public void setData(List<GameUnlock> datas, Entity_CurSubDrama curSubDrama, Network_PiaDramaDetail piaDramaDetail, boolean istQuickVideo) {
        if (gameUnlockArrayList == null) {
            gameUnlockArrayList = new ArrayList<>();
        } else {
            gameUnlockArrayList.clear();
        }
        if (datas != null) {
            this.gameUnlockArrayList.addAll(datas);
        }
        this.piaDramaDetail = piaDramaDetail;
        this.curSubDrama = curSubDrama;
        this.istQuickVideo = istQuickVideo;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piagame_task_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty check matches getItemCount. RecyclerView only asks for positions below that
        // count, so get(position) stays within the list.
        if (gameUnlockArrayList != null && gameUnlockArrayList.size() > 0) {
            dealWithViewHolder(holder, position, gameUnlockArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (gameUnlockArrayList != null && gameUnlockArrayList.size() > 0) ? gameUnlockArrayList.size() : 0;
    }

    /**
     * Caches the five views of the row layout so that binding does not search the view tree each
     * time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_game_TaskCover;
        private final AppCompatTextView item_tv_game_task;
        private final AppCompatImageView item_img_task;
        private final AppCompatTextView dialog_item_task_number;
        private final AppCompatTextView item_tv_game_task_tips;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_pia_game_TaskCover = itemView.findViewById(R.id.adaItem_pia_game_TaskCover);
            item_tv_game_task = itemView.findViewById(R.id.item_tv_game_task);
            item_img_task = itemView.findViewById(R.id.item_img_task);
            dialog_item_task_number = itemView.findViewById(R.id.dialog_item_task_number);
            item_tv_game_task_tips = itemView.findViewById(R.id.item_tv_game_task_tips);
        }
    }

    /**
     * Binds one item: image, tips visibility, finished mark, text, then the click handler. If the
     * holder is not this ViewHolder or the item is null, the row's views are left as they were.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final GameUnlock person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Read once per bind. Its user ID is compared against the player of each drama
                // role in the loops below.
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                // A blank image URL skips Glide and sets the default head icon directly. Glide
                // also shows that icon while loading and if the load fails.
                if (StringUtil.isNotBlank(person.getRoleImg())) {
                    Glide.with(mCtx).load(person.getRoleImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.adaItem_pia_game_TaskCover);
                } else {
                    holder.adaItem_pia_game_TaskCover.setImageResource(R.drawable.icon_default_headicon);
                }
                // Hidden first because rows are recycled. The loops below can only make it
                // visible, so a single matching unlock object is enough to show it.
                holder.item_tv_game_task_tips.setVisibility(View.GONE);
                // Show the tips when a locked sub-drama has an unlock of type 2-5 for a role played by the current user
                if (curSubDrama != null && curSubDrama.getIsUnlock()!= null && curSubDrama.getIsUnlock() == 0) {
                    // A value of 1 checks the per-role unlock list. Any other value checks the
                    // single GameSingleUnlock entry and its list of role IDs.
                    if (curSubDrama.getIsSingleSet() == 1) {
                        if (curSubDrama.getUnlockList() != null && curSubDrama.getUnlockList().size() > 0) {
                            // For each unlock entry, this finds drama roles with the same role ID
                            // whose user ID equals the current user's, then scans that entry's
                            // unlock objects for types 2 to 5. Example: an entry with roleId 7,
                            // drama role 7 held by the current user, and objects of types 1 and 3.
                            // Type 3 matches, so the tips line shows unless istQuickVideo is true.
                            for (int i = 0; i < curSubDrama.getUnlockList().size(); i++) {
                                for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getUnlockList().get(i).getRoleId()) {
                                        if (piaDramaDetail.getPiaDramaRoleList().get(j).getUserId() == userEntity.getUserId()) {
                                            if (curSubDrama.getUnlockList().get(i).getUnlockObjList() != null && curSubDrama.getUnlockList().get(i).getUnlockObjList().size() > 0) {
                                                for (int k = 0; k < curSubDrama.getUnlockList().get(i).getUnlockObjList().size(); k++) {
                                                    if (curSubDrama.getUnlockList().get(i).getUnlockObjList().get(k).getUnlockType() == 2 || curSubDrama.getUnlockList().get(i).getUnlockObjList().get(k).getUnlockType() == 3 || curSubDrama.getUnlockList().get(i).getUnlockObjList().get(k).getUnlockType() == 4 || curSubDrama.getUnlockList().get(i).getUnlockObjList().get(k).getUnlockType() == 5) {
                                                        if (!istQuickVideo) {
                                                            holder.item_tv_game_task_tips.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (curSubDrama.getGameSingleUnlock() != null) {
                            // Same match as the per-role branch, but here every role ID in the
                            // single unlock shares one unlock-object list.
                            for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                                if (curSubDrama.getGameSingleUnlock().getRoleIdList() != null && curSubDrama.getGameSingleUnlock().getRoleIdList().size() > 0) {
                                    for (int i = 0; i < curSubDrama.getGameSingleUnlock().getRoleIdList().size(); i++) {
                                        if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getGameSingleUnlock().getRoleIdList().get(i)) {
                                            if (piaDramaDetail.getPiaDramaRoleList().get(j).getUserId() == userEntity.getUserId()) {
                                                if (curSubDrama.getGameSingleUnlock().getUnlockObjList() != null && curSubDrama.getGameSingleUnlock().getUnlockObjList() != null && curSubDrama.getGameSingleUnlock().getUnlockObjList().size() > 0) {
                                                    for (int k = 0; k < curSubDrama.getGameSingleUnlock().getUnlockObjList().size(); k++) {
                                                        if ((curSubDrama.getGameSingleUnlock().getUnlockObjList() != null && curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType() == 2) || curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType() == 3 || curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType() == 4 || curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType() == 5) {
                                                            if (!istQuickVideo) {
                                                                holder.item_tv_game_task_tips.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only a value of exactly 1 shows the finished mark. Any other value hides it,
                // which also clears a mark left on a recycled row.
                if (person.getFinish() == 1) {
                    holder.item_img_task.setVisibility(View.VISIBLE);
                } else {
                    holder.item_img_task.setVisibility(View.GONE);
                }
                holder.item_tv_game_task.setText(person.getContent());
                // A new handler is set on each bind and captures this position and item. It always
                // passes 0 as from and true as isClick, and ignores the boolean it gets back.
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
     * Can be set or replaced at any time, because the click handler reads the field at click time.
     * While it is null, clicks do nothing.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Row-click callback. For this adapter, object is the bound GameUnlock.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int from, final Object object, boolean isClick);
    }
}
