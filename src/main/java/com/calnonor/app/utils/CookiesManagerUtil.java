/*
 * Implements OkHttp's CookieJar with cookies grouped by request host, and within each host keyed
 * by name plus domain. After every response, the host's persistent cookies are written to
 * SharedPreferences as a comma-joined list of Base64-encoded serialized cookies. The constructor
 * rebuilds the in-memory map from those entries, so cookies survive a restart. Requests receive
 * only cookies stored under exactly the same host that are unexpired and match the URL. The class
 * also carries a static list-scrolling helper that delegates to MoveToposition.
 */
package com.calnonor.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.newscript.utils.MoveToposition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp 的 Cookie 管理：按域名保存，内存和 SharedPreferences 各一份
 */
public class CookiesManagerUtil implements CookieJar {

    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences cookiePrefs;
    /**
     * Maps host to a map of name@domain to cookie; both levels are concurrent maps.
     */
    private final Map<String, Map<String, Cookie>> cookies = new ConcurrentHashMap<>();

    public CookiesManagerUtil(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // Non-string preference entries are skipped, and pieces that fail to decode are
            // dropped.
            if (!(entry.getValue() instanceof String)) {
                continue;
            }
            // Splitting on commas is safe because Base64 output never contains a comma.
            for (String encoded : ((String) entry.getValue()).split(",")) {
                Cookie cookie = decodeCookie(encoded);
                if (cookie != null) {
                    hostCookies(entry.getKey()).put(cookieKey(cookie), cookie);
                }
            }
        }
    }

    /**
     * 滚动列表使第 n 项置顶
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        // Passes its arguments straight through; it does not use the cookie state.
        MoveToposition.MoveToPosition(manager, mRecyclerView, n);
    }

    @Override
    public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> list) {
        Map<String, Cookie> hostMap = hostCookies(url.host());
        for (Cookie cookie : list) {
            // A cookie that arrives already expired deletes the stored cookie with the same name
            // and domain instead of being kept.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                hostMap.remove(cookieKey(cookie));
            } else {
                hostMap.put(cookieKey(cookie), cookie);
            }
        }
        // The host's whole preference entry is rewritten each time. Session cookies stay in memory
        // only and are lost on restart.
        persist(url.host(), hostMap);
    }

    @NonNull
    @Override
    public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostMap = cookies.get(url.host());
        if (hostMap != null) {
            for (Cookie cookie : hostMap.values()) {
                if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    /**
     * 清除全部 Cookie（退出登录时）
     */
    public void clearCookie() {
        // Clears memory immediately; apply() writes the emptied preferences asynchronously.
        cookies.clear();
        cookiePrefs.edit().clear().apply();
    }

    /**
     * Synchronized so that two threads asking for a new host share one inner map, rather than one
     * put replacing the other's map and losing its cookies.
     */
    private synchronized Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> hostMap = cookies.get(host);
        if (hostMap == null) {
            hostMap = new ConcurrentHashMap<>();
            cookies.put(host, hostMap);
        }
        return hostMap;
    }

    private static String cookieKey(Cookie cookie) {
        // Path is not part of the key, so cookies with the same name and domain but different
        // paths replace each other.
        return cookie.name() + "@" + cookie.domain();
    }

    private void persist(String host, Map<String, Cookie> hostMap) {
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : hostMap.values()) {
            if (!cookie.persistent()) {
                continue;
            }
            String encoded = encodeCookie(cookie);
            if (encoded != null) {
                sb.append(sb.length() > 0 ? "," : "").append(encoded);
            }
        }
        // A host with no persistent cookies is stored as an empty string.
        cookiePrefs.edit().putString(host, sb.toString()).apply();
    }

    private static String encodeCookie(Cookie cookie) {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(os);
            // The cookie is wrapped in SerializableOkHttpCookies for Java serialization. Any
            // failure returns null, and persist then leaves that cookie out.
            out.writeObject(new SerializableOkHttpCookies(cookie));
            out.close();
            return Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cookie decodeCookie(String encoded) {
        if (StringUtil.isBlank(encoded)) {
            return null;
        }
        try {
            // Reverses encodeCookie; a corrupt or incompatible entry returns null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)));
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        } catch (Exception e) {
            return null;
        }
    }
}
