/*
 * Shows the segments of one vlog post as rows in a RecyclerView, with the post taken as the
 * context for every row. setData stores the post and copies the segment list, and later calls to
 * setLikedType and setPlayPosition change flags on the stored items and refresh the whole list. At
 * bind time, dealWithViewHolder compares each segment's author with the signed-in user and with
 * the post's author to decide which controls, badges and avatar to show. Clicks in a row are sent
 * to one OnItemSelectedListener as a position, an integer action code and the segment itself.
 * setSelectedListener has to be called before any row can be clicked.
 */
package com.calnonor.app.ui.verticalvlog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.ui.view.levelstyle.BaseLevelStyleView;
import com.calnonor.app.ui.view.levelstyle.CVLevelStyleView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_VericalVlog_VlogTogether extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Id of the signed-in user, compared with each segment's author. It stays 0 until setData
     * runs, and setData sets it to -1 when no user entity exists.
     */
    private long ownerId = 0;
    private final Context mCtx;
    /**
     * The post that owns the segments; its author id, master flag, screen type and create time
     * affect every row.
     */
    private Entity_Vlog mainPosts = null;
    private OnItemSelectedListener itemSelectedListener = null;
    /**
     * Created once and then cleared and refilled, so the adapter keeps its own copy and changes to
     * the caller's list after setData are not seen.
     */
    private List<Entity_Script_videoList> vlogCommentList;

    public Adapter_VericalVlog_VlogTogether(Context context) {
        mCtx = context;
    }

    /**
     * Replaces the whole data set and redraws every row; call this before relying on the other
     * setters, since they work on the list it fills.
     */
    public void setData(Entity_Vlog posts, List<Entity_Script_videoList> vlogList){
        // The user is read again on each call, so a login or logout is only picked up the next
        // time data is set.
        ownerId = VCApplication.getInstance().getUserEntity() != null ? VCApplication.getInstance().getUserEntity().getUserId() : -1;
        mainPosts = posts;
        if (vlogCommentList == null) {
            vlogCommentList = new ArrayList<>();
        }else {
            vlogCommentList.clear();
        }
        // A null vlogList leaves an empty list, which makes getItemCount return 0.
        if (vlogList != null) {
            vlogCommentList.addAll(vlogList);
        }
        // Logs the whole copied list as JSON on every call.
        LogManager.d(getClass().getSimpleName() + "\n" + JSON.toJSONString(vlogCommentList));
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener){
        itemSelectedListener = selectedListener;
    }

    /**
     * Sets the liked flag to 1 or 0 on the item at position and redraws all rows. A position
     * outside the list throws inside the try, so the exception is printed and no refresh happens.
     */
    public void setLikedType(int position, boolean likedOrNot){
        try {
            if (vlogCommentList != null &&vlogCommentList.size() > 0){
                Entity_Script_videoList vlogComment = vlogCommentList.get(position);
                vlogComment.setLiked(likedOrNot ? 1 : 0);
                // The item is changed in place, so this set stores the same object back at the
                // same index.
                vlogCommentList.set(position, vlogComment);
            }
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Marks exactly one item as focused and clears the flag on all the others; for example, with 3
     * items and position 1, only item 1 gets the playing mask on the next bind. A position outside
     * 0 to size-1 changes nothing and triggers no refresh.
     */
    public void setPlayPosition(int position){
        if (vlogCommentList != null && vlogCommentList.size() > 0 && position >= 0 && position < vlogCommentList.size()){
            for (int i = 0; i < vlogCommentList.size(); i++) {
                Entity_Script_videoList vlogComment = vlogCommentList.get(i);
                vlogComment.setOnFocus(position == i);
                vlogCommentList.set(i, vlogComment);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_vericalvlog_vlogtogether, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With an empty list getItemCount is 0, so this guard only matters if a bind arrives
        // before data is set.
        if (vlogCommentList != null && vlogCommentList.size() > 0){
            dealWithViewHolder((ViewHolder) holder, position, vlogCommentList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return vlogCommentList != null && vlogCommentList.size() > 0 ? vlogCommentList.size() : 0;
    }

    /**
     * Fills one row from its segment. Every view state is set in both branches because row views
     * are recycled and would otherwise keep the previous item's state. Any exception thrown during
     * binding is caught at the end, which leaves the rest of the row unbound.
     */
    private void dealWithViewHolder(ViewHolder viewHolder, int position, Entity_Script_videoList vlogComment) {
        if (viewHolder == null) return;
        if (vlogComment == null) return;
        try {
            // The hide toggle is shown only from the second row on, and only when the post's
            // master value is above 0 or the viewer is the post's author. Its icon shows the
            // item's current hide state.
            if (position > 0 && (mainPosts != null && mainPosts.getMaster() > 0
                    || ownerId == mainPosts.getUserId())){
                viewHolder.img_CommentList_hide.setVisibility(View.VISIBLE);
                if (vlogComment.getHide() == 0){
                    viewHolder.rl_visible_hide.setVisibility(View.GONE);
                    viewHolder.img_CommentList_hide.setImageResource(R.drawable.tiezi_zhedie);
                }else {
                    viewHolder.rl_visible_hide.setVisibility(View.VISIBLE);
                    viewHolder.img_CommentList_hide.setImageResource(R.drawable.tiezi_zhedie_ed);
                }
            }else {
                viewHolder.img_CommentList_hide.setVisibility(View.GONE);
            }
            // Whatever the branch above did, the hidden-state overlay ends up following the item's
            // hide flag: 0 hides the overlay, and any other value shows it.
            if (position == 0) {
                if (vlogComment.getHide() == 0) {
                    viewHolder.rl_visible_hide.setVisibility(View.GONE);
                } else {
                    viewHolder.rl_visible_hide.setVisibility(View.VISIBLE);
                }
            }else {
                if (vlogComment.getHide() == 0) {
                    viewHolder.rl_visible_hide.setVisibility(View.GONE);
                } else {
                    viewHolder.rl_visible_hide.setVisibility(View.VISIBLE);
                }
            }

            // The head image is loaded only for other users whose head image passes isLegalLink.
            // The viewer's own row shows the theme color with the label "我". Everyone else gets
            // the default icon.
            if (vlogComment.getUserId() != ownerId && StringUtil.isLegalLink(vlogComment.getHeadImg())) {
                Glide.with(mCtx).load(vlogComment.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_vlogTogether_comment_HeadIcon);
                viewHolder.adaItem_vlogTogether_comment_easyName.setVisibility(View.GONE);
            } else {
                if (vlogComment.getUserId() == ownerId) {
                    viewHolder.adaItem_vlogTogether_comment_HeadIcon.setImageResource(R.color.theme_color);
                    viewHolder.adaItem_vlogTogether_comment_easyName.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_vlogTogether_comment_easyName.setText("我");
                } else {
                    viewHolder.adaItem_vlogTogether_comment_HeadIcon.setImageResource(R.drawable.icon_default_headicon);
                    viewHolder.adaItem_vlogTogether_comment_easyName.setVisibility(View.GONE);
                }
            }

            // The nickname is trimmed and has its newlines removed so it fits on a single line; a
            // null nickname shows as empty.
            viewHolder.adaItem_vlogTogether_comment_UserName.setText(vlogComment.getNickName() == null ? "" : vlogComment.getNickName().trim().replace("\n", ""));

            // The author tag is shown on every segment whose author is the post's author, not only
            // on the first row.
            if (vlogComment.getUserId() == mainPosts.getUserId()) {
                viewHolder.adaItem_vlogTogether_comment_ownerType.setVisibility(View.VISIBLE);
            } else {
                viewHolder.adaItem_vlogTogether_comment_ownerType.setVisibility(View.GONE);
            }

            // The first row shows how long ago the post was created, and later rows show the age
            // of each segment. Both use the current time as the reference.
            if (position == 0) {
                viewHolder.adaItem_vlogTogether_comment_date.setText(TimeProcessingUtils.timeDiffCalculator(new Date().getTime(), mainPosts.getCreateTime()));
            }else {
                viewHolder.adaItem_vlogTogether_comment_date.setText(TimeProcessingUtils.timeDiffCalculator(new Date().getTime(), vlogComment.getCreateTime()));
            }
            Glide.with(mCtx).load(vlogComment.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.adaItem_vlogTogether_comment_VlogCover);
            // The focus flag is the one set by setPlayPosition; the focused row gets the mask and
            // the animated playing image.
            if (vlogComment.isOnFocus()){
                viewHolder.adaItem_vlogTogether_comment_playingMask.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(R.drawable.gif_img_onplay).into(viewHolder.adaItem_vlogTogether_comment_playingMaskImg);
            }else {
                viewHolder.adaItem_vlogTogether_comment_playingMask.setVisibility(View.GONE);
            }

            // The cover area is 162dp tall when the post's screen type is 4 and 111dp tall for any
            // other value, converted to pixels for the current display.
            if (mainPosts.getScreenType() == 4 ){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.ll_img_cover.getLayoutParams();
                layoutParams.height = DisplayUtil.dip2px(mCtx,162);
                viewHolder.ll_img_cover.setLayoutParams(layoutParams);
            }else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.ll_img_cover.getLayoutParams();
                layoutParams.height = DisplayUtil.dip2px(mCtx,111);
                viewHolder.ll_img_cover.setLayoutParams(layoutParams);
            }

            // Without proficiency data both level badges are hidden. With it, the role level is
            // always shown, but the second badge only appears when both its level and its
            // experience are above 0.
            if (vlogComment.getUserOfPersonProficiencyResponse() != null) {
                viewHolder.adaItem_vlogTogether_comment_roleLevel.setVisibility(View.VISIBLE);
                viewHolder.adaItem_vlogTogether_comment_roleLevel.setLevelCount("",vlogComment.getUserOfPersonProficiencyResponse().getLevel());
                if (vlogComment.getUserOfPersonProficiencyResponse().getCvLevel() > 0 && vlogComment.getUserOfPersonProficiencyResponse().getCvLevelExp() > 0){
                    viewHolder.adaItem_vlogTogether_comment_cvLevel.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_vlogTogether_comment_cvLevel.setLevelCount(vlogComment.getUserOfPersonProficiencyResponse().getCvLevel());
                }else {
                    viewHolder.adaItem_vlogTogether_comment_cvLevel.setVisibility(View.GONE);
                }
            }else {
                viewHolder.adaItem_vlogTogether_comment_roleLevel.setVisibility(View.GONE);
                viewHolder.adaItem_vlogTogether_comment_cvLevel.setVisibility(View.GONE);
            }
            // Segment labels count from 1, so position 0 reads as the first segment, 第1段合拍.
            viewHolder.adaItem_vlogTogether_comment_VlogNum.setText("第" + (position + 1) + "段合拍");

            // The content text is cleared first so that a recycled row does not keep the previous
            // item's text if parsing the detail below fails.
            String vlogText = "";
            viewHolder.adaItem_vlogTogether_comment_VlogContent.setText(vlogText);

            // One listener serves all clickable views in the row and captures this bind's position
            // and item. The action codes are -1 for the avatar, 0 for the cover, segment label or
            // content, 1 and 2 for the two owner-only buttons, 3, 5, 6 and 7 for the gif, more,
            // hide toggle and overlay, and 8 for re-edit. The date view also gets this listener,
            // but no branch matches it, so tapping it does nothing.
            View.OnClickListener listener = view -> {
                if (view == viewHolder.adaItem_vlogTogether_comment_HeadIcon){
                    LogManager.e("点击头像 = " + vlogComment.getUserId());
                    itemSelectedListener.onItemSelected(position,-1,vlogComment);
                }else if (view == viewHolder.adaItem_vlogTogether_comment_VlogCover || view == viewHolder.adaItem_vlogTogether_comment_VlogNum || view == viewHolder.adaItem_vlogTogether_comment_VlogContent){
                    //封面、段落名、描述点击时同为类型0
                    itemSelectedListener.onItemSelected(position,0,vlogComment);
                }else if (view == viewHolder.adaItem_vlogTogether_comment_btf){
                    // For a segment by someone else, no callback is made and a toast tells the
                    // user it belongs to another person.
                    if (vlogComment.getUserId() == ownerId) {//只有登录者自己的合拍才响应，否则提示
                        itemSelectedListener.onItemSelected(position, 1, vlogComment);
                    }else {
                        ToastUtil.toastShortMessage("这是别人的合拍哦～");
                    }
                }else if (view == viewHolder.adaItem_vlogTogether_comment_download){
                    if (vlogComment.getUserId() == ownerId) {
                        itemSelectedListener.onItemSelected(position, 2, vlogComment);
                    }else {
                        ToastUtil.toastShortMessage("这是别人的合拍哦～");
                    }
                }else if (view == viewHolder.adaItem_vlogTogether_comment_gif){
                    itemSelectedListener.onItemSelected(position, 3, vlogComment);
                }else if (view == viewHolder.adaItem_vlogTogether_comment_more){
                    itemSelectedListener.onItemSelected(position, 5, vlogComment);
                }else if (view == viewHolder.img_CommentList_hide) {
                    itemSelectedListener.onItemSelected(position, 6, vlogComment);
                }else if (view == viewHolder.rl_visible_hide) {
                    itemSelectedListener.onItemSelected(position, 7, vlogComment);
                }else if (view == viewHolder.adaItem_vlogTogether_reedit) {
                    itemSelectedListener.onItemSelected(position, 8, vlogComment);
                }
            };

            // The two owner-only buttons are visible only on the viewer's own segments, matching
            // the checks in the listener; the re-edit button is hidden in both branches.
            if (vlogComment.getUserId() == ownerId){
                viewHolder.adaItem_vlogTogether_comment_btf.setVisibility(View.VISIBLE);
                viewHolder.adaItem_vlogTogether_reedit.setVisibility(View.GONE);
                viewHolder.adaItem_vlogTogether_comment_download.setVisibility(View.VISIBLE);
            }else {
                viewHolder.adaItem_vlogTogether_comment_btf.setVisibility(View.GONE);
                viewHolder.adaItem_vlogTogether_reedit.setVisibility(View.GONE);
                viewHolder.adaItem_vlogTogether_comment_download.setVisibility(View.GONE);
            }

            // The listeners are assigned again on every bind, which replaces the ones captured for
            // the item this view showed before.
            viewHolder.adaItem_vlogTogether_comment_HeadIcon.setOnClickListener(listener);
            viewHolder.adaItem_vlogTogether_comment_VlogCover.setOnClickListener(listener);
            viewHolder.adaItem_vlogTogether_comment_VlogNum.setOnClickListener(listener);
            viewHolder.adaItem_vlogTogether_comment_VlogContent.setOnClickListener(listener);
            viewHolder.adaItem_vlogTogether_comment_date.setOnClickListener(listener);
            viewHolder.adaItem_vlogTogether_comment_more.setOnClickListener(listener);
            viewHolder.adaItem_vlogTogether_comment_btf.setOnClickListener(listener);
            viewHolder.adaItem_vlogTogether_reedit.setOnClickListener(listener);
            viewHolder.adaItem_vlogTogether_comment_download.setOnClickListener(listener);
            viewHolder.adaItem_vlogTogether_comment_gif.setOnClickListener(listener);
            viewHolder.img_CommentList_hide.setOnClickListener(listener);
            viewHolder.rl_visible_hide.setOnClickListener(listener);

            // The detail string is parsed as a JSON array of script items. An item with a
            // non-blank action starts the text over as [action], and its lines and aside are added
            // on new lines. For example, items {action a, lines x} and {lines y} give "[a]\nx\ny",
            // but a later item with action b replaces everything before it with "[b]".
            List<GroupScriptItemEntity> details = JSON.parseArray(vlogComment.getDetail(),GroupScriptItemEntity.class);
            for (int i = 0; i < details.size(); i++) {
                if (StringUtil.isNotBlank(details.get(i).getAction())){
                    vlogText = "[" + details.get(i).getAction() + "]";
                }
                if (StringUtil.isNotBlank(details.get(i).getLines())){
                    vlogText = vlogText + "\n" + details.get(i).getLines();
                }
                if (StringUtil.isNotBlank(details.get(i).getAside())){
                    vlogText = vlogText + "\n" + details.get(i).getAside();
                }
            }
            viewHolder.adaItem_vlogTogether_comment_VlogContent.setText(vlogText);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Looks up each child view of the inflated row once, so binding does not repeat findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView img_CommentList_hide;
        private final LinearLayout rl_visible_hide;
        private final AppCompatTextView adaItem_vlogTogether_comment_VlogContent;
        private final AppCompatTextView adaItem_vlogTogether_comment_VlogNum;
        private final View_CustomRoundHeadView adaItem_vlogTogether_comment_HeadIcon;
        private final View_SimpleRoundImageView adaItem_vlogTogether_comment_VlogCover;
        private final AppCompatTextView adaItem_vlogTogether_comment_easyName;
        private final AppCompatTextView adaItem_vlogTogether_comment_UserName;
        private final AppCompatTextView adaItem_vlogTogether_comment_ownerType;
        private final AppCompatTextView adaItem_vlogTogether_comment_date;
        private final AppCompatImageView adaItem_vlogTogether_comment_more;
        private final RelativeLayout adaItem_vlogTogether_comment_playingMask;
        private final AppCompatImageView adaItem_vlogTogether_comment_playingMaskImg;
        private final BaseLevelStyleView adaItem_vlogTogether_comment_roleLevel;
        private final CVLevelStyleView adaItem_vlogTogether_comment_cvLevel;
        private final AppCompatImageView adaItem_vlogTogether_comment_btf;
        private final AppCompatImageView adaItem_vlogTogether_reedit;
        private final AppCompatImageView adaItem_vlogTogether_comment_download;
        private final AppCompatImageView adaItem_vlogTogether_comment_gif;
        private final Layout_CustomRoundRelativeLayout ll_img_cover;


        /**
         * Every id must exist in the row layout; a missing one leaves its field null, and binding
         * that field then throws into dealWithViewHolder's catch.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_vlogTogether_comment_HeadIcon = itemView.findViewById(R.id.adaItem_vlogTogether_comment_HeadIcon);
            adaItem_vlogTogether_comment_easyName = itemView.findViewById(R.id.adaItem_vlogTogether_comment_easyName);
            adaItem_vlogTogether_comment_UserName = itemView.findViewById(R.id.adaItem_vlogTogether_comment_UserName);
            adaItem_vlogTogether_comment_ownerType = itemView.findViewById(R.id.adaItem_vlogTogether_comment_ownerType);
            adaItem_vlogTogether_comment_date = itemView.findViewById(R.id.adaItem_vlogTogether_comment_date);
            adaItem_vlogTogether_comment_more = itemView.findViewById(R.id.adaItem_vlogTogether_comment_more);
            adaItem_vlogTogether_comment_VlogCover = itemView.findViewById(R.id.adaItem_vlogTogether_comment_VlogCover);
            adaItem_vlogTogether_comment_playingMask = itemView.findViewById(R.id.adaItem_vlogTogether_comment_playingMask);
            adaItem_vlogTogether_comment_playingMaskImg = itemView.findViewById(R.id.adaItem_vlogTogether_comment_playingMaskImg);
            adaItem_vlogTogether_comment_roleLevel = itemView.findViewById(R.id.adaItem_vlogTogether_comment_roleLevel);
            adaItem_vlogTogether_comment_cvLevel = itemView.findViewById(R.id.adaItem_vlogTogether_comment_cvLevel);
            adaItem_vlogTogether_comment_VlogNum = itemView.findViewById(R.id.adaItem_vlogTogether_comment_VlogNum);
            adaItem_vlogTogether_comment_VlogContent = itemView.findViewById(R.id.adaItem_vlogTogether_comment_VlogContent);
            adaItem_vlogTogether_comment_btf = itemView.findViewById(R.id.adaItem_vlogTogether_comment_btf);
            adaItem_vlogTogether_reedit = itemView.findViewById(R.id.adaItem_vlogTogether_reedit);
            adaItem_vlogTogether_comment_download = itemView.findViewById(R.id.adaItem_vlogTogether_comment_download);
            adaItem_vlogTogether_comment_gif = itemView.findViewById(R.id.adaItem_vlogTogether_comment_gif);
            ll_img_cover = itemView.findViewById(R.id.ll_img_cover);
            img_CommentList_hide = itemView.findViewById(R.id.img_CommentList_hide);
            rl_visible_hide = itemView.findViewById(R.id.rl_visible_hide);
        }
    }
}
