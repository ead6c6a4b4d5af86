/*
 * Stand-in for RetrofitUrlManager: with(builder) installs an interceptor; once setGlobalDomain(url)
 * has been called, every request made through that client goes to that url's scheme, host and
 * port, keeping its own path and query. Before that, requests pass unchanged.
 */
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl globalDomain;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public void setGlobalDomain(String url) {
        HttpUrl domain = HttpUrl.parse(url);
        if (domain == null) {
            throw new IllegalArgumentException("Not an http(s) url: " + url);
        }
        globalDomain = domain;
    }

    /**
     * Only the global domain applies here. The library also reroutes a request that carries a
     * Domain-Name header to a domain set with putDomain, and drops that header.
     */
    private Request processRequest(Request request) {
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
