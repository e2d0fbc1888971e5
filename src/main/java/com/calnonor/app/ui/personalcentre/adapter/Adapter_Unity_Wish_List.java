/*
 * Shows a product wish list as rows with cover, name and price, for the user whose id comes with
 * the data. setData replaces the rows and stores that id. When binding, the adapter compares the
 * stored id with the signed-in user from the application and hides the favorability text if they
 * match. Tapping the selection icon only reports the item and its current focus flag to the
 * listener; the adapter changes no state and refreshes nothing itself.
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

public class Adapter_Unity_Wish_List extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Starts empty; setData clears it and refills it in place.
     */
    private List<WishBeanTitle> list = new ArrayList<>();
    private OnItemFocusListener listener;
    private long userId;

    public Adapter_Unity_Wish_List(Context cxt) {
        this.mCtx = cxt;
    }

    /**
     * A null or empty list leaves no rows. The userId is stored even then and is used when rows
     * bind.
     */
    public void setData(List<WishBeanTitle> bean,long userId) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.userId = userId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_unity_wish_list, parent, false);
        return new ContentHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * The price is shown twice, once as the price and once inside the favorability text, so a
     * price of 30 reads 30 and (增加好感度30).
     */
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final WishBeanTitle person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            Glide.with(mCtx)
                    .load(person.getProduct().getCustomProductUrl())
                    .placeholder(R.drawable.bg_radio_e6e6e6_6dp)
                    .error(R.drawable.bg_radio_e6e6e6_6dp)
                    .into(mHolder.dialog_item_wish_clothingCover);
            mHolder.dialog_item_current_price.setText(person.getProduct().getGoldDiamondSalePrice()+"");
            mHolder.dialog_item_increase_favorable.setText("(增加好感度"+person.getProduct().getGoldDiamondSalePrice()+")");
            mHolder.dialog_item_clothingName.setText(person.getProduct().getCustomProductName());
            // Compares the signed-in user's id with the id passed to setData. Equal ids hide the
            // text; for any other user it shows.
            if(userEntity.getUserId() == userId){
                //本人不显示好感度
                mHolder.dialog_item_increase_favorable.setVisibility(View.GONE);
            } else {
                mHolder.dialog_item_increase_favorable.setVisibility(View.VISIBLE);
            }
            // The click sends the bound position and the item's focus flag as it is at click time.
            // The icon image is not changed here, and the listener's boolean result is ignored.
            mHolder.dialog_item_wish_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }


    /**
     * Non-static inner class, so each holder keeps a reference to this adapter. Its views are
     * looked up once by id.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        //--服装封面--
        private AppCompatImageView dialog_item_wish_clothingCover;
        //--增加好感度文本--
        private AppCompatTextView dialog_item_increase_favorable;
        private AppCompatTextView dialog_item_clothingName;
        private AppCompatTextView dialog_item_current_price;
        //--已选中状态--
        private AppCompatImageView dialog_item_wish_selected;
        public ContentHolder(View view) {
            super(view);
            dialog_item_wish_clothingCover = view.findViewById(R.id.dialog_item_wish_clothingCover);
            dialog_item_wish_selected = view.findViewById(R.id.dialog_item_wish_selected);

            dialog_item_clothingName = view.findViewById(R.id.dialog_item_clothingName);
            dialog_item_increase_favorable = view.findViewById(R.id.dialog_item_increase_favorable);
            dialog_item_current_price = view.findViewById(R.id.dialog_item_current_price);

        }
    }

    /**
     * Receives the position, the bound WishBeanTitle passed as an Object, and that item's focus
     * flag.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object item, boolean isSelected);
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
