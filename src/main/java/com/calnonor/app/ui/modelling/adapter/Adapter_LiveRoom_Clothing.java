/*
 * Shows the clothing suits for a live room, each with its name and a selected state taken from the
 * item's own isOnFocus flag. setData copies the given suits into the adapter's list and redraws
 * every row. dealWithViewHolder sets the name, background alpha and check mark, then wires the
 * click. The adapter never changes the flag itself: it passes the item and its flag to the
 * listener. A new state only shows once the flag is changed and the rows are bound again.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.LiveSelectRoleSuit;

import java.util.ArrayList;
import java.util.List;

public class Adapter_LiveRoom_Clothing extends RecyclerView.Adapter {

    private List<LiveSelectRoleSuit> list =new ArrayList<>();
    private final Context mCtx;

    public Adapter_LiveRoom_Clothing(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * A null or empty list leaves no rows. Otherwise the items are copied into the adapter's own
     * list.
     */
    public void setData(List<LiveSelectRoleSuit> bean) {
        if(list == null){
            list = new ArrayList<>();
        }else {
            list.clear();
        }
        if(bean != null && bean.size() > 0){
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_clothing, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The cast holds because onCreateViewHolder only returns ContentHolder.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final LiveSelectRoleSuit person) {
        if (mHolder == null) return;
        if(person == null)return;
        mHolder.item_tv_clothingName.setText(person.getSuitName());
        // Alpha runs from 0 to 255. A selected suit's background is drawn at 200, about 78 percent
        // opaque, and an unselected one at 78, about 31 percent. Only the selected suit shows the
        // check mark.
        if(person.isOnFocus()){
            mHolder.item_cl_Bg.getBackground().setAlpha(200);
            mHolder.item_img_check.setVisibility(View.VISIBLE);
        }else {
            mHolder.item_cl_Bg.getBackground().setAlpha(78);
            mHolder.item_img_check.setVisibility(View.GONE);
        }
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The flag is read when the click happens, so it gives the state before this
                    // click has any effect.
                    listener.onItemSelected(position,person,person.isOnFocus());
                }
            }
        });
    }

    private Adapter_LiveRoom_Clothing.OnItemFocusListener listener;

    public void setSelectedListener(Adapter_LiveRoom_Clothing.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object item, boolean focus);
    }

    /**
     * Holds the row's background, name and check views, looked up once at creation.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView item_img_check;
        private final AppCompatTextView item_tv_clothingName;
        private final ConstraintLayout item_cl_Bg;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_cl_Bg = itemView.findViewById(R.id.item_cl_Bg);
            item_tv_clothingName = itemView.findViewById(R.id.item_tv_clothingName);
            item_img_check = itemView.findViewById(R.id.item_img_check);
        }
    }
}
