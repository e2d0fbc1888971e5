/*
 * Contract for checking whether a newer version exists and reporting the result through a
 * CheckCallback.
 */
package com.calnonor.app.update;

import android.content.Context;

/**
 * 负责检测新版本是否存在。
 */

public interface Checker {
    void check(Context context, CheckCallback callback);
}
