package com.calnonor.app.ui.gameplay.view;

import com.calnonor.app.utils.AutoLineFeedLayoutManager;

/**
 * 标签流式布局：子项从左到右排列，放不下时换行（同 AutoLineFeedLayoutManager）
 */
public class MyLayoutManager extends AutoLineFeedLayoutManager {
}
