/*
 * Binds AiDrawPhotoList groups to rows, each holding two nested lists built over the group's
 * AiDrawList items. The upper list pages through the images one at a time and cannot be dragged by
 * the user. The lower list and the group name are shown only when the draw type is not 2. Tapping
 * an entry in the lower list moves the focus flag to that item and scrolls the images to the same
 * index. Image callbacks reach the outer listener together with the group, and the group's own
 * focus flag only chooses the row's border.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表
 */
public class Adapter_Share_AiBackgroundOuter extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Null until setSelectedListener is called; nested callbacks are dropped while it is null.
     */
    private OnItemFocusListener listener;
    // 数据列表
    private List<AiDrawPhotoList> list = new ArrayList<>();

    public Adapter_Share_AiBackgroundOuter(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Copies the group references into the adapter's own list; a null or empty argument leaves the
     * adapter empty.
     */
    public void setData(final List<AiDrawPhotoList> bean) {
        if(list == null){
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if(bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_share_ai_background, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder)holder, position,  list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0)? list.size() : 0;
    }

    /**
     * 处理数据
     * @param mHolder
     * @param position
     */
    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AiDrawPhotoList person){
        if(mHolder == null){
            return;
        }else {
            if (person != null) {
                // Both branches set the border, so a recycled row does not keep another group's
                // highlight.
                if (person.isOnFocus()) {
                    mHolder.itemView .setBackgroundResource(R.drawable.bg_item_radio_4c4672_line_6dp);
                } else {
                    mHolder.itemView .setBackgroundResource(R.drawable.bg_item_radio_ai_no_6dp);
                }

                // A local list of the item objects the group returned, used for the lower list; it
                // hides the field of the same name.
                List<AiDrawList> list = new ArrayList<>();
                list.clear();
                // With a null or empty draw list the row's inner lists, name and bars are cleared
                // in the else branch below.
                if (person.getAiDrawList() != null && person.getAiDrawList().size() > 0) {
                    list.addAll(person.getAiDrawList());

                    // Both nested adapters are recreated on every bind, so no state carries over
                    // from a group this holder showed before.
                    Adapter_PhotoAlbum photoAlbum = new Adapter_PhotoAlbum(mCtx);
                    mHolder.rec_item_img_List .setAdapter(photoAlbum);

                    LinearLayoutManager manager = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);
                    mHolder.rec_item_img_List .setLayoutManager(manager);

                    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
                    // attachToRecyclerView throws IllegalStateException if the RecyclerView
                    // already has an OnFlingListener, which a recycled holder keeps from its
                    // previous bind. Clearing it first lets the snap helper attach again.
                    mHolder.rec_item_img_List .setOnFlingListener(null);
                    pagerSnapHelper.attachToRecyclerView(mHolder.rec_item_img_List);

                    photoAlbum.setData(person.getAiDrawList(), 5, true);
                    // Returning true consumes touches that reach the image list itself, so the
                    // user cannot scroll it. It moves only through smoothScrollToPosition from the
                    // lower list.
                    mHolder.rec_item_img_List .setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });

                    // Maps image-list callbacks onto the outer listener. Show-more is ignored. A
                    // selection forwards the inner position, item, group and data type. A preview
                    // tap reports the outer row position with the item, the group and the group's
                    // focus flag.
                    photoAlbum.setSelectedListener(new Adapter_PhotoAlbum.OnItemFocusListener() {
                        @Override
                        public boolean onItemShowMore(int positionItem, Object obj, int[] btnXY, View rootView) {
                            return false;
                        }

                        @Override
                        public boolean onItemSelected(int positionItem, Object obj, int dataType) {
                                if(listener != null){
                                    listener.onItemSelected(positionItem, obj, person, dataType);
                                }
                            return false;
                        }

                        @Override
                        public boolean onItemImagePreview(int positionItem, Object obj, View view) {
                            AiDrawList drawList = (AiDrawList) obj;
                            if(drawList != null){
                                if(listener != null){
                                    listener.onItemSelectedItem(position, drawList, person, person.isOnFocus());
                                }
                            }
                            return false;
                        }
                    });

                    // Draw type 2 hides the lower list and the group name; any other type shows
                    // them.
                    if (person.getDrawType() != 2) {
                        mHolder.rl_recBg.setVisibility(View.VISIBLE);
                        mHolder.rl_NameBg.setVisibility(View.VISIBLE);
                        mHolder.item_tv_roomSetting_SceneName .setText(person.getPhotoName());

                        // Every bind resets the selection to the first item, which exists because
                        // of the guard above. A choice made in the lower list is therefore lost
                        // when the row is bound again.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setOnFocus(false);
                        }
                        list.get(0).setOnFocus(true);

                        Adapter_BackgroundTime adapter_photoAlbumBottomTime = new Adapter_BackgroundTime(mCtx);
                        mHolder.rec_item_List .setAdapter(adapter_photoAlbumBottomTime);
                        adapter_photoAlbumBottomTime.setData(list, 5);

                        // positionItem from the lower list is used directly as an index into the
                        // group's items and as the scroll target of the image list.
                        adapter_photoAlbumBottomTime.setSelectedListener(new Adapter_BackgroundTime.OnItemFocusListener() {
                            @Override
                            public boolean onItemSelected(int positionItem, Object obj, boolean isFocused) {
                                AiDrawList action = (AiDrawList)obj;
                                if (action != null) {
                                    // 全部设置为不是选中
                                    for (int i = 0; i < person.getAiDrawList().size(); i++) {
                                        if(person.getAiDrawList() != null && person.getAiDrawList().size() > 0) {
                                            person.getAiDrawList().get(i).setOnFocus(false);
                                        }
                                    }

                                    if(isFocused) {
                                        person.getAiDrawList().get(positionItem).setOnFocus(false);
                                    }
                                    person.getAiDrawList().get(positionItem).setOnFocus(true);
                                    // Only the lower list is refreshed; the image list is just
                                    // scrolled.
                                    adapter_photoAlbumBottomTime.notifyDataSetChanged();
                                }
                                // The scroll runs even when the tapped entry is null, and the snap
                                // helper settles the list on one whole image.
                                mHolder.rec_item_img_List .smoothScrollToPosition(positionItem);
                                return false;
                            }
                        });
                    } else {
                        // 隐藏水平滑动列表及名称
                        mHolder.rl_recBg.setVisibility(View.GONE);
                        mHolder.rl_NameBg.setVisibility(View.GONE);
                    }
                } else {
                    // Clearing the nested adapters and the name keeps a recycled row from showing
                    // another group's content.
                    mHolder.rec_item_img_List .setAdapter(null);
                    mHolder.rec_item_List .setAdapter(null);
                    mHolder.item_tv_roomSetting_SceneName .setText("");
                    mHolder.rl_recBg.setVisibility(View.GONE);
                    mHolder.rl_NameBg.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Finds the row's views once per inflated row, so binds reuse them.
     */
    private class ContentHolder extends RecyclerView.ViewHolder{
        private final Layout_CustomRoundRelativeLayout item_scene_cover_bg;
        private final RecyclerView rec_item_img_List;
        private final RecyclerView rec_item_List;
        private final RelativeLayout rl_recBg;
        private final RelativeLayout rl_NameBg;
        private final AppCompatTextView item_tv_roomSetting_SceneName;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_scene_cover_bg = itemView.findViewById(R.id.item_scene_cover_bg);
            rec_item_img_List = itemView.findViewById(R.id.rec_item_img_List);
            rec_item_List = itemView.findViewById(R.id.rec_item_List);
            rl_recBg = itemView.findViewById(R.id.rl_recBg);
            rl_NameBg = itemView.findViewById(R.id.rl_NameBg);
            item_tv_roomSetting_SceneName = itemView.findViewById(R.id.item_tv_roomSetting_SceneName);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Implemented by the host; the return values are not read here.
     */
    public interface OnItemFocusListener{
        boolean onItemSelected(final int position, Object obj, AiDrawPhotoList photoList, int dataType);
        boolean onItemSelectedItem(final int position, AiDrawList action, Object obj, boolean isCheck);
        boolean onItemImagePreview(final int position, Object obj, AiDrawPhotoList photoList, View view);
        boolean onItemTimeClick(final int position, int time, Object obj, boolean isFocused);
    }

}
