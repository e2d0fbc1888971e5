/*
 * Shows a vertical list of role outfits, each row with a standing image loaded through Glide and a
 * text label chosen from the outfit's suit type. setData replaces the whole backing list and
 * redraws every row, and each bind reads that list by position. Tapping a row passes its position
 * and outfit to the registered listener. The listener is a field that is read at click time, so it
 * can be set before or after data arrives.
 */
package com.calnonor.app.ui.homedrama.adapter;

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
import com.calnonor.app.datamodel.RoleSuit;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Drama_Role_Vertical_List extends RecyclerView.Adapter {

    /**
     * The adapter keeps its own list and setData refills it, so later changes to the caller's list
     * only show after another setData call.
     */
    private List<RoleSuit> list = new ArrayList<RoleSuit>();
    private final Context mCtx;
    private OnItemFocusListener listener;
    private int roleLimitNum;
    private int sex;

    public Adapter_Drama_Role_Vertical_List(Context context) {
        mCtx = context;
    }

    /**
     * Null or empty input leaves the list empty, so getItemCount returns 0 and no rows are bound.
     */
    public void setData(List<RoleSuit> bean) {
        if (list == null) {
            list = new ArrayList<RoleSuit>();
        } else {
            list.clear();
        }

        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        sex = sex;
        roleLimitNum = roleLimitNum;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_drama_role_deils, parent, false);
        // This adapter creates only ContentHolder, which is why onBindViewHolder can cast without
        // checking the view type.
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final RoleSuit person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Suit type codes 1 to 4 each set a fixed label: school uniform, casual clothes,
            // swimsuit or custom. Any other code leaves the text view as it was.
            if (person.getSuitType() == 1){
                mHolder.tv_item_SuitContent.setText("校服");
            } else if (person.getSuitType() == 2){
                mHolder.tv_item_SuitContent.setText("私服");
            } else if (person.getSuitType() == 3){
                mHolder.tv_item_SuitContent.setText("泳装");
            } else if (person.getSuitType() == 4){
                mHolder.tv_item_SuitContent.setText("定制");
            }
            // The female stand drawable is shown while the image loads and also when the URL fails
            // to load.
            Glide.with(mCtx).load(person.getStandUrl())
                    .placeholder(R.mipmap.female_stand)
                    .error(R.mipmap.female_stand)
                    .into(mHolder.img_drama_roleDetails);

            // Each bind replaces the row's click listener, and the listener captures the position
            // as it was at bind time.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddItemSelected(position, person);
                    }
                }
            });
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView img_drama_roleDetails;
        private AppCompatTextView tv_item_SuitContent;


        public ContentHolder(@NonNull View itemView) {
            super(itemView);

            img_drama_roleDetails = (AppCompatImageView) itemView.findViewById(R.id.img_drama_roleDetails);
            tv_item_SuitContent = (AppCompatTextView) itemView.findViewById(R.id.tv_item_SuitContent);

        }
    }

    /**
     * This adapter calls only onAddItemSelected, and it ignores the boolean that onAddItemSelected
     * returns.
     */
    public interface OnItemFocusListener {

        boolean onItemSelected(final int position, final Object item, boolean isFocus);

        boolean onAddItemSelected(final int position, final Object item);

        boolean onSwitchItemSelected(final int position, final Object item, final int type);
    }
}
