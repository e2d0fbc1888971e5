/*
 * Fills a RecyclerView with live-room cards, each inflated from one item layout and bound from an
 * Entity_SelectRoomShowList. setData replaces the whole list and, when fewer than three entries
 * result, appends one blank entry marked through setDrawable so the grid shows a filler card.
 * Binding splits on that marker: filler cards hide the room details, drop their margin and take no
 * clicks. Real cards load cover, head and play images with Glide and report clicks to the
 * OnItemFocusListener set through setSelectedListener, which may be set or replaced at any time
 * because it is read at click time.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SelectRoomShowList;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Live_Room extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list owned by the adapter; setData refills this same list from the caller's entries
     * rather than keeping the caller's list.
     */
    private List<Entity_SelectRoomShowList> piaDramaListArrayList = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Modelling_Live_Room(Context context) {
        mCtx = context;
    }


    /**
     * Clears the current entries, copies the given ones (a null list counts as empty), pads with
     * at most one filler entry and redraws every item.
     */
    public void setData(List<Entity_SelectRoomShowList> piaDramaLists) {
        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<>();
        } else {
            piaDramaListArrayList.clear();
        }
        if (piaDramaLists != null) {
            this.piaDramaListArrayList.addAll(piaDramaLists);
        }
        // Only one filler is added however short the list is: 0 rooms give 1 item, 2 rooms give 3
        // items, and 3 or more rooms give no filler.
        if (piaDramaListArrayList.size() < 3) {
            Entity_SelectRoomShowList signInEntity = new Entity_SelectRoomShowList();
            signInEntity.setDrawable(1);
            piaDramaListArrayList.add(signInEntity);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item root's layout params come from
        // the RecyclerView while RecyclerView itself attaches the view.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_pia_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list getItemCount is 0, so this guard only matters if a bind arrives
        // before the count is refreshed.
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 before the first setData call; after any setData call it is at least 1 because
        // of the filler entry.
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            return piaDramaListArrayList.size();
        }
        return 0;
    }

    /**
     * Looks up each child view once per inflated item so binding does not repeat findViewById on
     * recycled holders.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_script_personCover;
        private final AppCompatTextView tv_item_pia_script_label;
        private final AppCompatTextView tv_home_script_name;
        private final View_CustomRoundHeadView item_live_User_headImg;
        private final AppCompatImageView img_item_live_play;
        private final LinearLayout item_ll_Bottom;
        private final AppCompatTextView item_tv_userName;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;
        private final LinearLayout ll_Bottom_bg;
        private final Layout_CustomRoundRelativeLayout crl_item_cover_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_pia_script_personCover = (AppCompatImageView) itemView.findViewById(R.id.adaItem_pia_script_personCover);
            tv_item_pia_script_label = (AppCompatTextView) itemView.findViewById(R.id.tv_item_pia_script_label);
            tv_home_script_name = (AppCompatTextView) itemView.findViewById(R.id.tv_home_script_name);
            item_live_User_headImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.item_live_User_headImg);
            img_item_live_play = (AppCompatImageView) itemView.findViewById(R.id.img_item_live_play);
            item_ll_Bottom = (LinearLayout) itemView.findViewById(R.id.item_ll_Bottom);
            item_tv_userName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_userName);
            crl_item_img_bg = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.crl_item_img_bg);
            crl_item_cover_bg = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.crl_item_cover_bg);
            ll_Bottom_bg = itemView.findViewById(R.id.ll_Bottom_bg);
        }
    }

    /**
     * Holders are recycled between filler and real entries, so each branch sets visibility,
     * background, click listener and margins again rather than relying on the holder's previous
     * state.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, int position, Entity_SelectRoomShowList person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // The cover frame's parent must be a RelativeLayout, otherwise this cast fails at
                // bind time.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.crl_item_cover_bg.getLayoutParams();
                // Cancels any cover load still pending from the holder's previous entry so it
                // cannot overwrite the image set below.
                Glide.with(mCtx).clear(holder.adaItem_pia_script_personCover);
                // A non-null drawable value marks the filler entry that setData appends.
                if (person.getDrawable() != null) {
                    holder.adaItem_pia_script_personCover.setImageResource(R.drawable.pialist_blank);
                    holder.adaItem_pia_script_personCover.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.item_live_User_headImg.setVisibility(View.GONE);
                    holder.tv_item_pia_script_label.setVisibility(View.GONE);
                    holder.item_tv_userName.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the bottom row's space, so the filler card
                    // keeps the same height as a real card.
                    holder.item_ll_Bottom.setVisibility(View.INVISIBLE);
                    holder.crl_item_img_bg.setBackgroundResource(0);
                    holder.ll_Bottom_bg.setVisibility(View.GONE);
                    // Filler cards must not keep the click listener left by a real entry bound
                    // earlier to this holder.
                    holder.itemView.setOnClickListener(null);
                    // The filler image fills the whole frame with no inset.
                    layoutParams.setMargins(DisplayUtil.dip2px(mCtx, 0), DisplayUtil.dip2px(mCtx, 0), DisplayUtil.dip2px(mCtx, 0), DisplayUtil.dip2px(mCtx, 0));
                } else {
                    // Real cards are inset by 2dp on each side inside their frame.
                    layoutParams.setMargins(DisplayUtil.dip2px(mCtx, 2), DisplayUtil.dip2px(mCtx, 2), DisplayUtil.dip2px(mCtx, 2), DisplayUtil.dip2px(mCtx, 2));
                    holder.ll_Bottom_bg.setVisibility(View.VISIBLE);
                    holder.item_live_User_headImg.setVisibility(View.VISIBLE);
                    holder.tv_item_pia_script_label.setVisibility(View.VISIBLE);
                    holder.item_tv_userName.setVisibility(View.VISIBLE);
                    holder.item_ll_Bottom.setVisibility(View.VISIBLE);
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_game_000000_12dp_000000_1dp);
                    // Cover source order is the room cover URL, then the place cover URL, then a
                    // bundled default image when both are blank.
                    if (StringUtil.isNotBlank(person.getRoomCover())) {
                        Glide.with(mCtx).load(person.getRoomCover())
                                .placeholder(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                .error(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                .into(holder.adaItem_pia_script_personCover);
                    } else if (StringUtil.isNotBlank(person.getPlaceCover())) {
                        Glide.with(mCtx).load(person.getPlaceCover())
                                .placeholder(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                .error(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                .into(holder.adaItem_pia_script_personCover);
                    } else {
                        holder.adaItem_pia_script_personCover.setImageResource(R.drawable.zhiboroom_list_bg_default_s);
                    }
                    // Set after the load is started so a recycled holder does not keep the FIT_XY
                    // mode from the filler branch.
                    holder.adaItem_pia_script_personCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    //播放动画
                    Glide.with(mCtx)
                            .asGif()
                            .load(R.drawable.play_h_b)
                            .into(holder.img_item_live_play);
                    holder.tv_item_pia_script_label.setText(person.getLabel());
                    holder.item_tv_userName.setText(person.getRoomName());
                    holder.img_item_live_play.setVisibility(View.VISIBLE);

                    // The head image is requested only for a non-blank URL. A blank URL clears
                    // the view's load and shows the default head icon.
                    if (StringUtil.isNotBlank(person.getHeadUrl())) {
                        Glide.with(mCtx).load(person.getHeadUrl())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(holder.item_live_User_headImg);
                    } else {
                        Glide.with(mCtx).clear(holder.item_live_User_headImg);
                        holder.item_live_User_headImg.setImageResource(R.drawable.icon_default_headicon);
                    }
                    // Concatenating with an empty string turns any value into text, so a null
                    // place name is shown as the text null.
                    holder.tv_home_script_name.setText("" + person.getPlaceName());
                    // The click passes the position this holder was bound at, type 0 and true to
                    // the listener, and ignores the boolean it returns.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemSelected(position, 0, person, true);
                            }
                        }
                    });
                }
                // Setting the params back makes the view lay out again with the margins chosen
                // above.
                holder.crl_item_cover_bg.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Replaces the single listener; null silently disables item clicks.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {

        /**
         * Called with the item's position, a type code, the bound entry and a selection flag; this
         * adapter always passes 0 and true.
         */
        boolean onItemSelected(final int position, final int type, Object item, boolean isSelected);

    }
}
