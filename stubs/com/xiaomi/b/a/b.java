// Stand-in for a MiPush SDK class (vendor jar, not served): a value that com.xiaomi.b.b.c hands back to its owner.
package com.xiaomi.b.a;

public class b {
}
