/*
 * Lists templates as rows, each showing the template name, a nested list of that template's events
 * and an add button, with one footer row after the last template. setDatas copies the templates
 * and rebinds everything. Each bind builds a fresh Adapter_Item_Guard_Listen for the row's events
 * and passes that adapter's clicks outward through FriendsLookListener.onEventClick, carrying both
 * the template's position and the event's position. The add button reports the template through
 * onUserLookClick. The event relay calls the listener directly, so setFriendsLookListener must be
 * called before any event row is tapped.
 */
package com.calnonor.app.ui.modelling.fragment.dialogue.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarEventResponse;
import com.calnonor.app.datamodel.Entity_TemplateEvent;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Guard_ListenName extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Templates shown one per row: positions 0 to size-1 index this list directly, and position
     * size is the footer.
     */
    private List<Entity_TemplateEvent> mData = new ArrayList<>();
    private final Context mContext;
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; the footer code is
     * returned only for the slot after the last template.
     */
    private final int TYPE_FOOTER = 0;//底部
    private final int TYPE_LISTSHOW = 1;//item类型



    public Adapter_Guard_ListenName(Context mContext) {
        this.mContext=mContext;
    }


    /**
     * Replaces the contents rather than the reference, copying the caller's elements, so later
     * edits to the caller's list do not show until the next call. data must not be null, because
     * ArrayList.addAll throws on null. The full notify rebinds every row, which also refreshes the
     * position captured by each click listener.
     */
    public void setDatas(List<Entity_TemplateEvent> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Template rows and the footer use different layouts; any code other than TYPE_LISTSHOW
        // gets the footer.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_guard_listen_name, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder mHolder = (ViewHolder) holder;
            if (mData != null && mData.size() > 0) {
                mHolder.tv_item_eventName.setText(mData.get(position).getTemplateName());

                // A new inner adapter is created per bind, so a recycled row never keeps the
                // events or the listener of the template it showed before.
                Adapter_Item_Guard_Listen adapter = new Adapter_Item_Guard_Listen(mContext);
                mHolder.home_room_recycleView.setAdapter(adapter);


                // Copy of the template's events. When the list is null or empty, the new inner
                // adapter keeps its empty list and shows no event rows.
                List<AvatarEventResponse> mEventList = new ArrayList<>();
                mEventList.clear();

                if(mData.get(position).getEventList()!=null && mData.get(position).getEventList().size()>0){
                    mEventList.addAll(mData.get(position).getEventList());
                }

                if (mEventList != null && mEventList.size() > 0) {
                    adapter.setData(mEventList);
                }

                // Relays an inner click with the outer position and template, the inner position,
                // the event and the inner type code (1 release, 2 delete, 3 whole row).
                adapter.setSelectedListener(new Adapter_Item_Guard_Listen.OnItemFocusListener() {
                    @Override
                    public void onLookClick(int position_item, Object user, int type) {
                        // The inner adapter passes its row's AvatarEventResponse as user, so this
                        // cast holds; a null event skips the relay.
                        AvatarEventResponse eventData = (AvatarEventResponse) user;
                        if (eventData != null) {
                            mFriendsLookListener.onEventClick(position, mData.get(position), position_item, eventData, type);
                        }
                    }
                });

                // Reports the whole template; mData.get(position) is read at tap time, not at bind
                // time.
                mHolder.tv_add_Tuning.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onUserLookClick(position, mData.get(position));
                        }
                    }
                });

            }
        } else {
            FooterViewHolder mHolder = (FooterViewHolder) holder;
        }
    }


    @Override
    public int getItemCount() {
        // Adds one slot for the footer, and with no templates returns 0 so the footer never shows
        // alone. Example: 3 templates give 4 items, where positions 0 to 2 are templates and 3 is
        // the footer.
        if (mData != null && mData.size() > 0) {
            return mData.size() + 1;
        }
        return 0;
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The slot one past the last template is the footer.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_LISTSHOW;
    }


    private OnItemSelectedListener listener;


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_eventName;
        private final RecyclerView home_room_recycleView;

        private final AppCompatTextView tv_add_Tuning;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_item_eventName = itemView.findViewById(R.id.tv_item_eventName);
            home_room_recycleView = itemView.findViewById(R.id.home_room_recycleView);
            tv_add_Tuning=itemView.findViewById(R.id.tv_add_Tuning);


        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the adapter position, so a row's id changes when items before it move.
        return position;
    }


    FriendsLookListener mFriendsLookListener;

    public void setFriendsLookListener(FriendsLookListener mFriendsLook) {
        mFriendsLookListener = mFriendsLook;
    }

    public interface FriendsLookListener {
        void onUserLookClick(int position,Object obj);
        void onLookClick(Object obj);

        /**
         * position and obj identify the template row; eventPosition, eventData and type come from
         * the inner adapter's click.
         */
        void onEventClick(int position,Object obj,int eventPosition,AvatarEventResponse eventData,int type);

        void onSendMessageClick(long id, String Nickname);
    }

}
