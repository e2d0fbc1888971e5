/*
 * Displays a list of integer state codes, each as one row of icon and label. setData copies the
 * given codes into the adapter's own list and redraws everything. onBindViewHolder then hands each
 * code to dealWithViewHolder, which picks the drawable and text. A selection listener can be
 * stored, but no code shown here calls it.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_CopyState extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private List<Integer> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Dialog_CopyState(Context mCtx) {
        this.mCtx = mCtx;
    }
    /**
     * Copies the elements rather than keeping the caller's list, so later changes to that list do
     * not reach the adapter until setData is called again. A null argument leaves the adapter
     * empty.
     */
    public void setData(List<Integer> bean) {
        if (list == null) {
            list = new ArrayList<>();
        }else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        // Any call redraws every row, because the whole list may have been replaced.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_copy_state, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The guard means an empty list binds nothing. getItemCount already reports zero in that
        // case, so binding should not be reached then.
        if (list != null && list.size() > 0) {
            final Integer person = list.get(position);
            dealWithViewHolder(holder, position, person);
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0  ? list.size() : 0;
    }

    /**
     * The instanceof check skips holders of any other type. onCreateViewHolder only ever builds
     * this ViewHolder, so in practice the check always passes.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Integer person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Maps each code to a fixed icon and label: 1 is stamina (体能), 2 emotion (情绪), 3
                // skill (身手) and 4 mind (头脑). Null and any other value change neither view.
                switch (person){
                    case 1:
                        holder.dialog_img_copy_state.setImageResource(R.drawable.map_copy_state_icon);
                        holder.dialog_item_tv_stateContent.setText("体能");
                        break;
                    case 2:
                        holder.dialog_img_copy_state.setImageResource(R.drawable.qingxu);
                        holder.dialog_item_tv_stateContent.setText("情绪");
                        break;
                    case 3:
                        holder.dialog_img_copy_state.setImageResource(R.drawable.map_copy_technology_icon);
                        holder.dialog_item_tv_stateContent.setText("身手");
                        break;
                    case 4:
                        holder.dialog_img_copy_state.setImageResource(R.drawable.tounao);
                        holder.dialog_item_tv_stateContent.setText("头脑");
                        break;
                }
            }


        }
    }
    /**
     * Looks up its two views once at creation, so binding only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView dialog_img_copy_state;
        private AppCompatTextView dialog_item_tv_stateContent;

        public ViewHolder(View itemView) {
            super(itemView);
            dialog_img_copy_state = itemView.findViewById(R.id.dialog_img_copy_state);
            dialog_item_tv_stateContent = itemView.findViewById(R.id.dialog_item_tv_stateContent);
        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int flag, final Object data, boolean need_refresh);
    }
}
