package com.calnonor.app.ui.piascript.event;

/**
 * 游戏中退出之后 开始执行游戏的时候在启动
 */
public class Pia_Game_Service {
}
