/*
 * Shows a list of poster entries, one per selected place. Each row shows the first point's image
 * as its cover, an optional crew name label, the place name and a nested list of that place's
 * points. setData replaces the backing list and redraws all rows. Each bind builds a new nested
 * Adapter_CaptureBackgroundTime from a copy of the point list. Tapping a row passes its position,
 * its entry and the entry's isOnFocus flag to the listener.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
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
import com.calnonor.app.datamodel.AvatarScriptSelPlaceResponse;
import com.calnonor.app.datamodel.AvatarSelfieBackgroundResponse;
import com.calnonor.app.datamodel.Point;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_CaptureBackgroundTime;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MyPoster extends RecyclerView.Adapter {

    /**
     * setData refills the adapter's own list, and null or empty input leaves it empty so that no
     * rows are shown.
     */
    private List<AvatarScriptSelPlaceResponse> list = new ArrayList<AvatarScriptSelPlaceResponse>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_MyPoster(Context context) {
        mCtx = context;
    }

    public void setData(List<AvatarScriptSelPlaceResponse> bean) {
        if (list == null) {
            list = new ArrayList<AvatarScriptSelPlaceResponse>();
        } else {
            list.clear();
        }

        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }

        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_poster, parent, false);
        // This adapter creates only ContentHolder, so the cast in onBindViewHolder always matches.
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // getItemCount returns 0 when the list is empty, so any position bound here is a valid
            // index.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AvatarScriptSelPlaceResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Only the first point's image becomes the cover. Without points, any earlier load is
            // cleared and the empty placeholder is shown.
            if (person.getPointList()!=null&&person.getPointList().size()>0) {
                Glide.with(mCtx).load(person.getPointList().get(0).getImgUrl())
                        .placeholder(R.drawable.item_empty_ffffff)
                        .error(R.drawable.item_empty_ffffff)
                        .into(mHolder.item_img_captureCover);
            } else {
                // Clearing the Glide request for the view stops an earlier load, started for a
                // recycled row, from later replacing the placeholder.
                Glide.with(mCtx).clear(mHolder.item_img_captureCover);
                mHolder.item_img_captureCover.setImageResource(R.drawable.item_empty_ffffff);
            }

            // A blank crew name hides the whole name background rather than just the text, so no
            // empty label box remains.
            if (StringUtil.isNotBlank(person.getCrewName())) {
                mHolder.rl_NameBg.setVisibility(View.VISIBLE);
                mHolder.item_tv_roomSetting_SceneName.setText(person.getCrewName());
            } else {
                mHolder.rl_NameBg.setVisibility(View.GONE);
            }

            mHolder.tv_item_posterName.setText(person.getPlaceName());

            // The label image is hidden on every bind, whatever the entry holds.
            mHolder.tv_dialog_item_label.setVisibility(View.GONE);
            // A new list on each bind gives the nested adapter its own list of the points,
            // separate from the entry's list object.
            List<Point> mList = new ArrayList<Point>();
            mList.clear();
            if (person.getPointList() != null && person.getPointList().size() > 0) {
                mList.addAll(person.getPointList());
                // A new nested adapter is created on every bind. When there are no points, the
                // nested list's adapter is removed.
                Adapter_CaptureBackgroundTime adapter = new Adapter_CaptureBackgroundTime(mCtx);
                mHolder.rec_item_List.setAdapter(adapter);
                adapter.setData(mList, 5);
            } else {
                mHolder.rec_item_List.setAdapter(null);
            }

            // The isOnFocus value is read when the row is clicked, not when it is bound, so a flag
            // changed in between is passed as it is at click time.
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

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Finds each child view once per inflated row, and binding then writes to these references.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final Layout_CustomRoundRelativeLayout item_scene_cover_bg;
        private final AppCompatImageView item_img_captureCover;
        private final AppCompatImageView tv_dialog_item_label;
        private final RecyclerView rec_item_List;
        private final RelativeLayout rl_recBg;
        private final RelativeLayout rl_NameBg;
        private AppCompatTextView tv_item_posterName;
        private final AppCompatTextView item_tv_roomSetting_SceneName;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_scene_cover_bg = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.item_scene_cover_bg);
            item_img_captureCover = (AppCompatImageView) itemView.findViewById(R.id.item_img_captureCover);
            tv_dialog_item_label = (AppCompatImageView) itemView.findViewById(R.id.tv_dialog_item_label);
            rec_item_List = (RecyclerView) itemView.findViewById(R.id.rec_item_List);
            rl_recBg = (RelativeLayout) itemView.findViewById(R.id.rl_recBg);
            rl_NameBg = (RelativeLayout) itemView.findViewById(R.id.rl_NameBg);
            tv_item_posterName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_posterName);
            item_tv_roomSetting_SceneName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_roomSetting_SceneName);

        }
    }

    /**
     * Four callbacks are declared, but rows in this adapter call only onItemSelectedItem and
     * ignore its boolean result.
     */
    public interface OnItemFocusListener {

        boolean onItemSelected(final int position, final Object item, final AvatarSelfieBackgroundResponse bean, int type);

        boolean onItemTimeClick(final int position, final int type, final Object item, boolean isFocus);

        boolean onItemImagePreview(int position, Object item, Point mPoint, View coverBg);

        boolean onItemSelectedItem(final int position, final Object item, boolean isFocus);
    }
}
