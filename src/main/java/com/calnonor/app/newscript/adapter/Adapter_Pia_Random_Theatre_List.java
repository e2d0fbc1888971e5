/*
 * Binds theatre entries into rows. Each row shows the owner's round head image, the theatre name,
 * a cover taken from the entry's images, the play name and content, and a formatted scene count.
 * Each row also holds two nested horizontal lists: roles through Adapter_Pia_Random_Role, and play
 * label texts with the ip name through Adapter_Pia_Play_Theatre_Lable. Both nested adapters are
 * created fresh on every bind. A click on the row, or a tap lifted over either nested list while
 * it is idle, sends position, 0 and the entity to the OnItemSelectedListener. setDatas is the only
 * way data enters, and it replaces the whole list.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Pia_Random_Theatre;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_Pia_Play_Theatre_Lable;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Pia_Random_Theatre_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setDatas is first called; getItemCount and onBindViewHolder both treat null as no
     * rows.
     */
    private List<Entity_Pia_Random_Theatre> theatresData = null;
    private final Context mContext;

    public Adapter_Pia_Random_Theatre_List(Context mContext) {
        this.mContext = mContext;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView theatre_headImage;
        private final TextView theatre_roomId, theatre_longTime;
        private final RecyclerView rec_modellist;
        private final RelativeLayout rl_button;

        private final RecyclerView rec_rand_theatre_ip;

        private final AppCompatImageView adaItem_postsPersonModel_personCover;
        private final AppCompatTextView tv_play_name,tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            theatre_headImage = itemView.findViewById(R.id.theatre_HeadImage);
            theatre_roomId = itemView.findViewById(R.id.theatre_RoomId);
            theatre_longTime = itemView.findViewById(R.id.theatre_longTime);
            rec_modellist = itemView.findViewById(R.id.rec_modellist);
            rl_button = itemView.findViewById(R.id.rl_title);
            rec_rand_theatre_ip = itemView.findViewById(R.id.rec_rand_theatre_ip);
            adaItem_postsPersonModel_personCover = itemView.findViewById(R.id.adaItem_postsPersonModel_personCover);
            tv_play_name = itemView.findViewById(R.id.tv_play_name);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Read only when a click or touch happens, so it may be set after rows are bound. Events that
     * arrive while it is null are dropped.
     */
    private OnItemSelectedListener listener;

    public void setSelectedListener(OnItemSelectedListener l) {
        this.listener = l;
    }

    /**
     * clubEntityList must not be null, because addAll throws NullPointerException on null. The old
     * list is emptied first, so the rows always mirror only the latest call.
     */
    public void setDatas(List<Entity_Pia_Random_Theatre> clubEntityList) {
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
        final View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_pia_random_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The size check keeps the cast and get off an empty list. Positions stay in range because
        // getItemCount returns the same size.
        if (theatresData != null && theatresData.size() > 0)
            redrawListmHolder((ViewHolder) holder, position, theatresData.get(position));
    }

    @Override
    public int getItemCount() {
        return theatresData != null && theatresData.size() > 0 ? theatresData.size() : 0;
    }

    /**
     * Delegating gives every row the same type, so holders move between positions. That is why
     * each bind clears the cover and rebuilds both nested lists.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Fills one row from entity. The position captured by the listeners is the one at bind time.
     * An exception anywhere is caught, and the fields after the failing step keep the values from
     * the holder's previous row.
     */
    private void redrawListmHolder(final ViewHolder mHolder, final int position, final Entity_Pia_Random_Theatre entity) {
        if (null == mHolder || null == entity)
            return;
        try {
            // The head image is circle-cropped and falls back to the default head icon while
            // loading or on error.
            Glide.with(mContext).load(entity.getUserHeadImg())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(mHolder.theatre_headImage);
            mHolder.theatre_roomId.setText(entity.getTheatreName());
            // Every image of type 20 with a link accepted by isLegalLink loads into the same cover
            // view, so the last match in the list is the one shown. If nothing matches, the cover
            // is cleared for this bind.
            Glide.with(mContext).clear(mHolder.adaItem_postsPersonModel_personCover);
            // A null image list throws here, which skips the cover and every later field of this
            // row.
            for (int index = 0; index < entity.getImagesList().size(); index++) {
                if(entity.getImagesList().get(index).getImageType() == 20 && StringUtil.isLegalLink(entity.getImagesList().get(index).getImageUrl())){
                    Glide.with(mContext).load(entity.getImagesList().get(index).getImageUrl())
                            .placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(mHolder.adaItem_postsPersonModel_personCover);
                }
            }
            // getPlay must return an entity. Appending "" turns a null name or content into the
            // text "null" rather than throwing.
            mHolder.tv_play_name.setText(entity.getPlay().getPlayName() + "");
            mHolder.tv_content.setText(entity.getPlay().getContent() + "");
            // Counts from 1000 to 9999 pass through formatBigNum with the suffix already in the
            // string. Other counts, such as 999 or 10000, pass through formatNumTwo, and the
            // suffix is added afterwards. A count of 2500 takes the first branch.
            if (entity.getScriptCount() >= 1000 && entity.getScriptCount() < 10000) {
                mHolder.theatre_longTime.setText(NumberFormatUtils.formatBigNum(entity.getScriptCount() + "场剧情"));
            } else {
                mHolder.theatre_longTime.setText(NumberFormatUtils.formatNumTwo(entity.getScriptCount(), false) + "场剧情");
            }
            // A new layout manager and adapter are set on every bind. A recycled row therefore
            // starts its role strip at the first item and shows none of the previous row's roles.
            mHolder.rec_modellist.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            Adapter_Pia_Random_Role ada_model = new Adapter_Pia_Random_Role(mContext);
            mHolder.rec_modellist.setAdapter(ada_model);
            // With null roles, setData is skipped and the fresh adapter shows nothing.
            if(entity.getRoles() != null){
                ada_model.setData(entity.getRoles());
            }
            mHolder.rec_rand_theatre_ip.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            Adapter_Pia_Play_Theatre_Lable ada_lable = new Adapter_Pia_Play_Theatre_Lable(mContext);
            mHolder.rec_rand_theatre_ip.setAdapter(ada_lable);
            // Only each label's content string is passed, together with the entry's ip name as a
            // separate argument. A null label list passes neither, leaving the strip empty.
            if(entity.getPlayLabelList() != null){
                List<String> lableList = new ArrayList<>();
                for (int i = 0; i < entity.getPlayLabelList().size(); i++) {
                    lableList.add(entity.getPlayLabelList().get(i).getContent());
                }
                ada_lable.setData(lableList,entity.getIpName());
            }
            // The listener is replaced on each bind so the click carries this row's current
            // position and entity.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, entity);
                    }
                }
            });
            // The nested strip handles its own touches, so the row click does not fire over it.
            // A tap that ends over the strip reports the row through ACTION_UP instead; a scroll
            // does not.
            mHolder.rec_rand_theatre_ip.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && mHolder.rec_rand_theatre_ip.getScrollState() == RecyclerView.SCROLL_STATE_IDLE){
                        if (listener != null) {
                            listener.onItemSelected(position, 0, entity);
                        }
                    }
                    //触摸事件暂不拦截,将事件向 view 本身传播
                    return false;
                }
            });
            // The same tap-through rule applies to the role strip, so lifting a finger on a role
            // reports the row but ending a scroll does not.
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
            // Failures are logged and swallowed so the rest of the list keeps binding.
            e.printStackTrace();
            LogManager.e("Adapter_TheatreFragment_Item \n" + e.getMessage());

        }
    }

    /**
     * Ids are positions and shift when rows are inserted or removed before them.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

}
