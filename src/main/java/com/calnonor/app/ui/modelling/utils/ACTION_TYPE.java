/*
 * Builds the display label for an action code; a null or negative code gets the no-action label.
 */
package com.calnonor.app.ui.modelling.utils;

/**
 * 快捷编辑里动作的显示名（动作类型由服务端按编号下发，这里按编号显示）
 */
public final class ACTION_TYPE {

    private ACTION_TYPE() {
    }

    public static String getMsgByCode(Integer code) {
        return code == null || code < 0 ? "无动作" : "动作" + code;
    }
}
