/*
 * Shows a list of plain strings in a RecyclerView, one text row per string. setData replaces the
 * contents with a copy of the given strings and redraws, and each bind writes its string into the
 * row's text view. The row count always equals the number of stored strings.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Ai_ChatStyleNew extends RecyclerView.Adapter {
    //数据源
    private List<String> list = new ArrayList<>();
    private OnItemFocusListener listener;

    private final Context mCtx;

    public Adapter_Home_Ai_ChatStyleNew(Context context) {
        this.mCtx = context;
    }


    //设置数据源
    public void setData(List<String> bean) {

        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // A null or empty argument leaves the adapter empty; the strings are copied, so later
        // edits to the caller's list are not seen.
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();

    }

    /**
     * position must lie inside the list, or List.remove throws before any notification is sent.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(this.mCtx).inflate(R.layout.adapter_item_home_ai_chatstyle_new, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentHolder mHolder = (ContentHolder) holder;
        //填充数据渲染界面
        if (list == null || list.size() <= 0) {
            return;
        }
        dealWithViewHolder(mHolder, position, list.get(position));
    }


    @Override
    public int getItemCount() {
        // Zero for a null or empty list, else its size; there is no cap.
        return  (list != null && list.size() > 0) ? list.size() : 0;
    }



    private void dealWithViewHolder(ContentHolder mHolder, final int position, final String person) {
        if (mHolder == null){
            return;
        }


        if (person != null){
            mHolder.tv_item_aiStyleName.setText(person);
        }
    }


    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_aiStyleName;

        public ContentHolder(View itemView) {
            super(itemView);
            tv_item_aiStyleName = itemView.findViewById(R.id.tv_item_aiStyleName);

        }
    }


    //item的点击回调
    public interface OnItemFocusListener {
        /**
         * Callback shape for a tap: the row position, its item and a lock flag.
         */
        boolean onItemCheckSelected(final int position, final Object item, boolean lockState);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }


}
