/*
 * Shows a list of plain strings, one per row, in a single text view, with an optional click
 * callback. setData copies the given strings into the adapter's own list and rebinds everything.
 * onBindViewHolder passes each string to dealWithViewHolder, which sets the text and attaches a
 * click handler that reports the string to the registered listener.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TaskTarget extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final Context mCtx;

    /**
     * The adapter's own copy of the strings. Only setData changes it.
     */
    private List<String> list = new ArrayList();

    public Adapter_TaskTarget(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills the list, so a null argument leaves the list empty and no rows are shown.
     * Any call is followed by a full rebind.
     */
    public void setData(List<String> bean) {
        if(list == null){
            list = new ArrayList<String>();
        }else{
            list.clear();
        }

        if(bean != null){
            list.addAll(bean);
        }
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_map_task_target, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(list!=null&&list.size()>0) {
            dealWithViewHolder(holder,position,list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size():0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final String person) {
        if (mHolder instanceof ViewHolder) {

            ViewHolder holder = (ViewHolder) mHolder;

            // The string is shown exactly as given, and a null entry in the list is passed to
            // setText unchanged.
            holder.tv_dialog_TaskContent.setText(person);

            // Set again on every bind, so a recycled row reports the position and string of its
            // current item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener gets type 2, selected true and the string as the item, and
                        // its return value is ignored.
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tv_dialog_TaskContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // tv_dialog_TaskContent must exist in adapter_map_task_target, because it is looked up
            // once here and used on every bind.
            tv_dialog_TaskContent = itemView.findViewById(R.id.tv_dialog_TaskContent);
        }
    }

    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        public boolean onItemSelected(final int position, final int type, final Object item, boolean selected);

    }

}
