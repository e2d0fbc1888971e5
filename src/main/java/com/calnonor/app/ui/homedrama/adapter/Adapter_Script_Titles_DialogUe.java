/*
 * Shows dialogue lines read-only, with each row showing the speaker name, a full-width colon and
 * then the dialogue text. setData replaces the list, and removeData drops one row. Rows register
 * no click handlers. The listener is only stored through setSelectedListener.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_Titles_DialogUe extends RecyclerView.Adapter {

    private final Context mCtx;
    private List<AvatarScriptTitleDialogDetailResponse> list = new ArrayList<>();
    private OnItemFocusListener listener;

    /**
     * A null or empty bean gives zero rows.
     */
    public void setData(List<AvatarScriptTitleDialogDetailResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }

        notifyDataSetChanged();
    }

    /**
     * position must be within 0..size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public Adapter_Script_Titles_DialogUe(Context activity) {
        this.mCtx = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_titles_dialog_ue, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            ContentHolder mHolder = (ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }

        return 0;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView item_RoleName, item_tv_dialogContent;

        public ContentHolder(View itemView) {
            super(itemView);

            item_RoleName = itemView.findViewById(R.id.item_RoleName);
            item_tv_dialogContent = itemView.findViewById(R.id.item_tv_dialogContent);

        }
    }

    /**
     * A null entry leaves the recycled row showing the previous item's name and dialogue.
     */
    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AvatarScriptTitleDialogDetailResponse person) {
        if (mHolder == null) {
            return;
        }

        if (person != null) {
            // For example, a name "A" shows as "A：". A null name becomes "null：" through Java
            // string concatenation.
            mHolder.item_RoleName.setText(person.getName() + "：");
            mHolder.item_tv_dialogContent.setText(person.getDialogContent());
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {

        boolean onItemCheckSelected(int position, String id,String dialogContent);

    }
}
