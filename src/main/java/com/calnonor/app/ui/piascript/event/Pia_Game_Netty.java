package com.calnonor.app.ui.piascript.event;

/**
 * Netty连接网络连接
 */
public class Pia_Game_Netty {
}
