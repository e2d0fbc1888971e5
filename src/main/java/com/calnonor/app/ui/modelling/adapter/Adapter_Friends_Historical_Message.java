/*
 * Adapts a list of message entries for a RecyclerView, one row per entry. setData copies the
 * caller's list into the adapter's own list and refreshes every row, so later changes to the
 * caller's list do not show until setData is called again. Each bound row shows the message text,
 * the sender's head image loaded by Glide, and a month and day derived from the entry's creation
 * time. Tapping a row hands the entry and its bind-time position to the registered
 * itemClickListener, and getItemViewType decides which of the two holder layouts
 * onCreateViewHolder inflates.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_MessageList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Friends_Historical_Message extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned copy of the rows, created eagerly so getItemCount and onBindViewHolder can
     * read it before the first setData.
     */
    private List<Entity_MessageList> messageListArrayList = new ArrayList<>();
    private Entity_User loginUser;
    private itemClickListener listener;
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; SHOW_VIEW
     * selects the message row layout, and any other value selects the alternate layout.
     */
    private final int SHOW_VIEW = 1;
    private final int HIDE_VIEW = 2;
    private final Context mCtx;


    public Adapter_Friends_Historical_Message(Context mCtx){
        this.mCtx = mCtx;
    }

    public void setData(List<Entity_MessageList> messageLists) {
        // Reads the application's current user again on each refresh, before the rows are
        // replaced.
        loginUser = VCApplication.getInstance().getUserEntity();
        // The list is cleared in place rather than replaced, and a null argument leaves the
        // adapter empty, e.g. setData(null) after three rows gives getItemCount() == 0.
        if (messageListArrayList == null) {
            messageListArrayList = new ArrayList<>();
        } else {
            messageListArrayList.clear();
        }
        if (messageLists != null) {
            messageListArrayList.addAll(messageLists);
        }
        // A full refresh rebinds every visible row, so each click listener captures the row's new
        // position.
        notifyDataSetChanged();
    }


    public void setListener(itemClickListener memberItemVHListen){
        listener = memberItemVHListen;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Inflates with the parent for layout params but with attachToRoot false, since
        // RecyclerView attaches the row itself.
        if (viewType == SHOW_VIEW) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_item_historical_message, viewGroup, false);
            return new SelectedViewHolder(view);
        }else{
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_hide_view_item, viewGroup, false);
            return new SelectedViewHolder1(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // Binds only when the list has rows; position i is in range because getItemCount reports
        // the size of this same list.
        if (messageListArrayList != null && messageListArrayList.size() > 0) {
            dealWithViewHolder(viewHolder, i, messageListArrayList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list reports zero rows.
        return messageListArrayList != null && messageListArrayList.size() > 0 ? messageListArrayList.size() : 0;
    }

    /**
     * Description:处理ViewHolder
     */
    private void dealWithViewHolder(final RecyclerView.ViewHolder viewHolder, final int position, final Entity_MessageList messageList){
        // The holder type decides the binding: message rows get text, image, date and click, while
        // the alternate holder only gets its date text.
        if (viewHolder == null) return;
        if (viewHolder instanceof SelectedViewHolder ){
            // A null entry returns early, so the recycled row keeps whatever it showed last.
            if (messageList == null) return;
            // Any exception while binding is printed, and the rest of this row's binding is
            // skipped.
            try {
                SelectedViewHolder holder = (SelectedViewHolder) viewHolder;

                holder.tv_Memoir_planAB_ScriptContent.setText(messageList.getMessage());
                // The default head icon shows while the image loads and when the URL is null or
                // fails to load.
                Glide.with(mCtx).load(messageList.getHeadUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.planAB_bulletChat_headIcon);


                // createTime is parsed with Long.valueOf. A null or non-numeric value throws, and
                // the catch below handles it. In that case the month and day views are cleared,
                // and the click listener below is still set for this binding.
                try {
                    holder.tv_planAB_memoir_month.setText(TimeProcessingUtils.longToSimpleMonth(Long.valueOf(messageList.getCreateTime())));
                    holder.tv_planAB_memoir_day.setText(TimeProcessingUtils.longToSimpleDay(Long.valueOf(messageList.getCreateTime())));
                } catch (Exception e) {
                    holder.tv_planAB_memoir_month.setText("");
                    holder.tv_planAB_memoir_day.setText("");
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null){
                            // The entry is passed as a plain Object, so the receiver must cast it
                            // back to Entity_MessageList.
                            listener.setListener(messageList,position);
                        }
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        } else if(viewHolder instanceof SelectedViewHolder1 ){
            SelectedViewHolder1 holder = (SelectedViewHolder1) viewHolder;
            try {
                holder.tv_planAB_memoir_Date.setText("2021");
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns SHOW_VIEW for every position, so each row is inflated from the message layout.
        return SHOW_VIEW;
    }

    /**
     * Holds the head image and the three text views of one message row, looked up once at creation
     * so that binding does not repeat findViewById.
     */
    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView planAB_bulletChat_headIcon;
        private final AppCompatTextView tv_planAB_memoir_month,tv_Memoir_planAB_ScriptContent,tv_planAB_memoir_day;
        public SelectedViewHolder(View itemView) {
            super(itemView);
            planAB_bulletChat_headIcon = itemView.findViewById(R.id.planAB_bulletChat_headIcon);
            tv_planAB_memoir_month = itemView.findViewById(R.id.tv_planAB_memoir_month);
            tv_Memoir_planAB_ScriptContent = itemView.findViewById(R.id.tv_Memoir_planAB_ScriptContent);
            tv_planAB_memoir_day = itemView.findViewById(R.id.tv_planAB_memoir_day);
        }
    }
    /**
     * Holder for the alternate layout, which has a single date text view.
     */
    public class SelectedViewHolder1 extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_planAB_memoir_Date;
        public SelectedViewHolder1(View itemView) {
            super(itemView);
            tv_planAB_memoir_Date = itemView.findViewById(R.id.tv_planAB_memoir_Date);
        }
    }

    /**
     * Callback for row taps; it receives the tapped entry and the adapter position captured when
     * the row was bound.
     */
    public interface itemClickListener{
        void setListener(Object object, int position);
    }

}
