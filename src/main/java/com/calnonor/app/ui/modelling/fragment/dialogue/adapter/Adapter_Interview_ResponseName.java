/*
 * Lists templates as rows, each showing a name, a nested Adapter_Interview_Response of that
 * template's events and an add button, with one footer row after the last template. setDatas
 * stores the templates together with an event type, and each bind reads that type to decide
 * whether the add button shows. Taps inside a nested event row come back as onLookClick and are
 * relayed through onEventClick with the template's position and object added. A tap on the row
 * itself reports the template through onLookClick(Object), and the add button reports it through
 * onUserLookClick.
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

public class Adapter_Interview_ResponseName extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Entity_TemplateEvent> mData = new ArrayList<>();
    private final Context mContext;
    private final int TYPE_FOOTER = 0;//底部
    private final int TYPE_LISTSHOW = 1;//item类型

    /**
     * Kept from the last setDatas call and applied to every row on bind; 60 hides the add button.
     */
    private int eventType;

    public Adapter_Interview_ResponseName(Context mContext) {
        this.mContext=mContext;
    }


    /**
     * Null or empty data is accepted and simply empties the list. eventType is stored before the
     * notify, so the rebind uses the new value.
     */
    public void setDatas(List<Entity_TemplateEvent> data,int eventType) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        if(data!=null && data.size()>0){
            mData.addAll(data);
        }
        this.eventType=eventType;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_interview_response_name, parent, false);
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

                // Visibility is set in both directions because rows are recycled between binds.
                if(eventType==60){
                    mHolder.tv_add_Tuning.setVisibility(View.GONE);
                }else{
                    mHolder.tv_add_Tuning.setVisibility(View.VISIBLE);
                }

                mHolder.tv_item_eventName.setText(mData.get(position).getTemplateName());

                // A fresh nested adapter per bind, so a recycled row never keeps the previous
                // template's events or listener.
                Adapter_Interview_Response adapter = new Adapter_Interview_Response(mContext);
                mHolder.home_room_recycleView.setAdapter(adapter);


                // Copy of the template's events. When it is empty, setDatas is skipped and the new
                // nested adapter shows no rows.
                List<AvatarEventResponse> mEventList = new ArrayList<>();
                mEventList.clear();

                if(mData.get(position).getEventList()!=null && mData.get(position).getEventList().size()>0){
                    mEventList.addAll(mData.get(position).getEventList());
                }

                if (mEventList != null && mEventList.size() > 0) {
                    adapter.setDatas(mEventList);
                }

                // Passes on the nested type code (1 release, 2 delete, 3 row, 4 quick edit)
                // together with the outer position and template.
                adapter.setFriendsLookListener(new Adapter_Interview_Response.FriendsLookListener() {
                    @Override
                    public void onUserLookClick(long id, int index, int likeVal) {
                    }

                    @Override
                    public void onLookClick(int position_item, Object user, int type) {
                        // The nested adapter passes its row's AvatarEventResponse, so this cast
                        // holds; a null event skips the relay.
                        AvatarEventResponse eventData=(AvatarEventResponse)user;
                        if(eventData!=null){
                            mFriendsLookListener.onEventClick(position,mData.get(position), position_item, eventData,type);
                        }
                    }

                    @Override
                    public void onSendMessageClick(long id, String Nickname) {

                    }

                });

                // A tap on the template row reports only the template object, read at tap time.
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(mData.get(position));
                        }
                    }
                });

                // The add button reports the template's position and object.
                mHolder.tv_add_Tuning.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onUserLookClick(position,mData.get(position));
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
        // Adds one slot for the footer, and empty data gives 0 so the footer never shows alone.
        // Example: 2 templates give 3 items, and position 2 is the footer.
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
        // The id equals the adapter position.
        return position;
    }


    FriendsLookListener mFriendsLookListener;

    /**
     * Needed before any nested event row is tapped, because the relay calls it directly.
     */
    public void setFriendsLookListener(FriendsLookListener mFriendsLook) {
        mFriendsLookListener = mFriendsLook;
    }

    public interface FriendsLookListener {
        void onUserLookClick(int position,Object obj);
        void onLookClick(Object obj);

        /**
         * position and obj identify the template; eventPosition, eventData and type come from the
         * nested adapter's click.
         */
        void onEventClick(int position,Object obj,int eventPosition,AvatarEventResponse eventData,int type);

        void onSendMessageClick(long id, String Nickname);
    }

}
