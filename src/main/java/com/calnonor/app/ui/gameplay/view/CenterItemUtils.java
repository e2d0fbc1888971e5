/*
 * Plain value holder: a public, writable position and offset pair that the constructor sets and
 * nothing else touches.
 */
package com.calnonor.app.ui.gameplay.view;

/**
 * 居中选择列表的工具：记录子项位置与其到中心的距离
 */
public class CenterItemUtils {

    /**
     * 一个子项的适配器位置及其中心到列表中心的距离
     */
    public static class CenterViewItem {
        public int position;
        public int offset;

        public CenterViewItem(int position, int offset) {
            this.position = position;
            this.offset = offset;
        }
    }
}
