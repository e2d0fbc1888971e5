/*
 * Shows a list of AiDialog chat records in three layouts picked from each record's recordType: 1
 * uses the own-message layout, 2 the layout with the vc avatar view, anything else the event
 * layout. Every row shows the chat text, loads the avatar with Glide when a head URL is present,
 * and has a selection image whose visibility follows the adapter-wide isSelectCheckBox flag and
 * whose picture follows the record's isOnFocus. Tapping that image only reports the record to
 * OnItemFocusListener; the adapter never changes isOnFocus, so the caller must update the records
 * and call setData to show a new state.
 */
package com.calnonor.app.ui.unity.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDialog;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Ai_AllMessage extends RecyclerView.Adapter {

    /**
     * Adapter-owned list: setData copies the caller's elements into it, so later edits to the
     * caller's list show only after another setData.
     */
    private List<AiDialog> list = new ArrayList<>();
    private final Context mCtx;
    /**
     * View type returned for recordType 2; the own-message type uses the literal 1 in both
     * getItemViewType and onCreateViewHolder.
     */
    private static final int TYPE_CONTENT = 2;
    private static final int FOOT_COUNT    = 1; //底部View个数
    //脚部View进行区分
    private static final int TYPE_FOOTER  = 3;
    /**
     * Shared by all rows: when true every row shows its selection image; it is changed only
     * through setSelectCheckBox.
     */
    private boolean isSelectCheckBox;

    public Adapter_Ai_AllMessage(Context context) {
        mCtx = context;
    }

    /**
     * Replaces the contents and redraws every row; a null argument leaves the adapter empty.
     */
    public void setData(List<AiDialog> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A missing recordType falls through to the event layout. A null
        // record also throws here, before the row could be hidden.
        AiDialog aiDialog = list.get(position);
        int recordType = aiDialog.getRecordType() == null ? 0 : aiDialog.getRecordType();
        // Example: recordType 2 gives TYPE_CONTENT (2) and a ViewHolderVc; recordType 5 gives
        // TYPE_FOOTER (3) and a ViewHolderEvent.
        if (recordType == 1) {
            return 1;
        } else if (recordType == 2) {
            return TYPE_CONTENT;
        } else {
            return TYPE_FOOTER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // These branches must match getItemViewType: 1 builds ViewHolder, TYPE_CONTENT builds
        // ViewHolderVc, and every other type, including TYPE_FOOTER, builds ViewHolderEvent.
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        if (viewType == 1) {
            //自己数据
            v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_all_message, parent, false);
            return new ViewHolder(v);
        } else if (viewType == TYPE_CONTENT) {
            //数字人数据
            v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_all_vc_message, parent, false);
            return new ViewHolderVc(v);
        } else {
            //其他数据
            v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_event_message, parent, false);
            return new ViewHolderEvent(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // Binding dispatches on the holder class, so the holder built in onCreateViewHolder
            // decides which bind method runs; the last branch takes ViewHolderEvent.
            if (holder instanceof ViewHolder) {
                dealWithViewHolder(holder, position, list.get(position));
            } else if (holder instanceof ViewHolderVc) {
                dealWithViewHolderVc(holder, position, list.get(position));
            } else {
                dealWithViewHolderEvent(holder, position, list.get(position));
            }
        }
    }

    /**
     * Shows or hides the selection image on all rows at once; the full refresh is needed because
     * the flag is read only during binding.
     */
    public void setSelectCheckBox(boolean show){
        isSelectCheckBox = show;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AiDialog person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // A null record hides the row instead of binding it; VISIBLE is set again for non-null
            // records because a recycled row may have been hidden earlier.
            if (person != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.tv_AiContent.setText(person.getChatContent());
                if (StringUtil.isNotBlank(person.getHeadUrl())) {
                    Glide.with(mCtx)
                            .load(person.getHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.item_crv_message_my_head);
                }
                // Visibility and picture are both set on every bind, since holders are reused
                // across records and would otherwise keep the previous record's state.
                if(isSelectCheckBox){
                    holder.img_item_selected.setVisibility(View.VISIBLE);
                }else{
                    holder.img_item_selected.setVisibility(View.GONE);
                }
                if(person.isOnFocus()){
                    holder.img_item_selected.setImageResource(R.drawable.unity_ai_message_selected);
                }else{
                    holder.img_item_selected.setImageResource(R.drawable.unity_ai_message_no_selected);
                }
                // The listener gets the bound position, 0 as methodsPointer, the record, and its
                // focus value at tap time; the return value is not used.
                holder.img_item_selected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.onItemSelected(position,0,person,person.isOnFocus());
                        }
                    }
                });
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * One listener serves all three row types; a new call replaces the old one, and null turns tap
     * reports off.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
    private OnItemFocusListener listener;
    /**
     * Called when a row's selection image is tapped; from this adapter methodsPointer is always 0
     * and focus is the record's current isOnFocus.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int pointer, final int methodsPointer, final Object object, boolean focus);
    }
    /**
     * Binds a recordType 2 row the same way as the own-message row, but loads the avatar into
     * item_crv_message_vc_head.
     */
    private void dealWithViewHolderVc(RecyclerView.ViewHolder mHolder, final int position, final AiDialog person) {
        if (mHolder instanceof ViewHolderVc) {
            ViewHolderVc holder = (ViewHolderVc) mHolder;
            holder.tv_AiContent.setText(person.getChatContent());
            if (StringUtil.isNotBlank(person.getHeadUrl())) { Glide.with(mCtx)
                        .load(person.getHeadUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_crv_message_vc_head);
            }
            if(isSelectCheckBox){
                holder.img_item_selected.setVisibility(View.VISIBLE);
            }else{
                holder.img_item_selected.setVisibility(View.GONE);
            }
            if(person.isOnFocus()){
                holder.img_item_selected.setImageResource(R.drawable.unity_ai_message_selected);
            }else{
                holder.img_item_selected.setImageResource(R.drawable.unity_ai_message_no_selected);
            }
            holder.img_item_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemSelected(position,0,person,person.isOnFocus());
                    }
                }
            });
        }
    }
    /**
     * Binds every row whose type is not 1 or 2; it uses the same view ids as the own-message row,
     * but the views come from the event layout.
     */
    private void dealWithViewHolderEvent(RecyclerView.ViewHolder mHolder, final int position, final AiDialog person) {
        if (mHolder instanceof ViewHolderEvent) {
            ViewHolderEvent holder = (ViewHolderEvent) mHolder;
            holder.tv_AiContent.setText(person.getChatContent());
            if (StringUtil.isNotBlank(person.getHeadUrl())) { Glide.with(mCtx)
                    .load(person.getHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.item_crv_message_my_head);
            }
            if(isSelectCheckBox){
                holder.img_item_selected.setVisibility(View.VISIBLE);
            }else{
                holder.img_item_selected.setVisibility(View.GONE);
            }
            if(person.isOnFocus()){
                holder.img_item_selected.setImageResource(R.drawable.unity_ai_message_selected);
            }else{
                holder.img_item_selected.setImageResource(R.drawable.unity_ai_message_no_selected);
            }
            holder.img_item_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemSelected(position,0,person,person.isOnFocus());
                    }
                }
            });
        }
    }


    /**
     * Holds the own-message row views, looked up once at creation so binding avoids repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 文字内容
         */
        private final AppCompatTextView                  tv_AiContent;
        private final AppCompatImageView                 img_item_selected;
        private final View_CustomRoundHeadView item_crv_message_my_head;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_AiContent = itemView.findViewById(R.id.tv_AiContent);
            img_item_selected = itemView.findViewById(R.id.img_item_selected);
            item_crv_message_my_head = itemView.findViewById(R.id.item_crv_message_my_head);
        }
    }
    /**
     * Event-row holder with the same fields and ids as ViewHolder; it is a separate class so
     * onBindViewHolder can tell the two apart by type.
     */
    public class ViewHolderEvent extends RecyclerView.ViewHolder {
        /**
         * 文字内容
         */
        private final AppCompatTextView                  tv_AiContent;
        private final AppCompatImageView                 img_item_selected;
        private final View_CustomRoundHeadView item_crv_message_my_head;
        public ViewHolderEvent(View itemView) {
            super(itemView);
            tv_AiContent = itemView.findViewById(R.id.tv_AiContent);
            img_item_selected = itemView.findViewById(R.id.img_item_selected);
            item_crv_message_my_head = itemView.findViewById(R.id.item_crv_message_my_head);
        }
    }

    /**
     * Holder for recordType 2 rows; its avatar view has its own id, item_crv_message_vc_head.
     */
    public class ViewHolderVc extends RecyclerView.ViewHolder {
        /**
         * 文字内容
         */
        private final AppCompatTextView                  tv_AiContent;
        private final AppCompatImageView                 img_item_selected;
        private final View_CustomRoundHeadView item_crv_message_vc_head;

        public ViewHolderVc(View itemView) {
            super(itemView);
            tv_AiContent = itemView.findViewById(R.id.tv_AiContent);
            img_item_selected = itemView.findViewById(R.id.img_item_selected);
            item_crv_message_vc_head = itemView.findViewById(R.id.item_crv_message_vc_head);

        }
    }
}
