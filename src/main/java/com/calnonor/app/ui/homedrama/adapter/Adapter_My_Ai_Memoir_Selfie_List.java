/*
 * Binds a list of AvatarFindDataResponse records into RecyclerView rows, all inflated from
 * adapter_item_home_selfie. setData copies the records into the adapter's own list and rebinds
 * every row. onBindViewHolder then hands each record to dealWithViewHolder. That method colors or
 * grays the images according to isFind and fills the row according to dataType 2, 9, 10 or 11.
 * Taps on the row, the like count and the more button go to the single OnItemFocusListener set
 * through setSelectedListener; with none set, taps do nothing.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

//AI回忆录与自拍通用适配器
public class Adapter_My_Ai_Memoir_Selfie_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receiver for all row taps, null until setSelectedListener is called. Each click handler
     * reads it at tap time, so a listener set after binding still receives later taps.
     */
    private OnItemFocusListener listener;
    /**
     * Context used to inflate rows, to load images through Glide and to fetch the like icons.
     */
    private final Context mCtx;
    /**
     * The adapter's own copy of the records. setData refills it, so the caller's list can change
     * afterwards without changing what is shown.
     */
    private List<AvatarFindDataResponse> piaDramaListArrayList = new ArrayList<>();

    public Adapter_My_Ai_Memoir_Selfie_List(Context mContext) {
        this.mCtx = mContext;
    }

    /**
     * Clears the held list and copies in every element of piaDramas, or nothing when it is null.
     * It then calls notifyDataSetChanged so each visible row is rebound. Passing null or an empty
     * list leaves zero rows.
     */
    public void setData(List<AvatarFindDataResponse> piaDramas) {
        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<>();
        } else {
            piaDramaListArrayList.clear();
        }

        if (piaDramas != null) {
            piaDramaListArrayList.addAll(piaDramas);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType. attachToRoot is false because
        // RecyclerView attaches the view itself, while parent still supplies the layout params.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_selfie, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is empty, which matches getItemCount returning 0 in that
        // case.
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns the held list's size, or 0 when the list is null or empty.
        return (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) ? piaDramaListArrayList.size() : 0;
    }

    /**
     * Fills one row from person. Because rows are recycled, each branch sets again the visibility
     * of the head and info views it uses instead of relying on layout defaults. position is
     * captured at bind time, and that captured value is what the click handlers report.
     */
    private void dealWithViewHolder(final RecyclerView.ViewHolder mHolder, final int position, final AvatarFindDataResponse person) {

        if (mHolder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) mHolder;

            // The like count is hidden on every row. The branches below still set its icon and
            // text, and its click handler is still attached.
            viewHolder.tv_item_LikeNum.setVisibility(View.GONE);

            // 已发现显示原色，未发现显示灰色
            ColorMatrix cm = new ColorMatrix();
            // Saturation 1 leaves colors unchanged and 0 turns the images gray. Only isFind equal
            // to 1 gives full color; any other value gives gray.
            if (person.getIsFind() == 1){
                cm.setSaturation(1);
            }else {
                cm.setSaturation(0);
            }
            // One filter object is shared by the cover and all three head images, so they always
            // match.
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            viewHolder.img_item_findCover.setColorFilter(filter);
            viewHolder.item_Vc_head1.setColorFilter(filter);
            viewHolder.item_Vc_head2.setColorFilter(filter);
            viewHolder.item_Vc_head3.setColorFilter(filter);

            // dataType picks the row content, with one branch each for 2, 9, 10 and 11. Any other
            // value matches no branch, so only the filter above and the click handlers below are
            // applied.
            if (person.getDataType() == 2) {
                //AI回忆录
                //人物半身像
                viewHolder.item_Vc_head1.setVisibility(View.GONE);
                // In this branch the first info container keeps whatever width it has, while its
                // head image and the second and third containers are hidden.
                viewHolder.item_ll_rightInfo2.setVisibility(View.GONE);
                viewHolder.item_ll_rightInfo3.setVisibility(View.GONE);
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                // An alpha of 127 out of 255 makes the label background about half opaque.
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);//0~255透明度值
                viewHolder.tv_item_eventName.setText("ai回忆录");

                //世界背景灰色透明图
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                // An alpha of 178 out of 255 leaves the world background about 70 percent opaque.
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//0~255透明度值

                // A blank or missing introduction shows the fixed text 暂未设定 instead.
                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    viewHolder.tv_item_description.setText(person.getIntroduction());
                } else {
                    viewHolder.tv_item_description.setText("暂未设定");
                }

                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
                // The like state picks the icon drawn to the left of the count. Only isLike equal
                // to 1 shows the praise_yes icon.
                if (person.getIsLike() == 1) {
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                viewHolder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));
                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    // With a non-blank NPC name the two names are joined: vcName A and npcVcName B
                    // show as "A & B". Otherwise only vcName is shown.
                    viewHolder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    viewHolder.tv_item_findContent.setText(person.getVcName());
                }
                // With a screenshot URL, Glide loads it and shows the blank drawable while loading
                // or if the load fails.
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    // Clearing first cancels any Glide request still aimed at this recycled image
                    // view. Without it, an image loaded for an earlier row could later replace the
                    // blank drawable set next.
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 9) {
                //剧本回忆
                //人物半身像
                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) viewHolder.item_ll_rightInfo1.getLayoutParams();
                // The first container's width depends on whether a first half-length image URL
                // exists. With one, 100 is passed to DisplayUtil.dip2px and the head is shown;
                // without one, 50 is passed and the head is hidden.
                if (StringUtil.isNotBlank(person.getNpc1HalfUrl())) {
                    layoutParams1.width = DisplayUtil.dip2px(mCtx, Float.parseFloat("100"));
                    viewHolder.item_Vc_head1.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc1HalfUrl()).
                            placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.item_Vc_head1);
                } else {
                    layoutParams1.width = DisplayUtil.dip2px(mCtx, Float.parseFloat("50"));
                    viewHolder.item_Vc_head1.setVisibility(View.GONE);
                }
                // Setting the layout params again makes the width change take effect on the next
                // layout pass.
                viewHolder.item_ll_rightInfo1.setLayoutParams(layoutParams1);

                // The second and third heads show or hide their whole container. The first head
                // differs: its container stays and only changes width.
                if (StringUtil.isNotBlank(person.getNpc2HalfUrl())) {
                    viewHolder.item_ll_rightInfo2.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc2HalfUrl()).
                            placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.item_Vc_head2);
                } else {
                    viewHolder.item_ll_rightInfo2.setVisibility(View.GONE);
                }

                if (StringUtil.isNotBlank(person.getNpc3HalfUrl())) {
                    viewHolder.item_ll_rightInfo3.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(person.getNpc3HalfUrl()).
                            placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.item_Vc_head3);
                } else {
                    viewHolder.item_ll_rightInfo3.setVisibility(View.GONE);
                }

                // The steps from here on match the dataType 2 branch except for the label text.
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);//0~255透明度值
                viewHolder.tv_item_eventName.setText("剧本回忆");

                //世界背景灰色透明图
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//0~255透明度值

                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    viewHolder.tv_item_description.setText(person.getIntroduction());
                } else {
                    viewHolder.tv_item_description.setText("暂未设定");
                }
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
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
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 10) {
                //挑战回忆
                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) viewHolder.item_ll_rightInfo1.getLayoutParams();
                // Rows of dataType 10 show no heads: the first container gets the 50 width and all
                // three head slots are hidden.
                layoutParams1.width = DisplayUtil.dip2px(mCtx, Float.parseFloat("50"));
                viewHolder.item_ll_rightInfo1.setLayoutParams(layoutParams1);
                viewHolder.item_Vc_head1.setVisibility(View.GONE);
                viewHolder.item_ll_rightInfo2.setVisibility(View.GONE);
                viewHolder.item_ll_rightInfo3.setVisibility(View.GONE);
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);//0~255透明度值
                viewHolder.tv_item_eventName.setText("挑战回忆");

                //世界背景灰色透明图
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//0~255透明度值

                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    viewHolder.tv_item_description.setText(person.getIntroduction());
                } else {
                    viewHolder.tv_item_description.setText("暂未设定");
                }
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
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
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 11) {
                //探索回忆
                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) viewHolder.item_ll_rightInfo1.getLayoutParams();
                // Same head layout as dataType 10; only the label text differs.
                layoutParams1.width = DisplayUtil.dip2px(mCtx, Float.parseFloat("50"));
                viewHolder.item_ll_rightInfo1.setLayoutParams(layoutParams1);
                viewHolder.item_Vc_head1.setVisibility(View.GONE);
                viewHolder.item_ll_rightInfo2.setVisibility(View.GONE);
                viewHolder.item_ll_rightInfo3.setVisibility(View.GONE);
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);//0~255透明度值
                viewHolder.tv_item_eventName.setText("探索回忆");

                //世界背景灰色透明图
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//0~255透明度值

                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    viewHolder.tv_item_description.setText(person.getIntroduction());
                } else {
                    viewHolder.tv_item_description.setText("暂未设定");
                }
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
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
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl()).placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            }

            // A row tap reports action 0 with the bound position and record. The last argument is
            // always true here, and the listener's return value is ignored.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
            //点赞
            viewHolder.tv_item_LikeNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // A tap on the like count reports action 1 with the same position and
                        // record.
                        listener.onItemSelected(position, 1, person, true);
                    }
                }
            });

            //更多
            viewHolder.tv_item_eventMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getLocationOnScreen puts the more button's screen x at index 0 and y at
                        // index 1. Because this runs at tap time, any scrolling since binding is
                        // reflected.
                        int[] location = new int[2];
                        viewHolder.tv_item_eventMore.getLocationOnScreen(location);
                        // The more button and this row's cl_item_capture_Bg view are passed along
                        // with the coordinates; the adapter does nothing else with them.
                        listener.onItemMoreClick(position, person, location, viewHolder.tv_item_eventMore, viewHolder.cl_item_capture_Bg);
                    }
                }
            });

        }
    }

    /**
     * Installs or replaces the single listener. Passing null makes every tap do nothing.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row events; this adapter ignores both boolean return values.
     */
    public interface OnItemFocusListener {
        /**
         * action is 0 for a row tap and 1 for a like tap. obj is that row's
         * AvatarFindDataResponse.
         */
        boolean onItemSelected(int index, int action, Object obj, boolean isLongPress);

        /**
         * location holds the more button's screen x and y. moreView is that button, and itemView
         * is the row's capture background view, not the row root.
         */
        boolean onItemMoreClick(int index, Object obj, int[] location, View moreView, View itemView);
    }


    /**
     * Finds each child view once per inflated row so binding does not search the view tree again.
     * Every id must exist in adapter_item_home_selfie, because the bind code uses these fields
     * without null checks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView img_item_findCover;
        private final AppCompatImageView img_item_vc_RoleCover;
        private final ConstraintLayout cl_item_subWorldBg;
        private final AppCompatTextView tv_item_findContent;
        private final AppCompatTextView tv_item_description;
        private final AppCompatTextView tv_item_LikeNum;
        /**
         * Typed as an image view; it is the more button whose screen position is reported on tap.
         */
        private final AppCompatImageView tv_item_eventMore;
        private final ConstraintLayout cl_item_capture_Bg;
        private final AppCompatTextView tv_item_eventName;

        private RelativeLayout item_ll_rightInfo1;
        private RelativeLayout item_ll_rightInfo2;
        private RelativeLayout item_ll_rightInfo3;
        private AppCompatImageView item_Vc_head1;
        private AppCompatImageView item_Vc_head2;
        private AppCompatImageView item_Vc_head3;

        public ViewHolder(View itemView) {
            super(itemView);

            img_item_findCover = itemView.findViewById(R.id.img_item_findCover);
            img_item_vc_RoleCover = itemView.findViewById(R.id.img_item_vc_RoleCover);
            tv_item_eventMore = itemView.findViewById(R.id.tv_item_eventMore);
            cl_item_subWorldBg = itemView.findViewById(R.id.cl_item_subWorldBg);
            tv_item_findContent = itemView.findViewById(R.id.tv_item_findContent);
            tv_item_description = itemView.findViewById(R.id.tv_item_description);
            tv_item_LikeNum = itemView.findViewById(R.id.tv_item_LikeNum);
            cl_item_capture_Bg = itemView.findViewById(R.id.cl_item_capture_Bg);
            tv_item_eventName = itemView.findViewById(R.id.tv_item_eventName);
            
            item_ll_rightInfo1 = itemView.findViewById(R.id.item_ll_rightInfo1);
            item_ll_rightInfo2 = itemView.findViewById(R.id.item_ll_rightInfo2);
            item_ll_rightInfo3 = itemView.findViewById(R.id.item_ll_rightInfo3);
            item_Vc_head1 = itemView.findViewById(R.id.item_Vc_head1);
            item_Vc_head2 = itemView.findViewById(R.id.item_Vc_head2);
            item_Vc_head3 = itemView.findViewById(R.id.item_Vc_head3);
        }
    }

}
