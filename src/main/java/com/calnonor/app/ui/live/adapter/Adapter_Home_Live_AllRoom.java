/*
 * Feeds a RecyclerView of live-room cards from a list of Entity_PiaLiveRoomList items. setData
 * replaces the adapter's own list. When fewer than three entries remain, it appends one blank
 * entity marked with setDrawable(1). getItemCount and onBindViewHolder then read that same list.
 * Each bind goes through dealWithViewHolder, which draws either the blank placeholder card or a
 * full room card with cover, host avatar, label and name, and routes taps to the
 * OnItemFocusListener given to setSelectedListener. Child views are looked up once per inflated
 * row in ViewHolder and reused on every later bind.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaLiveRoomList;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Live_AllRoom extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, for every Glide request and for the dip-to-pixel conversions of the
     * cover margins.
     */
    private final Context mCtx;
    /**
     * May stay null; click handlers test it only when a tap happens, so setSelectedListener can be
     * called before or after setData.
     */
    private OnItemFocusListener listener;


    /**
     * The adapter's own list. setData clears and refills it with ArrayList.addAll, so later
     * changes to the caller's list do not show until setData runs again.
     */
    private List<Entity_PiaLiveRoomList> piaDramaListArrayList = new ArrayList<>();


    public Adapter_Home_Live_AllRoom(Context context) {
        this.mCtx = context;
    }

    /**
     * Example: null or an empty list gives one placeholder row, two rooms give three rows with the
     * placeholder last, and three or more rooms give no placeholder. Ends with
     * notifyDataSetChanged, so every visible row is rebound.
     */
    public void setData(List<Entity_PiaLiveRoomList> piaDramaLists) {
        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<>();
        } else {
            piaDramaListArrayList.clear();
        }
        if (piaDramaLists != null) {
            piaDramaListArrayList.addAll(piaDramaLists);
        }
        // pad short lists with a blank placeholder item
        if (piaDramaListArrayList.size() < 3) {
            // Only one placeholder is ever appended, so an empty input yields a list of size 1,
            // not 3; binding recognises it by a non-null getDrawable().
            Entity_PiaLiveRoomList entity_piaLiveRoomSignList = new Entity_PiaLiveRoomList();
            entity_piaLiveRoomSignList.setDrawable(1);
            piaDramaListArrayList.add(entity_piaLiveRoomSignList);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_pia_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes the list directly, which holds because getItemCount reports exactly the
        // list size.
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaListArrayList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        // After any setData call the list has at least one entry because of the padding, so 0 is
        // returned only before setData is first called.
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            return piaDramaListArrayList.size();
        }
        return 0;
    }


    //做数据处理、
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_PiaLiveRoomList person) {
        // Rows are recycled between placeholder and room entries, so both branches set the head
        // image, label, user name and both bottom bars' visibility, the image background, the
        // click listener and the cover margins.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // The params object is changed in either branch and only takes effect when it is
                // applied again to crl_item_cover_bg after the branch.
                RelativeLayout.LayoutParams cover_bg_Params = (RelativeLayout.LayoutParams) holder.crl_item_cover_bg.getLayoutParams();
                // Placeholder branch: blank drawable stretched with FIT_XY, overlays hidden, and
                // item_ll_Bottom made INVISIBLE so it still keeps its layout space while
                // ll_Bottom_bg is removed.
                if (person.getDrawable() != null) {
                    holder.adaItem_pia_script_personCover.setImageResource(R.drawable.pialist_blank);
                    holder.adaItem_pia_script_personCover.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.item_live_User_headImg.setVisibility(View.GONE);
                    holder.tv_item_pia_script_label.setVisibility(View.GONE);
                    holder.item_tv_userName.setVisibility(View.GONE);
                    holder.item_ll_Bottom.setVisibility(View.INVISIBLE);
                    holder.crl_item_img_bg.setBackgroundResource(0);
                    holder.ll_Bottom_bg.setVisibility(View.GONE);
                    // Clearing the listener stops a recycled row from still forwarding taps for
                    // the room it showed before.
                    holder.itemView.setOnClickListener(null);
                    cover_bg_Params.setMargins(DisplayUtil.dip2px(mCtx, 0), DisplayUtil.dip2px(mCtx, 0), DisplayUtil.dip2px(mCtx, 0), DisplayUtil.dip2px(mCtx, 0));
                } else {
                    // Room branch: a 2dp inset on each side of the cover, converted to pixels for
                    // the device density by DisplayUtil.dip2px.
                    cover_bg_Params.setMargins(DisplayUtil.dip2px(mCtx, 2), DisplayUtil.dip2px(mCtx, 2), DisplayUtil.dip2px(mCtx, 2), DisplayUtil.dip2px(mCtx, 2));
                    holder.ll_Bottom_bg.setVisibility(View.VISIBLE);
                    holder.item_live_User_headImg.setVisibility(View.VISIBLE);
                    holder.tv_item_pia_script_label.setVisibility(View.VISIBLE);
                    holder.item_tv_userName.setVisibility(View.VISIBLE);
                    holder.item_ll_Bottom.setVisibility(View.VISIBLE);
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_game_000000_12dp_000000_1dp);
                    // Cover source order: background URL, then the IP background image, then a
                    // bundled default; the purple drawable shows while a load runs or after it
                    // fails.
                    if (StringUtil.isNotBlank(person.getBackgroundUrl())) {
                        Glide.with(mCtx)
                                .load(person.getBackgroundUrl())
                                .placeholder(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                .error(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                .into(holder.adaItem_pia_script_personCover);
                    } else if (StringUtil.isNotBlank(person.getIpBackgroundImg())) {
                        Glide.with(mCtx)
                                .load(person.getIpBackgroundImg())
                                .placeholder(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                .error(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                .into(holder.adaItem_pia_script_personCover);
                    } else {
                        holder.adaItem_pia_script_personCover.setImageResource(R.drawable.zhiboroom_list_bg_default_s);
                    }
                    // Reset on every room bind because the placeholder branch leaves this same
                    // view set to FIT_XY.
                    holder.adaItem_pia_script_personCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(mCtx).asGif().load(R.drawable.play_h_b).into(holder.img_item_live_play);
                    // Every room in this list gets the same fixed label text.
                    holder.tv_item_pia_script_label.setText("公演房");
                    holder.item_tv_userName.setText(person.getNickName());
                    holder.img_item_live_play.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotBlank(person.getHeadImg())) {
                        Glide.with(mCtx).load(person.getHeadImg())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(holder.item_live_User_headImg);
                    } else {
                        // Cancelling the view's Glide request first stops an avatar load started
                        // for the previous item from landing after the default icon is set.
                        Glide.with(mCtx).clear(holder.item_live_User_headImg);
                        holder.item_live_User_headImg.setImageResource(R.drawable.icon_default_headicon);
                    }
                    // String concatenation turns a null name into the text "null".
                    holder.tv_home_script_name.setText("" + person.getName());

                    // position is captured at bind time; the listener gets that index, type 0, the
                    // entity and true, and its boolean result is not used here.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) listener.onItemSelected(position, 0, person, true);
                        }
                    });
                }
                holder.crl_item_cover_bg.setLayoutParams(cover_bg_Params);
            }
        }
    }


    /**
     * Replaces any earlier listener; passing null turns taps into no-ops.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }


    /**
     * The only calls in this class pass type 0 and result true, and the return value is ignored.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object itemData, boolean result);
    }

    /**
     * Each id must exist in adapter_item_pia_live; a missing one leaves its field null and the
     * first bind that touches it throws.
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
        private final Layout_CustomRoundRelativeLayout crl_item_cover_bg;
        private final LinearLayout ll_Bottom_bg;


        public ViewHolder(View itemView) {
            super(itemView);
            this.adaItem_pia_script_personCover = itemView.findViewById(R.id.adaItem_pia_script_personCover);
            this.tv_item_pia_script_label = itemView.findViewById(R.id.tv_item_pia_script_label);
            this.tv_home_script_name = itemView.findViewById(R.id.tv_home_script_name);
            this.item_live_User_headImg = itemView.findViewById(R.id.item_live_User_headImg);
            this.img_item_live_play = itemView.findViewById(R.id.img_item_live_play);
            this.item_ll_Bottom = itemView.findViewById(R.id.item_ll_Bottom);
            this.item_tv_userName = itemView.findViewById(R.id.item_tv_userName);
            this.crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            this.crl_item_cover_bg = itemView.findViewById(R.id.crl_item_cover_bg);
            this.ll_Bottom_bg = itemView.findViewById(R.id.ll_Bottom_bg);
        }
    }
}
