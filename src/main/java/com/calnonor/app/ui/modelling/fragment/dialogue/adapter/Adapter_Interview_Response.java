/*
 * Shows one row per event: its first dialog text, a row of flag labels, and release, delete and
 * quick-edit controls. The labels and visibility of those controls depend on the event's status
 * and custom value. setDatas replaces the events and removeData drops one. Each bind reports taps
 * to FriendsLookListener.onLookClick with the row position, the event and a type code: 1 release,
 * 2 delete, 3 whole row, 4 quick edit. Adapter_Interview_ResponseName builds one of these per
 * template row and forwards those callbacks upward.
 */
package com.calnonor.app.ui.modelling.fragment.dialogue.adapter;

import android.annotation.SuppressLint;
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

public class Adapter_Interview_Response extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Events shown one per row, indexed by adapter position.
     */
    private List<AvatarEventResponse> mData = new ArrayList<>();
    private final Context mContext;
    /**
     * View type codes compared in onCreateViewHolder and onBindViewHolder.
     */
    private final int TYPE_FOOTER = 0;//底部
    private final int TYPE_LISTSHOW = 1;//item类型



    public Adapter_Interview_Response(Context mContext) {
        this.mContext=mContext;
    }


    /**
     * Copies the caller's elements into the existing list and rebinds everything. data must not be
     * null, because ArrayList.addAll throws on null.
     */
    public void setDatas(List<AvatarEventResponse> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException. The full
     * refresh after the removal notice rebinds the remaining rows, so each click listener captures
     * its new position. Example: removing 1 from [A, B, C] leaves C at position 1, and its buttons
     * then report 1.
     */
    public void removeData(int position){
        mData.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Event rows and the footer use different layouts; any code other than TYPE_LISTSHOW gets
        // the footer.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_interview_response, parent, false);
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
                mHolder.tv_item_content.setText(mData.get(position).getFirstDialogContent());

                // Each branch sets release text, delete, quick edit and the published marker, so a
                // recycled row carries no state over. Status 20 shows 下架, hides delete and quick
                // edit and shows the marker; any other status shows 发布 and delete and hides the
                // marker.
                if (mData.get(position).getEventStatus() == 20) {
                    mHolder.tv_item_event_release.setText("下架");
                    mHolder.tv_item_event_delete.setVisibility(View.GONE);
                    mHolder.tv_item_event_quick_edit.setVisibility(View.GONE);
                    mHolder.img_item_published_label.setVisibility(View.VISIBLE);
                } else {
                    mHolder.tv_item_event_release.setText("发布");
                    mHolder.tv_item_event_delete.setVisibility(View.VISIBLE);
                    mHolder.img_item_published_label.setVisibility(View.GONE);
                    // Quick edit appears only for events whose status is not 20 and whose custom
                    // value is not 1.
                    if(mData.get(position).getCustom()==1){
                        mHolder.tv_item_event_quick_edit.setVisibility(View.GONE);
                    }else{
                        mHolder.tv_item_event_quick_edit.setVisibility(View.VISIBLE);
                    }
                }

                // The label adapter is attached only when flags exist; otherwise the adapter is
                // cleared so labels from a recycled row disappear.
                if(mData.get(position).getFlagList()!=null && mData.get(position).getFlagList().size()>0){
                    Adapter_Modelling_New_Word_Event_Label Attributes=new Adapter_Modelling_New_Word_Event_Label(mContext);
                    mHolder.item_rec_label.setAdapter(Attributes);
                    Attributes.setData(mData.get(position).getFlagList());
                } else {
                    mHolder.item_rec_label.setAdapter(null);
                }

                // Type 1 is the release button. Each listener reads mData.get(position) at tap
                // time, so it reports whatever event sits at the captured position then.
                mHolder.tv_item_event_release.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(position,mData.get(position),1);
                        }
                    }
                });

                // Type 2 is the delete button, which is visible only for events whose status is
                // not 20.
                mHolder.tv_item_event_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(position,mData.get(position),2);
                        }
                    }
                });

                // Type 3 is a tap anywhere on the row outside its own clickable controls.
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(position,mData.get(position),3);
                        }
                    }
                });

                // Type 4 is quick edit, shown only when status is not 20 and custom is not 1.
                mHolder.tv_item_event_quick_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(position,mData.get(position),4);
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
        // One item per event with no extra slot; an empty list gives 0 rows.
        if (mData != null && mData.size() > 0) {
            return mData.size();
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
        // A footer is returned only for the position equal to the event count.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_LISTSHOW;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_content;
        private final AppCompatTextView tv_item_event_release;
        private final AppCompatTextView tv_item_event_delete;
        private final AppCompatTextView tv_item_event_quick_edit;
        private final RecyclerView item_rec_label;
        private final AppCompatImageView  img_item_published_label;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_item_content = itemView.findViewById(R.id.tv_item_content);
            tv_item_event_release=itemView.findViewById(R.id.tv_item_event_release);
            tv_item_event_delete=itemView.findViewById(R.id.tv_item_event_delete);
            tv_item_event_quick_edit=itemView.findViewById(R.id.tv_item_event_quick_edit);
            item_rec_label = itemView.findViewById(R.id.item_rec_label);
            img_item_published_label=itemView.findViewById(R.id.img_item_published_label);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the adapter position, so ids shift after removeData.
        return position;
    }


    FriendsLookListener mFriendsLookListener;

    /**
     * May be left unset; every click checks for null before calling.
     */
    public void setFriendsLookListener(FriendsLookListener mFriendsLook) {
        mFriendsLookListener = mFriendsLook;
    }

    public interface FriendsLookListener {
        void onUserLookClick(long id, int index, int likeVal);

        /**
         * position is the row, obj the AvatarEventResponse at that row, and type one of 1 to 4 as
         * set in onBindViewHolder.
         */
        void onLookClick(int position, Object obj, int type);

        void onSendMessageClick(long id, String Nickname);
    }

}
