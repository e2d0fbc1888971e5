/*
 * Shows one row per event with its name, its flag labels and release and delete controls. Taps are
 * reported through OnItemFocusListener.onLookClick with the row position, the event and a type
 * code: 1 release, 2 delete, 3 whole row. setData replaces the list and rebinds. Binding runs
 * through dealWithViewHolder, where status 20 switches the release label, hides delete and shows
 * the published marker. Adapter_Guard_ListenName creates one of these per template row and relays
 * its callbacks.
 */
package com.calnonor.app.ui.modelling.fragment.dialogue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarEventResponse;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_New_Word_Event_Label;

import java.util.ArrayList;
import java.util.List;

/**
 * 守护内容
 */
public class Adapter_Item_Guard_Listen extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate rows and to build each row's label adapter.
     */
    private final Context mCtx;
    private List<AvatarEventResponse> list=new ArrayList<>();

    public Adapter_Item_Guard_Listen(Context ctx) {
        mCtx = ctx;
    }


    /**
     * A null argument just clears the list, so the rows disappear after the rebind.
     */
    public void setData(List<AvatarEventResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if(bean!=null){
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single row type, so every position uses this layout.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_guard_listen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding goes through dealWithViewHolder with the element at this position.
        if (list !=null && list.size()>0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if(list!=null && list.size()>0){
            // One row per event; an empty list gives 0 rows.
            return list.size();
        }
        return 0;
    }

    /**
     * Only this adapter's ViewHolder is bound, and a null event leaves the row as it was last
     * bound. The listeners capture this event object, so a tap reports the event bound here even
     * if the list changes before the next rebind.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, int position, AvatarEventResponse person) {
        if(mHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder) mHolder;
            if(person!=null){

                holder.tv_item_eventName.setText(person.getEventName());

                // Status, delete button and marker are set in both branches, so a recycled row
                // carries no state over. Status 20 shows 下架 and the marker; any other status shows
                // 发布 and delete.
                if (person.getEventStatus() == 20) {
                    holder.tv_item_event_release.setText("下架");
                    holder.tv_item_event_delete.setVisibility(View.GONE);
                    holder.img_item_published_label.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_item_event_release.setText("发布");
                    holder.tv_item_event_delete.setVisibility(View.VISIBLE);
                    holder.img_item_published_label.setVisibility(View.GONE);
                }


                // Labels are attached only when flags exist; otherwise the adapter is cleared so
                // labels from a recycled row disappear.
                if(person.getFlagList()!=null && person.getFlagList().size()>0){
                    Adapter_Modelling_New_Word_Event_Label Attributes=new Adapter_Modelling_New_Word_Event_Label(mCtx);
                    holder.item_rec_label.setAdapter(Attributes);
                    Attributes.setData(person.getFlagList());

                } else {
                    holder.item_rec_label.setAdapter(null);
                }


                // Type 1 is the release button.
                holder.tv_item_event_release.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(position,person,1);
                        }
                    }
                });

                // Type 2 is delete, which is visible only when status is not 20.
                holder.tv_item_event_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(position,person,2);
                        }
                    }
                });

                // Type 3 is a tap anywhere on the row outside its own clickable controls.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(position,person,3);
                        }
                    }
                });

            }
        }

    }

    /**
     * May be unset; each tap checks it first and is ignored when it is null.
     */
    private OnItemFocusListener mFriendsLookListener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        mFriendsLookListener = selectedListener;
    }


    /**
     * user is the row's AvatarEventResponse, which the caller casts back.
     */
    public interface OnItemFocusListener {
        public void onLookClick(int position,Object user,int type);
    }

    /**
     * Looks up the row's views once, so every bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_eventName;
        private final AppCompatTextView tv_item_event_release;
        private final AppCompatTextView tv_item_event_delete;
        private final RecyclerView item_rec_label;
        private final AppCompatImageView  img_item_published_label;
        public ViewHolder(View itemView) {
            super(itemView);


            tv_item_eventName=itemView.findViewById(R.id.tv_item_eventName);
            tv_item_event_release=itemView.findViewById(R.id.tv_item_event_release);
            tv_item_event_delete=itemView.findViewById(R.id.tv_item_event_delete);
            item_rec_label = itemView.findViewById(R.id.item_rec_label);
            img_item_published_label=itemView.findViewById(R.id.img_item_published_label);

        }
    }



}
