// Stand-in for TUIKit's BaseFragment (not served): the fragment base of the chat screens.
package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
