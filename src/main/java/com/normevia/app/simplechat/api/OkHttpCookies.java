/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization. Both fields are transient, so
 * writeObject writes the cookie's fields by hand and readObject rebuilds a new Cookie from them
 * into clientCookies. getCookies returns that rebuilt cookie after deserialization and the
 * constructor's cookie otherwise, so callers get a usable cookie either way.
 */
package com.normevia.app.simplechat.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class OkHttpCookies implements Serializable {
    /**
     * After deserialization this final transient field is null; getCookies covers that by
     * returning clientCookies instead.
     */
    private final transient Cookie cookies;

    private transient Cookie clientCookies;

    public OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * @return the deserialized cookie if present, otherwise the original one
     */
    public Cookie getCookies() {

        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }

        return bestCookies;
    }


    /**
     * The write order (name, value, expiresAt, domain, path, then secure, httpOnly, hostOnly and
     * persistent) must match the reads in readObject exactly.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        Cookie cookies = getCookies();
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

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent flag decides whether the expiry is restored
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value);
        // The stored expiry is set only for persistent cookies; otherwise expiresAt is read but
        // not applied.
        builder = (persistent) ? builder.expiresAt(expiresAt) : builder;

        // hostOnly picks which builder call sets the domain, so the rebuilt cookie keeps the
        // original's host-only flag.
        builder = (hostOnly)
                ? builder.hostOnlyDomain(domain)
                : builder.domain(domain);
        builder = builder.path(path);

        builder = (secure) ? builder.secure() : builder;
        builder = (httpOnly) ? builder.httpOnly() : builder;


        clientCookies = builder.build();
    }

}
