/*
 * Feeds a RecyclerView with AI drawing photo groups, each cell showing a name, an author line and
 * a background that depends on the group's focus flag. Each cell also nests two horizontal lists
 * built from the group's AiDrawList. The first is an image strip (Adapter_WorldPhotoAlbum) that
 * snaps one page at a time and ignores touch. The second is a bottom strip
 * (Adapter_BackgroundTime) whose clicks mark one item as focused and scroll the image strip to it.
 * isTab is set together with the data and picks the cover height. Events from the image strip are
 * passed to this adapter's listener along with the group they came from.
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
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Share_WorldBackgroundOuter extends RecyclerView.Adapter {

    private List<AiDrawPhotoList> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;
    /**
     * When true, each cell's cover is 223dp high, otherwise 120dp. It is only changed through
     * setData, which redraws every cell so all of them pick up the new height.
     */
    private boolean isTab;

    public Adapter_Share_WorldBackgroundOuter(@NonNull Context context) {
        mCtx = context;
    }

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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_share_world_background, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list == null || list.size() <= 0) {
            return;
        }
        dealWithViewHolder((ContentHolder) holder, position, list.get(position));
    }


    @Override
    public int getItemCount() {
        return list == null || list.size() <= 0 ? 0 : list.size();
    }


    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AiDrawPhotoList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // The cast needs the cover view to have RelativeLayout params in the inflated layout;
            // any other params type would throw ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHolder.item_scene_cover_bg.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            if (isTab) {
                layoutParams.height = DisplayUtil.dip2px(mCtx, 223.0f);
            } else {
                layoutParams.height = DisplayUtil.dip2px(mCtx, 120.0f);
            }
            mHolder.item_scene_cover_bg.setLayoutParams(layoutParams);

            mHolder.item_tv_roomSetting_SceneName.setText(person.getPhotoName());
            mHolder.item_tv_user_Name.setText("by " + person.getAuthorName());

            // The group's own focus flag picks between the outlined and the plain background.
            if (person.isOnFocus()) {
                mHolder.itemView.setBackgroundResource(R.drawable.bg_item_radio_4c4672_line_6dp);
            } else {
                mHolder.itemView.setBackgroundResource(R.drawable.bg_item_radio_ai_no_6dp);
            }

            // This local list shadows the field. addAll copies references, so it holds the group's
            // own AiDrawList objects, and the setOnFocus calls below change the group's data
            // itself.
            List<AiDrawList> list = new ArrayList<>();
            list.clear();
            if (person.getAiDrawList() != null && person.getAiDrawList().size() > 0) {
                list.addAll(person.getAiDrawList());

                // New nested adapters and a new layout manager are created on every bind. This
                // means a recycled cell never keeps the strips of the group it showed before.
                Adapter_WorldPhotoAlbum adapter = new Adapter_WorldPhotoAlbum(mCtx);
                mHolder.rec_item_img_List.setAdapter(adapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);
                mHolder.rec_item_img_List.setLayoutManager(layoutManager);
                PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
                // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
                // already has an OnFlingListener. A recycled cell still carries the
                // PagerSnapHelper from its last bind, so that listener is removed first.
                mHolder.rec_item_img_List.setOnFlingListener(null);
                pagerSnapHelper.attachToRecyclerView(mHolder.rec_item_img_List);
                adapter.setData(person.getAiDrawList(), 5, true);
                //屏蔽滑动事件
                mHolder.rec_item_img_List.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Consuming every touch stops the user from swiping the image strip. It
                        // only moves through smoothScrollToPosition when the bottom strip is
                        // clicked.
                        return true;
                    }
                });

                // On every bind, focus resets so that only the first item is focused. For example,
                // if a user picked item 2 of 3 and the cell is scrolled off and rebound, item 0 is
                // focused again.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setOnFocus(false);
                }
                list.get(0).setOnFocus(true);

                Adapter_BackgroundTime adapter_photoAlbumBottomTime = new Adapter_BackgroundTime(mCtx);
                mHolder.rec_item_List.setAdapter(adapter_photoAlbumBottomTime);
                // The bottom strip gets the same item objects as the image strip, so focus flags
                // set through either one are seen by both.
                adapter_photoAlbumBottomTime.setData(list, 5);

                adapter.setSelectedListener(new Adapter_WorldPhotoAlbum.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(int positionItem, Object obj, int DataType) {
                        if (listener != null) {
                            // The strip's item position, item and data type are passed on together
                            // with the group this cell shows.
                            listener.onItemSelected(positionItem, obj, person, DataType);
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemImagePreview(int positionItem, Object obj, View view) {
                        // A null item returns without notifying the outer listener.
                        AiDrawList myPhotoAlbum = (AiDrawList) obj;
                        if (myPhotoAlbum == null) {
                            return false;
                        }

                        if (listener != null) {
                            // This passes the outer cell's position rather than the strip's
                            // positionItem, together with the group's own focus flag.
                            listener.onItemSelectedItem(position, myPhotoAlbum, person, person.isOnFocus());
                        }

                        return false;
                    }

                    @Override
                    public boolean onItemShowMore(int positionItem, Object obj) {

                        return false;
                    }
                });

                adapter_photoAlbumBottomTime.setSelectedListener(new Adapter_BackgroundTime.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(int positionItem, Object obj, boolean isOnFocus) {
                        AiDrawList aiDrawList = (AiDrawList) obj;
                        if (aiDrawList != null) {
                            // Every item in the group is unfocused first, so only one item stays
                            // focused after the click.
                            for (int i = 0; i < person.getAiDrawList().size(); i++) {
                                if (person.getAiDrawList() != null && person.getAiDrawList().size() > 0) {
                                    person.getAiDrawList().get(i).setOnFocus(false);
                                }
                            }
                            // Whatever isOnFocus is, the item at positionItem ends up focused,
                            // because the next line always sets it to true.
                            if (isOnFocus) {
                                person.getAiDrawList().get(positionItem).setOnFocus(false);
                            }
                            person.getAiDrawList().get(positionItem).setOnFocus(true);
                            // Only the bottom strip is redrawn. The image strip adapter is not
                            // notified of the focus change.
                            adapter_photoAlbumBottomTime.notifyDataSetChanged();
                        }

                        // The image strip scrolls to the clicked index even when the clicked
                        // object was null.
                        mHolder.rec_item_img_List.smoothScrollToPosition(positionItem);

                        return false;
                    }
                });

            } else {
                // A group with no items detaches both nested adapters, so a recycled cell does not
                // keep showing the previous group's strips.
                mHolder.rec_item_img_List.setAdapter(null);
                mHolder.rec_item_List.setAdapter(null);
            }
        }
    }


    private class ContentHolder extends RecyclerView.ViewHolder {

        private final Layout_CustomRoundRelativeLayout item_scene_cover_bg;
        private final RecyclerView rec_item_img_List;
        private final RecyclerView rec_item_List;
        private final AppCompatTextView item_tv_roomSetting_SceneName;
        private final AppCompatTextView item_tv_user_Name;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_scene_cover_bg = itemView.findViewById(R.id.item_scene_cover_bg);
            rec_item_img_List = itemView.findViewById(R.id.rec_item_img_List);
            rec_item_List = itemView.findViewById(R.id.rec_item_List);
            item_tv_roomSetting_SceneName = itemView.findViewById(R.id.item_tv_roomSetting_SceneName);
            item_tv_user_Name = itemView.findViewById(R.id.item_tv_user_Name);
        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Of these four callbacks, this class only calls onItemSelected and onItemSelectedItem.
     */
    public interface OnItemFocusListener {

        boolean onItemSelectedItem(int positionItem, AiDrawList obj, Object obj2, boolean isOnFocus);

        boolean onItemSelected(int positionItem, Object obj, AiDrawPhotoList aiDrawList, int dataType);

        boolean onItemImagePreview(int positionItem, Object obj, AiDrawPhotoList aiDrawList, View view);

        boolean onItemTimeClick(int positionItem, int dayItem, Object obj, boolean isOnFocus);
    }

}
