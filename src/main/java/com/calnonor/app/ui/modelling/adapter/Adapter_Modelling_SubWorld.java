/*
 * Shows sub world cards with name, heat value, description, a user count or unlimited label, and a
 * cover image loaded through Glide. For worlds not yet joined, it adds a nested strip of role
 * avatars. setData copies entries in and rebinds all rows, and dealWithViewHolder fills each
 * recycled holder, toggles between a joined badge and the nested strip, and wires clicks to
 * OnItemFocusListener. Holders are reused across entries, so every bind sets each view's state
 * instead of relying on what an earlier bind left.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Sub_WorldList;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_SubWorld extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Filled only by setData with copies of the caller's element references.
     */
    private List<Entity_Sub_WorldList> list = new ArrayList<>();

    public Adapter_Modelling_SubWorld(Context context) {
        this.mCtx = context;
    }

    public void setData(List<Entity_Sub_WorldList> bean) {
        if (this.list == null)
            this.list = new ArrayList<>();
        else
            this.list.clear();

        // Null or empty input leaves zero cards, and the rebind clears any shown before.
        if (bean != null && bean.size() > 0) {
            this.list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_sub_world, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (this.list != null && this.list.size() > 0) {
            ContentHolder mHolder = (ContentHolder) holder;
            Entity_Sub_WorldList person = this.list.get(position);
            dealWithViewHolder(mHolder, position, person);
        }
    }

    @Override
    public int getItemCount() {
        return this.list != null && this.list.size() > 0 ? this.list.size() : 0;
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final Entity_Sub_WorldList person) {
        if (mHolder == null) {
            return;
        }

        if (person != null) {
            mHolder.tv_item_subWorldName.setText(person.getWorldName());
            // The heat value is turned into text by string concatenation before it reaches
            // setText.
            mHolder.tv_item_heat.setText("" + person.getHotValue());
            mHolder.tv_item_content.setText(person.getDescription());
            // A public world shows the fixed label in place of a count. Otherwise, with userNum 3
            // and maxUserNum 10, the text is "3/10".
            if (person.getIsPublic() == 1) {
                mHolder.tv_item_userNumber.setText("不限");
            } else {
                mHolder.tv_item_userNumber.setText(person.getUserNum() + "/" + person.getMaxUserNum());
            }

            // The placeholder shows while the cover loads, and the error drawable shows if loading
            // fails. Glide ties the request to this image view, so a rebind replaces the earlier
            // load.
            Glide.with(mCtx)
                    .load(person.getCover())
                    .placeholder(R.drawable.zhiboroom_list_bg_default_s)
                    .error(R.drawable.zhiboroom_list_bg_default_s)
                    .into(mHolder.img_item_cover);

            // Exactly one of the joined badge and the popularity strip is visible per bind. This
            // resets both, because the holder may last have shown the other state.
            if (person.getJoinFlag() == 1) {
                mHolder.img_item_joined.setVisibility(View.VISIBLE);
                mHolder.rec_item_PopularityTop.setVisibility(View.GONE);
            } else {
                mHolder.img_item_joined.setVisibility(View.GONE);
                mHolder.rec_item_PopularityTop.setVisibility(View.VISIBLE);

                // A new nested adapter is created on every bind of an unjoined world and replaces
                // the one set on the reused strip.
                Adapter_SubWorldPopularityTop adapter = new Adapter_SubWorldPopularityTop(mCtx);
                mHolder.rec_item_PopularityTop.setAdapter(adapter);

                // Holders are rebound many times, and RecyclerView adds together the offsets of
                // all decorations. Without this check, each bind would add another decoration and
                // the overlap would grow by one more step per rebind.
                if (mHolder.rec_item_PopularityTop.getItemDecorationCount() == 0) {
                    mHolder.rec_item_PopularityTop.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int pos = parent.getChildPosition(view);
                            // Every avatar except the first gets a negative left offset from
                            // DisplayUtil.dip2px(mCtx, -10), so each one overlaps the one before
                            // it.
                            if (pos != 0)
                                outRect.left = DisplayUtil.dip2px(mCtx, -10);
                        }
                    });
                }

                // Fills the fresh nested adapter with this world's role list after it is attached
                // to the strip.
                adapter.setData(person.getRoleList());

                mHolder.rec_item_PopularityTop.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Sends touches on the strip to the card's own touch handling so that
                        // tapping the avatars acts like tapping the card. When the card consumes
                        // the event, the strip's own touch handling does not run.
                        return mHolder.itemView.onTouchEvent(event);
                    }
                });
            }

            // Set on every bind so the handler always refers to the entry and position currently
            // shown in this holder.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The position is the one captured at bind time, and the listener's
                        // boolean result is ignored.
                        listener.onItemSelected(position, person);
                    }
                }
            });
        }
    }

    /**
     * Read at click time, so it can be set before or after the cards are bound.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object item);
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_subWorldName;
        /**
         * A nested list inside each card. It is reconfigured on every bind of an unjoined world
         * and hidden for joined ones.
         */
        private final RecyclerView rec_item_PopularityTop;
        private final AppCompatTextView tv_item_heat;
        private final AppCompatTextView tv_item_content;
        private final AppCompatTextView tv_item_userNumber;
        private final AppCompatImageView img_item_cover;
        private final AppCompatImageView img_item_joined;

        /**
         * Looks up all seven views once per holder. A layout missing any of these ids leaves that
         * field null.
         */
        public ContentHolder(View itemView) {
            super(itemView);
            tv_item_subWorldName = itemView.findViewById(R.id.tv_item_subWorldName);
            rec_item_PopularityTop = itemView.findViewById(R.id.rec_item_PopularityTop);
            tv_item_heat = itemView.findViewById(R.id.tv_item_heat);
            tv_item_content = itemView.findViewById(R.id.tv_item_content);
            tv_item_userNumber = itemView.findViewById(R.id.tv_item_userNumber);
            img_item_cover = itemView.findViewById(R.id.img_item_cover);
            img_item_joined = itemView.findViewById(R.id.img_item_joined);
        }
    }
}
