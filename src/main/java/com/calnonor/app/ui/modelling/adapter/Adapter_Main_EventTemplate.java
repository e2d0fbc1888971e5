/*
 * Shows a list of event templates, each with a title, content text and a created marker, followed
 * by one footer row. getItemCount adds one position past the data, and getItemViewType marks that
 * last position as the footer. onCreateViewHolder and onBindViewHolder both choose the layout and
 * binding by that type. Tapping a template row passes the template entity to onLookClick of the
 * listener set through setFriendsLookListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_MainEventTemplate;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Main_EventTemplate extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private OnItemSelectedListener listener;
    private List<Entity_MainEventTemplate> mData =new ArrayList<>();
    private final Context mContext;
    /**
     * View type codes. getItemViewType returns TYPE_FOOTER only for the position just past the
     * data, and TYPE_LISTSHOW for every other position.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;

    public Adapter_Main_EventTemplate(Context context) {
        mContext = context;
    }

    /**
     * Replaces the contents of the adapter's own list with the given templates, then redraws every
     * row.
     */
    public void setDatas(List<Entity_MainEventTemplate> integrals){
        if(mData == null){
            mData  = new ArrayList<>();
        }else {
            mData.clear();
        }
        mData.addAll(integrals);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_main_event_template, parent, false);
            return new ViewHolder(view);
        } else {
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view1);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The type is computed again from the position. It matches the holder, because
        // onCreateViewHolder got its type from the same getItemViewType.
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            final ViewHolder holder1 = (ViewHolder) holder;
            if(mData != null && mData.size() > 0){
                holder1.tv_dialog_item_templateContent.setText(mData.get(position).getTemplateContent());
                holder1.tv_dialog_item_TemplateTitle.setText(mData.get(position).getTemplateName());
                // The created marker shows only when the template's create count is above 0. It is
                // hidden otherwise, so a recycled row does not keep it.
                if(mData.get(position).getCreateNum() > 0){
                    holder1.tv_item_Created.setVisibility(View.VISIBLE);
                }else {
                    holder1.tv_item_Created.setVisibility(View.GONE);
                }
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the template at this row's position to onLookClick. Nothing
                        // happens if no listener is set.
                        if(mFriendsLookListener != null) mFriendsLookListener.onLookClick(mData.get(position));
                    }
                });
            }
        }else{
            // The footer binds no data and is shown as inflated.
            FooterViewHolder holder2 = (FooterViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {

        // With data there is one extra row for the footer. For example, 3 templates give 4 items:
        // positions 0 to 2 are templates and position 3 is the footer. A null or empty list gives
        // 0, so no footer is shown either.
        return mData != null && mData.size() > 0 ? mData.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_LISTSHOW;
        }
    }

    FriendsLookListener mFriendsLookListener;

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }

    /**
     * Ids are the positions themselves, so an id follows the slot, not the template shown in it.
     */
    @Override
    public long getItemId(int position) {
        // 返回稳定的 ID
        return position;
    }

    public interface FriendsLookListener {
        void onLookClick(Object object);
        void onUserLookClick(long site,int count,int status);
        void onSendMessageClick(long site,String message);

    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the title, content and created-marker views of a template row, looked up once at
     * creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_Created;
        private final AppCompatTextView tv_dialog_item_TemplateTitle;
        private final AppCompatTextView tv_dialog_item_templateContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_dialog_item_TemplateTitle = itemView.findViewById(R.id.tv_dialog_item_TemplateTitle);
            tv_dialog_item_templateContent = itemView.findViewById(R.id.tv_dialog_item_templateContent);
            tv_item_Created = itemView.findViewById(R.id.tv_item_Created);
        }
    }

}
