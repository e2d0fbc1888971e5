/*
 * Lists a rival show's scripts as numbered cards and tracks which one has focus through the
 * isOnFocus flag on each Entity_TheatreScript. setData copies the given entries into the adapter's
 * own list. setFocusData moves the focus forward from a given script and returns the newly focused
 * one. A tap on a card focuses that card, repaints the list and reports the card to the listener
 * set with setScriptChooseCallback. Binding reads each flag to pick the focused or unfocused
 * background, so the flags in the list hold the selection.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_TheatreScript;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>    desc    :   对手戏详情页：剧本选项列表
 */
public class Adapter_RivalShow_ScriptScene extends RecyclerView.Adapter<Adapter_RivalShow_ScriptScene.NormalViewHolder> {

    private final Context mCtx;
    /**
     * The list itself belongs to the adapter, but the entities in it are the caller's objects, so
     * focus flags set here also show on those objects.
     */
    private List<Entity_TheatreScript> historyScript = null;
    private OnItemSelectedListener callback = null;

    /**
     * 构造方法
     *
     * @param mCtx context
     */
    public Adapter_RivalShow_ScriptScene(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * data recreate
     *
     * @param scriptEntityList new data
     */
    public void setData(List<Entity_TheatreScript> scriptEntityList) {
        // A null argument keeps the current entries but still repaints. A non-null one replaces
        // all entries.
        if (scriptEntityList != null) {
            if (this.historyScript == null) {
                this.historyScript = new ArrayList<>();
            } else {
                this.historyScript.clear();
            }
            this.historyScript.addAll(scriptEntityList);
        }
        notifyDataSetChanged();
    }

    /**
     * 将焦点移到 focusEntity 的下一项（若为末项则保持末项），为空时聚焦第一项
     *
     * @param focusEntity 当前聚焦的剧本
     * @return 新的聚焦项
     */
    public Entity_TheatreScript setFocusData(Entity_TheatreScript focusEntity) {
        LogManager.i("setFocusData :::\n" + JSON.toJSONString(focusEntity));
        // Only this empty-list path calls notifyDataSetChanged. On the other paths, the new flags
        // reach the screen at the next repaint.
        if (historyScript == null || historyScript.size() <= 0) {
            notifyDataSetChanged();
            return null;
        }
        if (focusEntity == null) {
            // With no current focus, the first entry gains the focus and all others lose it, and
            // the first entry is returned.
            for (int i = 0; i < historyScript.size(); i++) {
                Entity_TheatreScript entity_theatreScript = historyScript.get(i);
                entity_theatreScript.setOnFocus((i == 0));
                historyScript.set(i, entity_theatreScript);
            }
            return historyScript.get(0);
        } else {
            // Focus is set in the same pass as the search. Entries before the match compare
            // against -98 and lose focus; the match sets focusNow, so the next entry gains it. For
            // the last entry focusNow is one less, so it keeps the focus. Example with ids A, B,
            // C: B moves focus to C, and C stays on C. If focusEntity is not in the list, focus
            // falls back to the first entry.
            int focusNow = -99;
            for (int i = 0; i < historyScript.size(); i++) {
                Entity_TheatreScript entity_theatreScript = historyScript.get(i);
                if (focusEntity.getTheatreScriptId() == entity_theatreScript.getTheatreScriptId()) {
                    // For a one-entry list the match is also the last entry, so focusNow becomes
                    // -1, and index 0 keeps the focus and is returned. When ids repeat, each match
                    // resets focusNow, so more than one entry can end up flagged and the returned
                    // entry follows the last match.
                    if (i + 1 == historyScript.size()) {
                        focusNow = i - 1;
                    } else {
                        focusNow = i;
                    }
                }
                entity_theatreScript.setOnFocus((i == focusNow + 1));
                historyScript.set(i, entity_theatreScript);
            }
            if (focusNow == -99) return setFocusData(null);
            // focusNow + 1 is the focused index. A match at index 1 of three returns index 2, and
            // a match at the last index, 2, returns index 2 again.
            return historyScript.get(focusNow + 1);
        }
    }

    /**
     * 设置回调接口
     *
     * @param onItemSelectedListener callback
     */
    public void setScriptChooseCallback(OnItemSelectedListener onItemSelectedListener) {
        this.callback = onItemSelectedListener;
    }


    @NonNull
    @Override
    public NormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rivalshow_scriptscene, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NormalViewHolder holder, int position) {
        if (historyScript == null || historyScript.size() <= 0) return;
        Entity_TheatreScript data = historyScript.get(position);
        dealWithNormalViewHolder(holder, position, data);
    }

