/*
 * Centres the items of a horizontal RecyclerView by changing item margins instead of filling
 * outRect: the first item gets a left margin of distance, the last a right margin of distance, and
 * the rest get space on both sides. distance is half the parent width minus half the child width,
 * measured by dtDistance. Because widths are 0 during the first layout, a Runnable posted on the
 * child measures distance later and applies it to the first attached child. distance and measured
 * are shared across calls and change only inside that Runnable.
 */
package com.calnonor.app.ui.modelling.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView ，设置 item 横向间距，居中显示
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration {
    private static final String  TAG      = "HorizontalDecoration";
    private              int     space    = 0;        //间距
    private              int     distance = 0;        //距离
    /**
     * Set only once both the child and the parent have a width above 0; until then distance may be
     * based on zero widths.
     */
    private              boolean measured = false;    //是否已按实际宽度计算

    public HorizontalDecoration(int space) {this.space = space;}

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        //位置
        final int adapterPosition = parent.getChildAdapterPosition(view);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        //计算 距离
        if (this.distance <= 0 && !measured) {
            // Width is still 0 during the first layout pass, so the distance is measured after
            // layout. Until it has been measured from real widths, every call queues another run.
            view.post(new Runnable() {
                @Override
                public void run() {
                    //计算距离
                    distance = dtDistance(parent, view);
                    measured = view.getWidth() > 0 && parent.getWidth() > 0;

                    //设置第一个item的距离
                    View              childAt = parent.getChildAt(0);
                    RecyclerView.LayoutParams clp     = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                    clp.setMargins(distance, 0, space, 0);
                    childAt.setLayoutParams(clp);
                    //更新 view
                    parent.scrollToPosition(0);
                }
            });
        }


        // This is the adapter index of the last item; with a single item it is 0, so that item
        // matches the first branch and gets only the left distance.
        int itemCount = parent.getAdapter().getItemCount() - 1;
        //position = 0 设置左边为dt距离
        if (adapterPosition == 0) {
            layoutParams.setMargins(distance, 0, space, 0);
        } else if (adapterPosition == itemCount) { //最后一个 设置右边为dt距离
            layoutParams.setMargins(space, 0, distance, 0);
        } else {
            layoutParams.setMargins(space, 0, space, 0);
        }
        view.setLayoutParams(layoutParams);

        // The base method leaves outRect at zero, so all spacing comes from the margins set above.
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * @return 计算 dt 值
     */
    public int dtDistance(RecyclerView recyclerView, View childView) {
        //总宽度
        int recyW = 0;
        // Before the parent has been laid out, getWidth is 0, so its measured width is used
        // instead.
        if (recyclerView.getWidth() != 0) {
            recyW = recyclerView.getWidth();
        } else {
            recyW = recyclerView.getMeasuredWidth();
        }
        //单个view 宽度
        int childMW = childView.getMeasuredWidth();
        int childW  = childView.getWidth();
        // For example, a 1080 px parent and a 200 px child give 540 - 100 = 440, which places the
        // child in the middle.
        int dtDistance = (recyW / 2) - (childW / 2);
        return dtDistance;
    }
}
