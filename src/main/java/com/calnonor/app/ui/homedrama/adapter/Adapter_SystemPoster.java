/*
 * Shows a list of script places as poster cards in a RecyclerView. setData replaces the adapter's
 * own list and redraws every card. Binding a card loads the first point's image as the cover with
 * Glide and shows the place name. It shows the crew name banner only for a non-blank crew name,
 * and fills a nested RecyclerView with the place's points through a fresh
 * Adapter_CaptureBackgroundTime. A tap on a card passes the position, the place and its focus flag
 * to the listener from setSelectedListener, if one is set.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptSelPlaceResponse;
import com.calnonor.app.datamodel.AvatarSelfieBackgroundResponse;
import com.calnonor.app.datamodel.Point;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_CaptureBackgroundTime;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SystemPoster extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Owned by the adapter: setData copies entries in rather than keeping the caller's list, so
     * later changes to the caller's list show only after setData runs again.
     */
    private List<AvatarScriptSelPlaceResponse> list = new ArrayList<>();
    /**
     * Null until setSelectedListener is called; taps on cards do nothing while it is null.
     */
    private OnItemFocusListener listener;


    public Adapter_SystemPoster(Context context) {
        mCtx = context;

    }

    /**
     * Empties the current list, then copies in bean only when it is non-null and non-empty, then
     * rebinds every row; passing null or an empty list leaves no cards.
     */
    public void setData(List<AvatarScriptSelPlaceResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_poster, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list == null || list.size() <= 0) {
            return;
        }
        dealWithViewHolder((ContentHolder) holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * When person is null, nothing is bound, so a recycled holder keeps the views of the place it
     * showed before.
     */
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarScriptSelPlaceResponse person) {
        if (mHolder == null) return;

        if (person != null) {
            // The cover comes from the first point; without points Glide shows the error drawable
            String coverUrl = (person.getPointList() != null && person.getPointList().size() > 0)
                    ? person.getPointList().get(0).getImgUrl() : null;
            Glide.with(mCtx)
                    .load(coverUrl)
                    .placeholder(R.drawable.item_empty_ffffff)
                    .error(R.drawable.item_empty_ffffff)
                    .into(mHolder.item_img_captureCover);

            mHolder.tv_item_posterName.setText(person.getPlaceName());
            // The label icon is hidden on every poster card.
            mHolder.tv_dialog_item_label.setVisibility(View.GONE);


            // Both branches set the banner's visibility, so a recycled card never keeps an earlier
            // place's crew name on screen.
            if (StringUtil.isNotBlank(person.getCrewName())) {
                mHolder.rl_NameBg.setVisibility(View.VISIBLE);
                mHolder.item_tv_roomSetting_SceneName.setText(person.getCrewName());
            } else {
                mHolder.rl_NameBg.setVisibility(View.GONE);

            }


            // The points are copied into a new list for the nested adapter; setData also receives
            // the constant 5, which is passed along unchanged and whose meaning is decided by
            // Adapter_CaptureBackgroundTime.
            List<Point> list = new ArrayList<>();
            list.clear();
            if (person.getPointList() != null && person.getPointList().size() > 0) {
                list.addAll(person.getPointList());
                // A new inner adapter is created on every bind, so a recycled card shows only the
                // points of the place now bound to it.
                Adapter_CaptureBackgroundTime time = new Adapter_CaptureBackgroundTime(mCtx);
                mHolder.rec_item_List.setAdapter(time);
                time.setData(list, 5);

            } else {
                // Removing the inner adapter keeps a recycled card from showing another place's
                // points when this place has none.
                mHolder.rec_item_List.setAdapter(null);
            }


            // position and person are fixed when the card is bound, while isOnFocus is read only
            // when the tap happens.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelectedItem(position, person, person.isOnFocus());
                    }

                }
            });
        }

    }

    /**
     * Replaces any earlier listener; passing null stops tap callbacks.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Looks up each child view once per inflated card so later binds reuse the references.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout item_scene_cover_bg;
        private final AppCompatImageView item_img_captureCover;
        private final AppCompatImageView tv_dialog_item_label;
        private final RecyclerView rec_item_List;
        private final RelativeLayout rl_recBg;
        private final RelativeLayout rl_NameBg;
        private final AppCompatTextView item_tv_roomSetting_SceneName;
        private AppCompatTextView tv_item_posterName;


        public ContentHolder(View itemView) {
            super(itemView);
            item_scene_cover_bg = itemView.findViewById(R.id.item_scene_cover_bg);
            item_img_captureCover = itemView.findViewById(R.id.item_img_captureCover);
            tv_dialog_item_label = itemView.findViewById(R.id.tv_dialog_item_label);
            rec_item_List = itemView.findViewById(R.id.rec_item_List);
            rl_recBg = itemView.findViewById(R.id.rl_recBg);
            rl_NameBg = itemView.findViewById(R.id.rl_NameBg);
            tv_item_posterName = itemView.findViewById(R.id.tv_item_posterName);
            item_tv_roomSetting_SceneName = itemView.findViewById(R.id.item_tv_roomSetting_SceneName);
        }
    }


    /**
     * Of these callbacks this adapter calls only onItemSelectedItem, and it does not read the
     * boolean that call returns.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object object, AvatarSelfieBackgroundResponse bean, int type);

        boolean onItemSelectedItem(int position, Object object, boolean isSelected);


        boolean onItemImagePreview(int position, Object object, Point bg, View view);

        boolean onItemTimeClick(int position, int allposition, Object object, boolean isSelected);
    }


}
