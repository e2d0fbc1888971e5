/*
 * Shows the dialog options of a map event as option rows followed by a footer row with add and
 * clear buttons, but the footer appears only while there are fewer than ten options. setData,
 * addOption, editOption and notifyItemRemovedOption change the adapter's own list and then trigger
 * redraws. getItemCount and getItemViewType place the footer at the index just after the last
 * option. Binding an option row recomputes the shared isClick flag from the whole list to enforce
 * single selection: once any option has focus, the other rows hide their check mark and ignore
 * taps on it. Every button reports to one listener set through setSelectedListener.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图 子地图 事件 会话 增加 修改 删除 会话
 */
public class Adapter_MapSub_AddDialogOption extends RecyclerView.Adapter {

    private final Context mCtx;
    private List<AvatarAiWorldDramaDialogResponse> list = new ArrayList<>();// 数据源集合
    private OnItemFocusListener listener;
    /**
     * Rewritten on every option bind from the focus flags of all options, so it reflects the list
     * as of the most recent bind rather than a per-row state.
     */
    private boolean isClick;//true 为 尚无选中项，显示未选中对号；false 为 已有选中项，隐藏其他对号
    private static final int TYPE_CONTENT = 1;// 内容 条目
    private static final int TYPE_FOOTER = 2;// foot 条目
    /**
     * Added to the option count in getItemCount while a footer is shown.
     */
    private static final int FOOT_COUNT = 1;// foot布局

    public Adapter_MapSub_AddDialogOption(Context context) {
        this.mCtx = context;
    }

