/*
 * Backs a RecyclerView list of script entries for picking video clips, fed from one of two
 * sources: theatre scripts or subject posts. Each setter copies the given list into the adapter
 * and sets the static functionType, which binding, counting, select-all and clear then read to
 * choose which list to use. Each row shows the entry's dialogue lines parsed from its JSON detail,
 * the author, the duration, a selection mark and an optional video cover. The cover comes from a
 * cover link through Glide, or else from a frame taken from the video on a background thread and
 * posted back through a Handler. Tapping a row flips its onFocus flag and tells the selection
 * listener; tapping the cover hands the video link to the preview listener; the two checked
 * getters collect the focused entries.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PostsScript;
import com.calnonor.app.datamodel.Entity_TheatreScript;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 阿里云裁剪模块 - 素材列表适配器
 */
public class Adapter_AliVideoClip_VideoList extends RecyclerView.Adapter<Adapter_AliVideoClip_VideoList.AliVideoClip_ScriptListHolder> {
    // 数据来源于小剧场
    private final int                                  FUNCTION_TYPE_THEATRE = 1;
    // 数据来源于主题
    private final int                                  FUNCTION_TYPE_SUBJECT = 2;
    /**
     * Used to inflate rows, build the dialogue text views, resolve colours and dp sizes, and as
     * the Glide context.
     */
    private final Context                              mCtx;
    /**
     * Vertical margin in pixels placed above and below each dialogue line view; the constructor
     * sets it to 6dp converted for the device density.
     */
    private       int                                  viewMargin            = 0;
    /**
     * Static, so one value is shared by every instance of this adapter: whichever setter ran last,
     * on any instance, decides which list binding and counting use. Its default 0 matches neither
     * source, so getItemCount returns 0 until a setter runs.
     */
    private static       int                           functionType;
    /**
     * Stays null until setTheatreScriptData first runs; after that the same list object is cleared
     * and refilled on each call.
     */
    private              List<Entity_TheatreScript>    group_theatreScriptList;
    private              List<Entity_PostsScript>      subject_postsScriptList;
    /**
     * May be null; each click handler checks for null before calling it.
     */
    private              OnItemSelectedListener        selectedListener;
    private              OnItemPreviewListener         previewListener;

    public Adapter_AliVideoClip_VideoList(Context ctx) {
        mCtx = ctx;
        group_theatreScriptList = null;
        subject_postsScriptList = null;
        selectedListener = null;
        previewListener = null;
        // Converted once here so binding does not repeat the dp to pixel conversion for every line
        // view.
        viewMargin = DisplayUtil.dip2px(mCtx, 6.0F);
    }

    // ================================ 外部方法 ================================

