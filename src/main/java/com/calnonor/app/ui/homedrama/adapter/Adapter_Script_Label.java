/*
 * Shows a list of script label strings, with each non-blank string as fixed text and each blank
 * string as an empty input field. setData replaces the list and stores a layout. Each bind
 * registers a keyboard-state listener on that layout. When the keyboard closes, the field loses
 * focus and any non-blank typed text is reported through onItemCheckSelected. The delete icon
 * reports through onItemDeleteSelected, and the host decides whether to call removeData.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_Label extends RecyclerView.Adapter {

    private final Context mCtx;
    /**
     * setData copies entries into this list, so later changes to the caller's list are not seen
     * until setData runs again.
     */
    private List<String> list = new ArrayList<>();
    private OnItemFocusListener listener;
    /**
     * Set by setData and read on every bind to create a keyboard-state helper, so setData should
     * run before rows are bound.
     */
    private ConstraintLayout cl_Bg;

    /**
     * Clears and refills in place. A null or empty bean gives zero rows, and cl replaces any
     * earlier layout.
     */
    public void setData(List<String> bean, ConstraintLayout cl) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        cl_Bg = cl;
        notifyDataSetChanged();
    }

    /**
     * position must be within 0..size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public Adapter_Script_Label(Context activity) {
        this.mCtx = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_label, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped on an empty list, which matches the zero count from getItemCount.
        if (list != null && list.size() > 0) {
            ContentHolder mHolder = (ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }

        return 0;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout cl_item_bg;
        private AppCompatTextView tv_item_styleContent;
        private AppCompatImageView img_item_delete_style;
        private AppCompatEditText edit_ScriptLabelName;

        public ContentHolder(View itemView) {
            super(itemView);
            cl_item_bg = itemView.findViewById(R.id.cl_item_bg);
            tv_item_styleContent = itemView.findViewById(R.id.tv_item_styleContent);
            img_item_delete_style = itemView.findViewById(R.id.img_item_delete_style);
            edit_ScriptLabelName = itemView.findViewById(R.id.edit_ScriptLabelName);
        }
    }

    /**
     * Switches the row between display mode and input mode, then wires the keyboard and delete
     * callbacks. A null string leaves the recycled views and listeners as they were.
     */
    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final String person) {
        if (mHolder == null) {
            return;
        }

        if (person != null) {
            // Non-blank text shows the text view with the filled background. A blank string
            // empties and shows the field, so a recycled row never keeps earlier typed text.
            if (StringUtil.isNotBlank(person)) {
                mHolder.cl_item_bg.setBackgroundResource(R.drawable.bg_aaacff_radius_5dp);
                mHolder.edit_ScriptLabelName.setVisibility(View.GONE);
                mHolder.tv_item_styleContent.setVisibility(View.VISIBLE);
                mHolder.tv_item_styleContent.setText(person);
            } else {
                mHolder.edit_ScriptLabelName.setText("");
                mHolder.edit_ScriptLabelName.setVisibility(View.VISIBLE);
                mHolder.tv_item_styleContent.setVisibility(View.GONE);
                mHolder.cl_item_bg.setBackgroundResource(R.drawable.bg_edit_drama);
            }

            // A new helper is made on every bind, and its listener captures this holder and the
            // position the row had when bound. That bound position is what onItemCheckSelected
            // receives.
            new SoftKeyboardStateHelper(cl_Bg).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    LogManager.i("软键盘弹出");
                }

                @Override
                public void onSoftKeyboardClosed() {
                    if (mHolder.edit_ScriptLabelName != null) {
                        mHolder.edit_ScriptLabelName.clearFocus();
                        LogManager.i("软键盘消失===== ");
                    }

                    // Only non-blank text is reported, so closing the keyboard on an untouched
                    // empty field sends nothing.
                    if (StringUtil.isNotBlank(mHolder.edit_ScriptLabelName.getText().toString())) {
                        if (listener != null) {
                            listener.onItemCheckSelected(position, mHolder.edit_ScriptLabelName.getText().toString());
                        }
                    }

                }
            });

            // Reports the bound string, not the typed text, so a blank row reports its blank
            // value.
            mHolder.img_item_delete_style.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemDeleteSelected(position, person);
                    }
                }
            });


        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * The boolean results are ignored by this adapter.
     */
    public interface OnItemFocusListener {
        boolean onItemDeleteSelected(int position, String person);

        boolean onItemCheckSelected(int position, String text);
    }
}