    @Override
    public int getItemCount() {
        return (historyScript != null && historyScript.size() > 0) ? historyScript.size() : 0;
    }

    /**
     * 自定义viewType
     *
     * @param position 所在位置
     */
    @Override
    public int getItemViewType(int position) {
        // Every row uses the default view type, so one holder class serves all cards.
        return super.getItemViewType(position);//default
    }

    //
    //internal
    //

    /**
     * 处理 item
     *
     * @param viewHolder holder
     * @param position   item位置
     * @param entity     剧本数据
     */
    private void dealWithNormalViewHolder(NormalViewHolder viewHolder, final int position, final Entity_TheatreScript entity) {
        if (viewHolder == null) return;
        if (entity == null) return;

        try {
            // Cards are numbered from 1 by position, so the number follows list order, not the
            // script id.
            viewHolder.adaItem_RivalShow_scriptItem_num.setText("" + (position + 1));
            // The role image is shown only when isLegalLink accepts the head image. Otherwise it
            // is hidden, which also hides any image left from the holder's previous row.
            if (StringUtil.isLegalLink(entity.getHeadImg())) {
                viewHolder.adaItem_RivalShow_scriptItem_Role.setVisibility(View.VISIBLE);
                Glide.with(mCtx)
                        .load(entity.getHeadImg())
                        .placeholder(R.color.default_color_transparent)
                        .error(R.color.default_color_transparent)
                        .into(viewHolder.adaItem_RivalShow_scriptItem_Role);
            } else {
                viewHolder.adaItem_RivalShow_scriptItem_Role.setVisibility(View.GONE);
            }

            // Both branches set a background, so a recycled card never keeps the previous row's
            // focus look.
            if (entity.isOnFocus()) {
                viewHolder.adaItem_RivalShow_scriptItem_scriptCover.setBackgroundResource(R.drawable.bg_scriptedit_onfocus);
            } else {
                viewHolder.adaItem_RivalShow_scriptItem_scriptCover.setBackgroundResource(R.drawable.bg_scriptedit_nofocus);
            }
            // The handler captures this bind's position and entity. Each tap and each setData
            // repaints the whole list, which rebinds every card with its current position.
            viewHolder.adaItem_RivalShow_scriptItem_scriptBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag and then sets this entity's, leaving only this entity
                    // flagged. The list is repainted before the listener is told, and the listener
                    // receives the position, 0 and the entity.
                    for (int i = 0; i < historyScript.size(); i++) {
                        Entity_TheatreScript entity_theatreScript = historyScript.get(i);
                        entity_theatreScript.setOnFocus(false);
                        historyScript.set(i, entity_theatreScript);
                    }
                    entity.setOnFocus(true);
                    historyScript.set(position, entity);
                    notifyDataSetChanged();
                    //
                    if (callback != null) callback.onItemSelected(position, 0, entity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 普通 item ViewHolder
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView adaItem_RivalShow_scriptItem_scriptCover;
        private final View_SimpleRoundImageView adaItem_RivalShow_scriptItem_Role;
        private final RelativeLayout adaItem_RivalShow_scriptItem_scriptBg;
        private final AppCompatTextView adaItem_RivalShow_scriptItem_num;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_RivalShow_scriptItem_scriptBg = itemView.findViewById(R.id.adaItem_RivalShow_scriptItem_scriptBg);
            adaItem_RivalShow_scriptItem_scriptCover = itemView.findViewById(R.id.adaItem_RivalShow_scriptItem_scriptCover);
            adaItem_RivalShow_scriptItem_Role = itemView.findViewById(R.id.adaItem_RivalShow_scriptItem_Role);
            adaItem_RivalShow_scriptItem_num = itemView.findViewById(R.id.adaItem_RivalShow_scriptItem_num);
        }
    }

}
