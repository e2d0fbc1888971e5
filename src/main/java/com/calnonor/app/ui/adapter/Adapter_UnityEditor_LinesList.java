/*
 * Edits up to three short text lines, each shown as an EditText built fresh on every bind inside a
 * non-recyclable row. Typing stores non-blank text back into the adapter's list, remembers that
 * row as the focus position, refreshes all rows and hands the list to the listener. Each row's add
 * button appends a blank line through requestTailWrap and its delete button drops that row through
 * removeLines. After either call the list holds at least one line.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_UnityEditor_LinesList extends RecyclerView.Adapter<Adapter_UnityEditor_LinesList.ViewHolder> {

    private final Context mCtx;
    /**
     * Horizontal padding of 8dp in pixels, computed once and applied to every EditText.
     */
    private final int padding;
    /* 当前焦点的位置 */
    private int focusPosition = 0;
    /**
     * Adapter-owned copy of the lines; the listener receives this same list object, not a copy.
     */
    private List<String> linesStrList = null;
    private LinesEditorStateListener listener;

    public Adapter_UnityEditor_LinesList(Context context) {
        this.mCtx = context;
        padding = DisplayUtil.dip2px(context, 8);
    }

    public void setData(List<String> linesStrList) {
        // A null or empty argument is ignored, keeping the current lines.
        if (linesStrList != null && linesStrList.size() > 0) {
            if (this.linesStrList == null) {
                this.linesStrList = new ArrayList<>();
            } else {
                this.linesStrList.clear();
            }
            this.linesStrList.addAll(linesStrList);

            // 大于3的不需要了
            if (this.linesStrList != null && this.linesStrList.size() > 0) {
                if (this.linesStrList.size() > 3) {
                    // Trimming from the end keeps the first three; five input lines keep indexes 0
                    // to 2.
                    for (int i = this.linesStrList.size() - 1; i >= 3; i--) {
                        this.linesStrList.remove(i);
                    }
                }
            }

            if (this.linesStrList == null || this.linesStrList.size() <= 0) {
                this.linesStrList = new ArrayList<>();
                this.linesStrList.add("");
            }
            notifyDataSetChanged();
        }
    }

    public void setEditorStateListener(LinesEditorStateListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(
                R.layout.adapter_unityeditor_lineslist, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (linesStrList != null && linesStrList.size() > 0) {
            // Non-recyclable holders are not reused for other positions, which matters because
            // each bind attaches a new TextWatcher that writes into the position captured here.
            holder.setIsRecyclable(false);
            dealWithViewHolder(holder, position, linesStrList.get(position));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        if (linesStrList != null && linesStrList.size() > 0) {
            return linesStrList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_unity_linesRl;
        private final AppCompatImageView adaItem_unity_LinesDelBtn;
        private final AppCompatImageView adaItem_unity_linesAddBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_unity_linesRl = itemView.findViewById(R.id.adaItem_unity_linesRl);
            adaItem_unity_LinesDelBtn = itemView.findViewById(R.id.adaItem_unity_LinesDelBtn);
            adaItem_unity_linesAddBtn = itemView.findViewById(R.id.adaItem_unity_linesAddBtn);
        }
    }

    private void dealWithViewHolder(final ViewHolder viewHolder,
                                    final int position,
                                    final String strLines) {
        if (viewHolder == null) {
            return;
        }
        // Removing the previous EditText first stops a rebind of the same holder from stacking
        // editors and their watchers.
        try {
            // 移除所有的
            viewHolder.adaItem_unity_linesRl.removeAllViews();
            // 创建edit
            final AppCompatEditText editText = new AppCompatEditText(mCtx);

            editText.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            editText.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
            editText.setBackgroundResource(R.drawable.bg_item_radio_theme_8dp);
            editText.setGravity(Gravity.CENTER);
            editText.setPadding(padding, 0, padding, 0);
            editText.setMaxLines(1);
            editText.setMaxEms(30);
            // 设置内容
            editText.setText(strLines);

            // 如果是当前的焦点,也需要获取焦点
            if (focusPosition == position) {
                // Restores focus to the row last typed into and puts the cursor at the end, since
                // the refresh after each keystroke recreates the editor.
                editText.requestFocus();
                editText.setSelection(strLines.length());
            }

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 获取内容
                    String strDescribe = editText.getText().toString();
                    // Blank text is neither stored nor refreshed, so the list keeps the line's
                    // previous text while the editor shows it cleared.
                    if (StringUtil.isNotBlank(strDescribe)) {
                        linesStrList.set(position, strDescribe);
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onChanged(linesStrList);
                        }
                    }
                    // Runs even for blank text; it decides which editor takes focus on the next
                    // bind.
                    focusPosition = position;
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            viewHolder.adaItem_unity_linesAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds a line only under the conditions in requestTailWrap, so the button may
                    // do nothing.
                    requestTailWrap();
                }
            });

            viewHolder.adaItem_unity_LinesDelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the bound position; the full refresh afterwards rebinds every row
                    // with its new index.
                    removeLines(position);
                }
            });

            viewHolder.adaItem_unity_linesRl.addView(
                    editText, new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guarantees at least one blank line and redraws; the editor at focusPosition takes focus on
     * rebind.
     */
    public void requestTailFocus() {
        // 初始化一个空白的
        if (linesStrList == null || linesStrList.size() < 1) {
            linesStrList = new ArrayList<>();
            linesStrList.add("");
        }

        notifyDataSetChanged();
    }

    public void clearAsideList() {
        if (linesStrList != null && linesStrList.size() > 0) {
            // Leaves the list empty rather than null, so no rows show until lines are added again.
            linesStrList.clear();
        } else {
            linesStrList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void removeLines(int position) {
        if (linesStrList != null && linesStrList.size() > 0) {
            linesStrList.remove(position);
        }
        notifyDataSetChanged();

        // Removing the only line replaces it with a blank one so one editor stays on screen.
        if (linesStrList.size() <= 0) {
            linesStrList.add("");
        }
        notifyDataSetChanged();
    }

    /**
     * 添加一行的行为函数
     */
    public void requestTailWrap() {
        if (linesStrList == null) {
            linesStrList = new ArrayList<>();
        }
        int asidesSize = linesStrList.size();
        LogManager.i("触发了换行Function，当前asides长度 ::: " + asidesSize + " ||| 尾部：" + (asidesSize > 0 ? linesStrList.get(asidesSize - 1) : ""));
        // Growth is capped at three lines and blocked while the last line is blank: [] becomes
        // [""], ["a","b"] becomes ["a","b",""], while ["a",""] or any three lines stay unchanged.
        if (linesStrList.isEmpty()) {
            linesStrList.add("");
        } else if (linesStrList.size() < 3) {
            String aside = linesStrList.get(linesStrList.size() - 1);
            if (StringUtil.isNotBlank(aside)) {
                linesStrList.add("");
            }
        }
        notifyDataSetChanged();
    }

    public interface LinesEditorStateListener {
        /**
         * Called after each non-blank edit with the adapter's live list.
         */
        void onChanged(List<String> linesList);
    }

}
