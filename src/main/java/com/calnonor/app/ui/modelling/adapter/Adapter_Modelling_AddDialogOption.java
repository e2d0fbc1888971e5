/*
 * Shows an editable list of DialogListBean options in a RecyclerView, with an add/clear footer
 * while there are fewer than ten options. setData replaces the list and stores the EntityList,
 * whose event type decides whether selection icons appear. addOption, editOption and
 * notifyItemRemovedOption change the list in place. dealWithViewHolder binds each option and
 * recomputes the shared isClick flag, so that once any option is focused no other option can be
 * selected. Taps on options and on the footer go to the OnItemFocusListener set through
 * setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_AddDialogOption extends RecyclerView.Adapter {

    private final Context mCtx;
    /**
     * Shared by all rows and true only when no option in the list is focused. It is recomputed
     * from the whole list on each bind and read by the select icon's click handler at tap time.
     */
    private boolean isClick;

    private List<DialogListBean> list = new ArrayList<>();
    /**
     * Must be non-null before any option that is not newly added is bound, because its event type
     * is read there.
     */
    private EntityList entityList = null;

    public Adapter_Modelling_AddDialogOption(Context context) {
        mCtx = context;
    }

    /**
     * 动态刷新数据
     *
     * @param bean
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<DialogListBean> bean, boolean isR, EntityList entityList) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // A null or empty argument leaves the list empty, so only the footer row is shown.
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }

        this.entityList = entityList;

        notifyDataSetChanged();
    }


    /**
     * 动态刷新数据
     *
     * @param position
     * @param dialogListBeans
     */

    public void addOption(int OptionPosition, int position, List<DialogListBean> dialogListBeans, DialogListBean dialogListBeans1) {

        LogManager.i("刷新的位置 " + OptionPosition);

        // Appends the option at the end and rebinds everything. The full refresh is needed because
        // the count grows, and at the tenth option the footer disappears.
        list.add(dialogListBeans1);
        notifyDataSetChanged();
    }

    /**
     * 动态刷新数据
     *
     * @param position
     * @param dialogListBeans
     */

    public void editOption(int OptionPosition, int position, List<DialogListBean> dialogListBeans, DialogListBean dialogListBeans1) {

        LogManager.i("刷新的位置 " + OptionPosition);

        // The replacement is marked optionOnFocus so its row gets the selected background.
        // OptionPosition must be a valid index in both the adapter's list and the passed list;
        // both are updated together so they stay in step.
        dialogListBeans1.setOptionOnFocus(true);
        list.set(OptionPosition, dialogListBeans1);
        dialogListBeans.set(OptionPosition, dialogListBeans1);
        // Only that row is rebound, because the item count does not change.
        notifyItemChanged(OptionPosition);
    }

    /**
     * 动态刷新数据
     *
     * @param OptionPosition
     */

    public void notifyItemRemovedOption(int OptionPosition, List<DialogListBean> dialogListBeans) {

        LogManager.i("刷新的位置 " + OptionPosition);

        // Only the adapter's own list shrinks; the passed list is left as is. A full refresh
        // follows because later positions shift, and dropping from ten options brings the footer
        // back.
        list.remove(OptionPosition);
        notifyDataSetChanged();
    }


    public int getContentSize() {
        return list.size();
    }

    /**
     * These are the view types for option rows and for the add/clear footer. FOOT_COUNT is the one
     * extra slot the footer takes.
     */
    private static final int TYPE_CONTENT = 1;//普通布局
    private static final int TYPE_FOOTER = 2;
    private static final int FOOT_COUNT = 1;

    @Override
    public int getItemViewType(int position) {

        // 最后一个item设置为footerView
        int i = getContentSize();
        // The footer sits right after the last option, and only while there are fewer than ten
        // options. With 3 options, position 3 is the footer; with 10, every position is an option.
        if (position == i && i < 10) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_option, parent, false);
            return new ContentHolder(view);
        } else {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_add_event_option_foot, parent, false);
            return new ContentHoldeFoot(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentHolder) {
            // Content holders exist only for positions below the list size, so list.get(position)
            // is in range here.
            if (list != null && list.size() > 0) {
                dealWithViewHolder((ContentHolder) holder, position, list.get(position));
            }
        } else {
            footViewHolder((ContentHoldeFoot) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // Matches getItemViewType: below ten options one slot is added for the footer, so 9
        // options give 10 rows. From ten options on, the count equals the number of options.
        if (list.size() < 10) {
            return list.size() + FOOT_COUNT;
        } else {
            int count = 0;

            if (list != null && list.size() > 0) {
                count = list.size();
            }
            return count;
        }


    }

    /**
     * Holds one option row: its text, the selection icon, the background container, and the delete
     * and edit buttons.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView item_tv_option_Name;
        private final AppCompatImageView item_option_selected;
        private final LinearLayout ll_item_add_event_option_bg;
        private final AppCompatImageView item_event_option_message_delete;
        private final AppCompatImageView item_event_adjust_option_modify;

        public ContentHolder(View itemView) {
            super(itemView);
            item_tv_option_Name = (AppCompatTextView) itemView.findViewById(R.id.item_tv_option_Name);
            item_option_selected = (AppCompatImageView) itemView.findViewById(R.id.item_option_selected);
            ll_item_add_event_option_bg = (LinearLayout) itemView.findViewById(R.id.ll_item_add_event_option_bg);
            item_event_option_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_option_message_delete);
            item_event_adjust_option_modify = (AppCompatImageView) itemView.findViewById(R.id.item_event_adjust_option_modify);
        }
    }


    private void dealWithViewHolder(ContentHolder mHolder, final int positionDealWith, DialogListBean person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {

            //  显示是否选项
            mHolder.itemView.setVisibility(View.VISIBLE);
            //假设都没有选中，允许点击
            isClick = true;
            // optionOnFocus, set by editOption, only picks the background; selection state is the
            // separate isOnFocus flag checked below.
            if (person.isOptionOnFocus()) {
                mHolder.ll_item_add_event_option_bg.setBackgroundResource(R.drawable.modelling_event_option_bg);

            } else {
                mHolder.ll_item_add_event_option_bg.setBackgroundResource(R.drawable.modelling_event_option_unselect_bg);
            }
            // Scans every option, so with B focused among A, B and C, isClick ends up false for
            // all three rows.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    //只要有一个已选中，就不允许其他选项点击
                    if (list.get(i).isOnFocus()) {
                        isClick = false;
                    }

                }
            }

            // Newly added options never show the selection icon; their text shows only when it is
            // not blank.
            if (person.isNewlyAdded()) {
                mHolder.item_option_selected.setVisibility(View.GONE);
                //  显示文本
                if (StringUtil.isNotBlank(person.getDialogContent())) {
                    mHolder.item_tv_option_Name.setVisibility(View.VISIBLE);
                    mHolder.item_tv_option_Name.setText(person.getDialogContent());
                } else {
                    mHolder.item_tv_option_Name.setVisibility(View.GONE);
                }
            } else {
                // 事件类型为40时显示选项的选中状态图标
                if (entityList.getEventType() == 40) {
                    // A focused option shows the selected image. While another option is focused
                    // the icon is hidden; otherwise the unchecked image is shown. For any other
                    // event type, the icon keeps whatever visibility the layout or an earlier bind
                    // gave it.
                    mHolder.item_option_selected.setVisibility(View.VISIBLE);
                    if (person.isOnFocus()) {
                        mHolder.item_option_selected.setImageResource(R.drawable.modelling_event_option_select);
                    } else if (!isClick) {
                        mHolder.item_option_selected.setVisibility(View.GONE);
                    } else {
                        mHolder.item_option_selected.setVisibility(View.VISIBLE);
                        mHolder.item_option_selected.setImageResource(R.drawable.modelling_event_option_unchecked);
                    }

                }


            }

            // When the text is blank, the name is hidden; the pen and X keep the state set by
            // layout or the previous bind.
            if (StringUtil.isNotBlank(person.getDialogContent())) {
                mHolder.item_tv_option_Name.setVisibility(View.VISIBLE);
                mHolder.item_event_adjust_option_modify.setVisibility(View.VISIBLE);
                mHolder.item_event_option_message_delete.setVisibility(View.VISIBLE);
                mHolder.item_tv_option_Name.setText(person.getDialogContent());
            } else {
                mHolder.item_tv_option_Name.setVisibility(View.GONE);
            }

            // Delete and edit taps pass the bind-time position and the option to the listener
            // without further checks.
            mHolder.item_event_option_message_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectDeleteOption(positionDealWith, person);
                    }
                }
            });

            mHolder.item_event_adjust_option_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onSelectEditOption(positionDealWith, person);
                    }


                }
            });


            mHolder.item_option_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is allowed when nothing is focused, or on the focused option
                    // itself so it can be tapped again; isFocused tells the listener which case
                    // applies. With B focused at position 1, a tap on B forwards (1, B, true), and
                    // taps on A or C do nothing.
                    if (listener != null && (isClick || person.isOnFocus())) {
                        listener.onItemSelected(positionDealWith, person, person.isOnFocus());
                    }
                }
            });

        }
    }


    /**
     * The footer row, holding the add-option button and the clear button.
     */
    private class ContentHoldeFoot extends RecyclerView.ViewHolder {

        private final AppCompatImageView item_option_add;
        private final AppCompatImageView item_event_option_add_message_delete;

        public ContentHoldeFoot(View itemView) {
            super(itemView);
            item_option_add = (AppCompatImageView) itemView.findViewById(R.id.item_option_add);
            item_event_option_add_message_delete = (AppCompatImageView) itemView.findViewById(R.id.item_event_option_add_message_delete);

        }
    }

    private void footViewHolder(ContentHoldeFoot mHolder, final int position) {
        if (mHolder == null) {
            return;
        }

        mHolder.item_option_add.setImageResource(R.drawable.modelling_event_add_option_selected);
        LogManager.i("分支数量 " + list.size());
        // The clear button shows only when there are no options; INVISIBLE keeps its space in the
        // layout when options exist.
        if (list.size() > 0) {
            mHolder.item_event_option_add_message_delete.setVisibility(View.INVISIBLE);
        } else {
            mHolder.item_event_option_add_message_delete.setVisibility(View.VISIBLE);
        }
        // Footer taps report the footer's own position, which equals the option count, and pass no
        // item.
        mHolder.item_event_option_add_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectClearOption(position, null);
                }
            }
        });

        mHolder.item_option_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectAddEditOption(position, null, true, 3);
                }
            }
        });
    }


    /**
     * Stays null until setSelectedListener is called, and until then every tap in both row types
     * is ignored.
     */
    private OnItemFocusListener listener;

    /**
     * These are the callbacks for option and footer taps; this adapter ignores their boolean
     * results.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object item, boolean isFocused);

        boolean onSelectClearOption(int position, Object item);

        boolean onSelectAddEditOption(int position, Object item, boolean isFocused, int Type);

        boolean onSelectEditOption(int position, Object item);

        boolean onSelectDeleteOption(int position, Object item);
    }

    /**
     * 设置点击事件
     *
     * @param selectedListener ...
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

}
