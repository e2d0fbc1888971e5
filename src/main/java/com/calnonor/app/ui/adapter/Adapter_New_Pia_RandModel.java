/*
 * Renders a list of play entries, each with a cover, a name, text content, a two-column grid of
 * theatres and a horizontal strip of labels. On every bind, dealWithViewHolder builds new nested
 * adapters, feeds them the entry's theatres and labels, and forwards their callbacks to this
 * adapter's three listeners. Theatre look taps go to OnItemTheatreListener, theatre selection and
 * establish taps go to OnItemListener, and taps on the row or the label strip go to
 * OnItemFocusListener. Each listener is read only when an event fires, so listeners may be set
 * after binding.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.PlayListBean;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_New_Pia_RandModel extends RecyclerView.Adapter<Adapter_New_Pia_RandModel.ViewHolder> {
    private List<PlayListBean> pia_playList = new ArrayList<>();

    private final Context mCtx;

    public Adapter_New_Pia_RandModel(Context context) {
        this.mCtx = context;
    }

    /**
     * Keeps the caller's list by reference. A null argument keeps the current list but still
     * redraws.
     */
    public void setData(List<PlayListBean> pia_playList){
        if (pia_playList != null) {
            this.pia_playList = pia_playList;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Adapter_New_Pia_RandModel.ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_new_pia_play, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips binding when the list is empty, so get is never called on an empty list.
        if ((pia_playList != null) && (pia_playList.size() > 0))
            dealWithViewHolder(holder, position, pia_playList.get(position));
    }

    @Override
    public int getItemCount() {
        return ((pia_playList!= null) && (pia_playList.size() > 0)) ? pia_playList.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final PlayListBean person) {
        try {
            Glide
                    .with(mCtx)
                    .load(person.getPlayImg())
                    .placeholder(R.drawable.item_empty_radius_6dp)
                    .error(R.drawable.item_empty_radius_6dp)
                    .into(viewHolder.adaItem_postsPersonModel_personCover);


            viewHolder.tv_play_name.setText(person.getPlayName());

            viewHolder.tv_content.setText(person.getContent());

            // A new layout manager and theatre adapter are created on every bind, replacing the
            // ones on the recycled row, so old theatre data and callbacks do not carry over.
            GridLayoutManager manager = new GridLayoutManager(mCtx,2);

            viewHolder.rec_rand_theatre.setLayoutManager(manager);
            Adapter_Pia_Play_Theatre1 theatre = new Adapter_Pia_Play_Theatre1(mCtx);
            viewHolder.rec_rand_theatre.setAdapter(theatre);
            // Turns off nested scrolling so the inner grid does not take part in nested scrolling
            // with the outer list.
            viewHolder.rec_rand_theatre.setNestedScrollingEnabled(false);

            // With null theatres, no data is given to the new adapter and the grid keeps whatever
            // visibility it had before. An empty list hides the grid but is still passed on
            // together with the row position.
            if (person.getTheatres()!= null) {
                if (person.getTheatres().size() <= 0){
                    viewHolder.rec_rand_theatre.setVisibility(View.GONE);
                }else {
                    viewHolder.rec_rand_theatre.setVisibility(View.VISIBLE);
                }
                theatre.setData(person.getTheatres(),position);
            }
            // Forwards the position reported by the theatre adapter, not this row's position, with
            // dataType 0 and is_vip true.
            theatre.setFriendsLookListener(new Adapter_Pia_Play_Theatre1.FriendsLookListener() {
                @Override
                public void onLookClick(int position, Object object) {
                    if (theatreListener != null) {
                        theatreListener.onItemTheatre(position,0,object,true);
                    }
                }
            });

            // Passes through the nested dataType. The callback always returns false, whatever the
            // forwarded listener returns.
            theatre.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public boolean onItemSelected(int position, int dataType, Object object) {
                    if (itemListener != null) {
                        itemListener.onItemListner(position,dataType,object,true);
                    }
                    return false;
                }
            });

            // Only the position given by the theatre adapter is forwarded.
            theatre.setOnItemEstablishListener(new Adapter_Pia_Play_Theatre1.OnItemEstablishListener() {
                @Override
                public void onEstablishClick(int positions) {
                    if (itemListener != null) {
                        itemListener.onEstablishListner(positions);
                    }
                }
            });

            viewHolder.rec_rand_theatre_ip.setLayoutManager(new LinearLayoutManager(mCtx,LinearLayoutManager.HORIZONTAL,false));
            Adapter_Pia_Play_Theatre_Lable lable = new Adapter_Pia_Play_Theatre_Lable(mCtx);

            viewHolder.rec_rand_theatre_ip.setAdapter(lable);

            // Labels are set together with the entry's IP name. When labels are null, the new
            // label adapter stays empty.
            if (person.getLabels() != null)
                lable.setData(person.getLabels(),person.getIpName());
            // Same report as a label-strip tap: row position, dataType 0 and is_vip true.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemFocusSelected(position,0,person,true);
                    }
                }
            });

            // ACTION_UP of a tap on the label list reports the same thing as a row tap; a drag
            // that ends there does not. Returning false lets the list still scroll and handle its
            // own touches.
            viewHolder.rec_rand_theatre_ip.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && ((RecyclerView) v).getScrollState() == RecyclerView.SCROLL_STATE_IDLE){
                        if (listener != null)
                            listener.onItemFocusSelected(position,0,person,true);
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives taps on the row and on the label strip.
     */
    private Adapter_New_Pia_RandModel.OnItemFocusListener listener;

    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int position, final int dataType, final Object object, boolean is_vip);
    }

    public void setSelectedListener(Adapter_New_Pia_RandModel.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Receives theatre look taps forwarded from the nested theatre adapter.
     */
    private Adapter_New_Pia_RandModel.OnItemTheatreListener theatreListener;

    public void setTheatreListener(OnItemTheatreListener listener){
        this.theatreListener = listener;
    }
    /**
     * 剧场监听
     */
    public interface OnItemTheatreListener{
        boolean onItemTheatre(final int position, final int dataType, final Object object, boolean is_vip);
    }

    /**
     * Receives theatre selections and establish taps from the nested adapter. It is null until
     * setItemListener is called.
     */
    private OnItemListener itemListener;

    public void setItemListener(OnItemListener listener){
        this.itemListener = listener;
    }

    /**
    *创建剧场监听
    */
    public interface OnItemListener{
        /**
         * Called for a theatre selection with the nested adapter's position and dataType. The
         * return value is not used here.
         */
        boolean onItemListner(final int position, final int dataType, final Object object, boolean is_vip);

        /**
         * Called with the position the theatre adapter reports for an establish tap.
         */
        boolean onEstablishListner(final int positions);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_postsPersonModel_personCover;
        private final LinearLayout ll_model;
        private final AppCompatTextView tv_play_name;
        private final AppCompatTextView tv_content;
        private final RecyclerView rec_rand_theatre;
        private final RecyclerView rec_rand_theatre_ip;
        private final LinearLayout ll_play_item;

        public ViewHolder(View itemView) {
            super(itemView);

            adaItem_postsPersonModel_personCover = itemView.findViewById(R.id.adaItem_postsPersonModel_personCover);
            ll_model = itemView.findViewById(R.id.ll_model);
            tv_play_name = itemView.findViewById(R.id.tv_play_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            rec_rand_theatre = itemView.findViewById(R.id.rec_rand_theatre);
            rec_rand_theatre_ip = itemView.findViewById(R.id.rec_rand_theatre_ip);
            ll_play_item = itemView.findViewById(R.id.ll_play_item);
        }
    }
}
