/*
 * Draws the small role images in a room card's strip from a list of URL strings.
 * Adapter_Dialog_Script_Room creates one of these on each bind and feeds it through setData.
 * setData copies the strings and redraws. Each bind loads its URL cropped to the view and rounded
 * at the corners, or collapses the image for a blank string. Unlike Adapter_Game_RoleList, it sets
 * no placeholder or error image, so the view stays empty until the load finishes.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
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
import com.calnonor.app.R;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧本-角色适配器
 */
public class Adapter_Game_Role_RoomList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Own copy of the URLs, so the room adapter can clear and refill its shared scratch list after
     * setData without changing what this adapter shows.
     */
    private List<String> imageModBeanArrayList = new ArrayList<>();
    private OnItemFocusListener listener;
    private String imgUrl;

    public Adapter_Game_Role_RoomList(Context context) {
        mCtx = context;
    }

    /**
     * Null mData leaves the list empty. notifyDataSetChanged redraws every item in the strip.
     */
    public void setData(List<String> mData) {
        if (imageModBeanArrayList == null) {
            imageModBeanArrayList = new ArrayList<>();
        } else {
            imageModBeanArrayList.clear();
        }
        if (mData != null) {
            imageModBeanArrayList.addAll(mData);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_game_role_roomlist, parent, false);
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
        // Returns 0 when empty, so binds only see positions inside the list.
        return (imageModBeanArrayList != null && imageModBeanArrayList.size() > 0) ? imageModBeanArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final String person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {


                if (StringUtil.isNotBlank(person)) {
                    holder.adaItem_pia_script_IpCover.setVisibility(View.VISIBLE);
                    Glide.with(mCtx)
                            .load(person)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(mCtx,6))))
                            .into(holder.adaItem_pia_script_IpCover);
                } else {
                    // GONE, so a blank URL takes no room in the strip.
                    holder.adaItem_pia_script_IpCover.setVisibility(View.GONE);
                }

            }
        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final long id, final Object item, boolean isInitVOD);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_script_IpCover;
        private final Layout_CustomRoundRelativeLayout rl_item_role_cover;


        public ViewHolder(View itemView) {
            super(itemView);
            rl_item_role_cover = itemView.findViewById(R.id.rl_item_role_cover);
            adaItem_pia_script_IpCover = itemView.findViewById(R.id.adaItem_pia_script_IpCover);
        }
    }
}
