/*
 * Fills the rows of a selection list from parallel lists of strings and optional color resource
 * ids. setData stores both lists. onBindViewHolder pairs each string with the color at the same
 * index, or 0 when there is none. dealWithViewHolder then picks a row background from the list
 * size and row position, shows an icon for two specific strings, colors the text and sets a click
 * handler. A click passes the row's string to the OnSelectedListener and changes nothing in the
 * adapter's own state.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class Adapter_SelectionDialog extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 数据源
    private List<String> strContent = null;
    // 数据源对应颜色
    private List<Integer> strColors = null;
    // 1.定义Item的点击事件回调
    private OnSelectedListener listener = null;
    // 获取上下文的Context
    private final Context mCtx;

    /**
     * 构造器
     * @param context 上下文
     */
    public Adapter_SelectionDialog(Context context) {
        this.mCtx = context;
    }

    /**
     * 设置数据源
     */
    public void setData(final List<String> stringList, final List<Integer> colorValue) {
        strContent = stringList;
        strColors = colorValue;
        notifyDataSetChanged();

        // Logs the new item count after the refresh is requested.
        LogManager.i("底部选择Dialog获取到设置内容，数量为：" + strContent.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_selectiondialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only SelectedViewHolder is ever created, so the instanceof check passes for holders made
        // by this adapter.
        if (strContent != null && strContent.size() > 0 && holder instanceof SelectedViewHolder) {
            // 0 means no color; it stays 0 when the color list is null, empty or shorter than the
            // strings. With 3 strings and 1 color, only row 0 gets that color.
            int color = 0;
            if(strColors != null && strColors.size() > 0){
                if (position < strColors.size()){
                    color = strColors.get(position);
                }
            }
            dealWithViewHolder((SelectedViewHolder) holder, position, strContent.get(position), color);
        }
    }

    @Override
    public int getItemCount() {
        return (strContent != null && strContent.size() > 0) ? strContent.size() : 0;
    }

    private void dealWithViewHolder(SelectedViewHolder viewHolder, final int position, final String content, final int color) {
        // A blank string returns before any view is touched, so that row keeps what its recycled
        // holder showed before.
        if (viewHolder == null || StringUtil.isBlank(content)) return;

        // Reset first because recycled holders may come from the last row, which hides the divider
        // below.
        viewHolder.line_selectionDialog_divider.setVisibility(View.VISIBLE);

        // A single row is rounded at top and bottom. Six or more rows get a transparent
        // background. Between 2 and 5 rows, the first is top-rounded, the last bottom-rounded
        // without a divider, and the rest square. For 4 rows: top, square, square, bottom.
        if (strContent.size() == 1) {
            // 使用不规则圆角 - 上下皆为圆角
            viewHolder.rv_selectionDialog.setBackgroundResource(R.drawable.bg_item_radio);
        }else if(strContent.size() >= 6){
            viewHolder.rv_selectionDialog.setBackgroundResource(R.color.default_color_transparent);
        }else {
            if (position == 0) {
                // 上圆角
                viewHolder.rv_selectionDialog.setBackgroundResource(R.drawable.bg_item_topradio);
            }else if (position == strContent.size() - 1) {
                // 下圆角
                viewHolder.rv_selectionDialog.setBackgroundResource(R.drawable.bg_item_bottomradio);
                viewHolder.line_selectionDialog_divider.setVisibility(View.GONE);
            }else{
                // 没有圆角
                viewHolder.rv_selectionDialog.setBackgroundResource(R.drawable.bg_item_noradio);
            }
        }

        viewHolder.tv_selectionDialog_itemContent.setText(content);

        // Only these two exact strings get an icon; any other content hides the icon so a recycled
        // row does not keep one.
        if (content.equals("男")) {
            viewHolder.iv_selectionDialog_Icon.setVisibility(View.VISIBLE);
            Glide.with(mCtx).load(R.drawable.male).into(viewHolder.iv_selectionDialog_Icon);
        } else if (content.equals("女")) {
            viewHolder.iv_selectionDialog_Icon.setVisibility(View.VISIBLE);
            Glide.with(mCtx).load(R.drawable.female).into(viewHolder.iv_selectionDialog_Icon);
        } else {
            viewHolder.iv_selectionDialog_Icon.setVisibility(View.GONE);
        }

        // A positive value is passed to ContextCompat.getColor as a color resource id; 0 or less
        // falls back to the default text color.
        if (color > 0) {
            viewHolder.tv_selectionDialog_itemContent.setTextColor(ContextCompat.getColor(mCtx, color));
        } else {
            viewHolder.tv_selectionDialog_itemContent.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_272E36));
        }

        // 给Item设置一个点击事件
        // 2.为item的某个视图设置点击事件
        viewHolder.rv_selectionDialog.setOnClickListener(view -> {
            // 3. 为item的某个视图点击事件接口（非系统）的接口注册事件处理函数
            if (listener != null) {
                // The listener receives the text, not the position, so equal strings in the list
                // cannot be told apart by the caller.
                listener.onSelected(content);
            }
        });
    }

    /**
     * @param selectedListener 传进来的点击事件回调
     *                         注意：这个点击事件回调是我们定义的内容
     */
    public void setSelectedItemClick(OnSelectedListener selectedListener) {
        listener = selectedListener;
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal the row position, so they change whenever items are inserted or removed.
        return position;
    }

    public static class SelectedViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rv_selectionDialog;
        private final AppCompatImageView iv_selectionDialog_Icon;
        private final AppCompatTextView tv_selectionDialog_itemContent;
        private final View line_selectionDialog_divider;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            rv_selectionDialog = itemView.findViewById(R.id.rv_selectionDialog);
            iv_selectionDialog_Icon = itemView.findViewById(R.id.iv_selectionDialog_Icon);
            tv_selectionDialog_itemContent = itemView.findViewById(R.id.tv_selectionDialog_itemContent);
            line_selectionDialog_divider = itemView.findViewById(R.id.line_selectionDialog_divider);
        }
    }
}
