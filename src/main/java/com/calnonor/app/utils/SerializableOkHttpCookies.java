/*
 * Makes an OkHttp Cookie storable through Java serialization. Both cookie fields are transient, so
 * default serialization writes neither of them. writeObject streams the wrapped cookie's
 * attributes in a fixed order, and readObject reads them back in that same order into a rebuilt
 * Cookie held in clientCookies. getCookies returns the rebuilt cookie when there is one, and
 * otherwise the cookie passed to the constructor.
 */
package com.calnonor.app.utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {

    private transient final Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookie) {
        this.cookies = cookie;
    }

    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Values must be written in exactly this order and with these types, or readObject will
        // pair them with the wrong attributes; cookies must be non-null here.
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    //反序列化调用的方法
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder();
        builder=builder.name(name);
        builder=builder.value(value);
        builder=builder.expiresAt(expiresAt);
        // A host-only cookie is rebuilt with hostOnlyDomain so that it matches only that exact
        // host, whereas domain() would also match subdomains.
        builder=hostOnly?builder.hostOnlyDomain(domain):builder.domain(domain);
        builder=builder.path(path);
        builder=secure?builder.secure():builder;
        builder=httpOnly?builder.httpOnly():builder;
        clientCookies= builder.build();
    }
}
