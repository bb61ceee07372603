// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.cloud;

import android.util.Pair;

import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class EMHttpClient {
    public static final String GET = "GET";
    public static final String POST = "POST";
    private static final EMHttpClient instance = new EMHttpClient();

    public static EMHttpClient getInstance() {
        return instance;
    }

    /** The IM cloud's REST host; here its requests go to the relay (EMClient.relayBase), which stands in for that cloud. */
    private static final String CLOUD = "http://a1.easemob.com/";

    /** Plain HTTP request carrying the IM session token; answers (status code, body). */
    public Pair<Integer, String> sendRequestWithToken(String url, String body, String method) throws HyphenateException {
        try {
            String relay = EMClient.relayBase();
            if (url.startsWith(CLOUD) && relay != null) url = relay + url.substring(CLOUD.length());
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + EMClient.getInstance().getAccessToken());
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                in.close();
            }
            return new Pair<>(code, out.toString("UTF-8"));
        } catch (Exception e) {
            throw new HyphenateException(EMError.NETWORK_ERROR, String.valueOf(e));
        }
    }
}
