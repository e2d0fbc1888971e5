/*
 * Shows end-of-game results as rows with a role head image, the role name, an experience value and
 * an optional best-player badge. setData copies the entries into the adapter's list and forces a
 * full rebind. The rank tint depends only on list position: rows 0, 1 and 2 get their own coloured
 * backgrounds, so the caller's order decides who is shown as first, second and third. The badge
 * wording depends on how many entries in the whole list have an mvp value above zero, so each bind
 * counts across the full list.
 */
package com.calnonor.app.ui.piascript.mycenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.PiaRoom_Result_End;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Pia_Game_Result_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setData copies into it, and position-based ranking reads its order
     * directly.
     */
    private List<PiaRoom_Result_End> piaRoom_result_endArrayList = new ArrayList<>();

    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Pia_Game_Result_List(Context context) {
        super();
        this.mCtx = context;
    }

    public void setData(List<PiaRoom_Result_End> piaRoom_result_endArrayList) {
        if (this.piaRoom_result_endArrayList == null) {
            this.piaRoom_result_endArrayList = new ArrayList<>();
        } else {
            this.piaRoom_result_endArrayList.clear();
        }
        // A null argument is treated as an empty list, so passing null empties the adapter.
        if (piaRoom_result_endArrayList == null) {
            piaRoom_result_endArrayList = new ArrayList<>();
        }
        this.piaRoom_result_endArrayList.addAll(piaRoom_result_endArrayList);
        // A full rebind is needed here, because both the rank tint and the badge text depend on
        // the whole list, not just on each row's own entry.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_pia_play_game_result_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Positions come from getItemCount, so when this check passes the index is within range.
        if (piaRoom_result_endArrayList != null && piaRoom_result_endArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaRoom_result_endArrayList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return piaRoom_result_endArrayList != null && piaRoom_result_endArrayList.size() > 0 ? piaRoom_result_endArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final PiaRoom_Result_End person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            if (person != null) {
                // A blank head URL clears any pending Glide request and shows the default head icon.
                if (StringUtil.isNotBlank(person.getHeadUrl())) {
                    Glide.with(mCtx).load(person.getHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)/* 没有加载出来*/
                            .into(holder.item_img_role_cover);
                } else {
                    Glide.with(mCtx).clear(holder.item_img_role_cover);
                    holder.item_img_role_cover.setImageResource(R.drawable.icon_default_headicon);
                }
                holder.item_tv_ending_role_name.setText(person.getRoleName());
                // Appending an empty string makes the number a CharSequence; passing a bare int to
                // setText would be read as a string resource id.
                holder.dialog_game_Over_expValue.setText(person.getExpValue() + "");

                // The row is reset to the drawable captured when its holder was created, so a
                // recycled row that once held a top-three position does not keep that tint.
                holder.item_rl_game_vote_bg.setBackground(holder.item_rl_game_vote_bg_default);
                // Each size check is already implied by the position being valid, so in practice
                // the tint is chosen by position alone: 0 is champion, 1 runner-up and 2 third.
                if (piaRoom_result_endArrayList.size() > 0 && position == 0) {
                    //冠军
                    holder.item_rl_game_vote_bg.setBackgroundResource(R.drawable.bg_game_end_ffe81a_color);
                    // An alpha of 61 out of 255 leaves the tint at roughly 24 percent opacity over
                    // the row.
                    holder.item_rl_game_vote_bg.getBackground().setAlpha(61);
                }
                if (piaRoom_result_endArrayList.size() > 1 && position == 1) {
                    //亚军
                    holder.item_rl_game_vote_bg.setBackgroundResource(R.drawable.bg_game_end_ff87f22_color);
                    holder.item_rl_game_vote_bg.getBackground().setAlpha(61);
                }
                if (piaRoom_result_endArrayList.size() > 2 && position == 2) {
                    //季军
                    holder.item_rl_game_vote_bg.setBackgroundResource(R.drawable.bg_game_end_7eabff_color);
                    holder.item_rl_game_vote_bg.getBackground().setAlpha(61);
                }
                // Every row with mvp above zero shows the badge, and the count over all entries
                // picks its wording. For example, two entries with mvp 1 both read "tied best",
                // while a single one reads "best of the game".
                if (person.getMvp() > 0) {
                    holder.dialog_item_optimum.setVisibility(View.VISIBLE);
                    int count = 0;
                    for (int i = 0; i < piaRoom_result_endArrayList.size(); i++) {
                        if (piaRoom_result_endArrayList.get(i).getMvp() > 0) {
                            count += 1;
                        }
                    }
                    if (count > 1) {
                        holder.dialog_item_optimum.setText("并列最佳");
                    } else {
                        holder.dialog_item_optimum.setText("全场最佳");
                    }

                } else {
                    // GONE hides the badge and frees its space, which a recycled row that last
                    // showed a badge needs.
                    holder.dialog_item_optimum.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }


    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object item, boolean ifOperateMic);
    }

    /**
     * Looks up the row's views once per inflated row and keeps the layout's original background
     * for later resets.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_ending_role_name;
        private final AppCompatImageView item_img_role_cover;

        private final AppCompatTextView dialog_game_Over_expValue;
        private final AppCompatTextView dialog_item_optimum;
        private final RelativeLayout item_rl_game_vote_bg;
        private final Drawable item_rl_game_vote_bg_default;


        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_ending_role_name = itemView.findViewById(R.id.item_tv_ending_role_name);
            item_img_role_cover = itemView.findViewById(R.id.item_img_role_cover);
            dialog_game_Over_expValue = itemView.findViewById(R.id.dialog_game_Over_expValue);
            dialog_item_optimum = itemView.findViewById(R.id.dialog_item_optimum);
            item_rl_game_vote_bg = itemView.findViewById(R.id.item_rl_game_vote_bg);
            // Read before any binding has changed the background, so this is the drawable from the
            // layout that each bind restores first.
            item_rl_game_vote_bg_default = item_rl_game_vote_bg.getBackground();


        }
    }
}
