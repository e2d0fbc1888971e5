/*
 * Shows MyLegionListResponse entries as one-line rows to pick from. setData always puts an extra
 * entry named 不关联 with legionId 0 at index 0, ahead of the given entries. A row tap passes that
 * row's index and entry to the listener set through setSelectedListener.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.MyLegionListResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_My_CreateGroup extends RecyclerView.Adapter {

    private final Context mCtx;
    private List<MyLegionListResponse> list= new ArrayList<>();

    public Adapter_My_CreateGroup(Context mContext) {
        this.mCtx = mContext;
    }

    /**
     * Clears the list, copies the given entries and inserts the extra entry first. For example, 3
     * entries give 4 rows with the extra entry at index 0. Null or empty input still gives that
     * one row.
     */
    public void setData(List<MyLegionListResponse> bean) {

        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }

        MyLegionListResponse myLegionListResponse= new MyLegionListResponse();
        myLegionListResponse.setLegionId(Long.parseLong("0"));
        myLegionListResponse.setLegionName("不关联");
        list.add(0,myLegionListResponse);
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index, including 0 for the extra entry, or List.remove throws
     * IndexOutOfBoundsException. The following notifyDataSetChanged rebinds every row, so the
     * positions captured by click handlers are set again.
     */
    public void removeData(int position) {

        list.remove(position);

        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_my_create_group, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The cast holds because onCreateViewHolder only creates ContentHolder.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tv_dialog_Selected_GroupName;

        public ContentHolder(View itemView) {
            super(itemView);

            tv_dialog_Selected_GroupName = itemView.findViewById(R.id.tv_dialog_Selected_GroupName);
        }
    }

    /**
     * Sets the entry's name and a tap handler that reports type 1 with the bind-time position. A
     * null entry leaves the row as it was.
     */
    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final MyLegionListResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            mHolder.tv_dialog_Selected_GroupName.setText(person.getLegionName());

            //row Click
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemCheckSelected(position,person, 1);
                    }
                }
            });
        }
    }

    /* interface */
    public interface OnItemFocusListener {
        boolean onItemCheckSelected(int index, Object obj, int type);
    }

    /**
     * Null until setSelectedListener is called; the click handler checks it at tap time.
     */
    private OnItemFocusListener listener;
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

}
