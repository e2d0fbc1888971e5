/*
 * Binds theatre list entries into rows showing the owner's round head image, theatre name and
 * formatted scene count. Each row also holds a horizontal nested list of roles built with a fresh
 * Adapter_Script_Role on every bind. setDatas replaces all data and refreshes, and
 * redrawListmHolder fills one row per bind inside a catch that logs failures. A click on the
 * rl_title view, or a tap lifted on the idle role list, sends position, 0 and the entity to the
 * OnItemSelectedListener.
 */
package com.calnonor.app.newscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Play_Theatre_List;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PlayTheatre_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setDatas runs; item count and binding treat null as empty.
     */
    private List<Entity_Play_Theatre_List> theatresData = null;
    private final Context mContext;

    public Adapter_PlayTheatre_List(Context mContext) {
        this.mContext = mContext;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView theatre_headImage;
        private final TextView theatre_roomId, theatre_longTime;
        private final RecyclerView rec_modellist;
        private final RelativeLayout rl_button;

        public ViewHolder(View itemView) {
            super(itemView);
            theatre_headImage = itemView.findViewById(R.id.theatre_HeadImage);
            theatre_roomId = itemView.findViewById(R.id.theatre_RoomId);
            theatre_longTime = itemView.findViewById(R.id.theatre_longTime);
            rec_modellist = itemView.findViewById(R.id.rec_modellist);
            rl_button = itemView.findViewById(R.id.rl_title);

        }
    }

    /**
     * Looked up only when an event fires, so setting it late still takes effect. Events while it
     * is null are ignored.
     */
    private OnItemSelectedListener listener;

    public void setSelectedListener(OnItemSelectedListener l) {
        this.listener = l;
    }

    /**
     * clubEntityList must not be null, because addAll throws on null. The previous rows are
     * cleared before the new ones are added.
     */
    public void setDatas(List<Entity_Play_Theatre_List> clubEntityList) {
        if (theatresData == null) {
            theatresData = new ArrayList<>();
        } else {
            theatresData.clear();
        }
        theatresData.addAll(clubEntityList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_playtheatre_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Guards the get on an empty list; positions stay below the size that getItemCount
        // reports.
        if (theatresData != null && theatresData.size() > 0)
            redrawListmHolder((ViewHolder) holder, position, theatresData.get(position));
    }

    @Override
    public int getItemCount() {
        return theatresData != null && theatresData.size() > 0 ? theatresData.size() : 0;
    }

    /**
     * All rows share the default type, so holders are recycled across positions and every field
     * must be set again on each bind.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The listeners capture the position as of this bind. If a step throws, the later fields keep
     * what the recycled holder showed before.
     */
    private void redrawListmHolder(final ViewHolder mHolder, final int position, final Entity_Play_Theatre_List entity) {
        if (null == mHolder || null == entity)
            return;
        try {
            // The head image is circle-cropped, with the default head icon used as placeholder and
            // on error.
            Glide.with(mContext).load(entity.getUserHeadImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(mHolder.theatre_headImage);
            mHolder.theatre_roomId.setText(entity.getTheatreName());
            // From 1000 to 9999 the suffix is appended before formatBigNum. Below 1000 or from
            // 10000 up, formatNumTwo formats the number and the suffix follows. For example, 5000
            // takes the first branch and 12000 the second.
            if (entity.getScriptCount() >= 1000 && entity.getScriptCount() < 10000) {
                mHolder.theatre_longTime.setText(NumberFormatUtils.formatBigNum(entity.getScriptCount() + "场剧情"));
            } else {
                mHolder.theatre_longTime.setText(NumberFormatUtils.formatNumTwo(entity.getScriptCount(), false) + "场剧情");
            }
            // A fresh layout manager and adapter are made each bind, so a recycled row never shows
            // the roles of the row it last held.
            mHolder.rec_modellist.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            Adapter_Script_Role ada_model = new Adapter_Script_Role(mContext);
            mHolder.rec_modellist.setAdapter(ada_model);
            // When role info is null, setData is skipped and the strip stays empty.
            if(entity.getRoleInfs() != null){
                ada_model.setData(entity.getRoleInfs());
            }
            // The click handler sits on the rl_title view rather than on the whole item view. It
            // is set again each bind to carry the current position and entity.
            mHolder.rl_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, entity);
                    }
                }
            });
            // The role strip consumes its own touches. A tap ending on it reports the row through
            // ACTION_UP; a scroll does not.
            mHolder.rec_modellist.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && mHolder.rec_modellist.getScrollState() == RecyclerView.SCROLL_STATE_IDLE){
                        if (listener != null) {
                            listener.onItemSelected(position, 0, entity);
                        }
                    }
                    //触摸事件暂不拦截,将事件向 view 本身传播
                    return false;
                }
            });
        } catch (Exception e) {
            // Errors are logged and swallowed so one bad entry does not break the list.
            e.printStackTrace();
            LogManager.e("Adapter_TheatreFragment_Item \n" + e.getMessage());

        }
    }

    /**
     * Ids equal positions, so they follow the row's place in the list, not the entry itself.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

}
