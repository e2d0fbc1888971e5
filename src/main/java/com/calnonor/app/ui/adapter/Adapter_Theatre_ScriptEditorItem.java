/*
 * Keeps the row list for a script editor. setData copies the saved scripts into historyScript and
 * builds scriptInEditing from an optional history placeholder (function type -1) plus one new
 * draft, and a click on the placeholder swaps it for the whole history. addNewScript appends rows,
 * removeNewScript drops them, and fullScriptData replaces a row whose script id matches. Binding
 * numbers unsaved rows in runs, shows focus and reports clicks through ScriptSelectedCallback, and
 * every change to the rows ends in notifyDataSetChanged. setData must have built scriptInEditing
 * from a non-null list before the add and remove methods run.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_TheatreScript;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.ScriptSelectedCallback;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Theatre_ScriptEditorItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;

    public Adapter_Theatre_ScriptEditorItem(Context context) {
        this.mCtx = context;
    }

    /**
     * Saved scripts as last passed to setData, kept apart so the placeholder click can splice them
     * into the front of scriptInEditing.
     */
    private List<Entity_TheatreScript> historyScript = null;
    /**
     * Rows actually shown, in display order; the item count, binding and view type all read this
     * list, and it stays null until setData gets a non-null list.
     */
    private List<Entity_TheatreScript> scriptInEditing = null;
    private ScriptSelectedCallback callback = null;


    /**
     * Whether the add button is shown on the last row; it is read at bind time and reset to GONE
     * by the button's own click before the callback runs.
     */
    public int addIconVisibility = View.GONE;

    /**
     * A null argument leaves both lists untouched and only refreshes. Example: with three saved
     * scripts the rows become [placeholder, draft], and with none they become [draft].
     */
    public void setData(List<Entity_TheatreScript> scriptEntityList) {
        if (scriptEntityList != null) {
            if (historyScript == null)
                historyScript = new ArrayList<>();
            else
                historyScript.clear();
            historyScript.addAll(scriptEntityList);//所有已保存的旧剧本数据
            if (scriptInEditing == null)
                scriptInEditing = new ArrayList<>();
            else
                scriptInEditing.clear();

            if (historyScript != null && historyScript.size() > 0) {
                Entity_TheatreScript theatreScript = new Entity_TheatreScript();
                theatreScript.setScriptFunctionType(-1);
                scriptInEditing.add(theatreScript);//添加历史脚本按钮占位
            }

            //添加一条待编辑的新剧本
            Entity_TheatreScript draft = new Entity_TheatreScript();
            draft.setScriptFunctionType(0);
            scriptInEditing.add(draft);


            // Renumbering starts at index 1, so the row at index 0 keeps its temp_positionId; with
            // history that row is the placeholder, without it the draft.
            for (int i = 1; i < scriptInEditing.size(); i++) {
                Entity_TheatreScript theatreScript = scriptInEditing.get(i);
                theatreScript.setTemp_positionId(i);
                scriptInEditing.set(i, theatreScript);
            }
        }
        this.notifyDataSetChanged();
    }


    /**
     * Replaces the first row whose theatreScriptId equals the given entity's and stops there; no
     * match, or a null argument, leaves the rows as they were but still refreshes.
     */
    public void fullScriptData(Entity_TheatreScript entityTheatreScript) {
        if (entityTheatreScript != null && scriptInEditing != null) {
            for (int i = 0; i < scriptInEditing.size(); i++) {
                Entity_TheatreScript script = scriptInEditing.get(i);
                if (script.getTheatreScriptId() == entityTheatreScript.getTheatreScriptId()) {
                    scriptInEditing.set(i, entityTheatreScript);
                    break;
                }
            }
        }
        this.notifyDataSetChanged();
    }

    public void setScriptChooseCallback(ScriptSelectedCallback callback) {
        this.callback = callback;
    }

    /**
     * Throws if scriptInEditing is still null. Clearing focus on every row first leaves the new
     * row as the only focused one, which the bind step uses to pick the cover background.
     */
    public void addNewScript() {//新增一条待编辑的entity剧本数据
        for (int i = 0; i < scriptInEditing.size(); i++) {
            Entity_TheatreScript script = scriptInEditing.get(i);
            script.setOnFocus(false);
            scriptInEditing.set(i, script);
        }
        Entity_TheatreScript theatreScript = new Entity_TheatreScript();
        theatreScript.setOnFocus(true);//焦点转到新增的剧本
        scriptInEditing.add(theatreScript);
        this.notifyDataSetChanged();
    }


    /**
     * goalPosition must be a valid index. The return value counts the rows with id <= 0 that
     * remain after the removal, the history placeholder not included.
     */
    public int removeNewScript(int goalPosition) {
        LogManager.e("删除目标position ::: " + goalPosition + "\n原有集合内容:::\n" + JSON.toJSONString(scriptInEditing) + "\n\n");
        // Removing by index shifts later rows up; the full refresh rebinds them, so their numbers
        // and click positions follow the new indices.
        scriptInEditing.remove(goalPosition);//删除指定数据操作
        this.notifyDataSetChanged();

        return getNumberOfNewScripts();
    }

    //获得新剧本数量
    public int getNumberOfNewScripts() {
        int newScriptsCount = 0;
        if (scriptInEditing != null && scriptInEditing.size() > 0) {
            for (Entity_TheatreScript videoInfo : scriptInEditing) {
                // Unsaved rows are those with an id of 0 or below, and the placeholder is left out
                // by its -1 type. Example: [placeholder, draft, new row] gives 2.
                if (videoInfo.getTheatreScriptId() <= 0 && videoInfo.getScriptFunctionType() != -1)
                    newScriptsCount++;
            }
        }
        return newScriptsCount;
    }

    /**
     * 默认加载布局
     **/
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The -1 view type comes from getItemViewType for the placeholder row; every other row
        // uses the normal script layout.
        if (viewType == -1) {
            return new Adapter_Theatre_ScriptEditorItem.HistoryViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.adapter_scripteditor_scriptitem_history, parent, false));
        }
        return new Adapter_Theatre_ScriptEditorItem.NormalViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_scripteditor_scriptitem_script, parent, false));
    }

    /**
     * 数据在绑定时的处理
     **/
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (scriptInEditing == null || scriptInEditing.size() <= 0)
            return;

        // The placeholder needs no row data, so its position is not used.
        if (holder instanceof Adapter_Theatre_ScriptEditorItem.HistoryViewHolder) {
            dealWithHistory((Adapter_Theatre_ScriptEditorItem.HistoryViewHolder) holder);
            return;
        }

        Adapter_Theatre_ScriptEditorItem.NormalViewHolder viewHolder = (Adapter_Theatre_ScriptEditorItem.NormalViewHolder) holder;
        Entity_TheatreScript videoInfo = scriptInEditing.get(position);
        dealWithNormalViewHolder(viewHolder, position, videoInfo);
    }

    @Override
    public int getItemCount() {
        return scriptInEditing != null && scriptInEditing.size() > 0 ? scriptInEditing.size() : 0;
    }

    /**
     * 虚拟UI的展现绑定处理
     **/
    private void dealWithHistory(Adapter_Theatre_ScriptEditorItem.HistoryViewHolder viewHolder) {
        if (viewHolder == null)
            return;

        // The listener is attached again on every bind, and a click expands the placeholder into
        // the full history in place.
        viewHolder.adaItem_scriptItem_history.setOnClickListener(v -> {//切换为全部历史
            if (scriptInEditing != null && scriptInEditing.size() > 0) {
                // Only the first click does the splice: once row 0 is no longer the placeholder
                // this block is skipped, yet onHistoryLoad is still called. Example: history [h1,
                // h2] and rows [placeholder, draft] become [h1, h2, draft], with h2 and draft
                // numbered 1 and 2.
                if (scriptInEditing.get(0) != null && scriptInEditing.get(0).getScriptFunctionType() == -1) {
                    scriptInEditing.remove(0);
                    if (historyScript != null && historyScript.size() > 0) {
                        scriptInEditing.addAll(0, historyScript);
                    }
                    for (int i = 1; i < scriptInEditing.size(); i++) {
                        Entity_TheatreScript theatreScript = scriptInEditing.get(i);
                        theatreScript.setTemp_positionId(i);
                        scriptInEditing.set(i, theatreScript);
                    }
                }
                if (callback != null)
                    callback.onHistoryLoad();
            }
            this.notifyDataSetChanged();
        });
    }

    /**
     * 虚拟UI的展现绑定处理
     **/
    @SuppressLint("SetTextI18n")
    private void dealWithNormalViewHolder(Adapter_Theatre_ScriptEditorItem.NormalViewHolder viewHolder, int position, Entity_TheatreScript entityTheatreScript) {
        if (viewHolder == null || entityTheatreScript == null)
            return;

        // The add button appears only on the last row and only while addIconVisibility is VISIBLE.
        // Setting the field inside the click does not refresh, so the button goes away at the next
        // bind.
        if ((position + 1) == scriptInEditing.size() && addIconVisibility == View.VISIBLE) {
            viewHolder.adaItem_scriptItem_addNewScript.setVisibility(View.VISIBLE);
            viewHolder.adaItem_scriptItem_addNewScript.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        addIconVisibility = View.GONE;
                        callback.onAddNewScript();
                    }
                }
            });
        } else {
            // Holders are reused, so a row that once showed the button must hide it and drop its
            // listener.
            viewHolder.adaItem_scriptItem_addNewScript.setVisibility(View.GONE);
            viewHolder.adaItem_scriptItem_addNewScript.setOnClickListener(null);
        }

        Entity_TheatreScript previousScriptInfo = null;
        if (position > 0)
            previousScriptInfo = scriptInEditing.get(position - 1);
        // Numbers run within each unbroken block of unsaved rows. A block restarts at 1 after the
        // placeholder or after a row whose userId is above 0; otherwise a row takes the previous
        // row's temp_localId plus one. That value was set during the previous row's own bind, so
        // the numbering depends on rows being bound top to bottom. Example: [placeholder, new,
        // new] gives 1 and 2.
        if (entityTheatreScript.getTheatreScriptId() <= 0) {//是新的待发布的
            if (previousScriptInfo == null) {//这是第一条
                entityTheatreScript.setTemp_localId(1);
                viewHolder.adaItem_scriptItem_scriptBg.setBackgroundResource(R.drawable.bg_scriptitem_start);//序号背景的起始部分
            } else {//非空需要判定前一条是否为已保存的剧本
                if (previousScriptInfo.getUserId() > 0 || previousScriptInfo.getScriptFunctionType() == -1) {//前一条为已保存剧本或历史按钮
                    entityTheatreScript.setTemp_localId(1);
                    viewHolder.adaItem_scriptItem_scriptBg.setBackgroundResource(R.drawable.bg_scriptitem_start);//序号背景的起始部分
                } else {//前一条为新剧本
                    entityTheatreScript.setTemp_localId(previousScriptInfo.getTemp_localId() + 1);
                    viewHolder.adaItem_scriptItem_scriptBg.setBackgroundResource(R.color.basic_color_26);
                }
            }
        } else//已保存的剧本无背景
            viewHolder.adaItem_scriptItem_scriptBg.setBackgroundResource(R.color.default_color_transparent);

        try {
            String coverUrl = "";
            // Saved rows (id above 0) hide the number, and unsaved rows show the temp_localId
            // chosen above.
            if (entityTheatreScript.getTheatreScriptId() > 0) {//已上传
                List<Entity_Image> imageList = entityTheatreScript.getImages();
                if (imageList != null && imageList.size() > 0) {
                    for (Entity_Image image : imageList) {//取指定类型的剧本图片
                        if (image.getImageType() == 10) {
                            coverUrl = image.getImageUrl();
                        }
                    }
                    if (StringUtil.isBlank(coverUrl))
                        coverUrl = imageList.get(0).getImageUrl();
                }
                viewHolder.adaItem_scriptItem_scriptNum.setVisibility(View.GONE);
            } else {
                viewHolder.adaItem_scriptItem_scriptNum.setText("" + entityTheatreScript.getTemp_localId());
                viewHolder.adaItem_scriptItem_scriptNum.setVisibility(View.VISIBLE);
            }
            // The cover frame follows isOnFocus, which the click below and addNewScript move onto
            // a single row.
            if (entityTheatreScript.isOnFocus()) {
                viewHolder.adaItem_scriptItem_scriptCover.setBackgroundResource(R.drawable.bg_scriptedit_onfocus);
            } else {
                viewHolder.adaItem_scriptItem_scriptCover.setBackgroundResource(R.drawable.bg_scriptedit_nofocus);
            }
            // position is the index captured at this bind. Every change to the list triggers a
            // full refresh, which attaches the listener again with the current index.
            viewHolder.adaItem_scriptItem_scriptBg.setOnClickListener(v -> {//切换选中的剧本
                for (int i = 0; i < scriptInEditing.size(); i++) {
                    Entity_TheatreScript script = scriptInEditing.get(i);
                    script.setOnFocus(false);
                    scriptInEditing.set(i, script);
                }
                entityTheatreScript.setOnFocus(true);
                scriptInEditing.set(position, entityTheatreScript);
                this.notifyDataSetChanged();

                if (callback != null) {
                    // temp_positionId is set to the clicked index before the callback, and the
                    // last argument tells the receiver whether the script is already saved.
                    entityTheatreScript.setTemp_positionId(position);
                    callback.onChooseScript(entityTheatreScript.getTemp_localId(), entityTheatreScript, entityTheatreScript.getTheatreScriptId() > 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null row or an empty list falls back to the default type, which takes the normal
        // layout in onCreateViewHolder.
        if (scriptInEditing != null && scriptInEditing.size() > 0) {
            Entity_TheatreScript scriptEntity = scriptInEditing.get(position);
            if (scriptEntity != null) {
                if (scriptEntity.getScriptFunctionType() == -1) {
                    return -1;
                }
                return 0;
            }
        }
        return super.getItemViewType(position);
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_scriptItem_scriptBg;
        private final View_SimpleRoundImageView adaItem_scriptItem_scriptCover;
        private final AppCompatTextView adaItem_scriptItem_scriptNum;
        private final RelativeLayout adaItem_scriptItem_addNewScript;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_scriptItem_scriptBg = itemView.findViewById(R.id.adaItem_scriptItem_scriptBg);
            adaItem_scriptItem_scriptCover = itemView.findViewById(R.id.adaItem_scriptItem_scriptCover);
            adaItem_scriptItem_scriptNum = itemView.findViewById(R.id.adaItem_scriptItem_scriptNum);
            adaItem_scriptItem_addNewScript = itemView.findViewById(R.id.adaItem_scriptItem_addNewScript);
        }
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_scriptItem_history;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_scriptItem_history = itemView.findViewById(R.id.adaItem_scriptItem_history);
        }
    }

}
