/*
 * Shows recorded play videos as selectable rows. An item with no video id is shown as an intro
 * entry; every other item shows a role, the performer's avatar and name, and the script lines
 * parsed from the item's JSON detail. Each row with a video URL also shows a cover.
 * setTheatreScriptData has to be called first, because it sets the mode that onBindViewHolder and
 * getItemCount check and fills the list they read. Tapping a row flips the selection of every item
 * in the same sub-drama and reports it to the selected listener. checkAll, clearAll and
 * getCheckedTheatreScriptList work on the same per-item focus flag. When a row has no cover URL,
 * the cover comes from a video frame fetched on a background thread.
 */
package com.calnonor.app.ui.personalcentre.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Adapter_Pia_Game_VideoList extends RecyclerView.Adapter<Adapter_Pia_Game_VideoList.AliVideoClip_ScriptListHolder> {
    private final int FUNCTION_TYPE_THEATRE = 1;
    private final int FUNCTION_TYPE_SUBJECT = 2;
    private final Context mCtx;
    /**
     * Static, so every instance of this adapter shares it. It starts at 0, which matches neither
     * mode, so getItemCount returns 0 and nothing binds until setTheatreScriptData sets it.
     */
    private static int functionType;
    /**
     * Pixel margin placed above and below each script line view, converted once from 6dp for this
     * context.
     */
    private int viewMargin = 0;
    /**
     * The adapter's own list of item references. It stays null until the first
     * setTheatreScriptData call, and every reader checks for that.
     */
    private List<PiaGameVideoResponse> group_theatreScriptList = null;
    private OnItemSelectedListener selectedListener = null;
    private OnItemPreviewListener previewListener = null;

    public Adapter_Pia_Game_VideoList(Context cxt) {
        this.mCtx = cxt;
        viewMargin = DisplayUtil.dip2px(cxt, 6);
    }

    /**
     * Replaces all rows. Before the items are copied, each incoming item's temp position id is set
     * to its index in the given list, so three items get ids 0, 1 and 2. The caller's objects
     * change too, because the same references are stored here. A null argument leaves the list
     * empty but still switches the mode and refreshes.
     */
    public void setTheatreScriptData(final List<PiaGameVideoResponse> entity_theatreScripts) {
        functionType = FUNCTION_TYPE_THEATRE;
        if (null == group_theatreScriptList) {
            group_theatreScriptList = new ArrayList<>();
        } else {
            group_theatreScriptList.clear();
        }
        if (null != entity_theatreScripts) {
            for (int index = 0; index < entity_theatreScripts.size(); index++) {
                PiaGameVideoResponse interimData = entity_theatreScripts.get(index);
                interimData.setTemp_positionId(index);
                entity_theatreScripts.set(index, interimData);
            }
            group_theatreScriptList.addAll(entity_theatreScripts);
        }

        notifyDataSetChanged();
    }

    /**
     * Marks every item selected and returns how many there are, so a list of four returns 4.
     * Outside theatre mode, or before any data arrives, it returns 0 but still refreshes the view.
     */
    public int checkAll() {
        int checkNum = 0;
        if (functionType == FUNCTION_TYPE_THEATRE && group_theatreScriptList != null) {
            checkNum = 0;
            for (int i = 0; i < group_theatreScriptList.size(); i++) {
                PiaGameVideoResponse interimData = group_theatreScriptList.get(i);
                interimData.setOnFocus(true);
                group_theatreScriptList.set(i, interimData);
            }
            checkNum = group_theatreScriptList.size();
        }

        notifyDataSetChanged();
        return checkNum;
    }

    /**
     * Clears the focus flag on every item and refreshes; the selected listener is not told.
     */
    public void clearAll() {
        if (functionType == FUNCTION_TYPE_THEATRE && group_theatreScriptList != null) {
            for (int i = 0; i < group_theatreScriptList.size(); i++) {
                PiaGameVideoResponse interimData = group_theatreScriptList.get(i);
                interimData.setOnFocus(false);
                group_theatreScriptList.set(i, interimData);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Collects the items whose focus flag is set, in list order. With no data it returns a new
     * empty list rather than null.
     */
    public List<PiaGameVideoResponse> getCheckedTheatreScriptList() {
        List<PiaGameVideoResponse> interimList = new ArrayList<>();
        if (this.group_theatreScriptList != null) {
            for (PiaGameVideoResponse entity : group_theatreScriptList) {
                if (entity.isOnFocus()) {
                    interimList.add(entity);
                }
            }
        }
        return interimList;
    }

    /**
     * Callback for tapping a video cover. The adapter always passes type 0 and ignores the
     * returned boolean.
     */
    public interface OnItemPreviewListener {
        boolean onItemPreview(final int position, final int type, final String videoUrl);
    }

    public void setSelectedListener(final OnItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setPreviewListener(final OnItemPreviewListener previewListener) {
        this.previewListener = previewListener;
    }

    @Override
    public AliVideoClip_ScriptListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AliVideoClip_ScriptListHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_pia_game_clip_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AliVideoClip_ScriptListHolder holder, int position) {
        if (functionType == FUNCTION_TYPE_THEATRE) {
            if (group_theatreScriptList != null && group_theatreScriptList.size() > 0) {
                dealWithTheatreScriptViewHolder(holder, group_theatreScriptList.get(position), position);
            }
        }
    }

    @Override
    public int getItemCount() {
        int resultSize = 0;
        if (functionType == FUNCTION_TYPE_THEATRE) {
            if (group_theatreScriptList != null && group_theatreScriptList.size() > 0) {
                resultSize = group_theatreScriptList.size();
            }
        }
        return resultSize;
    }

    /**
     * Fills one row from one item. Every view that one branch hides or changes is set again in the
     * other branch, because holders are recycled and would keep the last item's state. Any
     * exception while binding is caught and logged, so the rest of the steps for that row are
     * skipped and it keeps whatever was set before the failure.
     */
    private void dealWithTheatreScriptViewHolder(AliVideoClip_ScriptListHolder viewHolder, final PiaGameVideoResponse entity, final int position) {
        try {
            if (entity.getPiaGameVideoId() == null) {
                //没有视频ID的item是片头
                viewHolder.adaItem_aliVideoClip_scriptList_num.setText("片头");

                viewHolder.adaItem_aliVideoClip_scriptList_userHeadIcon.setImageResource(R.drawable.room_weidu_jvqing_y);

                viewHolder.adaItem_aliVideoClip_scriptList_num.setTextColor(Color.parseColor("#FFE81A"));

                viewHolder.adaItem_aliVideoClip_scriptList_roleName.setVisibility(View.GONE);
                viewHolder.adaItem_aliVideoClip_scriptList_userNickName.setVisibility(View.GONE);
                viewHolder.adaItem_aliVideoClip_scriptList_container.setVisibility(View.GONE);
            } else {
                viewHolder.adaItem_aliVideoClip_scriptList_roleName.setText(entity.getRoleName());
                // Line breaks are removed from the nick name before the suffix is added. A null
                // nick name throws here and ends the bind through the catch below.
                viewHolder.adaItem_aliVideoClip_scriptList_userNickName.setText(entity.getNickName().trim().replace("\n", "") + " 饰");
                viewHolder.adaItem_aliVideoClip_scriptList_roleName.setVisibility(View.VISIBLE);
                viewHolder.adaItem_aliVideoClip_scriptList_userNickName.setVisibility(View.VISIBLE);
                viewHolder.adaItem_aliVideoClip_scriptList_container.setVisibility(View.VISIBLE);

                // The label joins the sub-drama number and the video number, so sub-drama 2, video
                // 5 shows 2-5.
                viewHolder.adaItem_aliVideoClip_scriptList_num.setText(entity.getSubDramaNum() + "-" + entity.getVideoNum());

                viewHolder.adaItem_aliVideoClip_scriptList_num.setTextColor(Color.parseColor("#FFFFFF"));

                // Glide shows the default avatar while loading and on failure. When the link is
                // not accepted, the same drawable is set directly.
                if (StringUtil.isLegalLink(entity.getHeadImg())) {
                    Glide.with(mCtx)
                            .load(entity.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.adaItem_aliVideoClip_scriptList_userHeadIcon);
                } else {
                    viewHolder.adaItem_aliVideoClip_scriptList_userHeadIcon.setImageResource(R.drawable.icon_default_headicon);
                }
            }

            if(entity.isOnFocus()){
                viewHolder.adaItem_aliVideoClip_scriptList_checkType.setImageResource(R.drawable.icon_checkedstate_onfocus);
            } else {
                viewHolder.adaItem_aliVideoClip_scriptList_checkType.setImageResource(R.drawable.icon_checkedstate_default);
            }

            // The listener captures this bind's entity and position; binding the holder again
            // replaces it.
            viewHolder.adaItem_aliVideoClip_scriptList_position.setOnClickListener((View.OnClickListener) view -> {
                LogManager.i("viewHolder.adaItem_aliVideoClip_scriptList_position be click this time : " + (new Date()).getTime());
                //同一子剧的所有视频统一切换为同一选中状态
                boolean newFocus = !entity.isOnFocus();
                for (int i = 0; i < group_theatreScriptList.size(); i++) {
                    PiaGameVideoResponse entity1 = group_theatreScriptList.get(i);
                    // Reads the shared list at click time, so a checkAll or a new data set between
                    // bind and click affects which items change.
                    if (entity.getPiaSubDramaId() == entity1.getPiaSubDramaId()) {
                        entity1.setOnFocus(newFocus);
                        group_theatreScriptList.set(i, entity1);
                    }
                }

                if (selectedListener != null) {
                    selectedListener.onItemSelected(position, entity.isOnFocus() ? 0 : 1, entity);
                }

                // A full refresh is needed because items in other rows may have changed state as
                // well.
                notifyDataSetChanged();

                LogManager.i("viewHolder.adaItem_aliVideoClip_scriptList_position click completed this time : " + (new Date()).getTime());
            });

            // The duration view is hidden for every row.
            viewHolder.tv_aliVideoClip_scriptList_duration.setVisibility(View.GONE);

            // The detail text is parsed as a list of GroupScriptItemEntity only when
            // judgeJsonFormat returns 2. A recycled holder still holds the script lines of the item
            // it showed before, so they are removed first, whatever this item's detail holds.
            viewHolder.adaItem_aliVideoClip_scriptList_container.removeAllViews();
            if (StringUtil.judgeJsonFormat(entity.getDetail()) == 2) {
                // JSON.parseArray maps each array element to a GroupScriptItemEntity, and one text
                // view is built for each element.
                List<GroupScriptItemEntity> interimList = JSON.parseArray(entity.getDetail(), GroupScriptItemEntity.class);
                if (interimList != null && interimList.size() > 0) {
                    for (GroupScriptItemEntity interimItem : interimList) {
                        AppCompatTextView createTextView = new AppCompatTextView(mCtx);
                        createTextView.setBackgroundResource(R.drawable.bg_item_srciptrecord);
                        createTextView.setPadding(DisplayUtil.dip2px(mCtx, 8), DisplayUtil.dip2px(mCtx,8), DisplayUtil.dip2px(mCtx,8), DisplayUtil.dip2px(mCtx,8));
                        createTextView.setTextColor(ContextCompat.getColor(mCtx,R.color.word_color_26));
                        createTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        createTextView.setGravity(Gravity.LEFT);

                        // An aside takes priority over action and lines: aside X gives [旁白]X and
                        // the other fields are ignored. Otherwise action A and lines B give [A]B,
                        // with either part left out when blank. An element with all three fields
                        // blank still adds an empty view.
                        String createText = "";
                        if (StringUtil.isNotBlank(interimItem.getAside())) {
                            //此百奇中旁白信息不为空
                            createText = "[旁白]" + interimItem.getAside();
                        } else {
                            if (StringUtil.isNotBlank(interimItem.getAction())) {
                                //此百奇中动作信息不为空
                                createText = createText + "[" + interimItem.getAction() + "]";
                            }

                            if (StringUtil.isNotBlank(interimItem.getLines())) {
                                //此百奇中对白信息不为空
                                createText = createText + interimItem.getLines();
                            }
                        }

                        createTextView.setText(createText);

                        viewHolder.adaItem_aliVideoClip_scriptList_container.addView(createTextView);

                        // The top and bottom margins of viewMargin separate consecutive lines.
                        // These params are set after addView and replace the ones the container
                        // assigned.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, viewMargin, 0, viewMargin);
                        createTextView.setLayoutParams(layoutParams);
                    }
                }
            }

            // When the video URL is not accepted, the whole cover area is hidden and no preview
            // click is set.
            if (StringUtil.isLegalLink(entity.getVideoUrl())) {
                //该视频链接有效
                viewHolder.adaItem_aliVideoClip_coverContainer.setVisibility(View.VISIBLE);

                if (StringUtil.isLegalLink(entity.getCover())) {
                    //有封面地址，直接加载封面
                    Glide.with(mCtx)
                            .load(entity.getCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.adaItem_aliVideoClip_videoCover);
                    // Clearing the tag makes the handler's tag check drop any pending frame for
                    // this view. It also lets a later asyncLoadingImage call for the same URL run
                    // again.
                    viewHolder.adaItem_aliVideoClip_videoCover.setTag(R.id.adaItem_aliVideoClip_videoCover, null);
                } else if (StringUtil.isLegalLink(entity.getVideoUrl())) {
                    //无封面地址，调用方法利用视频截图生成封面图片
                    asyncLoadingImage(viewHolder.adaItem_aliVideoClip_videoCover, entity.getVideoUrl());
                } else {
                    //什么都没有，放默认图
                    viewHolder.adaItem_aliVideoClip_videoCover.setImageResource(R.drawable.item_empty_afb7c5);
                }

                // The preview receives this bind's position and video URL, with type 0.
                viewHolder.adaItem_aliVideoClip_coverContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (previewListener != null) {
                            previewListener.onItemPreview(position, 0, entity.getVideoUrl());
                        }
                    }
                });
            } else {
                //该视频链接无效
                viewHolder.adaItem_aliVideoClip_coverContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e("e.getMessage()\n" + e.getMessage() + "\n");
        }
    }

    /**
     * Opens the video at the URL with an empty header map and returns the retriever's default
     * frame. It returns null when the source is rejected with IllegalArgumentException; other
     * exceptions reach the caller. The retriever is released in every case.
     */
    private Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Fills imageView with a frame taken from the video when no cover URL exists. It returns early
     * if the view is already showing or loading a frame for this URL. Each call that gets past this
     * check starts a new thread.
     */
    private void asyncLoadingImage(final AppCompatImageView imageView, final String url) {
        // The tag holds the URL currently assigned to this view. Binding again with the same URL
        // keeps the frame already shown or loading, instead of starting another thread.
        if (url.equals(imageView.getTag(R.id.adaItem_aliVideoClip_videoCover))) {
            return;
        }
        imageView.setTag(R.id.adaItem_aliVideoClip_videoCover, url);
        // The placeholder covers the previous item's image while the frame loads.
        imageView.setImageResource(R.drawable.item_empty_afb7c5);

        // No Looper argument is given, so the handler uses the looper of the thread that calls
        // this method, normally the main thread during binding. The bitmap is therefore delivered
        // on that thread.
        final Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        Bitmap bitmap = (Bitmap) msg.obj;
                        // Drops the frame if, while the thread ran, the view was bound to another
                        // URL or had its tag cleared. A null bitmap passes this check and clears
                        // the image.
                        if (imageView != null && url != null && url.equals(imageView.getTag(R.id.adaItem_aliVideoClip_videoCover))) {
                            imageView.setImageBitmap(bitmap);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Runs off the main thread because getting the frame reads the video over the network. An
        // exception here is only printed, and no message is sent.
        Runnable r = () -> {
            try {
                if (StringUtil.isLegalLink(url)) {
                    final Bitmap bitmap1 = getNetVideoBitmap(url);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = bitmap1;
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        new Thread(r).start();
    }

    /**
     * Holds the row's views, each looked up once by id in adapter_pia_game_clip_list.
     */
    public static class AliVideoClip_ScriptListHolder extends RecyclerView.ViewHolder {
        //--item相关布局变量（回显类）--
        //----根布局---
        private final LinearLayout adaItem_aliVideoClip_scriptList_position;
        //--视频选中程度图标--
        private final AppCompatImageView adaItem_aliVideoClip_scriptList_checkType;
        //--item视频序号--
        private final AppCompatTextView adaItem_aliVideoClip_scriptList_num;

        //--用户头像 圆形图片--
        private final View_SimpleRoundImageView adaItem_aliVideoClip_scriptList_userHeadIcon;
        //--角色名称-谁饰演--
        private final AppCompatTextView adaItem_aliVideoClip_scriptList_roleName;
        private final AppCompatTextView adaItem_aliVideoClip_scriptList_userNickName;
        //--该视频所对应的台本录制内容--
        private final LinearLayout adaItem_aliVideoClip_scriptList_container;
        /**
         * Duration text, hidden on every bind.
         */
        private final AppCompatTextView tv_aliVideoClip_scriptList_duration;

        /**
         * Cover area; its visibility follows the video URL, and tapping it opens the preview.
         */
        private final Layout_CustomRoundRelativeLayout adaItem_aliVideoClip_coverContainer;
        private final AppCompatImageView adaItem_aliVideoClip_videoCover;

        public AliVideoClip_ScriptListHolder(View view) {
            super(view);
            adaItem_aliVideoClip_scriptList_position = view.findViewById(R.id.adaItem_aliVideoClip_scriptList_position);
            adaItem_aliVideoClip_scriptList_checkType = view.findViewById(R.id.adaItem_aliVideoClip_scriptList_checkType);
            adaItem_aliVideoClip_scriptList_num = view.findViewById(R.id.adaItem_aliVideoClip_scriptList_num);
            adaItem_aliVideoClip_scriptList_userHeadIcon = view.findViewById(R.id.adaItem_aliVideoClip_scriptList_userHeadIcon);
            adaItem_aliVideoClip_scriptList_container = view.findViewById(R.id.adaItem_aliVideoClip_scriptList_container);
            adaItem_aliVideoClip_coverContainer = view.findViewById(R.id.adaItem_aliVideoClip_coverContainer);
            adaItem_aliVideoClip_videoCover = view.findViewById(R.id.adaItem_aliVideoClip_videoCover);
            adaItem_aliVideoClip_scriptList_roleName = view.findViewById(R.id.adaItem_aliVideoClip_scriptList_roleName);
            adaItem_aliVideoClip_scriptList_userNickName = view.findViewById(R.id.adaItem_aliVideoClip_scriptList_userNickName);
            tv_aliVideoClip_scriptList_duration = view.findViewById(R.id.tv_aliVideoClip_scriptList_duration);
        }
    }
}
