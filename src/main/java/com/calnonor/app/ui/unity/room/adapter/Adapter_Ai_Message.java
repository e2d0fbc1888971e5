/*
 * Lists AiDialog records in one layout as an optional speaker label followed by the chat text. The
 * label shows the record's role plus a full-width colon, and is hidden for recordType 3 or when
 * the role is blank. setData replaces the shown records and redraws all rows.
 */
package com.calnonor.app.ui.unity.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDialog;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Ai_Message extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AiDialog> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Ai_Message(Context context) {
        mCtx = context;
    }

    /**
     * Copies the given elements into the adapter's own list and redraws; null empties the adapter.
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_message, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The size guard skips binding when the list is empty, a case getItemCount already
        // excludes by reporting 0.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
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
            // Example: recordType 3 hides the label whatever the role, while role "A" with
            // recordType 1 or null shows "A：". The null check comes first so a missing Integer is
            // not unboxed.
            if (person.getRecordType() != null && person.getRecordType() == 3) {
                holder.tv_MessageName.setVisibility(View.GONE);
            } else {
                if (StringUtil.isNotBlank(person.getRole())) {
                    // Visibility is set in every branch because reused holders may carry a hidden
                    // or shown label from an earlier record.
                    holder.tv_MessageName.setVisibility(View.VISIBLE);
                    holder.tv_MessageName.setText(person.getRole() + "：");
                } else {
                    holder.tv_MessageName.setVisibility(View.GONE);
                }
            }
            holder.tv_AiContent.setText(person.getChatContent());
        }
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    private OnItemFocusListener listener;

    public interface OnItemFocusListener {
        boolean onItemSelected(final int pointer, final int methodsPointer, final Object object, boolean focus);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 名字
         */
        private final AppCompatTextView tv_MessageName;
        /**
         * 文字内容
         */
        private final AppCompatTextView tv_AiContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_MessageName = itemView.findViewById(R.id.tv_MessageName);
            tv_AiContent = itemView.findViewById(R.id.tv_AiContent);

        }
    }
}
