package com.calnonor.app.ui.piascript.event;

/**
 * 游戏点赞或者踩的情况
 */
public class Pia_Game_Reputation_Event {
}
