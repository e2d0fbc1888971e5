/*
 * Binds feed records to cards that each show a cover, a type badge, a description, names and a
 * like counter. Every bind first hides the like counter and sets a colour filter on the cover that
 * is full colour when isFind is 1 and grey otherwise. dataType 5, 6 and 7 then fill the remaining
 * views, and these branches differ only in the badge text. The card, the like counter and the more
 * button send taps to the single listener registered through setSelectedListener. The more button
 * also reports where it sits on screen.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_My_Selfie_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Owned by the adapter. setData copies elements into it and does not keep the caller's list.
     */
    private List<AvatarFindDataResponse> piaDramaListArrayList = new ArrayList<>();
    private OnItemFocusListener listener;

    /**
     * onItemMoreClick receives the more button's screen position, the button and the capture
     * background view. onItemSelected receives a child code: 0 for a card tap and 1 for a
     * like-counter tap.
     */
    public interface OnItemFocusListener {
        boolean onItemMoreClick(int position, Object item, int[] int_items, View view, View captureBg);

        boolean onItemSelected(final int position, final int position_child, final Object item, boolean state);
    }

    public Adapter_My_Selfie_List(Context context) {
        mCtx = context;
    }

    /**
     * Unlike the script adapters, this one only checks for null. An empty list still clears every
     * row.
     */
    public void setData(List<AvatarFindDataResponse> bean) {
        if (this.piaDramaListArrayList == null) {
            this.piaDramaListArrayList = new ArrayList<>();
        } else {
            this.piaDramaListArrayList.clear();
        }
        if (null != bean) {
            this.piaDramaListArrayList.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_selfie, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null != piaDramaListArrayList && piaDramaListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Gives the same result as size(), including 0 for an empty list.
        return (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) ? piaDramaListArrayList.size() : 0;
    }

    @SuppressLint("SetTextI18n")
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, int position, AvatarFindDataResponse person) {
        if (mHolder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) mHolder;

            // 在数据绑定时强制重置点赞数字显影
            viewHolder.tv_item_LikeNum.setVisibility(View.GONE);

            // 动态置灰
            ColorMatrix matrix = new ColorMatrix();
            // isFind=1 正常
            if (person.getIsFind() == 1) {
                // ColorMatrix.setSaturation(1) keeps the original colours, and setSaturation(0)
                // turns the cover greyscale. Each bind sets a new filter, so a card that was
                // recycled from a grey item gets its colour back.
                matrix.setSaturation(1);//饱和度 1正常
            } else {
                matrix.setSaturation(0);//饱和度 0灰色
            }
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            viewHolder.img_item_findCover.setColorFilter(filter);

            // dataType：5-VC自拍,6-短视频,7-小剧场
            if (person.getDataType() == 5) {
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                // With an alpha range of 0 to 255, 127 makes the badge background about 50% opaque
                // and 178 makes the bottom panel about 70% opaque.
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);
                viewHolder.tv_item_eventName.setText("VC自拍");
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);

                if (StringUtil.isNotBlank(person.getDescription())) {
                    viewHolder.tv_item_description.setText(person.getDescription());
                } else {
                    // A blank description falls back to a fixed placeholder text, so the text from
                    // a recycled item does not stay.
                    viewHolder.tv_item_description.setText("暂未设定");
                }

                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);

                //isLike 是否点赞（0-未点赞 1-已点赞）
                if (person.getIsLike() == 1) {
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }

                viewHolder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    // When a second name is present, the two are joined with " & ": names "X" and
                    // "Y" give "X & Y".
                    viewHolder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    viewHolder.tv_item_findContent.setText(person.getVcName());
                }

                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    // Clearing cancels any pending Glide request for this recycled view, so an
                    // older load cannot finish later and overwrite the placeholder set on the next
                    // line.
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }


            } else if (person.getDataType() == 6) {
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);
                viewHolder.tv_item_eventName.setText("短视频");
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);

                if (StringUtil.isNotBlank(person.getDescription())) {
                    viewHolder.tv_item_description.setText(person.getDescription());
                } else {
                    viewHolder.tv_item_description.setText("暂未设定");
                }

                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);

                //isLike 是否点赞（0-未点赞 1-已点赞）
                if (person.getIsLike() == 1) {
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }

                viewHolder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    viewHolder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    viewHolder.tv_item_findContent.setText(person.getVcName());
                }

                // Uses the same URL handling as the dataType 5 branch: load with a placeholder, or
                // clear and show the empty drawable.
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 7) {
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);
                viewHolder.tv_item_eventName.setText("小剧场");
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);

                if (StringUtil.isNotBlank(person.getDescription())) {
                    viewHolder.tv_item_description.setText(person.getDescription());
                } else {
                    viewHolder.tv_item_description.setText("暂未设定");
                }

                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);

                //isLike 是否点赞（0-未点赞 1-已点赞）
                if (person.getIsLike() == 1) {
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }

                viewHolder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));

                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    viewHolder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    viewHolder.tv_item_findContent.setText(person.getVcName());
                }

                // Uses the same URL handling as the other branches, so a blank screenshot URL
                // never leaves a stale image.
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            }

            // A tap anywhere on the card sends child code 0, with the position captured at bind
            // time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
            viewHolder.tv_item_LikeNum.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Child code 1 lets the listener tell a tap on the like counter apart from
                        // a tap on the card.
                        listener.onItemSelected(position, 1, person, true);
                    }
                }
            });
            viewHolder.tv_item_eventMore.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getLocationOnScreen fills index 0 with the x and index 1 with the y of
                        // the button's top-left corner, in screen pixels. The listener can use
                        // this to place a popup.
                        int[] int_item = new int[2];
                        viewHolder.tv_item_eventMore.getLocationOnScreen(int_item);
                        listener.onItemMoreClick(position, person, int_item, viewHolder.tv_item_eventMore, viewHolder.cl_item_capture_Bg);
                    }
                }
            });
        }
    }

    /**
     * Caches the card's child views once per inflated row. It is public because the listener
     * callbacks pass some of these views out.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView img_item_findCover, img_item_vc_RoleCover, tv_item_eventMore;
        private final ConstraintLayout cl_item_subWorldBg, cl_item_capture_Bg;
        private final AppCompatTextView tv_item_findContent, tv_item_description, tv_item_LikeNum, tv_item_eventName;

        public ViewHolder(View view) {
            super(view);

            img_item_findCover = view.findViewById(R.id.img_item_findCover);
            img_item_vc_RoleCover = view.findViewById(R.id.img_item_vc_RoleCover);
            tv_item_eventMore = view.findViewById(R.id.tv_item_eventMore);
            cl_item_subWorldBg = view.findViewById(R.id.cl_item_subWorldBg);
            tv_item_findContent = view.findViewById(R.id.tv_item_findContent);
            tv_item_description = view.findViewById(R.id.tv_item_description);
            tv_item_LikeNum = view.findViewById(R.id.tv_item_LikeNum);
            cl_item_capture_Bg = view.findViewById(R.id.cl_item_capture_Bg);
            tv_item_eventName = view.findViewById(R.id.tv_item_eventName);
        }
    }

    /**
     * Replaces any earlier listener, and null turns the callbacks off. The handlers read the field
     * when tapped, so cards that are already bound use the new listener.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }
}
