// Stand-in for OkGo (com.lzy.net:okgo, not served): download progress of one file.
package com.lzy.okgo.model;

public class Progress {
    public String fileName;
    public String filePath;
    public long currentSize;
    /** -1 when the server gives no length. */
    public long totalSize = -1;
    public float fraction;

    public Progress copy() {
        Progress p = new Progress();
        p.fileName = fileName;
        p.filePath = filePath;
        p.currentSize = currentSize;
        p.totalSize = totalSize;
        p.fraction = totalSize > 0 ? (float) currentSize / totalSize : fraction;
        return p;
    }
}
