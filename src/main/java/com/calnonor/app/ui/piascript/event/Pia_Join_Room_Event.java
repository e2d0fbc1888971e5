/*
 * Wraps the joined room's data object for the floating display shown after a user joins a game
 * room; it may be null.
 */
package com.calnonor.app.ui.piascript.event;

import com.calnonor.app.datamodel.Entity_JoinRoomBean;

/**
 * 用户加入游戏房间后的悬浮显示
 */
public class Pia_Join_Room_Event {

        private Entity_JoinRoomBean joinRoomBean;//游戏房间资料信息

        public Entity_JoinRoomBean getJoinRoomBean() {
                return joinRoomBean;
        }

        public void setJoinRoomBean(Entity_JoinRoomBean joinRoomBean) {
                this.joinRoomBean = joinRoomBean;
        }
}
