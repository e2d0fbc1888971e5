/*
 * Shows the avatars of already selected protectors as round head images. setData refills the
 * adapter's list and redraws it. Each bound row loads the protector's head URL, or falls back to
 * the default head icon, and a tap reports the row to the registered listener.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Protector;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：已选声优(守护)
 */
public class Adapter_Dialog_AlreadySelected_Vc extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Adapter-owned list. Null entries are kept and drawn as hidden rows.
     */
    private List<Protector> protectorArrayList = new ArrayList<>();
    private OnItemFocusListener listener;

    private String imageUrl;

    public Adapter_Dialog_AlreadySelected_Vc(Context context) {
        this.mCtx = context;
    }

    public interface OnItemFocusListener {
        /**
         * Every tap passes true as the second parameter.
         */
        boolean onItemSelected(final int position, final boolean is_protector, final Object item);
    }

    public void setData(List<Protector> data) {
        if (protectorArrayList == null) {
            protectorArrayList = new ArrayList<>();
        } else {
            protectorArrayList.clear();
        }
        if (data != null) {
            protectorArrayList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_dialog_already_selected_vc,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (protectorArrayList != null && protectorArrayList.size() > 0)
            dealWithViewHolder(holder, position, protectorArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        if (protectorArrayList != null && protectorArrayList.size() > 0) {
            return protectorArrayList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView dialog_User_MyFriendsImg;

        public ViewHolder(View mitemView) {
            super(mitemView);
            dialog_User_MyFriendsImg = (View_CustomRoundHeadView) mitemView.findViewById(R.id.dialog_User_MyFriendsImg);
        }
    }

    /**
     * The holder is cast directly because onCreateViewHolder only creates this class's ViewHolder.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Protector person) {
        ViewHolder holder = (ViewHolder) mHolder;
        // A null protector hides its row with GONE. Setting VISIBLE in the other branch restores
        // rows that are recycled from a hidden state.
        if (person != null) {
            holder.itemView.setVisibility(View.VISIBLE);
            Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.dialog_User_MyFriendsImg);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }

        // The listener is attached even to hidden rows. It receives the bind-time position, true,
        // and the protector, which may be null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, true, person);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; setting null stops taps from being reported.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

}
