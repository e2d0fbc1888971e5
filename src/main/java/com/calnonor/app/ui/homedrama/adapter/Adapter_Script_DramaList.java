/*
 * Lists crew entries in a RecyclerView with a single row layout, showing each entry's cover, name,
 * notice and shared role and place counts. setData and removeData change the adapter's own list
 * and rebind rows. dealWithViewHolder fills each row and wires its taps to one
 * OnItemFocusListener. The modify, open and delete buttons appear only on rows whose userId equals
 * that of the user entity held by VCApplication.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.ui.RoundCornerImageView;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewListResponse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.homedrama.view.Drama_StrokeTaskTextView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_DramaList extends RecyclerView.Adapter {
    private final Context mCtx;
    private List<AvatarCrewListResponse> list = new ArrayList<>();

    /**
     * A null or empty bean leaves the list empty, so getItemCount returns 0.
     */
    public void setData(List<AvatarCrewListResponse> bean){
        if (this.list == null){
            list = new ArrayList<>();
        }else {
            this.list.clear();
        }
        if (bean != null && bean.size()>0){
            this.list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * Precondition: position must lie within the list, or ArrayList.remove throws
     * IndexOutOfBoundsException. notifyDataSetChanged after notifyItemRemoved rebinds every row so
     * the positions captured in click listeners shift; for example, after item 1 of 3 is removed,
     * the former item 2 is rebound with position 1.
     */
    public void removeData(int position){
        this.list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public Adapter_Script_DramaList(Context context) {
        this.mCtx = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载item界面
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_drama_list, parent, false);

        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //要绑定数据
        if (list != null && list.size() > 0) {
            // The cast holds because onCreateViewHolder creates only ContentHolder.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * Views of one row; the five Drama_StrokeTaskTextView buttons get their colors set again on
     * each bind.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView item_imgCover;
        private AppCompatTextView tv_item_dramaName;
        private AppCompatTextView tv_item_dramaIntroduction;
        private Drama_StrokeTaskTextView item_tv_modify,item_tv_open,item_tv_delete;
        private Drama_StrokeTaskTextView item_tv_shareRole,item_tv_shareScene;

        public ContentHolder(View itemView) {
            super(itemView);
            //相应组件
            item_imgCover = (RoundCornerImageView) itemView.findViewById(R.id.item_imgCover);
            tv_item_dramaName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_dramaName);
            tv_item_dramaIntroduction = (AppCompatTextView) itemView.findViewById(R.id.tv_item_dramaIntroduction);
            item_tv_modify = (Drama_StrokeTaskTextView) itemView.findViewById(R.id.item_tv_modify);
            item_tv_open = (Drama_StrokeTaskTextView) itemView.findViewById(R.id.item_tv_open);
            item_tv_delete = (Drama_StrokeTaskTextView) itemView.findViewById(R.id.item_tv_delete);
            item_tv_shareRole = (Drama_StrokeTaskTextView) itemView.findViewById(R.id.item_tv_shareRole);
            item_tv_shareScene = (Drama_StrokeTaskTextView) itemView.findViewById(R.id.item_tv_shareScene);
        }
    }

    /**
     * Fills one row; with a null item nothing is set, so the row keeps whatever its last bind set.
     */
    private void dealWithViewHolder(ContentHolder mHolder, int position, final AvatarCrewListResponse person) {
        if (mHolder == null){
            return;
        }

        if (person != null) {
            // The action buttons share one color and the share counters another.
            mHolder.item_tv_modify.setColor(R.color.color_5C5FE9);
            mHolder.item_tv_open.setColor(R.color.color_5C5FE9);
            mHolder.item_tv_delete.setColor(R.color.color_5C5FE9);

            mHolder.item_tv_shareRole.setColor(R.color.color_1A085C);
            mHolder.item_tv_shareScene.setColor(R.color.color_1A085C);

            mHolder.tv_item_dramaName.setText(person.getCrewName());
            mHolder.tv_item_dramaIntroduction.setText(person.getAuthorName());

            Glide.with(mCtx).load(person.getThemeImg()).placeholder(R.drawable.script_cover).error(R.drawable.script_cover).into(mHolder.item_imgCover);

            // bizStatus is checked for null first so unboxing it cannot throw; only 1 gives "公开",
            // while null or any other value gives "隐藏".
            if (person.getBizStatus() != null && person.getBizStatus() == 1){
                mHolder.item_tv_open.setText("公开");
            }else {
                mHolder.item_tv_open.setText("隐藏");
            }

            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            // A null userId on the item hides the three buttons, as does any id that differs from
            // the user entity's id.
            if (person.getUserId() != null && person.getUserId().equals(userEntity.getUserId())){
                mHolder.item_tv_delete.setVisibility(View.VISIBLE);
                mHolder.item_tv_open.setVisibility(View.VISIBLE);
                mHolder.item_tv_modify.setVisibility(View.VISIBLE);
            }else {
                mHolder.item_tv_delete.setVisibility(View.GONE);
                mHolder.item_tv_open.setVisibility(View.GONE);
                mHolder.item_tv_modify.setVisibility(View.GONE);
            }

            // This replaces the author name set above, so the row ends up showing the notice.
            mHolder.tv_item_dramaIntroduction.setText(person.getNotice());

            // For example, a share role count of 3 gives "共享角色：3个".
            mHolder.item_tv_shareRole.setText("共享角色："+person.getShareRoleNum()+"个");
            mHolder.item_tv_shareScene.setText("共享场景："+person.getSharePlaceNum()+"个");

            // A row tap goes to onItemCheckSelected, always with selected set to true.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCheckSelected(position, person, true);
                    }
                }
            });
            mHolder.item_tv_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCheck(position, person, 0);
                    }
                }
            });
            mHolder.item_tv_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCheck(position, person, 1);
                    }
                }
            });
            mHolder.item_tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCheck(position, person, 2);
                    }
                }
            });
        }

    }

    /**
     * While this is null, taps do nothing.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;

    }

    /**
     * position is the value captured at the last bind; action is 0 for modify, 1 for the open
     * button and 2 for delete.
     */
    public interface OnItemFocusListener {
        boolean onItemCheckSelected(final int position, final Object person, boolean selected);
        boolean onItemCheck(final int position, final Object person, int action);
    }
}
