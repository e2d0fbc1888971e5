// Stand-in for a MiPush SDK class (vendor jar, not served): a value that com.xiaomi.b.b.d hands back to its owner.
package com.xiaomi.b.a;

public class c {
}
