/*
 * Binds a list of LivePersonModelListBean entries to cards inflated from
 * adapter_item_live_role_change_list, each with a cover image, a name and a mask view. Callers
 * pass a list to setData, which copies it into the adapter's own list and redraws. RecyclerView
 * then calls onBindViewHolder, which hands each bean to dealWithViewHolder. A focused bean is
 * drawn larger, with the mask visible and a darker name color. Clicks go to the
 * OnItemFocusListener set through setSelectedListener; the adapter never changes the focus flag
 * itself.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.LivePersonModelListBean;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Selectd_LiveRoom_ChangeList_Room extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the data. setData replaces its contents, so later changes to the
     * caller's list are not seen until setData is called again. The beans themselves are shared,
     * so a changed focus flag shows after the next rebind.
     */
    private List<LivePersonModelListBean> contributionList = new ArrayList<>();
    private final Context mCtx;

    private OnItemFocusListener listener;

    public Adapter_Selectd_LiveRoom_ChangeList_Room(Context context) {
        mCtx = context;
    }

    /**
     * A null argument leaves the list empty, so no rows are shown. notifyDataSetChanged rebinds
     * every row, and this is how a focus change made by the listener's owner becomes visible.
     */
    public void setData(List<LivePersonModelListBean> contributionBean) {
        if (contributionList == null) {
            contributionList = new ArrayList<>();
        } else {
            contributionList.clear();
        }
        if (contributionBean != null) {
            contributionList.addAll(contributionBean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_live_role_change_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(holder, position, contributionList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (contributionList != null && contributionList.size() > 0) ? contributionList.size() : 0;
    }

    /***设置显示数据*/
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final LivePersonModelListBean person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                String imgUrlCover = null;
                // Every entry is scanned and the last one whose image type equals 20 supplies the
                // cover url. With no such entry the url stays null.
                if (person.getImageModList() != null && person.getImageModList().size() > 0){
                    for (int i = 0; i < person.getImageModList().size(); i++) {
                        if (person.getImageModList().get(i).getImageType() == 20) {
                            imgUrlCover=person.getImageModList().get(i).getImageUrl();
                        }
                    }
                }
                // With a null url Glide shows the default head icon, which is set as both the
                // placeholder and the error image. This also replaces any image left over from the
                // view's previous item.
                Glide.with(mCtx).load(imgUrlCover)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.adaItem_pia_live_RoleCover);
                holder.item_tv_change_name.setText(person.getPersonModelName());
                // The cast needs the cover frame's parent in the item layout to be a
                // RelativeLayout. Both branches below set size, mask and text color, so a recycled
                // holder never keeps the previous item's look.
                RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)holder.item_rl_change_cover.getLayoutParams();

                if (person.isOnFocus() ) {
                    // The focused size is 150x200 dp and the unfocused size is 120x160 dp, both
                    // 3:4. DisplayUtil.dip2px converts them to pixels.
                    layoutParams.width= DisplayUtil.dip2px(mCtx,150);
                    layoutParams.height= DisplayUtil.dip2px(mCtx,200);
                    holder.rl_mantle.setVisibility(View.VISIBLE);
                    holder.item_tv_change_name.setTextColor(Color.parseColor("#272E36"));
                } else {
                    layoutParams.width= DisplayUtil.dip2px(mCtx,120);
                    layoutParams.height= DisplayUtil.dip2px(mCtx,160);
                    holder.rl_mantle.setVisibility(View.INVISIBLE);
                    holder.item_tv_change_name.setTextColor(Color.parseColor("#afb7c5"));
                }
                holder.item_rl_change_cover.setLayoutParams(layoutParams);

                // The handler sends the bean, its focus flag at click time and a resid of 0. The
                // listener's boolean result is ignored.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position,0, person, person.isOnFocus());
                        }
                    }
                });
            }
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * model is the clicked bean typed as Object, so the receiver has to cast it.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int resid, final Object model, boolean flag);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout item_rl_change_cover;
        private final AppCompatImageView adaItem_pia_live_RoleCover;
        private final RelativeLayout rl_mantle;
        private final AppCompatTextView item_tv_change_name;

        public ViewHolder(@NonNull  View itemView) {
            super(itemView);
            item_rl_change_cover= itemView.findViewById(R.id.item_rl_change_cover);
            adaItem_pia_live_RoleCover = itemView.findViewById(R.id.adaItem_pia_live_RoleCover);
            rl_mantle = itemView.findViewById(R.id.rl_mantle);
            item_tv_change_name = itemView.findViewById(R.id.item_tv_change_name);
        }
    }
}
