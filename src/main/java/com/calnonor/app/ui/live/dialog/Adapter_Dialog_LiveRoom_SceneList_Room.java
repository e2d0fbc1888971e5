/*
 * Shows scene entries as tiles with a cover image and a name in a RecyclerView, and highlights any
 * entry whose focus flag is set. The caller fills the list with setData, which replaces the
 * contents and redraws every row. onBindViewHolder passes each entry to dealWithViewHolder, which
 * sets the name colour, the overlay, the cover image and the click handler. Selection is not
 * decided here: a click only hands the position, the entry and its focus flag to the listener from
 * setSelectedListener, so the caller must change the flags and call setData again to move the
 * highlight.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_LiveRoom_SceneList_Room extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //Context
    private final Context mCtx;
    /**
     * The adapter's own list: setData copies the caller's entries into it, so later changes to the
     * caller's list are not shown until setData runs again.
     */
    private List<Entity_EnvModel> contributionList = new ArrayList<>();

    public Adapter_Dialog_LiveRoom_SceneList_Room(Context mContext) {
        mCtx = mContext;
    }

    /**
     * Clears and refills the same list instead of replacing it. A null argument leaves the list
     * empty, so no rows are shown.
     */
    public void setData(List<Entity_EnvModel> contributionBean) {
        if (contributionList == null) {
            contributionList = new ArrayList<>();
        } else {
            contributionList.clear();
        }
        if (contributionBean != null) {
            this.contributionList.addAll(contributionBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_live_room_scene_list, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount reports zero for an empty list, so this guard only keeps get from running
        // with no data.
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(holder, position, contributionList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return contributionList != null && contributionList.size() > 0 ? contributionList.size() : 0;
    }

    /**
     * Both the focus and non-focus branches set the colour and the overlay, because holders are
     * reused across entries and must not keep a previous entry's look.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_EnvModel person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                if (person.isOnFocus()) {
                    holder.tv_item_pia_script_Ip_Name.setTextColor(Color.parseColor("#272E36"));
                    holder.rl_mantle.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_item_pia_script_Ip_Name.setTextColor(Color.parseColor("#AFB7C5"));
                    holder.rl_mantle.setVisibility(View.GONE);
                }
                // Cancels any load still running for the entry this reused view showed before,
                // then resets the view to the default drawable. That drawable stays when the id is
                // zero or below or when no URL passes the link check.
                Glide.with(mCtx).clear(holder.adaItem_pia_script_IpCover);
                holder.adaItem_pia_script_IpCover.setImageResource(R.drawable.item_empty_afb7c5);
                if (person.getEnvModelId() > 0) {
                    List<Entity_Image> imageList = person.getImageList();
                    // Each URL that passes the link check starts a load into the same view, and
                    // Glide replaces an earlier request on a view, so the last legal URL is the
                    // one shown. For example, with URLs [bad, a, b], a is requested and then
                    // replaced by b.
                    for (int i = 0; i < imageList.size(); i++) {
                        if (StringUtil.isLegalLink(imageList.get(i).getImageUrl())) {
                            Glide.with(mCtx).load(imageList.get(i).getImageUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(holder.adaItem_pia_script_IpCover);
                        }
                    }
                }
                holder.tv_item_pia_script_Ip_Name.setText(person.getEnvName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // fromWhere is always 0 from this adapter, isCheck is the focus flag
                            // as it was at bind time, and the listener's boolean result is
                            // ignored.
                            listener.onItemSelected(position, 0, person, person.isOnFocus());
                        }
                    }
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView adaItem_pia_script_IpCover;
        private final RelativeLayout crl_item_img_bg;
        private final RelativeLayout rl_mantle;
        private final AppCompatTextView tv_item_pia_script_Ip_Name;


        public ViewHolder(View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            adaItem_pia_script_IpCover = itemView.findViewById(R.id.adaItem_pia_script_IpCover);
            tv_item_pia_script_Ip_Name = itemView.findViewById(R.id.tv_item_pia_script_Ip_Name);
            rl_mantle = itemView.findViewById(R.id.rl_mantle);
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int fromWhere, Object object, boolean isCheck);
    }

    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }
}
