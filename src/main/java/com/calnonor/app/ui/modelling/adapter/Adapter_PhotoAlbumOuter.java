/*
 * Binds one card per photo album: a scene-name title, a horizontal paged image strip and a row of
 * time-of-day buttons, with the strip and buttons both filled from the album's AiDrawList entries.
 * setData stores the albums plus a draw type and a novice flag, which are handed down to the
 * nested adapters. Each bind builds fresh Adapter_PhotoAlbum and Adapter_PhotoAlbumBottomTime
 * instances for the row. Tapping a time button moves focus among the entries and scrolls the image
 * strip to that entry. Image-strip events go to the listener from setSelectedListener together
 * with the owning album.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.ui.modelling.view.Ai_StrokeTaskTextView;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PhotoAlbumOuter extends RecyclerView.Adapter {
    private List<AiDrawPhotoList> list = new ArrayList<>();
    private final Context mCtx;



    private String url;
    public Adapter_PhotoAlbumOuter(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Null or empty input leaves no rows; the draw type and novice flag apply to every row at its
     * next bind.
     */
    public void setData(List<AiDrawPhotoList> bean, int DrawType, boolean isPiaNovice) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.DrawType = DrawType;
        this.isPiaNovice = isPiaNovice;
        notifyDataSetChanged();
    }

    /**
     * Bad indexes throw IndexOutOfBoundsException; the full refresh then rebinds rows so their
     * listeners capture current positions.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_photo_album_outer, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(((ContentHolder) holder), position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }
    /*绘图类型*/
    private  int DrawType;

    private  int aiDrawStatus;
    private  int isHigh;
    private int pointTime;
    /**
     * Passed unchanged to each row's Adapter_PhotoAlbum through its setData.
     */
    private boolean isPiaNovice;
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout cl_item_view;
        private final Layout_CustomRoundRelativeLayout item_photo_album_bg;
        private final RecyclerView rec_item_img_List;
        private final RecyclerView rec_item_List;
        private final Ai_StrokeTaskTextView tv_item_sceneName;
        private final LinearLayout ll_item_photoBottom;
        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            cl_item_view = (ConstraintLayout) itemView.findViewById(R.id.cl_item_view);
            item_photo_album_bg = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.item_photo_album_bg);
            rec_item_img_List = (RecyclerView) itemView.findViewById(R.id.rec_item_img_List);
            rec_item_List = (RecyclerView) itemView.findViewById(R.id.rec_item_List);
            tv_item_sceneName = (Ai_StrokeTaskTextView) itemView.findViewById(R.id.tv_item_sceneName);
            ll_item_photoBottom = (LinearLayout) itemView.findViewById(R.id.ll_item_photoBottom);

        }
    }

    /**
     * Last entry whose more action came from any row. One field is shared by all rows and is
     * overwritten on each such tap.
     */
    private AiDrawList aiDrawList;
    private boolean isScroll;
    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AiDrawPhotoList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            //默认宽高度
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHolder.item_photo_album_bg.getLayoutParams();
            // Width always fills the parent. The height is 166dp for draw type 4 and 223dp
            // otherwise, converted by DisplayUtil.dip2px, and is reset on every bind so a recycled
            // holder takes the current type.
            layoutParams.width =ConstraintLayout.LayoutParams.MATCH_PARENT;
            if (DrawType == 4) {
                layoutParams.height = DisplayUtil.dip2px(mCtx, 166f);
            } else {
                layoutParams.height = DisplayUtil.dip2px(mCtx, 223f);
            }
            mHolder.item_photo_album_bg.setLayoutParams(layoutParams);
            mHolder.tv_item_sceneName.setColor(R.color.black);
            // Paint.setFlags replaces all flags and so clears anti-aliasing, which the next line
            // turns back on.
            mHolder.tv_item_sceneName.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
            mHolder.tv_item_sceneName.getPaint().setAntiAlias(true);//抗锯齿
            mHolder.tv_item_sceneName.getPaint().setFakeBoldText(true);
            // 主题名称
            mHolder.tv_item_sceneName.setText(person.getPhotoName());

            // The time-button bar is shown only for draw type 1; for other types its buttons are
            // still bound.
            if (DrawType == 1) {
                mHolder.ll_item_photoBottom.setVisibility(View.VISIBLE);
            } else {
                mHolder.ll_item_photoBottom.setVisibility(View.GONE);
            }

            // Shadows the adapter's list field. It gathers the album's entries for the bottom
            // adapter, which keeps the same element objects.
            List<AiDrawList> list = new ArrayList<>();
            list.clear();
            if (person.getAiDrawList() != null && person.getAiDrawList().size() > 0) {
                list.addAll(person.getAiDrawList());
                // New nested adapters are created on each bind. An album with no entries gets
                // none, and the recycled holder's adapters from its previous row are cleared.
                Adapter_PhotoAlbum mAdapter = new Adapter_PhotoAlbum(mCtx);
                mHolder.rec_item_img_List.setAdapter(mAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);
                mHolder.rec_item_img_List.setLayoutManager(linearLayoutManager);
                PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
                // attachToRecyclerView throws IllegalStateException when a fling listener is
                // already set, as on a recycled holder after its last bind, so the listener is
                // cleared first.
                mHolder.rec_item_img_List.setOnFlingListener(null);
                pagerSnapHelper.attachToRecyclerView(mHolder.rec_item_img_List);

                mAdapter.setData(person.getAiDrawList(), DrawType, isPiaNovice);
                // Returning true stops the strip's own onTouchEvent from running, so a swipe does
                // not scroll it. The strip moves through smoothScrollToPosition when a time button
                // is tapped.
                mHolder.rec_item_img_List.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });

                // Each bind resets focus to the first entry. With three entries, for example, the
                // flags become true, false, false, so any rebind puts the selection back on the
                // first button.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setOnFocus(false);
                }
                list.get(0).setOnFocus(true);
                Adapter_PhotoAlbumBottomTime bottomTime = new Adapter_PhotoAlbumBottomTime(mCtx);
                mHolder.rec_item_List.setAdapter(bottomTime);
                bottomTime.setData(list, DrawType);
                // positionItem indexes the entry inside this album, while position is the album
                // row; onItemMoreClick passes position, the other callbacks pass positionItem.
                mAdapter.setSelectedListener(new Adapter_PhotoAlbum.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(int positionItem, Object obj, int data) {
                        if (listener != null) {
                            listener.onItemSelected(positionItem, obj, person, data);
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemShowMore(int positionItem, Object obj, int[] loc, View image) {
                        // The cast assumes the strip hands back AiDrawList items; the value also
                        // goes into the shared aiDrawList field.
                        aiDrawList = (AiDrawList) obj;
                        if (listener != null) {
                            // Along with the tap location and the tapped image, the listener gets
                            // the album's own focus flag and the row's root view.
                            listener.onItemMoreClick(position, person, aiDrawList, person.isOnFocus(), loc, image, mHolder.cl_item_view);
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemImagePreview(int positionItem, Object obj, View view) {
                        AiDrawList item = (AiDrawList) obj;
                        if (item != null && listener != null) {
                            listener.onItemImagePreview(positionItem, item, person, view);
                        }
                        return false;
                    }
                });

                // Focus is moved on the objects from person.getAiDrawList(), and the bottom
                // adapter is fully refreshed so its marker follows. The strip then scrolls to the
                // same index; for example, the third button scrolls to strip position 2.
                bottomTime.setSelectedListener(new Adapter_PhotoAlbumBottomTime.OnItemFocusListener() {
                    @Override
                    public boolean onItemSelected(int positionItem, Object obj, boolean data) {
                        AiDrawList ai = (AiDrawList) obj;
                        if (ai != null) {
                            for (int i = 0; i < person.getAiDrawList().size(); i++) {
                                if (person.getAiDrawList() != null && person.getAiDrawList().size() > 0) {
                                    person.getAiDrawList().get(i).setOnFocus(false);
                                }
                            }
                            // Whatever data is, the tapped entry ends with focus true, because the
                            // next line sets it after this one.
                            if (data) {
                                person.getAiDrawList().get(positionItem).setOnFocus(false);
                            }
                            person.getAiDrawList().get(positionItem).setOnFocus(true);
                            bottomTime.notifyDataSetChanged();
                        }
                        // Runs even when obj is null, so the strip scrolls to the tapped index
                        // either way.
                        mHolder.rec_item_img_List.smoothScrollToPosition(positionItem);
                        return false;
                    }
                });
            } else {
                mHolder.rec_item_img_List.setAdapter(null);
                mHolder.rec_item_List.setAdapter(null);
            }
        }
    }

    private Adapter_PhotoAlbumOuter.OnItemFocusListener listener;

    public void setSelectedListener(Adapter_PhotoAlbumOuter.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Each callback carries the owning AiDrawPhotoList album; this adapter ignores the returned
     * booleans.
     */
    public interface OnItemFocusListener {

        boolean onItemImagePreview(int position, Object obj, AiDrawPhotoList list, View view);

        boolean onItemTimeClick(int positionItem, int data, Object obj, boolean focus);

        boolean onItemMoreClick(int position, Object obj, AiDrawList drawList, boolean data, int[] loc, View image, View view);

        boolean onItemSelected(int position, Object obj, AiDrawPhotoList list, int data);
    }
}
