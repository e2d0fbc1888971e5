/*
 * Shows a list of image URLs, each loaded by Glide into one image view with a centre crop and 6 dp
 * rounded corners. The owner passes the URL list to setData, and onBindViewHolder hands each URL
 * to dealWithViewHolder, which shows or hides the image. Adapter_Dialog_Im_Script_Room uses it as
 * the role-image strip of each room card and builds a new instance on every bind.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Game_Role_Im_RoomList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private final  Context mCtx;
    private        OnItemFocusListener listener;
    private String                    imgUrl;
    private List<String> imageModBeanArrayList = new ArrayList<>();
    
    public Adapter_Game_Role_Im_RoomList(Context context) {
        mCtx = context;
    }
    
    /**
     * Clears the held list and copies the given URLs in; a null argument leaves zero images.
     */
    public void setData(List<String> imageModBeans) {
        if (imageModBeanArrayList == null) {
            imageModBeanArrayList = new ArrayList<>();
        } else {
            imageModBeanArrayList.clear();
        }
        if (imageModBeans != null) {
            imageModBeanArrayList.addAll(imageModBeans);
        }
        notifyDataSetChanged();
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_game_role_im_roomlist, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (imageModBeanArrayList != null && imageModBeanArrayList.size() > 0) {
            dealWithViewHolder(holder, position, imageModBeanArrayList.get(position));
        }
    }
    
    @Override
    public int getItemCount() {
        // Reports 0 for a null or empty list, matching the guard in onBindViewHolder.
        return (imageModBeanArrayList != null && imageModBeanArrayList.size() > 0) ? imageModBeanArrayList.size() : 0;
    }
    
    private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position, final String person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // A null URL returns before touching the view, so the holder keeps its previous image
            // and visibility; an empty string hides the image instead.
            if (person == null) {
                return;
            }
            if (!TextUtils.isEmpty(person)) {
                // Visibility is set back to VISIBLE because a recycled holder may have been hidden
                // by an earlier empty URL.
                holder.adaItem_pia_script_IpCover.setVisibility(View.VISIBLE);
                // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
                // image. The 6 dp radius is converted to pixels by
                // Layout_CustomRoundRelativeLayout.dip2px for the current screen density.
                Glide.with(mCtx).load(person).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(Layout_CustomRoundRelativeLayout.dip2px(mCtx, 6.0F)))).into(holder.adaItem_pia_script_IpCover);
            } else {
                holder.adaItem_pia_script_IpCover.setVisibility(View.GONE);
            }
        }
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        
        private final AppCompatImageView adaItem_pia_script_IpCover;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_pia_script_IpCover = itemView.findViewById(R.id.adaItem_pia_script_IpCover);
        }
        
    }
    
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
    
    public interface OnItemFocusListener {
        
        boolean onItemSelected(final int itemPosition, final long id, final Object obj, boolean isSelected);
        
    }
    
}
