// Stand-in for TUIKit's IBaseAction (not served): an action that a chat listener adds to the input panel.
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseAction {
}
