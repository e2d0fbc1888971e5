/*
 * Binds background posters, each an AvatarSelfieBackgroundResponse, into rows that show a cover
 * image loaded by Glide, a name, a VIP badge and a nested list of time chips. setData replaces the
 * adapter's list. On each bind, the row's frame reflects the item's focus flag, and a new
 * Adapter_CaptureBackgroundTime is attached to the row's inner RecyclerView. A tap on the row
 * calls onItemSelectedItem on the one registered listener. The adapter leaves focus changes to the
 * caller, who must update the items and call setData to redraw.
 */
package com.calnonor.app.ui.modelling.activity.capture.adapter;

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
import com.calnonor.app.datamodel.AvatarSelfieBackgroundResponse;
import com.calnonor.app.datamodel.Point;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_CapturePoster extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<AvatarSelfieBackgroundResponse> list;

    public Adapter_CapturePoster(Context ctx) {
        list = new ArrayList<>();
        this.mCtx = ctx;
    }

    /**
     * Copies the entries into the adapter's own list. A null or empty argument empties the
     * adapter, and every row is rebound afterwards.
     */
    public void setData(List<AvatarSelfieBackgroundResponse> bean) {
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_poster, parent, false);
        return new Adapter_CapturePoster.ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            Adapter_CapturePoster.ContentHolder mHolder = (Adapter_CapturePoster.ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(final Adapter_CapturePoster.ContentHolder mHolder, final int position, final AvatarSelfieBackgroundResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {

            // Only the row's frame changes with focus, and one of the two branches always resets
            // it on a recycled row.
            if (person.isOnFocus()) {
                //选中状态
                mHolder.itemView.setBackgroundResource(R.drawable.bg_item_radio_4c4672_line_6dp);
            } else {
                //未选中状态
                mHolder.itemView.setBackgroundResource(R.drawable.bg_item_radio_ai_no_6dp);
            }
            // The same blank drawable is shown while loading and on failure, so a recycled row
            // does not keep the previous poster's cover while the new one loads.
            Glide.with(mCtx)
                    .load(person.getImgUrl())
                    .placeholder(R.drawable.item_empty_ffffff)
                    .error(R.drawable.item_empty_ffffff)
                    .into(mHolder.item_img_captureCover);
            mHolder.item_tv_roomSetting_SceneName.setText(person.getName());
            // Only the exact string VIP shows the badge, compared case-sensitively. A null label
            // hides it because equals is called on the literal.
            if ("VIP".equals(person.getLabel())) {
                mHolder.tv_dialog_item_label.setVisibility(View.VISIBLE);
            } else {
                mHolder.tv_dialog_item_label.setVisibility(View.GONE);
            }
            // The points are copied before being handed on, and a fresh inner adapter is made on
            // every bind. With no points the inner adapter is removed.
            List<Point> pointList = new ArrayList<>();
            pointList.clear();
            if (person.getPointList() != null && person.getPointList().size() > 0) {
                pointList.addAll(person.getPointList());
                Adapter_CaptureBackgroundTime adapter_captureBackgroundTime = new Adapter_CaptureBackgroundTime(mCtx);
                mHolder.rec_item_List.setAdapter(adapter_captureBackgroundTime);
                // The draw type passed here is stored by the inner adapter along with the copied
                // points.
                adapter_captureBackgroundTime.setData(pointList, 5);
            } else {
                // Clearing the inner adapter stops a recycled row from showing chips left from
                // another poster.
                mHolder.rec_item_List.setAdapter(null);
            }
            //item 点击事件
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Calls onItemSelectedItem with the bind-time position, the poster and its
                        // focus flag; the boolean result is ignored.
                        listener.onItemSelectedItem(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    private Adapter_CapturePoster.OnItemFocusListener listener;

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * view tree each time.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout item_scene_cover_bg;
        private final RecyclerView rec_item_List;
        private final AppCompatImageView item_img_captureCover;
        private final RelativeLayout rl_recBg;
        private final AppCompatTextView item_tv_roomSetting_SceneName;
        private final AppCompatImageView tv_dialog_item_label;
        private final RelativeLayout rl_NameBg;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_scene_cover_bg = itemView.findViewById(R.id.item_scene_cover_bg);
            item_img_captureCover = itemView.findViewById(R.id.item_img_captureCover);
            tv_dialog_item_label = itemView.findViewById(R.id.tv_dialog_item_label);
            rec_item_List = itemView.findViewById(R.id.rec_item_List);
            rl_recBg = itemView.findViewById(R.id.rl_recBg);
            rl_NameBg = itemView.findViewById(R.id.rl_NameBg);
            item_tv_roomSetting_SceneName = itemView.findViewById(R.id.item_tv_roomSetting_SceneName);
        }
    }

    public void setSelectedListener(Adapter_CapturePoster.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Callbacks the caller implements in full; in this adapter a tap on a row goes to
     * onItemSelectedItem.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object list, AvatarSelfieBackgroundResponse onFocus, int type);

        boolean onItemImagePreview(int position, Object point, Point list, View iv);

        boolean onItemSelectedItem(int position, Object point, boolean onFocus);

        boolean onItemTimeClick(int position, int Type, Object point, boolean onFocus);
    }
}
