/*
 * Lists story entries with two row layouts chosen per entry. Entries that StringUtil.isBlank
 * accepts get an edit-box layout, and all other entries get a text row with a delete icon. setData
 * copies the strings and rebinds everything. getItemViewType and onCreateViewHolder pick the
 * layout, and onBindViewHolder sends each holder to the matching bind method. Deletions and
 * edit-row taps are reported to the listener, but this adapter never changes its own list; the
 * caller must call setData again to show any change.
 */
package com.calnonor.app.ui.worldevent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_StoryMode extends RecyclerView.Adapter {
    private static final int TYPE_STORY = 0;
    private static final int TYPE_TITLE = 1;

    private List<String> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;


    public Adapter_Dialog_StoryMode(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setData(List<String> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if (bean != null) {
            list.addAll(bean);
        }

        notifyDataSetChanged();
    }

    /**
     * For the list ["A", "", "B"], rows 0 and 2 get TYPE_STORY and row 1 gets TYPE_TITLE.
     * TYPE_TITLE is the value that leads to the editable layout.
     */
    @Override
    public int getItemViewType(int position) {
        // 空白条目使用可编辑布局
        if (StringUtil.isBlank(list.get(position))){
            return TYPE_TITLE;
        }
        return TYPE_STORY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_STORY falls through to the edit layout.
        if (viewType == TYPE_STORY) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_story_mode, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_edit_story_mode, parent, false);
            return new ViewHolderEdit(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // This dispatch is by holder class rather than by view type, and it matches what
            // onCreateViewHolder built for each type.
            if (holder instanceof ViewHolder) {
                dealWithViewHolder((ViewHolder) holder, position, list.get(position));
            } else if (holder instanceof ViewHolderEdit) {
                dealWithViewHolderEdit((ViewHolderEdit) holder, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // This returns 0 for a null or empty list.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * 绑定剧情文本并设置删除回调
     */
    private void dealWithViewHolder(final ViewHolder mHolder, final int position, final String person) {
        if (mHolder instanceof ViewHolder) {
            mHolder.tv_item_storyName.setText(person);
            // Only the delete icon is clickable, not the whole row. The listener gets the bound
            // position and text. The row stays on screen until the caller removes the entry and
            // calls setData.
            mHolder.item_img_deleteStory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemDelete(position, person);
                    }
                }
            });
        }
    }

    /**
     * 绑定编辑框文本并设置点击回调
     */
    private void dealWithViewHolderEdit(final ViewHolderEdit mHolder, final int position, final String person) {
        if (mHolder instanceof ViewHolderEdit) {
            // The edit box is filled from the list entry. The adapter never reads typed text back,
            // so the click callback reports the entry as it was bound.
            mHolder.edit_script_text.setText(person);
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_item_storyName;
        private final AppCompatImageView item_img_deleteStory;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_item_storyName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_storyName);
            item_img_deleteStory = (AppCompatImageView) itemView.findViewById(R.id.item_img_deleteStory);

        }
    }

    public class ViewHolderEdit extends RecyclerView.ViewHolder {

        private final AppCompatEditText edit_script_text;


        public ViewHolderEdit(View itemView) {
            super(itemView);

            edit_script_text = (AppCompatEditText) itemView.findViewById(R.id.edit_script_text);

        }
    }

    /**
     * 自定义聚焦回调监听
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * onItemSelected comes only from edit rows, and onItemDelete only from text rows. Neither
     * boolean result is used by this adapter.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int from, final Object item, boolean isFocus);

        boolean onItemDelete(final int position, final Object item);
    }
}
