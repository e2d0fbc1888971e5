/*
 * Shows each script place as a card with a cover image from its first point, an optional crew
 * name, the place name and a nested list of its points. setData copies the places into the
 * adapter's list and refreshes everything. onBindViewHolder passes each place to
 * dealWithViewHolder, which fills the ContentHolder and builds a new Adapter_CaptureBackgroundTime
 * from the place's points. Tapping a card reports the place through onItemSelectedItem of the
 * listener set by setSelectedListener.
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

public class Adapter_ScriptPoster extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<AvatarScriptSelPlaceResponse> list = new ArrayList<>();

    public void setData(List<AvatarScriptSelPlaceResponse> bean) {
        // Old items are always removed first, so a null or empty argument leaves the adapter with
        // no cards.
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

    public Adapter_ScriptPoster(Context ctx) {
        this.mCtx = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_poster, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The cast relies on onCreateViewHolder building only ContentHolder instances, and
            // getItemCount returning 0 for an empty list keeps list.get from running with no data.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AvatarScriptSelPlaceResponse person) {
        if (mHolder == null) return;
        // A null place sets nothing, so the recycled holder keeps whatever it last displayed.
        if (person != null) {

            // The cover is the first point's image; with no points the error drawable is shown.
            Glide.with(mCtx)
                    .load(person.getPointList() != null && person.getPointList().size() > 0
                            ? person.getPointList().get(0).getImgUrl() : null)
                    .placeholder(R.drawable.item_empty_ffffff)
                    .error(R.drawable.item_empty_ffffff)
                    .into(mHolder.item_img_captureCover);
            // A blank crew name hides the whole name background, not just the text.
            if (StringUtil.isNotBlank(person.getCrewName())) {
                mHolder.rl_NameBg.setVisibility(View.VISIBLE);
                mHolder.item_tv_roomSetting_SceneName.setText(person.getCrewName());
            } else {
                mHolder.rl_NameBg.setVisibility(View.GONE);
            }
            // The place name is set on every bind, even when blank, so a recycled card never keeps
            // an earlier name.
            mHolder.tv_item_posterName.setText(person.getPlaceName());
            // The label image is hidden on every bind.
            mHolder.tv_dialog_item_label.setVisibility(View.GONE);

            // The nested adapter gets its own copy of the points, so later changes to the place's
            // point list do not reach it.
            List<Point> list = new ArrayList<>();
            list.clear();
            if (person.getPointList() != null && person.getPointList().size() > 0) {
                list.addAll(person.getPointList());
                // When the place has points, a fresh nested adapter replaces whatever a recycled
                // holder had attached. Without points the nested adapter is removed.
                Adapter_CaptureBackgroundTime adapter = new Adapter_CaptureBackgroundTime(mCtx);
                mHolder.rec_item_List.setAdapter(adapter);
                adapter.setData(list, 5);
            } else {
                mHolder.rec_item_List.setAdapter(null);
            }
            // The handler keeps the bind-time position but reads the listener and the place's
            // focus flag only when the card is tapped.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemSelectedItem(position, person, person.isOnFocus());
                }
            });

        }
    }

    /**
     * Can be called before or after binding, because the field is read on each click.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    private OnItemFocusListener listener;

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object object, AvatarSelfieBackgroundResponse info, int Type);

        boolean onItemImagePreview(final int position, final Object event, Point object, View view);

        boolean onItemTimeClick(int currentPosition, final int point_Index, Object object, boolean onFocus);

        /**
         * The card click calls this callback and ignores its boolean result.
         */
        boolean onItemSelectedItem(final int position, final Object object, boolean onFocus);
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        //背景布局
        private final Layout_CustomRoundRelativeLayout item_scene_cover_bg;
        //封面  文字  标题
        private final AppCompatImageView item_img_captureCover,tv_dialog_item_label;
        private final AppCompatTextView item_tv_roomSetting_SceneName;
        private AppCompatTextView tv_item_posterName;
        private final RecyclerView rec_item_List;
        private final RelativeLayout rl_recBg,rl_NameBg;

        /**
         * Views are looked up once here so that binding a recycled card only sets values.
         */
        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_scene_cover_bg = itemView.findViewById(R.id.item_scene_cover_bg);
            item_img_captureCover = itemView.findViewById(R.id.item_img_captureCover);
            tv_dialog_item_label = itemView.findViewById(R.id.tv_dialog_item_label);
            rec_item_List =  itemView.findViewById(R.id.rec_item_List);
            rl_recBg =  itemView.findViewById(R.id.rl_recBg);
            rl_NameBg =  itemView.findViewById(R.id.rl_NameBg);
            tv_item_posterName = itemView.findViewById(R.id.tv_item_posterName);
            item_tv_roomSetting_SceneName = itemView.findViewById(R.id.item_tv_roomSetting_SceneName);
        }
    }


}
