/*
 * Shows a list of drama entries as cards, each with a cover image, an optional type label and a
 * name, and reports taps to a registered listener. Callers pass a list to setData, which copies it
 * into the adapter's own list, records a display mode and redraws everything. RecyclerView then
 * sizes the list through getItemCount and binds each row through onBindViewHolder, which hands off
 * to dealWithViewHolder. The display mode only switches the name's text color. Taps go to the
 * listener set through setSelectedListener, or nowhere if none is set.
 */
package com.calnonor.app.ui.verticalscreen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Host_Random extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * The adapter's own list of entries; setData clears and refills it instead of keeping the
     * caller's list, so later changes to the caller's list show only after setData runs again.
     */
    private List<Network_PiaDramaDetail> piaDramaListArrayList = new ArrayList<>();

    public Adapter_Home_Host_Random(Context ctx) {
        mCtx = ctx;
    }
    /**
     * Tap receiver; it may stay null, and then clicks are ignored.
     */
    private Adapter_Home_Host_Random.OnItemFocusListener listener;
    /**
     * Display mode stored by setData; a value of 1 picks the first name color in
     * dealWithViewHolder, and any other value picks the second.
     */
    private int activityTpe;

    /**
     * A null list leaves the adapter empty, and the new mode takes effect in the full redraw that
     * notifyDataSetChanged starts.
     */
    public void setData(List<Network_PiaDramaDetail> list,int activityType) {
        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<>();
        } else {
            piaDramaListArrayList.clear();
        }
        if (list != null){
            piaDramaListArrayList.addAll(list);
        }
        this.activityTpe = activityType;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_host_random, parent, false);
        return new Adapter_Home_Host_Random.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mHolder, int position) {
        // Guards against an empty list; getItemCount reports 0 then, so RecyclerView asks for no
        // rows in that case.
        if (null != piaDramaListArrayList && piaDramaListArrayList.size() > 0) {
            dealWithViewHolder(mHolder, position, piaDramaListArrayList.get(position));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;
        private final AppCompatImageView adaItem_pia_script_personCover;
        private final AppCompatTextView tv_item_pia_script_label;
        private final AppCompatTextView tv_home_script_name;

        public ViewHolder(View view) {
            super(view);

            crl_item_img_bg = (Layout_CustomRoundRelativeLayout) view.findViewById(R.id.crl_item_img_bg);
            adaItem_pia_script_personCover = (AppCompatImageView) view.findViewById(R.id.adaItem_pia_script_personCover);
            tv_item_pia_script_label = (AppCompatTextView) view.findViewById(R.id.tv_item_pia_script_label);
            tv_home_script_name = (AppCompatTextView) view.findViewById(R.id.tv_home_script_name);
        }
    }

    @Override
    public int getItemCount() {
        // Equals the list size: an empty list already gives 0, and the null test only guards the
        // field.
        return (null != piaDramaListArrayList && piaDramaListArrayList.size() > 0) ? piaDramaListArrayList.size() : 0;
    }

    /**
     * Fills one row from an entry; a holder of any other type is left unchanged.
     */
    private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position, final Network_PiaDramaDetail person) {

        if (mHolder instanceof ViewHolder) {
            final Adapter_Home_Host_Random.ViewHolder holder = (Adapter_Home_Host_Random.ViewHolder) mHolder;

            // A blank or missing cover URL skips Glide and shows the default image directly;
            // otherwise the same default image is the placeholder while loading and the fallback
            // on a load error.
            if (StringUtil.isNotBlank(person.getCover())) {
                Glide.with(mCtx)
                        .load(person.getCover())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.adaItem_pia_script_personCover);
            } else {
                holder.adaItem_pia_script_personCover.setImageResource(R.drawable.icon_default_headicon);
            }

            // GONE rather than empty text, so the label takes no space when the entry has no type
            // name.
            if (StringUtil.isNotBlank(person.getDramaTypeName())) {
                holder.tv_item_pia_script_label.setVisibility(View.VISIBLE);
                holder.tv_item_pia_script_label.setText(""+person.getDramaTypeName());
            }else{
                holder.tv_item_pia_script_label.setVisibility(View.GONE);
            }

            if (activityTpe == 1) {
                holder.tv_home_script_name.setTextColor(Color.parseColor("#272e36"));
            }else{
                holder.tv_home_script_name.setTextColor(Color.parseColor("#FFFFFF"));
            }

            // Concatenating with an empty string makes a null name display as the text null
            // instead of passing null to setText.
            holder.tv_home_script_name.setText(""+person.getPiaDramaName());

            // A new handler replaces the old one on each bind of a recycled view; it passes the
            // bind-time position, direction 0, the entry and true, and ignores the listener's
            // boolean result.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemSelected(position,0,person,true);
                    }
                }
            });
        }
    }

    /**
     * The item arrives typed as Object, although this adapter always passes a
     * Network_PiaDramaDetail.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int direction, final Object item, boolean isSelect);
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setSelectedListener(Adapter_Home_Host_Random.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
