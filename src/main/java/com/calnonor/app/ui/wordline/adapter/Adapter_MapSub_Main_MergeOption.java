/*
 * Shows a list of dialog responses, with one extra footer row after the last item whenever the
 * list is non-empty. Each data row shows the name and content of the first entry in that item's
 * dialog list. It also shows a merge label while the item's focus flag is set. A tap passes the
 * position, the item and its focus flag to FriendsLookListener. getItemViewType and getItemCount
 * together reserve the position equal to mData.size() for the footer.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

//合并选项   展示
public class Adapter_MapSub_Main_MergeOption extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Written only through setDatas. Its size determines both the item count and where the footer
     * sits.
     */
    private List<AvatarAiWorldDialogResponse> mData =new ArrayList<>();
    /**
     * The footer type is 0 and a data row is 1. getItemViewType returns exactly these two values.
     */
    private final int TYPE_FOOTER = 0;
    private final int TYPE_LISTSHOW = 1;
    private final Context mContext;
    private OnItemSelectedListener listener;

    /**
     * Expects a non-null list, since addAll is called on it directly. The previous contents are
     * discarded before the new items are copied in.
     */
    public void setDatas(List<AvatarAiWorldDialogResponse> integrals){
        if(mData==null){
            mData =new ArrayList<>();
        }else {
            mData.clear();
        }
        mData.addAll(integrals);
        notifyDataSetChanged();
    }

    public Adapter_MapSub_Main_MergeOption(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_LISTSHOW is given the footer layout.
        if (viewType == TYPE_LISTSHOW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_merge_option, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.smart_footer_view, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_LISTSHOW) {
            ViewHolder holderNormal = (ViewHolder) holder;
            // Every item must have a dialog list with at least one entry, because only index 0 is
            // read for both the title and the content.
            if (mData!=null && mData.size()>0) {
                // A blank name falls back to the fixed title string. The content text below is set
                // with no such fallback.
                if (StringUtil.isNotBlank(mData.get(position).getDialogList().get(0).getName())) {
                    holderNormal.tv_dialog_item_TemplateTitle.setText(mData.get(position).getDialogList().get(0).getName());
                } else {
                    holderNormal.tv_dialog_item_TemplateTitle.setText("角色名称");
                }

                // The label is set both ways because recycled holders may still show the state of
                // a previous item.
                if (mData.get(position).isOnFocus()) {
                    holderNormal.tv_item_merge_label.setVisibility(View.VISIBLE);
                } else {
                    holderNormal.tv_item_merge_label.setVisibility(View.GONE);
                }

                holderNormal.tv_dialog_item_templateContent.setText(mData.get(position).getDialogList().get(0).getDialogContent());

                // Reads mData again when tapped, using the position captured at bind time, and
                // sends the item's current focus flag.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mFriendsLookListener != null) {
                            mFriendsLookListener.onLookClick(position, mData.get(position),mData.get(position).isOnFocus());
                        }
                    }
                });
            }

        } else {
            // The footer's layout is static, so nothing is bound to it.
            FooterViewHolder holderNormal = (FooterViewHolder) holder;
        }

    }

    @Override
    public int getItemCount() {
        // The footer row is counted only when there is data. For example, 3 items give 4 rows:
        // positions 0 to 2 are items and position 3 is the footer, while an empty list gives 0 and
        // no footer.
        if (mData ==null || mData.size()<=0){
            return 0;
        }else{
            return mData.size() + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the adapter position itself as the item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, position 3 is the footer. This method reads mData.size() directly.
        if (position == mData.size()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_LISTSHOW;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_dialog_item_TemplateTitle;
        private final AppCompatTextView tv_dialog_item_templateContent;
        private final AppCompatTextView tv_item_merge_label;


        public ViewHolder(View itemView) {
            super(itemView);

            tv_dialog_item_TemplateTitle=itemView.findViewById(R.id.tv_dialog_item_TemplateTitle);
            tv_dialog_item_templateContent=itemView.findViewById(R.id.tv_dialog_item_templateContent);
            tv_item_merge_label=itemView.findViewById(R.id.tv_item_merge_label);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Package-private and optional. A null listener makes taps do nothing.
     */
    FriendsLookListener mFriendsLookListener;

    public void setFriendsLookListener(FriendsLookListener friendsLookListener) {
        mFriendsLookListener = friendsLookListener;
    }

    //    委托回调
    public interface FriendsLookListener {
        /**
         * Only this method is called by this adapter. It gets the tapped position, the data item
         * typed as Object, and the focus flag read at tap time.
         */
        void onLookClick(int position, Object vcaFriend,boolean isOnFocus);

        /**
         * Never called from this adapter.
         */
        void onUserLookClick(long itemId, int type, int position);

        /**
         * Never called from this adapter.
         */
        void onSendMessageClick(long itemId, String message);
    }
}
