// Stand-in for TUIKit's ILayout (not served): a screen layout with a title bar.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

public interface ILayout {
    TitleBarLayout getTitleBar();

    void setParentLayout(Object parent);
}