    /**
     * 设置剧本数据列表（来源于小剧场）
     */
    public void setTheatreScriptData(List<Entity_TheatreScript> readScriptList) {
        // Set before the list is filled so the notifyDataSetChanged below binds rows from the
        // theatre list.
        functionType = FUNCTION_TYPE_THEATRE;
        // The adapter keeps its own list, so later adds or removals on the caller's list do not
        // change what is shown, but the entries themselves are the same objects as the caller's.
        if (null == group_theatreScriptList) group_theatreScriptList = new ArrayList<>();
        else group_theatreScriptList.clear();
        if (null != readScriptList) {
            for (int i = 0; i < readScriptList.size(); i++) {
                Entity_TheatreScript entity_readScript = readScriptList.get(i);
                // Writes each entry's index in the given list into the entry, which also changes
                // the caller's objects. For example, the third entry gets 2.
                entity_readScript.setTemp_positionId(i);
                readScriptList.set(i, entity_readScript);
            }
            group_theatreScriptList.addAll(readScriptList);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置剧本数据列表（来源于主题）
     */
    public void setSubjectScriptData(List<Entity_PostsScript> questionCommentList) {
        // Switches every instance to the subject list; unlike the theatre setter, entries get no
        // temp position here.
        functionType = FUNCTION_TYPE_SUBJECT;
        if (null == subject_postsScriptList) subject_postsScriptList = new ArrayList<>();
        else subject_postsScriptList.clear();
        if (null != questionCommentList) {
            for (int i = 0; i < questionCommentList.size(); i++) {
                Entity_PostsScript postsScript = questionCommentList.get(i);
                questionCommentList.set(i, postsScript);
            }
            // Same ownership as the theatre setter: the list is the adapter's own, while the
            // entries are shared with the caller.
            subject_postsScriptList.addAll(questionCommentList);
        }
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public int checkAll() {
        // Marks every entry of the list chosen by functionType as focused and returns how many
        // rows are now selected, which is the list size. For example, a list of 4 returns 4. If
        // functionType matches neither source, nothing changes and 0 is returned.
        if (functionType == FUNCTION_TYPE_THEATRE) {
            for (int i = 0; i < group_theatreScriptList.size(); i++) {
                Entity_TheatreScript entity_theatreScript = group_theatreScriptList.get(i);
                entity_theatreScript.setOnFocus(true);
                group_theatreScriptList.set(i, entity_theatreScript);
            }
            notifyDataSetChanged();
            // The count is the whole list size because every entry was just set to focused,
            // whatever its state before.
            return group_theatreScriptList.size();
        } else if (functionType == FUNCTION_TYPE_SUBJECT) {
            for (int i = 0; i < subject_postsScriptList.size(); i++) {
                Entity_PostsScript postsScript = subject_postsScriptList.get(i);
                postsScript.setOnFocus(true);
                subject_postsScriptList.set(i, postsScript);
            }
            notifyDataSetChanged();
            return subject_postsScriptList.size();
        } else {
            notifyDataSetChanged();
            return 0;
        }
    }

    /**
     * 清空
     */
    public void clearAll() {
        // Clears the focus flag on every entry of the current source; entries of the other source
        // keep their flags.
        if (functionType == FUNCTION_TYPE_THEATRE) {
            for (int i = 0; i < group_theatreScriptList.size(); i++) {
                Entity_TheatreScript entity_theatreScript= group_theatreScriptList.get(i);
                entity_theatreScript.setOnFocus(false);
                group_theatreScriptList.set(i, entity_theatreScript);
            }
        } else if (functionType == FUNCTION_TYPE_SUBJECT){
            for (int i = 0; i < subject_postsScriptList.size(); i++) {
                Entity_PostsScript postsScript = subject_postsScriptList.get(i);
                postsScript.setOnFocus(false);
                subject_postsScriptList.set(i, postsScript);
            }
        }
        // Runs in every case, so the rows redraw their check marks even if no flag changed.
        notifyDataSetChanged();
    }

    /**
     * 获取已选剧本信息集合（来源于小剧场）
     */
    public List<Entity_TheatreScript> getCheckedTheatreScriptList() {
        // Builds a new list of the focused theatre entries in list order. It is empty, not null,
        // when no data was set or nothing is selected. The entries are the adapter's objects, so a
        // caller changing them changes the rows.
        List<Entity_TheatreScript> tmpList = new ArrayList<>();
        if (null != group_theatreScriptList) {
            for (Entity_TheatreScript theatreScript : group_theatreScriptList) {
                if (theatreScript.isOnFocus())
                    tmpList.add(theatreScript);
            }
        }
        return tmpList;
    }

    /**
     * 获取已选剧本信息集合（来源于主题）
     */
    public List<Entity_PostsScript> getCheckedPostsScriptList() {
        // Same as the theatre getter but for subject entries; it reads the list directly and does
        // not look at functionType.
        List<Entity_PostsScript> tmpList = new ArrayList<>();
        if (null != subject_postsScriptList) {
            for (Entity_PostsScript postsScript : subject_postsScriptList) {
                if (postsScript.isOnFocus())
                    tmpList.add(postsScript);
            }
        }
        return tmpList;
    }

    // ================================ 缺省方法 ================================

    /**
     * 添加选中监听事件
     */
    public void setSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.selectedListener = onItemSelectedListener;
    }

    /**
     * 添加预览事件监听
     */
    public void setPreviewListener(OnItemPreviewListener onItemPreviewListener) {
        this.previewListener = onItemPreviewListener;
    }

    // ================================ 重写方法 ================================

    @Override
    public AliVideoClip_ScriptListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whichever source is active; only the binding differs.
        return new AliVideoClip_ScriptListHolder(
                LayoutInflater.from(mCtx).inflate(R.layout.adapter_selectclip_scriptlist, parent, false));
    }

    /**
     * Sends the row to the binder for the active source. The non-empty check means nothing is
     * bound when the list is missing or empty, though getItemCount returns 0 in that case anyway.
     */
    @Override
    public void onBindViewHolder(Adapter_AliVideoClip_VideoList.AliVideoClip_ScriptListHolder holder, int position) {
        if (functionType == FUNCTION_TYPE_THEATRE) {
            if (null != group_theatreScriptList && group_theatreScriptList.size() > 0) {
                Entity_TheatreScript entity_readScript = group_theatreScriptList.get(position);
                dealWithTheatreScriptViewHolder(holder, entity_readScript, position);
            }
        } else if (functionType == FUNCTION_TYPE_SUBJECT) {
            if (null != subject_postsScriptList && subject_postsScriptList.size() > 0) {
                Entity_PostsScript postsScript = subject_postsScriptList.get(position);
                dealWithSubjectScriptViewHolder(holder, postsScript, position);
            }
        }
    }

    /**
     * Returns the size of the list for the current functionType, or 0 when that list is null or
     * empty or functionType is neither source.
     */
    @Override
    public int getItemCount() {
        if (functionType == FUNCTION_TYPE_THEATRE) {
            return null != group_theatreScriptList && group_theatreScriptList.size() > 0 ? group_theatreScriptList.size() : 0;
        } else if (functionType == FUNCTION_TYPE_SUBJECT) {
            return null != subject_postsScriptList && subject_postsScriptList.size() > 0 ? subject_postsScriptList.size() : 0;
        } else return 0;
    }

    // ================================ 驱动方法 ================================

    /**
     * 操作视图内容填充（剧本来源于小剧场）
     */
    private void dealWithTheatreScriptViewHolder(AliVideoClip_ScriptListHolder viewHolder, Entity_TheatreScript entity_readScript, final int position) {
        // Fills one theatre row. The whole body runs in a try, so any exception, such as a null
        // nickname or bad JSON, is logged and the rest of the row keeps whatever the recycled view
        // showed before.
        try {
            // Shows the entry's own order number, not its position; the subject binder shows
            // position + 1 instead.
            viewHolder.adaItem_aliVideoClip_scriptList_num.setText("" + entity_readScript.getOrderNo());
            if (entity_readScript.isOnFocus()) {
                viewHolder.adaItem_aliVideoClip_scriptList_checkType.setImageResource(R.drawable.icon_checkedstate_onfocus);
            } else {
                viewHolder.adaItem_aliVideoClip_scriptList_checkType.setImageResource(R.drawable.icon_checkedstate_default);
            }
            // A new listener is set on every bind because holders are recycled and the old lambda
            // captured another row's entry and position.
            viewHolder.adaItem_aliVideoClip_scriptList_position.setOnClickListener(v -> {
                LogManager.i("viewHolder.adaItem_aliVideoClip_scriptList_position be click this time : " + new Date().getTime());
                // The new state is taken from the tapped entry, then given to every entry with the
                // same theatre script id, so duplicates of one script toggle together.
                boolean newFocus = !entity_readScript.isOnFocus();
                for (int i = 0; i < group_theatreScriptList.size(); i++) {
                    Entity_TheatreScript theatreScript = group_theatreScriptList.get(i);
                    if (entity_readScript.getTheatreScriptId() == theatreScript.getTheatreScriptId()) {
                        theatreScript.setOnFocus(newFocus);
                        group_theatreScriptList.set(i, theatreScript);
                    }
                }
                // The entry was just toggled, so the second argument is 0 when the row is now
                // selected and 1 when it was deselected.
                if (null != selectedListener)
                    selectedListener.onItemSelected(position, entity_readScript.isOnFocus() ? 0 : 1, entity_readScript);
                // Redraws all rows, not just this one, since entries sharing the id may sit at
                // other positions.
                notifyDataSetChanged();
                LogManager.i("viewHolder.adaItem_aliVideoClip_scriptList_position click completed this time : " + new Date().getTime());
            });

            // 填充用户头像
            if (StringUtil.isLegalLink(entity_readScript.getHeadImg())) {
                // The default head icon is shown while loading and if the load fails.
                Glide.with(mCtx).load(entity_readScript.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_aliVideoClip_scriptList_userHeadIcon);
            }

            // 填充角色名称
            viewHolder.adaItem_aliVideoClip_scriptList_roleName.setText(entity_readScript.getRoleNickName());
            // 填充用户昵称
            viewHolder.adaItem_aliVideoClip_scriptList_userNickName.setText(entity_readScript.getNickName().trim().replace("\n", "") + " 饰");
            // 填充剧本时长
            viewHolder.tv_aliVideoClip_scriptList_duration.setText("时长：" + TimeProcessingUtils.durationConversionTool(entity_readScript.getDuration() * 1000L));

            // 初始化容器
            viewHolder.adaItem_aliVideoClip_scriptList_container.removeAllViews();
            // The detail is parsed as an array of dialogue items only when judgeJsonFormat returns
            // 2; otherwise the container stays empty after the removeAllViews above.
            if (StringUtil.judgeJsonFormat(entity_readScript.getDetail()) == 2) {
                List<GroupScriptItemEntity> groupRight = JSON.parseArray(entity_readScript.getDetail(), GroupScriptItemEntity.class);
                if (null != groupRight && groupRight.size() > 0) {
                    // 填充剧本内容
                    for (GroupScriptItemEntity item : groupRight) {
                        // One text view is built per dialogue item, in the array's order.
                        AppCompatTextView textView = new AppCompatTextView(mCtx);
                        textView.setBackgroundResource(R.drawable.bg_item_srciptrecord);
                        int padding = DisplayUtil.dip2px(mCtx, 8.0F);
                        textView.setPadding(padding, padding, padding, padding);
                        textView.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_26));
                        // In sp, so the text follows the user's font scale.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        textView.setGravity(Gravity.LEFT);
                        // A narration line wins and is shown as "[旁白]" plus its text; otherwise
                        // the action, if any, goes in brackets before the spoken lines. For
                        // example action "smiles" and lines "Hi" give "[smiles]Hi", and an item
                        // with all three blank shows an empty string.
                        textView.setText(StringUtil.isNotBlank(item.getAside()) ? "[旁白]" + item.getAside() :
                                (StringUtil.isNotBlank(item.getAction()) ? "[" + item.getAction() + "]" : "") +
                                        (StringUtil.isNotBlank(item.getLines()) ? item.getLines() : ""));
                        viewHolder.adaItem_aliVideoClip_scriptList_container.addView(textView);
                        // The params are set after addView; the view is still laid out with
                        // viewMargin above and below it.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, viewMargin, 0, viewMargin);
                        textView.setLayoutParams(layoutParams);
                    }
                }
            }
            // The cover area appears only when the entry has a valid video link, because
            // previewing needs that link.
            if (StringUtil.isLegalLink(entity_readScript.getFileUrl())) {
                viewHolder.adaItem_aliVideoClip_coverContainer.setVisibility(View.VISIBLE);
                if (StringUtil.isLegalLink(entity_readScript.getScriptCover())) {
                    // Clearing the tag means a later asyncLoadingImage call on this recycled view
                    // cannot match a path and skip frame extraction.
                    viewHolder.adaItem_aliVideoClip_videoCover.setTag(R.id.adaItem_aliVideoClip_videoCover, null);
                    // A dedicated cover link is preferred; a frame taken from the video is used
                    // only when there is none.
                    Glide.with(mCtx).load(entity_readScript.getScriptCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.adaItem_aliVideoClip_videoCover);
                } else if (StringUtil.isLegalLink(entity_readScript.getFileUrl())) {
                    // Takes a frame from the video itself; the call returns at once and the image
                    // arrives later.
                    asyncLoadingImage(viewHolder.adaItem_aliVideoClip_videoCover, entity_readScript.getFileUrl());
                } else {
                    viewHolder.adaItem_aliVideoClip_videoCover.setImageResource(R.drawable.item_empty_afb7c5);
                }
                // Reset on every bind for the same recycling reason as the row listener.
                viewHolder.adaItem_aliVideoClip_coverContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Preview mode is always 0 from this adapter, and the boolean the listener
                        // returns is ignored.
                        if (null != previewListener)
                            previewListener.onItemPreview(position, 0, entity_readScript.getFileUrl());
                    }
                });
            } else {
                // Hiding the cover area also leaves its click listener from an earlier bind
                // unreachable.
                viewHolder.adaItem_aliVideoClip_coverContainer.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e("e.getMessage()\n" + e.getMessage() + "\n");
        }
    }

    /**
     * 操作视图内容填充（剧本来源于主题）
     */
    private void dealWithSubjectScriptViewHolder(AliVideoClip_ScriptListHolder viewHolder, Entity_PostsScript postsScript, final int position) {
        // Fills one subject row the same way as the theatre binder, with these differences: the
        // number is position + 1, selection matches on question comment id, line views use another
        // background with 12dp padding, and the cover uses the cover and video link fields.
        try {
            // For example position 0 shows "1", so numbering follows the list order rather than a
            // field on the entry.
            viewHolder.adaItem_aliVideoClip_scriptList_num.setText((position + 1) + "");
            if (postsScript.isOnFocus()) {
                viewHolder.adaItem_aliVideoClip_scriptList_checkType.setImageResource(R.drawable.icon_checkedstate_onfocus);
            } else {
                viewHolder.adaItem_aliVideoClip_scriptList_checkType.setImageResource(R.drawable.icon_checkedstate_default);
            }
            // Rebound each time for recycled holders; the state is flipped from the tapped entry
            // and given to every entry with the same question comment id.
            viewHolder.adaItem_aliVideoClip_scriptList_position.setOnClickListener(v -> {
                boolean newFocus = !postsScript.isOnFocus();
                for (int i = 0; i < subject_postsScriptList.size(); i++) {
                    Entity_PostsScript isExists = subject_postsScriptList.get(i);
                    if (postsScript.getQuestionCommentId() == isExists.getQuestionCommentId()) {
                        isExists.setOnFocus(newFocus);
                        subject_postsScriptList.set(i, isExists);
                    }
                }
                // As in the theatre binder, 0 means the row is now selected and 1 means it was
                // deselected.
                if (null != selectedListener)
                    selectedListener.onItemSelected(position, postsScript.isOnFocus() ? 0 : 1, postsScript);
                // A full redraw keeps check marks right for every matching entry.
                notifyDataSetChanged();
            });
            // 填充用户头像
            if (StringUtil.isLegalLink(postsScript.getHeadImg())) {
                Glide.with(mCtx).load(postsScript.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_aliVideoClip_scriptList_userHeadIcon);
            }

            // 填充角色名称
            viewHolder.adaItem_aliVideoClip_scriptList_roleName.setText(postsScript.getRoleNickName());
            // 填充用户昵称
            viewHolder.adaItem_aliVideoClip_scriptList_userNickName.setText(postsScript.getNickName().trim().replace("\n", "") + " 饰");
            // 填充剧本时长
            viewHolder.tv_aliVideoClip_scriptList_duration.setText("时长：" + TimeProcessingUtils.durationConversionTool(postsScript.getDuration() * 1000L));

            // 初始化容器
            viewHolder.adaItem_aliVideoClip_scriptList_container.removeAllViews();
            if (StringUtil.judgeJsonFormat(postsScript.getDetail()) == 2) {
                // Parsed only when judgeJsonFormat returns 2; each item becomes one line view
                // below.
                List<GroupScriptItemEntity> groupRight = JSON.parseArray(postsScript.getDetail(), GroupScriptItemEntity.class);
                if (null != groupRight && groupRight.size() > 0) {
                    // 填充剧本内容
                    for (GroupScriptItemEntity item : groupRight) {
                        AppCompatTextView textView = new AppCompatTextView(mCtx);
                        // Subject lines use this background and 12dp padding, against 8dp in the
                        // theatre binder.
                        textView.setBackgroundResource(R.drawable.bg_item_radio_9dp_color_f4f8fb);
                        int padding = DisplayUtil.dip2px(mCtx, 12.0F);
                        textView.setPadding(padding, padding, padding, padding);
                        textView.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_26));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        textView.setGravity(Gravity.LEFT);
                        // Same rule as the theatre binder: narration first, otherwise bracketed
                        // action followed by the spoken lines.
                        textView.setText(StringUtil.isNotBlank(item.getAside()) ? "[旁白]" + item.getAside() :
                                (StringUtil.isNotBlank(item.getAction()) ? "[" + item.getAction() + "]" : "") +
                                        (StringUtil.isNotBlank(item.getLines()) ? item.getLines() : ""));
                        viewHolder.adaItem_aliVideoClip_scriptList_container.addView(textView);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, viewMargin, 0, viewMargin);
                        textView.setLayoutParams(layoutParams);
                    }
                }
            }
            // As with theatre rows, the cover area depends on the video link, not the cover link.
            if (StringUtil.isLegalLink(postsScript.getVideoUrl())) {
                viewHolder.adaItem_aliVideoClip_coverContainer.setVisibility(View.VISIBLE);
                if (StringUtil.isLegalLink(postsScript.getCover())) {
                    // Clearing the tag stops asyncLoadingImage's cache check from matching on this
                    // view later.
                    viewHolder.adaItem_aliVideoClip_videoCover.setTag(R.id.adaItem_aliVideoClip_videoCover, null);
                    Glide.with(mCtx).load(postsScript.getCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.adaItem_aliVideoClip_videoCover);
                } else if (StringUtil.isLegalLink(postsScript.getVideoUrl())) {
                    // Frame extraction is the fallback when the post has no valid cover link.
                    asyncLoadingImage(viewHolder.adaItem_aliVideoClip_videoCover, postsScript.getVideoUrl());
                } else {
                    viewHolder.adaItem_aliVideoClip_videoCover.setImageResource(R.drawable.item_empty_afb7c5);
                }
                viewHolder.adaItem_aliVideoClip_coverContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the video link, not the cover link, so the preview plays the
                        // video.
                        if (null != previewListener)
                            previewListener.onItemPreview(position, 0, postsScript.getVideoUrl());
                    }
                });
            } else {
                viewHolder.adaItem_aliVideoClip_coverContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e("e.getMessage()\n" + e.getMessage() + "\n");
        }
    }

    /**
     * 方法描述：得到网络视频要播放的视频帧
     *
     * @description: 得到网络视频的某一帧图片
     */
    private Bitmap getNetVideoBitmap(String videoUrl) throws IOException {
        // Stays null when the data source is rejected, and can come back null from getFrameAtTime,
        // so callers must accept a null bitmap.
        Bitmap bitmap = null;
        // Opening the network source and decoding block the calling thread, which is why only the
        // background runnable in asyncLoadingImage calls this.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            /*
             * 根据url()方法所填写的路径来解析媒体资源
             */
            retriever.setDataSource(videoUrl, new HashMap());
            /*
            *  获取一帧具有代表性的画面
            */
            bitmap = retriever.getFrameAtTime();

        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught here; other runtime exceptions from the
            // retriever reach the caller after the finally block.
            e.printStackTrace();
        } finally {
            // Released in finally so the retriever's native resources are freed on success and on
            // failure alike.
            retriever.release();
        }
        return bitmap;
    }

    /**
     * Looks up each row view once when the row is inflated, so binding reuses these references
     * rather than searching the tree again.
     */
    public static class AliVideoClip_ScriptListHolder extends RecyclerView.ViewHolder {
        /**
         * The tappable area of the row; its click toggles selection.
         */
        private final LinearLayout                        adaItem_aliVideoClip_scriptList_position;
        private final AppCompatImageView                  adaItem_aliVideoClip_scriptList_checkType;
        private final AppCompatImageView                  adaItem_aliVideoClip_videoCover;
        private final AppCompatTextView                   adaItem_aliVideoClip_scriptList_num;
        private final AppCompatTextView                   adaItem_aliVideoClip_scriptList_roleName;
        private final AppCompatTextView                   adaItem_aliVideoClip_scriptList_userNickName;
        private final AppCompatTextView                   tv_aliVideoClip_scriptList_duration;
        private final View_SimpleRoundImageView           adaItem_aliVideoClip_scriptList_userHeadIcon;
        private final LinearLayout                        adaItem_aliVideoClip_scriptList_container;
        /**
         * Holds the cover image; it is hidden when the entry has no video link and its click opens
         * the preview.
         */
        private final Layout_CustomRoundRelativeLayout    adaItem_aliVideoClip_coverContainer;

        public AliVideoClip_ScriptListHolder(View itemView) {
            super(itemView);
            adaItem_aliVideoClip_scriptList_position = itemView.findViewById(R.id.adaItem_aliVideoClip_scriptList_position);
            adaItem_aliVideoClip_scriptList_checkType = itemView.findViewById(R.id.adaItem_aliVideoClip_scriptList_checkType);
            adaItem_aliVideoClip_scriptList_num = itemView.findViewById(R.id.adaItem_aliVideoClip_scriptList_num);
            adaItem_aliVideoClip_scriptList_userHeadIcon = itemView.findViewById(R.id.adaItem_aliVideoClip_scriptList_userHeadIcon);
            adaItem_aliVideoClip_scriptList_container = itemView.findViewById(R.id.adaItem_aliVideoClip_scriptList_container);
            adaItem_aliVideoClip_coverContainer = itemView.findViewById(R.id.adaItem_aliVideoClip_coverContainer);
            adaItem_aliVideoClip_videoCover = itemView.findViewById(R.id.adaItem_aliVideoClip_videoCover);
            adaItem_aliVideoClip_scriptList_roleName = itemView.findViewById(R.id.adaItem_aliVideoClip_scriptList_roleName);
            adaItem_aliVideoClip_scriptList_userNickName = itemView.findViewById(R.id.adaItem_aliVideoClip_scriptList_userNickName);
            tv_aliVideoClip_scriptList_duration = itemView.findViewById(R.id.tv_aliVideoClip_scriptList_duration);
        }
    }

    /**
     * 异步加载视频封面
     */
    private void asyncLoadingImage(final AppCompatImageView imageView, final String path) {
        // The cache is turned on only long enough to read one bitmap and then turned off.
        imageView.setDrawingCacheEnabled(true);
        // When the drawing cache yields a bitmap and the view was last loaded for this path, the
        // method returns early, and no frame is extracted for this view.
        Bitmap bitmap = imageView.getDrawingCache();
        imageView.setDrawingCacheEnabled(false);
        // Returns early only when both hold: a cached bitmap exists and the view's tag equals this
        // path. Glide cover loads clear the tag, so a view last filled by Glide never skips here.
        if (bitmap != null && path.equals(imageView.getTag(R.id.adaItem_aliVideoClip_videoCover)))
            return;
        // The tag records which video this view was last asked for, for the check above on later
        // binds.
        imageView.setTag(R.id.adaItem_aliVideoClip_videoCover, path);
        // The placeholder covers the view at once so a recycled row does not keep showing another
        // entry's frame while the new one loads.
        imageView.setImageResource(R.drawable.item_empty_afb7c5);
        // Created while binding on the UI thread, so the Handler uses that thread's looper and
        // handleMessage runs where views may be changed.
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only messages with what 1 come from the runnable below; the bitmap may be null
                // if no frame was found.
                if (msg.what == 1) {
                    Bitmap bm = (Bitmap) msg.obj;
                    if (imageView != null && path != null) {
                        imageView.setImageBitmap(bm);
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
        // Runs frame extraction off the UI thread, since getNetVideoBitmap blocks on network and
        // decoding.
        Runnable runnable = () -> {
            try {
                // A path that is not a legal link sends no message, so the view keeps the
                // placeholder.
                if (StringUtil.isLegalLink(path)) {
                    Bitmap frameBitmap = getNetVideoBitmap(path);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = frameBitmap;
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                // Failures are only printed, so the placeholder stays in the view.
                e.printStackTrace();
            }
        };
        // Each call starts a new thread, so binding many rows without cover links runs several
        // extractions at once.
        new Thread(runnable).start();
    }

    /**
     * 视频预览监听
     */
    public interface OnItemPreviewListener {
        /**
         * The boolean result is not read by this adapter; previewModel is always 0 from its
         * callers and url is the row's video link.
         */
        public boolean onItemPreview(final int position, final int previewModel, final String url);
    }
}
