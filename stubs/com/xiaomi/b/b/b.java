// Stand-in for a MiPush SDK class (vendor jar, not served; push is not rebuilt): the owner that the tree's runnables c and d call back; the calls do nothing.
package com.xiaomi.b.b;

public class b {

    static void access$20300(b owner, com.xiaomi.b.a.b value) {
    }

    static void access$20400(b owner, com.xiaomi.b.a.c value) {
    }
}
