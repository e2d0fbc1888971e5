/*
 * Binds a list of FindDataMyCreate records to cards inflated from adapter_item_home_selfie in a
 * RecyclerView. Each card is styled by the record's dataType, and its cover is greyed out when
 * isFind is not 1. setData copies the records into the adapter's own list and triggers a full
 * rebind. RecyclerView then calls onCreateViewHolder and onBindViewHolder, which hands each record
 * to dealWithViewHolder. That method fills the label, description, title, counter and cover image,
 * loads pictures with Glide, and wires three click handlers that report to the one
 * OnItemFocusListener set through setSelectedListener.
 */
package com.calnonor.app.ui.modelling.activity.capture.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.FindDataMyCreate;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one list and one shared listener. Positions sent to the listener are indexes into that
 * list as it stood when the row was bound.
 */
public class Adapter_Fragment_Home_Selfie_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, to read the like drawables and as the scope for every Glide.with call,
     * which ties image loads to the lifecycle Glide derives from this context.
     */
    private final Context mCtx;
    /**
     * The adapter's own copy of the records. setData changes its contents but keeps the same
     * instance, so changes to a caller's list afterwards have no effect until setData is called
     * again.
     */
    private List<FindDataMyCreate> piaDramaListArrayList = new ArrayList<>();
    /**
     * Read only when a click happens, so it can be set before or after rows are bound.
     */
    private OnItemFocusListener listener;

    /**
     * Only stores the context; rows appear after setData is called.
     */
    public Adapter_Fragment_Home_Selfie_List(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces all rows: it empties the list, copies every element of piaDramaLists in order and
     * asks RecyclerView to rebind. A null argument leaves the adapter empty, so setData(null)
     * after three rows makes getItemCount return 0. Duplicate elements become separate rows.
     */
    public void setData(List<FindDataMyCreate> piaDramaLists) {
        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<>();
        } else {
            piaDramaListArrayList.clear();
        }

        if (piaDramaLists != null) {
            piaDramaListArrayList.addAll(piaDramaLists);
        }
        // A whole-set notice is used because rows may have been removed, added and changed in one
        // call; every visible holder is bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout root's LayoutParams be resolved against it.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_selfie, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With an empty list, getItemCount is 0, so no position should arrive here; the check
        // keeps get(position) from running on an empty list.
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Equals the list size, or 0 when the list is empty.
        return piaDramaListArrayList != null && piaDramaListArrayList.size() > 0 ?
                piaDramaListArrayList.size() : 0;
    }

    /**
     * Fills one recycled row for person at position. Every row gets the colour filter, a visible
     * counter and the three click handlers. All other content depends on getDataType(), with
     * values 1 to 11 each setting the label, description, title, counter and cover from different
     * fields. A new dataType needs its own branch that sets every one of these views, because with
     * no matching branch the holder keeps the text and images from its previous binding.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final FindDataMyCreate person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) mHolder;
            //根据是否已发现，将图片处理为彩色或黑白
            ColorMatrix matrix = new ColorMatrix();
            // An isFind of 1 keeps full colour (saturation 1). Any other value, 0 included, gives
            // saturation 0, which turns the cover greyscale. The filter is set on every bind, so a
            // recycled grey cover regains its colour for a found record.
            if (person.getIsFind() == 1) {
                matrix.setSaturation(1);//变彩色
            } else {
                matrix.setSaturation(0);//变黑白
            }
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            viewHolder.img_item_findCover.setColorFilter(filter);
            //复用的item可能被隐藏过点赞数
            viewHolder.tv_item_LikeNum.setVisibility(View.VISIBLE);
            // vc故事 rows are the only ones that show the half-body role image. Each of the other
            // ten branches sets img_item_vc_RoleCover to GONE, so a holder reused across types
            // does not keep it.
            if (person.getDataType() == 1) {
                //vc故事
                viewHolder.tv_item_eventName.setText("vc故事");
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                // 178 of 255 is about 70% opacity (178 / 255 ≈ 0.70). All eleven branches make
                // this view visible with the same alpha.
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//透明度：0到255
                viewHolder.img_item_vc_RoleCover.setVisibility(View.VISIBLE);
                // The event name is wrapped in the 《 and 》 brackets. Types 8 to 11 build their
                // description the same way.
                viewHolder.tv_item_description.setText("《" + person.getEventName() + "》");
                if (person.getIsLike() == 1) {//是否点赞 0否1是
                    // The icon is drawn left of the counter text at its intrinsic size:
                    // find_home_praise_yes_icon for isLike 1, find_home_praise_icon for anything
                    // else. Types 2, 3, 5, 6 and 7 use the same pair.
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                // The raw like count passes through NumberFormatUtils.formatW before display.
                viewHolder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));
                viewHolder.tv_item_findContent.setText(person.getVcName());
                // A non-blank URL loads through Glide, with item_empty_ffffff shown while loading
                // and on failure.
                if (StringUtil.isNotBlank(person.getBackground())) {
                    Glide.with(mCtx).load(person.getBackground())
                            .placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    // Clearing first cancels any request still pending on this view from its
                    // previous row. Otherwise that request could finish later and replace the
                    // fallback with the old row's image. The same clear-then-set pattern appears
                    // for every image in every branch.
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
                // The role image uses femal_stand_half as placeholder, as error image and as the
                // fallback for a blank URL.
                if (StringUtil.isNotBlank(person.getHalfUrl())) {
                    Glide.with(mCtx).load(person.getHalfUrl())
                            .placeholder(R.drawable.femal_stand_half).error(R.drawable.femal_stand_half).into(viewHolder.img_item_vc_RoleCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_vc_RoleCover);
                    viewHolder.img_item_vc_RoleCover.setImageResource(R.drawable.femal_stand_half);
                }

            } else if (person.getDataType() == 2) {
                // AI回忆 rows show the introduction, or 暂未设定 when it is blank, and take the cover
                // from the screenshot URL.
                viewHolder.tv_item_eventName.setText("AI回忆");
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//透明度：0到255
                if (StringUtil.isNotBlank(person.getIntroduction())) {
                    viewHolder.tv_item_description.setText(person.getIntroduction());
                } else {
                    viewHolder.tv_item_description.setText("暂未设定");
                }
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
                if (person.getIsLike() == 1) {//是否点赞 0否1是
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                viewHolder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));
                viewHolder.tv_item_findContent.setText(person.getVcName());
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            } else if (person.getDataType() == 3) {
                // vc海报 rows describe the item with getCharacterSet(), falling back to 暂未设定, and
                // take the cover from getRolePosterCoverUrl().
                viewHolder.tv_item_eventName.setText("vc海报");
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
                if (person.getIsLike() == 1) {//是否点赞 0否1是
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                viewHolder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//透明度：0到255
                if (StringUtil.isNotBlank(person.getCharacterSet())) {
                    viewHolder.tv_item_description.setText(person.getCharacterSet());
                } else {
                    viewHolder.tv_item_description.setText("暂未设定");
                }
                viewHolder.tv_item_findContent.setText(person.getVcName());
                if (StringUtil.isNotBlank(person.getRolePosterCoverUrl())) {
                    Glide.with(mCtx).load(person.getRolePosterCoverUrl())
                            .placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }

            } else if (person.getDataType() == 4) {
                // 社团 rows use fields no other type reads: world name, world cover and the member
                // count. The description is set without a blank fallback.
                viewHolder.tv_item_eventName.setText("社团");
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//透明度：0到255
                // Removes any like icon left by a previous binding, since here the counter shows a
                // member count. For example, getUserNum() of 12 displays 12人. A tap on it still
                // reports type 1 to the listener.
                viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                viewHolder.tv_item_LikeNum.setText(person.getUserNum() + "人");
                viewHolder.tv_item_description.setText(person.getDescription());
                // A blank world name shows 名称未设定. The cover uses zhiboroom_list_bg_default_s as
                // placeholder, as error image and as the blank-URL fallback.
                if (StringUtil.isNotBlank(person.getWorldName())) {
                    viewHolder.tv_item_findContent.setText(person.getWorldName());
                } else {
                    viewHolder.tv_item_findContent.setText("名称未设定");
                }
                if (StringUtil.isNotBlank(person.getWorldCover())) {
                    Glide.with(mCtx).load(person.getWorldCover())
                            .placeholder(R.drawable.zhiboroom_list_bg_default_s).error(R.drawable.zhiboroom_list_bg_default_s).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.zhiboroom_list_bg_default_s);
                }

            } else if (person.getDataType() == 5) {
                // Types 5 to 11 make the label visible and set its background alpha to 127, about
                // 50% opacity. Types 1 to 4 change only its text, leaving its visibility and
                // background as the layout or the last binding set them.
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);//透明度：0到255
                viewHolder.tv_item_eventName.setText("VC自拍");
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//透明度：0到255
                if (StringUtil.isNotBlank(person.getDescription())) {
                    viewHolder.tv_item_description.setText(person.getDescription());
                } else {
                    viewHolder.tv_item_description.setText("暂未设定");
                }
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
                if (person.getIsLike() == 1) {//是否点赞 0否1是
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_yes_icon), null, null, null);
                } else {
                    viewHolder.tv_item_LikeNum.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.find_home_praise_icon), null, null, null);
                }
                viewHolder.tv_item_LikeNum.setText(NumberFormatUtils.formatW(person.getLikeNum()));
                // With an NPC name, the title joins both names: vcName A and npcVcName B give "A &
                // B". Without one, only vcName is shown. Types 6 to 11 build the title the same
                // way.
                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    viewHolder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    viewHolder.tv_item_findContent.setText(person.getVcName());
                }
                // Types 2 and 5 to 11 all take the cover from getScreenshotUrl().
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            } else if (person.getDataType() == 6) {
                // 短视频 rows follow type 5 step for step; only the label text differs.
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);//透明度：0到255
                viewHolder.tv_item_eventName.setText("短视频");
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//透明度：0到255
                if (StringUtil.isNotBlank(person.getDescription())) {
                    viewHolder.tv_item_description.setText(person.getDescription());
                } else {
                    viewHolder.tv_item_description.setText("暂未设定");
                }
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
                if (person.getIsLike() == 1) {//是否点赞 0否1是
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
                    Glide.with(mCtx).load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            } else if (person.getDataType() == 7) {
                // 小剧场 rows follow types 5 and 6; only the label text differs.
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);//透明度：0到255
                viewHolder.tv_item_eventName.setText("小剧场");
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//透明度：0到255
                if (StringUtil.isNotBlank(person.getDescription())) {
                    viewHolder.tv_item_description.setText(person.getDescription());
                } else {
                    viewHolder.tv_item_description.setText("暂未设定");
                }
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
                if (person.getIsLike() == 1) {//是否点赞 0否1是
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
                    Glide.with(mCtx).load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            } else if (person.getDataType() == 8) {
                // Types 8 to 11 share one layout: the event name in 《》 as the description and no
                // counter, with no like state read.
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);//透明度：0到255
                viewHolder.tv_item_eventName.setText("主线故事");
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//透明度：0到255
                viewHolder.tv_item_description.setText("《" + person.getEventName() + "》");
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
                // Hiding the counter also removes its tap target. The VISIBLE call before the type
                // switch restores it when this holder is reused for types 1 to 7.
                viewHolder.tv_item_LikeNum.setVisibility(View.GONE);
                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    viewHolder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    viewHolder.tv_item_findContent.setText(person.getVcName());
                }
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            } else if (person.getDataType() == 9) {
                // Same layout as type 8, labelled 剧本.
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);//透明度：0到255
                viewHolder.tv_item_eventName.setText("剧本");
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//透明度：0到255
                viewHolder.tv_item_description.setText("《" + person.getEventName() + "》");
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
                viewHolder.tv_item_LikeNum.setVisibility(View.GONE);
                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    viewHolder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    viewHolder.tv_item_findContent.setText(person.getVcName());
                }
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            } else if (person.getDataType() == 10) {
                // Same layout as type 8, labelled 挑战.
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);//透明度：0到255
                viewHolder.tv_item_eventName.setText("挑战");
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//透明度：0到255
                viewHolder.tv_item_description.setText("《" + person.getEventName() + "》");
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
                viewHolder.tv_item_LikeNum.setVisibility(View.GONE);
                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    viewHolder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    viewHolder.tv_item_findContent.setText(person.getVcName());
                }
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            } else if (person.getDataType() == 11) {
                // Same layout as type 8, labelled 探索.
                viewHolder.tv_item_eventName.setVisibility(View.VISIBLE);
                viewHolder.tv_item_eventName.getBackground().setAlpha(127);//透明度：0到255
                viewHolder.tv_item_eventName.setText("探索");
                viewHolder.cl_item_subWorldBg.setVisibility(View.VISIBLE);
                viewHolder.cl_item_subWorldBg.getBackground().setAlpha(178);//透明度：0到255
                viewHolder.tv_item_description.setText("《" + person.getEventName() + "》");
                viewHolder.img_item_vc_RoleCover.setVisibility(View.GONE);
                viewHolder.tv_item_LikeNum.setVisibility(View.GONE);
                if (StringUtil.isNotBlank(person.getNpcVcName())) {
                    viewHolder.tv_item_findContent.setText(person.getVcName() + " & " + person.getNpcVcName());
                } else {
                    viewHolder.tv_item_findContent.setText(person.getVcName());
                }
                if (StringUtil.isNotBlank(person.getScreenshotUrl())) {
                    Glide.with(mCtx).load(person.getScreenshotUrl())
                            .placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(viewHolder.img_item_findCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.img_item_findCover);
                    viewHolder.img_item_findCover.setImageResource(R.drawable.item_empty_ffffff);
                }
            }


            //item点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and person are the values captured when this row was bound. Type 0
                    // marks a tap on the whole card, and the last argument is always true here.
                    // The callback's boolean result is ignored.
                    if (listener != null)
                        listener.onItemSelected(position, 0, person, true);
                }
            });
            viewHolder.tv_item_LikeNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 marks a tap on the counter, whether it shows likes or, for type 4, a
                    // member count. Rows of types 8 to 11 hide the counter, so they cannot send
                    // this.
                    if (listener != null)
                        listener.onItemSelected(position, 1, person, true);
                }
            });
            viewHolder.tv_item_eventMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before setSelectedListener is called, or after it is given null, do
                    // nothing.
                    if (listener != null) {
                        // getLocationOnScreen fills index 0 with the button's x and index 1 with
                        // its y, in screen pixels, measured at tap time rather than at bind time.
                        int[] location = new int[2];
                        viewHolder.tv_item_eventMore.getLocationOnScreen(location);
                        // Passes the button and the card background view along with the
                        // coordinates. The return value is ignored.
                        listener.onItemMoreClick(position, person, location, viewHolder.tv_item_eventMore, viewHolder.cl_item_capture_Bg);
                    }
                }
            });
        }
    }

    /**
     * Looks up the nine child views by id once per inflated row, so each bind reuses them without
     * searching the view tree. tv_item_eventMore is an image view despite its prefix.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_findCover;
        private final AppCompatImageView img_item_vc_RoleCover;
        private final AppCompatImageView tv_item_eventMore;
        private final ConstraintLayout cl_item_subWorldBg;
        private final AppCompatTextView tv_item_findContent;
        private final AppCompatTextView tv_item_description;
        private final AppCompatTextView tv_item_LikeNum;
        private final ConstraintLayout cl_item_capture_Bg;
        private final AppCompatTextView tv_item_eventName;

        /**
         * Every id must exist in adapter_item_home_selfie, because the bind code calls methods on
         * each view without null checks.
         */
        public ViewHolder(@NonNull View itemView) {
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
        }

    }

    /**
     * Receives taps from rows. The data argument is the bound FindDataMyCreate, passed as Object.
     */
    public interface OnItemFocusListener {

        /**
         * In this adapter, type is 0 for the card and 1 for the counter, and item_isSelect is
         * always true.
         */
        boolean onItemSelected(final int position, final int type, final Object data, boolean item_isSelect);

        /**
         * location holds the screen x at index 0 and the y at index 1, as getLocationOnScreen
         * fills them.
         */
        boolean onItemMoreClick(int position, Object data, int[] location, View tv_item_eventMore, View cl_item_capture_Bg);

    }

    /**
     * Replaces the single listener for all rows, including those already bound, because the click
     * handlers read the field only when tapped. Passing null turns every tap into a no-op.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

}
