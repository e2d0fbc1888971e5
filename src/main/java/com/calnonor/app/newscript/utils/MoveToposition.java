/*
 * Scrolls a RecyclerView so that item n sits at the top when it is already on screen; otherwise
 * scrollToPosition only brings it into view.
 */
package com.calnonor.app.newscript.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MoveToposition {
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n){
        //获取第一个和最后一个可见位置
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem){
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(n);
        }else if ( n <= lastItem ){
            //当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        }else{
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(n);
        }
    }
}
