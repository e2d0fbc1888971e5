/*
 * Lists purchasable diamond packages followed by one extra footer tile. The item count is always
 * the list size plus one, and getItemViewType marks the position equal to the list size as the
 * footer. The footer is therefore always last, and it is the only row when the list is empty.
 * Content rows show an image, the diamond count, a price and a focus-dependent border, and report
 * taps through onItemSelected. The footer shows a fixed image and reports taps through
 * onItemSelectedNumber. Both callbacks go to the single listener set by setSelectedListener, and
 * focus flags are left to the caller.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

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
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Recharge extends RecyclerView.Adapter {
    private final Context mCtx;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int FOOT_COUNT = 1;

    public Adapter_Dialog_Recharge(Context context) {
        this.mCtx = context;
    }

    /**
     * These are the rows before the footer. Content positions index straight into this list
     * because the footer comes after them.
     */
    private List<Entity_SelectProductDiamondList> piaDramaRoleListBeanList = new ArrayList<>();

    /**
     * Clears and refills the adapter's own list. Null input leaves only the footer.
     */
    public void setData(List<Entity_SelectProductDiamondList> piaDramaRoleList) {
        if (piaDramaRoleListBeanList == null) {
            piaDramaRoleListBeanList = new ArrayList<>();
        } else {
            piaDramaRoleListBeanList.clear();
        }
        if (piaDramaRoleList != null) {
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        }
        notifyDataSetChanged();
    }


    public int getContentSize() {
        return piaDramaRoleListBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 packages, positions 0 to 2 are content and position 3 is the footer.
        if (position == getContentSize()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_CONTENT gets the footer layout.
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_gift_recharge, parent, false);
            return new ContentHolder(view);
        } else {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_gift_recharge_foot, parent, false);
            return new FootHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return 1 + piaDramaRoleListBeanList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type, not the position, picks the binding path. The else branch casts to
        // FootHolder, so only the two holder types this adapter creates may reach it.
        if (holder instanceof ContentHolder) {
            ContentHolder contentHolder = (ContentHolder) holder;
            dealWithViewHolder(contentHolder, position, piaDramaRoleListBeanList.get(position));
        } else {
            FootHolder footHolder = (FootHolder) holder;
            footViewHolder(footHolder);
        }
    }


    public class ContentHolder extends RecyclerView.ViewHolder {

        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;
        private final AppCompatTextView dialog_item_tv_recharge_number;
        private final AppCompatTextView item_tv_money;
        private final AppCompatImageView adaItem_gift_Cover;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            dialog_item_tv_recharge_number = itemView.findViewById(R.id.dialog_item_tv_recharge_number);
            item_tv_money = itemView.findViewById(R.id.item_tv_money);
            adaItem_gift_Cover = itemView.findViewById(R.id.adaItem_gift_Cover);
        }
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_SelectProductDiamondList person) {

        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Both branches set a border, so a recycled row never keeps an old one.
            if (person.isOnFocus()) {
                mHolder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_script_ffe81a_3dp_width_1dp);
            } else {
                mHolder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_script_272e36_3dp_width_1dp);
            }
            Glide.with(mCtx).load(person.getUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(mHolder.adaItem_gift_Cover);
            // Appending an empty string selects the CharSequence setText; an int passed on its own
            // would be read as a string resource id.
            mHolder.dialog_item_tv_recharge_number.setText(person.getDiamondNum() + "");
            // Division binds tighter than +, so the price is divided by 100 before it is joined to
            // the currency sign.
            mHolder.item_tv_money.setText("￥" + person.getSalePrice() / 100);
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // This adapter always sends 0 as titlePosition and the focus flag as it
                        // was at the moment of the tap.
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
        }

    }


    public class FootHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView adaItem_gift_Cover_foot;

        public FootHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_gift_Cover_foot = itemView.findViewById(R.id.adaItem_gift_Cover_foot);
        }
    }

    private void footViewHolder(FootHolder mHolder) {
        if (mHolder == null) {
            return;
        }
        // The footer image and click handler are set on every bind and do not depend on any data.
        mHolder.adaItem_gift_Cover_foot.setImageResource(R.drawable.chongzhi_jinzuan_l);
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelectedNumber();
                }
            }
        });
    }

    private String imageUrl;
    private Adapter_Dialog_Recharge.OnItemFocusListener listener;

    public void setSelectedListener(Adapter_Dialog_Recharge.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int titlePosition, final Object obj, boolean isOnFocusF);

        /**
         * Called with no arguments when the footer tile is tapped; the return value is ignored.
         */
        boolean onItemSelectedNumber();
    }
}
