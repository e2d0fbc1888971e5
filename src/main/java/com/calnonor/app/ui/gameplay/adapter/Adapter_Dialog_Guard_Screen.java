/*
 * Lists house backgrounds in a RecyclerView. Each row shows a name, a cover image loaded with
 * Glide, and a frame drawable that marks the item whose isOnFocus flag is set. setData copies the
 * items into the adapter's own list and redraws all rows, and dealWithViewHolder styles each bound
 * row and sets its click handler. A click sends the position, the constant 0, the item and its
 * focus flag to the listener from setSelectedListener. The adapter never sets the flag, so the
 * frame moves only after the caller updates the items and rebinds.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_HouseBackgroundList;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置守护背景
 */
public class Adapter_Dialog_Guard_Screen extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    
    private final Context mCtx;
    /**
     * Owned by the adapter and empty until setData, so getItemCount starts at 0.
     */
    private List<Entity_HouseBackgroundList> list = new ArrayList<>();
    
    /**
     * Null until setSelectedListener is called, and clicks are ignored while it stays null.
     */
    private OnItemFocusListener listener;
    
    
    public Adapter_Dialog_Guard_Screen(Context context) {
        mCtx = context;
    }
    
    /**
     * Clears and refills the same list, so the adapter never holds the caller's list. A null
     * argument gives an empty list, and notifyDataSetChanged rebinds all rows.
     */
    public void setData(List<Entity_HouseBackgroundList> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null)
            list.addAll(bean);
        notifyDataSetChanged();
    }
    
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_guard_screen, parent, false);
        return new ViewHolder(view);
    }
    
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }
    
    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0)
            return list.size();
        return 0;
    }
    
    
    //进行绑定数据的处理工作
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_HouseBackgroundList person) {
        
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            
            holder.item_tv_sceneName.setText(person.getBackgroundName());
            
            // Each branch sets a background, so a recycled row does not keep the
            // bg_item_radio_ff3f42_line_6dp frame of an item that was focused earlier.
            if (person.isOnFocus()) {
                holder.cl_item_img_bg.setBackgroundResource(R.drawable.bg_item_radio_ff3f42_line_6dp);
            } else {
                holder.cl_item_img_bg.setBackgroundResource(R.drawable.bg_item_radio_guard_bg_no_6dp);
            }
            
            // icon_default_headicon shows while the cover loads and stays in place if loading
            // fails or the URL is null.
            Glide.with(mCtx).load(person.getCover()).placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(holder.item_img_screenCover);
            
            
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The fourth argument is the item's focus flag as read when the click
                        // happens, so the listener learns whether the clicked background was
                        // already the focused one.
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                    
                }
            });
        }
        
    }
    
    
    /**
     * Replaces any earlier listener. Passing null stops click reporting.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }
    
    /**
     * 定义一个接口
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int originEntity, final Object position1, boolean isSetInformation);
    }
    
    /**
     * 普通的视图view
     */
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_sceneName;
        private final AppCompatImageView item_img_screenCover;
        private final ConstraintLayout cl_item_img_bg;
        
        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_sceneName = itemView.findViewById(R.id.item_tv_sceneName);
            item_img_screenCover = itemView.findViewById(R.id.item_img_screenCover);
            cl_item_img_bg = itemView.findViewById(R.id.cl_item_img_bg);
        }
    }
    
}
