/*
 * Builds one shared Retrofit interface with OkHttp timeouts, Gson conversion and RxJava2 call
 * adapters. Endpoints are declared against BuildConfig.BASEURL; an interceptor strips the urlname
 * header and, unless it is "base", swaps that prefix for FORMAL_BASEURL. FORMAL_BASEURL is read on
 * every request, so reassigning it redirects later calls without rebuilding the client. Loading
 * the class calls MyApplication.getContext(), so it needs the application's onCreate to have run.
 */
package com.normevia.app.simplechat.api;

import com.normevia.app.simplechat.BuildConfig;
import com.normevia.app.simplechat.MyApplication;
import com.normevia.app.simplechat.util.sp.SPUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 请求入口。接口的 urlname 请求头为 contenturl（或没有）时，请求发往当前域名 FORMAL_BASEURL；
 * 为 base 时使用接口给出的完整地址
 */
public class APIRequest {
    /**
     * 当前使用的接口域名（以 /index.php/ 结尾），启动时由 SplashViewModel 检测可用域名后设置
     */
    public static String FORMAL_BASEURL = getBASEURL();

    public static RequestInterface requestInterface = new Retrofit.Builder()
            .baseUrl(BuildConfig.BASEURL)
            .client(new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String urlName = request.header("urlname");
                        // Removed in every case, so the routing header is never sent to the
                        // server.
                        Request.Builder builder = request.newBuilder().removeHeader("urlname");
                        String url = request.url().toString();
                        // With BASEURL A and FORMAL_BASEURL B, A + "user/info?x=1" becomes B +
                        // "user/info?x=1"; path and query after the prefix are kept.
                        if (!"base".equals(urlName) && url.startsWith(BuildConfig.BASEURL)) {
                            HttpUrl target = HttpUrl.parse(FORMAL_BASEURL + url.substring(BuildConfig.BASEURL.length()));
                            // HttpUrl.parse returns null for a malformed result, and the request
                            // then keeps its original URL.
                            if (target != null) {
                                builder.url(target);
                            }
                        }
                        return chain.proceed(builder.build());
                    })
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RequestInterface.class);

    public static RequestInterface getRequestInterface() {
        return requestInterface;
    }

    /**
     * 默认域名：上次检测到的可用域名，没有时用打包时的域名
     */
    public static String getBASEURL() {
        String saved = (String) SPUtils.get(MyApplication.getContext(), "DOMAIN_API_URL", "");
        // A null or empty saved value falls back to the build-time URL.
        return saved == null || saved.isEmpty() ? BuildConfig.BASEURL : saved;
    }
}
