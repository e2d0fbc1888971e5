/*
 * Binds a list of theatre search results into RecyclerView rows, each inflated from one item
 * layout and filled in by redrawListmHolder. setDatas replaces the whole backing list and
 * refreshes every row; onBindViewHolder then hands the item at the bound position to
 * redrawListmHolder. That method loads the cover and avatar with Glide, sets the text fields, and
 * picks the status icon, badge and view visibility from the item's status code. Clicks go to two
 * callbacks that are registered separately: a row tap reaches the OnItemSelectedListener with the
 * position and item, and an avatar tap reaches the LookUserOnClickListener with the creator's user
 * id.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_Theatre;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Theatre_ListShow extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Stays null until the first setDatas call, and getItemCount reports 0 while it is null.
     */
    private List<Entity_Search_Theatre.DataBean> theatresData = null;
    private OnItemSelectedListener listener;
    /**
     * Package-private and set through setLookUserOnClickListener; while it is null, avatar taps do
     * nothing.
     */
    LookUserOnClickListener mLookUserOnClickListener;

    public Adapter_Theatre_ListShow(Context context) {
        mContext = context;
    }

    /**
     * After the first call the same list instance is reused. Entries are copied in with addAll, so
     * later changes to the caller's list do not reach the adapter. A null argument makes addAll
     * throw NullPointerException.
     */
    public void setDatas(List<Entity_Search_Theatre.DataBean> clubEntityList) {
        if (theatresData == null) theatresData = new ArrayList<>();
        else theatresData.clear();
        theatresData.addAll(clubEntityList);
        // There is no per-item diff, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the XML layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_theatre_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is always this adapter's ViewHolder, because onCreateViewHolder creates no
        // other type, so the cast is safe by construction.
        if (theatresData != null && theatresData.size() > 0) {
            redrawListmHolder((ViewHolder) holder, position, theatresData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (theatresData != null && theatresData.size() > 0) return theatresData.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The whole bind runs inside one try block. If any step throws, the exception is logged and
     * the row keeps whatever had already been set on it, including values left over from a
     * recycled item.
     */
    private void redrawListmHolder(final ViewHolder mHolder, final int position, final Entity_Search_Theatre.DataBean data) {
        if (mHolder != null) {
            if (data != null) {

                try {
                    // The placeholder shows while the cover loads and the same drawable replaces a
                    // failed load. Glide's into() also cancels any earlier request on this
                    // recycled view, so a late image cannot land in the wrong row.
                    Glide.with(mContext).load(data.getTheatreCover34()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(mHolder.theatre_coverImg);
                    // CircleCrop crops the avatar bitmap to a circle before it is shown.
                    Glide.with(mContext).load(data.getTheatreUserHeadImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(mHolder.theatre_headImage);
                    int themeSex = data.getTheatreUserGender();
                    // 10: male, 20: female, 30: no gender icon
                    switch (themeSex) {
                        case 20:
                            mHolder.theater_sex.setImageResource(R.drawable.female);
                            break;
                        case 10:
                            mHolder.theater_sex.setImageResource(R.drawable.male);
                            break;
                        case 30:
                            mHolder.theater_sex.setImageDrawable(null);
                            break;
                    }
                    mHolder.theatre_roomId.setText(data.getTheatreUserName());

                    mHolder.theatre_groupName.setText(data.getTheatreName());
                    // The duration is scaled by 1000 as a long before it is passed to
                    // TimeProcessingUtils. For example, 90 becomes 90000L, and the long math
                    // cannot overflow int for large durations.
                    String longTime = TimeProcessingUtils.durationConversionTool(data.getTheatreDuration() * 1000L);
                    mHolder.theatre_longTime.setText(String.format("剧情时长 %s", longTime));
                    mHolder.theatre_ipName.setText(data.getTheatreIpName());

                    // Each status branch sets the visibility of the badge views explicitly,
                    // because a recycled holder still shows the previous row's state. Codes 30 and
                    // 40 show the play count without a total. Codes 10 and 20 show either the full
                    // badge or a "count/total" pair.
                    int theatreStatus = data.getTheatreStatus();
                    if (theatreStatus == 30) {
                        mHolder.theatre_icon.setImageResource(R.drawable.jvzu_yishaqing);
                        mHolder.theatre_toPlay.setText("已杀青");

                        mHolder.theatre_full.setVisibility(View.GONE);
                        mHolder.theatre_nofull.setVisibility(View.VISIBLE);
                        mHolder.theatre_count.setVisibility(View.GONE);
                        mHolder.theatre_start.setVisibility(View.GONE);
                        // Appending "" turns the int into a String; setText(int) would treat the
                        // number as a resource id.
                        mHolder.theatre_playNum.setText(data.getTheatreRolePlayNum() + "");
                        mHolder.used.setText("参演人数");
                    }
                    if (theatreStatus == 40) {
                        mHolder.theatre_icon.setImageResource(R.drawable.jvzu_yihsangying);
                        mHolder.theatre_toPlay.setText("已上映");

                        mHolder.theatre_full.setVisibility(View.GONE);
                        mHolder.theatre_nofull.setVisibility(View.VISIBLE);
                        mHolder.theatre_count.setVisibility(View.GONE);
                        // Within these two branches, this is the only visibility that differs from
                        // the code 30 branch.
                        mHolder.theatre_start.setVisibility(View.VISIBLE);
                        mHolder.theatre_playNum.setText(data.getTheatreRolePlayNum() + "");
                        mHolder.used.setText("参演人数");
                    }
                    if (theatreStatus == 10 || theatreStatus == 20) {
                        mHolder.theatre_icon.setImageResource(R.drawable.jvzu_duizizhong);
                        mHolder.theatre_toPlay.setText("对戏中");
                        mHolder.theatre_start.setVisibility(View.GONE);
                        mHolder.used.setText("已选角色");
                        // For example, 5 of 5 roles taken shows the full badge and hides the count
                        // layout, while 3 of 5 shows "3" followed by "/5".
                        if (data.getTheatreRolePlayNum() == data.getTheatreRoleTotalNum()) {
                            mHolder.theatre_full.setVisibility(View.VISIBLE);
                            mHolder.theatre_nofull.setVisibility(View.GONE);

                        } else {
                            mHolder.theatre_full.setVisibility(View.GONE);
                            mHolder.theatre_nofull.setVisibility(View.VISIBLE);
                            mHolder.theatre_count.setVisibility(View.VISIBLE);
                            mHolder.theatre_playNum.setText(data.getTheatreRolePlayNum() + "");
                            mHolder.theatre_count.setText("/" + data.getTheatreRoleTotalNum());
                        }
                    }
                    // Listeners are replaced on every bind, so the captured position and data
                    // belong to the item bound now and not to an earlier occupant of the holder.
                    mHolder.theatre_rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // The middle argument is always 0 in this adapter.
                                listener.onItemSelected(position, 0, data);
                            }
                        }
                    });
                    mHolder.theatre_headImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id comes from the item captured at bind time, not from a fresh
                            // lookup in theatresData.
                            if (mLookUserOnClickListener != null)
                                mLookUserOnClickListener.onLookClick(data.getTheatreUserId());
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    LogManager.e("Adapter_TheatreFragment_Item \n" + e.getMessage());
                }
            }
        }
    }

    /**
     * Returns the text with everything from the first '.' to the end drawn at 0.6 of the normal
     * size. For example, "12.5" keeps "12" at full size and shrinks ".5". Text without a dot comes
     * back with no span, and a null argument throws when the SpannableString is built.
     */
    public static SpannableString changChooseRoleNum(String num) {

        SpannableString builder = new SpannableString(num);
        if (num.contains(".")) {
            RelativeSizeSpan spanSizeText = new RelativeSizeSpan(0.6f);
            //设置第二个文本的字体属性
            int start = num.indexOf(".");
            int end = num.length();
            builder.setSpan(spanSizeText, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        listener = selectedListener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves in the list.
        return position;
    }

    /**
     * Looks up every child view once, when the holder is created, so binding does not repeat
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView theatre_headImage;
        private final ImageView theater_sex;
        private final TextView theatre_roomId;
        private final View_SimpleRoundImageView theatre_coverImg;
        private final AppCompatTextView theatre_groupName;
        private final TextView theatre_longTime;
        private final AppCompatTextView theatre_ipName;
        private final TextView theatre_toPlay;
        private final ImageView theatre_icon;
        private final TextView theatre_playNum;
        private final TextView theatre_full;
        private final TextView theatre_count;
        private final RelativeLayout theatre_nofull;
        private final ImageView theatre_start;
        private final TextView used;
        private final LinearLayout theatre_rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            theatre_rootView = itemView.findViewById(R.id.theatre_RootView);
            theatre_headImage = itemView.findViewById(R.id.theatre_HeadImage);
            theater_sex = itemView.findViewById(R.id.theater_Sex);
            theatre_roomId = itemView.findViewById(R.id.theatre_RoomId);
            theatre_longTime = itemView.findViewById(R.id.theatre_longTime);
            theatre_coverImg = itemView.findViewById(R.id.theatre_coverImg);
            theatre_groupName = itemView.findViewById(R.id.theatre_groupName);
            theatre_ipName = itemView.findViewById(R.id.theatre_IpName);
            theatre_toPlay = itemView.findViewById(R.id.theatre_toPlay);
            theatre_icon = itemView.findViewById(R.id.theatre_icon);
            theatre_playNum = itemView.findViewById(R.id.theatre_playNum);
            theatre_count = itemView.findViewById(R.id.theatre_Count);
            theatre_full = itemView.findViewById(R.id.theatre_full);
            theatre_nofull = itemView.findViewById(R.id.theatre_nofull);
            theatre_start = itemView.findViewById(R.id.theatre_start);
            used = itemView.findViewById(R.id.used);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns avatar taps into no-ops.
     */
    public void setLookUserOnClickListener(LookUserOnClickListener lookUserOnClickListener) {
        mLookUserOnClickListener = lookUserOnClickListener;
    }

    public interface LookUserOnClickListener {
        void onLookClick(long userId);
    }
}
