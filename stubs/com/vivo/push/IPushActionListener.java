// Stand-in for vivo push (vendor jar, not served): the state result of a push switch.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
