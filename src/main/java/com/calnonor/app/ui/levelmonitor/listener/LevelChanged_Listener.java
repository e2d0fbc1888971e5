/*
 * Callbacks RoleLevelMonitor uses to report which kind of change it showed.
 */
package com.calnonor.app.ui.levelmonitor.listener;

//角色升级/经验变化/无变化 提示界面时 回调
public interface LevelChanged_Listener {
    void levelUp();
    void expUp();
    void noChanged();
}
