/*
 * Shows a list of image URL strings as avatar thumbnails in a RecyclerView. setData copies the
 * caller's URLs into the adapter's own list and refreshes the whole view. Each bind loads the URL
 * at that position through Glide, with the default head icon as placeholder and error image, and
 * hides the image when the string is blank.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Game_Unlock_RoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy, cleared and refilled by setData; its entries are URL strings, not
     * image beans.
     */
    private List<String> imageModBeanArrayList = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;
    private String imgUrl;

    public Adapter_Game_Unlock_RoleList(Context context){
        mCtx = context;
    }
    //填充数据
    public void setData(List<String> imageModBeans) {
        if (this.imageModBeanArrayList == null) {
            this.imageModBeanArrayList = new ArrayList<>();
        } else {
            this.imageModBeanArrayList.clear();
        }
        // Null input leaves the list empty, so getItemCount returns 0 after the notify. Null
        // entries inside a non-null list are copied as well.
        if (imageModBeans != null){
            this.imageModBeanArrayList.addAll(imageModBeans);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view        = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_game_unlock_rolelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (imageModBeanArrayList != null && imageModBeanArrayList.size() > 0) {
            dealWithViewHolder(holder,position,imageModBeanArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty both report zero rows.
        return imageModBeanArrayList != null && imageModBeanArrayList.size() > 0 ? imageModBeanArrayList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatImageView    adaItem_pia_script_IpCover;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_pia_script_IpCover = (AppCompatImageView)itemView.findViewById(R.id.adaItem_pia_script_IpCover);
        }
    }
    /**
     * Only holders created by this adapter's onCreateViewHolder pass the instanceof check. A blank
     * string hides the image with GONE, which also frees its space; a non-blank one sets it
     * visible again in case a recycled holder had been hidden. A null entry leaves the holder
     * untouched.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final String person) {
        if (mHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder)mHolder;
            if (person != null) {
                if (StringUtil.isNotBlank(person)) {
                    holder.adaItem_pia_script_IpCover.setVisibility(View.VISIBLE);
                    Glide.with(mCtx)
                            .load(person)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.adaItem_pia_script_IpCover);
                }else{
                    holder.adaItem_pia_script_IpCover.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener){
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener{
        boolean onItemSelected(final int position, final long piaDramaId, final Object model, boolean result);
    }
}
