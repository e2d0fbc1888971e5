/*
 * Shows a row of round avatars, one per string in the list, loading each string with Glide.
 * setData copies the strings into the adapter's own list and rebinds every row. Each bind puts the
 * image into the item's round head view, and the default head icon serves as both the placeholder
 * and the image shown after a failed load. setSelectedListener stores a listener of the
 * OnItemFocusListener type.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_ParticipateRole extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list of image strings, refilled by setData.
     */
    private List<String> piaDramaRoleListBeanList = new ArrayList<>();
    private final Context mCtx;//上下文
    private OnItemFocusListener listener;
    private String imageUrl;

    /******************************************************************************************************************
     * 构造函数
     **************************************************************************************************************** */

    public Adapter_Dialog_ParticipateRole(Context mCtx) {
        this.mCtx = mCtx;
    }

    /******************************************************************************************************************
     * 获取数据，notify option
     **************************************************************************************************************** */
    public void setData(List<String> piaDramaRoleList) {
        if (null == piaDramaRoleListBeanList)
            piaDramaRoleListBeanList = new ArrayList<>();
        else
            piaDramaRoleListBeanList.clear();

        // A null argument leaves the list empty, giving zero rows.
        if (null != piaDramaRoleList)
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        // Rebinds all rows so each avatar reloads from the current strings.
        notifyDataSetChanged();
    }
    /******************************************************************************************************************
     * 获取item
     **************************************************************************************************************** */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_participate_role, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty check keeps get from running when there are no strings.
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the number of strings.
        return (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) ? piaDramaRoleListBeanList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The single view filled per row; it receives the Glide load.
         */
        private final View_CustomRoundHeadView item_User_headImg;

        public ViewHolder(View itemView) {
            super(itemView);
            item_User_headImg = itemView.findViewById(R.id.item_User_headImg);
        }
    }

    /***************************************************************************************************
     * 处理item数据 show data
     ***************************************************************************************************/

    @SuppressLint("SetTextI18n")
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, int position, final String person) {

        // The cast holds because onCreateViewHolder only builds this adapter's ViewHolder.
        final ViewHolder holder = (ViewHolder) mHolder;
        // The string is handed to Glide as the load model. There is no null or blank check, so a
        // string that cannot be loaded shows the default head icon.
        Glide.with(mCtx).load(person).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.item_User_headImg);
    }

    /*******************************************************************************************************************
     * 监听器
     **************************************************************************************************************** */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object model);
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
