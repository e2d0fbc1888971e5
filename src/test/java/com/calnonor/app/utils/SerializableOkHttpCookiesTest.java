/*
 * Checks that an OkHttp Cookie wrapped in SerializableOkHttpCookies and passed through Java
 * serialization comes back equal. It also checks that the copy still matches URLs as before, for
 * both a host-only cookie and a domain cookie.
 */
package com.calnonor.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The login session's cookie survives being stored and read back, host-only scope included. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SerializableOkHttpCookiesTest {

    /**
     * The output stream is closed before reading so all bytes are flushed; the read side unwraps
     * the wrapper to a new Cookie.
     */
    private static Cookie roundTrip(Cookie cookie) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerializableOkHttpCookies(cookie));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return ((SerializableOkHttpCookies) in.readObject()).getCookies();
        }
    }

    @Test
    public void hostOnlyCookieKeepsItsScopeAfterStorage() throws Exception {
        Cookie stored = new Cookie.Builder().name("SESSION").value("abc").hostOnlyDomain("127.0.0.1")
                .path("/auth").expiresAt(4102444800000L).httpOnly().build();
        Cookie read = roundTrip(stored);
        // OkHttp's Cookie equality compares name, value, expiry, domain, path and flags, so this
        // covers every field at once.
        assertEquals(stored, read);
        assertTrue(read.hostOnly());
        // Path /auth is a prefix of /auth/v1/x but not of /open/v1/x, so only the first URL
        // matches.
        assertTrue(read.matches(HttpUrl.get("http://127.0.0.1/auth/v1/x")));
        assertFalse(read.matches(HttpUrl.get("http://127.0.0.1/open/v1/x")));
    }

    @Test
    public void domainCookieStillMatchesSubdomains() throws Exception {
        // No path is set, so the default "/" applies; secure needs the https URL, and the
        // subdomain matches because the cookie is not host-only.
        Cookie read = roundTrip(new Cookie.Builder().name("k").value("v").domain("service.example").secure().build());
        assertFalse(read.hostOnly());
        assertTrue(read.secure());
        assertTrue(read.matches(HttpUrl.get("https://api.service.example/")));
    }
}
