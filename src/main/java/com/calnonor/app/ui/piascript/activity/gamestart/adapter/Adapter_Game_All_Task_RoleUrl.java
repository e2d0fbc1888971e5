/*
 * Shows a list of image URLs as round-up avatar rows, one image per URL. setData copies the URLs
 * into the adapter's own list and redraws every row. Binding then loads each URL with Glide into
 * the row's image view. The default head icon is shown while the image loads and also when loading
 * fails, so a null or broken URL still shows an image. Rows have no click handling.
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
import com.calnonor.app.datamodel.PiaGameVideoResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Game_All_Task_RoleUrl extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds copies of the caller's URLs, so changes made after setData show only after setData is
     * called again.
     */
    private List<String> roleImgList = new ArrayList<>();
    private final Context mCtx;
    public Adapter_Game_All_Task_RoleUrl(Context context) {
        this.mCtx = context;
    }

    /**
     * A null list leaves the adapter empty. Every call redraws all rows through
     * notifyDataSetChanged.
     */
    public void setData(List<String> urlList) {
        if (this.roleImgList == null) {
            this.roleImgList = new ArrayList<>();
        } else {
            this.roleImgList.clear();
        }
        if (urlList != null) {
            this.roleImgList.addAll(urlList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_gamet_alltask_roleurl, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only a guard for the get call, since getItemCount reports 0 when the list is empty.
        if (roleImgList != null && roleImgList.size() > 0) {
            dealWithViewHolder(holder, position, roleImgList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the number of URLs.
        return (roleImgList != null && roleImgList.size() > 0) ? roleImgList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final String person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // Glide is tied to the context given to the constructor, so image loads follow that
            // context's lifecycle.
            Glide.with(mCtx).load(person).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.adaItem_pia_game_VideoCover);

        }
    }


    public interface OnItemFocusListener {
        /**
         * @param position 目标view在adapter中的位置
         */
        boolean onItemSelected(final int position, final int type, final Object item, List<PiaGameVideoResponse> piaGameVideoResponse, boolean isClick);
    }

    /**
     * Holds the single image view found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_game_VideoCover;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_pia_game_VideoCover = itemView.findViewById(R.id.adaItem_pia_game_VideoCover);
        }
    }
}
