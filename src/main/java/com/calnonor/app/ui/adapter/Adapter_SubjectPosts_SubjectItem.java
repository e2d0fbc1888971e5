/*
 * Shows a ranked list of subjects in a RecyclerView. setData rebuilds the adapter's own list,
 * first adding a synthetic entry with id 0 for the typed search word when the first result does
 * not match it, then redraws every row. Each bind fills the rank badge, cover, initial letter,
 * title and count, and wires a click that reports the position, the item and the rgbColor field to
 * the listener. That field is written only while binding position 0 during a search, and the click
 * handler reads it later.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("SetTextI18n")
public class Adapter_SubjectPosts_SubjectItem extends RecyclerView.Adapter<Adapter_SubjectPosts_SubjectItem.ViewHolder> {
    private final Context mCtx;

    public Adapter_SubjectPosts_SubjectItem(Context context) {
        this.mCtx = context;
    }

    /**
     * Set through setSelectedListener and read when a row is clicked, so a listener set after
     * binding still receives clicks.
     */
    private OnItemSelectedListener listener;
    /**
     * When true, the rank badge is hidden on every row.
     */
    private boolean isEditor = false;
    private List<Entity_Subject> subjects = null;
    private Entity_Subject firstSubject;
    /**
     * Kept from setData; a non-empty value makes position 0 take a random cover color when it has
     * no usable cover link.
     */
    private String searchContent;

    /**
     * Clears and refills the adapter's own list instead of keeping the caller's, so later edits to
     * entity_subjectList do not show. When StringUtil.isNotBlank rejects the search word, the
     * results are copied unchanged, or the list stays empty if they are null.
     */
    public void setData(String searchWord, List<Entity_Subject> entity_subjectList, boolean isEnableEditing) {
        if (subjects == null) {
            subjects = new ArrayList<>();
        } else {
            subjects.clear();
        }
        this.isEditor = isEnableEditing;
        this.searchContent = searchWord;

        if (StringUtil.isNotBlank(searchWord)) {
            // 这里说明有搜索关键字
            if (entity_subjectList != null && entity_subjectList.size() > 0) {
                // 这里说明有搜索结果
                // 判断search的数据和list的第一个数据比较一下，看是不是不一样
                firstSubject = entity_subjectList.get(0);
                // Exact, case-sensitive check against the first result only. With search "cat",
                // results ["cat", "cats"] stay as they are, while ["cats", "cat"] become ["cat"
                // (id 0), "cats", "cat"]. Null or empty results give just ["cat" (id 0)].
                if (!searchWord.equals(firstSubject.getSubjectContent())) {
                    // 这里说明有搜索结果，而且有和搜索文字不一样的第一个话题，那么就把搜索的文字加在list的第一个
                    Entity_Subject entity = new Entity_Subject();
                    // Id 0 marks the synthetic entry; dealWithViewHolder shows it as a new topic
                    // instead of a discussion count.
                    entity.setSubjectId(0L);
                    entity.setSubjectContent(searchWord);

                    subjects.add(entity);
                }
                subjects.addAll(entity_subjectList);
            } else {
                // 这里说明找不到搜索结果
                Entity_Subject entity = new Entity_Subject();
                entity.setSubjectId(0L);
                entity.setSubjectContent(searchWord);

                subjects.add(entity);
            }
        } else if (entity_subjectList != null) {
            subjects.addAll(entity_subjectList);
        }

        // Redraws all rows, so the ranks and the random cover of position 0 are worked out again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Adapter_SubjectPosts_SubjectItem.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_subjectposts_subjectitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Skips binding while setData has not yet filled the list.
        if (subjects != null && subjects.size() > 0) {
            dealWithViewHolder(holder, position, subjects.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (subjects != null) {
            return subjects.size();
        } else {
            return 0;
        }
    }

    /**
     * Binds one row. Every view is reset or rewritten on each call because holders are recycled
     * between positions. Any exception is caught and printed, which can leave the row partly
     * bound.
     */
    private void dealWithViewHolder(@NonNull Adapter_SubjectPosts_SubjectItem.ViewHolder viewHolder, final int position, Entity_Subject subject) {
        if (viewHolder == null || subject == null) {
            return;
        }

        // Ranks are 1-based: position 0 is rank 1.
        final int numberToShow = position + 1;
        try {
            // Cleared first so that a recycled badge which showed a number does not keep it when
            // it becomes a top-three row.
            viewHolder.adaItem_subjectList_ranking.setText("");
            if (isEditor) {
                viewHolder.adaItem_subjectList_ranking.setVisibility(View.GONE);
            } else {
                viewHolder.adaItem_subjectList_ranking.setVisibility(View.VISIBLE);
                // Ranks 1 to 3 each get their own badge image with no text. From rank 4 on, the
                // number is written over a generic badge; for example, position 9 shows "10".
                switch (numberToShow) {
                    case 1: {
                        // 第一名
                        viewHolder.adaItem_subjectList_ranking.setBackgroundResource(R.drawable.icon_subject_top1);
                    }
                    break;
                    case 2: {
                        // 第2名
                        viewHolder.adaItem_subjectList_ranking.setBackgroundResource(R.drawable.icon_subject_top2);
                    }
                    break;
                    case 3: {
                        // 第3名
                        viewHolder.adaItem_subjectList_ranking.setBackgroundResource(R.drawable.icon_subject_top3);
                    }
                    break;
                    default: {
                        viewHolder.adaItem_subjectList_ranking.setText(numberToShow + "");
                        viewHolder.adaItem_subjectList_ranking.setBackgroundResource(R.drawable.icon_subject_bg);
                    }
                    break;
                }
            }

            String content = subject.getSubjectContent();
            // Shows the first character of the content over the cover, or nothing for empty
            // content. It is blanked again below when a cover image is loaded.
            viewHolder.adaItem_subjectList_coverName.setText(TextUtils.isEmpty(content) ? "" : content.substring(0, 1));
            viewHolder.adaItem_subjectList_content.setText(subject.getSubjectContent());
            LogManager.i(subject.getSubjectId() + "");
            // Real subjects have ids above 0 and show their formatted usage count. The synthetic
            // search entry with id 0 is labelled as a new topic.
            if (subject.getSubjectId() > 0) {
                viewHolder.adaItem_subjectList_commentCount.setText("讨论数：" + NumberFormatUtils.formatNum(subject.getUsedNum(), false));
            } else {
                viewHolder.adaItem_subjectList_commentCount.setText("新话题");
            }

            if (StringUtil.isLegalLink(subject.getCover())) {
                viewHolder.adaItem_subjectList_coverName.setText("");
                Glide.with(mCtx)
                        .load(subject.getCover())
                        .placeholder(R.drawable.icon_default_headicon) //加载成功之前占位图
                        .error(R.drawable.icon_default_headicon)    //加载错误之后的错误图
                        .into(viewHolder.adaItem_subjectList_cover);
            } else {
                // Clearing cancels any Glide load still pending for this recycled view, so a late
                // image cannot replace the color set next.
                Glide.with(mCtx).clear(viewHolder.adaItem_subjectList_cover);
                // 现阶段，只为搜索出来的第一个随机设置一个颜色
                if (!TextUtils.isEmpty(searchContent) && position == 0) {
                    // color and colorString are parallel, so one index picks both the drawable and
                    // its hex string, and rgbColor matches the shown color. nextInt(6) gives 0 to
                    // 5.
                    int index = new Random().nextInt(color.length);
                    int randomColor = color[index];
                    rgbColor = colorString[index];
                    viewHolder.adaItem_subjectList_cover.setImageResource(randomColor);
                } else {
                    // Matches the subject's color by exact uppercase hex string against the same
                    // six colors. An empty value uses the theme background instead.
                    if (TextUtils.isEmpty(subject.getBackgroundColor())) {
                        viewHolder.adaItem_subjectList_cover.setImageResource(R.drawable.bg_item_radio_theme_8dp);
                    } else if (subject.getBackgroundColor().equals("#FFBB36")) {
                        viewHolder.adaItem_subjectList_cover.setImageResource(R.drawable.bg_item_radio_ffbb36_8dp);
                    } else if (subject.getBackgroundColor().equals("#4559CC")) {
                        viewHolder.adaItem_subjectList_cover.setImageResource(R.drawable.bg_item_radio_4559cc_8dp);
                    } else if (subject.getBackgroundColor().equals("#497ACD")) {
                        viewHolder.adaItem_subjectList_cover.setImageResource(R.drawable.bg_item_radio_497acd_8dp);
                    } else if (subject.getBackgroundColor().equals("#2F5759")) {
                        viewHolder.adaItem_subjectList_cover.setImageResource(R.drawable.bg_item_radio_2f5759_8dp);
                    } else if (subject.getBackgroundColor().equals("#CD5449")) {
                        viewHolder.adaItem_subjectList_cover.setImageResource(R.drawable.bg_item_radio_cd5449_8dp);
                    } else if (subject.getBackgroundColor().equals("#8B56B2")) {
                        viewHolder.adaItem_subjectList_cover.setImageResource(R.drawable.bg_item_radio_8b56b2_8dp);
                    }
                }
            }
            // position and subject are fixed at bind time. rgbColor is read at click time, so it
            // carries the latest random pick, or null if none has been made.
            viewHolder.adaItem_subjectList_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // 这里坐标传0，，
                        listener.setonItemSelected(position, 0, rgbColor, subject);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must keep the same length and order as colorString.
     */
    private final int[] color = {R.drawable.bg_item_radio_ffbb36_8dp,
            R.drawable.bg_item_radio_4559cc_8dp,
            R.drawable.bg_item_radio_497acd_8dp,
            R.drawable.bg_item_radio_2f5759_8dp,
            R.drawable.bg_item_radio_cd5449_8dp,
            R.drawable.bg_item_radio_8b56b2_8dp};

    private final String[] colorString = {"#FFBB36",
            "#4559CC",
            "#497ACD",
            "#2F5759",
            "#CD5449",
            "#8B56B2"};

    /**
     * One value shared by all rows; it is set in dealWithViewHolder and read in the click handler.
     */
    private String rgbColor;


    /**
     * Looks up the row's views once per inflated layout so that binds do not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_subjectList_item;
        private final AppCompatTextView adaItem_subjectList_ranking;
        private final View_SimpleRoundImageView adaItem_subjectList_cover;
        private final AppCompatTextView adaItem_subjectList_coverName;
        private final AppCompatTextView adaItem_subjectList_content;
        private final AppCompatTextView adaItem_subjectList_commentCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            adaItem_subjectList_item = itemView.findViewById(R.id.adaItem_subjectList_item);
            adaItem_subjectList_ranking = itemView.findViewById(R.id.adaItem_subjectList_ranking);
            adaItem_subjectList_cover = itemView.findViewById(R.id.adaItem_subjectList_cover);
            adaItem_subjectList_coverName = itemView.findViewById(R.id.adaItem_subjectList_coverName);
            adaItem_subjectList_content = itemView.findViewById(R.id.adaItem_subjectList_content);
            adaItem_subjectList_commentCount = itemView.findViewById(R.id.adaItem_subjectList_commentCount);
        }
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * This adapter always passes type 0, and rgbColor may be null.
     */
    public interface OnItemSelectedListener {
        void setonItemSelected(int pos, int type, String rgbColor, Object obj);
    }
}
