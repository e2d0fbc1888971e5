/*
 * Feeds a RecyclerView of script and performance rooms from Entity_PiaPlayingRoomResponse items.
 * setData copies the input and appends one blank entity marked with setDrawable(1) when fewer than
 * three entries remain, so the list is never empty after a call. dealWithViewHolder first resets
 * the label and bottom bar, then picks a cover: blank drawable, background URL, IP image or
 * default. It then uses the location field to choose the label text and whether the play icon
 * shows. Each row also forwards taps to the OnItemFocusListener.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaPlayingRoomResponse;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Pia_And_Live extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private OnItemFocusListener listener;


    /**
     * The adapter's own list, cleared and refilled by setData; getItemCount and onBindViewHolder
     * both read it.
     */
    private List<Entity_PiaPlayingRoomResponse> piaDramaListArrayList = new ArrayList<>();


    public Adapter_Home_Pia_And_Live(Context context) {
        this.mCtx = context;
    }

    /**
     * Example: one room becomes two rows (room, then placeholder); an empty or null input becomes
     * a single placeholder row; three or more rooms are shown as given.
     */
    public void setData(List<Entity_PiaPlayingRoomResponse> piaDramaLists) {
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
            Entity_PiaPlayingRoomResponse entity_piaLiveRoomSignList = new Entity_PiaPlayingRoomResponse();
            entity_piaLiveRoomSignList.setDrawable(1);
            piaDramaListArrayList.add(entity_piaLiveRoomSignList);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_pia_and_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes the list directly because getItemCount reports exactly its size.
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaListArrayList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 only before the first setData call, since padding keeps the list non-empty
        // afterwards.
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            return piaDramaListArrayList.size();
        }
        return 0;
    }


    //做数据处理、
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_PiaPlayingRoomResponse person) {
        // Label and bottom bar are made visible first because placeholder and blank-location rows
        // hide them, and this view may be recycled from such a row; clearing Glide cancels a cover
        // load started for the previous item.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            holder.tv_item_pia_script_label.setVisibility(View.VISIBLE);
            holder.item_ll_Bottom.setVisibility(View.VISIBLE);
            Glide.with(mCtx).clear(holder.adaItem_pia_script_personCover);
            // The placeholder check runs before the URL checks, so a blank entry always shows the
            // blank drawable and hides the label and bottom bar (INVISIBLE keeps its space).
            if (person.getDrawable() != null) {
                holder.adaItem_pia_script_personCover.setImageResource(R.drawable.pialist_blank);
                holder.tv_item_pia_script_label.setVisibility(View.GONE);
                holder.item_ll_Bottom.setVisibility(View.INVISIBLE);
            } else if (StringUtil.isNotBlank(person.getBackgroundUrl())) {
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

            // The play GIF is loaded on every bind even when the branches below hide the icon.
            Glide.with(mCtx).asGif().load(R.drawable.play_h_b).into(holder.img_item_live_play);


            // A blank location hides the play icon and label. "pialive" shows the first label with
            // the play icon, and any other value hides the icon and shows the second label.
            if (StringUtil.isNotBlank(person.getLocation())) {
                // Exact, case-sensitive match; getLocation is known non-null here because it
                // passed the not-blank check.
                if (person.getLocation().equals("pialive")) {
                    holder.tv_item_pia_script_label.setText("公演房");
                    holder.img_item_live_play.setVisibility(View.VISIBLE);
                } else {
                    holder.img_item_live_play.setVisibility(View.GONE);
                    holder.tv_item_pia_script_label.setText("剧本房");
                }
            } else {
                // This is the only path that hides the label for a non-placeholder row.
                holder.img_item_live_play.setVisibility(View.GONE);
                holder.tv_item_pia_script_label.setVisibility(View.GONE);
            }


            // Concatenation turns a null name into the text "null", which also applies to
            // placeholder rows.
            holder.tv_home_script_name.setText("" + person.getName());

            // Placeholder rows also get this hook, so the listener can receive the blank entity
            // whose getDrawable() is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemSelected(position, 0, person, true);
                }
            });
        }
    }


    /**
     * Replaces any earlier listener; null makes taps do nothing.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }


    /**
     * Called here only with type 0 and result true; the returned boolean is ignored.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object itemData, boolean result);
    }

    /**
     * Holds the five child views found once in adapter_item_home_pia_and_live; each id must exist
     * in that layout or binding throws on the null field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_script_personCover;
        private final AppCompatTextView tv_item_pia_script_label;
        private final AppCompatTextView tv_home_script_name;
        private final AppCompatImageView img_item_live_play;
        private final LinearLayout item_ll_Bottom;


        public ViewHolder(View itemView) {
            super(itemView);
            this.adaItem_pia_script_personCover = itemView.findViewById(R.id.adaItem_pia_script_personCover);
            this.tv_item_pia_script_label = itemView.findViewById(R.id.tv_item_pia_script_label);
            this.tv_home_script_name = itemView.findViewById(R.id.tv_home_script_name);
            this.img_item_live_play = itemView.findViewById(R.id.img_item_live_play);
            this.item_ll_Bottom = itemView.findViewById(R.id.item_ll_Bottom);
        }

    }
}
