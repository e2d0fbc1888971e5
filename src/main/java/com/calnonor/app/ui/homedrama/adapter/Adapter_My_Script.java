/*
 * Binds a list of script records to RecyclerView rows that show the name, author, cover,
 * introduction, a review-status icon and a nested label list rendered by Adapter_My_Script_Label.
 * The owner fills the rows through setData and registers one OnItemFocusListener through
 * setSelectedListener. A tap on the row, the delete/unlist button or the approve/reject buttons is
 * sent to that listener with the bound position, the record and an int type code. Each row also
 * has a review action panel that is hidden on every bind and shown or hidden by tapping the status
 * icon.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.annotation.SuppressLint;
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
import com.calnonor.app.datamodel.AvatarScriptResponse;
import com.calnonor.app.ui.homedrama.view.Drama_StrokeTaskTextView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adapter_My_Script extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, to start Glide loads and to build each row's label adapter.
     */
    private final Context mCtx;
    /**
     * Owned by the adapter. setData copies elements into this list and does not keep the caller's
     * list, so later changes to the caller's list are not seen here.
     */
    private List<AvatarScriptResponse> list = new ArrayList<>();

    /**
     * A single listener for every row. While it is null, every tap below is ignored because each
     * call is guarded.
     */
    private OnItemFocusListener listener;

    /**
     * This adapter ignores the boolean return value of every call it makes.
     */
    public interface OnItemFocusListener {
        // type : 0=下架/删除 3=条目点击 4=审核通过 5=审核不通过
        boolean onItemCheckSelected(int position, Object item, int type);
    }

    public Adapter_My_Script(Context context) {
        mCtx = context;
    }

    /**
     * Clears and refills the list in place, then redraws every row. A null or empty argument
     * leaves zero rows: setData(null) makes getItemCount return 0.
     */
    public void setData(List<AvatarScriptResponse> bean) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list.clear();
        }
        if (null != bean && bean.size() > 0) {
            this.list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException. The full
     * refresh after the removal rebinds the remaining rows, so their click handlers capture their
     * new positions.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes attachToRoot false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_my_script, parent, false);
        return new ContentHolder(view);
    }

    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null != list && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Gives the same result as list.size(), including 0 for an empty list.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void dealWithViewHolder(ContentHolder mHolder, int position, AvatarScriptResponse person) {
        if (null == mHolder) {
            return;
        }
        if (null != person) {

            mHolder.item_tv_modify.setColor(R.color.color_5C5FE9);
            mHolder.item_tv_delete.setColor(R.color.color_5C5FE9);

            mHolder.item_scriptName.setText(person.getScriptName());

            //作者
            mHolder.item_tv_authorName.setText(person.getAuthorName());

            // The script_cover drawable shows while the cover is loading and again if the load
            // fails.
            Glide.with(mCtx).load(person.getCover()).placeholder(R.drawable.script_cover).error(R.drawable.script_cover).into(mHolder.item_img_scriptCover);

            // Review status 0 to 3 selects the draft, in-progress, approved or rejected icon. Any
            // other value sets no icon, so the icon from the record last bound to this holder
            // stays.
            if (person.getReviewStatus() == 0) {
                mHolder.item_img_examine_state.setImageResource(R.drawable.examine_draft_icon);
            } else if (person.getReviewStatus() == 1) {
                mHolder.item_img_examine_state.setImageResource(R.drawable.examine_progress_icon);
            } else if (person.getReviewStatus() == 2) {
                mHolder.item_img_examine_state.setImageResource(R.drawable.examine_through_icon);
            } else if (person.getReviewStatus() == 3) {
                mHolder.item_img_examine_state.setImageResource(R.drawable.examine_no_through_icon);
            }

            mHolder.yv_item_script_introduction.setText(person.getIntroduction());

            // bizStatus：1=已上架
            if (null != person.getBizStatus() && person.getBizStatus() == 1) {
                mHolder.item_tv_delete.setText("下架");
            } else {
                mHolder.item_tv_delete.setText("删除");
            }

            // Builds a fresh label adapter on every bind, which drops the labels of any record
            // this holder showed before. For blank labels the new adapter stays empty.
            Adapter_My_Script_Label label = new Adapter_My_Script_Label(mCtx);
            mHolder.rec_item_labelList.setAdapter(label);
            if (StringUtil.isNotBlank(person.getLabels())) {
                List<String> listType = new ArrayList<>();
                listType.clear();
                // Trims the ends, then splits on commas. For example, " drama,comedy " gives two
                // labels, "drama" and "comedy". Spaces inside are kept, so "a, b" gives "a" and "
                // b". String.split also drops trailing empty entries.
                Collections.addAll(listType, person.getLabels().trim().split(","));
                label.setData(listType);
            }
            // 复用的条目默认收起审核操作栏
            mHolder.ll_item_examineBg.setVisibility(View.GONE);
            // The toggle only works when isReview is 1. For other values a tap on the icon does
            // nothing.
            mHolder.item_img_examine_state.setOnClickListener(new View.OnClickListener() {
                @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
                @Override
                public void onClick(View view) {
                    // isReview=1 时切换审核操作栏
                    if (person.getIsReview() == 1) {
                        if (mHolder.ll_item_examineBg.getVisibility() == View.VISIBLE) {
                            mHolder.ll_item_examineBg.setVisibility(View.GONE);
                        } else {
                            mHolder.ll_item_examineBg.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            // 审核通过
            mHolder.item_tv_through.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View view) {
                    // Sends type 4, then closes the panel, and closes it even when no listener is
                    // set.
                    if (listener != null) {
                        listener.onItemCheckSelected(position, person, 4);
                    }
                    mHolder.ll_item_examineBg.setVisibility(View.GONE);
                }
            });
            // 审核不通过
            mHolder.item_tv_no_through.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View view) {
                    // Sends type 5, then closes the panel, in the same way as the approve button.
                    if (listener != null) {
                        listener.onItemCheckSelected(position, person, 5);
                    }
                    mHolder.ll_item_examineBg.setVisibility(View.GONE);
                }
            });
            // 删除 / 下架
            mHolder.item_tv_delete.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View view) {
                    // The panel stays as it is here. The listener decides whether to call
                    // removeData.
                    if (listener != null) {
                        listener.onItemCheckSelected(position, person, 0);
                    }
                }
            });
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
                @Override
                public void onClick(View view) {
                    // Every handler captures the position and record from the time of binding, not
                    // from the time of the tap.
                    if (listener != null) {
                        listener.onItemCheckSelected(position, person, 3);
                    }
                }
            });
        }
    }

    /**
     * Looks up each child view once per inflated row so that binding does not repeat findViewById.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView item_scriptName, item_tv_authorName, yv_item_script_introduction;

        private final RecyclerView rec_item_labelList;
        private final AppCompatImageView item_img_scriptCover, item_img_examine_state;
        private final Drama_StrokeTaskTextView item_tv_modify, item_tv_open, item_tv_delete;
        private final LinearLayout ll_item_examineBg;
        private final AppCompatTextView item_tv_through, item_tv_no_through;

        public ContentHolder(View view) {
            super(view);
            item_scriptName = view.findViewById(R.id.item_scriptName);
            item_tv_authorName = view.findViewById(R.id.item_tv_authorName);
            item_img_examine_state = view.findViewById(R.id.item_img_examine_state);
            item_img_scriptCover = view.findViewById(R.id.item_img_scriptCover);
            rec_item_labelList = view.findViewById(R.id.rec_item_labelList);
            yv_item_script_introduction = view.findViewById(R.id.yv_item_script_introduction);
            item_tv_modify = view.findViewById(R.id.item_tv_modify);
            item_tv_open = view.findViewById(R.id.item_tv_open);
            item_tv_delete = view.findViewById(R.id.item_tv_delete);
            ll_item_examineBg = view.findViewById(R.id.ll_item_examineBg);
            item_tv_through = view.findViewById(R.id.item_tv_through);
            item_tv_no_through = view.findViewById(R.id.item_tv_no_through);
        }
    }

    /**
     * Replaces any earlier listener, and null turns the callbacks off. The handlers read the field
     * at click time, so rows that are already bound use the new listener.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }
}
