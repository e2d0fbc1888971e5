/*
 * Lays out the branches of a dubbing invitation as cover cards in two columns, each with a name
 * label and a dub button. The card size and the dp paddings are worked out once in the constructor
 * from the screen width, and the card's position decides which side gets the wide margin. The
 * isEdit flag is shared by all rows: setData and setEdit change it and rebind every row, and it
 * decides whether the dub button is shown. A press on the button hands the row's position and
 * branch to the listener.
 */
package com.calnonor.app.ui.interaction.dubbing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dubbing_InvitationDetails_Branch extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private List<Entity_Interaction_Branch> dubbingInvited_branches = null;
    private OnItemSelectedListener listener = null;
    private final int item_width;
    private final int label_padding_8;
    private final int label_padding_16;
    /**
     * One flag for the whole list rather than for each item, so switching it shows or hides the
     * button on every row at once.
     */
    private boolean isEdit;

    public Adapter_Dubbing_InvitationDetails_Branch(Context context) {
        this.mCtx = context;
        // On a 1080px-wide screen where 44dp is 132px this is (1080 - 132) / 2 = 474, which makes
        // the covers 521px tall.
        item_width = (DisplayUtil.getWidthPixels(context) - DisplayUtil.dip2px(context, 44)) / 2;
        label_padding_8 = DisplayUtil.dip2px(context, 8);
        label_padding_16 = DisplayUtil.dip2px(context, 16);
    }

    /**
     * dubEnable takes the place of any earlier setEdit value, because both write the same flag
     * before the refresh.
     */
    public void setData(List<Entity_Interaction_Branch> entity_myDubbingInvited_branchList, boolean dubEnable) {
        if (dubbingInvited_branches == null) {
            dubbingInvited_branches = new ArrayList<>();
        } else {
            dubbingInvited_branches.clear();
        }
        if (entity_myDubbingInvited_branchList != null) {
            dubbingInvited_branches.addAll(entity_myDubbingInvited_branchList);
        }
        this.isEdit = dubEnable;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the button visibility follows the new flag straight away.
     */
    public void setEdit(boolean edit) {
        this.isEdit = edit;
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogManager.i("onCreateViewHolder");
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dubbing_invitationdetails_branch_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogManager.i("onBindViewHolder " + position);
        // getItemCount returns 0 for a null or empty list, so this guard only stops a stray bind
        // from reading an empty list.
        if (dubbingInvited_branches != null && dubbingInvited_branches.size() > 0) {
            dealWithNormalViewHolder((ViewHolder) holder, position, dubbingInvited_branches.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (dubbingInvited_branches != null && dubbingInvited_branches.size() > 0) ? dubbingInvited_branches.size() : 0;
    }

    private void dealWithNormalViewHolder(ViewHolder viewHolder, final int position, final Entity_Interaction_Branch entity_branch) {
        if (viewHolder == null || entity_branch == null) {
            return;
        }
        try {

            // The cast assumes the cover sits inside a RelativeLayout in the item layout; any
            // other parent throws, and the catch below swallows it.
            RelativeLayout.LayoutParams covParam = (RelativeLayout.LayoutParams) viewHolder.img_invitedDubbing_branchItem_cover.getLayoutParams();
            covParam.width = item_width;
            // The cast truncates: 1.1 * 474 = 521.4 becomes 521.
            covParam.height = (int) (1.1 * item_width);
            // Even positions get 16dp on the left and 8dp on the right, and odd positions the
            // mirror of that, so the outer edge of each column has the wider gap: position 0 gets
            // 16/8 and position 1 gets 8/16.
            if (position % 2 == 0) {
                covParam.setMargins(label_padding_16, 0, label_padding_8, label_padding_16);
            } else {
                covParam.setMargins(label_padding_8, 0, label_padding_16, label_padding_16);
            }
            viewHolder.img_invitedDubbing_branchItem_cover.setLayoutParams(covParam);

            if (StringUtil.isLegalLink(entity_branch.getCover())) {
                Glide.with(mCtx).load(entity_branch.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.img_invitedDubbing_branchItem_cover);
            } else {
                Glide.with(mCtx).clear(viewHolder.img_invitedDubbing_branchItem_cover);
                viewHolder.img_invitedDubbing_branchItem_cover.setImageResource(R.drawable.item_empty_afb7c5);
            }
            viewHolder.tv_invitedDubbing_branchItem_eventType.setText(entity_branch.getItemName());
            // The click listener is set again on every bind, so a reused holder always reports its
            // current position and branch.
            if (isEdit) {
                viewHolder.tv_invitedDubbing_branchItem_dubbingBtn.setVisibility(View.VISIBLE);
                viewHolder.tv_invitedDubbing_branchItem_dubbingBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field is read at click time, so a listener set after binding still
                        // gets the event, and a null one drops it.
                        if (listener != null) {
                            listener.onItemSelected(position, 0, entity_branch);
                        }
                    }
                });
            } else {
                viewHolder.tv_invitedDubbing_branchItem_dubbingBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static, so holders keep no reference to the adapter; the listener and flags are reached
     * through the enclosing bind method.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final View_SimpleRoundImageView img_invitedDubbing_branchItem_cover;
        private final AppCompatTextView tv_invitedDubbing_branchItem_eventType;
        private final AppCompatTextView tv_invitedDubbing_branchItem_dubbingBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            img_invitedDubbing_branchItem_cover = (View_SimpleRoundImageView) itemView.findViewById(R.id.img_invitedDubbing_branchItem_cover);
            tv_invitedDubbing_branchItem_eventType = itemView.findViewById(R.id.tv_invitedDubbing_branchItem_eventType);
            tv_invitedDubbing_branchItem_dubbingBtn = itemView.findViewById(R.id.img_invitedDubbing_branchItem_dubbingBtn);
        }
    }
}
