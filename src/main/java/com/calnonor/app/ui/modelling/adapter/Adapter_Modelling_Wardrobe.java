/*
 * Shows one row per wardrobe slot, each with a slot icon and, when the item has a stand image URL,
 * that image in a second view. setData copies the list and stores the sex value. onBindViewHolder
 * passes each item to dealWithViewHolder, which picks the icon from the item's getPosition value
 * and attaches a click handler. Taps reach the listener through onAddItemSelected, except the row
 * at adapter position 4, which shows a toast instead.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ModuleClothing;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Wardrobe extends RecyclerView.Adapter {
    private final Context mCtx;
    private int sex;
    /**
     * Starts as an empty list, so getItemCount returns 0 before the first setData call.
     */
    private List<Entity_ModuleClothing>  list = new ArrayList<>();

    public Adapter_Modelling_Wardrobe(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears and refills the same list instead of keeping bean, so a null or empty bean leaves
     * zero rows. sex is stored on every call, even when bean is empty.
     */
    public void setData(List<Entity_ModuleClothing> bean, int sex) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0)
            list.addAll(bean);
        this.sex = sex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_wardrobe, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder creates only ContentHolder.
        if (list != null && list.size() > 0)
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final Entity_ModuleClothing person) {
        if (mHolder == null) return;
        if (person != null) {
            // Only getPosition values 1 to 4 get the slot icon. Any other value, such as 0 or 5,
            // gets the dress_no icon.
            if(person.getPosition()==1){
                mHolder.img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_school_uniform);
            }else if(person.getPosition()==2){
                mHolder.img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_school_uniform);
            }else if(person.getPosition()==3){
                mHolder.img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_school_uniform);
            }else if(person.getPosition()==4){
                mHolder.img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_school_uniform);
            }else {
                mHolder.img_item_wardrobe_icon.setImageResource(R.drawable.modelling_wardrobe_dress_no);
            }
            // Visibility is reset in both branches because a recycled row could still show an
            // earlier item's stand image.
            if (StringUtil.isNotBlank(person.getStandUrl())) {
                mHolder.img_item_selected_wardrobe.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(person.getStandUrl()).placeholder(R.drawable.modelling_wardrobe_school_uniform).error(R.drawable.modelling_wardrobe_school_uniform).into(mHolder.img_item_selected_wardrobe);
            } else {
                mHolder.img_item_selected_wardrobe.setVisibility(View.GONE);
            }
            // A new handler is attached on each bind, and it captures this bind's position and
            // person.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null){
                        // This checks the adapter index, not the item's getPosition value, so only
                        // the fifth row shows the "not open yet, stay tuned" toast. Because it
                        // sits inside the null check, the toast appears only while a listener is
                        // set.
                        if(position==4){
                            ToastUtil.toastLongMessage("暂未开放,敬请期待吧~");
                        }else{
                            listener.onAddItemSelected(position,person);
                        }
                    }
                }
            });
        }


    }


    /**
     * Holds the two image views found once per inflated row: the slot icon and the stand image.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_wardrobe_icon, img_item_selected_wardrobe;

        public ContentHolder(View itemView) {
            super(itemView);

            img_item_wardrobe_icon = itemView.findViewById(R.id.img_item_wardrobe_icon);
            img_item_selected_wardrobe = itemView.findViewById(R.id.img_item_selected_wardrobe);
        }
    }


    /**
     * While this is null, tapping a row does nothing, and no toast is shown either.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {

        /**
         * 某个item被选中时触发
         *
         * @param position item对应的下标
         */
        boolean onItemSelected(int position, Object data, boolean isOnFocus);

        /**
         * Receives the tapped row's adapter index and its Entity_ModuleClothing. The adapter
         * ignores the returned boolean.
         */
        boolean onAddItemSelected(int position, Object person);
    }

}
