package com.calnonor.app.ui.view.scrollcontainer;

//监听器
public interface RefreshListener {
    //开始刷新数据
    void startRefresh();

    //加载更多数据
    void loadMore();

    //hint改变
    void hintChange(String text);

    //设置控件的宽度
    void setWidthX(int x);
}
