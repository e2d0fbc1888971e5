// Stand-in for TUIKit's PopActionClickListener (not served): a click on an item of a pop-up menu.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
