/*
 * Shows up to three past-event head images in a RecyclerView list and reports taps on them to a
 * registered listener. setData replaces the backing list and itemRemoved deletes one entry; both
 * trigger a full rebind. Binding loads each entry's head URL with Glide into the row's round head
 * view. A click hands the listener the position, the entry, funcType 2 and the adapter's own list
 * object.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PassvieEventList;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Home_PassEvent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount and binding work before setData is ever called.
     */
    private List<Entity_PassvieEventList> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Modelling_Home_PassEvent(Context context) {
        this.mCtx = context;
    }


    /**
     * Copies the given entries into the existing list instead of keeping the caller's list; a null
     * argument leaves the adapter empty.
     */
    public void setData(List<Entity_PassvieEventList> bean) {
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

    /**
     * position must be a valid index into the whole list, not only the shown three, or List.remove
     * throws. The full rebind also refreshes the positions captured by each row's click listener.
     */
    public void itemRemoved(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_home_passevent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    /**
     * With 5 entries this returns 3, so positions 3 and 4 are never bound; after itemRemoved(0)
     * the former fourth entry moves into the shown range.
     */
    @Override
    public int getItemCount() {

        // At most three items are shown
        if (list.size()>3){
            return 3;
        }

        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_PassvieEventList person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            // A blank URL clears the Glide target instead, which cancels any pending load so a
            // recycled row does not keep an earlier entry's image.
            if (StringUtil.isNotBlank(person.getHeadUrl())){
                Glide.with(mCtx)
                        .load(person.getHeadUrl())
                        .placeholder(R.mipmap.female_stand)
                        .error(R.mipmap.female_stand)
                        .into(holder.item_img_pass_event_role_cover);
            } else {
                Glide.with(mCtx).clear(holder.item_img_pass_event_role_cover);
            }

            holder.item_img_pass_event_role_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The list passed is the adapter's own field, so the receiver sees later
                        // setData or itemRemoved changes made through it.
                        listener.onItemSelected(position, person, true,2,list);
                    }
                }
            });
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object item, boolean hasFocus,int funcType,List<Entity_PassvieEventList> args);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView item_img_pass_event_role_cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_img_pass_event_role_cover = itemView.findViewById(R.id.item_img_pass_event_role_cover);
        }
    }
}
