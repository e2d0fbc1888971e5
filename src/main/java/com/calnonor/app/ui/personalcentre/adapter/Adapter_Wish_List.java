/*
 * Drives one RecyclerView of wish-list rows: each row shows a product cover, name and gold-diamond
 * price, a selected or unselected icon, and a "增加好感度" label. setData replaces the adapter's rows
 * and records whose list is shown, then redraws everything. Binding goes through
 * dealWithViewHolder, which hides the favorability label when the logged-in user from
 * VCApplication owns the list. Tapping a row's icon hands its position, item and current focus
 * flag to the listener set through setSelectedListener. The adapter never changes the focus flag
 * itself, so the icon only changes after new data arrives through setData.
 */
package com.calnonor.app.ui.personalcentre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.WishBeanTitle;
import com.calnonor.app.system.VCApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 心愿单  的适配器
 */
public class Adapter_Wish_List extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Owned by the adapter; setData copies the caller's elements into it instead of keeping the
     * caller's list, so a caller that later clears its own list does not empty this one.
     */
    private List<WishBeanTitle> list = new ArrayList<>();
    /**
     * Id of the list's owner, compared on every bind with the logged-in user's id.
     */
    private long userId;

    public Adapter_Wish_List(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setData(List<WishBeanTitle> bean, long userId) {
        // The list is only null if something reassigns it, so normally the existing list is
        // cleared and reused.
        if (list == null) list = new ArrayList<>();
        else list.clear();
        // A null or empty input leaves the list empty, so getItemCount reports 0 and the
        // RecyclerView shows no rows.
        if (bean != null && bean.size() > 0)
            list.addAll(bean);
        // The owner id is stored before the redraw so that the rebinding triggered next already
        // compares against the new owner.
        this.userId = userId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_wish_list, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The cast holds because onCreateViewHolder only ever builds ContentHolder.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * 条目
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView dialog_item_wish_clothingCover, dialog_item_wish_selected; //衣服封面图片  选中图片
        private AppCompatTextView dialog_item_clothingName,  dialog_item_increase_favorable, dialog_item_current_price;//衣服名字  增加好感  现价

        public ContentHolder(View itemView) {
            super(itemView);
            dialog_item_wish_clothingCover = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_wish_clothingCover);
            dialog_item_wish_selected = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_wish_selected);
            dialog_item_clothingName = (AppCompatTextView) itemView.findViewById(R.id.dialog_item_clothingName);
            dialog_item_increase_favorable = (AppCompatTextView) itemView.findViewById(R.id.dialog_item_increase_favorable);
            dialog_item_current_price = (AppCompatTextView) itemView.findViewById(R.id.dialog_item_current_price);
        }
    }

    /**
     * Fills one row from its item; a null item leaves the recycled row showing whatever it last
     * held.
     */
    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final WishBeanTitle person) {
        if (mHolder == null) return;
        if (person != null) {
            // The logged-in user is read on every bind, so a change of login shows up the next
            // time rows are rebound.
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            if (person.isOnFocus()) {
                mHolder.dialog_item_wish_selected.setImageResource(R.drawable.wish_selected_icon);
            } else {
                mHolder.dialog_item_wish_selected.setImageResource(R.drawable.wish_not_selected_icon);
            }
            //衣服图片
            Glide.with(mCtx).load(person.getProduct().getCustomProductUrl()).placeholder(R.drawable.bg_radio_e6e6e6_6dp).error(R.drawable.bg_radio_e6e6e6_6dp).into(mHolder.dialog_item_wish_clothingCover);
            //心愿价格
            mHolder.dialog_item_current_price.setText(person.getProduct().getGoldDiamondSalePrice() + "");
            //增加好感度
            mHolder.dialog_item_increase_favorable.setText("(增加好感度" + person.getProduct().getGoldDiamondSalePrice() + ")");
            //衣服名字
            mHolder.dialog_item_clothingName.setText(person.getProduct().getCustomProductName());
            // Example: logged in as user 42 and viewing user 42's list, the label is hidden;
            // viewing user 7's list, it is shown.
            if (userEntity.getUserId() == userId) {
                mHolder.dialog_item_increase_favorable.setVisibility(View.GONE);
            } else {
                mHolder.dialog_item_increase_favorable.setVisibility(View.VISIBLE);
            }
            //点击选中和取消
            mHolder.dialog_item_wish_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered, taps on the icon do nothing.
                    if (listener != null)
                        listener.onItemSelected(position, person, person.isOnFocus());
                }
            });
        }

    }

    /**
     * 监听条目选择或取消的事件
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    private OnItemFocusListener listener;

    public interface OnItemFocusListener {
        /**
         * The adapter ignores the returned boolean.
         */
        boolean onItemSelected(int position, Object person, boolean isFocus);
    }
}
