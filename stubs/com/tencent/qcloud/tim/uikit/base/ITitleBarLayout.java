// Stand-in for TUIKit's ITitleBarLayout (not served): the title bar contract.
package com.tencent.qcloud.tim.uikit.base;

import android.view.View;

public interface ITitleBarLayout {
    enum POSITION {
        LEFT, MIDDLE, RIGHT
    }

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    void setTitle(String title, POSITION position);

    void setLeftIcon(int resId);

    void setRightIcon(int resId);
}
