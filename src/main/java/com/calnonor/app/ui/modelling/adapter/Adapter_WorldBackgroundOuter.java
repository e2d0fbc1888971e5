/*
 * Lists AI drawing albums (AiDrawPhotoList). Each row holds a cover area with two nested
 * RecyclerViews built from that album's drawings: a horizontal, page-snapping pager that cannot be
 * swiped by hand, and a bottom strip driven by taps. Tapping the strip moves the focus flag on the
 * album's drawings and scrolls the pager to the tapped index. Pager callbacks are passed to the
 * outer listener together with the album record. Focus lives on the shared AiDrawList objects, so
 * the strip and the callers read the same state.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_WorldBackgroundOuter extends RecyclerView.Adapter {
    /**
     * Set by setData and read at bind time for every row, so switching between tab and non-tab
     * height needs another setData call.
     */
    private boolean isTab;
    private final Context mCtx;
    private List<AiDrawPhotoList> list = new ArrayList<>();
    //选中回调
    private OnItemFocusListener listener;

    public Adapter_WorldBackgroundOuter(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills the album list and stores the tab flag before the full refresh, so every
     * rebound row uses the new height.
     */
    public void setData(List<AiDrawPhotoList> bean, boolean isTab) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.isTab = isTab;
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_share_world_background, viewGroup, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) viewHolder, i, list.get(i));
        }
    }

    @Override
    public int getItemCount() {
        if (list == null || list.size() <= 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AiDrawPhotoList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // The holder's layout params are changed in place and set back, so each bind resets
            // the cover size of a recycled row.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHolder.item_scene_cover_bg.getLayoutParams();
            // The cover fills the row's width.
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // Tab mode gives the cover a taller fixed height, 223 rather than 120, passed through
            // DisplayUtil.dip2px with the context.
            if (isTab) {
                layoutParams.height = DisplayUtil.dip2px(mCtx, 223);
            } else {
                layoutParams.height = DisplayUtil.dip2px(mCtx, 120);
            }
            mHolder.item_scene_cover_bg.setLayoutParams(layoutParams);
            mHolder.item_tv_roomSetting_SceneName.setText(person.getPhotoName());
            mHolder.item_tv_user_Name.setText("by " + person.getAuthorName());
            // The album's own focus flag chooses between the outlined background and the plain one
            // on every bind, so recycled rows never keep a stale highlight.
            if (person.isOnFocus()) {
                mHolder.itemView.setBackgroundResource(R.drawable.bg_item_radio_4c4672_line_6dp);
            } else {
                mHolder.itemView.setBackgroundResource(R.drawable.bg_item_radio_ai_no_6dp);
            }
            // This local list shadows the adapter's field. It holds the same AiDrawList objects as
            // the album, so any focus change made through it changes the album's drawings too.
            List<AiDrawList> list = new ArrayList<>();
            list.clear();
            if (person.getAiDrawList() != null && person.getAiDrawList().size() > 0) {
                list.addAll(person.getAiDrawList());

                //列表Type 1
                Adapter_WorldPhotoAlbum adapter_worldPhotoAlbum = new Adapter_WorldPhotoAlbum(mCtx);
                // A new pager adapter and layout manager are built on each bind, so a recycled row
                // never keeps the previous album's pages.
                mHolder.rec_item_img_List.setAdapter(adapter_worldPhotoAlbum);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);
                mHolder.rec_item_img_List.setLayoutManager(linearLayoutManager);
                PagerSnapHelper photoSnapHelper = new PagerSnapHelper();
                mHolder.rec_item_img_List.setOnFlingListener(null);//先清除已有的 fling 监听，attachToRecyclerView 不允许重复设置
                photoSnapHelper.attachToRecyclerView(mHolder.rec_item_img_List);
                // Gives the pager the album's drawings together with the arguments 5 and true,
                // after the snap helper is attached.
                adapter_worldPhotoAlbum.setData(person.getAiDrawList(), 5, true);
                //消费所有触摸事件，禁止手动滑动
                mHolder.rec_item_img_List.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });

                //列表Type 2
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setOnFocus(false);
                }
                list.get(0).setOnFocus(true);
                Adapter_PhotoAlbumBottomTime adapter_PhotoAlbumBottomTime = new Adapter_PhotoAlbumBottomTime(mCtx);
                mHolder.rec_item_List.setAdapter(adapter_PhotoAlbumBottomTime);
                // The strip gets the same focused objects, so it draws item 0 as selected.
                adapter_PhotoAlbumBottomTime.setData(list, 5);

                //添加监听事件
                adapter_worldPhotoAlbum.setSelectedListener(new Adapter_WorldPhotoAlbum.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(int position, Object obj, int dataType) {
                        if (listener != null) {
                            listener.onItemSelected(position, obj, person, dataType);
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemImagePreview(int positionItem, Object obj, View view) {
                        AiDrawList aiDrawList = (AiDrawList) obj;
                        if (aiDrawList != null) {
                            if (listener != null) {
                                // Here position is the outer row's index, not the inner
                                // positionItem, so the caller gets the album row together with the
                                // tapped drawing and the album's focus state.
                                listener.onItemSelectedItem(position, aiDrawList, person, person.isOnFocus());
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemShowMore(int position, Object obj) {
                        return false;
                    }
                });

                // A tap on the strip makes the tapped drawing the only focused one and redraws the
                // strip. For example, tapping index 2 of 4 leaves items 0, 1 and 3 unfocused and
                // item 2 focused.
                adapter_PhotoAlbumBottomTime.setSelectedListener(new Adapter_PhotoAlbumBottomTime.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(int positionItem, Object obj, boolean dataType) {
                        AiDrawList aiDrawList = (AiDrawList) obj;
                        if (aiDrawList != null) {
                            for (int i = 0; i < person.getAiDrawList().size(); i++) {
                                if (person.getAiDrawList() != null && person.getAiDrawList().size() > 0) {
                                    person.getAiDrawList().get(i).setOnFocus(false);
                                }
                            }
                            if (dataType) {
                                person.getAiDrawList().get(positionItem).setOnFocus(false);
                            }
                            person.getAiDrawList().get(positionItem).setOnFocus(true);
                            adapter_PhotoAlbumBottomTime.notifyDataSetChanged();
                        }
                        // The pager is scrolled by code to the same index as the tapped strip
                        // item; this is how its page changes, since its own touches are consumed.
                        mHolder.rec_item_img_List.smoothScrollToPosition(positionItem);
                        return false;
                    }
                });

            } else {
                // With no drawings, both nested lists drop their adapters, so a recycled row shows
                // none of a previous album's images.
                mHolder.rec_item_img_List.setAdapter(null);
                mHolder.rec_item_List.setAdapter(null);
            }
        }
    }

    //设置选中监听
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    //选中回调
    public interface OnItemFocusListener {
        public boolean onItemSelected(int position, Object obj, AiDrawPhotoList aiDrawPhotoList, int dataType);

        public boolean onItemSelectedItem(int position, AiDrawList aiDrawList, Object person, boolean isOnFocus);

        public boolean onItemImagePreview(int position, Object obj, AiDrawPhotoList aiDrawPhotoList, View view);

        public boolean onItemTimeClick(int position, int timeIndex, Object person, boolean isOnFocus);
    }

    /**
     * Caches the cover layout, both nested RecyclerViews and the two text views, found once per
     * inflated item.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout item_scene_cover_bg;
        private final RecyclerView rec_item_img_List;
        private final AppCompatTextView item_tv_roomSetting_SceneName, item_tv_user_Name;

        private final RecyclerView rec_item_List;

        public ContentHolder(View itemView) {
            super(itemView);
            item_scene_cover_bg = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.item_scene_cover_bg);
            //列表Type 1
            rec_item_img_List = (RecyclerView) itemView.findViewById(R.id.rec_item_img_List);
            //列表Type 2
            rec_item_List = (RecyclerView) itemView.findViewById(R.id.rec_item_List);
            item_tv_roomSetting_SceneName = (AppCompatTextView) itemView.findViewById(R.id.item_tv_roomSetting_SceneName);
            item_tv_user_Name = (AppCompatTextView) itemView.findViewById(R.id.item_tv_user_Name);
        }
    }
}
