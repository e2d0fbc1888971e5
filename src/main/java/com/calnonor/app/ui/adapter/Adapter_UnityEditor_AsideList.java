/*
 * Edits up to three aside lines, each row holding an EditText that is created afresh on every
 * bind. setData loads a list cut to its first three entries. requestTailWrap appends an empty line
 * when the last one has text and fewer than three exist, and clearAsideList resets to one empty
 * line. Typing writes straight into asides, moves focusPosition to that row and hands the list to
 * AsideEditorStateListener; on each refresh the row at focusPosition takes focus with the cursor
 * at the end.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_UnityEditor_AsideList extends RecyclerView.Adapter<Adapter_UnityEditor_AsideList.ViewHolder> {

    private final Context mCtx;
    /**
     * Horizontal padding of the generated EditText, 8dp converted to pixels once.
     */
    private final int padding;

    public Adapter_UnityEditor_AsideList(Context context) {
        this.mCtx = context;
        padding = DisplayUtil.dip2px(context, 8.0F);
    }

    private List<String> asides = null;

    /**
     * A null or empty argument is ignored with no refresh, so the current lines stay. Example:
     * five entries are cut by removing indices 4 and 3, leaving three.
     */
    public void setData(List<String> asideList) {
        if (asideList != null && asideList.size() > 0) {
            if (asides == null)
                asides = new ArrayList<>();
            else
                asides.clear();
            asides.addAll(asideList);
            if (asides != null && asides.size() > 0) {
                if (asides.size() > 3) {
                    //只保留前三条
                    for (int i = asides.size() - 1; i >= 3; i--) {
                        asides.remove(i);
                    }
                }
            }
            this.notifyDataSetChanged();
        }
    }


    /**
     * Row that should hold focus after the next bind; typing sets it, and the tail and clear
     * methods clamp it into range.
     */
    private int focusPosition = 0;

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * 默认加载布局
     **/
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Adapter_UnityEditor_AsideList.ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_unityeditor_asidelist, parent, false));
    }

    /**
     * 数据在绑定时的处理
     **/
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        if (asides != null && asides.size() > 0) {
            // The EditText and its watcher are tied to this position, so the holder is marked not
            // recyclable and is not put back in the pool for another position.
            viewHolder.setIsRecyclable(false);
            dealWithViewHolder(viewHolder, position, asides.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (asides != null && asides.size() > 0) ? asides.size() : 0;
    }

    /**
     * 虚拟UI的展现绑定处理
     **/
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final String strAside) {
        if (viewHolder == null)
            return;
        try {
            // Removing the old EditText also removes its watcher, so a rebind never leaves two
            // watchers writing to asides.
            viewHolder.adaItem_unity_asideEditorRL.removeAllViews();

            final AppCompatEditText editText = new AppCompatEditText(mCtx);
            editText.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            editText.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            editText.setBackgroundResource(R.drawable.bg_item_radio_theme_8dp);
            editText.setGravity(Gravity.CENTER);
            editText.setPadding(padding, 0, padding, 0);
            editText.setMaxLines(1);
            editText.setMaxEms(30);

            editText.setText(strAside);

            // Only the row at focusPosition asks for focus, with the cursor after the last
            // character, so the line being typed keeps focus across refreshes.
            if (this.focusPosition == position) {
                editText.requestFocus();
                editText.setSelection(strAside.length());
            }

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every change, blank input included, is written back to asides, and
                    // focusPosition moves to this row.
                    String input = editText.getText().toString();
                    LogManager.i("onTextChanged ::: " + input);
                    // position is fixed at bind time. The listener receives the adapter's own list
                    // object, and no refresh is triggered, so the EditText keeps its focus while
                    // typing.
                    asides.set(position, input);
                    if (listener != null) {
                        listener.onChanged(asides);
                    }
                    focusPosition = position;
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            viewHolder.adaItem_unity_asideEditorRL.addView(editText, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guarantees at least one line by adding an empty one when the list is null or empty, then
     * pulls focusPosition back to the last index if it is past the end. Example: focusPosition 2
     * with one line becomes 0.
     */
    public void requestTailFocus() {
        if (asides == null || asides.size() < 1) {
            asides = new ArrayList<>();
            asides.add("");
        }
        if (focusPosition >= asides.size()) {
            focusPosition = asides.size() - 1;
        }
        this.notifyDataSetChanged();
    }

    /**
     * Always ends with exactly one empty line, so a focusPosition above 0 is clamped to 0.
     */
    public void clearAsideList() {
        if (asides != null && asides.size() > 0) {
            asides.clear();
        } else {
            asides = new ArrayList<>();
        }
        asides.add("");
        if (focusPosition >= asides.size()) {
            focusPosition = asides.size() - 1;
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends an empty line only when fewer than three exist and the last has non-blank text,
     * which matches the three-line cap in setData. Example: [a, b] becomes [a, b, ""], while [a,
     * ""] and any three lines stay unchanged. focusPosition is only clamped, not moved to the new
     * line.
     */
    public void requestTailWrap() {
        if (asides == null) {
            asides = new ArrayList<>();
            asides.add("");
        }
        int totalSize = asides.size();
        LogManager.i("触发了换行Function，当前asides长度 ::: " + totalSize + " ||| 尾部：" + asides.get(asides.size() - 1));
        if (asides.size() < 3) {
            if (StringUtil.isNotBlank(asides.get(asides.size() - 1))) {
                asides.add("");
            }
        }
        if (focusPosition >= asides.size()) {
            focusPosition = asides.size() - 1;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_unity_asideEditorRL;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_unity_asideEditorRL = itemView.findViewById(R.id.adaItem_unity_asideEditorRL);
        }
    }

    private AsideEditorStateListener listener;

    public void setEditorStateListener(AsideEditorStateListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the whole line list after every text change in any row.
     */
    public interface AsideEditorStateListener {
        void onChanged(List<String> asideList);
    }
}
