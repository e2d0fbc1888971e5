/*
 * Shows a list of video clip entries as dialog rows and passes taps back to the host. The host
 * calls setData with the parent post and the entries; the adapter copies the entries into its own
 * list and records the current user's id. Each bind then compares every entry's user id with that
 * id and with the parent post's owner to decide the avatar, the owner badge and whether the edit
 * and download buttons are active. setLikedType changes one entry's liked flag in place and
 * redraws. Taps go to the listener as an action code from -1 to 5 with the position and the entry.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.ui.view.levelstyle.BaseLevelStyleView;
import com.calnonor.app.ui.view.levelstyle.CVLevelStyleView;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_Dialog_CommentList extends RecyclerView.Adapter<Adapter_Dialog_CommentList.ViewHolder> {
    private final Context mCtx;
    /**
     * Id of the signed-in user, compared against each entry's user id during binding. It is 0
     * until the first setData and -1 when no user entity exists.
     */
    private long ownerId = 0;
    /**
     * Parent post whose user id decides which rows show the owner badge. It stays null until
     * setData runs.
     */
    private Entity_Vlog mainPosts = null;
    /**
     * List owned by the adapter. setData clears and refills this same instance instead of keeping
     * the caller's list, so later changes to the caller's list do not reach the rows.
     */
    private List<Entity_Script_videoList> vlogCommentList;
    private OnItemSelectedListener itemSelectedListener = null;

    public Adapter_Dialog_CommentList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * ownerId is read again on every call, so calling setData after the user changes rebinds all
     * rows against the new id. A null list leaves the adapter empty but still redraws.
     */
    public void setData(Entity_Vlog posts, List<Entity_Script_videoList> list){
        ownerId = VCApplication.getInstance().getUserEntity() != null ? VCApplication.getInstance().getUserEntity().getUserId() : -1;
        mainPosts = posts;

        if (vlogCommentList == null) {
            vlogCommentList = new ArrayList<>();
        } else {
            vlogCommentList.clear();
        }
        if (list != null){
            vlogCommentList.addAll(list);
        }
        // Logs the whole copied list as JSON, so the cost grows with the number and size of the
        // entries.
        LogManager.d(this.getClass().getSimpleName() + "\n" + JSON.toJSONString(vlogCommentList));
        notifyDataSetChanged();
    }
    public void setSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /**
     * Changes the liked flag on the stored entry as 1 or 0, which is the value the bind later
     * tests with getLiked() > 0. An index outside the list throws inside the try and is only
     * printed, so the row stays as it was.
     */
    public void setLikedType(int position, boolean isLiked) {

        try {
            if (vlogCommentList != null && vlogCommentList.size() > 0) {
                Entity_Script_videoList vlogComment = vlogCommentList.get(position);
                vlogComment.setLiked(isLiked ? 1 : 0);
                vlogCommentList.set(position, vlogComment);
            }
            // Redraws every row, not just the changed one, and runs even when the list is null or
            // empty.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_commentlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With a null or empty list getItemCount is 0, so this guard only skips binding in that
        // state.
        if (vlogCommentList != null && vlogCommentList.size() > 0) {
            dealWithViewHolder(holder, position, vlogCommentList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as 0 rows.
        return vlogCommentList != null && vlogCommentList.size() > 0 ? vlogCommentList.size() : 0;
    }

    /**
     * Looks up each child view once per inflated row so binds reuse the references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView adaItem_comment_HeadIcon;
        private final AppCompatTextView adaItem_comment_easyName;
        private final AppCompatTextView adaItem_comment_UserName;
        private final AppCompatTextView adaItem_comment_ownerType;
        private final AppCompatTextView adaItem_comment_date;
        private final AppCompatImageView adaItem_comment_more;
        private final View_SimpleRoundImageView adaItem_comment_VlogCover;
        private final BaseLevelStyleView adaItem_comment_roleLevel;
        private final CVLevelStyleView adaItem_comment_cvLevel;
        private final AppCompatTextView adaItem_comment_VlogNum;
        private final AppCompatTextView adaItem_comment_VlogContent;
        private final AppCompatImageView adaItem_comment_btf;
        private final AppCompatImageView adaItem_comment_download;
        private final AppCompatImageView adaItem_comment_gif;
        private final AppCompatImageView adaItem_comment_like;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_comment_HeadIcon = itemView.findViewById(R.id.adaItem_comment_HeadIcon);
            adaItem_comment_easyName = itemView.findViewById(R.id.adaItem_comment_easyName);
            adaItem_comment_UserName = itemView.findViewById(R.id.adaItem_comment_UserName);
            adaItem_comment_ownerType = itemView.findViewById(R.id.adaItem_comment_ownerType);
            adaItem_comment_date = itemView.findViewById(R.id.adaItem_comment_date);
            adaItem_comment_more = itemView.findViewById(R.id.adaItem_comment_more);
            adaItem_comment_VlogCover = itemView.findViewById(R.id.adaItem_comment_VlogCover);
            adaItem_comment_roleLevel = itemView.findViewById(R.id.adaItem_comment_roleLevel);
            adaItem_comment_cvLevel = itemView.findViewById(R.id.adaItem_comment_cvLevel);
            adaItem_comment_VlogNum = itemView.findViewById(R.id.adaItem_comment_VlogNum);
            adaItem_comment_VlogContent = itemView.findViewById(R.id.adaItem_comment_VlogContent);
            adaItem_comment_btf = itemView.findViewById(R.id.adaItem_comment_btf);
            adaItem_comment_download = itemView.findViewById(R.id.adaItem_comment_download);
            adaItem_comment_gif = itemView.findViewById(R.id.adaItem_comment_gif);
            adaItem_comment_like = itemView.findViewById(R.id.adaItem_comment_like);
        }
    }

    /**
     * The whole bind runs in one try. If a step throws, the views after it keep what the
     * recycled holder showed before.
     */
    private void dealWithViewHolder(ViewHolder viewHolder, int position, Entity_Script_videoList vlogComment) {
        if (viewHolder == null) {
            return;
        }
        try {
            // There are three avatar cases: another user with a legal head-image link loads from
            // the network, the user's own rows use the theme colour with the "我" label, and
            // everyone else gets the default icon.
            if (vlogComment.getUserId() != ownerId && StringUtil.isLegalLink(vlogComment.getHeadImg())) {
                Glide.with(mCtx)
                        .load(vlogComment.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.adaItem_comment_HeadIcon);
                viewHolder.adaItem_comment_easyName.setVisibility(View.GONE);
            } else if (vlogComment.getUserId() == ownerId) {
                viewHolder.adaItem_comment_HeadIcon.setImageResource(R.color.theme_color);
                viewHolder.adaItem_comment_easyName.setVisibility(View.VISIBLE);
                viewHolder.adaItem_comment_easyName.setText("我");
            } else {
                viewHolder.adaItem_comment_HeadIcon.setImageResource(R.drawable.icon_default_headicon);
                viewHolder.adaItem_comment_easyName.setVisibility(View.GONE);
            }
            // Null becomes an empty string; otherwise outer whitespace is trimmed and any newline
            // inside is removed, so " Ann\nLee " shows as "AnnLee".
            viewHolder.adaItem_comment_UserName.setText(vlogComment.getNickName() == null ? "" : vlogComment.getNickName().trim().replace("\n", ""));
            // The badge shows only when the entry's author is the author of the parent post.
            if (vlogComment.getUserId() != mainPosts.getUserId()) {
                viewHolder.adaItem_comment_ownerType.setVisibility(View.GONE);
            } else {
                viewHolder.adaItem_comment_ownerType.setVisibility(View.VISIBLE);
            }
            // The date text is derived from the current time and the entry's create time, so it is
            // computed again at every bind.
            viewHolder.adaItem_comment_date.setText(TimeProcessingUtils.timeDiffCalculator(new Date().getTime(), vlogComment.getCreateTime()));
            Glide.with(mCtx)
                    .load(vlogComment.getCover())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(viewHolder.adaItem_comment_VlogCover);
            // Without proficiency data both level views are hidden. With it, the role level always
            // shows, while the CV level needs a CV level and CV experience both above zero.
            if (vlogComment.getUserOfPersonProficiencyResponse() != null) {
                viewHolder.adaItem_comment_roleLevel.setVisibility(View.VISIBLE);
                viewHolder.adaItem_comment_roleLevel.setLevelCount("", vlogComment.getUserOfPersonProficiencyResponse().getLevel());
                if (vlogComment.getUserOfPersonProficiencyResponse().getCvLevel() > 0 && vlogComment.getUserOfPersonProficiencyResponse().getCvLevelExp() > 0) {
                    viewHolder.adaItem_comment_cvLevel.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_comment_cvLevel.setLevelCount(vlogComment.getUserOfPersonProficiencyResponse().getCvLevel());
                } else {
                    viewHolder.adaItem_comment_cvLevel.setVisibility(View.GONE);
                }
            } else {
                viewHolder.adaItem_comment_roleLevel.setVisibility(View.GONE);
                viewHolder.adaItem_comment_cvLevel.setVisibility(View.GONE);
            }

            // Rows are numbered from 1 by adapter position, so position 0 is labelled segment 1.
            // The number follows list order, not any field of the entry.
            viewHolder.adaItem_comment_VlogNum.setText("第" + (position + 1) + "段合拍");
            // Cleared before the detail is parsed, so if parsing throws the row shows no text
            // instead of the text from the recycled holder.
            viewHolder.adaItem_comment_VlogContent.setText("");

            // Action codes: -1 head, 0 content, 1 btf, 2 download, 3 gif, 4 like, 5 more
            View.OnClickListener onClickListener = v -> {
                if (v == viewHolder.adaItem_comment_HeadIcon) {
                    LogManager.e("点击头像 = " + vlogComment.getUserId());
                    itemSelectedListener.onItemSelected(position, -1, vlogComment);
                } else if (v == viewHolder.adaItem_comment_VlogCover || v == viewHolder.adaItem_comment_VlogNum || v == viewHolder.adaItem_comment_VlogContent) {
                    itemSelectedListener.onItemSelected(position, 0, vlogComment);
                } else if (v == viewHolder.adaItem_comment_btf) {
                    // Codes 1 and 2 reach the listener only for the user's own entries; for any
                    // other author a toast is shown instead.
                    if (vlogComment.getUserId() == ownerId) {
                        itemSelectedListener.onItemSelected(position, 1, vlogComment);
                    } else {
                        ToastUtil.toastShortMessage("这是别人的合拍哦～");
                    }
                } else if (v == viewHolder.adaItem_comment_download) {
                    if (vlogComment.getUserId() == ownerId) {
                        itemSelectedListener.onItemSelected(position, 2, vlogComment);
                    } else {
                        ToastUtil.toastShortMessage("这是别人的合拍哦～");
                    }
                } else if (v == viewHolder.adaItem_comment_gif) {
                    itemSelectedListener.onItemSelected(position, 3, vlogComment);
                } else if (v == viewHolder.adaItem_comment_like) {
                    itemSelectedListener.onItemSelected(position, 4, vlogComment);
                } else if (v == viewHolder.adaItem_comment_more) {
                    itemSelectedListener.onItemSelected(position, 5, vlogComment);
                }
            };
            // The listener is set again on every bind because it captures this bind's position and
            // entry. A holder reused for another row would otherwise report the old row.
            viewHolder.adaItem_comment_HeadIcon.setOnClickListener(onClickListener);
            viewHolder.adaItem_comment_VlogCover.setOnClickListener(onClickListener);
            viewHolder.adaItem_comment_VlogNum.setOnClickListener(onClickListener);
            viewHolder.adaItem_comment_VlogContent.setOnClickListener(onClickListener);
            viewHolder.adaItem_comment_date.setOnClickListener(onClickListener);
            viewHolder.adaItem_comment_more.setOnClickListener(onClickListener);

            viewHolder.adaItem_comment_btf.setOnClickListener(onClickListener);
            viewHolder.adaItem_comment_download.setOnClickListener(onClickListener);
            viewHolder.adaItem_comment_gif.setOnClickListener(onClickListener);
            viewHolder.adaItem_comment_like.setOnClickListener(onClickListener);
            // Own entries get the "on" icons and enabled buttons, all others the "off" icons and
            // disabled buttons. Both branches set both states, so a recycled holder never keeps
            // the last row's state.
            if (vlogComment.getUserId() == ownerId) {
                viewHolder.adaItem_comment_btf.setImageResource(R.drawable.icon_fun_btf_on);
                viewHolder.adaItem_comment_download.setImageResource(R.drawable.icon_fun_dow_on);
                viewHolder.adaItem_comment_btf.setEnabled(true);
                viewHolder.adaItem_comment_download.setEnabled(true);
            } else {
                viewHolder.adaItem_comment_btf.setImageResource(R.drawable.icon_fun_btf_off);
                viewHolder.adaItem_comment_download.setImageResource(R.drawable.icon_fun_dow_off);
                viewHolder.adaItem_comment_btf.setEnabled(false);
                viewHolder.adaItem_comment_download.setEnabled(false);
            }

            // Any liked value above zero counts as liked, matching the 1 or 0 written by
            // setLikedType.
            if (vlogComment.getLiked() > 0) {
                viewHolder.adaItem_comment_like.setImageResource(R.drawable.icon_button_like_checked);
            } else {
                viewHolder.adaItem_comment_like.setImageResource(R.drawable.icon_button_like_default);
            }

            // Built from the entry's detail field, which is parsed as a JSON array of script
            // items.
            String ctl = "";
            List<GroupScriptItemEntity> script_videoLists = JSON.parseArray(vlogComment.getDetail(), GroupScriptItemEntity.class);
            for (int i = 0; i < script_videoLists.size(); i++) {
                if (StringUtil.isNotBlank(script_videoLists.get(i).getAction())) {
                    // A non-blank action replaces everything gathered so far with the action in
                    // brackets; lines and aside are appended after a newline. For items [action A,
                    // lines L1] then [lines L2], the text is "[A]\nL1\nL2".
                    ctl = "[" + script_videoLists.get(i).getAction() + "]";
                }
                if (StringUtil.isNotBlank(script_videoLists.get(i).getLines())) {
                    ctl = ctl + "\n" + script_videoLists.get(i).getLines();
                }
                if (StringUtil.isNotBlank(script_videoLists.get(i).getAside())) {
                    ctl = ctl + "\n" + script_videoLists.get(i).getAside();
                }
            }
            viewHolder.adaItem_comment_VlogContent.setText(ctl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