    /**
     * Only a non-empty argument is copied; null or empty leaves just the footer row.
     */
    public void setData(List<AvatarAiWorldDramaDialogResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    // 添加数据
    public void addOption(int OptionPosition, int position, List<AvatarAiWorldDramaDialogResponse> searchListBeanList, AvatarAiWorldDramaDialogResponse response) {
        LogManager.i("刷新的位置 " + OptionPosition);
        list.add(response);
        notifyDataSetChanged();
    }

    // 修改数据
    public void editOption(int OptionPosition, int position, List<AvatarAiWorldDramaDialogResponse> searchListBeanList, AvatarAiWorldDramaDialogResponse isOption) {
        LogManager.i("刷新的位置 " + OptionPosition);
        isOption.setOptionOnFocus(true);
        list.set(OptionPosition, isOption);
        notifyItemChanged(OptionPosition);
    }

    // 删除数据
    public void notifyItemRemovedOption(int OptionPosition, List<AvatarAiWorldDramaDialogResponse> searchListBeanList) {
        LogManager.i("刷新的位置 " + OptionPosition);
        list.remove(OptionPosition);
        notifyDataSetChanged();
    }

    /**
     * Counts options only, excluding the footer.
     */
    public int getContentSize() {
        return list.size();
    }

    /**
     * 判断当前item是哪种布局类型
     */
    @Override
    public int getItemViewType(int position) {
        int contentSize = getContentSize();
        // Example: with 3 options, positions 0 to 2 are content and position 3 is the footer. With
        // 10 options no position equals the size, so every row is content.
        if (position == contentSize && contentSize < 10) { // 当position为最后一位，则设置为TYPE_FOOTER
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_option, parent, false);
            return new ContentHolder(view);
        } else { // 创建TYPE_FOOTER类型的ViewHolder
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_option_foot, parent, false);
            return new ContentHoldeFoot(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentHolder) {
            if (list != null && list.size() > 0) {
                dealWithViewHolder((ContentHolder) holder, position, list.get(position));
            }
        } else {
            // Any holder that is not a ContentHolder is the footer, since onCreateViewHolder
            // creates only these two types.
            footViewHolder((ContentHoldeFoot) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 options give 4 rows, 9 options give 10, and 10 options give exactly 10 with
        // no footer.
        if (list.size() < 10) {
            return list.size() + FOOT_COUNT;
        } else {
            return list != null && list.size() > 0 ? list.size() : 0;
        }
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int positionDealWith, final AvatarAiWorldDramaDialogResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            mHolder.itemView.setVisibility(View.VISIBLE);
            isClick = true;
            // Newly added options first lose their delete and edit buttons here. The content check
            // further down shows those buttons again when the option has text, so they stay hidden
            // only for blank new options.
            if (person.isNewlyAdded()) {
                mHolder.item_event_option_message_delete.setVisibility(View.GONE);// x
                mHolder.item_event_adjust_option_modify.setVisibility(View.GONE);// 笔
            }

            // This background follows the option-focus flag that editOption sets, which is
            // separate from the isOnFocus selection flag used for the check mark.
            if (person.isOptionOnFocus()) {
                mHolder.ll_item_add_event_option_bg.setBackgroundResource(R.drawable.modelling_event_option_bg);
            } else {
                mHolder.ll_item_add_event_option_bg.setBackgroundResource(R.drawable.modelling_event_option_unselect_bg);
            }

            if (list != null && list.size() > 0) {
                // Single selection: one option with isOnFocus is enough to clear isClick for this
                // bind.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isOnFocus()) {
                        isClick = false;
                    }
                }
            }

            // New options show no check mark, so they offer no selection tap until they are no
            // longer newly added.
            if (person.isNewlyAdded()) {
                mHolder.item_option_selected.setVisibility(View.GONE);// 对号
                if (StringUtil.isNotBlank(person.getDialogContent())) {
                    mHolder.item_tv_option_Name.setVisibility(View.VISIBLE);
                    mHolder.item_tv_option_Name.setText(person.getDialogContent());
                } else {
                    mHolder.item_tv_option_Name.setVisibility(View.GONE);
                }
            } else {

                mHolder.item_option_selected.setVisibility(View.VISIBLE);// 对号
                // Example: if option 1 is selected, it shows the selected mark, while options 0
                // and 2 see isClick false and hide theirs. With nothing selected, all options that
                // are not new show the unchecked mark.
                if (person.isOnFocus()) {
                    mHolder.item_option_selected.setImageResource(R.drawable.modelling_event_option_select);
                } else {
                    if (isClick) {
                        mHolder.item_option_selected.setVisibility(View.VISIBLE);// 对号
                        mHolder.item_option_selected.setImageResource(R.drawable.modelling_event_option_unchecked);
                    } else {
                        mHolder.item_option_selected.setVisibility(View.GONE);// 对号
                    }
                }
            }

            if (StringUtil.isNotBlank(person.getDialogContent())) {
                mHolder.item_tv_option_Name.setVisibility(View.VISIBLE);
                mHolder.item_event_adjust_option_modify.setVisibility(View.VISIBLE);// 笔
                mHolder.item_event_option_message_delete.setVisibility(View.VISIBLE);// x
                mHolder.item_tv_option_Name.setText(person.getDialogContent());
            } else {
                mHolder.item_tv_option_Name.setVisibility(View.GONE);
            }

            mHolder.item_event_option_message_delete.setOnClickListener(new View.OnClickListener() {// 删除
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectDeleteOption(positionDealWith, person);
                    }
                }
            });

            mHolder.item_event_adjust_option_modify.setOnClickListener(new View.OnClickListener() {// 修改会话
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectEditOption(positionDealWith, person);
                    }
                }
            });

            mHolder.item_option_selected.setOnClickListener(new View.OnClickListener() {// 选中
                @Override
                public void onClick(View v) {
                    // The tap is forwarded only when nothing is selected yet or this option is the
                    // selected one, and it reports the option's current focus state.
                    if (listener != null && (isClick || person.isOnFocus())) {// 单选
                        listener.onItemSelected(positionDealWith, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    /**
     * 底部+号
     */
    private void footViewHolder(ContentHoldeFoot mHolder, final int position) {
        if (mHolder == null) {
            return;
        }
        // While options exist, the footer's delete view is only a spacer: INVISIBLE keeps its
        // space. It is shown only when the list is empty.
        mHolder.item_option_add.setImageResource(R.drawable.modelling_event_add_option_selected);

        LogManager.i("分支数量 " + list.size());
        if (list.size() > 0) {
            mHolder.item_event_option_add_message_delete.setVisibility(View.INVISIBLE);// X 占位 不可见
        } else {
            mHolder.item_event_option_add_message_delete.setVisibility(View.VISIBLE);// X 占位 可见
        }

        mHolder.item_event_option_add_message_delete.setOnClickListener(new View.OnClickListener() {// 清空
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports a clear request with the footer position and no entry.
                    listener.onSelectClearOption(position, null);
                }
            }
        });

        mHolder.item_option_add.setOnClickListener(new View.OnClickListener() {//底部添加分支
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Type 3 with a null entry marks this as a request to add a new option, per
                    // the interface's note on type 3.
                    listener.onSelectAddEditOption(position, null, true, 3);
                }
            }
        });
    }

    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView item_tv_option_Name;//会话内容
        private final AppCompatImageView item_option_selected;//单选
        private final LinearLayout ll_item_add_event_option_bg;//背景
        private final AppCompatImageView item_event_option_message_delete;//删除
        private final AppCompatImageView item_event_adjust_option_modify;//修改

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            this.item_tv_option_Name = itemView.findViewById(R.id.item_tv_option_Name);

            this.item_option_selected = itemView.findViewById(R.id.item_option_selected);
            this.ll_item_add_event_option_bg = itemView.findViewById(R.id.ll_item_add_event_option_bg);

            this.item_event_option_message_delete = itemView.findViewById(R.id.item_event_option_message_delete);
            this.item_event_adjust_option_modify = itemView.findViewById(R.id.item_event_adjust_option_modify);
        }
    }

    private class ContentHoldeFoot extends RecyclerView.ViewHolder {

        private final AppCompatImageView item_option_add;
        private final AppCompatImageView item_event_option_add_message_delete;//清空X
        public ContentHoldeFoot(@NonNull View itemView) {
            super(itemView);
            this.item_option_add = itemView.findViewById(R.id.item_option_add);
            this.item_event_option_add_message_delete = itemView.findViewById(R.id.item_event_option_add_message_delete);


        }
    }

    public interface OnItemFocusListener {
        /**
         * The boolean passed is the option's isOnFocus value at tap time; the adapter ignores the
         * return values of all these callbacks.
         */
        boolean onItemSelected(int positionDealWith, Object object, boolean selected);

        /**
         * 删除分支
         *
         * @param positionDealWith 操作位置
         * @param object           实体类
         */
        boolean onSelectDeleteOption(int positionDealWith, Object object);

        /**
         * 点击修改时候 使用position
         * 修改分支
         *
         * @param positionDealWith 操作位置
         * @param object           实体类
         */
        boolean onSelectEditOption(int positionDealWith, Object object);

        /**
         * 点击清除时候 移除全部position
         * 清除所有分支
         *
         * @param positionDealWith 操作位置
         * @param object           实体类
         */
        boolean onSelectClearOption(int positionDealWith, Object object);

        /**
         * 新建/修改 type =3 来判断
         * 添加和编辑事件分支
         */
        boolean onSelectAddEditOption(int positionDealWith, Object object, boolean selected, int type);

    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

}
