/*
 * Binds legion members into a RecyclerView as avatar cells. The host passes the list and the
 * legion master's id through setEventData, which replaces the adapter's own copy of the list and
 * refreshes the view. Each bind fills the cell from the member at that position and marks the
 * member whose id equals masterId. From position 19 on, the cell shows a fixed invite label
 * instead of member data. Taps on the avatar go to the listener set with setSelectedListener:
 * member cells send code 0 with the entity, and invite cells send code -1 with null.
 */
package com.calnonor.app.ui.legion.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion_User;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 社团成员列表适配器
 */
public class Adapter_Legion_UserListItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;

    private Entity_User loginUser = null;

    /**
     * Pixel sizes converted once from dp in the constructor, so binding does no unit conversion.
     */
    private final int decoration_4;
    private final int decoration_16;
    /**
     * Id compared with each member's user id to decide whether that cell shows the sign badge.
     */
    private long masterId;

    /**
     * The adapter owns this list; setEventData copies into it instead of keeping the caller's
     * list.
     */
    private List<Entity_Legion_User> legionUsers = null;
    private OnItemSelectedListener listener = null;


    public Adapter_Legion_UserListItem(Context mCtx) {
        this.mCtx = mCtx;
        decoration_4 = DisplayUtil.dip2px(mCtx, 4);
        decoration_16 = DisplayUtil.dip2px(mCtx, 16);
    }

    /**
     * The login user and masterId are reread on every call. A null list leaves the previous
     * contents in place but still triggers a refresh. Because the elements are copied, later
     * changes to the caller's list do not show until this is called again.
     */
    public void setEventData(long masterId, List<Entity_Legion_User> informationLists) {
        this.loginUser = VCApplication.getInstance().getUserEntity();
        this.masterId = masterId;
        if (informationLists != null) {
            if (this.legionUsers == null) {
                this.legionUsers = new ArrayList<>();
            }
            // Clearing before addAll makes each call a full replacement; for example, passing 5
            // members after 8 leaves exactly 5.
            if (this.legionUsers.size() > 0) {
                this.legionUsers.clear();
            }
            this.legionUsers.addAll(informationLists);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_legion_userlistitem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to this adapter's ViewHolder, which is the only type
        // onCreateViewHolder creates.
        if (legionUsers != null && legionUsers.size() > 0) {
            dealWithSingleViewHolder(((ViewHolder) holder), position, legionUsers.get(position));
        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero cells, so onBindViewHolder is not reached for an empty
        // adapter.
        return legionUsers != null && legionUsers.size() > 0 ? legionUsers.size() : 0;
    }

    private void dealWithSingleViewHolder(final ViewHolder viewHolder, final int position, final Entity_Legion_User entity) {
        // Every cell still needs a non-null entity, even cells at position 19 and above that show
        // nothing from it.
        if (viewHolder != null && entity != null) {
            // Positions 0 to 18 show members. With 25 entries, for example, 19 member cells and 6
            // invite cells are shown.
            if (position < 19) {
                try {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.adaItem_legionDetailUserList_layout.getLayoutParams();
                    // The start margin is set again on every bind because holders are recycled
                    // between positions.
                    params.setMarginStart(decoration_16);
                    viewHolder.adaItem_legionDetailUserList_layout.setLayoutParams(params);
                    // The default head icon appears while the image loads and also if loading
                    // fails.
                    Glide.with(mCtx)
                            .load(entity.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.adaItem_legionDetailUserList_headImg);
                    // Sex value 10 shows one icon and 20 shows the other. Any other value hides
                    // the icon, so a recycled cell never keeps an earlier gender icon.
                    switch (entity.getSex()) {
                        case 10:
                            viewHolder.adaItem_legionDetailUserList_gender.setVisibility(View.VISIBLE);
                            viewHolder.adaItem_legionDetailUserList_gender.setImageResource(R.drawable.icon_sex_man);
                            break;
                        case 20:
                            viewHolder.adaItem_legionDetailUserList_gender.setVisibility(View.VISIBLE);
                            viewHolder.adaItem_legionDetailUserList_gender.setImageResource(R.drawable.icon_sex_woman);
                            break;
                        default:
                            viewHolder.adaItem_legionDetailUserList_gender.setVisibility(View.GONE);
                            break;
                    }
                    viewHolder.adaItem_legionDetailUserList_nickName.setText(entity.getNickName());
                    // getUserId returns a boxed value; if it is null, unboxing throws, the catch
                    // below handles it, and the rest of this cell's binding is skipped.
                    if (entity.getUserId().longValue() == masterId) {
                        viewHolder.adaItem_legionDetailUserList_userSign.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.adaItem_legionDetailUserList_userSign.setVisibility(View.GONE);
                    }
                    // The position and entity captured here are the ones from this bind. A fresh
                    // listener replaces the old one each time, so a recycled cell reports its
                    // current item.
                    viewHolder.adaItem_legionDetailUserList_headImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onItemSelected(position, 0, entity);
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // Every view that a member bind can change is reset here, so invite cells do not
                // show a recycled member's badge or gender icon.
                viewHolder.adaItem_legionDetailUserList_headImg.setImageResource(R.drawable.rolenull);
                viewHolder.adaItem_legionDetailUserList_userSign.setVisibility(View.GONE);
                viewHolder.adaItem_legionDetailUserList_gender.setVisibility(View.GONE);
                viewHolder.adaItem_legionDetailUserList_nickName.setText("邀请");
                viewHolder.adaItem_legionDetailUserList_headImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // Code -1 with a null object tells the listener this tap came from an
                            // invite cell rather than a member.
                            listener.onItemSelected(position, -1, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Looks up the cell views once per inflated item, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout adaItem_legionDetailUserList_layout;
        private final View_CustomRoundHeadView adaItem_legionDetailUserList_headImg;
        private final AppCompatTextView adaItem_legionDetailUserList_userSign;
        private final AppCompatImageView adaItem_legionDetailUserList_gender;
        private final AppCompatTextView adaItem_legionDetailUserList_nickName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.adaItem_legionDetailUserList_layout = (LinearLayout) itemView.findViewById(R.id.adaItem_legionDetailUserList_layout);
            this.adaItem_legionDetailUserList_headImg = (View_CustomRoundHeadView) itemView.findViewById(R.id.adaItem_legionDetailUserList_headImg);
            this.adaItem_legionDetailUserList_userSign = (AppCompatTextView) itemView.findViewById(R.id.adaItem_legionDetailUserList_userSign);
            this.adaItem_legionDetailUserList_gender = (AppCompatImageView) itemView.findViewById(R.id.adaItem_legionDetailUserList_gender);
            this.adaItem_legionDetailUserList_nickName = (AppCompatTextView) itemView.findViewById(R.id.adaItem_legionDetailUserList_nickName);
        }
    }
}
