/*
 * Holds one cover image string used to update a list after a user leaves.
 */
package com.calnonor.app.ui.piascript.event;

/**
 * 用户退出后改变列表的值
 */
public class Pia_Room_Out {

        private String ScriptCover;//剧本图像

        public String getScriptCover() {
                return ScriptCover;
        }

        public void setScriptCover(String scriptCover) {
                ScriptCover = scriptCover;
        }
}
