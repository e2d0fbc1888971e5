// Stand-in for TUIKit's BaseInputFragment (not served): a fragment that replaces the input panel's "more" area.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

public class BaseInputFragment extends Fragment {
}
