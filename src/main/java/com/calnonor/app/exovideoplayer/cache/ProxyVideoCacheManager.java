/*
 * Caches remote videos on disk and picks the address to play. getProxyUrl returns the local path
 * when a complete copy exists; otherwise it starts at most one background download per URL and
 * returns the URL unchanged so playback streams from the network. A download writes a temporary
 * file and renames it into place only when the copy finishes.
 */
package com.calnonor.app.exovideoplayer.cache;

import android.content.Context;

import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 视频缓存：已缓存完整的视频返回本地文件路径；未缓存的返回原地址并在后台下载到缓存目录
 */
public class ProxyVideoCacheManager {

    private static ProxyVideoCacheManager instance;

    private final File cacheDir;
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<>());

    private ProxyVideoCacheManager(Context context) {
        File dir = context.getExternalCacheDir();
        cacheDir = new File(dir != null ? dir : context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
    }

    /**
     * Synchronized so concurrent first calls create one instance; later calls ignore the context
     * argument.
     */
    public static synchronized ProxyVideoCacheManager getProxy(Context context) {
        if (instance == null) {
            instance = new ProxyVideoCacheManager(context.getApplicationContext());
        }
        return instance;
    }

    public String getProxyUrl(String url) {
        if (!StringUtil.isLegalLink(url)) {
            return url;
        }
        // Named by the MD5 hex of the URL, so one URL always maps to one file.
        File cached = new File(cacheDir, md5(url));
        if (cached.isFile()) {
            return cached.getAbsolutePath();
        }
        // add returns false while the URL is already downloading, so repeat calls start no second
        // thread.
        if (loading.add(url)) {
            new Thread(() -> download(url, cached)).start();
        }
        return url;
    }

    private void download(String url, File target) {
        // The .download suffix keeps a partial file from passing the isFile check in getProxyUrl.
        File temp = new File(target.getPath() + ".download");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                temp.renameTo(target);
            }
        } catch (Exception e) {
            LogManager.e("video cache " + e.getMessage());
            temp.delete();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            // Removed in finally so a later call can retry after an error or a non-200 reply.
            loading.remove(url);
        }
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            // Signum 1 keeps the value positive and %032x pads zeros, so a digest beginning with
            // byte 0x0a still yields 32 characters starting with 0a.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(s.hashCode());
        }
    }
}
