/*
 * Converts between dp, sp and pixels using the display density, sizes a ListView to the total
 * height of its items, and reads status bar and screen dimensions. The conversions multiply or
 * divide by density or scaledDensity and add 0.5 before truncating to int, which rounds half up
 * for positive values. The ListView helpers inflate each item through the adapter, measure it, and
 * write the sum plus dividers into the view's layout params. They return the height they set, or 0
 * when nothing is done.
 */
package com.calnonor.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * 描述：    手机各种尺寸计算工具类
 * Dp和px之间的转换是为了适配不同分辨率的手机。Sp主要用于字体的大小显示
 */

public class DisplayUtil {

    /**
     *
     * @param  dpValue
     * @return pxValue
     */
    public static int dp2px(final float dpValue) {
        // Uses system resources rather than a Context, so it follows the default display density.
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     *
     * @param context
     * @param dpValue
     * @return pxValue
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 100px at density 3 gives 33.33 + 0.5, truncated to 33dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font size setting, so the same px maps to a smaller sp
        // when fonts are enlarged.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 设置ListView的高度
     *
     * @param adapter
     * @param listView
     */
    public static int setListViewHeightBasedOnChildren( BaseAdapter adapter, ListView listView) {

        if (listView == null)
            return 0;

        if (adapter == null)
            return 0;

        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView gets no recycled view, so every item is inflated anew just for measuring.
            View listItem = adapter.getView(i, null, listView);
            if (listItem != null) {
                // 计算子项View 的宽高
                listItem.measure(0, 0);
                // 统计所有子项的总高度
                totalHeight = totalHeight + listItem.getMeasuredHeight();
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between items: 3 items of 40px with a 2px divider give 120 + 4 = 124.
        // An empty adapter gives 0 because max keeps the divider count from going negative.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0));
        listView.setLayoutParams(params);

        return params.height;
    }


    /**
     * 根据显示个数设置ListView的高度
     */
    public static int setListViewHeighSpecifyNum(BaseAdapter baseAdapter,ListView listView, int totalNum) {

        if ((baseAdapter == null) || (listView == null)) {
            return 0;
        }

        int totalHeight = 0;
        // Only the first min(count, totalNum) items are measured; for example, 10 items with
        // totalNum 4 measure 4 and add 3 dividers. When that minimum is 0 or less, the params are
        // left alone.
        int num = baseAdapter.getCount() < totalNum ? baseAdapter.getCount() : totalNum;

        if (num > 0) {
            for (int i = 0; i < num; i++) {
                View listItem = baseAdapter.getView(i, null, listView);
                if (listItem != null) {
                    // 计算子项View 的宽高
                    listItem.measure(0, 0);
                    // 统计所有子项的总高度
                    totalHeight = totalHeight + listItem.getMeasuredHeight();
                }
            }

            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = totalHeight + (listView.getDividerHeight() * (num - 1));
            listView.setLayoutParams(layoutParams);

            return layoutParams.height;
        }

        return 0;
    }

    /**
     * 获得状态栏的高度
     *
     * @param mContext
     * @return
     */
    public static int getStateBarHeight(Context mContext) {
        int statusHeight = 0;
        // The height comes from the platform's status_bar_height dimension. If that is missing or
        // resolves to 0, the fallback is 20dp rounded up, for example 60px at density 3.
        int id = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusHeight = mContext.getResources().getDimensionPixelSize(id);
        }
        if (statusHeight <= 0) {
            statusHeight = (int) Math.ceil(20
                    * mContext.getResources().getDisplayMetrics().density);
        }
        return statusHeight;
    }


    /**
     * 获取屏幕宽度
     *
     * @return
     */
    public static int getWidthPixels(Context mContent) {

        WindowManager wm = (WindowManager) mContent
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.widthPixels;
    }

    public static int getWidthDP(Context mContent) {
        WindowManager wm = (WindowManager) mContent
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Division truncates: 1080px at density 2.75 gives 392.7, returned as 392.
        return (int) (outMetrics.widthPixels / outMetrics.density);
    }

    /**
     * 获取屏幕高度
     *
     * @return
     */
    public static int getHeightPixels(Context mContent) {


        WindowManager wm = (WindowManager) mContent
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.heightPixels;
    }

    public static int getHeightDP(Context mContent) {

        WindowManager wm = (WindowManager) mContent
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        return (int) (outMetrics.heightPixels / outMetrics.density);
    }

}
