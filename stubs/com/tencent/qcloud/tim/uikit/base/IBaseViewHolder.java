// Stand-in for TUIKit's IBaseViewHolder (not served): a message row holder that a chat listener creates.
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseViewHolder {
}
